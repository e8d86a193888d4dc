/*
 * Builds and registers the Ecore metamodel for configuration metadata: the class hierarchy of
 * element, interface, feature, command and enum-value types, with their attributes, references and
 * operation signatures, plus a Version data type. init() is the entry point. It registers one
 * package instance under the namespace URI, then runs createPackageContents on this package and on
 * the constraints and parameter-set packages, then initializePackageContents on all three. The
 * creation phase makes every EClass and its own features in a fixed order. The initialization
 * phase names them, wires supertypes and sets types, bounds and flags. The typed getters return
 * the EClass fields or fetch features by their position in the owning class's own feature list, so
 * creation order is a contract shared by both phases and the getters.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.impl;

import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configmetadata.BaseType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroupOrReference;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroupType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Command;
import com.siemens.fsp.f20.fu20.models.configmetadata.CommandParamType;
import com.siemens.fsp.f20.fu20.models.configmetadata.CommandResultType;
import com.siemens.fsp.f20.fu20.models.configmetadata.CommandType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataFactory;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataObject;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataObjectBase;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.DataType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementCategory;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumLikeBaseType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.Enumeratable;
import com.siemens.fsp.f20.fu20.models.configmetadata.EventCategory;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.FeatureType;
import com.siemens.fsp.f20.fu20.models.configmetadata.HierarchicalEnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.InterfaceType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Parameter;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.PropertyType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.models.configmetadata.ReferenceType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Result;
import com.siemens.fsp.f20.fu20.models.configmetadata.TextIdEnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.ValidFromUntil;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.impl.ConstraintsPackageImpl;
import com.siemens.fsp.f20.fu20.models.configmetadata.parametersets.ParameterSetsPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.parametersets.impl.ParameterSetsPackageImpl;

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
 * An implementation of the model <b>Package</b>.
 */
public class ConfigMetadataPackageImpl extends EPackageImpl implements ConfigMetadataPackage
{
    /**
     * Whether {@link #init()} has already run.
     */
    private static boolean         isInited                            = false;

    /**
     * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it
     * depends.
     */
    public static ConfigMetadataPackage init()
    {
        // Later calls skip building and return whatever the global registry holds under the
        // namespace URI, which is the instance the first call put there.
        if( isInited )
            return (ConfigMetadataPackage)EPackage.Registry.INSTANCE
                .getEPackage( "http:///com/siemens/fsp/f20/fu20/models/configmetadata.ecore" );

        // Obtain or create and register package
        final ConfigMetadataPackageImpl theConfigMetadataPackage = (ConfigMetadataPackageImpl)( EPackage.Registry.INSTANCE
            .get( "http:///com/siemens/fsp/f20/fu20/models/configmetadata.ecore" ) instanceof ConfigMetadataPackageImpl
                ? EPackage.Registry.INSTANCE.get( "http:///com/siemens/fsp/f20/fu20/models/configmetadata.ecore" )
                : new ConfigMetadataPackageImpl() );

        // The flag is raised before the dependent packages are touched, so any init() call made
        // while they load returns the registered instance instead of building a second one; the
        // flag is never cleared afterwards.
        isInited = true;

        // Initialize simple dependencies
        EcorePackage.eINSTANCE.eClass();

        // Obtain or create and register interdependencies
        final ConstraintsPackageImpl theConstraintsPackage = (ConstraintsPackageImpl)( EPackage.Registry.INSTANCE
            .getEPackage( "http:///com/siemens/fsp/f20/fu20/models/configmetadata/constraints.ecore" ) instanceof ConstraintsPackageImpl
                ? EPackage.Registry.INSTANCE.getEPackage( "http:///com/siemens/fsp/f20/fu20/models/configmetadata/constraints.ecore" )
                : ConstraintsPackage.eINSTANCE );
        // As with the constraints package, a ParameterSetsPackageImpl already in the registry is
        // reused, otherwise ParameterSetsPackage.eINSTANCE supplies it; the cast requires that
        // implementation class, because its two setup methods are called directly below.
        final ParameterSetsPackageImpl theParameterSetsPackage = (ParameterSetsPackageImpl)( EPackage.Registry.INSTANCE
            .getEPackage(
                "http:///com/siemens/fsp/f20/fu20/models/configmetadata/parametersets.ecore" ) instanceof ParameterSetsPackageImpl
                    ? EPackage.Registry.INSTANCE.getEPackage( "http:///com/siemens/fsp/f20/fu20/models/configmetadata/parametersets.ecore" )
                    : ParameterSetsPackage.eINSTANCE );

        // Create package meta-data objects
        theConfigMetadataPackage.createPackageContents();
        // All three packages create their classifiers before any of them is initialized, because
        // initialization here refers to classes of the other two, such as Constrainable and
        // Constraint, and those objects must already exist.
        theConstraintsPackage.createPackageContents();
        // The parameter-set package must have its table class created at this point, since
        // ConfigMetadata's parameterSetTable reference is typed by it while this package
        // initializes.
        theParameterSetsPackage.createPackageContents();

        // Initialize created meta-data
        theConfigMetadataPackage.initializePackageContents();
        // Initialization follows the same order as creation; this package goes first and, while
        // doing so, adds the other two as its subpackages.
        theConstraintsPackage.initializePackageContents();
        // After this call all three packages carry complete metadata; only this package's freeze()
        // is invoked below.
        theParameterSetsPackage.initializePackageContents();

        // Mark meta-data to indicate it can't be changed
        theConfigMetadataPackage.freeze();

        // Update the registry and return the package
        EPackage.Registry.INSTANCE.put( "http:///com/siemens/fsp/f20/fu20/models/configmetadata.ecore", theConfigMetadataPackage );
        // The put repeats the registration so that the registry maps the URI to the fully
        // initialized instance, even if it held a descriptor or another object when init()
        // started.
        return theConfigMetadataPackage;
    }

    /**
     * Every EClass field stays null until createPackageContents assigns it and is only given a
     * name, supertypes and feature types by initializePackageContents; each matching getter
     * returns the field directly, so calling a getter first yields null.
     */
    private EClass                 baseTypeEClass                      = null;
    private EClass                 commandEClass                       = null;
    private EClass                 commandParamTypeEClass              = null;
    private EClass                 commandResultTypeEClass             = null;
    private EClass                 commandTypeEClass                   = null;
    /**
     * The root class of a model; feature positions 0 to 29 of this class are read by the
     * ConfigMetadata getters.
     */
    private EClass                 configMetadataEClass                = null;
    private EClass                 configMetadataObjectBaseEClass      = null;
    private EClass                 configMetadataObjectEClass          = null;
    private EClass                 dataTypeEClass         = null;
    private EClass                 elementCategoryEClass               = null;
    private EClass                 elementTypeEClass                   = null;
    private EClass                 enumeratableEClass                  = null;
    private EClass                 enumLikeBaseTypeEClass              = null;
    private EClass                 enumTypeEClass                      = null;
    private EClass                 enumValueEClass                     = null;
    private EClass                 eoiTypeEClass                       = null;
    private EClass                 eventCategoryEClass                 = null;
    private EClass                 featureEClass       = null;
    private EClass                 featureTypeEClass                   = null;
    private EClass                 hierarchicalEnumValueEClass         = null;
    private EClass                 childGroupEClass             = null;
    private EClass                 childGroupOrReferenceEClass         = null;
    private EClass                 childGroupTypeEClass          = null;
    private EClass                 interfaceTypeEClass                 = null;
    /**
     * Guards createPackageContents so a repeated call cannot append a second copy of every feature
     * and shift the positions the getters read.
     */
    private boolean                isCreated                           = false;
    /**
     * Guards initializePackageContents; a second run would add each supertype, operation and
     * subpackage again.
     */
    private boolean                isInitialized                       = false;
    private EClass                 parameterEClass                     = null;
    private EClass                 propertyEClass                      = null;
    private EClass                 propertyTypeEClass                  = null;
    private EClass                 referenceEClass                     = null;
    private EClass                 referenceTypeEClass                 = null;
    private EClass                 resultEClass                        = null;
    private EClass                 textIdEnumValueEClass               = null;
    private EClass                 validFromUntilEClass                = null;
    /**
     * The Version data type, created after all classes and later bound to the Version Java class
     * as a serializable type.
     */
    private EDataType              versionEDataType                    = null;

    /**
     * Creates an instance of the model <b>Package</b>, registered with {@link org.eclipse.emf.ecore.EPackage.Registry
     * EPackage.Registry} by the package package URI value.
     *
     * <p>
     * Note: the correct way to create the package is via the static factory method {@link #init init()}, which also
     * performs initialization of the package, or returns the registered package, if one already exists.
     */
    private ConfigMetadataPackageImpl()
    {
        // Passing the namespace URI registers this instance in the global registry as it is built,
        // before any contents exist, and binds ConfigMetadataFactory.eINSTANCE as the factory that
        // getConfigMetadataFactory casts back.
        super( "http:///com/siemens/fsp/f20/fu20/models/configmetadata.ecore", ConfigMetadataFactory.eINSTANCE );
    }

