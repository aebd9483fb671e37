package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** The book pile lab screen's session counter: each time the pile takes over the window it gets the next id. */
public final class BookPileUi {
    public static final AtomicInteger instanceCounter = new AtomicInteger();

    private BookPileUi() {
    }
}
