/*
 * Presents the free numbers of a UniqueNumber as a mutable Collection<Integer>. The free numbers
 * are a list of ranges, walked with RangeRef, plus a continuous interval running from
 * getFirstContinuous() up to getMaxValue(). Adding a number calls release and removing one calls
 * preserve, so each change goes straight to the inherited allocation state. Bulk calls group their
 * input into runs of consecutive values through CollectionProcessor. intersectWith narrows the
 * free set to what another UniqueNumber also has free, by walking both range lists side by side.
 * Both the iterator and the run grouping use getMinValue() as their "no element" marker.
 */
package com.siemens.fsp.f20.fu20.modelmanager.service.impl;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

import org.eclipse.core.runtime.Assert;

/**
 * Collection view of the numbers of the range which are not allocated.
 *
 */
class NumberRangeIntersection extends UniqueNumber implements Collection<Integer> {

	/**
	 * This value is used to prevent enormous Array allocation 
	 * in the method {@link #toArray(Object[]) } if the supplied Array is too short.
	 * In this case this method attempts to allocate the Array of the length {@link #size()}, 
	 * which capacity can potentially be very large
	 *
	 */
	private static final int SAFETY_ARRAY_SIZE_THRESHOLD = 1000;

	/**
	 * Starts at getFirstContinuous(). If that is out of range when the iterator is built, it
	 * starts at the first range instead, or at the getMinValue() marker when there are no ranges.
	 */
	private final class NumberRangeIterator  implements Iterator<Integer> {
		
		/**
		 * While _next lies below getFirstContinuous(), this must point at the range that holds
		 * _next.
		 */
		private RangeRef _reference;
		
		/**
		 * Holds the value last returned. remove resets it to getMinValue(), so a second remove
		 * without next throws IllegalStateException.
		 */
		private int _current;
		private int _next;
		
		@Override
		public boolean hasNext() {
			return isInRange(_next);
		}

		@Override
		public Integer next() {
			_current = _next;
			if (!isInRange(_current)) {
				throw new NoSuchElementException();
			}
			_next++;
			int available = getFirstContinuous();
			// This is the range-list branch: either there is no continuous part above the minimum,
			// or _next is below it. When _next leaves the current range, the walk jumps to the
			// begin of the following range, or ends on getMinValue() when the list is exhausted.
			if (available <= getMinValue() || _next < available) {
				if (_reference.isNull()) {
					_next = getMinValue();
				} else if (!_reference.getElement().isContaining(_next)) {
					_reference.next();
					_next = _reference.isNull() ? getMinValue() : _reference.getElement().begin();
				}
			} else if (_next > getMaxValue()) {
				// Past getMaxValue() the walk leaves the continuous part and restarts at
				// getAbsoluteMinimum(). From then on _next is below getFirstContinuous(), so later
				// calls take the range-list branch.
				_next = getAbsoluteMinimum();
			}
			return _current;
		}

		@Override
		public void remove() {
			if (!isInRange(_current) || !preserve(_current)) {
				throw  new IllegalStateException();
			}
			// When _next still lies in the range-list part, _reference is looked up again from
			// _next after preserve, so it points at the range that holds the next value.
			if (_next < getFirstContinuous() && _next > getMinValue()) {
				_reference.find(_next);
			}
			_current = getMinValue(); 
		}

		private NumberRangeIterator() {
			_reference = new RangeRef();
			_current = getMinValue();
			_next = getFirstContinuous();
			if (!isInRange(_next)) {
				_next = _reference.isNull() ? getMinValue() : _reference.getElement().begin();
			}
		}
	}
	
	protected abstract class CollectionProcessor {
		
		abstract boolean isOutOfRangeAccepted(int value);
		
		abstract boolean doProcessRange(int minRange, int maxRange);

