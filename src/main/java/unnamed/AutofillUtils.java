/*
 * Returns the autofill id that the given view reports through View.getAutofillId.
 */
package unnamed;

import android.view.View;
import android.view.autofill.AutofillId;

public abstract class AutofillUtils {
    public static AutofillId autofillIdOf(View view) {
        AutofillId autofillId;
        autofillId = view.getAutofillId();
        return autofillId;
    }
}
