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
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

public class DeviceP2LoopSounderWithoutExtAiFDS225WElem extends DeviceP2LoopSounderWithoutExtAiElem implements 
		DiagnosticLoadDeviceInterface, AudioLibraryIdInterface, FixPointP2Interface,
		MaxCurrentCapabilityInterface {

	
	  /**
	    * <p>
	    * The amount of integer properties of this element.
	    * </p>
	    */
	private static final int INT_PROPERTIES_COUNT = 22;

	/**
	* Information index for the feature "customAudioLibraryId".
	*/
	protected static final int INT_customAudioLibraryId = 20;

	/**
	* Information index for the feature "voltageLineMinimal".
	*/
	protected static final int INT_voltageLineMinimal = 21;

	/**
	  * <p>
	  * The amount of long properties of this element.
	  * </p>
	  */
	private static final int LONG_PROPERTIES_COUNT = 5;

	  /**
	    * <p>
	    * The amount of boolean properties of this element.
	    * </p>
	    */
	private static final int BOOLEAN_PROPERTIES_COUNT = 7;

	/**
	* Information index for the feature "is1500mASupported".
	*/
	protected static final int BOOLEAN_is1500mASupported = 6;

	  /**
	    * <p>
	    * The amount of byte properties of this element.
	    * </p>
	    */
	private static final int BYTE_PROPERTIES_COUNT = 1;
	  /**
	    * <p>
	    * The amount of object properties of this element.
	    * </p>
	    */
	private static final int OBJECT_PROPERTIES_COUNT = 13;

	  /**
	   * <p>
	   * The amount of child groups of this element.
	   * </p>
	   */
	private static final int CHILD_GROUPS_COUNT = 5;

	/**
	* Child group index for the feature "voice".
	*/
	protected static final int childGroup_voice = 4;

	 /**
		 * <p>
		 * The amount of references of this element.
		 * </p>
		 */
	private static final int REFERENCES_COUNT = 1;

	private static final String[] superElements = {
		"DeviceP2LoopSounderWithoutExtAiFDS225WElem",
		"ApplicationObjectInterface",
		"AudioLibraryIdInterface",
		"AutoConfigurationInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface",
		"ConfigurationAppendixableInterface",
		"CustomerTextDerivableInterface",
		"DeviceElem",
		"DeviceInterface",
		"DeviceP2Elem",
		"DeviceP2LoopSounderElem",
		"DeviceP2LoopSounderWithoutExtAiElem",
		"DiagnosticLoadDeviceInterface",
		"EposElement",
		"ExchangeDateInterface",
		"FC20Element",
		"FixPointP2Interface",
		"MaxCurrentCapabilityInterface",
		"PairedDeviceInterface",
		"PhysicalElemInterface",
		"QbusInterface",
		"ReferenceableInterface",
		"SintesoVersionInterface"
	};

	  /**
	  * <p>
	  * The element type description of this element.
	  * <code>null</code> if not yet set.
	  * </p>
	  */
	private static ElementTypeDescription elementTypeDescription = null; 
		


	/**
	 * Builds the shared static type description on first construction, so every instance returns
	 * the same object from getElementTypeDescription.
	 */
	protected DeviceP2LoopSounderWithoutExtAiFDS225WElem(
			DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);

		// Create the element type description if it is "null".
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}


	public DeviceP2LoopSounderWithoutExtAiFDS225WElem(final Map propertiesAndReferences) throws QuickletException {
		// The delegating constructor runs before the arrays exist, so initArrays must come next,
		// before setFields or decode writes any feature.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	    setFields(propertiesAndReferences);
	}

	/**
	 * Creates the element from encoded data.
	 * 
	 * @param buffer The encoded element data.
	 * @throws QuickletException If decoding fails.
	 */
	public DeviceP2LoopSounderWithoutExtAiFDS225WElem(final DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		// decode overwrites the defaults set by initArrays with the encoded values.
		decode(buffer);
	}
		
	public DeviceP2LoopSounderWithoutExtAiFDS225WElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}
	
	
	private static void createElementTypeDescription()
		{

		// Get the indexes to overwrite from the features of the super element.

		int[] overwrittenPropertyIndexList = {1, 2};


		PropertyDescription[] propertyList;
		ReferenceDescription[] referenceList;
		ChildGroupDescription[] childGroupList;
		CommandInfo[] commandInfos;

		// Create the property descriptions. 
		propertyList = new PropertyDescription[5];
		// Create the property "customAudioLibraryId"
		try {
			// Each description pairs a feature name with its slot in featureArray (e.g.
			// INT_customAudioLibraryId = 20) and a per-type number (43 to 47). The slot must stay
			// below the matching *_PROPERTIES_COUNT, or initArrays allocates too short an array.
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
				"customAudioLibraryId",
				ElementPropertyType.INT,
				FeatureCategory.CONFIG,
				false,
				true,
				1,
				1,
				false,
				INT_customAudioLibraryId,
				43,
				int.class,
				AbstractDsElement.elementServices.getFeatureCodecInt(),
				null);
			// Create the property "hwSubType"
propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
				"hwSubType",
				ElementPropertyType.INT,
				FeatureCategory.CONFIG,
				false,
				true,
				1,
				1,
				false,
				16,
				44,
				int.class,
				AbstractDsElement.elementServices.getFeatureCodecInt(),
				null);
			// Create the property "hwType"
propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
				"hwType",
				ElementPropertyType.INT,
				FeatureCategory.CONFIG,
				false,
				true,
				1,
				1,
				false,
				7,
				45,
				int.class,
				AbstractDsElement.elementServices.getFeatureCodecInt(),
				null);
			// Create the property "is1500mASupported"
			propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
				"is1500mASupported",
				ElementPropertyType.BOOLEAN,
				FeatureCategory.CONFIG,
				false,
				true,
				1,
				1,
				false,
				BOOLEAN_is1500mASupported,
				46,
				boolean.class,
				AbstractDsElement.elementServices.getFeatureCodecBoolean(),
				null);
			// Create the property "voltageLineMinimal"
			propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription(
				"voltageLineMinimal",
				ElementPropertyType.FLOATTHREEDECIMALPLACESASINT,
				FeatureCategory.PROCESS,
				true,
				true,
				1,
				1,
				false,
				INT_voltageLineMinimal,
				47,
				int.class,
				AbstractDsElement.elementServices.getFeatureCodecInt(),
				null);
			} catch ( RuntimeException e  ) 
			  {
				// A failure here leaves elementTypeDescription null, so the error is logged and
				// rethrown rather than producing an element with no type description.
				String msg = AbstractDsElement.getErrorMessage(
					AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					new String[] { "DeviceP2LoopSounderWithoutExtAiFDS225WElem" }, 
					e);
				AbstractDsElement.log.logp(Level.ERROR,
					"DeviceP2LoopSounderWithoutExtAiFDS225WElem",
					"static()",
					msg.toString());
				throw new RuntimeException(msg);
			}
	
		// This element adds no references of its own, so the merged reference list equals the
		// parent's.
		referenceList = new ReferenceDescription[0];
		// Create the child group descriptions.
		childGroupList = new ChildGroupDescription[1];
		// Create the child group "voice".
		childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
			"voice",
			FeatureCategory.CONFIG,
			"ChannelPhysSounderP2LoopAd18VoiceElem",
			true,
			1,
			1,
			false,
			childGroup_voice,
			53,
			dsElementClass == null 
			? ( dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") )
			: dsElementClass
			,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// The full command set of this type. Parent descriptions are merged below, but commands
		// are not, so any command the element should accept must be listed here.
		commandInfos = new CommandInfo[] {
			CommandPoolImpl.rqDisableRawDataLogging,
			CommandPoolImpl.rqEnableRawDataSet1Logging,
			CommandPoolImpl.rqEnableRawDataSet2Logging,
			CommandPoolImpl.rqEnableRawDataSet3Logging,
			CommandPoolImpl.rqRemoveDevice,
			CommandPoolImpl.rqSetCustomerText
		};


		// Get the property list of the super element.
		final PropertyDescription[] fatherProperties = 
			DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getPropertyList();

		// Put the property descriptions into one list.
		List newPropertys = 
			AbstractDsElement.copyFeatureList(
				fatherProperties,
				propertyList,
				overwrittenPropertyIndexList,
				fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		// Get the new property description array.
		final PropertyDescription[] newPropertyList =

				((PropertyDescription[])newPropertys.toArray(
					new PropertyDescription[
						fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]));

		// Get the reference list of the super element.
		final ReferenceDescription[] fatherReferences = 
			DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getReferenceList();
		// Put the reference descriptions into one list.
		final ReferenceDescription[] newReferenceList = 
			new ReferenceDescription[fatherReferences.length + referenceList.length];
		// Parent references come first so their indexes stay the same in the subtype; new ones
		// follow.
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		// Get the child group list of the super element.
		final ChildGroupDescription[] fatherChildGroups = 
			DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getChildGroupList();
		// Put the child group descriptions into one list.
		final ChildGroupDescription[] newChildGroupList = 
			new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		// Parent child groups keep their positions, and "voice" is appended after them.
		// childGroup_voice (4) relies on the parent having exactly four groups, and
		// CHILD_GROUPS_COUNT (5) must cover it.
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);


		// Create the element type description.
		elementTypeDescription = 
			AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, 
				commandInfos,
				Discipline.FIRE,
				ElementCategory.DEVICE_P2_EN,
				"DeviceP2LoopSounderWithoutExtAiFDS225WElem", 
				false,
				60);
	}

	/**
	 * Sizes every feature array for this subtype, which has more slots than the parent, and then
	 * fills in defaults. It must run before any getter or setter touches featureArray.
	 */
	private void initArrays()
	{
		featureArray.intProperties     = new  int [INT_PROPERTIES_COUNT];
		featureArray.longProperties     = new  long [LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new  boolean [BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties   = new  byte [BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new  Object [OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList =
			createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList  = 
			createList(REFERENCES_COUNT);
		initDerivedPropertiesArrays();
	}

	/**
	 * The parent defaults are set first, then this subtype sets its own values and overrides the
	 * inherited hwSubType and hwType slots (16 and 7). hwType defaults to 114 here.
	 */
	protected void initDerivedPropertiesArrays()
	{
		super.initDerivedPropertiesArrays();
		featureArray.intProperties[INT_customAudioLibraryId] = (int) 0l ;
		featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true ;
		featureArray.intProperties[INT_voltageLineMinimal] = (int) 0l ;
		// hwSubType
		featureArray.intProperties[16] = (int) 0l ;
		// hwType
		featureArray.intProperties[7] = 114 ;

	}
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}


	/**
	 * Static access creates the description lazily, so addToVoice and removeFromVoice work even
	 * before any instance has been constructed.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// Create the element type description if it is "null".
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * Returns a copy so callers cannot change the shared static list. The list starts with this
	 * type's own name.
	 */
	public String[] getSuperElements() {
		final String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	  /**
	   * Returns the property "customAudioLibraryId".
	   * 
	   * @return The value of the property.
	   */
	public  int getCustomAudioLibraryId()  {
		return featureArray.intProperties[INT_customAudioLibraryId];
	}

	  /**
	   * Returns the property "is1500mASupported".
	   * 
	   * @return The value of the property.
	   */
	public  boolean getIs1500mASupported()  {
		return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
	}

	  /**
	   * Returns the property "voltageLineMinimal".
	   * 
	   * @return The value of the property.
	   */
	public int getVoltageLineMinimal() {
		return featureArray.intProperties[INT_voltageLineMinimal];
	}

  /**
   * Sets the property "customAudioLibraryId" and consistently makes
   * all necessary internal updates.
   * 
   * @param value The new value of the property.
   * 
   * @return false if the value could not be stored persistently, true otherwise.
   */
	public final boolean setCustomAudioLibraryId(int value) 
	{
		// Compare, write, persist and notify happen under one lock, so concurrent setters cannot
		// interleave. If the value is unchanged, nothing is stored and watchers are not notified.
		synchronized (this) 
		{
			if (value != featureArray.intProperties[INT_customAudioLibraryId]) 
			{
				featureArray.intProperties[INT_customAudioLibraryId] = value;
				// On a persist failure the new value stays in memory, but watchers are not
				// notified, and false is returned.
				if(!storePersistentValue(getElementTypeDescription().getPropertyList()[43], 43))
				{
					return false;
				}
				notifyElementWatches();
			}
			return true;
		}
	}


  /**
   * Sets the property "is1500mASupported" and consistently makes
   * all necessary internal updates.
   * 
   * @param value The new value of the property.
   * 
   * @return false if the value could not be stored persistently, true otherwise.
   */
	public final boolean setIs1500mASupported(boolean value) 
	{
		synchronized (this) 
		{
			if (value != featureArray.booleanProperties[BOOLEAN_is1500mASupported]) 
			{
				featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;
				// Returns false without notifying if persisting fails. The in-memory value is
				// already changed by then.
				if(!storePersistentValue(getElementTypeDescription().getPropertyList()[44], 44))
				{
					return false;
				}
				notifyElementWatches();
			}
			return true;
		}
	}


  /**
   * Sets the property "voltageLineMinimal" and consistently makes
   * all necessary internal updates.
   * 
   * @param value The new value of the property.
   * 
   * @return false if the value could not be stored persistently, true otherwise.
   */
	public final boolean setVoltageLineMinimal(int value) 
	{
		synchronized (this) 
		{
			if (value != featureArray.intProperties[INT_voltageLineMinimal]) 
			{
				featureArray.intProperties[INT_voltageLineMinimal] = value;
				// Returns false without notifying if persisting fails. The in-memory value is
				// already changed by then.
				if(!storePersistentValue(getElementTypeDescription().getPropertyList()[45], 45))
				{
					return false;
				}
				notifyElementWatches();
			}
			return true;
		}
	}


	public ChannelPhysSounderP2LoopAd18VoiceElem getVoice() 
	{
		// "voice" is a single-entry group (min and max 1), so getSingle is used. The cast relies
		// on the group's declared element type.
		return ((ChannelPhysSounderP2LoopAd18VoiceElem)featureArray.childGroupList.getSingle(childGroup_voice));
	}

	public int addToVoice(ChannelPhysSounderP2LoopAd18VoiceElem child)
	    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
	   // The group description carries the checks for type and multiplicity. A change outside
	   // configuration mode raises NotInConfigurationModeException.
	   return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_voice));
	}
	public int removeFromVoice(ChannelPhysSounderP2LoopAd18VoiceElem child)
	    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
	   return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_voice));
	}


	static Class dsElementClass ;

	/**
	 * A missing class is turned into NoClassDefFoundError, so static initialisation fails with an
	 * Error instead of a checked exception.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}


  /**
    * <p>
	* Defines the commands of the etdl element.
    * </p>
    */
	public interface Commands 
		extends 
			AudioLibraryIdInterface.Commands,
			DeviceP2LoopSounderWithoutExtAiElem.Commands,
			DiagnosticLoadDeviceInterface.Commands,
			FixPointP2Interface.Commands,
			MaxCurrentCapabilityInterface.Commands
	{
	}

}
