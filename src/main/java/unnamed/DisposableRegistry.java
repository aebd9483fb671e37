package unnamed;

import java.util.LinkedHashMap;

/**
 * Holds disposables by key and disposes them all at once.
 */
public final class DisposableRegistry {
  public final LinkedHashMap<Object, Disposable> entries = new LinkedHashMap<>();

  /**
   * Disposes all entries and then empties the registry.
   */
  public final void disposeAll() {
    LinkedHashMap<Object, Disposable> entries = this.entries;
    // Entries are disposed in insertion order, and the map is cleared only after every dispose
    // call has returned.
    for (Disposable disposable : entries.values()) {
      disposable.dispose();
    }

    entries.clear();
  }
}
