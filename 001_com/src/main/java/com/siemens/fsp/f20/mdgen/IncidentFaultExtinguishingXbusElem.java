/*
 * Describes one fire-discipline incident element type. It builds a shared type description once
 * per class, starting from the parent IncidentElem description and replacing that description's
 * first two properties with an event category of FAULT_EXTINGUISHING_OTHER and the event text key
 * "incidents.FaultExtinguishingXbus". The protected constructor or elementTypeDescription() fills
 * the static description on first need, and later calls reuse it. Each public constructor chains
 * to the protected one, allocates per-instance property arrays, and only then applies a property
 * map or decodes a buffer.
 */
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

public class IncidentFaultExtinguishingXbusElem extends IncidentElem
{
	/**
	 * Stays null until the first constructor or static lookup builds it; after that, all instances
	 * share it.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	private final static int BOOLEAN_PROPERTIES_COUNT = 2;
	private final static int OBJECT_PROPERTIES_COUNT = 4;
	static Class eventCategoryClass;
	static Class stringClass;
		
	/**
	 * On normal return the static description has been built, so getElementTypeDescription no
	 * longer returns null.
	 */
	protected IncidentFaultExtinguishingXbusElem(DsElementInitializerObject dsElementInitializerObject)
	{
		super(dsElementInitializerObject);
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
	}

	public IncidentFaultExtinguishingXbusElem(Map propertiesAndReferences) throws QuickletException
	{
		// The argument must be the inherited static initializer object, because an explicit
		// constructor call cannot read instance fields.
		this(dsElementInitializerObject);
		// The arrays are allocated first so that they exist before the map's values are applied.
		initArrays();
		setFields(propertiesAndReferences);
		
	}

	public IncidentFaultExtinguishingXbusElem(DecodeData buffer) throws QuickletException
	{
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	public IncidentFaultExtinguishingXbusElem() throws QuickletException
	{
		this(dsElementInitializerObject);
		initArrays();
	}

	private static void createElementTypeDescription()
	{

		// Parent property slots 0 and 1 are marked as overwritten by the two local properties
		// below.
		int[] overwrittenPropertyIndexList = { 0, 1};

		PropertyDescription[] propertyList = new PropertyDescription[2];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];


		try
		{
		    // Exactly one value (minCard and maxCard are both 1) and not dynamic. The ternary
		    // loads the EventCategory class once and caches it in eventCategoryClass.
		    propertyList[0] = elementServices.createPropertyDescription(
						"eventCategory",
						ElementPropertyType.EVENTCATEGORY,
						FeatureCategory.CONFIG,
						false, // not "multiValue"
						false, // not dynamic
						1, // minCard
						1, // maxCard
						false, // not circular
						2, // initialValueIndex
						6, // symbolId
						(eventCategoryClass == null) ? eventCategoryClass = classForName( "com.siemens.fsp.epos.tl.EventCategory" ) : eventCategoryClass,
						elementServices.getFeatureCodecEventCategory(),
						EventCategory.FAULT_EXTINGUISHING_OTHER
						);

		    // Unlike the category, this property is flagged dynamic, and its last argument is this
		    // incident's text key.
		    propertyList[1] = elementServices.createPropertyDescription(
						"eventText",
						ElementPropertyType.TEXTID,
						FeatureCategory.CONFIG,
						false, // not "multiValue"
						true, // dynamic
						1, // minCard
						1, // maxCard
						false, // not circular
						3, // initialValueIndex
						7, // symbolId
						(stringClass == null) ? stringClass = classForName( "java.lang.String" ) : stringClass,
						elementServices.getFeatureCodecString(),
						"incidents.FaultExtinguishingXbus"
						);

		}
		catch (RuntimeException e)
		{
			// A failure while building the properties is logged under this class name and rethrown
			// with the message. The description then stays null, and the triggering constructor or
			// lookup fails.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,new String[] {"IncidentFaultExtinguishingXbusElem"},e);
			log.logp(Level.ERROR,"IncidentFaultExtinguishingXbusElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}


		CommandInfo[] commandInfos = new CommandInfo[] {};

		// Collecting Inherited Properties, References and ChildGroups
		List newPropertys;
		// The target size is the parent count + 2 − 2. For example, 5 parent properties give 5
		// entries, because both local properties stand in for existing parent slots.
		PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
		newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
				fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
				.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

		ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
		// The local reference list is empty, so the result is the parent's references in order.
		// For example, 3 parent references give an array of 3.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// The shareable flag is true, matching isShareable, and no command infos are added.
		elementTypeDescription = elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			Discipline.FIRE,
			ElementCategory.UNDEFINED,
			"IncidentFaultExtinguishingXbusElem",
			true, //shareable == true
			8 //symbolId
			);

        }

	/**
	 * Gives each instance fresh arrays of 2 booleans and 4 objects, then lets the superclass set
	 * up its derived-property arrays.
	 */
	private void initArrays()
	{
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		initDerivedPropertiesArrays();
	}


	public ElementTypeDescription getElementTypeDescription()
	{
		return elementTypeDescription;
	}

	public static ElementTypeDescription elementTypeDescription()
	{
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}


        public boolean isShareable()
        {
            return true;
	}

	/**
	 * Converts the checked ClassNotFoundException into a NoClassDefFoundError that carries the
	 * same message, so the static builder need not declare it.
	 */
	static Class classForName( String className )
	{
		try {
			return Class.forName( className );
		}
		catch( ClassNotFoundException ex )
		{
			throw new NoClassDefFoundError( ex.getMessage() );
		}
	}


	/**
	 * Adds no commands beyond those in IncidentElem.Commands.
	 */
	public interface Commands extends IncidentElem.Commands
	{
		
	}

}
