/*
 * Holds the view and style state of an alert dialog. The constructor reads style resource ids from
 * the theme's alert dialog attributes and stores the dialog in a holder through a weak reference.
 * It also asks the dialog's delegate for window feature 1, which is Window.FEATURE_NO_TITLE. Two
 * static helpers support layout setup: one searches a view tree for a text editor, and the other
 * chooses which of two views becomes a panel, inflating stubs.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.core.widget.NestedScrollView;

import com.brabenia.reader.trial.R;

import java.lang.ref.WeakReference;

public final class DialogController {
    public final AlertDialog dialog;
    public final DialogHolder dialogHolder;
    public final Context context;
    public final Window window;
    public final int buttonStyleRes;
    public final int panelStyleRes;
    public final int messageStyleRes;
    public final int listStyleRes;
    public final boolean centerButtons;

    public CharSequence title;
    public CharSequence message;
    public NestedScrollView scrollView;
    public Button positiveButton;
    public Message handlerMessage;
    public Button negativeButton;
    public Button neutralButton;
    public View customPanel;
    public ListAdapter adapter;
    public int checkedItem;
    public View customView;
    public Drawable icon;
    public ImageView iconView;
    public TextView titleView;
    public TextView messageView;
    public boolean isShowing;
    public AlertController.RecycleListView listView;
    public final DialogHandler handler;

    public DialogController(Context context, AlertDialog dialog, Window window) {
        this.isShowing = false;
        // The initial value -1 lies below any valid list position, so no item starts checked.
        this.checkedItem = -1;
        this.handler = new DialogHandler(this, (byte) 1);
        this.context = context;
        this.dialog = dialog;
        this.window = window;
        DialogHolder holder = new DialogHolder();
        // The reference is weak so the holder alone does not keep the dialog alive.
        holder.dialogRef = new WeakReference<AlertDialog>(dialog);
        this.dialogHolder = holder;

        // Each index passed to getResourceId or getBoolean is a position in the
        // Styleables.ALERT_DIALOG array. Reordering that array would change which attribute each
        // field receives.
        TypedArray typedArray = context.obtainStyledAttributes(null, Styleables.ALERT_DIALOG, R.attr.alertDialogStyle, 0);
        this.panelStyleRes = typedArray.getResourceId(0, 0);
        typedArray.getResourceId(2, 0);
        this.buttonStyleRes = typedArray.getResourceId(4, 0);
        typedArray.getResourceId(5, 0);
        this.listStyleRes = typedArray.getResourceId(7, 0);
        this.messageStyleRes = typedArray.getResourceId(3, 0);
        // Buttons default to centered when the theme leaves this attribute unset.
        this.centerButtons = typedArray.getBoolean(6, true);
        typedArray.getDimensionPixelSize(1, 0);
        // recycle hands the TypedArray back to the framework, so it must not be read after this
        // call.
        typedArray.recycle();

        dialog.getDelegate().requestWindowFeature(1);
    }

    /**
     * Depth-first search that returns true if the view itself reports a text editor or any
     * descendant does. It checks children from last to first and stops at the first hit. A
     * non-group view that is not an editor gives false.
     */
    public static boolean hasTextEditor(View view) {
        if (view.onCheckIsTextEditor()) {
            return true;
        }
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        ViewGroup group = (ViewGroup) view;
        int count = group.getChildCount();
        while (count > 0) {
            --count;
            if (hasTextEditor(group.getChildAt(count))) {
                return true;
            }
        }
        return false;
    }

    /**
     * When layout is null, view is used, and it is inflated first if it is a ViewStub. Otherwise
     * layout wins: view is detached from its parent so it does not stay in the hierarchy, and
     * layout is returned, inflated if it is a stub. The result is cast to ViewGroup, so a
     * non-group view throws ClassCastException, while two nulls yield null.
     */
    public static ViewGroup inflateCustomView(View layout, View view) {
        if (layout == null) {
            return (ViewGroup) (view instanceof ViewStub ? ((ViewStub) view).inflate() : view);
        }
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) parent;
                group.removeView(view);
            }
        }
        return (ViewGroup) (layout instanceof ViewStub ? ((ViewStub) layout).inflate() : layout);
    }
}
