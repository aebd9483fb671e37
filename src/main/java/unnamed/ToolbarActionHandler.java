/*
 * Compose content lambda whose output is chosen by the variant byte fixed at construction. For
 * variants 0 to 21, invoke receives a scope, the Composer and an Integer of change flags, and then
 * either skips or emits content. Every one of these variants emits a single text label, except 19,
 * which emits a settings item built from two strings. Variant 22 and every other value, negative
 * ones included, throw IllegalStateException. All non-throwing variants return Unit.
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

public final class ToolbarActionHandler implements Function3 {
  /**
   * Selects the branch in invoke. Being a byte, it ranges from -128 to 127, and only 0 to 21
   * render anything.
   */
  public final byte variant;

  public ToolbarActionHandler(byte b) {
    this.variant = b;
  }

  @Override // unnamed.Function3
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    byte variant = this.variant;
    // Shared result. Every rendering case breaks to the single return at the end.
    Unit unit = Unit.INSTANCE;
    switch (variant) {
      case 0:
        // The casts throw ClassCastException if a caller passes other types. Every rendering case
        // reads its three arguments this way.
        RowScope bookContext = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int flags = ((Integer) obj3).intValue();
        // Calling getClass forces a NullPointerException when the scope is null, without otherwise
        // using it.
        bookContext.getClass();
        // Compose skip check, repeated in each case. When bit 0 of the flags is clear, bit 4 is
        // set and the composer allows skipping, skipToGroupEnd keeps the earlier output. Example:
        // flags 16 give 16 and may skip, while flags 17 give 17 and flags 0 give 0, so both of
        // those render.
        if ((flags & 17) == 16 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          // Emits the whole-export label. Plain-text cases pass nulls, zeros and false in between,
          // then the Composer, 6, 0 and 131070.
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
          // Same call as variant 0, with the export-by-chapter label.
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
          // The cancel label 取消 is repeated in variants 2, 5, 6, 15 and 18, so editing one case
          // leaves the others unchanged.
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
          // Unlike the plain cases, this passes a color as the third argument, read through the
          // Composer's consume of LocalContentColor. The last argument is then 131066, which
          // differs from 131070 only in the bit with value 4.
          Renderer.text("重新统计", null, composer4.consume(LocalContentColor.local).primary, 0, null, null, null, 0, null, 0, 0, false, 0, 0, null, null, composer4, 6, 0, 131066);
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
          // Same pattern as variant 3, but with the error color of the consumed value instead of
          // the primary one.
          Renderer.text("清理", null, composer5.consume(LocalContentColor.local).error, 0, null, null, null, 0, null, 0, 0, false, 0, 0, null, null, composer5, 6, 0, 131066);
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
          // Reset label, with plain-text arguments.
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
          // Save label. Variant 17 emits the same text.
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
          // Update-now label. Variants 10 and 11 follow with the install and later labels.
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
          // The later label 稍后 is repeated in variants 11, 13 and 14.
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
          // Retry label, with plain-text arguments.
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
          // Test-connection label. Variants 17 and 18 follow with save and cancel.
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
        // Only this variant casts its first argument to WeightModifier instead of RowScope, so
        // callers must pass that type here.
        WeightModifier weightModifier = (WeightModifier) obj;
        Composer composer20 = (Composer) obj2;
        int flags20 = ((Integer) obj3).intValue();
        weightModifier.getClass();
        if ((flags20 & 17) == 16 && composer20.getSkipping()) {
          composer20.skipToGroupEnd();
        } else {
          // Emits a settings item instead of a label. The first string says there is no comic
          // library yet, and the third gives the menu path for adding one. The rest are nulls,
          // false, zero and the constants 390 and 1018.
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
          // Copy-full-text label. Variant 21 follows with the close label.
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
      // Case 22 (the trim sliders) stands unchanged in ToolbarActionHandlerOtherKinds.java (out of
      // the build) until what it needs is in.
      case 22:
        throw new IllegalStateException("ToolbarActionHandler variant 22 is in ToolbarActionHandlerOtherKinds.java");
      // The default (the layout lambda; its placement is ReaderActionLambda2 kind 15, out) stands
      // unchanged in ToolbarActionHandlerOtherKinds.java.
      default:
        throw new IllegalStateException("ToolbarActionHandler variant " + variant + " is in ToolbarActionHandlerOtherKinds.java");
    }
    // Reached only from variants 0 to 21, since every other value throws above.
    return unit;
  }
}
