package unnamed

/**
 * The super-resolution models the reader can enhance pages with (HtpAccelerator.MODELS keys them,
 * QnnModelSpec names one). Only the constants that the files name; their keys and labels are not
 * written here.
 *
 * The files SrModelUtils.prepareModels/prepareDebugModels copy out of the assets (models/sr/,
 * models/sr-debug/): [modelName] and [metaName] (an ncnn-style model's two files; hasAllModels
 * takes the meta file for the large one), [auxFiles] (the shader models' files), and whether the
 * debug set bundles the model ([debugBundled]). The file names of each model are not known and no
 * model asset ships, so every constant keeps none: the install then fails and the reader runs
 * without super-resolution.
 */
enum class ModelInfo(
    val modelName: String? = null,
    val metaName: String? = null,
    val auxFiles: List<String> = emptyList(),
    val debugBundled: Boolean = false,
) { UNKNOWN, PRESET_MODEL, DEBUG_SHARP, SUDO, REALESRGAN, REALCUGAN, A4K_M, A4K_DOG }
