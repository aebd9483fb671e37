/*
 * Holds Compose functions and pure math for the reader's scenery and page views: a remembered
 * gesture modifier, a menu row, an input dialog, a textured scenery background and a page view
 * that draws into a clipped, faded oval, plus the two functions that move and shape one bird.
 * Every composable takes a Composer and a changed bitmask, fills a dirty mask with three bits per
 * parameter after a low force bit, and skips when every slot carries its unchanged bit. Objects
 * are kept through rememberedValue and updateRememberedValue, read back in the same order on each
 * pass. Each restart group ends by registering a block that reruns the function with the caller's
 * changed value. computeWaveShape gets its flap value from computeWaveValue.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package unnamed

import unnamed.PointerInputModifiers as PointerInputs
import androidx.compose.material3.Typography
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.ColorFilter
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.ExtractedText
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import java.util.concurrent.CancellationException
import unnamed.statics.CommonUtils
import unnamed.statics.Assertions
import unnamed.statics.StringConcat
import unnamed.statics.NumberParsing
import androidx.compose.animation.core.AnimationScope
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.text.input.TextFieldValue
import unnamed.statics.ComposableLambdas
import unnamed.statics.Updaters
import unnamed.AnyMutableState as StateCell
import androidx.compose.runtime.Composer
import unnamed.statics.ComposedModifiers
import unnamed.ReadingStatusLabels.getReadingStatus
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.ColorFilter as UiColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density
import unnamed.LayoutConstants as ReaderThemes
import unnamed.TextStyleProvider as TextStyles
import androidx.compose.material3.MenuItemColors
import androidx.compose.foundation.layout.PaddingValues

/**
 * The companion members of FloatMath (in the build: the packed-float tests, the reading-progress and
 * tile-mode labels, packFloats, findColumnIndex, calculateScrollRange) that need app names with no file,
 * moved unchanged out of FloatMath.kt, to go back into its companion once they compile:
 * GestureModifier (rememberGestureModifier), SceneryPresets/SceneLayerSet/LayerMode and the texture,
 * texture and progress restarts (TextureBackground, ProgressIndicator), the dialogs' content
 * lambdas (InputDialog, ContentSection; ShowAlertCard and the diagnosis cards are back in
 * FloatMath), createEmptyLabel,
 * computeWaveValue and computeWaveShape.
 */
object FloatMathPending {

        /**
         * Adds a remembered GestureModifier after baseModifier when inverseScroll is true, and
         * returns baseModifier untouched otherwise. changed holds one three-bit slot per
         * parameter: baseModifier in 0xe, onImageGloballyPositioned in 0x70, onOverscrollAction in
         * 0x380, the Boolean in 0x1c00, orientation in 0xe000 and enabled in 0x70000. The
         * GestureModifier is built from the two callbacks, orientation and enabled.
         */
        @JvmStatic
        fun rememberGestureModifier(
            baseModifier: Modifier,
            onImageGloballyPositioned: PositionCallback,
            onOverscrollAction: OverscrollCallback,
            orientation: DirectionSource,
            enabled: OrientationSource,
            inverseScroll: Boolean,
            composer: Composer,
            changed: Int
        ): Modifier {
            // The two branches use different group keys, so the remembered modifier of one branch
            // is never read by the other.
            if (!inverseScroll) {
                // This group is opened and closed even though nothing is stored in it. That keeps
                // the slot table's structure at this call site matched to the other branch's group
                // when inverseScroll flips.
                composer.startReplaceGroup(-1890658823)
                composer.endReplaceGroup()
                return baseModifier
            }
            composer.startReplaceGroup(-1890632411)
            // Each test asks the composer only when the caller's slot leaves the answer open. Take
            // onImageGloballyPositioned's slot. A value of 0 XOR 0x30 gives 48, which is above 32,
            // so composer.changed decides. Values 0x10 and 0x30 give 0x20 and 0, so the comparison
            // is skipped. A value of exactly 0x20 counts as changed through the second test.
            val invalid = ((changed and 0x70 xor 0x30) > 32 && composer.changed(onImageGloballyPositioned) || (changed and 0x30) == 32) or
                ((changed and 0x380 xor 0x180) > 256 && composer.changed(onOverscrollAction) || (changed and 0x180) == 256) or
                ((changed and 0x1c00 xor 0xc00) > 2048 && composer.changed(false) || (changed and 0xc00) == 2048) or
                ((0xe000 and changed xor 0x6000) > 16384 && composer.changed(orientation) || (changed and 0x6000) == 16384) or
                ((0x70000 and changed xor 0x30000) > 131072 && composer.changed(enabled) || (changed and 0x30000) == 131072)
            var remembered = composer.rememberedValue()
            // A fresh GestureModifier is built on the first pass, when the slot holds
            // ComposerCompanion.Empty, or when any slot test reports a change. Otherwise the
            // stored instance is reused, so then() sees the same element on every pass.
            if (invalid || remembered === ComposerCompanion.Empty) {
                remembered = GestureModifier(onImageGloballyPositioned, onOverscrollAction, orientation, enabled)
                composer.updateRememberedValue(remembered)
            }
            // The cast holds because this group's only remembered slot is ever written with a
            // GestureModifier. endReplaceGroup has to run before the return, or the group opened
            // above stays unbalanced.
            val result = baseModifier.then(remembered as GestureModifier)
            composer.endReplaceGroup()
            return result
        }

        @JvmStatic
        fun createEmptyLabel(
            selectableId: Int,
            label: String
        ): ComposeKeyHolder {
            // The label is paired with a TextLayoutCell whose four values are all 0.
            return ComposeKeyHolder(TextLayoutCell(0, 0, 0, 0), label)
        }

