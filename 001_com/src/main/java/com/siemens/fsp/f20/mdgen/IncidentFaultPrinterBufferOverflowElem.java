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
 * Element type for the printer buffer overflow fault incident. It reuses every IncidentElem
 * feature but replaces the first two parent properties with its own eventCategory and eventText
 * descriptions.
 */
public class IncidentFaultPrinterBufferOverflowElem
extends IncidentElem
{
	/**
	 * Two own property descriptions, eventCategory and eventText, are built below. This constant
	 * also sizes the boolean feature array in initArrays.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 2;
	/**
	 * Object slots per instance. The own properties use internal indexes 2 and 3, so this must
	 * stay above 3.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 4;

	/**
	 * Built lazily and shared by all instances. The null check and the assignment are not
	 * synchronized, so concurrent first use may build the description twice.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	static Class eventCategoryClass;
	static Class stringClass;

	/**
	 * Base constructor.
	 * Creates the elementTypeDescription if it does not exist yet.
	 */
	protected IncidentFaultPrinterBufferOverflowElem(DsElementInitializerObject dsElementInitializerObject)
	{
		super(dsElementInitializerObject);
		// Each public constructor reaches this check before initArrays, so the description exists
		// before any feature is set or decoded.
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
	public IncidentFaultPrinterBufferOverflowElem(Map propertiesAndReferences)
	throws QuickletException
	{
		// dsElementInitializerObject here is the inherited static field, not a parameter of this
		// constructor.
		this(dsElementInitializerObject);
		// The arrays must be allocated before setFields, which writes into them.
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
	public IncidentFaultPrinterBufferOverflowElem(DecodeData buffer)
	throws QuickletException
	{
		this(dsElementInitializerObject);
		// Decoding fills the feature arrays, so they must already exist.
		initArrays();
		decode(buffer);
	}

	/**
	 * Creates an element with default values.
	 *
	 * @throws QuickletException If initialization failed.
	 */
	public IncidentFaultPrinterBufferOverflowElem()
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

		// Positions in the parent property list that the two own descriptions replace. The 2-entry
		// length is subtracted in the size computation below.
		final int overwrittenPropertyIndexList[] = { 0, 1 };	// used to copy properties
		final PropertyDescription propertyList[] = new PropertyDescription[BOOLEAN_PROPERTIES_COUNT];
		final ReferenceDescription   referenceList[] = new ReferenceDescription  [0];
		final ChildGroupDescription  childGroupList[] = new ChildGroupDescription[0];


		// *** PROPERTIES ***

		i_property	= 0; i_feature	= 6; //overwrites eventCategory(0)
		// Any RuntimeException from building the descriptions, including NoClassDefFoundError's
		// sibling failures from the codec lookups, is logged and rethrown as a new
		// RuntimeException carrying only the message. elementTypeDescription then stays null, so
		// the next constructor call tries the build again.
		try {
			// Feature ids continue from 6, so eventCategory gets id 6 and eventText gets id 7.
			// These ids are used for encoding, so changing them changes the encoded form.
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
			// The default text id is what separates this element from its sibling fault elements,
			// which share the same structure.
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
					"incidents.FaultOtherPrinterBufferOverflow" //default  text id
			);
		}
		catch (RuntimeException e) {
			// The class name is passed as the message argument, matching the name used in the log
			// call.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"IncidentFaultPrinterBufferOverflowElem"}, e);
			log.logp(Level.ERROR, "IncidentFaultPrinterBufferOverflowElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}


		// *** COMMANDS ***
		final CommandInfo commandInfos[] = new CommandInfo[0];


		// *** ELEMENT ***
		PropertyDescription fatherProperties[] =
			IncidentElem.elementTypeDescription().getPropertyList();

		// Result size is parent count + 2 − 2. For example, a parent with 5 properties yields 5
		// merged properties, with indexes 0 and 1 replaced.
		List newPropertys = copyFeatureList(fatherProperties, propertyList,
				overwrittenPropertyIndexList ,
				fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);

		// The array passed to toArray already has the exact size, so the same typed array is
		// filled and returned.
		final PropertyDescription[] newPropertyList =
			(PropertyDescription[] )newPropertys.toArray(
					new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

		final ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
		// Own reference and child group lists are empty, so both copies reproduce the parent lists
		// unchanged.
		final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		final ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
		final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// The description is marked as a picklist element in group 8, under the FIRE discipline.
		elementTypeDescription =
			elementServices.createElementTypeDescription(
				newPropertyList,    // List of elements and subelements -- needed here for ElementProcessor initialization ...
				newReferenceList,
				newChildGroupList,
				commandInfos,
				Discipline.FIRE,
				ElementCategory.UNDEFINED,
				"IncidentFaultPrinterBufferOverflowElem", //Name
				true, 									// is picklistElement
				8                                       // userDefinedElementGroupId
		);
	}

	/**
	 * allocate arrays for features (properties and references)
	 */
	private void initArrays()
	{
		// Runs before initDerivedPropertiesArrays so the parent sees arrays that are already
		// allocated.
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
		// Lets callers get the description without creating an instance first.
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
		// A ClassNotFoundException becomes NoClassDefFoundError, an Error, so the RuntimeException
		// catch above does not handle it.
		Class myclazz;
		try {
			myclazz = Class.forName(className);
		}
		catch( ClassNotFoundException e ) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return myclazz;
	}



}//end of class
