/*
 * Defines a concrete fire-discipline element type that extends SubchannelFca2052Elem with an
 * "address" int feature and redefined hwAddress and hwType descriptions, with no new storage
 * slots. Its own static ElementTypeDescription is built on demand from the parent's description by
 * copyFeatureList, which merges three new property descriptions while taking three parent entries
 * as overwritten. Each public constructor chains to the protected one, which ensures both
 * descriptions exist. It then allocates featureArray with the same sizes as the parent, applies
 * the parent defaults and then this type's own, and finally loads values from a map or a decode
 * buffer.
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

public class SubchannelPhysOdsuElem extends SubchannelFca2052Elem {

    private final static int INT_PROPERTIES_COUNT = 6;
    
    private final static int LONG_PROPERTIES_COUNT = 1;

    /**
     * Same as the parent's count, since no object feature is added here.
     */
    private final static int OBJECT_PROPERTIES_COUNT = 7;
    
    private final static int CHILD_GROUPS_COUNT = 2;

    private final static int REFERENCES_COUNT = 1;

    private final static String[] superElements =
        {
            "SubchannelPhysOdsuElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element",
            "PhysicalInterface", "QbusInterface", "ReferenceableInterface", "SubchannelFca2052Elem"
        };

    /**
     * Hides the parent's field of the same name; getElementTypeDescription() returns this one for
     * instances of this class.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    
    
    /**
     * super() builds the parent's description if needed before this class checks its own.
     */
    protected SubchannelPhysOdsuElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null)
            createElementTypeDescription();
    }

    /**
     * Arrays and defaults must exist before setFields writes into them.
     */
    public SubchannelPhysOdsuElem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Decoded values overwrite the defaults set by initArrays.
     */
    public SubchannelPhysOdsuElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public SubchannelPhysOdsuElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds this class's description; a failure leaves the static field null, so a later call
     * retries.
     */
    private static void createElementTypeDescription() {

        // Passed to copyFeatureList with the three new descriptions; the merged size below
        // subtracts these three entries.
        int [] overwrittenPropertyIndexList = new int [] {
        	0, 1, 2
        };
        
       	PropertyDescription[] propertyList = new PropertyDescription[3];
       	ReferenceDescription[] referenceList = new ReferenceDescription[0];
       	ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

       	try {
    // Uses int slot 0 directly, with no named constant; initDerivedPropertiesArrays writes the
    // default into the same slot.
    propertyList[0] = elementServices.createPropertyDescription("address", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 0, 12, int.class, elementServices.getFeatureCodecInt(), null);
    propertyList[1] = elementServices.createPropertyDescription("hwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, INT_hwAddress, 13, int.class, elementServices.getFeatureCodecInt(), null);
    propertyList[2] = elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, INT_hwType, 14, int.class, elementServices.getFeatureCodecInt(), null);
       	} catch (RuntimeException e) {
       		String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"SubchannelPhysOdsuElem"}, e);
       		log.logp(Level.ERROR,"SubchannelPhysOdsuElem","static()",msg.toString());
      		throw new RuntimeException(msg);
       	}
       	


    CommandInfo[] commandInfos = new CommandInfo[] {
            CommandPoolImpl.rqSetCustomerText
    };

    // insert properties which are defined by super elements
    PropertyDescription[] fatherProperties = SubchannelFca2052Elem.elementTypeDescription().getPropertyList();
    // Merged length is parent count + 3 − 3, so the list is exactly as long as the parent's; for
    // example, 12 parent entries give 12.
    List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
    // insert reference which is defined by super elements
    ReferenceDescription[] fatherReferences = SubchannelFca2052Elem.elementTypeDescription().getReferenceList();
    // The own reference list is empty, so this is a copy of the parent's references.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    // insert child groups which is defined by super elements
    ChildGroupDescription[] fatherChildGroups = SubchannelFca2052Elem.elementTypeDescription().getChildGroupList();
    // Same for child groups: a copy of the parent's list.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // Stored in this class's own static field; the parent's cached description is left as it was.
    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList,
           commandInfos,
           Discipline.FIRE, ElementCategory.UNDEFINED, "SubchannelPhysOdsuElem", false,
           20);

    }

    /**
     * Private copy of the parent's routine with the same counts, run in place of the parent's by
     * this class's public constructors.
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
     * Parent defaults are applied first (hwAddress 0, hwCategory 191, hwType 0), then slot 0,
     * hwAddress and hwType become 0x02, so hwCategory keeps 191.
     */
    protected void initDerivedPropertiesArrays() {
      super.initDerivedPropertiesArrays();
      featureArray.intProperties[0] = 0x02;
      featureArray.intProperties[INT_hwAddress] = 0x02;
      featureArray.intProperties[INT_hwType] = 0x02;
    }

    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null)
            createElementTypeDescription();
        return elementTypeDescription;
    }

    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Adds no commands of its own beyond the parent's.
     */
    public interface Commands extends com.siemens.fsp.f20.mdgen.SubchannelFca2052Elem.Commands  {

    }
}
