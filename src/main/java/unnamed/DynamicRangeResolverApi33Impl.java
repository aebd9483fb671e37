package unnamed;

import android.hardware.camera2.CameraCharacteristics;

/**
 * Copy of camera-camera2's DynamicRangeResolver.Api33Impl.getRecommended10BitDynamicRange,
 * moved unchanged out of AppIconHelper.java (a merged file). Stays out of the build: the real
 * library is used.
 */
abstract class DynamicRangeResolverApi33Impl {
    /**
     * Returns null when the camera recommends no 10-bit profile or the value has no entry in the
     * profile map.
     */
    public static DynamicRangeProfile getTenBitProfile(CameraCharacteristicsCache cameraCharacteristicsCache) {
        Long l = (Long) cameraCharacteristicsCache.get(CameraCharacteristics.REQUEST_RECOMMENDED_TEN_BIT_DYNAMIC_RANGE_PROFILE);
        if (l != null) {
            return (DynamicRangeProfile) DynamicRangeProfiles.profiles.get(l);
        }
        return null;
    }
}
