package com.siemens.fsp.f20.fu20.models.configmetadata.constraints;

import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.impl.ConstraintsFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a
 * create method for each non-abstract class of the model. <!-- end-user-doc -->
 *
 * @see com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage
 * @generated
 */
public interface ConstraintsFactory extends EFactory {
	/**
	 * The singleton instance of the factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @generated
	 */
	ConstraintsFactory eINSTANCE = ConstraintsFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>And</em>'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @return a new object of class '<em>And</em>'.
	 * @generated NOT
	 */
	And createAnd();

	/**
	 * Returns a new object of class '<em>Condition Feature Is Set</em>'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return a new object of class '<em>Condition Feature Is Set</em>'.
	 * @generated NOT
	 */
	ConditionFeatureIsSet createConditionFeatureIsSet();

	/**
	 * Returns a new object of class '<em>Condition Is Element Type</em>'.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @return a new object of class '<em>Condition Is Element Type</em>'.
	 * @generated
	 */
	ConditionIsElementType createConditionIsElementType();

	/**
	 * Returns a new object of class '<em>Condition Is Of Type</em>'.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @return a new object of class '<em>Condition Is Of Type</em>'.
	 * @generated
	 */
	ConditionIsOfType createConditionIsOfType();

	/**
	 * Returns a new object of class '<em>Condition Prop Has Value</em>'.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @return a new object of class '<em>Condition Prop Has Value</em>'.
	 * @generated
	 */
	ConditionPropHasValue createConditionPropHasValue();

	/**
	 * Returns a new object of class '<em>Condition Prop</em>'.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @return a new object of class '<em>Condition Prop</em>'.
	 * @generated
	 */
	ConditionProp createConditionProp();

	/**
	 * Returns a new object of class '<em>Constraint</em>'.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @return a new object of class '<em>Constraint</em>'.
	 * @generated
	 */
	Constraint createConstraint();

	/**
	 * Returns a new object of class '<em>Constraint Alternate Key</em>'.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @return a new object of class '<em>Constraint Alternate Key</em>'.
	 * @generated
	 */
	ConstraintAlternateKey createConstraintAlternateKey();

	/**
	 * Returns a new object of class '<em>Constraint Condition</em>'.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @return a new object of class '<em>Constraint Condition</em>'.
	 * @generated
	 */
	ConstraintCondition createConstraintCondition();

	/**
	 * Returns a new object of class '<em>Constraint Hide Incident</em>'.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @return a new object of class '<em>Constraint Hide Incident</em>'.
	 * @generated
	 */
	ConstraintHideIncident createConstraintHideIncident();

	/**
	 * Returns a new object of class '<em>Constraint Child Group</em>'.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @return a new object of class '<em>Constraint Child Group</em>'.
	 * @generated
	 */
	ConstraintChildGroup createConstraintChildGroup();

	/**
	 * Returns a new object of class '<em>Constraint Children</em>'.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @return a new object of class '<em>Constraint Children</em>'.
	 * @generated
	 */
	ConstraintChildren createConstraintChildren();

	/**
	 * Returns a new object of class '<em>Constraint Mutually Exclusive Features</em>'.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @return a new object of class '<em>Constraint Mutually Exclusive Features</em>'.
	 * @generated NOT
	 */
	ConstraintMutuallyExclusiveFeatures createConstraintMutuallyExclusiveFeatures();

	/**
	 * Returns a new object of class '<em>Constraint Property</em>'.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @return a new object of class '<em>Constraint Property</em>'.
	 * @generated
	 */
	ConstraintProperty createConstraintProperty();

	/**
	 * Returns a new object of class '<em>Constraint Reference</em>'.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @return a new object of class '<em>Constraint Reference</em>'.
	 * @generated
	 */
	ConstraintReference createConstraintReference();

	/**
	 * Returns a new object of class '<em>Constraint Successors</em>'.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @return a new object of class '<em>Constraint Successors</em>'.
	 * @generated
	 */
	ConstraintSuccessors createConstraintSuccessors();

	/**
	 * Returns a new object of class '<em>Constraint Equal Key</em>'.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @return a new object of class '<em>Constraint Equal Key</em>'.
	 * @generated
	 */
	ConstraintEqualKey createConstraintEqualKey();

	/**
	 * Returns a new object of class '<em>Condition Prop Has Default Value</em>'.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @return a new object of class '<em>Condition Prop Has Default Value</em>'.
	 * @generated
	 */
	ConditionPropHasDefaultValue createConditionPropHasDefaultValue();

	/**
	 * Returns a new object of class '<em>Not</em>'.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @return a new object of class '<em>Not</em>'.
	 * @generated NOT
	 */
	Not createNot();

	/**
	 * Returns a new object of class '<em>Or</em>'.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @return a new object of class '<em>Or</em>'.
	 * @generated NOT
	 */
	Or createOr();

	/**
	 * Returns the package supported by this factory. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @return the package supported by this factory.
	 * @generated
	 */
	ConstraintsPackage getConstraintsPackage();

} // ConstraintsFactory
