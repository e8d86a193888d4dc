/*
 * Defines the Ecore metamodel for configuration constraints and registers it in the global EMF
 * package registry. The model has a Constraint container that holds constraint types (feature,
 * property, child-group, reference, children, successors, key, hide and mutual-exclusion rules),
 * an optional condition tree (property checks, type checks, And/Or/Not compounds) and a Severity
 * data type. init() is the single entry point. It finds or builds the singleton, obtains the two
 * sibling packages it links to, runs createPackageContents on all three and then
 * initializePackageContents on all three, freezes this package and registers it. The feature
 * getters look features up by position, so they depend on the order in which createPackageContents
 * adds them.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.constraints.impl;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.And;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.CompoundCondition;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConditionFeatureIsSet;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConditionIsElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConditionIsOfType;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConditionProp;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConditionPropHasDefaultValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConditionPropHasValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConditionType;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.Constrainable;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.Constraint;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintAlternateKey;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintChildren;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintCondition;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintEqualKey;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintFeature;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintHideIncident;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintMutuallyExclusiveFeatures;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintProperty;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintReference;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintSuccessors;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintType;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsFactory;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.Not;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.Or;
import com.siemens.fsp.f20.fu20.models.configmetadata.impl.ConfigMetadataPackageImpl;
import com.siemens.fsp.f20.fu20.models.configmetadata.parametersets.ParameterSetsPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.parametersets.impl.ParameterSetsPackageImpl;
import com.siemens.fsp.turia.common.problem.Severity;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EGenericType;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Singleton EPackage for the constraints model; instances come only from init() because the
 * constructor is private, and the getters are usable only after init() has run both build phases.
 */
public class ConstraintsPackageImpl extends EPackageImpl implements ConstraintsPackage {
	/**
	 * Static guard for init(); once true, later calls skip the build and return whatever the
	 * global registry holds for this package's namespace URI.
	 */
	private static boolean isInited = false;
	
	/**
	 * Builds the package once per class loader in a fixed order: reuse or create this package,
	 * make sure Ecore and both sibling packages exist, create every classifier in all three, then
	 * initialize all three, then freeze and register this one. Returns the registered instance.
	 */
	public static ConstraintsPackage init() {
		// Repeat calls take this branch and do no work, so the registry entry put at the end of
		// the first call is what callers receive.
		if (isInited)
			return (ConstraintsPackage) EPackage.Registry.INSTANCE.getEPackage("http:///com/siemens/fsp/f20/fu20/models/configmetadata/constraints.ecore");

		// Reuses the registry value only when it is already an instance of this class; an absent
		// entry or an entry of any other kind leads to a new private instance.
		ConstraintsPackageImpl theConstraintsPackageImpl =
			(ConstraintsPackageImpl)
				((EPackage.Registry.INSTANCE.get("http:///com/siemens/fsp/f20/fu20/models/configmetadata/constraints.ecore") instanceof ConstraintsPackageImpl) ?
				EPackage.Registry.INSTANCE.get("http:///com/siemens/fsp/f20/fu20/models/configmetadata/constraints.ecore") :
				new ConstraintsPackageImpl());

		// Set before the sibling packages are obtained, so a nested call to init() made during
		// that step returns through the guard instead of building a second instance.
		isInited = true;

		// Forces the Ecore package to load, because initializePackageContents uses its data types
		// such as EInt, EString, EBooleanObject and EEList.
		EcorePackage.eINSTANCE.eClass();

		// Uses the registered config-metadata package if it is the concrete class; otherwise it
		// falls back to the interface's eINSTANCE constant, and the cast throws ClassCastException
		// if that object is of another class.
		ConfigMetadataPackageImpl theConfigMetadataPackageImpl =
			(ConfigMetadataPackageImpl)
				((EPackage.Registry.INSTANCE.getEPackage("http:///com/siemens/fsp/f20/fu20/models/configmetadata.ecore") instanceof ConfigMetadataPackageImpl) ?
				EPackage.Registry.INSTANCE.getEPackage("http:///com/siemens/fsp/f20/fu20/models/configmetadata.ecore") :
				ConfigMetadataPackage.eINSTANCE);

		// Same lookup for the parameter-sets package, which is built alongside this one even
		// though no feature in this file refers to it.
		ParameterSetsPackageImpl theParameterSetsPackageImpl =
			(ParameterSetsPackageImpl)
				((EPackage.Registry.INSTANCE.getEPackage("http:///com/siemens/fsp/f20/fu20/models/configmetadata/parametersets.ecore") instanceof ParameterSetsPackageImpl) ?
				EPackage.Registry.INSTANCE.getEPackage("http:///com/siemens/fsp/f20/fu20/models/configmetadata/parametersets.ecore") :
				ParameterSetsPackage.eINSTANCE);

		// Every package creates its classifiers before any package initializes.
		// initializePackageContents here calls config-metadata getters such as getEOIType,
		// getElementType and getProperty, and those would return null if that package's classes
		// did not exist yet.
		theConstraintsPackageImpl.createPackageContents();
		theConfigMetadataPackageImpl.createPackageContents();
		theParameterSetsPackageImpl.createPackageContents();

		// Second phase, in the same package order. It sets supertypes, names, types and
		// multiplicities on the objects made in the first phase.
		theConstraintsPackageImpl.initializePackageContents();
		theConfigMetadataPackageImpl.initializePackageContents();
		theParameterSetsPackageImpl.initializePackageContents();

		// Marks only this package as finished; the two sibling packages are not frozen by this
		// method.
		theConstraintsPackageImpl.freeze();

		// Registers the finished package under its namespace URI, which is the entry that the
		// guard branch at the top returns on later calls.
		EPackage.Registry.INSTANCE.put("http:///com/siemens/fsp/f20/fu20/models/configmetadata/constraints.ecore", theConstraintsPackageImpl);

		return theConstraintsPackageImpl;
	}

