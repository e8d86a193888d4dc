/*
 * Builds and holds the type description for an incident element based on IncidentElem, plus the
 * per-instance value storage. One static ElementTypeDescription is built lazily, on first
 * construction or first call to elementTypeDescription(), and then shared by every instance. It
 * merges the parent's description with two own property entries marked for positions 0 and 1. Each
 * public constructor chains to the protected one, which ensures the description exists, then
 * allocates the value arrays and fills them from a map or a decode buffer.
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

public class IncidentFaultLocalPortElem extends IncidentElem  {
    /**
     * Sizes of the value arrays that initArrays gives each instance: four object slots and two
     * boolean slots.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;

    /**
     * Shared by all instances and null until createElementTypeDescription finishes; if that build
     * throws, it stays null and the next construction retries.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Every public constructor chains here, so the shared description exists before arrays are
     * allocated or values are set.
     */
    protected IncidentFaultLocalPortElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Arrays are allocated before setFields so the map's values have storage to land in.
     */
    public IncidentFaultLocalPortElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    public IncidentFaultLocalPortElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public IncidentFaultLocalPortElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Merges properties, references and child groups, each starting from the parent's lists, and
     * publishes the result only in the final assignment.
     */
    private static void createElementTypeDescription() {
        PropertyDescription[] overwritingOwnDeclarations;
        ReferenceDescription[] ownReferenceList;
        ChildGroupDescription[] ownChildGroupList;

        // Both own properties are marked as overwriting parent positions 0 and 1, so the merged
        // size is parent + 2 - 2; a parent list of 5 gives 5 + 2 - 2 = 5.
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
                "incidents.FaultLocalPort");
        }catch (RuntimeException ex) {
            // A runtime failure while describing the own properties becomes a message naming this
            // class, which is logged at ERROR and rethrown, aborting the constructor that
            // triggered the build.
            String errorMsg = AbstractDsElement.getErrorMessage(
                AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] {"IncidentFaultLocalPortElem"},
                ex);
            AbstractDsElement.log.logp(Level.ERROR,"IncidentFaultLocalPortElem","static()",errorMsg.toString());
            throw new RuntimeException(errorMsg);
        }
        CommandInfo[] ownCommandInfoList = new CommandInfo[0];
        // Calling the parent's static accessor builds IncidentElem's description first if it is
        // still missing.
        PropertyDescription superPropertyDescriptionList[] = IncidentElem.elementTypeDescription().getPropertyList();
        List resultList = AbstractDsElement.copyFeatureList(
            superPropertyDescriptionList,
                ownPropertyList,
                overwrittenPropertyIndexList,
            superPropertyDescriptionList.length + ownPropertyList.length -overwrittenPropertyIndexList.length);
        overwritingOwnDeclarations =  (PropertyDescription[])resultList.toArray(
                new PropertyDescription[superPropertyDescriptionList.length + ownPropertyList.length -overwrittenPropertyIndexList.length]);

        // No own references exist, so the result is the parent's references in order, with the
        // empty own list appended at the parent's length.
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
        // Child groups merge the same way; the parent's entries come first.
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
        IncidentFaultLocalPortElem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
            overwritingOwnDeclarations ,
            referenceDescriptionList, childGroupDescriptionList, ownCommandInfoList,
            Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentFaultLocalPortElem",
                true, 8);
    }

    /**
     * Replaces the instance's value arrays with fresh ones sized by the count constants, then lets
     * the inherited initDerivedPropertiesArrays set up its arrays.
     */
    private void initArrays() {
        this.featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        this.featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }

    /**
     * Reads the static field without building it; it is non-null once any constructor has
     * completed.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return IncidentFaultLocalPortElem.elementTypeDescription;
    }
    /**
     * Builds on first call, so callers can read the description before any instance exists, as
     * this class does with IncidentElem's.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (IncidentFaultLocalPortElem.elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return IncidentFaultLocalPortElem.elementTypeDescription ;
    }

    /**
     * Adds no commands, matching the empty ownCommandInfoList.
     */
    public interface Commands extends IncidentElem.Commands {
    }
    /**
     * Every instance reports itself shareable, regardless of its values.
     */
    public boolean isShareable() {
        return true;
    }
}
