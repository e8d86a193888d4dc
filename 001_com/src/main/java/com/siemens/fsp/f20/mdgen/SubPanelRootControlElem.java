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

public class SubPanelRootControlElem extends SubPanelRootElem {

	/**
	 * number of int properties of this element type
	 */ //internal use only
	private final static int INT_PROPERTIES_COUNT		= 3;
	/**
	 * number of long properties of this element type
	 */ //internal use only
	private final static int LONG_PROPERTIES_COUNT			= 1;
	/**
	 * number of object properties of this element type
	 */ //internal use only
	private final static int OBJECT_PROPERTIES_COUNT		= 6;
	/**
	 * number of ChildGroups of this element type
	 */ //internal use only
	private final static int CHILD_GROUPS_COUNT	= 12;
	
	/**
	 * 
	 * controlGroupAlarm
	 *
	 */
	protected final static int childGroup_controlGroupAlarm = 2;
	
	/**
	 * 
	 * controlGroupCounter
	 *
	 */
	protected final static int childGroup_controlGroupCounter = 3;
	
	/**
	 * 
	 * controlGroupExtinguishing
	 *
	 */
	protected final static int childGroup_controlGroupExtinguishing = 4;
	
	/**
	 * 
	 * controlGroupReleasing
	 *
	 */
	protected final static int childGroup_controlGroupReleasing = 5;
	
	/**
	 * 
	 * controlGroupsEvac
	 *
	 */
	protected final static int childGroup_controlGroupsEvac = 6;
	
	/**
	 * 
	 * controlGroupsFire
	 *
	 */
	protected final static int childGroup_controlGroupsFire = 7;
	
	/**
	 * 
	 * controlGroupsHvac
	 *
	 */
	protected final static int childGroup_controlGroupsHvac = 8;
	
	/**
	 * 
	 * controlGroupsOeo
	 *
	 */
	protected final static int childGroup_controlGroupsOeo = 9;
	
	/**
	 * 
	 * controlGroupsProtection
	 *
	 */
	protected final static int childGroup_controlGroupsProtection = 10;
	
	/**
	 * 
	 * controlGroupsVoice
	 *
	 */
	protected final static int childGroup_controlGroupsVoice = 11;
	
	
	/**
	 * Entry 0 must be this class's simple name. The others are the simple names of its super
	 * elements.
	 */
	private final static String[] superElements = {"SubPanelRootControlElem" 			//mandatory entry (Identifier of this class)
		,"ApplicationObjectInterface" 
		,"BACnetStructuredViewInterface" 
		,"ConfigurationAppendixableInterface" 
		,"EposElement" 
		,"FC20Element" 
		,"ReferenceableInterface" 
		,"SubPanelRootElem" 
		};  //internal use only
	
