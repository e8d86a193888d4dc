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
 * Incident element with the same layout as its siblings. It differs only in the default category
 * TEST_ACTIVATION_OEO_EVAC and in its text key.
 */
public class IncidentTestActivationOeoEvacElem extends IncidentElem
{
	// -----------------------------------------------------------------------------------------------------------------
	// properties and references of the element
	// -----------------------------------------------------------------------------------------------------------------
	private static final int	BOOLEAN_PROPERTIES_COUNT = 2;	   // number of boolean properties (own only)
	private static final int	OBJECT_PROPERTIES_COUNT = 4;       // number of object properties (own only)

	/**
	 * Built once on first need and shared by all instances. The check is not synchronized.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	// cached class objects used in the property descriptions
	static Class eventCategoryClass;
	static Class stringClass;

	/**
	 * Constructor.
	 */
	protected IncidentTestActivationOeoEvacElem(DsElementInitializerObject dsElementInitializerObject)
	{
		super(dsElementInitializerObject);

		// Makes sure the description exists before any instance arrays are set up.
		if (elementTypeDescription == null) createElementTypeDescription();
	}

	/**
	 * Constructor used for creation of element with Java methods.
	 * 
	 * @param propertiesAndReferences Values of elements properties and references as map.
	 *            Map has attribute names as keys and objects of corresponding type as values.
	 * @throws QuickletException
	 */
	public IncidentTestActivationOeoEvacElem(Map propertiesAndReferences) throws QuickletException
	{
		// The arrays have to exist before setFields stores the values.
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
	public IncidentTestActivationOeoEvacElem(DecodeData buffer) throws QuickletException
	{
		this(dsElementInitializerObject);
		initArrays();
		// decode writes into the arrays allocated just above.
		decode(buffer);
	}

	/**
	 * Constructor initializes an element without setting any property values.
	 * @throws QuickletException
	 */
	public IncidentTestActivationOeoEvacElem() throws QuickletException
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
			// Entry order has to match overwrittenPropertyIndexList: the category replaces parent
			// property 0 and the text replaces parent property 1.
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
					IncidentTestActivationOeoEvacElem.OBJECT_PROPERTIES_COUNT + 2, // attribute ID
					eventCategoryClass == null ? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass, // Class
					elementServices.getFeatureCodecEventCategory(), //
					EventCategory.TEST_ACTIVATION_OEO_EVAC), //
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
					IncidentTestActivationOeoEvacElem.OBJECT_PROPERTIES_COUNT + 3, // attribute ID
					stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, // Class
					elementServices.getFeatureCodecString(), //
					"incidents.TestActivationOeoEvac") //
			};
		} catch (RuntimeException e)
		{
			// Build failures are logged and thrown again. The description stays null, so a later
			// use retries the build.
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					new String[] { "IncidentTestActivationOeoEvacElem" }, e);
			AbstractDsElement.log.logp(Level.ERROR, "IncidentTestActivationOeoEvacElem", "static()", msg.toString());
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
		// Replaces parent properties 0 and 1, leaving the list length equal to the parent's (n + 2
		// - 2).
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
		// The own lists are empty, so the parent references and child groups are copied unchanged.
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
				"IncidentTestActivationOeoEvacElem", // element type ID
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
		// Allocated from this class's own counts, 2 boolean and 4 object slots.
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
			return Class.forName(className);
		} catch (ClassNotFoundException ex)
		{
			// Turns a checked lookup failure into an unchecked error that can be used in the
			// static initializer.
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

}
