/*
 * A single stateless serialisable instance shared through `INSTANCE`.
 */
package unnamed;

import java.io.Serializable;

public final class NoOpSerializable implements Serializable {
    public static final NoOpSerializable INSTANCE = new NoOpSerializable();
}
