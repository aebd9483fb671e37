package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Copy of kotlin-stdlib internals (LazyKt lazy(mode, initializer) and lazy(initializer)),
 * moved unchanged out of the merged CursorColumns; the real library is used.
 */
public class LazyKt {

  public static n82 createScope(ed2 mode, Function0 action) {
    sb3 defaultCoroutineContext = sb3.C;
    // Ordinals 1 and 2 both bind sb3.C as context. Any other ordinal goes to h.a() and returns
    // null.
    switch (mode.ordinal()) {
      default:
        h.a();
        return null;
      case 0:
        return new yx4(action);
      case 1:
        g94 publication = new g94();
        publication.a = action;
        publication.b = defaultCoroutineContext;
        return publication;
      case 2:
        he5 unsafe = new he5();
        unsafe.a = action;
        unsafe.b = defaultCoroutineContext;
        return unsafe;
    } 
  }
  
  public static yx4 wrapAction(Function0 action) {
    action.getClass();
    return new yx4(action);
  }
}
