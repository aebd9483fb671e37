/*
 * Abstract BaseNode subclass that only adds a DEFAULT_FLAGS constant of 0.
 */
package unnamed;

public abstract class EmptyBase extends BaseNode {
    public static final int DEFAULT_FLAGS = 0;
}
