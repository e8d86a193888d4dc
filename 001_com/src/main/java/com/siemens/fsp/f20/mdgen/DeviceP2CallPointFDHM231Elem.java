package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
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

import java.util.List;
import java.util.Map;

/**
 *  Class name: DeviceP2CallPointFDHM231Elem   <br>
 *  This class is responsible for the storage of data within the element type, <br>
 *  it extends the class DeviceP2CallPointWithAiElem and implements the following interface(s): <br>
 *  - InternalAiOperationModeInterface <br>
 *  - ExternalAiOperationModeInterface <br>
 *  - AutoConfigurationInterface <br>
 *  - MaxCurrentCapabilityInterface  <br>
 *
 */
public class DeviceP2CallPointFDHM231Elem extends DeviceP2CallPointWithAiElem implements InternalAiOperationModeInterface, ExternalAiOperationModeInterface, AutoConfigurationInterface, MaxCurrentCapabilityInterface {

    ///////////////////////////////////////////////////////
    ///////////     DEFINE VARIABLES
    ///////////////////////////////////////////////////////

    private static final int  INT_PROPERTIES_COUNT = 20;
    private static final int  LONG_PROPERTIES_COUNT = 5;
    /**
     * The booleans at indices 7 to 9 extend the parent's slots, so the count of 10 is exactly one
     * above the highest index.
     */
    private static final int  BOOLEAN_PROPERTIES_COUNT = 10;
    protected static final int  BOOLEAN_is1500mASupported = 7;
    protected static final int  BOOLEAN_isExternalAiOperationDisabled = 8;
    protected static final int  BOOLEAN_isInternalAiOperationDisabled = 9;
    private static final int  BYTE_PROPERTIES_COUNT = 1;
    private static final int  OBJECT_PROPERTIES_COUNT = 14;
    /**
     * No new child group is added here. This count must still cover the groups inherited from the
     * parent.
     */
    private static final int  CHILD_GROUPS_COUNT = 6;

    private static final int REFERENCES_COUNT = 1;
    private static final String superElements[] = {
        "DeviceP2CallPointFDHM231Elem",
        "ApplicationObjectInterface",
        "AutoConfigurationInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ConfigurationAppendixableInterface",
        "CustomerTextDerivableInterface",
        "DeviceElem",
        "DeviceInterface",
        "DeviceP2CallPointElem",
        "DeviceP2CallPointWithAiElem",
        "DeviceP2Elem",
        "EposElement",
        "ExchangeDateInterface",
        "ExternalAiBaseInterface",
        "ExternalAiInterface",
        "ExternalAiOperationModeInterface",
        "FC20Element",
        "FixPointP2Interface",
        "InternalAiOperationModeInterface",
        "MaxCurrentCapabilityInterface",
        "PairedDeviceInterface",
        "PhysicalElemInterface",
        "QbusInterface",
        "ReferenceableInterface",
        "SintesoVersionInterface",
    };
    /**
     * This is built once per class on first need, by the protected constructor or by
     * elementTypeDescription(), and is then shared by every instance.
     */
    private static ElementTypeDescription elementTypeDescription  = null;

    
    ///////////////////////////////////////////////////////
    ///////////     CONSTRUCTOR
    ///////////////////////////////////////////////////////

    /**
     *  This constructor must not be used, only for internal use, <br>
     *  it calls the parent constructor and creates the element type description
     *  if necessary <br>
     *
     *  @param dsElementInitializerObject <br>
     *         the initializer object passed to the parent constructor  <br>
     */
    protected DeviceP2CallPointFDHM231Elem(DsElementInitializerObject dsElementInitializerObject) {
        // The parent constructor runs first, so the parent's description is ready before the merge
        // reads it.
        super(dsElementInitializerObject);
        if (elementTypeDescription==null) {
            createElementTypeDescription();
        }
    }


