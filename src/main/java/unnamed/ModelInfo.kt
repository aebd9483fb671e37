package unnamed

/**
 * The super-resolution models the reader can enhance pages with (HtpAccelerator.MODELS keys them,
 * QnnModelSpec names one). Only the constants that the files name; their keys, labels and files
 * are not written here.
 */
enum class ModelInfo { UNKNOWN, PRESET_MODEL, DEBUG_SHARP, SUDO, REALESRGAN, REALCUGAN, A4K_M, A4K_DOG }
