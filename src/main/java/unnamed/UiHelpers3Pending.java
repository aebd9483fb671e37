/*
 * Three Compose helpers and a loader bridge share this class. remoteImage remembers an image
 * loader and draws the model with a placeholder, fit scaling and centred alignment.
 * contentStateDialog picks one dialog per ContentState subtype, and LoadingState shows nothing.
 * loadValue bridges to a suspending loader. Every composable helper opens and closes its own
 * replaceable or restart groups, so the groups must stay balanced on every path.
 */
package unnamed;
import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.unit.Density;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.view.View;
import androidx.lifecycle.LifecycleOwner;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ZIndexElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.xmlpull.v1.XmlPullParser;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.sequences.SequencesKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.semantics.SemanticsConfiguration;

/**
 * UiHelpers3's remote image, content-state dialog, value loader and shared holder, moved unchanged out of
 * UiHelpers3.java (in the build) so that its markdown renderer compiles; out of the build: see its
 * row in out-of-build.tsv. They go back into UiHelpers3 when they compile.
 */
public abstract class UiHelpers3Pending {
    /**
     * A public static slot that other code can set and read. It is never written here.
     */
    public static SharedHolder sharedHolder;

    public static final void remoteImage(Object model, String description, Modifier modifier, Composer composer,
            int changed) {
        // The outer group and the inner group at 291 are each closed by one endReplaceGroup, inner
        // first.
        composer.startReplaceableGroup(1451072229);
        Alignment alignment = UiDefaults.center;
        EmptyMarker placeholder = ComposeShared.imagePlaceholder;
        ImageLoaderHandle loaderHandle = ImageCore.rememberLoader(ImageLoaderConfig.DEFAULT, composer);
        // The caller's change bits are repacked for ImageCore.image, and the call below shifts
        // them back. Bits 0x70 pass straight through, and bits 0x380 go out at 0x1C00 and return
        // to 0x380. For example, changed 0x380 gives flags 0xC01E08, which reaches image as
        // 0x180380.
        int flags = changed << 3 & 0x1c00 | (changed & 0x70 | 0x208) | 0xc00000;
        composer.startReplaceableGroup(2032051394);
        ImageCore.image(new ImageState(model, placeholder, loaderHandle), description, modifier, ContentScales.fit,
                alignment, ImageFilters.NONE, composer, flags & 0x70 | flags >> 3 & 0x380 | 0x180000, 0);
        composer.endReplaceGroup();
        composer.endReplaceGroup();
    }

