package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.ibm.ive.bmg.BmgDisplay;
import com.ibm.ive.bmg.BmgGC;
import com.ibm.ive.bmg.BmgOverlay;
import com.ibm.ive.bmg.BmgPalette;
import com.ibm.ive.bmg.BmgRectangle;
import com.siemens.fsp.epos.ws.mw.IFocusWidget;
import com.siemens.fsp.epos.ws.mw.IKeyCallback;
import com.siemens.fsp.epos.ws.mw.IScreen;
import com.siemens.fsp.epos.ws.mw.IScreenAttributes;
import com.siemens.fsp.epos.ws.mw.IShell;

/**
 * Root container widget.
 * A user perspective screen contains widgets and maintains
 * a local focus manager.<br>
 * 
 * Screen abstracts a display layer.
 */
class Screen extends Container implements IScreen {
	/**
	 * Focus manager.
	 */
	protected FocusManager fFocusMgr = new FocusManager();
	/**
	 * Screen specific palette.
	 */
	protected BmgPalette fPalette;
	/**
	 * Lowest opacity.
	 */
	protected static final int MIN_OPACITY = 0x01;
	/**
	 * Fully visible.
	 */
	protected static final int MAX_OPACITY = 0xff;
	
	/**
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 */
	public Screen(int x, int y, int width, int height) {
		super(x, y, width, height);
	}
	
	protected void displayOnTop(BmgDisplay disp) {
		// The screen buffer must exist before drawing into it below.
		ensureScreenBuffer();
		
		if(disp.getPalette() != fPalette)
			disp.setPalette(fPalette);
		
		ContainerGeometry geo = getDrawCoordinates();
		// Drawing and the display update run under the focus manager's lock, so updates to the
		// same screen do not interleave.
		synchronized(getDrawLock()) {
			disp.updateBegin(geo.x, geo.y, geo.width, geo.height);
			// Hides the overlay while the buffer is redrawn, then restores its real visibility and
			// raises it above the other overlays before the update ends.
			getOverlay().setVisible(false);
			BmgGC bufferGC = getScreenBuffer().getGC();
			drawYourself(bufferGC, 0, 0);
			getOverlay().setVisible(isVisible());
			disp.getOverlayList().moveToTop(getOverlay());
			disp.updateEnd(geo.x, geo.y, geo.width, geo.height);

			// The GC is disposed after the display update ends.
			bufferGC.dispose();
		}
	}
	
	/**
	 * @see Widget#canDraw()
	 */
	protected boolean canDraw() {
		if(getScreenBuffer() != null)
			return true;
		return false;
	}

	/**
	 * Notify our focus manager we are
	 * deactivated.
	 */
	protected void informDeactivated() {
		fFocusMgr.parentIsDeactivated();
		// attach/detach overlay if set invisible
		getOverlay().setVisible(isVisible());
	}

	/**
	 * Notify our focus manager we are
	 * activated.
	 */
	protected void informActivated() {
		fFocusMgr.parentIsActivated();
		IFocusWidget fw = fFocusMgr.getFocusWidget(this);
		if(fw != null) {
			// On activation the previously focused widget is offered focus again.
			fFocusMgr.notifyFocusCandidate((FocusWidget)fw);
		}
	}

	/**
	 * Set the focus to the next widget.
	 */
	public void setNextFocus() {
		IFocusWidget fw = fFocusMgr.findNextFocusWidget(this);
		if(fw != null) {
			fw.setFocussed();
		}
	}

	/**
	 * Set focus to the previous widget.
	 */
	public void setPreviousFocus() {
		IFocusWidget fw = fFocusMgr.findPreviousFocusWidget(this);
		if(fw != null) {
			fw.setFocussed();
		}
	}
	
	/**
	 * Return the current focus widget if 
	 * this exists.
	 * @see com.siemens.fsp.epos.ws.mw.IScreen#getFocusWidget()
	 */
	public IFocusWidget getFocusWidget() {
		IFocusWidget fw = fFocusMgr.getFocusWidget(this);
		// A focus widget that has lost focus is reported as null.
		if(fw != null && fw.hasFocus()) {
			return fw;
		}
		return null;
	}

	/**
	 * @see com.siemens.fsp.epos.ws.mw.IWidget#getScreen()
	 */
	public IScreen getScreen() {
		return this;
	}

