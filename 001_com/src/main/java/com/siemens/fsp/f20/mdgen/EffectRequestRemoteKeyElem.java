package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.AccessLevel;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.CommandParam;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * This class implements the ODA element EffectRequestRemoteKeyElem.
 * The methods required by the EPOS Server such as clone, encode, and decode are given in an abstract class. The
 * methods of this class consist of typed get- and set-methods.
 */

public class EffectRequestRemoteKeyElem extends EffectRequestElem implements ToggleKeyInterface {

    /** property counts for each property type where the property is not derived */
    private static final int INT_PROPERTIES_COUNT = 3;
    /**
     * Two long slots are allocated per instance; none of the properties declared in this class
     * uses them.
     */
    private static final int LONG_PROPERTIES_COUNT = 2;
    private static final int BOOLEAN_PROPERTIES_COUNT = 1;
    
    /**
     * Booleans live in their own array, so slot 0 does not clash with object slot 0.
     */
    protected final static int BOOLEAN_useInverse = 0;
    /**
     * Slots 0 to 10 belong to the parent element; this class uses 11 to 13.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 14;
    
    /**
     * These indices must match the slot numbers passed in createElementTypeDescription (11, 12 and
     * 13), or the getters and setters reach the wrong property.
     */
    protected final static int OBJECT_inverseCommand = 11;
    protected final static int OBJECT_inverseParameter = 12;
    protected final static int OBJECT_userLevel = 13;
    
    private static final int CHILD_GROUPS_COUNT = 2;
    
    private static final int REFERENCES_COUNT = 1;

    /** array of super element identifiers */
    private static final String[] superElements = {
        "EffectRequestRemoteKeyElem", 
        "ApplicationObjectInterface", 
        "ConfigurationAppendixableInterface", 
        "EffectRequestElem", 
        "EposElement", 
        "FC20Element", 
        "ReferenceableInterface", 
        "ReportControlEffectActivationInterface", 
        "ToggleKeyInterface", 
    };

    /** element type descriptor for this element */
    private static ElementTypeDescription elementTypeDescription = null;
    
    /** cached class objects used in the property descriptions */
    static Class commandClass;
    /**
     * Class objects are loaded on first use and cached in these fields.
     */
    static Class commandParamClass;
    static Class accessLevelClass;

    /**
     * This constructor is called by the EPOS server to create an object and start it up.
     * It must be passed a valid element initializer object.
     */
    protected EffectRequestRemoteKeyElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The descriptor is built once for all instances; the check is unsynchronized, so
        // concurrent first constructions may each build it.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * This constructor creates an object with given feature values.
     */
    public EffectRequestRemoteKeyElem(Map propertiesAndReferences) throws QuickletException {
        // The protected constructor runs first, so the descriptor exists before fields are set.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }
    
    /**
     * This constructor creates an object out of encoded data.
     * It must be called from the associated object factory.
     */
    public EffectRequestRemoteKeyElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        // The arrays are allocated before decoding writes into them.
        decode(buffer);
    }

