/*
 * Runs one of many three-argument callbacks, picked by the byte stored at construction, so one
 * class serves both as an AVIF decode callback and as a set of Compose content lambdas. Id 0 takes
 * bytes plus a target width and height and returns a decoded Bitmap or null. Id 1 draws a settings
 * row for mobile-network use, backed by remembered state. Every other id takes a RowScope, a
 * Composer and a changed-flags int and draws at most one text label. Ids outside 0 to 28,
 * including negative bytes, fall through to the default cancel label.
 */
package unnamed;
import androidx.compose.runtime.SnapshotStateKt;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import android.graphics.Bitmap;

import com.belremex.bartoshyk.avif.coder.Coder;
import com.belremex.bartoshyk.avif.coder.PreferredColorConfig;
import com.belremex.bartoshyk.avif.coder.ScaleMode;
import com.belremex.bartoshyk.avif.coder.ScalingQuality;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

/**
 * Implements Kotlin's Function3, so an instance can be passed wherever a three-parameter lambda is
 * expected; the arguments arrive boxed as Object and each case casts them to the types its branch
 * needs.
 */
public final class ActionDispatcher2 implements Function3 {
    /**
     * Set once in the constructor and never reassigned, so every call on one instance takes the
     * same case of the switch.
     */
    public final byte actionId;

    public ActionDispatcher2(byte actionId) {
        this.actionId = actionId;
    }

