/*
 * Describes a voice-switch function element that carries one enum property, switchFunction, and
 * builds the type description that all its instances share. The protected constructor creates the
 * static description on first use. initArrays then sizes the feature arrays, and the map or binary
 * constructor fills them. The description adds one property description for switchFunction,
 * pointing at object slot OBJECT_switchFunction, to the lists inherited from
 * VoiceSwitchFunctionElem, and adds no child groups of its own. getSwitchFunction reads that same
 * slot back.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * Generated class VoiceSwitchClearManualElem
 *
 */
public class VoiceSwitchClearManualElem extends VoiceSwitchFunctionElem {

    /**
     * Slot counts for the feature arrays; an OBJECT_PROPERTIES_COUNT of 7 gives indices 0 to 6,
     * and switchFunction uses index 6.
     */
    private static final int INT_PROPERTIES_COUNT = 3;
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 7;
    /**
     * Two child group slots; this type declares no child group of its own.
     */
    private static final int CHILD_GROUPS_COUNT = 2;

    


    
    
    /**
     * Type names that getSuperElements returns as a copy, starting with this class.
     */
    private static final String[] superElements = {"VoiceSwitchClearManualElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface", "VoiceSwitchFunctionElem"};

    /**
     * Static description shared by all instances, null until first built.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    
    /**
     * Runs ahead of every public constructor body, so the description is in place before the
     * arrays are sized; the null check skips rebuilding after the first instance.
     */
    protected VoiceSwitchClearManualElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        }
    
    /**
     * constructor
     * @param propertiesAndReferences
     * @exception QuickletException
     */
    public VoiceSwitchClearManualElem(Map propertiesAndReferences) throws QuickletException {
        // Uses the static dsElementInitializerObject, since an explicit constructor call cannot
        // reach instance state.
        this(dsElementInitializerObject);
        // The arrays must be allocated before setFields writes into them.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * create a new instance from binary data.
     */
    public VoiceSwitchClearManualElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        // decode writes into the arrays, so they are allocated first.
        initArrays();
        this.decode(buffer);
    }

    /**
     * base constructor
     */
    public VoiceSwitchClearManualElem() throws QuickletException {
        this(dsElementInitializerObject);
        this.initArrays();
    }

    /************************************************************************************
     * private static methodes
     */

    /**
     * create the element type description as singleton and store it on a static variable.
     */
    private static void createElementTypeDescription() {

       
        
        // Declared without a value because it is assigned inside the try block; the catch always
        // throws, so the list is assigned whenever later code reaches it.
        PropertyDescription[] propertyList;
        ReferenceDescription[] referenceList = new ReferenceDescription[]{};
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[]{};

        CommandInfo[] commandInfos = new CommandInfo[]{
                CommandPoolImpl.rqSetCustomerText,
            };

        try {
            // One enum property, switchFunction, stored at OBJECT_switchFunction. The conditional
            // assignment resolves voiceSwitchFunctionEnumClass by name on the first build and
            // reuses it afterwards.
            propertyList = new PropertyDescription[]{elementServices.createPropertyDescription("switchFunction", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, VoiceSwitchClearManualElem.OBJECT_switchFunction, 9, voiceSwitchFunctionEnumClass == null ? voiceSwitchFunctionEnumClass = classForName("com.siemens.fsp.f20.mdgen.VoiceSwitchFunctionEnum") : voiceSwitchFunctionEnumClass, elementServices.getFeatureCodecEnum(), VoiceSwitchFunctionEnum.ALL), };

        }
        catch (RuntimeException e) {
            // Any RuntimeException thrown while building the property becomes a message naming
            // this class. The message is logged at ERROR and rethrown as a new RuntimeException
            // that carries only that message, so the static build fails.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"VoiceSwitchClearManualElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "VoiceSwitchClearManualElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        
        // add father element properties
        PropertyDescription[] fatherProperties = VoiceSwitchFunctionElem.elementTypeDescription().getPropertyList();
        // Parent properties come first and switchFunction follows, so a parent with n properties
        // yields n + 1 entries, with switchFunction at index n.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0 , newPropertyList, fatherProperties.length, propertyList.length);
        ReferenceDescription[] fatherReferences = VoiceSwitchFunctionElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0 , newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = VoiceSwitchFunctionElem.elementTypeDescription().getChildGroupList();
        // With no local child groups, the merged list is just a copy of the parent's groups.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0 , newChildGroupList, fatherChildGroups.length, childGroupList.length);
        
        // Stores the merged lists, the command array and the fixed category values as the single
        // static description.
        elementTypeDescription = elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.VOICE_SWITCH_FUNCTION,
            "VoiceSwitchClearManualElem",
            false,
            13
        );

    }

	/**
	 * creates and initialises the basic class Arrays	
	 */
	
	private void initArrays() {
	
		// Array lengths come from the counts above; createList gives childGroupList one slot per
		// group.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		// Derived-property arrays are set up after the base arrays exist.
		this.initDerivedPropertiesArrays();
	}
	
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Builds on demand, so the description can be read without any instance.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public String[] getSuperElements() {
    	// The copy keeps callers from changing the shared static array.
    	String[] arrayToReturn = new String[superElements.length];
    	System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

                         







































     /**
      * Index of switchFunction in objectProperties; the property description and getSwitchFunction
      * must use the same slot, which is the last of the 7.
      */
     protected final static int OBJECT_switchFunction = 6;


     public VoiceSwitchFunctionEnum getSwitchFunction() {
        // Returns null while the slot is still empty, because a new Object array starts with null
        // entries.
        return (VoiceSwitchFunctionEnum)featureArray.objectProperties[OBJECT_switchFunction];
     }

     // lazily resolved class of the switchFunction enum
     static Class voiceSwitchFunctionEnumClass;

    /**
     * Wraps a checked ClassNotFoundException as a NoClassDefFoundError, so a missing enum class
     * makes the static build fail.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }



    /**
     * Interface for commands of this element.
     */
	public interface Commands extends VoiceSwitchFunctionElem.Commands {

                         
    }
}
