/*
 * Declares the reflective metadata of an EMF constraint model: a numeric ID for each of 26
 * classifiers and their features, typed accessors that return the matching EClass, EAttribute,
 * EReference or EDataType, and a Literals holder that caches those objects as constants. The
 * singleton eINSTANCE is produced by ConstraintsPackageImpl.init() when this interface is first
 * initialized. Every Literals field reads through eINSTANCE, so the first use of Literals runs
 * that initialization first. Code can address a classifier or feature either by its number or by
 * the object that the accessors and Literals return.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.constraints;

import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.impl.ConstraintsPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Extends EPackage, so callers also get the generic EMF package API, such as classifier lookup by
 * name, next to the typed accessors declared here.
 */
public interface ConstraintsPackage extends EPackage {

	/**
	 * The name, namespace URI and prefix are kept as plain constants, so a caller can read them
	 * without going through eINSTANCE.
	 */
	String eNAME = "constraints";
	String eNS_URI = "http:///com/siemens/fsp/f20/fu20/models/configmetadata/constraints.ecore";
	String eNS_PREFIX = "com.siemens.fsp.f20.fu20.models.configmetadata.constraints";
	/**
	 * Interface fields are static and final, so this init() call runs once, when the interface is
	 * initialized. Every accessor call on eINSTANCE, and every Literals field, depends on it.
	 */
	ConstraintsPackage eINSTANCE = ConstraintsPackageImpl.init();

