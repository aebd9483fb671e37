/*
 * Node whose attributes begin as a single string, the value for the nodeName() key, and switch one
 * way to a full Attributes object when more is needed. ensureAttributes performs that switch by
 * storing the string under nodeName() in a new Attributes. c() answers from the string form
 * without forcing the switch. a(), attributes() and putAttribute for other keys force it. h()
 * gives a copy its own clone of the Attributes when the switch has happened.
 */
package unnamed;

public abstract class AttributedNode extends Node {
    // Holds the plain value string until attributes are needed, then the Attributes instance.
    public Object valueOrAttributes;

    public AttributedNode(String value) {
        ObjectUtils2.checkNotNull(value);
        this.valueOrAttributes = value;
    }

    public final AttributedNode putAttribute(String str2, String str3) {
        // While still in string form, the nodeName() key replaces the stored value without creating
        // Attributes.
        if (!(this.valueOrAttributes instanceof Attributes) && str2.equals(nodeName())) {
            this.valueOrAttributes = str3;
            return this;
        }
        ensureAttributes();

        Node root = A();
        Element owner = root instanceof Element ? (Element) root : null;
        ParseSettings settings = (owner != null ? owner.k : new ParseSettings(new DefaultTag()));
        settings.getClass();

        // The key is trimmed and passed through AppUtils.normalize, so lookups and stored keys
        // both use the normalized form.
        String normalized = AppUtils.normalize(str2.trim());

        Attributes attributes = attributes();
        int index = attributes.i(normalized);
        // An existing entry keeps its slot: its value is overwritten and its stored key is
        // replaced by the normalized key when the two differ. A missing key is appended as a new
        // pair.
        if (index != -1) {
            attributes.c[index] = str3;
            if (!attributes.b[index].equals(normalized)) {
                attributes.b[index] = normalized;
            }
        } else {
            attributes.a(normalized, str3);
        }

        return this;
    }

    public final String getOwnValue() {
        return c(nodeName());
    }

    public final void ensureAttributes() {
        String str;
        Object obj = this.valueOrAttributes;
        // This only acts while the field still holds the string, so repeated calls keep the same
        // Attributes instance.
        if (!(obj instanceof Attributes)) {
            str = (String) obj;
            Attributes attributes = new Attributes();
            this.valueOrAttributes = attributes;
            attributes.k(nodeName(), str);
        }
    }

    @Override
    public final String a(String str) {
        ensureAttributes();
        return super.a(str);
    }

    @Override
    public final String c(String str) {
        Object obj = this.valueOrAttributes;
        if (!(obj instanceof Attributes)) {
            // In string form, only the nodeName() key has a value; every other key reads as an
            // empty string.
            if (nodeName().equals(str)) return (String) obj;
            return "";
        }
        return super.c(str);
    }

    @Override
    public final Attributes attributes() {
        ensureAttributes();
        return (Attributes) this.valueOrAttributes;
    }

    @Override
    public final Node h(Node node) {
        AttributedNode copy = (AttributedNode) super.h(node);
        Object obj = this.valueOrAttributes;
        if (obj instanceof Attributes) {
            // The copy gets a clone of the Attributes. The string form is left as returned by
            // super.h.
            copy.valueOrAttributes = ((Attributes) obj).clone();
        }
        return copy;
    }

    @Override
    public final boolean l() {
        // True only after the switch from string form to Attributes.
        return this.valueOrAttributes instanceof Attributes;
    }
}
