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

/**
 * Abstract base element for sounder channel logs, adding the "mode" property and the
 * child groups "incidentFaultMinimumVoltage" and "incidentIsol".
 */
public abstract class ChannelLogSounderEaElem extends ChannelLogSounderElem
{


    /**
     * Sizes of the raw feature arrays; OBJECT_PROPERTIES_COUNT must stay above OBJECT_mode (14),
     * so 15 slots.
     */
    private static final int  INT_PROPERTIES_COUNT          = 11;
    private static final int  LONG_PROPERTIES_COUNT         = 7;
    private static final int  BOOLEAN_PROPERTIES_COUNT      = 5;
    private static final int  BYTE_PROPERTIES_COUNT         = 1;
    private static final int  OBJECT_PROPERTIES_COUNT       = 15;

    /**
     * Property Object tag for the property "Mode".
     */
    protected static final int OBJECT_mode                   = 14;

    /**
     * One more than the highest child group tag (14); subclasses that add groups must extend this
     * count.
     */
    private static final int CHILD_GROUPS_COUNT              = 15;

    /**
     * Tags 13 and 14 follow the father's child groups; subclasses continue from 15.
     */
    protected static final int childGroup_incidentFaultMinimumVoltage = 13;

    protected static final int childGroup_incidentIsol       = 14;

    private static final int REFERENCES_COUNT               = 1;

    /**
     * This type's own name first, then all inherited type names; shared and returned only as a
     * copy.
     */
    private static final String[] superElements = {
        "ChannelLogSounderEaElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyPointInterface",
        "BACnetStructuredViewInterface",
        "ChannelLogElem",
        "ChannelLogInterface",
        "ChannelLogSounderElem",
        "ConfigurationAppendixableInterface",
        "CustomerTextDerivableInterface",
        "EposElement",
        "FC20Element",
        "ReferencableLogicalChannelInterface",
        "ReferenceableInterface",
        "ReportControlEffectActivationInterface"
    };


    /**
     * Lazily built shared description; the unsynchronized null check may build it more than once
     * under concurrent first use.
     */
    private static ElementTypeDescription elementTypeDescription = null;


    protected ChannelLogSounderEaElem(
            DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Constructor.
     * @param propertiesAndReferences The properties and references used to initialize this element.
     * @throws QuickletException if the setting of attributes fails.
     */
    public ChannelLogSounderEaElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Creation of a new elements from the DecodeData.
     * @param buffer the buffer to decode.
     * @throws QuickletException if reading the bytes in the arry fails.
     */
    public ChannelLogSounderEaElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Creates a new empty element.
     * @throws QuickletException if setting of default attributes fails.
     */
    public ChannelLogSounderEaElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }
    

    /**
     * Merges the father's description with the mode property and two child groups; the father's
     * description is created first if needed.
     */
    private static void createElementTypeDescription() {
        PropertyDescription[] propertyList = new PropertyDescription[1];

        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];
               
        // A failure while building the property description is logged and rethrown with a
        // type-specific message, so the first use of the class fails visibly.
        try {
            // Mandatory single value (lower and upper count 1), stored in object slot OBJECT_mode,
            // default ModeEnum.ON to match initDerivedPropertiesArrays.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                  "mode",
                                                  ElementPropertyType.ENUM,                              // type;
                                                  FeatureCategory.PROCESS,                               // category;
                                                  true,                                                 // restartProtection;
                                                  true,                                                 // cyclic
                                                  1,                                                    // lowerCount: mandatory
                                                  1,                                                    // upperCount: one entry
                                                  false,                                                // hae
                                                  OBJECT_mode,                                          // objectTag;
                                                  0x00000025,                                          // publicSequenceId
                                                  modeEnumClass == null ? (modeEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ModeEnum")) : modeEnumClass,                                        // objClass;
                                                  AbstractDsElement.elementServices.getFeatureCodecEnum(),                                        // featureCodec;
                                                  ModeEnum.ON);                                    // default
        } catch (RuntimeException e) {
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] {"ChannelLogSounderEaElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "ChannelLogSounderEaElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        
        
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
             "incidentFaultMinimumVoltage",                           // name;
             FeatureCategory.CONFIG,                              // category;
             "IncidentFaultMinimumVoltageElem",                        // elementName;
             true,                                                // elementRef flag;
             1,                                                   // lowerReferenceCount
             1,                                                   // upperReferenceCount
             false,                                               // autoDeleteFlag;
             childGroup_incidentFaultMinimumVoltage,              // featureArrayTag;
             0x00000034,                                          // publicSequenceId
             dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,                    // dsElementClass;
             AbstractDsElement.elementServices.getFeatureCodecChildGroup()                    // codecEntry;
        );

        childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
             "incidentIsol",                           // name;
             FeatureCategory.CONFIG,                              // category;
             "IncidentIsolElem",                        // elementName;
             true,                                                // elementRef flag;
             1,                                                   // lowerReferenceCount
             1,                                                   // upperReferenceCount
             false,                                               // autoDeleteFlag;
             childGroup_incidentIsol,                             // featureArrayTag;
             0x00000035,                                          // publicSequenceId
             dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,                    // dsElementClass;
             AbstractDsElement.elementServices.getFeatureCodecChildGroup()                    // codecEntry;
        );


        // The full command set of this type; inherited commands are repeated rather than merged.
        CommandInfo[] commandInfos = new CommandInfo[] {
            CommandPoolImpl.rqOff,
            CommandPoolImpl.rqOn,
            CommandPoolImpl.rqRemoveDevice,
            CommandPoolImpl.rqSetCustomerText
        };

        
        // inherited property list from the father element
        PropertyDescription[] fatherProperties = ChannelLogSounderElem.elementTypeDescription().getPropertyList();
        // create new complete property list array
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        // copy father properties to the complete property list
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        // copy son properties to the complete property list
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length); 

        // inherited reference list from the father element
        ReferenceDescription[] fatherReferences = ChannelLogSounderElem.elementTypeDescription().getReferenceList();
        // create new complete reference list array
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        // copy father references to the complete reference list
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        // copy son references to the complete reference list
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // inherited child group list from the father element
        ChildGroupDescription[] fatherChildGroups = ChannelLogSounderElem.elementTypeDescription().getChildGroupList();
        // create new complete child group list array
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        // copy father child groups to the complete child group list
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        // copy son child groups to the complete child group list
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
                             
                                                
        // Stored only after all merged lists are built.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                                                                  newPropertyList, 
                                                                  newReferenceList, 
                                                                  newChildGroupList, 
                                                                  commandInfos, 
                                                                  Discipline.FIRE,
                                                                  ElementCategory.SOUNDER,
                                                                  "ChannelLogSounderEaElem",
                                                                  false,         // Protection,
                                                                  
                                                                  0x00000038
                                                              );


    }

    /**
     * Fresh feature arrays for this type; initDerivedPropertiesArrays then writes defaults into
     * them, so it must run after allocation.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);

        initDerivedPropertiesArrays();
    }
    
    /**
     * Called by the DsElement to initialize the derived object properties of thElement.
     * A derived class can override this method (calling super.initDerivedPropertiesArrays())
     * to handle the initialization for the sub-class.
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();
        // Matches the declared default ModeEnum.ON so a new element and its description agree.
        featureArray.objectProperties[OBJECT_mode] = ModeEnum.ON;
    }

    
    /**
     * Returns the element type description describing this element type.
     * @return the element type description describing this element type.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Returns the static element type description describing this element type.
     * The element type descriptions for most of the elements are created during classloading time.
     * If there is no initialized element type description available
     * the static method createElementTypeDescription is called to initialize it.
     * @return The element type description which describes this element type.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    
    /**
     * "Returns the names of all element types which are inherited by
     * this element type."
     * @return The names of super element types.
     */
    public String[] getSuperElements () {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }


    // property Mode
    /**
    * Returns the property "Mode"
    * @return the value of the property "Mode"
    */
    public ModeEnum getMode() {
        // Returns null only if the slot was cleared; initDerivedPropertiesArrays always sets it.
        return (ModeEnum)featureArray.objectProperties[OBJECT_mode];
    }


    /**
    * Sets the property "Mode".
    * @param mode the value to set of the property "Mode".
    * @return false if storing the changed value failed, otherwise true
    */
    public final boolean setMode(ModeEnum mode) {
        // Locking on the element keeps the compare, write and persist steps together against
        // concurrent setMode calls.
        synchronized(this) {
            // A null mode throws NullPointerException here; an equal value returns true without
            // storing or notifying.
            if (!mode.equals(featureArray.objectProperties[OBJECT_mode])) {
                featureArray.objectProperties[OBJECT_mode] = mode;
                // Index 37 must be mode's position in the merged property list; if father
                // properties change, this index has to change too. On a failed store the new value
                // stays in memory and watches are not notified.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[37], 37)) return false;
                // Watches are notified only after the value has been stored.
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }


    /**
    * Returns the child "incidentFaultMinimumVoltage" from the element.
    * @return The requested child "incidentFaultMinimumVoltage" or null if it not exists.
    */
    public IncidentFaultMinimumVoltageElem getIncidentFaultMinimumVoltage() {
        // At most one child per group, so getSingle is used; null when not present.
        return (IncidentFaultMinimumVoltageElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultMinimumVoltage);
    }


    /**
    * Returns the child "incidentIsol" from the element.
    * @return The requested child "incidentIsol" or null if it not exists.
    */
    public IncidentIsolElem getIncidentIsol() {
        return (IncidentIsolElem)featureArray.childGroupList.getSingle(childGroup_incidentIsol);
    }
    


    /**
    * This method adds an element to the childGroup "incidentFaultMinimumVoltage".
    *
    * @param child the childElement which will be added as a child
    *
    * @return the value INDEX_APPENDED, if the new element is appended in the list of "Child-Group.incidentFaultMinimumVoltage",
    *         or the value INDEX_REPLACE, if the new element replaces an existing element in the list of "Child-Group.incidentFaultMinimumVoltage".
    *
    * @throws ClassCastException if the element type does not match the childGroup element type.
    * @throws IllegalArgumentException if the element is faulty
    * @throws NotInConfigurationModeException if the element is not in configuration mode
    */
    public int addToIncidentFaultMinimumVoltage(IncidentFaultMinimumVoltageElem child)
                  throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The group is found by tag in the merged description; the tag must match the
        // featureArrayTag registered above.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultMinimumVoltage));
    }



    /**
    * Remove the given childElement from the list of "Child-Group.incidentFaultMinimumVoltage".
    *
    * @param child the child element which will be removed
    * @return the index of the removed child element in the list
    *
    * @throws ClassCastException if the element type does not match the childGroup element type.
    * @throws IllegalArgumentException if the element is not contained in the list
    * @throws NotInConfigurationModeException if the element is not in configuration mode
    */
    public int removeFromIncidentFaultMinimumVoltage(IncidentFaultMinimumVoltageElem child)
                  throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultMinimumVoltage));
    }



    /**
    * This method adds an element to the childGroup "incidentIsol".
    *
    * @param child the childElement which will be added as a child
    *
    * @return the value INDEX_APPENDED, if the new element is appended in the list of "Child-Group.incidentIsol",
    *         or the value INDEX_REPLACE, if the new element replaces an existing element in the list of "Child-Group.incidentIsol".
    *
    * @throws ClassCastException if the element type does not match the childGroup element type.
    * @throws IllegalArgumentException if the element is faulty
    * @throws NotInConfigurationModeException if the element is not in configuration mode
    */
    public int addToIncidentIsol(IncidentIsolElem child)
                  throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol));
    }



    /**
    * Remove the given childElement from the list of "Child-Group.incidentIsol".
    *
    * @param child the child element which will be removed
    * @return the index of the removed child element in the list
    *
    * @throws ClassCastException if the element type does not match the childGroup element type.
    * @throws IllegalArgumentException if the element is not contained in the list
    * @throws NotInConfigurationModeException if the element is not in configuration mode
    */
    public int removeFromIncidentIsol(IncidentIsolElem child)
                  throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol));
    }





    /**
     * interface for available Commands
     */
    public interface Commands extends ChannelLogSounderElem.Commands
    {
        /**
         * Command for Off.
         */
        Command RQOFF = Command.RQOFF;

        /**
         * Command for On.
         */
        Command RQON = Command.RQON;

    }

	static Class modeEnumClass;

	static Class dsElementClass;

	/**
	 * A missing class is turned into NoClassDefFoundError so static initialization code needs no
	 * checked exception handling.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