	/**
	 * Classifier IDs run from 0 to 25 with no gaps, but they do not follow textual order;
	 * CONDITION_PROP below is 13 while CONDITION_PROP_HAS_VALUE is 12. Feature IDs restart at 0
	 * for each class, so a feature number only has meaning together with its class.
	 */
	int CONSTRAINT_TYPE = 0;
	/**
	 * A FEATURE_COUNT of 0 marks a class with no structural features of its own or inherited;
	 * CONDITION_TYPE, CONSTRAINABLE and CONSTRAINT_HIDE_INCIDENT are in the same case.
	 */
	int CONSTRAINT_TYPE_FEATURE_COUNT = 0;
	int CONSTRAINT_CONDITION = 1;
	/**
	 * The one feature, at index 0, is the reference that getConstraintCondition_Condition returns.
	 */
	int CONSTRAINT_CONDITION__CONDITION = 0;
	int CONSTRAINT_CONDITION_FEATURE_COUNT = 1;
	int CONDITION_TYPE = 2;
	int CONDITION_TYPE_FEATURE_COUNT = 0;
	/**
	 * LOWER_BOUND at 0 and UPPER_BOUND at 1 recur at the same indices in CONSTRAINT_PROPERTY,
	 * CONSTRAINT_CHILD_GROUP and CONSTRAINT_REFERENCE.
	 */
	int CONSTRAINT_FEATURE = 3;
	int CONSTRAINT_FEATURE__LOWER_BOUND = 0;
	int CONSTRAINT_FEATURE__UPPER_BOUND = 1;
	int CONSTRAINT_FEATURE_FEATURE_COUNT = 2;
	/**
	 * Indices 0 and 1 repeat CONSTRAINT_FEATURE's bounds, and its own attributes start at 2. The
	 * count of 7 is those 2 plus ALLOWED_VALUES through IS_UNIQUE_VALUE, which is 5 more.
	 */
	int CONSTRAINT_PROPERTY = 4;
	int CONSTRAINT_PROPERTY__LOWER_BOUND = 0;
	int CONSTRAINT_PROPERTY__UPPER_BOUND = 1;
	/**
	 * Only the five attributes from index 2 upward have accessors on this class; the bounds at 0
	 * and 1 get no getConstraintProperty_ method.
	 */
	int CONSTRAINT_PROPERTY__ALLOWED_VALUES = 2;
	int CONSTRAINT_PROPERTY__NOT_ALLOWED_VALUES = 3;
	int CONSTRAINT_PROPERTY__MIN_VALUE = 4;
	int CONSTRAINT_PROPERTY__MAX_VALUE = 5;
	int CONSTRAINT_PROPERTY__IS_UNIQUE_VALUE = 6;
	int CONSTRAINT_PROPERTY_FEATURE_COUNT = 7;
	/**
	 * Follows the same bound layout, then TYPE at 2, which is the only feature with its own
	 * accessor, getConstraintChildGroup_Type.
	 */
	int CONSTRAINT_CHILD_GROUP = 5;
	int CONSTRAINT_CHILD_GROUP__LOWER_BOUND = 0;
	int CONSTRAINT_CHILD_GROUP__UPPER_BOUND = 1;
	int CONSTRAINT_CHILD_GROUP__TYPE = 2;
	int CONSTRAINT_CHILD_GROUP_FEATURE_COUNT = 3;
	int CONSTRAINABLE = 6;
	int CONSTRAINABLE_FEATURE_COUNT = 0;
	/**
	 * Count 4 is the two bounds plus TYPE and SCOPE, and both of those are references.
	 */
	int CONSTRAINT_REFERENCE = 7;
	int CONSTRAINT_REFERENCE__LOWER_BOUND = 0;
	int CONSTRAINT_REFERENCE__UPPER_BOUND = 1;
	int CONSTRAINT_REFERENCE__TYPE = 2;
	int CONSTRAINT_REFERENCE__SCOPE = 3;
	int CONSTRAINT_REFERENCE_FEATURE_COUNT = 4;
	/**
	 * CHILD_GROUPS comes first here, so the bounds sit at 1 and 2 rather than 0 and 1. Code that
	 * reads bounds by number from different classes cannot reuse one index.
	 */
	int CONSTRAINT_CHILDREN = 8;
	int CONSTRAINT_CHILDREN__CHILD_GROUPS = 0;
	int CONSTRAINT_CHILDREN__LOWER_BOUND = 1;
	int CONSTRAINT_CHILDREN__UPPER_BOUND = 2;
	int CONSTRAINT_CHILDREN__TYPES = 3;
	int CONSTRAINT_CHILDREN_FEATURE_COUNT = 4;
	/**
	 * FEATURES is an attribute, not a reference, as
	 * getConstraintMutuallyExclusiveFeatures_Features declares.
	 */
	int CONSTRAINT_MUTUALLY_EXCLUSIVE_FEATURES = 9;
	int CONSTRAINT_MUTUALLY_EXCLUSIVE_FEATURES__FEATURES = 0;
	int CONSTRAINT_MUTUALLY_EXCLUSIVE_FEATURES_FEATURE_COUNT = 1;
	int CONSTRAINT_HIDE_INCIDENT = 10;
	int CONSTRAINT_HIDE_INCIDENT_FEATURE_COUNT = 0;
	/**
	 * TYPE at 0 is a reference and KEY at 1 is an attribute.
	 */
	int CONSTRAINT_ALTERNATE_KEY = 11;
	int CONSTRAINT_ALTERNATE_KEY__TYPE = 0;
	int CONSTRAINT_ALTERNATE_KEY__KEY = 1;
	int CONSTRAINT_ALTERNATE_KEY_FEATURE_COUNT = 2;
	/**
	 * PROPERTY is an attribute and PROPERTY_OBJ a reference. The three CONDITION_PROP* classes all
	 * keep these two at indices 0 and 1.
	 */
	int CONDITION_PROP = 13;
	int CONDITION_PROP__PROPERTY = 0;
	int CONDITION_PROP__PROPERTY_OBJ = 1;
	int CONDITION_PROP_FEATURE_COUNT = 2;
	/**
	 * Indices 0 and 1 repeat CONDITION_PROP's; the three value attributes fill 2 to 4, giving a
	 * count of 5. Only those three have accessors on this class.
	 */
	int CONDITION_PROP_HAS_VALUE = 12;
	int CONDITION_PROP_HAS_VALUE__PROPERTY = 0;
	int CONDITION_PROP_HAS_VALUE__PROPERTY_OBJ = 1;
	int CONDITION_PROP_HAS_VALUE__VALUE = 2;
	int CONDITION_PROP_HAS_VALUE__VALUE_OBJ = 3;
	int CONDITION_PROP_HAS_VALUE__VALUE_FROM_PATH = 4;
	int CONDITION_PROP_HAS_VALUE_FEATURE_COUNT = 5;
	int CONDITION_FEATURE_IS_SET = 14;
	int CONDITION_FEATURE_IS_SET__FEATURE = 0;
	int CONDITION_FEATURE_IS_SET_FEATURE_COUNT = 1;
	/**
	 * CONDITION_IS_OF_TYPE and CONDITION_IS_ELEMENT_TYPE have the same layout: a TYPE reference at
	 * 0 and a PATH attribute at 1.
	 */
	int CONDITION_IS_OF_TYPE = 15;
	int CONDITION_IS_OF_TYPE__TYPE = 0;
	int CONDITION_IS_OF_TYPE__PATH = 1;
	int CONDITION_IS_OF_TYPE_FEATURE_COUNT = 2;
	int CONDITION_IS_ELEMENT_TYPE = 16;
	int CONDITION_IS_ELEMENT_TYPE__TYPE = 0;
	int CONDITION_IS_ELEMENT_TYPE__PATH = 1;
	int CONDITION_IS_ELEMENT_TYPE_FEATURE_COUNT = 2;
	/**
	 * OPERANDS at index 0 is the only feature. AND, OR and NOT below repeat it at the same index
	 * with count 1.
	 */
	int COMPOUND_CONDITION = 17;
	int COMPOUND_CONDITION__OPERANDS = 0;
	int COMPOUND_CONDITION_FEATURE_COUNT = 1;
	/**
	 * AND, OR and NOT have no operand accessor of their own; their operands are reached through
	 * getCompoundCondition_Operands.
	 */
	int AND = 18;
	int AND__OPERANDS = 0;
	int AND_FEATURE_COUNT = 1;
	int OR = 19;
	int OR__OPERANDS = 0;
	int OR_FEATURE_COUNT = 1;
	int NOT = 20;
	int NOT__OPERANDS = 0;
	int NOT_FEATURE_COUNT = 1;
	/**
	 * Same four-feature layout as CONSTRAINT_CHILDREN, with CHILD_GROUPS first, but with its own
	 * accessors.
	 */
	int CONSTRAINT_SUCCESSORS = 21;
	int CONSTRAINT_SUCCESSORS__CHILD_GROUPS = 0;
	int CONSTRAINT_SUCCESSORS__LOWER_BOUND = 1;
	int CONSTRAINT_SUCCESSORS__UPPER_BOUND = 2;
	int CONSTRAINT_SUCCESSORS__TYPES = 3;
	int CONSTRAINT_SUCCESSORS_FEATURE_COUNT = 4;
	/**
	 * TYPE and KEY sit at the same indices as in CONSTRAINT_ALTERNATE_KEY, and SELECT adds index
	 * 2. All three have their own getConstraintEqualKey_ accessors.
	 */
	int CONSTRAINT_EQUAL_KEY = 22;
	int CONSTRAINT_EQUAL_KEY__TYPE = 0;
	int CONSTRAINT_EQUAL_KEY__KEY = 1;
	int CONSTRAINT_EQUAL_KEY__SELECT = 2;
	int CONSTRAINT_EQUAL_KEY_FEATURE_COUNT = 3;
	/**
	 * Only the two property features, with no value features. The class therefore has a class
	 * accessor but no attribute accessor of its own.
	 */
	int CONDITION_PROP_HAS_DEFAULT_VALUE = 23;
	int CONDITION_PROP_HAS_DEFAULT_VALUE__PROPERTY = 0;
	int CONDITION_PROP_HAS_DEFAULT_VALUE__PROPERTY_OBJ = 1;
	int CONDITION_PROP_HAS_DEFAULT_VALUE_FEATURE_COUNT = 2;
	/**
	 * Mixes kinds: VIOLATION_SEVERITY and PROBLEM_DESCRIPTION_ID are attributes, while CONSTRAINTS
	 * and CONDITION are references.
	 */
	int CONSTRAINT = 24;
	int CONSTRAINT__VIOLATION_SEVERITY = 0;
	int CONSTRAINT__CONSTRAINTS = 1;
	int CONSTRAINT__CONDITION = 2;
	int CONSTRAINT__PROBLEM_DESCRIPTION_ID = 3;
	int CONSTRAINT_FEATURE_COUNT = 4;
	/**
	 * SEVERITY has no FEATURE_COUNT because getSeverity returns an EDataType, not an EClass.
	 */
	int SEVERITY = 25;

