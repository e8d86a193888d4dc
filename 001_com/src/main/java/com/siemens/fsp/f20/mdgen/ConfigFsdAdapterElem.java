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

import java.util.Map;

/**
 * This element type extends ConfigElem. Its property, child group and command descriptions are
 * built once per class and shared by all instances. Every index constant below addresses a slot in
 * arrays that also hold the father's slots.
 */
public class ConfigFsdAdapterElem extends ConfigElem {
	// The following definitions allow a more readable access to the dynamically generated arrays
	// Definition of the amount of base type properties
	private static final int INT_PROPERTIES_COUNT = 10;
	/**
	 * These counts size the per-instance arrays and must exceed every index used in this class and
	 * its father. For example, BOOLEAN_saboAlarm 3 needs a count of at least 4.
	 */
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 4;
	// Property indices for boolean properties
	protected static final int BOOLEAN_saboAlarm = 3;
	// Definition of the amount of base type properties
	private static final int OBJECT_PROPERTIES_COUNT = 11;
	// Property indices for object properties
	protected static final int OBJECT_releaseMode = 10;
	// Definition of the amount of child groups
	private static final int CHILD_GROUPS_COUNT = 11;
	// Child group indices
	protected static final int childGroup_incidentFault = 2;
	/**
	 * Child group indices 2 through 10 belong to this type. CHILD_GROUPS_COUNT 11 must be greater
	 * than the highest one, 10.
	 */
	protected static final int childGroup_incidentFsdReleased = 3;
	protected static final int childGroup_incidentIsolSabotage = 4;
	protected static final int childGroup_incidentSaboAlarm = 5;
	protected static final int childGroup_inputFsdAdapterSabotage = 6;
	protected static final int childGroup_outputFsdAdapterConfirmationRt = 7;
	protected static final int childGroup_outputFsdAdapterFireAlarm = 8;
	protected static final int childGroup_outputFsdAdapterHeating = 9;
	protected static final int childGroup_visibilities = 10;


	/**
	 * The array to store the super element names.
	 */
	private static final String[] superElements = {
		"ConfigFsdAdapterElem", 
		"ApplicationObjectInterface", 
		"BACnetIntrinsicReportingInterface", 
		"BACnetLifeSafetyInterface", 
		"BACnetLifeSafetyZoneInterface", 
		"BACnetStructuredViewInterface", 
		"ConfigElem", 
		"ConfigurationAppendixableInterface", 
		"EposElement", 
		"FC20Element", 
		"ReferenceableInterface"};
		

