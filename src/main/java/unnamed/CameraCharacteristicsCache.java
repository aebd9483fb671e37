/*
 * Caches camera characteristic values per key and lazily wraps the stream configuration map for
 * one camera id. Reads go through characteristicsSource, which the constructor picks once by SDK
 * level. getStreamConfigurationMap builds on getCharacteristic and keeps its result in
 * streamConfigMap.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;

import java.util.HashMap;

public final class CameraCharacteristicsCache {
    public final CharacteristicsSource characteristicsSource;
    public final String cameraId;
    public final HashMap<CameraCharacteristics.Key<?>, Object> cache = new HashMap<>();

    public Context2 streamConfigMap = null;


    public CameraCharacteristicsCache(CameraCharacteristics characteristics,
        String cameraId) {
        // Api28CharacteristicsSource is used from Android P (API 28) upward, the plain source
        // below it.
        this.characteristicsSource = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                                         ? new Api28CharacteristicsSource(characteristics, (byte) 11)
                                         : new CharacteristicsSource(characteristics, (byte) 11);
        this.cameraId = cameraId;
    }

    public Object getCharacteristic(CameraCharacteristics.Key<?> key) {
        // Sensor orientation skips the cache and is read from the characteristics on every call.
        if (key.equals(CameraCharacteristics.SENSOR_ORIENTATION)) {
            return ((CameraCharacteristics) characteristicsSource.characteristics).get(key);
        }
        synchronized(this) {
            Object cached = cache.get(key);
            // A null value is never stored, so a key with no value is looked up again on each
            // call.
            if (cached == null) {
                cached = ((CameraCharacteristics) characteristicsSource.characteristics).get(key);
                if (cached != null) {
                    cache.put(key, cached);
                }
            }
            return cached;
        }
    }

    public Context2 getStreamConfigurationMap() {
        Context2 map = this.streamConfigMap;
        if (map == null) {
            map = null;
            StreamConfigurationMap scalar = null;
            try {
                scalar = (StreamConfigurationMap) getCharacteristic(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            } catch (NullPointerException | AssertionError e) {
                Assertions.fail(e.getMessage());
                return map;
            }
            // Only a non-null map is wrapped and kept, so after a null map a later call tries the
            // lookup again.
            if (scalar != null) {
                PointerInputEvent sourceId = new PointerInputEvent(this.cameraId, (byte) 15);
                this.streamConfigMap = new Context2(scalar, sourceId);
                map = this.streamConfigMap;
            } else {
                Assertions.fail("StreamConfigurationMap is null!");
            }
        }

        return map;
    }
}
