package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;

/**
 * Generated FEC subsystem group type. It adds the address and intervalTimesync properties, three
 * child groups and a redefined physicalElement reference on top of ConfigComElem.
 */
public class ConfigFecSubsystemGroupElem extends ConfigComElem {

	// Attributes
	private static final int INT_PROPERTIES_COUNT = 10;
	/**
	 * The count is 5 because LONG_intervalTimesync uses slot 4. The array has to be at least index
	 * + 1 long.
	 */
	private static final int LONG_PROPERTIES_COUNT = 5;
	protected static final int LONG_intervalTimesync = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
	private static final int OBJECT_PROPERTIES_COUNT = 10;
	/**
	 * The father's groups fill indices 0 and 1, so the three new groups here occupy 2, 3 and 4.
	 */
	private static final int CHILD_GROUPS_COUNT = 5;
	protected static final int childGroup_incidentFault = 2;
	protected static final int childGroup_incidentFaultCommunication = 3;
	protected static final int childGroup_subsystemFec = 4;
	private static final int REFERENCES_COUNT = 1;
	/**
	 * Unlike ConfigFbfElem, this list leaves out the ConfigUfp names, because this type extends
	 * ConfigComElem directly.
	 */
	private static final String superElements[] = {
			"ConfigFecSubsystemGroupElem",
			"ApplicationObjectInterface",
			"BACnetIntrinsicReportingInterface",
			"BACnetLifeSafetyInterface",
			"BACnetLifeSafetyZoneInterface",
			"BACnetStructuredViewInterface",
			"ConfigComElem",
			"ConfigElem",
			"ConfigurationAppendixableInterface",
			"EposElement",
			"FC20Element",
			"ReferenceableInterface" };
	private static com.siemens.fsp.epos.ds.ElementTypeDescription elementTypeDescription = null;
	static Class dsElementClass;

	// ---- Constructors, destructors
	// ----------------------------------------------------------------

