/*
 * Links a stream source to its controller: apply opens the owner's source, and applyValue marks
 * the owner as streaming.
 */
package unnamed;

public final class StreamingCallback implements FutureFunction, ValueFunction {
     public final StreamController owner;

     public StreamingCallback(StreamController owner) {
          this.owner = owner;
     }

     @Override
     public ExecutableFuture apply(Object input) {
          // Casts owner.source to StreamSource, so that field must hold one.
          return ((StreamSource) owner.source).open();
     }

     @Override
     public Object applyValue(Object input) {
          // The input is ignored and the result is always null, so this serves only to change the
          // state.
          StreamState state = StreamState.STREAMING;
          owner.setState(state);
          return null;
     }
}
