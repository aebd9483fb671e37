/*
 * Three outcomes of a settle: forward completion, backward completion, or a plain settle.
 */
package unnamed;

public enum SettleDirection {
   FORWARD_COMPLETE,
   BACKWARD_COMPLETE,
   SETTLE;
}
