/*
 * Composable content lambda that renders one control whose change callback is a DatabaseContent
 * built from the book id, the database, a coroutine scope and the reader's state holders. The
 * callback is remembered and rebuilt only when context, scope, database or bookId changes. Changes
 * to the other captured states or to readOnly therefore take effect only on such a rebuild or on
 * first composition.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import com.brabenia.reader.database.AppDatabase;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class DatabaseContentLambda implements Function2 {
    public final boolean enabled;
    public final Context context;
    public final CoroutineScope scope;
    public final AppDatabase database;
    public final long bookId;
    public final MutableState titleState;
    public final MutableState authorState;
    public final MutableState coverState;
    public final MutableState progressState;
    public final MutableState chapterState;
    public final boolean readOnly;
    public final MutableState pageState;
    public final MutableState fontState;
    public final MutableState themeState;
    public final MutableState spacingState;

    public DatabaseContentLambda(boolean enabled, Context context, CoroutineScope scope, AppDatabase appDatabase, long bookId, MutableState titleState, MutableState authorState, MutableState coverState, MutableState progressState, MutableState chapterState, boolean readOnly, MutableState pageState, MutableState fontState, MutableState themeState, MutableState spacingState) {
        this.enabled = enabled;
        this.context = context;
        this.scope = scope;
        this.database = appDatabase;
        this.bookId = bookId;
        this.titleState = titleState;
        this.authorState = authorState;
        this.coverState = coverState;
        this.progressState = progressState;
        this.chapterState = chapterState;
        this.readOnly = readOnly;
        this.pageState = pageState;
        this.fontState = fontState;
        this.themeState = themeState;
        this.spacingState = spacingState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skips the group when bits 0-1 of changed equal 2 and the composer allows skipping.
        if ((((Integer) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = this.context;
            CoroutineScope scope = this.scope;
            // Non-short-circuit | makes every changed check run on each pass, so no key comparison
            // is dropped once an earlier one reports a change.
            boolean changed = composer.changedInstance(context) | composer.changedInstance(scope);
            AppDatabase appDatabase = this.database;
            boolean changedWithDatabase = changed | composer.changedInstance(appDatabase);
            long bookId = this.bookId;
            boolean changedAll = changedWithDatabase | composer.changed(bookId);
            Object rememberedValue = composer.rememberedValue();
            // Colors.EMPTY marks an unset slot, so the first composition always builds the
            // callback.
            if (changedAll || rememberedValue == Colors.EMPTY) {
                rememberedValue = new DatabaseContent(this.titleState, this.authorState, this.coverState, this.progressState, this.chapterState, this.readOnly, this.pageState, scope, appDatabase, bookId, context, this.fontState, this.themeState, this.spacingState);
                composer.updateRememberedValue(rememberedValue);
            }
            TrialLimiter trialLimiter = TrialLimiter.INSTANCE;
            // The fourth argument is true only when TrialLimiter reports no active trial.
            androidx.compose.material3.a.a(this.enabled, (Function1) rememberedValue, null, !TrialLimiter.isTrialActive(), null, composer, 0, 108);
        }
        return Unit.INSTANCE;
    }
}
