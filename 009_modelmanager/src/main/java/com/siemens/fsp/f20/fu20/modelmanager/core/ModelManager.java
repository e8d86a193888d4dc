package com.siemens.fsp.f20.fu20.modelmanager.core;

import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.f20.fu20.models.configdata.localization.AdaptedConfigMetadata;

import java.util.Set;

/**
 * Modifiable interface to the complete application. Provides access to all
 * active services
 */
public interface ModelManager extends IncidentFilter {

	/**
	 * 
	 * @return The model root
	 */
	public ConfigElement getModelRoot();

	/**
	 * 
	 * @return registered {@link AddressService}
	 */
	public AddressService getAddressService();

	/**
	 * 
	 * @return registered {@link ElementIdService}
	 */
	public ElementIdService getElementIdService();

	/**
	 * 
	 * @return registered {@link TemplateIdService}
	 */
	public TemplateIdService getTemplateIdService();

	/**
	 * 
	 * @return registered {@link UniqueValueService}
	 */
	public UniqueValueService getUniqueValueService();

	/**
	 * 
	 * @return registered {@link ProblemStatusService}
	 */
	public ProblemStatusService getStatusService();

	/**
	 * 
	 * @return registered {@link EventCategoryService}
	 */
	public EventCategoryService getEventCategoryService();

	/**
	 * 
	 * @return registered {@link VisibilityService}
	 */
	public VisibilityService getVisibilityService();

	/**
	 * 
	 * @return registered {@link ParameterSetService}
	 */
	public ParameterSetService getParameterSetService();

	/**
	 * 
	 * @return registered {@link LegacyInfoService}
	 */
	public LegacyInfoService getLegacyInfoService();

	/**
	 * 
	 * @return registered {@link ExternalReferenceService}
	 */
	public ExternalReferenceService getExternalReferenceService();

	/**
	 * 
	 * @return registered {@link DerivedCTService}
	 */
	public DerivedCTService getDerivetCTService();

	/**
	 * 
	 * @param serviceName
	 *            to search for
	 * @return registered service with the given serviceName or null if not
	 *         available
	 */
	public Object getManagerService(final String serviceName);

	/**
	 * @return array of all currently registered services
	 */
	public StreamableService[] getRegisteredServices();

	/**
	 * 
	 * @param aPanelId
	 * @return The found panelElement if there is one
	 * @throws ModelManagerException
	 *             if we did not find the panel
	 */
	public ConfigElement getPanelForId(final ConfigElementID aPanelId)
			throws ModelManagerException;

	/**
	 * Traverses to the tree and searches for an element with the matching
	 * internal Helper_state ConfigElementID
	 * 
	 * @param id
	 *            The panelId + element Id
	 * @param panelFirst
	 *            Descend to first available Panel's element first (true), if
	 *            not found the current panel is content of search
	 * @return The found element OR null if there is no element with the given
	 *         ElementId
	 */
	public ConfigElement getElementForId(final ConfigElementID id,
			final boolean panelFirst);

	/**
	 * Traverses to the complete tree and searches for the matching internal
	 * Helper_state ElementID
	 * 
	 * @param id
	 *            The internal element ID
	 * @return The found element OR null if there is no element with the given
	 *         ElementId
	 */
	public ConfigElement getElementForId(final ConfigElementID id);

	/**
	 * Searches for the element with the given ElementId.
	 * 
	 * @param elementId
	 *            The ElementId to search for
	 * @param panelFirst
	 *            Descend to first available Panel's element first (true)
	 * @return The found element OR null if there is no element with the given
	 *         ElementId
	 */
	public ConfigElement getElementForElementId(final ElementId elementId,
			final boolean panelFirst);

	/**
	 * Traverses to the complete tree and searches for the matching ElementID
	 * and returns it's content. If there is no element simply null is returned.
	 * 
	 * @param aElementId
	 *            The ElementId to search for
	 * @return The found element OR null if there is no element with the given
	 *         ElementId
	 * 
	 */
	public ConfigElement getElementForElementId(final ElementId aElementId);

	/**
	 * Sends a general load request to the framework, that loads are about to
	 * happen at the moment.
	 * 
	 * @param anElement
	 *            the element about to be loaded
	 */
	public void queryModelLoad(final ConfigElement anElement);

	/**
	 * Sets an incident filter
	 * 
	 * @param anIncidentFilter
	 *            the filter
	 */
	public void setIncidentFilter(final IncidentFilter anIncidentFilter);

	/**
	 * Recovers a set of services
	 * 
	 * @param servicesToRecover
	 *            {@link Set} of {@link StreamableService}
	 * @return True if successful, otherwise false.
	 * @throws ModelManagerException
	 */
	public boolean recoverFailedServices(
			final Set<StreamableService> servicesToRecover)
			throws ModelManagerException;

	/**
	 * Invalidates the given services
	 * 
	 * @param servicesToRecover
	 */
	public void invalidateServices(Set<StreamableService> servicesToRecover);

	/**
	 * @return the config metadata augmented by the Adaptations as defined
	 *         {@link AdaptedConfigMetadata}
	 */
	public AdaptedConfigMetadata getLocalizedConfigMetadata();
}
