/*
 * Builds one section of a reader settings panel in Compose, picked by the mode byte fixed at
 * construction. The three sections are a brightness row (icon, slider, percentage and an auto
 * button), a bubble reading row (title, description, switch and an optional trial notice), or a
 * list of labelled switch rows with a zoom panel and, in vertical direction only, an extra
 * narrow-zoom row. The Compose runtime calls invoke with a ColumnScope, the Composer and change
 * flags, and each branch emits layout nodes directly through paired start and end node calls that
 * must stay balanced. Displayed values are read only from the EffectiveReaderSettings snapshot,
 * and each control's change goes to a remembered handler built from the same context, scope,
 * database, book id, shelf and state holders. A handler is rebuilt only when one of those five key
 * values changes or its remember slot is still empty.
 */
package unnamed;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableIntState;

import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.brabenia.reader.database.AppDatabase;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.material3.Typography;
import androidx.compose.material3.SwitchColors;

/**
 * Content of the reader settings rows. {@code mode} selects the brightness row (0),
 * the bubble reading row (1) or the list of toggle rows (any other value).
 */
public final class BubbleSettingsLambda implements Function3 {
    /**
     * Final, so a given instance renders the same section on every recomposition; invoke switches
     * on it before touching any argument.
     */
    public final byte mode;
    /**
     * Like the other two MutableIntState fields, this is never read here; it is only forwarded
     * unchanged to every handler that invoke builds.
     */
    public final MutableIntState onDoubleTap;
    public final MutableIntState onDrag;
    public final MutableIntState onVolumeKey;
    /**
     * Forwarded to every handler and one of the five remember keys: when changedInstance reports a
     * different instance, each handler in the section is rebuilt.
     */
    public final CoroutineScope scope;
    /**
     * Holds every value the controls show (brightness, direction, switch states, zoom factor); it
     * is read on each invoke and never written here, so a new value appears only when a new
     * snapshot reaches this lambda.
     */
    public final EffectiveReaderSettings settings;
    /**
     * Forwarded to every handler and also a remember key, compared by instance.
     */
    public final ChapterProvider shelf;
    /**
     * Forwarded to every handler and also a remember key, compared by instance.
     */
    public final Context context;
    /**
     * This and the other MutableState holders are never read here and are not remember keys; they
     * only ride along into each handler.
     */
    public final MutableState onPageTurn;
    /**
     * The only remember key compared with changed (equality) rather than changedInstance, so an
     * equal string in a new object does not rebuild the handlers.
     */
    public final String bookId;
    public final MutableState onAutoClose;
    public final MutableState onFlip;
    public final MutableState onBrightness;
    public final MutableState onPageNumber;
    public final MutableState onScroll;
    /**
     * Forwarded to every handler and also a remember key, compared by instance.
     */
    public final AppDatabase database;
    /**
     * Never read here; forwarded to every handler like the other state holders.
     */
    public final MutableLongState onReadMode;
    public final MutableState onZoomToggle;
    /**
     * Forwarded to handlers but not a remember key, so a handler already remembered keeps the
     * value it was built with until one of the five keys changes.
     */
    public final boolean isDarkMode;
    public final MutableState onBubbleZoom;

