/*
 * Composable content lambda whose behaviour is picked by a kind byte, and only kind 1 is composed.
 * Kind 1 draws a key-binding settings section: a switch row, a hint, then a column for each
 * PageTurnAction with its label and a row holding one removable chip per key code mapped to that
 * action. A button in that row stores the action into the pending state. A footer text closes the
 * section, and any other kind throws.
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

public final class ComposeContentLambda implements Function3 {
   /**
    * Selects the branch in invoke. The four Object slots are typed only by the branch that casts
    * them.
    */
   public final byte kind;
   public final Object content;
   public final Object options;
   public final boolean isCompact;
   public final Object label;
   public final Object callback;

    /**
     * Kind-1 constructor: the toggle callback, the key-code-to-action map, the key removal
     * callback and the pending action state go into the generic slots that invoke casts back.
     */
    public ComposeContentLambda(boolean isCompact, Function1 onSelect, Map map, Function1 onAwaitKey, MutableState pendingAction) {
      this.kind = 1;
      this.isCompact = isCompact;
      this.content = onSelect;
      this.options = map;
      this.label = onAwaitKey;
      this.callback = pendingAction;
    }

   @Override
   public final Object invoke(Object scope, Object composerArg, Object changedArg) {
      byte kind = this.kind;
      int changedInt = 4;
      Unit done = Unit.INSTANCE;
      Object empty = ComposerConstants.EMPTY;
      Object callback = this.callback;
      Object label = this.label;
      Object options = this.options;
      Object content = this.content;

      switch (kind) {
         case 1: {
            Function1 onToggle = (Function1) content;
            Map map = (Map) options;
            Function1 onRemoveKey = (Function1) label;
            MutableState pending = (MutableState) callback;
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            // When the changed mask, masked with 0x11, equals 16 and the composer allows skipping,
            // the whole body is skipped and earlier output stays. Any other mask recomposes.
            if ((changed & 0x11) == 16 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // The switch callback wrapper is remembered and rebuilt only when the toggle
               // callback changes or nothing is stored yet, so the switch gets the same instance
               // across recompositions.
               boolean toggleChanged = composer.changed(onToggle);
               Object remembered = composer.rememberedValue();
               if (toggleChanged || remembered == empty) {
                  remembered = new ForwardingCallback(onToggle, (byte) 22);
                  composer.updateRememberedValue(remembered);
               }

               Function1 toggle = (Function1) remembered;
               // The switch row is drawn with isCompact as its third argument and the remembered
               // wrapper as its callback.
               ColorizeSettingsPanels.TitledSwitchRow("\u5916\u8bbe\u6309\u952e\u7ffb\u9875",
                       "\u9605\u8bfb\u65f6\u624b\u67c4 / \u952e\u76d8 / \u84dd\u7259\u7ffb\u9875\u5668\u6309\u952e\u7ffb\u9875\u5207\u7ae0\uff1b\u754c\u9762\u6253\u5f00\u65f6\u6309\u952e\u4e0d\u62e6\u622a",
                       this.isCompact, toggle, composer, 54);
               TextStyle hintStyle = composer.consume(MaterialLocals.typography()).getBodySmall();
               long hintColor = composer.consume(BookStateKey.bookState).color;
               EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
               // The hint spans the full width with 16 horizontal padding and 4 bottom padding,
               // coloured from the bookState local.
               TextViews.Text("\u7ffb\u9875\u5668\u591a\u4e3a\u84dd\u7259 HID \u952e\u76d8\uff08\u65b9\u5411\u952e / Page Up\u00b7Down / \u97f3\u91cf\u952e\u4e09\u6a21\u5f0f\uff09\uff0c\u9ed8\u8ba4\u8868\u5df2\u8986\u76d6\u5e38\u89c1\u8bbe\u5907\uff1b\u9047\u5230\u53d1\u975e\u6807\u51c6\u952e\u7801\u7684\u53ef\u81ea\u5b9a\u4e49\u7ed1\u5b9a\u3002\u97f3\u91cf\u952e\u7ffb\u9875\u662f\u72ec\u7acb\u5f00\u5173\uff08\u89c1\u300c\u5176\u4ed6\u300d\u8282\uff09\uff0c\u4e0d\u53c2\u4e0e\u6620\u5c04",
                       androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.a.m(SizeKt.fillMaxWidth(emptyModifier,
                       1.0F), 16.0F, 0.0F, 2), 0.0F, 0.0F, 0.0F, 4.0F, 7), hintColor, 0L, null, null, null, 0L, null,
                       0L, 0, false, 0, 0, null, hintStyle, composer, 48, 0, 65528);
               // The per-action loop sits in one replaceable group, so the number of emitted
               // columns can vary without disturbing the groups after it.
               composer.startReplaceableGroup(1419809050);
               for (PageTurnAction action : PageTurnAction.values()) {
                  // Filters the map to entries whose value is this action, in the map's iteration
                  // order. For example {K1→A, K2→B, K3→A} gives keys [K1, K3] for action A and
                  // [K2] for B.
                  LinkedHashMap boundKeys = new LinkedHashMap<>();
                  for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                     if ((PageTurnAction) entry.getValue() == action) {
                        boundKeys.put(entry.getKey(), entry.getValue());
                     }
                  }

                  List keys = kotlin.collections.CollectionsKt.toList((Iterable) boundKeys.keySet());
                  Modifier columnModifier = androidx.compose.foundation.layout.a.l(SizeKt.fillMaxWidth(emptyModifier, 1.0F), 16.0F, 8.0F);
                  androidx.compose.foundation.layout.Arrangement.Vertical top = Arrangements.top;
                  HorizontalAlignment start = Alignments.start;
                  // Emits a column node inline: create it when inserting, otherwise reuse the
                  // existing one. It then sets the measure policy, the locals, the key hash and
                  // the modifier, in the order the node updaters expect.
                  MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(top, start, composer, 0);
                  int columnKeyHash = composer.getCompoundKeyHash();
                  CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                  Modifier columnMaterialized = FutureFactory.materializeModifier(composer, columnModifier);
                  Function0 factory = NodeUpdaters.CONSTRUCTOR;
                  composer.startReusableNode();
                  if (composer.getInserting()) {
                     composer.createNode(factory);
                  } else {
                     composer.useNode();
                  }

                  Function2 setMeasurePolicy = NodeUpdaters.SET_MEASURE_POLICY;
                  ComposeSetter.set(composer, setMeasurePolicy, columnPolicy);
                  Function2 setLocals = NodeUpdaters.SET_COMPOSITION_LOCALS;
                  ComposeSetter.set(composer, setLocals, columnLocals);
                  Function2 setKeyHash = NodeUpdaters.SET_COMPOSITE_KEY_HASH;
                  // The compound key hash is written only on insertion or when the remembered
                  // value differs, which avoids a needless update on every pass.
                  if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), columnKeyHash)) {
                     Lerp.applyCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
                  }

                  Function2 setModifier = NodeUpdaters.SET_MODIFIER;
                  ComposeSetter.set(composer, setModifier, columnMaterialized);
                  // The action's label is a title-styled text at the top of the column.
                  String actionLabel = action.label;
                  CompositionLocal typographyLocal = MaterialLocals.typography();
                  TextViews.Text(actionLabel, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                          ((Typography) composer.consume(typographyLocal)).getTitleSmall(), composer, 0, 0, 65534);
                  Modifier rowModifier = androidx.compose.foundation.layout.a.o(emptyModifier, 0.0F, 6.0F, 0.0F, 0.0F, 13);
                  MutableState pendingCopy = pending;
                  // Row children sit 8 apart and are centred vertically. The row has 6 top padding
                  // from its modifier.
                  MeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.spacedAligned(8.0F, true, ComposeKey.spacedAlignment), Alignments.centerVertically, composer, 54);
                  int rowKeyHash = composer.getCompoundKeyHash();
                  CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                  Modifier rowMaterialized = FutureFactory.materializeModifier(composer, rowModifier);
                  composer.startReusableNode();
                  if (composer.getInserting()) {
                     composer.createNode(factory);
                  } else {
                     composer.useNode();
                  }

                  ComposeSetter.set(composer, setMeasurePolicy, rowPolicy);
                  ComposeSetter.set(composer, setLocals, rowLocals);
                  if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), rowKeyHash)) {
                     Lerp.applyCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                  }

                  ComposeSetter.set(composer, setModifier, rowMaterialized);
                  // An action with no bound key shows a placeholder text instead of chips. The two
                  // branches use different group keys, so switching between them replaces the
                  // content rather than reusing it.
                  if (keys.isEmpty()) {
                     composer.startReplaceableGroup(860675986);
                     TextStyle emptyStyle = ((Typography) composer.consume(typographyLocal)).getBodySmall();
                     TextViews.Text("\u65e0\u6309\u952e", null, composer.consume(BookStateKey.bookState).color, 0L, null, null, null, 0L, null,
                             0L, 0, false, 0, 0, null, emptyStyle, composer, 6, 0, 65530);
                     composer.endReplaceGroup();
                  } else {
                     composer.startReplaceableGroup(860921165);
                     Iterator iterator = keys.iterator();
                     while (iterator.hasNext()) {
                        int keyCode = ((Number) iterator.next()).intValue();
                        String keyName = KeyNames.describe(keyCode);
                        // The non-short-circuit | makes all three changed calls run each time,
                        // keeping the composer's slot reads in a fixed order. The handler is
                        // rebuilt when the callback, the map instance or the key code changes.
                        boolean keyChanged = composer.changed(onRemoveKey) | composer.changedInstance(map) | composer.changed(keyCode);
                        Object removeHandler = composer.rememberedValue();
                        if (keyChanged || removeHandler == empty) {
                           // Each chip gets its own handler bound to its key code, so a tap
                           // removes only that key through the removal callback.
                           removeHandler = new KeyRemoveAction(onRemoveKey, map, keyCode, (byte) 1);
                           composer.updateRememberedValue(removeHandler);
                        }

                        ColorizeSettingsPanels.ClickableChip(keyName, (Function0) removeHandler, composer, 0);
                     }

                     composer.endReplaceGroup();
                  }

                  // The select handler is keyed on the action ordinal, so every action's button
                  // stores its own action into the pending state.
                  boolean actionChanged = composer.changed(action.ordinal());
                  Object selectHandler = composer.rememberedValue();
                  if (!actionChanged && selectHandler != empty) {
                     pending = pendingCopy;
                  } else {
                     selectHandler = new PendingActionSetter(action, pending = pendingCopy, (byte) 11);
                     composer.updateRememberedValue(selectHandler);
                  }

                  // The button's content comes from ListContent over this action's key list,
                  // remembered under a fixed key.
                  Buttons.button((Function0) selectHandler, null, false, null, null, null,
                          ComposableLambdas.rememberLambda(523329491, new ListContent(keys, (byte) 5), composer),
                          composer, 805306368, 510);
                  // The two endNode calls close the row and then the column, pairing with the two
                  // startReusableNode calls.
                  composer.endNode();
                  composer.endNode();
               }

               // Closes the loop's group. Every startReplaceableGroup in this body has a matching
               // end, or the composer's group stack goes out of balance.
               composer.endReplaceGroup();
               TextStyle footerStyle = composer.consume(MaterialLocals.typography()).getBodySmall();
               long footerColor = composer.consume(BookStateKey.bookState).color;
               // The footer uses the same full-width modifier as the hint but with 10 bottom
               // padding.
               TextViews.Text("\u70b9\u51fb\u5df2\u7ed1\u6309\u952e\u79fb\u9664\uff1b\u6e38\u620f\u624b\u67c4\u7684\u6447\u6746 / \u7ebf\u6027\u6273\u673a\u4e0d\u662f\u6309\u952e\u4e8b\u4ef6\uff0c\u4e0d\u652f\u6301\u7ed1\u5b9a",
                       androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.a.m(SizeKt.fillMaxWidth(emptyModifier,
                       1.0F), 16.0F, 0.0F, 2), 0.0F, 0.0F, 0.0F, 10.0F, 7), footerColor, 0L, null, null, null, 0L, null,
                       0L, 0, false, 0, 0, null, footerStyle, composer, 54, 0, 65528);
            }
            // Unit is returned both when the body is skipped and after a full composition.
            return done;
         }
         default:
            // Kind 0 and the default kind stand unchanged in ComposeContentLambdaOtherKinds.java (out of
            // the build) until what they need is in.
            throw new IllegalStateException("ComposeContentLambda kind " + kind);
      }
   }

    /**
     * Generic constructor for any kind. The slots hold whatever that kind's branch will cast.
     */
    public ComposeContentLambda(Object content, Object options, boolean isCompact, Object label, FunctionBase callback, byte kind) {
      this.kind = kind;
      this.content = content;
      this.options = options;
      this.isCompact = isCompact;
      this.label = label;
      this.callback = callback;
   }
}
