/*
 * Feeds ComputingIterator: each computeNext stores a value in nextValue with state 1, or sets
 * state 2 to end. The file walk keeps a stack of per-directory walkers and descends by pushing a
 * walker for each subdirectory found.
 */
package unnamed;

import java.io.File;
import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Iterator;

// kind 0 yields the distinct elements of an iterator, kind 1 walks a file tree.
public final class FileTreeIterator2 extends ComputingIterator {
	public final byte kind;
	public final Object iteratorOrStack;
	public final Object seenOrWalk;
	/**
	 * A start path that is neither a directory nor a file gives an iterator that is finished at
	 * once.
	 */
	public FileTreeIterator2(FileWalk walk) {
		this.kind = 1;
		this.seenOrWalk = walk;
		this.iteratorOrStack = new ArrayDeque();
		File root = (File) walk.start;
		if (root.isDirectory()) {
			((ArrayDeque) this.iteratorOrStack).push(createWalker(root));
		} else if (root.isFile()) {
			((ArrayDeque) this.iteratorOrStack).push(new SingleFileState(root));
		} else {
			this.state = 2;
		}
	}
	public FileTreeIterator2(Iterator it, ModelMapper mapper) {
		this.kind = 0;
		this.iteratorOrStack = it;
		this.seenOrWalk = new HashSet();
	}
	@Override
	public final void computeNext() {
		if (this.kind != 0) {
			ArrayDeque arrayDeque = (ArrayDeque) this.iteratorOrStack;
			File x;
			while (true) {
				WalkState walkState = (WalkState) arrayDeque.peek();
				if (walkState == null) {
					x = null;
					break;
				}
				x = walkState.step();
				if (x == null) {
					arrayDeque.pop();
				} else if (!x.equals(walkState.root) && x.isDirectory() && arrayDeque.size() < Integer.MAX_VALUE) {
					arrayDeque.push(createWalker(x));
				} else {
					break;
				}
			}
			if (x != null) {
				this.nextValue = x;
				this.state = 1;
				return;
			}
			this.state = 2;
			return;
		}
		Iterator it = (Iterator) this.iteratorOrStack;
		while (it.hasNext()) {
			Object next = it.next();
			// HashSet.add returns false for a value already seen, so duplicates by equals are
			// skipped.
			if (((HashSet) this.seenOrWalk).add(next)) {
				this.nextValue = next;
				this.state = 1;
				return;
			}
		}
		this.state = 2;
	}
	public FileBackedBase createWalker(File file) {
		// Direction ordinal 0 walks with FileTreeIterator, 1 bottom-up; any other ordinal is
		// treated as unreachable.
		int ordinal = ((WalkDirection) ((FileWalk) this.seenOrWalk).direction).ordinal();
		if (ordinal != 0) {
			if (ordinal == 1) {
				return new BottomUpDirectoryState(file);
			}
			Preconditions.unreachable();
			return null;
		}
		return new FileTreeIterator(file);
	}
}
