package unnamed;

/**
 * A secret sent in a header of the user's choosing ([name]: [value]), e.g. an API key. OpdsClient
 * refuses names that are not HTTP tokens and names of headers it sets itself.
 */
public final class HeaderCredentials implements Credentials {
    public final String name;
    public final String value;

    public HeaderCredentials(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HeaderCredentials)) return false;
        HeaderCredentials header = (HeaderCredentials) other;
        return this.name.equals(header.name) && this.value.equals(header.value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode() + this.name.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "Header(name=" + this.name + ", value=" + this.value + ")";
    }
}
