/*
 * Binds the arguments for rendering the main screen into a two-argument Compose lambda. For kind
 * 0, first must be the MainActivity and second the AppSettings. invoke forwards them, along with
 * value, the four MutableState holders, the composer and the change mask, to
 * MainActivity.renderApp. Any other kind throws IllegalStateException naming the kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.brabenia.reader.app.MainActivity;
import com.brabenia.reader.database.AppDatabase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class MainScreenContent implements Function2 {
    public final byte kind;
    /**
     * Untyped, so the same holder can carry different objects for different kinds. Kind 0 casts
     * them on each invoke.
     */
    public final Object first;
    public final Object second;
    public final long value;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;

    public MainScreenContent(Object obj, Object obj2, long j, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, byte kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.value = j;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.fourthState = mutableState4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                MainActivity mainActivity = (MainActivity) this.first;
                AppSettings settings = (AppSettings) this.second;
                Composer composer = (Composer) obj;
                // The casts above throw ClassCastException if first or second has another type.
                // Unboxing here fails if obj2 is null.
                int changedFlags = (Integer) obj2;
                MainActivity.renderApp(mainActivity, settings, this.value, this.firstState, this.secondState, this.thirdState, this.fourthState, composer, changedFlags);
                return Unit.INSTANCE;
            }
            // The other kind (the password button) stands unchanged in MainScreenContentOtherKinds.java (out of the build).
            default:
                throw new IllegalStateException("MainScreenContent kind " + this.kind);
        }
    }
}
