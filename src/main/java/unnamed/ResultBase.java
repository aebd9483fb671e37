/*
 * Abstract subtype of ComparisonUtil that adds no members of its own.
 */
package unnamed;

public abstract class ResultBase
extends ComparisonUtil {
}
