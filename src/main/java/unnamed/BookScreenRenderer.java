/*
 * Maps one fixed byte to one behaviour of a two-argument Compose callback, so a single class can
 * stand in for many small lambdas. In most branches the first argument is the current Composer and
 * the second a boxed change mask: each branch either emits its UI (a text label, an icon with a
 * label, or a loading column) or skips its group. Four branches draw a vector icon that is built
 * on first use and stored through a static setter, so later compositions reuse it. The branch for
 * 0 only checks its arguments, the branch for 1 returns a field of its second argument, and every
 * other branch returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Alignment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.node.ComposeUiNode;

/**
 * A single two-argument callback whose behaviour is fixed at construction by variant. Values 0 to
 * 28 each select one case, and any other byte, including negatives, falls through to the default
 * case. Only cases 1, 2 and 3 return a computed value; every other case returns Unit. Cases 2 and 3
 * are compose-ui's Modifier fold steps, kept out of the build in ModifierFoldSteps.java.
 */
public final class BookScreenRenderer implements Function2 {
   /**
    * Chosen once at construction and read on every call. Any byte that matches no case label, such
    * as 2, 3, 29 or a negative value, runs the default branch.
    */
   public final byte variant;

   /**
    * No range check is done here, so an out-of-range byte only shows up later as the default
    * branch's output.
    */
   public BookScreenRenderer(byte variant) {
      this.variant = variant;
   }

