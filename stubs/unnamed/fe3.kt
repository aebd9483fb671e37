// adapter: fe3 (shrunk material3 PaletteTokens, the eight container tones FontSizeDefaults copies) -> material3 lightColorScheme() roles
package unnamed

import androidx.compose.material3.lightColorScheme

/**
 * The palette tones are internal to material3; `lightColorScheme()` hands them out under the
 * container roles that use them (guess from ThemeDefaults, which puts FontSizeDefaults' values into
 * those eight ColorScheme slots). Values are packed colour longs, as Java reads them.
 */
object fe3 {
    private val scheme = lightColorScheme()

    /** Error10. */
    @JvmField val c: Long = scheme.onErrorContainer.value.toLong()
    /** Error90. */
    @JvmField val e: Long = scheme.errorContainer.value.toLong()
    /** Primary10. */
    @JvmField val w: Long = scheme.onPrimaryContainer.value.toLong()
    /** Primary90. */
    @JvmField val z: Long = scheme.primaryContainer.value.toLong()
    /** Secondary10. */
    @JvmField val C: Long = scheme.onSecondaryContainer.value.toLong()
    /** Secondary90. */
    @JvmField val E: Long = scheme.secondaryContainer.value.toLong()
    /** Tertiary10. */
    @JvmField val H: Long = scheme.onTertiaryContainer.value.toLong()
    /** Tertiary90. */
    @JvmField val J: Long = scheme.tertiaryContainer.value.toLong()
}