    /**
     * Creates the meta-model objects for the package. This method is guarded to have no affect on any invocation but its
     * first.
     */
    public void createPackageContents()
    {
        // A second call, even one arriving while this method is still running, returns at once
        // because the flag is set before any class exists.
        if( isCreated )
            return;
        // Setting the flag first rather than last means a call that fails partway leaves it set;
        // the next call returns without retrying.
        isCreated = true;

        // Create classes and their features
        configMetadataObjectEClass = createEClass( CONFIG_METADATA_OBJECT );

        // Each createEReference or createEAttribute call appends to the owning class's own feature
        // list, so ePackage takes position 0, the four version attributes 1 to 4, and so on up to
        // featureCategoryMetadata at 29; the getters below read exactly these positions.
        configMetadataEClass = createEClass( CONFIG_METADATA );
        createEReference( configMetadataEClass, CONFIG_METADATA__EPACKAGE );
        createEAttribute( configMetadataEClass, CONFIG_METADATA__METALANGUAGE_VERSION );
        createEAttribute( configMetadataEClass, CONFIG_METADATA__METADATA_VERSION );
        createEAttribute( configMetadataEClass, CONFIG_METADATA__LOCALIZED_METADATA_VERSION );
        createEAttribute( configMetadataEClass, CONFIG_METADATA__MD_VERSION_LEGACY_DE_EXPORT );
        // Positions 5 to 15 become the containment lists, in this order: element categories, event
        // categories, command parameter types, command result types, data types, property types,
        // reference types, child group types, interface types, element types, command types.
        createEReference( configMetadataEClass, CONFIG_METADATA__ELEMENT_CATEGORIES );
        createEReference( configMetadataEClass, CONFIG_METADATA__EVENT_CATEGORIES );
        createEReference( configMetadataEClass, CONFIG_METADATA__COMMAND_PARM_TYPES );
        createEReference( configMetadataEClass, CONFIG_METADATA__COMMAND_RESULT_TYPES );
        createEReference( configMetadataEClass, CONFIG_METADATA__DATA_TYPES );
        createEReference( configMetadataEClass, CONFIG_METADATA__PROPERTY_TYPES );
        createEReference( configMetadataEClass, CONFIG_METADATA__REFERENCE_TYPES );
        createEReference( configMetadataEClass, CONFIG_METADATA__CHILD_GROUP_TYPES );
        createEReference( configMetadataEClass, CONFIG_METADATA__INTERFACE_TYPES );
        createEReference( configMetadataEClass, CONFIG_METADATA__ELEMENT_TYPES );
        createEReference( configMetadataEClass, CONFIG_METADATA__COMMAND_TYPES );
        // Positions 16 to 20 are the five address-type references, in the order elcat-unique,
        // parent-related-grandparent-unique, parent-related, join-parent-elcat, none.
        createEReference( configMetadataEClass, CONFIG_METADATA__ELEMENT_ADDRESS_TYPE_ELCAT_UNIQUE );
        createEReference( configMetadataEClass, CONFIG_METADATA__ELEMENT_ADDRESS_TYPE_PARENT_RELATED_GRANDPARENT_UNIQUE );
        createEReference( configMetadataEClass, CONFIG_METADATA__ELEMENT_ADDRESS_TYPE_PARENT_RELATED );
        createEReference( configMetadataEClass, CONFIG_METADATA__ELEMENT_ADDRESS_TYPE_JOIN_PARENT_ELCAT );
        createEReference( configMetadataEClass, CONFIG_METADATA__ELEMENT_ADDRESS_TYPE_NONE );
        // Positions 21 to 23 are the three template-type references: normal, mandatory child,
        // default child.
        createEReference( configMetadataEClass, CONFIG_METADATA__TEMPLATE_TYPE_NORMAL );
        createEReference( configMetadataEClass, CONFIG_METADATA__TEMPLATE_TYPE_MANDATORY_CHILD );
        createEReference( configMetadataEClass, CONFIG_METADATA__TEMPLATE_TYPE_DEFAULT_CHILD );
        // The parameter-set table sits at position 24, between the template-type and
        // feature-category references, so feature categories occupy 25 to 29.
        createEReference( configMetadataEClass, CONFIG_METADATA__PARAMETER_SET_TABLE );
        createEReference( configMetadataEClass, CONFIG_METADATA__FEATURE_CATEGORY_CONFIG );
        createEReference( configMetadataEClass, CONFIG_METADATA__FEATURE_CATEGORY_PROCESS );
        createEReference( configMetadataEClass, CONFIG_METADATA__FEATURE_CATEGORY_TOOL );
        createEReference( configMetadataEClass, CONFIG_METADATA__FEATURE_CATEGORY_APPLICATION );
        createEReference( configMetadataEClass, CONFIG_METADATA__FEATURE_CATEGORY_METADATA );

        // The getters hold classes in fields, so the order of class creation is not read by any
        // getter; only the order of features within one class matters.
        configMetadataObjectBaseEClass = createEClass( CONFIG_METADATA_OBJECT_BASE );

        // ElementCategory's own list holds just addressType at position 0; the name and index it
        // inherits from EnumValue are not in that list.
        elementCategoryEClass = createEClass( ELEMENT_CATEGORY );
        createEReference( elementCategoryEClass, ELEMENT_CATEGORY__ADDRESS_TYPE );

        // parent is created before children, matching positions 0 and 1; both must exist before
        // initialization because each names the other as its opposite.
        hierarchicalEnumValueEClass = createEClass( HIERARCHICAL_ENUM_VALUE );
        createEReference( hierarchicalEnumValueEClass, HIERARCHICAL_ENUM_VALUE__PARENT );
        createEReference( hierarchicalEnumValueEClass, HIERARCHICAL_ENUM_VALUE__CHILDREN );

        // EnumValue's name is position 0 and index is position 1; HierarchicalEnumValue,
        // ElementCategory, EventCategory and TextIdEnumValue inherit both.
        enumValueEClass = createEClass( ENUM_VALUE );
        createEAttribute( enumValueEClass, ENUM_VALUE__NAME );
        createEAttribute( enumValueEClass, ENUM_VALUE__INDEX );

        // validFrom at 0 and validUntil at 1 are inherited by every class that later adds
        // ValidFromUntil as a supertype.
        validFromUntilEClass = createEClass( VALID_FROM_UNTIL );
        createEAttribute( validFromUntilEClass, VALID_FROM_UNTIL__VALID_FROM );
        createEAttribute( validFromUntilEClass, VALID_FROM_UNTIL__VALID_UNTIL );

        // Enumeratable and EventCategory get no own features; Enumeratable contributes only
        // operations, and EventCategory only its supertype.
        enumeratableEClass = createEClass( ENUMERATABLE );

        eventCategoryEClass = createEClass( EVENT_CATEGORY );

        // CommandParamType and CommandResultType share one shape: name at 0, dataType reference at
        // 1.
        commandParamTypeEClass = createEClass( COMMAND_PARAM_TYPE );
        createEAttribute( commandParamTypeEClass, COMMAND_PARAM_TYPE__NAME );
        createEReference( commandParamTypeEClass, COMMAND_PARAM_TYPE__DATA_TYPE );

        // DataType's four attributes: typeName 0, systemDefinition 1, instanceClass 2,
        // minMaxCapable 3.
        dataTypeEClass = createEClass( DATA_TYPE );
        createEAttribute( dataTypeEClass, DATA_TYPE__TYPE_NAME );
        createEAttribute( dataTypeEClass, DATA_TYPE__SYSTEM_DEFINITION );
        createEAttribute( dataTypeEClass, DATA_TYPE__INSTANCE_CLASS );
        createEAttribute( dataTypeEClass, DATA_TYPE__MIN_MAX_CAPABLE );

        commandResultTypeEClass = createEClass( COMMAND_RESULT_TYPE );
        createEAttribute( commandResultTypeEClass, COMMAND_RESULT_TYPE__NAME );
        createEReference( commandResultTypeEClass, COMMAND_RESULT_TYPE__DATA_TYPE );

        // PropertyType's own list has only typeName at 0, even though it inherits the ten features
        // of Property.
        propertyTypeEClass = createEClass( PROPERTY_TYPE );
        createEAttribute( propertyTypeEClass, PROPERTY_TYPE__TYPE_NAME );

        // Property mixes kinds: references at positions 0 and 5, attributes everywhere else, up to
        // textBundle at 9.
        propertyEClass = createEClass( PROPERTY );
        createEReference( propertyEClass, PROPERTY__DATA_TYPE );
        createEAttribute( propertyEClass, PROPERTY__DEFAULT );
        createEAttribute( propertyEClass, PROPERTY__IS_CONSTANT_OBJ );
        createEAttribute( propertyEClass, PROPERTY__WRITE_ACCESS_OBJ );
        createEAttribute( propertyEClass, PROPERTY__CONFIG_OVERWRITE_OBJ );
        createEReference( propertyEClass, PROPERTY__EXTENDS );
        createEAttribute( propertyEClass, PROPERTY__MIN_VALUE_OBJ );
        createEAttribute( propertyEClass, PROPERTY__MAX_VALUE_OBJ );
        createEAttribute( propertyEClass, PROPERTY__RESOLUTION_OBJ );
        createEAttribute( propertyEClass, PROPERTY__TEXT_BUNDLE );

        // Feature's seven features: name 0, category 1, isPersistentObj 2, lowerBound 3,
        // upperBound 4, inheritedFromSuperEOIType 5, constraints 6.
        featureEClass = createEClass( FEATURE );
        createEAttribute( featureEClass, FEATURE__NAME );
        createEReference( featureEClass, FEATURE__CATEGORY );
        createEAttribute( featureEClass, FEATURE__IS_PERSISTENT_OBJ );
        createEAttribute( featureEClass, FEATURE__LOWER_BOUND );
        createEAttribute( featureEClass, FEATURE__UPPER_BOUND );
        createEAttribute( featureEClass, FEATURE__INHERITED_FROM_SUPER_EOI_TYPE );
        createEReference( featureEClass, FEATURE__CONSTRAINTS );

        // EOIType's typeName 0, features 1, commands 2, constraints 3 are inherited by ElementType
        // and InterfaceType.
        eoiTypeEClass = createEClass( EOI_TYPE );
        createEAttribute( eoiTypeEClass, EOI_TYPE__TYPE_NAME );
        createEReference( eoiTypeEClass, EOI_TYPE__FEATURES );
        createEReference( eoiTypeEClass, EOI_TYPE__COMMANDS );
        createEReference( eoiTypeEClass, EOI_TYPE__CONSTRAINTS );

        commandEClass = createEClass( COMMAND );
        createEAttribute( commandEClass, COMMAND__NAME );
        createEReference( commandEClass, COMMAND__COMMAND_TYPE );

        // CommandType's defAccessLevel reference lands at 1 between attributes, and parameters and
        // result at 3 and 4 before the last two attributes.
        commandTypeEClass = createEClass( COMMAND_TYPE );
        createEAttribute( commandTypeEClass, COMMAND_TYPE__NAME );
        createEReference( commandTypeEClass, COMMAND_TYPE__DEF_ACCESS_LEVEL );
        createEAttribute( commandTypeEClass, COMMAND_TYPE__GROUP );
        createEReference( commandTypeEClass, COMMAND_TYPE__PARAMETERS );
        createEReference( commandTypeEClass, COMMAND_TYPE__RESULT );
        createEAttribute( commandTypeEClass, COMMAND_TYPE__EXECUTION_TIME );
        createEAttribute( commandTypeEClass, COMMAND_TYPE__CONFIRM_RESPONSE );

        parameterEClass = createEClass( PARAMETER );
        createEAttribute( parameterEClass, PARAMETER__NAME );
        createEReference( parameterEClass, PARAMETER__PARAM_TYPE );

        resultEClass = createEClass( RESULT );
        createEReference( resultEClass, RESULT__RESULT_TYPE );

        // Reference's nine features run from oppositeName at 0 to configOverwriteObj at 8; the
        // four reference-typed ones occupy 1 to 3 after the name.
        referenceEClass = createEClass( REFERENCE );
        createEAttribute( referenceEClass, REFERENCE__OPPOSITE_NAME );
        createEReference( referenceEClass, REFERENCE__OPPOSITE_REFERENCE );
        createEReference( referenceEClass, REFERENCE__SCOPE );
        createEReference( referenceEClass, REFERENCE__EXTENDS );
        createEAttribute( referenceEClass, REFERENCE__COMMAND_DESTINATION_OBJ );
        createEAttribute( referenceEClass, REFERENCE__PRIMARY_OBJ );
        createEAttribute( referenceEClass, REFERENCE__GENERATE_OBJ );
        createEAttribute( referenceEClass, REFERENCE__WRITE_ACCESS_OBJ );
        createEAttribute( referenceEClass, REFERENCE__CONFIG_OVERWRITE_OBJ );

        // ChildGroupOrReference declares only type at 0; Reference and ChildGroup both inherit it.
        childGroupOrReferenceEClass = createEClass( CHILD_GROUP_OR_REFERENCE );
        createEReference( childGroupOrReferenceEClass, CHILD_GROUP_OR_REFERENCE__TYPE );

        // ElementType's eight features: category 0, discipline 1, four booleans 2 to 5, implements
        // 6, extends 7.
        elementTypeEClass = createEClass( ELEMENT_TYPE );
        createEReference( elementTypeEClass, ELEMENT_TYPE__CATEGORY );
        createEReference( elementTypeEClass, ELEMENT_TYPE__DISCIPLINE );
        createEAttribute( elementTypeEClass, ELEMENT_TYPE__SHAREABLE );
        createEAttribute( elementTypeEClass, ELEMENT_TYPE__SYSTEM_DEFINITION );
        createEAttribute( elementTypeEClass, ELEMENT_TYPE__SYSTEM_ELEMENT );
        createEAttribute( elementTypeEClass, ELEMENT_TYPE__ABSTRACT );
        createEReference( elementTypeEClass, ELEMENT_TYPE__IMPLEMENTS );
        createEReference( elementTypeEClass, ELEMENT_TYPE__EXTENDS );

        interfaceTypeEClass = createEClass( INTERFACE_TYPE );
        createEReference( interfaceTypeEClass, INTERFACE_TYPE__EXTENDS );

        referenceTypeEClass = createEClass( REFERENCE_TYPE );
        createEAttribute( referenceTypeEClass, REFERENCE_TYPE__TYPE_NAME );

        // FeatureType gets no own features; its role is to contribute getTypeName and its
        // supertypes.
        featureTypeEClass = createEClass( FEATURE_TYPE );

        childGroupEClass = createEClass( CHILD_GROUP );
        createEReference( childGroupEClass, CHILD_GROUP__EXTENDS );

        childGroupTypeEClass = createEClass( CHILD_GROUP_TYPE );
        createEAttribute( childGroupTypeEClass, CHILD_GROUP_TYPE__TYPE_NAME );

        // BaseType declares nothing of its own; EnumLikeBaseType then adds a single enumValues
        // reference on top of it.
        baseTypeEClass = createEClass( BASE_TYPE );

        enumLikeBaseTypeEClass = createEClass( ENUM_LIKE_BASE_TYPE );
        createEReference( enumLikeBaseTypeEClass, ENUM_LIKE_BASE_TYPE__ENUM_VALUES );

        // EnumType also declares enumValues at position 0, but it is initialized as containment,
        // unlike EnumLikeBaseType's.
        enumTypeEClass = createEClass( ENUM_TYPE );
        createEReference( enumTypeEClass, ENUM_TYPE__ENUM_VALUES );

        // TextIdEnumValue's bundle at 0 and key at 1 are both later made required Strings.
        textIdEnumValueEClass = createEClass( TEXT_ID_ENUM_VALUE );
        createEAttribute( textIdEnumValueEClass, TEXT_ID_ENUM_VALUE__BUNDLE );
        createEAttribute( textIdEnumValueEClass, TEXT_ID_ENUM_VALUE__KEY );

        // Create data types
        versionEDataType = createEDataType( VERSION );
    }

    /**
     * After initialization BaseType's sole supertype is DataType, and it is the base that
     * EnumLikeBaseType extends.
     */
    @Override
    public EClass getBaseType()
    {
        return baseTypeEClass;
    }

    /**
     * Command's supertypes are ConfigMetadataObjectBase and ValidFromUntil, in that order;
     * instances sit in EOIType's commands containment list.
     */
    @Override
    public EClass getCommand()
    {
        return commandEClass;
    }

    /**
     * Position 1 of Command's own features; this reference is made volatile and derived with lower
     * bound 1, so EMF keeps no stored value and the instance class must compute it.
     */
    @Override
    public EReference getCommand_CommandType()
    {
        return (EReference)commandEClass.getEStructuralFeatures()
            .get( 1 );
    }

    /**
     * Position 0; a required String that is also Command's ID attribute, so EcoreUtil.getID
     * returns this name for a Command.
     */
    @Override
    public EAttribute getCommand_Name()
    {
        return (EAttribute)commandEClass.getEStructuralFeatures()
            .get( 0 );
    }

    /**
     * Supertypes are ConfigMetadataObjectBase and ValidFromUntil; ConfigMetadata contains
     * instances through commandParmTypes, and Parameter.paramType points at them.
     */
    @Override
    public EClass getCommandParamType()
    {
        return commandParamTypeEClass;
    }

    /**
     * Position 1, after name; a required cross-reference to a DataType that resolves proxies but
     * does not contain its target, so the DataType stays owned by ConfigMetadata's dataTypes list.
     */
    @Override
    public EReference getCommandParamType_DataType()
    {
        return (EReference)commandParamTypeEClass.getEStructuralFeatures()
            .get( 1 );
    }

    /**
     * Position 0; required (lower bound 1), but unlike DataType's typeName it is not flagged as an
     * ID.
     */
    @Override
    public EAttribute getCommandParamType_Name()
    {
        return (EAttribute)commandParamTypeEClass.getEStructuralFeatures()
            .get( 0 );
    }

    /**
     * Same supertypes as CommandParamType; contained in ConfigMetadata's commandResultTypes and
     * targeted by Result.resultType.
     */
    @Override
    public EClass getCommandResultType()
    {
        return commandResultTypeEClass;
    }

    /**
     * Position 1; a required, non-containing reference to a DataType, like the one on
     * CommandParamType.
     */
    @Override
    public EReference getCommandResultType_DataType()
    {
        return (EReference)commandResultTypeEClass.getEStructuralFeatures()
            .get( 1 );
    }

    /**
     * Position 0; a required String with no ID flag.
     */
    @Override
    public EAttribute getCommandResultType_Name()
    {
        return (EAttribute)commandResultTypeEClass.getEStructuralFeatures()
            .get( 0 );
    }

    /**
     * Supertypes ConfigMetadataObjectBase and ValidFromUntil; contained via
     * ConfigMetadata.commandTypes and the target of Command.commandType.
     */
    @Override
    public EClass getCommandType()
    {
        return commandTypeEClass;
    }

    /**
     * Position 6, the last feature created on CommandType; an optional primitive boolean with no
     * default literal, so an unset value reads false.
     */
    @Override
    public EAttribute getCommandType_ConfirmResponse()
    {
        return (EAttribute)commandTypeEClass.getEStructuralFeatures()
            .get( 6 );
    }

    /**
     * Position 1, the only reference among CommandType's first three features; it must point at
     * exactly one EnumValue, which it does not contain.
     */
    @Override
    public EReference getCommandType_DefAccessLevel()
    {
        return (EReference)commandTypeEClass.getEStructuralFeatures()
            .get( 1 );
    }

    /**
     * Position 5, an optional String; moving its create call would also shift confirmResponse from
     * 6.
     */
    @Override
    public EAttribute getCommandType_ExecutionTime()
    {
        return (EAttribute)commandTypeEClass.getEStructuralFeatures()
            .get( 5 );
    }

