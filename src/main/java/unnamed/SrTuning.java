/*
 * Immutable tuning settings: four string options, a tile value, a skipLongEdge threshold and a
 * throttle mode. DEFAULT sets every string option to "auto", tile to 0, skipLongEdge to 1600 and
 * throttle to "balanced". copy$default derives variants, toKey turns the settings into a
 * pipe-separated string, and precisionCode maps the precision string to a small integer code.
 */
package unnamed;

public final class SrTuning {
    public static final SrTuning DEFAULT = new SrTuning("auto", "auto", "auto", "auto", 0, 1600, "balanced");
    public final String precision;
    public final String packing;
    public final String fp16Packed;
    public final String int8Storage;
    public final int tile;
    public final int skipLongEdge;
    public final String throttle;

    public SrTuning(String str, String str2, String str3, String str4, int i, int i2, String str5) {
        // The five strings go through Strings.checkAllNotNull before being stored. hashCode calls
        // precision.hashCode() and throttle.hashCode() directly.
        Strings.checkAllNotNull(str, str2, str3, str4, str5);
        this.precision = str;
        this.packing = str2;
        this.fp16Packed = str3;
        this.int8Storage = str4;
        this.tile = i;
        this.skipLongEdge = i2;
        this.throttle = str5;
    }

    /**
     * Each set bit in i2 keeps the original's value: 1 for precision, 2 for packing, 4 for
     * fp16Packed, 8 for int8Storage and 16 for tile. skipLongEdge and throttle are always copied.
     * For example, copy$default(DEFAULT, "fp16", null, null, null, 0, 30) yields precision fp16
     * with every other field taken from DEFAULT.
     */
    public static SrTuning copy$default(SrTuning srTuning, String str, String str2, String str3, String str4, int i, int i2) {
        if ((i2 & 1) != 0) {
            str = srTuning.precision;
        }
        String str5 = str;
        if ((i2 & 2) != 0) {
            str2 = srTuning.packing;
        }
        String str6 = str2;
        if ((i2 & 4) != 0) {
            str3 = srTuning.fp16Packed;
        }
        return new SrTuning(str5, str6, str3, (i2 & 8) != 0 ? srTuning.int8Storage : str4, (i2 & 16) != 0 ? srTuning.tile : i, srTuning.skipLongEdge, srTuning.throttle);
    }

    /**
     * throttle is left out of the key, so settings that differ only in throttle share one key.
     * DEFAULT gives auto|auto|auto|auto|0|1600.
     */
    public final String toKey() {
        StringBuilder sb = new StringBuilder(this.precision);
        sb.append("|");
        sb.append(this.packing);
        sb.append("|");
        sb.append(this.fp16Packed);
        sb.append("|");
        sb.append(this.int8Storage);
        sb.append("|");
        sb.append(this.tile);
        sb.append("|");
        sb.append(this.skipLongEdge);
        return sb.toString();
    }

    public final int precisionCode() {
        String str = this.precision;
        int hashCode = str.hashCode();
        // Checks the string's hash first and confirms with equals. fp32 gives 0, fp16 gives 1 and
        // bf16 gives 2; any other value, including "auto", gives -1.
        if (hashCode != 3019113) {
            if (hashCode != 3147887) {
                if (hashCode == 3147945 && str.equals("fp32")) {
                    return 0;
                }
            } else if (str.equals("fp16")) {
                return 1;
            }
        } else if (str.equals("bf16")) {
            return 2;
        }
        return -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SrTuning)) {
            return false;
        }
        SrTuning srTuning = (SrTuning) obj;
        if (!SharedUtils.objectsEqualNullSafe(this.precision, srTuning.precision) || !SharedUtils.objectsEqualNullSafe(this.packing, srTuning.packing) || !SharedUtils.objectsEqualNullSafe(this.fp16Packed, srTuning.fp16Packed) || !SharedUtils.objectsEqualNullSafe(this.int8Storage, srTuning.int8Storage) || this.tile != srTuning.tile || this.skipLongEdge != srTuning.skipLongEdge || !SharedUtils.objectsEqualNullSafe(this.throttle, srTuning.throttle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with 31 at each step and adds throttle's hash
        // last, matching the seven fields equals compares.
        return this.throttle.hashCode() + MiscUtils.hashCombine(this.skipLongEdge, MiscUtils.hashCombine(this.tile, ObjectUtils.combineStringHash(ObjectUtils.combineStringHash(ObjectUtils.combineStringHash(this.precision.hashCode() * 31, 31, this.packing), 31, this.fp16Packed), 31, this.int8Storage), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = Strings.newBuilder("SrTuning(precision=", this.precision, ", packing=", this.packing, ", fp16Packed=");
        ObjectUtils.appendPair(builder, this.fp16Packed, ", int8Storage=", this.int8Storage, ", tile=");
        StringConcat.appendIntPair(builder, this.tile, ", skipLongEdge=", this.skipLongEdge, ", throttle=");
        return Strings.appendAndBuild(this.throttle, ")", builder);
    }
}
