/*
 * Builds the camera QR-scanning screen in Compose. It keeps a camera-permission flag, a
 * single-thread executor, analyzer and camera holders and a handled flag across recompositions.
 * Once permission is granted it shows the camera view, with an overlay until handled turns true.
 * Otherwise it shows a prompt with a button that launches the permission request. A back button
 * always sits on top. Each rememberedValue/updateRememberedValue pair uses the next slot of the
 * current group, so the remembers must run in the same order on every composition. Reordering
 * them, or adding one conditionally, would hand a value to the wrong variable.
 */
package unnamed;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.ScopeUpdateScope;
import android.content.Context;
import androidx.lifecycle.LifecycleOwner;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * The QR scanner route's screen (MainActivity's scanner routes): camera permission prompt,
 * the camera preview (ActionLambda kind 4) with its scan overlay, and a back button. Both members
 * are moved unchanged out of the merged UiHelpers3.
 */
public final class ScannerScreen {
    /**
     * In changed, bit 0 forces a re-run, bits 1 to 3 describe onBack and bits 4 to 6 describe
     * onResult. Only the onResult bits are filled in here. The onBack bits come only from the
     * caller.
     */
    public static final void scannerScreen(Function0 onBack, Function1 onResult, Composer composer, int changed) {
        // Every mutable state below compares by equals, so writing an equal value does not trigger
        // recomposition.
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        composer.startRestartGroup(-1967830065);
        int dirty;
        // When the caller left the onResult bits (0x30) unknown, they are set from an identity
        // check: 32 if the instance changed, 16 if it is the same.
        if ((changed & 0x30) == 0) {
            dirty = changed | (composer.changedInstance(onResult) ? 32 : 16);
        } else {
            dirty = changed;
        }
        // The body is skipped only when bits 1 and 4 are set and bit 0 is clear. For example,
        // changed = 2 with the same onResult gives dirty = 18, which skips while the composer is
        // skipping. changed = 0 gives 16, which never skips.
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposeShared.backHandler(false, onBack, composer, 48);
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            LifecycleOwner lifecycleHost = composer
                    .consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
            // The permission flag is read from the context only on the first composition (0 is
            // PackageManager.PERMISSION_GRANTED). After that, only writers of this state, such as
            // the result handler, change it.
            Object grantedValue = composer.rememberedValue();
            Object empty = EmptyComposerState.EMPTY;
            if (grantedValue == empty) {
                grantedValue = StateFactory.mutableStateOf(
                        ContextSupport.checkSelfPermission(context, "android.permission.CAMERA") == 0, policy);
                composer.updateRememberedValue(grantedValue);
            }
            MutableState permissionGranted = (MutableState) grantedValue;
            ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
            // Remembered without a key. It keeps the first permissionGranted state, which is
            // itself remembered, so both stay the same object.
            Object resultHandler = composer.rememberedValue();
            if (resultHandler == empty) {
                resultHandler = new PermissionResultHandler(permissionGranted, (byte) 14);
                composer.updateRememberedValue(resultHandler);
            }
            ManagedActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, (Function1) resultHandler, composer,
                    48);
            Object handledValue = composer.rememberedValue();
            if (handledValue == empty) {
                handledValue = StateFactory.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(handledValue);
            }
            State handled = (MutableState) handledValue;
            Object analyzerValue = composer.rememberedValue();
            if (analyzerValue == empty) {
                analyzerValue = StateFactory.mutableStateOf(null, policy);
                composer.updateRememberedValue(analyzerValue);
            }
            MutableState analyzerState = (MutableState) analyzerValue;
            Object cameraValue = composer.rememberedValue();
            if (cameraValue == empty) {
                cameraValue = StateFactory.mutableStateOf(null, policy);
                composer.updateRememberedValue(cameraValue);
            }
            MutableState cameraState = (MutableState) cameraValue;
            // One executor is created when the screen first composes and is reused by the disposer
            // and the camera view factory.
            Object executorValue = composer.rememberedValue();
            if (executorValue == empty) {
                executorValue = Executors.newSingleThreadExecutor();
                composer.updateRememberedValue(executorValue);
            }
            ExecutorService executor = (ExecutorService) executorValue;
            // The disposer lambda is rebuilt if the executor instance ever differs. The effect is
            // keyed on Unit, so it starts once when the screen enters composition and is disposed
            // when it leaves; a new lambda does not restart it.
            boolean executorChanged = composer.changedInstance(executor);
            Object disposer = composer.rememberedValue();
            if (executorChanged || disposer == empty) {
                disposer = new ExecutorDisposer(executor, analyzerState, (byte) 4);
                composer.updateRememberedValue(disposer);
            }
            Function1 disposeEffect = (Function1) disposer;
            Unit unit = Unit.INSTANCE;
            FlowCollectorRunner.disposableEffect(unit, disposeEffect, composer);
            // Also keyed on Unit, so the permission-request coroutine is launched once per entry
            // into composition, even if the lambda is rebuilt for a new launcher or context.
            boolean requestChanged = composer.changedInstance(launcher) | composer.changedInstance(context);
            Object request = composer.rememberedValue();
            if (requestChanged || request == empty) {
                PermissionRequestEffect requestEffect = new PermissionRequestEffect(launcher, context, permissionGranted,
                        null, (byte) 12);
                composer.updateRememberedValue(requestEffect);
                request = requestEffect;
            }
            FlowCollectorRunner.launchedEffect(composer, (Function2) request, unit);
            androidx.compose.ui.Modifier fillMaxSize = androidx.compose.foundation.layout.d.c;
            Modifier background = androidx.compose.foundation.a.b(fillMaxSize, ColorValues.darkBackground,
                    RectangleShapeKt.getRectangleShape());
            Alignment topStart = UiDefaults.topStart;
            MeasurePolicy boxPolicy = BoxPolicies.boxPolicy(topStart, false);
            // Emits the root layout node. It is created when inserting and reused otherwise. The
            // measure policy, locals and modifier are then set on it, and the key hash is written
            // only when inserting or when it differs. Everything up to the endNode after the back
            // button is this node's content.
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeSupport.materialize(composer, background);
            Function0 nodeFactory = UiNodeSetters.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
            NodeUpdates.set(composer, setMeasurePolicy, boxPolicy);
            Function2 setLocalMap = UiNodeSetters.setLocalMap;
            NodeUpdates.set(composer, setLocalMap, localMap);
            Function2 setKeyHash = UiNodeSetters.setCompositeKeyHash;
            if (composer.getInserting() || !ContentCore.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeHashes.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Function2 setModifier = UiNodeSetters.setModifier;
            NodeUpdates.set(composer, setModifier, materialized);
            // Reading the state here subscribes this scope, so a permission result written into it
            // recomposes the screen and switches branch.
            boolean granted = (Boolean) permissionGranted.getValue();
            ModifierCompanion modifierBase = ModifierCompanion.INSTANCE;
            androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a;
            // Each branch has its own replace group key so its remembered slots do not mix with
            // the other branch's.
            if (granted) {
                composer.startReplaceGroup(845995110);
                // (dirty & 0x70) == 32 is true only when onResult was marked changed. For example,
                // dirty = 48 has masked value 48, which is not 32. A new factory is also built
                // when the executor, context or lifecycle owner instance changes.
                boolean viewChanged = composer.changedInstance(executor) | composer.changedInstance(context)
                        | (dirty & 0x70) == 32 | composer.changedInstance(lifecycleHost);
                Object viewFactory = composer.rememberedValue();
                if (viewChanged || viewFactory == empty) {
                    ActionLambda cameraViewFactory = new ActionLambda(cameraState, analyzerState, executor,
                            handled, context, onResult, lifecycleHost, (byte) 4);
                    composer.updateRememberedValue(cameraViewFactory);
                    viewFactory = cameraViewFactory;
                }
                androidx.compose.ui.viewinterop.a.b((Function1) viewFactory, fillMaxSize, null, composer, 48, 4);
                // While handled reads false the overlay is drawn. When it is true, the empty group
                // keeps the group structure in place.
                if (!(Boolean) handled.getValue()) {
                    composer.startReplaceGroup(846568517);
                    scannerOverlay(fillMaxSize, composer, 6);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(846637709);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else {
                // Shown without permission: a column centred in the box with 32 dp padding,
                // holding two texts and a button.
                composer.startReplaceGroup(846678071);
                Modifier columnModifier = androidx.compose.foundation.layout.a
                        .k(boxScope.a(modifierBase, UiDefaults.center), 32.0F);
                HorizontalAlignment centerHorizontally = UiDefaults.centerHorizontally;
                MeasurePolicy columnPolicy = Columns.measurePolicy(LayoutSupport.top, centerHorizontally,
                        composer, 48);
                int columnKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier columnMaterialized = ComposeSupport.materialize(composer, columnModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(composer, setMeasurePolicy, columnPolicy);
                NodeUpdates.set(composer, setLocalMap, columnLocalMap);
                if (composer.getInserting() || !ContentCore.areEqual(composer.rememberedValue(), columnKeyHash)) {
                    ComposeHashes.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
                }
                NodeUpdates.set(composer, setModifier, columnMaterialized);
                long textColor = ColorValues.lightContent;
                CompositionLocal typographyLocal = TypographyLocals.LOCAL;
                TextViews.text("\u9700\u8981\u76f8\u673a\u6743\u9650", null, textColor, 0L, null, null, null, 0L, null,
                        0L, 0, false, 0, 0, null, ((Typography) composer.consume(typographyLocal)).getTitleMedium(),
                        composer, 390, 0, 65530);
                // The second text uses the same colour at 70 % alpha, with bodySmall style and 8
                // dp top padding.
                long hintColor = ColorValues.withAlpha(0.7F, textColor);
                TextStyle hintStyle = ((Typography) composer.consume(typographyLocal)).getBodySmall();
                TextViews.text("\u626b\u7801\u5bfc\u5165\u56fe\u6e90\u9700\u8981\u4f7f\u7528\u76f8\u673a",
                        androidx.compose.foundation.layout.a.o(modifierBase, 0.0F, 8.0F, 0.0F, 0.0F, 13), hintColor,
                        0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, hintStyle, composer, 438, 0, 65528);
                Modifier buttonModifier = androidx.compose.foundation.layout.a.o(modifierBase, 0.0F, 20.0F, 0.0F, 0.0F,
                        13);
                // The click lambda is rebuilt only when the launcher instance changes, so the
                // button always launches the current launcher.
                boolean launcherChanged = composer.changedInstance(launcher);
                Object onClick = composer.rememberedValue();
                if (launcherChanged || onClick == empty) {
                    onClick = new LaunchPermissionClick(launcher, (byte) 2);
                    composer.updateRememberedValue(onClick);
                }
                ComposeHelpersKt.ActionButton(54, 4, composer, (Function0) onClick, buttonModifier, "", false);
                // Closes the column node opened above. The endNode further down closes the root
                // box.
                composer.endNode();
                composer.endReplaceGroup();
            }
            // Emitted after the branch content, so it is drawn above the camera view, aligned
            // top-start with 8 dp padding.
            Controls.iconButton(onBack, androidx.compose.foundation.layout.a.k(boxScope.a(modifierBase, topStart), 8.0F),
                    false, null, ComposeSupport.getBackIcon(), composer, 196614, 28);
            composer.endNode();
        }
        // A non-null scope gets ScannerRestart with the original changed flags, so a later
        // invalidation re-runs this call with the same arguments.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScannerRestart(onBack, onResult, changed));
        }
    }

    /**
     * Bit 0 of changed forces a re-run and bits 1 to 3 describe modifier. Called with 6, as in
     * scannerScreen, it gives 6 & 3 = 2, so it skips while the composer is skipping.
     */
    public static final void scannerOverlay(Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-198724877);
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The draw lambda is remembered once with no key, because it captures nothing from the
            // arguments.
            Object drawer = composer.rememberedValue();
            if (drawer == EmptyComposerState.EMPTY) {
                drawer = new OverlayDrawer((byte) 18);
                composer.updateRememberedValue(drawer);
            }
            Controls.canvas(modifier, (Function1) drawer, composer, 54);
            // The box uses the same modifier as the canvas and is emitted after it, so its
            // bottom-centred text lies over the drawing.
            MeasurePolicy boxPolicy = BoxPolicies.boxPolicy(UiDefaults.bottomCenter, false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeSupport.materialize(composer, modifier);
            Function0 nodeFactory = UiNodeSetters.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, UiNodeSetters.setMeasurePolicy, boxPolicy);
            NodeUpdates.set(composer, UiNodeSetters.setLocalMap, localMap);
            Function2 setKeyHash = UiNodeSetters.setCompositeKeyHash;
            if (composer.getInserting() || !ContentCore.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeHashes.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeUpdates.set(composer, UiNodeSetters.setModifier, materialized);
            // The hint uses the light content colour at 85 % alpha, lifted 116 dp from the bottom
            // by padding.
            long hintColor = ColorValues.withAlpha(0.85F, ColorValues.lightContent);
            TextStyle hintStyle = composer.consume(TypographyLocals.LOCAL).getBodyMedium();
            TextViews.text("\u5c06\u4e8c\u7ef4\u7801\u5bf9\u51c6\u6846\u5185\uff0c\u81ea\u52a8\u8bc6\u522b",
                    androidx.compose.foundation.layout.a.o(ModifierCompanion.INSTANCE, 0.0F, 0.0F, 0.0F, 116.0F, 7),
                    hintColor, 0L, null, null, null, 0L, new SizeHint(3), 0L, 0, false, 0, 0, null, hintStyle,
                    composer, 438, 0, 65016);
            composer.endNode();
        }
        // Pairs with startRestartGroup. The scope registered below re-runs this overlay with the
        // same modifier and flags.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new OverlayRestart(modifier, changed, (byte) 5));
        }
    }
}