    /**
     * Argument order differs from field order: the eight MutableState arguments map in turn to
     * onBubbleZoom, onPageTurn, onZoomToggle, onAutoClose, onPageNumber, onFlip, onScroll and
     * onBrightness, and the three int states map to onVolumeKey, onDoubleTap and onDrag.
     */
    public BubbleSettingsLambda(byte b, CoroutineScope coroutineScope2, ChapterProvider bookShelf, EffectiveReaderSettings effectiveReaderSettings, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableIntState intState, MutableIntState intState2, MutableIntState intState3, MutableLongState config, Context context, AppDatabase appDatabase, String str, boolean z) {
        this.mode = b;
        this.settings = effectiveReaderSettings;
        this.context = context;
        this.scope = coroutineScope2;
        this.database = appDatabase;
        this.bookId = str;
        this.shelf = bookShelf;
        this.onBubbleZoom = mutableState;
        this.onPageTurn = mutableState2;
        this.onVolumeKey = intState;
        this.onDoubleTap = intState2;
        this.onDrag = intState3;
        this.onZoomToggle = mutableState3;
        this.onReadMode = config;
        this.onAutoClose = mutableState4;
        this.onPageNumber = mutableState5;
        this.onFlip = mutableState6;
        this.onScroll = mutableState7;
        this.isDarkMode = z;
        this.onBrightness = mutableState8;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = this.mode;
        Unit unit = Unit.INSTANCE;
        // Sentinel that rememberedValue returns for a slot never filled; each remember block
        // compares against it by identity to detect first composition.
        Object empty = ComposerConstants.EMPTY;
        EffectiveReaderSettings effectiveReaderSettings = this.settings;
        // Each case holds the full emission for one section; nothing is shared between cases
        // except the settings snapshot read above.
        switch (b) {
            case 0: {
                androidx.compose.foundation.layout.ColumnScope weightModifier = (androidx.compose.foundation.layout.ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // getClass on the cast scope throws NullPointerException if the runtime passed
                // null, so the branch fails before emitting any node.
                weightModifier.getClass();
                // When the flags masked with 17 equal 16 and the composer reports skipping, the
                // previous output is kept and nothing below runs; otherwise the whole row is
                // re-emitted.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier.Companion noOpModifier = Modifier.Companion;
                    // The row gets 16 and 6 as its spacing arguments, a smaller second value than
                    // the 16 and 10 used by every row in the other sections.
                    Modifier rowModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(noOpModifier, 1.0f), 16.0f, 6.0f);
                    VerticalAlignment alignment = UiDefaults.centerVertically;
                    // Children are laid out from the start edge and centred vertically, so icon,
                    // slider, text and button share one baseline row.
                    MeasurePolicy measurePolicy = ColumnLayout.rowMeasurePolicy(ComposeUtils2.start, alignment, composer, 48);
                    // Key hash, composition locals and the materialized modifier are captured
                    // before the node starts because they are written into the node right after it
                    // is created or reused.
                    int keyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
                    UiNode.Defaults.getClass();
                    Applier constructor = ComposeNode.constructor;
                    // Opens the row node; it must be matched by the endNode at the end of this
                    // branch, or the composer's node stack goes out of step.
                    composer.startReusableNode();
                    // On first composition a new node is created with the shared constructor; on
                    // later ones the existing node in the same position is reused.
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeSetter.set(composer, ComposeNode.setMeasurePolicy, measurePolicy);
                    ComposeSetter.set(composer, ComposeNode.setLocalMap, localMap);
                    Function2 setKeyHash = ComposeNode.setKeyHash;
                    // The key hash is written only on insertion or when the remembered value
                    // differs from the current hash, so an unchanged node skips that setter.
                    if (composer.getInserting() || !SharedUtils.areEqual(composer.rememberedValue(), keyHash)) {
                        Lerp.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    ComposeSetter.set(composer, ComposeNode.setModifier, materialized);
                    // Built once and cached for later compositions
                    ImageVector textMeasureKey = SharedUtils.getCachedIconOne();
                    // The vector is null only until the first composition stores it, so the path
                    // construction below runs once for the process rather than on every
                    // recomposition.
                    if (textMeasureKey == null) {
                        // All four size arguments are 24, matching the path coordinates, which
                        // stay between 0.69 and 23.31 on both axes.
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.Brightness6", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.defaultFillType;
                        SolidColor solidColor = new SolidColor(Color2.fillColor);
                        // The first subpath traces a closed outer outline: from (20, 15.31) it
                        // steps out to (23.31, 12), then the relative moves give points such as
                        // (15.31, 4) from (20, 4) minus 4.69 and (4, 8.69) from (4, 4) plus 4.69,
                        // until close returns to the start.
                        PathBuilder pathBuilder = new PathBuilder((byte) 1);
                        pathBuilder.moveTo(20.0f, 15.31f);
                        pathBuilder.lineTo(23.31f, 12.0f);
                        pathBuilder.lineTo(20.0f, 8.69f);
                        pathBuilder.verticalLineTo(4.0f);
                        pathBuilder.horizontalLineToRelative(-4.69f);
                        pathBuilder.lineTo(12.0f, 0.69f);
                        pathBuilder.lineTo(8.69f, 4.0f);
                        pathBuilder.horizontalLineTo(4.0f);
                        pathBuilder.verticalLineToRelative(4.69f);
                        pathBuilder.lineTo(0.69f, 12.0f);
                        pathBuilder.lineTo(4.0f, 15.31f);
                        pathBuilder.verticalLineTo(20.0f);
                        pathBuilder.horizontalLineToRelative(4.69f);
                        pathBuilder.lineTo(12.0f, 23.31f);
                        pathBuilder.lineTo(15.31f, 20.0f);
                        pathBuilder.horizontalLineTo(20.0f);
                        pathBuilder.verticalLineToRelative(-4.69f);
                        pathBuilder.close();
                        // The second subpath runs from (12, 18) up to (12, 6); the relative curve
                        // ends 6 right and 6 down at (18, 12) and the reflected curve ends 6 left
                        // and 6 down back at (12, 18), so it is bounded by the line x = 12 and a
                        // curve reaching x = 18.
                        pathBuilder.moveTo(12.0f, 18.0f);
                        pathBuilder.verticalLineTo(6.0f);
                        pathBuilder.curveToRelative(3.31f, 0.0f, 6.0f, 2.69f, 6.0f, 6.0f);
                        pathBuilder.reflectiveCurveToRelative(-2.69f, 6.0f, -6.0f, 6.0f);
                        pathBuilder.close();
                        // Both subpaths go in as one path with a solid fill taken from
                        // Color2.fillColor.
                        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, 0, solidColor);
                        textMeasureKey = imageVectorBuilder.build();
                        // Stores the built vector so the null check above short-circuits on every
                        // later call.
                        SharedUtils.setCachedIconOne(textMeasureKey);
                    }
                    ProvidableCompositionLocal valueFactory = ColorSchemeLocal.current;
                    // The icon tint comes from the current ColorPalette read through the
                    // composition local, so a palette change recolours it on the next
                    // recomposition.
                    long iconColor = ((ColorPalette) composer.consume(valueFactory)).textColor;
                    // Passes the cached vector with a null description and 18 as the size
                    // argument.
                    ReaderTextComposables.ReaderText(textMeasureKey, null, androidx.compose.foundation.layout.d.n(noOpModifier, 18.0f), iconColor, composer, 432, 0);
                    // The slider position is the snapshot value, not local state, so the thumb
                    // moves only when a new snapshot arrives after the handler updates it.
                    float f = effectiveReaderSettings.brightnessValue;
                    // Range bounds passed to the slider are 0.05 and 1.0, so the lowest selectable
                    // brightness is 0.05 rather than zero.
                    DensityScope2 range = new DensityScope2(0.05f, 1.0f);
                    // The weight is the constant 1.0, which is above zero and below
                    // Float.MAX_VALUE, so it passes the check unchanged and the else branch is not
                    // taken.
                    if (1.0f > 0.0) {
                        float f2 = 1.0f;
                        if (1.0f > Float.MAX_VALUE) {
                            f2 = Float.MAX_VALUE;
                        }
                        // The weight element with fill true gives the slider all width left after
                        // the icon and the percentage text, with 8 as the extra spacing argument.
                        Modifier sliderModifier = androidx.compose.foundation.layout.a.m(new LayoutWeightElement(f2, true), 8.0f, 0.0f, 2);
                        // The five values here are the only remember keys; a change to any of them
                        // replaces the cached handler, while a change to a state holder alone does
                        // not.
                        boolean changed = composer.changedInstance(this.context) | composer.changedInstance(this.scope) | composer.changedInstance(this.database) | composer.changed(this.bookId) | composer.changedInstance(this.shelf);
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == empty) {
                            // Slider change handler: a ReaderSettingUpdater with trailing code 23
                            // that receives the same arguments as every other handler in this
                            // class.
                            ReaderSettingUpdater handler = new ReaderSettingUpdater(this.context, this.scope, this.onBubbleZoom, this.onPageTurn, this.onVolumeKey, this.onDoubleTap, this.onDrag, this.onZoomToggle, this.database, this.bookId, this.shelf, this.onReadMode, this.onAutoClose, this.onPageNumber, this.onFlip, this.onScroll, this.isDarkMode, this.onBrightness, (byte) 23);
                            composer.updateRememberedValue(handler);
                            rememberedValue = handler;
                        }
                        // The handler is cast to Function1 because it receives each new slider
                        // value.
                        SliderView.Slider(f, (Function1) rememberedValue, sliderModifier, false, range, 0, null, null, null, composer, 0, 488);
                        // The percentage is truncated, not rounded: 0.456 gives 45.6, then 45 and
                        // "45%"; the lower bound 0.05 gives "5%".
                        String percent = MiscUtils.concatIntString((int) (effectiveReaderSettings.brightnessValue * 100.0f), "%");
                        TextStyle percentStyle = composer.consume(MaterialLocals.typography()).getBodyMedium();
                        long percentColor = ((ColorPalette) composer.consume(valueFactory)).textColor;
                        // The text gets 40 as its width argument and SizeHint(6), and takes its
                        // colour from the palette and its style from the bodyMedium typography
                        // slot.
                        Renderer.text(percent, androidx.compose.foundation.layout.d.r(noOpModifier, 40.0f), percentColor, 0L, null, null, null, 0L, new SizeHint(6), 0L, 0, false, 0, 0, null, percentStyle, composer, 48, 0, 65016);
                        // A second remember slot in the same group; rememberedValue reads slots by
                        // position, so the two remember blocks must keep this order on every
                        // composition.
                        boolean changed2 = composer.changedInstance(this.context) | composer.changedInstance(this.scope) | composer.changedInstance(this.database) | composer.changed(this.bookId) | composer.changedInstance(this.shelf);
                        Object rememberedValue2 = composer.rememberedValue();
                        if (changed2 || rememberedValue2 == empty) {
                            // PageNumberHandler takes the same arguments as the updater but no
                            // trailing code, and is used as a no-argument click action.
                            PageNumberHandler handler = new PageNumberHandler(this.context, this.scope, this.onBubbleZoom, this.onPageTurn, this.onVolumeKey, this.onDoubleTap, this.onDrag, this.onZoomToggle, this.database, this.bookId, this.shelf, this.onReadMode, this.onAutoClose, this.onPageNumber, this.onFlip, this.onScroll, this.isDarkMode, this.onBrightness);
                            composer.updateRememberedValue(handler);
                            rememberedValue2 = handler;
                        }
                        // Button whose label is the literal 自动 wrapped in TextLambda with code 13
                        // and whose click runs the remembered PageNumberHandler.
                        FlagFactory.create((Function0) rememberedValue2, null, false, null, null, null, new TextLambda("自动", (byte) 13), composer, 805306368, 510);
                        // Closes the row node opened before the icon, keeping the composer's node
                        // stack balanced.
                        composer.endNode();
                    } else {
                        // Not reached with the constant weight; it passes the message to
                        // Preconditions and sets the result to null instead of Unit.
                        Preconditions.throwIllegalArgument(Lerp.concatFloat("invalid weight ", 1.0f, "; must be greater than zero"));
                        unit = null;
                    }
                }
                return unit;
            }
            case 1: {
                // Direction is read once and used for both the description text and the switch's
                // enabled flag, so the two always agree within one composition.
                String str2 = effectiveReaderSettings.direction;
                androidx.compose.foundation.layout.ColumnScope weightModifier2 = (androidx.compose.foundation.layout.ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                weightModifier2.getClass();
                if ((intValue2 & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier.Companion noOpModifier2 = Modifier.Companion;
                    // The row gets 16 and 10 as spacing arguments, the same values as every row in
                    // the list section.
                    Modifier rowModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(noOpModifier2, 1.0f), 16.0f, 10.0f);
                    VerticalAlignment alignment = UiDefaults.centerVertically;
                    MeasurePolicy measurePolicy = ColumnLayout.rowMeasurePolicy(ComposeUtils2.start, alignment, composer, 48);
                    int keyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
                    UiNode.Defaults.getClass();
                    Applier constructor = ComposeNode.constructor;
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeNode.setMeasurePolicy;
                    ComposeSetter.set(composer, setMeasurePolicy, measurePolicy);
                    Function2 setLocalMap = ComposeNode.setLocalMap;
                    ComposeSetter.set(composer, setLocalMap, localMap);
                    Function2 setKeyHash = ComposeNode.setKeyHash;
                    if (composer.getInserting() || !SharedUtils.areEqual(composer.rememberedValue(), keyHash)) {
                        Lerp.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    Function2 setModifier = ComposeNode.setModifier;
                    ComposeSetter.set(composer, setModifier, materialized);
                    // Same constant-weight check as in the brightness row: 1.0 passes and is used
                    // unchanged.
                    if (1.0f > 0.0) {
                        float f3 = 1.0f;
                        if (1.0f > Float.MAX_VALUE) {
                            f3 = Float.MAX_VALUE;
                        }
                        // The weighted column takes the width left of the switch, so a long
                        // description wraps instead of pushing the switch off the row.
                        LayoutWeightElement layoutWeightElement = new LayoutWeightElement(f3, true);
                        // Nested column node inside the row, with children stacked from the top
                        // and aligned to the start edge.
                        ColumnPolicy columnPolicy = BoxMeasure.columnMeasurePolicy(ComposeUtils2.top, UiDefaults.columnStart, composer, 0);
                        int columnKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier columnModifier = ModifierMaterializer.materialize(composer, layoutWeightElement);
                        // Opens the column as a child of the row; it reuses the constructor and
                        // setter functions captured for the row, and is closed before the switch
                        // is emitted.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeSetter.set(composer, setMeasurePolicy, columnPolicy);
                        ComposeSetter.set(composer, setLocalMap, columnLocalMap);
                        if (composer.getInserting() || !SharedUtils.areEqual(composer.rememberedValue(), columnKeyHash)) {
                            Lerp.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
                        }
                        ComposeSetter.set(composer, setModifier, columnModifier);
                        ProvidableCompositionLocal valueFactory2 = MaterialLocals.typography();
                        // Title literal in the bodyLarge style from the current typography, with
                        // no modifier and default colour.
                        Renderer.text("气泡阅读", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(valueFactory2)).getBodyLarge(), composer, 6, 0, 65534);
                        // Chooses between two literals by direction: exactly "vertical" gives the
                        // short notice, any other value gives the long description of bubble
                        // reading.
                        String str3 = SharedUtils.areEqual(str2, "vertical") ? "条漫模式不适用" : "检测对白气泡逐个放大阅读；下滑渐显下一颗（松手切换），末颗下滑不翻页——翻页效果按设置原生生效（滚卷/仿真/波纹均可）";
                        TextStyle textStyle = ((Typography) composer.consume(valueFactory2)).getBodySmall();
                        ProvidableCompositionLocal valueFactory3 = ColorSchemeLocal.current;
                        long descriptionColor = ((ColorPalette) composer.consume(valueFactory3)).textColor;
                        // Description uses bodySmall and the palette text colour; the spacing call
                        // gets 2.0 as its second argument.
                        Renderer.text(str3, androidx.compose.foundation.layout.a.o(noOpModifier2, 0.0f, 2.0f, 0.0f, 0.0f, 13), descriptionColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 65528);
                        // Closes the text column so the switch below becomes the row's second
                        // child.
                        composer.endNode();
                        boolean z = effectiveReaderSettings.bubbleRead;
                        // The switch is enabled only when direction is not "vertical": "vertical"
                        // gives false and "horizontal" gives true.
                        boolean z2 = !SharedUtils.areEqual(str2, "vertical");
                        long j = ((ColorPalette) composer.consume(valueFactory3)).colorValue;
                        // Switch colours are built from the palette's accentColor and colorValue.
                        SwitchColors state = SwitchColorsFactory.switchColors(((ColorPalette) composer.consume(valueFactory3)).accentColor, j, composer);
                        boolean changed2 = composer.changedInstance(this.context) | composer.changedInstance(this.scope) | composer.changedInstance(this.database) | composer.changed(this.bookId) | composer.changedInstance(this.shelf);
                        Object rememberedValue2 = composer.rememberedValue();
                        if (changed2 || rememberedValue2 == empty) {
                            // Switch change handler: a ReaderSettingUpdater with trailing code 22,
                            // cached in the next remember slot.
                            rememberedValue2 = new ReaderSettingUpdater(this.context, this.scope, this.onBubbleZoom, this.onPageTurn, this.onVolumeKey, this.onDoubleTap, this.onDrag, this.onZoomToggle, this.database, this.bookId, this.shelf, this.onReadMode, this.onAutoClose, this.onPageNumber, this.onFlip, this.onScroll, this.isDarkMode, this.onBrightness, (byte) 22);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        // Checked state comes from bubbleRead in the snapshot; toggling calls the
                        // remembered handler with the new boolean.
                        androidx.compose.material3.a.a(z, (Function1) rememberedValue2, null, z2, state, composer, 0, 76);
                        // Closes the row node; the trial notice below is a sibling of the row in
                        // the outer ColumnScope.
                        composer.endNode();
                        TrialLimiter trialLimiter = TrialLimiter.INSTANCE;
                        // The extra notice depends on TrialLimiter.isTrialActive at composition
                        // time; it is read directly and not keyed, so a change appears on the next
                        // recomposition of this section.
                        if (TrialLimiter.isTrialActive()) {
                            // Each branch opens a replace group with its own key, so Compose can
                            // tell the two shapes apart and drop the notice's slots when it
                            // disappears.
                            composer.startReplaceGroup(2011554065);
                            TextStyle textStyle2 = ((Typography) composer.consume(valueFactory2)).getBodySmall();
                            long j2 = ((ColorPalette) composer.consume(valueFactory3)).textColor;
                            Renderer.text("仲夏版：最多阅读9页后自动关闭（10 分钟后可重开）；每次退出漫画自动关闭气泡阅读", androidx.compose.foundation.layout.a.l(noOpModifier2, 16.0f, 6.0f), j2, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle2, composer, 48, 0, 65528);
                            composer.endReplaceGroup();
                        } else {
                            // An empty group with a different key keeps the group structure in
                            // place when no notice is shown.
                            composer.startReplaceGroup(2012067084);
                            composer.endReplaceGroup();
                        }
                    } else {
                        // Not reached with the constant weight; it mirrors the brightness branch
                        // and sets the result to null.
                        Preconditions.throwIllegalArgument(Lerp.concatFloat("invalid weight ", 1.0f, "; must be greater than zero"));
                        unit = null;
                    }
                }
                return unit;
            }
            default: {
                androidx.compose.foundation.layout.ColumnScope weightModifier3 = (androidx.compose.foundation.layout.ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                weightModifier3.getClass();
                if ((intValue3 & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier.Companion noOpModifier3 = Modifier.Companion;
                    // First of several rows that repeat the same steps: build the row node, add a
                    // weighted label, read one boolean from the snapshot, remember a handler, emit
                    // a switch and close the row.
                    Modifier screenOnRow = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(noOpModifier3, 1.0f), 16.0f, 10.0f);
                    VerticalAlignment alignment = UiDefaults.centerVertically;
                    HorizontalArrangement arrangement = ComposeUtils2.start;
                    MeasurePolicy screenOnPolicy = ColumnLayout.rowMeasurePolicy(arrangement, alignment, composer, 48);
                    int screenOnKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap screenOnLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier screenOnModifier = ModifierMaterializer.materialize(composer, screenOnRow);
                    UiNode.Defaults.getClass();
                    // The constructor and the setter functions captured in this first row are
                    // reused by every later row and nested column in this branch.
                    Applier constructor = ComposeNode.constructor;
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeNode.setMeasurePolicy;
                    ComposeSetter.set(composer, setMeasurePolicy, screenOnPolicy);
                    Function2 setLocalMap = ComposeNode.setLocalMap;
                    ComposeSetter.set(composer, setLocalMap, screenOnLocalMap);
                    Function2 setKeyHash = ComposeNode.setKeyHash;
                    if (composer.getInserting() || !SharedUtils.areEqual(composer.rememberedValue(), screenOnKeyHash)) {
                        Lerp.updateKeyHash(screenOnKeyHash, composer, screenOnKeyHash, setKeyHash);
                    }
                    Function2 setModifier = ComposeNode.setModifier;
                    ComposeSetter.set(composer, setModifier, screenOnModifier);
                    // RowScope weight with fill true gives each label all the width left by its
                    // switch, which keeps the switches lined up at the row's end edge.
                    androidx.compose.foundation.layout.RowScopeInstance weightModifierFactory = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
                    // Label literal in bodyLarge from UiDefaults.typography, which this branch
                    // uses instead of the composition local read in the other cases.
                    Renderer.text("屏幕常亮", weightModifierFactory.weight(noOpModifier3, 1.0f, true), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, UiDefaults.typography(composer).bodyLarge, composer, 6, 0, 65532);
                    // Checked state comes from keepScreenOn in the snapshot.
                    boolean z3 = effectiveReaderSettings.keepScreenOn;
                    boolean changed3 = composer.changedInstance(this.context) | composer.changedInstance(this.scope) | composer.changedInstance(this.database) | composer.changed(this.bookId) | composer.changedInstance(this.shelf);
                    Object rememberedValue4 = composer.rememberedValue();
                    if (changed3 || rememberedValue4 == empty) {
                        // Screen-on handler: ReaderSettingUpdater with trailing code 24.
                        rememberedValue4 = new ReaderSettingUpdater(this.context, this.scope, this.onBubbleZoom, this.onPageTurn, this.onVolumeKey, this.onDoubleTap, this.onDrag, this.onZoomToggle, this.database, this.bookId, this.shelf, this.onReadMode, this.onAutoClose, this.onPageNumber, this.onFlip, this.onScroll, this.isDarkMode, this.onBrightness, (byte) 24);
                        composer.updateRememberedValue(rememberedValue4);
                    }
                    Function1 screenOnChange = (Function1) rememberedValue4;
                    long screenOnColor = UiDefaults.colors(composer).colorValue;
                    // Colours come from UiDefaults.colors, the same accentColor and colorValue
                    // pair used for the bubble switch.
                    androidx.compose.material3.a.a(z3, screenOnChange, null, false, SwitchColorsFactory.switchColors(UiDefaults.colors(composer).accentColor, screenOnColor, composer), composer, 0, 92);
                    // Closes the screen-on row before the next row starts.
                    composer.endNode();

                    // Animation row, built with the same arrangement, alignment and spacing values
                    // as the row above.
                    Modifier animationRow = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(noOpModifier3, 1.0f), 16.0f, 10.0f);
                    MeasurePolicy animationPolicy = ColumnLayout.rowMeasurePolicy(arrangement, alignment, composer, 48);
                    int animationKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap animationLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier animationModifier = ModifierMaterializer.materialize(composer, animationRow);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeSetter.set(composer, setMeasurePolicy, animationPolicy);
                    ComposeSetter.set(composer, setLocalMap, animationLocalMap);
                    if (composer.getInserting() || !SharedUtils.areEqual(composer.rememberedValue(), animationKeyHash)) {
                        Lerp.updateKeyHash(animationKeyHash, composer, animationKeyHash, setKeyHash);
                    }
                    ComposeSetter.set(composer, setModifier, animationModifier);
                    // The label is a Unicode-escaped literal; it is laid out and styled like the
                    // other labels.
                    Renderer.text("\u52a8\u56fe\u64ad\u653e", weightModifierFactory.weight(noOpModifier3, 1.0f, true), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, UiDefaults.typography(composer).bodyLarge, composer, 6, 0, 65532);
                    // Checked state comes from gifPlayback in the snapshot.
                    boolean playAnimatedImages = effectiveReaderSettings.gifPlayback;
                    boolean animationChanged = composer.changedInstance(this.context) | composer.changedInstance(this.scope) | composer.changedInstance(this.database) | composer.changed(this.bookId) | composer.changedInstance(this.shelf);
                    Object animationRemembered = composer.rememberedValue();
                    if (animationChanged || animationRemembered == empty) {
                        // Animation handler: ReaderSettingUpdater with trailing code 25, in its
                        // own remember slot.
                        animationRemembered = new ReaderSettingUpdater(this.context, this.scope, this.onBubbleZoom, this.onPageTurn, this.onVolumeKey, this.onDoubleTap, this.onDrag, this.onZoomToggle, this.database, this.bookId, this.shelf, this.onReadMode, this.onAutoClose, this.onPageNumber, this.onFlip, this.onScroll, this.isDarkMode, this.onBrightness, (byte) 25);
                        composer.updateRememberedValue(animationRemembered);
                    }
                    Function1 animationChange = (Function1) animationRemembered;
                    long animationColor = UiDefaults.colors(composer).colorValue;
                    androidx.compose.material3.a.a(playAnimatedImages, animationChange, null, false, SwitchColorsFactory.switchColors(UiDefaults.colors(composer).accentColor, animationColor, composer), composer, 0, 92);
                    // Closes the animation row.
                    composer.endNode();

                    // Page number row; same steps as the rows above.
                    Modifier pageNumberRow = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(noOpModifier3, 1.0f), 16.0f, 10.0f);
                    MeasurePolicy pageNumberPolicy = ColumnLayout.rowMeasurePolicy(arrangement, alignment, composer, 48);
                    int pageNumberKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap pageNumberLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier pageNumberModifier = ModifierMaterializer.materialize(composer, pageNumberRow);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeSetter.set(composer, setMeasurePolicy, pageNumberPolicy);
                    ComposeSetter.set(composer, setLocalMap, pageNumberLocalMap);
                    if (composer.getInserting() || !SharedUtils.areEqual(composer.rememberedValue(), pageNumberKeyHash)) {
                        Lerp.updateKeyHash(pageNumberKeyHash, composer, pageNumberKeyHash, setKeyHash);
                    }
                    ComposeSetter.set(composer, setModifier, pageNumberModifier);
                    Renderer.text("\u663e\u793a\u9875\u7801", weightModifierFactory.weight(noOpModifier3, 1.0f, true), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, UiDefaults.typography(composer).bodyLarge, composer, 6, 0, 65532);
                    // Checked state comes from alwaysShowPageNumber in the snapshot.
                    boolean showPageNumber = effectiveReaderSettings.alwaysShowPageNumber;
                    boolean pageNumberChanged = composer.changedInstance(this.context) | composer.changedInstance(this.scope) | composer.changedInstance(this.database) | composer.changed(this.bookId) | composer.changedInstance(this.shelf);
                    Object pageNumberRemembered = composer.rememberedValue();
                    if (pageNumberChanged || pageNumberRemembered == empty) {
                        // Page number handler: ReaderSettingUpdater with trailing code 26.
                        pageNumberRemembered = new ReaderSettingUpdater(this.context, this.scope, this.onBubbleZoom, this.onPageTurn, this.onVolumeKey, this.onDoubleTap, this.onDrag, this.onZoomToggle, this.database, this.bookId, this.shelf, this.onReadMode, this.onAutoClose, this.onPageNumber, this.onFlip, this.onScroll, this.isDarkMode, this.onBrightness, (byte) 26);
                        composer.updateRememberedValue(pageNumberRemembered);
                    }
                    Function1 pageNumberChange = (Function1) pageNumberRemembered;
                    long pageNumberColor = UiDefaults.colors(composer).colorValue;
                    androidx.compose.material3.a.a(showPageNumber, pageNumberChange, null, false, SwitchColorsFactory.switchColors(UiDefaults.colors(composer).accentColor, pageNumberColor, composer), composer, 0, 92);
                    // Closes the page number row.
                    composer.endNode();

                    // Row for the preview option shown while dragging; same steps as the rows
                    // above.
                    Modifier thumbnailRow = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(noOpModifier3, 1.0f), 16.0f, 10.0f);
                    MeasurePolicy thumbnailPolicy = ColumnLayout.rowMeasurePolicy(arrangement, alignment, composer, 48);
                    int thumbnailKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap thumbnailLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier thumbnailModifier = ModifierMaterializer.materialize(composer, thumbnailRow);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeSetter.set(composer, setMeasurePolicy, thumbnailPolicy);
                    ComposeSetter.set(composer, setLocalMap, thumbnailLocalMap);
                    if (composer.getInserting() || !SharedUtils.areEqual(composer.rememberedValue(), thumbnailKeyHash)) {
                        Lerp.updateKeyHash(thumbnailKeyHash, composer, thumbnailKeyHash, setKeyHash);
                    }
                    ComposeSetter.set(composer, setModifier, thumbnailModifier);
                    Renderer.text("\u62d6\u52a8\u65f6\u663e\u793a\u7f29\u7565\u56fe", weightModifierFactory.weight(noOpModifier3, 1.0f, true), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, UiDefaults.typography(composer).bodyLarge, composer, 6, 0, 65532);
                    // Checked state comes from scrubPreview in the snapshot.
                    boolean showThumbnailOnDrag = effectiveReaderSettings.scrubPreview;
                    boolean thumbnailChanged = composer.changedInstance(this.context) | composer.changedInstance(this.scope) | composer.changedInstance(this.database) | composer.changed(this.bookId) | composer.changedInstance(this.shelf);
                    Object thumbnailRemembered = composer.rememberedValue();
                    if (thumbnailChanged || thumbnailRemembered == empty) {
                        // Preview handler: ReaderSettingUpdater with trailing code 27.
                        thumbnailRemembered = new ReaderSettingUpdater(this.context, this.scope, this.onBubbleZoom, this.onPageTurn, this.onVolumeKey, this.onDoubleTap, this.onDrag, this.onZoomToggle, this.database, this.bookId, this.shelf, this.onReadMode, this.onAutoClose, this.onPageNumber, this.onFlip, this.onScroll, this.isDarkMode, this.onBrightness, (byte) 27);
                        composer.updateRememberedValue(thumbnailRemembered);
                    }
                    Function1 thumbnailChange = (Function1) thumbnailRemembered;
                    long thumbnailColor = UiDefaults.colors(composer).colorValue;
                    androidx.compose.material3.a.a(showThumbnailOnDrag, thumbnailChange, null, false, SwitchColorsFactory.switchColors(UiDefaults.colors(composer).accentColor, thumbnailColor, composer), composer, 0, 92);
                    // Closes the preview row.
                    composer.endNode();

                    // Volume key row; same steps as the rows above.
                    Modifier volumeKeyRow = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(noOpModifier3, 1.0f), 16.0f, 10.0f);
                    MeasurePolicy volumeKeyPolicy = ColumnLayout.rowMeasurePolicy(arrangement, alignment, composer, 48);
                    int volumeKeyKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap volumeKeyLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier volumeKeyModifier = ModifierMaterializer.materialize(composer, volumeKeyRow);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeSetter.set(composer, setMeasurePolicy, volumeKeyPolicy);
                    ComposeSetter.set(composer, setLocalMap, volumeKeyLocalMap);
                    if (composer.getInserting() || !SharedUtils.areEqual(composer.rememberedValue(), volumeKeyKeyHash)) {
                        Lerp.updateKeyHash(volumeKeyKeyHash, composer, volumeKeyKeyHash, setKeyHash);
                    }
                    ComposeSetter.set(composer, setModifier, volumeKeyModifier);
                    Renderer.text("\u97f3\u91cf\u952e\u7ffb\u9875", weightModifierFactory.weight(noOpModifier3, 1.0f, true), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, UiDefaults.typography(composer).bodyLarge, composer, 6, 0, 65532);
                    // Checked state comes from volumeKeyTurn in the snapshot.
                    boolean volumeKeyPaging = effectiveReaderSettings.volumeKeyTurn;
                    boolean volumeKeyChanged = composer.changedInstance(this.context) | composer.changedInstance(this.scope) | composer.changedInstance(this.database) | composer.changed(this.bookId) | composer.changedInstance(this.shelf);
                    Object volumeKeyRemembered = composer.rememberedValue();
                    if (volumeKeyChanged || volumeKeyRemembered == empty) {
                        // Volume key handler: ReaderSettingUpdater with trailing code 28.
                        volumeKeyRemembered = new ReaderSettingUpdater(this.context, this.scope, this.onBubbleZoom, this.onPageTurn, this.onVolumeKey, this.onDoubleTap, this.onDrag, this.onZoomToggle, this.database, this.bookId, this.shelf, this.onReadMode, this.onAutoClose, this.onPageNumber, this.onFlip, this.onScroll, this.isDarkMode, this.onBrightness, (byte) 28);
                        composer.updateRememberedValue(volumeKeyRemembered);
                    }
                    Function1 volumeKeyChange = (Function1) volumeKeyRemembered;
                    long volumeKeyColor = UiDefaults.colors(composer).colorValue;
                    androidx.compose.material3.a.a(volumeKeyPaging, volumeKeyChange, null, false, SwitchColorsFactory.switchColors(UiDefaults.colors(composer).accentColor, volumeKeyColor, composer), composer, 0, 92);
                    // Closes the volume key row.
                    composer.endNode();

                    // No row node is emitted here; the zoom panel builds its own layout from the
                    // enabled flag and the factor in the snapshot.
                    boolean sliderRowEnabled = effectiveReaderSettings.holdZoomEnabled;
                    float sliderRowValue = effectiveReaderSettings.holdZoomFactor;
                    // Two remember blocks run back to back for the panel's two callbacks; their
                    // slots are consumed in this order, so the order must not change.
                    boolean toggleChanged = composer.changedInstance(this.context) | composer.changedInstance(this.scope) | composer.changedInstance(this.database) | composer.changed(this.bookId) | composer.changedInstance(this.shelf);
                    Object toggleRemembered = composer.rememberedValue();
                    if (toggleChanged || toggleRemembered == empty) {
                        // Toggle callback: ReaderSettingUpdater with trailing code 29, the last
                        // code used with this class in this file.
                        toggleRemembered = new ReaderSettingUpdater(this.context, this.scope, this.onBubbleZoom, this.onPageTurn, this.onVolumeKey, this.onDoubleTap, this.onDrag, this.onZoomToggle, this.database, this.bookId, this.shelf, this.onReadMode, this.onAutoClose, this.onPageNumber, this.onFlip, this.onScroll, this.isDarkMode, this.onBrightness, (byte) 29);
                        composer.updateRememberedValue(toggleRemembered);
                    }
                    Function1 toggleChange = (Function1) toggleRemembered;
                    boolean valueChanged = composer.changedInstance(this.context) | composer.changedInstance(this.scope) | composer.changedInstance(this.database) | composer.changed(this.bookId) | composer.changedInstance(this.shelf);
                    Object valueRemembered = composer.rememberedValue();
                    if (valueChanged || valueRemembered == empty) {
                        // Value callback switches to ReaderSettingHandler, whose trailing codes
                        // start again at 0 and continue with 1 and 2 below.
                        valueRemembered = new ReaderSettingHandler(this.context, this.scope, this.onBubbleZoom, this.onPageTurn, this.onVolumeKey, this.onDoubleTap, this.onDrag, this.onZoomToggle, this.database, this.bookId, this.shelf, this.onReadMode, this.onAutoClose, this.onPageNumber, this.onFlip, this.onScroll, this.isDarkMode, this.onBrightness, (byte) 0);
                        composer.updateRememberedValue(valueRemembered);
                    }
                    // The panel receives the enabled flag, the factor and both cached callbacks,
                    // and is called in the same position every composition so its slots line up.
                    PageBoundaryRenderer.ZoomSettingsPanel(sliderRowEnabled, sliderRowValue, toggleChange, (Function1) valueRemembered, composer, 0);

                    // Double-tap row; same steps as the earlier rows, but its handler comes from
                    // ReaderSettingHandler.
                    Modifier doubleTapRow = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(noOpModifier3, 1.0f), 16.0f, 10.0f);
                    MeasurePolicy doubleTapPolicy = ColumnLayout.rowMeasurePolicy(arrangement, alignment, composer, 48);
                    int doubleTapKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap doubleTapLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier doubleTapModifier = ModifierMaterializer.materialize(composer, doubleTapRow);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeSetter.set(composer, setMeasurePolicy, doubleTapPolicy);
                    ComposeSetter.set(composer, setLocalMap, doubleTapLocalMap);
                    if (composer.getInserting() || !SharedUtils.areEqual(composer.rememberedValue(), doubleTapKeyHash)) {
                        Lerp.updateKeyHash(doubleTapKeyHash, composer, doubleTapKeyHash, setKeyHash);
                    }
                    ComposeSetter.set(composer, setModifier, doubleTapModifier);
                    Renderer.text("\u53cc\u51fb\u653e\u5927", weightModifierFactory.weight(noOpModifier3, 1.0f, true), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, UiDefaults.typography(composer).bodyLarge, composer, 6, 0, 65532);
                    // Checked state comes from doubleTapZoom in the snapshot.
                    boolean doubleTapZoom = effectiveReaderSettings.doubleTapZoom;
                    boolean doubleTapChanged = composer.changedInstance(this.context) | composer.changedInstance(this.scope) | composer.changedInstance(this.database) | composer.changed(this.bookId) | composer.changedInstance(this.shelf);
                    Object doubleTapRemembered = composer.rememberedValue();
                    if (doubleTapChanged || doubleTapRemembered == empty) {
                        // Double-tap handler: ReaderSettingHandler with trailing code 1.
                        doubleTapRemembered = new ReaderSettingHandler(this.context, this.scope, this.onBubbleZoom, this.onPageTurn, this.onVolumeKey, this.onDoubleTap, this.onDrag, this.onZoomToggle, this.database, this.bookId, this.shelf, this.onReadMode, this.onAutoClose, this.onPageNumber, this.onFlip, this.onScroll, this.isDarkMode, this.onBrightness, (byte) 1);
                        composer.updateRememberedValue(doubleTapRemembered);
                    }
                    Function1 doubleTapChange = (Function1) doubleTapRemembered;
                    long doubleTapColor = UiDefaults.colors(composer).colorValue;
                    androidx.compose.material3.a.a(doubleTapZoom, doubleTapChange, null, false, SwitchColorsFactory.switchColors(UiDefaults.colors(composer).accentColor, doubleTapColor, composer), composer, 0, 92);
                    // Closes the double-tap row.
                    composer.endNode();

