/*
 * Builds and runs the kinds of ReaderCoroutine2 that have no branch of their own elsewhere.
 * createOtherKind makes a new coroutine of the same kind from firstArg, secondArg and thirdArg,
 * plus the value it is created with. invokeOtherKind then runs that kind's body by casting the
 * three fields back. The order in which createOtherKind passes arguments to each constructor must
 * match the casts in invokeOtherKind. Each branch calls result.getOrThrow() before its work, so a
 * failure delivered on resume is rethrown there. Kinds return a cover map, a bitmap, cover paths,
 * a result message, a launched Job or Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Shader
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import com.brabenia.reader.app.MainActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/*
 * The kinds of ReaderCoroutine2 other than 3 (a cover saved to the cover cache), 5 (the toast after deleting books from disk), 6 and 7, moved
 * unchanged out of ReaderCoroutine2.kt while the ~50 reader names they need are missing (out of the
 * build: see its row in out-of-build.tsv). When they compile, ReaderCoroutine2.create and
 * invokeSuspend hand every other kind on with `else -> createOtherKind(value, completion)` and
 * `else -> invokeOtherKind(result)`.
 */

@Suppress("UNCHECKED_CAST")
internal fun ReaderCoroutine2.createOtherKind(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // firstArg and thirdArg are read once here; for kinds 1, 2, 4 and 15 the created
        // coroutine's secondArg is set to value afterwards, which kinds 2 and 4 later cast to a
        // CoroutineScope.
        val c = firstArg
        val d = thirdArg
        // Any kind without a branch of its own is rebuilt as kind 18 from a Context, a Uri and a
        // String.
        return when (kind.toInt()) {
            0 -> ReaderCoroutine2(secondArg as List<*>, c as Context, d as CoverSize, completion, 0)
            1 -> ReaderCoroutine2(c as CoverCache, d as CoverEntry, completion, 1).also { it.secondArg = value }
            2 -> ReaderCoroutine2(c as WorkSource, d as WorkTarget, completion, 2).also { it.secondArg = value }
            4 -> ReaderCoroutine2(c as EventSource, d as EventTarget, completion, 4).also { it.secondArg = value }
            // Kinds 8 and 9 take the same inputs; they differ only in whether the comic list
            // arrives as a State or a MutableState.
            8 -> ReaderCoroutine2(secondArg as List<*>, c as State<*>, d as CoverCache, completion, 8)
            9 -> ReaderCoroutine2(secondArg as List<*>, c as MutableState<*>, d as CoverCache, completion, 9)
            10 -> ReaderCoroutine2(secondArg as FrameSource, c as Ref.IntRef, d as FrameSpec, completion, 10)
            11 -> ReaderCoroutine2(secondArg as Scene, c as Context, d as MutableState<*>, completion, 11)
            12 -> ReaderCoroutine2(secondArg as PermissionLauncher, c as Context, d as MutableState<*>, completion, 12)
            13 -> ReaderCoroutine2(secondArg as MutableState<*>, c as PageCursor, d as MutableState<*>, completion, 13)
            14 -> ReaderCoroutine2(secondArg as View, c as DisplayPrefs, d as MutableState<*>, completion, 14)
            15 -> ReaderCoroutine2(c as Context, d as Uri, completion, 15).also { it.secondArg = value }
            16 -> ReaderCoroutine2(secondArg as CoroutineScope, c as Context, d as MutableState<*>, completion, 16)
            17 -> ReaderCoroutine2(secondArg as List<*>, c as List<*>, d as CoverCache, completion, 17)
            else -> ReaderCoroutine2(c as Context, secondArg as Uri, d as String, completion, 18)
        } as Continuation<Unit>
}

