/*
 * Holds a one-byte typeId and bundles several unrelated duties behind it. The companion keeps
 * shared SoundPool state, alignment constants, a resolver that layers per-book BookReaderSettings
 * over global ReaderPrefs, critically damped spring helpers, an override merger and a tag parser.
 * The instance methods fetch and search subjects from the api.bgm.tv JSON API on the IO
 * dispatcher, and both share parseTags. loadSounds fills the companion sound fields.
 * playSwipeSound and the load-complete listeners read those fields, and a pending flag bridges a
 * play request that arrives before the sample has finished loading.
 */
package unnamed

import unnamed.statics.hv
import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import com.hierynomus.mserref.NtStatus
import com.hierynomus.mssmb2.SMBApiException
import com.brabenia.reader.trial.R
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.TimeoutException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.math.exp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import unnamed.statics.r82
import androidx.compose.ui.BiasAlignment

/**
 * typeId picks the behaviour of the instance methods: loadSounds takes its scan-sound branch only
 * for 22, and toString names only 17, 25 and 26. Every companion val below is a separate instance,
 * and the class does not override equals, so RightMiddle and kindTwentySeven (both typeId 27)
 * compare unequal.
 */
class BangumiSubjectApi(@JvmField val typeId: Byte) {

    companion object {
        /**
         * Built lazily by loadSounds and shared by every instance. It stays null until a non-22
         * instance calls loadSounds.
         */
        @JvmField var swipeSoundPool: SoundPool? = null
        /**
         * Zero means no load has been issued yet. loadSounds checks it before loading, and the
         * listener compares against it.
         */
        @JvmField var swipeSoundId: Int = 0
        /**
         * Set only by the load-complete listener when the status is 0 and the id matches. Marked
         * volatile so a write from the listener's thread is seen by playSwipeSound.
         */
        @Volatile @JvmField var swipeSoundReady: Boolean = false
        /**
         * Set when a play is requested before the sample is ready. The listener clears it and
         * plays once, so several early requests collapse into a single playback.
         */
        @Volatile @JvmField var swipeSoundPending: Boolean = false
        /**
         * The scan-beep counterpart of the swipe fields. Only loadSounds on a typeId-22 instance
         * (LastUpdated) creates it.
         */
        @JvmField var scanSoundPool: SoundPool? = null
        @JvmField var scanSoundId: Int = 0
        @Volatile @JvmField var scanSoundReady: Boolean = false
        @Volatile @JvmField var scanSoundPending: Boolean = false
        /** The instance of typeId 27 (ModelSetupCoroutine kinds 0 and 1 load the page sounds through it). */
        @JvmField val kindTwentySeven = BangumiSubjectApi(27.toByte())
        /**
         * Alignment values run from -1 (start or top) through 0 (center) to 1 (end or bottom). BiasAlignment
         * takes the horizontal value first.
         */
        @JvmField val TopStart: BiasAlignment = BiasAlignment(-1f, -1f)
        @JvmField val TopCenter: BiasAlignment = BiasAlignment(0.0f, -1f)
        @JvmField val TopEnd: BiasAlignment = BiasAlignment(1f, -1f)
        @JvmField val CenterStart: BiasAlignment = BiasAlignment(-1f, 0.0f)
        @JvmField val Center: BiasAlignment = BiasAlignment(0.0f, 0.0f)
        @JvmField val CenterEnd: BiasAlignment = BiasAlignment(1f, 0.0f)
        @JvmField val BottomStart: BiasAlignment = BiasAlignment(-1f, 1f)
        @JvmField val BottomCenter: BiasAlignment = BiasAlignment(0.0f, 1f)
        @JvmField val BottomEnd: BiasAlignment = BiasAlignment(1f, 1f)
        /**
         * The single-axis forms carry just one bias, vertical here and horizontal for Start,
         * CenterHorizontally and End below.
         */
        @JvmField val Top: BiasAlignment.Vertical = BiasAlignment.Vertical(-1f)
        @JvmField val CenterVertically: BiasAlignment.Vertical = BiasAlignment.Vertical(0.0f)
        @JvmField val Bottom: BiasAlignment.Vertical = BiasAlignment.Vertical(1f)
        @JvmField val Start: BiasAlignment.Horizontal = BiasAlignment.Horizontal(-1f)
        @JvmField val CenterHorizontally: BiasAlignment.Horizontal = BiasAlignment.Horizontal(0.0f)
        @JvmField val End: BiasAlignment.Horizontal = BiasAlignment.Horizontal(1f)
        @JvmField val Tablet = BangumiSubjectApi(2)
        @JvmField val Desktop = BangumiSubjectApi(3)
        @JvmField val WebSmall = BangumiSubjectApi(4)
        @JvmField val WebMedium = BangumiSubjectApi(5)
        @JvmField val WebLarge = BangumiSubjectApi(6)
        @JvmField val LargeDesktop = BangumiSubjectApi(7)
        @JvmField val UltraWide = BangumiSubjectApi(8)
        @JvmField val FillWidth = BangumiSubjectApi(9)
        @JvmField val FillHeight = BangumiSubjectApi(10)
        @JvmField val FillToConstraints = BangumiSubjectApi(11)
        @JvmField val Holder = BangumiSubjectApi(12)
        @JvmField val ConstraintLayoutTag = BangumiSubjectApi(14)
        @JvmField val ComposeStateProvider = BangumiSubjectApi(16)
        /**
         * toString gives this instance (typeId 17) a fixed name instead of the default object
         * string.
         */
        @JvmField val NullRequestData = BangumiSubjectApi(17)
        @JvmField val EventListener = BangumiSubjectApi(18)
        @JvmField val Empty = BangumiSubjectApi(19)
        /**
         * typeId 22 is the only value for which loadSounds loads the scan beep rather than the
         * swipe sound.
         */
        @JvmField val LastUpdated = BangumiSubjectApi(22)
        @JvmField val HorizontalSwipe = BangumiSubjectApi(23)
        /**
         * toString returns "Center" for this typeId 25, even though the name here differs.
         */
        @JvmField val CenterSnap = BangumiSubjectApi(25)
        @JvmField val StructuralEquality = BangumiSubjectApi(26)
        @JvmField val RightMiddle = BangumiSubjectApi(27)
        @JvmField val Focused = BangumiSubjectApi(29)

        /**
         * Passes false as the volume-key default, so volume-key page turning is on only when the
         * book's own settings enable it.
         */
        @JvmStatic
        fun buildStateDefault(prefs: ReaderPrefs, settings: BookReaderSettings?, landscape: Boolean, detectedWebtoon: Boolean): EffectiveReaderSettings {
            return buildState(prefs, settings, landscape, detectedWebtoon, false)
        }

        /**
         * Resolves the effective reader settings: per-book overrides win over the global prefs.
         */
        @JvmStatic
        fun buildState(
            prefs: ReaderPrefs, settings: BookReaderSettings?, landscape: Boolean, detectedWebtoon: Boolean, volumeKeyTurnDefault: Boolean
        ): EffectiveReaderSettings {
            // Held in a var because a fixed screen orientation below can overwrite the caller's
            // value.
            var isLandscape = landscape
            // webtoonDetect applies only when the book has no direction of its own and the
            // caller detected a webtoon.
            val direction = settings?.direction
                ?: if (prefs.webtoonDetect && detectedWebtoon) "vertical" else prefs.direction
            val panelReadSetting = settings?.panelRead ?: prefs.panelRead
            // Vertical (webtoon) direction turns off both panel and bubble reading, whatever the
            // stored flags say.
            val panelRead = panelReadSetting && direction != "vertical"
            val bubbleRead = (settings?.bubbleRead ?: prefs.bubbleRead) && direction != "vertical"
            // LOCKED is turned into FREE before the ordinal switch. It therefore behaves exactly
            // like FREE, and the returned settings carry FREE.
            var orientation = settings?.screenOrientation?.let { SettingsEnums.parseScreenOrientation(it) } ?: prefs.screenOrientation
            if (orientation == ScreenOrientation.LOCKED) orientation = ScreenOrientation.FREE
            // A fixed orientation overrides the landscape flag passed in.
            when (orientation.ordinal) {
                // This matches on ordinal. Reordering or inserting ScreenOrientation entries
                // silently changes which modes force portrait (1, 4) or landscape (2, 5). Any
                // other mode keeps the flag passed in.
                1 -> isLandscape = false
                2 -> isLandscape = true
                4 -> isLandscape = false
                5 -> isLandscape = true
            }
            // Apart from dual page, splitSpreads and doublePage below read this derived flag, so
            // the order of these steps matters.
            val landscapeAutoDual = settings?.landscapeAutoDual ?: prefs.landscapeAutoDual
            // Dual page needs the setting, a landscape result after orientation is applied, and a
            // non-vertical direction. landscapeAutoDual is still passed on unchanged alongside it.
            val dualForcedByLandscape = landscapeAutoDual && isLandscape && direction != "vertical"
            // aiColorize and textCrisp have no global pref and default to false.
            val aiColorize = settings?.aiColorize ?: false
            val aiColorizePost = settings?.aiColorizePost ?: prefs.aiColorizePost
            // The colorize saturation is clamped to 0.3..1.0: 0.1 becomes 0.3, and 1.5 becomes
            // 1.0.
            val aiColorizeSat = (settings?.aiColorizeSat ?: prefs.aiColorizeSat).coerceIn(0.3f, 1.0f)
            val styleKey = settings?.aiColorizeStyle ?: prefs.aiColorizeStyle
            // A style key whose index falls outside ComicStyle.styles resolves to
            // ComicStyle.defaultStyle.
            val aiColorizeStyle = (ComicStyle.styles.getOrNull(ComicStyle.indexOfStyle(styleKey)) as Pair<*, *>?)?.first as String? ?: ComicStyle.defaultStyle
            // Book values are stored as strings and parsed here. With no book value, the
            // already-typed global value is used.
            val zoomMode = settings?.zoomMode?.let { SettingsEnums.parseZoomMode(it) } ?: prefs.zoomMode
            val background = settings?.background ?: prefs.background
            val webtoonZoom = settings?.webtoonZoom ?: prefs.webtoonZoom
            val focusMode = settings?.focusMode?.let { Base64Codec.parseFocusMode(it) } ?: prefs.focusMode
            var autoCrop = false
            // Auto crop only applies when neither panel nor bubble reading is on, regardless of
            // the setting.
            if (!panelRead && !bubbleRead && (settings?.autoCrop ?: prefs.autoCrop)) {
                autoCrop = true
            }
            var splitSpreads = false
            // A landscape-forced dual page always turns spread splitting off.
            if (!dualForcedByLandscape && (settings?.splitSpreads ?: prefs.splitSpreads)) {
                splitSpreads = true
            }
            var doublePage = false
            // Without panel or bubble reading, a landscape-forced dual page turns double page on
            // even when the setting turns it off. Panel and bubble reading always turn it off.
            if (!panelRead && !bubbleRead) {
                // Example: landscapeAutoDual on, landscape after orientation, horizontal
                // direction, panel and bubble reading off, doublePage setting false.
                // dualForcedByLandscape is true, so doublePage becomes true and splitSpreads stays
                // false.
                if (!dualForcedByLandscape) {
                    if (settings?.doublePage ?: prefs.doublePage) doublePage = true
                } else {
                    doublePage = true
                }
            }
            // The remaining values are plain per-book-over-global fallbacks with no cross-rules.
            val dualSeamCrop = settings?.dualSeamCrop ?: prefs.dualSeamCrop
            val dualSeamDecor = settings?.dualSeamDecor ?: prefs.dualSeamDecor
            val independentCover = settings?.independentCover ?: prefs.independentCover
            val dualPairStart = settings?.dualPairStart ?: prefs.dualPairStart
            val webtoonSidePadding = settings?.webtoonSidePadding ?: prefs.webtoonSidePadding
            val superResolution = settings?.superResolution ?: prefs.superResolution
            val srModel = settings?.srModel ?: prefs.srModel
            val webtoonMinFitWidth = settings?.webtoonMinFitWidth ?: prefs.webtoonMinFitWidth
            val webtoonSmoothTurn = settings?.webtoonSmoothTurn ?: prefs.webtoonSmoothTurn
            val customBrightness = settings?.customBrightness ?: prefs.customBrightness
            val brightnessValue = settings?.brightnessValue ?: prefs.brightnessValue
            val pageTurnMode = settings?.pageTurnMode?.let { SettingsEnums.parsePageTurnMode(it) } ?: prefs.pageTurnMode
            // Vertical direction defaults to "tb" only when the book sets no tap-zone mode. A
            // per-book value wins even in vertical direction.
            val tapZoneMode = settings?.tapZoneMode ?: if (direction == "vertical") "tb" else prefs.tapZoneMode
            val tapZoneLrStart = settings?.tapZoneLrStart ?: prefs.tapZoneLrStart
            val tapZoneLrEnd = settings?.tapZoneLrEnd ?: prefs.tapZoneLrEnd
            val tapZoneTbStart = settings?.tapZoneTbStart ?: prefs.tapZoneTbStart
            val tapZoneTbEnd = settings?.tapZoneTbEnd ?: prefs.tapZoneTbEnd
            val engine = FlipEngine.fromKey(settings?.flipEngine)
            // An unknown per-book engine falls through to the global one, and an unknown global
            // one falls through to "v1".
            val flipEngine = if (engine != null) engine.key else FlipEngine.fromKey(prefs.flipEngine)?.key ?: "v1"
            val pageTurnSounds = settings?.pageTurnSounds ?: prefs.pageTurnSounds
            val weather = settings?.weather ?: prefs.weather
            val weatherScale = settings?.weatherScale ?: prefs.weatherScale
            val projection = settings?.projection ?: prefs.projection
            val birdCount = settings?.birdCount ?: prefs.birdCount
            val ambient = settings?.ambient ?: prefs.ambient
            // The two sources use different names for some fields: downscaleMode against
            // downscaleFilter, and paperTexture against paper.
            val downscaleFilter = settings?.downscaleMode ?: prefs.downscaleFilter
            val paperTexture = settings?.paperTexture ?: prefs.paper
            val paperStrength = settings?.paperStrength ?: prefs.paperStrength
            val yellowedMode = settings?.yellowedMode ?: prefs.yellowedMode
            val textCrisp = settings?.textCrisp ?: false
            val comicMode = settings?.comicMode ?: prefs.comicMode
            val panelMode = settings?.panelMode ?: prefs.panelMode
            val panelCine = settings?.panelCine ?: prefs.panelCine
            val panelSpeed = settings?.panelSpeed ?: prefs.panelSpeed
            val keepScreenOn = settings?.keepScreenOn ?: prefs.keepScreenOn
            val gifPlayback = settings?.gifPlayback ?: prefs.gifPlayback
            val alwaysShowPageNumber = settings?.alwaysShowPageNumber ?: prefs.alwaysShowPageNumber
            val srStatusShow = settings?.srStatusShow ?: prefs.srStatusShow
            val srPrefetch = settings?.srPrefetch ?: prefs.srPrefetch
            val srPreferOffline = settings?.srPreferOffline ?: prefs.srPreferOffline
            val scrubPreview = settings?.scrubPreview ?: prefs.scrubPreview
            // The per-book volumeKeyTurn flag overrides the caller's flag; no global pref is
            // consulted for it.
            val volumeKeyTurn = settings?.volumeKeyTurn ?: volumeKeyTurnDefault
            // Hold-to-zoom is always off in bubble reading.
            val holdZoomEnabled = (settings?.holdZoomEnabled ?: prefs.holdZoomEnabled) && !bubbleRead
            val holdZoomFactor = settings?.holdZoomFactor ?: prefs.holdZoomFactor
            val doubleTapZoom = settings?.doubleTapZoom ?: prefs.doubleTapZoom
            val fullScreenPage = settings?.fullScreenPage ?: prefs.fullScreenPage
            // Arguments are positional and must follow the constructor order exactly.
            // panelRead and bubbleRead are passed as resolved.
            return EffectiveReaderSettings(
                direction, zoomMode, background, webtoonZoom, focusMode, autoCrop, splitSpreads, doublePage,
                dualSeamCrop, dualSeamDecor, landscapeAutoDual, dualForcedByLandscape, independentCover, dualPairStart, webtoonSidePadding,
                superResolution, aiColorize, aiColorizePost, aiColorizeSat, aiColorizeStyle, srModel, webtoonMinFitWidth,
                webtoonSmoothTurn, orientation, customBrightness, brightnessValue, pageTurnMode, tapZoneMode, tapZoneLrStart,
                tapZoneLrEnd, tapZoneTbStart, tapZoneTbEnd, flipEngine, pageTurnSounds, weather, weatherScale,
                projection, birdCount, ambient, downscaleFilter, paperTexture, paperStrength,
                yellowedMode, textCrisp, panelRead, bubbleRead, comicMode, panelMode,
                panelCine, panelSpeed, keepScreenOn, alwaysShowPageNumber, srStatusShow, srPrefetch,
                srPreferOffline, scrubPreview, volumeKeyTurn, gifPlayback, holdZoomEnabled, holdZoomFactor, doubleTapZoom,
                fullScreenPage
            )
        }

        // Critically damped spring step; the time step is capped at 50 ms.
        @JvmStatic
        fun stepSpring(state: SpringState, target: Float, timeStep: Float, omega: Float): SpringState {
            // A zero or negative step gives dt 0 and returns the offset and velocity unchanged. A
            // 200 ms frame advances only 50 ms, so a long pause cannot overshoot.
            val dt = timeStep.coerceIn(0.0f, 0.05f)
            val offset = state.value - target
            val velocity = state.velocity
            // This is the closed form of a critically damped oscillator. x(t) = (x0 + (v0 +
            // ωx0)t)e^(-ωt) and v(t) = (v0 - ω(v0 + ωx0)t)e^(-ωt), where impulse is v0 + ωx0 and
            // x0 is the offset from the target.
            val impulse = omega * offset + velocity
            val decay = exp((-omega * dt).toDouble()).toFloat()
            // Example: value 1, target 0, velocity 0, omega 10, step 0.016. impulse is 10 and
            // decay is e^-0.16 ≈ 0.852, so the value is 1.16 × 0.852 ≈ 0.988 and the velocity is
            // -1.6 × 0.852 ≈ -1.363.
            return SpringState((impulse * dt + offset) * decay + target, (velocity - omega * impulse * dt) * decay)
        }

        /**
         * Both the offset and the speed must be under their thresholds. Offset 0.0003 with
         * velocity 0.005 counts as settled, but the same offset with velocity 0.01 does not, so a
         * spring passing through the target fast keeps running.
         */
        @JvmStatic
        fun isSettled(state: SpringState, target: Float): Boolean =
            Math.abs(state.value - target) < 0.0004f && Math.abs(state.velocity) < 0.006f

        /**
         * Merges the given overrides into the book's settings; a null argument keeps the stored value.
         * Returns null when nothing is overridden.
         */
        @JvmStatic
        fun mergeOverrides(
            settings: BookReaderSettings?,
            direction: String? = null,
            zoomMode: String? = null,
            background: String? = null,
            webtoonZoom: Float? = null,
            autoCrop: Boolean? = null,
            splitSpreads: Boolean? = null,
            doublePage: Boolean? = null,
            landscapeAutoDual: Boolean? = null,
            dualSeamCrop: Boolean? = null,
            dualSeamDecor: Boolean? = null,
            independentCover: Boolean? = null,
            dualPairStart: Int? = null,
            webtoonSidePadding: Float? = null,
            superResolution: Boolean? = null,
            aiColorize: Boolean? = null,
            aiColorizePost: Boolean? = null,
            aiColorizeSat: Float? = null,
            aiColorizeStyle: String? = null,
            srModel: String? = null,
            webtoonMinFitWidth: Boolean? = null,
            webtoonSmoothTurn: String? = null,
            screenOrientation: String? = null,
            customBrightness: Boolean? = null,
            brightnessValue: Float? = null,
            pageTurnMode: String? = null,
            flipEngine: String? = null,
            tapZoneMode: String? = null,
            tapZoneLrStart: Float? = null,
            tapZoneLrEnd: Float? = null,
            tapZoneTbStart: Float? = null,
            tapZoneTbEnd: Float? = null,
            panelRead: Boolean? = null,
            bubbleRead: Boolean? = null,
            comicMode: String? = null,
            panelMode: String? = null,
            panelCine: String? = null,
            panelSpeed: String? = null,
            downscaleMode: String? = null,
            paperTexture: String? = null,
            paperStrength: Float? = null,
            yellowedMode: String? = null,
            pageTurnSounds: String? = null,
            weather: String? = null,
            weatherScale: String? = null,
            projection: String? = null,
            birdCount: String? = null,
            ambient: String? = null,
            srStatusShow: Boolean? = null,
            srPrefetch: Boolean? = null,
            srPreferOffline: Boolean? = null,
            keepScreenOn: Boolean? = null,
            gifPlayback: Boolean? = null,
            alwaysShowPageNumber: Boolean? = null,
            scrubPreview: Boolean? = null,
            volumeKeyTurn: Boolean? = null,
            holdZoomEnabled: Boolean? = null,
            holdZoomFactor: Float? = null,
            doubleTapZoom: Boolean? = null,
            fullScreenPage: Boolean? = null
        ): BookReaderSettings? {
            // base is read only for chaptersGrouped. With no stored settings it comes from a
            // default-constructed BookReaderSettings, while every other field starts from null.
            val base = settings ?: BookReaderSettings()
            // The arguments follow the constructor order; focusMode and textCrisp have no
            // override here and keep the stored value.
            val dx4 = BookReaderSettings(
                direction ?: settings?.direction,
                zoomMode ?: settings?.zoomMode,
                background ?: settings?.background,
                webtoonZoom ?: settings?.webtoonZoom,
                settings?.focusMode,
                autoCrop ?: settings?.autoCrop,
                splitSpreads ?: settings?.splitSpreads,
                doublePage ?: settings?.doublePage,
                landscapeAutoDual ?: settings?.landscapeAutoDual,
                dualSeamCrop ?: settings?.dualSeamCrop,
                dualSeamDecor ?: settings?.dualSeamDecor,
                independentCover ?: settings?.independentCover,
                dualPairStart ?: settings?.dualPairStart,
                webtoonSidePadding ?: settings?.webtoonSidePadding,
                superResolution ?: settings?.superResolution,
                aiColorize ?: settings?.aiColorize,
                aiColorizePost ?: settings?.aiColorizePost,
                aiColorizeSat ?: settings?.aiColorizeSat,
                aiColorizeStyle ?: settings?.aiColorizeStyle,
                srModel ?: settings?.srModel,
                webtoonMinFitWidth ?: settings?.webtoonMinFitWidth,
                webtoonSmoothTurn ?: settings?.webtoonSmoothTurn,
                screenOrientation ?: settings?.screenOrientation,
                customBrightness ?: settings?.customBrightness,
                brightnessValue ?: settings?.brightnessValue,
                pageTurnMode ?: settings?.pageTurnMode,
                flipEngine ?: settings?.flipEngine,
                tapZoneMode ?: settings?.tapZoneMode,
                tapZoneLrStart ?: settings?.tapZoneLrStart,
                tapZoneLrEnd ?: settings?.tapZoneLrEnd,
                tapZoneTbStart ?: settings?.tapZoneTbStart,
                tapZoneTbEnd ?: settings?.tapZoneTbEnd,
                settings?.textCrisp,
                panelRead ?: settings?.panelRead,
                bubbleRead ?: settings?.bubbleRead,
                comicMode ?: settings?.comicMode,
                panelMode ?: settings?.panelMode,
                panelCine ?: settings?.panelCine,
                panelSpeed ?: settings?.panelSpeed,
                downscaleMode ?: settings?.downscaleMode,
                paperTexture ?: settings?.paperTexture,
                paperStrength ?: settings?.paperStrength,
                yellowedMode ?: settings?.yellowedMode,
                pageTurnSounds ?: settings?.pageTurnSounds,
                weather ?: settings?.weather,
                weatherScale ?: settings?.weatherScale,
                projection ?: settings?.projection,
                birdCount ?: settings?.birdCount,
                ambient ?: settings?.ambient,
                srStatusShow ?: settings?.srStatusShow,
                srPrefetch ?: settings?.srPrefetch,
                srPreferOffline ?: settings?.srPreferOffline,
                keepScreenOn ?: settings?.keepScreenOn,
                gifPlayback ?: settings?.gifPlayback,
                alwaysShowPageNumber ?: settings?.alwaysShowPageNumber,
                scrubPreview ?: settings?.scrubPreview,
                volumeKeyTurn ?: settings?.volumeKeyTurn,
                holdZoomEnabled ?: settings?.holdZoomEnabled,
                holdZoomFactor ?: settings?.holdZoomFactor,
                doubleTapZoom ?: settings?.doubleTapZoom,
                fullScreenPage ?: settings?.fullScreenPage,
                base.chaptersGrouped
            )
            // isEmpty on the merged object decides the result, so an all-empty merge returns null
            // instead of an empty instance.
            return if (dx4.isEmpty()) null else dx4
        }

        // Reads at most the first 8 tag names and drops blank ones.
        @JvmStatic
        fun parseTags(obj: JSONObject): List<String> {
            // A subject with no "tags" array yields an empty list.
            val arr = obj.optJSONArray("tags") ?: return emptyList()
            // The cap applies before blanks are dropped. With ten tags of which two of the first
            // eight are blank, six names come back, and the ninth and tenth are never read.
            val cap = minOf(arr.length(), 8)
            val raw = ArrayList<String>(cap)
            var i = 0
            while (i < cap) {
                val o = arr.optJSONObject(i)
                // Entries that are not objects, or that have no name, become empty strings here
                // and are removed by the blank filter below.
                raw.add(o?.optString("name").orEmpty())
                i++
            }
            val out = ArrayList<String>()
            for (s in raw) {
                if (!s.isBlank()) out.add(s)
            }
            return out
        }
    }

