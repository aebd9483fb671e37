/*
 * Adds two CameraX image input options, the input format and the input dynamic range, to a config,
 * with a typed getter for the format.
 */
package unnamed;

public interface ImageInputConfig extends ConfigDelegate {
    public static final ConfigOption INPUT_FORMAT = new ConfigOption("camerax.core.imageInput.inputFormat", Integer.TYPE, null);
    public static final ConfigOption INPUT_DYNAMIC_RANGE = new ConfigOption("camerax.core.imageInput.inputDynamicRange", DynamicRange.class, null);

    default int getInputFormat() {
        // The stored value is unboxed to int, so a null value throws NullPointerException here.
        return (Integer) retrieveOption(INPUT_FORMAT);
    }
}
