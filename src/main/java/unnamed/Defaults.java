package unnamed;

public abstract class Defaults {
    /**
     * Points to the DefaultSpec singleton itself.
     */
    public static final DefaultSpec INSTANCE = DefaultSpec.INSTANCE;
}
