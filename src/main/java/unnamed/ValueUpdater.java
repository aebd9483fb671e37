package unnamed;

import java.io.Serializable;

/** A callback of six values (the curl's back vertices, a composable row's arguments). */
public interface ValueUpdater {
    Object invoke(Object first, Object second, Object third, Object fourth, Object fifth, Serializable sixth);
}
