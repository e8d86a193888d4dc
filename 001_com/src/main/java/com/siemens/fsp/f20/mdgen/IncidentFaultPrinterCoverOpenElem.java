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
 * Printer cover open fault incident. It has the same two overriding properties as the other
 * printer fault elements, with its own default text id.
 */
public class IncidentFaultPrinterCoverOpenElem
extends IncidentElem
{
	/**
	 * Number of own property descriptions, which is also the boolean array length.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 2;
	/**
	 * Must exceed the highest internal index used, which is 3.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 4;

	/**
	 * Shared lazily built description with no synchronization on first creation.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	static Class eventCategoryClass;
	static Class stringClass;

	/**
	 * Base constructor.
	 * Creates the elementTypeDescription if it does not exist yet.
	 */
	protected IncidentFaultPrinterCoverOpenElem(DsElementInitializerObject dsElementInitializerObject)
	{
		super(dsElementInitializerObject);
		// Ensures the description exists before any public constructor allocates arrays or loads
		// values.
		if(elementTypeDescription == null){
			createElementTypeDescription();
		}
	}

	/**
	 * Constructor used for in-process build.
	 *
	 * @param propertiesAndReferences Map with feature IDs (Integer), feature values (Object) and references
	 * 	(List<Object>).
	 *
	 * @throws QuickletException If initialization failed.
	 */
	public IncidentFaultPrinterCoverOpenElem(Map propertiesAndReferences)
	throws QuickletException
	{
		// Uses the inherited static initializer object.
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Constructor used for creation from encoded data.
	 *
	 * @param buffer DecodeData including the element to be created.
	 *
	 * @throws QuickletException If decoding fails
	 */
	public IncidentFaultPrinterCoverOpenElem(DecodeData buffer)
	throws QuickletException
	{
		this(dsElementInitializerObject);
		initArrays();
		// Requires the arrays from initArrays to already be allocated.
		decode(buffer);
	}

	/**
	 * Creates an element with default values.
	 *
	 * @throws QuickletException If initialization failed.
	 */
	public IncidentFaultPrinterCoverOpenElem()
	throws QuickletException
	{
		this(dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Creates the ElementTypeDescription containing all static properties of the element.
	 *
	 * If required, the descriptions are created at the first invoked "elementTypeDescription()" method.
	 */
	private static void createElementTypeDescription()
	{
		int	i_property;
		int i_feature;

		// Parent properties at indexes 0 and 1 are overwritten by the own descriptions.
		final int overwrittenPropertyIndexList[] = { 0, 1 };	// used to copy properties
		final PropertyDescription propertyList[] = new PropertyDescription[BOOLEAN_PROPERTIES_COUNT];
		final ReferenceDescription   referenceList[] = new ReferenceDescription  [0];
		final ChildGroupDescription  childGroupList[] = new ChildGroupDescription[0];


		// *** PROPERTIES ***

		i_property	= 0; i_feature	= 6; //overwrites eventCategory(0)
		// On failure the exception is logged and rethrown as RuntimeException, and the static
		// field remains null.
		try {
			// Encoding feature ids 6 and 7 are assigned in order, eventCategory first.
			propertyList[i_property++] = elementServices.createPropertyDescription(
					"eventCategory",
					ElementPropertyType.EVENTCATEGORY,	// see ElementPropertyType; this may include lists, TextIds
					FeatureCategory.CONFIG,
					false,					// isMandatory
					false,					// localizable -- not used
					1,						// min cardinality (number of entries)
					1,						// max cardinality
					false,					// reset on takeover
					2,						// internal array index for quick access
					i_feature++,			// feature id (used for encoding)

					eventCategoryClass==null ? eventCategoryClass =classForName("com.siemens.fsp.epos.tl.EventCategory"): eventCategoryClass, // Java class-descriptor
					elementServices.getFeatureCodecEventCategory(),           // class name of PropertyCodec
					EventCategory.FAULT_OTHER               // default, may be null
			);
			// The default text id is the only property value that differs from the sibling printer
			// fault elements.
			propertyList[i_property++] = elementServices.createPropertyDescription(
					"eventText",            // see special property names
					ElementPropertyType.TEXTID,  				//TextId
					FeatureCategory.CONFIG,
					false,                  // isMandatory
					true,                  // localizable -- not used
					1,                      // min cardinality (number of entries)
					1,                      // max cardinality
					false,                  // reset on takeover parameter
					3,                      // internal array index for quick access
					i_feature++,            // feature id (used for encoding)

					stringClass==null ? stringClass = classForName("java.lang.String"): stringClass,		// Java class-descriptor
					elementServices.getFeatureCodecString(),                // class name of PropertyCodec
					"incidents.FaultOtherPrinterCoverOpen" //default  text id
			);
		}
		catch (RuntimeException e) {
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"IncidentFaultPrinterCoverOpenElem"}, e);
			log.logp(Level.ERROR, "IncidentFaultPrinterCoverOpenElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}


		// *** COMMANDS ***
		final CommandInfo commandInfos[] = new CommandInfo[0];


		// *** ELEMENT ***
		PropertyDescription fatherProperties[] =
			IncidentElem.elementTypeDescription().getPropertyList();

		// Size is parent length + 2 − 2, which is the parent length.
		List newPropertys = copyFeatureList(fatherProperties, propertyList,
				overwrittenPropertyIndexList ,
				fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);

		final PropertyDescription[] newPropertyList =
			(PropertyDescription[] )newPropertys.toArray(
					new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

		final ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
		// Both own lists are empty, so the results copy the parent lists.
		final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		final ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
		final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// Registered as a FIRE picklist element in user-defined group 8.
		elementTypeDescription =
			elementServices.createElementTypeDescription(
				newPropertyList,    // List of elements and subelements -- needed here for ElementProcessor initialization ...
				newReferenceList,
				newChildGroupList,
				commandInfos,
				Discipline.FIRE,
				ElementCategory.UNDEFINED,
				"IncidentFaultPrinterCoverOpenElem", //Name
				true, 									// is picklistElement
				8                                       // userDefinedElementGroupId
		);
	}

	/**
	 * allocate arrays for features (properties and references)
	 */
	private void initArrays()
	{
		// Allocated before the parent's derived array initialization.
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties  = new Object [OBJECT_PROPERTIES_COUNT];
		// call initDerivedPropertiesArrays from parent
		initDerivedPropertiesArrays();
	}


	//
	// the following methods are implementations of abstract or virtual functions
	//

	/** Returns the ElementTypeDescription containing all static properties of the element. */
	public ElementTypeDescription getElementTypeDescription()
	{
		// no check here, has to be done already in the constructor
		return elementTypeDescription;
	}

	/**
	 * Returns the ElementTypeDescription containing all static properties of the element.
	 * If required, the descriptions are created at the first invoked method.
	 */
	public static ElementTypeDescription elementTypeDescription()
	{
		// Builds the description on first static access.
		if(elementTypeDescription == null){
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}


	//
	// Shareable
	//
	public boolean isShareable()
	{
		return true;
	}

	//
	// Commands
	//

	public static interface Commands extends IncidentElem.Commands {
	}


	//
	//	APPLICATION Code
	//

	/****************************************************************************

	   wrapper around Class.forName(String name) to throw an unchecked exception

	*/

	static Class classForName(String className)
	{
		Class myclazz;
		try {
			myclazz = Class.forName(className);
		}
		catch( ClassNotFoundException e ) {
			// Raised as an Error, so it escapes the RuntimeException handler unlogged.
			throw new NoClassDefFoundError(e.getMessage());
		}
		return myclazz;
	}



}//end of class
