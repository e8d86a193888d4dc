package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.AccessLevel;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * This class implements the ODA element EffectRequestKeySmartphoneElem.
 * The methods required by the EPOS Server such as clone, encode, and decode are given in an abstract class. The
 * methods of this class only consist of typed get-methods.
 */

public class EffectRequestKeySmartphoneElem extends EffectRequestElem {

    /** property counts for each property type where the property is not derived */
    private static final int INT_PROPERTIES_COUNT = 3;
    /**
     * Two long slots are allocated per instance; no property declared in this class uses a long
     * slot.
     */
    private static final int LONG_PROPERTIES_COUNT = 2;
    /**
     * Object slots 0 to 10 are used by the parent element, so slot 11 is the first free one for
     * this class.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 12;
    
    /**
     * This must equal the array index passed to the "userLevel" description (11), or getUserLevel
     * reads another property.
     */
    protected final static int OBJECT_userLevel = 11;
    
    /**
     * This class adds no child groups of its own, yet two lists are created per instance.
     */
    private static final int CHILD_GROUPS_COUNT = 2;
    
    /**
     * One reference list is created per instance, although this class declares no reference
     * descriptions.
     */
    private static final int REFERENCES_COUNT = 1;

    /** array of super element identifiers */
    private static final String[] superElements = {
        "EffectRequestKeySmartphoneElem", 
        "ApplicationObjectInterface", 
        "ConfigurationAppendixableInterface", 
        "EffectRequestElem", 
        "EposElement", 
        "FC20Element", 
        "ReferenceableInterface", 
        "ReportControlEffectActivationInterface", 
    };

    /** element type descriptor for this element */
    private static ElementTypeDescription elementTypeDescription = null;
    
    /** cached class objects used in the property descriptions */
    static Class commandClass;
    /**
     * Each class object is loaded lazily on first use inside createElementTypeDescription and then
     * reused.
     */
    static Class accessLevelClass;

    /**
     * This constructor is called by the EPOS server to create an object and start it up.
     * It must be passed a valid element initializer object.
     */
    protected EffectRequestKeySmartphoneElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The shared descriptor is built on first construction only; the null check is not
        // synchronized, so two first instances in parallel may both build it.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * This constructor creates an object with given feature values.
     */
    public EffectRequestKeySmartphoneElem(Map propertiesAndReferences) throws QuickletException {
        // dsElementInitializerObject is an inherited field, so the protected constructor runs
        // first and the descriptor exists before the arrays are filled.
        this(dsElementInitializerObject);
        initArrays();
        // The arrays must exist before setFields writes into them.
        setFields(propertiesAndReferences);
    }
    
