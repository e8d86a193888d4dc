package com.ibm.ive.bmg;

import java.util.ArrayList;

/**
 * class to manage all the BmgOverlays included into a BmgDisplay or a BmgOverlay, in their
 * z order.
 */
public class BmgOverlayList {

	private final ArrayList fList = new ArrayList();
	private final BmgOverlayOwner fOwner;

	public BmgOverlayList(BmgOverlayOwner owner) {
		fOwner = owner;
	}

	BmgOverlayList addToTop(Object obj) {
		// Index 0 is the top of the z order; the end of the list is the bottom.
		fList.add(0, obj);
		return this;
	}

	BmgOverlayList addToBottom(Object obj) {
		fList.add(obj);
		return this;
	}

	BmgOverlayList addToIndex(int index, Object obj) {
		if ((index < 0) || (index > size())) {
			throw new IndexOutOfBoundsException("index: " + index + ", size: " + size()); //$NON-NLS-1$ //$NON-NLS-2$
		}

		// Inserting at size appends, so size is a valid index here but not for moves.
		if (index == size()) {
			return addToBottom(obj);
		}

		fList.add(index, obj);
		return this;
	}

	/*
	 * moves an object to the very front of the BmgOverlayList (index 0)
	 */
	public boolean moveToTop(Object obj) {
		return moveToIndex(0, obj);
	}

	/*
	 * moves an object to the very end of the BmgOverlayList
	 */
	public boolean moveToBottom(Object obj) {
		// On an empty list the index is -1 and an IndexOutOfBoundsException is thrown.
		return moveToIndex(size() - 1, obj);
	}

	private boolean moveToIndex(int index, Object obj) {
		if ((index < 0) || (index >= size())) {
			throw new IndexOutOfBoundsException("index: " + index + ", size: " + size()); //$NON-NLS-1$ //$NON-NLS-2$
		}
		int currentIndex = getIndexOf(obj);
		// An object not in the list or already in place returns false without refreshing the
		// owner.
		if ((currentIndex < 0) || (currentIndex == index)) {
			return false;
		}
		fList.remove(currentIndex);
		fList.add(index, obj);
		// Only moves refresh the owner; add and remove leave that to the caller.
		fOwner.refreshOverlays();
		return true;
	}

	/*
	 * moves an Object right before another one; the object is added if it is not in the list yet.
	 * Throws an IllegalArgumentException if the target object is not in the list.
	 */
	public void moveAbove(Object toMove, Object above) {
		if (toMove == above) {
			return;
		}
		int currentToMoveIndex = getIndexOf(toMove);
		int aboveIndex = getIndexOf(above);

		if (aboveIndex < 0) {
			throw new IllegalArgumentException("Given object not in list"); //$NON-NLS-1$
		}

		if (currentToMoveIndex < 0) {
			addToIndex(aboveIndex, toMove);
		} else if (currentToMoveIndex < aboveIndex) {
			// Removing the object first shifts the target down by one, e.g. moving from 1 above 4
			// lands at 3.
			moveToIndex(aboveIndex - 1, toMove);
		} else {
			moveToIndex(aboveIndex, toMove);
		}
	}

	/*
	 * moves an Object right after another one; the object is added if it is not in the list yet.
	 * Throws an IllegalArgumentException if the target object is not in the list.
	 */
	public void moveBehind(Object toMove, Object behind) {
		if (toMove == behind) {
			return;
		}
		int toMoveIndex = getIndexOf(toMove);
		int behindIndex = getIndexOf(behind);

		if (behindIndex < 0) {
			throw new IllegalArgumentException("Given object not in list"); //$NON-NLS-1$
		}

		if (toMoveIndex < 0) {
			addToIndex(behindIndex + 1, toMove);
		} else if (toMoveIndex >= behindIndex) {
			// Moving an object below behind leaves behind at the same index, so the object goes
			// one after it.
			moveToIndex(behindIndex + 1, toMove);
		} else {
			moveToIndex(behindIndex, toMove);
		}
	}

	/**
	 * Query the Z index of the given BmgOverlay
	 * 
	 * @param obj the BmgOverlay to search for
	 * @return the given BmgOverlay index in the layer, -1 if not found.
	 */

	public int getIndexOf(Object obj) {
		for (int i = 0; i < size(); i++) {
			// Lookup uses identity, not equals.
			if (fList.get(i) == obj) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Remove an BmgOverlay from the layer.
	 * 
	 * @param obj the given BmgOverlay
	 * @return <code>true</code> if the BmgOverlay was in the layer.
	 */
	public boolean remove(Object obj) {
		int index = getIndexOf(obj);
		if (index < 0) {
			return false;
		}
		fList.remove(index);
		return true;
	}

	/**
	 * @see BmgOverlayList#remove(Object)
	 * @param index index of the BmgOverlay in the layer
	 * @return always <code>true</code>.
	 */
	public boolean remove(int index) {
		fList.remove(index);
		return true;
	}

	/**
	 * @return the number of BmgOverlays attached to the layer.
	 */
	public int size() {
		return fList.size();
	}

	/**
	 * @return <code>true</code> if the layer is empty, no BmgOverlay attached.
	 */
	public boolean isEmpty() {
		if (size() == 0) {
			return true;
		}
		return false;
	}

	/**
	 * @param obj the overlay to search for
	 * @return <code>true</code> if the BmgOverlay is part of the layer
	 */
	public boolean contains(Object obj) {
		if (getIndexOf(obj) >= 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Query an BmgOverlay according to its Z index
	 * 
	 * @param index index of the BmgOverlay in the layer.
	 * @return the BmgOverlay attached to this layer on this index.
	 */
	public Object get(int index) {
		return fList.get(index);
	}

	/**
	 * Remove all BmgOverlays from the layer.
	 * 
	 * @return this list
	 */
	public BmgOverlayList clear() {
		fList.clear();
		return this;
	}

	public ArrayList asArrayList() {
		return new ArrayList(fList);
	}
}
