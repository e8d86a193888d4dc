/*
 * Completes and checks a configuration metadata model after its names are parsed: resolve runs a
 * fixed series of passes, shown and inherited, that all change the same ConfigMetadata in place.
 * The shown passes add a root element type, copy features from supertypes, interfaces and feature
 * types into subtypes, link opposite references, and fill in defaults for bounds, categories,
 * instance classes and default values. Two static tables, built once per class load, map data type
 * names to Java classes and to default value strings. The default table is also a cache shared by
 * all instances: configureProperties adds the defaults it works out by reflection. Problems in the
 * model are logged and corrected where possible, never thrown.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.importer.impl;

import com.siemens.fsp.f20.fu20.models.common.datatypes.CommandDestination;
import com.siemens.fsp.f20.fu20.models.common.datatypes.CommandParam;
import com.siemens.fsp.f20.fu20.models.common.datatypes.DateTimeType;
import com.siemens.fsp.f20.fu20.models.common.datatypes.DateType;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Duration;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.common.datatypes.FloatThreeDecimalPlacesAsInt;
import com.siemens.fsp.f20.fu20.models.common.datatypes.InteractiveSerialNumber;
import com.siemens.fsp.f20.fu20.models.common.datatypes.IpAddress;
import com.siemens.fsp.f20.fu20.models.common.datatypes.P2SerialNumber;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Pin;
import com.siemens.fsp.f20.fu20.models.common.datatypes.TimeType;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configmetadata.BaseType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroupOrReference;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroupType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataFactory;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.DataType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.FeatureType;
import com.siemens.fsp.f20.fu20.models.configmetadata.InterfaceType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.PropertyType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.models.configmetadata.ReferenceType;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintChildren;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintFeature;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintSuccessors;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintType;
import com.siemens.fsp.f20.fu20.models.configmetadata.importer.generic.ReferencedObjectLocator;
import com.siemens.fsp.f20.fu20.models.configmetadata.importer.generic.helpers.EOMUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.importer.generic.helpers.ReferenceToResolve;
import com.siemens.fsp.f20.fu20.models.configmetadata.importer.generic.impl.BaseEOMResolverImpl;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EObject;

/**
 * Resolves the given ConfigMetadata model.
 */
public class ConfigMetadataResolverImpl extends BaseEOMResolverImpl {
    
    /**
     * A single static logger serves every instance; the trace and debug guards keep message
     * building off the normal path.
     */
    private static final Log logger =  LogFactory.getLog(ConfigMetadataResolverImpl.class);

    /**
     * Maps a data type's name to the Java class that configureDataType sets as its instance class.
     * Enum-like names such as TextId or EventCategory map to EEnumLiteral, and MessageText and
     * AddressLabel share String. A type name with no entry here gets no instance class and an
     * error is logged.
     */
    private static Map<String, Class<?>> dataTypeInstanceClasses = null;
    
    /** list of data types which are minMax-capable. Initialized statically. **/
    private static List<String> minMaxCapableDataTypes = null;
    
    /** [Cache] default-value of data type. Initialized statically, extended by <code>configureProperties</code>. **/
    private static Map<String,String> dataTypeDefaultDefault = null;
    
    /** Version since <b>Time</b> is minMax-capable **/
    private static final Version METADATA_VERSION_TIME_TYPE = new Version(23, 0, 0);
    
    static {
        // Both tables are filled once in this static block, before any instance exists. Only the
        // default table grows later, when configureProperties adds defaults it derives by
        // reflection.
        dataTypeInstanceClasses = new HashMap<String, Class<?>>();
        dataTypeDefaultDefault = new HashMap<String, String>();
        
        // BaseType
        dataTypeInstanceClasses.put("int", Integer.class);
        // The default strings are taken as-is by configureProperties, so an int property with no
        // default gets the text "0", not a number.
        dataTypeDefaultDefault.put("int","0");
        
        dataTypeInstanceClasses.put("short", Short.class);
        dataTypeDefaultDefault.put("short","0");
        
        dataTypeInstanceClasses.put("byte", Byte.class);
        dataTypeDefaultDefault.put("byte","0");
        
        dataTypeInstanceClasses.put("long", Long.class);
        dataTypeDefaultDefault.put("long","0");
        
        dataTypeInstanceClasses.put("boolean", Boolean.class);
        dataTypeDefaultDefault.put("boolean","false");
        
        dataTypeInstanceClasses.put("String", String.class);
        dataTypeDefaultDefault.put("String","");
        
        // Object has an instance class but no default entry. configureProperties skips every type
        // whose instance class is Object, so no default is ever derived for it.
        dataTypeInstanceClasses.put("Object", Object.class);
        
        // DataType
        dataTypeInstanceClasses.put("Date", DateType.class);
        dataTypeInstanceClasses.put("DateTime", DateTimeType.class);
        dataTypeInstanceClasses.put("Time", TimeType.class);
        dataTypeInstanceClasses.put("Duration", Duration.class);
        dataTypeInstanceClasses.put("ElementId", ElementId.class);
        dataTypeInstanceClasses.put("InteractiveSerialNumber", InteractiveSerialNumber.class);
        dataTypeInstanceClasses.put("IpAddress", IpAddress.class);
        dataTypeInstanceClasses.put("P2SerialNumber", P2SerialNumber.class);
        dataTypeInstanceClasses.put("Version", Version.class);
        // No default is listed for MessageText. configureProperties therefore builds one: it
        // creates new String() by reflection and caches its text, the empty string, under the name
        // MessageText.
        dataTypeInstanceClasses.put("MessageText", String.class);
        dataTypeInstanceClasses.put("AddressLabel", String.class);
        dataTypeInstanceClasses.put("FloatThreeDecimalPlacesAsInt", FloatThreeDecimalPlacesAsInt.class);
        dataTypeInstanceClasses.put("Pin", Pin.class);
        
        // TextId
        dataTypeInstanceClasses.put("TextId", EEnumLiteral.class);
        // This is an enum-like type, but its default is the empty string; the two category types
        // below default to UNDEFINED instead.
        dataTypeDefaultDefault.put("TextId","");

        // CommandParam
        dataTypeInstanceClasses.put("CommandParam", CommandParam.class);
        
        // CommandDestination
        dataTypeInstanceClasses.put("CommandDestination", CommandDestination.class);
        
        // EventCategory
        dataTypeInstanceClasses.put("EventCategory", EEnumLiteral.class);
        dataTypeDefaultDefault.put("EventCategory","UNDEFINED");
        
        // ElementCategory
        dataTypeInstanceClasses.put("ElementCategory", EEnumLiteral.class);
        dataTypeDefaultDefault.put("ElementCategory","UNDEFINED");
        
        // CommandName
        dataTypeInstanceClasses.put("CommandName", EEnumLiteral.class);
        // ParameterSet, added next, has no default entry. An EEnumLiteral cannot be created with
        // newInstance, so a non-enum property of that type without a default ends up with a logged
        // error.
        dataTypeDefaultDefault.put("CommandName","");
        
        // ParameterSet
        dataTypeInstanceClasses.put("ParameterSet", EEnumLiteral.class);
        
        // Only the four integer types and Duration are in this list. Time is handled apart in
        // configureDataType because whether it qualifies depends on the model's metadata version.
        minMaxCapableDataTypes = new ArrayList<String>();
        
        minMaxCapableDataTypes.add("int");
        minMaxCapableDataTypes.add("short");
        minMaxCapableDataTypes.add("byte");
        minMaxCapableDataTypes.add("long");
        minMaxCapableDataTypes.add("Duration");
    }
    
    /**
     * The no-argument form builds a ReferencedObjectLocatorImpl and hands it to the base resolver;
     * the other constructor lets the caller supply the locator.
     */
    public ConfigMetadataResolverImpl() {
        super(new ReferencedObjectLocatorImpl());
    }

    public ConfigMetadataResolverImpl( ReferencedObjectLocator locator) {
        super(locator);
    }

