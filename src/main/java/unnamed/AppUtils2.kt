/*
 * Compose helpers for a page reader: they create and remember snapshot state, apply
 * texture-coordinate transforms to OpenGL matrices, compose one page view, trim page borders and
 * build a cached vector icon. In renderPage a remembered PageBitmapLoader feeds produceState,
 * which yields the page bitmap. A remembered CropTask runs through BitmapStateSync inside a
 * launched effect keyed on that bitmap, autoCrop and isRightPage. The box then shows croppedState
 * once it holds a bitmap. cropBorders measures borders on a downscaled sample and stores the
 * result per page index in a map that callers share and that is locked on every access.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:JvmName("AppUtils2")
@file:JvmMultifileClass
package unnamed

import unnamed.PagePreviewProducer as PageBitmapLoader
import unnamed.AnyMutableState as MutableState
import androidx.compose.ui.Modifier
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Density

import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Path
import android.graphics.PorterDuffColorFilter
import android.opengl.Matrix
import android.os.Build
import android.view.View

import androidx.compose.ui.graphics.asImageBitmap

import com.brabenia.reader.trial.R

import java.io.File
import java.io.IOException
import java.util.Collections

import org.json.JSONObject
import kotlin.coroutines.Continuation
import unnamed.statics.CommonUtils
import unnamed.statics.Errors
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.VectorGroup
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import unnamed.statics.Updaters
import unnamed.statics.ModifierMaterializer
import unnamed.AnySnapshotState as SnapshotMutableState
import unnamed.AnyMutationPolicy as MutationPolicy
import unnamed.statics.ComposeDefaults
import unnamed.statics.DecaySpecs
import unnamed.statics.Helpers
import unnamed.statics.ListStateDefaults
import unnamed.statics.ListHelpers
import unnamed.ComposeShared as BackHandlerComponent
import unnamed.statics.SurfaceComponent
import unnamed.ComposeLambdaFactory as LambdaFactory
import unnamed.statics.ComposeFunctions
import unnamed.ProgressIndicators as ProgressIndicator
import unnamed.statics.UiSupport
import unnamed.statics.EmptyModifier
import unnamed.statics.UiHelpers
import unnamed.statics.labelStyle
import unnamed.SolidColor as SolidColorBrush
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer


        var lockIconCache: ImageVector? = null

        var cachedIcon: ImageVector? = null

        /**
         * Holds the icon built by getVisibilityOffIcon; it stays null until that method first
         * runs, and later calls return this stored instance.
         */
        var visibilityOffIconCache: ImageVector? = null

        /**
         * Wraps the value in a snapshot state that uses the given policy to decide whether a write
         * counts as a change.
         */
        fun createMutableState(value: Any?, policy: MutationPolicy): SnapshotMutableState =
            SnapshotMutableState(value, policy)

        /**
         * Same as createMutableState, with the structural equality policy from ComposeDefaults as
         * the fixed policy.
         */
        fun createState(value: Any?): SnapshotMutableState =
            createMutableState(value, ComposeDefaults.structuralEqualityPolicy)

        /**
         * Rotates in place about the centre (0.5, 0.5) of the unit square around the z axis.
         * android.opengl.Matrix multiplies each step on the right, so a point is shifted by −0.5,
         * rotated, then shifted back. For example, 180 degrees maps (0, 0) to (1, 1) and leaves
         * (0.5, 0.5) fixed.
         */
        fun rotateAroundCenter(l: FloatArray, degrees: Float) {
            Matrix.translateM(l, 0, 0.5f, 0.5f, 0f)
            Matrix.rotateM(l, 0, degrees, 0f, 0f, 1f)
            Matrix.translateM(l, 0, -0.5f, -0.5f, 0f)
        }

        /**
         * Mirrors y about the line y = 0.5 by shifting, scaling y by −1 and shifting back, so y
         * becomes 1 − y. For example, 0.2 becomes 0.8, while x is unchanged.
         */
        fun flipVertically(l: FloatArray) {
            Matrix.translateM(l, 0, 0f, 0.5f, 0f)
            Matrix.scaleM(l, 0, 1f, -1f, 1f)
            Matrix.translateM(l, 0, 0f, -0.5f, 0f)
        }

        /**
         * Creates the state in the current composer slot only on the first pass, when the slot
         * reads EMPTY. Every later pass reuses that object. The value is written on every call, so
         * the state always holds the latest argument.
         */
        fun rememberMutableState(value: Any?, composer: Composer): MutableState {
            var remembered = composer.rememberedValue()
            if (remembered === ComposerConstants.EMPTY) {
                remembered = createMutableState(value, ComposeDefaults.structuralEqualityPolicy)
                composer.updateRememberedValue(remembered)
            }
            val state = remembered as MutableState
            state.value = value
            return state
        }

        /**
         * The cast fails at run time if the state holds null or anything other than a Boolean.
         */
        fun getBooleanValue(state: MutableState): Boolean {
            return state.value as Boolean
        }

        fun renderPage(
            page: PageSource,
            index: Int,
            loading: Boolean,
            topPadding: Float,
            autoCrop: Boolean,
            isRightPage: Boolean?,
            cropCache: MutableMap<Int, AutoCropResult>,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            // The dirty mask gives each parameter a 3-bit group, with page in the lowest group and
            // modifier in the eighth. Each group holds one value when composer.changed reports a
            // difference and a smaller value when it does not. Later checks such as (dirty and
            // 0xe) == 4 test these groups one parameter at a time.
            composer.startRestartGroup(-931045097)
            val dirty = changed or (if (composer.changed(page)) 4 else 2) or
                (if (composer.changed(index)) 32 else 16) or
                (if (composer.changed(loading)) 256 else 128) or
                (if (composer.changed(topPadding)) 2048 else 1024) or
                (if (composer.changed(autoCrop)) 16384 else 8192) or
                (if (composer.changed(isRightPage)) 131072 else 65536) or
                (if (composer.changed(cropCache)) 1048576 else 524288) or
                (if (composer.changed(modifier)) 8388608 else 4194304)
            // The masked value equals 4793490 only when every parameter group reads its
            // not-changed value and bit 0 of changed is clear. Only in that case, and only while
            // the composer is skipping, is the whole body skipped.
            if ((0x492493 and dirty) == 4793490 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val id = page.getId()
                val indexBits = dirty and 0x70
                // The loader is rebuilt when page or index changed, or when the slot is empty on
                // the first pass. A new loader instance makes produceState reload the bitmap for
                // the new page.
                val loaderChanged = ((dirty and 0xe) == 4) or (indexBits == 32)
                var loader = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                if (loaderChanged || loader === empty) {
                    loader = PageBitmapLoader(page, index, null)
                    composer.updateRememberedValue(loader)
                }
                val bitmapState = ComposeFunctions.produceState(
                    null, id, index, loader as (Any?, Any?) -> Any?, composer, ((dirty shl 3) and 0x380) or 6,
                )
                val bitmap = bitmapState.value as Bitmap?
                val cropChanged = ((dirty and 0xe000) == 16384) or composer.changed(bitmapState) or
                    ((0x70000 and dirty) == 131072) or (indexBits == 32) or ((dirty and 0x380000) == 1048576)
                var cropTask = composer.rememberedValue()
                if (cropChanged || cropTask === empty) {
                    cropTask = CropTask(autoCrop, isRightPage, bitmapState, index, cropCache, null)
                    composer.updateRememberedValue(cropTask)
                }
                val cropJob = cropTask as (Any?, Any?) -> Any?
                var rememberedCropped = composer.rememberedValue()
                if (rememberedCropped === empty) {
                    rememberedCropped = createMutableState(null, ComposeDefaults.structuralEqualityPolicy)
                    composer.updateRememberedValue(rememberedCropped)
                }
                val croppedState = rememberedCropped as MutableState
                // The sync task is rebuilt only when the crop job is a different instance, so
                // BitmapStateSync always runs the current job against the same croppedState.
                val jobChanged = composer.changedInstance(cropJob)
                var syncTask = composer.rememberedValue()
                if (jobChanged || syncTask === empty) {
                    syncTask = BitmapStateSync(cropJob, croppedState, null, 3.toByte())
                    composer.updateRememberedValue(syncTask)
                }
                // Keyed on bitmap, autoCrop and isRightPage: the effect restarts whenever a new
                // bitmap arrives or either crop setting changes.
                Effects.launchedEffect3(bitmap, autoCrop, isRightPage, syncTask as (Any?, Any?) -> Any?, composer)
                // A right page uses centerEnd, a left page centerStart and a null value
                // centerHorizontally via center. The non-null fallback branch can never be reached
                // for a Boolean.
                val alignment = if (CommonUtils.areEqual(isRightPage, true)) {
                    ComposeDefaults.centerEnd
                } else if (CommonUtils.areEqual(isRightPage, false)) {
                    ComposeDefaults.centerStart
                } else {
                    if (isRightPage != null) {
                        Exceptions.noWhenBranchMatched()
                        return
                    }
                    ComposeDefaults.center
                }
                val padded = androidx.compose.foundation.layout.a.m(modifier, 0.0f, topPadding, 1)
                val pageBackground = Colors.WHITE
                val shape = Shapes.RECTANGLE
                val styled = androidx.compose.foundation.a.b(padded, pageBackground, shape)
                val measurePolicy = BoxPolicies.measurePolicy(alignment, false)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = ModifierMaterializer.materialize(composer, styled)
                val factory = NodeSetters.constructor
                // The node is created only while the composer is inserting. On recomposition the
                // existing node is reused, and the setters that follow write the measure policy,
                // locals, key hash and modifier onto it.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updaters.set(composer, NodeSetters.setMeasurePolicy, measurePolicy)
                Updaters.set(composer, NodeSetters.setCompositionLocalMap, localMap)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                // The compound key hash is written only when the node is new or the remembered
                // hash differs, which avoids redundant updates on every recomposition.
                if (composer.inserting || !CommonUtils.areEqual(composer.rememberedValue(), keyHash)) {
                    Helpers.updateCompoundHash(keyHash, composer, keyHash, setKeyHash)
                }
                Updaters.set(composer, NodeSetters.setModifier, materialized)
                val cropped = croppedState.value as Bitmap?
                val base = EmptyModifier.INSTANCE
                // Once a cropped bitmap exists it is shown with fit scaling. Its content
                // description joins the one-based page number between two fixed strings.
                if (cropped != null) {
                    composer.startReplaceGroup(-1223807037)
                    val image = croppedState.value as Bitmap
                    UiHelpers.image(
                        image.asImageBitmap(), Texts.concat("\u7b2c ", index + 1, " \u9875"),
                        androidx.compose.foundation.layout.d.c, ContentScales.fit, null, composer, 24960, 232,
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1223567376)
                    // While loading is true a gray text string is shown. Otherwise a 28 by 28
                    // circular progress indicator appears until croppedState is filled.
                    if (loading) {
                        composer.startReplaceGroup(-1223548063)
                        TextComponent.text(
                            "\u8bfb\u53d6\u4e2d\u2026", null, Colors.GRAY, 0L, null, null, null, 0L, null, 0L, 0,
                            false, 0, 0, null, null, composer, 390, 0, 131066,
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1223473508)
                        ProgressIndicator.circular(
                            androidx.compose.foundation.layout.d.h(
                                androidx.compose.foundation.layout.d.r(base, 28.0f),
                                28.0f,
                            ),
                            0L, 0.0f, 0L, 0, composer, 6, 30,
                        )
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                }
                // The one-based page number is drawn with the theme's labelStyle at the bottomEnd
                // corner, with pageBackground passed as its colour argument.
                val label = (index + 1).toString()
                val labelStyle = (composer.consume(TypographyLocals.typography) as Typography).labelStyle
                val corner = ComposeDefaults.bottomEnd
                TextComponent.text(
                    label,
                    androidx.compose.foundation.layout.a.l(
                        androidx.compose.foundation.a.b(
                            androidx.compose.foundation.layout.b.a.a(base, corner),
                            Colors.withAlpha(0.66f, Colors.BLACK),
                            shape,
                        ),
                        7.0f,
                        3.0f,
                    ),
                    pageBackground, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, labelStyle, composer, 384, 0, 65528,
                )
                composer.endNode()
            }
            // endRestartGroup returns null when nothing read during this pass can invalidate it.
            // Otherwise PageRestart stores every argument plus the original changed flags, so the
            // page can be recomposed alone.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = PageRestart(page, index, loading, topPadding, autoCrop, isRightPage, cropCache, modifier, changed)
            }
        }

        /**
         * Returns the bitmap with either its left or its right border removed. It returns the
         * input itself when no usable border is found or the cut would leave 4 pixels of width or
         * fewer.
         */
        fun cropBorders(
            bitmap: Bitmap,
            index: Int,
            fromRight: Boolean,
            cache: MutableMap<Int, AutoCropResult>,
        ): Bitmap {
            var result = bitmap
            // Border detection runs on a copy at most 256 pixels wide
            val sample = if (bitmap.width > 256) {
                // The height is scaled with Long arithmetic and clamped to at least 1. For
                // example, 1024 by 1536 becomes 256 by 384, while a 10000 by 5 strip would scale
                // to 0 and is raised to 1.
                val scaledHeight = (bitmap.height * 256L / bitmap.width).toInt()
                Bitmap.createScaledBitmap(bitmap, 256, if (scaledHeight < 1) 1 else scaledHeight, true)
            } else {
                result
            }

            // The cache is keyed only by index and holds all four edges, so a later call for the
            // same page reuses the detection whichever side it trims. Reads and writes both lock
            // on the map.
            val cached = synchronized(cache) { cache[index] }
            val crop: AutoCropResult
            if (cached == null) {
                val width = sample.width
                val pixels = IntArray(sample.height * width)
                sample.getPixels(
                    pixels,
                    0,
                    sample.width,
                    0,
                    0,
                    sample.width,
                    sample.height,
                )
                val detection = BorderDetector.detect(
                    pixels,
                    sample.width,
                    sample.height,
                )
                val detected =
                    if (!(detection.confidence < 0.6f)) {
                        val edges = intArrayOf(
                            detection.left,
                            detection.top,
                            detection.right,
                            detection.bottom,
                        )

                        val trusted = IntArray(4)
                        // Each side keeps its detected edge only if its own confidence reaches 0.6
                        // and is zeroed otherwise. Sides are ordered left, top, right, bottom,
                        // matching the edges array.
                        for (side in 0 until 4) {
                            trusted[side] =
                                if (detection.sideConfidence[side] >= 0.6f) {
                                    edges[side]
                                } else {
                                    0
                                }
                        }
                        // If every trusted side came out zero, the result is stored with
                        // confidence 0 rather than the detector's overall confidence.
                        if (trusted.any { it != 0 }) {
                            AutoCropResult(
                                trusted[0],
                                trusted[1],
                                trusted[2],
                                trusted[3],
                                detection.confidence,
                            )
                        } else {
                            AutoCropResult(
                                0,
                                0,
                                0,
                                0,
                                0.0f,
                            )
                        }
                    } else {
                        AutoCropResult(
                            0,
                            0,
                            0,
                            0,
                            0.0f,
                        )
                    }
                synchronized(cache) {
                    cache[index] = detected
                }
                crop = detected
            } else {
                crop = cached
            }

            // Only the left or right edge is applied here; top and bottom are stored but not used
            // for the cut.
            val edge = if (fromRight) crop.right else crop.left
            if (edge > 0) {
                val bitmapWidth = bitmap.width
                // Edges are measured on the sample and scaled back to full width in Long
                // arithmetic. For example, edge 20 on a 256-wide sample of a 1024-wide bitmap
                // gives 20 × 1024 / 256 = 80.
                val scaledEdge = (edge.toLong() * bitmapWidth / sample.width).toInt()
                val maxEdge = bitmapWidth - 1
                // The cut is kept between 0 and width − 1. With 80 on a 1024-wide bitmap, the
                // remaining width is 944, which passes the check below.
                val cut = UiSupport.clamp(scaledEdge, 0, if (maxEdge < 0) 0 else maxEdge)
                val remainingWidth = bitmap.width - cut
                if (cut > 0 && remainingWidth > 4) {
                    // Trimming from the right keeps columns 0 to remainingWidth. Trimming from the
                    // left starts at x = cut, so with cut 80 the result keeps columns 80 to 1023.
                    if (fromRight) {
                        return Bitmap.createBitmap(
                            bitmap,
                            0,
                            0,
                            remainingWidth,
                            bitmap.height,
                        )
                    }
                    result = Bitmap.createBitmap(
                        bitmap,
                        cut,
                        0,
                        remainingWidth,
                        bitmap.height,
                    )
                }
            }
            return result
        }

        @JvmName("getVisibilityOffIcon")
        fun renderVisibilityOffIcon2(): ImageVector {
            val cached = visibilityOffIconCache
            if (cached != null) {
                return cached
            }
            val builder = ImageVectorBuilder(
                "Filled.VisibilityOff",
                24.0f,
                24.0f,
                24.0f,
                24.0f,
                autoMirror = false,
            )
            // All four closed subpaths are filled with one solid black brush and added to the
            // builder as a single path.
            val fill = SolidColorBrush(Colors.BLACK)
            val path = PathBuilder(1.toByte())
            path.moveTo(12.0f, 7.0f)
            path.curveToRelative(2.76f, 0.0f, 5.0f, 2.24f, 5.0f, 5.0f)
            path.curveToRelative(0.0f, 0.65f, -0.13f, 1.26f, -0.36f, 1.83f)
            path.lineToRelative(2.92f, 2.92f)
            path.curveToRelative(1.51f, -1.26f, 2.7f, -2.89f, 3.43f, -4.75f)
            path.curveToRelative(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f)
            path.curveToRelative(-1.4f, 0.0f, -2.74f, 0.25f, -3.98f, 0.7f)
            path.lineToRelative(2.16f, 2.16f)
            path.curveTo(10.74f, 7.13f, 11.35f, 7.0f, 12.0f, 7.0f)
            path.close()
            // This subpath is drawn with absolute line segments, unlike the relative curves around
            // it.
            path.moveTo(2.0f, 4.27f)
            path.lineToRelative(2.28f, 2.28f)
            path.lineToRelative(0.46f, 0.46f)
            path.curveTo(3.08f, 8.3f, 1.78f, 10.02f, 1.0f, 12.0f)
            path.curveToRelative(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f)
            path.curveToRelative(1.55f, 0.0f, 3.03f, -0.3f, 4.38f, -0.84f)
            path.lineToRelative(0.42f, 0.42f)
            path.lineTo(19.73f, 22.0f)
            path.lineTo(21.0f, 20.73f)
            path.lineTo(3.27f, 3.0f)
            path.lineTo(2.0f, 4.27f)
            path.close()
            path.moveTo(7.53f, 9.8f)
            path.lineToRelative(1.55f, 1.55f)
            path.curveToRelative(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f)
            path.curveToRelative(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f)
            path.curveToRelative(0.22f, 0.0f, 0.44f, -0.03f, 0.65f, -0.08f)
            path.lineToRelative(1.55f, 1.55f)
            path.curveToRelative(-0.67f, 0.33f, -1.41f, 0.53f, -2.2f, 0.53f)
            path.curveToRelative(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f)
            path.curveToRelative(0.0f, -0.79f, 0.2f, -1.53f, 0.53f, -2.2f)
            path.close()
            path.moveTo(11.84f, 9.02f)
            path.lineToRelative(3.15f, 3.15f)
            path.lineToRelative(0.02f, -0.16f)
            path.curveToRelative(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f)
            path.lineToRelative(-0.17f, 0.01f)
            path.close()
            // The path is added only after all four subpaths are closed, so the icon is drawn as
            // one filled shape.
            ImageVectorBuilder.addPath(builder, path.nodes, 0, fill)
            val icon = builder.build()
            visibilityOffIconCache = icon
            return icon
        }
