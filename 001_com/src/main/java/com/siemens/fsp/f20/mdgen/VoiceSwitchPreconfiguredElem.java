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
 * DS element of category VOICE_SWITCH_FUNCTION with the child group switchPriority.
 */
public class VoiceSwitchPreconfiguredElem
    extends VoiceSwitchFunctionElem
{

    // Internal constants

    private static final int  INT_PROPERTIES_COUNT = 3;

    /**
     * The property array sizes match those of the sibling class; they depend on the inherited
     * layout, because no properties are added here.
     */
    private static final int  LONG_PROPERTIES_COUNT = 1;

    private static final int  OBJECT_PROPERTIES_COUNT = 6;

    /**
     * There are three slots: two inherited from the father, plus switchPriority.
     */
    private static final int  CHILD_GROUPS_COUNT = 3;

    // Constants for child groups

    protected static final int childGroup_switchPriority = 2;


    /**
     * Lists this class first, then every type it counts as. getSuperElements returns copies of
     * this array.
     */
    private static final String[] superElements =
    {
        "VoiceSwitchPreconfiguredElem",
        "ApplicationObjectInterface",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface",
        "VoiceSwitchFunctionElem"
    };

    
    
    /**
     * Created lazily and shared by all instances. The check and the assignment are not
     * synchronized, so two threads running first at the same time may both build it.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    // Lazily loaded class object of com.siemens.fsp.epos.ds.DsElement
    static Class dsElementClass;
    
    /**
     * Internal constructor with internal parameters.
     * @param dsInitObj Internal use only.
     */
    protected VoiceSwitchPreconfiguredElem(DsElementInitializerObject dsInitObj)
    {
        // The description is built before the public constructors run initArrays.
        super(dsInitObj);
        if(elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

    /**
     * Creates a VoiceSwitchPreconfiguredElem with given initial configuration data for this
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
    public VoiceSwitchPreconfiguredElem(Map propertiesAndReferences) throws QuickletException 
    {
        // The arrays must be allocated before setFields fills them.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }
    
    
    // Creates the element from encoded data

    public VoiceSwitchPreconfiguredElem(DecodeData buffer)
    	throws QuickletException 
    {
    	// The arrays are allocated before decode writes into them.
    	this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    	decode(buffer);
    }

    // Creates the element without setting any fields
    public VoiceSwitchPreconfiguredElem() 
        throws QuickletException 
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    // Creates and saves static descriptions needed later for every Object
    private static void createElementTypeDescription()
    {
        PropertyDescription[]  propertyList = new PropertyDescription[0];
    	ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

        // switchPriority may be empty or hold up to ten VoiceSwitchPriorityElem entries.
        childGroupList[0] =  AbstractDsElement.elementServices.createChildGroupDescription(
                "switchPriority",
                FeatureCategory.CONFIG,
                "VoiceSwitchPriorityElem",
                true,
                0,
                10,
                true,
                childGroup_switchPriority,
                11,
 				dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
				AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        CommandInfo[] commandInfos = new CommandInfo[]{CommandPoolImpl.rqSetCustomerText};
       	
        // append owns properties, references and childGroups to inherited
		PropertyDescription[] fatherProperties 	= VoiceSwitchFunctionElem.elementTypeDescription().getPropertyList();
		// Father entries are kept first so that inherited indices stay the same.
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy( propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		ReferenceDescription[] fatherReferences = VoiceSwitchFunctionElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy( referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		// The one added group is appended after the two inherited ones and lands at index 2, which
		// equals childGroup_switchPriority.
		ChildGroupDescription[] fatherChildGroups = VoiceSwitchFunctionElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy( childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        elementTypeDescription = 
            AbstractDsElement.elementServices.createElementTypeDescription(
						newPropertyList,
						newReferenceList,
						newChildGroupList,
						commandInfos,
						Discipline.FIRE, //discipline
						ElementCategory.VOICE_SWITCH_FUNCTION,
						"VoiceSwitchPreconfiguredElem",
						false, // isAbstract
						13);
    }
    
	/**
	 * Creates the feature arrays of this element.
	 */
    private void initArrays()
    {
    	featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    	featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    	featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    	// Sized for the combined list of inherited and own groups.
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
        // The static accessor can run before any constructor, so it builds the description itself
        // when it is missing.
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
        // Returns a copy so that callers cannot change the shared array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }
    

    // ChildGroup Methods

    /**
     * Get all sub-elements of class {@link VoiceSwitchPriorityElem} inside the child group.
     * @return array of the sub-elements (DS elements of class {@link VoiceSwitchPriorityElem})
     */
    public VoiceSwitchPriorityElem[] getSwitchPriority()
    {
        return (VoiceSwitchPriorityElem[])
               (featureArray.childGroupList.toArray(new VoiceSwitchPriorityElem[0], childGroup_switchPriority));
    }


    /**
     * Add one additional sub-element of class {@link VoiceSwitchPriorityElem} inside the child group.
     * @param child the child to add (DS element of class {@link VoiceSwitchPriorityElem})
     */
    public int addToSwitchPriority(VoiceSwitchPriorityElem child)
        throws ClassCastException,
               IllegalArgumentException,
               NotInConfigurationModeException
    {
        // The maximum of ten and the configuration mode are enforced through the description, not
        // here.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_switchPriority));
    }


    /**
     * Remove one sub-element of class {@link VoiceSwitchPriorityElem} from the child group.
     * @param child the child to remove (DS element of class {@link VoiceSwitchPriorityElem})
     */
    public int removeFromSwitchPriority(VoiceSwitchPriorityElem child)
        throws ClassCastException,
               IllegalArgumentException,
               NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_switchPriority));
    }



    // Commands

   

    /**
     * Internal commands of class {@link VoiceSwitchPreconfiguredElem}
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
			// A missing DsElement class leaves the description impossible to build, so it is
			// reported as an Error.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

    
}
