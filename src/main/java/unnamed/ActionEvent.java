package unnamed;

/**
 * An event handed to an ActionHandler's handle. No caller reads a member of it.
 */
public interface ActionEvent {
}
