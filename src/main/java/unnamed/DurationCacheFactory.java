/*
 * Transition factory that decides, per load result, whether to show the drawable directly or fade
 * it in over a fixed duration. The duration is checked when the factory is built.
 */
package unnamed;

/**
 * Creates a fade transition of the given duration, except for images served from the memory cache.
 */
public final class DurationCacheFactory implements TransitionMaker {
   public final int durationMillis;

   public DurationCacheFactory(int durationMillis) {
      this.durationMillis = durationMillis;
      // The check runs after the field is assigned; if Preconditions.fail returns normally, throw
      // null raises a NullPointerException, so no instance with durationMillis <= 0 is returned.
      if (durationMillis <= 0) {
         Preconditions.fail("durationMillis must be > 0.");
         throw null;
      }
   }

   @Override
   public ImageTransition create(ImageTarget imageLoader, DrawableSource source) {
      // Only a LoadSuccess whose origin is not MEMORY_CACHE gets a FadeTransition; memory-cache
      // hits and every non-success source go to DrawableHandler.
      if (source instanceof LoadSuccess) {
         LoadSuccess result = (LoadSuccess) source;
         return result.dataSource == DataOrigin.MEMORY_CACHE ? new DrawableHandler(imageLoader, source) : new FadeTransition(imageLoader, source, this.durationMillis);
      } else {
         return new DrawableHandler(imageLoader, source);
      }
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DurationCacheFactory)) {
         return false;
      } else {
         DurationCacheFactory factory = (DurationCacheFactory)other;
         return this.durationMillis == factory.durationMillis;
      }
   }

   @Override
   public int hashCode() {
      // equals compares only durationMillis and the added term is constant, so equal factories
      // always hash equally.
      return this.durationMillis * 31 + Boolean.hashCode(false);
   }
}
