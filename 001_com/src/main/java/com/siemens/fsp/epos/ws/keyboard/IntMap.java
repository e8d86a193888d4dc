/*
 * Hash map from int keys to non-null Object values, using open addressing with linear probing over
 * two parallel arrays. A null entry in fValues marks an empty slot, so null values can't be stored
 * and put ignores them. The table grows to twice its size plus one once more than half full.
 * Removal shifts later entries of the probe chain back instead of leaving markers, which keeps the
 * stop-at-first-empty rule of get and remove correct. values() gives a collection view whose
 * iterator() returns the same iterator object on every call.
 */
package com.siemens.fsp.epos.ws.keyboard;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class IntMap {

	int fElementCount;


	int fKeys[];

	Object[] fValues;

	public IntMap() {
		super();
		initialize(13);
	}

	public IntMap(int size) {
		super();
		initialize(size);
	}

	/**
	 * Copies both arrays slot by slot, so the copy shares the value objects but not the tables;
	 * the arrays built from size() are replaced.
	 */
	public IntMap copy() {
		IntMap other = new IntMap(size());
		// copies all properties
		other.fElementCount = fElementCount;
		other.fKeys = new int[fKeys.length];
		for (int i = 0; i < fKeys.length; i++) {
			other.fKeys[i] = fKeys[i];
		}
		other.fValues = new Object[fValues.length];
		for (int i = 0; i < fValues.length; i++) {
			other.fValues[i] = fValues [i];
		}
		return other;
	}

	/**
	 * Keys are left in place; clearing the values is enough because a null value alone marks a
	 * slot empty.
	 */
	public void clear() {
		fElementCount = 0;
		for (int i = 0; i < fValues.length; i++) {
			fValues[i] = null;
		}
	}

	public boolean containsKey(int key) {
		if (get(key) != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Scans every slot with equals, so the cost grows with capacity, not with the element count.
	 */
	public boolean containsValue(Object o) {
		if (o == null) {
			throw new IllegalArgumentException("Value can not be null");
		}
		for (int i = 0; i < fValues.length; i++) {
			if (o.equals(fValues[i])) {
				return true;
			}
		}
		return false;
	}

	private void expand() {
		int oldCapacity = fKeys.length;
		// Example: 13 slots grow to 27; every entry is re-inserted from its new home slot because
		// the modulus changes.
		int newCapacity = oldCapacity * 2 + 1;
		int[] newKeys = new int[newCapacity];
		Object[] newValues = new Object[newCapacity];
		for (int i = 0; i < oldCapacity; i++) {
			Object value = fValues[i];
			if (value == null) {
				continue;
			}

			int key = fKeys[i];

			// key & 0x7FFFFFFF clears the sign bit so negative keys give a non-negative index; key
			// -1 with 13 slots gives 2147483647 % 13 = 10.
			int hashIndex = (key & 0x7FFFFFFF) % newCapacity;
			while (newValues[hashIndex] != null) {

				if (++hashIndex >= newCapacity) {
					hashIndex = 0;
				}
			}
			newKeys[hashIndex] = key;
			newValues[hashIndex] = value;
		}
		fKeys = newKeys;
		fValues = newValues;
	}

	public Object get(int key) {
		// Probes from the home slot to the end, then wraps to the start; an empty slot ends the
		// search because a key is never stored beyond a gap in its chain.
		int index = (key & 0x7FFFFFFF) % fKeys.length;
		for (int i = index; i < fKeys.length; i++) {
			if (fValues[i] == null) {
				return null;
			} else if (fKeys[i] == key) {
				return fValues[i];
			}
		}
		for (int i = 0; i < index; i++) {
			if (fValues[i] == null) {
				return null;
			} else if (fKeys[i] == key) {
				return fValues[i];
			}
		}
		return null;
	}

	private void initialize(int size) {
		fKeys = new int[size];
		fValues = new Object[size];
		fElementCount = 0;
	}

	public boolean isEmpty() {
		if (fElementCount == 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns the stored value (not the previous one) on both insert and replace; a null value
	 * changes nothing and returns null.
	 */
	public Object put(int key, Object value) {

		if (value == null) {
			return null;
		}
		int size = fKeys.length;
		int index = (key & 0x7FFFFFFF) % size;
		for (int i = index; i < size; i++) {
			if (fValues[i] == null) {
				fValues[i] = value;
				fKeys[i] = key;

				fElementCount++;
				// Growth is checked after each insert: with 12 slots the seventh entry triggers
				// expand, since 7 > 12 / 2.
				if (fElementCount > size / 2) {
					expand();
				}
				return value;
			} else if (fKeys[i] == key) {
				fValues[i] = value;
				return value;
			}
		}
		for (int i = 0; i < index; i++) {
			if (fValues[i] == null) {
				fValues[i] = value;
				fKeys[i] = key;

				fElementCount++;
				if (fElementCount > size / 2) {
					expand();
				}
				return value;
			} else if (fKeys[i] == key) {
				fValues[i] = value;
				return value;
			}
		}

		// Reached only when every slot is full and none holds the key; grow and retry.
		expand();
		return put(key, value);
	}

	/**
	 * Backward-shift deletion: walks the run after pos and moves each entry whose home slot lies
	 * outside the cyclic range (target, index] into the gap, so lookups still reach it; the last
	 * gap left is then emptied.
	 */
	private void rehash(int pos) {

		int index = pos + 1;
		int target = pos;
		int size = fKeys.length;
		if (index >= size) {
			index = 0;
		}
		while (fValues[index] != null) {

			// rehash index
			int key = fKeys[index];
			int hashIndex = (key & 0x7FFFFFFF) % fKeys.length;

			// rehash pos
			boolean keep = false;
			// The probe has wrapped past the end of the array, so the kept range wraps too.
			if (index < target) {
				keep = (hashIndex > target || hashIndex <= index);
			} else {
				keep = (hashIndex > target && hashIndex <= index);
			}
			if (!keep) {
				fKeys[target] = key;
				fValues[target] = fValues[index];

				fValues[index] = null;
				target = index;
			}
			if (++index >= size) {
				index = 0;
			}
		}
		fValues[target] = null;
	}

	public Object remove(int key) {
		int index = (key & 0x7FFFFFFF) % fKeys.length;
		for (int i = index; i < fKeys.length; i++) {
			if (fValues[i] == null) {
				return null;
			} else if (fKeys[i] == key) {
				Object value = fValues[i];
				// fElementCount is lowered after rehash, which does not read it.
				rehash(i);
				fElementCount--;
				return value;
			}
		}
		for (int i = 0; i < index; i++) {
			if (fValues[i] == null) {
				return null;
			} else if (fKeys[i] == key) {
				Object value = fValues[i];
				rehash(i);
				fElementCount--;
				return value;
			}
		}
		return null;
	}

	public int size() {
		return fElementCount;
	}

	/**
	 * Keys come out in slot order, not insertion order.
	 */
	public int[] keys() {
		int[] ret = new int[size()];

		int pos = 0;
		for (int i = 0; i < fValues.length; i++) {
			if (fValues[i] != null) {
				ret[pos++] = fKeys[i];
			}
		}
		return ret;
	}

	public Collection values() {
		final Iterator valueIterator =
			new Iterator() {
				int index;
				int position;
				public boolean hasNext() {
					if (position < fElementCount) {
						return true;
					} else {
						return false;
					}
				}

				// index is the next slot to scan and position counts values already returned,
				// measured against fElementCount.
				public Object next() {
					if (!hasNext()) {
						throw new NoSuchElementException();
					}
					for (int i = index; i < fValues.length; i++) {
						Object val = fValues[i];
						if (val != null) {
							index = i + 1;
							position++;
							return val;
						}
					}
					throw new NoSuchElementException();
				}

				public void remove() {
					throw new RuntimeException("Not implemented");
				}};
		return new AbstractCollection() {
			public void clear() {
				IntMap.this.clear();
			}
			public boolean contains(Object o) {
				return containsValue(o);
			}
			public Iterator iterator() {
				return valueIterator;
			}
			public int size() {
				return fElementCount;
			}};
	}

}
