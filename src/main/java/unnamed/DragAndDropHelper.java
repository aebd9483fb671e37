/*
 * Handles drops of clip data onto a TextView or a plain View. Each method requests drag
 * permissions for the event, wraps the clip in a builder chosen by SDK level, and passes the built
 * content to ph5.g. Both methods always report the drop as consumed.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

public abstract class DragAndDropHelper {
    public static boolean handleTextViewDrop(DragEvent event, TextView textView, Activity activity) {
        activity.requestDragAndDropPermissions(event);
        // The drop coordinates become a text offset, and the cursor is placed there before the
        // content is passed on, so the caret sits at the drop point.
        int offset = textView.getOffsetForPosition(event.getX(), event.getY());
        textView.beginBatchEdit();
        try {
            Selection.setSelection((Spannable)textView.getText(), offset);
            ClipData clip = event.getClipData();
            // On API 31 and above, the builder takes the clip and the value 3 in its constructor.
            // Below that, a dm0 is filled field by field with the same two values.
            cm0 builder = Build.VERSION.SDK_INT >= 31 ? new c2(clip, 3) : new dm0();
            if (Build.VERSION.SDK_INT < 31) {
                ((dm0)builder).b = clip;
                ((dm0)builder).c = 3;
            }
            ph5.g(textView, builder.build());
            return true;
        } finally {
            // The batch edit is closed in finally, so it ends even if setting the selection or
            // inserting the content throws.
            textView.endBatchEdit();
        }
    }

    public static boolean handleViewDrop(DragEvent event, View view, Activity activity) {
        activity.requestDragAndDropPermissions(event);
        ClipData clip = event.getClipData();
        cm0 builder = Build.VERSION.SDK_INT >= 31 ? new c2(clip, 3) : new dm0();
        if (Build.VERSION.SDK_INT < 31) {
            ((dm0)builder).b = clip;
            ((dm0)builder).c = 3;
        }
        ph5.g(view, builder.build());
        return true;
    }
}
