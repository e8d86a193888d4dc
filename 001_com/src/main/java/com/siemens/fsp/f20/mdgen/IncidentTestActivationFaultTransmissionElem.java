package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * Element type that inherits every property, reference and child group of IncidentElem and
 * redefines only the first two parent properties, the event category and the event text. Its type
 * description is built once per class and shared by all instances.
 */
public class IncidentTestActivationFaultTransmissionElem extends IncidentElem
{
	// -----------------------------------------------------------------------------------------------------------------
	// properties and references of the element
	// -----------------------------------------------------------------------------------------------------------------
	private static final int	BOOLEAN_PROPERTIES_COUNT = 2;	   // number of boolean properties (own only)
	private static final int	OBJECT_PROPERTIES_COUNT = 4;       // number of object properties (own only)

	/**
	 * Lazily created and shared by all instances. Stays null until the first constructor call or
	 * the first call to elementTypeDescription(), and is rebuilt only while it is still null.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	// cached class objects used in the property descriptions
	static Class eventCategoryClass;
	static Class stringClass;

	/**
	 * Constructor.
	 */
	protected IncidentTestActivationFaultTransmissionElem(DsElementInitializerObject dsElementInitializerObject)
	{
		super(dsElementInitializerObject);

		// Runs after the parent constructor, so every instance sees the description before its
		// arrays are set up. The null check is not synchronized.
		if (elementTypeDescription == null) createElementTypeDescription();
	}

