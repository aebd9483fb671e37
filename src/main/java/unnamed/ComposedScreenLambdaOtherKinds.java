/*
 * Makes CompositionLocal-style values visible while a content lambda runs, in a single-value form
 * and an array form. Each opens a restart group and a provider group keyed 201, works out the
 * locals map the content should see, and flags whether that map differs from the one stored at the
 * last composition. Each then saves the outer invalid flag on providersInvalidStack, runs the
 * content inside a provider-values group 202, and restores the flag and clears providerCache. The
 * group starts and ends must stay balanced in this order, since the slot table is walked
 * positionally. Last, each leaves a ProviderRestart on the scope so the call can be recomposed.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.graphics.Color;
import kotlin.jvm.functions.Function2;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;
import android.content.Context;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.LayoutWeightElement;
import com.brabenia.reader.app.online.OnlineDownloadManager;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Pair;
import kotlin.Unit;
import kotlinx.coroutines.selects.SelectInstance;
import androidx.compose.runtime.State;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.material3.Typography;
import androidx.compose.ui.graphics.painter.BitmapPainter;

/*
 * Case 0 of ComposedScreenLambda.invoke, moved unchanged out of ComposedScreenLambda.java while
 *  what it needs is missing (see its row in out-of-build.tsv); it goes back into its switch when it
 *  compiles.
 */
final class ComposedScreenLambdaOtherKinds {
    // Fields, constructor and the invoke locals as ComposedScreenLambda declares them.
    public final byte variant;
    /**
     * first goes to ScreenBuilder.build untouched. second and third are cast in variant 0, so they
     * must hold a ScreenBuilder and a SelectInstance or the call throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    ComposedScreenLambdaOtherKinds(Object obj, Object obj2, Object obj3, byte b) {
        this.variant = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    public Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        Object expandingRawSet = EmptyMarker2.EMPTY;
        Modifier.Companion modifier2 = Modifier.Companion;
        switch (this.variant) {
            case 0:
                ScreenBuilder screenBuilder = (ScreenBuilder) this.second;
                SelectInstance selectInstance = (SelectInstance) this.third;
                // The call's first argument must be a Throwable or null and its third a
                // CoroutineContext. The second is handed on untyped.
                Throwable th = (Throwable) obj;
                CoroutineContext coroutineContext = (CoroutineContext) obj3;
                return ScreenBuilder.build(this.first, screenBuilder, selectInstance, th, obj2, coroutineContext);
            default:
                // Any variant but 0 fails here; for example, variant 3 throws
                // "ComposedScreenLambda variant 3".
                throw new IllegalStateException("ComposedScreenLambda variant " + this.variant);
        }
    }
}