    /**
     * Position 2, an optional String without the ID flag, so the metamodel allows several command
     * types to share a group value.
     */
    @Override
    public EAttribute getCommandType_Group()
    {
        return (EAttribute)commandTypeEClass.getEStructuralFeatures()
            .get( 2 );
    }

    /**
     * Position 0; required and the ID attribute of CommandType, which is what Command's
     * commandType resolves against by name when IDs are used.
     */
    @Override
    public EAttribute getCommandType_Name()
    {
        return (EAttribute)commandTypeEClass.getEStructuralFeatures()
            .get( 0 );
    }

    /**
     * Position 3, an unbounded containment list of Parameter; removing a CommandType removes its
     * parameters, and a Parameter can be in only one such list at a time.
     */
    @Override
    public EReference getCommandType_Parameters()
    {
        return (EReference)commandTypeEClass.getEStructuralFeatures()
            .get( 3 );
    }

    /**
     * Position 4, a containment reference to at most one Result, in contrast to the unbounded
     * parameters list before it.
     */
    @Override
    public EReference getCommandType_Result()
    {
        return (EReference)commandTypeEClass.getEStructuralFeatures()
            .get( 4 );
    }

    /**
     * The root class of a metadata model: concrete, with ConfigMetadataObjectBase as its only
     * supertype, 30 own features, and the lookup and createInstance operations declared during
     * initialization.
     */
    @Override
    public EClass getConfigMetadata()
    {
        return configMetadataEClass;
    }

    /**
     * Position 7. Worked from creation order: ePackage 0, four version attributes 1 to 4,
     * elementCategories 5, eventCategories 6, so commandParmTypes is 7.
     */
    @Override
    public EReference getConfigMetadata_CommandParmTypes()
    {
        return (EReference)configMetadataEClass.getEStructuralFeatures()
            .get( 7 );
    }

    /**
     * Position 8, directly after commandParmTypes.
     */
    @Override
    public EReference getConfigMetadata_CommandResultTypes()
    {
        return (EReference)configMetadataEClass.getEStructuralFeatures()
            .get( 8 );
    }

    /**
     * Position 15, the last containment list before the single-valued EnumValue references begin
     * at 16.
     */
    @Override
    public EReference getConfigMetadata_CommandTypes()
    {
        return (EReference)configMetadataEClass.getEStructuralFeatures()
            .get( 15 );
    }

    /**
     * Position 9; holds DataType instances, whose typeName is their ID attribute.
     */
    @Override
    public EReference getConfigMetadata_DataTypes()
    {
        return (EReference)configMetadataEClass.getEStructuralFeatures()
            .get( 9 );
    }

    /**
     * Position 16, the first of five address-type references created one after another (16 to 20);
     * each is a required single EnumValue.
     */
    @Override
    public EReference getConfigMetadata_ElementAddressTypeElcatUnique()
    {
        return (EReference)configMetadataEClass.getEStructuralFeatures()
            .get( 16 );
    }

    /**
     * Position 19; creation order, not the order of these getters, decides it: elcat-unique,
     * parent-related-grandparent-unique, parent-related, join-parent-elcat, none.
     */
    @Override
    public EReference getConfigMetadata_ElementAddressTypeJoinParentElcat()
    {
        return (EReference)configMetadataEClass.getEStructuralFeatures()
            .get( 19 );
    }

    /**
     * Position 20, the last address-type reference; the template-type references follow at 21.
     */
    @Override
    public EReference getConfigMetadata_ElementAddressTypeNone()
    {
        return (EReference)configMetadataEClass.getEStructuralFeatures()
            .get( 20 );
    }

    /**
     * Position 18, created after the grandparent-unique variant.
     */
    @Override
    public EReference getConfigMetadata_ElementAddressTypeParentRelated()
    {
        return (EReference)configMetadataEClass.getEStructuralFeatures()
            .get( 18 );
    }

    /**
     * Position 17, directly after elcat-unique.
     */
    @Override
    public EReference getConfigMetadata_ElementAddressTypeParentRelatedGrandparentUnique()
    {
        return (EReference)configMetadataEClass.getEStructuralFeatures()
            .get( 17 );
    }

    /**
     * Position 5, the first containment list; its ElementCategory entries can nest further through
     * HierarchicalEnumValue's children.
     */
    @Override
    public EReference getConfigMetadata_ElementCategories()
    {
        return (EReference)configMetadataEClass.getEStructuralFeatures()
            .get( 5 );
    }

    /**
     * Position 14, between interfaceTypes at 13 and commandTypes at 15.
     */
    @Override
    public EReference getConfigMetadata_ElementTypes()
    {
        return (EReference)configMetadataEClass.getEStructuralFeatures()
            .get( 14 );
    }

    /**
     * Position 0; transient, volatile and derived, so it is neither stored nor saved and must be
     * computed on access; it is typed by Ecore's EPackage class with bounds 1..1.
     */
    @Override
    public EReference getConfigMetadata_EPackage()
    {
        return (EReference)configMetadataEClass.getEStructuralFeatures()
            .get( 0 );
    }

    /**
     * Position 6, directly after elementCategories.
     */
    @Override
    public EReference getConfigMetadata_EventCategories()
    {
        return (EReference)configMetadataEClass.getEStructuralFeatures()
            .get( 6 );
    }

    /**
     * Position 28, the fourth of the five feature-category references (25 to 29).
     */
    @Override
    public EReference getConfigMetadata_FeatureCategoryApplication()
    {
        return (EReference)configMetadataEClass.getEStructuralFeatures()
            .get( 28 );
    }

    /**
     * Position 29, the last feature created on ConfigMetadata; adding a feature after it does not
     * move any existing position.
     */
    @Override
    public EReference getConfigMetadata_FeatureCategoryMetadata()
    {
        return (EReference)configMetadataEClass.getEStructuralFeatures()
            .get( 29 );
    }

    /**
     * Position 25, directly after parameterSetTable at 24.
     */
    @Override
    public EReference getConfigMetadata_FeatureCategoryConfig()
    {
        return (EReference)configMetadataEClass.getEStructuralFeatures()
            .get( 25 );
    }

    /**
     * Position 26.
     */
    @Override
    public EReference getConfigMetadata_FeatureCategoryProcess()
    {
        return (EReference)configMetadataEClass.getEStructuralFeatures()
            .get( 26 );
    }

    /**
     * Position 27.
     */
    @Override
    public EReference getConfigMetadata_FeatureCategoryTool()
    {
        return (EReference)configMetadataEClass.getEStructuralFeatures()
            .get( 27 );
    }

    /**
     * Position 12, after referenceTypes at 11.
     */
    @Override
    public EReference getConfigMetadata_ChildGroupTypes()
    {
        return (EReference)configMetadataEClass.getEStructuralFeatures()
            .get( 12 );
    }

    /**
     * Position 13.
     */
    @Override
    public EReference getConfigMetadata_InterfaceTypes()
    {
        return (EReference)configMetadataEClass.getEStructuralFeatures()
            .get( 13 );
    }

    /**
     * Position 4, the last of the four optional Version-typed attributes at 1 to 4.
     */
    @Override
    public EAttribute getConfigMetadata_MdVersionLegacyDeExport()
    {
        return (EAttribute)configMetadataEClass.getEStructuralFeatures()
            .get( 4 );
    }

    /**
     * Position 2, between metalanguageVersion and localizedMetadataVersion.
     */
    @Override
    public EAttribute getConfigMetadata_MetadataVersion()
    {
        return (EAttribute)configMetadataEClass.getEStructuralFeatures()
            .get( 2 );
    }

    /**
     * Position 3.
     */
    @Override
    public EAttribute getConfigMetadata_LocalizedMetadataVersion()
    {
        return (EAttribute)configMetadataEClass.getEStructuralFeatures()
            .get( 3 );
    }

    /**
     * Position 1, the first attribute after the derived ePackage reference.
     */
    @Override
    public EAttribute getConfigMetadata_MetalanguageVersion()
    {
        return (EAttribute)configMetadataEClass.getEStructuralFeatures()
            .get( 1 );
    }

    /**
     * Position 24; an optional containment reference typed by the parameter-set package's table
     * class, which is why that package must exist before this one is initialized.
     */
    @Override
    public EReference getConfigMetadata_ParameterSetTable()
    {
        return (EReference)configMetadataEClass.getEStructuralFeatures()
            .get( 24 );
    }

    /**
     * Position 10.
     */
    @Override
    public EReference getConfigMetadata_PropertyTypes()
    {
        return (EReference)configMetadataEClass.getEStructuralFeatures()
            .get( 10 );
    }

    /**
     * Position 11.
     */
    @Override
    public EReference getConfigMetadata_ReferenceTypes()
    {
        return (EReference)configMetadataEClass.getEStructuralFeatures()
            .get( 11 );
    }

    /**
     * Position 23, the last template-type reference.
     */
    @Override
    public EReference getConfigMetadata_TemplateTypeDefaultChild()
    {
        return (EReference)configMetadataEClass.getEStructuralFeatures()
            .get( 23 );
    }

    /**
     * Position 22.
     */
    @Override
    public EReference getConfigMetadata_TemplateTypeMandatoryChild()
    {
        return (EReference)configMetadataEClass.getEStructuralFeatures()
            .get( 22 );
    }

    /**
     * Position 21, the first template-type reference after the address types.
     */
    @Override
    public EReference getConfigMetadata_TemplateTypeNormal()
    {
        return (EReference)configMetadataEClass.getEStructuralFeatures()
            .get( 21 );
    }

    /**
     * Returns the factory the constructor supplied, ConfigMetadataFactory.eINSTANCE; the cast
     * holds as long as the package's factory instance is not replaced with an object of another
     * type.
     */
    @Override
    public ConfigMetadataFactory getConfigMetadataFactory()
    {
        return (ConfigMetadataFactory)getEFactoryInstance();
    }

    /**
     * The abstract interface at the root of the hierarchy; it declares only the getConfigMetadata
     * and isAbstract operations and is the supertype of ConfigMetadataObjectBase and FeatureType.
     */
    @Override
    public EClass getConfigMetadataObject()
    {
        return configMetadataObjectEClass;
    }

    /**
     * The concrete class directly under the root interface; it declares nothing of its own, and
     * ConfigMetadata, EnumValue, DataType, Feature, EOIType and the command classes all extend it.
     */
    @Override
    public EClass getConfigMetadataObjectBase()
    {
        return configMetadataObjectBaseEClass;
    }

    /**
     * Supertypes ConfigMetadataObjectBase and ValidFromUntil; BaseType and EnumType extend it, and
     * it declares the isInstance operation.
     */
    @Override
    public EClass getDataType()
    {
        return dataTypeEClass;
    }

    /**
     * Position 2; an optional attribute typed by Ecore's EJavaClass, so its value is a Java Class
     * object.
     */
    @Override
    public EAttribute getDataType_InstanceClass()
    {
        return (EAttribute)dataTypeEClass.getEStructuralFeatures()
            .get( 2 );
    }

    /**
     * Position 3; optional, with default literal "false", so an unset value reads false.
     */
    @Override
    public EAttribute getDataType_MinMaxCapable()
    {
        return (EAttribute)dataTypeEClass.getEStructuralFeatures()
            .get( 3 );
    }

    /**
     * Position 1; a required primitive boolean with no default literal.
     */
    @Override
    public EAttribute getDataType_SystemDefinition()
    {
        return (EAttribute)dataTypeEClass.getEStructuralFeatures()
            .get( 1 );
    }

    /**
     * Position 0; required and the ID attribute of DataType.
     */
    @Override
    public EAttribute getDataType_TypeName()
    {
        return (EAttribute)dataTypeEClass.getEStructuralFeatures()
            .get( 0 );
    }

    /**
     * A HierarchicalEnumValue, and therefore an EnumValue, that adds the addressType reference.
     */
    @Override
    public EClass getElementCategory()
    {
        return elementCategoryEClass;
    }

    /**
     * Position 0; a required reference to exactly one EnumValue, not contained by the category.
     */
    @Override
    public EReference getElementCategory_AddressType()
    {
        return (EReference)elementCategoryEClass.getEStructuralFeatures()
            .get( 0 );
    }

    /**
     * ElementType extends EOIType, inheriting typeName, features, commands and constraints before
     * its own eight features.
     */
    @Override
    public EClass getElementType()
    {
        return elementTypeEClass;
    }

    /**
     * Position 5; a required boolean model attribute with default "false"; it is separate from
     * whether the ElementType EClass itself is abstract, which it is not.
     */
    @Override
    public EAttribute getElementType_Abstract()
    {
        return (EAttribute)elementTypeEClass.getEStructuralFeatures()
            .get( 5 );
    }

    /**
     * Position 0; a required, non-containing reference to an ElementCategory.
     */
    @Override
    public EReference getElementType_Category()
    {
        return (EReference)elementTypeEClass.getEStructuralFeatures()
            .get( 0 );
    }

    /**
     * Position 1; a required EnumValue reference.
     */
    @Override
    public EReference getElementType_Discipline()
    {
        return (EReference)elementTypeEClass.getEStructuralFeatures()
            .get( 1 );
    }

    /**
     * Position 7; upper bound 1, so an ElementType extends at most one other ElementType, whereas
     * implements at 6 is unbounded.
     */
    @Override
    public EReference getElementType_Extends()
    {
        return (EReference)elementTypeEClass.getEStructuralFeatures()
            .get( 7 );
    }

    /**
     * Position 6; an unbounded, unique list of InterfaceType cross-references.
     */
    @Override
    public EReference getElementType_Implements()
    {
        return (EReference)elementTypeEClass.getEStructuralFeatures()
            .get( 6 );
    }

    /**
     * Position 2; an optional primitive boolean without a default literal, so it reads false when
     * unset.
     */
    @Override
    public EAttribute getElementType_Shareable()
    {
        return (EAttribute)elementTypeEClass.getEStructuralFeatures()
            .get( 2 );
    }

    /**
     * Position 3; required, default "false".
     */
    @Override
    public EAttribute getElementType_SystemDefinition()
    {
        return (EAttribute)elementTypeEClass.getEStructuralFeatures()
            .get( 3 );
    }

    /**
     * Position 4; required, default "false".
     */
    @Override
    public EAttribute getElementType_SystemElement()
    {
        return (EAttribute)elementTypeEClass.getEStructuralFeatures()
            .get( 4 );
    }

    /**
     * An abstract interface with no features; it declares getEnumValues and getEnumValue(name),
     * and both EnumType and EnumLikeBaseType add it as a second supertype.
     */
    @Override
    public EClass getEnumeratable()
    {
        return enumeratableEClass;
    }

