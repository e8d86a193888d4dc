package com.ibm.ive.bmg;

import com.ibm.ive.bmg.incarnation.AnimationIncarnation;
import com.ibm.ive.bmg.incarnation.Incarnation;
import com.ibm.ive.bmg.incarnation.IncarnationWalker;

import java.util.ArrayList;

/** Defines slices to be drawn on an overlay.
	Each slice is defined as source to destination rectangle mapping.
	Animation must be started and stopped.
 */
public class BmgAnimation extends BmgObject {

	/** The animation will resets the overlays before it is stopped and pause between animations. */
	public static final int RESET_ON_HALT = 0;
	/** The animation wll paused and will restart where it stopped after it starts again. */
	public static final int PAUSE_ON_HALT = 1;
	/** The animation will reverse direction on reaching the end. */
	public static final int AUTO_REVERSE = 2;
	/** The animation is repetitive */
	public static final int REPETITIVE = 3;

	/** use this flag only with RESET_ON_HALT*/
	public static final int BACKWARD = 16;

	ArrayList fOverlays = new ArrayList();
	int fMode;

	Slice[] fSlices;

	BmgAnimation fSyncMaster; /* if not null then we should synchronize on this master animation */
	ArrayList fSyncSlaves = new ArrayList(); /* all animations that are syncronized on "this" */

	private int		fStartIndex;
	private int		fEndIndex;
	private int		fStartFlags;
	private boolean fStarted = true;
	
	/**
	 * One source-to-destination rectangle mapping with its display duration.
	 */
	public class Slice {
		public BmgImage	img;
		public int		destOffsetX;
		public int		destOffsetY;
		public int		opacity;
		public int		srcOffsetX;
		public int		srcOffsetY;
		public int		width;
		public int		height;
		public int		duration;
		public int		pixel;
	}

	public BmgAnimation(int size) {
		fSlices = new Slice[size];
	}

	/** Adds an overlay to the set of overlays that are being animated by this Animation.
		@param ovl the overlay
	 */
	public void addOverlay(final BmgOverlay ovl) {
		ovl.notifyAnimationAttached(this);
		fOverlays.add(ovl);
		IncarnationWalker w = new IncarnationWalker() {
			public void handle(Incarnation inc) {
				((AnimationIncarnation) inc).addOverlay(ovl);
			}
		};
		this.walkIncarnations(w);
	}

	/** removes the overlay from the animation.
		@param ovl the overlay to remove
	 */
	public void removeOverlay(final BmgOverlay ovl) {
		ovl.notifyAnimationDetached(this);
		fOverlays.remove(ovl);
		IncarnationWalker w = new IncarnationWalker() {
			public void handle(Incarnation inc) {
				((AnimationIncarnation) inc).removeOverlay(ovl);
			}
		};
		this.walkIncarnations(w);
	}

	/** Sets a slice to be drawn.
	   @param index an index between 0 and the array size
	   @throws IndexOutOfBoundsException if the index is illegal
	 */
	public void setSlice(
		final int index,
		final BmgImage img,
		final int destOffsetX,
		final int destOffsetY,
		final int opacity,
		final int srcOffsetX,
		final int srcOffsetY,
		final int width,
		final int height,
		final int duration,
		final int pixel) {
		// Valid indexes are 0 to size-1.
		if (index + 1 > fSlices.length || index < 0) {
			throw new IndexOutOfBoundsException();
		}
		Slice s = new Slice();
		s.img = img;
		s.destOffsetX = destOffsetX;
		s.destOffsetY = destOffsetY;
		s.opacity = opacity;
		s.srcOffsetX = srcOffsetX;
		s.srcOffsetY = srcOffsetY;
		s.width = width;
		s.height = height;
		s.duration = duration;
		s.pixel = pixel;
		Slice old = fSlices[index];
		fSlices[index] = s;
		// Referencing the new image before releasing the old one keeps a slice that is reset to
		// the same image alive.
		if (img != null) {
			// This will make sure the images does not get disposed as long as the animation is alive;
			img.reference();
		}
		IncarnationWalker w = new IncarnationWalker() {
			public void handle(Incarnation inc) {
				((AnimationIncarnation) inc).setSlice(index, img, destOffsetX, destOffsetY, opacity, srcOffsetX, srcOffsetY, width, height, duration, pixel);
			}
		};
		this.walkIncarnations(w);
		if (old != null && old.img != null) {
			old.img.deReference();
		}
	}

	public void updateSlices() {
		IncarnationWalker w = new IncarnationWalker() {
			public void handle(Incarnation inc) {
				// Assumes every slice has been set; a null slot throws NullPointerException.
				for (int i = 0; i < fSlices.length; i++) {
					Slice c= fSlices[i];
					((AnimationIncarnation) inc).setSlice(i, c.img, c.destOffsetX, c.destOffsetY, c.opacity, c.srcOffsetX, c.srcOffsetY, c.width, c.height, c.duration, c.pixel);
				}
			}
		};
		this.walkIncarnations(w);
	}
	