    /**
     * Resolve the ConfigMetadata instance, i.e. process the unresolved reference names.
     */
    @Override
    public void resolve(ConfigMetadata metadata, List<ReferenceToResolve> refList) {
        
        if (logger.isDebugEnabled()) {
            logger.debug(".resolve : resolve the model");
        }
        
        // Runs first so that the ConfigElement type exists before any later pass looks it up;
        // configureElementType uses it as the default supertype.
        addConfigElementType(metadata);
        
        // The inherited passes precache, finishEnumLikeBaseTypes and resolveReferences come before
        // any feature inheritance, so the extends and type links that the inheritance passes read
        // are already set.
        precache(metadata);
        
        finishEnumLikeBaseTypes(metadata);
        
        resolveReferences(metadata, refList);
        
        // Inheritance has to run before the opposite-reference pass, because that pass reads the
        // inheritedFromSuperEOIType flag set here and the opposite names copied from supertypes.
        processInheritedEOITypes(metadata);

        finishBidirectionalReferences(metadata);
        
        processCommands(metadata);
        
        setConstants(metadata);
        
        // Runs last, after inheritance and linking, so it only fills in values that are still
        // missing: unset constraint bounds, missing defaults, categories, supertypes and instance
        // classes.
        configureMetadataContent( metadata);
    }
   
    
    /**
     * configure the content of this metadata by checking all data-objects and adapting it in case.
     * @param metadata ConfigMetada
     */
    private void configureMetadataContent( ConfigMetadata metadata) {
        
        // eAllContents walks every object contained in the model, at any depth. Each object is
        // dispatched to the first branch it matches; later branches are not tried.
        TreeIterator<EObject> treeItr =  metadata.eAllContents();
        while( treeItr.hasNext() ) {
            EObject eobj = treeItr.next();
            
            // Feature type definitions are kept out of the two feature branches. A PropertyType is
            // itself a Property, and a ChildGroupType a ChildGroup, so without these exclusions
            // they would be treated like features. Excluded objects go on to the later branches.
            if (eobj instanceof Property && !(eobj instanceof PropertyType) ){
                configureProperties( metadata, (Property)eobj);
            } else if (eobj instanceof Reference && !(eobj instanceof ReferenceType) ) {
                // nothing to do for the moment
            } else if( (eobj instanceof ChildGroup && !(eobj instanceof ChildGroupType)) ) {
                // ChildGroup objects that reach this branch are always real child groups, since
                // ChildGroupType instances are excluded.
                configureChildGroup( metadata, (ChildGroup)eobj);
            }  else if (eobj instanceof DataType) {
                // Data types and element types are configured during the same walk as the
                // properties that refer to them, in the order eAllContents visits them.
                configureDataType( metadata, (DataType)eobj);
            } else if (eobj instanceof ElementType) {
                configureElementType( metadata, (ElementType)eobj);
            } else if (eobj instanceof ConstraintType) {
                // Constraints are only handled when they are reached through containment, since
                // eAllContents visits contained objects only.
                configureConstraints( metadata, (ConstraintType)eobj);
            }
        }
    }
    
    
    /**
     * If bounds of constraint is not explicitly set, do it here.
     * @param metadata ConfigMetada
     * @param constraintType ConstraintType
     */
    private void configureConstraints( ConfigMetadata metadata, ConstraintType constraintType) {
        
        // check the containing feature
        EObject container = constraintType.eContainer().eContainer();
        
        // -2 marks a bound that was never set, and -1 as an upper bound means no limit. Without a
        // containing Feature, an unset constraint gets 0 as lower and -1 as upper bound.
        int unsetBound = -2;
        int lowerBound = 0;
        int upperBound = -1;
        
        // The constraint sits two levels below its feature, which is why eContainer is called
        // twice. Example: a ConstraintChildren with both bounds -2 inside a feature with bounds
        // 1..4 ends up with 1..4. A bound that was set explicitly, even to -1, is left alone.
        if(container instanceof Feature ) {
            Feature feature = (Feature)container;
            lowerBound = feature.getLowerBound();
            upperBound = feature.getUpperBound();
        } 
        
        // The three constraint kinds are handled the same way. They are checked one by one because
        // each declares its own bound accessors.
        if( constraintType instanceof ConstraintChildren ) {
            ConstraintChildren constraint = (ConstraintChildren)constraintType;
            if( constraint.getLowerBound() == unsetBound ) {
                constraint.setLowerBound(lowerBound);
            }
            if(constraint.getUpperBound() == unsetBound ) {
                constraint.setUpperBound(upperBound);
            }
            
        } else if( constraintType instanceof ConstraintSuccessors ) {
            ConstraintSuccessors constraint = (ConstraintSuccessors)constraintType;
            if( constraint.getLowerBound() == unsetBound ) {
                constraint.setLowerBound(lowerBound);
            }
            if(constraint.getUpperBound() == unsetBound ) {
                constraint.setUpperBound(upperBound);
            }
        } else if( constraintType instanceof ConstraintFeature ) {
            ConstraintFeature constraint = (ConstraintFeature)constraintType;
            if( constraint.getLowerBound() == unsetBound ) {
                constraint.setLowerBound(lowerBound);
            }
            if(constraint.getUpperBound() == unsetBound ) {
                constraint.setUpperBound(upperBound);
            }
        }
    }
    
    
    /**
     * If the type of property has a default and the property is setting default to null we set the type-default also for this property.
     * @param metadata ConfigMetada
     * @param property Property
     */
    private void configureProperties( ConfigMetadata metadata, Property property){
        
        // A default that is already set is never replaced, and a property with no data type is
        // skipped without any log entry.
        String defaultString = property.getDefault();
        DataType datatype = property.getDataType();
        if( datatype != null ) {
            String typeName = datatype.getTypeName();
            
            // Enum types and types whose instance class is Object are left out. Their default
            // would have to be a literal, and an Object's toString text cannot serve as one.
            if( defaultString == null && !(datatype instanceof EnumType) && datatype.getInstanceClass() != Object.class ) {
                // datatype has no default, try to determine simple default
                String defaultDefault = dataTypeDefaultDefault.get(typeName);
                // Lookup is by the type's name, not its class, so two type names sharing a class,
                // such as MessageText and String, each get their own cache entry.
                if( defaultDefault == null ) {
                    Class<?> instanceClass = datatype.getInstanceClass();
                    if( instanceClass != null ) {
                        try {
                            // newInstance needs an accessible no-argument constructor. When the
                            // class has none, or the call fails, the exception is dropped,
                            // defaultDefault stays null and the error below is logged.
                            Object instance = instanceClass.newInstance();
                            defaultDefault = instance.toString();
                            // The derived text is stored in the static table, so later properties
                            // of the same type name, in any model or resolver instance, reuse it
                            // without reflection.
                            dataTypeDefaultDefault.put(typeName, defaultDefault);
                        } catch( Exception e ) {
                            // irrelevant for next step.
                        }
                    }
                }
                
                // Properties are not rejected: a property with no derivable default keeps a null
                // default and only an error is logged.
                if( defaultDefault == null ) {
                    // no default is found for this 
                    logger.error( new StringBuilder(".configureProperties: Unable to determine default value for Property, property=").append(EOMUtils.getAsString(property)).toString());
                } else {
                    // default found, set it
                    property.setDefault(defaultDefault);
                }
            }
        }
    }
    
    /**
     * If category is not set, set default category.
     * @param metadata ConfigMetada
     * @param childGroup ChildGroup
     */
    private void configureChildGroup( ConfigMetadata metadata, ChildGroup childGroup  ) {
        // Only a missing category is filled; the metadata's config feature category is the
        // fallback for all such child groups.
        if(childGroup.getCategory() == null ) {
            childGroup.setCategory(metadata.getFeatureCategoryConfig());
        }
    }
    
    
    /**
     * If no extends is set, set ConfigElement as extends.
     * @param metadata ConfigMetada
     * @param elementType ElementType
     */
    private void configureElementType( ConfigMetadata metadata, ElementType elementType ) {
        String typeName = elementType.getTypeName();

        // ConfigElement is skipped so it is never made to extend itself. It is the root that every
        // other element type without a supertype gets.
        if( typeName.equals("ConfigElement")) {
            // ConfigElement is the element-type we set as extends. So handle it separately.
            return;
        }
        
        // Types that already extend something keep their supertype, whatever it is.
        if( elementType.getExtends() == null) {
            
            // UnidentifiedElement and IdentifiedElement are the two names expected to have no
            // supertype. Any other such type is still attached to ConfigElement, but an error is
            // logged first.
            if( !(typeName.equals("UnidentifiedElement") || typeName.equals("IdentifiedElement") ) ) {
                logger.error( new StringBuilder(".configureElementType: unexpected elementType not extending any elementType, elementType=").append(EOMUtils.getAsString(elementType)).toString());
            }
            
            // we set default elementType ConfigElement
            elementType.setExtends(metadata.getElementType("ConfigElement"));
        }
    }
    
