package unnamed;

import androidx.compose.foundation.layout.RowScope;
import kotlin.Pair;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScope;

import android.content.Context;

import com.brabenia.reader.database.AppDatabase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

/**
 * One class backs three content lambdas. stateId chooses the branch in invoke and fixes which
 * concrete type each Object field must hold.
 */
public final class ComposableContent implements Function3 {
    public final byte stateId;
    public final Object contextHolder;
    public final Object database;
    public final Object resultState;
    public final Object titleState;
    public final MutableState coverPath;
    public final CoroutineScope scope;
    public final long startTime;

    /**
     * stateId 1: contextHolder is an AppDatabase, and titleState, database and resultState are
     * MutableValue.
     */
    public ComposableContent(CoroutineScope scope, MutableState coverPath, MutableState titleState, MutableState database, AppDatabase contextHolder, long startTime, MutableState resultState) {
        this.stateId = (byte) 1;
        this.scope = scope;
        this.contextHolder = contextHolder;
        this.startTime = startTime;
        this.coverPath = coverPath;
        this.titleState = titleState;
        this.database = database;
        this.resultState = resultState;
    }

    /**
     * stateId 2: titleState is a PickerLauncher, database an AppDatabase, resultState a
     * FileLocator and contextHolder a Counter.
     */
    public ComposableContent(PickerLauncher titleState, CoroutineScope scope, AppDatabase database, long startTime, FileLocator resultState, MutableState coverPath, MutableIntState contextHolder) {
        this.stateId = (byte) 2;
        this.titleState = titleState;
        this.scope = scope;
        this.database = database;
        this.startTime = startTime;
        this.resultState = resultState;
        this.coverPath = coverPath;
        this.contextHolder = contextHolder;
    }

