package unnamed;

public abstract class DefaultsHolder2 {
    /**
     * Created once, when the class initialises, from ConfigPreset.defaultPreset.
     */
    public static final ValueFactory defaults = new ValueFactory(ConfigPreset.defaultPreset, (byte) 0);
}
