package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.geometry.Rect;

/*
 * The cases 0 to 2 of DispatchingFunction.invoke, moved unchanged out of DispatchingFunction.java
 * (in the build with its default kind, the SMB stream's pipelined read) while what they need is
 * missing (see its row in out-of-build.tsv); they go back when they compile.
 */
final class DispatchingFunctionOtherKinds {
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((ComposeHostView) this.receiver).dispatch((FocusRequest) obj, (Rect) obj2);
            case 1:
                // The continuation arrives second but is passed first. Cases 1 and 2 make the same
                // call.
                return ChapterStore.collectFlow((Continuation) obj2, (Function1) obj, (DbDispatcher) this.receiver);
            case 2:
                return ChapterStore.collectFlow((Continuation) obj2, (Function1) obj, (DbDispatcher) this.receiver);
        }
    }
}
