/*
 * Holds one value of any type, possibly null. toString wraps it as "[Result: <Value: x>]".
 */
package unnamed;

public final class ResultBox {
  public final Object value;

  public ResultBox(Object obj) {
    this.value = obj;
  }

  public final String toString() {
    String valueOf = "Value: " + this.value;
    return "[Result: <" + valueOf + ">]";
  }
}
