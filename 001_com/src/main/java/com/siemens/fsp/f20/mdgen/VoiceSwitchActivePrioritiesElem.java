/*
 * Describes a voice-switch function element that holds a list of ActiveVoicePriorityElem children,
 * and builds the type description that all its instances share. Each public constructor first runs
 * the protected one, which creates the static description on first use. It then sizes the feature
 * arrays in initArrays, and only after that fills them from a map or from binary data. The
 * description is built by appending this class's one child group to the property, reference and
 * child-group lists of VoiceSwitchFunctionElem's description. The child accessors read and change
 * the group at index childGroup_activeVoicePriorities, and they fetch its descriptor through the
 * lazy static accessor.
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
 * Generated class VoiceSwitchActivePrioritiesElem
 *
 */
public class VoiceSwitchActivePrioritiesElem extends VoiceSwitchFunctionElem {

    /**
     * Slot counts for the per-instance feature arrays that initArrays allocates; any slot index
     * used against one of these arrays must stay below its count.
     */
    private static final int INT_PROPERTIES_COUNT = 3;
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 6;
    private static final int CHILD_GROUPS_COUNT = 3;

    

    /**
     * Index of the activeVoicePriorities group in featureArray.childGroupList. It is passed both
     * to the group's descriptor and to the list lookups, so the two stay aligned; with
     * CHILD_GROUPS_COUNT at 3 it takes the last of slots 0 to 2.
     */
    protected static final int childGroup_activeVoicePriorities   = 2;

    
    
    /**
     * Type names reported by getSuperElements, starting with this class itself; callers get a
     * copy, never this array.
     */
    private static final String[] superElements = {"VoiceSwitchActivePrioritiesElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface", "VoiceSwitchFunctionElem"};

    /**
     * Type description shared by every instance, left null until createElementTypeDescription
     * first runs.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    
    /**
     * Runs before any public constructor body, so the shared description exists before arrays are
     * sized or fields are set; later instances skip the build because the field is no longer null.
     */
    protected VoiceSwitchActivePrioritiesElem(DsElementInitializerObject dsElementInitializerObject) {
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
    public VoiceSwitchActivePrioritiesElem(Map propertiesAndReferences) throws QuickletException {
        // Chains to the protected constructor with the static dsElementInitializerObject, since an
        // explicit constructor call cannot use instance state.
        this(dsElementInitializerObject);
        // The arrays must be allocated before setFields writes values into them.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * create a new instance from binary data.
     */
    public VoiceSwitchActivePrioritiesElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        // decode writes into the arrays allocated on the line before, so these two calls must stay
        // in this order.
        this.decode(buffer);
    }

    /**
     * base constructor
     */
    public VoiceSwitchActivePrioritiesElem() throws QuickletException {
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

       
        
        // This type adds no properties or references of its own, so the merge below copies only
        // the parent's entries for them.
        PropertyDescription[] propertyList = new PropertyDescription[]{};
        ReferenceDescription[] referenceList = new ReferenceDescription[]{};
        // One child group, activeVoicePriorities, of ActiveVoicePriorityElem children at index
        // childGroup_activeVoicePriorities. The conditional assignment resolves dsElementClass by
        // name on the first build and reuses it afterwards.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[]{elementServices.createChildGroupDescription("activeVoicePriorities", FeatureCategory.CONFIG, "ActiveVoicePriorityElem", true, 0, 1024, true, childGroup_activeVoicePriorities, 11, dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, elementServices.getFeatureCodecChildGroup()), };

        CommandInfo[] commandInfos = new CommandInfo[]{
                CommandPoolImpl.rqSetCustomerText,
            };

        // add father element properties
        PropertyDescription[] fatherProperties = VoiceSwitchFunctionElem.elementTypeDescription().getPropertyList();
        // Parent entries come first and this type's own entries follow, so a parent with n
        // properties and no local ones yields an array of exactly n.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0 , newPropertyList, fatherProperties.length, propertyList.length);
        ReferenceDescription[] fatherReferences = VoiceSwitchFunctionElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0 , newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = VoiceSwitchFunctionElem.elementTypeDescription().getChildGroupList();
        // Child groups merge the same way: the parent's groups keep their positions and
        // activeVoicePriorities is appended at position fatherChildGroups.length.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0 , newChildGroupList, fatherChildGroups.length, childGroupList.length);
        
        // The merged lists, the single command and the fixed category values form the one static
        // description that both accessors return.
        elementTypeDescription = elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.VOICE_SWITCH_FUNCTION,
            "VoiceSwitchActivePrioritiesElem",
            false,
            13
        );

    }

	/**
	 * creates and initialises the basic class Arrays	
	 */
	
	private void initArrays() {
	
		// Each array length comes from the counts above; createList gives childGroupList one slot
		// per group.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		// Derived-property arrays are set up only after the base arrays exist.
		this.initDerivedPropertiesArrays();
	}
	
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Builds the description on demand, so code holding no instance can still read it; add and
     * remove look up the group descriptor through this method.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public String[] getSuperElements() {
    	// Returns a fresh copy, so callers cannot alter the shared static array.
    	String[] arrayToReturn = new String[superElements.length];
    	System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

                    



























     public ActiveVoicePriorityElem[] getActiveVoicePriorities() {
        
        // Passes an empty ActiveVoicePriorityElem array together with the group index, and casts
        // the result to that array type.
        return (ActiveVoicePriorityElem[])featureArray.childGroupList.toArray(new ActiveVoicePriorityElem[0],childGroup_activeVoicePriorities );
     }
 	 public int addToActiveVoicePriorities(ActiveVoicePriorityElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        
        // Adds the child under the group's descriptor and returns addChild's int result; the
        // declared exceptions let that call's failures pass to the caller.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_activeVoicePriorities));
	 }

 	 public int removeFromActiveVoicePriorities(ActiveVoicePriorityElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        
        // Mirrors the add method, removing through removeChild with the same descriptor.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_activeVoicePriorities));
	 }

     // lazily resolved class of the child group elements
     static Class dsElementClass;

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so a missing class
     * makes the static build fail instead of being handled by callers.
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
