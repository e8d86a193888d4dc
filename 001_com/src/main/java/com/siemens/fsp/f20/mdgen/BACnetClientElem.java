package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.BACnetClientLicense;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.epos.tl.IpAddress;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * Element type for one BACnet client; it adds seven own properties with counters 9 to 15, in
 * alphabetical name order.
 */
public class BACnetClientElem extends FC20Element {
    /**
     * Int slots 0 to 2 are the parent's; 3 to 5 are used here.
     */
    private static final int INT_PROPERTIES_COUNT = 6;

    /***************************************************************************
     * This property defines the deviceId of the BACnet or PHIOT client. It
     * supports the filtering of the client's messages to the BACnet network.
     * Every value of deviceId property of the FC20Device client objects must be
     * unique.Care must be taken when configuring the value of this property.
     * Invalid values can prevent the FC20Device from working as expected.
     **************************************************************************/
    protected static final int INT_clientDeviceId = 3;

    /***************************************************************************
     * This property defines the network number of the BACnet client. It
     * supports the filtering of the client's messages to the BACnet network. A
     * network number of zero (0) means "this network". A network number of 0
     * can only be sent destined to a client on the same network as the client
     * requiring the addressing information. A network number of 65535
     * (0xFFFF). Messages to this address type have to be broadcasted either on
     * the local or remote network. The BACnet standard reserves 0xFFFF for this
     * purpose. A network number unequal zero is valid. An invalid network
     * number makes the client telegrams unroutable.Care must be taken when
     * configuring the value of this property. Invalid values can prevent the
     * FC20Device from working as expected.
     **************************************************************************/
    protected static final int INT_clientNetworkNbr = 4;

    /***************************************************************************
     * UDP Port Number of the client.be applied. This property is valid only for
     * BACnet clients.
     **************************************************************************/
    protected static final int INT_clientUdpPort = 5;

    private static final int LONG_PROPERTIES_COUNT = 1;

    /**
     * This class is the only one shown that gives the boolean array its size; slot 0 is
     * checkBACnetAddress.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 1;

    /***************************************************************************
     * This property enables the BACnet address consistency check.The BACnet
     * FC20R uses the Device instance and the Network number for telegram
     * routing. This configuration property is available to realize a
     * consistency check of the BACnet address information. The check can be
     * disabled for test reasons.
     **************************************************************************/
    protected static final int BOOLEAN_checkBACnetAddress = 0;

    /**
     * Object slots 6 to 8 are used here; 0 to 5 belong to the parent.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 9;

    /***************************************************************************
     * This property defines whether the component clients are allowed to write
     * to the corresponding addressable FieldLayers or only to read from it.
     * This property is only configurable when the mutable field of the Client
     * is not set.This property is only added to support internal
     * configuration. Customers should not change from its initial value.
     **************************************************************************/
    protected static final int OBJECT_clientAccessRights = 6;

    /***************************************************************************
     * This property defines the IP address of the BACnet or PHIOT client. It
     * supports the filtering of the client's messages to the BACnet network. If
     * not explicit defined then the setValue command can be used to fill this
     * property (so, this property is mutable during runtime) automatically.
     **************************************************************************/
    protected static final int OBJECT_clientIpAddress = 7;

    /***************************************************************************
     * This property defines whether the component clients are allowed to write
     * to the corresponding addressable FieldLayers or only to read from it.
     * This property is used to prevent accidental overwriting, by setting this
     * property (during configuration, i.e. in Config mode) it can be kept
     * configurable (property "clientAccessRights" is active) or can be put into
     * "Read only mode" (property "clientAccessRights" is not used).This
     * property is only added to support internal configuration.
     * Customers should not change from its initial value.
     **************************************************************************/
    protected static final int OBJECT_mutable = 8;

    private static final int CHILD_GROUPS_COUNT = 2;

    private static final String[] superElements = { "BACnetClientElem",
            "ApplicationObjectInterface", "ConfigurationAppendixableInterface",
            "EposElement", "FC20Element", "ReferenceableInterface" };

