package com.siemens.fsp.f20.fu20.modelmanager.core;

import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collection;

/**
 * Interface for the service that provides elements with derived customer
 * texts.
 */
public interface DerivedCTService {

	/**
	 * The known name of this service. Used to identify this service.
	 */
	public static final String SERVICE_NAME = "DerivedCTService";

	/**
	 * Returns the {@link ElementId}s of elements with derived customer texts
	 * for the given element.
	 * 
	 * @param element
	 *            the element to examine
	 * @return The {@link Collection} of {@link ElementId}-Objects
	 */
	@SuppressWarnings("rawtypes")
	Collection<ElementId> getElementsWithDerivedCustomerTexts(
			ConfigElement element);
}
