package unnamed

import android.content.Context
import java.util.Locale

/*
 * Stand-in for the text pipeline of BookCacheManager's render (recognising a page's text, its
 * language and typesetting it: an engine this build does not have). The render only super-resolves
 * pages, so a chapter's pages are rendered as its document holds them: [OcrPipeline.wrap] hands the
 * document back, and the text parameters keep neutral values. The webtoon verdict
 * ([OcrPipeline.detectVertical]) is the app's own detection (WebtoonDetector).
 */

/** A chapter's page parameters (RenderConfig.paramsKey keys them); only [vertical] comes from the chapter. */
class RenderParams(
    val language: String,
    val minTextSize: Int,
    val maxTextSize: Int,
    val mergeLines: Boolean,
    val threshold: Float,
    val vertical: Boolean,
    val margin: Int,
    val tileSize: Int,
    val scale: Float,
)

object OcrPipeline {
    /** Whether the chapter reads as a vertical strip (at most [samples] pages looked at: WebtoonDetector samples nine). */
    suspend fun detectVertical(reader: PageSource, samples: Int): Boolean = WebtoonDetector.detect(reader)

    fun params(config: EffectiveReaderSettings, vertical: Boolean): RenderParams =
        RenderParams("", 0, 0, false, 0f, vertical, 0, 0, 1f)

    /** The chapter's document as is: no text pass in this build. */
    fun wrap(reader: PageSource, vararg options: Any?): PageSource = reader
}

object LanguagePrefs {
    /** The language a render is for (the config key's second field): the device's, no setting chooses one. */
    fun targetLanguage(context: Context): String = Locale.getDefault().language
}
