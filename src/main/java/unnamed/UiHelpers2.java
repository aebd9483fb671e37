package unnamed;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.ui.unit.Density;
import okhttp3.HttpUrl;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.State;

import android.app.AppOpsManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Binder;
import android.os.Build;
import android.text.Layout;
import android.util.TypedValue;
import android.view.View;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.brabenia.reader.database.AppDatabase;

import java.text.Bidi;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.stream.Collectors;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.collections.builders.MapBuilder;
import kotlin.collections.builders.SetBuilder;
import androidx.lifecycle.LifecycleOwner;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.Typography;
import unnamed.dao.RowMapper;

public abstract class UiHelpers2 {

    /**
     * Static, mutable and with no initializer in this class, so each reads null until some code
     * assigns it, and any assignment is seen by every caller in the process.
     */
    public static ImageVector primaryLocal;
    public static ImageVector secondaryLocal;
    public static ImageVector defaultLocal;

    /**
     * Classifies a code point by Character.getType and returns true when its general category is
     * one of the seven codes listed; taking an int lets supplementary code points be tested, not
     * just single chars.
     */
    public static boolean isPunctuation(int ch) {
        int type = Character.getType(ch);
        return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21;
    }

    /**
     * Scales the overlay's own alpha by factor, rounds it, writes it back into the overlay with
     * ColorOps.withAlphaByte and composites that over base. Example: overlay alpha 200 and factor
     * 0.5 give round(100.0) = 100, so the overlay is drawn at about 39 percent opacity over base.
     * A factor between 0 and 1 keeps the scaled alpha within 0..255.
     */
    public static int overlayColor(int base, int overlay, float factor) {
        int withAlpha = ColorOps.withAlphaByte(overlay, Math.round(Color.alpha(overlay) * factor));
        return ColorOps.composite(withAlpha, base);
    }

