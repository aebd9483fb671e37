/*
 * One Lambda class stands for thirty no-argument factories. Each static instance carries a
 * factoryId, and invoke switches on it to return a default value. Ids 3 to 8 and 22 to 29 pass a
 * composition-local name to a helper and then throw, so they never return normally. The others
 * return UUIDs, constants, Unit, null, Boolean.TRUE, a fresh ConfigType, a yf0.d result or a
 * dispatcher built around a Choreographer.
 */
package unnamed;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;

import android.os.Looper;
import android.view.Choreographer;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.UUID;

public final class DefaultLocalFactory extends Lambda implements NoArgAction {
    public static final DefaultLocalFactory viewIdGenerator = new DefaultLocalFactory(0, (byte) 0);
    public static final DefaultLocalFactory randomUuidSupplier = new DefaultLocalFactory(0, (byte) 1);
    public static final DefaultLocalFactory mainLooperDispatcher = new DefaultLocalFactory(0, (byte) 2);
    public static final DefaultLocalFactory configurationLocal = new DefaultLocalFactory(0, (byte) 3);
    public static final DefaultLocalFactory contextLocal = new DefaultLocalFactory(0, (byte) 4);
    public static final DefaultLocalFactory imageVectorCacheLocal = new DefaultLocalFactory(0, (byte) 5);
    public static final DefaultLocalFactory resourceIdCacheLocal = new DefaultLocalFactory(0, (byte) 6);
    public static final DefaultLocalFactory savedStateRegistryOwnerLocal = new DefaultLocalFactory(0, (byte) 7);
    public static final DefaultLocalFactory viewLocal = new DefaultLocalFactory(0, (byte) 8);
    public static final DefaultLocalFactory randomUuidProvider = new DefaultLocalFactory(0, (byte) 9);
    public static final DefaultLocalFactory defaultTestTag = new DefaultLocalFactory(0, (byte) 10);
    public static final DefaultLocalFactory uuidFactory = new DefaultLocalFactory(0, (byte) 11);
    public static final DefaultLocalFactory choreographerDispatcher = new DefaultLocalFactory(0, (byte) 12);
    public static final DefaultLocalFactory unitSupplierA = new DefaultLocalFactory(0, (byte) 13);
    public static final DefaultLocalFactory unitSupplierB = new DefaultLocalFactory(0, (byte) 14);
    public static final DefaultLocalFactory unitSupplierC = new DefaultLocalFactory(0, (byte) 15);
    public static final DefaultLocalFactory nullSupplier = new DefaultLocalFactory(0, (byte) 16);
    public static final DefaultLocalFactory defaultTextStyle = new DefaultLocalFactory(0, (byte) 17);
    public static final DefaultLocalFactory trueSupplier = new DefaultLocalFactory(0, (byte) 18);
    public static final DefaultLocalFactory slotTableProvider = new DefaultLocalFactory(0, (byte) 19);
    public static final DefaultLocalFactory nullSupplierA = new DefaultLocalFactory(0, (byte) 20);
    public static final DefaultLocalFactory nullSupplierB = new DefaultLocalFactory(0, (byte) 21);
    public static final DefaultLocalFactory autofillTreeLocal = new DefaultLocalFactory(0, (byte) 22);
    public static final DefaultLocalFactory clipboardManagerLocal = new DefaultLocalFactory(0, (byte) 23);
    public static final DefaultLocalFactory densityLocal = new DefaultLocalFactory(0, (byte) 24);
    public static final DefaultLocalFactory focusManagerLocal = new DefaultLocalFactory(0, (byte) 25);
    public static final DefaultLocalFactory fontFamilyResolverLocal = new DefaultLocalFactory(0, (byte) 26);
    public static final DefaultLocalFactory fontLoaderLocal = new DefaultLocalFactory(0, (byte) 27);
    public static final DefaultLocalFactory graphicsContextLocal = new DefaultLocalFactory(0, (byte) 28);
    public static final DefaultLocalFactory hapticFeedbackLocal = new DefaultLocalFactory(0, (byte) 29);
    /**
     * Chooses the branch of invoke. Values 0 to 28 each have a case; 29 and any other value take
     * the default branch.
     */
    public final byte factoryId;

