/*
 * Immutable holder for one bird's thirteen motion parameters, with field-by-field equality, a
 * matching hash and a labelled string form; it does no validation, so any range rules belong to
 * whoever builds it.
 */
package unnamed;

/**
 * 单只飞鸟的全部运动参数。
 */
public final class BirdSpec {
	public final float yFrac;
	public final float sizeDp;
	public final float depthAlpha;
	public final float crossPeriodS;
	public final float phase;
	public final int dir;
	public final float slopeFrac, bobAmpDp, bobPeriodS, flapFreqRad, flapPhase, glidePeriodS, wingScale;
	/**
	 * Stores every argument as given, with no range or NaN checks; note that dir is the last
	 * parameter here, while equals, hashCode and toString handle it right after phase.
	 */
	public BirdSpec(float yFrac, float sizeDp, float depthAlpha, float crossPeriodS, float phase, float slopeFrac, float bobAmpDp, float bobPeriodS, float flapFreqRad, float flapPhase, float glidePeriodS, float wingScale, int dir) {
		this.yFrac = yFrac; this.sizeDp = sizeDp; this.depthAlpha = depthAlpha; this.crossPeriodS = crossPeriodS; this.phase = phase; this.dir = dir; this.slopeFrac = slopeFrac; this.bobAmpDp = bobAmpDp; this.bobPeriodS = bobPeriodS; this.flapFreqRad = flapFreqRad; this.flapPhase = flapPhase; this.glidePeriodS = glidePeriodS; this.wingScale = wingScale;
	}
	/**
	 * Returns true at once for the same reference; otherwise requires a BirdSpec whose thirteen
	 * fields all match, comparing floats with Float.compare, so NaN matches NaN while 0.0f and
	 * -0.0f count as different.
	 */
	@Override public boolean equals(Object other) { if (this != other) { if (other instanceof BirdSpec) { BirdSpec o = (BirdSpec) other; if (Float.compare(this.yFrac, o.yFrac) == 0 && Float.compare(this.sizeDp, o.sizeDp) == 0 && Float.compare(this.depthAlpha, o.depthAlpha) == 0 && Float.compare(this.crossPeriodS, o.crossPeriodS) == 0 && Float.compare(this.phase, o.phase) == 0 && this.dir == o.dir && Float.compare(this.slopeFrac, o.slopeFrac) == 0 && Float.compare(this.bobAmpDp, o.bobAmpDp) == 0 && Float.compare(this.bobPeriodS, o.bobPeriodS) == 0 && Float.compare(this.flapFreqRad, o.flapFreqRad) == 0 && Float.compare(this.flapPhase, o.flapPhase) == 0 && Float.compare(this.glidePeriodS, o.glidePeriodS) == 0 && Float.compare(this.wingScale, o.wingScale) == 0) { return true; } } return false; } return true; }
	/**
	 * Covers the same thirteen fields as equals: the first five floats, then dir, then six more
	 * floats, passing 31 at each step, with wingScale's hash added last; any field added to equals
	 * must also be folded in here so that equal specs hash alike.
	 */
	@Override public int hashCode() { int head = FloatHelper.combine(FloatHelper.combine(FloatHelper.combine(FloatHelper.combine(Float.hashCode(this.yFrac) * 31, 31, this.sizeDp), 31, this.depthAlpha), 31, this.crossPeriodS), 31, this.phase); int tail = FloatHelper.combine(FloatHelper.combine(FloatHelper.combine(FloatHelper.combine(FloatHelper.combine(FloatHelper.combine(HashHelper.combineInt(this.dir, head, 31), 31, this.slopeFrac), 31, this.bobAmpDp), 31, this.bobPeriodS), 31, this.flapFreqRad), 31, this.flapPhase), 31, this.glidePeriodS); return Float.hashCode(this.wingScale) + tail; }
	@Override public String toString() { StringBuilder sb = FloatHelper.startBuilder("BirdSpec(yFrac=", this.yFrac, ", sizeDp=", this.sizeDp, ", depthAlpha="); Lerp.appendPair(sb, this.depthAlpha, ", crossPeriodS=", this.crossPeriodS, ", phase="); sb.append(this.phase); sb.append(", dir="); sb.append(this.dir); sb.append(", slopeFrac="); Lerp.appendPair(sb, this.slopeFrac, ", bobAmpDp=", this.bobAmpDp, ", bobPeriodS="); Lerp.appendPair(sb, this.bobPeriodS, ", flapFreqRad=", this.flapFreqRad, ", flapPhase="); Lerp.appendPair(sb, this.flapPhase, ", glidePeriodS=", this.glidePeriodS, ", wingScale="); return Lerp.finish(sb, this.wingScale, ")"); }
}
