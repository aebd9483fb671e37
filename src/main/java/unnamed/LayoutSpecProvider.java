package unnamed;

/**
 * Supplies a layout spec as a Connection.
 */
public interface LayoutSpecProvider {
    public abstract Connection getSpec();
}