    /**
     * The casts happen inside each case, so arguments of the wrong kind for this instance's id
     * fail with ClassCastException, and a null where an Integer is expected fails when it is
     * unboxed.
     */
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        byte b = this.actionId;
        // All drawing cases return this shared value, because they produce UI through the Composer
        // rather than a result object.
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0: {
                byte[] data = (byte[]) p0;
                int width = (int) (Integer) p1;
                int height = (int) (Integer) p2;
                // getClass() acts as a null check: null bytes throw NullPointerException here,
                // outside the try, so that failure reaches the caller instead of becoming a null
                // result.
                data.getClass();
                Object decoded;
                try {
                    // Requests an RGBA_8888 bitmap at the given width and height in FIT scale mode
                    // with default scaling quality, using the coder obtained from
                    // CoderThreadLocal.
                    decoded = ((Coder) CoderThreadLocal.coder.get()).decodeSampled(data, width, height, PreferredColorConfig.RGBA_8888, ScaleMode.FIT, ScalingQuality.DEFAULT);
                } catch (Throwable e) {
                    // Every Throwable from the coder is caught here, errors included, and wrapped
                    // as a Result failure, so no decode problem propagates past this point.
                    decoded = new kotlin.Result.Failure(e);
                }
                // A failed decode yields no bitmap
                return (Bitmap) (decoded instanceof kotlin.Result.Failure ? null : decoded);
            }
            case 1: {
                WeightModifier weightModifier = (WeightModifier) p0;
                Composer composer = (Composer) p1;
                int num = (int) (Integer) p2;
                // Null-checks the first argument before any composition work, the same idiom every
                // later case uses on its RowScope.
                weightModifier.getClass();
                // Masks bits 0 and 4 of the changed flags. Only the value 16 (bit 4 set, bit 0
                // clear) allows a skip, and only when the composer also reports that it may skip;
                // flags of 17 or 0 make the row emit again.
                if ((num & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Reads this call site's slot. On first composition it holds the empty marker,
                    // so the state is created once and reused on every later recomposition.
                    Object remembered = composer.rememberedValue();
                    if (remembered == EmptySlot.INSTANCE) {
                        NetworkGate networkGate = NetworkGate.INSTANCE;
                        // The current blocked flag only seeds the state; later changes to
                        // NetworkGate.blocked are not picked up by the stored state unless
                        // something writes to it.
                        Boolean bool = (Boolean) NetworkGate.blocked.getValue();
                        // Unboxing forces a NullPointerException here if the flag value is null,
                        // before it is wrapped in state.
                        bool.booleanValue();
                        // Structural equality means that writing a Boolean equal to the current
                        // one does not invalidate the readers of the state.
                        remembered = SnapshotStateKt.mutableStateOf(bool, SnapshotStateKt.structuralEqualityPolicy());
                        composer.updateRememberedValue(remembered);
                    }
                    final MutableState state = (MutableState) remembered;
                    // The trailing content is a remembered lambda built around the same
                    // MutableState, so the row's control and this slot share one state object.
                    ComposeHelpersKt.SettingsItem("使用移动网络", null, "关闭时仅通过 Wi-Fi 联网；在移动网络下刷新远程书库、阅读、缓存或下载会先询问是否继续", null, ComposableLambdas.rememberLambda(-918146042, new SettingsComposable(state, (byte) 12), composer), null, false, false, 0L, false, composer, 24966, 1002);
                }
                return unit;
            }
            // Cases 2 to 28 and the default follow one shape: null-check the RowScope, skip when
            // the flags masked with 17 equal 16 and the composer allows it, and otherwise draw a
            // single label. This case draws the start-playback text.
            case 2: {
                RowScope context = (RowScope) p0;
                Composer composer = (Composer) p1;
                int flags = (int) (Integer) p2;
                context.getClass();
                if ((flags & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The trailing 6, 0 and 131070 are the same in every label-only case; only the
                    // text differs between them.
                    Renderer.render("开始播放", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            // Draws the cancel label, as cases 4, 14, 18, 23, 25, 27 and the default also do; each
            // id still gives its own dispatcher instance.
            case 3: {
                RowScope context = (RowScope) p0;
                Composer composer = (Composer) p1;
                int flags = (int) (Integer) p2;
                context.getClass();
                if ((flags & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Renderer.render("取消", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            // Same output as case 3.
            case 4: {
                RowScope context = (RowScope) p0;
                Composer composer = (Composer) p1;
                int flags = (int) (Integer) p2;
                context.getClass();
                if ((flags & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Renderer.render("取消", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            // Same start-playback label as case 2.
            case 5: {
                RowScope context = (RowScope) p0;
                Composer composer = (Composer) p1;
                int flags = (int) (Integer) p2;
                context.getClass();
                if ((flags & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Renderer.render("开始播放", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            // Draws the pause label with default styling.
            case 6: {
                RowScope context = (RowScope) p0;
                Composer composer = (Composer) p1;
                int flags = (int) (Integer) p2;
                context.getClass();
                if ((flags & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Renderer.render("暂停", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            // Draws the continue label with default styling.
            case 7: {
                RowScope context = (RowScope) p0;
                Composer composer = (Composer) p1;
                int flags = (int) (Integer) p2;
                context.getClass();
                if ((flags & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Renderer.render("继续", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            // Draws the done label; the check-mark character is part of the same string.
            case 8: {
                RowScope context = (RowScope) p0;
                Composer composer = (Composer) p1;
                int flags = (int) (Integer) p2;
                context.getClass();
                if ((flags & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Renderer.render("完成 ✓", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            // Draws the cache-all label with default styling.
            case 9: {
                RowScope context = (RowScope) p0;
                Composer composer = (Composer) p1;
                int flags = (int) (Integer) p2;
                context.getClass();
                if ((flags & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Renderer.render("全部缓存", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            case 10: {
                RowScope context = (RowScope) p0;
                Composer composer = (Composer) p1;
                int flags = (int) (Integer) p2;
                context.getClass();
                if ((flags & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Reads the current LocalContentColor from the composition and passes its
                    // color field to the renderer in place of 0L, so the label follows the
                    // surrounding content color.
                    long color = ((ContentColor) composer.consume(LocalContentColor.INSTANCE)).color;
                    // 131066 is 131070 with the value-4 bit cleared. That change appears in
                    // exactly the cases that pass an explicit color: 10, 13, 17, 19, 20, 21, 24
                    // and 26.
                    Renderer.render("清除本书缓存", null, color, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                }
                return unit;
            }
            // Draws the plain cache label with default styling.
            case 11: {
                RowScope context = (RowScope) p0;
                Composer composer = (Composer) p1;
                int flags = (int) (Integer) p2;
                context.getClass();
                if ((flags & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Renderer.render("缓存", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            // Draws the delete label in the default color; case 21 draws the same text in a fixed
            // color.
            case 12: {
                RowScope context = (RowScope) p0;
                Composer composer = (Composer) p1;
                int flags = (int) (Integer) p2;
                context.getClass();
                if ((flags & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Renderer.render("删除", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            case 13: {
                RowScope context = (RowScope) p0;
                Composer composer = (Composer) p1;
                int flags = (int) (Integer) p2;
                context.getClass();
                if ((flags & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Same content-color lookup as case 10, paired with the shorter clear label.
                    long color = ((ContentColor) composer.consume(LocalContentColor.INSTANCE)).color;
                    Renderer.render("清除", null, color, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                }
                return unit;
            }
            // Draws the cancel label.
            case 14: {
                RowScope context = (RowScope) p0;
                Composer composer = (Composer) p1;
                int flags = (int) (Integer) p2;
                context.getClass();
                if ((flags & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Renderer.render("取消", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            // Honours a skip request but otherwise emits nothing, so this id gives an empty slot.
            case 15: {
                RowScope props = (RowScope) p0;
                Composer composer = (Composer) p1;
                int flags = (int) (Integer) p2;
                props.getClass();
                if ((flags & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Draws the save label; cases 22 and 28 produce the same output.
            case 16: {
                RowScope context = (RowScope) p0;
                Composer composer = (Composer) p1;
                int flags = (int) (Integer) p2;
                context.getClass();
                if ((flags & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Renderer.render("保存", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            // Same output as case 13.
            case 17: {
                RowScope context = (RowScope) p0;
                Composer composer = (Composer) p1;
                int flags = (int) (Integer) p2;
                context.getClass();
                if ((flags & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    long color = ((ContentColor) composer.consume(LocalContentColor.INSTANCE)).color;
                    Renderer.render("清除", null, color, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                }
                return unit;
            }
            // Draws the cancel label.
            case 18: {
                RowScope context = (RowScope) p0;
                Composer composer = (Composer) p1;
                int flags = (int) (Integer) p2;
                context.getClass();
                if ((flags & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Renderer.render("取消", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            case 19: {
                RowScope context = (RowScope) p0;
                Composer composer = (Composer) p1;
                int flags = (int) (Integer) p2;
                context.getClass();
                if ((flags & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Passes the altColor field of the content color instead of color; this is the
                    // only case that does.
                    long color = ((ContentColor) composer.consume(LocalContentColor.INSTANCE)).altColor;
                    Renderer.render("跳转阅读", null, color, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                }
                return unit;
            }
            case 20: {
                RowScope context = (RowScope) p0;
                Composer composer = (Composer) p1;
                int flags = (int) (Integer) p2;
                context.getClass();
                if ((flags & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Takes a fixed accent color from Color2 rather than reading the composition.
                    // It also passes 390 instead of 6 as the first flags value, as case 21 does.
                    long color = Color2.accent;
                    Renderer.render("编辑笔记", null, color, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066);
                }
                return unit;
            }
            case 21: {
                RowScope context = (RowScope) p0;
                Composer composer = (Composer) p1;
                int flags = (int) (Integer) p2;
                context.getClass();
                if ((flags & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The color comes from a fixed constant passed through moveToHighBits, not
                    // from the composition.
                    long color = SharedUtils.moveToHighBits(4294929259L);
                    Renderer.render("删除", null, color, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066);
                }
                return unit;
            }
            // Draws the save label.
            case 22: {
                RowScope context = (RowScope) p0;
                Composer composer = (Composer) p1;
                int flags = (int) (Integer) p2;
                context.getClass();
                if ((flags & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Renderer.render("保存", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            // Draws the cancel label.
            case 23: {
                RowScope context = (RowScope) p0;
                Composer composer = (Composer) p1;
                int flags = (int) (Integer) p2;
                context.getClass();
                if ((flags & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Renderer.render("取消", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            case 24: {
                RowScope context = (RowScope) p0;
                Composer composer = (Composer) p1;
                int flags = (int) (Integer) p2;
                context.getClass();
                if ((flags & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Draws the delete-bookmark label in the current content color; case 26
                    // produces the same output.
                    long color = ((ContentColor) composer.consume(LocalContentColor.INSTANCE)).color;
                    Renderer.render("删除书签", null, color, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                }
                return unit;
            }
            // Draws the cancel label.
            case 25: {
                RowScope context = (RowScope) p0;
                Composer composer = (Composer) p1;
                int flags = (int) (Integer) p2;
                context.getClass();
                if ((flags & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Renderer.render("取消", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            // Same output as case 24.
            case 26: {
                RowScope context = (RowScope) p0;
                Composer composer = (Composer) p1;
                int flags = (int) (Integer) p2;
                context.getClass();
                if ((flags & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    long color = ((ContentColor) composer.consume(LocalContentColor.INSTANCE)).color;
                    Renderer.render("删除书签", null, color, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                }
                return unit;
            }
            // Draws the cancel label.
            case 27: {
                RowScope context = (RowScope) p0;
                Composer composer = (Composer) p1;
                int flags = (int) (Integer) p2;
                context.getClass();
                if ((flags & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Renderer.render("取消", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            // Draws the save label.
            case 28: {
                RowScope context = (RowScope) p0;
                Composer composer = (Composer) p1;
                int flags = (int) (Integer) p2;
                context.getClass();
                if ((flags & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Renderer.render("保存", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            // Every id not matched above, including negative bytes and 29 to 127, lands here and
            // draws the cancel label.
            default: {
                RowScope context = (RowScope) p0;
                Composer composer = (Composer) p1;
                int flags = (int) (Integer) p2;
                context.getClass();
                if ((flags & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Renderer.render("取消", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
        }
    }
}