    /**
     * set class for datatypes and the minMaxCapable flag.
     * @param metadata ConfigMetada
     * @param dataType DataType
     */
    private void configureDataType( ConfigMetadata metadata, DataType dataType ) {
        String typeName = dataType.getTypeName();
        
        // Time counts as minMax-capable only when 23.0.0 is not greater than the model's metadata
        // version. For an older model the list lookup in the else branch applies, and Time is not
        // in that list.
        if( "Time".equals(typeName) && !METADATA_VERSION_TIME_TYPE.isGreaterThan(metadata.getMetadataVersion()) ) {
            dataType.setMinMaxCapable(true);
        } else {
            dataType.setMinMaxCapable(minMaxCapableDataTypes.contains(typeName));
        }
        
        // The flag above is always written, true or false. The instance class, though, is only
        // written when a class is known or the type is an enum.
        Class<?> instanceClass = dataTypeInstanceClasses.get(typeName);
        
        // Every enum type gets EEnumLiteral no matter what its name is, so enum types need no
        // entry in the name table.
        if( dataType instanceof EnumType ) {
            ((EnumType)dataType).setInstanceClass(EEnumLiteral.class);
        } else {
            // Any non-enum data type is cast to BaseType, so a non-enum DataType here must be a
            // BaseType. With no class known for its name, the instance class is left unchanged and
            // an error is logged.
            if( instanceClass != null ) {
                ((BaseType)dataType).setInstanceClass(instanceClass);
            } else {
                logger.error( new StringBuilder(".configureDataType: no instanceClass defined for BaseType, baseType=").append(EOMUtils.getAsString(dataType)).toString());
            }
        }
    }
    
    
    /**
     * Register the Tool Base-ElementType
     * @param metadata the ConfigMetadata.
     */
    private void addConfigElementType(ConfigMetadata metadata) {
        /**
         * Does the Tool Base-ElementType exist?
         */

        ElementType configElementType = metadata.getElementType("ConfigElement");
        
        if (configElementType == null) {
            
            if (logger.isTraceEnabled()) {
                logger.trace(".addConfigElementType: Adding Tool Base-ElementType, name=ConfigElement");
            }
         
            // Only created when the model has no type named ConfigElement. A model that already
            // defines one keeps its own settings.
            final ConfigMetadataFactory cmdFactory = ConfigMetadataFactory.eINSTANCE;

            configElementType = cmdFactory.createElementType();
            
            
            configElementType.setTypeName("ConfigElement");
            // The type is abstract, system-defined and not shareable. Its category and discipline
            // are taken from the model's own UNDEFINED values, so those values have to exist in
            // the metadata for the fields to be set.
            configElementType.setAbstract(true);
            configElementType.setCategory(metadata.getElementCategory("UNDEFINED"));
            configElementType.setDiscipline(metadata.getEnumValue("Discipline", "UNDEFINED"));
            configElementType.setShareable(false);
            configElementType.setSystemDefinition(true);
            configElementType.setSystemElement(false);
            configElementType.setValidFrom(new Version(1, 0, 0));
            
            // Adding it to the element type list is what lets
            // metadata.getElementType("ConfigElement") find it later in configureElementType.
            metadata.getElementTypes().add(configElementType);
        }
    }
    
    /**
     * Copy Properties/Parameters/Features from supertypes ('extends') to the subtypes ('extends')
     * and hence resolve the overriding Features.
     */
    private void processInheritedEOITypes(ConfigMetadata metadata) {

        // Both collections are shared across the whole pass. handledEOITypes makes every type
        // processed exactly once even when it is reached from several subtypes. handledFeatures
        // records features whose feature-type chain has been copied in.
        List<EOIType> eoiTypes = metadata.getEOITypes();
        Set<EOIType> handledEOITypes = new HashSet<EOIType>(eoiTypes.size());
        Map<Feature, Boolean> handledFeatures = new HashMap<Feature, Boolean>();

        // Types are visited in list order, but the recursion processes every supertype and
        // interface first. So a subtype listed before its supertype still sees the supertype's
        // features completed.
        for (EOIType eoiType : metadata.getEOITypes()) {
            processInheritedFeatures(metadata, eoiType, handledEOITypes, handledFeatures);
        }
    }

    @SuppressWarnings("unchecked")
    private void processInheritedFeatures(ConfigMetadata metadata,
            EOIType eoiType, Collection<EOIType> handledEOITypes, Map<Feature, Boolean> handledFeatures) {

        // Visiting an already handled type returns at once; this is what ends the recursion for
        // shared supertypes. A type is marked handled only at the end of its own processing.
        if (handledEOITypes.contains(eoiType)) {
            return;
        }

        // Supertypes are processed before this type's own features, so the overridden feature that
        // is looked up below already has its defaults and bounds filled in.
        List<EOIType> superTypes = eoiType.getExtendsList();
        if (superTypes.size() > 0) {
            for (EOIType superType : superTypes) {
                processInheritedFeatures(metadata, superType, handledEOITypes, handledFeatures);
            }
        }

        // collect implemented interfaces 
        // (note that this requires to implement the interfaces before inheriting the features
        //  to allow deeper interface inheritance)
        if (eoiType instanceof ElementType) {
            // Interfaces are completed here as well, so an interface that inherits from other
            // interfaces is resolved before the element type reads features from it.
            for (InterfaceType interfaceType : ((ElementType) eoiType).getImplements()) {
                processInheritedFeatures(metadata, interfaceType, handledEOITypes, handledFeatures);  
            }
        }

        // An explicit iterator is used because a feature of the wrong kind is removed from the
        // list inside the loop; a for-each loop would throw a ConcurrentModificationException.
        for (Iterator<Feature> iterator = eoiType.getFeatures().iterator() ; iterator.hasNext() ; ) {

            Feature feature = iterator.next();
            Feature superFeature = null;
            String featureName = feature.getName();
            
            // The search for an overridden feature only happens when the type has at least one
            // supertype. Supertypes are searched in declared order and the first match wins; for
            // example, with extends A, B and both defining x, A.x is the one overridden.
            if (superTypes.size() > 0) {
                for (EOIType superType : superTypes) {
                    superFeature = superType.getFeature(featureName);
                    if (superFeature != null) {
                        break; // first features wins
                    }
                }

                // look at interfaces
                if (superFeature == null && eoiType instanceof ElementType) {
                    // Interfaces are searched only if no supertype has the name, and, because of
                    // the enclosing check, only for element types that also have a supertype.
                    for (Iterator<InterfaceType> ifaceIterator = ((ElementType) eoiType).getImplements().iterator() ; ifaceIterator.hasNext() ; ) {
                        InterfaceType interfaceType = ifaceIterator.next();
                        superFeature = interfaceType.getFeature(featureName);
                        if (superFeature != null) {
                            break; // first features wins
                        }
                    }
                }
            }

            // A match means this feature overrides the supertype's feature of the same name. It is
            // then checked against that feature and completed from it, not from its own feature
            // type.
            if (superFeature != null) {
                // we have a overriding feature and we have to check if it is compatible
                if (logger.isTraceEnabled()) {
                    logger.trace(new StringBuilder(".processInheritedFeatures: Overriding ")
                            .append(superFeature.eClass().getName())
                            .append(" ")
                            .append(superFeature.getContainingEOIType().getTypeName())
                            .append(".")
                            .append(superFeature.getName())
                            .append(" in ")
                            .append(eoiType.getTypeName())
                            .toString());
                }

                // The flag is set before any checks, so even a feature that fails the checks
                // counts as inherited. finishBidirectionalReferences reads this flag.
                feature.setInheritedFromSuperEOIType(true);
                
                // Override checks compare the EMF classes. A Property overriding a Reference, for
                // example, is removed from the subtype, so only the supertype's feature of that
                // name is left.
                if (feature.eClass() != superFeature.eClass()) {
                    logger.error(new StringBuilder(".processInheritedFeatures: Overriding feature (")
                    .append(feature.eClass().getName())
                    .append(") must be of the same kind as overridden feature (")
                    .append(superFeature.eClass().getName())
                    .append(")!")
                    .toString());
                    // just take one of both
                    iterator.remove();
                    // The removed feature skips validation and is not recorded in handledFeatures.
                    continue;
                }

                
                // Exactly one branch applies, because the two features were just found to be of
                // the same EMF class.
                if (feature instanceof Property) {
                    processOverridingProperty((Property)feature, (Property)superFeature);
                } else if (feature instanceof Reference) {
                    processOverridingReference((Reference)feature, (Reference)superFeature);
                } else if (feature instanceof ChildGroup) {
                    processOverridingChildGroup((ChildGroup)feature, (ChildGroup)superFeature);
                }
            } else {
                // no overriding feature, so we inherit all missing defaults from the supertype
                if (feature instanceof Property) {
                    // A feature that overrides nothing is completed from its extends chain
                    // instead, the PropertyType, ReferenceType or ChildGroupType it names.
                    fillInheritedPropertyInfos((Property)feature, handledFeatures);
                } else if (feature instanceof Reference) {
                    fillInheritedReferenceInfos((Reference)feature, handledFeatures);
                } else if (feature instanceof ChildGroup) {
                    fillInheritedChildGroupInfos((ChildGroup)feature, handledFeatures);
                }
            }
            
            // Validation comes after inheritance, so a bound still -2 at this point was set
            // neither locally nor by inheritance, and gets the default for its kind.
            validateFeature(feature, metadata);

            // Recording the feature also stops the fill methods from copying into it again if it
            // is reached a second time.
            handledFeatures.put(feature, Boolean.TRUE);
        }
        
        // Marked last, so a type counts as handled only once all of its features are complete.
        handledEOITypes.add(eoiType);
    }

    
    /**
     * Fills defaults that every feature must have, then makes the bounds consistent. It is called
     * once for each feature kept by processInheritedFeatures.
     */
    private void validateFeature(Feature feature, ConfigMetadata metadata) {
        
        final ConfigMetadataPackage cmdPkg = ConfigMetadataPackage.eINSTANCE;

        if( feature instanceof Property) {
            // isConstant gets FALSE as its default only for properties; references and child
            // groups do not have this attribute.
            EOMUtils.setDefault(feature, cmdPkg.getProperty_IsConstantObj(), Boolean.FALSE);
        }
        
        // isPersistent gets TRUE as its default for every feature kind. processOverridingReference
        // takes TRUE as the default persistence when the overridden reference leaves it unset.
        EOMUtils.setDefault(feature, cmdPkg.getFeature_IsPersistentObj(), Boolean.TRUE);
        
        checkUpperLowerBound(feature);
    
    }
    
