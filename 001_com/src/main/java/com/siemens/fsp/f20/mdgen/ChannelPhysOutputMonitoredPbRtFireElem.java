/*
 * Describes a fire-discipline monitored output channel element type whose shared type description
 * is built once, on first need, from its parent's description with three integer configuration
 * properties (hwAddress, resistorNominal, resistorTolerance) redefined. Each public constructor
 * first runs the protected one, which makes sure that description exists. It then sizes the
 * per-instance feature arrays and fills in defaults, and only after that loads values from a map
 * or a decode buffer. Instances share the static description and the static super-element name
 * list, and callers receive only copies of that list.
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

public class ChannelPhysOutputMonitoredPbRtFireElem extends ChannelPhysOutputMonitoredPbElem {
    /**
     * Slot counts for the per-instance feature arrays allocated in initArrays; the int count of 15
     * must stay above 14, the highest int slot written in initDerivedPropertiesArrays.
     */
    private static final int INT_PROPERTIES_COUNT = 15;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 5;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 12;
    private static final int CHILD_GROUPS_COUNT = 2;
    private static final int REFERENCES_COUNT = 1;
    /**
     * Type names this element reports as its supertypes, with its own name first and the rest in
     * alphabetical order; callers only ever get copies through getSuperElements.
     */
    private static final String[] superElements = new String[] {
        "ChannelPhysOutputMonitoredPbRtFireElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ChannelPhysElem", "ChannelPhysOutputElem", "ChannelPhysOutputMonitoredPbElem", "ChannelPhysOutputPbElem", "ChannelPhysWithProxyElem", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "EposElement", "FC20Element", "PhysicalElemInterface", "QbusInterface", "ReferencablePhysicalChannelInterface", "ReferenceableInterface" };
    
    /**
     * Shared by all instances and built on first need by the protected constructor or by
     * elementTypeDescription(); it stays null until then.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    
    protected ChannelPhysOutputMonitoredPbRtFireElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }
    
    /**
     * The arrays must be allocated and given defaults before setFields writes into them, so the
     * order of this, initArrays, then setFields matters.
     */
    public ChannelPhysOutputMonitoredPbRtFireElem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }
    
    /**
     * Decoded values overwrite the defaults that initArrays has just written.
     */
    public ChannelPhysOutputMonitoredPbRtFireElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }
    
    /**
     * Leaves every feature at the defaults set by initArrays.
     */
    public ChannelPhysOutputMonitoredPbRtFireElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }
    
    private static void createElementTypeDescription() {
        // Positions 0 to 2 are reported as overwritten, matching the three entries of
        // propertyList, so the merged list keeps the parent's length: parent count + 3 - 3.
        final int[] overwrittenPropertyIndexList = new int[] { 0, 1, 2 };
        
        PropertyDescription[] propertyList = new PropertyDescription[3];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        
        try {
            propertyList[0] = elementServices.createPropertyDescription("hwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 10, 35, int.class, elementServices.getFeatureCodecInt(), null);
            propertyList[1] = elementServices.createPropertyDescription("resistorNominal", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 13, 36, int.class, elementServices.getFeatureCodecInt(), null);
            propertyList[2] = elementServices.createPropertyDescription("resistorTolerance", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 14, 37, int.class, elementServices.getFeatureCodecInt(), null);
            
        } catch (RuntimeException e) {
            // A RuntimeException while building a description is logged at ERROR and replaced by a
            // new RuntimeException that carries only the formatted message; the static description
            // stays null, so a later call tries again.
            final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "ChannelPhysOutputMonitoredPbRtFireElem" }, e);
            log.logp(Level.ERROR, "ChannelPhysOutputMonitoredPbRtFireElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        
        // Only the customer-text request command is registered for this type.
        CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText };
        
        { // copy permanent elements from fatherElement if not overwritten
            final PropertyDescription[] fatherProperties = ChannelPhysOutputMonitoredPbElem.elementTypeDescription().getPropertyList();
            // copyFeatureList merges the parent's properties with the local ones; both the list
            // and the array are sized as parent count plus local count minus overwritten count.
            final List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length );
            final PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
            
            final ReferenceDescription[] fatherReferences = ChannelPhysOutputMonitoredPbElem.elementTypeDescription().getReferenceList();
            // This type adds no references or child groups, so these copies reproduce the parent's
            // lists in order, with the empty local arrays contributing nothing after them.
            final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
            System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
            System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
            
            final ChildGroupDescription[] fatherChildGroups = ChannelPhysOutputMonitoredPbElem.elementTypeDescription().getChildGroupList();
            final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
            System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
            System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList. length);
            
            // The static field is assigned only after all three merged lists are complete, so it
            // never holds a partly built description.
            elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CHANNEL_PHYS, "ChannelPhysOutputMonitoredPbRtFireElem", false, 46);
        }
    }

    /**
     * Allocates fresh feature arrays for this instance, replacing any it had before.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);

        // Runs after allocation because the defaults are written into the new arrays; an override
        // in a subclass runs here as well.
        initDerivedPropertiesArrays();
    }
    
    protected void initDerivedPropertiesArrays() {
        // Parent defaults are applied first, so the values below win in any int slot the parent
        // also sets.
        super.initDerivedPropertiesArrays();

        // Slots 10, 13 and 14 are the slot numbers passed for hwAddress, resistorNominal and
        // resistorTolerance, giving them defaults 3, 3000 and 300.
        featureArray.intProperties[10] = 3;
        featureArray.intProperties[13] = 3000;
        featureArray.intProperties[14] = 300;
    }
    
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the shared description without building it; any instance already has it because
        // the protected constructor creates it.
        return elementTypeDescription;
    }
    
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    
    public String[] getSuperElements() {
        // Hands out a copy, so a caller changing the array does not alter the shared static list.
        final String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Adds no commands beyond those of the parent's Commands interface.
     */
    public static interface Commands extends ChannelPhysOutputMonitoredPbElem.Commands {
    }
}
