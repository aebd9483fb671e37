/*
 * Value object that groups optional fade, slide, size-change and scale specs, a hold flag and a
 * map of extra effects. Equality compares all six fields, and hashing combines all six.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TransitionData {
    public final FadeSpec fade;
    public final SlideSpec slide;
    public final ChangeSizeSpec changeSize;
    public final ScaleSpec scale;
    public final boolean hold;
    public final Map effectsMap;

    public TransitionData(
            FadeSpec fadeSpec,
            SlideSpec slideSpec,
            ChangeSizeSpec changeSizeSpec,
            ScaleSpec scaleSpec,
            LinkedHashMap effectsMap1,
            int i) {
        // Each set bit in i replaces one argument with its default: bits 1, 2, 4 and 8 null the
        // specs, and bit 32 uses Alignment3.empty for the map. hold has no parameter and is true
        // unless bit 16 is set. For example, i = 5 nulls fade and changeSize and keeps slide,
        // scale and the given map.
        this(
                (i & 1) != 0 ? null : fadeSpec,
                (i & 2) != 0 ? null : slideSpec,
                (i & 4) != 0 ? null : changeSizeSpec,
                (i & 8) != 0 ? null : scaleSpec,
                (i & 16) == 0,
                (i & 32) != 0 ? Alignment3.empty : effectsMap1);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransitionData)) {
            return false;
        }
        TransitionData transitionData = (TransitionData) other;
        // The specs and the map are compared through SharedUtils.areEqual, while hold is compared
        // directly.
        return SharedUtils.areEqual(this.fade, transitionData.fade)
                && SharedUtils.areEqual(this.slide, transitionData.slide)
                && SharedUtils.areEqual(this.changeSize, transitionData.changeSize)
                && SharedUtils.areEqual(this.scale, transitionData.scale)
                && this.hold == transitionData.hold
                && SharedUtils.areEqual(this.effectsMap, transitionData.effectsMap);
    }

    /**
     * A null spec hashes as 0. The four spec hashes chain with multiplier 31, then the hold flag
     * is folded in and the map's hash is added.
     */
    public final int hashCode() {
        FadeSpec fadeSpec = this.fade;
        int fadeHash = (fadeSpec == null ? 0 : fadeSpec.hashCode()) * 31;
        SlideSpec slideSpec = this.slide;
        int slideHash = (fadeHash + (slideSpec == null ? 0 : slideSpec.hashCode())) * 31;
        ChangeSizeSpec changeSizeSpec = this.changeSize;
        int changeSizeHash = (slideHash + (changeSizeSpec == null ? 0 : changeSizeSpec.hashCode())) * 31;
        ScaleSpec scaleSpec = this.scale;
        return this.effectsMap.hashCode()
                + ObjectUtils.combineBooleanHash(
                        (changeSizeHash + (scaleSpec != null ? scaleSpec.hashCode() : 0)) * 31,
                        31,
                        this.hold);
    }

    public final String toString() {
        return "TransitionData(fade="
                + this.fade
                + ", slide="
                + this.slide
                + ", changeSize="
                + this.changeSize
                + ", scale="
                + this.scale
                + ", hold="
                + this.hold
                + ", effectsMap="
                + this.effectsMap
                + ")";
    }

    /**
     * Stores every argument as given. hashCode calls effectsMap.hashCode(), so a null map makes
     * hashing throw.
     */
    public TransitionData(
            FadeSpec fadeSpec, SlideSpec slideSpec, ChangeSizeSpec changeSizeSpec, ScaleSpec scaleSpec, boolean hold, Map map) {
        this.fade = fadeSpec;
        this.slide = slideSpec;
        this.changeSize = changeSizeSpec;
        this.scale = scaleSpec;
        this.hold = hold;
        this.effectsMap = map;
    }
}