    /**
     * Check lower and upper bound for this feature and set default values in case they are missing or inconsistent.<br>
     * This may be the case where featureTypes make use of features with bounds but setting them to unset value to indicate
     * that he does not want to change the value of this bound from the original feature-definition. 
     * @param feature the feature for which bounds are checked
     */
    private void checkUpperLowerBound( Feature feature ) {
        // compute the default 
        int lowerBoundDef=0;
        // Default bounds: properties and references default to exactly one (1..1). Child groups
        // default to any number (0..-1), where -1 as an upper bound means unlimited.
        int upperBoundDef=0;
        
        // A feature of any other kind logs an error and keeps the 0..0 defaults declared above.
        if( feature instanceof Property) {
            lowerBoundDef=1;
            upperBoundDef=1;
        } else if( feature instanceof Reference ) {
            lowerBoundDef=1;
            upperBoundDef=1;
        } else if (feature instanceof ChildGroup ) {
            lowerBoundDef=0;
            upperBoundDef=-1;
        } else {
            logger.error( new StringBuilder(".checkUpperLowerBound: unexpected feature type, feature=").append(feature).toString());
        }
        
        // -2 marks an unset bound
        if( feature.getLowerBound() == -2) {
            // Only -2 is replaced here. -1 is a real value: for the upper bound it means
            // unlimited, and as a lower bound it is caught by the next check.
            feature.setLowerBound(lowerBoundDef);
        }
        if (feature.getUpperBound() == -2) {
            feature.setUpperBound(upperBoundDef);
        }


        // Example: a lower bound of -1 is logged and set to 0. Since -2 was already replaced
        // above, any value below zero reaching this check was set on purpose.
        if (feature.getLowerBound() < 0) {
            logger.error(new StringBuilder(".checkUpperLowerBound: bad lowerBound, eoiType=")
            .append(feature.getContainingEOIType().getTypeName())
            .append(", feature=").append(feature.getName())
            .append(", value=").append(feature.getLowerBound())
            .toString());
            feature.setLowerBound(0);
        }
        // An unlimited upper bound (-1) never conflicts. Otherwise a lower bound above the upper
        // bound raises the upper one: lower 3 and upper 2 give upper max(1, 3) = 3, and lower 0
        // with upper... never reaches here since 0 is not above any valid upper bound.
        if (feature.getUpperBound() != -1 && feature.getLowerBound() > feature.getUpperBound()) {
            logger.error(new StringBuilder(".checkUpperLowerBound: bad upperBound, eoiType=")
            .append(((EOIType)feature.eContainer()).getTypeName())
            .append(", feature=").append(feature.getName())
            .append(", value=")
            .append(feature.getUpperBound()).toString());
            // Math.max keeps the upper bound at least 1; when the lower bound exceeds 1 the upper
            // bound is set equal to it.
            feature.setUpperBound(Math.max(1, feature.getLowerBound()));
        }
    }

