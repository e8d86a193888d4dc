package com.siemens.fsp.f20.fu20.commands.datastructures;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;

/**
 * This class represents a references between to config elements.
 * <p>
 * 
 * 
 */
public class ReferenceHolder {

	/**
	 * The destination element of a reference.
	 */
	private ConfigElement _destinationElement = null;

	/**
	 * The reference from source element to destination element.
	 */
	private Reference _reference = null;

	/**
	 * The source element of a reference.
	 */
	private ConfigElement _sourceElement = null;

	/**
	 * This constructor method does set all the necessary information.
	 * 
	 * @param sourceElement
	 *            the source element
	 * @param reference
	 *            the direct reference from source to destination element
	 * @param destinationElement
	 *            the destination element
	 */
	public ReferenceHolder(final ConfigElement sourceElement, final Reference reference,
			final ConfigElement destinationElement) {
		// No null checks are made, so any of the three values may be null.
		_sourceElement = sourceElement;
		_reference = reference;
		_destinationElement = destinationElement;
	}

	/**
	 * This method returns the destination element.
	 * 
	 * @return the destination element
	 */
	public ConfigElement getDestinationElement() {
		return _destinationElement;
	}

	/**
	 * This method returns the reference from source to destination element.
	 * 
	 * @return the reference
	 */
	public Reference getReference() {
		return _reference;
	}

	/**
	 * This method returns the source element.
	 * 
	 * @return the source element
	 */
	public ConfigElement getSourceElement() {
		return _sourceElement;
	}
}
