/*
 * Gives a fixed total time: delay plus duration in milliseconds, converted to nanoseconds.
 */
package unnamed;

public interface TimedTransition extends DisabledFlag {
   @Override
   default long computeDuration(oe initialValue, oe targetValue, oe initialVelocity) {
      return (this.getDelayMs() + this.getDurationMs()) * 1000000L;
   }

   int getDelayMs();

   int getDurationMs();
}
