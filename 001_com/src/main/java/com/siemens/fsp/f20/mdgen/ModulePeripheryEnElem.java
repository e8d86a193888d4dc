/*
 * Defines a module element type that adds two fuse-fault flags, a debounce time, a periphery type
 * and six single-child groups to ModulePeripheryElem. All instances share one static type
 * description, built lazily by appending this class's property, reference and child-group
 * descriptions after the parent's and registering them under Discipline.FIRE and
 * ElementCategory.MODULE. Each instance keeps its values in featureArray slots whose indexes are
 * the protected constants. Every public constructor first chains to the protected one so the
 * description exists, then sizes the arrays and sets defaults, then fills values from a map, a
 * decode buffer or nothing. Setters change slots under the instance lock and notify element
 * watches only on a real change.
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
 * Fire module.
 */
public  abstract class ModulePeripheryEnElem
                      extends ModulePeripheryElem {

     // definitions for elements of intProperties
     private static final int INT_PROPERTIES_COUNT = 16;
     /**
      * Debounce Time.
      */
     protected static final int INT_moduleDebounce = 15;

     // definitions for elements of longProperties
     private static final int LONG_PROPERTIES_COUNT = 4;
	 
     // definitions for elements of booleanProperties
     private static final int BOOLEAN_PROPERTIES_COUNT = 5;
     /**
      * Fuse Fault on I/O Module
      */
     protected static final int BOOLEAN_hasFuse1Fault = 3;

     /**
      * Fuse Fault on I/O Module
      */
     protected static final int BOOLEAN_hasFuse2Fault = 4;
	 
     // definitions for elements of objectProperties
     private static final int OBJECT_PROPERTIES_COUNT = 16;
     /**
      * Type of module. Default is Unknown.
      */
     protected static final int OBJECT_modulePeripheryType = 15;

     // definitions for elements of childGroupList
     private static final int CHILD_GROUPS_COUNT = 14;
     /**
      * Sub elements of this element
      */
     protected static final int childGroup_incidentFaultFuse1 = 8;

     // Index fuer Elemente des ChildArrays
     protected static final int childGroup_incidentFaultFuse2 = 9;
     /**
      * Together with indexes 8 and 9, these six indexes take the top slots of the 14 that
      * createList(CHILD_GROUPS_COUNT) allocates, so index 13 must stay below CHILD_GROUPS_COUNT.
      */
     protected static final int childGroup_rtFaultMonitoredOutput = 10;
     protected static final int childGroup_rtFaultOutput = 11;
     protected static final int childGroup_rtFireMonitoredOutput = 12;
     protected static final int childGroup_rtFireOutput = 13;
     /**
      * This array of strings represents all superelements of this element. It may be used in order to determine 
      * which elements this type is assignable to.
      */
     private static final String[] superElements = {
     "ModulePeripheryEnElem",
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
     * Holds the description shared by every instance; it stays null until
     * createElementTypeDescription runs from the protected constructor or from
     * elementTypeDescription().
     */
    private static ElementTypeDescription elementTypeDescription = null;
/**
 * Caches the class of ModulePeripheryTypeEnum once the property description first loads it by
 * name.
 */
static Class modulePeripheryTypeEnumClass;
    /**
     * The first child-group line loads DsElement and stores it here, and the ternary in the other
     * five lines then finds it non-null and reuses it.
     */
    static Class dsElementClass;
    /**
     * Every public constructor chains here, so the static description is built before any
     * instance's arrays are set up.
     */
    protected ModulePeripheryEnElem( final DsElementInitializerObject dsElementInitializerObject ) {
        super( dsElementInitializerObject );
        if( elementTypeDescription == null )
            createElementTypeDescription();
    }

    /**
     * Builds an element from a map of feature values after the defaults are in place.
     */
    public ModulePeripheryEnElem( final Map propertiesAndReferences )
      throws QuickletException {
        // The chained call builds the description if needed; only afterwards are the arrays
        // replaced, so setFields writes into arrays sized by this class.
        this( dsElementInitializerObject );
        initArrays();
        // Runs after initArrays, so values in the map override the defaults from
        // initDerivedPropertiesArrays.
        setFields( propertiesAndReferences );
    }
    /**
     * Builds an element from encoded data; decode runs last so decoded values replace the
     * defaults.
     */
    public ModulePeripheryEnElem( final DecodeData buffer ) throws QuickletException {
     this( dsElementInitializerObject );
      initArrays();
      decode( buffer );
    }

    /**
     * Gives an element that holds only defaults: debounce 3, both fuse flags false.
     */
    public ModulePeripheryEnElem( ) throws QuickletException {
     this( dsElementInitializerObject );
      initArrays();
    }
    /**
     * Builds this type's description in three steps: create local property and child-group
     * descriptions, list the supported commands, then concatenate the parent's lists with the
     * local ones and register the result.
     */
    private static void createElementTypeDescription() {
        // Sizes must match the local features: four properties, no references and six child
        // groups; adding a feature without growing an array gives an
        // ArrayIndexOutOfBoundsException here.
        PropertyDescription[] propertyList = new PropertyDescription[4];
        // create references
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // create children

        ChildGroupDescription[] childGroupList = new ChildGroupDescription[6];
	 // Only property creation is wrapped; loadClass throws NoClassDefFoundError, which is an
	 // Error, so it passes this catch untouched.
	 try {
        // create all locally defined properties
	      propertyList[0] = elementServices.createPropertyDescription( "hasFuse1Fault", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, BOOLEAN_hasFuse1Fault, 35, boolean.class, elementServices.getFeatureCodecBoolean(), null );
	      propertyList[1] = elementServices.createPropertyDescription( "hasFuse2Fault", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, BOOLEAN_hasFuse2Fault, 36, boolean.class, elementServices.getFeatureCodecBoolean(), null );
	      // Each description ties a feature name to its storage index constant and to a codec
	      // matching its Java type; the numbers 37 and 38 given here for the two config properties
	      // are the same ones the persisting setters pass to storePersistentValue.
	      propertyList[2] = elementServices.createPropertyDescription( "moduleDebounce", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, INT_moduleDebounce, 37, int.class, elementServices.getFeatureCodecInt(), null );
	      // Only this property passes a non-null last argument, ModulePeripheryTypeEnum.UNKNOWN,
	      // while the boolean and int properties pass null there.
	      propertyList[3] = elementServices.createPropertyDescription( "modulePeripheryType", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 1, 1, false, OBJECT_modulePeripheryType, 38, modulePeripheryTypeEnumClass==null?(modulePeripheryTypeEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ModulePeripheryTypeEnum")):modulePeripheryTypeEnumClass, elementServices.getFeatureCodecEnum(), ModulePeripheryTypeEnum.UNKNOWN );
	} catch (RuntimeException e) {
	   // A failure is logged under this element's name and then rethrown, so creation of the
	   // description stops instead of leaving a partly filled property list.
	   String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"ModulePeripheryEnElem"}, e);
	   log.logp(Level.ERROR, "ModulePeripheryEnElem", "static()", msg.toString());
	   throw new RuntimeException(msg.toString());
	}
// create all locally defined children
childGroupList[0] = elementServices.createChildGroupDescription( "incidentFaultFuse1", FeatureCategory.CONFIG, "IncidentFaultFuse1Elem", true, 1, 1, false, childGroup_incidentFaultFuse1, 47, dsElementClass==null?(dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")):dsElementClass, elementServices.getFeatureCodecChildGroup() );
// Every child group is declared with DsElement as its class and the concrete element type only as
// a name string, each with its own index constant and number 47 to 52.
childGroupList[1] = elementServices.createChildGroupDescription( "incidentFaultFuse2", FeatureCategory.CONFIG, "IncidentFaultFuse2Elem", true, 1, 1, false, childGroup_incidentFaultFuse2, 48, dsElementClass==null?(dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")):dsElementClass, elementServices.getFeatureCodecChildGroup() );
childGroupList[2] = elementServices.createChildGroupDescription( "rtFaultMonitoredOutput", FeatureCategory.CONFIG, "ChannelPhysOutputMonitoredPbRtFaultElem", true, 1, 1, false, childGroup_rtFaultMonitoredOutput, 49, dsElementClass==null?(dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")):dsElementClass, elementServices.getFeatureCodecChildGroup() );
childGroupList[3] = elementServices.createChildGroupDescription( "rtFaultOutput", FeatureCategory.CONFIG, "ChannelPhysOutputPbRtFaultElem", true, 1, 1, false, childGroup_rtFaultOutput, 50, dsElementClass==null?(dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")):dsElementClass, elementServices.getFeatureCodecChildGroup() );
childGroupList[4] = elementServices.createChildGroupDescription( "rtFireMonitoredOutput", FeatureCategory.CONFIG, "ChannelPhysOutputMonitoredPbRtFireElem", true, 1, 1, false, childGroup_rtFireMonitoredOutput, 51, dsElementClass==null?(dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")):dsElementClass, elementServices.getFeatureCodecChildGroup() );
childGroupList[5] = elementServices.createChildGroupDescription( "rtFireOutput", FeatureCategory.CONFIG, "ChannelPhysOutputPbRtFireElem", true, 1, 1, false, childGroup_rtFireOutput, 52, dsElementClass==null?(dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")):dsElementClass, elementServices.getFeatureCodecChildGroup());
        // Commands that elements of this type accept; they are passed unchanged into the
        // registered description.
        CommandInfo[] commandInfos = {
            CommandPoolImpl.rqReportHwVersion, CommandPoolImpl. rqReportSwVersion, CommandPoolImpl. rqResetModule, CommandPoolImpl. rqSetCustomerText, CommandPoolImpl. rqUpdateIncompatibleFirmware         };
        // chain any superclass Stuff to this Description
        PropertyDescription[] fatherProperties = ModulePeripheryElem.elementTypeDescription().getPropertyList();
        // Parent entries come first, so if the parent has n properties, hasFuse1Fault ends up at
        // position n and modulePeripheryType at n + 3 in the merged list.
        PropertyDescription[] newPropertyList = new PropertyDescription[ fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        // With no local references, the merged reference list is simply a copy of the parent's.
        ReferenceDescription[] fatherReferences = ModulePeripheryElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[ fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        // The six local child groups follow the parent's groups in the same way as the properties.
        ChildGroupDescription[] fatherChildGroups = ModulePeripheryElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[ fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // Stores the merged lists as the shared description; later calls to
        // getElementTypeDescription() and elementTypeDescription() return this object.
        elementTypeDescription =  elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.MODULE, "ModulePeripheryEnElem", false, 55);
    }


  /**
   * Initialize feature arrays with their ranges.
   */
    private void initArrays() {
        // The int array has 16 slots, so INT_moduleDebounce at 15 is the last one; the boolean
        // array has 5, ending with the two fuse flags at 3 and 4.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Creates the child-group container with 14 slots, enough for indexes 8 to 13 used here.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // Defaults are written only after all arrays are new, since initDerivedPropertiesArrays
        // indexes into them directly.
        initDerivedPropertiesArrays();
    }

    /**
     * Initialize Arrays for features from inherited classes.
     * Every overwritten instance must perform a 'super.initDerivedPropertiesArrays();' first.
     */
    protected void initDerivedPropertiesArrays() { 
        // The parent fills its own slots first; the three writes below touch only this class's
        // slots.
        super.initDerivedPropertiesArrays();
        featureArray.booleanProperties[3] = false;
        featureArray.booleanProperties[4] = false;
        // Index 15 is INT_moduleDebounce, so new elements start with a debounce of 3; indexes 3
        // and 4 are the two fuse flags.
        featureArray.intProperties[15] = 3;
    }
    // common methods //////////////////////////////////////////////////////////////////

    public ElementTypeDescription getElementTypeDescription() {
        // Returns the shared static description, which is non-null once any constructor has run.
        return elementTypeDescription;
    }
    /**
     * Static entry point that builds the description on first use, so the add and remove methods
     * and code without an instance can reach it.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if( elementTypeDescription == null )
            createElementTypeDescription();
        return elementTypeDescription;
    }

    /**
     * Returns a fresh copy each time, so a caller that changes the result leaves the shared list
     * unchanged.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0 , superElements.length);
        return arrayToReturn;
    }

    /**
     * Reads the slot directly, without the lock the setters take.
     */
    public boolean getHasFuse1Fault(){
	return  featureArray.booleanProperties[BOOLEAN_hasFuse1Fault];
    }

    public boolean getHasFuse2Fault(){
	return  featureArray.booleanProperties[BOOLEAN_hasFuse2Fault];
    }

    public int getModuleDebounce(){
	return featureArray.intProperties[INT_moduleDebounce];
    }

    /**
     * Casts whatever object is in slot 15; it is null until set by setFields, decode or the
     * setter.
     */
    public ModulePeripheryTypeEnum getModulePeripheryType(){
	return (ModulePeripheryTypeEnum) featureArray.objectProperties[OBJECT_modulePeripheryType];
    }

    /**
     * Always returns true; the flag is not persisted, and watches are notified only when the value
     * actually changes.
     */
    public final boolean setHasFuse1Fault(final boolean value) {
    	synchronized ( this ) {
	        // An equal value returns at once without notifying watches, so repeated writes of the
	        // same flag raise no events.
	        if ( value == featureArray.booleanProperties[BOOLEAN_hasFuse1Fault] ) {
	           return true;
	        } else {
	           featureArray.booleanProperties[BOOLEAN_hasFuse1Fault] = value;
	           notifyElementWatches();
	           return true;
	        }
    	}
    }

    /**
     * Same pattern as setHasFuse1Fault, on slot BOOLEAN_hasFuse2Fault.
     */
    public final boolean setHasFuse2Fault(final boolean value) {
    	synchronized ( this ) {
	        if ( value == featureArray.booleanProperties[BOOLEAN_hasFuse2Fault] ) {
	           return true;
	        } else {
	           featureArray.booleanProperties[BOOLEAN_hasFuse2Fault] = value;
	           notifyElementWatches();
	           return true;
	        }
    	}
    }

    /**
     * Writes the new value, persists it, then notifies; if storing fails it returns false without
     * notifying, and the new value stays in the slot.
     */
    public final boolean setModuleDebounce(final int value) {
    	synchronized ( this ) {
	        if ( value == featureArray.intProperties[INT_moduleDebounce] ) {
	           return true;
	        } else {
	           featureArray.intProperties[INT_moduleDebounce] = value;
	          // Entry 37 of the merged property list is looked up and 37 is passed as the number;
	          // the same number 37 is given to moduleDebounce's description.
	          if (!storePersistentValue(getElementTypeDescription().getPropertyList()[37], 37))
	            return false;
	          notifyElementWatches();
	          return true;
	        }
    	}
    }

    /**
     * A null value throws NullPointerException at equals before anything is stored; the first
     * non-null value differs from an empty slot and is stored.
     */
    public final boolean setModulePeripheryType(final ModulePeripheryTypeEnum value) {
    	synchronized ( this ) {
	        if ( value.equals(featureArray.objectProperties[OBJECT_modulePeripheryType]) ) {
	           return true;
	        } else {
	           featureArray.objectProperties[OBJECT_modulePeripheryType] = value;
	          // Persists through merged-list entry 38, the number given to modulePeripheryType's
	          // description, and on failure returns false without notifying.
	          if (!storePersistentValue(getElementTypeDescription().getPropertyList()[38], 38))
	             return false;
	          notifyElementWatches();
	          return true;
	        }
    	}
    }


    /**
     * Reads the single child at this group's index and casts it; the cast fails with
     * ClassCastException if the slot holds another element type.
     */
    public IncidentFaultFuse1Elem getIncidentFaultFuse1() {
        return (IncidentFaultFuse1Elem)
        featureArray.childGroupList.getSingle(childGroup_incidentFaultFuse1);
    }
    public IncidentFaultFuse2Elem getIncidentFaultFuse2() {
        return (IncidentFaultFuse2Elem)
        featureArray.childGroupList.getSingle(childGroup_incidentFaultFuse2);
    }
    public ChannelPhysOutputMonitoredPbRtFaultElem getRtFaultMonitoredOutput() {
        return (ChannelPhysOutputMonitoredPbRtFaultElem)
        featureArray.childGroupList.getSingle(childGroup_rtFaultMonitoredOutput);
    }
    public ChannelPhysOutputPbRtFaultElem getRtFaultOutput() {
        return (ChannelPhysOutputPbRtFaultElem)
        featureArray.childGroupList.getSingle(childGroup_rtFaultOutput);
    }
    public ChannelPhysOutputMonitoredPbRtFireElem getRtFireMonitoredOutput() {
        return (ChannelPhysOutputMonitoredPbRtFireElem)
        featureArray.childGroupList.getSingle(childGroup_rtFireMonitoredOutput);
    }
    public ChannelPhysOutputPbRtFireElem getRtFireOutput() {
        return (ChannelPhysOutputPbRtFireElem)
        featureArray.childGroupList.getSingle(childGroup_rtFireOutput);
    }




/**
*  Access method for 'incidentFaultFuse1'. Adds the given element to the childgroup 'incidentFaultFuse1'.
*/
    public  int addToIncidentFaultFuse1(IncidentFaultFuse1Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Uses the static description rather than the instance field, so it works even if no
        // instance has built it yet, and returns addChild's result unchanged.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultFuse1 ));
    }/**
*  Access method for 'incidentFaultFuse1'. Remove the given element from the childgroup 'incidentFaultFuse1'.
*/
    public  int removeFromIncidentFaultFuse1(IncidentFaultFuse1Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Looks up the same group description as the matching add method, so a child is removed
        // only from the group it was added to.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultFuse1 ));
    }
/**
*  Access method for 'incidentFaultFuse2'. Adds the given element to the childgroup 'incidentFaultFuse2'.
*/
    public  int addToIncidentFaultFuse2(IncidentFaultFuse2Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Same add pattern, for the group at childGroup_incidentFaultFuse2.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultFuse2 ));
    }/**
*  Access method for 'incidentFaultFuse2'. Remove the given element from the childgroup 'incidentFaultFuse2'.
*/
    public  int removeFromIncidentFaultFuse2(IncidentFaultFuse2Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Removes from the group at childGroup_incidentFaultFuse2.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultFuse2 ));
    }
/**
*  Access method for 'rtFaultMonitoredOutput'. Adds the given element to the childgroup 'rtFaultMonitoredOutput'.
*/
    public  int addToRtFaultMonitoredOutput(ChannelPhysOutputMonitoredPbRtFaultElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Adds to the monitored fault output group at index 10.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_rtFaultMonitoredOutput ));
    }/**
*  Access method for 'rtFaultMonitoredOutput'. Remove the given element from the childgroup 'rtFaultMonitoredOutput'.
*/
    public  int removeFromRtFaultMonitoredOutput(ChannelPhysOutputMonitoredPbRtFaultElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Removes from the monitored fault output group at index 10.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_rtFaultMonitoredOutput ));
    }
/**
*  Access method for 'rtFaultOutput'. Adds the given element to the childgroup 'rtFaultOutput'.
*/
    public  int addToRtFaultOutput(ChannelPhysOutputPbRtFaultElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Adds to the fault output group at index 11.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_rtFaultOutput ));
    }/**
*  Access method for 'rtFaultOutput'. Remove the given element from the childgroup 'rtFaultOutput'.
*/
    public  int removeFromRtFaultOutput(ChannelPhysOutputPbRtFaultElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Removes from the fault output group at index 11.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_rtFaultOutput ));
    }
/**
*  Access method for 'rtFireMonitoredOutput'. Adds the given element to the childgroup 'rtFireMonitoredOutput'.
*/
    public  int addToRtFireMonitoredOutput(ChannelPhysOutputMonitoredPbRtFireElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Adds to the monitored fire output group at index 12.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_rtFireMonitoredOutput ));
    }/**
*  Access method for 'rtFireMonitoredOutput'. Remove the given element from the childgroup 'rtFireMonitoredOutput'.
*/
    public  int removeFromRtFireMonitoredOutput(ChannelPhysOutputMonitoredPbRtFireElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Removes from the monitored fire output group at index 12.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_rtFireMonitoredOutput ));
    }
/**
*  Access method for 'rtFireOutput'. Adds the given element to the childgroup 'rtFireOutput'.
*/
    public  int addToRtFireOutput(ChannelPhysOutputPbRtFireElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Adds to the fire output group at index 13.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_rtFireOutput ));
    }/**
*  Access method for 'rtFireOutput'. Remove the given element from the childgroup 'rtFireOutput'.
*/
    public  int removeFromRtFireOutput(ChannelPhysOutputPbRtFireElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Removes from the fire output group at index 13.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_rtFireOutput ));
    }

    /**
    * This loads the given class over the classloader which loaded this class.
    */
     static Class loadClass(String className)
     {
       // Used by the description builder to resolve the enum and DsElement classes by name.
       try
       {
          // The one-argument Class.forName uses the class loader that defined this class.
          return Class.forName(className );
       }
       catch (ClassNotFoundException e)
       {
          // Turns the checked exception into an Error, so the description builder needs no throws
          // clause or extra catch.
          throw new NoClassDefFoundError(e.getMessage());
       }
     }
/**
 * Adds no commands of its own; it only extends the parent's Commands so this type exposes the same
 * set.
 */
public interface Commands
	 extends ModulePeripheryElem.Commands {}
}
