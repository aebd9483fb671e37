/*
 * Holds a composable body that Compose invokes with a Composer and change flags, and the kind byte
 * set by the constructor chooses what it draws. The five Object fields carry the captured values,
 * and their meaning depends on the kind: each case casts them back to the types it needs. Kind 0
 * remembers a BackgroundTask and uses it as the action of a text button. Kind 2 forwards its
 * values to CacheUiKt.ShowCacheList. Kind 5 draws a key-binding panel that requests focus,
 * captures key presses through a remembered KeyHandler, and offers cancel and, for a usable key,
 * confirm. Any other kind throws IllegalStateException.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.focus.FocusRequester;

import androidx.compose.runtime.RecomposeScopeImplKt;

import android.content.Context;

import androidx.compose.foundation.layout.HorizontalAlignElement;

import com.brabenia.reader.app.online.OnlineDownloadManager;
import com.brabenia.reader.database.AppDatabase;

import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.Function;
import androidx.compose.material3.Typography;
import androidx.compose.ui.node.ComposeUiNode;

public final class ReaderPageLambda implements Function2 {
    // Selects which composable body invoke() runs.
    public final byte kind;

    /**
     * For kind 5, the MutableState with the captured key code: null before a key is pressed, -1
     * for a key that cannot be bound, otherwise the code itself.
     */
    public final Object first;

    /**
     * For kind 5, the map from key code to the PageTurnAction it is bound to. For kind 2, the Set
     * handed to ShowCacheList.
     */
    public final Object second;

    /**
     * For kind 5, the callback given to KeyHandler and to the confirm action together with the key
     * code. For kind 0, the CoroutineScope given to BackgroundTask.
     */
    public final Object third;

    /**
     * For kind 5, the dismiss callback used by Cancel and also handed to KeyHandler and the
     * confirm action. For kind 0, the AppDatabase.
     */
    public final Object fourth;

    /**
     * For kind 5, the PageTurnAction being bound, whose label appears in the texts and whose
     * ordinal keys the remembered handler.
     */
    public final Object fifth;

    /**
     * Fixes kind at 7 and puts the Context in third and the String in fourth, slots that case 0
     * reads as scope and database.
     */
    public ReaderPageLambda(MutableState first, MutableState second, MutableState fifth, Context third, String fourth) {
        this.kind = 7;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte kind = this.kind;
        Object empty = EmptyMarker2.EMPTY;
        Unit unit = Unit.INSTANCE;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                MutableState mutableState = (MutableState) first;
                CoroutineScope coroutineScope2 = (CoroutineScope) third;
                AppDatabase appDatabase = (AppDatabase) fourth;
                MarkerData markerData = (MarkerData) fifth;
                MutableState mutableState2 = (MutableState) second;
                Composer composer = (Composer) composerArg;
                // Skips when the low two flag bits equal 2 and the composer allows skipping. Any
                // other value, such as 0 on first composition, runs the body.
                if ((((Integer) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The non-short-circuit | makes every changed and changedInstance call run on
                    // each composition, so the composer sees the same sequence of comparisons
                    // every time.
                    boolean changed = composer.changed(mutableState) | composer.changedInstance(coroutineScope2) | composer.changedInstance(appDatabase) | composer.changedInstance(markerData);
                    Object remembered = composer.rememberedValue();
                    // A new task replaces the remembered one when any of the four compared values
                    // changed, or on first composition. Otherwise the existing instance goes to
                    // the button again.
                    if (changed || remembered == empty) {
                        BackgroundTask backgroundTask = new BackgroundTask(coroutineScope2, mutableState, appDatabase, markerData, mutableState2, (byte) 1);
                        composer.updateRememberedValue(backgroundTask);
                        remembered = backgroundTask;
                    }
                    FlagFactory.textButton((Function0) remembered, null, false, null, null, null, CollectionUtils.getMarkerButtonContent(), composer, 805306368, 510);
                }
                return unit;
            }
            case 2: {
                List list = (List) first;
                Set set = (Set) second;
                Function1 function1 = (Function1) third;
                Function3 function3 = (Function3) fourth;
                Function0 function0 = (Function0) fifth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                CacheUiKt.ShowCacheList(list, set, function1, function3, function0, composer, RecomposeScopeImplKt.updateChangedFlags(24961));
                return unit;
            }
            case 5: {
                Map map = (Map) second;
                Function1 function1 = (Function1) third;
                Function0 function0 = (Function0) fourth;
                PageTurnAction actionButtonKey = (PageTurnAction) fifth;
                MutableState mutableState = (MutableState) first;
                Composer composer = (Composer) composerArg;
                if ((((Integer) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The FocusRequester and the focus task are created once per slot and never
                    // rebuilt, so the same requester stays attached to the panel across
                    // recompositions.
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        remembered = new FocusRequester();
                        composer.updateRememberedValue(remembered);
                    }
                    FocusRequester focusRequester = (FocusRequester) remembered;
                    Object focusTask = composer.rememberedValue();
                    if (focusTask == empty) {
                        focusTask = new RequestFocusTask(focusRequester, null, (byte) 1);
                        composer.updateRememberedValue(focusTask);
                    }
                    // The effect's key is Unit, a value that never changes between compositions.
                    Constants.launchedEffect(composer, (Function2) focusTask, unit);
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    Modifier modifier = androidx.compose.foundation.a.j(androidx.compose.ui.focus.a.a(modifierCompanion, focusRequester), true, null);
                    // The handler is rebuilt when the map instance, either callback, or the
                    // action's ordinal changes. Two different PageTurnAction constants have
                    // different ordinals, so switching the target action also rebuilds it.
                    boolean changed = composer.changedInstance(map) | composer.changed(function1) | composer.changed(function0);
                    int ordinal = actionButtonKey.ordinal();
                    String label = actionButtonKey.label;
                    boolean changed2 = changed | composer.changed(ordinal);
                    Object keyHandler = composer.rememberedValue();
                    Function0 onDismiss;
                    Map keymap;
                    MutableState capturedKeycode;
                    // Both branches leave onDismiss, keymap and capturedKeycode holding the same
                    // field values, so the code below reads them the same way whether or not the
                    // handler was rebuilt.
                    if (!changed2 && keyHandler != empty) {
                        onDismiss = function0;
                        keymap = map;
                        capturedKeycode = mutableState;
                    } else {
                        KeyHandler handler = new KeyHandler(keymap = map, function1, onDismiss = function0, actionButtonKey, mutableState);
                        capturedKeycode = mutableState;
                        composer.updateRememberedValue(handler);
                        keyHandler = handler;
                    }
                    Modifier keyModifier = androidx.compose.ui.input.key.a.b(modifier, (Function1) keyHandler);
                    CompositionLocal colorsLocal = LocalContentColor.LOCAL;
                    // The panel background takes the surface colour from the BookState read
                    // through LocalContentColor.LOCAL, with corners rounded to a radius of 20.
                    Modifier panelModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.a.b(keyModifier,
                            ((BookState) composer.consume(colorsLocal)).surface, ShapeHelper.roundedCorner(20.0F)), 20.0F);
                    MeasurePolicy columnPolicy = ColumnMeasure.columnMeasurePolicy(ComposeUtils2.top, Alignments.start, composer, 0);
                    int compositeKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposeKeys.materializeModifier(composer, panelModifier);
                    ComposeUiNode.Companion.getClass();
                    Applier constructor = ComposeNode.constructor;
                    // Opens the column node, creating it on first insertion and reusing it
                    // afterwards. Measure policy, composition locals, key hash and modifier are
                    // then set in that order. The node stays open until the second endNode, so the
                    // title, hint and button row become its children.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeNode.setMeasurePolicy;
                    ComposeSetter.set(composer, setMeasurePolicy, columnPolicy);
                    Function2 setLocalMap = ComposeNode.setLocalMap;
                    ComposeSetter.set(composer, setLocalMap, localMap);
                    Function2 setCompositeKeyHash = ComposeNode.setCompositeKeyHash;
                    // The compound key hash is written only on insertion or when the stored value
                    // differs, which avoids an update on every recomposition.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                        CompositionHelpers.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                    }
                    Function2 setModifier = ComposeNode.setModifier;
                    ComposeSetter.set(composer, setModifier, materialized);
                    String title;
                    // The title has three states. With no key captured it reads "Bind «label»"; -1
                    // says the key cannot be bound; any other code shows "Captured: " followed by
                    // its name from KeyNames.
                    if ((Integer) capturedKeycode.getValue() == null) {
                        title = StringConcat.join("绑定「", label, "」");
                    } else {
                        Integer keycode = (Integer) capturedKeycode.getValue();
                        if (keycode == null || keycode.intValue() != -1) {
                            Map keyNames = KeyNames.NAMES;
                            Integer captured = (Integer) capturedKeycode.getValue();
                            // getClass throws NullPointerException if the state became null
                            // between reads, before nameOf runs.
                            captured.getClass();
                            title = "已捕获：".concat(KeyNames.nameOf(captured));
                        } else {
                            title = "该按键不可绑定";
                        }
                    }
                    CompositionLocal typographyLocal = MaterialLocals.typography();
                    Renderer.text(title, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(typographyLocal)).getTitleMedium(),
                            composer, 0, 0, 65534);
                    String hint;
                    // The hint follows the same three states: a prompt to press a key, with Back
                    // cancelling; a note that system keys such as volume, power and back are not
                    // mapped; or, for a real code, the action it will be bound to.
                    if ((Integer) capturedKeycode.getValue() == null) {
                        hint = "请按下要绑定的按键（返回键取消）";
                    } else {
                        Integer keycode = (Integer) capturedKeycode.getValue();
                        if (keycode != null && keycode.intValue() == -1) {
                            hint = "音量 / 电源 / 返回等系统键不参与映射，请按其他按键";
                        } else {
                            Integer captured = (Integer) capturedKeycode.getValue();
                            captured.getClass();
                            // Looks up which action the captured key is bound to now. If the key
                            // is unbound, the hint only names the target action.
                            PageTurnAction current = (PageTurnAction) keymap.get(captured);
                            if (current == null) {
                                hint = StringConcat.join("确认后将绑定到「", label, "」");
                            } else {
                                // Example: if the captured key is already bound to an action
                                // labelled "Next" and label is "Previous", the hint says it is
                                // bound to Next now and that confirming moves it to Previous.
                                hint = MessageText.join("该按键当前绑定「", current.label,
                                        "」，确认后将从那里移动到「",
                                        label, "」");
                            }
                        }
                    }
                    TextStyle bodyStyle = ((Typography) composer.consume(typographyLocal)).getBodyMedium();
                    long hintColor = ((BookState) composer.consume(colorsLocal)).onSurfaceVariant;
                    Renderer.text(hint, androidx.compose.foundation.layout.a.o(modifierCompanion, 0.0F, 8.0F, 0.0F, 0.0F, 13), hintColor, 0L, null,
                            null, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 48, 0, 65528);
                    HorizontalAlignment end = Alignments.end;
                    Modifier rowModifier = androidx.compose.foundation.layout.a.o(new HorizontalAlignElement(end), 0.0F, 12.0F,
                            0.0F, 0.0F, 13);
                    MeasurePolicy rowPolicy = ColumnLayout.rowMeasurePolicy(ComposeUtils2.start, Alignments.centerVertically, composer, 0);
                    int rowKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized = ComposeKeys.materializeModifier(composer, rowModifier);
                    // Opens the row node inside the column; the first of the two endNode calls
                    // closes it. Its modifier aligns it to the end, and it lays out its buttons
                    // horizontally, centred vertically.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeSetter.set(composer, setMeasurePolicy, rowPolicy);
                    ComposeSetter.set(composer, setLocalMap, rowLocalMap);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                        CompositionHelpers.applyCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash);
                    }
                    ComposeSetter.set(composer, setModifier, rowMaterialized);
                    // Cancel always appears and calls the same onDismiss that KeyHandler received.
                    FlagFactory.textButton(onDismiss, null, false, null, null, null, KeyBindingSingletons.cancelButtonContent, composer, 805306368, 510);
                    Integer keycode = (Integer) capturedKeycode.getValue();
                    // Confirm appears only for a code above zero, so null, -1 and 0 leave only
                    // Cancel, while a captured code of 29 shows both buttons. Separate replace
                    // groups keep the confirm action's remembered slot apart from the empty
                    // branch.
                    if (keycode != null && keycode.intValue() > 0) {
                        composer.startReplaceGroup(-71349743);
                        boolean changed3 = composer.changed(function1) | composer.changed(keycode) | composer.changed(onDismiss);
                        Object confirm = composer.rememberedValue();
                        // The confirm action is rebuilt when the callback, the code or onDismiss
                        // changes, so pressing a different key before confirming gives an action
                        // that carries the new code.
                        if (changed3 || confirm == empty) {
                            confirm = new BindKeyAction(function1, keycode, onDismiss, (byte) 11);
                            composer.updateRememberedValue(confirm);
                        }
                        FlagFactory.textButton((Function0) confirm, null, false, null, null, null, KeyBindingSingletons.confirmButtonContent, composer, 805306368, 510);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-71126791);
                        composer.endReplaceGroup();
                    }
                    // Closes the row first and then the column, the reverse order of the two
                    // startReusableNode calls.
                    composer.endNode();
                    composer.endNode();
                }
                return unit;
            }
            // Kinds 1, 3, 4, 6, 7 and the tap-zone panel (any other kind) are in ReaderPageLambdaOtherKinds.java,
            // out of the build while what they need is missing.
            default:
                // The message carries the kind value; for example, kind 3 gives "ReaderPageLambda
                // kind 3".
                throw new IllegalStateException("ReaderPageLambda kind " + kind);
        }
    }

    /**
     * Fills the slots the way case 0 reads them: state in first, scope in third, database in
     * fourth, MarkerData in fifth, and the second state for BackgroundTask in second.
     */
    public ReaderPageLambda(MutableState first, CoroutineScope third, AppDatabase fourth, Object fifth, MutableState second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.second = second;
    }

    /**
     * Fills the slots the way case 2 reads them: the list in first, the set in second, a Function1
     * in third, a Function3 in fourth and a Function0 in fifth.
     */
    public ReaderPageLambda(Object first, Object second, Function third, Object fourth, Object fifth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    public ReaderPageLambda(Object first, Object second, Object third, Function fourth, Function fifth, int mask, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Sets kind 5 with the slots case 5 reads: keycode state in first, key map in second, bind
     * callback in third, dismiss callback in fourth and target action in fifth.
     */
    public ReaderPageLambda(Map second, Function1 third, Function0 fourth, PageTurnAction fifth, MutableState first) {
        this.kind = 5;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.first = first;
    }
}
