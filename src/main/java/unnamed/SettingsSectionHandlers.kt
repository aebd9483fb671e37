package unnamed

import android.content.Context

/*
 * The change handlers of SettingsSectionContent (the reader's global settings cards: 分镜, 阅读,
 * 翻页, 显示, 氛围, 画面处理, 屏幕, AI), written because the tree has no file for them. Each one is
 * built as `Handler(onChange, tag)`: the tag picks the setting, and the handler hands the sheet's
 * ReaderPrefs writer (PreferenceUpdater(prefs, ctx), selector 14, which saves through SettingsStore)
 * a transform that changes that one field and keeps every other, as SettingToggleAction does for
 * the 其他 rows. The same tag means another setting under another class.
 */

/** [prefs] with the field named [field] set to [value] (the names of ReaderPrefs' fields). */
fun ReaderPrefs.withValue(field: String, value: Any?): ReaderPrefs = withValues(mapOf(field to value))

/** [prefs] with the fields named in [changes] set to their values, every other field kept. */
@Suppress("UNCHECKED_CAST")
fun ReaderPrefs.withValues(changes: Map<String, Any?>): ReaderPrefs {
    fun <T> v(name: String, current: T): T = if (name in changes) changes[name] as T else current
    return ReaderPrefs(
        v("direction", direction),
        v("webtoonDetect", webtoonDetect),
        v("landscapeAutoDual", landscapeAutoDual),
        v("zoomMode", zoomMode),
        v("keepScreenOn", keepScreenOn),
        v("gifPlayback", gifPlayback),
        v("background", background),
        v("webtoonZoom", webtoonZoom),
        v("focusMode", focusMode),
        v("autoCrop", autoCrop),
        v("splitSpreads", splitSpreads),
        v("doublePage", doublePage),
        v("dualSeamCrop", dualSeamCrop),
        v("dualSeamDecor", dualSeamDecor),
        v("independentCover", independentCover),
        v("dualPairStart", dualPairStart),
        v("webtoonSidePadding", webtoonSidePadding),
        v("webtoonMinFitWidth", webtoonMinFitWidth),
        v("webtoonSmoothTurn", webtoonSmoothTurn),
        v("screenOrientation", screenOrientation),
        v("customBrightness", customBrightness),
        v("brightnessValue", brightnessValue),
        v("pageTurnMode", pageTurnMode),
        v("tapZoneMode", tapZoneMode),
        v("tapZoneLrStart", tapZoneLrStart),
        v("tapZoneLrEnd", tapZoneLrEnd),
        v("tapZoneTbStart", tapZoneTbStart),
        v("tapZoneTbEnd", tapZoneTbEnd),
        v("flipEngine", flipEngine),
        v("pageTurnSounds", pageTurnSounds),
        v("weather", weather),
        v("weatherScale", weatherScale),
        v("projection", projection),
        v("birdCount", birdCount),
        v("ambient", ambient),
        v("downscaleFilter", downscaleFilter),
        v("paper", paper),
        v("paperStrength", paperStrength),
        v("yellowedMode", yellowedMode),
        v("superResolution", superResolution),
        v("aiColorizePost", aiColorizePost),
        v("aiColorizeSat", aiColorizeSat),
        v("aiColorizeStyle", aiColorizeStyle),
        v("colorizePrecision", colorizePrecision),
        v("srModel", srModel),
        v("srPrecision", srPrecision),
        v("srPacking", srPacking),
        v("srFp16Packed", srFp16Packed),
        v("srInt8Storage", srInt8Storage),
        v("srTile", srTile),
        v("srSkipLongEdge", srSkipLongEdge),
        v("srThrottle", srThrottle),
        v("perfOverlay", perfOverlay),
        v("alwaysShowPageNumber", alwaysShowPageNumber),
        v("landscapePageNumPos", landscapePageNumPos),
        v("srStatusShow", srStatusShow),
        v("srPrefetch", srPrefetch),
        v("srPreferOffline", srPreferOffline),
        v("scrubPreview", scrubPreview),
        v("panelRead", panelRead),
        v("bubbleRead", bubbleRead),
        v("comicMode", comicMode),
        v("panelMode", panelMode),
        v("panelCine", panelCine),
        v("panelSpeed", panelSpeed),
        v("holdZoomEnabled", holdZoomEnabled),
        v("holdZoomFactor", holdZoomFactor),
        v("doubleTapZoom", doubleTapZoom),
        v("fullScreenPage", fullScreenPage),
        v("autoPlayIntervalSec", autoPlayIntervalSec),
        v("autoPlayPanelIntervalSec", autoPlayPanelIntervalSec),
        v("autoPlayAnim", autoPlayAnim),
        v("autoPlayCustomMode", autoPlayCustomMode),
        v("autoPlayWebtoonMode", autoPlayWebtoonMode),
        v("autoPlayScrollSecPerScreen", autoPlayScrollSecPerScreen),
    )
}

private fun change(onChange: Any?, transform: (ReaderPrefs) -> ReaderPrefs) {
    @Suppress("UNCHECKED_CAST")
    (onChange as (Any?) -> Any?)(transform)
}