	/**
	 * Creates the element and, on first use, the static element type
	 * description.
	 * 
	 * @param dsElementInitializerObject
	 *            initializer handed on to the super class
	 * 
	 */
	protected ConfigFecSubsystemGroupElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		// The shared description must exist before any initializer or decode step runs.
		if (elementTypeDescription == null)
			createElementTypeDescription();
	}

	/**
	 * Creates a ConfigFecSubsystemGroupElem and sets its fields from the given
	 * properties and references.
	 * 
	 * @throws QuickletException
	 */
	public ConfigFecSubsystemGroupElem(
			java.util.Map propertiesAndReferences) throws QuickletException {
		// The arrays have to be allocated before setFields or decode writes into them.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Creates a ConfigFecSubsystemGroupElem by decoding the given buffer.
	 * 
	 * @throws QuickletException
	 */
	public ConfigFecSubsystemGroupElem(com.siemens.fsp.quickstep.codec.DecodeData buffer)
			throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	public ConfigFecSubsystemGroupElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	// ---- Static Element Type Description
	// ----------------------------------------------------------------

	private static void createElementTypeDescription() {

		// Father property index 0 is overwritten rather than appended, so the merged list is one
		// entry shorter than father plus own.
		int[] overwrittenPropertyIndexList = { 0 };
		int[] overwrittenReferenceIndexList = { 0 };
		PropertyDescription[] propertyList;
		PropertyDescription[] newPropertyList;
		ReferenceDescription[] referenceList = new ReferenceDescription[1];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[3];
		ChildGroupDescription[] newChildGroupList;
		ReferenceDescription[] newReferenceList;
		List newPropertys;
		List newReferences;

		propertyList = new PropertyDescription[2];
		// A failure while describing a property is logged with the class name and then rethrown
		// unchecked. In that case the static description stays null.
		try {
			// The figure 0 passed here matches intProperties[0], where initDerivedPropertiesArrays
			// sets the address default.
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("address",
					ElementPropertyType.INT, FeatureCategory.CONFIG, false, true,
					1, 1, false, 0, 26, int.class,
					AbstractDsElement.elementServices.getFeatureCodecInt(), null);
			// The figure 4 passed here matches LONG_intervalTimesync, so the description and the
			// long array refer to the same slot.
			propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("intervalTimesync",
					ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, true,
					1, 1, false, 4, 27, long.class,
					AbstractDsElement.elementServices.getFeatureCodecDuration(), null);
		} catch (RuntimeException e) {
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					new String[] { "ConfigFecSubsystemGroupElem" }, e);
			AbstractDsElement.log.logp(Level.ERROR, "ConfigFecSubsystemGroupElem", "static()",
					msg.toString());
			throw new RuntimeException(msg);
		}
		referenceList[0] = AbstractDsElement.elementServices.createReferenceDescription("physicalElement",
				FeatureCategory.CONFIG, "PhysicalInterface", false, false, false,
				"PanelElem", "logicalConfig", true, false, 0, 1, true, 0, 29,
				AbstractDsElement.elementServices.getFeatureCodecReference());
		// The incidentFault and incidentFaultCommunication groups have bounds of 1 and 1. The
		// getters read them with getSingle instead of as arrays.
		childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFault",
				FeatureCategory.CONFIG, "IncidentFaultElem", true, 1, 1, false, 2,
				32, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
				AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultCommunication",
				FeatureCategory.CONFIG, "IncidentFaultCommunicationElem", true, 1, 1,
				false, 3, 33, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
				AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// subsystemFec allows from 0 up to 62 children.
		childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription("subsystemFec",
				FeatureCategory.CONFIG, "SubsystemFecElem", true, 0, 62, true, 4,
				34, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
				AbstractDsElement.elementServices.getFeatureCodecChildGroup());

		CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText };

		PropertyDescription[] fatherProperties = ConfigComElem.elementTypeDescription()
				.getPropertyList();
		// For example, with 3 father properties: 3 + 2 - 1 = 4 merged entries.
		newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList,
				overwrittenPropertyIndexList, fatherProperties.length + propertyList.length
						- overwrittenPropertyIndexList.length);
		newPropertyList = (PropertyDescription[]) newPropertys
				.toArray(new PropertyDescription[fatherProperties.length + propertyList.length
						- overwrittenPropertyIndexList.length]);

		ReferenceDescription[] fatherReferences = ConfigComElem.elementTypeDescription()
				.getReferenceList();
		newReferences = AbstractDsElement.copyFeatureList(fatherReferences, referenceList,
				overwrittenReferenceIndexList, fatherReferences.length + referenceList.length
						- overwrittenReferenceIndexList.length);
		newReferenceList = (ReferenceDescription[]) newReferences
				.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length
						- overwrittenReferenceIndexList.length]);

		ChildGroupDescription[] fatherChildGroups = ConfigComElem.elementTypeDescription()
				.getChildGroupList();
		newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length,
				childGroupList.length);
		// The description is published only after the properties, references and child groups have
		// all been merged.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
				newPropertyList, newReferenceList, newChildGroupList, commandInfos,
				Discipline.FIRE, ElementCategory.FEC, "ConfigFecSubsystemGroupElem",
				false, 36);
	}

	/**
	 * Allocates per-instance storage sized for both the inherited features and the features of
	 * this type, then applies the defaults.
	 */
	private void initArrays() {

		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);

		initDerivedPropertiesArrays();
	}

	/**
	 * The super call comes first so that the father's defaults are set before the defaults of this
	 * type are written on top.
	 */
	protected void initDerivedPropertiesArrays() {
		super.initDerivedPropertiesArrays();

		// This is the default interval before any value is set or decoded.
		featureArray.longProperties[4] = 86400000l; /* propertyIdent: intervalTimesync*/
		featureArray.intProperties[0] = 0; /* propertyIdent: address*/
	}

	// ---- Methods of Class Extensions
	// ----------------------------------------------------------------

	/**
	 * Returns the corresponding <code>ElementTypeDescription</code>.
	 * 
	 * @return <code>ElementTypeDescription</code> belonging to this element.
	 */
	@Override
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * Returns the corresponding
	 * {@link com.siemens.fsp.epos.ds.ElementTypeDescription}. In contrast to
	 * {@link #getElementTypeDescription}
	 * this is a static method and can be invoked also on not finaly created
	 * elements.
	 * 
	 * @return <code>ElementTypeDescription</code> belonging to this element.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * Returns an String array containing the name of all class extension this
	 * element has. This means which other elements this element is equivalent
	 * to.
	 * 
	 * @return a String array with the name of all class extensions.
	 */
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	// ---- Methods of ConfigFecSubsystemGroupElem
	// ----------------------------------------------------------------

	/**
	 * 
	 * 
	 * @categoryident CONFIG
	 * 
	 * @return the time synchronisation interval
	 */

	public long getIntervalTimesync() {
		return featureArray.longProperties[LONG_intervalTimesync];
	}

	/**
	 * Sets the time synchronisation interval. Watches are notified only if the
	 * value changed and could be stored persistently.
	 * 
	 * @categoryident CONFIG
	 * 
	 * @return false if the new value could not be stored persistently
	 */

	public final boolean setIntervalTimesync(long value) {
		// The compare, write and store happen under the instance lock. Concurrent setters
		// therefore cannot interleave between changing the value and persisting it.
		synchronized (this) {
			// Setting an equal value returns true without storing or notifying watches.
			if (value != featureArray.longProperties[LONG_intervalTimesync]) {
				featureArray.longProperties[LONG_intervalTimesync] = value;
				// If persisting fails, the new value stays in memory, false is returned and no
				// watch is notified.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[26], 26)) {
					return false;
				}
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}

	/**
	 * 
	 * 
	 * @categoryident CONFIG
	 * 
	 * @return <code>IncidentFaultElem</code>
	 */

	public IncidentFaultElem getIncidentFault() {
		// Returns the single child of this group as stored by getSingle.
		return (IncidentFaultElem) featureArray.childGroupList.getSingle(childGroup_incidentFault);
	}

	/**
	 * 
	 * 
	 * @categoryident CONFIG
	 * 
	 * @return <code>IncidentFaultCommunicationElem</code>
	 */

	public IncidentFaultCommunicationElem getIncidentFaultCommunication() {
		return (IncidentFaultCommunicationElem) featureArray.childGroupList
				.getSingle(childGroup_incidentFaultCommunication);
	}

	/**
	 * 
	 * 
	 * @categoryident CONFIG
	 * 
	 * @return SubsystemFecElem
	 */

	public SubsystemFecElem[] getSubsystemFec() {
		// The empty typed array only fixes the component type of the result.
		return (SubsystemFecElem[]) featureArray.childGroupList.toArray(new SubsystemFecElem[0],
				childGroup_subsystemFec);
	}

	/**
	 * 
	 * 
	 * @categoryident CONFIG
	 * 
	 * 
	 * @param child
	 *            <code>IncidentFaultElem</code> to add
	 * 
	 * @return index position of the added element, &lt; 0 for failure
	 */

	public int addToIncidentFault(IncidentFaultElem child) throws ClassCastException,
			IllegalArgumentException, NotInConfigurationModeException {
		// The group description comes from the static accessor, so the lookup works even if the
		// instance field has not been touched.
		return addChild(child, elementTypeDescription()
				.getChildGroupDescription(childGroup_incidentFault));
	}

	/**
	 * 
	 * 
	 * @categoryident CONFIG
	 * 
	 * 
	 * @param child
	 *            <code>IncidentFaultElem</code> to remove
	 * 
	 * @return index of the removed element, &lt; 0 for failure
	 */

	public int removeFromIncidentFault(IncidentFaultElem child) throws ClassCastException,
			IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription()
				.getChildGroupDescription(childGroup_incidentFault));
	}

	/**
	 * 
	 * 
	 * @categoryident CONFIG
	 * 
	 * 
	 * @param child
	 *            <code>IncidentFaultCommunicationElem</code> to add
	 * 
	 * @return index position of the added element, &lt; 0 for failure
	 */

	public int addToIncidentFaultCommunication(IncidentFaultCommunicationElem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription()
				.getChildGroupDescription(childGroup_incidentFaultCommunication));
	}

	/**
	 * 
	 * 
	 * @categoryident CONFIG
	 * 
	 * 
	 * @param child
	 *            <code>IncidentFaultCommunicationElem</code> to remove
	 * 
	 * @return index of the removed element, &lt; 0 for failure
	 */

	public int removeFromIncidentFaultCommunication(IncidentFaultCommunicationElem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription()
				.getChildGroupDescription(childGroup_incidentFaultCommunication));
	}

	/**
	 * 
	 * 
	 * @categoryident CONFIG
	 * 
	 * 
	 * @param child
	 *            <code>SubsystemFecElem</code> to add
	 * 
	 * @return index position of the added element, &lt; 0 for failure
	 */

	public int addToSubsystemFec(SubsystemFecElem child) throws ClassCastException,
			IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription()
				.getChildGroupDescription(childGroup_subsystemFec));
	}

	/**
	 * 
	 * 
	 * @categoryident CONFIG
	 * 
	 * 
	 * @param child
	 *            <code>SubsystemFecElem</code> to remove
	 * 
	 * @return index of the removed element, &lt; 0 for failure
	 */

	public int removeFromSubsystemFec(SubsystemFecElem child) throws ClassCastException,
			IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription()
				.getChildGroupDescription(childGroup_subsystemFec));
	}

	/**
	 * Turns a missing class into NoClassDefFoundError, so the inline calls inside
	 * createElementTypeDescription need no checked handling.
	 */
	static Class loadClass(String classname) {
		try {
			return Class.forName(classname);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Interface including all constants for commands on this ElementType
	 */
	public interface Commands extends ConfigComElem.Commands {
	}

}
