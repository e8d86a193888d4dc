package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.ibm.ive.bmg.BmgColor;
import com.ibm.ive.bmg.BmgGC;
import com.ibm.ive.bmg.BmgImage;
import com.ibm.ive.bmg.BmgOverlay;
import com.ibm.ive.bmg.BmgPoint;
import com.ibm.ive.bmg.BmgRectangle;
import com.siemens.fsp.epos.ws.mw.IArea;
import com.siemens.fsp.epos.ws.mw.IKeyCallback;
import com.siemens.fsp.epos.ws.mw.IScreen;
import com.siemens.fsp.epos.ws.mw.IShell;
import com.siemens.fsp.epos.ws.mw.IWidget;
import com.siemens.fsp.epos.ws.mw.IWidgetAttributes;
import com.siemens.fsp.epos.ws.mw.IWidgetContainer;

/**
 * An Area is a special container, that can contain other widgets but does not
 * scroll them.
 */
class Area extends Container implements IArea
{
	private BmgImage[]		fCornerImages	= new BmgImage[4];
	private boolean			fUseOverlay		= false;

	public Area()
	{
		super();
	}

	/**
	 * Constructs a Area object with the provided geometry
	 */
	public Area(int x, int y, int width, int height)
	{
		super(x, y, width, height);
	}

	protected FocusManager getFocusManager()
	{
		// Focus comes from the enclosing container; with no parent there is none.
		return fParent == null ? null : ((Container) getParent()).getFocusManager();
	}

	/*
	 * (non-Javadoc)
	 * @see com.siemens.fsp.epos.ws.mw.IArea#getWidget(java.lang.String)
	 */
	public IWidget getWidget(String id)
	{
		// An area matches its own id first, before searching its children.
		return getID().equals(id) ? this : super.getWidget(id);
	}

	/**
	 * Tells the area to take an extra overlay
	 */
	public void asOverlayed()
	{
		fUseOverlay = true;
	}

	/**
	 * An area can use either the screen buffer or the graphic context of the
	 * enclosing container. The screen buffer is only used the container
	 * explicitly (see {@link #asOverlayed()}).
	 */
	protected BmgGC createGraphicContext()
	{
		// An own screen buffer is used only when one exists; otherwise drawing goes into the
		// parent's context.
		if (getScreenBuffer() != null)
			return getScreenBuffer().getGC();
		else
			return fParent == null ? null : ((Container) getParent()).createGraphicContext();
	}

	protected boolean canDraw()
	{
		return fParent == null ? false : ((Container) getParent()).canDraw();
	}

	public IWidgetAttributes getAttributes()
	{
		return (IWidgetAttributes) fAttributes;
	}

	protected void adjustBackgroundOpacity(BmgGC gc, int left, int top, int width, int height)
	{
		if(!hasRoundedCorners())
			super.adjustBackgroundOpacity(gc, left, top, width, height);
	}

	public void manage()
	{
		boolean hasRoundedCorners= hasRoundedCorners();
		boolean attached= hasAttachedCorners();

		// determine whether first corners are 'implicitely' attached to parent's
		// corners if they have no own attachments and size and location are
		// compatible with parent
		if (!attached && !hasRoundedCorners)
		{
			// Attachment is inferred from geometry only if there are neither explicit attachments
			// nor rounded corners.
			attached= searchForAttachedCorners(attached);
		}
		
		/*
		 * If corners are attached, we need to adapt the 
		 * dynamic geometry of the area at this point!
		 */
		if(attached)
			calculateAttachedBorderGeometry();
		
		/*
		 * If corners are rounded, but not attached,
		 * or isOverlayed property is globally set,
		 * Overlay is needed.
		 */
		fUseOverlay|= (!attached && hasRoundedCorners);
		
		if (fUseOverlay)
		{
			ensureOverlay();
		}
		
		/*
		 * If Corner-Attributes are set,
		 * we need an additional manage on the Border Painter
		 */
		if(hasCornerAttributes())
		{
			// Must come before super.manage so children see the updated corner and border
			// attributes.
			syncBorderPainter();
		}
			
		/*
		 * Pass state of isOverlayed() onto BaseAttributes, because often
		 * parent's algorithm need to branch on this property.
		 */
		fAttributes.isOverlayed(ownsOverlay());
					
		super.manage();
	}

	protected BmgOverlay getOverlay()
	{
		// Without an own overlay the area draws on its parent's overlay.
		if (localOverlay() == null)
		{
			return getParentOverlay();
		}
		return super.getOverlay();
	}

