/*
 * Describes a more specific sounder channel element type on top of ChannelLogNacUniCommonElem and
 * holds one instance's feature values. Its lazily built static description copies the parent's
 * properties unchanged and marks parent reference index 0 as overwritten by a physicalChannel
 * reference. It also appends four fault child groups at indices 17 to 20. Construction follows the
 * parent's order: the internal constructor makes sure both descriptions exist, then initArrays
 * sizes the arrays for 21 child groups before a map or buffer fills them. Getters read the new
 * groups, and each add/remove pair delegates to addChild or removeChild with the matching group
 * description.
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

import java.util.List;
import java.util.Map;

/**
 * Adds no properties of its own; the getters and add/remove pairs here work on the four fault
 * groups, while previousMode and the incident groups are inherited.
 */
public class ChannelLogNacUniElem extends ChannelLogNacUniCommonElem {

	// Properties count for categories
	private final static int INT_PROPERTIES_COUNT = 11;
	private final static int LONG_PROPERTIES_COUNT = 7;
	private final static int BOOLEAN_PROPERTIES_COUNT = 5;
	private final static int BYTE_PROPERTIES_COUNT = 1;
	/**
	 * Same counts as ChannelLogNacUniCommonElem, since this class adds no property; they are
	 * repeated because the parent's initArrays is private and is not called from this constructor
	 * chain.
	 */
	private final static int OBJECT_PROPERTIES_COUNT = 16;

	// ChildGroup counts
	private final static int CHILD_GROUPS_COUNT = 21;

	// Child group indices
	protected final static int childGroup_incidentFaultOpenLine = 17;
	protected final static int childGroup_incidentFaultOvercurrent = 18;
	protected final static int childGroup_incidentFaultPowerLoss = 19;
	/**
	 * The four fault groups take slots 17 to 20, after the parent's 15 and 16, giving
	 * CHILD_GROUPS_COUNT 20 + 1 = 21; each index must equal the group number passed to its
	 * createChildGroupDescription.
	 */
	protected final static int childGroup_incidentFaultShortCircuit = 20;


	/**
	 * Stays at 1 because the one reference declared here is counted in place of parent reference
	 * 0, not in addition to it.
	 */
	private final static int REFERENCES_COUNT = 1;

	/**
	 * Like the parent's list but headed by this class's name and with ChannelLogNacUniCommonElem
	 * added; getSuperElements returns a copy.
	 */
	private final static String[] superElements = {
		"ChannelLogNacUniElem", "ApplicationObjectInterface", 
		"BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", 
		"BACnetLifeSafetyPointInterface", "BACnetStructuredViewInterface", 
		"ChannelLogElem", "ChannelLogInterface", 
		"ChannelLogNacUniCommonElem", "ChannelLogSounderEaElem", 
		"ChannelLogSounderElem", "ConfigurationAppendixableInterface", 
		"CustomerTextDerivableInterface", "EposElement", 
		"FC20Element", "ReferencableLogicalChannelInterface", 
		"ReferenceableInterface", "ReportControlEffectActivationInterface"
	};

