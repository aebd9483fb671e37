package unnamed;

import android.os.Bundle;

/**
 * Copy of androidx.core's BundleCompat.Api33Impl.getParcelable (its class argument specialised by
 * the shrinker), moved unchanged out of AppIconHelper.java (a merged file). Stays out of the
 * build: the real library is used.
 */
abstract class BundleCompat {
    /**
     * This typed getParcelable overload exists only from API 33.
     */
    public static Object getParcelableCompat(String str, Bundle bundle) {
        return bundle.getParcelable(str, ParcelableData.class);
    }
}
