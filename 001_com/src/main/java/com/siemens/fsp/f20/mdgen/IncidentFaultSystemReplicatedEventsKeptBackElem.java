/*
 * Models one fire incident element type whose static metadata is derived from IncidentElem on
 * first need and then shared by every instance. Construction always runs the protected constructor
 * first, which triggers that derivation when the static field is still null, then allocates this
 * instance's feature arrays and optionally loads them from a property map or a DecodeData buffer.
 * The derived metadata replaces inherited properties 0 and 1 with configuration properties named
 * eventCategory and eventText, and copies the parent's references and child groups with no
 * additions and no commands.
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
 * All per-instance data lives in the inherited featureArray; this class only fixes the array sizes
 * and the type description.
 */
public class IncidentFaultSystemReplicatedEventsKeptBackElem extends IncidentElem
{
    /**
     * Number of boolean slots allocated per instance in initArrays.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;

    /**
     * Number of object slots allocated per instance in initArrays.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    /**
     * Shared by all instances; set once at the end of a successful createElementTypeDescription
     * and read by both accessors.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Caches the result of loadClass so repeated builds skip the class lookup.
     */
    static Class eventCategoryClass;

    static Class stringClass;

    /**
     * Every public constructor passes through here, so the static description is guaranteed to
     * exist before any instance finishes construction.
     */
    protected IncidentFaultSystemReplicatedEventsKeptBackElem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);

        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

    public IncidentFaultSystemReplicatedEventsKeptBackElem(Map propertiesAndReferences) throws QuickletException
    {
        this(dsElementInitializerObject);

        // Sizing must come before setFields, which stores the map entries into these arrays.
        initArrays();

        setFields(propertiesAndReferences);
    }

    /**
     * decode populates the arrays just allocated; the buffer is read only after the instance is
     * fully sized.
     */
    public IncidentFaultSystemReplicatedEventsKeptBackElem(DecodeData buffer) throws QuickletException
    {
        this(dsElementInitializerObject);

        initArrays();

        decode(buffer);
    }

    /**
     * Creates an instance whose feature slots hold only Java defaults.
     */
    public IncidentFaultSystemReplicatedEventsKeptBackElem() throws QuickletException
    {
        this(dsElementInitializerObject);

        initArrays();
    }

    /**
     * Combines parent and own lists; the property count passed to copyFeatureList is father length
     * + 2 - 2, so a parent with four properties yields four, with two of them replaced.
     */
    private static void createElementTypeDescription()
    {
        // indices of the inherited properties replaced by propertyList
        int overwrittenPropertyIndexList[] =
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

            // The stringClass cache is checked and filled in the same expression that supplies the
            // argument.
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
                    "incidents.FaultSystemReplicatedEventsKeptBack"
                );
        }
        catch(RuntimeException runtimeException)
        {
            // Logging happens before the rethrow, so the failure is recorded even if the caller
            // swallows the exception; the static field remains null and a later construction
            // retries the build.
            String errMsg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "IncidentFaultSystemReplicatedEventsKeptBackElem"}, runtimeException);
            log.logp(Level.ERROR, "IncidentFaultSystemReplicatedEventsKeptBackElem", "static()", errMsg.toString());
            throw new RuntimeException(errMsg);
        }

        // No commands beyond those of the parent, consistent with the empty Commands interface.
        CommandInfo[] commandInfos = new CommandInfo[0];

        //manage overwriting of properties:
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        // The same size expression is given to copyFeatureList and toArray, so the typed array
        // matches the returned list exactly.
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        // With an empty referenceList the second copy is a no-op and the new array equals the
        // parent's references.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // Child groups follow the same pattern; childGroupList is empty, so only the parent's
        // groups end up in the result.
        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Assigned last, so partial work from an earlier failure is never published.
        elementTypeDescription =
                    elementServices.createElementTypeDescription
                    (
                        newPropertyList,
                        newReferenceList,
                        newChildGroupList,
                        commandInfos,
                        Discipline.FIRE,
                        ElementCategory.UNDEFINED,
                        "IncidentFaultSystemReplicatedEventsKeptBackElem",
                        true,
                        8
                    );
    }

    /**
     * featureArray comes from the parent and exists after super ran; derived property arrays are
     * set up only once both plain arrays are in place.
     */
    private void initArrays()
    {
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        initDerivedPropertiesArrays();
    }

    /**
     * Returns the static field directly; the constructor already ensured it was built.
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }

    /**
     * Static accessor that builds on demand, for use without an instance or by a subtype merging
     * this description into its own.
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
     * Returns true for every instance, with no per-instance condition.
     */
    public boolean isShareable()
    {
        return true;
    }

    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError, an Error rather than a
     * RuntimeException, so the catch block around the property creation does not log it.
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
     * Empty extension; only inherited commands apply.
     */
    public interface Commands extends IncidentElem.Commands
    {
    }
}
