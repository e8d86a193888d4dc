package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * DS element with a reference to a GlobalVoicePriorityElem and the child group switchCausesFixed.
 */
public class VoiceSwitchPriorityElem
    extends FC20Element
  implements VoicePriorityReferenceInterface
{

    // Internal constants

    private static final int  INT_PROPERTIES_COUNT = 3;

    /**
     * The array sizes belong to this class's inherited FC20Element layout and must match the
     * property indices.
     */
    private static final int  LONG_PROPERTIES_COUNT = 1;

    private static final int  OBJECT_PROPERTIES_COUNT = 6;

    /**
     * There are three slots: two inherited from FC20Element, plus switchCausesFixed at index 2.
     */
    private static final int  CHILD_GROUPS_COUNT = 3;

    // Constants for child groups

    protected static final int childGroup_switchCausesFixed = 2;

    // Constants for references

    private static final int REFERENCES_COUNT = 1;

    /**
     * This index must equal the position of assignedVoicePriority in the combined reference list.
     */
    protected static final int reference_assignedVoicePriority = 0;


    /**
     * Lists this class first, then every type it counts as, including
     * VoicePriorityReferenceInterface. Callers only ever get copies.
     */
    private static final String[] superElements =
    {
        "VoiceSwitchPriorityElem",
        "ApplicationObjectInterface",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface",
        "VoicePriorityReferenceInterface"
    };

    
    
    /**
     * Created lazily and shared by all instances, with the same unsynchronized first-use check as
     * the sibling classes.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    // Lazily loaded class object of com.siemens.fsp.epos.ds.DsElement
    static Class dsElementClass;
    
    /**
     * Internal constructor with internal parameters.
     * @param dsInitObj Internal use only.
     */
    protected VoiceSwitchPriorityElem(DsElementInitializerObject dsInitObj)
    {
        // The description must exist before the arrays and fields are set up.
        super(dsInitObj);
        if(elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

    /**
     * Creates a VoiceSwitchPriorityElem with given initial configuration data for this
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
    public VoiceSwitchPriorityElem(Map propertiesAndReferences) throws QuickletException 
    {
        // The arrays, including the reference list, must exist before setFields stores references
        // into them.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }
    
    
    // Creates the element from encoded data

    public VoiceSwitchPriorityElem(DecodeData buffer)
    	throws QuickletException 
    {
    	// decode needs the allocated arrays to write into.
    	this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    	decode(buffer);
    }

    // Creates the element without setting any fields
    public VoiceSwitchPriorityElem() 
        throws QuickletException 
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    // Creates and saves static descriptions needed later for every Object
    private static void createElementTypeDescription()
    {
        PropertyDescription[]  propertyList = new PropertyDescription[0];
    	// This is the only class of the three that declares its own reference.
    	ReferenceDescription[] referenceList = new ReferenceDescription[1];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

        // The reference points to at most one GlobalVoicePriorityElem (minimum 0, maximum 1). The
        // names SiteElem and referredVoicePriority are passed to the description as given.
        referenceList[0] =  AbstractDsElement.elementServices.createReferenceDescription(
                       "assignedVoicePriority",
                       FeatureCategory.CONFIG,
                       "GlobalVoicePriorityElem",
                       false,
                       false,
                       false,
                       "SiteElem",
                       "referredVoicePriority",
                       true,
                       false,
                       0,
                       1,
                       true,
                       reference_assignedVoicePriority,
                       9,
                       AbstractDsElement.elementServices.getFeatureCodecReference());
        // switchCausesFixed may hold from none up to ten CauseVoiceSwitchFixedElem entries.
        childGroupList[0] =  AbstractDsElement.elementServices.createChildGroupDescription(
                "switchCausesFixed",
                FeatureCategory.CONFIG,
                "CauseVoiceSwitchFixedElem",
                true,
                0,
                10,
                true,
                childGroup_switchCausesFixed,
                12,
 				dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
				AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        CommandInfo[] commandInfos = new CommandInfo[]{CommandPoolImpl.rqSetCustomerText};
       	
        // append owns properties, references and childGroups to inherited
		PropertyDescription[] fatherProperties 	= FC20Element.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy( propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		// The father's references come first, so assignedVoicePriority follows them;
		// reference_assignedVoicePriority is 0, which is only right if the father has no
		// references.
		ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy( referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy( childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // UNDEFINED is the category, unlike the VOICE_SWITCH_FUNCTION siblings, which matches this
        // class extending FC20Element directly.
        elementTypeDescription = 
            AbstractDsElement.elementServices.createElementTypeDescription(
						newPropertyList,
						newReferenceList,
						newChildGroupList,
						commandInfos,
						Discipline.FIRE, //discipline
						ElementCategory.UNDEFINED,
						"VoiceSwitchPriorityElem",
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
    	featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    	// Only this class allocates a reference list, with one slot for assignedVoicePriority.
    	featureArray.referenceList = createList(REFERENCES_COUNT);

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
        // The static accessor builds the description on demand when it is called before any
        // instance exists.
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
        // Returns a copy so that the shared list stays unchanged.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }
    

    // ChildGroup Methods

    /**
     * Get all sub-elements of class {@link CauseVoiceSwitchFixedElem} inside the child group.
     * @return array of the sub-elements (DS elements of class {@link CauseVoiceSwitchFixedElem})
     */
    public CauseVoiceSwitchFixedElem[] getSwitchCausesFixed()
    {
        return (CauseVoiceSwitchFixedElem[])
               (featureArray.childGroupList.toArray(new CauseVoiceSwitchFixedElem[0], childGroup_switchCausesFixed));
    }


    /**
     * Add one additional sub-element of class {@link CauseVoiceSwitchFixedElem} inside the child group.
     * @param child the child to add (DS element of class {@link CauseVoiceSwitchFixedElem})
     */
    public int addToSwitchCausesFixed(CauseVoiceSwitchFixedElem child)
        throws ClassCastException,
               IllegalArgumentException,
               NotInConfigurationModeException
    {
        // The group's limit of ten is enforced through the description passed to addChild.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_switchCausesFixed));
    }


    /**
     * Remove one sub-element of class {@link CauseVoiceSwitchFixedElem} from the child group.
     * @param child the child to remove (DS element of class {@link CauseVoiceSwitchFixedElem})
     */
    public int removeFromSwitchCausesFixed(CauseVoiceSwitchFixedElem child)
        throws ClassCastException,
               IllegalArgumentException,
               NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_switchCausesFixed));
    }


    // Reference Methods

    /**
     * Get the references to elements of class {@link GlobalVoicePriorityElem} inside the reference group.
     * @return array of the referred object ids
     */
	public EposObjectId[] getAssignedVoicePriority()
    {
        // Returns an array of object ids rather than elements; with the limit of one it is empty
        // or holds a single id.
        return (EposObjectId[])
               (featureArray.referenceList.toArray(new EposObjectId[0], reference_assignedVoicePriority));
    }


   

    /**
     * Internal commands of class {@link VoiceSwitchPriorityElem}
     */
    public interface Commands
        extends FC20Element.Commands,VoicePriorityReferenceInterface.Commands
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
			// Failing to load DsElement is turned into an Error, because the description cannot be
			// built without it.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

    
}
