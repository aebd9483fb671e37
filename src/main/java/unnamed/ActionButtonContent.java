/*
 * Supplies many small composable content bodies through one Function3 class, where the byte kind
 * fixed at construction decides which body invoke runs. Each branch casts the receiver to the
 * scope its kind expects and rejects a null receiver. It then either skips the group or emits one
 * element with a fixed label: a ReaderText for kind 0, an AlignedLabel for kinds 9 and 12, and an
 * ActionButton.show call for most other kinds. Some branches style their element with a value read
 * from the BookStateKey.key composition local, while others pass 0L in that argument position and
 * never read the local.
 */
package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.RowScope;

/**
 * Holds no state besides kind, so one instance renders the same branch on every invocation, and
 * two instances with the same kind produce the same output.
 */
public final class ActionButtonContent implements Function3 {
    /**
     * Chooses the branch in invoke. Values 0 to 28 are listed, with 10 and 11 sharing one case,
     * and every other byte, including negative ones, falls to default; for example, kind 29 and
     * kind -1 both render the default button.
     */
    public final byte kind;

    /**
     * Stores kind without a range check, so a value outside 0 to 28 is not rejected here and
     * simply routes to the default branch when invoked.
     */
    public ActionButtonContent(byte kind) {
        this.kind = kind;
    }

