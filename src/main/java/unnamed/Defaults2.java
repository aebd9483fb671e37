package unnamed;

/**
 * Built once when the class initializes and shared by every reader of composableLambda.
 */
public abstract class Defaults2 {
    public static final ComposableLambdaWrapper composableLambda;

    static {
        composableLambda = new ComposableLambdaWrapper(false, 210148896, ComposeKey.content);
    }
}
