package unnamed;

public abstract class DefaultConfig {

    /**
     * One shared ValueFactory, built from Applier.DEFAULT with kind 1.
     */
    public static final ValueFactory factory = new ValueFactory(Applier.DEFAULT, (byte) 1);
}
