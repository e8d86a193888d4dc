package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.ibm.ive.bmg.BmgColor;
import com.siemens.fsp.epos.ws.mw.IAttributes;
import com.siemens.fsp.epos.ws.mw.IFocusWidget;
import com.siemens.fsp.epos.ws.mw.IScreen;

/**
 * a focus widget in the Widget Toolkit. May be activated or deactivated,
 * whereas the style must change accordingly
 */
abstract class FocusWidget
	extends Sensitive
	implements IFocusWidget
{
	static final int SILENT_FOCUS = 10;
	
	protected boolean fAutoActivation = false;
	protected int fOldState;

	public FocusWidget(int x, int y, int width, int height)
	{
		super(x, y, width, height);
	}

	public FocusWidget()
	{
		super();
	}

	public boolean hasFocus()
	{
		// no focus without a screen ...
		IScreen scr = getScreen();
		// Focus also needs the screen to have focus and be visible, not only the manager's record.
		if (scr == null)
			return false;

		// ... or without a focus manager
		FocusManager fm = getFocusMgr();
		if (fm == null)
			return false;

		if (fm.hasWidgetTheFocus(this) && scr.hasFocus() && scr.isVisible())
			return true;

		return false;
	}

	/**
	 * informs the owner that we want focus 
	 */
	protected void requestFocusGain(int mode)
	{
		FocusManager focusMgr = getFocusMgr();
		if (focusMgr == null)
			return;
			
		if (canTakeFocus() == false)
			return;

		focusMgr.setFocus(this, mode);
	}

	/**
	 * Queries state of internal flags and returns the answer.
	 */
	private boolean canTakeFocus()
	{
		// Disabled or hidden widgets never get focus, and the request is then dropped silently.
		if (isDisabled() || !fAttributes.getVisiblityFlag())
			return false;
		return true;
	}

	/**
	 * returns the current focus manager, never to be cached by the callee
	 */
	protected FocusManager getFocusMgr()
	{
		// Fetched anew each time because the parent, and so its manager, may change.
		return (fParent == null) ? null 
			: ((Container) fParent).getFocusManager();
	}

	protected boolean findFocusableWidget(FocusQuery query)
	{
		return query.isSatisfiedBy(this);
	}

	/**
	 * redraws the widget in the event of focus change
	 */
	protected void redrawOnFocusChange()
	{
		if (isVisible() == true)
		{
			fAttributes.setDirty(); // so take new color values.
			FocusManager lock = getFocusMgr();
			// Fails when the widget has no parent, since there is then no manager to lock.
			synchronized (lock)
			{ // everything that is done must be synchronized on this manager ...
				updateVisiblity();
				refresh();
			}
		}
	}

	public boolean isSensitive()
	{
		return mayAcceptFocus();
	}

	public void handleMouseMove(int x, int y)
	{
		// ignore the move
	}

	public void setDisabled()
	{
		super.setDisabled();
		FocusManager focusMgr = getFocusMgr();
		if (focusMgr != null)
			focusMgr.notifyFocusLost(this);
	}

	public void setToHide()
	{
		super.setToHide();
		FocusManager focusMgr = getFocusMgr();
		if (focusMgr != null)
			focusMgr.notifyFocusLost(this);
	}

	/**
	 * Returns the current selection state which is potentially visible after
	 * this object has been updated
	 */
	protected int getValidState()
	{
		int state = fAttributes.getSelectionState();
		// A focused, sensitive widget shows state 2 unless it is in state 1, which keeps
		// precedence.
		if (hasFocus() && isSensitive() && state != IAttributes.STATE_SELECTED)
			return IAttributes.STATE_FOCUSSED;
		return state;
	}

	protected BmgColor getStateBGColor()
	{
		return fAttributes.getColorBackground(getValidState());
	}

	protected BmgColor getStateBorderColor()
	{
		return fAttributes.getColorBorder(getValidState());
	}

	protected int getStateBorderStyle()
	{
		return fAttributes.getBorderStyle(getValidState());
	}

	protected BmgColor getStateFGColor()
	{
		return fAttributes.getColorForeground(getValidState());
	}

	public void parentIsDeactivated()
	{
		fAttributes.setDirty();
		refresh();
	}

	public void killFocus()
	{
		if (getFocusMgr() != null)
			getFocusMgr().deactivateCurrentFocus(this);
	}

	public void setAutoActivation(boolean flag)
	{
		fAutoActivation = flag;
	}

	/**
	 * Saves state and sets an activated state for visual feedback during
	 * activation
	 */
	protected void prepareForActivation()
	{
		fOldState = fAttributes.getSelectionState();
		setSelected();
		// Silent focus changes the focus without a redraw that would drop the state just set.
		requestFocusGain(SILENT_FOCUS);
	}

	/**
	 * Reestablishes the state saved before activation
	 */
	protected void restorePreActivationState() 
	{
		// State 1 and state 3 are brought back; any other saved state goes to the default.
		switch(fOldState)
		{
			case IAttributes.STATE_SELECTED:
				setSelected();
				break;
			case IAttributes.STATE_DISABLED:
				setDisabled();
				break;
			default: setDefaultState();
				break;
		}
	}
}
