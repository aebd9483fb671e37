/*
 * Holds one composable lambda, built once during static initialisation from ComposeKey.content.
 */
package unnamed;

public abstract class Defaults2 {
    public static final androidx.compose.runtime.internal.ComposableLambda composableLambda;

    static {
        composableLambda = new ComposableLambdaHolder(false, 210148896, ComposeKey.content);
    }
}
