/*
 * Draws one of two composable bodies, picked by kind; its fields hold what each body needs. Each
 * field is typed Object or MutableState and is cast inside its branch, so one field carries a
 * different type in each kind: items is a Function1 in kind 0 and an sc3 in kind 1. Kind 0 emits
 * up to three SettingsItem rows over a BookRecord state and a list state. Kind 1 emits one
 * clickable row with a name and an icon, then a go2.f call. Each click action is kept in the
 * composer's remembered slots and rebuilt only when the values it is keyed on change.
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
import androidx.compose.ui.draw.ClipKt;

/**
 * Kinds 0 and 1 of CacheCleanupContent, with the constructor of kind 1, moved unchanged out of
 * CacheCleanupContent while the names they use are missing (out of the build: see its row in
 * out-of-build.tsv). When they compile, the constructor goes back and
 * CacheCleanupContent.invoke hands kinds 0 and 1 to new CacheCleanupContentKinds(this).invoke.
 */
final class CacheCleanupContentKinds implements Function3 {
    /**
     * Chooses the branch of invoke: 0 or 1 draws a body, and any other value falls through to the
     * final return and draws nothing.
     */
    public final byte kind;
    /**
     * Cast per kind: a Function1 callback in kind 0, the sc3 selector state in kind 1.
     */
    public final Object items;
    public final Object context;
    public final Object scope;
    public final Object label;
    public final Object host;
    public final Object extra;
    /**
     * In kind 0 this state holds a BookRecord or null. In kind 1 it is one of the three flags that
     * key and feed LaunchTaskAction.
     */
    public final MutableState firstFlag;
    /**
     * In kind 0 this state holds the List whose emptiness turns the third item on or off.
     */
    public final MutableState secondFlag;
    public final MutableState thirdFlag;
    public final Object firstState;
    public final Object secondState;

    /**
     * Takes every captured value from a CacheCleanupContent as it stands, kind included, so invoke
     * below sees the same casts that class stored.
     */
    CacheCleanupContentKinds(CacheCleanupContent content) {
        this.kind = content.kind;
        this.items = content.items;
        this.context = content.context;
        this.scope = content.scope;
        this.label = content.label;
        this.host = content.host;
        this.extra = content.extra;
        this.firstFlag = content.firstFlag;
        this.secondFlag = content.secondFlag;
        this.thirdFlag = content.thirdFlag;
        this.firstState = content.firstState;
        this.secondState = content.secondState;
    }

