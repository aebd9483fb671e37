/*
 * Abstract type that adds no members of its own, so subclasses get only what ShelfControllerBase
 * gives them.
 */
package unnamed;

public abstract class BaseShelfAdapter extends ShelfControllerBase {
}
