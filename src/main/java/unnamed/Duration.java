/*
 * Packs durations into a long: the magnitude is shifted left one bit, and the lowest bit marks the
 * unit, 0 for nanoseconds and 1 for milliseconds. INFINITE and NEG_INFINITE are dedicated values.
 */
package unnamed;
import kotlin.time.DurationUnit;

public abstract class Duration implements Comparable {
	public static final Base64Codec Companion;
	public static final long INFINITE;
	public static final long NEG_INFINITE;

	static {
		Companion = new Base64Codec((byte) 14);
		INFINITE = ComposableLambdaFactory.durationOf(4611686018427387903L);
		NEG_INFINITE = ComposableLambdaFactory.durationOf(-4611686018427387903L);
	}

	/**
	 * Adds j2 nanoseconds to j milliseconds. For example, j=1 and j2=1500000 give 2 ms plus 500000
	 * ns, which is 2500000 ns shifted left to 5000000; sums outside the range go through
	 * durationOf.
	 */
	public static final long add(long j, long j2) {
		long division = j2 / 1000000;
		long checkedAdd = ComposableLambdaFactory.checkedAdd(j, division);
		if (-4611686018426L <= checkedAdd && checkedAdd < 4611686018427L) {
			int i = DurationConstants.value;
			// Fits in nanoseconds: shift left so the lowest bit (0) marks the nanosecond unit
			return (((checkedAdd * 1000000) + (j2 - (division * 1000000))) << 1) + 0;
		}
		return ComposableLambdaFactory.durationOf(checkedAdd);
	}

	public static final void appendComponent(StringBuilder sb, int i, int i2, int i3, String str) {
		sb.append(i);
		if (i2 != 0) {
			sb.append('.');
			String str2 = StringHelpers.padStart(i3, String.valueOf(i2));
			// Trailing zeros are trimmed. For example, "120000" keeps "12", while "123400" keeps
			// four digits, rounded up to all six.
			int length = str2.length() - 1;
			int i4 = -1;
			if (length >= 0) {
				int i5 = length;
				while (true) {
					int i6 = i5 - 1;
					if (str2.charAt(i5) != '0') {
						i4 = i5;
						break;
					} else if (i6 < 0) {
						break;
					} else {
						i5 = i6;
					}
				}
			}
			int i7 = i4 + 1;
			if (i7 < 3) {
				sb.append(str2, 0, i7);
			} else {
				// Round the kept digits up to a multiple of three
				sb.append(str2, 0, (((i4 + 3) / 3) * 3));
			}
		}
		sb.append(str);
	}

	public static final boolean isInfinite(long j) {
		return j == INFINITE || j == NEG_INFINITE;
	}

	public static final long getValueInUnit(long j, DurationUnit durationUnit) {
		if (j == INFINITE) {
			return Long.MAX_VALUE;
		} else if (j == NEG_INFINITE) {
			return Long.MIN_VALUE;
		} else {
			// The right shift restores the magnitude, and TimeUnit.convert then changes the unit,
			// saturating on overflow.
			long j2 = j >> 1;
			// Lowest bit: 0 = nanoseconds, 1 = milliseconds
			DurationUnit unit = ((int) j & 1) == 0 ? DurationUnit.NANOSECONDS : DurationUnit.MILLISECONDS;
			return durationUnit.timeUnit.convert(j2, unit.timeUnit);
		}
	}
}
