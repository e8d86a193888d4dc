package com.siemens.fsp.f20.mdgen;

/**
 * Generated interface BACnetMultistateValueCommandInterface
 */
public interface BACnetMultistateValueCommandInterface extends BACnetMultistateValueInterface
{
	/**
	* Returns a value of a property.
	*/
	public String getBacnetObjectName();
	
	/**
	* This interface represents the commands of the element.
	*/
	public interface Commands extends BACnetMultistateValueInterface.Commands
	{
		// no additional commands
  }

}
