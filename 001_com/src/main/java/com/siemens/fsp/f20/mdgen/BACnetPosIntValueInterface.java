package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

/**
 * Contract for elements that expose an int presentValue through a getter and a setter.
 */
public interface BACnetPosIntValueInterface extends BaseInterface
{
   /**
	* Returns reference to presentValue.
	* property object: IntegerType
	* @return presentValue a value of type 'int'
	*/
	public int getPresentValue();

	/**
	* Sets the presentValue property.
	* @param value, value to set
	* @return true, if property set successfully, false otherwise
	*/
	public boolean setPresentValue(int value);


   /**
    * Command interface of this element.
    */
   public interface Commands extends DsElement.Commands
   {
   }
}
