package unnamed;
import androidx.compose.runtime.MutableState;
import android.content.Context;
import android.util.LruCache;
import android.widget.Toast;
import java.io.File;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.sequences.FilteringSequence;
import java.util.Iterator;

/*
 * Kinds 1, 3 and 4 (the default) of ReaderActionSuspend's invokeSuspend, moved here unchanged so that
 * ReaderActionSuspend compiles with kinds 0 and 2 (kind 2 is the online favourites' trial limit: the mark
 * put back and the toast); they go back when AssetCache, ScanFunction, FilteringSequence, MapSource,
 * ModelMapper and SrQnnManager.diagnose compile.
 */
public final class ReaderActionSuspendOtherKinds {
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        MutableState state = $state;
        Context context = $context;
        switch (type) {
            case 1:
                d72.T(obj);
                LruCache cache = AssetCache.cache;
                AssetCache.load(context, "vintage", new ScanFunction(state, (byte) 24));
                return unit;
            case 3:
                d72.T(obj);
                // Sums the lengths of the files under the app data directory that pass the filter.
                // The total is 0 when none match.
                File dataDir = context.getDataDir();
                dataDir.getClass();
                FilteringSequence files = new FilteringSequence(new MapSource(dataDir), true, new ModelMapper((byte) 19));
                Iterator it = files.iterator();
                long total = 0;
                while (it.hasNext()) {
                    total += ((File) it.next()).length();
                }
                state.setValue(new Long(total));
                return unit;
            default:
                d72.T(obj);
                SrQnnManager manager = SrQnnManager.INSTANCE;
                // Returns the diagnose result instead of unit.
                return SrQnnManager.diagnose(context, (String) state.getValue());
        }
    }
}