	/**
	 * @see com.siemens.fsp.epos.ws.mw.IWidget#getShell()
	 */
	public IShell getShell() {
		return (IShell) fParent;
	}

	/**
	 * Honor the key filter (at least).
	 * @see com.siemens.fsp.epos.ws.mw.IWidget#handleKeyEvent(com.siemens.fsp.epos.ws.mw.IKeyCallback)
	 */
	public void handleKeyEvent(IKeyCallback evt) {
		// Just process key press events.
		if(evt.getKeyPressState() != IKeyCallback.CB_KEYDOWN)
			return;
		// default implementation: honor filter only!
		char key = (char) evt.getKey();
		((KeyEvent)evt).fKeyFilter = getKeyFilter();
		// With no key filter every key is passed on. With a filter, only keys in the filter are
		// passed on.
		if(fKeyFilter == null) {
			evt.triggerEvent();
		} else if(fKeyFilter.contains(key)) {
			evt.triggerEvent();
		}
	}
	
	/**
	 * Forward the event to the focus widget, or handle
	 * it here if there is none.
	 */
	protected void propagateKeyEvent(KeyEvent evt) {
		IFocusWidget fw = getFocusWidget();
		
		// Without a focus widget the screen handles the key itself. Otherwise the event is
		// retargeted to the focus widget before dispatch.
		if(fw == null) {
			// I claim the event
			handleKeyEvent(evt);
		} else {
			evt.setWidget(fw);
			fw.handleKeyEvent(evt);
		}
	}
	
	/**
	 * Set the palette.
	 * @param pal palette.
	 */
	public void setPalette(BmgPalette pal) {
		fPalette = pal;
	}

	/**
	 * @return the focus manager.
	 */
	protected FocusManager getFocusManager() {
		return fFocusMgr;
	}

	/**
	 * Close this screen and free its buffer
	 * unless it holds alpha data.
	 * @see com.siemens.fsp.epos.ws.mw.IScreen#close()
	 */
	public void close() {
		IShell mgr = getShell();
		if(mgr == null) {
			return;
		}
		((Shell)mgr).undisplayScreen(this);
		// A screen whose buffer holds alpha data keeps it after closing; other buffers are
		// removed.
		if(getScreenBuffer() == null)
			return;
		if(!getScreenBuffer().hasAlphaData()) {
			removeScreenBuffer();
		}
	}
	
	/**
	 * Prepare this screen. The z-ordering changes and
	 * the screen becomes the current screen.
	 * @see com.siemens.fsp.epos.ws.mw.IScreen#open()
	 */
	public void open() {
		IShell mgr = getShell();
		if(mgr == null) {
			return;
		}
		((Shell)mgr).displayScreen(this);
	}
	
	/**
	 * @return true if this widget hold the focus.
	 */
	public boolean hasFocus() {
		IShell shell = getShell();
		if(shell == null) {
			return false;
		}
		if(shell.getActiveScreen() == this)
			return true;
		return false;
	}

	/**
	 * @see Widget#initializeAttributes()
	 */
	protected void initializeAttributes() {
		ScreenAttributes sa = new ScreenAttributes();
		sa.setBorder(0);
		this.fAttributes = sa;
		// Screens start invisible until shown.
		fAttributes.setVisible(false);
	}
	/**
	 * Put us under GlasPane or off
	 * @param requestsGlasPane
	 */
	public void setUnderGlasPane(boolean requestsGlasPane) {
		updateOpacity(requestsGlasPane);
	}
	
	/**
	 * @return true if connected to  GlasPane.
	 */
	public boolean isUnderGlasPane() {
		return getGlasPane().isConnectedTo(this);
	}
	
	/**
	 * General cleanup.
	 * Disconnect us from the GlasPane
	 */
	public void disconnectGlasPane() {
		if(getGlasPane() != null)
			getGlasPane().disconnect();
	}

