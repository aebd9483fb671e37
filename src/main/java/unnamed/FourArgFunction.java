/*
 * A four-argument callable that is both an ActionBase and a Kotlin Function4.
 */
package unnamed;

public interface FourArgFunction extends ActionBase, kotlin.jvm.functions.Function4 {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4);
}