    /**
     * Supertypes BaseType then Enumeratable, so it is a DataType that lists enum values it does
     * not own.
     */
    @Override
    public EClass getEnumLikeBaseType()
    {
        return enumLikeBaseTypeEClass;
    }

    /**
     * Position 0; a non-containing, proxy-resolving list, so the EnumValues it lists are owned
     * elsewhere.
     */
    @Override
    public EReference getEnumLikeBaseType_EnumValues()
    {
        return (EReference)enumLikeBaseTypeEClass.getEStructuralFeatures()
            .get( 0 );
    }

    /**
     * Supertypes DataType then Enumeratable; unlike EnumLikeBaseType it owns its values.
     */
    @Override
    public EClass getEnumType()
    {
        return enumTypeEClass;
    }

    /**
     * Position 0; a containment list, so removing the EnumType removes its values and each value
     * belongs to one EnumType at most.
     */
    @Override
    public EReference getEnumType_EnumValues()
    {
        return (EReference)enumTypeEClass.getEStructuralFeatures()
            .get( 0 );
    }

    /**
     * Supertypes ConfigMetadataObjectBase and ValidFromUntil; HierarchicalEnumValue and
     * TextIdEnumValue extend it.
     */
    @Override
    public EClass getEnumValue()
    {
        return enumValueEClass;
    }

    /**
     * Position 1; a required primitive int, so an unset index reads 0.
     */
    @Override
    public EAttribute getEnumValue_Index()
    {
        return (EAttribute)enumValueEClass.getEStructuralFeatures()
            .get( 1 );
    }

    /**
     * Position 0; required but not an ID, so two values may share a name as far as the metamodel
     * is concerned.
     */
    @Override
    public EAttribute getEnumValue_Name()
    {
        return (EAttribute)enumValueEClass.getEStructuralFeatures()
            .get( 0 );
    }

    /**
     * The abstract class that ElementType and InterfaceType extend; its three supertypes are
     * ConfigMetadataObjectBase, ValidFromUntil and the constraints package's Constrainable.
     */
    @Override
    public EClass getEOIType()
    {
        return eoiTypeEClass;
    }

    /**
     * Position 2; a containment list of Command.
     */
    @Override
    public EReference getEOIType_Commands()
    {
        return (EReference)eoiTypeEClass.getEStructuralFeatures()
            .get( 2 );
    }

    /**
     * Position 3; a containment list typed by the constraints package's Constraint class.
     */
    @Override
    public EReference getEOIType_Constraints()
    {
        return (EReference)eoiTypeEClass.getEStructuralFeatures()
            .get( 3 );
    }

    /**
     * Position 1; a containment list of Feature, which may hold any concrete Feature subclass such
     * as Property, Reference or ChildGroup.
     */
    @Override
    public EReference getEOIType_Features()
    {
        return (EReference)eoiTypeEClass.getEStructuralFeatures()
            .get( 1 );
    }

    /**
     * Position 0; required and the ID attribute of EOIType, so element and interface types are
     * identified by this name.
     */
    @Override
    public EAttribute getEOIType_TypeName()
    {
        return (EAttribute)eoiTypeEClass.getEStructuralFeatures()
            .get( 0 );
    }

    /**
     * A HierarchicalEnumValue that adds nothing of its own.
     */
    @Override
    public EClass getEventCategory()
    {
        return eventCategoryEClass;
    }

    /**
     * The abstract base of Property and ChildGroupOrReference, with supertypes
     * ConfigMetadataObjectBase, ValidFromUntil and Constrainable.
     */
    @Override
    public EClass getFeature()
    {
        return featureEClass;
    }

    /**
     * Position 1; an optional EnumValue cross-reference.
     */
    @Override
    public EReference getFeature_Category()
    {
        return (EReference)featureEClass.getEStructuralFeatures()
            .get( 1 );
    }

    /**
     * Position 6, the last Feature feature; a containment list of constraints-package Constraint
     * objects.
     */
    @Override
    public EReference getFeature_Constraints()
    {
        return (EReference)featureEClass.getEStructuralFeatures()
            .get( 6 );
    }

    /**
     * Position 5; a required primitive boolean.
     */
    @Override
    public EAttribute getFeature_InheritedFromSuperEOIType()
    {
        return (EAttribute)featureEClass.getEStructuralFeatures()
            .get( 5 );
    }

    /**
     * Position 2; a Boolean object with no default, so it can be true, false or null.
     */
    @Override
    public EAttribute getFeature_IsPersistentObj()
    {
        return (EAttribute)featureEClass.getEStructuralFeatures()
            .get( 2 );
    }

    /**
     * Position 3; a primitive int whose default literal is "-2", so an unset bound reads -2 rather
     * than 0.
     */
    @Override
    public EAttribute getFeature_LowerBound()
    {
        return (EAttribute)featureEClass.getEStructuralFeatures()
            .get( 3 );
    }

    /**
     * Position 0; optional and not an ID.
     */
    @Override
    public EAttribute getFeature_Name()
    {
        return (EAttribute)featureEClass.getEStructuralFeatures()
            .get( 0 );
    }

    /**
     * Position 4; a primitive int with default literal "-2", like lowerBound.
     */
    @Override
    public EAttribute getFeature_UpperBound()
    {
        return (EAttribute)featureEClass.getEStructuralFeatures()
            .get( 4 );
    }

    /**
     * An abstract interface with supertypes ValidFromUntil and ConfigMetadataObject, mixed into
     * PropertyType, ReferenceType and ChildGroupType as their second supertype.
     */
    @Override
    public EClass getFeatureType()
    {
        return featureTypeEClass;
    }

    /**
     * An EnumValue that can form a tree through its parent and children references.
     */
    @Override
    public EClass getHierarchicalEnumValue()
    {
        return hierarchicalEnumValueEClass;
    }

    /**
     * Position 1; the containment side of the parent–children pair, unbounded.
     */
    @Override
    public EReference getHierarchicalEnumValue_Children()
    {
        return (EReference)hierarchicalEnumValueEClass.getEStructuralFeatures()
            .get( 1 );
    }

    /**
     * Position 0; the single-valued opposite of children, so adding a value to some node's
     * children sets that value's parent, and the reverse.
     */
    @Override
    public EReference getHierarchicalEnumValue_Parent()
    {
        return (EReference)hierarchicalEnumValueEClass.getEStructuralFeatures()
            .get( 0 );
    }

    /**
     * Extends ChildGroupOrReference and adds an extends reference to ChildGroupType.
     */
    @Override
    public EClass getChildGroup()
    {
        return childGroupEClass;
    }

    /**
     * Position 0; an optional reference to a ChildGroupType.
     */
    @Override
    public EReference getChildGroup_Extends()
    {
        return (EReference)childGroupEClass.getEStructuralFeatures()
            .get( 0 );
    }

    /**
     * The abstract Feature subclass shared by Reference and ChildGroup, contributing the type
     * reference.
     */
    @Override
    public EClass getChildGroupOrReference()
    {
        return childGroupOrReferenceEClass;
    }

    /**
     * Position 0; an optional, non-containing reference to an EOIType.
     */
    @Override
    public EReference getChildGroupOrReference_Type()
    {
        return (EReference)childGroupOrReferenceEClass.getEStructuralFeatures()
            .get( 0 );
    }

    /**
     * Supertypes ChildGroup then FeatureType; declares typeName as its ID.
     */
    @Override
    public EClass getChildGroupType()
    {
        return childGroupTypeEClass;
    }

    /**
     * Position 0; optional but the ID attribute of ChildGroupType.
     */
    @Override
    public EAttribute getChildGroupType_TypeName()
    {
        return (EAttribute)childGroupTypeEClass.getEStructuralFeatures()
            .get( 0 );
    }

    /**
     * Extends EOIType and adds an extends list of other InterfaceTypes.
     */
    @Override
    public EClass getInterfaceType()
    {
        return interfaceTypeEClass;
    }

    /**
     * Position 0; unbounded and unique, so an interface may extend several interfaces.
     */
    @Override
    public EReference getInterfaceType_Extends()
    {
        return (EReference)interfaceTypeEClass.getEStructuralFeatures()
            .get( 0 );
    }

    /**
     * Its only supertype is ConfigMetadataObjectBase; unlike most siblings it does not add
     * ValidFromUntil.
     */
    @Override
    public EClass getParameter()
    {
        return parameterEClass;
    }

    /**
     * Position 0; a required String, not an ID.
     */
    @Override
    public EAttribute getParameter_Name()
    {
        return (EAttribute)parameterEClass.getEStructuralFeatures()
            .get( 0 );
    }

    /**
     * Position 1; a required reference to a CommandParamType, not contained.
     */
    @Override
    public EReference getParameter_ParamType()
    {
        return (EReference)parameterEClass.getEStructuralFeatures()
            .get( 1 );
    }

    /**
     * Extends Feature and adds ten features plus six accessor operations.
     */
    @Override
    public EClass getProperty()
    {
        return propertyEClass;
    }

    /**
     * Position 4; a Boolean object with no default, so null is a distinct state.
     */
    @Override
    public EAttribute getProperty_ConfigOverwriteObj()
    {
        return (EAttribute)propertyEClass.getEStructuralFeatures()
            .get( 4 );
    }

    /**
     * Position 0; an optional DataType cross-reference.
     */
    @Override
    public EReference getProperty_DataType()
    {
        return (EReference)propertyEClass.getEStructuralFeatures()
            .get( 0 );
    }

    /**
     * Position 1; the default value kept as an optional String.
     */
    @Override
    public EAttribute getProperty_Default()
    {
        return (EAttribute)propertyEClass.getEStructuralFeatures()
            .get( 1 );
    }

    /**
     * Position 5; an optional reference to a PropertyType.
     */
    @Override
    public EReference getProperty_Extends()
    {
        return (EReference)propertyEClass.getEStructuralFeatures()
            .get( 5 );
    }

    /**
     * Position 2; a Boolean object with no default.
     */
    @Override
    public EAttribute getProperty_IsConstantObj()
    {
        return (EAttribute)propertyEClass.getEStructuralFeatures()
            .get( 2 );
    }

    /**
     * Position 7; a Long object, so an unset maximum is null.
     */
    @Override
    public EAttribute getProperty_MaxValueObj()
    {
        return (EAttribute)propertyEClass.getEStructuralFeatures()
            .get( 7 );
    }

    /**
     * Position 6; a Long object, null when unset.
     */
    @Override
    public EAttribute getProperty_MinValueObj()
    {
        return (EAttribute)propertyEClass.getEStructuralFeatures()
            .get( 6 );
    }

    /**
     * Position 8; an Integer object.
     */
    @Override
    public EAttribute getProperty_ResolutionObj()
    {
        return (EAttribute)propertyEClass.getEStructuralFeatures()
            .get( 8 );
    }

    /**
     * Position 9, the last Property feature; an optional String.
     */
    @Override
    public EAttribute getProperty_TextBundle()
    {
        return (EAttribute)propertyEClass.getEStructuralFeatures()
            .get( 9 );
    }

    /**
     * Position 3; a Boolean object with no default, unlike Reference's writeAccessObj, whose
     * default is "false".
     */
    @Override
    public EAttribute getProperty_WriteAccessObj()
    {
        return (EAttribute)propertyEClass.getEStructuralFeatures()
            .get( 3 );
    }

    /**
     * Supertypes Property then FeatureType; Property already reaches ConfigMetadataObject through
     * Feature, so that root is inherited along two paths.
     */
    @Override
    public EClass getPropertyType()
    {
        return propertyTypeEClass;
    }

    /**
     * Position 0; optional but flagged as PropertyType's ID.
     */
    @Override
    public EAttribute getPropertyType_TypeName()
    {
        return (EAttribute)propertyTypeEClass.getEStructuralFeatures()
            .get( 0 );
    }

    /**
     * Extends ChildGroupOrReference and adds nine features plus five boolean operations.
     */
    @Override
    public EClass getReference()
    {
        return referenceEClass;
    }

    /**
     * Position 4; a Boolean object with no default.
     */
    @Override
    public EAttribute getReference_CommandDestinationObj()
    {
        return (EAttribute)referenceEClass.getEStructuralFeatures()
            .get( 4 );
    }

    /**
     * Position 8, the last Reference feature; default literal "false".
     */
    @Override
    public EAttribute getReference_ConfigOverwriteObj()
    {
        return (EAttribute)referenceEClass.getEStructuralFeatures()
            .get( 8 );
    }

    /**
     * Position 3; an optional reference to a ReferenceType.
     */
    @Override
    public EReference getReference_Extends()
    {
        return (EReference)referenceEClass.getEStructuralFeatures()
            .get( 3 );
    }

    /**
     * Position 6; a Boolean object with no default.
     */
    @Override
    public EAttribute getReference_GenerateObj()
    {
        return (EAttribute)referenceEClass.getEStructuralFeatures()
            .get( 6 );
    }

    /**
     * Position 0; an optional String.
     */
    @Override
    public EAttribute getReference_OppositeName()
    {
        return (EAttribute)referenceEClass.getEStructuralFeatures()
            .get( 0 );
    }

    /**
     * Position 1; a plain single reference to another Reference with no Ecore opposite, so EMF
     * does not keep the two sides paired.
     */
    @Override
    public EReference getReference_OppositeReference()
    {
        return (EReference)referenceEClass.getEStructuralFeatures()
            .get( 1 );
    }

    /**
     * Position 5; a Boolean object with no default.
     */
    @Override
    public EAttribute getReference_PrimaryObj()
    {
        return (EAttribute)referenceEClass.getEStructuralFeatures()
            .get( 5 );
    }

    /**
     * Position 2; an optional ElementType cross-reference.
     */
    @Override
    public EReference getReference_Scope()
    {
        return (EReference)referenceEClass.getEStructuralFeatures()
            .get( 2 );
    }

    /**
     * Position 7; default literal "false".
     */
    @Override
    public EAttribute getReference_WriteAccessObj()
    {
        return (EAttribute)referenceEClass.getEStructuralFeatures()
            .get( 7 );
    }

    /**
     * Supertypes Reference then FeatureType, the same pattern as PropertyType.
     */
    @Override
    public EClass getReferenceType()
    {
        return referenceTypeEClass;
    }

    /**
     * Position 0; optional but ReferenceType's ID.
     */
    @Override
    public EAttribute getReferenceType_TypeName()
    {
        return (EAttribute)referenceTypeEClass.getEStructuralFeatures()
            .get( 0 );
    }

