/*
 * Defines a fire-discipline cause group element type that keeps its parent's features but replaces
 * the parent's first property with its own enum property, whose default is
 * MANUAL_RELEASE_ACTIVATE. One ElementTypeDescription is shared by all instances. It is built
 * lazily, either by the first constructor call or by the static elementTypeDescription(), by
 * merging the parent's property, reference and child group lists with the local ones. Each public
 * constructor runs the protected one first, which makes sure the description exists. It then sizes
 * the feature arrays in initArrays, and only after that fills them from a map or a decode buffer.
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

/**
 * Cause Group for Function Extinguishing (Generic Standard).<br>
 * <br>Overrides the inherited property &quot;causeGroupFunctionExtinguishing&quot;,
 * which defaults to MANUAL_RELEASE_ACTIVATE.
 */
public class CauseGroupExtinguishingFunctionGenericStandardElem extends CauseGroupExtinguishingFunctionGenericElem
{
	/**
	 * These counts fix how many slots of each kind initArrays gives every instance.
	 */
	private final static int INT_PROPERTIES_COUNT = 10;
	private final static int LONG_PROPERTIES_COUNT = 4;
	private final static int BOOLEAN_PROPERTIES_COUNT = 3;
	private final static int OBJECT_PROPERTIES_COUNT = 12;
	private final static int CHILD_GROUPS_COUNT = 5;
	/**
	 * Holds this type's own name first, then the names of its ancestor types and interfaces in
	 * alphabetical order, 14 names in all.
	 */
	private final static String[] superElements = {"CauseGroupExtinguishingFunctionGenericStandardElem","ApplicationObjectInterface","BACnetIntrinsicReportingInterface","BACnetLifeSafetyInterface","BACnetLifeSafetyZoneInterface","BACnetStructuredViewInterface","CauseGroupElem","CauseGroupExtinguishingElem","CauseGroupExtinguishingFunctionElem","CauseGroupExtinguishingFunctionGenericElem","ConfigurationAppendixableInterface","EposElement","FC20Element","ReferenceableInterface"};
	/**
	 * Null until createElementTypeDescription runs; after that it is reused by every instance and
	 * by the static accessor.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Runs the parent constructor first, then builds the shared description unless an earlier call
	 * already did. It allocates no feature arrays; the public constructors do that next.
	 */
	protected CauseGroupExtinguishingFunctionGenericStandardElem(DsElementInitializerObject dsElementInitializerObject)
	{
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * initArrays must run before setFields, because setFields writes into the arrays it allocates.
	 */
	public CauseGroupExtinguishingFunctionGenericStandardElem(Map propertiesAndReferences) throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Same order as the map constructor: allocate the arrays, then decode the buffer into them.
	 */
	public CauseGroupExtinguishingFunctionGenericStandardElem(DecodeData buffer) throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	public CauseGroupExtinguishingFunctionGenericStandardElem() throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	/**
	 * The new property list is as long as the parent's, because the parent length plus 1 local
	 * property minus 1 overwritten index gives the parent length. For example, a parent with 20
	 * properties gives 20 + 1 - 1 = 20, with the local enum property at parent index 0.
	 */
	private static void createElementTypeDescription()
	{
		// index of the father property replaced by the property defined here
		final int[] overwrittenPropertyIndexList = {0};
		PropertyDescription[] propertyList = new PropertyDescription[1];
		final ReferenceDescription[] referenceList = new ReferenceDescription[0];
		final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
		// A failure here is logged at ERROR and rethrown as a RuntimeException carrying the
		// formatted message, so the description field stays null.
		try {
			// The enum Class is looked up by name on the first call and cached in
			// causeGroupFunctionExtinguishingEnumClass; later calls reuse the cached value.
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
					"causeGroupFunctionExtinguishing",
					ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, 11, 28, causeGroupFunctionExtinguishingEnumClass != null ? causeGroupFunctionExtinguishingEnumClass : (causeGroupFunctionExtinguishingEnumClass = classForName("com.siemens.fsp.f20.mdgen.CauseGroupFunctionExtinguishingEnum")), AbstractDsElement.elementServices.getFeatureCodecEnum(), com.siemens.fsp.f20.mdgen.CauseGroupFunctionExtinguishingEnum.MANUAL_RELEASE_ACTIVATE);
		} catch (RuntimeException e) {
			String msg = AbstractDsElement.getErrorMessage(
					AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
						new String[] { "CauseGroupExtinguishingFunctionGenericStandardElem" },
						e);
			AbstractDsElement.log.logp(Level.ERROR,
				"CauseGroupExtinguishingFunctionGenericStandardElem",
				"static()",
				msg.toString());
			throw new RuntimeException(msg);
		}
		// Offers a single command, rqSetCustomerText.
		final CommandInfo[] commandInfos = {CommandPoolImpl.rqSetCustomerText};
		final PropertyDescription[] fatherProperties = CauseGroupExtinguishingFunctionGenericElem.elementTypeDescription().getPropertyList();
		// The expected size passed to copyFeatureList uses the same parent + local - overwritten
		// formula as the toArray target below, so the two stay in agreement.
		final List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		final PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
		final ReferenceDescription[] fatherReferences = CauseGroupExtinguishingFunctionGenericElem.elementTypeDescription().getReferenceList();
		// References are appended, parent entries first, so parent reference positions are
		// unchanged; the local list is empty, so the result equals the parent list.
		final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		final ChildGroupDescription[] fatherChildGroups = CauseGroupExtinguishingFunctionGenericElem.elementTypeDescription().getChildGroupList();
		final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		// The field is assigned only after every list has been built, with discipline FIRE and
		// category CAUSE_GROUP_EXTINGUISHING.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			Discipline.FIRE, ElementCategory.CAUSE_GROUP_EXTINGUISHING,
			"CauseGroupExtinguishingFunctionGenericStandardElem", false, 37);
	}

	/**
	 * Replaces the feature arrays with new ones sized by the constants above and then sets up the
	 * derived-property arrays; any values held in earlier arrays are dropped.
	 */
	private void initArrays()
	{
		featureArray.intProperties				= new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties				= new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties			= new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties			= new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList				= createList (CHILD_GROUPS_COUNT);
		initDerivedPropertiesArrays();
	}

	/**
	 * Reads the field without the null check, since the protected constructor that every instance
	 * runs has already built it.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * Builds the description on demand, so callers can get it before any instance exists.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * Hands out a copy, so callers can't change the shared superElements array.
	 */
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/**
	 * Adds no commands of its own beyond the parent's Commands.
	 */
	public static interface Commands extends com.siemens.fsp.f20.mdgen.CauseGroupExtinguishingFunctionGenericElem.Commands {

	}
	// lazily resolved Class of CauseGroupFunctionExtinguishingEnum
	static Class causeGroupFunctionExtinguishingEnumClass;

	/**
	 * Turns the checked ClassNotFoundException into a NoClassDefFoundError with the same message,
	 * so the static setup code that calls this needs no try/catch.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
