package unnamed;

import java.util.Map;

// Not in the build: DispatchTask4's kind 11, moved unchanged out of DispatchTask4.java, to go back
// once EntryHandler (handleEntry) and EntryOwner exist (no file in the tree; nothing in the tree
// builds a kind 11 task).
final class DispatchTask4OtherKinds {
    static void run(byte b, Object first, Object second, Object third) {
        switch (b) {
        case (byte)11:
            ((EntryHandler)first).handleEntry((EntryOwner)second, (Map.Entry)third);
            break;
        }
    }
}
