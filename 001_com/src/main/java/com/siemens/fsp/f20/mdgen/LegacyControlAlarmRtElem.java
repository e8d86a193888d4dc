/*
 * Abstract base for control-alarm runtime elements that extends LegacyElement's schema with six
 * configured child groups. Five groups are read as single children and one, the supervision group,
 * is read as an array. createElementTypeDescription builds the six group descriptions at fixed
 * indices and appends them after the parent's groups. It then registers the result with NONE
 * discipline and UNDEFINED category. Typed getters read children from featureArray.childGroupList
 * by the same index constants, while the add and remove methods fetch the matching group
 * description and delegate to addChild or removeChild. The constructors follow the usual order:
 * ensure the shared description exists, allocate the arrays, then fill them from a map or a
 * buffer.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

abstract public class LegacyControlAlarmRtElem extends LegacyElement implements ControlInterface {
	/**
	 * Sizes of the per-instance storage arrays that initArrays allocates.
	 */
	private static final int INT_PROPERTIES_COUNT         = 2;
	private static final int SHORT_PROPERTIES_COUNT       = 1;
	private static final int LONG_PROPERTIES_COUNT        = 1;
	private static final int OBJECT_PROPERTIES_COUNT      = 5;
	/**
	 * Sizes both the local description array in createElementTypeDescription and each instance's
	 * child-group list, so it must equal the number of childGroup_ index constants, here 0 through
	 * 5.
	 */
	private static final int CHILD_GROUPS_COUNT           = 6;
	
	/**
	 * These local indices are used in three places: the description array,
	 * featureArray.childGroupList, and the calls to getChildGroupDescription. Each getter, add
	 * method and remove method relies on the same constant to reach the same group.
	 */
	protected static final int childGroup_incidentActive = 0;
	protected static final int childGroup_incidentActiveConfirmed = 1;
	protected static final int childGroup_incidentActiveUnconfirmed = 2;
	protected static final int childGroup_incidentActiveUnexpected = 3;
	protected static final int childGroup_incidentFault = 4;
	protected static final int childGroup_legacyControlSupervision = 5;
	
	/**
	 * Contains the inheritance hierarchy of this element
	 */
	private static final String[] superElements = { "LegacyControlAlarmRtElem", "ApplicationObjectInterface", "ControlInterface", "EposElement", "HostedElement", "LegacyElement", "ReferenceableInterface" };


	/**
	 * Commands for LegacyControlAlarmRtElem.
	 */
	public interface Commands extends ControlInterface.Commands, LegacyElement.Commands {
		
		}
	
	/**
	 * Shared by all instances and subtypes of this class, and built only once, when it is first
	 * needed.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	
	/**
	 * Chains to LegacyElement and builds the shared description on first use; the public
	 * constructors add array allocation after this.
	 */
	protected LegacyControlAlarmRtElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}
	
	/**
	 * Arrays are allocated before setFields so the map's values can be stored; the buffer
	 * constructor below follows the same order before decode.
	 */
	public LegacyControlAlarmRtElem(Map propertiesAndReferences) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}
	
	public LegacyControlAlarmRtElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}
	
	public LegacyControlAlarmRtElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Fills each of the six slots by name, CONFIG category, child element type name and fixed
	 * options, then merges them after the parent's groups. In every slot, the argument after the
	 * boolean repeats that slot's index.
	 */
	private static void createElementTypeDescription() {
		PropertyDescription[] propertyList = new PropertyDescription[0];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[CHILD_GROUPS_COUNT];
		// The conditional loads the DsElement class only while the static cache is null. The first
		// group triggers loadClass, and the next five reuse the cached Class.
		childGroupList[childGroup_incidentActive] = AbstractDsElement.elementServices.createChildGroupDescription("incidentActive", 
			FeatureCategory.CONFIG, "IncidentLegacyActiveOtherElem", true, 1, 1, false, 0, 8, dsElementClass == null ?
			(dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[childGroup_incidentActiveConfirmed] = AbstractDsElement.elementServices.createChildGroupDescription("incidentActiveConfirmed", 
			FeatureCategory.CONFIG, "IncidentLegacyActiveConfirmedElem", true, 1, 1, false, 1, 9, dsElementClass == null ?
			(dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[childGroup_incidentActiveUnconfirmed] = AbstractDsElement.elementServices.createChildGroupDescription("incidentActiveUnconfirmed", 
			FeatureCategory.CONFIG, "IncidentLegacyActiveUnconfirmedElem", true, 1, 1, false, 2, 10, dsElementClass == null ?
			(dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[childGroup_incidentActiveUnexpected] = AbstractDsElement.elementServices.createChildGroupDescription("incidentActiveUnexpected", 
			FeatureCategory.CONFIG, "IncidentLegacyActiveUnexpectedElem", true, 1, 1, false, 3, 11, dsElementClass == null ?
			(dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[childGroup_incidentFault] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFault", 
			FeatureCategory.CONFIG, "IncidentLegacyFaultOtherElem", true, 1, 1, false, 4, 12, dsElementClass == null ?
			(dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// Unlike the five incident slots, this group takes the supervision element type and
		// different option values; getLegacyControlSupervision reads it as an array rather than as
		// a single child.
		childGroupList[childGroup_legacyControlSupervision] = AbstractDsElement.elementServices.createChildGroupDescription("legacyControlSupervision", 
			FeatureCategory.CONFIG, "LegacyChannelLogInputSupervisionRtElem", true, 0, 2, true, 5, 13, dsElementClass == null ?
			(dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// This type declares no commands of its own.
		CommandInfo[] commandInfos = new CommandInfo[] {
			};
		
		// Properties and references are the parent's, copied unchanged, since this type adds none.
		PropertyDescription[] fatherProperties = LegacyElement.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		ReferenceDescription[] fatherReferences = LegacyElement.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		// Parent groups come first and the six local groups follow. A parent with k groups yields
		// k + 6 entries, with incidentActive at position k.
		ChildGroupDescription[] fatherChildGroups = LegacyElement.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		
		// Registers the merged lists with NONE discipline and UNDEFINED category; the remaining
		// arguments are passed exactly as written.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos,
			Discipline.NONE, ElementCategory.UNDEFINED, "LegacyControlAlarmRtElem", false, 15);
	}

	/**
	 * Allocates fresh storage for each instance; createList is given six slots, one for each
	 * childGroup_ index.
	 */
	private void initArrays() {
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		initDerivedPropertiesArrays();
	}

	/**
	 * Returns the element type description for this element.
	 * 
	 * @return the element type.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * Returns the element type description for this element.
	 * 
	 * @return the element type.
	 */
	public static ElementTypeDescription elementTypeDescription() { 
		// The lazy build lets the add and remove methods, and any subtype's builder, use the
		// description before or without a constructor call.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}
	
	public String[] getSuperElements() {
		// Returns a copy so the shared static array cannot be changed through the result.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}
	/**
	 * The cast to the concrete child type means that an object of any other type stored in slot 0
	 * would throw ClassCastException here.
	 */
	public IncidentLegacyActiveOtherElem getIncidentActive() {
		return (IncidentLegacyActiveOtherElem)featureArray.childGroupList.getSingle(childGroup_incidentActive);
	}
	
	public IncidentLegacyActiveConfirmedElem getIncidentActiveConfirmed() {
		return (IncidentLegacyActiveConfirmedElem)featureArray.childGroupList.getSingle(childGroup_incidentActiveConfirmed);
	}
	
	public IncidentLegacyActiveUnconfirmedElem getIncidentActiveUnconfirmed() {
		return (IncidentLegacyActiveUnconfirmedElem)featureArray.childGroupList.getSingle(childGroup_incidentActiveUnconfirmed);
	}
	
	public IncidentLegacyActiveUnexpectedElem getIncidentActiveUnexpected() {
		return (IncidentLegacyActiveUnexpectedElem)featureArray.childGroupList.getSingle(childGroup_incidentActiveUnexpected);
	}
	
	public IncidentLegacyFaultOtherElem getIncidentFault() {
		return (IncidentLegacyFaultOtherElem)featureArray.childGroupList.getSingle(childGroup_incidentFault);
	}
	
	/**
	 * Passing a typed empty array sets the runtime element type of the result, which allows the
	 * cast to the supervision array type.
	 */
	public LegacyChannelLogInputSupervisionRtElem[] getLegacyControlSupervision() {
		return (LegacyChannelLogInputSupervisionRtElem[])featureArray.childGroupList.toArray(new LegacyChannelLogInputSupervisionRtElem[0], childGroup_legacyControlSupervision);
	}
	
	public int addToIncidentActive(IncidentLegacyActiveOtherElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Goes through the static accessor so the description is built if it is still missing; the
		// returned int is whatever addChild reports.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
	}

	public int removeFromIncidentActive(IncidentLegacyActiveOtherElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Mirrors the add method, using the same group description so that add and remove act on
		// the same slot.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
	}
	
	public int addToIncidentActiveConfirmed(IncidentLegacyActiveConfirmedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveConfirmed));
	}

	public int removeFromIncidentActiveConfirmed(IncidentLegacyActiveConfirmedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveConfirmed));
	}
	
	public int addToIncidentActiveUnconfirmed(IncidentLegacyActiveUnconfirmedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveUnconfirmed));
	}

	public int removeFromIncidentActiveUnconfirmed(IncidentLegacyActiveUnconfirmedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveUnconfirmed));
	}
	
	public int addToIncidentActiveUnexpected(IncidentLegacyActiveUnexpectedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveUnexpected));
	}

	public int removeFromIncidentActiveUnexpected(IncidentLegacyActiveUnexpectedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveUnexpected));
	}
	
	public int addToIncidentFault(IncidentLegacyFaultOtherElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Uses slot index 4, the same index that getIncidentFault reads.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
	}

	public int removeFromIncidentFault(IncidentLegacyFaultOtherElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
	}
	
	public int addToLegacyControlSupervision(LegacyChannelLogInputSupervisionRtElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Adds to the array-valued supervision group, the same slot that
		// getLegacyControlSupervision returns.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_legacyControlSupervision));
	}

	public int removeFromLegacyControlSupervision(LegacyChannelLogInputSupervisionRtElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_legacyControlSupervision));
	}
	
	// Helper method to return class definitions in the absence of '.class'.
	static Class dsElementClass;
	/**
	 * Converts the checked ClassNotFoundException into NoClassDefFoundError with the same message,
	 * so it can be called inside the conditional expressions in createElementTypeDescription,
	 * which declares no throws clause.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
