/*
 * Compose content lambda that draws one settings row in the alert colour, whose action is a
 * ReloadBookAction built from all fourteen captured values. The action is remembered in the
 * composer's slot and rebuilt only when scope, database, bookId, context or bookShelf change.
 * Changes to the states, config or reloadReader alone keep the old action.
 */
package unnamed;
import androidx.compose.runtime.MutableLongState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import com.brabenia.reader.database.AppDatabase;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

/** Settings row that resets this book's settings so they follow the global defaults again. */
public final class ResetSettingsAction implements Function3 {
    public final CoroutineScope scope;
    public final AppDatabase database;
    public final String bookId;
    public final Context context;
    public final ChapterProvider bookShelf;
    public final MutableState settingsState;
    public final MutableState globalSettingsState;
    public final MutableLongState config;
    public final MutableState fontState;
    public final MutableState layoutState;
    public final MutableState themeState;
    public final MutableState pageState;
    public final boolean reloadReader;
    public final MutableState messageState;

    public ResetSettingsAction(CoroutineScope scope, ChapterProvider bookShelf, MutableState settingsState,
            MutableState globalSettingsState, MutableState fontState, MutableState layoutState,
            MutableState themeState, MutableState pageState, MutableState messageState, MutableLongState config,
            Context context, AppDatabase database, String bookId, boolean reloadReader) {
        this.scope = scope;
        this.database = database;
        this.bookId = bookId;
        this.context = context;
        this.bookShelf = bookShelf;
        this.settingsState = settingsState;
        this.globalSettingsState = globalSettingsState;
        this.config = config;
        this.fontState = fontState;
        this.layoutState = layoutState;
        this.themeState = themeState;
        this.pageState = pageState;
        this.reloadReader = reloadReader;
        this.messageState = messageState;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        androidx.compose.foundation.layout.ColumnScope columnScope = (androidx.compose.foundation.layout.ColumnScope) o;
        Composer composer = (Composer) o1;
        int flags = (Integer) o2;
        // Dereferences the column scope so a null one fails with NullPointerException; the scope
        // is not otherwise used.
        columnScope.getClass();
        // Skips redrawing only when the flags have bit 0x10 without bit 0x01 and the composer
        // allows skipping.
        if ((flags & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long alertColor = composer.consume(LocalContentColor.contextKey).alertColor;
            CoroutineScope scope = this.scope;
            // The checks are joined with a non-short-circuit |, so every changed call runs on each
            // pass; each call also stores the value it compares, and later passes rely on that.
            boolean scopeChanged = composer.changedInstance(scope);
            AppDatabase database = this.database;
            boolean databaseChanged = scopeChanged | composer.changedInstance(database);
            String bookId = this.bookId;
            // bookId is compared by equals rather than by identity, so an equal String from a new
            // object does not count as a change.
            boolean bookIdChanged = databaseChanged | composer.changed(bookId);
            Context context = this.context;
            boolean contextChanged = bookIdChanged | composer.changedInstance(context);
            ChapterProvider bookShelf = this.bookShelf;
            boolean shelfChanged = contextChanged | composer.changedInstance(bookShelf);
            Object remembered = composer.rememberedValue();
            // Colors.EMPTY marks a slot not yet filled, so the first composition always builds the
            // action.
            if (shelfChanged || remembered == Colors.EMPTY) {
                ReloadBookAction action = new ReloadBookAction(scope, bookShelf, settingsState, globalSettingsState,
                        fontState, layoutState, themeState, pageState, messageState, this.config, context, database,
                        bookId, reloadReader);
                composer.updateRememberedValue(action);
                remembered = action;
            }
            // The remembered action is passed as the row's action argument, along with the alert
            // colour read above.
            ComposeHelpersKt.SettingsItem("清除本书设置", null, "全部设置恢复跟随全局默认", null, null,
                    (kotlin.jvm.functions.Function0) remembered, false, false, alertColor, false, composer, 390, 730);
        }
        return Unit.INSTANCE;
    }
}
