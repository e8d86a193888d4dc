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

import java.util.Map;

/**
 * Firmware element for a line-card UART, built on FirmwareLineCardUartBaseElem, with the same
 * added hwAddress, hwCategory, hwType and proxy features and fixed hardware defaults.
 */
public class FirmwareXci200xUartElem extends FirmwareLineCardUartBaseElem implements QbusInterface {
    //
    //    Array size and index constants declaration
    //
    private static final int INT_PROPERTIES_COUNT = 15;
    /**
     * Slots 12 to 14 follow those used by the super elements and must match the local indices
     * given to the property descriptions.
     */
    protected static final int INT_hwAddress = 12;
    protected static final int INT_hwCategory = 13;
    protected static final int INT_hwType = 14;

    private static final int LONG_PROPERTIES_COUNT = 4;

    private static final int BOOLEAN_PROPERTIES_COUNT = 3;

    /**
     * The object array gets one slot more than the super elements use, so that OBJECT_proxy at 12
     * fits.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 13;
    protected static final int OBJECT_proxy = 12;

    private static final int CHILD_GROUPS_COUNT = 3;

    /**
     * The first entry is this element's own name; the rest list every ancestor and interface in
     * alphabetical order.
     */
    private static final String[] superElements = new String[]{ "FirmwareXci200xUartElem"
                                                              , "ApplicationObjectInterface"
                                                              , "BACnetIntrinsicReportingInterface"
                                                              , "BACnetLifeSafetyInterface"
                                                              , "BACnetLifeSafetyZoneInterface"
                                                              , "BACnetStructuredViewInterface"
                                                              , "ConfigurationAppendixableInterface"
                                                              , "EposElement"
                                                              , "FC20Element"
                                                              , "FirmwareElem"
                                                              , "FirmwareLineCardUartBaseElem"
                                                              , "FirmwareUpdateInterface"
                                                              , "FirmwareVersionInterface"
                                                              , "QbusInterface"
                                                              , "ReferenceableInterface"
                                                              };

