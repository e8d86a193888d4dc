package com.siemens.fsp.epos.ds;

import com.siemens.fsp.quickstep.types.HashCodeUtil;

import java.lang.reflect.Array;
import java.util.Arrays;

/**
 * 
 * This LIST-like class supports groups of elements which can be accessed by
 * two-staged indexing (the first index for group-access, the second index for
 * element-access within a group). Elements are added always to the end of a
 * group or removed from a group. Clients of the class must ensure
 * (determine the group and element indices in the case of get- and set- or remove- methods)
 *  respective methods are called with valid index pairs. Otherwise they will
 * receive an exception without any further indication to determine the correct
 * group or element.
 * <p>
 * Method calls not work with any <b>null </b> values here!
 * 
 */
public final class PartitionedList implements Cloneable {

    /**
     * The array buffer into which the elements of the list are stored. The
     * capacity of the list is the length of this array buffer.
     */
    private Object elements[];

    /**
     * An array of length (partitionCount + 1). The i:th entry indicates the
     * position of the first element of partition i; the last entry is the
     * total size.
     */
    private final int startIndex[];

    /**
     * Create new with space for one element per partition.
     * 
     * @param partitionCount
     *            number of partitions.
     */
    public PartitionedList(final int partitionCount) {
        // Every partition starts with a length of one in the backing array, so the initial
        // capacity equals the partition count.
        this(partitionCount, 1);
    }

    /**
     * Create new.
     * 
     * @param partitionCount
     *            number of partitions.
     * @param initialPartitionLength
     *            number of element for partition to allocate space for.
     */
    public PartitionedList(final int partitionCount,
            final int initialPartitionLength) {
        super();
        // One slot more than the partition count, so the end of partition i is always startIndex[i
        // + 1] and the last slot holds the total size; all entries start at zero, meaning every
        // partition is empty.
        this.startIndex = new int[partitionCount + 1];
        // A capacity of zero is allowed here because ensureCapacity grows the buffer on the first
        // add.
        this.elements = new Object[partitionCount * initialPartitionLength];
    }

    /**
     * private copy constructor used by clone().
     * 
     * @param set
     *            the original.
     */
    private PartitionedList(final PartitionedList set) {
        super();
        //
        this.startIndex = set.startIndex.clone();
        // Both arrays are copied so that adding to or removing from the clone leaves this list
        // untouched, while the element objects stay shared.
        this.elements = set.elements.clone();
    }

    /**
     * Adds an object to the partitioned List
     * 
     * @param elem
     *            object to be added. <b>null </b> is not allowed!
     * @param partitionNumber
     *            partitionNumber int
     */
    public synchronized void add(final Object elem, final int partitionNumber) {
        // Only the upper bound is checked; a negative partition number fails later with an
        // ArrayIndexOutOfBoundsException.
        if (partitionNumber >= getPartitionCount()) {
            throw new IllegalArgumentException("partitionNumber to large.");
        }
        // calculate new start Index
        final int newStartIndex = startIndex[partitionNumber + 1];
        // move contents to the right
        ensureCapacity(totalSize() + 1);
        // The new element goes to the end of the partition, which is where the next partition
        // begins, so everything from there up to the total size shifts one slot right. Example:
        // startIndex {0,2,5}, adding to partition 0 moves elements 2..4 to 3..5 and writes slot 2.
        System.arraycopy(this.elements, newStartIndex, this.elements,
                newStartIndex + 1, totalSize() - newStartIndex);
        // set contents at new position
        this.elements[newStartIndex] = elem;
        // adapt start index
        for (int i = partitionNumber + 1; i < this.startIndex.length; i++) {
            // Only the starts of later partitions move; the partition's own start stays, so its
            // size grows by one.
            this.startIndex[i]++;
        }
        //
    }

    /**
     * Appends the specified list of elements to the belonging to given group
     * index within the partitioned List.
     * 
     * @param c
     *            elements to be added.
     * @param partitionNumber
     *            partitionNumber int
     * @return <tt>true</tt>
     */
    public synchronized boolean addAll(final Object[] c,
            final int partitionNumber) {
        // The partition is checked before the null test, so a bad partition number throws even
        // when c is null.
        if (partitionNumber >= getPartitionCount()) {
            throw new IllegalArgumentException("partitionNumber to large.");
        }
        if (c == null) {
            return false;
        }
        //
        final int addLength = c.length;
        // calculate new start Index
        final int newStartIndex = startIndex[partitionNumber + 1];
        // move contents to the right
        ensureCapacity(totalSize() + addLength);
        // Room for the whole array is made in one shift, not one shift per element. Example:
        // adding 3 elements at slot 2 with total size 5 moves slots 2..4 to 5..7.
        System.arraycopy(this.elements, newStartIndex, this.elements,
                newStartIndex + addLength, totalSize() - newStartIndex);
        // set contents at new position
        System.arraycopy(c, 0, this.elements, newStartIndex, addLength);
        // adapt start index
        for (int i = partitionNumber + 1; i < this.startIndex.length; i++) {
            this.startIndex[i] += addLength;
        }
        return true;
        //
    }