    /**
     * Runs the HttpRequestCall block on Dispatchers.IO and parses the returned text. A non-JSON
     * body makes the JSONObject constructor throw.
     */
    suspend fun fetchSubjectDetail(id: Long): SubjectDetail {
        val url = "https://api.bgm.tv/v0/subjects/" + id
        val text: String = withContext(Dispatchers.IO, HttpRequestCall(url, "GET", null, null, 2))
        val o = JSONObject(text)
        var author: String? = null
        // The first infobox entry whose key is 作者 supplies the author. The loop stops at that
        // entry even if it gives nothing, so a later entry with the same key is never consulted.
        val infobox = o.optJSONArray("infobox")
        if (infobox != null) {
            var i = 0
            val n = infobox.length()
            while (true) {
                if (i >= n) break
                val item = infobox.optJSONObject(i)
                if (item != null && item.optString("key") == "作者") {
                    // The value is either a plain string or an array of objects carrying "v". Any
                    // other type leaves author null.
                    when (val v = item.opt("value")) {
                        is String -> {
                            val t = v.trim()
                            if (t.isNotEmpty()) author = t
                        }
                        is JSONArray -> {
                            val sb = ArrayList<String>()
                            var j = 0
                            val m = v.length()
                            while (j < m) {
                                val itemObj = v.optJSONObject(j)
                                val s = itemObj?.optString("v")?.trim()
                                if (!s.isNullOrEmpty()) sb.add(s)
                                j++
                            }
                            // Example: [{"v":" A "},{"v":""},{"v":"B"}] joins to "A、B". An array
                            // with only blank parts leaves author null.
                            val joined = sb.joinToString("、")
                            if (joined.isNotEmpty()) author = joined
                        }
                    }
                    break
                }
                i++
            }
        }
        val rawName = o.optString("name_cn")
        // optString returns an empty string for a missing key, so a blank name_cn falls back to
        // name.
        val title = if (rawName.isNullOrBlank()) o.optString("name") else rawName
        val description = o.optString("summary").trim()
        val tags = parseTags(o)
        var coverImageUrl: String? = null
        val images = o.optJSONObject("images")
        if (images != null) {
            // Only the "common" image size is used. A blank or missing value keeps the cover null.
            val common = images.optString("common")
            if (!common.isNullOrBlank()) coverImageUrl = common
        }
        return SubjectDetail(title, author, description, tags, coverImageUrl)
    }

