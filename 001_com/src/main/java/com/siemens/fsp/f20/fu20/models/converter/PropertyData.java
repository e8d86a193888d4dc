package com.siemens.fsp.f20.fu20.models.converter;

/**
* <p>
* The element conversion data for element instances for the string and mapping representations.
* </p>
*/
public interface PropertyData extends MappingData {
	/**
	 * Returns the value of the '<em><b>Value</b></em>' attribute.
	 */
	String getValue();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.converter.PropertyData#getValue
	 * <em>Value</em>}'
	 * attribute.
	 */
	void setValue(String value);

}
