/*
 * Concrete final subclass of BaseStub that adds no members.
 */
package unnamed;

public final class DefaultStub extends BaseStub {
}
