package unnamed;

import androidx.compose.ui.text.font.FontWeight;

/**
 * Adapter: the shrunk {@code xm1} (compose-ui-text's {@code FontWeight}, its companion constants as
 * static fields in declaration order W100 = a ... W900 = i) under the names ComposeHelpersKt reads.
 * Guess from that order: {@code e} W500 (Medium), {@code g} W700 (Bold), {@code h_3} W800 (ExtraBold).
 */
@SuppressWarnings("checkstyle:TypeName")
public final class xm1 {
    public static final FontWeight e = FontWeight.Companion.getW500();
    public static final FontWeight g = FontWeight.Companion.getW700();
    public static final FontWeight h_3 = FontWeight.Companion.getW800();

    private xm1() {
    }
}
