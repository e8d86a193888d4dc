/*
 * Takes the wrapped descriptor's choices once, at construction, and copies them into a list. It
 * sorts that list with a comparator built from the current BDV's localization service and resource
 * manager, and every later call returns that same sorted list.
 */
package com.siemens.fsp.f20.fu20.tmdeditor.adapters;

import com.siemens.fsp.f20.fu20.core.editors.adapters.ExtendedItemPropertyDescriptorDecorator;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.tmd.presentation.TMDElementComparator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

/**
*
* is used to show properties available for element's type
*/
public class AvailableTMDPropertyDescriptorDecorator extends ExtendedItemPropertyDescriptorDecorator {

	/**
	 * Replaced by the constructor and never refreshed afterwards, so model changes made after
	 * construction do not show up among the choices.
	 */
	private List<TmdElement> _choiceOfValues = Collections.emptyList();

	public AvailableTMDPropertyDescriptorDecorator(Object element, IItemPropertyDescriptor itemPropertyDesc) {
		super(element, itemPropertyDesc);
		// here the choices are retrieved and then sorted
		_choiceOfValues = new ArrayList<TmdElement>((Collection<TmdElement>) super.getChoiceOfValues(element));

		// A current BDV must exist when the decorator is built, because its services are
		// dereferenced directly for the comparator.
		BDV bdv = ModelHolder.getInstance().getCurrentBDV();

		Collections.sort(_choiceOfValues, new TMDElementComparator(
				bdv.getToolMetadataServices().getTmdPresentationServices().getTmdPresentationI18nService(),
				bdv.getResourceManager()));
	}
	
	 @Override
	public Collection<TmdElement> getChoiceOfValues(Object thisObject) {
		return _choiceOfValues;
	}
}
