/*
 * An untyped HashMap subclass that adds no members or behaviour.
 */
package unnamed;

import java.util.HashMap;

public final class Registry extends HashMap {}
