/*
 * Defines a configuration element for one BACnet broadcast-distribution-table entry: a UDP port
 * and two IP address strings, on top of FC20Element's properties. Each public constructor first
 * runs the protected one, which builds the shared static type description once. It then sizes the
 * feature arrays, seeds defaults, and fills values from a map or a decode buffer. The type
 * description appends three own property descriptions after the parent's, numbered from 9. The
 * setters look up indices 9 to 11 of that combined list to persist a change, and notify watches
 * only after persisting succeeds.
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

public class BACnetBDTEntryElem extends FC20Element {
    /**
     * Length of the int property array; INT_bacnetUdpPort is derived as its last index, 4 - 1 = 3.
     */
    private static final int INT_PROPERTIES_COUNT = 4;

    /***************************************************************************
     * BACnet UDP Port Number of BBMD to be called
     **************************************************************************/
    protected static final int INT_bacnetUdpPort = INT_PROPERTIES_COUNT - 1;

    /**
     * One long slot is allocated, although this class defines no long property of its own.
     */
    private static final int LONG_PROPERTIES_COUNT = 1;

    /**
     * Eight object slots; indices 6 and 7 hold this class's two IP address strings.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 8;

    /***************************************************************************
     * The mask to be used to filter broadcast messages
     **************************************************************************/
    protected static final int OBJECT_broadcastDistributionMask = 6;

    /***************************************************************************
     * IP address of the remote BBMD
     **************************************************************************/
    protected static final int OBJECT_remoteBBMD = 7;

    /**
     * Number of child groups that initArrays creates, even though this class adds no child group
     * description of its own.
     */
    private static final int CHILD_GROUPS_COUNT = 2;

    /**
     * The type's own name followed by the names returned by getSuperElements, which hands out a
     * copy so callers cannot alter this shared array.
     */
    private static final String[] superElements = { "BACnetBDTEntryElem",
            "ApplicationObjectInterface", "ConfigurationAppendixableInterface",
            "EposElement", "FC20Element", "ReferenceableInterface" };

    /**
     * A description of this EposElement extracted from properties and
     * ressources. (static in whole classloader namespace)
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Does not size the feature arrays; every public constructor calls initArrays after this one.
     */
    protected BACnetBDTEntryElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null)
            createElementTypeDescription();

    }

    /**
     * The arrays must exist and hold defaults before setFields writes into them.
     */
    public BACnetBDTEntryElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        this.setFields(propertiesAndReferences);
    }

    /**
     * The arrays are sized before decode fills them from the buffer.
     */
    public BACnetBDTEntryElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        this.decode(buffer);
    }

    /**
     * Use the empty constructor for decoding by means of -
     * BACnetBDTEntryElem elem = new BACnetBDTEntryElem(); elem.decode(buffer)
     */
    public BACnetBDTEntryElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Create ElementTypeDescription for this EposElement (static because it has
     * to be known if an instance is created !)
     */
    private static void createElementTypeDescription() {
        // create the property descriptions
        PropertyDescription[] propertyList = new PropertyDescription[3];
        // No own references or child groups, so the combined reference and child group lists hold
        // only the parent's entries.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        // Own properties are numbered from 9, and the setters' hard-coded indices 9, 10 and 11
        // must agree with this numbering.
        final int PROPERTY_COUNTER_START = 9;
        try {
            // Passes no default object; the port's default of 0xbac0 is set in
            // initDerivedPropertiesArrays instead.
            propertyList[0] = elementServices.createPropertyDescription(
                    "bacnetUdpPort", ElementPropertyType.INT,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, INT_bacnetUdpPort,
                    PROPERTY_COUNTER_START, int.class,
                    elementServices.getFeatureCodecInt(), null);
            // The mask's default is the all-ones address string, checked by
            // IpAddress.checkIfValidOrEmpty.
            propertyList[1] = elementServices.createPropertyDescription(
                    "broadcastDistributionMask", ElementPropertyType.IPADDRESS,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, OBJECT_broadcastDistributionMask,
                    PROPERTY_COUNTER_START + 1, String.class,
                    elementServices.getFeatureCodecIpAddress(), IpAddress
                            .checkIfValidOrEmpty("255.255.255.255"));
            // The remote address defaults to an empty string, which checkIfValidOrEmpty accepts.
            propertyList[2] = elementServices.createPropertyDescription(
                    "remoteBBMD", ElementPropertyType.IPADDRESS,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, OBJECT_remoteBBMD,
                    PROPERTY_COUNTER_START + 2, String.class,
                    elementServices.getFeatureCodecIpAddress(), IpAddress
                            .checkIfValidOrEmpty(""));
        } catch (RuntimeException e) {
            // A runtime failure here is logged and rethrown, so the static description stays null
            // and the next construction tries again.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "BACnetBDTEntryElem" }, e);
            log.logp(Level.ERROR, "BACnetBDTEntryElem", "static()", msg.toString());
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
        // The parent's descriptions come first and the own ones follow; with a parent list of 9
        // entries, the own entries land at 9, 10 and 11.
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

        // Stores the merged description in the static field that every instance of this class
        // shares.
        elementTypeDescription = elementServices
                .createElementTypeDescription(newPropertyList, newReferenceList,
                        newChildGroupList, commandInfos, Discipline.FIRE,
                        ElementCategory.UNDEFINED, "BACnetBDTEntryElem", false, 15);
    }

    /**
     * initDerivedPropertiesArrays must run last because it writes defaults into the arrays
     * allocated just before.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }

    /**
     * Calls the parent first so its defaults are set, then sets the port to 0xbac0, which is 47808
     * in decimal.
     */
    protected void initDerivedPropertiesArrays() {

        super.initDerivedPropertiesArrays();

        featureArray.intProperties[INT_bacnetUdpPort] = 0xbac0;

    }

    @Override
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the static description, which the protected constructor has already built.
        return elementTypeDescription;
    }

    /**
     * Builds the description on demand, so it can be read without creating an instance.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    public int getBacnetUdpPort() {
        return featureArray.intProperties[INT_bacnetUdpPort];
    }

    public String getBroadcastDistributionMask() {
        return (String) featureArray.objectProperties[OBJECT_broadcastDistributionMask];
    }

    public String getRemoteBBMD() {
        return (String) featureArray.objectProperties[OBJECT_remoteBBMD];
    }

    /**
     * Runs under the instance lock. An unchanged value returns true without persisting or
     * notifying. A changed value is written to memory first, so if persisting fails the method
     * returns false, the new value stays in the array and watches are not notified.
     */
    public final boolean setBacnetUdpPort(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_bacnetUdpPort]) {
                featureArray.intProperties[INT_bacnetUdpPort] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[9], 9))
                    return false;
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * Same flow as the port setter, persisting entry 10. A null argument throws
     * NullPointerException at the equals call.
     */
    public final boolean setBroadcastDistributionMask(String value) {
        synchronized (this) {
            if (!value
                    .equals(featureArray.objectProperties[OBJECT_broadcastDistributionMask])) {
                featureArray.objectProperties[OBJECT_broadcastDistributionMask] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[10], 10))
                    return false;
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * Same flow as the mask setter, persisting entry 11; a null argument fails in the same way.
     */
    public final boolean setRemoteBBMD(String value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_remoteBBMD])) {
                featureArray.objectProperties[OBJECT_remoteBBMD] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[11], 11))
                    return false;
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * Adds no commands beyond those inherited from FC20Element.Commands.
     */
    public interface Commands extends FC20Element.Commands {

    }

}
