/*
 * Exposes one of several kinds of source as a Kotlin Sequence, with the mode byte choosing how
 * source is cast and iterated. Mode and source type must match, or iterator() throws
 * ClassCastException.
 */
package unnamed;

import kotlin.sequences.Sequence;

import java.util.Iterator;
import kotlin.jvm.functions.Function2;

public final class IterableWrapper implements Sequence {
	public final byte mode;
    public final Object source;

    public IterableWrapper(Object source, byte mode) {
		this.mode = mode;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
		switch (mode) {
			case 0:
				Object[] array = (Object[])source;
                array.getClass();
                return new IteratorSource(array);
			case 1:
				return ((Iterable)source).iterator();
			case 2:
				return new LineReaderIterator(this);
			case 3:
				return SrModelUtils.createRef((Function2)source);
			case 4:
				// The same Iterator object is returned on every call, so in this mode the sequence
				// can be traversed only once.
				return (Iterator)source;
			default:
				return new CharSequenceIterator((CharSequence)source);
		}
    }
}