    /**
     * stateId 0, which is handled by the default branch: contextHolder is a Context, and the other
     * Object fields are MutableValue.
     */
    public ComposableContent(long startTime, CoroutineScope scope, MutableState coverPath, MutableState titleState, MutableState database, MutableState resultState, Context contextHolder) {
        this.stateId = (byte) 0;
        this.coverPath = coverPath;
        this.titleState = titleState;
        this.database = database;
        this.scope = scope;
        this.contextHolder = contextHolder;
        this.startTime = startTime;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke(Object os, Object os2, Object os3) {
        switch (this.stateId) {
            case 1:
                RowScope rowScope = (RowScope) os;
                Composer composer = (Composer) os2;
                int intValue = (Integer) os3;
                rowScope.getClass();
                // When this flag test matches and the composer allows skipping, the whole group is
                // skipped and nothing below is emitted.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    boolean hasCover = !StringUtils.isBlank((String) this.coverPath.getValue());
                    // This uses | instead of || so every changed check runs on each pass, in the
                    // same order every time.
                    boolean changed = composer.changedInstance(this.scope) | composer.changedInstance((AppDatabase) this.contextHolder);
                    boolean dirty = composer.changed(this.startTime) | changed;
                    Object confirmAction = composer.rememberedValue();
                    // The action is rebuilt when a captured input changed or nothing was
                    // remembered yet; otherwise the cached action is reused.
                    if (dirty || confirmAction == Colors.EMPTY) {
                        confirmAction = new ConfirmAction(this.scope, this.coverPath, (MutableState) this.titleState, (MutableState) this.database, (AppDatabase) this.contextHolder, this.startTime, (MutableState) this.resultState);
                        composer.updateRememberedValue(confirmAction);
                    }
                    // The button is enabled only while coverPath holds non-blank text.
                    ComposeHelper.button((Function0) confirmAction, null, hasCover, null, null, null, ReaderPageComposable.buttonLabel, composer, 805306368, 506);
                }
                return Unit.INSTANCE;
            case 2:
                RecomposeScope columnScope = (RecomposeScope) os;
                Composer composer2 = (Composer) os2;
                int intValue2 = (Integer) os3;
                columnScope.getClass();
                if ((intValue2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    boolean changedLauncher = composer2.changedInstance((PickerLauncher) this.titleState);
                    Object pickAction = composer2.rememberedValue();
                    if (changedLauncher || pickAction == Colors.EMPTY) {
                        pickAction = new LauncherAction((PickerLauncher) this.titleState, (byte) 4);
                        composer2.updateRememberedValue(pickAction);
                    }
                    ComposeHelpersKt.SettingsItem("\u9009\u62e9\u56fe\u7247\u2026", null, null, null, null, (Function0) pickAction, true, true, 0L, false, composer2, 14155782, 798);
                    // This is true for any non-null coverPath, including an empty string, unlike
                    // the blank test in stateId 1.
                    boolean hasCustomCover = !(((String) this.coverPath.getValue()) == null);
                    boolean changedSources = composer2.changedInstance(this.scope) | composer2.changedInstance((AppDatabase) this.database);
                    boolean dirtyRestore = composer2.changed(this.startTime) | changedSources | composer2.changedInstance((FileLocator) this.resultState);
                    // Each rememberedValue call reads the next slot, so the order of these
                    // remember blocks must stay fixed.
                    Object restoreAction = composer2.rememberedValue();
                    if (dirtyRestore || restoreAction == Colors.EMPTY) {
                        restoreAction = new RestoreCoverAction(this.scope, this.coverPath, (AppDatabase) this.database, this.startTime, (FileLocator) this.resultState, (MutableIntState) this.contextHolder);
                        composer2.updateRememberedValue(restoreAction);
                    }
                    ComposeHelpersKt.SettingsItem("\u6062\u590d\u9ed8\u8ba4\u5c01\u9762", null, "\u6210\u5458\u524d 4 \u672c\u62fc\u56fe", null, null, (Function0) restoreAction, false, false, 0L, hasCustomCover, composer2, 390, 474);
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) os;
                Composer composer3 = (Composer) os2;
                int intValue3 = (Integer) os3;
                itemScope.getClass();
                if ((intValue3 & 17) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // The field shows resultState's current value, and the setter below writes
                    // edits back to it.
                    String text = (String) ((MutableState) this.resultState).getValue();
                    InputOptions options = new InputOptions(119);
                    boolean changedStates = composer3.changed(this.coverPath) | composer3.changed((MutableState) this.titleState) | composer3.changed((MutableState) this.database);
                    boolean changedInstances = changedStates | composer3.changedInstance(this.scope) | composer3.changedInstance((Context) this.contextHolder);
                    boolean dirtySubmit = composer3.changed(this.startTime) | changedInstances;
                    Object submitHandler = composer3.rememberedValue();
                    // The submit handler is rebuilt when any of the three states, scope, context
                    // or startTime changes.
                    if (dirtySubmit || submitHandler == Colors.EMPTY) {
                        submitHandler = new FieldSubmitHandler(this.startTime, this.scope, this.coverPath, (MutableState) this.resultState, (MutableState) this.titleState, (MutableState) this.database, (Context) this.contextHolder);
                        composer3.updateRememberedValue(submitHandler);
                    }
                    InputActions actions = new InputActions(47, (Function1) submitHandler);
                    Modifier modifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.d.f(ModifierCompanion.INSTANCE, 1.0f), 16.0f);
                    Object setter = composer3.rememberedValue();
                    // The setter is created once per slot and is not rebuilt when resultState
                    // changes.
                    if (setter == Colors.EMPTY) {
                        setter = new StateSetter((MutableState) this.resultState, (byte) 2);
                        composer3.updateRememberedValue(setter);
                    }
                    TextFields.textField(text, (Function1) setter, modifier, false, false, null, ComposeHelper.fieldLabel, null, null, null, null, false, null, options, actions, true, 0, 0, null, null, composer3, 1573296, 12779520, 8159160);
                }
                return Unit.INSTANCE;
        }
    }
}