    public DefaultLocalFactory(int i, byte b) {
        // The int given to Lambda is its arity; every instance passes 0, matching the no-argument
        // invoke.
        super(i);
        this.factoryId = b;
    }

    @Override // unnamed.NoArgAction
    public final Object invoke() {
        switch (this.factoryId) {
            case 0:
                // Adds 65536 to whatever wp3.a.e(2147418112) returns. Since 65536 + 2147418112 is
                // exactly 2^31, the sum fits an int only while that value stays below its
                // argument.
                return 65536 + wp3.a.e(2147418112);
            case 1:
                // Id 1 returns a new random UUID string on every call, while ids 9 and 11 return
                // the UUID object itself.
                return UUID.randomUUID().toString();
            case 2:
                // Picks ft0.a or fd4.a depending on whether Looper.getMainLooper() returns a
                // looper.
                return Looper.getMainLooper() != null ? ft0.a : fd4.a;
            case 3:
                // Ids 3 to 8 all follow this pattern with their own local name: the helper call,
                // then a throw, so no value is ever produced.
                AndroidCompositionLocals_androidKt.b("LocalConfiguration");
                throw null;
            case 4:
                AndroidCompositionLocals_androidKt.b("LocalContext");
                throw null;
            case 5:
                AndroidCompositionLocals_androidKt.b("LocalImageVectorCache");
                throw null;
            case 6:
                AndroidCompositionLocals_androidKt.b("LocalResourceIdCache");
                throw null;
            case 7:
                AndroidCompositionLocals_androidKt.b("LocalSavedStateRegistryOwner");
                throw null;
            case 8:
                AndroidCompositionLocals_androidKt.b("LocalView");
                throw null;
            case 9:
                return UUID.randomUUID();
            case 10:
                return "DEFAULT_TEST_TAG";
            case 11:
                return UUID.randomUUID();
            case 12:
                // Choreographer.getInstance belongs to the calling thread. On the main thread it
                // is taken directly; any other thread blocks in runBlocking until the ub block,
                // run on Dispatchers.getMain(), supplies the main thread's one.
                Choreographer choreographer = Looper.myLooper() == Looper.getMainLooper() ? Choreographer.getInstance() : (Choreographer) BuildersKt.runBlocking(Dispatchers.getMain(), new ub(2, null, (byte) 0));
                // The xb is built from that choreographer and the value t73.A gives for the main
                // looper.
                xb dispatcher = new xb(choreographer, t73.A(Looper.getMainLooper()));
                // The result is dispatcher.plus(dispatcher.j), not the bare dispatcher.
                return dispatcher.plus(dispatcher.j);
            case 13:
                // Ids 13, 14 and 15 return the same Unit.a, as three separate instances.
                return Unit.a;
            case 14:
                return Unit.a;
            case 15:
                return Unit.a;
            case 16:
                // Ids 16, 20 and 21 all return null.
                return null;
            case 17:
                // Id 17 passes only zero longs, then -1 and 15, to yf0.d.
                return yf0.d(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 15);
            case 18:
                return Boolean.TRUE;
            case 19:
                // Id 19 creates a new ConfigType on each call, so callers never share one.
                return new ConfigType(2);
            case 20:
                return null;
            case 21:
                return null;
            case 22:
                // Ids 22 to 29 fail the same way through fk0.b. Id 29 reaches its name through
                // default, so any id outside 0 to 28 also ends there.
                fk0.b("LocalAutofillTree");
                throw null;
            case 23:
                fk0.b("LocalClipboardManager");
                throw null;
            case 24:
                fk0.b("LocalDensity");
                throw null;
            case 25:
                fk0.b("LocalFocusManager");
                throw null;
            case 26:
                fk0.b("LocalFontFamilyResolver");
                throw null;
            case 27:
                fk0.b("LocalFontLoader");
                throw null;
            case 28:
                fk0.b("LocalGraphicsContext");
                throw null;
            default:
                fk0.b("LocalHapticFeedback");
                throw null;
        }
    }
}
