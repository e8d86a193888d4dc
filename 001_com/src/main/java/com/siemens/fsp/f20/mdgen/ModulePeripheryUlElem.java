/*
 * Defines an abstract element type with two process fault flags, two object-valued slots and eight
 * configuration child groups, layered on the features of ModulePeripheryElem. One static
 * ElementTypeDescription is built lazily by createElementTypeDescription. That happens the first
 * time a constructor or elementTypeDescription() finds it null, and this type's property and
 * child-group descriptions are placed after the parent's. Each instance keeps its values in
 * featureArray slots addressed by the static index constants below, so the public constructors
 * allocate those arrays through initArrays before setFields or decode fills them. Setters change a
 * slot under the instance lock and notify element watches only when the value differs. Add and
 * remove calls hand the matching child-group description to the inherited addChild and
 * removeChild.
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
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * ModulePeriphery elements provide a common feature set for module
 * peripheries. 
 * With the {@link SubmoduleRtBaseElem RtBase} 
 * and {@link SubmoduleNacOptionalElem NacOptional} 
 * submodule holder elements children are defined 
 * which model the types of submodules that can be installed/attached. 
 */
public abstract class ModulePeripheryUlElem 
extends ModulePeripheryElem 
{

	//--------------------------- static data -----------------------------------------------------
	
	private static final int INT_PROPERTIES_COUNT = 15;
	/**
	 * Lengths of the per-kind value arrays allocated by initArrays; each must exceed the highest
	 * slot index used here, for example booleans 3 and 4 fit in length 5 and objects 15 and 16 fit
	 * in length 17.
	 */
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 5;
	/**
	 * Slot indices into featureArray.booleanProperties; the same numbers are passed as
	 * propertyIndex to createPropertyDescription below, so changing one side without the other
	 * would make the description point at the wrong slot.
	 */
	protected static final int BOOLEAN_hasConfigFaults = 3;
	protected static final int BOOLEAN_hasFatalFaults = 4;
	private static final int OBJECT_PROPERTIES_COUNT = 17;
	/**
	 * Slot indices into featureArray.objectProperties; no property description is created for
	 * these two here, so they are reached only through their own getters and setters.
	 */
	protected static final int OBJECT_releasingStub1SecondProxy = 15;
	protected static final int OBJECT_releasingStub2SecondProxy = 16;

	/**
	 * This class's groups occupy indices 8 to 15 of the 16 child-group slots; each constant is
	 * used both as the featureArray.childGroupList slot and as the argument to
	 * getChildGroupDescription, and it is also passed to createChildGroupDescription.
	 */
	private static final int CHILD_GROUPS_COUNT = 16;
	protected static final int childGroup_auxPower = 8;
	protected static final int childGroup_cityTieLeasedLine = 9;
	protected static final int childGroup_nacInternal = 10;
	protected static final int childGroup_nacOptional = 11;
	protected static final int childGroup_rtFaultDactOutput = 12;
	protected static final int childGroup_rtFireDactOutput = 13;
	protected static final int childGroup_rtGenericDactOutput = 14;
	protected static final int childGroup_rtSupervisoryDactOutput = 15;
	
    /**
     * Static array with names of element types.
     */
	private static final String[] superElements = {
		"ModulePeripheryUlElem",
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
		"ModuleElem",
		"ModuleInterface",
		"ModulePeripheryElem",
		"PhysicalElemInterface",
		"QbusInterface",
		"ReferenceableInterface"
	};
	
	/**
	 * Shared by every instance of this type; it stays null until createElementTypeDescription
	 * completes, and it is assigned only as that method's last step.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	
	// ------------------- object initialization ------------------------------------------
	static Class dsElementClass;
    /**
     * Every public constructor chains here; after the parent constructor runs, it makes sure the
     * shared description exists, so a constructed instance can return it from
     * getElementTypeDescription.
     */
    protected ModulePeripheryUlElem(DsElementInitializerObject dsElementInitializerObject) {
		super( dsElementInitializerObject);
		
		if (elementTypeDescription == null) 
			createElementTypeDescription();		
	} 
	
    /**
     * Builds an element from a map of feature values; initArrays must run first because setFields
     * writes into the arrays it allocates.
     */
    public ModulePeripheryUlElem(Map propertiesAndReferences) throws QuickletException {
    	this(AbstractDsElement.dsElementInitializerObject);
		// init property and reference arrays
    	initArrays();
		// set elem properties and references
		setFields(propertiesAndReferences);
    }	

    /**
     * Builds an element from encoded data, allocating the feature arrays before decode fills them,
     * as in the map constructor.
     */
    public ModulePeripheryUlElem(DecodeData buffer) throws QuickletException {
    	this(AbstractDsElement.dsElementInitializerObject);
    	initArrays();    	
    	decode(buffer);
   }    
    
    /**
     * Builds an element whose slots hold only the defaults set by initArrays and the
     * derived-property initialisation.
     */
    public ModulePeripheryUlElem() throws QuickletException {
    	this(AbstractDsElement.dsElementInitializerObject);
    	initArrays();    	
   }    
	
    /*----------------------------------------------------------------------
     * static part: here static information is gathered, that needs to be initialized only once, when the first
     * element of this type is instantiated
     *----------------------------------------------------------------------*/ 
	    
	/**
	 * Builds the elementTypeDescription from the information in the element
	 */
	private static void createElementTypeDescription()
	{
		
		// Holds only this type's own features at first: two properties, no references and eight
		// child groups; the parent's lists are put in front of them further down.
		PropertyDescription[] propertyList = new PropertyDescription[2];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[8];
		
		// Only the property descriptions are guarded; a failure in the child-group descriptions
		// below propagates without the log entry.
		try
		{
		propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                "hasConfigFaults",
                ElementPropertyType.BOOLEAN,
                FeatureCategory.PROCESS,
                false,
                true,
                1,
                1,
                false,
                3 /* propertyIndex  */,
                35,
	             boolean.class,
	             AbstractDsElement.elementServices.getFeatureCodecBoolean(),
	             null            );
		propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
                "hasFatalFaults",
                ElementPropertyType.BOOLEAN,
                FeatureCategory.PROCESS,
                false,
                true,
                1,
                1,
                false,
                4 /* propertyIndex  */,
                36,
	             boolean.class,
	             AbstractDsElement.elementServices.getFeatureCodecBoolean(),
	             null            );
		}
		catch (RuntimeException e) {
			
			// Any runtime failure is wrapped in a message naming this type, logged and rethrown
			// unchecked; because elementTypeDescription is assigned only at the end, it stays null
			// and the next constructor or accessor call tries the whole build again.
			String msg = AbstractDsElement.getErrorMessage(
					AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					new String[]{"ModulePeripheryUlElem"},
					e); 
		
			AbstractDsElement.log.logp(Level.ERROR,"ModulePeripheryUlElem","static()",msg.toString());
			throw new RuntimeException(msg);
		}
		
		// The ternary loads the DsElement class on the first child group and caches it in
		// dsElementClass, so the remaining seven descriptions reuse the same Class object.
		childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
		        "auxPower",
		        FeatureCategory.CONFIG,
		        "ChannelPhysAuxPowerElem",
		        true,
                1,
                1,
                false,
                8,
                45,
	             dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
	             AbstractDsElement.elementServices.getFeatureCodecChildGroup()
	        );
		// Unlike auxPower, this group passes 0 and true where auxPower passes 1 and false;
		// nacOptional follows the same pattern, and both are read back as arrays by their getters,
		// while the 1/false groups are read back with getSingle.
		childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
		        "cityTieLeasedLine",
		        FeatureCategory.CONFIG,
		        "SubmoduleRtBaseElem",
		        true,
                0,
                1,
                true,
                9,
                46,
	             dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
	             AbstractDsElement.elementServices.getFeatureCodecChildGroup()
	        );
		childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription(
		        "nacInternal",
		        FeatureCategory.CONFIG,
		        "SubmoduleNacInternalElem",
		        true,
                1,
                1,
                false,
                10,
                47,
	             dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
	             AbstractDsElement.elementServices.getFeatureCodecChildGroup()
	        );
		childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription(
		        "nacOptional",
		        FeatureCategory.CONFIG,
		        "SubmoduleNacOptionalElem",
		        true,
                0,
                1,
                true,
                11,
                48,
	             dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
	             AbstractDsElement.elementServices.getFeatureCodecChildGroup()
	        );
		childGroupList[4] = AbstractDsElement.elementServices.createChildGroupDescription(
		        "rtFaultDactOutput",
		        FeatureCategory.CONFIG,
		        "ChannelPhysOutputPbUlRtFaultElem",
		        true,
                1,
                1,
                false,
                12,
                49,
	             dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
	             AbstractDsElement.elementServices.getFeatureCodecChildGroup()
	        );
		childGroupList[5] = AbstractDsElement.elementServices.createChildGroupDescription(
		        "rtFireDactOutput",
		        FeatureCategory.CONFIG,
		        "ChannelPhysOutputPbUlRtFireElem",
		        true,
                1,
                1,
                false,
                13,
                50,
	             dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
	             AbstractDsElement.elementServices.getFeatureCodecChildGroup()
	        );
		childGroupList[6] = AbstractDsElement.elementServices.createChildGroupDescription(
		        "rtGenericDactOutput",
		        FeatureCategory.CONFIG,
		        "ChannelPhysOutputPbUlRtGenericElem",
		        true,
                1,
                1,
                false,
                14,
                51,
	             dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
	             AbstractDsElement.elementServices.getFeatureCodecChildGroup()
	        );
		childGroupList[7] = AbstractDsElement.elementServices.createChildGroupDescription(
		        "rtSupervisoryDactOutput",
		        FeatureCategory.CONFIG,
		        "ChannelPhysOutputPbUlRtSupervisoryElem",
		        true,
                1,
                1,
                false,
                15,
                52,
	             dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
	             AbstractDsElement.elementServices.getFeatureCodecChildGroup()
	        );
	    // The five commands this element type supports; they are handed directly to the type
	    // description and are not merged with any parent list.
	    CommandInfo[] commandInfos = {
				CommandPoolImpl.rqReportHwVersion,
				CommandPoolImpl.rqReportSwVersion,
				CommandPoolImpl.rqResetModule,
				CommandPoolImpl.rqSetCustomerText,
				CommandPoolImpl.rqUpdateIncompatibleFirmware
		};
	    		
		//Add the features from the supertypes:
		PropertyDescription[] fatherProperties = ModulePeripheryElem.elementTypeDescription().getPropertyList();
        // The parent's properties come first and this type's two follow, so with a parent list of
        // 10 entries hasConfigFaults would sit at position 10 and hasFatalFaults at 11 of the
        // combined list.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        propertyList = newPropertyList;
		// This type adds no references, so the combined reference list is a copy of the parent's
		// in the same order.
		ReferenceDescription[] fatherReferences = ModulePeripheryElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        referenceList = newReferenceList;
		// Child groups are merged the same way, parent's first and then the eight built above;
		// this also forces the parent's description to be built before this one is.
		ChildGroupDescription[] fatherChildGroups = ModulePeripheryElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        childGroupList = newChildGroupList;
	    
	    /* create the element-type-description for this element */
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
        		propertyList,
        		referenceList, 
        		childGroupList,
        		commandInfos,        		
                Discipline.FIRE,
                ElementCategory.MODULE,
                "ModulePeripheryUlElem",
                false,
                57        		
        );
	}
	
	//------------------ private methods -----------------------------
	/**
	 * Allocates the arrays holding the features (properties, references and child groups).
	 */
	private void initArrays() 
	{	
		// Each call replaces any existing arrays with new ones sized by the count constants, which
		// discards values held so far.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		// Runs last so that the overridable derived-property initialisation finds every array
		// already allocated.
		initDerivedPropertiesArrays();
	} 
	
	/**
	 * The parent's initialisation runs first, and then both fault flags are set to false; a
	 * subclass overriding this should call super so these defaults are kept.
	 */
	protected void initDerivedPropertiesArrays() 
	{
		super.initDerivedPropertiesArrays();
		featureArray.booleanProperties[BOOLEAN_hasConfigFaults] = false;
		featureArray.booleanProperties[BOOLEAN_hasFatalFaults] = false;
	}    
	
   
	/*----------------------------------------------------------------------
	 * inline methods
	 *----------------------------------------------------------------------*/
	
    public ElementTypeDescription getElementTypeDescription() { return elementTypeDescription; }
    
    /**
     * Lazy accessor used by the add and remove methods; it builds the shared description on first
     * call, so those methods work even before any instance has been constructed.
     */
    public static ElementTypeDescription elementTypeDescription() { 
    	if (elementTypeDescription == null) {
    		createElementTypeDescription();
    	}
    	return elementTypeDescription; 
    }

	/**
	 * Returns a fresh copy on each call, so a caller that changes the returned array cannot alter
	 * the shared static list of type names.
	 */
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	public boolean getHasConfigFaults( ) { return featureArray.booleanProperties[BOOLEAN_hasConfigFaults]; }

	public boolean getHasFatalFaults( ) { return featureArray.booleanProperties[BOOLEAN_hasFatalFaults]; }

	/**
	 * Returns whatever object was last stored in the slot; its type is not checked on store or
	 * read.
	 */
	public Object getReleasingStub1SecondProxy( ) { return featureArray.objectProperties[OBJECT_releasingStub1SecondProxy]; }

	public Object getReleasingStub2SecondProxy( ) { return featureArray.objectProperties[OBJECT_releasingStub2SecondProxy]; }

	
    /*-------------------------------------------------------------------------------
     *  property set interfaces
     * -----------------------------------------------------------------------------*/
	

   final public boolean setHasConfigFaults(boolean  value ) {
     // Lock and compare: for example, setHasConfigFaults(true) on a false slot stores true and
     // notifies watches, a second call with true leaves the slot unchanged and sends no
     // notification, and both calls return true.
     synchronized (this) {
     	if (value != featureArray.booleanProperties[BOOLEAN_hasConfigFaults]) {
     		featureArray.booleanProperties[BOOLEAN_hasConfigFaults] = value;
     		notifyElementWatches(); 
     	}
     	return true;
     }
   }
	
   final public boolean setHasFatalFaults(boolean  value ) {
     synchronized (this) {
     	if (value != featureArray.booleanProperties[BOOLEAN_hasFatalFaults]) {
     		featureArray.booleanProperties[BOOLEAN_hasFatalFaults] = value;
     		notifyElementWatches(); 
     	}
     	return true;
     }
   }
	
   /**
    * The comparison uses reference identity, so storing a different object that is equal by equals
    * still replaces the slot and notifies watches, while storing the same reference again does
    * nothing.
    */
   final public boolean setReleasingStub1SecondProxy(Object  value ) {
     synchronized (this) {
     	if (value != featureArray.objectProperties[OBJECT_releasingStub1SecondProxy]) {
     		featureArray.objectProperties[OBJECT_releasingStub1SecondProxy] = value;
     		notifyElementWatches(); 
     	}
     	return true;
     }
   }
	
   final public boolean setReleasingStub2SecondProxy(Object  value ) {
     synchronized (this) {
     	if (value != featureArray.objectProperties[OBJECT_releasingStub2SecondProxy]) {
     		featureArray.objectProperties[OBJECT_releasingStub2SecondProxy] = value;
     		notifyElementWatches(); 
     	}
     	return true;
     }
   }
	
    /*-------------------------------------------------------------------------------
     *  child group get interfaces
     * ------------------------------------------------------------------------------*/

	public ChannelPhysAuxPowerElem getAuxPower()
	{
		// Single-member group: getSingle reads the one child held in slot childGroup_auxPower, and
		// the cast expects the stored child to be a ChannelPhysAuxPowerElem.
		return (ChannelPhysAuxPowerElem) featureArray.childGroupList.getSingle(childGroup_auxPower);
	}
	       
	public SubmoduleRtBaseElem[]  getCityTieLeasedLine()
	{
	    // Array-valued group: the zero-length typed array supplies the element type for the
	    // result, so the returned array has the runtime type SubmoduleRtBaseElem[] and the cast
	    // succeeds.
	    return (SubmoduleRtBaseElem[]) featureArray.childGroupList.toArray(new SubmoduleRtBaseElem[0], childGroup_cityTieLeasedLine);
	}	
	public SubmoduleNacInternalElem getNacInternal()
	{
		return (SubmoduleNacInternalElem) featureArray.childGroupList.getSingle(childGroup_nacInternal);
	}
	       
	public SubmoduleNacOptionalElem[]  getNacOptional()
	{
	    // As for cityTieLeasedLine, this group is read back as a typed array rather than as a
	    // single child.
	    return (SubmoduleNacOptionalElem[]) featureArray.childGroupList.toArray(new SubmoduleNacOptionalElem[0], childGroup_nacOptional);
	}	
	public ChannelPhysOutputPbUlRtFaultElem getRtFaultDactOutput()
	{
		return (ChannelPhysOutputPbUlRtFaultElem) featureArray.childGroupList.getSingle(childGroup_rtFaultDactOutput);
	}
	       
	public ChannelPhysOutputPbUlRtFireElem getRtFireDactOutput()
	{
		return (ChannelPhysOutputPbUlRtFireElem) featureArray.childGroupList.getSingle(childGroup_rtFireDactOutput);
	}
	       
	public ChannelPhysOutputPbUlRtGenericElem getRtGenericDactOutput()
	{
		return (ChannelPhysOutputPbUlRtGenericElem) featureArray.childGroupList.getSingle(childGroup_rtGenericDactOutput);
	}
	       
	public ChannelPhysOutputPbUlRtSupervisoryElem getRtSupervisoryDactOutput()
	{
		return (ChannelPhysOutputPbUlRtSupervisoryElem) featureArray.childGroupList.getSingle(childGroup_rtSupervisoryDactOutput);
	}
	       
    /*-------------------------------------------------------------------------------
     *  child group add methods
     * ------------------------------------------------------------------------------*/

    
	public int addToAuxPower(ChannelPhysAuxPowerElem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
	    // Each add method looks up its group's description through elementTypeDescription(), which
	    // builds it if needed, and delegates to addChild, whose result and exceptions are passed
	    // to the caller unchanged.
	    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_auxPower));
		
	}
    
	public int addToCityTieLeasedLine(SubmoduleRtBaseElem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
	    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_cityTieLeasedLine));
		
	}
    
	public int addToNacInternal(SubmoduleNacInternalElem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
	    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_nacInternal));
		
	}
    
	public int addToNacOptional(SubmoduleNacOptionalElem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
	    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_nacOptional));
		
	}
    
	public int addToRtFaultDactOutput(ChannelPhysOutputPbUlRtFaultElem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
	    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_rtFaultDactOutput));
		
	}
    
	public int addToRtFireDactOutput(ChannelPhysOutputPbUlRtFireElem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
	    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_rtFireDactOutput));
		
	}
    
	public int addToRtGenericDactOutput(ChannelPhysOutputPbUlRtGenericElem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
	    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_rtGenericDactOutput));
		
	}
    
	public int addToRtSupervisoryDactOutput(ChannelPhysOutputPbUlRtSupervisoryElem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
	    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_rtSupervisoryDactOutput));
		
	}
    
    /*-------------------------------------------------------------------------------
     *  child group remove methods
     * ------------------------------------------------------------------------------*/
	public int removeFromAuxPower(ChannelPhysAuxPowerElem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// Each remove method mirrors its add method: it passes the child and the description for
		// the same group index to removeChild and returns that method's result.
		return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_auxPower));
	}
	public int removeFromCityTieLeasedLine(SubmoduleRtBaseElem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_cityTieLeasedLine));
	}
	public int removeFromNacInternal(SubmoduleNacInternalElem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_nacInternal));
	}
	public int removeFromNacOptional(SubmoduleNacOptionalElem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_nacOptional));
	}
	public int removeFromRtFaultDactOutput(ChannelPhysOutputPbUlRtFaultElem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_rtFaultDactOutput));
	}
	public int removeFromRtFireDactOutput(ChannelPhysOutputPbUlRtFireElem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_rtFireDactOutput));
	}
	public int removeFromRtGenericDactOutput(ChannelPhysOutputPbUlRtGenericElem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_rtGenericDactOutput));
	}
	public int removeFromRtSupervisoryDactOutput(ChannelPhysOutputPbUlRtSupervisoryElem child)
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_rtSupervisoryDactOutput));
	}

	//------------ command interfaces -----------------------------------------	

	public interface Commands extends ModulePeripheryElem.Commands
	{
	}
	
	//--------- helpers for static initialisation ----------------------
	static Class classForName(String className)    {
   	    // Turns the checked ClassNotFoundException into a NoClassDefFoundError carrying the same
   	    // message, so the static description builder can call this without declaring or catching a
   	    // checked exception.
   	    try {
   	        return Class.forName(className);
   	    } catch (ClassNotFoundException e) {
   	        throw new NoClassDefFoundError(e.getMessage());
   	    }
   	}

}
