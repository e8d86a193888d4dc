/*
 * Describes a power-supply module element type built on top of its parent element. A class-wide
 * type description is built once, lazily, and holds the parent's properties, references and child
 * groups, followed by two boolean properties, four single-occupancy incident child groups and
 * three request commands. Each public constructor first runs the protected one, which ensures that
 * description exists. It then allocates the per-instance feature arrays and optionally fills them
 * from a property map or an encoded buffer. Accessors read and write fixed boolean and child-group
 * slots, and the setters lock on the element and notify watchers only when a value really changes.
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
 * Subclasses share this layout. Boolean slots 5 and 6 and child-group slots 8 to 11 are owned
 * here, which is why BOOLEAN_PROPERTIES_COUNT is 7 and CHILD_GROUPS_COUNT is 12: the highest
 * indices used, 6 and 11, are the last slot of each array.
 */
abstract public class ModulePowerSupplyFtBaseElem extends ModulePowerSupplyElem {
    // static feature array definitions

    //--------------------------------------------------------------------------------------------------
    // static feature counts

    /** count of integer values stored in intProperties array */
    private static final int INT_PROPERTIES_COUNT           = 10;
    /** count of long values stored in longProperties array */
    private static final int LONG_PROPERTIES_COUNT          = 10;
    /** count of boolean values stored in booleanProperties array */
    private static final int BOOLEAN_PROPERTIES_COUNT       =  7;
    /** count of Object values stored in objectProperties array */
    private static final int OBJECT_PROPERTIES_COUNT        = 11;
    /** count of child groups */
    private static final int CHILD_GROUPS_COUNT             = 12;
    //--------------------------------------------------------------------------------------------------

    // Properties
    /** booleanProperty index for property enableSupervision*/
    protected static final int BOOLEAN_enableSupervision = 5;
    /** booleanProperty index for property hasSupplyOutputFault*/
    protected static final int BOOLEAN_hasSupplyOutputFault = 6;
    /** childGroup index for property incidentFault*/
    protected static final int childGroup_incidentFault = 8;
    /** childGroup index for property incidentSupplyInputEmergencyPower*/
    protected static final int childGroup_incidentSupplyInputEmergencyPower = 9;
    /** childGroup index for property incidentSupplyInputFailure*/
    protected static final int childGroup_incidentSupplyInputFailure = 10;
    /** childGroup index for property incidentSupplyUnitFailure*/
    protected static final int childGroup_incidentSupplyUnitFailure = 11;

    /**
     * Lists this type first, then every type and interface it counts as. getSuperElements only
     * ever hands it out as a copy.
     */
    private static final String[] superElements = {
            "ModulePowerSupplyFtBaseElem",
            "ApplicationObjectInterface",
            "BACnetIntrinsicReportingInterface",
            "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyZoneInterface",
            "BACnetStructuredViewInterface",
            "ConfigurationAppendixableInterface",
            "EposElement",
            "FC20Element",
            "ModuleElem",
            "ModuleInterface",
            "ModulePowerSupplyElem",
            "PhysicalElemInterface",
            "ReferenceableInterface",
            "ReportPowerSupplyFaultsInterface",
            };

    /**
     * Shared by all instances and null until createElementTypeDescription first succeeds. The
     * subclass below declares a static field of the same name, which hides this one rather than
     * replacing it.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /** cached class object of DsElement, loaded on first use */
    static Class dsElementClass;

