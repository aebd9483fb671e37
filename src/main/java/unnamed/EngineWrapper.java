/*
 * Wraps a CameraImplementation and keeps both it and a DefaultConfigProvider. Construction
 * prepares the options and reads two capture-support flags that default to false.
 */
package unnamed;

public final class EngineWrapper extends ImplementationWrapper {
    public final CameraImplementation implementation;
    public final DefaultConfigProvider options;

    public EngineWrapper(final CameraImplementation implementation, final DefaultConfigProvider options) {
        super(implementation);
        this.implementation = implementation;
        this.options = options;
        // prepare runs before the lookups. If either value is stored as a non-Boolean, its cast
        // throws ClassCastException.
        options.prepare();
        final Boolean booleanValue = (Boolean) options.getOrDefault(CameraConfig.IS_POSTVIEW_SUPPORTED, Boolean.FALSE);
        booleanValue.getClass();
        ((Boolean) options.getOrDefault(CameraConfig.IS_CAPTURE_PROCESS_PROGRESS_SUPPORTED, Boolean.FALSE)).getClass();
    }

    @Override
    public final CameraImplementation getImplementation() {
        return this.implementation;
    }
}
