/*
 * A Task with two kinds, fixed by whichever constructor ran. Kind 1 holds weak references to a
 * TextView and an InputFilter. When run, it reapplies the InputFilterHelper filter over the view's
 * whole text while keeping the selection. Kind 0 holds a LicenseStateHolder and a StateSlot: run
 * marks the holder true and stores a YearRating in the slot, and reset puts the slot back to
 * PageTurnUtils.emptyState.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class TextFilterTask extends Task
{
    /**
     * Either 0 or 1; run treats every non-zero value as the text kind.
     */
    public final byte kind;
    public final Object target;
    public final Object holder;

    public TextFilterTask(TextView view, FilterRef filter) {
        this.kind = 1;

        this.target = new WeakReference(view);
        this.holder = new WeakReference(filter);
    }

    @Override
    public void reset() {
        // Only kind 0 has anything to reset; for kind 1 this does nothing.
        switch (this.kind) {
            case 0: {
                ((StateSlot)this.holder).value = PageTurnUtils.emptyState;
                break;
            }
        }
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        Object hold = this.holder;
        Object targ = this.target;
        switch (kind) {
            default: {
                // Runs the filter again over the text already shown and keeps the selection.
                final TextView textView = ((WeakReference<TextView>)targ).get();
                final InputFilter filter = ((WeakReference<InputFilter>)hold).get();
                // Stops quietly if either reference has been cleared, the filter is no longer
                // installed on the view, or the view is detached from its window.
                if (filter == null) {
                    return;
                }
                if (textView == null) {
                    return;
                }
                final InputFilter[] filters = textView.getFilters();
                if (filters == null) {
                    return;
                }
                // Matches by identity, so an equal but different filter instance does not count as
                // installed.
                int i = 0;
                while (true) {
                    if (i >= filters.length) {
                        return;
                    }
                    if (filters[i] == filter) {
                        break;
                    }
                    ++i;
                }
                if (!textView.isAttachedToWindow()) {
                    return;
                }
                final CharSequence text = textView.getText();
                final InputFilterHelper inputFilterHelper = InputFilterHelper.get();
                int length;
                if (text == null) {
                    length = 0;
                }
                else {
                    length = text.length();
                }
                // Filters the whole text from 0 to its length, treating a null text as length 0.
                // An identical result means nothing changed, and the view is left alone.
                final CharSequence filtered = inputFilterHelper.filter(0, length, 0, text);
                if (text == filtered) {
                    return;
                }
                // The selection is read from the filtered text before setText. A full range is
                // restored when both ends are valid, a single cursor when only one end is, and
                // nothing otherwise.
                final int selectionStart = Selection.getSelectionStart(filtered);
                final int selectionEnd = Selection.getSelectionEnd(filtered);
                textView.setText(filtered);
                if (filtered instanceof Spannable) {
                    final Spannable spannable = (Spannable)filtered;
                    if (selectionStart < 0 || selectionEnd < 0) {
                        if (selectionStart >= 0) {
                            Selection.setSelection(spannable, selectionStart);
                        }
                        else if (selectionEnd >= 0) {
                            Selection.setSelection(spannable, selectionEnd);
                        }
                    }
                    else {
                        Selection.setSelection(spannable, selectionStart, selectionEnd);
                    }
                }
                return;
            }
            case 0: {
                ((LicenseStateHolder)targ).setValue(Boolean.TRUE);
                ((StateSlot)hold).value = new YearRating(true);
                break;
            }
        }
    }

    public TextFilterTask(LicenseStateHolder stateHolder, StateSlot slot) {
        kind = 0;
        this.target = stateHolder;
        holder = slot;
    }
}
