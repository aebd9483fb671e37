/*
 * Renders the content of a button row as one of thirty branches, each with a fixed label text,
 * chosen by the byte id given at construction. invoke receives the row scope, the Composer and a
 * changed-flags integer boxed as Integer. It checks the scope for null, then either asks the
 * composer to skip the group or calls Renderer.text with the label and an argument mask. A few ids
 * take a color from the BookState read out of the composer through LocalBookState.contextKey, two
 * take the bodyMedium typography, and one draws an icon before its text; every path returns
 * Unit.INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
/**
 * Implements Function3 with untyped Object parameters, so callers must pass a RowScope, a Composer
 * and an Integer in that order, or the casts in invoke throw ClassCastException.
 */
public final class ButtonLabelRenderer implements Function3 {
    /**
     * Selects the branch in invoke: 0 to 28 each have their own case, and any other byte value,
     * negative ones included, falls to the default label.
     */
    public final byte id;

    /**
     * Stores only the id; nothing is rendered until invoke runs, so one instance draws the same
     * label on every call.
     */
    public ButtonLabelRenderer(byte b) {
        this.id = b;
    }

    /**
     * Returns Unit for every id, including when the group is skipped, so callers never see a
     * different result.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope bookContext = (RowScope) obj;
        Composer composer = (Composer) obj2;
        // Unboxing throws NullPointerException if the flags argument is null. Skipping is allowed
        // only when bit value 16 is set and bit value 1 is clear: flags 16 give 16 & 17 = 16 and
        // may skip, while flags 17 give 17 and always draw.
        int intValue = (Integer) obj3;
        // Fetched once so that each branch returns the same singleton.
        Unit unit = Unit.INSTANCE;
        // Each id renders one fixed button label; unchanged input lets the composer skip the group.
        switch (this.id) {
            case 0:
                // Throws NullPointerException when the row scope is null, before the skip check;
                // no branch uses the scope for anything else.
                bookContext.getClass();
                // Both conditions must hold to skip: with flags 0, 0 & 17 = 0, so the text is
                // drawn again even while the composer reports getSkipping true.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Plain labels pass only the text and leave every other argument at its
                    // default. Mask 131070 has every bit from value 2 up to 65536 set and only the
                    // lowest bit clear; the 6 and 0 before it are the same for every label.
                    Renderer.text("知道了", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            case 1:
                bookContext.getClass();
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The color is the error field of the BookState that composer.consume returns,
                    // so it follows whatever value the composition provides above this point. The
                    // mask becomes 131066, which is 131070 with bit value 4 also cleared, to go
                    // with the color now given in the third position.
                    Renderer.text("取消激活", null, ((BookState) composer.consume(LocalBookState.contextKey)).error, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                }
                return unit;
            case 2:
                bookContext.getClass();
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Renderer.text("保留激活", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            case 3:
                bookContext.getClass();
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Renderer.text("复制", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            case 4:
                bookContext.getClass();
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Ids 7, 9, 15, 17, 20, 22, 24, 26 and 28 render the same text; editing it
                    // here does not change those ids.
                    Renderer.text("取消", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            case 5:
                bookContext.getClass();
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Uses the BookState primary field instead of error; ids 16 and 18 read the
                    // same field with the same 131066 mask.
                    Renderer.text("激活", null, ((BookState) composer.consume(LocalBookState.contextKey)).primary, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                }
                return unit;
            case 6:
                bookContext.getClass();
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Renderer.text("新建", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            case 7:
                bookContext.getClass();
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Renderer.text("取消", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            case 8:
                bookContext.getClass();
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Ids 19, 23 and 25 show the same text, but only this id colors it, with the
                    // error field.
                    Renderer.text("确定", null, composer.consume(LocalBookState.contextKey).error, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                }
                return unit;
            case 9:
                bookContext.getClass();
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Renderer.text("取消", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            case 10:
                bookContext.getClass();
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The only branch that emits more than the label. The icon from
                    // FlagFactory.fingerprintIcon goes through ReaderText with a modifier built
                    // from 18f and the values 432 and 8. AppUtils.applyCompositionState then
                    // receives a modifier built from 6f, and the text follows, so the icon is
                    // emitted before the label.
                    ImageVector defaultModifierManager = FlagFactory.fingerprintIcon();
                    // Modifier.Companion is the empty modifier that both derived modifiers start
                    // from.
                    Modifier.Companion noOpModifier = Modifier.Companion;
                    ReaderTextComposables.ReaderText(defaultModifierManager, null, androidx.compose.foundation.layout.d.n(noOpModifier, 18.0f), 0L, composer, 432, 8);
                    AppUtils.applyCompositionState(composer, androidx.compose.foundation.layout.d.r(noOpModifier, 6.0f));
                    Renderer.text("指纹解锁", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            case 11:
                bookContext.getClass();
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Passes the bodyMedium style from the typography read through MaterialLocals
                    // and leaves the color at its default. Id 13 does the same, and both use mask
                    // 65534, which clears bit value 65536 and the lowest bit.
                    Renderer.text("使用密码解锁", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer.consume(MaterialLocals.typography()).getBodyMedium(), composer, 6, 0, 65534);
                }
                return unit;
            case 12:
                bookContext.getClass();
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Renderer.text("解锁", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            case 13:
                bookContext.getClass();
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Renderer.text("使用指纹解锁", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer.consume(MaterialLocals.typography()).getBodyMedium(), composer, 6, 0, 65534);
                }
                return unit;
            case 14:
                bookContext.getClass();
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Renderer.text("新建并加入", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            case 15:
                bookContext.getClass();
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Renderer.text("取消", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            case 16:
                bookContext.getClass();
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Renderer.text("加入", null, composer.consume(LocalBookState.contextKey).primary, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                }
                return unit;
            case 17:
                bookContext.getClass();
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Renderer.text("取消", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            case 18:
                bookContext.getClass();
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Renderer.text("保存", null, composer.consume(LocalBookState.contextKey).primary, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                }
                return unit;
            case 19:
                bookContext.getClass();
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Renderer.text("确定", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            case 20:
                bookContext.getClass();
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Renderer.text("取消", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            case 21:
                bookContext.getClass();
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Ids 1, 8 and 21 are the only ones that read the error field.
                    Renderer.text("删除", null, composer.consume(LocalBookState.contextKey).error, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                }
                return unit;
            case 22:
                bookContext.getClass();
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Renderer.text("取消", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            case 23:
                bookContext.getClass();
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Renderer.text("确定", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            case 24:
                bookContext.getClass();
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Renderer.text("取消", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            case 25:
                bookContext.getClass();
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Renderer.text("确定", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            case 26:
                bookContext.getClass();
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Renderer.text("取消", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            case 27:
                bookContext.getClass();
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Renderer.text("上一步", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            case 28:
                bookContext.getClass();
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Renderer.text("取消", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            // Reached by every id outside 0 to 28, so an unexpected id renders this label instead
            // of failing.
            default:
                bookContext.getClass();
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Renderer.text("复制全部", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
        }
    }
}
