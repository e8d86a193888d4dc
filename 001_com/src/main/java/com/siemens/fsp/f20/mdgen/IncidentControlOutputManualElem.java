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

import java.util.Map;

/**
 * MD Service Element IncidentControlOutputManualElem.
 */
public class IncidentControlOutputManualElem
		extends IncidentElem
{
	//---------- Definition of constants -------------------------------------------

	public static interface Commands
	extends
		IncidentElem.Commands
	{}

    /** The count of this elements Boolean properties. */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    /** The count of this element's and its parents object properties. */
    private static final int OBJECT_PROPERTIES_COUNT = 2 + 2;

//-------------- class variables ----------------------------------------------
	private static ElementTypeDescription elementTypeDescription = null;

// generate code -------------------------------------------------
	static Class eventCategoryClass;
	/**
	 * Class references are cached here after the first lookup through classForName, so every later
	 * description build reuses them instead of loading the class again.
	 */
	static Class stringClass;
// end generate code -------------------------------------------------

//-------------- constructors -------------------------------------------------

	/**
	 * Base constructor; builds the element type description on first use.
	 */
	protected IncidentControlOutputManualElem(
		DsElementInitializerObject dsElementInitializerObject)
	{
		super(dsElementInitializerObject);

		// The description is static and shared by every instance, so only the first constructed
		// element builds it. Later instances reuse the same object.
		if (elementTypeDescription == null)
		{
			// The check and the assignment are not synchronized, so two threads constructing the
			// first instances at the same moment may each build a description, and the last one
			// assigned wins.
			createElementTypeDescription();
		}
	}

	/**
	 * Creates an instance of this dataset element and initializes its properties with data taken from
	 * properties and references.
	 *
	 * @param propertiesAndReferences properties to initialize (must not be <code>null</code>)
	 * @throws QuickletException when there is something wrong with the properties
	 */
	public IncidentControlOutputManualElem(Map propertiesAndReferences)
		throws QuickletException
	{
		// The protected constructor runs first so the type description exists before the value
		// arrays are sized and setFields reads the properties.
		this(AbstractDsElement.dsElementInitializerObject);

		// The arrays have to exist before setFields, because setFields writes values into
		// featureArray.
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * This constructor is an alternative to the constructor with {@code
	 * Map} parameter.
	 *
	 * @param buffer the {@code DecodeData} object, which decodes element
	 * 	properties and references.
	 * @throws QuickletException is thrown when something is wrong in initialization parameters.
	 *
	 * @see #IncidentControlOutputManualElem(Map)
	 * @see #IncidentControlOutputManualElem()
	 */
	public IncidentControlOutputManualElem(DecodeData buffer)
		throws QuickletException
	{
		// The type description is built before decode, so the decoder can look up this type's
		// property layout.
		this(AbstractDsElement.dsElementInitializerObject);

		// Decoding writes into featureArray, so its arrays are allocated before decode is called.
		initArrays();
		decode(buffer);
	}


 	/**
	 * This constructor is an alternative to the constructor with Map
	 * parameter.
	 *
 	 * @throws QuickletException is thrown when something is wrong in initialization parameters.
 	 *
 	 * @see #IncidentControlOutputManualElem(Map)
 	 * @see #IncidentControlOutputManualElem(DecodeData)
	 */
	public IncidentControlOutputManualElem()
		throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);

		// No values are set here, so after this call the boolean slots hold false and the object
		// slots hold null until they are filled elsewhere.
		initArrays();
	}

	/**
	 * The properties of IncidentElem are merged with the two overriding properties below, and the
	 * result is stored in the static field. This reads IncidentElem's own description, so that one
	 * is built first if it is missing.
	 */
	private static void createElementTypeDescription()
	{
		// These are positions in propertyList that replace inherited entries of the same name, not
		// indices into the parent list. Both local properties override, so the merged list keeps
		// the parent's length.
		final int[] overwrittenPropertyIndexList =
		{
			0	,	// "eventCategory",
			1		// "eventText",
		};
		final PropertyDescription[] propertyList = new PropertyDescription[2];
		final ReferenceDescription[] referenceList = new ReferenceDescription[0];
		final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
	
		try
		{
			// The boolean index 2 and object index 6 place this property's values in the merged
			// layout of this type and its parent. They must stay unique and match the array sizes
			// allocated in initArrays.
			propertyList[ 0] = elementServices.createPropertyDescription("eventCategory"	,	// name
					ElementPropertyType.EVENTCATEGORY	,	// type
					FeatureCategory.CONFIG				,	// category
					false								,	// readOnly
					false								,	// rebootRequired
					1									,	// minArrayIndex
					1									,	// maxArrayIndex
					false								,	// descriptor
					2									,	// booleanIndex
					6									,	// objectIndex
					eventCategoryClass				!= null	?	// clazz
			                eventCategoryClass
	               		:
	               				( eventCategoryClass				= classForName("com.siemens.fsp.epos.tl.EventCategory"))
					,	elementServices.getFeatureCodecEventCategory(),
					EventCategory.INFO_OPMODE_MANUAL
			);
			// The default text id differs per incident type and is the only value that tells the
			// event texts apart. Changing it needs a reboot, because rebootRequired is true.
			propertyList[ 1] = elementServices.createPropertyDescription("eventText"	,	// name
					ElementPropertyType.TEXTID			,	// type
					FeatureCategory.CONFIG				,	// category
					false								,	// readOnly
					true								,	// rebootRequired
					1									,	// minArrayIndex
					1									,	// maxArrayIndex
					false								,	// descriptor
					3									,	// booleanIndex
					7									,	// objectIndex
	        		stringClass						!= null	?	// clazz
	                        stringClass
	              		:
	              			( stringClass						= classForName("java.lang.String"))
	                ,	elementServices.getFeatureCodecString(),
	                "incidents.InfoControlOutputManual"
			);
		}
		catch (final RuntimeException e)
		{
			// Any failure while building a property description is logged and rethrown unchecked.
			// The description then stays null, so the next access tries to build it again.
			final String ex = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"IncidentControlOutputManualElem"}, e);
            log.logp(Level.ERROR, "IncidentControlOutputManualElem", "static()", ex.toString());
            throw new RuntimeException(ex);
		}									

		final CommandInfo[] commandInfos = new CommandInfo[0];

		//--- copy-append inherited properties
		final PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
		// The merged size is parent plus local minus overridden. For example, 4 parent properties
		// + 2 local - 2 overridden gives 4 entries.
		final PropertyDescription[] newPropertyList = (PropertyDescription[])(copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length).toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]));
		//--- copy-append inherited references
		final ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
		// Both local reference and child group lists are empty, so the merged lists equal the
		// parent's lists, copied into new arrays.
		final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		//--- copy-append inherited childgroups
		final ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
		final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// The trailing 8 and true are passed through unchanged to the description factory, so
		// their meaning is defined there.
		elementTypeDescription = elementServices.createElementTypeDescription(
					newPropertyList			,
					newReferenceList			,
					newChildGroupList		,
					commandInfos				,
					Discipline.FIRE				,
					ElementCategory.UNDEFINED	,
					"IncidentControlOutputManualElem",
					true						,
					8
		);
	}

