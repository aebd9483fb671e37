/*
 * Composables that show a cover image inside the current mockup spec, plus the geometry that maps
 * a cropped image onto a spec's four-cornered quad. TitledImage loads a bitmap from a source
 * string, sized from the screen width, and hands it to ImageContent. DrawableImage turns a
 * painter's successful drawable into an ImageBitmap and hands both to ImageContent. ImageContent
 * lays out by the aspect of the spec that currentLayout picks from the cover settings and draws
 * through a remembered ImageContentBody lambda. Each composable packs per-argument change state
 * into 3-bit slots of an int and skips its body when every slot reports no change.
 */
package unnamed;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.layout.MeasurePolicy;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.Typography;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.platform.CompositionLocalsKt;

public abstract class ImageComposables {
    // Paint with bitmap filtering enabled
    public static final Paint paint = new Paint(2);

    public static final void ImageContent(
            final ImageBitmap bitmap,
            final String title,
            final Modifier modifier,
            final boolean highlighted,
            final float progress,
            final boolean enlarged,
            int badgeCount,
            boolean marked,
            final String statusText,
            final String label,
            final Painter painter,
            final Composer composer,
            final int changed,
            final int defaults
    ) {
        // Each argument owns a 3-bit slot in changed and dirty, starting at bit 1 and moving 3
        // bits per argument (bitmap 0xE, title 0x70, modifier 0x380, and so on). Within a slot, 4
        // means the value differs and 2 means it matches. A slot whose low two bits are zero tells
        // this code to ask the composer.
        composer.startRestartGroup(684951636);
        // Record which arguments changed since the last composition
        int dirty;
        if ((changed & 0x6) == 0x0) {
            // When the caller sets 0x8, the bitmap is checked with changedInstance (identity)
            // instead of changed (equality).
            dirty = (((changed & 0x8) == 0x0 ? composer.changed(bitmap) : composer.changedInstance(bitmap)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0x0) {
            dirty |= composer.changed(title) ? 32 : 16;
        }
        if ((changed & 0x180) == 0x0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xC00) == 0x0) {
            dirty |= composer.changed(highlighted) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0x0) {
            dirty |= composer.changed(progress) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0x0) {
            dirty |= composer.changed(enlarged) ? 131072 : 65536;
        }
        // A set bit in defaults marks an omitted argument, counted from bitmap as bit 0, so 0x40
        // is badgeCount. Its slot is filled with both bits so the skip test treats it as
        // unchanged.
        final int countDefault = defaults & 0x40;
        if (countDefault != 0x0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0x0) {
            dirty |= composer.changed(badgeCount) ? 1048576 : 524288;
        }
        final int markedDefault = defaults & 0x80;
        if (markedDefault != 0x0) {
            dirty |= 0xC00000;
        } else if ((changed & 0xC00000) == 0x0) {
            dirty |= composer.changed(marked) ? 8388608 : 4194304;
        }
        final int statusDefault = defaults & 0x100;
        String resolvedStatus;
        if (statusDefault != 0x0) {
            dirty |= 0x6000000;
            resolvedStatus = statusText;
        } else {
            resolvedStatus = statusText;
            if ((changed & 0x6000000) == 0x0) {
                dirty |= composer.changed(statusText) ? 67108864 : 33554432;
            }
        }
        final int labelDefault = defaults & 0x200;
        if (labelDefault != 0x0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0x0) {
            dirty |= composer.changed(label) ? 536870912 : 268435456;
        }
        // The painter is the eleventh argument, and dirty has no room for it: ten 3-bit slots plus
        // bit 0 already use 31 bits. Its state lives in painterDirty with the same 4/2 values, and
        // 6 when defaulted.
        final int painterDefault = defaults & 0x400;
        int painterDirty;
        if (painterDefault != 0x0) {
            painterDirty = 6;
        } else {
            painterDirty = composer.changedInstance(painter) ? 4 : 2;
        }
        String resolvedLabel;
        Painter resolvedPainter;
        // Skipping needs bit 0 clear and the low bit of every slot set. An unchanged bitmap (2) or
        // a defaulted badgeCount (0x180000, which includes 0x80000) passes. A changed title (32,
        // with 16 clear) forces the else branch. painterDirty must end in binary 10, so 6 and 2
        // pass and 4 does not.
        if ((dirty & 0x12492493) == 0x12492492 && (painterDirty & 0x3) == 0x2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            resolvedLabel = label;
            resolvedPainter = painter;
        } else {
            // Defaults are applied only on this path: badgeCount 0, marked false, and null for
            // status, label and painter.
            if (countDefault != 0x0) {
                badgeCount = 0;
            }
            if (markedDefault != 0x0) {
                marked = false;
            }
            if (statusDefault != 0x0) {
                resolvedStatus = null;
            }
            resolvedLabel = labelDefault != 0x0 ? null : label;
            resolvedPainter = painterDefault == 0x0 ? painter : null;
            // The spec is read each time this branch runs. Its aspect goes with the modifier to
            // a.c, and ImageContentBody captures the spec and every resolved value for the
            // remembered lambda.
            final MockupSpec currentLayout = currentLayout();
            ConstraintBox.layout(androidx.compose.foundation.layout.a.c(modifier, currentLayout.aspect, false), null,
                    ComposableLambdas.rememberLambda(1450602922, new ImageContentBody(currentLayout, resolvedPainter, bitmap,
                            title, resolvedLabel, highlighted, resolvedStatus, badgeCount, marked, enlarged, progress),
                            composer),
                    composer, 3072, 6);
        }
        // When a scope comes back, it gets a restarter holding the values as resolved in this call
        // together with the caller's original changed and defaults.
        final ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ImageContentRestarter(bitmap, title, modifier, highlighted, progress, enlarged, badgeCount,
                    marked, resolvedStatus, resolvedLabel, resolvedPainter, changed, defaults));
        }
    }

    public static final void TitledImage(
            final String imageSource,
            final String title,
            final Modifier modifier,
            boolean highlighted,
            float progress,
            boolean enlarged,
            int badgeCount,
            boolean marked,
            final String statusText,
            final String label,
            final Composer composer,
            final int changed,
            final int defaults
    ) {
        // Uses the same slot layout as ImageContent for ten arguments, imageSource through label.
        // Here defaults bits 0x8 to 0x200 cover highlighted through label.
        composer.startRestartGroup(248879797);
        int dirty;
        if ((changed & 0x6) == 0x0) {
            dirty = (composer.changed(imageSource) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0x0) {
            dirty |= composer.changed(title) ? 32 : 16;
        }
        if ((changed & 0x180) == 0x0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        final int highlightedDefault = defaults & 0x8;
        if (highlightedDefault != 0x0) {
            dirty |= 0xC00;
        } else if ((changed & 0xC00) == 0x0) {
            dirty |= composer.changed(highlighted) ? 2048 : 1024;
        }
        final int progressDefault = defaults & 0x10;
        if (progressDefault != 0x0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0x0) {
            dirty |= composer.changed(progress) ? 16384 : 8192;
        }
        final int enlargedDefault = defaults & 0x20;
        if (enlargedDefault != 0x0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0x0) {
            dirty |= composer.changed(enlarged) ? 131072 : 65536;
        }
        final int countDefault = defaults & 0x40;
        if (countDefault != 0x0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0x0) {
            dirty |= composer.changed(badgeCount) ? 1048576 : 524288;
        }
        final int markedDefault = defaults & 0x80;
        if (markedDefault != 0x0) {
            dirty |= 0xC00000;
        } else if ((changed & 0xC00000) == 0x0) {
            dirty |= composer.changed(marked) ? 8388608 : 4194304;
        }
        final int statusDefault = defaults & 0x100;
        if (statusDefault != 0x0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0x0) {
            dirty |= composer.changed(statusText) ? 67108864 : 33554432;
        }
        final int labelDefault = defaults & 0x200;
        if (labelDefault != 0x0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0x0) {
            dirty |= composer.changed(label) ? 536870912 : 268435456;
        }
        String resolvedLabel;
        String resolvedStatus;
        if ((dirty & 0x12492493) == 0x12492492 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            resolvedLabel = label;
            resolvedStatus = statusText;
        } else {
            if (highlightedDefault != 0x0) {
                highlighted = false;
            }
            if (progressDefault != 0x0) {
                progress = 0.0F;
            }
            if (enlargedDefault != 0x0) {
                enlarged = false;
            }
            if (countDefault != 0x0) {
                badgeCount = 0;
            }
            if (markedDefault != 0x0) {
                marked = false;
            }
            resolvedStatus = statusDefault != 0x0 ? null : statusText;
            resolvedLabel = labelDefault == 0x0 ? label : null;
            composer.startReplaceGroup(-1344666819);
            // Half the screen width in pixels
            final int width = Densities.roundToPx(composer.consume(CompositionLocalsKt.getLocalDensity()),
                    composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()).screenWidthDp / 2.0F);
            composer.endReplaceGroup();
            // The height is width / 0.72, truncated, so a width of 500 gives 694. The loader gets
            // imageSource's slot (dirty & 0xE). ImageContent gets dirty & 0x7FFFFFF0, which clears
            // bit 0 and the first slot so the bitmap is compared afresh. Title through label keep
            // their slots because both signatures list them in the same order. Defaults 1024
            // (0x400) marks only the painter as omitted; the other defaults were already applied
            // here.
            ImageContent(ImageLoading.rememberBitmap(imageSource, width, (int) (width / 0.72F), composer, dirty & 0xE), title,
                    modifier, highlighted, progress, enlarged, badgeCount, marked, resolvedStatus, resolvedLabel, null,
                    composer, dirty & 0x7FFFFFF0, 1024);
        }
        final ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TitledImageRestarter(imageSource, title, modifier, highlighted, progress, enlarged, badgeCount,
                    marked, resolvedStatus, resolvedLabel, changed, defaults, (byte) 1));
        }
    }

    public static final void DrawableImage(final Object model, final String title, final Modifier modifier,
            final Composer composer, final int changed) {
        composer.startRestartGroup(526882484);
        // model and title are always compared by the composer, even if changed already carries
        // their slots; only modifier uses the caller's slot.
        int dirty = (composer.changedInstance(model) ? 4 : 2) | changed | (composer.changed(title) ? 32 : 16);
        if ((changed & 0x180) == 0x0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        // 0x93 covers bit 0 and the low bits of the three slots, so 0x92 means all three are
        // unchanged with no forced recompose.
        if ((dirty & 0x93) == 0x92 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            final AsyncPainter painter = ComposeSetter.rememberPainter(model, composer, dirty & 0xE);
            final PainterState state = painter.state.getValue();
            // The converted ImageBitmap is cached in the remembered slot. It is rebuilt only when
            // the painter's state differs from last time or nothing is stored yet (EMPTY).
            final boolean stateChanged = composer.changed(state);
            Object image = composer.rememberedValue();
            if (stateChanged || image == EmptyComposerState.EMPTY) {
                final SuccessState success;
                // Only a SuccessState with a non-null drawable yields an image; any other state
                // stores null, so ImageContent gets a null bitmap.
                if (state instanceof SuccessState) {
                    success = (SuccessState) state;
                } else {
                    success = null;
                }
                if (success != null) {
                    final Drawable drawable = success.result.drawable;
                    if (drawable != null) {
                        final int intrinsicWidth = drawable.getIntrinsicWidth();
                        final int intrinsicHeight = drawable.getIntrinsicHeight();
                        Bitmap bitmap;
                        if (drawable instanceof BitmapDrawable) {
                            final BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                            if (bitmapDrawable.getBitmap() == null) {
                                Assertions.fail("bitmap is null");
                                return;
                            }
                            // A bitmap already at the intrinsic size is reused. Otherwise a
                            // filtered scaled copy is made; for example, a 200x300 bitmap behind a
                            // drawable reporting 100x150 becomes a new 100x150 bitmap.
                            if (intrinsicWidth == bitmapDrawable.getBitmap().getWidth()
                                    && intrinsicHeight == bitmapDrawable.getBitmap().getHeight()) {
                                bitmap = bitmapDrawable.getBitmap();
                            } else {
                                bitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), intrinsicWidth,
                                        intrinsicHeight, true);
                            }
                        } else {
                            // Other drawables are drawn onto a new ARGB_8888 bitmap at their
                            // intrinsic size. Their bounds are changed only for the draw and then
                            // restored, so other holders of the drawable see the old bounds.
                            final Rect bounds = drawable.getBounds();
                            final int left = bounds.left;
                            final int top = bounds.top;
                            final int right = bounds.right;
                            final int bottom = bounds.bottom;
                            bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
                            drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
                            drawable.draw(new Canvas(bitmap));
                            drawable.setBounds(left, top, right, bottom);
                        }
                        if (bitmap != null) {
                            image = AndroidImageBitmap_androidKt.asImageBitmap(bitmap);
                        } else {
                            image = null;
                        }
                    } else {
                        image = null;
                    }
                } else {
                    image = null;
                }
                composer.updateRememberedValue(image);
            }
            // Title and modifier slots pass through unchanged. 0x36C00 (0xC00 | 0x6000 | 0x30000)
            // fills the slots of the constant highlighted, progress and enlarged arguments. The
            // bitmap slot stays zero so ImageContent compares it. Defaults 960 (0x3C0) marks
            // badgeCount, marked, status and label as omitted.
            ImageContent((ImageBitmap) image, title, modifier, false, 0.0f, false, 0, false, null, null, painter, composer,
                    (dirty & 0x70) | 0x36C00 | (dirty & 0x380), 960);
        }
        final ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DelegatingComposable(model, title, modifier, changed, (byte) 1));
        }
    }

    public static final MockupSpec currentLayout() {
        // Style 1 picks the hardcover spec, 2 the shelf-book spec, and any other value the base
        // spec.
        final int style = ((Number) CoverSettings.mockupStyleFlow.getValue()).intValue();
        if (style != 1) {
            if (style != 2) {
                return MockupBitmapCache.BASE_MOCKUP;
            }
            return MockupBitmapCache.SHELF_BOOK_MOCKUP;
        }
        return MockupBitmapCache.HARDCOVER_MOCKUP;
    }

    // 17 x 17 vertices, each an x/y pair, mapped bilinearly onto the quad
    public static final float[] buildMeshGrid(final MockupQuad mockupQuad, final float[] cropUv) {
        // cropUv is {left, right, top, bottom}, as computeCropUv returns it. Width and height are
        // divisors below, so right must exceed left and bottom must exceed top.
        final float left = cropUv[0];
        final float right = cropUv[1];
        final float top = cropUv[2];
        final float bottom = cropUv[3];
        final float width = right - left;
        final float height = bottom - top;
        final float[] array = new float[578];
        int index = 0;
        int i = 0;
        while (true) {
            // Row i lies at i/16 of the image. Subtracting the crop's top and dividing by its
            // height makes the crop span v = 0 to 1, so the cropped area lands on the quad and the
            // trimmed margins fall outside it. With top 0.15 and height 0.7, row 0 gives v ≈
            // -0.21.
            final float v = (i / 16.0f - top) / height;
            for (int j = 0; j <= 16; ++j) {
                final float u = (j / 16.0f - left) / width;
                final float n7 = 1.0f - u;
                final float n8 = 1.0f - v;
                // Each point is found by interpolating along the top and bottom edges by u, then
                // between those two points by v; u = v = 0 gives the top-left corner exactly.
                array[index++] = (n7 * mockupQuad.topLeftX + u * mockupQuad.topRightX) * n8 + (n7 * mockupQuad.bottomLeftX + u * mockupQuad.bottomRightX) * v;
                array[index++] = (n7 * mockupQuad.topLeftY + u * mockupQuad.topRightY) * n8 + (n7 * mockupQuad.bottomLeftY + u * mockupQuad.bottomRightY) * v;
            }
            // The break comes after row 16 is written, so rows 0 to 16 all run and index ends at
            // 578.
            if (i == 16) {
                break;
            }
            ++i;
        }
        return array;
    }

    // Returns left, right, top and bottom of the centered crop that matches the given aspect ratio
    public static final float[] computeCropUv(final int n, final int n2, final float n3) {
        // n4 is n / n2, compared with the target ratio n3. For 1000 x 500 and 0.72, n4 is 2.0, so
        // a centred 0.36 of the horizontal span is kept: {0.32, 0.68, 0, 1}.
        final float n4 = n / (float)n2;
        if (n4 > n3) {
            final float n5 = n3 / n4;
            final float n6 = (1.0f - n5) / 2.0f;
            return new float[] { n6, n6 + n5, 0.0f, 1.0f };
        }
        // Otherwise the vertical span is cut. 500 x 1000 with 0.72 gives n7 ≈ 0.694 and {0, 1,
        // ≈0.153, ≈0.847}. Equal ratios land here and return {0, 1, 0, 1}.
        final float n7 = n4 / n3;
        final float n8 = (1.0f - n7) / 2.0f;
        return new float[] { 0.0f, 1.0f, n8, n8 + n7 };
    }

    // Points at the given distance from the top-right and bottom-right corners along their adjacent edges
    public static final float[] offsetCorners(final MockupQuad mockupQuad, final float n) {
        // Edge vectors follow the outline from top-left to top-right, top-right to bottom-right,
        // and bottom-right to bottom-left. Dividing each by its hypot length gives a unit
        // direction, so n is an absolute distance in the quad's units.
        final float n2 = mockupQuad.topRightX - mockupQuad.topLeftX;
        final float n3 = mockupQuad.topRightY - mockupQuad.topLeftY;
        final float n4 = mockupQuad.bottomRightX - mockupQuad.topRightX;
        final float n5 = mockupQuad.bottomRightY - mockupQuad.topRightY;
        final float n6 = mockupQuad.bottomLeftX - mockupQuad.bottomRightX;
        final float n7 = mockupQuad.bottomLeftY - mockupQuad.bottomRightY;
        final float hypot = (float)Math.hypot(n2, n3);
        final float hypot2 = (float)Math.hypot(n4, n5);
        final float hypot3 = (float)Math.hypot(n6, n7);
        // The four points are: on the top edge toward top-left, on the right edge down from
        // top-right, on the right edge up from bottom-right, and on the bottom edge toward
        // bottom-left. With top-right (100, 0), top-left (0, 0) and n = 10, the first is (90, 0).
        return new float[] { mockupQuad.topRightX - n2 / hypot * n, mockupQuad.topRightY - n3 / hypot * n, mockupQuad.topRightX + n4 / hypot2 * n, mockupQuad.topRightY + n5 / hypot2 * n, mockupQuad.bottomRightX - n4 / hypot2 * n, mockupQuad.bottomRightY - n5 / hypot2 * n, mockupQuad.bottomRightX + n6 / hypot3 * n, mockupQuad.bottomRightY + n7 / hypot3 * n };
    }

    public static final MockupQuad scaleQuad(final MockupSpec mockupSpec, final float n, final float n2) {
        final MockupQuad quad = mockupSpec.quad;
        // Every x is multiplied by n and every y by n2 into a new quad, and the spec's quad is
        // only read. For example, (0.5, 0.25) with 400 and 600 becomes (200, 150).
        return new MockupQuad(quad.topLeftX * n, quad.topLeftY * n2, quad.topRightX * n, quad.topRightY * n2, quad.bottomRightX * n, quad.bottomRightY * n2, quad.bottomLeftX * n, quad.bottomLeftY * n2);
    }

    /**
     * The shelf's cover with its progress (ComicShelfLambda's inspection-mode cover): the same
     * composable as {@link #TitledImage}, which it hands on to with every argument.
     */
    public static final void CoverWithProgress(final String imageSource, final String title, final Modifier modifier,
            final boolean highlighted, final float progress, final boolean enlarged, final int badgeCount,
            final boolean marked, final String statusText, final String label, final Composer composer,
            final int changed, final int defaults) {
        // changed and defaults are forwarded untouched. This works because the parameter list
        // matches TitledImage's order, so every bit still refers to the same argument.
        TitledImage(imageSource, title, modifier, highlighted, progress, enlarged, badgeCount, marked, statusText, label,
                composer, changed, defaults);
    }
}
