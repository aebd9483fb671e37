/*
 * Abstract callback that receives an ActionEvent through its one handle method.
 */
package unnamed;

public abstract class ActionHandler {
    public abstract void handle(ActionEvent actionEvent);
}
