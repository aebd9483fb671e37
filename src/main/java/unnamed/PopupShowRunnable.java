/*
 * Deferred popup task for a SpinnerOwner. Mode 0 hides the drop-down list's selection and requests
 * a new layout. Any other mode shows the popup again when the list has more items than it has laid
 * out.
 */
package unnamed;

public final class PopupShowRunnable implements Runnable {
	public final byte mode;
	public final SpinnerOwner owner;

    public PopupShowRunnable(SpinnerOwner owner, byte mode) {
		this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                ListPopup listPopup = this.owner.dropDownList;
                if (listPopup != null) {
                    listPopup.setListSelectionHidden(true);
                    listPopup.requestLayout();
                }
                return;
            }
            default: {
				// Shows again only while the list is attached, its item count exceeds its child
				// count and that child count is within maxVisibleItems; a null dropDownList skips
				// everything.
				if (this.owner.dropDownList != null && this.owner.dropDownList.isAttachedToWindow() && this.owner.dropDownList.getCount() > this.owner.dropDownList.getChildCount() && this.owner.dropDownList.getChildCount() <= this.owner.maxVisibleItems) {
					this.owner.popupWindow.setInputMethodMode(2);
					this.owner.show();
				}
            }
        }
    }
}
