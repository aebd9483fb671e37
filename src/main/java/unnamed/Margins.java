/*
 * Mutable holder of four integer edge values plus a HeadersBuilder reference.
 */
package unnamed;

public final class Margins {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public HeadersBuilder brush;
}
