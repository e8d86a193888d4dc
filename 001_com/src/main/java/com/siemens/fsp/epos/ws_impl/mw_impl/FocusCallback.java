package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.siemens.fsp.epos.ws.mw.ICallback;
import com.siemens.fsp.epos.ws.mw.IFocusChangeCallback;
import com.siemens.fsp.epos.ws.mw.IFocusWidget;

/**
 * Implements the callback that does focus change
 */
class FocusCallback
	extends Callback
	implements IFocusChangeCallback
{
	protected int fFocusMode;
	protected IFocusWidget fLast;

	/**
	 * Creates a new callback with the current state
	 */
	public FocusCallback(int mode)
	{
		// Every focus callback is created with event type 54.
		super(ICallback.CB_FOCUS);
		fFocusMode = mode;
	}

	/**
	 * Null when no widget lost focus, for example on a first focus.
	 */
	public IFocusWidget getLosingFocusWidget()
	{
		return fLast;
	}

	public int getChangeMode()
	{
		return fFocusMode;
	}

	protected void setFocusMode(int mode)
	{
		fFocusMode = mode;
	}

	protected void setLosingFocusWidget(FocusWidget prev)
	{
		fLast = prev;
	}
}