    /**
     * Takes the receiver, the Composer and the boxed change flags in that order. A receiver of the
     * wrong type for the kind fails with ClassCastException, and a null changedArg fails with
     * NullPointerException when it is unboxed.
     */
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        // Dispatches once per invocation. Apart from the label, the receiver type and the value
        // read from the composition local, the branches follow the same skip-or-emit pattern.
        switch (this.kind) {
            case 0:
                {
                    // Kind 0 is the only branch whose receiver is a String instead of a layout
                    // scope.
                    String text = (String) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Calling getClass on the receiver throws NullPointerException for a null
                    // receiver before anything is emitted.
                    text.getClass();
                    // Skips only when the flags masked with 0x11 equal 16 and the composer allows
                    // skipping. For example, changed 16 gives 16 and may skip, while changed 17
                    // gives 17 and changed 0 gives 0, so both of those render.
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        // Keeps what the previous composition emitted for this group instead of
                        // running the body again.
                        composer.skipToGroupEnd();
                    } else {
                        // Reads titleText from the BookStateKey.key composition local on each run,
                        // so this text is recomposed when that local's value changes. It passes
                        // 432 as change flags and 0 as the final argument.
                        ReaderTextComposables.ReaderText(FutureFactory.create(), "编辑笔记", androidx.compose.foundation.layout.d.c,
                                composer.consume(BookStateKey.key).titleText, composer, 432, 0);
                    }
                    // Each branch that completes returns Unit.INSTANCE, which a Function3
                    // composable body is expected to return.
                    return Unit.INSTANCE;
                }
            // Kind 1 produces exactly the same call as kind 3, taking cancelText from the book
            // state local.
            case 1:
                {
                    RowScope scope = (RowScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Branches that pass a value read from the local as the third argument use
                        // the final mask 0x1fffa. It differs from the 0x1fffe used with 0L only by
                        // clearing bit 0x4.
                        ActionButton.show("取消", null, composer.consume(BookStateKey.key).cancelText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1fffa);
                    }
                    return Unit.INSTANCE;
                }
            // Kind 2 matches kind 4 exactly, and both read actionText.
            case 2:
                {
                    RowScope scope = (RowScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ActionButton.show("保存", null, composer.consume(BookStateKey.key).actionText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1fffa);
                    }
                    return Unit.INSTANCE;
                }
            // Duplicates kind 1, so editing one of the two without the other makes them diverge.
            case 3:
                {
                    RowScope scope = (RowScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ActionButton.show("取消", null, composer.consume(BookStateKey.key).cancelText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1fffa);
                    }
                    return Unit.INSTANCE;
                }
            // Duplicates kind 2, so the two must be edited together to stay the same.
            case 4:
                {
                    RowScope scope = (RowScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ActionButton.show("保存", null, composer.consume(BookStateKey.key).actionText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1fffa);
                    }
                    return Unit.INSTANCE;
                }
            // Kind 5 has its own label but shares actionText with kinds 2, 4 and 6.
            case 5:
                {
                    RowScope scope = (RowScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ActionButton.show("复制", null, composer.consume(BookStateKey.key).actionText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1fffa);
                    }
                    return Unit.INSTANCE;
                }
            // Kind 6 likewise takes actionText from the local, so it follows the same book state
            // value as kind 5.
            case 6:
                {
                    RowScope scope = (RowScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ActionButton.show("返回", null, composer.consume(BookStateKey.key).actionText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1fffa);
                    }
                    return Unit.INSTANCE;
                }
            // Kinds 7 and 13 emit the same label with 0L in place of a local value, so neither
            // reads the composition local.
            case 7:
                {
                    RowScope scope = (RowScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ActionButton.show("继续", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1fffe);
                    }
                    return Unit.INSTANCE;
                }
            // Kind 8 uses the same label as kinds 2 and 4 but styles it with titleText instead of
            // actionText, as kind 22 does for its own label.
            case 8:
                {
                    RowScope scope = (RowScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ActionButton.show("保存", null, composer.consume(BookStateKey.key).titleText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1fffa);
                    }
                    return Unit.INSTANCE;
                }
            // Kind 9 receives a LazyItemScope and shows the same label as kind 12, which receives
            // a LazyGridItemScope instead.
            case 9:
                {
                    androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // AlignedLabel receives the label, a null second argument and 6 for both
                        // trailing int arguments.
                        ComposeHelpersKt.AlignedLabel("正在分析章节…", null, composer, 6, 6);
                    }
                    return Unit.INSTANCE;
                }
            case 10:
            case 11:
                // Kinds 10 and 11 are in ActionButtonContentOtherKinds.java until
                // HeaderComposables.SectionHeader has a body.
                throw new IllegalStateException("ActionButtonContent kind " + this.kind);
            case 12:
                {
                    // Only the receiver cast differs from kind 9, so passing a list item scope
                    // here fails the cast.
                    LazyGridItemScope scope = (LazyGridItemScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ComposeHelpersKt.AlignedLabel("正在分析章节…", null, composer, 6, 6);
                    }
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    RowScope scope = (RowScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ActionButton.show("继续", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1fffe);
                    }
                    return Unit.INSTANCE;
                }
            // Kinds 14, 15 and 27 emit the same label with 0L and mask 0x1fffe, so they render
            // identically.
            case 14:
                {
                    RowScope scope = (RowScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ActionButton.show("取消", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1fffe);
                    }
                    return Unit.INSTANCE;
                }
            // Kind 15 makes the same call as kind 14, with no value read from the local.
            case 15:
                {
                    RowScope scope = (RowScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ActionButton.show("取消", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1fffe);
                    }
                    return Unit.INSTANCE;
                }
            // Kind 16 emits a one-character label without reading the local.
            case 16:
                {
                    RowScope scope = (RowScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ActionButton.show("好", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1fffe);
                    }
                    return Unit.INSTANCE;
                }
            // Kind 17 has the same label as kind 5 but passes 0L, so unlike kind 5 it does not
            // read actionText.
            case 17:
                {
                    RowScope scope = (RowScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ActionButton.show("复制", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1fffe);
                    }
                    return Unit.INSTANCE;
                }
            // Kind 18 makes the same call as kind 28.
            case 18:
                {
                    RowScope scope = (RowScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ActionButton.show("知道了", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1fffe);
                    }
                    return Unit.INSTANCE;
                }
            // Kind 19 passes only its label and leaves every other argument at the values shared
            // by the 0x1fffe branches.
            case 19:
                {
                    RowScope scope = (RowScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ActionButton.show("复制全文", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1fffe);
                    }
                    return Unit.INSTANCE;
                }
            // Kind 20, like kinds 14 to 19, leaves the third argument as 0L and so does not depend
            // on book state.
            case 20:
                {
                    RowScope scope = (RowScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ActionButton.show("关闭", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1fffe);
                    }
                    return Unit.INSTANCE;
                }
            // Kind 21 is the only branch that sets text sizes. It receives a LazyItemScope and
            // passes two sp values plus fallbackText from the local.
            case 21:
                {
                    androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // MathUtils.sp turns the integer sizes 12 and 16 into long values. They
                        // are computed again each time this body runs rather than stored.
                        long size12 = MathUtils.sp(12);
                        long size16 = MathUtils.sp(16);
                        // Uses change flags 0xc00 and 6 instead of 6 and 0. Its final mask 0x1fbf2
                        // clears bits 0x4, 0x8 and 0x400 compared with 0x1fffe.
                        ActionButton.show("⚠ FALLBACK_NATURAL：以下 = zip 全图按文件名自然排序，非 spine 顺序（图片名与页序无关的 EPUB 即乱序）", null, composer.consume(BookStateKey.key).fallbackText, size12, null, null, null, 0L, null, size16, 0, false, 0, 0, null, null, composer, 0xc00, 6, 0x1fbf2);
                    }
                    return Unit.INSTANCE;
                }
            // Kind 22 styles its label with titleText, as kind 8 does.
            case 22:
                {
                    RowScope scope = (RowScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ActionButton.show("重置", null, composer.consume(BookStateKey.key).titleText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1fffa);
                    }
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    RowScope scope = (RowScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    RowScope scope = (RowScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Kind 25 passes only its label, with 0L in the third argument position.
            case 25:
                {
                    RowScope scope = (RowScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ActionButton.show("测试连接", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1fffe);
                    }
                    return Unit.INSTANCE;
                }
            // Kind 26 repeats the label of kinds 2, 4 and 8 but passes no local value, so it does
            // not follow book state changes.
            case 26:
                {
                    RowScope scope = (RowScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ActionButton.show("保存", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1fffe);
                    }
                    return Unit.INSTANCE;
                }
            // Kind 27 makes the same call as kinds 14 and 15.
            case 27:
                {
                    RowScope scope = (RowScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ActionButton.show("取消", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1fffe);
                    }
                    return Unit.INSTANCE;
                }
            // Kind 28 is identical to kind 18.
            case 28:
                {
                    RowScope scope = (RowScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ActionButton.show("知道了", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1fffe);
                    }
                    return Unit.INSTANCE;
                }
            // Catches every byte not listed above, including 29 through 127 and all negative
            // values, and renders the same RowScope button for each.
            default:
                {
                    RowScope scope = (RowScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ActionButton.show("确定", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1fffe);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
