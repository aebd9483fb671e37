/*
 * Chooses the coroutine default Delay once, when the class loads. It uses the main dispatcher only
 * when the kotlinx.coroutines.main.delay system property opts in and that dispatcher exists and
 * implements Delay; otherwise it uses DefaultDelayImpl.INSTANCE.
 */
package unnamed;
import kotlinx.coroutines.internal.MainDispatchersKt;
import kotlinx.coroutines.internal.SystemPropsKt;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.Dispatchers;

public abstract class DefaultDelayHolder {
    private static final Delay DefaultDelay;
    private static final boolean defaultMainDelayOptIn;

    static {
        // This must be read before the next line, because initializeDefaultDelay consults this
        // flag.
        defaultMainDelayOptIn = SystemPropsKt.systemProp("kotlinx.coroutines.main.delay", false);
        DefaultDelay = DefaultDelayHolder.initializeDefaultDelay();
    }

    public static final Delay getDefaultDelay() {
        return DefaultDelay;
    }

    public static void getDefaultDelay$annotations() {
    }

    private static final Delay initializeDefaultDelay() {
        if (!defaultMainDelayOptIn) {
            return DefaultDelayImpl.INSTANCE;
        }
        MainDispatcher main = Dispatchers.getMain();
        if (!MainDispatchersKt.isMissing(main) && main instanceof Delay) {
            return (Delay)main;
        }
        return DefaultDelayImpl.INSTANCE;
    }
}
