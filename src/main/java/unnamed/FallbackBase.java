/*
 * Abstract AbstractBase subtype marked with Marker that passes null for both superclass arguments.
 */
package unnamed;

public abstract class FallbackBase extends AbstractBase implements Marker {

    protected FallbackBase() {
        super(null, null);
    }
}
