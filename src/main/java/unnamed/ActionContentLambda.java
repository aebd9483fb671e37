/*
 * Maps a byte index, fixed when the lambda is built, to one fixed piece of Compose UI content, so
 * a single class can serve as many different slot lambdas (labels, icons, dialog texts, icon
 * buttons). Each call to invoke receives the composer and the changed flags and applies the shared
 * skip check. It then renders one thing: a text through Renderer.drawText, an icon through
 * ReaderTextComposables.ReaderText, a source-type icon, or an icon button. Three branches build
 * their vector icon on first use from path commands and store it in a static field of another
 * class, so later calls and other readers of that field reuse the same ImageVector. Two branches
 * keep their click handler in the composer's remembered slot, so recompositions pass the same
 * instance.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import java.util.ArrayList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.graphics.vector.PathNode;

/**
 * Implements the two-argument Kotlin function type, so an instance can be passed wherever a
 * content lambda taking a composer and changed flags is expected; all behaviour is chosen by
 * contentIndex.
 */
public final class ActionContentLambda implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 through 28 each have their own case, and every other
     * byte value, including negatives, falls through to the default case that shows the continue
     * icon.
     */
    public final byte contentIndex;

    /**
     * Only stores the index and validates nothing, so an out-of-range value is not rejected; it is
     * rendered by the default branch.
     */
    public ActionContentLambda(byte contentIndex) {
        this.contentIndex = contentIndex;
    }

    /**
     * Expects composerValue to be a Composer and changed to a boxed Integer. Any other type, or a
     * null changed, fails with a cast or unboxing exception before anything is drawn. Every
     * branch, skipped or not, returns Unit.INSTANCE, so the caller always gets the same result
     * object.
     */
    @Override
    public final Object invoke(Object composerValue, Object changed) {
        // Copied to a local once, so the switch sees a single value for this call.
        byte index = contentIndex;
        // The composer's sentinel for a slot that has never been written. Only the icon-button
        // branches 23 and 24 compare against it, but it is read on every call.
        Object emptyMarker = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        // Each index renders one content slot; when the changed bits say nothing changed and the composer is skipping, the group is skipped.
        switch (index) {
            case 0:
                {
                    // Each case does its own cast and skip check, so the type requirement on
                    // composerValue and changed holds for every index, including the default.
                    Composer composer = (Composer) composerValue;
                    if ((((Integer)changed).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The content color is read from the composer at call time through
                        // consume, so a change in the surrounding LocalContentColor value takes
                        // effect on the next recomposition. This branch takes the primary field
                        // and passes a fixed label string as the second argument.
                        ReaderTextComposables.ReaderText(AppUtils.getFilledSettings(), "设置", null, composer.consume(LocalContentColor.key).primary, composer, 48, 4);
                    }
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) composerValue;
                    if ((((Integer)changed).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ReaderTextComposables.ReaderText(AppUtils.getFilledMoreVert(), "更多", null, composer.consume(LocalContentColor.key).primary, composer, 48, 4);
                    }
                    return unit;
                }
            case 2:
                {
                    Composer composer = (Composer) composerValue;
                    if ((((Integer)changed).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Text-only branches (2, 4, 8, 10, 19 to 22, 25, 26) pass only the string
                        // and the composer as real values. Every other drawText argument is null,
                        // 0, 0L or false, and the trailing three ints are 6, 0 and 131070 in each
                        // of them.
                        Renderer.drawText("加入书架…", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    }
                    return unit;
                }
            case 3:
                {
                    Composer composer = (Composer) composerValue;
                    if ((((Integer)changed).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Icon branches with no label and a 0L color (3, 7, 9, 11, 12, 13) all
                        // pass 48 and 12 as trailing ints. The branches that supply a color (0, 1,
                        // 6, 27, 28, default) pass 48 and 4.
                        ReaderTextComposables.ReaderText(ContentHost.getIcon(), null, null, 0L, composer, 48, 12);
                    }
                    return unit;
                }
            case 4:
                {
                    Composer composer = (Composer) composerValue;
                    if ((((Integer)changed).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Renderer.drawText("取消批量选择", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    }
                    return unit;
                }
            case 5:
                {
                    Composer composer = (Composer) composerValue;
                    if ((((Integer)changed).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Unlike the other text branches, this one supplies a color in the third
                        // argument: the secondary field of the current LocalContentColor value.
                        // Its last flag is 131066 rather than 131070, and the color is the only
                        // other argument that differs.
                        Renderer.drawText("移除书架", null, composer.consume(LocalContentColor.key).secondary, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                    }
                    return unit;
                }
            case 6:
                {
                    Composer composer = (Composer) composerValue;
                    if ((((Integer)changed).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Reads a lazily filled static cache. When it is null, the icon is built
                        // once below and written back, so later calls and any other reader of the
                        // same accessor skip the path construction.
                        ImageVector deleteIcon = StreamsKt.getDeleteIcon();
                        if (deleteIcon == null) {
                            // All four size arguments are 24, so path coordinates below are in a
                            // 24 by 24 space.
                            ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Delete", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int colorSpaceId = ColorSpace.id;
                            SolidColor fill = new SolidColor(Color2.fillColor);
                            PathBuilder path = new PathBuilder((byte) 1);
                            // The first subpath traces the inner rectangle. It runs from (16,9)
                            // down 10 to (16,19), left to x 8, up to y 9, then right 8 back to
                            // (16,9), making an 8 by 10 box.
                            path.moveTo(16.0F, 9.0F);
                            path.relativeVerticalLineTo(10.0F);
                            path.horizontalLineTo(8.0F);
                            path.verticalLineTo(9.0F);
                            path.relativeHorizontalLineTo(8.0F);
                            // From (16,9), the relative move of (-1.5,-6) lands at (14.5,3), where
                            // the lid outline starts. The node is appended to the list directly
                            // instead of through a builder method.
                            PathNode.RelativeMoveTo segment = new PathNode.RelativeMoveTo(-1.5F, -6.0F);
                            ArrayList nodes = path.nodes;
                            nodes.add(segment);
                            // The lid runs left 5 to (9.5,3), diagonally to (8.5,4), left to x 5,
                            // and down 2 to (5,6). It then goes right 14 to (19,6), up to y 4, and
                            // left 3.5 to (15.5,4), and finally diagonally back to (14.5,3) before
                            // the close.
                            path.relativeHorizontalLineTo(-5.0F);
                            path.relativeLineTo(-1.0F, 1.0F);
                            path.horizontalLineTo(5.0F);
                            path.relativeVerticalLineTo(2.0F);
                            path.relativeHorizontalLineTo(14.0F);
                            path.verticalLineTo(4.0F);
                            path.relativeHorizontalLineTo(-3.5F);
                            path.relativeLineTo(-1.0F, -1.0F);
                            path.close();
                            // The outer body runs from (18,7) left to x 6 and down 12 to (6,19). A
                            // curve ending 2 right and 2 down reaches (8,21), then the path goes
                            // right 8 to (16,21), curves to (18,19), and goes up to y 7. The inner
                            // box from x 8 to 16 and y 9 to 19 lies wholly inside this outline.
                            path.moveTo(18.0F, 7.0F);
                            path.horizontalLineTo(6.0F);
                            path.relativeVerticalLineTo(12.0F);
                            path.relativeCurveTo(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                            path.relativeHorizontalLineTo(8.0F);
                            path.relativeCurveTo(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                            path.verticalLineTo(7.0F);
                            path.close();
                            // nodes is the list read from path.nodes above, so the list that
                            // received the directly added move node is the one handed to addPath
                            // with the solid fill.
                            ImageVectorBuilder.addPath(builder, nodes, 0, fill);
                            deleteIcon = builder.build();
                            // The cache is written only after build returns; if any step above
                            // throws, the field stays null and the next call tries again.
                            StreamsKt.setDeleteIcon(deleteIcon);
                        }
                        // Drawn without a label and tinted with the secondary field of the current
                        // content color, the same field branch 5 uses for its text.
                        ReaderTextComposables.ReaderText(deleteIcon, null, null, composer.consume(LocalContentColor.key).secondary, composer, 48, 4);
                    }
                    return unit;
                }
            case 7:
                {
                    Composer composer = (Composer) composerValue;
                    if ((((Integer)changed).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ReaderTextComposables.ReaderText(ComposableLambdas.getIcon(), null, null, 0L, composer, 48, 12);
                    }
                    return unit;
                }
            case 8:
                {
                    Composer composer = (Composer) composerValue;
                    if ((((Integer)changed).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Renderer.drawText("搜索", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    }
                    return unit;
                }
            case 9:
                {
                    Composer composer = (Composer) composerValue;
                    if ((((Integer)changed).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ReaderTextComposables.ReaderText(Columns.getIcon(), null, null, 0L, composer, 48, 12);
                    }
                    return unit;
                }
            case 10:
                {
                    Composer composer = (Composer) composerValue;
                    if ((((Integer)changed).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Renderer.drawText("划卡", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    }
                    return unit;
                }
            case 11:
                {
                    Composer composer = (Composer) composerValue;
                    if ((((Integer)changed).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ReaderTextComposables.ReaderText(ResultKt.getIcon(), null, null, 0L, composer, 48, 12);
                    }
                    return unit;
                }
            case 12:
                {
                    Composer composer = (Composer) composerValue;
                    if ((((Integer)changed).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Uses the same lazy-cache pattern as branch 6, but the cache here is the
                        // static field Columns.cachedIcon, read and written directly rather than
                        // through accessors.
                        ImageVector cachedIcon = Columns.cachedIcon;
                        if (cachedIcon == null) {
                            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.ViewCarousel", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int colorSpaceId = ColorSpace.id;
                            SolidColor fill = new SolidColor(Color2.fillColor);
                            PathBuilder path = new PathBuilder((byte) 1);
                            // The left panel runs from (2,7) right 4 to (6,7), down 10 to (6,17),
                            // left to x 2, and up to y 7, making a 4 by 10 rectangle.
                            path.moveTo(2.0F, 7.0F);
                            path.relativeHorizontalLineTo(4.0F);
                            path.relativeVerticalLineTo(10.0F);
                            path.horizontalLineTo(2.0F);
                            path.verticalLineTo(7.0F);
                            path.close();
                            // The centre panel runs from (7,19) right 10 to (17,19), up to y 5,
                            // left to x 7, and down to y 19. That makes a 10 by 14 rectangle,
                            // taller than the 10-high side panels.
                            path.moveTo(7.0F, 19.0F);
                            path.relativeHorizontalLineTo(10.0F);
                            path.verticalLineTo(5.0F);
                            path.horizontalLineTo(7.0F);
                            path.verticalLineTo(19.0F);
                            path.close();
                            // The right panel starts with a Lerp helper given 18, 7, 4 and 10, the
                            // same width and height as the left panel. It is finished by the
                            // relative line of -4 and the line up to y 7 before closing.
                            Lerp.addRectangle(path, 18.0F, 7.0F, 4.0F, 10.0F);
                            path.relativeHorizontalLineTo(-4.0F);
                            path.verticalLineTo(7.0F);
                            path.close();
                            // Unlike branch 6, path.nodes is passed here without first being held
                            // in a local.
                            ImageVectorBuilder.addPath(builder, path.nodes, 0, fill);
                            cachedIcon = builder.build();
                            // Written after build succeeds, so a failed build leaves the field
                            // null and the next call rebuilds it.
                            Columns.cachedIcon = cachedIcon;
                        }
                        // Drawn with no label and a color argument of 0L, like the other plain
                        // icon branches.
                        ReaderTextComposables.ReaderText(cachedIcon, null, null, 0L, composer, 48, 12);
                    }
                    return unit;
                }
            case 13:
                {
                    Composer composer = (Composer) composerValue;
                    if ((((Integer)changed).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // A third lazy cache, held in UiHelpers2.secondaryLocal. It is built when
                        // the field is null and then shared by every later call.
                        ImageVector secondaryLocal = UiHelpers2.secondaryLocal;
                        if (secondaryLocal == null) {
                            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.QrCodeScanner", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int colorSpaceId = ColorSpace.id;
                            SolidColor fill = new SolidColor(Color2.fillColor);
                            PathBuilder path = new PathBuilder((byte) 1);
                            // Each corner square is an inner 3 by 3 square followed by an outer 6
                            // by 6 square. Here (9.5,6.5) down 3, left 3, up 3 and right back to x
                            // 9.5 traces the inner one. It has no close call, and the next moveTo
                            // starts a new subpath.
                            path.moveTo(9.5F, 6.5F);
                            path.relativeVerticalLineTo(3.0F);
                            path.relativeHorizontalLineTo(-3.0F);
                            path.relativeVerticalLineTo(-3.0F);
                            path.horizontalLineTo(9.5F);
                            // The outer square runs from (11,5) to (5,5), down 6, right 6 and up
                            // to y 5. The lineTo back to (11,5) repeats the current point before
                            // the close. The same pair repeats at y 13 to 19 and at x 13 to 19 for
                            // the other two squares.
                            path.moveTo(11.0F, 5.0F);
                            path.horizontalLineTo(5.0F);
                            path.relativeVerticalLineTo(6.0F);
                            path.relativeHorizontalLineTo(6.0F);
                            path.verticalLineTo(5.0F);
                            path.lineTo(11.0F, 5.0F);
                            path.close();
                            path.moveTo(9.5F, 14.5F);
                            path.relativeVerticalLineTo(3.0F);
                            path.relativeHorizontalLineTo(-3.0F);
                            path.relativeVerticalLineTo(-3.0F);
                            path.horizontalLineTo(9.5F);
                            path.moveTo(11.0F, 13.0F);
                            path.horizontalLineTo(5.0F);
                            path.relativeVerticalLineTo(6.0F);
                            path.relativeHorizontalLineTo(6.0F);
                            path.verticalLineTo(13.0F);
                            path.lineTo(11.0F, 13.0F);
                            path.close();
                            path.moveTo(17.5F, 6.5F);
                            path.relativeVerticalLineTo(3.0F);
                            path.relativeHorizontalLineTo(-3.0F);
                            path.relativeVerticalLineTo(-3.0F);
                            path.horizontalLineTo(17.5F);
                            path.moveTo(19.0F, 5.0F);
                            path.relativeHorizontalLineTo(-6.0F);
                            path.relativeVerticalLineTo(6.0F);
                            path.relativeHorizontalLineTo(6.0F);
                            path.verticalLineTo(5.0F);
                            path.lineTo(19.0F, 5.0F);
                            path.close();
                            // Small 1.5 by 1.5 squares fill the lower-right area between x 13 and
                            // 19 and y 13 and 19. For example, (13,13) goes right 1.5, down 1.5,
                            // left to x 13, and up to y 13.
                            path.moveTo(13.0F, 13.0F);
                            path.relativeHorizontalLineTo(1.5F);
                            path.relativeVerticalLineTo(1.5F);
                            path.horizontalLineTo(13.0F);
                            path.verticalLineTo(13.0F);
                            path.close();
                            path.moveTo(14.5F, 14.5F);
                            path.horizontalLineTo(16.0F);
                            path.verticalLineTo(16.0F);
                            path.relativeHorizontalLineTo(-1.5F);
                            path.verticalLineTo(14.5F);
                            path.close();
                            path.moveTo(16.0F, 13.0F);
                            path.relativeHorizontalLineTo(1.5F);
                            path.relativeVerticalLineTo(1.5F);
                            path.horizontalLineTo(16.0F);
                            path.verticalLineTo(13.0F);
                            path.close();
                            // Two of the small squares begin with the Lerp helper, at (13,16) and
                            // (16,16) with both sizes 1.5. Each is finished by the horizontal and
                            // vertical lines that follow it.
                            Lerp.addRectangle(path, 13.0F, 16.0F, 1.5F, 1.5F);
                            path.horizontalLineTo(13.0F);
                            path.verticalLineTo(16.0F);
                            path.close();
                            path.moveTo(14.5F, 17.5F);
                            path.horizontalLineTo(16.0F);
                            path.verticalLineTo(19.0F);
                            path.relativeHorizontalLineTo(-1.5F);
                            path.verticalLineTo(17.5F);
                            path.close();
                            Lerp.addRectangle(path, 16.0F, 16.0F, 1.5F, 1.5F);
                            path.horizontalLineTo(16.0F);
                            path.verticalLineTo(16.0F);
                            path.close();
                            path.moveTo(17.5F, 14.5F);
                            path.horizontalLineTo(19.0F);
                            path.verticalLineTo(16.0F);
                            path.relativeHorizontalLineTo(-1.5F);
                            path.verticalLineTo(14.5F);
                            path.close();
                            path.moveTo(17.5F, 17.5F);
                            path.horizontalLineTo(19.0F);
                            path.verticalLineTo(19.0F);
                            path.relativeHorizontalLineTo(-1.5F);
                            path.verticalLineTo(17.5F);
                            path.close();
                            // Four corner brackets follow. This one goes from (22,7) left 2 to
                            // (20,7), up to y 4, left 3 to (17,4), up to y 2, right 5 to (22,2)
                            // and down to (22,7), an L shape five units long and two thick.
                            path.moveTo(22.0F, 7.0F);
                            path.relativeHorizontalLineTo(-2.0F);
                            path.verticalLineTo(4.0F);
                            path.relativeHorizontalLineTo(-3.0F);
                            path.verticalLineTo(2.0F);
                            path.relativeHorizontalLineTo(5.0F);
                            path.verticalLineTo(7.0F);
                            path.close();
                            // The remaining brackets use the same five-by-two L shape, anchored at
                            // the corners (22,22), (2,22) and (2,2) of the 24-unit space.
                            path.moveTo(22.0F, 22.0F);
                            path.relativeVerticalLineTo(-5.0F);
                            path.relativeHorizontalLineTo(-2.0F);
                            path.relativeVerticalLineTo(3.0F);
                            path.relativeHorizontalLineTo(-3.0F);
                            path.relativeVerticalLineTo(2.0F);
                            path.horizontalLineTo(22.0F);
                            path.close();
                            path.moveTo(2.0F, 22.0F);
                            path.relativeHorizontalLineTo(5.0F);
                            path.relativeVerticalLineTo(-2.0F);
                            path.horizontalLineTo(4.0F);
                            path.relativeVerticalLineTo(-3.0F);
                            path.horizontalLineTo(2.0F);
                            path.verticalLineTo(22.0F);
                            path.close();
                            path.moveTo(2.0F, 2.0F);
                            path.relativeVerticalLineTo(5.0F);
                            path.relativeHorizontalLineTo(2.0F);
                            path.verticalLineTo(4.0F);
                            path.relativeHorizontalLineTo(3.0F);
                            path.verticalLineTo(2.0F);
                            path.horizontalLineTo(2.0F);
                            path.close();
                            ImageVectorBuilder.addPath(builder, path.nodes, 0, fill);
                            secondaryLocal = builder.build();
                            // Stored after build, like the other two caches, so the path commands
                            // above run again only while the field is still null.
                            UiHelpers2.secondaryLocal = secondaryLocal;
                        }
                        ReaderTextComposables.ReaderText(secondaryLocal, null, null, 0L, composer, 48, 12);
                    }
                    return unit;
                }
            case 14:
                {
                    Composer composer = (Composer) composerValue;
                    if ((((Integer)changed).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Source-type branches 14 to 17 each pass one fixed type string, and
                        // branch 18 passes null, leaving the null case to SourceTypeIcon.
                        ComposeHelpersKt.SourceTypeIcon("SMB", composer, 6);
                    }
                    return unit;
                }
            case 15:
                {
                    Composer composer = (Composer) composerValue;
                    if ((((Integer)changed).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ComposeHelpersKt.SourceTypeIcon("WEBDAV", composer, 6);
                    }
                    return unit;
                }
            case 16:
                {
                    Composer composer = (Composer) composerValue;
                    if ((((Integer)changed).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ComposeHelpersKt.SourceTypeIcon("OPDS", composer, 6);
                    }
                    return unit;
                }
            case 17:
                {
                    Composer composer = (Composer) composerValue;
                    if ((((Integer)changed).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ComposeHelpersKt.SourceTypeIcon("KOMGA", composer, 6);
                    }
                    return unit;
                }
            case 18:
                {
                    Composer composer = (Composer) composerValue;
                    if ((((Integer)changed).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ComposeHelpersKt.SourceTypeIcon(null, composer, 6);
                    }
                    return unit;
                }
            case 19:
                {
                    Composer composer = (Composer) composerValue;
                    if ((((Integer)changed).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Renderer.drawText("分隔符（多字符 = 任一）", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    }
                    return unit;
                }
            case 20:
                {
                    Composer composer = (Composer) composerValue;
                    if ((((Integer)changed).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Renderer.drawText("-", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    }
                    return unit;
                }
            case 21:
                {
                    Composer composer = (Composer) composerValue;
                    if ((((Integer)changed).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Renderer.drawText("提取测试", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    }
                    return unit;
                }
            case 22:
                {
                    Composer composer = (Composer) composerValue;
                    if ((((Integer)changed).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Renderer.drawText("输入书文件夹名试试，如：藤子·F·不二雄-哆啦A梦", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    }
                    return unit;
                }
            case 23:
                {
                    Composer composer = (Composer) composerValue;
                    if ((((Integer)changed).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // rememberedValue returns what this composition slot held last time, or
                        // the empty sentinel read at the top of invoke on first composition.
                        Object value = composer.rememberedValue();
                        if (value == emptyMarker) {
                            // Created only when the slot is empty, then stored, so every later
                            // recomposition passes the identical ValueProducer to IconButton
                            // instead of a fresh one. This branch constructs it with byte 5, and
                            // branch 24 uses 4.
                            value = new ValueProducer((byte) 5);
                            composer.updateRememberedValue(value);
                        }
                        // The remembered value is cast to Function0, so the object stored above
                        // must implement it or this line throws. Colors come from
                        // CollectionUtils.getIconColors; branch 24 differs only in using
                        // getIconContentColors and its own producer.
                        FlagFactory.IconButton((Function0)value, null, false, null, null, null, CollectionUtils.getIconColors(), composer, 805306374, 510);
                    }
                    return unit;
                }
            case 24:
                {
                    Composer composer = (Composer) composerValue;
                    if ((((Integer)changed).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Object value = composer.rememberedValue();
                        if (value == emptyMarker) {
                            // Same remember-once pattern as branch 23; each branch keeps its own
                            // producer instance across recompositions.
                            value = new ValueProducer((byte) 4);
                            composer.updateRememberedValue(value);
                        }
                        FlagFactory.IconButton((Function0)value, null, false, null, null, null, CollectionUtils.getIconContentColors(), composer, 805306374, 510);
                    }
                    return unit;
                }
            case 25:
                {
                    Composer composer = (Composer) composerValue;
                    if ((((Integer)changed).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Renderer.drawText("使用移动网络？", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    }
                    return unit;
                }
            case 26:
                {
                    Composer composer = (Composer) composerValue;
                    if ((((Integer)changed).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Renderer.drawText("当前网络不是 Wi-Fi，继续将使用移动网络流量。是否继续？", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    }
                    return unit;
                }
            case 27:
                {
                    Composer composer = (Composer) composerValue;
                    if ((((Integer)changed).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Same label-and-primary-color form as branches 0 and 1, here with the
                        // home icon.
                        ReaderTextComposables.ReaderText(FlowCollectorRunner.getHomeIcon(), "回到本地漫画", null, composer.consume(LocalContentColor.key).primary, composer, 48, 4);
                    }
                    return unit;
                }
            case 28:
                {
                    Composer composer = (Composer) composerValue;
                    if ((((Integer)changed).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The only branch that tints with the tertiary field of the current
                        // content color; the others use primary, secondary or 0L.
                        ReaderTextComposables.ReaderText(ResultKt.getPauseIcon(), "暂停", null, composer.consume(LocalContentColor.key).tertiary, composer, 48, 4);
                    }
                    return unit;
                }
            // Covers 29 and every other value outside 0 to 28, drawing the continue icon with its
            // label and the primary content color.
            default:
                {
                    Composer composer = (Composer) composerValue;
                    if ((((Integer)changed).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ReaderTextComposables.ReaderText(ComposeSetter.getContinueIcon(), "继续", null, composer.consume(LocalContentColor.key).primary, composer, 48, 4);
                    }
                    return unit;
                }
        }
    }
}
