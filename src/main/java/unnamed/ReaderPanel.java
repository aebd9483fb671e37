/*
 * Bundles six callbacks that share two captured MutableState values, with kind choosing the
 * branch. Kinds 0, 1, 2 and 5, and the default, are composable bodies that take a Composer and a
 * change mask. Kind 3 consumes a pointer change and passes a scaled float to a callback held in
 * first. Kind 4 reports whether two page indices form a spread pair. The node-emitting branches
 * skip when allowed, build a layout node by hand (measure policy, locals, compound key hash,
 * modifier), draw content, then close the node. What first and second hold differs per kind.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;

import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.text.TextStyle;

public final class ReaderPanel implements Function2 {
    public final byte kind;
    public final MutableState firstState;
    public final MutableState secondState;

    public ReaderPanel(MutableState firstState, MutableState secondState, byte kind) {
        this.kind = kind;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Modifier.Companion modifier = Modifier.Companion;
        Object emptyValue = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        MutableState second = this.secondState;
        MutableState first = this.firstState;
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int intValue = ((Integer) obj2).intValue();
                    // The low two bits of the change mask equal 2 when no input changed. Combined
                    // with the composer permitting skips, the group is skipped and its previous
                    // output is kept.
                    if ((intValue & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return unit;
                    }
                    ug0 measurePolicy = BoxMeasure.measurePolicy(ComposeUtils2.layoutCache, Alignments.horizontalBiasStart, composer, 0);
                    int keyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = FutureFactory.materialize(composer, modifier);
                    // The reusable node is created on first composition and reused afterwards. The
                    // setters that follow run in both cases and push only changed values.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeNode.factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeSetter.set(composer, ComposeNode.setMeasurePolicy, measurePolicy);
                    ComposeSetter.set(composer, ComposeNode.setLocalMap, localMap);
                    Function2 composeKey = ComposeNode.setCompoundKeyHash;
                    // The compound key hash is written to the node only when it is newly inserted
                    // or when the remembered value differs, which avoids redundant updates on
                    // recomposition.
                    if (composer.getInserting() || !SharedUtils.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                        Lerp.updateKey(keyHash, composer, keyHash, composeKey);
                    }
                    ComposeSetter.set(composer, ComposeNode.setModifier, materialized);
                    // Text style and hint color are read from composition locals, so a theme
                    // change recomposes this text.
                    TextStyle textStyle = ((kd5) composer.consume(ld5.a)).l;
                    long hintColor = ((ContentColor) composer.consume(yf0.a)).hint;
                    // A fixed hint string is drawn in the hint color, above the password field in
                    // the same node.
                    Renderer.text("\u672c\u4e66\u5185\u6240\u6709\u52a0\u5bc6\u538b\u7f29\u5305\u7528\u6b64\u5bc6\u7801\u89e3\u9501\uff1b\u6253\u5f00\u65f6\u52fe\u9009\u300c\u8bbe\u4e3a\u672c\u4e66\u5bc6\u7801\u300d\u8f93\u5165\u7684\u5bc6\u7801\u4f1a\u81ea\u52a8\u5173\u8054\u5230\u6b64\u5904\uff0c\u4e5f\u53ef\u5728\u6b64\u9884\u5148\u8bbe\u7f6e\u6216\u4fee\u6539",
                            null, hintColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530);
                    String password = (String) first.getValue();
                    // Show the password in plain text only while the visibility toggle is on
                    TextMask mask = ((Boolean) second.getValue()).booleanValue() ? RemotePdfLoader.DEFAULT_POLICY : new PasswordMask();
                    Modifier fieldModifier = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.d.f(modifier, 1.0F), 0.0F, 8.0F, 0.0F, 0.0F, 13);
                    Object remembered = composer.rememberedValue();
                    // The change handler is built around first once per slot and remembered.
                    // Recompositions reuse the same StateWriter, so edits in the field keep
                    // writing into first.
                    if (remembered == emptyValue) {
                        remembered = new StateWriter(first, (byte) 6);
                        composer.updateRememberedValue(remembered);
                    }
                    // The field shows first's value with the mask chosen above, so flipping second
                    // changes only how the text is displayed, not the stored password.
                    TextFieldCalls.outlinedTextField(password, (Function1) remembered, fieldModifier, false, false, null, null, null, null, ComposableLambdas.rememberLambda(1970531972, new SettingsComposable(second, (byte) 4), composer), null, false, mask, null, null, true, 0, 0, null, null, composer, 805306800, 12582912, 8240632);
                    // endNode closes the node opened by startReusableNode. Every branch that opens
                    // a node closes it before returning, except the skip path, which never opens
                    // one.
                    composer.endNode();
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    if ((((Integer) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return unit;
                    }
                    Object remembered = composer.rememberedValue();
                    if (remembered == emptyValue) {
                        // The action is built around both states once and remembered, so the
                        // button's onClick identity stays stable across recompositions.
                        remembered = new PairedStateAction(first, second, (byte) 2);
                        composer.updateRememberedValue(remembered);
                    }
                    FlagFactory.button((NoArgAction) remembered, null, false, null, null, null, ComposeUtils2.checkBounds, composer, 805306374, 510);
                    return unit;
                }
            case 2:
                {
                    Composer composer = (Composer) obj;
                    if ((((Integer) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return unit;
                    }
                    jq verticalAlignment = Alignments.verticalBiasCenter;
                    // A row measure policy with vertical centering holds the progress indicator,
                    // the spacer and the status text side by side.
                    RowPolicy rowPolicy = RowLayout.measurePolicy(ComposeUtils2.AnimatedSwitch, verticalAlignment, composer, 48);
                    int keyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = FutureFactory.materialize(composer, modifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeNode.factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeSetter.set(composer, ComposeNode.setMeasurePolicy, rowPolicy);
                    ComposeSetter.set(composer, ComposeNode.setLocalMap, localMap);
                    Function2 composeKey = ComposeNode.setCompoundKeyHash;
                    if (composer.getInserting() || !SharedUtils.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                        Lerp.updateKey(keyHash, composer, keyHash, composeKey);
                    }
                    ComposeSetter.set(composer, ComposeNode.setModifier, materialized);
                    // A circular progress indicator and a spacer come before the status text in
                    // this row.
                    ProgressIndicators.circular(androidx.compose.foundation.layout.d.n(modifier, 22.0F), 0L, 2.0F, 0L, 0, composer, 390, 26);
                    AppUtils.spacer(composer, androidx.compose.foundation.layout.d.r(modifier, 12.0F));
                    // Fall back to the book title when the query is blank
                    String query = StringUtils.trim((String) first.getValue()).toString();
                    if (StringUtils.isBlank(query)) {
                        BookEntity bookFilter = (BookEntity) second.getValue();
                        query = bookFilter != null ? bookFilter.title : null;
                        // If second holds no book or the book has a null title, the label shows an
                        // empty name rather than "null".
                        if (query == null) {
                            query = "";
                        }
                    }
                    // The query or fallback title is placed between fixed text and closing
                    // brackets. For example, a query "  Dune " is trimmed, so the label ends with
                    // 《Dune》.
                    String label = "正在通过网络搜索《" + query + "》";
                    TextStyle textStyle = ((kd5) composer.consume(ld5.a)).l;
                    long hintColor = ((ContentColor) composer.consume(yf0.a)).hint;
                    Renderer.text(label, null, hintColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530);
                    composer.endNode();
                    return unit;
                }
            case 3:
                {
                    PointerInputChange jobHandle = (PointerInputChange) obj;
                    float floatValue = (Float) obj2;
                    // The change is consumed before the callback runs, so other pointer handlers
                    // see it as already handled.
                    jobHandle.consume();
                    Unit handler = Unit.INSTANCE;
                    ((Function1) first.getValue()).invoke(((Number) second.getValue()).floatValue() * floatValue);
                    return unit;
                }
            case 4:
                {
                    int firstIndex = (Integer) obj;
                    int secondIndex = (Integer) obj2;
                    boolean[] pairs = null;
                    boolean result = false;
                    PageSource pageSource = (PageSource) first.getValue();
                    // When first holds a SpreadRenderer, its own pairMap is used. Otherwise the
                    // shared cache entry keyed by its source id is used, and with neither the
                    // result stays false.
                    SpreadRenderer spreadRenderer = pageSource instanceof SpreadRenderer ? (SpreadRenderer) pageSource : null;
                    if (spreadRenderer != null) {
                        boolean[] pairMap = spreadRenderer.pairMap;
                        if (pairMap == null) {
                            SpreadEntry entry = (SpreadEntry) SpreadRenderer.cache.get(spreadRenderer.source.getId());
                            if (entry != null) {
                                pairs = entry.pairs;
                            }
                            if (pairs != null) {
                                pairMap = pairs;
                                SpreadPairs companion = SpreadRenderer.Companion;
                                result = SpreadPairs.isPair(pairMap, firstIndex, secondIndex);
                            }
                        } else {
                            SpreadPairs companion = SpreadRenderer.Companion;
                            result = SpreadPairs.isPair(pairMap, firstIndex, secondIndex);
                        }
                    } else {
                        // If first is not a SpreadRenderer, the page source in second is looked up
                        // only in the shared cache. A null source or a missing entry gives false.
                        PageSource fallback = (PageSource) second.getValue();
                        if (fallback != null) {
                            SpreadPairs companion = SpreadRenderer.Companion;
                            String id = fallback.getId();
                            SpreadEntry entry = (SpreadEntry) SpreadRenderer.cache.get(id);
                            if (entry != null ? SpreadPairs.isPair(entry.pairs, firstIndex, secondIndex) : false) {
                                result = true;
                            }
                        }
                    }
                    // The boolean is boxed as the callback's result, unlike the Unit returned by
                    // the other branches.
                    return result;
                }
            case 5:
                {
                    Composer composer = (Composer) obj;
                    if ((((Integer) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return unit;
                    }
                    ug0 measurePolicy = BoxMeasure.measurePolicy(ComposeUtils2.layoutCache, Alignments.horizontalBiasStart, composer, 0);
                    int keyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier.Companion baseModifier = Modifier.Companion;
                    Modifier materialized = FutureFactory.materialize(composer, baseModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeNode.factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeSetter.set(composer, ComposeNode.setMeasurePolicy, measurePolicy);
                    ComposeSetter.set(composer, ComposeNode.setLocalMap, localMap);
                    Function2 composeKey = ComposeNode.setCompoundKeyHash;
                    if (composer.getInserting() || !SharedUtils.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                        Lerp.updateKey(keyHash, composer, keyHash, composeKey);
                    }
                    ComposeSetter.set(composer, ComposeNode.setModifier, materialized);
                    String value = (String) first.getValue();
                    PasswordMask mask = new PasswordMask();
                    // An error exists whenever second holds a non-null message. The flag is passed
                    // to the field, and the same check gates the message text below.
                    boolean hasError = ((String) second.getValue()) != null;
                    Object remembered = composer.rememberedValue();
                    if (remembered == emptyValue) {
                        // The change handler gets both states and is remembered once, so typing
                        // goes through the same InputChangeHandler on every recomposition.
                        remembered = new InputChangeHandler(first, second, (byte) 11);
                        composer.updateRememberedValue(remembered);
                    }
                    TextFieldCalls.outlinedTextField(value, (Function1) remembered, null, false, false, null, FieldLabels.label, null, null, null, null, hasError, mask, null, null, true, 0, 0, null, null, composer, 1572912, 12582912, 8232892);
                    if (((String) second.getValue()) != null) {
                        // The two branches use distinct replace-group keys, so the composer tells
                        // the with-message and without-message layouts apart. The empty group
                        // keeps the group structure balanced.
                        composer.startReplaceGroup(-1735093798);
                        String message = (String) second.getValue();
                        if (message == null) {
                            message = "";
                        }
                        TextStyle textStyle = ((kd5) composer.consume(ld5.a)).l;
                        long errorColor = ((ContentColor) composer.consume(yf0.a)).error;
                        // The message is drawn below the field in the error color taken from
                        // ContentColor.
                        Renderer.text(message, androidx.compose.foundation.layout.a.o(baseModifier, 0.0f, 4.0f, 0.0f, 0.0f, 13), errorColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 65528);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1734791362);
                        composer.endReplaceGroup();
                    }
                    composer.endNode();
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    if ((((Integer) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return unit;
                    }
                    // The label comes from TextJoin.concat, using the size of the Set in first and
                    // the size of the List in second. This branch opens no node, so there is no
                    // endNode.
                    Renderer.text(TextJoin.concat("范围调整（队列 ", "/", ((Set) first.getValue()).size(), " 章）", ((List) second.getValue()).size()), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return unit;
                }
        }
    }
}
