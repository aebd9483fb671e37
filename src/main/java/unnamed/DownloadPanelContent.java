/*
 * Runs one of several composable bodies from a single Function3 object: the byte kind picks the
 * body, and first and second hold the values that body captured. Each handled kind reads its
 * changed flags, skips to the group end when those flags show no change and the composer allows
 * skipping, and otherwise emits UI. The four bodies draw a cover stack with an optional count
 * badge, a scrolling title and subtitle column, a flow row of measured labels, or a button for a
 * download task held in state. Values derived from inputs are cached in the composer's remembered
 * slot and rebuilt only when an input reports a change or the slot still holds the empty sentinel.
 * Kinds without a body here throw IllegalStateException.
 */
package unnamed;
import androidx.compose.runtime.ProvidableCompositionLocal;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.ui.unit.Density;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.RuntimeShader;
import android.os.Build;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.LayoutWeightElement;

import com.brabenia.reader.app.online.OnlineDownloadManager;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.SnapshotStateKt;

public final class DownloadPanelContent implements Function3 {
    /**
     * Set once in the constructor; it selects the switch branch in invoke, so first and second
     * must hold the types that branch casts them to, or the casts throw ClassCastException.
     */
    public final byte kind;
    /**
     * Per-kind payload: the filter in kind 2, the subtitle in kind 3, the item callback in kind 8
     * and the task state in kind 9.
     */
    public final Object second;
    /**
     * Per-kind payload: the cover list in kind 2, the title in kind 3, the label list in kind 8
     * and the four-argument callback in kind 9.
     */
    public final Object first;


