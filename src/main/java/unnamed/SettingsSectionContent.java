/*
 * Renders one section of the reader settings drawer as Compose content. The constructor fixes a
 * section id, a ReaderPrefs object and a change callback. invoke is called by the Compose runtime
 * with a ColumnScope, a Composer and change flags, and switches on the id to emit that section's
 * rows in a fixed order. Most controls read their current value from the prefs object and report
 * edits through a small handler object that wraps the callback with a byte tag; each handler is
 * remembered in the composition and rebuilt only when one of its keys, usually the callback,
 * changes. Rows that depend on another setting sit in replaceable groups whose else branches open
 * empty groups with other keys, so the positional slots of later rows stay aligned, and hand-built
 * row and column nodes rely on balanced startNode and endNode pairs.
 */
package unnamed;
import kotlin.Pair;

import androidx.compose.foundation.layout.RowScopeInstance;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.TextStyle;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.material3.Typography;

/**
 * Content of the reader settings drawer sections; {@link #sectionId} selects which section is rendered.
 */
public final class SettingsSectionContent implements Function3 {
    /**
     * Chooses the branch of the switch in invoke: ids 0 through 10 each have their own section,
     * and any other value, negative bytes included, falls to the default branch that holds the AI
     * colourize defaults.
     */
    public final byte sectionId;
    /**
     * Source of every setting value shown in the controls; invoke only reads its fields and never
     * writes to them, and edits leave through changeHandler instead.
     */
    public final ReaderPrefs settings;
    /**
     * Callback handed to almost every handler object built in invoke; because it is also the
     * remember key of those handlers, passing a different function instance makes them all be
     * rebuilt on the next composition.
     */
    public final Function1 changeHandler;

    /**
     * Stores the three values as given, with no null checks; the same prefs and callback may back
     * several instances that differ only in sectionId.
     */
    public SettingsSectionContent(ReaderPrefs settingsArg, Function1 changeHandlerFn, byte sectionId) {
        this.sectionId = sectionId;
        this.settings = settingsArg;
        this.changeHandler = changeHandlerFn;
    }

