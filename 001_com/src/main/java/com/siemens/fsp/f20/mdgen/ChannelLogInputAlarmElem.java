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

public abstract class ChannelLogInputAlarmElem extends ChannelLogInputElem {


	//cached classes, resolved on first use
	static Class modeDaEnumClass;
	static Class dsElementClass;	
	
	/**
	 * Array sizes here cover the parent's slots plus this element's own.
	 * initDerivedPropertiesArrays in the parent writes into the same arrays, so a size too small
	 * fails there with ArrayIndexOutOfBoundsException.
	 */
	private static final int INT_PROPERTIES_COUNT = 11;
	
	private static final int LONG_PROPERTIES_COUNT = 6;
	/**
	 * Own long slot is the last one: 6 - 1 = 5. It must equal localLongDefIndex 5 of the
	 * leaveOffModeTimeStampUtc description.
	 */
	protected static final int LONG_leaveOffModeTimeStampUtc = LONG_PROPERTIES_COUNT - 1;
	
	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
	
	private static final int BYTE_PROPERTIES_COUNT = 1;
	
	private static final int OBJECT_PROPERTIES_COUNT = 12;
	/**
	 * Own object slot is the last one: 12 - 1 = 11. It must equal localLongDefIndex 11 of the
	 * modeHistoryH1 description.
	 */
	protected static final int OBJECT_modeHistoryH1 = OBJECT_PROPERTIES_COUNT - 1;
	
	/**
	 * Size of the child group list made in initArrays: the parent's groups plus the nine own
	 * groups, with the last slot at index 20.
	 */
	private static final int CHILD_GROUPS_COUNT = 21;
	/**
	 * Child group slots 12 to 20 come after the parent's groups, because the own groups are
	 * appended after the father's child group list. Each value must equal the localLongDefIndex
	 * given to the matching description, and the highest, 20, must stay below CHILD_GROUPS_COUNT.
	 */
	protected static final int childGroup_incidentActive = 12;
	protected static final int childGroup_incidentNotReady = 13;
	protected static final int childGroup_incidentOff = 14;
	protected static final int childGroup_incidentOffLimitedDuration = 15;
	protected static final int childGroup_incidentOffLimitedExpiring = 16;
	protected static final int childGroup_incidentReplaceAndTestDeviceStationary = 17;
	protected static final int childGroup_incidentTestActive = 18;
	protected static final int childGroup_incidentTestModeDetector = 19;
	protected static final int childGroup_incidentWalkTest = 20;

	private static final int REFERENCES_COUNT = 1;
	
	private static final String[] superElements = {
			"ChannelLogInputAlarmElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyPointInterface", "BACnetStructuredViewInterface", "ChannelLogElem", "ChannelLogInputElem", "ChannelLogInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "EposElement", "FC20Element", "ReferencableLogicalChannelInterface", "ReferenceableInterface"	
	};
	
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Creates the element with the given initializer object.
	 */
	protected ChannelLogInputAlarmElem(final DsElementInitializerObject init) {
		super(init);
		//set the element type description when not set already
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	} 
	
	/**
	 * Creates the element from the given properties and references.
	 */
	public ChannelLogInputAlarmElem(final Map propertiesAndReferences) throws QuickletException {
		// Every public constructor delegates here first, so the type description exists before the
		// arrays are set up.
		this(AbstractDsElement.dsElementInitializerObject);

		// setup array implementation
		initArrays();
		// use the base class field setter
		setFields(propertiesAndReferences);
	}
	
	/**
	 * Creates the element by decoding the given buffer.
	 */
	public ChannelLogInputAlarmElem(final DecodeData buffer) throws QuickletException {
		// Same order as the map constructor: arrays first, then decode fills them.
		this(AbstractDsElement.dsElementInitializerObject);

		// setup array implementation
		initArrays();
		// use codec to decode element
		decode(buffer);
	}
	
	/**
	 * Creates the element with default values.
	 */
	public ChannelLogInputAlarmElem() throws QuickletException {
		// Only the arrays and their defaults are set, and no child groups are added.
		this(AbstractDsElement.dsElementInitializerObject);

		// setup array implementation
		initArrays();
	}
	
	
	
