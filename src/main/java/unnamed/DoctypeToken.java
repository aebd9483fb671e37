/*
 * Holds the parts of a parsed doctype: name, pubSysKey, public and system identifiers, and the
 * forceQuirks flag. clear() resets all five so one token object can be reused.
 */
package unnamed;

public final class DoctypeToken extends MarkupToken {
    public final StringBuilder name = new StringBuilder();
    public String pubSysKey = null;
    public final StringBuilder publicId = new StringBuilder();
    public final StringBuilder systemId = new StringBuilder();
    public boolean forceQuirks = false;

    public DoctypeToken() {
        super(1);
    }

    @Override // unnamed.MarkupToken
    public final void clear() {
        MarkupToken.resetBuilder(this.name);
        this.pubSysKey = null;
        MarkupToken.resetBuilder(this.publicId);
        MarkupToken.resetBuilder(this.systemId);
        this.forceQuirks = false;
    }

    @Override
    public final String toString() {
        // Only the name is shown; the identifiers and the quirks flag are left out.
        return "<!doctype " + this.name.toString() + ">";
    }
}
