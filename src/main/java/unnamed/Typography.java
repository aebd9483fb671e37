/*
 * An immutable set of fifteen n35 text styles, from displayLarge down to labelSmall, with value
 * equality. The constructor takes thirteen styles and a bit mask. displayMedium and displaySmall
 * have no parameter and always take the TypeScaleDefaults values. equals checks all fifteen fields
 * null-safely, hashCode folds their hashes with factor 31, and toString lists them by name.
 */
package unnamed;

public final class Typography
{	
	public final n35 displayLarge;
	public final n35 displayMedium;
	public final n35 displaySmall;
	public final n35 headlineLarge;
	public final n35 headlineMedium;
	public final n35 headlineSmall;
	public final n35 titleLarge;
	public final n35 titleMedium;
	public final n35 titleSmall;
	public final n35 bodyLarge;
	public final n35 bodyMedium;
	public final n35 bodySmall;
	public final n35 labelLarge;
	public final n35 labelMedium;
	public final n35 labelSmall;
	
	/**
	 * Mask bits follow the full fifteen-style order, so bits 2 and 4 belong to displayMedium and
	 * displaySmall and are never tested, and headlineLarge starts at bit 8. For example, mask 1 |
	 * 64 = 65 replaces displayLarge and titleLarge with defaults and keeps the other eleven
	 * arguments.
	 */
	public Typography(n35 displayLarge, n35 headlineLarge, n35 headlineMedium, n35 headlineSmall, n35 titleLarge, n35 titleMedium, n35 titleSmall, n35 bodyLarge, n35 bodyMedium, n35 bodySmall, n35 labelLarge, n35 labelMedium, n35 labelSmall, int mask)
	{
		// a set bit in mask replaces the matching argument with its default style
		n35 displayLargeValue = (mask & 1) != 0 ? TypeScaleDefaults.displayLarge : displayLarge;
		n35 displayMediumValue = TypeScaleDefaults.displayMedium;
		n35 displaySmallValue = TypeScaleDefaults.displaySmall;
		n35 headlineLargeValue = (mask & 8) != 0 ? TypeScaleDefaults.headlineLarge : headlineLarge;
		// From here on, the parameters themselves are reassigned instead of using new locals, and
		// the stored result is the same.
		headlineMedium = (mask & 16) != 0 ? TypeScaleDefaults.headlineMedium : headlineMedium;
		headlineSmall = (mask & 32) != 0 ? TypeScaleDefaults.headlineSmall : headlineSmall;
		titleLarge = (mask & 64) != 0 ? TypeScaleDefaults.titleLarge : titleLarge;
		titleMedium = (mask & 128) != 0 ? TypeScaleDefaults.titleMedium : titleMedium;
		titleSmall = (mask & 256) != 0 ? TypeScaleDefaults.titleSmall : titleSmall;
		bodyLarge = (mask & 512) != 0 ? TypeScaleDefaults.bodyLarge : bodyLarge;
		bodyMedium = (mask & 1024) != 0 ? TypeScaleDefaults.bodyMedium : bodyMedium;
		bodySmall = (mask & 2048) != 0 ? TypeScaleDefaults.bodySmall : bodySmall;
		labelLarge = (mask & 4096) != 0 ? TypeScaleDefaults.labelLarge : labelLarge;
		labelMedium = (mask & 8192) != 0 ? TypeScaleDefaults.labelMedium : labelMedium;
		labelSmall = (mask & 16384) != 0 ? TypeScaleDefaults.labelSmall : labelSmall;
		this.displayLarge = displayLargeValue;
		this.displayMedium = displayMediumValue;
		this.displaySmall = displaySmallValue;
		this.headlineLarge = headlineLargeValue;
		this.headlineMedium = headlineMedium;
		this.headlineSmall = headlineSmall;
		this.titleLarge = titleLarge;
		this.titleMedium = titleMedium;
		this.titleSmall = titleSmall;
		this.bodyLarge = bodyLarge;
		this.bodyMedium = bodyMedium;
		this.bodySmall = bodySmall;
		this.labelLarge = labelLarge;
		this.labelMedium = labelMedium;
		this.labelSmall = labelSmall;
    }
	
