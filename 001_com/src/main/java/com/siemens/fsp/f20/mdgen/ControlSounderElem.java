/*
 * Defines an abstract sounder control element that holds its values in indexed slots of the
 * inherited featureArray and describes them through one lazily built, shared
 * ElementTypeDescription. That description is made by appending this type's six properties, four
 * child groups and eight command entries to the lists taken from ControlNoFormulaElem. Each public
 * constructor delegates to the protected one, which builds the description if it is still null,
 * then sizes the slot arrays, then fills them from a map or a decode buffer, or leaves the
 * defaults. Getters read slots directly, the two mode setters persist and notify, and child-group
 * operations go through addChild and removeChild.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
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
 * The slot counts below cover inherited slots too: boolean slots 5 and 6 and object slots 13 to 16
 * come after the lower indices, which are left to the parent's derived defaults, and child groups
 * 4 to 7 sit above the parent's groups 0 to 3.
 */
public abstract class ControlSounderElem extends ControlNoFormulaElem {
	private static final int INT_PROPERTIES_COUNT = 10;
	private static final int LONG_PROPERTIES_COUNT = 5;
	private static final int BOOLEAN_PROPERTIES_COUNT = 7;
	protected static final int BOOLEAN_isControlTestAllowed = 5;
	protected static final int BOOLEAN_isReactivatedOnFailedReset = 6;
	private static final int OBJECT_PROPERTIES_COUNT = 17;
	protected static final int OBJECT_deactivatePermitted = 13;
	protected static final int OBJECT_mode = 14;
	protected static final int OBJECT_modeBeforeTest = 15;
	protected static final int OBJECT_offPermitted = 16;
	private static final int CHILD_GROUPS_COUNT = 8;
	protected static final int childGroup_causeGroupSounder = 4;
	protected static final int childGroup_incidentActive = 5;
	protected static final int childGroup_incidentIsol = 6;
	protected static final int childGroup_incidentTest = 7;
	
