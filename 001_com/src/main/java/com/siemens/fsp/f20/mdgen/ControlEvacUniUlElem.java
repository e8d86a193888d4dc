package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

public class ControlEvacUniUlElem extends ControlEvacUniBaseElem
{
	// *****PROPERTY-ID CONSTANTS*******
	
	// since indexes for properties are not unique, the index in the 
	// propertyDescription (=index+property count of super elements) is also used
	
	private static final int INT_PROPERTIES_COUNT = 10;
	private static final int LONG_PROPERTIES_COUNT = 9;
	private static final int BOOLEAN_PROPERTIES_COUNT = 12;
	private static final int OBJECT_PROPERTIES_COUNT = 20;


	/** The ordinal of the tonePrio1 feature in the object array */
	protected static final int OBJECT_tonePrio1 = 19;	 
	

	// *****CHILDREN CONSTANTS*****
	private static final int CHILD_GROUPS_COUNT = 12;


	private static final String[] superElements = {
	    "ControlEvacUniUlElem",
	    "ApplicationObjectInterface",
	    "BACnetIntrinsicReportingInterface",
	    "BACnetLifeSafetyInterface",
	    "BACnetLifeSafetyZoneInterface",
	    "BACnetStructuredViewInterface",
	    "ConfigurationAppendixableInterface",
	    "ControlBaseElem",
	    "ControlComplexElem",
	    "ControlEvacUniBaseElem",
	    "ControlFormulaElem",
	    "ControlFormulaInterface",
	    "ControlInterface",
	    "ControlOutputModeDependentInterface",
	    "EposElement",
	    "FC20Element",
	    "ReferenceableInterface",
	    "ReportControlActivationInterface",
	    "ReportControlEffectActivationInterface"
	};
	
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Constructor called from generated subClasses. <br>
	 * <br>
	 * Populates this elementTypeDescription only once (using static), when the first object of this
	 * element is created.<br>
	 * The constructor of the base element is called first.
	 */
	protected ControlEvacUniUlElem(
		DsElementInitializerObject dsElementInitializerObject)
	{
		super(dsElementInitializerObject);
		// The null check is not synchronized, so two threads creating the first instance may both
		// build the description. The last assignment wins.
		if (elementTypeDescription  == null)
		{
			createElementTypeDescription();
		}
	}

	/**
	 * Constructor for initializing-in-code <br>
	 * <br>
	 * Call this constructor to instantiate a ControlEvacUniUlElem in code. Properties and references
	 * will be initialized from the given map.
	 *
	 * @see DsElement#setFields
	 */
	public ControlEvacUniUlElem(Map propertiesAndReferences) throws QuickletException
	{
		// dsElementInitializerObject is an inherited static, so it is legal in an explicit
		// this(...) call, where instance fields are not.
		this(dsElementInitializerObject);

		// initialize own fields
		initArrays();
		
		// initialize all (inherited) fields
		setFields(propertiesAndReferences);
	}

	/**
	 * Constructor for initializing-in-buffer&decoding <br>
	 * <br>
	 * Call this constructor to instantiate a ControlEvacUniUlElem and load its values from a buffer.
	 */
	public ControlEvacUniUlElem(DecodeData buffer) throws QuickletException
	{
		this(dsElementInitializerObject);

		// initialize own fields
		initArrays();

		// initialize all (inherited) fields
		decode(buffer);
	}

	/**
	 * Call this constructor to instantiate a ControlEvacUniUlElem with its default values.
	 */
	public ControlEvacUniUlElem() throws QuickletException
	{
		this(dsElementInitializerObject);

		// The arrays must be allocated before any property access, since the getter and setter
		// index objectProperties directly.
		initArrays();
	}

	// Initializes this element's ElementTypeDescription
	
	private static void createElementTypeDescription()
	{
		// ***** create the property list *****
		PropertyDescription[] propertyList = new PropertyDescription[1];

		// *****create the references-children-list*****
		
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		
		// *****create the child-group-list*****
		
		// create child group dsc array
		
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
		
		// ***** create local properties *****
		
		try
		{
		    // OBJECT_tonePrio1 (19) is the slot in the object array, and 49 is the property's
		    // index in the merged description. Both must agree with setTonePrio1 and with
		    // OBJECT_PROPERTIES_COUNT (20).
		    propertyList[0] = elementServices.createPropertyDescription("tonePrio1",
																	ElementPropertyType.ENUM,
																	FeatureCategory.CONFIG, false,
																	true,
																	1, 
																	1,false,
																	OBJECT_tonePrio1, 
																	49,
																	tonalitySounderP2ULEnumClass==null? (tonalitySounderP2ULEnumClass=classForName("com.siemens.fsp.f20.mdgen.TonalitySounderP2ULEnum")):tonalitySounderP2ULEnumClass, 
																	elementServices.getFeatureCodecEnum(),
																	TonalitySounderP2ULEnum.TEMPORAL_3
			);
		}
		catch (RuntimeException e)
		{

			// Any runtime failure while building the description is logged and rethrown, so the
			// type is unusable and elementTypeDescription remains null.
			String msg = AbstractDsElement.getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
												new String[]{"ControlEvacUniUlElem"}, e);

			log.logp(Level.ERROR, "ControlEvacUniUlElem", "static()", msg.toString());

			throw new RuntimeException(msg.toString());
		}


		// ***** create local commands *****
		CommandInfo[] commandInfos = 
		{
	    CommandPoolImpl.rqActivatePrio1,
	    CommandPoolImpl.rqBeginControlTest,
	    CommandPoolImpl.rqDeactivate,
	    CommandPoolImpl.rqEndControlTest,
	    CommandPoolImpl.rqOff,
	    CommandPoolImpl.rqOn,
	    CommandPoolImpl.rqSetCustomerText
             };

		
		// ***** Inherit and append specifiers *****
		
