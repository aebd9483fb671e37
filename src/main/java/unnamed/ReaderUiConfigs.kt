/*
 * Gives ReaderUiConfig a factory with named, defaulted arguments, and a copy whose every argument
 * defaults to the receiver's current value. Both forward all their arguments by position, so the
 * order of each argument list must match the constructor it reaches. The factory has no eink
 * parameter and ends with a trailing 0. copy instead places eink after dualPage and ends with
 * fullScreenPage, so the two calls resolve to different constructors. Reordering either argument
 * list can still compile if the types line up, while putting values into the wrong fields.
 */
package unnamed

import android.graphics.Color

/*
 * The Kotlin forms of ReaderUiConfig (a data class in the shrunk build, kept there as Java): the
 * constructor with its defaults (the defaulting Java constructor, which leaves eink off) and copy,
 * both with named arguments, as the reader views call them (ReaderUiConfig(vertical = true, ...),
 * config.copy(webtoonScale = scale)).
 */

fun ReaderUiConfig(
    rtl: Boolean = false,
    vertical: Boolean = false,
    zoomMode: ZoomMode = ZoomMode.FIT_SCREEN,
    focusMode: FocusMode = FocusMode.AUTOMATIC,
    background: Int = Color.BLACK,
    webtoonScale: Float = 1f,
    webtoonSidePadding: Float = 0f,
    webtoonMinFitWidth: Boolean = false,
    webtoonTurnAnim: WebtoonTurnAnim = WebtoonTurnAnim.NONE,
    pageTurnMode: PageTurnMode = PageTurnMode.SLIDE,
    tapZones: TapZones = TapZones(),
    flipEngine: FlipEngine = FlipEngine.Slide,
    pageTurnSounds: String = "",
    dualPage: Boolean = false,
    volumeKeyTurn: Boolean = false,
    gifPlayback: Boolean = true,
    paperTexture: String = "none",
    paperStrength: Float = 0.5f,
    yellowedMode: String = "off",
    holdZoomEnabled: Boolean = true,
    holdZoomFactor: Float = 2f,
    doubleTapZoom: Boolean = true,
    fullScreenPage: Boolean = false,
): ReaderUiConfig = ReaderUiConfig(
    rtl, vertical, zoomMode, focusMode, background, webtoonScale, webtoonSidePadding, webtoonMinFitWidth,
    webtoonTurnAnim, pageTurnMode, tapZones, flipEngine, pageTurnSounds, dualPage, volumeKeyTurn, gifPlayback,
    paperTexture, paperStrength, yellowedMode, holdZoomEnabled, holdZoomFactor, doubleTapZoom, fullScreenPage, 0,
)

/**
 * Unlike the factory, copy has an eink parameter, so a copied config keeps its eink setting unless
 * a new value is passed.
 */
fun ReaderUiConfig.copy(
    rtl: Boolean = this.rtl,
    vertical: Boolean = this.vertical,
    zoomMode: ZoomMode = this.zoomMode,
    focusMode: FocusMode = this.focusMode,
    background: Int = this.background,
    webtoonScale: Float = this.webtoonScale,
    webtoonSidePadding: Float = this.webtoonSidePadding,
    webtoonMinFitWidth: Boolean = this.webtoonMinFitWidth,
    webtoonTurnAnim: WebtoonTurnAnim = this.webtoonTurnAnim,
    pageTurnMode: PageTurnMode = this.pageTurnMode,
    tapZones: TapZones = this.tapZones,
    flipEngine: FlipEngine = this.flipEngine,
    pageTurnSounds: String = this.pageTurnSounds,
    dualPage: Boolean = this.dualPage,
    eink: Boolean = this.eink,
    volumeKeyTurn: Boolean = this.volumeKeyTurn,
    gifPlayback: Boolean = this.gifPlayback,
    paperTexture: String = this.paperTexture,
    paperStrength: Float = this.paperStrength,
    yellowedMode: String = this.yellowedMode,
    holdZoomEnabled: Boolean = this.holdZoomEnabled,
    holdZoomFactor: Float = this.holdZoomFactor,
    doubleTapZoom: Boolean = this.doubleTapZoom,
    fullScreenPage: Boolean = this.fullScreenPage,
): ReaderUiConfig = ReaderUiConfig(
    rtl, vertical, zoomMode, focusMode, background, webtoonScale, webtoonSidePadding, webtoonMinFitWidth,
    webtoonTurnAnim, pageTurnMode, tapZones, flipEngine, pageTurnSounds, dualPage, eink, volumeKeyTurn,
    gifPlayback, paperTexture, paperStrength, yellowedMode, holdZoomEnabled, holdZoomFactor, doubleTapZoom,
    fullScreenPage,
)
