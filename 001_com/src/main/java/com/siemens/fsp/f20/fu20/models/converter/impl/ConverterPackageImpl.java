/*
 * Builds the EMF metamodel for converter settings: the classes, features and enums that describe
 * converter tables, feature and element type entries, rules, filters, moves, value converters and
 * action methods. The static init method gets or creates the one package instance. It then calls
 * createPackageContents to create each classifier and its local features, and
 * initializePackageContents to give them names, types, bounds, supertypes, defaults and enum
 * literals. Finally it freezes the package and puts it in the global EPackage registry under its
 * namespace URI. All accessors read fields that createPackageContents fills, and each feature
 * accessor picks a feature by its position in the owning class's own feature list, so the
 * accessors depend on the order in which features are created.
 */
package com.siemens.fsp.f20.fu20.models.converter.impl;

import com.siemens.fsp.f20.fu20.models.converter.ActionMethod;
import com.siemens.fsp.f20.fu20.models.converter.AffectedAttribute;
import com.siemens.fsp.f20.fu20.models.converter.AttributeType;
import com.siemens.fsp.f20.fu20.models.converter.BaseConverterProperties;
import com.siemens.fsp.f20.fu20.models.converter.Behavior;
import com.siemens.fsp.f20.fu20.models.converter.BooleanValues;
import com.siemens.fsp.f20.fu20.models.converter.Comment;
import com.siemens.fsp.f20.fu20.models.converter.ConverterFactory;
import com.siemens.fsp.f20.fu20.models.converter.ConverterPackage;
import com.siemens.fsp.f20.fu20.models.converter.ConverterRoot;
import com.siemens.fsp.f20.fu20.models.converter.DirectlyOverwriteAffectedAttribute;
import com.siemens.fsp.f20.fu20.models.converter.DirectlyOverwriteValues;
import com.siemens.fsp.f20.fu20.models.converter.ElementInstanceFilter;
import com.siemens.fsp.f20.fu20.models.converter.ElementInstanceFilterList;
import com.siemens.fsp.f20.fu20.models.converter.ElementTypeConverterProperties;
import com.siemens.fsp.f20.fu20.models.converter.ElementTypeData;
import com.siemens.fsp.f20.fu20.models.converter.EntityMappingRule;
import com.siemens.fsp.f20.fu20.models.converter.ExecutionOrder;
import com.siemens.fsp.f20.fu20.models.converter.FeatureConverterProperties;
import com.siemens.fsp.f20.fu20.models.converter.FeatureRule;
import com.siemens.fsp.f20.fu20.models.converter.FilterMethod;
import com.siemens.fsp.f20.fu20.models.converter.FilterType;
import com.siemens.fsp.f20.fu20.models.converter.MappingData;
import com.siemens.fsp.f20.fu20.models.converter.Move;
import com.siemens.fsp.f20.fu20.models.converter.Parameter;
import com.siemens.fsp.f20.fu20.models.converter.PropertyData;
import com.siemens.fsp.f20.fu20.models.converter.PropertyOrPathValue;
import com.siemens.fsp.f20.fu20.models.converter.Rule;
import com.siemens.fsp.f20.fu20.models.converter.ValueConverter;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class ConverterPackageImpl extends EPackageImpl implements ConverterPackage {
	/**
	 * Each EClass field stays null until createPackageContents assigns it. The classifier getters
	 * below return these fields as they are, and the feature getters dereference them. On an
	 * instance whose contents were never created, the classifier getters return null and the
	 * feature getters throw a NullPointerException.
	 */
	private EClass converterRootEClass = null;

	private EClass featureConverterPropertiesEClass = null;

	private EClass baseConverterPropertiesEClass = null;

	private EClass moveEClass = null;

	private EClass valueConverterEClass = null;

	private EClass parameterEClass = null;

	private EClass featureRuleEClass = null;

	private EClass elementTypeConverterPropertiesEClass = null;

	private EClass ruleEClass = null;

	private EClass affectedAttributeEClass = null;

	private EClass elementInstanceFilterListEClass = null;

	private EClass elementInstanceFilterEClass = null;

	private EClass propertyOrPathValueEClass = null;

	private EClass filterMethodEClass = null;

	private EClass actionMethodEClass = null;

	private EClass commentEClass = null;

	private EClass entityMappingRuleEClass = null;

	private EClass mappingDataEClass = null;

	private EClass directlyOverwriteAffectedAttributeEClass = null;

	private EClass elementTypeDataEClass = null;

	private EClass propertyDataEClass = null;

	/**
	 * The enum classifiers are created empty in createPackageContents and receive their literals
	 * only in initializePackageContents. Between those two calls, each of these fields holds an
	 * EEnum with no literals.
	 */
	private EEnum booleanValuesEEnum = null;

	private EEnum directlyOverwriteValuesEEnum = null;

	private EEnum attributeTypeEEnum = null;

	private EEnum behaviorEEnum = null;

	private EEnum filterTypeEEnum = null;

	private EEnum executionOrderEEnum = null;

	/**
	 * Creates an instance of the model <b>Package</b> for the package namespace URI.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see #init()
	 */
	private ConverterPackageImpl() {
		// Hands the EMF base the namespace URI and the ConverterFactory singleton, which becomes
		// the factory returned by getConverterFactory. init uses the same URI string both to look
		// up and to store the package in the registry, and initializePackageContents sets it again
		// as the nsURI, so all three uses must stay identical.
		super("http:///com/siemens/fsp/f20/fu20/models/converter.ecore", ConverterFactory.eINSTANCE);
	}

	/**
	 * Static, so one flag is shared by every caller of init in this class loader. Once it is true,
	 * init skips all building and answers from the registry.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model,
	 * or returns the registered package if it has already been initialized.
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static ConverterPackage init() {
		// Fast path for repeated calls: returns whatever the EPackage registry resolves for the
		// namespace URI. After a completed init, that is the frozen instance stored at the end of
		// this method.
		if (isInited) return (ConverterPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/siemens/fsp/f20/fu20/models/converter.ecore");

		// Obtain or create and register package
		ConverterPackageImpl theConverterPackage = (ConverterPackageImpl)(EPackage.Registry.INSTANCE.get("http:///com/siemens/fsp/f20/fu20/models/converter.ecore") instanceof ConverterPackageImpl ? EPackage.Registry.INSTANCE.get("http:///com/siemens/fsp/f20/fu20/models/converter.ecore") : new ConverterPackageImpl());

		// The flag is set before the contents are built. A call to init that arrives while
		// building is under way therefore takes the early return above instead of starting a
		// second build. The instance being built is the one already registered under the URI if it
		// is a ConverterPackageImpl, otherwise a new one.
		isInited = true;

		// Create package meta-data objects
		theConverterPackage.createPackageContents();

		// Initialize created meta-data
		theConverterPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theConverterPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http:///com/siemens/fsp/f20/fu20/models/converter.ecore", theConverterPackage);
		// Returns the registered instance only after create, initialize and freeze have run in
		// that order. Because freeze marks the metadata as unchangeable, any change to classes or
		// features belongs in the two content methods, not after init.
		return theConverterPackage;
	}

	/**
	 * Classifier getters like this one return the field assigned in createPackageContents and do
	 * no work of their own.
	 */
	@Override
	public EClass getConverterRoot() {
		return converterRootEClass;
	}

	/**
	 * Feature getters index the class's own structural features, not inherited ones, in the order
	 * createPackageContents added them. For ConverterRoot that is features at 0, elementTypes at 1
	 * and dirty at 2. If the create calls are reordered without updating these indexes, the
	 * getters return the wrong feature or fail the cast to EReference or EAttribute.
	 */
	@Override
	public EReference getConverterRoot_Features() {
		return (EReference)converterRootEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getConverterRoot_ElementTypes() {
		return (EReference)converterRootEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getConverterRoot_Dirty() {
		return (EAttribute)converterRootEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getFeatureConverterProperties() {
		return featureConverterPropertiesEClass;
	}

	/**
	 * FeatureConverterProperties adds four references of its own: move at 0, valueConverter at 1,
	 * featureRules at 2 and actionMethod at 3. Its inherited name, renamedTo and the other base
	 * attributes are not in this list, so the indexes start at 0 even though it has a supertype.
	 */
	@Override
	public EReference getFeatureConverterProperties_Move() {
		return (EReference)featureConverterPropertiesEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getFeatureConverterProperties_ValueConverter() {
		return (EReference)featureConverterPropertiesEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getFeatureConverterProperties_FeatureRules() {
		return (EReference)featureConverterPropertiesEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getFeatureConverterProperties_ActionMethod() {
		return (EReference)featureConverterPropertiesEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getBaseConverterProperties() {
		return baseConverterPropertiesEClass;
	}

	/**
	 * BaseConverterProperties creates five attributes at positions 0 to 4: name, renamedTo,
	 * convert, logChanges and directlyOverwrite. Both concrete converter property classes reach
	 * these features only through these getters, because the features are not in their own lists.
	 */
	@Override
	public EAttribute getBaseConverterProperties_Name() {
		return (EAttribute)baseConverterPropertiesEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getBaseConverterProperties_RenamedTo() {
		return (EAttribute)baseConverterPropertiesEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getBaseConverterProperties_Convert() {
		return (EAttribute)baseConverterPropertiesEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getBaseConverterProperties_LogChanges() {
		return (EAttribute)baseConverterPropertiesEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getBaseConverterProperties_DirectlyOverwrite() {
		return (EAttribute)baseConverterPropertiesEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EClass getMove() {
		return moveEClass;
	}

	/**
	 * Move has four string attributes in creation order: partnerPath at 0,
	 * metadataVersionFromInclusive at 1, metadataVersionToInclusive at 2 and instancePath at 3.
	 */
	@Override
	public EAttribute getMove_PartnerPath() {
		return (EAttribute)moveEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getMove_MetadataVersionFromInclusive() {
		return (EAttribute)moveEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getMove_MetadataVersionToInclusive() {
		return (EAttribute)moveEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getMove_InstancePath() {
		return (EAttribute)moveEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getValueConverter() {
		return valueConverterEClass;
	}

	/**
	 * For ValueConverter the parameters reference is created before the name attribute. The
	 * reference is therefore read at 0 and the attribute at 1.
	 */
	@Override
	public EReference getValueConverter_Parameters() {
		return (EReference)valueConverterEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getValueConverter_Name() {
		return (EAttribute)valueConverterEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getParameter() {
		return parameterEClass;
	}

	@Override
	public EAttribute getParameter_Name() {
		return (EAttribute)parameterEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getParameter_Value() {
		return (EAttribute)parameterEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getFeatureRule() {
		return featureRuleEClass;
	}

	/**
	 * FeatureRule mixes kinds: valueConverter at 0 and parentTypeFilters at 1 are references,
	 * parentType at 2 and renamedTo at 3 are attributes, and move at 4 and actionMethod at 5 are
	 * references. Each cast has to match the kind created at that position.
	 */
	@Override
	public EReference getFeatureRule_ValueConverter() {
		return (EReference)featureRuleEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getFeatureRule_ParentTypeFilters() {
		return (EReference)featureRuleEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getFeatureRule_ParentType() {
		return (EAttribute)featureRuleEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getFeatureRule_RenamedTo() {
		return (EAttribute)featureRuleEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getFeatureRule_Move() {
		return (EReference)featureRuleEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getFeatureRule_ActionMethod() {
		return (EReference)featureRuleEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EClass getElementTypeConverterProperties() {
		return elementTypeConverterPropertiesEClass;
	}

	/**
	 * ElementTypeConverterProperties creates its four attributes first (fromStation 0,
	 * searchStationTemplateProperty 1, searchElementTemplateProperty 2, pairMappingProperty 3),
	 * then the rules reference at 4 and entityMappingRules at 5.
	 */
	@Override
	public EAttribute getElementTypeConverterProperties_FromStation() {
		return (EAttribute)elementTypeConverterPropertiesEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getElementTypeConverterProperties_SearchStationTemplateProperty() {
		return (EAttribute)elementTypeConverterPropertiesEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getElementTypeConverterProperties_SearchElementTemplateProperty() {
		return (EAttribute)elementTypeConverterPropertiesEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getElementTypeConverterProperties_PairMappingProperty() {
		return (EAttribute)elementTypeConverterPropertiesEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getElementTypeConverterProperties_Rules() {
		return (EReference)elementTypeConverterPropertiesEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getElementTypeConverterProperties_EntityMappingRules() {
		return (EReference)elementTypeConverterPropertiesEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EClass getRule() {
		return ruleEClass;
	}

	/**
	 * Rule has two references: affectedAttributes at 0 and filters at 1.
	 */
	@Override
	public EReference getRule_AffectedAttributes() {
		return (EReference)ruleEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getRule_Filters() {
		return (EReference)ruleEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getAffectedAttribute() {
		return affectedAttributeEClass;
	}

	@Override
	public EAttribute getAffectedAttribute_AttributeType() {
		return (EAttribute)affectedAttributeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getAffectedAttribute_Behavior() {
		return (EAttribute)affectedAttributeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getElementInstanceFilterList() {
		return elementInstanceFilterListEClass;
	}

	@Override
	public EReference getElementInstanceFilterList_InstanceFilters() {
		return (EReference)elementInstanceFilterListEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getElementInstanceFilter() {
		return elementInstanceFilterEClass;
	}

	/**
	 * ElementInstanceFilter creates its filterType attribute at 0, followed by the
	 * instanceParameters reference at 1 and filterMethod at 2.
	 */
	@Override
	public EAttribute getElementInstanceFilter_FilterType() {
		return (EAttribute)elementInstanceFilterEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getElementInstanceFilter_InstanceParameters() {
		return (EReference)elementInstanceFilterEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getElementInstanceFilter_FilterMethod() {
		return (EReference)elementInstanceFilterEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getPropertyOrPathValue() {
		return propertyOrPathValueEClass;
	}

	/**
	 * property is the third attribute created for PropertyOrPathValue, after propertyValue and
	 * path, which is why it is read at index 2. The getters for the other two appear further down
	 * and read indexes 0 and 1.
	 */
	@Override
	public EAttribute getPropertyOrPathValue_Property()
	{
		return (EAttribute) propertyOrPathValueEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getFilterMethod() {
		return filterMethodEClass;
	}

	/**
	 * FilterMethod holds name at 0 and its parameters reference at 1.
	 */
	@Override
	public EAttribute getFilterMethod_Name()
	{
		return (EAttribute) filterMethodEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getFilterMethod_Parameters()
	{
		return (EReference) filterMethodEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getActionMethod() {
		return actionMethodEClass;
	}

	/**
	 * ActionMethod holds name at 0, executionOrder at 1 and its parameters reference at 2.
	 */
	@Override
	public EAttribute getActionMethod_Name()
	{
		return (EAttribute) actionMethodEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getActionMethod_ExecutionOrder()
	{
		return (EAttribute) actionMethodEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getActionMethod_Parameters()
	{
		return (EReference) actionMethodEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * propertyValue is the first attribute created for PropertyOrPathValue, so it is read at 0;
	 * path follows at 1.
	 */
	@Override
	public EAttribute getPropertyOrPathValue_PropertyValue() {
		return (EAttribute)propertyOrPathValueEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getPropertyOrPathValue_Path() {
		return (EAttribute)propertyOrPathValueEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getComment() {
		return commentEClass;
	}

	@Override
	public EAttribute getComment_Comment() {
		return (EAttribute)commentEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getEntityMappingRule() {
		return entityMappingRuleEClass;
	}

	/**
	 * EntityMappingRule has four local references: filters at 0, data at 1, move at 2 and
	 * actionMethod at 3. The comment attribute it inherits from Comment is not counted here.
	 */
	@Override
	public EReference getEntityMappingRule_Filters() {
		return (EReference)entityMappingRuleEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getEntityMappingRule_Data() {
		return (EReference)entityMappingRuleEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getEntityMappingRule_Move()
	{
		return (EReference) entityMappingRuleEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getEntityMappingRule_ActionMethod()
	{
		return (EReference) entityMappingRuleEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getMappingData() {
		return mappingDataEClass;
	}

	@Override
	public EAttribute getMappingData_Name() {
		return (EAttribute)mappingDataEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getDirectlyOverwriteAffectedAttribute() {
		return directlyOverwriteAffectedAttributeEClass;
	}

	/**
	 * value is the only local feature of DirectlyOverwriteAffectedAttribute, so it sits at 0 even
	 * though attributeType and behavior are inherited from AffectedAttribute.
	 */
	@Override
	public EAttribute getDirectlyOverwriteAffectedAttribute_Value() {
		return (EAttribute)directlyOverwriteAffectedAttributeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * ElementTypeData declares no features of its own, so only its classifier getter exists. Its
	 * name feature comes from MappingData.
	 */
	@Override
	public EClass getElementTypeData() {
		return elementTypeDataEClass;
	}

	@Override
	public EClass getPropertyData() {
		return propertyDataEClass;
	}

	/**
	 * PropertyData adds value at 0; its name is inherited from MappingData and is reached through
	 * getMappingData_Name.
	 */
	@Override
	public EAttribute getPropertyData_Value() {
		return (EAttribute)propertyDataEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * The enum getters return the EEnum fields. Their literals exist only after
	 * initializePackageContents has run.
	 */
	@Override
	public EEnum getBooleanValues() {
		return booleanValuesEEnum;
	}

	@Override
	public EEnum getDirectlyOverwriteValues() {
		return directlyOverwriteValuesEEnum;
	}

	@Override
	public EEnum getAttributeType() {
		return attributeTypeEEnum;
	}

	@Override
	public EEnum getBehavior() {
		return behaviorEEnum;
	}

	@Override
	public EEnum getFilterType()
	{
		return filterTypeEEnum;
	}

	@Override
	public EEnum getExecutionOrder()
	{
		return executionOrderEEnum;
	}

	@Override
	public ConverterFactory getConverterFactory() {
		// Returns the factory given to the base constructor in the private constructor, narrowed
		// to ConverterFactory.
		return (ConverterFactory)getEFactoryInstance();
	}

	/**
	 * A per-instance guard, unlike the static isInited. It makes a second call to
	 * createPackageContents on the same instance return at once, so no classifier or feature is
	 * created twice.
	 */
	private boolean isCreated = false;

	/**
	 * Creates each classifier and appends its local features without names or types yet. Each
	 * createEReference or createEAttribute call adds to the end of the owner's feature list, and
	 * that order fixes the indexes the getters above read. The int constants from ConverterPackage
	 * are passed in as the classifier and feature IDs.
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		converterRootEClass = createEClass(CONVERTER_ROOT);
		// Creation order for ConverterRoot is features, elementTypes, dirty. This matches indexes
		// 0, 1 and 2 in its getters.
		createEReference(converterRootEClass, CONVERTER_ROOT__FEATURES);
		createEReference(converterRootEClass, CONVERTER_ROOT__ELEMENT_TYPES);
		createEAttribute(converterRootEClass, CONVERTER_ROOT__DIRTY);

		featureConverterPropertiesEClass = createEClass(FEATURE_CONVERTER_PROPERTIES);
		createEReference(featureConverterPropertiesEClass, FEATURE_CONVERTER_PROPERTIES__MOVE);
		createEReference(featureConverterPropertiesEClass, FEATURE_CONVERTER_PROPERTIES__VALUE_CONVERTER);
		createEReference(featureConverterPropertiesEClass, FEATURE_CONVERTER_PROPERTIES__FEATURE_RULES);
		createEReference(featureConverterPropertiesEClass, FEATURE_CONVERTER_PROPERTIES__ACTION_METHOD);

		// Classes are created in this order regardless of inheritance, because supertype links are
		// added only in initializePackageContents. Creating the base after its subclass is
		// therefore harmless.
		baseConverterPropertiesEClass = createEClass(BASE_CONVERTER_PROPERTIES);
		createEAttribute(baseConverterPropertiesEClass, BASE_CONVERTER_PROPERTIES__NAME);
		createEAttribute(baseConverterPropertiesEClass, BASE_CONVERTER_PROPERTIES__RENAMED_TO);
		createEAttribute(baseConverterPropertiesEClass, BASE_CONVERTER_PROPERTIES__CONVERT);
		createEAttribute(baseConverterPropertiesEClass, BASE_CONVERTER_PROPERTIES__LOG_CHANGES);
		createEAttribute(baseConverterPropertiesEClass, BASE_CONVERTER_PROPERTIES__DIRECTLY_OVERWRITE);

		// Comment gets a single attribute. It is later used as a supertype of
		// BaseConverterProperties and EntityMappingRule.
		commentEClass = createEClass(COMMENT);
		createEAttribute(commentEClass, COMMENT__COMMENT);

		moveEClass = createEClass(MOVE);
		createEAttribute(moveEClass, MOVE__PARTNER_PATH);
		createEAttribute(moveEClass, MOVE__METADATA_VERSION_FROM_INCLUSIVE);
		createEAttribute(moveEClass, MOVE__METADATA_VERSION_TO_INCLUSIVE);
		createEAttribute(moveEClass, MOVE__INSTANCE_PATH);

		valueConverterEClass = createEClass(VALUE_CONVERTER);
		createEReference(valueConverterEClass, VALUE_CONVERTER__PARAMETERS);
		createEAttribute(valueConverterEClass, VALUE_CONVERTER__NAME);

		parameterEClass = createEClass(PARAMETER);
		createEAttribute(parameterEClass, PARAMETER__NAME);
		createEAttribute(parameterEClass, PARAMETER__VALUE);

		featureRuleEClass = createEClass(FEATURE_RULE);
		createEReference(featureRuleEClass, FEATURE_RULE__VALUE_CONVERTER);
		createEReference(featureRuleEClass, FEATURE_RULE__PARENT_TYPE_FILTERS);
		createEAttribute(featureRuleEClass, FEATURE_RULE__PARENT_TYPE);
		createEAttribute(featureRuleEClass, FEATURE_RULE__RENAMED_TO);
		createEReference(featureRuleEClass, FEATURE_RULE__MOVE);
		createEReference(featureRuleEClass, FEATURE_RULE__ACTION_METHOD);

		elementInstanceFilterListEClass = createEClass(ELEMENT_INSTANCE_FILTER_LIST);
		createEReference(elementInstanceFilterListEClass, ELEMENT_INSTANCE_FILTER_LIST__INSTANCE_FILTERS);

		elementInstanceFilterEClass = createEClass(ELEMENT_INSTANCE_FILTER);
		createEAttribute(elementInstanceFilterEClass, ELEMENT_INSTANCE_FILTER__FILTER_TYPE);
		createEReference(elementInstanceFilterEClass, ELEMENT_INSTANCE_FILTER__INSTANCE_PARAMETERS);
		createEReference(elementInstanceFilterEClass, ELEMENT_INSTANCE_FILTER__FILTER_METHOD);

		// The order here (propertyValue, then path, then property) is what makes
		// getPropertyOrPathValue_Property read index 2.
		propertyOrPathValueEClass = createEClass(PROPERTY_OR_PATH_VALUE);
		createEAttribute(propertyOrPathValueEClass, PROPERTY_OR_PATH_VALUE__PROPERTY_VALUE);
		createEAttribute(propertyOrPathValueEClass, PROPERTY_OR_PATH_VALUE__PATH);
		createEAttribute(propertyOrPathValueEClass, PROPERTY_OR_PATH_VALUE__PROPERTY);

		filterMethodEClass = createEClass(FILTER_METHOD);
		createEAttribute(filterMethodEClass, FILTER_METHOD__NAME);
		createEReference(filterMethodEClass, FILTER_METHOD__PARAMETERS);

		actionMethodEClass = createEClass(ACTION_METHOD);
		createEAttribute(actionMethodEClass, ACTION_METHOD__NAME);
		createEAttribute(actionMethodEClass, ACTION_METHOD__EXECUTION_ORDER);
		createEReference(actionMethodEClass, ACTION_METHOD__PARAMETERS);

		// The four attributes are appended before the two references, so rules and
		// entityMappingRules land at 4 and 5.
		elementTypeConverterPropertiesEClass = createEClass(ELEMENT_TYPE_CONVERTER_PROPERTIES);
		createEAttribute(elementTypeConverterPropertiesEClass, ELEMENT_TYPE_CONVERTER_PROPERTIES__FROM_STATION);
		createEAttribute(elementTypeConverterPropertiesEClass, ELEMENT_TYPE_CONVERTER_PROPERTIES__SEARCH_STATION_TEMPLATE_PROPERTY);
		createEAttribute(elementTypeConverterPropertiesEClass, ELEMENT_TYPE_CONVERTER_PROPERTIES__SEARCH_ELEMENT_TEMPLATE_PROPERTY);
		createEAttribute(elementTypeConverterPropertiesEClass, ELEMENT_TYPE_CONVERTER_PROPERTIES__PAIR_MAPPING_PROPERTY);
		createEReference(elementTypeConverterPropertiesEClass, ELEMENT_TYPE_CONVERTER_PROPERTIES__RULES);
		createEReference(elementTypeConverterPropertiesEClass, ELEMENT_TYPE_CONVERTER_PROPERTIES__ENTITY_MAPPING_RULES);

		ruleEClass = createEClass(RULE);
		createEReference(ruleEClass, RULE__AFFECTED_ATTRIBUTES);
		createEReference(ruleEClass, RULE__FILTERS);

		affectedAttributeEClass = createEClass(AFFECTED_ATTRIBUTE);
		createEAttribute(affectedAttributeEClass, AFFECTED_ATTRIBUTE__ATTRIBUTE_TYPE);
		createEAttribute(affectedAttributeEClass, AFFECTED_ATTRIBUTE__BEHAVIOR);

		// Creation order filters, data, move, actionMethod gives the indexes 0 to 3 used by the
		// EntityMappingRule getters.
		entityMappingRuleEClass = createEClass(ENTITY_MAPPING_RULE);
		createEReference(entityMappingRuleEClass, ENTITY_MAPPING_RULE__FILTERS);
		createEReference(entityMappingRuleEClass, ENTITY_MAPPING_RULE__DATA);
		createEReference(entityMappingRuleEClass, ENTITY_MAPPING_RULE__MOVE);
		createEReference(entityMappingRuleEClass, ENTITY_MAPPING_RULE__ACTION_METHOD);

		mappingDataEClass = createEClass(MAPPING_DATA);
		createEAttribute(mappingDataEClass, MAPPING_DATA__NAME);

		directlyOverwriteAffectedAttributeEClass = createEClass(DIRECTLY_OVERWRITE_AFFECTED_ATTRIBUTE);
		createEAttribute(directlyOverwriteAffectedAttributeEClass, DIRECTLY_OVERWRITE_AFFECTED_ATTRIBUTE__VALUE);

		// Created with no features. initializePackageContents later gives it MappingData as its
		// supertype, which supplies its name.
		elementTypeDataEClass = createEClass(ELEMENT_TYPE_DATA);

		propertyDataEClass = createEClass(PROPERTY_DATA);
		createEAttribute(propertyDataEClass, PROPERTY_DATA__VALUE);

		// Create enums
		booleanValuesEEnum = createEEnum(BOOLEAN_VALUES);
		// Like BooleanValues just above, these enums are created empty. Their literals are added
		// near the end of initializePackageContents.
		directlyOverwriteValuesEEnum = createEEnum(DIRECTLY_OVERWRITE_VALUES);
		filterTypeEEnum = createEEnum(FILTER_TYPE);
		executionOrderEEnum = createEEnum(EXECUTION_ORDER);
		attributeTypeEEnum = createEEnum(ATTRIBUTE_TYPE);
		behaviorEEnum = createEEnum(BEHAVIOR);
	}

	/**
	 * A per-instance guard so that the supertype and literal lists are not filled a second time by
	 * a repeated call.
	 */
	private boolean isInitialized = false;

	/**
	 * Requires createPackageContents to have run first, because every step dereferences the fields
	 * and feature lists it filled; init calls the two methods in that order. Fills in names,
	 * types, multiplicities, flags, defaults and enum literals, then creates the package resource
	 * and adds annotations.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("converter");
		// Sets an empty namespace prefix. The namespace URI set next repeats the string passed to
		// the constructor and used as the registry key in init.
		setNsPrefix("");
		setNsURI("http:///com/siemens/fsp/f20/fu20/models/converter.ecore");

		// Add supertypes to classes
		featureConverterPropertiesEClass.getESuperTypes().add(this.getBaseConverterProperties());
		// These links form the chain FeatureConverterProperties and ElementTypeConverterProperties
		// to BaseConverterProperties to Comment. Both converter property classes therefore carry
		// name, renamedTo, convert, logChanges, directlyOverwrite and comment in addition to their
		// own features.
		baseConverterPropertiesEClass.getESuperTypes().add(this.getComment());
		elementTypeConverterPropertiesEClass.getESuperTypes().add(this.getBaseConverterProperties());
		entityMappingRuleEClass.getESuperTypes().add(this.getComment());
		// Makes a DirectlyOverwriteAffectedAttribute usable wherever an AffectedAttribute is
		// typed, such as the affectedAttributes list of a Rule.
		directlyOverwriteAffectedAttributeEClass.getESuperTypes().add(this.getAffectedAttribute());
		// Both data classes extend MappingData, so the data list of an EntityMappingRule, typed as
		// MappingData, can hold either kind.
		elementTypeDataEClass.getESuperTypes().add(this.getMappingData());
		propertyDataEClass.getESuperTypes().add(this.getMappingData());

		// Initialize classes and features
		initEClass(converterRootEClass, ConverterRoot.class, "ConverterRoot", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Both ConverterRoot references are containments with lower bound 0 and upper bound -1
		// (unbounded). The root owns any number of feature and element type entries, each entry
		// has one container at a time, and the entries are persisted with the root.
		initEReference(getConverterRoot_Features(), this.getFeatureConverterProperties(), null, "features", null, 0, -1, ConverterRoot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getConverterRoot_ElementTypes(), this.getElementTypeConverterProperties(), null, "elementTypes", null, 0, -1, ConverterRoot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// dirty is the only attribute in this package marked transient, so it is left out when the
		// model is saved. It is a single optional EBoolean.
		initEAttribute(getConverterRoot_Dirty(), ecorePackage.getEBoolean(), "dirty", null, 0, 1, ConverterRoot.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(featureConverterPropertiesEClass, FeatureConverterProperties.class, "FeatureConverterProperties", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getFeatureConverterProperties_Move(), this.getMove(), null, "move", null, 0, -1, FeatureConverterProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getFeatureConverterProperties_ValueConverter(), this.getValueConverter(), null, "valueConverter", null, 0, 1, FeatureConverterProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getFeatureConverterProperties_FeatureRules(), this.getFeatureRule(), null, "featureRules", null, 0, -1, FeatureConverterProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// At most one ActionMethod per feature entry, owned by that entry. move and featureRules
		// above are unbounded owned lists.
		initEReference(getFeatureConverterProperties_ActionMethod(), getActionMethod(), null, "actionMethod", null, 0, 1, FeatureConverterProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		// BaseConverterProperties is abstract, so only its subclasses are instantiated. Its name
		// has lower bound 1, which makes it required, while renamedTo below is optional.
		initEClass(baseConverterPropertiesEClass, BaseConverterProperties.class, "BaseConverterProperties", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getBaseConverterProperties_Name(), ecorePackage.getEString(), "name", null, 1, 1, BaseConverterProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBaseConverterProperties_RenamedTo(), ecorePackage.getEString(), "renamedTo", null, 0, 1, BaseConverterProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// convert, logChanges and directlyOverwrite default to the literal none, which must name a
		// literal of BooleanValues or DirectlyOverwriteValues. Those literals are added at the end
		// of this method, and an attribute left unset reads as that default.
		initEAttribute(getBaseConverterProperties_Convert(), this.getBooleanValues(), "convert", "none", 0, 1, BaseConverterProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBaseConverterProperties_LogChanges(), this.getBooleanValues(), "logChanges", "none", 0, 1, BaseConverterProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getBaseConverterProperties_DirectlyOverwrite(), this.getDirectlyOverwriteValues(), "directlyOverwrite", "none", 0, 1, BaseConverterProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Comment is both abstract and an interface, so it has no instances of its own and serves
		// only to give its subtypes the comment attribute.
		initEClass(commentEClass, Comment.class, "Comment", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getComment_Comment(), ecorePackage.getEString(), "comment", null, 0, 1, Comment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// All four Move attributes are optional single strings with no default, so a Move may
		// carry any subset of them.
		initEClass(moveEClass, Move.class, "Move", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMove_PartnerPath(), ecorePackage.getEString(), "partnerPath", null, 0, 1, Move.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMove_MetadataVersionFromInclusive(), ecorePackage.getEString(), "metadataVersionFromInclusive", null, 0, 1, Move.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMove_MetadataVersionToInclusive(), ecorePackage.getEString(), "metadataVersionToInclusive", null, 0, 1, Move.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMove_InstancePath(), ecorePackage.getEString(), "instancePath", null, 0, 1, Move.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(valueConverterEClass, ValueConverter.class, "ValueConverter", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getValueConverter_Parameters(), this.getParameter(), null, "parameters", null, 0, -1, ValueConverter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A ValueConverter must have a name (lower bound 1), while its owned parameters list above
		// may be empty.
		initEAttribute(getValueConverter_Name(), ecorePackage.getEString(), "name", null, 1, 1, ValueConverter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(parameterEClass, Parameter.class, "Parameter", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A Parameter requires both a name and a value, each a single string.
		initEAttribute(getParameter_Name(), ecorePackage.getEString(), "name", null, 1, 1, Parameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getParameter_Value(), ecorePackage.getEString(), "value", null, 1, 1, Parameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(featureRuleEClass, FeatureRule.class, "FeatureRule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getFeatureRule_ValueConverter(), this.getValueConverter(), null, "valueConverter", null, 0, 1, FeatureRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getFeatureRule_ParentTypeFilters(), this.getElementInstanceFilterList(), null, "parentTypeFilters", null, 0, 1, FeatureRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// parentType is a many-valued string attribute with lower bound 1, so a FeatureRule needs
		// at least one parent type.
		initEAttribute(getFeatureRule_ParentType(), ecorePackage.getEString(), "parentType", null, 1, -1, FeatureRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFeatureRule_RenamedTo(), ecorePackage.getEString(), "renamedTo", null, 0, 1, FeatureRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getFeatureRule_Move(), this.getMove(), null, "move", null, 0, -1, FeatureRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getFeatureRule_ActionMethod(), getActionMethod(), null, "actionMethod", null, 0, 1, FeatureRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(elementInstanceFilterListEClass, ElementInstanceFilterList.class, "ElementInstanceFilterList", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A filter list must contain at least one ElementInstanceFilter. The list itself is
		// optional wherever it is referenced, such as a Rule's filters or a FeatureRule's
		// parentTypeFilters.
		initEReference(getElementInstanceFilterList_InstanceFilters(), this.getElementInstanceFilter(), null, "instanceFilters", null, 1, -1, ElementInstanceFilterList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(elementInstanceFilterEClass, ElementInstanceFilter.class, "ElementInstanceFilter", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getElementInstanceFilter_FilterType(), this.getFilterType(), "filterType", null, 1, 1, ElementInstanceFilter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Each filter needs a FilterType and at least one owned PropertyOrPathValue, while its
		// FilterMethod below is optional.
		initEReference(getElementInstanceFilter_InstanceParameters(), this.getPropertyOrPathValue(), null, "instanceParameters", null, 1, -1, ElementInstanceFilter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getElementInstanceFilter_FilterMethod(), this.getFilterMethod(), null, "filterMethod", null, 0, 1, ElementInstanceFilter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(propertyOrPathValueEClass, PropertyOrPathValue.class, "PropertyOrPathValue", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// propertyValue, path and property are all required single strings on every
		// PropertyOrPathValue.
		initEAttribute(getPropertyOrPathValue_PropertyValue(), ecorePackage.getEString(), "propertyValue", null, 1, 1, PropertyOrPathValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPropertyOrPathValue_Path(), ecorePackage.getEString(), "path", null, 1, 1, PropertyOrPathValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getPropertyOrPathValue_Property(), ecorePackage.getEString(), "property", null, 1, 1, PropertyOrPathValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(filterMethodEClass, FilterMethod.class, "FilterMethod", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getFilterMethod_Name(), ecorePackage.getEString(), "name", null, 1, 1, FilterMethod.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getFilterMethod_Parameters(), this.getParameter(), null, "parameters", null, 0, -1, FilterMethod.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(actionMethodEClass, ActionMethod.class, "ActionMethod", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getActionMethod_Name(), ecorePackage.getEString(), "name", null, 1, 1, ActionMethod.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// executionOrder is required and typed by the ExecutionOrder enum, whose only literals are
		// FIRST and LAST.
		initEAttribute(getActionMethod_ExecutionOrder(), this.getExecutionOrder(), "executionOrder", null, 1, 1, ActionMethod.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getActionMethod_Parameters(), getParameter(), null, "parameters", null, 0, -1, ActionMethod.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(elementTypeConverterPropertiesEClass, ElementTypeConverterProperties.class, "ElementTypeConverterProperties", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// fromStation uses the same three-valued BooleanValues type and none default as the base
		// attributes.
		initEAttribute(getElementTypeConverterProperties_FromStation(), this.getBooleanValues(), "fromStation", "none", 0, 1, ElementTypeConverterProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// These three string attributes are many-valued with lower bound 0, so each may be an
		// empty list.
		initEAttribute(getElementTypeConverterProperties_SearchStationTemplateProperty(), ecorePackage.getEString(), "searchStationTemplateProperty", null, 0, -1, ElementTypeConverterProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getElementTypeConverterProperties_SearchElementTemplateProperty(), ecorePackage.getEString(), "searchElementTemplateProperty", null, 0, -1, ElementTypeConverterProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getElementTypeConverterProperties_PairMappingProperty(), ecorePackage.getEString(), "pairMappingProperty", null, 0, -1, ElementTypeConverterProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getElementTypeConverterProperties_Rules(), this.getRule(), null, "rules", null, 0, -1, ElementTypeConverterProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getElementTypeConverterProperties_EntityMappingRules(), this.getEntityMappingRule(), null, "entityMappingRules", null, 0, -1, ElementTypeConverterProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ruleEClass, Rule.class, "Rule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A Rule must own at least one affected attribute; its filters list below is optional.
		initEReference(getRule_AffectedAttributes(), this.getAffectedAttribute(), null, "affectedAttributes", null, 1, -1, Rule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRule_Filters(), this.getElementInstanceFilterList(), null, "filters", null, 0, 1, Rule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(affectedAttributeEClass, AffectedAttribute.class, "AffectedAttribute", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAffectedAttribute_AttributeType(), this.getAttributeType(), "attributeType", null, 1, 1, AffectedAttribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// behavior is a many-valued enum attribute of Behavior values, possibly empty, while
		// attributeType above is required.
		initEAttribute(getAffectedAttribute_Behavior(), this.getBehavior(), "behavior", null, 0, -1, AffectedAttribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(entityMappingRuleEClass, EntityMappingRule.class, "EntityMappingRule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getEntityMappingRule_Filters(), this.getElementInstanceFilterList(), null, "filters", null, 0, 1, EntityMappingRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// data needs at least one entry. Because MappingData is abstract, the entries are
		// instances of its concrete subclasses, which in this package are ElementTypeData and
		// PropertyData.
		initEReference(getEntityMappingRule_Data(), this.getMappingData(), null, "data", null, 1, -1, EntityMappingRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEntityMappingRule_Move(), this.getMove(), null, "move", null, 0, -1, EntityMappingRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getEntityMappingRule_ActionMethod(), this.getActionMethod(), null, "actionMethod", null, 0, 1, EntityMappingRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		// Abstract, with a required name that both ElementTypeData and PropertyData inherit.
		initEClass(mappingDataEClass, MappingData.class, "MappingData", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMappingData_Name(), ecorePackage.getEString(), "name", null, 1, 1, MappingData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(directlyOverwriteAffectedAttributeEClass, DirectlyOverwriteAffectedAttribute.class, "DirectlyOverwriteAffectedAttribute", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// value is required and has no default literal, unlike the directlyOverwrite attribute of
		// BaseConverterProperties, which defaults to none.
		initEAttribute(getDirectlyOverwriteAffectedAttribute_Value(), this.getDirectlyOverwriteValues(), "value", null, 1, 1, DirectlyOverwriteAffectedAttribute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Concrete but featureless here, so an ElementTypeData carries only the inherited name.
		initEClass(elementTypeDataEClass, ElementTypeData.class, "ElementTypeData", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(propertyDataEClass, PropertyData.class, "PropertyData", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPropertyData_Value(), ecorePackage.getEString(), "value", null, 1, 1, PropertyData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(booleanValuesEEnum, BooleanValues.class, "BooleanValues");
		// Literals are added in this order, which becomes their order in the EEnum. NONE, besides
		// TRUE and FALSE, is the literal the none defaults above refer to.
		addEEnumLiteral(booleanValuesEEnum, BooleanValues.NONE);
		addEEnumLiteral(booleanValuesEEnum, BooleanValues.TRUE);
		addEEnumLiteral(booleanValuesEEnum, BooleanValues.FALSE);

		initEEnum(directlyOverwriteValuesEEnum, DirectlyOverwriteValues.class, "DirectlyOverwriteValues");
		// Same three literals as BooleanValues, plus LEAVE_VALUE as a fourth choice.
		addEEnumLiteral(directlyOverwriteValuesEEnum, DirectlyOverwriteValues.NONE);
		addEEnumLiteral(directlyOverwriteValuesEEnum, DirectlyOverwriteValues.TRUE);
		addEEnumLiteral(directlyOverwriteValuesEEnum, DirectlyOverwriteValues.FALSE);
		addEEnumLiteral(directlyOverwriteValuesEEnum, DirectlyOverwriteValues.LEAVE_VALUE);

		initEEnum(filterTypeEEnum, FilterType.class, "FilterType");
		addEEnumLiteral(filterTypeEEnum, FilterType.NONE);
		addEEnumLiteral(filterTypeEEnum, FilterType.INCLUDE);
		addEEnumLiteral(filterTypeEEnum, FilterType.EXCLUDE);

		initEEnum(executionOrderEEnum, ExecutionOrder.class, "ExecutionOrder");
		// ExecutionOrder has no NONE literal, so a required executionOrder has to be either FIRST
		// or LAST.
		addEEnumLiteral(executionOrderEEnum, ExecutionOrder.FIRST);
		addEEnumLiteral(executionOrderEEnum, ExecutionOrder.LAST);

		initEEnum(attributeTypeEEnum, AttributeType.class, "AttributeType");
		// Apart from NONE, these literals match the BooleanValues and DirectlyOverwriteValues
		// attributes of the converter property classes: fromStation, convert, logChanges and
		// directlyOverwrite.
		addEEnumLiteral(attributeTypeEEnum, AttributeType.NONE);
		addEEnumLiteral(attributeTypeEEnum, AttributeType.FROM_STATION);
		addEEnumLiteral(attributeTypeEEnum, AttributeType.CONVERT);
		addEEnumLiteral(attributeTypeEEnum, AttributeType.LOG_CHANGES);
		addEEnumLiteral(attributeTypeEEnum, AttributeType.DIRECTLY_OVERWRITE);

		initEEnum(behaviorEEnum, Behavior.class, "Behavior");
		// Behavior offers NONE, SAME_AS_PARENT and SAME_FOR_ALL_DESCENDANTS. An AffectedAttribute
		// may list any number of these.
		addEEnumLiteral(behaviorEEnum, Behavior.NONE);
		addEEnumLiteral(behaviorEEnum, Behavior.SAME_AS_PARENT);
		addEEnumLiteral(behaviorEEnum, Behavior.SAME_FOR_ALL_DESCENDANTS);

		// Create resource
		createResource("http:///com/siemens/fsp/f20/fu20/models/converter.ecore");

		// Create annotations
		createGenModelAnnotations();
	}

	/**
	 * Called last from initializePackageContents, after the package resource is created. Each
	 * String array is read as key and value pairs, and here each holds one documentation entry.
	 */
	protected void createGenModelAnnotations() {
		String source = "http://www.eclipse.org/emf/2002/GenModel";
		// Attaches documentation text under the GenModel annotation source to the Comment class.
		addAnnotation
		  (commentEClass, 
		   source, 
		   new String[] {
			 "documentation", "<p>Used to add an information to the Converter table elements.</p>"
		   });	
		// The same kind of annotation, placed on the comment attribute.
		addAnnotation
		  (getComment_Comment(), 
		   source, 
		   new String[] {
			 "documentation", "<p>Additional information for the user.</p>"
		   });
	}

} //ConverterPackageImpl
