package com.siemens.fsp.f20.fu20.modelmanager.core;

import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collection;

/**
 * Interfaces for the service that provides the translation from Legacy-IDs to
 * element IDs
 * 
 */
public interface LegacyInfoService {

	/**
	 * The known name of this service. Used to identify this service.
	 */
	public static final String SERVICE_NAME = "LegacyInfoMgr";

	/**
	 * Collects all Legacy-IDs of the given element.
	 * 
	 * @param anElement
	 *            the collected IDs are used within this element
	 * @return {@link Collection} of {@link String}s of all legacy IDs within
	 *         this element
	 */
	@SuppressWarnings("rawtypes")
	public Collection<String> getLegacyIDs(final ConfigElement anElement);

	/**
	 * Collects all elements that own the given Legacy-ID.
	 * 
	 * @param aLegacyID
	 *            the legacy ID which is searched for
	 * @return {@link Collection} of {@link ElementId}s of all elements with
	 *         an address containing the given legacy ID
	 */
	@SuppressWarnings("rawtypes")
	public Collection<ElementId> getByLegacyId(final String aLegacyID);

}
