package com.siemens.fsp.f20.fu20.modelmanager.core;

import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;

import java.util.Collection;

/**
 * Provides access to the external references within the configuration.
 * 
 */
public interface ExternalReferenceService {

	/**
	 * The known name of this service. Used to identify this service.
	 */
	public static final String SERVICE_NAME = "ExternalReferencesManager";

	/**
	 * Gives all elements that have references with the specified value.
	 * 
	 * @param aValue
	 *            The value of the reference for which the method shall collect
	 *            all referencing elements.
	 * 
	 * @return A collection with all referencing elements.
	 */
	@SuppressWarnings("rawtypes")
	public Collection<ElementId> getReferencingElementsForValue(
			final String aValue);

	/**
	 * Gives all values that are used in references with the specified
	 * name/value.
	 * 
	 * @param name
	 *            The name of external reference which shall be checked.
	 * 
	 * @return A collection with all referencing values.
	 */
	@SuppressWarnings("rawtypes")
	public Collection<String> getAllReferencedValuesForName(final String name);

	/**
	 * @return All external reference values.
	 */
	@SuppressWarnings("rawtypes")
	public Collection<String> getAllReferencedValues();

}
