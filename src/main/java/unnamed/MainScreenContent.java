package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.brabenia.reader.app.MainActivity;
import com.brabenia.reader.database.AppDatabase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Compose lambda with two bodies chosen by kind. Kind 0 forwards every field to
 * MainActivity.screenContent. Any other kind renders a button whose click handler is a remembered
 * PasswordVerifier.
 */
public final class MainScreenContent implements Function2 {
    public final byte kind;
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
                int changedFlags = (Integer) obj2;
                // The changed flags are passed on unchanged.
                MainActivity.screenContent(mainActivity, settings, this.value, this.firstState, this.secondState, this.thirdState, this.fourthState, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                AppScope lifecycleCoreScope = (AppScope) this.first;
                AppDatabase appDatabase = (AppDatabase) this.second;
                Composer composer2 = (Composer) obj;
                // Skip when the inputs are unchanged and recomposition may be skipped.
                if ((((Integer) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Non-short-circuit | makes every changed() call run, so each input is
                    // recorded on every pass.
                    boolean changed = composer2.changed(lifecycleCoreScope) | composer2.changed(appDatabase) | composer2.changed(this.value);
                    long j = this.value;
                    Object remembered = composer2.rememberedValue();
                    // The handler is rebuilt on first composition or when the scope, database or
                    // value changes. The four state holders are not part of this check.
                    if (changed || remembered == ComposerDefaults.EMPTY) {
                        MutableState mutableState = this.firstState;
                        MutableState mutableState2 = this.secondState;
                        MutableState mutableState3 = this.thirdState;
                        MutableState mutableState4 = this.fourthState;
                        PasswordVerifier passwordVerifier = new PasswordVerifier(lifecycleCoreScope, mutableState, mutableState2, appDatabase, j, mutableState3, mutableState4);
                        composer2.updateRememberedValue(passwordVerifier);
                        remembered = passwordVerifier;
                    }
                    FlagFactory.textButton((Function0) remembered, null, false, null, null, null, BaseBarcodeResult.BUTTON_CONTENT, composer2, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