    /**
     * The three arguments are usually scope, composer and changed flags. Kinds 1, 5 and 6 (the
     * library copy CoroutineCancellationHandlersCopy.java) instead receive a Throwable, a value and a
     * CoroutineContext and hand them on unchanged.
     */
    @Override
    public final Object invoke(Object receiver, Object composerObj, Object flagsObj) {
        int skipBit = 2;
        // Start of every modifier chain built below.
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        // Value rememberedValue gives for a slot never written; comparing against it makes the
        // cached values below get computed on first composition even when no input reports a
        // change.
        Object empty = EmptyComposerState.EMPTY;
        // Returned by every handled branch, whether it skipped or emitted.
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            // Kind 0 (the dissolve open overlay) is moved unchanged into OpenOverlayContent.java.
            case 1: case 5: case 6:
                // Kinds 1, 5 and 6 are kotlinx.coroutines' own cancellation handlers, moved unchanged
                // into the library copy CoroutineCancellationHandlersCopy.java.
                throw new IllegalStateException("DownloadPanelContent kind " + this.kind + " is a library copy: CoroutineCancellationHandlersCopy.java");
            case 2: {
                List list = (List) first;
                BookFilter bookFilter = (BookFilter) second;
                androidx.compose.foundation.layout.c scope = androidx.compose.foundation.layout.c.of(receiver);
                Composer composer = (Composer) composerObj;
                int intValue = ((Integer) flagsObj).intValue();
                scope.getClass();
                // If the caller's 6 mask is zero, the scope's state is probed and adds 4 if
                // changed or 2 if not; skipping then needs bit 0 clear with the 2 and 16 bits set,
                // e.g. incoming 16 with an unchanged scope becomes 18, and 18 & 19 == 18.
                if ((((intValue & 6) == 0 ? intValue | (composer.changed(scope) ? 4 : 2) : intValue) & 19) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The cover stack is drawn on every non-skipped pass; only the badge depends
                    // on the count.
                    BookCoverUi.coverStack(list, scope.c(), scope.b(), null, composer, 0);
                    // A badge appears only for two or more items, e.g. itemCount 1 draws the stack
                    // alone while 3 draws it with a badge given 3.
                    if (bookFilter.itemCount >= 2) {
                        // Each branch uses its own replace-group key, so switching between badge
                        // and no badge replaces the group instead of reusing slots laid out for
                        // the other branch.
                        composer.startReplaceGroup(1979534162);
                        ComicScreensKt.countBadge(bookFilter.itemCount, 0, composer, androidx.compose.foundation.layout.a.k(scope.a(modifier, SettingsMerger.badgeAlignment), 6.0f));
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1979648521);
                        composer.endReplaceGroup();
                    }
                }
                return unit;
            }
            case 3: {
                String title = (String) first;
                String subtitle = (String) second;
                RecomposeScope recomposeScope = (RecomposeScope) receiver;
                Composer composer = (Composer) composerObj;
                int intValue = ((Integer) flagsObj).intValue();
                recomposeScope.getClass();
                // No scope probe here: this skips only when the 16 bit is set, bit 0 is clear and
                // the composer allows skipping.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The chain includes a vertical scroll bound to a scroll state remembered in
                    // this composition, so the scroll position survives recomposition.
                    Modifier columnModifier = androidx.compose.foundation.layout.a.o(ScrollModifiers.verticalScroll(androidx.compose.foundation.layout.d.j(androidx.compose.foundation.layout.d.f(modifier, 1.0f), 0.0f, 520.0f, 1), ScrollModifiers.rememberScrollState(composer)), 0.0f, 0.0f, 0.0f, 28.0f, 7);
                    // Children are stacked from the top and placed by the start horizontal bias.
                    ColumnPolicy columnPolicy = BoxMeasure.columnMeasurePolicy(Arrangements.top, SettingsMerger.horizontalBiasStart, composer, 0);
                    // Key hash and local map are read before the node opens, since they describe
                    // the current position and the locals that the node records.
                    int keyHash = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposeUtils2.materializeModifier(composer, columnModifier);
                    NodeCompanion.INSTANCE.getClass();
                    Applier applier = ComposeNode.factory;
                    // Opens a reusable layout node that stays open until endNode, so both text
                    // calls below become its children.
                    composer.startReusableNode();
                    // A node is created only while inserting; on recomposition the existing node
                    // is reused and the setters below update it.
                    if (composer.getInserting()) {
                        composer.createNode(applier);
                    } else {
                        composer.useNode();
                    }
                    ComposeSetter.set(composer, ComposeNode.setMeasurePolicy, columnPolicy);
                    ComposeSetter.set(composer, ComposeNode.setLocalMap, localMap);
                    Function2 setKeyHash = ComposeNode.setKeyHash;
                    // Key hash is applied only when inserting or when the remembered value
                    // differs, e.g. a reused node whose stored hash already equals keyHash is left
                    // untouched.
                    if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                        IntAppender.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    ComposeSetter.set(composer, ComposeNode.setModifier, materialized);
                    ProvidableCompositionLocal typographyKey = MaterialLocals.typography();
                    // Title uses the theme's titleMedium style and the onBackground colour from
                    // the book-state local; the subtitle below uses bodyMedium and
                    // onSurfaceVariant.
                    TextStyle titleStyle = ((Typography) composer.consume(typographyKey)).getTitleMedium();
                    ComposeKeyLocal colorKey = BookStateKey.LOCAL;
                    long titleColor = ((BookState) composer.consume(colorKey)).onBackground;
                    ActionButton.text(title, androidx.compose.foundation.layout.a.l(modifier, 20.0f, 8.0f), titleColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65528);
                    TextStyle bodyStyle = ((Typography) composer.consume(typographyKey)).getBodyMedium();
                    long bodyColor = ((BookState) composer.consume(colorKey)).onSurfaceVariant;
                    ActionButton.text(subtitle, androidx.compose.foundation.layout.a.l(modifier, 20.0f, 6.0f), bodyColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 48, 0, 65528);
                    composer.endNode();
                }
                return unit;
            }
            // Kind 4 (the all-files scan access item of the manage-libraries screen) is moved
            // unchanged into ScanAccessContent.java.
            case 8: {
                List list = (List) first;
                Function1 function1 = (Function1) second;
                androidx.compose.foundation.layout.c scope = androidx.compose.foundation.layout.c.of(receiver);
                Composer composer = (Composer) composerObj;
                int intValue = ((Integer) flagsObj).intValue();
                Function2 alignment = null;
                scope.getClass();
                if ((((intValue & 6) == 0 ? intValue | (composer.changed(scope) ? 4 : 2) : intValue) & 19) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    androidx.compose.ui.unit.Density densityScope = (androidx.compose.ui.unit.Density) composer.consume(CompositionLocals.density);
                    TextStyle textStyle = ((Typography) composer.consume(MaterialLocals.typography())).getLabelMedium();
                    androidx.compose.ui.text.TextMeasurer textMeasurer = TextMeasurers.rememberTextMeasurer(composer);
                    // Width limit in whole pixels, taken from a scope value and rounded through
                    // the current density.
                    int maxWidthPx = Densities.roundToPx(densityScope, scope.c());
                    // Each label gets 6 dp padding and 6 dp spacing in whole pixels; at density 2
                    // both become 12 px.
                    int paddingPx = Densities.roundToPx(densityScope, 6.0f);
                    int spacingPx = Densities.roundToPx(densityScope, 6.0f);
                    // The changes are combined with | rather than ||, so every changed call runs
                    // and records its input in the composer's slots; short-circuiting would skip
                    // some calls and shift later comparisons.
                    boolean changed = composer.changed(list) | composer.changed(maxWidthPx) | composer.changed(paddingPx) | composer.changed(spacingPx) | composer.changed(textStyle);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == empty) {
                        int size = list.size();
                        int[] widths = new int[size];
                        for (int itemIndex = 0; itemIndex < size; itemIndex++) {
                            // Item width is the upper 32 bits of the long returned by the measurer
                            // plus padding on both sides, e.g. a 40 px label with 12 px padding
                            // gives 64.
                            widths[itemIndex] = paddingPx * 2 + (int) (TextMeasurers.measuredSize(textMeasurer, (String) list.get(itemIndex), textStyle) >> 32);
                        }
                        // The widths, the limit and the spacing go to buildLineSpec with -1 and 2,
                        // and the result is cached so text is measured again only when an input
                        // changes.
                        remembered = Dialogs.buildLineSpec(-1, maxWidthPx, spacingPx, 2, widths);
                        composer.updateRememberedValue(remembered);
                    }
                    FlowLineSpec lineSpec = (FlowLineSpec) remembered;
                    // The flow row spans the full width with 6 dp between items and 4 dp between
                    // lines; its content lambda gets the same list, the cached line spec and the
                    // item callback.
                    FlowRows.flowRow(androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.d.f(modifier, 1.0f), 0.0f, 4.0f, 0.0f, 0.0f, 13), Arrangements.spacedAligned(6.0f, true, alignment), Arrangements.spacedAligned(4.0f, true, alignment), 0, 0, null, ComposeLambdaFactory.composableLambda(-1478153637, new ComposedScreenLambda(list, lineSpec, function1, (byte) 3), composer), composer, 1573302);
                }
                return unit;
            }
            case 9: {
                FourArgFunction fourArgFunction = (FourArgFunction) first;
                MutableState mutableStateHolder = (MutableState) second;
                RowScope bookContext = (RowScope) receiver;
                Composer composer = (Composer) composerObj;
                int intValue = ((Integer) flagsObj).intValue();
                bookContext.getClass();
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Reading the state's value here subscribes this scope, so it recomposes when
                    // the task is set or cleared.
                    OnlineDownloadManager.Task task = (OnlineDownloadManager.Task) mutableStateHolder.getValue();
                    if (task != null) {
                        composer.startReplaceGroup(-143534902);
                        // The click action is rebuilt when the callback changes or a different
                        // task instance arrives; otherwise the remembered one is reused, which
                        // keeps the button's handler stable.
                        boolean changed = composer.changed(fourArgFunction) | composer.changedInstance(task);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == empty) {
                            remembered = new DispatchAction2(fourArgFunction, task, (byte) 3);
                            composer.updateRememberedValue(remembered);
                        }
                        // The remembered DispatchAction2 is the button's click handler, shown with
                        // a fixed label.
                        ComposeHelper.button((Function0) remembered, null, false, null, null, null, GlobalLock.buttonLabel, composer, 805306368, 510);
                        composer.endReplaceGroup();
                    } else {
                        // With no task only an empty group is emitted and no button shows.
                        composer.startReplaceGroup(-143360000);
                        composer.endReplaceGroup();
                    }
                }
                return unit;
            }
            // Kinds 10 and 11 (the settings root's libraries entry, app settings and labs) are moved
            // unchanged into SettingsEntryContent.java.
            // Kind 12 (the WiFi upload page's upload rows) is in SettingsEntryContent.java.
            // The default kind (the zip timing report's summary tab) is moved unchanged into
            // TimingSummaryItem.java.
            default:
                // Any kind without a branch here, including those noted above, throws rather than
                // emitting nothing.
                throw new IllegalStateException("DownloadPanelContent kind " + kind);
        }
    }

    /**
     * Arguments come in the order first, second, kind, which differs from the field order, so
     * callers must pass the per-kind values in that order.
     */
    public DownloadPanelContent(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
