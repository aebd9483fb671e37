package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Shows the list selection of the owner's popup again once a valid item is selected.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final SpinnerOwner host;

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        // INVALID_POSITION is not a real item, so the list selection stays hidden. A null list is
        // skipped.
        if (position != AdapterView.INVALID_POSITION) {
            final ListPopup popup = host.dropDownList;
            if (popup != null) {
                popup.setListSelectionHidden(false);
            }
        }
    }
    public SpinnerSelectionListener(SpinnerOwner host) {
        this.host = host;
    }

    /**
     * Losing the selection changes nothing here.
     */
    @Override
    public final void onNothingSelected(AdapterView parent) {}
}
