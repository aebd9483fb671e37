package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF

/*
 * The names the reader's page host PageRenderer uses for classes and members the tree holds under
 * other names, and the small ones it needs that have no file, written from its calls.
 */

/** PageRenderer's name for the viewer contract every viewer implements (PageHost). */
typealias PageViewerTarget = PageHost

/** The reading position to reopen at after a viewer switch or a resize (PageHost.capturePosition). */
fun PageHost.captureZoomTarget(): ViewerAnchor? = capturePosition()

/** Hands the viewer the reader settings (PageHost.applyConfig). */
fun PageHost.applyUiConfig(config: ReaderUiConfig) = applyConfig(config)

/** A reading position's page (ViewerAnchor.page). */
val ViewerAnchor.position: PageRef get() = page

/** A reading position's zoom (ViewerAnchor.pageZoom). */
val ViewerAnchor.scale: Float get() = pageZoom

/** PageRenderer's page preview cache, by document id and page (BookSource2.PageCache). */
typealias ReaderBitmapCache = BookSource2.PageCache

/** The neighbour bubble the magnifier fades in while a bubble is dragged (BubbleNeighbor). */
typealias GhostState = BubbleNeighbor

/** A bubble's shape mask (BitmapRegion). */
typealias BubbleMask = BitmapRegion

/** How a cached preview is fitted into the view: the scale of each axis and the offsets (AspectFitInfo). */
typealias PageMapping = AspectFitInfo

/** The paper textures a page may be drawn on (TextureStyles.KNOWN_TEXTURES). */
@Suppress("UNCHECKED_CAST")
val THEME_TEXTURES: List<String> get() = TextureStyles.KNOWN_TEXTURES as List<String>

/** The paper textures decoded from the assets (AssetCache). */
typealias ThemeCache = AssetCache

/** A point of the view mapped onto the current page's cached preview: the page, its preview and the point in its pixels. */
class PreviewHit(@JvmField val page: Int, @JvmField val bitmap: Bitmap, @JvmField val x: Float, @JvmField val y: Float)

/** Whether the viewer on screen draws with OpenGL (the curl, ripple and flip engines): PageRenderer sets it on every switch. */
object GlRenderState {
    @Volatile
    @JvmStatic
    var glRendering = false
        private set

    @JvmStatic
    fun setGlRendering(on: Boolean) {
        glRendering = on
    }
}

// BubbleMagnifierView's members under PageRenderer's names (showBubbleMagnifier).

/** The page's size in the units of the bubble rect (contentWidth, contentHeight). */
var BubbleMagnifierView.pageWidth: Int
    get() = contentWidth
    set(value) { contentWidth = value }

var BubbleMagnifierView.pageHeight: Int
    get() = contentHeight
    set(value) { contentHeight = value }

/** A stretched page fills the view on each axis (fillMode). */
var BubbleMagnifierView.stretch: Boolean
    get() = fillMode
    set(value) { fillMode = value }

/** The bubble's rect on the page; null hides the magnifier (bounds). */
var BubbleMagnifierView.sourceRect: RectF?
    get() = bounds
    set(value) { bounds = value }

/** When the reveal started (startTime). */
var BubbleMagnifierView.startMs: Long
    get() = startTime
    set(value) { startTime = value }

/** The first frame of this reveal has been drawn (drawLogged: the view logs its first draw once). */
var BubbleMagnifierView.finished: Boolean
    get() = drawLogged
    set(value) { drawLogged = value }

/** Maps the page onto the view for the new bubble (updateMatrix). */
fun BubbleMagnifierView.startReveal() = updateMatrix()

/** The page-turn sounds (PageSoundPlayer): PageRenderer loads the chosen ones for the viewers that animate a turn. */
val PageTurnSound: PageSoundPlayer get() = PageSoundPlayer.INSTANCE

/** Turns the paged viewer to [index] with its slide (turnToPage). */
fun ReaderPagerView.animateToPage(index: Int) = turnToPage(index)

// PanelReaderView's bubble members under PageRenderer's names (reset).

/** The focused bubble's shape mask (bubbleSource). */
var PanelReaderView.bubbleMask: BitmapRegion?
    get() = bubbleSource
    set(value) { bubbleSource = value }

/** Whether the focused bubble is drawn (bubbleActive). */
var PanelReaderView.bubbleVisible: Boolean
    get() = bubbleActive
    set(value) { bubbleActive = value }

/** Stops the bubble's slide and drops the neighbour bubble (cancelBubble). */
fun PanelReaderView.cancelBubbleAnimation() = cancelBubble()

/**
 * The turn animations' shared asset bitmap, decoded once in the background before a document
 * opens (PageRenderer.open). Stand-in: the tree holds no file or asset that names it, so there is
 * nothing to decode yet.
 */
object TurnAnimCaptions {
    fun prewarm(context: Context) {}
}
