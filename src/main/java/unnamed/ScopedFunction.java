package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import com.brabenia.reader.database.AppDatabase;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * `type` decides what the five Object fields hold. Type 0 holds three strings and two callbacks;
 * type 1 holds a scope, a database and three states.
 */
public final class ScopedFunction implements Function2 {
    public final byte type;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final long id;

    /**
     * The trailing int is not stored.
     */
    public ScopedFunction(long j, String str, String str2, String str3, Function0 onClick, Function1 function1, int i) {
        this.type = (byte) 0;
        this.id = j;
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.fourth = onClick;
        this.fifth = function1;
    }

    public ScopedFunction(long j, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, AppDatabase appDatabase) {
        this.type = (byte) 1;
        this.first = coroutineScope;
        this.second = appDatabase;
        this.id = j;
        this.third = mutableState;
        this.fourth = mutableState2;
        this.fifth = mutableState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.type;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                Composer composer = (Composer) obj;
                String str = (String) this.first;
                String str2 = (String) this.second;
                String str3 = (String) this.third;
                Function0 onClick = (Function0) this.fourth;
                Function1 function1 = (Function1) this.fifth;
                int changed = RecomposeScopeImplKt.updateChangedFlags(221185);
                OnlineChapterComposablesKt.OnlineBookDetailScreen(this.id, str, str2, str3, onClick, function1, composer, changed);
                return unit;
            default:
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
                    // true or when `K()` returned `qj0.a`.
                    if (zE || objK == qj0.a) {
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
}
