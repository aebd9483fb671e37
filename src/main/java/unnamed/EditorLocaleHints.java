/*
 * Copies locales from a LocaleListCompat into an EditorInfo's hintLocales as a platform
 * LocaleList, or sets null when the list equals LocaleListCompat.EMPTY.
 */
package unnamed;

import android.os.LocaleList;
import android.view.inputmethod.EditorInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

public final class EditorLocaleHints {
    public static final EditorLocaleHints INSTANCE = new EditorLocaleHints();

    /**
     * Sets the editor's hint locales, or clears them for the empty list.
     */
    public final void applyHintLocales(EditorInfo editorInfo, LocaleListCompat hintLocales) {
        if (SharedUtils.areEqual(hintLocales, LocaleListCompat.EMPTY)) {
            editorInfo.hintLocales = null;
        } else {
            // Each LocaleWrapper is unwrapped to its Locale and gathered in a list whose initial
            // size comes from estimateCapacity, with 10 as its second argument. The list is then
            // turned into the Locale array that the LocaleList constructor takes.
            Collection destination = new ArrayList(CollectionUtils.estimateCapacity(hintLocales, 10));
            Iterator iterator = hintLocales.iterator();
            while (iterator.hasNext()) {
                destination.add(((LocaleWrapper) iterator.next()).locale);
            }
            Object[] objectArray = destination.toArray(new Locale[0]);
            Locale[] localeArray = (Locale[])objectArray;
            Locale[] localeArray2 = Arrays.copyOf(localeArray, localeArray.length);
            editorInfo.hintLocales = new LocaleList(localeArray2);
        }
    }
}
