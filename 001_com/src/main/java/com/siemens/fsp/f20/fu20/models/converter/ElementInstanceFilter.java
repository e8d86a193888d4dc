package com.siemens.fsp.f20.fu20.models.converter;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
* <p>
* An element instance filter that contains information of which elements this conversion rule is valid. 
* </p>
* <p>
* Example filter type- third party element instance is: <br></br>
* application type (property) = CxComponentApp (property value)<br></br>
* with subproperty name and value:<br></br>
* <PropertySV name="selectedApp" type="Global">\DefinitionOfApplications\ap2002b3 c1c41caf-0524-47b5-8bdb-e529a24d3e89\f3552b00-d010-11e1-bdb6-d67feabb6108</PropertySV><br></br>
* </p>
*/
public interface ElementInstanceFilter extends EObject {
	/**
	 * Returns the value of the '<em><b>Filter Type</b></em>' attribute.
	 */
	FilterType getFilterType();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.converter.ElementInstanceFilter#getFilterType <em>Filter Type</em>}'
	 * attribute.
	 */
	void setFilterType(FilterType value);

	/**
	 * Returns the value of the '<em><b>Instance Parameters</b></em>' containment reference list.
	 */
	EList<PropertyOrPathValue> getInstanceParameters();

	/**
	 * Returns the value of the '<em><b>Filter Method</b></em>' containment reference.
	 * 
	 */
	FilterMethod getFilterMethod();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.converter.ElementInstanceFilter#getFilterMethod <em>Filter Method</em>}'
	 * containment reference.
	 */
	void setFilterMethod(FilterMethod value);

}
