/*
 * Groups unrelated helpers in one class. The instance methods either copy and release listener
 * entries under listLock, build a capture session config around a fresh SurfaceTexture surface, or
 * map a drawable resource id to a tint ColorStateList. The static ones add or remove text-action
 * menu items, assemble a three-layer star drawable for rating bars, build a four-state button tint
 * and apply a PorterDuff color filter to a mutated drawable.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.Size;
import android.view.Menu;
import android.view.Surface;

import com.brabenia.reader.trial.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class ResourceTintHelper {
    // The fields are shared by unrelated uses: the camera output methods keep surfaces,
    // listener sets and a lock here, while getTintForDrawable reads three id lists from them.
    public Object videoSink;
    /**
     * Monitor for both listener snapshots; getTintForDrawable reads it as an int[] of drawable
     * ids.
     */
    public Object listLock;
    /**
     * A LinkedHashSet of entries in snapshotPrimaryListeners, but UseCaseOptions in
     * openVideoOutput.
     */
    public Object listeners;
    /**
     * Size used for the texture buffer and for the session builder.
     */
    public Object surfaceSize;
    /**
     * Second LinkedHashSet, appended after the primary entries in snapshotAllListeners; an int[]
     * in getTintForDrawable.
     */
    public Object pendingListeners;
    /**
     * Current GuardedListener, cancelled and replaced by each openVideoOutput call; an int[] in
     * getTintForDrawable.
     */
    public Object renderer;

    /**
     * Walks the combined snapshot, primary entries first. For each entry before last it releases
     * the entry's pending surfaces under the entry's lock and then closes its releaser; last and
     * every entry after it are left alone. For entries A, B, C and last B, only A is released; a
     * null or absent last releases all three.
     */
    public void releaseListenersUntil(ListenerEntry last) {
        ArrayList entries = this.snapshotAllListeners();
        int size = entries.size();

        for (int index = 0; index < size; ++index) {
            ListenerEntry entry = (ListenerEntry) entries.get(index);
            if (entry == last) {
                break;
            }

            synchronized (entry.lock) {
                List<SurfaceHandle> pending = entry.pendingSurfaces;
                if (pending != null) {
                    for (SurfaceHandle surface : pending) {
                        surface.release();
                    }
                    // Clearing the list under the lock makes a second call skip these surfaces
                    // instead of releasing them again.
                    entry.pendingSurfaces = null;
                }
            }

            // The releaser is closed after the entry lock has been dropped.
            entry.releaser.close();
        }

    }

    public ArrayList snapshotPrimaryListeners() {
        synchronized (this.listLock) {
            // Copying under the lock lets callers iterate without holding it; the cast needs
            // listeners to be a LinkedHashSet.
            return new ArrayList<>((LinkedHashSet) this.listeners);
        }
    }

    public ArrayList snapshotAllListeners() {
        ArrayList all;
        synchronized (this.listLock) {
            all = new ArrayList<>();
            all.addAll(this.snapshotPrimaryListeners());
            ArrayList pending;
            // Java monitors are reentrant, so locking listLock again here, and inside
            // snapshotPrimaryListeners, cannot deadlock, and the outer hold makes both copies from
            // one moment. An entry present in both sets appears twice.
            synchronized (this.listLock) {
                pending = new ArrayList<>((LinkedHashSet) this.pendingListeners);
            }
            all.addAll(pending);
        }
        return all;
    }

    public CaptureSessionConfig openVideoOutput() {
        SurfaceTexture texture = new SurfaceTexture(0);
        Size size = (Size) this.surfaceSize;
        // The texture buffer takes the width and height of surfaceSize before the Surface wraps
        // the texture.
        texture.setDefaultBufferSize(size.getWidth(), size.getHeight());
        Surface videoSurface = new Surface(texture);
        Camera2ConfigBuilder builder = Camera2ConfigBuilder.fromOptions((UseCaseOptions) this.listeners, size);
        builder.captureOptions.templateType = 1;
        SurfaceHandle videoOutput = new DeferrableSurface(videoSurface);
        this.videoSink = videoOutput;
        ExecutableFuture future = ReaderUtils.toCompletedFuture(videoOutput.surfaceRef);
        // releases the surface and its texture once the output is done
        SurfaceCleanup run = new SurfaceCleanup(videoSurface, texture, (byte) 10);
        DirectExecutor directExecutor = DirectExecutor.instance();
        future.execute(new FrameListener(future, run, (byte) 0), directExecutor);
        builder.addSurface((DeferrableSurface) this.videoSink, CaptureMode.PREVIEW, -1);
        // A guard left by an earlier call is cancelled before the new one replaces it in renderer
        // and on the builder.
        GuardedListener supportListener = (GuardedListener) this.renderer;
        if (supportListener != null) {
            supportListener.cancel();
        }
        GuardedListener guard = new GuardedListener(new DebouncedAction(this, (byte) 2));
        this.renderer = guard;
        builder.guard = guard;
        return builder.build();
    }

    /**
     * Adds the item when a callback exists and the menu lacks it, and removes it when the callback
     * is null and the item is present. Otherwise it leaves the menu unchanged, so repeated calls
     * with the same callback do nothing more.
     */
    public static void updateMenuItem(Menu menu, int action, NoArgAction actionCallback) {
        if (actionCallback != null && menu.findItem(MiscUtils.indexOf(action)) == null) {
            addActionMenuItem(action, menu);
        } else if (actionCallback == null && menu.findItem(MiscUtils.indexOf(action)) != null) {
            menu.removeItem(MiscUtils.indexOf(action));
        }
    }

    public static void addActionMenuItem(int action, Menu menu) {
        byte menuId = MiscUtils.indexOf(action);
        int order = 0;
        // Actions 1 to 4 map to orders 0 to 3; any other value throws a NullPointerException
        // through throw null before anything is added.
        switch (action) {
            case 1:
                order = 0;
                break;
            case 2:
                order = 1;
                break;
            case 3:
                order = 2;
                break;
            case 4:
                order = 3;
                break;
            default:
                throw null;
        }

        int title = 0;
        // The title follows Lerp.ordinalOf(action): ordinals 0 to 3 give the platform copy, paste,
        // cut and select-all strings; any other ordinal calls Assertions.fail and returns without
        // adding an item.
        switch (Lerp.ordinalOf(action)) {
            case 0:
                title = android.R.string.copy;
                break;
            case 1:
                title = android.R.string.paste;
                break;
            case 2:
                title = android.R.string.cut;
                break;
            case 3:
                title = android.R.string.selectAll;
                break;
            default:
                Assertions.fail();
                return;
        }

        // Show-as-action value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM.
        menu.add(0, menuId, order, title).setShowAsAction(1);
    }

    /**
     * Linear scan that returns on the first match; an empty array gives false.
     */
    public static boolean containsId(int id, int[] ids) {
        for (int candidate : ids) {
            if (candidate == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Size is in pixels from sizeRes. Each star drawable is reused only if it is a BitmapDrawable
     * already exactly that size; otherwise it is drawn into a new ARGB_8888 bitmap of that size.
     */
    public static LayerDrawable createRatingDrawable(DrawableResolver drawableResolver, Context context, int sizeRes) {
        int size = context.getResources().getDimensionPixelSize(sizeRes);
        Drawable star = drawableResolver.getDrawable(context, R.drawable.abc_star_black_48dp);
        Drawable halfStar = drawableResolver.getDrawable(context, R.drawable.abc_star_half_black_48dp);
        BitmapDrawable background;
        BitmapDrawable progress;
        if (star instanceof BitmapDrawable && star.getIntrinsicWidth() == size
                && star.getIntrinsicHeight() == size) {
            background = (BitmapDrawable) star;
            // A separate BitmapDrawable over the same bitmap, so the repeat tile mode set below
            // changes only the progress layer.
            progress = new BitmapDrawable(background.getBitmap());
        } else {
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            star.setBounds(0, 0, size, size);
            star.draw(canvas);
            background = new BitmapDrawable(bitmap);
            progress = new BitmapDrawable(bitmap);
        }

        // Repeating horizontally lets the full star tile across the bar's width; the half-star
        // layer is not tiled.
        progress.setTileModeX(Shader.TileMode.REPEAT);
        BitmapDrawable secondaryProgress;
        if (halfStar instanceof BitmapDrawable && halfStar.getIntrinsicWidth() == size
                && halfStar.getIntrinsicHeight() == size) {
            secondaryProgress = (BitmapDrawable) halfStar;
        } else {
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            halfStar.setBounds(0, 0, size, size);
            halfStar.draw(canvas);
            secondaryProgress = new BitmapDrawable(bitmap);
        }

        LayerDrawable starDrawable = new LayerDrawable(new Drawable[]{background, secondaryProgress, progress});
        // These are the layer ids ProgressBar looks up to find its background, secondary progress
        // and progress drawables.
        starDrawable.setId(0, android.R.id.background);
        starDrawable.setId(1, android.R.id.secondaryProgress);
        starDrawable.setId(2, android.R.id.progress);

        return starDrawable;
    }

    public static ColorStateList createButtonTint(Context context, int normal) {
        int[] colors = new int[4];
        int colorControlHighlightAttr = ThemeAttrs.resolveColor(context, R.attr.colorControlHighlight);
        colors[0] = ThemeAttrs.resolveDisabledColor(context, R.attr.colorButtonNormal);
        // States are matched in array order, so the empty state set placed last is the fallback.
        // Pressed and focused both get the same ColorUtils.blend of the highlight color and
        // normal, and the disabled color ignores normal.
        int[][] states = new int[4][];
        states[0] = ThemeAttrs.disabledStateSet;
        states[1] = ThemeAttrs.pressedStateSet;
        int pressedColor = ColorUtils.blend(colorControlHighlightAttr, normal);
        states[2] = ThemeAttrs.focusedStateSet;
        int focusedColor = ColorUtils.blend(colorControlHighlightAttr, normal);
        states[3] = ThemeAttrs.emptyStateSet;
        colors[1] = pressedColor;
        colors[2] = focusedColor;
        colors[3] = normal;
        return new ColorStateList(states, colors);
    }

    public ColorStateList getTintForDrawable(Context context, int drawableId) {
        if (drawableId == R.drawable.abc_edit_text_material) {
            return BaseBarcodeResult.getColorStateList(context, R.color.abc_tint_edittext);
        } else if (drawableId == R.drawable.abc_switch_track_mtrl_alpha) {
            return BaseBarcodeResult.getColorStateList(context, R.color.abc_tint_switch_track);
        } else if (drawableId == R.drawable.abc_switch_thumb_material) {
            // Disabled comes first so a disabled checked thumb gets the disabled color; checked
            // always uses colorControlActivated.
            int[][] states = new int[3][];
            int[] colors = new int[3];
            ColorStateList thumbColor = ThemeAttrs.resolveColorStateList(context, R.attr.colorSwitchThumbNormal);
            // A stateful thumb list supplies its own disabled and default colors; otherwise they
            // are resolved from the colorSwitchThumbNormal attribute.
            if (thumbColor != null && thumbColor.isStateful()) {
                states[0] = ThemeAttrs.disabledStateSet;
                colors[0] = thumbColor.getColorForState(states[0], 0);
                states[1] = ThemeAttrs.checkedStateSet;
                colors[1] = ThemeAttrs.resolveColor(context, R.attr.colorControlActivated);
                states[2] = ThemeAttrs.emptyStateSet;
                colors[2] = thumbColor.getDefaultColor();
            } else {
                states[0] = ThemeAttrs.disabledStateSet;
                colors[0] = ThemeAttrs.resolveDisabledColor(context, R.attr.colorSwitchThumbNormal);
                states[1] = ThemeAttrs.checkedStateSet;
                colors[1] = ThemeAttrs.resolveColor(context, R.attr.colorControlActivated);
                states[2] = ThemeAttrs.emptyStateSet;
                colors[2] = ThemeAttrs.resolveColor(context, R.attr.colorSwitchThumbNormal);
            }
            return new ColorStateList(states, colors);
        } else if (drawableId == R.drawable.abc_btn_default_mtrl_shape) {
            return createButtonTint(context, ThemeAttrs.resolveColor(context, R.attr.colorButtonNormal));
        } else if (drawableId == R.drawable.abc_btn_borderless_material) {
            return createButtonTint(context, 0);
        } else if (drawableId == R.drawable.abc_btn_colored_material) {
            return createButtonTint(context, ThemeAttrs.resolveColor(context, R.attr.colorAccent));
        } else if (drawableId != R.drawable.abc_spinner_mtrl_am_alpha && drawableId != R.drawable.abc_spinner_textfield_background_material) {
            if (containsId(drawableId, (int[]) this.listLock)) {
                return ThemeAttrs.resolveColorStateList(context, R.attr.colorControlNormal);
            } else if (containsId(drawableId, (int[]) this.pendingListeners)) {
                return BaseBarcodeResult.getColorStateList(context, R.color.abc_tint_default);
            } else if (containsId(drawableId, (int[]) this.renderer)) {
                return BaseBarcodeResult.getColorStateList(context, R.color.abc_tint_btn_checkable);
            } else {
                // An id matched by none of the checks returns null.
                return drawableId == R.drawable.abc_seekbar_thumb_material ? BaseBarcodeResult.getColorStateList(context, R.color.abc_tint_seek_thumb) : null;
            }
        } else {
            return BaseBarcodeResult.getColorStateList(context, R.color.abc_tint_spinner);
        }
    }

    public static void applyTintFilter(Drawable drawable, int tintColor, PorterDuff.Mode tintMode) {
        // Mutating first keeps the filter off other drawables that share this one's constant
        // state.
        Drawable mutatedDrawable = drawable.mutate();
        if (tintMode == null) {
            tintMode = TintDefaults.DEFAULT_MODE;
        }
        PorterDuff.Mode defaultMode = TintDefaults.DEFAULT_MODE;

        PorterDuffColorFilter colorFilter;
        // The filter lookup runs while holding the TintDefaults class monitor.
        synchronized (TintDefaults.class) {
            colorFilter = DrawableResolver.getTintFilter(tintColor, tintMode);
        }

        mutatedDrawable.setColorFilter(colorFilter);
    }


}