	/**
	 * The ElementTypeDescription of this element type, created lazily on first use.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	static Class fsdReleaseModeEnumClass;
	static Class dsElementClass;
	
	
	/**
	 * Constructor with type information for element construction.
	 * Creates the element type description if it does not exist yet.
	 *
	 * @param dsElementInitializerObject Type information to construct this element
	 */
	protected ConfigFsdAdapterElem(DsElementInitializerObject dsElementInitializerObject){
		super(dsElementInitializerObject);
		// The shared description is created lazily by the first instance that needs it. Later
		// instances reuse the static value.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	} // protected ConfigFsdAdapterElem(DsElementInitializerObject dsElementInitializerObject)

	/**
	 * Constructor that allocates all the internal arrays and fills the element properties with property
	 * initialization data as well as referenced elements with element reference information.
	 *
	 * @param propertiesAndReferences  The reference and property data used to fill this element
	 * @throws QuickletException
	 */
	public ConfigFsdAdapterElem(Map propertiesAndReferences)
	throws QuickletException
	{
		this(dsElementInitializerObject);
		// The arrays must exist before setFields or decode write into them, so this order cannot
		// be swapped.
		initArrays();
		setFields(propertiesAndReferences);
	} // ConfigFsdAdapterElem(Map propertiesAndReferences)

  
	/**
	 * Decode constructor.
	 * Constructor that allocates all the internal arrays and fills the element properties
	 * with the data decoded from the given buffer.
	 *
     * @param  buffer                The buffer to read from.
	 * @throws QuickletException
	 */
	public ConfigFsdAdapterElem(DecodeData buffer)
	throws QuickletException
	{
		this(dsElementInitializerObject);
		// Decoding fills slots that initArrays has just defaulted. Any field missing from the
		// buffer keeps its default.
		initArrays();
		decode(buffer);
	} // ConfigFsdAdapterElem(DecodeData buffer)

	

	/**
	 * Creates an element instance that is initialised with default values.
	 * 
	 * @throws QuickletException
	 */
	public ConfigFsdAdapterElem()
	throws QuickletException
	{
		this(dsElementInitializerObject);
		// This constructor gives an element carrying only default values; no data is applied.
		initArrays();
	} // ConfigFsdAdapterElem()

	/**
	 * Creates the element type description for the ConfigFsdAdapterElem element.
	 * The descriptions of the father element come first, followed by the ones of this element.
	 */
	private static void createElementTypeDescription()
	{
		PropertyDescription[] propertyList = new PropertyDescription[2];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[9];
		try {
			// OBJECT_releaseMode (10) is the last slot of the 11-slot object array; the earlier
			// slots are filled by the father. The default used for this property is
			// ALARM_AND_RT_RELEASE_ACK. The enum class is looked up once and then kept in a static
			// field.
			propertyList[0] = elementServices.createPropertyDescription("releaseMode", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 1, 1, false, OBJECT_releaseMode, 26, 
				(fsdReleaseModeEnumClass == null) 
				? (fsdReleaseModeEnumClass = classForName("com.siemens.fsp.f20.mdgen.FsdReleaseModeEnum"))
				: fsdReleaseModeEnumClass, elementServices.getFeatureCodecEnum(), FsdReleaseModeEnum.ALARM_AND_RT_RELEASE_ACK);
			// BOOLEAN_saboAlarm (3) is the last slot of the 4-slot boolean array. It must stay
			// below BOOLEAN_PROPERTIES_COUNT, or initArrays leaves it out of range.
			propertyList[1] = elementServices.createPropertyDescription("saboAlarm", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_saboAlarm, 27, boolean.class, elementServices.getFeatureCodecBoolean(), null);
		} catch(RuntimeException e) {
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "ConfigFsdAdapterElem" }, e);
			log.logp(Level.ERROR, "ConfigFsdAdapterElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}
		// Every child group uses DsElement as its element class. That class is resolved on first
		// use and cached in dsElementClass, so later groups reuse it.
		childGroupList[0] = elementServices.createChildGroupDescription(
			"incidentFault", 
			FeatureCategory.CONFIG, 
			"IncidentFaultElem", 
			true,
			1, 
			1, 
			false, 
			childGroup_incidentFault, 
			30,
						(dsElementClass != null) ? dsElementClass
							: (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")), 
			elementServices.getFeatureCodecChildGroup());
		childGroupList[1] = elementServices.createChildGroupDescription(
			"incidentFsdReleased", 
			FeatureCategory.CONFIG, 
			"IncidentTechnicalFsdReleasedElem", 
			true,
			1, 
			1, 
			false, 
			childGroup_incidentFsdReleased, 
			31,
						(dsElementClass != null) ? dsElementClass
							: (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")), 
			elementServices.getFeatureCodecChildGroup());
		childGroupList[2] = elementServices.createChildGroupDescription(
			"incidentIsolSabotage", 
			FeatureCategory.CONFIG, 
			"IncidentIsolPartialSabotageElem", 
			true,
			1, 
			1, 
			false, 
			childGroup_incidentIsolSabotage, 
			32,
						(dsElementClass != null) ? dsElementClass
							: (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")), 
			elementServices.getFeatureCodecChildGroup());
		childGroupList[3] = elementServices.createChildGroupDescription(
			"incidentSaboAlarm", 
			FeatureCategory.CONFIG, 
			"IncidentAlarmFireSaboElem", 
			true,
			1, 
			1, 
			false, 
			childGroup_incidentSaboAlarm, 
			33,
						(dsElementClass != null) ? dsElementClass
							: (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")), 
			elementServices.getFeatureCodecChildGroup());
		childGroupList[4] = elementServices.createChildGroupDescription(
			"inputFsdAdapterSabotage", 
			FeatureCategory.CONFIG, 
			"ChannelLogInputFsdAdapterSabotageElem", 
			true,
			1, 
			1, 
			false, 
			childGroup_inputFsdAdapterSabotage, 
			34,
						(dsElementClass != null) ? dsElementClass
							: (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")), 
			elementServices.getFeatureCodecChildGroup());
		childGroupList[5] = elementServices.createChildGroupDescription(
			"outputFsdAdapterConfirmationRt", 
			FeatureCategory.CONFIG, 
			"ChannelLogOutputFsdAdapterConfirmationRtElem", 
			true,
			1, 
			1, 
			false, 
			childGroup_outputFsdAdapterConfirmationRt, 
			35,
						(dsElementClass != null) ? dsElementClass
							: (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")), 
			elementServices.getFeatureCodecChildGroup());
		childGroupList[6] = elementServices.createChildGroupDescription(
			"outputFsdAdapterFireAlarm", 
			FeatureCategory.CONFIG, 
			"ChannelLogOutputFsdAdapterFireAlarmElem", 
			true,
			1, 
			1, 
			false, 
			childGroup_outputFsdAdapterFireAlarm, 
			36,
						(dsElementClass != null) ? dsElementClass
							: (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")), 
			elementServices.getFeatureCodecChildGroup());
		childGroupList[7] = elementServices.createChildGroupDescription(
			"outputFsdAdapterHeating", 
			FeatureCategory.CONFIG, 
			"ChannelLogOutputFsdAdapterHeatingElem", 
			true,
			1, 
			1, 
			false, 
			childGroup_outputFsdAdapterHeating, 
			37,
						(dsElementClass != null) ? dsElementClass
							: (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")), 
			elementServices.getFeatureCodecChildGroup());
		// This is the only child group that is optional and multi-valued: it holds 0 to 1024
		// entries. All the other groups above require exactly one child.
		childGroupList[8] = elementServices.createChildGroupDescription(
			"visibilities", 
			FeatureCategory.CONFIG, 
			"VisibilityFsdElem", 
			true,
			0, 
			1024, 
			true, 
			childGroup_visibilities, 
			38,
						(dsElementClass != null) ? dsElementClass
							: (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")), 
			elementServices.getFeatureCodecChildGroup());
		// These are the commands attached to the type description. The Commands interface below
		// exposes constants for only the first four of them.
		CommandInfo[] commandInfos = new CommandInfo[] {
			CommandPoolImpl.rqLockFsd, 
			CommandPoolImpl.rqOffSabotage, 
			CommandPoolImpl.rqOnSabotage, 
			CommandPoolImpl.rqReleaseFsd, 
			CommandPoolImpl.rqSetCustomerText, 
			}; 
		// The father's descriptions are copied first so that inherited indices keep their
		// positions. This type's entries are appended after them, which is what the literal
		// indices 26 and 27 in the setters depend on.
		PropertyDescription[] fatherProperties = ConfigElem.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		// inherited superElements property descriptions first
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		// this element properties descriptions second
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length ,propertyList.length);
		// This type adds no references, so the merged reference list is just a copy of the
		// father's.
		ReferenceDescription[] fatherReferences = ConfigElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		// first inherited super elements references
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		// own references
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		// The father's child groups come first; the nine own groups follow in the order of
		// childGroupList.
		ChildGroupDescription[] fatherChildGroups = ConfigElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		// first inherited super elements child groups
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		// own child groups
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		// The last argument, 40, is passed alongside the feature ids 26 to 38 used above. Keep it
		// consistent if ids are added.
		elementTypeDescription = elementServices.createElementTypeDescription(
			newPropertyList, 
			newReferenceList, 
			newChildGroupList, 
			commandInfos, 
			Discipline.FIRE, 
			ElementCategory.KEY_DEPOT, 		
			"ConfigFsdAdapterElem", // name of concrete element type
			false,
			40	
			);
	}
	
	
	/**
	 * Allocates all internal property arrays of this element and fills them with default values.
	 * @see #initDerivedPropertiesArrays()
	 */
	private void initArrays(){
		// A fresh array is allocated on each call, so this replaces any values already present
		// rather than merging with them.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		// This runs last so that defaults are written into the arrays just allocated.
		initDerivedPropertiesArrays();
	} // private void initArrays()

	
	/**
	 * Fills the property arrays with the defaults of the father element and of this element.
	 * Is called from initArrays().
	 * @see #initArrays()
	 */
	protected void initDerivedPropertiesArrays(){
		// get from the superElemenet the property arrays
		super.initDerivedPropertiesArrays();
		// set default values
			featureArray.booleanProperties[BOOLEAN_saboAlarm] = false;
	}

	
	/**
	 * The to this element type associated ElementTypeDescription will be returned.
	 *
	 * @return ElementTypeDescription of this element instance. 
	 */
	public ElementTypeDescription getElementTypeDescription()
	{
		// This returns the static field directly. It relies on the constructor having created the
		// description, which every constructor path ensures.
		return elementTypeDescription;
	} // public ElementTypeDescription getElementTypeDescription()

	public static ElementTypeDescription elementTypeDescription()
	{
		// The static accessor creates the description on demand, so it works before any instance
		// exists. The add and remove methods rely on this.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/*
	 * get the element type names of the whole inheritance path of the element
	 * including the name of the current element. The array contains the element
	 * type itself first, followed by the super element types in alphabetical order.
	 * @return String[] contains the super element type list for the element.
	 */
	public String[] getSuperElements()
	{
		// The array order is the element type first and then the super types. A copy is returned
		// so that callers cannot change the shared static array.
		String[] arrayToReturn = new String[ superElements.length ];
		// return a defensive copy from static array
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}



	/**
	 * Will return the value of the releaseMode property.
	 * 
	 * @return The releaseMode value.
	 */
	public FsdReleaseModeEnum getReleaseMode()
	{
		// The cast assumes the slot holds a FsdReleaseModeEnum or null. Setting it through
		// setReleaseMode keeps it so.
		return ((FsdReleaseModeEnum) featureArray.objectProperties[OBJECT_releaseMode]);
	}

	/**
	 * Will return the value of the saboAlarm property.
	 * 
	 * @return The saboAlarm value.
	 */
	public boolean getSaboAlarm()
	{
		return featureArray.booleanProperties[BOOLEAN_saboAlarm];
	}

	/**
	 * Will set the releaseMode property of this element to the passed value.
	 *
	 * @param value The value to be set.
	 * @return boolean True when storage successfull, false otherwise.
	 */
	public final boolean setReleaseMode(FsdReleaseModeEnum value)
	{
		synchronized (this){
			// Storing and notifying happen only when the value differs, so setting the same value
			// again returns true with no side effects. A null value is compared through equals on
			// the argument, so it is not accepted here.
			if (!value.equals(featureArray.objectProperties[OBJECT_releaseMode])){
				featureArray.objectProperties[OBJECT_releaseMode] = value;
				// The index 26 must equal releaseMode's position in the merged property list,
				// which puts the father's 26 descriptions first. It must also match the feature id
				// 26 given in createElementTypeDescription. Adding a property to the father shifts
				// this position, so the literal here must change with it.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[26], 26)) {
					return false;
				}
				notifyElementWatches();
				return true;
			}else{
				return true;
			}
		}
	}

	/**
	 * Will set the saboAlarm property of this element to the passed value.
	 *
	 * @param value The value to be set.
	 * @return boolean True when storage successfull, false otherwise.
	 */
	public final boolean setSaboAlarm(boolean value)
	{
		synchronized (this){
			// As with releaseMode, an unchanged value skips storing and notification and still
			// reports success.
			if (value != featureArray.booleanProperties[BOOLEAN_saboAlarm]){
				featureArray.booleanProperties[BOOLEAN_saboAlarm] = value;
				// The index 27 follows the same rule as in setReleaseMode: saboAlarm comes
				// directly after releaseMode in the merged list. It must also match the feature id
				// 27 used in its description.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[27], 27)) {
					return false;
				}
				notifyElementWatches();
				return true;
			}else{
				return true;
			}
		}
	}


	/**
	* Will return the element referenced by the incidentFault child reference.
	* 
	* @return IncidentFaultElem The referenced element.
	*/
		public IncidentFaultElem getIncidentFault()
	{
		// Each single-valued group is read with getSingle at its own index. The cast must match
		// the element type named in that group's description.
		return (IncidentFaultElem) featureArray.childGroupList.getSingle(childGroup_incidentFault);
	}

	/**
	* Will return the element referenced by the incidentFsdReleased child reference.
	* 
	* @return IncidentTechnicalFsdReleasedElem The referenced element.
	*/
		public IncidentTechnicalFsdReleasedElem getIncidentFsdReleased()
	{
		return (IncidentTechnicalFsdReleasedElem) featureArray.childGroupList.getSingle(childGroup_incidentFsdReleased);
	}

	/**
	* Will return the element referenced by the incidentIsolSabotage child reference.
	* 
	* @return IncidentIsolPartialSabotageElem The referenced element.
	*/
		public IncidentIsolPartialSabotageElem getIncidentIsolSabotage()
	{
		return (IncidentIsolPartialSabotageElem) featureArray.childGroupList.getSingle(childGroup_incidentIsolSabotage);
	}

	/**
	* Will return the element referenced by the incidentSaboAlarm child reference.
	* 
	* @return IncidentAlarmFireSaboElem The referenced element.
	*/
		public IncidentAlarmFireSaboElem getIncidentSaboAlarm()
	{
		return (IncidentAlarmFireSaboElem) featureArray.childGroupList.getSingle(childGroup_incidentSaboAlarm);
	}

	/**
	* Will return the element referenced by the inputFsdAdapterSabotage child reference.
	* 
	* @return ChannelLogInputFsdAdapterSabotageElem The referenced element.
	*/
		public ChannelLogInputFsdAdapterSabotageElem getInputFsdAdapterSabotage()
	{
		return (ChannelLogInputFsdAdapterSabotageElem) featureArray.childGroupList.getSingle(childGroup_inputFsdAdapterSabotage);
	}

	/**
	* Will return the element referenced by the outputFsdAdapterConfirmationRt child reference.
	* 
	* @return ChannelLogOutputFsdAdapterConfirmationRtElem The referenced element.
	*/
		public ChannelLogOutputFsdAdapterConfirmationRtElem getOutputFsdAdapterConfirmationRt()
	{
		return (ChannelLogOutputFsdAdapterConfirmationRtElem) featureArray.childGroupList.getSingle(childGroup_outputFsdAdapterConfirmationRt);
	}

	/**
	* Will return the element referenced by the outputFsdAdapterFireAlarm child reference.
	* 
	* @return ChannelLogOutputFsdAdapterFireAlarmElem The referenced element.
	*/
		public ChannelLogOutputFsdAdapterFireAlarmElem getOutputFsdAdapterFireAlarm()
	{
		return (ChannelLogOutputFsdAdapterFireAlarmElem) featureArray.childGroupList.getSingle(childGroup_outputFsdAdapterFireAlarm);
	}

	/**
	* Will return the element referenced by the outputFsdAdapterHeating child reference.
	* 
	* @return ChannelLogOutputFsdAdapterHeatingElem The referenced element.
	*/
		public ChannelLogOutputFsdAdapterHeatingElem getOutputFsdAdapterHeating()
	{
		return (ChannelLogOutputFsdAdapterHeatingElem) featureArray.childGroupList.getSingle(childGroup_outputFsdAdapterHeating);
	}

	/**
	* Will return the elements referenced by the visibilities child reference.
	* 
	* @return VisibilityFsdElem[] The array with the referenced elements.
	*/
		public VisibilityFsdElem[] getVisibilities()
	{
		// The typed empty array fixes the runtime component type of the result. An empty group
		// yields a zero-length array.
		return (VisibilityFsdElem[]) featureArray.childGroupList.toArray(new VisibilityFsdElem[0], childGroup_visibilities);
	}




	/**
	* Will add the referenced element to the incidentFault child group property array.
	* 
	* @param child The child element to add.
	*
	* @return int - returnCode of childgroup operation (execute).
	*/
	public int addToIncidentFault(IncidentFaultElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// The group description is looked up through the static accessor, which builds it if it
		// does not exist yet. The allowed count and the configuration mode apply as declared for
		// the group.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
	}



	/**
	* Will remove the referenced element from the incidentFault child group property array.
	* 
	* @param child The child element to remove.
	*
	* @return int - returnCode of childgroup operation (execute).
	*/
	public int removeFromIncidentFault(IncidentFaultElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// Removal uses the same group description as addition, so the group's limits govern both.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
	}


	/**
	* Will add the referenced element to the incidentFsdReleased child group property array.
	* 
	* @param child The child element to add.
	*
	* @return int - returnCode of childgroup operation (execute).
	*/
	public int addToIncidentFsdReleased(IncidentTechnicalFsdReleasedElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFsdReleased));
	}



	/**
	* Will remove the referenced element from the incidentFsdReleased child group property array.
	* 
	* @param child The child element to remove.
	*
	* @return int - returnCode of childgroup operation (execute).
	*/
	public int removeFromIncidentFsdReleased(IncidentTechnicalFsdReleasedElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFsdReleased));
	}


	/**
	* Will add the referenced element to the incidentIsolSabotage child group property array.
	* 
	* @param child The child element to add.
	*
	* @return int - returnCode of childgroup operation (execute).
	*/
	public int addToIncidentIsolSabotage(IncidentIsolPartialSabotageElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsolSabotage));
	}



	/**
	* Will remove the referenced element from the incidentIsolSabotage child group property array.
	* 
	* @param child The child element to remove.
	*
	* @return int - returnCode of childgroup operation (execute).
	*/
	public int removeFromIncidentIsolSabotage(IncidentIsolPartialSabotageElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsolSabotage));
	}


