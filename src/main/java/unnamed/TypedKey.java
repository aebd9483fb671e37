/*
 * Exposes a key function and a type function through KeyTypeProvider and also holds a composable
 * value wrapper; the getters return the stored functions unchanged.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class TypedKey implements KeyTypeProvider {
    public final Function1 key;
    public final Function1 type;
    public final ComposableLambdaWrapper value;

    public TypedKey(Function1 key, Function1 type, ComposableLambdaWrapper value) {
        this.key = key;
        this.type = type;
        this.value = value;
    }

    @Override
    public final Function1 getKey() {
        return key;
    }

    @Override
    public final Function1 getType() {
        return type;
    }
}
