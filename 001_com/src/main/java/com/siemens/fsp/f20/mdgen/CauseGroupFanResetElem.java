/*
 * Defines a fire-discipline cause group element that keeps the properties and references of
 * CauseGroupWithCommonInputsElem. It replaces the parent's child groups at indices 0, 1 and 2 with
 * its own causes, inputsCommon and inputsIndividual groups. The merged ElementTypeDescription is
 * built once, lazily, by the first constructor call or by the static accessor, and is shared by
 * all instances. Each public constructor runs the protected one first, then allocates the feature
 * arrays, and only then fills them from a map or a decode buffer.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

/**
 * Cause Group for Fan Reset.<br>
 * <br>The cause group can have common input causes at the cause group level
 * and/or can have multiple inputs at the input causes level.
 */
public class CauseGroupFanResetElem extends CauseGroupWithCommonInputsElem
{
	/**
	 * These counts size the arrays that initArrays allocates for each instance.
	 */
	private final static int INT_PROPERTIES_COUNT = 10;
	private final static int LONG_PROPERTIES_COUNT = 4;
	private final static int BOOLEAN_PROPERTIES_COUNT = 3;
	private final static int OBJECT_PROPERTIES_COUNT = 10;
	private final static int CHILD_GROUPS_COUNT = 5;
	/**
	 * Holds this type's name followed by 12 ancestor type and interface names in alphabetical
	 * order, 13 names in all.
	 */
	private final static String[] superElements = {"CauseGroupFanResetElem","ApplicationObjectInterface","BACnetIntrinsicReportingInterface","BACnetLifeSafetyInterface","BACnetLifeSafetyZoneInterface","BACnetStructuredViewInterface","CauseGroupElem","CauseGroupProtectionElem","CauseGroupWithCommonInputsElem","ConfigurationAppendixableInterface","EposElement","FC20Element","ReferenceableInterface"};
	/**
	 * Null until first built; after that it is shared by every instance and returned by both
	 * accessors.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Builds the shared description after the parent constructor if it is still missing; the
	 * feature arrays come later, from the public constructors.
	 */
	protected CauseGroupFanResetElem(DsElementInitializerObject dsElementInitializerObject)
	{
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * Arrays must exist before setFields writes the map's values into them.
	 */
	public CauseGroupFanResetElem(Map propertiesAndReferences) throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Allocates the arrays first, then decodes the buffer into them.
	 */
	public CauseGroupFanResetElem(DecodeData buffer) throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	public CauseGroupFanResetElem() throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	/**
	 * The three local groups take parent child-group indices 0, 1 and 2, so the merged count is
	 * parent + 3 - 3, the parent's own count. For example, a parent with 5 groups gives 5 + 3 - 3
	 * = 5.
	 */
	private static void createElementTypeDescription()
	{
		// indices of the father child groups replaced by the child groups defined here
		final int[] overwrittenChildGroupIndexList = {0,1,2};
		final PropertyDescription[] propertyList = new PropertyDescription[0];
		final ReferenceDescription[] referenceList = new ReferenceDescription[0];
		final ChildGroupDescription[] childGroupList = new ChildGroupDescription[3];
		// The DsElement Class is resolved once and cached in dsElementClass; the next two calls
		// reuse it.
		childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("causes", FeatureCategory.CONFIG, "CauseIncidentProtectionElem", true, 0, 0, true, 2, 31, dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// inputsCommon holds CauseReferencedCommonInputElem children and inputsIndividual holds
		// ChannelLogInputProtectionElem children.
		childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("inputsCommon", FeatureCategory.CONFIG, "CauseReferencedCommonInputElem", true, 0, 100, true, 3, 32, dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription("inputsIndividual", FeatureCategory.CONFIG, "ChannelLogInputProtectionElem", true, 0, 100, true, 4, 33, dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// Offers a single command, rqSetCustomerText.
		final CommandInfo[] commandInfos = {CommandPoolImpl.rqSetCustomerText};
		// The properties are a plain copy of the parent's, since the local list is empty.
		final PropertyDescription[] fatherProperties = CauseGroupWithCommonInputsElem.elementTypeDescription().getPropertyList();
		final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
		// The references are likewise the parent's alone, appended in their original order.
		final ReferenceDescription[] fatherReferences = CauseGroupWithCommonInputsElem.elementTypeDescription().getReferenceList();
		final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		final ChildGroupDescription[] fatherChildGroups = CauseGroupWithCommonInputsElem.elementTypeDescription().getChildGroupList();
		// The size passed to copyFeatureList matches the toArray target below, both computed as
		// parent + local - overwritten.
		final List newChildGroups = AbstractDsElement.copyFeatureList(fatherChildGroups, childGroupList, overwrittenChildGroupIndexList, fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);
		final ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[])newChildGroups.toArray(new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]);
		// Assigned only after every list is built, with discipline FIRE and category
		// CAUSE_GROUP_OTHER.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			Discipline.FIRE, ElementCategory.CAUSE_GROUP_OTHER,
			"CauseGroupFanResetElem", false, 35);
	}

	/**
	 * Replaces the feature arrays with new ones sized by the constants and then sets up the
	 * derived-property arrays, so any earlier values are lost.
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
	 * The field needs no null check here, because each instance's protected constructor has
	 * already built it.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * Builds the description on demand, so callers can get it without creating an instance.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * Returns a copy, so the shared superElements array stays unchanged.
	 */
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/**
	 * Adds nothing to the parent's Commands interface.
	 */
	public static interface Commands extends com.siemens.fsp.f20.mdgen.CauseGroupWithCommonInputsElem.Commands {

	}
	// lazily resolved Class of DsElement
	static Class dsElementClass;

	/**
	 * Wraps a missing class in a NoClassDefFoundError with the same message, so callers in the
	 * static setup need no try/catch.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
