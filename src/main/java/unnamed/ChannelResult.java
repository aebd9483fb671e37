/*
 * Represents the outcome of a channel operation as a plain Object. A success is the element
 * itself, a failure is the shared Failed instance, and a closed channel is a Closed that may carry
 * a cause. The static _impl methods take that raw value and classify it with instanceof checks, so
 * a Closed also counts as a failure because it extends Failed. Companion builds the three kinds of
 * value, and the instance form only boxes the raw value so that equals, hashCode and toString can
 * delegate to the static methods.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ChannelResult {
   /**
    * The raw outcome: any object that is not a Failed, null included, is a successful element.
    */
   private final Object holder;
   public static final ChannelResult.Companion Companion = new ChannelResult.Companion((DefaultConstructorMarker)null);
   /**
    * One shared marker for a plain failure, so every plain failure made by the Companion is the
    * same object.
    */
   private static final ChannelResult.Failed failed = new ChannelResult.Failed();

   private ChannelResult(Object holder) {
      this.holder = holder;
   }

   public static final ChannelResult box_impl(Object value) {
      return new ChannelResult(value);
   }

   /**
    * The unboxed representation is the value itself, so no wrapper is allocated.
    */
   public static <T> Object constructor_impl(Object value) {
      return value;
   }

   /**
    * Only another boxed ChannelResult can be equal, so a raw value passed as other gives false
    * even when it matches.
    */
   public static boolean equals_impl(Object value, Object other) {
      if (!(other instanceof ChannelResult)) {
         return false;
      }
      if (!Equality.areEqual(value, ((ChannelResult)other).unbox_impl())) {
         return false;
      }
      return true;
   }

   public static final boolean equals_impl0(Object first, Object second) {
      return Equality.areEqual(first, second);
   }

   /**
    * Gives the cause only for a Closed; a success, a plain Failed and a Closed with no cause all
    * give null.
    */
   public static final Throwable exceptionOrNull_impl(Object value) {
      ChannelResult.Closed closed;
      if (value instanceof ChannelResult.Closed) {
         closed = (ChannelResult.Closed)value;
      } else {
         closed = null;
      }
      if (closed != null) {
         return closed.cause;
      }
      return null;
   }

   public static void getHolder$annotations() {
   }

   /**
    * A success gives itself, which may be null, and any Failed, Closed included, gives null, so a
    * null result cannot tell the two apart.
    */
   public static final Object getOrNull_impl(Object value) {
      if (!(value instanceof ChannelResult.Failed)) {
         return value;
      }
      return null;
   }

   public static final Object getOrThrow_impl(Object value) {
      try {
         if (!(value instanceof ChannelResult.Failed)) {
            return value;
         }
         // A Closed with a cause rethrows that exact cause, while a plain Failed or a causeless
         // Closed falls through to the generic message.
         if (value instanceof ChannelResult.Closed) {
            Throwable cause = ((ChannelResult.Closed)value).cause;
            if (cause != null) {
               throw cause;
            }
         }
         // The message ends with the failed value's toString, for example "...result: Failed" or
         // "...result: Closed(null)".
         Checks.fail(TextUtil.withPrefix(value, "Trying to call 'getOrThrow' on a failed channel result: "));
         return null;
      } catch (Throwable thrown) {
         // Anything thrown, including a checked cause taken from a Closed, leaves unwrapped.
         throw sneakyThrow(thrown);
      }
   }

   public static int hashCode_impl(Object value) {
      if (value == null) {
         return 0;
      }
      return value.hashCode();
   }

   public static final boolean isClosed_impl(Object value) {
      return value instanceof ChannelResult.Closed;
   }

   public static final boolean isFailure_impl(Object value) {
      return value instanceof ChannelResult.Failed;
   }

   public static final boolean isSuccess_impl(Object value) {
      // Success is the exact complement of isFailure, so a null element still counts as a success.
      return !(value instanceof ChannelResult.Failed);
   }

   public static String toString_impl(Object value) {
      // A Closed prints as Closed(cause), and anything else is wrapped, for example Value(42) or
      // Value(Failed) for a plain failure.
      if (value instanceof ChannelResult.Closed) {
         return ((ChannelResult.Closed)value).toString();
      }
      return "Value(" + value + ")";
   }

   @Override
   public boolean equals(Object other) {
      return equals_impl(this.holder, other);
   }

   @Override
   public int hashCode() {
      return hashCode_impl(this.holder);
   }

   @Override
   public String toString() {
      return toString_impl(this.holder);
   }

   public final Object unbox_impl() {
      return this.holder;
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }

   public static class Failed {
      @Override
      public String toString() {
         return "Failed";
      }
   }

   /**
    * Closed extends Failed so that every failure check also matches it; its equality and hash
    * depend only on the cause.
    */
   public static final class Closed extends ChannelResult.Failed {
      public final Throwable cause;

      public Closed(Throwable cause) {
         this.cause = cause;
      }

      @Override
      public boolean equals(Object other) {
         return other instanceof ChannelResult.Closed && Equality.areEqual(this.cause, ((ChannelResult.Closed)other).cause);
      }

      @Override
      public int hashCode() {
         Throwable cause = this.cause;
         int hash;
         if (cause != null) {
            hash = cause.hashCode();
         } else {
            hash = 0;
         }

         return hash;
      }

      @Override
      public String toString() {
         return "Closed(" + this.cause + ")";
      }
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      private Companion() {
      }

      public final <E> Object success_JP2dKIU(E value) {
         return ChannelResult.constructor_impl(value);
      }

      public final <E> Object failure_PtdJZtk() {
         // Wraps the shared failed marker rather than creating a new instance.
         return ChannelResult.constructor_impl(ChannelResult.failed);
      }

      public final <E> Object closed_JP2dKIU(Throwable cause) {
         return ChannelResult.constructor_impl(new ChannelResult.Closed(cause));
      }
   }
}
