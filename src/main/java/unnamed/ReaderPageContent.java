package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import com.brabenia.reader.database.AppDatabase;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Composable body for the reader page. It rebuilds the remembered page action only when one of
 * six keyed inputs changes, then draws the page surface with it.
 */
public final class ReaderPageContent implements Function2 {
    public final CoroutineScope $coroutineScope;
    public final AppDatabase $db;
    public final long $id;
    public final Context $context;
    public final boolean $showControls;
    public final MutableState $bookTitle$delegate;
    public final MutableState $filePath$delegate;
    public final MutableState $solanceRules$delegate;
    public final MutableState $currentPage$delegate;
    public final boolean $isVertical;
    public final MutableState $showJumpDialog$delegate;
    public final MutableState $totalPages$delegate;

    public ReaderPageContent(long id, CoroutineScope coroutineScope, MutableState bookTitle$delegate, MutableState filePath$delegate, MutableState solanceRules$delegate, MutableState currentPage$delegate, MutableState showJumpDialog$delegate, MutableState totalPages$delegate, Context context, AppDatabase db, boolean showControls, boolean isVertical) {
        this.$coroutineScope = coroutineScope;
        this.$db = db;
        this.$id = id;
        this.$context = context;
        this.$showControls = showControls;
        this.$bookTitle$delegate = bookTitle$delegate;
        this.$filePath$delegate = filePath$delegate;
        this.$solanceRules$delegate = solanceRules$delegate;
        this.$currentPage$delegate = currentPage$delegate;
        this.$isVertical = isVertical;
        this.$showJumpDialog$delegate = showJumpDialog$delegate;
        this.$totalPages$delegate = totalPages$delegate;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        // When the low two bits of the changed flags equal 2 and the composer allows skipping,
        // nothing is recomposed and the previous output stays.
        if ((((Integer) p2).intValue() & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // The title counts as present only when it is non-empty. A null value in the state
            // would throw here.
            boolean hasTitle = ((String) this.$bookTitle$delegate.getValue()).length() > 0;
            // Each changed* check also records its value in the composer's slot table, so all six
            // must run on every pass.
            boolean invalid$iv = $composer.changedInstance(this.$coroutineScope);
            boolean invalid$iv2 = $composer.changedInstance(this.$db);
            boolean invalid$iv3 = $composer.changed(this.$id);
            boolean invalid$iv4 = $composer.changedInstance(this.$context);
            boolean invalid$iv5 = $composer.changed(this.$showControls);
            boolean invalid$iv6 = $composer.changed(this.$isVertical);
            Object value$iv = $composer.rememberedValue();
            // The non-short-circuit `|` is needed so no changed* call is skipped and the slots
            // stay aligned. The action is rebuilt on first composition or when scope, db, id,
            // context, showControls or isVertical changes.
            if (invalid$iv | invalid$iv2 | invalid$iv3 | invalid$iv4 | invalid$iv5 | invalid$iv6 || value$iv == ComposerCompanion.EMPTY) {
                // The state holders are not keys.
                Object value$iv2 = new ReaderPageContentAction(this.$id, this.$coroutineScope, this.$filePath$delegate, this.$bookTitle$delegate, this.$solanceRules$delegate, this.$currentPage$delegate, this.$showJumpDialog$delegate, this.$totalPages$delegate, this.$context, this.$db, this.$showControls, this.$isVertical);
                $composer.updateRememberedValue(value$iv2);
                value$iv = value$iv2;
            }
            BookPagePolicy.ReaderPageSurface((NoArgAction) value$iv, null, hasTitle, null, null, null, BaseBarcodeResult.DEFAULT, $composer, 805306368, 506);
        }
        return Unit.INSTANCE;
    }
}