    @SuppressWarnings("unchecked")
    protected void processOverridingProperty(Property overriding, Property overridden) {

        // Each attribute below follows the same pattern: a value missing in the overriding
        // property is taken from the overridden one; a conflicting value is logged and replaced by
        // the overridden value. A missing overriding default is simply filled in.
        if (overriding.getDefault() == null && overridden.getDefault() != null) {
            overriding.setDefault(overridden.getDefault());
        }

        int upperBound = overriding.getUpperBound();
        int overriddenUpperBound = overridden.getUpperBound();

        // Values below -1 mean not set and are inherited. Cardinality is single for upper bounds 0
        // and 1 and multi for -1 or above 1. Example: overridden 1, overriding -1 is single to
        // multi, an error, reset to 1. Overridden 5, overriding 1 is also an error. Overridden 5,
        // overriding 8 fails the next check and is reset to 5. Overridden -1, overriding 3 is
        // allowed.
        if (upperBound < -1) {
            // not set
            overriding.setUpperBound(overriddenUpperBound);
        } else if (
                ((overriddenUpperBound == 0 || overriddenUpperBound == 1) && (upperBound > 1 || upperBound == -1)) ||
                ((overriddenUpperBound == -1 || overriddenUpperBound > 1) && (upperBound == 0 || upperBound == 1))
                ) {
            logger.error(new StringBuilder(".processOverridingProperty: Overriding property must not change cardinality from single to multi or vice versa! (Property ")
            .append(overriding.getContainingEOIType().getTypeName())
            .append(".").append(overriding.getName())
            .append(" (upperBound=").append(upperBound).append(")")
            .append(" overriding ")
            .append(overridden.getContainingEOIType().getTypeName())
            .append(".").append(overridden.getName())
            .append(" (upperBound=").append(overriddenUpperBound).append("))")
            .toString());
            // After a cardinality error the overridden bound replaces the overriding one, so the
            // checks that follow compare against consistent values.
            overriding.setUpperBound(overriddenUpperBound); // use first property as default for the following tests
        } else if (overriddenUpperBound > -1 && upperBound > overriddenUpperBound) {
            logger.error(new StringBuilder(".processOverridingProperty: Overriding property must not specify a larger upper bound! (Property ")
            .append(overriding.getContainingEOIType().getTypeName())
            .append(".").append(overriding.getName())
            .append(" (upperBound=").append(upperBound).append(")")
            .append(" overriding ")
            .append(overridden.getContainingEOIType().getTypeName())
            .append(".").append(overridden.getName())
            .append(" (upperBound=").append(overriddenUpperBound).append("))")
            .toString());
            // The larger-bound check only applies when the overridden bound is finite; -1 means
            // unlimited, and any overriding bound is allowed under it.
            overriding.setUpperBound(overriddenUpperBound);
        }

        int lowerBound = overriding.getLowerBound();
        int overriddenLowerBound = overridden.getLowerBound();

        // Only values below -1 count as not set. An explicit -1 is compared like any number, so -1
        // against an overridden 0 is logged and raised to 0.
        if (lowerBound < -1) {
            // not set
            overriding.setLowerBound(overriddenLowerBound);
        }
        else if (lowerBound < overriddenLowerBound) {
            logger.error(new StringBuilder(".processOverridingProperty: Overriding property must not specify a smaller lower bound! (Property ")
            .append(overriding.getContainingEOIType().getTypeName())
            .append(".").append(overriding.getName())
            .append(" (lowerBound=").append(lowerBound).append(")")
            .append(" overriding ")
            .append(overridden.getContainingEOIType().getTypeName())
            .append(".").append(overridden.getName())
            .append(" (lowerBound=").append(overriddenLowerBound).append("))")
            .toString());
            overriding.setLowerBound(overriddenLowerBound);
        }

        // The resolution is inherited only when missing; unlike min and max, no conflict check is
        // made on it.
        if (overriding.getResolutionObj() == null){
            if (overridden.getResolutionObj() != null) {
                overriding.setResolutionObj(overridden.getResolutionObj());
            }
        }

        Long minValue = overriding.getMinValueObj();
        Long overriddenMinValue = overridden.getMinValueObj();
        // Min and max may only narrow the overridden range. Example: overridden min 10, overriding
        // min 5 is logged and reset to 10; overriding min 12 is kept. With no overridden min, any
        // overriding min is kept.
        if (minValue == null){
            if (overriddenMinValue != null) {
                overriding.setMinValueObj(overriddenMinValue);
            }
        } else if (overriddenMinValue != null && minValue.compareTo(overriddenMinValue) <0 ){
            logger.error(new StringBuilder(".processOverridingProperty: Overriding property must not specify a smaller minimum value! (Property ")
            .append(overriding.getContainingEOIType().getTypeName())
            .append(".").append(overriding.getName())
            .append(" (minValue=").append(minValue.longValue()).append(")")
            .append(" overriding ")
            .append(overridden.getContainingEOIType().getTypeName())
            .append(".").append(overridden.getName())
            .append(" (minValue=").append(overriddenMinValue.longValue()).append("))")
            .toString());
            // compareTo on the boxed Long values is safe because both are known non-null on this
            // branch.
            overriding.setMinValueObj(overriddenMinValue);
        }

        Long maxValue = overriding.getMaxValueObj();
        Long overriddenMaxValue = overridden.getMaxValueObj();

        if (maxValue == null){
            if (overriddenMaxValue != null) {
                overriding.setMaxValueObj(overriddenMaxValue);
            }
        } else if (overriddenMaxValue != null && maxValue.compareTo(overriddenMaxValue) >0 ){
            logger.error(new StringBuilder(".processOverridingProperty: Overriding property must not specify a larger maximum value! (Property ")
            .append(overriding.getContainingEOIType().getTypeName())
            .append(".").append(overriding.getName())
            .append(" (maxValue=").append(maxValue.longValue()).append(")")
            .append(" overriding ")
            .append(overridden.getContainingEOIType().getTypeName())
            .append(".").append(overridden.getName())
            .append(" (maxValue=").append(overriddenMaxValue.longValue()).append("))")
            .toString());
            // Overridden max 100 with overriding max 120 is logged and reset to 100; 80 is kept,
            // narrowing the range.
            overriding.setMaxValueObj(overriddenMaxValue);
        }

        if (overriding.getTextBundle() == null) {
            if (overridden.getTextBundle() != null) {
                overriding.setTextBundle(overridden.getTextBundle());
            }
        }

        DataType dataType = overriding.getDataType();
        DataType overriddenDataType = overridden.getDataType();

        // Repeating the data type is allowed but warned about; a different data type is an error
        // and the overridden type is put in its place. Types are compared by identity, as resolved
        // model objects.
        if (dataType != null) {
            if (dataType != overriddenDataType) {
                logger.error(new StringBuilder(".processOverridingProperty: Overriding property must not change the data type! (Property ")
                .append(overriding.getContainingEOIType().getTypeName())
                .append(".").append(overriding.getName())
                .append(" (dataType=").append(dataType.getTypeName()).append(")")
                .append(" overriding ")
                .append(overridden.getContainingEOIType().getTypeName())
                .append(".").append(overridden.getName())
                .append(" (dataType=").append(overriddenDataType.getTypeName()).append("))")
                .toString());
                overriding.setDataType(overriddenDataType);
            } else {
                logger.warn(new StringBuilder(".processOverridingProperty: Attribute <dataType> should not be used in overriding property! (Property ")
                .append(overriding.getContainingEOIType().getTypeName())
                .append(".").append(overriding.getName())
                .append(" overriding ")
                .append(overridden.getContainingEOIType().getTypeName())
                .append(".").append(overridden.getName())
                .append(")")
                .toString());
            }
        } else {
            // With no own data type the overriding property takes the overridden one, which may
            // itself be null.
            overriding.setDataType(overriddenDataType);
        }

        EnumValue category = overriding.getCategory();
        EnumValue overriddenCategory = overridden.getCategory();

        // The category is handled the same way as the data type: equal gives a warning, different
        // gives an error and the overridden category, missing is inherited.
        if (category != null) {
            if (category != overriddenCategory) {
                logger.error(new StringBuilder(".processOverridingProperty: Overriding property must not change the feature category! (Property ")
                .append(overriding.getContainingEOIType().getTypeName())
                .append(".").append(overriding.getName())
                .append(" (category=").append(category.getName()).append(")")
                .append(" overriding ")
                .append(overridden.getContainingEOIType().getTypeName())
                .append(".").append(overridden.getName())
                .append(" (category=").append(overriddenCategory.getName()).append("))")
                .toString());
                overriding.setCategory(overriddenCategory);
            } else {
                logger.warn(new StringBuilder(".processOverridingProperty: Attribute <category> should not be used in overriding property! (Property ")
                .append(overriding.getContainingEOIType().getTypeName())
                .append(".").append(overriding.getName())
                .append(" overriding ")
                .append(overridden.getContainingEOIType().getTypeName())
                .append(".").append(overridden.getName())
                .append(")")
                .toString());
            }
        } else {
            overriding.setCategory(overriddenCategory);
        }

        Boolean isConstant = overriding.getIsConstantObj();
        Boolean overriddenIsConstant = overridden.getIsConstantObj();

        // For isConstant, writeAccess, configOverwrite and isPersistent the same rule holds. When
        // the overridden value is null, a set overriding value is kept and nothing is logged; this
        // differs from the reference checks, which warn in that case.
        if (isConstant != null) {
            if (overriddenIsConstant != null) {
                if (isConstant.booleanValue() != overriddenIsConstant.booleanValue()) {
                    logger.error(new StringBuilder(".processOverridingProperty: Overriding property must not change the attribute <isConstant>! (Property ")
                    .append(overriding.getContainingEOIType().getTypeName())
                    .append(".").append(overriding.getName())
                    .append(" (isConstant=").append(isConstant.booleanValue()).append(")")
                    .append(" overriding ")
                    .append(overridden.getContainingEOIType().getTypeName())
                    .append(".").append(overridden.getName())
                    .append(" (isConstant=").append(overriddenIsConstant.booleanValue()).append("))")
                    .toString());
                    overriding.setIsConstantObj(overriddenIsConstant);
                } else {
                    logger.warn(new StringBuilder(".processOverridingProperty: Attribute <isConstant> should not be used in overriding property! (Property ")
                    .append(overriding.getContainingEOIType().getTypeName())
                    .append(".").append(overriding.getName())
                    .append(" overriding ")
                    .append(overridden.getContainingEOIType().getTypeName())
                    .append(".").append(overridden.getName())
                    .append(")")
                    .toString());
                }
            }
        } else {
            // Neither value set leaves the attribute unset here. validateFeature later sets
            // isConstant to FALSE if it is still unset.
            if (overriddenIsConstant != null) {
                overriding.setIsConstantObj(overriddenIsConstant);
            }
        }

        Boolean writeAccess = overriding.getWriteAccessObj();
        Boolean overriddenWriteAccess = overridden.getWriteAccessObj();

        if (writeAccess != null) {
            if (overriddenWriteAccess != null) {
                if (writeAccess.booleanValue() != overriddenWriteAccess.booleanValue()) {
                    logger.error(new StringBuilder(".processOverridingProperty: Overriding property must not change the attribute <writeAccess>! (Property ")
                    .append(overriding.getContainingEOIType().getTypeName())
                    .append(".").append(overriding.getName())
                    .append(" (writeAccess=").append(writeAccess.booleanValue()).append(")")
                    .append(" overriding ")
                    .append(overridden.getContainingEOIType().getTypeName())
                    .append(".").append(overridden.getName())
                    .append(" (writeAccess=").append(overriddenWriteAccess.booleanValue()).append("))")
                    .toString());
                    overriding.setWriteAccessObj(overriddenWriteAccess);
                } else {
                    logger.warn(new StringBuilder(".processOverridingProperty: Attribute <writeAccess> should not be used in overriding property! (Property ")
                    .append(overriding.getContainingEOIType().getTypeName())
                    .append(".").append(overriding.getName())
                    .append(" overriding ")
                    .append(overridden.getContainingEOIType().getTypeName())
                    .append(".").append(overridden.getName())
                    .append(")")
                    .toString());
                }
            }
        } else {
            if (overriddenWriteAccess != null) {
                overriding.setWriteAccessObj(overriddenWriteAccess);
            }
        }

        Boolean configOverwrite = overriding.getConfigOverwriteObj();
        Boolean overriddenConfigOverwrite = overridden.getConfigOverwriteObj();

        if (configOverwrite != null) {
            if (overriddenConfigOverwrite != null) {
                if (configOverwrite.booleanValue() != overriddenConfigOverwrite.booleanValue()) {
                    logger.error(new StringBuilder(".processOverridingProperty: Overriding property must not change the attribute <configOverwrite>! (Property ")
                    .append(overriding.getContainingEOIType().getTypeName())
                    .append(".").append(overriding.getName())
                    .append(" (configOverwrite=").append(configOverwrite.booleanValue()).append(")")
                    .append(" overriding ")
                    .append(overridden.getContainingEOIType().getTypeName())
                    .append(".").append(overridden.getName())
                    .append(" (configOverwrite=").append(overriddenConfigOverwrite.booleanValue()).append("))")
                    .toString());
                    overriding.setConfigOverwriteObj(overriddenConfigOverwrite);
                } else {
                    logger.warn(new StringBuilder(".processOverridingProperty: Attribute <configOverwrite> should not be used in overriding property! (Property ")
                    .append(overriding.getContainingEOIType().getTypeName())
                    .append(".").append(overriding.getName())
                    .append(" overriding ")
                    .append(overridden.getContainingEOIType().getTypeName())
                    .append(".").append(overridden.getName())
                    .append(")")
                    .toString());
                }
            }
        } else {
            if (overriddenConfigOverwrite != null) {
            overriding.setConfigOverwriteObj(overriddenConfigOverwrite);
            }
        }

        // isPersistent follows the same pattern; if both values are null, validateFeature later
        // gives it TRUE.
        Boolean isPersistent = overriding.getIsPersistentObj();
        Boolean overriddenIsPersistent = overridden.getIsPersistentObj();

        if (isPersistent != null) {
            if (overriddenIsPersistent != null) {
                if (isPersistent.booleanValue() != overriddenIsPersistent.booleanValue()) {
                    logger.error(new StringBuilder(".processOverridingProperty: Overriding property must not change the attribute <isPersistent>! (Property ")
                    .append(overriding.getContainingEOIType().getTypeName())
                    .append(".").append(overriding.getName())
                    .append(" (isPersistent=").append(isPersistent.booleanValue()).append(")")
                    .append(" overriding ")
                    .append(overridden.getContainingEOIType().getTypeName())
                    .append(".").append(overridden.getName())
                    .append(" (isPersistent=").append(overriddenIsPersistent.booleanValue()).append("))")
                    .toString());
                    overriding.setIsPersistentObj(overriddenIsPersistent);
                } else {
                    logger.warn(new StringBuilder(".processOverridingProperty: Attribute <isPersistent> should not be used in overriding property! (Property ")
                    .append(overriding.getContainingEOIType().getTypeName())
                    .append(".").append(overriding.getName())
                    .append(" overriding ")
                    .append(overridden.getContainingEOIType().getTypeName())
                    .append(".").append(overridden.getName())
                    .append(")")
                    .toString());
                }
            }
        } else {
            if (overriddenIsPersistent != null) {
                overriding.setIsPersistentObj(overriddenIsPersistent);
            }
        }
        
        // A different extends is only logged: the overriding property keeps its own extends,
        // unlike the data type and category, which are reset.
        PropertyType propertyType = overriding.getExtends();
        PropertyType overriddenPropertyType = overridden.getExtends();

        if (propertyType != null) {
            if (propertyType != overriddenPropertyType) {
                logger.error(new StringBuilder(".processOverridingProperty: Overriding property must not extend a different property type! (Property ")
                .append(overriding.getContainingEOIType().getTypeName())
                .append(".").append(overriding.getName())
                .append(" (extends=").append(propertyType.getName()).append(")")
                .append(" overriding ")
                .append(overridden.getContainingEOIType().getTypeName())
                .append(".").append(overridden.getName())
                .append(" (extends=").append(overriddenPropertyType.getName()).append("))")
                .toString());
            } else {
                logger.warn(new StringBuilder(".processOverridingProperty: Attribute <extends> should not be used in overriding property! (Property ")
                .append(overriding.getContainingEOIType().getTypeName())
                .append(".").append(overriding.getName())
                .append(" overriding ")
                .append(overridden.getContainingEOIType().getTypeName())
                .append(".").append(overridden.getName())
                .append(")")
                .toString());
            }
        } 
    }