    /**
     * Its only supertype is ConfigMetadataObjectBase; it holds a single resultType reference.
     */
    @Override
    public EClass getResult()
    {
        return resultEClass;
    }

    /**
     * Position 0; a required CommandResultType cross-reference.
     */
    @Override
    public EReference getResult_ResultType()
    {
        return (EReference)resultEClass.getEStructuralFeatures()
            .get( 0 );
    }

    /**
     * An EnumValue that adds the bundle and key Strings.
     */
    @Override
    public EClass getTextIdEnumValue()
    {
        return textIdEnumValueEClass;
    }

    /**
     * Position 0; a required String.
     */
    @Override
    public EAttribute getTextIdEnumValue_Bundle()
    {
        return (EAttribute)textIdEnumValueEClass.getEStructuralFeatures()
            .get( 0 );
    }

    /**
     * Position 1; a required String.
     */
    @Override
    public EAttribute getTextIdEnumValue_Key()
    {
        return (EAttribute)textIdEnumValueEClass.getEStructuralFeatures()
            .get( 1 );
    }

    /**
     * An abstract interface holding only two Version attributes; EnumValue, DataType, Feature,
     * EOIType, the command classes and FeatureType all mix it in.
     */
    @Override
    public EClass getValidFromUntil()
    {
        return validFromUntilEClass;
    }

    /**
     * Position 0; an optional Version with no default, so null when unset.
     */
    @Override
    public EAttribute getValidFromUntil_ValidFrom()
    {
        return (EAttribute)validFromUntilEClass.getEStructuralFeatures()
            .get( 0 );
    }

    /**
     * Position 1; an optional Version.
     */
    @Override
    public EAttribute getValidFromUntil_ValidUntil()
    {
        return (EAttribute)validFromUntilEClass.getEStructuralFeatures()
            .get( 1 );
    }

    /**
     * Bound during initialization to the Version Java class and marked serializable, so saving a
     * Version value depends on the package factory's string conversion.
     */
    @Override
    public EDataType getVersion()
    {
        return versionEDataType;
    }

