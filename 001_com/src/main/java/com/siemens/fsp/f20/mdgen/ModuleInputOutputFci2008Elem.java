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

/**
 * Module element with a group of generic input/output channels and
 * incident fault child groups.
 */
public class ModuleInputOutputFci2008Elem extends ModuleCardCageElem
{
	// Constant for the count of int derived properties
	private static final int INT_PROPERTIES_COUNT = 16;
	/**
	 * Slot of moduleDebounce in featureArray.intProperties. It is the last slot of the 16
	 * allocated in initArrays, and it is passed as the storage index in
	 * createElementTypeDescription. The getter, the setter and initDerivedPropertiesArrays use the
	 * literal 15, so all of them must change together with this value.
	 */
	protected static final int INT_moduleDebounce = 15;
	// Constant for the count of long derived properties
	private static final int LONG_PROPERTIES_COUNT = 4;
	// Constant for the count of boolean derived properties
	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
	// Constant for the count of object derived properties
	private static final int OBJECT_PROPERTIES_COUNT = 14;
	// Constant for the count of child group derived properties
	private static final int CHILD_GROUPS_COUNT = 13;
	/**
	 * Slot indexes into featureArray.childGroupList. The five groups declared here take slots 8 to
	 * 12, so CHILD_GROUPS_COUNT must stay at 13 (12 + 1). Slots 0 to 7 are not assigned in this
	 * class.
	 */
	protected static final int childGroup_genericInputOutput = 8;
	protected static final int childGroup_incidentFault = 9;
	protected static final int childGroup_incidentFaultEarth = 10;
	protected static final int childGroup_incidentFaultFuse1 = 11;
	protected static final int childGroup_incidentFaultFuse2 = 12;
	// List that contains Stringrepresentation of all SuperElements
	private static final String [] superElements = {
		"ModuleInputOutputFci2008Elem",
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
		"PhysicalElemInterface",
		"QbusInterface",
		"ReferenceableInterface",
	};
	/**
	 * Built lazily on the first construction or the first call to elementTypeDescription(). It
	 * stays null if building throws, so the next call tries again.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	// Cached DsElement class used as element type of the child groups
	static Class dsElementClass;
	/**
	 * Constructors of ModuleInputOutputFci2008Elem.
	 * @param dsElementInitializerObject Object used for the initialization of DsElements
	 */
	protected ModuleInputOutputFci2008Elem(DsElementInitializerObject dsElementInitializerObject )
	{
		// The super constructor runs first, so the parent's static description is available when
		// the merged description is built below.
		super(dsElementInitializerObject);
		// The description is shared by every instance of this class and is built only once.
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
	}

