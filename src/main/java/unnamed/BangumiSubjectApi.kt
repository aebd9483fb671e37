package unnamed

import unnamed.statics.hv
import androidx.compose.foundation.interaction.MutableInteractionSource as cv2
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
import unnamed.statics.qj0
import unnamed.statics.r82
import androidx.compose.ui.Modifier as vt2
import androidx.compose.ui.BiasAlignment as kq
import androidx.compose.ui.BiasAlignment.Vertical as jq
import androidx.compose.ui.BiasAlignment.Horizontal as iq

/**
 * One class covers many roles, told apart only by typeId. toString and loadSounds branch on it, so
 * companion instances must keep distinct ids.
 */
class BangumiSubjectApi(@JvmField val typeId: Byte) {

    companion object {
        /**
         * Sound state is shared by all instances. The Ready and Pending flags are volatile because
         * the load listener sets them while callers read them.
         */
        @JvmField var swipeSoundPool: SoundPool? = null
        @JvmField var swipeSoundId: Int = 0
        @Volatile @JvmField var swipeSoundReady: Boolean = false
        @Volatile @JvmField var swipeSoundPending: Boolean = false
        @JvmField var scanSoundPool: SoundPool? = null
        @JvmField var scanSoundId: Int = 0
        @Volatile @JvmField var scanSoundReady: Boolean = false
        @Volatile @JvmField var scanSoundPending: Boolean = false
        /**
         * Alignment values run from -1 (start or top) through 0 (center) to 1 (end or bottom). kq
         * takes the horizontal value first.
         */
        @JvmField val TopStart: kq = kq(-1f, -1f)
        @JvmField val TopCenter: kq = kq(0.0f, -1f)
        @JvmField val TopEnd: kq = kq(1f, -1f)
        @JvmField val CenterStart: kq = kq(-1f, 0.0f)
        @JvmField val Center: kq = kq(0.0f, 0.0f)
        @JvmField val CenterEnd: kq = kq(1f, 0.0f)
        @JvmField val BottomStart: kq = kq(-1f, 1f)
        @JvmField val BottomCenter: kq = kq(0.0f, 1f)
        @JvmField val BottomEnd: kq = kq(1f, 1f)
        @JvmField val Top: jq = jq(-1f)
        @JvmField val CenterVertically: jq = jq(0.0f)
        @JvmField val Bottom: jq = jq(1f)
        @JvmField val Start: iq = iq(-1f)
        @JvmField val CenterHorizontally: iq = iq(0.0f)
        @JvmField val End: iq = iq(1f)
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
        @JvmField val NullRequestData = BangumiSubjectApi(17)
        @JvmField val EventListener = BangumiSubjectApi(18)
        @JvmField val Empty = BangumiSubjectApi(19)
        @JvmField val LastUpdated = BangumiSubjectApi(22)
        @JvmField val HorizontalSwipe = BangumiSubjectApi(23)
        @JvmField val CenterSnap = BangumiSubjectApi(25)
        @JvmField val StructuralEquality = BangumiSubjectApi(26)
        @JvmField val RightMiddle = BangumiSubjectApi(27)
        @JvmField val Focused = BangumiSubjectApi(29)

        @JvmStatic
        fun buildStateDefault(prefs: ReaderPrefs, settings: BookReaderSettings?, landscape: Boolean, allowVertical: Boolean): EffectiveReaderSettings {
            return buildState(prefs, settings, landscape, allowVertical, false)
        }

        /**
         * Resolves the effective reader settings: per-book overrides win over the global prefs.
         */
        @JvmStatic
        fun buildState(
            prefs: ReaderPrefs, settings: BookReaderSettings?, landscape: Boolean, allowVertical: Boolean, eInk: Boolean
        ): EffectiveReaderSettings {
            var isLandscape = landscape
            // forceVertical applies only when the book has no layout mode of its own and the
            // caller allows vertical layout.
            val layoutMode = settings?.layoutMode
                ?: if (prefs.forceVertical && allowVertical) "vertical" else prefs.layoutMode
            val continuousScroll = settings?.continuousScroll ?: prefs.continuousScroll
            // Vertical layout turns off both continuous scroll and image mode, whatever the stored
            // flags say.
            val scrollActive = continuousScroll && layoutMode != "vertical"
            val imageActive = (settings?.imageMode ?: prefs.imageMode) && layoutMode != "vertical"
            var orientation = settings?.orientationKey?.let { OrientationMode.fromKey(it) } ?: prefs.orientation
            // LOCKED is never returned here; it resolves to FREE before the landscape flag is
            // adjusted.
            if (orientation == OrientationMode.LOCKED) orientation = OrientationMode.FREE
            // A fixed orientation overrides the landscape flag passed in.
            when (orientation.ordinal) {
                // This matches on ordinal. Reordering or inserting OrientationMode entries
                // silently changes which modes force portrait (1, 4) or landscape (2, 5). Any
                // other mode keeps the flag passed in.
                1 -> isLandscape = false
                2 -> isLandscape = true
                4 -> isLandscape = false
                5 -> isLandscape = true
            }
            val dualPageSetting = settings?.dualPageLandscape ?: prefs.dualPageLandscape
            // Dual page needs the setting, a landscape result after orientation is applied, and a
            // non-vertical layout. dualPageSetting is still passed on unchanged alongside it.
            val dualPage = dualPageSetting && isLandscape && layoutMode != "vertical"
            // pinned and locked have no global pref and default to false.
            val pinned = settings?.pinned ?: false
            val brightnessOverride = settings?.brightnessOverride ?: prefs.brightnessOverride
            // Brightness is clamped so the screen never goes fully dark: 0.1 becomes 0.3, and 1.5
            // becomes 1.0.
            val brightness = (settings?.brightness ?: prefs.brightness).coerceIn(0.3f, 1.0f)
            val paletteKey = settings?.paletteKey ?: prefs.paletteKey
            // A palette key whose index falls outside Palettes.options resolves to
            // Palettes.defaultKey.
            val palette = Palettes.options.getOrNull(Palettes.indexOf(paletteKey))?.first ?: Palettes.defaultKey
            val theme = settings?.themeKey?.let { ReaderTheme.fromKey(it) } ?: prefs.theme
            val fontFamily = settings?.fontFamily ?: prefs.fontFamily
            val fontSize = settings?.fontSize ?: prefs.fontSize
            val textAlign = settings?.textAlignKey?.let { TextAlignMode.fromKey(it) } ?: prefs.textAlign
            var showHeader = false
            // The header only shows in paged text mode. Scroll and image modes hide it regardless
            // of the setting.
            if (!scrollActive && !imageActive && (settings?.headerVisible ?: prefs.headerVisible)) {
                showHeader = true
            }
            var showFooter = false
            // Dual page always hides the footer.
            if (!dualPage && (settings?.footerVisible ?: prefs.footerVisible)) {
                showFooter = true
            }
            var showStatus = false
            // In paged text mode, dual page forces the status line on even when the setting turns
            // it off. Scroll and image modes always hide it.
            if (!scrollActive && !imageActive) {
                if (!dualPage) {
                    if (settings?.statusVisible ?: prefs.statusVisible) showStatus = true
                } else {
                    showStatus = true
                }
            }
            val volumeKeyPaging = settings?.volumeKeyPaging ?: prefs.volumeKeyPaging
            val keepScreenOn = settings?.keepScreenOn ?: prefs.keepScreenOn
            val fullscreen = settings?.fullscreen ?: prefs.fullscreen
            val indentChars = settings?.indentChars ?: prefs.indentChars
            val lineSpacing = settings?.lineSpacing ?: prefs.lineSpacing
            val tapToTurn = settings?.tapToTurn ?: prefs.tapToTurn
            val pageAnimation = settings?.pageAnimation ?: prefs.pageAnimation
            val showProgress = settings?.showProgress ?: prefs.showProgress
            val progressStyle = settings?.progressStyle ?: prefs.progressStyle
            val showClock = settings?.showClock ?: prefs.showClock
            val paragraphSpacing = settings?.paragraphSpacing ?: prefs.paragraphSpacing
            val tapZone = settings?.tapZoneKey?.let { TapZoneLayout.fromKey(it) } ?: prefs.tapZone
            // Vertical layout defaults to "tb" only when the book sets no writing mode. A per-book
            // value wins even in vertical layout.
            val writingMode = settings?.writingMode ?: if (layoutMode == "vertical") "tb" else prefs.writingMode
            val marginTop = settings?.marginTop ?: prefs.marginTop
            val marginBottom = settings?.marginBottom ?: prefs.marginBottom
            val marginLeft = settings?.marginLeft ?: prefs.marginLeft
            val marginRight = settings?.marginRight ?: prefs.marginRight
            val version = LayoutVersion.fromKey(settings?.layoutVersion)
            // An unknown per-book version falls through to the global one, and an unknown global
            // one falls through to "v1".
            val layoutVersion = if (version != null) version.key else LayoutVersion.fromKey(prefs.layoutVersion)?.key ?: "v1"
            val tapLeftAction = settings?.tapLeftAction ?: prefs.tapLeftAction
            val tapRightAction = settings?.tapRightAction ?: prefs.tapRightAction
            val tapTopAction = settings?.tapTopAction ?: prefs.tapTopAction
            val tapBottomAction = settings?.tapBottomAction ?: prefs.tapBottomAction
            val tapCenterAction = settings?.tapCenterAction ?: prefs.tapCenterAction
            val longPressAction = settings?.longPressAction ?: prefs.longPressAction
            val backgroundImage = settings?.backgroundImage ?: prefs.backgroundImage
            val textColor = settings?.textColor ?: prefs.textColor
            val backgroundAlpha = settings?.backgroundAlpha ?: prefs.backgroundAlpha
            val backgroundColor = settings?.backgroundColor ?: prefs.backgroundColor
            val locked = settings?.locked ?: false
            val customFontPath = settings?.customFontPath ?: prefs.customFontPath
            val headerTemplate = settings?.headerTemplate ?: prefs.headerTemplate
            val footerTemplate = settings?.footerTemplate ?: prefs.footerTemplate
            val statusTemplate = settings?.statusTemplate ?: prefs.statusTemplate
            val embeddedFonts = settings?.embeddedFonts ?: prefs.embeddedFonts
            val embeddedStyles = settings?.embeddedStyles ?: prefs.embeddedStyles
            val hyphenation = settings?.hyphenation ?: prefs.hyphenation
            val removeBlankLines = settings?.removeBlankLines ?: prefs.removeBlankLines
            val trimSpaces = settings?.trimSpaces ?: prefs.trimSpaces
            val mergeParagraphs = settings?.mergeParagraphs ?: prefs.mergeParagraphs
            val ligatures = settings?.ligatures ?: prefs.ligatures
            // The per-book eInk flag overrides the caller's flag; no global pref is consulted for
            // it.
            val eInkActive = settings?.eInk ?: eInk
            // Page curl is always off in image mode.
            val pageCurl = (settings?.pageCurl ?: prefs.pageCurl) && !imageActive
            val animationSpeed = settings?.animationSpeed ?: prefs.animationSpeed
            val showPageNumber = settings?.showPageNumber ?: prefs.showPageNumber
            val showChapterTitle = settings?.showChapterTitle ?: prefs.showChapterTitle
            // Arguments are positional and must follow the constructor order exactly.
            // continuousScroll is passed as stored, not as scrollActive, and embeddedStyles comes
            // after eInkActive.
            return EffectiveReaderSettings(
                layoutMode, theme, fontFamily, fontSize, textAlign, showHeader, showFooter, showStatus,
                volumeKeyPaging, keepScreenOn, dualPageSetting, dualPage, fullscreen, indentChars, lineSpacing,
                tapToTurn, pinned, brightnessOverride, brightness, palette, pageAnimation, showProgress,
                progressStyle, orientation, showClock, paragraphSpacing, tapZone, writingMode, marginTop,
                marginBottom, marginLeft, marginRight, layoutVersion, tapLeftAction, tapRightAction, tapTopAction,
                tapBottomAction, tapCenterAction, longPressAction, backgroundImage, textColor, backgroundAlpha,
                backgroundColor, locked, continuousScroll, imageActive, customFontPath, headerTemplate,
                footerTemplate, statusTemplate, embeddedFonts, hyphenation, removeBlankLines, trimSpaces,
                mergeParagraphs, ligatures, eInkActive, embeddedStyles, pageCurl, animationSpeed, showPageNumber,
                showChapterTitle
            )
        }

        // Critically damped spring step; the time step is capped at 50 ms.
        @JvmStatic
        fun stepSpring(state: SpringState, target: Float, timeStep: Float, omega: Float): SpringState {
            // A negative step becomes 0 and returns the state unchanged. A long frame gap counts
            // as only 50 ms, so after a stall the spring lags behind wall-clock time instead of
            // jumping.
            val dt = timeStep.coerceIn(0.0f, 0.05f)
            val offset = state.value - target
            val velocity = state.velocity
            // This is the closed-form step of a critically damped spring. With offset x0 and
            // velocity v0: x = (x0 + (v0 + ω·x0)·dt)·e^(−ω·dt) and v = (v0 − ω·(v0 +
            // ω·x0)·dt)·e^(−ω·dt). Example: value 1, target 0, velocity 0, ω 10 and dt 0.016 give
            // decay 0.852, value 0.989 and velocity −1.363.
            val impulse = omega * offset + velocity
            val decay = exp((-omega * dt).toDouble()).toFloat()
            return SpringState((impulse * dt + offset) * decay + target, (velocity - omega * impulse * dt) * decay)
        }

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
            layoutMode: String? = null,
            themeKey: String? = null,
            fontFamily: String? = null,
            fontSize: Float? = null,
            headerVisible: Boolean? = null,
            footerVisible: Boolean? = null,
            statusVisible: Boolean? = null,
            dualPageLandscape: Boolean? = null,
            volumeKeyPaging: Boolean? = null,
            keepScreenOn: Boolean? = null,
            fullscreen: Boolean? = null,
            indentChars: Int? = null,
            lineSpacing: Float? = null,
            tapToTurn: Boolean? = null,
            pinned: Boolean? = null,
            brightnessOverride: Boolean? = null,
            brightness: Float? = null,
            paletteKey: String? = null,
            pageAnimation: String? = null,
            showProgress: Boolean? = null,
            progressStyle: String? = null,
            orientationKey: String? = null,
            showClock: Boolean? = null,
            paragraphSpacing: Float? = null,
            tapZoneKey: String? = null,
            layoutVersion: String? = null,
            writingMode: String? = null,
            marginTop: Float? = null,
            marginBottom: Float? = null,
            marginLeft: Float? = null,
            marginRight: Float? = null,
            continuousScroll: Boolean? = null,
            imageMode: Boolean? = null,
            customFontPath: String? = null,
            headerTemplate: String? = null,
            footerTemplate: String? = null,
            statusTemplate: String? = null,
            backgroundImage: String? = null,
            textColor: String? = null,
            backgroundAlpha: Float? = null,
            backgroundColor: String? = null,
            tapLeftAction: String? = null,
            tapRightAction: String? = null,
            tapTopAction: String? = null,
            tapBottomAction: String? = null,
            tapCenterAction: String? = null,
            longPressAction: String? = null,
            removeBlankLines: Boolean? = null,
            trimSpaces: Boolean? = null,
            mergeParagraphs: Boolean? = null,
            embeddedFonts: Boolean? = null,
            embeddedStyles: Boolean? = null,
            hyphenation: Boolean? = null,
            ligatures: Boolean? = null,
            eInk: Boolean? = null,
            pageCurl: Boolean? = null,
            animationSpeed: Float? = null,
            showPageNumber: Boolean? = null,
            showChapterTitle: Boolean? = null
        ): BookReaderSettings? {
            // Every field is set explicitly below, so base only supplies fields not listed here. A
            // null argument can never clear a stored value; a field can only be replaced by a
            // non-null one.
            val base = settings ?: BookReaderSettings()
            val dx4 = base.copy(
                layoutMode = layoutMode ?: settings?.layoutMode,
                themeKey = themeKey ?: settings?.themeKey,
                fontFamily = fontFamily ?: settings?.fontFamily,
                fontSize = fontSize ?: settings?.fontSize,
                textAlignKey = settings?.textAlignKey,
                headerVisible = headerVisible ?: settings?.headerVisible,
                footerVisible = footerVisible ?: settings?.footerVisible,
                statusVisible = statusVisible ?: settings?.statusVisible,
                dualPageLandscape = dualPageLandscape ?: settings?.dualPageLandscape,
                volumeKeyPaging = volumeKeyPaging ?: settings?.volumeKeyPaging,
                keepScreenOn = keepScreenOn ?: settings?.keepScreenOn,
                fullscreen = fullscreen ?: settings?.fullscreen,
                indentChars = indentChars ?: settings?.indentChars,
                lineSpacing = lineSpacing ?: settings?.lineSpacing,
                tapToTurn = tapToTurn ?: settings?.tapToTurn,
                pinned = pinned ?: settings?.pinned,
                brightnessOverride = brightnessOverride ?: settings?.brightnessOverride,
                brightness = brightness ?: settings?.brightness,
                paletteKey = paletteKey ?: settings?.paletteKey,
                pageAnimation = pageAnimation ?: settings?.pageAnimation,
                showProgress = showProgress ?: settings?.showProgress,
                progressStyle = progressStyle ?: settings?.progressStyle,
                orientationKey = orientationKey ?: settings?.orientationKey,
                showClock = showClock ?: settings?.showClock,
                paragraphSpacing = paragraphSpacing ?: settings?.paragraphSpacing,
                tapZoneKey = tapZoneKey ?: settings?.tapZoneKey,
                layoutVersion = layoutVersion ?: settings?.layoutVersion,
                writingMode = writingMode ?: settings?.writingMode,
                marginTop = marginTop ?: settings?.marginTop,
                marginBottom = marginBottom ?: settings?.marginBottom,
                marginLeft = marginLeft ?: settings?.marginLeft,
                marginRight = marginRight ?: settings?.marginRight,
                locked = settings?.locked,
                continuousScroll = continuousScroll ?: settings?.continuousScroll,
                imageMode = imageMode ?: settings?.imageMode,
                customFontPath = customFontPath ?: settings?.customFontPath,
                headerTemplate = headerTemplate ?: settings?.headerTemplate,
                footerTemplate = footerTemplate ?: settings?.footerTemplate,
                statusTemplate = statusTemplate ?: settings?.statusTemplate,
                backgroundImage = backgroundImage ?: settings?.backgroundImage,
                textColor = textColor ?: settings?.textColor,
                backgroundAlpha = backgroundAlpha ?: settings?.backgroundAlpha,
                backgroundColor = backgroundColor ?: settings?.backgroundColor,
                tapLeftAction = tapLeftAction ?: settings?.tapLeftAction,
                tapRightAction = tapRightAction ?: settings?.tapRightAction,
                tapTopAction = tapTopAction ?: settings?.tapTopAction,
                tapBottomAction = tapBottomAction ?: settings?.tapBottomAction,
                tapCenterAction = tapCenterAction ?: settings?.tapCenterAction,
                longPressAction = longPressAction ?: settings?.longPressAction,
                removeBlankLines = removeBlankLines ?: settings?.removeBlankLines,
                trimSpaces = trimSpaces ?: settings?.trimSpaces,
                mergeParagraphs = mergeParagraphs ?: settings?.mergeParagraphs,
                embeddedFonts = embeddedFonts ?: settings?.embeddedFonts,
                embeddedStyles = embeddedStyles ?: settings?.embeddedStyles,
                hyphenation = hyphenation ?: settings?.hyphenation,
                ligatures = ligatures ?: settings?.ligatures,
                eInk = eInk ?: settings?.eInk,
                pageCurl = pageCurl ?: settings?.pageCurl,
                animationSpeed = animationSpeed ?: settings?.animationSpeed,
                showPageNumber = showPageNumber ?: settings?.showPageNumber,
                showChapterTitle = showChapterTitle ?: settings?.showChapterTitle
            )
            return if (dx4.isEmpty()) null else dx4
        }