	private BmgOverlay getParentOverlay()
	{
		return ((GraphicObject) getParent()).getOverlay();
	}

	protected void attachOverlay(BmgOverlay overlay)
	{
		getParentOverlay().addOverlay(overlay);
	}

	/*
	 * (non-Javadoc)
	 * @see com.siemens.fsp.epos.ws_impl.mw_impl.GraphicObject#setOrigin(int, int)
	 */
	public void setOrigin(int x, int y)
	{
		// The box is read before super.setOrigin; the local overlay gets this value.
		BmgRectangle bbox= getBoundingBox();

		super.setOrigin(x, y);

		//Same origin here, just trigger rebuild 
		if (localOverlay() == null)
		{
			return;
		}
		localOverlay().setOrigin(bbox.x, bbox.y);
	}

	protected void setOverlayOnTop()
	{
		getParentOverlay().getOverlayList().moveToTop(localOverlay());
	}

	protected boolean ownsOverlay()
	{
		if (localOverlay() != null)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Returns whether we require special treatment to show all or some
	 * of our four corners rounded
	 */
	protected boolean hasRoundedCorners()
	{
		if (!hasCornerAttributes())
			return false;

		if (getCornerAttributes().hasRoundedCorners() && getCornerAttributes().getCornerRadius() > 0)
		{
			return true;
		} else
		{
			return false;
		}
	}

	protected boolean hasAttachedCorners()
	{
		if (hasCornerAttributes() && getCornerAttributes().hasAttachedCorners()) {
			return true;
		} else {
			return false;
		}
	}

	protected boolean hasIndependentCorners()
	{
		if (!hasAttachedCorners() && hasRoundedCorners()) {
			return true;
		} else {
			return false;
		}
	}

	private boolean searchForAttachedCorners(boolean attached)
	{
		Container parent= (Container) getParent();

		//we look if parent cares about rounded corners
		if (!parent.hasCornerAttributes())
			return attached;

		// Always false from manage, which calls this only when not attached.
		if (attached)
		{
			calculateAttachedBorderGeometry();
		}

		// An edge counts as attached when it lies closer to the parent's edge than the parent's
		// corner radius.
		int offset= parent.getCornerAttributes().getCornerRadius();
		boolean[] cornerAttached= new boolean[4];
		if(hasCornerAttributes())
		{
			CornerAttributes myCA= (CornerAttributes) getCornerAttributes();
			cornerAttached= myCA.getCornerAttachments();
		}	
		// Copy of the old attachments, used to detect a change.
		boolean[] controlCorners= new boolean[4];
		for(int i=0; i< controlCorners.length; ++i)
		{
			controlCorners[i]= cornerAttached[i];
		}

		ContainerGeometry parentGeo= parent.getDrawCoordinates();
		ContainerGeometry myGeo= getDrawCoordinates();

		// Example: radius 8, area 5 px in from the left, gives left attached.
		boolean isLeftAttached= (myGeo.x - parentGeo.x) < offset;
		boolean isTopAttached=  (myGeo.y - parentGeo.y) < offset;
		boolean isRightAttached= (parentGeo.x + parentGeo.width - myGeo.x - myGeo.width) < offset;
		boolean isBottomAttached= (parentGeo.y + parentGeo.height - myGeo.y - myGeo.height) < offset;

		//Note that all attachments are interpreted dependent
		//It doesn't make sense that a corner is attached to left,
		//but not to top
		// corner indices: 0 top left, 1 top right, 2 bottom right, 3 bottom left
		cornerAttached[0]= (isLeftAttached && isTopAttached);
		cornerAttached[1]= (isRightAttached && isTopAttached);
		cornerAttached[2]= (isRightAttached && isBottomAttached);
		cornerAttached[3]= (isLeftAttached && isBottomAttached);

		boolean changed= false;
		boolean isAttached= false;
		for(int i=0; i< cornerAttached.length; ++i)
		{
			changed|= (controlCorners[i] != cornerAttached[i]);
			isAttached|= cornerAttached[i];
		}

		// The attributes are written only on change, so they are not dirtied needlessly.
		if (changed)
		{
			((CornerAttributes)getCornerAttributes()).setAttachedCorners(cornerAttached);
		}
		return isAttached;
	}

	private void calculateAttachedBorderGeometry()
	{
		BmgRectangle box= getBoundingBox();
		Container parent= (Container) getParent();

		BmgRectangle parentBox= parent.getBoundingBox();
		int parentBorderSize= parent.getBorderPainter().getBorderSize();

		// Inner parent size without the border on both sides; for example 100 wide with border 2
		// gives 96.
		int pWidth= parentBox.width - (2 * parentBorderSize);
		int pHeight= parentBox.height - (2 * parentBorderSize);

		CornerAttributes ca= (CornerAttributes) getCornerAttributes();

		// Do not touch static geometry, if the gap is zero and
		// a size is given.
		boolean isAutosize= (box.width == 0 || box.height == 0);

		if (ca.getCornerGap() > 0 || isAutosize)
		{
			if (ca.spansLeftRight())
			{
				box.x= ca.getCornerGap();
				// Spanning keeps the gap on both sides: 96 wide with gap 4 gives x 4 and width 88.
				box.width= pWidth - 2 * ca.getCornerGap();
			}
			else if (ca.isAttachedToLeft())
			{
				box.x= ca.getCornerGap();
			}
			else if (ca.isAttachedToRight())
			{
				// Right-attached keeps the width and moves x so that the gap stays at the right.
				box.x= pWidth - box.width - ca.getCornerGap();
			}

			if (ca.spansTopBottom())
			{
				box.y= ca.getCornerGap();
				box.height= pHeight - 2 * ca.getCornerGap();
			}
			else if (ca.isAttachedToTop())
			{
				box.y= ca.getCornerGap();
			}
			else if (ca.isAttachedToBottom())
			{
				box.y= pHeight - box.height - ca.getCornerGap();
			}
		}

		// This is our new geometry result
		fDrawCoords= fAttributes.getAbsoluteClipRect();
	}

	protected void drawYourself(BmgGC gc, int left, int top)
	{
		// Unmanaged areas draw nothing.
		if (!isManaged())
			return;

		if (ownsOverlay())
		{
			drawOverlayed();
		} else
		{
			super.drawYourself(gc, left, top);
		}
	}

	private void drawOverlayed()
	{
		ensureScreenBuffer();
		BmgGC bufferedGC= getScreenBuffer().getGC();
		// Drawing goes into the own buffer at 0,0, because the overlay holds the position.
		super.drawYourself(bufferedGC, 0, 0);

		//force the visibility here, but not in manage!
		localOverlay().setVisible(true);
		setOverlayOnTop();
		// The GC is released after every overlayed draw.
		bufferedGC.dispose();
	}

	protected void drawBackground(BmgGC gc, int left, int top, int width, int height)
	{
		if (hasIndependentCorners())
		{
			//we can rely on CornerAttributes to be set!!!
			CornerAttributes cornerAttributes= (CornerAttributes) getCornerAttributes();
			fBorderPainter.drawBackground(gc, true, getStateBGColor(), left, top, width, height);
		} 
		else if(!hasRoundedCorners())
		{
			super.drawBackground(gc, left, top, width, height);
		}
		else
		{
			fBorderPainter.drawSegmentedBackground(gc, getStateBGColor(), left, top, width, height);
			adjustBackgroundOpacity(gc, left, top, width, height);
		}
	}

	protected void drawBorder(BmgGC gc, int left, int top, int width, int height)
	{
		if (hasIndependentCorners())
		{
			drawBorderOverlayed(gc, left, top, width, height);
		}
		else
		{
			drawBorderPlain(gc, left, top, width, height);
		}
	}

	private void drawBorderOverlayed(BmgGC gc, int left, int top, int width, int height)
	{
		if(!hasRoundedCorners())
		{
			super.drawBorder(gc, left, top, width, height);
			return;
		}
		getBorderPainter().drawBorder(gc, getStateBorderColor(), getStateBGColor(),
			left, top, width, height);
	}

	protected void drawBorderPlain(BmgGC gc, int left, int top, int width, int height)
	{
		if(!hasCornerAttributes())
		{
			super.drawBorder(gc, left, top, width, height);
			return;
		}
		CornerAttributes ca= (CornerAttributes) getCornerAttributes();

		// draw order: top left, top right, bottom left, bottom right
		int[] corners= new int[4];
		// Index 0 stays 0 (top left); the mapping gives the order 0,1,3,2.
		corners[1]= 1;
		corners[2]= 3;
		corners[3]= 2;
		boolean[] cornersAttached= ca.getCornerAttachments();
		int size= ca.getCornerRadius();

		for (int i= 0; i < corners.length; i++)
		{
			int corner= corners[i];
			// Only corners that are both attached and round get an image.
			if (cornersAttached[corner] && ca.isCornerRound(corner))
			{
				ensureCornerImage(corner, size);
				drawCorner(gc, ca, corner, getStateBGColor());
			}
		}
		fBorderPainter.drawResidualBorders(gc, getStateBorderColor(), left, top, width, height);
	}

	private void ensureCornerImage(int corner, int size)
	{
		// Corner images are square and are rebuilt when the radius changes.
		if(fCornerImages[corner] == null)
		{
			fCornerImages[corner]= createGraphicsBuffer(size, size, -1);
		}
		else if(fCornerImages[corner].getWidth() != size)
		{
			fCornerImages[corner].dispose();
			fCornerImages[corner]= createGraphicsBuffer(size, size, -1);
		}
	}

	//default implementation unrounds corner by filling with background
	protected void drawCorner(BmgGC gc, CornerAttributes ca, int corner, BmgColor bgColor)
	{	
		ContainerGeometry geo= getDrawCoordinates();
		BmgPoint origin= getDrawOrigin();
		BmgPoint imagePos= fBorderPainter.getCornerOffset(corner, 
			origin.x, origin.y, geo.width, geo.height);
		fBorderPainter.updateCorner(corner, getStateBorderColor(), bgColor, fCornerImages[corner]);
		gc.drawImage(fCornerImages[corner], imagePos.x , imagePos.y);
	}


	public void freeResources()
	{
		super.freeResources();
		for (int i= 0; i < fCornerImages.length; i++)
		{
			if (fCornerImages[i] != null)
				fCornerImages[i].dispose();
		}
		removeScreenBuffer();
	}

	//if attachment list has changed (due to explicit or implict settings)
	//We must update the BorderPainter after Area manage!!!
	private void syncBorderPainter()
	{
		if (hasAttachedCorners())
		{
			CornerAttributes ca= (CornerAttributes) getCornerAttributes();
			int residualOffset= getParent().getContainerAttributes().getBorderSize();

			// Attached corners take over the parent's corner settings, offset by the parent's
			// border size.
			ca.copyParentAttributes(getContainer().getCornerAttributes(), residualOffset);
		}

		/*
		 * Sync internal BorderPainter width this Widget's
		 * logical border size, assumend from BaseAttributes
		 * after manage of parent!
		 */
		fBorderPainter.setBorderSize(getAttributes().getBorderSize());
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.epos.ws.mw.IWidget#getScreen()
	 */
	public IScreen getScreen()
	{
		return ((Container) getParent()).getScreen();
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.epos.ws.mw.IWidget#getShell()
	 */
	public IShell getShell()
	{
		return getParent().getShell();
	}
	
	protected IWidgetContainer getContainer()
	{
		return (IWidgetContainer) getParent();
	}	
	
	/**
	 * Analyze event and trigger if assigned.
	 * Otherwise delegate to parent/container.
	 * @param evt
	 */
	public void handleKeyEvent(IKeyCallback evt)
	{
		// only key presses are handled
		if (evt.getKeyPressState() != IKeyCallback.CB_KEYDOWN) 
			return;

		char key= (char) evt.getKey();

		if (isAssigned(key)){	
			((KeyEvent)evt).fKeyFilter= getKeyFilter();
			// Assigned keys are handled here with this area's filter; others go up to the
			// container.
			evt.triggerEvent();
		} else {
			getContainer().handleKeyEvent(evt);
		}
	}
		
	/**
	 *	no-op here. Areas are not allowed to register
	 */
	public void registerForTimer(boolean usesTimer)
	{
	}

	/**
	 * @see Drawable#isDirty()
	 */
	protected boolean isDirty(){
		// A dirty parent makes the area dirty too, since the area draws in the parent's context.
		if (((Drawable)fParent).isDirty()) {
			return true;
		}
		
		if (!hasCornerAttributes()) {
			return fAttributes.isDirty();
		}
		
		if (fAttributes.isDirty() || 
			getBorderPainter().getCornerAttributes().isDirty()){
			return true;
		}

		return false;
	}

	/**
	 * @see Drawable#clearDirty()
	 */
	protected void clearDirty(){
		fAttributes.clearDirty();	
				
		if (hasCornerAttributes()) {		
			getBorderPainter().getCornerAttributes().markDirty(false);
		}
	}	
	
	protected BmgPoint getDisplayOffset()
	{
		if (!ownsOverlay())
		{
			// Without an own overlay, offsets are those of the parent.
			return ((Container) getParent()).getDisplayOffset();
		}
		return super.getDisplayOffset();
	}	

}
