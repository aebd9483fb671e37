/*
 * Supplies fixed pieces of Compose UI as a two-argument function. Each instance carries a byte
 * kind, and invoke casts its arguments to a Composer and an Integer of change flags. It then
 * either skips the group or emits the one element that kind names. Most kinds draw a plain text
 * label. Others draw an icon with or without a label string, a padded loading label, an icon
 * button with a remembered click handler, or a clipped image. Every path returns Unit, and the
 * instance holds no state besides kind.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import com.brabenia.reader.trial.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.material3.Typography;

/**
 * Implements Function2 with raw types, so invoke must receive a Composer first and an Integer
 * second. Any other argument types fail the casts with ClassCastException before anything is
 * drawn.
 */
public final class ComposeSlotRenderer implements Function2 {
    /**
     * Selects the switch branch. The values 0 to 28 each name one element, and every other byte
     * value, negatives included, falls to the default image branch.
     */
    public final byte kind;

    /**
     * Stores the kind exactly as given. No range check is made, so an out-of-range value is
     * accepted and later renders the default image.
     */
    public ComposeSlotRenderer(byte b) {
        this.kind = b;
    }

    // Renders the slot content selected by kind; every slot is skipped when the composer allows it.
    @Override
    public final Object invoke(Object composer, Object num) {
        // Empty starting modifier. Only the branches that pad, size or clip their element build
        // chains on it: kind 2, kind 17 and the default.
        Modifier.Companion modifier = Modifier.Companion;
        // Shared result: every branch, including each skip path, returns this Unit.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                final Composer composer2 = (Composer) composer;
                // Skips only when the low two bits of the flags equal 2 and the composer reports
                // it may skip. For example, flags 6 give 6 & 3 = 2, so the group may be skipped,
                // while flags 3 give 3 and always emit. The same test opens every branch below.
                if ((((Integer) num).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Plain text label with every styling argument left at its default; the other
                    // plain-label kinds follow the same call shape.
                    TextComposables.Text("搜索图源名称 / 域名", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                }
                return unit;
            case 1:
                Composer composer3 = (Composer) composer;
                if ((((Integer) num).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // Clear icon called with a null second argument, unlike the close icons below,
                    // which pass a label string there.
                    ReaderTextComposables.ReaderText(SafeWordWrapStrategy.getClearIcon(), null, null, 0L, composer3, 48, 12);
                }
                return unit;
            case 2:
                Composer composer4 = (Composer) composer;
                if ((((Integer) num).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    // Close icon labelled as a clear action. Its tint is read from the
                    // LocalThemeColors composition local, so it follows whatever theme colours are
                    // provided at this point in the tree.
                    ReaderTextComposables.ReaderText(NdGroup.getCloseIcon(), "清空", androidx.compose.foundation.layout.d.n(modifier, 16.0F), ((ThemeColors) composer4.consume(LocalThemeColors.key)).iconTint, composer4, 432, 0);
                }
                return unit;
            case 3:
                Composer composer5 = (Composer) composer;
                if ((((Integer) num).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    // Same close icon as kind 2 but labelled for leaving search and without the
                    // extra modifier. It is again tinted from the theme colours.
                    ReaderTextComposables.ReaderText(NdGroup.getCloseIcon(), "退出搜索", null, ((ThemeColors) composer5.consume(LocalThemeColors.key)).iconTint, composer5, 48, 4);
                }
                return unit;
            case 4:
                Composer composer6 = (Composer) composer;
                if ((((Integer) num).intValue() & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    ReaderTextComposables.ReaderText(OsTimezone.getRefreshIcon(), "刷新", null, 0L, composer6, 48, 12);
                }
                return unit;
            case 5:
                Composer composer7 = (Composer) composer;
                if ((((Integer) num).intValue() & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    TextComposables.Text("删除图源", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer7, 6, 0, 131070);
                }
                return unit;
            case 6:
                Composer composer8 = (Composer) composer;
                if ((((Integer) num).intValue() & 3) == 2 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    TextComposables.Text("搜索当前目录", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer8, 6, 0, 131070);
                }
                return unit;
            case 7:
                Composer composer9 = (Composer) composer;
                if ((((Integer) num).intValue() & 3) == 2 && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                } else {
                    TextComposables.Text("认证方式", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer9, 6, 0, 131070);
                }
                return unit;
            case 8:
                Composer composer10 = (Composer) composer;
                if ((((Integer) num).intValue() & 3) == 2 && composer10.getSkipping()) {
                    composer10.skipToGroupEnd();
                } else {
                    ReaderTextComposables.ReaderText(FillTopAction.getSearchIcon(), null, null, 0L, composer10, 48, 12);
                }
                return unit;
            case 9:
                Composer composer11 = (Composer) composer;
                if ((((Integer) num).intValue() & 3) == 2 && composer11.getSkipping()) {
                    composer11.skipToGroupEnd();
                } else {
                    // Close icon tinted with the fixed Color2.CLOSE_ICON_TINT constant instead of
                    // the theme value, so it does not follow theme colour changes.
                    ReaderTextComposables.ReaderText(NdGroup.getCloseIcon(), "关闭", null, Color2.CLOSE_ICON_TINT, composer11, 3120, 4);
                }
                return unit;
            case 10:
                Composer composer12 = (Composer) composer;
                if ((((Integer) num).intValue() & 3) == 2 && composer12.getSkipping()) {
                    composer12.skipToGroupEnd();
                } else {
                    TextComposables.Text("设置漫画封面", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer12, 6, 0, 131070);
                }
                return unit;
            case 11:
                Composer composer13 = (Composer) composer;
                if ((((Integer) num).intValue() & 3) == 2 && composer13.getSkipping()) {
                    composer13.skipToGroupEnd();
                } else {
                    TextComposables.Text("拼页调整", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer13, 6, 0, 131070);
                }
                return unit;
            case 12:
                Composer composer14 = (Composer) composer;
                if ((((Integer) num).intValue() & 3) == 2 && composer14.getSkipping()) {
                    composer14.skipToGroupEnd();
                } else {
                    TextComposables.Text("自动播放", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer14, 6, 0, 131070);
                }
                return unit;
            case 13:
                Composer composer15 = (Composer) composer;
                if ((((Integer) num).intValue() & 3) == 2 && composer15.getSkipping()) {
                    composer15.skipToGroupEnd();
                } else {
                    TextComposables.Text("缓存整章", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer15, 6, 0, 131070);
                }
                return unit;
            case 14:
                Composer composer16 = (Composer) composer;
                if ((((Integer) num).intValue() & 3) == 2 && composer16.getSkipping()) {
                    composer16.skipToGroupEnd();
                } else {
                    TextComposables.Text("清除本章缓存", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer16, 6, 0, 131070);
                }
                return unit;
            case 15:
                Composer composer17 = (Composer) composer;
                if ((((Integer) num).intValue() & 3) == 2 && composer17.getSkipping()) {
                    composer17.skipToGroupEnd();
                } else {
                    TextComposables.Text("添加笔记", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer17, 6, 0, 131070);
                }
                return unit;
            case 16:
                Composer composer18 = (Composer) composer;
                if ((((Integer) num).intValue() & 3) == 2 && composer18.getSkipping()) {
                    composer18.skipToGroupEnd();
                } else {
                    TextComposables.Text("ZIP 读取诊断", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer18, 6, 0, 131070);
                }
                return unit;
            case 17:
                Composer composer19 = (Composer) composer;
                if ((((Integer) num).intValue() & 3) == 2 && composer19.getSkipping()) {
                    composer19.skipToGroupEnd();
                } else {
                    // Loading label built from the base modifier with 24 and 14, drawn in the
                    // fixed LOADING_TEXT colour. Its style is the bodyLarge entry of the Material
                    // typography read from the composer.
                    TextComposables.Text("加载中……", androidx.compose.foundation.layout.a.l(modifier, 24.0F, 14.0F), Color2.LOADING_TEXT, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer19.consume(MaterialLocals.typography()).getBodyLarge(), composer19, 438, 0, 65528);
                }
                return unit;
            case 18:
                // Kind 18 draws nothing in either case. The branch only honours the skip request,
                // so the slot stays empty.
                Composer composer20 = (Composer) composer;
                if ((((Integer) num).intValue() & 3) == 2 && composer20.getSkipping()) {
                    composer20.skipToGroupEnd();
                }
                return unit;
            case 19:
                Composer composer21 = (Composer) composer;
                if ((((Integer) num).intValue() & 3) == 2 && composer21.getSkipping()) {
                    composer21.skipToGroupEnd();
                } else {
                    // Minus and plus icons labelled for moving the start page down or up by one;
                    // kinds 19 and 20 differ only in icon and label.
                    ReaderTextComposables.ReaderText(FlagFactory.getFilledRemove(), "开始页减一", null, 0L, composer21, 48, 12);
                }
                return unit;
            case 20:
                Composer composer22 = (Composer) composer;
                if ((((Integer) num).intValue() & 3) == 2 && composer22.getSkipping()) {
                    composer22.skipToGroupEnd();
                } else {
                    ReaderTextComposables.ReaderText(ContentHost.addIcon(), "开始页加一", null, 0L, composer22, 48, 12);
                }
                return unit;
            case 21:
                Composer composer23 = (Composer) composer;
                if ((((Integer) num).intValue() & 3) == 2 && composer23.getSkipping()) {
                    composer23.skipToGroupEnd();
                } else {
                    TextComposables.Text("删除书签", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer23, 6, 0, 131070);
                }
                return unit;
            case 22:
                Composer composer24 = (Composer) composer;
                if ((((Integer) num).intValue() & 3) == 2 && composer24.getSkipping()) {
                    composer24.skipToGroupEnd();
                } else {
                    TextComposables.Text("编辑笔记", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer24, 6, 0, 131070);
                }
                return unit;
            case 23:
                Composer composer25 = (Composer) composer;
                if ((((Integer) num).intValue() & 3) == 2 && composer25.getSkipping()) {
                    composer25.skipToGroupEnd();
                } else {
                    TextComposables.Text("缓存整章", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer25, 6, 0, 131070);
                }
                return unit;
            case 24:
                Composer composer26 = (Composer) composer;
                if ((((Integer) num).intValue() & 3) == 2 && composer26.getSkipping()) {
                    composer26.skipToGroupEnd();
                } else {
                    TextComposables.Text("设置章节封面", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer26, 6, 0, 131070);
                }
                return unit;
            case 25:
                final Composer composer27 = (Composer) composer;
                if ((((Integer) num).intValue() & 3) == 2 && composer27.getSkipping()) {
                    composer27.skipToGroupEnd();
                } else {
                    // Reads the value remembered at this call site. On the first composition it is
                    // the EMPTY sentinel, so a ValueProducer of kind 6 is created once and stored.
                    // Later recompositions reuse that same instance rather than allocating a new
                    // handler each time.
                    Object remembered = composer27.rememberedValue();
                    if (remembered == ComposerDefaults.EMPTY) {
                        remembered = new ValueProducer((byte) 6);
                        composer27.updateRememberedValue(remembered);
                    }
                    // The remembered object is passed as the button's Function0 callback, and its
                    // content comes from CollectionUtils.getIconButtonContent.
                    IconButtons.iconButton((Function0) remembered, null, false, null, null, null, CollectionUtils.getIconButtonContent(), composer27, 805306374, 510);
                }
                return unit;
            case 26:
                Composer composer28 = (Composer) composer;
                if ((((Integer) num).intValue() & 3) == 2 && composer28.getSkipping()) {
                    composer28.skipToGroupEnd();
                } else {
                    TextComposables.Text("渲染错误", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer28, 6, 0, 131070);
                }
                return unit;
            case 27:
                Composer composer29 = (Composer) composer;
                if ((((Integer) num).intValue() & 3) == 2 && composer29.getSkipping()) {
                    composer29.skipToGroupEnd();
                } else {
                    TextComposables.Text("取消激活？", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer29, 6, 0, 131070);
                }
                return unit;
            case 28:
                Composer composer30 = (Composer) composer;
                if ((((Integer) num).intValue() & 3) == 2 && composer30.getSkipping()) {
                    composer30.skipToGroupEnd();
                } else {
                    // Long explanatory text for the deactivation prompt. Unlike the other labels,
                    // it passes 0 rather than 6 as the flags argument.
                    TextComposables.Text("将回到仲夏版限制（书架最多 18 本、重功能限次等）。之后重新输入激活码即可再激活；时限码的有效期从原生成日起算，不会重置。", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer30, 0, 0, 131070);
                }
                return unit;
            // Any kind not matched above, including negative bytes, shows a bundled drawable with
            // a description string. The drawable passes through two layout modifiers with 10 and
            // 236, is clipped to a rounded shape of 8 and is scaled with ContentScales.FIT.
            default:
                Composer composer31 = (Composer) composer;
                if ((((Integer) num).intValue() & 3) == 2 && composer31.getSkipping()) {
                    composer31.skipToGroupEnd();
                } else {
                    ComposeHelper.image(SrModelUtils.loadPainterResource(R.drawable.chatgroup, composer31), "QQ群二维码", ChapterStore.clip(androidx.compose.foundation.layout.d.n(androidx.compose.foundation.layout.a.k(modifier, 10.0F), 236.0F), CornerShapes.rounded(8.0F)), null, ContentScales.FIT, 0.0f, null, composer31, 24624, 104);
                }
                return unit;
        }
    }
}
