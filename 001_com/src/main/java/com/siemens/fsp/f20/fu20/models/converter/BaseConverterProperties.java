package com.siemens.fsp.f20.fu20.models.converter;

/**
 * <p>
 * The base converter object represents the current element instances in the engineering station based on logical name and attribute data.
 * The set of attributes for one element instance shall be kept as simple as possible because the converter shall not have
 * any knowledge about the engineering model dependent, additional element instance properties.  
 * </p>
 */
public interface BaseConverterProperties extends Comment {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.converter.BaseConverterProperties#getName <em>Name</em>}' attribute.
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Renamed To</b></em>' attribute.
	 */
	String getRenamedTo();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.converter.BaseConverterProperties#getRenamedTo <em>Renamed To</em>}' attribute.
	 */
	void setRenamedTo(String value);

	/**
	 * Returns the value of the '<em><b>Convert</b></em>' attribute.
	 */
	BooleanValues getConvert();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.converter.BaseConverterProperties#getConvert <em>Convert</em>}' attribute.
	 */
	void setConvert(BooleanValues value);

	/**
	 * Returns the value of the '<em><b>Log Changes</b></em>' attribute.
	 */
	BooleanValues getLogChanges();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.converter.BaseConverterProperties#getLogChanges <em>Log Changes</em>}' attribute.
	 */
	void setLogChanges(BooleanValues value);

	/**
	 * Returns the value of the '<em><b>Directly Overwrite</b></em>' attribute.
	 */
	DirectlyOverwriteValues getDirectlyOverwrite();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.converter.BaseConverterProperties#getDirectlyOverwrite <em>Directly Overwrite</em>}' attribute.
	 */
	void setDirectlyOverwrite(DirectlyOverwriteValues value);

}
