package com.siemens.fsp.f20.fu20.models.configmetadata.constraints.impl;

import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.And;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConditionFeatureIsSet;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConditionIsElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConditionIsOfType;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConditionProp;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConditionPropHasDefaultValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConditionPropHasValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.Constraint;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintAlternateKey;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintChildren;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintCondition;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintEqualKey;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintHideIncident;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintMutuallyExclusiveFeatures;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintProperty;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintReference;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintSuccessors;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsFactory;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.Not;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.Or;
import com.siemens.fsp.turia.common.problem.Severity;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class ConstraintsFactoryImpl extends EFactoryImpl implements ConstraintsFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static ConstraintsFactory init() {
		try {
			ConstraintsFactory theConstraintsFactory = (ConstraintsFactory)EPackage.Registry.INSTANCE.getEFactory("http:///com/siemens/fsp/f20/fu20/models/configmetadata/constraints.ecore"); 
			if (theConstraintsFactory != null) {
				return theConstraintsFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ConstraintsFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ConstraintsFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// classifier IDs of the constraints package
		switch (eClass.getClassifierID()) {
			case ConstraintsPackage.CONDITION_FEATURE_IS_SET: return createConditionFeatureIsSet();
			case ConstraintsPackage.CONDITION_IS_ELEMENT_TYPE: return createConditionIsElementType();
			case ConstraintsPackage.CONDITION_IS_OF_TYPE: return createConditionIsOfType();
			case ConstraintsPackage.CONDITION_PROP_HAS_VALUE: return createConditionPropHasValue();
			case ConstraintsPackage.CONDITION_PROP_HAS_DEFAULT_VALUE: return createConditionPropHasDefaultValue();
			case ConstraintsPackage.CONDITION_PROP: return createConditionProp();
			case ConstraintsPackage.AND: return createAnd();
			case ConstraintsPackage.OR: return createOr();
			case ConstraintsPackage.NOT: return createNot();
			case ConstraintsPackage.CONSTRAINT_CONDITION: return createConstraintCondition();
			case ConstraintsPackage.CONSTRAINT_REFERENCE: return createConstraintReference();
			case ConstraintsPackage.CONSTRAINT_CHILDREN: return createConstraintChildren();
			case ConstraintsPackage.CONSTRAINT_MUTUALLY_EXCLUSIVE_FEATURES: return createConstraintMutuallyExclusiveFeatures();
			case ConstraintsPackage.CONSTRAINT_HIDE_INCIDENT: return createConstraintHideIncident();
			case ConstraintsPackage.CONSTRAINT_ALTERNATE_KEY: return createConstraintAlternateKey();
			case ConstraintsPackage.CONSTRAINT_PROPERTY: return createConstraintProperty();
			case ConstraintsPackage.CONSTRAINT_CHILD_GROUP: return createConstraintChildGroup();
			case ConstraintsPackage.CONSTRAINT_SUCCESSORS: return createConstraintSuccessors();
			case ConstraintsPackage.CONSTRAINT_EQUAL_KEY: return createConstraintEqualKey();
			case ConstraintsPackage.CONSTRAINT: return createConstraint();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			// Severity data type
			case ConstraintsPackage.SEVERITY:
				return createSeverityFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			// Severity data type
			case ConstraintsPackage.SEVERITY:
				return convertSeverityToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Not createNot() {
		NotImpl not = new NotImpl();
		return not;
	}

	@Override
	public ConstraintProperty createConstraintProperty() {
		ConstraintPropertyImpl constraintProperty = new ConstraintPropertyImpl();
		return constraintProperty;
	}

	@Override
	public ConstraintMutuallyExclusiveFeatures createConstraintMutuallyExclusiveFeatures() {
		ConstraintMutuallyExclusiveFeaturesImpl constraintMutuallyExclusiveFeatures = new ConstraintMutuallyExclusiveFeaturesImpl();
		return constraintMutuallyExclusiveFeatures;
	}

	@Override
	public ConstraintSuccessors createConstraintSuccessors() {
		ConstraintSuccessorsImpl constraintSuccessors = new ConstraintSuccessorsImpl();
		return constraintSuccessors;
	}

	@Override
	public ConstraintHideIncident createConstraintHideIncident() {
		ConstraintHideIncidentImpl constraintHideIncident = new ConstraintHideIncidentImpl();
		return constraintHideIncident;
	}

	@Override
	public ConstraintEqualKey createConstraintEqualKey() {
		ConstraintEqualKeyImpl constraintEqualKey = new ConstraintEqualKeyImpl();
		return constraintEqualKey;
	}

	@Override
	public ConstraintReference createConstraintReference() {
		ConstraintReferenceImpl constraintReference = new ConstraintReferenceImpl();
		return constraintReference;
	}

	@Override
	public ConstraintChildGroup createConstraintChildGroup() {
		ConstraintChildGroupImpl constraintChildGroup = new ConstraintChildGroupImpl();
		return constraintChildGroup;
	}

	@Override
	public And createAnd() {
		AndImpl and = new AndImpl();
		return and;
	}

	@Override
	public ConstraintCondition createConstraintCondition() {
		ConstraintConditionImpl constraintCondition = new ConstraintConditionImpl();
		return constraintCondition;
	}

	@Override
	public ConditionIsOfType createConditionIsOfType() {
		ConditionIsOfTypeImpl conditionIsOfType = new ConditionIsOfTypeImpl();
		return conditionIsOfType;
	}

	@Override
	public ConditionProp createConditionProp() {
		ConditionPropImpl conditionProp = new ConditionPropImpl();
		return conditionProp;
	}

	@Override
	public ConditionPropHasValue createConditionPropHasValue() {
		ConditionPropHasValueImpl conditionPropHasValue = new ConditionPropHasValueImpl();
		return conditionPropHasValue;
	}

	@Override
	public ConditionIsElementType createConditionIsElementType() {
		ConditionIsElementTypeImpl conditionIsElementType = new ConditionIsElementTypeImpl();
		return conditionIsElementType;
	}

	@Override
	public ConditionFeatureIsSet createConditionFeatureIsSet() {
		ConditionFeatureIsSetImpl conditionFeatureIsSet = new ConditionFeatureIsSetImpl();
		return conditionFeatureIsSet;
	}

	@Override
	public ConstraintChildren createConstraintChildren() {
		ConstraintChildrenImpl constraintChildren = new ConstraintChildrenImpl();
		return constraintChildren;
	}

	@Override
	public Or createOr() {
		OrImpl or = new OrImpl();
		return or;
	}

	@Override
	public ConstraintAlternateKey createConstraintAlternateKey() {
		ConstraintAlternateKeyImpl constraintAlternateKey = new ConstraintAlternateKeyImpl();
		return constraintAlternateKey;
	}

	@Override
	public ConditionPropHasDefaultValue createConditionPropHasDefaultValue() {
		ConditionPropHasDefaultValueImpl conditionPropHasDefaultValue = new ConditionPropHasDefaultValueImpl();
		return conditionPropHasDefaultValue;
	}

	@Override
	public Constraint createConstraint() {
		ConstraintImpl constraint = new ConstraintImpl();
		return constraint;
	}

	public Severity createSeverityFromString(EDataType eDataType, String initialValue) {
		Severity result = Severity.getSeverity(initialValue);
		if (result == null) result = (Severity)super.createFromString(eDataType, initialValue);
		return result;
	}

	public String convertSeverityToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	@Override
	public ConstraintsPackage getConstraintsPackage() {
		return (ConstraintsPackage)getEPackage();
	}

	@Deprecated
	public static ConstraintsPackage getPackage() {
		return ConstraintsPackage.eINSTANCE;
	}

} //ConstraintsFactoryImpl
