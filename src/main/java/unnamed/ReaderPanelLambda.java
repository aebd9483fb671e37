/*
 * One Function3 carries a kind byte and up to four captured objects; invoke casts them to the
 * types that kind expects and emits one of seven Compose UI pieces: an about and licence settings
 * section (5), a list of online sources (4), an image or initial-letter avatar (0), a searchable
 * chip picker (1), a list of sheet actions (2), a download-task panel (3), or task action buttons
 * (any other kind). The first invoke argument is a ColumnScope, ImageBitmap, PaddingValues or
 * RowScope depending on kind. Each branch first reads Compose's change bits so an unchanged group
 * can be skipped. It then remembers click lambdas across recompositions, rebuilding them only when
 * the values they capture change.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.graphics.ColorFilter;

import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.material3.SheetState;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;

import android.content.Context;

import androidx.compose.ui.Modifier;

import com.brabenia.reader.app.online.OnlineDownloadManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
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
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.draw.ClipKt;

public final class ReaderPanelLambda implements Function3 {
    /**
     * Selects the branch in invoke: 0 through 5 each have their own case, and any other value
     * falls through to the task action buttons.
     */
    public final byte kind;
    /**
     * The four slots are typed Object, and each kind reads them in its own order, so a value
     * placed in the wrong slot fails with ClassCastException on first composition.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * General constructor: the arguments arrive as first, third, fourth, second, which is not the
     * field declaration order.
     */
    public ReaderPanelLambda(Object first, Object third, Object fourth, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
    }

    /**
     * Kind 3, the download-task panel: taskState supplies the current task, and dialogState is
     * handed to the panel content.
     */
    public ReaderPanelLambda(Context context, String label, MutableState taskState, MutableState dialogState) {
        this.kind = (byte) 3;
        this.first = context;
        this.second = label;
        this.third = taskState;
        this.fourth = dialogState;
    }

    /**
     * Kind 1, the chip picker: items land in first, label in second, the selected set in third and
     * the toggle callback in fourth.
     */
    public ReaderPanelLambda(String label, List items, Set selected, Function1 onToggle) {
        this.kind = (byte) 1;
        this.second = label;
        this.first = items;
        this.third = selected;
        this.fourth = onToggle;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 5:
                {
                    Context context = (Context) this.first;
                    MutableState activateState = (MutableState) this.third;
                    MutableState deactivateState = (MutableState) this.fourth;
                    MutableState contactState = (MutableState) this.second;
                    ColumnScope columnScope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    columnScope.getClass();
                    // If the caller left bits 6 clear, the composer is asked whether columnScope
                    // changed, setting 4 for changed or 2 for unchanged; the result masked with
                    // 0x13 equals 18 only when the value-2 bit and the value-16 bit are set and
                    // the value-1 bit is clear, and then, if the composer allows it, the whole
                    // section is skipped.
                    if ((((intValue & 6) == 0 ? intValue | (composer.changed(columnScope) ? 4 : 2) : intValue) & 0x13) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Object versionName;
                        try {
                            // getPackageInfo can throw, for example when the package is not found;
                            // any Throwable is wrapped in Result.Failure so the next step turns it
                            // into null.
                            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                        } catch (Throwable failure) {
                            versionName = new kotlin.Result.Failure(failure);
                        }
                        // version is null when the lookup failed, and also when versionName itself
                        // was null; either way the subtitle falls back to a fixed description
                        // without a version.
                        String version = (String) (versionName instanceof kotlin.Result.Failure ? null : versionName);
                        String subtitle;
                        if (version != null) {
                            TrialLimiter trialLimiter = TrialLimiter.INSTANCE;
                            // While the trial is active, the subtitle is the version followed by a
                            // fixed trial-edition note.
                            if (TrialLimiter.isTrialActive()) {
                                subtitle = "版本 " + version + " · 仲夏版支持18本漫画";
                            } else {
                                // Otherwise the current licence state is read: the subtitle is the
                                // version plus an activated note, and only a TimeLimited state
                                // appends " · " and its label.
                                PositionChecker positionChecker = (PositionChecker) LicenseHolder.licenseState.getValue();
                                TimeLimited timeLimited = null;
                                if (positionChecker instanceof TimeLimited) {
                                    timeLimited = (TimeLimited) positionChecker;
                                }
                                subtitle = "版本 " + version + " · 已激活正式版" + (timeLimited != null ? " · ".concat(timeLimited.getLabel()) : "");
                            }
                        } else {
                            subtitle = "本地漫画阅读器";
                        }
                        ComposeHelpersKt.SettingsItem("悠长漫影 · Long Vacation", null, subtitle, null, null, null, false, true, 0L, false, composer, 12582918, 890);
                        composer.startReplaceGroup(-657515834);
                        Object remembered = composer.rememberedValue();
                        // A remembered StateHolder3 supplies a CoroutineScope that survives
                        // recomposition; on the first composition, when the slot is still empty,
                        // it is created through createAndRegister and stored.
                        CoroutineScope coroutineScope = ((StateHolder3) (remembered == Composer.Companion.getEmpty() ? ObjectUtils.createAndRegister(h8.N(composer), composer) : remembered)).scope;
                        // The check-update action is rebuilt only when the context or scope
                        // instance changes; otherwise the remembered ActionLambda is reused, so
                        // SettingsItem receives the same callback object.
                        boolean changed = composer.changedInstance(context) | composer.changedInstance(coroutineScope);
                        Object onCheckUpdate = composer.rememberedValue();
                        if (changed || onCheckUpdate == Composer.Companion.getEmpty()) {
                            onCheckUpdate = new ActionLambda(context, coroutineScope, (byte) 14);
                            composer.updateRememberedValue(onCheckUpdate);
                        }
                        ComposeHelpersKt.SettingsItem("检查更新", null, "当前 v1.29.0 · 每天自动检测一次", null, null, (Function0) onCheckUpdate, true, true, 0L, false, composer, 14155782, 794);
                        composer.endReplaceGroup();
                        TrialLimiter trialLimiter2 = TrialLimiter.INSTANCE;
                        // The activate and deactivate rows use separate replace groups with
                        // distinct keys, so a change in trial state swaps the rows without either
                        // one reading the other's remembered callback.
                        if (TrialLimiter.isTrialActive()) {
                            composer.startReplaceGroup(-655830953);
                            Object onActivate = composer.rememberedValue();
                            // Remembered with no key: the LaunchLambda is created on the first
                            // composition of this group and reused afterwards, holding the
                            // activateState it first captured.
                            if (onActivate == Composer.Companion.getEmpty()) {
                                onActivate = new LaunchLambda(activateState, (byte) 3);
                                composer.updateRememberedValue(onActivate);
                            }
                            ComposeHelpersKt.SettingsItem("激活正式版", null, "复制机器码发给作者，粘贴激活码解锁全部限制", null, null, (Function0) onActivate, true, true, 0L, false, composer, 14352774, 794);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-655485706);
                            Object onDeactivate = composer.rememberedValue();
                            if (onDeactivate == Composer.Companion.getEmpty()) {
                                onDeactivate = new LaunchLambda(deactivateState, (byte) 4);
                                composer.updateRememberedValue(onDeactivate);
                            }
                            ComposeHelpersKt.SettingsItem("取消激活", null, "回到仲夏版限制；激活码可重新输入（时限不重置）", null, null, (Function0) onDeactivate, true, true, 0L, false, composer, 14352774, 794);
                            composer.endReplaceGroup();
                        }
                        // The contact row's callback is also remembered with no key and sits
                        // outside any replace group, so it is created once for this section.
                        Object onContact = composer.rememberedValue();
                        if (onContact == Composer.Companion.getEmpty()) {
                            onContact = new LaunchLambda(contactState, (byte) 5);
                            composer.updateRememberedValue(onContact);
                        }
                        ComposeHelpersKt.SettingsItem("联系作者", null, "小红书/闲鱼: 示例用户", null, null, (Function0) onContact, true, true, 0L, false, composer, 14352774, 794);
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    List list = (List) this.first;
                    CoroutineScope coroutineScope = (CoroutineScope) this.third;
                    Context context = (Context) this.fourth;
                    MutableState selectedState = (MutableState) this.second;
                    ColumnScope columnScope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    columnScope.getClass();
                    // Unlike case 5, the scope is not probed here; only the caller's bits decide,
                    // and when masking with 0x11 leaves 16 and skipping is allowed, no rows are
                    // emitted.
                    if ((intValue & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Iterator it = list.iterator();
                        int index = 0;
                        while (it.hasNext()) {
                            Object next = it.next();
                            int nextIndex = index + 1;
                            // Guards against the index wrapping past Integer.MAX_VALUE entries:
                            // jf0.k0 is called, and if it returns, throw null raises
                            // NullPointerException.
                            if (index < 0) {
                                jf0.k0();
                                throw null;
                            }
                            OnlineSource onlineSource = (OnlineSource) next;
                            String name = onlineSource.name;
                            String description = onlineSource.groupLabel;
                            // A description that passes StringsKt.isBlank is replaced by null before joining.
                            if (StringsKt.isBlank(description)) {
                                description = null;
                            }
                            String subtitle = if0.G0(mk.k0(new String[]{description, StringsKt.removePrefix(StringsKt.removePrefix(onlineSource.sourceUrl, "https://"), "http://")}), " · ", null, null, null, 62);
                            // True for every row except the last; e.g. with three sources, rows 0
                            // and 1 get true and row 2 gets false.
                            boolean notLast = index != list.size() - 1;
                            // The trailing content is a fresh composable lambda on each
                            // composition, wrapping BookManager kind 4 over this source, the
                            // coroutine scope and the context.
                            ComposableLambda trailing = ComposableLambdaKt.composableLambda(composer, -1403254508, true, new BookManager(onlineSource, coroutineScope, context, (byte) 4));
                            // The click callback is rebuilt only when the source instance changes;
                            // it captures selectedState together with the source.
                            boolean changed = composer.changedInstance(onlineSource);
                            Object onClick = composer.rememberedValue();
                            if (changed || onClick == Composer.Companion.getEmpty()) {
                                onClick = new ActionLambda(onlineSource, selectedState, (byte) 4);
                                composer.updateRememberedValue(onClick);
                            }
                            ComposeHelpersKt.SettingsItem(name, null, subtitle, null, trailing, (Function0) onClick, false, notLast, 0L, false, composer, 24576, 842);
                            index = nextIndex;
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 0:
                {
                    Modifier modifier = (Modifier) this.first;
                    RoundedCornerShape shape = (RoundedCornerShape) this.third;
                    ColorFilter colorFilter = (ColorFilter) this.fourth;
                    String label = (String) this.second;
                    // In this kind the first invoke argument is the loaded image, which may be
                    // null, not a layout scope.
                    ImageBitmap image = (ImageBitmap) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    // If the caller left bits 6 clear, bit 8 chooses between an equality check
                    // (changed) and an identity check (changedInstance) on the image, and the
                    // result is recorded as 4 for changed or 2 for unchanged.
                    if ((intValue & 6) == 0) {
                        intValue |= ((intValue & 8) == 0 ? composer.changed(image) : composer.changedInstance(image)) ? 4 : 2;
                    }
                    if ((intValue & 0x13) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else if (image != null) {
                        composer.startReplaceGroup(52477879);
                        FlagFactory.image(image, null, ClipKt.clip(modifier, shape), ContentScale.Companion.getCrop(), colorFilter, composer, intValue & 0xe | 0x6030, 168);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(52747145);
                        Modifier clipped = ClipKt.clip(modifier, shape);
                        CompositionLocal colorLocal = yf0.a;
                        Modifier background = androidx.compose.foundation.a.b(clipped, ((xf0) composer.consume(colorLocal)).r, ComposeHelpersKt.cornerShape);
                        vp2 measurePolicy = f00.d(d71.f, false);
                        int keyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, background);
                        ComposeUiNode.Companion.getClass();
                        Function0 nodeFactory = mj0.b;
                        // The node is created only while inserting and reused otherwise; its
                        // measure policy, composition locals, compound key and modifier are then
                        // set in that order before endNode.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        a82.S(composer, mj0.f, measurePolicy);
                        a82.S(composer, mj0.e, localMap);
                        Function2 setKeyHash = mj0.g;
                        // The compound key hash is written only on insertion or when the
                        // remembered value differs from the current hash, so an unchanged key does
                        // no extra work.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            a40.w(keyHash, composer, keyHash, setKeyHash);
                        }
                        a82.S(composer, mj0.d, materialized);
                        // Takes at most one character: "Reader" gives "R", and an empty label
                        // gives empty text.
                        String initial = StringsKt.take(label, 1);
                        TextStyle style = composer.consume(ld5.a).f;
                        q25.b(initial, null, ((xf0) composer.consume(colorLocal)).s, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530);
                        composer.endNode();
                        composer.endReplaceGroup();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    String label = (String) this.second;
                    List list = (List) this.first;
                    Set set = (Set) this.third;
                    Function1 onToggle = (Function1) this.fourth;
                    ColumnScope columnScope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    columnScope.getClass();
                    if ((intValue & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The query state is remembered with label as its key, so switching to
                        // another label resets the search text to empty.
                        boolean labelChanged = composer.changed(label);
                        Object remembered = composer.rememberedValue();
                        if (labelChanged || remembered == Composer.Companion.getEmpty()) {
                            remembered = r82.B("", SnapshotStateKt.structuralEqualityPolicy());
                            composer.updateRememberedValue(remembered);
                        }
                        MutableState queryState = (MutableState) remembered;
                        String value = (String) queryState.getValue();
                        st2 modifierCompanion = st2.a;
                        Modifier fieldModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(modifierCompanion, 1.0F), 16.0F, 8.0F);
                        boolean stateChanged = composer.changed(queryState);
                        Object onValueChange = composer.rememberedValue();
                        if (stateChanged || onValueChange == Composer.Companion.getEmpty()) {
                            // The value-change callback is rebuilt only when the queryState
                            // instance changes, which happens together with a label change.
                            onValueChange = new ValueChangeLambda(queryState, (byte) 1);
                            composer.updateRememberedValue(onValueChange);
                        }
                        TextFieldCalls.outlinedTextField(value, (Function1) onValueChange, fieldModifier, false, false, null, null, ComposableLambdaKt.composableLambda(composer, -2065789677, true, new TextContentLambda(label, (byte) 5)), null, null, null, false, null, null, null, true, 0, 0, null, null, composer, 12583296, 12582912, 8257400);
                        // With no items at all, a fixed hint is shown under the search field and
                        // no filtering takes place.
                        if (list.isEmpty()) {
                            composer.startReplaceGroup(-1853201496);
                            TextStyle style = composer.consume(ld5.a).l;
                            long color = ((xf0) composer.consume(yf0.a)).s;
                            q25.b("暂无——可在书籍详情页「编辑」补齐", androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(modifierCompanion, 1.0F), 16.0F, 12.0F), color, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 54, 0, 65528);
                            composer.endReplaceGroup();
                        } else {
                            // This empty group keeps the group structure aligned with the
                            // empty-list branch.
                            composer.startReplaceGroup(-1852880522);
                            composer.endReplaceGroup();
                            // The query is trimmed, and a non-empty query keeps only the items
                            // that contain it, ignoring case; e.g. " ab " becomes "ab" and matches
                            // "Cabin". Every item must be a String or the cast fails.
                            String query = StringsKt.trim((String) queryState.getValue()).toString();
                            if (query.length() != 0) {
                                ArrayList filtered = new ArrayList<>();
                                Iterator iterator = list.iterator();
                                while (iterator.hasNext()) {
                                    Object item = iterator.next();
                                    if (StringsKt.contains((String) item, query, true)) {
                                        filtered.add(item);
                                    }
                                }
                                list = filtered;
                            }
                            // At most 50 chips are shown, while list keeps the full filtered count
                            // for the overflow hint.
                            List shown = CollectionsKt.take(list, 50);
                            // When the filter removes every item, a message that quotes the
                            // trimmed query and names the label is shown instead of chips.
                            if (list.isEmpty()) {
                                composer.startReplaceGroup(-1852661538);
                                String message = "没有匹配「" + query + "」的" + label;
                                TextStyle style = composer.consume(ld5.a).l;
                                long color = ((xf0) composer.consume(yf0.a)).s;
                                q25.b(message, androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(modifierCompanion, 1.0F), 16.0F, 12.0F), color, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65528);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-1852355258);
                                Modifier listModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(modifierCompanion, 1.0F), 16.0F, 10.0F);
                                // The chip toggle wrapper is rebuilt only when the onToggle
                                // instance changes.
                                boolean toggleChanged = composer.changed(onToggle);
                                Object onItemToggle = composer.rememberedValue();
                                if (toggleChanged || onItemToggle == Composer.Companion.getEmpty()) {
                                    onItemToggle = new CallbackLambda(onToggle, (byte) 5);
                                    composer.updateRememberedValue(onItemToggle);
                                }
                                ComposeUtils2.SelectionChips(shown, set, listModifier, false, (Function1) onItemToggle, composer, 384, 8);
                                // Shown only when more than 50 items match; e.g. 73 matches give
                                // 50 chips and a note that states the total of 73.
                                if (list.size() > shown.size()) {
                                    composer.startReplaceGroup(-1852037911);
                                    String hint = "共 " + list.size() + " 个，已显示前 50 个——输入关键词缩小范围";
                                    TextStyle style = composer.consume(ld5.a).l;
                                    long color = ((xf0) composer.consume(yf0.a)).s;
                                    q25.b(hint, androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(modifierCompanion, 1.0F), 16.0F, 6.0F), color, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65528);
                                    composer.endReplaceGroup();
                                } else {
                                    composer.startReplaceGroup(-1851704010);
                                    composer.endReplaceGroup();
                                }
                                composer.endReplaceGroup();
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    List list = (List) this.first;
                    CoroutineScope coroutineScope = (CoroutineScope) this.third;
                    SheetState sheetState = (SheetState) this.fourth;
                    Function0 onDismiss = (Function0) this.second;
                    ColumnScope columnScope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    columnScope.getClass();
                    if ((intValue & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Each option becomes one SettingsItem, and the last row is flagged
                        // through notLast as in case 4.
                        Iterator it = list.iterator();
                        int index = 0;
                        while (it.hasNext()) {
                            Object next = it.next();
                            int nextIndex = index + 1;
                            if (index < 0) {
                                jf0.k0();
                                throw null;
                            }
                            ContentOptions contentOptions = (ContentOptions) next;
                            String title = contentOptions.title;
                            long color;
                            // A visible option takes a theme color, and any other option takes the
                            // value of pf0.i.
                            if (contentOptions.visible) {
                                composer.startReplaceGroup(-2019566324);
                                color = ((xf0) composer.consume(yf0.a)).w;
                                composer.endReplaceGroup();
                            } else {
                                // This empty group keeps the group count the same in both branches
                                // of the color choice.
                                composer.startReplaceGroup(-2019565774);
                                composer.endReplaceGroup();
                                color = pf0.i;
                            }
                            Function2 callback = contentOptions.callback;
                            boolean enabled = contentOptions.enabled;
                            boolean notLast = index != list.size() - 1;
                            // The click lambda captures the option, the coroutine scope, the sheet
                            // state and the dismiss callback, and it is rebuilt when any of these
                            // four changes.
                            boolean changed = composer.changed(contentOptions) | composer.changedInstance(coroutineScope) | composer.changed(sheetState) | composer.changed(onDismiss);
                            Object onClick = composer.rememberedValue();
                            if (changed || onClick == Composer.Companion.getEmpty()) {
                                onClick = new Logger(contentOptions, coroutineScope, sheetState, onDismiss, (byte) 2);
                                composer.updateRememberedValue(onClick);
                            }
                            // The option's own callback goes in as SettingsItem's fourth argument,
                            // separate from the remembered click handler, and the option's enabled
                            // flag is passed through.
                            ComposeHelpersKt.SettingsItem(title, null, null, callback, null, (Function0) onClick, false, notLast, color, enabled, composer, 0, 86);
                            index = nextIndex;
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Context context = (Context) this.first;
                    String label = (String) this.second;
                    State taskState = (State) this.third;
                    MutableState dialogState = (MutableState) this.fourth;
                    // Here the first invoke argument is PaddingValues; its top value drives the
                    // skip check and becomes the panel's top padding.
                    androidx.compose.foundation.layout.PaddingValues densityScope = (androidx.compose.foundation.layout.PaddingValues) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    if ((((intValue & 6) == 0 ? intValue | (composer.changed(Paddings.top(densityScope)) ? 4 : 2) : intValue) & 0x13) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        OnlineDownloadManager.Task task = (OnlineDownloadManager.Task) taskState.getValue();
                        // The panel is emitted only while a download task exists; when the state
                        // holds null, an empty group is emitted instead.
                        if (task != null) {
                            composer.startReplaceGroup(-2074636167);
                            androidx.compose.ui.Modifier fill = androidx.compose.foundation.layout.d.c;
                            // Top padding comes from the incoming PaddingValues, and bottom
                            // padding is 24.
                            ua3 padding = androidx.compose.foundation.layout.a.b(0.0F, Paddings.top(densityScope), 0.0F, 24.0F, 5);
                            // The panel content is rebuilt when the task or context instance or
                            // the label changes; dialogState is captured but is not one of these
                            // keys.
                            boolean changed = composer.changedInstance(task) | composer.changedInstance(context) | composer.changed(label);
                            Object content = composer.rememberedValue();
                            if (changed || content == Composer.Companion.getEmpty()) {
                                content = new BookTaskLambda(task, context, label, dialogState);
                                composer.updateRememberedValue(content);
                            }
                            p82.a(fill, null, padding, null, null, null, false, (Function1) content, composer, 6, 250);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-2070492335);
                            composer.endReplaceGroup();
                        }
                    }
                    return Unit.INSTANCE;
                }
            // Renders one row per OnlineSource, with a subtitle and trailing content.
            // Action buttons depend on the status ordinal: 0 or 1 show start, 2 shows pause, 3
            // shows no toggle, and 4 shows resume. A cancel button follows in all five cases.
            default:
                {
                    // The start button calls onStart, while the pause and resume buttons both call
                    // onToggle, so onToggle must handle both directions.
                    Task task = (Task) this.first;
                    Function0 onStart = (Function0) this.third;
                    Function0 onToggle = (Function0) this.fourth;
                    Function0 onCancel = (Function0) this.second;
                    RowScope rowScope = (RowScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    rowScope.getClass();
                    if ((intValue & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        int ordinal = task.status.ordinal();
                        if (ordinal != 0 && ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    // For an ordinal above 4, h.a() is called and invoke returns
                                    // null instead of Unit, before the cancel button is drawn.
                                    if (ordinal != 4) {
                                        composer.startReplaceGroup(1125636143);
                                        composer.endReplaceGroup();
                                        h.a();
                                        return null;
                                    }
                                    composer.startReplaceGroup(1125645718);
                                    hv.l(onToggle, null, false, null, null, null, TaskActionContents.resumeContent, composer, 805306368, 510);
                                    composer.endReplaceGroup();
                                } else {
                                    // Ordinal 3 emits an empty group, keeping the group structure
                                    // aligned with the other branches.
                                    composer.startReplaceGroup(1125648653);
                                    composer.endReplaceGroup();
                                }
                            } else {
                                composer.startReplaceGroup(1125642678);
                                hv.l(onToggle, null, false, null, null, null, TaskActionContents.pauseContent, composer, 805306368, 510);
                                composer.endReplaceGroup();
                            }
                        } else {
                            composer.startReplaceGroup(1125639669);
                            hv.l(onStart, null, false, null, null, null, TaskActionContents.startContent, composer, 805306368, 510);
                            composer.endReplaceGroup();
                        }
                        // Reached after any handled ordinal from 0 through 4, so those tasks
                        // always show a cancel button wired to onCancel.
                        hv.l(onCancel, null, false, null, null, null, TaskActionContents.cancelContent, composer, 805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
