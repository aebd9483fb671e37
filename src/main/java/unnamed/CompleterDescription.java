/*
 * Builds the text g() returns for a future: the tag of the Listener2 from completerRef.a.get(), or
 * a warning when that returns null.
 */
package unnamed;

public final class CompleterDescription extends d1 {
    public final t30 completerRef;

    public CompleterDescription(t30 future) {
        this.completerRef = future;
    }

    @Override // unnamed.d1, unnamed.j1
    public final String g() {
        Listener2 completer = (Listener2) this.completerRef.a.get();
        if (completer == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }
        return "tag=[" + completer.a + "]";
    }
}
