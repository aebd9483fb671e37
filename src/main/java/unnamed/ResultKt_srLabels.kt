@file:JvmName("ResultKt")
@file:JvmMultifileClass
package unnamed

// ResultKt (SR render label part, app code): the labels of the whole-book render's progress line
// (ArchiveProgressLambda: "档位 <tier> · 输出分辨率 … · 引擎 <engine>"), from the SR model id that
// the task, the manifest (the first "|" part of its paramKey) or the fallback title gives. Written
// because the tree has no file for them.

/**
 * The 档位 label of an SR model id: the name the settings show for the ids they store
 * (ExportSettingsContent's 超分档位 and SuperResolutionSettingsScreen: 锐化 sharp, 极速 speed,
 * 均衡 balance, 细节 detail, 画质 quality); any other id shows as it is.
 */
fun normalizeTitle(modelId: String?): String = when (modelId) {
    "sharp" -> "锐化"
    "speed" -> "极速"
    "balance" -> "均衡"
    "detail" -> "细节"
    "quality" -> "画质"
    else -> modelId ?: ""
}

/**
 * The engine that renders with that model, named as SuperResolutionManager.upscaleBitmap reports
 * its backendName: "Qualcomm HTP" when the NPU switch is on and the model has an NPU context
 * (HtpAccelerator.MODELS, which HtpAccelerator.upscale tries first), else "软件" for the in-process
 * sharpen (DEBUG_SHARP), "OpenGL ES" for a shader model (backend 4) and "NCNN Vulkan" for the rest.
 */
fun buildArchiveName(modelId: String?, npuEnabled: Boolean): String {
    val model = ModelInfo.fromId(modelId)
    return when {
        npuEnabled && HtpAccelerator.MODELS.containsKey(model) -> "Qualcomm HTP"
        model == ModelInfo.DEBUG_SHARP -> "\u8f6f\u4ef6"
        model.backend == 4 -> "OpenGL ES"
        else -> "NCNN Vulkan"
    }
}
