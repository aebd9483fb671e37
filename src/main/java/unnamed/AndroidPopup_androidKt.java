/*
 * Hosts popup content in a PopupHost, a view that runs its own composition under the caller's
 * composition context. Each call works out dirty bits for its four parameters and skips when none
 * changed. Otherwise it reads the current view, density and layout direction. The host is
 * remembered and rebuilt only when the view or density changes. A disposable effect keyed on the
 * host disposes it, and a side effect pushes the latest dismiss callback, properties and layout
 * direction into it after each composition.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import java.util.UUID;

/**
 * Copy of compose-ui internals: androidx.compose.ui.window.AndroidPopup_androidKt.Popup
 * (onDismissRequest, properties, popupPositionProvider, content: the PopupLayout host and its
 * composition, as HostCompositionView), moved unchanged out of ReaderComposeUtils, where no app code
 * called it. The real library is used; this file stays out of the build.
 */
public final class AndroidPopup_androidKt {
    public static final void HostCompositionView(Function0 onDismiss, PopupConfig properties, ProgressRepository positionProvider, androidx.compose.runtime.internal.ComposableLambda content, Composer composer, int changed) {
        composer.startRestartGroup(1254951810);
        int dirty;
        // Each parameter owns three bits of changed. When the caller has not already settled them,
        // the composer compares the argument and records 4 for changed or 2 for unchanged in that
        // parameter's slot, shifted by three bits per parameter.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onDismiss) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(properties) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            // When bit 512 is set, the position provider is compared by instance rather than by
            // equality.
            dirty |= ((changed & 512) == 0 ? composer.changed(positionProvider) : composer.changedInstance(positionProvider)) ? 256 : 128;
        }
        int dirty2 = (changed & 3072) == 0 ? dirty | (composer.changedInstance(content) ? 2048 : 1024) : dirty;
        // Mask 1171 keeps the four unchanged bits plus bit 0. With all four arguments the same,
        // dirty2 is 2|16|128|1024 = 1170, so the body is skipped if the composer allows skipping.
        if ((dirty2 & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            View view = (View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
            Density density = (Density) composer.consume(ContentColorLocals.localDensity);
            LayoutDirectionValue layoutDirection = (LayoutDirectionValue) composer.consume(ContentColorLocals.localLayoutDirection);
            ParentContext parentContext = ListUtils.rememberCompositionContext(composer);
            // The content goes through updated state, so the host's composition draws the newest
            // lambda without the host being rebuilt.
            MutableState currentContent = AppUtils2.rememberUpdatedState(content, composer);
            // The popup id is kept through saved-state restoration because it is remembered with
            // rememberSaveable.
            UUID uuid = (UUID) Saveables.rememberSaveable(new Object[0], null, UuidFactory.randomUuid, composer, 3072, 6);
            Object cachedScope = composer.rememberedValue();
            Object empty = Colors.empty;
            CoroutineScope scope = ((StateHolder3) (cachedScope == empty ? ObjectUtils.createScopeHolder(Constants.currentCoroutineContext(composer), composer) : cachedScope)).scope;
            boolean inspecting = InspectionState.isInspecting(composer);
            boolean hostChanged = composer.changed(view) | composer.changed(density);
            Object cachedHost = composer.rememberedValue();
            // A host is built, parented and given its content only on first composition or when
            // the view or density changes. New properties and layout direction reach an existing
            // host through the updater below.
            if (hostChanged || cachedHost == empty) {
                PopupHost host = new PopupHost(onDismiss, properties, view, layoutDirection, density, uuid, positionProvider, scope, inspecting);
                cachedHost = host;
                PopupContentLambda contentLambda = new PopupContentLambda(currentContent, (byte) 4);
                androidx.compose.runtime.internal.ComposableLambda wrapper = new ComposableLambdaHolder(true, -1560960657, contentLambda);
                PopupComposeView popupView = host.popupView;
                popupView.setParentCompositionContext(parentContext);
                popupView.content.setValue(wrapper);
                popupView.createOnAttach = true;
                popupView.createComposition();
                composer.updateRememberedValue(cachedHost);
            }
            PopupHost host = (PopupHost) cachedHost;
            boolean hostInstanceChanged = composer.changedInstance(host);
            Object disposer = composer.rememberedValue();
            if (hostInstanceChanged || disposer == empty) {
                disposer = new PopupDisposer(host, (byte) 1);
                composer.updateRememberedValue(disposer);
            }
            Constants.disposableEffect(host, (Function1) disposer, composer);
            // (dirty2 & 14) == 4 and (dirty2 & 112) == 32 test whether the dismiss callback or the
            // properties were marked changed.
            boolean updateNeeded = composer.changedInstance(host) | (dirty2 & 14) == 4 | (dirty2 & 112) == 32 | composer.changed(layoutDirection);
            Object updater = composer.rememberedValue();
            if (updateNeeded || updater == empty) {
                updater = new PopupUpdater(host, onDismiss, properties, layoutDirection, (byte) 4);
                composer.updateRememberedValue(updater);
            }
            Constants.sideEffect((Function0) updater, composer);
        }
        // A null scope means nothing here can trigger recomposition, so no restart lambda is
        // registered.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new PopupRestarter(onDismiss, properties, positionProvider, content, changed, (byte) 4));
        }
    }
}
