/*
 * Defines a router network-function element type that adds four IP-address configuration
 * properties to its parent type: voice host, VoIP module and two VoIP multicast groups. One static
 * type description is shared by all instances. It is built lazily, the first time either the
 * protected constructor or the static elementTypeDescription() finds it null, by appending this
 * class's four property descriptions to the parent's lists. Each public constructor first
 * allocates per-instance feature arrays through initArrays. It then fills them from a map, fills
 * them from a decode buffer, or leaves them empty. Getters read the object slots directly, while
 * setters compare, store, persist and then notify watchers under the instance lock.
 */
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
import com.siemens.fsp.epos.tl.IpAddress;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * Exposes the four voice addresses through typed getters and setters that all share one storage
 * array, featureArray.objectProperties, indexed by the OBJECT_ constants below.
 */
public class NetworkFunctionRouterVoiceElem extends NetworkFunctionRouterCommonElem implements VoiceIPAddressInterface {

    /**
     * Sizes of the per-instance arrays that initArrays allocates for this element type.
     */
    private static final int INT_PROPERTIES_COUNT = 3;
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 12;
    /**
     * The four own addresses occupy slots 8 to 11 of the 12-slot object array, and the same
     * constants are handed to their property descriptions so that description and storage point at
     * one slot.
     */
    protected static final int OBJECT_ipAddressVoiceHost = 8;
    protected static final int OBJECT_ipAddressVoIPModule = 9;
    protected static final int OBJECT_ipAddressVoIPMulticast1 = 10;
    protected static final int OBJECT_ipAddressVoIPMulticast2 = 11;
    private static final int CHILD_GROUPS_COUNT = 2;
    private static final int REFERENCES_COUNT = 1;
    /**
     * Type names returned by getSuperElements, starting with this class itself.
     */
    private static final String superElements[] = {
        "NetworkFunctionRouterVoiceElem",
        "ApplicationObjectInterface",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "NetworkFunctionElem",
        "NetworkFunctionRouterBaseElem",
        "NetworkFunctionRouterCommonElem",
        "ReferenceableInterface",
        "VoiceIPAddressInterface",
    };

