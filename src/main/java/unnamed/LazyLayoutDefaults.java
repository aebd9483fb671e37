package unnamed;
import kotlin.collections.EmptyList;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

public abstract class LazyLayoutDefaults {
    public static final e92 DEFAULT_WRAPPER;

    static {
        r92 layoutResult = new r92((byte) 0);
        uo0.CoroutineScope(t81.a);
        DEFAULT_WRAPPER = new e92(null, 0, false, 0.0f, layoutResult, false, 0, wp0.G, EmptyList.INSTANCE, 0, 0, 0, e93.Vertical, 0, 0);
    }

    public static final q92 rememberLazyLayoutItem(Composer composer) {
        f81 saver = q92.t;
        boolean changed = composer.changed(0) | composer.changed(0);
        Object cached = composer.rememberedValue();
        // The factory is rebuilt only when changed is set or the slot holds Composer.Companion.getEmpty(). Otherwise the
        // stored instance is reused across recompositions.
        if (changed || cached == Composer.Companion.getEmpty()) {
            cached = new ConfigPreset(0, (byte) 26);
            composer.updateRememberedValue(cached);
        }
        return (q92) o72.C(new Object[0], saver, (Function0) cached, composer, 0, 4);
    }
}
