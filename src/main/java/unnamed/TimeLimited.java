/*
 * Limits availability to a window of days counted as epoch days, starting at startDay and lasting
 * the given number of days. The window includes startDay and excludes startDay plus days, and the
 * label shows its last included day as an ISO date.
 */
package unnamed;

import java.time.LocalDate;

public final class TimeLimited implements PositionChecker {
   public final long startDay;
   public final int days;

   public TimeLimited(long startDay, int days) {
      this.startDay = startDay;
      this.days = days;
   }

   @Override
   public String getLabel() {
      long dayCount = (long)this.days;
      // The last included day is startDay + days - 1, for example day 129 for startDay 100 and 30
      // days. With 0 days the label shows the day before the start.
      return "有效期至 " + LocalDate.ofEpochDay(this.startDay + dayCount - 1L);
   }

   @Override
   public boolean isAvailableAt(long day) {
      long start = this.startDay;
      boolean available;
      // With startDay 100 and 30 days, days 100 through 129 pass, and with 0 days no day passes.
      if (day >= start && day < (long)this.days + start) {
         available = true;
      } else {
         available = false;
      }

      return available;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TimeLimited)) {
         return false;
      } else {
         TimeLimited limited = (TimeLimited)other;
         if (this.startDay != limited.startDay) {
            return false;
         } else {
            return this.days == limited.days;
         }
      }
   }

   @Override
   public int hashCode() {
      // Follows the usual 31-multiplier pattern, so equal windows hash alike.
      return Integer.hashCode(this.days) + Long.hashCode(this.startDay) * 31;
   }

   @Override
   public String toString() {
      return "TimeLimited(startDay=" + this.startDay + ", days=" + this.days + ")";
   }
}
