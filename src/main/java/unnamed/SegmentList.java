/*
 * Composes an AnnotatedString as a run of child layout nodes, one per segment, each showing the
 * segment's substring through the content function stored in its style. EMPTY is a shared pair of
 * two empty lists.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Density;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import androidx.compose.ui.text.AnnotatedString;

public abstract class SegmentList {
   public static final Pair EMPTY;

   /**
    * segments is compared by instance, so a new list with equal contents still counts as changed.
    */
   public static final void renderSegments(AnnotatedString text, List segments, Composer $composer, int $changed) {
      $composer.startRestartGroup(-1794596951);
      int $dirty;
      if (($changed & 6) == 0) {
         $dirty = ($composer.changed(text) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }

      if (($changed & 48) == 0) {
         $dirty |= $composer.changedInstance(segments) ? 32 : 16;
      }

      // The loop runs unless both parameters are reported unchanged (bits 2 and 16, 18 in total,
      // with force bit 1 clear) and the composer can skip. Example: same text and same list
      // instance give 18, so the body is skipped.
      if (($dirty & 19) != 18 || !$composer.getSkipping()) {
         int size = segments.size();
         for (int index = 0; index < size; index++) {
            Segment it = (Segment)segments.get(index);
            // Each segment's style must be a Function3, otherwise this cast throws.
            Function3 content = (Function3)it.style;
            int start = it.start;
            int end = it.end;
            LayoutData layout = LayoutData.DEFAULT;
            int hash = $composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap density = $composer.getCurrentCompositionLocalMap();
            Modifier composed = FutureFactory.materialize($composer, Modifier.Companion);
            Applier applier = ComposeNode.constructor;
            $composer.startNode();
            if ($composer.getInserting()) {
               $composer.createNode(applier);
            } else {
               $composer.useNode();
            }

            ComposeSetter.set($composer, ComposeNode.setMeasurePolicy, layout);
            ComposeSetter.set($composer, ComposeNode.setDensity, density);
            Function2 key = ComposeNode.setKey;
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), hash)) {
               Lerp.updateNode(hash, $composer, hash, key);
            }

            ComposeSetter.set($composer, ComposeNode.setModifier, composed);
            // start and end index into text, so a segment with start 6 and end 11 over "Hello
            // world" hands "world" to its content; out-of-range bounds throw from subSequence.
            content.invoke(text.subSequence(start, end).text, $composer, 0);
            $composer.endNode();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      // When a restart scope exists, it re-runs renderSegments with the same text, segments and
      // flags on invalidation.
      ScopeUpdateScope scope = $composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new RestartScopeLambda(text, segments, $changed, (byte)0));
      }

   }

   static {
      EmptyList empty = EmptyList.INSTANCE;
      EMPTY = new Pair(empty, empty);
   }
}
