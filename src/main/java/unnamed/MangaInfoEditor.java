/*
 * Composable functions for editing a rule that pulls an author and a title out of book folder
 * names. MangaInfoPanel draws an intro text and a segmented choice built from customOptions. When
 * the custom flag is on and the rule is a MangaInfoWithAuthor, it adds a delimiter field and two
 * segment-index rows. It also shows a flag row and a sample field whose text the current rule
 * parses for a live preview. Rule edits leave through onRuleChange; besides cached callbacks, the
 * panel remembers only the custom flag and the sample text. LabeledTextField and ChoiceRow keep
 * remembered drafts, and NumberedStepRow renders a value between two stepper buttons.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

// 文件夹名提取规则的编辑界面: 规则选择、分段设置、示例名预览及相关弹层
public abstract class MangaInfoEditor {

    public static final void CaptionText(String text, Composer composer, int changed) {
        composer.startRestartGroup(171568580);
        // In Compose change flags, (changed & 3) == 2 means the caller marked text as unchanged,
        // so while the composer is skipping, the previous output is kept.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextStyle style = composer.consume(MaterialLocals.typography()).getTitleSmall();
            long color = composer.consume(LocalContentColor.key).secondaryText;
            Texts.text(text, androidx.compose.foundation.layout.a.o(Modifier.Companion, 0.0f, 14.0f, 0.0f, 6.0f, 5), color, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 54, 0, 65528);
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Registers a restart lambda with the same text and flags, so this caption can
            // recompose on its own.
            endRestartGroup.updateScope(new CaptionLambda((byte) 11, changed, text));
        }
    }

    // 预设规则的 (名称, 序号) 列表, 末尾追加序号为 -1 的"自定义"
    public static final List customOptions;
    /**
     * Nine labels indexed by segment position in MangaInfoPanel's preview.
     */
    public static final List circledNumbers;

    static {
        Iterable bracketPairs = ComicFileNames.BRACKET_PATTERNS;
        ArrayList mapped = new ArrayList(CollectionUtils.collectionSize(bracketPairs, 10));
        int index = 0;
        // Each BRACKET_PATTERNS pair contributes its first element as the label and its position
        // as the id. With three pairs the result is (p0,0), (p1,1), (p2,2), (自定义,-1).
        for (Object pair : bracketPairs) {
            int i = index + 1;
            // A negative counter can only come from int overflow; that case goes to
            // CollectionUtils.throwIndexOverflow.
            if (index < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            mapped.add(new Pair((String) ((Pair) pair).getFirst(), Integer.valueOf(index)));
            index = i;
        }
        customOptions = ListUtils.plus(mapped, new Pair("自定义", -1));

        String[] nums = {"①", "②", "③", "④", "⑤", "⑥", "⑦", "⑧", "⑨"};
        circledNumbers = CollectionUtils.listOf(nums);
    }

    public static final void MangaInfoPanel(ConnectionType rule, Function1 onRuleChange, Modifier modifier, String sampleName, Composer composer, int changed, int defaults) {
        SnapshotMutationPolicy structuralPolicy = SnapshotStateKt.structuralEqualityPolicy();
        // getClass on each required argument throws NullPointerException before any group is
        // started.
        rule.getClass();
        onRuleChange.getClass();
        composer.startRestartGroup(569784874);
        // For the rule slot, composer.changed reporting a difference gives 4, otherwise 2. The
        // callback slot is compared only when the caller left bits 48 empty.
        int dirty = changed | (composer.changed(rule) ? 4 : 2);
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(onRuleChange) ? 32 : 16;
        }
        int dirtyWithModifier = dirty | 384;
        // Bit 8 of defaults means sampleName was omitted. Its slot is then filled without a
        // comparison, and the value is replaced by null below.
        int sampleDefault = defaults & 8;
        String sample;
        int flags;
        if (sampleDefault != 0) {
            flags = dirty | 3456;
            sample = sampleName;
        } else {
            sample = sampleName;
            flags = dirtyWithModifier | (composer.changed(sampleName) ? 2048 : 1024);
        }
        Modifier usedModifier;
        // 1171 masks one bit pair per parameter slot. A result of 1170 means every slot reads as
        // unchanged, so while the composer is skipping, the whole body is skipped.
        if ((flags & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        } else {
            if (sampleDefault != 0) {
                sample = null;
            }
            Object rememberedValue = composer.rememberedValue();
            NameRuleEmpty nameRuleEmpty = NameRuleEmpty.INSTANCE;
            Object emptyMarker2 = EmptyComposerState.EMPTY;
            if (rememberedValue == emptyMarker2) {
                // Evaluated only on first composition: true when the rule is neither NameRuleEmpty
                // nor one of the preset patterns. Later rule arguments do not recompute it here.
                rememberedValue = AppUtils2.createMutableState(!rule.equals(nameRuleEmpty) && ComicFileNames.indexOfPattern(rule) < 0, structuralPolicy);
                composer.updateRememberedValue(rememberedValue);
            }
            MutableState isCustom = (MutableState) rememberedValue;
            // 2048 in the sample slot means the caller passed a different sample. The text state
            // is then rebuilt from that value, replacing the user's edits, and null becomes an
            // empty string.
            int sampleChanged = (flags & 7168) == 2048 ? 1 : 0;
            Object rememberedValue2 = composer.rememberedValue();
            String empty = "";
            if (sampleChanged != 0 || rememberedValue2 == emptyMarker2) {
                rememberedValue2 = AppUtils2.createMutableState(sample == null ? "" : sample, structuralPolicy);
                composer.updateRememberedValue(rememberedValue2);
            }
            MutableState sampleText = (MutableState) rememberedValue2;

            // Opens a layout node for the column: it is created on first insertion or reused, then
            // gets its measure policy, composition locals, key hash and modifier in that order.
            BoxMeasurePolicy columnPolicy = BoxMeasure.policy(ComposeUtils2.layoutCache, Alignments.horizontalBiasStart, composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier.Companion baseModifier = Modifier.Companion;
            Modifier combined = FutureFactory.applyModifier(composer, baseModifier);
            UiNodeFactory.INSTANCE.getClass();
            NodeConstructor constructor = ComposeNode.constructor;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(composer, ComposeNode.setMeasurePolicy, columnPolicy);
            ComposeSetter.set(composer, ComposeNode.setDensity, localMap);
            Function2 setKey = ComposeNode.setKey;
            // The key hash setter runs only on insertion or when the remembered hash differs from
            // the current one.
            if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), keyHash)) {
                Lerp.updateKeyHash(keyHash, composer, keyHash, setKey);
            }
            ComposeSetter.set(composer, ComposeNode.setModifier, combined);
            CompositionLocal typographyKey = MaterialLocals.typography();
            TextStyle introStyle = ((Typography) composer.consume(typographyKey)).getBodySmall();
            CompositionLocal colorsKey = LocalContentColor.key;
            QuickAction.text("从书文件夹名提取作者，自动填入漫画信息。只填空字段——已手动编辑或信息库匹配的不会被覆盖。",
                    null, ((ContentColor) composer.consume(colorsKey)).secondaryText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, introStyle, composer, 6, 0,
                    65530);
            SpacerUtils.spacer(composer, androidx.compose.foundation.layout.d.h(baseModifier, 10.0F));
            // -1 selects the appended 自定义 entry whenever the custom flag is on, even when the rule
            // also matches a preset.
            Integer indexOfPattern = ((Boolean) isCustom.getValue()).booleanValue() ? -1 : ComicFileNames.indexOfPattern(rule);
            int ruleBits = flags & 14;
            int callbackBits = flags & 112;
            // Rule slot 4 or callback slot 32 marks a changed argument. Either one rebuilds the
            // remembered option callback from the current rule, onRuleChange and custom flag.
            int optionChanged = (ruleBits != 4 ? 0 : 1) | (callbackBits == 32 ? 1 : 0);
            Object rememberedValue3 = composer.rememberedValue();
            MutableState customState;
            if (optionChanged == 0 && rememberedValue3 != emptyMarker2) {
                customState = isCustom;
            } else {
                rememberedValue3 = new SimplePlayerUtils(rule, onRuleChange, customState = isCustom, (byte) 10);
                composer.updateRememberedValue(rememberedValue3);
            }
            Function1 onOptionSelected = (Function1) rememberedValue3;
            ComposeHelpersKt.SegmentedControl(customOptions, indexOfPattern, null, false, onOptionSelected, composer, 0, 12);

            // The custom fields need both the custom flag and a MangaInfoWithAuthor rule.
            // Otherwise an empty group with its own key keeps the slot table layout matching
            // between branches.
            if (((Boolean) customState.getValue()).booleanValue() && rule instanceof MangaInfoWithAuthor) {
                composer.startReplaceableGroup(736373170);
                MangaInfoWithAuthor customRule = (MangaInfoWithAuthor) rule;
                String pattern = customRule.delimiters;
                Modifier patternModifier = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.d.f(baseModifier, 1.0F), 0.0F,
                        12.0F, 0.0F, 0.0F, 13);
                // Same rebuild rule as the option callback. The three ModeDispatcher callbacks
                // differ only in their tag byte.
                int patternChanged = (callbackBits == 32 ? 1 : 0) | (ruleBits != 4 ? 0 : 1);
                Object patternCallback = composer.rememberedValue();
                if (patternChanged != 0 || patternCallback == emptyMarker2) {
                    patternCallback = new ModeDispatcher(onRuleChange, rule, (byte) 0);
                    composer.updateRememberedValue(patternCallback);
                }
                TextFieldCalls.outlinedTextField(pattern, (Function1) patternCallback, patternModifier, false, false, null, ContentHost.ruleFieldLabel, ContentHost.ruleFieldPlaceholder, null, null, null, false, null, null, null,
                        true, 0, 0, null, null, composer, 14156160, 12582912, 8257336);
                int authorSegment = customRule.authorIndex;
                int authorChanged = (ruleBits != 4 ? 0 : 1) | (callbackBits == 32 ? 1 : 0);
                Object authorCallback = composer.rememberedValue();
                if (authorChanged != 0 || authorCallback == emptyMarker2) {
                    authorCallback = new ModeDispatcher(onRuleChange, rule, (byte) 1);
                    composer.updateRememberedValue(authorCallback);
                }
                // An authorIndex of 0 shows 不提取 through NumberedStepRow's zero placeholder.
                NumberedStepRow("作者是第几段", authorSegment, "不提取", (Function1) authorCallback, composer, 390);
                int titleSegment = customRule.titleIndex;
                int titleChanged = (ruleBits != 4 ? 0 : 1) | (callbackBits == 32 ? 1 : 0);
                Object titleCallback = composer.rememberedValue();
                if (titleChanged != 0 || titleCallback == emptyMarker2) {
                    titleCallback = new ModeDispatcher(onRuleChange, rule, (byte) 2);
                    composer.updateRememberedValue(titleCallback);
                }
                // A titleIndex of 0 shows 不改 the same way.
                NumberedStepRow("书名是第几段", titleSegment, "不改", (Function1) titleCallback, composer, 390);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceableGroup(736984366);
                composer.endReplaceGroup();
            }

            // The first argument is true for every rule except NameRuleEmpty; the row lambda
            // receives the rule and onRuleChange.
            androidx.compose.animation.a.c(!rule.equals(nameRuleEmpty), null, null, null, null,
                    ComposableLambdas.create(-2131217380, new NameRuleFlagRow(rule, onRuleChange, (byte) 7), composer), composer, 1572870, 30);
            SpacerUtils.spacer(composer, androidx.compose.foundation.layout.d.h(baseModifier, 10.0F));

            String str4 = (String) sampleText.getValue();
            Modifier f = androidx.compose.foundation.layout.d.f(baseModifier, 1.0F);
            // changed(sampleText) compares the state object, not its text, so typing does not
            // rebuild this callback.
            boolean changed3 = composer.changed(sampleText);
            Object rememberedValue4 = composer.rememberedValue();
            if (changed3 || rememberedValue4 == emptyMarker2) {
                rememberedValue4 = new ScanFunction(sampleText, (byte) 25);
                composer.updateRememberedValue(rememberedValue4);
            }
            TextFieldCalls.outlinedTextField(str4, (Function1) rememberedValue4, f, false, false, null, ContentHost.sampleFieldLabel, ContentHost.sampleFieldPlaceholder, null, null, null, false, null, null, null, true,
                    0, 0, null, null, composer, 14156160, 12582912, 8257336);

            // A blank sample gets no preview; the else branch emits an empty group under its own
            // key.
            if (!StringUtils.isBlank((String) sampleText.getValue())) {
                composer.startReplaceableGroup(738234627);
                // The sample is normalized the same way here and for the segment list below, so
                // both describe the same string.
                ParsedFolderName parseFolderName = rule.parse(ComicFileNames.normalizeTitle((String) sampleText.getValue()));
                String str5 = parseFolderName.author;
                String str6 = parseFolderName.title;

                String summary;
                long color;
                // Both parts null means the rule did not match; one found part is enough for the
                // summary. Example: author A and no title gives 作者：A · 书名：—.
                if (str5 == null && str6 == null) {
                    composer.startReplaceableGroup(738393812);
                    color = ((ContentColor) composer.consume(colorsKey)).errorText;
                    composer.endReplaceGroup();
                    summary = "未能提取：名字不匹配该规则";
                } else {
                    composer.startReplaceableGroup(738525345);
                    // The suffix （未启用替换） is added only when a title was found and readFlag(rule)
                    // is false.
                    summary = Strings.concat("作者：", str5 == null ? "—" : str5, " · 书名：",
                            str6 != null ? str6 : "—",
                            str6 != null && !ComicFileNames.readFlag(rule) ? "（未启用替换）" : empty);
                    color = ((ContentColor) composer.consume(colorsKey)).secondaryText;
                    composer.endReplaceGroup();
                }
                TextStyle summaryStyle = ((Typography) composer.consume(typographyKey)).getBodySmall();
                QuickAction.text(summary, androidx.compose.foundation.layout.a.o(baseModifier, 0.0F, 4.0F, 0.0F, 0.0F, 13), color, 0L, null, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, summaryStyle, composer, 48, 0, 65528);

                // Segments are listed only for MangaInfoWithAuthor rules, and only when the split
                // is non-empty.
                if (rule instanceof MangaInfoWithAuthor) {
                    composer.startReplaceableGroup(739064621);
                    List segments = ((MangaInfoWithAuthor) rule).segments(ComicFileNames.normalizeTitle((String) sampleText.getValue()));
                    if (!segments.isEmpty()) {
                        composer.startReplaceableGroup(739201052);
                        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSize(segments, 10));
                        Iterator it = segments.iterator();
                        int index = 0;
                        while (it.hasNext()) {
                            Object next = it.next();
                            // The next counter is taken before index is clamped, so clamping
                            // changes only the label and not the count.
                            int index2 = index + 1;
                            if (index < 0) {
                                CollectionUtils.throwIndexOverflow();
                                throw null;
                            }
                            String str8 = (String) next;
                            List numbers = MangaInfoEditor.circledNumbers;
                            int lastIndex = CollectionUtils.getLastIndex(numbers);
                            // 超过九段时都用最后一个序号
                            if (index > lastIndex) {
                                index = lastIndex;
                            }
                            arrayList.add(numbers.get(index) + " " + str8);
                            index = index2;
                        }
                        // Example: segments A and B give 分段：① A  ② B, joined with two spaces.
                        String joined = "分段：".concat(ListUtils.joinToString(arrayList, "  ", null, null, null, 62));
                        TextStyle segmentStyle = composer.consume(MaterialLocals.typography()).getBodySmall();
                        long segmentColor = composer.consume(LocalContentColor.key).secondaryText;
                        QuickAction.text(joined, androidx.compose.foundation.layout.a.o(baseModifier, 0.0F, 2.0F, 0.0F, 0.0F, 13), segmentColor, 0L, null,
                                null, null, 0L, null, 0L, 0, false, 0, 0, null, segmentStyle, composer, 48, 0, 65528);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceableGroup(739635982);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceableGroup(739649870);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceableGroup(739659790);
                composer.endReplaceGroup();
            }
            // Closes the column node opened before the intro text.
            composer.endNode();
            // On this path the restart lambda gets Modifier.Companion; on the skip path it gets
            // the caller's modifier.
            usedModifier = baseModifier;
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // sample is null here when it was defaulted, and the original changed and defaults
            // bits are passed on.
            endRestartGroup.updateScope(new ComposableStringLambda(rule, onRuleChange, usedModifier, sample, changed, defaults));
        }
    }

    /**
     * Both drafts are created only on first composition. text seeds textState and later text
     * arguments leave it as is, while ruleState starts as NameRuleEmpty. label, both callbacks and
     * both states go to LibraryFormActions as content, and onDismiss is also pt2.a's first
     * argument.
     */
    public static final void LabeledTextField(String text, String label, Function2 onConfirm, Function0 onDismiss, Composer composer, int changed) {
        SnapshotMutationPolicy structuralPolicy = SnapshotStateKt.structuralEqualityPolicy();
        text.getClass();
        onConfirm.getClass();
        onDismiss.getClass();
        composer.startRestartGroup(-850594665);
        // onDismiss is not compared, so its slot bits come only from changed.
        int dirty = ((composer.changed(text) ? 4 : 2) | changed
                | (composer.changed(label) ? 32 : 16)
                | (composer.changedInstance(onConfirm) ? 256 : 128));
        if ((dirty & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object rememberedValue = composer.rememberedValue();
            Object emptyMarker2 = EmptyComposerState.EMPTY;
            if (rememberedValue == emptyMarker2) {
                rememberedValue = AppUtils2.createMutableState(text, structuralPolicy);
                composer.updateRememberedValue(rememberedValue);
            }
            MutableState textState = (MutableState) rememberedValue;
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == emptyMarker2) {
                rememberedValue2 = AppUtils2.createMutableState(NameRuleEmpty.INSTANCE, structuralPolicy);
                composer.updateRememberedValue(rememberedValue2);
            }
            MutableState ruleState = (MutableState) rememberedValue2;
            long color = composer.consume(LocalContentColor.key).background;
            pt2.a(onDismiss, null, null, 0.0f, CornerShapes.rounded(20.0f, 0.0f, 12), color, 0L, 0L, null, null, null, ComposableLambdas.create(1946008628, new LibraryFormActions(label, onConfirm, onDismiss, textState, ruleState, (byte) 1), composer), composer, 6, 4046);
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new DownloadItemLambda(text, label, onConfirm, onDismiss, changed, (byte) 7));
        }
    }

    /**
     * Keeps a draft copy of rule in remembered state and passes it, with title, value, sample and
     * both callbacks, to StepperRow as content.
     */
    public static final void ChoiceRow(String title, int value, ConnectionType rule, String sample, Function1 onConfirm, Function0 onDismiss, Composer composer, int changed) {
        title.getClass();
        onConfirm.getClass();
        onDismiss.getClass();
        composer.startRestartGroup(-1236860191);
        int dirty = ((composer.changed(title) ? 4 : 2) | changed
                | (composer.changed(value) ? 32 : 16)
                | (composer.changed(rule) ? 256 : 128)
                | (composer.changed(sample) ? 2048 : 1024)
                | (composer.changedInstance(onConfirm) ? 16384 : 8192));
        // 74899 covers the five compared slots; 74898 means all of them are unchanged.
        if ((dirty & 74899) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object rememberedValue = composer.rememberedValue();
            // 896 masks the rule slot, and 256 there means a different rule was passed. That
            // replaces the draft and drops edits in progress.
            if ((dirty & 896) == 256 || rememberedValue == EmptyComposerState.EMPTY) {
                rememberedValue = AppUtils2.createMutableState(rule, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedValue);
            }
            final MutableState mutableState = (MutableState) rememberedValue;
            long color = composer.consume(LocalContentColor.key).background;
            pt2.a(onDismiss, null, null, 0.0f, CornerShapes.rounded(20.0f, 0.0f, 12), color, 0L, 0L, null, null, null, ComposableLambdas.create(970246372, new StepperRow(title, value, mutableState, sample, onConfirm, onDismiss), composer), composer, 6, 4046);
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ChoiceLambda(title, value, rule, sample, onConfirm, onDismiss, changed));
        }
    }


    /**
     * Lays out a row of a label with weight 1, a leading icon button, the value text and a
     * trailing icon button. Both buttons run Stepper callbacks built from the current value and
     * onValueChange, with tags 3 and 4.
     */
    public static final void NumberedStepRow(String label, int value, String zeroText, Function1 onValueChange, Composer composer, int changed) {
        composer.startRestartGroup(5042221);
        // label and zeroText are not compared; only value and the callback set change bits.
        int dirty = changed
                | (composer.changed(value) ? 32 : 16)
                | (composer.changedInstance(onValueChange) ? 2048 : 1024);
        if ((dirty & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifier = Modifier.Companion;
            Modifier rowModifier = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.d.f(modifier, 1.0f), 0.0f,
                    2.0f, 1);
            VerticalAlignment alignment = Alignments.verticalBiasCenter;
            androidx.compose.ui.layout.MeasurePolicy policy = ColumnLayout.policy(ComposeUtils2.AnimatedSwitch, alignment, composer, 48);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier combined = FutureFactory.applyModifier(composer, rowModifier);
            UiNodeFactory.INSTANCE.getClass();
            NodeConstructor constructor = ComposeNode.constructor;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(composer, ComposeNode.setMeasurePolicy, policy);
            ComposeSetter.set(composer, ComposeNode.setDensity, localMap);
            Function2 setKey = ComposeNode.setKey;
            if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), keyHash)) {
                Lerp.updateKeyHash(keyHash, composer, keyHash, setKey);
            }
            ComposeSetter.set(composer, ComposeNode.setModifier, combined);
            // With the constant weight 1.0, this check passes and the clamp below leaves the
            // weight at 1.0.
            if (!(1.0F > 0.0)) {
                Requirements.fail(Lerp.concat("invalid weight ", 1.0F, "; must be greater than zero"));
                return;
            }
            LayoutWeightElement weightModifier = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
            CompositionLocal typographyKey = MaterialLocals.typography();
            QuickAction.text(label, weightModifier, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(typographyKey)).getBodyMedium(), composer, 6,
                    0, 65532);
            int valueBits = dirty & 112;
            int unchanged = 0;
            int callbackBits = dirty & 7168;
            // A new value or a new callback rebuilds the Stepper, so the remembered callback
            // always holds the value being shown.
            int firstChanged = (callbackBits == 2048 ? 1 : 0) | (valueBits == 32 ? 1 : 0);
            Object rememberedValue = composer.rememberedValue();
            Object emptyMarker2 = EmptyComposerState.EMPTY;
            if (firstChanged != 0 || rememberedValue == emptyMarker2) {
                rememberedValue = new Stepper(value, onValueChange, (byte) 3);
                composer.updateRememberedValue(rememberedValue);
            }
            IconButtons.iconButton((Function0) rememberedValue, null, false, null, null, null, ContentHost.leadingStepIcon, composer, 805306368, 510);
            // 值为 0 时显示占位文字
            String str3 = value == 0 ? zeroText : String.valueOf(value);
            TextStyle valueStyle = ((Typography) composer.consume(typographyKey)).getBodyMedium();
            // For value 0 and zeroText 不提取 the text is 不提取; for value 3 it is 3.
            QuickAction.text(str3, androidx.compose.foundation.layout.d.r(modifier, 48.0f), 0L, 0L, null, null, null, 0L, new SizeHint(3), 0L,
                    0, false, 0, 0, null, valueStyle, composer, 48, 0, 65020);
            // Same rebuild rule as the leading button, applied to the second remembered slot.
            int secondChanged = (valueBits == 32 ? 1 : 0) | (callbackBits == 2048 ? 1 : unchanged);
            Object rememberedValue2 = composer.rememberedValue();
            if (secondChanged != 0 || rememberedValue2 == emptyMarker2) {
                rememberedValue2 = new Stepper(value, onValueChange, (byte) 4);
                composer.updateRememberedValue(rememberedValue2);
            }
            IconButtons.iconButton((Function0) rememberedValue2, null, false, null, null, null, ContentHost.trailingStepIcon, composer, 805306368, 510);
            composer.endNode();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new NumberedLambda(label, value, zeroText, onValueChange, changed));
        }
    }
}
