package com.siemens.fsp.f20.fu20.models.configmetadata.constraints;

import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Constraint Children</b></em>'. <!-- end-user-doc -->
 * <p>
 * The concrete elements in the child groups must fulfill the restrictions on
 * lower and upper multiplicity.
 * </p>
 * <p>
 * {@link #getLowerBound() The lower bound} and
 * {@link #getUpperBound() The upper bound} are inclusive.
 * </p>
 * <p>
 * For example, the following adds a constraint to the ElementType
 * <em>volume</em> that requires at least one vehicle as value of the child
 * group vehicle.
 * </p>
 * <pre>
 * <code>
 * <![CDATA[<constraints:Constraint>
 *  <problemDescriptionId>VolumeVehicleChildren</problemDescriptionId>
 *  <violationSeverity>Error</violationSeverity>
 *  <specification xsi:type="constraints:ConstraintChildren" lowerBound="1" childGroup="vehicle"/>
 *  <condition xsi:type="constraints:TypeIsPresent" type="volume"/>
 * </constraints:Constraint>]]>
 * </code>
 * </pre>
 *
 * <p>
 * Note the specification of the condition. It just checks
 * that a volume is present at least once, in order to check the constraint on
 * the other side, i.e. each volume must be in a vehicle, the following
 * constraint can be added to the vehicle:
 * </p>
 * <pre>
 * <code>
 * <![CDATA[<constraints:Constraint>
 *  <problemDescriptionId>VehicleVolumeChildren</problemDescriptionId>
 *  <violationSeverity>Error</violationSeverity>
 *  <condition xsi:type="constraints:ConstraintType" />
 *  <specification xsi:type="constraints:ConstraintChildren" childGroup="volumes"/>
 * </constraints:Constraint>]]>
 * </code>
 * </pre>
 *
 * <p>
 * Here, the condition is set to <i>type-less</i>. The constraint is defined on
 * {@link ElementType Vehicle} &nbsp;&nbsp; which means that the condition is
 * evaluated for <i>all</i> vehicles in the model tree. If the notion of a
 * <i>type</i> needs to be re-introduced this can be achieved by adding condition
 * <code>TypeIsPresent</code> as shown in the following example:
 * </p>
 * <pre>
 * <code>
 * <![CDATA[<constraints:Constraint>
 *  <problemDescriptionId>VehicleVolumeChildren</problemDescriptionId>
 *  <violationSeverity>Error</violationSeverity>
 *  <condition xsi:type='constraints:TypeIsPresent' type='Volume'/>
 *  <specification xsi:type="constraints:ConstraintChildren" childGroup="vehicle.volumes"/>
 * </constraints:Constraint>]]>
 * </code>
 * </pre>
 *
 *
 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getConstraintChildren()
 * @model
 * @generated
 */
public interface ConstraintChildren extends ConstraintType {
	/**
	 * Returns the value of the '<em><b>Feature</b></em>' attribute list.
	 * The list contents are of type {@link java.lang.String}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Feature</em>' attribute list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getConstraintChildren_Feature()
	 * @model default=""
	 * @extendedMetaData name="feature"
	 * @generated
	 */
	EList<String> getChildGroups();

	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute list.
	 * The list contents are of type {@link EOIType}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Type</em>' attribute list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getConstraintChildren_Type()
	 * @model default=""
	 * @extendedMetaData name="elementType"
	 * @generated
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
	 * @see #setLowerBound(int)
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getConstraintChildren_LowerBound()
	 * @model default="-1"
	 * @generated
	 */
	int getLowerBound();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintChildren#getLowerBound <em>Lower Bound</em>}' attribute.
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
	 * @see #setUpperBound(int)
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getConstraintChildren_UpperBound()
	 * @model default="-1"
	 * @generated
	 */
	int getUpperBound();

	/**
	 * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintChildren#getUpperBound <em>Upper Bound</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Upper Bound</em>' attribute.
	 * @see #getUpperBound()
	 * @generated
	 */
	void setUpperBound(int value);

} // ConstraintChildren
