package com.siemens.fsp.f20.fu20.converter.utils;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;

/**
 * This class is a container of Reference data for 
 * a TO-BE run of a {@link Converter}, i.e. during
 * the creation of a ConfigData from a ConfigData. 
 * Reference data is necessary because both:
 * (1) a Reference might have a null value in the 
 * configData of the ConfigElement with identifier 
 * _sourceElement; (2) a Reference might be "split" 
 * if it refers to multiple ConfigElements and each
 * of them has to be resolved to be integrated in 
 * the TO-BE config data.  
 */
public final class ReferenceData 
{
	/**
	 * The element referenced by this reference container
	 */
	private ConfigElement _destinationElement = null;	
	
	/**
	 *  The ConfigMetadata.Reference that link _sourceElement to
	 *  _destinationElement.
	 *  It is important to note that _destinationElement is unique for each 
	 *  ReferenceData referred to the same Reference (and the same source
	 *  ConfigElement). 
	 */
	private Reference _reference = null;

	/**
	 * The element containing this reference
	 */
	private ConfigElement _sourceElement = null;

	/**
	 * Constructor
	 */
	public ReferenceData(ConfigElement sourceElement,
	                     Reference reference, 
	                     ConfigElement destinationElement)
	{
		// The references are stored as given, with no null checks; only the destination element is
		// used by LOADED_ELEMENTS_COMPARATOR.
		_sourceElement = sourceElement;
		_reference = reference;
		_destinationElement = destinationElement;
	}

	/**
	 * @return the _destinationElement
	 */
	public ConfigElement getDestinationElement()
	{
		return _destinationElement;
	}

	/**
	 * @return the _reference
	 */
	public Reference getReference()
	{
		return _reference;
	}

	/**
	 * @return the _sourceElement
	 */
	public ConfigElement getSourceElement()
	{
		return _sourceElement;
	}
}
