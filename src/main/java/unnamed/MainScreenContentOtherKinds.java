package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.brabenia.reader.database.AppDatabase;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * MainScreenContent's kinds other than 0 (a button whose click handler is a remembered
 * PasswordVerifier), moved unchanged out of MainScreenContent.java (in the build with kind 0, the
 * root screen); nothing in the tree builds such a kind yet. Needs AppScope, BaseBarcodeResult.BUTTON_CONTENT,
 * the PasswordVerifier constructor of this argument list; then MainScreenContent's
 * {@code default: throw} hands on to {@code invokeOtherKind}.
 */
final class MainScreenContentOtherKinds {
    static Object invokeOtherKind(MainScreenContent self, Object obj, Object obj2) {
        switch (self.kind) {
            default: {
                AppScope lifecycleCoreScope = (AppScope) self.first;
                AppDatabase appDatabase = (AppDatabase) self.second;
                Composer composer2 = (Composer) obj;
                // Skip when the inputs are unchanged and recomposition may be skipped.
                if ((((Integer) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Non-short-circuit | makes every changed() call run, so each input is
                    // recorded on every pass.
                    boolean changed = composer2.changed(lifecycleCoreScope) | composer2.changed(appDatabase) | composer2.changed(self.value);
                    long j = self.value;
                    Object remembered = composer2.rememberedValue();
                    // The handler is rebuilt on first composition or when the scope, database or
                    // value changes. The four state holders are not part of this check.
                    if (changed || remembered == ComposerDefaults.EMPTY) {
                        MutableState mutableState = self.firstState;
                        MutableState mutableState2 = self.secondState;
                        MutableState mutableState3 = self.thirdState;
                        MutableState mutableState4 = self.fourthState;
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