    suspend fun searchSubjects(keyword: String): List<SubjectSearchResult> {
        // The body is {"keyword":…,"filter":{"type":[1]}}, sent as UTF-8. The result count is
        // limited to 12 by the query string.
        val request = JSONObject()
        request.put("keyword", keyword)
        request.put("filter", JSONObject().put("type", JSONArray().put(1)))
        val body = request.toString().toByteArray(Charsets.UTF_8)
        val text: String = withContext(
            Dispatchers.IO,
            HttpRequestCall("https://api.bgm.tv/v0/search/subjects?limit=12", "POST", body, null, 2)
        )
        // A response without a "data" array returns an empty list rather than throwing.
        val data = JSONObject(text).optJSONArray("data") ?: return emptyList()
        val results = ArrayList<SubjectSearchResult>()
        for (index in 0 until data.length()) {
            // Non-object entries are skipped. The fields below fall back to optLong's 0 and
            // optString's empty string when absent.
            val item = data.optJSONObject(index) ?: continue
            val id = item.optLong("id")
            val nameCn = item.optString("name_cn")
            val name = item.optString("name")
            val platform = item.optString("platform")
            val rawDate = item.optString("date")
            // A blank date is stored as null. Other strings pass through unparsed.
            val date = if (rawDate.isBlank()) null else rawDate
            val rating = item.optJSONObject("rating")
            // A missing score comes back as NaN.
            val score: Double? = rating?.optDouble("score")?.takeUnless { it.isNaN() }
            val summary = item.optString("summary")
            val tags = parseTags(item)
            results.add(SubjectSearchResult(id, nameCn, name, platform, date, score, summary, tags))
        }
        return results
    }