	/**
	 * Hides the parent's field of the same name, so each class keeps its own shared description.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	// cached class object, loaded lazily by loadClass
	static Class dsElementClass;

	// DsElement internal constructor. To instantiate FeatureArray and ElementTypeDescription
	protected ChannelLogNacUniElem(DsElementInitializerObject dsElementInitializerObject) {
		// The parent's internal constructor makes sure the parent description exists before this
		// one is built.
		super(dsElementInitializerObject);

		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	public ChannelLogNacUniElem(Map propertiesAndReferences) throws QuickletException {
		this(dsElementInitializerObject);
		// Arrays sized for 21 child groups must exist before setFields fills them.
		initArrays();
		setFields(propertiesAndReferences);
	}

	public ChannelLogNacUniElem(DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		// decode writes into the arrays that initArrays has just allocated.
		decode(buffer);
	}

	public ChannelLogNacUniElem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();

	}

	/**
	 * Builds this class's description from the parent's: properties are copied unchanged,
	 * references go through copyFeatureList with overwritten parent entries taken out of the
	 * count, and the four fault groups are appended after the parent's groups.
	 */
	private static void createElementTypeDescription() {
		int l = 0;

		// Parent reference positions taken over by this class's own references; their number is
		// subtracted when sizing the merged reference list.
		int[] overwrittenReferenceIndexList = {0};
		// Empty, so the merged property list is a plain copy of the parent's.
		PropertyDescription[] propertyList = new PropertyDescription[0];
		ReferenceDescription[] referenceList = new ReferenceDescription[1];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[4];

		l = 0;


		// physicalChannel is the only reference declared here and the one counted against
		// overwritten index 0.
		referenceList[l++]= elementServices.createReferenceDescription(
			"physicalChannel", FeatureCategory.CONFIG, "ReferencablePhysicalChannelInterface", 
			true, true, 
			false, "PanelElem", "logicalChannel", true, 
			false, 
			0, 1, true, 
			0, 40, elementServices.getFeatureCodecReference());

		// Resets the shared cursor so the child groups fill childGroupList from slot 0.
		l = 0;


		// The four groups all use the DsElement class cached in dsElementClass; the numbers 17 to
		// 20 in their descriptions are the childGroup_ indices.
		childGroupList[l++]= elementServices.createChildGroupDescription(
			"incidentFaultOpenLine", 
			FeatureCategory.CONFIG, 
			"IncidentFaultOpenLineElem", 
			true, 
			1, 
			1, 
			false, 
			17, 
			58, 
			(dsElementClass != null)?dsElementClass:(dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")), 
			elementServices.getFeatureCodecChildGroup());

		childGroupList[l++]= elementServices.createChildGroupDescription(
			"incidentFaultOvercurrent", 
			FeatureCategory.CONFIG, 
			"IncidentFaultOvercurrentElem", 
			true, 
			1, 
			1, 
			false, 
			18, 
			59, 
			(dsElementClass != null)?dsElementClass:(dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")), 
			elementServices.getFeatureCodecChildGroup());

		childGroupList[l++]= elementServices.createChildGroupDescription(
			"incidentFaultPowerLoss", 
			FeatureCategory.CONFIG, 
			"IncidentFaultPowerLossElem", 
			true, 
			1, 
			1, 
			false, 
			19, 
			60, 
			(dsElementClass != null)?dsElementClass:(dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")), 
			elementServices.getFeatureCodecChildGroup());

		childGroupList[l++]= elementServices.createChildGroupDescription(
			"incidentFaultShortCircuit", 
			FeatureCategory.CONFIG, 
			"IncidentFaultShortCircuitElem", 
			true, 
			1, 
			1, 
			false, 
			20, 
			61, 
			(dsElementClass != null)?dsElementClass:(dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")), 
			elementServices.getFeatureCodecChildGroup());

		// The same nine commands as the parent's list, so the command set does not change for this
		// type.
		CommandInfo[] commandInfos=  {
			CommandPoolImpl.rqActivatePrio1,
			CommandPoolImpl.rqActivatePrio2,
			CommandPoolImpl.rqActivatePrio3,
			CommandPoolImpl.rqActivatePrio321,
			CommandPoolImpl.rqDeactivate,
			CommandPoolImpl.rqOff,
			CommandPoolImpl.rqOn,
			CommandPoolImpl.rqRemoveDevice,
			CommandPoolImpl.rqSetCustomerText
		};

		// merge lists with the fathers lists
		PropertyDescription[] fatherProperties = ChannelLogNacUniCommonElem.elementTypeDescription().getPropertyList();
		// previousMode keeps its parent position because the parent list is copied first and
		// nothing is appended, so the inherited setPreviousMode reading index 38 from this
		// description finds the same entry as on the parent.
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];

		// copy the data of the list to the new list
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length );
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		ReferenceDescription[] fatherReferences = ChannelLogNacUniCommonElem.elementTypeDescription().getReferenceList();
		// The merged size is parent count + own count - overwritten count; for example 1 parent
		// reference, 1 own and 1 overwritten index give 1 + 1 - 1 = 1, matching REFERENCES_COUNT.
		List newReferences = copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
		// toArray returns an array of the supplied runtime type, so the cast to
		// ReferenceDescription[] holds; sizing it to the merged count lets a list of that length
		// fill it directly.
		ReferenceDescription[] newReferenceList = (ReferenceDescription[])newReferences.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);

		ChildGroupDescription[] fatherChildGroups = ChannelLogNacUniCommonElem.elementTypeDescription().getChildGroupList();
		// The parent's child groups come first, so the fault groups land at positions parent count
		// through parent count + 3.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];

		// copy the data of the list to the new list
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length );
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);


