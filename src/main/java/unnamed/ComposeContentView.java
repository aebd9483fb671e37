/*
 * A view host whose composable content lives in a snapshot MutableState, so replacing it through
 * setContent recomposes Content rather than rebuilding the view. setContent also flags that a
 * composition is needed and creates it at once if the view is already attached. Otherwise the flag
 * reaches the base class through getShouldCreateCompositionOnAttachedToWindow.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.Composer;

import com.brabenia.reader.app.MainActivity;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class ComposeContentView extends ViewGroupHost {
    public final MutableState contentState;
    public boolean shouldCreateComposition;

    public ComposeContentView(MainActivity activity) {
        super(activity);
        this.contentState = AppUtils2.createMutableState(null, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static void getShouldCreateCompositionOnAttachedToWindow$annotations() {
    }

    @Override
    public final void Content(int i, Composer composer) {
        composer.startRestartGroup(420213850);
        // The body may be skipped only when this instance is unchanged, the incoming bits report
        // no change and the composer allows skipping; e.g. i = 0 with an unchanged instance gives
        // (2 | 0) & 3 = 2.
        if (((((composer.changedInstance(this) ? 4 : 2) | i) & 3) != 2) || !composer.getSkipping()) {
            Function2 function2 = (Function2) this.contentState.getValue();
            // Null content still opens and closes a replace group, so the group structure stays
            // balanced for the composer.
            if (function2 == null) {
                composer.startReplaceGroup(358373017);
            } else {
                composer.startReplaceGroup(150107752);
                function2.invoke(composer, 0);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Registers a RestartLambda carrying the same i, so Compose can re-run Content for
            // this view on its own.
            scope.updateScope(new RestartLambda((byte) 4, i, this));
        }
    }

    @Override // android.view.View
    public CharSequence getAccessibilityClassName() {
        return ComposeContentView.class.getName();
    }

    @Override
    public boolean getShouldCreateCompositionOnAttachedToWindow() {
        return this.shouldCreateComposition;
    }

    public final void setContent(Function2 contents) {
        this.shouldCreateComposition = true;
        this.contentState.setValue(contents);
        if (this.isAttachedToWindow()) {
            this.ensureComposition();
        }
    }
}
