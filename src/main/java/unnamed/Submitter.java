/*
 * Single-method callback that receives a MenuBuilder; what submitting does is left to each
 * implementation.
 */
package unnamed;

public interface Submitter {
    void submit(MenuBuilder menuBuilder);
}
