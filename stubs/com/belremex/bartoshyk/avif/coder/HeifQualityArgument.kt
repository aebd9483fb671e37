package com.belremex.bartoshyk.avif.coder

/*
 * STAND-IN for avif-coder's quality argument of an encode (the avif-coder library is not served):
 * the one member its first-commit implementation HeifQualityArg$Quality overrides, the quality
 * 0..100 the encoder is asked for.
 */
interface HeifQualityArgument {
    val requiredQuality: Int
}
