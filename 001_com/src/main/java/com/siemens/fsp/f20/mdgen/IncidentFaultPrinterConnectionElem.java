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
 * Printer connection fault incident. The layout matches the buffer overflow element, and only the
 * name, default text id and log labels differ.
 */
public class IncidentFaultPrinterConnectionElem
extends IncidentElem
{
	/**
	 * Sizes the own property list and the boolean feature array in initArrays.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 2;
	/**
	 * Own properties occupy internal indexes 2 and 3, so at least 4 object slots are required.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 4;

	/**
	 * Lazy, unsynchronized shared description. Two threads on first use may each build one.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	static Class eventCategoryClass;
	static Class stringClass;

	/**
	 * Base constructor.
	 * Creates the elementTypeDescription if it does not exist yet.
	 */
	protected IncidentFaultPrinterConnectionElem(DsElementInitializerObject dsElementInitializerObject)
	{
		super(dsElementInitializerObject);
		// Guarantees the description exists before initArrays and before setFields or decode runs.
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
	public IncidentFaultPrinterConnectionElem(Map propertiesAndReferences)
	throws QuickletException
	{
		// Passes on the inherited static initializer object.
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
	public IncidentFaultPrinterConnectionElem(DecodeData buffer)
	throws QuickletException
	{
		this(dsElementInitializerObject);
		initArrays();
		// Decoding writes into the feature arrays allocated on the line above.
		decode(buffer);
	}

	/**
	 * Creates an element with default values.
	 *
	 * @throws QuickletException If initialization failed.
	 */
	public IncidentFaultPrinterConnectionElem()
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

		// Parent property indexes 0 and 1 are replaced by the two descriptions below.
		final int overwrittenPropertyIndexList[] = { 0, 1 };	// used to copy properties
		final PropertyDescription propertyList[] = new PropertyDescription[BOOLEAN_PROPERTIES_COUNT];
		final ReferenceDescription   referenceList[] = new ReferenceDescription  [0];
		final ChildGroupDescription  childGroupList[] = new ChildGroupDescription[0];


		// *** PROPERTIES ***

		i_property	= 0; i_feature	= 6; //overwrites eventCategory(0)
		// A failure here is logged and rethrown as RuntimeException. The static field stays null,
		// so a later call retries the build.
		try {
			// Feature ids 6 and 7 come from i_feature. They determine the encoding, so they must
			// stay stable.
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
			// The default text id distinguishes this fault type from the sibling elements.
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
					"incidents.FaultOtherPrinterConnection" //default  text id
			);
		}
		catch (RuntimeException e) {
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"IncidentFaultPrinterConnectionElem"}, e);
			log.logp(Level.ERROR, "IncidentFaultPrinterConnectionElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}


		// *** COMMANDS ***
		final CommandInfo commandInfos[] = new CommandInfo[0];


		// *** ELEMENT ***
		PropertyDescription fatherProperties[] =
			IncidentElem.elementTypeDescription().getPropertyList();

		// Merged size equals the parent count, because 2 properties are added and 2 are
		// overwritten.
		List newPropertys = copyFeatureList(fatherProperties, propertyList,
				overwrittenPropertyIndexList ,
				fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);

		final PropertyDescription[] newPropertyList =
			(PropertyDescription[] )newPropertys.toArray(
					new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

		final ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
		// Empty own lists, so the references and child groups equal the parent's.
		final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		final ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
		final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// Registered as a FIRE picklist element with user group id 8.
		elementTypeDescription =
			elementServices.createElementTypeDescription(
				newPropertyList,    // List of elements and subelements -- needed here for ElementProcessor initialization ...
				newReferenceList,
				newChildGroupList,
				commandInfos,
				Discipline.FIRE,
				ElementCategory.UNDEFINED,
				"IncidentFaultPrinterConnectionElem", //Name
				true, 									// is picklistElement
				8                                       // userDefinedElementGroupId
		);
	}

	/**
	 * allocate arrays for features (properties and references)
	 */
	private void initArrays()
	{
		// Allocate before the parent hook initDerivedPropertiesArrays runs.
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
		// Static access path that builds the description on first demand.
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
			// Converted to an Error, which is not caught by the RuntimeException handler during
			// description building.
			throw new NoClassDefFoundError(e.getMessage());
		}
		return myclazz;
	}



}//end of class
