/*
 * Defines an incident element type derived from IncidentElem. It keeps one lazily built,
 * class-wide ElementTypeDescription, created on first construction or first static lookup, and
 * reuses it for all instances. The description takes the parent's properties, references and child
 * groups and adds two own property entries, event category and an event text id, marked for parent
 * positions 0 and 1. The public constructors all pass through the protected one before allocating
 * value arrays and then optionally applying a map or decoding a buffer.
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

public class IncidentFaultLowVoltageElem extends IncidentElem  {
    /**
     * Per-instance array sizes used by initArrays: four object values and two boolean values.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;

    /**
     * One description for the whole class, null until the first successful build; a failed build
     * leaves it null so a later construction tries again.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Shared entry for all public constructors; the null check means only the first successful
     * construction pays for building the description.
     */
    protected IncidentFaultLowVoltageElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    public IncidentFaultLowVoltageElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Decoding happens after initArrays so the buffer's values are read into freshly allocated
     * arrays.
     */
    public IncidentFaultLowVoltageElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public IncidentFaultLowVoltageElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Produces the merged description from the parent's lists plus the own ones, and assigns the
     * static field only after all parts are complete.
     */
    private static void createElementTypeDescription() {
        PropertyDescription[] overwritingOwnDeclarations;
        ReferenceDescription[] ownReferenceList;
        ChildGroupDescription[] ownChildGroupList;

        // Own entries are marked as overwriting parent positions 0 and 1, so the expected merged
        // length equals the parent's: for 7 parent entries, 7 + 2 - 2 = 7.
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
                "incidents.LowVoltage");
        }catch (RuntimeException ex) {
            // Any runtime failure in the own property setup is formatted with this class name,
            // logged at ERROR and rethrown as a RuntimeException, so the triggering constructor
            // fails too.
            String errorMsg = AbstractDsElement.getErrorMessage(
                AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] {"IncidentFaultLowVoltageElem"},
                ex);
            AbstractDsElement.log.logp(Level.ERROR,"IncidentFaultLowVoltageElem","static()",errorMsg.toString());
            throw new RuntimeException(errorMsg);
        }
        CommandInfo[] ownCommandInfoList = new CommandInfo[0];
        // Reading the parent's description through its static accessor builds it first when it
        // does not exist yet.
        PropertyDescription superPropertyDescriptionList[] = IncidentElem.elementTypeDescription().getPropertyList();
        List resultList = AbstractDsElement.copyFeatureList(
            superPropertyDescriptionList,
                ownPropertyList,
                overwrittenPropertyIndexList,
            superPropertyDescriptionList.length + ownPropertyList.length -overwrittenPropertyIndexList.length);
        overwritingOwnDeclarations =  (PropertyDescription[])resultList.toArray(
                new PropertyDescription[superPropertyDescriptionList.length + ownPropertyList.length -overwrittenPropertyIndexList.length]);

        // With an empty own reference list, the combined array holds exactly the parent's
        // references in their original order.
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
        // Child groups are combined the same way, parent entries first, with nothing of its own
        // appended.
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
        IncidentFaultLowVoltageElem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
            overwritingOwnDeclarations ,
            referenceDescriptionList, childGroupDescriptionList, ownCommandInfoList,
            Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentFaultLowVoltageElem",
                true, 8);
    }

    /**
     * Gives the instance new value arrays of the declared sizes and then calls the inherited
     * initDerivedPropertiesArrays; each public constructor runs it once before filling values.
     */
    private void initArrays() {
        this.featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        this.featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }

    /**
     * Returns the static field as is; completed construction guarantees it was built.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return IncidentFaultLowVoltageElem.elementTypeDescription;
    }
    /**
     * Lazily builds the description so it is available without creating an instance.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (IncidentFaultLowVoltageElem.elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return IncidentFaultLowVoltageElem.elementTypeDescription ;
    }

    /**
     * Declares no extra commands beyond IncidentElem's, consistent with the empty command list.
     */
    public interface Commands extends IncidentElem.Commands {
    }
    /**
     * Reports shareable for every instance, independent of its values.
     */
    public boolean isShareable() {
        return true;
    }
}