    /**
     * Creates an Element with the given property and reference map.
     *
     * @param propertiesAndReferences defines all properties or references of an Element
     * @throws QuickletException
     */
    public DeviceP2CallPointFDHM231Elem(Map propertiesAndReferences) throws QuickletException {
        // Every public constructor goes through the protected one first, so the static description
        // exists before the arrays are sized and filled.
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays must be allocated and given their defaults before setFields writes into them;
        // values in the map then override those defaults.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     *  This constructor creates the element by decoding the given data <br>
     *
     *  @param buffer <br>
     *         contains the incoming data  <br>
     *
     *  @exception QuickletException <br>
     *             may throw an QuickletException <br>
     */
    public DeviceP2CallPointFDHM231Elem(DecodeData buffer) throws QuickletException {
        // The description must exist before decode runs, because decoding works from the property
        // list.
        this(AbstractDsElement.dsElementInitializerObject);

        // Defaults are written first so that decode only replaces what the buffer carries.
        initArrays();
        decode(buffer);
    }



    /**
     *  This constructor creates an element without decoding <br>
     *
     *  @exception QuickletException <br>
     *             may throw an QuickletException <br>
     */
    public DeviceP2CallPointFDHM231Elem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();
    }

    /**
     * This builds this type's description from the parent's lists. New properties are merged in,
     * and references and child groups are copied from the parent unchanged.
     */
    private static void createElementTypeDescription() {

        // Position 0 in propertyList is hwType, which overrides the inherited property instead of
        // adding a new one.
        final int[] overwrittenPropertyIndexList = {0};
        // There are four entries: one overridden int and three new booleans.
        PropertyDescription propertyList[] = new PropertyDescription[4];
        final ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // The list is empty, so the merged child groups equal the parent's.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        try {
            // hwType keeps feature slot intProperties[7], which initDerivedPropertiesArrays sets
            // for this device.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                "hwType", //unique name of the inherited property
                ElementPropertyType.INT, //simple definition of the type of this property
                FeatureCategory.CONFIG, //category of the property; INIT,PERSISTENT_SERVICE,PERSISTENT,CONFIG
                false,  //is cyclic property
                true,
                1,
                1,
                false,
                7, //index of the property in the respective feature property array
                45, //index of the property in the property array to be provided by DS
                int.class, //class of the property
                AbstractDsElement.elementServices.getFeatureCodecInt(), // codec to be used by DS to decode and encode this property
                null);  //no default value

            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
                "is1500mASupported", //unique name of the property
                ElementPropertyType.BOOLEAN, //simple definition of the type of this property
                FeatureCategory.CONFIG, //category of the property; INIT,PERSISTENT_SERVICE,PERSISTENT,CONFIG
                false,  //is cyclic property
                true,
                1,
                1,
                false,
                BOOLEAN_is1500mASupported, //index of the property in the respective feature property array
                46, //index of the property in the property array to be provided by DS
                boolean.class, //class of the property
                AbstractDsElement.elementServices.getFeatureCodecBoolean(), // codec to be used by DS to decode and encode this property
                null);  //no default value

            propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
                "isExternalAiOperationDisabled", //unique name of the property
                ElementPropertyType.BOOLEAN, //simple definition of the type of this property
                FeatureCategory.CONFIG, //category of the property; INIT,PERSISTENT_SERVICE,PERSISTENT,CONFIG
                false,  //is cyclic property
                true,
                1,
                1,
                false,
                BOOLEAN_isExternalAiOperationDisabled, //index of the property in the respective feature property array
                47, //index of the property in the property array to be provided by DS
                boolean.class, //class of the property
                AbstractDsElement.elementServices.getFeatureCodecBoolean(), // codec to be used by DS to decode and encode this property
                null);  //no default value

            propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
                "isInternalAiOperationDisabled", //unique name of the property
                ElementPropertyType.BOOLEAN, //simple definition of the type of this property
                FeatureCategory.CONFIG, //category of the property; INIT,PERSISTENT_SERVICE,PERSISTENT,CONFIG
                false,  //is cyclic property
                true,
                1,
                1,
                false,
                BOOLEAN_isInternalAiOperationDisabled, //index of the property in the respective feature property array
                48, //index of the property in the property array to be provided by DS
                boolean.class, //class of the property
                AbstractDsElement.elementServices.getFeatureCodecBoolean(), // codec to be used by DS to decode and encode this property
                null);  //no default value

        } // try
        catch (RuntimeException e) {
            // A failure here happens while the class-wide description is being built. It is logged
            // and rethrown unchecked, so the constructor fails and the static field stays null.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"DeviceP2CallPointFDHM231Elem"}, e);
            log.logp(Level.ERROR, "DeviceP2CallPointFDHM231Elem", "static()", msg.toString());
            throw new RuntimeException(msg);
        } // try-catch


        CommandInfo[] commandInfos = new CommandInfo[]{
                CommandPoolImpl.rqDisableRawDataLogging,
                CommandPoolImpl.rqEnableRawDataSet1Logging,
                CommandPoolImpl.rqEnableRawDataSet2Logging,
                CommandPoolImpl.rqEnableRawDataSet3Logging,
                CommandPoolImpl.rqRemoveDevice,
                CommandPoolImpl.rqSetCustomerText
        };

        // Calling the parent's static accessor builds the parent description if it is missing, so
        // the merge always has a base to work from.
        final PropertyDescription[] fatherProperties = DeviceP2CallPointWithAiElem.elementTypeDescription().getPropertyList();
        // The merged size is the parent count plus 4 new entries minus 1 overridden entry. For
        // example, a parent with 45 entries gives 45 + 4 - 1 = 48.
        List newPropertys =
                AbstractDsElement.copyFeatureList(
                        fatherProperties,
                        propertyList,
                        overwrittenPropertyIndexList,
                        fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length
                        );

        // The array passed to toArray is sized to the same merged count, so the list fills it
        // exactly.
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);

        final ReferenceDescription[] fatherReferences = DeviceP2CallPointWithAiElem.elementTypeDescription().getReferenceList();
        // Both referenceList and childGroupList are empty, so these copies reproduce the parent's
        // lists.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        final ChildGroupDescription[] fatherChildGroups = DeviceP2CallPointWithAiElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // The type id 62 is the value returned by the getElementTypeDescription and
        // elementTypeDescription methods in this class.
        elementTypeDescription =
            AbstractDsElement.elementServices.createElementTypeDescription(
            newPropertyList, //PropertyDescription[] propertyList,
            newReferenceList, //ReferenceDescription[] referenceList,
            newChildGroupList, //ChildGroupDescription[] childGroupList,
            commandInfos,
            Discipline.FIRE, //Discipline discipline,
            ElementCategory.DEVICE_P2_EN, //ElementCategory category,
            "DeviceP2CallPointFDHM231Elem", //String elementTypeTechnicalName,
            false, //boolean isApplication,
            62); //int elementTypeId,

    } // createElementTypeDescription

    /**
     * The array sizes are fixed per type and must cover every index used by this class and its
     * parents.
     */
    private void initArrays() {
        featureArray.intProperties       = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties      = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties   = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties      = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties    = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList      = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList       = createList(REFERENCES_COUNT);
        // The defaults are written only after every array exists.
        initDerivedPropertiesArrays();
    }

    ///////////////////////////////////////////////////////
    ///////////     ElementDb METHODS
    ///////////////////////////////////////////////////////

    /**
     *  This method initializes all configuration properties specific to device FDHM231 <br>
     *  to their default values <br>
     */
    protected void initDerivedPropertiesArrays(){
        // The parent writes its defaults first, and this class then replaces the hwType value and
        // sets its own booleans.
        super.initDerivedPropertiesArrays();
        featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
        featureArray.booleanProperties[BOOLEAN_isExternalAiOperationDisabled] = false;
        featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = false;
        // The value 83 is this device's default for the overridden inherited hwType.
        featureArray.intProperties[7] = 83;   // hwType
    }


    /**
     *  <DESC>  <br>
     *      method to get the ElementTypeDescription <br>
     *  <RET>   the ElementTypeDescription 62  <br>
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     *  <DESC>  <br>
     *      Get the static ElementTyeDescription if it not yet allocated it will be allocted <br>
     *  <RET>   ElementTypeDescription 62  <br>
     */
    public static ElementTypeDescription elementTypeDescription() {
        // This path builds the description without an instance, for callers that need only the
        // type, such as subclasses.
        if (elementTypeDescription==null)
            createElementTypeDescription();

        return elementTypeDescription;
    } // elementTypeDescription


    /**
     *  <DESC>  <br>
     *      Method to get the super Elements  <br>
     *  <RET>   String[] containing all superelements  <br>
     */
    public String[] getSuperElements() {
        // A fresh copy is returned on every call, so edits by a caller never reach superElements.
        String arrayToReturn[] = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    ///////////////////////////////////////////////////////
    ///////////     GET PROPERTY FUNCTIONS
    ///////////////////////////////////////////////////////
    /**
     *  This method gets the value of the property is1500mASupported <br>
     *
     *  @return is1500mASupported <br>
     *          property type is a boolean <br>
     */
    public  boolean getIs1500mASupported() {
        return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
    }
    /**
     *  This method gets the value of the property isExternalAiOperationDisabled <br>
     *
     *  @return isExternalAiOperationDisabled <br>
     *          property type is a boolean <br>
     */
    public  boolean getIsExternalAiOperationDisabled() {
        return featureArray.booleanProperties[BOOLEAN_isExternalAiOperationDisabled];
    }
    /**
     *  This method gets the value of the property isInternalAiOperationDisabled <br>
     *
     *  @return isInternalAiOperationDisabled <br>
     *          property type is a boolean <br>
     */
    public  boolean getIsInternalAiOperationDisabled() {
        return featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled];
    }

    ///////////////////////////////////////////////////////
    ///////////     SET PROPERTY FUNCTIONS
    ///////////////////////////////////////////////////////
    /**
     * This method sets the new value of the property is1500mASupported.  <br>
     * If the value differs from the current one, it is stored, persistently <br>
     * saved with storePersistentValue and the element watches are notified. <br>
     *
     * @param value
     *        The boolean value to be set <br>
     * @return false if the value could not be stored persistently, otherwise true
     */
     final public boolean setIs1500mASupported(boolean value) {
        // The comparison, the write and the store happen under the instance lock, so two
        // concurrent setters cannot interleave on the same slot.
        synchronized(this) {

            // An unchanged value is neither stored nor notified, and true is returned.
            if (value != featureArray.booleanProperties[BOOLEAN_is1500mASupported]) {
                featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;
                // If storing fails, the in-memory value is already updated, watches are not
                // notified, and false is returned.
                if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[45], 45)) return false;
                notifyElementWatches();
            }
        }

        return true;
    }
    /**
     * This method sets the new value of the property isExternalAiOperationDisabled.  <br>
     * If the value differs from the current one, it is stored, persistently <br>
     * saved with storePersistentValue and the element watches are notified. <br>
     *
     * @param value
     *        The boolean value to be set <br>
     * @return false if the value could not be stored persistently, otherwise true
     */
     final public boolean setIsExternalAiOperationDisabled(boolean value) {
        synchronized(this) {

            if (value != featureArray.booleanProperties[BOOLEAN_isExternalAiOperationDisabled]) {
                featureArray.booleanProperties[BOOLEAN_isExternalAiOperationDisabled] = value;
                if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[46], 46)) return false;
                notifyElementWatches();
            }
        }

        return true;
    }
    /**
     * This method sets the new value of the property isInternalAiOperationDisabled.  <br>
     * If the value differs from the current one, it is stored, persistently <br>
     * saved with storePersistentValue and the element watches are notified. <br>
     *
     * @param value
     *        The boolean value to be set <br>
     * @return false if the value could not be stored persistently, otherwise true
     */
     final public boolean setIsInternalAiOperationDisabled(boolean value) {
        synchronized(this) {

            if (value != featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled]) {
                featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = value;
                if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[47], 47)) return false;
                notifyElementWatches();
            }
        }

        return true;
    }


    /**
     * Additional subelements of DeviceP2CallPointFDHM231Elem.
     *
     */
    public static interface Commands extends AutoConfigurationInterface.Commands, DeviceP2CallPointWithAiElem.Commands, ExternalAiOperationModeInterface.Commands, InternalAiOperationModeInterface.Commands, MaxCurrentCapabilityInterface.Commands {

    }

}
