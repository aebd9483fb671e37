/*
 * Zero-argument factory whose kind selects what invoke returns. It may give a fresh mutable state
 * holder, a shared instance, a main-thread Handler, a new single-thread executor or a fixed
 * constant. Some kinds return Unit, with or without first changing feature flags or cancelling the
 * update download.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.brabenia.reader.app.online.OnlineHttp;

import java.util.concurrent.Executors;
import kotlin.Unit;
import androidx.compose.runtime.SnapshotStateKt;

public final class ThunkSupplier implements NoArgAction {
	public final byte kind;
	public ThunkSupplier(byte b) { this.kind = b; }
	@Override
	public final Object invoke() {
		Unit unit = Unit.INSTANCE;
		byte b = this.kind;
		switch (b) {
			case 0: return AppUtils2.createMutableState(null, SnapshotStateKt.structuralEqualityPolicy());
			case 1: return unit;
			case 2: return OnlineHttp.sharedClient();
			case 3:
				Object failureResult;
				try {
					// Any Throwable while reading build properties becomes a Result.Failure, which
					// is replaced below by a fixed fallback, so this kind always returns a String.
					failureResult = Build.MANUFACTURER + " " + Build.MODEL + " · Android " + Build.VERSION.RELEASE + "（API " + Build.VERSION.SDK_INT + "）";
				} catch (Throwable th) {
					failureResult = new kotlin.Result.Failure(th);
				}
				boolean failed = failureResult instanceof kotlin.Result.Failure;
				Object str = failureResult;
				if (failed) {
					str = "（设备信息不可用）";
				}
				return (String) str;
			case 4: return new Handler(Looper.getMainLooper());
			// Each call creates a new executor, and the caller owns it.
			case 5: return Executors.newSingleThreadExecutor(new NamedDaemonThreadFactory((byte) 4));
			case 6: return SharedInstances.get();
			case 7:
			case 8:
				return unit;
			case 9: StateValue enabledState = FeatureFlags.enabled; FlagConfig flagConfig = new FlagConfig();
				// Installs a new default FlagConfig, then commits it.
				FeatureFlags.config.setValue(flagConfig);
				FeatureFlags.commit();
				return unit;
			// No break here: kind 10 falls through to the Unit return shared with kinds 11 to 13
			// and 25.
			case 10: StateValue enabledState2 = FeatureFlags.enabled; FeatureFlags.enabled.setValue(Boolean.FALSE);
			case 11:
			case 12:
			case 13:
			case 25: return unit;
			case 14: return new CacheMap(3);
			case 15: return unit;
			case 16: return 2;
			case 17: return Boolean.FALSE;
			case 18: return AppUtils2.createMutableState(0, SnapshotStateKt.structuralEqualityPolicy());
			case 19:
			case 20: return Boolean.TRUE;
			case 21:
			case 22:
			case 23:
			case 24: UpdateManager.cancelDownload();
				return unit;
			case 26:
			default: return AppUtils2.createMutableState(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
		}
	}
}
