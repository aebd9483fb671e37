package unnamed

/**
 * The quality preset of the preset super-resolution model (SuperResolutionManager.initModel
 * compares it only for ModelInfo.PRESET_MODEL). Only the default one is named by the files.
 */
enum class QualityPreset { DEFAULT }
