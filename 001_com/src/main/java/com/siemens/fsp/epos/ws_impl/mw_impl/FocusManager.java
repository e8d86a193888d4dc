package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.siemens.fsp.epos.ws.mw.IFocusChangeCallback;
import com.siemens.fsp.epos.ws.mw.IFocusWidget;

/**
 * Handles focus management within the toolkit. This takes care of catching the
 * focus, giving loss-of-focus events, etc. providing also search logic for the
 * next or previous value, relatively to the current focus
 */
class FocusManager
{
	protected FocusWidget fFocus;
	protected boolean fAcceptsInput = false;

	public FocusManager()
	{
		super();
	}

	/**
	 * Is the major point for focus update; this takes care of regular events and
	 * setups as well as a silent mode
	 */
	protected void setFocus(FocusWidget w, int mode)
	{
		// The old widget is deactivated only on a real change, so focusing the same widget again
		// just redraws it unless silent.
		if (fFocus != w)
			deactivateCurrentFocus(fFocus);

		// Silent focus updates the current widget without redrawing it.
		activateCurrentFocus(w, (mode == FocusWidget.SILENT_FOCUS));
	}

	/**
	 * Informs other that a new focus candidate takes the focus
	 */
	protected void notifyFocusCandidate(FocusWidget w)
	{
		triggerFocus(w, fFocus, IFocusChangeCallback.CB_AUTO);
	}

	/**
	 * Triggers a global focus change event
	 * 
	 * @param prev
	 *            previous focus
	 */
	protected void triggerFocus(FocusWidget next, FocusWidget prev, int mode)
	{
		// With both ends null there is no widget to take a screen from, so no event is sent.
		if (next == null && prev == null)
			return;

		FocusCallback cb = new FocusCallback(mode);
		
		cb.setWidget(next);
		cb.setLosingFocusWidget(prev);
		
		// When nothing gains focus the event is sent through the losing widget and its screen.
		if (next == null) {
			cb.setContext(prev.getScreen());
			prev.triggerEvent(cb);
		} else {
			cb.setContext(next.getScreen());
			next.triggerEvent(cb);
		}
	}

	/**
	 * Deactivates a focus but not changes any extra values
	 * 
	 * @param w
	 *            is the widget to be deactivated (may be null)
	 */
	protected void deactivateCurrentFocus(FocusWidget w)
	{
		// The field is cleared first, so the widget sees itself without focus while redrawing.
		fFocus = null;
		if (w != null && acceptsInput())
			w.redrawOnFocusChange();
	}

	/**
	 * Activates a focus candidate which is used for the next focus taking
	 * 
	 * @param w
	 *            is the widget to be activated (may be null)
	 */
	protected void activateCurrentFocus(FocusWidget w, boolean isSilent)
	{
		fFocus = w;
		if (w != null && acceptsInput() && !isSilent)
			w.redrawOnFocusChange();
	}

	/**
	 * Retrieves the next focusable control
	 */
	public IFocusWidget findNextFocusWidget(Container owner)
	{
		if (fFocus == null)
			return findFirstFocusWidget(owner);
		return searchNextFocusWidget(owner);
	}

	/**
	 * Retrieves the previous focusable control
	 */
	public IFocusWidget findPreviousFocusWidget(Container owner)
	{
		if (fFocus == null)
			return findFirstFocusWidget(owner);
		return searchPreviousFocusWidget(owner);
	}
	/**
	 * Searches for the previous focus entry recorded. The next entry is then
	 * automatically the item we are looking for. Multiple recursions may occur until
	 * the desired widget is found
	 */
	protected IFocusWidget searchPreviousFocusWidget(Container owner)
	{
		// Begins after the current focus; if that widget is not reached, a plain search with the
		// same direction gives the first sensitive widget.
		FocusQuery q = new FocusQuery(false);
		q.searchFocusAdjacent(fFocus);
		if (owner.findFocusableWidget(q) == true)
			return q.result;

		// search failed, now take the first as fallback
		q = new FocusQuery(false);
		owner.findFocusableWidget(q);
		return q.result;
	}

	/**
	 * Retrieves the currently focussed control
	 */
	public IFocusWidget getFocusWidget(Container owner)
	{
		// A stored focus that is no longer sensitive is replaced by the first focusable widget,
		// but not written back.
		FocusWidget found = fFocus;
		if (found == null || !found.isSensitive())
			found = (FocusWidget) findFirstFocusWidget(owner);
		return found;
	}

	/**
	 * Searches for the next focus entry recorded and takes this item, if there is
	 * any. Multiple recursions may occur until the desired widget is found
	 */
	protected IFocusWidget searchNextFocusWidget(Container owner)
	{
		FocusQuery q = new FocusQuery(true);
		q.searchFocusAdjacent(fFocus);
		if (owner.findFocusableWidget(q) == true)
			return q.result;

		// search failed, now take the first as fallback
		q = new FocusQuery(true);
		owner.findFocusableWidget(q);
		return q.result;
	}

	/**
	 * Retrieves the first widget within the specified owner
	 */
	public IFocusWidget findFirstFocusWidget(Container owner)
	{
		FocusQuery query = new FocusQuery(true);
		owner.findFocusableWidget(query);
		return query.result;
	}

	/**
	 * If any button should have lost the focus, locate a new one
	 */
	protected void notifyFocusLost(FocusWidget focusWidget)
	{
		// Only the current focus, and only while input is accepted, passes focus on.
		if (fFocus != focusWidget || !acceptsInput())
			return;

		Screen scr = (Screen) focusWidget.getScreen();
		FocusWidget next = (FocusWidget) findNextFocusWidget(scr);
		// The focus is cleared even if no next widget exists; the next one is only announced, not
		// activated.
		fFocus = null; // always kill currently
		triggerFocus(next, focusWidget, IFocusChangeCallback.CB_AUTO);
	}

	/**
	 * Reports new context activated, so update display accordingly (or
	 * reactivate)
	 */
	public void parentIsActivated()
	{
		fAcceptsInput = true;
	}

	/**
	 * A container requires change of context
	 */
	public void parentIsDeactivated()
	{
		fAcceptsInput = false;
		// Only a visible focus widget is redrawn on deactivation.
		if (fFocus != null && fFocus.isVisible())
			fFocus.parentIsDeactivated();
	}

	protected boolean acceptsInput()
	{
		return fAcceptsInput;
	}

	/**
	 * Checks if the specified widget is the current focus widget
	 */
	protected boolean hasWidgetTheFocus(FocusWidget fw)
	{
		if (fw == fFocus)
			return true;
			
		return false;
	}
}