    /**
     * Shared by child groups and references, which have a common supertype but declare their
     * extends accessors separately. It checks the target type, the bounds and the extends in the
     * same way processOverridingProperty does.
     */
    protected void processOverridingChildGroupOrReference(
            ChildGroupOrReference overriding, ChildGroupOrReference overridden) {
        // our class hierarchy is not really helpful here :-)
        EOIType eoiType = overriding.getType();
        EOIType overriddenEoiType = overridden.getType();

        if (eoiType != null) {
            if (eoiType != overriddenEoiType) {
                logger.error(new StringBuilder(".processOverridingChildGroupOrReference: Overriding child group or reference must not change the type! (")
                .append(overriding.getContainingEOIType().getTypeName())
                .append(".").append(overriding.getName())
                .append(" (type=").append(eoiType.getTypeName()).append(")")
                .append(" overriding ")
                .append(overridden.getContainingEOIType().getTypeName())
                .append(".").append(overridden.getName())
                .append(" (type=").append(overriddenEoiType.getTypeName()).append("))")
                .toString());
                overriding.setType(overriddenEoiType);
            } else {
                logger.warn(new StringBuilder(".processOverridingChildGroupOrReference: Attribute <type> should not be used in overriding child group or reference! (")
                .append(overriding.getContainingEOIType().getTypeName())
                .append(".").append(overriding.getName())
                .append(" overriding ")
                .append(overridden.getContainingEOIType().getTypeName())
                .append(".").append(overridden.getName())
                .append(")")
                .toString());
            }
        } else {
            overriding.setType(overriddenEoiType);
        }

        // Unlike properties, child groups and references get no single-or-multi cardinality check.
        // Only a larger finite upper bound is refused: overridden 3, overriding 5 is reset to 3;
        // overridden -1 allows any value.
        int upperBound = overriding.getUpperBound();
        int overriddenUpperBound = overridden.getUpperBound();

        if (upperBound < -1) {
            // not set
            overriding.setUpperBound(overriddenUpperBound);
        } else if (overriddenUpperBound > -1 && upperBound > overriddenUpperBound) {
            logger.error(new StringBuilder(".processOverridingChildGroupOrReference: Overriding child group or reference must not specify a larger upper bound! (")
            .append(overriding.getContainingEOIType().getTypeName())
            .append(".").append(overriding.getName())
            .append(" (upperBound=").append(upperBound).append(")")
            .append(" overriding ")
            .append(overridden.getContainingEOIType().getTypeName())
            .append(".").append(overridden.getName())
            .append(" (upperBound=").append(overriddenUpperBound).append("))")
            .toString());
            overriding.setUpperBound(overriddenUpperBound);
        }

        // Values below -1 are inherited. Overriding 0 against overridden 1 is logged and raised to
        // 1.
        int lowerBound = overriding.getLowerBound();
        int overriddenLowerBound = overridden.getLowerBound();

        if (lowerBound < -1) {
            // not set
            overriding.setLowerBound(overriddenLowerBound);
        } else
        if (lowerBound < overriddenLowerBound) {
            logger.error(new StringBuilder(".processOverridingChildGroupOrReference: Overriding child group or reference must not specify a smaller lower bound! (")
            .append(overriding.getContainingEOIType().getTypeName())
            .append(".").append(overriding.getName())
            .append(" (lowerBound=").append(lowerBound).append(")")
            .append(" overriding ")
            .append(overridden.getContainingEOIType().getTypeName())
            .append(".").append(overridden.getName())
            .append(" (lowerBound=").append(overriddenLowerBound).append("))")
            .toString());
            overriding.setLowerBound(overriddenLowerBound);
        }

        // Both objects must be either a ChildGroup or a Reference; anything else fails the cast in
        // the else branch. The same kind is ensured by the class check in
        // processInheritedFeatures.
        FeatureType featureType = (overriding instanceof ChildGroup)?
                ((ChildGroup)overriding).getExtends():
                    ((Reference)overriding).getExtends();

        FeatureType overriddenFeatureType = (overridden instanceof ChildGroup)?
                ((ChildGroup)overridden).getExtends():
                    ((Reference)overridden).getExtends();

        // As with properties, a different extends is only logged and the overriding feature keeps
        // its own; a missing extends is not filled from the overridden feature.
        if (featureType != null) {
            if (featureType != overriddenFeatureType) {
                logger.error(new StringBuilder(".processOverridingChildGroupOrReference: Overriding child group or reference must not extend a different feature type! (")
                .append(overriding.getContainingEOIType().getTypeName())
                .append(".").append(overriding.getName())
                .append(" (extends=").append(featureType.getTypeName()).append(")")
                .append(" overriding ")
                .append(overridden.getContainingEOIType().getTypeName())
                .append(".").append(overridden.getName())
                .append(" (extends=").append(overriddenFeatureType.getTypeName()).append("))")
                .toString());
            } else {
                logger.warn(new StringBuilder(".processOverridingChildGroupOrReference: Attribute <extends> should not be used in overriding child group or reference! (")
                .append(overriding.getContainingEOIType().getTypeName())
                .append(".").append(overriding.getName())
                .append(" overriding ")
                .append(overridden.getContainingEOIType().getTypeName())
                .append(".").append(overridden.getName())
                .append(")")
                .toString());
            }
        }
    }

    /**
     * Child groups have nothing beyond the checks they share with references.
     */
    protected void processOverridingChildGroup(ChildGroup overriding, ChildGroup overridden) {
        processOverridingChildGroupOrReference(overriding, overridden); 
    }

