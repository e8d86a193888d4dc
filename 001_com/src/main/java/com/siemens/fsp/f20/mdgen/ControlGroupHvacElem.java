/*
 * Defines an element type for a group of HVAC controls that holds a BACnet object name, a binary
 * present value and two child groups: a command priority array described with 16 as both bounds,
 * and a controls group described with bounds 0 to 100. A static element type description is built
 * lazily, on the first construction or the first call to elementTypeDescription(). It is built by
 * appending this class's property and child-group descriptions to those of FC20Element and
 * attaching three request commands. Each public constructor first runs the protected constructor,
 * then sizes the feature arrays in initArrays, and only then fills values from a map or decodes
 * them from a buffer, so the arrays exist before any value is stored.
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

import java.util.Map;

public class ControlGroupHvacElem
	extends FC20Element
	implements com.siemens.fsp.f20.mdgen.ControlGroupInterface, BACnetStructuredViewInterface, BACnetBinaryValueCommandInterface
{
 
	/**
	 * initArrays allocates arrays of exactly these lengths, so every slot index used here or by
	 * the parent must stay below them; the object array has 8 slots, which fits indices 6 and 7.
	 */
	private static final int	INT_PROPERTIES_COUNT = 3;
	private static final int	LONG_PROPERTIES_COUNT = 1;
	private static final int	OBJECT_PROPERTIES_COUNT = 8;
	/**
	 * Slot indices into featureArray.objectProperties; the same values are passed as the index of
	 * each property description, so the description and the getters and setters address the same
	 * slot.
	 */
	protected static final int	OBJECT_bacnetObjectName = 6;
	protected static final int	OBJECT_presentValueBinary = 7;
	private static final int	CHILD_GROUPS_COUNT = 4;
	/**
	 * Positions in featureArray.childGroupList, which createList sizes to 4, and also the index
	 * given to each child-group description, so add, remove and get all reach the group that the
	 * description names.
	 */
	protected static final int	childGroup_bacnetCommandPriorityArrayBV = 2;
	protected static final int	childGroup_controls = 3;

	/**
	 * Names of this type and of the types it extends or implements; getSuperElements hands out a
	 * copy, so callers cannot alter this shared array.
	 */
	private static final String[] superElements = new String[] { 
		"ControlGroupHvacElem", 
		"ApplicationObjectInterface", 
		"BACnetBinaryValueCommandInterface", 
		"BACnetBinaryValueInterface",
		"BACnetStructuredViewInterface",
		"ConfigurationAppendixableInterface",		
		"ControlGroupInterface", 
		"EposElement", 
		"FC20Element", 
		"ReferenceableInterface"
	};
	// the corresponding elementTypeDescription
	private static ElementTypeDescription elementTypeDescription = null;

	// Constructor
	protected ControlGroupHvacElem(DsElementInitializerObject dsElementInitializerObject){
		super(dsElementInitializerObject);
		// Builds the shared description only when no earlier constructor or
		// elementTypeDescription() call has already done so.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * Constructor that initializes the element from a map of properties and references
	 * 
	 * @param propertiesAndReferences
	 * @throws QuickletException
	 */
	public ControlGroupHvacElem(Map propertiesAndReferences) throws QuickletException
	{
		// dsElementInitializerObject must be a static field here, since an instance field cannot
		// be read in an explicit this(...) call; the arrays are then sized before setFields writes
		// into them.
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	public ControlGroupHvacElem(DecodeData buffer) throws QuickletException {
		// Same order as the map constructor: the arrays must exist before decode fills them from
		// the buffer.
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/*
	 * Generic Constructor, inits ArrayFeatures, but not the features
	 */
	public ControlGroupHvacElem() throws QuickletException 
	{
		// Leaves the element with only the defaults from initArrays, for example
		// presentValueBinary set to INACTIVE.
		this(dsElementInitializerObject);
		initArrays();
	}

	private static void createElementTypeDescription(){
		PropertyDescription[] propertyList = null;
		ChildGroupDescription[] childGroupList = null;
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		// Any RuntimeException while creating the two property descriptions is logged under the
		// class name and rethrown as a new RuntimeException that carries only the formatted
		// message. Building the descriptions also assigns stringClass and binaryValueEnumClass as
		// a side effect.
		try {
			propertyList = new PropertyDescription[]{ 
				// name, type, category, ,isConfigurated, canBeChanged, minCardinality, maxCardinality,isWriteProtected, index, featureCodecId, classType, featureCodec, defaultValue
				elementServices.createPropertyDescription("bacnetObjectName", ElementPropertyType.STRING, FeatureCategory.CONFIG, false,false, 1, 1, false, OBJECT_bacnetObjectName, 9, stringClass = classForName("java.lang.String"), elementServices.getFeatureCodecString(), ""),
				elementServices.createPropertyDescription("presentValueBinary", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false,true, 1, 1, false, OBJECT_presentValueBinary, 10, binaryValueEnumClass = classForName("com.siemens.fsp.f20.mdgen.BinaryValueEnum"), elementServices.getFeatureCodecEnum(), BinaryValueEnum.INACTIVE)
			};
		} catch (RuntimeException e) {
			String[] errMsgParams = { "ControlGroupHvacElem" };
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, errMsgParams, e);
			log.logp(Level.ERROR,"ControlGroupHvacElem","static()", msg.toString());
			throw new RuntimeException(msg);
		}

		// These are built outside the try, so an exception here reaches the caller without the
		// logged message.
		childGroupList = new ChildGroupDescription[]{ 
			elementServices.createChildGroupDescription("bacnetCommandPriorityArrayBV", FeatureCategory.CONFIG, "BACnetCommandPriorityArrayBVEntryElem", true, 16, 16, true, childGroup_bacnetCommandPriorityArrayBV, 13, dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"), elementServices.getFeatureCodecChildGroup()),
			elementServices.createChildGroupDescription("controls", FeatureCategory.CONFIG, "ControlHvacElem", true, 0, 100, true, childGroup_controls, 14, dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"), elementServices.getFeatureCodecChildGroup())
		};

		CommandInfo[] commandInfos = new CommandInfo[]{ 
			CommandPoolImpl.rqActivate,  
			CommandPoolImpl.rqDeactivate,  
			CommandPoolImpl.rqSetCustomerText
			
		};

		// Merge Properties
		PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
		// Parent entries come first and this class's follow; with n parent properties the merged
		// array has n+2 entries, with bacnetObjectName at position n and presentValueBinary at
		// n+1.
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		
		// Merge Reference
		ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
		// referenceList is empty, so the merged reference list is just a copy of the parent's.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		
		// Merge ChildGroupList
		ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
				
		
		
		
		
		// The field is assigned only after every merge succeeds, so a failed build leaves it null
		// and the next constructor or elementTypeDescription() call tries again.
		elementTypeDescription = 
			elementServices.createElementTypeDescription(
				newPropertyList, 
				newReferenceList,
				newChildGroupList,
				commandInfos, 
				Discipline.FIRE, 
				ElementCategory.GROUP_HVAC, 
				"ControlGroupHvacElem", 
				false,
				16
		);
	}

	// Create classsArrays and inits propertie fileds to default values
	private void initArrays() {
		// New arrays are allocated for each instance; initDerivedPropertiesArrays must run last
		// because it writes into objectProperties, which is allocated just above.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		initDerivedPropertiesArrays();
	}
	
	/**
	 * Runs the parent's default setup first, then sets presentValueBinary to INACTIVE, which
	 * matches the default value given in its property description.
	 */
	protected void initDerivedPropertiesArrays() {
		super.initDerivedPropertiesArrays();
		// Initial values
		featureArray.objectProperties[OBJECT_presentValueBinary]=BinaryValueEnum.INACTIVE;
	}
	
	public ElementTypeDescription getElementTypeDescription(){
		return elementTypeDescription;
	}

	public static ElementTypeDescription elementTypeDescription(){
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	// Public Methodes
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	// Properties

	public String getBacnetObjectName(){
		return (String)featureArray.objectProperties[OBJECT_bacnetObjectName];
	}
	public BinaryValueEnum getPresentValueBinary(){
		return (BinaryValueEnum)featureArray.objectProperties[OBJECT_presentValueBinary];
	}
	
	/**
	 * Stores the value and notifies element watches only when it differs from the current one, so
	 * writing the same value twice sends one notification; the result is true in both cases. A
	 * null value throws NullPointerException from equals before anything changes.
	 */
	final public boolean setPresentValueBinary(BinaryValueEnum value) {
		// Locking on this makes the compare and the store one step for any other code that
		// synchronizes on the same element.
		synchronized (this) {
	    	if (!value.equals(featureArray.objectProperties[OBJECT_presentValueBinary])) {
	    		featureArray.objectProperties[OBJECT_presentValueBinary] = value;
				notifyElementWatches();
	    	}
	    	return true;
		}
	}
	
	// ChildGroups

	public BACnetCommandPriorityArrayBVEntryElem[] getBacnetCommandPriorityArrayBV(){
		return  (BACnetCommandPriorityArrayBVEntryElem[])featureArray.childGroupList.toArray(new BACnetCommandPriorityArrayBVEntryElem[0], childGroup_bacnetCommandPriorityArrayBV);
	}
	public ControlHvacElem[] getControls(){
		return  (ControlHvacElem[])featureArray.childGroupList.toArray(new ControlHvacElem[0], childGroup_controls);
	}

	// methods on childgroups
	public int addToBacnetCommandPriorityArrayBV(BACnetCommandPriorityArrayBVEntryElem child)  throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Gets the group's description through the static accessor, which builds it if needed;
		// addChild then applies the checks and supplies the returned int.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_bacnetCommandPriorityArrayBV));
	}
	public int removeFromBacnetCommandPriorityArrayBV(BACnetCommandPriorityArrayBVEntryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_bacnetCommandPriorityArrayBV));
	}
	public int addToControls(ControlHvacElem child)  throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controls));
	}
	public int removeFromControls(ControlHvacElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controls));
	}


	/**
	 * These are filled in as a side effect of createElementTypeDescription, which assigns them
	 * inside the description arguments.
	 */
	static Class stringClass;
	static Class binaryValueEnumClass;
	static Class dsElementClass;
	/**
	 * Loads a class by name, reporting a missing class as NoClassDefFoundError
	 */
	static Class classForName(String className) {
		try {
		    return Class.forName(className);
		} catch (ClassNotFoundException e) {
		    throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Inherits the command constants of every parent interface and adds the activate and
	 * deactivate requests, which are two of the three commands listed in the description.
	 */
	public interface Commands
	extends BACnetBinaryValueCommandInterface.Commands, BACnetStructuredViewInterface.Commands, com.siemens.fsp.f20.mdgen.ControlGroupInterface.Commands, com.siemens.fsp.f20.mdgen.FC20Element.Commands
{
		Command RQACTIVATE = Command.RQACTIVATE;
		Command RQDEACTIVATE = Command.RQDEACTIVATE;
	}

}