        // Wing flap curve; a positive pause period adds a periodic glide pause.
        @JvmStatic
        fun computeWaveValue(time: Double, frequency: Float, phase: Float, pausePeriod: Float): Float {
            // Example: time 1, frequency π and phase 0 give a cycle of 0.5 and a fraction of 0.5.
            // That lands in the second segment, shaped = 0.15 * 0.5 / 0.65 + 0.5 ≈ 0.615, and the
            // cosine of 0.615 * 2π is about -0.75.
            val cycle = (time.toFloat() * frequency + phase) / 6.2831855f
            // The cycle is measured in turns of 2π. The fractional part is taken with floor, so
            // negative cycles also land in [0, 1).
            val fraction = cycle - Math.floor(cycle.toDouble()).toFloat()
            val shaped = if (fraction < 0.35f) fraction * 0.5f / 0.35f else (fraction - 0.35f) * 0.5f / 0.65f + 0.5f
            // The cycle is split unevenly. The first 35% maps to the first half of the cosine and
            // the last 65% to the second half. Example: fraction 0 gives cos 0 = 1, and fraction
            // 0.35 gives cos π = -1.
            val wave = Math.cos((shaped * 6.2831855f).toDouble()).toFloat()
            // With no pause period the raw cosine is returned, so the result stays within -1 to 1.
            if (pausePeriod <= 0.0f) {
                return wave
            }
            // The pause cycle depends on time alone, measured in units of pausePeriod; frequency
            // and phase do not enter it. Example: time 7.5 with pausePeriod 2 gives a pauseCycle
            // of 3.75 and a pauseFraction of 0.75.
            val pauseCycle = (time / pausePeriod).toFloat()
            val pauseFraction = pauseCycle - Math.floor(pauseCycle.toDouble()).toFloat()
            // Example: pauseFraction 0.75 gives (0.25 / 0.12) ≈ 2.08, which clamps to 1. Any
            // fraction below 0.5 clamps to 0.
            val rise = CommonUtils.clampFloat((pauseFraction - 0.5f) / 0.120000005f, 0.0f, 1.0f)
            // rise ramps from 0 to 1 as the pause cycle goes from 0.5 to 0.62. fall ramps over 0.9
            // to 0.99.
            val easedRise = ScalarOps.cubicTerm(rise, 2.0f, 3.0f, rise * rise)
            // Example: pauseFraction 0.75 gives fall 0, and 0.945 gives fall 0.5.
            val fall = CommonUtils.clampFloat((pauseFraction - 0.9f) / 0.09000003f, 0.0f, 1.0f)
            // The third argument is easedRise times one minus the smoothstep (3 - 2·fall)·fall² of
            // fall. It is 0 while the pause fraction is below 0.5, equals easedRise from 0.62 to
            // 0.9, and reaches 0 again at 0.99. Example: fall 0.5 gives (3 - 1) * 0.25 = 0.5, so
            // the weight is half of easedRise.
            return SharedOps.blend(wave, 0.12f, (1.0f - (3.0f - fall * 2.0f) * (fall * fall)) * easedRise, 0.12f)
        }

