/*
 * Creates an ElementViewer for a base item. For the item ModelHolder currently holds, it reuses
 * the shared PresentationModelTraversar instance. For any other item, it builds a separate
 * traversar over an IndependentSiteModelUtils bound to that item, so children come from that
 * item's model. The viewer's filters still come from ModelHolder's current presentation utilities
 * in both cases.
 */
package com.siemens.fsp.f20.fu20.itemcomparator.ui.providers;

import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.itemcomparator.comparators.interfaces.ElementViewer;
import com.siemens.fsp.f20.fu20.itemcomparator.comparators.interfaces.ElementViewerProvider;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.P2LineModelTraversar;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PresentationModelTraversar;
import com.siemens.fsp.f20.fu20.services.presentation.model.IndependentSiteModelUtils;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;

import org.eclipse.core.runtime.Assert;

/**
 * The Class ElementViewerProviderImpl.
 */
public class ElementViewerProviderImpl implements ElementViewerProvider {

	@Override
	public ElementViewer getElementViewer(final BaseItem baseItem) {
		Assert.isNotNull(baseItem);
		ElementViewer result = null;
		final ModelHolder modelHolder = ModelHolder.getInstance();
		// Equality decides the branch, so an equal but distinct item object still gets the shared
		// traversar.
		if (modelHolder.getBaseItem().equals(baseItem)) {
			result = new ElementViewerImpl(PresentationModelTraversar.getInstance());
		} else {
			result = new ElementViewerImpl(new PresentationModelTraversar(
					new P2LineModelTraversar(new IndependentSiteModelUtils(baseItem, modelHolder.getPresentationModelUtils())), null));
		}
		return result;
	}
}