	/**
	 * Returned only as a copy by getSuperElements; after this type's own name the entries are in
	 * alphabetical order, sixteen in all.
	 */
	private static final String[] superElements =
	{
		"ControlSounderElem",
		"ApplicationObjectInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface",
		"ConfigurationAppendixableInterface",
		"ControlBaseElem",
		"ControlInterface",
		"ControlNoFormulaElem",
		"ControlOutputModeDependentInterface",
		"EposElement",
		"FC20Element",
		"ReferenceableInterface",
		"ReportControlActivationInterface",
		"ReportControlEffectActivationInterface"
	};
	/**
	 * Shared by every instance and built once, on first need, by the protected constructor or by
	 * elementTypeDescription().
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	
	/**
	 * Every public constructor runs this first, so the description exists before initArrays or
	 * decoding touches the slots.
	 */
	protected ControlSounderElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if(elementTypeDescription == null) {
			createElementTypeDescription();
		} // end if
	}
	/**
	 * Order matters: arrays must be sized and defaulted before setFields writes into them, or the
	 * writes would hit null arrays.
	 */
	public ControlSounderElem(Map propertiesAndReferences) throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}
	/**
	 * Initialize Element with values from stream.
	 *
	 * @param buffer
	 *            Buffer where Element will be decoded from.
	 * @exception QuickletException
	 */
	public ControlSounderElem(DecodeData buffer) throws QuickletException {
		// Decoding writes into the slot arrays, so initArrays must run first, as in the map
		// constructor.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}
	
	/**
	 * Constructor for Element. This constructor should be used to create a new Element.
	 */
	public ControlSounderElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}
	/**
	 * Create static ElementTypeDescription object of this type.<br>
	 * Called lazily when the description is first needed.
	 */
	private static void createElementTypeDescription() {
		// Six own properties, no own references and four own child groups, which are later
		// appended after the parent's lists.
		PropertyDescription[] propertyList = new PropertyDescription[6];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[4];
		// Only property creation is guarded; a runtime failure here is logged with the type name
		// and rethrown as a RuntimeException that carries the formatted message.
		try {
			// Creation of property deactivatePermitted
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("deactivatePermitted", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_deactivatePermitted, 32, OffAndDeactivatePermissionEnum.class,AbstractDsElement.elementServices.getFeatureCodecEnum(), OffAndDeactivatePermissionEnum.ALWAYS);
			// Creation of property isControlTestAllowed
			propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("isControlTestAllowed", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, false, 1, 1, false, BOOLEAN_isControlTestAllowed, 33, boolean.class,AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
			// Creation of property isReactivatedOnFailedReset
			propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("isReactivatedOnFailedReset", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, false, 1, 1, false, BOOLEAN_isReactivatedOnFailedReset, 34, boolean.class,AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
			// Creation of property mode
			propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("mode", ElementPropertyType.ENUM, FeatureCategory.PROCESS, true, true, 1, 1, false, OBJECT_mode, 35, ModeEnum.class,AbstractDsElement.elementServices.getFeatureCodecEnum(), ModeEnum.ON);
			// Creation of property modeBeforeTest
			propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription("modeBeforeTest", ElementPropertyType.ENUM, FeatureCategory.PROCESS, true, true, 1, 1, false, OBJECT_modeBeforeTest, 36, ModeEnum.class,AbstractDsElement.elementServices.getFeatureCodecEnum(), ModeEnum.ON);
			// Creation of property offPermitted
			propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription("offPermitted", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_offPermitted, 37, OffAndDeactivatePermissionEnum.class,AbstractDsElement.elementServices.getFeatureCodecEnum(), OffAndDeactivatePermissionEnum.ALWAYS);
			
		} catch (RuntimeException e) {
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"ControlSounderElem"  }, e);
			AbstractDsElement.log.logp(Level.ERROR, "ControlSounderElem", //$NON-NLS-1$
			"static()", msg.toString()); //$NON-NLS-1$
			throw new RuntimeException(msg);
		}
		
		// Creation of child group causeGroupSounder
		childGroupList[0]=AbstractDsElement.elementServices.createChildGroupDescription("causeGroupSounder",FeatureCategory.CONFIG,"CauseGroupAaSounderElem", true, 1, 1, false, 4, 42, DsElement.class,AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// Creation of child group incidentActive
		childGroupList[1]=AbstractDsElement.elementServices.createChildGroupDescription("incidentActive",FeatureCategory.CONFIG,"IncidentActiveElem", true, 1, 1, false, 5, 43, DsElement.class,AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// Creation of child group incidentIsol
		childGroupList[2]=AbstractDsElement.elementServices.createChildGroupDescription("incidentIsol",FeatureCategory.CONFIG,"IncidentIsolSummaryElem", true, 1, 1, false, 6, 44, DsElement.class,AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// Creation of child group incidentTest
		childGroupList[3]=AbstractDsElement.elementServices.createChildGroupDescription("incidentTest",FeatureCategory.CONFIG,"IncidentTestModeControlElem", true, 1, 1, false, 7, 45, DsElement.class,AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		
		// Eight command entries are registered, one more than the constants in Commands, since
		// rqSetCustomerText has no constant there.
		CommandInfo[] commandInfos = {
			CommandPoolImpl.rqActivate,
			CommandPoolImpl.rqActivateLimited,
			CommandPoolImpl.rqBeginControlTest,
			CommandPoolImpl.rqDeactivate,
			CommandPoolImpl.rqEndControlTest,
			CommandPoolImpl.rqOff,
			CommandPoolImpl.rqOn,
			CommandPoolImpl.rqSetCustomerText
		};
		
		//Prepare arrays for all Elements contained in super classes
		PropertyDescription[] fatherProperties = ControlNoFormulaElem.elementTypeDescription().getPropertyList();
		//merge with new PropertyDescriptions
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length+propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
		// With no own references the merged reference list has the parent's length and contents.
		ReferenceDescription[] fatherReferences = ControlNoFormulaElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		ChildGroupDescription[] fatherChildGroups = ControlNoFormulaElem.elementTypeDescription().getChildGroupList();
		//merge with new ChildGroupDescriptions
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		
		// The merged lists replace the static field in a single assignment, so callers see either
		// null or a finished description.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList,newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED,"ControlSounderElem",false,47);
	}
	/**
	 * Replaces every slot array with a fresh one of this type's size, then applies the derived
	 * defaults; it runs in each public constructor after the protected one.
	 */
	private void initArrays()
	{
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		initDerivedPropertiesArrays();
	}
	/**
	 * Calls the parent first so inherited defaults are set, then marks both boolean flags true and
	 * both modes ON; the two permission slots are not set here.
	 */
	protected void initDerivedPropertiesArrays()
	{
		super.initDerivedPropertiesArrays();
		featureArray.booleanProperties[BOOLEAN_isControlTestAllowed] = true;
		featureArray.booleanProperties[BOOLEAN_isReactivatedOnFailedReset] = true;
		featureArray.objectProperties[OBJECT_mode] = ModeEnum.ON;
		featureArray.objectProperties[OBJECT_modeBeforeTest] = ModeEnum.ON;
	}
	/**
	 * Reads the field without the null check of the static accessor; by construction the protected
	 * constructor has already filled it.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}
	/**
	 * Builds the description on first call, so static callers such as the child-group operations
	 * get it even before any instance exists.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if(elementTypeDescription == null) {
			createElementTypeDescription();
		} // end if
		return elementTypeDescription;
	}
	public String[] getSuperElements()
	{
		// Hands back a copy, so a caller changing the returned array cannot alter the shared
		// static list.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}	
	/**
	 * Returns whatever the map or decoder stored, and null if neither set this slot.
	 */
	public OffAndDeactivatePermissionEnum getDeactivatePermitted( ) {
		return (OffAndDeactivatePermissionEnum)
		
		featureArray.objectProperties[OBJECT_deactivatePermitted]; }
	public boolean getIsControlTestAllowed( ) {
		return featureArray.booleanProperties[BOOLEAN_isControlTestAllowed]; }
	public boolean getIsReactivatedOnFailedReset( ) {
		return featureArray.booleanProperties[BOOLEAN_isReactivatedOnFailedReset]; }
	public ModeEnum getMode( ) {
		return (ModeEnum)
		
		featureArray.objectProperties[OBJECT_mode]; }
	public ModeEnum getModeBeforeTest( ) {
		return (ModeEnum)
		
		featureArray.objectProperties[OBJECT_modeBeforeTest]; }
	public OffAndDeactivatePermissionEnum getOffPermitted( ) {
		return (OffAndDeactivatePermissionEnum)
		
		featureArray.objectProperties[OBJECT_offPermitted]; }
	
	/**
	 * Holds the instance lock so the compare, write, persist and notify steps run together for
	 * this element.
	 */
	public final boolean setMode( ModeEnum value) 
	{
		synchronized (this) {
			// A null value makes the equals call throw NullPointerException; an equal value
			// returns true with no store and no watch notification.
			if( false == value.equals(featureArray.objectProperties[OBJECT_mode])) 
			{
				// The slot is written before persisting, so when the store fails and false is
				// returned the new mode stays in memory and watches are not told.
				featureArray.objectProperties[OBJECT_mode] = value;
				// Entry 35 of the merged list is mode only while the parent list holds 32
				// properties, the same number passed as 35 when mode was described.
				if(!storePersistentValue(getElementTypeDescription().getPropertyList()[35], 35)) {
					return false;
				} // end if
				
				// Watches are notified only after a successful store of a changed value.
				notifyElementWatches();
				return true;
			}
			return true;
		} // end synchronized
	}
	
	/**
	 * Same steps as setMode, applied to the mode remembered before a test and stored through entry
	 * 36.
	 */
	public final boolean setModeBeforeTest( ModeEnum value) 
	{
		synchronized (this) {
			if( false == value.equals(featureArray.objectProperties[OBJECT_modeBeforeTest])) 
			{
				featureArray.objectProperties[OBJECT_modeBeforeTest] = value;
				if(!storePersistentValue(getElementTypeDescription().getPropertyList()[36], 36)) {
					return false;
				} // end if
				
				notifyElementWatches();
				return true;
			}
			return true;
		} // end synchronized
	}
	/**
	 * Reads the single member of child group 4 and casts it; the cast's result depends on what was
	 * added through addToCauseGroupSounder or decoding.
	 */
	public CauseGroupAaSounderElem getCauseGroupSounder( ) {
		return (CauseGroupAaSounderElem)
		
		featureArray.childGroupList.getSingle(childGroup_causeGroupSounder); }
	public IncidentActiveElem getIncidentActive( ) {
		return (IncidentActiveElem)
		
		featureArray.childGroupList.getSingle(childGroup_incidentActive); }
	public IncidentIsolSummaryElem getIncidentIsol( ) {
		return (IncidentIsolSummaryElem)
		
		featureArray.childGroupList.getSingle(childGroup_incidentIsol); }
	public IncidentTestModeControlElem getIncidentTest( ) {
		return (IncidentTestModeControlElem)
		
		featureArray.childGroupList.getSingle(childGroup_incidentTest); }
	
	/* Operation for child group management */
	public int addToCauseGroupSounder(CauseGroupAaSounderElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causeGroupSounder)
		
		);
	}
	
	/* Operation for child group management */
	public int removeFromCauseGroupSounder(CauseGroupAaSounderElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causeGroupSounder)
		
		);
	}
	
	/* Operation for child group management */
	public int addToIncidentActive(IncidentActiveElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive)
		
		);
	}
	
	/* Operation for child group management */
	public int removeFromIncidentActive(IncidentActiveElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive)
		
		);
	}
	
	/* Operation for child group management */
	public int addToIncidentIsol(IncidentIsolSummaryElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol)
		
		);
	}
	
	/* Operation for child group management */
	public int removeFromIncidentIsol(IncidentIsolSummaryElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol)
		
		);
	}
	
	/* Operation for child group management */
	public int addToIncidentTest(IncidentTestModeControlElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTest)
		
		);
	}
	
	/* Operation for child group management */
	public int removeFromIncidentTest(IncidentTestModeControlElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTest)
		
		);
	}
	/**
	 * Re-exposes seven request commands under this type's name by aliasing the Command constants,
	 * extending the parent's command set.
	 */
	public static interface Commands extends ControlNoFormulaElem.Commands {
		public static final Command RQACTIVATE = Command.RQACTIVATE;
		public static final Command RQACTIVATELIMITED = Command.RQACTIVATELIMITED;
		public static final Command RQBEGINCONTROLTEST = Command.RQBEGINCONTROLTEST;
		public static final Command RQDEACTIVATE = Command.RQDEACTIVATE;
		public static final Command RQENDCONTROLTEST = Command.RQENDCONTROLTEST;
		public static final Command RQOFF = Command.RQOFF;
		public static final Command RQON = Command.RQON;
	}
}
