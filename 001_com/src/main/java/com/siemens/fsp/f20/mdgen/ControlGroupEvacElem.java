/*
 * Describes an evacuation control group element type to a generic element framework and gives
 * typed access to its child elements. One shared ElementTypeDescription, built lazily on first
 * need, merges the parent ControlGroupElem's properties, references and child groups with seven
 * child groups of its own and a list of 22 command infos. Every public constructor first runs the
 * protected one, which builds the description if it is still null. It then sizes the instance's
 * feature arrays and, in two of the constructors, fills them from a map or a decoded buffer. The
 * typed getters and the add/remove pairs address children by the childGroup_ indices, which must
 * equal the indices given when the child groups were described.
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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class ControlGroupEvacElem extends ControlGroupElem 
{
	
	/**
	 * Lengths of the per-instance typed property slots that initArrays allocates in featureArray;
	 * the property layout and these counts must change together.
	 */
	private static final int INT_PROPERTIES_COUNT = 10;
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
	private static final int OBJECT_PROPERTIES_COUNT = 10;
	
	/**
	 * Length of the per-instance child group list; the highest index used below is 8, so this list
	 * needs at least nine slots, covering indices 0 to 8.
	 */
	private static final int CHILD_GROUPS_COUNT = 9;

	/**
	 * Positions of this class's child groups in the merged list. Each value is also passed as the
	 * index argument when the matching group is described in createElementTypeDescription. Both
	 * must stay equal, or the getters and add/remove methods reach the wrong group.
	 */
	protected static final int childGroup_controlEvacs = 2;
	protected static final int childGroup_controlEvacUnis = 3;
	protected static final int childGroup_controlNacUnis = 4;
	protected static final int childGroup_controlVoicePhased = 5;
	protected static final int childGroup_controlVoicePrioritized = 6;
	protected static final int childGroup_incidentIsol = 7;
	protected static final int childGroup_incidentTestModeControl = 8;

	/**
	 * Names returned by getSuperElements: this type first, then the others in alphabetical order.
	 */
	private static final String[] superElements = {"ControlGroupEvacElem","ApplicationObjectInterface","BACnetIntrinsicReportingInterface","BACnetLifeSafetyInterface","BACnetLifeSafetyZoneInterface","BACnetStructuredViewInterface","ConfigurationAppendixableInterface","ControlGroupElem","ControlGroupInterface","EposElement","FC20Element","ReferenceableInterface"};

	/**
	 * Shared by every instance; null until the first constructor call or the first call of the
	 * static elementTypeDescription().
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	
	
	/**
	 * Base constructor used by all public ones; it passes the initializer to the parent and makes
	 * sure the static description exists before any instance uses it.
	 */
	protected ControlGroupEvacElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}
	
	/**
	 * Builds an element from a map of property and reference values. The arrays are allocated
	 * first, so setFields has slots to write into.
	 */
	public ControlGroupEvacElem(Map propertiesAndReferences) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		
		setFields(propertiesAndReferences);
	}
	
	/**
	 * Same order as the map constructor, but the values are read from an encoded buffer by decode.
	 */
	public ControlGroupEvacElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		
		decode(buffer);
	}
	
	/**
	 * Produces an element with freshly sized feature arrays and no values set.
	 */
	public ControlGroupEvacElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		
	}

	/**
	 * Describes this element type once. It creates the seven local child groups, then places the
	 * parent's properties, references and child groups ahead of the local ones. The merged lists
	 * and the command infos go into one ElementTypeDescription. Calling the parent's
	 * elementTypeDescription() builds the parent's description first if needed.
	 */
	private static void createElementTypeDescription() {
		// This type has no properties or references of its own, so after the merge both lists hold
		// only the parent's entries.
		PropertyDescription[] propertyList = new PropertyDescription[0];
		
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
				
		// The first five groups pass true,0,100,true and are read back as arrays by the getters.
		// The last two pass 1,1,false instead and are read back with getSingle. Each
		// dsElementClass argument loads the class on first use and reuses the cached Class
		// afterwards.
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[7];
		childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("controlEvacs", FeatureCategory.CONFIG, "ControlEvacElem", true,0,100, true, 2, 28, dsElementClass==null?(dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("controlEvacUnis", FeatureCategory.CONFIG, "ControlEvacUniBaseElem", true,0,100, true, 3, 29, dsElementClass==null?(dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription("controlNacUnis", FeatureCategory.CONFIG, "ControlNacUniElem", true,0,100, true, 4, 30, dsElementClass==null?(dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription("controlVoicePhased", FeatureCategory.CONFIG, "ControlEvacVoicePhasedElem", true,0,100, true, 5, 31, dsElementClass==null?(dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[4] = AbstractDsElement.elementServices.createChildGroupDescription("controlVoicePrioritized", FeatureCategory.CONFIG, "ControlEvacVoicePrioritizedElem", true,0,100, true, 6, 32, dsElementClass==null?(dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[5] = AbstractDsElement.elementServices.createChildGroupDescription("incidentIsol", FeatureCategory.CONFIG, "IncidentIsolSummaryElem", true,1,1, false, 7, 33, dsElementClass==null?(dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[6] = AbstractDsElement.elementServices.createChildGroupDescription("incidentTestModeControl", FeatureCategory.CONFIG, "IncidentTestModeControlSummaryElem", true,1,1, false, 8, 34, dsElementClass==null?(dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

		// Commands accepted by this type, taken from the shared command pool; the array length
		// must match the number of assignments, or trailing slots stay null.
		CommandInfo[] commandInfos = new CommandInfo[22];
		commandInfos[0] = CommandPoolImpl.rqActivateAlert;
		commandInfos[1] = CommandPoolImpl.rqActivateAlertEvac;
		commandInfos[2] = CommandPoolImpl.rqActivateEvac;
		commandInfos[3] = CommandPoolImpl.rqActivateEvacVoiceAlert;
		commandInfos[4] = CommandPoolImpl.rqActivateEvacVoiceAlertEvac;
		commandInfos[5] = CommandPoolImpl.rqActivateEvacVoiceClear;
		commandInfos[6] = CommandPoolImpl.rqActivateEvacVoiceCustom1;
		commandInfos[7] = CommandPoolImpl.rqActivateEvacVoiceCustom2;
		commandInfos[8] = CommandPoolImpl.rqActivateEvacVoiceEvacEmergency;
		commandInfos[9] = CommandPoolImpl.rqActivateEvacVoiceEvacFire;
		commandInfos[10] = CommandPoolImpl.rqActivateEvacVoiceSchoolbell;
		commandInfos[11] = CommandPoolImpl.rqActivateEvacVoiceTest;
		commandInfos[12] = CommandPoolImpl.rqActivatePrio1;
		commandInfos[13] = CommandPoolImpl.rqActivatePrio2;
		commandInfos[14] = CommandPoolImpl.rqActivatePrio3;
		commandInfos[15] = CommandPoolImpl.rqActivatePrio321;
		commandInfos[16] = CommandPoolImpl.rqBeginControlTest;
		commandInfos[17] = CommandPoolImpl.rqDeactivate;
		commandInfos[18] = CommandPoolImpl.rqEndControlTest;
		commandInfos[19] = CommandPoolImpl.rqOff;
		commandInfos[20] = CommandPoolImpl.rqOn;
		commandInfos[21] = CommandPoolImpl.rqSetCustomerText;

		/*
		 * Add properties and references of father
		 */
		PropertyDescription[] fatherProperties = ControlGroupElem.elementTypeDescription().getPropertyList();
		// Parent entries come first, so their positions stay the same in this type, and local
		// entries follow. With the empty local list, the second copy moves zero elements and the
		// result is a copy of the parent's list.
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
		propertyList = newPropertyList;
		

		// Same merge for references; the empty local list again contributes nothing.
		ReferenceDescription[] fatherReferences = ControlGroupElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		referenceList = newReferenceList;
		

		/*
		 * Add father's child groups
		 */
		ChildGroupDescription[] fatherChildGroups = ControlGroupElem.elementTypeDescription().getChildGroupList();
		// Parent child groups go first and the seven local ones follow them. For example, if the
		// parent described two groups, controlEvacs lands at position 2 and
		// incidentTestModeControl at 8, matching the childGroup_ constants.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		childGroupList = newChildGroupList;

		// The merged arrays replace the local ones before this call, so the description carries
		// the parent's features plus this type's groups and commands, classified as FIRE
		// discipline and GROUP_EVAC category.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(propertyList, referenceList, childGroupList, commandInfos, Discipline.FIRE, ElementCategory.GROUP_EVAC, "ControlGroupEvacElem", false, 36);
	}

	/**
	 * Allocates fresh per-instance storage; every public constructor calls it before any values
	 * are set or decoded, and the derived-property arrays are set up last.
	 */
	private void initArrays(){
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		initDerivedPropertiesArrays();
	}
	
		
	/**
	 * Instance view of the shared description; the constructor has already built it, so this
	 * returns the static field as it stands.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	
	/**
	 * Static entry point used by the add/remove methods and by callers that have no instance; it
	 * builds the description on the first call.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * Returns a copy, so callers cannot change the shared static array.
	 */
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
		
		return arrayToReturn;
	}
	
		
	/**
	 * Each array getter asks the child group list for the entries at one index, typed by the empty
	 * array it passes in, which is what lets the cast to the concrete array type hold.
	 */
	public ControlEvacElem[] getControlEvacs() {
		return (ControlEvacElem[]) featureArray.childGroupList.toArray(new ControlEvacElem[0],childGroup_controlEvacs);
	}
	
	public ControlEvacUniBaseElem[] getControlEvacUnis() {
		return (ControlEvacUniBaseElem[]) featureArray.childGroupList.toArray(new ControlEvacUniBaseElem[0],childGroup_controlEvacUnis);
	}
	
	public ControlNacUniElem[] getControlNacUnis() {
		return (ControlNacUniElem[]) featureArray.childGroupList.toArray(new ControlNacUniElem[0],childGroup_controlNacUnis);
	}
	
	public ControlEvacVoicePhasedElem[] getControlVoicePhased() {
		return (ControlEvacVoicePhasedElem[]) featureArray.childGroupList.toArray(new ControlEvacVoicePhasedElem[0],childGroup_controlVoicePhased);
	}
	
	public ControlEvacVoicePrioritizedElem[] getControlVoicePrioritized() {
		return (ControlEvacVoicePrioritizedElem[]) featureArray.childGroupList.toArray(new ControlEvacVoicePrioritizedElem[0],childGroup_controlVoicePrioritized);
	}
	
	/**
	 * Single-child groups are read with getSingle and cast to the element class named in their
	 * description.
	 */
	public IncidentIsolSummaryElem getIncidentIsol() {
		return (IncidentIsolSummaryElem) featureArray.childGroupList.getSingle(childGroup_incidentIsol);
	}
	
	public IncidentTestModeControlSummaryElem getIncidentTestModeControl() {
		return (IncidentTestModeControlSummaryElem) featureArray.childGroupList.getSingle(childGroup_incidentTestModeControl);
	}
	
	
	/**
	 * Each add/remove looks up the child group description by its index constant and hands it to
	 * the inherited addChild or removeChild. That call returns an int and can refuse the change by
	 * throwing one of the declared exceptions, such as NotInConfigurationModeException.
	 */
	public int addToControlEvacs(ControlEvacElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controlEvacs));
	}
	
	public int removeFromControlEvacs(ControlEvacElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controlEvacs));
	}

	
	public int addToControlEvacUnis(ControlEvacUniBaseElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controlEvacUnis));
	}
	
	public int removeFromControlEvacUnis(ControlEvacUniBaseElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controlEvacUnis));
	}

	
	public int addToControlNacUnis(ControlNacUniElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controlNacUnis));
	}
	
	public int removeFromControlNacUnis(ControlNacUniElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controlNacUnis));
	}

	
	public int addToControlVoicePhased(ControlEvacVoicePhasedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controlVoicePhased));
	}
	
	public int removeFromControlVoicePhased(ControlEvacVoicePhasedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controlVoicePhased));
	}

	
	public int addToControlVoicePrioritized(ControlEvacVoicePrioritizedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controlVoicePrioritized));
	}
	
	public int removeFromControlVoicePrioritized(ControlEvacVoicePrioritizedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controlVoicePrioritized));
	}

	
	/**
	 * Same pattern for the single-child incident groups; the description passed here is the one
	 * created with 1,1 and false.
	 */
	public int addToIncidentIsol(IncidentIsolSummaryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol));
	}
	
	public int removeFromIncidentIsol(IncidentIsolSummaryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol));
	}

	
	public int addToIncidentTestModeControl(IncidentTestModeControlSummaryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestModeControl));
	}
	
	public int removeFromIncidentTestModeControl(IncidentTestModeControlSummaryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestModeControl));
	}

	/**
	 * Cached Class for the framework's DsElement type. It is filled on first use inside
	 * createElementTypeDescription and reused for every later child group description.
	 */
	@SuppressWarnings("rawtypes")
	static Class dsElementClass;

	/**
	 * Re-exports the parent's command constants plus the evacuation commands from the shared
	 * Command type, so callers can name them through this class.
	 */
	public interface Commands extends ControlGroupElem.Commands {
		Command RQACTIVATEALERT = com.siemens.fsp.epos.tl.Command.RQACTIVATEALERT;
		Command RQACTIVATEALERTEVAC = com.siemens.fsp.epos.tl.Command.RQACTIVATEALERTEVAC;
		Command RQACTIVATEEVAC = com.siemens.fsp.epos.tl.Command.RQACTIVATEEVAC;
		Command RQACTIVATEEVACVOICEALERT = com.siemens.fsp.epos.tl.Command.RQACTIVATEEVACVOICEALERT;
		Command RQACTIVATEEVACVOICEALERTEVAC = com.siemens.fsp.epos.tl.Command.RQACTIVATEEVACVOICEALERTEVAC;
		Command RQACTIVATEEVACVOICECLEAR = com.siemens.fsp.epos.tl.Command.RQACTIVATEEVACVOICECLEAR;
		Command RQACTIVATEEVACVOICECUSTOM1 = com.siemens.fsp.epos.tl.Command.RQACTIVATEEVACVOICECUSTOM1;
		Command RQACTIVATEEVACVOICECUSTOM2 = com.siemens.fsp.epos.tl.Command.RQACTIVATEEVACVOICECUSTOM2;
		Command RQACTIVATEEVACVOICEEVACEMERGENCY = com.siemens.fsp.epos.tl.Command.RQACTIVATEEVACVOICEEVACEMERGENCY;
		Command RQACTIVATEEVACVOICEEVACFIRE = com.siemens.fsp.epos.tl.Command.RQACTIVATEEVACVOICEEVACFIRE;
		Command RQACTIVATEEVACVOICESCHOOLBELL = com.siemens.fsp.epos.tl.Command.RQACTIVATEEVACVOICESCHOOLBELL;
		Command RQACTIVATEEVACVOICETEST = com.siemens.fsp.epos.tl.Command.RQACTIVATEEVACVOICETEST;
		Command RQACTIVATEPRIO1 = com.siemens.fsp.epos.tl.Command.RQACTIVATEPRIO1;
		Command RQACTIVATEPRIO2 = com.siemens.fsp.epos.tl.Command.RQACTIVATEPRIO2;
		Command RQACTIVATEPRIO3 = com.siemens.fsp.epos.tl.Command.RQACTIVATEPRIO3;
		Command RQACTIVATEPRIO321 = com.siemens.fsp.epos.tl.Command.RQACTIVATEPRIO321;
		Command RQBEGINCONTROLTEST = com.siemens.fsp.epos.tl.Command.RQBEGINCONTROLTEST;
		Command RQDEACTIVATE = com.siemens.fsp.epos.tl.Command.RQDEACTIVATE;
		Command RQENDCONTROLTEST = com.siemens.fsp.epos.tl.Command.RQENDCONTROLTEST;
		Command RQOFF = com.siemens.fsp.epos.tl.Command.RQOFF;
		Command RQON = com.siemens.fsp.epos.tl.Command.RQON;
	}

	/**
	 * Loads a class by name and turns a missing class into NoClassDefFoundError. Because that is
	 * an unchecked Error, the static description-building path needs no throws clause.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