	/**
	* Will add the referenced element to the incidentSaboAlarm child group property array.
	* 
	* @param child The child element to add.
	*
	* @return int - returnCode of childgroup operation (execute).
	*/
	public int addToIncidentSaboAlarm(IncidentAlarmFireSaboElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentSaboAlarm));
	}



	/**
	* Will remove the referenced element from the incidentSaboAlarm child group property array.
	* 
	* @param child The child element to remove.
	*
	* @return int - returnCode of childgroup operation (execute).
	*/
	public int removeFromIncidentSaboAlarm(IncidentAlarmFireSaboElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentSaboAlarm));
	}


	/**
	* Will add the referenced element to the inputFsdAdapterSabotage child group property array.
	* 
	* @param child The child element to add.
	*
	* @return int - returnCode of childgroup operation (execute).
	*/
	public int addToInputFsdAdapterSabotage(ChannelLogInputFsdAdapterSabotageElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputFsdAdapterSabotage));
	}



	/**
	* Will remove the referenced element from the inputFsdAdapterSabotage child group property array.
	* 
	* @param child The child element to remove.
	*
	* @return int - returnCode of childgroup operation (execute).
	*/
	public int removeFromInputFsdAdapterSabotage(ChannelLogInputFsdAdapterSabotageElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputFsdAdapterSabotage));
	}


	/**
	* Will add the referenced element to the outputFsdAdapterConfirmationRt child group property array.
	* 
	* @param child The child element to add.
	*
	* @return int - returnCode of childgroup operation (execute).
	*/
	public int addToOutputFsdAdapterConfirmationRt(ChannelLogOutputFsdAdapterConfirmationRtElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_outputFsdAdapterConfirmationRt));
	}



	/**
	* Will remove the referenced element from the outputFsdAdapterConfirmationRt child group property array.
	* 
	* @param child The child element to remove.
	*
	* @return int - returnCode of childgroup operation (execute).
	*/
	public int removeFromOutputFsdAdapterConfirmationRt(ChannelLogOutputFsdAdapterConfirmationRtElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_outputFsdAdapterConfirmationRt));
	}


	/**
	* Will add the referenced element to the outputFsdAdapterFireAlarm child group property array.
	* 
	* @param child The child element to add.
	*
	* @return int - returnCode of childgroup operation (execute).
	*/
	public int addToOutputFsdAdapterFireAlarm(ChannelLogOutputFsdAdapterFireAlarmElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_outputFsdAdapterFireAlarm));
	}



	/**
	* Will remove the referenced element from the outputFsdAdapterFireAlarm child group property array.
	* 
	* @param child The child element to remove.
	*
	* @return int - returnCode of childgroup operation (execute).
	*/
	public int removeFromOutputFsdAdapterFireAlarm(ChannelLogOutputFsdAdapterFireAlarmElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_outputFsdAdapterFireAlarm));
	}


	/**
	* Will add the referenced element to the outputFsdAdapterHeating child group property array.
	* 
	* @param child The child element to add.
	*
	* @return int - returnCode of childgroup operation (execute).
	*/
	public int addToOutputFsdAdapterHeating(ChannelLogOutputFsdAdapterHeatingElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_outputFsdAdapterHeating));
	}



	/**
	* Will remove the referenced element from the outputFsdAdapterHeating child group property array.
	* 
	* @param child The child element to remove.
	*
	* @return int - returnCode of childgroup operation (execute).
	*/
	public int removeFromOutputFsdAdapterHeating(ChannelLogOutputFsdAdapterHeatingElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_outputFsdAdapterHeating));
	}


	/**
	* Will add the referenced element to the visibilities child group property array.
	* 
	* @param child The child element to add.
	*
	* @return int - returnCode of childgroup operation (execute).
	*/
	public int addToVisibilities(VisibilityFsdElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// Adding here is limited to the group's maximum of 1024 entries.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_visibilities));
	}



	/**
	* Will remove the referenced element from the visibilities child group property array.
	* 
	* @param child The child element to remove.
	*
	* @return int - returnCode of childgroup operation (execute).
	*/
	public int removeFromVisibilities(VisibilityFsdElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_visibilities));
	}


	// interface definition to access the element commands
	public static interface Commands extends ConfigElem.Commands { 
		/**
		 * These constants alias the shared Command values. Comparing them against Command directly
		 * gives the same result.
		 */
		public static final Command RQLOCKFSD = Command.RQLOCKFSD;
		public static final Command RQOFFSABOTAGE = Command.RQOFFSABOTAGE;
		public static final Command RQONSABOTAGE = Command.RQONSABOTAGE;
		public static final Command RQRELEASEFSD = Command.RQRELEASEFSD;		
	} // public static interface Commands
	


	/**
	 * The class is looked up by name and kept in a static field. The callers in
	 * createElementTypeDescription store the result the first time.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch(ClassNotFoundException e) {
			// The checked ClassNotFoundException is turned into an Error so that the callers need
			// not declare it. A missing class then fails the type setup.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
