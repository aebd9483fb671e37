/*
 * Renders one of two Compose lambdas chosen by stateId, which the constructor picks: kind 1 for
 * the seven-argument form with a CoroutineScope first, kind 2 for the form with a PickerLauncher
 * first. Kind 1 draws a confirm button inside a row. Kind 2 draws two settings items inside a
 * column: one opens the picker and one restores the cover. Both constructors fill the same Object
 * fields with different types, and invoke casts them back for its kind. Each click action is kept
 * in the composer's remembered slot and rebuilt only when one of the values it captures changes.
 */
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

/*
 * ComposableContent's stateIds 1 and 2 (a cover picker's confirm button and its rows) with their
 * constructors, moved unchanged out of ComposableContent.java while the names they need are missing
 * (see its row in out-of-build.tsv); stateId 0, the OPDS browse list's search field, is in the build.
 */
final class ComposableContentOtherKinds {
    /**
     * Set only by the constructors, so it is 1 or 2; any other value would make invoke fall
     * through and return Unit without drawing anything.
     */
    private final byte stateId;
    private final CoroutineScope scope;
    /**
     * Holds the AppDatabase in kind 1 and the MutableIntState in kind 2; invoke casts it according
     * to stateId.
     */
    private final Object contextHolder;
    private final long startTime;
    private final MutableState coverPath;
    /**
     * Holds a MutableState in kind 1 and the PickerLauncher in kind 2.
     */
    private final Object titleState;
    /**
     * Holds a MutableState in kind 1 and the AppDatabase in kind 2.
     */
    private final Object database;
    /**
     * Holds a MutableState in kind 1 and the FileLocator in kind 2.
     */
    private final Object resultState;

    /**
     * Kind 1 constructor; its fields are read back by the case 1 branch of invoke and passed to
     * ConfirmAction.
     */
    public ComposableContentOtherKinds(CoroutineScope scope, MutableState coverPath, MutableState titleState, MutableState database, AppDatabase contextHolder, long startTime, MutableState resultState) {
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
     * Kind 2 constructor. The parameter names don't match what the parameters hold: titleState is
     * the picker launcher, resultState is the file locator and contextHolder is the int state, and
     * case 2 casts them that way.
     */
    public ComposableContentOtherKinds(PickerLauncher titleState, CoroutineScope scope, AppDatabase database, long startTime, FileLocator resultState, MutableState coverPath, MutableIntState contextHolder) {
        this.stateId = (byte) 2;
        this.titleState = titleState;
        this.scope = scope;
        this.database = database;
        this.startTime = startTime;
        this.resultState = resultState;
        this.coverPath = coverPath;
        this.contextHolder = contextHolder;
    }

    public final Object invoke(Object os, Object os2, Object os3) {
        switch (this.stateId) {
            case 1:
                RowScope rowScope = (RowScope) os;
                Composer composer = (Composer) os2;
                int intValue = (Integer) os3;
                rowScope.getClass();
                // The group is skipped only when the changed mask reports no change and the
                // composer allows skipping; otherwise the button is rebuilt.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The button gets this as its third argument. It is false when the cover path
                    // is blank according to StringUtils.isBlank.
                    boolean hasCover = !StringUtils.isBlank((String) this.coverPath.getValue());
                    // The non-short-circuit | runs every changed check on every pass, so the
                    // composer reads the same slots in the same order each time.
                    boolean changed = composer.changedInstance(this.scope) | composer.changedInstance((AppDatabase) this.contextHolder);
                    boolean dirty = composer.changed(this.startTime) | changed;
                    Object confirmAction = composer.rememberedValue();
                    // The action is rebuilt when any captured value changed, or on the first pass,
                    // when the slot still holds the EMPTY marker.
                    if (dirty || confirmAction == Colors.EMPTY) {
                        confirmAction = new ConfirmAction(this.scope, this.coverPath, (MutableState) this.titleState, (MutableState) this.database, (AppDatabase) this.contextHolder, this.startTime, (MutableState) this.resultState);
                        composer.updateRememberedValue(confirmAction);
                    }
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
                    // The pick action captures only the launcher, so a new launcher instance is
                    // the only thing that rebuilds it.
                    boolean changedLauncher = composer2.changedInstance((PickerLauncher) this.titleState);
                    Object pickAction = composer2.rememberedValue();
                    if (changedLauncher || pickAction == Colors.EMPTY) {
                        pickAction = new LauncherAction((PickerLauncher) this.titleState, (byte) 4);
                        composer2.updateRememberedValue(pickAction);
                    }
                    ComposeHelpersKt.SettingsItem("\u9009\u62e9\u56fe\u7247\u2026", null, null, null, null, (Function0) pickAction, true, true, 0L, false, composer2, 14155782, 798);
                    // This checks for null, not for blank, so an empty cover path counts as set
                    // here, unlike the check in kind 1.
                    boolean hasCustomCover = !(((String) this.coverPath.getValue()) == null);
                    boolean changedSources = composer2.changedInstance(this.scope) | composer2.changedInstance((AppDatabase) this.database);
                    // The restore action captures scope, database, start time and locator, so a
                    // change in any of them replaces the remembered action.
                    boolean dirtyRestore = composer2.changed(this.startTime) | changedSources | composer2.changedInstance((FileLocator) this.resultState);
                    Object restoreAction = composer2.rememberedValue();
                    if (dirtyRestore || restoreAction == Colors.EMPTY) {
                        restoreAction = new RestoreCoverAction(this.scope, this.coverPath, (AppDatabase) this.database, this.startTime, (FileLocator) this.resultState, (MutableIntState) this.contextHolder);
                        composer2.updateRememberedValue(restoreAction);
                    }
                    ComposeHelpersKt.SettingsItem("\u6062\u590d\u9ed8\u8ba4\u5c01\u9762", null, "\u6210\u5458\u524d 4 \u672c\u62fc\u56fe", null, null, (Function0) restoreAction, false, false, 0L, hasCustomCover, composer2, 390, 474);
                }
                return Unit.INSTANCE;
        }
        // Reached only for a stateId that no constructor sets.
        return Unit.INSTANCE;
    }
}