	/**
	 * Each class accessor has matching feature accessors below it, named Class_Feature, for only
	 * part of the features counted above; accessors repeat no feature whose index and name match
	 * an earlier class's.
	 */
	EClass getConstraintType();

	EClass getConstraintCondition();
	EReference getConstraintCondition_Condition();

	EClass getConditionType();

	EClass getConstraintFeature();
	EAttribute getConstraintFeature_LowerBound();
	EAttribute getConstraintFeature_UpperBound();

	/**
	 * Five accessors match indices 2 to 6 of CONSTRAINT_PROPERTY; the bounds are reached through
	 * CONSTRAINT_FEATURE's accessors.
	 */
	EClass getConstraintProperty();
	EAttribute getConstraintProperty_AllowedValues();
	EAttribute getConstraintProperty_NotAllowedValues();
	EAttribute getConstraintProperty_MinValue();
	EAttribute getConstraintProperty_MaxValue();
	EAttribute getConstraintProperty_IsUniqueValue();

	EClass getConstraintChildGroup();
	EReference getConstraintChildGroup_Type();

	EClass getConstrainable();

	EClass getConstraintReference();
	EReference getConstraintReference_Type();
	EReference getConstraintReference_Scope();

	/**
	 * ChildGroups, LowerBound and UpperBound are attributes; Types is a reference.
	 */
	EClass getConstraintChildren();
	EAttribute getConstraintChildren_ChildGroups();
	EAttribute getConstraintChildren_LowerBound();
	EAttribute getConstraintChildren_UpperBound();
	EReference getConstraintChildren_Types();

