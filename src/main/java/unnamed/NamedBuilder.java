/*
 * Pairs a fixed name with a StringBuilder and a first flag that starts true.
 */
package unnamed;

public final class NamedBuilder {

    public StringBuilder builder = StringBuilders.create();

    public boolean first = true;

    public final String name;

    public NamedBuilder(String name) {
        this.name = name;
    }
}
