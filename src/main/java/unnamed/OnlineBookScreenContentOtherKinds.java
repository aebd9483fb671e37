package unnamed;

import androidx.compose.ui.input.pointer.PointerInputChange;
import kotlin.Pair;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;

import com.brabenia.reader.app.MainActivity;
import com.brabenia.reader.app.online.OnlineBookEntry;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.State;

/*
 * Kinds 0 and 1 of OnlineBookScreenContent (kind 2, the point drag that ReaderSyncCoroutine2 hands to detectDrag, is back in the class), moved here unchanged so that its kind 3
 * (the browse screen's open-book callback) compiles; they go back when the names they need exist.
 */
public final class OnlineBookScreenContentOtherKinds implements Function2 {

    // Selects which of the lambda bodies below invoke() runs.
    public final byte kind;
    public final MutableState state;
    public final MutableState loadingState;
    public final MutableState errorState;

    public OnlineBookScreenContentOtherKinds(MutableState state, MutableState loadingState, MutableState errorState, byte kind) {
        this.kind = kind;
        this.state = state;
        this.loadingState = loadingState;
        this.errorState = errorState;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Each case casts the three fields differently (MutableState or State), so the constructor arguments
        // must suit the kind used.
        switch (kind) {
            case 0: {
                MutableState state = this.state;
                MutableState isLoading = this.loadingState;
                MutableState errorMsg = this.errorState;
                Composer composer = (Composer) p1;
                if ((((Integer) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Remembered click action, created only on first composition.
                    Object cap1Obj = composer.rememberedValue();
                    // Only an empty slot (Composer.Companion.getEmpty()) creates the action. After d0 stores it, later
                    // passes reuse the same TripleStateAction.
                    if (cap1Obj == Composer.Companion.getEmpty()) {
                        cap1Obj = new TripleStateAction(state, isLoading, errorMsg, (byte) 4);
                        composer.updateRememberedValue(cap1Obj);
                    }
                    hv.l((Function0) cap1Obj, null, false, null, null, null, u12.g, composer, 805306374, 510);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                State state = this.state;
                State isLoading = this.loadingState;
                State errorMsg = this.errorState;
                Composer composer = (Composer) p1;
                if ((((Integer) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                Object selectedBook = state.getValue();
                OnlineBook book = (OnlineBook) selectedBook;
                // With no book selected, cover is null and title falls back to "", so CoverImage
                // never gets a null title.
                String cover = book != null ? book.cover : null;
                OnlineBook book2 = (OnlineBook) state.getValue();
                String title = book2 != null && book2.title != null ? book2.title : "";
                // Despite their names, isLoading must hold a Number and errorMsg a Boolean in this
                // case.
                ReaderComposables.CoverImage(cover, title, 96.0f, 132.0f, ((Number) isLoading.getValue()).intValue(), (Boolean) errorMsg.getValue(), null, composer, 3456, 64);
                return Unit.INSTANCE;
            }
            default:
                // The default kind (the zip timing report dialog's body) is back in OnlineBookScreenContent.
                throw new IllegalStateException("OnlineBookScreenContent kind " + kind);
        }
    }
}
