/*
 * Composable lambda content that lays out a scrollable column of repository sections inside one
 * layout node, using the padding it receives. It splits items into local and remote lists by their
 * type, then emits in order a heading and import section, a local-library label with count, an
 * optional page-count notice, the local list, an optional scan section on newer Android, a
 * remote-library label with count and the remote list. Both lists share the selection state and a
 * trial flag computed once per pass.
 */
package unnamed;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;

import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class LibrarySections implements Function3 {
   public final List items;
   public final boolean showPageCount;
   public final int pageCount;
   public final NoArgAction header;
   public final NoArgAction footer;
   public final MutableState selection;
   public final NoArgAction onFilter;
   public final boolean loading;
   public final NoArgAction onRefresh;
   public final Context context;
   public final MutableState scanProgress;
   public final NoArgAction onRemoteOpen;

   public LibrarySections(List items, boolean showPageCount, int pageCount, NoArgAction header, NoArgAction footer, MutableState selection, NoArgAction onFilter, boolean loading, NoArgAction onRefresh, Context context, MutableState scanProgress, NoArgAction onRemoteOpen) {
      this.items = items;
      this.showPageCount = showPageCount;
      this.pageCount = pageCount;
      this.header = header;
      this.footer = footer;
      this.selection = selection;
      this.onFilter = onFilter;
      this.loading = loading;
      this.onRefresh = onRefresh;
      this.context = context;
      this.scanProgress = scanProgress;
      this.onRemoteOpen = onRemoteOpen;
   }

   @Override
   public final Object invoke(Object o, Object o1, Object o2) {
      // o is the Dp padding, o1 the Composer and o2 the caller's change flags.
      Dp pad = (Dp)o;
      Composer $composer = (Composer)o1;
      int $changed = (Integer)o2;
      int $dirty = $changed;
      // When the caller has not already said whether the padding changed, its float value is
      // compared: 4 marks changed, 2 unchanged.
      if (($changed & 6) == 0) {
         $dirty = $changed | ($composer.changed(pad.getValue()) ? 4 : 2);
      }

      // The whole body is skipped only when the dirty bits report nothing changed and the composer
      // allows skipping.
      if (($dirty & 19) == 18 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         // The scroll state is remembered in composition, so the scroll position survives
         // recomposition.
         Modifier modifier = androidx.compose.foundation.layout.a.o(MathUtils.withScroll(androidx.compose.foundation.layout.d.c, MathUtils.rememberScroll($composer)), 0.0F, pad.getValue(), 0.0F, 0.0F, 13);
         androidx.compose.ui.layout.MeasurePolicy measurePolicy = BoxMeasure.measure(ComposeUtils2.layoutCache, Alignments.horizontalBiasStart, $composer, 0);
         int hash = $composer.getCompoundKeyHash();
         androidx.compose.runtime.CompositionLocalMap density = $composer.getCurrentCompositionLocalMap();
         Modifier composed = FutureFactory.materialize($composer, modifier);
         Applier applier = ComposeNode.constructor;
         $composer.startNode();
         if ($composer.getInserting()) {
            $composer.createNode(applier);
         } else {
            $composer.useNode();
         }

         ComposeSetter.set($composer, ComposeNode.setMeasurePolicy, measurePolicy);
         ComposeSetter.set($composer, ComposeNode.setDensity, density);
         Function2 key = ComposeNode.setKey;
         if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), hash)) {
            Lerp.updateNode(hash, $composer, hash, key);
         }

         ComposeSetter.set($composer, ComposeNode.setModifier, composed);
         ComposeHelpersKt.AlignedLabel("\u5bfc\u5165", (Modifier)null, $composer, 6, 6);
         ComposeHelpersKt.SectionContainer((Modifier)null, ComposableLambdas.composableLambda(1979080672, new ImportSectionContent(this.header, (byte)1), $composer), $composer, 48, 1);
         // SAF repositories form the local library, all others the remote one
         List items = this.items;
         // Two separate passes over items keep the original order within each list. Example: types
         // SAF, other, SAF give two local entries and one remote. Each item must be a RepoEntity
         // or the cast throws; a null type never equals "SAF", so such items land in the remote
         // list.
         ArrayList appRepos = new ArrayList<>();
         Iterator iterator = items.iterator();
         while (iterator.hasNext()) {
            Object item = iterator.next();
            if (Intrinsics.areEqual(((RepoEntity)item).type, "SAF")) {
               appRepos.add(item);
            }
         }

         ArrayList extRepos = new ArrayList<>();
         Iterator iterator1 = items.iterator();
         while (iterator1.hasNext()) {
            Object item = iterator1.next();
            if (!Intrinsics.areEqual(((RepoEntity)item).type, "SAF")) {
               extRepos.add(item);
            }
         }

         // True only when the trial is active and at least one repository exists; with an empty
         // list it is false whatever the trial state.
         boolean trialMode = TrialLimiter.isTrialActive() && items.size() >= 1;
         // The label text combines the local count with the prefix string.
         ComposeHelpersKt.AlignedLabel(ObjectUtils.concatIntString(appRepos.size(), "本地漫画库 · "), (Modifier)null, $composer, 0, 6);
         Modifier.Companion base = Modifier.Companion;
         // The notice appears only when showPageCount is false and pageCount is 3 or more; with
         // pageCount 2 the empty group is emitted instead, so a group sits at this position either
         // way.
         if (!this.showPageCount && this.pageCount >= 3) {
            $composer.startReplaceGroup(671423846);
            ComposeHelpersKt.SectionContainer(androidx.compose.foundation.layout.a.o(base, 0.0F, 0.0F, 0.0F, 12.0F, 7), ComposableLambdas.composableLambda(-1125824453, new LibraryNoticeContent(this.pageCount, this.footer), $composer), $composer, 54, 0);
            $composer.endReplaceGroup();
         } else {
            $composer.startReplaceGroup(672450194);
            $composer.endReplaceGroup();
         }

         ComposeHelpersKt.SectionContainer((Modifier)null, ComposableLambdas.composableLambda(-1389277161, new PageListContent3(appRepos, this.selection, trialMode, this.onFilter, this.loading, this.onRefresh), $composer), $composer, 48, 1);
         // The scan section is composed only on API level 30 and above; older devices get an empty
         // group in its place.
         if (Build.VERSION.SDK_INT >= 30) {
            $composer.startReplaceGroup(673583895);
            ComposeHelpersKt.AlignedLabel("扫描加速", (Modifier)null, $composer, 6, 6);
            ComposeHelpersKt.SectionContainer((Modifier)null, ComposableLambdas.composableLambda(-200831566, new ScanAccessContent(this.context, this.scanProgress, (byte)4), $composer), $composer, 48, 1);
            $composer.endReplaceGroup();
         } else {
            $composer.startReplaceGroup(674593906);
            $composer.endReplaceGroup();
         }

         ComposeHelpersKt.AlignedLabel(ObjectUtils.concatIntString(extRepos.size(), "远程漫画库 · "), (Modifier)null, $composer, 0, 6);
         ComposeHelpersKt.SectionContainer((Modifier)null, ComposableLambdas.composableLambda(-1618067112, new ReaderOptionsLambda(extRepos, this.selection, trialMode, this.onRemoteOpen, (byte)1), $composer), $composer, 48, 1);
         AppUtils.applyCompositionState($composer, androidx.compose.foundation.layout.a.o(base, 0.0F, 0.0F, 0.0F, 24.0F, 7));
         $composer.endNode();
      }

      return Unit.INSTANCE;
   }
}
