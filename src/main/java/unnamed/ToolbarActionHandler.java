package unnamed;

import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

/**
 * Draws one of many small Compose pieces, chosen by variant. Most variants draw a single fixed
 * label. Variant 19 draws an empty-library item, 22 draws the trim sliders, and any other value
 * runs the measure block.
 */
public final class ToolbarActionHandler implements Function3 {
  public final byte variant;

  public ToolbarActionHandler(byte b) {
    this.variant = b;
  }

  /**
   * The three arguments are cast per branch, so a caller must pass the types that the branch for
   * its variant expects. Any other type throws ClassCastException.
   */
  @Override // unnamed.Function3
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    byte variant = this.variant;
    Unit unit = Unit.INSTANCE;
    // Cases 0 to 21 differ only in label text and colour, apart from 19. Several labels repeat
    // under different variants, so callers depend on the variant number, not on the text.
    switch (variant) {
      case 0:
        RowScope bookContext = (RowScope) obj;
        Composer composer = (Composer) obj2;
        // The third argument is unboxed, so a null Integer throws NullPointerException before
        // anything is drawn.
        int flags = ((Integer) obj3).intValue();
        // The getClass() call makes a null first argument throw at once, even though the label
        // never reads it.
        bookContext.getClass();
        // 17 is binary 10001, so the test holds only when bit 16 is set and bit 1 is clear. For
        // example, 16 passes, while 17 and 0 do not. Only then, and only if B() is also true, does
        // O() run in place of the label.
        if ((flags & 17) == 16 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          // 131070 goes with the calls that pass 0 as the third argument. Cases 3 and 4 pass a
          // colour there and use 131066, which is 4 lower. Keep the two values paired with their
          // arguments.
          Renderer.text("整包导出", null, 0, 0, null, null, null, 0, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
        break;
      case 1:
        RowScope bookContext2 = (RowScope) obj;
        Composer composer2 = (Composer) obj2;
        int flags2 = ((Integer) obj3).intValue();
        bookContext2.getClass();
        if ((flags2 & 17) == 16 && composer2.getSkipping()) {
          composer2.skipToGroupEnd();
        } else {
          Renderer.text("按章节导出", null, 0, 0, null, null, null, 0, null, 0, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
        }
        break;
      case 2:
        RowScope bookContext3 = (RowScope) obj;
        Composer composer3 = (Composer) obj2;
        int flags3 = ((Integer) obj3).intValue();
        bookContext3.getClass();
        if ((flags3 & 17) == 16 && composer3.getSkipping()) {
          composer3.skipToGroupEnd();
        } else {
          Renderer.text("取消", null, 0, 0, null, null, null, 0, null, 0, 0, false, 0, 0, null, null, composer3, 6, 0, 131070);
        }
        break;
      case 3:
        RowScope bookContext4 = (RowScope) obj;
        Composer composer4 = (Composer) obj2;
        int flags4 = ((Integer) obj3).intValue();
        bookContext4.getClass();
        if ((flags4 & 17) == 16 && composer4.getSkipping()) {
          composer4.skipToGroupEnd();
        } else {
          // The colour is read from composer.k with LocalContentColor.local. This label takes the
          // primary colour, and the label in case 4 takes the error colour.
          Renderer.text("重新统计", null, ((ContentColor) composer4.consume(LocalContentColor.local)).primary, 0, null, null, null, 0, null, 0, 0, false, 0, 0, null, null, composer4, 6, 0, 131066);
        }
        break;
      case 4:
        RowScope bookContext5 = (RowScope) obj;
        Composer composer5 = (Composer) obj2;
        int flags5 = ((Integer) obj3).intValue();
        bookContext5.getClass();
        if ((flags5 & 17) == 16 && composer5.getSkipping()) {
          composer5.skipToGroupEnd();
        } else {
          Renderer.text("清理", null, ((ContentColor) composer5.consume(LocalContentColor.local)).error, 0, null, null, null, 0, null, 0, 0, false, 0, 0, null, null, composer5, 6, 0, 131066);
        }
        break;
      case 5:
        RowScope bookContext6 = (RowScope) obj;
        Composer composer6 = (Composer) obj2;
        int flags6 = ((Integer) obj3).intValue();
        bookContext6.getClass();
        if ((flags6 & 17) == 16 && composer6.getSkipping()) {
          composer6.skipToGroupEnd();
        } else {
          Renderer.text("取消", null, 0, 0, null, null, null, 0, null, 0, 0, false, 0, 0, null, null, composer6, 6, 0, 131070);
        }
        break;
      case 6:
        RowScope bookContext7 = (RowScope) obj;
        Composer composer7 = (Composer) obj2;
        int flags7 = ((Integer) obj3).intValue();
        bookContext7.getClass();
        if ((flags7 & 17) == 16 && composer7.getSkipping()) {
          composer7.skipToGroupEnd();
        } else {
          Renderer.text("取消", null, 0, 0, null, null, null, 0, null, 0, 0, false, 0, 0, null, null, composer7, 6, 0, 131070);
        }
        break;
      case 7:
        RowScope bookContext8 = (RowScope) obj;
        Composer composer8 = (Composer) obj2;
        int flags8 = ((Integer) obj3).intValue();
        bookContext8.getClass();
        if ((flags8 & 17) == 16 && composer8.getSkipping()) {
          composer8.skipToGroupEnd();
        } else {
          Renderer.text("重置", null, 0, 0, null, null, null, 0, null, 0, 0, false, 0, 0, null, null, composer8, 6, 0, 131070);
        }
        break;
      case 8:
        RowScope bookContext9 = (RowScope) obj;
        Composer composer9 = (Composer) obj2;
        int flags9 = ((Integer) obj3).intValue();
        bookContext9.getClass();
        if ((flags9 & 17) == 16 && composer9.getSkipping()) {
          composer9.skipToGroupEnd();
        } else {
          Renderer.text("保存", null, 0, 0, null, null, null, 0, null, 0, 0, false, 0, 0, null, null, composer9, 6, 0, 131070);
        }
        break;
      case 9:
        RowScope bookContext10 = (RowScope) obj;
        Composer composer10 = (Composer) obj2;
        int flags10 = ((Integer) obj3).intValue();
        bookContext10.getClass();
        if ((flags10 & 17) == 16 && composer10.getSkipping()) {
          composer10.skipToGroupEnd();
        } else {
          Renderer.text("立即更新", null, 0, 0, null, null, null, 0, null, 0, 0, false, 0, 0, null, null, composer10, 6, 0, 131070);
        }
        break;
      case 10:
        RowScope bookContext11 = (RowScope) obj;
        Composer composer11 = (Composer) obj2;
        int flags11 = ((Integer) obj3).intValue();
        bookContext11.getClass();
        if ((flags11 & 17) == 16 && composer11.getSkipping()) {
          composer11.skipToGroupEnd();
        } else {
          Renderer.text("安装", null, 0, 0, null, null, null, 0, null, 0, 0, false, 0, 0, null, null, composer11, 6, 0, 131070);
        }
        break;
      case 11:
        RowScope bookContext12 = (RowScope) obj;
        Composer composer12 = (Composer) obj2;
        int flags12 = ((Integer) obj3).intValue();
        bookContext12.getClass();
        if ((flags12 & 17) == 16 && composer12.getSkipping()) {
          composer12.skipToGroupEnd();
        } else {
          Renderer.text("稍后", null, 0, 0, null, null, null, 0, null, 0, 0, false, 0, 0, null, null, composer12, 6, 0, 131070);
        }
        break;
      case 12:
        RowScope bookContext13 = (RowScope) obj;
        Composer composer13 = (Composer) obj2;
        int flags13 = ((Integer) obj3).intValue();
        bookContext13.getClass();
        if ((flags13 & 17) == 16 && composer13.getSkipping()) {
          composer13.skipToGroupEnd();
        } else {
          Renderer.text("重试", null, 0, 0, null, null, null, 0, null, 0, 0, false, 0, 0, null, null, composer13, 6, 0, 131070);
        }
        break;
      case 13:
        RowScope bookContext14 = (RowScope) obj;
        Composer composer14 = (Composer) obj2;
        int flags14 = ((Integer) obj3).intValue();
        bookContext14.getClass();
        if ((flags14 & 17) == 16 && composer14.getSkipping()) {
          composer14.skipToGroupEnd();
        } else {
          Renderer.text("稍后", null, 0, 0, null, null, null, 0, null, 0, 0, false, 0, 0, null, null, composer14, 6, 0, 131070);
        }
        break;
      case 14:
        RowScope bookContext15 = (RowScope) obj;
        Composer composer15 = (Composer) obj2;
        int flags15 = ((Integer) obj3).intValue();
        bookContext15.getClass();
        if ((flags15 & 17) == 16 && composer15.getSkipping()) {
          composer15.skipToGroupEnd();
        } else {
          Renderer.text("稍后", null, 0, 0, null, null, null, 0, null, 0, 0, false, 0, 0, null, null, composer15, 6, 0, 131070);
        }
        break;
      case 15:
        RowScope bookContext16 = (RowScope) obj;
        Composer composer16 = (Composer) obj2;
        int flags16 = ((Integer) obj3).intValue();
        bookContext16.getClass();
        if ((flags16 & 17) == 16 && composer16.getSkipping()) {
          composer16.skipToGroupEnd();
        } else {
          Renderer.text("取消", null, 0, 0, null, null, null, 0, null, 0, 0, false, 0, 0, null, null, composer16, 6, 0, 131070);
        }
        break;
      case 16:
        RowScope bookContext17 = (RowScope) obj;
        Composer composer17 = (Composer) obj2;
        int flags17 = ((Integer) obj3).intValue();
        bookContext17.getClass();
        if ((flags17 & 17) == 16 && composer17.getSkipping()) {
          composer17.skipToGroupEnd();
        } else {
          Renderer.text("测试连接", null, 0, 0, null, null, null, 0, null, 0, 0, false, 0, 0, null, null, composer17, 6, 0, 131070);
        }
        break;
      case 17:
        RowScope bookContext18 = (RowScope) obj;
        Composer composer18 = (Composer) obj2;
        int flags18 = ((Integer) obj3).intValue();
        bookContext18.getClass();
        if ((flags18 & 17) == 16 && composer18.getSkipping()) {
          composer18.skipToGroupEnd();
        } else {
          Renderer.text("保存", null, 0, 0, null, null, null, 0, null, 0, 0, false, 0, 0, null, null, composer18, 6, 0, 131070);
        }
        break;
      case 18:
        RowScope bookContext19 = (RowScope) obj;
        Composer composer19 = (Composer) obj2;
        int flags19 = ((Integer) obj3).intValue();
        bookContext19.getClass();
        if ((flags19 & 17) == 16 && composer19.getSkipping()) {
          composer19.skipToGroupEnd();
        } else {
          Renderer.text("取消", null, 0, 0, null, null, null, 0, null, 0, 0, false, 0, 0, null, null, composer19, 6, 0, 131070);
        }
        break;
      case 19:
        WeightModifier weightModifier = (WeightModifier) obj;
        Composer composer20 = (Composer) obj2;
        int flags20 = ((Integer) obj3).intValue();
        weightModifier.getClass();
        if ((flags20 & 17) == 16 && composer20.getSkipping()) {
          composer20.skipToGroupEnd();
        } else {
          // This is the only label branch whose first argument is a WeightModifier rather than a
          // BookContext. The 390 and 1018 go with this argument list.
          ComposeHelpersKt.SettingsItem("还没有漫画库", null, "设置 → 漫画库 → 添加漫画库 后再回来", null, null, null, false, false, 0, false, composer20, 390, 1018);
        }
        break;
      case 20:
        RowScope bookContext20 = (RowScope) obj;
        Composer composer21 = (Composer) obj2;
        int flags21 = ((Integer) obj3).intValue();
        bookContext20.getClass();
        if ((flags21 & 17) == 16 && composer21.getSkipping()) {
          composer21.skipToGroupEnd();
        } else {
          Renderer.text("复制全文", null, 0, 0, null, null, null, 0, null, 0, 0, false, 0, 0, null, null, composer21, 6, 0, 131070);
        }
        break;
      case 21:
        RowScope bookContext21 = (RowScope) obj;
        Composer composer22 = (Composer) obj2;
        int flags22 = ((Integer) obj3).intValue();
        bookContext21.getClass();
        if ((flags22 & 17) == 16 && composer22.getSkipping()) {
          composer22.skipToGroupEnd();
        } else {
          Renderer.text("关闭", null, 0, 0, null, null, null, 0, null, 0, 0, false, 0, 0, null, null, composer22, 6, 0, 131070);
        }
        break;
      case 22:
        MutableState licenseStateHolder = FeatureFlags.licenseState;
        StateSource stateSource = (StateSource) obj;
        Composer composer23 = (Composer) obj2;
        int flags23 = ((Integer) obj3).intValue();
        stateSource.getClass();
        if ((flags23 & 17) == 16 && composer23.getSkipping()) {
          composer23.skipToGroupEnd();
        } else {
          Modifier modifier = androidx.compose.foundation.layout.d.f(Modifier.Companion, 1.0f);
          androidx.compose.ui.layout.MeasurePolicy measurePolicy = BoxMeasure.measurePolicy(ComposeUtils2.layoutCache, Alignments.horizontalBiasStart, composer23, 0);
          // The key and local map are read before the node is started, and they are applied to it
          // below.
          int keyHash = composer23.getCompoundKeyHash();
          androidx.compose.runtime.CompositionLocalMap localMap = composer23.getCurrentCompositionLocalMap();
          Modifier materialized = FutureFactory.materialize(composer23, modifier);
          Constants3.Defaults.getClass();
          Applier applier = ComposeNode.factory;
          composer23.startReusableNode();
          // When O is true the node is created with l(applier). Otherwise g0() runs instead.
          if (composer23.getInserting()) {
            composer23.createNode(applier);
          } else {
            composer23.useNode();
          }
          ComposeSetter.set(composer23, ComposeNode.setMeasurePolicy, measurePolicy);
          ComposeSetter.set(composer23, ComposeNode.setLocalMap, localMap);
          Function2 composeKey = ComposeNode.setCompoundKey;
          // The compound hash is written when O is true or when K() no longer equals keyHash. In
          // all other cases the stored value is left as it is.
          if (composer23.getInserting() || !SharedUtils.objectsEqualNullSafe(composer23.rememberedValue(), keyHash)) {
            Lerp.updateCompoundHash(keyHash, composer23, keyHash, composeKey);
          }
          ComposeSetter.set(composer23, ComposeNode.setModifier, materialized);
          // The settings are read once, so all seven rows show values from the same TrimSettings
          // instance.
          TrimSettings settings = (TrimSettings) FeatureFlags.trimSettings.getValue();
          float f = settings.tolerance;
          // The tolerance row spans 0 to 96 and is shown with no decimals.
          DensityScope2 densityScope2 = new DensityScope2(0.0f, 96.0f);
          boolean h = composer23.changedInstance(settings);
          Object cached = composer23.rememberedValue();
          Object emptyMarker2 = Colors.empty;
          // A new setter is built and stored with d0 only when h(settings) is true or K() returns
          // the empty marker. In all other cases the earlier setter object is reused. The same
          // pattern repeats for every row.
          if (h || cached == emptyMarker2) {
            // Each row gets its own byte tag, in row order: 0 here through 6 for edge ignore. Keep
            // each tag with its row.
            cached = new TrimSettingSetter(settings, (byte) 0);
            composer23.updateRememberedValue(cached);
          }
          PageBoundaryRenderer.showProgressRow("容差", f, densityScope2, "%.0f", (Function1) cached, composer23, 3078);
          float f2 = settings.acceptThreshold;
          // The accept threshold spans 0.3 to 0.95 and is shown with two decimals.
          DensityScope2 densityScope22 = new DensityScope2(0.3f, 0.95f);
          boolean h2 = composer23.changedInstance(settings);
          Object cached2 = composer23.rememberedValue();
          if (h2 || cached2 == emptyMarker2) {
            cached2 = new TrimSettingSetter(settings, (byte) 1);
            composer23.updateRememberedValue(cached2);
          }
          PageBoundaryRenderer.showProgressRow("接受阈值", f2, densityScope22, "%.2f", (Function1) cached2, composer23, 3078);
          float f3 = settings.deepEdgeGuard;
          DensityScope2 densityScope23 = new DensityScope2(0.1f, 0.6f);
          boolean h3 = composer23.changedInstance(settings);
          Object cached3 = composer23.rememberedValue();
          if (h3 || cached3 == emptyMarker2) {
            cached3 = new TrimSettingSetter(settings, (byte) 2);
            composer23.updateRememberedValue(cached3);
          }
          PageBoundaryRenderer.showProgressRow("深边保护", f3, densityScope23, "%.2f", (Function1) cached3, composer23, 3078);
          float f4 = settings.safeMargin;
          // The safe margin spans 0 to 0.05 and needs three decimals, because two would round most
          // values to 0.00 or 0.05.
          DensityScope2 densityScope24 = new DensityScope2(0.0f, 0.05f);
          boolean h4 = composer23.changedInstance(settings);
          Object cached4 = composer23.rememberedValue();
          if (h4 || cached4 == emptyMarker2) {
            cached4 = new TrimSettingSetter(settings, (byte) 3);
            composer23.updateRememberedValue(cached4);
          }
          PageBoundaryRenderer.showProgressRow("安全边", f4, densityScope24, "%.3f", (Function1) cached4, composer23, 3078);
          float f5 = settings.middleRatio;
          DensityScope2 densityScope25 = new DensityScope2(0.04f, 0.3f);
          boolean h5 = composer23.changedInstance(settings);
          Object cached5 = composer23.rememberedValue();
          if (h5 || cached5 == emptyMarker2) {
            cached5 = new TrimSettingSetter(settings, (byte) 4);
            composer23.updateRememberedValue(cached5);
          }
          PageBoundaryRenderer.showProgressRow("中部占比", f5, densityScope25, "%.2f", (Function1) cached5, composer23, 3078);
          float f6 = settings.runLength;
          // The run length spans 0.002 to 0.03, again shown with three decimals.
          DensityScope2 densityScope26 = new DensityScope2(0.002f, 0.03f);
          boolean h6 = composer23.changedInstance(settings);
          Object cached6 = composer23.rememberedValue();
          if (h6 || cached6 == emptyMarker2) {
            cached6 = new TrimSettingSetter(settings, (byte) 5);
            composer23.updateRememberedValue(cached6);
          }
          PageBoundaryRenderer.showProgressRow("连续段", f6, densityScope26, "%.3f", (Function1) cached6, composer23, 3078);
          float f7 = settings.edgeIgnore;
          DensityScope2 densityScope27 = new DensityScope2(0.0f, 0.25f);
          boolean h7 = composer23.changedInstance(settings);
          Object cached7 = composer23.rememberedValue();
          if (h7 || cached7 == emptyMarker2) {
            cached7 = new TrimSettingSetter(settings, (byte) 6);
            composer23.updateRememberedValue(cached7);
          }
          PageBoundaryRenderer.showProgressRow("边缘忽略", f7, densityScope27, "%.2f", (Function1) cached7, composer23, 3078);
          // All seven rows are emitted between Y() and this p(true), so new rows belong before
          // this call.
          composer23.endNode();
        }
        break;
      default:
        MeasureScope measureScope = (MeasureScope) obj;
        androidx.compose.ui.layout.Measurable constraints = (androidx.compose.ui.layout.Measurable) obj2;
        androidx.compose.ui.unit.Constraints constraints2 = (androidx.compose.ui.unit.Constraints) obj3;
        measureScope.getClass();
        constraints.getClass();
        // This is the only branch that returns a value rather than Unit. The child is measured
        // once with makeConstraints(0, 0, 15).
        androidx.compose.ui.layout.Placeable alignedBox = PackedConstraints.measure(constraints, CollectionUtils.makeConstraints(0, 0, 15));
        // The layout takes the full maximum width of the incoming constraints and a height of 0.
        int i = PackedConstraints.getMaxWidth(PackedConstraints.unbox(constraints2));
        ReaderActionLambda2 readerActionLambda2 = new ReaderActionLambda2(alignedBox, constraints2, measureScope, (byte) 15);
        return measureScope.layout(i, 0, Alignment3.none, readerActionLambda2);
    }
    return unit;
  }
}
