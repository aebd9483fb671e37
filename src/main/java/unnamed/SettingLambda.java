/*
 * Implements one two-argument Compose lambda whose behaviour is fixed by the classId byte given at
 * construction; invoke switches on it across twenty-nine numbered cases and a default. Every
 * branch casts its arguments to a Composer and an Integer change mask, skips its group when
 * nothing changed and skipping is allowed, and otherwise reads the shared MutableState to render
 * icons, icon buttons, text inputs, a confirm dialog or an image. Click and edit handlers are
 * built from the same state plus their own selector byte and cached in the composer's remembered
 * slot, so recompositions reuse them.
 */
package unnamed;

import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import android.graphics.Bitmap;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.VibrationKt;
import androidx.compose.material.icons.filled.VolumeUpKt;
import androidx.compose.foundation.layout.d;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class SettingLambda implements Function2 {
    /**
     * Chooses the branch in invoke: values 0 to 28 each have their own case, and any other value,
     * such as 29 or a negative byte, falls to default.
     */
    public final byte classId;
    /**
     * Shared by every branch and handed on to the nested handlers and to the nested SettingLambda
     * in case 4; each branch casts getValue() to the type it expects (AppIconAlias, String,
     * Boolean, BookEntity or Bitmap), so a state holding another type throws ClassCastException
     * when that branch runs.
     */
    public final MutableState state;

    public SettingLambda(MutableState mutableState, byte classId) {
        this.classId = classId;
        this.state = mutableState;
    }

    /**
     * obj must be the Composer and obj2 the Integer change mask; any other argument type throws
     * ClassCastException at the cast in the chosen branch.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // By the Compose calling convention, the low two bits of the change mask equal 2
                // when the caller reports no change; only then, and only if the composer allows
                // skipping, is the body bypassed, so a mask of 0 or 1 always runs it.
                if (!((intValue & 3) == 2 && composer.getSkipping())) {
                    // Case 0 reads the state as an AppIconAlias and passes it to showDrawableIcon
                    // with a modifier built from 40.0f.
                    UiHelpersSheets.showDrawableIcon((AppIconAlias) this.state.getValue(), d.n(Modifier.Companion, 40.0f), composer, 48);
                    break;
                } else {
                    // skipToGroupEnd keeps the output of the previous composition; the body does
                    // not run and the state is not read.
                    composer.skipToGroupEnd();
                    break;
                }
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    break;
                } else {
                    // On first composition the remembered slot holds ComposerEmpty.EMPTY, so a
                    // SettingCallback with selector 4 is created and stored; later recompositions
                    // get back the same instance, which keeps the button's callback argument
                    // stable.
                    Object rememberedValue = composer2.rememberedValue();
                    if (rememberedValue == ComposerEmpty.EMPTY) {
                        rememberedValue = new SettingCallback(this.state, (byte) 4);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    // Case 1 shows an icon button whose content is
                    // SettingLambdaSlots.closeButtonContent and whose zero-argument callback is
                    // the cached one.
                    FlagFactory.iconButton((Function0) rememberedValue, null, false, null, null, null, SettingLambdaSlots.closeButtonContent, composer2, 805306374, 510);
                    break;
                }
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (!((intValue3 & 3) == 2 && composer3.getSkipping())) {
                    // The state is read as a String title and embedded in the question "Clear the
                    // cache of 《title》?"; a null state is printed as "null".
                    String str = "清除《" + ((String) this.state.getValue()) + "》的缓存？";
                    Renderer.showConfirmDialog(str, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                    break;
                } else {
                    composer3.skipToGroupEnd();
                    break;
                }
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if (!((intValue4 & 3) == 2 && composer4.getSkipping())) {
                    // Case 3: a true state picks the visibility-off icon with the text "hide
                    // password", and false picks the visibility icon with "show password".
                    AppUtils9.ReaderText(((Boolean) this.state.getValue()).booleanValue() ? AppUtils2.getVisibilityOffIcon() : SrModelUtils.getVisibilityIcon(), ((Boolean) this.state.getValue()).booleanValue() ? "隐藏密码" : "显示密码", null, 0L, composer4, 0, 12);
                    break;
                } else {
                    composer4.skipToGroupEnd();
                    break;
                }
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                if ((intValue5 & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                    break;
                } else {
                    Object rememberedValue2 = composer5.rememberedValue();
                    if (rememberedValue2 == ComposerEmpty.EMPTY) {
                        // Selector 6 tells this SettingCallback apart from the selector 4 one in
                        // case 1, although both wrap the same state.
                        rememberedValue2 = new SettingCallback(this.state, (byte) 6);
                        composer5.updateRememberedValue(rememberedValue2);
                    }
                    // The card's content is a nested SettingLambda with classId 3 on the same
                    // state, wrapped by rememberComposableLambda under key 195620999 so the
                    // composer keeps it across recompositions; the card therefore shows the
                    // show/hide password icon.
                    ReaderUtils.renderCardButton((Function0) rememberedValue2, null, false, null, ComposeLambdaFactory.rememberComposableLambda(195620999, new SettingLambda(this.state, (byte) 3), composer5), composer5, 196614, 30);
                    break;
                }
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                if (!((intValue6 & 3) == 2 && composer6.getSkipping())) {
                    Object rememberedValue3 = composer6.rememberedValue();
                    if (rememberedValue3 == ComposerEmpty.EMPTY) {
                        // Case 5 caches a SettingCallback with selector 11 and shows
                        // CollectionUtils.getAddIcon() as the button content.
                        rememberedValue3 = new SettingCallback(this.state, (byte) 11);
                        composer6.updateRememberedValue(rememberedValue3);
                    }
                    FlagFactory.iconButton((Function0) rememberedValue3, null, false, null, null, null, CollectionUtils.getAddIcon(), composer6, 805306374, 510);
                    break;
                } else {
                    composer6.skipToGroupEnd();
                    break;
                }
            case 6:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                if (!((intValue7 & 3) == 2 && composer7.getSkipping())) {
                    // Case 6 reads the state as the current String shown in the text input.
                    String str2 = (String) this.state.getValue();
                    Modifier f2 = d.f(Modifier.Companion, 1.0f);
                    // changed(state) is true when a different MutableState object is passed than
                    // in the previous composition, so the cached SettingValueCallback with
                    // selector 12 is rebuilt around the new state rather than writing into the old
                    // one.
                    boolean changed = composer7.changed(this.state);
                    Object rememberedValue4 = composer7.rememberedValue();
                    if (changed || rememberedValue4 == ComposerEmpty.EMPTY) {
                        rememberedValue4 = new SettingValueCallback(this.state, (byte) 12);
                        composer7.updateRememberedValue(rememberedValue4);
                    }
                    TextInputComposables.TextInput(str2, (Function1) rememberedValue4, f2, false, false, null, null, null, null, null, null, false, null, null, null, false, 5, 3, null, null, composer7, 384, 905969664, 7602168);
                    break;
                } else {
                    composer7.skipToGroupEnd();
                    break;
                }
            case 7:
                Composer composer8 = (Composer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                if (!((intValue8 & 3) == 2 && composer8.getSkipping())) {
                    // Case 7: a true state gives the search icon with "close search", false gives
                    // the close icon with "search bookmarks"; the tint is the accent colour read
                    // from ThemeColorLocal.KEY.
                    AppUtils9.ReaderText(((Boolean) this.state.getValue()).booleanValue() ? ComposeLambdaFactory.getSearchIcon() : Columns.getCloseIcon(), ((Boolean) this.state.getValue()).booleanValue() ? "关闭搜索" : "搜索书签", null, composer8.consume(ThemeColorLocal.KEY).accent, composer8, 0, 4);
                    break;
                } else {
                    composer8.skipToGroupEnd();
                    break;
                }
            case 8:
                Composer composer9 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                if ((intValue9 & 3) == 2 && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                    break;
                } else {
                    Object rememberedValue5 = composer9.rememberedValue();
                    if (rememberedValue5 == ComposerEmpty.EMPTY) {
                        // Case 8 caches a SettingCallback with selector 20 and shows
                        // SharedUtils.getComposableLambda7() as the button content.
                        rememberedValue5 = new SettingCallback(this.state, (byte) 20);
                        composer9.updateRememberedValue(rememberedValue5);
                    }
                    FlagFactory.iconButton((Function0) rememberedValue5, null, false, null, null, null, SharedUtils.getComposableLambda7(), composer9, 805306374, 510);
                    break;
                }
            case 9:
                Composer composer10 = (Composer) obj;
                int intValue10 = ((Integer) obj2).intValue();
                if (!((intValue10 & 3) == 2 && composer10.getSkipping())) {
                    String str3 = (String) this.state.getValue();
                    Modifier f3 = d.f(Modifier.Companion, 1.0f);
                    // This cache is filled only when the slot is empty; there is no changed(state)
                    // check here, so the SettingValueCallback with selector 13 is built once for
                    // this slot.
                    Object rememberedValue6 = composer10.rememberedValue();
                    if (rememberedValue6 == ComposerEmpty.EMPTY) {
                        rememberedValue6 = new SettingValueCallback(this.state, (byte) 13);
                        composer10.updateRememberedValue(rememberedValue6);
                    }
                    // Differs from case 6 by also passing SharedUtils.getComposableLambda9() as
                    // one of the slot arguments.
                    TextInputComposables.TextInput(str3, (Function1) rememberedValue6, f3, false, false, null, SharedUtils.getComposableLambda9(), null, null, null, null, false, null, null, null, false, 5, 3, null, null, composer10, 1573296, 905969664, 7602104);
                    break;
                } else {
                    composer10.skipToGroupEnd();
                    break;
                }
            case 10:
                Composer composer11 = (Composer) obj;
                int intValue11 = ((Integer) obj2).intValue();
                if ((intValue11 & 3) == 2 && composer11.getSkipping()) {
                    composer11.skipToGroupEnd();
                    break;
                } else {
                    // Case 10 always uses the vibration icon, and only the text and tint follow
                    // the state: true gives "turn off swipe vibration" in the accent colour, false
                    // gives "turn on swipe vibration" in the content colour at alpha 0.38.
                    ImageVector vibrationIcon = VibrationKt.getVibration(Icons.Filled.INSTANCE);
                    String str4 = ((Boolean) this.state.getValue()).booleanValue() ? "关闭滑动震动" : "开启滑动震动";
                    long tint;
                    if (((Boolean) this.state.getValue()).booleanValue()) {
                        // Each branch wraps its consume call in a replaceable group with its own
                        // key, so when the state flips the composer replaces the group instead of
                        // matching the other branch's slots; every start must be closed by
                        // endReplaceGroup before the branch leaves.
                        composer11.startReplaceableGroup(1946359643);
                        tint = composer11.consume(ThemeColorLocal.KEY).accent;
                        composer11.endReplaceGroup();
                    } else {
                        composer11.startReplaceableGroup(1946362215);
                        tint = Color2.withAlpha(0.38f, composer11.consume(ThemeColorLocal.KEY).content);
                        composer11.endReplaceGroup();
                    }
                    AppUtils9.ReaderText(vibrationIcon, str4, null, tint, composer11, 0, 4);
                    break;
                }
            case 11:
                Composer composer12 = (Composer) obj;
                int intValue12 = ((Integer) obj2).intValue();
                if ((intValue12 & 3) == 2 && composer12.getSkipping()) {
                    composer12.skipToGroupEnd();
                    break;
                } else {
                    // Case 11 mirrors case 10 for swipe sound: true shows the volume-up icon and
                    // "turn off swipe sound", false shows the auto-mirrored volume-off icon and
                    // "turn on swipe sound", with the same accent or 0.38-alpha tint.
                    ImageVector volumeUpIcon = ((Boolean) this.state.getValue()).booleanValue() ? VolumeUpKt.getVolumeUp(Icons.Filled.INSTANCE) : AppUtils.getAutoMirroredFilledVolumeOff();
                    String str5 = ((Boolean) this.state.getValue()).booleanValue() ? "关闭滑动音效" : "开启滑动音效";
                    long tint2;
                    if (((Boolean) this.state.getValue()).booleanValue()) {
                        composer12.startReplaceableGroup(39030692);
                        tint2 = composer12.consume(ThemeColorLocal.KEY).accent;
                        composer12.endReplaceGroup();
                    } else {
                        composer12.startReplaceableGroup(39033264);
                        tint2 = Color2.withAlpha(0.38f, composer12.consume(ThemeColorLocal.KEY).content);
                        composer12.endReplaceGroup();
                    }
                    AppUtils9.ReaderText(volumeUpIcon, str5, null, tint2, composer12, 0, 4);
                    break;
                }
            case 12:
                Composer composer13 = (Composer) obj;
                int intValue13 = ((Integer) obj2).intValue();
                if ((intValue13 & 3) == 2 && composer13.getSkipping()) {
                    composer13.skipToGroupEnd();
                    break;
                } else {
                    // Case 12 passes the Boolean state as the first argument, together with a
                    // cached SettingValueCallback with selector 21 as the change handler.
                    boolean booleanValue = ((Boolean) this.state.getValue()).booleanValue();
                    Object rememberedValue7 = composer13.rememberedValue();
                    if (rememberedValue7 == ComposerEmpty.EMPTY) {
                        rememberedValue7 = new SettingValueCallback(this.state, (byte) 21);
                        composer13.updateRememberedValue(rememberedValue7);
                    }
                    Function1 function1 = (Function1) rememberedValue7;
                    ProvidableCompositionLocal valueFactory = ThemeColorLocal.KEY;
                    // The same theme local is read twice: its accent and onAccent colours are both
                    // handed to SwitchStyles.switchColors, which also takes the composer.
                    long j3 = ((ContentColor) composer13.consume(valueFactory)).accent;
                    androidx.compose.material3.a.a(booleanValue, function1, null, false, SwitchStyles.switchColors(((ContentColor) composer13.consume(valueFactory)).onAccent, j3, composer13), composer13, 48, 92);
                    break;
                }
            case 13:
                Composer composer14 = (Composer) obj;
                int intValue14 = ((Integer) obj2).intValue();
                if (!((intValue14 & 3) == 2 && composer14.getSkipping())) {
                    // Case 13 reads the state as a BookEntity that may be null.
                    BookEntity bookFilter = (BookEntity) this.state.getValue();
                    int favoriteFlag;
                    // A null book counts as not favourite, so the border icon, the "favourite"
                    // text and the content tint are shown instead of throwing.
                    if (bookFilter != null) {
                        favoriteFlag = bookFilter.favorite ? 1 : 0;
                    } else {
                        favoriteFlag = 0;
                    }
                    ImageVector favoriteIcon = favoriteFlag != 0 ? CollectionUtils.getFavoriteIcon() : ContentHost.getFavoriteBorderIcon();
                    // A favourite book is labelled "remove from favourites", any other book
                    // "favourite".
                    String str6 = favoriteFlag != 0 ? "取消收藏" : "收藏";
                    long f;
                    if (favoriteFlag != 0) {
                        composer14.startReplaceableGroup(698127634);
                        // For a favourite book the tint follows the Boolean read from
                        // ThemeDefaults.shapeSmall: true selects highlightDark and false selects
                        // highlight; the inner groups sit inside the outer one, so each inner
                        // endReplaceGroup must run before the outer one.
                        if (((Boolean) composer14.consume(ThemeDefaults.shapeSmall)).booleanValue()) {
                            composer14.startReplaceableGroup(698231391);
                            f = composer14.consume(ThemeColorLocal.KEY).highlightDark;
                            composer14.endReplaceGroup();
                        } else {
                            composer14.startReplaceableGroup(698377990);
                            f = composer14.consume(ThemeColorLocal.KEY).highlight;
                            composer14.endReplaceGroup();
                        }
                        composer14.endReplaceGroup();
                    } else {
                        composer14.startReplaceableGroup(698563587);
                        f = composer14.consume(ThemeColorLocal.KEY).content;
                        composer14.endReplaceGroup();
                    }
                    AppUtils9.ReaderText(favoriteIcon, str6, null, f, composer14, 0, 4);
                    break;
                } else {
                    composer14.skipToGroupEnd();
                    break;
                }
            case 14:
                Composer composer15 = (Composer) obj;
                int intValue15 = ((Integer) obj2).intValue();
                if (!((intValue15 & 3) == 2 && composer15.getSkipping())) {
                    // Case 14 repeats case 3: the same icons and the same hide or show password
                    // text, chosen by the Boolean state.
                    AppUtils9.ReaderText(((Boolean) this.state.getValue()).booleanValue() ? AppUtils2.getVisibilityOffIcon() : SrModelUtils.getVisibilityIcon(), ((Boolean) this.state.getValue()).booleanValue() ? "隐藏密码" : "显示密码", null, 0L, composer15, 0, 12);
                    break;
                } else {
                    composer15.skipToGroupEnd();
                    break;
                }
            case 15:
                Composer composer16 = (Composer) obj;
                int intValue16 = ((Integer) obj2).intValue();
                if (!((intValue16 & 3) == 2 && composer16.getSkipping())) {
                    Bitmap bitmap = (Bitmap) this.state.getValue();
                    // getClass() dereferences the bitmap, so a null state throws
                    // NullPointerException here, before asImageBitmap is reached.
                    bitmap.getClass();
                    ImageBitmap bitmapImage = AndroidImageBitmap_androidKt.asImageBitmap(bitmap);
                    // The image uses a modifier built from 96.0f and 132.0f and is scaled with
                    // ContentScales.coverScale; SettingLambdaSlots.darkCoverTint is passed only
                    // when the Boolean from ThemeDefaults.shapeSmall is true, otherwise null.
                    FlagFactory.image(bitmapImage, null, d.o(Modifier.Companion, 96.0f, 132.0f), ContentScales.coverScale, ((Boolean) composer16.consume(ThemeDefaults.shapeSmall)).booleanValue() ? SettingLambdaSlots.darkCoverTint : null, composer16, 25008, 168);
                    break;
                } else {
                    composer16.skipToGroupEnd();
                    break;
                }
            case 16:
                Composer composer17 = (Composer) obj;
                int intValue17 = ((Integer) obj2).intValue();
                if ((intValue17 & 3) == 2 && composer17.getSkipping()) {
                    composer17.skipToGroupEnd();
                    break;
                } else {
                    Object rememberedValue8 = composer17.rememberedValue();
                    if (rememberedValue8 == ComposerEmpty.EMPTY) {
                        // Cases 16, 20, 22 and 27 cache a StateResetAction with selectors 10, 17,
                        // 18 and 21; case 16 pairs it with the same close-button content as case
                        // 1.
                        rememberedValue8 = new StateResetAction(this.state, (byte) 10);
                        composer17.updateRememberedValue(rememberedValue8);
                    }
                    FlagFactory.iconButton((Function0) rememberedValue8, null, false, null, null, null, SettingLambdaSlots.closeButtonContent, composer17, 805306374, 510);
                    break;
                }
            case 17:
                Composer composer18 = (Composer) obj;
                int intValue18 = ((Integer) obj2).intValue();
                if ((intValue18 & 3) == 2 && composer18.getSkipping()) {
                    composer18.skipToGroupEnd();
                    break;
                } else {
                    Object rememberedValue9 = composer18.rememberedValue();
                    if (rememberedValue9 == ComposerEmpty.EMPTY) {
                        // Case 17 caches a SettingCallback with selector 22 and also shows the
                        // close-button content.
                        rememberedValue9 = new SettingCallback(this.state, (byte) 22);
                        composer18.updateRememberedValue(rememberedValue9);
                    }
                    FlagFactory.iconButton((Function0) rememberedValue9, null, false, null, null, null, SettingLambdaSlots.closeButtonContent, composer18, 805306374, 510);
                    break;
                }
            case 18:
                Composer composer19 = (Composer) obj;
                int intValue19 = ((Integer) obj2).intValue();
                if ((intValue19 & 3) == 2 && composer19.getSkipping()) {
                    composer19.skipToGroupEnd();
                    break;
                } else {
                    // Case 18 repeats the scheme of case 10 for page-turn vibration, with the text
                    // "turn off page-turn vibration" or "turn on page-turn vibration" and an
                    // accent tint when true, or the content colour at alpha 0.38 when false.
                    ImageVector vibrationIcon2 = VibrationKt.getVibration(Icons.Filled.INSTANCE);
                    String str7 = ((Boolean) this.state.getValue()).booleanValue() ? "关闭翻页震动" : "开启翻页震动";
                    long tint3;
                    if (((Boolean) this.state.getValue()).booleanValue()) {
                        composer19.startReplaceableGroup(1640637833);
                        tint3 = composer19.consume(ThemeColorLocal.KEY).accent;
                        composer19.endReplaceGroup();
                    } else {
                        composer19.startReplaceableGroup(1640640533);
                        tint3 = Color2.withAlpha(0.38f, composer19.consume(ThemeColorLocal.KEY).content);
                        composer19.endReplaceGroup();
                    }
                    AppUtils9.ReaderText(vibrationIcon2, str7, null, tint3, composer19, 0, 4);
                    break;
                }
            case 19:
                Composer composer20 = (Composer) obj;
                int intValue20 = ((Integer) obj2).intValue();
                if ((intValue20 & 3) == 2 && composer20.getSkipping()) {
                    composer20.skipToGroupEnd();
                    break;
                } else {
                    // Case 19 repeats the scheme of case 11 for page-turn sound, with the text
                    // "turn off page-turn sound" or "turn on page-turn sound".
                    ImageVector volumeUpIcon2 = ((Boolean) this.state.getValue()).booleanValue() ? VolumeUpKt.getVolumeUp(Icons.Filled.INSTANCE) : AppUtils.getAutoMirroredFilledVolumeOff();
                    String str8 = ((Boolean) this.state.getValue()).booleanValue() ? "关闭翻页音效" : "开启翻页音效";
                    long tint4;
                    if (((Boolean) this.state.getValue()).booleanValue()) {
                        composer20.startReplaceableGroup(-1711030638);
                        tint4 = composer20.consume(ThemeColorLocal.KEY).accent;
                        composer20.endReplaceGroup();
                    } else {
                        composer20.startReplaceableGroup(-1711027938);
                        tint4 = Color2.withAlpha(0.38f, composer20.consume(ThemeColorLocal.KEY).content);
                        composer20.endReplaceGroup();
                    }
                    AppUtils9.ReaderText(volumeUpIcon2, str8, null, tint4, composer20, 0, 4);
                    break;
                }
            case 20:
                Composer composer21 = (Composer) obj;
                int intValue21 = ((Integer) obj2).intValue();
                if ((intValue21 & 3) == 2 && composer21.getSkipping()) {
                    composer21.skipToGroupEnd();
                    break;
                } else {
                    Object rememberedValue10 = composer21.rememberedValue();
                    if (rememberedValue10 == ComposerEmpty.EMPTY) {
                        rememberedValue10 = new StateResetAction(this.state, (byte) 17);
                        composer21.updateRememberedValue(rememberedValue10);
                    }
                    // Case 20 shows FutureFactory.getComposableLambda4() as the button content.
                    FlagFactory.iconButton((Function0) rememberedValue10, null, false, null, null, null, FutureFactory.getComposableLambda4(), composer21, 805306374, 510);
                    break;
                }
            case 21:
                Composer composer22 = (Composer) obj;
                int intValue22 = ((Integer) obj2).intValue();
                if ((intValue22 & 3) == 2 && composer22.getSkipping()) {
                    composer22.skipToGroupEnd();
                    break;
                } else {
                    String str9 = (String) this.state.getValue();
                    // As in case 6, a changed state object rebuilds the cached ScanFunction with
                    // selector 14, so edits go to the state passed in now.
                    boolean changed3 = composer22.changed(this.state);
                    Object rememberedValue11 = composer22.rememberedValue();
                    if (changed3 || rememberedValue11 == ComposerEmpty.EMPTY) {
                        rememberedValue11 = new ScanFunction(this.state, (byte) 14);
                        composer22.updateRememberedValue(rememberedValue11);
                    }
                    // No modifier is passed here, and the flag before the two ints is true with
                    // both ints 0, where cases 6 and 9 pass false, 5 and 3.
                    TextInputComposables.TextInput(str9, (Function1) rememberedValue11, null, false, false, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, composer22, 0, 12582912, 8257532);
                    break;
                }
            case 22:
                Composer composer23 = (Composer) obj;
                int intValue23 = ((Integer) obj2).intValue();
                if ((intValue23 & 3) == 2 && composer23.getSkipping()) {
                    composer23.skipToGroupEnd();
                    break;
                } else {
                    Object rememberedValue12 = composer23.rememberedValue();
                    if (rememberedValue12 == ComposerEmpty.EMPTY) {
                        rememberedValue12 = new StateResetAction(this.state, (byte) 18);
                        composer23.updateRememberedValue(rememberedValue12);
                    }
                    // Case 22 shows FutureFactory.getComposableLambda7() as the button content.
                    FlagFactory.iconButton((Function0) rememberedValue12, null, false, null, null, null, FutureFactory.getComposableLambda7(), composer23, 805306374, 510);
                    break;
                }
            case 23:
                Composer composer24 = (Composer) obj;
                int intValue24 = ((Integer) obj2).intValue();
                if (!((intValue24 & 3) == 2 && composer24.getSkipping())) {
                    ImageVector searchIcon = ComposeLambdaFactory.getSearchIcon();
                    // Case 23 always shows the search icon; ComicScreensKt.readFlag(state) only
                    // chooses between "clear search" and "close search", and the tint is the theme
                    // content colour, with a modifier built from 16.0f.
                    String str10 = ComicScreensKt.readFlag(this.state) ? "清空搜索" : "关闭搜索";
                    long contentTint = composer24.consume(ThemeColorLocal.KEY).content;
                    AppUtils9.ReaderText(searchIcon, str10, d.n(Modifier.Companion, 16.0f), contentTint, composer24, 384, 0);
                    break;
                } else {
                    composer24.skipToGroupEnd();
                    break;
                }
            case 24:
                Composer composer25 = (Composer) obj;
                int intValue25 = ((Integer) obj2).intValue();
                if ((intValue25 & 3) == 2 && composer25.getSkipping()) {
                    composer25.skipToGroupEnd();
                    break;
                } else {
                    Object rememberedValue13 = composer25.rememberedValue();
                    if (rememberedValue13 == ComposerEmpty.EMPTY) {
                        // Cases 24, 26 and 28 cache a ToggleAction with selectors 10, 11 and 9 and
                        // take their button content from Constants.getComposableLambda35, 38 and
                        // 44.
                        rememberedValue13 = new ToggleAction(this.state, (byte) 10);
                        composer25.updateRememberedValue(rememberedValue13);
                    }
                    FlagFactory.iconButton((Function0) rememberedValue13, null, false, null, null, null, Constants.getComposableLambda35(), composer25, 805306374, 510);
                    break;
                }
            case 25:
                Composer composer26 = (Composer) obj;
                int intValue26 = ((Integer) obj2).intValue();
                if (!((intValue26 & 3) == 2 && composer26.getSkipping())) {
                    String str11 = (String) this.state.getValue();
                    boolean changed4 = composer26.changed(this.state);
                    Object rememberedValue14 = composer26.rememberedValue();
                    if (changed4 || rememberedValue14 == ComposerEmpty.EMPTY) {
                        // Case 25 repeats case 21 with a ScanFunction of selector 16.
                        rememberedValue14 = new ScanFunction(this.state, (byte) 16);
                        composer26.updateRememberedValue(rememberedValue14);
                    }
                    TextInputComposables.TextInput(str11, (Function1) rememberedValue14, null, false, false, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, composer26, 0, 12582912, 8257532);
                    break;
                } else {
                    composer26.skipToGroupEnd();
                    break;
                }
            case 26:
                Composer composer27 = (Composer) obj;
                int intValue27 = ((Integer) obj2).intValue();
                if ((intValue27 & 3) == 2 && composer27.getSkipping()) {
                    composer27.skipToGroupEnd();
                    break;
                } else {
                    Object rememberedValue15 = composer27.rememberedValue();
                    if (rememberedValue15 == ComposerEmpty.EMPTY) {
                        rememberedValue15 = new ToggleAction(this.state, (byte) 11);
                        composer27.updateRememberedValue(rememberedValue15);
                    }
                    FlagFactory.iconButton((Function0) rememberedValue15, null, false, null, null, null, Constants.getComposableLambda38(), composer27, 805306374, 510);
                    break;
                }
            case 27:
                Composer composer28 = (Composer) obj;
                int intValue28 = ((Integer) obj2).intValue();
                if ((intValue28 & 3) == 2 && composer28.getSkipping()) {
                    composer28.skipToGroupEnd();
                    break;
                } else {
                    Object rememberedValue16 = composer28.rememberedValue();
                    if (rememberedValue16 == ComposerEmpty.EMPTY) {
                        // Case 27 uses a StateResetAction with selector 21 and
                        // Constants.getComposableLambda41() as the button content.
                        rememberedValue16 = new StateResetAction(this.state, (byte) 21);
                        composer28.updateRememberedValue(rememberedValue16);
                    }
                    FlagFactory.iconButton((Function0) rememberedValue16, null, false, null, null, null, Constants.getComposableLambda41(), composer28, 805306374, 510);
                    break;
                }
            case 28:
                Composer composer29 = (Composer) obj;
                int intValue29 = ((Integer) obj2).intValue();
                if ((intValue29 & 3) == 2 && composer29.getSkipping()) {
                    composer29.skipToGroupEnd();
                    break;
                } else {
                    Object rememberedValue17 = composer29.rememberedValue();
                    if (rememberedValue17 == ComposerEmpty.EMPTY) {
                        rememberedValue17 = new ToggleAction(this.state, (byte) 9);
                        composer29.updateRememberedValue(rememberedValue17);
                    }
                    FlagFactory.iconButton((Function0) rememberedValue17, null, false, null, null, null, Constants.getComposableLambda44(), composer29, 805306374, 510);
                    break;
                }
            // Handles classId 29 and any value outside 0 to 28, negative bytes included: true
            // shows the search icon with "close search", false the close icon with "search
            // comics".
            default:
                Composer composer30 = (Composer) obj;
                int intValue30 = ((Integer) obj2).intValue();
                if ((intValue30 & 3) == 2 && composer30.getSkipping()) {
                    composer30.skipToGroupEnd();
                    break;
                } else {
                    ImageVector searchIcon2 = ((Boolean) this.state.getValue()).booleanValue() ? ComposeLambdaFactory.getSearchIcon() : Columns.getCloseIcon();
                    String str12 = ((Boolean) this.state.getValue()).booleanValue() ? "关闭搜索" : "搜索漫画";
                    AppUtils9.ReaderText(searchIcon2, str12, null, 0L, composer30, 0, 12);
                    break;
                }
        }
        // Every branch, skipped or not, breaks out to here, so callers always get Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
