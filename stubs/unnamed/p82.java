package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.flow.Flow;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Adapter: the shrunk holder {@code p82} as ComposeHelpersKt uses it: {@code b} the cached storage
 * icon (an {@code ImageVector} built on first use), {@code v(id, composer)} compose-ui's
 * {@code painterResource(id)}, {@code f(flow, initial, composer, changed, default)} compose-runtime's
 * {@code Flow.collectAsState(initial)} (the context left at its default).
 */
@SuppressWarnings("checkstyle:TypeName")
public final class p82 {
    public static ImageVector b;

    private p82() {
    }

    public static Painter v(int id, Composer composer) {
        return androidx.compose.ui.res.PainterResources_androidKt.painterResource(id, composer, 0);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static MutableState f(Flow flow, Object initial, Composer composer, int changed, int defaults) {
        // collectAsState's state is produceState's remembered MutableState (renderApp hands it on as one)
        return (MutableState) SnapshotStateKt.collectAsState(flow, initial, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer, 0, 0);
    }

    /**
     * {@code p82.a(modifier, state, contentPadding, arrangement, alignment, flingBehavior, userScrollEnabled, content,
     * composer, changed, mask)} (ReaderPanelContent2's chapter and bookmark lists, ReaderPanelLambda, PhSpinOverlayContent):
     * foundation {@code LazyColumn}, as {@code SrModelUtils.lazyColumn} (guess: a column, these are the panels' vertical lists).
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void a(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.lazy.LazyListState state,
            androidx.compose.foundation.layout.PaddingValues contentPadding,
            androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement,
            androidx.compose.ui.Alignment.Horizontal horizontalAlignment,
            androidx.compose.foundation.gestures.FlingBehavior flingBehavior, boolean userScrollEnabled,
            kotlin.jvm.functions.Function1 content, Composer composer, int changed, int defaults) {
        SrModelUtils.lazyColumn(modifier, state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior,
                userScrollEnabled, content, composer, changed, defaults);
    }
}
