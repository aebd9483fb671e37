package unnamed

import androidx.compose.ui.graphics.Color

/**
 * The book pile board's radial shade (BookTaskLambda kind 2, which names it `AppColors`): from the
 * pile screen's text colour at the light centre through its background colour to its accent
 * colour at the rim (PileScreenKt's pileTextColor, pileBackgroundColor, pileAccentColor; guess:
 * the board's own gradient stops have no value in the tree).
 */
object PileColors {
    val GradientStart = Color(0xFFFBFCF9)
    val GradientMiddle = Color(0xFFF4F6F3)
    val GradientEnd = Color(0xFFE7EBE8)
}
