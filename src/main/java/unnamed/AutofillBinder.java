/*
 * Connects a view to the platform AutofillManager. The constructor looks the service up from the
 * view's own context and fails if none is found. Otherwise it keeps the manager and opts the view
 * into autofill.
 */
package unnamed;

import android.view.autofill.AutofillManager;

public final class AutofillBinder implements AutofillLifecycle {
    public final PointerConverter view;
    public final AutofillCallback listener;
    public final AutofillManager autofillManager;

    public AutofillBinder(PointerConverter view, AutofillCallback listener) {
        this.view = view;
        this.listener = listener;
        AutofillManager service = view.getContext().getSystemService(AutofillManager.class);
        if (service == null) {
            Preconditions.fail("Autofill service could not be located.");
            throw null;
        }
        this.autofillManager = service;
        view.setImportantForAutofill(1); // IMPORTANT_FOR_AUTOFILL_YES
    }
}