	/** Sets the rendering mode of the animations.
	   @param mode - combination of AnimationTypes and Backgrounds
	 */
	/* package*/ void setMode(int mode) {
		fMode = mode;
		IncarnationWalker w = new IncarnationWalker() {
			public void handle(Incarnation inc) {
				((AnimationIncarnation) inc).setMode(fMode);
			}
		};
		this.walkIncarnations(w);
	}

	/** Starts the animation on slices 0 to size-1 with mode #BmgAnimation.REPETITIVE */
	public void start() {
		// The end index is inclusive, so the last slice is getSize() - 1.
		start(0, getSize() - 1, BmgAnimation.REPETITIVE);
	}

	/** Starts the animation.
		Use the end and start attributes to limit the slices being shown.
	 */
	public void start(int startIndex, int endIndex, int flags) {
		fStartIndex = startIndex;
		fEndIndex = endIndex;
		fStartFlags = flags;
		fStarted = true;
		IncarnationWalker w = new IncarnationWalker() {
			public void handle(Incarnation inc) {
				((AnimationIncarnation) inc).startAnimation(fStartIndex, fEndIndex, fStartFlags);
			}
		};
		this.walkIncarnations(w);
	}

	/** Stops the animation. */
	public void stop() {
		fStarted = false;
		IncarnationWalker w = new IncarnationWalker() {
			public void handle(Incarnation inc) {
				((AnimationIncarnation) inc).stopAnimation();
			}
		};
		this.walkIncarnations(w);
	}

	/**	@return the slice at the given index, or null if it was not set */
	public Slice getSlice(int index) {
		return fSlices[index];
	}

	/** @return the number of slices of this animation*/
	public int getSize() {
		return fSlices.length;
	}

	/** Use this animation as the master for synchronization */
	public void syncOn(BmgAnimation master) {
		if (master != null) {
			/* get the real master*/
			while (master.fSyncMaster != null) {
				master = master.fSyncMaster;
			}
		}
		// Nothing to do when already synchronized on the same root, including null to null.
		if (fSyncMaster == master) {
			return;
		}
		if (fSyncMaster != null) {
			fSyncMaster.fSyncSlaves.remove(this);
		}
		fSyncMaster = master;
		// The contains check keeps the slave list free of duplicates.
		if (master != null && !fSyncMaster.fSyncSlaves.contains(this)) {
			fSyncMaster.fSyncSlaves.add(this);
		}
		IncarnationWalker w = new IncarnationWalker() {
			public void handle(Incarnation inc) {
				((AnimationIncarnation) inc).updateSync(fSyncMaster);
			}
		};
		this.walkIncarnations(w);
	}

	/**
	 * Method getMaster.
	 * @return the master animation to which this animation is synchronizes to
	 */
	public BmgAnimation getMaster() {
		return fSyncMaster;
	}

	/* Disposes the animation, releasing its synchronization, overlays and slice images */
	public synchronized void dispose() {
		if (this.isDisposed()) {
			return;
		}
		/* syncOn(null) removes the slave from fSyncSlaves */
		while (fSyncSlaves.size() > 0) {
			((BmgAnimation) fSyncSlaves.get(0)).syncOn(null);
		}
		if (fSyncMaster != null) {
			syncOn(null);
		}
		while (fOverlays.size() > 0) {
			// removeOverlay shrinks fOverlays, so index 0 is always the next one.
			removeOverlay((BmgOverlay) fOverlays.get(0));
		}
		// Releases the references taken in setSlice; slots never set are skipped.
		for (int i = 0; i < fSlices.length; i++) {
			if (fSlices[i] == null) {
				continue;
			}
			BmgImage img = fSlices[i].img;
			if (img != null) {
				img.deReference();
			}
		}
		super.dispose();
	}
	
	/**
	 * Replays slices, overlays and the running state onto an incarnation created after they were
	 * set.
	 */
	protected void notifyIncarnationCreation(Incarnation inc) {
		for (int i = 0; i < fSlices.length; i++) {
			Slice s = fSlices[i];
			if (s != null) {
				((AnimationIncarnation) inc).setSlice(i, s.img, s.destOffsetX, s.destOffsetY, s.opacity, s.srcOffsetX, s.srcOffsetY, s.width, s.height, s.duration, s.pixel);
			}
		}
		for (int i = 0; i < fOverlays.size(); i++) {
			((AnimationIncarnation) inc).addOverlay((BmgOverlay) fOverlays.get(i));
		}
		// fStarted starts true, so a fresh incarnation starts even before start() is called, using
		// default indexes 0 to 0.
		if (fStarted) {
			((AnimationIncarnation) inc).startAnimation(fStartIndex, fEndIndex, fStartFlags);
		}
	} 
}
