package unnamed;

import java.util.Map;

// Not in the build: DispatchTask4's kind 11, moved unchanged out of DispatchTask4.java. It is a copy
// of camera-core internals: SurfaceProcessorNode.sendSurfaceOutputs' invalidated listener, the
// Runnable () -> lambda$sendSurfaceOutputs$0(edge, entry) (EntryHandler is SurfaceProcessorNode,
// EntryOwner its SurfaceEdge, the entry an OutConfig -> SurfaceEdge map entry); the build takes the
// real library.
final class DispatchTask4OtherKinds {
    static void run(byte b, Object first, Object second, Object third) {
        switch (b) {
        case (byte)11:
            ((EntryHandler)first).handleEntry((EntryOwner)second, (Map.Entry)third);
            break;
        }
    }
}