	@Override
	public final boolean equals(Object other)
	{
		// Typography is final, so the instanceof test accepts only Typography instances.
		if (this == other) return true;
		else if (!(other instanceof Typography)) return false;
		else 
		{
			Typography that = (Typography) other;
			// Fields are compared in declaration order and the first mismatch returns false, so
			// instances are equal only when all fifteen styles match.
			if (!SharedUtils.objectsEqualNullSafe(this.displayLarge, that.displayLarge)) 
				return false;
			if (!SharedUtils.objectsEqualNullSafe(this.displayMedium, that.displayMedium)) 
				return false;
			if (!SharedUtils.objectsEqualNullSafe(this.displaySmall, that.displaySmall)) 
				return false;
			if (!SharedUtils.objectsEqualNullSafe(this.headlineLarge, that.headlineLarge)) 
				return false;
			if (!SharedUtils.objectsEqualNullSafe(this.headlineMedium, that.headlineMedium)) 
				return false;
			if (!SharedUtils.objectsEqualNullSafe(this.headlineSmall, that.headlineSmall)) 
				return false;
			if (!SharedUtils.objectsEqualNullSafe(this.titleLarge, that.titleLarge)) 
				return false;
			if (!SharedUtils.objectsEqualNullSafe(this.titleMedium, that.titleMedium)) 
				return false;
			if (!SharedUtils.objectsEqualNullSafe(this.titleSmall, that.titleSmall)) 
				return false;
			if (!SharedUtils.objectsEqualNullSafe(this.bodyLarge, that.bodyLarge)) 
				return false;
			if (!SharedUtils.objectsEqualNullSafe(this.bodyMedium, that.bodyMedium)) 
				return false;
			if (!SharedUtils.objectsEqualNullSafe(this.bodySmall, that.bodySmall)) 
				return false;
			if (!SharedUtils.objectsEqualNullSafe(this.labelLarge, that.labelLarge)) 
				return false;
			if (!SharedUtils.objectsEqualNullSafe(this.labelMedium, that.labelMedium)) 
				return false;
			if (!SharedUtils.objectsEqualNullSafe(this.labelSmall, that.labelSmall)) 
				return false; 
			else 
				return true;
		}
	}
	
	@Override
	public final int hashCode()
	{
		// Each step computes result * 31 plus the next hash, in field order, and int overflow
		// wraps. For example, hashes 1, 2 and 3 for the first three fields give (1 * 31 + 2) * 31
		// + 3 = 1026 before headlineLarge is added.
		int hash = this.displayLarge.hashCode() * 31;
		int result = (hash + this.displayMedium.hashCode()) * 31 + this.displaySmall.hashCode();
		result = result * 31 + this.headlineLarge.hashCode();
		result = result * 31 + this.headlineMedium.hashCode();
		result = result * 31 + this.headlineSmall.hashCode();
		result = result * 31 + this.titleLarge.hashCode();
		result = result * 31 + this.titleMedium.hashCode();
		result = result * 31 + this.titleSmall.hashCode();
		result = result * 31 + this.bodyLarge.hashCode();
		result = result * 31 + this.bodyMedium.hashCode();
		result = result * 31 + this.bodySmall.hashCode();
		result = result * 31 + this.labelLarge.hashCode();
		result = result * 31 + this.labelMedium.hashCode();
		result = result * 31 + this.labelSmall.hashCode();
		int hashResult = result;
		return hashResult;
	}
	
	@Override
	public final String toString()
	{
		// Fields appear in declaration order as name=value, each value using the style's own
		// toString.
		return "Typography(displayLarge=" + this.displayLarge + ", displayMedium=" + this.displayMedium + "," + "displaySmall=" + this.displaySmall + ", headlineLarge=" + this.headlineLarge + ", headlineMedium=" + this.headlineMedium + ", " + "headlineSmall=" + this.headlineSmall + ", titleLarge=" + this.titleLarge + ", titleMedium=" + this.titleMedium + ", titleSmall=" + this.titleSmall + "," + " bodyLarge=" + this.bodyLarge + ", bodyMedium=" + this.bodyMedium + ", bodySmall=" + this.bodySmall + ", labelLarge=" + this.labelLarge + ", labelMedium=" + this.labelMedium + ", labelSmall=" + this.labelSmall + ")";
	}
}
