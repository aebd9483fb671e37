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

/**
 * One lambda type serves several panels. `kind` selects the branch in invoke, and the four Object
 * slots hold different values per kind, cast back inside each case. A slot's meaning is fixed only
 * together with its kind.
 */
public final class ReaderPanelLambda implements Function3 {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The argument order is first, third, fourth, second, which is not the field order. Callers
     * must pass values in this order, or every case will cast the wrong slot.
     */
    public ReaderPanelLambda(Object first, Object third, Object fourth, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
    }

    /**
     * This fixes kind 3 and places context, label, task state and dialog state in the slots that
     * case 3 reads.
     */
    public ReaderPanelLambda(Context context, String label, MutableState taskState, MutableState dialogState) {
        this.kind = (byte) 3;
        this.first = context;
        this.second = label;
        this.third = taskState;
        this.fourth = dialogState;
    }

    /**
     * Kind 1 takes the items in `first` and the label in `second`, the reverse of the parameter
     * order here.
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
            // This is the about and activation panel. Its rows depend on the trial state read
            // twice below.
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
                    if ((((intValue & 6) == 0 ? intValue | (composer.changed(columnScope) ? 4 : 2) : intValue) & 0x13) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Object versionName;
                        // Any Throwable from the package lookup is wrapped in u54, and the next
                        // step maps that to a null version.
                        try {
                            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                        } catch (Throwable failure) {
                            versionName = new kotlin.Result.Failure(failure);
                        }
                        String version = (String) (versionName instanceof kotlin.Result.Failure ? null : versionName);
                        String subtitle;
                        // Without a version name, a fixed description replaces the version line.
                        if (version != null) {
                            TrialLimiter trialLimiter = TrialLimiter.INSTANCE;
                            if (TrialLimiter.isTrialActive()) {
                                subtitle = "版本 " + version + " · 仲夏版支持18本漫画";
                            } else {
                                // Only a TimeLimited license state adds its label. Any other state
                                // adds nothing after the activated text.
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
                        // The coroutine scope is created once when the slot is empty and reused
                        // afterwards.
                        CoroutineScope coroutineScope = ((StateHolder3) (remembered == qj0.a ? ObjectUtils.createAndRegister(h8.N(composer), composer) : remembered)).scope;
                        boolean changed = composer.changedInstance(context) | composer.changedInstance(coroutineScope);
                        Object onCheckUpdate = composer.rememberedValue();
                        if (changed || onCheckUpdate == qj0.a) {
                            onCheckUpdate = new ActionLambda(context, coroutineScope, (byte) 14);
                            composer.updateRememberedValue(onCheckUpdate);
                        }
                        // The version in this subtitle is fixed text, independent of the
                        // versionName read above.
                        ComposeHelpersKt.SettingsItem("检查更新", null, "当前 v1.29.0 · 每天自动检测一次", null, null, (Function0) onCheckUpdate, true, true, 0L, false, composer, 14155782, 794);
                        composer.endReplaceGroup();
                        TrialLimiter trialLimiter2 = TrialLimiter.INSTANCE;
                        // isTrialActive is read again here, separately from the read that built
                        // the subtitle.
                        if (TrialLimiter.isTrialActive()) {
                            composer.startReplaceGroup(-655830953);
                            Object onActivate = composer.rememberedValue();
                            // These lambdas are stored without keys and built once, so a later
                            // change to the state object keeps the first one.
                            if (onActivate == qj0.a) {
                                onActivate = new LaunchLambda(activateState, (byte) 3);
                                composer.updateRememberedValue(onActivate);
                            }
                            ComposeHelpersKt.SettingsItem("激活正式版", null, "复制机器码发给作者，粘贴激活码解锁全部限制", null, null, (Function0) onActivate, true, true, 0L, false, composer, 14352774, 794);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-655485706);
                            Object onDeactivate = composer.rememberedValue();
                            if (onDeactivate == qj0.a) {
                                onDeactivate = new LaunchLambda(deactivateState, (byte) 4);
                                composer.updateRememberedValue(onDeactivate);
                            }
                            ComposeHelpersKt.SettingsItem("取消激活", null, "回到仲夏版限制；激活码可重新输入（时限不重置）", null, null, (Function0) onDeactivate, true, true, 0L, false, composer, 14352774, 794);
                            composer.endReplaceGroup();
                        }
                        Object onContact = composer.rememberedValue();
                        if (onContact == qj0.a) {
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
                    if ((intValue & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Iterator it = list.iterator();
                        int index = 0;
                        while (it.hasNext()) {
                            Object next = it.next();
                            int nextIndex = index + 1;
                            if (index < 0) {
                                jf0.k0();
                                throw null;
                            }
                            OnlineSource onlineSource = (OnlineSource) next;
                            String name = onlineSource.name;
                            String description = onlineSource.groupLabel;
                            // A description that passes vt4.p0 is replaced by null before joining.
                            if (vt4.p0(description)) {
                                description = null;
                            }
                            String subtitle = if0.G0(mk.k0(new String[]{description, vt4.v0(vt4.v0(onlineSource.sourceUrl, "https://"), "http://")}), " · ", null, null, null, 62);
                            boolean notLast = index != list.size() - 1;
                            // The trailing content is built on every pass and is not kept in the
                            // composer slot.
                            ComposableLambda trailing = p3.K(-1403254508, new BookManager(onlineSource, coroutineScope, context, (byte) 4), composer);
                            // Only onlineSource keys this lambda, so a changed selectedState keeps
                            // the earlier one.
                            boolean changed = composer.changedInstance(onlineSource);
                            Object onClick = composer.rememberedValue();
                            if (changed || onClick == qj0.a) {
                                onClick = new ActionLambda(onlineSource, selectedState, (byte) 4);
                                composer.updateRememberedValue(onClick);
                            }
                            ComposeHelpersKt.SettingsItem(name, null, subtitle, null, trailing, (Function0) onClick, false, notLast, 0L, false, composer, 24576, 842);
                            index = nextIndex;
                        }
                    }
                    return Unit.INSTANCE;
                }
            // Kinds 0 to 3 and the default kind are in ReaderPanelLambdaKinds, out of the build
            // until their names exist.
            default:
                return Unit.INSTANCE;
        }
    }
}
