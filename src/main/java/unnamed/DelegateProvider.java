package unnamed;

/**
 * Supplies a Connection by name and reports whether it is enabled.
 */
public interface DelegateProvider {
    Connection getDelegate(String str);

    boolean isEnabled();
}
