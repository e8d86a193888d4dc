package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.ibm.ive.bmg.BmgAnimation;
import com.ibm.ive.bmg.BmgOverlay;

/**
 * Abstract base class for all animation support classes used by
 * the {@link IGraphicWidget} implementation of the Widget Set.
 * 
 * All Animators are related directly or indirectly to a {@link AnimationWidget}
 * and these widgets define the absolute geometry of the resulting {@link BmgOverlay}.
 * <p>
 * Some animators needs their own GC - for example to draw bar graph segments, others can 
 * be displayed more efficient using the {@link BmgAnimation} class based on 
 * {@link BmgImage}s
 */

public abstract class Animator  
{
	/** 
	 * The timeout for starting all image based animations when
	 * synchrinizing on a common timer.
	 */
	protected static final int ANIMATION_TIMEOUT = 500;

	// ----------------------------------------------------------------------------
	// INSTANCE VARIABLES
	//
	/** the parent Widget which handles this Animator */
	protected Widget fParent;

	/** 
	 * A reference to the overlay this Animator draws itself on.
	 */
	protected BmgOverlay fOverlay;

	/** 
	 * Remember last Paint coordinates
	 */
	protected ContainerGeometry fDrawCoords= new ContainerGeometry();

	/** 
	 * Remember last geometry change
	 */
	protected boolean fGeometryChanged= false;
	
	/** 
	 * The animations started and policed by the Animator class
	 * Note: Sharing of the object is needed to time switch-on
	 * and off of for example GraphicWidget and SegmentWidget.
	 */
	static final BmgAnimation SyncAnimation;
	/**
	 * A single two-slice animation shared by all animators, so image animations can sync on one
	 * common timer.
	 */
	static
	{
		// Both slices use ANIMATION_TIMEOUT (500), giving a 1000 cycle over the two slices.
		SyncAnimation = new BmgAnimation(2);
		SyncAnimation.setSlice(0, null, 0, 0, 255, 0, 0, -1, -1,
                        ANIMATION_TIMEOUT, 0);

		SyncAnimation.setSlice(1, null, 0, 0, 255, 0, 0, -1, -1,
                        ANIMATION_TIMEOUT, 0);
		// Started once at class load and runs from then on.
		SyncAnimation.start(0, 1, 3);
	}

		// ----------------------------------------------------------------------------
	// INTERFACE
	//
	/**
	 * Activates the Animator for inclusion into a overlay
     */
	protected void show()
	{
		//adding an overlay makes no sense, if no visible content is present
		if (!hasValidContents())
			return;
			
		// Taken before the viewport check; setup must have run, or the size is 0 and show returns
		// early.
		ContainerGeometry geo= getDrawCoordinates();
		/*
		 * It is most efficient to hide the overlay, 
		 * if the visible area is empty.
		 */
		if(!isInViewPort())
			return;

		// The overlay is taken from the parent only if none is set, so a subclass may set its own
		// beforehand.
		ensureOverlay();

		/*
		 * Ensure animation content and settings are valid 
		 */
		prepareAnimation();

		// correct clipping rect and visibility
		getOverlay().setClipRectangle(0, 0, -1, -1);
		// Origin and visibility are set before startAnimation so the animation starts on a placed
		// overlay.
		getOverlay().setOrigin(geo.x, geo.y);
		getOverlay().setVisible(true);

		startAnimation();
	}
	
	/**
	 * Hook for derived classes to prepare the Bmg Animation.
	 * 
	 */
	protected abstract void prepareAnimation();
	
	/**
	 * Hook for derived classes, called during show() to start the Bmg Animation.
	 * 
	 */
	protected abstract void startAnimation();
	
	/**
	 * Hook for derived classes to determine whether the Animator 
	 * should be shown at all.
	 * 
	 */
	protected abstract boolean hasValidContents();
	
	/**
	 * Returns true, if the current draw area is wider and higher
	 * than a single pixel.
	 * 
	 * @return true if the draw area is not empty
	 */
	private boolean isInViewPort()
	{
		// Width and height must both be at least 2; a 1 pixel area counts as empty.
		if(fDrawCoords.width > 1 && fDrawCoords.height > 1)
			return true;
		return false;
	}	

	/**
	 * 
	 * @return The current required draw coordinates.
	 * 
	 */
	protected ContainerGeometry getDrawCoordinates()
	{
		return fDrawCoords;
	}

	/**
	 * Takes the overlay of the parent widget, if no overlay is set yet.
	 */
	protected void ensureOverlay()
	{
		if (fOverlay == null)
		{
			fOverlay= fParent.getOverlay();
		}
	}
	
	/** 
	 * Set up current geometry on behalf of derived classes several
	 * times throughout the lifetime of the class.
	 * @param absX - The absolute x coord.
	 * @param absY - The absolute y coord.
	 * @param width - The absolute width.
	 * @param height - The absolute height.
	 */
	protected void setup(int absX, int absY, int width, int height)
	{
		// Must be computed before the fields are overwritten; only a size change counts, a pure
		// move does not.
		fGeometryChanged= (fDrawCoords.width != width || fDrawCoords.height != height);

		fDrawCoords.x= absX;
		fDrawCoords.y= absY;
		fDrawCoords.width= width;
		fDrawCoords.height= height;
	}

	/**
	 * Disposes the default Animator resources.
	 */
	protected void disposeAnimation(BmgAnimation animation)
	{
		// A null or already disposed animation is skipped, so calling this twice is harmless.
		if (isAnimationValid(animation))
		{
			animation.removeOverlay(getOverlay());
			animation.dispose();
		}
	}

	/**
	 * Getter for internal class reference to overlay graphic.
	 * @return overlay reference
	 */
	protected BmgOverlay getOverlay()
	{
		return fOverlay;
	}

	/**
	 * 
	 * Switches-off the local overlay
	 */
	protected void hide()
	{
		if (getOverlay() != null)
		{
			getOverlay().setVisible(false);
		}
	}
	
	/**
	 * Checks whether an image animation is usable.
	 *
	 * @return true if the animation exists and is not disposed
	 */
	protected boolean isAnimationValid(BmgAnimation animation)
	{
		return (animation != null && !animation.isDisposed());
	}
	
	/**
	 * Shows the first frame of the animation without
	 * internal clock running.
	 */
	protected void showFirstFrame(BmgAnimation animation)
	{
		// Detached from any shared timer, then shows frame 0 only, once.
		animation.syncOn(null);
		animation.start(0, 0, 1);
	}

}
