/*
 * Renders one of several Compose bodies from a single Function3 object. Each constructor fixes a
 * kind byte and spreads its arguments over the same generic slots, and invoke reads those slots
 * back, casts them to that kind's types and draws the matching body. Kinds 3 and 6 take the
 * receiver as padding and lay out a column of labeled sections; kind 2 draws three actions while a
 * list state holds a value; kind 4 builds a form around a Guest switch; kind 5, through
 * cleanupRows, draws six cache rows, each either offering a size-based cleanup or showing it as
 * cleared. Click handlers live in the composer's remember slots and are rebuilt only when what
 * they capture changes, so the order of those remember calls and of the replace groups has to stay
 * fixed across recompositions.
 */
package unnamed;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.CompositionLocal;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;

import android.content.Context;

import androidx.compose.foundation.layout.HorizontalAlignElement;

import com.brabenia.reader.app.online.BookSource;
import com.brabenia.reader.database.AppDatabase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.ComposedModifierKt;

// Shared holder for several settings-screen composable bodies; kind selects which one invoke renders.
public final class CacheCleanupContent implements Function3 {
    /**
     * Selects the branch of invoke. Each constructor writes one fixed value (0, 2, 3, 4, 5 or 6),
     * and the final field never changes afterwards, so an instance renders the same body for its
     * whole life. Any value the switch does not list falls to the default branch, which expects
     * the kind-6 slot layout.
     */
    public final byte kind;
    /**
     * The eleven slots from items to secondState have no fixed meaning: each constructor stores
     * its arguments in its own order, and invoke casts them back by kind. The same slot can
     * therefore hold a list in one kind and a state or an action in another.
     */
    public final Object items;
    public final Object context;
    public final Object scope;
    public final Object label;
    public final Object host;
    public final Object extra;
    /**
     * The three flag slots are typed MutableState, so every constructor must pass a state here.
     * Kind 2 tests firstFlag for null, kind 6 reads thirdFlag as a list, and the other kinds read
     * them as booleans or pass them on.
     */
    public final MutableState firstFlag;
    public final MutableState secondFlag;
    public final MutableState thirdFlag;
    public final Object firstState;
    public final Object secondState;
    /** Kind 3 only: the online sources action of the written 图源 row (see the kind-3 constructor). */
    private Function0 onlineSourcesAction;

    /**
     * Kind 4. All eleven arguments are states, and invoke casts every slot back to MutableState for this
     * kind.
     */
    public CacheCleanupContent(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10, MutableState mutableState11) {
        this.kind = (byte) 4;
        // In invoke the first three states drive the Guest switch. The first is the switch value,
        // a true second disables both the switch and the expand button, and all three are captured
        // by the toggle handler.
        this.firstFlag = mutableState;
        this.secondFlag = mutableState2;
        this.thirdFlag = mutableState3;
        // mutableState4, 5 and 6 feed the first field group; mutableState8, 9 and 10 (scope,
        // context, extra) feed the second. Both groups also receive the second and third flags.
        this.firstState = mutableState4;
        this.secondState = mutableState5;
        this.items = mutableState6;
        // mutableState7 is read as the boolean for the second field group and is captured by the
        // button's LaunchLambda and its PageActionsLambda content. mutableState11 holds the
        // ConnectionType that the selector shows and that its ToggleHandler writes.
        this.host = mutableState7;
        this.scope = mutableState8;
        this.context = mutableState9;
        this.extra = mutableState10;
        this.label = mutableState11;
    }

    public CacheCleanupContent(Function1 onAddToShelf, ManagedActivityResultLauncher imagePicker, CoroutineScope coroutineScope, Context context, AppDatabase appDatabase, String str, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.kind = (byte) 0;
        this.items = onAddToShelf;
        this.host = imagePicker;
        this.scope = coroutineScope;
        this.context = context;
        this.extra = appDatabase;
        this.label = str;
        this.firstFlag = mutableState;
        this.secondFlag = mutableState2;
        this.thirdFlag = mutableState3;
        this.firstState = mutableState4;
        this.secondState = mutableState5;
    }

    /**
     * Kind 2. firstFlag's non-null value makes the actions appear; secondFlag backs the first
     * action and its icon; a true thirdFlag disables the second action; extra backs the third
     * action. The scope, both strings, the context and the remaining states are all captured by
     * the second action, which is rebuilt whenever the scope, label, context or text changes.
     */
    public CacheCleanupContent(CoroutineScope coroutineScope, String label, Context context, String text, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7) {
        this.kind = (byte) 2;
        this.scope = coroutineScope;
        this.label = label;
        this.context = context;
        this.items = text;
        this.firstFlag = mutableState;
        this.secondFlag = mutableState2;
        this.thirdFlag = mutableState3;
        this.firstState = mutableState4;
        this.secondState = mutableState5;
        this.host = mutableState6;
        this.extra = mutableState7;
    }

    /**
     * Kind 3, the settings root's body (UiHelpersSheets.showOverlays). extraAction (the online
     * sources) is not stored by the first commit; it is kept only for the written 图源 row.
     */
    public CacheCleanupContent(Context context, Function0 readingAction, Function0 secondReadingAction, Function0 libraryAction, List libraries, Function0 librariesAction, Function0 extraAction, Function0 firstStorageAction, Function0 secondStorageAction, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.kind = (byte) 3;
        this.onlineSourcesAction = extraAction;
        // Kind 3 fills all eleven slots. Each Function0 is handed unchanged to a single section:
        // both reading actions to the first, libraryAction to the second, the libraries list with
        // librariesAction to the third, and both storage actions to the ComposedScreenLambda
        // section. The three states go to the last section's ReaderPanelLambda.
        this.context = context;
        this.items = readingAction;
        this.host = secondReadingAction;
        this.scope = libraryAction;
        this.extra = libraries;
        this.label = librariesAction;
        this.firstState = firstStorageAction;
        this.secondState = secondStorageAction;
        this.firstFlag = mutableState;
        this.secondFlag = mutableState2;
        this.thirdFlag = mutableState3;
    }

    /**
     * Kind 6, drawn by invoke's default branch. items and scope are read back as plain State.
     * thirdFlag is read as a state holding the library list, firstState as a state holding a map
     * whose Boolean values decide the read-only hint, and secondState as the upload list. The
     * clipboard manager and the second context reach only the server section's ListPanelContent.
     */
    public CacheCleanupContent(Context context, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, androidx.compose.ui.platform.ClipboardManager serverConfig, Context secondContext, MutableState mutableState5, ManagedActivityResultLauncher launcher, MutableState mutableState6, MutableState mutableState7) {
        this.kind = (byte) 6;
        this.context = context;
        this.firstFlag = mutableState;
        this.items = mutableState2;
        this.secondFlag = mutableState3;
        this.scope = mutableState4;
        this.extra = serverConfig;
        this.label = secondContext;
        this.thirdFlag = mutableState5;
        this.host = launcher;
        this.firstState = mutableState6;
        this.secondState = mutableState7;
    }

