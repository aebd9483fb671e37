/*
 * Contract that builds an Android StaticLayout from a LayoutRequest.
 */
package unnamed;

import android.text.StaticLayout;

public interface LayoutFactory {

    public abstract StaticLayout createLayout(LayoutRequest request);
}
