package com.siemens.fsp.f20.fu20.models.converter;

/**
* <p>
* Defines the behavior of an attribute that has to be directly overwritten 
* (e.g. if modelType is set to wereOnly than the the value has to be overwritten "true").
* </p>
*/
public interface DirectlyOverwriteAffectedAttribute extends AffectedAttribute {
	/**
	 * Returns the value of the '<em><b>Value</b></em>' attribute.
	 */
	DirectlyOverwriteValues getValue();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.converter.DirectlyOverwriteAffectedAttribute#getValue <em>Value</em>}' attribute.
	 */
	void setValue(DirectlyOverwriteValues value);
	
}
