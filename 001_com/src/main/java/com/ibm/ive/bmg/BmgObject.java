/*
 * Tracks the incarnations of a graphics object in a growable array and caches the residence with
 * the smallest distance among them. Adding or deleting an incarnation clears that cache, so
 * getNearestResidence rebuilds it on its next call. dispose disposes each incarnation and nulls
 * the array; isDisposed tests for that null, and validate then makes the guarded methods throw
 * BmgError. The static helpers forward calls to package members of overlays, displays, rectangles
 * and text metrics.
 */
package com.ibm.ive.bmg;

import com.ibm.ive.bmg.incarnation.Incarnation;
import com.ibm.ive.bmg.incarnation.IncarnationWalker;
import com.ibm.ive.bmg.incarnation.Residence;

/**
 * abstraction for all Bmg graphics objects, buffers, and resources. Provides basic support for
 * managing the object's incarnations and for event posting.
 */

public class BmgObject {

	/**
	 * Starting capacity; when every slot is full, addIncarnation doubles the array, e.g. 4 slots
	 * become 8 with the new entry at index 4.
	 */
	final int INITIAL_INCARNATION_ARRAY_SIZE = 4;
	private Residence fNearestResidence = null;

	protected Incarnation[] fIncarnations = new Incarnation[INITIAL_INCARNATION_ARRAY_SIZE];

	/**
	 * Needed because fIncarnations is null after dispose, so later access would otherwise fail
	 * with a NullPointerException.
	 */
	private void validate() {
		if (isDisposed()) {
			throw new BmgError("The BmgObject \"" + this + "\" has been disposed"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * Linear scan in index order; returns null when no non-null slot is accepted by the residence.
	 */
	protected synchronized Incarnation getCompatibleIncarnation(Residence res) {
		validate();
		int i = 0;
		for (; i < fIncarnations.length; i++) {
			if (fIncarnations[i] != null && res.isCompatible(fIncarnations[i])) {
				break;
			}
		}
		if (i >= fIncarnations.length) {
			return null;
		}
		// The first incarnation compatible with the requested residence is returned.
		return fIncarnations[i];
	}

	/**
	 * Takes the first null slot, so holes left by deleteIncarnation are reused before the array
	 * grows.
	 */
	protected synchronized void addIncarnation(Incarnation inc) {
		validate();
		int i;
		for (i = 0; i < fIncarnations.length; i++) {
			if (fIncarnations[i] == null) {
				fIncarnations[i] = inc;
				fNearestResidence = null;
				return;
			}
		}

		Incarnation[] newInc = new Incarnation[fIncarnations.length * 2];
		for (i = 0; i < fIncarnations.length; i++) {
			newInc[i] = fIncarnations[i];
		}
		newInc[i] = inc;

		fIncarnations = newInc;
		// The cached nearest residence is reset whenever an incarnation is added.
		fNearestResidence = null;
	}

	/**
	 * Matches by identity and clears only the first match; the array keeps its length and leaves a
	 * null hole.
	 */
	protected synchronized void deleteIncarnation(Incarnation inc) {
		validate();
		for (int i = 0; i < fIncarnations.length; i++) {
			if (fIncarnations[i] == inc) {
				fIncarnations[i] = null;
				break;
			}
		}
		// The cached residence is cleared whether or not a matching entry was found.
		fNearestResidence = null;
	}

	public boolean isDisposed() {
		if (fIncarnations == null) {
			return true;
		}
		return false;
	}

	public synchronized void dispose() {
		if (fIncarnations == null) {
			return;
		}

		for (int i = 0; i < fIncarnations.length; i++) {
			if (fIncarnations[i] != null) {
				fIncarnations[i].dispose();
			}
		}
		fIncarnations = null;
		fNearestResidence = null;
	}

	/**
	 * Holds this object's lock while the walker handles each non-null slot in index order.
	 */
	protected synchronized void walkIncarnations(IncarnationWalker w) {
		validate();
		for (int i = 0; i < fIncarnations.length; i++) {
			if (fIncarnations[i] != null) {
				w.handle(fIncarnations[i]);
			}
		}
	}

	protected Residence getdefaultResidence() {
		return BmgSystem.getDefaultResidence();
	}

	/**
	 * Starts from the default residence, and an incarnation replaces it only on a strictly smaller
	 * distance; e.g. default 2 with incarnations at 3 and 1 yields the one at 1.
	 */
	protected Residence getNearestResidence() {
		validate();

		if (fNearestResidence == null) {
			fNearestResidence = BmgSystem.getDefaultResidence();
			for (int i = 0; i < fIncarnations.length; i++) {
				if ((fIncarnations[i] != null)
						&& (fIncarnations[i].getResidence().getDistance() < fNearestResidence
								.getDistance())) {
					fNearestResidence = fIncarnations[i].getResidence();
				}
			}
		}
		return fNearestResidence;
	}

	protected void postEvent(BmgEvent e) {
		BmgSystem.getEventQueue().postEvent(e);
	}

	/**
	 * dispose returns early on an already disposed object, so this is harmless after an explicit
	 * dispose.
	 */
	protected void finalize() {
		dispose();
	}

	/*
	 * To allow Incarnations to effect events on BmgObject's hidden members
	 * that it cannot see directly
	 */

	protected static void addOverlay(BmgDisplay dpl, BmgOverlay ovl) {
		dpl.addOverlay(ovl);
	}

	protected static int getWeight(BmgOverlay ovl) {
		return ovl.fWeight;
	}

	protected static void setWeight(BmgOverlay ovl, int weight) {
		ovl.fWeight = weight;
	}

	protected static void inflateRectangle(BmgRectangle rec, int ox, int oy, BmgRectangle rect,
			BmgTransformation t) {
		rec.inflate(ox, oy, rect, t);
	}

	protected static void updateTextMetrics(BmgTextMetrics metrics, int left, int right, int top,
			int bottom) {
		metrics.update(left, right, top, bottom);
	}

	protected static void transformTextMetrics(BmgTextMetrics metrics, BmgTransformation t) {
		metrics.transform(t);
	}

	/**
	 * Empty by default; BmgOverlay overrides it to sync its state into a new incarnation.
	 */
	protected void notifyIncarnationCreation(Incarnation inc) {
	}

	/**
	 * Returns false once disposed instead of throwing, unlike the validated methods.
	 */
	protected boolean hasIncarnations() {
		if (fIncarnations == null) {
			return false;
		}

		for (int i = 0; i < fIncarnations.length; i++) {
			if (fIncarnations[i] != null) {
				return true;
			}
		}

		return false;
	}
}