	EClass getConstraintMutuallyExclusiveFeatures();
	EAttribute getConstraintMutuallyExclusiveFeatures_Features();

	EClass getConstraintHideIncident();

	EClass getConstraintAlternateKey();
	EReference getConstraintAlternateKey_Type();
	EAttribute getConstraintAlternateKey_Key();

	/**
	 * Value, ValueObj and ValueFromPath are all attributes, matching indices 2 to 4.
	 */
	EClass getConditionPropHasValue();
	EAttribute getConditionPropHasValue_Value();
	EAttribute getConditionPropHasValue_ValueObj();
	EAttribute getConditionPropHasValue_ValueFromPath();

	EClass getConditionProp();
	EAttribute getConditionProp_Property();
	EReference getConditionProp_PropertyObj();

	EClass getConditionFeatureIsSet();
	EAttribute getConditionFeatureIsSet_Feature();

	EClass getConditionIsOfType();
	EReference getConditionIsOfType_Type();
	EAttribute getConditionIsOfType_Path();

	EClass getConditionIsElementType();
	EReference getConditionIsElementType_Type();
	EAttribute getConditionIsElementType_Path();

	EClass getCompoundCondition();
	EReference getCompoundCondition_Operands();

	/**
	 * AND, OR and NOT only expose their EClass.
	 */
	EClass getAnd();

	EClass getOr();

	EClass getNot();

	EClass getConstraintSuccessors();
	EAttribute getConstraintSuccessors_ChildGroups();
	EAttribute getConstraintSuccessors_LowerBound();
	EAttribute getConstraintSuccessors_UpperBound();
	EReference getConstraintSuccessors_Types();

	EClass getConstraintEqualKey();
	EReference getConstraintEqualKey_Type();
	EAttribute getConstraintEqualKey_Key();
	EAttribute getConstraintEqualKey_Select();

	/**
	 * Exposes only the class; its two property features match CONDITION_PROP's names and indices.
	 */
	EClass getConditionPropHasDefaultValue();

	EClass getConstraint();
	EAttribute getConstraint_ViolationSeverity();
	EReference getConstraint_Constraints();
	EReference getConstraint_Condition();
	EAttribute getConstraint_ProblemDescriptionId();

	/**
	 * The one data type in the package, and the type of the VIOLATION_SEVERITY attribute's
	 * constant.
	 */
	EDataType getSeverity();

	/**
	 * Gives the factory tied to this package, for creating instances of these classes.
	 */
	ConstraintsFactory getConstraintsFactory();

