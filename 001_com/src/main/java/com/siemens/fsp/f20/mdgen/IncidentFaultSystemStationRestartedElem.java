/*
 * Represents a fire incident element type whose metadata is computed once from IncidentElem's
 * description and then shared through a static field. The protected constructor starts that
 * computation the first time it finds the field null, and each public constructor follows it by
 * sizing the instance's feature arrays and optionally filling them from a map or a decode buffer.
 * In the computed metadata, inherited properties 0 and 1 are replaced by configuration properties
 * eventCategory and eventText, while the parent's references and child groups are copied with
 * nothing added and no commands defined.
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

/**
 * Keeps no state of its own; behaviour beyond IncidentElem comes from the static description and
 * the array sizes below.
 */
public class IncidentFaultSystemStationRestartedElem extends IncidentElem
{

    /**
     * Boolean slot count; initArrays allocates an array of this length for each instance.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;

    /**
     * Object slot count; initArrays allocates an array of this length for each instance.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    /**
     * Built lazily and then reused by every instance; null means the build has not yet succeeded.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Filled the first time createElementTypeDescription needs it; later builds use the cached
     * value.
     */
    static Class eventCategoryClass;

    static Class stringClass;

    /**
     * Runs first in every constructor chain, so the shared description exists before any instance
     * can be used.
     */
    protected IncidentFaultSystemStationRestartedElem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);

        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

    public IncidentFaultSystemStationRestartedElem(Map propertiesAndReferences) throws QuickletException
    {
        this(dsElementInitializerObject);

        // Arrays are sized before setFields so that the values copied from the map have slots to
        // go into.
        initArrays();

        setFields(propertiesAndReferences);
    }

    /**
     * decode fills the arrays that initArrays has just allocated from the buffer.
     */
    public IncidentFaultSystemStationRestartedElem(DecodeData buffer) throws QuickletException
    {
        this(dsElementInitializerObject);

        initArrays();

        decode(buffer);
    }

    /**
     * All feature slots stay at false or null after this constructor.
     */
    public IncidentFaultSystemStationRestartedElem() throws QuickletException
    {
        this(dsElementInitializerObject);

        initArrays();
    }

    /**
     * For a parent with five properties the merged list has 5 + 2 - 2 = 5 entries, since both new
     * properties take the place of inherited ones.
     */
    private static void createElementTypeDescription()
    {
        // indices of the inherited properties replaced by propertyList
        int[] overwrittenPropertyIndexList =
            {
                0,
                1
            };

        PropertyDescription[] propertyList = new PropertyDescription[2];

        ReferenceDescription[] referenceList = new ReferenceDescription[0];

        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        try
        {
            propertyList[0] =
                elementServices.createPropertyDescription
                (
                    "eventCategory",
                    ElementPropertyType.EVENTCATEGORY,
                    FeatureCategory.CONFIG,
                    false,
                    false,
                    1,
                    1,
                    false,
                    2,
                    6,
                    (eventCategoryClass == null) ? eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory") : eventCategoryClass,
                    elementServices.getFeatureCodecEventCategory(),
                    EventCategory.FAULT_SYSTEM_OTHER
                );

            // As with the first property, the Class argument is loaded once and cached in
            // stringClass.
            propertyList[1] =
                elementServices.createPropertyDescription
                (
                    "eventText",
                    ElementPropertyType.TEXTID,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    3,
                    7,
                    (stringClass == null) ? stringClass = loadClass("java.lang.String") : stringClass,
                    elementServices.getFeatureCodecString(),
                    "incidents.FaultSystemOtherStationRestarted"
                );
        }
        catch(RuntimeException runtimeException)
        {
            // The caught exception is folded into the message, which is logged and rethrown as a
            // new RuntimeException; because the static field is still null, the next construction
            // retries the whole build.
            String errMsg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "IncidentFaultSystemStationRestartedElem"}, runtimeException);
            log.logp(Level.ERROR, "IncidentFaultSystemStationRestartedElem", "static()", errMsg.toString());
            throw new RuntimeException(errMsg);
        }

        // An empty command array, matching the Commands interface that adds nothing.
        CommandInfo[] commandInfos = new CommandInfo[0];

        //manage overwriting of properties:
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        // copyFeatureList receives the expected result size, and the same value sizes the array
        // for toArray below, so the two agree.
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);

        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        // referenceList has length zero, so the second arraycopy copies nothing and the result
        // mirrors the parent's references.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        // Same merge as references; with no own child groups, only the parent's groups are kept.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Only this final assignment publishes the description, so an exception in any earlier
        // step leaves nothing half built.
        elementTypeDescription =
                    elementServices.createElementTypeDescription
                    (
                        newPropertyList,
                        newReferenceList,
                        newChildGroupList,
                        commandInfos,
                        Discipline.FIRE,
                        ElementCategory.UNDEFINED,
                        "IncidentFaultSystemStationRestartedElem",
                        true,
                        8
                    );
    }

    /**
     * Uses the featureArray inherited and made available by the super constructor; derived arrays
     * are initialised after the two plain arrays exist.
     */
    private void initArrays()
    {
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        initDerivedPropertiesArrays();
    }

    /**
     * Relies on the constructor's build, so no null check is needed here.
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }

    /**
     * Builds the description if needed and returns it, so callers can reach the metadata without
     * constructing an element.
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }

        return elementTypeDescription;
    }

    /**
     * Unconditionally true for this element type.
     */
    public boolean isShareable() {
        return true;
    }

    /**
     * Converts ClassNotFoundException into NoClassDefFoundError, which is not a RuntimeException
     * and so escapes the catch block in createElementTypeDescription unlogged.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(java.lang.ClassNotFoundException e)
        {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Adds no commands; only those from IncidentElem.Commands are available.
     */
    public interface Commands extends IncidentElem.Commands
    {
    }
}
