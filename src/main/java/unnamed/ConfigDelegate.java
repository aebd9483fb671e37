/*
 * Option configuration that forwards each query overridden here (key listing, lookups with or
 * without a default or priority, priority queries and matching) to whatever getConfig returns. An
 * implementor only has to supply getConfig to get these behaviours.
 */
package unnamed;

import java.util.Set;

public interface ConfigDelegate extends OptionConfig {
   /**
    * Each forwarded call invokes getConfig again, so if it starts returning a different object,
    * later lookups go to that new object.
    */
   OptionConfig getConfig();

   @Override
   default Set listKeys() {
      return this.getConfig().listKeys();
   }

   @Override
   default Object retrieve(OptionKey key) {
      return this.getConfig().retrieve(key);
   }

   @Override
   default Set listPriorities(OptionKey key) {
      return this.getConfig().listPriorities(key);
   }

   @Override
   default boolean contains(OptionKey key) {
      return this.getConfig().contains(key);
   }

   @Override
   default OverridePriority priorityOf(OptionKey key) {
      return this.getConfig().priorityOf(key);
   }

   @Override
   default void findMatching(OptionMatcher value) {
      this.getConfig().findMatching(value);
   }

   @Override
   default Object retrieveOrDefault(OptionKey key, Object defaultValue) {
      return this.getConfig().retrieveOrDefault(key, defaultValue);
   }

   @Override
   default Object retrieveWithPriority(OptionKey key, OverridePriority defaultValue) {
      return this.getConfig().retrieveWithPriority(key, defaultValue);
   }
}