   /**
    * The casts at the top of each branch are unchecked, so wrong argument types fail with
    * ClassCastException, and a null boxed Integer fails with NullPointerException when it is
    * unboxed.
    */
   @Override
   public final Object invoke(Object first, Object second) {
      // Copied into a local so the switch reads the field once per call.
      byte variant = this.variant;
      // The empty Modifier, which is the base for every modifier built below.
      Modifier.Companion modifier = Modifier.Companion;
      // Shared return value for every branch except the one for 1.
      Unit unit = Unit.INSTANCE;
      Object result;
      // Java switches on the byte's int value, so case labels 0 to 28 match directly and negative
      // bytes never match any of them.
      switch (variant) {
         case 0: {
            // Arguments are a String and a ChapterListEntry, the reverse of the Composer and mask
            // order used by the UI branches.
            String need = (String)first;
            ChapterListEntry filter = (ChapterListEntry)second;
            // getClass() is used only as a null check here: a null argument throws
            // NullPointerException at this point, and nothing else is read from either value.
            need.getClass();
            filter.getClass();
            result = unit;
            break;
         }
         case 1: {
            ((Integer)first).intValue();
            // The Integer is unboxed but its value is ignored, so any index gives the same result;
            // a null first argument still throws.
            MarkerData marker = (MarkerData)second;
            marker.getClass();
            // The only branch whose result is not Unit; the marker's value is returned unchanged,
            // even if it is null.
            result = marker.value;
            break;
         }
         // Cases 2 and 3 (compose-ui's Modifier fold steps) stand in ModifierFoldSteps.java, a copy out of the build.
         case 4: {
            // The UI branches share one rule: the body runs unless the low two bits of the mask
            // equal 2 and the composer reports that it may skip.
            Composer composer = (Composer)first;
            // Worked example: a mask of 6 gives 6 & 3 = 2, so if getSkipping() is true the group
            // is skipped; a mask of 1 gives 1, so the label is emitted even when skipping is
            // allowed.
            if ((((Integer)second).intValue() & 3) != 2 || !composer.getSkipping()) {
               // Emits a fixed text label through Renderer.render, with every optional argument
               // left at its empty value.
               Renderer.render("自动播放", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            } else {
               // When skipping, the composer must still be advanced past this group's content so
               // its slot table stays aligned with the last composition.
               composer.skipToGroupEnd();
            }

            // Rendering or skipping, the callback itself has no value to give back.
            result = unit;
            break;
         }
         case 5: {
            Composer composer = (Composer)first;
            if ((((Integer)second).intValue() & 3) != 2 || !composer.getSkipping()) {
               // Reads the current value of the composition local keyed by LocalContentColor.key
               // on each run and uses its primary colour, so the tint follows whatever value the
               // surrounding tree provides.
               ReaderTextComposables.ReaderText(MathUtils.getLabelIcon(), "整理书签", null, composer.consume(LocalContentColor.key).primary, composer, 48, 4);
            } else {
               composer.skipToGroupEnd();
            }

            result = unit;
            break;
         }
         case 6: {
            Composer composer = (Composer)first;
            if ((((Integer)second).intValue() & 3) != 2 || !composer.getSkipping()) {
               // The icon comes from a helper rather than being built inline, unlike the branches
               // that cache a vector.
               ImageVector icon = ComposableLambdas.createIcon();
               // Uses the palette's muted colour, which is also used by the other icon branches
               // that set a tint.
               long tint = composer.consume(LocalContentColor.key).muted;
               // A modifier is passed here, so unlike the branch for 5 a different flags value
               // goes with it.
               ReaderTextComposables.ReaderText(icon, "清空", androidx.compose.foundation.layout.d.n(modifier, 16.0F), tint, composer, 432, 0);
            } else {
               composer.skipToGroupEnd();
            }

            result = unit;
            break;
         }
         case 7: {
            Composer composer = (Composer)first;
            if ((((Integer)second).intValue() & 3) != 2 || !composer.getSkipping()) {
               // A fixed label with no icon, drawn the same way as the branch for 4.
               Renderer.render("编辑笔记", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            result = unit;
            break;
         }
         case 8: {
            Composer composer = (Composer)first;
            if ((((Integer)second).intValue() & 3) != 2 || !composer.getSkipping()) {
               // Same helper icon as the branch for 6, but tinted with the primary colour and
               // given no modifier.
               ReaderTextComposables.ReaderText(ComposableLambdas.createIcon(), "关闭", null, composer.consume(LocalContentColor.key).primary, composer, 48, 4);
            } else {
               composer.skipToGroupEnd();
            }

            result = unit;
            break;
         }
         case 9: {
            Composer composer = (Composer)first;
            if ((((Integer)second).intValue() & 3) != 2 || !composer.getSkipping()) {
               // A plain text label; its optional styling arguments are all left empty.
               Renderer.render("笔记", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            result = unit;
            break;
         }
         case 10: {
            Composer composer = (Composer)first;
            if ((((Integer)second).intValue() & 3) != 2 || !composer.getSkipping()) {
               // A text label whose string states a length limit; nothing here enforces that
               // limit, it is only displayed.
               Renderer.render("可选，≤200 字", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            result = unit;
            break;
         }
         case 11: {
            Composer composer = (Composer)first;
            if ((((Integer)second).intValue() & 3) != 2 || !composer.getSkipping()) {
               // The label argument is null here, so the icon is emitted without any text beside
               // it.
               ReaderTextComposables.ReaderText(Constants.infoIcon(), null, androidx.compose.foundation.layout.d.n(modifier, 18.0F), composer.consume(LocalContentColor.key).muted, composer, 432, 0);
            } else {
               composer.skipToGroupEnd();
            }

            result = unit;
            break;
         }
         case 12: {
            Composer composer = (Composer)first;
            if ((((Integer)second).intValue() & 3) != 2 || !composer.getSkipping()) {
               // Another fixed label drawn by the shared renderer with default styling.
               Renderer.render("缓存整书", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            result = unit;
            break;
         }
         case 13: {
            Composer composer = (Composer)first;
            if ((((Integer)second).intValue() & 3) != 2 || !composer.getSkipping()) {
               // The static getter returns null until the first build has stored an icon, so the
               // block below runs at most once per stored value.
               ImageVector icon = FutureFactory.getCloudDownloadIcon();
               // Build the icon once and cache it
               if (icon == null) {
                  // The builder is given the icon's name and 24-unit sizes; the path below fills
                  // that space.
                  ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.CloudDownload", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                  int fillType = VectorDefaults.defaultFillType;
                  SolidColor fill = new SolidColor(Color2.Black);
                  // The path is written as a sequence of move, line and curve commands; the
                  // relative variants take offsets from the current point rather than absolute
                  // positions.
                  PathBuilder path = new PathBuilder((byte)1);
                  path.moveTo(19.35F, 10.04F);
                  path.curveTo(18.67F, 6.59F, 15.64F, 4.0F, 12.0F, 4.0F);
                  path.curveTo(9.11F, 4.0F, 6.6F, 5.64F, 5.35F, 8.04F);
                  path.curveTo(2.34F, 8.36F, 0.0F, 10.91F, 0.0F, 14.0F);
                  path.curveToRelative(0.0F, 3.31F, 2.69F, 6.0F, 6.0F, 6.0F);
                  path.horizontalLineToRelative(13.0F);
                  path.curveToRelative(2.76F, 0.0F, 5.0F, -2.24F, 5.0F, -5.0F);
                  path.curveToRelative(0.0F, -2.64F, -2.05F, -4.78F, -4.65F, -4.96F);
                  // close() ends one sub-path so the next moveTo starts a separate shape inside
                  // the same filled path.
                  path.close();
                  path.moveTo(19.0F, 18.0F);
                  path.lineTo(6.0F, 18.0F);
                  path.curveToRelative(-2.21F, 0.0F, -4.0F, -1.79F, -4.0F, -4.0F);
                  path.curveToRelative(0.0F, -2.05F, 1.53F, -3.76F, 3.56F, -3.97F);
                  path.lineToRelative(1.07F, -0.11F);
                  path.lineToRelative(0.5F, -0.95F);
                  path.curveTo(8.08F, 7.14F, 9.94F, 6.0F, 12.0F, 6.0F);
                  path.curveToRelative(2.62F, 0.0F, 4.88F, 1.86F, 5.39F, 4.43F);
                  path.lineToRelative(0.3F, 1.5F);
                  path.lineToRelative(1.53F, 0.11F);
                  path.curveToRelative(1.56F, 0.1F, 2.78F, 1.41F, 2.78F, 2.96F);
                  path.curveToRelative(0.0F, 1.65F, -1.35F, 3.0F, -3.0F, 3.0F);
                  path.close();
                  path.moveTo(13.45F, 10.0F);
                  path.horizontalLineToRelative(-2.9F);
                  path.verticalLineToRelative(3.0F);
                  path.lineTo(8.0F, 13.0F);
                  path.lineToRelative(4.0F, 4.0F);
                  path.lineToRelative(4.0F, -4.0F);
                  path.horizontalLineToRelative(-2.55F);
                  path.close();
                  // All sub-paths are added as one path filled with solid black; the tint applied
                  // when drawing replaces that colour.
                  ImageVectorBuilder.addPath(builder, path.nodes, 0, fill);
                  icon = builder.build();
                  // Storing the built icon is what makes later calls take the fast path above;
                  // without it the vector would be rebuilt on every composition.
                  FutureFactory.setCloudDownloadIcon(icon);
               }

               // The cached or freshly built icon is drawn with no label and the muted tint.
               ReaderTextComposables.ReaderText(icon, null, androidx.compose.foundation.layout.d.n(modifier, 18.0F), composer.consume(LocalContentColor.key).muted, composer, 432, 0);
            } else {
               composer.skipToGroupEnd();
            }

            result = unit;
            break;
         }
         case 14: {
            Composer composer = (Composer)first;
            if ((((Integer)second).intValue() & 3) != 2 || !composer.getSkipping()) {
               // Text-only label drawn by the shared renderer.
               Renderer.render("清除本书缓存", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            result = unit;
            break;
         }
         case 15: {
            Composer composer = (Composer)first;
            if ((((Integer)second).intValue() & 3) != 2 || !composer.getSkipping()) {
               // Same build-once pattern as the branch for 13, with its own static slot for this
               // icon.
               ImageVector icon = ComposableLambdas.getDeleteSweepIcon();
               // Build the icon once and cache it
               if (icon == null) {
                  ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.DeleteSweep", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                  int fillType = VectorDefaults.defaultFillType;
                  SolidColor fill = new SolidColor(Color2.Black);
                  PathBuilder path = new PathBuilder((byte)1);
                  path.moveTo(15.0F, 16.0F);
                  path.horizontalLineToRelative(4.0F);
                  path.verticalLineToRelative(2.0F);
                  path.horizontalLineToRelative(-4.0F);
                  path.close();
                  // The helper is passed the path and four coordinates; the relative command after
                  // it continues from wherever the helper leaves the current point.
                  ComposeHelpers.moveThenLines(path, 15.0F, 8.0F, 7.0F, 2.0F);
                  path.horizontalLineToRelative(-7.0F);
                  path.close();
                  path.moveTo(15.0F, 12.0F);
                  path.horizontalLineToRelative(6.0F);
                  path.verticalLineToRelative(2.0F);
                  path.horizontalLineToRelative(-6.0F);
                  path.close();
                  path.moveTo(3.0F, 18.0F);
                  path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                  path.horizontalLineToRelative(6.0F);
                  path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                  path.lineTo(13.0F, 8.0F);
                  path.lineTo(3.0F, 8.0F);
                  path.verticalLineToRelative(10.0F);
                  path.close();
                  ComposeHelpers.moveThenLines(path, 5.0F, 10.0F, 6.0F, 8.0F);
                  path.lineTo(5.0F, 18.0F);
                  path.verticalLineToRelative(-8.0F);
                  path.close();
                  path.moveTo(10.0F, 4.0F);
                  path.lineTo(6.0F, 4.0F);
                  path.lineTo(5.0F, 5.0F);
                  path.lineTo(2.0F, 5.0F);
                  path.verticalLineToRelative(2.0F);
                  path.horizontalLineToRelative(12.0F);
                  path.lineTo(14.0F, 5.0F);
                  path.horizontalLineToRelative(-3.0F);
                  path.close();
                  ImageVectorBuilder.addPath(builder, path.nodes, 0, fill);
                  icon = builder.build();
                  // Once stored, later compositions skip the path-building block entirely.
                  ComposableLambdas.setDeleteSweepIcon(icon);
               }

               // Drawn without a label, like the other cached icons shown with the muted tint.
               ReaderTextComposables.ReaderText(icon, null, androidx.compose.foundation.layout.d.n(modifier, 18.0F), composer.consume(LocalContentColor.key).muted, composer, 432, 0);
            } else {
               composer.skipToGroupEnd();
            }

            result = unit;
            break;
         }
         case 16: {
            Composer composer = (Composer)first;
            if ((((Integer)second).intValue() & 3) != 2 || !composer.getSkipping()) {
               // Text-only label; the skip check around it follows the shared rule.
               Renderer.render("清除本书设置", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            result = unit;
            break;
         }
         case 17: {
            Composer composer = (Composer)first;
            if ((((Integer)second).intValue() & 3) != 2 || !composer.getSkipping()) {
               // Third cached icon, held in its own static slot.
               ImageVector icon = MathUtils.getRestoreIcon();
               // Build the icon once and cache it
               if (icon == null) {
                  ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.SettingsBackupRestore", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                  int fillType = VectorDefaults.defaultFillType;
                  SolidColor fill = new SolidColor(Color2.Black);
                  PathBuilder path = new PathBuilder((byte)1);
                  path.moveTo(14.0F, 12.0F);
                  path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                  // reflectiveCurveToRelative mirrors the previous curve's second control point,
                  // so each one depends on the command before it being a curve.
                  path.reflectiveCurveToRelative(-2.0F, 0.9F, -2.0F, 2.0F);
                  path.reflectiveCurveToRelative(0.9F, 2.0F, 2.0F, 2.0F);
                  path.reflectiveCurveToRelative(2.0F, -0.9F, 2.0F, -2.0F);
                  path.close();
                  path.moveTo(12.0F, 3.0F);
                  path.curveToRelative(-4.97F, 0.0F, -9.0F, 4.03F, -9.0F, 9.0F);
                  path.lineTo(0.0F, 12.0F);
                  path.lineToRelative(4.0F, 4.0F);
                  path.lineToRelative(4.0F, -4.0F);
                  path.lineTo(5.0F, 12.0F);
                  path.curveToRelative(0.0F, -3.87F, 3.13F, -7.0F, 7.0F, -7.0F);
                  path.reflectiveCurveToRelative(7.0F, 3.13F, 7.0F, 7.0F);
                  path.reflectiveCurveToRelative(-3.13F, 7.0F, -7.0F, 7.0F);
                  path.curveToRelative(-1.51F, 0.0F, -2.91F, -0.49F, -4.06F, -1.3F);
                  path.lineToRelative(-1.42F, 1.44F);
                  path.curveTo(8.04F, 20.3F, 9.94F, 21.0F, 12.0F, 21.0F);
                  path.curveToRelative(4.97F, 0.0F, 9.0F, -4.03F, 9.0F, -9.0F);
                  path.reflectiveCurveToRelative(-4.03F, -9.0F, -9.0F, -9.0F);
                  path.close();
                  ImageVectorBuilder.addPath(builder, path.nodes, 0, fill);
                  icon = builder.build();
                  // Saved so the next call draws the stored icon without rebuilding it.
                  MathUtils.setRestoreIcon(icon);
               }

               // Drawn like the other cached icons: no label and the muted tint.
               ReaderTextComposables.ReaderText(icon, null, androidx.compose.foundation.layout.d.n(modifier, 18.0F), composer.consume(LocalContentColor.key).muted, composer, 432, 0);
            } else {
               composer.skipToGroupEnd();
            }

            result = unit;
            break;
         }
         case 18: {
            Composer composer = (Composer)first;
            if ((((Integer)second).intValue() & 3) != 2 || !composer.getSkipping()) {
               // The only label given a modifier, a colour and a text size; it uses the palette's
               // warning colour and a size of 13, so the flags and mask arguments differ from the
               // plain labels.
               Renderer.render("远端目录已变动或不存在——可能在服务器上被移动/删除/重命名，本地目录仅供参考；刷新书架可同步最新状态", androidx.compose.foundation.layout.a.l(modifier, 12.0F, 8.0F), composer.consume(LocalContentColor.key).warning, MathUtils.toSp(13), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3126, 0, 131056);
            } else {
               composer.skipToGroupEnd();
            }

            result = unit;
            break;
         }
         case 19: {
            Composer composer = (Composer)first;
            if ((((Integer)second).intValue() & 3) != 2 || !composer.getSkipping()) {
               // Text-only label with the renderer's defaults.
               Renderer.render("识别失败", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            result = unit;
            break;
         }
         case 20: {
            Composer composer = (Composer)first;
            if ((((Integer)second).intValue() & 3) != 2 || !composer.getSkipping()) {
               // Plain label drawn through the shared renderer.
               Renderer.render("漫画名称", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            result = unit;
            break;
         }
         case 21: {
            Composer composer = (Composer)first;
            if ((((Integer)second).intValue() & 3) != 2 || !composer.getSkipping()) {
               // Fixed label string, no modifier or colour.
               Renderer.render("作者（可选）", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            result = unit;
            break;
         }
         case 22: {
            Composer composer = (Composer)first;
            if ((((Integer)second).intValue() & 3) != 2 || !composer.getSkipping()) {
               // Fixed label string; the text describes the input format but nothing here parses
               // it.
               Renderer.render("标签（逗号分隔，可选）", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            result = unit;
            break;
         }
         case 23: {
            Composer composer = (Composer)first;
            if ((((Integer)second).intValue() & 3) != 2 || !composer.getSkipping()) {
               // Text-only label with default styling.
               Renderer.render("简介（可选）", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            result = unit;
            break;
         }
         case 24: {
            Composer composer = (Composer)first;
            if ((((Integer)second).intValue() & 3) != 2 || !composer.getSkipping()) {
               // Fourth cached icon; the same null check and store pattern applies.
               ImageVector icon = SharedUtils.getCachedIconTwo();
               // Build the icon once and cache it
               if (icon == null) {
                  ImageVectorBuilder builder = new ImageVectorBuilder("Filled.ContentCopy", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                  int fillType = VectorDefaults.defaultFillType;
                  SolidColor fill = new SolidColor(Color2.Black);
                  PathBuilder path = new PathBuilder((byte)1);
                  path.moveTo(16.0F, 1.0F);
                  path.lineTo(4.0F, 1.0F);
                  path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                  path.verticalLineToRelative(14.0F);
                  path.horizontalLineToRelative(2.0F);
                  path.lineTo(4.0F, 3.0F);
                  path.horizontalLineToRelative(12.0F);
                  path.lineTo(16.0F, 1.0F);
                  path.close();
                  path.moveTo(19.0F, 5.0F);
                  path.lineTo(8.0F, 5.0F);
                  path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                  path.verticalLineToRelative(14.0F);
                  path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                  path.horizontalLineToRelative(11.0F);
                  path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                  path.lineTo(21.0F, 7.0F);
                  path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                  path.close();
                  path.moveTo(19.0F, 21.0F);
                  path.lineTo(8.0F, 21.0F);
                  path.lineTo(8.0F, 7.0F);
                  path.horizontalLineToRelative(11.0F);
                  path.verticalLineToRelative(14.0F);
                  path.close();
                  ImageVectorBuilder.addPath(builder, path.nodes, 0, fill);
                  icon = builder.build();
                  SharedUtils.setCachedIconTwo(icon);
               }

               // Passes 0L as the tint, unlike the cached icons above that read a colour from the
               // composition local.
               ReaderTextComposables.ReaderText(icon, "复制密码", null, 0L, composer, 48, 12);
            } else {
               composer.skipToGroupEnd();
            }

            result = unit;
            break;
         }
         case 25: {
            Composer composer = (Composer)first;
            if ((((Integer)second).intValue() & 3) != 2 || !composer.getSkipping()) {
               // Text-only label with default styling.
               Renderer.render("正在识别…", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            result = unit;
            break;
         }
         case 26: {
            Composer composer = (Composer)first;
            if ((((Integer)second).intValue() & 3) != 2 || !composer.getSkipping()) {
               // Text-only label drawn by the shared renderer.
               Renderer.render("正在装载信息库…", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            result = unit;
            break;
         }
         case 27: {
            Composer composer = (Composer)first;
            // Emits a column node by hand: a measure policy is computed, the node is created or
            // reused, its properties are set, and then three children are emitted inside it.
            if ((((Integer)second).intValue() & 3) != 2 || !composer.getSkipping()) {
               Alignment.Horizontal alignment = Alignments.horizontalBiasCenter;
               // The measure policy comes from the column helper, given the top arrangement and
               // the horizontally centred alignment.
               MeasurePolicy measurePolicy = ColumnLayout.column(ComposeUtils2.topArrangement, alignment, composer, 48);
               // The key hash and local map are read before the node starts, so they describe this
               // position in the tree rather than the child being emitted.
               int compositeKeyHash = composer.getCompoundKeyHash();
               CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
               Modifier materializedModifier = FutureFactory.materializeModifier(composer, modifier);
               ComposeUiNode.Companion.getClass();
               Function0 factory = ComposeUiNodeCompanion.constructor;
               // Emit the layout node: create it on first composition, reuse it afterwards
               composer.startReusableNode();
               // getInserting() is true only on first composition of this group; on later passes
               // the existing node is reused rather than created again.
               if (composer.getInserting()) {
                  composer.createNode(factory);
               } else {
                  composer.useNode();
               }

               // Updater.set applies each property to the current node, so these calls must come
               // after createNode or useNode and before the children.
               Updater.set(composer, ComposeUiNodeCompanion.setMeasurePolicy, measurePolicy);
               Updater.set(composer, ComposeUiNodeCompanion.setCompositionLocalMap, localMap);
               CompositeKeyHashSetter setKeyHash = ComposeUiNodeCompanion.setCompositeKeyHash;
               // The key hash is written on insertion, or when the remembered value no longer
               // equals the current hash, so an unchanged position skips the write.
               if (composer.getInserting() || !SharedUtils.isEqual(composer.rememberedValue(), compositeKeyHash)) {
                  ComposeHelpers.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
               }

               // The modifier is materialized against this composer before being set, so
               // composition locals it reads resolve at this point in the tree.
               Updater.set(composer, ComposeUiNodeCompanion.setModifier, materializedModifier);
               // First child: a circular progress indicator with a stroke width of 2.
               ProgressIndicators.circularProgress(androidx.compose.foundation.layout.d.n(modifier, 22.0F), 0L, 2.0F, 0L, 0, composer, 390, 26);
               // Second child: a spacer that separates the indicator from the text below it.
               AppUtils.Spacer(composer, androidx.compose.foundation.layout.d.r(modifier, 12.0F));
               // The text style is read from the typography composition local each run, so it
               // follows theme changes.
               TextStyle bodySmall = composer.consume(MaterialLocals.typography()).getBodySmall();
               // Third child: the message in the muted colour and the theme's small body style;
               // the extra arguments change the flags value compared with the plain labels.
               Renderer.render("首次使用需解压内置漫画信息库", null, composer.consume(LocalContentColor.key).muted, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, bodySmall, composer, 6, 0, 65530);
               // endNode() closes the node opened by startReusableNode(); the children above are
               // placed inside the column only because they come before this call.
               composer.endNode();
            } else {
               composer.skipToGroupEnd();
            }

            result = unit;
            break;
         }
         case 28: {
            Composer composer = (Composer)first;
            if ((((Integer)second).intValue() & 3) != 2 || !composer.getSkipping()) {
               // Icon from a helper with a label and a 0L tint, like the branch for 24.
               ReaderTextComposables.ReaderText(ComparisonUtil.bookmarkIcon(), "书签", null, 0L, composer, 48, 12);
            } else {
               composer.skipToGroupEnd();
            }

            result = unit;
            break;
         }
         // Reached for every byte that has no case label, so this refresh label is also what an
         // unexpected variant produces.
         default: {
            Composer composer = (Composer)first;
            if ((((Integer)second).intValue() & 3) != 2 || !composer.getSkipping()) {
               // Same icon-with-label call shape as the branch for 28, with a different helper
               // icon and label.
               ReaderTextComposables.ReaderText(RefreshIcons.refreshIcon(), "刷新章节", null, 0L, composer, 48, 12);
            } else {
               composer.skipToGroupEnd();
            }

            result = unit;
         }
      }

      // Unit for every branch except 1, which returns the marker's value.
      return result;
   }
}