    /**
     * Runs the shared checks first, then the reference-only attributes. For each, a conflict is
     * logged and reset to the overridden value, and a missing value is inherited.
     */
    protected void processOverridingReference(Reference overriding, Reference overridden) {
        processOverridingChildGroupOrReference(overriding, overridden); 
        
        // The category is handled as for properties; a null overriding category always takes the
        // overridden one, even if that one is null too.
        EnumValue category = overriding.getCategory();
        EnumValue overriddenCategory = overridden.getCategory();

        if (category != null) {
            if (category != overriddenCategory) {
                logger.error(new StringBuilder(".processOverridingReference: Overriding reference must not change the feature category! (Reference ")
                .append(overriding.getContainingEOIType().getTypeName())
                .append(".").append(overriding.getName())
                .append(" (category=").append(category.getName()).append(")")
                .append(" overriding ")
                .append(overridden.getContainingEOIType().getTypeName())
                .append(".").append(overridden.getName())
                .append(" (category=").append(overriddenCategory.getName()).append("))")
                .toString());
                overriding.setCategory(overriddenCategory);
            } else {
                logger.warn(new StringBuilder(".processOverridingReference: Attribute <category> should not be used in overriding reference! (Reference ")
                .append(overriding.getContainingEOIType().getTypeName())
                .append(".").append(overriding.getName())
                .append(" overriding ")
                .append(overridden.getContainingEOIType().getTypeName())
                .append(".").append(overridden.getName())
                .append(")")
                .toString());
            }
        } else {
            overriding.setCategory(overriddenCategory);
        }


        Boolean isPersistent = overriding.getIsPersistentObj();
        Boolean overriddenIsPersistent = overridden.getIsPersistentObj();

        // Three cases when the overriding isPersistent is set: a conflict with a set overridden
        // value is reset to it; FALSE against an unset overridden value is an error and becomes
        // TRUE, the default validateFeature would give; anything else gets a warning.
        if (isPersistent != null) {
            if (overriddenIsPersistent != null &&
                    isPersistent.booleanValue() != overriddenIsPersistent.booleanValue()) {
                logger.error(new StringBuilder(".processOverridingReference: Overriding reference must not change the attribute <isPersistent>! (Reference ")
                .append(overriding.getContainingEOIType().getTypeName())
                .append(".").append(overriding.getName())
                .append(" (isPersistent=").append(isPersistent.booleanValue()).append(")")
                .append(" overriding ")
                .append(overridden.getContainingEOIType().getTypeName())
                .append(".").append(overridden.getName())
                .append(" (isPersistent=").append(overriddenIsPersistent.booleanValue()).append("))")
                .toString());
                overriding.setIsPersistentObj(overriddenIsPersistent);
            } else if (overriddenIsPersistent == null && !isPersistent) {
                // Example: overridden isPersistent unset, overriding FALSE. The overridden
                // reference will end up TRUE by default, so the change is refused and TRUE is set.
                logger.error(new StringBuilder(".processOverridingReference: Overriding reference must not change the attribute <isPersistent>! (Reference ")
                .append(overriding.getContainingEOIType().getTypeName())
                .append(".").append(overriding.getName())
                .append(" (isPersistent=").append(isPersistent.booleanValue()).append(")")
                .append(" overriding ")
                .append(overridden.getContainingEOIType().getTypeName())
                .append(".").append(overridden.getName())
                .append(" (isPersistent[default]=true))")
                .toString());
                // Boolean.TRUE is set here directly, because the overridden reference has not yet
                // received its default value at this point.
                overriding.setIsPersistentObj(Boolean.TRUE);
            } else {
                logger.warn(new StringBuilder(".processOverridingReference: Attribute <isPersistent> should not be used in overriding reference! (Reference ")
                .append(overriding.getContainingEOIType().getTypeName())
                .append(".").append(overriding.getName())
                .append(" overriding ")
                .append(overridden.getContainingEOIType().getTypeName())
                .append(".").append(overridden.getName())
                .append(")")
                .toString());
            }
        } else {
            if (overriddenIsPersistent != null) {
                overriding.setIsPersistentObj(overriddenIsPersistent);
            }
        }
        
        Boolean cmdDest = overriding.getCommandDestinationObj();
        Boolean overriddenCmdDest = overridden.getCommandDestinationObj();

        // commandDestination mirrors isPersistent, but with FALSE taken as the default: TRUE
        // against an unset overridden value is logged and reset to FALSE.
        if (cmdDest != null) {
            if (overriddenCmdDest != null &&
                    cmdDest.booleanValue() != overriddenCmdDest.booleanValue()) {
                logger.error(new StringBuilder(".processOverridingReference: Overriding reference must not change the attribute <commandDestination>! (Reference ")
                .append(overriding.getContainingEOIType().getTypeName())
                .append(".").append(overriding.getName())
                .append(" (commandDestination=").append(cmdDest.booleanValue()).append(")")
                .append(" overriding ")
                .append(overridden.getContainingEOIType().getTypeName())
                .append(".").append(overridden.getName())
                .append(" (commandDestination=").append(overriddenCmdDest.booleanValue()).append("))")
                .toString());
                overriding.setCommandDestinationObj(overriddenCmdDest);
            } else if (overriddenCmdDest == null && cmdDest) {
                logger.error(new StringBuilder(".processOverridingReference: Overriding reference must not change the attribute <commandDestination>! (Reference ")
                .append(overriding.getContainingEOIType().getTypeName())
                .append(".").append(overriding.getName())
                .append(" (commandDestination=").append(cmdDest.booleanValue()).append(")")
                .append(" overriding ")
                .append(overridden.getContainingEOIType().getTypeName())
                .append(".").append(overridden.getName())
                .append(" (commandDestination[default]=false))")
                .toString());
                // FALSE is the value taken for an unset commandDestination when judging a change.
                overriding.setCommandDestinationObj(Boolean.FALSE);
            } else {
                logger.warn(new StringBuilder(".processOverridingReference: Attribute <commandDestination> should not be used in overriding reference! (Reference ")
                .append(overriding.getContainingEOIType().getTypeName())
                .append(".").append(overriding.getName())
                .append(" overriding ")
                .append(overridden.getContainingEOIType().getTypeName())
                .append(".").append(overridden.getName())
                .append(")")
                .toString());
            }
        } else {
            if (overriddenCmdDest != null) {
                overriding.setCommandDestinationObj(overriddenCmdDest);
            }
        }

        ElementType scope = overriding.getScope();
        ElementType overriddenScope = overridden.getScope();

        // Scopes are compared by identity. When the overridden scope is null, a set overriding
        // scope is kept but a warning is still logged, since the else branch covers both equal and
        // unset overridden scopes.
        if (scope != null) {
            if (overriddenScope != null && scope != overriddenScope) {
                logger.error(new StringBuilder(".processOverridingReference: Overriding reference must not change the attribute <scope>! (Reference ")
                .append(overriding.getContainingEOIType().getTypeName())
                .append(".").append(overriding.getName())
                .append(" (scope=").append(scope.getTypeName()).append(")")
                .append(" overriding ")
                .append(overridden.getContainingEOIType().getTypeName())
                .append(".").append(overridden.getName())
                .append(" (scope=").append(overriddenScope.getTypeName()).append("))")
                .toString());
                overriding.setScope(overriddenScope);
            } else {
                // This warning covers both an equal scope and an overridden scope that is null.
                logger.warn(new StringBuilder(".processOverridingReference: Attribute <scope> should not be used in overriding reference! (Reference ")
                .append(overriding.getContainingEOIType().getTypeName())
                .append(".").append(overriding.getName())
                .append(" overriding ")
                .append(overridden.getContainingEOIType().getTypeName())
                .append(".").append(overridden.getName())
                .append(")")
                .toString());
            }
        } else if (overriddenScope != null) {
            overriding.setScope(overriddenScope);
        }

        // Opposite names are compared with equals, as strings. An inherited name here lets
        // finishBidirectionalReferences link a derived reference to the same opposite.
        String oppositeName = overriding.getOppositeName();
        String overriddenOppositeName = overridden.getOppositeName();

        if (oppositeName != null) {
            if (overriddenOppositeName != null && !oppositeName.equals(overriddenOppositeName)) {
                logger.error(new StringBuilder(".processOverridingReference: Overriding reference must not change the attribute <oppositeName>! (Reference ")
                .append(overriding.getContainingEOIType().getTypeName())
                .append(".").append(overriding.getName())
                .append(" (oppositeName=").append(oppositeName).append(")")
                .append(" overriding ")
                .append(overridden.getContainingEOIType().getTypeName())
                .append(".").append(overridden.getName())
                .append(" (oppositeName=").append(overriddenOppositeName).append("))")
                .toString());
                overriding.setOppositeName(overriddenOppositeName);
            } else {
                logger.warn(new StringBuilder(".processOverridingReference: Attribute <oppositeName> should not be used in overriding reference! (Reference ")
                .append(overriding.getContainingEOIType().getTypeName())
                .append(".").append(overriding.getName())
                .append(" overriding ")
                .append(overridden.getContainingEOIType().getTypeName())
                .append(".").append(overridden.getName())
                .append(")")
                .toString());
            }
        } else if (overriddenOppositeName != null) {
            overriding.setOppositeName(overriddenOppositeName);
        }

        // primary and generate follow the scope pattern: conflict is an error and reset, equal or
        // unset overridden gives a warning, a missing overriding value is inherited.
        Boolean primary = overriding.getPrimaryObj();
        Boolean overriddenPrimary = overridden.getPrimaryObj();

        if (primary != null) {
            if (overriddenPrimary != null && primary.booleanValue() != overriddenPrimary.booleanValue()) {
                logger.error(new StringBuilder(".processOverridingReference: Overriding reference must not change the attribute <primary>! (Reference ")
                .append(overriding.getContainingEOIType().getTypeName())
                .append(".").append(overriding.getName())
                .append(" (primary=").append(primary.booleanValue()).append(")")
                .append(" overriding ")
                .append(overridden.getContainingEOIType().getTypeName())
                .append(".").append(overridden.getName())
                .append(" (primary=").append(overriddenPrimary.booleanValue()).append("))")
                .toString());
                overriding.setPrimaryObj(overriddenPrimary);
            } else {
                logger.warn(new StringBuilder(".processOverridingReference: Attribute <primary> should not be used in overriding reference! (Reference ")
                .append(overriding.getContainingEOIType().getTypeName())
                .append(".").append(overriding.getName())
                .append(" overriding ")
                .append(overridden.getContainingEOIType().getTypeName())
                .append(".").append(overridden.getName())
                .append(")")
                .toString());
            }
        } else if (overriddenPrimary != null) {
            overriding.setPrimaryObj(overriddenPrimary);
        }

        Boolean generate = overriding.getGenerateObj();
        Boolean overriddenGenerate = overridden.getGenerateObj();

        if (generate != null) {
            if (overriddenGenerate != null && overriddenGenerate.booleanValue() != generate.booleanValue()) {
                logger.error(new StringBuilder(".processOverridingReference: Overriding reference must not change the attribute <generate>! (Reference ")
                .append(overriding.getContainingEOIType().getTypeName())
                .append(".").append(overriding.getName())
                .append(" (generate=").append(generate.booleanValue()).append(")")
                .append(" overriding ")
                .append(overridden.getContainingEOIType().getTypeName())
                .append(".").append(overridden.getName())
                .append(" (generate=").append(overriddenGenerate.booleanValue()).append("))")
                .toString());
                overriding.setGenerateObj(overriddenGenerate);
            } else {
                logger.warn(new StringBuilder(".processOverridingReference: Attribute <generate> should not be used in overriding reference! (Reference ")
                .append(overriding.getContainingEOIType().getTypeName())
                .append(".").append(overriding.getName())
                .append(" overriding ")
                .append(overridden.getContainingEOIType().getTypeName())
                .append(".").append(overridden.getName())
                .append(")")
                .toString());
            }
        } else if (overriddenGenerate != null) {
            overriding.setGenerateObj(overriddenGenerate);
        }
    }

