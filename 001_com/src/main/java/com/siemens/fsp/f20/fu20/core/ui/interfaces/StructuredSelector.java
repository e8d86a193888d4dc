package com.siemens.fsp.f20.fu20.core.ui.interfaces;

import com.siemens.fsp.f20.fu20.common.utils.ModelFilter;

import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.IContentProvider;

/**
 * <code>StructuredSelector</code> extends <code>ExtendedSelector</code> interface by filter and provider setters.
 * 
 */
public interface StructuredSelector extends ExtendedSelector
{
	/**
	 * Set a filter object
	 * 
	 * @param modelFilter the filter
	 */
	public void setFilter(ModelFilter modelFilter);
	
    /**
     * Adds a new filter to the current filter object.
     * 
     * @param filter the new filter
     */
	public void addFilter(ModelFilter filter);
	
	/**
	 * Sets the content provider
	 * 
	 * @param contentProvider is the content provider
	 */
	public void setContentProvider(IContentProvider contentProvider);
	
	/**
	 * Sets the label provider 
	 * 
	 * @param labelProvider is the label provider
	 */
	public void setLabelProvider(IBaseLabelProvider labelProvider);
	
}
