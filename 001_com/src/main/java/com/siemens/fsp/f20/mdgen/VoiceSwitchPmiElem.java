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
 * DS element of category VOICE_SWITCH_FUNCTION with the child groups switchKeys and switchLeds.
 */
public class VoiceSwitchPmiElem
    extends VoiceSwitchFunctionElem
{

    // Internal constants

    private static final int  INT_PROPERTIES_COUNT = 3;

    /**
     * The long array holds only one slot, while the int and object arrays hold three and six; all
     * three sizes are set per class and must match the property indices that the description
     * inherits.
     */
    private static final int  LONG_PROPERTIES_COUNT = 1;

    private static final int  OBJECT_PROPERTIES_COUNT = 6;

    /**
     * There are four child group slots: indices 0 and 1 belong to the father element, and
     * switchKeys (2) and switchLeds (3) are added here.
     */
    private static final int  CHILD_GROUPS_COUNT = 4;

    // Constants for child groups

    protected static final int childGroup_switchKeys = 2;

    /**
     * This must equal the position of switchLeds in the combined child group list: the two father
     * groups come first, then switchKeys, then switchLeds.
     */
    protected static final int childGroup_switchLeds = 3;


    /**
     * Lists this class first, then every type it counts as. getSuperElements hands out only
     * copies, so callers cannot change this array.
     */
    private static final String[] superElements =
    {
        "VoiceSwitchPmiElem",
        "ApplicationObjectInterface",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface",
        "VoiceSwitchFunctionElem"
    };

    
    
    /**
     * Built lazily and shared by every instance. The null check followed by assignment is not
     * synchronized, so two threads that run first at the same time may each build a description,
     * and the last one written is kept.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    // Lazily loaded class object of com.siemens.fsp.epos.ds.DsElement
    static Class dsElementClass;
    
    /**
     * Internal constructor with internal parameters.
     * @param dsInitObj Internal use only.
     */
    protected VoiceSwitchPmiElem(DsElementInitializerObject dsInitObj)
    {
        // The description must exist before any public constructor calls initArrays or setFields,
        // because those rely on the feature layout.
        super(dsInitObj);
        if(elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

    /**
     * Creates a VoiceSwitchPmiElem with given initial configuration data for this
     * DsElement only.<br>
     * Elements which are referred by the references of this Element must already be
     * well-formed (e.g. created by subclass constructors to be used as references). <br>
     * Elements which are referred by the child groups of this Element must be in initial state
     * (e.g. created by empty subclass constructor).
     * @param propertiesAndReferences
     * Contains pairs of names of elements properties (of this element as well as of father elements)
     * and its values of Object[] for ChildGroups or {@link EposObjectId}. Valid names property names  can
     * be obtained by {@link #elementTypeDescription()}.
     *
     * @throws QuickletException if a property or reference cannot be set.
     */
    public VoiceSwitchPmiElem(Map propertiesAndReferences) throws QuickletException 
    {
        // The shared initializer object sends construction through the internal constructor, so
        // the type description is in place before the arrays are created.
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays must be allocated before setFields writes into them; if the order is
        // reversed, the fields are written into nothing.
        initArrays();
        setFields(propertiesAndReferences);
    }
    
    
    // Creates the element from encoded data

    public VoiceSwitchPmiElem(DecodeData buffer)
    	throws QuickletException 
    {
    	// The arrays are allocated before decode so that the decoded values have slots to go into.
    	this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    	decode(buffer);
    }

    // Creates the element without setting any fields
    public VoiceSwitchPmiElem() 
        throws QuickletException 
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    // Creates and saves static descriptions needed later for every Object
    private static void createElementTypeDescription()
    {
        // This class declares no properties or references of its own; only the two child groups
        // below are new.
        PropertyDescription[]  propertyList = new PropertyDescription[0];
    	ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];

        // switchKeys holds exactly one VoiceKeyPushSwitchElem (minimum 1, maximum 1), and
        // getSwitchKeys reads it with getSingle.
        childGroupList[0] =  AbstractDsElement.elementServices.createChildGroupDescription(
                "switchKeys",
                FeatureCategory.CONFIG,
                "VoiceKeyPushSwitchElem",
                true,
                1,
                1,
                false,
                childGroup_switchKeys,
                11,
 				dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
				AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // switchLeds holds exactly two VoiceLedSwitchElem entries (minimum 2, maximum 2).
        childGroupList[1] =  AbstractDsElement.elementServices.createChildGroupDescription(
                "switchLeds",
                FeatureCategory.CONFIG,
                "VoiceLedSwitchElem",
                true,
                2,
                2,
                true,
                childGroup_switchLeds,
                12,
 				dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
				AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        CommandInfo[] commandInfos = new CommandInfo[]{CommandPoolImpl.rqSetCustomerText};
       	
        // append owns properties, references and childGroups to inherited
		PropertyDescription[] fatherProperties 	= VoiceSwitchFunctionElem.elementTypeDescription().getPropertyList();
		// Father entries come first, so inherited indices keep their positions and the entries
		// added here are appended after them.
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy( propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		ReferenceDescription[] fatherReferences = VoiceSwitchFunctionElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy( referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		// The father has two child groups, so the two added here land at indices 2 and 3, matching
		// the childGroup_ constants.
		ChildGroupDescription[] fatherChildGroups = VoiceSwitchFunctionElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy( childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // The last argument, 14, is passed as given and is not interpreted here.
        elementTypeDescription = 
            AbstractDsElement.elementServices.createElementTypeDescription(
						newPropertyList,
						newReferenceList,
						newChildGroupList,
						commandInfos,
						Discipline.FIRE, //discipline
						ElementCategory.VOICE_SWITCH_FUNCTION,
						"VoiceSwitchPmiElem",
						false, // isAbstract
						14);
    }
    
	/**
	 * Creates the feature arrays of this element.
	 */
    private void initArrays()
    {
    	featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    	featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    	featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    	// One slot for each child group in the combined list, the inherited ones included.
    	featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        // init the derived properties-arrays
        initDerivedPropertiesArrays();
    }


    /**
     * @return ElementTypeDescription which is valid for all instances of this class and subclasses
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }


    /**
     * @return ElementTypeDescription which is valid for all instances of this class and subclasses
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        // The static accessor can run before any instance exists, so it builds the description
        // itself when it is still null.
        if(elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    
    /**
     * {@inheritDoc}
     * @return full Element type dependent list of role names superClasses
     */
    public String[] getSuperElements()
    {
        // Returns a fresh copy on each call, so a caller that changes the result leaves the shared
        // list untouched.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }
    

    // ChildGroup Methods

    /**
     * Get the one sub-element of class {@link VoiceKeyPushSwitchElem} inside the child group.
     * @return the sub-element (DS element of class {@link VoiceKeyPushSwitchElem}
     */
    public VoiceKeyPushSwitchElem getSwitchKeys()
    {
        // getSingle is used because the group is limited to exactly one child.
        return (VoiceKeyPushSwitchElem)(featureArray.childGroupList.getSingle(childGroup_switchKeys));
    }

    
    /**
     * Get all sub-elements of class {@link VoiceLedSwitchElem} inside the child group.
     * @return array of the sub-elements (DS elements of class {@link VoiceLedSwitchElem})
     */
    public VoiceLedSwitchElem[] getSwitchLeds()
    {
        return (VoiceLedSwitchElem[])
               (featureArray.childGroupList.toArray(new VoiceLedSwitchElem[0], childGroup_switchLeds));
    }


    /**
     * Add one sub-element of class {@link VoiceKeyPushSwitchElem} inside the child group.
     * @param child the child to add (DS element of class {@link VoiceKeyPushSwitchElem})
     */
    public int addToSwitchKeys(VoiceKeyPushSwitchElem child)
        throws ClassCastException,
               IllegalArgumentException,
               NotInConfigurationModeException
    {
        // The limits and type come from the description, so adding a child can fail with the
        // listed exceptions, for example outside configuration mode.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_switchKeys));
    }


    /**
     * Remove one sub-element of class {@link VoiceKeyPushSwitchElem} from the child group.
     * @param child the child to remove (DS element of class {@link VoiceKeyPushSwitchElem})
     */
    public int removeFromSwitchKeys(VoiceKeyPushSwitchElem child)
        throws ClassCastException,
               IllegalArgumentException,
               NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_switchKeys));
    }
    
    
    /**
     * Add one additional sub-element of class {@link VoiceLedSwitchElem} inside the child group.
     * @param child the child to add (DS element of class {@link VoiceLedSwitchElem})
     */
    public int addToSwitchLeds(VoiceLedSwitchElem child)
        throws ClassCastException,
               IllegalArgumentException,
               NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_switchLeds));
    }


    /**
     * Remove one sub-element of class {@link VoiceLedSwitchElem} from the child group.
     * @param child the child to remove (DS element of class {@link VoiceLedSwitchElem})
     */
    public int removeFromSwitchLeds(VoiceLedSwitchElem child)
        throws ClassCastException,
               IllegalArgumentException,
               NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_switchLeds));
    }



    // Commands

   

    /**
     * Internal commands of class {@link VoiceSwitchPmiElem}
     */
    public interface Commands
        extends VoiceSwitchFunctionElem.Commands
    {
    }
    
    /**
	 * @param className fully qualified name of the class to load
	 * @return the loaded class
	 */
	static Class classForName( String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// Rethrown as an Error because the class is needed to build the description, and this
			// is not a checked failure the caller could recover from.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

    
}