		/**
		 * Splits col into runs of consecutive in-range values and passes each run to
		 * doProcessRange; for example, 3,4,5,8 gives (3,5) and then (8,8). The input is not sorted
		 * first, so 5,4 gives two runs. Processing stops with false on a non-Integer element, on
		 * an out-of-range value that is not accepted, or when doProcessRange returns false. An
		 * empty collection yields true.
		 */
		boolean process(Collection<?> col) {
			int lastConsumed = getMinValue();
			int rangeStart = lastConsumed;
			for (Object obj : col) {
				if (!(obj instanceof Integer)) {
					return false;
				}
				int current = ((Integer) obj).intValue();
				if (isInRange(current)) {
					if (isInRange(rangeStart)) {
						if (lastConsumed+1 == current) {
							lastConsumed = current;
							continue;
						}
						if(!this.doProcessRange(rangeStart, lastConsumed)) {
							return false;
						}
					}
					lastConsumed = rangeStart = current;
				} else if (!isOutOfRangeAccepted(current)) {
					return false;
				}
			}
			// Flushes the last run. If rangeStart still holds the getMinValue() marker, no run was
			// opened.
			return isInRange(rangeStart) ? this.doProcessRange(rangeStart, lastConsumed) : true;
		}	
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public int size() {
		if (isVacuous()) {
			return 0;
		}
		// The count is the capacity of the continuous interval plus the size of every range in the
		// list.
		int total = getCapacityOfContinuousInterval();
		RangeRef ref = new RangeRef();
		while (!ref.isNull()) {
			total += ref.getElement().size();
			ref.next();
		}
		return total;
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean contains(Object o) {
		if (o instanceof Integer) {
			int v = ((Integer) o).intValue();
			if (!isInRange(v) || isAllocated(v)) {
				return false;
			}
			return true;
		}
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Iterator<Integer> iterator() {
		return new NumberRangeIterator();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object[] toArray() {
		return toArray(new Integer[size()]);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@SuppressWarnings("unchecked")
	public <T> T[] toArray(T[] a) {
		// Rejects arrays that cannot hold Integer. The assertion then refuses to copy more than
		// SAFETY_ARRAY_SIZE_THRESHOLD elements.
		if (!a.getClass().getComponentType().isAssignableFrom(Integer.class)) {
			throw new ArrayStoreException("The array elements can not be assigned from Integer");
		}
		int size = size();
		Assert.isTrue(size <= SAFETY_ARRAY_SIZE_THRESHOLD,
				"You are going to allocate an Integer array, which is more than "+SAFETY_ARRAY_SIZE_THRESHOLD+" elements long. This is not a good idea");
		// Reuses a when it is long enough, otherwise allocates an array with the same component
		// type. Every slot after the last element is set to null.
		Object [] out = a.length >= size ?
				a : (Object[]) Array.newInstance(a.getClass().getComponentType(), size);
		Iterator<Integer> iter = iterator();
		for (int i = 0; i < out.length; i++) {
			out[i] = iter.hasNext() ? iter.next() : null;
		}
		return (T[]) out;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean add(Integer e) {
		// A null or out-of-range value gives false. Otherwise the result is whatever release
		// returns.
		if (e != null) {
			int i = e.intValue();
			if (isInRange(i)) {
				return release(i);
			}
		}
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean remove(Object o) {
		if (o instanceof Integer) {
			int i = ((Integer) o).intValue();
			if (isInRange(i)) {
				return preserve(i);
			}
		}
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean containsAll(Collection<?> c) {
		// Returns true only if every element is an in-range Integer and every run of consecutive
		// values passes isIntervalAvailable.
		CollectionProcessor cp = new CollectionProcessor() {
			
			@Override
			@SuppressWarnings("synthetic-access")
			boolean doProcessRange(int min, int max) {
				return isIntervalAvailable(min, max);
			}
			
			@Override
			boolean isOutOfRangeAccepted(int value) {
				return false;
			}
		};
		return cp.process(c);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean addAll(Collection<? extends Integer> c) {
		// Out-of-range values are skipped. The result is true only if processing completes and at
		// least one returnRange call returned true. _res is reset at the start of each process
		// call.
		CollectionProcessor cp = new CollectionProcessor() {
			private boolean _res = false;
			
			@Override
			@SuppressWarnings("synthetic-access")
			boolean doProcessRange(int min, int max) {
				if (returnRange(min, max)) {
					_res = true;
				}
				return true;
			}
			
			@Override
			boolean isOutOfRangeAccepted(int value) {
				return true;
			}
			
			@Override
			boolean process(Collection<?> col) {
				_res = false;
				return super.process(col) && _res ? true : false;
			}
		};
		return cp.process(c);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean removeAll(Collection<?> c) {
		// A null collection gives false. Otherwise the result is true if any single remove
		// succeeded.
		boolean res = false;
		if (c == null) {
			return res;
		}
		for (Object o : c) {
			if (remove(o)) {
				res = true;
			}
		}
		return res;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean retainAll(Collection<?> c) {
		// Keeps only the elements of c that are free now, with duplicates merged by the HashSet.
		// It then empties the view and releases those elements again, and returns true when the
		// kept count differs from the previous size.
		Set<Integer> set = new HashSet<Integer>();
		for (Object o : c) {
			if (contains(o)) {
				set.add((Integer) o);
			}
		}
		boolean res = set.size() != size();
		clear();
		addAll(set);
		return res;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void clear() {
		reset();
		// After reset, the continuous start is moved past getMaxValue(), so no continuous part
		// remains.
		setFirstContinous(getMaxValue()+1);
	}
	
	NumberRangeIntersection(int min, int max) {
		super(min, max);
	}

	/**
	 * Is the core method which just modifies the object and leaves it in consistent state  
	 * @param number the number whose free ranges this object is intersected with
	 */
	void intersectWith(UniqueNumber number) {

		// Walks own ranges and guest ranges together. The loop ends once isRangeProcessingDone
		// returns true or the guest ranges run out.
		RangeRef ref = new RangeRef();
		RangeRef guestRef = number.createRangeRef();
		
		for(;;) {
			// Once the guest ranges are used up, only the guest's continuous interval can still
			// overlap. Own ranges lying wholly below its start are dropped, or all of them are
			// dropped if the guest is overflown. A range that straddles the start is clipped to
			// begin there.
			if (guestRef.isNull()) {
				while (!ref.isNull()) {
					Range current = ref.getElement();
					if (!number.isNotOverflown() || current.end() < number.getFirstContinuous()) {
						ref.remove();
					} else {
						if (current.begin() < number.getFirstContinuous()) {
							current.setBegin(number.getFirstContinuous());
						}
						ref.next();
					}
				}
				// The own continuous start is raised to the guest's start when that is higher. If
				// the guest is overflown, the start moves past getMaxValue().
				if (isNotOverflown()) {
					if (number.isNotOverflown()) {
						if (number.getFirstContinuous() > getFirstContinuous()) {
							setFirstContinous(number.getFirstContinuous());
						}
					} else {
						setFirstContinous(getMaxValue()+1);
					}
				}
				break;
			}
			if (isRangeProcessingDone(ref, guestRef)) {
				break;
			}
		}
	}
	
	/**
	 * Processes the guest range and corrects the owner range accordingly  
	 * 
	 * @param ownRef reference to this object
	 * @param guestRef reference to the Range passed via the {@link #intersectWith(UniqueNumber)}
	 * 
	 * @return true in the case of completion and false otherwise
	 */
	private boolean isRangeProcessingDone(RangeRef ownRef, RangeRef guestRef) {
		
		Range guest = guestRef.getElement();
		// A guest range that begins above getMaxValue() cannot overlap anything, so every
		// remaining own range and the continuous part are emptied.
		if (guest.begin() > getMaxValue()) {
			while (!ownRef.isNull()) {
				ownRef.remove();
			}
			setFirstContinous(getMaxValue()+1);
			return true;
		}
		
		if (ownRef.isNull()) {
			
			// no own ranges left: the guest range is intersected with the own continuous interval
			if (getFirstContinuous() > getMaxValue() || !isNotOverflown()) {
				return true;
			}
			
			// A guest range that reaches past getMaxValue() covers the rest of the continuous
			// part, so only the continuous start is raised to the guest's begin.
			if (guest.end() > getMaxValue()) {
				if (guest.begin() > getFirstContinuous()) {
					setFirstContinous(guest.begin());
				}
				return true;
			}
			
			// With the continuous start at 10 and guest range [5,20], the range [10,20] is
			// inserted and the continuous start becomes 21. A guest range ending below the start
			// adds nothing.
			if (guest.end() >= getFirstContinuous()) {
				
				ownRef.insertBefore(
						new Range(guest.begin() < getFirstContinuous() ? getFirstContinuous() : guest.begin(), guest.end()));
				setFirstContinous(guest.end() + 1);
			}
			guestRef.next();
			return false;
		}
		
		Range current = ownRef.getElement();
		// The guest range ends before the current own range begins, so only the guest advances.
		if (guest.end() < current.begin()) {
			guestRef.next();
			return false;
		}
		
		// The current own range ends before the guest range begins and shares nothing with it, so
		// the own range is dropped.
		if (guest.begin() > current.end()) {
			ownRef.remove();
			return false;
		}
		
		// For example, take current [10,30], guest [12,15] and next guest [20,25]. Current becomes
		// [12,15], and [16,30] is inserted after it; the next step narrows that to [20,25].
		if (guest.end() < current.end()) {
			if (guest.begin() > current.begin()) {
				current.setBegin(guest.begin());
			}
			
			guestRef.next();
			if (!guestRef.isNull() && guestRef.getElement().begin() <= current.end()) {
				ownRef.insertAfter(new Range(guest.end()+1, current.end()));
			}
			
			current.setEnd(guest.end());
		} else {
			// The guest range reaches the current range's end, so only the begin is clipped. The
			// guest does not advance, because it may still overlap the next own range.
			if (guest.begin() > current.begin()) {
				current.setBegin(guest.begin());
			}
		}
		ownRef.next();
		return false;
	}
}
