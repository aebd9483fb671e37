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

/**
 * Kinds 0, 1, 4 and 6 (the default branch) of CacheCleanupContent, with the constructors of kinds 1
 * and 6, moved unchanged out of CacheCleanupContent while the names they use are missing (out of the
 * build: see its row in out-of-build.tsv). When they compile, the two constructors go back and
 * CacheCleanupContent.invoke hands every kind but 3 and 5 to new CacheCleanupContentKinds(this).invoke.
 */
final class CacheCleanupContentKinds implements Function3 {
    /**
     * Selects the branch in invoke. 0 to 4 each have their own case, 5 goes to cleanupRows, and 6
     * falls through to the default branch.
     */
    public final byte kind;
    /**
     * Each Object slot holds a different type depending on which constructor set kind, so read it
     * only through the cast its branch uses.
     */
    public final Object items;
    public final Object context;
    public final Object scope;
    public final Object label;
    public final Object host;
    public final Object extra;
    public final MutableState firstFlag;
    public final MutableState secondFlag;
    public final MutableState thirdFlag;
    public final Object firstState;
    public final Object secondState;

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
     * Kind 1. The message host is stored in the context slot and the book source in the host slot,
     * which is where case 1 reads them back from.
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

    /**
     * Kind 6, which is served by the default branch. The first context is kept in context, the
     * second in label, and the launcher in host.
     */
    CacheCleanupContentKinds(Context context, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, xe0 serverConfig, Context secondContext, MutableState mutableState5, ManagedActivityResultLauncher launcher, MutableState mutableState6, MutableState mutableState7) {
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

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object empty = qj0.a;
        Object secondStateValue = this.secondState;
        Object firstStateValue = this.firstState;
        Object hostValue = this.host;
        Object labelValue = this.label;
        Object extraValue = this.extra;
        Object scopeValue = this.scope;
        Object itemsValue = this.items;
        Object contextValue = this.context;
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
                    // The mask 0x11 gives 16 only when bit 0x10 is set and bit 0x01 is clear. Only
                    // then, and only if composer.B() also holds, is the body skipped and just
                    // composer.O() called.
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        MutableState bookState = this.firstFlag;
                        BookRecord value = (BookRecord) bookState.getValue();
                        // The add-to-shelf item appears only while there is no cover. That
                        // includes the case where the state holds no BookRecord at all.
                        if ((value != null ? value.cover : null) == null) {
                            composer.startReplaceGroup(724409125);
                            boolean changedAction = composer.changed(onAddToShelf);
                            Object addAction = composer.rememberedValue();
                            // Rebuilt only when onAddToShelf changed or the fetched value is the
                            // empty marker. Otherwise the fetched action instance is reused.
                            if (changedAction || addAction == empty) {
                                addAction = new ImportLambda(onAddToShelf, bookState, (byte) 3);
                                composer.updateRememberedValue(addAction);
                            }
                            ComposeHelpersKt.SettingsItem("\u52a0\u5165\u4e66\u67b6\u2026", null, null, null, null, (Function0) addAction, true, true, 0L,
                                    false, composer, 14155782, 798);
                            // Both branches close with composer.p(false) after their own
                            // composer.U key, so the group count stays the same whichever branch
                            // runs.
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(724686854);
                            composer.endReplaceGroup();
                        }
                        boolean changedPicker = composer.changedInstance(imagePicker);
                        Object pickAction = composer.rememberedValue();
                        if (changedPicker || pickAction == empty) {
                            pickAction = new PermissionAction(imagePicker, (byte) 0);
                            composer.updateRememberedValue(pickAction);
                        }
                        ComposeHelpersKt.SettingsItem("\u9009\u62e9\u56fe\u7247\u2026", null, null, null, null, (Function0) pickAction, true, true, 0L, false,
                                composer, 14155782, 798);
                        // Regenerate stays disabled while the list in secondFlag is empty.
                        boolean enabled = !((List) this.secondFlag.getValue()).isEmpty();
                        // Only these four inputs are compared. A change to any of them replaces
                        // the regenerate action together with the captured states.
                        boolean changedArgs = composer.changedInstance(coroutineScope) | composer.changedInstance(context) | composer.changedInstance(database) | composer.changed(text);
                        Object regenerateAction = composer.rememberedValue();
                        if (changedArgs || regenerateAction == empty) {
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
                        RoundedCornerShape shape = d84.a(10.0F);
                        Modifier clipped = v74.k(st2.a, shape);
                        Object toggleAction = composer.rememberedValue();
                        // There are no compared inputs, so this toggle is built once and then
                        // reused for as long as the fetched value is not the empty marker.
                        if (toggleAction == empty) {
                            toggleAction = new StateLambdaAction(expanded, (byte) 1);
                            composer.updateRememberedValue(toggleAction);
                        }
                        Modifier rowModifier = androidx.compose.foundation.layout.d.s(androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.f(clipped,
                                false, null, (Function0) toggleAction, 7), 8.0F, 6.0F), Float.NaN, 120.0F);
                        jq verticalAlignment = d71.l;
                        l84 measurePolicy = j84.b(ho2.b, verticalAlignment, composer, 48);
                        int compositeKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = bo5.q(composer, rowModifier);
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
                        // When composer.O is set, or the stored value differs from
                        // compositeKeyHash, a40.w is called again. Otherwise that call is skipped.
                        if (composer.getInserting() || !u12.k(composer.rememberedValue(), compositeKeyHash)) {
                            a40.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                        }
                        a82.S(composer, mj0.d, materialized);
                        String name;
                        // The fallback name is used both when there is no source and when the
                        // source returns a null name.
                        if (source == null || (name = source.getName()) == null) {
                            name = "\u5728\u7ebf\u6f2b\u753b";
                        }
                        TextStyle titleStyle = ((kd5) composer.consume(ld5.a)).h;
                        CompositionLocal colorSchemeLocal = yf0.a;
                        q25.b(name, null, ((xf0) composer.consume(colorSchemeLocal)).o, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null,
                                titleStyle, composer, 0, 3120, 55290);
                        ex1.a(ho2.u(), "\u5207\u6362\u56fe\u6e90", null, ((xf0) composer.consume(colorSchemeLocal)).s, composer, 48, 4);
                        // Matches composer.Y() above. Everything emitted in between, meaning the
                        // title text and the icon, belongs to that one node.
                        composer.endNode();
                        MutableState firstFlag = this.firstFlag;
                        boolean changedFirst = composer.changed(firstFlag);
                        MutableState secondFlag = this.secondFlag;
                        boolean changedFlags = changedFirst | composer.changed(secondFlag);
                        MutableState thirdFlag = this.thirdFlag;
                        // The launch action is rebuilt when any of the three flags, the scope, or
                        // the selector state changes. messageHost and the other three states are
                        // captured but not compared.
                        boolean changedAll = changedFlags | composer.changed(thirdFlag) | composer.changedInstance(coroutineScope) | composer.changed(selectorState);
                        Object launchAction = composer.rememberedValue();
                        if (changedAll || launchAction == empty) {
                            LaunchTaskAction task = new LaunchTaskAction(coroutineScope, firstFlag, secondFlag, thirdFlag, messageHost, secondState, extraState, labelState, selectorState);
                            composer.updateRememberedValue(task);
                            launchAction = task;
                        }
                        go2.f((Function0) launchAction, null, false, null, p3.K(-67567507, new SettingLambda(firstFlag, (byte) 29), composer), composer, 196608, 30);
                    }
                    return unit;
                }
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
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        yj arrangement = ho2.d_2;
                        iq horizontalAlignment = d71.n;
                        ug0 measurePolicy = tg0.a(arrangement, horizontalAlignment, composer, 0);
                        int compositeKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = bo5.q(composer, st2.a);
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
                        if (composer.getInserting() || !u12.k(composer.rememberedValue(), compositeKeyHash)) {
                            a40.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                        }
                        a82.S(composer, mj0.d, materialized);
                        MutableState guestFlag = this.firstFlag;
                        boolean guest = (Boolean) guestFlag.getValue();
                        MutableState secondFlag = this.secondFlag;
                        // The guest switch is disabled whenever readBoolean(secondFlag) is true.
                        // The same flag disables the expand button further down.
                        boolean switchEnabled = !FormComposablesKt.readBoolean(secondFlag);
                        Object toggle = composer.rememberedValue();
                        MutableState thirdFlag = this.thirdFlag;
                        if (toggle == empty) {
                            // Built once. It receives all three flags, so a toggle can update more
                            // than guestFlag.
                            toggle = new ToggleHandler(guestFlag, secondFlag, thirdFlag, (byte) 23);
                            composer.updateRememberedValue(toggle);
                        }
                        FormComposablesKt.SwitchRow("Guest / \u533f\u540d\u8bbf\u95ee", guest, switchEnabled, (Function1) toggle, composer, 3078);
                        // The first field group is visible only while guest mode is off, because
                        // it is driven by the negated guestFlag.
                        androidx.compose.animation.a.c(!(Boolean) guestFlag.getValue(), null, null, null, null,
                                p3.K(-2069807332, new FieldGroupContent(firstState, secondFlag, thirdFlag, secondState, itemsState, (byte) 0), composer), composer,
                                1572870, 30);
                        // This reads secondFlag directly and does not use readBoolean, unlike
                        // switchEnabled above.
                        boolean buttonEnabled = !(Boolean) secondFlag.getValue();
                        HorizontalAlignElement element = new HorizontalAlignElement(horizontalAlignment);
                        Object expandAction = composer.rememberedValue();
                        if (expandAction == empty) {
                            expandAction = new LaunchLambda(hostState, (byte) 6);
                            composer.updateRememberedValue(expandAction);
                        }
                        hv.l((Function0) expandAction, element, buttonEnabled, null, null, null, p3.K(-1371351401, new LabelContent(hostState, (byte) 19), composer), composer,
                                805306374, 504);
                        // The second field group follows hostState, which is the state the expand
                        // button toggles.
                        androidx.compose.animation.a.c((Boolean) hostState.getValue(), null, null, null, null,
                                p3.K(-905709691, new FieldGroupContent(scopeState, secondFlag, thirdFlag, contextState, extraState, (byte) 1), composer), composer, 1572870, 30);
                        TextStyle labelStyle = ((kd5) composer.consume(ld5.a)).i;
                        long labelColor = ((xf0) composer.consume(yf0.a)).s;
                        q25.b("\u6587\u4ef6\u5939\u540d\u63d0\u53d6",
                                androidx.compose.foundation.layout.a.o(new HorizontalAlignElement(horizontalAlignment), 0.0F, 8.0F, 0.0F,
                                0.0F, 13), labelColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 6, 0,
                                65528);
                        // Whatever labelState holds is passed through as the selected value. The
                        // handler built below writes changes back into labelState.
                        tl1 selected = (tl1) labelState.getValue();
                        Object onChange = composer.rememberedValue();
                        if (onChange == empty) {
                            onChange = new ValueChangeHandler(labelState, (byte) 8);
                            composer.updateRememberedValue(onChange);
                        }
                        vw2.a(selected, (Function1) onChange, null, null, composer, 48, 12);
                        composer.endNode();
                    }
                    return unit;
                }
            default:
                {
                    Context context = (Context) contextValue;
                    State itemsState = (State) itemsValue;
                    State scopeState = (State) scopeValue;
                    xe0 serverConfig = (xe0) extraValue;
                    Context secondContext = (Context) labelValue;
                    ManagedActivityResultLauncher launcher = (ManagedActivityResultLauncher) hostValue;
                    State writableMap = (State) firstStateValue;
                    State uploads = (State) secondStateValue;
                    androidx.compose.foundation.layout.PaddingValues padding = (androidx.compose.foundation.layout.PaddingValues) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // This is the same change-bit rule as case 3: a fill value of 2 from
                    // composer.c(topPadding) with bit 0x10 set can skip, while 4 always renders.
                    if ((((changed & 6) == 0 ? changed | (composer.changed(Paddings.top(padding)) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier scrollModifier = androidx.compose.foundation.layout.a.o(e6.N(androidx.compose.foundation.layout.d.c,
                                e6.I(composer)), 0.0F, Paddings.top(padding), 0.0F, 0.0F, 13);
                        ug0 measurePolicy = tg0.a(ho2.d_2, d71.n, composer, 0);
                        int compositeKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = bo5.q(composer, scrollModifier);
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
                        if (composer.getInserting() || !u12.k(composer.rememberedValue(), compositeKeyHash)) {
                            a40.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                        }
                        a82.S(composer, mj0.d, materialized);
                        ComposeHelpersKt.AlignedLabel("\u670d\u52a1\u5668", null, composer, 6, 6);
                        ComposeHelpersKt.SectionContainer(null, p3.K(-1150614712, new ServerSectionContent(context, this.firstFlag, itemsState, this.secondFlag, scopeState, serverConfig, secondContext), composer), composer,
                                48, 1);
                        State libraries = this.thirdFlag;
                        // The header text ends with the current number of libraries, so an empty
                        // list produces a count of 0.
                        ComposeHelpersKt.AlignedLabel(ou4.f(((List) libraries.getValue()).size(), "\u6f2b\u753b\u5e93 \u00b7 "), null, composer, 0, 6);
                        // With no libraries, a fixed placeholder container is shown and the
                        // per-library rows and the hint are skipped.
                        boolean noLibraries = ((List) libraries.getValue()).isEmpty();
                        st2 modifierCompanion = st2.a;
                        if (noLibraries) {
                            composer.startReplaceGroup(1917627510);
                            ComposeHelpersKt.SectionContainer(null, SettingsSingletons.emptyLibraryContent, composer, 48, 1);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1917896187);
                            ComposeHelpersKt.SectionContainer(null, p3.K(-1244374236, new StateRowContent(libraries, launcher, writableMap, (byte) 9), composer), composer, 48, 1);
                            Iterable writableFlags = (Iterable) ((Map) writableMap.getValue()).values();
                            // The read-only hint shows only when some library lacks write permission.
                            hintDone: {
                                allWritable: {
                                    // The hint is shown only when at least one value in the map is
                                    // false. An empty collection, or a collection where every
                                    // value is true, leaves an empty group. For example, [true,
                                    // false] shows the hint, while [] and [true, true] do not.
                                    if (!(writableFlags instanceof Collection) || !((Collection) writableFlags).isEmpty()) {
                                        Iterator iterator = writableFlags.iterator();
                                        // The loop stops at the first false value and falls
                                        // through to the hint. Running out of values breaks to
                                        // allWritable and shows no hint. A null value would fail
                                        // when unboxed.
                                        do {
                                            if (!iterator.hasNext()) {
                                                break allWritable;
                                            }
                                        } while ((Boolean) iterator.next());
                                        composer.startReplaceGroup(1919361681);
                                        TextStyle hintStyle = ((kd5) composer.consume(ld5.a)).l;
                                        long hintColor = ((xf0) composer.consume(yf0.a)).s;
                                        q25.b("\u300c\u53ea\u8bfb\u300d\u662f\u65e7\u7248\u672c\u6dfb\u52a0\u7684\u6f2b\u753b\u5e93\u53ea\u6301\u4e45\u5316\u4e86\u8bfb\u6743\u9650\u2014\u2014\u70b9\u6309\u8be5\u5e93\u91cd\u65b0\u9009\u62e9\u540c\u4e00\u6587\u4ef6\u5939\u5373\u53ef\u6388\u6743\u5199\u5165\uff0c\u4e66\u67b6\u6570\u636e\u4e0d\u53d7\u5f71\u54cd\u3002",
                                                androidx.compose.foundation.layout.a.o(modifierCompanion, 32.0F, 8.0F, 16.0F, 0.0F, 8),
                                                hintColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, hintStyle, composer, 6,
                                                0, 65528);
                                        composer.endReplaceGroup();
                                        // Skips the empty group below, so exactly one U/p pair is
                                        // emitted in either outcome.
                                        break hintDone;
                                    }
                                }
                                composer.startReplaceGroup(1919711082);
                                composer.endReplaceGroup();
                            }
                            composer.endReplaceGroup();
                        }
                        // The grouping is recomputed only when composer.f flags the uploads list
                        // or nothing is cached yet.
                        boolean changedUploads = composer.changed((List) uploads.getValue());
                        Object grouped = composer.rememberedValue();
                        if (changedUploads || grouped == empty) {
                            Iterable uploadList = (List) uploads.getValue();
                            // LinkedHashMap keeps directories in the order their first upload
                            // appears in the list, and that order is what the upload section
                            // shows.
                            LinkedHashMap byDir = new LinkedHashMap<>();
                            grouped = byDir;
                            for (Object upload : uploadList) {
                                String dir = ((UploadState) upload).dir;
                                Object group = byDir.get(dir);
                                if (group == null) {
                                    // Every group is created with at least one element, so no
                                    // value in byDir is ever null or empty.
                                    group = new ArrayList<>();
                                    byDir.put(dir, group);
                                }
                                ((List) group).add(upload);
                            }
                            composer.updateRememberedValue(grouped);
                        }
                        Map groups = (Map) grouped;
                        int activeCount;
                        // This branch and the loop below both leave activeCount at 0 for an empty
                        // map.
                        if (groups.isEmpty()) {
                            activeCount = 0;
                        } else {
                            activeCount = 0;
                            for (Map.Entry entry : (Set<Map.Entry>) groups.entrySet()) {
                                List value = (List) entry.getValue();
                                if (value != null && value.isEmpty()) {
                                    continue;
                                }
                                // Directories are counted, not uploads. A directory counts once if
                                // any of its uploads is "uploading" or "assembling". For example,
                                // dir A with two uploading and dir B with only finished uploads
                                // gives 1.
                                for (UploadState upload : (List<UploadState>) value) {
                                    if (!u12.k(upload.status, "uploading") && !u12.k(upload.status, "assembling")) {
                                        continue;
                                    }
                                    activeCount++;
                                    // Stops at the first active upload, so each directory adds at
                                    // most 1.
                                    break;
                                }
                            }
                        }
                        ComposeHelpersKt.AlignedLabel(ou4.f(activeCount, "\u4e0a\u4f20\u6d3b\u52a8 \u00b7 "), null, composer, 0, 6);
                        ComposeHelpersKt.SectionContainer(null, p3.K(-605152271, new SectionContent(groups, uploads, (byte) 12), composer), composer, 48, 1);
                        TextStyle tipStyle = ((kd5) composer.consume(ld5.a)).l;
                        long tipColor = ((xf0) composer.consume(yf0.a)).s;
                        q25.b("\u00b7 \u5c40\u57df\u7f51\u76f4\u4f20\uff0c\u4e0d\u7ecf\u4e92\u8054\u7f51\u3001\u4e0d\u8017\u6d41\u91cf\n\u00b7 \u4e2d\u65ad\u540e\u91cd\u65b0\u4e0a\u4f20\u540c\u4e00\u6587\u4ef6\uff0c\u81ea\u52a8\u4ece\u65ad\u70b9\u7eed\u4f20\n\u00b7 \u6302\u673a\u4e0a\u4f20\u53ef\u6253\u5f00\u300c\u964d\u4f4e\u4eae\u5ea6\u300d\u9632\u4f11\u7720\uff0c\u907f\u514d\u4f20\u8f93\u4e2d\u65ad\n\u00b7 \u6839\u76ee\u5f55\u7684\u6587\u4ef6\u5939 / \u538b\u7f29\u4e66\u4e0a\u4f20\u5b8c\u6210\u540e\u81ea\u52a8\u51fa\u73b0\u5728\u4e66\u67b6",
                                androidx.compose.foundation.layout.a.n(modifierCompanion, 32.0F, 10.0F, 16.0F, 24.0F), tipColor, 0L, null,
                                null, null, 0L, null, 0L, 0, false, 0, 0, null, tipStyle, composer, 0, 0, 65528);
                        composer.endNode();
                    }
                    return unit;
                }
        }
        return Unit.INSTANCE;
    }
}
