package unnamed

import unnamed.statics.hv
import androidx.compose.foundation.interaction.MutableInteractionSource as cv2
import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import androidx.compose.foundation.BorderModifierNodeElement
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
class BangumiSubjectApi(@JvmField val typeId: Byte) : go0, h21, h20, oa2, ia3, b00, tn4, ho4 {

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
        @JvmField var default: ty3? = null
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
        @JvmField val InfinityWhole = uv0(1.0f, 1.0f)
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
        @JvmField val Horizontal = ie4(0)
        @JvmField val Vertical = ie4(1)
        @JvmField val Both = ie4(2)
        @JvmField val Neither = ie4(3)
        @JvmField val CenterSnap = BangumiSubjectApi(25)
        @JvmField val StructuralEquality = BangumiSubjectApi(26)
        @JvmField val RightMiddle = BangumiSubjectApi(27)
        @JvmField val Neutral = q05(1)
        @JvmField val Action = q05(2)
        @JvmField val Focused = BangumiSubjectApi(29)

        @JvmStatic
        fun currentTheme(composer: vj0): xf0 {
            return composer.consume(yf0.a) as xf0
        }

        @JvmStatic
        fun currentShapes(composer: vj0): kd5 {
            return composer.consume(ld5.a) as kd5
        }

        // Builds the default colors once and caches them on the color scheme.
        @JvmStatic
        fun createColors(composer: vj0): c15 {
            val xf = composer.consume(yf0.a) as xf0
            // The colors are cached on the theme object, so later calls with that same object skip
            // the build. The group opened here is closed on both paths.
            var c = xf.U
            composer.startReplaceGroup(1540400102)
            if (c == null) {
                val h1 = pf0.h
                c = c15(
                    yf0.b(xf, 18), yf0.b(xf, 18), pf0.c(0.38f, yf0.b(xf, 18)), yf0.b(xf, 18), h1, h1, h1, h1,
                    yf0.b(xf, 26), yf0.b(xf, 2), composer.consume(j35.a) as i35, yf0.b(xf, 26), yf0.b(xf, 24),
                    pf0.c(0.12f, yf0.b(xf, 18)), yf0.b(xf, 2), yf0.b(xf, 19), yf0.b(xf, 19),
                    pf0.c(0.38f, yf0.b(xf, 18)), yf0.b(xf, 19), yf0.b(xf, 19), yf0.b(xf, 19), pf0.c(0.38f, yf0.b(xf, 18)),
                    yf0.b(xf, 2), yf0.b(xf, 26), yf0.b(xf, 19), pf0.c(0.38f, yf0.b(xf, 18)), yf0.b(xf, 2), yf0.b(xf, 19),
                    yf0.b(xf, 19), pf0.c(0.38f, yf0.b(xf, 18)), yf0.b(xf, 19), yf0.b(xf, 19), yf0.b(xf, 19),
                    pf0.c(0.38f, yf0.b(xf, 18)), yf0.b(xf, 2), yf0.b(xf, 19), yf0.b(xf, 19), pf0.c(0.38f, yf0.b(xf, 19)),
                    yf0.b(xf, 19), yf0.b(xf, 19), yf0.b(xf, 19), pf0.c(0.38f, yf0.b(xf, 19)), yf0.b(xf, 19)
                )
                xf.U = c
            }
            composer.endReplaceGroup()
            return c
        }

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

    override fun a(o: Any?): Int = -1

    override fun b(): tv0 = InfinityWhole

    override fun c(layoutSize: Int, itemSize: Int, beforeContentPadding: Int, afterContentPadding: Int): Int =
        (layoutSize - beforeContentPadding - afterContentPadding) / 2 - itemSize / 2

    override fun d(offset: Long, index: Int, gz: gz3): Long {
        val state = gz.c as dd4
        val result = state.b(state.h_3, offset, state.g)
        return k03(result).a
    }

    override fun e(): vt2 = st2.a

    override fun f(o: Any?, o1: Any?): Boolean = o == o1

    override fun g(): Long = 9205357640488583168L

    override fun getLayoutDirection(): e72 = e72.Ltr

    override fun h(): Boolean = false

    override fun i(offset: Long, block: cd4, continuation: cn0): Any {
        val call = cd4(block.d, continuation)
        call.c = offset
        val result = call.invokeSuspend(Unit)
        // COROUTINE_SUSPENDED must be returned as-is so the caller suspends. Any completed result
        // is replaced by Unit.
        if (result === COROUTINE_SUSPENDED) return result
        return Unit
    }

    override fun j(layout: de4, offset: Int): Long {
        val text = layout.f.a.a.a
        return a82.f(r82.n(offset, text), r82.m(offset, text))
    }

