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
 * <code>ModulePeripheryFci2004orFci2024Elem</code> is a modifiable descriptormanager element.<br>
 * <br>Its value are created in the real model.
 */
public class ModulePeripheryFci2004orFci2024Elem extends ModulePeripheryEnElem {

	// Number of directly defined properties of each type
	private static final int INT_PROPERTIES_COUNT = 16;
	/**
	 * The int array must reach index 13, which holds the hwType default. The child-group count of
	 * 16 covers the indices 14 and 15.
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
		 "ModulePeripheryFci2004orFci2024Elem"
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
	 * Creates a new <code>ModulePeripheryFci2004orFci2024Elem</code> element.
	 * @param dsElementInitializerObject provides infrastructure for the new element.
	 */
	protected ModulePeripheryFci2004orFci2024Elem(final DsElementInitializerObject dsElementInitializerObject) {
		// The description is built only on the first construction and is then shared by every
		// instance of this class.
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * Creates a new <code>ModulePeripheryFci2004orFci2024Elem</code> element.
	 * @param propertiesAndReferences List of property and reference values to be added to the new element.
	 * @throws QuickletException
	 */
	public ModulePeripheryFci2004orFci2024Elem(final Map propertiesAndReferences) throws QuickletException {
		// The protected constructor makes sure the description exists. initArrays then sets the
		// defaults before the map values are written over them.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Creates a new <code>ModulePeripheryFci2004orFci2024Elem</code> element.
	 * @param buffer buffer decoded into the new element.
	 * @throws QuickletException indicates value decoding errors.
	 */
	public ModulePeripheryFci2004orFci2024Elem(final DecodeData buffer) throws QuickletException {
		// decode runs after initArrays, so decoded values overwrite the hwType default of 4.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * Creates a new <code>ModulePeripheryFci2004orFci2024Elem</code> element.
	 * @throws QuickletException
	 */
	public ModulePeripheryFci2004orFci2024Elem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Creates a new <code>ModulePeripheryFci2004orFci2024Elem</code> element description.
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
			// The 13 here must match the int slot written in initDerivedPropertiesArrays. Changing
			// one without the other splits the description from the stored value.
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
				"hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false,
				true, 1, 1, false, 13, 39, Integer.TYPE, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
		} catch (final RuntimeException e) {
			// The error is logged and rethrown as an unchecked exception. The static field stays
			// null, so a later call tries again.
			final String msg = AbstractDsElement.getErrorMessage(
				AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
				new String[] {"ModulePeripheryFci2004orFci2024Elem"}, e);
			AbstractDsElement.log.logp(com.siemens.fsp.quickstep.logging.Level.ERROR, "ModulePeripheryFci2004orFci2024Elem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}

		// no references
		referenceList = new ReferenceDescription[0];

		// child groups
		childGroupList = new ChildGroupDescription[2];

		// CONFIG.genericInputOutput
		childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
			"genericInputOutput", FeatureCategory.CONFIG, "ChannelPhysInputOutputPbElem",
			true, 12, 12, true, 14, 54, DsElement.class, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// CONFIG.sounderOutput
		childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
			"sounderOutput", FeatureCategory.CONFIG, "ChannelPhysSounderMonitoredPbElem",
			true, 2, 2, true, 15, 55, DsElement.class, AbstractDsElement.elementServices.getFeatureCodecChildGroup());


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
		// The parent description is built on demand by its own accessor before it is merged here.
		fatherProperties = ModulePeripheryEnElem.elementTypeDescription().getPropertyList();

		// merge own propeties with superclass
		List newPropertys;
		// One own property overwrites one parent property, so the merged list has exactly the
		// parent's length. hwType takes the overwritten position.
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
		// No own references are added, so the result equals the parent's reference list.
		newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups;
		fatherChildGroups = ModulePeripheryEnElem.elementTypeDescription().getChildGroupList();

		// merge own childgroups with superclass
		ChildGroupDescription[] newChildGroupList;
		// The two own groups are appended after the parent's groups, keeping their declared order.
		newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// The merged property, reference and child-group lists, plus the commands, make up the
		// finished description shared by all instances.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			Discipline.FIRE, ElementCategory.MODULE, "ModulePeripheryFci2004orFci2024Elem", false, 58);

	}

	/**
	 * Creates the property arrays.
	 */
	private void initArrays() {
		// create property arrays
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		// The long, boolean and object arrays are sized by this class's constants, which count
		// inherited slots as well.
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

		// create child group
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

		// This must run after the arrays are created, because the derived defaults are written
		// into them.
		initDerivedPropertiesArrays();
	}
	
	/**
	 * Initialization of properties specified in property derivation rule. 
	 */
	protected void initDerivedPropertiesArrays() {
		// The parent's defaults are applied first, then hwType is set to 4 in slot 13. This value
		// differs from the sibling class's 3.
		super.initDerivedPropertiesArrays();
		final int INITIAL_VALUE_hwType = 4;
		featureArray.intProperties[13] = INITIAL_VALUE_hwType;
	}



	/**
	 * Gets the element type description.
	 *
	 * @return the element type description
	 * @see com.siemens.fsp.epos.ds.DsElement#getElementTypeDescription()
	 */
	public ElementTypeDescription getElementTypeDescription() {
		// This returns the shared static instance, which the constructor has already built.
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
		// A copy is returned, so changes by the caller do not affect the shared hierarchy list.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
		return arrayToReturn;
	}

	/**
	 * Returns all children in child group genericInputOutput.
	 * @return all children.
	 */
	public ChannelPhysInputOutputPbElem[] getGenericInputOutput() {
		// An empty group yields an empty array.
		return (ChannelPhysInputOutputPbElem[]) featureArray.childGroupList.toArray(new ChannelPhysInputOutputPbElem[0],childGroup_genericInputOutput);
	}

	/**
	 * Returns all children in child group sounderOutput.
	 * @return all children.
	 */
	public ChannelPhysSounderMonitoredPbElem[] getSounderOutput() {
		// Unlike the sibling class, sounderOutput here is read as an array, so callers must handle
		// zero, one or more children.
		return (ChannelPhysSounderMonitoredPbElem[]) featureArray.childGroupList.toArray(new ChannelPhysSounderMonitoredPbElem[0],childGroup_sounderOutput);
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
		// The limits checked come from the genericInputOutput description built in
		// createElementTypeDescription.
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
		// Removal is checked against the same description as addToGenericInputOutput.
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
		// The sounderOutput limits come from the child-group description above.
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
		// This uses the same description lookup as addToSounderOutput, so both operations share
		// one definition.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sounderOutput));
	}


	/**
	 * Each command has a corresponding method in this interface.
	 */
	public interface Commands extends ModulePeripheryEnElem.Commands {
	}

}
