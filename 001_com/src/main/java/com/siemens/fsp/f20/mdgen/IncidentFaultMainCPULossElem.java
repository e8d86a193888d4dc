/*
 * Sets up an incident element type on top of IncidentElem, with a single static type description
 * created on demand and reused by every instance. The description combines the parent's property,
 * reference and child group lists with two own property entries, event category and an event text
 * id, marked as overwriting parent positions 0 and 1. The protected constructor guarantees the
 * description exists. The public constructors then allocate value arrays and either leave them
 * empty, fill them from a map, or decode them from a buffer.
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
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

public class IncidentFaultMainCPULossElem extends IncidentElem  {
    /**
     * Sizes for the per-instance arrays created in initArrays: four object properties and two
     * boolean properties.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;

    /**
     * Class-wide description, null until createElementTypeDescription succeeds; after a thrown
     * build it is still null and gets rebuilt on the next attempt.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Every public constructor passes through here, so the description is in place before
     * per-instance setup starts.
     */
    protected IncidentFaultMainCPULossElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Arrays are created first so setFields has slots to write the map's values into.
     */
    public IncidentFaultMainCPULossElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    public IncidentFaultMainCPULossElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public IncidentFaultMainCPULossElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds properties, references and child groups from the parent's lists merged with the own
     * ones, and publishes them in one final assignment.
     */
    private static void createElementTypeDescription() {
        PropertyDescription[] overwritingOwnDeclarations;
        ReferenceDescription[] ownReferenceList;
        ChildGroupDescription[] ownChildGroupList;

        // Both own entries are marked as overwriting parent positions 0 and 1, keeping the merged
        // count at the parent's count: with 4 parent entries, 4 + 2 - 2 = 4.
        int[] overwrittenPropertyIndexList = { 0,1 };

        PropertyDescription[] ownPropertyList = new PropertyDescription[2];
        ownReferenceList = new ReferenceDescription[0];
        ownChildGroupList = new ChildGroupDescription[0];
        try {
            ownPropertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                "eventCategory",
                ElementPropertyType.EVENTCATEGORY,
                FeatureCategory.CONFIG,
                false,false,1,1,false,2,6,
                EventCategory.class,
                AbstractDsElement.elementServices.getFeatureCodecEventCategory(),
                EventCategory.FAULT_OTHER);
            ownPropertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
                "eventText",
                ElementPropertyType.TEXTID,
                FeatureCategory.CONFIG,
                false,true,1,1,false,3,7,
                String.class,
                AbstractDsElement.elementServices.getFeatureCodecString(),
                "incidents.FaultMainCPULoss");
        }catch (RuntimeException ex) {
            // A runtime failure while creating the own properties is turned into a message naming
            // this class, logged at ERROR and rethrown, which makes the triggering constructor
            // fail.
            String errorMsg = AbstractDsElement.getErrorMessage(
                AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] {"IncidentFaultMainCPULossElem"},
                ex);
            AbstractDsElement.log.logp(Level.ERROR,"IncidentFaultMainCPULossElem","static()",errorMsg.toString());
            throw new RuntimeException(errorMsg);
        }
        CommandInfo[] ownCommandInfoList = new CommandInfo[0];
        // The parent's static accessor builds IncidentElem's description on demand, so the parent
        // is always described before this merge.
        PropertyDescription superPropertyDescriptionList[] = IncidentElem.elementTypeDescription().getPropertyList();
        List resultList = AbstractDsElement.copyFeatureList(
            superPropertyDescriptionList,
                ownPropertyList,
                overwrittenPropertyIndexList,
            superPropertyDescriptionList.length + ownPropertyList.length -overwrittenPropertyIndexList.length);
        overwritingOwnDeclarations =  (PropertyDescription[])resultList.toArray(
                new PropertyDescription[superPropertyDescriptionList.length + ownPropertyList.length -overwrittenPropertyIndexList.length]);

        // No own references exist, so this copies the parent's references in order and appends an
        // empty list at the parent's length.
        ReferenceDescription superReferenceDescriptionList[] = IncidentElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] referenceDescriptionList = new ReferenceDescription[
            superReferenceDescriptionList.length + ownReferenceList.length];
        System.arraycopy(
            superReferenceDescriptionList,0,
                referenceDescriptionList,0,
                superReferenceDescriptionList.length );
        System.arraycopy(
            ownReferenceList,0,
                referenceDescriptionList,superReferenceDescriptionList.length ,
                ownReferenceList.length);
        // Child groups follow the same merge, and the empty own list leaves the parent's groups
        // unchanged.
        ChildGroupDescription superChildGroupDescriptionList[] = IncidentElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] childGroupDescriptionList = new ChildGroupDescription[
            superChildGroupDescriptionList.length + ownChildGroupList.length];
        System.arraycopy(
            superChildGroupDescriptionList,0,
                childGroupDescriptionList,0,
                superChildGroupDescriptionList.length );
        System.arraycopy(
            ownChildGroupList,0,
                childGroupDescriptionList,superChildGroupDescriptionList.length ,
                ownChildGroupList.length);
        IncidentFaultMainCPULossElem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
            overwritingOwnDeclarations ,
            referenceDescriptionList, childGroupDescriptionList, ownCommandInfoList,
            Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentFaultMainCPULossElem",
                true, 8);
    }

    /**
     * Allocates fresh value arrays from the count constants, then runs the inherited
     * initDerivedPropertiesArrays; called once per public constructor before any values are set.
     */
    private void initArrays() {
        this.featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        this.featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }

    /**
     * Returns the static field without a null check; it is filled once any constructor has
     * completed.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return IncidentFaultMainCPULossElem.elementTypeDescription;
    }
    /**
     * Static lookup that builds on first use, so the type can be described before any instance
     * exists.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (IncidentFaultMainCPULossElem.elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return IncidentFaultMainCPULossElem.elementTypeDescription ;
    }

    /**
     * No commands are added beyond IncidentElem's, in line with the empty ownCommandInfoList.
     */
    public interface Commands extends IncidentElem.Commands {
    }
    /**
     * Always shareable, whatever values the instance holds.
     */
    public boolean isShareable() {
        return true;
    }
}
