/*
 * Describes one kind of generic extinguishing cause group whose only change from its parent is the
 * initial value of the "causeGroupFunctionExtinguishing" enum property, here EMERGENCY_STOP_RESET.
 * The first constructor call builds one static ElementTypeDescription, shared by every instance.
 * It starts from the parent's description, replaces one property, keeps the parent's references
 * and child groups, and allows a single command. Each public constructor then allocates fresh
 * feature arrays and, if given a map or a decode buffer, fills them.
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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

public class CauseGroupExtinguishingFunctionGenericEmergencyStopResetElem
	extends CauseGroupExtinguishingFunctionGenericElem
{
	/**
	 * Sizes of the per-instance feature arrays that initArrays allocates; the int, long, boolean
	 * and object counts and the child-group count are fixed per element type.
	 */
	private final static int INT_PROPERTIES_COUNT = 10;
	private final static int LONG_PROPERTIES_COUNT = 4;
	private final static int BOOLEAN_PROPERTIES_COUNT = 3;
	private final static int OBJECT_PROPERTIES_COUNT = 12;
	private final static int CHILD_GROUPS_COUNT = 5;

	/**
	 * Type name first, then the inherited element and interface names, 14 entries in all;
	 * getSuperElements hands out copies only.
	 */
	private final static String[] superElements = {
		"CauseGroupExtinguishingFunctionGenericEmergencyStopResetElem",
		"ApplicationObjectInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface",
		"CauseGroupElem",
		"CauseGroupExtinguishingElem",
		"CauseGroupExtinguishingFunctionElem",
		"CauseGroupExtinguishingFunctionGenericElem",
		"ConfigurationAppendixableInterface",
		"EposElement",
		"FC20Element",
		"ReferenceableInterface"
	};

	/**
	 * Built lazily by createElementTypeDescription on first need and then reused by all instances.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Every public constructor chains here, so the shared description exists before any instance
	 * is used.
	 */
	protected CauseGroupExtinguishingFunctionGenericEmergencyStopResetElem(DsElementInitializerObject dsElementInitializerObject)
	{
		super(dsElementInitializerObject);
		
		if (elementTypeDescription == null)
			createElementTypeDescription();
	}

	/**
	* Constructs an instance of element {@code CauseGroupExtinguishingFunctionGenericEmergencyStopResetElem} and sets
	* the given properties and references via {@linkplain #setFields(java.util.Map)}.
	*
	* @param propertiesAndReferences the properties and references values for this
	* {@code CauseGroupExtinguishingFunctionGenericEmergencyStopResetElem}.
	*
	* @throws QuickletException thrown by method setFields.
	*/
	public CauseGroupExtinguishingFunctionGenericEmergencyStopResetElem(Map propertiesAndReferences) throws QuickletException
	{
		// Feature arrays must be allocated before setFields stores the map's values.
		this(AbstractDsElement.dsElementInitializerObject);

		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	* Constructs an instance of element {@code CauseGroupExtinguishingFunctionGenericEmergencyStopResetElem}
	* whose property values are decoded from the given data.
	*
	* @param buffer of type {@link com.siemens.fsp.quickstep.codec.DecodeData}
	* @throws QuickletException
	*/
	public CauseGroupExtinguishingFunctionGenericEmergencyStopResetElem(DecodeData buffer) throws QuickletException
	{
		// Arrays are sized for this element before decode reads the buffer into them.
		this(AbstractDsElement.dsElementInitializerObject);

		initArrays();
		decode(buffer);

	}

	public CauseGroupExtinguishingFunctionGenericEmergencyStopResetElem() throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Builds the type description by merging the parent's property, reference and child-group
	 * lists with this element's own, which here is one property override and no references or
	 * child groups.
	 */
	private static void createElementTypeDescription()
	{
		// Index 0 of the parent's property list is overridden, so the merged list keeps the
		// parent's length: with N parent properties, N + 1 − 1 = N.
		int[] overwrittenPropertyIndexList = {0 };

		PropertyDescription[] propertyList = new PropertyDescription[1];

		ReferenceDescription[] referenceList = new ReferenceDescription[0];

		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		try
		{
			// The enum class is resolved once by name and cached in
			// causeGroupFunctionExtinguishingEnumClass; later calls reuse the cached Class.
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
			/*name*/"causeGroupFunctionExtinguishing",
			/*type*/ElementPropertyType.ENUM,
			/*category*/FeatureCategory.CONFIG,
				/*mandatory*/
				false, false,
				/*lenCountSize*/1,
				/*lenMultiplicator*/
				1,
				/*indexed*/
				false,
				/*elementRef*/
				11,
				/*deviceDatatype*/
				28,
				/*enumClass*/
				(causeGroupFunctionExtinguishingEnumClass == null ? (causeGroupFunctionExtinguishingEnumClass = classForName("com.siemens.fsp.f20.mdgen.CauseGroupFunctionExtinguishingEnum")) : causeGroupFunctionExtinguishingEnumClass),
				/*enumCodec*/
				AbstractDsElement.elementServices.getFeatureCodecEnum(),
				/*initialValue*/
				CauseGroupFunctionExtinguishingEnum.EMERGENCY_STOP_RESET
				);
		}
		catch (final RuntimeException e)
		{
			// Any runtime failure while describing the property is logged at ERROR and rethrown as
			// a RuntimeException carrying the built message, so no half-built description is
			// stored.
			String msg = AbstractDsElement.getErrorMessage(
					AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"CauseGroupExtinguishingFunctionGenericEmergencyStopResetElem"}, e);
			AbstractDsElement.log.logp(Level.ERROR, "CauseGroupExtinguishingFunctionGenericEmergencyStopResetElem",
					"static()", msg.toString());
			throw new RuntimeException(msg);
		}

		// rqSetCustomerText is the one command listed for this element type.
		CommandInfo[] commandInfos = new CommandInfo[]
		{
			CommandPoolImpl.rqSetCustomerText
		};

		// Calling the parent's static accessor builds the parent's description first if it is
		// still missing.
		PropertyDescription[] fatherProperties = CauseGroupExtinguishingFunctionGenericElem.elementTypeDescription().getPropertyList();

		List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

		ReferenceDescription[] fatherReferences = CauseGroupExtinguishingFunctionGenericElem.elementTypeDescription().getReferenceList();

		// The parent's references go first and this element's empty list is appended, so the
		// result matches the parent's references in count and order.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];

		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups = CauseGroupExtinguishingFunctionGenericElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];

		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// The merged lists are combined with the FIRE discipline and the CAUSE_GROUP_EXTINGUISHING
		// category into the single description stored for this type.
		elementTypeDescription
				= AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CAUSE_GROUP_EXTINGUISHING, "CauseGroupExtinguishingFunctionGenericEmergencyStopResetElem", false, 0x25);
	}

	/**
	 * Replaces the feature storage with arrays sized by the constants above, then lets
	 * initDerivedPropertiesArrays set up its own arrays.
	 */
	private void initArrays()
	{
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

		initDerivedPropertiesArrays();
	}

	public ElementTypeDescription getElementTypeDescription()
	{
		return elementTypeDescription;
	}

	/**
	 * Static access that builds the description on demand, so it works even before any instance
	 * exists.
	 */
	public static ElementTypeDescription elementTypeDescription()
	{
		if (elementTypeDescription == null)
			createElementTypeDescription();
		return elementTypeDescription;
	}

	public String[] getSuperElements()
	{
		// Returns a copy, so a caller that changes the array leaves the shared list untouched.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}
	static Class causeGroupFunctionExtinguishingEnumClass;

	/**
	 * Turns a checked ClassNotFoundException into NoClassDefFoundError, so a missing enum class
	 * fails the static setup instead of being declared.
	 */
	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Adds no commands of its own; it only inherits the parent's command set.
	 */
	public interface Commands extends
			/** Superelement */
			CauseGroupExtinguishingFunctionGenericElem.Commands
	{
	}
}
