/*
 * Wraps an android LocaleList so that equality, hashing and text all delegate to the wrapped list.
 */
package unnamed;

import android.os.LocaleList;

public final class LocaleListHolder {
    public final LocaleList localeList;

    public LocaleListHolder(LocaleList localeList) {
        this.localeList = localeList;
    }

    @Override
    public boolean equals(Object other) {
        // A null argument or any other type is not equal.
        if (!(other instanceof LocaleListHolder)) {
            return false;
        }
        LocaleList otherList = ((LocaleListHolder)other).localeList;
        // Throws NullPointerException if this holder's list is null.
        return this.localeList.equals(otherList);
    }

    @Override
    public int hashCode() {
        // Uses the list's own hash so that holders equal under equals also hash alike.
        return this.localeList.hashCode();
    }

    @Override
    public String toString() {
        return this.localeList.toString();
    }
}
