package unnamed;

import android.hardware.camera2.CameraCharacteristics;

/**
 * Copy of camera-camera2 internals: the camera's recommended 10-bit dynamic range profile looked
 * up in the profile conversion map (AppIconHelper.getTenBitProfile, moved unchanged out of the
 * merged AppIconHelper; CameraCharacteristicsCache is the CameraCharacteristicsCompat copy).
 * Stays out of the build; CameraX 1.5.3 is the library used.
 */
final class TenBitDynamicRangeProfile {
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
