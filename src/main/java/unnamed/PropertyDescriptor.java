/*
 * A reflective callable for a property that reports whether it is const or lateinit.
 */
package unnamed;

public interface PropertyDescriptor extends ReflectiveCallable {
    boolean isConst();
    boolean isLateinit();
}
