@file:JvmName("FlagFactory")
@file:JvmMultifileClass
package unnamed

import android.graphics.Bitmap
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.spring
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector

// FlagFactory part: animation-core tween/spring with their $default masks, the material3
// buttons the shrunk build outlined (TextButton as Buttons.button; Button; OutlinedButton), packed
// IntSize values and a material icon.

/** tween(durationMillis, delayMillis, easing) `$default` (bit 2 delay 0, bit 4 easing FastOutSlowInEasing), as hv.Z. */
@JvmName("spec")
fun <T> flagFactorySpec(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): TweenSpec<T> =
    hvZ(durationMillis, delayMillis, easing, mask)

/** As [flagFactorySpec]. */
@JvmName("tweenSpec")
fun <T> flagFactoryTweenSpecCopy(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): TweenSpec<T> =
    hvZ(durationMillis, delayMillis, easing, mask)

/** As [flagFactorySpec]. */
@JvmName("tween")
fun <T> flagFactoryTween(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): TweenSpec<T> =
    hvZ(durationMillis, delayMillis, easing, mask)

/** As [flagFactorySpec]. */
@JvmName("create")
fun <T> flagFactoryCreateTween(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): TweenSpec<T> =
    hvZ(durationMillis, delayMillis, easing, mask)

/** spring(dampingRatio, stiffness, visibilityThreshold) `$default`: bit 1 damping 1f, bit 2 stiffness StiffnessMedium, bit 4 no threshold. */
@JvmName("springSpec")
fun <T> flagFactorySpringSpec(dampingRatio: Float, stiffness: Float, visibilityThreshold: T?, mask: Int): SpringSpec<T> =
    spring(
        if (mask and 1 != 0) Spring.DampingRatioNoBouncy else dampingRatio,
        if (mask and 2 != 0) Spring.StiffnessMedium else stiffness,
        if (mask and 4 != 0) null else visibilityThreshold,
    )

/** compose-ui `IntSize(width, height).packedValue`. */
@JvmName("intSize")
fun flagFactoryIntSize(width: Int, height: Int): Long = (width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL)

/** As [flagFactoryIntSize] (a text layout's measured size). */
@JvmName("pack")
fun flagFactoryPack(width: Int, height: Int): Long = flagFactoryIntSize(width, height)

/** `Icons.Filled.Remove` (the shrunk build's copy is named "Filled.Remove"). */
@JvmName("getFilledRemove")
fun flagFactoryFilledRemove(): ImageVector = Icons.Filled.Remove

/** material3 `TextButton` (onClick, modifier, enabled, shape, colors, elevation, content), as Buttons.button. */
@Composable
@JvmName("textButton")
fun flagFactoryTextButton(
    onClick: () -> Unit,
    modifier: Modifier? = Modifier,
    enabled: Boolean = true,
    shape: Shape? = null,
    colors: ButtonColors? = null,
    elevation: ButtonElevation? = null,
    content: Function3<RowScope, Composer, Int, *>,
) = textButtonAdapter(onClick, modifier, enabled, shape, colors, elevation, content)

/** As [flagFactoryTextButton] (another outlined copy). */
@Composable
@JvmName("button")
fun flagFactoryButton(
    onClick: () -> Unit,
    modifier: Modifier? = Modifier,
    enabled: Boolean = true,
    shape: Shape? = null,
    colors: ButtonColors? = null,
    elevation: ButtonElevation? = null,
    content: Function3<RowScope, Composer, Int, *>,
) = textButtonAdapter(onClick, modifier, enabled, shape, colors, elevation, content)

/** As [flagFactoryTextButton] (another outlined copy; its content is an icon). */
@Composable
@JvmName("iconButton")
fun flagFactoryIconButton(
    onClick: () -> Unit,
    modifier: Modifier? = Modifier,
    enabled: Boolean = true,
    shape: Shape? = null,
    colors: ButtonColors? = null,
    elevation: ButtonElevation? = null,
    content: Function3<RowScope, Composer, Int, *>,
) = textButtonAdapter(onClick, modifier, enabled, shape, colors, elevation, content)

