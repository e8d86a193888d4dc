/*
 * Describes a fire-discipline output channel element type whose shared type description is derived
 * from ChannelPhysOutputElem's. In it, three integer configuration properties (hwAddress,
 * hwCategory, hwType) replace parent entries, and a boolean isInverted property is added.
 * Constructors first make sure that description exists, then allocate per-instance feature arrays
 * with defaults, and only then fill them from a map or a decode buffer. The isInverted flag lives
 * in boolean slot 4; a change to it is persisted and then announced to element watches, under the
 * instance lock.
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
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

public class ChannelPhysOutputMs9iElem extends ChannelPhysOutputElem {
    /**
     * The int count of 13 covers slots 10 to 12, which initDerivedPropertiesArrays writes.
     */
    private static final int INT_PROPERTIES_COUNT = 13;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 5;
    /**
     * The same number 4 is passed as the slot when describing isInverted and is used for its
     * default, so it must stay below BOOLEAN_PROPERTIES_COUNT (5).
     */
    protected static final int BOOLEAN_isInverted = 4;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 11;
    private static final int CHILD_GROUPS_COUNT = 2;
    private static final int REFERENCES_COUNT = 1;
    /**
     * Own type name first, then the other supertype names in alphabetical order; callers only ever
     * receive copies through getSuperElements.
     */
    private static final String[] superElements = new String[] {
        "ChannelPhysOutputMs9iElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ChannelPhysElem", "ChannelPhysOutputElem", "ChannelPhysWithProxyElem", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "EposElement", "FC20Element", "PhysicalElemInterface", "QbusInterface", "ReferencablePhysicalChannelInterface", "ReferenceableInterface" };
    
    /**
     * Shared by all instances and built on first need by the protected constructor or by
     * elementTypeDescription().
     */
    private static ElementTypeDescription elementTypeDescription = null;
    
    protected ChannelPhysOutputMs9iElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }
    
    public ChannelPhysOutputMs9iElem(Map propertiesAndReferences) throws QuickletException {
        // The arrays must exist and hold their defaults before setFields writes into them, so this
        // order of calls matters here and in the buffer constructor.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }
    
    public ChannelPhysOutputMs9iElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }
    
    public ChannelPhysOutputMs9iElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }
    
    private static void createElementTypeDescription() {
        // Only positions 0 to 2 are marked as overwritten; the fourth local entry, isInverted, is
        // not, so the merged list is one longer than the parent's: parent count + 4 - 3.
        final int[] overwrittenPropertyIndexList = new int[] { 0, 1, 2 };
        
        PropertyDescription[] propertyList = new PropertyDescription[4];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        
        try {
            propertyList[0] = elementServices.createPropertyDescription("hwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 10, 31, int.class, elementServices.getFeatureCodecInt(), null);
            propertyList[1] = elementServices.createPropertyDescription("hwCategory", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 11, 32, int.class, elementServices.getFeatureCodecInt(), null);
            propertyList[2] = elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 12, 33, int.class, elementServices.getFeatureCodecInt(), null);
            propertyList[3] = elementServices.createPropertyDescription("isInverted", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 4, 34, boolean.class, elementServices.getFeatureCodecBoolean(), null);
            
        } catch (RuntimeException e) {
            // A RuntimeException while building a description is logged at ERROR and replaced by a
            // new exception carrying only the message; the static field stays null, so the next
            // call tries again.
            final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "ChannelPhysOutputMs9iElem" }, e);
            log.logp(Level.ERROR, "ChannelPhysOutputMs9iElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        
        // Only the customer-text request command is registered for this type.
        CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText };
        
        { // copy permanent elements from fatherElement if not overwritten
            final PropertyDescription[] fatherProperties = ChannelPhysOutputElem.elementTypeDescription().getPropertyList();
            // The target size passed to copyFeatureList and to toArray uses the same formula, so
            // the merged properties fill the array exactly.
            final List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length );
            final PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
            
            final ReferenceDescription[] fatherReferences = ChannelPhysOutputElem.elementTypeDescription().getReferenceList();
            // No references or child groups are added locally, so these arrays are ordered copies
            // of the parent's lists.
            final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
            System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
            System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
            
            final ChildGroupDescription[] fatherChildGroups = ChannelPhysOutputElem.elementTypeDescription().getChildGroupList();
            final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
            System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
            System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList. length);
            
            // The static field is assigned last, after all merged lists exist, so it never holds a
            // partial description.
            elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CHANNEL_PHYS, "ChannelPhysOutputMs9iElem", false, 40);
        }
    }

    /**
     * Gives each instance its own freshly sized feature arrays and then applies the defaults.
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
    
    protected void initDerivedPropertiesArrays() {
        // Parent defaults come first, so the values below take precedence in the same slots.
        super.initDerivedPropertiesArrays();

        // isInverted defaults to false; int slots 10, 11 and 12, the slot numbers passed for
        // hwAddress, hwCategory and hwType, get 21, 40 and 403.
        featureArray.booleanProperties[4] = false;
        featureArray.intProperties[10] = 21;
        featureArray.intProperties[11] = 40;
        featureArray.intProperties[12] = 403;
    }
    
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the shared description without building it; the protected constructor has
        // already created it for any instance.
        return elementTypeDescription;
    }
    
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    
    public String[] getSuperElements() {
        // Returns a copy so callers cannot change the shared static name list.
        final String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }
    
    // *************************************
    // * P R O P E R T I E S ////////////// 
    // * . . . . . . . . . . . . . . . . . 
    // *************************************
    
    public boolean getIsInverted() {
        // Reads boolean slot 4 directly, without taking the lock that setIsInverted holds.
        return featureArray.booleanProperties[BOOLEAN_isInverted];
    }
        
    public final boolean setIsInverted(boolean value) {
        // Holding the instance lock makes the compare, write, store and notify run as one step
        // against other setters on the same element; passing the current value returns true with
        // no store and no notification.
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_isInverted]) {
                featureArray.booleanProperties[BOOLEAN_isInverted] = value;
    
                // The array already holds the new value when storePersistentValue reports failure;
                // false is then returned and no watch is notified. Position 31 of the property
                // list and index 31 are passed.
                if (! storePersistentValue(getElementTypeDescription().getPropertyList()[31], 31)) {
                    return false;
                }
                // Watches are told about the change only after the store has succeeded.
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
        
    /**
     * Adds no commands beyond those of ChannelPhysOutputElem.Commands.
     */
    public static interface Commands extends ChannelPhysOutputElem.Commands {
    }
}
