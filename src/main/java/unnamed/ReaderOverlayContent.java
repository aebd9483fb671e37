/*
 * Row-scoped composable body for the reader overlay. It reads the current book's title and the
 * loading flag from state, remembers five callbacks, and passes them with the captured values to
 * ReaderComponents.ReaderOverlay. Each callback lives in the composer's remembered slots. It is
 * rebuilt only when one of the values checked for it changes, or when its slot is still empty. The
 * slots are read by position, so the five remember blocks must keep their order and count from one
 * composition to the next.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import com.brabenia.reader.database.AppDatabase;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class ReaderOverlayContent implements Function3 {
    public final String label;
    public final Function1 onEvent;
    public final CoroutineScope scope;
    public final AppDatabase database;
    public final String bookId;
    public final Context context;
    public final MutableState pageState;
    public final NoArgAction onBack;
    public final NoArgAction onOpenMenu;
    public final boolean controlsVisible;
    public final boolean nightMode;
    public final boolean syncEnabled;
    public final NoArgAction onOpenSettings;
    public final MutableState bookState;
    public final MutableState loadingState;
    public final MutableState chapterState;
    public final MutableState progressState;
    public final MutableState selectionState;
    public final MutableState highlightState;
    public final MutableState searchState;
    public final MutableState bookmarkState;
    public final MutableState dialogState;

    public ReaderOverlayContent(String label, Function1 onEvent, CoroutineScope scope, AppDatabase database, String bookId,
            Context context, MutableState pageState, NoArgAction onBack, NoArgAction onOpenMenu, boolean controlsVisible,
            boolean nightMode, boolean syncEnabled, NoArgAction onOpenSettings, MutableState bookState,
            MutableState loadingState, MutableState chapterState, MutableState progressState,
            MutableState selectionState, MutableState highlightState, MutableState searchState,
            MutableState bookmarkState, MutableState dialogState) {
        this.label = label;
        this.onEvent = onEvent;
        this.scope = scope;
        this.database = database;
        this.bookId = bookId;
        this.context = context;
        this.pageState = pageState;
        this.onBack = onBack;
        this.onOpenMenu = onOpenMenu;
        this.controlsVisible = controlsVisible;
        this.nightMode = nightMode;
        this.syncEnabled = syncEnabled;
        this.onOpenSettings = onOpenSettings;
        this.bookState = bookState;
        this.loadingState = loadingState;
        this.chapterState = chapterState;
        this.progressState = progressState;
        this.selectionState = selectionState;
        this.highlightState = highlightState;
        this.searchState = searchState;
        this.bookmarkState = bookmarkState;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        RowScope bookContext = (RowScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Null check on the row scope only; the scope is not used afterwards.
        bookContext.getClass();
        // Skips when bit 4 is set, bit 0 is clear and the composer is skipping. For example,
        // changed 16 can skip, while 17 always recomposes.
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A null book yields a null title instead of failing.
            BookEntity book = (BookEntity) bookState.getValue();
            String bookTitle;
            if (book != null) {
                bookTitle = book.title;
            } else {
                bookTitle = null;
            }
            boolean loading = (Boolean) loadingState.getValue();
            // The non-short-circuit | makes every changed call run each time, which keeps the
            // composer's comparison slots aligned. With ||, an early true would skip the remaining
            // calls and shift later slots.
            boolean loadInvalid = composer.changedInstance(scope) | composer.changedInstance(database)
                    | composer.changed(bookId) | composer.changedInstance(context) | composer.changed(pageState);
            Object loadAction = composer.rememberedValue();
            Object empty = ComposerDefaults.EMPTY;
            // ComposerDefaults.EMPTY in the slot means nothing is remembered yet, as on first
            // composition.
            if (loadInvalid || loadAction == empty) {
                // loadingState, bookState, chapterState and progressState are captured, but they
                // are not among the values checked above.
                loadAction = new OverlayLoadAction(scope, loadingState, database, bookId, context, pageState, bookState,
                        chapterState, progressState, (byte) 0);
                composer.updateRememberedValue(loadAction);
            }
            NoArgAction loadCallback = (NoArgAction) loadAction;
            Object resetAction = composer.rememberedValue();
            // Only the EMPTY check applies, so this action is created once and keeps the state
            // holders from its first composition, even if this object's fields change later.
            if (resetAction == empty) {
                resetAction = new OverlayResetAction(bookState, selectionState, highlightState, searchState,
                        bookmarkState, dialogState, (byte) 0);
                composer.updateRememberedValue(resetAction);
            }
            NoArgAction resetCallback = (NoArgAction) resetAction;
            // Checked values: scope, bookId and context. chapterState is captured without being
            // checked.
            boolean launchInvalid = composer.changedInstance(scope) | composer.changed(bookId)
                    | composer.changedInstance(context);
            Object launchAction = composer.rememberedValue();
            if (launchInvalid || launchAction == empty) {
                launchAction = new OverlayLaunchAction(scope, bookId, context, chapterState, (byte) 0);
                composer.updateRememberedValue(launchAction);
            }
            NoArgAction launchCallback = (NoArgAction) launchAction;
            // syncEnabled is included because its value is captured in the toggle action, so a new
            // flag yields a new action.
            boolean toggleInvalid = composer.changed(syncEnabled) | composer.changedInstance(scope)
                    | composer.changedInstance(database) | composer.changed(bookId);
            Object toggleAction = composer.rememberedValue();
            if (toggleInvalid || toggleAction == empty) {
                toggleAction = new OverlayToggleAction(syncEnabled, scope, progressState, database, bookId, (byte) 0);
                composer.updateRememberedValue(toggleAction);
            }
            NoArgAction toggleCallback = (NoArgAction) toggleAction;
            // Same check as the load action, except that pageState is left out.
            boolean saveInvalid = composer.changedInstance(scope) | composer.changedInstance(database)
                    | composer.changed(bookId) | composer.changedInstance(context);
            Object saveAction = composer.rememberedValue();
            if (saveInvalid || saveAction == empty) {
                saveAction = new OverlaySaveAction(scope, context, database, bookId, progressState, bookState,
                        chapterState, (byte) 0);
                composer.updateRememberedValue(saveAction);
            }
            NoArgAction saveCallback = (NoArgAction) saveAction;
            ReaderComponents.ReaderOverlay(bookTitle, loading, label, false, onEvent, loadCallback, resetCallback,
                    onBack, onOpenMenu, launchCallback, controlsVisible, nightMode, toggleCallback, onOpenSettings,
                    saveCallback, composer, 1575936);
        }
        return Unit.INSTANCE;
    }
}
