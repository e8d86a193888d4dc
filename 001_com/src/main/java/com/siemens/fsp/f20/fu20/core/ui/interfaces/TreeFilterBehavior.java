package com.siemens.fsp.f20.fu20.core.ui.interfaces;

/**
 *TreeFilterBehavior defines the behavior method whose implementation provides the strategy for matching the current filter pattern to the filtered element.
 * 
 */
public interface TreeFilterBehavior
{
	/**
	 * Returns the text string used for filtering for the given element. 
	 * 
	 * @param element the element for which the text filter behavior is defined
	 * @return the filtering text
	 */
	public abstract String getText(Object element);
}