	/**
	 * Each EClass handle below stays null until createPackageContents assigns it. The getters
	 * return these fields directly, so a getter called before that phase yields null.
	 */
	private EClass andEClass = null;
	private EClass compoundConditionEClass = null;
	private EClass conditionFeatureIsSetEClass = null;
	private EClass conditionIsElementTypeEClass = null;
	private EClass conditionIsOfTypeEClass = null;
	private EClass conditionPropHasValueEClass = null;
	private EClass conditionPropEClass = null;
	private EClass conditionTypeEClass = null;
	private EClass constrainableEClass = null;
	private EClass constraintAlternateKeyEClass = null;
	private EClass constraintConditionEClass = null;
	private EClass constraintEClass = null;
	private EClass constraintFeatureEClass = null;
	private EClass constraintHideIncidentEClass = null;
	private EClass constraintChildGroupEClass = null;
	private EClass constraintChildrenEClass = null;
	private EClass constraintMutuallyExclusiveFeaturesEClass = null;
	private EClass constraintPropertyEClass = null;
	private EClass constraintReferenceEClass = null;
	private EClass constraintTypeEClass = null;
	/**
	 * Guard flags that make createPackageContents and initializePackageContents idempotent; init()
	 * relies on this because it calls both phases unconditionally.
	 */
	private boolean isCreated = false;
	private boolean isInitialized = false;
	private EClass notEClass = null;
	private EClass constraintSuccessorsEClass = null;
	private EClass constraintEqualKeyEClass = null;
	private EClass conditionPropHasDefaultValueEClass = null;
	private EClass orEClass = null;
	/**
	 * Handle for the Severity data type, whose instance class is the imported Severity type; it
	 * becomes the attribute type of violationSeverity.
	 */
	private EDataType severityEDataType = null;

	/**
	 * Passes the namespace URI and the factory singleton to EPackageImpl; getConstraintsFactory
	 * later returns that factory cast back to ConstraintsFactory.
	 */
	private ConstraintsPackageImpl() {
		super("http:///com/siemens/fsp/f20/fu20/models/configmetadata/constraints.ecore", ConstraintsFactory.eINSTANCE);
	}

