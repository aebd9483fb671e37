package unnamed;

import java.text.CharacterIterator;

public final class CharSequenceIterator implements CharacterIterator {
    public final int endIndex;
    public int index;
    public final CharSequence text;

    public CharSequenceIterator(int endIndex, CharSequence text) {
        this.text = text;
        this.endIndex = endIndex;
        this.index = 0;
    }

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
    }

    @Override
    public final char current() {
        int index = this.index;
        if (index == this.endIndex) {
            return '\uffff';
        }

        return this.text.charAt(index);
    }

    @Override
    public final char first() {
        this.index = 0;
        return this.current();
    }

    @Override
    public final int getBeginIndex() {
        return 0;
    }

    @Override
    public final int getEndIndex() {
        return this.endIndex;
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    @Override
    public final char last() {
        int endIndex = this.endIndex;
        if (endIndex == 0) {
            this.index = endIndex;
            return '\uffff';
        }

        this.index = endIndex - 1;
        return this.text.charAt(this.index);
    }

    @Override
    public final char next() {
        int next = this.index + 1;
        this.index = next;
        if (next >= this.endIndex) {
            this.index = this.endIndex;
            return '\uffff';
        }

        return this.text.charAt(next);
    }

    @Override
    public final char previous() {
        if (this.index <= 0) {
            return '\uffff';
        }

        this.index = this.index - 1;
        return this.text.charAt(this.index);
    }

    @Override
    public final char setIndex(int position) {
        if (position <= this.endIndex && position >= 0) {
            this.index = position;
            return this.current();
        }

        Preconditions.fail("invalid position");
        return '\u0000';
    }
}
