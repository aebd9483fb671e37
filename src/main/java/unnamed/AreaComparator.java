/*
 * Orders android.util.Size objects by pixel area, ascending unless descending is set; any other
 * argument type throws ClassCastException at the cast.
 */
package unnamed;

import android.util.Size;

import java.util.Comparator;

public final class AreaComparator implements Comparator
{
    public final boolean descending;
    
    public AreaComparator(final boolean descending) {
        this.descending = descending;
    }
    
    @Override
    public final int compare(final Object o, final Object o2) {
        final Size size = (Size)o;
        final Size size2 = (Size)o2;
        // Long arithmetic avoids int overflow: 50000 by 50000 is 2.5 billion, past
        // Integer.MAX_VALUE.
        final int signum = Long.signum((long)size.getWidth() * size.getHeight() - (long)size2.getWidth() * size2.getHeight());
        return this.descending ? (signum * -1) : signum;
    }
}
