/*
 * Renders a block of panel-reading settings (panelRead, panelMode, panelCine, panelSpeed). It
 * reads the values to show from mainSettings and turns user input into callback objects built from
 * its captured fields. It emits a row of a weighted text column and a switch, then a note gated by
 * Constants3.isAtLimit(). Only while panelRead is on, it then emits pickers for panel mode,
 * cinematic transition and speed, and last a preview settings entry. Each callback is cached in
 * the composer's remembered slots and rebuilt only when its keys change, so the key checks and
 * slot reads and writes must run in the same sequence on every recomposition.
 */
package unnamed;
import androidx.compose.material3.SwitchColors;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.brabenia.reader.database.AppDatabase;

import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Pair;
import kotlin.Unit;
import androidx.compose.runtime.CompositionLocalMap;

public final class ReaderSplitPreviewContent implements Function3 {
    /**
     * Read on each composition for direction, panelRead, panelMode, panelCine and panelSpeed;
     * nothing in this class writes to it.
     */
    public final EffectiveReaderSettings mainSettings;
    public final Context appContext;
    public final CoroutineScope scope;
    public final AppDatabase database;
    /**
     * Checked with composer.changed, which compares by equality, while context, scope, database
     * and bookShelf use changedInstance, which compares by identity; a change to any of the five
     * rebuilds every BubbleToggle callback.
     */
    public final String bookKey;
    public final ChapterProvider bookShelf;
    /**
     * The only remember key of the preview action, and also copied into it, so a new value
     * rebuilds that action.
     */
    public final boolean enabled;
    /**
     * Chooses between the second and third hint text when direction is not "vertical".
     */
    public final boolean isPaged;
    /**
     * These state holders are handed unchanged to the cached callbacks but are not remember keys,
     * so a callback keeps the holders it was created with until one of its keys changes.
     */
    public final MutableState onPageChange;
    public final MutableState onGuideToggle;
    public final MutableIntState onModeChange;
    public final MutableIntState onSpeedChange;
    public final MutableIntState onZoomChange;
    public final MutableState onDismiss;
    public final MutableLongState onPreview;
    public final MutableState onFollowChange;
    public final MutableState onTapAction;
    public final MutableState onScroll;
    public final MutableState onSwipe;
    /**
     * Forwarded to every BubbleToggle; the hint and switch logic test the direction string
     * instead.
     */
    public final boolean isVertical;
    public final MutableState onFinish;
    /**
     * onClose through onMeasure go only to PanelPreviewAction, which is rebuilt only when enabled
     * changes.
     */
    public final MutableState onClose;
    public final MutableState onOpen;
    public final MutableState onRetry;
    public final MutableIntState onStart;
    public final MutableIntState onStop;
    public final MutableState onLayout;
    public final MutableState onMeasure;

    public ReaderSplitPreviewContent(EffectiveReaderSettings mainSettings, Context appContext, CoroutineScope scope,
            AppDatabase database, String bookKey, ChapterProvider bookShelf, boolean enabled, boolean isPaged,
            MutableState onPageChange, MutableState onGuideToggle, MutableIntState onModeChange, MutableIntState onSpeedChange,
            MutableIntState onZoomChange, MutableState onDismiss, MutableLongState onPreview, MutableState onFollowChange,
            MutableState onTapAction, MutableState onScroll, MutableState onSwipe, boolean isVertical,
            MutableState onFinish, MutableState onClose, MutableState onOpen, MutableState onRetry, MutableIntState onStart,
            MutableIntState onStop, MutableState onLayout, MutableState onMeasure) {
        this.mainSettings = mainSettings;
        this.appContext = appContext;
        this.scope = scope;
        this.database = database;
        this.bookKey = bookKey;
        this.bookShelf = bookShelf;
        this.enabled = enabled;
        this.isPaged = isPaged;
        this.onPageChange = onPageChange;
        this.onGuideToggle = onGuideToggle;
        this.onModeChange = onModeChange;
        this.onSpeedChange = onSpeedChange;
        this.onZoomChange = onZoomChange;
        this.onDismiss = onDismiss;
        this.onPreview = onPreview;
        this.onFollowChange = onFollowChange;
        this.onTapAction = onTapAction;
        this.onScroll = onScroll;
        this.onSwipe = onSwipe;
        this.isVertical = isVertical;
        this.onFinish = onFinish;
        this.onClose = onClose;
        this.onOpen = onOpen;
        this.onRetry = onRetry;
        this.onStart = onStart;
        this.onStop = onStop;
        this.onLayout = onLayout;
        this.onMeasure = onMeasure;
    }