	/**
	 * First build phase. It allocates one EClass per classifier ID constant and adds features to
	 * each in a fixed order. That order decides each feature's index in the class's own
	 * getEStructuralFeatures list, which the getters read. For example, Constraint gets
	 * violationSeverity, constraints, condition and problemDescriptionId, so
	 * getConstraint_Condition reads index 2.
	 */
	public void createPackageContents() {
		// A second call returns at once, keeping the handles and feature lists from the first call
		// instead of creating duplicate classes.
		if (isCreated)
			return;

		// Set before any creation work, so a nested call during the work also returns at once.
		isCreated = true;

		// Abstract root of all constraint kinds; it gets no features of its own here, and its
		// supertype is attached in the second phase.
		constraintTypeEClass = createEClass(CONSTRAINT_TYPE);

		// One reference at index 0; getConstraintCondition_Condition depends on it being the only
		// feature.
		constraintConditionEClass = createEClass(CONSTRAINT_CONDITION);
		createEReference(constraintConditionEClass, CONSTRAINT_CONDITION__CONDITION);

		conditionTypeEClass = createEClass(CONDITION_TYPE);

		constraintFeatureEClass = createEClass(CONSTRAINT_FEATURE);
		createEAttribute(constraintFeatureEClass, CONSTRAINT_FEATURE__LOWER_BOUND);
		createEAttribute(constraintFeatureEClass, CONSTRAINT_FEATURE__UPPER_BOUND);

		// Five attributes at indices 0 to 4 in this order; the getters further down are declared
		// in a different order but must keep these indices.
		constraintPropertyEClass = createEClass(CONSTRAINT_PROPERTY);
		createEAttribute(constraintPropertyEClass, CONSTRAINT_PROPERTY__ALLOWED_VALUES);
		createEAttribute(constraintPropertyEClass, CONSTRAINT_PROPERTY__NOT_ALLOWED_VALUES);
		createEAttribute(constraintPropertyEClass, CONSTRAINT_PROPERTY__MIN_VALUE);
		createEAttribute(constraintPropertyEClass, CONSTRAINT_PROPERTY__MAX_VALUE);
		createEAttribute(constraintPropertyEClass, CONSTRAINT_PROPERTY__IS_UNIQUE_VALUE);

		// Single reference at index 0; the bounds a child group has come from its
		// ConstraintFeature supertype and are not counted here.
		constraintChildGroupEClass = createEClass(CONSTRAINT_CHILD_GROUP);
		createEReference(constraintChildGroupEClass, CONSTRAINT_CHILD_GROUP__TYPE);

		constrainableEClass = createEClass(CONSTRAINABLE);

		// Type at index 0, then scope at index 1.
		constraintReferenceEClass = createEClass(CONSTRAINT_REFERENCE);
		createEReference(constraintReferenceEClass, CONSTRAINT_REFERENCE__TYPE);
		createEReference(constraintReferenceEClass, CONSTRAINT_REFERENCE__SCOPE);

		// Three attributes first, then the types reference, so types sits at index 3 and
		// upperBound at index 2.
		constraintChildrenEClass = createEClass(CONSTRAINT_CHILDREN);
		createEAttribute(constraintChildrenEClass, CONSTRAINT_CHILDREN__CHILD_GROUPS);
		createEAttribute(constraintChildrenEClass, CONSTRAINT_CHILDREN__LOWER_BOUND);
		createEAttribute(constraintChildrenEClass, CONSTRAINT_CHILDREN__UPPER_BOUND);
		createEReference(constraintChildrenEClass, CONSTRAINT_CHILDREN__TYPES);

		// Single attribute holding the names of the features that must not be set together.
		constraintMutuallyExclusiveFeaturesEClass = createEClass(CONSTRAINT_MUTUALLY_EXCLUSIVE_FEATURES);
		createEAttribute(constraintMutuallyExclusiveFeaturesEClass, CONSTRAINT_MUTUALLY_EXCLUSIVE_FEATURES__FEATURES);

		// Has no features; only its class identity carries meaning.
		constraintHideIncidentEClass = createEClass(CONSTRAINT_HIDE_INCIDENT);

		// Reference created before the attribute, so type is index 0 and key is index 1.
		constraintAlternateKeyEClass = createEClass(CONSTRAINT_ALTERNATE_KEY);
		createEReference(constraintAlternateKeyEClass, CONSTRAINT_ALTERNATE_KEY__TYPE);
		createEAttribute(constraintAlternateKeyEClass, CONSTRAINT_ALTERNATE_KEY__KEY);

		// Indices are local to this class: value 0, valueObj 1, valueFromPath 2. The property
		// features inherited from ConditionProp are not in this list.
		conditionPropHasValueEClass = createEClass(CONDITION_PROP_HAS_VALUE);
		createEAttribute(conditionPropHasValueEClass, CONDITION_PROP_HAS_VALUE__VALUE);
		createEAttribute(conditionPropHasValueEClass, CONDITION_PROP_HAS_VALUE__VALUE_OBJ);
		createEAttribute(conditionPropHasValueEClass, CONDITION_PROP_HAS_VALUE__VALUE_FROM_PATH);

		// Property string at index 0, then the derived propertyObj reference at index 1.
		conditionPropEClass = createEClass(CONDITION_PROP);
		createEAttribute(conditionPropEClass, CONDITION_PROP__PROPERTY);
		createEReference(conditionPropEClass, CONDITION_PROP__PROPERTY_OBJ);

		conditionFeatureIsSetEClass = createEClass(CONDITION_FEATURE_IS_SET);
		createEAttribute(conditionFeatureIsSetEClass, CONDITION_FEATURE_IS_SET__FEATURE);

		// Reference first, then path, giving type at 0 and path at 1; ConditionIsElementType below
		// uses the same layout.
		conditionIsOfTypeEClass = createEClass(CONDITION_IS_OF_TYPE);
		createEReference(conditionIsOfTypeEClass, CONDITION_IS_OF_TYPE__TYPE);
		createEAttribute(conditionIsOfTypeEClass, CONDITION_IS_OF_TYPE__PATH);

		conditionIsElementTypeEClass = createEClass(CONDITION_IS_ELEMENT_TYPE);
		createEReference(conditionIsElementTypeEClass, CONDITION_IS_ELEMENT_TYPE__TYPE);
		createEAttribute(conditionIsElementTypeEClass, CONDITION_IS_ELEMENT_TYPE__PATH);

		// Operands is the only feature of the compound base; And, Or and Not below add none.
		compoundConditionEClass = createEClass(COMPOUND_CONDITION);
		createEReference(compoundConditionEClass, COMPOUND_CONDITION__OPERANDS);

		andEClass = createEClass(AND);

		orEClass = createEClass(OR);

		notEClass = createEClass(NOT);

		// Same shape and index layout as ConstraintChildren: three attributes, then the types
		// reference at index 3.
		constraintSuccessorsEClass = createEClass(CONSTRAINT_SUCCESSORS);
		createEAttribute(constraintSuccessorsEClass, CONSTRAINT_SUCCESSORS__CHILD_GROUPS);
		createEAttribute(constraintSuccessorsEClass, CONSTRAINT_SUCCESSORS__LOWER_BOUND);
		createEAttribute(constraintSuccessorsEClass, CONSTRAINT_SUCCESSORS__UPPER_BOUND);
		createEReference(constraintSuccessorsEClass, CONSTRAINT_SUCCESSORS__TYPES);

		// Type at 0, key at 1, select at 2.
		constraintEqualKeyEClass = createEClass(CONSTRAINT_EQUAL_KEY);
		createEReference(constraintEqualKeyEClass, CONSTRAINT_EQUAL_KEY__TYPE);
		createEAttribute(constraintEqualKeyEClass, CONSTRAINT_EQUAL_KEY__KEY);
		createEAttribute(constraintEqualKeyEClass, CONSTRAINT_EQUAL_KEY__SELECT);

		// Has no local features; everything comes from ConditionProp.
		conditionPropHasDefaultValueEClass = createEClass(CONDITION_PROP_HAS_DEFAULT_VALUE);

		// Container class that ties constraint types to an optional condition; severity 0,
		// constraints 1, condition 2, problem id 3.
		constraintEClass = createEClass(CONSTRAINT);
		createEAttribute(constraintEClass, CONSTRAINT__VIOLATION_SEVERITY);
		createEReference(constraintEClass, CONSTRAINT__CONSTRAINTS);
		createEReference(constraintEClass, CONSTRAINT__CONDITION);
		createEAttribute(constraintEClass, CONSTRAINT__PROBLEM_DESCRIPTION_ID);

		// Data types are created after all classes; it is the package's only data type.
		severityEDataType = createEDataType(SEVERITY);
	}

