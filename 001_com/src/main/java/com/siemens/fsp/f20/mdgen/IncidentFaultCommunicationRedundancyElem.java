/*
 * Describes the incident element type for a communication redundancy fault, holding its type
 * description in a static field that is built lazily. createElementTypeDescription derives it from
 * the IncidentElem description: two config properties, event category and event text id, go to
 * positions 0 and 1 of the parent property list, while the parent references and child groups are
 * copied without additions. All constructors pass through the protected one, which triggers the
 * build if the field is null. The public constructors then allocate the feature arrays and, for a
 * map or a decode buffer, fill them.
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

public class IncidentFaultCommunicationRedundancyElem extends IncidentElem
{
    /**
     * Two slots for featureArray.booleanProperties; it also sizes the local property list, which
     * gets exactly two descriptions.
     */
    private static final int                BOOLEAN_PROPERTIES_COUNT                    = 2;
    /**
     * Four slots for featureArray.objectProperties.
     */
    private static final int                OBJECT_PROPERTIES_COUNT                     = 4;
    /**
     * One description for every instance; null until first built, and it stays null after a failed
     * build, so a later call retries.
     */
    private static ElementTypeDescription   elementTypeDescription                      = null;

    /**
     * @param dsElementInitializerObject
     *            Container for initialisation objects.
     */
    protected IncidentFaultCommunicationRedundancyElem(final DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);
        // The build happens once; later instances skip it because the field is set.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

    public IncidentFaultCommunicationRedundancyElem(final Map propertiesAndReferences) throws QuickletException
    {
        // The protected constructor runs first; the feature arrays are then allocated, and only
        // after that does setFields receive the map.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /** no commands available, this is for the codec */
    public IncidentFaultCommunicationRedundancyElem(final DecodeData buffer) throws QuickletException
    {
        // Mirrors the map constructor but ends with decode reading the codec buffer into the new
        // arrays.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public IncidentFaultCommunicationRedundancyElem() throws QuickletException
    {
        // Produces an instance whose feature arrays are allocated but not filled.
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Declares nothing, leaving exactly the commands of IncidentElem.Commands; commandInfos below
     * is empty too.
     */
    public static interface Commands extends IncidentElem.Commands
    {
    }

    private static void createElementTypeDescription()
    {
        // Two overwritten positions, 0 and 1, against two new properties, so the merged property
        // list has the same length as the parent's.
        int[] overwrittenPropertyIndexList = new int[]
        { 0, 1 };
        final PropertyDescription[] propertyList = new PropertyDescription[IncidentFaultCommunicationRedundancyElem.BOOLEAN_PROPERTIES_COUNT];
        final ReferenceDescription[] referenceList = new ReferenceDescription[0];
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        try
        {
            // eventCategoryClass is resolved through classForName on the first build and reused
            // afterwards.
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

            // Text id property; stringClass is cached as above, and the text key passed last is
            // "incidents.FaultCommunicationRedundancy".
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
                            "incidents.FaultCommunicationRedundancy");
        }
        catch (final RuntimeException e)
        {
            // On a RuntimeException the message is logged at ERROR with this class name, then
            // thrown as a new RuntimeException; the static field stays unassigned. A
            // NoClassDefFoundError from classForName is not caught here.
            final String msg = getErrorMessage(
                    ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[]
                    { "IncidentFaultCommunicationRedundancyElem" }, e);
            log.logp(Level.ERROR, "IncidentFaultCommunicationRedundancyElem", "static()", msg.toString());

            throw new RuntimeException(msg);
        }

        final CommandInfo[] commandInfos = new CommandInfo[0];
        // Example: a parent with 12 properties gives 12 + 2 - 2 = 12, the size handed to
        // copyFeatureList and to the toArray target.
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
        // With no local references the result equals the parent's array in length and order; the
        // second copy moves nothing.
        final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        final ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        // Child groups follow the same pattern: parent entries only.
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // The field is written only at the end, after all parts were built without error.
        elementTypeDescription = elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.UNDEFINED,
                "IncidentFaultCommunicationRedundancyElem",
                true, 8);
    }

    /**
     * Must follow the protected constructor and precede setFields or decode; allocates two boolean
     * and four object slots.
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
        // Non-null for any constructed instance, because construction builds the description.
        return elementTypeDescription;
    }

    public static ElementTypeDescription elementTypeDescription()
    {
        // Lets callers obtain the description before any instance exists.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public boolean isShareable()
    {
        // Constant for this type; does not depend on property values.
        return true;
    }


    /**
     * Cached Class objects used by createElementTypeDescription; null until its first run.
     */
    static Class eventCategoryClass;
    static Class stringClass;


    static Class classForName(final String className)
    {
        try
        {
            // Converts the checked ClassNotFoundException into an unchecked NoClassDefFoundError
            // with the same message.
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
