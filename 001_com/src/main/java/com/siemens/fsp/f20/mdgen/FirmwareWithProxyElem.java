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
 * Element class that adds the hwAddress, hwCategory and hwType configuration properties and a
 * non-persistent proxy object to FirmwareElem, and registers two extra commands.
 */
public abstract class FirmwareWithProxyElem extends FirmwareElem implements QbusInterface {
    //
    //    Array size and index constants declaration
    //
    private static final int INT_PROPERTIES_COUNT = 15;
    /**
     * Feature array slots 12 to 14 follow the slots used by the super elements; each index must
     * match the local index passed to its property description below.
     */
    protected static final int INT_hwAddress = 12;
    protected static final int INT_hwCategory = 13;
    protected static final int INT_hwType = 14;

    /**
     * Long and boolean arrays keep the super elements' sizes because this class adds no long or
     * boolean property.
     */
    private static final int LONG_PROPERTIES_COUNT = 4;

    private static final int BOOLEAN_PROPERTIES_COUNT = 3;

    /**
     * The object array gets one more slot than the super elements use, so that OBJECT_proxy at 12
     * fits.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 13;
    protected static final int OBJECT_proxy = 12;

    private static final int CHILD_GROUPS_COUNT = 3;

    /**
     * The first entry is this element's own name; the rest list every ancestor and interface in
     * alphabetical order.
     */
    private static final String[] superElements = new String[]{ "FirmwareWithProxyElem"
                                                              , "ApplicationObjectInterface"
                                                              , "BACnetIntrinsicReportingInterface"
                                                              , "BACnetLifeSafetyInterface"
                                                              , "BACnetLifeSafetyZoneInterface"
                                                              , "BACnetStructuredViewInterface"
                                                              , "ConfigurationAppendixableInterface"
                                                              , "EposElement"
                                                              , "FC20Element"
                                                              , "FirmwareElem"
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
    protected FirmwareWithProxyElem(DsElementInitializerObject dsElementInitializerObject) {
        // The super constructor runs first, so the parent's type description exists before this
        // class merges its own list into it.
        super(dsElementInitializerObject);
        // Lazy creation is not synchronized, so two threads constructing the first instance at the
        // same time can both build the description; the last assignment wins.
        if (FirmwareWithProxyElem.elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

   /**
     * Constructor for element initialization in {@link Map}-based style.
     * @param propertiesAndReferences    {@link Map} containing the data for initialization.
     *
     * @throws QuickletException         if an error occurred during initialization.
     */
    public FirmwareWithProxyElem(Map propertiesAndReferences) throws QuickletException {
        // The arrays must be allocated before setFields writes property values into them.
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
    public FirmwareWithProxyElem(DecodeData buffer) throws QuickletException {
        // decode fills the arrays that initArrays has just created, so the two calls cannot be
        // swapped.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Constructor for elements that have no mandatory (constructor) properties
     *
     * @throws QuickletException         if an exception occurred during initialization
     */
    public FirmwareWithProxyElem() throws QuickletException {
        // Derived defaults come from initArrays; no other fields are set.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }
    //
    //    Invoked on first element construction or type description request
    //    to create element's property and reference description arrays.
    //
    private static void createElementTypeDescription() {
        // Only the three properties this class adds; the inherited descriptions are appended in
        // front of them further down.
        PropertyDescription[] propertyList = new PropertyDescription[3];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        try {
            // The 12 is the slot in intProperties (INT_hwAddress), and 30 is the position in the
            // merged property list. The setters rely on this position when they index the list.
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
            // A failure here is rethrown unchecked, so it reaches whichever constructor or static
            // call first triggered the lazy creation.
            final String msg = AbstractDsElement.getErrorMessage
                        ( AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT
                        , new String[] { "FirmwareWithProxyElem" }
                        , runtimeException
                        );

            AbstractDsElement.log.logp(Level.ERROR, "FirmwareWithProxyElem", "static()", msg.toString());
            // elementTypeDescription stays null, so the next construction or
            // elementTypeDescription() call will try the build again.
            throw new RuntimeException(msg);
        }

        // Commands this element type adds on top of those inherited through its Commands
        // interface.
        final CommandInfo[] commandInfos = new CommandInfo[]
        { CommandPoolImpl.rqSetCustomerText
        , CommandPoolImpl.rqUpdateIncompatibleFirmware
        };

        //
        //    merge additional property list with super element's property list
        //
        final PropertyDescription[] fatherProperties = FirmwareElem.elementTypeDescription().getPropertyList();
        // The parent's properties come first, so with 30 inherited entries the added ones land at
        // 30, 31 and 32. That is the numbering the setters hard-code.
        final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        //
        //    merge additional reference list with super element's reference list
        //
        final ReferenceDescription[] fatherReferences = FirmwareElem.elementTypeDescription().getReferenceList();
        // referenceList is empty, so the merged list holds the same entries as the parent's list.
        final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        //
        //    merge additional child group list with super element's child group list
        //
        final ChildGroupDescription[] fatherChildGroups = FirmwareElem.elementTypeDescription().getChildGroupList();
        // childGroupList is empty, so the merged list holds the same entries as the parent's list.
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        //
        //    create the element type description
        //
        FirmwareWithProxyElem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription
                        ( newPropertyList
                        , newReferenceList
                        , newChildGroupList
                        , commandInfos
                        , Discipline.FIRE
                        , ElementCategory.UNDEFINED
                        , "FirmwareWithProxyElem"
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
        this.featureArray.intProperties = new int[FirmwareWithProxyElem.INT_PROPERTIES_COUNT];
        // Arrays are sized for the full hierarchy; the super elements write their own slots into
        // these same arrays.
        this.featureArray.longProperties = new long[FirmwareWithProxyElem.LONG_PROPERTIES_COUNT];
        this.featureArray.booleanProperties = new boolean[FirmwareWithProxyElem.BOOLEAN_PROPERTIES_COUNT];
        this.featureArray.objectProperties = new Object[FirmwareWithProxyElem.OBJECT_PROPERTIES_COUNT];
        //
        //    create the child group lists
        //
        this.featureArray.childGroupList = this.createList(FirmwareWithProxyElem.CHILD_GROUPS_COUNT);
        //
        //    initialize derived properties
        //
        initDerivedPropertiesArrays();
    }

    /**
     * fill in derived property values of this element and of its super elements
     */
    protected void initDerivedPropertiesArrays() {
        // The super call fills the inherited slots first, and this element's values come after it.
        // A subclass overriding this method overwrites them in the same way.
        super.initDerivedPropertiesArrays();
        //
        //    set Derived Properties
        //
        this.featureArray.intProperties[FirmwareWithProxyElem.INT_hwAddress] = 0;    // hwAddress
        // 0x15 is 21.
        this.featureArray.intProperties[FirmwareWithProxyElem.INT_hwCategory] = 0x15;    // hwCategory
        this.featureArray.intProperties[FirmwareWithProxyElem.INT_hwType] = 0x00;    // hwType
    }

    /**
     * Return the actual element type description object of this element.
     *
     * @return actual element type description object
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Can return null if no instance has been constructed and elementTypeDescription() has not
        // been called.
        return FirmwareWithProxyElem.elementTypeDescription;
    }
    /**
     * Return the element type description object for this element
     *
     * @return element type description object
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (FirmwareWithProxyElem.elementTypeDescription == null) {
            FirmwareWithProxyElem.createElementTypeDescription();
        }

        return FirmwareWithProxyElem.elementTypeDescription;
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
     *     <li>FirmwareUpdateInterface</li>
     *     <li>FirmwareVersionInterface</li>
     *     <li>QbusInterface</li>
     *     <li>ReferenceableInterface</li>
     *     </ul>
     *
     * @return all super element types
     */
    public String[] getSuperElements() {
        // Returns a copy, so callers cannot modify the shared static array.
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
        return this.featureArray.intProperties[FirmwareWithProxyElem.INT_hwAddress];
    }

    /**
     * Access to the element's hwCategory property.
     *
     * @return Current hwCategory property value.
     */
    public int getHwCategory() {
        return this.featureArray.intProperties[FirmwareWithProxyElem.INT_hwCategory];
    }

    /**
     * Access to the element's hwType property.
     *
     * @return Current hwType property value.
     */
    public int getHwType() {
        return this.featureArray.intProperties[FirmwareWithProxyElem.INT_hwType];
    }

    /**
     * Access to the element's proxy property.
     *
     * @return Current proxy property value.
     */
    public Object getProxy() {
        return this.featureArray.objectProperties[FirmwareWithProxyElem.OBJECT_proxy];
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
            if (value == this.featureArray.intProperties[FirmwareWithProxyElem.INT_hwAddress]) {
                return true;
            }

            // The new value is written before the store. If storePersistentValue fails, the value
            // stays changed in memory but no watches are notified.
            this.featureArray.intProperties[FirmwareWithProxyElem.INT_hwAddress] = value;
            // The index 30 must equal this property's position in the merged list built in
            // createElementTypeDescription.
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
            // Writing an equal value returns true without storing anything or notifying watches.
            if (value == this.featureArray.intProperties[FirmwareWithProxyElem.INT_hwCategory]) {
                return true;
            }

            // If the store below fails, the new value remains in memory and watches are not
            // notified.
            this.featureArray.intProperties[FirmwareWithProxyElem.INT_hwCategory] = value;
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
            // Writing an equal value returns true without storing anything or notifying watches.
            if (value == this.featureArray.intProperties[FirmwareWithProxyElem.INT_hwType]) {
                return true;
            }

            // If the store below fails, the new value remains in memory and watches are not
            // notified.
            this.featureArray.intProperties[FirmwareWithProxyElem.INT_hwType] = value;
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
            // This compares references, not equals(); an equal but distinct object still counts as
            // a change and triggers a notification.
            if (value == this.featureArray.objectProperties[FirmwareWithProxyElem.OBJECT_proxy]) {
                return true;
            }

            // proxy has no property description and is never persisted, so this setter cannot
            // fail.
            this.featureArray.objectProperties[FirmwareWithProxyElem.OBJECT_proxy] = value;

            this.notifyElementWatches();
        }
        return true;
    }

    /**<br>
     * Command interface for the FirmwareWithProxyElem element<br>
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
     * <li>FirmwareUpdateInterface</li>
     * <li>FirmwareVersionInterface</li>
     * <li>QbusInterface</li>
     * <li>ReferenceableInterface</li>
     * </ul>
     */
    public interface Commands extends FirmwareElem.Commands
                                    , QbusInterface.Commands
    {
    }
}