    /**
     * Copies attributes from the property's PropertyType chain into the property, so values are
     * taken from the most general type first. Example: property p extends A, which extends B. B is
     * copied into A, then A into p. The filled map keeps a PropertyType shared by several
     * properties from being filled twice.
     */
    protected void fillInheritedPropertyInfos(Property property,
            Map<Feature, Boolean> filled) {

        // A property without extends is never recorded, so later calls check it again but do
        // nothing.
        if (!filled.containsKey(property)) {
            PropertyType propertyType = property.getExtends();
            if (propertyType != null) {
                // A PropertyType is itself a Property, so this recursive call completes the type
                // from its own extends before it is copied.
                fillInheritedPropertyInfos(propertyType, filled);
                EOMUtils.copyFeatures(propertyType, property);
                // The property is marked only after its copy finishes, so it is never marked while
                // its chain is only half done.
                filled.put(property, Boolean.TRUE);
            }
        }
    }

    /**
     * Same steps as for properties, following ReferenceType extends chains.
     */
    protected void fillInheritedReferenceInfos(Reference reference,
            Map<Feature, Boolean> filled) {

        if (!filled.containsKey(reference)) {
            ReferenceType referenceType = reference.getExtends();
            if (referenceType != null) {
                fillInheritedReferenceInfos(referenceType, filled);
                EOMUtils.copyFeatures(referenceType, reference);
                filled.put(reference, Boolean.TRUE);
            }

        }
    }

    /**
     * Same steps as for properties, following ChildGroupType extends chains.
     */
    protected void fillInheritedChildGroupInfos(ChildGroup childGroup,
            Map<Feature, Boolean> filled) {

        if (!filled.containsKey(childGroup)) {
            ChildGroupType childGroupType = childGroup.getExtends();
            if (childGroupType != null) {
                fillInheritedChildGroupInfos(childGroupType, filled);
                EOMUtils.copyFeatures(childGroupType, childGroup);
                filled.put(childGroup, Boolean.TRUE);
            }
        }
    }

    /**
     * Links each reference to the reference on its target type that its oppositeName names, and
     * checks that the two sides agree on scope and category. Example: A.x names y and B.y names x.
     * Visiting A.x links both sides. Visiting B.y later finds both already linked and does
     * nothing.
     */
    protected void finishBidirectionalReferences(ConfigMetadata metadata) {

        for (EOIType eoiType : metadata.getEOITypes()) {
            for (Reference ref : eoiType.getReferences()) {
                EOIType referencedType = ref.getType();
                String oppositeName = ref.getOppositeName();
                Feature oppositeFeature = null;

                // The opposite is looked up by name on the referenced type, so it may be a feature
                // inherited into that type.
                if (oppositeName != null) {
                    oppositeFeature = referencedType.getFeature(oppositeName);
                }

                // A name that exists but names a property or child group is logged as an error
                // further below and left unlinked.
                if (oppositeFeature instanceof Reference) {
                    Reference oppositeRef = (Reference)oppositeFeature;

                    // Only when neither side has a link yet are both set. When both are already
                    // linked, as for the second side of a pair, nothing happens.
                    if (oppositeRef.getOppositeReference() == null && ref.getOppositeReference() == null){

                        if (logger.isTraceEnabled()) {
                            logger.trace(new StringBuilder(".finishBidirectionalReferences: connecting Reference with opposite Reference, ref=")
                            .append(EOMUtils.getAsString(ref))
                            .append(", oppositeRef=")
                            .append(EOMUtils.getAsString(oppositeRef))
                            .toString());
                        }
                        // The forward link is always set, even for an inherited reference, which
                        // therefore points at the same opposite as its supertype's reference.
                        ref.setOppositeReference((Reference)oppositeFeature);
                        // note that we can only connect the opposite reference if it is not inherited from a supertype
                        if (!ref.isInheritedFromSuperEOIType()) {
                            oppositeRef.setOppositeReference(ref);
                        }

                        // Scope and category are compared by identity. A mismatch is only logged;
                        // the link stays.
                        if (ref.getScope() != oppositeRef.getScope()) {
                            logger.error(new StringBuilder(".finishBidirectionalReferences: scopes in bidirectional Reference are different, ref=")
                            .append(EOMUtils.getAsString(ref))
                            .append(", oppositeRef=")
                            .append(EOMUtils.getAsString(oppositeRef))
                            .toString());
                        }

                        if (ref.getCategory() != oppositeRef.getCategory()) {
                            logger.error(new StringBuilder(".finishBidirectionalReferences: category in bidirectional Reference are different, ref=")
                            .append(EOMUtils.getAsString(ref))
                            .append(", oppositeRef=")
                            .append(EOMUtils.getAsString(oppositeRef))
                            .toString());
                        }

                    } else if (oppositeRef.getOppositeReference() == null || ref.getOppositeReference() == null) {
                        // Exactly one side is linked here. For an inherited reference whose
                        // opposite already points elsewhere, usually at the supertype's reference,
                        // only the forward link is set.
                        if (oppositeRef.getOppositeReference() != null && ref.getOppositeReference() == null && ref.isInheritedFromSuperEOIType()) {
                            // a derived reference without own opposite reference may share the opposite reference; no error is logged
                            if (logger.isTraceEnabled()) {
                                logger.trace(new StringBuilder(".finishBidirectionalReferences: Setting opposite reference on derived reference, ref=")
                                .append(EOMUtils.getAsString(ref))
                                .append(", oppositeRef=")
                                .append(EOMUtils.getAsString(oppositeRef))
                                .toString());
                            }
                            // Only the forward link is set: the opposite keeps its existing back
                            // link.
                            ref.setOppositeReference(oppositeRef);
                        } else {
                            // Any other half-linked pair means the opposite already belongs to
                            // another reference, so the name is taken as not unique and no link is
                            // made.
                            logger.error(new StringBuilder(".finishBidirectionalReferences: oppositeName is not unique, ref=")
                            .append(EOMUtils.getAsString(ref))
                            .append(", oppositeRef=")
                            .append(EOMUtils.getAsString(oppositeRef))
                            .toString());
                        }
                    }
                } else if (oppositeFeature != null) {
                    logger.error(new StringBuilder(".finishBidirectionalReferences: feature that is not a Reference with oppositeName exists, feature=")
                    .append(EOMUtils.getAsString(oppositeFeature))
                    .toString());
                }

                // Every reference is expected to name an opposite. One without a name is logged
                // after the other checks, and processing continues with the next reference.
                if (oppositeName == null) {
                    logger.error(new StringBuilder(".finishBidirectionalReferences: oppositeName not set, ref=")
                    .append(EOMUtils.getAsString(ref))
                    .toString());
                }
            }
        }
    }
}
