/*
 * Describes and holds the configuration of an Ethernet channel to a peripheral such as a printer:
 * one IP address property and one logicalConfig reference, on top of what FC20Element defines. A
 * static type description, shared by all instances, is built once on demand by appending these
 * features to the parent's description lists. Each instance keeps its values in featureArray slots
 * that initArrays allocates. Public constructors run the protected constructor first, which makes
 * sure the description exists, then allocate the arrays, then fill them from a map or a decode
 * buffer. The IP address setter persists a changed value and then notifies element watches.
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
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.epos.tl.IpAddress;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * This class provides access to model dependent configuration settings for an 
 * Ethernet channel to a peripheral device, 
 * e.g. printer. 
 */
public class ChannelPhysEthernetPrinterElem extends FC20Element
        implements PhysicalInterface {

    /**
     * Sizes of the per-instance value arrays allocated by initArrays. The 7 object slots run from
     * 0 to 6, so OBJECT_ipAddress is the last one.
     */
    private static final int INT_PROPERTIES_COUNT = 3;
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 7;
    /**
     * Slot of the IP address string in featureArray.objectProperties; it matches the 6 given to
     * the ipAddress property description.
     */
    protected static final int OBJECT_ipAddress = 6;
    private static final int CHILD_GROUPS_COUNT = 2;
    private static final int REFERENCES_COUNT = 1;
    /**
     * Slot of the logicalConfig entries in featureArray.referenceList. It matches the 0 given to
     * its reference description and is read by getLogicalConfig.
     */
    protected static final int reference_logicalConfig = 0;
    /**
     * Simple names handed out by getSuperElements: the type's own name first, then its parent
     * types and interfaces in alphabetical order.
     */
    private static final String[] superElements = { "ChannelPhysEthernetPrinterElem",
        "ApplicationObjectInterface", 
        "ConfigurationAppendixableInterface", 
        "EposElement", "FC20Element",
        "PhysicalInterface", "ReferenceableInterface",
         };
    /**
     * Type description shared by all instances. It stays null until the protected constructor or
     * the static elementTypeDescription() builds it.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * String class object, looked up through classForName the first time
     * createElementTypeDescription needs it and reused after that.
     */
    static Class stringClass;


    /**
     * Internal constructor for subclasses
     * @param dsElementInitializerObject is the initializer object
     */
    protected ChannelPhysEthernetPrinterElem(DsElementInitializerObject
            dsElementInitializerObject) {
        // The parent constructor runs before this class's description is built. This constructor
        // allocates no value arrays, so each public constructor calls initArrays afterwards.
        super(dsElementInitializerObject);
		if(elementTypeDescription == null)
            createElementTypeDescription();
    }

    public ChannelPhysEthernetPrinterElem(Map propertiesAndReferences) throws 
            QuickletException {
        // Only static members may be named in an explicit this(...) argument, so
        // dsElementInitializerObject is static here. The arrays must exist before setFields writes
        // values into them.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    public ChannelPhysEthernetPrinterElem(DecodeData buffer) throws
            QuickletException {
        // Same order as the map constructor: allocate the slots first, then let decode fill them
        // from the buffer.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * No values are supplied, so slots keep the Java defaults (0, false, null) except where
     * initDerivedPropertiesArrays sets them.
     */
    public ChannelPhysEthernetPrinterElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }
    
    /**
     * Builds the shared description from one ipAddress property and one logicalConfig reference.
     * Both are appended after the lists of FC20Element's description, so the inherited entries
     * keep their positions.
     */
    private static void createElementTypeDescription(){
        PropertyDescription[] propertyList  
                = new PropertyDescription[1];
        ReferenceDescription[] referenceList 
                = new ReferenceDescription[1];
        ChildGroupDescription[] childGroupList 
                = new ChildGroupDescription[0];
        try {
            // Only this call is guarded. A RuntimeException from it is logged with the class name
            // and rethrown as a new RuntimeException carrying that message. The 9 here is also the
            // position setIpAddress uses in the property list when it persists. The default value
            // comes from IpAddress.checkIfValidOrEmpty applied to a fixed literal.
            propertyList[0] = elementServices.createPropertyDescription(
                "ipAddress", 
                ElementPropertyType.IPADDRESS, 
                FeatureCategory.CONFIG,
                false, 
                true, 
                1, //min
                1, //max
                false, 
                6, 
                9, 
                stringClass == null 
                    ? stringClass =  classForName("java.lang.String")  
                    : stringClass, 
                elementServices.getFeatureCodecIpAddress(), 
                IpAddress.checkIfValidOrEmpty("192.168.200.155")
                );
        } catch(RuntimeException e) {
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
               new String[] { "ChannelPhysEthernetPrinterElem" }, e);
            log.logp(Level.ERROR, "ChannelPhysEthernetPrinterElem", "static()", 
                msg.toString());
            throw new RuntimeException(msg);
        }

        // Built outside the try block, so a failure here is not logged by the handler above. The 0
        // before the 10 matches reference_logicalConfig.
        referenceList[0] = elementServices.createReferenceDescription(
                "logicalConfig", 
                FeatureCategory.CONFIG, 
                "ConfigComElem", 
                false, 
                false, 
                false, 
                "PanelElem", 
                "physicalElement", 
                false, 
                true, 
                0, 
                1, 
                true, 
                0, 
                10,
                elementServices.getFeatureCodecReference());

        // rqSetCustomerText is the only command registered for this type.
        CommandInfo[] commandInfos =
                {CommandPoolImpl.rqSetCustomerText}; 

        PropertyDescription[] fatherProperties =
                FC20Element.elementTypeDescription().getPropertyList();
        // Example: if FC20Element lists N properties, the merged array has N + 1 entries and
        // ipAddress lands at index N.
        PropertyDescription[] newPropertyList =
                new PropertyDescription[fatherProperties.length +
                propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0,
                fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList,
                fatherProperties.length,
                propertyList.length);

        ReferenceDescription[] fatherReferences =
                FC20Element.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList =
                new ReferenceDescription[fatherReferences.length +
                referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0,
                fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList,
                fatherReferences.length, referenceList.length);

        // This class adds no child groups, so the merged array is a copy of the parent's.
        ChildGroupDescription[] fatherChildGroups =
                FC20Element.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList =
                new ChildGroupDescription[fatherChildGroups.length +
                childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
                fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList,
                fatherChildGroups.length, childGroupList.length);

        // Assigned last, so if any step above throws, the field stays null and a later call builds
        // it again.
        elementTypeDescription =
                elementServices.createElementTypeDescription(newPropertyList,
                newReferenceList, newChildGroupList, commandInfos, 
                Discipline.FIRE, 
                ElementCategory.CHANNEL_PHYS, 
                "ChannelPhysEthernetPrinterElem", 
                false, 14);
    }

    /**
     * Allocates fresh per-instance storage and must run before any value is read or written.
     * initDerivedPropertiesArrays comes last because it writes into the arrays just created, and a
     * subclass may override it.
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
     * Returns the static field without building it. It is already set because every construction
     * path runs the protected constructor.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Static access for callers that have no instance, such as subclasses merging their own lists.
     * It builds the description on the first call.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if(elementTypeDescription == null) 
            createElementTypeDescription();
        return elementTypeDescription;
    }

    
    /**
     * Returns a new copy on each call, so a caller that changes the array does not change the
     * shared list.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn =
                 new String[superElements.length];
        System.arraycopy(superElements, 0,arrayToReturn, 0,
                superElements.length);
        return arrayToReturn;
    }

    /**
      * This property expresses the Ethernet address of a configurable 
      * Ethernet peripheral.
      *<br>
      *@return The value of the property is an IP address in the textual format 
     * "xxx.xxx.xxx.xxx"
      */
    public String getIpAddress() {
        return (String)featureArray.objectProperties[OBJECT_ipAddress];
    }
    /**
      * This property expresses the Ethernet address of a configurable 
      * Ethernet peripheral.
      *<br>
      *@param value The value of the property is an IP address in the textual 
     * format "xxx.xxx.xxx.xxx"
      */
    public final boolean setIpAddress(String value) {
        // Locks the instance so that compare, store and notify happen as one step for concurrent
        // setters on the same element.
        synchronized(this) {
            // value must not be null, because equals is called on it. An equal value returns true
            // at once, without persisting or notifying.
            if(!value.equals(featureArray.objectProperties[OBJECT_ipAddress])) {
                featureArray.objectProperties[OBJECT_ipAddress] = value;
                // The new value is already in the array before it is persisted. If
                // storePersistentValue reports failure, the method returns false and watches are
                // not notified.
                if(!storePersistentValue(
                        getElementTypeDescription().getPropertyList()[9],
                        9)
                        ) {
                    return false;
                }
            } else {
                return true; // do nothing: new value is same as old one.
            }
            // Reached only after a changed value has been stored successfully.
            notifyElementWatches();
        }
        return true;
    }

    /**
      * The configuration element of the signaling panel is connected with this 
     * Ethernet printer channel.
      */
    public EposObjectId[] getLogicalConfig() {
        // Asks the reference list for the entries in the logicalConfig slot as an EposObjectId
        // array; the empty array passed in sets the array type.
        return (EposObjectId[])
                featureArray.referenceList.toArray(new EposObjectId[0], reference_logicalConfig);
    }

    
    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError and keeps only the message. Because
     * this is an Error, the RuntimeException handler in createElementTypeDescription does not
     * catch it.
     */
    static Class classForName(String className){
        try{
            return Class.forName(className);
        }catch(ClassNotFoundException e){
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Common interface for all commands and command interfaces which can be 
     * applied to an instance of 
     * ChannelPhysEthernetPrinterElem
     */
    public static interface Commands extends FC20Element.Commands,
            PhysicalInterface.Commands {
    }


}
