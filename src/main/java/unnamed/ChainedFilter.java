/*
 * Joins two Combinable values into one: a predicate must hold for both, and a fold passes through
 * the first and then the second, so the chain reads left to right.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChainedFilter implements Combinable
{
    public final Combinable first;
    public final Combinable second;

    public ChainedFilter(Combinable first, Combinable second)
    {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean test(Function1 predicate)
    {
        // Short-circuits, so the second part is not tested once the first fails.
        return (first.test(predicate) && second.test(predicate));
    }

    @Override
    public final Object fold(Object initial, Function2 operation)
    {
        // The first part's result is the starting value for the second, so with string appending
        // "" becomes "a" and then "ab".
        return second.fold(first.fold(initial, operation), operation);
    }

    @Override
    public final boolean equals(Object other)
    {
        boolean isEqual = false;
        if(other instanceof ChainedFilter)
        {
            ChainedFilter that = (ChainedFilter)other;
            boolean firstEqual = first.equals(that.first);
            if(firstEqual && SharedUtils.objectsEqualNullSafe(second, that.second))
            {
                isEqual = true;
            }
        }
        return isEqual;
    }

    @Override
    public final int hashCode()
    {
        return first.hashCode() + (second.hashCode() * 31);
    }

    @Override
    public final String toString()
    {
        StringBuilder builder = new StringBuilder("[");
        ComposeKey composeKey = ComposeKey.elementFormatter;
        // The fold starts from an empty string and builds the element text placed between the
        // brackets.
        String result = (String)fold("", composeKey);
        return MiscUtils.appendWithChar(builder, result, ']');
    }
}