    /**
     * Only typeIds 17, 25 and 26 get fixed names. Every other value falls back to Object.toString.
     */
    override fun toString(): String =
        when (typeId.toInt()) {
            17 -> "coil.request.NullRequestData"
            else -> when (typeId.toInt()) {
                25 -> "Center"
                26 -> "StructuralEqualityPolicy"
                else -> super.toString()
            }
        }

    /**
     * Each call runs loadSounds first, so the first call builds the pool and issues the load. A
     * call made while loading only sets the pending flag, and the listener later plays the sample
     * once.
     */
    fun playSwipeSound(context: Context) {
        loadSounds(context)
        // Returns without playing when no swipe pool exists.
        val pool = swipeSoundPool ?: return
        if (swipeSoundReady) {
            // Plays at full left and right volume, priority 1, no loop and normal rate.
            pool.play(swipeSoundId, 1f, 1f, 1, 0, 1f)
        } else {
            swipeSoundPending = true
        }
    }

    fun loadSounds(context: Context) {
        // typeId 22 loads the scan beep, and every other typeId loads the swipe sound.
        if (typeId.toInt() == 22) {
            // Double-checked creation: the unlocked check skips the lock once the pool exists, and
            // the second check inside the lock keeps two callers from each building a pool.
            if (scanSoundPool == null) {
                synchronized(this) {
                    if (scanSoundPool == null) {
                        // With one stream, starting a new play can stop the one still sounding.
                        val pool = SoundPool.Builder()
                            .setMaxStreams(1)
                            .setAudioAttributes(
                                AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_MEDIA)
                                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                    .build()
                            )
                            .build()
                        // Status 0 is SoundPool's success code. The id check ties readiness to the
                        // beep sample, and a pending request is played once here.
                        pool.setOnLoadCompleteListener { _, id, status ->
                            if (status == 0 && id == scanSoundId) {
                                scanSoundReady = true
                                if (scanSoundPending) {
                                    scanSoundPending = false
                                    pool.play(scanSoundId, 1f, 1f, 1, 0, 1f)
                                }
                            }
                        }
                        scanSoundPool = pool
                    }
                }
            }
            // Zero means no load has been issued. After the id is stored, later calls skip the
            // load.
            if (scanSoundId == 0) {
                // The block above guarantees the pool was created before this point.
                val pool = scanSoundPool!!
                scanSoundId = pool.load(context.applicationContext, R.raw.scan_beep, 1)
            }
        } else {
            if (swipeSoundPool == null) {
                synchronized(BangumiSubjectApi::class) {
                    if (swipeSoundPool == null) {
                        val pool = SoundPool.Builder()
                            .setMaxStreams(1)
                            .setAudioAttributes(
                                AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_MEDIA)
                                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                    .build()
                            )
                            .build()
                        pool.setOnLoadCompleteListener { _, id, status ->
                            if (status == 0 && id == swipeSoundId) {
                                swipeSoundReady = true
                                if (swipeSoundPending) {
                                    swipeSoundPending = false
                                    pool.play(swipeSoundId, 1f, 1f, 1, 0, 1f)
                                }
                            }
                        }
                        swipeSoundPool = pool
                    }
                }
            }
            // The check and the load of the sample run under the class lock, so concurrent first
            // callers issue only one load.
            synchronized(BangumiSubjectApi::class) {
                if (swipeSoundId == 0) {
                    val pool = swipeSoundPool!!
                    swipeSoundId = pool.load(context.applicationContext, R.raw.swipe_card, 1)
                }
            }
        }
    }
}