    //
    //    element type description instance, created lazily
    //    by the first element construction or type description request
    //
    private static ElementTypeDescription elementTypeDescription = null;
    //
    //    constructor for atypical element initialization calls
    //
    protected FirmwareXci200xUartElem(DsElementInitializerObject dsElementInitializerObject) {
        // The parent's type description is built in the super constructor chain before this class
        // merges its list into it.
        super(dsElementInitializerObject);
        // Lazy creation is unsynchronized; concurrent first constructions may both build the
        // description, and the last assignment is kept.
        if (FirmwareXci200xUartElem.elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

   /**
     * Constructor for element initialization in {@link Map}-based style.
     * @param propertiesAndReferences    {@link Map} containing the data for initialization.
     *
     * @throws QuickletException         if an error occurred during initialization.
     */
    public FirmwareXci200xUartElem(Map propertiesAndReferences) throws QuickletException {
        // The arrays must exist before setFields writes into them.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Constructor for element initialization during decoding.
     * @param buffer    DecodeData containing the string encoded element's information
     *
     * @throws QuickletException         if an exception occurred during decoding.
     */
    public FirmwareXci200xUartElem(DecodeData buffer) throws QuickletException {
        // decode writes into the arrays created by initArrays, so that call must come first.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Constructor for elements that have no mandatory (constructor) properties
     *
     * @throws QuickletException         if an exception occurred during initialization
     */
    public FirmwareXci200xUartElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }
    //
    //    Invoked on first element construction or type description request
    //    to create element's property and reference description arrays.
    //
    private static void createElementTypeDescription() {
        // The three added properties; the parent's descriptions are placed in front of them when
        // the lists are merged.
        PropertyDescription[] propertyList = new PropertyDescription[3];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        try {
            // Slot 12 in intProperties and position 30 in the merged list; setHwAddress uses 30.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription
                                ( "hwAddress"
                                , ElementPropertyType.INT
                                , FeatureCategory.CONFIG
                                , false
                                , true
                                , 1
                                , 1
                                , false
                                , 12
                                , 30
                                , int.class
                                , AbstractDsElement.elementServices.getFeatureCodecInt()
                                , null
                                );
            // Slot 13 in intProperties and position 31 in the merged list; setHwCategory uses 31.
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription
                                ( "hwCategory"
                                , ElementPropertyType.INT
                                , FeatureCategory.CONFIG
                                , false
                                , true
                                , 1
                                , 1
                                , false
                                , 13
                                , 31
                                , int.class
                                , AbstractDsElement.elementServices.getFeatureCodecInt()
                                , null
                                );
            // Slot 14 in intProperties and position 32 in the merged list; setHwType uses 32.
            propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription
                                ( "hwType"
                                , ElementPropertyType.INT
                                , FeatureCategory.CONFIG
                                , false
                                , true
                                , 1
                                , 1
                                , false
                                , 14
                                , 32
                                , int.class
                                , AbstractDsElement.elementServices.getFeatureCodecInt()
                                , null
                                );
        }
        catch(RuntimeException runtimeException) {
            final String msg = AbstractDsElement.getErrorMessage
                        ( AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT
                        , new String[] { "FirmwareXci200xUartElem" }
                        , runtimeException
                        );

            AbstractDsElement.log.logp(Level.ERROR, "FirmwareXci200xUartElem", "static()", msg.toString());
            // The description stays null, so the next request tries the build again and may throw
            // again.
            throw new RuntimeException(msg);
        }

        final CommandInfo[] commandInfos = new CommandInfo[]
        { CommandPoolImpl.rqSetCustomerText
        , CommandPoolImpl.rqUpdateIncompatibleFirmware
        };

        //
        //    merge additional property list with super element's property list
        //
        final PropertyDescription[] fatherProperties = FirmwareLineCardUartBaseElem.elementTypeDescription().getPropertyList();
        final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        //
        //    merge additional reference list with super element's reference list
        //
        final ReferenceDescription[] fatherReferences = FirmwareLineCardUartBaseElem.elementTypeDescription().getReferenceList();
        // referenceList is empty, so the merged list equals the parent's list.
        final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        //
        //    merge additional child group list with super element's child group list
        //
        final ChildGroupDescription[] fatherChildGroups = FirmwareLineCardUartBaseElem.elementTypeDescription().getChildGroupList();
        // childGroupList is empty, so the merged list equals the parent's list.
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        //
        //    create the element type description
        //
        FirmwareXci200xUartElem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription
                        ( newPropertyList
                        , newReferenceList
                        , newChildGroupList
                        , commandInfos
                        , Discipline.FIRE
                        , ElementCategory.FIRMWARE
                        , "FirmwareXci200xUartElem"
                        , false
                        , 39
                        );
    }
    /**
     * initialize feature arrays and fill in derived property values
     */
    private void initArrays() {
        //
        //    create feature arrays
        //
        this.featureArray.intProperties = new int[FirmwareXci200xUartElem.INT_PROPERTIES_COUNT];
        this.featureArray.longProperties = new long[FirmwareXci200xUartElem.LONG_PROPERTIES_COUNT];
        this.featureArray.booleanProperties = new boolean[FirmwareXci200xUartElem.BOOLEAN_PROPERTIES_COUNT];
        this.featureArray.objectProperties = new Object[FirmwareXci200xUartElem.OBJECT_PROPERTIES_COUNT];
        //
        //    create the child group lists
        //
        this.featureArray.childGroupList = this.createList(FirmwareXci200xUartElem.CHILD_GROUPS_COUNT);
        //
        //    initialize derived properties
        //
        initDerivedPropertiesArrays();
    }

    /**
     * fill in derived property values of this element and of its super elements
     */
    protected void initDerivedPropertiesArrays() {
        // The inherited defaults are set first, and the values below overwrite only this element's
        // own slots.
        super.initDerivedPropertiesArrays();
        //
        //    set Derived Properties
        //
        this.featureArray.intProperties[FirmwareXci200xUartElem.INT_hwAddress] = 0x65;    // hwAddress
        this.featureArray.intProperties[FirmwareXci200xUartElem.INT_hwCategory] = 0x50;    // hwCategory
        this.featureArray.intProperties[FirmwareXci200xUartElem.INT_hwType] = 0x17C;    // hwType
    }

    /**
     * Return the actual element type description object of this element.
     *
     * @return actual element type description object
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Null until the first construction or a call to elementTypeDescription().
        return FirmwareXci200xUartElem.elementTypeDescription;
    }
    /**
     * Return the element type description object for this element
     *
     * @return element type description object
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (FirmwareXci200xUartElem.elementTypeDescription == null) {
            FirmwareXci200xUartElem.createElementTypeDescription();
        }

        return FirmwareXci200xUartElem.elementTypeDescription;
    }

    /**
     * get all super element type names of this element.<br>
     * This Element have the super elements:<br>
     *     <ul>
     *     <li>ApplicationObjectInterface</li>
     *     <li>BACnetIntrinsicReportingInterface</li>
     *     <li>BACnetLifeSafetyInterface</li>
     *     <li>BACnetLifeSafetyZoneInterface</li>
     *     <li>BACnetStructuredViewInterface</li>
     *     <li>ConfigurationAppendixableInterface</li>
     *     <li>EposElement</li>
     *     <li>FC20Element</li>
     *     <li>FirmwareElem</li>
     *     <li>FirmwareLineCardUartBaseElem</li>
     *     <li>FirmwareUpdateInterface</li>
     *     <li>FirmwareVersionInterface</li>
     *     <li>QbusInterface</li>
     *     <li>ReferenceableInterface</li>
     *     </ul>
     *
     * @return all super element types
     */
    public String[] getSuperElements() {
        // Returns a copy, so the shared static array cannot be changed by callers.
        final String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Access to the element's hwAddress property.
     *
     * @return Current hwAddress property value.
     */
    public int getHwAddress() {
        return this.featureArray.intProperties[FirmwareXci200xUartElem.INT_hwAddress];
    }

    /**
     * Access to the element's hwCategory property.
     *
     * @return Current hwCategory property value.
     */
    public int getHwCategory() {
        return this.featureArray.intProperties[FirmwareXci200xUartElem.INT_hwCategory];
    }

    /**
     * Access to the element's hwType property.
     *
     * @return Current hwType property value.
     */
    public int getHwType() {
        return this.featureArray.intProperties[FirmwareXci200xUartElem.INT_hwType];
    }

    /**
     * Access to the element's proxy property.
     *
     * @return Current proxy property value.
     */
    public Object getProxy() {
        return this.featureArray.objectProperties[FirmwareXci200xUartElem.OBJECT_proxy];
    }

    /**
     * Sets the hwAddress property value.
     *
     * @param value    New hwAddress property value to set.
     * @return true if not changed or the new value is successfully stored, false when the storage of the
     *         new value failed
     */
    public final boolean setHwAddress(int value) {
        synchronized (this) {
            // Writing an equal value returns true without storing anything or notifying watches.
            if (value == this.featureArray.intProperties[FirmwareXci200xUartElem.INT_hwAddress]) {
                return true;
            }

            // If the store fails, the new value remains in memory and watches are not notified.
            this.featureArray.intProperties[FirmwareXci200xUartElem.INT_hwAddress] = value;
            // The index 30 must equal hwAddress's position in the merged property list.
            if (! this.storePersistentValue(this.getElementTypeDescription().getPropertyList()[30], 30)) {
                return false;
            }

            this.notifyElementWatches();
        }
        return true;
    }

    /**
     * Sets the hwCategory property value.
     *
     * @param value    New hwCategory property value to set.
     * @return true if not changed or the new value is successfully stored, false when the storage of the
     *         new value failed
     */
    public final boolean setHwCategory(int value) {
        synchronized (this) {
            if (value == this.featureArray.intProperties[FirmwareXci200xUartElem.INT_hwCategory]) {
                return true;
            }

            // If the store fails, the new value remains in memory and watches are not notified.
            this.featureArray.intProperties[FirmwareXci200xUartElem.INT_hwCategory] = value;
            // The index 31 must equal hwCategory's position in the merged property list.
            if (! this.storePersistentValue(this.getElementTypeDescription().getPropertyList()[31], 31)) {
                return false;
            }

            this.notifyElementWatches();
        }
        return true;
    }

    /**
     * Sets the hwType property value.
     *
     * @param value    New hwType property value to set.
     * @return true if not changed or the new value is successfully stored, false when the storage of the
     *         new value failed
     */
    public final boolean setHwType(int value) {
        synchronized (this) {
            if (value == this.featureArray.intProperties[FirmwareXci200xUartElem.INT_hwType]) {
                return true;
            }

            // If the store fails, the new value remains in memory and watches are not notified.
            this.featureArray.intProperties[FirmwareXci200xUartElem.INT_hwType] = value;
            // The index 32 must equal hwType's position in the merged property list.
            if (! this.storePersistentValue(this.getElementTypeDescription().getPropertyList()[32], 32)) {
                return false;
            }

            this.notifyElementWatches();
        }
        return true;
    }

    /**
     * Sets the proxy property value. The value is not stored persistently.
     *
     * @param value    New proxy property value to set.
     * @return always true
     */
    public final boolean setProxy(Object value) {
        synchronized (this) {
            // This compares references, so an equal but distinct object still counts as a change
            // and notifies watches.
            if (value == this.featureArray.objectProperties[FirmwareXci200xUartElem.OBJECT_proxy]) {
                return true;
            }

            // Not persisted, so this setter never returns false.
            this.featureArray.objectProperties[FirmwareXci200xUartElem.OBJECT_proxy] = value;

            this.notifyElementWatches();
        }
        return true;
    }

    /**<br>
     * Command interface for the FirmwareXci200xUartElem element<br>
     *<br>
     * This Element have the commandElements:<br>
     * <br>
     * rqSetCustomerText<br>
     * rqUpdateIncompatibleFirmware<br>
     * Elements superceed by this one: <br>
     * All of the following elements with all of their commands<br>
     * <ul>
     * <li>ApplicationObjectInterface</li>
     * <li>BACnetIntrinsicReportingInterface</li>
     * <li>BACnetLifeSafetyInterface</li>
     * <li>BACnetLifeSafetyZoneInterface</li>
     * <li>BACnetStructuredViewInterface</li>
     * <li>ConfigurationAppendixableInterface</li>
     * <li>EposElement</li>
     * <li>FC20Element</li>
     * <li>FirmwareElem</li>
     * <li>FirmwareLineCardUartBaseElem</li>
     * <li>FirmwareUpdateInterface</li>
     * <li>FirmwareVersionInterface</li>
     * <li>QbusInterface</li>
     * <li>ReferenceableInterface</li>
     * </ul>
     */
    public interface Commands extends FirmwareLineCardUartBaseElem.Commands
                                    , QbusInterface.Commands
    {
    }
}