        // Reads at most the first 8 tag names and drops blank ones.
        @JvmStatic
        fun parseTags(obj: JSONObject): List<String> {
            // A missing or non-array "tags" field yields an empty list.
            val arr = obj.optJSONArray("tags") ?: return emptyList()
            // The cap is applied before blank names are removed, so blank or non-object entries
            // still use up slots. For example, 8 entries with 3 blank yield 5 tags, and a ninth
            // entry is never read.
            val cap = minOf(arr.length(), 8)
            val raw = ArrayList<String>(cap)
            var i = 0
            while (i < cap) {
                val o = arr.optJSONObject(i)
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

    suspend fun fetchSubjectDetail(id: Long): SubjectDetail {
        // The id is appended as-is. JSONObject(text) throws if the reply is not a JSON object.
        val url = "https://api.bgm.tv/v0/subjects/" + id
        val text: String = withContext(Dispatchers.IO, HttpRequestCall(url, "GET", null, null, 2))
        val o = JSONObject(text)
        var author: String? = null
        val infobox = o.optJSONArray("infobox")
        if (infobox != null) {
            var i = 0
            val n = infobox.length()
            while (true) {
                if (i >= n) break
                val item = infobox.optJSONObject(i)
                // Only the first infobox entry keyed 作者 is used. The loop stops there even if its
                // value yields nothing, which leaves author null.
                if (item != null && item.optString("key") == "作者") {
                    // The value is either a plain string or an array of objects whose "v" fields
                    // are joined with 、. Any other type leaves author null.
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
        // Prefers name_cn, and falls back to name when name_cn is missing or blank.
        val title = if (rawName.isNullOrBlank()) o.optString("name") else rawName
        val description = o.optString("summary").trim()
        val tags = parseTags(o)
        var coverImageUrl: String? = null
        val images = o.optJSONObject("images")
        if (images != null) {
            val common = images.optString("common")
            // Only the "common" size is used. A missing or blank entry leaves the cover null.
            if (!common.isNullOrBlank()) coverImageUrl = common
        }
        return SubjectDetail(title, author, description, tags, coverImageUrl)
    }

    suspend fun searchSubjects(keyword: String): List<SubjectSearchResult> {
        val request = JSONObject()
        request.put("keyword", keyword)
        // The filter restricts results to subject type 1, and the URL caps the page at 12 results.
        request.put("filter", JSONObject().put("type", JSONArray().put(1)))
        val body = request.toString().toByteArray(Charsets.UTF_8)
        val text: String = withContext(
            Dispatchers.IO,
            HttpRequestCall("https://api.bgm.tv/v0/search/subjects?limit=12", "POST", body, null, 2)
        )
        val data = JSONObject(text).optJSONArray("data") ?: return emptyList()
        val results = ArrayList<SubjectSearchResult>()
        for (index in 0 until data.length()) {
            // Non-object entries are skipped, and a missing id reads as 0.
            val item = data.optJSONObject(index) ?: continue
            val id = item.optLong("id")
            val nameCn = item.optString("name_cn")
            val name = item.optString("name")
            val platform = item.optString("platform")
            val rawDate = item.optString("date")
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

    override fun toString(): String =
        when (typeId.toInt()) {
            17 -> "coil.request.NullRequestData"
            else -> when (typeId.toInt()) {
                25 -> "Center"
                26 -> "StructuralEqualityPolicy"
                else -> super.toString()
            }
        }

    fun playSwipeSound(context: Context) {
        // loadSounds branches on typeId. On typeId 22 it prepares the scan pool, so this returns
        // silently unless the swipe pool already exists.
        loadSounds(context)
        val pool = swipeSoundPool ?: return
        if (swipeSoundReady) {
            pool.play(swipeSoundId, 1f, 1f, 1, 0, 1f)
        } else {
            // Calls made while the sample is still loading collapse into one pending play, which
            // the load listener starts.
            swipeSoundPending = true
        }
    }

    fun loadSounds(context: Context) {
        // typeId 22 loads the scan beep; every other instance loads the swipe sound.
        if (typeId.toInt() == 22) {
            if (scanSoundPool == null) {
                // The pool is checked again under the lock so it is built once.
                synchronized(this) {
                    if (scanSoundPool == null) {
                        // With a single stream, playing again while a sound is still going stops
                        // the earlier stream.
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
            // An id of 0 means no load has been started. Loading through the application context
            // keeps the shared pool from holding on to an Activity.
            if (scanSoundId == 0) {
                val pool = scanSoundPool!!
                scanSoundId = pool.load(context.applicationContext, R.raw.scan_beep, 1)
            }
        } else {
            if (swipeSoundPool == null) {
                synchronized(this) {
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
            if (swipeSoundId == 0) {
                val pool = swipeSoundPool!!
                swipeSoundId = pool.load(context.applicationContext, R.raw.swipe_card, 1)
            }
        }
    }
}