    /**
     * Removes the element at the specified position in this partitioned List.
     * Shifts any subsequent elements to the left (subtracts one from their
     * indices).
     * 
     * @param index
     *            the index of the element to removed.
     * @param partitionNumber
     *            partitionNumber int
     * @return the element that was removed from the list.
     */
    public synchronized Object remove(final int index,
            final int partitionNumber) {
        // The element index itself is not checked; an index at or beyond the partition size
        // removes an element of a later partition without any error.
        if (partitionNumber >= getPartitionCount()) {
            throw new IllegalArgumentException("partitionNumber to large.");
        }
        final int newStartIndex = startIndex[partitionNumber] + index;
        Object retObj = this.elements[startIndex[partitionNumber] + index];
        // Elements after the removed slot shift one to the left; the count is the total size minus
        // the removed position minus one.
        System.arraycopy(this.elements, newStartIndex + 1, this.elements,
                newStartIndex, totalSize() - newStartIndex - 1);
        // adapt start index
        for (int i = partitionNumber + 1; i < this.startIndex.length; i++) {
            // All later partitions start one slot earlier, so the removed partition's size shrinks
            // by one.
            this.startIndex[i]--;
        }
        // free reference
        this.elements[totalSize()]= null;
        //
        return retObj;
    }

    /**
     * Removes the first occurrence of the given element from the given
     * partition.
     * 
     * @param e
     *            element to be deleted
     * @param partitionNumber
     *            number of partition
     * @return true if element was removed.
     */
    public synchronized boolean remove(final Object e,
            final int partitionNumber) {
        // Equality follows indexOf, which matches null by identity and other objects by equals.
        int index = this.indexOf(e, partitionNumber);
        if (index < 0) {
            return false;
        }
        this.remove(index, partitionNumber);
        return true;
    }

    /**
     * Replaces the element at the specified position in this partitioned List
     * with the specified element. Leads to an IndexOutOfBoundsException if the
     * element index is not smaller than the size of the partition.
     * 
     * @param index
     *            element index within group to be replaced.
     * @param element
     *            element to be stored at the specified position.
     * @param partitionNumber
     *            partitionNumber int
     */

    public synchronized void set(final int index, final Object element,
            final int partitionNumber) {
        if (partitionNumber >= getPartitionCount()) {
            throw new IllegalArgumentException("partitionNumber to large.");
        }

        // A negative index is not caught here and fails at the array access.
        if (index >= size(partitionNumber)) {
            throw new IndexOutOfBoundsException("index to large. size="
                    + size(partitionNumber) + " index=" + index);
        }
        this.elements[startIndex[partitionNumber] + index] = element;
    }

    /**
     * utility method to set the single element for a list which only supports on
     * entry.
     * 
     * @param value
     *            the value to be set.
     * @param partitionNumber
     *            the partition number.
     */
    public synchronized void setSingle(final Object value,
            final int partitionNumber) {
        // An empty partition gets the value by add, so its size becomes one; otherwise only slot 0
        // is replaced and any further elements stay.
        if (size(partitionNumber) == 0) {
            add(value, partitionNumber);
        }
        else {
            set(0, value, partitionNumber);
        }
    }

    /**
     * Returns the element at the specified position in this List. Do not use if
     * either the group index, the element index or the total collection is
     * empty.
     * 
     * @param index
     *            index of element to return.
     * @param partitionNumber
     *            partitionNumber int
     * @return the element at the specified position in this List.
     */
    public synchronized Object get(final int index, final int partitionNumber) {
        if (partitionNumber >= getPartitionCount()) {
            throw new IllegalArgumentException("partitionNumber to large.");
        }

        // This throws ArrayIndexOutOfBoundsException, whereas set throws the
        // IndexOutOfBoundsException that is its parent class.
        if (index >= size(partitionNumber)) {
            throw new ArrayIndexOutOfBoundsException("index to large. size="
                    + size(partitionNumber) + " index=" + index);
        }
        return this.elements[startIndex[partitionNumber] + index];
    }

    /**
     * utility method to get the single element of a partitioned list.
     * 
     * @param partitionNumber
     *            partitionNumber int
     * @return the element.
     */
    public synchronized Object getSingle(final int partitionNumber) {
        if (partitionNumber >= getPartitionCount()) {
            throw new IllegalArgumentException("partitionNumber to large.");
        }
        if (size(partitionNumber) == 0) {
            // An empty partition gives null, which cannot be told apart from a stored null.
            return null;
        }
        return this.elements[startIndex[partitionNumber] + 0];
    }

