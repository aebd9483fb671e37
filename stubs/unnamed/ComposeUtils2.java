package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/**
 * Adapter: the shrunk build's holder of foundation-layout's {@code Arrangement} constants, under
 * the names its callers read.
 */
public final class ComposeUtils2 {
    private ComposeUtils2() {
    }

    /** App: the colorize input size (ColorizeEngine), written in src/main/java/unnamed/ColorizeInputSize.kt. */
    public static kotlin.Pair<Integer, Integer> scaleToLimit(int width, int height) {
        return ColorizeInputSize.scaleToLimit(width, height);
    }

    /** guess: material-icons {@code Icons.Filled.ViewModule}, the online chapter list's "grid3" view-mode icon (ViewModeAction; grid4 is GridView). */
    public static androidx.compose.ui.graphics.vector.ImageVector getGrid3Icon() {
        return androidx.compose.material.icons.filled.ViewModuleKt.getViewModule(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }

    /** Outlined.ChromeReaderMode, built once by ReaderModeIconContent (a cache field of the shrunk holder). */
    public static androidx.compose.ui.graphics.vector.ImageVector chromeReaderModeIcon;

    /** App: the all-files access item's granted mark (a composable lambda), in src/main/java/unnamed/GrantedIcon.kt. */
    public static final kotlin.jvm.functions.Function2 grantedIcon = GrantedIconKt.grantedIcon;

    /**
     * App: the book-info editor's field labels (MatchFillSection: the shrunk build's composable-lambda
     * singletons, in the order of BookScreenRenderer's label kinds): 漫画名称 (20), 作者（可选） (21),
     * 标签（逗号分隔，可选） (22), 简介（可选） (23). SampleImportContentOtherKinds reads another lambda
     * (a menu item's leading icon) under the name isRtl: to be pointed on its line.
     */
    public static final kotlin.jvm.functions.Function2 isRtl = new BookScreenRenderer((byte) 20);
    public static final kotlin.jvm.functions.Function2 listItemRule = new BookScreenRenderer((byte) 21);
    public static final kotlin.jvm.functions.Function2 appletRule = new BookScreenRenderer((byte) 22);
    public static final kotlin.jvm.functions.Function2 fontRule = new BookScreenRenderer((byte) 23);

    /** Arrangement.Top, Column's default. */
    /** Arrangement.Center (MemoryBoardContent's empty-state column) */
    public static final VerticalArrangementValue Banner = new VerticalArrangementValue(androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter());
    public static final VerticalArrangementValue layoutCache = Arrangements.Top;
    /** Arrangement.Start, Row's default. */
    public static final HorizontalArrangementValue rowArrangement = Arrangements.Start;
    /** Arrangement.End: a row of dialog actions at the end. */
    public static final HorizontalArrangementValue actionsArrangement = Arrangements.End;
    // Arrangement constants under the other names callers read (see Arrangements): Top, Start, Center.
    public static final VerticalArrangementValue top = Arrangements.Top;
    public static final VerticalArrangementValue ARRANGE_TOP = Arrangements.Top;
    public static final VerticalArrangementValue topArrangement = Arrangements.Top;
    public static final VerticalArrangementValue columnArrangement = Arrangements.Top;
    public static final VerticalArrangementValue verticalTop = Arrangements.Top;
    public static final HorizontalArrangementValue start = Arrangements.Start;
    public static final HorizontalArrangementValue ARRANGE_START = Arrangements.Start;
    public static final HorizontalArrangementValue rowStart = Arrangements.Start;
    public static final HorizontalArrangementValue horizontalStart = Arrangements.Start;
    public static final HorizontalArrangementValue horizontalArrangement = Arrangements.Start;
    public static final HorizontalArrangementValue arrangement = Arrangements.Start;
    /** a row's arrangement under a garbled name (rows of a label and a switch): Row's default */
    public static final HorizontalArrangementValue AnimatedSwitch = Arrangements.Start;
    /** a row's arrangement under a garbled name: Row's default */
    public static final HorizontalArrangementValue highPriorityMeasure = Arrangements.Start;
    public static final ArrangementValue center = Arrangements.Center;
    public static final HorizontalArrangementValue horizontalCenter = new HorizontalArrangementValue(Arrangement.INSTANCE.getCenter());
    /** Column's default horizontal alignment. */
    public static final HorizontalAlignmentValue ALIGN_START = Alignments.Start;
    /** compose-ui {@code Composer.materializeModifier(modifier)}. */
    public static androidx.compose.ui.Modifier materializeModifier(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
    }
    /**
     * compose-ui {@code Modifier.zIndex(zIndex)}: the evidence board's cells are layered by it (the memory
     * board's ShowCacheItem calls it by its name in the same place).
     */
    public static androidx.compose.ui.Modifier scaleGesture(androidx.compose.ui.Modifier modifier, float scale) {
        return androidx.compose.ui.ZIndexModifierKt.zIndex(modifier, scale);
    }

    /** ui-unit {@code DpSize(width, height)}: the two dp values packed in a long. */
    public static long highPriorityMeasure(float width, float height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }

    /** compose-ui {@code Offset(x, y)}: the two floats packed in a long (IndicatorDrawer). */
    public static long offset(float x, float y) {
        return highPriorityMeasure(x, y);
    }

    /** App: the home filter sheet's chip row, section and titled chip section (src/main/java/unnamed/FilterSheetSections.kt). */
    public static void Chips(java.util.List items, java.util.Set selected, androidx.compose.ui.Modifier modifier, boolean enabled, kotlin.jvm.functions.Function1 onSelect, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        FilterSheetSections.Chips(items, selected, modifier, enabled, onSelect, composer, changed, defaults);
    }

    public static void Banner(String title, kotlin.jvm.functions.Function3 content, androidx.compose.runtime.Composer composer, int changed) {
        FilterSheetSections.Banner(title, content, composer, changed);
    }

    public static void SelectionSection(String title, java.util.List items, java.util.Set selected, int flags, kotlin.jvm.functions.Function1 onChange, androidx.compose.runtime.Composer composer, int changed) {
        FilterSheetSections.SelectionSection(title, items, selected, flags, onChange, composer, changed);
    }

    /**
     * App: BookAnalysisCoroutine's panel steps of a page bitmap: the detected boxes scaled to the
     * page and ordered for reading (PanelDetection.computeTextBounds, as PanelLoader calls it with
     * the bitmap size, page width/height, right-to-left and the split-page flag).
     */
    public static java.util.List fitToBitmap(java.util.List bounds, int bitmapWidth, int bitmapHeight, int pageWidth, int pageHeight, boolean rightToLeft, boolean suppressPanelOrder) {
        return PanelDetection.INSTANCE.computeTextBounds(bounds, bitmapWidth, bitmapHeight, pageWidth, pageHeight, rightToLeft, suppressPanelOrder);
    }

    /** App: the strip merge of those steps (PanelDetection.mergeCloseBounds(pageWidth, steps, pageHeight), as PanelLoader's stripMerge). */
    public static java.util.List applyRange(int pageWidth, java.util.List steps, int pageHeight) {
        return PanelDetection.INSTANCE.mergeCloseBounds(pageWidth, steps, pageHeight);
    }

    /** App: ReaderPanelLambda kind 1's chip list, in src/main/java/unnamed/ReaderPanelLambdaParts.kt. */
    public static void SelectionChips(java.util.List items, java.util.Set selected, androidx.compose.ui.Modifier modifier, boolean flag, kotlin.jvm.functions.Function1 onToggle, androidx.compose.runtime.Composer composer, int changed, int mask) {
        ReaderPanelLambdaPartsKt.selectionChips(items, selected, modifier, onToggle, composer);
    }
}
