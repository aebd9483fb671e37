package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** A lazy list item that shows a notice (kind 4: the trial chapter cap under ChapterListLoader's rows). */
public final class NoticeLambda implements Function3 {
    public final String text;
    public final byte kind;

    public NoticeLambda(String text, byte kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        if (kind != 4) throw new IllegalStateException("NoticeLambda kind " + kind);
        if ((((Integer) changed) & 17) == 16 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            Constants.chapterNotice(text, c, 0);
        }
        return Unit.INSTANCE;
    }
}
