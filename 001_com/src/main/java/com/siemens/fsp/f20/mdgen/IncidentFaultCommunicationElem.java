/*
 * Describes the incident element type for a communication fault and keeps that type description in
 * one static field, built on first need. createElementTypeDescription takes the parent
 * IncidentElem description and supplies two config properties, event category and event text id,
 * for positions 0 and 1 of its property list. It copies the parent's references and child groups
 * unchanged. Every constructor runs through the protected one, which builds the description while
 * the static field is still null. The public constructors then allocate the feature arrays and,
 * given a map or a decode buffer, fill them.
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

public class IncidentFaultCommunicationElem extends IncidentElem
{
    /**
     * Sizes featureArray.booleanProperties to two slots; the same constant also sizes the local
     * property list in createElementTypeDescription, which holds exactly two entries.
     */
    private static final int                BOOLEAN_PROPERTIES_COUNT                    = 2;
    /**
     * Sizes featureArray.objectProperties to four slots.
     */
    private static final int                OBJECT_PROPERTIES_COUNT                     = 4;
    /**
     * Shared by all instances; null until the first constructor or elementTypeDescription() call,
     * and still null if building it throws, so the next such call tries again.
     */
    private static ElementTypeDescription   elementTypeDescription                      = null;

    /**
     * @param dsElementInitializerObject
     *            Container for initialisation objects.
     */
    protected IncidentFaultCommunicationElem(final DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);
        // Only the first instance pays for building the description; later ones find the static
        // field already set.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

    public IncidentFaultCommunicationElem(final Map propertiesAndReferences) throws QuickletException
    {
        // Delegates first so the description exists, then allocates the feature arrays before
        // setFields is handed the map.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /** no commands available, this is for the codec */
    public IncidentFaultCommunicationElem(final DecodeData buffer) throws QuickletException
    {
        // Same chain as the map constructor, except that the freshly allocated arrays are followed
        // by decode reading the codec buffer.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public IncidentFaultCommunicationElem() throws QuickletException
    {
        // Leaves the feature arrays allocated but unset.
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Empty, so the type offers only what IncidentElem.Commands declares; commandInfos below is
     * likewise empty.
     */
    public static interface Commands extends IncidentElem.Commands
    {
    }

    private static void createElementTypeDescription()
    {
        // Positions 0 and 1 of the parent list are the overwritten ones; their count, 2, equals
        // the number of new properties, so the merged list keeps the parent's length.
        int[] overwrittenPropertyIndexList = new int[]
        { 0, 1 };
        final PropertyDescription[] propertyList = new PropertyDescription[IncidentFaultCommunicationElem.BOOLEAN_PROPERTIES_COUNT];
        final ReferenceDescription[] referenceList = new ReferenceDescription[0];
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        try
        {
            // The EventCategory class is looked up once through classForName and cached in
            // eventCategoryClass; later builds reuse the cached value.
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

            // Text id property, with the String class cached the same way; its last argument is
            // the text key "incidents.FaultCommunication".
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
                            "incidents.FaultCommunication");
        }
        catch (final RuntimeException e)
        {
            // A RuntimeException from either description is logged at ERROR under this class name
            // and rethrown as a new RuntimeException made from the message; elementTypeDescription
            // is not assigned. A NoClassDefFoundError from classForName is an Error and passes by
            // this catch.
            final String msg = getErrorMessage(
                    ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[]
                    { "IncidentFaultCommunicationElem" }, e);
            log.logp(Level.ERROR, "IncidentFaultCommunicationElem", "static()", msg.toString());

            throw new RuntimeException(msg);
        }

        final CommandInfo[] commandInfos = new CommandInfo[0];
        // Worked size: with 10 parent properties the expected size is 10 + 2 - 2 = 10, passed to
        // copyFeatureList and used for the toArray target array.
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
        // The local reference list is empty, so newReferenceList has the parent's length and
        // content; the second arraycopy moves zero elements.
        final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        final ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        // Same for child groups: parent entries copied, nothing appended.
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Assigned last, so the field is set only when every step above has succeeded.
        elementTypeDescription = elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.UNDEFINED,
                "IncidentFaultCommunicationElem",
                true, 8);
    }

    /**
     * Runs after the protected constructor and before setFields or decode; gives two boolean and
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
        // Reads the static field; it is non-null after any constructor, since the protected
        // constructor builds it.
        return elementTypeDescription;
    }

    public static ElementTypeDescription elementTypeDescription()
    {
        // Builds on demand, so callers can get the description without creating an instance.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public boolean isShareable()
    {
        // Fixed answer for this type, whatever the instance's property values.
        return true;
    }


    /**
     * Class caches for createElementTypeDescription; null until its first run and visible within
     * the package.
     */
    static Class eventCategoryClass;
    static Class stringClass;


    static Class classForName(final String className)
    {
        try
        {
            // A missing class becomes a NoClassDefFoundError carrying the lookup message; being an
            // unchecked Error, it needs no throws clause.
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