    /**
     * This constructor creates an object with default feature values.
     * It must be called from the associated object factory.
     */
    public EffectRequestRemoteKeyElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * This method creates the element type descriptor once for all instances of this class.
     * It has to be called before an instance is created.
     */
    private static void createElementTypeDescription() {
        // Only parent index 0 ("command") is overwritten; the other four properties are appended.
        int[] overwrittenPropertyIndexList = {0}; 
        // The merged size is parent count plus 5 minus 1, e.g. 15 parent entries give 19.
        PropertyDescription[] propertyList = new PropertyDescription[5];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        try {
            propertyList[0] = elementServices.createPropertyDescription("command", 
                          ElementPropertyType.COMMANDNAME, 
                          FeatureCategory.CONFIG, 
                          false, true, 1, 1, 
                          false, 
                          9, 15,
                          commandClass == null ? (commandClass = loadClass("com.siemens.fsp.epos.tl.Command")) : commandClass, 
                          elementServices.getFeatureCodecCommand(), 
                        Command.valueOf("UNDEFINED"));
            // The second number of each description (15 to 19) is the position in the merged list;
            // the setters use the same numbers as indices.
            propertyList[1] = elementServices.createPropertyDescription("inverseCommand", 
                          ElementPropertyType.COMMANDNAME, 
                          FeatureCategory.CONFIG, 
                          false, true, 1, 1, 
                          false, 
                          11, 16,
                          commandClass == null ? (commandClass = loadClass("com.siemens.fsp.epos.tl.Command")) : commandClass, 
                          elementServices.getFeatureCodecCommand(), 
                        Command.valueOf("UNDEFINED"));
            propertyList[2] = elementServices.createPropertyDescription("inverseParameter", 
                          ElementPropertyType.COMMANDPARAM, 
                          FeatureCategory.CONFIG, 
                          false, true, 1, 1, 
                          false, 
                          12, 17,
                          commandParamClass == null ? (commandParamClass = loadClass("com.siemens.fsp.epos.tl.CommandParam")) : commandParamClass, 
                          elementServices.getFeatureCodecCommandParam(), 
                        TypeLibrary.createCommandParam("NONE"));
            // The boolean property uses boolean slot 0 and has a null default;
            // initDerivedPropertiesArrays sets it to false.
            propertyList[3] = elementServices.createPropertyDescription("useInverse", 
                          ElementPropertyType.BOOLEAN, 
                          FeatureCategory.CONFIG, 
                          false, true, 1, 1, 
                          false, 
                          0, 18,
                          boolean.class, 
                          elementServices.getFeatureCodecBoolean(), 
                        null);
            // The fourth flag is false only for userLevel among these five properties.
            propertyList[4] = elementServices.createPropertyDescription("userLevel", 
                          ElementPropertyType.ENUM, 
                          FeatureCategory.CONFIG, 
                          false, false, 1, 1, 
                          false, 
                          13, 19,
                          accessLevelClass == null ? (accessLevelClass = loadClass("com.siemens.fsp.epos.tl.AccessLevel")) : accessLevelClass, 
                          elementServices.getFeatureCodecEnum(), 
                        AccessLevel.LEVEL1);
        } catch (RuntimeException e) {
            // If any description fails, the descriptor stays null, so the error is logged and
            // rethrown instead of leaving a partial type.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"EffectRequestRemoteKeyElem"}, e);
            log.logp(Level.ERROR, "EffectRequestRemoteKeyElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        
        /*CommandInfos describe the list of supported commands*/
        CommandInfo[] commandInfos = new CommandInfo[] {
            CommandPoolImpl.rqSetCustomerText,
            
        };

        /** list of property of the father */
        PropertyDescription[] fatherProperties = EffectRequestElem.elementTypeDescription().getPropertyList();
        // The size argument is the same sum as the one used for the array below; both must stay
        // consistent.
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, propertyList.length + fatherProperties.length - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[])(newPropertys.toArray(new PropertyDescription[propertyList.length + fatherProperties.length - overwrittenPropertyIndexList.length]));

        /** list of references of the father */
        ReferenceDescription[] fatherReferences = EffectRequestElem.elementTypeDescription().getReferenceList();
        ReferenceDescription newReferenceList[] = new ReferenceDescription[fatherReferences.length + referenceList.length];
        // Parent references keep their indices; own references (none here) follow them.
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        /** list of child groups of the father */
        ChildGroupDescription[] fatherChildGroups = EffectRequestElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription newChildGroupList[] = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        // Parent child groups come first; this class adds none.
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        
        // The last argument differs from the smartphone element (24 against 21).
        elementTypeDescription = elementServices.createElementTypeDescription(
                                                   newPropertyList,
                                                   newReferenceList,
                                                   newChildGroupList,
                                                   commandInfos,
                                                   Discipline.FIRE,
                                                   ElementCategory.UNDEFINED,
                                                   "EffectRequestRemoteKeyElem",
                                                   false, 24 );
    }

    /**
     * This method creates and initializes the feature arrays.
     */
    private void initArrays() {
    	featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    	featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    	featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    	featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    	featureArray.referenceList = createList(REFERENCES_COUNT);
    	// This must follow the allocation of booleanProperties, because the override writes into
    	// it.
    	initDerivedPropertiesArrays();
    }

    /**
     * This method initializes the derived properties.
     */
    protected void initDerivedPropertiesArrays() {
    	// The parent's derived defaults are set first, then useInverse is set to false.
    	super.initDerivedPropertiesArrays();
        // Setting false explicitly keeps the default clear even though new arrays already hold
        // false.
        featureArray.booleanProperties[BOOLEAN_useInverse] = false;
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
        // The static accessor builds the descriptor lazily so it can be used without an instance.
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

    /** @return Command */
    public Command getInverseCommand() {
        // This returns null until a value has been set or decoded.
        return (Command)featureArray.objectProperties[OBJECT_inverseCommand];
    }

    /** @return CommandParam */
    public CommandParam getInverseParameter() {
        return (CommandParam)featureArray.objectProperties[OBJECT_inverseParameter];
    }

    /** @return boolean */
    public boolean getUseInverse() {
        return featureArray.booleanProperties[BOOLEAN_useInverse];
    }

	/** @return AccessLevel*/
    public AccessLevel getUserLevel() {
        return (AccessLevel)featureArray.objectProperties[OBJECT_userLevel];
    }

    /** @param value Command */
    public final boolean setInverseCommand(Command value) {
        // Locking on the instance keeps the compare, the write, the store and the notification
        // together for each setter.
        synchronized (this) {
            // A null value throws NullPointerException here before anything changes.
            if (!value.equals(featureArray.objectProperties[OBJECT_inverseCommand])) {
                featureArray.objectProperties[OBJECT_inverseCommand] = value;
                    // Merged index 15 must stay the position of "inverseCommand", which was given
                    // 16 in its description; the two numbering schemes need to be checked
                    // together.
                    if ( storePersistentValue(
                            this.getElementTypeDescription().getPropertyList()[15],
                            15)
                    ) {
                        // Watchers are notified only after the value has been stored; an unchanged
                        // value returns true with no store or notify.
                        notifyElementWatches();
                        return true ;
                    } else {
                        // The new value stays in memory even when the store fails; only the return
                        // value reports it.
                        return false ;
                    }
            } else {
                return true ;
            }
        }
    }

    /** @param value CommandParam */
    public final boolean setInverseParameter(CommandParam value) {
        synchronized (this) {
            // A null parameter throws NullPointerException before any change.
            if (!value.equals(featureArray.objectProperties[OBJECT_inverseParameter])) {
                featureArray.objectProperties[OBJECT_inverseParameter] = value;
                    // Index 16 is passed here, while "inverseParameter" was given 17 in its
                    // description.
                    if ( storePersistentValue(
                            this.getElementTypeDescription().getPropertyList()[16],
                            16)
                    ) {
                        notifyElementWatches();
                        return true ;
                    } else {
                        return false ;
                    }
            } else {
                return true ;
            }
        }
    }

    /** @param value boolean */
    public final boolean setUseInverse(boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_useInverse]) {
                featureArray.booleanProperties[BOOLEAN_useInverse] = value;
                    // Index 17 is passed here; "useInverse" was given 18 in its description.
                    if ( storePersistentValue(
                            this.getElementTypeDescription().getPropertyList()[17],
                            17)
                    ) {
                        notifyElementWatches();
                        return true ;
                    } else {
                        return false ;
                    }
            } else {
                return true ;
            }
        }
    }

    /** Loads a class by name, rethrowing a missing class as NoClassDefFoundError. */
    static Class loadClass(String className) {
           // The class is resolved with the calling class's loader.
           try {
              return Class.forName(className);
           } catch (ClassNotFoundException e) {
              // A missing type library class is turned into an Error.
              throw new NoClassDefFoundError(e.getMessage());
           }
        }
 
    /**
     * Interface Commands contains the declaration of the locally defined commands for this element.
     */
    public interface Commands  extends EffectRequestElem.Commands, ToggleKeyInterface.Commands {
    }


}
