package com.siemens.fsp.f20.fu20.models.configmetadata.constraints;

import com.siemens.fsp.turia.common.problem.Severity;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Constraint</b></em>'. <!-- end-user-doc -->
 * <p>
 * A <em>Constraint</em> references a list of {@link ConstraintType constraint
 * specifications} and is associated to exactly one &nbsp;{@link Constrainable
 * <i>constrainable</i>} <code>EObject</code> . Each constraint can optionally be
 * associate with a violation {@link Severity severity}, a
 * &nbsp;problem description id and/or a
 * &nbsp;{@link ConditionType condition}.
 * </p>
 * <p>
 * {@link Constraint Constraints} are evaluated on an iteration over the
 * <i>entire</i> model tree. Therefore, contextual conditions, i.e., which elements
 * a constraint is applicable to, must be defined using
 * &nbsp;{@link ConditionType conditions}.
 * </p>
 * <p>
 * For example, a system configurator would expect that every volume is contained
 * in a vehicle. In case that you want to check that invariant you would add the
 * following constraint:
 *
 * <pre>
 * <code>
 * <![CDATA[<constraints:Constraint>
 *  <problemDescriptionId>ExampleConstraint</problemDescriptionId>
 *  <violationSeverity>Error</violationSeverity>
 *  <condition xsi:type="constraints:ConstraintType" />
 *  <specification xsi:type="constraints:ConstraintChildGroup"  type="Vehicle"/>
 * </constraints:Constraint>]]>
 * </code>
 * </pre>
 *
 * In this case, the constraint is attached as an eAnnotation on the ElementType
 * 'Volume'. The condition is typeless, i.e. the specification would be evaluated
 * for all model elements of all types having this specific constraint
 * annotation. The specification just specifies the type vehicle that should be
 * a child group.
 *
 * </p>
 *
 *
 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getConstraint()
 * @model
 * @generated
 */
public interface Constraint extends EObject {
	/**
	 * Returns the value of the '<em><b>Problem Description Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * The id of the problem description reported when the constraint is violated.
	 * </p>
	 * <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Problem Description Id</em>' attribute.
	 * @see #setProblemDescriptionId(String)
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getConstraint_ProblemDescriptionId()
	 * @model
	 * @generated
	 */
	String getProblemDescriptionId();

	/**
	 * Sets the value of the '{@link Constraint#getProblemDescriptionId() <em>Problem Description Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @param problemDescriptionId the new value of the '<em>Problem Description Id</em>' attribute.
	 * @see #getProblemDescriptionId()
	 * @generated
	 */
	void setProblemDescriptionId(String problemDescriptionId);

	/**
	 * Returns the value of the '<em><b>Violation Severity</b></em>' attribute.
	 * The literals are from the enumeration {@link com.siemens.fsp.turia.common.problem.Severity}.
	 * The default value is <code>"Error"</code>.
	 * <!-- begin-user-doc -->
	 * <p>
	 * The severity reported when the constraint is violated.
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Violation Severity</em>' attribute.
	 * @see com.siemens.fsp.turia.common.problem.Severity
	 * @see #setViolationSeverity(Severity)
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getConstraint_ViolationSeverity()
	 * @model default="Error"
	 * @generated
	 */
	Severity getViolationSeverity();

	/**
	 * Sets the value of the '{@link Constraint#getViolationSeverity() <em>Violation Severity</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @param value the new value of the '<em>Violation Severity</em>' attribute.
	 * @see com.siemens.fsp.turia.common.problem.Severity
	 * @see #getViolationSeverity()
	 * @generated
	 */
	void setViolationSeverity(Severity value);

	/**
	 * Returns the value of the '<em><b>Condition</b></em>' containment reference feature.
	 * <!-- begin-user-doc -->
	 * <p>
	 * The condition under which the constraint is evaluated.
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Condition</em>' containment reference.
	 * @see #setCondition(ConstraintCondition)
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getConstraint_Condition()
	 * @model containment="true" required="true"
	 * @generated
	 */
	ConstraintCondition getCondition();

	/**
	 * Sets the value of the '{@link Constraint#getCondition() <em>Condition</em>}' containment reference. <!--
	 * begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @param value the new value of the '<em>Condition</em>' containment reference.
	 * @see #getCondition()
	 * @generated
	 */
	void setCondition(ConstraintCondition value);

	/**
	 * Returns the value of the '<em><b>Specification</b></em>' containment reference list.
	 * The list contents are of type {@link com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintType}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * The constraint specifications to check.
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Specification</em>' containment reference list.
	 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage#getConstraint_Specification()
	 * @model containment="true" required="true"
	 * @generated
	 */
	EList<ConstraintType> getConstraints();

} // Constraint
