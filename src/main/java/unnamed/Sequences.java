/*
 * Static helpers over Kotlin sequences: wrapping an iterator, a seeded chain, prefixes, mapped
 * filtering, joining and list copies. Each consumer pulls from sequence.iterator() once, so a
 * one-shot sequence is spent afterwards.
 */
package unnamed;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class Sequences extends BaseShelfAdapter {
    public static Sequence asSequence(final Iterator iterator) {
        // getClass() serves as a null check: a null iterator throws NullPointerException here
        // rather than later.
        iterator.getClass();
        final IterableWrapper wrapper = new IterableWrapper(iterator, (byte)4);
        return new ConstrainedSequence(wrapper);
    }

    public static Object firstOrNull(final Sequence sequence) {
        final Iterator iterator = sequence.iterator();
        // An empty sequence yields null, so a null result cannot tell empty apart from a null
        // first element.
        if (!iterator.hasNext()) {
            return null;
        }
        return iterator.next();
    }

    public static Sequence seedSequence(final Function1 state, final Object initialSeed) {
        // A null seed yields a91.a without calling state; otherwise the seed and the state
        // function feed a MapSource.
        if (initialSeed == null) {
            return a91.a;
        }
        final ValueSeed seed = new ValueSeed(initialSeed, (byte)20);
        return new MapSource(seed, state, (byte)2);
    }

    public static String joinToString(final Sequence sequence, final String separator) {
        try {
            sequence.getClass();
            final StringBuilder stringBuilder = new StringBuilder();
            final StringBuilder sb = stringBuilder;
            sb.append((CharSequence)"");
            int n = 0;
            final Iterator iterator = sequence.iterator();
            while (iterator.hasNext()) {
                final Object next = iterator.next();
                // The counter puts the separator before each element after the first, so elements
                // a, b and c become element, separator, element, separator, element.
                if (++n > 1) {
                    sb.append((CharSequence)separator);
                }
                UiHelpers.appendValue(sb, next, null);
            }
            sb.append((CharSequence)"");
            return stringBuilder.toString();
        }
        catch (final Throwable thrown) {
            // Any throwable, checked ones included, leaves unwrapped; the throw keyword only tells
            // the compiler that this path ends.
            throw rethrow(thrown);
        }
    }

    public static FilteredIterable mapFiltered(final Sequence sequence, final Function1 transform) {
        MapSource mapped = new MapSource(sequence, transform, (byte)5);
        ModelMapper predicate = new ModelMapper((byte)17);
        return new FilteredIterable(mapped, false, predicate);
    }

    public static Sequence take(final Sequence seq, final int n) {
        // A negative count breaks out of the labelled block to fail; for example, n = -1 gives
        // "Requested element count -1 is less than zero." Zero returns a91.a, and a Takeable
        // sequence takes its own prefix.
        check: {
            if (n < 0) {
                break check;
            }
            if (n == 0) {
                return a91.a;
            }
            if (seq instanceof Takeable) {
                return ((Takeable)seq).take(n);
            }
            return new TakeSequence(seq, n);
        }
        Preconditions.fail("Requested element count " + n + " is less than zero.");
        return null;
    }

    public static List toList(final Sequence sequence) {
        final Iterator iterator = sequence.iterator();
        if (!iterator.hasNext()) {
            // The empty and single-element cases return EmptyList and a singleton list before any
            // ArrayList is allocated.
            return EmptyList.INSTANCE;
        }
        final Object next = iterator.next();
        if (!iterator.hasNext()) {
            return CollectionUtils.singletonList(next);
        }
        final ArrayList<Object> list = new ArrayList<Object>();
        list.add(next);
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list;
    }

    public static ArrayList toArrayList(final Sequence sequence) {
        final ArrayList list = new ArrayList();
        final Iterator iterator = sequence.iterator();
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            list.add(next);
        }
        return list;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
