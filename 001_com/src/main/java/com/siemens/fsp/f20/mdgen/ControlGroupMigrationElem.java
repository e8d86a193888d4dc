/*
 * Defines a migration variant of the control group element. It extends ControlGroupElem, adds no
 * properties and adds two child groups: one of ControlFireElem children and one of
 * ControlMigrationElem children, each described with bounds 0 to 100. The static element type
 * description is built lazily by appending these child groups to ControlGroupElem's lists, and it
 * attaches only the set-customer-text command. Constructors run in a fixed order: the protected
 * constructor first, then initArrays sizes the feature arrays, then values come from a map or a
 * decoded buffer.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class ControlGroupMigrationElem
	extends ControlGroupElem
{
 
	/**
	 * initArrays allocates arrays of exactly these lengths, including a boolean array, so every
	 * slot the parent uses must lie below them.
	 */
	private static final int	INT_PROPERTIES_COUNT = 10;
	private static final int	LONG_PROPERTIES_COUNT = 4;
	private static final int	BOOLEAN_PROPERTIES_COUNT = 3;
	private static final int	OBJECT_PROPERTIES_COUNT = 10;
	private static final int	CHILD_GROUPS_COUNT = 4;
	/**
	 * Indices 2 and 3 of childGroupList are also passed to the descriptions below, so the getters
	 * and the add and remove methods reach the slot that each description names.
	 */
	protected static final int	childGroup_controls = 2;
	protected static final int	childGroup_controlsMigration = 3;

	/**
	 * Lists the parent ControlGroupElem and the life-safety and intrinsic-reporting interfaces
	 * along with this type's own name; getSuperElements returns a copy of the array.
	 */
	private static final String[] superElements = new String[] { 
		"ControlGroupMigrationElem", 
		"ApplicationObjectInterface", 
		"BACnetIntrinsicReportingInterface", 
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface",
		"ConfigurationAppendixableInterface",		
		"ControlGroupElem", 
		"ControlGroupInterface", 
		"EposElement", 
		"FC20Element", 
		"ReferenceableInterface"
	};
	// the corresponding elementTypeDescription
	private static ElementTypeDescription elementTypeDescription = null;

	// Constructor
	protected ControlGroupMigrationElem(DsElementInitializerObject dsElementInitializerObject){
		super(dsElementInitializerObject);
		// Builds the shared description on first use only; later instances reuse the static field.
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
	public ControlGroupMigrationElem(Map propertiesAndReferences) throws QuickletException
	{
		// Explicit this(...) can only read a static dsElementInitializerObject, and the arrays are
		// sized before setFields stores into them.
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	public ControlGroupMigrationElem(DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		// decode runs after initArrays so the buffer's values land in arrays of the right size.
		decode(buffer);
	}

	/*
	 * Generic Constructor, inits ArrayFeatures, but not the features
	 */
	public ControlGroupMigrationElem() throws QuickletException 
	{
		this(dsElementInitializerObject);
		initArrays();
	}

	private static void createElementTypeDescription(){
		// The property and reference arrays are empty, so both merges below are plain copies and
		// this type's properties and references equal ControlGroupElem's.
		PropertyDescription[] propertyList = new PropertyDescription[0];
		ChildGroupDescription[] childGroupList = null;
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		// No Properties in this Element

		childGroupList = new ChildGroupDescription[]{ 
			elementServices.createChildGroupDescription("controls", FeatureCategory.CONFIG, "ControlFireElem", true, 0, 100, true, childGroup_controls, 28, dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"), elementServices.getFeatureCodecChildGroup()),
			elementServices.createChildGroupDescription("controlsMigration", FeatureCategory.CONFIG, "ControlMigrationElem", true, 0, 100, true, childGroup_controlsMigration, 29, dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"), elementServices.getFeatureCodecChildGroup())
		};

		// Only the customer-text request is listed; unlike the HVAC group, this type registers no
		// activate or deactivate command in its description.
		CommandInfo[] commandInfos = new CommandInfo[]{  
			CommandPoolImpl.rqSetCustomerText
			
		};

		// Merge Properties
		PropertyDescription[] fatherProperties = ControlGroupElem.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		
		// Merge Reference
		ReferenceDescription[] fatherReferences = ControlGroupElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		
		// Merge ChildGroupList
		ChildGroupDescription[] fatherChildGroups = ControlGroupElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
				
		
		
		
		
		// Assigned last, so a failure in any merge leaves the field null and a later call retries
		// the build.
		elementTypeDescription = 
			elementServices.createElementTypeDescription(
				newPropertyList, 
				newReferenceList,
				newChildGroupList,
				commandInfos, 
				Discipline.FIRE, 
				ElementCategory.GROUP_FIRE, 
				"ControlGroupMigrationElem", 
				false,
				31
		);
	}

	// Create classsArrays and inits propertie fileds to default values
	private void initArrays() {
		// Replaces the feature arrays with new ones of the sizes above, then applies defaults
		// through initDerivedPropertiesArrays, which this class does not override.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		initDerivedPropertiesArrays();
	}
	
	public ElementTypeDescription getElementTypeDescription(){
		return elementTypeDescription;
	}

	/**
	 * The add and remove methods use this static accessor, and it builds the description on
	 * demand, so it works even before any instance exists.
	 */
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

	// ChildGroups

	public ControlFireElem[] getControls(){
		return  (ControlFireElem[])featureArray.childGroupList.toArray(new ControlFireElem[0], childGroup_controls);
	}
	public ControlMigrationElem[] getControlsMigration(){
		return  (ControlMigrationElem[])featureArray.childGroupList.toArray(new ControlMigrationElem[0], childGroup_controlsMigration);
	}

	// methods on childgroups
	public int addToControls(ControlFireElem child)  throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// The description fetched for index 2 tells addChild which group and which child type
		// apply.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controls));
	}
	public int removeFromControls(ControlFireElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controls));
	}
	public int addToControlsMigration(ControlMigrationElem child)  throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controlsMigration));
	}
	public int removeFromControlsMigration(ControlMigrationElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controlsMigration));
	}


	/**
	 * Set as a side effect of building the child-group descriptions.
	 */
	static Class dsElementClass;
	/**
	 * Loads a class by name, reporting a missing class as NoClassDefFoundError
	 */
	static Class classForName(String className) {
		// Converting ClassNotFoundException to NoClassDefFoundError lets this be called inside the
		// description initializer without a throws clause.
		try {
		    return Class.forName(className);
		} catch (ClassNotFoundException e) {
		    throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Adds no commands of its own, so the available constants are those inherited from
	 * ControlGroupElem.Commands.
	 */
	public interface Commands
	extends ControlGroupElem.Commands
{
	}

}
