package com.siemens.fsp.f20.mdgen;

/**
 * Generated interface BACnetMultistateValueCommandPanelInterface
 */
public interface BACnetMultistateValueCommandPanelInterface extends BACnetMultistateValueCommandInterface
{
	/**
	* Returns a (persisted) value of a property.
	*/
	public MVCommandPanelEnum getPresentValueMVCommandPanel();
	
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
