package unnamed;

/*
 * The error log store of the merged ErrorMessages (its static fields and their initialiser), moved
 * here unchanged so that ErrorMessages.messageFor compiles on its own. Its caller
 * (PreviewCacheUpdater) reads it as ErrorMessages.stateFlow.
 */
public abstract class ErrorLogStore {
   public static final CacheRegistryKey sharedStore;

   public static final StateFlowHandle stateFlow;

   public static final StateFlowHandle stateSnapshot;

   static {
      RegistryKeyLambda selector = new RegistryKeyLambda((byte) 3);
      sharedStore = new CacheRegistryKey(selector);
      // The flow starts out holding the empty log list. stateSnapshot is the same object as
      // stateFlow, not a separate copy.
      stateFlow = StateFlowFactory.MutableStateFlow(EmptyLogList.INSTANCE);
      stateSnapshot = stateFlow;
   }
}