/**
 * Switches and choices, by tag: 0 panel reading, 1 its display mode, 2 the cinematic transition,
 * 3 the panel speed, 4 bubble reading, 14 paper texture, 15 its strength, 16 yellowing, 17 weather,
 * 18 its size, 19 the light-shadow projection, 20 its bird count, 21 the ambient sound, 23 the
 * page-turn range (full screen), 24 auto-crop, 25 spread split, 26 double page, 27 the cover on its
 * own, 28 a custom first paired page (on: pairing from page 2; off: the default, 0), 29 gutter crop.
 */
class BoolChangeHandler(private val onChange: Any?, private val tag: Byte) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val field = when (tag.toInt()) {
            0 -> "panelRead"
            1 -> "panelMode"
            2 -> "panelCine"
            3 -> "panelSpeed"
            4 -> "bubbleRead"
            14 -> "paper"
            15 -> "paperStrength"
            16 -> "yellowedMode"
            17 -> "weather"
            18 -> "weatherScale"
            19 -> "projection"
            20 -> "birdCount"
            21 -> "ambient"
            23 -> "fullScreenPage"
            24 -> "autoCrop"
            25 -> "splitSpreads"
            26 -> "doublePage"
            27 -> "independentCover"
            28 -> return change(onChange) { it.withValue("dualPairStart", if (value == true) 2 else 0) }
            29 -> "dualSeamCrop"
            else -> throw IllegalStateException("BoolChangeHandler tag $tag")
        }
        change(onChange) { it.withValue(field, value) }
    }
}

/**
 * By tag: 18 the page-turn effect, 19 the page fit, 20 the flip engine, 22 the comic mode, 23 the
 * reading direction, 24 webtoon detection, 25 the brightness slider (a brightness of the reader's
 * own), 26 the background, 27 the screen orientation, 28 landscape double page, 29 the downscale
 * filter.
 */
class ChangeHandlerWrapper(private val onChange: Any?, private val tag: Byte) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val field = when (tag.toInt()) {
            18 -> "pageTurnMode"
            19 -> "zoomMode"
            20 -> "flipEngine"
            22 -> "comicMode"
            23 -> "direction"
            24 -> "webtoonDetect"
            25 -> return change(onChange) { it.withValues(mapOf("customBrightness" to true, "brightnessValue" to value)) }
            26 -> "background"
            27 -> "screenOrientation"
            28 -> "landscapeAutoDual"
            29 -> "downscaleFilter"
            else -> throw IllegalStateException("ChangeHandlerWrapper tag $tag")
        }
        change(onChange) { it.withValue(field, value) }
    }
}

/**
 * By tag: 0 the simulated gutter, 1 the webtoon's narrowest zoom, 2 colorize post-processing,
 * 3 the colorize style, 4 the colorize precision, 5 the side margin, 6 the page slide, 7 super
 * resolution, 8 its model, 9 prefetch, 10 offline results first, 11 the skip size (the option's
 * text is the pixel count), 12 the performance mode, 13 the status badge.
 */
class FloatChangeHandler(private val onChange: Any?, private val tag: Byte) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val field = when (tag.toInt()) {
            0 -> "dualSeamDecor"
            1 -> "webtoonMinFitWidth"
            2 -> "aiColorizePost"
            3 -> "aiColorizeStyle"
            4 -> "colorizePrecision"
            5 -> "webtoonSidePadding"
            6 -> "webtoonSmoothTurn"
            7 -> "superResolution"
            8 -> "srModel"
            9 -> "srPrefetch"
            10 -> "srPreferOffline"
            11 -> return change(onChange) { it.withValue("srSkipLongEdge", (value as String).toInt()) }
            12 -> "srThrottle"
            13 -> "srStatusShow"
            else -> throw IllegalStateException("FloatChangeHandler tag $tag")
        }
        change(onChange) { it.withValue(field, value) }
    }
}

/**
 * Buttons, by tag: 6 自动 (the brightness back to the system's), 7 and 8 the first paired page one
 * earlier / one later (the buttons are enabled from page 3 and up to page 99).
 */
class ClickHandler(private val onChange: Any?, private val tag: Byte) : () -> Unit {
    override fun invoke() = when (tag.toInt()) {
        6 -> change(onChange) { it.withValue("customBrightness", false) }
        7 -> change(onChange) { it.withValue("dualPairStart", it.dualPairStart - 1) }
        8 -> change(onChange) { it.withValue("dualPairStart", it.dualPairStart + 1) }
        else -> throw IllegalStateException("ClickHandler tag $tag")
    }
}

/** The colorize saturation slider's move (tag 9): the shown value follows the thumb. */
class ScaleChangeHandler(private val shown: FloatAnimState, private val tag: Byte) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        shown.floatValue = value as Float
    }
}

/** The colorize saturation slider's release (tag 1): the value shown is stored. */
class ScaleTapHandler(private val onChange: Any?, private val shown: FloatAnimState, private val tag: Byte) : () -> Unit {
    override fun invoke() {
        val saturation = shown.floatValue
        change(onChange) { it.withValue("aiColorizeSat", saturation) }
    }
}

/** The page-turn sound choice: stores the sound's id ("" for none) and plays the chosen one once. */
class PageSoundChoice(private val onChange: Any?, private val context: Context, private val tag: Byte) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val id = value as String
        change(onChange) { it.withValue("pageTurnSounds", id) }
        if (id.isNotEmpty()) PageSoundPlayer.INSTANCE.play(context, id)
    }
}
