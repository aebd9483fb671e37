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

public final class OnlineBookScreenContent implements Function2 {

    // Selects which of the lambda bodies below invoke() runs.
    public final byte kind;
    public final MutableState state;
    public final MutableState loadingState;
    public final MutableState errorState;

    public OnlineBookScreenContent(MutableState state, MutableState loadingState, MutableState errorState, byte kind) {
        this.kind = kind;
        this.state = state;
        this.loadingState = loadingState;
        this.errorState = errorState;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Each case casts the three fields differently (xv2 or ls4), so the constructor arguments
        // must suit the kind used.
        switch (kind) {
            case 3: {
                MutableState state = this.state;
                MutableState isLoading = this.loadingState;
                MutableState errorMsg = this.errorState;
                long detailId = (Long) p1;
                OnlineBookEntry book = (OnlineBookEntry) p2;
                String previousTitle = MainActivity.lastOpenedTitle;
                OnlineDetailRoute entry = new OnlineDetailRoute(detailId, book.getDetailUrl(), book.getTitle(), book.getCoverUrl());
                MainActivity.pushRoute(state, isLoading, errorMsg, entry);
                return Unit.INSTANCE;
            }
            default:
                // Kinds 0, 1, 2 and the default kind are in OnlineBookScreenContentOtherKinds.java until they compile (see its row).
                throw new IllegalStateException("OnlineBookScreenContent kind " + kind);
        }
    }
}