    /**
     * Called as a composable lambda with three untyped arguments: the first is cast to
     * ColumnScope, the second to Composer and the third to Integer change flags, so a caller
     * passing other types gets a ClassCastException. Each branch ends by returning Unit.INSTANCE
     * once its content is emitted or skipped.
     */
    @Override
    public final Object invoke(Object transition, Object composer, Object changed) {
        byte byte0 = this.sectionId;
        Modifier.Companion modifier$Companion = Modifier.Companion;
        Unit item = Unit.INSTANCE;
        // The marker rememberedValue returns for a slot that holds nothing yet; each remember
        // block compares against it with == so the first composition of a section always creates
        // its handlers.
        Object emptyValue = ComposerCompanion.EMPTY;
        Function1 function1 = this.changeHandler;
        ReaderPrefs settings = this.settings;
        // Each case repeats one shape: cast the arguments, honour the skip test, then emit the
        // section's controls in a fixed order. The order matters because remembered handlers live
        // in positional slots, so reordering controls within a case changes which cached value
        // each rememberedValue call sees.
        switch (byte0) {
            // Panel and bubble reading section: the panel switch always shows, its three follow-up
            // pickers only while panelRead is true, and the bubble switch always closes the
            // section.
            case 0: {
                androidx.compose.foundation.layout.ColumnScope $this$SettingsSection = (androidx.compose.foundation.layout.ColumnScope) transition;
                Composer $composer = (Composer) composer;
                int $changed = (Integer) changed;
                // getClass on the scope throws NullPointerException when no scope is passed, so a
                // null receiver fails here before anything is emitted; the scope is not used
                // afterwards.
                $this$SettingsSection.getClass();
                // When the change flags pass the mask test and the composer reports that skipping
                // is allowed, nothing is emitted and the composer jumps past this section's group,
                // leaving its previous output in place; otherwise the whole section is composed
                // again.
                if((($changed & 0x11) == 16L) && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                    return item;
                } else {
                    boolean safeValue = settings.panelRead;
                    // The remember pattern used for every handler: changed(function1) compares the
                    // callback with the value stored at this slot position and records the new
                    // one, and the stored handler is reused unless the callback differs or the
                    // slot is still empty. Both tests are needed, the first to replace handlers
                    // holding an old callback, the second to create one on the first composition.
                    boolean safeValue2 = $composer.changed(function1);
                    Object propValue = $composer.rememberedValue();
                    if(safeValue2 || propValue == emptyValue) {
                        // The byte passed with the callback differs for every BoolChangeHandler
                        // built in this method, so it is all that tells this handler apart from
                        // the display mode, transition, speed and bubble handlers that wrap the
                        // same callback.
                        propValue = new BoolChangeHandler(function1, (byte) 0);
                        $composer.updateRememberedValue(propValue);
                    }
                    // Switch row bound to panelRead; toggling it goes through the remembered
                    // handler rather than writing the prefs object directly.
                    ColorizeSettingsPanels.TitledSwitchRow("分镜阅读", "自动检测分镜，页面落定即聚焦第 1 格，点击逐格推进（条漫不适用）", safeValue, ((Function1) propValue), $composer, 54);
                    // The display, transition and speed pickers exist only while panel reading is
                    // on; the matching else branch opens an empty group with another key so the
                    // bubble switch after it keeps a stable slot position either way.
                    if(settings.panelRead) {
                        $composer.startReplaceableGroup(1704388966);
                        ColorizeSettingsPanels.ShowLabel("显示方式", $composer, 6);
                        // Pairs are label first and stored value second; panelMode is expected to
                        // hold one of "guide", "immersive", "cinematic" or "follow", and
                        // "cinematic" is the value that also opens the transition picker below.
                        List list = ArchiveDetector.toList(new Pair[]{new Pair("引导式", "guide"), new Pair("沉浸式", "immersive"), new Pair("电影式", "cinematic"), new Pair("追焦式", "follow")});
                        String panelMode = settings.panelMode;
                        Modifier generatedMod = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.d.f(modifier$Companion, 1.0f), 16.0f, 0.0f, 2);
                        boolean safeValue3 = $composer.changed(function1);
                        Object propValue2 = $composer.rememberedValue();
                        if(safeValue3 || propValue2 == emptyValue) {
                            propValue2 = new BoolChangeHandler(function1, (byte) 1);
                            $composer.updateRememberedValue(propValue2);
                        }
                        // The control is driven by settings.panelMode on each composition, so what
                        // it shows follows the prefs object and not any local state of this
                        // section.
                        ComposeHelpersKt.SegmentedControl(list, panelMode, generatedMod, false, ((Function1) propValue2), $composer, 0x186, 8);
                        // The transition style picker is nested one level deeper: it needs
                        // panelRead true and panelMode equal to "cinematic"; for guide, immersive
                        // or follow the empty group in the else branch stands in so the speed
                        // picker keeps its slot.
                        if(ObjectUtils.objectsEqualNullSafe(settings.panelMode, "cinematic")) {
                            $composer.startReplaceableGroup(1705007509);
                            ColorizeSettingsPanels.ShowLabel("转场风格", $composer, 6);
                            List list2 = ArchiveDetector.toList(new Pair[]{new Pair("混合", "mix"), new Pair("擦除", "wipe"), new Pair("淡入", "fade"), new Pair("缩放", "zoom")});
                            String panelCine = settings.panelCine;
                            Modifier generatedMod2 = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.d.f(modifier$Companion, 1.0f), 16.0f, 0.0f, 2);
                            boolean safeValue4 = $composer.changed(function1);
                            Object propValue3 = $composer.rememberedValue();
                            if(safeValue4 || propValue3 == emptyValue) {
                                propValue3 = new BoolChangeHandler(function1, (byte) 2);
                                $composer.updateRememberedValue(propValue3);
                            }
                            ComposeHelpersKt.SegmentedControl(list2, panelCine, generatedMod2, false, ((Function1) propValue3), $composer, 0x186, 8);
                            $composer.endReplaceGroup();
                        } else {
                            $composer.startReplaceableGroup(1705568733);
                            $composer.endReplaceGroup();
                        }
                        // The speed picker follows both branches of the cinematic check, so it
                        // shows for every display mode while panelRead is true, with values
                        // "slow", "medium" and "fast".
                        ColorizeSettingsPanels.ShowLabel("切换速度", $composer, 6);
                        List list3 = ArchiveDetector.toList(new Pair[]{new Pair("慢", "slow"), new Pair("中", "medium"), new Pair("快", "fast")});
                        String panelSpeed = settings.panelSpeed;
                        Modifier generatedMod3 = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.d.f(modifier$Companion, 1.0f), 16.0f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 10.0f, 7);
                        boolean safeValue5 = $composer.changed(function1);
                        Object propValue4 = $composer.rememberedValue();
                        if(safeValue5 || propValue4 == emptyValue) {
                            propValue4 = new BoolChangeHandler(function1, (byte) 3);
                            $composer.updateRememberedValue(propValue4);
                        }
                        ComposeHelpersKt.SegmentedControl(list3, panelSpeed, generatedMod3, false, ((Function1) propValue4), $composer, 0x186, 8);
                        // Closes the group opened when panelRead was true; every
                        // startReplaceableGroup here needs exactly one endReplaceGroup on the same
                        // path, or the composer's group stack goes out of step.
                        $composer.endReplaceGroup();
                    } else {
                        $composer.startReplaceableGroup(1706071677);
                        $composer.endReplaceGroup();
                    }
                    // The bubble switch sits outside the panel group, so it shows whether or not
                    // panel reading is enabled, and its handler is BoolChangeHandler tag 4.
                    boolean safeValue6 = settings.bubbleRead;
                    boolean safeValue7 = $composer.changed(function1);
                    Object propValue5 = $composer.rememberedValue();
                    if(safeValue7 || propValue5 == emptyValue) {
                        propValue5 = new BoolChangeHandler(function1, (byte) 4);
                        $composer.updateRememberedValue(propValue5);
                    }
                    ColorizeSettingsPanels.TitledSwitchRow("气泡阅读", "检测对白气泡逐个放大阅读；下滑渐显下一颗（松手切换），末颗下滑不翻页（条漫不适用）", safeValue6, ((Function1) propValue5), $composer, 54);
                    return item;
                }
            }
            // Reading direction section: one option list and the webtoon detection switch. Its
            // handlers are ChangeHandlerWrapper objects, and the tags 23 and 24 used here don't
            // repeat among the wrappers built elsewhere in this method.
            case 1: {
                androidx.compose.foundation.layout.ColumnScope $this$SettingsSection2 = (androidx.compose.foundation.layout.ColumnScope) transition;
                Composer $composer2 = (Composer) composer;
                int $changed2 = (Integer) changed;
                $this$SettingsSection2.getClass();
                if((($changed2 & 0x11) == 16L) && $composer2.getSkipping()) {
                    $composer2.skipToGroupEnd();
                    return item;
                } else {
                    // settings.direction is expected to hold "ltr", "rtl" or "vertical", the
                    // second elements of these pairs.
                    List list4 = ArchiveDetector.toList(new Pair[]{new Pair("从左到右", "ltr"), new Pair("从右到左", "rtl"), new Pair("条漫", "vertical")});
                    String direction = settings.direction;
                    boolean safeValue8 = $composer2.changed(function1);
                    Object propValue6 = $composer2.rememberedValue();
                    if(safeValue8 || propValue6 == emptyValue) {
                        propValue6 = new ChangeHandlerWrapper(function1, (byte) 23);
                        $composer2.updateRememberedValue(propValue6);
                    }
                    ColorizeSettingsPanels.OptionList("阅读方向", list4, direction, ((Function1) propValue6), $composer2, 54);
                    // webtoonDetect is read before its handler is remembered; the order of such
                    // plain field reads doesn't matter, only the order of the rememberedValue
                    // calls does.
                    boolean safeValue9 = settings.webtoonDetect;
                    boolean safeValue10 = $composer2.changed(function1);
                    Object propValue7 = $composer2.rememberedValue();
                    if(safeValue10 || propValue7 == emptyValue) {
                        propValue7 = new ChangeHandlerWrapper(function1, (byte) 24);
                        $composer2.updateRememberedValue(propValue7);
                    }
                    ColorizeSettingsPanels.TitledSwitchRow("条漫识别", "未单独设置方向的书自动识别条漫，非条漫按默认方向阅读", safeValue9, ((Function1) propValue7), $composer2, 54);
                    return item;
                }
            }
            // Comic mode section with a single option list; the stored values are "manga" and
            // "western", and the handler is ChangeHandlerWrapper tag 22.
            case 2: {
                androidx.compose.foundation.layout.ColumnScope $this$SettingsSection3 = (androidx.compose.foundation.layout.ColumnScope) transition;
                Composer $composer3 = (Composer) composer;
                int $changed3 = (Integer) changed;
                $this$SettingsSection3.getClass();
                if((($changed3 & 0x11) == 16L) && $composer3.getSkipping()) {
                    $composer3.skipToGroupEnd();
                    return item;
                } else {
                    List list5 = ArchiveDetector.toList(new Pair[]{new Pair("日漫", "manga"), new Pair("美漫", "western")});
                    String comicMode = settings.comicMode;
                    boolean safeValue11 = $composer3.changed(function1);
                    Object propValue8 = $composer3.rememberedValue();
                    if(safeValue11 || propValue8 == emptyValue) {
                        propValue8 = new ChangeHandlerWrapper(function1, (byte) 22);
                        $composer3.updateRememberedValue(propValue8);
                    }
                    ColorizeSettingsPanels.OptionList("漫画模式", list5, comicMode, ((Function1) propValue8), $composer3, 54);
                    return item;
                }
            }
            // Page turn range section. The options carry Boolean values rather than strings, and
            // fullScreenPage is declared Boolean to line up with the Boolean.FALSE and
            // Boolean.TRUE in the pairs.
            case 3: {
                androidx.compose.foundation.layout.ColumnScope $this$SettingsSection4 = (androidx.compose.foundation.layout.ColumnScope) transition;
                Composer $composer4 = (Composer) composer;
                int $changed4 = (Integer) changed;
                $this$SettingsSection4.getClass();
                if((($changed4 & 0x11) == 16L) && $composer4.getSkipping()) {
                    $composer4.skipToGroupEnd();
                    return item;
                } else {
                    List list6 = ArchiveDetector.toList(new Pair[]{new Pair("页面", Boolean.FALSE), new Pair("全屏", Boolean.TRUE)});
                    Boolean fullScreen = settings.fullScreenPage;
                    boolean safeValue12 = $composer4.changed(function1);
                    Object propValue9 = $composer4.rememberedValue();
                    if(safeValue12 || propValue9 == emptyValue) {
                        // This section uses BoolChangeHandler with tag 23, while the neighbouring
                        // option lists use ChangeHandlerWrapper; the tag is unique among
                        // BoolChangeHandler instances in this method.
                        propValue9 = new BoolChangeHandler(function1, (byte) 23);
                        $composer4.updateRememberedValue(propValue9);
                    }
                    ColorizeSettingsPanels.OptionList("翻页范围", list6, fullScreen, ((Function1) propValue9), $composer4, 54);
                    return item;
                }
            }
            // Page turn section: effect list, fit list, a note that appears for some effects, and
            // the flip engine list, with ChangeHandlerWrapper tags 18, 19 and 20 for the three
            // lists.
            case 4: {
                androidx.compose.foundation.layout.ColumnScope $this$SettingsSection5 = (androidx.compose.foundation.layout.ColumnScope) transition;
                Composer $composer5 = (Composer) composer;
                int $changed5 = (Integer) changed;
                $this$SettingsSection5.getClass();
                if((($changed5 & 0x11) == 16L) && $composer5.getSkipping()) {
                    $composer5.skipToGroupEnd();
                    return item;
                } else {
                    // The options are PageTurnMode constants rather than strings, so selection
                    // compares against the enum value in pageTurnEffect.
                    List list7 = ArchiveDetector.toList(new Pair[]{new Pair("滑动", PageTurnMode.SLIDE), new Pair("滚卷", PageTurnMode.CURL), new Pair("仿真", PageTurnMode.FLIP), new Pair("波纹", PageTurnMode.RIPPLE), new Pair("无动画", PageTurnMode.NONE)});
                    PageTurnMode pageTurn = settings.pageTurnMode;
                    boolean safeValue13 = $composer5.changed(function1);
                    Object propValue10 = $composer5.rememberedValue();
                    if(safeValue13 || propValue10 == emptyValue) {
                        propValue10 = new ChangeHandlerWrapper(function1, (byte) 18);
                        $composer5.updateRememberedValue(propValue10);
                    }
                    ColorizeSettingsPanels.OptionList("翻页效果", list7, pageTurn, ((Function1) propValue10), $composer5, 54);
                    // The fit options hold ZoomMode constants, and pageFit must hold one of
                    // these four for an entry to be selected.
                    List list8 = ArchiveDetector.toList(new Pair[]{new Pair("适应屏幕", ZoomMode.FIT_SCREEN), new Pair("适应宽度", ZoomMode.FIT_WIDTH), new Pair("适应高度", ZoomMode.FIT_HEIGHT), new Pair("全屏拉伸", ZoomMode.STRETCH)});
                    ZoomMode zoom = settings.zoomMode;
                    boolean safeValue14 = $composer5.changed(function1);
                    Object propValue11 = $composer5.rememberedValue();
                    if(safeValue14 || propValue11 == emptyValue) {
                        propValue11 = new ChangeHandlerWrapper(function1, (byte) 19);
                        $composer5.updateRememberedValue(propValue11);
                    }
                    ColorizeSettingsPanels.OptionList("页面适应", list8, zoom, ((Function1) propValue11), $composer5, 54);
                    // pageTurnMode is read again after both option lists have been emitted, and
                    // this value decides whether the fit note below is composed.
                    PageTurnMode toggleContent = settings.pageTurnMode;
                    // Curl, flip and ripple always fit the screen, so the fit note is shown for them only
                    if(toggleContent == PageTurnMode.CURL || toggleContent == PageTurnMode.FLIP || toggleContent == PageTurnMode.RIPPLE) {
                        // Both branches of the effect check open a group, with different keys, so
                        // the engine list keeps the same slot position whether the note is present
                        // or not; switching from SLIDE to CURL, for example, inserts the note's
                        // group without disturbing the engine handler's remembered value.
                        $composer5.startReplaceableGroup(1443376406);
                        // The note takes bodySmall from the Material typography local and
                        // textColor from the BookStateKey local, so it follows those locals when
                        // they change.
                        TextStyle captionStyle = $composer5.consume(MaterialLocals.typography()).getBodySmall();
                        long previousValue = $composer5.consume(BookStateKey.key).textColor;
                        ActionButton.text("滚卷/仿真/波纹恒为适应屏幕；适应宽度/高度在滑动/无动画档生效", androidx.compose.foundation.layout.a.l(modifier$Companion, 16.0f, 4.0f), previousValue, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, captionStyle, $composer5, 0x36, 0, 65528);
                        $composer5.endReplaceGroup();
                    } else {
                        $composer5.startReplaceableGroup(1443656367);
                        $composer5.endReplaceGroup();
                    }
                    // Flip engine values "v1", "v2" and "v3" are offered for every effect, NONE
                    // included.
                    List list9 = ArchiveDetector.toList(new Pair[]{new Pair("经典", "v1"), new Pair("现代", "v2"), new Pair("触点跟手", "v3")});
                    String flipEngine = settings.flipEngine;
                    boolean safeValue15 = $composer5.changed(function1);
                    Object propValue12 = $composer5.rememberedValue();
                    if(safeValue15 || propValue12 == emptyValue) {
                        propValue12 = new ChangeHandlerWrapper(function1, (byte) 20);
                        $composer5.updateRememberedValue(propValue12);
                    }
                    ColorizeSettingsPanels.OptionList("翻页引擎", list9, flipEngine, ((Function1) propValue12), $composer5, 54);
                    return item;
                }
            }
            // Webtoon section: side padding and smooth turn option lists, both handled by
            // FloatChangeHandler, with tags 5 and 6.
            case 5: {
                androidx.compose.foundation.layout.ColumnScope $this$SettingsSection6 = (androidx.compose.foundation.layout.ColumnScope) transition;
                Composer $composer6 = (Composer) composer;
                int $changed6 = (Integer) changed;
                $this$SettingsSection6.getClass();
                if((($changed6 & 0x11) == 16L) && $composer6.getSkipping()) {
                    $composer6.skipToGroupEnd();
                    return item;
                } else {
                    // The Float literals are boxed into the pairs to line up with
                    // webtoonSidePadding, which is declared Float; the stored value is a fraction,
                    // so the 15% entry holds 0.15f.
                    List list10 = ArchiveDetector.toList(new Pair[]{new Pair("无", 0f), new Pair("5%", 0.05f), new Pair("15%", 0.15f), new Pair("25%", 0.25f)});
                    Float margin = settings.webtoonSidePadding;
                    boolean safeValue16 = $composer6.changed(function1);
                    Object propValue13 = $composer6.rememberedValue();
                    if(safeValue16 || propValue13 == emptyValue) {
                        propValue13 = new FloatChangeHandler(function1, (byte) 5);
                        $composer6.updateRememberedValue(propValue13);
                    }
                    ColorizeSettingsPanels.OptionList("侧边留白", list10, margin, ((Function1) propValue13), $composer6, 54);
                    // webtoonSmoothTurn takes "none", "slide" or "slow"; the handler is a
                    // FloatChangeHandler even though these values are strings.
                    List list11 = ArchiveDetector.toList(new Pair[]{new Pair("无动画", "none"), new Pair("滑动", "slide"), new Pair("滑动(慢)", "slow")});
                    String slide2 = settings.webtoonSmoothTurn;
                    boolean safeValue17 = $composer6.changed(function1);
                    Object propValue14 = $composer6.rememberedValue();
                    if(safeValue17 || propValue14 == emptyValue) {
                        propValue14 = new FloatChangeHandler(function1, (byte) 6);
                        $composer6.updateRememberedValue(propValue14);
                    }
                    ColorizeSettingsPanels.OptionList("翻页滑动", list11, slide2, ((Function1) propValue14), $composer6, 54);
                    return item;
                }
            }
            // Paper section: texture picker, a strength row shown only for textures other than
            // "none", and the yellowing picker.
            case 6: {
                androidx.compose.foundation.layout.ColumnScope $this$SettingsSection7 = (androidx.compose.foundation.layout.ColumnScope) transition;
                Composer $composer7 = (Composer) composer;
                int $changed7 = (Integer) changed;
                $this$SettingsSection7.getClass();
                if((($changed7 & 0x11) == 16L) && $composer7.getSkipping()) {
                    $composer7.skipToGroupEnd();
                    return item;
                } else {
                    ColorizeSettingsPanels.ShowLabel("纸质纹理", $composer7, 6);
                    List list12 = ArchiveDetector.toList(new Pair[]{new Pair("无", "none"), new Pair("旧纸", "vintage"), new Pair("布纹", "canvas"), new Pair("灰泥", "stucco"), new Pair("皱纸", "crumple"), new Pair("斑点", "speckle")});
                    String paper = settings.paper;
                    Modifier generatedMod4 = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.d.f(modifier$Companion, 1.0f), 16.0f, 0.0f, 2);
                    boolean safeValue18 = $composer7.changed(function1);
                    Object propValue15 = $composer7.rememberedValue();
                    if(safeValue18 || propValue15 == emptyValue) {
                        propValue15 = new BoolChangeHandler(function1, (byte) 14);
                        $composer7.updateRememberedValue(propValue15);
                    }
                    ComposeHelpersKt.SegmentedControl(list12, paper, generatedMod4, false, ((Function1) propValue15), $composer7, 0x186, 8);
                    // The strength row is composed only when paper is not "none"; picking
                    // "vintage", for example, inserts the group with label, slider and percentage,
                    // and picking "none" again removes it while the yellowing picker after it
                    // keeps its slot through the empty else group.
                    if(!ObjectUtils.objectsEqualNullSafe(settings.paper, "none")) {
                        $composer7.startReplaceableGroup(1731598581);
                        Modifier modifier4 = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(modifier$Companion, 1.0f), 16.0f, 8.0f);
                        VerticalAlignment alignment5 = UiDefaults.centerVertically;
                        // The row's measure policy comes from RowLayout with start arrangement and
                        // vertical centring, the same pair used by the hand-built rows of the
                        // double page section.
                        MeasurePolicy rowPolicy5 = RowLayout.measurePolicy(Arrangements.start, alignment5, $composer7, 0x30);
                        // The compound key hash and the local map are captured before the node
                        // starts, because they are written into the node right after it is created
                        // or reused.
                        int compoundKeyHash6 = $composer7.getCompoundKeyHash();
                        CompositionLocalMap localMap6 = $composer7.getCurrentCompositionLocalMap();
                        Modifier content6 = FutureFactory.materialize($composer7, modifier4);
                        Constants3.Defaults.getClass();
                        Function0 constructor6 = ComposeNode.constructor;
                        // Opens the row's layout node by hand: createNode builds a new node during
                        // insertion, useNode reuses the existing one on recomposition, and the
                        // endNode after the percentage text closes it. Everything emitted in
                        // between becomes a child of this row.
                        $composer7.startNode();
                        if($composer7.getInserting()) {
                            $composer7.createNode(constructor6);
                        } else {
                            $composer7.useNode();
                        }
                        // The measure policy and the local map are applied on every pass through
                        // ArchiveNames.set with the node setter and the new value.
                        ArchiveNames.set($composer7, ComposeNode.setMeasurePolicy, rowPolicy5);
                        ArchiveNames.set($composer7, ComposeNode.setCompositionLocalMap, localMap6);
                        Function2 set17 = ComposeNode.setCompositeKeyHash;
                        // The key hash is applied only when the node is new or when the hash
                        // stored in the current slot differs from the one captured above.
                        if($composer7.getInserting() || !ObjectUtils.objectsEqualNullSafe($composer7.rememberedValue(), compoundKeyHash6)) {
                            IntAppender.reconcileKey(compoundKeyHash6, $composer7, compoundKeyHash6, set17);
                        }
                        ArchiveNames.set($composer7, ComposeNode.setModifier, content6);
                        CompositionLocal themeKey = MaterialLocals.typography();
                        ActionButton.text("强度", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((Typography) $composer7.consume(themeKey)).getTitleMedium(), $composer7, 6, 0, 65534);
                        // strength is read once for the slider, and the percentage text below
                        // reads paperStrength again from the same prefs object.
                        float strength = settings.paperStrength;
                        // Slider bounds 0 to 1, so paperStrength is a fraction that the text below
                        // shows as a percentage.
                        DensityScope2 valueRange5 = new DensityScope2(0f, 1f);
                        // A layout weight must be greater than zero; the weight here is the
                        // constant 1.0, which passes, and it is also capped at Float.MAX_VALUE
                        // before LayoutWeightElement receives it.
                        if(!(1.0f > 0.0f)) {
                            Assertions.fail(IntAppender.concatFloat("invalid weight ", 1.0f, "; must be greater than zero"));
                            return null;
                        }
                        // The weight element with fill set to true lets the slider take the row
                        // width left after the label and the percentage text.
                        Modifier generatedMod6 = androidx.compose.foundation.layout.a.m(new LayoutWeightElement((1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f), true), 12.0f, 0.0f, 2);
                        boolean safeValue19 = $composer7.changed(function1);
                        Object propValue16 = $composer7.rememberedValue();
                        if(safeValue19 || propValue16 == emptyValue) {
                            propValue16 = new BoolChangeHandler(function1, (byte) 15);
                            $composer7.updateRememberedValue(propValue16);
                        }
                        // The remembered BoolChangeHandler with tag 15 is passed as the slider's
                        // callback, and the slider's value comes from settings on each
                        // composition.
                        SliderView.Slider(strength, ((Function1) propValue16), generatedMod6, false, valueRange5, 0, null, null, null, $composer7, 0, 0x1e8);
                        // The percentage is the fraction times 100 cast to int, which drops the
                        // fractional part: 0.456 gives 45, and "45%" once the suffix is joined.
                        String concatResult = HashCombiner.concatIntString(((int)(settings.paperStrength * 100.0f)), "%");
                        TextStyle captionStyle6 = ((Typography) $composer7.consume(themeKey)).getBodySmall();
                        ActionButton.text(concatResult, null, $composer7.consume(BookStateKey.key).textColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, captionStyle6, $composer7, 0, 0, 65530);
                        // Closes the row node before the strength group ends; closing the group
                        // first would leave the node and group stacks out of step.
                        $composer7.endNode();
                        $composer7.endReplaceGroup();
                    } else {
                        $composer7.startReplaceableGroup(1732421197);
                        $composer7.endReplaceGroup();
                    }
                    // Yellowing levels are stored as "off", "light", "deep" and "heavy"; this
                    // picker always shows, outside the paper group.
                    ColorizeSettingsPanels.ShowLabel("泛黄", $composer7, 6);
                    List list13 = ArchiveDetector.toList(new Pair[]{new Pair("无", "off"), new Pair("轻", "light"), new Pair("中", "deep"), new Pair("重", "heavy")});
                    String yellowed = settings.yellowedMode;
                    Modifier generatedMod7 = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.d.f(modifier$Companion, 1.0f), 16.0f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 10.0f, 7);
                    boolean safeValue20 = $composer7.changed(function1);
                    Object propValue17 = $composer7.rememberedValue();
                    if(safeValue20 || propValue17 == emptyValue) {
                        propValue17 = new BoolChangeHandler(function1, (byte) 16);
                        $composer7.updateRememberedValue(propValue17);
                    }
                    ComposeHelpersKt.SegmentedControl(list13, yellowed, generatedMod7, false, ((Function1) propValue17), $composer7, 0x186, 8);
                    return item;
                }
            }
            // Effects and sound section: weather, effect size, shadow projection, bird count,
            // ambient sound and page turn sound. It is the only section that reads the Android
            // Context.
            case 7: {
                androidx.compose.foundation.layout.ColumnScope $this$SettingsSection8 = (androidx.compose.foundation.layout.ColumnScope) transition;
                Composer $composer8 = (Composer) composer;
                int $changed8 = (Integer) changed;
                $this$SettingsSection8.getClass();
                if((($changed8 & 0x11) == 16L) && $composer8.getSkipping()) {
                    $composer8.skipToGroupEnd();
                    return item;
                } else {
                    // The Context comes from the LocalContext composition local and is kept for
                    // the page sound handler at the end of this section.
                    Context context = $composer8.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                    ColorizeSettingsPanels.ShowLabel("天气特效", $composer8, 6);
                    List list14 = ArchiveDetector.toList(new Pair[]{new Pair("无", "none"), new Pair("下雨", "rain"), new Pair("飘雪", "snow"), new Pair("花瓣", "petal"), new Pair("黑雨", "blackrain")});
                    String weather = settings.weather;
                    // projection is captured before any control is emitted, and this captured
                    // value decides whether the bird count picker appears; the shadow picker
                    // itself reads settings.projection again a few lines later.
                    String weatherScale3 = settings.projection;
                    Modifier generatedMod8 = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.d.f(modifier$Companion, 1.0f), 16.0f, 0.0f, 2);
                    boolean safeValue21 = $composer8.changed(function1);
                    Object propValue18 = $composer8.rememberedValue();
                    if(safeValue21 || propValue18 == emptyValue) {
                        propValue18 = new BoolChangeHandler(function1, (byte) 17);
                        $composer8.updateRememberedValue(propValue18);
                    }
                    ComposeHelpersKt.SegmentedControl(list14, weather, generatedMod8, false, ((Function1) propValue18), $composer8, 0x186, 8);
                    // The size picker appears for every weather value except "none", such as
                    // "rain" or "snow"; the empty else group keeps later slots aligned.
                    if(!ObjectUtils.objectsEqualNullSafe(settings.weather, "none")) {
                        $composer8.startReplaceableGroup(1629326395);
                        ColorizeSettingsPanels.ShowLabel("特效大小", $composer8, 6);
                        List list15 = ArchiveDetector.toList(new Pair[]{new Pair("小", "small"), new Pair("中", "medium"), new Pair("大", "large")});
                        String weatherScale2 = settings.weatherScale;
                        Modifier generatedMod9 = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.d.f(modifier$Companion, 1.0f), 16.0f, 0.0f, 2);
                        boolean safeValue23 = $composer8.changed(function1);
                        Object propValue19 = $composer8.rememberedValue();
                        if(safeValue23 || propValue19 == emptyValue) {
                            propValue19 = new BoolChangeHandler(function1, (byte) 18);
                            $composer8.updateRememberedValue(propValue19);
                        }
                        ComposeHelpersKt.SegmentedControl(list15, weatherScale2, generatedMod9, false, ((Function1) propValue19), $composer8, 0x186, 8);
                        $composer8.endReplaceGroup();
                    } else {
                        $composer8.startReplaceableGroup(1629803051);
                        $composer8.endReplaceGroup();
                    }
                    ColorizeSettingsPanels.ShowLabel("光影投影", $composer8, 6);
                    // The shadow options are the three fixed entries followed by
                    // ShadowOptions.extra, combined by ListOps.combineLists; the list is built
                    // anew on each composition because it isn't remembered.
                    ArrayList list16 = ListOps.combineLists(ArchiveDetector.toList(new Pair[]{new Pair("无", "none"), new Pair("飞鸟", "birds"), new Pair("电线杆", "pole")}), ShadowOptions.extra);
                    String shadowProjection = settings.projection;
                    Modifier generatedMod10 = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.d.f(modifier$Companion, 1.0f), 16.0f, 0.0f, 2);
                    boolean safeValue24 = $composer8.changed(function1);
                    Object propValue20 = $composer8.rememberedValue();
                    if(safeValue24 || propValue20 == emptyValue) {
                        propValue20 = new BoolChangeHandler(function1, (byte) 19);
                        $composer8.updateRememberedValue(propValue20);
                    }
                    ComposeHelpersKt.SegmentedControl(list16, shadowProjection, generatedMod10, false, ((Function1) propValue20), $composer8, 0x180, 8);
                    // Bird count shows for "birds" and for "pole", the two fixed entries other
                    // than "none"; entries that come from ShadowOptions.extra don't open it.
                    if(ObjectUtils.objectsEqualNullSafe(weatherScale3, "birds") || ObjectUtils.objectsEqualNullSafe(weatherScale3, "pole")) {
                        $composer8.startReplaceableGroup(1630652110);
                        List list17 = ArchiveDetector.toList(new Pair[]{new Pair("少", "few"), new Pair("中", "medium"), new Pair("多", "many"), new Pair("超多", "swarm")});
                        String birdCount = settings.birdCount;
                        Modifier generatedMod11 = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.d.f(modifier$Companion, 1.0f), 16.0f, 0.0f, 2);
                        boolean safeValue25 = $composer8.changed(function1);
                        Object propValue21 = $composer8.rememberedValue();
                        if(safeValue25 || propValue21 == emptyValue) {
                            propValue21 = new BoolChangeHandler(function1, (byte) 20);
                            $composer8.updateRememberedValue(propValue21);
                        }
                        ComposeHelpersKt.SegmentedControl(list17, birdCount, generatedMod11, false, ((Function1) propValue21), $composer8, 0x186, 8);
                        $composer8.endReplaceGroup();
                    } else {
                        $composer8.startReplaceableGroup(1631110507);
                        $composer8.endReplaceGroup();
                    }
                    ColorizeSettingsPanels.ShowLabel("氛围音", $composer8, 6);
                    // The first ambient entry is built on its own with listOf and is placed ahead
                    // of all catalog entries.
                    List noneAmbient = ArchiveDetector.listOf(new Pair("无", ""));
                    Iterable ambientSounds = AmbientSoundCatalog.sounds;
                    // The list is presized from the catalog; sizeOrDefault is given 10 as the
                    // fallback capacity.
                    ArrayList ambientOptions = new ArrayList<>(ArchiveDetector.sizeOrDefault(ambientSounds, 10));
                    // Each catalog item contributes its label as the shown text and its key as the
                    // stored value, keeping the catalog's order.
                    for (ListItem sound : (Iterable<ListItem>) ambientSounds) {
                        String label = sound.label;
                        String id = sound.key;
                        ambientOptions.add(new Pair(label, id));
                    }
                    // The final ambient list is the single separate entry followed by every
                    // catalog entry.
                    ArrayList list18 = ListOps.combineLists(noneAmbient, ambientOptions);
                    String ambient = settings.ambient;
                    Modifier generatedMod12 = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.d.f(modifier$Companion, 1.0f), 16.0f, 0.0f, 2);
                    boolean safeValue26 = $composer8.changed(function1);
                    Object propValue22 = $composer8.rememberedValue();
                    if(safeValue26 || propValue22 == emptyValue) {
                        propValue22 = new BoolChangeHandler(function1, (byte) 21);
                        $composer8.updateRememberedValue(propValue22);
                    }
                    ComposeHelpersKt.SegmentedControl(list18, ambient, generatedMod12, false, ((Function1) propValue22), $composer8, 0x180, 8);
                    ColorizeSettingsPanels.ShowLabel("翻页声音", $composer8, 6);
                    List noneSound = ArchiveDetector.listOf(new Pair("无", ""));
                    Iterable pageSounds = PageSounds.sounds;
                    ArrayList soundOptions = new ArrayList<>(ArchiveDetector.sizeOrDefault(pageSounds, 10));
                    // Page sounds are listed the same way, with each entry's id as the stored
                    // value.
                    for (PageSoundEntry sound : (Iterable<PageSoundEntry>) pageSounds) {
                        String label = sound.label;
                        String id = sound.id;
                        soundOptions.add(new Pair(label, id));
                    }
                    ArrayList list19 = ListOps.combineLists(noneSound, soundOptions);
                    List soundCatalog = PageSounds.sounds;
                    // pageTurnSounds is parsed by PageSounds.parseSelection and only the first
                    // parsed item is used as the selection; when the parse yields nothing,
                    // firstOrNull gives null and the next line substitutes an empty string, the
                    // same value the separately built first entry holds.
                    String pageSound = (String) ListOps.firstOrNull(PageSounds.parseSelection(settings.pageTurnSounds));
                    String soundName = pageSound == null ? "" : pageSound;
                    Modifier soundMod = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.d.f(modifier$Companion, 1.0f), 16.0f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 10.0f, 7);
                    // This handler depends on both the callback and the Context, so both are keys.
                    // The non-short-circuit | makes both changed calls run on every composition;
                    // with || a true first result would skip the second call and shift the
                    // position of every later slot.
                    boolean safeValue27 = $composer8.changed(function1) | $composer8.changedInstance(context);
                    Object propValue23 = $composer8.rememberedValue();
                    if(safeValue27 || propValue23 == emptyValue) {
                        // PageSoundChoice receives the Context along with changeHandler,
                        // unlike the other handlers in this section.
                        propValue23 = new PageSoundChoice(function1, context, (byte) 11);
                        $composer8.updateRememberedValue(propValue23);
                    }
                    // The value passed is soundName rather than pageTurnSounds itself, so the
                    // picker gets one sound even when the stored selection parses into several.
                    ComposeHelpersKt.SegmentedControl(list19, soundName, soundMod, false, ((Function1) propValue23), $composer8, 0x180, 8);
                    return item;
                }
            }
            // Double page section: three switch rows, two hand-built rows each with a text column
            // and a switch, a stepper row shown for custom pairing, and three more switch rows.
            case 8: {
                androidx.compose.foundation.layout.ColumnScope $this$SettingsSection9 = (androidx.compose.foundation.layout.ColumnScope) transition;
                Composer $composer9 = (Composer) composer;
                int $changed9 = (Integer) changed;
                $this$SettingsSection9.getClass();
                if((($changed9 & 0x11) == 16L) && $composer9.getSkipping()) {
                    // This case has no return inside the skip branch; control falls through to the
                    // shared return after the else block.
                    $composer9.skipToGroupEnd();
                } else {
                    boolean autoCrop = settings.autoCrop;
                    // dualPairStart drives four things below: the cover caption text, whether the
                    // cover switch shows on, whether the pairing switch shows on, and whether the
                    // stepper row is composed. Values of 2 or more count as a custom start page.
                    int dualPairStart = settings.dualPairStart;
                    boolean safeValue29 = $composer9.changed(function1);
                    Object propValue24 = $composer9.rememberedValue();
                    if(safeValue29 || propValue24 == emptyValue) {
                        propValue24 = new BoolChangeHandler(function1, (byte) 24);
                        $composer9.updateRememberedValue(propValue24);
                    }
                    ColorizeSettingsPanels.TitledSwitchRow("自动裁边", "裁去页面四周白边", autoCrop, ((Function1) propValue24), $composer9, 54);
                    boolean splitSpreads = settings.splitSpreads;
                    boolean safeValue30 = $composer9.changed(function1);
                    Object propValue25 = $composer9.rememberedValue();
                    if(safeValue30 || propValue25 == emptyValue) {
                        propValue25 = new BoolChangeHandler(function1, (byte) 25);
                        $composer9.updateRememberedValue(propValue25);
                    }
                    ColorizeSettingsPanels.TitledSwitchRow("跨页拆分", "扫描图左右两页拼成一幅时拆开", splitSpreads, ((Function1) propValue25), $composer9, 54);
                    boolean doublePage = settings.doublePage;
                    boolean safeValue31 = $composer9.changed(function1);
                    Object propValue26 = $composer9.rememberedValue();
                    if(safeValue31 || propValue26 == emptyValue) {
                        propValue26 = new BoolChangeHandler(function1, (byte) 26);
                        $composer9.updateRememberedValue(propValue26);
                    }
                    ColorizeSettingsPanels.TitledSwitchRow("双页并排", "两个单页合并一屏，适合横屏单行本", doublePage, ((Function1) propValue26), $composer9, 54);
                    Modifier generatedMod13 = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(modifier$Companion, 1.0f), 16.0f, 10.0f);
                    VerticalAlignment alignment8 = UiDefaults.centerVertically;
                    // The same arrangement and alignment are reused for every later row so all
                    // rows of this section are laid out alike.
                    HorizontalArrangement arrangement8 = Arrangements.start;
                    MeasurePolicy rowPolicy8 = RowLayout.measurePolicy(arrangement8, alignment8, $composer9, 0x30);
                    int compoundKeyHash9 = $composer9.getCompoundKeyHash();
                    CompositionLocalMap localMap9 = $composer9.getCurrentCompositionLocalMap();
                    Modifier content9 = FutureFactory.materialize($composer9, generatedMod13);
                    Constants3.Defaults.getClass();
                    Function0 constructor9 = ComposeNode.constructor;
                    // Outer row node of the cover setting; it stays open until the endNode after
                    // the switch, and the column node started next is its first child.
                    $composer9.startNode();
                    if($composer9.getInserting()) {
                        $composer9.createNode(constructor9);
                    } else {
                        $composer9.useNode();
                    }
                    // The four node setters are kept in locals once and reused for every node
                    // built in this section.
                    Function2 set26 = ComposeNode.setMeasurePolicy;
                    ArchiveNames.set($composer9, set26, rowPolicy8);
                    Function2 set27 = ComposeNode.setCompositionLocalMap;
                    ArchiveNames.set($composer9, set27, localMap9);
                    Function2 set28 = ComposeNode.setCompositeKeyHash;
                    if($composer9.getInserting() || !ObjectUtils.objectsEqualNullSafe($composer9.rememberedValue(), compoundKeyHash9)) {
                        IntAppender.reconcileKey(compoundKeyHash9, $composer9, compoundKeyHash9, set28);
                    }
                    Function2 set29 = ComposeNode.setModifier;
                    ArchiveNames.set($composer9, set29, content9);
                    RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                    // RowScopeInstance.weight with fill true gives the text column the row width
                    // that the switch doesn't take.
                    Modifier generatedMod14 = rowScope.weight(modifier$Companion, 1.0f, true);
                    androidx.compose.foundation.layout.Arrangement.Vertical columnArrangement = Arrangements.top;
                    HorizontalAlignment columnAlignment = UiDefaults.start;
                    MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(columnArrangement, columnAlignment, $composer9, 0);
                    int previousValue21 = $composer9.getCompoundKeyHash();
                    CompositionLocalMap localMap = $composer9.getCurrentCompositionLocalMap();
                    Modifier content = FutureFactory.materialize($composer9, generatedMod14);
                    // Inner column node holding the title and caption; its endNode comes right
                    // after the caption, before the switch is emitted.
                    $composer9.startNode();
                    if($composer9.getInserting()) {
                        $composer9.createNode(constructor9);
                    } else {
                        $composer9.useNode();
                    }
                    ArchiveNames.set($composer9, set26, columnPolicy);
                    ArchiveNames.set($composer9, set27, localMap);
                    if($composer9.getInserting() || !ObjectUtils.objectsEqualNullSafe($composer9.rememberedValue(), previousValue21)) {
                        IntAppender.reconcileKey(previousValue21, $composer9, previousValue21, set28);
                    }
                    ArchiveNames.set($composer9, set29, content);
                    ActionButton.text("独立封面", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, UiDefaults.theme($composer9).titleStyle, $composer9, 6, 0, 65534);
                    // The caption depends on the pairing start: dualPairStart 3 picks the message
                    // that the custom start page has taken over pairing, while 0 or 1 picks the
                    // default cover description.
                    String concatResult2 = dualPairStart >= 2 ? "已由自定义拼页开始页接管配对起点" : "封面单独占屏，从第 2 页起合并（双页并排时生效）";
                    TextStyle captionStyle9 = UiDefaults.theme($composer9).captionStyle;
                    long currentValue2 = UiDefaults.colors($composer9).textColor;
                    ActionButton.text(concatResult2, androidx.compose.foundation.layout.a.o(modifier$Companion, 0.0f, 2.0f, 0.0f, 0.0f, 13), currentValue2, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, captionStyle9, $composer9, 48, 0, 65528);
                    // Closes the text column, so the switch that follows is its sibling inside the
                    // row.
                    $composer9.endNode();
                    // The separate cover switch only applies while no custom pairing start page is set
                    boolean safeValue32 = settings.independentCover && dualPairStart < 2;
                    boolean safeValue33 = $composer9.changed(function1);
                    Object propValue27 = $composer9.rememberedValue();
                    if(safeValue33 || propValue27 == emptyValue) {
                        propValue27 = new BoolChangeHandler(function1, (byte) 27);
                        $composer9.updateRememberedValue(propValue27);
                    }
                    Function1 coverHandler = (Function1) propValue27;
                    long primaryColor8 = UiDefaults.colors($composer9).primaryColor;
                    // The switch gets colours from ResultKt.switchColors built from the current
                    // secondary and primary colours, and the remembered BoolChangeHandler with tag
                    // 27 as its callback.
                    androidx.compose.material3.a.a(safeValue32, coverHandler, null, false, ResultKt.switchColors(UiDefaults.colors($composer9).secondaryColor, primaryColor8, $composer9), $composer9, 0, 92);
                    // Closes the outer cover row; the next row starts as a sibling in the section
                    // column.
                    $composer9.endNode();
                    Modifier generatedMod15 = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(modifier$Companion, 1.0f), 16.0f, 10.0f);
                    MeasurePolicy rowPolicy9 = RowLayout.measurePolicy(arrangement8, alignment8, $composer9, 0x30);
                    int compoundKeyHash10 = $composer9.getCompoundKeyHash();
                    CompositionLocalMap localMap10 = $composer9.getCurrentCompositionLocalMap();
                    Modifier content10 = FutureFactory.materialize($composer9, generatedMod15);
                    // The second row repeats the same node sequence for the custom pairing start
                    // setting.
                    $composer9.startNode();
                    if($composer9.getInserting()) {
                        $composer9.createNode(constructor9);
                    } else {
                        $composer9.useNode();
                    }
                    ArchiveNames.set($composer9, set26, rowPolicy9);
                    ArchiveNames.set($composer9, set27, localMap10);
                    if($composer9.getInserting() || !ObjectUtils.objectsEqualNullSafe($composer9.rememberedValue(), compoundKeyHash10)) {
                        IntAppender.reconcileKey(compoundKeyHash10, $composer9, compoundKeyHash10, set28);
                    }
                    ArchiveNames.set($composer9, set29, content10);
                    Modifier generatedMod16 = rowScope.weight(modifier$Companion, 1.0f, true);
                    MeasurePolicy columnPolicy2 = ColumnLayout.measurePolicy(columnArrangement, columnAlignment, $composer9, 0);
                    int previousValue23 = $composer9.getCompoundKeyHash();
                    CompositionLocalMap localMap2 = $composer9.getCurrentCompositionLocalMap();
                    Modifier content2 = FutureFactory.materialize($composer9, generatedMod16);
                    $composer9.startNode();
                    if($composer9.getInserting()) {
                        $composer9.createNode(constructor9);
                    } else {
                        $composer9.useNode();
                    }
                    ArchiveNames.set($composer9, set26, columnPolicy2);
                    ArchiveNames.set($composer9, set27, localMap2);
                    if($composer9.getInserting() || !ObjectUtils.objectsEqualNullSafe($composer9.rememberedValue(), previousValue23)) {
                        IntAppender.reconcileKey(previousValue23, $composer9, previousValue23, set28);
                    }
                    ArchiveNames.set($composer9, set29, content2);
                    ActionButton.text("自定义拼页开始页", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, UiDefaults.theme($composer9).titleStyle, $composer9, 6, 0, 65534);
                    TextStyle captionStyle10 = UiDefaults.theme($composer9).captionStyle;
                    long previousValue25 = UiDefaults.colors($composer9).textColor;
                    ActionButton.text("前几页各自单独占屏，从指定页起两页合并（双页并排时生效）", androidx.compose.foundation.layout.a.o(modifier$Companion, 0.0f, 2.0f, 0.0f, 0.0f, 13), previousValue25, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, captionStyle10, $composer9, 0x36, 0, 65528);
                    // Closes the second text column before its switch is emitted.
                    $composer9.endNode();
                    // The pairing switch is on exactly when the start page is 2 or more: off at 0
                    // or 1, on at 2.
                    boolean safeValue34 = dualPairStart >= 2;
                    boolean safeValue35 = $composer9.changed(function1);
                    Object propValue28 = $composer9.rememberedValue();
                    if(safeValue35 || propValue28 == emptyValue) {
                        propValue28 = new BoolChangeHandler(function1, (byte) 28);
                        $composer9.updateRememberedValue(propValue28);
                    }
                    Function1 pairStartHandler = (Function1) propValue28;
                    long primaryColor9 = UiDefaults.colors($composer9).primaryColor;
                    androidx.compose.material3.a.a(safeValue34, pairStartHandler, null, false, ResultKt.switchColors(UiDefaults.colors($composer9).secondaryColor, primaryColor9, $composer9), $composer9, 0, 92);
                    // Closes the pairing row.
                    $composer9.endNode();
                    // The stepper row exists only while custom pairing is on; the empty else group
                    // holds its place so the three switches after it keep their slots.
                    if(dualPairStart >= 2) {
                        $composer9.startReplaceableGroup(1854491188);
                        Modifier generatedMod17 = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.d.f(modifier$Companion, 1.0f), 16.0f, 0.0f, 2);
                        MeasurePolicy rowPolicy10 = RowLayout.measurePolicy(arrangement8, alignment8, $composer9, 0x30);
                        int compoundKeyHash2 = $composer9.getCompoundKeyHash();
                        CompositionLocalMap localMap3 = $composer9.getCurrentCompositionLocalMap();
                        Modifier content3 = FutureFactory.materialize($composer9, generatedMod17);
                        // Stepper row node, closed after the plus control.
                        $composer9.startNode();
                        if($composer9.getInserting()) {
                            $composer9.createNode(constructor9);
                        } else {
                            $composer9.useNode();
                        }
                        ArchiveNames.set($composer9, set26, rowPolicy10);
                        ArchiveNames.set($composer9, set27, localMap3);
                        if($composer9.getInserting() || !ObjectUtils.objectsEqualNullSafe($composer9.rememberedValue(), compoundKeyHash2)) {
                            IntAppender.reconcileKey(compoundKeyHash2, $composer9, compoundKeyHash2, set28);
                        }
                        ArchiveNames.set($composer9, set29, content3);
                        boolean safeValue36 = $composer9.changed(function1);
                        Object propValue29 = $composer9.rememberedValue();
                        if(safeValue36 || propValue29 == emptyValue) {
                            // ClickHandler tags 7 and 8 go to the minus and plus controls; tag 6
                            // belongs to the brightness reset of the display section.
                            propValue29 = new ClickHandler(function1, (byte) 7);
                            $composer9.updateRememberedValue(propValue29);
                        }
                        // The boolean argument is dualPairStart > 2, so at the lowest custom
                        // value, 2, the minus control is passed false, and at 3 or more it is
                        // passed true.
                        FlagFactory.create(((Function0) propValue29), null, dualPairStart > 2, null, null, null, new TextLambda("\u2212", (byte) 13), $composer9, 805306368, 0x1fa);
                        // The middle text joins the prefix, the current start page number and the
                        // suffix, so a start page of 5 puts 5 between them.
                        String concat = AnimatorHelper.format("第 ", dualPairStart, " 页起合并");
                        TextStyle bodyStyle = UiDefaults.theme($composer9).bodyStyle;
                        // Weight with fill lets the page text take the space between the two
                        // controls.
                        ActionButton.text(concat, androidx.compose.foundation.layout.a.m(rowScope.weight(modifier$Companion, 1.0f, true), 4.0f, 0.0f, 2), 0L, 0L, null, null, null, 0L, new SizeHint(3), 0L, 0, false, 0, 0, null, bodyStyle, $composer9, 0, 0, 65020);
                        boolean safeValue37 = $composer9.changed(function1);
                        Object propValue30 = $composer9.rememberedValue();
                        if(safeValue37 || propValue30 == emptyValue) {
                            propValue30 = new ClickHandler(function1, (byte) 8);
                            $composer9.updateRememberedValue(propValue30);
                        }
                        // The plus control's boolean is dualPairStart < 99, so it gets false once
                        // the start page reaches 99; together with the minus test, both controls
                        // get true only for values 3 to 98.
                        FlagFactory.create(((Function0) propValue30), null, dualPairStart < 99, null, null, null, new TextLambda("+", (byte) 13), $composer9, 805306368, 0x1fa);
                        $composer9.endNode();
                        $composer9.endReplaceGroup();
                    } else {
                        $composer9.startReplaceableGroup(1855374347);
                        $composer9.endReplaceGroup();
                    }
                    // The remaining switches follow the stepper group; the seam crop switch uses
                    // BoolChangeHandler tag 29 while the next two use FloatChangeHandler tags 0
                    // and 1.
                    boolean dualSeamCrop1 = settings.dualSeamCrop;
                    boolean safeValue38 = $composer9.changed(function1);
                    Object propValue31 = $composer9.rememberedValue();
                    if(safeValue38 || propValue31 == emptyValue) {
                        propValue31 = new BoolChangeHandler(function1, (byte) 29);
                        $composer9.updateRememberedValue(propValue31);
                    }
                    ColorizeSettingsPanels.TitledSwitchRow("中缝裁边", "双页并排时裁去拼接处两侧白边；原生双页漫画不受影响", dualSeamCrop1, ((Function1) propValue31), $composer9, 54);
                    boolean safeValue39 = settings.dualSeamDecor;
                    boolean safeValue40 = $composer9.changed(function1);
                    Object propValue32 = $composer9.rememberedValue();
                    if(safeValue40 || propValue32 == emptyValue) {
                        propValue32 = new FloatChangeHandler(function1, (byte) 0);
                        $composer9.updateRememberedValue(propValue32);
                    }
                    ColorizeSettingsPanels.TitledSwitchRow("仿真中缝", "双页拼接处的装订黑线与阴影；关闭则两页原样并排", safeValue39, ((Function1) propValue32), $composer9, 54);
                    boolean minFit = settings.webtoonMinFitWidth;
                    boolean safeValue41 = $composer9.changed(function1);
                    Object propValue33 = $composer9.rememberedValue();
                    if(safeValue41 || propValue33 == emptyValue) {
                        propValue33 = new FloatChangeHandler(function1, (byte) 1);
                        $composer9.updateRememberedValue(propValue33);
                    }
                    ColorizeSettingsPanels.TitledSwitchRow("防止缩到比屏窄", "条漫竖屏防误捏合；横屏侧躺想缩小看全宽请保持关闭", minFit, ((Function1) propValue33), $composer9, 54);
                }
                // Shared exit for both the skip path and the compose path of this section.
                return item;
            }
            // Display section: brightness row, background, screen orientation, landscape auto
            // double page, and downscale filter with its note. Its handlers are
            // ChangeHandlerWrapper tags 25 to 29 plus ClickHandler tag 6.
            case 9: {
                androidx.compose.foundation.layout.ColumnScope $this$SettingsSection11 = (androidx.compose.foundation.layout.ColumnScope) transition;
                Composer $composer11 = (Composer) composer;
                int $changed11 = (Integer) changed;
                $this$SettingsSection11.getClass();
                if((($changed11 & 0x11) == 16L) && $composer11.getSkipping()) {
                    $composer11.skipToGroupEnd();
                } else {
                    ColorizeSettingsPanels.ShowLabel("亮度", $composer11, 6);
                    Modifier brightnessRowMod = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(modifier$Companion, 1.0f), 16.0f, 6.0f);
                    VerticalAlignment centerVertically = UiDefaults.centerVertically;
                    MeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangements.start, centerVertically, $composer11, 48);
                    int compoundKeyHash11 = $composer11.getCompoundKeyHash();
                    CompositionLocalMap localMap11 = $composer11.getCurrentCompositionLocalMap();
                    Modifier content11 = FutureFactory.materialize($composer11, brightnessRowMod);
                    Constants3.Defaults.getClass();
                    Function0 constructor11 = ComposeNode.constructor;
                    // Brightness row node: the slider, the percentage text and the reset control
                    // are its children, and it closes before the background label.
                    $composer11.startNode();
                    if($composer11.getInserting()) {
                        $composer11.createNode(constructor11);
                    } else {
                        $composer11.useNode();
                    }
                    ArchiveNames.set($composer11, ComposeNode.setMeasurePolicy, rowPolicy);
                    ArchiveNames.set($composer11, ComposeNode.setCompositionLocalMap, localMap11);
                    Function2 setKey11 = ComposeNode.setCompositeKeyHash;
                    if($composer11.getInserting() || !ObjectUtils.objectsEqualNullSafe($composer11.rememberedValue(), compoundKeyHash11)) {
                        IntAppender.reconcileKey(compoundKeyHash11, $composer11, compoundKeyHash11, setKey11);
                    }
                    ArchiveNames.set($composer11, ComposeNode.setModifier, content11);
                    float brightness = settings.brightnessValue;
                    // The slider is given 0.05 to 1.0 as its range, so brightnessValue is a
                    // fraction whose lowest slider value shows as 5%.
                    DensityScope2 brightnessRange = new DensityScope2(0.05f, 1.0f);
                    if(!(1.0f > 0.0f)) {
                        Assertions.fail(IntAppender.concatFloat("invalid weight ", 1.0f, "; must be greater than zero"));
                        return null;
                    }
                    Modifier sliderMod = androidx.compose.foundation.layout.a.m(new LayoutWeightElement((1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f), true), 8.0f, 0.0f, 2);
                    boolean brightnessChanged = $composer11.changed(function1);
                    Object brightnessHandler = $composer11.rememberedValue();
                    if(brightnessChanged || brightnessHandler == emptyValue) {
                        brightnessHandler = new ChangeHandlerWrapper(function1, (byte) 25);
                        $composer11.updateRememberedValue(brightnessHandler);
                    }
                    SliderView.Slider(brightness, ((Function1) brightnessHandler), sliderMod, false, brightnessRange, 0, null, null, null, $composer11, 0, 0x1e8);
                    // Same truncating percentage as the paper strength, so 0.5 gives "50%".
                    String brightnessPercent = HashCombiner.concatIntString(((int)(settings.brightnessValue * 100.0f)), "%");
                    CompositionLocal themeKey = MaterialLocals.typography();
                    TextStyle bodyStyle = ((Typography) $composer11.consume(themeKey)).getBodyMedium();
                    CompositionLocal colorKey = BookStateKey.key;
                    long textColor = ((BookState) $composer11.consume(colorKey)).textColor;
                    ActionButton.text(brightnessPercent, androidx.compose.foundation.layout.d.r(modifier$Companion, 40.0f), textColor, 0L, null, null, null, 0L, new SizeHint(6), 0L, 0, false, 0, 0, null, bodyStyle, $composer11, 48, 0, 65016);
                    boolean resetChanged = $composer11.changed(function1);
                    Object resetHandler = $composer11.rememberedValue();
                    if(resetChanged || resetHandler == emptyValue) {
                        resetHandler = new ClickHandler(function1, (byte) 6);
                        $composer11.updateRememberedValue(resetHandler);
                    }
                    // The reset control is passed false for its boolean argument and the
                    // ClickHandler with tag 6 as its action; its label comes through a TextLambda.
                    FlagFactory.create(((Function0) resetHandler), null, false, null, null, null, new TextLambda("\u81ea\u52a8", (byte) 13), $composer11, 805306368, 510);
                    // Closes the brightness row; the pickers below are direct children of the
                    // section column.
                    $composer11.endNode();
                    ColorizeSettingsPanels.ShowLabel("背景", $composer11, 6);
                    // Background, orientation and filter use PillSegmentedControl instead of
                    // SegmentedControl; the background values are "black", "gray" and "white".
                    List backgroundList = ArchiveDetector.toList(new Pair[]{new Pair("黑", "black"), new Pair("灰", "gray"), new Pair("白", "white")});
                    String background = settings.background;
                    Modifier backgroundMod = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.d.f(androidx.compose.foundation.layout.a.m(modifier$Companion, 16.0f, 0.0f, 2), 1.0f), 0.0f, 0.0f, 0.0f, 10.0f, 7);
                    boolean backgroundChanged = $composer11.changed(function1);
                    Object backgroundHandler = $composer11.rememberedValue();
                    if(backgroundChanged || backgroundHandler == emptyValue) {
                        backgroundHandler = new ChangeHandlerWrapper(function1, (byte) 26);
                        $composer11.updateRememberedValue(backgroundHandler);
                    }
                    ComposeHelpersKt.PillSegmentedControl(backgroundList, background, backgroundMod, false, ((Function1) backgroundHandler), $composer11, 0x186, 8);
                    ColorizeSettingsPanels.ShowLabel("屏幕方向", $composer11, 6);
                    // Orientation options carry ScreenOrientation constants, matching the type of
                    // settings.screenOrientation, so no string conversion is involved.
                    List orientationList = ArchiveDetector.toList(new Pair[]{new Pair("自由", ScreenOrientation.FREE), new Pair("竖屏", ScreenOrientation.PORTRAIT), new Pair("横屏", ScreenOrientation.LANDSCAPE)});
                    ScreenOrientation orientation = settings.screenOrientation;
                    Modifier orientationMod = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.d.f(androidx.compose.foundation.layout.a.m(modifier$Companion, 16.0f, 0.0f, 2), 1.0f), 0.0f, 0.0f, 0.0f, 10.0f, 7);
                    boolean orientationChanged = $composer11.changed(function1);
                    Object orientationHandler = $composer11.rememberedValue();
                    if(orientationChanged || orientationHandler == emptyValue) {
                        orientationHandler = new ChangeHandlerWrapper(function1, (byte) 27);
                        $composer11.updateRememberedValue(orientationHandler);
                    }
                    ComposeHelpersKt.PillSegmentedControl(orientationList, orientation, orientationMod, false, ((Function1) orientationHandler), $composer11, 0x186, 8);
                    // The landscape auto double page switch reads landscapeAutoDual and uses
                    // ChangeHandlerWrapper tag 28.
                    boolean landscapeAutoDouble = settings.landscapeAutoDual;
                    boolean landscapeChanged = $composer11.changed(function1);
                    Object landscapeHandler = $composer11.rememberedValue();
                    if(landscapeChanged || landscapeHandler == emptyValue) {
                        landscapeHandler = new ChangeHandlerWrapper(function1, (byte) 28);
                        $composer11.updateRememberedValue(landscapeHandler);
                    }
                    ColorizeSettingsPanels.TitledSwitchRow("横屏自动双页", "横屏时自动切换为双页并排，竖屏恢复；关闭后横屏不再强制双页", landscapeAutoDouble, ((Function1) landscapeHandler), $composer11, 54);
                    ColorizeSettingsPanels.ShowLabel("缩小滤镜", $composer11, 6);
                    // Filter values "auto", "off", "bilinear", "box" and "lanczos" are stored as
                    // strings in downscaleFilter.
                    List filterList = ArchiveDetector.toList(new Pair[]{new Pair("自动", "auto"), new Pair("关", "off"), new Pair("快速", "bilinear"), new Pair("均衡", "box"), new Pair("锐利", "lanczos")});
                    String downscaleFilter = settings.downscaleFilter;
                    Modifier filterMod = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.d.f(androidx.compose.foundation.layout.a.m(modifier$Companion, 16.0f, 0.0f, 2), 1.0f), 0.0f, 0.0f, 0.0f, 10.0f, 7);
                    boolean filterChanged = $composer11.changed(function1);
                    Object filterHandler = $composer11.rememberedValue();
                    if(filterChanged || filterHandler == emptyValue) {
                        filterHandler = new ChangeHandlerWrapper(function1, (byte) 29);
                        $composer11.updateRememberedValue(filterHandler);
                    }
                    ComposeHelpersKt.PillSegmentedControl(filterList, downscaleFilter, filterMod, false, ((Function1) filterHandler), $composer11, 0x186, 8);
                    TextStyle captionStyle = ((Typography) $composer11.consume(themeKey)).getBodySmall();
                    long captionColor = ((BookState) $composer11.consume(colorKey)).textColor;
                    // The note reuses themeKey and colorKey captured for the brightness text,
                    // consuming them again for their current values.
                    ActionButton.text("高清页缩到屏幕的降采样算法；开档渲染耗时明显增加，通常只给高清扫描本按书开", androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.a.m(modifier$Companion, 16.0f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 10.0f, 7), captionColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, captionStyle, $composer11, 0x36, 0, 65528);
                }
                return item;
            }
            // Super resolution section: main switch, three settings shown only while it is on,
            // then the skip size and performance pickers with notes, the status switch and the NPU
            // card, with FloatChangeHandler tags 7 to 13.
            case 10: {
                androidx.compose.foundation.layout.ColumnScope $this$SettingsSection10 = (androidx.compose.foundation.layout.ColumnScope) transition;
                Composer $composer10 = (Composer) composer;
                int $changed10 = (Integer) changed;
                $this$SettingsSection10.getClass();
                if((($changed10 & 0x11) == 16L) && $composer10.getSkipping()) {
                    $composer10.skipToGroupEnd();
                    return item;
                } else {
                    boolean superResolution2 = settings.superResolution;
                    boolean safeValue42 = $composer10.changed(function1);
                    Object propValue34 = $composer10.rememberedValue();
                    if(safeValue42 || propValue34 == emptyValue) {
                        propValue34 = new FloatChangeHandler(function1, (byte) 7);
                        $composer10.updateRememberedValue(propValue34);
                    }
                    ColorizeSettingsPanels.TitledSwitchRow("画质超分", "比较耗电，只建议给低分辨率扫描件开；建议关闭翻页/打开动画配合使用；所有未单独设置的书跟随此默认", superResolution2, ((Function1) propValue34), $composer10, 54);
                    // Model, prefetch and offline preference appear only while superResolution is
                    // on; the other controls show in both states, and the empty else group keeps
                    // their slots stable.
                    if(settings.superResolution) {
                        $composer10.startReplaceableGroup(1447133518);
                        // Model values are "sharp", "speed", "balance", "detail" and "quality",
                        // stored in srModel.
                        List list20 = ArchiveDetector.toList(new Pair[]{new Pair("锐化", "sharp"), new Pair("极速", "speed"), new Pair("均衡", "balance"), new Pair("细节", "detail"), new Pair("画质", "quality")});
                        String srModel = settings.srModel;
                        Modifier generatedMod18 = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(modifier$Companion, 1.0f), 16.0f, 6.0f);
                        boolean safeValue43 = $composer10.changed(function1);
                        Object propValue35 = $composer10.rememberedValue();
                        if(safeValue43 || propValue35 == emptyValue) {
                            propValue35 = new FloatChangeHandler(function1, (byte) 8);
                            $composer10.updateRememberedValue(propValue35);
                        }
                        ComposeHelpersKt.SegmentedControl(list20, srModel, generatedMod18, false, ((Function1) propValue35), $composer10, 0x186, 8);
                        boolean srPrefetch = settings.srPrefetch;
                        boolean safeValue44 = $composer10.changed(function1);
                        Object propValue36 = $composer10.rememberedValue();
                        if(safeValue44 || propValue36 == emptyValue) {
                            propValue36 = new FloatChangeHandler(function1, (byte) 9);
                            $composer10.updateRememberedValue(propValue36);
                        }
                        ColorizeSettingsPanels.TitledSwitchRow("超分预计算", "提前增强下一页，翻页即清晰；关闭则仅当前页增强", srPrefetch, ((Function1) propValue36), $composer10, 54);
                        boolean srOffline = settings.srPreferOffline;
                        boolean safeValue45 = $composer10.changed(function1);
                        Object propValue37 = $composer10.rememberedValue();
                        if(safeValue45 || propValue37 == emptyValue) {
                            propValue37 = new FloatChangeHandler(function1, (byte) 10);
                            $composer10.updateRememberedValue(propValue37);
                        }
                        ColorizeSettingsPanels.TitledSwitchRow("优先使用离线超分", "整本渲染过本书时直接读离线结果，跳过实时计算；关闭则按当前超分参数优先查缓存、未命中再实时计算", srOffline, ((Function1) propValue37), $composer10, 54);
                        $composer10.endReplaceGroup();
                    } else {
                        $composer10.startReplaceableGroup(1448078181);
                        $composer10.endReplaceGroup();
                    }
                    ColorizeSettingsPanels.ShowLabel("大图跳过", $composer10, 6);
                    List list21 = ArchiveDetector.toList(new Pair[]{new Pair("关", "0"), new Pair("1080p", "1080"), new Pair("2K", "1440"), new Pair("4K", "2160")});
                    // srSkipLongEdge is turned into a String to line up with the string values of
                    // the pairs: 2160 becomes "2160", the 4K entry, and 0 becomes "0", the off
                    // entry.
                    String superResSkipMax = String.valueOf(settings.srSkipLongEdge);
                    Modifier generatedMod19 = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(modifier$Companion, 1.0f), 16.0f, 6.0f);
                    boolean safeValue46 = $composer10.changed(function1);
                    Object propValue38 = $composer10.rememberedValue();
                    if(safeValue46 || propValue38 == emptyValue) {
                        propValue38 = new FloatChangeHandler(function1, (byte) 11);
                        $composer10.updateRememberedValue(propValue38);
                    }
                    ComposeHelpersKt.SegmentedControl(list21, superResSkipMax, generatedMod19, false, ((Function1) propValue38), $composer10, 0x186, 8);
                    CompositionLocal themeKey10 = MaterialLocals.typography();
                    TextStyle captionStyle14 = ((Typography) $composer10.consume(themeKey10)).getBodySmall();
                    CompositionLocal colorKey10 = BookStateKey.key;
                    long previousValue26 = ((BookState) $composer10.consume(colorKey10)).textColor;
                    ActionButton.text("页面短边像素超过所选分辨率时跳过超分（原图已够屏显清晰，再超分无增益纯耗电）；「关」= 每页都超分", androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.a.m(modifier$Companion, 16.0f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 10.0f, 7), previousValue26, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, captionStyle14, $composer10, 0x36, 0, 65528);
                    ColorizeSettingsPanels.ShowLabel("超分性能", $composer10, 6);
                    // Throttle values are "high", "balanced" and "battery", stored in srThrottle.
                    List list22 = ArchiveDetector.toList(new Pair[]{new Pair("高性能", "high"), new Pair("均衡", "balanced"), new Pair("省电", "battery")});
                    String srPacking = settings.srThrottle;
                    Modifier generatedMod20 = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(modifier$Companion, 1.0f), 16.0f, 6.0f);
                    boolean safeValue47 = $composer10.changed(function1);
                    Object propValue39 = $composer10.rememberedValue();
                    if(safeValue47 || propValue39 == emptyValue) {
                        propValue39 = new FloatChangeHandler(function1, (byte) 12);
                        $composer10.updateRememberedValue(propValue39);
                    }
                    ComposeHelpersKt.SegmentedControl(list22, srPacking, generatedMod20, false, ((Function1) propValue39), $composer10, 0x186, 8);
                    TextStyle captionStyle16 = ((Typography) $composer10.consume(themeKey10)).getBodySmall();
                    long previousValue27 = ((BookState) $composer10.consume(colorKey10)).textColor;
                    ActionButton.text("影响超分速度与手机负载、发热的平衡：高性能出图最快但手机负载大；省电最温和但出图慢。画质不受影响", androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.a.m(modifier$Companion, 16.0f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 10.0f, 7), previousValue27, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, captionStyle16, $composer10, 0x36, 0, 65528);
                    boolean srStatusShow = settings.srStatusShow;
                    boolean safeValue48 = $composer10.changed(function1);
                    Object propValue40 = $composer10.rememberedValue();
                    if(safeValue48 || propValue40 == emptyValue) {
                        propValue40 = new FloatChangeHandler(function1, (byte) 13);
                        $composer10.updateRememberedValue(propValue40);
                    }
                    ColorizeSettingsPanels.TitledSwitchRow("超分状态显示", "开启后超分进行时右上角常驻「超分中 / 已超分」提示", srStatusShow, ((Function1) propValue40), $composer10, 54);
                    // The NPU card gets no values from settings or the callback here; it is handed
                    // false and null.
                    ColorizeSettingsPanels.NpuAccelerationCard(false, null, $composer10, 0, 3);
                    return item;
                }
            }
            // Section for every other id: a caption, the post processing switch, the style picker,
            // the saturation title and slider in their own column, the precision picker and the
            // model card.
            default: {
                androidx.compose.foundation.layout.ColumnScope $noName_0 = (androidx.compose.foundation.layout.ColumnScope) transition;
                Composer $composer = (Composer) composer;
                int $changed = (Integer) changed;
                $noName_0.getClass();
                if(($changed & 0x11) == 16L && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    TextStyle captionStyle = $composer.consume(MaterialLocals.typography()).getBodySmall();
                    long currentValue = $composer.consume(BookStateKey.key).textColor;
                    // The caption uses the same bodySmall style and book textColor locals as the
                    // notes in the other sections.
                    ActionButton.text("AI 上色在阅读页按书开启（设置 sheet · AI）；以下为上色质量默认值", androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.a.m(modifier$Companion, 16.0f, 0.0f, 2), 0.0f, 10.0f, 0.0f, 0.0f, 13), currentValue, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, captionStyle, $composer, 0x36, 0x0, 0xfff8);
                    boolean safeValue49 = settings.aiColorizePost;
                    // aiColorizeSat is read up front because it is the key of the remembered
                    // animation state below.
                    float safeValue50 = settings.aiColorizeSat;
                    boolean safeValue51 = $composer.changed(function1);
                    Object propValue41 = $composer.rememberedValue();
                    if(safeValue51 || propValue41 == emptyValue) {
                        propValue41 = new FloatChangeHandler(function1, (byte) 2);
                        $composer.updateRememberedValue(propValue41);
                    }
                    ColorizeSettingsPanels.TitledSwitchRow("上色后处理", "白气泡/页边回纸白+肤色校正（墨线还原恒开）；关闭仅保留墨线还原", safeValue49, ((Function1) propValue41), $composer, 54);
                    Iterable $this$map = ComicStyle.styles;
                    // destination is built anew on every composition from ComicStyle.styles and is
                    // not remembered.
                    ArrayList destination = new ArrayList<>(ArchiveDetector.sizeOrDefault($this$map, 10));
                    // Each style pair is swapped so the label comes first
                    for (Pair chapterCandidate : (Iterable<Pair>) $this$map) {
                        Object second = chapterCandidate.getSecond();
                        Object first = chapterCandidate.getFirst();
                        destination.add(new Pair(second, first));
                    }
                    String aiStyle = settings.aiColorizeStyle;
                    Modifier fillMaxWidth = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(modifier$Companion, 1.0f), 16.0f, 6.0f);
                    boolean safeValue52 = $composer.changed(function1);
                    Object propValue42 = $composer.rememberedValue();
                    if(safeValue52 || propValue42 == emptyValue) {
                        propValue42 = new FloatChangeHandler(function1, (byte) 3);
                        $composer.updateRememberedValue(propValue42);
                    }
                    // The swapped pairs go to SegmentedControl with aiColorizeStyle as the current
                    // value, so the stored style now sits in the second element of each pair.
                    ComposeHelpersKt.SegmentedControl(destination, aiStyle, fillMaxWidth, false, ((Function1) propValue42), $composer, 0x180, 8);
                    // The animation state is keyed on the saturation value: when aiColorizeSat
                    // changes, changed reports it and IntAppender.rememberFloatAnim builds a fresh
                    // state from the new value.
                    boolean trackSwitched = $composer.changed(safeValue50);
                    Object rememberedScale = $composer.rememberedValue();
                    if(trackSwitched || rememberedScale == emptyValue) {
                        rememberedScale = IntAppender.rememberFloatAnim(safeValue50, $composer);
                    }
                    // scaleAnim is shared by the title text, the slider value and both slider
                    // handlers, so they all read the same value within a composition.
                    FloatAnimState scaleAnim = (FloatAnimState) rememberedScale;
                    Modifier fillMaxWidth2 = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(modifier$Companion, 1.0f), 16.0f, 6.0f);
                    MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, UiDefaults.start, $composer, 0);
                    int compoundKeyHash = $composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
                    Modifier content = FutureFactory.materialize($composer, fillMaxWidth2);
                    Constants3.Defaults.getClass();
                    Function0 constructor = ComposeNode.constructor;
                    // Column node grouping the saturation title and slider; it closes right after
                    // the slider.
                    $composer.startNode();
                    if($composer.getInserting()) {
                        $composer.createNode(constructor);
                    } else {
                        $composer.useNode();
                    }
                    ArchiveNames.set($composer, ComposeNode.setMeasurePolicy, columnPolicy);
                    ArchiveNames.set($composer, ComposeNode.setCompositionLocalMap, localMap);
                    Function2 setKey = ComposeNode.setCompositeKeyHash;
                    if($composer.getInserting() || !ObjectUtils.objectsEqualNullSafe($composer.rememberedValue(), compoundKeyHash)) {
                        IntAppender.reconcileKey(compoundKeyHash, $composer, compoundKeyHash, setKey);
                    }
                    ArchiveNames.set($composer, ComposeNode.setModifier, content);
                    // The title shows the animated value with two decimals and an x suffix, so 0.8
                    // formats as "0.80"; String.format uses the default locale for the decimal
                    // separator.
                    ActionButton.text(FloatHelper.concat("上色饱和度  ", String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(scaleAnim.getFloatValue())}, 1)), "x"), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer.consume(MaterialLocals.typography()).getTitleMedium(), $composer, 0, 0, 65534);
                    float scaleValue = scaleAnim.getFloatValue();
                    // Slider bounds 0.3 to 1.0 for the saturation value.
                    DensityScope2 valueRange = new DensityScope2(0.3f, 1.0f);
                    boolean scaleChanged = $composer.changed(scaleAnim);
                    Object scaleHandler = $composer.rememberedValue();
                    if(scaleChanged || scaleHandler == emptyValue) {
                        // This value change handler is built from scaleAnim alone and keyed only
                        // on it, so it is not rebuilt when the callback changes.
                        scaleHandler = new ScaleChangeHandler(scaleAnim, (byte) 9);
                        $composer.updateRememberedValue(scaleHandler);
                    }
                    Function1 scaleChange = (Function1) scaleHandler;
                    // The second handler needs both the callback and the animation state; |
                    // evaluates both changed calls every time so the slot sequence stays the same.
                    boolean changedValueSource = $composer.changed(function1) | $composer.changed(scaleAnim);
                    Object cachedSlider = $composer.rememberedValue();
                    if(changedValueSource || cachedSlider == emptyValue) {
                        cachedSlider = new ScaleTapHandler(function1, scaleAnim, (byte) 1);
                        $composer.updateRememberedValue(cachedSlider);
                    }
                    // This slider gets arguments the others don't: 13 where they pass 0, and the
                    // remembered Function0 holding the callback and scaleAnim.
                    SliderView.Slider(scaleValue, scaleChange, null, false, valueRange, 13, ((Function0) cachedSlider), null, null, $composer, 0x30000, 0x18c);
                    // Closes the saturation column before the precision picker is emitted.
                    $composer.endNode();
                    String colorizeQuality = settings.colorizePrecision;
                    boolean wrappedFunction2 = $composer.changed(function1);
                    Object currentProp = $composer.rememberedValue();
                    if(wrappedFunction2 || currentProp == emptyValue) {
                        currentProp = new FloatChangeHandler(function1, (byte) 4);
                        $composer.updateRememberedValue(currentProp);
                    }
                    // PrecisionPicker receives colorizePrecision and the FloatChangeHandler with
                    // tag 4.
                    ColorizeSettingsPanels.PrecisionPicker(colorizeQuality, ((Function1) currentProp), $composer, 0);
                    // The model card is handed false and null, like the NPU card of the super
                    // resolution section.
                    ColorizeSettingsPanels.ColorizeModelCard(false, null, $composer, 0, 3);
                }
                // Shared exit for both the skip path and the compose path of the fallback section.
                return item;
            }
        }
    }
}
