package com.siemens.fsp.f20.fu20.models.discretevalueconverter;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Discrete Mapping Entry</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteMappingEntry#getFrom <em>From</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteMappingEntry#getTo <em>To</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscretevalueconverterPackage#getDiscreteMappingEntry()
 * @model
 */
public interface DiscreteMappingEntry extends EObject {
	/**
	 * Returns the value of the '<em><b>From</b></em>' attribute.
	 * @return the value of the '<em>From</em>' attribute.
	 * @see #setFrom(String)
	 * @see com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscretevalueconverterPackage#getDiscreteMappingEntry_From()
	 * @model
	 */
	String getFrom();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteMappingEntry#getFrom <em>From</em>}' attribute.
	 * @param value the new value of the '<em>From</em>' attribute.
	 * @see #getFrom()
	 */
	void setFrom(String value);

	/**
	 * Returns the value of the '<em><b>To</b></em>' attribute.
	 * @return the value of the '<em>To</em>' attribute.
	 * @see #setTo(String)
	 * @see com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscretevalueconverterPackage#getDiscreteMappingEntry_To()
	 * @model
	 */
	String getTo();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteMappingEntry#getTo <em>To</em>}' attribute.
	 * @param value the new value of the '<em>To</em>' attribute.
	 * @see #getTo()
	 */
	void setTo(String value);

} // DiscreteMappingEntry
