/*
 * Function2 for Compose that replays OnlineChapterComposablesKt.OnlineBookDetailScreen with an id,
 * three strings and two callbacks captured at construction. Values sit in generic Object slots and
 * are cast back when invoked. The constructor always sets type 0, so invoke takes the first branch
 * for every instance built here.
 */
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

public final class ScopedFunction implements Function2 {
    public final byte type;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final long id;

    /**
     * The final int parameter is not stored.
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
                // Fixed changed flags go through updateChangedFlags; nothing from the constructor
                // affects them.
                int changed = RecomposeScopeImplKt.updateChangedFlags(221185);
                OnlineChapterComposablesKt.OnlineBookDetailScreen(this.id, str, str2, str3, onClick, function1, composer, changed);
                return unit;
            default:
                // Type 1 (the DeferredBlock button) stands unchanged in ScopedFunctionOtherKinds.java
                // (out of the build).
                throw new IllegalStateException("ScopedFunction type " + b);
        }
    }
}
