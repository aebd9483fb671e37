package unnamed;

/*
 * The error log store of the merged ErrorMessages (its static field sharedStore and its
 * initialiser), moved here unchanged so that ErrorMessages.messageFor compiles on its own; its
 * stateFlow and stateSnapshot are back in ErrorMessages.
 */
public abstract class ErrorLogStore {
   public static final CacheRegistryKey sharedStore;

   static {
      RegistryKeyLambda selector = new RegistryKeyLambda((byte) 3);
      sharedStore = new CacheRegistryKey(selector);
   }
}
