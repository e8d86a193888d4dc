package com.siemens.fsp.f20.fu20.models.discretevalueconverter;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Discrete Value Converter Root</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteValueConverterRoot#getTables <em>Tables</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscretevalueconverterPackage#getDiscreteValueConverterRoot()
 * @model
 */
public interface DiscreteValueConverterRoot extends EObject {
	/**
	 * Returns the value of the '<em><b>Tables</b></em>' containment reference list.
	 * The list contents are of type {@link com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteMappingTable}.
	 * @return the value of the '<em>Tables</em>' containment reference list.
	 * @see com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscretevalueconverterPackage#getDiscreteValueConverterRoot_Tables()
	 * @model containment="true"
	 */
	EList<DiscreteMappingTable> getTables();

} // DiscreteValueConverterRoot
