package com.siemens.fsp.f20.fu20.models.configdata.epackage;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigdataPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.BaseType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.DataType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumLikeBaseType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.InterfaceType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An abstract base class for the concrete EPackage builders (i.e. {@link ConfigDataEPackage}).
 * The main task of the class is to call the various virtual functions in a suitable order,
 * to provide build information for the EPackage construction
 * and to offer utility functions.
 * This class handles all the type/classifier definitions, attribute definitions and contained references.
 * Opposite references can only be defined when the full tree has been already been built. 
 * This is done at the end of the initialization process when the pure containment tree is built.
 * There are some predefined methods, e.g. {@link #getEClassifier(String)} which directly provide
 * some basic features.
 */
public abstract class BaseConfigDataEPackage extends EPackageImpl {

//---------------------------------------------------------------------
// class constants
//---------------------------------------------------------------------

    private static final String ECORE_URL = "http:///com/siemens/fsp/f20/fu20/models/configdata_dynamic.ecore";

    private static final String CONFIGDATA = "configdata";

    /**
     * All ElementTypes are based on this class.
     * We have actually a single class representing all element types
     * which are coming from the metadata.
     * During runtime the class perform type specific actions and cannot be strictly typed
     * (e.g. setter/getter methods encapsulating the magic features).
     * There is no special type which derives from it.
     */
    static final String TOOL_BASE_CLASS = "ConfigElement";

    private static final Log logger = LogFactory.getLog(BaseConfigDataEPackage.class);

//---------------------------------------------------------------------
// member variables
//---------------------------------------------------------------------

    /** we can have different verions of the EPackage - thus the ConfigMetadata instance has to be hold here */
    private ConfigMetadata _configMetadata;

//---------------------------------------------------------------------
// public constructor
//---------------------------------------------------------------------

    /**
     * The constructor calls the init() method which performs all the EPackage "building".
     * 
     * @param configMetadata - not null
     */
    public BaseConfigDataEPackage(ConfigMetadata configMetadata) {
        // The metadata must be stored before init() runs, because every process step and pre-init
        // hook reads it; setting it afterwards would leave them with null.
        _configMetadata = configMetadata;
        // register the actual factory
        setEFactoryInstance(new ConfigDataEPackageFactory());
        // main method which builds the complete EPackage (structure)
        init();
        // extend the configMetadata
        configMetadata.setEPackage(this);
    }

    /**
     * Return the ConfigMetadata object which is fundamental for the generation.
     * 
     * @return the ConfigMetadata object which is fundamental for the generation
     */
    public ConfigMetadata getConfigMetadata() {
        return _configMetadata;
    }

    /**
     * Return the EcoreFactory to use it from derived classes.
     * 
     * @return the EcoreFactory to use it from derived classes
     */
    public EcoreFactory getEcoreFactory() {
        return ecoreFactory;
    }

    /**
     * Return the EcorePackage since classes like EEnumFactory need a reference to it
     * during the EPackage generation.
     * 
     * @return the EcorePackage since classes like EEnumFactory need a reference to it
     */
    public EcorePackage getEcorePackage() {
        return ecorePackage;
    }

//---------------------------------------------------------------------
// 	protected / private methods
//---------------------------------------------------------------------

    /**
     * Set some key attributes of the EPackage and call the virtual initXXX() functions.
     * Having this functionality in the initialization phase keeps the code in a safe state
     * while derived non-abstract classes are being constructed. This is important since the
     * virtual function do normally access the base class state. This also demonstrates
     * that derived classes should not store state but only provide and affect method implementations.
     * All notorious "state" is provided by this base class so that derived classes can choose
     * abbreviated method implementations.
     */
    private void init() {
        // keep our code in sync with the configdata model and don't display the nsPrefix
        setName(CONFIGDATA);
        // An empty prefix keeps the namespace prefix out of serialized documents.
        setNsPrefix("");
        setNsURI(ECORE_URL);
        // initialize all the EPackage objects in order of appearance
        initDataTypes();
        // The order is fixed: data types and interface types first, then element types, so that
        // super types and features can look up every classifier by name; cross references come
        // last because they need all features in place.
        initInterfaceTypes();
        initElementTypes();
        initSuperTypes();
        initFeatures();

        // it is important to put this call to the end since contained object needs to be generated first
        initCrossReferences();
        // The package is registered under its nsURI only after it is fully built; a second package
        // built from other metadata replaces this entry because the URI is a constant.
        EPackage.Registry.INSTANCE.put(getNsURI(), this);
    }

    /**
     * Provide the opportunity to hook in code between initialization of key member attributes
     * and call to {@link #initDataTypes()}.
     */
    abstract protected void preInitDataTypes();

    /**
     * Call the virtual {@link #preInitDataTypes()} method and then call processDataTypes() to
     * build the required EDatatypes for the EPackage or EClassifier.
     */
    private final void initDataTypes() {
        // call the virtual pre-processing method
        preInitDataTypes();
        // create all the datatypes (e.g. EDataType, EEnum)
        processDataTypes();
    }

    /**
     * Provide the opportunity to hook in code between initialization of contained datatypes
     * and call to {@link #initInterfaceTypes()}.
     */
    abstract protected void preInitInterfaceTypes();

    /**
     * Call the virtual {@link #preInitInterfaceTypes()} method and then call processInterfaceTypes() to
     * build all the InterfaceTypes for the EPackage.
     */
    private void initInterfaceTypes() {
        // call the virtual pre-processing method
        preInitInterfaceTypes();
        // create all the InterfaceTypes (EClass)
        processInterfaceTypes();
    }

    /**
     * Provide the opportunity to hook in code between initialization of contained InterfaceTypes
     * and call to {@link #initElementTypes()}.
     */
    abstract protected void preInitElementTypes();

    /**
     * Call the virtual {@link #preInitElementTypes()} method and then call processElementTypes() to
     * build all the ElementTypes for the EPackage (except TOOL_BASE_CLASS).
     */
    private final void initElementTypes() {
        // call the virtual pre-processing method
        preInitElementTypes();
        // create all the ElementTypes (EClass)
        processElementTypes();
    }

    /**
     * Provide the opportunity to hook in code between initialization of contained ElementTypes
     * and call to {@link #initFeatures()}.
     */
    abstract protected void preInitFeatures();

    /**
     * Call the virtual {@link #preInitFeatures()} method and then call processFeatures() to
     * build all the features for the EPackage or classifiers.
     * Note that the corresponding EClass creation has to be done before this method is being
     * called.
     */
    private final void initFeatures() {
        // call the virtual pre-processing method
        preInitFeatures();
        // create all the Attributes and References
        processFeatures();
    }

    /**
     * Provide the opportunity to hook in code between initialization of contained features
     * and call to {@link #initCrossReferences()}.
     */
    abstract protected void preInitCrossReferences();

    /**
     * Handle all actions with may affect the opposite property of references.
     * At this point in time all references are instantiated, but many of them are still "simple" references.
     * At the end of the overall building process reflective opposite reference will be determined
     * and set. Since a manipulation of one reference can break up the correct alignment of the
     * opposite properties, they have to be set at the end of the processing.
     */
    private final void initCrossReferences() {
        // call the virtual pre-processing method
        preInitCrossReferences();
        // fixup the opposite property of non-containment references
        processCrossReferences();
    }

    /**
     * Provide the opportunity to hook in code between initialization of ElementTypes and call
     * to {@link #initSuperTypes()}.
     */
    abstract protected void preInitSuperTypes();

    /**
     * Call the virtual {@link #preInitSuperTypes()} and processSuperTypes() to set the extends and implements
     * relationship which was inherited from the classifiers in the metadata model.
     * The initElementTypes(), initInterfaceTypes() and initDataTypes() have to be called before so that all
     * classifiers exist before calling this method.
     */
    private final void initSuperTypes() {
        // call the virtual pre-processing method
        preInitSuperTypes();
        // set the super types of all EClasses
        processSuperTypes();
    }

    //---------------------------------------------------------------------
    // Process the datatypes known from metadata
    //---------------------------------------------------------------------

    /**
     * Add the classifier to the EPackage. An error is logged if a classifier with the same name already exists.
     *
     * @param classifier - the classifier to add
     */
    protected void addClassifier(EClassifier classifier) {
        // A duplicate name is only logged, and the classifier is still added, so two classifiers
        // with the same name can end up in the package and lookups by name return the earlier one.
        if (getEClassifier(classifier.getName()) != null) {
            logger.error(new StringBuilder(".addClassifier: classifier already exists, name=")
                .append(classifier.getName()).toString());
        }
        // put the classifier object into the list of EClassifiers
        getEClassifiers().add(classifier);
    }

    /**
     * Return the EClassifier represented by <code>pName</code>. The TOOL_BASE_CLASS is taken from the
     * {@link ConfigdataPackage}, all other classifiers from this EPackage.
     *
     * @param pName - the name of the EClassifier instance which has to be returned
     * @return the EClassifier represented by <code>pName</code>
     */
    @Override
    public EClassifier getEClassifier(String pName) {
        // ConfigElement is never added to this package; every lookup of it is redirected to
        // ConfigdataPackage so that super types and the factory all share that one EClass.
        if (TOOL_BASE_CLASS.equals(pName)) {
            return ConfigdataPackage.eINSTANCE.getEClassifier(TOOL_BASE_CLASS);
        } else {
            // getEClassifierGen is called directly rather than super.getEClassifier so the
            // override is not re-entered.
            return super.getEClassifierGen(pName);
        }
    }

    /**
     * Get all the datatypes from the ConfigMetadata and process them in an appropiate manner.
     * Enum types become EEnums, BaseTypes with an instance class become EDataTypes.
     */
    private final void processDataTypes() {
        for (DataType dataType : _configMetadata.getDataTypes()) {
            // Both named enums and enum-like base types become EEnums; this branch must come
            // before the BaseType check in case an enum-like type is also a BaseType.
            if (dataType instanceof EnumType || dataType instanceof EnumLikeBaseType) {
                // handle Anonymous and named enums
                EEnum eenum = EEnumFactory.createEEnum(dataType, this);
                addClassifier(eenum);

            } else if (dataType instanceof BaseType) {
                BaseType baseType = (BaseType)dataType;
                // get the class which we have to use as a foundation
                Class<?> instanceClass = baseType.getInstanceClass();
                // A BaseType without an instance class gets no classifier; features using it will
                // later find no type by that name.
                if (instanceClass != null) {
                    EDataType dateEDataType = ecoreFactory.createEDataType();
                    // Set the instanceClass and core-attributes but don't initialize contained features
                    initEDataType(dateEDataType, instanceClass, baseType.getTypeName(), true, false);
                    addClassifier(dateEDataType);
                } else {
                    logger.error(new StringBuilder(".processDataTypes: missing instanceClass for BaseType, baseType=")
                        .append(baseType).toString());
                }
            }

        } 

    }

    //---------------------------------------------------------------------
    // Process the InterfaceTypes known from metadata
    //---------------------------------------------------------------------

    /**
     * Get all the InterfaceTypes from the ConfigMetadata and process them in an appropiate manner.
     * An EClass is created for each InterfaceType and added to the EPackage; its features are added later.
     */
    private final void processInterfaceTypes() {
        for (InterfaceType interfaceType : _configMetadata.getInterfaceTypes()) {
            EClass eClass = ecoreFactory.createEClass();
            // Set the instanceClass and core-attributes but don't initialize contained features
            initEClass(eClass, null, interfaceType.getTypeName(), interfaceType.isAbstract(), true, false);
            addClassifier(eClass);
        }
    }

    //---------------------------------------------------------------------
    // Process the ElementTypes known from metadata
    //---------------------------------------------------------------------

    /**
     * Get all the ElementTypes from the ConfigMetadata and process them in an appropiate manner.
     * An EClass is created for each ElementType (except TOOL_BASE_CLASS) and added to the EPackage.
     */
    private final void processElementTypes() {
        for (ElementType elementType : _configMetadata.getElementTypes()) {
            EClass eClass = null;
            // the toplevel base type (ConfigElement) is provided by the ConfigdataPackage
            if (!elementType.getTypeName().equals(TOOL_BASE_CLASS)) {
                eClass = ecoreFactory.createEClass();
                // Set the instanceClass and core-attributes but don't initialize contained features
                initEClass(eClass, null, elementType.getTypeName(), elementType.isAbstract(), false, false);
                addClassifier(eClass);
            }
        } // loop over configTypes
    }

    //---------------------------------------------------------------------
    // Process the supertypes known from metadata
    //---------------------------------------------------------------------

    /**
     * Each EClass has extends and implements information which has to be added to the
     * EClass.
     * All the element types and interface types must have already processed.
     * An ElementType without super type (except ConfigElement, UnidentifiedElement and IdentifiedElement)
     * is logged as error and connected with ConfigElement.
     */
    private final void processSuperTypes() {

        for (EOIType eoiType : _configMetadata.getEOITypes()) {
            List<EOIType> superEOITypes = eoiType.getExtendsList();

            // The cast assumes every EOIType name was turned into an EClass by the earlier steps;
            // a name missing from the package gives null and a NullPointerException below.
            EClass eClass = (EClass)getEClassifier(eoiType.getTypeName());
            if (superEOITypes.size() == 0) {
                // Only ConfigElement, UnidentifiedElement and IdentifiedElement may be roots; any
                // other element type without a super type is logged and attached to ConfigElement
                // so every element class still derives from it. Interface types without super
                // types are left as they are.
                if ((eoiType instanceof ElementType) && !eoiType.getTypeName().equals(TOOL_BASE_CLASS)
                    && !eoiType.getTypeName().equals("UnidentifiedElement")
                    && !eoiType.getTypeName().equals("IdentifiedElement")) {
                    // super-class is always necessary.
                    logger
                        .error(new StringBuilder(".processSuperTypes: unexpected elementType without Base-ElementType, elementType=")
                            .append(eoiType.getTypeName()).toString());

                    // Set to toplevel element (ConfigElement) if empty.
                    eClass.getESuperTypes().add((EClass)getEClassifier(TOOL_BASE_CLASS));
                }
            }
            // Loop all extensions and add them
            for (EOIType superEOIType : superEOITypes) {
                EClass superEClass = (EClass)getEClassifier(superEOIType.getTypeName());
                eClass.getESuperTypes().add(superEClass);
            }

            // elements also implement interfaces
            if (eoiType instanceof ElementType) {
                ElementType elementType = (ElementType)eoiType;
                for (InterfaceType interfaceType : elementType.getImplements()) {
                    eClass.getESuperTypes().add((EClass)getEClassifier(interfaceType.getTypeName()));
                }
            }
        } // loop over configTypes
    }

    //---------------------------------------------------------------------
    // Process the features known from metadata (all ConfigTypes and InterfaceTypes)
    //---------------------------------------------------------------------

    /**
     * After the ConfigTypes and InterfaceTypes have been converted to EClass objects, the features
     * of the element have to be converted into EFeatures (EAttribute or EReference).
     */
    private final void processFeatures() {

        // Verify that customer specific FeatureCategories are already available. If not we can't set any 
        // category information in the concrete model EObjects.

        EnumValue configFeatureCategory = _configMetadata.getFeatureCategoryConfig();

        // Without the CONFIG category no feature is created for any type, so the classes stay
        // empty, and init carries on with super types and cross references.
        if (configFeatureCategory == null) {
            logger.error(".processFeatures: FeatureCategory CONFIG is missing.");
            // We have an invalid setup
            return;
        }

        for (EOIType eoiType : _configMetadata.getEOITypes()) {
            EClass eClass = (EClass)getEClassifier(eoiType.getTypeName());
            List<EStructuralFeature> features = new ArrayList<>();
            processProperties(eoiType, features);
            processReferences(eoiType, features);
            // Features are collected per type and added in one call, in the order properties,
            // references, child groups.
            processChildGroups(eoiType, features);

            eClass.getEStructuralFeatures().addAll(features);

        } // loop over eoiTypes
    }

    /**
     * Create the features required for all the childgroups which are being required for the specic EOIType.
     * 
     * @param eoiType
     * @param features
     */
    private final void processChildGroups(EOIType eoiType, List<EStructuralFeature> features) {
        // the childgroups translate into references with special semantics
        for (ChildGroup childGroup : eoiType.getChildGroups()) {
            EnumValue configFeatureCategory = _configMetadata.getFeatureCategoryConfig();

            // Inherited child groups are skipped because the super class already owns the
            // EReference; adding it again would duplicate the feature in the subclass.
            if (childGroup.isInheritedFromSuperEOIType()) {
                continue;
            }

            // Categories are compared by identity, so the EnumValue instances must be the same
            // objects that ConfigMetadata hands out.
            if ((childGroup.getCategory() == configFeatureCategory)
                || (childGroup.getCategory() == _configMetadata.getFeatureCategoryTool())
                || (childGroup.getCategory() == _configMetadata.getFeatureCategoryMetadata())) {
                EReference eReference = EStructuralFeatureFactory.createChildGroup(childGroup, this);
                features.add(eReference);
            } else {
                // these are filtered out
                logger.debug(new StringBuilder(".processChildGroups: skipping non-config childGroup, element=")
                    .append(eoiType.getTypeName()).append(", name=").append(childGroup.getName()).toString());
            }
        } // loop over childGroups
    }

    /**
     * Create the references required for all the references which are being required for the specic EOIType.
     * The EReference associate the references with eoiType instances. The reverse association is a second
     * step and is being processed later on (not a part of this method).
     * 
     * @param eoiType
     * @param features
     */
    private final void processReferences(EOIType eoiType, List<EStructuralFeature> features) {
        EnumValue configFeatureCategory = _configMetadata.getFeatureCategoryConfig();

        for (Reference reference : eoiType.getReferences()) {

            if (reference.isInheritedFromSuperEOIType()) {
                // inherited properties are already generated when processing of the superclass has been done
                continue;
            }
            // Unlike child groups, references of the metadata category are not turned into
            // features.
            if ((reference.getCategory() == configFeatureCategory)
                || (reference.getCategory() == _configMetadata.getFeatureCategoryTool())) {
                // Create corresponding EReference for the current Reference
                EReference eReference = EStructuralFeatureFactory.createReference(reference, this);
                features.add(eReference);
            } else {
                // these are filtered out
                logger.debug(new StringBuilder(".processReferences: skipping non-config reference, element=")
                    .append(eoiType.getTypeName()).append(", name=").append(reference.getName()).toString());
            }
        } // loop over references
    }

    /**
     * Create the properties required for all the properties which are being required for the specific EOIType.
     * Properties of the application category are skipped.
     */
    private final void processProperties(EOIType eoiType, List<EStructuralFeature> features) {
        for (Property property : eoiType.getProperties()) {

            if (property.isInheritedFromSuperEOIType()) {
                // inherited properties are already generated when processing of the superclass has been done
                continue;
            }
            // Here the category is compared with equals and dereferenced, so a property with a
            // null category throws a NullPointerException.
            if (property.getCategory().equals(_configMetadata.getFeatureCategoryApplication())) {
                // application properties are skipped and not handled
                logger.debug(new StringBuilder(".processProperties: skipping application property, element=")
                    .append(eoiType.getTypeName()).append(", name=").append(property.getName()).toString());
                continue;
            }

            EAttribute eAttribute = EStructuralFeatureFactory.createProperty(property, this);
            // A property whose attribute cannot be created is logged and left out; the class is
            // built without it.
            if (eAttribute == null) {
                logger.error(new StringBuilder(".processProperties: could not create the attribute for element=")
                    .append(eoiType.getTypeName()).append(", name=").append(property.getName()).toString());

                continue;
            }
            String deflt = property.getDefault();
            // An empty default string is treated as no default, so createFromString receives null
            // instead of "".
            if ((deflt != null) && deflt.length() == 0) {
                deflt = null;
            }
            // EMF does only support valid default values for non-multiplicty EAttributes.
            // If the default value is invalid, the previously set default value is kept.
            if (!eAttribute.isMany()) {
                // Only single-valued attributes get a default; if createFromString throws,
                // whatever default was already on the attribute stays.
                try {
                    // Set the default value. If anything is wrong, we get an exception
                    eAttribute.setDefaultValue(EcoreUtil.createFromString(eAttribute.getEAttributeType(), deflt));
                } catch (RuntimeException e) {
                    Object defObj = eAttribute.getDefaultValue();
                    logger.debug(new StringBuilder(".processProperties: invalid default value detected: ")
                        .append(deflt).append(", leave ").append(defObj).append(" being set for attribute=")
                        .append(eAttribute).append(", type=").append(eAttribute.getEAttributeType()).toString());
                }
            }
            features.add(eAttribute);
        } // loop over properties
    }

//---------------------------------------------------------------------
// cross references
//---------------------------------------------------------------------

    /**
     * Fixup the opposite property of non-containment references.
     * This is based on metadata information and requires some kind of navigation which is related
     * to the configmetadata architecture.
     * Be careful when you reorganize the method, since it would be really painful to detect
     * negative side effects.
     */

    private final void processCrossReferences() {
        for (EClassifier classifier : getEClassifiers()) {

            if (classifier instanceof EClass) {
                EClass cls = (EClass)classifier;
                for (EStructuralFeature sfeature : cls.getEStructuralFeatures()) {
                    if (sfeature instanceof EReference) {
                        EReference reference = (EReference)sfeature;

                        // Containment references are left alone; only non-containment references
                        // are paired with opposites.
                        if (!reference.isContainment()) {
                            EClass referencedEClass = (EClass)reference.getEType();

                            // only the references which are unidirectional and not yet been set need to be detected
                            // (EMF works on a per reference basis and not on a contract
                            // where one demanded/given contract translates into both references)
                            EReference oppositeReference = reference.getEOpposite();

                            // A reference already paired from the other side (earlier in this
                            // loop) is skipped, so each pair is connected once.
                            if (oppositeReference == null) {
                                // we have an unidirectional reference and we search for the related counterpart
                                // this leads to some meta information trail
                                EOIType eoiType = getConfigMetadata().getEOIType(cls.getName());
                                // The metadata must contain the type and a reference of the same
                                // name, and the referenced class must have a feature named by
                                // getOppositeName; otherwise a NullPointerException or
                                // ClassCastException ends the build.
                                Reference eomRef = eoiType.getReference(reference.getName());
                                String oppositeName = eomRef.getOppositeName();

                                oppositeReference = (EReference)referencedEClass.getEStructuralFeature(oppositeName);
                                // If the found opposite is already paired with some other
                                // reference, the pair is not changed and only an error is logged.
                                EReference oppositeOppositeReference = oppositeReference.getEOpposite();

                                // we already have set both sides of the reference connection?
                                if (oppositeOppositeReference != null) {
                                    String refText =
                                        new StringBuilder(String.valueOf(cls.getName())).append(".")
                                            .append(reference.getName()).append("->")
                                            .append(referencedEClass.getName()).toString();

                                    String oppositeRefText = new StringBuilder(
                                        String.valueOf(oppositeReference.getEContainingClass().getName()))
                                            .append(".").append(oppositeReference.getName()).append("->")
                                            .append(oppositeReference.getEType().getName()).toString();
                                    logger.error(new StringBuilder(".processCrossReferences: opposite reference "
                                        + "already connected (opposite is probably not really opposite or not unique), "
                                        + "reference=").append(refText).append(", oppositeReference=")
                                            .append(oppositeRefText).toString());
                                } else {
                                    // case 2-connect-reference and self-reference
                                    reference.setEOpposite(oppositeReference);
                                    // Both sides are set so the pairing is symmetric; for a
                                    // self-reference reference and opposite are the same object
                                    // and point at themselves.
                                    oppositeReference.setEOpposite(reference);

                                }

                            }

                        }
                    }
                }

            }

        }

    }

}