    /**
     * This constructor creates an object out of encoded data.
     * It must be called from the associated object factory.
     */
    public EffectRequestKeySmartphoneElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        // Decoding writes into the feature arrays, so initArrays has to run first.
        decode(buffer);
    }

    /**
     * This constructor creates an object with default feature values.
     * It must be called from the associated object factory.
     */
    public EffectRequestKeySmartphoneElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * This method creates the element type descriptor once for all instances of this class.
     * It has to be called before an instance is created.
     */
    private static void createElementTypeDescription() {
        // Index 0 of the parent's list ("command") is replaced by propertyList[0] instead of
        // added.
        int[] overwrittenPropertyIndexList = {0}; 
        // The merged list holds the parent's properties plus 2 minus 1 overwritten, e.g. 15 parent
        // entries give 16.
        PropertyDescription[] propertyList = new PropertyDescription[2];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        try {
            // The pair 9, 15 appears to be the object slot and the position in the merged list.
            propertyList[0] = elementServices.createPropertyDescription("command", 
                          ElementPropertyType.COMMANDNAME, 
                          FeatureCategory.CONFIG, 
                          false, true, 1, 1, 
                          false, 
                          9, 15,
                          commandClass == null ? (commandClass = loadClass("com.siemens.fsp.epos.tl.Command")) : commandClass, 
                          elementServices.getFeatureCodecCommand(), 
                        Command.valueOf("UNDEFINED"));
            // The default is AccessLevel.LEVEL1, and the fourth flag is false here, unlike
            // "command".
            propertyList[1] = elementServices.createPropertyDescription("userLevel", 
                          ElementPropertyType.ENUM, 
                          FeatureCategory.CONFIG, 
                          false, false, 1, 1, 
                          false, 
                          11, 16,
                          accessLevelClass == null ? (accessLevelClass = loadClass("com.siemens.fsp.epos.tl.AccessLevel")) : accessLevelClass, 
                          elementServices.getFeatureCodecEnum(), 
                        AccessLevel.LEVEL1);
        } catch (RuntimeException e) {
            // A failed description leaves the descriptor null, so the error is logged and rethrown
            // rather than producing a partial type.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"EffectRequestKeySmartphoneElem"}, e);
            log.logp(Level.ERROR, "EffectRequestKeySmartphoneElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        
        /*CommandInfos describe the list of supported commands*/
        CommandInfo[] commandInfos = new CommandInfo[] {
            CommandPoolImpl.rqSetCustomerText,
            
        };

        /** list of property of the father */
        PropertyDescription[] fatherProperties = EffectRequestElem.elementTypeDescription().getPropertyList();
        // The expected size is parent count plus own count minus overwritten count.
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, propertyList.length + fatherProperties.length - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[])(newPropertys.toArray(new PropertyDescription[propertyList.length + fatherProperties.length - overwrittenPropertyIndexList.length]));

        /** list of references of the father */
        ReferenceDescription[] fatherReferences = EffectRequestElem.elementTypeDescription().getReferenceList();
        ReferenceDescription newReferenceList[] = new ReferenceDescription[fatherReferences.length + referenceList.length];
        // Parent references come first so that parent indices stay valid here; own references
        // follow.
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        /** list of child groups of the father */
        ChildGroupDescription[] fatherChildGroups = EffectRequestElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription newChildGroupList[] = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        // Parent child groups keep their indices; own groups are appended after them.
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        
        // The type is filed under discipline FIRE and category UNDEFINED.
        elementTypeDescription = elementServices.createElementTypeDescription(
                                                   newPropertyList,
                                                   newReferenceList,
                                                   newChildGroupList,
                                                   commandInfos,
                                                   Discipline.FIRE,
                                                   ElementCategory.UNDEFINED,
                                                   "EffectRequestKeySmartphoneElem",
                                                   false, 21 );
    }

    /**
     * This method creates and initializes the feature arrays.
     */
    private void initArrays() {
    	featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    	featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    	featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    	featureArray.referenceList = createList(REFERENCES_COUNT);
    	// This runs last so that defaults for derived properties fill the arrays just allocated.
    	initDerivedPropertiesArrays();
    }
    
    /**
     * This method returns the element type descriptionfor this element
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * This method returns the element type descriptor for this element
     */
    public static ElementTypeDescription elementTypeDescription() {
        // The static accessor builds the descriptor lazily, so subclasses can read it before any
        // instance exists.
        if (elementTypeDescription == null) {
        	createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * This method returns an array containing the super elements of this element.
     */
    public String[] getSuperElements() {
        // A copy is returned so callers cannot change the shared array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /** @return AccessLevel */
    public AccessLevel getUserLevel() {
        // This is null if no value was set or decoded; the description only supplies a default.
        return (AccessLevel)featureArray.objectProperties[OBJECT_userLevel];
    }

    /** Loads a class by name, rethrowing a missing class as NoClassDefFoundError. */
    static Class loadClass(String className) {
           try {
              // The name is resolved through the calling class's loader.
              return Class.forName(className);
           } catch (ClassNotFoundException e) {
              // A missing class at this point is a broken classpath, so it becomes an Error.
              throw new NoClassDefFoundError(e.getMessage());
           }
        }
 
    /**
     * Interface Commands contains the declaration of the locally defined commands for this element.
     */
    public interface Commands  extends EffectRequestElem.Commands {
    }


}
