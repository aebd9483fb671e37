/*
 * Declares three enum constants in the order IGNORE, RESPECT_PERFORMANCE, RESPECT_ALL, so their
 * ordinals run from 0 to 2.
 */
package unnamed;

public enum PerformanceMode {
   IGNORE,
   RESPECT_PERFORMANCE,
   RESPECT_ALL;
}