	/*
	 * Initializes the element type description for this element
	 */
	private static void createElementTypeDescription() {
		
		
		//array which indices of the new properties in the property list are intended to override father elements properties
		final int[] overwrittenPropertyIndexList = {
				0
		};
		//array with property description of the overriding properties
		final PropertyDescription[] propertyList = new PropertyDescription[3];
		
		final ReferenceDescription[] referenceList = new ReferenceDescription[0];
		
		final ChildGroupDescription[] childGroupList = new ChildGroupDescription[9];
		
		try {
			propertyList[0] = elementServices.createPropertyDescription(
				"address" //name
				, ElementPropertyType.INT //type
				, FeatureCategory.CONFIG //category, 
				, false //isNonVolatile
				, true //isWriteOnly
				, 1 //maxOccurs
				, 1 //minOccurs
				, false //isVector
				, 0 //localLongDefIndex
				, 30 //localAccessIndex
				,	int.class //genericExpectedClass
				, elementServices.getFeatureCodecInt()
				, null
			);
			propertyList[1] = elementServices.createPropertyDescription(
				"leaveOffModeTimeStampUtc" //name
				, ElementPropertyType.DATETIME //type
				, FeatureCategory.PROCESS //category, 
				, true //isNonVolatile
				, true //isWriteOnly
				, 1 //maxOccurs
				, 1 //minOccurs
				, false //isVector
				, 5 //localLongDefIndex
				, 31 //localAccessIndex
				,	long.class //genericExpectedClass
				, elementServices.getFeatureCodecDateTime()
				, null
			);
			propertyList[2] = elementServices.createPropertyDescription(
				"modeHistoryH1" //name
				, ElementPropertyType.ENUM //type
				, FeatureCategory.PROCESS //category, 
				, true //isNonVolatile
				, true //isWriteOnly
				, 1 //maxOccurs
				, 1 //minOccurs
				, false //isVector
				, 11 //localLongDefIndex
				, 32 //localAccessIndex
				,	modeDaEnumClass == null ? modeDaEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ModeDaEnum") : modeDaEnumClass
				, elementServices.getFeatureCodecEnum() ,ModeDaEnum.ON
			);
		} catch (RuntimeException e) {
			// Any runtime failure while building the property descriptions is logged and rethrown.
			// The element type description then stays null, and the next construction tries again.
			final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"ChannelLogInputAlarmElem"}, e);
			log.logp(Level.ERROR,"ChannelLogInputAlarmElem","static()", msg.toString());
			throw new RuntimeException(msg);
		}
		
		childGroupList[0] = elementServices.createChildGroupDescription(
				"incidentActive" //name
			, FeatureCategory.CONFIG //category
			, "IncidentActiveElem" //contained element type
			, true //isNonVolatile
			, 1 //maxOccurs
			, 1 //minOccurs
			, false //isVector
			, 12 //localLongDefIndex
			, 46 //genericAccessIndex
			, dsElementClass == null ? dsElementClass = ChannelLogInputAlarmElem.loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass //genericExpectedClass
			, elementServices.getFeatureCodecChildGroup() 
		);
		childGroupList[1] = elementServices.createChildGroupDescription(
				"incidentNotReady" //name
			, FeatureCategory.CONFIG //category
			, "IncidentIsolNotReadyElem" //contained element type
			, true //isNonVolatile
			, 1 //maxOccurs
			, 1 //minOccurs
			, false //isVector
			, 13 //localLongDefIndex
			, 47 //genericAccessIndex
			, dsElementClass == null ? dsElementClass = ChannelLogInputAlarmElem.loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass //genericExpectedClass
			, elementServices.getFeatureCodecChildGroup() 
		);
		childGroupList[2] = elementServices.createChildGroupDescription(
				"incidentOff" //name
			, FeatureCategory.CONFIG //category
			, "IncidentIsolElem" //contained element type
			, true //isNonVolatile
			, 1 //maxOccurs
			, 1 //minOccurs
			, false //isVector
			, 14 //localLongDefIndex
			, 48 //genericAccessIndex
			, dsElementClass == null ? dsElementClass = ChannelLogInputAlarmElem.loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass //genericExpectedClass
			, elementServices.getFeatureCodecChildGroup() 
		);
		childGroupList[3] = elementServices.createChildGroupDescription(
				"incidentOffLimitedDuration" //name
			, FeatureCategory.CONFIG //category
			, "IncidentIsolLimitedDurationElem" //contained element type
			, true //isNonVolatile
			, 1 //maxOccurs
			, 1 //minOccurs
			, false //isVector
			, 15 //localLongDefIndex
			, 49 //genericAccessIndex
			, dsElementClass == null ? dsElementClass = ChannelLogInputAlarmElem.loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass //genericExpectedClass
			, elementServices.getFeatureCodecChildGroup() 
		);
		childGroupList[4] = elementServices.createChildGroupDescription(
				"incidentOffLimitedExpiring" //name
			, FeatureCategory.CONFIG //category
			, "IncidentInfoOffLimitedExpiringElem" //contained element type
			, true //isNonVolatile
			, 1 //maxOccurs
			, 1 //minOccurs
			, false //isVector
			, 16 //localLongDefIndex
			, 50 //genericAccessIndex
			, dsElementClass == null ? dsElementClass = ChannelLogInputAlarmElem.loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass //genericExpectedClass
			, elementServices.getFeatureCodecChildGroup() 
		);
		childGroupList[5] = elementServices.createChildGroupDescription(
				"incidentReplaceAndTestDeviceStationary" //name
			, FeatureCategory.CONFIG //category
			, "IncidentReplaceAndTestDeviceStationaryElem" //contained element type
			, true //isNonVolatile
			, 1 //maxOccurs
			, 1 //minOccurs
			, false //isVector
			, 17 //localLongDefIndex
			, 51 //genericAccessIndex
			, dsElementClass == null ? dsElementClass = ChannelLogInputAlarmElem.loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass //genericExpectedClass
			, elementServices.getFeatureCodecChildGroup() 
		);
		childGroupList[6] = elementServices.createChildGroupDescription(
				"incidentTestActive" //name
			, FeatureCategory.CONFIG //category
			, "IncidentTestActivationElem" //contained element type
			, true //isNonVolatile
			, 1 //maxOccurs
			, 1 //minOccurs
			, false //isVector
			, 18 //localLongDefIndex
			, 52 //genericAccessIndex
			, dsElementClass == null ? dsElementClass = ChannelLogInputAlarmElem.loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass //genericExpectedClass
			, elementServices.getFeatureCodecChildGroup() 
		);
		childGroupList[7] = elementServices.createChildGroupDescription(
				"incidentTestModeDetector" //name
			, FeatureCategory.CONFIG //category
			, "IncidentTestModeDetectorElem" //contained element type
			, true //isNonVolatile
			, 1 //maxOccurs
			, 1 //minOccurs
			, false //isVector
			, 19 //localLongDefIndex
			, 53 //genericAccessIndex
			, dsElementClass == null ? dsElementClass = ChannelLogInputAlarmElem.loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass //genericExpectedClass
			, elementServices.getFeatureCodecChildGroup() 
		);
		childGroupList[8] = elementServices.createChildGroupDescription(
				"incidentWalkTest" //name
			, FeatureCategory.CONFIG //category
			, "IncidentTestModeWalkElem" //contained element type
			, true //isNonVolatile
			, 1 //maxOccurs
			, 1 //minOccurs
			, false //isVector
			, 20 //localLongDefIndex
			, 54 //genericAccessIndex
			, dsElementClass == null ? dsElementClass = ChannelLogInputAlarmElem.loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass //genericExpectedClass
			, elementServices.getFeatureCodecChildGroup() 
		);
		
		// Commands accepted by this element type, passed to the element type description.
		final CommandInfo[] commandInfos = {

			CommandPoolImpl.rqGetOffTime,
			CommandPoolImpl.rqOff,
			CommandPoolImpl.rqOffLimitedDuration,
			CommandPoolImpl.rqOn,
			CommandPoolImpl.rqRemoveDevice,
			CommandPoolImpl.rqSetCustomerText
		};
		
		//this array merges the propertyList and the properties from all super elements
		//properties from this element override properties from super elements with 
		//same name. copyFeatureList will omit properties from 
		//super elements in the list that would be overridden
		final PropertyDescription[] fatherProperties = ChannelLogInputElem.elementTypeDescription().getPropertyList();
		// Expected merged length is father + own - overridden. With three own properties and one
		// override, it is the father's count + 3 - 1, because "address" replaces the father's
		// entry instead of adding one.
		List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, (fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length));
		// The array is sized exactly to the merged count, so toArray fills it in place instead of
		// allocating a new one.
		final PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(
				new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
		
		final ReferenceDescription[] fatherReferences = ChannelLogInputElem.elementTypeDescription().getReferenceList();
		// The merged length is the plain sum, because references are only appended and never
		// overridden.
		final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		
		// Father references are copied first and own references after them, so inherited reference
		// indices keep their positions. The own list is empty here, so the result equals the
		// father's list.
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		final ChildGroupDescription[] fatherChildGroups = ChannelLogInputElem.elementTypeDescription().getChildGroupList();
		final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		
		// Father child groups go first, so the own groups start right after them. The childGroup_
		// constants depend on this order.
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		
		elementTypeDescription = elementServices.createElementTypeDescription(
				newPropertyList,
				newReferenceList,
				newChildGroupList,
				commandInfos,
				Discipline.FIRE,
				ElementCategory.SENSOR_INPUT,
				"ChannelLogInputAlarmElem",
				false,
				57
		);
	}
	
	/*
	* Initializes the feature arrays of this element.
	*/
	private void initArrays () {
		
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		
		featureArray.referenceList = createList(REFERENCES_COUNT);
		
		// Called after all arrays are allocated, because the defaults are written straight into
		// them.
		initDerivedPropertiesArrays();
	}
	
	/** initializes default values of properties in the property array */
	protected void initDerivedPropertiesArrays() {
		
		// Running super first lets this class override a default the parent wrote into the same
		// slot.
		super.initDerivedPropertiesArrays();
		
		featureArray.longProperties[LONG_leaveOffModeTimeStampUtc] = 0; 
		featureArray.objectProperties[OBJECT_modeHistoryH1] = ModeDaEnum.ON; 
		// Slot 0 holds "address", the overridden property with localLongDefIndex 0.
		featureArray.intProperties[0] = 0; 
	}

	
	//implementation of AbstractDsElement
	
	/**{@inheritDoc}*/
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * Returns the element type description for this element.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}
	
	/**{@inheritDoc}*/
	public String[] getSuperElements() {
		// Returns a copy, so callers cannot change the shared superElements array.
		final String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	// this element properties
	
	/** returns the value of the property leaveOffModeTimeStampUtc */
	public long getLeaveOffModeTimeStampUtc() {
		return featureArray.longProperties[LONG_leaveOffModeTimeStampUtc];
	}
	
	/** returns the value of the property modeHistoryH1 */
	public ModeDaEnum getModeHistoryH1() {
		return (ModeDaEnum) featureArray.objectProperties[OBJECT_modeHistoryH1];
	}
	
	
	/** set the value of the property leaveOffModeTimeStampUtc */
	public final boolean setLeaveOffModeTimeStampUtc(final long value) {
		synchronized(this) {
			// An equal value skips both the store and the notification.
			if (value != featureArray.longProperties[LONG_leaveOffModeTimeStampUtc]) {
				featureArray.longProperties[LONG_leaveOffModeTimeStampUtc] = value;
				// If the store fails, the new value stays in memory, false is returned and no
				// watch is notified.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[30], 30)) {
					return false;
				}
				notifyElementWatches();	
			}
			// Also reached when the value did not change.
			return true;
		}
	}
	
	/** set the value of the property modeHistoryH1 */
	public final boolean setModeHistoryH1(final ModeDaEnum value) {
		synchronized(this) {
			// A null value throws NullPointerException here, before anything changes.
			if (!value.equals(featureArray.objectProperties[OBJECT_modeHistoryH1])) {
				featureArray.objectProperties[OBJECT_modeHistoryH1] = value;
				// If the store fails, the new value stays in memory and false is returned without
				// notifying.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[31], 31)) {
					return false;
				}
				notifyElementWatches();	
			}
			return true;
		}
	}
	/**
	 * Returns the IncidentActiveElem child with identifier 'incidentActive'
	 * @return the child element.
	 */
	public IncidentActiveElem getIncidentActive() {
		return (IncidentActiveElem) featureArray.childGroupList.getSingle(childGroup_incidentActive);
	}


	/**
	 * Returns the IncidentIsolNotReadyElem child with identifier 'incidentNotReady'
	 * @return the child element.
	 */
	public IncidentIsolNotReadyElem getIncidentNotReady() {
		return (IncidentIsolNotReadyElem) featureArray.childGroupList.getSingle(childGroup_incidentNotReady);
	}


	/**
	 * Returns the IncidentIsolElem child with identifier 'incidentOff'
	 * @return the child element.
	 */
	public IncidentIsolElem getIncidentOff() {
		return (IncidentIsolElem) featureArray.childGroupList.getSingle(childGroup_incidentOff);
	}


	/**
	 * Returns the IncidentIsolLimitedDurationElem child with identifier 'incidentOffLimitedDuration'
	 * @return the child element.
	 */
	public IncidentIsolLimitedDurationElem getIncidentOffLimitedDuration() {
		return (IncidentIsolLimitedDurationElem) featureArray.childGroupList.getSingle(childGroup_incidentOffLimitedDuration);
	}


	/**
	 * Returns the IncidentInfoOffLimitedExpiringElem child with identifier 'incidentOffLimitedExpiring'
	 * @return the child element.
	 */
	public IncidentInfoOffLimitedExpiringElem getIncidentOffLimitedExpiring() {
		return (IncidentInfoOffLimitedExpiringElem) featureArray.childGroupList.getSingle(childGroup_incidentOffLimitedExpiring);
	}


	/**
	 * Returns the IncidentReplaceAndTestDeviceStationaryElem child with identifier 'incidentReplaceAndTestDeviceStationary'
	 * @return the child element.
	 */
	public IncidentReplaceAndTestDeviceStationaryElem getIncidentReplaceAndTestDeviceStationary() {
		return (IncidentReplaceAndTestDeviceStationaryElem) featureArray.childGroupList.getSingle(childGroup_incidentReplaceAndTestDeviceStationary);
	}


	/**
	 * Returns the IncidentTestActivationElem child with identifier 'incidentTestActive'
	 * @return the child element.
	 */
	public IncidentTestActivationElem getIncidentTestActive() {
		return (IncidentTestActivationElem) featureArray.childGroupList.getSingle(childGroup_incidentTestActive);
	}


	/**
	 * Returns the IncidentTestModeDetectorElem child with identifier 'incidentTestModeDetector'
	 * @return the child element.
	 */
	public IncidentTestModeDetectorElem getIncidentTestModeDetector() {
		return (IncidentTestModeDetectorElem) featureArray.childGroupList.getSingle(childGroup_incidentTestModeDetector);
	}


	/**
	 * Returns the IncidentTestModeWalkElem child with identifier 'incidentWalkTest'
	 * @return the child element.
	 */
	public IncidentTestModeWalkElem getIncidentWalkTest() {
		return (IncidentTestModeWalkElem) featureArray.childGroupList.getSingle(childGroup_incidentWalkTest);
	}


	/**
	 * Try to add a IncidentActiveElem into the child group with identifier 'incidentActive'
	 * @param child the IncidentActiveElem to be added
	 * @throws NotInConfigurationModeException if this element is not in configuration mode
	 */
	public int addToIncidentActive(IncidentActiveElem child) throws ClassCastException, IllegalArgumentException, 
							NotInConfigurationModeException {
		// The group description comes from the static accessor, so it works even before
		// getElementTypeDescription is usable. addChild enforces configuration mode and the group
		// rules.
		return(this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive))); 
	}


	/**
	 * Try to remove a IncidentActiveElem from the child group with identifier 'incidentActive'
	 * @param child the IncidentActiveElem to be removed
	 * @throws NotInConfigurationModeException if this element is not in configuration mode
	 */
	public int removeFromIncidentActive(IncidentActiveElem child) throws ClassCastException, IllegalArgumentException, 
							NotInConfigurationModeException {
		// The same group description as for adding is used, so add and remove check the same
		// rules.
		return(this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive))); 
	}


	/**
	 * Try to add a IncidentIsolNotReadyElem into the child group with identifier 'incidentNotReady'
	 * @param child the IncidentIsolNotReadyElem to be added
	 * @throws NotInConfigurationModeException if this element is not in configuration mode
	 */
	public int addToIncidentNotReady(IncidentIsolNotReadyElem child) throws ClassCastException, IllegalArgumentException, 
							NotInConfigurationModeException {
		return(this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentNotReady))); 
	}


	/**
	 * Try to remove a IncidentIsolNotReadyElem from the child group with identifier 'incidentNotReady'
	 * @param child the IncidentIsolNotReadyElem to be removed
	 * @throws NotInConfigurationModeException if this element is not in configuration mode
	 */
	public int removeFromIncidentNotReady(IncidentIsolNotReadyElem child) throws ClassCastException, IllegalArgumentException, 
							NotInConfigurationModeException {
		return(this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentNotReady))); 
	}


	/**
	 * Try to add a IncidentIsolElem into the child group with identifier 'incidentOff'
	 * @param child the IncidentIsolElem to be added
	 * @throws NotInConfigurationModeException if this element is not in configuration mode
	 */
	public int addToIncidentOff(IncidentIsolElem child) throws ClassCastException, IllegalArgumentException, 
							NotInConfigurationModeException {
		return(this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOff))); 
	}


	/**
	 * Try to remove a IncidentIsolElem from the child group with identifier 'incidentOff'
	 * @param child the IncidentIsolElem to be removed
	 * @throws NotInConfigurationModeException if this element is not in configuration mode
	 */
	public int removeFromIncidentOff(IncidentIsolElem child) throws ClassCastException, IllegalArgumentException, 
							NotInConfigurationModeException {
		return(this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOff))); 
	}


	/**
	 * Try to add a IncidentIsolLimitedDurationElem into the child group with identifier 'incidentOffLimitedDuration'
	 * @param child the IncidentIsolLimitedDurationElem to be added
	 * @throws NotInConfigurationModeException if this element is not in configuration mode
	 */
	public int addToIncidentOffLimitedDuration(IncidentIsolLimitedDurationElem child) throws ClassCastException, IllegalArgumentException, 
							NotInConfigurationModeException {
		return(this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOffLimitedDuration))); 
	}


	/**
	 * Try to remove a IncidentIsolLimitedDurationElem from the child group with identifier 'incidentOffLimitedDuration'
	 * @param child the IncidentIsolLimitedDurationElem to be removed
	 * @throws NotInConfigurationModeException if this element is not in configuration mode
	 */
	public int removeFromIncidentOffLimitedDuration(IncidentIsolLimitedDurationElem child) throws ClassCastException, IllegalArgumentException, 
							NotInConfigurationModeException {
		return(this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOffLimitedDuration))); 
	}


	/**
	 * Try to add a IncidentInfoOffLimitedExpiringElem into the child group with identifier 'incidentOffLimitedExpiring'
	 * @param child the IncidentInfoOffLimitedExpiringElem to be added
	 * @throws NotInConfigurationModeException if this element is not in configuration mode
	 */
	public int addToIncidentOffLimitedExpiring(IncidentInfoOffLimitedExpiringElem child) throws ClassCastException, IllegalArgumentException, 
							NotInConfigurationModeException {
		return(this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOffLimitedExpiring))); 
	}


	/**
	 * Try to remove a IncidentInfoOffLimitedExpiringElem from the child group with identifier 'incidentOffLimitedExpiring'
	 * @param child the IncidentInfoOffLimitedExpiringElem to be removed
	 * @throws NotInConfigurationModeException if this element is not in configuration mode
	 */
	public int removeFromIncidentOffLimitedExpiring(IncidentInfoOffLimitedExpiringElem child) throws ClassCastException, IllegalArgumentException, 
							NotInConfigurationModeException {
		return(this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOffLimitedExpiring))); 
	}


	/**
	 * Try to add a IncidentReplaceAndTestDeviceStationaryElem into the child group with identifier 'incidentReplaceAndTestDeviceStationary'
	 * @param child the IncidentReplaceAndTestDeviceStationaryElem to be added
	 * @throws NotInConfigurationModeException if this element is not in configuration mode
	 */
	public int addToIncidentReplaceAndTestDeviceStationary(IncidentReplaceAndTestDeviceStationaryElem child) throws ClassCastException, IllegalArgumentException, 
							NotInConfigurationModeException {
		return(this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentReplaceAndTestDeviceStationary))); 
	}


	/**
	 * Try to remove a IncidentReplaceAndTestDeviceStationaryElem from the child group with identifier 'incidentReplaceAndTestDeviceStationary'
	 * @param child the IncidentReplaceAndTestDeviceStationaryElem to be removed
	 * @throws NotInConfigurationModeException if this element is not in configuration mode
	 */
	public int removeFromIncidentReplaceAndTestDeviceStationary(IncidentReplaceAndTestDeviceStationaryElem child) throws ClassCastException, IllegalArgumentException, 
							NotInConfigurationModeException {
		return(this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentReplaceAndTestDeviceStationary))); 
	}


	/**
	 * Try to add a IncidentTestActivationElem into the child group with identifier 'incidentTestActive'
	 * @param child the IncidentTestActivationElem to be added
	 * @throws NotInConfigurationModeException if this element is not in configuration mode
	 */
	public int addToIncidentTestActive(IncidentTestActivationElem child) throws ClassCastException, IllegalArgumentException, 
							NotInConfigurationModeException {
		return(this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActive))); 
	}


	/**
	 * Try to remove a IncidentTestActivationElem from the child group with identifier 'incidentTestActive'
	 * @param child the IncidentTestActivationElem to be removed
	 * @throws NotInConfigurationModeException if this element is not in configuration mode
	 */
	public int removeFromIncidentTestActive(IncidentTestActivationElem child) throws ClassCastException, IllegalArgumentException, 
							NotInConfigurationModeException {
		return(this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActive))); 
	}


	/**
	 * Try to add a IncidentTestModeDetectorElem into the child group with identifier 'incidentTestModeDetector'
	 * @param child the IncidentTestModeDetectorElem to be added
	 * @throws NotInConfigurationModeException if this element is not in configuration mode
	 */
	public int addToIncidentTestModeDetector(IncidentTestModeDetectorElem child) throws ClassCastException, IllegalArgumentException, 
							NotInConfigurationModeException {
		return(this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestModeDetector))); 
	}


	/**
	 * Try to remove a IncidentTestModeDetectorElem from the child group with identifier 'incidentTestModeDetector'
	 * @param child the IncidentTestModeDetectorElem to be removed
	 * @throws NotInConfigurationModeException if this element is not in configuration mode
	 */
	public int removeFromIncidentTestModeDetector(IncidentTestModeDetectorElem child) throws ClassCastException, IllegalArgumentException, 
							NotInConfigurationModeException {
		return(this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestModeDetector))); 
	}


	/**
	 * Try to add a IncidentTestModeWalkElem into the child group with identifier 'incidentWalkTest'
	 * @param child the IncidentTestModeWalkElem to be added
	 * @throws NotInConfigurationModeException if this element is not in configuration mode
	 */
	public int addToIncidentWalkTest(IncidentTestModeWalkElem child) throws ClassCastException, IllegalArgumentException, 
							NotInConfigurationModeException {
		return(this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentWalkTest))); 
	}


	/**
	 * Try to remove a IncidentTestModeWalkElem from the child group with identifier 'incidentWalkTest'
	 * @param child the IncidentTestModeWalkElem to be removed
	 * @throws NotInConfigurationModeException if this element is not in configuration mode
	 */
	public int removeFromIncidentWalkTest(IncidentTestModeWalkElem child) throws ClassCastException, IllegalArgumentException, 
							NotInConfigurationModeException {
		return(this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentWalkTest))); 
	}

	// resolves a class by name; a missing class is reported as NoClassDefFoundError
	static Class loadClass(String className) {
		try {
			// Uses the class loader of this class.
			return Class.forName(className); 
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}	
	

	/**
	 * This interface defines all commands of this element.
	 */
	public interface Commands extends ChannelLogInputElem.Commands {
		public static final Command RQGETOFFTIME = Command.RQGETOFFTIME;
		public static final Command RQOFF = Command.RQOFF;
		public static final Command RQOFFLIMITEDDURATION = Command.RQOFFLIMITEDDURATION;
		public static final Command RQON = Command.RQON;
	}
	

}
