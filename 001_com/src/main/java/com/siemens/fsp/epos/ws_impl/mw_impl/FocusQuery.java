package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.siemens.fsp.epos.ws.mw.IFocusWidget;

/**
 * Query used to locate a focusable widget within a container, optionally
 * the one adjacent to a given reference widget.
 */
class FocusQuery
{
	protected boolean hit = true;
	protected int fDirection = 0;

	protected IFocusWidget searchItem;
	protected IFocusWidget result;

	/**
	 * creates a new query, to find the previous or next focus widget of a certain container
	 * @param forward 
	 */
	protected FocusQuery(boolean forward)
	{
		super();
		if (forward)
			fDirection = +1;
		else
			fDirection = -1;
	}

	/**
	 * Returns true if the visitor is satisfied and the processing has an end.
	 * This will return false if visitor is not satisfied, thus the collection will
	 * continue delivering objects. 
	 */
	public boolean isSatisfiedBy(Widget fw)
	{
		// The first sensitive widget is taken when there is no reference, or once the reference
		// has been passed.
		if ((searchItem == null || hit) && fw.isSensitive())
		{
			result = (IFocusWidget) fw;
			return true;
		}
		// The reference widget itself is never returned; it only marks where taking begins.
		if (searchItem == fw)
			hit = true;
			
		return false;
	}

	/**
	 * @param fw reference widget to find next focus from
	 */
	public void searchFocusAdjacent(IFocusWidget fw)
	{
		// A reference widget that never shows up yields no result.
		searchItem = fw;
		hit = false;
	}

	/**
	 * @return the direction of the requested item
	 */
	public int getQueryDirection()
	{
		return fDirection;
	}
}
