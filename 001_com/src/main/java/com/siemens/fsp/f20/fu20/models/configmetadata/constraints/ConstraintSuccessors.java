package com.siemens.fsp.f20.fu20.models.configmetadata.constraints;

import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Constraint Successors</b></em>'. <!-- end-user-doc -->
 * <p>
 * The concrete elements in the successor groups must fulfill the restrictions on
 * lower and upper multiplicity.
 * </p>
 * <p>
 * This constraint is similar to the {@link ConstraintChildren } but uses
 * successors. Some documentation can be found in the corresponding documentation
 * of {@link ConstraintChildren }.
 * </p>
 *
 *
 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getConstraintSuccessors()
 * @model
 */
public interface ConstraintSuccessors extends ConstraintType {

	/**
	 * This mapping of names does not need to be performed top-down within the
	 * successor model tree only, i.e. reverse name mapping for predecessors is
	 * allowed.
	 *
	 * <pre>
	 * Model A has two layers
	 *
	 * model
	 *    layer1
	 *    layer1
	 *
	 * layer2
	 *   anotherTiming
	 *     condition=true
	 * 	   uses layer1
	 *
	 * 	 anotherTiming42
	 *     condition=false
	 * 	   uses layer1
	 * </pre>
	 */
	EList<String> getChildGroups();
  
	/**
	 * Returns the list of container element types the successor instances shall belong to.
	 * There may exist several rules which collect layer and scheme instances to a specific
	 * layer (<i>multiple predecessors graph</i>).
	 * Therefore it is not obvious to find the correct rules where to place a
	 * specific type of instances.<br/>
	 * If a successor instance needs to fit to an existing rule this member can be
	 * utilized. This property provides a list of element types which shall be located
	 * within a container of the specified type.<br/>
	 * If the list is empty no need to assign the successor instances into a specific scheme.
	 */
	EList<EOIType> getTypes();

	/**
	 * Returns the value of the '<em><b>Lower Bound</b></em>' attribute.
	 * The default value is <code>"-1"</code>.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Lower Bound</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Lower Bound</em>' attribute.
	 * @see #setLowerBound(int)
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getConstraintSuccessors_LowerBound()
	 * @model default="-1"
	 * @generated
	 */
	int getLowerBound();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintSuccessors#getLowerBound <em>Lower Bound</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Lower Bound</em>' attribute.
	 * @see #getLowerBound()
	 * @generated
	 */
	void setLowerBound(int value);

	/**
	 * Returns the value of the '<em><b>Upper Bound</b></em>' attribute.
	 * The default value is <code>"-1"</code>.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Upper Bound</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Upper Bound</em>' attribute.
	 * @see #setUpperBound(int)
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getConstraintSuccessors_UpperBound()
	 * @model default="-1"
	 * @generated
	 */
	int getUpperBound();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintSuccessors#getUpperBound <em>Upper Bound</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Upper Bound</em>' attribute.
	 * @see #getUpperBound()
	 * @generated
	 */
	void setUpperBound(int value);

} // ConstraintSuccessors