    fun containerBox(
        enabled: Boolean, isError: Boolean, interactionSource: cv2, modifier: vt2, colors: c15, shape: rh4,
        focusedBorderThickness: Float, unfocusedBorderThickness: Float, composer: vj0, changed: Int, defaults: Int
    ) {
        composer.startRestartGroup(1035477640)
        // Each parameter gets its own bit group in dirty. The higher value means the composer
        // reports it changed since the last composition, the lower value that it did not.
        var dirty = (if (composer.changed(enabled)) 4 else 2) or changed or
            (if (composer.changed(isError)) 32 else 16) or (if (composer.changed(interactionSource)) 256 else 128)
        val modifierDefault = defaults and 8
        var resolvedModifier: vt2 = modifier
        if (modifierDefault != 0) {
            // A defaulted modifier is marked with 0xc00 and is not compared.
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or if (composer.changed(modifier)) 2048 else 1024
        }
        dirty = dirty or (if (composer.changed(colors)) 16384 else 8192) or (if (composer.changed(shape)) 131072 else 65536)
        if ((0x180000 and changed) == 0) {
            dirty = dirty or
                if ((defaults and 0x40) == 0 && composer.changed(focusedBorderThickness)) 1048576 else 524288
        }
        if ((0xc00000 and changed) == 0) {
            dirty = dirty or
                if ((defaults and 0x80) == 0 && composer.changed(unfocusedBorderThickness)) 8388608 else 4194304
        }
        var focusedThickness = focusedBorderThickness
        var unfocusedThickness = unfocusedBorderThickness
        // The body is skipped only when every group reports no change and the composer allows
        // skipping.
        if ((0x2492493 and dirty) == 38347922 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startDefaults()
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                if ((defaults and 0x40) != 0) {
                    dirty = dirty and 0x380000.inv()
                }
                if ((defaults and 0x80) != 0) {
                    dirty = dirty and 0x1c00000.inv()
                }
            } else {
                // Defaults are chosen by bits of defaults: 8 gives modifier st2.a, 0x40 a focused
                // border of 2.0, and 0x80 an unfocused border of 1.0.
                if (modifierDefault != 0) {
                    resolvedModifier = st2.a
                }
                if ((defaults and 0x40) != 0) {
                    dirty = dirty and 0x380000.inv()
                    focusedThickness = 2.0f
                }
                if ((defaults and 0x80) != 0) {
                    dirty = dirty and 0x1c00000.inv()
                    unfocusedThickness = 1.0f
                }
            }
            composer.endDefaults()
            val focused = p42.u(interactionSource, composer, (dirty shr 6) and 0xe).value as Boolean
            // Disabled wins over error, and error wins over focused.
            val borderColor = when {
                !enabled -> colors.n
                isError -> colors.o
                focused -> colors.l
                else -> colors.m
            }
            val animatedBorderColor: ls4
            // Enabled fields animate color and thickness over 150 ms, while disabled ones switch
            // at once. Each branch opens its own group key and closes it with p(false), so the two
            // calls must stay paired.
            if (enabled) {
                composer.startReplaceGroup(1023053998)
                animatedBorderColor = ml4.a(borderColor, hv.Z(150, 0, null, 6), null, composer, 48, 12)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1023165505)
                animatedBorderColor = r82.K(pf0(borderColor), composer)
                composer.endReplaceGroup()
            }
            val animatedThickness: ls4
            if (enabled) {
                composer.startReplaceGroup(1023269417)
                animatedThickness = ad.a(
                    if (focused) focusedThickness else unfocusedThickness, hv.Z(150, 0, null, 6), null, composer, 48, 12
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1023478388)
                // Disabled fields always use the unfocused thickness.
                animatedThickness = r82.K(d31(unfocusedThickness), composer)
                composer.endReplaceGroup()
            }
            val borderStroke = r82.K(pk.m((animatedThickness.value as d31).a, (animatedBorderColor.value as pf0).a), composer)
            val containerColor = ml4.a(
                when {
                    !enabled -> colors.g
                    isError -> colors.h
                    focused -> colors.e
                    else -> colors.f
                },
                hv.Z(150, 0, null, 6), null, composer, 48, 12
            )
            val stroke = borderStroke.value as pz
            val bordered = resolvedModifier.g(BorderModifierNodeElement(stroke.a, stroke.b, shape))
            f00.a(androidx.compose.ui.draw.a.b(bordered, rc4(shape, e15(containerColor::value), 9)), composer, 0)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart lambda recomposes with the resolved values and changed or 1, so defaults
            // are not reapplied.
            scope.d = { nextComposer: vj0, _: Int ->
                containerBox(
                    enabled, isError, interactionSource, resolvedModifier, colors, shape, focusedThickness,
                    unfocusedThickness, nextComposer, changed or 1, defaults
                )
            }
        }
    }

    fun decorationBox(
        value: String, innerTextField: kp1, enabled: Boolean, singleLine: Boolean, visualTransformation: ij5,
        interactionSource: cv2, isError: Boolean, label: kp1?, placeholder: kp1?, leadingIcon: kp1?,
        trailingIcon: kp1?, supportingText: kp1?, colors: c15, contentPadding: ua3, container: ki0,
        composer: vj0, changed: Int
    ) {
        composer.startRestartGroup(-350442135)
        var dirty = if ((changed and 6) == 0) (if (composer.changed(value)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changedInstance(innerTextField)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or if (composer.changed(enabled)) 256 else 128
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or if (composer.changed(singleLine)) 2048 else 1024
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or if (composer.changed(visualTransformation)) 16384 else 8192
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or if (composer.changed(interactionSource)) 131072 else 65536
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or if (composer.changed(isError)) 1048576 else 524288
        }
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or if (composer.changedInstance(label)) 8388608 else 4194304
        }
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or if (composer.changedInstance(placeholder)) 67108864 else 33554432
        }
        if ((changed and 0x30000000) == 0) {
            dirty = dirty or if (composer.changedInstance(leadingIcon)) 536870912 else 268435456
        }
        val dirty1 = 0xd80000 or (if (composer.changedInstance(trailingIcon)) 4 else 2) or (if (composer.changedInstance(null)) 32 else 16) or
            (if (composer.changedInstance(null)) 256 else 128) or (if (composer.changedInstance(supportingText)) 2048 else 1024) or
            (if (composer.changed(colors)) 16384 else 8192) or 0x10000
        val resolvedPadding: ua3
        if ((dirty and 0x12492493) == 306783378 && (0x492493 and dirty1) == 4793490 && composer.skipping) {
            composer.skipToGroupEnd()
            resolvedPadding = contentPadding
        } else {
            composer.startDefaults()
            val resolvedDirty1: Int
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                resolvedDirty1 = dirty1 and 0x70000.inv()
                resolvedPadding = contentPadding
            } else {
                val inset = n15.b
                resolvedPadding = ua3(inset, inset, inset, inset)
                resolvedDirty1 = dirty1 and 0x70000.inv()
            }
            composer.endDefaults()
            val dirtyShl3 = dirty shl 3
            val dirtyShr3 = dirty shr 3
            val dirtyShr9 = dirty shr 9
            val dirty1Shl21 = resolvedDirty1 shl 21
            // The shifts move each parameter's bit group to the position that parameter takes in
            // the argument list of n15.a. Reordering either signature means recomputing these
            // masks.
            n15.a(
                value, innerTextField, visualTransformation, label, placeholder, leadingIcon, trailingIcon,
                supportingText, singleLine, enabled, isError, interactionSource, resolvedPadding, colors, container,
                composer,
                (dirtyShr3 and 0x1c00) or (dirtyShl3 and 0x70) or 6 or (dirtyShl3 and 0x380) or
                    (dirtyShr9 and 0xe000) or (dirtyShr9 and 0x70000) or (dirtyShr9 and 0x380000) or
                    (dirty1Shl21 and 0x1c00000) or (dirty1Shl21 and 0xe000000) or (dirty1Shl21 and 0x70000000),
                (dirtyShr3 and 0xe000) or ((resolvedDirty1 shr 9) and 0xe) or ((dirty shr 6) and 0x70) or
                    (dirty and 0x380) or (dirtyShr9 and 0x1c00) or ((resolvedDirty1 shl 6) and 0x380000) or 0xc00000
            )
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.d = { nextComposer: vj0, _: Int ->
                decorationBox(
                    value, innerTextField, enabled, singleLine, visualTransformation, interactionSource, isError,
                    label, placeholder, leadingIcon, trailingIcon, supportingText, colors, resolvedPadding,
                    container, nextComposer, changed or 1
                )
            }
        }
    }

    fun dragHandle(modifier: vt2, width: Float, height: Float, shape: rh4, color: Long, composer: vj0, changed: Int) {
        composer.startRestartGroup(-1364277227)
        val resolvedModifier: vt2
        val resolvedShape: rh4
        var handleWidth = width
        var handleHeight = height
        var handleColor = color
        if (((changed or 0x25b6) and 0x2493) == 9362 && composer.skipping) {
            composer.skipToGroupEnd()
            resolvedModifier = modifier
            resolvedShape = shape
        } else {
            composer.startDefaults()
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                resolvedModifier = modifier
                resolvedShape = shape
            } else {
                // Defaults are a 32 by 4 handle, color yf0.c(19), and the shape taken from ii4.a.
                val defaultShape = (composer.consume(ii4.a) as hi4).e
                handleColor = yf0.c(19, composer)
                resolvedModifier = st2.a
                handleWidth = 32.0f
                resolvedShape = defaultShape
                handleHeight = 4.0f
            }
            composer.endDefaults()
            val description = dm5.s(R.string.m3c_bottom_sheet_drag_handle_description, composer)
            val padded = androidx.compose.foundation.layout.a.m(resolvedModifier, 0.0f, 22.0f, 1)
            val descriptionChanged = composer.changed(description)
            // The semantics block is cached in the composition. It is rebuilt only when the
            // description text changes or the slot is still empty.
            var semantics = composer.rememberedValue()
            if (descriptionChanged || semantics === qj0.a) {
                semantics = t4(description, 1)
                composer.updateRememberedValue(semantics)
            }
            gw4.a(
                nf4.a(padded, false, semantics as gp1), resolvedShape, handleColor, 0L, 0.0f, 0.0f, null,
                p3.K(-1039573072, uz(handleWidth, handleHeight), composer), composer, 12582912, 120
            )
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.d = { nextComposer: vj0, _: Int ->
                dragHandle(resolvedModifier, handleWidth, handleHeight, resolvedShape, handleColor, nextComposer, changed or 1)
            }
        }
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