    public static final void contentStateDialog(ContentState contentState, Composer composer, int changed) {
        composer.startRestartGroup(-594485357);
        // The state counts as unchanged with bit 2 and changed with bit 4. The body is skipped
        // only when the masked bits equal 18 and the composer is skipping. For example, changed
        // 0x10 with an unchanged state gives 0x12, which is 18.
        if (((changed | (composer.changed(contentState) ? 4 : 2)) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // A loading state opens and closes an empty group and shows no dialog.
            if (contentState.equals(LoadingState.INSTANCE)) {
                composer.startReplaceGroup(-69773385);
                composer.endReplaceGroup();
            } else {
                boolean failed = contentState instanceof ErrorState;
                // A rememberedValue equal to this sentinel means the slot has never been filled.
                Object empty = EmptyComposerState.EMPTY;
                if (failed) {
                    composer.startReplaceGroup(-69771386);
                    Object onDismiss = composer.rememberedValue();
                    // The dismiss handler is created once per slot and reused on recomposition.
                    // Each state branch has its own group key, so the slots of different states
                    // never mix.
                    if (onDismiss == empty) {
                        onDismiss = new DismissHandler((byte) 21);
                        composer.updateRememberedValue(onDismiss);
                    }
                    // The error, ready and complete branches share one argument layout: a confirm
                    // lambda, a state-specific dismiss button and icon, and a content lambda. They
                    // differ only in the byte tags and group keys they use.
                    ContentCore.dialog((Function0) onDismiss,
                            ComposableLambdas.composableLambda(205219482,
                                    new DialogConfirmButton(context, contentState, (byte) 2), composer),
                            null, ComposeSupport.getErrorDismissButton(), ComposeSupport.getErrorIcon(),
                            ComposableLambdas.composableLambda(1266439135, new DialogContent(contentState, (byte) 3),
                                    composer),
                            null, 0L, 0L, 0L, 0L, null, composer, 1772598, 0, 16276);
                    composer.endReplaceGroup();
                } else if (contentState instanceof EmptyState) {
                    composer.startReplaceGroup(-69742042);
                    Object onDismiss = composer.rememberedValue();
                    if (onDismiss == empty) {
                        onDismiss = new DismissHandler((byte) 23);
                        composer.updateRememberedValue(onDismiss);
                    }
                    // The empty branch passes a fixed confirm button and no dismiss button. It
                    // supplies two content lambdas, with tags 4 and 5, in the icon and text
                    // positions.
                    ContentCore.dialog((Function0) onDismiss, ComposeSupport.getEmptyConfirmButton(), null, null,
                            ComposableLambdas.composableLambda(830120735, new DialogContent(contentState, (byte) 4),
                                    composer),
                            ComposableLambdas.composableLambda(-1534615712, new DialogContent(contentState, (byte) 5),
                                    composer),
                            null, 0L, 0L, 0L, 0L, null, composer, 1769526, 0, 16284);
                    composer.endReplaceGroup();
                } else if (contentState instanceof ReadyState) {
                    composer.startReplaceGroup(-69712029);
                    Object onDismiss = composer.rememberedValue();
                    if (onDismiss == empty) {
                        onDismiss = new DismissHandler((byte) 24);
                        composer.updateRememberedValue(onDismiss);
                    }
                    ContentCore.dialog((Function0) onDismiss,
                            ComposableLambdas.composableLambda(-1101922916,
                                    new DialogConfirmButton(context, contentState, (byte) 0), composer),
                            null, ComposeSupport.getReadyDismissButton(), ComposeSupport.getReadyIcon(),
                            ComposableLambdas.composableLambda(-40703263, new DialogContent(contentState, (byte) 0),
                                    composer),
                            null, 0L, 0L, 0L, 0L, null, composer, 1772598, 0, 16276);
                    composer.endReplaceGroup();
                } else {
                    // Any other ContentState subtype ends an empty group and calls
                    // Errors.noWhenBranchMatched. It then returns before endRestartGroup.
                    if (!(contentState instanceof CompleteState)) {
                        composer.startReplaceGroup(-69771478);
                        composer.endReplaceGroup();
                        Errors.noWhenBranchMatched();
                        return;
                    }
                    composer.startReplaceGroup(-69691287);
                    Object onDismiss = composer.rememberedValue();
                    if (onDismiss == empty) {
                        onDismiss = new DismissHandler((byte) 22);
                        composer.updateRememberedValue(onDismiss);
                    }
                    ContentCore.dialog((Function0) onDismiss,
                            ComposableLambdas.composableLambda(391989533,
                                    new DialogConfirmButton(context, contentState, (byte) 1), composer),
                            null, ComposeSupport.getCompleteDismissButton(), ComposeSupport.getCompleteIcon(),
                            ComposableLambdas.composableLambda(1453209186, new DialogContent(contentState, (byte) 1),
                                    composer),
                            null, 0L, 0L, 0L, 0L, null, composer, 1772598, 0, 16276);
                    composer.endReplaceGroup();
                }
            }
        }
        // endRestartGroup returns a scope only when this call can be recomposed. The DialogContent
        // registered here reruns the dialog with the same state and change bits.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DialogContent(contentState, changed));
        }
    }

    public static final Object loadValue(SuspendLoader suspendLoader, String key, Continuation continuation) {
        // The key is loaded through ValueMapper tag 7. When the loader suspends, its marker is
        // passed back unchanged so the caller suspends too. Otherwise the loaded result is dropped
        // and Unit is returned.
        Object result = suspendLoader.load(key, new ValueMapper((byte) 7), continuation);
        if (result == CoroutineSignals.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