/** As [flagFactoryTextButton] (another outlined copy). */
@Composable
@JvmName("IconButton")
fun flagFactoryIconButton2(
    onClick: () -> Unit,
    modifier: Modifier? = Modifier,
    enabled: Boolean = true,
    shape: Shape? = null,
    colors: ButtonColors? = null,
    elevation: ButtonElevation? = null,
    content: Function3<RowScope, Composer, Int, *>,
) = textButtonAdapter(onClick, modifier, enabled, shape, colors, elevation, content)

/** As [flagFactoryTextButton] (another outlined copy). */
@Composable
@JvmName("showButton")
fun flagFactoryShowButton(
    onClick: () -> Unit,
    modifier: Modifier? = Modifier,
    enabled: Boolean = true,
    shape: Shape? = null,
    colors: ButtonColors? = null,
    elevation: ButtonElevation? = null,
    content: Function3<RowScope, Composer, Int, *>,
) = textButtonAdapter(onClick, modifier, enabled, shape, colors, elevation, content)

/** As [flagFactoryTextButton] (another outlined copy). */
@Composable
@JvmName("createToggle")
fun flagFactoryCreateToggle(
    onClick: () -> Unit,
    modifier: Modifier? = Modifier,
    enabled: Boolean = true,
    shape: Shape? = null,
    colors: ButtonColors? = null,
    elevation: ButtonElevation? = null,
    content: Function3<RowScope, Composer, Int, *>,
) = textButtonAdapter(onClick, modifier, enabled, shape, colors, elevation, content)

/** As [flagFactoryTextButton] (another outlined copy). */
@Composable
@JvmName("create")
fun flagFactoryCreateButton(
    onClick: () -> Unit,
    modifier: Modifier? = Modifier,
    enabled: Boolean = true,
    shape: Shape? = null,
    colors: ButtonColors? = null,
    elevation: ButtonElevation? = null,
    content: Function3<RowScope, Composer, Int, *>,
) = textButtonAdapter(onClick, modifier, enabled, shape, colors, elevation, content)

/** guess: material3 `Button` (onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content); see [flagFactoryFilledButton7]. */
@Composable
@JvmName("filledButton")
fun flagFactoryFilledButton(
    onClick: () -> Unit,
    modifier: Modifier? = Modifier,
    enabled: Boolean = true,
    shape: Shape? = null,
    colors: ButtonColors? = null,
    elevation: ButtonElevation? = null,
    border: BorderStroke? = null,
    contentPadding: PaddingValues? = null,
    content: Function3<RowScope, Composer, Int, *>,
) = Button(onClick, modifier ?: Modifier, enabled, shape ?: ButtonDefaults.shape, colors ?: ButtonDefaults.buttonColors(),
    elevation ?: ButtonDefaults.buttonElevation(), border, contentPadding ?: ButtonDefaults.ContentPadding, content = content.composable())

/** guess: material3 `OutlinedButton` (onClick, modifier, enabled, shape, colors, elevation, border, content); see [flagFactoryFilledButton7]. */
@Composable
@JvmName("outlinedButton")
fun flagFactoryOutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier? = Modifier,
    enabled: Boolean = true,
    shape: Shape? = null,
    colors: ButtonColors? = null,
    elevation: ButtonElevation? = null,
    border: BorderStroke? = null,
    content: Function3<RowScope, Composer, Int, *>,
) = OutlinedButton(onClick, modifier ?: Modifier, enabled, shape ?: ButtonDefaults.outlinedShape,
    colors ?: ButtonDefaults.outlinedButtonColors(), elevation, border ?: ButtonDefaults.outlinedButtonBorder(enabled), content = content.composable())

/**
 * guess: the shrunk build outlined two material3 buttons of the same shape, one taking seven
 * leading arguments, one eight; the invented names `filledButton`/`outlinedButton` stand for
 * either (the screens call both forms under both names), so the form decides: seven leading
 * arguments (onClick, modifier, enabled, shape, colors, elevation, border) are the OutlinedButton,
 * eight (... border, contentPadding) the filled Button.
 */