    /**
     * Protected standard constructor of an ElementItem
     *
     * @param dsElementInitializerObject
     */
    protected ModulePowerSupplyFtBaseElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // One-time build: only the first construction pays for creating the description, and later
        // instances reuse it.
        if (elementTypeDescription == null)
            createElementTypeDescription();
    }

    /**
     * Public it constructor of an ElementItem
     *
     *  @throws QuickletException
     */
    public ModulePowerSupplyFtBaseElem (Map propertiesAndReferences) throws QuickletException {
        // Chaining to the protected constructor guarantees the type description exists before any
        // feature value is stored.
        this(AbstractDsElement.dsElementInitializerObject);
        // Runs before setFields so the arrays exist and already carry the defaults from
        // initDerivedPropertiesArrays when the map is applied.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Public it constructor of an ElementItem
     *
     * @param buffer with data to decode ElementItem
     *  @throws QuickletException
     */
    public ModulePowerSupplyFtBaseElem (DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Same order as the map constructor: arrays and defaults first, then the buffer is
        // decoded.
        initArrays();
        decode(buffer);
    }

    /**
     * Constructor to set all service (filter) fields
     * @throws QuickletException
     */
    public ModulePowerSupplyFtBaseElem() throws QuickletException {
        // Produces an element holding only defaults; no map or buffer is applied.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Create elementType description
     */
    private static void createElementTypeDescription() {
        //--- ### place individual element code (BEGIN) ###
        PropertyDescription[] propertyList = {
            null,  // place property descriptions here "property<INDEX>
            null,  // place property descriptions here "property<INDEX>
        };
        // No references of its own, so the merged reference list below is just a copy of the
        // parent's.
        ReferenceDescription[] referenceList = {
        };
        // Four null slots, one for each child group assigned after the try block. A fifth group
        // needs a fifth slot, otherwise its assignment throws ArrayIndexOutOfBoundsException.
        ChildGroupDescription[] childGroupList = {
            null, // place childgroup descriptions here  "childgroup<INDEX>"
            null, // place childgroup descriptions here  "childgroup<INDEX>"
            null, // place childgroup descriptions here  "childgroup<INDEX>"
            null, // place childgroup descriptions here  "childgroup<INDEX>"
        };

        // Only the property descriptions are guarded. A RuntimeException from them is logged and
        // rethrown with a class-specific message, while failures while building the child groups
        // propagate unchanged.
        try {
            // Fills the first of the two placeholder property slots. enableSupervision is a
            // configuration value in boolean slot 5, occurring exactly once, with no default value
            // passed here; its default comes from initDerivedPropertiesArrays.
            propertyList[0] = //(PropertyDescription)
                              elementServices.createPropertyDescription(
                            "enableSupervision",
                            ElementPropertyType.BOOLEAN,
                            FeatureCategory.CONFIG,
                            false, //settable
                            true,  //deletable
                            1, // minOccurs
                            1, // maxOccurs
                            false, //derived,
                            BOOLEAN_enableSupervision,
                            35,
                            boolean.class, elementServices.getFeatureCodecBoolean(),
                            null); //defaultValue
            // hasSupplyOutputFault is a process value in boolean slot 6. Unlike enableSupervision,
            // its setter makes no persistent store call.
            propertyList[1] = //(PropertyDescription)
                              elementServices.createPropertyDescription(
                            "hasSupplyOutputFault",
                            ElementPropertyType.BOOLEAN,
                            FeatureCategory.PROCESS,
                            false, //settable
                            true,  //deletable
                            1, // minOccurs
                            1, // maxOccurs
                            false, //derived,
                            BOOLEAN_hasSupplyOutputFault,
                            36,
                            boolean.class, elementServices.getFeatureCodecBoolean(),
                            null); //defaultValue
        } catch (RuntimeException ex) {
            // The message is built from the error template and this class name, so both the log
            // entry and the thrown exception say which element type failed.
            String msg =
                getErrorMessage(
                    ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "ModulePowerSupplyFtBaseElem"},
                    ex);
            log.
                logp(
                      Level.ERROR,
                      "ModulePowerSupplyFtBaseElem",
                      "static()",
                      msg.toString());
            // Rethrown unchecked, so the failure reaches whichever constructor or static accessor
            // started the build. elementTypeDescription stays null, so the next call tries the
            // build again.
            throw new RuntimeException(msg);
        }
        // Child Groups
        //--------------------------------------------------------------------------------------------------
        childGroupList[0] = elementServices.createChildGroupDescription(
                "incidentFault",
                FeatureCategory.CONFIG,
                "IncidentFaultElem",
                true, //deletable
                1, 1, false, //minOccurs, maxOccurs, derived
                childGroup_incidentFault,
                45, //ICD item number,
                (dsElementClass==null) ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        //--------------------------------------------------------------------------------------------------
        childGroupList[1] = elementServices.createChildGroupDescription(
                "incidentSupplyInputEmergencyPower",
                FeatureCategory.CONFIG,
                "IncidentFaultEmergencyPowerMainsElem",
                true, //deletable
                1, 1, false, //minOccurs, maxOccurs, derived
                childGroup_incidentSupplyInputEmergencyPower,
                46, //ICD item number
                (dsElementClass==null) ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        //--------------------------------------------------------------------------------------------------
        childGroupList[2] = elementServices.createChildGroupDescription(
                "incidentSupplyInputFailure",
                FeatureCategory.CONFIG,
                "IncidentFaultMainsFailureElem",
                true, //deletable
                1, 1, false, //minOccurs, maxOccurs, derived
                childGroup_incidentSupplyInputFailure,
                47, //ICD item number
                (dsElementClass==null) ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        //--------------------------------------------------------------------------------------------------
        childGroupList[3] = elementServices.createChildGroupDescription(
                "incidentSupplyUnitFailure",
                FeatureCategory.CONFIG,
                "IncidentFaultEmergencyPowerConverterElem",
                true, //deletable
                1, 1, false, //minOccurs, maxOccurs, derived
                childGroup_incidentSupplyUnitFailure,
                48, //ICD item number,
                (dsElementClass==null) ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        // Commands registered with the type description: the hardware-version, software-version
        // and customer-text requests from the command pool.
        CommandInfo[] commandInfos = new CommandInfo[] {
            CommandPoolImpl.rqReportHwVersion,
            CommandPoolImpl.rqReportSwVersion,
            CommandPoolImpl.rqSetCustomerText,
        };
        //--- ### place individual element code (END)   ###
        //  merge all property descriptions
        PropertyDescription[] fatherProperties = ModulePowerSupplyElem.elementTypeDescription().getPropertyList();
        // Parent entries come first and this class's two follow. For example, 10 parent properties
        // give a list of 12, with the own entries at positions 10 and 11.
        PropertyDescription[] newPropertyList  = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0,                    fatherProperties.length);
        // Appending after the parent's block leaves every parent entry at its old position, so
        // positions already used for the parent still match.
        System.arraycopy(propertyList,     0, newPropertyList, fatherProperties.length, propertyList.length);
        //  merge all reference descriptions
        ReferenceDescription[] fatherReferences = ModulePowerSupplyElem.elementTypeDescription().getReferenceList();
        // With an empty own list, this copies the parent's references one to one.
        ReferenceDescription[]  newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0,                    fatherReferences.length);
        System.arraycopy(referenceList,    0, newReferenceList, fatherReferences.length, referenceList.length);
        //  merge all child group descriptions
        //--------------------------------------------------------------------------------------------------
        ChildGroupDescription[] fatherChildGroups = ModulePowerSupplyElem.elementTypeDescription().getChildGroupList();
        // Child groups merge the same way: M parent groups plus the four incident groups give M +
        // 4 entries.
        ChildGroupDescription[] newChildGroupList=new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0,newChildGroupList, 0,                    fatherChildGroups.length);
        System.arraycopy(childGroupList,    0,newChildGroupList, fatherChildGroups.length,childGroupList.length);
        //  merge all property descriptions to whole elem
        elementTypeDescription =
            elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.POWER_SUPPLY,
                "ModulePowerSupplyFtBaseElem",
                false,
                50);
    }

    // allocate feature arrays
    private void initArrays() {
        // Each array is sized by this class's counts, which cover the parent's slots and its own.
        // An index at or above a count throws ArrayIndexOutOfBoundsException.
        featureArray.intProperties     = new int    [INT_PROPERTIES_COUNT];
        featureArray.longProperties    = new long   [LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties  = new Object [OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList    = createList(CHILD_GROUPS_COUNT);
        // Defaults must be written after allocation; called earlier, they would land in arrays
        // that the lines above replace.
        initDerivedPropertiesArrays();
    }

    /**
     * Chains to the parent first so inherited defaults are set, then sets this class's two boolean
     * slots. An override in a subclass has to call super to keep both sets of defaults.
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();
        //--- ### place individual element code (BEGIN) ###
        featureArray.booleanProperties[BOOLEAN_enableSupervision] = true;
        featureArray.booleanProperties[BOOLEAN_hasSupplyOutputFault] = false;
        //--- ### place individual element code (END)   ###
    }

    /**
     * @return element type description of this element
     */
    public ElementTypeDescription getElementTypeDescription() {
        // The subclass overrides this to return its own description, so calling it on an instance
        // yields the most specific type's description.
        return elementTypeDescription;
    }

    /**
     * @return element type description ALWAYS!!!
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Builds on demand, so it works without any instance. The subclass relies on this when it
        // merges its lists with this class's.
        if (elementTypeDescription == null)
            createElementTypeDescription();
        return elementTypeDescription;
    }

    /**
     * @see DsElement#getSuperElements()
     */
    public String[] getSuperElements() {
        // Returns a fresh copy, so callers cannot alter the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    //return the value
    public boolean getEnableSupervision(){
        return
                        featureArray.booleanProperties[BOOLEAN_enableSupervision];
    }

    //set the value
    public final boolean setEnableSupervision(boolean value){
        // Locking on the element keeps the compare, write, store and notify steps together against
        // concurrent setters on the same element.
        synchronized (this) {
            // An unchanged value returns true at once, with no store and no watcher notification.
            if (value == featureArray.booleanProperties[BOOLEAN_enableSupervision])
                   return true;
            // The new value is in the array before the store runs. If the store returns false, the
            // array still holds the new value, but watchers are not notified.
            featureArray.booleanProperties[BOOLEAN_enableSupervision] = value;
            // Uses entry 35 of the merged property list, the same number given as the second
            // numeric argument when enableSupervision was described, and passes both to the
            // persistent store.
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[35],35))
                return false;
            // Watchers hear of the change only after a successful store.
            notifyElementWatches();
            return true;
        }
    }

    //return the value
    public boolean getHasSupplyOutputFault(){
        return
                        featureArray.booleanProperties[BOOLEAN_hasSupplyOutputFault];
    }

    //set the value
    public final boolean setHasSupplyOutputFault(boolean value){
        synchronized (this) {
            // Same unchanged-value shortcut as setEnableSupervision.
            if (value == featureArray.booleanProperties[BOOLEAN_hasSupplyOutputFault])
                   return true;
            featureArray.booleanProperties[BOOLEAN_hasSupplyOutputFault] = value;
            // No persistent store call here, so this setter returns true on both paths and a
            // change is only written to the array and signalled to watchers.
            notifyElementWatches();
            return true;
        }
    }

    //return child group element
    public IncidentFaultElem getIncidentFault(){
        // getSingle reads child-group slot 8, and the cast throws ClassCastException if that slot
        // holds another element type.
        return (IncidentFaultElem)featureArray.childGroupList.getSingle(childGroup_incidentFault);
    }
    //return child group element
    public IncidentFaultEmergencyPowerMainsElem getIncidentSupplyInputEmergencyPower(){
        // Same pattern for child-group slot 9.
        return (IncidentFaultEmergencyPowerMainsElem)featureArray.childGroupList.getSingle(childGroup_incidentSupplyInputEmergencyPower);
    }
    //return child group element
    public IncidentFaultMainsFailureElem getIncidentSupplyInputFailure(){
        // Same pattern for child-group slot 10.
        return (IncidentFaultMainsFailureElem)featureArray.childGroupList.getSingle(childGroup_incidentSupplyInputFailure);
    }
    //return child group element
    public IncidentFaultEmergencyPowerConverterElem getIncidentSupplyUnitFailure(){
        // Same pattern for child-group slot 11.
        return (IncidentFaultEmergencyPowerConverterElem)featureArray.childGroupList.getSingle(childGroup_incidentSupplyUnitFailure);
    }

    //add childgroup element
    public int addToIncidentFault(
            IncidentFaultElem
            child) 
    throws
         ClassCastException,
         IllegalArgumentException,
         NotInConfigurationModeException {
        // Looks up the description of child group 8 through the static accessor, building it if
        // needed. It passes that description with the child to addChild and returns addChild's int
        // result unchanged.
        return addChild(
                child,
                elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
    }
    //remove childgroup element
    public int removeFromIncidentFault(
            IncidentFaultElem
             child) 
    throws
         ClassCastException,
         IllegalArgumentException,
         NotInConfigurationModeException {
        // Mirror of addToIncidentFault: the same group description, handed to removeChild instead.
        return removeChild(
                child,
                elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
    }
    //add childgroup element
    public int addToIncidentSupplyInputEmergencyPower(
            IncidentFaultEmergencyPowerMainsElem
            child) 
    throws
         ClassCastException,
         IllegalArgumentException,
         NotInConfigurationModeException {
        // Same pattern as addToIncidentFault, for child group 9.
        return addChild(
                child,
                elementTypeDescription().getChildGroupDescription(childGroup_incidentSupplyInputEmergencyPower));
    }
    //remove childgroup element
    public int removeFromIncidentSupplyInputEmergencyPower(
            IncidentFaultEmergencyPowerMainsElem
             child) 
    throws
         ClassCastException,
         IllegalArgumentException,
         NotInConfigurationModeException {
        // Removal counterpart for child group 9.
        return removeChild(
                child,
                elementTypeDescription().getChildGroupDescription(childGroup_incidentSupplyInputEmergencyPower));
    }
    //add childgroup element
    public int addToIncidentSupplyInputFailure(
            IncidentFaultMainsFailureElem
            child) 
    throws
         ClassCastException,
         IllegalArgumentException,
         NotInConfigurationModeException {
        // Same pattern for child group 10.
        return addChild(
                child,
                elementTypeDescription().getChildGroupDescription(childGroup_incidentSupplyInputFailure));
    }
    //remove childgroup element
    public int removeFromIncidentSupplyInputFailure(
            IncidentFaultMainsFailureElem
             child) 
    throws
         ClassCastException,
         IllegalArgumentException,
         NotInConfigurationModeException {
        // Removal counterpart for child group 10.
        return removeChild(
                child,
                elementTypeDescription().getChildGroupDescription(childGroup_incidentSupplyInputFailure));
    }
    //add childgroup element
    public int addToIncidentSupplyUnitFailure(
            IncidentFaultEmergencyPowerConverterElem
            child) 
    throws
         ClassCastException,
         IllegalArgumentException,
         NotInConfigurationModeException {
        // Same pattern for child group 11.
        return addChild(
                child,
                elementTypeDescription().getChildGroupDescription(childGroup_incidentSupplyUnitFailure));
    }
    //remove childgroup element
    public int removeFromIncidentSupplyUnitFailure(
            IncidentFaultEmergencyPowerConverterElem
             child) 
    throws
         ClassCastException,
         IllegalArgumentException,
         NotInConfigurationModeException {
        // Removal counterpart for child group 11.
        return removeChild(
                child,
                elementTypeDescription().getChildGroupDescription(childGroup_incidentSupplyUnitFailure));
    }

	

   /**
    * Empty, but it extends the parent's Commands so the command interfaces follow the class
    * hierarchy, as the subclass's Commands does.
    */
   public interface Commands extends ModulePowerSupplyElem.Commands {
    }

	 //============================================================================
	 // load class
	 //============================================================================
    static Class loadClass(String className) {
        // Used by the child-group setup, which stores the result in dsElementClass on the first
        // call so the class lookup happens only once.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Turns the checked exception into an Error, so the static setup can call this without
            // declaring or catching anything. The message is kept but the cause is not attached.
            NoClassDefFoundError err = new NoClassDefFoundError(e.getMessage());
            throw err;
        }
    }

}
