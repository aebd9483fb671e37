/*
 * Renders one of many small composable bodies chosen by mode, each called with a Composer and a
 * changed-flags Int and returning Unit. Each case uses the one shared MutableState: some show an
 * icon and label picked from a Boolean or String value, some remember a click or text-change
 * handler built around the state and hand it to an icon button, card button or text field, one
 * shows a count taken from a Set, and the default lays out a scrollable column with a title and
 * description from a BookDetails value. Handlers are made once per composition slot through
 * rememberedValue and updateRememberedValue; modes 12 and 24 also rebuild theirs when
 * composer.changed reports a different state object.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;

import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.material3.Typography;
import androidx.compose.ui.node.ComposeUiNode;

/*
 * The kinds of ReaderMenuLambda other than 0, 3, 5, 9 and 16 (kind 3 is the online detail screen's favourite icon;
 * all five are in the build), moved here unchanged so that ReaderMenuLambda compiles; they go back when their names compile
 * (see this file's row in out-of-build.tsv).
 */
public final class ReaderMenuLambdaOtherKinds {
    /**
     * The Composer arrives as o and the changed-flags Int as o1 in every mode; both casts are
     * unchecked, so a call with other types throws ClassCastException. Each case returns the same
     * Unit.
     */
    public final Object invoke(Object o, Object o1) {
        // Every composable case first checks the low two bits of the flag word. A value of 2 while
        // the composer is skipping means no input changed, so the group is skipped instead of
        // re-emitted.
        ImageVector imageVector;
        // Set in mode 2 either from the static cache or from a freshly built vector, so the label
        // call there always receives an icon.
        ImageVector imageVector2;
        // All modes share this one state object, and each case casts its value to the type it
        // expects. The type is Boolean, String, Set or BookDetails depending on mode, and a
        // mismatch throws ClassCastException.
        MutableState mutableState = this.state;
        // Sentinel that rememberedValue returns when the current slot holds nothing yet. The
        // remember blocks below compare against it by identity.
        Object obj = ComposerCompanion.Empty;
        // Every branch returns this one Unit instance, whether it emitted content or skipped its
        // group.
        Unit unit = Unit.INSTANCE;
        // The bare Modifier companion; mode 12 and the default case start their modifier chains
        // from it.
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        // Any mode without its own case, including 0, 3, 5, 9 and 16, falls to the default branch,
        // which casts the state to BookDetails.
        switch (this.mode) {
            // Mode 1 shows the chapter-view icon; the icon follows the String state while the
            // descriptive label stays constant.
            case 1:
                Composer composer2 = (Composer) o;
                int intValue2 = ((Integer) o1).intValue();
                if ((intValue2 & 3) != 2 || !composer2.getSkipping()) {
                    // Only the exact strings "grid3" and "grid4" choose grid icons. Any other
                    // value falls back to the list icon.
                    String viewToggleLabel = (String) mutableState.getValue();
                    // The grid3 test runs first, so a value of "grid3" never reaches the grid4
                    // comparison; the label string passed here does not depend on the state.
                    ReaderTextComposables.ReaderText(ComposeUtils.isEqual(viewToggleLabel, "grid3") ? ReaderUtils.getGrid3Icon() : ComposeUtils.isEqual(viewToggleLabel, "grid4") ? Constants.getGridIcon() : SrModelUtils.getViewListIcon(), "切换章节视图（列表/网格3列/网格4列）", null, 0L, composer2, 48, 12);
                } else {
                    // skipToGroupEnd moves the composer past this group's stored content, so what
                    // was emitted last time stays in place unchanged.
                    composer2.skipToGroupEnd();
                }
                return unit;
            // Mode 2 shows the swap-vertical icon; its Boolean state is unboxed below, so a null
            // value throws NullPointerException.
            case 2:
                Composer composer3 = (Composer) o;
                int intValue3 = ((Integer) o1).intValue();
                if ((intValue3 & 3) != 2 || !composer3.getSkipping()) {
                    // The SwapVert icon is built once and cached.
                    if (TagDao.lockedIcon != null) {
                        imageVector2 = TagDao.lockedIcon;
                    } else {
                        // The viewport is 24 by 24 units, so every path coordinate below lies
                        // between 0 and 24.
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.SwapVert", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i = ColorSpace.DEFAULT;
                        SolidColor solidColor = new SolidColor(NoteDefaults.DEFAULT_COLOR);
                        PathBuilder pathBuilder = new PathBuilder((byte) 1);
                        // First closed path is a down arrow. Its shaft runs x 14 to 16 from y 10
                        // down to 17.01, and its head spans x 11 to 19 with the tip at (15, 21).
                        pathBuilder.moveTo(16.0f, 17.01f);
                        // Starting at (16, 17.01) this goes straight up to (16, 10), the top right
                        // corner of the shaft.
                        pathBuilder.verticalLineTo(10.0f);
                        pathBuilder.horizontalLineToRelative(-2.0f);
                        pathBuilder.verticalLineToRelative(7.01f);
                        // From (14, 17.01) this moves 3 left to (11, 17.01), the left end of the
                        // arrow head.
                        pathBuilder.horizontalLineToRelative(-3.0f);
                        pathBuilder.lineTo(15.0f, 21.0f);
                        // From the tip (15, 21) this moves to (19, 17.01), the right end of the
                        // head; the next step goes back to (16, 17.01), where close meets the
                        // start point.
                        pathBuilder.lineToRelative(4.0f, -3.99f);
                        pathBuilder.horizontalLineToRelative(-3.0f);
                        pathBuilder.close();
                        // Second closed path is an up arrow with its tip at (9, 3). The head spans
                        // x 5 to 13 at y 6.99 and the shaft runs x 8 to 10 down to y 14.
                        pathBuilder.moveTo(9.0f, 3.0f);
                        pathBuilder.lineTo(5.0f, 6.99f);
                        pathBuilder.horizontalLineToRelative(3.0f);
                        // From (8, 6.99), after the head's left half, the shaft's left edge runs
                        // down to (8, 14).
                        pathBuilder.verticalLineTo(14.0f);
                        pathBuilder.horizontalLineToRelative(2.0f);
                        pathBuilder.verticalLineTo(6.99f);
                        pathBuilder.horizontalLineToRelative(3.0f);
                        // The path returns to the tip (9, 3) explicitly, so close adds no further
                        // segment.
                        pathBuilder.lineTo(9.0f, 3.0f);
                        pathBuilder.close();
                        // Both closed sub-paths are added as one vector path, so they share this
                        // single solid fill.
                        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, 0, solidColor);
                        ImageVector build = imageVectorBuilder.build();
                        // Stored in a static field, so the cached icon is shared by every instance
                        // and every composition, not just this one.
                        TagDao.lockedIcon = build;
                        // After the first build, later calls take the cached branch above and
                        // never rebuild the paths.
                        imageVector2 = build;
                    }
                    // The label names the order the tap will switch to, and flips with the Boolean
                    // state.
                    ReaderTextComposables.ReaderText(imageVector2, ((Boolean) mutableState.getValue()).booleanValue() ? "切正序" : "切倒序", null, 0L, composer3, 0, 12);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            // Mode 4 remembers a ListenerLambda over the state and passes it as an icon button's
            // click handler; modes 6, 10 and 11 repeat this with other selector bytes and other
            // button content, using the same trailing arguments.
            case 4:
                Composer composer5 = (Composer) o;
                int intValue5 = ((Integer) o1).intValue();
                if ((intValue5 & 3) != 2 || !composer5.getSkipping()) {
                    // The click handler is created once per slot and reused on recompositions. It
                    // is keyed on nothing, so it keeps the state object it first captured.
                    Object backHandlerKt = composer5.rememberedValue();
                    if (backHandlerKt == obj) {
                        backHandlerKt = new ListenerLambda(mutableState, (byte) 8);
                        composer5.updateRememberedValue(backHandlerKt);
                    }
                    // The remembered value is cast to Function0, so whatever sits in this slot
                    // must be callable with no arguments.
                    FlagFactory.IconButton((Function0) backHandlerKt, null, false, null, null, null, UtilsKt.buttonContent, composer5, 805306374, 510);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            // Same pattern as mode 4, with selector byte 14 and ReaderUtils.buttonContent as the
            // icon content.
            case 6:
                Composer composer7 = (Composer) o;
                int intValue7 = ((Integer) o1).intValue();
                if ((intValue7 & 3) != 2 || !composer7.getSkipping()) {
                    Object backHandlerKt2 = composer7.rememberedValue();
                    if (backHandlerKt2 == obj) {
                        backHandlerKt2 = new ListenerLambda(mutableState, (byte) 14);
                        composer7.updateRememberedValue(backHandlerKt2);
                    }
                    FlagFactory.IconButton((Function0) backHandlerKt2, null, false, null, null, null, ReaderUtils.buttonContent, composer7, 805306374, 510);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            // Mode 7 uses a card button instead of an icon button; its click handler is a
            // remembered ListenerLambda with selector 20.
            case 7:
                Composer composer8 = (Composer) o;
                int intValue8 = ((Integer) o1).intValue();
                if ((intValue8 & 3) != 2 || !composer8.getSkipping()) {
                    Object backHandlerKt3 = composer8.rememberedValue();
                    if (backHandlerKt3 == obj) {
                        backHandlerKt3 = new ListenerLambda(mutableState, (byte) 20);
                        composer8.updateRememberedValue(backHandlerKt3);
                    }
                    // The card's content is this same class in mode 8, sharing the state. The tap
                    // handler and the displayed icon therefore read and change the same Boolean.
                    UtilsKt.renderCardButton((Function0) backHandlerKt3, null, false, null, ComposableLambdas.composableLambda(1302052710, new ReaderMenuLambda(mutableState, (byte) 8), composer8), composer8, 196614, 30);
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            // Mode 8 shows an icon and label chosen by the Boolean state: true gives the
            // visibility-off icon with the hide label, false the visibility icon with the show
            // label; null throws on unboxing.
            case 8:
                Composer composer9 = (Composer) o;
                int intValue9 = ((Integer) o1).intValue();
                if ((intValue9 & 3) != 2 || !composer9.getSkipping()) {
                    ImageVector wrapContentSize2 = ((Boolean) mutableState.getValue()).booleanValue() ? PasswordIcons.getVisibilityOffIcon() : VisibilityIcons.getVisibilityIcon();
                    ReaderTextComposables.ReaderText(wrapContentSize2, ((Boolean) mutableState.getValue()).booleanValue() ? "隐藏密码" : "显示密码", null, 0L, composer9, 0, 12);
                } else {
                    composer9.skipToGroupEnd();
                }
                return unit;
            // Same pattern as mode 4, with selector byte 24 and Constants.getButtonContent() as
            // the content.
            case 10:
                Composer composer11 = (Composer) o;
                int intValue11 = ((Integer) o1).intValue();
                if ((intValue11 & 3) != 2 || !composer11.getSkipping()) {
                    Object backHandlerKt4 = composer11.rememberedValue();
                    if (backHandlerKt4 == obj) {
                        backHandlerKt4 = new ListenerLambda(mutableState, (byte) 24);
                        composer11.updateRememberedValue(backHandlerKt4);
                    }
                    FlagFactory.IconButton((Function0) backHandlerKt4, null, false, null, null, null, Constants.getButtonContent(), composer11, 805306374, 510);
                } else {
                    composer11.skipToGroupEnd();
                }
                return unit;
            // Same pattern as mode 4, with selector byte 25 and Constants.getSecondButtonContent()
            // as the content.
            case 11:
                Composer composer12 = (Composer) o;
                int intValue12 = ((Integer) o1).intValue();
                if ((intValue12 & 3) != 2 || !composer12.getSkipping()) {
                    Object backHandlerKt5 = composer12.rememberedValue();
                    if (backHandlerKt5 == obj) {
                        backHandlerKt5 = new ListenerLambda(mutableState, (byte) 25);
                        composer12.updateRememberedValue(backHandlerKt5);
                    }
                    FlagFactory.IconButton((Function0) backHandlerKt5, null, false, null, null, null, Constants.getSecondButtonContent(), composer12, 805306374, 510);
                } else {
                    composer12.skipToGroupEnd();
                }
                return unit;
            // Mode 12 is a full-width text field bound to the String state, with a remembered
            // StateSetter2 as its change callback.
            case 12:
                Composer composer13 = (Composer) o;
                int intValue13 = ((Integer) o1).intValue();
                if ((intValue13 & 3) != 2 || !composer13.getSkipping()) {
                    // The String cast fails with ClassCastException if this mode is given a state
                    // holding any other type.
                    String executor = (String) mutableState.getValue();
                    Modifier fillMaxWidth = androidx.compose.foundation.layout.d.f(modifier, 1.0f);
                    // Unlike the handlers keyed only on the empty sentinel, this setter is rebuilt
                    // whenever a different state object is passed. The text field then never
                    // writes into a stale state.
                    boolean changed = composer13.changed(mutableState);
                    Object backHandlerKt6 = composer13.rememberedValue();
                    if (changed || backHandlerKt6 == obj) {
                        backHandlerKt6 = new StateSetter2(mutableState, (byte) 17);
                        composer13.updateRememberedValue(backHandlerKt6);
                    }
                    // The text shown is read from the state each time this case recomposes; the
                    // setter built above is the only callback handed to the field.
                    TextFieldComposables.TextField(executor, (Function1) backHandlerKt6, fillMaxWidth, false, false, null, null, null, null, null, null, false, null, null, null, false, 5, 3, null, null, composer13, 384, 905969664, 7602168);
                } else {
                    composer13.skipToGroupEnd();
                }
                return unit;
            // Modes 13, 14, 17, 20, 22, 23, 25, 26 and 28 all follow the mode 4 pattern with
            // ButtonLambda instead of ListenerLambda, each with its own selector byte and button
            // content.
            case 13:
                Composer composer14 = (Composer) o;
                int intValue14 = ((Integer) o1).intValue();
                if ((intValue14 & 3) != 2 || !composer14.getSkipping()) {
                    Object backHandlerKt7 = composer14.rememberedValue();
                    if (backHandlerKt7 == obj) {
                        backHandlerKt7 = new ButtonLambda(mutableState, (byte) 7);
                        composer14.updateRememberedValue(backHandlerKt7);
                    }
                    FlagFactory.IconButton((Function0) backHandlerKt7, null, false, null, null, null, ComposeUtils.getButtonContent(), composer14, 805306374, 510);
                } else {
                    composer14.skipToGroupEnd();
                }
                return unit;
            case 14:
                Composer composer15 = (Composer) o;
                int intValue15 = ((Integer) o1).intValue();
                if ((intValue15 & 3) != 2 || !composer15.getSkipping()) {
                    Object backHandlerKt8 = composer15.rememberedValue();
                    if (backHandlerKt8 == obj) {
                        backHandlerKt8 = new ButtonLambda(mutableState, (byte) 17);
                        composer15.updateRememberedValue(backHandlerKt8);
                    }
                    FlagFactory.IconButton((Function0) backHandlerKt8, null, false, null, null, null, BaseBarcodeResult.buttonContent, composer15, 805306374, 510);
                } else {
                    composer15.skipToGroupEnd();
                }
                return unit;
            // Mode 15 shows a Boolean control whose change callback is a remembered InputLambda
            // with selector 1.
            case 15:
                Composer composer16 = (Composer) o;
                int intValue16 = ((Integer) o1).intValue();
                if ((intValue16 & 3) != 2 || !composer16.getSkipping()) {
                    // Auto-unboxing happens on this assignment, so a null state value throws
                    // NullPointerException before anything is emitted.
                    boolean z11 = (Boolean) mutableState.getValue();
                    Object coilUtilsKt = composer16.rememberedValue();
                    if (coilUtilsKt == obj) {
                        coilUtilsKt = new InputLambda(mutableState, (byte) 1);
                        composer16.updateRememberedValue(coilUtilsKt);
                    }
                    TrialLimiter trialLimiter = TrialLimiter.INSTANCE;
                    // The control is enabled only while no trial is active, because XOR with true
                    // negates the flag.
                    androidx.compose.material3.a.a(z11, (Function1) coilUtilsKt, null, true ^ TrialLimiter.isTrialActive(), null, composer16, 48, 108);
                } else {
                    composer16.skipToGroupEnd();
                }
                return unit;
            case 17:
                Composer composer17 = (Composer) o;
                int intValue17 = ((Integer) o1).intValue();
                if ((intValue17 & 3) != 2 || !composer17.getSkipping()) {
                    Object backHandlerKt9 = composer17.rememberedValue();
                    if (backHandlerKt9 == obj) {
                        backHandlerKt9 = new ButtonLambda(mutableState, (byte) 16);
                        composer17.updateRememberedValue(backHandlerKt9);
                    }
                    FlagFactory.IconButton((Function0) backHandlerKt9, null, false, null, null, null, BaseBarcodeResult.secondButtonContent, composer17, 805306374, 510);
                } else {
                    composer17.skipToGroupEnd();
                }
                return unit;
            // Mode 18 tests the skip condition the other way round, skipping first; the effect is
            // the same as in the other cases.
            case 18:
                Composer composer18 = (Composer) o;
                int intValue18 = ((Integer) o1).intValue();
                if ((intValue18 & 3) == 2 && composer18.getSkipping()) {
                    composer18.skipToGroupEnd();
                } else {
                    // This handler is keyed only on the empty sentinel, unlike modes 12 and 24, so
                    // composer.changed is never consulted for it.
                    String executor2 = (String) mutableState.getValue();
                    Object backHandlerKt10 = composer18.rememberedValue();
                    if (backHandlerKt10 == obj) {
                        backHandlerKt10 = new InputLambda(mutableState, (byte) 2);
                        composer18.updateRememberedValue(backHandlerKt10);
                    }
                    // Mode 21 makes the same TextField call except for its InputLambda selector
                    // and the content object passed in this slot.
                    TextFieldComposables.TextField(executor2, (Function1) backHandlerKt10, null, false, false, null, null, BaseBarcodeResult.placeholderContent, null, null, null, false, null, null, null, true, 0, 0, null, null, composer18, 12582960, 12582912, 8257404);
                }
                return unit;
            // Mode 19 shows one line of text whose middle part is the Set's size; a Set of 3 gives
            // the prefix, 3, then the suffix.
            case 19:
                Composer composer19 = (Composer) o;
                int intValue19 = ((Integer) o1).intValue();
                if ((intValue19 & 3) != 2 || !composer19.getSkipping()) {
                    // The state must hold a Set; its size is the number shown. An empty set shows
                    // 0.
                    ActionButton.create(StringHelper.concat("将加入勾选的 ", ((Set) mutableState.getValue()).size(), " 个书架。"), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer19, 0, 0, 131070);
                } else {
                    composer19.skipToGroupEnd();
                }
                return unit;
            case 20:
                Composer composer20 = (Composer) o;
                int intValue20 = ((Integer) o1).intValue();
                if ((intValue20 & 3) != 2 || !composer20.getSkipping()) {
                    Object backHandlerKt11 = composer20.rememberedValue();
                    if (backHandlerKt11 == obj) {
                        backHandlerKt11 = new ButtonLambda(mutableState, (byte) 29);
                        composer20.updateRememberedValue(backHandlerKt11);
                    }
                    FlagFactory.IconButton((Function0) backHandlerKt11, null, false, null, null, null, BaseBarcodeResult.thirdButtonContent, composer20, 805306374, 510);
                } else {
                    composer20.skipToGroupEnd();
                }
                return unit;
            // Mode 21 is a single text field over the String state, its handler a remembered
            // InputLambda with selector 4.
            case 21:
                Composer composer21 = (Composer) o;
                int intValue21 = ((Integer) o1).intValue();
                if ((intValue21 & 3) != 2 || !composer21.getSkipping()) {
                    String executor3 = (String) mutableState.getValue();
                    Object backHandlerKt12 = composer21.rememberedValue();
                    if (backHandlerKt12 == obj) {
                        backHandlerKt12 = new InputLambda(mutableState, (byte) 4);
                        composer21.updateRememberedValue(backHandlerKt12);
                    }
                    TextFieldComposables.TextField(executor3, (Function1) backHandlerKt12, null, false, false, null, null, BaseBarcodeResult.secondPlaceholderContent, null, null, null, false, null, null, null, true, 0, 0, null, null, composer21, 12582960, 12582912, 8257404);
                } else {
                    composer21.skipToGroupEnd();
                }
                return unit;
            case 22:
                Composer composer22 = (Composer) o;
                int intValue22 = ((Integer) o1).intValue();
                if ((intValue22 & 3) != 2 || !composer22.getSkipping()) {
                    Object backHandlerKt13 = composer22.rememberedValue();
                    if (backHandlerKt13 == obj) {
                        backHandlerKt13 = new ButtonLambda(mutableState, (byte) 26);
                        composer22.updateRememberedValue(backHandlerKt13);
                    }
                    FlagFactory.IconButton((Function0) backHandlerKt13, null, false, null, null, null, BaseBarcodeResult.fourthButtonContent, composer22, 805306374, 510);
                } else {
                    composer22.skipToGroupEnd();
                }
                return unit;
            case 23:
                Composer composer23 = (Composer) o;
                int intValue23 = ((Integer) o1).intValue();
                if ((intValue23 & 3) != 2 || !composer23.getSkipping()) {
                    Object backHandlerKt14 = composer23.rememberedValue();
                    if (backHandlerKt14 == obj) {
                        backHandlerKt14 = new ButtonLambda(mutableState, (byte) 18);
                        composer23.updateRememberedValue(backHandlerKt14);
                    }
                    FlagFactory.IconButton((Function0) backHandlerKt14, null, false, null, null, null, BaseBarcodeResult.fifthButtonContent, composer23, 805306374, 510);
                } else {
                    composer23.skipToGroupEnd();
                }
                return unit;
            // Mode 24 is a text field like mode 21 but with no placeholder content; its
            // InputLambda uses selector 3.
            case 24:
                Composer composer24 = (Composer) o;
                int intValue24 = ((Integer) o1).intValue();
                if ((intValue24 & 3) != 2 || !composer24.getSkipping()) {
                    String executor4 = (String) mutableState.getValue();
                    // Rebuilt when the state object changes, like the setter in mode 12, so edits
                    // always go to the current state.
                    boolean changed2 = composer24.changed(mutableState);
                    Object backHandlerKt15 = composer24.rememberedValue();
                    if (changed2 || backHandlerKt15 == obj) {
                        backHandlerKt15 = new InputLambda(mutableState, (byte) 3);
                        composer24.updateRememberedValue(backHandlerKt15);
                    }
                    TextFieldComposables.TextField(executor4, (Function1) backHandlerKt15, null, false, false, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, composer24, 0, 12582912, 8257532);
                } else {
                    composer24.skipToGroupEnd();
                }
                return unit;
            case 25:
                Composer composer25 = (Composer) o;
                int intValue25 = ((Integer) o1).intValue();
                if ((intValue25 & 3) != 2 || !composer25.getSkipping()) {
                    Object backHandlerKt16 = composer25.rememberedValue();
                    if (backHandlerKt16 == obj) {
                        backHandlerKt16 = new ButtonLambda(mutableState, (byte) 13);
                        composer25.updateRememberedValue(backHandlerKt16);
                    }
                    FlagFactory.IconButton((Function0) backHandlerKt16, null, false, null, null, null, BaseBarcodeResult.sixthButtonContent, composer25, 805306374, 510);
                } else {
                    composer25.skipToGroupEnd();
                }
                return unit;
            case 26:
                Composer composer26 = (Composer) o;
                int intValue26 = ((Integer) o1).intValue();
                if ((intValue26 & 3) != 2 || !composer26.getSkipping()) {
                    Object backHandlerKt17 = composer26.rememberedValue();
                    if (backHandlerKt17 == obj) {
                        backHandlerKt17 = new ButtonLambda(mutableState, (byte) 10);
                        composer26.updateRememberedValue(backHandlerKt17);
                    }
                    FlagFactory.IconButton((Function0) backHandlerKt17, null, false, null, null, null, BaseBarcodeResult.seventhButtonContent, composer26, 805306374, 510);
                } else {
                    composer26.skipToGroupEnd();
                }
                return unit;
            // Mode 27 is a text field that passes BaseBarcodeResult.labelContent one slot earlier
            // than modes 18 and 21 pass their content; its handler is the InputLambda with
            // selector 0.
            case 27:
                Composer composer27 = (Composer) o;
                int intValue27 = ((Integer) o1).intValue();
                if ((intValue27 & 3) != 2 || !composer27.getSkipping()) {
                    String executor5 = (String) mutableState.getValue();
                    Object backHandlerKt18 = composer27.rememberedValue();
                    if (backHandlerKt18 == obj) {
                        backHandlerKt18 = new InputLambda(mutableState, (byte) 0);
                        composer27.updateRememberedValue(backHandlerKt18);
                    }
                    TextFieldComposables.TextField(executor5, (Function1) backHandlerKt18, null, false, false, null, BaseBarcodeResult.labelContent, null, null, null, null, false, null, null, null, true, 0, 0, null, null, composer27, 1572912, 12582912, 8257468);
                } else {
                    composer27.skipToGroupEnd();
                }
                return unit;
            // Same icon button pattern as mode 13, with ButtonLambda selector 12 and the eighth
            // button content.
            case 28:
                Composer composer28 = (Composer) o;
                int intValue28 = ((Integer) o1).intValue();
                if ((intValue28 & 3) != 2 || !composer28.getSkipping()) {
                    Object backHandlerKt19 = composer28.rememberedValue();
                    if (backHandlerKt19 == obj) {
                        backHandlerKt19 = new ButtonLambda(mutableState, (byte) 12);
                        composer28.updateRememberedValue(backHandlerKt19);
                    }
                    FlagFactory.IconButton((Function0) backHandlerKt19, null, false, null, null, null, BaseBarcodeResult.eighthButtonContent, composer28, 805306374, 510);
                } else {
                    composer28.skipToGroupEnd();
                }
                return unit;
            // The default case renders the details column; the state must hold a BookDetails or
            // null, and any other type throws ClassCastException at the first cast below.
            default:
                Composer composer29 = (Composer) o;
                int intValue29 = ((Integer) o1).intValue();
                if ((intValue29 & 3) != 2 || !composer29.getSkipping()) {
                    // Full-width column with 20 units of horizontal padding and a themed
                    // background, made vertically scrollable with a remembered scroll state.
                    Modifier scrollModifier = ScrollModifiers.verticalScroll(androidx.compose.foundation.a.b(ChapterStore.padding(androidx.compose.foundation.layout.d.f(modifier, 1.0f), PaddingSpecs.of(20.0f, 0.0f, 12)), ((XfState) composer29.consume(ComposeHelper.key)).backgroundColor, ComposeHelpersKt.cornerShape), ScrollModifiers.rememberScrollState(composer29));
                    MeasurePolicy measurePolicy = BoxMeasure.rememberBoxMeasurePolicy(ReaderUtils.topArrangement, Alignments.horizontalBiasStart, composer29, 0);
                    // Read before the node starts, so the hash reflects this call's place in the
                    // composition rather than the new node's.
                    int compoundKeyHash = composer29.getCompoundKeyHash();
                    CompositionLocalMap currentCompositionLocalMap = composer29.getCurrentCompositionLocalMap();
                    Modifier modifierMaterialize = BookCoverUi.materialize(composer29, scrollModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = ComposeUiNodeCompanion.Constructor;
                    // Emits the layout node for the column holding the title and the text.
                    composer29.startReusableNode();
                    // A node is created on first insertion. On recomposition the existing node is
                    // reused and only updated below.
                    if (composer29.getInserting()) {
                        composer29.createNode(nodeFactory);
                    } else {
                        composer29.useNode();
                    }
                    // The measure policy and composition locals are applied before the modifier.
                    // The modifier is materialized against the same composer beforehand.
                    ComposeSetter.set(composer29, ComposeUiNodeCompanion.SetMeasurePolicy, measurePolicy);
                    ComposeSetter.set(composer29, ComposeUiNodeCompanion.SetResolvedCompositionLocals, currentCompositionLocalMap);
                    KeyHashSetter keyHashSetter = ComposeUiNodeCompanion.SetCompositeKeyHash;
                    // The key hash is written only when inserting or when it differs from the
                    // remembered one. This avoids redundant node updates on every recomposition.
                    if (composer29.getInserting() || !ComposeUtils.isEqual(composer29.rememberedValue(), Integer.valueOf(compoundKeyHash))) {
                        NodeUpdates.setCompositeKeyHash(compoundKeyHash, composer29, compoundKeyHash, keyHashSetter);
                    }
                    ComposeSetter.set(composer29, ComposeUiNodeCompanion.SetModifier, modifierMaterialize);
                    // The state is read here for the title and again below for the description;
                    // during one composition both reads see the same snapshot.
                    BookDetails bookDetails = (BookDetails) mutableState.getValue();
                    String str2;
                    // Falls back to a fixed heading when either the details or their title is
                    // null.
                    if (bookDetails == null || (str2 = bookDetails.title) == null) {
                        str2 = "简介";
                    }
                    // The heading uses the theme's titleLarge style with the header text colour,
                    // while the description below uses bodyMedium with the secondary colour.
                    TextStyle bodyMedium = ((Typography) composer29.consume(MaterialLocals.typography())).getTitleLarge();
                    long j = ((XfState) composer29.consume(ComposeHelper.key)).headerTextColor;
                    Modifier m = androidx.compose.foundation.layout.a.l(modifier, 20.0f, 8.0f);
                    ActionButton.create(str2, m, j, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, bodyMedium, composer29, 48, 0, 65528);
                    BookDetails bookDetails2 = (BookDetails) mutableState.getValue();
                    // A null BookDetails gives a null description here, which the next step turns
                    // into empty text.
                    String str3 = bookDetails2 != null ? bookDetails2.description : null;
                    // A missing description renders as empty text rather than being skipped, so
                    // the layout keeps its 24-unit bottom padding.
                    if (str3 == null) {
                        str3 = "";
                    }
                    TextStyle labelSmall = ((Typography) composer29.consume(MaterialLocals.typography())).getBodyMedium();
                    long j2 = ((XfState) composer29.consume(ComposeHelper.key)).secondaryColor;
                    ActionButton.create(str3, androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.a.l(modifier, 20.0f, 6.0f), 0.0f, 0.0f, 0.0f, 24.0f, 7), j2, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, labelSmall, composer29, 48, 0, 65528);
                    // Closes the node started by startReusableNode above. Both calls must stay
                    // paired or the composer's group stack goes out of step.
                    composer29.endNode();
                } else {
                    composer29.skipToGroupEnd();
                }
                // Reached only after endNode on the emitting path, so the node is closed on every
                // path that opened it.
                return unit;
        }
    }
}