@Suppress("UNCHECKED_CAST")
internal fun ReaderCoroutine2.invokeOtherKind(result: Result<Any?>): Any? {
        return when (kind.toInt()) {
            0 -> {
                result.getOrThrow()
                val cards = secondArg as List<ComicCard>
                val context = firstArg as Context
                val size = thirdArg as CoverSize
                // Draws each cover into the shelf frame template, keyed by its position in the list.
                buildMap<Int, ImageBitmap> {
                    cards.forEachIndexed { index, card ->
                        val width = ReaderUtils.toPixels(size.width)
                        val height = ReaderUtils.toPixels(size.height)
                        val cover = card.cover
                        val template = CoverTemplates.DEFAULT
                        // With no frame loaded, the card gets no image and its index is left out
                        // of the map.
                        val frame = CoverTemplates.loadFrame(template, context)
                        val image = if (frame == null) {
                            null
                        } else {
                            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                            val canvas = Canvas(bitmap)
                            val paint = Paint(2)
                            // The frame is stretched over the whole width by height bitmap before
                            // the cover art is drawn on it.
                            canvas.drawBitmap(frame.asAndroidBitmap(), null, Rect(0, 0, width, height), paint)
                            // The fallback loader is tried only when the primary loader returns
                            // null; with no cover at all, the image is the bare frame.
                            val art = cover?.let {
                                CoverLoader.loadPrimary(width, height, it)
                                    ?: CoverLoader.loadFallback(width, height, it)
                            }
                            if (art != null) {
                                val w = width.toFloat()
                                val h = height.toFloat()
                                val quad = CoverGeometry.placeQuad(template, w, h)
                                val path = Path()
                                // The corner radius is 2.2% of the quad's height; a quad 500 px
                                // tall gets 11 px corners.
                                val corners = CoverGeometry.roundedCorners(quad, quad.height() * 0.022f)
                                // The path keeps quad corners 0 and 3 sharp and rounds corners 1
                                // and 2 with quadratic curves between the computed points, so only
                                // those two corners of the art are rounded.
                                path.moveTo(quad.x0, quad.y0)
                                path.lineTo(corners[0], corners[1])
                                path.quadTo(quad.x1, quad.y1, corners[2], corners[3])
                                path.lineTo(corners[4], corners[5])
                                path.quadTo(quad.x2, quad.y2, corners[6], corners[7])
                                path.lineTo(quad.x3, quad.y3)
                                path.close()
                                // The clip set below applies until the restore after the shadow,
                                // so both the mesh and the shadow stay inside the rounded quad.
                                canvas.save()
                                canvas.clipPath(path)
                                val mesh = CoverGeometry.meshVertices(
                                    quad,
                                    CoverGeometry.meshGrid(
                                        art.asAndroidBitmap().width,
                                        art.asAndroidBitmap().height,
                                        quad.height() / quad.width()
                                    )
                                )
                                // With a 16 by 16 mesh, Android's drawBitmapMesh reads
                                // (16+1)*(16+1)*2 = 578 floats from the vertex array, so
                                // meshVertices must supply at least that many.
                                canvas.drawBitmapMesh(art.asAndroidBitmap(), 16, 16, mesh, 0, null, 0, Paint(2))
                                // Soft shadow along the spine side.
                                val shade = Paint()
                                // The shadow strip is 40% of the bitmap width; for a 300 px wide
                                // cover it covers x from 0 to 120.
                                val shadeWidth = w * 0.4f
                                shade.shader = LinearGradient(
                                    0.0f, 0.0f, shadeWidth, 0.0f, 436207616, 0,
                                    Shader.TileMode.CLAMP
                                )
                                // Only the left strip is painted, and the clip limits it further
                                // to the part inside the quad.
                                canvas.drawRect(0.0f, 0.0f, shadeWidth, h, shade)
                                canvas.restore()
                            }
                            bitmap.asImageBitmap()
                        }
                        if (image != null) {
                            put(index, image)
                        }
                    }
                }
            }
            1 -> {
                result.getOrThrow()
                // A missing file and a zero-length file are treated alike, so decoding is
                // attempted only on a non-empty file.
                val file = (firstArg as CoverCache).fileFor((thirdArg as CoverEntry).key)
                    .takeIf { it.isFile && it.length() > 0L }
                // A decode that throws gives null, so this kind yields a Bitmap or null and never
                // fails on a bad file.
                file?.let { runCatching { BitmapFactory.decodeFile(it.absolutePath) }.getOrNull() }
            }
            2 -> {
                // The two WorkTasks, modes 1 and 2, run side by side in the given scope; the
                // branch's value is the Job of the second launch.
                val scope = secondArg as CoroutineScope
                result.getOrThrow()
                val source = firstArg as WorkSource
                val target = thirdArg as WorkTarget
                scope.launch(block = WorkTask(source, target, null, 1) as suspend CoroutineScope.() -> Unit)
                scope.launch(block = WorkTask(source, target, null, 2) as suspend CoroutineScope.() -> Unit)
            }
            4 -> {
                result.getOrThrow()
                val scope = secondArg as CoroutineScope
                // With UNDISPATCHED, each EventTask runs on the current thread until its first
                // suspension, so the first task has already started when the second is launched.
                val start = CoroutineStart.UNDISPATCHED
                val source = firstArg as EventSource
                val target = thirdArg as EventTarget
                scope.launch(start = start, block = EventTask(source, target, null, 1) as suspend CoroutineScope.() -> Unit)
                scope.launch(start = start, block = EventTask(source, target, null, 2) as suspend CoroutineScope.() -> Unit)
            }
            8 -> {
                result.getOrThrow()
                val comics = (firstArg as State<List<Comic>>).value
                val cache = thirdArg as CoverCache
                // Blank cover URLs are passed as null; when two comics share an id, the later
                // one's path wins.
                val coverPaths = comics.associateBy(
                    { it.id },
                    { cache.findCover(it.id, it.coverUrl.takeUnless { url -> url.isBlank() })?.path }
                )
                // Up to four cover previews per collection.
                (secondArg as List<CollectionEntry>).groupBy { it.collectionId }.mapValues { entry ->
                    entry.value.map { coverPaths[it.comicId] }.filterNotNull().take(4)
                }
            }
            9 -> {
                result.getOrThrow()
                val comics = (firstArg as MutableState<List<Comic>>).value
                val cache = thirdArg as CoverCache
                val coverPaths = comics.associateBy(
                    { it.id },
                    { cache.findCover(it.id, it.coverUrl.takeUnless { url -> url.isBlank() })?.path }
                )
                // Up to four cover previews per collection.
                (secondArg as List<CollectionEntry>).groupBy { it.collectionId }.mapValues { entry ->
                    entry.value.map { coverPaths[it.comicId] }.filterNotNull().take(4)
                }
            }
            10 -> {
                result.getOrThrow()
                val source = secondArg as FrameSource
                // The frame number is read from the IntRef when the coroutine resumes, not when it
                // was created.
                val frame = (firstArg as Ref.IntRef).element
                val spec = thirdArg as FrameSpec
                source.renderFrame(frame, spec.width, spec.height)
            }
            11 -> {
                val loaded = thirdArg as MutableState<Map<String, Bitmap>>
                result.getOrThrow()
                for (element in (secondArg as Scene).elements) {
                    // A PoleElement always uses one fixed asset key, and a PlainElement needs no
                    // asset, so it is skipped.
                    val key = when (element) {
                        is PoleElement -> "pole4"
                        is ImageElement -> element.assetName
                        is PlainElement -> null
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Keys already present in the loaded map are not loaded again.
                    if (key == null || loaded.value.containsKey(key)) {
                        continue
                    }
                    val context = firstArg as Context
                    val callback = StoreBitmapCallback(key, loaded, 3)
                    // A hit in the shared bitmap cache stores the bitmap at once; otherwise the
                    // asset is loaded on the executor, and the callback stores it later.
                    val cached = AssetBitmaps.cache.get(key)
                    if (cached != null) {
                        callback.invoke(cached)
                        continue
                    }
                    val assets = context.applicationContext.assets
                    AssetBitmaps.executor.execute(AssetLoadTask(key, assets, callback, 9))
                }
                Unit
            }
            12 -> {
                result.getOrThrow()
                // The camera permission is requested only while the state is false, but the camera
                // is prepared in either case.
                if (!(thirdArg as MutableState<Boolean>).value) {
                    (secondArg as PermissionLauncher).launch("android.permission.CAMERA")
                }
                CameraSupport.shared.prepare(firstArg as Context)
                Unit
            }
            13 -> {
                result.getOrThrow()
                val page = (secondArg as MutableState<PageBitmaps?>).value
                if (page != null) {
                    // The ratio is width over height of the current page's bitmap; 800 by 1200
                    // gives about 0.667, and a zero-height bitmap leaves the state unchanged.
                    val bitmap = page.bitmapAt((firstArg as PageCursor).currentIndex())
                    if (bitmap != null) {
                        val aspectRatio = thirdArg as MutableState<Float>
                        if (bitmap.height > 0) {
                            aspectRatio.value = bitmap.width.toFloat() / bitmap.height
                        }
                    }
                }
                Unit
            }
            14 -> {
                result.getOrThrow()
                val view = secondArg as View
                // The screen stays on if the display setting asks for it or the state is true.
                view.keepScreenOn = (firstArg as DisplayPrefs).keepAwake ||
                    (thirdArg as MutableState<Boolean>).value
                Unit
            }
            15 -> {
                result.getOrThrow()
                val context = firstArg as Context
                val uri = thirdArg as Uri
                // This kind's result is always a message string: the fixed message when no stream
                // opens, a prefixed error when opening throws, importFrom's result on success, or
                // another prefixed message for anything thrown later.
                runCatching {
                    val stream = try {
                        context.contentResolver.openInputStream(uri)
                            ?: return@runCatching "\u65e0\u6cd5\u8bfb\u53d6\u6240\u9009\u6587\u4ef6"
                    } catch (e: Exception) {
                        val message = e.message
                        return@runCatching "\u65e0\u6cd5\u8bfb\u53d6\u6240\u9009\u6587\u4ef6\uff1a" +
                            (message ?: e.javaClass.simpleName)
                    }
                    // use closes the stream whether or not the import throws.
                    stream.use { ReaderUtils.importFrom(context, it) }
                }.getOrElse { e ->
                    val message = e.message
                    "\u5bfc\u5165\u5931\u8d25\uff1a" + (message ?: e.javaClass.simpleName)
                }
            }
            16 -> {
                result.getOrThrow()
                val scope = secondArg as CoroutineScope
                val context = firstArg as Context
                val state = thirdArg as MutableState<*>
                // Only mode 2 of ContextTask is launched, and the branch returns Unit rather than
                // the Job.
                scope.launch(block = ContextTask(context, state, null, 2) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            17 -> {
                result.getOrThrow()
                val byId = (secondArg as List<Comic>).associateBy { it.id }
                // The id list sets the order; ids with no matching comic are dropped, and an id
                // listed twice gives two cards.
                val ordered = (firstArg as List<String>).mapNotNull { byId[it] }
                val cache = thirdArg as CoverCache
                ordered.map { comic ->
                    val card = ComicCards.fromComic(comic)
                    // The cover file is looked up by the card's id and cover value; when none is
                    // found, the card gets a null cover path.
                    val file = cache.findCover(card.id, card.cover)
                    ComicCard.withCover(card, file?.path)
                }
            }
            else -> {
                result.getOrThrow()
                val context = firstArg as Context
                val source = SourceImage.fromUri(context, secondArg as Uri)
                // The exported file's name is the base name of the given string with a fixed
                // suffix appended.
                ImageExporter.export(context, source, FileNames.baseName(thirdArg as String) + "_\u8d85\u5206")
            }
        }
}
