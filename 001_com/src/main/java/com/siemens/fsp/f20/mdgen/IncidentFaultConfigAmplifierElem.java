/*
 * Describes the incident element type for an amplifier configuration fault, keeping its type
 * description in a static field created on first need. createElementTypeDescription starts from
 * the IncidentElem description, places two config properties, event category and event text id, at
 * positions 0 and 1 of the property list, and copies the parent's references and child groups as
 * they are. Each constructor passes through the protected one, which builds the description when
 * the field is null. The public ones then allocate the feature arrays and fill them from a map or
 * a decode buffer when given one.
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

public class IncidentFaultConfigAmplifierElem extends IncidentElem
{
    /**
     * Number of featureArray.booleanProperties slots; it doubles as the size of the local property
     * list, which holds two descriptions.
     */
    private static final int                BOOLEAN_PROPERTIES_COUNT                    = 2;
    /**
     * Number of featureArray.objectProperties slots.
     */
    private static final int                OBJECT_PROPERTIES_COUNT                     = 4;
    /**
     * Common to all instances; null before the first build and after a failed one, so the build is
     * retried on the next call.
     */
    private static ElementTypeDescription   elementTypeDescription                      = null;

    /**
     * @param dsElementInitializerObject
     *            Container for initialisation objects.
     */
    protected IncidentFaultConfigAmplifierElem(final DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);
        // Only the first construction builds; every later one sees the field set.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

    public IncidentFaultConfigAmplifierElem(final Map propertiesAndReferences) throws QuickletException
    {
        // Delegation builds the description, then the arrays are allocated before setFields gets
        // the map.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /** no commands available, this is for the codec */
    public IncidentFaultConfigAmplifierElem(final DecodeData buffer) throws QuickletException
    {
        // Like the map constructor, but the arrays are filled by decode from the codec buffer.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public IncidentFaultConfigAmplifierElem() throws QuickletException
    {
        // The instance ends with allocated, unset feature arrays.
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Adds no commands beyond IncidentElem.Commands, matching the empty commandInfos below.
     */
    public static interface Commands extends IncidentElem.Commands
    {
    }

    private static void createElementTypeDescription()
    {
        // Positions 0 and 1 are overwritten by the two new properties, so the merged list is
        // neither longer nor shorter than the parent's.
        int[] overwrittenPropertyIndexList = new int[]
        { 0, 1 };
        final PropertyDescription[] propertyList = new PropertyDescription[IncidentFaultConfigAmplifierElem.BOOLEAN_PROPERTIES_COUNT];
        final ReferenceDescription[] referenceList = new ReferenceDescription[0];
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        try
        {
            // classForName resolves the EventCategory class on the first build; eventCategoryClass
            // keeps it for later builds.
            propertyList[0] = elementServices
                    .createPropertyDescription(
                            "eventCategory",   //$NON-NLS-1$
                            ElementPropertyType.EVENTCATEGORY,
                            FeatureCategory.CONFIG, false, false, 1, 1, false,
                            2,
                            6,
                            eventCategoryClass == null ?
                                    (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass, //$NON-NLS-1$
                            elementServices.getFeatureCodecEventCategory(),
                            EventCategory.FAULT_OTHER
                            );

            // Text id property using the cached String class; its text key, passed last, is
            // "incidents.FaultConfigAmplifier".
            propertyList[1] = elementServices
                    .createPropertyDescription(
                            "eventText",   //$NON-NLS-1$
                            ElementPropertyType.TEXTID, FeatureCategory.CONFIG,
                            false, true, 1, 1, false,
                            3,
                            7,
                            stringClass == null ?
                                    (stringClass = classForName("java.lang.String")) : stringClass, //$NON-NLS-1$
                            elementServices.getFeatureCodecString(),
                            "incidents.FaultConfigAmplifier");
        }
        catch (final RuntimeException e)
        {
            // Failures raised as RuntimeException are logged at ERROR under this class name and
            // rethrown as a new RuntimeException with the message; no description is stored. An
            // Error such as NoClassDefFoundError is not caught.
            final String msg = getErrorMessage(
                    ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[]
                    { "IncidentFaultConfigAmplifierElem" }, e);
            log.logp(Level.ERROR, "IncidentFaultConfigAmplifierElem", "static()", msg.toString());

            throw new RuntimeException(msg);
        }

        final CommandInfo[] commandInfos = new CommandInfo[0];
        // For a parent with 8 properties the size is 8 + 2 - 2 = 8, given to copyFeatureList and
        // used for the toArray target.
        final PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        final List newPropertys = copyFeatureList(
                fatherProperties,
                propertyList,
                overwrittenPropertyIndexList,
                fatherProperties.length + propertyList.length
                        - overwrittenPropertyIndexList.length);
        final PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
                .toArray(new PropertyDescription[fatherProperties.length + propertyList.length
                        - overwrittenPropertyIndexList.length]);

        final ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        // No local references, so the new array has the parent's entries and length; the second
        // arraycopy copies none.
        final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        final ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        // Child groups work the same way: the parent's entries, nothing added.
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Stored only once every preceding step succeeded.
        elementTypeDescription = elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.UNDEFINED,
                "IncidentFaultConfigAmplifierElem",
                true, 8);
    }

    /**
     * Called between the protected constructor and setFields or decode; allocates two boolean and
     * four object slots.
     */
    private void initArrays()
    {
        // setup feature arrays
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        initDerivedPropertiesArrays();
    }

    /** @return elementTypeDescription */
    public ElementTypeDescription getElementTypeDescription()
    {
        // Always non-null on a constructed instance, since construction builds it.
        return elementTypeDescription;
    }

    public static ElementTypeDescription elementTypeDescription()
    {
        // Allows access to the description without creating an instance.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public boolean isShareable()
    {
        // Fixed for this type, independent of property values.
        return true;
    }


    /**
     * Caches for the Class lookups in createElementTypeDescription; null until the first build.
     */
    static Class eventCategoryClass;
    static Class stringClass;


    static Class classForName(final String className)
    {
        try
        {
            // A ClassNotFoundException becomes a NoClassDefFoundError with the same message, so
            // callers need no throws clause.
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