	/**
	 * Constructors of ModuleInputOutputFci2008Elem.
	 *
	 * @param propertiesAndReferences map with all property and reference settings, may be <code>null</code>
	 * please take a look at {@link com.siemens.fsp.quickstep.codec.Codec Codec.getPropertyValuesAndReferences}
	 * to obtain such an Enumeration
	 * @throws QuickletException if a derived property could not be set.
	 * @pre propertiesAndReferences must be valid
	 */
	public ModuleInputOutputFci2008Elem(Map propertiesAndReferences) throws QuickletException
	{
		// initArrays must run before setFields, because setFields writes into the arrays that
		// initArrays allocates.
		this(dsElementInitializerObject);
		// Allocating here also resets the slots to the defaults set in
		// initDerivedPropertiesArrays. Any values from the map then override those defaults.
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Constructors of ModuleInputOutputFci2008Elem.
	 *
	 * @param buffer DecodeBuffer which contains encoded data
	 * @throws QuickletException if a derived Property could not be set.
	 * @pre All parameters are not <code>null</code>.
	 */
	public ModuleInputOutputFci2008Elem(DecodeData buffer) throws QuickletException
	{
		// The arrays must exist before decode fills them from the buffer.
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * Constructors of ModuleInputOutputFci2008Elem.
	 *
	 * @throws QuickletException if a derived Property could not be set.
	 */
	public ModuleInputOutputFci2008Elem() throws QuickletException
	{
		this(dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Returns the ElementDescription for a ModuleInputOutputFci2008Elem  <br>
	 * Static method to create the static ElementDescription to this class.
	 */
	private static void createElementTypeDescription()
	{
		// Positions in propertyList, hwCategory and hwType, that replace properties already
		// present in the parent's list instead of being appended to it.
		final int[] overwrittenPropertyIndexList = {0,1};
		// Property descriptions declared by this class. Entries 0 and 1 replace parent entries,
		// and entry 2 is new.
		final PropertyDescription[] propertyList = new PropertyDescription[3];
		final ReferenceDescription[] referenceList = new ReferenceDescription[0];
		// The five child groups declared here. They are appended after the parent's child groups.
		final ChildGroupDescription[] childGroupList = new ChildGroupDescription[5];
	try{
	// hwCategory is stored in int slot 12, and initDerivedPropertiesArrays gives it the default 1.
	propertyList[0]= elementServices.createPropertyDescription("hwCategory",ElementPropertyType.INT,FeatureCategory.CONFIG,false,true,1,1,false,
			12, 34,int.class, elementServices.getFeatureCodecInt(),null);
	// hwType is stored in int slot 13, and initDerivedPropertiesArrays gives it the default 60.
	propertyList[1]= elementServices.createPropertyDescription("hwType",ElementPropertyType.INT,FeatureCategory.CONFIG,false,true,1,1,false,
			13, 35,int.class, elementServices.getFeatureCodecInt(),null);
	propertyList[2]= elementServices.createPropertyDescription("moduleDebounce",ElementPropertyType.INT,FeatureCategory.CONFIG,false,true,
			1,1,false,
			INT_moduleDebounce, 36,int.class, elementServices.getFeatureCodecInt(),null);
	}catch (RuntimeException e){
		// A failure while building a property description is logged and then rethrown. Because of
		// that, elementTypeDescription stays null instead of holding a partial description.
		final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,new String[] {"ModuleInputOutputFci2008Elem"}, e);
		log.logp(Level.ERROR,"ModuleInputOutputFci2008Elem", "static()",msg.toString());
		throw new RuntimeException (msg);
	}
	// Exactly 12 channels (min 12, max 12) are required in this group. The DsElement class is
	// loaded once and then reused from dsElementClass for every group.
	childGroupList[0]= elementServices.createChildGroupDescription("genericInputOutput",FeatureCategory.CONFIG,"ChannelPhysInputOutputFci2008Elem",true,12,12,true,
		childGroup_genericInputOutput, 45, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"): dsElementClass), elementServices.getFeatureCodecChildGroup());
	// The incident fault groups each hold exactly one element (min 1, max 1).
	childGroupList[1]= elementServices.createChildGroupDescription("incidentFault",FeatureCategory.CONFIG,"IncidentFaultElem",true,1,1,false,
		childGroup_incidentFault, 46, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"): dsElementClass), elementServices.getFeatureCodecChildGroup());
	childGroupList[2]= elementServices.createChildGroupDescription("incidentFaultEarth",FeatureCategory.CONFIG,"IncidentFaultEarthElem",true,1,1,false,
		childGroup_incidentFaultEarth, 47, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"): dsElementClass), elementServices.getFeatureCodecChildGroup());
	childGroupList[3]= elementServices.createChildGroupDescription("incidentFaultFuse1",FeatureCategory.CONFIG,"IncidentFaultFuse1Elem",true,1,1,false,
		childGroup_incidentFaultFuse1, 48, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"): dsElementClass), elementServices.getFeatureCodecChildGroup());
	childGroupList[4]= elementServices.createChildGroupDescription("incidentFaultFuse2",FeatureCategory.CONFIG,"IncidentFaultFuse2Elem",true,1,1,false,
		childGroup_incidentFaultFuse2, 49, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"): dsElementClass), elementServices.getFeatureCodecChildGroup());
	final CommandInfo[] commandInfos = {
		CommandPoolImpl.rqReportHwVersion,
		CommandPoolImpl.rqReportSwVersion,
		CommandPoolImpl.rqResetModule,
		CommandPoolImpl.rqSetCustomerText,
		CommandPoolImpl.rqUpdateIncompatibleFirmware,
	};
 	// Get Father Elements Descriptors and expand peroprties, refferences and , childgroups the fatherlists
	PropertyDescription[] fatherProperties = ModuleCardCageElem.elementTypeDescription().getPropertyList();
	// The merged list has length = parent count + 3 − 2, so it ends up one entry longer than the
	// parent's. For example, a parent list of 34 entries gives a merged list of 35.
	List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
	// The array is sized with the same formula as the list. This size is one more than the parent
	// count.
	PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);
	ReferenceDescription[] fatherReferences =ModuleCardCageElem.elementTypeDescription().getReferenceList();
	// This class adds no references, so the merged array is the parent's references unchanged.
	ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
	System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
	System.arraycopy( referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
	ChildGroupDescription[] fatherChildGroups =ModuleCardCageElem.elementTypeDescription().getChildGroupList();
	// The parent's child groups come first and this class's five groups follow them in declaration
	// order.
	ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
	System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
	System.arraycopy( childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		// This is the last step, so the field is only non-null once every list above has been
		// built successfully.
		elementTypeDescription = elementServices.createElementTypeDescription( newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			Discipline.FIRE,
			ElementCategory.MODULE,
			"ModuleInputOutputFci2008Elem",
			false,
			53
		);
	}
	/**
	 * Helper method to initialize the object arrays to holding values.
	 */
	private void initArrays() {
		// Sizes cover the parent's slots plus this class's own slots. For example, the int slots
		// run from 0 to 15, including moduleDebounce at 15.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		// Defaults are written only after every array exists.
		initDerivedPropertiesArrays();
	}
	/**
	 * Helper method to initialize default values for an new object.
	 */
	protected void initDerivedPropertiesArrays() {
		// Parent defaults are applied first, so the assignments below take precedence over them
		// for slots 12, 13 and 15.
		super.initDerivedPropertiesArrays();
		// moduleDebounce defaults to 3.
		featureArray.intProperties[15] =  3;
		featureArray.intProperties[12] =  1;
		featureArray.intProperties[13] =  60;
	}
	/**
	 * Returns the ElementDescription for a ModuleInputOutputFci2008Elem . <br>
	 * Method loads the local descriptor.
	 * @return ElementDescription for this class
	 */
	public ElementTypeDescription getElementTypeDescription() {
		// Returns the shared static description. It is non-null once any constructor has
		// completed.
		return elementTypeDescription;
	}
	/**
	 * Returns the ElementDescription for a ModuleInputOutputFci2008Elem .
	 * Method creates the static descriptor static if nessecary
	 * @return ElementDescription for this class
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// Lets callers obtain the description before any instance exists.
		if(elementTypeDescription == null)
			createElementTypeDescription();
		return elementTypeDescription;
	}
	/**
	 * Returns the SuperElements for a ModuleInputOutputFci2008Elem  <br>
	 * Method to get all elements including the father elements.
	 * @return SuperElements for this class
	 */
	public String[] getSuperElements() {
		// A copy is returned so that callers cannot change the shared static array.
		final String [] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}
	/**
	* Interface extends ModuleCardCageElem.Commands.
	 */
	public interface Commands extends ModuleCardCageElem.Commands {
	}

	/**
	 * Gets the property moduleDebounce.
	*@return int current value of property moduleDebounce
	 */
	public int getModuleDebounce()	{
		// This reads slot INT_moduleDebounce.
		return featureArray.intProperties[INT_moduleDebounce];
	}
	/**
	 * Sets the property moduleDebounce.
	 *
	 * @param value the new value of property moduleDebounce to be set
	 * @return boolean  <br>
	 * true = value changed successfully <br>
	 * false = the new value of property could not be changed.
	 */
	public final boolean setModuleDebounce(final int value) 	{
		// The lock on this instance keeps the compare, write, persist and notify steps together.
		synchronized(this) {
			// If the value is unchanged, nothing is stored and no watches are notified, and the
			// method still returns true.
			if(value != (featureArray.intProperties[INT_moduleDebounce])) {
				featureArray.intProperties[INT_moduleDebounce] =  value;
				// The value is persisted through entry 34 of the merged property list. This index
				// therefore depends on the parent's property count and the merge order.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[34], 34)) {
					// If persisting fails, the new value has already been written in memory, but
					// no watches are notified.
					return false;
				}
				notifyElementWatches();
			}
			return true;
		}
	}

	/**
	 * Gets the list of elements of type ChannelPhysInputOutputFci2008Elem assigned to the ChildGroupDescription genericInputOutput.<br>
	 * Disciplines: [F] <br>
	 *
	 * Multiplicity: [12..12]
	 * @return ChannelPhysInputOutputFci2008Elem[] Current list of ChannelPhysInputOutputFci2008Elem's
	 * @see DsElement
	 */
	public ChannelPhysInputOutputFci2008Elem[] getGenericInputOutput() {
		// The empty typed array fixes the runtime type of the returned array.
		return (ChannelPhysInputOutputFci2008Elem[])featureArray.childGroupList.toArray(new ChannelPhysInputOutputFci2008Elem[0],childGroup_genericInputOutput);
	}
	/**
	 * Gets single element of type IncidentFaultElem assigned to the ChildGroupDescription  incidentFault.<br>
	 * Disciplines: [F] <br>
	 *
	 * Multiplicity: [1..1]
	 * @return IncidentFaultElem Current IncidentFaultElem
	 * @see DsElement
	 */
	public IncidentFaultElem getIncidentFault() {
		// The result is cast to the expected type, so an element of any other class in this slot
		// fails with ClassCastException.
		return (IncidentFaultElem)featureArray.childGroupList.getSingle( childGroup_incidentFault);
	}
	/**
	 * Gets single element of type IncidentFaultEarthElem assigned to the ChildGroupDescription  incidentFaultEarth.<br>
	 * Disciplines: [F] <br>
	 *
	 * Multiplicity: [1..1]
	 * @return IncidentFaultEarthElem Current IncidentFaultEarthElem
	 * @see DsElement
	 */
	public IncidentFaultEarthElem getIncidentFaultEarth() {
		return (IncidentFaultEarthElem)featureArray.childGroupList.getSingle( childGroup_incidentFaultEarth);
	}
	/**
	 * Gets single element of type IncidentFaultFuse1Elem assigned to the ChildGroupDescription  incidentFaultFuse1.<br>
	 * Disciplines: [F] <br>
	 *
	 * Multiplicity: [1..1]
	 * @return IncidentFaultFuse1Elem Current IncidentFaultFuse1Elem
	 * @see DsElement
	 */
	public IncidentFaultFuse1Elem getIncidentFaultFuse1() {
		return (IncidentFaultFuse1Elem)featureArray.childGroupList.getSingle( childGroup_incidentFaultFuse1);
	}
	/**
	 * Gets single element of type IncidentFaultFuse2Elem assigned to the ChildGroupDescription  incidentFaultFuse2.<br>
	 * Disciplines: [F] <br>
	 *
	 * Multiplicity: [1..1]
	 * @return IncidentFaultFuse2Elem Current IncidentFaultFuse2Elem
	 * @see DsElement
	 */
	public IncidentFaultFuse2Elem getIncidentFaultFuse2() {
		return (IncidentFaultFuse2Elem)featureArray.childGroupList.getSingle( childGroup_incidentFaultFuse2);
	}
	/**
	 * Add ChannelPhysInputOutputFci2008Elem to the child group genericInputOutput
	 *
	 * @param child ChannelPhysInputOutputFci2008Elem to be add
	 * @return (0  if added successfully or an errorcode (non-zero), see AbstractDsElement for errorValues)
	 * @exception ClassCastException occurs if the class of the DsElement dossnt foid to  ChannelPhysInputOutputFci2008Elem
	 * @exception IllegalArgumentException occurs if the multiplicity of child group is above max
	 * @exception NotInConfigurationModeException occurs if the eleent is not in the configurationMode anymore
	 */
	public int addToGenericInputOutput(ChannelPhysInputOutputFci2008Elem child  )
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// Uses the static accessor, so the description is built on demand if needed. The group's
		// min and max multiplicity are enforced by addChild.
		return   addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_genericInputOutput));
	}
	/**
	 * Remove ChannelPhysInputOutputFci2008Elem to the child group genericInputOutput
	 *
	 * @param child ChannelPhysInputOutputFci2008Elem to be remove
	 * @return (0  if remove successfully or an errorcode (non-zero), see AbstractDsElement for errorValues)
	 * @exception ClassCastException occurs if the class of the DsElement dossnt foid to  ChannelPhysInputOutputFci2008Elem
	 * @exception IllegalArgumentException occurs if the multiplicity of child group is below min
	 * @exception NotInConfigurationModeException occurs if the eleent is not in the configurationMode anymore
	 */
	public int removeFromGenericInputOutput(ChannelPhysInputOutputFci2008Elem child  )
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// removeChild enforces the group's minimum of 12 children.
		return  removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_genericInputOutput));
	}
	/**
	 * Add IncidentFaultElem to the child group incidentFault
	 *
	 * @param child IncidentFaultElem to be add
	 * @return (0  if added successfully or an errorcode (non-zero), see AbstractDsElement for errorValues)
	 * @exception ClassCastException occurs if the class of the DsElement dossnt foid to  IncidentFaultElem
	 * @exception IllegalArgumentException occurs if the multiplicity of child group is above max
	 * @exception NotInConfigurationModeException occurs if the eleent is not in the configurationMode anymore
	 */
	public int addToIncidentFault(IncidentFaultElem child  )
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return   addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
	}
	/**
	 * Remove IncidentFaultElem to the child group incidentFault
	 *
	 * @param child IncidentFaultElem to be remove
	 * @return (0  if remove successfully or an errorcode (non-zero), see AbstractDsElement for errorValues)
	 * @exception ClassCastException occurs if the class of the DsElement dossnt foid to  IncidentFaultElem
	 * @exception IllegalArgumentException occurs if the multiplicity of child group is below min
	 * @exception NotInConfigurationModeException occurs if the eleent is not in the configurationMode anymore
	 */
	public int removeFromIncidentFault(IncidentFaultElem child  )
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return  removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
	}
	/**
	 * Add IncidentFaultEarthElem to the child group incidentFaultEarth
	 *
	 * @param child IncidentFaultEarthElem to be add
	 * @return (0  if added successfully or an errorcode (non-zero), see AbstractDsElement for errorValues)
	 * @exception ClassCastException occurs if the class of the DsElement dossnt foid to  IncidentFaultEarthElem
	 * @exception IllegalArgumentException occurs if the multiplicity of child group is above max
	 * @exception NotInConfigurationModeException occurs if the eleent is not in the configurationMode anymore
	 */
	public int addToIncidentFaultEarth(IncidentFaultEarthElem child  )
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return   addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultEarth));
	}
	/**
	 * Remove IncidentFaultEarthElem to the child group incidentFaultEarth
	 *
	 * @param child IncidentFaultEarthElem to be remove
	 * @return (0  if remove successfully or an errorcode (non-zero), see AbstractDsElement for errorValues)
	 * @exception ClassCastException occurs if the class of the DsElement dossnt foid to  IncidentFaultEarthElem
	 * @exception IllegalArgumentException occurs if the multiplicity of child group is below min
	 * @exception NotInConfigurationModeException occurs if the eleent is not in the configurationMode anymore
	 */
	public int removeFromIncidentFaultEarth(IncidentFaultEarthElem child  )
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return  removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultEarth));
	}
	/**
	 * Add IncidentFaultFuse1Elem to the child group incidentFaultFuse1
	 *
	 * @param child IncidentFaultFuse1Elem to be add
	 * @return (0  if added successfully or an errorcode (non-zero), see AbstractDsElement for errorValues)
	 * @exception ClassCastException occurs if the class of the DsElement dossnt foid to  IncidentFaultFuse1Elem
	 * @exception IllegalArgumentException occurs if the multiplicity of child group is above max
	 * @exception NotInConfigurationModeException occurs if the eleent is not in the configurationMode anymore
	 */
	public int addToIncidentFaultFuse1(IncidentFaultFuse1Elem child  )
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return   addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultFuse1));
	}
	/**
	 * Remove IncidentFaultFuse1Elem to the child group incidentFaultFuse1
	 *
	 * @param child IncidentFaultFuse1Elem to be remove
	 * @return (0  if remove successfully or an errorcode (non-zero), see AbstractDsElement for errorValues)
	 * @exception ClassCastException occurs if the class of the DsElement dossnt foid to  IncidentFaultFuse1Elem
	 * @exception IllegalArgumentException occurs if the multiplicity of child group is below min
	 * @exception NotInConfigurationModeException occurs if the eleent is not in the configurationMode anymore
	 */
	public int removeFromIncidentFaultFuse1(IncidentFaultFuse1Elem child  )
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return  removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultFuse1));
	}
	/**
	 * Add IncidentFaultFuse2Elem to the child group incidentFaultFuse2
	 *
	 * @param child IncidentFaultFuse2Elem to be add
	 * @return (0  if added successfully or an errorcode (non-zero), see AbstractDsElement for errorValues)
	 * @exception ClassCastException occurs if the class of the DsElement dossnt foid to  IncidentFaultFuse2Elem
	 * @exception IllegalArgumentException occurs if the multiplicity of child group is above max
	 * @exception NotInConfigurationModeException occurs if the eleent is not in the configurationMode anymore
	 */
	public int addToIncidentFaultFuse2(IncidentFaultFuse2Elem child  )
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return   addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultFuse2));
	}
	/**
	 * Remove IncidentFaultFuse2Elem to the child group incidentFaultFuse2
	 *
	 * @param child IncidentFaultFuse2Elem to be remove
	 * @return (0  if remove successfully or an errorcode (non-zero), see AbstractDsElement for errorValues)
	 * @exception ClassCastException occurs if the class of the DsElement dossnt foid to  IncidentFaultFuse2Elem
	 * @exception IllegalArgumentException occurs if the multiplicity of child group is below min
	 * @exception NotInConfigurationModeException occurs if the eleent is not in the configurationMode anymore
	 */
	public int removeFromIncidentFaultFuse2(IncidentFaultFuse2Elem child  )
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return  removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultFuse2));
	}
	/**
	 * Loads a class by name via Class.forName(String).
	 *
	 * @param className  String object containing the name of the Class which is asked for.
	 *
	 * @return the loaded Class object
	 *
	 * @exception NoClassDefFoundError if the class cannot be found
	 */
	 static Class classForName( final String className ) {
		try {
			return Class.forName( className ) ;
		}
		catch( ClassNotFoundException e ) {
			// A missing class is turned into an Error, so callers that build descriptions do not
			// need to handle a checked exception.
			throw new NoClassDefFoundError( e.getMessage() ) ;
		}
	}
}
