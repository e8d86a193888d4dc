package com.siemens.fsp.f20.fu20.core.ui.interfaces;

import org.eclipse.jface.viewers.ILabelProvider;

/**
 * TreeFilterBehaviorManager is the interface which a filter behavior manager must implement  
 * 
 */
public interface TreeFilterBehaviorManager
{
	/**
	 * Returns the filter behavior for the given label provider.
	 * 
	 * @param labelProvider is the label provider
	 * @return the filter behavior
	 */
	public TreeFilterBehavior getStrategy(ILabelProvider labelProvider);
}
