/*
 * Renders one of two pieces of box content, chosen by `kind`, from the values copied out of a
 * ComposeContentLambda. Kind 0 lays out a scrollable cover area with a graphics layer driven by
 * the pull-to-refresh state. It then places an info panel at the top and a caption at the bottom.
 * Every other kind records the box's size into a PanelSizeState and hands a remembered Dimensions
 * to SharedUtils.Content. Both branches first apply the same skip test against the caller's
 * changed flags.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.Density;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.material3.Typography;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;

/**
 * Kind 0 (the cover area over the pull-to-refresh offset) and the default kind (the panel viewer's
 * sized content) of ComposeContentLambda, moved unchanged out of ComposeContentLambda.java (in the
 * build with kind 1, the 外设按键翻页 card) while the names they use are missing (see out-of-build.tsv).
 * When they compile they go back into ComposeContentLambda.invoke.
 */
abstract class ComposeContentLambdaOtherKinds {
   /**
    * Picks the branch in invoke: 0 for the cover layout; any other value, not only 1, takes the
    * default branch.
    */
   public final byte kind;
   /**
    * The next four fields are untyped, and invoke casts them according to `kind`. For kind 0 they
    * are a Dp, a PullToRefreshState, a String and a Function0. Otherwise they are a
    * PanelSizeState, a Map, a Function1 and an ActionHandler. A mismatch throws
    * ClassCastException.
    */
   public final Object content;
   public final Object options;
   public final boolean isCompact;
   public final Object label;
   public final Object callback;

   /**
    * Copies the source lambda's six fields, so later changes to its fields are not seen here.
    */
   ComposeContentLambdaOtherKinds(ComposeContentLambda lambda) {
      this.kind = lambda.kind;
      this.content = lambda.content;
      this.options = lambda.options;
      this.isCompact = lambda.isCompact;
      this.label = lambda.label;
      this.callback = lambda.callback;
   }

