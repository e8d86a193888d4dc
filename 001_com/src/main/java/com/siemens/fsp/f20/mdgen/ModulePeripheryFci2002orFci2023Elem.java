package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

/**
 * <code>ModulePeripheryFci2002orFci2023Elem</code> is a modifiable descriptormanager element.<br>
 * <br>Its value are created in the real model.
 */
public class ModulePeripheryFci2002orFci2023Elem extends ModulePeripheryEnElem {

	// Number of directly defined properties of each type
	private static final int INT_PROPERTIES_COUNT = 16;
	/**
	 * The int array must reach index 13, where initDerivedPropertiesArrays writes hwType. The
	 * other counts hold this class's slots plus the inherited ones.
	 */
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 5;
	private static final int OBJECT_PROPERTIES_COUNT = 16;

	// Number of direct child groups
	private static final int CHILD_GROUPS_COUNT = 16;

	/**
	 * ChildGroup: genericInputOutput.
	 */
	protected static final int childGroup_genericInputOutput = 14;
	/**
	 * ChildGroup: sounderOutput.
	 */
	protected static final int childGroup_sounderOutput = 15;


	// List of super elements hierarchy.
	private static final String superElements[] = {
		 "ModulePeripheryFci2002orFci2023Elem"
		,"ApplicationObjectInterface"
		,"BACnetIntrinsicReportingInterface"
		,"BACnetLifeSafetyInterface"
		,"BACnetLifeSafetyZoneInterface"
		,"BACnetStructuredViewInterface"
		,"ConfigurationAppendixableInterface"
		,"EposElement"
		,"FC20Element"
		,"FirmwareUpdateInterface"
		,"FirmwareVersionInterface"
		,"ModuleElem"
		,"ModuleInterface"
		,"ModulePeripheryElem"
		,"ModulePeripheryEnElem"
		,"PhysicalElemInterface"
		,"QbusInterface"
		,"ReferenceableInterface"
	};

	// Element type description.
	private static ElementTypeDescription elementTypeDescription = null;