    /**
     * A description of this EposElement extracted from properties and
     * ressources. (static in whole classloader namespace)
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Lazy, unsynchronized build of the shared type description on first construction.
     */
    protected BACnetClientElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null)
            createElementTypeDescription();

    }

    /**
     * Defaults are in place before the map is applied.
     */
    public BACnetClientElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        this.setFields(propertiesAndReferences);
    }

    public BACnetClientElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        this.decode(buffer);
    }

    /**
     * Use the empty constructor for decoding by means of - BACnetClientElem
     * elem = new BACnetClientElem(); elem.decode(buffer)
     */
    public BACnetClientElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Create ElementTypeDescription for this EposElement (static because it has
     * to be known if an instance is created !)
     */
    private static void createElementTypeDescription() {
        // create the property descriptions
        PropertyDescription[] propertyList = new PropertyDescription[7];
        // No own references or child groups are added.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        // Counters follow list order: checkBACnetAddress 9, clientAccessRights 10, clientDeviceId
        // 11, clientIpAddress 12, clientNetworkNbr 13, clientUdpPort 14, mutable 15. The setters'
        // hard-coded numbers depend on this order.
        final int PROPERTY_COUNTER_START = 9;
        try {
            propertyList[0] = elementServices.createPropertyDescription(
                    "checkBACnetAddress", ElementPropertyType.BOOLEAN,
                    FeatureCategory.CONFIG, false, true, 1, 1, false,
                    BOOLEAN_checkBACnetAddress, PROPERTY_COUNTER_START, boolean.class,
                    elementServices.getFeatureCodecBoolean(), null);
            // Defaults to full operation.
            propertyList[1] = elementServices.createPropertyDescription(
                    "clientAccessRights", ElementPropertyType.ENUM,
                    FeatureCategory.CONFIG, false, true, 1, 1, false,
                    OBJECT_clientAccessRights, PROPERTY_COUNTER_START + 1,
                    BACnetClientLicense.class,
                    elementServices.getFeatureCodecEnum(),
                    BACnetClientLicense.FULL_OPERATION);
            // The boolean passed here is false, as for clientNetworkNbr and mutable, where the
            // other properties pass true; none of these three has a setter here.
            propertyList[2] = elementServices.createPropertyDescription(
                    "clientDeviceId", ElementPropertyType.INT,
                    FeatureCategory.CONFIG, false, false, 1, 1, false,
                    INT_clientDeviceId, PROPERTY_COUNTER_START + 2, int.class,
                    elementServices.getFeatureCodecInt(), null);
            propertyList[3] = elementServices.createPropertyDescription(
                    "clientIpAddress", ElementPropertyType.IPADDRESS,
                    FeatureCategory.CONFIG, false, true, 1, 1, false,
                    OBJECT_clientIpAddress, PROPERTY_COUNTER_START + 3, String.class,
                    elementServices.getFeatureCodecIpAddress(), IpAddress
                            .checkIfValidOrEmpty(""));
            propertyList[4] = elementServices.createPropertyDescription(
                    "clientNetworkNbr", ElementPropertyType.INT,
                    FeatureCategory.CONFIG, false, false, 1, 1, false,
                    INT_clientNetworkNbr, PROPERTY_COUNTER_START + 4, int.class,
                    elementServices.getFeatureCodecInt(), null);
            propertyList[5] = elementServices.createPropertyDescription(
                    "clientUdpPort", ElementPropertyType.INT,
                    FeatureCategory.CONFIG, false, true, 1, 1, false,
                    INT_clientUdpPort, PROPERTY_COUNTER_START + 5, int.class,
                    elementServices.getFeatureCodecInt(), null);
            // Defaults to not mutable.
            propertyList[6] = elementServices.createPropertyDescription(
                    "mutable", ElementPropertyType.ENUM, FeatureCategory.CONFIG,
                    false, false, 1, 1, false, OBJECT_mutable,
                    PROPERTY_COUNTER_START + 6,
                    BACnetClientMutableEnum.class, elementServices
                            .getFeatureCodecEnum(),
                    BACnetClientMutableEnum.BACNET_CLIENT_NOT_MUTABLE);
        } catch (RuntimeException e) {
            // Logged and rethrown; the static field stays null so a later call retries.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "BACnetClientElem" }, e);
            log.logp(Level.ERROR, "BACnetClientElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        // create the command descriptions
        CommandInfo[] commandInfos = {
                CommandPoolImpl.rqSetCustomerText,

        };

        // +++++++++++++++++++++++++++++++++++++++++++++++++++++++
        // and finally store the description for this element
        // +++++++++++++++++++++++++++++++++++++++++++++++++++++++
        // create new list (inherited + own properties)
        PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
        // Own descriptions follow the parent's, so list index 9 upward maps to the counters above.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length,
                propertyList.length);

        // create new list (inherited + own references)
        ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length,
                referenceList.length);

        // create new list (inherited + own referencegroups)
        ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length,
                childGroupList.length);

        // Assigned only after every list is merged, with the BACNET_CLIENT category.
        elementTypeDescription = elementServices
                .createElementTypeDescription(newPropertyList, newReferenceList,
                        newChildGroupList, commandInfos, Discipline.FIRE,
                        ElementCategory.BACNET_CLIENT, "BACnetClientElem", false, 19);
    }

    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }

    /**
     * Parent defaults first, then the client defaults. DeviceId and network number start at 0,
     * which the field comments call "this network".
     */
    protected void initDerivedPropertiesArrays() {

        super.initDerivedPropertiesArrays();

        featureArray.booleanProperties[BOOLEAN_checkBACnetAddress] = false;

        featureArray.intProperties[INT_clientDeviceId] = 0;

        featureArray.intProperties[INT_clientNetworkNbr] = 0;

        // 0xbac0 is 47808, the usual BACnet/IP UDP port.
        featureArray.intProperties[INT_clientUdpPort] = 0xbac0;

    }

    @Override
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns a copy of the shared array.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    public boolean getCheckBACnetAddress() {
        return featureArray.booleanProperties[BOOLEAN_checkBACnetAddress];
    }

    public BACnetClientLicense getClientAccessRights() {
        return (BACnetClientLicense) featureArray.objectProperties[OBJECT_clientAccessRights];
    }

    public int getClientDeviceId() {
        return featureArray.intProperties[INT_clientDeviceId];
    }

    public String getClientIpAddress() {
        return (String) featureArray.objectProperties[OBJECT_clientIpAddress];
    }

    public int getClientNetworkNbr() {
        return featureArray.intProperties[INT_clientNetworkNbr];
    }

    public int getClientUdpPort() {
        return featureArray.intProperties[INT_clientUdpPort];
    }

    public BACnetClientMutableEnum getMutable() {
        return (BACnetClientMutableEnum) featureArray.objectProperties[OBJECT_mutable];
    }

    /**
     * Stores and notifies only on change; if storing fails the in-memory value is still changed
     * and watchers are not notified.
     */
    public final boolean setCheckBACnetAddress(boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_checkBACnetAddress]) {
                featureArray.booleanProperties[BOOLEAN_checkBACnetAddress] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[9], 9))
                    return false;
                notifyElementWatches();
            }
            return true;
        }
    }

    public final boolean setClientAccessRights(BACnetClientLicense value) {
        synchronized (this) {
            // A null value throws NullPointerException.
            if (!value.equals(featureArray.objectProperties[OBJECT_clientAccessRights])) {
                featureArray.objectProperties[OBJECT_clientAccessRights] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[10], 10))
                    return false;
                notifyElementWatches();
            }
            return true;
        }
    }

    public final boolean setClientIpAddress(String value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_clientIpAddress])) {
                featureArray.objectProperties[OBJECT_clientIpAddress] = value;
                // 12 is clientIpAddress's counter; counter 11 belongs to clientDeviceId.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[12], 12))
                    return false;
                notifyElementWatches();
            }
            return true;
        }
    }

    public final boolean setClientUdpPort(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_clientUdpPort]) {
                featureArray.intProperties[INT_clientUdpPort] = value;
                // 14 is clientUdpPort's counter.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[14], 14))
                    return false;
                notifyElementWatches();
            }
            return true;
        }
    }

    public interface Commands extends FC20Element.Commands {

    }

}
