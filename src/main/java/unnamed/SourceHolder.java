/*
 * Abstract base whose subclasses each supply a Source through getSource.
 */
package unnamed;

public abstract class SourceHolder {
  public abstract Source getSource();
}
