/*
 * Builds the body of a settings screen as one Compose layout node that stacks section containers,
 * with the incoming padding value passed into its modifier. The constructor only stores states,
 * display options and a context, and invoke hands them on to the section content lambdas. invoke
 * follows the composable protocol: it checks the change bits and may skip, then opens or reuses
 * the node, sets its properties, emits the children and closes the node. One boolean state is
 * remembered in the composition and passed to the last section.
 */
package unnamed;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import android.content.Context;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function3;

public final class SettingsSectionContent2 implements Function3 {

   /**
    * The icon and label states are not read here; together they go to the first section's content.
    */
   public final MutableState icon;
   public final MutableState label;
   /**
    * These ten values reach SettingsContent unchanged, in the same order as they are declared
    * here.
    */
   public final String title;
   public final Function1 iconTint;
   public final String description;
   public final Function1 descriptionStyle;
   public final boolean enabled;
   public final Function1 titleStyle;
   public final boolean showDivider;
   public final Function1 trailingContent;
   public final boolean checked;
   public final Function1 actionContent;
   /**
    * One context serves both HomeSettingsContent sections, which differ only by their byte
    * selector, 0 or 1.
    */
   public final Context context;

   public SettingsSectionContent2(MutableState icon,
                                  MutableState label,
                                  String title,
                                  Function1 iconTint,
                                  String description,
                                  Function1 descriptionStyle,
                                  boolean enabled,
                                  Function1 titleStyle,
                                  boolean showDivider,
                                  Function1 trailingContent,
                                  boolean checked,
                                  Function1 actionContent,
                                  Context context) {
      this.icon = icon;
      this.label = label;
      this.title = title;
      this.iconTint = iconTint;
      this.description = description;
      this.descriptionStyle = descriptionStyle;
      this.enabled = enabled;
      this.titleStyle = titleStyle;
      this.showDivider = showDivider;
      this.trailingContent = trailingContent;
      this.checked = checked;
      this.actionContent = actionContent;
      this.context = context;
   }

   @Override
   public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
      Dp padding = (Dp) paddingArg;
      Composer composer = (Composer) composerArg;
      int changed = (Integer) changedArg;
      // When the caller has not settled the padding bits (mask 6), the padding is compared with
      // the slot table: 4 means changed, 2 means unchanged.
      if((changed & 6) == 0) {
         changed |= (composer.changed(padding.getValue())) ? 4 : 2;
      }

      // Mask 19 checks bits 0, 1 and 4. With 16 passed in and an unchanged padding, changed
      // becomes 18, and the whole group is skipped if the composer allows it.
      if((changed & 19) == 18 && composer.getSkipping()) {
         composer.skipToGroupEnd();
         return Unit.INSTANCE;
      }

      Modifier fillMaxWidth = androidx.compose.foundation.layout.a.o(
              MathUtils.withState(androidx.compose.foundation.layout.d.c,
                      MathUtils.rememberState(composer)), 0.0f, padding.getValue(), 0.0f, 0.0f, 13);
      BoxMeasurePolicy measurePolicy = BoxMeasure.measurePolicy(ComposeUtils2.layoutCache,
              Alignments.horizontalBiasStart, composer, 0);
      // Both values are read before the node is opened and are written into it by the setters
      // below.
      int keyHash = composer.getCompoundKeyHash();
      CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
      Modifier materializedModifier = FutureFactory.materialize(composer, fillMaxWidth);
      Constants3.Defaults.getClass();
      Function0 nodeFactory = ComposeNode.nodeFactory;
      // Opens a reusable node that endNode must close. While inserting, a new node is created;
      // otherwise the existing node is reused.
      composer.startReusableNode();
      if(composer.getInserting()) {
         composer.createNode(nodeFactory);
      } else {
         composer.useNode();
      }

      ComposeSetter.set(composer, ComposeNode.setMeasurePolicy, measurePolicy);
      ComposeSetter.set(composer, ComposeNode.setCompositionLocalMap, localMap);
      Function2 composeKey = ComposeNode.setCompositeKeyHash;
      // The key hash setter runs only on insertion or when the remembered value differs from
      // keyHash, so an unchanged hash is not written again.
      if(composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), keyHash)) {
         Lerp.appendIfChanged(keyHash, composer, keyHash, composeKey);
      }

      ComposeSetter.set(composer, ComposeNode.setModifier, materializedModifier);
      // Five labelled sections follow in a fixed order, and each label is emitted just before its
      // container; the container for the remembered flag further down has no label.
      ComposeHelpersKt.AlignedLabel("\u56fe\u6807\u4e0e\u540d\u79f0", null, composer, 6, 6);

      ComposeHelpersKt.SectionContainer(null,
              ComposableLambdas.composableLambda(29760957,
                      new IconContent(this.icon, this.label, (byte)0), composer), composer, 48, 1);

      ComposeHelpersKt.AlignedLabel("\u5916\u89c2", null, composer, 6, 6);

      ComposeHelpersKt.SectionContainer(null,
              ComposableLambdas.composableLambda(-345015002,
                      new SettingsContent(this.title,
                              this.iconTint,
                              this.description,
                              this.descriptionStyle,
                              this.enabled,
                              this.titleStyle,
                              this.showDivider,
                              this.trailingContent,
                              this.checked,
                              this.actionContent), composer), composer, 48, 1);

      ComposeHelpersKt.AlignedLabel("\u901a\u7528", null, composer, 6, 6);

      ComposeHelpersKt.SectionContainer(null,
              ComposableLambdas.composableLambda(-817012411,
                      new HomeSettingsContent(this.context, (byte)0), composer), composer, 48, 1);

      ComposeHelpersKt.AlignedLabel("\u7f51\u7edc", null, composer, 6, 6);

      // The fourth section gets empty content, so its container holds nothing.
      ComposeHelpersKt.SectionContainer(null, FutureFactory.getEmptyContent(), composer, 48, 1);

      ComposeHelpersKt.AlignedLabel("\u4e66\u67b6", null, composer, 6, 6);

      ComposeHelpersKt.SectionContainer(null,
              ComposableLambdas.composableLambda(-1761007229,
                      new HomeSettingsContent(this.context, (byte)1), composer), composer, 48, 1);

      // The hidden-shelf switch and the privacy-mode note (PageActionsLambda kind 18) under the same
      // title; its flag lives as long as the screen, and the row can't be switched in the trial.
      Object hideState = composer.rememberedValue();
      // Colors.EMPTY marks a slot where nothing is stored yet. Only then is a false state created
      // and remembered, so the flag survives recomposition.
      if (hideState == Colors.EMPTY) {
         hideState = AppUtils2.createMutableState(false, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
         composer.updateRememberedValue(hideState);
      }
      ComposeHelpersKt.SectionContainer(null,
              ComposableLambdas.composableLambda(-1761007228,
                      new PageActionsLambda((MutableState) hideState, (byte)18), composer), composer, 48, 1);

      // Closes the node opened by startReusableNode, after all section children have been emitted.
      composer.endNode();
      return Unit.INSTANCE;
   }
}
