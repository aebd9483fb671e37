/*
 * Holds Color2.b in a static long, read once when the class initializes.
 */
package unnamed;

/**
 * 取自 Color2.b 的缺省值。
 */
public abstract class PerfDefaults {
    public static final long defaultDuration;
  static { int unused = Color2.j; defaultDuration = Color2.b; }
}
