package com.siemens.fsp.f20.fu20.modelmanager.core;

import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Provides access to methods about identification codes for configuration elements
 */
public interface ElementIdService {
	//@formatter:off
	/**
	 *  Default service name for {@link ElementIdService}
	 */
	//@formatter:on
	String SERVICE_NAME = "ElementIdService";

	//@formatter:off
	/**
	 *  Proposes an element Id of the requested node with regards to the parent 
	 *  (maybe also considering a technical root) of the requested node. 
	 *  And then delivers the correct host-id for the requested node. 
	 *  (The parent or the root node must have a element-id, otherwise an
	 *  {@link ModelManagerException} is thrown).
	 *  
	 *  @param checkedElement The node to check
	 *  @return an ElementId object for that element
	 */
	//@formatter:on

	ElementId proposeElementId(final ConfigElement checkedElement)
			throws ModelManagerException;

	//@formatter:off
    /**
     * Proposes a list of element Ids of the requested node with regards to the parent 
     * (maybe also considering a technical root) of the requested node. 
     * And then delivers the correct host-id for the requested node. 
     * (The parent or the root node must have a element-id, otherwise an
     * {@link ModelManagerException} is thrown).
     *  
     *  @param checkedElement The node to check
     *  @param amount is the wanted amount of ids to propose
     *  @return list of ElementIds
     */
    //@formatter:on

    List<ElementId> proposeElementIds(final ConfigElement checkedElement,
            Integer amount) throws ModelManagerException;

    //@formatter:off
	/**
	 *  Proposes an element Id of the requested node with regards to the parent 
	 *  (maybe also considering a technical root) of the requested node.
	 *
	 *  @param checkedElement The node to check
	 *  @param proposedHostId The wished host-id for the node
	 *  @param proposedPanelId The wished Panel/host-id for the node
	 *  @param proposedElementNumber The wished element number for the node
	 *  @return an ElementId object for that element
	 */
	//@formatter:on

    public ElementId proposeElementId(final ConfigElement checkedElement,
            final Integer proposedHostId, final Integer proposedPanelId,
            final Integer proposedElementNumber) throws ModelManagerException;

    //@formatter:off
    /**
     *  Proposes a list of element Ids with regards to the requested HostId
     *
     * @param proposedPanelId The wished Panel/host-id for the node
     * @param amount is the wanted amount of ids to propose
     * @return the list of ElementId if not enough Ids are available IDs till Max, if 0 IDs are available a exception is thrown
     */
    //@formatter:on
    List<ElementId> proposeElementIds(final int proposedPanelId,
            final Integer amount) throws ModelManagerException;

	//@formatter:off
	/**
	 *  Creates a new element Id for the corresponding configeElement or uses an existing one
	 *  In some case of OM/PRO import the id generated as alternative (by helper states/m_localID) 
	 *  must be replaced by an new id (helper states/m_standardID)
	 * 
	 *  @param checkedCE configElementId (the helper_states element) to be used to generate ElementId
	 *  @param originalExchangePartnerID the original helper_states element
	 *  @param useExistingIDFirst
	 *   	true is used to be spec conform: found m_standardID are used at first spot.
	 *   	false is used in special cases,where originalExchangePartnerID must be replaced by an new generated elementId
	 *  @return non-null ElementId object for that element
	 *  @deprecated
	 */
	//@formatter:on
	@Deprecated
	ElementId createElementId(final ConfigElementID checkedCE,
			final ElementId originalExchangePartnerID,
			final boolean useExistingIDFirst) throws ModelManagerException;

	//@formatter:off
	/**
	 *  Creates a new element Id for the corresponding configeElement or uses an existing one
	 *
	 *  @param checkedCE configElementId (the helper_states element) to be used 
	 *  @return non-null ElementId object for that element
	 *  
	 *  @throws ModelManagerException if no free elementId is available
	 */
	//@formatter:on
	ElementId createElementId(final ConfigElementID checkedCE)
			throws ModelManagerException;

	//@formatter:off
	/**
	 * Proposes an element Id for the requested node with regards to the parent 
	 * (maybe also considering a technical root) of the requested node. 
	 * And then delivers the correct host-id for the requested node. 
	 * (The parent or the root node must have a element-id, otherwise an
	 * {@link ModelManagerException} is thrown) 
	 * 
	 * @deprecated use {@link #proposeElementId(ConfigElement)} instead
	 *  
	 * @param checkedCE The node to check
	 * @param blockSize if this parameter is null, just use the parent Id for deriving Element Id
	 * 					else just check if an ElementNumber for the next blocksize is available
	 * @param gapsInBlock marks gaps in a existing block chose by parent Id
	 * @return an ElementId object for that element
	 */
	//@formatter:on
	@Deprecated
	ElementId proposeElementID(final ConfigElement checkedCE,
			final Integer blockSize, final Map<Integer, Integer> gapsInBlock)
			throws ModelManagerException;

	//@formatter:off
	/**
	 *  Find all elements within the configuration which have an invalid element id
	 * 	that matches not the according exchange parent hash code or does not match 
	 * 	an internal parent ElementID chain.
	 * 
	 * @param anElement root element for the examination or null for the whole configuration
	 * @return The elements that have a non-valid element id 
	 */
	//@formatter:on
	@SuppressWarnings("rawtypes")
	Collection<ConfigElement> findElementsWithInvalidElementId(
			final ConfigElement anElement);

	//@formatter:off
	/**
	 * Checks if the Id can be assigned an element of the desired category
	 * (i.e. its category number vs the desired category threshold)
	 * 
	 * @param elementId
	 * @param category desired categoryId
	 * @param internal whether the element id is an internal ID
	 * @return true if the element id is valid
	 */
	//@formatter:on
	boolean isElementIdValid(final ElementId elementId, int category,
			final boolean internal);

	/**
	 * @return the upper border of the tool dependent range of panels.
	 */
	int getMaxPanelId();
}
