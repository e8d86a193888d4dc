package com.siemens.fsp.f20.mdgen;

/**
 * Generated interface BACnetMultistateValueCommandAreaInterface
 */
public interface BACnetMultistateValueCommandAreaInterface extends BACnetMultistateValueCommandInterface
{
	/**
	* Returns a (persisted) value of a property.
	*/
	public MVCommandAreaEnum getPresentValueMVCommandArea();
	
	/**
	* Returns a value of a property.
	*/
	public int getNumberOfStates();
	
	/**
	* This interface represents the commands of the element.
	*/
	public interface Commands extends BACnetMultistateValueCommandInterface.Commands
	{
		// no additional commands
  }

}