@Composable
@JvmName("filledButton")
fun flagFactoryFilledButton7(
    onClick: () -> Unit,
    modifier: Modifier? = Modifier,
    enabled: Boolean = true,
    shape: Shape? = null,
    colors: ButtonColors? = null,
    elevation: ButtonElevation? = null,
    border: BorderStroke? = null,
    content: Function3<RowScope, Composer, Int, *>,
) = flagFactoryOutlinedButton(onClick, modifier, enabled, shape, colors, elevation, border, content)

/** See [flagFactoryFilledButton7]: the eight-argument form, the filled Button. */
@Composable
@JvmName("outlinedButton")
fun flagFactoryOutlinedButton8(
    onClick: () -> Unit,
    modifier: Modifier? = Modifier,
    enabled: Boolean = true,
    shape: Shape? = null,
    colors: ButtonColors? = null,
    elevation: ButtonElevation? = null,
    border: BorderStroke? = null,
    contentPadding: PaddingValues? = null,
    content: Function3<RowScope, Composer, Int, *>,
) = flagFactoryFilledButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content)

/** material3 `Button` (the eight-argument form, see [flagFactoryFilledButton7]). */
@Composable
@JvmName("Button")
fun flagFactoryButton8(
    onClick: () -> Unit,
    modifier: Modifier? = Modifier,
    enabled: Boolean = true,
    shape: Shape? = null,
    colors: ButtonColors? = null,
    elevation: ButtonElevation? = null,
    border: BorderStroke? = null,
    contentPadding: PaddingValues? = null,
    content: Function3<RowScope, Composer, Int, *>,
) = flagFactoryFilledButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content)

/**
 * foundation `Image(painter | bitmap, contentDescription, modifier, contentScale = Fit, colorFilter)`
 * as the shrunk build outlined it (alignment Center and alpha 1 left at their defaults); the image
 * is a Painter, an ImageBitmap or an android Bitmap.
 */
@Composable
@JvmName("image")
fun flagFactoryImage(
    image: Any,
    contentDescription: String?,
    modifier: Modifier? = Modifier,
    contentScale: ContentScale? = ContentScale.Fit,
    colorFilter: ColorFilter? = null,
) {
    val scale = contentScale ?: ContentScale.Fit
    when (image) {
        is Painter -> Image(image, contentDescription, modifier ?: Modifier, Alignment.Center, scale, 1f, colorFilter)
        is ImageBitmap -> Image(image, contentDescription, modifier ?: Modifier, Alignment.Center, scale, 1f, colorFilter)
        else -> Image((image as Bitmap).asImageBitmap(), contentDescription, modifier ?: Modifier, Alignment.Center, scale, 1f, colorFilter)
    }
}

/** As [flagFactoryImage] (another outlined copy). */
@Composable
@JvmName("drawImage")
fun flagFactoryDrawImage(
    image: Any,
    contentDescription: String?,
    modifier: Modifier? = Modifier,
    contentScale: ContentScale? = ContentScale.Fit,
    colorFilter: ColorFilter? = null,
) = flagFactoryImage(image, contentDescription, modifier, contentScale, colorFilter)

/** As [flagFactoryImage] (another outlined copy). */
@Composable
@JvmName("bitmapImage")
fun flagFactoryBitmapImage(
    image: Any,
    contentDescription: String?,
    modifier: Modifier? = Modifier,
    contentScale: ContentScale? = ContentScale.Fit,
    colorFilter: ColorFilter? = null,
) = flagFactoryImage(image, contentDescription, modifier, contentScale, colorFilter)

/**
 * `FlagFactory.rememberSnapFling(listState, snapPosition, composer, changed)` (BookshelfUi):
 * foundation `rememberSnapFlingBehavior(lazyListState, snapPosition)`, as `StateUtils.snapFlingBehavior`.
 */
@JvmName("rememberSnapFling")
fun flagFactoryRememberSnapFling(
    state: androidx.compose.foundation.lazy.LazyListState,
    position: androidx.compose.foundation.gestures.snapping.SnapPosition,
    composer: Composer,
    changed: Int,
): androidx.compose.foundation.gestures.FlingBehavior = StateUtils.snapFlingBehavior(state, position, composer, changed)