    /**
     * Initializes the package contents after they have been created. This method is guarded to have no affect on
     * any invocation but its first.
     */
    public void initializePackageContents()
    {
        // A second call returns at once, because the supertype and operation lists would otherwise
        // receive duplicate entries.
        if( isInitialized )
            return;
        isInitialized = true;

        // Initialize package
        setName( "configmetadata" );
        // The namespace URI set here must equal the string used by init(), the constructor and
        // createResource, since registry lookups depend on it.
        setNsPrefix( "com.siemens.fsp.f20.fu20.models.configmetadata" );
        setNsURI( "http:///com/siemens/fsp/f20/fu20/models/configmetadata.ecore" );

        // Obtain other dependent packages
        final ConstraintsPackage theConstraintsPackage = (ConstraintsPackage)EPackage.Registry.INSTANCE
            .getEPackage(
                "http:///com/siemens/fsp/f20/fu20/models/configmetadata/constraints.ecore" );
        // These lookups rely on init() having registered both dependencies; if they are absent the
        // variables are null and the first call made on them fails.
        final ParameterSetsPackage theParameterSetsPackage = (ParameterSetsPackage)EPackage.Registry.INSTANCE
            .getEPackage(
                "http:///com/siemens/fsp/f20/fu20/models/configmetadata/parametersets.ecore" );
        // Ecore's package supplies the EPackage and EObject classes used by the ePackage reference
        // and by createInstance.
        final EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage( EcorePackage.eNS_URI );

        // Add subpackages
        getESubpackages().add( theConstraintsPackage );
        // Adding both to the containment list of subpackages makes this package their
        // super-package, so the three form one package tree.
        getESubpackages().add( theParameterSetsPackage );

        // Add supertypes to classes
        configMetadataEClass
            .getESuperTypes()
            .add( getConfigMetadataObjectBase() );
        // ConfigMetadataObjectBase is the concrete class directly under the abstract root
        // interface; most classes below reach the root through it.
        configMetadataObjectBaseEClass
            .getESuperTypes()
            .add( getConfigMetadataObject() );
        // ElementCategory reaches ConfigMetadataObjectBase through HierarchicalEnumValue and
        // EnumValue, inheriting name, index, parent and children.
        elementCategoryEClass
            .getESuperTypes()
            .add( getHierarchicalEnumValue() );
        hierarchicalEnumValueEClass
            .getESuperTypes()
            .add( getEnumValue() );
        // When a class gets two supertypes the order of adds matters: inherited features are
        // numbered in supertype order, and the first is the class its Java implementation extends,
        // while later ones are mixed in as interfaces.
        enumValueEClass
            .getESuperTypes()
            .add( getConfigMetadataObjectBase() );
        // ValidFromUntil comes second, so its two Version attributes follow EnumValue's inherited
        // features in the full feature list.
        enumValueEClass
            .getESuperTypes()
            .add( getValidFromUntil() );
        // EventCategory gets the same single supertype as ElementCategory.
        eventCategoryEClass
            .getESuperTypes()
            .add( getHierarchicalEnumValue() );
        commandParamTypeEClass
            .getESuperTypes()
            .add(
                getConfigMetadataObjectBase() );
        // CommandParamType, DataType and CommandResultType all follow the same two-supertype
        // pattern as EnumValue.
        commandParamTypeEClass
            .getESuperTypes()
            .add( getValidFromUntil() );
        dataTypeEClass
            .getESuperTypes()
            .add( getConfigMetadataObjectBase() );
        dataTypeEClass
            .getESuperTypes()
            .add( getValidFromUntil() );
        commandResultTypeEClass
            .getESuperTypes()
            .add(
                getConfigMetadataObjectBase() );
        commandResultTypeEClass
            .getESuperTypes()
            .add( getValidFromUntil() );
        // A property type is a Property first, so its Java class extends Property's
        // implementation.
        propertyTypeEClass
            .getESuperTypes()
            .add( getProperty() );
        // FeatureType added second contributes getTypeName and ValidFromUntil.
        propertyTypeEClass
            .getESuperTypes()
            .add( getFeatureType() );
        // Property reaches the root through Feature.
        propertyEClass
            .getESuperTypes()
            .add( getFeature() );
        featureEClass
            .getESuperTypes()
            .add( getConfigMetadataObjectBase() );
        featureEClass
            .getESuperTypes()
            .add( getValidFromUntil() );
        // Feature's third supertype belongs to the constraints package, which is why that
        // package's classes must be created before this step.
        featureEClass
            .getESuperTypes()
            .add( theConstraintsPackage.getConstrainable() );
        eoiTypeEClass
            .getESuperTypes()
            .add( getConfigMetadataObjectBase() );
        eoiTypeEClass
            .getESuperTypes()
            .add( getValidFromUntil() );
        // EOIType also becomes Constrainable, alongside its constraints list.
        eoiTypeEClass
            .getESuperTypes()
            .add(
                theConstraintsPackage.getConstrainable() );
        commandEClass
            .getESuperTypes()
            .add( getConfigMetadataObjectBase() );
        commandEClass
            .getESuperTypes()
            .add( getValidFromUntil() );
        commandTypeEClass
            .getESuperTypes()
            .add( getConfigMetadataObjectBase() );
        commandTypeEClass
            .getESuperTypes()
            .add( getValidFromUntil() );
        // Parameter and Result get only ConfigMetadataObjectBase, so they lack validFrom and
        // validUntil.
        parameterEClass
            .getESuperTypes()
            .add(
                getConfigMetadataObjectBase() );
        resultEClass
            .getESuperTypes()
            .add( getConfigMetadataObjectBase() );
        // Reference reaches Feature through ChildGroupOrReference, inheriting the type reference.
        referenceEClass
            .getESuperTypes()
            .add( getChildGroupOrReference() );
        childGroupOrReferenceEClass
            .getESuperTypes()
            .add( getFeature() );
        // ElementType and InterfaceType share EOIType as their only supertype.
        elementTypeEClass
            .getESuperTypes()
            .add( getEOIType() );
        interfaceTypeEClass
            .getESuperTypes()
            .add( getEOIType() );
        referenceTypeEClass
            .getESuperTypes()
            .add( getReference() );
        referenceTypeEClass
            .getESuperTypes()
            .add( getFeatureType() );
        // FeatureType's supertypes are ValidFromUntil and then ConfigMetadataObject, not
        // ConfigMetadataObjectBase.
        featureTypeEClass
            .getESuperTypes()
            .add( getValidFromUntil() );
        featureTypeEClass
            .getESuperTypes()
            .add(
                getConfigMetadataObject() );
        // ChildGroup, like Reference, extends ChildGroupOrReference.
        childGroupEClass
            .getESuperTypes()
            .add( getChildGroupOrReference() );
        // ChildGroupType pairs ChildGroup with FeatureType, as PropertyType pairs Property with
        // it.
        childGroupTypeEClass
            .getESuperTypes()
            .add( getChildGroup() );
        childGroupTypeEClass
            .getESuperTypes()
            .add( getFeatureType() );
        // BaseType adds nothing to DataType.
        baseTypeEClass
            .getESuperTypes()
            .add( getDataType() );
        enumLikeBaseTypeEClass
            .getESuperTypes()
            .add( getBaseType() );
        // EnumLikeBaseType's second supertype, Enumeratable, brings the enum-value lookup
        // operations.
        enumLikeBaseTypeEClass
            .getESuperTypes()
            .add( getEnumeratable() );
        enumTypeEClass
            .getESuperTypes()
            .add( getDataType() );
        // EnumType also mixes in Enumeratable, after DataType.
        enumTypeEClass
            .getESuperTypes()
            .add( getEnumeratable() );
        // TextIdEnumValue extends EnumValue directly, not HierarchicalEnumValue.
        textIdEnumValueEClass
            .getESuperTypes()
            .add( getEnumValue() );

        // Initialize classes, features, and operations; add parameters
        initEClass( configMetadataObjectEClass, ConfigMetadataObject.class, "ConfigMetadataObject", IS_ABSTRACT, IS_INTERFACE,
            IS_GENERATED_INSTANCE_CLASS );
        // addEOperation records only a name, return type, bounds and parameters; the behaviour of
        // each declared operation comes from the Java class implementing the model class.
        addEOperation( configMetadataObjectEClass, this.getConfigMetadata(), "getConfigMetadata", 0, 1,
            IS_UNIQUE, IS_ORDERED );

        addEOperation( configMetadataObjectEClass, ecorePackage.getEBoolean(), "isAbstract", 0, 1, IS_UNIQUE,
            IS_ORDERED );

        // ConfigMetadata is concrete and not an interface, so the factory can create instances of
        // it.
        initEClass( configMetadataEClass, ConfigMetadata.class, "ConfigMetadata", !IS_ABSTRACT, !IS_INTERFACE,
            IS_GENERATED_INSTANCE_CLASS );
        // The ePackage reference is transient, volatile and derived: it is neither stored nor
        // saved and must be computed by the instance class on access.
        initEReference( getConfigMetadata_EPackage(), theEcorePackage.getEPackage(), null, "ePackage", null, 1, 1,
            ConfigMetadata.class,
            IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
            IS_DERIVED, IS_ORDERED );
        // The four version attributes are typed by this package's own Version data type, optional,
        // and have no default literal, so they read null until set.
        initEAttribute( getConfigMetadata_MetalanguageVersion(), this.getVersion(), "metalanguageVersion", null, 0, 1,
            ConfigMetadata.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED,
            IS_ORDERED );
        initEAttribute( getConfigMetadata_MetadataVersion(), this.getVersion(), "metadataVersion", null, 0, 1,
            ConfigMetadata.class,
            !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED );
        initEAttribute( getConfigMetadata_LocalizedMetadataVersion(), this.getVersion(), "localizedMetadataVersion", null, 0, 1,
            ConfigMetadata.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED,
            IS_ORDERED );
        initEAttribute( getConfigMetadata_MdVersionLegacyDeExport(), this.getVersion(), "mdVersionLegacyDeExport", null, 0, 1,
            ConfigMetadata.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED,
            IS_ORDERED );
        // Positions 5 to 15 are containment lists with lower bound 0 and upper bound -1, Ecore's
        // unbounded marker; they do not resolve proxies, so contained children are loaded together
        // with their container.
        initEReference( getConfigMetadata_ElementCategories(), this.getElementCategory(), null, "elementCategories", null, 0, -1,
            ConfigMetadata.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
            !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED );
        initEReference( getConfigMetadata_EventCategories(), this.getEventCategory(), null, "eventCategories", null, 0, -1,
            ConfigMetadata.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
            !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED );
        initEReference( getConfigMetadata_CommandParmTypes(), this.getCommandParamType(), null, "commandParmTypes", null, 0, -1,
            ConfigMetadata.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
            !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED );
        initEReference( getConfigMetadata_CommandResultTypes(), this.getCommandResultType(), null, "commandResultTypes", null, 0,
            -1, ConfigMetadata.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
            !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED );
        initEReference( getConfigMetadata_DataTypes(), this.getDataType(), null, "dataTypes", null, 0, -1,
            ConfigMetadata.class,
            !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
            !IS_DERIVED, IS_ORDERED );
        initEReference( getConfigMetadata_PropertyTypes(), this.getPropertyType(), null, "propertyTypes", null, 0, -1,
            ConfigMetadata.class,
            !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
            !IS_DERIVED, IS_ORDERED );
        initEReference( getConfigMetadata_ReferenceTypes(), this.getReferenceType(), null, "referenceTypes", null, 0, -1,
            ConfigMetadata.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
            !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED );
        initEReference( getConfigMetadata_ChildGroupTypes(), this.getChildGroupType(), null, "childGroupTypes", null, 0, -1,
            ConfigMetadata.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
            !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED );
        initEReference( getConfigMetadata_InterfaceTypes(), this.getInterfaceType(), null, "interfaceTypes", null, 0, -1,
            ConfigMetadata.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
            !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED );
        initEReference( getConfigMetadata_ElementTypes(), this.getElementType(), null, "elementTypes", null, 0, -1,
            ConfigMetadata.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
            !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED );
        initEReference( getConfigMetadata_CommandTypes(), this.getCommandType(), null, "commandTypes", null, 0, -1,
            ConfigMetadata.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
            !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED );
        // Each of the 13 EnumValue references from here to the end is required (1..1),
        // non-containing and proxy-resolving, so ConfigMetadata does not own the values they point
        // at.
        initEReference( getConfigMetadata_ElementAddressTypeElcatUnique(), this.getEnumValue(), null,
            "elementAddressTypeElcatUnique", null, 1, 1, ConfigMetadata.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
            !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED );
        initEReference( getConfigMetadata_ElementAddressTypeParentRelatedGrandparentUnique(), this.getEnumValue(), null,
            "elementAddressTypeParentRelatedGrandparentUnique", null, 1, 1, ConfigMetadata.class, !IS_TRANSIENT, !IS_VOLATILE,
            IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED );
        initEReference( getConfigMetadata_ElementAddressTypeParentRelated(), this.getEnumValue(), null,
            "elementAddressTypeParentRelated", null, 1, 1, ConfigMetadata.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
            !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED );
        initEReference( getConfigMetadata_ElementAddressTypeJoinParentElcat(), this.getEnumValue(), null,
            "elementAddressTypeJoinParentElcat", null, 1, 1, ConfigMetadata.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
            !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED );
        initEReference( getConfigMetadata_ElementAddressTypeNone(), this.getEnumValue(), null, "elementAddressTypeNone", null, 1,
            1, ConfigMetadata.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
            !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED );
        initEReference( getConfigMetadata_TemplateTypeNormal(), this.getEnumValue(), null, "templateTypeNormal", null, 1, 1,
            ConfigMetadata.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
            IS_UNIQUE, !IS_DERIVED, IS_ORDERED );
        initEReference( getConfigMetadata_TemplateTypeMandatoryChild(), this.getEnumValue(), null, "templateTypeMandatoryChild",
            null, 1, 1, ConfigMetadata.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
            !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED );
        initEReference( getConfigMetadata_TemplateTypeDefaultChild(), this.getEnumValue(), null, "templateTypeDefaultChild", null,
            1, 1, ConfigMetadata.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
            !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED );
        // The only single-valued containment on ConfigMetadata; it holds at most one table from
        // the parameter-set package.
        initEReference( getConfigMetadata_ParameterSetTable(), theParameterSetsPackage.getParametersetTable(), null,
            "parameterSetTable", null, 0, 1, ConfigMetadata.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
            !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED );
        initEReference( getConfigMetadata_FeatureCategoryConfig(), this.getEnumValue(), null, "featureCategoryConfig", null, 1, 1,
            ConfigMetadata.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
            IS_UNIQUE, !IS_DERIVED, IS_ORDERED );
        initEReference( getConfigMetadata_FeatureCategoryProcess(), this.getEnumValue(), null, "featureCategoryProcess", null, 1,
            1, ConfigMetadata.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
            !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED );
        initEReference( getConfigMetadata_FeatureCategoryTool(), this.getEnumValue(), null, "featureCategoryTool", null, 1, 1,
            ConfigMetadata.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
            IS_UNIQUE, !IS_DERIVED, IS_ORDERED );
        initEReference( getConfigMetadata_FeatureCategoryApplication(), this.getEnumValue(), null, "featureCategoryApplication",
            null, 1, 1, ConfigMetadata.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
            !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED );
        // Unlike its siblings this reference is flagged unordered; for a single-valued reference
        // ordering is not observable.
        initEReference( getConfigMetadata_FeatureCategoryMetadata(), this.getEnumValue(), null, "featureCategoryMetadata", null, 1,
            1, ConfigMetadata.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
            !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED );

        // Each lookup operation that follows takes a String key named typeName or name and has
        // result bounds 0..1, so the metamodel allows no match.
        EOperation op = addEOperation( configMetadataEClass, this.getDataType(), "getDataType", 0, 1, IS_UNIQUE, IS_ORDERED );
        addEParameter( op, ecorePackage.getEString(), "typeName", 0, 1, IS_UNIQUE, IS_ORDERED );

        op = addEOperation( configMetadataEClass, this.getPropertyType(), "getPropertyType", 0, 1, IS_UNIQUE, IS_ORDERED );
        addEParameter( op, ecorePackage.getEString(), "typeName", 0, 1, IS_UNIQUE, IS_ORDERED );

        op = addEOperation( configMetadataEClass, this.getReferenceType(), "getReferenceType", 0, 1, IS_UNIQUE, IS_ORDERED );
        addEParameter( op, ecorePackage.getEString(), "typeName", 0, 1, IS_UNIQUE, IS_ORDERED );

        op = addEOperation( configMetadataEClass, this.getChildGroupType(), "getChildGroupType", 0, 1, IS_UNIQUE, IS_ORDERED );
        addEParameter( op, ecorePackage.getEString(), "typeName", 0, 1, IS_UNIQUE, IS_ORDERED );

        op = addEOperation( configMetadataEClass, this.getElementType(), "getElementType", 0, 1, IS_UNIQUE, IS_ORDERED );
        addEParameter( op, ecorePackage.getEString(), "typeName", 0, 1, IS_UNIQUE, IS_ORDERED );

        // Operations returning lists pass null as the type and then set a generic type, EEList
        // with a type argument, so the Java return is EList of EOIType rather than a raw list.
        op = addEOperation( configMetadataEClass, null, "getEOITypes", 0, 1, IS_UNIQUE, IS_ORDERED );
        EGenericType g1 = createEGenericType( ecorePackage.getEEList() );
        final EGenericType g2 = createEGenericType( this.getEOIType() );
        g1.getETypeArguments()
            .add( g2 );
        initEOperation( op, g1 );

        op = addEOperation( configMetadataEClass, this.getEOIType(), "getEOIType", 0, 1, IS_UNIQUE, IS_ORDERED );
        addEParameter( op, ecorePackage.getEString(), "typeName", 0, 1, IS_UNIQUE, IS_ORDERED );

        op = addEOperation( configMetadataEClass, this.getInterfaceType(), "getInterfaceType", 0, 1, IS_UNIQUE, IS_ORDERED );
        addEParameter( op, ecorePackage.getEString(), "typeName", 0, 1, IS_UNIQUE, IS_ORDERED );

        op = addEOperation( configMetadataEClass, this.getElementCategory(), "getElementCategory", 0, 1, IS_UNIQUE, IS_ORDERED );
        addEParameter( op, ecorePackage.getEString(), "name", 0, 1, IS_UNIQUE, IS_ORDERED );

        op = addEOperation( configMetadataEClass, this.getEventCategory(), "getEventCategory", 0, 1, IS_UNIQUE, IS_ORDERED );
        addEParameter( op, ecorePackage.getEString(), "name", 0, 1, IS_UNIQUE, IS_ORDERED );

        op = addEOperation( configMetadataEClass, this.getCommandParamType(), "getCommandParamType", 0, 1, IS_UNIQUE, IS_ORDERED );
        addEParameter( op, ecorePackage.getEString(), "name", 0, 1, IS_UNIQUE, IS_ORDERED );

        op = addEOperation( configMetadataEClass, this.getCommandResultType(), "getCommandResultType", 0, 1, IS_UNIQUE,
            IS_ORDERED );
        addEParameter( op, ecorePackage.getEString(), "name", 0, 1, IS_UNIQUE, IS_ORDERED );

        op = addEOperation( configMetadataEClass, this.getCommandType(), "getCommandType", 0, 1, IS_UNIQUE, IS_ORDERED );
        addEParameter( op, ecorePackage.getEString(), "typeName", 0, 1, IS_UNIQUE, IS_ORDERED );

        // getEnumValue takes two keys, a type name and a value name, where the Enumeratable
        // variant takes one.
        op = addEOperation( configMetadataEClass, this.getEnumValue(), "getEnumValue", 0, 1, IS_UNIQUE, IS_ORDERED );
        addEParameter( op, ecorePackage.getEString(), "typeName", 0, 1, IS_UNIQUE, IS_ORDERED );
        addEParameter( op, ecorePackage.getEString(), "valueName", 0, 1, IS_UNIQUE, IS_ORDERED );

        op = addEOperation( configMetadataEClass, null, "getAllParentElementTypes", 0, 1, IS_UNIQUE, IS_ORDERED );
        addEParameter( op, this.getElementType(), "type", 0, 1, IS_UNIQUE, IS_ORDERED );
        // A fresh generic type is created for each operation, because a generic type is contained
        // by the operation it is set on, and reusing one object would move it away from the
        // earlier operation.
        g1 = createEGenericType( ecorePackage.getEEList() );
        EGenericType g3 = createEGenericType( this.getElementType() );
        g1.getETypeArguments()
            .add( g3 );
        initEOperation( op, g1 );

        op = addEOperation( configMetadataEClass, ecorePackage.getEBoolean(), "hasAnyParentElementType", 0, 1, IS_UNIQUE,
            IS_ORDERED );
        addEParameter( op, this.getElementType(), "type", 0, 1, IS_UNIQUE, IS_ORDERED );

        op = addEOperation( configMetadataEClass, ecorePackage.getEBoolean(), "isValid", 0, 1, IS_UNIQUE, IS_ORDERED );
        // validFromUntilObject has lower bound 1, unlike the other parameters here, which are
        // 0..1.
        addEParameter( op, this.getValidFromUntil(), "validFromUntilObject", 1, 1, IS_UNIQUE, IS_ORDERED );

        // The two createInstance operations differ only in parameter type, an ElementType or a
        // String name, and both return an Ecore EObject.
        op = addEOperation( configMetadataEClass, theEcorePackage.getEObject(), "createInstance", 0, 1, IS_UNIQUE, IS_ORDERED );
        addEParameter( op, this.getElementType(), "elementType", 0, 1, IS_UNIQUE, IS_ORDERED );

        op = addEOperation( configMetadataEClass, theEcorePackage.getEObject(), "createInstance", 0, 1, IS_UNIQUE, IS_ORDERED );
        addEParameter( op, ecorePackage.getEString(), "elementTypeName", 0, 1, IS_UNIQUE, IS_ORDERED );

        // The class is concrete although it declares no features of its own.
        initEClass( configMetadataObjectBaseEClass, ConfigMetadataObjectBase.class, "ConfigMetadataObjectBase", !IS_ABSTRACT,
            !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS );

        initEClass( elementCategoryEClass, ElementCategory.class, "ElementCategory", !IS_ABSTRACT, !IS_INTERFACE,
            IS_GENERATED_INSTANCE_CLASS );
        // addressType is required on ElementCategory but not contained, so the EnumValue lives
        // elsewhere.
        initEReference( getElementCategory_AddressType(), this.getEnumValue(), null, "addressType", null, 1, 1,
            ElementCategory.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
            !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED );

        initEClass( hierarchicalEnumValueEClass, HierarchicalEnumValue.class, "HierarchicalEnumValue", !IS_ABSTRACT,
            !IS_INTERFACE,
            IS_GENERATED_INSTANCE_CLASS );
        // parent and children name each other as opposites, so EMF updates both ends whenever
        // either is changed; children is the containment side.
        initEReference( getHierarchicalEnumValue_Parent(), this.getHierarchicalEnumValue(), this.getHierarchicalEnumValue_Children(),
            "parent", null, 0, 1, HierarchicalEnumValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
            !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED );
        initEReference( getHierarchicalEnumValue_Children(), this.getHierarchicalEnumValue(), this.getHierarchicalEnumValue_Parent(),
            "children", null, 0, -1, HierarchicalEnumValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
            !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED );

        // isDescendantOf and getAllDescendants give HierarchicalEnumValue tree queries; their
        // traversal lives in the instance class.
        op = addEOperation( hierarchicalEnumValueEClass, ecorePackage.getEBoolean(), "isDescendantOf", 0, 1, IS_UNIQUE,
            IS_ORDERED );
        addEParameter( op, this.getHierarchicalEnumValue(), "ancestor", 0, 1, IS_UNIQUE, IS_ORDERED );

        op = addEOperation( hierarchicalEnumValueEClass, null, "getAllDescendants", 0, 1, IS_UNIQUE, IS_ORDERED );
        g1 = createEGenericType( ecorePackage.getEEList() );
        g3 = createEGenericType( this.getHierarchicalEnumValue() );
        g1.getETypeArguments()
            .add( g3 );
        initEOperation( op, g1 );

        // EnumValue's name and index are both required; index is a primitive int, so an unset
        // value reads 0.
        initEClass( enumValueEClass, EnumValue.class, "EnumValue", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS );
        initEAttribute( getEnumValue_Name(), ecorePackage.getEString(), "name", null, 1, 1, EnumValue.class, !IS_TRANSIENT,
            !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED );
        initEAttribute( getEnumValue_Index(), ecorePackage.getEInt(), "index", null, 1, 1, EnumValue.class, !IS_TRANSIENT,
            !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED );

        // getEnumeratable returns the Enumeratable an EnumValue belongs to, typed as the mixin
        // interface, not as a concrete EnumType.
        addEOperation( enumValueEClass, this.getEnumeratable(), "getEnumeratable", 0, 1, IS_UNIQUE, IS_ORDERED );

        // ValidFromUntil is abstract and an interface, so it only contributes its attributes to
        // the classes that mix it in.
        initEClass( validFromUntilEClass, ValidFromUntil.class, "ValidFromUntil", IS_ABSTRACT, IS_INTERFACE,
            IS_GENERATED_INSTANCE_CLASS );
        initEAttribute( getValidFromUntil_ValidFrom(), this.getVersion(), "validFrom", null, 0, 1, ValidFromUntil.class,
            !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED );
        initEAttribute( getValidFromUntil_ValidUntil(), this.getVersion(), "validUntil", null, 0, 1, ValidFromUntil.class,
            !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED );

        initEClass( enumeratableEClass, Enumeratable.class, "Enumeratable", IS_ABSTRACT, IS_INTERFACE,
            IS_GENERATED_INSTANCE_CLASS );

        // getEnumValues returns a typed list of EnumValue; EnumType and EnumLikeBaseType each have
        // an enumValues feature with that element type.
        op = addEOperation( enumeratableEClass, null, "getEnumValues", 0, 1, IS_UNIQUE, IS_ORDERED );
        g1 = createEGenericType( ecorePackage.getEEList() );
        g3 = createEGenericType( this.getEnumValue() );
        g1.getETypeArguments()
            .add( g3 );
        initEOperation( op, g1 );

        op = addEOperation( enumeratableEClass, this.getEnumValue(), "getEnumValue", 0, 1, IS_UNIQUE, IS_ORDERED );
        addEParameter( op, ecorePackage.getEString(), "name", 0, 1, IS_UNIQUE, IS_ORDERED );

        initEClass( eventCategoryEClass, EventCategory.class, "EventCategory", !IS_ABSTRACT, !IS_INTERFACE,
            IS_GENERATED_INSTANCE_CLASS );

        initEClass( commandParamTypeEClass, CommandParamType.class, "CommandParamType", !IS_ABSTRACT, !IS_INTERFACE,
            IS_GENERATED_INSTANCE_CLASS );
        initEAttribute( getCommandParamType_Name(), ecorePackage.getEString(), "name", null, 1, 1, CommandParamType.class,
            !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED );
        initEReference( getCommandParamType_DataType(), this.getDataType(), null, "dataType", null, 1, 1, CommandParamType.class,
            !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
            !IS_DERIVED, IS_ORDERED );

        initEClass( dataTypeEClass, DataType.class, "DataType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS );
        // typeName is both required and DataType's ID, so data types can be referred to by this
        // name.
        initEAttribute( getDataType_TypeName(), ecorePackage.getEString(), "typeName", null, 1, 1, DataType.class,
            !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED );
        initEAttribute( getDataType_SystemDefinition(), ecorePackage.getEBoolean(), "systemDefinition", null, 1, 1,
            DataType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
            IS_ORDERED );
        // instanceClass holds a Java Class object and may be absent.
        initEAttribute( getDataType_InstanceClass(), ecorePackage.getEJavaClass(), "instanceClass", null, 0, 1, DataType.class,
            !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED );
        // The default literal "false" makes an unset minMaxCapable read false.
        initEAttribute( getDataType_MinMaxCapable(), ecorePackage.getEBoolean(), "minMaxCapable", "false", 0, 1,
            DataType.class,
            !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED );

        // isInstance takes any Java object as its value parameter.
        op = addEOperation( dataTypeEClass, ecorePackage.getEBoolean(), "isInstance", 0, 1, !IS_UNIQUE, IS_ORDERED );
        addEParameter( op, ecorePackage.getEJavaObject(), "value", 0, 1, IS_UNIQUE, IS_ORDERED );

        initEClass( commandResultTypeEClass, CommandResultType.class, "CommandResultType", !IS_ABSTRACT, !IS_INTERFACE,
            IS_GENERATED_INSTANCE_CLASS );
        initEAttribute( getCommandResultType_Name(), ecorePackage.getEString(), "name", null, 1, 1, CommandResultType.class,
            !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED );
        initEReference( getCommandResultType_DataType(), this.getDataType(), null, "dataType", null, 1, 1, CommandResultType.class,
            !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
            !IS_DERIVED, IS_ORDERED );

        initEClass( propertyTypeEClass, PropertyType.class, "PropertyType", !IS_ABSTRACT, !IS_INTERFACE,
            IS_GENERATED_INSTANCE_CLASS );
        // PropertyType's typeName is optional (0..1) yet flagged as the ID, so an instance may
        // have no ID.
        initEAttribute( getPropertyType_TypeName(), ecorePackage.getEString(), "typeName", null, 0, 1, PropertyType.class,
            !IS_TRANSIENT,
            !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED );

        initEClass( propertyEClass, Property.class, "Property", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS );
        initEReference( getProperty_DataType(), this.getDataType(), null, "dataType", null, 0, 1, Property.class, !IS_TRANSIENT,
            !IS_VOLATILE,
            IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED );
        initEAttribute( getProperty_Default(), ecorePackage.getEString(), "default", null, 0, 1, Property.class, !IS_TRANSIENT,
            !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED );
        // The Obj-suffixed attributes use Boolean, Long and Integer object types with no defaults,
        // so each can hold null separately from false or zero.
        initEAttribute( getProperty_IsConstantObj(), ecorePackage.getEBooleanObject(), "isConstantObj", null, 0, 1,
            Property.class,
            !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED );
        initEAttribute( getProperty_WriteAccessObj(), ecorePackage.getEBooleanObject(), "writeAccessObj", null, 0, 1,
            Property.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
            IS_ORDERED );
        initEAttribute( getProperty_ConfigOverwriteObj(), ecorePackage.getEBooleanObject(), "configOverwriteObj", null, 0, 1,
            Property.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
            IS_ORDERED );
        initEReference( getProperty_Extends(), this.getPropertyType(), null, "extends", null, 0, 1, Property.class, !IS_TRANSIENT,
            !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, !IS_UNIQUE, !IS_DERIVED,
            IS_ORDERED );
        initEAttribute( getProperty_MinValueObj(), ecorePackage.getELongObject(), "minValueObj", null, 0, 1, Property.class,
            !IS_TRANSIENT,
            !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED );
        initEAttribute( getProperty_MaxValueObj(), ecorePackage.getELongObject(), "maxValueObj", null, 0, 1, Property.class,
            !IS_TRANSIENT,
            !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED );
        initEAttribute( getProperty_ResolutionObj(), ecorePackage.getEIntegerObject(), "resolutionObj", null, 0, 1, Property.class,
            !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED );
        initEAttribute( getProperty_TextBundle(), ecorePackage.getEString(), "textBundle", null, 0, 1, Property.class,
            !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED );

        // isConstant, writeAccess and configOverwrite return primitive booleans, and getMinValue,
        // getMaxValue and getResolution primitive numbers, alongside the nullable Obj attributes
        // above.
        addEOperation( propertyEClass, ecorePackage.getEBoolean(), "isConstant", 0, 1, IS_UNIQUE, IS_ORDERED );

        addEOperation( propertyEClass, ecorePackage.getEBoolean(), "writeAccess", 0, 1, IS_UNIQUE, IS_ORDERED );

        addEOperation( propertyEClass, ecorePackage.getEBoolean(), "configOverwrite", 0, 1, IS_UNIQUE, IS_ORDERED );

        addEOperation( propertyEClass, ecorePackage.getELong(), "getMinValue", 0, 1, IS_UNIQUE, IS_ORDERED );

        addEOperation( propertyEClass, ecorePackage.getELong(), "getMaxValue", 0, 1, IS_UNIQUE, IS_ORDERED );

        addEOperation( propertyEClass, ecorePackage.getEInt(), "getResolution", 0, 1, IS_UNIQUE, IS_ORDERED );

        // Feature is abstract, so only its concrete subclasses can be instantiated.
        initEClass( featureEClass, Feature.class, "Feature", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS );
        initEAttribute( getFeature_Name(), ecorePackage.getEString(), "name", null, 0, 1, Feature.class, !IS_TRANSIENT,
            !IS_VOLATILE,
            IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED );
        initEReference( getFeature_Category(), this.getEnumValue(), null, "category", null, 0, 1, Feature.class, !IS_TRANSIENT,
            !IS_VOLATILE,
            IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED );
        initEAttribute( getFeature_IsPersistentObj(), ecorePackage.getEBooleanObject(), "isPersistentObj", null, 0, 1,
            Feature.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED,
            IS_ORDERED );
        // lowerBound and upperBound default to the literal "-2", not 0.
        initEAttribute( getFeature_LowerBound(), ecorePackage.getEInt(), "lowerBound", "-2", 0, 1, Feature.class, !IS_TRANSIENT,
            !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED );
        initEAttribute( getFeature_UpperBound(), ecorePackage.getEInt(), "upperBound", "-2", 0, 1, Feature.class, !IS_TRANSIENT,
            !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED );
        initEAttribute( getFeature_InheritedFromSuperEOIType(), ecorePackage.getEBoolean(), "inheritedFromSuperEOIType", null,
            1, 1, Feature.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
            IS_ORDERED );
        // Feature and EOIType each own their own list of constraints-package Constraint objects.
        initEReference( getFeature_Constraints(), theConstraintsPackage.getConstraint(), null, "constraints", null, 0, -1,
            Feature.class,
            !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
            !IS_DERIVED, IS_ORDERED );

        // isPersistent returns a primitive boolean, next to the nullable isPersistentObj
        // attribute.
        addEOperation( featureEClass, ecorePackage.getEBoolean(), "isPersistent", 0, 1, IS_UNIQUE, IS_ORDERED );

        addEOperation( featureEClass, this.getEOIType(), "getContainingEOIType", 0, 1, IS_UNIQUE, IS_ORDERED );

        addEOperation( featureEClass, ecorePackage.getEBoolean(), "isMany", 0, 1, !IS_UNIQUE, IS_ORDERED );

        addEOperation( featureEClass, ecorePackage.getEBoolean(), "isRequired", 0, 1, IS_UNIQUE, IS_ORDERED );

        // EOIType is abstract but not an interface, so ElementType and InterfaceType extend its
        // implementation.
        initEClass( eoiTypeEClass, EOIType.class, "EOIType", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS );
        initEAttribute( getEOIType_TypeName(), ecorePackage.getEString(), "typeName", null, 1, 1, EOIType.class, !IS_TRANSIENT,
            !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED );
        // features is containment, so each Feature belongs to exactly one EOIType at a time.
        initEReference( getEOIType_Features(), this.getFeature(), null, "features", null, 0, -1, EOIType.class, !IS_TRANSIENT,
            !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
            IS_ORDERED );
        initEReference( getEOIType_Commands(), this.getCommand(), null, "commands", null, 0, -1, EOIType.class, !IS_TRANSIENT,
            !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
            IS_ORDERED );
        initEReference( getEOIType_Constraints(), theConstraintsPackage.getConstraint(), null, "constraints", null, 0, -1,
            EOIType.class,
            !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
            !IS_DERIVED, IS_ORDERED );

        // The single-name lookups (getFeature, getProperty, getReference, getChildGroup) and the
        // list operations over them return views filtered by Feature subtype; the filtering is
        // done by the instance class.
        op = addEOperation( eoiTypeEClass, null, "getProperties", 0, 1, IS_UNIQUE, IS_ORDERED );
        g1 = createEGenericType( ecorePackage.getEEList() );
        g3 = createEGenericType( this.getProperty() );
        g1.getETypeArguments()
            .add( g3 );
        initEOperation( op, g1 );

        op = addEOperation( eoiTypeEClass, null, "getReferences", 0, 1, IS_UNIQUE, IS_ORDERED );
        g1 = createEGenericType( ecorePackage.getEEList() );
        g3 = createEGenericType( this.getReference() );
        g1.getETypeArguments()
            .add( g3 );
        initEOperation( op, g1 );

        op = addEOperation( eoiTypeEClass, null, "getChildGroups", 0, 1, IS_UNIQUE, IS_ORDERED );
        g1 = createEGenericType( ecorePackage.getEEList() );
        g3 = createEGenericType( this.getChildGroup() );
        g1.getETypeArguments()
            .add( g3 );
        initEOperation( op, g1 );

        op = addEOperation( eoiTypeEClass, this.getFeature(), "getFeature", 0, 1, IS_UNIQUE, IS_ORDERED );
        addEParameter( op, ecorePackage.getEString(), "name", 0, 1, IS_UNIQUE, IS_ORDERED );

        op = addEOperation( eoiTypeEClass, this.getProperty(), "getProperty", 0, 1, IS_UNIQUE, IS_ORDERED );
        addEParameter( op, ecorePackage.getEString(), "name", 0, 1, IS_UNIQUE, IS_ORDERED );

        op = addEOperation( eoiTypeEClass, this.getReference(), "getReference", 0, 1, IS_UNIQUE, IS_ORDERED );
        addEParameter( op, ecorePackage.getEString(), "name", 0, 1, IS_UNIQUE, IS_ORDERED );

        op = addEOperation( eoiTypeEClass, this.getChildGroup(), "getChildGroup", 0, 1, IS_UNIQUE, IS_ORDERED );
        addEParameter( op, ecorePackage.getEString(), "name", 0, 1, IS_UNIQUE, IS_ORDERED );

        op = addEOperation( eoiTypeEClass, ecorePackage.getEBoolean(), "isAssignableFrom", 0, 1, IS_UNIQUE, IS_ORDERED );
        addEParameter( op, this.getEOIType(), "eoiType", 0, 1, IS_UNIQUE, IS_ORDERED );

        // The getAll variants declare the same element types as the plain list operations but are
        // separate operations with their own implementations.
        op = addEOperation( eoiTypeEClass, null, "getAllConstraints", 0, 1, IS_UNIQUE, IS_ORDERED );
        g1 = createEGenericType( ecorePackage.getEEList() );
        g3 = createEGenericType( theConstraintsPackage.getConstraint() );
        g1.getETypeArguments()
            .add( g3 );
        initEOperation( op, g1 );

        op = addEOperation( eoiTypeEClass, null, "getAllFeatures", 0, 1, IS_UNIQUE, IS_ORDERED );
        g1 = createEGenericType( ecorePackage.getEEList() );
        g3 = createEGenericType( this.getFeature() );
        g1.getETypeArguments()
            .add( g3 );
        initEOperation( op, g1 );

        op = addEOperation( eoiTypeEClass, null, "getAllProperties", 0, 1, IS_UNIQUE, IS_ORDERED );
        g1 = createEGenericType( ecorePackage.getEEList() );
        g3 = createEGenericType( this.getProperty() );
        g1.getETypeArguments()
            .add( g3 );
        initEOperation( op, g1 );

        op = addEOperation( eoiTypeEClass, null, "getAllReferences", 0, 1, IS_UNIQUE, IS_ORDERED );
        g1 = createEGenericType( ecorePackage.getEEList() );
        g3 = createEGenericType( this.getReference() );
        g1.getETypeArguments()
            .add( g3 );
        initEOperation( op, g1 );

        op = addEOperation( eoiTypeEClass, null, "getAllChildGroups", 0, 1, IS_UNIQUE, IS_ORDERED );
        g1 = createEGenericType( ecorePackage.getEEList() );
        g3 = createEGenericType( this.getChildGroup() );
        g1.getETypeArguments()
            .add( g3 );
        initEOperation( op, g1 );

        op = addEOperation( eoiTypeEClass, null, "getAllCommands", 0, 1, IS_UNIQUE, IS_ORDERED );
        g1 = createEGenericType( ecorePackage.getEEList() );
        g3 = createEGenericType( this.getCommand() );
        g1.getETypeArguments()
            .add( g3 );
        initEOperation( op, g1 );

        op = addEOperation( eoiTypeEClass, null, "getAllAssignableElementTypes", 0, 1, IS_UNIQUE, IS_ORDERED );
        g1 = createEGenericType( ecorePackage.getEEList() );
        g3 = createEGenericType( this.getElementType() );
        g1.getETypeArguments()
            .add( g3 );
        initEOperation( op, g1 );

        // childEOIType has lower bound 1, so a caller must pass a type.
        op = addEOperation( eoiTypeEClass, this.getChildGroup(), "getChildGroupForChildType", 0, 1, IS_UNIQUE, IS_ORDERED );
        addEParameter( op, this.getEOIType(), "childEOIType", 1, 1, IS_UNIQUE, IS_ORDERED );

        // isSuperTypeOf and isAssignableFrom both take an EOIType argument.
        op = addEOperation( eoiTypeEClass, ecorePackage.getEBoolean(), "isSuperTypeOf", 0, 1, IS_UNIQUE, IS_ORDERED );
        addEParameter( op, this.getEOIType(), "eoiType", 0, 1, IS_UNIQUE, IS_ORDERED );

        op = addEOperation( eoiTypeEClass, null, "getSubTypes", 0, 1, IS_UNIQUE, IS_ORDERED );
        g1 = createEGenericType( ecorePackage.getEEList() );
        g3 = createEGenericType( this.getEOIType() );
        g1.getETypeArguments()
            .add( g3 );
        initEOperation( op, g1 );

        op = addEOperation( eoiTypeEClass, null, "getAllSubTypes", 0, 1, IS_UNIQUE, IS_ORDERED );
        g1 = createEGenericType( ecorePackage.getEEList() );
        g3 = createEGenericType( this.getEOIType() );
        g1.getETypeArguments()
            .add( g3 );
        initEOperation( op, g1 );

        op = addEOperation( eoiTypeEClass, null, "getAllSuperTypes", 0, 1, IS_UNIQUE, IS_ORDERED );
        g1 = createEGenericType( ecorePackage.getEEList() );
        g3 = createEGenericType( this.getEOIType() );
        g1.getETypeArguments()
            .add( g3 );
        initEOperation( op, g1 );

        op = addEOperation( eoiTypeEClass, null, "getExtendsList", 0, 1, IS_UNIQUE, IS_ORDERED );
        g1 = createEGenericType( ecorePackage.getEEList() );
        g3 = createEGenericType( this.getEOIType() );
        g1.getETypeArguments()
            .add( g3 );
        initEOperation( op, g1 );

        initEClass( commandEClass, Command.class, "Command", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS );
        initEAttribute( getCommand_Name(), ecorePackage.getEString(), "name", null, 1, 1, Command.class, !IS_TRANSIENT,
            !IS_VOLATILE,
            IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED );
        // commandType is volatile and derived, with lower bound 1 and no stored value.
        initEReference( getCommand_CommandType(), this.getCommandType(), null, "commandType", null, 1, 1, Command.class,
            !IS_TRANSIENT,
            IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, !IS_UNIQUE, IS_DERIVED,
            IS_ORDERED );

        // CommandType's name is required and its ID.
        initEClass( commandTypeEClass, CommandType.class, "CommandType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS );
        initEAttribute( getCommandType_Name(), ecorePackage.getEString(), "name", null, 1, 1, CommandType.class, !IS_TRANSIENT,
            !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED );
        initEReference( getCommandType_DefAccessLevel(), this.getEnumValue(), null, "defAccessLevel", null, 1, 1,
            CommandType.class,
            !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
            !IS_DERIVED, IS_ORDERED );
        initEAttribute( getCommandType_Group(), ecorePackage.getEString(), "group", null, 0, 1, CommandType.class,
            !IS_TRANSIENT,
            !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED );
        // parameters and result are the containment features of CommandType; defAccessLevel above
        // is a required cross-reference.
        initEReference( getCommandType_Parameters(), this.getParameter(), null, "parameters", null, 0, -1, CommandType.class,
            !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
            !IS_DERIVED, IS_ORDERED );
        initEReference( getCommandType_Result(), this.getResult(), null, "result", null, 0, 1, CommandType.class, !IS_TRANSIENT,
            !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, !IS_UNIQUE, !IS_DERIVED,
            IS_ORDERED );
        initEAttribute( getCommandType_ExecutionTime(), ecorePackage.getEString(), "executionTime", null, 0, 1,
            CommandType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
            IS_ORDERED );
        initEAttribute( getCommandType_ConfirmResponse(), ecorePackage.getEBoolean(), "confirmResponse", null, 0, 1,
            CommandType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
            IS_ORDERED );

        initEClass( parameterEClass, Parameter.class, "Parameter", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS );
        initEAttribute( getParameter_Name(), ecorePackage.getEString(), "name", null, 1, 1, Parameter.class, !IS_TRANSIENT,
            !IS_VOLATILE,
            IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED );
        // paramType is a required cross-reference, not contained.
        initEReference( getParameter_ParamType(), this.getCommandParamType(), null, "paramType", null, 1, 1, Parameter.class,
            !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, !IS_UNIQUE,
            !IS_DERIVED, IS_ORDERED );

        initEClass( resultEClass, Result.class, "Result", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS );
        // resultType is required and points at a CommandResultType that the Result does not own.
        initEReference( getResult_ResultType(), this.getCommandResultType(), null, "resultType", null, 1, 1, Result.class,
            !IS_TRANSIENT,
            !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, !IS_UNIQUE, !IS_DERIVED,
            IS_ORDERED );

        initEClass( referenceEClass, Reference.class, "Reference", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS );
        initEAttribute( getReference_OppositeName(), ecorePackage.getEString(), "oppositeName", null, 0, 1, Reference.class,
            !IS_TRANSIENT,
            !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED );
        // No opposite is passed, so setting one side's oppositeReference does not update the other
        // side.
        initEReference( getReference_OppositeReference(), this.getReference(), null, "oppositeReference", null, 0, 1,
            Reference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
            IS_UNIQUE, !IS_DERIVED, IS_ORDERED );
        initEReference( getReference_Scope(), this.getElementType(), null, "scope", null, 0, 1, Reference.class, !IS_TRANSIENT,
            !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, !IS_UNIQUE, !IS_DERIVED,
            IS_ORDERED );
        initEReference( getReference_Extends(), this.getReferenceType(), null, "extends", null, 0, 1, Reference.class,
            !IS_TRANSIENT,
            !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, !IS_UNIQUE, !IS_DERIVED,
            IS_ORDERED );
        initEAttribute( getReference_CommandDestinationObj(), ecorePackage.getEBooleanObject(), "commandDestinationObj", null,
            0, 1, Reference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED,
            IS_ORDERED );
        initEAttribute( getReference_PrimaryObj(), ecorePackage.getEBooleanObject(), "primaryObj", null, 0, 1, Reference.class,
            !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED );
        initEAttribute( getReference_GenerateObj(), ecorePackage.getEBooleanObject(), "generateObj", null, 0, 1, Reference.class,
            !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED );
        // writeAccessObj and configOverwriteObj on Reference default to the literal "false",
        // whereas Property's attributes of the same names have no default and read null.
        initEAttribute( getReference_WriteAccessObj(), ecorePackage.getEBooleanObject(), "writeAccessObj", "false", 0, 1,
            Reference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED,
            IS_ORDERED );
        initEAttribute( getReference_ConfigOverwriteObj(), ecorePackage.getEBooleanObject(), "configOverwriteObj", "false", 0,
            1, Reference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED,
            IS_ORDERED );

        // The five boolean operations pair with the five Boolean-object attributes above.
        addEOperation( referenceEClass, ecorePackage.getEBoolean(), "commandDestination", 0, 1, IS_UNIQUE, IS_ORDERED );

        addEOperation( referenceEClass, ecorePackage.getEBoolean(), "isPrimary", 0, 1, IS_UNIQUE, IS_ORDERED );

        addEOperation( referenceEClass, ecorePackage.getEBoolean(), "generate", 0, 1, IS_UNIQUE, IS_ORDERED );

        addEOperation( referenceEClass, ecorePackage.getEBoolean(), "configOverwrite", 0, 1, IS_UNIQUE, IS_ORDERED );

        addEOperation( referenceEClass, ecorePackage.getEBoolean(), "writeAccess", 0, 1, IS_UNIQUE, IS_ORDERED );

        // ChildGroupOrReference is abstract and not an interface.
        initEClass( childGroupOrReferenceEClass, ChildGroupOrReference.class, "ChildGroupOrReference", IS_ABSTRACT, !IS_INTERFACE,
            IS_GENERATED_INSTANCE_CLASS );
        // type is an optional EOIType cross-reference shared by Reference and ChildGroup.
        initEReference( getChildGroupOrReference_Type(), this.getEOIType(), null, "type", null, 0, 1, ChildGroupOrReference.class,
            !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, !IS_UNIQUE,
            !IS_DERIVED, IS_ORDERED );

        initEClass( elementTypeEClass, ElementType.class, "ElementType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS );
        // category and discipline are both required single references, and neither is contained.
        initEReference( getElementType_Category(), this.getElementCategory(), null, "category", null, 1, 1, ElementType.class,
            !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, !IS_UNIQUE,
            !IS_DERIVED, IS_ORDERED );
        initEReference( getElementType_Discipline(), this.getEnumValue(), null, "discipline", null, 1, 1, ElementType.class,
            !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, !IS_UNIQUE,
            !IS_DERIVED, IS_ORDERED );
        initEAttribute( getElementType_Shareable(), ecorePackage.getEBoolean(), "shareable", null, 0, 1, ElementType.class,
            !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED );
        // systemDefinition, systemElement and abstract are required with default "false";
        // shareable is optional with no default literal.
        initEAttribute( getElementType_SystemDefinition(), ecorePackage.getEBoolean(), "systemDefinition", "false", 1, 1,
            ElementType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED,
            IS_ORDERED );
        initEAttribute( getElementType_SystemElement(), ecorePackage.getEBoolean(), "systemElement", "false", 1, 1, ElementType.class,
            !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED );
        initEAttribute( getElementType_Abstract(), ecorePackage.getEBoolean(), "abstract", "false", 1, 1, ElementType.class,
            !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED );
        // implements is unbounded and unique; extends is limited to one ElementType.
        initEReference( getElementType_Implements(), this.getInterfaceType(), null, "implements", null, 0, -1, ElementType.class,
            !IS_TRANSIENT,
            !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
            IS_ORDERED );
        initEReference( getElementType_Extends(), this.getElementType(), null, "extends", null, 0, 1, ElementType.class,
            !IS_TRANSIENT,
            !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, !IS_UNIQUE, !IS_DERIVED,
            IS_ORDERED );

        // getAddressRelevantCategory returns an ElementCategory computed by the instance class.
        addEOperation( elementTypeEClass, this.getElementCategory(), "getAddressRelevantCategory", 0, 1, IS_UNIQUE,
            IS_ORDERED );

        op = addEOperation( elementTypeEClass, null, "getAllImplements", 0, 1, IS_UNIQUE, IS_ORDERED );
        g1 = createEGenericType( ecorePackage.getEEList() );
        g3 = createEGenericType( this.getInterfaceType() );
        g1.getETypeArguments()
            .add( g3 );
        initEOperation( op, g1 );

        initEClass( interfaceTypeEClass, InterfaceType.class, "InterfaceType", !IS_ABSTRACT, !IS_INTERFACE,
            IS_GENERATED_INSTANCE_CLASS );
        // Interfaces can extend any number of other interfaces, whereas element types can extend
        // only one.
        initEReference( getInterfaceType_Extends(), this.getInterfaceType(), null, "extends", null, 0, -1, InterfaceType.class,
            !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
            !IS_DERIVED, IS_ORDERED );

        initEClass( referenceTypeEClass, ReferenceType.class, "ReferenceType", !IS_ABSTRACT, !IS_INTERFACE,
            IS_GENERATED_INSTANCE_CLASS );
        initEAttribute( getReferenceType_TypeName(), ecorePackage.getEString(), "typeName", null, 0, 1, ReferenceType.class,
            !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED );

        // FeatureType is abstract and an interface; each of the three classes that add it also
        // declares a typeName attribute.
        initEClass( featureTypeEClass, FeatureType.class, "FeatureType", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS );

        addEOperation( featureTypeEClass, ecorePackage.getEString(), "getTypeName", 0, 1, IS_UNIQUE, IS_ORDERED );

        initEClass( childGroupEClass, ChildGroup.class, "ChildGroup", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS );
        // ChildGroup's extends points at at most one ChildGroupType, non-containing.
        initEReference( getChildGroup_Extends(), this.getChildGroupType(), null, "extends", null, 0, 1, ChildGroup.class,
            !IS_TRANSIENT,
            !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, !IS_UNIQUE, !IS_DERIVED,
            IS_ORDERED );

        initEClass( childGroupTypeEClass, ChildGroupType.class, "ChildGroupType", !IS_ABSTRACT, !IS_INTERFACE,
            IS_GENERATED_INSTANCE_CLASS );
        initEAttribute( getChildGroupType_TypeName(), ecorePackage.getEString(), "typeName", null, 0, 1, ChildGroupType.class,
            !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED );

        // BaseType is concrete and declares nothing.
        initEClass( baseTypeEClass, BaseType.class, "BaseType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS );

        initEClass( enumLikeBaseTypeEClass, EnumLikeBaseType.class, "EnumLikeBaseType", !IS_ABSTRACT, !IS_INTERFACE,
            IS_GENERATED_INSTANCE_CLASS );
        // Here enumValues is non-containing and proxy-resolving, so the listed values stay owned
        // elsewhere.
        initEReference( getEnumLikeBaseType_EnumValues(), this.getEnumValue(), null, "enumValues", null, 0, -1,
            EnumLikeBaseType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
            !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED );

        initEClass( enumTypeEClass, EnumType.class, "EnumType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS );
        // Here enumValues is containment and does not resolve proxies, so the EnumType owns its
        // values.
        initEReference( getEnumType_EnumValues(), this.getEnumValue(), null, "enumValues", null, 0, -1, EnumType.class,
            !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
            !IS_DERIVED, IS_ORDERED );

        initEClass( textIdEnumValueEClass, TextIdEnumValue.class, "TextIdEnumValue", !IS_ABSTRACT, !IS_INTERFACE,
            IS_GENERATED_INSTANCE_CLASS );
        // bundle and key are both required Strings on TextIdEnumValue.
        initEAttribute( getTextIdEnumValue_Bundle(), ecorePackage.getEString(), "bundle", null, 1, 1, TextIdEnumValue.class,
            !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED );
        initEAttribute( getTextIdEnumValue_Key(), ecorePackage.getEString(), "key", null, 1, 1, TextIdEnumValue.class,
            !IS_TRANSIENT,
            !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED );

        // Initialize data types
        initEDataType( versionEDataType, Version.class, "Version", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS );

        // Create resource
        createResource( "http:///com/siemens/fsp/f20/fu20/models/configmetadata.ecore" );
    }

} // ConfigMetadataPackageImpl