	/**
	 * Caches each classifier and each feature that has an accessor as a constant; features that
	 * only repeat an earlier class's index, such as AND's operands, get no Literal.
	 */
	public interface Literals {
		/**
		 * Each field calls the accessor on eINSTANCE once, when Literals is initialized, and keeps
		 * the returned object from then on.
		 */
		EClass CONSTRAINT_TYPE = ConstraintsPackage.eINSTANCE.getConstraintType();
		EClass CONSTRAINT_CONDITION = ConstraintsPackage.eINSTANCE.getConstraintCondition();
		EReference CONSTRAINT_CONDITION__CONDITION = ConstraintsPackage.eINSTANCE.getConstraintCondition_Condition();
		EClass CONDITION_TYPE = ConstraintsPackage.eINSTANCE.getConditionType();
		EClass CONSTRAINT_FEATURE = ConstraintsPackage.eINSTANCE.getConstraintFeature();
		EAttribute CONSTRAINT_FEATURE__LOWER_BOUND = ConstraintsPackage.eINSTANCE.getConstraintFeature_LowerBound();
		EAttribute CONSTRAINT_FEATURE__UPPER_BOUND = ConstraintsPackage.eINSTANCE.getConstraintFeature_UpperBound();
		EClass CONSTRAINT_PROPERTY = ConstraintsPackage.eINSTANCE.getConstraintProperty();
		EAttribute CONSTRAINT_PROPERTY__ALLOWED_VALUES = ConstraintsPackage.eINSTANCE.getConstraintProperty_AllowedValues();
		EAttribute CONSTRAINT_PROPERTY__NOT_ALLOWED_VALUES = ConstraintsPackage.eINSTANCE.getConstraintProperty_NotAllowedValues();
		EAttribute CONSTRAINT_PROPERTY__MIN_VALUE = ConstraintsPackage.eINSTANCE.getConstraintProperty_MinValue();
		EAttribute CONSTRAINT_PROPERTY__MAX_VALUE = ConstraintsPackage.eINSTANCE.getConstraintProperty_MaxValue();
		EAttribute CONSTRAINT_PROPERTY__IS_UNIQUE_VALUE = ConstraintsPackage.eINSTANCE.getConstraintProperty_IsUniqueValue();
		EClass CONSTRAINT_CHILD_GROUP = ConstraintsPackage.eINSTANCE.getConstraintChildGroup();
		EReference CONSTRAINT_CHILD_GROUP__TYPE = ConstraintsPackage.eINSTANCE.getConstraintChildGroup_Type();
		EClass CONSTRAINABLE = ConstraintsPackage.eINSTANCE.getConstrainable();
		EClass CONSTRAINT_REFERENCE = ConstraintsPackage.eINSTANCE.getConstraintReference();
		EReference CONSTRAINT_REFERENCE__TYPE = ConstraintsPackage.eINSTANCE.getConstraintReference_Type();
		EReference CONSTRAINT_REFERENCE__SCOPE = ConstraintsPackage.eINSTANCE.getConstraintReference_Scope();
		EClass CONSTRAINT_CHILDREN = ConstraintsPackage.eINSTANCE.getConstraintChildren();
		EAttribute CONSTRAINT_CHILDREN__CHILD_GROUPS = ConstraintsPackage.eINSTANCE.getConstraintChildren_ChildGroups();
		EAttribute CONSTRAINT_CHILDREN__LOWER_BOUND = ConstraintsPackage.eINSTANCE.getConstraintChildren_LowerBound();
		EAttribute CONSTRAINT_CHILDREN__UPPER_BOUND = ConstraintsPackage.eINSTANCE.getConstraintChildren_UpperBound();
		EReference CONSTRAINT_CHILDREN__TYPES = ConstraintsPackage.eINSTANCE.getConstraintChildren_Types();
		EClass CONSTRAINT_MUTUALLY_EXCLUSIVE_FEATURES = ConstraintsPackage.eINSTANCE.getConstraintMutuallyExclusiveFeatures();
		EAttribute CONSTRAINT_MUTUALLY_EXCLUSIVE_FEATURES__FEATURES = ConstraintsPackage.eINSTANCE.getConstraintMutuallyExclusiveFeatures_Features();
		EClass CONSTRAINT_HIDE_INCIDENT = ConstraintsPackage.eINSTANCE.getConstraintHideIncident();
		EClass CONSTRAINT_ALTERNATE_KEY = ConstraintsPackage.eINSTANCE.getConstraintAlternateKey();
		EReference CONSTRAINT_ALTERNATE_KEY__TYPE = ConstraintsPackage.eINSTANCE.getConstraintAlternateKey_Type();
		EAttribute CONSTRAINT_ALTERNATE_KEY__KEY = ConstraintsPackage.eINSTANCE.getConstraintAlternateKey_Key();
		EClass CONDITION_PROP_HAS_VALUE = ConstraintsPackage.eINSTANCE.getConditionPropHasValue();
		EAttribute CONDITION_PROP_HAS_VALUE__VALUE = ConstraintsPackage.eINSTANCE.getConditionPropHasValue_Value();
		EAttribute CONDITION_PROP_HAS_VALUE__VALUE_OBJ = ConstraintsPackage.eINSTANCE.getConditionPropHasValue_ValueObj();
		EAttribute CONDITION_PROP_HAS_VALUE__VALUE_FROM_PATH = ConstraintsPackage.eINSTANCE.getConditionPropHasValue_ValueFromPath();
		EClass CONDITION_PROP = ConstraintsPackage.eINSTANCE.getConditionProp();
		EAttribute CONDITION_PROP__PROPERTY = ConstraintsPackage.eINSTANCE.getConditionProp_Property();
		EReference CONDITION_PROP__PROPERTY_OBJ = ConstraintsPackage.eINSTANCE.getConditionProp_PropertyObj();
		EClass CONDITION_FEATURE_IS_SET = ConstraintsPackage.eINSTANCE.getConditionFeatureIsSet();
		EAttribute CONDITION_FEATURE_IS_SET__FEATURE = ConstraintsPackage.eINSTANCE.getConditionFeatureIsSet_Feature();
		EClass CONDITION_IS_OF_TYPE = ConstraintsPackage.eINSTANCE.getConditionIsOfType();
		EReference CONDITION_IS_OF_TYPE__TYPE = ConstraintsPackage.eINSTANCE.getConditionIsOfType_Type();
		EAttribute CONDITION_IS_OF_TYPE__PATH = ConstraintsPackage.eINSTANCE.getConditionIsOfType_Path();
		EClass CONDITION_IS_ELEMENT_TYPE = ConstraintsPackage.eINSTANCE.getConditionIsElementType();
		EReference CONDITION_IS_ELEMENT_TYPE__TYPE = ConstraintsPackage.eINSTANCE.getConditionIsElementType_Type();
		EAttribute CONDITION_IS_ELEMENT_TYPE__PATH = ConstraintsPackage.eINSTANCE.getConditionIsElementType_Path();
		EClass COMPOUND_CONDITION = ConstraintsPackage.eINSTANCE.getCompoundCondition();
		EReference COMPOUND_CONDITION__OPERANDS = ConstraintsPackage.eINSTANCE.getCompoundCondition_Operands();
		EClass AND = ConstraintsPackage.eINSTANCE.getAnd();
		EClass OR = ConstraintsPackage.eINSTANCE.getOr();
		EClass NOT = ConstraintsPackage.eINSTANCE.getNot();
		EClass CONSTRAINT_SUCCESSORS = ConstraintsPackage.eINSTANCE.getConstraintSuccessors();
		EAttribute CONSTRAINT_SUCCESSORS__CHILD_GROUPS = ConstraintsPackage.eINSTANCE.getConstraintSuccessors_ChildGroups();
		EAttribute CONSTRAINT_SUCCESSORS__LOWER_BOUND = ConstraintsPackage.eINSTANCE.getConstraintSuccessors_LowerBound();
		EAttribute CONSTRAINT_SUCCESSORS__UPPER_BOUND = ConstraintsPackage.eINSTANCE.getConstraintSuccessors_UpperBound();
		EReference CONSTRAINT_SUCCESSORS__TYPES = ConstraintsPackage.eINSTANCE.getConstraintSuccessors_Types();
		EClass CONSTRAINT_EQUAL_KEY = ConstraintsPackage.eINSTANCE.getConstraintEqualKey();
		EReference CONSTRAINT_EQUAL_KEY__TYPE = ConstraintsPackage.eINSTANCE.getConstraintEqualKey_Type();
		EAttribute CONSTRAINT_EQUAL_KEY__KEY = ConstraintsPackage.eINSTANCE.getConstraintEqualKey_Key();
		EAttribute CONSTRAINT_EQUAL_KEY__SELECT = ConstraintsPackage.eINSTANCE.getConstraintEqualKey_Select();
		EClass CONDITION_PROP_HAS_DEFAULT_VALUE = ConstraintsPackage.eINSTANCE.getConditionPropHasDefaultValue();
		EClass CONSTRAINT = ConstraintsPackage.eINSTANCE.getConstraint();
		EAttribute CONSTRAINT__VIOLATION_SEVERITY = ConstraintsPackage.eINSTANCE.getConstraint_ViolationSeverity();
		EReference CONSTRAINT__CONSTRAINTS = ConstraintsPackage.eINSTANCE.getConstraint_Constraints();
		EReference CONSTRAINT__CONDITION = ConstraintsPackage.eINSTANCE.getConstraint_Condition();
		EAttribute CONSTRAINT__PROBLEM_DESCRIPTION_ID = ConstraintsPackage.eINSTANCE.getConstraint_ProblemDescriptionId();
		/**
		 * The holder ends with the data type, as the interface's accessor list does.
		 */
		EDataType SEVERITY = ConstraintsPackage.eINSTANCE.getSeverity();
	}

}