	@Override
	public EClass getAnd() {
		return andEClass;
	}

	@Override
	public EClass getCompoundCondition() {
		return compoundConditionEClass;
	}

	/**
	 * Returns index 0 of the class's own feature list, cast to EReference; the cast holds only
	 * while createPackageContents adds a reference at that position.
	 */
	@Override
	public EReference getCompoundCondition_Operands() {
		return (EReference)compoundConditionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getConditionFeatureIsSet() {
		return conditionFeatureIsSetEClass;
	}

	@Override
	public EAttribute getConditionFeatureIsSet_Feature() {
		return (EAttribute)conditionFeatureIsSetEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getConditionIsElementType() {
		return conditionIsElementTypeEClass;
	}

	/**
	 * Index 1 because the type reference is created before the path attribute.
	 */
	@Override
	public EAttribute getConditionIsElementType_Path() {
		return (EAttribute)conditionIsElementTypeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getConditionIsElementType_Type() {
		return (EReference)conditionIsElementTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getConditionIsOfType() {
		return conditionIsOfTypeEClass;
	}

	@Override
	public EAttribute getConditionIsOfType_Path() {
		return (EAttribute)conditionIsOfTypeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getConditionIsOfType_Type() {
		return (EReference)conditionIsOfTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getConditionPropHasValue() {
		return conditionPropHasValueEClass;
	}

	@Override
	public EAttribute getConditionPropHasValue_Value() {
		return (EAttribute)conditionPropHasValueEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getConditionPropHasValue_ValueObj() {
		return (EAttribute)conditionPropHasValueEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getConditionPropHasValue_ValueFromPath() {
		return (EAttribute)conditionPropHasValueEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getConditionProp() {
		return conditionPropEClass;
	}

	/**
	 * Index 0 of ConditionProp's own list; the same attribute is inherited by both value-checking
	 * subclasses and appears only in this class's list.
	 */
	@Override
	public EAttribute getConditionProp_Property() {
		return (EAttribute)conditionPropEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getConditionProp_PropertyObj() {
		return (EReference)conditionPropEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getConditionType() {
		return conditionTypeEClass;
	}

	@Override
	public EClass getConstrainable() {
		return constrainableEClass;
	}

	@Override
	public EClass getConstraint() {
		return constraintEClass;
	}

	/**
	 * Indices 0 to 3 on Constraint follow the creation order severity, constraints, condition,
	 * problem id, not the order of these getters.
	 */
	@Override
	public EReference getConstraint_Condition() {
		return (EReference)constraintEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getConstraint_ProblemDescriptionId() {
		return (EAttribute)constraintEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getConstraint_Constraints() {
		return (EReference)constraintEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getConstraint_ViolationSeverity() {
		return (EAttribute)constraintEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getConstraintAlternateKey() {
		return constraintAlternateKeyEClass;
	}

	@Override
	public EAttribute getConstraintAlternateKey_Key() {
		return (EAttribute)constraintAlternateKeyEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getConstraintAlternateKey_Type() {
		return (EReference)constraintAlternateKeyEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getConstraintCondition() {
		return constraintConditionEClass;
	}

	@Override
	public EReference getConstraintCondition_Condition() {
		return (EReference)constraintConditionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getConstraintFeature() {
		return constraintFeatureEClass;
	}

	@Override
	public EAttribute getConstraintFeature_LowerBound() {
		return (EAttribute)constraintFeatureEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getConstraintFeature_UpperBound() {
		return (EAttribute)constraintFeatureEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getConstraintHideIncident() {
		return constraintHideIncidentEClass;
	}

	@Override
	public EClass getConstraintChildGroup() {
		return constraintChildGroupEClass;
	}

	@Override
	public EReference getConstraintChildGroup_Type() {
		return (EReference)constraintChildGroupEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getConstraintChildren() {
		return constraintChildrenEClass;
	}

	/**
	 * ConstraintChildren layout: childGroups 0, lowerBound 1, upperBound 2, types 3.
	 */
	@Override
	public EAttribute getConstraintChildren_ChildGroups() {
		return (EAttribute)constraintChildrenEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getConstraintChildren_LowerBound() {
		return (EAttribute)constraintChildrenEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 3 because the reference is added after all three attributes.
	 */
	@Override
	public EReference getConstraintChildren_Types() {
		return (EReference)constraintChildrenEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getConstraintChildren_UpperBound() {
		return (EAttribute)constraintChildrenEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getConstraintMutuallyExclusiveFeatures() {
		return constraintMutuallyExclusiveFeaturesEClass;
	}

	@Override
	public EAttribute getConstraintMutuallyExclusiveFeatures_Features() {
		return (EAttribute)constraintMutuallyExclusiveFeaturesEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getConstraintProperty() {
		return constraintPropertyEClass;
	}

	/**
	 * ConstraintProperty layout: allowedValues 0, notAllowedValues 1, minValue 2, maxValue 3,
	 * isUniqueValue 4.
	 */
	@Override
	public EAttribute getConstraintProperty_AllowedValues() {
		return (EAttribute)constraintPropertyEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getConstraintProperty_IsUniqueValue() {
		return (EAttribute)constraintPropertyEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getConstraintProperty_MaxValue() {
		return (EAttribute)constraintPropertyEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getConstraintProperty_MinValue() {
		return (EAttribute)constraintPropertyEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getConstraintProperty_NotAllowedValues() {
		return (EAttribute)constraintPropertyEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getConstraintReference() {
		return constraintReferenceEClass;
	}

	/**
	 * Scope is index 1 because type is created first.
	 */
	@Override
	public EReference getConstraintReference_Scope() {
		return (EReference)constraintReferenceEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getConstraintReference_Type() {
		return (EReference)constraintReferenceEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the factory given to the constructor, cast to this package's factory interface.
	 */
	@Override
	public ConstraintsFactory getConstraintsFactory() {
		return (ConstraintsFactory)getEFactoryInstance();
	}

	@Override
	public EClass getConstraintType() {
		return constraintTypeEClass;
	}

	@Override
	public EClass getNot() {
		return notEClass;
	}

	@Override
	public EClass getConstraintSuccessors() {
		return constraintSuccessorsEClass;
	}

	/**
	 * ConstraintSuccessors uses the same index layout as ConstraintChildren.
	 */
	@Override
	public EAttribute getConstraintSuccessors_ChildGroups() {
		return (EAttribute)constraintSuccessorsEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getConstraintSuccessors_LowerBound() {
		return (EAttribute)constraintSuccessorsEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getConstraintSuccessors_UpperBound() {
		return (EAttribute)constraintSuccessorsEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getConstraintSuccessors_Types() {
		return (EReference)constraintSuccessorsEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getConstraintEqualKey() {
		return constraintEqualKeyEClass;
	}

	/**
	 * ConstraintEqualKey layout: type 0, key 1, select 2.
	 */
	@Override
	public EReference getConstraintEqualKey_Type() {
		return (EReference)constraintEqualKeyEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getConstraintEqualKey_Key() {
		return (EAttribute)constraintEqualKeyEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getConstraintEqualKey_Select() {
		return (EAttribute)constraintEqualKeyEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getConditionPropHasDefaultValue() {
		return conditionPropHasDefaultValueEClass;
	}

	@Override
	public EClass getOr() {
		return orEClass;
	}

	@Override
	public EDataType getSeverity() {
		return severityEDataType;
	}

	/**
	 * Second build phase. It requires that createPackageContents has already run on this package
	 * and on the config-metadata package, which init() ensures. It names the package, attaches
	 * supertypes, and then fills in each class's Java class, abstractness and every feature's
	 * type, default, bounds and flags.
	 */
	public void initializePackageContents() {
		// Idempotent like the first phase; init() may call it on a package that is already
		// initialized.
		if (isInitialized)
			return;

		isInitialized = true;

		// Name, prefix and URI are set here rather than in the constructor so they are in place
		// before the package is frozen and registered.
		setName("constraints");
		setNsPrefix("com.siemens.fsp.f20.fu20.models.configmetadata.constraints");
		setNsURI("http:///com/siemens/fsp/f20/fu20/models/configmetadata/constraints.ecore");

		// Reads the sibling package from the registry by URI. It must already be registered;
		// otherwise the cast yields null and the first supertype line throws NullPointerException.
		ConfigMetadataPackage theConfigMetadataPackage =
			(ConfigMetadataPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/siemens/fsp/f20/fu20/models/configmetadata.ecore");

		// Both root abstractions, ConstraintType and ConditionType, inherit from the shared object
		// base in the config-metadata package, so every class in this package shares that base.
		constraintTypeEClass.getESuperTypes().add(theConfigMetadataPackage.getConfigMetadataObjectBase());
		conditionTypeEClass.getESuperTypes().add(theConfigMetadataPackage.getConfigMetadataObjectBase());
		// ConstraintFeature sits under ConstraintType, and ConstraintProperty,
		// ConstraintChildGroup and ConstraintReference sit under ConstraintFeature, so those three
		// inherit the lowerBound and upperBound attributes with their -2 defaults.
		constraintFeatureEClass.getESuperTypes().add(getConstraintType());
		constraintPropertyEClass.getESuperTypes().add(getConstraintFeature());
		constraintChildGroupEClass.getESuperTypes().add(getConstraintFeature());
		constraintReferenceEClass.getESuperTypes().add(getConstraintFeature());
		// Constraint kinds without per-feature bounds extend ConstraintType directly.
		constraintChildrenEClass.getESuperTypes().add(getConstraintType());
		constraintMutuallyExclusiveFeaturesEClass.getESuperTypes().add(getConstraintType());
		constraintHideIncidentEClass.getESuperTypes().add(getConstraintType());
		constraintAlternateKeyEClass.getESuperTypes().add(getConstraintType());
		// Both value-checking conditions extend ConditionProp, which extends ConditionType, so
		// they inherit the property name and the derived propertyObj.
		conditionPropHasValueEClass.getESuperTypes().add(getConditionProp());
		conditionPropEClass.getESuperTypes().add(getConditionType());
		conditionFeatureIsSetEClass.getESuperTypes().add(getConditionType());
		conditionIsOfTypeEClass.getESuperTypes().add(getConditionType());
		conditionIsElementTypeEClass.getESuperTypes().add(getConditionType());
		compoundConditionEClass.getESuperTypes().add(getConditionType());
		// And, Or and Not all inherit the operands list and add no features, so they differ only
		// by their class.
		andEClass.getESuperTypes().add(getCompoundCondition());
		orEClass.getESuperTypes().add(getCompoundCondition());
		notEClass.getESuperTypes().add(getCompoundCondition());
		constraintSuccessorsEClass.getESuperTypes().add(getConstraintType());
		constraintEqualKeyEClass.getESuperTypes().add(getConstraintType());
		conditionPropHasDefaultValueEClass.getESuperTypes().add(getConditionProp());

		// Locals used only to build the generic return type of Constrainable.getConstraints below.
		EOperation op;
		EGenericType g1;
		EGenericType g2;
		// Abstract class, not an interface; only its concrete subclasses can be instantiated
		// through the factory.
		initEClass(constraintTypeEClass, ConstraintType.class, "ConstraintType", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(constraintConditionEClass, ConstraintCondition.class, "ConstraintCondition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Exactly one condition of any ConditionType subclass, held as containment without proxy
		// resolution, so the condition tree belongs to this object.
		initEReference(getConstraintCondition_Condition(), getConditionType(), null, "condition", null, 1, 1, ConstraintCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(conditionTypeEClass, ConditionType.class, "ConditionType", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Declares an operation with no return type; its behaviour lives in the instance classes,
		// not in this metadata.
		addEOperation(conditionTypeEClass, null, "prepare", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(constraintFeatureEClass, ConstraintFeature.class, "ConstraintFeature", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Both bounds are single ints whose default literal is "-2", parsed as EInt, unlike the
		// "0" and "-1" defaults on ConstraintChildren.
		initEAttribute(getConstraintFeature_LowerBound(), ecorePackage.getEInt(), "lowerBound", "-2", 0, 1, ConstraintFeature.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConstraintFeature_UpperBound(), ecorePackage.getEInt(), "upperBound", "-2", 0, 1, ConstraintFeature.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(constraintPropertyEClass, ConstraintProperty.class, "ConstraintProperty", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The two value lists are unbounded (upper -1) string lists, while the minimum and maximum
		// are single strings, so range limits are stored as text whatever the property's type.
		initEAttribute(getConstraintProperty_AllowedValues(), ecorePackage.getEString(), "allowedValues", null, 0, -1, ConstraintProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConstraintProperty_NotAllowedValues(), ecorePackage.getEString(), "notAllowedValues", null, 0, -1, ConstraintProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConstraintProperty_MinValue(), ecorePackage.getEString(), "minValue", null, 0, 1, ConstraintProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConstraintProperty_MaxValue(), ecorePackage.getEString(), "maxValue", null, 0, 1, ConstraintProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Boxed boolean with default "false", so an instance that never set it reports false
		// rather than null.
		initEAttribute(getConstraintProperty_IsUniqueValue(), ecorePackage.getEBooleanObject(), "isUniqueValue", "false", 0, 1, ConstraintProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(constraintChildGroupEClass, ConstraintChildGroup.class, "ConstraintChildGroup", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Zero or more cross-references to EOIType in the config-metadata package; they are not
		// containment and may be proxies resolved on access.
		initEReference(getConstraintChildGroup_Type(), theConfigMetadataPackage.getEOIType(), null, "type", null, 0, -1, ConstraintChildGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Abstract interface class; its only member is a getConstraints operation rather than a
		// stored feature, so implementers supply the list themselves.
		initEClass(constrainableEClass, Constrainable.class, "Constrainable", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		op = addEOperation(constrainableEClass, null, "getConstraints", 0, 1, IS_UNIQUE, IS_ORDERED);
		// Builds the return type EEList<Constraint>: g1 is the raw list and g2, the Constraint
		// class, is added as its single type argument.
		g1 = createEGenericType(ecorePackage.getEEList());
		g2 = createEGenericType(getConstraint());
		g1.getETypeArguments().add(g2);
		initEOperation(op, g1);

		initEClass(constraintReferenceEClass, ConstraintReference.class, "ConstraintReference", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Type allows many EOIType targets, while scope allows at most one ElementType; neither is
		// containment.
		initEReference(getConstraintReference_Type(), theConfigMetadataPackage.getEOIType(), null, "type", null, 0, -1, ConstraintReference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getConstraintReference_Scope(), theConfigMetadataPackage.getElementType(), null, "scope", null, 0, 1, ConstraintReference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(constraintChildrenEClass, ConstraintChildren.class, "ConstraintChildren", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Child group names are an unbounded string list; lowerBound defaults to "0" and
		// upperBound to "-1", and types are plain cross-references to EOIType.
		initEAttribute(getConstraintChildren_ChildGroups(), ecorePackage.getEString(), "childGroups", null, 0, -1, ConstraintChildren.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConstraintChildren_LowerBound(), ecorePackage.getEInt(), "lowerBound", "0", 0, 1, ConstraintChildren.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConstraintChildren_UpperBound(), ecorePackage.getEInt(), "upperBound", "-1", 0, 1, ConstraintChildren.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getConstraintChildren_Types(), theConfigMetadataPackage.getEOIType(), null, "types", null, 0, -1, ConstraintChildren.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(constraintMutuallyExclusiveFeaturesEClass, ConstraintMutuallyExclusiveFeatures.class, "ConstraintMutuallyExclusiveFeatures", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Lower multiplicity 2, so a model validator reports an instance listing fewer than two
		// feature names.
		initEAttribute(getConstraintMutuallyExclusiveFeatures_Features(), ecorePackage.getEString(), "features", null, 2, -1, ConstraintMutuallyExclusiveFeatures.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(constraintHideIncidentEClass, ConstraintHideIncident.class, "ConstraintHideIncident", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(constraintAlternateKeyEClass, ConstraintAlternateKey.class, "ConstraintAlternateKey", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Requires exactly one target type and at least one key string (1..*).
		initEReference(getConstraintAlternateKey_Type(), theConfigMetadataPackage.getEOIType(), null, "type", null, 1, 1, ConstraintAlternateKey.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConstraintAlternateKey_Key(), ecorePackage.getEString(), "key", null, 1, -1, ConstraintAlternateKey.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(conditionPropHasValueEClass, ConditionPropHasValue.class, "ConditionPropHasValue", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getConditionPropHasValue_Value(), ecorePackage.getEString(), "value", null, 0, 1, ConditionPropHasValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Transient, volatile, unchangeable and derived, so the value is neither stored in the
		// instance's feature data nor saved, and it cannot be set through the reflective API.
		initEAttribute(getConditionPropHasValue_ValueObj(), ecorePackage.getEJavaObject(), "valueObj", null, 0, 1, ConditionPropHasValue.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		// The only attribute here declared unordered; it is single-valued, so the flag does not
		// change how the value is read or set.
		initEAttribute(getConditionPropHasValue_ValueFromPath(), ecorePackage.getEString(), "valueFromPath", null, 0, 1, ConditionPropHasValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(conditionPropEClass, ConditionProp.class, "ConditionProp", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The property name is required text; propertyObj is a derived, transient, read-only
		// reference to a Property, so only the name is persisted.
		initEAttribute(getConditionProp_Property(), ecorePackage.getEString(), "property", null, 1, 1, ConditionProp.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getConditionProp_PropertyObj(), theConfigMetadataPackage.getProperty(), null, "propertyObj", null, 0, 1, ConditionProp.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		initEClass(conditionFeatureIsSetEClass, ConditionFeatureIsSet.class, "ConditionFeatureIsSet", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Required name of the feature whose set state the condition tests.
		initEAttribute(getConditionFeatureIsSet_Feature(), ecorePackage.getEString(), "feature", null, 1, 1, ConditionFeatureIsSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(conditionIsOfTypeEClass, ConditionIsOfType.class, "ConditionIsOfType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Exactly one EOIType plus an optional path string; ConditionIsElementType below has the
		// same shape with an ElementType target.
		initEReference(getConditionIsOfType_Type(), theConfigMetadataPackage.getEOIType(), null, "type", null, 1, 1, ConditionIsOfType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConditionIsOfType_Path(), ecorePackage.getEString(), "path", null, 0, 1, ConditionIsOfType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(conditionIsElementTypeEClass, ConditionIsElementType.class, "ConditionIsElementType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getConditionIsElementType_Type(), theConfigMetadataPackage.getElementType(), null, "type", null, 1, 1, ConditionIsElementType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConditionIsElementType_Path(), ecorePackage.getEString(), "path", null, 0, 1, ConditionIsElementType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(compoundConditionEClass, CompoundCondition.class, "CompoundCondition", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Operands are contained ConditionType objects with no minimum count. Because compounds
		// are ConditionTypes themselves, conditions nest into trees, and removing a compound
		// removes its whole subtree.
		initEReference(getCompoundCondition_Operands(), getConditionType(), null, "operands", null, 0, -1, CompoundCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(andEClass, And.class, "And", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(orEClass, Or.class, "Or", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(notEClass, Not.class, "Not", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Same bounds, defaults and reference layout as ConstraintChildren, declared again because
		// the two classes share no common supertype beyond ConstraintType.
		initEClass(constraintSuccessorsEClass, ConstraintSuccessors.class, "ConstraintSuccessors", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getConstraintSuccessors_ChildGroups(), ecorePackage.getEString(), "childGroups", null, 0, -1, ConstraintSuccessors.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConstraintSuccessors_LowerBound(), ecorePackage.getEInt(), "lowerBound", "0", 0, 1, ConstraintSuccessors.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConstraintSuccessors_UpperBound(), ecorePackage.getEInt(), "upperBound", "-1", 0, 1, ConstraintSuccessors.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getConstraintSuccessors_Types(), theConfigMetadataPackage.getEOIType(), null, "types", null, 0, -1, ConstraintSuccessors.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(constraintEqualKeyEClass, ConstraintEqualKey.class, "ConstraintEqualKey", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Exactly one type, one or more key strings and exactly one select string.
		initEReference(getConstraintEqualKey_Type(), theConfigMetadataPackage.getEOIType(), null, "type", null, 1, 1, ConstraintEqualKey.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConstraintEqualKey_Key(), ecorePackage.getEString(), "key", null, 1, -1, ConstraintEqualKey.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConstraintEqualKey_Select(), ecorePackage.getEString(), "select", null, 1, 1, ConstraintEqualKey.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(conditionPropHasDefaultValueEClass, ConditionPropHasDefaultValue.class, "ConditionPropHasDefaultValue", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(constraintEClass, Constraint.class, "Constraint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Optional Severity with no default literal, so an unset value is null.
		initEAttribute(getConstraint_ViolationSeverity(), getSeverity(), "violationSeverity", null, 0, 1, Constraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Contains any number of constraint types; each belongs to exactly one Constraint, because
		// containment moves an object out of its previous container.
		initEReference(getConstraint_Constraints(), getConstraintType(), null, "constraints", null, 0, -1, Constraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Optional contained wrapper around the condition tree; a Constraint without one has no
		// condition attached.
		initEReference(getConstraint_Condition(), getConstraintCondition(), null, "condition", null, 0, 1, Constraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Required identifier string of the problem description.
		initEAttribute(getConstraint_ProblemDescriptionId(), ecorePackage.getEString(), "problemDescriptionId", null, 1, 1, Constraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Registers Severity as a serializable data type whose instance class comes from the
		// imported Severity type, so values can be written to and read from saved models.
		initEDataType(severityEDataType, Severity.class, "Severity", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
	}

} //ConstraintsPackageImpl