		// properties of super types (super super are also inherited)
	    PropertyDescription[] fatherProperties = ControlEvacUniBaseElem.elementTypeDescription().getPropertyList();
	
	    // Merge fathers properties with ours
	    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
	
	    System.arraycopy(fatherProperties, 0, newPropertyList, 0, 
	            fatherProperties.length);
	    System.arraycopy(propertyList, 0, newPropertyList, 
	            fatherProperties.length, propertyList.length);
	
	    // references of super types (super super are also inherited)
	    ReferenceDescription[] fatherReferences = ControlEvacUniBaseElem.elementTypeDescription().getReferenceList();
	
	    // Merge fathers refs with ours
	    ReferenceDescription[] newReferenceList = 
	    	new ReferenceDescription[fatherReferences.length + referenceList.length];
	
	    System.arraycopy(fatherReferences, 0, newReferenceList, 0, 
	            fatherReferences.length);
	    System.arraycopy(referenceList, 0, newReferenceList, 
	            fatherReferences.length, referenceList.length);
	    
	    // child groups of super types (super super are also inherited)
	    ChildGroupDescription[] fatherChildGroups = ControlEvacUniBaseElem.elementTypeDescription().getChildGroupList();
	    // Merge fathers child groups with ours
	    ChildGroupDescription[] newChildGroupList = 
	    	new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
	
	    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
	            fatherChildGroups.length);
	    System.arraycopy(childGroupList, 0, newChildGroupList,
	            fatherChildGroups.length, childGroupList.length);
	    

		// Listing fathers first keeps inherited property, reference and child-group positions
		// equal to the parent's, so indexes that count the super elements' properties stay valid.
		elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList,
								   newReferenceList,
								   newChildGroupList,
								   commandInfos,
								   Discipline.FIRE,
								   ElementCategory.CTRL_EVAC_UNI,
								   "ControlEvacUniUlElem",
								   false,
								   66
									 );

	}

	// initializes own arrays and arrays of derived elements
	
	private void initArrays()
	{
	    // The counts cover this element and its derived elements. OBJECT_tonePrio1 must stay below
	    // OBJECT_PROPERTIES_COUNT.
	    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
	    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
	    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
	    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		
		// Subclasses use this hook to size their own extra arrays after these are allocated.
		initDerivedPropertiesArrays();
	}

	public ElementTypeDescription getElementTypeDescription()
	{
		return elementTypeDescription;
	}

	// Returns this element's type description, creating it on first use.
	
	public static ElementTypeDescription elementTypeDescription()
	{
		// This is lazy creation. It also runs when only the static description is requested,
		// before any instance exists.
		if ( elementTypeDescription == null )
		{
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	// Returns a copy of the super elements of this element
	
	public String[] getSuperElements()
	{
		
		// A copy is returned so callers cannot change the shared static array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
		return arrayToReturn;
	}
	
	// ***** property accessors: get/set *****


	public TonalitySounderP2ULEnum getTonePrio1()
	{	
		// A getter call before initArrays, or on an unset value, returns null. A value of another
		// type would throw ClassCastException.
		return (TonalitySounderP2ULEnum)featureArray.objectProperties[OBJECT_tonePrio1];
	}



	// ***** local commands *****


	
	/**
	 * Commands specific to this element.
	 */
	public interface Commands extends ControlEvacUniBaseElem.Commands
	{
		public static final Command RQACTIVATEPRIO1 = Command.RQACTIVATEPRIO1;
	}
    
	/**
	 * Sets tonePrio1, stores it and notifies the element watches when it changed.
	 */
    public final boolean setTonePrio1(TonalitySounderP2ULEnum value)
     {
 		
 		synchronized ( this )
 		{ 
 		    // A null value throws NullPointerException here. An equal value returns true with no
 		    // store and no notification.
 		    if ( ! value.equals(featureArray.objectProperties[OBJECT_tonePrio1]) )
 		    {
 		    	featureArray.objectProperties[OBJECT_tonePrio1] = value;

 				// Index 49 is the same property index passed as the last numeric argument when
 				// tonePrio1's description was built, so the merged property list is read at that
 				// slot. Changing one number without the other makes the wrong property get stored.
 				if ( !storePersistentValue( getElementTypeDescription().getPropertyList()[
 						49],49) )
 				{
 					//there was an error storing the value to the database
 					return false;		
 				}
 				// Watches are notified only after the store succeeds. A failed store returns
 				// false, yet the new value stays in the object array.
 				notifyElementWatches();
 			}
 			//else is already the same
 			return true;
 		}
 	}
    
	
	/**
	 * Find a class object which represents the class or interface with the given string name.<br>
	 * Equivalent to <code>Class.forName(className)</code>, except that a missing class is reported
	 * as a <code>java.lang.NoClassDefFoundError</code> instead of a checked
	 * <code>ClassNotFoundException</code>, so this wrapper can be invoked in initializers.
	 *
	 * @param	className  Fully qualified name of desired class.
	 * @return	Class object representing the desired class or interface.
	 * @throws  NoClassDefFoundError if the class cannot be found.
	 */
	static Class classForName(String className) {
		try {
			// A missing class surfaces as NoClassDefFoundError. Inside
			// createElementTypeDescription that error is not caught by the RuntimeException
			// handler.
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// Convert to an unchecked error so it can be called from variable initializers.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	/**
	 * This cache is filled on the first description build and reused afterwards, so the class is
	 * looked up only once.
	 */
	static Class tonalitySounderP2ULEnumClass = null ; 
}
