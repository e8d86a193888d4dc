package com.siemens.fsp.quickstep.types;

import java.util.Arrays;

/**
 * Bit set backed by an array of longs; word k holds bits 64k to 64k+63, and the array grows on
 * demand but never shrinks.
 */
public class BitMask {

	private long[] words;

	public BitMask() {
		this(64);
	}

	public BitMask(int nbits) {
		// Rounds up to whole words, e.g. 64 bits gives 1 word and 65 gives 2; nbits of 0 or less
		// gives length 0.
		int wlen = ((nbits - 1) >> 6) + 1;
		words = new long[wlen];
	}

	public void join(BitMask otherBitMask) {
		// Grows this mask to the other's length first, so the OR below never indexes past this
		// array.
		ensure(otherBitMask.words.length - 1);
		int i = otherBitMask.words.length - 1;
		while (i >= 0) {
			words[i] |= otherBitMask.words[i];
			i--;
		}
	}

	public void remove(BitMask otherBitMask) {
		long[] otherWords = otherBitMask.words;
		// Words beyond the shorter array need no change: missing words count as zero.
		int range = words.length < otherWords.length ? words.length : otherWords.length;
		for (int i = 0; i < range; i++) {
			words[i] &= ~otherWords[i];
		}
	}

	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj instanceof BitMask) {
			return matches((BitMask) obj);
		}
		return false;
	}

	public int hashCode() {
		int result = 23;
		// Hashes the array without its trailing zero words, so two masks that match() hash alike
		// whatever their length.
		int significantLength = words.length;
		while (significantLength > 0 && words[significantLength - 1] == 0) significantLength--;
		result = HashCodeUtil.hash(result, Arrays.copyOf(words, significantLength));
		return result;
	}

	/**
	 * Masks of different lengths match when the extra words of the longer one are all zero, so
	 * growth alone never breaks equality.
	 */
	public boolean matches(BitMask otherBitMask) {
		int length1 = words.length;
		int length2 = otherBitMask.words.length;
		if (length1 <= length2) {
			for (int i = 0; i < length1; i++) {
				if (words[i] != otherBitMask.words[i]) return false;
			}
			for (int i = length1; i < length2; i++) {
				if (otherBitMask.words[i] != 0) return false;
			}
		} else {
			for (int i = 0; i < length2; i++) {
				if (words[i] != otherBitMask.words[i]) return false;
			}
			for (int i = length2; i < length1; i++) {
				if (words[i] != 0) return false;
			}
		}

		return true;
	}

	public boolean intersects(BitMask otherBitMask) {
		int i = Math.min(words.length, otherBitMask.words.length);
		while (--i >= 0) {
			if ((words[i] & otherBitMask.words[i]) != 0) return true;
		}
		return false;
	}

	public boolean get(int pos) {
		int offset = pos >> 6;
		if (offset >= words.length) return false;
		// Java masks a long shift count to its low 6 bits, so 1L << pos selects the bit inside the
		// word, e.g. pos 70 gives bit 6 of word 1.
		return (words[offset] & (1L << pos)) != 0;
	}

	public void set(int pos) {
		int offset = pos >> 6;
		// A negative pos gives a negative offset, which ensure() leaves alone and the array access
		// then rejects.
		ensure(offset);
		words[offset] |= (1L << pos);
	}

	public void set(final int minPos, final int maxPos) {
		if ((maxPos >= 0) && (minPos >= 0) && (minPos <= maxPos)) {
			for (int i = minPos; i <= maxPos; i++) {
				set(i);
			}
		} else {
			throw new IndexOutOfBoundsException(
					new StringBuffer()
					.append("Cannot set range from: ")
					.append(minPos)
					.append(" to ")
					.append(maxPos)
					.append(" !").toString());
		}
	}

	/**
	 * Clear specified bit.
	 * 
	 * @param pos Bit position
	 */
	public void clear(int pos) {
		int offset = pos >> 6;
		// Clearing grows the array like set() even though the bit would read as zero anyway.
		ensure(offset);
		words[offset] &= ~(1L << pos);
	}

	public void clear() {
		Arrays.fill(words, 0);
	}

	public boolean isEmtpy() {
		for (int i = 0; i < words.length; i++) {
			if (words[i] != 0) return false;
		}
		return true;
	}

	/**
	 * Ensure that the broken out number vector is big enough for the requested bit.  
	 * The first element of the vector (Index 0) contains bits 0-63, the second element (Index 1) contains 
	 * bits 64-127, and so on.
	 *	 
	 * @param index Index in a long range.
	 */
	private void ensure(int index) {
		if (index >= words.length) {
			// Grows to exactly index + 1 words, so setting bits upward one word at a time copies
			// the array each time.
			long[] newWords = new long[index + 1];
			System.arraycopy(words, 0, newWords, 0, words.length);
			words = newWords;
		}
	}

}
