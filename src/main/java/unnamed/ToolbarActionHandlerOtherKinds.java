/*
 * invoke has two roles, chosen by variant. Variant 22 emits one layout node with BoxMeasure's
 * measure policy. It fills the node with seven PageBoundaryRenderer.showProgressRow rows, one per
 * TrimSettings field, each given a label, the current value, a DensityScope2 pair, a format
 * pattern and a remembered setter. Any other variant treats the arguments as a measure call. It
 * measures the child and returns a layout as wide as the incoming maximum width and zero high.
 */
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

/*
 * Case 22 of ToolbarActionHandler.invoke (the trim sliders) and its default (a layout lambda), moved unchanged out of
 * ToolbarActionHandler.java while the names it needs are missing (see its row in out-of-build.tsv);
 * it goes back into its switch when they compile.
 */
final class ToolbarActionHandlerOtherKinds {
  // The field and constructor as ToolbarActionHandler declares them.
  public final byte variant;

  /**
   * variant is fixed at construction. 22 selects the rows, and every other value selects the
   * measure branch.
   */
  ToolbarActionHandlerOtherKinds(byte b) {
    this.variant = b;
  }

  public final Object invoke(Object obj, Object obj2, Object obj3) {
    byte variant = this.variant;
    Unit unit = Unit.INSTANCE;
    switch (variant) {
      case 22:
        MutableState licenseStateHolder = FeatureFlags.licenseState;
        StateSource stateSource = (StateSource) obj;
        Composer composer23 = (Composer) obj2;
        int flags23 = ((Integer) obj3).intValue();
        // Throws NullPointerException for a null receiver.
        stateSource.getClass();
        // Skips only when bit 0 is clear, bit 4 is set and the composer allows skipping. Flags 16
        // may skip; flags 17 always render.
        if ((flags23 & 17) == 16 && composer23.getSkipping()) {
          composer23.skipToGroupEnd();
        } else {
          Modifier modifier = androidx.compose.foundation.layout.d.f(Modifier.Companion, 1.0f);
          androidx.compose.ui.layout.MeasurePolicy measurePolicy = BoxMeasure.measurePolicy(ComposeUtils2.layoutCache, Alignments.horizontalBiasStart, composer23, 0);
          // The key hash, the local map and the materialized modifier are read before the node
          // starts, then applied to it by the setters below.
          int keyHash = composer23.getCompoundKeyHash();
          androidx.compose.runtime.CompositionLocalMap localMap = composer23.getCurrentCompositionLocalMap();
          Modifier materialized = FutureFactory.materialize(composer23, modifier);
          Constants3.Defaults.getClass();
          Applier applier = ComposeNode.factory;
          // Opens the node that endNode closes after the last row. On an inserting pass a new node
          // is created; later passes reuse the existing one.
          composer23.startReusableNode();
          if (composer23.getInserting()) {
            composer23.createNode(applier);
          } else {
            composer23.useNode();
          }
          ComposeSetter.set(composer23, ComposeNode.setMeasurePolicy, measurePolicy);
          ComposeSetter.set(composer23, ComposeNode.setLocalMap, localMap);
          Function2 composeKey = ComposeNode.setCompoundKey;
          // The compound key is written only for a new node, or when the remembered value no
          // longer equals keyHash.
          if (composer23.getInserting() || !SharedUtils.objectsEqualNullSafe(composer23.rememberedValue(), keyHash)) {
            Lerp.updateCompoundHash(keyHash, composer23, keyHash, composeKey);
          }
          ComposeSetter.set(composer23, ComposeNode.setModifier, materialized);
          // One TrimSettings instance feeds all seven rows.
          TrimSettings settings = (TrimSettings) FeatureFlags.trimSettings.getValue();
          float f = settings.tolerance;
          DensityScope2 densityScope2 = new DensityScope2(0.0f, 96.0f);
          // changedInstance compares the settings object by identity. When trimSettings yields a
          // new instance, every setter is rebuilt to capture it; otherwise the remembered setter
          // is reused. The byte runs from 0 to 6 in row order.
          boolean h = composer23.changedInstance(settings);
          Object cached = composer23.rememberedValue();
          Object emptyMarker2 = Colors.empty;
          if (h || cached == emptyMarker2) {
            cached = new TrimSettingSetter(settings, (byte) 0);
            composer23.updateRememberedValue(cached);
          }
          // The format patterns follow the rows' pairs. 容差, with pair 0 and 96, uses %.0f. 安全边 and
          // 连续段, whose pairs end at 0.05 and 0.03, use %.3f.
          PageBoundaryRenderer.showProgressRow("容差", f, densityScope2, "%.0f", (Function1) cached, composer23, 3078);
          float f2 = settings.acceptThreshold;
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
          // Closes the node opened by startReusableNode. Every row must be emitted before this
          // call.
          composer23.endNode();
        }
        break;
      default:
        // In this branch obj is the MeasureScope, obj2 the child Measurable and obj3 the incoming
        // Constraints.
        MeasureScope measureScope = (MeasureScope) obj;
        androidx.compose.ui.layout.Measurable constraints = (androidx.compose.ui.layout.Measurable) obj2;
        androidx.compose.ui.unit.Constraints constraints2 = (androidx.compose.ui.unit.Constraints) obj3;
        measureScope.getClass();
        constraints.getClass();
        // The child is measured with constraints from makeConstraints(0, 0, 15), not with the
        // incoming ones.
        androidx.compose.ui.layout.Placeable alignedBox = PackedConstraints.measure(constraints, CollectionUtils.makeConstraints(0, 0, 15));
        // The width is the incoming maximum width, so a maximum of 1080 gives a layout 1080 wide
        // and 0 high.
        int i = PackedConstraints.getMaxWidth(PackedConstraints.unbox(constraints2));
        // Placement happens later through this lambda, which holds the placeable, the constraints
        // and the scope (kind 15).
        ReaderActionLambda2 readerActionLambda2 = new ReaderActionLambda2(alignedBox, constraints2, measureScope, (byte) 15);
        // Returns the measure result directly instead of Unit.
        return measureScope.layout(i, 0, Alignment3.none, readerActionLambda2);
    }
    return unit;
  }
}