                    // The narrow-zoom option is only offered in vertical (strip) mode
                    if (SharedUtils.areEqual(effectiveReaderSettings.direction, "vertical")) {
                        // Replace group keyed for the vertical case; its matching empty group
                        // below uses a different key so the slots of this row are discarded when
                        // direction changes.
                        composer.startReplaceGroup(1104417235);
                        // Row for the narrow-zoom option, built like the others but with a
                        // two-line label column instead of a single weighted text.
                        Modifier narrowZoomRow = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(noOpModifier3, 1.0f), 16.0f, 10.0f);
                        MeasurePolicy narrowZoomPolicy = ColumnLayout.rowMeasurePolicy(arrangement, alignment, composer, 48);
                        int narrowZoomKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap narrowZoomLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier narrowZoomModifier = ModifierMaterializer.materialize(composer, narrowZoomRow);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeSetter.set(composer, setMeasurePolicy, narrowZoomPolicy);
                        ComposeSetter.set(composer, setLocalMap, narrowZoomLocalMap);
                        if (composer.getInserting() || !SharedUtils.areEqual(composer.rememberedValue(), narrowZoomKeyHash)) {
                            Lerp.updateKeyHash(narrowZoomKeyHash, composer, narrowZoomKeyHash, setKeyHash);
                        }
                        ComposeSetter.set(composer, setModifier, narrowZoomModifier);
                        // Weighted column with fill true so the title and hint take the width left
                        // of the switch and the hint can wrap.
                        Modifier columnWeight = weightModifierFactory.weight(noOpModifier3, 1.0f, true);
                        // Column children are stacked from the top and aligned to the start edge,
                        // as in the bubble reading row.
                        ColumnPolicy columnPolicy = BoxMeasure.columnMeasurePolicy(ComposeUtils2.top, UiDefaults.columnStart, composer, 0);
                        int columnKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier columnModifier = ModifierMaterializer.materialize(composer, columnWeight);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeSetter.set(composer, setMeasurePolicy, columnPolicy);
                        ComposeSetter.set(composer, setLocalMap, columnLocalMap);
                        if (composer.getInserting() || !SharedUtils.areEqual(composer.rememberedValue(), columnKeyHash)) {
                            Lerp.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
                        }
                        ComposeSetter.set(composer, setModifier, columnModifier);
                        // Title of the two-line label, written as a Unicode-escaped literal in
                        // bodyLarge.
                        Renderer.text("\u9632\u6b62\u7f29\u5230\u6bd4\u5c4f\u7a84", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, UiDefaults.typography(composer).bodyLarge, composer, 6, 0, 65534);
                        TextStyle hintStyle = UiDefaults.typography(composer).bodySmall;
                        long hintColor = UiDefaults.colors(composer).textColor;
                        // Hint line in bodySmall with the palette text colour; the spacing call
                        // gets 2.0 as its second argument, the same as the bubble row's
                        // description.
                        Renderer.text("\u7ad6\u5c4f\u9632\u8bef\u634f\u5408\uff1b\u6a2a\u5c4f\u4fa7\u8eba\u60f3\u7f29\u5c0f\u770b\u5168\u5bbd\u8bf7\u4fdd\u6301\u5173\u95ed", androidx.compose.foundation.layout.a.o(noOpModifier3, 0.0f, 2.0f, 0.0f, 0.0f, 13), hintColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, hintStyle, composer, 54, 0, 65528);
                        // Closes the label column so the switch is the row's second child.
                        composer.endNode();
                        // Checked state comes from webtoonMinFitWidth in the snapshot.
                        boolean preventNarrowZoom = effectiveReaderSettings.webtoonMinFitWidth;
                        boolean narrowZoomChanged = composer.changedInstance(this.context) | composer.changedInstance(this.scope) | composer.changedInstance(this.database) | composer.changed(this.bookId) | composer.changedInstance(this.shelf);
                        Object narrowZoomRemembered = composer.rememberedValue();
                        if (narrowZoomChanged || narrowZoomRemembered == empty) {
                            // Narrow-zoom handler: ReaderSettingHandler with trailing code 2,
                            // remembered inside the replace group so its slot exists only while
                            // direction is "vertical".
                            narrowZoomRemembered = new ReaderSettingHandler(this.context, this.scope, this.onBubbleZoom, this.onPageTurn, this.onVolumeKey, this.onDoubleTap, this.onDrag, this.onZoomToggle, this.database, this.bookId, this.shelf, this.onReadMode, this.onAutoClose, this.onPageNumber, this.onFlip, this.onScroll, this.isDarkMode, this.onBrightness, (byte) 2);
                            composer.updateRememberedValue(narrowZoomRemembered);
                        }
                        Function1 narrowZoomChange = (Function1) narrowZoomRemembered;
                        long narrowZoomColor = UiDefaults.colors(composer).colorValue;
                        androidx.compose.material3.a.a(preventNarrowZoom, narrowZoomChange, null, false, SwitchColorsFactory.switchColors(UiDefaults.colors(composer).accentColor, narrowZoomColor, composer), composer, 0, 92);
                        // Closes the row; the group end below must come after it so the node and
                        // group nesting match.
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        // Empty group for any direction other than "vertical", which keeps the
                        // slot structure consistent when the row is absent.
                        composer.startReplaceGroup(1105890448);
                        composer.endReplaceGroup();
                    }
                }
                // Returns Unit both when the section was emitted and when it was skipped because
                // nothing changed.
                return unit;
            }
        }
    }
}
