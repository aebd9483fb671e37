/*
 * Declares getOutput, through which an implementer exposes a LifecycleObserverRegistry.
 */
package unnamed;

public interface ResultSource
{
   LifecycleObserverRegistry getOutput();
}
