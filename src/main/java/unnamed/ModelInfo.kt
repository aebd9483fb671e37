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
    /** The name HtpAccelerator's messages show (a guess: the files give none). */
    @JvmField val label: String = "",
    /** The upscale factor: every model here is a 2x one (the QNN contexts are all -x2). */
    @JvmField val scale: Byte = 2,
    /**
     * The SrNative.nativeInit model kind; 4 is the OpenGL ES shader backend (the Anime4K models),
     * which SuperResolutionManager runs without the Vulkan probe. The other numbers are a guess.
     */
    @JvmField val backend: Int = 0,
    /** The denoise level handed to nativeInit (-1: none). A guess: the files give none. */
    @JvmField val denoise: Int = -1,
    /**
     * The key the settings store a model under (sr_model: sharp, speed, balance, detail, quality;
     * BookCacheManager's task modelId). Only the sharpen model's is known: SuperResolutionManager
     * logs it as "sharp" and the trial lets only "sharp" run (SuperResToggle); the others keep none.
     */
    @JvmField val id: String? = null,
) {
    UNKNOWN,
    PRESET_MODEL(label = "Preset"),
    DEBUG_SHARP(label = "Sharpen", id = "sharp"),
    SUDO(label = "Sudo", backend = 1),
    REALESRGAN(label = "Real-ESRGAN", backend = 2),
    REALCUGAN(label = "Real-CUGAN", backend = 3),
    A4K_M(label = "Anime4K M", backend = 4),
    A4K_DOG(label = "Anime4K DoG", backend = 4);

    // SuperResolutionManager.java's names for the files above (the same four, read as fields):
    // the model file, its meta/weights file, the shader files, and whether it is a debug model.
    @JvmField val primaryDir: String? = modelName
    @JvmField val secondaryDir: String? = metaName
    @JvmField val files: List<String> = auxFiles
    @JvmField val debug: Boolean = debugBundled

    companion object {
        /** The model stored under [id]; UNKNOWN when none is: the first commit's ConfigUtils.findModelInfo. */
        @JvmStatic
        fun fromId(id: String?): ModelInfo = ConfigUtils.findModelInfo(id)

        /** `ModelInfo.parse(settings.modelId)` (BitmapLoadJob): the model of the settings' sr_model, as [fromId]. */
        @JvmStatic
        fun parse(id: String?): ModelInfo = fromId(id)
    }
}
