/*
 * Describes one element type that extends ModuleP2BaseElem and holds each instance's feature data.
 * A static ElementTypeDescription is built lazily. It merges the parent type's properties,
 * references and child groups with three property descriptions of its own (one marked as
 * overriding the inherited hwType entry), two child groups and a list of command infos. Each
 * constructor makes sure that description exists, sizes the feature arrays and fills in defaults,
 * and then loads values from a map or a buffer if one is given. Getters read fixed slots of those
 * arrays, and the add/remove methods pass a child with its group description to the inherited
 * addChild/removeChild.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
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

public class ModuleP2UlElem extends ModuleP2BaseElem
{

	/**
	 * Each count sizes one feature array. Slot indices 15 and 16 below are the last two of the 17
	 * int slots, and they match the index passed for the same property in
	 * createElementTypeDescription.
	 */
	private static final int INT_PROPERTIES_COUNT = 17;
	protected static final int INT_confirmationPeriod  = 15;
	protected static final int INT_resetRestartPeriod  = 16;
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
	private static final int OBJECT_PROPERTIES_COUNT = 14;
	/**
	 * Child group indices 24 and 25 are the last two of 26 slots, and they match the index passed
	 * to createChildGroupDescription for each group.
	 */
	private static final int CHILD_GROUPS_COUNT = 26;
	protected static final int childGroup_incidentAcceptWiring  = 24;
	protected static final int childGroup_incidentDeviceReaddressingEnabled  = 25;
	/**
	 * The type's own name comes first, followed by 17 type names in alphabetical order.
	 */
	private static final String superElements[] = {	"ModuleP2UlElem",
													"ApplicationObjectInterface",
													"BACnetIntrinsicReportingInterface",
													"BACnetLifeSafetyInterface",
													"BACnetLifeSafetyZoneInterface",
													"BACnetStructuredViewInterface",
													"ConfigurationAppendixableInterface",
													"EposElement",
													"FC20Element",
													"FirmwareUpdateInterface",
													"FirmwareVersionInterface",
													"ModuleCardCageElem",
													"ModuleElem",
													"ModuleInterface",
													"ModuleP2BaseElem",
													"PhysicalElemInterface",
													"QbusInterface",
													"ReferenceableInterface"};
	/**
	 * Shared by all instances; it stays null until the constructor or the static accessor first
	 * builds it.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Runs the parent setup, then ensures the shared description exists; it does not size the
	 * arrays, which the public constructors do through initArrays.
	 */
	protected ModuleP2UlElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * setFields runs only after initArrays, so it works on sized arrays that already hold the
	 * defaults.
	 */
	public ModuleP2UlElem(Map propertiesAndReferences) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * The arrays must be sized and defaulted before decode reads into them.
	 */
	public ModuleP2UlElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * Leaves the element with default values only.
	 */
	public ModuleP2UlElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	private static void createElementTypeDescription() {
		int [] overwrittenPropertyIndexList = {
			1 //overwrites the hwType property
		};
		PropertyDescription[] propertyList = new PropertyDescription[3];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];
		// Only property creation is guarded: a failure is logged with the type name and rethrown
		// as a RuntimeException carrying the built message.
		try {
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("confirmationPeriod", ElementPropertyType.INT, FeatureCategory.CONFIG, false, false, 1, 1, false, 15, 34, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(),null);
			propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 13, 35, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(),null);
			propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("resetRestartPeriod", ElementPropertyType.INT, FeatureCategory.CONFIG, false, false, 1, 1, false, 16, 36, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(),null);
		} catch (RuntimeException e) {
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"ModuleP2UlElem"}, e);
			AbstractDsElement.log.logp(Level.ERROR, "ModuleP2UlElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}
		// The DsElement class is resolved on first use and cached in the static field, so the next
		// line reuses it. Index 24 here is the slot that childGroup_incidentAcceptWiring reads.
		childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("incidentAcceptWiring", FeatureCategory.CONFIG, "IncidentInfoSystemAcceptWiringElem", true , 1, 1, false, 24, 61, dsElementClass == null ? dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("incidentDeviceReaddressingEnabled", FeatureCategory.CONFIG, "IncidentFaultDeviceReaddressingEnabledElem", true , 1, 1, false, 25, 62, dsElementClass == null ? dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// The type's commands are listed in full here and passed to the description as given.
		CommandInfo[] commandInfos = {CommandPoolImpl.rqAcceptWiring, CommandPoolImpl.rqDisableLineTestingMode, CommandPoolImpl.rqDisableOneStepCommissioning, CommandPoolImpl.rqEnableLineTestingMode, CommandPoolImpl.rqEnableOneStepCommissioning, CommandPoolImpl.rqOffFreezeSelectedP2Outputs, CommandPoolImpl.rqOnFreezeSelectedP2Outputs, CommandPoolImpl.rqRemoveLoopSplitter, CommandPoolImpl.rqReportHwVersion, CommandPoolImpl.rqReportParameterSet, CommandPoolImpl.rqReportSensitivity, CommandPoolImpl.rqReportSwVersion, CommandPoolImpl.rqReportTemperature, CommandPoolImpl.rqReportWiringMismatch, CommandPoolImpl.rqResetModule, CommandPoolImpl.rqSetCustomerText, CommandPoolImpl.rqUpdateIncompatibleFirmware};

		// Calling the parent's static accessor builds the parent description first if needed, so
		// the parent is always complete before being merged.
		PropertyDescription[] fatherProperties = ModuleP2BaseElem.elementTypeDescription().getPropertyList();
		// The merged size is the parent count plus 3 own entries minus 1 override; a parent with
		// 20 properties, for example, gives 22.
		List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
		ReferenceDescription[] fatherReferences = ModuleP2BaseElem.elementTypeDescription().getReferenceList();
		// The own reference list is empty, so the merged list holds exactly the parent's
		// references.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		ChildGroupDescription[] fatherChildGroups = ModuleP2BaseElem.elementTypeDescription().getChildGroupList();
		// Own groups are appended after the parent's, so with 24 inherited groups they land at
		// positions 24 and 25, the indices the constants use.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.MODULE, "ModuleP2UlElem", false, 68);
	}

	private void initArrays()
	{
		// Sized by the counts above, so every index constant must stay below its count.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		// Called on this object, so an override in a subclass takes effect here.
		initDerivedPropertiesArrays();
	}

	/**
	 * The parent's defaults are set first and then overwritten by this type's values.
	 */
	protected void initDerivedPropertiesArrays()
	{
		super.initDerivedPropertiesArrays();
		featureArray.intProperties[INT_confirmationPeriod] = 65;
		featureArray.intProperties[INT_resetRestartPeriod] = 55;
		// Slot 13 is the hwType index given in its property description, so this default replaces
		// the inherited one.
		featureArray.intProperties[13] = 31; //hwType
	}

	/**
	 * Any constructor builds the shared description first, so this returns a non-null value on a
	 * constructed instance.
	 */
	public ElementTypeDescription getElementTypeDescription()
	{
		return elementTypeDescription;
	}

	/**
	 * Usable without an instance; the add/remove methods below use it to look up group
	 * descriptions.
	 */
	public static ElementTypeDescription elementTypeDescription()
	{
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * Returns a copy, so callers cannot change the shared array.
	 */
	public String[] getSuperElements()
	{
		String [] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
		return arrayToReturn;
	}

	/**
	 * Adds these command constants to those inherited from the parent's Commands interface.
	 */
	public interface Commands extends ModuleP2BaseElem.Commands {
		public static final Command RQACCEPTWIRING = Command.RQACCEPTWIRING;  //the accept wiring command
		public static final Command RQREPORTPARAMETERSET = Command.RQREPORTPARAMETERSET;  //the report parameter set command
		public static final Command RQREPORTSENSITIVITY = Command.RQREPORTSENSITIVITY;  //the report sensitivity command
		public static final Command RQREPORTTEMPERATURE = Command.RQREPORTTEMPERATURE;  //the report temperature command
		public static final Command RQREPORTWIRINGMISMATCH = Command.RQREPORTWIRINGMISMATCH;  //the report wiring mismatch command
	};

	/**
	 * Holds 65 unless setFields or decode stores another value.
	 */
	public int getConfirmationPeriod()
	{
		return featureArray.intProperties[INT_confirmationPeriod];
	}

	/**
	 * Holds 55 unless setFields or decode stores another value.
	 */
	public int getResetRestartPeriod()
	{
		return featureArray.intProperties[INT_resetRestartPeriod];
	}

	public IncidentInfoSystemAcceptWiringElem getIncidentAcceptWiring()
	{
		// The cast throws ClassCastException if the slot holds an element of another type.
		return (IncidentInfoSystemAcceptWiringElem)featureArray.childGroupList.getSingle(childGroup_incidentAcceptWiring);
	}

	public IncidentFaultDeviceReaddressingEnabledElem getIncidentDeviceReaddressingEnabled()
	{
		return (IncidentFaultDeviceReaddressingEnabledElem)featureArray.childGroupList.getSingle(childGroup_incidentDeviceReaddressingEnabled);
	}

	public int addToIncidentAcceptWiring(IncidentInfoSystemAcceptWiringElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// Passes the group description to addChild and returns addChild's int result unchanged.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAcceptWiring));
	}

	public int removeFromIncidentAcceptWiring(IncidentInfoSystemAcceptWiringElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// Mirrors the add method, with removeChild given the same group description.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAcceptWiring));
	}

	public int addToIncidentDeviceReaddressingEnabled(IncidentFaultDeviceReaddressingEnabledElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// Works like addToIncidentAcceptWiring, using group slot 25.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentDeviceReaddressingEnabled));
	}

	public int removeFromIncidentDeviceReaddressingEnabled(IncidentFaultDeviceReaddressingEnabledElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentDeviceReaddressingEnabled));
	}

	/**
	 * Holds the class once classForName has resolved it.
	 */
	static Class dsElementClass;
	static Class classForName(String className) {
		try {
			// The checked ClassNotFoundException is turned into NoClassDefFoundError, an Error, so
			// callers inside expressions such as the child group setup need no catch.
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
