/*
 * Yields ints from start to an inclusive end in fixed steps as a Kotlin IntIterator; the
 * constructor decides emptiness and nextInt walks the cursor.
 */
package app.range;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntRangeIterator extends IntIterator {
    public final int end;
    public int cursor;
    public boolean more;
    public final int step;
    
    public IntRangeIterator(int start, int end, int step) {
        this.end = end;
        this.step = step;
        this.more = step > 0 ? start <= end : start >= end;
        this.cursor = this.more ? start : end;
    }
    

	@Override
	public boolean hasNext() {
		 return this.more;
	}

	@Override
	public int nextInt() {
		int value = this.cursor;
        // With start 1, end 5 and step 2 the calls yield 1, 3, 5, and then hasNext turns false.
        if (value != this.end) {
            this.cursor += this.step;
        } else {
            if (!this.more) {
                throw new NoSuchElementException();
            }
            this.more = false;
        }
        return value;
	}
}