    /**
     * Returns the index of the first occurrence of the specified element in the
     * List belonging to given group, or -1 if the List does not contain this
     * element.
     * 
     * @param elem
     *            object to search for.
     * @param partitionNumber
     *            partitionNumber int
     * @return index int
     */
    public synchronized int indexOf(final Object elem, final int partitionNumber) {
        // This method is synchronized like the mutators, so it never reads half-shifted arrays
        // while another thread is adding or removing.
        if (elem == null) {
            for (int i = 0; i < size(partitionNumber); i++) {
                if (this.elements[i + startIndex[partitionNumber]] == null) {
                    return i;
                }
            }
        }
        else {
            // The search runs only between the partition's start and its end, so a match in
            // another partition is never reported.
            for (int i = 0; i < size(partitionNumber); i++) {
                if (elem.equals(this.elements[i + startIndex[partitionNumber]])) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Returns <tt>true</tt> if this List belonging to given
     * groupindex contains the specified element.
     * 
     * @param elem
     *            object whose presence in this List is to be tested.
     * @param partitionNumber
     *            partitionNumber int
     * @return <tt>true</tt> if this List contains the specified element.
     */
    public synchronized boolean contains(final Object elem,
            final int partitionNumber) {
        return indexOf(elem, partitionNumber) >= 0;
    }

    /**
     * Compares the specified objects with the list belonging to given groupindex
     * for equality. Returns <tt>true</tt> if and only if both contain
     * equal elements in the same order.
     * 
     * @param c
     *            objects to compared with this one.
     * @param partitionNumber
     *            partitionNumber int
     * @return <tt>true</tt> if c is equal to this one.
     */
    public synchronized boolean equals(final Object[] c,
            final int partitionNumber) {
        if (c == null) {
            // A null array counts as equal only to an empty partition.
            return size(partitionNumber) == 0;
        }
        if (c.length != size(partitionNumber)) {
            return false;
        }
        for (int i = 0; i < size(partitionNumber); i++) {
            // A null entry in c throws a NullPointerException, since equals is called on c[i].
            if (!c[i].equals(this.elements[i + startIndex[partitionNumber]])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns a copy of all elements belonging to given partition in the
     * PartitionedList, preserving their order.
     * 
     * @param partitionNumber
     *            partitionNumber int
     * @return Object[] The partition as an array of references.
     */
    public synchronized Object[] toArray(final int partitionNumber) {
        if (partitionNumber >= getPartitionCount()) {
            throw new IllegalArgumentException("partitionNumber to large.");
        }

        final int size = startIndex[partitionNumber + 1]
                - startIndex[partitionNumber];
        final Object[] retArray = new Object[size];
        System.arraycopy(this.elements, startIndex[partitionNumber], retArray,
                0, size);
        return retArray;
    }

    /**
     * Returns an array containing all of the elements in this PartitionedList
     * whose order is that of the partition under the given partition number.
     * <p>
     * If the partition fits in the specified array, it is returned therein.
     * Otherwise, a new array is allocated with the runtime type of the
     * specified array and the size of the partition.
     * 
     * @param destArray
     *            the array into which the elements of the list are to be
     *            stored, if it is big enough; otherwise, a new array of the
     *            same runtime type is allocated for this purpose.
     * @param partitionNumber
     *            partitionNumber int
     * @return an array containing the elements of the list.
     * @throws ArrayStoreException
     *             if the runtime type of the specified array is not a
     *             supertype of the runtime type of every element in the list.
     * @throws NullPointerException
     *             if the specified array is null.
     */
    public synchronized Object[] toArray(final Object[] destArray,
            final int partitionNumber) {
        if (partitionNumber >= getPartitionCount()) {
            throw new IllegalArgumentException("partitionNumber to large.");
        }

        final int size = startIndex[partitionNumber + 1]
                - startIndex[partitionNumber];
        Object[] retArray = destArray;
        // The given array is reused when it is large enough; unlike the collection convention, no
        // null is written after the copied elements.
        if (destArray.length < size) {
            // The new array keeps the runtime component type of destArray, so callers can cast the
            // result to that array type.
            retArray = (Object[]) Array.newInstance(destArray.getClass()
                    .getComponentType(), size);
        }
        System.arraycopy(this.elements, startIndex[partitionNumber], retArray,
                0, size);
        return retArray;
    }

    /**
     * Returns the number of elements belonging to given partition in the
     * PartitionedList.
     * 
     * @param partitionNumber
     *            partitionNumber int
     * @return int number of elements belonging to given partition in this
     *         List.
     */
    public synchronized int size(final int partitionNumber) {
        if (partitionNumber >= getPartitionCount()) {
            throw new IllegalArgumentException("partitionNumber to large.");
        }
        return this.startIndex[partitionNumber + 1]
                - this.startIndex[partitionNumber];
    }

    /**
     * Returns the number of elements in the PartitionedList.
     * 
     * @return int number of elements in this List.
     */
    public synchronized int totalSize() {
        // The last start entry is the end of the last partition, and so the total element count.
        return this.startIndex[this.startIndex.length - 1];
    }

    /**
     * Returns the capacity of the PartitionedList.
     * 
     * @return int number of elements this List can hold without growing.
     */
    public synchronized int totalCapacity() {
        return this.elements.length;
    }

    /**
     * Returns the number of partitions in the PartitionedList.
     * 
     * @return int number of partitions in this List.
     */
    public int getPartitionCount() {
        return this.startIndex.length - 1;
    }

    /**
     * Removes from this List all of the elements for given partition.
     * 
     * @param partitionNumber
     *            partitionNumber int
     */
    public synchronized void clear(final int partitionNumber) {
        final int size = this.size(partitionNumber);
        // The tail after the partition is moved onto the partition's start; stale references
        // beyond the new total size stay in the buffer.
        System.arraycopy(this.elements, this.startIndex[partitionNumber]
                + size, this.elements, this.startIndex[partitionNumber],
                this.totalSize()
                        - (this.startIndex[partitionNumber] + size));
        //
        for (int i = partitionNumber + 1; i < this.startIndex.length; i++) {
            this.startIndex[i] -= size;
        }
    }

    /**
     * Removes all elements from this List. No checks yet at all.
     */
    public synchronized void clear() {
        // Resetting every start to zero empties all partitions at once, and nulling the buffer
        // releases the references while keeping the capacity.
        for (int i = 0; i < this.startIndex.length; i++) {
            this.startIndex[i] = 0;
        }
        for (int i = 0; i < this.elements.length; i++) {
            this.elements[i] = null;
        }
    }

    /**
     * Increases the capacity of this PartitionedList instance, if necessary, to
     * ensure that it can hold at least the number of elements specified by the
     * minimum capacity argument. No tricks for smaller number!
     * 
     * @param minCapacity
     *            the desired minimum capacity.
     */
    public synchronized void ensureCapacity(final int minCapacity) {
        int oldCapacity = this.elements.length;
        if (minCapacity > oldCapacity) {
            final Object oldData[] = this.elements;
            // Growth is by half plus one, so capacity can rise from zero. Example: 10 grows to 16,
            // 0 grows to 1.
            int newCapacity = (oldCapacity * 3) / 2 + 1;
            if (newCapacity < minCapacity) {
                newCapacity = minCapacity;
            }
            this.elements = new Object[newCapacity];
            // Only the used slots up to the total size are copied; the rest of the new buffer
            // stays null.
            System.arraycopy(oldData, 0, this.elements, 0,
                    this.startIndex[startIndex.length - 1]);
        }
    }

    /**
     * Trims the capacity of this PartionedList instance to be the list's
     * current total size. A program may invoke this operation to reduce the
     * storage of a PartionedList instance.
     */
    public synchronized void trimToSize() {
        final int oldCapacity = this.elements.length;
        final int size = this.startIndex[startIndex.length - 1];
        {
            if (size < oldCapacity) {
                final Object oldData[] = this.elements;
                // After trimming, the next add forces ensureCapacity to grow the buffer again.
                this.elements = new Object[size];
                System.arraycopy(oldData, 0, this.elements, 0, size);
            }
        }
    }

    /**
     * Copy of the internal arrays; the elements themselves are shared.
     * 
     * @return Object clone of this object.
     */
    public synchronized Object clone() {
        return new PartitionedList(this);
    }

    /**
     * Hash code over the elements and the start indices.
     * 
     * @return int the hashcode of the elements and the startIndex array hashcode.
     */
    public int hashCode() {
        // Usual hashCode() implementation.
        int result = 23;
        // The hash covers only the used slots of the buffer, matching equals, which also
        // compares only the used slots.
        result = HashCodeUtil.hash(result, usedElements());
        result = HashCodeUtil.hash(result, this.startIndex);
        return result;
    }

    /**
     * Compare current object with other object for equality.
     * 
     * @param obj
     *            other object.
     * @return boolean whether equal.
     */
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        PartitionedList other = (PartitionedList) obj;
        //
        if (!Arrays.equals(this.usedElements(), other.usedElements())) {
            return false;
        }
        if (!Arrays.equals(this.startIndex, other.startIndex)) {
            return false;
        }
        //
        return true;
    }

    /**
     * Copy of the used slots of the buffer, up to the total size.
     * 
     * @return Object[] the used elements.
     */
    private synchronized Object[] usedElements() {
        return Arrays.copyOf(this.elements, totalSize());
    }
}