    /**
     * Null until createElementTypeDescription runs, after which every instance and the static
     * accessor return this same object.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Every public constructor chains here, so the shared description exists before initArrays or
     * any setter reads it.
     */
    protected NetworkFunctionRouterVoiceElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Fills the fields from the given map, which requires the arrays to be allocated first.
     */
    public NetworkFunctionRouterVoiceElem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Restores an instance from an encoded buffer after allocating the arrays.
     */
    public NetworkFunctionRouterVoiceElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Leaves all feature slots at their array defaults, so the getters return null until a setter
     * or decoder fills them.
     */
    public NetworkFunctionRouterVoiceElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }


    /**
     * Builds the four own property descriptions, merges them behind the parent's descriptions and
     * stores the result in the shared static field.
     */
    private static void createElementTypeDescription() {
        PropertyDescription[] propertyList = new PropertyDescription[4];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        try {
            // For each address, the slot constant and the numbers 11 to 14 passed here are the
            // same values that the matching setter later uses to persist the property.
            propertyList[0] = elementServices.createPropertyDescription(
                "ipAddressVoiceHost",
                ElementPropertyType.IPADDRESS,
                FeatureCategory.CONFIG,
                false,
                true,
                1,
                1,
                false,
                OBJECT_ipAddressVoiceHost,
                11,
                String.class,
                elementServices.getFeatureCodecIpAddress(),
                IpAddress.checkIfValidOrEmpty("")
                );
            propertyList[1] = elementServices.createPropertyDescription(
                "ipAddressVoIPModule",
                ElementPropertyType.IPADDRESS,
                FeatureCategory.CONFIG,
                false,
                true,
                1,
                1,
                false,
                OBJECT_ipAddressVoIPModule,
                12,
                String.class,
                elementServices.getFeatureCodecIpAddress(),
                IpAddress.checkIfValidOrEmpty("")
                );
            propertyList[2] = elementServices.createPropertyDescription(
                "ipAddressVoIPMulticast1",
                ElementPropertyType.IPADDRESS,
                FeatureCategory.CONFIG,
                false,
                true,
                1,
                1,
                false,
                OBJECT_ipAddressVoIPMulticast1,
                13,
                String.class,
                elementServices.getFeatureCodecIpAddress(),
                IpAddress.checkIfValidOrEmpty("")
                );
            propertyList[3] = elementServices.createPropertyDescription(
                "ipAddressVoIPMulticast2",
                ElementPropertyType.IPADDRESS,
                FeatureCategory.CONFIG,
                false,
                true,
                1,
                1,
                false,
                OBJECT_ipAddressVoIPMulticast2,
                14,
                String.class,
                elementServices.getFeatureCodecIpAddress(),
                IpAddress.checkIfValidOrEmpty("")
                );
        } catch (RuntimeException e) {
            // Any runtime failure while creating descriptions is logged at error level and
            // rethrown with a formatted message, so a type without a complete description is never
            // stored.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"NetworkFunctionRouterVoiceElem"}, e);
            log.logp(Level.ERROR, "NetworkFunctionRouterVoiceElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // Commands offered by this element type; this list replaces rather than extends any parent
        // commands, since it is passed on as is.
        CommandInfo[] commandInfos = {
            CommandPoolImpl.rqSetCustomerText,
		};

        // Parent entries are copied first and own entries after them. With a parent list of length
        // n, ipAddressVoiceHost therefore lands at index n of the merged list.
        PropertyDescription[] fatherProperties = NetworkFunctionRouterCommonElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        // The own reference list is empty, so the merged list is a plain copy of the parent's
        // references.
        ReferenceDescription[] fatherReferences = NetworkFunctionRouterCommonElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // Likewise, the own child-group list is empty, leaving the merged list equal to the
        // parent's.
        ChildGroupDescription[] fatherChildGroups = NetworkFunctionRouterCommonElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        elementTypeDescription = elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.UNDEFINED,
            "NetworkFunctionRouterVoiceElem",
            false,
            19
            );
    }

    /**
     * Gives the instance fresh arrays, so instances never share property storage even though they
     * share the type description.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        initDerivedPropertiesArrays();
    }

    /**
     * Instance accessor that returns the static field without the lazy check. This is enough
     * because every constructor path has already built it.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Static accessor usable before any instance exists; it builds the description on first call.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns a copy so callers cannot alter the shared static array.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }


    /**
     * <p>IP-address of voice host
     */
    public String getIpAddressVoiceHost() {
        return (String)featureArray.objectProperties[OBJECT_ipAddressVoiceHost];
    }

    /**
     * <p>IP-address of VoiP module
     */
    public String getIpAddressVoIPModule() {
        return (String)featureArray.objectProperties[OBJECT_ipAddressVoIPModule];
    }

    /**
     * <p>IP-address of VoiP multicast group1
     */
    public String getIpAddressVoIPMulticast1() {
        return (String)featureArray.objectProperties[OBJECT_ipAddressVoIPMulticast1];
    }

    /**
     * <p>IP-address of VoiP multicast group2
     */
    public String getIpAddressVoIPMulticast2() {
        return (String)featureArray.objectProperties[OBJECT_ipAddressVoIPMulticast2];
    }

    /**
     * <p>IP-address of voice host
     */
    public final boolean setIpAddressVoiceHost(String value) {
        // The instance lock keeps the compare, store and persist steps of one setter call together
        // against other synchronized access to this element.
        synchronized (this) {
            // A null argument throws NullPointerException here, because equals is called on the
            // value. An equal value skips persistence and notification entirely.
            if (!value.equals(featureArray.objectProperties[OBJECT_ipAddressVoiceHost])) {
                featureArray.objectProperties[OBJECT_ipAddressVoiceHost] = value;
                // Persists using the merged description at position 11 and the number 11. If
                // storing fails, the method returns false without notifying watches, and the new
                // value stays in the array.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[11], 11)) {
                    return false;
                }
                // Watchers are told only after a changed value was stored and persisted
                // successfully.
                notifyElementWatches();
                return true;
            } else {
                // An unchanged value counts as success.
                return true;
            }
        }
    }

    /**
     * <p>IP-address of VoiP module
     */
    public final boolean setIpAddressVoIPModule(String value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_ipAddressVoIPModule])) {
                featureArray.objectProperties[OBJECT_ipAddressVoIPModule] = value;
                // Follows the same steps as setIpAddressVoiceHost, using position and number 12.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[12], 12)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }

    /**
     * <p>IP-address of VoiP multicast group1
     */
    public final boolean setIpAddressVoIPMulticast1(String value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_ipAddressVoIPMulticast1])) {
                featureArray.objectProperties[OBJECT_ipAddressVoIPMulticast1] = value;
                // Follows the same steps, using position and number 13.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[13], 13)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }

    /**
     * <p>IP-address of VoiP multicast group2
     */
    public final boolean setIpAddressVoIPMulticast2(String value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_ipAddressVoIPMulticast2])) {
                featureArray.objectProperties[OBJECT_ipAddressVoIPMulticast2] = value;
                // Follows the same steps, using position and number 14.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[14], 14)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }

    /**
     * Joins the command sets of the parent element and the voice address interface into one type,
     * without adding any of its own.
     */
    public static interface Commands extends NetworkFunctionRouterCommonElem.Commands,VoiceIPAddressInterface.Commands {

    }
}
