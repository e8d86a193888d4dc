package com.siemens.fsp.f20.fu20.modelmanager.core;

import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.f20.fu20.models.configdata.ModelAddress;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementCategory;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Provides methods to check if a given address is correct in the current
 * configuration.
 */
public interface AddressService {

	/**
	 * The known name of this service. Used to identify this service.
	 */
	public static final String SERVICE_NAME = "AddressManager";

	/**
	 * Checks the address of the given element against the current
	 * configuration.
	 * 
	 * @param checkedCE
	 *            The element whose address shall be checked
	 * @return A collection of {@link ElementId}s resulting from the check
	 */
	@SuppressWarnings("rawtypes")
	public Collection<ElementId> checkAddress(final ConfigElement checkedCE)
			throws ModelManagerException;

	/**
	 * Checks the given address for the given element against the current
	 * configuration.
	 * 
	 * @param checkedCE
	 *            The element whose address shall be checked
	 * @param address
	 *            The address to check
	 * @return A collection of {@link ElementId}s resulting from the check
	 */
	@SuppressWarnings("rawtypes")
	public Collection<ElementId> checkAddress(final ConfigElement checkedCE,
			final Integer address) throws ModelManagerException;

	//@formatter:off
	/**
	 * Tries to reserve an address for an element. If the address is reserved successful
	 * it returns the modelAddress. 
	 * 
	 * @param element
	 * 			The element whose address shall be reserved
	 * @param address
	 * 			The address to reserve
	 * @param flag
	 * 			Additional reservation option
	 * @return
	 *			null if the address is already reserved or the ModelAddress. 
	 */
	//@formatter:on
	public ModelAddress reserveAddress(final ConfigElement element,
			final Integer address, final boolean flag)
			throws ModelManagerException;

	/**
	 * Delivers matching elements of the given category.
	 * 
	 * @param elementCategory
	 *            The category.
	 * @param elementContainer
	 *            The element container to search in.
	 * @return A collection of elements, delivered as {@link ConfigElementID}s,
	 *         matching the given {@code elementCategory}.
	 */
	public Collection<ConfigElementID> getElementsOfCategory(final ElementCategory elementCategory,
			final ConfigElement elementContainer);

	/**
	 * Returns the IDs of elements that share the category of the given element, searched within
	 * the given container, in the same form as getElementsOfCategory.
	 */
	@SuppressWarnings("rawtypes")
	public Collection<ConfigElementID> getElementsInSameCategory(
			final ConfigElement element, final ConfigElement elementContainer);

	/**
	 * Finds other elements with the same category. With an address reseation an
	 * element with an category (e.g. system reservation) reserves the same
	 * addresses of the other elements.
	 * 
	 * @param checkedCE
	 *            The element for which sibling elements shall be found.
	 * @return A map with the ElementId of the sibling element and the
	 *         destination device port.
	 */
	public Map<ElementId, Integer> getAddressSiblings(
			final ConfigElement checkedCE);

	/**
	 * Determines if the given element requires a destination device port and
	 * proposes one if it does. If the element does not requires a destination
	 * device port null is returned.
	 * 
	 * @param checkedCE
	 *            The element for which a port shall be found.
	 * @return null or next free destination device port
	 */
	public Integer getHintAddress(final ConfigElement checkedCE);

	/**
	 * Checks if the given element has conflicting elements regarding
	 * addresses
	 * 
	 * @param element
	 *            The element to examine
	 * @return True if there are conflicting elements, otherwise false
	 */
	public boolean hasConflictingElements(final ConfigElement element);

	/**
	 * Variant of the two-argument check that skips the given element, so an element that already
	 * owns the address does not count as a conflict with itself.
	 */
	public boolean isAddressReserved(final ConfigElement firstElement,
			final Integer address, final ConfigElement elementToIgnore);

	/**
	 * Checks if a given address is already assigned to an element. The covers
	 * only the usual address category of elements with addressAndPort.
	 * 
	 * @param defaultConfigElement
	 *            The element determining the configuration to check
	 * @param address
	 *            The address to check
	 * @return True, if there are any {@link ConfigElement} in system that uses
	 *         the given address, otherwise False.
	 * 
	 */
	public boolean isAddressReserved(final ConfigElement defaultConfigElement,
			final Integer address);

	/**
	 * Proposes the next address according to the given address and the given
	 * {@link ElementType}. An {@link ConfigElement} reference must be delivered
	 * in order to have access to the Derived Destination Device Ports and the
	 * host-id.
	 * 
	 * @param elementContainer
	 *            The element determining the configuration to search in
	 * @param startAddress
	 *            The start address that has been either specified by the user
	 *            or was derived from the node data. May be null, if the
	 *            derivation of a valid address was not possible.
	 * @param elementToIgnore
	 *            An {@link ConfigElement} which shall not be considered when
	 *            looking for the next address or null. A useful value here is
	 *            the {@link ConfigElement} that is the owner of the address.
	 * @return The proposed address or null.
	 * 
	 */
	public Integer proposeNextAddress(final ConfigElement elementContainer,
			final Integer startAddress, ConfigElement elementToIgnore);

	/**
	 * Same as the three-argument proposeNextAddress, without an element to skip, so every element
	 * in the configuration is considered.
	 */
	public Integer proposeNextAddress(final ConfigElement elementContainer,
			final Integer startAddress);

	/**
	 * Counterpart of proposeNextAddress that searches downwards from the start address; the given
	 * element is skipped when checking which addresses are taken.
	 */
	public Integer proposePreviousAddress(final ConfigElement elementContainer,
			final Integer startAddress, final ConfigElement elementToIgnore);

	/**
	 * Same as the three-argument proposePreviousAddress, without an element to skip.
	 */
	public Integer proposePreviousAddress(final ConfigElement elementContainer,
			final Integer startAddress);

	/**
	 * Check address space availability of the specified size starting from the
	 * specified start address.
	 * 
	 * @param elementContainer
	 *            container for which target configuration the lookup must be
	 *            performed
	 * @param startAddress
	 *            first address of the lookup range
	 * @param size
	 *            address range size in bytes
	 * @return true if the whole selected address space is available, false
	 *         otherwise
	 */
	public boolean isAddressRangeAvailable(final ConfigElement elementContainer,
			final Integer startAddress, final int size);

	/**
	 * see -
	 * {@link AddressService#isAddressRangeAvailable(ConfigElement, Integer, int)}
	 * 
	 * @param elementContainer
	 * @param startAddress
	 * @param size
	 * @param elementToIgnore
	 *            An {@link ConfigElement} which shall not be considered when
	 *            looking for the next address or null. A useful value here is
	 *            the {@link ConfigElement} that is the owner of the address.
	 * @return true if the whole selected address space is available, false
	 *         otherwise
	 */
	public boolean isAddressRangeAvailable(final ConfigElement elementContainer,
			final Integer startAddress, final int size,
			final ConfigElement elementToIgnore);

	/**
	 * Returns all common available addresses.
	 * 
	 * @param elementTypes
	 *            {@link Set} of element types to look for free addresses.
	 * @param nAddress
	 *            number of common addresses requested for every element type.
	 * @param addressSize
	 *            size of common address range for each free address.
	 * @return {@link Collection} of available common addresses.
	 */
	public Collection<Integer> getCommonAvailableAddresses(
			final Set<ElementType> elementTypes, final int nAddress,
			final int addressSize);
}