	protected void updateOpacity(boolean requestsGlasPane) {
		// screen not visible and GlasPane requested by user
		if(!isVisible() && requestsGlasPane) {
			getGlasPane().connectGlasPaneTo(this);
			return;
		}
		
		// nothing to do if already in the requested state
		GlasPane glasPane = getGlasPane();
		// Returns early when the connection already matches the request.
		if(glasPane.isConnectedTo(this) == requestsGlasPane)
			return;
		
		if(requestsGlasPane && !glasPane.isConnectedTo(this)) {
			((Shell) getShell()).setGlasPaneOnScreen(this);
		} else {
			getGlasPane().disconnect();
		}
	}
	
	private GlasPane getGlasPane() {
		// Throws if the screen has no shell.
		return ((Shell)getShell()).getGlasPane();
	}
	
	public IScreenAttributes getScreenAttributes() {
		return (IScreenAttributes) getContainerAttributes();
	}
	
	/** 
	 * @see Widget#drawBorder(com.ibm.ive.bmg.BmgGC,int,int,int,int)
	 */
	protected void drawBorder(BmgGC gc, int left, int top, int width, int height) {
		if(fAttributes.getBorderSize() == 0) {
			return;
		}
		
		if(getCornerAttributes().hasRoundedCorners() 
				&& getCornerAttributes().getCornerRadius() > 0) {
			fBorderPainter.drawBorder(gc, getStateBorderColor(), getStateBGColor(), left, top, width, height);
			return;
		}
		super.drawBorder(gc, left, top, width, height);
	}
	
	/**
	 * @see Widget#drawBackground(com.ibm.ive.bmg.BmgGC, int, int, int, int)
	 */
	protected void drawBackground(BmgGC gc, int left, int top, int width, int height) {
		CornerAttributes cornerAttributes = (CornerAttributes) getCornerAttributes();
		// Fills the background, then lowers the buffer's alpha when the background opacity is
		// below MAX_OPACITY.
		fBorderPainter.drawBackground(gc, cornerAttributes.isDirty(), getStateBGColor(), left, top, width, height);
		adjustBackgroundOpacity(gc, left, top, width, height);		
	}

	protected void adjustBackgroundOpacity(BmgGC gc, int left, int top, int width, int height) {
		int opacity = getScreenAttributes().getBackgroundOpacity();
		if(opacity == MAX_OPACITY) {
			return;
		}
		BmgGC alphaGC = gc.getImage().getAlphaImage().getGC();
		alphaGC.setAlphaPixel(opacity);
		// Sets the whole alpha image to one value, not just the given rectangle.
		alphaGC.fillRectangle(0, 0, alphaGC.getImage().getWidth(), alphaGC.getImage().getHeight());
		alphaGC.dispose();

	}
	
	private void syncBorderPainter() {
		fBorderPainter.setBorderSize(fAttributes.getBorderSize());
	}
	
	/**
	 * Prepare the screen for presentation.
	 */
	public void manage() {
		// The border painter must match the current border size before super.manage draws.
		syncBorderPainter();
		ensureOverlay();
		super.manage();
		// After layout, the overlay is moved to the absolute position of the screen.
		getOverlay().setOrigin(getAbsoluteLeft(), getAbsoluteTop());
	}
	
	/**
	 * Move to the specified position.
	 * @see Widget#setOrigin(int, int)
	 */
	public void setOrigin(int x, int y) {
		// Keeps the bounding box in step with the new draw coordinates. Nothing changes before the
		// overlay exists.
		BmgRectangle bbox = getBoundingBox();
		super.setOrigin(x, y);
		if(getOverlay() == null) return;
		getOverlay().setOrigin(fDrawCoords.x, fDrawCoords.y);
		bbox.x = fDrawCoords.x;
		bbox.y = fDrawCoords.y;
	}

	protected void attachOverlay(BmgOverlay overlay) {
		((Shell)getParent()).getDisplay().addOverlay(overlay);
	}
	
	/**
	 * Test if the drawing context is dirty, i.e. if
	 * the attributes or the corner attributes are modified.
	 * @return true if dirty.
	 */
	protected boolean isDirty() {
		if(fAttributes.isDirty() || ((CornerAttributes)getCornerAttributes()).isDirty()) {
			return true;
		}
		return false;
	}

	protected void clearDirty() {
		// Only the plain attributes are cleared here. Corner attribute dirtiness is not cleared by
		// this method.
		fAttributes.clearDirty();
	}


	protected Object getDrawLock() {
		return fFocusMgr;
	}
}
