/*
 * Owns one StateStore, created fresh with each instance.
 */
package unnamed;

public final class StateHolder2 {

	public final StateStore store = new StateStore();
}
