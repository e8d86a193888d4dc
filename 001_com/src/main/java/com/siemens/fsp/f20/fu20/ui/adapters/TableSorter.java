/*
 * Orders table rows by a chosen column and direction, always keeping append elements at the end of
 * the list. compare first places AppendElement rows last. Otherwise, with no property set it uses
 * the registry's element comparator, for two ConfigElements it hands off to
 * getRetvalFromConfigElements, and for anything else it uses the default ViewerSorter comparison.
 * Each of these column results is negated when _ascending is false. isSorterProperty tells the
 * viewer which property changes make the current order stale.
 */
package com.siemens.fsp.f20.fu20.ui.adapters;

import com.siemens.fsp.epos.tl.AddressLabel;
import com.siemens.fsp.epos.tl_impl.AddressLabelImpl;
import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.AppendElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.registry.PresentationStrategyRegistry;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationFilteringUtils;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationI18nUtils;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationUtils;

import java.util.Comparator;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

public class TableSorter extends ViewerSorter
{

	// name of column showing current property e.g. "this" and "address"
	private String _propertyName;

	/**
	 * Flips the sign of every column comparison but never changes where append elements are
	 * placed.
	 */
	private boolean _ascending;
	
	public boolean isAscending()
	{
		return _ascending;
	}

	public void setAscending(boolean aAscending)
	{
		this._ascending = aAscending;
	}
	
	public String getPropertyName()
	{
		return _propertyName;
	}

	public void setPropertyName(String aPropertyName)
	{
		this._propertyName = aPropertyName;
	}

	public TableSorter(String propertyName, boolean ascending)
	{
		super();
		this._propertyName = propertyName;
		this._ascending = ascending;
	}
	
	@Override
	public int compare(Viewer viewer, Object e1, Object e2)
	{		
		int retval = 0;
		
		// in any sort mode append elements must be at the end of list
		// so always point append element lower than the first argument
		if(e2 instanceof AppendElement)
		{
			// e2 is checked first, so if both arguments are append elements this branch gives -1
			// whichever order they come in.
			retval = -1;
		}
		else if(e1 instanceof AppendElement)
		{
			retval = 1;
		}
		else
		{		
			final ModelHolder modelHolder = ModelHolder.getInstance();
			final Comparator<Object> comparator = PresentationStrategyRegistry.getInstance().getElementComparator();
			// With no sort property, the order comes only from the registry comparator; if none is
			// registered, retval stays 0 and rows compare as equal.
			if (_propertyName == null)
			{				
				if (comparator != null)
				{
					retval = comparator.compare(e1, e2);
					retval = _ascending ? retval : -retval;
				}			
			}
			else if(e1 instanceof ConfigElement && e2 instanceof ConfigElement)
			{
				retval = getRetvalFromConfigElements(viewer, e1, e2, modelHolder, comparator);
			}
			else
			{
				final int r = super.compare(viewer, e1, e2);
				retval = _ascending ? r : -r;
			}
		}
		
		return retval;
	}

	private int getRetvalFromConfigElements(Viewer viewer, Object e1, Object e2, final ModelHolder modelHolder,
			final Comparator<Object> comparator) 
	{
		int retval;
		final ConfigElement elem1 = (ConfigElement) e1;
		final ConfigElement elem2 = (ConfigElement) e2;
		// "this" sorts by the translated type name of each element; equal names fall back to the
		// registry comparator, in the same direction.
		if("this".equals(_propertyName))
		{
			final String name1 = modelHolder.getCurrentBDV().getResourceManager().getEOITypeText(elem1.getElementType().getTypeName(),false);
			final String name2 = modelHolder.getCurrentBDV().getResourceManager().getEOITypeText(elem2.getElementType().getTypeName(),false);
			retval = super.compare(viewer, name1, name2);
			retval = _ascending ? retval : (-retval);
			if(retval == 0)
			{
				if (comparator != null)
				{
					retval = comparator.compare(e1, e2);
					retval = _ascending ? retval : (-retval);
				}
			}
		}		
		else if("commonLabelFeature".equals(_propertyName))
		{
			// Builds address labels from each element's common address and compares them with the
			// presentation address-label ordering.
			AddressLabel addrLabel1 = AddressLabelImpl.getInstance(PresentationFilteringUtils.getCommonAddress(elem1, TypeConverterService.getInstance()));
			AddressLabel addrLabel2 = AddressLabelImpl.getInstance(PresentationFilteringUtils.getCommonAddress(elem2, TypeConverterService.getInstance()));
			retval = PresentationUtils.compareAddressLabels(addrLabel1, addrLabel2);
			retval = _ascending ? retval : (-retval);
		}
		else
		{
			// Any other property name compares the translated values of that property on both
			// elements.
			retval = PresentationI18nUtils.compareTranslatedValues(_propertyName, elem1, elem2);
			retval = _ascending ? retval : (-retval);
		}
		
		return retval;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public boolean isSorterProperty(Object element, String property) {
	    // With no sort property, only a change to "address" (ignoring case) counts as
	    // sort-relevant; otherwise the name must match exactly.
	    if (_propertyName == null) {
	    	return "address".equalsIgnoreCase(property);
	    }
	    return property.equals(_propertyName);
	}
}