//-------------- internal methods  --------------------------------------------

    /**
	 * Initializes all the value arrays. Must be called before the container
	 * is filled (with FeatureDescs and values).
	 * Called by constructors.
     */
    private void initArrays()
    {
        // These lengths must cover every booleanIndex and objectIndex used in the descriptions,
        // because the values are stored at those positions.
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties  = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }

// public methods -------------------------------------------------

	/**
	 * Retrieves the element type description of this dataset element.
	 *
	 * @return The element type description of this dataset element. This
	 *	function always returns the same reference.
	 */
	public ElementTypeDescription getElementTypeDescription()
	{
		return elementTypeDescription;
	}

	/**
	 * Returns the element type description, creating it on first use.
	 *
	 * @return The element type description of this dataset element. This
	 *	function always returns the same reference.
	 */
	public static ElementTypeDescription elementTypeDescription()
	{
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * Returns this element types shareability for codecs.
	 *
	 * @return	<code>true</code> if this element type is shareable
	 *			for codecs, otherwise <code>false</code>.
	 */
	public boolean isShareable()
	{
		// This element type always reports itself as shareable, whatever its property values are.
		return true;
	}

	// generate code --------------------------------------------------
	static Class classForName(final String className) {
        try {
           return Class.forName(className);
        } catch (ClassNotFoundException e) {
           // A missing class is turned into an Error. It is not a RuntimeException, so the catch
           // block around the property setup does not catch it.
           throw new NoClassDefFoundError (e.getMessage());
        }
	}
	
}
// end generate code -------------------------------------------------
