/*
 * Defines the manual variant of the Ms9i sensor channel element, which keeps
 * ChannelPhysSensorMs9iElem's slot layout and differs only in its fixed hardware values. Its type
 * description is built lazily from the parent's lists and three local hardware descriptors that
 * take over three parent positions, so the merged property list keeps the parent's length. Each
 * public constructor runs the protected one, sizes the slot arrays, seeds hardware address 2,
 * category 40 and type 401, and then fills values from a map or a decode buffer.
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

public class ChannelPhysSensorMs9iManualElem extends ChannelPhysSensorMs9iElem {

    /**
     * Constant ChannelPhysSensorMs9iManualElem class, used internally for
     * accessing property values
     */
    private static final int INT_PROPERTIES_COUNT = 13;

    private static final int LONG_PROPERTIES_COUNT = 4;

    /**
     * The counts equal the parent's, so no new slots are added, unlike the automatic variant's
     * extra boolean and object slot.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;

    private static final int BYTE_PROPERTIES_COUNT = 1;

    private static final int OBJECT_PROPERTIES_COUNT = 11;

    private static final int CHILD_GROUPS_COUNT = 2;

    private static final int REFERENCES_COUNT = 1;


    /**
     * This type's name comes first, followed by the names it is also listed under;
     * getSuperElements hands out copies.
     */
    private static final String[] superElements = new String[] {
        "ChannelPhysSensorMs9iManualElem", 
        "ApplicationObjectInterface", 
        "BACnetIntrinsicReportingInterface", 
        "BACnetLifeSafetyInterface", 
        "BACnetLifeSafetyZoneInterface", 
        "BACnetStructuredViewInterface", 
        "ChannelPhysElem", 
        "ChannelPhysSensorElem", 
        "ChannelPhysSensorMs9iElem", 
        "ChannelPhysWithProxyElem", 
        "ConfigurationAppendixableInterface", 
        "CustomerTextDerivableInterface", 
        "EposElement", 
        "FC20Element", 
        "PhysicalElemInterface", 
        "QbusInterface", 
        "ReferencablePhysicalChannelInterface", 
        "ReferenceableInterface", 
    };

    /**
     * Static, so one description serves every instance of this exact class; null means it has not
     * been built yet, or that an earlier build threw.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Creates the DS-common part of the element For generating internal
     * purposes only !
     * 
     * @param initObject --
     * 
     */
    protected ChannelPhysSensorMs9iManualElem(DsElementInitializerObject initObject) {
        super(initObject);

        // Only the first construction builds the description; later ones find it already set.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Creates QF element object containing properties of Qbus element.
     * Can be extended for generation purposes
     * 
     * @param propertiesAndReferences --
     * @throws QuickletException
     */
    public ChannelPhysSensorMs9iManualElem(Map propertiesAndReferences) throws QuickletException {
        // initArrays replaces the slot arrays and seeds the hardware values, so it must run before
        // setFields writes.
        this(dsElementInitializerObject);
        initArrays();

        setFields(propertiesAndReferences);
    }

    /**
     * Creates QF element Can be extended for generation purposes
     * 
     * @param buffer --
     * @throws QuickletException
     */
    public ChannelPhysSensorMs9iManualElem(DecodeData buffer) throws QuickletException {
        // decode reads the buffer into the arrays that initArrays has just sized.
        this(dsElementInitializerObject);
        initArrays();

        decode(buffer);
    }

    /**
     * Creates QF element Can be extended for generation purposes
     * @throws QuickletException
     */
    public ChannelPhysSensorMs9iManualElem() throws QuickletException {
        // Leaves each slot at its Java default except the ones seeded by
        // initDerivedPropertiesArrays in this class and its parents.
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds the shared description from three local hardware descriptors merged into the parent's
     * list, the parent's references and child groups unchanged, and rqSetCustomerText as the
     * single command.
     */
    private static void createElementTypeDescription() {
        

        // Three positions for three local descriptors, so the merged size is parent + 3 - 3; for
        // example, 30 parent entries stay 30.
        int overwrittenPropertyIndexList[] = new int[] {
                0,
                1,
                2,
        };
        PropertyDescription[] propertyList = new PropertyDescription[3];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        try {
            // The tenth argument is the int slot, 10 to 12, which initDerivedPropertiesArrays
            // seeds; these three descriptors repeat the automatic variant's first three.
            propertyList[0] = elementServices.createPropertyDescription("hwAddress", ElementPropertyType.INT,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, 10, 31, int.class, elementServices.getFeatureCodecInt(), null);
            propertyList[1] = elementServices.createPropertyDescription("hwCategory", ElementPropertyType.INT,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, 11, 32, int.class, elementServices.getFeatureCodecInt(), null);
            propertyList[2] = elementServices.createPropertyDescription("hwType", ElementPropertyType.INT,
                    FeatureCategory.CONFIG, false, true, 1, 1, false, 12, 33, int.class, elementServices.getFeatureCodecInt(), null);
        } catch (RuntimeException e) {
            // A failure is logged and rethrown with the formatted message; the description stays
            // null, so construction fails and a later call retries the build.
            final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "ChannelPhysSensorMs9iManualElem" }, e);
            log.logp(Level.ERROR, "ChannelPhysSensorMs9iManualElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        
        CommandInfo[] commandInfos = { 
            CommandPoolImpl.rqSetCustomerText 
        };
        
        /*
         * copy properties of the super-Element then other Elements may
         * later be added
         */ 
        PropertyDescription[] fatherProperties = ChannelPhysSensorMs9iElem.elementTypeDescription().getPropertyList();   
        // The size expression equals the parent's length here, since the local count and the
        // taken-over count are both three.
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
        
        ReferenceDescription[] fatherReferences = ChannelPhysSensorMs9iElem.elementTypeDescription().getReferenceList();
        // References and child groups are concatenated; the local arrays are empty, so the results
        // copy the parent's lists.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length,referenceList.length);
        
        ChildGroupDescription[] fatherChildGroups = ChannelPhysSensorMs9iElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
              
        // The description is stored only if this call returns; the name and final number are
        // passed to elementServices unchanged.
        elementTypeDescription = elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList, 
                newChildGroupList, 
                commandInfos, 
                Discipline.FIRE, 
                ElementCategory.CHANNEL_PHYS, 
                "ChannelPhysSensorMs9iManualElem", 
                false, 
                39);
    }

    /**
     * Replaces every slot array and both lists with fresh ones, then seeds derived values; any
     * values already present are dropped.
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
     * Parent values are written first, so the hardware values below win for slots 10 to 12.
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();
        
        // Fixed hardware values for the manual variant: address 2, category 40 and type 401,
        // against 1, 40 and 400 for the automatic variant.
        featureArray.intProperties[10] = 2;
        featureArray.intProperties[11] = 40;
        featureArray.intProperties[12] = 401;
    }
    
    /**
     * Returns the element type description object of ChannelPhysSensorMs9iManualElem
     *
     * @return element type description object of ChannelPhysSensorMs9iManualElem
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Returns the element type description object of ChannelPhysSensorMs9iManualElem
     * static version
     * @return element type description object of ChannelPhysSensorMs9iManualElem
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (ChannelPhysSensorMs9iManualElem.elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    
    /**
     * Returns all superElements for ChannelPhysSensorMs9iManualElem.
     *
     * @return all superElements for ChannelPhysSensorMs9iManualElem
     */
    public String[] getSuperElements() {
        // Returns a fresh copy, so callers cannot alter the shared static list.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }


    

    /**
     * Declares no commands of its own; only the inherited ones apply.
     */
    public interface Commands extends ChannelPhysSensorMs9iElem.Commands {
    }
}