	private static ElementTypeDescription elementTypeDescription = null; //internal use only
	
	
	/**
	 * Common part of the constructors. Creates the element type description
	 * on first use, but does not initialize the arrays.
	 * 
	 * @param dsElementInitializerObject  The initializer object passed to the super class.
	 */
	protected SubPanelRootControlElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		
		// The type description is shared by all instances and built once, on the first
		// construction or the first call to elementTypeDescription(). Every later instance reuses
		// it, so its property, reference and child group lists stay the same for the life of the
		// class.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
			}
		
	}


    /**
	 * Creates a SubPanelRootControlElem from a Map.
	 * The Map contains name-value-pairs of the properties and references.
	 *
	 * @param propertiesAndReferences   A Map of properties and references.
	 * 
	 * @throws QuickletException Unexpected error.	 
	 * 
	 */
	public SubPanelRootControlElem(Map propertiesAndReferences) throws QuickletException {
		// This constructor must run first so the shared type description exists. initArrays must
		// then allocate the feature arrays before setFields writes values into them.
		this(dsElementInitializerObject);
		
		initArrays();
		
		setFields(propertiesAndReferences);
	}
	
	/**
	 * Creates a SubPanelRootControlElem
	 * from a byte sequence.
	 * 
	 * @param buffer       A buffer containing the byte sequence of an element.
	 * @throws QuickletException Unexpected error. 
	 *                             
	 */
	
	public SubPanelRootControlElem(DecodeData buffer) throws QuickletException {
		// The order matters: the description is created, then the arrays are allocated, and only
		// then does decode fill them from the buffer. Decoding into featureArray before initArrays
		// would find no arrays to fill.
		this(AbstractDsElement.dsElementInitializerObject);

		initArrays();
		
		decode(buffer);
	}
	
	/**
	 * Creates a new instance of the SubPanelRootControlElem.
	 * 
	 * @throws QuickletException Unexpected error. 
	 * 
	 */
	public SubPanelRootControlElem() throws QuickletException {
	    // This produces an element with freshly allocated, unset feature arrays and no values
	    // applied.
	    this(AbstractDsElement.dsElementInitializerObject);
	    
	    initArrays();

	}	


	/**
	 * Builds this type's description by appending its own (empty) properties and references and
	 * its ten child groups to the parent type's lists. It also registers the single command this
	 * type can execute.
	 */
	private static void createElementTypeDescription(){
		//______________________________________________________________________
		//
		//Section creation for not derived properties, references and child groups
		//______________________________________________________________________

		//Property arrays
		PropertyDescription[] propertyList = new PropertyDescription[0];
		
		//Reference arrays
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		
		//ChildGroup arrays for this element
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[10];
    	// The seventh argument, 2, equals childGroup_controlGroupAlarm, and each later entry
    	// raises it by one, up to 11 for controlGroupsVoice. The eighth argument runs from 11 to
    	// 20, always nine above the seventh. Keep both sequences in step when editing the list.
    	childGroupList[0] = elementServices.createChildGroupDescription(
		      "controlGroupAlarm", 
		      FeatureCategory.CONFIG, 
		      "ControlGroupAlarmElem", 
		      true, 
		      0, 
		      0, 
	          false, 
	          2, 
	          11,
	          dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"): dsElementClass, 
	          elementServices.getFeatureCodecChildGroup());
    	childGroupList[1] = elementServices.createChildGroupDescription(
    		      "controlGroupCounter", 
    		      FeatureCategory.CONFIG, 
    		      "ControlGroupCounterElem", 
    		      true, 
    		      0, 
    		      0, 
    	          false, 
    	          3, 
    	          12,
    	          dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"): dsElementClass, 
    	          elementServices.getFeatureCodecChildGroup());
    	childGroupList[2] = elementServices.createChildGroupDescription(
    		      "controlGroupExtinguishing", 
    		      FeatureCategory.CONFIG, 
    		      "ControlGroupExtinguishingElem", 
    		      true, 
    		      0, 
    		      0, 
    	          false, 
    	          4, 
    	          13,
    	          dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"): dsElementClass, 
    	          elementServices.getFeatureCodecChildGroup());
    	childGroupList[3] = elementServices.createChildGroupDescription(
    		      "controlGroupReleasing", 
    		      FeatureCategory.CONFIG, 
    		      "ControlGroupReleasingElem", 
    		      true, 
    		      0, 
    		      0, 
    	          false, 
    	          5, 
    	          14,
    	          dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"): dsElementClass, 
    	          elementServices.getFeatureCodecChildGroup());
    	childGroupList[4] = elementServices.createChildGroupDescription(
    		      "controlGroupsEvac", 
    		      FeatureCategory.CONFIG, 
    		      "ControlGroupEvacElem", 
    		      true, 
    		      0, 
    		      0, 
    	          false, 
    	          6, 
    	          15,
    	          dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"): dsElementClass, 
    	          elementServices.getFeatureCodecChildGroup());
    	childGroupList[5] = elementServices.createChildGroupDescription(
    		      "controlGroupsFire", 
    		      FeatureCategory.CONFIG, 
    		      "ControlGroupFireElem", 
    		      true, 
    		      0, 
    		      0, 
    	          false, 
    	          7, 
    	          16,
    	          dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"): dsElementClass, 
    	          elementServices.getFeatureCodecChildGroup());
    	childGroupList[6] = elementServices.createChildGroupDescription(
    		      "controlGroupsHvac", 
    		      FeatureCategory.CONFIG, 
    		      "ControlGroupHvacElem", 
    		      true, 
    		      0, 
    		      0, 
    	          false, 
    	          8, 
    	          17,
    	          dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"): dsElementClass, 
    	          elementServices.getFeatureCodecChildGroup());
    	childGroupList[7] = elementServices.createChildGroupDescription(
    		      "controlGroupsOeo", 
    		      FeatureCategory.CONFIG, 
    		      "ControlGroupOeoElem", 
    		      true, 
    		      0, 
    		      0, 
    	          false, 
    	          9, 
    	          18,
    	          dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"): dsElementClass, 
    	          elementServices.getFeatureCodecChildGroup());
    	childGroupList[8] = elementServices.createChildGroupDescription(
    		      "controlGroupsProtection", 
    		      FeatureCategory.CONFIG, 
    		      "ControlGroupProtectionElem", 
    		      true, 
    		      0, 
    		      0, 
    	          false, 
    	          10, 
    	          19,
    	          dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"): dsElementClass, 
    	          elementServices.getFeatureCodecChildGroup());
    	childGroupList[9] = elementServices.createChildGroupDescription(
    		      "controlGroupsVoice", 
    		      FeatureCategory.CONFIG, 
    		      "ControlGroupVoiceElem", 
    		      true, 
    		      0, 
    		      0, 
    	          false, 
    	          11, 
    	          20,
    	          dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"): dsElementClass, 
    	          elementServices.getFeatureCodecChildGroup());

		//create the executeable command for this element
		CommandInfo[] commandInfos = new CommandInfo[1];
		// This is the only command registered for this type. The nested Commands interface adds no
		// constants of its own.
		commandInfos[0] = CommandPoolImpl. rqSetCustomerText;
		
		//______________________________________________________________________   
		//
		//Section create the dynamic arrays   
		//______________________________________________________________________  
		//Propertys------------------------------------------------------------------------------ 
		//initialize the dynamic propertys array with the derived propertys
		PropertyDescription[] fatherProperties = SubPanelRootElem.elementTypeDescription().getPropertyList();
		// This type adds no properties of its own (propertyList is empty), so the merged list
		// holds exactly the parent's entries. The second arraycopy then copies zero elements.
		PropertyDescription[] newPropertyList= new PropertyDescription[
				fatherProperties.length + propertyList.length];
		//fill the father element
		System.arraycopy(fatherProperties,0,newPropertyList,0,fatherProperties.length);
		//fill the choosen element 
		System.arraycopy(propertyList,0,newPropertyList,
				fatherProperties.length,propertyList.length);		
		//References----------------------------------------------------------------------------- 
		//initialize the dynamic references array with the derived references
		ReferenceDescription[] fatherReferences = SubPanelRootElem.elementTypeDescription().getReferenceList();
		// As with properties, referenceList is empty, so the merged reference list equals the
		// parent's list.
		ReferenceDescription[] newReferenceList= new ReferenceDescription[
				fatherReferences.length + referenceList.length];		
		//fill the father element		
		System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
		//fill the choosen element 
		System.arraycopy(referenceList,0,newReferenceList,
				fatherReferences.length,referenceList.length);
		//ChildGroup-----------------------------------------------------------------------------
		//initialize the dynamic ChildGroup array with the derived ChildGroup
		ChildGroupDescription[] fatherChildGroups = SubPanelRootElem.elementTypeDescription().getChildGroupList();
		// The merged child group list puts the parent's groups first and this type's ten groups
		// after them, in the order of childGroupList. The childGroup_ constants 2 to 11 address
		// this merged list. They match childGroupList[0..9] only if the parent contributes exactly
		// two groups, which is also what CHILD_GROUPS_COUNT = 12 (2 + 10) assumes. If a group is
		// added or reordered here or in the parent, the constants, the count and the numeric
		// arguments below must all move together.
		ChildGroupDescription[] newChildGroupList= new ChildGroupDescription[
		            fatherChildGroups.length + childGroupList.length];		
		//fill the father element
		System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
		//fill the choosen element 
		System.arraycopy(childGroupList,0,newChildGroupList,
				fatherChildGroups.length,childGroupList.length);
		
		//finally create the ElementTypeDescription
		
		elementTypeDescription = elementServices
				.createElementTypeDescription(newPropertyList, 
				newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "SubPanelRootControlElem", false, 22);
	}
	
	/**
	 * Allocates the per-instance storage: 3 ints, 1 long, 6 objects and 12 child group slots.
	 * These counts must match the merged type description, which includes the parent's share. For
	 * example, the 12 slots are the parent's 2 groups plus this type's 10.
	 */
	private void initArrays(){
		int[] intProperties = new int[INT_PROPERTIES_COUNT];

		long[] longProperties = new long[LONG_PROPERTIES_COUNT];

		//Object array for references----------------------------------------------------------------------------------
		Object[] objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		
		//Now set the values into the instance of the current element type
		featureArray.intProperties = intProperties;
	
		featureArray.longProperties = longProperties;
	
		featureArray.objectProperties = objectProperties;
		
		// The slot count is 12 so that indices 0 to 11 exist. The highest index read by the
		// getters below is childGroup_controlGroupsVoice = 11.
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		
		// This runs last, after all of featureArray's arrays are assigned, so the derived setup
		// sees the complete set of arrays.
		initDerivedPropertiesArrays();
	}
	
	/**
	 * Returns the shared static description without creating it. It is non-null once any
	 * constructor of this class has run, because each constructor creates it if it is missing.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}
	
	/**
	 * Returns the element type description, creating it on first use.
	 * 
	 * @return - elementTypeDescription of the current element
	 */
	public static ElementTypeDescription elementTypeDescription(){
		// The static accessor creates the description on demand. The add and remove methods below
		// can therefore use it even before any instance has been constructed.
		if (elementTypeDescription == null) createElementTypeDescription();
		return elementTypeDescription;
	}

	/**
	 * Returns a list with all the super elements (including the current element) of the loaded element type
	 * All elements in the list are identified by their simple class names in String fomat (e.g. ContainerElem).
	 *
	 * @return A list with all the super elements (including the current element) of the loaded element type
	 */
	public String[] getSuperElements(){
		// Returns a copy, so callers cannot change the shared static array. The first entry is
		// always this class's own simple name.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
		return arrayToReturn;
	}	
	
	
	//ChildGroup----------------------------------------------------------------------------------
	
	public ControlGroupAlarmElem getControlGroupAlarm(){
		// getSingle returns the entry stored in slot 2 of this instance's child group list. The
		// cast throws ClassCastException if that slot holds some other type.
		return (ControlGroupAlarmElem)featureArray.childGroupList.getSingle(childGroup_controlGroupAlarm);
	}
	public ControlGroupCounterElem getControlGroupCounter(){
		return (ControlGroupCounterElem)featureArray.childGroupList.getSingle(childGroup_controlGroupCounter);
	}
	public ControlGroupExtinguishingElem getControlGroupExtinguishing(){
		return (ControlGroupExtinguishingElem)featureArray.childGroupList.getSingle(childGroup_controlGroupExtinguishing);
	}
	public ControlGroupReleasingElem getControlGroupReleasing(){
		return (ControlGroupReleasingElem)featureArray.childGroupList.getSingle(childGroup_controlGroupReleasing);
	}
	public ControlGroupEvacElem getControlGroupsEvac(){
		return (ControlGroupEvacElem)featureArray.childGroupList.getSingle(childGroup_controlGroupsEvac);
	}
	public ControlGroupFireElem getControlGroupsFire(){
		return (ControlGroupFireElem)featureArray.childGroupList.getSingle(childGroup_controlGroupsFire);
	}
	public ControlGroupHvacElem getControlGroupsHvac(){
		return (ControlGroupHvacElem)featureArray.childGroupList.getSingle(childGroup_controlGroupsHvac);
	}
	public ControlGroupOeoElem getControlGroupsOeo(){
		return (ControlGroupOeoElem)featureArray.childGroupList.getSingle(childGroup_controlGroupsOeo);
	}
	public ControlGroupProtectionElem getControlGroupsProtection(){
		return (ControlGroupProtectionElem)featureArray.childGroupList.getSingle(childGroup_controlGroupsProtection);
	}
	public ControlGroupVoiceElem getControlGroupsVoice(){
		return (ControlGroupVoiceElem)featureArray.childGroupList.getSingle(childGroup_controlGroupsVoice);
	}
	
	//ChildGroup methods----------------------------------------------------------------------------------

	/**
	 * Add an element to the <code>ControlGroupAlarm</code> child group.
	 * 
	 * @param child             The element to add.
	 * @return The index at which the element has been added.
	 * @throws ClassCastException The type of the transmitted element does not match with the expected class for this child group.
	 * @throws IllegalArgumentException The element can not be added.
	 * @throws NotInConfigurationModeException  The FC20 is not in configuration mode.
	 * 
	 **/
	public int addToControlGroupAlarm(ControlGroupAlarmElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
		// The description passed in is looked up by the same index, 2, that the getter uses.
		// addChild therefore validates against the merged entry that originated as
		// childGroupList[0].
		return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_controlGroupAlarm));
	}

		
	/**
	 * Removes an element from the <code>ControlGroupAlarm</code> child group.
	 * 
	 * @param child             The element to remove.
	 * @return The index at which the element has been removed.
	 * @throws ClassCastException The type of the transmitted element does not match with the expected class for this child group.
	 * @throws IllegalArgumentException If the current element does not own the element that is to be removed.
	 * @throws NotInConfigurationModeException  The FC20 is not in configuration mode.
	 * 
	 */
	public int removeFromControlGroupAlarm(ControlGroupAlarmElem child) 
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
		// This uses the same index as the matching add method, so removal is checked against the
		// same child group description.
		return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_controlGroupAlarm));
	}

	/**
	 * Add an element to the <code>ControlGroupCounter</code> child group.
	 * 
	 * @param child             The element to add.
	 * @return The index at which the element has been added.
	 * @throws ClassCastException The type of the transmitted element does not match with the expected class for this child group.
	 * @throws IllegalArgumentException The element can not be added.
	 * @throws NotInConfigurationModeException  The FC20 is not in configuration mode.
	 * 
	 **/
	public int addToControlGroupCounter(ControlGroupCounterElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
		// Index 3 selects the merged entry that originated as childGroupList[1].
		return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_controlGroupCounter));
	}

		
	/**
	 * Removes an element from the <code>ControlGroupCounter</code> child group.
	 * 
	 * @param child             The element to remove.
	 * @return The index at which the element has been removed.
	 * @throws ClassCastException The type of the transmitted element does not match with the expected class for this child group.
	 * @throws IllegalArgumentException If the current element does not own the element that is to be removed.
	 * @throws NotInConfigurationModeException  The FC20 is not in configuration mode.
	 * 
	 */
	public int removeFromControlGroupCounter(ControlGroupCounterElem child) 
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
		return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_controlGroupCounter));
	}

	/**
	 * Add an element to the <code>ControlGroupExtinguishing</code> child group.
	 * 
	 * @param child             The element to add.
	 * @return The index at which the element has been added.
	 * @throws ClassCastException The type of the transmitted element does not match with the expected class for this child group.
	 * @throws IllegalArgumentException The element can not be added.
	 * @throws NotInConfigurationModeException  The FC20 is not in configuration mode.
	 * 
	 **/
	public int addToControlGroupExtinguishing(ControlGroupExtinguishingElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
		// Index 4 selects the merged entry that originated as childGroupList[2].
		return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_controlGroupExtinguishing));
	}

		
	/**
	 * Removes an element from the <code>ControlGroupExtinguishing</code> child group.
	 * 
	 * @param child             The element to remove.
	 * @return The index at which the element has been removed.
	 * @throws ClassCastException The type of the transmitted element does not match with the expected class for this child group.
	 * @throws IllegalArgumentException If the current element does not own the element that is to be removed.
	 * @throws NotInConfigurationModeException  The FC20 is not in configuration mode.
	 * 
	 */
	public int removeFromControlGroupExtinguishing(ControlGroupExtinguishingElem child) 
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
		return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_controlGroupExtinguishing));
	}

	/**
	 * Add an element to the <code>ControlGroupReleasing</code> child group.
	 * 
	 * @param child             The element to add.
	 * @return The index at which the element has been added.
	 * @throws ClassCastException The type of the transmitted element does not match with the expected class for this child group.
	 * @throws IllegalArgumentException The element can not be added.
	 * @throws NotInConfigurationModeException  The FC20 is not in configuration mode.
	 * 
	 **/
	public int addToControlGroupReleasing(ControlGroupReleasingElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
		// Index 5 selects the merged entry that originated as childGroupList[3].
		return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_controlGroupReleasing));
	}

		
	/**
	 * Removes an element from the <code>ControlGroupReleasing</code> child group.
	 * 
	 * @param child             The element to remove.
	 * @return The index at which the element has been removed.
	 * @throws ClassCastException The type of the transmitted element does not match with the expected class for this child group.
	 * @throws IllegalArgumentException If the current element does not own the element that is to be removed.
	 * @throws NotInConfigurationModeException  The FC20 is not in configuration mode.
	 * 
	 */
	public int removeFromControlGroupReleasing(ControlGroupReleasingElem child) 
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
		return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_controlGroupReleasing));
	}

	/**
	 * Add an element to the <code>ControlGroupsEvac</code> child group.
	 * 
	 * @param child             The element to add.
	 * @return The index at which the element has been added.
	 * @throws ClassCastException The type of the transmitted element does not match with the expected class for this child group.
	 * @throws IllegalArgumentException The element can not be added.
	 * @throws NotInConfigurationModeException  The FC20 is not in configuration mode.
	 * 
	 **/
	public int addToControlGroupsEvac(ControlGroupEvacElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
		// Index 6 selects the merged entry that originated as childGroupList[4].
		return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_controlGroupsEvac));
	}

		
	/**
	 * Removes an element from the <code>ControlGroupsEvac</code> child group.
	 * 
	 * @param child             The element to remove.
	 * @return The index at which the element has been removed.
	 * @throws ClassCastException The type of the transmitted element does not match with the expected class for this child group.
	 * @throws IllegalArgumentException If the current element does not own the element that is to be removed.
	 * @throws NotInConfigurationModeException  The FC20 is not in configuration mode.
	 * 
	 */
	public int removeFromControlGroupsEvac(ControlGroupEvacElem child) 
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
		return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_controlGroupsEvac));
	}

	/**
	 * Add an element to the <code>ControlGroupsFire</code> child group.
	 * 
	 * @param child             The element to add.
	 * @return The index at which the element has been added.
	 * @throws ClassCastException The type of the transmitted element does not match with the expected class for this child group.
	 * @throws IllegalArgumentException The element can not be added.
	 * @throws NotInConfigurationModeException  The FC20 is not in configuration mode.
	 * 
	 **/
	public int addToControlGroupsFire(ControlGroupFireElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
		// Index 7 selects the merged entry that originated as childGroupList[5].
		return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_controlGroupsFire));
	}

		
	/**
	 * Removes an element from the <code>ControlGroupsFire</code> child group.
	 * 
	 * @param child             The element to remove.
	 * @return The index at which the element has been removed.
	 * @throws ClassCastException The type of the transmitted element does not match with the expected class for this child group.
	 * @throws IllegalArgumentException If the current element does not own the element that is to be removed.
	 * @throws NotInConfigurationModeException  The FC20 is not in configuration mode.
	 * 
	 */
	public int removeFromControlGroupsFire(ControlGroupFireElem child) 
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
		return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_controlGroupsFire));
	}

	/**
	 * Add an element to the <code>ControlGroupsHvac</code> child group.
	 * 
	 * @param child             The element to add.
	 * @return The index at which the element has been added.
	 * @throws ClassCastException The type of the transmitted element does not match with the expected class for this child group.
	 * @throws IllegalArgumentException The element can not be added.
	 * @throws NotInConfigurationModeException  The FC20 is not in configuration mode.
	 * 
	 **/
	public int addToControlGroupsHvac(ControlGroupHvacElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
		// Index 8 selects the merged entry that originated as childGroupList[6].
		return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_controlGroupsHvac));
	}

		
	/**
	 * Removes an element from the <code>ControlGroupsHvac</code> child group.
	 * 
	 * @param child             The element to remove.
	 * @return The index at which the element has been removed.
	 * @throws ClassCastException The type of the transmitted element does not match with the expected class for this child group.
	 * @throws IllegalArgumentException If the current element does not own the element that is to be removed.
	 * @throws NotInConfigurationModeException  The FC20 is not in configuration mode.
	 * 
	 */
	public int removeFromControlGroupsHvac(ControlGroupHvacElem child) 
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
		return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_controlGroupsHvac));
	}

	/**
	 * Add an element to the <code>ControlGroupsOeo</code> child group.
	 * 
	 * @param child             The element to add.
	 * @return The index at which the element has been added.
	 * @throws ClassCastException The type of the transmitted element does not match with the expected class for this child group.
	 * @throws IllegalArgumentException The element can not be added.
	 * @throws NotInConfigurationModeException  The FC20 is not in configuration mode.
	 * 
	 **/
	public int addToControlGroupsOeo(ControlGroupOeoElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
		// Index 9 selects the merged entry that originated as childGroupList[7].
		return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_controlGroupsOeo));
	}

		
	/**
	 * Removes an element from the <code>ControlGroupsOeo</code> child group.
	 * 
	 * @param child             The element to remove.
	 * @return The index at which the element has been removed.
	 * @throws ClassCastException The type of the transmitted element does not match with the expected class for this child group.
	 * @throws IllegalArgumentException If the current element does not own the element that is to be removed.
	 * @throws NotInConfigurationModeException  The FC20 is not in configuration mode.
	 * 
	 */
	public int removeFromControlGroupsOeo(ControlGroupOeoElem child) 
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
		return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_controlGroupsOeo));
	}

	/**
	 * Add an element to the <code>ControlGroupsProtection</code> child group.
	 * 
	 * @param child             The element to add.
	 * @return The index at which the element has been added.
	 * @throws ClassCastException The type of the transmitted element does not match with the expected class for this child group.
	 * @throws IllegalArgumentException The element can not be added.
	 * @throws NotInConfigurationModeException  The FC20 is not in configuration mode.
	 * 
	 **/
	public int addToControlGroupsProtection(ControlGroupProtectionElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
		// Index 10 selects the merged entry that originated as childGroupList[8].
		return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_controlGroupsProtection));
	}

		
	/**
	 * Removes an element from the <code>ControlGroupsProtection</code> child group.
	 * 
	 * @param child             The element to remove.
	 * @return The index at which the element has been removed.
	 * @throws ClassCastException The type of the transmitted element does not match with the expected class for this child group.
	 * @throws IllegalArgumentException If the current element does not own the element that is to be removed.
	 * @throws NotInConfigurationModeException  The FC20 is not in configuration mode.
	 * 
	 */
	public int removeFromControlGroupsProtection(ControlGroupProtectionElem child) 
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
		return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_controlGroupsProtection));
	}

	/**
	 * Add an element to the <code>ControlGroupsVoice</code> child group.
	 * 
	 * @param child             The element to add.
	 * @return The index at which the element has been added.
	 * @throws ClassCastException The type of the transmitted element does not match with the expected class for this child group.
	 * @throws IllegalArgumentException The element can not be added.
	 * @throws NotInConfigurationModeException  The FC20 is not in configuration mode.
	 * 
	 **/
	public int addToControlGroupsVoice(ControlGroupVoiceElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
		// Index 11 selects the merged entry that originated as childGroupList[9], the last slot of
		// the 12.
		return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_controlGroupsVoice));
	}

		
	/**
	 * Removes an element from the <code>ControlGroupsVoice</code> child group.
	 * 
	 * @param child             The element to remove.
	 * @return The index at which the element has been removed.
	 * @throws ClassCastException The type of the transmitted element does not match with the expected class for this child group.
	 * @throws IllegalArgumentException If the current element does not own the element that is to be removed.
	 * @throws NotInConfigurationModeException  The FC20 is not in configuration mode.
	 * 
	 */
	public int removeFromControlGroupsVoice(ControlGroupVoiceElem child) 
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
		return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_controlGroupsVoice));
	}

	/**
	 * Provides symbolic access to the command constants of this element type.
	 */
	public interface Commands extends SubPanelRootElem.Commands{
		//no commands of its own
	};

	/**
	 * This holds the cached result of loading the element base class by name. It is filled by the
	 * first child group entry built in createElementTypeDescription.
	 */
	static Class dsElementClass;
	
	/**
	 * Loads a class by its fully qualified name through Class.forName.
	 */
	static Class loadClass(String className){
    	try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// The checked ClassNotFoundException is rethrown as the unchecked
			// NoClassDefFoundError, keeping the original message. This lets the method be used
			// inside static initialisation and expressions without a throws clause. A missing
			// class therefore surfaces as an Error, not as a return value.
			throw new NoClassDefFoundError(e.getMessage());
		}
    }
	
}
