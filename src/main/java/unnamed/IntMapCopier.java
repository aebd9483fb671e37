/*
 * Turns a KeyframeTable's int-keyed keyframes into VectorizedKeyframes. It walks the
 * open-addressed map's slots, records each key as a time and converts each value through
 * converter.first while keeping its easing. It adds times 0 and the duration when no keyframe sits
 * there, then sorts the times. Only real keyframes appear in the converted map; the added times
 * have no entry.
 */
package unnamed;

import java.util.Arrays;

public final class IntMapCopier implements ParamResolver {
    public final KeyframeTable table;

    public IntMapCopier(KeyframeTable table) {
        this.table = table;
    }

    @Override // unnamed.ParamResolver
    public final VectorizedKeyframes useSpec(LambdaPair converter) {
        KeyframeTable config = this.table;
        IntKeyedMap source = (IntKeyedMap) config.entries;
        IntVector times = new IntVector(source.size + 2);
        IntKeyedMap converted = new IntKeyedMap(source.size);
        int[] keys = source.keys;
        Object[] values = source.values;
        long[] metadata = source.metadata;
        int length = metadata.length - 2;
        // Walk the map's metadata groups, eight slots per long; a slot byte below 0x80 is occupied.
        if (length >= 0) {
            int i = 0;
            while (true) {
                long group = metadata[i];
                // A group is skipped when every byte has its high bit set and its low bit clear,
                // meaning all eight slots are free; otherwise its slots are checked one by one.
                if ((((~group) << 7) & group & (-9187201950435737472L)) != -9187201950435737472L) {
                    // Gives 8 for every group before the last and 7 for the last. For example,
                    // with 3 metadata longs, length is 1, so i=0 scans 8 slots and i=1 scans 7.
                    int i2 = 8 - ((~(i - length)) >>> 31);
                    for (int i3 = 0; i3 < i2; i3++) {
                        if ((group & 255) < 128) {
                            // Slot index is group number times eight plus the byte position.
                            int i4 = (i << 3) + i3;
                            int key = keys[i4];
                            Keyframe keyframe = (Keyframe) values[i4];
                            times.add(key);
                            converted.put(key, new VectorKeyframe((AnimVector) converter.first.invoke(keyframe.value), keyframe.easing));
                        }
                        group >>= 8;
                    }
                    // Only the last group yields fewer than eight slots, so this ends the walk
                    // right after it.
                    if (i2 != 8) {
                        break;
                    }
                }
                if (i == length) {
                    break;
                }
                i++;
            }
        }
        // With no keyframe at time 0, a 0 is put at the front. The existing times are moved up one
        // slot to make room.
        if (!source.containsKey(0)) {
            if (times.size < 0) {
                Assertions.fail("Index must be between 0 and size");
                return null;
            }
            times.ensureCapacity(times.size + 1);
            int[] content = times.content;
            int size = times.size;
            if (size != 0) {
                ArrayOps.copyRange(1, content, 0, size, content);
            }
            content[0] = 0;
            times.size++;
        }
        // The duration is always among the times, appended when no keyframe sits there.
        if (!source.containsKey(config.duration)) {
            times.add(config.duration);
        }
        int size2 = times.size;
        if (size2 != 0) {
            // The map walk yields keys in slot order, not time order. For example, walked keys 500
            // then 200 with duration 1000 give 0,500,200,1000 before sorting and 0,200,500,1000
            // after.
            Arrays.sort(times.content, 0, size2);
        }
        return new VectorizedKeyframes(times, converted, config.duration, MotionTokens.LINEAR);
    }
}
