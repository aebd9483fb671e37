package unnamed;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.collections.EmptyList;

/*
 * The error log store of the merged ErrorMessages (its static fields and their initialiser), moved
 * here unchanged so that ErrorMessages.messageFor compiles on its own. Its caller
 * (PreviewCacheUpdater) reads it as ErrorMessages.stateFlow.
 */
public abstract class ErrorLogStore {
   public static final CacheRegistryKey sharedStore;

   public static final MutableStateFlow stateFlow;

   public static final MutableStateFlow stateSnapshot;

   static {
      RegistryKeyLambda selector = new RegistryKeyLambda((byte) 3);
      sharedStore = new CacheRegistryKey(selector);
      // The flow starts out holding the empty log list. stateSnapshot is the same object as
      // stateFlow, not a separate copy.
      stateFlow = StateFlowFactory.MutableStateFlow(EmptyList.INSTANCE);
      stateSnapshot = stateFlow;
   }
}