        /**
         * Composes one row node whose modifier chain takes onClick, enabled, a ripple, sizing
         * numbers and contentPadding. Its content is MenuItemRowContent, built from leadingIcon,
         * colors, enabled and text and shown under the Typography labelLarge style. Each of the
         * nine three-bit slots in changed is filled from the composer only when the caller left
         * that slot at 0.
         */
        @JvmStatic
        fun ContentSection(
            text: (Any?, Any?) -> Any?,
            onClick: () -> Any?,
            modifier: Modifier,
            leadingIcon: (Any?, Any?) -> Any?,
            enabled: Boolean,
            colors: MenuItemColors,
            contentPadding: PaddingValues,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-1564716777)
            // A slot gets 4 when its value changed and 2 when it did not; a non-zero slot from the
            // caller is kept as it is. Example: changed 0 with a new text lambda starts dirty at
            // 4.
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(text)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(leadingIcon)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(null)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(enabled)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(colors)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(contentPadding)) 8388608 else 4194304)
            }
            val finalDirty = if ((0x6000000 and changed) == 0) {
                dirty or (if (composer.changed(null)) 67108864 else 33554432)
            } else {
                dirty
            }
            // The mask 0x2492493 keeps bit 0 plus the low bit of each of the nine slots (2, 16,
            // 128 and so on up to 0x2000000). The test passes only when all nine slots carry that
            // unchanged bit and the force bit is clear. Example: a new onClick sets 32 instead of
            // 16 in its slot, so bit 16 is missing and the row recomposes.
            if ((finalDirty and 0x2492493) == 38347922 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Library modifiers wrap modifier from the inside out. The innermost receives a
                // ripple from Ripples.ripple(true, ...), enabled and onClick; the next receives
                // 1.0f, the next 112.0f and 280.0f, and the outermost contentPadding.
                val effectiveModifier = androidx.compose.foundation.layout.a.j(
                    androidx.compose.foundation.layout.d.q(
                        androidx.compose.foundation.layout.d.f(
                            androidx.compose.foundation.a.e(
                                modifier, null, Ripples.ripple(true, 0.0f, 0L, composer, 6, 6),
                                enabled, null, onClick, 24
                            ),
                            1.0f
                        ),
                        112.0f, 280.0f, 8
                    ),
                    contentPadding
                )
                val alignment = ReaderThemes.CENTER_VERTICALLY
                // The row's measure policy places children from the start and centers them
                // vertically.
                val measurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, alignment, composer, 48)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = ComposedModifiers.materializeModifier(composer, effectiveModifier)
                val factory = NodeOps.nodeFactory
                // The node is created only while the composer is inserting; later passes reuse it
                // through useNode. The setters that follow then push the measure policy, the
                // composition locals and the materialized modifier onto the node.
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updaters.set(composer, NodeOps.setMeasurePolicy, measurePolicy)
                Updaters.set(composer, NodeOps.setCompositionLocalMap, localMap)
                val setKeyHash = NodeOps.setCompositeKeyHash
                // The composite key hash is written when the node is new, or when the remembered
                // slot no longer equals the current compoundKeyHash.
                if (composer.inserting || !UiKit.areEqual(composer.rememberedValue(), keyHash)) {
                    SharedOps.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                Updaters.set(composer, NodeOps.setModifier, materialized)
                // Row content runs inside provideTextStyle with labelLarge, read from the
                // Typography composition local at this point in the tree.
                TextStyles.provideTextStyle(
                    (composer.consume(TypographyLocals.localTypography) as Typography).labelLarge,
                    ComposableLambdas.rememberComposableLambda(
                        1065051884,
                        MenuItemRowContent(leadingIcon, colors, enabled, text),
                        composer
                    ),
                    composer,
                    48
                )
                // endNode closes the node opened by startNode, and it must come before
                // endRestartGroup so the composer's node and group nesting stay in step.
                composer.endNode()
            }
            // The restart block is given the caller's original changed value, not dirty, so a
            // rerun recomputes every slot the caller left open.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = MenuItemRestart(text, onClick, modifier, leadingIcon, enabled, colors, contentPadding, changed)
            }
        }

        /**
         * Shows an alert dialog with an input body, a confirm button that receives userInformation
         * and the input state, a dismiss button and a title, then requests focus once.
         * onBackupCompleted is both the dialog's first argument and the dismiss button's action.
         */
        @JvmStatic
        fun InputDialog(
            title: String,
            message: Boolean,
            userInformation: (Any?) -> Any?,
            onBackupCompleted: () -> Any?,
            isLoading: Boolean,
            showReport: Boolean,
            btnWidth: (Any?) -> Any?,
            composer: Composer,
            changed: Int
        ) {
            val policy = ReaderThemes.STRUCTURAL_POLICY
            composer.startRestartGroup(-1201430359)
            // Here all six compared parameters are asked of the composer on every pass and ORed
            // onto changed. The caller's bits are combined with the composer's answer rather than
            // replacing it.
            val dirty = changed or (if (composer.changed(title)) 4 else 2) or
                (if (composer.changed(message)) 32 else 16) or
                (if (composer.changedInstance(userInformation)) 256 else 128) or
                (if (composer.changedInstance(onBackupCompleted)) 2048 else 1024) or
                (if (composer.changed(isLoading)) 16384 else 8192) or
                (if (composer.changed(showReport)) 131072 else 65536)
            // The mask 0x92493 covers bit 0 and the low bits of seven slots. The seventh slot
            // (0x80000) belongs to btnWidth, which is not compared here, so skipping needs that
            // bit to be set already in changed.
            if ((0x92493 and dirty) == 599186 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val empty = ComposerCompanion.Empty
                // The input text (starting empty), the isError flag (starting false), the
                // FocusRequester and the focus effect are read from slots in this order. Adding
                // another remember between them would hand each cast a different object.
                var remembered = composer.rememberedValue()
                // These states are remembered once for the dialog's lifetime. They are not keyed
                // by any parameter, so new arguments do not reset the input.
                if (remembered === empty) {
                    remembered = SnapshotStates.mutableStateOf("", policy)
                    composer.updateRememberedValue(remembered)
                }
                val inputState = remembered as StateCell
                var rememberedError = composer.rememberedValue()
                if (rememberedError === empty) {
                    rememberedError = SnapshotStates.mutableStateOf(false, policy)
                    composer.updateRememberedValue(rememberedError)
                }
                val isError = rememberedError as StateCell
                var rememberedFocus = composer.rememberedValue()
                if (rememberedFocus === empty) {
                    rememberedFocus = FocusRequester()
                    composer.updateRememberedValue(rememberedFocus)
                }
                // The same FocusRequester goes to the body and to the focus effect, so both refer
                // to one requester.
                val focusHandle = rememberedFocus as FocusRequester
                // The flags value shifts dirty right by 9, which moves onBackupCompleted's slot
                // (bits 10–12) into the first slot, matching alertDialog's first argument; 0xe
                // keeps only that slot. Example: 2048 in that slot becomes 4.
                UiKit.alertDialog(
                    onBackupCompleted,
                    ComposableLambdas.rememberComposableLambda(1438199537, ConfirmInputButton(userInformation, inputState, 2.toByte()), composer),
                    null,
                    ComposableLambdas.rememberComposableLambda(-1452898573, DismissButtonContent(onBackupCompleted, 13.toByte()), composer),
                    ComposableLambdas.rememberComposableLambda(-49029387, DialogTitleContent(8.toByte(), message), composer),
                    ComposableLambdas.rememberComposableLambda(
                        652905206,
                        InputDialogBody(title, focusHandle, message, isLoading, showReport, btnWidth, inputState, isError),
                        composer
                    ),
                    null, 0L, 0L, 0L, 0L, null, composer,
                    dirty shr 9 and 0xe or 0x1b0c30, 0, 16276
                )
                var focusEffect = composer.rememberedValue()
                if (focusEffect === empty) {
                    // The effect block is remembered once, so every pass hands launchedEffect the
                    // same object.
                    focusEffect = RequestFocusEffect(focusHandle, null, 0.toByte())
                    composer.updateRememberedValue(focusEffect)
                }
                // The focus request is keyed by Unit, so it runs once when the dialog enters
                // composition.
                Effects.launchedEffect(composer, focusEffect as (Any?, Any?) -> Any?, Unit)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = InputDialogRestart(title, message, userInformation, onBackupCompleted, isLoading, showReport, btnWidth, changed)
            }
        }

        /**
         * Draws a scenery background on a canvas that fills modifier. textureId picks a
         * SceneLayerSet: a preset for "birds" or "pole", or a single blinds layer. Images for that
         * set are loaded into a state list, a FrameTicker advances a shared LongHolder, and
         * SceneryDrawer draws from the layers, images, tint overlay, filter, path and time. An id
         * that resolves to no layer set composes nothing after the resolution step.
         */
        @JvmStatic
        fun TextureBackground(
            textureId: String,
            tintColor: Long,
            textureUri: String,
            tileScale: Float,
            modifier: Modifier,
            composer: Composer,
            changed: Int
        ) {
            // blindsId starts as textureId and is cleared for ids outside TextureIds.SUPPORTED;
            // only ids other than "birds" and "pole" reach that check.
            var blindsId: String? = textureId
            composer.startRestartGroup(-587275493)
            val dirty = changed or (if (composer.changed(textureId)) 4 else 2) or
                (if (composer.changed(tintColor)) 32 else 16) or
                (if (composer.changed(textureUri)) 256 else 128) or
                (if (composer.changed(tileScale)) 2048 else 1024)
            // The mask 0x2493 covers bit 0 and the low bits of five slots; the fifth (8192) is
            // modifier's, which only changed supplies.
            if ((dirty and 0x2493) == 9362 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // idDirty is 4 when the textureId slot holds only the changed bit. Example:
                // changed 0 and a new id gives 4.
                val idDirty = dirty and 0xe
                val empty = ComposerCompanion.Empty
                var remembered = composer.rememberedValue()
                if (idDirty == 4 || remembered === empty) {
                    // The layer set is rebuilt only when the textureId bits report a change.
                    // "birds" and "pole" map to fixed presets.
                    if (textureId == "birds") {
                        remembered = SceneryPresets.BIRDS
                    } else if (textureId == "pole") {
                        remembered = SceneryPresets.POLE
                    } else {
                        if (!TextureIds.SUPPORTED.contains(textureId)) {
                            blindsId = null
                        }
                        if (blindsId != null) {
                            val parsed = NumberParsing.parseIntOrNull(10, blindsId.removePrefix("blinds"))
                            // The "blinds" prefix is stripped and the rest parsed as a base-10
                            // number. A missing or non-numeric suffix falls back to 1. Example:
                            // "blinds3" gives layer "3light".
                            val index = parsed ?: 1
                            // Indices listed in COLOR_LIGHT_INDICES get the COLOR_RGB mode, and
                            // every other index gets ALPHA_MASK.
                            val colored = SceneryPresets.COLOR_LIGHT_INDICES.contains(index)
                            val alphaMask = LayerMode.ALPHA_MASK
                            val mode = if (colored) LayerMode.COLOR_RGB else alphaMask
                            val layerName = StringConcat.concat(index, "light")
                            val layerScale = if (mode == alphaMask) 1.08f else 1.12f
                            // An alpha-mask layer is scaled by 1.08 and a color layer by 1.12.
                            val placement = SceneryPresets.DEFAULT_PLACEMENT
                            // The set wraps that single layer with 1.0f as its first value.
                            val layers = listOf(SceneLayer(layerName, layerScale, placement, mode))
                            remembered = SceneLayerSet(1.0f, layers)
                        } else {
                            remembered = null
                        }
                    }
                    // A null result is stored too, so an unsupported id is not resolved again on
                    // later passes until its slot reports a change.
                    composer.updateRememberedValue(remembered)
                }
                val layerSet = remembered as SceneLayerSet?
                if (layerSet == null) {
                    val scope = composer.endRestartGroup()
                    // An unsupported id leaves no layers. The restart group is still ended and the
                    // restart block registered before the early return, so groups stay balanced
                    // and the background recomposes when the id changes.
                    if (scope != null) {
                        scope.block = TextureBackgroundRestart(textureId, tintColor, textureUri, tileScale, modifier, changed, 0.toByte())
                    }
                    return
                }
                // The time holder and the ticker are remembered once, and the ticker is launched
                // keyed by Unit. It therefore keeps running across id changes, and every drawer
                // reads the time through the same holder.
                var rememberedTime = composer.rememberedValue()
                if (rememberedTime === empty) {
                    rememberedTime = LongHolder(0L)
                    composer.updateRememberedValue(rememberedTime)
                }
                val frameTime = rememberedTime as LongHolder
                var ticker = composer.rememberedValue()
                if (ticker === empty) {
                    ticker = FrameTicker(frameTime, null, 0.toByte())
                    composer.updateRememberedValue(ticker)
                }
                Effects.launchedEffect(composer, ticker as (Any?, Any?) -> Any?, Unit)
                val context = composer.consume(LocalContext) as Context
                var rememberedImages = composer.rememberedValue()
                if (idDirty == 4 || rememberedImages === empty) {
                    // The image list is reset whenever the id changes, so images loaded for the
                    // old layers are never drawn with the new ones.
                    rememberedImages = SnapshotStates.mutableStateOf(emptyList<Any>(), ReaderThemes.STRUCTURAL_POLICY)
                    composer.updateRememberedValue(rememberedImages)
                }
                val imageState = rememberedImages as StateCell
                // The loader is rebuilt for a new layer set instance, image state or context. Its
                // effect is keyed by textureId, so a new id cancels the running load and starts
                // another.
                val loadChanged = composer.changedInstance(layerSet) or composer.changed(imageState) or composer.changedInstance(context)
                var loader = composer.rememberedValue()
                if (loadChanged || loader === empty) {
                    loader = LayerImageLoader(layerSet, context, imageState, null, 11.toByte())
                    composer.updateRememberedValue(loader)
                }
                Effects.launchedEffect(composer, loader as (Any?, Any?) -> Any?, textureId)
                // Very dark tints are replaced by a fixed overlay color with a blend filter.
                val dark = UiKit.luminance(tintColor) < 0.02f
                // Below a luminance of 0.02 the tint is swapped for a fixed overlay color with a
                // blend filter. Otherwise the overlay is transparent and no filter is used.
                val colorVal = if (dark) UiKit.colorOf(4283323486L) else Color.Companion.Transparent
                // imageFilter stays null for ordinary tints. For dark ones it bundles the overlay
                // color, mode number 9 and the platform filter built for this API level.
                val imageFilter: ColorFilterWrapper?
                if (dark) {
                    val filter: ColorFilter
                    if (Build.VERSION.SDK_INT >= 29) {
                        // API 29 and later build the filter through the blend-mode path. Older
                        // versions use a PorterDuff filter with the same mode.
                        filter = BlendModeHelper.INSTANCE.create(colorVal, 9)
                    } else {
                        val argb = UiKit.toArgb(colorVal)
                        val mode = PorterDuffHelper.mode(9)
                        filter = PorterDuffColorFilter(argb, mode)
                    }
                    imageFilter = ColorFilterWrapper(colorVal, 9, filter)
                } else {
                    imageFilter = null
                }
                // One Path is kept for the composable's lifetime and handed to every new
                // SceneryDrawer.
                var rememberedPath = composer.rememberedValue()
                if (rememberedPath === empty) {
                    rememberedPath = PathHelpers.newPath()
                    composer.updateRememberedValue(rememberedPath)
                }
                val clipPath = rememberedPath as Path
                // The canvas gets the caller's modifier followed by the library fill element.
                val filled = modifier.then(androidx.compose.foundation.layout.d.c)
                // Besides the layer set, images, filter, overlay color and path, the drawer is
                // rebuilt when tileScale's slot (0x1c00) or textureUri's slot (0x380) reports an
                // explicit change, because both are passed into SceneryDrawer. tintColor reaches
                // the drawer only through colorVal and imageFilter.
                val drawChanged = composer.changedInstance(layerSet) or composer.changed(imageState) or
                    composer.changed(imageFilter) or ((dirty and 0x1c00) == 2048) or composer.changed(colorVal) or
                    composer.changedInstance(clipPath) or ((dirty and 0x380) == 256)
                var drawer = composer.rememberedValue()
                if (drawChanged || drawer === empty) {
                    val sceneryDrawer = SceneryDrawer(layerSet, tileScale, colorVal, clipPath, textureUri, frameTime, imageState, imageFilter)
                    composer.updateRememberedValue(sceneryDrawer)
                    drawer = sceneryDrawer
                }
                Canvases.canvas(filled, drawer as (Any?) -> Any?, composer, 0)
            }
            // When the composer keeps no restart scope there is nothing to register. The full path
            // passes the byte 1 to its block, where the early null-layer path passed 0.
            val scope = composer.endRestartGroup() ?: return
            scope.block = TextureBackgroundRestart(textureId, tintColor, textureUri, tileScale, modifier, changed, 1.toByte())
        }

        /**
         * Composes a full-size box. Once imgSize holds a FloatArray, the box draws through a
         * canvas that is clipped, faded by an animatable tied to grayscale, and wired to drag and
         * tap handlers. A PageBitmapLoader is launched per container, and a PageSourceSync per
         * container and pageSource while clockPeripheral is set. The color filter is built from
         * grayscale or blurRadius. The loaders, handlers and drawer exchange values through eight
         * remembered state cells instead of parameters.
         */
        @JvmStatic
        fun ProgressIndicator(
            container: PageRenderer?,
            pageSource: PageSource?,
            blurRadius: Float,
            grayscale: Boolean,
            clockPeripheral: Boolean,
            modifier: Modifier,
            composer: Composer,
            changed: Int
        ) {
            val policy = ReaderThemes.STRUCTURAL_POLICY
            val zero: Float = 0.0f
            composer.startRestartGroup(98837092)
            // grayscale's slot (0x1c00) is not asked of the composer, and 0x30000 always fills
            // modifier's slot. For the skip test below, modifier's low bit 65536 is therefore
            // always present, while grayscale's bit 1024 can only come from changed.
            val dirty = changed or (if (composer.changedInstance(container)) 4 else 2) or
                (if (composer.changed(pageSource)) 32 else 16) or
                (if (composer.changed(blurRadius)) 256 else 128) or
                (if (composer.changed(clockPeripheral)) 16384 else 8192) or 0x30000
            val restartModifier: Modifier
            if ((0x12493 and dirty) == 74898 && composer.skipping) {
                composer.skipToGroupEnd()
                restartModifier = modifier
            } else {
                val defaultModifier = ModifierCompanion.INSTANCE
                if (container == null) {
                    // A null container ends the restart group early with the default modifier, so
                    // nothing else is composed.
                    val scope = composer.endRestartGroup()
                    if (scope != null) {
                        scope.block = ProgressIndicatorRestart(
                            container, pageSource, blurRadius, grayscale, clockPeripheral, defaultModifier, changed, 0.toByte()
                        )
                    }
                    return
                }
                val density = composer.consume(CompositionLocals.localDensity) as Density
                val empty = ComposerCompanion.Empty
                // The eight cells are remembered in a fixed order, each read back into remembered
                // and then cast: pixel (0f), size (0f), imgSize (null), pixelScale (1),
                // colorFilter (null), densityFloat (false), backgroundWidth (null) and height
                // (null). The casts depend on that order staying the same.
                var remembered = composer.rememberedValue()
                if (remembered === empty) {
                    remembered = SnapshotStates.mutableStateOf(zero, policy)
                    composer.updateRememberedValue(remembered)
                }
                val pixel = remembered as StateCell
                remembered = composer.rememberedValue()
                if (remembered === empty) {
                    remembered = SnapshotStates.mutableStateOf(zero, policy)
                    composer.updateRememberedValue(remembered)
                }
                val size = remembered as StateCell
                remembered = composer.rememberedValue()
                if (remembered === empty) {
                    remembered = SnapshotStates.mutableStateOf(null, policy)
                    composer.updateRememberedValue(remembered)
                }
                val imgSize = remembered as StateCell
                remembered = composer.rememberedValue()
                if (remembered === empty) {
                    remembered = SnapshotStates.mutableStateOf(1, policy)
                    composer.updateRememberedValue(remembered)
                }
                val pixelScale = remembered as StateCell
                remembered = composer.rememberedValue()
                if (remembered === empty) {
                    remembered = SnapshotStates.mutableStateOf(null, policy)
                    composer.updateRememberedValue(remembered)
                }
                val colorFilter = remembered as StateCell
                remembered = composer.rememberedValue()
                if (remembered === empty) {
                    remembered = SnapshotStates.mutableStateOf(false, policy)
                    composer.updateRememberedValue(remembered)
                }
                val densityFloat = remembered as StateCell
                remembered = composer.rememberedValue()
                if (remembered === empty) {
                    remembered = SnapshotStates.mutableStateOf(null, policy)
                    composer.updateRememberedValue(remembered)
                }
                val backgroundWidth = remembered as StateCell
                remembered = composer.rememberedValue()
                if (remembered === empty) {
                    remembered = SnapshotStates.mutableStateOf(null, policy)
                    composer.updateRememberedValue(remembered)
                }
                val height = remembered as StateCell

                // On the first pass pixel is 0, so radiusScaleX is 1. Example: a pixel of 40 gives
                // 20.
                var radiusScaleX = (pixel.value as Number).toFloat() / 2.0f
                // The radius is half the pixel value, with a floor of 1.
                if (radiusScaleX < 1.0f) {
                    radiusScaleX = 1.0f
                }
                var rememberedAnim = composer.rememberedValue()
                if (rememberedAnim === empty) {
                    rememberedAnim = PorterDuffHelper.animatableOf(0.0f)
                    composer.updateRememberedValue(rememberedAnim)
                }
                // The animatable starts at 0 and is remembered once. GrayscaleFadeEffect is
                // rebuilt and relaunched when grayscale changes, because grayscale is also the
                // effect's key.
                val colorByteSize = rememberedAnim as FloatAnimatable
                val grayscaleKey: Boolean = grayscale
                val animChanged = composer.changedInstance(colorByteSize) or composer.changed(grayscaleKey)
                var fadeEffect = composer.rememberedValue()
                if (animChanged || fadeEffect === empty) {
                    fadeEffect = GrayscaleFadeEffect(grayscale, colorByteSize, null)
                    composer.updateRememberedValue(fadeEffect)
                }
                Effects.launchedEffect(composer, fadeEffect as (Any?, Any?) -> Any?, grayscaleKey)
                val containerDirty = dirty and 0xe
                // The loader is rebuilt when the container slot holds only the changed bit or the
                // composer sees a new container instance. Its effect is keyed by container, so a
                // new container restarts the load.
                val containerChanged = containerDirty == 4 || composer.changedInstance(container)
                var bitmapLoader = composer.rememberedValue()
                if (containerChanged || bitmapLoader === empty) {
                    bitmapLoader = PageBitmapLoader(container, imgSize, colorFilter, null, 25.toByte())
                    composer.updateRememberedValue(bitmapLoader)
                }
                Effects.launchedEffect(composer, bitmapLoader as (Any?, Any?) -> Any?, container)
                // The sync effect is keyed by both container and pageSource, so a change to either
                // restarts it. Leaving this branch removes the effect from composition and cancels
                // it.
                if (clockPeripheral && pageSource != null) {
                    // Both branches open and close a group under their own keys, so the slot
                    // layout stays stable when the condition flips.
                    composer.startReplaceGroup(-1890329267)
                    // pageSource counts as changed only when its slot is exactly 32.
                    val syncChanged = ((dirty and 0x70) == 32) or (containerDirty == 4 || composer.changedInstance(container))
                    var sync = composer.rememberedValue()
                    if (syncChanged || sync === empty) {
                        sync = PageSourceSync(colorFilter, densityFloat, pixelScale, container, pixel, pageSource, height, backgroundWidth, null)
                        composer.updateRememberedValue(sync)
                    }
                    Effects.launchedEffect(container, pageSource, sync as (Any?, Any?) -> Any?, composer)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1888375554)
                    composer.endReplaceGroup()
                }
                // Only an explicit blurRadius change (slot value 256) or a changed grayscale
                // rebuilds the filter. When grayscale is true, blurRadius does not enter the
                // matrix.
                val blurChanged = ((dirty and 0x380) == 256) or composer.changed(grayscale)
                var rememberedFilter = composer.rememberedValue()
                if (blurChanged || rememberedFilter === empty) {
                    if (!grayscale && blurRadius <= 0.0f) {
                        // Without grayscale and with a non-positive blurRadius there is no filter
                        // at all.
                        rememberedFilter = null
                    } else {
                        val colorMatrix = ColorMatrix()
                        if (grayscale) {
                            // A saturation of 0 turns every color to gray.
                            colorMatrix.setSaturation(0.0f)
                        } else {
                            // blurRadius mixes the identity with a warm scaling of 1, 0.93 and 0.8
                            // on red, green and blue. Example: 0.5 gives 1.0, 0.965 and 0.9. Alpha
                            // is left unchanged.
                            val minorContrast = 1.0f - blurRadius
                            colorMatrix.set(
                                ColorMatrix(
                                    floatArrayOf(
                                        blurRadius * 1.0f + minorContrast, 0f, 0f, 0f, 0f,
                                        0f, 0.93f * blurRadius + minorContrast, 0f, 0f, 0f,
                                        0f, 0f, 0.8f * blurRadius + minorContrast, 0f, 0f,
                                        0f, 0f, 0f, 1.0f, 0f
                                    )
                                )
                            )
                        }
                        // The platform matrix's 20-value array is handed to a Compose ColorMatrix
                        // so UiColorFilter.colorMatrix can build the Compose filter.
                        val array = colorMatrix.array
                        val matrixFilter = UiColorFilter.colorMatrix(androidx.compose.ui.graphics.ColorMatrix(array))
                        rememberedFilter = matrixFilter
                    }
                    composer.updateRememberedValue(rememberedFilter)
                }
                val filterUpdater = rememberedFilter as UiColorFilter?
                val pixelChanged = composer.changed((pixel.value as Number).toFloat())
                var rememberedOval = composer.rememberedValue()
                if (pixelChanged || rememberedOval === empty) {
                    var diameter = (pixel.value as Number).toFloat() / 2.0f
                    // The oval is rebuilt whenever the pixel value changes. Its diameter is half
                    // the pixel value, with a floor of 1.
                    if (diameter < 1.0f) {
                        diameter = 1.0f
                    }
                    val ovalPath = PathHelpers.newPath()
                    rememberedOval = ovalPath
                    // The oval sits at the origin inside a square with side diameter. Example: a
                    // pixel of 60 gives a 30 by 30 oval.
                    ovalPath.addOval(androidx.compose.ui.geometry.Rect(0.0f, 0.0f, diameter, diameter), Path.Direction.Clockwise)
                    composer.updateRememberedValue(rememberedOval)
                }
                val path = rememberedOval as Path
                val fillElement = androidx.compose.foundation.layout.d.c
                var sizeTracker = composer.rememberedValue()
                if (sizeTracker === empty) {
                    // SizeTracker is remembered once with the pixel, size and imgSize cells and
                    // attached to the full-size element.
                    sizeTracker = SizeTracker(pixel, size, imgSize, 0.toByte())
                    composer.updateRememberedValue(sizeTracker)
                }
                val insetBox = androidx.compose.ui.layout.a.e(fillElement, sizeTracker as (Any?) -> Any?)
                val boxPolicy = BoxPolicies.boxMeasurePolicy(ReaderThemes.TOP_START, false)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = ComposedModifiers.materializeModifier(composer, insetBox)
                val factory = NodeOps.nodeFactory
                // The node setup follows the same create-or-reuse steps as ContentSection's row,
                // here with the TOP_START box policy.
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updaters.set(composer, NodeOps.setMeasurePolicy, boxPolicy)
                Updaters.set(composer, NodeOps.setCompositionLocalMap, localMap)
                val setKeyHash = NodeOps.setCompositeKeyHash
                if (composer.inserting || !UiKit.areEqual(composer.rememberedValue(), keyHash)) {
                    SharedOps.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                Updaters.set(composer, NodeOps.setModifier, materialized)
                // The replace group gives the bitmap branch its own group, whether or not imgSize
                // holds a value.
                composer.startReplaceGroup(-233560411)
                val bitmapValue = imgSize.value as FloatArray?
                if (bitmapValue != null) {
                    // pixelScale indexes ReaderScales.SCALES directly. The value must stay within
                    // that table's bounds.
                    val scale = ReaderScales.SCALES[(pixelScale.value as Number).toInt()]
                    // CenteredOffset is rebuilt for a new bitmapValue instance or a new radius.
                    val offsetChanged = composer.changedInstance(bitmapValue) or composer.changed(radiusScaleX)
                    var centered = composer.rememberedValue()
                    if (offsetChanged || centered === empty) {
                        centered = CenteredOffset(bitmapValue, radiusScaleX, 2.toByte())
                        composer.updateRememberedValue(centered)
                    }
                    // ModifierExtras.clipped wraps a modifier built from defaultModifier,
                    // CenteredOffset and radiusScaleX converted to dp. Example: 20 px at density 2
                    // gives 10 dp.
                    val clipped = ModifierExtras.clipped(
                        androidx.compose.foundation.layout.d.n(
                            androidx.compose.foundation.layout.a.g(defaultModifier, centered as (Any?) -> Any?),
                            density.toDp(radiusScaleX)
                        )
                    )
                    val alphaChanged = composer.changedInstance(colorByteSize)
                    var alphaLayer = composer.rememberedValue()
                    if (alphaChanged || alphaLayer === empty) {
                        alphaLayer = AlphaLayer(colorByteSize, 11.toByte())
                        composer.updateRememberedValue(alphaLayer)
                    }
                    // AlphaLayer is given the same animatable that GrayscaleFadeEffect receives.
                    val layered = androidx.compose.ui.graphics.a.a(clipped, alphaLayer as (Any?) -> Any?)
                    val unitKey = Unit
                    // Both pointer handlers are remembered once and keyed by Unit, so their input
                    // blocks are never restarted by a key change. They hold the state cells
                    // themselves and see later values through them.
                    var dragHandler = composer.rememberedValue()
                    if (dragHandler === empty) {
                        dragHandler = DragGestureHandler(densityFloat, backgroundWidth, height, imgSize, pixel, size, null, 1.toByte())
                        composer.updateRememberedValue(dragHandler)
                    }
                    val dragged = PointerInputs.pointerInput(layered, unitKey, dragHandler as (Any?, Any?) -> Any?)
                    var tapHandler = composer.rememberedValue()
                    if (tapHandler === empty) {
                        tapHandler = TapGestureHandler(pixelScale, backgroundWidth, height, null, 14.toByte())
                        composer.updateRememberedValue(tapHandler)
                    }
                    val tapped = PointerInputs.pointerInput(dragged, unitKey, tapHandler as (Any?, Any?) -> Any?)
                    // The drawer is rebuilt for a new scale entry, path instance or filter; every
                    // other value reaches it through a state cell.
                    val drawChanged = composer.changed(scale) or composer.changedInstance(path) or composer.changed(filterUpdater)
                    var drawer = composer.rememberedValue()
                    if (drawChanged || drawer === empty) {
                        drawer = BitmapDrawer(scale, path, colorFilter, pixel, height, backgroundWidth, filterUpdater)
                        composer.updateRememberedValue(drawer)
                    }
                    Canvases.canvas(tapped, drawer as (Any?) -> Any?, composer, 0)
                }
                composer.endReplaceGroup()
                composer.endNode()
                // After a composed pass the restart block gets defaultModifier; a skipped pass
                // hands it the caller's modifier.
                restartModifier = defaultModifier
            }
            val scope = composer.endRestartGroup() ?: return
            scope.block = ProgressIndicatorRestart(
                container, pageSource, blurRadius, grayscale, clockPeripheral, restartModifier, changed, 1.toByte()
            )
        }

        /**
         * Places one bird at the given time. x crosses the screen once per crossPeriodS. y
         * combines yFrac, a linear drift, a slow bob and a bob tied to the flap, and the tilt
         * follows the slope of the path. The glyph also carries the flap value from
         * computeWaveValue, a scale, and the spec's depthAlpha, wingScale and dir.
         */
        @JvmStatic
        fun computeWaveShape(
            spec: BirdSpec,
            time: Double,
            width: Float,
            height: Float,
            density: Float,
            yRange: Pair<*, *>?
        ): BirdGlyph {
            // t holds bobPeriodS and replicate holds glidePeriodS. A zero bobPeriodS or
            // crossPeriodS makes the divisions below infinite or NaN.
            val t = spec.bobPeriodS
            val replicate = spec.glidePeriodS
            var yFrac = spec.yFrac
            val tFloat = time.toFloat()
            val flapFreqRad = spec.flapFreqRad
            val flapPhase = spec.flapPhase

            // f4 is the flap value; a positive pausePeriodS brings the glide-pause weighting into
            // it.
            val f4 = computeWaveValue(time, flapFreqRad, flapPhase, spec.pausePeriodS)
            val f5 = CommonUtils.clampFloat(Math.abs(f4 - 0.12f), 0.0f, 1.0f)
            // This bob runs at the flap frequency, shifted 0.9 radians past the flap phase.
            val bob = Math.sin((flapFreqRad * tFloat + flapPhase + 0.9f).toDouble()).toFloat()
            // Bob amplitude scales with the distance of the flap value from 0.12. It is zero when
            // computeWaveValue sits exactly at 0.12 and capped at 1.
            val bobAmpDp = spec.bobAmpDp
            val f6 = bob * bobAmpDp * 0.35f * density * f5

            val crossPeriodS = spec.crossPeriodS
            val crossCycle = time / crossPeriodS + spec.phase
            // f7 is the fraction of the current crossing, and spec.phase shifts where in that
            // crossing the bird is. Example: time 30, crossPeriodS 20 and phase 0.25 give 1.75, so
            // f7 is 0.75.
            val f7 = (crossCycle - Math.floor(crossCycle)).toFloat()
            val f8 = f7 * 1.36f
            // A crossing spans 1.36 widths, from 0.18 width beyond one edge to 0.18 width beyond
            // the other; a dir at or below 0 runs from right to left. Example: width 1000, f7 0.25
            // and dir 1 give (-0.18 + 0.34) * 1000 = 160, while dir 0 gives 840.
            val f9 = (if (spec.dir <= 0) 1.1800001f - f8 else -0.18f + f8) * width

            if (yRange != null) {
                val first = (yRange.first as Number).toFloat()
                // yRange remaps yFrac linearly into [first, second]. Example: range (0.35, 0.65)
                // with yFrac 0.5 gives 0.5; with yFrac 0 it gives 0.35.
                yFrac = ((yRange.second as Number).toFloat() - first) * yFrac + first
            }
            // The vertical drift runs from -0.5 to +0.5 of glidePeriodS * height across one
            // crossing.
            val f10 = (f7 - 0.5f) * replicate * height + yFrac * height
            // The slow bob has period t. Example: time 2.5 with t 10 gives an angle of π/2, so the
            // sine adds the full bobAmpDp * density.
            val angle = (tFloat * 6.2831855f / t).toDouble()
            val offsetVal = Math.sin(angle).toFloat() * bobAmpDp * density + f10 + f6
            // The tilt is atan2 of the vertical speed over the horizontal speed 1.36 * width /
            // crossPeriodS, scaled by 0.45 and converted to degrees. The vertical speed is the
            // slope of the slow bob plus the drift rate glidePeriodS * height / crossPeriodS.
            // Example: equal speeds give 45 degrees, times 0.45 is 20.25, which clamps to 14.
            val rotationVal = Math.atan2(
                (6.2831855f / t * (bobAmpDp * density) * Math.cos(angle).toFloat() + replicate * height / crossPeriodS).toDouble(),
                (width * 1.36f / crossPeriodS).toDouble()
            ).toFloat() * 0.45f * 180.0f / 3.1415927f
            val clampedRotation = CommonUtils.clampFloat(rotationVal, -14.0f, 14.0f)

            // The scale is 0.55 of the spec's size in pixels, that is, sizeDp times density.
            val scale = spec.sizeDp * density * 0.55f

            return BirdGlyph(f9, offsetVal, f4, clampedRotation, scale, spec.depthAlpha, spec.wingScale, spec.dir)
        }
}
