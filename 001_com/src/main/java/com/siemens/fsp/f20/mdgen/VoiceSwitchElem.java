/*
 * Describes the voice-switch element itself, whose one child group, voiceSwitchFunction, holds
 * VoiceSwitchFunctionElem children, and builds the type description that all its instances share.
 * The protected constructor creates the static description on first use. Each public constructor
 * then sizes the feature arrays in initArrays before filling them from a map or from binary data.
 * The description appends this group to the property, reference and child-group lists taken from
 * FC20Element's description, with category UNDEFINED. The child accessors use the group index both
 * to read the list and to fetch the group's descriptor for addChild and removeChild.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Generated class VoiceSwitchElem
 *
 */
public class VoiceSwitchElem extends FC20Element {

    /**
     * Slot counts for the feature arrays that initArrays allocates.
     */
    private static final int INT_PROPERTIES_COUNT = 3;
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 6;
    /**
     * Three group slots; the voiceSwitchFunction group uses index 2, the last one.
     */
    private static final int CHILD_GROUPS_COUNT = 3;

    

    /**
     * Index of voiceSwitchFunction in childGroupList. It is passed both to the group's descriptor
     * and to the list lookups, so the two stay aligned.
     */
    protected static final int childGroup_voiceSwitchFunction   = 2;

    
    
    /**
     * Type names that getSuperElements hands out as a copy; VoiceSwitchFunctionElem is not listed,
     * which matches this class extending FC20Element directly.
     */
    private static final String[] superElements = {"VoiceSwitchElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface"};

    /**
     * Static description shared by every instance, null until first built.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    
    /**
     * Runs before each public constructor body, so the description exists before arrays are sized;
     * the null check skips rebuilding after the first instance.
     */
    protected VoiceSwitchElem(DsElementInitializerObject dsElementInitializerObject) {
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
    public VoiceSwitchElem(Map propertiesAndReferences) throws QuickletException {
        // Uses the static dsElementInitializerObject, since an explicit constructor call cannot
        // reach instance state.
        this(dsElementInitializerObject);
        // The arrays come first because setFields writes into them.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * create a new instance from binary data.
     */
    public VoiceSwitchElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        // decode fills the arrays allocated on the line before.
        this.decode(buffer);
    }

    /**
     * base constructor
     */
    public VoiceSwitchElem() throws QuickletException {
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

       
        
        // This type has no properties or references of its own, so the merge below just copies the
        // parent's.
        PropertyDescription[] propertyList = new PropertyDescription[]{};
        ReferenceDescription[] referenceList = new ReferenceDescription[]{};
        // One child group, voiceSwitchFunction, of VoiceSwitchFunctionElem children at
        // childGroup_voiceSwitchFunction. The conditional assignment resolves dsElementClass by
        // name once and reuses it afterwards.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[]{elementServices.createChildGroupDescription("voiceSwitchFunction", FeatureCategory.CONFIG, "VoiceSwitchFunctionElem", true, 0, 1, true, childGroup_voiceSwitchFunction, 11, dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, elementServices.getFeatureCodecChildGroup()), };

        CommandInfo[] commandInfos = new CommandInfo[]{
                CommandPoolImpl.rqSetCustomerText,
            };

        // add father element properties
        PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
        // Parent entries come first and own entries after: with n parent properties and none
        // local, the result has n entries.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0 , newPropertyList, fatherProperties.length, propertyList.length);
        ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0 , newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
        // The parent's groups keep their positions and voiceSwitchFunction is appended at
        // fatherChildGroups.length.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0 , newChildGroupList, fatherChildGroups.length, childGroupList.length);
        
        // The merged lists, the one command and the fixed values, including
        // ElementCategory.UNDEFINED, form the single static description.
        elementTypeDescription = elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.UNDEFINED,
            "VoiceSwitchElem",
            false,
            13
        );

    }

	/**
	 * creates and initialises the basic class Arrays	
	 */
	
	private void initArrays() {
	
		// Array lengths come from the counts above; createList makes one slot per group.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		// Derived-property arrays follow the base arrays.
		this.initDerivedPropertiesArrays();
	}
	
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Builds on demand, so the description can be read without an instance; add and remove look up
     * the group descriptor through this method.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public String[] getSuperElements() {
    	// Returns a fresh copy, so callers cannot alter the static array.
    	String[] arrayToReturn = new String[superElements.length];
    	System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

                    



























     public VoiceSwitchFunctionElem[] getVoiceSwitchFunction() {
        
        // Passes an empty typed array and the group index, and casts the result to
        // VoiceSwitchFunctionElem[].
        return (VoiceSwitchFunctionElem[])featureArray.childGroupList.toArray(new VoiceSwitchFunctionElem[0],childGroup_voiceSwitchFunction );
     }
 	 public int addToVoiceSwitchFunction(VoiceSwitchFunctionElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        
        // Adds the child under the voiceSwitchFunction descriptor and returns addChild's result.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_voiceSwitchFunction));
	 }

 	 public int removeFromVoiceSwitchFunction(VoiceSwitchFunctionElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        
        // Removes through removeChild, using the same descriptor as the add method.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_voiceSwitchFunction));
	 }

     // lazily resolved class of the child group elements
     static Class dsElementClass;

    /**
     * Turns a checked ClassNotFoundException into a NoClassDefFoundError, so a missing class makes
     * the static build fail.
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
	public interface Commands extends FC20Element.Commands {

                         
    }
}