		// Stored in this class's own static field; the parent's description stays as it was built.
		elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList,
			commandInfos, Discipline.FIRE, ElementCategory.SOUNDER_NAC, "ChannelLogNacUniElem", false, 64);
	}

	/**
	 * Replaces the feature arrays with ones sized for this class, then applies defaults through
	 * the inherited initDerivedPropertiesArrays, which sets previousMode to ModeEnum.ON.
	 */
	private void initArrays() {
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);
		initDerivedPropertiesArrays();

	}

	/**
	 * Get the type description of the instance.
	 * @return ElementTypeDescription the type description
	 */
	public ElementTypeDescription getElementTypeDescription() {
		// Overrides the parent's version so inherited instance methods such as setPreviousMode use
		// this class's description.
		return elementTypeDescription;
	}

	/**
	 * Get the type description of the instance.
	 * @return ElementTypeDescription the type description
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// Can be called before any instance exists; building it also builds the parent's
		// description if needed.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * Get a list of all super Elements.
	 * @return array String[] the array of string representations of the super elements
	 */
	public String[] getSuperElements() {
		// Returns a copy so callers cannot alter the shared array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/**
	 * incidentFaultOpenLine
	 */
	public IncidentFaultOpenLineElem getIncidentFaultOpenLine() {
		// Casts whatever getSingle yields for group 17; a child of another type stored there would
		// cause a ClassCastException.
		return (IncidentFaultOpenLineElem)featureArray.childGroupList.getSingle(ChannelLogNacUniElem.childGroup_incidentFaultOpenLine);
	}

	public IncidentFaultOvercurrentElem getIncidentFaultOvercurrent() {
		return (IncidentFaultOvercurrentElem)featureArray.childGroupList.getSingle(ChannelLogNacUniElem.childGroup_incidentFaultOvercurrent);
	}

	public IncidentFaultPowerLossElem getIncidentFaultPowerLoss() {
		return (IncidentFaultPowerLossElem)featureArray.childGroupList.getSingle(ChannelLogNacUniElem.childGroup_incidentFaultPowerLoss);
	}

	public IncidentFaultShortCircuitElem getIncidentFaultShortCircuit() {
		return (IncidentFaultShortCircuitElem)featureArray.childGroupList.getSingle(ChannelLogNacUniElem.childGroup_incidentFaultShortCircuit);
	}

	/**
	 * @param child non DS child
	 * @return int change index 
	 * @throws ClassCastException 
	 * @throws IllegalArgumentException 
	 * @throws NotInConfigurationModeException 
	 */
	public int addToIncidentFaultOpenLine(IncidentFaultOpenLineElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// The static elementTypeDescription() here is this class's, so the fault group
		// descriptions are found at indices 17 to 20.
		return addChild(child, elementTypeDescription().getChildGroupDescription(ChannelLogNacUniElem.childGroup_incidentFaultOpenLine));
	}

	/**
	 * @param child DS child
	 * @return int change index 
	 * @throws ClassCastException 
	 * @throws IllegalArgumentException 
	 * @throws NotInConfigurationModeException 
	 */
	public int removeFromIncidentFaultOpenLine(IncidentFaultOpenLineElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(ChannelLogNacUniElem.childGroup_incidentFaultOpenLine));
	}

	/**
	 * @param child non DS child
	 * @return int change index 
	 * @throws ClassCastException 
	 * @throws IllegalArgumentException 
	 * @throws NotInConfigurationModeException 
	 */
	public int addToIncidentFaultOvercurrent(IncidentFaultOvercurrentElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(ChannelLogNacUniElem.childGroup_incidentFaultOvercurrent));
	}

	/**
	 * @param child DS child
	 * @return int change index 
	 * @throws ClassCastException 
	 * @throws IllegalArgumentException 
	 * @throws NotInConfigurationModeException 
	 */
	public int removeFromIncidentFaultOvercurrent(IncidentFaultOvercurrentElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(ChannelLogNacUniElem.childGroup_incidentFaultOvercurrent));
	}

	/**
	 * @param child non DS child
	 * @return int change index 
	 * @throws ClassCastException 
	 * @throws IllegalArgumentException 
	 * @throws NotInConfigurationModeException 
	 */
	public int addToIncidentFaultPowerLoss(IncidentFaultPowerLossElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(ChannelLogNacUniElem.childGroup_incidentFaultPowerLoss));
	}

	/**
	 * @param child DS child
	 * @return int change index 
	 * @throws ClassCastException 
	 * @throws IllegalArgumentException 
	 * @throws NotInConfigurationModeException 
	 */
	public int removeFromIncidentFaultPowerLoss(IncidentFaultPowerLossElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(ChannelLogNacUniElem.childGroup_incidentFaultPowerLoss));
	}

	/**
	 * @param child non DS child
	 * @return int change index 
	 * @throws ClassCastException 
	 * @throws IllegalArgumentException 
	 * @throws NotInConfigurationModeException 
	 */
	public int addToIncidentFaultShortCircuit(IncidentFaultShortCircuitElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(ChannelLogNacUniElem.childGroup_incidentFaultShortCircuit));
	}

	/**
	 * @param child DS child
	 * @return int change index 
	 * @throws ClassCastException 
	 * @throws IllegalArgumentException 
	 * @throws NotInConfigurationModeException 
	 */
	public int removeFromIncidentFaultShortCircuit(IncidentFaultShortCircuitElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(ChannelLogNacUniElem.childGroup_incidentFaultShortCircuit));
	}

	/**
	 * Loads a class by name; a missing class becomes a NoClassDefFoundError.
	 */
	static Class loadClass(String className) {
		// Hides the parent's loadClass of the same signature and behaves the same, turning a
		// missing class into NoClassDefFoundError.
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Declares no commands of its own and inherits all constants of
	 * ChannelLogNacUniCommonElem.Commands.
	 */
	public static interface Commands extends ChannelLogNacUniCommonElem.Commands
	{
	}

}
