/*
 * Adds to ColorizeSessionHandle a single operation that turns a LambdaPair into a TimedTransition.
 */
package unnamed;

public interface ParamResolver extends ColorizeSessionHandle {
   TimedTransition resolve(LambdaPair input);
}