	/**
	 * Constructor used for creation of element with Java methods.
	 * 
	 * @param propertiesAndReferences Values of elements properties and references as map.
	 *            Map has attribute names as keys and objects of corresponding type as values.
	 * @throws QuickletException
	 */
	public IncidentTestActivationFaultTransmissionElem(Map propertiesAndReferences) throws QuickletException
	{
		// The element is built in a fixed order: base setup, then the value arrays, then the
		// property values. setFields needs the arrays that initArrays creates.
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Constructor used for element decoding.
	 * 
	 * @param buffer
	 * @throws QuickletException
	 */
	public IncidentTestActivationFaultTransmissionElem(DecodeData buffer) throws QuickletException
	{
		this(dsElementInitializerObject);
		initArrays();
		// The decode step writes into the arrays, so initArrays has to run before it.
		decode(buffer);
	}

	/**
	 * Constructor initializes an element without setting any property values.
	 * @throws QuickletException
	 */
	public IncidentTestActivationFaultTransmissionElem() throws QuickletException
	{
		this(dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Creates the element type description. Called on first use by the
	 * constructor or by elementTypeDescription().
	 */
	private static void createElementTypeDescription()
	{
		// properties of this element
		int[] overwrittenPropertyIndexList = new int[] //
		{ 0, 1 }; // list of index positions to overwrite in parent properties
		PropertyDescription[] currentPropertyList;
		try
		{
			// The order here has to follow overwrittenPropertyIndexList: the first entry replaces
			// parent property 0 and the second replaces parent property 1.
			currentPropertyList = new PropertyDescription[] //
			{ //
			elementServices.createPropertyDescription( //
					"eventCategory", //
					ElementPropertyType.EVENTCATEGORY, //
					FeatureCategory.CONFIG, //
					false, //
					false, //
					1, //
					1, //
					false, //
					2, // feature ID
					IncidentTestActivationFaultTransmissionElem.OBJECT_PROPERTIES_COUNT + 2, // attribute ID
					eventCategoryClass == null ? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass, // Class
					elementServices.getFeatureCodecEventCategory(), //
					EventCategory.TEST_ACTIVATION_OTHER), //
			elementServices.createPropertyDescription( //
					"eventText", //
					ElementPropertyType.TEXTID, //
					FeatureCategory.CONFIG, //
					false, //
					true, //
					1, //
					1, //
					false, //
					3, // feature ID
					IncidentTestActivationFaultTransmissionElem.OBJECT_PROPERTIES_COUNT + 3, // attribute ID
					stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, // Class
					elementServices.getFeatureCodecString(), //
					"incidents.TestActivationFaultTransmission") //
			};
		} catch (RuntimeException e)
		{
			// Any runtime failure while the descriptions are built is logged and thrown again as a
			// RuntimeException. elementTypeDescription then stays null, so the next constructor
			// call tries the build again.
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					new String[] { "IncidentTestActivationFaultTransmissionElem" }, e);
			AbstractDsElement.log.logp(Level.ERROR, "IncidentTestActivationFaultTransmissionElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}
		ReferenceDescription[] currentReferenceList = new ReferenceDescription[] //
		{ //
		};

		// child groups of this element
		ChildGroupDescription[] currentChildGroupList = new ChildGroupDescription[] //
		{ //
		};

		// commands of this element
		CommandInfo[] commandInfos = new CommandInfo[] //
		{ //
		};

		// add properties of this element to parent properties
		PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
		// The parent list is copied with the entries at indexes 0 and 1 replaced by the two
		// properties above. Expected size is parent count + 2 - 2, so the result is as long as the
		// parent list, as long as every index in the overwrite list is a real parent position.
		List newPropertys = copyFeatureList
		(
				fatherProperties,
				currentPropertyList, // properties to overwrite
				overwrittenPropertyIndexList, // list of property positions in parent to overwrite
				fatherProperties.length + currentPropertyList.length - overwrittenPropertyIndexList.length // property count in result array
		);
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray( new PropertyDescription[fatherProperties.length + currentPropertyList.length - overwrittenPropertyIndexList.length] );

		// add references of this element to parent references
		ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
		// References and child groups are parent entries first, then this element's own. Both own
		// lists are empty, so the results are copies of the parent lists.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + currentReferenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(currentReferenceList, 0, newReferenceList, fatherReferences.length, currentReferenceList.length);

		// add child groups of this element to parent child groups
		ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + currentChildGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(currentChildGroupList, 0, newChildGroupList, fatherChildGroups.length, currentChildGroupList.length);

		// create element type description
		elementTypeDescription = elementServices.createElementTypeDescription( //
				newPropertyList, // properties
				newReferenceList, // references
				newChildGroupList, // child groups
				commandInfos, // commands
				Discipline.FIRE, // Discipline
				ElementCategory.UNDEFINED, // Element Category
				"IncidentTestActivationFaultTransmissionElem", // element type ID
				true, // shareable
				8 // Element Type ID
		);
	}

	/**
	 * Inits the arrays of property values. This method is called by
	 * constructor.
	 */
	private void initArrays()
	{
		// Sized from this class's own counts, 2 boolean and 4 object slots, and not from the
		// merged property list.
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		initDerivedPropertiesArrays();
	}

	/**
	 * Returns the description of the element type.
	 * 
	 * @return Element type description
	 */
	public ElementTypeDescription getElementTypeDescription()
	{
		return elementTypeDescription;
	}

	/**
	 * This method returns the ElementTypeDescription, creating it if needed.
	 * 
	 * @return Element type description
	 */
	public static ElementTypeDescription elementTypeDescription()
	{
		// This lets callers get the description without creating an instance. Each call rebuilds
		// it while it is still null.
		if (elementTypeDescription == null) createElementTypeDescription();
		return elementTypeDescription;
	}

	/**
	 * Command execution interface.
	 */
	public static interface Commands extends IncidentElem.Commands
	{
	}
	
	public boolean isShareable()
	{
		return true;
	}

	/**
	 * This method loads a class with name className.
	 * 
 	 * @param className
	 *            Name of the class to load.
	 * @return The loaded class.
	 */
	static Class classForName(String className)
	{
		try
		{
			// A missing class is turned into an unchecked NoClassDefFoundError, so it can be used
			// inside the static array initializer.
			return Class.forName(className);
		} catch (ClassNotFoundException ex)
		{
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

}