	/**
	 * Creates a new <code>ModulePeripheryFci2002orFci2023Elem</code> element.
	 * @param dsElementInitializerObject provides infrastructure for the new element.
	 */
	protected ModulePeripheryFci2002orFci2023Elem(final DsElementInitializerObject dsElementInitializerObject) {
		// The type description is static, so all instances share it. It is built only by the first
		// constructor call, or by an earlier call to elementTypeDescription().
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * Creates a new <code>ModulePeripheryFci2002orFci2023Elem</code> element.
	 * @param propertiesAndReferences List of property and reference values to be added to the new element.
	 * @throws QuickletException
	 */
	public ModulePeripheryFci2002orFci2023Elem(final Map propertiesAndReferences) throws QuickletException {
		// The protected constructor runs first, so the type description exists before any fields
		// are filled.
		this(AbstractDsElement.dsElementInitializerObject);
		// The arrays must exist before setFields writes to them. initArrays also sets the derived
		// defaults, so values in the map given to setFields are written after them and win.
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Creates a new <code>ModulePeripheryFci2002orFci2023Elem</code> element.
	 * @param buffer buffer decoded into the new element.
	 * @throws QuickletException indicates value decoding errors.
	 */
	public ModulePeripheryFci2002orFci2023Elem(final DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		// The buffer is decoded after the defaults are set, so decoded values replace them.
		decode(buffer);
	}

	/**
	 * Creates a new <code>ModulePeripheryFci2002orFci2023Elem</code> element.
	 * @throws QuickletException
	 */
	public ModulePeripheryFci2002orFci2023Elem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Creates a new <code>ModulePeripheryFci2002orFci2023Elem</code> element description.
	 */
	private static void createElementTypeDescription() {

		PropertyDescription[] propertyList;
		ReferenceDescription[] referenceList;
		ChildGroupDescription[] childGroupList;

		// Indices of own properties overwriting properties of the superclasses
		int[] overwrittenPropertyIndexList = new int[] {
			0
		};

		// destinctProperties
		propertyList = new PropertyDescription[1];

		// CONFIG.hwType
		try {
			// The 13 given here is the same int slot that initDerivedPropertiesArrays fills with
			// the hwType default. The two must stay in step.
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
				"hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false,
				true, 1, 1, false, 13, 39, Integer.TYPE, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
		} catch (final RuntimeException e) {
			// A failure is logged and rethrown unchecked, so it reaches the first caller.
			// elementTypeDescription stays null, so the next caller tries to build it again.
			final String msg = AbstractDsElement.getErrorMessage(
				AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
				new String[] {"ModulePeripheryFci2002orFci2023Elem"}, e);
			AbstractDsElement.log.logp(com.siemens.fsp.quickstep.logging.Level.ERROR, "ModulePeripheryFci2002orFci2023Elem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}

		// no references
		referenceList = new ReferenceDescription[0];

		// child groups
		childGroupList = new ChildGroupDescription[2];

		// CONFIG.genericInputOutput
		childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
			"genericInputOutput", FeatureCategory.CONFIG, "ChannelPhysInputOutputPbElem",
			true, 8, 8, true, 14, 54, DsElement.class, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// CONFIG.sounderOutput
		childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
			"sounderOutput", FeatureCategory.CONFIG, "ChannelPhysSounderMonitoredPbElem",
			true, 1, 1, false, 15, 55, DsElement.class, AbstractDsElement.elementServices.getFeatureCodecChildGroup());


		// commands
		CommandInfo[] commandInfos = new CommandInfo[] {
			 CommandPoolImpl.rqReportHwVersion
			,CommandPoolImpl.rqReportSwVersion
			,CommandPoolImpl.rqResetModule
			,CommandPoolImpl.rqSetCustomerText
			,CommandPoolImpl.rqUpdateIncompatibleFirmware
		};

		// set up finished type description
		PropertyDescription[] fatherProperties;
		// This calls ModulePeripheryEnElem's accessor, which builds the parent description first
		// if it does not exist yet.
		fatherProperties = ModulePeripheryEnElem.elementTypeDescription().getPropertyList();

		// merge own propeties with superclass
		List newPropertys;
		// The merged size is parent count + own count − overwritten count. With one own property
		// that overwrites one parent property, a parent with N entries gives N. hwType replaces
		// the parent's entry and does not add a new one.
		newPropertys = AbstractDsElement.copyFeatureList(
			fatherProperties, 
			propertyList, 
			overwrittenPropertyIndexList, 
			(fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length));

		PropertyDescription[] newPropertyList;
		newPropertyList = (PropertyDescription[]) newPropertys.toArray(
			new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

		ReferenceDescription[] fatherReferences;
		fatherReferences = ModulePeripheryEnElem.elementTypeDescription().getReferenceList();

		// merge own references with superclass
		ReferenceDescription[] newReferenceList;
		// This class defines no references, so the result is an exact copy of the parent's list.
		newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups;
		fatherChildGroups = ModulePeripheryEnElem.elementTypeDescription().getChildGroupList();

		// merge own childgroups with superclass
		ChildGroupDescription[] newChildGroupList;
		// The own groups follow all the parent's groups, in the order genericInputOutput, then
		// sounderOutput.
		newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// The merged lists are passed in, so this description covers inherited and own features
		// together.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			Discipline.FIRE, ElementCategory.MODULE, "ModulePeripheryFci2002orFci2023Elem", false, 58);

	}

	/**
	 * Creates the property arrays.
	 */
	private void initArrays() {
		// create property arrays
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

		// create child group
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

		// This runs last, after all arrays exist, because the derived values are written into
		// them.
		initDerivedPropertiesArrays();
	}
	
	/**
	 * Initialization of properties specified in property derivation rule. 
	 */
	protected void initDerivedPropertiesArrays() {
		// The parent's defaults are set first, so the hwType value below overrides any value the
		// parent wrote to slot 13.
		super.initDerivedPropertiesArrays();
		final int INITIAL_VALUE_hwType = 3;
		// This is the same index as the one given in the hwType property description.
		featureArray.intProperties[13] = INITIAL_VALUE_hwType;
	}



	/**
	 * Gets the element type description.
	 *
	 * @return the element type description
	 * @see com.siemens.fsp.epos.ds.DsElement#getElementTypeDescription()
	 */
	public ElementTypeDescription getElementTypeDescription() {
		// This returns the shared static description. It is never null once a constructor has
		// finished.
		return elementTypeDescription;
	}

	/**
	 * Returns the element type description of this element.
	 *
	 * @return element type description
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * Gets the super elements.
	 *
	 * @return the super elements
	 * @see com.siemens.fsp.epos.ds.DsElement#getSuperElements()
	 */
	public String[] getSuperElements() {
		// Callers get a copy, so they cannot change the static array shared by all instances.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
		return arrayToReturn;
	}

	/**
	 * Returns all children in child group genericInputOutput.
	 * @return all children.
	 */
	public ChannelPhysInputOutputPbElem[] getGenericInputOutput() {
		// An empty group gives an empty array, not null.
		return (ChannelPhysInputOutputPbElem[]) featureArray.childGroupList.toArray(new ChannelPhysInputOutputPbElem[0],childGroup_genericInputOutput);
	}

	/**
	 * Returns the single element in child group sounderOutput,
	 * or <code>null</code> if no such child exists.
	 * @return single child, or <code>null</code> if it doesn't exist.
	 */
	public ChannelPhysSounderMonitoredPbElem getSounderOutput() {
		// This group is read as a single child, so the getter returns one element or null.
		return (ChannelPhysSounderMonitoredPbElem) featureArray.childGroupList.getSingle(childGroup_sounderOutput);
	}


	/**
	 * Adds a child to the "genericInputOutput" child group.<br>
	 * <br><b>Warning</b>:<br>
	 * This method shall be used by transport layer code (i.e. module configurator) only
	 * @param child Child to be added
	 * @return The position where the new child has been added
	 *
	 * @throws ClassCastException if the child is not an object of the expected class or subclass.
	 * @throws IllegalArgumentException if the maximum number of children is reached.
	 * @throws NotInConfigurationModeException if the element is not in configuration mode.
	 */
	public int addToGenericInputOutput(final ChannelPhysInputOutputPbElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// The static accessor is used here so the description is built on demand.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_genericInputOutput));
	}

	/**
	 * Removes a child to the "genericInputOutput" child group.<br>
	 * <br><b>Warning</b>:<br>
	 * This method shall be used by transport layer code (i.e. module configurator) only
	 * @param child Child to be removed
	 * @return The position the child was located
	 *
	 * @throws ClassCastException if the child is not an object of the expected class or subclass.
	 * @throws IllegalArgumentException if the number of children would be below the minimum.
	 * @throws NotInConfigurationModeException if the element is not in configuration mode.
	 */
	public int removeFromGenericInputOutput(final ChannelPhysInputOutputPbElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// The group's limits come from the description, so removal is checked against this class's
		// child-group settings.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_genericInputOutput));
	}

	/**
	 * Adds a child to the "sounderOutput" child group.<br>
	 * <br><b>Warning</b>:<br>
	 * This method shall be used by transport layer code (i.e. module configurator) only
	 * @param child Child to be added
	 * @return The position where the new child has been added
	 *
	 * @throws ClassCastException if the child is not an object of the expected class or subclass.
	 * @throws IllegalArgumentException if the maximum number of children is reached.
	 * @throws NotInConfigurationModeException if the element is not in configuration mode.
	 */
	public int addToSounderOutput(final ChannelPhysSounderMonitoredPbElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// The limits checked here are those given for sounderOutput in
		// createElementTypeDescription.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sounderOutput));
	}

	/**
	 * Removes a child to the "sounderOutput" child group.<br>
	 * <br><b>Warning</b>:<br>
	 * This method shall be used by transport layer code (i.e. module configurator) only
	 * @param child Child to be removed
	 * @return The position the child was located
	 *
	 * @throws ClassCastException if the child is not an object of the expected class or subclass.
	 * @throws IllegalArgumentException if the number of children would be below the minimum.
	 * @throws NotInConfigurationModeException if the element is not in configuration mode.
	 */
	public int removeFromSounderOutput(final ChannelPhysSounderMonitoredPbElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// This uses the same description lookup as addToSounderOutput, so adding and removing are
		// checked against one definition.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sounderOutput));
	}


	/**
	 * Each command has a corresponding method in this interface.
	 */
	public interface Commands extends ModulePeripheryEnElem.Commands {
	}

}