    /**
     * Kind 5, drawn by cleanupRows. The three flags plus firstState, secondState and extra are the
     * per-row cleared states, in row order staged, books, remote, online, sr and wifi. scope opens
     * the sr row's dialog, and label reports a running WiFi import. The entries list supplies each
     * row's byte size by key.
     */
    public CacheCleanupContent(List entries, Context context, MutableState mutableState, lf3 messageHost, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, State wifiImporting) {
        this.kind = (byte) 5;
        this.items = entries;
        this.context = context;
        this.firstFlag = mutableState;
        this.host = messageHost;
        this.secondFlag = mutableState2;
        this.thirdFlag = mutableState3;
        this.firstState = mutableState4;
        this.secondState = mutableState5;
        this.scope = mutableState6;
        this.extra = mutableState7;
        this.label = wifiImporting;
    }

    /**
     * Compose calls this with a receiver, the composer and the changed bit mask. Kinds 3 and 6
     * read the receiver as PaddingValues, while kinds 2, 4 and 5 ignore it. Every branch returns
     * Unit, so the result is never used as data.
     */
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        // Sentinel that rememberedValue returns for a slot written for the first time. Each
        // remember block below compares against it to decide whether to build its value.
        Object empty = Composer.Companion.getEmpty();
        // All slots are copied into locals before the switch. Each branch casts only the ones its
        // kind stored, and a cast of a slot filled by another kind's constructor would throw
        // ClassCastException.
        Object secondStateValue = this.secondState;
        Object firstStateValue = this.firstState;
        Object hostValue = this.host;
        Object labelValue = this.label;
        Object extraValue = this.extra;
        Object scopeValue = this.scope;
        Object itemsValue = this.items;
        Object contextValue = this.context;
        switch (kind) {
            case 2:
                {
                    CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
                    String label = (String) labelValue;
                    Context context = (Context) contextValue;
                    String text = (String) itemsValue;
                    MutableState firstState = (MutableState) firstStateValue;
                    MutableState secondState = (MutableState) secondStateValue;
                    MutableState hostState = (MutableState) hostValue;
                    MutableState extraState = (MutableState) extraValue;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Standard Compose skip: when the mask reports no forced recomposition and
                    // nothing changed, and the composer allows skipping, the whole body is left as
                    // drawn last time.
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        MutableState listState = this.firstFlag;
                        // The three actions exist only while the list state holds a value. A null
                        // value takes the empty group below and draws nothing.
                        if (listState.getValue() != null) {
                            // Distinct keys for the two branches keep their remember slots apart.
                            // Switching between null and non-null therefore discards the cached
                            // actions instead of reusing them in the wrong place.
                            composer.startReplaceGroup(-475313554);
                            Object closeAction = composer.rememberedValue();
                            MutableState secondFlag = this.secondFlag;
                            // The first action captures only secondFlag, so it is built once on
                            // first composition and kept from then on.
                            if (closeAction == empty) {
                                closeAction = new StateLambdaAction(secondFlag, (byte) 6);
                                composer.updateRememberedValue(closeAction);
                            }
                            go2.f((Function0) closeAction, null, false, null, ComposableLambdaKt.composableLambda(composer, 1260013418, true, new StateIconContent(secondFlag, (byte) 1)), composer, 196614,
                                    30);
                            MutableState thirdFlag = this.thirdFlag;
                            // The second action is disabled while thirdFlag is true, and it is the
                            // only one of the three whose enabled argument depends on state.
                            boolean enabled = !(Boolean) thirdFlag.getValue();
                            // The single | (not ||) makes all four changed checks run on every
                            // pass. Each check occupies a composer slot, so short-circuiting would
                            // skip slots and misalign later remembered values.
                            boolean changedArgs = composer.changedInstance(coroutineScope) | composer.changed(label) | composer.changedInstance(context) | composer.changed(text);
                            Object saveAction = composer.rememberedValue();
                            if (changedArgs || saveAction == empty) {
                                // Captures the scope, all three non-flag states, thirdFlag, the
                                // list state, the context, the text and the label. It must be
                                // rebuilt when any of the four checked inputs changes, or it would
                                // keep acting on stale values.
                                saveAction = new LaunchTaskAction(coroutineScope, firstState, thirdFlag, secondState, listState, context, text, label, hostState, (byte) 2);
                                composer.updateRememberedValue(saveAction);
                            }
                            // Unlike the other two, this action's content is the shared
                            // EditorSingletons.actionContent rather than a fresh composable
                            // lambda.
                            go2.f((Function0) saveAction, null, enabled, null, EditorSingletons.actionContent, composer, 196608, 26);
                            Object extraAction = composer.rememberedValue();
                            // Like the first action, it captures only a state and is built once.
                            if (extraAction == empty) {
                                extraAction = new StateLambdaAction(extraState, (byte) 7);
                                composer.updateRememberedValue(extraAction);
                            }
                            go2.f((Function0) extraAction, null, false, null, ComposableLambdaKt.composableLambda(composer, 1233337394, true, new StateIconContent(extraState, (byte) 2)), composer, 196614,
                                    30);
                            composer.endReplaceGroup();
                        } else {
                            // An empty group with its own key balances the structure of the
                            // non-null branch.
                            composer.startReplaceGroup(-473543392);
                            composer.endReplaceGroup();
                        }
                    }
                    return unit;
                }
            case 3:
                {
                    Context context = (Context) contextValue;
                    Function0 readingAction = (Function0) itemsValue;
                    Function0 secondReadingAction = (Function0) hostValue;
                    Function0 libraryAction = (Function0) scopeValue;
                    List libraries = (List) extraValue;
                    Function0 librariesAction = (Function0) labelValue;
                    Function0 firstStorageAction = (Function0) firstStateValue;
                    Function0 secondStorageAction = (Function0) secondStateValue;
                    androidx.compose.foundation.layout.PaddingValues padding = (androidx.compose.foundation.layout.PaddingValues) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // If the caller did not report the padding's status (bits 1 and 2 clear), the
                    // top inset is compared through composer.changed, and 4 (changed) or 2
                    // (unchanged) is merged into the mask. The body is skipped only when the
                    // masked result equals 18, that is unchanged and not forced, and the composer
                    // is skipping.
                    if ((((changed & 6) == 0 ? changed | (composer.changed(Paddings.top(padding)) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Only the top inset of the received padding is applied; the other three
                        // sides get 0.
                        Modifier scrollModifier = androidx.compose.foundation.layout.a.o(e6.N(androidx.compose.foundation.layout.d.c,
                                e6.I(composer)), 0.0F, Paddings.top(padding), 0.0F, 0.0F, 13);
                        // The measure policy is built from ho2.d_2 and d71.n; kind 4 and the
                        // default branch build their columns from the same pair.
                        ug0 measurePolicy = tg0.a(ho2.d_2, d71.n, composer, 0);
                        int compositeKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, scrollModifier);
                        Function0 constructor = mj0.b;
                        // Emits one layout node inline. On first insertion the node is created
                        // from mj0.b; on later passes the existing node is reused. The measure
                        // policy, the composition-local map and the materialized modifier are then
                        // written into it before any child.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        a82.S(composer, mj0.f, measurePolicy);
                        a82.S(composer, mj0.e, localMap);
                        Function2 setCompositeKeyHash = mj0.g;
                        // The compound key hash is written only when inserting or when the
                        // remembered hash differs, which avoids a write on every recomposition.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                            a40.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                        }
                        a82.S(composer, mj0.d, materialized);
                        // The first section comes before the first label, so each label here heads
                        // the section that follows it rather than the one above it.
                        ComposeHelpersKt.SectionContainer(null, ComposableLambdaKt.composableLambda(composer, 549235346, true, new SettingsEntryContent(readingAction, secondReadingAction)), composer, 48, 1);
                        ComposeHelpersKt.AlignedLabel("\u9605\u8bfb", null, composer, 6, 6);
                        ComposeHelpersKt.SectionContainer(null, ComposableLambdaKt.composableLambda(composer, -1826620983, true, new SingleActionContent(libraryAction, (byte) 5)), composer, 48, 1);
                        ComposeHelpersKt.AlignedLabel("\u6f2b\u753b\u5e93", null, composer, 6, 6);
                        ComposeHelpersKt.SectionContainer(null, ComposableLambdaKt.composableLambda(composer, -1280228342, true, new SettingsEntryContent(libraries, librariesAction, (byte) 10)), composer, 48, 1);
                        // Written: the online sources get no row from this body, which drops their
                        // action, and no other entry in the tree; the reader's toast "还没有图源：设置 → 在线
                        // → 图源 导入" names the path, so one 图源 row under 在线 runs the dropped action.
                        ComposeHelpersKt.AlignedLabel("在线", null, composer, 6, 6);
                        // Reads the private field rather than a slot, since kind 3 already fills
                        // all eleven slots. Its composable key is one below the libraries
                        // section's key.
                        ComposeHelpersKt.SectionContainer(null, ComposableLambdaKt.composableLambda(composer, -1280228343, true, new SettingsRow("图源", this.onlineSourcesAction)), composer, 48, 1);
                        // An empty group kept between the sections and the storage state, so the
                        // remember slots that follow stay in a fixed position.
                        composer.startReplaceGroup(1974171360);
                        composer.endReplaceGroup();
                        Object storageValue = composer.rememberedValue();
                        // The storage state is created once with a null value and structural
                        // equality, so it is written only when a different value arrives.
                        if (storageValue == empty) {
                            storageValue = r82.B(null, SnapshotStateKt.structuralEqualityPolicy());
                            composer.updateRememberedValue(storageValue);
                        }
                        MutableState storageState = (MutableState) storageValue;
                        // LoadEffect captures the context and the storage state, and is rebuilt
                        // when the context instance changes. The storage section below reads the
                        // same state object, so whatever the effect stores appears there.
                        boolean changedContext = composer.changedInstance(context);
                        Object loadEffect = composer.rememberedValue();
                        if (changedContext || loadEffect == empty) {
                            loadEffect = new LoadEffect(context, storageState, null, (byte) 1);
                            composer.updateRememberedValue(loadEffect);
                        }
                        h8.s(composer, (Function2) loadEffect, unit);
                        ComposeHelpersKt.AlignedLabel("\u5b58\u50a8", null, composer, 6, 6);
                        // Both storage actions go into the ComposedScreenLambda together with the
                        // loaded state, under variant 7.
                        ComposeHelpersKt.SectionContainer(null, ComposableLambdaKt.composableLambda(composer, -733835701, true, new ComposedScreenLambda(firstStorageAction, secondStorageAction, storageState, (byte) 7)), composer, 48, 1);
                        ComposeHelpersKt.AlignedLabel("\u5173\u4e8e", null, composer, 6, 6);
                        // The three flag states are passed on without being read here, so changes
                        // to them recompose only that section's content.
                        ComposeHelpersKt.SectionContainer(null, ComposableLambdaKt.composableLambda(composer, -187443060, true, new ReaderPanelLambda(context, this.firstFlag, this.secondFlag, this.thirdFlag, (byte) 5)), composer, 48,
                                1);
                        // The last child gets a modifier with 24 bottom padding on st2.a, added
                        // after all sections and before the node is closed.
                        i92.a(composer, androidx.compose.foundation.layout.a.o(st2.a, 0.0F, 0.0F, 0.0F, 24.0F, 7));
                        // Closes the node opened by startReusableNode; every node opened in this
                        // method must be closed before returning.
                        composer.endNode();
                    }
                    return unit;
                }
            case 5:
                // Kind 5 draws enough rows to be kept in its own method; it reads the fields
                // directly rather than the locals above.
                return cleanupRows(receiver, composerArg, changedArg);
            case 4:
                {
                    MutableState firstState = (MutableState) firstStateValue;
                    MutableState secondState = (MutableState) secondStateValue;
                    MutableState itemsState = (MutableState) itemsValue;
                    MutableState hostState = (MutableState) hostValue;
                    MutableState scopeState = (MutableState) scopeValue;
                    MutableState contextState = (MutableState) contextValue;
                    MutableState extraState = (MutableState) extraValue;
                    MutableState labelState = (MutableState) labelValue;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Same skip rule as kind 2: unchanged and not forced, with skipping allowed.
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        yj arrangement = ho2.d_2;
                        iq horizontalAlignment = d71.n;
                        // The horizontal alignment is kept in its own local because it is used
                        // again for the button's alignment element and the label's padding
                        // modifier.
                        ug0 measurePolicy = tg0.a(arrangement, horizontalAlignment, composer, 0);
                        int compositeKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        // Unlike kinds 3 and 6, the column takes the plain st2.a modifier with no
                        // inset from a receiver.
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, st2.a);
                        Function0 constructor = mj0.b;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        a82.S(composer, mj0.f, measurePolicy);
                        a82.S(composer, mj0.e, localMap);
                        Function2 setCompositeKeyHash = mj0.g;
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                            a40.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                        }
                        a82.S(composer, mj0.d, materialized);
                        MutableState guestFlag = this.firstFlag;
                        // The guest value is read once for the switch; the field group below reads
                        // it again, which gives the same value within one pass.
                        boolean guest = (Boolean) guestFlag.getValue();
                        MutableState secondFlag = this.secondFlag;
                        // The switch is enabled only while secondFlag is false. The same flag
                        // disables the expand button below.
                        boolean switchEnabled = !StateUtils.readBoolean(secondFlag);
                        Object toggle = composer.rememberedValue();
                        MutableState thirdFlag = this.thirdFlag;
                        // The toggle captures all three flag states and is built once, since the
                        // states are fixed objects held by this instance.
                        if (toggle == empty) {
                            toggle = new ToggleHandler(guestFlag, secondFlag, thirdFlag, (byte) 23);
                            composer.updateRememberedValue(toggle);
                        }
                        FormComposablesKt.SwitchRow("Guest / \u533f\u540d\u8bbf\u95ee", guest, switchEnabled, (Function1) toggle, composer, 3078);
                        // The first field group receives the negated guest value, so it gets true
                        // exactly when the switch is off. Its content captures firstState, the
                        // second and third flags, secondState and itemsState.
                        androidx.compose.animation.a.c(!(Boolean) guestFlag.getValue(), null, null, null, null,
                                ComposableLambdaKt.composableLambda(composer, -2069807332, true, new FieldGroupContent(firstState, secondFlag, thirdFlag, secondState, itemsState, (byte) 0)), composer,
                                1572870, 30);
                        // Re-reads secondFlag directly, which gives the same value as the switch's
                        // enabled check above.
                        boolean buttonEnabled = !(Boolean) secondFlag.getValue();
                        HorizontalAlignElement element = new HorizontalAlignElement(horizontalAlignment);
                        // The expand action captures only hostState and is built once.
                        Object expandAction = composer.rememberedValue();
                        if (expandAction == empty) {
                            expandAction = new LaunchLambda(hostState, (byte) 6);
                            composer.updateRememberedValue(expandAction);
                        }
                        hv.l((Function0) expandAction, element, buttonEnabled, null, null, null, ComposableLambdaKt.composableLambda(composer, -1371351401, true, new PageActionsLambda(hostState, (byte) 19)), composer,
                                805306374, 504);
                        // The second field group gets hostState's current value and captures
                        // scope, context and extra, plus the same two flags as the first group.
                        androidx.compose.animation.a.c((Boolean) hostState.getValue(), null, null, null, null,
                                ComposableLambdaKt.composableLambda(composer, -905709691, true, new FieldGroupContent(scopeState, secondFlag, thirdFlag, contextState, extraState, (byte) 1)), composer, 1572870, 30);
                        // The label text takes its style from the consumed ld5.a value and its
                        // color from the consumed yf0.a value, and gets 8 top padding under the
                        // same horizontal alignment as the button.
                        TextStyle labelStyle = composer.consume(ld5.a).i;
                        long labelColor = ((xf0) composer.consume(yf0.a)).s;
                        q25.b("\u6587\u4ef6\u5939\u540d\u63d0\u53d6",
                                androidx.compose.foundation.layout.a.o(new HorizontalAlignElement(horizontalAlignment), 0.0F, 8.0F, 0.0F,
                                0.0F, 13), labelColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 6, 0,
                                65528);
                        // The selector receives the current ConnectionType. Its change handler is
                        // built once around labelState, so a new selection lands in the state and
                        // recomposes this body.
                        ConnectionType selected = (ConnectionType) labelState.getValue();
                        Object onChange = composer.rememberedValue();
                        if (onChange == empty) {
                            onChange = new ToggleHandler(labelState, (byte) 8);
                            composer.updateRememberedValue(onChange);
                        }
                        MangaInfoEditor.MangaInfoPanel(selected, (Function1) onChange, null, null, composer, 48, 12);
                        composer.endNode();
                    }
                    return unit;
                }
            // Kinds 0 and 1 are in CacheCleanupContentKinds, out of the build until their
            // names exist.
            case 0:
            case 1:
                return unit;
            default:
                {
                    Context context = (Context) contextValue;
                    State itemsState = (State) itemsValue;
                    State scopeState = (State) scopeValue;
                    androidx.compose.ui.platform.ClipboardManager serverConfig = (androidx.compose.ui.platform.ClipboardManager) extraValue;
                    Context secondContext = (Context) labelValue;
                    ManagedActivityResultLauncher launcher = (ManagedActivityResultLauncher) hostValue;
                    State writableMap = (State) firstStateValue;
                    State uploads = (State) secondStateValue;
                    // As in kind 3, the receiver is the padding, and only its top inset is checked
                    // for changes.
                    androidx.compose.foundation.layout.PaddingValues padding = (androidx.compose.foundation.layout.PaddingValues) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Same skip rule as kind 3, using the padding's top inset as the only compared
                    // input.
                    if ((((changed & 6) == 0 ? changed | (composer.changed(Paddings.top(padding)) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier scrollModifier = androidx.compose.foundation.layout.a.o(e6.N(androidx.compose.foundation.layout.d.c,
                                e6.I(composer)), 0.0F, Paddings.top(padding), 0.0F, 0.0F, 13);
                        ug0 measurePolicy = tg0.a(ho2.d_2, d71.n, composer, 0);
                        int compositeKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, scrollModifier);
                        Function0 constructor = mj0.b;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        a82.S(composer, mj0.f, measurePolicy);
                        a82.S(composer, mj0.e, localMap);
                        Function2 setCompositeKeyHash = mj0.g;
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                            a40.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                        }
                        a82.S(composer, mj0.d, materialized);
                        ComposeHelpersKt.AlignedLabel("\u670d\u52a1\u5668", null, composer, 6, 6);
                        // The server section receives the context, firstFlag, itemsState,
                        // secondFlag, scopeState, the clipboard manager and the second context.
                        // This branch does not read any of them itself.
                        ComposeHelpersKt.SectionContainer(null, ComposableLambdaKt.composableLambda(composer, -1150614712, true, new ListPanelContent(context, this.firstFlag, itemsState, this.secondFlag, scopeState, serverConfig, secondContext)), composer,
                                48, 1);
                        State libraries = this.thirdFlag;
                        // The label text is built from the library count with the label literal,
                        // so it changes with the list size.
                        ComposeHelpersKt.AlignedLabel(ou4.f(((List) libraries.getValue()).size(), "\u6f2b\u753b\u5e93 \u00b7 "), null, composer, 0, 6);
                        // An empty list shows the shared SettingsSingletons.emptyLibraryContent.
                        // Otherwise the library section is drawn, possibly followed by the hint.
                        boolean noLibraries = ((List) libraries.getValue()).isEmpty();
                        st2 modifierCompanion = st2.a;
                        if (noLibraries) {
                            composer.startReplaceGroup(1917627510);
                            ComposeHelpersKt.SectionContainer(null, SettingsSingletons.emptyLibraryContent, composer, 48, 1);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1917896187);
                            // The library section captures the list state, the folder launcher and
                            // the map state, under ComposedScreenLambda variant 9.
                            ComposeHelpersKt.SectionContainer(null, ComposableLambdaKt.composableLambda(composer, -1244374236, true, new ComposedScreenLambda(libraries, launcher, writableMap, (byte) 9)), composer, 48, 1);
                            // Only the map's values are examined; which library a false value
                            // belongs to does not matter here.
                            Iterable writableFlags = (Iterable) ((Map) writableMap.getValue()).values();
                            // The read-only hint shows only when some library lacks write permission.
                            hintDone: {
                                allWritable: {
                                    // An empty collection goes straight to the no-hint group.
                                    // Anything else is scanned until the first false value.
                                    if (!(writableFlags instanceof Collection) || !((Collection) writableFlags).isEmpty()) {
                                        Iterator iterator = writableFlags.iterator();
                                        // The loop continues while each value is true. Running out
                                        // of values breaks to the no-hint group. Example: [true,
                                        // true] runs out and shows no hint, while [true, false]
                                        // stops at false and falls through to the hint.
                                        do {
                                            if (!iterator.hasNext()) {
                                                break allWritable;
                                            }
                                        } while ((Boolean) iterator.next());
                                        composer.startReplaceGroup(1919361681);
                                        TextStyle hintStyle = composer.consume(ld5.a).l;
                                        long hintColor = ((xf0) composer.consume(yf0.a)).s;
                                        q25.b("\u300c\u53ea\u8bfb\u300d\u662f\u65e7\u7248\u672c\u6dfb\u52a0\u7684\u6f2b\u753b\u5e93\u53ea\u6301\u4e45\u5316\u4e86\u8bfb\u6743\u9650\u2014\u2014\u70b9\u6309\u8be5\u5e93\u91cd\u65b0\u9009\u62e9\u540c\u4e00\u6587\u4ef6\u5939\u5373\u53ef\u6388\u6743\u5199\u5165\uff0c\u4e66\u67b6\u6570\u636e\u4e0d\u53d7\u5f71\u54cd\u3002",
                                                androidx.compose.foundation.layout.a.o(modifierCompanion, 32.0F, 8.0F, 16.0F, 0.0F, 8),
                                                hintColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, hintStyle, composer, 6,
                                                0, 65528);
                                        composer.endReplaceGroup();
                                        // Skips the empty no-hint group, so exactly one of the two
                                        // replace groups is written on each pass.
                                        break hintDone;
                                    }
                                }
                                // The no-hint branch still writes a group under its own key,
                                // keeping the slot layout stable when the hint appears or
                                // disappears.
                                composer.startReplaceGroup(1919711082);
                                composer.endReplaceGroup();
                            }
                            // Closes the non-empty branch's group, which encloses both the section
                            // and the hint choice.
                            composer.endReplaceGroup();
                        }
                        // composer.changed compares the upload list by equality with the one
                        // stored last time, so the grouping is redone only when the list's
                        // contents differ or on first composition.
                        boolean changedUploads = composer.changed((List) uploads.getValue());
                        Object grouped = composer.rememberedValue();
                        if (changedUploads || grouped == empty) {
                            Iterable uploadList = (List) uploads.getValue();
                            // A LinkedHashMap keeps directories in order of first appearance.
                            // Example: uploads with dirs A, B, A become {A: [first, third], B:
                            // [second]}.
                            LinkedHashMap byDir = new LinkedHashMap<>();
                            grouped = byDir;
                            for (Object upload : uploadList) {
                                String dir = ((UploadState) upload).dir;
                                Object group = byDir.get(dir);
                                if (group == null) {
                                    group = new ArrayList<>();
                                    byDir.put(dir, group);
                                }
                                ((List) group).add(upload);
                            }
                            // The grouped map is stored in the same slot that the changed check
                            // guards, so unchanged lists reuse it.
                            composer.updateRememberedValue(grouped);
                        }
                        Map groups = (Map) grouped;
                        int activeCount;
                        // Counts directories, not uploads: a group adds at most one, as soon as
                        // one of its uploads is "uploading" or "assembling". Example: A =
                        // [uploading, done] and B = [assembling] give 2.
                        if (groups.isEmpty()) {
                            activeCount = 0;
                        } else {
                            activeCount = 0;
                            for (Map.Entry entry : (Set<Map.Entry>) groups.entrySet()) {
                                List value = (List) entry.getValue();
                                // Empty groups are skipped before their upload loop. The grouping
                                // above never creates an empty list, because each new list
                                // receives an upload right away.
                                if (value != null && value.isEmpty()) {
                                    continue;
                                }
                                for (UploadState upload : (List<UploadState>) value) {
                                    if (!Intrinsics.areEqual(upload.status, "uploading") && !Intrinsics.areEqual(upload.status, "assembling")) {
                                        continue;
                                    }
                                    activeCount++;
                                    // Stops at the first active upload so that a group with
                                    // several active uploads still counts once.
                                    break;
                                }
                            }
                        }
                        // The active-directory count is shown with its label literal before the
                        // grouped upload section.
                        ComposeHelpersKt.AlignedLabel(ou4.f(activeCount, "\u4e0a\u4f20\u6d3b\u52a8 \u00b7 "), null, composer, 0, 6);
                        // The section captures both the grouped map and the raw upload state,
                        // under SettingsEntryContent variant 12.
                        ComposeHelpersKt.SectionContainer(null, ComposableLambdaKt.composableLambda(composer, -605152271, true, new SettingsEntryContent(groups, uploads, (byte) 12)), composer, 48, 1);
                        TextStyle tipStyle = composer.consume(ld5.a).l;
                        long tipColor = ((xf0) composer.consume(yf0.a)).s;
                        // The fixed tip text is placed after the upload section with padding of 32
                        // start, 10 top, 16 end and 24 bottom.
                        q25.b("\u00b7 \u5c40\u57df\u7f51\u76f4\u4f20\uff0c\u4e0d\u7ecf\u4e92\u8054\u7f51\u3001\u4e0d\u8017\u6d41\u91cf\n\u00b7 \u4e2d\u65ad\u540e\u91cd\u65b0\u4e0a\u4f20\u540c\u4e00\u6587\u4ef6\uff0c\u81ea\u52a8\u4ece\u65ad\u70b9\u7eed\u4f20\n\u00b7 \u6302\u673a\u4e0a\u4f20\u53ef\u6253\u5f00\u300c\u964d\u4f4e\u4eae\u5ea6\u300d\u9632\u4f11\u7720\uff0c\u907f\u514d\u4f20\u8f93\u4e2d\u65ad\n\u00b7 \u6839\u76ee\u5f55\u7684\u6587\u4ef6\u5939 / \u538b\u7f29\u4e66\u4e0a\u4f20\u5b8c\u6210\u540e\u81ea\u52a8\u51fa\u73b0\u5728\u4e66\u67b6",
                                androidx.compose.foundation.layout.a.n(modifierCompanion, 32.0F, 10.0F, 16.0F, 24.0F), tipColor, 0L, null,
                                null, null, 0L, null, 0L, 0, false, 0, 0, null, tipStyle, composer, 0, 0, 65528);
                        composer.endNode();
                    }
                    return unit;
                }
        }
    }

    /**
     * Draws kind 5's six cache rows in a fixed order. Each row follows the same rule. When its
     * cleared state is true, it shows the shared cleared literal as both title and subtitle, uses
     * color s and has no action. Otherwise, it shows its own title and a subtitle built around the
     * formatted size of its entry, uses color w and gets a cleanup action.
     */
    private final Object cleanupRows(Object receiver, Object composerArg, Object changedArg) {
        // The entries list may be null; every size lookup then falls back to 0 bytes.
        Iterable entries = (List) this.items;
        Context context = (Context) this.context;
        lf3 messageHost = (lf3) this.host;
        MutableState onlineCleared = (MutableState) this.firstState;
        // Declared as State but cast to MutableState. Only getValue is used on it.
        State srCleared = (MutableState) this.secondState;
        MutableState srDialogState = (MutableState) this.scope;
        MutableState wifiCleared = (MutableState) this.extra;
        State wifiImporting = (State) this.label;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Same skip rule as the kind 2 and kind 4 bodies.
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MutableState stagedCleared = this.firstFlag;
            boolean stagedDone = (Boolean) stagedCleared.getValue();
            // Starts as the shared cleared literal, which stays in place only when no import is
            // running and the wifi row is already cleared.
            String wifiSubtitle = "\u5df2\u6e05\u7406";
            String stagedTitle;
            if (stagedDone) {
                stagedTitle = "\u5df2\u6e05\u7406";
            } else {
                stagedTitle = "\u6e05\u7406\u4e34\u65f6\u89e3\u538b\u7f13\u5b58";
            }
            // Stays 0 when the list is null or has no "wifi_upload" entry, since only a found
            // entry overwrites it.
            long wifiBytes = 0L;
            // Stays null unless the wifi row is neither importing nor cleared.
            Function0 wifiAction = null;
            long stagedBytes;
            // Takes the first entry whose key equals "staged" by a linear scan. A key spelled any
            // other way is never matched and shows as 0 bytes.
            if (entries != null) {
                Iterator iterator = entries.iterator();
                Object candidate;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!((DownloadItem) candidate).key.equals("staged"));
                DownloadItem item = (DownloadItem) candidate;
                if (item != null) {
                    stagedBytes = item.bytes;
                } else {
                    stagedBytes = 0L;
                }
            } else {
                stagedBytes = 0L;
            }
            // Like the other rows, a cleared row shows the shared cleared literal as its subtitle,
            // and the size is formatted only when not cleared.
            String stagedSubtitle = stagedDone ? "\u5df2\u6e05\u7406" : tp0.j("\u5220\u9664 staged \u5168\u90e8\u5185\u5bb9\uff08\u7ea6 ", ReaderComposeUtils.formatFileSize(stagedBytes),
                    "\uff09\uff0c\u9605\u8bfb\u4e2d\u4f1a\u6309\u9700\u91cd\u65b0\u751f\u6210");
            // Cleared rows use the consumed color s and open rows use color w. The two replace
            // groups keep those branches' composer reads apart.
            long stagedColor;
            if ((Boolean) stagedCleared.getValue()) {
                composer.startReplaceGroup(-507673602);
                stagedColor = ((xf0) composer.consume(yf0.a)).s;
            } else {
                composer.startReplaceGroup(-507672077);
                stagedColor = ((xf0) composer.consume(yf0.a)).w;
            }
            composer.endReplaceGroup();
            boolean stagedDoneNow = (Boolean) stagedCleared.getValue();
            Object empty = Composer.Companion.getEmpty();
            Function0 stagedAction;
            // A cleared row gets no action, so it cannot be cleared twice; the empty group
            // balances the other branch.
            if (stagedDoneNow) {
                composer.startReplaceGroup(1442090319);
                composer.endReplaceGroup();
                stagedAction = null;
            } else {
                composer.startReplaceGroup(1442110315);
                boolean changedContext = composer.changedInstance(context);
                Object action = composer.rememberedValue();
                if (changedContext || action == empty) {
                    // CleanupAction variant 0 captures the context, this row's cleared state and
                    // the message host. It is rebuilt only when the context instance changes.
                    action = new CleanupAction(context, stagedCleared, messageHost, (byte) 0);
                    composer.updateRememberedValue(action);
                }
                stagedAction = (Function0) action;
                composer.endReplaceGroup();
            }
            // The staged row is drawn with the title, subtitle, color and action chosen above.
            // Every row repeats this same pattern below.
            ComposeHelpersKt.SettingsItem(stagedTitle, null, stagedSubtitle, null, null, stagedAction, false, true, stagedColor, false, composer, 12582912, 602);
            MutableState booksCleared = this.secondFlag;
            String booksTitle = ((Boolean) booksCleared.getValue()).booleanValue() ? "\u5df2\u6e05\u7406"
                    : "\u6e05\u7406 SAF \u6574\u5305\u526f\u672c";
            String booksSubtitle;
            // When cleared, the size lookup is not run at all; the books size is read only for the
            // open row.
            if ((Boolean) booksCleared.getValue()) {
                booksSubtitle = "\u5df2\u6e05\u7406";
            } else {
                long booksBytes;
                if (entries != null) {
                    Iterator iterator = entries.iterator();
                    Object candidate;
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                    } while (!((DownloadItem) candidate).key.equals("books"));
                    DownloadItem item = (DownloadItem) candidate;
                    if (item != null) {
                        booksBytes = item.bytes;
                    } else {
                        booksBytes = 0L;
                    }
                } else {
                    booksBytes = 0L;
                }
                booksSubtitle = tp0.j("\u5220\u9664\u5168\u90e8\u6574\u5305\u526f\u672c\uff08\u7ea6 ", ReaderComposeUtils.formatFileSize(booksBytes),
                        "\uff09\uff0c\u4e0d\u5f71\u54cd\u6f2b\u753b\u5e93\uff1b\u6b63\u5e38\u6253\u5f00\u4e0d\u518d\u4ea7\u751f\u65b0\u526f\u672c");
            }
            long booksColor;
            if ((Boolean) booksCleared.getValue()) {
                composer.startReplaceGroup(1443121690);
                booksColor = ((xf0) composer.consume(yf0.a)).s;
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1443216581);
                booksColor = ((xf0) composer.consume(yf0.a)).w;
                composer.endReplaceGroup();
            }
            Function0 booksAction;
            if ((Boolean) booksCleared.getValue()) {
                composer.startReplaceGroup(1443342223);
                composer.endReplaceGroup();
                booksAction = null;
            } else {
                composer.startReplaceGroup(1443362157);
                boolean changedContext = composer.changedInstance(context);
                Object action = composer.rememberedValue();
                if (changedContext || action == empty) {
                    // Variant 1 of the same cleanup action, bound to the books cleared state.
                    action = new CleanupAction(context, booksCleared, messageHost, (byte) 1);
                    composer.updateRememberedValue(action);
                }
                booksAction = (Function0) action;
                composer.endReplaceGroup();
            }
            ComposeHelpersKt.SettingsItem(booksTitle, null, booksSubtitle, null, null, booksAction, false, true, booksColor, false, composer, 12582912, 602);
            MutableState remoteCleared = this.thirdFlag;
            String remoteTitle = ((Boolean) remoteCleared.getValue()).booleanValue() ? "\u5df2\u6e05\u7406"
                    : "\u6e05\u7406\u8fdc\u7a0b\u4ed3\u5e93\u526f\u672c";
            String remoteSubtitle;
            if ((Boolean) remoteCleared.getValue()) {
                remoteSubtitle = "\u5df2\u6e05\u7406";
            } else {
                long remoteBytes;
                if (entries != null) {
                    Iterator iterator = entries.iterator();
                    Object candidate;
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                    } while (!((DownloadItem) candidate).key.equals("remote_books"));
                    DownloadItem item = (DownloadItem) candidate;
                    if (item != null) {
                        remoteBytes = item.bytes;
                    } else {
                        remoteBytes = 0L;
                    }
                } else {
                    remoteBytes = 0L;
                }
                remoteSubtitle = tp0.j("\u5220\u9664\u8fdc\u7a0b\u6f2b\u753b\u5e93\u7684\u6574\u5305\u4e0e\u9010\u9875\u7f13\u5b58\uff08\u7ea6 ",
                        ReaderComposeUtils.formatFileSize(remoteBytes),
                        "\uff09\uff0c\u4e0d\u5f71\u54cd\u8fdc\u7a0b\u4e66\u67b6\uff1b\u518d\u6b21\u6253\u5f00\u65f6\u4f1a\u91cd\u65b0\u4e0b\u8f7d");
            }
            long remoteColor;
            if ((Boolean) remoteCleared.getValue()) {
                composer.startReplaceGroup(1444585882);
                remoteColor = ((xf0) composer.consume(yf0.a)).s;
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1444680773);
                remoteColor = ((xf0) composer.consume(yf0.a)).w;
                composer.endReplaceGroup();
            }
            Function0 remoteAction;
            if ((Boolean) remoteCleared.getValue()) {
                composer.startReplaceGroup(1444812367);
                composer.endReplaceGroup();
                remoteAction = null;
            } else {
                composer.startReplaceGroup(1444868292);
                boolean changedContext = composer.changedInstance(context);
                Object action = composer.rememberedValue();
                if (changedContext || action == empty) {
                    // Variant 2, bound to the remote cleared state.
                    action = new CleanupAction(context, remoteCleared, messageHost, (byte) 2);
                    composer.updateRememberedValue(action);
                }
                remoteAction = (Function0) action;
                composer.endReplaceGroup();
            }
            ComposeHelpersKt.SettingsItem(remoteTitle, null, remoteSubtitle, null, null, remoteAction, false, true, remoteColor, false, composer, 12582912, 602);
            String onlineTitle = ((Boolean) onlineCleared.getValue()).booleanValue() ? "\u5df2\u6e05\u7406"
                    : "\u6e05\u7406\u5728\u7ebf\u6f2b\u753b\u7f13\u5b58";
            String onlineSubtitle;
            if ((Boolean) onlineCleared.getValue()) {
                onlineSubtitle = "\u5df2\u6e05\u7406";
            } else {
                long onlineBytes;
                if (entries != null) {
                    Iterator iterator = entries.iterator();
                    Object candidate;
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                    } while (!((DownloadItem) candidate).key.equals("online"));
                    DownloadItem item = (DownloadItem) candidate;
                    if (item != null) {
                        onlineBytes = item.bytes;
                    } else {
                        onlineBytes = 0L;
                    }
                } else {
                    onlineBytes = 0L;
                }
                onlineSubtitle = tp0.j("\u5220\u9664\u5728\u7ebf\u7ae0\u8282\u56fe\u7247\u4e0e\u8be6\u60c5\u7f13\u5b58\uff08\u7ea6 ",
                        ReaderComposeUtils.formatFileSize(onlineBytes), "\uff09\uff0c\u518d\u6b21\u9605\u8bfb\u65f6\u91cd\u65b0\u8054\u7f51\u4e0b\u8f7d");
            }
            long onlineColor;
            if ((Boolean) onlineCleared.getValue()) {
                composer.startReplaceGroup(1447046042);
                onlineColor = ((xf0) composer.consume(yf0.a)).s;
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1447140933);
                onlineColor = ((xf0) composer.consume(yf0.a)).w;
                composer.endReplaceGroup();
            }
            Function0 onlineAction;
            if ((Boolean) onlineCleared.getValue()) {
                composer.startReplaceGroup(1447267567);
                composer.endReplaceGroup();
                onlineAction = null;
            } else {
                composer.startReplaceGroup(1447290384);
                boolean changedContext = composer.changedInstance(context);
                Object action = composer.rememberedValue();
                if (changedContext || action == empty) {
                    // Variant 3, bound to the online cleared state.
                    action = new CleanupAction(context, onlineCleared, messageHost, (byte) 3);
                    composer.updateRememberedValue(action);
                }
                onlineAction = (Function0) action;
                composer.endReplaceGroup();
            }
            ComposeHelpersKt.SettingsItem(onlineTitle, null, onlineSubtitle, null, null, onlineAction, false, true, onlineColor, false, composer, 12582912, 602);
            // The sr cleared state is only read here, never written by this method.
            String srTitle = ((Boolean) srCleared.getValue()).booleanValue() ? "\u5df2\u6e05\u7406"
                    : "\u6e05\u7406\u8d85\u5206\u7f13\u5b58";
            String srSubtitle;
            if ((Boolean) srCleared.getValue()) {
                srSubtitle = "\u5df2\u6e05\u7406";
            } else {
                long srBytes;
                if (entries != null) {
                    Iterator iterator = entries.iterator();
                    Object candidate;
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                    } while (!((DownloadItem) candidate).key.equals("sr_cache"));
                    DownloadItem item = (DownloadItem) candidate;
                    if (item != null) {
                        srBytes = item.bytes;
                    } else {
                        srBytes = 0L;
                    }
                } else {
                    srBytes = 0L;
                }
                srSubtitle = tp0.j("\u5220\u9664\u5168\u90e8\u6574\u672c\u8d85\u5206\u79bb\u7ebf\u9875\u4e0e\u5b9e\u65f6\u7f13\u5b58\uff08\u7ea6 ",
                        ReaderComposeUtils.formatFileSize(srBytes),
                        "\uff09\uff1b\u5c01\u9762\u300c\u5df2\u8d85\u5206\u300d\u89d2\u6807\u540c\u6b65\u79fb\u9664\uff0c\u91cd\u65b0\u6e32\u67d3\u9700\u4ece\u5934\u5f00\u59cb");
            }
            long srColor;
            if ((Boolean) srCleared.getValue()) {
                composer.startReplaceGroup(1448372346);
                srColor = ((xf0) composer.consume(yf0.a)).s;
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1448467237);
                srColor = ((xf0) composer.consume(yf0.a)).w;
                composer.endReplaceGroup();
            }
            Function0 srAction;
            if ((Boolean) srCleared.getValue()) {
                composer.startReplaceGroup(1448589903);
                composer.endReplaceGroup();
                srAction = null;
            } else {
                composer.startReplaceGroup(1448601963);
                Object action = composer.rememberedValue();
                // Unlike the other rows, the sr action does not capture the context, so it is
                // built once. It captures only the dialog state for LaunchLambda variant 25.
                if (action == empty) {
                    action = new LaunchLambda(srDialogState, (byte) 25);
                    composer.updateRememberedValue(action);
                }
                srAction = (Function0) action;
                composer.endReplaceGroup();
            }
            ComposeHelpersKt.SettingsItem(srTitle, null, srSubtitle, null, null, srAction, false, true, srColor, false, composer, 12582912, 602);
            // The wifi title depends only on the cleared state, so a running import shows the
            // normal title with the import subtitle.
            String wifiTitle = ((Boolean) wifiCleared.getValue()).booleanValue() ? "\u5df2\u6e05\u7406"
                    : "\u6e05\u7406 WiFi \u4e0a\u4f20\u5206\u7247";
            // A running import takes priority over the cleared state. Its subtitle replaces both
            // the size text and the cleared literal.
            if ((Boolean) wifiImporting.getValue()) {
                wifiSubtitle = "WiFi \u5bfc\u5165\u8fdb\u884c\u4e2d\uff0c\u6682\u4e0d\u53ef\u6e05\u7406";
            } else if (!(Boolean) wifiCleared.getValue()) {
                if (entries != null) {
                    Iterator iterator = entries.iterator();
                    Object candidate;
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                    } while (!((DownloadItem) candidate).key.equals("wifi_upload"));
                    DownloadItem item = (DownloadItem) candidate;
                    if (item != null) {
                        wifiBytes = item.bytes;
                    }
                }
                wifiSubtitle = tp0.j("\u5220\u9664\u4e2d\u65ad\u4e0a\u4f20\u7684\u6682\u5b58\u5206\u7247\uff08\u7ea6 ", ReaderComposeUtils.formatFileSize(wifiBytes),
                        "\uff09\uff0c\u4e0d\u5f71\u54cd\u5df2\u5bfc\u5165\u7684\u6f2b\u753b");
            }
            long wifiColor;
            // Color s is used both while importing and once cleared; color w is used only when the
            // row can actually be cleared.
            if ((Boolean) wifiImporting.getValue()) {
                composer.startReplaceGroup(-507436130);
                wifiColor = ((xf0) composer.consume(yf0.a)).s;
                composer.endReplaceGroup();
            } else if ((Boolean) wifiCleared.getValue()) {
                composer.startReplaceGroup(-507433506);
                wifiColor = ((xf0) composer.consume(yf0.a)).s;
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-507431117);
                wifiColor = ((xf0) composer.consume(yf0.a)).w;
                composer.endReplaceGroup();
            }
            // The action exists only when no import is running and the row is not cleared.
            // Example: with an import running and the row not cleared, the action stays null.
            if (!(Boolean) wifiImporting.getValue() && !(Boolean) wifiCleared.getValue()) {
                composer.startReplaceGroup(1449614888);
                boolean changedContext = composer.changedInstance(context);
                Object action = composer.rememberedValue();
                if (changedContext || action == empty) {
                    action = new CleanupAction(context, wifiCleared, messageHost, (byte) 4);
                    composer.updateRememberedValue(action);
                }
                wifiAction = (Function0) action;
            } else {
                // Both branches open a group and share the single endReplaceGroup below, so each
                // path stays balanced.
                composer.startReplaceGroup(1449594799);
            }
            composer.endReplaceGroup();
            // Unlike the other five rows, the wifi row passes false where they pass true, and uses
            // the flag values 0 and 730.
            ComposeHelpersKt.SettingsItem(wifiTitle, null, wifiSubtitle, null, null, wifiAction, false, false, wifiColor, false, composer, 0, 730);
        }
        return Unit.INSTANCE;
    }
}
