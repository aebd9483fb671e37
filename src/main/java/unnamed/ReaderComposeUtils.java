package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The storage screen's formatting statics of ReaderComposeUtils (sizes, percents, category
 * colours) and rememberLatestState (the home title bar). The rest of the class is moved unchanged into ReaderComposeUtilsPending (out of the
 * build until the names it needs exist; its members go back here then).
 */
public abstract class ReaderComposeUtils {
    /**
     * Clamps to [0, 1]; anything below 0.1%, including 0, shows as "<0.1%". 0.1234 gives "12.3%".
     * Formatting follows the default locale, so the decimal separator may be a comma.
     */
    public static String formatPercent(float f) {
        float clamp = MathUtils.clamp(f, 0.0f, 1.0f) * 100.0f;
        if (clamp < 0.1f) {
            return "<0.1%";
        }
        return String.format("%.1f%%", Arrays.copyOf(new Object[]{Float.valueOf(clamp)}, 1));
    }

    /**
     * The state is created once from obj and later obj values are ignored. The runner is rebuilt
     * when function2 changes by instance, and the effect is keyed on Unit.
     */
    public static final MutableState rememberLatestState(Composer composer, Function2 function2, Object obj) {
        Object cached = composer.rememberedValue();
        Object empty = Colors.empty;
        if (cached == empty) {
            cached = AppUtils2.mutableStateOf(obj, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(cached);
        }
        MutableState mutableState = (MutableState) cached;
        boolean blockChanged = composer.changedInstance(function2);
        Object runner = composer.rememberedValue();
        if (blockChanged || runner == empty) {
            runner = new ScopedBlockRunner(function2, mutableState, null, (byte) 0);
            composer.updateRememberedValue(runner);
        }
        Constants.launchedEffect(composer, (Function2) runner, Unit.INSTANCE);
        return mutableState;
    }

    /**
     * Keys not listed share the default value; a null str throws in the switch.
     */
    public static long getCategoryColor(String str) {
        switch (str) {
            case "covers":
                return 4283215696L;
            case "books":
                return 4288441054L;
            case "remote_books":
                return 4287458915L;
            case "staged":
                return 4284190191L;
            case "other_cache":
                return 4289773253L;
            case "databases":
                return 4286154443L;
            case "sr_cache":
                return 4280731354L;
            case "wifi_upload":
                return 4293234490L;
            case "online":
                return 4293943954L;
            case "online_dl":
                return 4293687092L;
            default:
                return 4287669422L;
        }
    }

    /**
     * Steps of 1024: 1536 gives "1.5 KB", 0 or less gives "0 B", and GB uses two decimals.
     * Formatting follows the default locale.
     */
    public static String formatFileSize(long j) {
        if (j <= 0) {
            return "0 B";
        }
        if (j < 1024) {
            return j + " B";
        }
        float f = ((float) j) / 1024.0f;
        if (f < 1024.0f) {
            return String.format("%.1f KB", Arrays.copyOf(new Object[]{Float.valueOf(f)}, 1));
        }
        float f2 = f / 1024.0f;
        if (f2 < 1024.0f) {
            return String.format("%.1f MB", Arrays.copyOf(new Object[]{Float.valueOf(f2)}, 1));
        }
        return String.format("%.2f GB", Arrays.copyOf(new Object[]{Float.valueOf(f2 / 1024.0f)}, 1));
    }
}