    /**
     * Builds kind 1 directly. The arguments land in fields out of their listed order:
     * selectorState goes to items, bookSource to host, messageHost to context, mutableState5 to
     * secondState, mutableState6 to extra and mutableState7 to label. The kind 1 branch reads them
     * back from those same fields.
     */
    CacheCleanupContentKinds(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, CoroutineScope coroutineScope, sc3 selectorState, MutableState mutableState4, BookSource bookSource, lf3 messageHost, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7) {
        this.kind = (byte) 1;
        this.firstFlag = mutableState;
        this.secondFlag = mutableState2;
        this.thirdFlag = mutableState3;
        this.scope = coroutineScope;
        this.items = selectorState;
        this.firstState = mutableState4;
        this.host = bookSource;
        this.context = messageHost;
        this.secondState = mutableState5;
        this.extra = mutableState6;
        this.label = mutableState7;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object empty = Composer.Companion.getEmpty();
        Object secondStateValue = this.secondState;
        Object firstStateValue = this.firstState;
        Object hostValue = this.host;
        Object labelValue = this.label;
        Object extraValue = this.extra;
        Object scopeValue = this.scope;
        Object itemsValue = this.items;
        Object contextValue = this.context;
        // Any kind other than 0 or 1 has no case here and reaches the final return.
        switch (kind) {
            case 0:
                {
                    Function1 onAddToShelf = (Function1) itemsValue;
                    ManagedActivityResultLauncher imagePicker = (ManagedActivityResultLauncher) hostValue;
                    CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
                    Context context = (Context) contextValue;
                    AppDatabase database = (AppDatabase) extraValue;
                    String text = (String) labelValue;
                    MutableState firstState = (MutableState) firstStateValue;
                    MutableState secondState = (MutableState) secondStateValue;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // The body is skipped only when the mask has bit 0 clear and bit 4 set and the
                    // composer allows skipping. In every other case all items are emitted again.
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        MutableState bookState = this.firstFlag;
                        BookRecord value = (BookRecord) bookState.getValue();
                        // A null BookRecord and a record whose cover is null both show the first
                        // item. When a cover is present, an empty group with a different key is
                        // emitted instead, so Compose never reuses one branch's slots for the
                        // other.
                        if ((value != null ? value.cover : null) == null) {
                            composer.startReplaceGroup(724409125);
                            boolean changedAction = composer.changed(onAddToShelf);
                            Object addAction = composer.rememberedValue();
                            // The action is rebuilt only when the callback changes or the slot is
                            // still empty. bookState is captured as it was at build time and is
                            // not part of the key.
                            if (changedAction || addAction == empty) {
                                addAction = new ImportLambda(onAddToShelf, bookState, (byte) 3);
                                composer.updateRememberedValue(addAction);
                            }
                            ComposeHelpersKt.SettingsItem("\u52a0\u5165\u4e66\u67b6\u2026", null, null, null, null, (Function0) addAction, true, true, 0L,
                                    false, composer, 14155782, 798);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(724686854);
                            composer.endReplaceGroup();
                        }
                        // changedInstance compares by identity, so a new launcher object rebuilds
                        // PermissionAction even if it is equal to the old one.
                        boolean changedPicker = composer.changedInstance(imagePicker);
                        Object pickAction = composer.rememberedValue();
                        if (changedPicker || pickAction == empty) {
                            pickAction = new PermissionAction(imagePicker, (byte) 0);
                            composer.updateRememberedValue(pickAction);
                        }
                        ComposeHelpersKt.SettingsItem("\u9009\u62e9\u56fe\u7247\u2026", null, null, null, null, (Function0) pickAction, true, true, 0L, false,
                                composer, 14155782, 798);
                        // For an empty list the third item gets false in this argument slot; one
                        // or more entries give true.
                        boolean enabled = !((List) this.secondFlag.getValue()).isEmpty();
                        // The bitwise | makes every changed call run on each pass. Each call reads
                        // and records its own slot in order, so short-circuiting with || would
                        // skip reads and shift the later slots.
                        boolean changedArgs = composer.changedInstance(coroutineScope) | composer.changedInstance(context) | composer.changedInstance(database) | composer.changed(text);
                        Object regenerateAction = composer.rememberedValue();
                        if (changedArgs || regenerateAction == empty) {
                            // Keyed on scope, context, database and text only. thirdFlag and the
                            // two states go in as the objects present when it was built.
                            regenerateAction = new DeferredLaunchAction(coroutineScope, this.thirdFlag, firstState, secondState, context, database, text);
                            composer.updateRememberedValue(regenerateAction);
                        }
                        ComposeHelpersKt.SettingsItem("\u91cd\u65b0\u751f\u6210\u5c01\u9762", null, null, null, null, (Function0) regenerateAction, false, false,
                                0L, enabled, composer, 6, 478);
                    }
                    return unit;
                }
            case 1:
                {
                    CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
                    sc3 selectorState = (sc3) itemsValue;
                    MutableState expanded = (MutableState) firstStateValue;
                    BookSource source = (BookSource) hostValue;
                    lf3 messageHost = (lf3) contextValue;
                    MutableState secondState = (MutableState) secondStateValue;
                    MutableState extraState = (MutableState) extraValue;
                    MutableState labelState = (MutableState) labelValue;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The row clip uses the RoundedCornerShape that d84.a returns for 10f.
                        RoundedCornerShape shape = d84.a(10.0F);
                        Modifier clipped = ClipKt.clip(st2.a, shape);
                        Object toggleAction = composer.rememberedValue();
                        // With no key, the toggle action is created on first composition only and
                        // then reused for as long as this slot lives.
                        if (toggleAction == empty) {
                            toggleAction = new StateLambdaAction(expanded, (byte) 1);
                            composer.updateRememberedValue(toggleAction);
                        }
                        Modifier rowModifier = androidx.compose.foundation.layout.d.s(androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.f(clipped,
                                false, null, (Function0) toggleAction, 7), 8.0F, 6.0F), Float.NaN, 120.0F);
                        jq verticalAlignment = d71.l;
                        l84 measurePolicy = j84.b(ho2.b, verticalAlignment, composer, 48);
                        // The key hash, the composition locals and the materialized modifier are
                        // read before the node starts, because the node's settings below are
                        // written from them.
                        int compositeKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                        Function0 constructor = mj0.b;
                        // On first composition a new node is created with the constructor; on
                        // later passes the existing node is reused and only its settings are
                        // refreshed.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        a82.S(composer, mj0.f, measurePolicy);
                        a82.S(composer, mj0.e, localMap);
                        Function2 setCompositeKeyHash = mj0.g;
                        // The key hash is written only when inserting or when it differs from the
                        // remembered value, which avoids a write on every recomposition.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                            a40.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                        }
                        a82.S(composer, mj0.d, materialized);
                        String name;
                        // The fixed string is used when there is no source or the source's name is
                        // null. Any non-null name, even an empty one, is shown.
                        if (source == null || (name = source.getName()) == null) {
                            name = "\u5728\u7ebf\u6f2b\u753b";
                        }
                        // The text style and the two colours come from composition locals, so a
                        // theme change reaches this row through recomposition.
                        TextStyle titleStyle = ((kd5) composer.consume(ld5.a)).h;
                        CompositionLocal colorSchemeLocal = yf0.a;
                        q25.b(name, null, ((xf0) composer.consume(colorSchemeLocal)).o, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null,
                                titleStyle, composer, 0, 3120, 55290);
                        ex1.a(ho2.u(), "\u5207\u6362\u56fe\u6e90", null, ((xf0) composer.consume(colorSchemeLocal)).s, composer, 48, 4);
                        // Closes the node opened by startReusableNode. The text and the icon
                        // emitted between the two calls are its children.
                        composer.endNode();
                        MutableState firstFlag = this.firstFlag;
                        boolean changedFirst = composer.changed(firstFlag);
                        MutableState secondFlag = this.secondFlag;
                        boolean changedFlags = changedFirst | composer.changed(secondFlag);
                        MutableState thirdFlag = this.thirdFlag;
                        // As in kind 0, | runs every comparison so the slot order holds. A change
                        // in any of the three flags, the scope or selectorState rebuilds the task.
                        // messageHost and the other three states are captured as they were at
                        // build time.
                        boolean changedAll = changedFlags | composer.changed(thirdFlag) | composer.changedInstance(coroutineScope) | composer.changed(selectorState);
                        Object launchAction = composer.rememberedValue();
                        if (changedAll || launchAction == empty) {
                            LaunchTaskAction task = new LaunchTaskAction(coroutineScope, firstFlag, secondFlag, thirdFlag, messageHost, secondState, extraState, labelState, selectorState);
                            composer.updateRememberedValue(task);
                            launchAction = task;
                        }
                        // composableLambda with the fixed key -67567507 keeps one lambda instance
                        // at this position across recompositions. The SettingLambda inside, kind
                        // 29, reads firstFlag.
                        go2.f((Function0) launchAction, null, false, null, ComposableLambdaKt.composableLambda(composer, -67567507, true, new SettingLambda(firstFlag, (byte) 29)), composer, 196608, 30);
                    }
                    return unit;
                }
            // The default branch (kind 6, the WiFi upload page's body) is back in CacheCleanupContent.
        }
        // Reached only for kinds with no case above.
        return Unit.INSTANCE;
    }
}
