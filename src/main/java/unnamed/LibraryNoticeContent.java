/*
 * Composable content lambda for a notice inside a column. It emits a column node with a title and
 * a message that embeds fileCount, then a separate row node holding a button wired to onClick.
 * Each node follows the same sequence: compute the measure policy, key hash, locals and
 * materialized modifier; start a reusable node and create or reuse it; set the four properties;
 * emit children; end the node. Theme typography and colors are read from composition locals ld5.a
 * and yf0.a.
 */
package unnamed;
import androidx.compose.runtime.CompositionLocal;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;

public final class LibraryNoticeContent implements Function3 {
   public final int fileCount;
   public final Function0 onClick;

   public LibraryNoticeContent(int fileCount, Function0 onClick) {
      this.fileCount = fileCount;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      ColumnScope scope = (ColumnScope) scopeArg;
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      scope.getClass();
      // Work is skipped only when bit 16 of changed is set, bit 1 is clear and the composer
      // reports it may skip. For example, changed 16 with skipping true jumps to the group end and
      // emits nothing.
      if ((changed & 17) == 16 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         st2 modifier = st2.a;
         Modifier paddedModifier = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.a.m(modifier, 16.0F, 0.0F, 2), 0.0F, 12.0F, 0.0F, 0.0F, 13);
         ug0 columnPolicy = tg0.a(ho2.d_2, d71.n, composer, 0);
         int keyHash = composer.getCompoundKeyHash();
         CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
         Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
         ComposeUiNode.Companion.getClass();
         Function0 nodeFactory = mj0.b;
         composer.startReusableNode();
         // A new node is built only while inserting; on recomposition the existing node at this
         // position is reused.
         if (composer.getInserting()) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         Function2 setPolicy = mj0.f;
         a82.S(composer, setPolicy, columnPolicy);
         Function2 setLocals = mj0.e;
         a82.S(composer, setLocals, locals);
         Function2 setKeyHash = mj0.g;
         // The key hash is written only on insertion or when it differs from the remembered value,
         // which avoids a redundant update on recomposition.
         if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
            a40.w(keyHash, composer, keyHash, setKeyHash);
         }

         Function2 setModifier = mj0.d;
         a82.S(composer, setModifier, columnModifier);
         CompositionLocal typographyKey = ld5.a;
         TextStyle titleStyle = ((kd5)composer.consume(typographyKey)).i;
         CompositionLocal colorsKey = yf0.a;
         q25.b("让书架更整齐", null, ((xf0)composer.consume(colorsKey)).q, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 6, 0, 65530);
         // The count is spliced between the two fixed halves of the message, so a fileCount of 3
         // puts 3 between the prefix and the suffix.
         String message = StringConcat.concatWithInt(
            "库根目录有 ",
            this.fileCount,
            " 个漫画文件直接散放，已各自作为单册收录、可直接阅读。推荐一本书一个文件夹（文件夹名＝书名）、多卷放同一文件夹，管理更省心。"
         );
         TextStyle bodyStyle = ((kd5)composer.consume(typographyKey)).l;
         long bodyColor = ((xf0)composer.consume(colorsKey)).s;
         q25.b(message, androidx.compose.foundation.layout.a.o(modifier, 0.0F, 2.0F, 0.0F, 0.0F, 13), bodyColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 48, 0, 65528);
         // The column node ends here, so the row that follows becomes its sibling rather than its
         // child.
         composer.endNode();
         Modifier rowModifier = androidx.compose.foundation.layout.d.f(modifier, 1.0F);
         l84 rowPolicy = j84.b(ho2.c, d71.k, composer, 6);
         int rowKeyHash = composer.getCompoundKeyHash();
         CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
         Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         // The row reuses the same setter functions as the column, but with its own policy,
         // locals, key hash and modifier.
         a82.S(composer, setPolicy, rowPolicy);
         a82.S(composer, setLocals, rowLocals);
         if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
            a40.w(rowKeyHash, composer, rowKeyHash, setKeyHash);
         }

         a82.S(composer, setModifier, rowMaterialized);
         ki0 buttonContent = LibraryNoticeButton.content;
         hv.l(this.onClick, null, false, null, null, null, buttonContent, composer, 805306368, 510);
         composer.endNode();
      }

      return Unit.INSTANCE;
   }
}
