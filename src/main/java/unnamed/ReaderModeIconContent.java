/*
 * Draws the reader's page-mode button icon as a Compose lambda. When enabled is false, the tint is
 * drawn at 0.35 alpha. In double-page mode it shows a vector icon that is built once from path
 * commands and kept in a shared static field, with a description that depends on whether landscape
 * forced two pages. Otherwise it shows a single-page drawable whose description depends on
 * isSplitMode.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.brabenia.reader.trial.R;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ReaderModeIconContent implements Function2 {

    public final boolean enabled;
    public final long tint;
    public final EffectiveReaderSettings state;
    public final boolean isSplitMode;

    public ReaderModeIconContent(boolean enabled, long tint, EffectiveReaderSettings state, boolean isSplitMode) {
        this.enabled = enabled;
        this.tint = tint;
        this.state = state;
        this.isSplitMode = isSplitMode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The body is skipped only when the flags have bit 2 set and bit 1 clear and the composer
        // allows skipping. Flags of 2 skip, while 3 or 0 recompose.
        if ((((Integer) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Disabling keeps the same colour but lowers its alpha to 0.35, so the icon stays
            // visible but dimmed.
            long withAlpha = this.enabled ? this.tint : Color2.withAlpha(0.35f, this.tint);
            EffectiveReaderSettings effectiveReaderSettings = this.state;
            // Giving the two modes separate replace groups keeps each branch's slots apart when
            // doublePage changes.
            if (effectiveReaderSettings.doublePage) {
                composer.startReplaceGroup(2062043237);
                // The double-page icon is built on first use and cached afterwards
                ImageVector icon = ComposeUtils2.chromeReaderModeIcon;
                if (icon == null) {
                    // Declares a 24 by 24 icon named Outlined.ChromeReaderMode, with the remaining
                    // builder arguments passed by position.
                    VectorIconBuilder builder = new VectorIconBuilder("Outlined.ChromeReaderMode", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int fillType = VectorPathDefaults.defaultFillType;
                    SolidFill fill = new SolidFill(Color2.baseColor);
                    PathCommands path = new PathCommands((byte) 1);
                    // Outer frame: a rectangle from x 1 to 23 and y 4 to 21, traced with curves of
                    // 2 units at each corner. For example, 3,4 curves by -2,2 to 1,6.
                    path.moveTo(21.0f, 4.0f);
                    path.lineTo(3.0f, 4.0f);
                    path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                    path.verticalLineToRelative(13.0f);
                    path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                    path.horizontalLineToRelative(18.0f);
                    path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    path.lineTo(23.0f, 6.0f);
                    path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                    path.close();
                    // Left page rectangle spanning x 3 to 11 and y 6 to 19.
                    path.moveTo(3.0f, 19.0f);
                    path.lineTo(3.0f, 6.0f);
                    path.horizontalLineToRelative(8.0f);
                    path.verticalLineToRelative(13.0f);
                    path.lineTo(3.0f, 19.0f);
                    path.close();
                    // Right page rectangle spanning x 13 to 21 and y 6 to 19.
                    path.moveTo(21.0f, 19.0f);
                    path.horizontalLineToRelative(-8.0f);
                    path.lineTo(13.0f, 6.0f);
                    path.horizontalLineToRelative(8.0f);
                    path.verticalLineToRelative(13.0f);
                    path.close();
                    // Three bars, each 6 wide and 1.5 tall, at x 14 to 20 starting at y 9.5, 12
                    // and 14.5. The middle bar begins through Lerp.moveToLinesRelative with 14,
                    // 12, 6 and 1.5.
                    path.moveTo(14.0f, 9.5f);
                    path.horizontalLineToRelative(6.0f);
                    path.lineTo(20.0f, 11.0f);
                    path.horizontalLineToRelative(-6.0f);
                    path.close();
                    Lerp.moveToLinesRelative(path, 14.0f, 12.0f, 6.0f, 1.5f);
                    path.horizontalLineToRelative(-6.0f);
                    path.close();
                    path.moveTo(14.0f, 14.5f);
                    path.horizontalLineToRelative(6.0f);
                    path.lineTo(20.0f, 16.0f);
                    path.horizontalLineToRelative(-6.0f);
                    path.close();
                    VectorIconBuilder.addPath(builder, path.nodes, 0, fill);
                    icon = builder.build();
                    ComposeUtils2.chromeReaderModeIcon = icon;
                }
                // When dualForcedByLandscape is true, the description says landscape reading
                // switched to two pages automatically. Otherwise it says two pages are shown and a
                // tap switches to one page.
                ReaderTextComposables.ReaderText(icon, effectiveReaderSettings.dualForcedByLandscape ? "横屏阅读自动双页" : "当前双页，点击切单页", null, withAlpha, composer, 0, 4);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2062514592);
                // Single-page mode loads a drawable resource instead of a vector. The description
                // reports a temporary single page while isSplitMode is true, and otherwise says a
                // tap switches to two pages.
                ReaderTextComposables.ReaderPainter(SrModelUtils.loadPainterResource(R.drawable.ic_fluent_document_one_page, composer), this.isSplitMode ? "分镜阅读中临时单页" : "当前单页，点击切双页", null, withAlpha, composer, 0, 4);
                composer.endReplaceGroup();
            }
        }
        return Unit.INSTANCE;
    }
}
