/*
 * Drop-down popup for a SpinnerView, anchored to it and shown as modal and focusable. showPopup
 * sizes and positions the popup through computeContentWidth, shows it, then selects the spinner's
 * current item in the list and checks it. On the first show only, a global layout listener is
 * attached to the spinner's view tree and handed to the dismiss listener set on the popup. The
 * adapter kept by setAdapter is measured when the width wraps content.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.brabenia.reader.trial.R;

public final class SpinnerPopupWindow extends SpinnerOwner implements SpinnerPopup
{
    public DropDownAdapter spinnerAdapter;
    public final Rect tempRect;
    public CharSequence hintText;
    public final SpinnerView spinner;
    public int horizontalOffset;

    public SpinnerPopupWindow(SpinnerView spinner, Context context, AttributeSet attrs)
    {
        super(context, attrs, R.attr.spinnerStyle, 0);

        tempRect = new Rect();
        this.spinner = spinner;

        anchorView = spinner;
        modal = true;

        popup.setFocusable(true);
        itemClickListener = new ItemClickListener(this, (byte) 0);
    }

    @Override
    public CharSequence getHintText()
    {
        return hintText;
    }

    @Override
    public void setHintText(CharSequence hintText)
    {
        this.hintText = hintText;
    }

    @Override
    public void setHorizontalOffset(int px)
    {
        horizontalOffset = px;
    }

    @Override
    public void showPopup(int textDirection, int textAlignment)
    {
        PopupWindow popup = this.popup;
        // Read before show() so that repeated calls while the popup is open do not add another
        // layout listener.
        boolean wasShowing = popup.isShowing();
        computeContentWidth();
        // 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED, and the 1 below is
        // ListView.CHOICE_MODE_SINGLE, so the list keeps one checked row.
        popup.setInputMethodMode(2);
        show();
        ListPopup dropDownList = this.dropDownList;
        dropDownList.setChoiceMode(1);
        dropDownList.setTextDirection(textDirection);
        dropDownList.setTextAlignment(textAlignment);
        SpinnerView spinner = this.spinner;
        int selectedPosition = spinner.getSelectedItemPosition();

        // The list is read again after show(); selection is only applied while the popup is
        // showing.
        ListPopup dropDownList2 = this.dropDownList;
        if(popup.isShowing() && dropDownList2 != null)
        {
            dropDownList2.setListSelectionHidden(false);
            dropDownList2.setSelection(selectedPosition);
            if(dropDownList2.getChoiceMode() != ListView.CHOICE_MODE_NONE)
            {
                dropDownList2.setItemChecked(selectedPosition, true);
            }
        }

        if(!wasShowing)
        {
            ViewTreeObserver viewTreeObserver = spinner.getViewTreeObserver();
            if(viewTreeObserver != null)
            {
                GlobalLayoutListener globalLayoutListener = new GlobalLayoutListener(this, (byte) 1);
                viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener);
                popup.setOnDismissListener(new DismissListener(this, globalLayoutListener));
            }
        }
    }

    @Override
    public void setAdapter(ListAdapter listAdapter)
    {
        super.setAdapter(listAdapter);
        // Any adapter other than a DropDownAdapter throws ClassCastException here, after the
        // superclass already holds it.
        DropDownAdapter dropDownAdapter = (DropDownAdapter) listAdapter;
        spinnerAdapter = dropDownAdapter;
    }

    public void computeContentWidth()
    {
        PopupWindow popup = this.popup;
        Drawable background = popup.getBackground();

        SpinnerView spinner = this.spinner;
        // The spinner's own Rect receives the background padding, overwriting what it held.
        Rect padding = spinner.backgroundPadding;
        int rtlPaddingOffset;
        if(background != null)
        {
            background.getPadding(padding);

            boolean defaultsEnabled = WidgetDefaults.enabled;

            // Shifts the popup by the background's padding: its right padding in RTL, and minus
            // its left padding in LTR.
            if (spinner.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL)
            {
                rtlPaddingOffset = padding.right;
            }
            else
            {
                rtlPaddingOffset = -padding.left;
            }
        }
        else
        {
            padding.right = 0;
            padding.left = 0;
            rtlPaddingOffset = 0;
        }

        int spinnerPaddingLeft = spinner.getPaddingLeft();
        int spinnerPaddingRight = spinner.getPaddingRight();
        int spinnerWidth = spinner.getWidth();
        int specifiedDropdownWidth = spinner.dropDownWidth;
        // -2 is LayoutParams.WRAP_CONTENT: the measured content width, capped at the screen width
        // minus background padding but never narrower than the spinner's inner width. A screen of
        // 1080 with padding 16+16 gives a cap of 1048, so content of 1200 becomes 1048, while
        // content of 200 with a 400-wide spinner padded 20+20 gives 360.
        if(specifiedDropdownWidth == -2)
        {
            int contentWidth = spinner.measureContentWidth(spinnerAdapter, popup.getBackground());
            int contentWidthLimit = spinner.getContext().getResources().getDisplayMetrics().widthPixels - padding.left - padding.right;
            if(contentWidth > contentWidthLimit)
            {
                contentWidth = contentWidthLimit;
            }
            int requestedWidth = spinnerWidth - spinnerPaddingLeft - spinnerPaddingRight;
            int finalResult;
            if(contentWidth > requestedWidth)
            {
                finalResult = contentWidth;
            }
            else
            {
                finalResult = requestedWidth;
            }
            setContentWidth(finalResult);
        }
        else if(specifiedDropdownWidth == -1)
        {
            // -1 is MATCH_PARENT, giving the spinner's width minus its padding; any other value is
            // used as a width in pixels.
            setContentWidth(spinnerWidth - spinnerPaddingLeft - spinnerPaddingRight);
        }
        else
        {
            setContentWidth(specifiedDropdownWidth);
        }

        boolean defaultsEnabled = WidgetDefaults.enabled;

        int calculatedPopupX;
        // In LTR, paddingLeft 20, offset 0 and background left padding 16 give x 4; in RTL, width
        // 400, paddingRight 20, popupWidth 360, offset 0 and right padding 16 give 36.
        if(spinner.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL)
        {
            calculatedPopupX = spinnerWidth - spinnerPaddingRight - popupWidth - horizontalOffset + rtlPaddingOffset;
        }
        else
        {
            calculatedPopupX = spinnerPaddingLeft + horizontalOffset + rtlPaddingOffset;
        }
        popupX = calculatedPopupX;
    }
}