    /**
     * Lays out a column with a heading, a two-line hint and one action button; function0 is only
     * passed on to ActionButton and to the restart lambda, so what the button does is decided by
     * the caller.
     */
    public static final void ImportEmptyState(Function0 function0, Composer composer, int i) {
        composer.startRestartGroup(-485587680);
        // The composable takes no tracked parameter besides function0, so it skips only when the
        // caller's bits in i mark the call as unchanged and the composer reports skipping;
        // skipToGroupEnd keeps the previous output.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Modifier and alignment values are built before the node opens because
            // ResourceUtils.materializeModifier must resolve the modifier against the current
            // composition locals.
            Modifier modifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.d.c, 32.0F);
            HorizontalAlignment horizontal = Alignments.centerHorizontally;
            MeasurePolicy measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.center, horizontal,
                    composer, 54);
            // The key hash and local map are captured before startReusableNode so they describe
            // this call site rather than the child node being opened.
            int compoundKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ResourceUtils.materializeModifier(composer, modifier);
            Function0 constructor = ComposeNode.Constructor;
            // A node is created only on first insertion; on later passes useNode reuses the
            // existing one and the setImpl calls below only push values that differ.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ArchiveNames.setImpl(composer, ComposeNode.SetMeasurePolicy, measurePolicy);
            ArchiveNames.setImpl(composer, ComposeNode.SetCompositionLocalMap, localMap);
            Function2 setKeyHash = ComposeNode.SetCompositeKeyHash;
            // The key hash is written when the node is new or when the remembered value no longer
            // equals the current hash, so moving this call to another position in the tree
            // refreshes it.
            if (composer.getInserting() || !ObjectUtils.objectsEqualNullSafe(composer.rememberedValue(), compoundKeyHash)) {
                NodeUpdates.setCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setKeyHash);
            }
            // The modifier is applied last, after the measure policy, locals and key hash, in the
            // same order as every other node in this class.
            ArchiveNames.setImpl(composer, ComposeNode.SetModifier, materializeModifier);
            CompositionLocal typographyKey = TypographyKeys.key;
            // Heading text in the titleMedium style from the typography local; the long run of
            // zeros and nulls leaves every other text option at its default.
            ActionButton.Text("\u8fd8\u6ca1\u6709\u56fe\u6e90", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false,
                    0, 0, null, ((Typography) composer.consume(typographyKey)).getTitleMedium(), composer, 6, 0, 65534);
            TextStyle bodySmall = ((Typography) composer.consume(typographyKey)).getBodySmall();
            // The hint text takes the onSurfaceVariant colour from the BookStateKey local, so it
            // follows theme changes on recomposition.
            long secondaryColor = composer.consume(BookStateKey.key).onSurfaceVariant;
            ActionButton.Text("\u5bfc\u5165 Legado \u6f2b\u753b\u4e66\u6e90 JSON\uff0c\u5373\u53ef\u5728\u7ebf\u6d4f\u89c8\u4e0e\u9605\u8bfb\n\u5165\u53e3\uff1aURL \u76f4\u94fe / \u626b\u7801 / \u7c98\u8d34",
                    androidx.compose.foundation.layout.a.o(ModifierCompanion.INSTANCE, 0.0F, 8.0F, 0.0F, 20.0F, 5),
                    secondaryColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, bodySmall, composer, 54,
                    0, 65528);
            // The button sits after both texts inside the same column node, so it appears below
            // them.
            ComposeHelpersKt.ActionButton(3078, 6, composer, function0, null, "\u5bfc\u5165\u56fe\u6e90", false);
            // endNode closes the column opened by startReusableNode; every start in this class
            // must be balanced by exactly one end or the slot table is corrupted.
            composer.endNode();
        }
        // endRestartGroup returns null when nothing inside read observable state, so no restart
        // lambda is needed in that case.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // ClickLambda re-invokes this function with the same function0 and i when state it
            // read changes; the byte tag picks which body the shared lambda class runs.
            endRestartGroup.updateScope(new ClickLambda(function0, i, (byte) 11));
        }
    }

    /**
     * Shows a dialog for one import entry: str and str2 and z go to the content slots, function0
     * is the dismiss action and function1 goes to the confirm slot together with the text state.
     * Only function1 is tested for change here; the other parameters rely on whatever bits the
     * caller put in i.
     */
    public static final void ImportOptionSheet(String str, String str2, boolean z, Function0 function0,
            Function1 function1, Composer composer, int i) {
        composer.startRestartGroup(-1058186480);
        // If function1 is the same instance as before 8192 is ORed in, otherwise 16384; the call
        // skips only when the masked result equals 9362 and the composer reports skipping.
        if (((i | (composer.changedInstance(function1) ? 16384 : 8192)) & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // First composition finds the Empty sentinel and creates a state starting at the empty
            // string; later compositions get the same object back, so the value survives
            // recomposition but is dropped when this call leaves the composition.
            Object nextSlot = composer.rememberedValue();
            if (nextSlot == ComposerCompanion.Empty) {
                nextSlot = MutableStates.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(nextSlot);
            }
            MutableState mutableState = (MutableState) nextSlot;
            // The slot built from function1 and the slot built from z and str2 share the same
            // state object, so whatever one writes the other reads; function0 serves both as the
            // dismiss request and as the ClickLambda slot action.
            SharedUtils.alertDialog(function0,
                    ComposableLambdas.composableLambda(699405656,
                            new ChipRenderer(function1, mutableState, (byte) 1), composer),
                    null, ComposableLambdas.composableLambda(1085268058, new ClickLambda(function0, (byte) 10), composer),
                    ComposableLambdas.composableLambda(1471130460, new TextLambda(str, (byte) 13), composer),
                    ComposableLambdas.composableLambda(1664061661, new StateLambda(z, mutableState, str2), composer),
                    null, 0L, 0L, 0L, 0L, null, composer, 1772598, 0, 16276);
        }
        // The restart lambda captures all five arguments and i so a later recomposition calls this
        // function with identical inputs.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ImportOptionSheetRestart(str, str2, z, function0, function1, i));
        }
    }

    /**
     * Draws one LoadingSpinner with default arguments in a box whose measure policy centres it;
     * since there are no tracked parameters, i == 0 means the caller reported nothing changed.
     */
    public static final void LoadingIndicator(int i, Composer composer) {
        composer.startRestartGroup(-656260665);
        if (i == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier fill = androidx.compose.foundation.layout.d.c;
            // The false argument is passed through unchanged from every box built in this class.
            MeasurePolicy boxMeasure = BoxMeasurePolicy.boxMeasure(Alignments.center, false);
            int compoundKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ResourceUtils.materializeModifier(composer, fill);
            Function0 constructor = ComposeNode.Constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ArchiveNames.setImpl(composer, ComposeNode.SetMeasurePolicy, boxMeasure);
            ArchiveNames.setImpl(composer, ComposeNode.SetCompositionLocalMap, localMap);
            Function2 setKeyHash = ComposeNode.SetCompositeKeyHash;
            if (composer.getInserting() || !ObjectUtils.objectsEqualNullSafe(composer.rememberedValue(), compoundKeyHash)) {
                NodeUpdates.setCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setKeyHash);
            }
            ArchiveNames.setImpl(composer, ComposeNode.SetModifier, materializeModifier);
            LoadingSpinner.render(null, 0L, 0.0F, 0L, 0, composer, 0, 31);
            composer.endNode();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // SizeLambda with tag 7 re-invokes this function with the same i.
            endRestartGroup.updateScope(new SizeLambda(i, (byte) 7));
        }
    }

    /**
     * Builds the source import screen: a live list of online sources, a bottom sheet offering URL,
     * scan and paste imports, the two input dialogs, a confirmation dialog for a parsed source and
     * a transient message row. pendingUrl is the only parameter tested for change; when it is
     * non-null or changes, the ImportPipeline effect is restarted with it and onPendingHandled.
     */
    public static final void SourceImportScreen(Function0 onBack, Function0 onScan, String pendingUrl,
            Function0 onPendingHandled, Composer composer, int i) {
        // Structural equality means setting a state to a value equal to its current one causes no
        // recomposition.
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        composer.startRestartGroup(-2119006375);
        // Adds 256 when pendingUrl changed, else 128; the skip test below needs the whole masked
        // value to equal 1170, so a changed pendingUrl always forces a full run.
        int dirty = i | (composer.changed(pendingUrl) ? 256 : 128);
        if ((dirty & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // onBack goes to AppBarHost.Render together with a false flag and its own change bits.
            AppBarHost.Render(false, onBack, composer, 48);
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // The coroutine scope is remembered through a StateHolder3 holder, so the same scope
            // is reused across recompositions and work launched in it is tied to this composition.
            Object cachedScope = composer.rememberedValue();
            Object empty = ComposerCompanion.Empty;
            CoroutineScope scope = ((StateHolder3) (cachedScope == empty
                    ? CoroutineScopes.createScopeHolder(FlowCollectorRunner.rememberCoroutineScope(composer), composer)
                    : cachedScope)).scope;
            // The flow from the source DAO is observed against the online_sources table, so writes
            // to that table re-emit; null is passed as the initial argument, so the state may be
            // null before the first emission.
            MutableState sourcesState = SrModelUtils.collectAsStateWithInitial(AppBarHost.observeTables(
                    AppDatabase.baseMigration.getDatabase(context).onlineSourceDao().source,
                    new String[]{"online_sources"}, new RowMapper((byte) 2)), null, composer, 48, 2);
            kotlin.Unit marker = kotlin.Unit.INSTANCE;
            // Remembered values come back by position, so these six reads must happen in the same
            // order on every composition; putting one behind a condition would hand every later
            // read the wrong object.
            Object nextSlot = composer.rememberedValue();
            if (nextSlot == empty) {
                nextSlot = MutableStates.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(nextSlot);
            }
            MutableState menuState = (MutableState) nextSlot;
            Object nextSlot2 = composer.rememberedValue();
            if (nextSlot2 == empty) {
                nextSlot2 = MutableStates.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(nextSlot2);
            }
            MutableState urlDialogState = (MutableState) nextSlot2;
            Object nextSlot3 = composer.rememberedValue();
            if (nextSlot3 == empty) {
                nextSlot3 = MutableStates.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(nextSlot3);
            }
            MutableState pasteDialogState = (MutableState) nextSlot3;
            Object nextSlot4 = composer.rememberedValue();
            if (nextSlot4 == empty) {
                nextSlot4 = MutableStates.mutableStateOf(null, policy);
                composer.updateRememberedValue(nextSlot4);
            }
            // resultState holds an OnlineSource waiting for confirmation; it drives the dialog at
            // the end of this method.
            MutableState resultState = (MutableState) nextSlot4;
            Object nextSlot5 = composer.rememberedValue();
            if (nextSlot5 == empty) {
                nextSlot5 = MutableStates.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(nextSlot5);
            }
            MutableState importingState = (MutableState) nextSlot5;
            Object nextSlot6 = composer.rememberedValue();
            if (nextSlot6 == empty) {
                nextSlot6 = MutableStates.mutableStateOf(null, policy);
                composer.updateRememberedValue(nextSlot6);
            }
            // messageState holds the text of the transient message row, or null when no row is
            // shown.
            MutableState messageState = (MutableState) nextSlot6;
            // (dirty & 0x380) == 256 is true exactly when pendingUrl changed; a new scope or
            // context instance also forces a new ImportPipeline, because the old one would keep
            // the stale objects.
            boolean pipelineInvalid = (dirty & 0x380) == 256 | composer.changed(true) | composer.changedInstance(scope)
                    | composer.changedInstance(context);
            Object cachedPipeline = composer.rememberedValue();
            if (pipelineInvalid || cachedPipeline == empty) {
                cachedPipeline = new ImportPipeline(pendingUrl, onPendingHandled, scope, messageState, importingState,
                        context, null);
                composer.updateRememberedValue(cachedPipeline);
            }
            // The effect is keyed on pendingUrl, so it restarts only when that value changes, not
            // when the pipeline object alone is rebuilt.
            FlowCollectorRunner.launchEffect(composer, (Function2) cachedPipeline, pendingUrl);
            androidx.compose.ui.Modifier fill = androidx.compose.foundation.layout.d.c;
            CompositionLocal colorsKey = BookStateKey.key;
            // The outer box paints the background colour from the BookState local with
            // ComposeHelpersKt.cornerShape.
            Modifier background = androidx.compose.foundation.a.b(fill,
                    ((BookState) composer.consume(colorsKey)).background, ComposeHelpersKt.cornerShape);
            MeasurePolicy boxMeasure = BoxMeasurePolicy.boxMeasure(Alignments.topStart, false);
            int compoundKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ResourceUtils.materializeModifier(composer, background);
            Function0 constructor = ComposeNode.Constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // The four node setters are kept in locals because the message row below reuses them
            // for its own node.
            Function2 setMeasurePolicy = ComposeNode.SetMeasurePolicy;
            ArchiveNames.setImpl(composer, setMeasurePolicy, boxMeasure);
            Function2 setLocalMap = ComposeNode.SetCompositionLocalMap;
            ArchiveNames.setImpl(composer, setLocalMap, localMap);
            Function2 setKeyHash = ComposeNode.SetCompositeKeyHash;
            if (composer.getInserting() || !ObjectUtils.objectsEqualNullSafe(composer.rememberedValue(), compoundKeyHash)) {
                NodeUpdates.setCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setKeyHash);
            }
            Function2 setModifier = ComposeNode.SetModifier;
            ArchiveNames.setImpl(composer, setModifier, materializeModifier);
            // The top bar lambda gets onBack, the menu flag and the importing flag; the content
            // lambda gets the sources, the menu flag, the scope, the context and the result and
            // message states, so it can open the sheet, stage a result and post messages.
            ScaffoldHelper.scaffold(fill, 0L, 0.0F, 0.0F, 100.0F, false, false,
                    ComposableLambdas.composableLambda(-371909516,
                            new DeferredContentLambda(onBack, menuState, importingState, (byte) 5), composer),
                    ComposableLambdas.composableLambda(-19375991,
                            new SampleImportContent(sourcesState, menuState, scope, context, resultState, messageState),
                            composer),
                    composer, 905994246, 238);
            // Each branch opens a replace group with its own key, so the slot table can tell a
            // shown message from no message and discards the branch's slots when it switches.
            String message = (String) messageState.getValue();
            if (message == null) {
                composer.startReplaceGroup(1447382885);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1447382886);
                Object cachedClear = composer.rememberedValue();
                if (cachedClear == empty) {
                    // MessageClearTask is remembered once, but its effect is keyed on the message
                    // text: a different text restarts it, while the same text set again causes no
                    // change because of structural equality.
                    cachedClear = new MessageClearTask(messageState, null, (byte) 1);
                    composer.updateRememberedValue(cachedClear);
                }
                FlowCollectorRunner.launchEffect(composer, (Function2) cachedClear, message);
                AlignmentValue bottomCenter = Alignments.bottomCenter;
                androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a;
                ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                // The row is aligned to the bottom centre of the enclosing box scope with a 32
                // offset passed to the layout helper, so it floats above the scaffold content.
                Modifier messageModifier = androidx.compose.foundation.layout.a.o(
                        boxScope.a(modifierCompanion, bottomCenter), 0.0F, 0.0F, 0.0F, 32.0F, 7);
                VerticalAlignment centerVertically = Alignments.centerVertically;
                MeasurePolicy rowMeasure = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically,
                        composer, 48);
                int rowKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier rowModifier = ResourceUtils.materializeModifier(composer, messageModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ArchiveNames.setImpl(composer, setMeasurePolicy, rowMeasure);
                ArchiveNames.setImpl(composer, setLocalMap, rowLocalMap);
                if (composer.getInserting() || !ObjectUtils.objectsEqualNullSafe(composer.rememberedValue(), rowKeyHash)) {
                    NodeUpdates.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                }
                ArchiveNames.setImpl(composer, setModifier, rowModifier);
                TextStyle bodyMedium = composer.consume(TypographyKeys.key).getBodyMedium();
                long textColor = ((BookState) composer.consume(colorsKey)).onBackground;
                Modifier textModifier = androidx.compose.foundation.layout.a.l(
                        androidx.compose.foundation.layout.d.f(modifierCompanion, 1.0F), 24.0F, 10.0F);
                // The message text uses bodyMedium and the onBackground colour; the 2 and 2
                // arguments are passed as given.
                ActionButton.Text(message, textModifier, textColor, 0L, null, null, null, 0L, null, 0L, 2, false, 2, 0,
                        null, bodyMedium, composer, 48, 3120, 55288);
                composer.endNode();
                composer.endReplaceGroup();
            }
            // This endNode closes the outer box; the message row was emitted before it, which is
            // what places the row inside the box over the scaffold.
            composer.endNode();
            boolean showMenu = (Boolean) menuState.getValue();
            Object cachedDismiss = composer.rememberedValue();
            if (cachedDismiss == empty) {
                // The dismiss lambda and the three option lambdas are remembered only on the first
                // composition, so they keep the state objects and onScan captured then.
                cachedDismiss = new DismissLambda(menuState, (byte) 17);
                composer.updateRememberedValue(cachedDismiss);
            }
            Function0 dismissMenu = (Function0) cachedDismiss;
            Object cachedUrlOption = composer.rememberedValue();
            if (cachedUrlOption == empty) {
                cachedUrlOption = new DialogToggleLambda(menuState, urlDialogState, (byte) 11);
                composer.updateRememberedValue(cachedUrlOption);
            }
            // Each option gets a label string, false, null and its toggle lambda; the trailing 10
            // is passed unchanged to MenuOption.
            MenuOption urlOption = new MenuOption("\u4ece URL \u5bfc\u5165", false, null, (Function0) cachedUrlOption,
                    10);
            Object cachedScanOption = composer.rememberedValue();
            if (cachedScanOption == empty) {
                cachedScanOption = new ScanImportLambda(onScan, menuState, (byte) 15);
                composer.updateRememberedValue(cachedScanOption);
            }
            MenuOption scanOption = new MenuOption("\u626b\u7801\u5bfc\u5165", false, null,
                    (Function0) cachedScanOption, 10);
            Object cachedPasteOption = composer.rememberedValue();
            if (cachedPasteOption == empty) {
                cachedPasteOption = new DialogToggleLambda(menuState, pasteDialogState, (byte) 10);
                composer.updateRememberedValue(cachedPasteOption);
            }
            // Array order fixes the sheet order: URL, then scan, then paste.
            MenuOption[] options = new MenuOption[3];
            options[0] = urlOption;
            options[1] = scanOption;
            options[2] = new MenuOption("\u7c98\u8d34 JSON \u5bfc\u5165", false, null, (Function0) cachedPasteOption,
                    10);
            // The sheet shows while menuState is true and receives a title, a subtitle string and
            // the three options wrapped in a list by ArchiveDetector.listOf.
            ComposeHelpersKt.OptionsBottomSheet(showMenu, dismissMenu, "\u5bfc\u5165\u56fe\u6e90",
                    "\u4ef2\u590f\u7248\u4e0d\u652f\u6301\u81ea\u5b9a\u4e49\u56fe\u6e90\uff08\u5185\u7f6e\u6e90\u53ef\u7528\uff09\u00b7 \u6fc0\u6d3b\u6b63\u5f0f\u7248\u89e3\u9501",
                    null, ArchiveDetector.listOf(options), composer, 48, 16);
            // The URL dialog is composed only while its flag is true; its remembered slots live in
            // this replace group and are dropped when the flag turns false.
            if ((Boolean) urlDialogState.getValue()) {
                composer.startReplaceGroup(117277141);
                Object cachedClose = composer.rememberedValue();
                if (cachedClose == empty) {
                    cachedClose = new DismissLambda(urlDialogState, (byte) 11);
                    composer.updateRememberedValue(cachedClose);
                }
                Function0 closeUrlDialog = (Function0) cachedClose;
                // The import task is rebuilt when the scope or context instance changes, so it
                // never posts into an old scope.
                boolean importInvalid = composer.changed(true) | composer.changedInstance(scope)
                        | composer.changedInstance(context);
                Object cachedImport = composer.rememberedValue();
                if (importInvalid || cachedImport == empty) {
                    // SourceImportTask with tag 3 also receives urlDialogState, so the task itself
                    // can close the URL dialog.
                    cachedImport = new SourceImportTask(scope, messageState, importingState, context, urlDialogState,
                            (byte) 3);
                    composer.updateRememberedValue(cachedImport);
                }
                // z = true marks the URL variant, and the second string is passed as str2; 3510
                // supplies the change bits ImportOptionSheet tests.
                ImportOptionSheet("\u4ece URL \u5bfc\u5165", "https://example.com/source.json", true, closeUrlDialog,
                        (Function1) cachedImport, composer, 3510);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(117542377);
                composer.endReplaceGroup();
            }
            // The paste dialog mirrors the URL dialog but passes z = false, tag 2 and its own
            // flag, so both dialogs can exist independently.
            if ((Boolean) pasteDialogState.getValue()) {
                composer.startReplaceGroup(117572540);
                Object cachedClose = composer.rememberedValue();
                if (cachedClose == empty) {
                    cachedClose = new DismissLambda(pasteDialogState, (byte) 12);
                    composer.updateRememberedValue(cachedClose);
                }
                Function0 closePasteDialog = (Function0) cachedClose;
                boolean importInvalid = composer.changed(true) | composer.changedInstance(scope)
                        | composer.changedInstance(context);
                Object cachedImport = composer.rememberedValue();
                if (importInvalid || cachedImport == empty) {
                    cachedImport = new SourceImportTask(scope, messageState, importingState, context, pasteDialogState,
                            (byte) 2);
                    composer.updateRememberedValue(cachedImport);
                }
                ImportOptionSheet("\u7c98\u8d34 JSON \u5bfc\u5165",
                        "\u7c98\u8d34\u4e66\u6e90 JSON\uff08\u5355\u5bf9\u8c61\u6216\u6570\u7ec4\uff09", false,
                        closePasteDialog, (Function1) cachedImport, composer, 3510);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(117831049);
                composer.endReplaceGroup();
            }
            // A non-null OnlineSource in resultState opens the confirmation dialog; its dismiss
            // lambda receives resultState, and ImportLambda gets the scope, context, source and
            // state.
            OnlineSource result = (OnlineSource) resultState.getValue();
            if (result == null) {
                composer.startReplaceGroup(117879129);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(117879130);
                Object cachedClose = composer.rememberedValue();
                if (cachedClose == empty) {
                    cachedClose = new DismissLambda(resultState, (byte) 13);
                    composer.updateRememberedValue(cachedClose);
                }
                // The confirm slot gets the scope, context, result and result state; the dismiss
                // slot gets only the result state; the last slot renders details of result.
                SharedUtils.alertDialog((Function0) cachedClose,
                        ComposableLambdas.composableLambda(1363870095,
                                new ImportLambda(scope, context, result, resultState, (byte) 9), composer),
                        null,
                        ComposableLambdas.composableLambda(1094704717, new ResultDismissLambda(resultState, (byte) 6),
                                composer),
                        new ComposeSlotRenderer((byte) 5),
                        ComposableLambdas.composableLambda(690956650, new ContentLambda7(result, (byte) 8), composer), null,
                        0L, 0L, 0L, 0L, null, composer, 1772598, 0, 16276);
                composer.endReplaceGroup();
            }
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // ImportLambda with tag 10 re-invokes this screen with the same four arguments and i.
            endRestartGroup.updateScope(new ImportLambda(onBack, onScan, pendingUrl, onPendingHandled, i, (byte) 10));
        }
    }

    /**
     * Boxes z into a Boolean and stores it, which notifies any reader of mutableState.
     */
    public static final void setStateValue(MutableState mutableState, boolean z) {
        mutableState.setValue(z);
    }

    /**
     * Reads six floats as three points (x0, y0), (x1, y1), (x2, y2); an array shorter than six
     * throws ArrayIndexOutOfBoundsException, and extra entries are ignored.
     */
    public static float signedAreaMagnitude(float[] values) {
        float x0 = values[0];
        float y0 = values[1];
        float x1 = values[2];
        float y1 = values[3];
        float x2 = values[4];
        float y2 = values[5];
        // half of the shoelace sum of the triangle (x0,y0) (x1,y1) (x2,y2)
        float area = HashCombiner.scaledDifference(x0, y2, x1 * y2 + (y0 * x2 + x0 * y1) - y1 * x2 - y0 * x1, 0.5F);
        // Dropping the sign makes the result independent of whether the points are in clockwise or
        // counter-clockwise order.
        return area < 0.0F ? -area : area;
    }

    /**
     * Returns the z component of the 2D cross product of (f, f2) and (f3, f4). Example: (1, 0) and
     * (0, 1) give 1 * 1 - 0 * 0 = 1; swapping the vectors gives -1.
     */
    public static float crossProduct(float f, float f2, float f3, float f4) {
        return f * f4 - f2 * f3;
    }

    /**
     * Shows a dialog that edits an address, user name, password, an auth-type flag, a second flag,
     * a remote path and a ConnectionType; i2 marks which of webDavConfig, password, remotePath and
     * nameRule were omitted, and those fall back to null, the empty string, the empty string and
     * NameRuleEmpty.INSTANCE.
     */
    public static final void HttpAuthDialog(Function0 function0, Function4 onSave, BasicAuth webDavConfig,
            String password, String remotePath, ConnectionType nameRule, Composer composer, int i, int i2) {
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        composer.startRestartGroup(1121717095);
        // onSave adds 32 when its instance changed, else 16; function0 is not tested and relies on
        // the caller's bits in i.
        int flagsWithSave = i | (composer.changedInstance(onSave) ? 32 : 16);
        // Each omitted parameter gets fixed bits instead of a change test, so it never counts as
        // changed. Example: i2 = 4 sets 0x180 for webDavConfig and leaves it to become null below.
        int configDefault = i2 & 4;
        int flagsWithConfig;
        BasicAuth configValue;
        if (configDefault != 0) {
            flagsWithConfig = flagsWithSave | 0x180;
            configValue = webDavConfig;
        } else {
            configValue = webDavConfig;
            flagsWithConfig = flagsWithSave | (composer.changed(webDavConfig) ? 256 : 128);
        }
        int passwordDefault = i2 & 8;
        int flagsWithPassword;
        String passwordValue;
        if (passwordDefault != 0) {
            flagsWithPassword = flagsWithConfig | 0xc00;
            passwordValue = password;
        } else {
            passwordValue = password;
            flagsWithPassword = flagsWithConfig | (composer.changed(password) ? 2048 : 1024);
        }
        int remoteDefault = i2 & 0x10;
        int flagsWithRemote;
        String remoteValue;
        if (remoteDefault != 0) {
            flagsWithRemote = flagsWithPassword | 0x6000;
            remoteValue = remotePath;
        } else {
            remoteValue = remotePath;
            flagsWithRemote = flagsWithPassword | (composer.changed(remotePath) ? 16384 : 8192);
        }
        int ruleDefault = i2 & 0x20;
        int flags;
        ConnectionType ruleValue;
        if (ruleDefault != 0) {
            flags = flagsWithRemote | 0x30000;
            ruleValue = nameRule;
        } else {
            ruleValue = nameRule;
            flags = flagsWithRemote | (composer.changed(nameRule) ? 131072 : 65536);
        }
        // The skip test needs every tracked field at its unchanged value, so any changed argument
        // forces a full run.
        if ((flags & 0x12493) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Defaults are applied only on the path that composes; the skipping path never reads
            // these values.
            if (configDefault != 0) {
                configValue = null;
            }
            String username = "";
            if (passwordDefault != 0) {
                passwordValue = "";
            }
            if (remoteDefault != 0) {
                remoteValue = "";
            }
            if (ruleDefault != 0) {
                ruleValue = NameRuleEmpty.INSTANCE;
            }
            // Same remembered coroutine scope pattern as the import screen; it is passed into
            // ConfigLambda for the save work.
            Object cachedScope = composer.rememberedValue();
            Object empty = ComposerCompanion.Empty;
            CoroutineScope scope = ((StateHolder3) (cachedScope == empty
                    ? CoroutineScopes.createScopeHolder(FlowCollectorRunner.rememberCoroutineScope(composer), composer)
                    : cachedScope)).scope;
            // The address state starts from configValue.url, or the empty string when the config
            // or its url is null.
            Object nextSlot = composer.rememberedValue();
            if (nextSlot == empty) {
                String url;
                // Initial values are read only when the slot is empty, so later changes to
                // webDavConfig, password, remotePath or nameRule do not reset text already shown.
                if (configValue == null || (url = configValue.url) == null) {
                    url = "";
                }
                nextSlot = MutableStates.mutableStateOf(url, policy);
                composer.updateRememberedValue(nextSlot);
            }
            MutableState urlState = (MutableState) nextSlot;
            Object nextSlot2 = composer.rememberedValue();
            if (nextSlot2 == empty) {
                // The user name falls back to the empty string assigned above when either the
                // config or its username is null.
                if (configValue != null) {
                    String configUsername = configValue.username;
                    if (configUsername != null) {
                        username = configUsername;
                    }
                }
                nextSlot2 = MutableStates.mutableStateOf(username, policy);
                composer.updateRememberedValue(nextSlot2);
            }
            MutableState usernameState = (MutableState) nextSlot2;
            Object nextSlot3 = composer.rememberedValue();
            if (nextSlot3 == empty) {
                nextSlot3 = MutableStates.mutableStateOf(passwordValue, policy);
                composer.updateRememberedValue(nextSlot3);
            }
            MutableState passwordState = (MutableState) nextSlot3;
            Object nextSlot4 = composer.rememberedValue();
            // The flag starts true when authType matches "DIGEST" by
            // ObjectUtils.objectsEqualNullSafe, so a missing config starts it false.
            if (nextSlot4 == empty) {
                nextSlot4 = MutableStates.mutableStateOf(
                        ObjectUtils.objectsEqualNullSafe(configValue != null ? configValue.authType : null, "DIGEST"),
                        policy);
                composer.updateRememberedValue(nextSlot4);
            }
            MutableState digestState = (MutableState) nextSlot4;
            Object nextSlot5 = composer.rememberedValue();
            if (nextSlot5 == empty) {
                // This flag starts from configValue.allowInsecure, or false with no config.
                nextSlot5 = MutableStates.mutableStateOf(configValue != null ? configValue.allowInsecure : false,
                        policy);
                composer.updateRememberedValue(nextSlot5);
            }
            MutableState preemptiveState = (MutableState) nextSlot5;
            Object nextSlot6 = composer.rememberedValue();
            if (nextSlot6 == empty) {
                nextSlot6 = MutableStates.mutableStateOf(remoteValue, policy);
                composer.updateRememberedValue(nextSlot6);
            }
            MutableState remoteState = (MutableState) nextSlot6;
            Object nextSlot7 = composer.rememberedValue();
            if (nextSlot7 == empty) {
                nextSlot7 = MutableStates.mutableStateOf(ruleValue, policy);
                composer.updateRememberedValue(nextSlot7);
            }
            MutableState ruleState = (MutableState) nextSlot7;
            Object nextSlot8 = composer.rememberedValue();
            if (nextSlot8 == empty) {
                // savingState starts false and errorState starts null; both go to ConfigLambda and
                // the error state also to AuthLambda.
                nextSlot8 = MutableStates.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(nextSlot8);
            }
            MutableState savingState = (MutableState) nextSlot8;
            Object nextSlot9 = composer.rememberedValue();
            if (nextSlot9 == empty) {
                nextSlot9 = MutableStates.mutableStateOf(null, policy);
                composer.updateRememberedValue(nextSlot9);
            }
            MutableState errorState = (MutableState) nextSlot9;
            // ConfigLambda receives onSave, the scope and every field state, so the save path
            // reads the current values at click time; ContentLambda7 sees only configValue, and
            // AuthLambda gets the editable states.
            SharedUtils.alertDialog(function0,
                    ComposableLambdas.composableLambda(1260809647, new ConfigLambda(scope, onSave, savingState,
                            urlState, usernameState, digestState, preemptiveState, errorState, passwordState,
                            remoteState, ruleState), composer),
                    null, ComposableLambdas.composableLambda(1788203697, new ClickLambda(function0, (byte) 23), composer),
                    ComposableLambdas.composableLambda(-1979369549, new ContentLambda7(configValue, (byte) 18), composer),
                    ComposableLambdas.composableLambda(-1715672524, new AuthLambda(urlState, usernameState,
                            passwordState, digestState, preemptiveState, remoteState, ruleState, errorState), composer),
                    null, 0L, 0L, 0L, 0L, null, composer, 1772598, 0, 16276);
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda gets the resolved values and the original i2, so a restarted call
            // re-applies the same defaults.
            endRestartGroup.updateScope(new HttpAuthLambda(function0, onSave, configValue, passwordValue, remoteValue,
                    ruleValue, i, i2));
        }
    }

    public static final BasicAuth buildHttpAuth(MutableState mutableState, MutableState mutableState2,
            MutableState mutableState3, MutableState mutableState4) {
        String input = StringUtils.trimEndChar(
                StringUtils.trimWhitespace((String) mutableState.getValue()).toString(), '/');
        BasicAuth config = null;
        HttpUrl parsed = null;
        try {
            // HttpUrl.get throws IllegalArgumentException for text it cannot parse as an http or
            // https URL; the catch leaves parsed null, so the method returns null rather than
            // throwing.
            parsed = HttpUrl.get(input);
        } catch (IllegalArgumentException e) {
        }
        // only plain URLs without query or fragment are accepted
        return parsed != null && parsed.query() == null && parsed.fragment() == null
                ? new BasicAuth(StringUtils.trimEndChar(parsed.toString(), '/'),
                        StringUtils.trimWhitespace((String) mutableState2.getValue()).toString(),
                        ((Boolean) mutableState3.getValue()).booleanValue() ? "DIGEST" : "BASIC",
                        ((Boolean) mutableState4.getValue()).booleanValue())
                : config;
    }

    /**
     * Opens a dialog over the chapters of list that count as completed; onConfirm and two
     * remembered states go to the confirm slot, function0 to the dismiss slot and the completed id
     * set to the other two slots.
     */
    public static final void CompletedItemsSection(List list, Function0 function0, ItemSelectionCallback onConfirm,
            Composer composer, int i) {
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        composer.startRestartGroup(-1689840395);
        // list adds 4 or 2 and onConfirm 256 or 128; function0 is not tested, so it relies on the
        // caller's bits.
        if (((i | (composer.changed(list) ? 4 : 2) | (composer.changedInstance(onConfirm) ? 256 : 128)) & 0x93) == 146
                && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // An item is completed when its total is positive and done has reached it. Example:
            // total 10, done 10 counts; total 10, done 9 does not; total 0, done 0 does not.
            ArrayList completed = new ArrayList<>();
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                ChapterItem chapterItem = (ChapterItem) next;
                int total = chapterItem.total;
                if (total > 0 && chapterItem.done >= total) {
                    completed.add(next);
                }
            }
            // The id list is pre-sized from the filtered count and then reduced to a set, so
            // duplicate indexes collapse to one entry.
            ArrayList completedIds = new ArrayList<>(ArchiveDetector.collectionSizeOrDefault(completed, 10));
            int size = completed.size();
            int index = 0;
            while (index < size) {
                Object item = completed.get(index);
                index++;
                completedIds.add(Integer.valueOf(((ChapterItem) item).index));
            }
            Set set = CollectionUtils.toSet(completedIds);
            Object nextSlot = composer.rememberedValue();
            Object empty = ComposerCompanion.Empty;
            // The state starts as the completed set of the first composition; later recomputations
            // of set do not overwrite it, so edits held in the state survive recomposition while
            // set itself is still passed fresh to the slots.
            if (nextSlot == empty) {
                nextSlot = MutableStates.mutableStateOf(set, policy);
                composer.updateRememberedValue(nextSlot);
            }
            MutableState mutableState = (MutableState) nextSlot;
            Object nextSlot2 = composer.rememberedValue();
            // A second remembered flag, false at first, shared by the confirm slot and the content
            // slot.
            if (nextSlot2 == empty) {
                nextSlot2 = MutableStates.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(nextSlot2);
            }
            MutableState mutableState2 = (MutableState) nextSlot2;
            SharedUtils.alertDialog(function0,
                    ComposableLambdas.composableLambda(-905304259,
                            new ScopeLambda(onConfirm, mutableState, mutableState2, (byte) 15), composer),
                    null, ComposableLambdas.composableLambda(-1611900865, new ClickLambda(function0, (byte) 21), composer),
                    ComposableLambdas.composableLambda(1976469825, new ComposeActionLambda(set, mutableState, (byte) 23),
                            composer),
                    ComposableLambdas.composableLambda(-524312126,
                            new ImportLambda(list, set, mutableState, mutableState2, (byte) 15), composer),
                    null, 0L, 0L, 0L, 0L, null, composer, 1772598, 0, 16276);
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // DeferredContentLambda with tag 16 re-invokes this function with the same list,
            // callbacks and i.
            endRestartGroup.updateScope(new DeferredContentLambda(list, function0, onConfirm, i, (byte) 16));
        }
    }

    /**
     * Builds the status screen for the source id str: it loads the source, its chapter rows and a
     * progress task, keeps a manifest, page, error and selection that reset whenever str changes,
     * derives the effective selection and per-chapter progress, and shows storage, retry,
     * completion and chapter-selection dialogs above a scaffold.
     */
    public static final void SourceStatusScreen(String str, Function0 function0, Composer composer, int i) {
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        composer.startRestartGroup(-1139337897);
        // str adds 4 when it changed and 2 otherwise, so idFlags == 4 below means the id changed
        // on this composition.
        int dirty = i | (composer.changed(str) ? 4 : 2);
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // function0 goes to AppBarHost.Render and later to the top bar lambda.
            AppBarHost.Render(false, function0, composer, 48);
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object cachedScope = composer.rememberedValue();
            Object empty = ComposerCompanion.Empty;
            CoroutineScope scope = ((StateHolder3) (cachedScope == empty
                    ? CoroutineScopes.createScopeHolder(FlowCollectorRunner.rememberCoroutineScope(composer), composer)
                    : cachedScope)).scope;
            boolean contextChanged = composer.changedInstance(context);
            int idFlags = dirty & 0xe;
            // The source loader is rebuilt when the context instance or the id changes, so it
            // never loads with an old id.
            boolean sourceInvalid = contextChanged | idFlags == 4;
            Object cachedLoader = composer.rememberedValue();
            if (sourceInvalid || cachedLoader == empty) {
                cachedLoader = new SrBookLoadTask(context, str, null, (byte) 0);
                composer.updateRememberedValue(cachedLoader);
            }
            Function2 sourceLoader = (Function2) cachedLoader;
            // Moves the id's change bits into the position produceState expects for its second
            // argument. Example: dirty with bits 4 for str gives 4 << 3 = 32, masked to 32, ORed
            // with 6 to give 38.
            int produceFlags = dirty << 3 & 0x70 | 6;
            // sourceState starts null and is filled by SrBookLoadTask tag 0; passing str as the
            // key restarts the producer when the id changes.
            MutableState sourceState = ReaderComposeUtils.produceState(null, str, sourceLoader, composer, produceFlags);
            int progressInvalid = idFlags == 4 ? 1 : 0;
            Object cachedProgress = composer.rememberedValue();
            if (progressInvalid != 0 || cachedProgress == empty) {
                // ProgressFlowTask yields the Task for this id; taskState is null until it first
                // produces a value.
                cachedProgress = new ProgressFlowTask(str, null, (byte) 8);
                composer.updateRememberedValue(cachedProgress);
            }
            State taskState = ReaderComposeUtils.produceState(null, str, (Function2) cachedProgress, composer,
                    produceFlags);
            int manifestInvalid = idFlags == 4 ? 1 : 0;
            Object cachedManifest = composer.rememberedValue();
            if (manifestInvalid != 0 || cachedManifest == empty) {
                // Rebuilding these states when the id changes gives each source a fresh manifest,
                // page 0, no error, not exporting and no explicit selection, instead of values
                // left from the previous id.
                cachedManifest = MutableStates.mutableStateOf(null, policy);
                composer.updateRememberedValue(cachedManifest);
            }
            MutableState manifestState = (MutableState) cachedManifest;
            int pageInvalid = idFlags == 4 ? 1 : 0;
            Object cachedPage = composer.rememberedValue();
            if (pageInvalid != 0 || cachedPage == empty) {
                cachedPage = MutableStates.mutableStateOf(0, policy);
                composer.updateRememberedValue(cachedPage);
            }
            MutableState pageState = (MutableState) cachedPage;
            Task task = (Task) taskState.getValue();
            DownloadState2 status;
            if (task != null) {
                status = task.status;
            } else {
                status = null;
            }
            Integer page = ((Number) pageState.getValue()).intValue();
            // The run task is rebuilt when any of the states it captures, the context or the id
            // changes; runTask is keyed on str, the task status and the page, so a status change
            // or page change restarts it.
            boolean runInvalid = composer.changed(taskState) | composer.changed(pageState)
                    | composer.changed(manifestState) | composer.changedInstance(context) | idFlags == 4;
            Object cachedRun = composer.rememberedValue();
            if (runInvalid || cachedRun == empty) {
                cachedRun = new TaskLambda(taskState, pageState, context, str, manifestState, null, (byte) 21);
                composer.updateRememberedValue(cachedRun);
            }
            FlowCollectorRunner.runTask(str, status, page, (Function2) cachedRun, composer);
            int errorInvalid = idFlags == 4 ? 1 : 0;
            Object cachedError = composer.rememberedValue();
            if (errorInvalid != 0 || cachedError == empty) {
                cachedError = MutableStates.mutableStateOf(null, policy);
                composer.updateRememberedValue(cachedError);
            }
            MutableState errorState = (MutableState) cachedError;
            int exportingInvalid = idFlags == 4 ? 1 : 0;
            Object cachedExporting = composer.rememberedValue();
            if (exportingInvalid != 0 || cachedExporting == empty) {
                cachedExporting = MutableStates.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(cachedExporting);
            }
            MutableState exportingState = (MutableState) cachedExporting;
            Task keyTask = (Task) taskState.getValue();
            // The check effect restarts whenever the id, the task status, the manifest object or
            // the page changes, since all four are keys.
            Object[] keys = {str, keyTask != null ? keyTask.status : null, (SrManifest) manifestState.getValue(),
                    ((Number) pageState.getValue()).intValue()};
            // SourceLambda writes into errorState, so a new error state or context forces a new
            // instance.
            boolean checkInvalid = composer.changed(errorState) | composer.changedInstance(context) | idFlags == 4;
            Object cachedCheck = composer.rememberedValue();
            if (checkInvalid || cachedCheck == empty) {
                cachedCheck = new SourceLambda(context, str, errorState, null);
                composer.updateRememberedValue(cachedCheck);
            }
            FlowCollectorRunner.runTaskWithKeys(keys, (Function2) cachedCheck, composer);
            Object[] noKeys = new Object[0];
            boolean storageInvalid = composer.changedInstance(context);
            Object cachedStorage = composer.rememberedValue();
            if (storageInvalid || cachedStorage == empty) {
                cachedStorage = new ManageStorageAction(context, (byte) 3);
                composer.updateRememberedValue(cachedStorage);
            }
            // Both are kept through SaveableState.rememberSaveable with no keys;
            // ManageStorageAction builds the initial directory value and SelectionSetFactory tag
            // 18 the initial options value.
            MutableState directoryState = (MutableState) SaveableState.rememberSaveable(noKeys, null,
                    (Function0) cachedStorage, composer, 0, 6);
            Object[] noKeys2 = new Object[0];
            Object cachedOptions = composer.rememberedValue();
            if (cachedOptions == empty) {
                cachedOptions = new SelectionSetFactory((byte) 18);
                composer.updateRememberedValue(cachedOptions);
            }
            MutableState optionsState = (MutableState) SaveableState.rememberSaveable(noKeys2, null,
                    (Function0) cachedOptions, composer, 0, 6);
            int selectionInvalid = idFlags == 4 ? 1 : 0;
            Object cachedSelection = composer.rememberedValue();
            if (selectionInvalid != 0 || cachedSelection == empty) {
                cachedSelection = MutableStates.mutableStateOf(null, policy);
                composer.updateRememberedValue(cachedSelection);
            }
            MutableState selectionState = (MutableState) cachedSelection;
            Object cachedSelectDialog = composer.rememberedValue();
            if (cachedSelectDialog == empty) {
                // Unlike the states above, this flag is remembered once and is not reset when the
                // id changes.
                cachedSelectDialog = MutableStates.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(cachedSelectDialog);
            }
            MutableState selectDialogState = (MutableState) cachedSelectDialog;
            boolean chaptersInvalid = composer.changedInstance(context) | idFlags == 4;
            Object cachedChapters = composer.rememberedValue();
            if (chaptersInvalid || cachedChapters == empty) {
                cachedChapters = new SrBookLoadTask(context, str, null, (byte) 1);
                composer.updateRememberedValue(cachedChapters);
            }
            Function2 chaptersLoader = (Function2) cachedChapters;
            Iterable emptyList = EmptyList.INSTANCE;
            // Chapter rows start as an empty list and are filled by SrBookLoadTask tag 1, again
            // keyed on str.
            MutableState chaptersState = ReaderComposeUtils.produceState(emptyList, str, chaptersLoader, composer,
                    produceFlags);
            // The id set is recomputed only when the chapter list changes, avoiding a rebuild of
            // the set on every recomposition.
            boolean chaptersChanged = composer.changed((List) chaptersState.getValue());
            Object cachedIds = composer.rememberedValue();
            if (chaptersChanged || cachedIds == empty) {
                Iterable chapters = (List) chaptersState.getValue();
                int capacity = ArchiveDetector.collectionSizeOrDefault(chapters, 10);
                ArrayList ids = new ArrayList<>(capacity);
                for (ChapterEntity chapterRow : (Iterable<ChapterEntity>) chapters) {
                    ids.add(Integer.valueOf(chapterRow.chapterIndex));
                }
                cachedIds = CollectionUtils.toSet(ids);
                composer.updateRememberedValue(cachedIds);
            }
            Set allIds = (Set) cachedIds;
            // explicit selection first, then the saved manifest, then the running task, else every chapter
            Set selection = (Set) selectionState.getValue();
            // An empty manifest queue or empty task filter counts as no choice and falls through.
            // Example: no explicit selection, manifest queue empty and task filter {3, 5} give {3,
            // 5}; if the filter is also empty, every chapter id is selected.
            if (selection == null) {
                SrManifest manifest = (SrManifest) manifestState.getValue();
                List manifestSelection;
                if (manifest == null || (manifestSelection = manifest.queue) == null
                        || ((Collection) (selection = CollectionUtils.toSet(manifestSelection))).isEmpty()) {
                    selection = null;
                }
                if (selection == null) {
                    Task latestTask = (Task) taskState.getValue();
                    if (latestTask == null || (selection = latestTask.chapterFilter) == null
                            || ((Collection) selection).isEmpty()) {
                        selection = null;
                    }
                    if (selection == null) {
                        selection = allIds;
                    }
                }
            }
            // The states from here to pendingExportState are remembered once and, unlike the block
            // above, are not reset when the id changes.
            Object nextSlot = composer.rememberedValue();
            if (nextSlot == empty) {
                nextSlot = MutableStates.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(nextSlot);
            }
            MutableState menuExpandedState = (MutableState) nextSlot;
            Object nextSlot2 = composer.rememberedValue();
            if (nextSlot2 == empty) {
                nextSlot2 = MutableStates.mutableStateOf(null, policy);
                composer.updateRememberedValue(nextSlot2);
            }
            MutableState pendingActionState = (MutableState) nextSlot2;
            Object nextSlot3 = composer.rememberedValue();
            if (nextSlot3 == empty) {
                nextSlot3 = MutableStates.mutableStateOf(null, policy);
                composer.updateRememberedValue(nextSlot3);
            }
            MutableState storageEstimateState = (MutableState) nextSlot3;
            Object nextSlot4 = composer.rememberedValue();
            if (nextSlot4 == empty) {
                nextSlot4 = MutableStates.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(nextSlot4);
            }
            MutableState storageDialogState = (MutableState) nextSlot4;
            Object nextSlot5 = composer.rememberedValue();
            if (nextSlot5 == empty) {
                nextSlot5 = MutableStates.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(nextSlot5);
            }
            MutableState retryDialogState = (MutableState) nextSlot5;
            Object nextSlot6 = composer.rememberedValue();
            if (nextSlot6 == empty) {
                nextSlot6 = MutableStates.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(nextSlot6);
            }
            MutableState launchingState = (MutableState) nextSlot6;
            Object nextSlot7 = composer.rememberedValue();
            if (nextSlot7 == empty) {
                nextSlot7 = MutableStates.mutableStateOf(null, policy);
                composer.updateRememberedValue(nextSlot7);
            }
            MutableState launchErrorState = (MutableState) nextSlot7;
            Object nextSlot8 = composer.rememberedValue();
            if (nextSlot8 == empty) {
                nextSlot8 = MutableStates.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(nextSlot8);
            }
            MutableState completedDialogState = (MutableState) nextSlot8;
            Object nextSlot9 = composer.rememberedValue();
            if (nextSlot9 == empty) {
                nextSlot9 = MutableStates.mutableStateOf(null, policy);
                composer.updateRememberedValue(nextSlot9);
            }
            MutableState pendingExportState = (MutableState) nextSlot9;
            // OpenDocumentTree lets the user pick a directory and delivers its Uri, or null when
            // cancelled, to OpenSourceAction.
            ActivityResultContracts.OpenDocumentTree launcherContract = new ActivityResultContracts.OpenDocumentTree();
            // The callback captures the scope, context, id, manifest and page, so a change in any
            // of them builds a new one before the launcher is remembered.
            boolean launcherInvalid = composer.changedInstance(scope) | composer.changedInstance(context)
                    | idFlags == 4 | composer.changed(manifestState) | composer.changed(pageState);
            Object cachedCallback = composer.rememberedValue();
            if (launcherInvalid || cachedCallback == empty) {
                cachedCallback = new OpenSourceAction(scope, pendingExportState, launchingState, launchErrorState,
                        context, str, manifestState, pageState);
                composer.updateRememberedValue(cachedCallback);
            }
            ManagedActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(launcherContract, (Function1) cachedCallback,
                    composer, 0);
            Task currentTask = (Task) taskState.getValue();
            SrManifest currentManifest = (SrManifest) manifestState.getValue();
            // A source counts as finished when the manifest reports itself complete or the task
            // status is DONE; either one suffices.
            boolean finished = currentManifest != null && currentManifest.isComplete()
                    || (currentTask != null ? currentTask.status : null) == DownloadState2.DONE;
            boolean running;
            // running is true only for a task in QUEUED or RUNNING; no task means not running.
            if (currentTask != null) {
                DownloadState2 taskStatus = currentTask.status;
                if (taskStatus == DownloadState2.QUEUED || taskStatus == DownloadState2.RUNNING) {
                    running = true;
                } else {
                    running = false;
                }
            } else {
                running = false;
            }
            // Checks the task's chapters when the task has a chapter list, otherwise the
            // manifest's chapters, using pages as the total; the first completed chapter stops the
            // scan.
            boolean anyCompleted = false;
            List taskItems;
            if (currentTask != null && (taskItems = currentTask.chapters) != null) {
                for (Object item : taskItems) {
                    ChapterItem chapterItem = (ChapterItem) item;
                    int total = chapterItem.total;
                    if (total > 0 && chapterItem.done >= total) {
                        anyCompleted = true;
                        break;
                    }
                }
            } else {
                SrManifest manifest = (SrManifest) manifestState.getValue();
                if (manifest != null) {
                    List chapters = manifest.chapters;
                    if (chapters != null && !chapters.isEmpty()) {
                        for (Object item : chapters) {
                            Chapter chapter = (Chapter) item;
                            int total = chapter.pages;
                            if (total > 0 && chapter.done >= total) {
                                anyCompleted = true;
                                break;
                            }
                        }
                    }
                }
            }
            // Progress comes from the task's chapter list when present; otherwise manifest
            // chapters are converted to ChapterItem with pages as total, and with neither source
            // the list is empty.
            Iterable progressItems;
            if (currentTask == null || (progressItems = currentTask.chapters) == null) {
                SrManifest manifest = (SrManifest) manifestState.getValue();
                if (manifest != null) {
                    Iterable chapters = manifest.chapters;
                    if (chapters != null) {
                        int capacity = ArchiveDetector.collectionSizeOrDefault(chapters, 10);
                        ArrayList converted = new ArrayList<>(capacity);
                        for (Chapter chapter : (Iterable<Chapter>) chapters) {
                            int id = chapter.index;
                            String title = chapter.title;
                            int total = chapter.pages;
                            int done = chapter.done;
                            converted.add(new ChapterItem(title, id, total, done));
                        }
                        progressItems = converted;
                    } else {
                        progressItems = emptyList;
                    }
                } else {
                    progressItems = emptyList;
                }
            }
            int mapCapacity = MapSizing.mapCapacity(ArchiveDetector.collectionSizeOrDefault(progressItems, 10));
            // The map starts with room for at least 16 entries, or the capacity MapSizing derives
            // from the item count when larger.
            int initialCapacity = mapCapacity < 16 ? 16 : mapCapacity;
            LinkedHashMap progressById = new LinkedHashMap<>(initialCapacity);
            // A duplicate index keeps its first position in the LinkedHashMap but takes the later
            // item as its value.
            for (Object item : progressItems) {
                progressById.put(((ChapterItem) item).index, item);
            }
            Iterable rows = (List) chaptersState.getValue();
            int rowCapacity = ArchiveDetector.collectionSizeOrDefault(rows, 10);
            ArrayList chapterItems = new ArrayList<>(rowCapacity);
            // One item per chapter row, in row order, with total and done from the matching
            // progress entry or 0 and 0 when there is none; progress for indexes with no row is
            // left out.
            for (ChapterEntity chapterRow : (Iterable<ChapterEntity>) rows) {
                ChapterItem progress = (ChapterItem) progressById.get(chapterRow.chapterIndex);
                int id = chapterRow.chapterIndex;
                String title = chapterRow.title;
                int total = progress != null ? progress.total : 0;
                int done = progress != null ? progress.done : 0;
                chapterItems.add(new ChapterItem(title, id, total, done));
            }
            androidx.compose.ui.Modifier fill = androidx.compose.foundation.layout.d.c;
            androidx.compose.runtime.internal.ComposableLambda topBar = ComposableLambdas.composableLambda(-1468648520,
                    new ComposeActionLambda(function0, sourceState, (byte) 22), composer);
            // The content lambda receives every state and derived value so it can render progress
            // and open each dialog by setting its flag.
            PhSpinOverlayContent content = new PhSpinOverlayContent(directoryState, running, optionsState, selection,
                    chaptersState, scope, context, str, finished, manifestState, currentTask, sourceState, chapterItems,
                    errorState, selectionState, pageState, anyCompleted, exportingState, selectDialogState,
                    menuExpandedState, pendingActionState, storageEstimateState, storageDialogState, launchingState,
                    completedDialogState, launchErrorState, retryDialogState);
            State estimateState = storageEstimateState;
            ScaffoldHelper.scaffold(fill, 0L, 0.0F, 0.0F, 200.0F, false, false, topBar,
                    ComposableLambdas.composableLambda(-1208856755, content, composer), composer, 905994246, 238);
            // The storage dialog needs both the flag and a non-null estimate; with the flag set
            // and no estimate yet, nothing is shown.
            if ((Boolean) storageDialogState.getValue() && (MemoryEstimate) estimateState.getValue() != null) {
                composer.startReplaceGroup(1137547629);
                MemoryEstimate estimate = (MemoryEstimate) estimateState.getValue();
                boolean fits;
                // fits is true when the estimate does not exceed free space. Example: 500 MB
                // estimated against 400 MB free gives false, and the confirm and info slots both
                // receive that value.
                if (estimate.estBytes <= estimate.freeBytes) {
                    fits = true;
                } else {
                    fits = false;
                }
                Object cachedClose = composer.rememberedValue();
                if (cachedClose == empty) {
                    cachedClose = new KeyLambda(storageDialogState, (byte) 15);
                    composer.updateRememberedValue(cachedClose);
                }
                // The confirm slot captures the directory, options and effective selection of this
                // composition, so it uses what the screen shows at that moment.
                SharedUtils.alertDialog((Function0) cachedClose,
                        ComposableLambdas.composableLambda(820253988, new StorageConfirmLambda(context, str,
                                sourceState, directoryState, optionsState, selection, fits, storageDialogState),
                                composer),
                        null,
                        ComposableLambdas.composableLambda(385748390,
                                new DismissTextLambda(storageDialogState, (byte) 6), composer),
                        DialogTexts.storageTitle,
                        ComposableLambdas.composableLambda(1881473641, new StorageInfoLambda((byte) 6, estimate, fits),
                                composer),
                        null, 0L, 0L, 0L, 0L, null, composer, 1772598, 0, 16276);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1138868043);
                composer.endReplaceGroup();
            }
            if ((Boolean) retryDialogState.getValue()) {
                composer.startReplaceGroup(1138960702);
                Object cachedClose = composer.rememberedValue();
                if (cachedClose == empty) {
                    cachedClose = new KeyLambda(retryDialogState, (byte) 16);
                    composer.updateRememberedValue(cachedClose);
                }
                // The retry confirm slot gets the scope, exporting flag, context, id, manifest,
                // error state and its own flag; the last slot gets errorState.
                SharedUtils.alertDialog((Function0) cachedClose,
                        ComposableLambdas.composableLambda(-62872819, new RetryConfirmLambda(scope, exportingState,
                                context, str, manifestState, errorState, retryDialogState), composer),
                        null,
                        ComposableLambdas.composableLambda(-1010924785,
                                new DismissTextLambda(retryDialogState, (byte) 3), composer),
                        DialogTexts.failureTitle,
                        ComposableLambdas.composableLambda(1861964562, new DismissTextLambda(errorState, (byte) 4),
                                composer),
                        null, 0L, 0L, 0L, 0L, null, composer, 1772598, 0, 16276);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1140141771);
                composer.endReplaceGroup();
            }
            if ((Boolean) completedDialogState.getValue()) {
                composer.startReplaceGroup(1140274761);
                Object cachedClose = composer.rememberedValue();
                if (cachedClose == empty) {
                    cachedClose = new KeyLambda(completedDialogState, (byte) 13);
                    composer.updateRememberedValue(cachedClose);
                }
                Function0 closeCompleted = (Function0) cachedClose;
                // The callback is rebuilt when the source state, the id or the launcher instance
                // changes, so a confirmed choice always reaches the current launcher.
                boolean confirmInvalid = composer.changed(sourceState) | idFlags == 4
                        | composer.changedInstance(launcher);
                Object cachedConfirm = composer.rememberedValue();
                if (confirmInvalid || cachedConfirm == empty) {
                    HttpAuthDialogHost httpAuthDialogHost = new HttpAuthDialogHost(str, launcher, completedDialogState,
                            sourceState, pendingExportState);
                    composer.updateRememberedValue(httpAuthDialogHost);
                    cachedConfirm = httpAuthDialogHost;
                }
                // The merged chapter items go to CompletedItemsSection, which filters them again
                // for completed entries.
                CompletedItemsSection(chapterItems, closeCompleted, (ItemSelectionCallback) cachedConfirm, composer, 48);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1140676459);
                composer.endReplaceGroup();
            }
            if ((Boolean) selectDialogState.getValue()) {
                composer.startReplaceGroup(1140922444);
                Object cachedDraft = composer.rememberedValue();
                if (cachedDraft == empty) {
                    // The draft starts from the effective selection when the dialog opens; because
                    // the slot sits in this replace group, closing the dialog drops it and the
                    // next opening starts from the selection current then.
                    cachedDraft = MutableStates.mutableStateOf(selection, policy);
                    composer.updateRememberedValue(cachedDraft);
                }
                MutableState draftSelection = (MutableState) cachedDraft;
                Object cachedClose = composer.rememberedValue();
                if (cachedClose == empty) {
                    cachedClose = new KeyLambda(selectDialogState, (byte) 14);
                    composer.updateRememberedValue(cachedClose);
                }
                // The confirm slot copies the draft into selectionState and also gets the dialog
                // flag, the context and the id; the dismiss slot only clears the flag, leaving the
                // selection as it was.
                SharedUtils.alertDialog((Function0) cachedClose,
                        ComposableLambdas.composableLambda(1834623947, new SelectionConfirmLambda(selectionState,
                                draftSelection, selectDialogState, context, str), composer),
                        null,
                        ComposableLambdas.composableLambda(886571981, new DismissTextLambda(selectDialogState, (byte) 5),
                                composer),
                        ComposableLambdas.composableLambda(-61479985,
                                new SelectionTitleLambda(draftSelection, chaptersState, (byte) 6), composer),
                        ComposableLambdas.composableLambda(-535505968,
                                new DeferredContentLambda(chaptersState, allIds, draftSelection, (byte) 14), composer),
                        null, 0L, 0L, 0L, 0L, null, composer, 1772598, 0, 16276);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1143689163);
                composer.endReplaceGroup();
            }
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // StatusRestart with tag 4 re-invokes the screen with the same id, back action and i.
            endRestartGroup.updateScope(new StatusRestart(str, function0, i, (byte) 4));
        }
    }
    /**
     * Despite its name this emits a full-width outlined text field showing value, labelled by
     * label, and sends edits to onValueChange; when masked is true the text is shown through
     * MaskedTransformation. defaults bit 4 marks masked as omitted, and it then becomes false.
     */
    public static final void LabeledCheckbox(String label, String value, boolean masked, Function1 onValueChange,
            Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1168127062);
        // value adds 32 when changed, else 16; label and onValueChange are not tested, so they
        // rely on the caller's bits.
        int dirty = (composer.changed(value) ? 32 : 16) | changed;
        int maskedDefault = defaults & 4;
        if (maskedDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changed(masked) ? 256 : 128;
        }
        if ((dirty & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (maskedDefault != 0) {
                masked = false;
            }
            // A new MaskedTransformation is built on every composition with masked true; otherwise
            // the shared no-op transformation is used.
            TextTransformation transformation = masked ? new MaskedTransformation() : SharedDefaults.noTransformation;
            // dirty >> 3 & 0xe moves value's bits into the text field's first slot. Example: a
            // changed value sets 32, which shifts to 4 and survives the mask.
            TextFields.outlinedTextField(value, onValueChange,
                    androidx.compose.foundation.layout.a.m(
                            androidx.compose.foundation.layout.d.f(ModifierCompanion.INSTANCE, 1.0F), 0.0F, 4.0F, 1),
                    false, false, null,
                    ComposableLambdas.composableLambda(-1449119364, new TextLambda(label, (byte) 25), composer), null,
                    null, null, null, false, transformation, null, null, true, 0, 0, null, null, composer,
                    dirty >> 3 & 0xe | 0x1801b0, 12582912, 8241080);
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda gets the resolved masked value and the original defaults, so a
            // restart re-applies the same default.
            endRestartGroup.updateScope(new TextFieldRestart(label, value, masked, onValueChange, changed, defaults));
        }
    }
    /**
     * Lays out a full-width row with the label str, then a control that receives z and function1
     * with colours built from the theme's onPrimary and primary values.
     */
    public static final void SettingsRow(String str, boolean z, Function1 function1, Composer composer, int i) {
        composer.startRestartGroup(1516999013);
        // Only z is tested for change; str and function1 rely on the caller's bits in i.
        int dirty = i | (composer.changed(z) ? 32 : 16);
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            float weight = 1.0F;
            Modifier m = androidx.compose.foundation.layout.a.m(
                    androidx.compose.foundation.layout.d.f(modifierCompanion, 1.0F), 0.0F, 4.0F, 1);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            MeasurePolicy rowMeasure = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composer,
                    48);
            int compoundKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ResourceUtils.materializeModifier(composer, m);
            Function0 constructor = ComposeNode.Constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ArchiveNames.setImpl(composer, ComposeNode.SetMeasurePolicy, rowMeasure);
            ArchiveNames.setImpl(composer, ComposeNode.SetCompositionLocalMap, localMap);
            Function2 setKeyHash = ComposeNode.SetCompositeKeyHash;
            if (composer.getInserting() || !ObjectUtils.objectsEqualNullSafe(composer.rememberedValue(), compoundKeyHash)) {
                NodeUpdates.setCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setKeyHash);
            }
            ArchiveNames.setImpl(composer, ComposeNode.SetModifier, materializeModifier);
            if (!(1.0F > 0.0)) {
                Requirements.failRequirement(NodeUpdates.buildMessage("invalid weight ", 1.0F,
                        "; must be greater than zero"));
                return;
            }
            // A weight of 1 with fill true makes the label take all row width left after the
            // trailing control.
            ActionButton.Text(str, new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true), 0L,
                    0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer.consume(TypographyKeys.key).getBodyMedium(), composer, 6, 0, 65532);
            CompositionLocal colorsKey = BookStateKey.key;
            long primary = ((BookState) composer.consume(colorsKey)).primary;
            // dirty >> 3 & 0x7e passes the bits of z and function1 on to the control.
            androidx.compose.material3.a.a(z, function1, null, false,
                    SwitchStyles.switchColors(((BookState) composer.consume(colorsKey)).onPrimary, primary, composer),
                    composer, dirty >> 3 & 0x7e, 92);
            composer.endNode();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // StateLambda with tag 6 re-invokes the row with the same str, z, function1 and i.
            endRestartGroup.updateScope(new StateLambda(str, z, function1, i, (byte) 6));
        }
    }

    /**
     * Emits one layout node using modifier and the Background measure policy and composes content
     * as its only child; only modifier is tested for change.
     */
    public static final void ContentBox(Modifier modifier, Function2 content, Composer composer, int i) {
        composer.startRestartGroup(-2105228848);
        if ((((composer.changed(modifier) ? 4 : 2) | i) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Background.INSTANCE is installed as the node's measure policy, so it alone decides
            // how the content is measured and placed.
            Background background = Background.INSTANCE;
            int compoundKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ResourceUtils.materializeModifier(composer, modifier);
            Function0 constructor = ComposeNode.Constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ArchiveNames.setImpl(composer, ComposeNode.SetMeasurePolicy, background);
            ArchiveNames.setImpl(composer, ComposeNode.SetCompositionLocalMap, localMap);
            Function2 setKeyHash = ComposeNode.SetCompositeKeyHash;
            if (composer.getInserting() || !ObjectUtils.objectsEqualNullSafe(composer.rememberedValue(), compoundKeyHash)) {
                NodeUpdates.setCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setKeyHash);
            }
            ArchiveNames.setImpl(composer, ComposeNode.SetModifier, materializeModifier);
            // content is invoked inside the node, between startReusableNode and endNode, so
            // whatever it emits becomes this node's children; 6 is the change value passed to it.
            content.invoke(composer, Integer.valueOf(6));
            composer.endNode();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ContentOptionsLambda(modifier, content, i, (byte) 3));
        }
    }

}
