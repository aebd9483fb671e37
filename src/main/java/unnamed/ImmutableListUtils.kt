/*
 * Extracts the 5-bit slot index (0–31) at a shift level, e.g. extractBits(69, 5) = 2.
 */
package unnamed

        fun extractBits(i: Int, shift: Int): Int = (i shr shift) and 0x1F
