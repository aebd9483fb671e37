/*
 * Renders a library entry's detail content in Compose as a function of (ColumnScope, Composer,
 * changed flags), with the flags byte choosing the branch. Branch 0 emits one layout node holding
 * the entry's name, book count and formatted uri, then two section containers. The first container
 * hosts a second instance of this class built with flags 1. The second hosts a PageActionsLambda
 * over the shared name-rule state. Any other flags value lays out settings items chosen by the
 * entry's type, each with a click action remembered in the composer and rebuilt only when its
 * callback or the entry changes.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.ui.unit.Density;

import org.json.JSONObject;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;

public final class BookDetailContent implements Function3 {
    /**
     * Picks the branch of invoke: 0 builds the header and the two sections, and any other value
     * builds the settings items.
     */
    public final byte flags;
    public final RepoEntity $book;
    public final Function1 onOpenOpds;
    public final Function1 onSaf;
    public final Function1 onRename;
    public final Function1 onScan;
    /**
     * Passed to every action lambda built in the settings branch and to the PageActionsLambda in
     * the header branch; the rename and remove actions pair it with renameState and removeState.
     */
    public final MutableState nameRuleState;
    public final MutableState renameState;
    public final MutableState removeState;

    /**
     * The byte is kept as flags so the same captured entry, callbacks and states can drive either
     * the header branch or the nested settings branch.
     */
    public BookDetailContent(RepoEntity book, Function1 function1, Function1 function12, Function1 function13, Function1 function14, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, byte b) {
        this.flags = b;
        $book = book;
        this.onOpenOpds = function1;
        this.onSaf = function12;
        this.onRename = function13;
        this.onScan = function14;
        this.nameRuleState = mutableState;
        this.renameState = mutableState2;
        this.removeState = mutableState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = flags;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0: {
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                columnScope.getClass();
                // This is the usual Compose skip test: when the changed bits masked with 0x11
                // equal 16 and the composer reports it may skip, the earlier output is kept and
                // nothing below runs.
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier.Companion modifier = Modifier.Companion;
                    Modifier padded = androidx.compose.foundation.layout.a.o(modifier, 0.0F, 0.0F, 0.0F, 28.0F, 7);
                    // The measure policy, key hash, composition locals and materialized modifier
                    // are all gathered before startNode, so they can be written into the node as
                    // soon as it is created or reused.
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy = BoxMeasure.measurePolicy(ComposeUtils2.layoutCache, Alignments.horizontalBiasStart, composer, 0);
                    int keyHash = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = FutureFactory.materializeModifier(composer, padded);
                    Constants3.Defaults.getClass();
                    Applier factory = ComposeNode.nodeFactory;
                    composer.startNode();
                    // On first composition a new node is built from the factory; on recomposition
                    // the existing node is reused instead.
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeSetter.update(composer, ComposeNode.setMeasurePolicy, measurePolicy);
                    ComposeSetter.update(composer, ComposeNode.setLocals, locals);
                    Function2 setKeyHash = ComposeNode.setCompositeKeyHash;
                    // The key hash is written only when inserting or when the remembered value
                    // differs from the current hash, which avoids a redundant write on
                    // recomposition.
                    if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), keyHash)) {
                        Lerp.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    ComposeSetter.update(composer, ComposeNode.setModifier, materialized);
                    RepoEntity book = this.$book;
                    String name = book.name;
                    CompositionLocal typographyKey = MaterialLocals.typography();
                    // Typography and content colour are read from composition locals, so the three
                    // text lines follow whatever theme values are provided above this point.
                    TextStyle titleStyle = ((Typography) composer.consume(typographyKey)).getTitleMedium();
                    CompositionLocal colorKey = LocalContentColor.contextKey;
                    long titleColor = ((ContentColor) composer.consume(colorKey)).textPrimary;
                    Renderer.text(name, androidx.compose.foundation.layout.a.l(modifier, 20.0F, 4.0F), titleColor, 0L, null, null, null, 0L,
                            null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65528);
                    // The count line passes book.bookCount between two fixed labels to
                    // TextJoin.join.
                    String countText = TextJoin.join("共 ", book.bookCount, " 本书");
                    TextStyle countStyle = ((Typography) composer.consume(typographyKey)).getBodySmall();
                    long countColor = ((ContentColor) composer.consume(colorKey)).textSecondary;
                    Renderer.text(countText, androidx.compose.foundation.layout.a.l(modifier, 20.0F, 2.0F), countColor, 0L, null, null, null, 0L,
                            null, 0L, 0, false, 0, 0, null, countStyle, composer, 48, 0, 65528);
                    String uriText = BookCoverUi.formatUri(book.uri);
                    TextStyle uriStyle = ((Typography) composer.consume(typographyKey)).getBodySmall();
                    long uriColor = ((ContentColor) composer.consume(colorKey)).textSecondary;
                    Renderer.text(uriText,
                            androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.a.l(modifier, 20.0F,
                            2.0F), 0.0F, 0.0F, 0.0F, 10.0F, 7), uriColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                            0, null, uriStyle, composer, 48, 0, 65528);
                    MutableState mutableState = nameRuleState;
                    // The first section's content is this class again with flags 1, wrapped by
                    // rememberComposableLambda under a fixed key, so the settings list below
                    // receives the same entry, callbacks and states.
                    ComposeHelpersKt.SectionContainer(null,
                            ComposableLambdas.rememberComposableLambda(509353493,
                            new BookDetailContent(book, onOpenOpds, onSaf, onRename, onScan, mutableState, renameState, removeState, (byte) 1), composer),
                            composer, 48, 1);
                    // The second section receives only the name-rule state, through
                    // PageActionsLambda with byte 8.
                    ComposeHelpersKt.SectionContainer(androidx.compose.foundation.layout.a.o(modifier, 0.0F, 12.0F, 0.0F, 0.0F, 13),
                            ComposableLambdas.rememberComposableLambda(-1104416706, new PageActionsLambda(mutableState, (byte) 8), composer), composer, 54, 0);
                    // Closes the node opened by startNode, so the node structure stays balanced
                    // for this branch.
                    composer.endNode();
                }
                return unit;
            }
            default: {
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                columnScope.getClass();
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    RepoEntity book = $book;
                    String str = book.type;
                    boolean isOpds = SharedUtils.objectsEqualNullSafe(str, "OPDS");
                    MutableState nameRule = nameRuleState;
                    // The composer's rememberedValue is compared against this sentinel to detect a
                    // slot where nothing has been remembered yet.
                    Object empty = Colors.EMPTY;
                    if (isOpds) {
                        // Each optional item sits in its own replaceable group with a distinct
                        // key, and the else branch opens an empty group, so the group structure
                        // stays consistent whichever way the type test goes.
                        composer.startReplaceableGroup(30526078);
                        Function1 function1 = onOpenOpds;
                        // The action is rebuilt when the callback or the entry instance changed.
                        // Using | instead of || makes both changed calls run, because each call
                        // records its argument in the composer.
                        boolean invalid = composer.changed(function1) | composer.changedInstance(book);
                        Object action = composer.rememberedValue();
                        if (invalid || action == empty) {
                            action = new BookActionLambda(function1, book, nameRule, (byte) 1);
                            composer.updateRememberedValue(action);
                        }
                        ComposeHelpersKt.SettingsItem("浏览 OPDS 目录", null, null, null, null, (NoArgAction) action, true, true, 0L,
                                false, composer, 14155782, 798);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceableGroup(30909517);
                        composer.endReplaceGroup();
                    }
                    // The edit item appears for every type other than SAF and is wired to onSaf
                    // through BookActionLambda byte 2.
                    if (!SharedUtils.objectsEqualNullSafe(str, "SAF")) {
                        composer.startReplaceableGroup(31170568);
                        Function1 function12 = onSaf;
                        boolean invalid = composer.changed(function12) | composer.changedInstance(book);
                        Object action = composer.rememberedValue();
                        if (invalid || action == empty) {
                            action = new BookActionLambda(function12, book, nameRule, (byte) 2);
                            composer.updateRememberedValue(action);
                        }
                        ComposeHelpersKt.SettingsItem("编辑", null, null, null, null, (NoArgAction) action, true, true, 0L, false, composer, 14155782,
                                798);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceableGroup(31544397);
                        composer.endReplaceGroup();
                    }
                    // The folder-name item is shown only for SAF, SMB and WEBDAV entries; every
                    // other type takes the empty group.
                    if (!SharedUtils.objectsEqualNullSafe(str, "SAF") && !SharedUtils.objectsEqualNullSafe(str, "SMB") && !SharedUtils.objectsEqualNullSafe(str, "WEBDAV")) {
                        composer.startReplaceableGroup(32312205);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceableGroup(31877151);
                        // The rule starts as the disabled singleton and stays that way when config
                        // is null.
                        String config = book.config;
                        NameRuleEmpty disabledRule = NameRuleEmpty.INSTANCE;
                        ConnectionType rule = disabledRule;
                        if (config != null) {
                            Object parsed;
                            try {
                                // A blank config is treated like a missing one and gives the
                                // disabled rule without any parsing.
                                if (StringUtils.isBlank(config)) {
                                    config = null;
                                }
                                if (config != null) {
                                    // Only the nameRule object of the config JSON is read;
                                    // org.json's optJSONObject gives null when that key is absent
                                    // or not an object.
                                    parsed = RemotePdfLoader.parseNameRule(new JSONObject(config).optJSONObject("nameRule"));
                                } else {
                                    parsed = disabledRule;
                                }
                            } catch (Throwable th) {
                                // Any throwable from parsing, such as malformed JSON, is wrapped
                                // as a Result failure rather than rethrown, in the style of
                                // runCatching.
                                parsed = new kotlin.Result.Failure(th);
                            }
                            // An unreadable config falls back to the disabled rule.
                            rule = (ConnectionType) (parsed instanceof kotlin.Result.Failure ? disabledRule : parsed);
                        }
                        String summary;
                        // The summary is the disabled label when no rule is active. Otherwise it
                        // is the label of the matching preset in BRACKET_PATTERNS, or the custom
                        // label when indexOfPattern is negative or the preset label is null. For
                        // example, index -1 becomes null and gives the custom label, while index 2
                        // reads the first element of preset 2.
                        if (rule.equals(disabledRule)) {
                            summary = "未启用";
                        } else {
                            int index = ComicFileNames.indexOfPattern(rule);
                            Integer numValueOf = index < 0 ? null : Integer.valueOf(index);
                            if (numValueOf != null) {
                                int presetIndex = numValueOf.intValue();
                                summary = (String) ComicFileNames.BRACKET_PATTERNS.get(presetIndex).getFirst();
                                if (summary == null) {
                                    summary = "自定义";
                                }
                            } else {
                                summary = "自定义";
                            }
                        }
                        // The summary is recomputed on every pass, but the action is remembered
                        // and depends only on onRename and the entry.
                        Function1 function13 = onRename;
                        boolean invalid = composer.changed(function13) | composer.changedInstance(book);
                        Object action = composer.rememberedValue();
                        if (invalid || action == empty) {
                            action = new BookActionLambda(function13, book, nameRule, (byte) 3);
                            composer.updateRememberedValue(action);
                        }
                        ComposeHelpersKt.SettingsItem("文件夹名提取", null, summary, null, null, (NoArgAction) action, true, true, 0L,
                                false, composer, 14155782, 794);
                        composer.endReplaceGroup();
                    }
                    // The scan item is shown for every entry type.
                    Function1 function14 = onScan;
                    boolean invalid = composer.changed(function14) | composer.changedInstance(book);
                    Object scanAction = composer.rememberedValue();
                    if (invalid || scanAction == empty) {
                        scanAction = new BookActionLambda(function14, book, nameRule, (byte) 4);
                        composer.updateRememberedValue(scanAction);
                    }
                    ComposeHelpersKt.SettingsItem("扫描这一库", null, null, null, null, (NoArgAction) scanAction, true, true, 0L, false,
                            composer, 14155782, 798);
                    // The rename and remove actions are keyed only on the entry instance, so they
                    // are not rebuilt when only renameState or removeState change.
                    boolean bookChanged = composer.changedInstance(book);
                    Object renameAction = composer.rememberedValue();
                    if (bookChanged || renameAction == empty) {
                        renameAction = new BookNameLambda(book, renameState, nameRule, (byte) 0);
                        composer.updateRememberedValue(renameAction);
                    }
                    ComposeHelpersKt.SettingsItem("重命名", null, null, null, null, (NoArgAction) renameAction, false, true, 0L, false, composer,
                            12582918, 862);
                    // The remove item takes the danger colour from the same content-colour local
                    // used for the header text.
                    long dangerColor = composer.consume(LocalContentColor.contextKey).danger;
                    boolean bookChanged2 = composer.changedInstance(book);
                    Object removeAction = composer.rememberedValue();
                    if (bookChanged2 || removeAction == empty) {
                        removeAction = new BookNameLambda(book, nameRule, removeState, (byte) 1);
                        composer.updateRememberedValue(removeAction);
                    }
                    ComposeHelpersKt.SettingsItem("移除", null, null, null, null, (NoArgAction) removeAction, false, false, dangerColor, false, composer, 6, 734);
                }
                return unit;
            }
        }
    }
}
