/*
 * Builds the reader's settings screen from Compose runtime calls. It covers a card that imports or
 * removes a colorize model kept under the app's files directory, a card that detects and manages
 * an HTP context package, a precision picker, generic label, option and switch rows, titled
 * sections that wrap settings content, the full settings sheet, and a key-binding editor. Every
 * composable opens a restart group and folds parameter changes into a dirty mask. It skips the
 * body when every tracked parameter is reported unchanged; otherwise it reads remembered slots,
 * emits nested layout nodes, and registers a restarter that reruns it with the same arguments.
 * Remembered slots are read by position, so their order and the start/end group calls must match
 * on every run.
 */
package unnamed;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import kotlin.Pair;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.text.TextStyle;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.material3.Typography;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Holds only static composables and helpers; nothing is instantiated, and all state lives in the
 * composer's remembered slots or in the MutableState objects passed in.
 */
public abstract class ColorizeSettingsPanels {
    /**
     * Renders the colorize-model card: a title shown only when expanded, a status line, a message
     * line, a trailing action (spinner, import button or delete-styled button), and an optional
     * link for importing from a file. Bit 0 of defaults means expanded was not supplied, in which
     * case it becomes true. The five MutableStates remembered below are shared by reference with
     * the effect and click handlers, which write them; each write recomposes this card.
     */
    public static final void ColorizeModelCard(boolean expanded, Function0 onClick, Composer $composer, int $changed, int defaults) {
        // With structural equality, writing a value equal to the current one, such as FALSE over
        // FALSE, does not invalidate readers of that state.
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        $composer.startRestartGroup(-654091328);
        // When expanded is defaulted, its two dirty bits are forced to 6 so that no changed()
        // check is made for it and it cannot block skipping.
        int expandedDefault = defaults & 1;
        int dirty;
        if (expandedDefault != 0) {
            dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            dirty = $changed | ($composer.changed(expanded) ? 4 : 2);
        } else {
            dirty = $changed;
        }
        Function0 onClick2;
        // OR-ing 0x30 sets onClick's "same" bit, so only expanded and bit 0 decide skipping.
        // Example: $changed = 0 and expanded unchanged gives dirty = 2, and (2 | 0x30) & 0x13 =
        // 0x12 = 18, so the body is skipped while the composer allows it.
        if (((dirty | 0x30) & 0x13) == 18 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            onClick2 = onClick;
        } else {
            if (expandedDefault != 0) {
                expanded = true;
            }
            // First remembered slot: the EMPTY sentinel marks first composition, when the object
            // is created and stored; later runs get the same instance back. Adding or reordering
            // remember reads shifts every later slot.
            Object rememberedToggle = $composer.rememberedValue();
            Object empty = ComposableR.EMPTY;
            if (rememberedToggle == empty) {
                rememberedToggle = new EmptyCallback((byte) 12);
                $composer.updateRememberedValue(rememberedToggle);
            }
            Function0 onToggle = (Function0) rememberedToggle;
            Context ctx = $composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object rememberedScope = $composer.rememberedValue();
            // The coroutine scope comes from a StateHolder3 kept in this slot; click handlers
            // below launch their work in it, so that work is tied to this composition.
            CoroutineScope scope = ((StateHolder3) (rememberedScope == empty
                    ? ScopeFactory.create(EffectsKt.coroutineContext($composer), $composer) : rememberedScope)).scope;
            // The five states that follow start as FALSE or null. The body reads imported as "work
            // in progress" (it shows the spinner), loaded as "model files present", and busy as a
            // flag that selects the second status text and hides the import actions.
            Object rememberedLoaded = $composer.rememberedValue();
            if (rememberedLoaded == empty) {
                rememberedLoaded = MutableStates.mutableStateOf(Boolean.FALSE, policy);
                $composer.updateRememberedValue(rememberedLoaded);
            }
            MutableState loaded = (MutableState) rememberedLoaded;
            Object rememberedImported = $composer.rememberedValue();
            if (rememberedImported == empty) {
                rememberedImported = MutableStates.mutableStateOf(Boolean.FALSE, policy);
                $composer.updateRememberedValue(rememberedImported);
            }
            MutableState imported = (MutableState) rememberedImported;
            Object rememberedError = $composer.rememberedValue();
            if (rememberedError == empty) {
                rememberedError = MutableStates.mutableStateOf(null, policy);
                $composer.updateRememberedValue(rememberedError);
            }
            MutableState errorText = (MutableState) rememberedError;
            Object rememberedMsg = $composer.rememberedValue();
            if (rememberedMsg == empty) {
                rememberedMsg = MutableStates.mutableStateOf(null, policy);
                $composer.updateRememberedValue(rememberedMsg);
            }
            MutableState importMsg = (MutableState) rememberedMsg;
            Object rememberedBusy = $composer.rememberedValue();
            if (rememberedBusy == empty) {
                rememberedBusy = MutableStates.mutableStateOf(Boolean.FALSE, policy);
                $composer.updateRememberedValue(rememberedBusy);
            }
            MutableState busy = (MutableState) rememberedBusy;
            // The check task is recreated whenever the Context instance changes, so it never holds
            // a stale context; it receives the loaded and busy states to fill in.
            boolean ctxChanged = $composer.changedInstance(ctx);
            Object rememberedCheck = $composer.rememberedValue();
            if (ctxChanged || rememberedCheck == empty) {
                rememberedCheck = new ContextStateTask(ctx, loaded, busy, null, (byte) 2);
                $composer.updateRememberedValue(rememberedCheck);
            }
            // The effect key is the constant Unit.INSTANCE, so a recreated task object alone does
            // not change the key.
            EffectsKt.launchedEffect($composer, (Function2) rememberedCheck, Unit.INSTANCE);
            // OpenDocument launches the system document picker and delivers the chosen Uri, or
            // null if cancelled, to the callback registered on the launcher.
            ActivityResultContracts.OpenDocument pickContract = new ActivityResultContracts.OpenDocument();
            boolean pickChanged = $composer.changedInstance(scope) | $composer.changedInstance(ctx);
            Object rememberedPick = $composer.rememberedValue();
            if (pickChanged || rememberedPick == empty) {
                // The pick callback captures every state it may update plus onToggle and ctx; it
                // is rebuilt only when the scope or context instance changes, since the captured
                // states are themselves stable remembered objects.
                rememberedPick = new UriPickCallback(scope, imported, errorText, importMsg, onToggle, ctx, loaded, busy);
                $composer.updateRememberedValue(rememberedPick);
            }
            // From here on the remembered EmptyCallback stands in for onClick: the download and
            // delete actions and the restarter all receive this value.
            onClick2 = onToggle;
            // The launcher is remembered by the activity-result library, so the same registration
            // survives recomposition; the file link below starts it.
            ManagedActivityResultLauncher launchImport = ActivityResultRegistryKt.rememberLauncherForActivityResult(pickContract, (Function1) rememberedPick, $composer, 0);
            // Both paths are resolved on each composition, so the displayed size follows files
            // written or removed by the import and delete actions on the next recomposition.
            File dir = new File(new File(ctx.getFilesDir(), "colorize"), "manga_colorizer.param");
            File binFile = new File(new File(ctx.getFilesDir(), "colorize"), "manga_colorizer.bin");
            // The size counts the bin file only when the param file exists. Example: param 100,000
            // bytes and bin 62,914,560 bytes give sizeB = 63,014,560; a bin file without a param
            // file leaves sizeB at 0.
            boolean hasParam = dir.isFile();
            long sizeB = 0L;
            if (hasParam) {
                long length = dir.length();
                if (binFile.isFile()) {
                    sizeB = binFile.length();
                }
                sizeB += length;
            }
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier columnModifier = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.d.f(modifier,
                    1.0F), 16.0F, 0.0F, 2), 0.0F, 10.0F, 0.0F, 6.0F, 5);
            androidx.compose.foundation.layout.Arrangement.Vertical arrangeTop = ComposeUtils2.ARRANGE_TOP;
            HorizontalAlignment alignStart = SettingsMerger.ALIGN_START;
            // Each layout node is emitted in the same order: measure policy, composition locals,
            // compound key hash, then the materialized modifier. The outer column opened here is
            // closed by the last endNode in the body.
            MeasurePolicy measurePolicy = ColumnLayout.measurePolicy(arrangeTop, alignStart, $composer, 0);
            int keyHash = $composer.getCompoundKeyHash();
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeFactories.materialize($composer, columnModifier);
            Function0 constructor = ComposeNode.CONSTRUCTOR;
            // On first composition a fresh node is created; on recomposition the existing node is
            // reused, and Updater.set only reapplies values that changed.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeNode.SET_MEASURE_POLICY;
            Updater.set($composer, setMeasurePolicy, measurePolicy);
            Function2 setLocalMap = ComposeNode.SET_LOCAL_MAP;
            Updater.set($composer, setLocalMap, localMap);
            Function2 setKeyHash = ComposeNode.SET_KEY_HASH;
            // The key hash is applied on insertion, or when the stored value no longer matches,
            // keeping the node's saved-state key in step with its position.
            if ($composer.getInserting() || !ObjectUtils.isEqual($composer.rememberedValue(), keyHash)) {
                CompositionHelpers.applyKeyHash(keyHash, $composer, keyHash, setKeyHash);
            }
            Function2 setModifier = ComposeNode.SET_MODIFIER;
            Updater.set($composer, setModifier, materialized);
            VerticalAlignment centerVertically = SettingsMerger.CENTER_VERTICALLY;
            // A row nested in the column, holding the text column and the trailing action; it is
            // closed by the endNode placed after the action branches.
            MeasurePolicy rowPolicy = RowLayout.measurePolicy(ComposeUtils2.ARRANGE_START, centerVertically, $composer, 48);
            int rowKeyHash = $composer.getCompoundKeyHash();
            CompositionLocalMap rowLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposeFactories.materialize($composer, modifier);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Updater.set($composer, setMeasurePolicy, rowPolicy);
            Updater.set($composer, setLocalMap, rowLocalMap);
            if ($composer.getInserting() || !ObjectUtils.isEqual($composer.rememberedValue(), rowKeyHash)) {
                CompositionHelpers.applyKeyHash(rowKeyHash, $composer, rowKeyHash, setKeyHash);
            }
            Updater.set($composer, setModifier, rowModifier);
            if (!(1.0F > 0.0)) {
                Assertions.throwIllegalArgument(CompositionHelpers.concat("invalid weight ", 1.0F, "; must be greater than zero"));
                return;
            }
            // A weight of 1 with fill true makes the text column take the width left after the
            // trailing action is measured, which keeps the action at the row's end.
            LayoutWeightElement element = new LayoutWeightElement(!(1.0F > Float.MAX_VALUE) ? 1.0F : Float.MAX_VALUE,
                    true);
            MeasurePolicy textPolicy = ColumnLayout.measurePolicy(arrangeTop, alignStart, $composer, 0);
            int textKeyHash = $composer.getCompoundKeyHash();
            CompositionLocalMap textLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier textModifier = ComposeFactories.materialize($composer, element);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Updater.set($composer, setMeasurePolicy, textPolicy);
            Updater.set($composer, setLocalMap, textLocalMap);
            if ($composer.getInserting() || !ObjectUtils.isEqual($composer.rememberedValue(), textKeyHash)) {
                CompositionHelpers.applyKeyHash(textKeyHash, $composer, textKeyHash, setKeyHash);
            }
            Updater.set($composer, setModifier, textModifier);
            // Both branches open a replace group with its own key, even the empty one, so the slot
            // table keeps the same structure whether or not the title is shown.
            if (expanded) {
                $composer.startReplaceGroup(628898289);
                Renderer.text("\u4e0a\u8272\u6a21\u578b", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        $composer.consume(MaterialLocals.typography()).getBodyMedium(), $composer, 6, 0, 65534);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(628991506);
                $composer.endReplaceGroup();
            }
            // The three status texts are checked in order: loaded wins over busy. In the first
            // case the byte total is divided by 1,048,576 (bytes per MB) and formatted with one
            // decimal using the default locale, so 63,014,560 bytes show as 60.1 (or 60,1 in
            // comma-decimal locales).
            String status = ((Boolean) loaded.getValue()).booleanValue()
                    ? ErrorLog.concat("\u5df2\u5bfc\u5165 \u00b7 ",
                    String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(sizeB / 1.048576E06)}, 1)), "MB")
                    : ((Boolean) busy.getValue()).booleanValue()
                    ? "\u5df2\u5185\u7f6e\uff08debug \u5305\uff09\u00b7 \u65e0\u9700\u5bfc\u5165"
                    : "\u6a21\u578b\u4e0d\u5185\u7f6e\uff0c\u5bfc\u5165\u540e\u53ef\u7528\uff08\u7ea6 59MB\uff09";
            CompositionLocal typographyLocal = MaterialLocals.typography();
            TextStyle statusStyle = ((Typography) $composer.consume(typographyLocal)).getBodySmall();
            CompositionLocal colorsLocal = BookStateKey.LOCAL_COLORS;
            Renderer.text(status, null, ((BookState) $composer.consume(colorsLocal)).onSurfaceVariant, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, statusStyle, $composer, 0, 0,
                    65530);
            // Message priority: a pending import message first, then the error text, then one of
            // two fixed hints chosen by loaded.
            String stringOrNull = (String) importMsg.getValue();
            if (stringOrNull == null) {
                stringOrNull = (String) errorText.getValue();
                if (stringOrNull == null) {
                    if ((Boolean) loaded.getValue()) {
                        stringOrNull = "\u9ed1\u767d\u9875 AI \u4e0a\u8272\u7528";
                    } else {
                        stringOrNull = "\u4e0b\u8f7d\u5bfc\u5165\u6216\u4ece\u6587\u4ef6\u5bfc\u5165\uff08zip\uff09";
                    }
                }
            }
            TextStyle messageStyle = ((Typography) $composer.consume(typographyLocal)).getBodySmall();
            long messageColor;
            // Only an errorText that contains the fixed success substring gets the fixed accent
            // colour; any other error, or no error, uses onSurfaceVariant. The two
            // onSurfaceVariant branches share one group key because they emit identical content.
            if ((String) errorText.getValue() != null) {
                String result = (String) errorText.getValue();
                if (StringUtils.contains(result, "\u5bfc\u5165\u6210\u529f", false)) {
                    $composer.startReplaceGroup(629672948);
                    $composer.endReplaceGroup();
                    messageColor = ObjectUtils.colorOf(4281648985L);
                } else {
                    $composer.startReplaceGroup(629772024);
                    messageColor = ((BookState) $composer.consume(colorsLocal)).onSurfaceVariant;
                    $composer.endReplaceGroup();
                }
            } else {
                $composer.startReplaceGroup(629772024);
                messageColor = ((BookState) $composer.consume(colorsLocal)).onSurfaceVariant;
                $composer.endReplaceGroup();
            }
            Renderer.text(stringOrNull, null, messageColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, messageStyle, $composer, 0, 0, 65530);
            // Closes the weighted text column; the trailing action below is a sibling inside the
            // row.
            $composer.endNode();
            // Exactly one of three actions is shown: a spinner while imported is true, the import
            // button when neither loaded nor busy, otherwise a delete button tinted with the error
            // colour.
            if ((Boolean) imported.getValue()) {
                $composer.startReplaceGroup(-1318506811);
                ProgressIndicators.circular(androidx.compose.foundation.layout.d.n(modifier, 18.0F), 0L, 2.0F, 0L, 0, $composer, 390, 26);
                $composer.endReplaceGroup();
            } else if (!(Boolean) loaded.getValue() && !(Boolean) busy.getValue()) {
                $composer.startReplaceGroup(-1318375123);
                // As with the pick callback, the action is rebuilt only when the scope or context
                // instance changes; onClick2 is a remembered object within this run.
                boolean downloadChanged = $composer.changedInstance(scope) | $composer.changedInstance(ctx);
                Object rememberedDownload = $composer.rememberedValue();
                if (downloadChanged || rememberedDownload == empty) {
                    rememberedDownload = new ModelDownloadAction(scope, imported, errorText, importMsg, onClick2, ctx, loaded, busy);
                    $composer.updateRememberedValue(rememberedDownload);
                }
                ColorizeUi.TextButton((Function0) rememberedDownload, null, false, null, null, null, ColorizeLabels.IMPORT_BUTTON_LABEL, $composer, 805306368, 510);
                $composer.endReplaceGroup();
            } else {
                // Reached when loaded or busy is true and no work is running; the ZipMerge action
                // receives the same shared states as the download action, except importMsg.
                $composer.startReplaceGroup(-1318272141);
                boolean deleteChanged = $composer.changedInstance(scope) | $composer.changedInstance(ctx);
                Object rememberedDelete = $composer.rememberedValue();
                if (deleteChanged || rememberedDelete == empty) {
                    rememberedDelete = new ZipMerge(scope, imported, errorText, onClick2, ctx, loaded, busy);
                    $composer.updateRememberedValue(rememberedDelete);
                }
                Function0 onPick = (Function0) rememberedDelete;
                ColorizeUi.TextButton(onPick, null, false, null, ComposeContentPadding.textButtonColors(((BookState) $composer.consume(colorsLocal)).error, $composer), null, ColorizeLabels.DELETE_BUTTON_LABEL, $composer, 805306368, 494);
                $composer.endReplaceGroup();
            }
            // Closes the row; the optional file link below sits directly in the outer column under
            // it.
            $composer.endNode();
            // The link appears only in the idle "nothing present" state, matching the case where
            // the import button is shown, and it disappears while work runs.
            if (!(Boolean) loaded.getValue() && !(Boolean) busy.getValue() && !(Boolean) imported.getValue()) {
                $composer.startReplaceGroup(-542936214);
                TextStyle linkStyle = ((Typography) $composer.consume(typographyLocal)).getBodySmall();
                long linkColor = ((BookState) $composer.consume(colorsLocal)).primary;
                boolean launcherChanged = $composer.changedInstance(launchImport);
                Object rememberedLaunch = $composer.rememberedValue();
                if (launcherChanged || rememberedLaunch == empty) {
                    // The action is keyed on the launcher instance so it never launches through a
                    // launcher from an older registration.
                    rememberedLaunch = new PermissionAction(launchImport, (byte) 3);
                    $composer.updateRememberedValue(rememberedLaunch);
                }
                Renderer.text("\u4ece\u6587\u4ef6\u5bfc\u5165\uff08zip\uff09",
                        androidx.compose.foundation.a.f(modifier, false, null, (Function0) rememberedLaunch, 7), linkColor, 0L, null, null, null, 0L,
                        null, 0L, 0, false, 0, 0, null, linkStyle, $composer, 6, 0, 65528);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-542647604);
                $composer.endReplaceGroup();
            }
            // Closes the outer column opened at the start of the body.
            $composer.endNode();
        }
        // endRestartGroup returns null when nothing in the group read snapshot state; otherwise
        // the scope reruns this function with the recorded arguments. The byte tag distinguishes
        // this use of the shared restarter class from the one at the end of NpuAccelerationCard.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ToggleCardRestarter(expanded, onClick2, $changed, defaults, (byte) 1));
        }
    }

    /**
     * Renders a titled pill control offering three precision values, "auto", "fp32" and "fp16",
     * each shown with a label, followed by a fixed caption. current is matched against these
     * values by the control, and onSelect receives the chosen one through a remembered adapter.
     */
    public static final void PrecisionPicker(String current, Function1 onSelect, Composer $composer, int $changed) {
        $composer.startRestartGroup(-2048315343);
        // Both parameters are always compared through the composer here, regardless of the
        // caller's bits: 4 or 32 mark a change, 2 or 16 mark none.
        int dirty = $changed | ($composer.changed(current) ? 4 : 2) | ($composer.changedInstance(onSelect) ? 32 : 16);
        // Skips when current's "same" bit (0x2) and onSelect's "same" bit (0x10) are set and bit 0
        // is clear; (dirty & 0x13) == 18 checks all three at once.
        if ((dirty & 0x13) == 18 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier modifierO = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.d.f(modifier,
                    1.0F), 16.0F, 0.0F, 2), 0.0F, 10.0F, 0.0F, 0.0F, 13);
            MeasurePolicy measurePolicy = ColumnLayout.measurePolicy(ComposeUtils2.ARRANGE_TOP, SettingsMerger.ALIGN_START, $composer, 0);
            int keyHash = $composer.getCompoundKeyHash();
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeFactories.materialize($composer, modifierO);
            Function0 constructor = ComposeNode.CONSTRUCTOR;
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Updater.set($composer, ComposeNode.SET_MEASURE_POLICY, measurePolicy);
            Updater.set($composer, ComposeNode.SET_LOCAL_MAP, localMap);
            Function2 setKeyHash = ComposeNode.SET_KEY_HASH;
            if ($composer.getInserting() || !ObjectUtils.isEqual($composer.rememberedValue(), keyHash)) {
                CompositionHelpers.applyKeyHash(keyHash, $composer, keyHash, setKeyHash);
            }
            Updater.set($composer, ComposeNode.SET_MODIFIER, materialized);
            CompositionLocal typographyLocal = MaterialLocals.typography();
            Renderer.text("\u4e0a\u8272\u7cbe\u5ea6", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    ((Typography) $composer.consume(typographyLocal)).getBodyLarge(), $composer, 6, 0, 65534);
            List options = CollectionUtils.listOf(new Pair[]{new Pair("\u81ea\u52a8", "auto"), new Pair("FP32", "fp32"),
                    new Pair("FP16", "fp16")});
            Modifier modifierO2 = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.d.f(modifier, 1.0F), 0.0F,
                    4.0F, 0.0F, 0.0F, 13);
            // Onselect's bits are 32 only when changedInstance saw a new function object; then the
            // adapter is rebuilt, and otherwise the remembered one is reused so the control's
            // argument stays stable.
            boolean callbackChanged = (dirty & 0x70) == 32;
            Object remembered = $composer.rememberedValue();
            if (callbackChanged || remembered == ComposableR.EMPTY) {
                remembered = new CallbackAdapter(onSelect, (byte) 14);
                $composer.updateRememberedValue(remembered);
            }
            // dirty << 3 & 0x70 moves current's change bits from the first-parameter position to
            // the second, matching current being the control's second argument; 0x186 supplies
            // fixed bits for the list and modifier.
            ComposeHelpersKt.PillSegmentedControl(options, current, modifierO2, false, (Function1) remembered, $composer, dirty << 3 & 0x70 | 0x186, 8);
            TextStyle captionStyle = ((Typography) $composer.consume(typographyLocal)).getBodySmall();
            long captionColor = $composer.consume(BookStateKey.LOCAL_COLORS).onSurfaceVariant;
            Renderer.text("\u5929\u7391/Mali \u673a\u578b\u4e0a\u8272\u65e0\u6548\u679c\u6216\u82b1\u5c4f\u65f6\u5207 FP32\uff1b\u81ea\u52a8 = \u4ec5\u9ad8\u901a Adreno \u8d70 FP16\uff0c\u5176\u4f59\u8bbe\u5907\u81ea\u52a8 FP32\u3002\u5207\u6362\u540e\u4e0b\u4e00\u9875\u8d77\u751f\u6548",
                    androidx.compose.foundation.layout.a.o(modifier, 0.0F, 4.0F, 0.0F, 6.0F, 5), captionColor, 0L, null, null, null, 0L,
                    null, 0L, 0, false, 0, 0, null, captionStyle, $composer, 54, 0, 65528);
            $composer.endNode();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new StringCallbackRestarter(current, onSelect, $changed, (byte) 1));
        }
    }

    /**
     * Renders a single text in the large body style. It has only one parameter and never asks the
     * composer whether text changed, so it skips only when the caller reports text unchanged, i.e.
     * ($changed & 3) == 2.
     */
    public static final void ShowLabel(String text, Composer $composer, int $changed) {
        $composer.startRestartGroup(31247640);
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            TextStyle labelStyle = $composer.consume(MaterialLocals.typography()).getBodyLarge();
            Renderer.text(text, androidx.compose.foundation.layout.a.l(ModifierCompanion.INSTANCE, 16.0F, 10.0F), 0L, 0L, null, null, null, 0L, null,
                    0L, 0, false, 0, 0, null, labelStyle, $composer, 54, 0, 65532);
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new StringRestarter((byte) 18, $changed, text));
        }
    }

    /**
     * Renders one row: a label at fixed width, then a segmented control that takes the rest of the
     * row and reports selections to onSelect through a remembered adapter. Only selected and
     * onSelect are compared by the composer; the bits for label and options come solely from
     * $changed.
     */
    public static final void OptionList(String label, List options, Object selected, Function1 onSelect, Composer $composer, int $changed) {
        $composer.startRestartGroup(-1086963951);
        int dirty = $changed | ($composer.changed(selected) ? 256 : 128) | ($composer.changedInstance(onSelect) ? 2048 : 1024);
        // 0x493 picks the "same" bit of each of the four parameters plus bit 0; 1170 = 0x492
        // requires all four unchanged. Example: a caller passing 0 for label leaves its bit 0x2
        // clear, so this function never skips in that case.
        if ((dirty & 0x493) == 1170 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            VerticalAlignment centerVertically = SettingsMerger.CENTER_VERTICALLY;
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier rowModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(modifier, 1.0F), 16.0F,
                    4.0F);
            MeasurePolicy measurePolicy = RowLayout.measurePolicy(ComposeUtils2.ARRANGE_START, centerVertically, $composer, 48);
            int keyHash = $composer.getCompoundKeyHash();
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeFactories.materialize($composer, rowModifier);
            Function0 constructor = ComposeNode.CONSTRUCTOR;
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Updater.set($composer, ComposeNode.SET_MEASURE_POLICY, measurePolicy);
            Updater.set($composer, ComposeNode.SET_LOCAL_MAP, localMap);
            Function2 setKeyHash = ComposeNode.SET_KEY_HASH;
            if ($composer.getInserting() || !ObjectUtils.isEqual($composer.rememberedValue(), keyHash)) {
                CompositionHelpers.applyKeyHash(keyHash, $composer, keyHash, setKeyHash);
            }
            Updater.set($composer, ComposeNode.SET_MODIFIER, materialized);
            TextStyle labelStyle = $composer.consume(MaterialLocals.typography()).getBodyMedium();
            Renderer.text(label, androidx.compose.foundation.layout.d.r(modifier, 76.0F), 0L, 0L, null, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, labelStyle, $composer, 54, 0, 65532);
            if (!(1.0F > 0.0)) {
                Assertions.throwIllegalArgument(CompositionHelpers.concat("invalid weight ", 1.0F, "; must be greater than zero"));
                return;
            }
            Modifier modifierF = androidx.compose.foundation.layout.d.f(new LayoutWeightElement(!(1.0F > Float.MAX_VALUE) ? 1.0F
                    : Float.MAX_VALUE, true), 1.0F);
            // Bits 0x1c00 hold onSelect's state; 2048 means a new function instance, which forces
            // a new SelectionAdapter.
            boolean callbackChanged = (dirty & 0x1c00) == 2048;
            Object remembered = $composer.rememberedValue();
            if (callbackChanged || remembered == ComposableR.EMPTY) {
                remembered = new SelectionAdapter(onSelect, (byte) 17);
                $composer.updateRememberedValue(remembered);
            }
            // dirty >> 3 & 0x70 moves selected's bits (0x380) into the second-parameter position
            // of the control; the 6 marks the options list as static.
            ComposeHelpersKt.SegmentedControl(options, selected, modifierF, false, (Function1) remembered, $composer, 6 | dirty >> 3 & 0x70, 8);
            $composer.endNode();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new OptionRowRestarter(label, options, selected, onSelect, $changed, (byte) 11));
        }
    }

    /**
     * Renders a row with a weighted column of title and optional subtitle, followed by a trailing
     * control bound to checked and onCheckedChange, tinted from the colour local. As in
     * OptionList, only checked and onCheckedChange are compared by the composer; skipping on title
     * and sub relies on the caller's bits.
     */
    public static final void TitledSwitchRow(String title, String sub, boolean checked, Function1 onCheckedChange, Composer $composer, int $changed) {
        $composer.startRestartGroup(-854996055);
        int dirty = $changed | ($composer.changed(checked) ? 256 : 128) | ($composer.changedInstance(onCheckedChange) ? 2048 : 1024);
        if ((dirty & 0x493) == 1170 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            float weight = 1.0F;
            Modifier modifierL = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(modifier, 1.0F), 16.0F,
                    10.0F);
            VerticalAlignment centerVertically = SettingsMerger.CENTER_VERTICALLY;
            MeasurePolicy measurePolicy = RowLayout.measurePolicy(ComposeUtils2.ARRANGE_START, centerVertically, $composer, 48);
            int keyHash = $composer.getCompoundKeyHash();
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeFactories.materialize($composer, modifierL);
            Function0 constructor = ComposeNode.CONSTRUCTOR;
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeNode.SET_MEASURE_POLICY;
            Updater.set($composer, setMeasurePolicy, measurePolicy);
            Function2 setLocalMap = ComposeNode.SET_LOCAL_MAP;
            Updater.set($composer, setLocalMap, localMap);
            Function2 setKeyHash = ComposeNode.SET_KEY_HASH;
            if ($composer.getInserting() || !ObjectUtils.isEqual($composer.rememberedValue(), keyHash)) {
                CompositionHelpers.applyKeyHash(keyHash, $composer, keyHash, setKeyHash);
            }
            Function2 setModifier = ComposeNode.SET_MODIFIER;
            Updater.set($composer, setModifier, materialized);
            if (!(1.0F > 0.0)) {
                Assertions.throwIllegalArgument(CompositionHelpers.concat("invalid weight ", 1.0F, "; must be greater than zero"));
                return;
            }
            // The clamp against Float.MAX_VALUE leaves the weight at 1; with fill true the text
            // column takes the width not used by the trailing control.
            LayoutWeightElement element = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
            MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(ComposeUtils2.ARRANGE_TOP, SettingsMerger.ALIGN_START, $composer, 0);
            int columnKeyHash = $composer.getCompoundKeyHash();
            CompositionLocalMap columnLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposeFactories.materialize($composer, element);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Updater.set($composer, setMeasurePolicy, columnPolicy);
            Updater.set($composer, setLocalMap, columnLocalMap);
            if ($composer.getInserting() || !ObjectUtils.isEqual($composer.rememberedValue(), columnKeyHash)) {
                CompositionHelpers.applyKeyHash(columnKeyHash, $composer, columnKeyHash, setKeyHash);
            }
            Updater.set($composer, setModifier, columnModifier);
            CompositionLocal typographyLocal = MaterialLocals.typography();
            Renderer.text(title, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((Typography) $composer.consume(typographyLocal)).getBodyLarge(), $composer, 6, 0,
                    65534);
            // A null sub shows no subtitle; the empty replace group keeps the group structure
            // identical in both cases.
            if (sub != null) {
                $composer.startReplaceGroup(-1514312423);
                TextStyle subStyle = ((Typography) $composer.consume(typographyLocal)).getBodySmall();
                long subColor = $composer.consume(BookStateKey.LOCAL_COLORS).onSurfaceVariant;
                Renderer.text(sub, androidx.compose.foundation.layout.a.o(modifier, 0.0F, 2.0F, 0.0F, 0.0F, 13), subColor, 0L, null, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, subStyle, $composer, 54, 0, 65528);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-1514058285);
                $composer.endReplaceGroup();
            }
            // Closes the text column so the control that follows is the row's second child.
            $composer.endNode();
            CompositionLocal colorsLocal = BookStateKey.LOCAL_COLORS;
            long accentColor = ((BookState) $composer.consume(colorsLocal)).primary;
            // dirty >> 6 & 0x7e moves checked's bits (0x380) and onCheckedChange's bits (0x1c00)
            // into the first two parameter positions, so the call can skip its own work when both
            // are unchanged.
            androidx.compose.material3.a.a(checked, onCheckedChange, null, false, SwitchColorDefaults.colors(((BookState) $composer.consume(colorsLocal)).onPrimary, accentColor, $composer), $composer, dirty >> 6 & 0x7e,
                    92);
            // Closes the row opened at the start of the body.
            $composer.endNode();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new FourValueRestarter(title, sub, checked, onCheckedChange, $changed, (byte) 4));
        }
    }

    /**
     * Writes a boxed Boolean into the state; readers recompose only if the value differs under the
     * state's own policy.
     */
    public static final void setBooleanState(MutableState state, boolean value) {
        state.setValue(value);
    }

    /**
     * Fills two flags: exists from ColorizeUi.hasImportedModel, then bundled, which is true only
     * when the app's "colorize" asset folder lists both the param and the bin file names. A null
     * or empty listing, a missing name, or any exception from the asset lookup leaves bundled
     * false. exists is written before the assets are read, so it is set even when the lookup
     * fails.
     */
    public static final void checkBundledModel(Context context, MutableState exists, MutableState bundled) {
        exists.setValue(ColorizeUi.hasImportedModel(context));
        boolean z = false;
        try {
            String[] list = context.getAssets().list("colorize");
            if (list != null) {
                List list2 = ArrayOps.asList(list);
                if (list2.contains("manga_colorizer.param") && list2.contains("manga_colorizer.bin")) {
                    z = true;
                }
            }
        } catch (Exception e) {
        }
        bundled.setValue(z);
    }

    /**
     * Renders the HTP card: a title when expanded, a fixed hint, a status or progress message,
     * then either a spinner or an action row with a download or remove button and an architecture
     * dropdown, followed by an optional diagnostics link and dialog. Bit 0 of defaults defaults
     * expanded to true; bit 1 replaces onClick with a remembered EmptyCallback. Seven remembered
     * states are shared by reference with the detection effect, the action objects and the menu
     * content, which update them.
     */
    public static final void NpuAccelerationCard(boolean expanded, Function0 onClick, Composer $composer, int $changed, int defaults) {
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        $composer.startRestartGroup(-986154606);
        int expandedDefault = defaults & 1;
        int dirty;
        if (expandedDefault != 0) {
            dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            dirty = $changed | ($composer.changed(expanded) ? 4 : 2);
        } else {
            dirty = $changed;
        }
        int onClickDefault = defaults & 2;
        Function0 onClick2 = onClick;
        if (onClickDefault != 0) {
            // A defaulted onClick gets static bits (0x30), so it cannot block skipping; otherwise
            // its bits come from changedInstance, unlike ColorizeModelCard, which ignores them.
            dirty |= 0x30;
        } else {
            dirty |= $composer.changedInstance(onClick) ? 32 : 16;
        }
        // Skips when expanded's and onClick's "same" bits are both set, as in PrecisionPicker.
        if ((dirty & 0x13) == 18 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (expandedDefault != 0) {
                expanded = true;
            }
            Object empty = ComposableR.EMPTY;
            // Read only when onClick was defaulted, so the slot count differs between callers that
            // pass onClick and those that do not; within one call site the choice is fixed, which
            // keeps the slots aligned.
            if (onClickDefault != 0) {
                Object rememberedToggle = $composer.rememberedValue();
                if (rememberedToggle == empty) {
                    rememberedToggle = new EmptyCallback((byte) 13);
                    $composer.updateRememberedValue(rememberedToggle);
                }
                onClick2 = (Function0) rememberedToggle;
            }
            Context ctx = $composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object rememberedScope = $composer.rememberedValue();
            CoroutineScope scope = ((StateHolder3) (rememberedScope == empty
                    ? ScopeFactory.create(EffectsKt.coroutineContext($composer), $composer) : rememberedScope)).scope;
            // Busy starts FALSE; htpStatus, resultMessage, progressText, dialogTitle and
            // dialogText start null; menuExpanded starts FALSE. A null htpStatus means detection
            // has not finished.
            Object rememberedBusy = $composer.rememberedValue();
            if (rememberedBusy == empty) {
                rememberedBusy = MutableStates.mutableStateOf(Boolean.FALSE, policy);
                $composer.updateRememberedValue(rememberedBusy);
            }
            MutableState busy = (MutableState) rememberedBusy;
            Object rememberedStatus = $composer.rememberedValue();
            if (rememberedStatus == empty) {
                rememberedStatus = MutableStates.mutableStateOf(null, policy);
                $composer.updateRememberedValue(rememberedStatus);
            }
            MutableState htpStatus = (MutableState) rememberedStatus;
            Object rememberedResult = $composer.rememberedValue();
            if (rememberedResult == empty) {
                rememberedResult = MutableStates.mutableStateOf(null, policy);
                $composer.updateRememberedValue(rememberedResult);
            }
            MutableState resultMessage = (MutableState) rememberedResult;
            Object rememberedProgress = $composer.rememberedValue();
            if (rememberedProgress == empty) {
                rememberedProgress = MutableStates.mutableStateOf(null, policy);
                $composer.updateRememberedValue(rememberedProgress);
            }
            MutableState progressText = (MutableState) rememberedProgress;
            Object rememberedMenu = $composer.rememberedValue();
            if (rememberedMenu == empty) {
                rememberedMenu = MutableStates.mutableStateOf(Boolean.FALSE, policy);
                $composer.updateRememberedValue(rememberedMenu);
            }
            MutableState menuExpanded = (MutableState) rememberedMenu;
            Object rememberedDialogTitle = $composer.rememberedValue();
            if (rememberedDialogTitle == empty) {
                rememberedDialogTitle = MutableStates.mutableStateOf(null, policy);
                $composer.updateRememberedValue(rememberedDialogTitle);
            }
            MutableState dialogTitle = (MutableState) rememberedDialogTitle;
            Object rememberedDialogText = $composer.rememberedValue();
            if (rememberedDialogText == empty) {
                rememberedDialogText = MutableStates.mutableStateOf(null, policy);
                $composer.updateRememberedValue(rememberedDialogText);
            }
            MutableState dialogText = (MutableState) rememberedDialogText;
            // The detection task is rebuilt when the scope or context instance changes and is
            // given htpStatus to fill.
            boolean detectChanged = $composer.changedInstance(scope) | $composer.changedInstance(ctx);
            Object rememberedDetect = $composer.rememberedValue();
            if (detectChanged || rememberedDetect == empty) {
                rememberedDetect = new ScopedContextTask(scope, ctx, htpStatus, null, (byte) 16);
                $composer.updateRememberedValue(rememberedDetect);
            }
            // Keyed on the constant Unit.INSTANCE, like the check effect in ColorizeModelCard.
            EffectsKt.launchedEffect($composer, (Function2) rememberedDetect, Unit.INSTANCE);
            // Maps the status to a line of text. Null gives the detecting text and HtpUnavailable
            // the unavailable text. HtpDetected with a version above 0 embeds that version; a
            // version of 0 or below gives a fixed "unrecognised" text. HtpImported embeds the
            // version and the file list joined with "/", e.g. files ["x.bin", "y.bin"] become
            // "x.bin/y.bin", with a different separator text when manual is set.
            HtpStatus status = (HtpStatus) htpStatus.getValue();
            String statusText;
            if (status == null) {
                statusText = "\u6b63\u5728\u68c0\u6d4b Snapdragon HTP\u2026";
            } else if (status.equals(HtpUnavailable.INSTANCE)) {
                statusText = "\u672a\u68c0\u6d4b\u5230\u53ef\u7528\u7684 Snapdragon HTP\uff08\u6216\u672c\u5305\u672a\u542b QNN \u5e95\u5ea7\uff09";
            } else if (status instanceof HtpDetected) {
                int version = ((HtpDetected) status).version;
                statusText = version > 0
                        ? StringConcat.concatInt("\u672c\u673a HTP v", version,
                        "\u2014\u2014\u4e0b\u8f7d\u5e76\u5bfc\u5165\u5bf9\u5e94 context \u5305\uff08\u7ea6 20-25MB\uff09")
                        : "\u65e0\u6cd5\u8bc6\u522b\u672c\u673a HTP \u67b6\u6784\uff08\u975e\u9a81\u9f99\u8bbe\u5907\uff1f\uff09";
            } else {
                // Any HtpStatus subtype other than the four handled cases reaches
                // throwNoWhenBranch.
                if (!(status instanceof HtpImported)) {
                    Assertions.throwNoWhenBranch();
                    return;
                }
                HtpImported importedStatus = (HtpImported) status;
                boolean manual = importedStatus.manual;
                int version = importedStatus.version;
                ArrayList files = importedStatus.files;
                statusText = manual ? StringConcat.concatVersion("\u2713 \u5df2\u5bfc\u5165 HTP v", "\uff08\u624b\u52a8\u6307\u5b9a\uff09\u00b7 ", version,
                        ListJoin.joinToString(files, "/", null, null, null, 62))
                        : StringConcat.concatVersion("\u2713 \u5df2\u5bfc\u5165 HTP v", " \u00b7 ", version, ListJoin.joinToString(files, "/", null, null, null, 62));
            }
            // The node nesting below is: outer column, then a row holding the weighted text column
            // and the action area, then the optional link and dialog inside the outer column.
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier columnModifier = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.d.f(modifier,
                    1.0F), 16.0F, 0.0F, 2), 0.0F, 10.0F, 0.0F, 6.0F, 5);
            androidx.compose.foundation.layout.Arrangement.Vertical arrangeTop = ComposeUtils2.ARRANGE_TOP;
            HorizontalAlignment alignStart = SettingsMerger.ALIGN_START;
            MeasurePolicy measurePolicy = ColumnLayout.measurePolicy(arrangeTop, alignStart, $composer, 0);
            int keyHash = $composer.getCompoundKeyHash();
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeFactories.materialize($composer, columnModifier);
            Function0 constructor = ComposeNode.CONSTRUCTOR;
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeNode.SET_MEASURE_POLICY;
            Updater.set($composer, setMeasurePolicy, measurePolicy);
            Function2 setLocalMap = ComposeNode.SET_LOCAL_MAP;
            Updater.set($composer, setLocalMap, localMap);
            Function2 setKeyHash = ComposeNode.SET_KEY_HASH;
            if ($composer.getInserting() || !ObjectUtils.isEqual($composer.rememberedValue(), keyHash)) {
                CompositionHelpers.applyKeyHash(keyHash, $composer, keyHash, setKeyHash);
            }
            Function2 setModifier = ComposeNode.SET_MODIFIER;
            Updater.set($composer, setModifier, materialized);
            VerticalAlignment centerVertically = SettingsMerger.CENTER_VERTICALLY;
            HorizontalArrangement arrangeStart = ComposeUtils2.ARRANGE_START;
            MeasurePolicy rowPolicy = RowLayout.measurePolicy(arrangeStart, centerVertically, $composer, 48);
            int rowKeyHash = $composer.getCompoundKeyHash();
            CompositionLocalMap rowLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposeFactories.materialize($composer, modifier);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Updater.set($composer, setMeasurePolicy, rowPolicy);
            Updater.set($composer, setLocalMap, rowLocalMap);
            if ($composer.getInserting() || !ObjectUtils.isEqual($composer.rememberedValue(), rowKeyHash)) {
                CompositionHelpers.applyKeyHash(rowKeyHash, $composer, rowKeyHash, setKeyHash);
            }
            Updater.set($composer, setModifier, rowModifier);
            if (!(1.0F > 0.0)) {
                Assertions.throwIllegalArgument(CompositionHelpers.concat("invalid weight ", 1.0F, "; must be greater than zero"));
                return;
            }
            LayoutWeightElement element = new LayoutWeightElement(!(1.0F > Float.MAX_VALUE) ? 1.0F : Float.MAX_VALUE,
                    true);
            MeasurePolicy textPolicy = ColumnLayout.measurePolicy(arrangeTop, alignStart, $composer, 0);
            int textKeyHash = $composer.getCompoundKeyHash();
            CompositionLocalMap textLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier textModifier = ComposeFactories.materialize($composer, element);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Updater.set($composer, setMeasurePolicy, textPolicy);
            Updater.set($composer, setLocalMap, textLocalMap);
            if ($composer.getInserting() || !ObjectUtils.isEqual($composer.rememberedValue(), textKeyHash)) {
                CompositionHelpers.applyKeyHash(textKeyHash, $composer, textKeyHash, setKeyHash);
            }
            Updater.set($composer, setModifier, textModifier);
            if (expanded) {
                $composer.startReplaceGroup(27112047);
                Renderer.text("NPU \u52a0\u901f\uff08Qualcomm HTP\uff09", null, 0L, 0L, null, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, $composer.consume(MaterialLocals.typography()).getBodyMedium(), $composer, 6, 0, 65534);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(27220640);
                $composer.endReplaceGroup();
            }
            // The fixed hint line is shown in every state, unlike the title, and uses
            // SettingsMerger's typography and colours rather than MaterialLocals.
            TextStyle hintStyle = SettingsMerger.typography($composer).labelSmall;
            Renderer.text("\u4ec5\u9a81\u9f99 8 \u7cfb\u82af\u7247\u652f\u6301", null, SettingsMerger.colors($composer).onSurfaceVariant, 0L, null, null, null, 0L,
                    null, 0L, 0, false, 0, 0, null, hintStyle, $composer, 6, 0, 65530);
            // Message priority: live progress text first, then the last result message, then the
            // status text derived above.
            String message = (String) progressText.getValue();
            if (message == null) {
                message = (String) resultMessage.getValue();
                if (message == null) {
                    message = statusText;
                }
            }
            TextStyle messageStyle = SettingsMerger.typography($composer).bodySmall;
            long messageColor;
            // Same colour rule as the model card: only a result containing the fixed success
            // substring gets the fixed accent colour.
            if ((String) resultMessage.getValue() != null) {
                String result = (String) resultMessage.getValue();
                if (StringUtils.contains(result, "\u5bfc\u5165\u6210\u529f", false)) {
                    $composer.startReplaceGroup(27700706);
                    $composer.endReplaceGroup();
                    messageColor = ObjectUtils.colorOf(4281648985L);
                } else {
                    $composer.startReplaceGroup(27799782);
                    messageColor = SettingsMerger.colors($composer).onSurfaceVariant;
                    $composer.endReplaceGroup();
                }
            } else {
                $composer.startReplaceGroup(27799782);
                messageColor = SettingsMerger.colors($composer).onSurfaceVariant;
                $composer.endReplaceGroup();
            }
            Renderer.text(message, null, messageColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, messageStyle, $composer, 0, 0, 65530);
            $composer.endNode();
            // While busy, a spinner replaces the whole action area, including the architecture
            // menu, so no second operation can be started from this card.
            if ((Boolean) busy.getValue()) {
                $composer.startReplaceGroup(-727601663);
                ProgressIndicators.circular(androidx.compose.foundation.layout.d.n(modifier, 18.0F), 0L, 2.0F, 0L, 0, $composer, 390, 26);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-727342596);
                // The version offered to the actions comes from HtpDetected, or else from
                // HtpImported, or else is 0. Example: HtpImported with version 73 yields 73, so
                // the menu content receives the imported version.
                HtpStatus currentStatus = (HtpStatus) htpStatus.getValue();
                HtpDetected detected;
                if (currentStatus instanceof HtpDetected) {
                    detected = (HtpDetected) currentStatus;
                } else {
                    detected = null;
                }
                int version;
                if (detected != null) {
                    version = detected.version;
                } else {
                    HtpStatus importedValue = (HtpStatus) htpStatus.getValue();
                    HtpImported importedStatus;
                    if (importedValue instanceof HtpImported) {
                        importedStatus = (HtpImported) importedValue;
                    } else {
                        importedStatus = null;
                    }
                    if (importedStatus != null) {
                        version = importedStatus.version;
                    } else {
                        version = 0;
                    }
                }
                MeasurePolicy buttonsPolicy = RowLayout.measurePolicy(arrangeStart, centerVertically, $composer, 48);
                int buttonsKeyHash = $composer.getCompoundKeyHash();
                CompositionLocalMap buttonsLocalMap = $composer.getCurrentCompositionLocalMap();
                Modifier buttonsModifier = ComposeFactories.materialize($composer, modifier);
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(constructor);
                } else {
                    $composer.useNode();
                }
                Updater.set($composer, setMeasurePolicy, buttonsPolicy);
                Updater.set($composer, setLocalMap, buttonsLocalMap);
                if ($composer.getInserting() || !ObjectUtils.isEqual($composer.rememberedValue(), buttonsKeyHash)) {
                    CompositionHelpers.applyKeyHash(buttonsKeyHash, $composer, buttonsKeyHash, setKeyHash);
                }
                Updater.set($composer, setModifier, buttonsModifier);
                // Download is offered only for a detected, recognised architecture; the action is
                // keyed on onClick's bits being "changed" (32), the scope, the context and the
                // version, so a different detected version builds a new action.
                if ((HtpStatus) htpStatus.getValue() instanceof HtpDetected && version > 0) {
                    $composer.startReplaceGroup(2123830218);
                    boolean downloadChanged = (dirty & 0x70) == 32 | ($composer.changedInstance(scope) | $composer.changedInstance(ctx)) | $composer.changed(version);
                    Object rememberedDownload = $composer.rememberedValue();
                    if (downloadChanged || rememberedDownload == empty) {
                        rememberedDownload = new ShowLoadingAction(version, scope, busy, resultMessage, progressText, ctx, onClick2, htpStatus);
                        $composer.updateRememberedValue(rememberedDownload);
                    }
                    ColorizeUi.TextButton((Function0) rememberedDownload, null, false, null, null, null, ColorizeLabels.IMPORT_BUTTON_LABEL, $composer, 805306368, 510);
                    $composer.endReplaceGroup();
                } else if ((HtpStatus) htpStatus.getValue() instanceof HtpImported) {
                    $composer.startReplaceGroup(2124197258);
                    boolean removeChanged = $composer.changedInstance(scope) | $composer.changedInstance(ctx) | (dirty & 0x70) == 32;
                    Object rememberedRemove = $composer.rememberedValue();
                    if (removeChanged || rememberedRemove == empty) {
                        rememberedRemove = new HtpRemoveAction(scope, busy, resultMessage, onClick2, ctx, htpStatus);
                        $composer.updateRememberedValue(rememberedRemove);
                    }
                    Function0 onRemove = (Function0) rememberedRemove;
                    ColorizeUi.TextButton(onRemove, null, false, null, ComposeContentPadding.textButtonColors(SettingsMerger.colors($composer).error, $composer), null, ColorizeLabels.DELETE_BUTTON_LABEL, $composer, 805306368, 494);
                    $composer.endReplaceGroup();
                } else {
                    $composer.startReplaceGroup(2124635474);
                    $composer.endReplaceGroup();
                }
                // A box anchors the dropdown to the menu text so the menu opens at that position;
                // it is closed by the first of the two endNode calls after the menu.
                BoxMeasurePolicy boxPolicy = BoxLayout.measurePolicy(SettingsMerger.TOP_START, false);
                int boxKeyHash = $composer.getCompoundKeyHash();
                CompositionLocalMap boxLocalMap = $composer.getCurrentCompositionLocalMap();
                Modifier boxModifier = ComposeFactories.materialize($composer, modifier);
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(constructor);
                } else {
                    $composer.useNode();
                }
                Updater.set($composer, setMeasurePolicy, boxPolicy);
                Updater.set($composer, setLocalMap, boxLocalMap);
                if ($composer.getInserting() || !ObjectUtils.isEqual($composer.rememberedValue(), boxKeyHash)) {
                    CompositionHelpers.applyKeyHash(boxKeyHash, $composer, boxKeyHash, setKeyHash);
                }
                Updater.set($composer, setModifier, boxModifier);
                TextStyle menuStyle = SettingsMerger.typography($composer).labelMedium;
                long menuColor = SettingsMerger.colors($composer).primary;
                Object rememberedOpen = $composer.rememberedValue();
                if (rememberedOpen == empty) {
                    // Opening and closing use two separate remembered StateToggle objects on
                    // menuExpanded, distinguished only by their byte tags.
                    rememberedOpen = new StateToggle(menuExpanded, (byte) 26);
                    $composer.updateRememberedValue(rememberedOpen);
                }
                Renderer.text("\u67b6\u6784 \u25be",
                        androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.f(modifier, false, null,
                        (Function0) rememberedOpen, 7), 8.0F, 6.0F), menuColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, menuStyle,
                        $composer, 6, 0, 65528);
                boolean menuShown = (Boolean) menuExpanded.getValue();
                Object rememberedClose = $composer.rememberedValue();
                if (rememberedClose == empty) {
                    rememberedClose = new StateToggle(menuExpanded, (byte) 27);
                    $composer.updateRememberedValue(rememberedClose);
                }
                Function0 closeMenu = (Function0) rememberedClose;
                // Built anew on every recomposition; rememberComposableLambda keeps one lambda per
                // key and swaps in this content, so the menu always sees the current version and
                // states.
                ArchMenuContent menuContent = new ArchMenuContent(onClick2, scope, ctx, version, menuExpanded, busy, resultMessage, progressText, htpStatus, (byte) 2);
                DropdownMenus.menu(menuShown, closeMenu, null, 0L, null, null, null, 0L, 0.0F, ComposableLambdas.rememberComposableLambda(222391781, menuContent, $composer), $composer, 48);
                $composer.endNode();
                // Closes the buttons row; the following replace-group end matches the not-busy
                // branch, and the next endNode closes the top row.
                $composer.endNode();
                $composer.endReplaceGroup();
            }
            $composer.endNode();
            // The diagnostics link appears only after a result that lacks the success substring,
            // i.e. after a failure or any other non-success message.
            boolean showDetails = false;
            if ((String) resultMessage.getValue() != null) {
                String result = (String) resultMessage.getValue();
                showDetails = !StringUtils.contains(result, "\u5bfc\u5165\u6210\u529f", false);
            }
            if (showDetails) {
                $composer.startReplaceGroup(-6544831);
                TextStyle linkStyle = SettingsMerger.typography($composer).bodySmall;
                long linkColor = SettingsMerger.colors($composer).primary;
                Modifier linkModifier = androidx.compose.foundation.layout.a.o(modifier, 0.0F, 4.0F, 0.0F, 0.0F, 13);
                boolean detailsChanged = $composer.changedInstance(scope) | $composer.changedInstance(ctx);
                Object rememberedDetails = $composer.rememberedValue();
                if (detailsChanged || rememberedDetails == empty) {
                    // The diagnostics action captures resultMessage and fills dialogTitle and
                    // dialogText, which opens the dialog below on the next recomposition.
                    rememberedDetails = new DiagnosticsAction(resultMessage, scope, dialogTitle, dialogText, ctx);
                    $composer.updateRememberedValue(rememberedDetails);
                }
                Renderer.text("\u67e5\u770b\u8be6\u60c5\u4e0e\u8bca\u65ad \u203a",
                        androidx.compose.foundation.a.f(linkModifier, false, null, (Function0) rememberedDetails, 7), linkColor, 0L, null, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, linkStyle, $composer, 6, 0, 65528);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-6284090);
                $composer.endReplaceGroup();
            }
            // Closes the outer column; the dialog below is emitted outside the card's layout.
            $composer.endNode();
            // The dialog stays open as long as dialogTitle is non-null; its dismiss action
            // receives both dialog states.
            if ((String) dialogTitle.getValue() != null) {
                $composer.startReplaceGroup(-944549644);
                String details = (String) dialogText.getValue();
                Object rememberedDismiss = $composer.rememberedValue();
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new DialogDismiss(dialogTitle, dialogText, (byte) 15);
                    $composer.updateRememberedValue(rememberedDismiss);
                }
                FloatMath.DiagnosisCard(details, (Function0) rememberedDismiss, $composer, 48);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-944368976);
                $composer.endReplaceGroup();
            }
        }
        // The restarter carries onClick2, which is the remembered default when onClick was
        // defaulted and the caller's lambda otherwise.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ToggleCardRestarter(expanded, onClick2, $changed, defaults, (byte) 0));
        }
    }

    /**
     * Shows an "AI" label and three stacked section containers whose contents come from
     * SettingsSectionContent tags 10, 11 and 0, each given prefs and onChange. The second and
     * third containers share the same modifier expression; the first passes null. Each
     * rememberComposableLambda key is distinct per call site so the lambdas occupy separate slots.
     */
    public static final void AiSection(ReaderPrefs prefs, Function1 onChange, Composer $composer, int $changed) {
        $composer.startRestartGroup(1793732333);
        // Both parameters are compared through the composer on every run; 0x13 == 18 requires both
        // unchanged for a skip.
        if (((($composer.changed(prefs) ? 4 : 2) | $changed | ($composer.changedInstance(onChange) ? 32 : 16)) & 0x13) == 18
                && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            ComposeHelpersKt.AlignedLabel("AI", null, $composer, 6, 6);
            ComposeHelpersKt.SectionContainer(null, ComposableLambdas.rememberComposableLambda(127062301,
                    new SettingsSectionContent(prefs, onChange, (byte) 10), $composer), $composer, 48, 1);
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            ComposeHelpersKt.SectionContainer(androidx.compose.foundation.layout.a.o(modifier, 0.0F, 12.0F, 0.0F, 0.0F, 13),
                    ComposableLambdas.rememberComposableLambda(1458148998,
                            new SettingsSectionContent(prefs, onChange, (byte) 11), $composer), $composer, 54, 0);
            ComposeHelpersKt.SectionContainer(androidx.compose.foundation.layout.a.o(modifier, 0.0F, 12.0F, 0.0F, 0.0F, 13),
                    ComposableLambdas.rememberComposableLambda(311608485,
                            new SettingsSectionContent(prefs, onChange, (byte) 0), $composer), $composer, 54, 0);
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ByteDispatchInvoker(prefs, onChange, $changed, (byte) 0));
        }
    }

    /**
     * Shows a label and one section container filled by SettingsSectionContent tag 7; skipping and
     * restarting follow the same pattern as AiSection, with restarter tag 1.
     */
    public static final void AtmosphereSection(ReaderPrefs prefs, Function1 onChange, Composer $composer, int $changed) {
        $composer.startRestartGroup(-1080538777);
        if (((($composer.changed(prefs) ? 4 : 2) | $changed | ($composer.changedInstance(onChange) ? 32 : 16)) & 0x13) == 18
                && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            ComposeHelpersKt.AlignedLabel("\u6c1b\u56f4", null, $composer, 6, 6);
            ComposeHelpersKt.SectionContainer(null, ComposableLambdas.rememberComposableLambda(1330887575,
                    new SettingsSectionContent(prefs, onChange, (byte) 7), $composer), $composer, 48, 1);
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ByteDispatchInvoker(prefs, onChange, $changed, (byte) 1));
        }
    }

    /**
     * Same shape as AtmosphereSection, with content tag 9 and restarter tag 3.
     */
    public static final void DisplaySection(ReaderPrefs prefs, Function1 onChange, Composer $composer, int $changed) {
        $composer.startRestartGroup(1695880299);
        if (((($composer.changed(prefs) ? 4 : 2) | $changed | ($composer.changedInstance(onChange) ? 32 : 16)) & 0x13) == 18
                && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            ComposeHelpersKt.AlignedLabel("\u663e\u793a", null, $composer, 6, 6);
            ComposeHelpersKt.SectionContainer(null, ComposableLambdas.rememberComposableLambda(879382587,
                    new SettingsSectionContent(prefs, onChange, (byte) 9), $composer), $composer, 48, 1);
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ByteDispatchInvoker(prefs, onChange, $changed, (byte) 3));
        }
    }

    /**
     * Passes four values to one container through ReaderOptionsLambda: prefs, onChange, the
     * mismatch flag and its callback. All four are compared through the composer, and 0x493 ==
     * 1170 requires every one unchanged for a skip.
     */
    public static final void OtherSection(ReaderPrefs prefs, Function1 onChange, boolean ambientCheckMismatch, Function1 onAmbientCheck, Composer $composer, int $changed) {
        $composer.startRestartGroup(2131309104);
        if (((($composer.changed(prefs) ? 4 : 2) | $changed | ($composer.changedInstance(onChange) ? 32 : 16) | ($composer.changed(ambientCheckMismatch) ? 256 : 128)
                | ($composer.changedInstance(onAmbientCheck) ? 2048 : 1024)) & 0x493) == 1170 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            ComposeHelpersKt.AlignedLabel("\u5176\u4ed6", null, $composer, 6, 6);
            ComposeHelpersKt.SectionContainer(null, ComposableLambdas.rememberComposableLambda(-1265840640,
                    new ReaderOptionsLambda(prefs, onChange, ambientCheckMismatch, onAmbientCheck), $composer), $composer, 48, 1);
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new FourValueRestarter(prefs, onChange, ambientCheckMismatch, onAmbientCheck, $changed, (byte) 3));
        }
    }

    /**
     * Same shape as AtmosphereSection, with content tag 8 and restarter tag 2.
     */
    public static final void ScreenSection(ReaderPrefs prefs, Function1 onChange, Composer $composer, int $changed) {
        $composer.startRestartGroup(-526815833);
        if (((($composer.changed(prefs) ? 4 : 2) | $changed | ($composer.changedInstance(onChange) ? 32 : 16)) & 0x13) == 18
                && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            ComposeHelpersKt.AlignedLabel("\u753b\u9762", null, $composer, 6, 6);
            ComposeHelpersKt.SectionContainer(null, ComposableLambdas.rememberComposableLambda(-1343313545,
                    new SettingsSectionContent(prefs, onChange, (byte) 8), $composer), $composer, 48, 1);
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ByteDispatchInvoker(prefs, onChange, $changed, (byte) 2));
        }
    }

    /**
     * Builds the full settings sheet. Preferences and key-map values are loaded once on first
     * composition, held in remembered states, and wrapped in updater and writer callbacks that a
     * scaffold's content lambda receives together with the states. onDismiss is handed to a
     * back-press handler and to the header content. ctx changes rebuild the callbacks but do not
     * reload the stored values.
     */
    public static final void ReaderSettingsSheet(Function0 onDismiss, Composer $composer, int $changed) {
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        $composer.startRestartGroup(137212076);
        int dirty;
        // onDismiss's bits are asked of the composer only when the caller left them unset.
        if (($changed & 6) == 0) {
            dirty = ($composer.changedInstance(onDismiss) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if ((dirty & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // dirty << 3 & 0x70 moves onDismiss's change bits into the second-parameter position,
            // since onDismiss is the second argument here.
            BackHandlers.handle(false, onDismiss, $composer, dirty << 3 & 0x70);
            Context ctx = $composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object rememberedPrefs = $composer.rememberedValue();
            Object empty = ComposableR.EMPTY;
            if (rememberedPrefs == empty) {
                // loadSettings runs only when this slot is EMPTY, so later changes come back
                // through the updater below rather than by re-reading storage.
                rememberedPrefs = MutableStates.mutableStateOf(SettingsStore.loadSettings(ctx), policy);
                $composer.updateRememberedValue(rememberedPrefs);
            }
            MutableState prefs = (MutableState) rememberedPrefs;
            boolean ctxChanged = $composer.changedInstance(ctx);
            Object rememberedPrefsSetter = $composer.rememberedValue();
            if (ctxChanged || rememberedPrefsSetter == empty) {
                // The updater captures the prefs state and the context; it is rebuilt when the
                // Context instance changes.
                rememberedPrefsSetter = new PreferenceUpdater(prefs, ctx);
                $composer.updateRememberedValue(rememberedPrefsSetter);
            }
            Function1 onPrefsChange = (Function1) rememberedPrefsSetter;
            Object rememberedVolume = $composer.rememberedValue();
            if (rememberedVolume == empty) {
                // A separate AppSettings is created just to read volume_key_turn, defaulting to
                // false when unset; the store remembered below is a different instance.
                rememberedVolume = MutableStates.mutableStateOf(new AppSettings(ctx).prefs.getBoolean("volume_key_turn", false), policy);
                $composer.updateRememberedValue(rememberedVolume);
            }
            MutableState volumeKeyTurn = (MutableState) rememberedVolume;
            boolean ctxChanged2 = $composer.changedInstance(ctx);
            Object rememberedVolumeSetter = $composer.rememberedValue();
            if (ctxChanged2 || rememberedVolumeSetter == empty) {
                rememberedVolumeSetter = new PreferenceUpdater(ctx, volumeKeyTurn, (byte) 15);
                $composer.updateRememberedValue(rememberedVolumeSetter);
            }
            Function1 onVolumeKeyTurnChange = (Function1) rememberedVolumeSetter;
            Object rememberedStore = $composer.rememberedValue();
            // One AppSettings instance is kept for the life of this composition and serves both
            // key-map reads and the two writers.
            if (rememberedStore == empty) {
                rememberedStore = new AppSettings(ctx);
                $composer.updateRememberedValue(rememberedStore);
            }
            AppSettings store = (AppSettings) rememberedStore;
            Object rememberedKeymapEnabled = $composer.rememberedValue();
            if (rememberedKeymapEnabled == empty) {
                // Key mapping defaults to enabled when the key is absent; the bindings string
                // defaults to null and is parsed by KeyBindings.parse.
                rememberedKeymapEnabled = MutableStates.mutableStateOf(store.prefs.getBoolean("keymap_enabled", true), policy);
                $composer.updateRememberedValue(rememberedKeymapEnabled);
            }
            MutableState keymapEnabled = (MutableState) rememberedKeymapEnabled;
            Object rememberedBindings = $composer.rememberedValue();
            if (rememberedBindings == empty) {
                rememberedBindings = MutableStates.mutableStateOf(KeyBindings.parse(store.prefs.getString("keymap_bindings", null)), policy);
                $composer.updateRememberedValue(rememberedBindings);
            }
            MutableState keyBindings = (MutableState) rememberedBindings;
            boolean storeChanged = $composer.changedInstance(store);
            Object rememberedEnabledWriter = $composer.rememberedValue();
            // Each writer is keyed on the store instance, which is remembered, so in practice each
            // is built once per composition.
            if (storeChanged || rememberedEnabledWriter == empty) {
                rememberedEnabledWriter = new PreferenceWriter(store, keymapEnabled, (byte) 16);
                $composer.updateRememberedValue(rememberedEnabledWriter);
            }
            Function1 onKeymapEnabledChange = (Function1) rememberedEnabledWriter;
            boolean storeChanged2 = $composer.changedInstance(store);
            Object rememberedBindingsWriter = $composer.rememberedValue();
            if (storeChanged2 || rememberedBindingsWriter == empty) {
                rememberedBindingsWriter = new PreferenceWriter(store, keyBindings, (byte) 17);
                $composer.updateRememberedValue(rememberedBindingsWriter);
            }
            Function1 onBindingsChange = (Function1) rememberedBindingsWriter;
            // Two panel flags start closed; the list content receives them in a different order
            // from the remember order (secondPanelOpen before volumeKeyTurn, firstPanelOpen last),
            // which must match that constructor's parameters.
            Object rememberedFirstPanel = $composer.rememberedValue();
            if (rememberedFirstPanel == empty) {
                rememberedFirstPanel = MutableStates.mutableStateOf(Boolean.FALSE, policy);
                $composer.updateRememberedValue(rememberedFirstPanel);
            }
            MutableState firstPanelOpen = (MutableState) rememberedFirstPanel;
            Object rememberedSecondPanel = $composer.rememberedValue();
            if (rememberedSecondPanel == empty) {
                rememberedSecondPanel = MutableStates.mutableStateOf(Boolean.FALSE, policy);
                $composer.updateRememberedValue(rememberedSecondPanel);
            }
            MutableState secondPanelOpen = (MutableState) rememberedSecondPanel;
            // The header content gets only onDismiss; all state and callbacks go to the list
            // content, which is where the sections of this class are used.
            ScaffoldHelper.scaffold(androidx.compose.foundation.layout.d.c, 0L, 0.0F, 0.0F, 100.0F, false, false,
                    ComposableLambdas.rememberComposableLambda(-703109397, new HeaderContent(onDismiss, (byte) 14), $composer),
                    ComposableLambdas.rememberComposableLambda(624312438, new SettingsListContent(ctx, onVolumeKeyTurnChange, store, onKeymapEnabledChange, onPrefsChange,
                            onBindingsChange, prefs, secondPanelOpen, volumeKeyTurn, keymapEnabled, keyBindings, firstPanelOpen), $composer), $composer,
                    905994246, 238);
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ActionRestarter((byte) 2, $changed, onDismiss));
        }
    }

    /**
     * Shows a label and seven stacked containers. Six use SettingsSectionContent tags 1 through 6
     * and one, the third, uses ComposedScreenLambda, which alone receives onAction. onAction is
     * never compared by the composer, so its bit in the 0x93 == 146 check comes only from
     * $changed; a caller that passes 0 prevents skipping.
     */
    public static final void ReadingSection(ReaderPrefs prefs, Function1 onChange, Function0 onAction, Composer $composer, int $changed) {
        $composer.startRestartGroup(290679145);
        if ((($changed | ($composer.changed(prefs) ? 4 : 2) | ($composer.changedInstance(onChange) ? 32 : 16)) & 0x93) == 146 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            ComposeHelpersKt.AlignedLabel("\u9605\u8bfb", null, $composer, 6, 6);
            ComposeHelpersKt.SectionContainer(null, ComposableLambdas.rememberComposableLambda(694952249,
                    new SettingsSectionContent(prefs, onChange, (byte) 1), $composer), $composer, 48, 1);
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            ComposeHelpersKt.SectionContainer(androidx.compose.foundation.layout.a.o(modifier, 0.0F, 12.0F, 0.0F, 0.0F, 13),
                    ComposableLambdas.rememberComposableLambda(1206303920, new SettingsSectionContent(prefs, onChange, (byte) 2), $composer), $composer, 54, 0);
            ComposeHelpersKt.SectionContainer(androidx.compose.foundation.layout.a.o(modifier, 0.0F, 12.0F, 0.0F, 0.0F, 13),
                    ComposableLambdas.rememberComposableLambda(732277937, new ComposedScreenLambda(prefs, onChange, onAction, (byte) 6), $composer), $composer, 54, 0);
            ComposeHelpersKt.SectionContainer(androidx.compose.foundation.layout.a.o(modifier, 0.0F, 12.0F, 0.0F, 0.0F, 13),
                    ComposableLambdas.rememberComposableLambda(258251954, new SettingsSectionContent(prefs, onChange, (byte) 3), $composer), $composer, 54, 0);
            ComposeHelpersKt.SectionContainer(androidx.compose.foundation.layout.a.o(modifier, 0.0F, 12.0F, 0.0F, 0.0F, 13),
                    ComposableLambdas.rememberComposableLambda(-215774029, new SettingsSectionContent(prefs, onChange, (byte) 4), $composer), $composer, 54, 0);
            ComposeHelpersKt.SectionContainer(androidx.compose.foundation.layout.a.o(modifier, 0.0F, 12.0F, 0.0F, 0.0F, 13),
                    ComposableLambdas.rememberComposableLambda(-689800012, new SettingsSectionContent(prefs, onChange, (byte) 5), $composer), $composer, 54, 0);
            ComposeHelpersKt.SectionContainer(androidx.compose.foundation.layout.a.o(modifier, 0.0F, 12.0F, 0.0F, 0.0F, 13),
                    ComposableLambdas.rememberComposableLambda(-1163825995, new SettingsSectionContent(prefs, onChange, (byte) 6), $composer), $composer, 54, 0);
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new DeferredContentLambda(prefs, onChange, onAction, $changed, (byte) 9));
        }
    }

    /**
     * Renders a chip: the label followed by a " ×" mark, on a surfaceVariant background with
     * corner size 14, with onClick attached in the chip's modifier chain. Both parameters are
     * compared through the composer; 0x13 == 18 requires both unchanged.
     */
    public static final void ClickableChip(String label, Function0 onClick, Composer $composer, int $changed) {
        $composer.startRestartGroup(-765950700);
        int dirty = $changed | ($composer.changed(label) ? 4 : 2) | ($composer.changedInstance(onClick) ? 32 : 16);
        if ((dirty & 0x13) == 18 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            CompositionLocal colorsLocal = BookStateKey.LOCAL_COLORS;
            long chipColor = ((BookState) $composer.consume(colorsLocal)).surfaceVariant;
            RoundedCornerShape shape = CornerSize.rounded(14.0F);
            Modifier modifierL = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.f(androidx.compose.foundation.a.b(ModifierCompanion.INSTANCE,
                    chipColor, shape), false, null, onClick, 7), 10.0F, 4.0F);
            VerticalAlignment centerVertically = SettingsMerger.CENTER_VERTICALLY;
            MeasurePolicy measurePolicy = RowLayout.measurePolicy(ComposeUtils2.ARRANGE_START, centerVertically, $composer, 48);
            int keyHash = $composer.getCompoundKeyHash();
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeFactories.materialize($composer, modifierL);
            Function0 constructor = ComposeNode.CONSTRUCTOR;
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Updater.set($composer, ComposeNode.SET_MEASURE_POLICY, measurePolicy);
            Updater.set($composer, ComposeNode.SET_LOCAL_MAP, localMap);
            Function2 setKeyHash = ComposeNode.SET_KEY_HASH;
            if ($composer.getInserting() || !ObjectUtils.isEqual($composer.rememberedValue(), keyHash)) {
                CompositionHelpers.applyKeyHash(keyHash, $composer, keyHash, setKeyHash);
            }
            Updater.set($composer, ComposeNode.SET_MODIFIER, materialized);
            CompositionLocal typographyLocal = MaterialLocals.typography();
            // dirty & 0xe forwards label's change bits, since label is also the text call's first
            // argument, letting that call skip work when the label is unchanged.
            Renderer.text(label, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((Typography) $composer.consume(typographyLocal)).getBodyMedium(), $composer,
                    dirty & 0xe, 0, 65534);
            TextStyle closeStyle = ((Typography) $composer.consume(typographyLocal)).getBodyMedium();
            Renderer.text(" \u00d7", null, ((BookState) $composer.consume(colorsLocal)).onSurfaceVariant, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, closeStyle, $composer,
                    6, 0, 65530);
            $composer.endNode();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new LabelClickRestarter(label, onClick, $changed, (byte) 1));
        }
    }

    /**
     * Shows a dialog for binding a key to one PageTurnAction. onClear is passed as the dialog's
     * first argument, and the content lambda receives the current map, onSet, onClear, the action
     * and a remembered state that starts null. The action is compared by its ordinal, so the check
     * is on an int rather than the enum object.
     */
    public static final void KeyBindingRow(PageTurnAction action, Map map, Function1 onSet, Function0 onClear, Composer $composer, int $changed) {
        $composer.startRestartGroup(-1509258344);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = ($composer.changed(action.ordinal()) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        // Each later parameter is compared only when the caller's bits for it are zero. For the
        // map, bit 0x40 selects the comparison: clear uses changed (value equality), set uses
        // changedInstance (reference identity).
        if (($changed & 0x30) == 0) {
            dirty |= (($changed & 0x40) == 0 ? $composer.changed(map) : $composer.changedInstance(map)) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= $composer.changedInstance(onSet) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            dirty |= $composer.changedInstance(onClear) ? 2048 : 1024;
        }
        if ((dirty & 0x493) == 1170 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            Object remembered = $composer.rememberedValue();
            if (remembered == ComposableR.EMPTY) {
                // The state is remembered per dialog instance, so it starts null each time the
                // dialog enters composition.
                remembered = MutableStates.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(remembered);
            }
            MutableState saved = (MutableState) remembered;
            // dirty >> 9 & 0xe moves onClear's bits (0xc00) into the dialog's first-parameter
            // position; 0x180 gives the third parameter fixed bits because the content lambda is
            // remembered.
            Dialogs.dialog(onClear, null, ComposableLambdas.rememberComposableLambda(-1216470481,
                    new ReaderPageLambda(map, onSet, onClear, action, saved), $composer), $composer, dirty >> 9 & 0xe | 0x180, 2);
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new OrganizeBookmarkContent(action, map, onSet, onClear, $changed, (byte) 4));
        }
    }

    /**
     * Shows the key-binding section: a label, one container with the enable switch and the binding
     * list, and a second container with onClear's content. When the remembered pending state holds
     * a PageTurnAction, the binding dialog for that action is shown. The content lambda receives
     * pending; the dialog's dismiss action receives pending as well.
     */
    public static final void ExternalKeysSection(boolean enabled, Function1 onEnabledChange, Map map, Function1 onSet, Function0 onClear, Composer $composer, int $changed) {
        $composer.startRestartGroup(1710301310);
        int dirty = $changed | ($composer.changed(enabled) ? 4 : 2) | ($composer.changedInstance(onEnabledChange) ? 32 : 16)
                | ($composer.changed(map) ? 256 : 128) | ($composer.changedInstance(onSet) ? 2048 : 1024)
                | ($composer.changedInstance(onClear) ? 16384 : 8192);
        // Five parameters each contribute a "same" bit; 0x2493 == 9362 requires all five unchanged
        // and bit 0 clear.
        if ((dirty & 0x2493) == 9362 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            Object remembered = $composer.rememberedValue();
            Object empty = ComposableR.EMPTY;
            if (remembered == empty) {
                remembered = MutableStates.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                $composer.updateRememberedValue(remembered);
            }
            MutableState pending = (MutableState) remembered;
            ComposeHelpersKt.AlignedLabel("\u5916\u8bbe\u6309\u952e", null, $composer, 6, 6);
            ComposeHelpersKt.SectionContainer(null, ComposableLambdas.rememberComposableLambda(-463326546,
                    new ComposeContentLambda(enabled, onEnabledChange, map, onSet, pending), $composer), $composer, 48, 1);
            ComposeHelpersKt.SectionContainer(androidx.compose.foundation.layout.a.o(ModifierCompanion.INSTANCE, 0.0F, 12.0F, 0.0F, 0.0F, 13),
                    ComposableLambdas.rememberComposableLambda(1959365911, new ActionContent(onClear, (byte) 4), $composer), $composer, 54, 0);
            // A null pending action emits an empty replace group; the two group keys differ by
            // one, so showing or hiding the dialog replaces the group instead of reusing its
            // slots.
            PageTurnAction action = (PageTurnAction) pending.getValue();
            if (action == null) {
                $composer.startReplaceGroup(392156396);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(392156397);
                // The setter is rebuilt when onSet is a new instance (0x1c00 bits equal 2048),
                // when the map compares different (0x380 bits equal 256), or when the pending
                // action's ordinal changes, so it always writes the right action into the current
                // map.
                boolean setterChanged = (dirty & 0x1c00) == 2048 | (dirty & 0x380) == 256 | $composer.changed(action.ordinal());
                Object rememberedSetter = $composer.rememberedValue();
                if (setterChanged || rememberedSetter == empty) {
                    rememberedSetter = new KeyBindingSetter(onSet, map, action);
                    $composer.updateRememberedValue(rememberedSetter);
                }
                Function1 setter = (Function1) rememberedSetter;
                Object rememberedDismiss = $composer.rememberedValue();
                if (rememberedDismiss == empty) {
                    // The dismiss toggle operates on pending and is remembered once, which is why
                    // it can be passed with fixed bits below.
                    rememberedDismiss = new StateToggle(pending, (byte) 24);
                    $composer.updateRememberedValue(rememberedDismiss);
                }
                // dirty >> 3 & 0x70 moves the map's bits (0x380) into KeyBindingRow's
                // second-parameter position; 0xc00 marks the remembered dismiss action as
                // unchanged so KeyBindingRow skips its own check for it.
                KeyBindingRow(action, map, setter, (Function0) rememberedDismiss, $composer, dirty >> 3 & 0x70 | 0xc00);
                $composer.endReplaceGroup();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new KeySectionRestarter(enabled, onEnabledChange, map, onSet, onClear, $changed));
        }
    }
}