    @Override
    public final Object invoke(Object columnScope, Object composerArg, Object changedFlags) {
        Composer composer = (Composer) composerArg;
        int flags = (Integer) changedFlags;
        // The body is skipped only when the flags masked by 0x11 equal 16 and the composer allows
        // skipping; for example flags 0x10 can skip, while 0x11 or 0x00 always run the body.
        if ((flags & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Modifier rowModifier = androidx.compose.foundation.layout.a.l(
                    androidx.compose.foundation.layout.d.f(emptyModifier, 1.0F), 16.0F, 10.0F);
            VerticalAlignment rowAlignment = UiDefaults.centerVertically;
            MeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangements.start, rowAlignment, composer, 48);
            int rowKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
            Function0 nodeFactory = NodeSetters.constructor;
            // Emitting a layout node: open a reusable node, create it when inserting or reuse the
            // existing one, then set measure policy, composition locals, key hash and modifier in
            // that fixed sequence before any children are emitted.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
            ComposeUpdater.set(composer, setMeasurePolicy, rowPolicy);
            Function2 setLocals = NodeSetters.setLocals;
            ComposeUpdater.set(composer, setLocals, rowLocals);
            Function2 setKeyHash = NodeSetters.setCompositeKeyHash;
            // The key hash is written only on insertion or when it differs from the remembered
            // value, which avoids a redundant update on stable recompositions.
            if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), rowKeyHash)) {
                Lerp.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            Function2 setModifier = NodeSetters.setModifier;
            ComposeUpdater.set(composer, setModifier, rowMaterialized);
            // With the literal weight 1.0 this check always passes, and the clamp to
            // Float.MAX_VALUE below leaves the weight at 1.0.
            if (!(1.0F > 0.0)) {
                Assertions.throwIllegalArgument(Lerp.concat("invalid weight ", 1.0F, "; must be greater than zero"));
                return null;
            }
            // The second argument true asks the weighted child to fill the space it is allotted,
            // as Compose's weight with fill set does.
            LayoutWeightElement weight = new LayoutWeightElement(!(1.0F > Float.MAX_VALUE) ? 1.0F : Float.MAX_VALUE,
                    true);
            // text column taking the remaining row width
            MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, UiDefaults.alignStart,
                    composer, 0);
            int columnKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            // Only the weight element is materialized for the column; the row's own modifier
            // belongs to the row node alone.
            Modifier columnMaterialized = ModifierMaterializer.materialize(composer, weight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            ComposeUpdater.set(composer, setLocals, columnLocals);
            if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), columnKeyHash)) {
                Lerp.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            ComposeUpdater.set(composer, setModifier, columnMaterialized);
            // First child of the column: a fixed title in the bodyLarge style.
            TextComponents.text("\u5206\u955c\u9605\u8bfb", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, UiDefaults.typography(composer).bodyLarge, composer, 6, 0, 65534);
            EffectiveReaderSettings settings = this.mainSettings;
            String readingMode = settings.direction;
            boolean panelReading = settings.panelRead;
            String panelMode = settings.panelMode;
            // Direction "vertical" takes precedence over isPaged: direction "vertical" gives the
            // first text whatever isPaged is, another direction with isPaged true gives the
            // second, and isPaged false gives the third.
            String hint = Equality.areEqual(readingMode, "vertical") ? "\u6761\u6f2b\u6a21\u5f0f\u4e0d\u9002\u7528"
                    : isPaged
                    ? "\u5206\u955c\u9605\u8bfb\u671f\u95f4\u7ffb\u9875\u6548\u679c\u6682\u7528\u6ed1\u52a8\uff0c\u5173\u95ed\u540e\u6062\u590d\u6eda\u5377/\u4eff\u771f"
                    : "\u81ea\u52a8\u68c0\u6d4b\u5206\u955c\uff0c\u9875\u9762\u843d\u5b9a\u5373\u805a\u7126\u7b2c 1 \u683c\uff0c\u70b9\u51fb\u9010\u683c\u63a8\u8fdb";
            TextStyle hintStyle = UiDefaults.typography(composer).bodySmall;
            long hintColor = UiDefaults.colorScheme(composer).onSurfaceVariant;
            TextComponents.text(hint, androidx.compose.foundation.layout.a.o(emptyModifier, 0.0F, 2.0F, 0.0F, 0.0F, 13),
                    hintColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, hintStyle, composer, 48, 0,
                    65528);
            // The extra hint needs all three conditions; for example panelRead on with panelMode
            // "immersive", or with "guide" while direction is "vertical", shows nothing.
            if (panelReading && (Equality.areEqual(panelMode, "guide") || Equality.areEqual(panelMode, "follow"))
                    && !Equality.areEqual(readingMode, "vertical")) {
                // Both branches open a replace group with its own key, the empty one included, so
                // the slot table stays aligned when the condition flips between recompositions.
                composer.startReplaceGroup(-240462029);
                TextStyle exitHintStyle = UiDefaults.typography(composer).bodySmall;
                long exitHintColor = UiDefaults.colorScheme(composer).onSurfaceVariant;
                TextComponents.text("\u5f15\u5bfc\u5f0f/\u8ffd\u7126\u5f0f\uff1a\u624b\u52a8\u7f29\u653e\u6216\u6ed1\u52a8\u7ffb\u9875\u4f1a\u81ea\u52a8\u9000\u51fa\u5206\u955c\u9605\u8bfb",
                        androidx.compose.foundation.layout.a.o(emptyModifier, 0.0F, 2.0F, 0.0F, 0.0F, 13),
                        exitHintColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, exitHintStyle,
                        composer, 54, 0, 65528);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-240072731);
                composer.endReplaceGroup();
            }
            // Closes the text column; the switch that follows is emitted as the row's second
            // child.
            composer.endNode();
            boolean checked = settings.panelRead;
            // In vertical direction the switch is disabled but still shows panelRead as its
            // checked state.
            boolean switchEnabled = !Equality.areEqual(readingMode, "vertical");
            long primary = UiDefaults.colorScheme(composer).primary;
            SwitchColors switchColors = SwitchStyles.colors(UiDefaults.colorScheme(composer).onPrimary, primary,
                    composer);
            Context context = this.appContext;
            CoroutineScope scope = this.scope;
            AppDatabase database = this.database;
            String bookKey = this.bookKey;
            ChapterProvider bookShelf = this.bookShelf;
            // The bitwise | makes every changed call run each time, so all five keys are recorded
            // in their slots; a short-circuit || would skip later checks and shift the slot order.
            boolean toggleChanged = composer.changedInstance(context) | composer.changedInstance(scope)
                    | composer.changedInstance(database) | composer.changed(bookKey)
                    | composer.changedInstance(bookShelf);
            Object onCheckedChange = composer.rememberedValue();
            Object empty = ComposerConstants.EMPTY;
            // When the slot holds ComposerConstants.EMPTY, as on first composition, the callback
            // is built even though no key changed.
            if (toggleChanged || onCheckedChange == empty) {
                // The switch callback; the pickers below build the same class with the same
                // arguments, differing only in the trailing byte 15, 16 or 17.
                onCheckedChange = new BubbleToggle(context, scope, onPageChange, onGuideToggle, onModeChange,
                        onSpeedChange, onZoomChange, onDismiss, database, bookKey, bookShelf, onPreview,
                        onFollowChange, onTapAction, onScroll, onSwipe, isVertical, onFinish, (byte) 14);
                composer.updateRememberedValue(onCheckedChange);
            }
            androidx.compose.material3.a.a(checked, (Function1) onCheckedChange, null, switchEnabled, switchColors,
                    composer, 0, 76);
            // Closes the row; everything after this is emitted after the row rather than inside
            // it.
            composer.endNode();
            Constants3 edition = Constants3.INSTANCE;
            // The note is composed only when Constants3.isAtLimit() is true; the other branch
            // keeps an empty group with its own key.
            if (Constants3.isAtLimit()) {
                composer.startReplaceGroup(-926625200);
                TextStyle limitStyle = UiDefaults.typography(composer).bodySmall;
                long limitColor = UiDefaults.colorScheme(composer).onSurfaceVariant;
                TextComponents.text("\u4ef2\u590f\u7248\uff1a\u6700\u591a\u9605\u8bfb9\u9875\u540e\u81ea\u52a8\u5173\u95ed\uff0810 \u5206\u949f\u540e\u53ef\u91cd\u5f00\uff09\uff1b\u6bcf\u6b21\u9000\u51fa\u6f2b\u753b\u81ea\u52a8\u5173\u95ed\u5206\u955c\u9605\u8bfb",
                        androidx.compose.foundation.layout.a.l(emptyModifier, 16.0F, 6.0F), limitColor, 0L, null,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, limitStyle, composer, 48, 0, 65528);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-926112181);
                composer.endReplaceGroup();
            }

            // Uses the panelRead value read before the switch, which in one composition equals
            // checked, so the pickers appear exactly when the switch shows on.
            if (panelReading) {
                composer.startReplaceGroup(-925864305);
                // The second element of each pair carries the values panelMode is compared with
                // above, so "guide", "follow" and "cinematic" here also drive the exit hint and
                // the transition picker.
                List modeOptions = CollectionUtils.listOf(new Pair[]{new Pair("\u5f15\u5bfc\u5f0f", "guide"),
                        new Pair("\u6c89\u6d78\u5f0f", "immersive"), new Pair("\u7535\u5f71\u5f0f", "cinematic"),
                        new Pair("\u8ffd\u7126\u5f0f", "follow")});
                String selectedMode = settings.panelMode;
                Modifier modeModifier = androidx.compose.foundation.layout.a.l(
                        androidx.compose.foundation.layout.d.f(emptyModifier, 1.0F), 16.0F, 6.0F);
                boolean modeChanged = composer.changedInstance(context) | composer.changedInstance(scope)
                        | composer.changedInstance(database) | composer.changed(bookKey)
                        | composer.changedInstance(bookShelf);
                Object onModeSelected = composer.rememberedValue();
                if (modeChanged || onModeSelected == empty) {
                    onModeSelected = new BubbleToggle(context, scope, onPageChange, onGuideToggle, onModeChange,
                            onSpeedChange, onZoomChange, onDismiss, database, bookKey, bookShelf, onPreview,
                            onFollowChange, onTapAction, onScroll, onSwipe, isVertical, onFinish, (byte) 15);
                    composer.updateRememberedValue(onModeSelected);
                }
                // The picker receives these options, the current panelMode and the cached callback
                // built with byte 15.
                ComposeHelpersKt.SegmentedControl(modeOptions, selectedMode, modeModifier, false,
                        (Function1) onModeSelected, composer, 390, 8);
                // The transition picker is shown only in "cinematic" mode, and its current value
                // comes from panelCine rather than panelMode.
                if (Equality.areEqual(panelMode, "cinematic")) {
                    composer.startReplaceGroup(-924632148);
                    List transitionOptions = CollectionUtils.listOf(new Pair[]{new Pair("\u6df7\u5408", "mix"),
                            new Pair("\u64e6\u9664", "wipe"), new Pair("\u6de1\u5165", "fade"),
                            new Pair("\u7f29\u653e", "zoom")});
                    String selectedTransition = settings.panelCine;
                    Modifier transitionModifier = androidx.compose.foundation.layout.a.l(
                            androidx.compose.foundation.layout.d.f(emptyModifier, 1.0F), 16.0F, 6.0F);
                    boolean transitionChanged = composer.changedInstance(context) | composer.changedInstance(scope)
                            | composer.changedInstance(database) | composer.changed(bookKey)
                            | composer.changedInstance(bookShelf);
                    Object onTransitionSelected = composer.rememberedValue();
                    if (transitionChanged || onTransitionSelected == empty) {
                        onTransitionSelected = new BubbleToggle(context, scope, onPageChange, onGuideToggle,
                                onModeChange, onSpeedChange, onZoomChange, onDismiss, database, bookKey, bookShelf,
                                onPreview, onFollowChange, onTapAction, onScroll, onSwipe, isVertical, onFinish,
                                (byte) 16);
                        composer.updateRememberedValue(onTransitionSelected);
                    }
                    ComposeHelpersKt.SegmentedControl(transitionOptions, selectedTransition, transitionModifier, false,
                            (Function1) onTransitionSelected, composer, 390, 8);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-923925813);
                    composer.endReplaceGroup();
                }

                // The speed picker appears for every mode while panelRead is on, taking its
                // current value from panelSpeed.
                List speedOptions = CollectionUtils.listOf(new Pair[]{new Pair("\u6162", "slow"),
                        new Pair("\u4e2d", "medium"), new Pair("\u5feb", "fast")});
                String selectedSpeed = settings.panelSpeed;
                Modifier speedModifier = androidx.compose.foundation.layout.a.l(
                        androidx.compose.foundation.layout.d.f(emptyModifier, 1.0F), 16.0F, 6.0F);
                boolean speedChanged = composer.changedInstance(context) | composer.changedInstance(scope)
                        | composer.changedInstance(database) | composer.changed(bookKey)
                        | composer.changedInstance(bookShelf);
                Object onSpeedSelected = composer.rememberedValue();
                if (speedChanged || onSpeedSelected == empty) {
                    onSpeedSelected = new BubbleToggle(context, scope, onPageChange, onGuideToggle, onModeChange,
                            onSpeedChange, onZoomChange, onDismiss, database, bookKey, bookShelf, onPreview,
                            onFollowChange, onTapAction, onScroll, onSwipe, isVertical, onFinish, (byte) 17);
                    composer.updateRememberedValue(onSpeedSelected);
                }
                ComposeHelpersKt.SegmentedControl(speedOptions, selectedSpeed, speedModifier, false,
                        (Function1) onSpeedSelected, composer, 390, 8);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-923192725);
                composer.endReplaceGroup();
            }
            // The preview action is keyed only on enabled; for example a change from true to false
            // rebuilds PanelPreviewAction, while a new context or book key leaves it as it is.
            boolean enabled = this.enabled;
            boolean enabledChanged = composer.changed(enabled);
            Object onPreviewClick = composer.rememberedValue();
            if (enabledChanged || onPreviewClick == empty) {
                PanelPreviewAction previewAction = new PanelPreviewAction(enabled, onClose, onOpen, onRetry, onStart,
                        onStop, onLayout, onMeasure);
                composer.updateRememberedValue(previewAction);
                onPreviewClick = previewAction;
            }
            // A fixed title and description, with the remembered action passed as a NoArgAction.
            ComposeHelpersKt.SettingsItem("\u5206\u955c\u9884\u89c8", null,
                    "\u770b\u5f53\u524d\u9875\u4f1a\u88ab\u62c6\u6210\u54ea\u4e9b\u683c\u3001\u6309\u4ec0\u4e48\u987a\u5e8f\u8bfb\uff1b\u53ef\u5207\u65e5\u6f2b/\u7f8e\u6f2b\u5bf9\u6bd4",
                    null, null, (NoArgAction) onPreviewClick, true, false, 0L, false, composer, 1573254, 922);

        }

        // Both the skipped and the rendered path end here and return Unit.
        return Unit.INSTANCE;
    }
}
