package com.siemens.fsp.f20.fu20.models.discretevalueconverter;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Discrete Mapping Table</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteMappingTable#getName <em>Name</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteMappingTable#getSourceType <em>Source Type</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteMappingTable#getTargetType <em>Target Type</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteMappingTable#getEntries <em>Entries</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteMappingTable#getDefaultTargetValue <em>Default Target Value</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscretevalueconverterPackage#getDiscreteMappingTable()
 * @model
 */
public interface DiscreteMappingTable extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 * @see com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscretevalueconverterPackage#getDiscreteMappingTable_Name()
	 * @model
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteMappingTable#getName <em>Name</em>}' attribute.
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Source Type</b></em>' attribute.
	 * @return the value of the '<em>Source Type</em>' attribute.
	 * @see #setSourceType(String)
	 * @see com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscretevalueconverterPackage#getDiscreteMappingTable_SourceType()
	 * @model
	 */
	String getSourceType();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteMappingTable#getSourceType <em>Source Type</em>}' attribute.
	 * @param value the new value of the '<em>Source Type</em>' attribute.
	 * @see #getSourceType()
	 */
	void setSourceType(String value);

	/**
	 * Returns the value of the '<em><b>Target Type</b></em>' attribute.
	 * @return the value of the '<em>Target Type</em>' attribute.
	 * @see #setTargetType(String)
	 * @see com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscretevalueconverterPackage#getDiscreteMappingTable_TargetType()
	 * @model
	 */
	String getTargetType();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteMappingTable#getTargetType <em>Target Type</em>}' attribute.
	 * @param value the new value of the '<em>Target Type</em>' attribute.
	 * @see #getTargetType()
	 */
	void setTargetType(String value);

	/**
	 * Returns the value of the '<em><b>Entries</b></em>' containment reference list.
	 * The list contents are of type {@link com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteMappingEntry}.
	 * @return the value of the '<em>Entries</em>' containment reference list.
	 * @see com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscretevalueconverterPackage#getDiscreteMappingTable_Entries()
	 * @model containment="true"
	 */
	EList<DiscreteMappingEntry> getEntries();

	/**
	 * Returns the value of the '<em><b>Default Target Value</b></em>' attribute.
	 * @return the value of the '<em>Default Target Value</em>' attribute.
	 * @see #setDefaultTargetValue(String)
	 * @see com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscretevalueconverterPackage#getDiscreteMappingTable_DefaultTargetValue()
	 * @model
	 */
	String getDefaultTargetValue();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteMappingTable#getDefaultTargetValue <em>Default Target Value</em>}' attribute.
	 * @param value the new value of the '<em>Default Target Value</em>' attribute.
	 * @see #getDefaultTargetValue()
	 */
	void setDefaultTargetValue(String value);

} // DiscreteMappingTable
