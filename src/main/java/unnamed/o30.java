package unnamed;

import java.io.IOException;

/**
 * Two-method callback: one takes my3 with an IOException, the other my3 with p54.
 */
public interface o30 {
    void f(my3 call, IOException e);

    void d(my3 call, p54 response);
}
