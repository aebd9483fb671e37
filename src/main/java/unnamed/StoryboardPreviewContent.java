/*
 * Composable body, taking scope, composer and changed mask, that lays out a storyboard preview
 * screen in one of two arrangements chosen by orientation. In landscape, the page preview and a
 * scrollable control panel share a row at equal weight. Otherwise they stack in a column, with the
 * panel under the preview. The panel holds, in order, a title and hint (landscape only), a
 * two-option comic style switch, a panel summary and a row of three buttons bound to the toggle
 * actions. Only the style callback is remembered in the composer.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import android.graphics.Bitmap;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Pair;
import kotlin.Unit;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.material3.Typography;
import androidx.compose.ui.node.ComposeUiNode;

public final class StoryboardPreviewContent implements Function3 {
   public final Bitmap previewImage;
   public final List labels;
   public final int selectedIndex;
   public final int alignment;
   public final String caption;
   public final String subtitle;
   /**
    * Passed as the style switch's current value. True matches the first option pair (Japanese
    * manga) and false the second (American comics).
    */
   public final boolean selected;
   public final int mode;
   public final NoArgAction onModeChange;
   /**
    * Never passed on directly. It is wrapped in a ConvertingCallback cached in the composer before
    * it reaches the style switch.
    */
   public final Function1 onSelect;
   public final int density;
   public final Long pageId;
   /**
    * The three toggles feed the button row in order: the first and third as filled buttons, the
    * second as an outlined button.
    */
   public final NoArgAction firstToggle;
   public final NoArgAction secondToggle;
   public final NoArgAction thirdToggle;

   public StoryboardPreviewContent(Bitmap previewImage, List labels, int selectedIndex, int alignment, String caption, String subtitle, boolean selected, int mode, NoArgAction onModeChange, Function1 onSelect, int density, Long pageId, NoArgAction firstToggle, NoArgAction secondToggle, NoArgAction thirdToggle) {
      this.previewImage = previewImage;
      this.labels = labels;
      this.selectedIndex = selectedIndex;
      this.alignment = alignment;
      this.caption = caption;
      this.subtitle = subtitle;
      this.selected = selected;
      this.mode = mode;
      this.onModeChange = onModeChange;
      this.onSelect = onSelect;
      this.density = density;
      this.pageId = pageId;
      this.firstToggle = firstToggle;
      this.secondToggle = secondToggle;
      this.thirdToggle = thirdToggle;
   }

   @Override
   public Object invoke(Object scope, Object composerArg, Object changedArg) {
      // Shape shared by the panel background in both orientations.
      EdgeShape panelShape = ComposeHelpersKt.cornerShape;
      Composer composer = (Composer) composerArg;
      int changed = (Integer) changedArg;
      // Alignment and arrangement values that both branches use.
      Function2 spacingAlignment = ComposeKey.spacingAlignment;
      HorizontalAlignment horizontalStart = Alignments.horizontalBiasStart;
      androidx.compose.foundation.layout.Arrangement.Vertical columnArrangement = ComposeUtils2.layoutCache;
      VerticalAlignment verticalTop = Alignments.verticalBiasTop;
      // Bit 4 set with bit 0 clear means nothing changed, so a skipping composer jumps past the
      // body. For example, 16 skips, while 17 or 0 compose.
      if ((changed & 0x11) == 16 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // Orientation is read through the configuration composition local, so a rotation
         // recomposes this body and the branch below flips. The value 2 is the landscape constant.
         int orientation = composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()).orientation;
         Modifier.Companion base = Modifier.Companion;
         Bitmap previewImage = this.previewImage;
         List labels = this.labels;
         int selectedIndex = this.selectedIndex;
         int alignment = this.alignment;
         String caption = this.caption;
         String subtitle = this.subtitle;
         boolean selected = this.selected;
         int mode = this.mode;
         NoArgAction onModeChange = this.onModeChange;
         Function1 onSelect = this.onSelect;
         int density = this.density;
         Long pageId = this.pageId;
         NoArgAction firstToggle = this.firstToggle;
         NoArgAction secondToggle = this.secondToggle;
         NoArgAction thirdToggle = this.thirdToggle;
         // Identity sentinel marking a remembered slot that has never been written.
         Object emptyMarker = Colors.EMPTY;
         // A single RowScope instance supplies every weight modifier in both branches.
         androidx.compose.foundation.layout.RowScopeInstance weights = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
         // Landscape: preview and control panel side by side
         if (orientation == 2) {
            // Each orientation uses its own replace group key. Switching orientation therefore
            // replaces the whole subtree instead of reusing slots laid out for the other branch.
            composer.startReplaceGroup(1396739909);
            androidx.compose.ui.Modifier fillMaxSize = androidx.compose.foundation.layout.d.c;
            // The outer row measures with rowArrangement and top alignment.
            MeasurePolicy rowPolicy = ColumnLayout.measurePolicy(ComposeUtils2.rowArrangement, verticalTop, composer, 0);
            int rowHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = FutureFactory.materialize(composer, fillMaxSize);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeNode.factory;
            // Node pattern used for every layout here: while inserting, a new node is created from
            // the factory, and on later recompositions the existing node is reused. Each
            // startReusableNode is matched by one of the endNode calls at the end of the branch.
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }

            Function2 setMeasurePolicy = ComposeNode.setMeasurePolicy;
            ComposeSetter.set(composer, setMeasurePolicy, rowPolicy);
            Function2 setLocals = ComposeNode.setLocals;
            ComposeSetter.set(composer, setLocals, rowLocals);
            Function2 setKeyHash = ComposeNode.setKeyHash;
            // The key hash is written only when inserting or when the remembered value differs.
            // For example, remembered 42 against current 42 skips the write, while 42 against 57
            // writes it.
            if (composer.getInserting() || !SharedUtils.valueEquals(composer.rememberedValue(), rowHash)) {
               Lerp.applyKeyHash(rowHash, composer, rowHash, setKeyHash);
            }

            Function2 setModifier = ComposeNode.setModifier;
            // The modifier is set last, after policy, locals and key hash; every node in this
            // method uses the same order.
            ComposeSetter.set(composer, setModifier, rowModifier);
            // Preview and panel both take weight 1 with fill, so they split the row's width
            // equally.
            ComicPageComposables.PagePreview(previewImage, labels, selectedIndex, alignment, caption, subtitle, selected, mode, onModeChange, androidx.compose.foundation.layout.d.c(weights.weight(base, 1.0F, true), 1.0F), composer, 0);
            // The landscape panel starts from applyOuterModifier, while portrait uses
            // applyPanelModifier.
            Modifier panelBase = BookCoverUi.applyOuterModifier(androidx.compose.foundation.layout.d.c(weights.weight(base, 1.0F, true), 1.0F));
            CompositionLocal colorsKey = LocalContentColor.key;
            // The chain takes panelBackground from the content colors and panelShape, then the
            // values 24 and 24. It ends in verticalScroll with a state from
            // MathUtils.rememberScrollState, so only the landscape panel scrolls.
            Modifier panelModifier = MathUtils.verticalScroll(androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.b(panelBase, ((ContentColor) composer.consume(colorsKey)).panelBackground, panelShape), 24.0F, 24.0F), MathUtils.rememberScrollState(composer));
            // The panel stacks its children with columnArrangement and start alignment. Landscape
            // passes mask 48 here, while portrait passes 0.
            MeasurePolicy panelPolicy = BoxMeasure.measurePolicy(columnArrangement, horizontalStart, composer, 48);
            int panelHash = composer.getCompoundKeyHash();
            CompositionLocalMap panelLocals = composer.getCurrentCompositionLocalMap();
            Modifier panelMaterialized = FutureFactory.materialize(composer, panelModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }

            ComposeSetter.set(composer, setMeasurePolicy, panelPolicy);
            ComposeSetter.set(composer, setLocals, panelLocals);
            if (composer.getInserting() || !SharedUtils.valueEquals(composer.rememberedValue(), panelHash)) {
               Lerp.applyKeyHash(panelHash, composer, panelHash, setKeyHash);
            }

            ComposeSetter.set(composer, setModifier, panelMaterialized);
            FontWeight semiBold = FontWeight.Companion.getSemiBold();
            CompositionLocal typographyKey = MaterialLocals.typography();
            TextStyle titleStyle = ((Typography) composer.consume(typographyKey)).getTitleMedium();
            // The title is the storyboard-preview heading, in titleMedium with semi-bold weight
            // and a size from MathUtils.sp(32).
            TextKt.Text("分镜预览", null, 0L, MathUtils.sp(32), null, semiBold, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 199686, 0, 65494);
            TextStyle captionStyle = ((Typography) composer.consume(typographyKey)).getBodySmall();
            long secondaryText = ((ContentColor) composer.consume(colorsKey)).secondaryText;
            // Two-line hint in bodySmall and the secondaryText color. It says boxes are numbered
            // in reading order and the direction can be switched to compare orderings.
            TextKt.Text("检出框按阅读序编号\n可切换方向对比排序", androidx.compose.foundation.layout.a.o(base, 0.0F, 4.0F, 0.0F, 0.0F, 13), secondaryText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 54, 0, 65528);
            // The style options pair a label with a Boolean: Japanese manga with true, American
            // comics with false.
            Pair[] comicStyles = new Pair[2];
            Boolean japaneseStyle = Boolean.TRUE;
            comicStyles[0] = new Pair("日漫", japaneseStyle);
            Boolean americanStyle = Boolean.FALSE;
            comicStyles[1] = new Pair("美漫", americanStyle);
            List styleOptions = CollectionUtils.listOf(comicStyles);
            Boolean selectedStyle = selected;
            Modifier tabsModifier = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.d.f(base, 1.0F), 0.0F, 12.0F, 0.0F, 0.0F, 13);
            // The wrapper around onSelect is rebuilt only when onSelect changes or the slot is
            // still empty; otherwise the cached instance is reused across recompositions.
            // Landscape builds kind 13 here, while portrait builds kind 14.
            boolean selectChanged = composer.changed(onSelect);
            Object selectCallback = composer.rememberedValue();
            if (selectChanged || selectCallback == emptyMarker) {
               selectCallback = new ConvertingCallback(onSelect, (byte) 13);
               composer.updateRememberedValue(selectCallback);
            }

            ComposeHelpersKt.PillSegmentedControl(styleOptions, selectedStyle, tabsModifier, false, (Function1) selectCallback, composer, 390, 8);
            // The summary receives the image, caption, density, labels and pageId.
            ComicPageComposables.PanelSummary(previewImage, caption, density, labels, pageId, androidx.compose.foundation.layout.a.o(base, 0.0F, 8.0F, 0.0F, 0.0F, 13), composer, 196608);
            AppUtils.applyCompositionState(composer, androidx.compose.foundation.layout.d.h(base, 12.0F));
            Modifier buttonRowModifier = androidx.compose.foundation.layout.d.f(base, 1.0F);
            // The buttons sit in a row built with spacedAligned(12) and top alignment. Each button
            // has weight 1 with fill, so the three share the row's width equally.
            MeasurePolicy buttonRowPolicy = ColumnLayout.measurePolicy(Arrangements.spacedAligned(12.0F, true, spacingAlignment), verticalTop, composer, 6);
            int buttonRowHash = composer.getCompoundKeyHash();
            CompositionLocalMap buttonRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier buttonRowMaterialized = FutureFactory.materialize(composer, buttonRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }

            ComposeSetter.set(composer, setMeasurePolicy, buttonRowPolicy);
            ComposeSetter.set(composer, setLocals, buttonRowLocals);
            if (composer.getInserting() || !SharedUtils.valueEquals(composer.rememberedValue(), buttonRowHash)) {
               Lerp.applyKeyHash(buttonRowHash, composer, buttonRowHash, setKeyHash);
            }

            ComposeSetter.set(composer, setModifier, buttonRowMaterialized);
            // The first and third buttons are filled and the second is outlined; their labels come
            // from the landscape label lambdas.
            FlagFactory.filledButton(firstToggle, weights.weight(base, 1.0F, true), false, null, null, null, null, ComposableLambdas.getLandscapeFirstLabel(), composer, 805306368, 508);
            FlagFactory.outlinedButton(secondToggle, weights.weight(base, 1.0F, true), false, null, null, null, null, null, ComposableLambdas.getLandscapeSecondLabel(), composer, 805306368, 508);
            FlagFactory.filledButton(thirdToggle, weights.weight(base, 1.0F, true), false, null, null, null, null, ComposableLambdas.getLandscapeThirdLabel(), composer, 805306368, 508);
            // Three endNode calls close the button row, the panel and the outer row, in reverse
            // order of opening. A missing or extra call would leave the composer's node stack
            // unbalanced.
            composer.endNode();
            composer.endNode();
            composer.endNode();
            composer.endReplaceGroup();
         } else {
            // Portrait branch: the preview sits above the control panel in one column.
            composer.startReplaceGroup(1400319820);
            Modifier columnModifier = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.d.c, 0.0F, 60.0F, 0.0F, 0.0F, 13);
            MeasurePolicy columnPolicy = BoxMeasure.measurePolicy(columnArrangement, horizontalStart, composer, 0);
            int columnHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = FutureFactory.materialize(composer, columnModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeNode.factory;
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }

            Function2 setMeasurePolicy = ComposeNode.setMeasurePolicy;
            ComposeSetter.set(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocals = ComposeNode.setLocals;
            ComposeSetter.set(composer, setLocals, columnLocals);
            Function2 setKeyHash = ComposeNode.setKeyHash;
            if (composer.getInserting() || !SharedUtils.valueEquals(composer.rememberedValue(), columnHash)) {
               Lerp.applyKeyHash(columnHash, composer, columnHash, setKeyHash);
            }

            Function2 setModifier = ComposeNode.setModifier;
            ComposeSetter.set(composer, setModifier, columnMaterialized);
            // The preview spans the full width and is weighted through WeightModifier.weight
            // rather than the RowScope weight used in landscape.
            ComicPageComposables.PagePreview(previewImage, labels, selectedIndex, alignment, caption, subtitle, selected, mode, onModeChange, WeightModifier.weight(androidx.compose.foundation.layout.d.f(base, 1.0F)), composer, 0);
            // The portrait panel uses applyPanelModifier with the values 16 and 12 and has no
            // verticalScroll, so its content does not scroll.
            Modifier panelModifier = androidx.compose.foundation.layout.a.l(BookCoverUi.applyPanelModifier(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d.f(base, 1.0F), composer.consume(LocalContentColor.key).panelBackground, panelShape)), 16.0F, 12.0F);
            MeasurePolicy panelPolicy = BoxMeasure.measurePolicy(columnArrangement, horizontalStart, composer, 0);
            int panelHash = composer.getCompoundKeyHash();
            CompositionLocalMap panelLocals = composer.getCurrentCompositionLocalMap();
            Modifier panelMaterialized = FutureFactory.materialize(composer, panelModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }

            ComposeSetter.set(composer, setMeasurePolicy, panelPolicy);
            ComposeSetter.set(composer, setLocals, panelLocals);
            if (composer.getInserting() || !SharedUtils.valueEquals(composer.rememberedValue(), panelHash)) {
               Lerp.applyKeyHash(panelHash, composer, panelHash, setKeyHash);
            }

            ComposeSetter.set(composer, setModifier, panelMaterialized);
            // Portrait leaves out the title and hint, and the style switch gets only the
            // full-width modifier.
            Pair[] comicStyles = new Pair[2];
            Boolean japaneseStyle = Boolean.TRUE;
            comicStyles[0] = new Pair("日漫", japaneseStyle);
            Boolean americanStyle = Boolean.FALSE;
            comicStyles[1] = new Pair("美漫", americanStyle);
            List styleOptions = CollectionUtils.listOf(comicStyles);
            Boolean selectedStyle = selected;
            Modifier tabsModifier = androidx.compose.foundation.layout.d.f(base, 1.0F);
            boolean selectChanged = composer.changed(onSelect);
            Object selectCallback = composer.rememberedValue();
            if (selectChanged || selectCallback == emptyMarker) {
               selectCallback = new ConvertingCallback(onSelect, (byte) 14);
               composer.updateRememberedValue(selectCallback);
            }

            ComposeHelpersKt.PillSegmentedControl(styleOptions, selectedStyle, tabsModifier, false, (Function1) selectCallback, composer, 390, 8);
            ComicPageComposables.PanelSummary(previewImage, caption, density, labels, pageId, androidx.compose.foundation.layout.a.o(base, 0.0F, 8.0F, 0.0F, 0.0F, 13), composer, 196608);
            AppUtils.applyCompositionState(composer, androidx.compose.foundation.layout.d.h(base, 12.0F));
            Modifier buttonRowModifier = androidx.compose.foundation.layout.d.f(base, 1.0F);
            MeasurePolicy buttonRowPolicy = ColumnLayout.measurePolicy(Arrangements.spacedAligned(12.0F, true, spacingAlignment), verticalTop, composer, 6);
            int buttonRowHash = composer.getCompoundKeyHash();
            CompositionLocalMap buttonRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier buttonRowMaterialized = FutureFactory.materialize(composer, buttonRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }

            ComposeSetter.set(composer, setMeasurePolicy, buttonRowPolicy);
            ComposeSetter.set(composer, setLocals, buttonRowLocals);
            if (composer.getInserting() || !SharedUtils.valueEquals(composer.rememberedValue(), buttonRowHash)) {
               Lerp.applyKeyHash(buttonRowHash, composer, buttonRowHash, setKeyHash);
            }

            ComposeSetter.set(composer, setModifier, buttonRowMaterialized);
            // The portrait label lambdas are used here, with the same button kinds and toggles as
            // landscape.
            FlagFactory.filledButton(firstToggle, weights.weight(base, 1.0F, true), false, null, null, null, null, ComposableLambdas.getPortraitFirstLabel(), composer, 805306368, 508);
            FlagFactory.outlinedButton(secondToggle, weights.weight(base, 1.0F, true), false, null, null, null, null, null, ComposableLambdas.getPortraitSecondLabel(), composer, 805306368, 508);
            FlagFactory.filledButton(thirdToggle, weights.weight(base, 1.0F, true), false, null, null, null, null, ComposableLambdas.getPortraitThirdLabel(), composer, 805306368, 508);
            // Closes the button row, the panel and the column, then ends the replace group.
            composer.endNode();
            composer.endNode();
            composer.endNode();
            composer.endReplaceGroup();
         }
      }

      return Unit.INSTANCE;
   }
}
