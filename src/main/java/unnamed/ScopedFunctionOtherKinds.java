package unnamed;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;

import com.brabenia.reader.database.AppDatabase;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

// ScopedFunction's type 1 with its constructor, moved here unchanged; type 0 (OnlineBookDetailScreen's
// restart) is in ScopedFunction. It goes back when DeferredBlock and BaseBarcodeResult.buttonContent
// (no file) are known.
final class ScopedFunctionOtherKinds {
    public final byte type;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final long id;

    public ScopedFunctionOtherKinds(long j, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, AppDatabase appDatabase) {
        this.type = (byte) 1;
        this.first = coroutineScope;
        this.second = appDatabase;
        this.id = j;
        this.third = mutableState;
        this.fourth = mutableState2;
        this.fifth = mutableState3;
    }

    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Composer composer2 = (Composer) obj;
        int flags = ((Integer) obj2).intValue();
        // When the low two bits of `flags` equal 2 and `B()` is true, only `O()` is
        // called.
        if ((flags & 3) != 2 || !composer2.getSkipping()) {
            // The non-short-circuit `|` ensures `h` and `e` are each called even once one
            // of them returns true.
            boolean zH = composer2.changedInstance((CoroutineScope) this.first) | composer2.changedInstance((AppDatabase) this.second);
            long j = this.id;
            boolean zE = zH | composer2.changed(j);
            Object objK = composer2.rememberedValue();
            // A new DeferredBlock replaces `objK` and is passed to `d0` when any check is
            // true or when `K()` returned `Composer.Companion.getEmpty()`.
            if (zE || objK == Composer.Companion.getEmpty()) {
                objK = new DeferredBlock(j, (CoroutineScope) this.first, (MutableState) this.third, (MutableState) this.fourth, (MutableState) this.fifth, (AppDatabase) this.second);
                composer2.updateRememberedValue(objK);
            }
            FlagFactory.button((Function0) objK, null, false, null, null, null, BaseBarcodeResult.buttonContent, composer2, 805306368, 510);
        } else {
            composer2.skipToGroupEnd();
        }
        return unit;
    }
}