   public final Object invoke(Object scope, Object composerArg, Object changedArg) {
      byte kind = this.kind;
      // The changed-flag bits ORed in when the box scope differs; 2 is ORed in when it is the
      // same.
      int changedInt = 4;
      Unit done = Unit.INSTANCE;
      Object empty = ComposerConstants.EMPTY;
      Object callback = this.callback;
      Object label = this.label;
      Object options = this.options;
      Object content = this.content;

      switch (kind) {
         case 0: {
            androidx.compose.ui.unit.Dp topInset = (androidx.compose.ui.unit.Dp) content;
            PullToRefreshState flow = (PullToRefreshState) options;
            String title = (String) label;
            Function0 onCoverClick = (Function0) callback;
            androidx.compose.foundation.layout.c boxScope = androidx.compose.foundation.layout.c.of(scope);
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            // Skips only when the masked flags equal 18 and the composer allows skipping. For
            // example, changed 16 with an unchanged scope gives 16|2 = 18, which skips. With a
            // changed scope it gives 16|4 = 20, and 20 & 0x13 = 16, so the content recomposes.
            if ((((changed & 6) == 0 ? changed | (!composer.changed(boxScope) ? 2 : changedInt) : changed) & 0x13) == 18 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // The space left under the top inset, for example a 600 max height minus a 56 inset
               // gives 544.
               float coverHeight = boxScope.getMaxHeight() - topInset.getValue();
               // The scroll state is remembered in this composition, so the scroll position
               // survives recomposition.
               Modifier scrollModifier = androidx.compose.foundation.layout.a.o(MathUtils.verticalScroll(androidx.compose.foundation.layout.d.c,
                       MathUtils.rememberScrollState(composer)), 0.0F, topInset.getValue(), 0.0F, 0.0F, 13);
               boolean flowChanged = composer.changed(flow);
               Object layerBlock = composer.rememberedValue();
               // The layer block is rebuilt only when the refresh state differs or no value is
               // stored yet; otherwise the same instance is reused.
               if (flowChanged || layerBlock == empty) {
                  layerBlock = new OffsetUpdater(flow, (byte) 1);
                  composer.updateRememberedValue(layerBlock);
               }

               Modifier layeredModifier = GraphicsLayerModifierKt.graphicsLayer(scrollModifier, (Function1) layerBlock);
               MeasurePolicy boxPolicy = BoxMeasurePolicies.measurePolicy(Alignments.topStart, false);
               int keyHash = composer.getCompoundKeyHash();
               CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
               Modifier materialized = FutureFactory.materializeModifier(composer, layeredModifier);
               Function0 factory = NodeUpdaters.CONSTRUCTOR;
               // A node is created on first insertion and reused afterwards. The setters below
               // apply to that open node, so they must run before endNode.
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(factory);
               } else {
                  composer.useNode();
               }

               ComposeSetter.set(composer, NodeUpdaters.SET_MEASURE_POLICY, boxPolicy);
               ComposeSetter.set(composer, NodeUpdaters.SET_COMPOSITION_LOCALS, locals);
               Function2 setKeyHash = NodeUpdaters.SET_COMPOSITE_KEY_HASH;
               // The composite key hash is reapplied only when inserting or when the stored value
               // differs from the current hash.
               if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                  Lerp.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
               }

               ComposeSetter.set(composer, NodeUpdaters.SET_MODIFIER, materialized);
               // The cover area is composed while the node is still open, so it becomes that box's
               // child.
               StatementListView.CoverArea(coverHeight, onCoverClick, composer, 0);
               composer.endNode();
               Alignment topCenter = Alignments.topCenter;
               EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
               // The info panel is aligned to the top centre of the outer box scope, outside the
               // scrolling node.
               Modifier panelModifier = androidx.compose.foundation.layout.a.o(boxScope.align(emptyModifier, topCenter), 0.0F, topInset.getValue(), 0.0F, 0.0F, 13);
               boolean compact = this.isCompact;
               StatementListView.InfoPanel(flow, compact, panelModifier, composer, 0);
               StatementListView.CaptionText(compact, title,
                       androidx.compose.foundation.layout.a.o(ModifierExtensions.insetsPadding(boxScope.align(emptyModifier, Alignments.bottomCenter)), 0.0F, 0.0F, 0.0F, 16.0F,
                       7), composer, 0);
            }
            return done;
         }
         default: {
            PanelSizeState panelState = (PanelSizeState) content;
            Map map = (Map) options;
            Function1 onChange = (Function1) label;
            ActionHandler handler = (ActionHandler) callback;
            androidx.compose.foundation.layout.c boxScope = androidx.compose.foundation.layout.c.of(scope);
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            if ((((changed & 6) == 0 ? changed | (!composer.changed(boxScope) ? 2 : changedInt) : changed) & 0x13) == 18 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // The branch reads the box's maximum size and its height constraint on every pass
               // that is not skipped.
               float maxWidth = boxScope.getMaxWidth();
               float maxHeight = boxScope.getMaxHeight();
               Density density = (Density) composer.consume(LocalDensityKey.localDensity);
               float heightLimit = ConstraintsHelper.heightOf(boxScope.constraints);
               // The three writes into panelState happen during composition, before
               // SharedUtils.Content is called.
               panelState.constraintHeight.set(heightLimit);
               float widthPx = Densities.toPx(density, maxWidth);
               panelState.widthPx.set(widthPx);
               float heightPx = Densities.toPx(density, maxHeight);
               panelState.heightPx.set(heightPx);
               // The non-short-circuit `|` makes both changed calls run, so each size is compared
               // and recorded on every pass.
               boolean sizeChanged = composer.changed(maxWidth) | composer.changed(maxHeight);
               Object remembered = composer.rememberedValue();
               if (sizeChanged || remembered == empty) {
                  remembered = new Dimensions(maxWidth, maxHeight);
                  composer.updateRememberedValue(remembered);
               }

               // Dimensions is only recreated when the width or height changes, so Content
               // receives the same instance for an unchanged size.
               SharedUtils.Content((Dimensions) remembered, panelState, map, this.isCompact, null, onChange, handler, composer, 48);
            }
            return done;
         }
      }
   }
}
