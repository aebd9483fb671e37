package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * BookshelfPickerContent mode 1's `new ActionLambda(state, 27/28)` (the 新建书架… row and the batch
 * 加入 button; the two-argument class of the shrunk build, whose file is missing): a click action,
 * remembered once, that runs the action its state holds when clicked (the shelf sheet, ShelfSheet.kt,
 * keeps its current action there). Written apart from ImportSectionContent (that class's composable
 * kinds): a class that is both a Function0 and a Function3 fails Kotlin's arity cast.
 */
public final class HeldActionClick implements Function0 {
    public final MutableState first;
    public final byte kind;

    public HeldActionClick(MutableState first, byte kind) {
        this.first = first;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ((Function0) this.first.getValue()).invoke();
        return Unit.INSTANCE;
    }
}
