/*
 * Compose content lambda whose behaviour is chosen by kind. Kind 0 shows a reader text block only
 * when the title held in titleState equals bookTitle. Any other kind shows a confirmation prompt
 * that names the book. Both branches follow Compose's skip check before emitting anything.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class BookDeleteDialogLambda implements Function2 {
    public final byte kind;
    public final String bookTitle;
    public final MutableState titleState;

    public BookDeleteDialogLambda(String bookTitle, MutableState titleState, byte kind) {
        this.kind = kind;
        this.bookTitle = bookTitle;
        this.titleState = titleState;
    }

    @Override
    public final Object invoke(Object v, Object o) {
        Unit result = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                Composer c = (Composer) v;
                int mask = (Integer) o;
                // The low two bits of the changed mask equal to 2 mean no input changed. If the
                // composer also allows skipping, the existing group is kept and nothing is emitted
                // again.
                if ((mask & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                    return result;
                }
                String titledBook = (String) this.titleState.getValue();
                String target = this.bookTitle;
                // The null-safe comparison lets a null state value match a null bookTitle without
                // throwing.
                boolean titleMatches = SharedUtils.objectsEqualNullSafe(titledBook, target);
                if (titleMatches) {
                    // Each branch uses its own replace-group key so Compose can tell the two
                    // shapes apart across recompositions. Both branches open exactly one group,
                    // which the single endReplaceGroup below closes, so that balance must be kept.
                    c.startReplaceGroup(-984449029);
                    List texts = CollectionUtils.defaultList();
                    float padding = 18.0f;
                    Modifier wrapped = Modifier.Companion;
                    ReaderTextComposables.ReaderText(texts, null,
                            androidx.compose.foundation.layout.d.n(wrapped, padding), 0L, c, 432, 8);
                } else {
                    c.startReplaceGroup(-453097892);
                }
                c.endReplaceGroup();
                return result;
            }
            default: {
                Composer c = (Composer) v;
                int mask = (Integer) o;
                if ((mask & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                    return result;
                }
                String suffix = TitleText.resolve(this.titleState, this.bookTitle);
                // The resolved title is placed between the fixed prefix and suffix to form the
                // prompt text.
                String text = FloatHelper.concat("清理《", suffix, "》的超分副本？");
                Renderer.text(text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        c, 0, 0, 131070);
                return result;
            }
        }
    }
}
