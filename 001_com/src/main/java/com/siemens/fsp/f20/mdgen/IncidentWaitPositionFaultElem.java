package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * Incident elem for wait position faults
 */

public class IncidentWaitPositionFaultElem extends IncidentElem 
{

    /**
     * Length of the boolean array that initArrays allocates per instance; all instances of this
     * type share this size.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;

    /**
     * Length of the object array that initArrays allocates per instance; all instances of this
     * type share this size.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    /**
     * The <CODE>ElementTypeDescription</CODE> instance for this
     * element type, created lazily and shared by all instances.
     */

    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Declares no additional commands beyond those inherited from IncidentElem.Commands.
     */
    public interface Commands extends IncidentElem.Commands
    {
    }

    /**
     * Protected constructor called by derived classes.
     */
    protected IncidentWaitPositionFaultElem(DsElementInitializerObject
        dsElementInitializerObject)
    {
        super(dsElementInitializerObject);

        // Built lazily and only once; later constructions reuse the same static description.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }

    }


    /**
     * Creates an instance of IncidentWaitPositionFaultElem class and initializes all
     * properties and references with the values in the given map.
     * 
     * @param propertiesAndReferences map of property and reference values
     * @exception QuickletException If an exception occurs.
     */
    public IncidentWaitPositionFaultElem(Map propertiesAndReferences) throws QuickletException
    {
        // Delegating first guarantees the static type description exists before the fields are
        // filled.
        this(dsElementInitializerObject);
        // Must precede setFields. initArrays replaces featureArray's arrays and would wipe values
        // set before it.
        initArrays();
        setFields(propertiesAndReferences);    
    }


    /**
     * Creates an instance of IncidentWaitPositionFaultElem class from decode buffer.
     * 
     * @param buffer a decode buffer containing data
     * @exception QuickletException If an exception occurs.
     */
    public IncidentWaitPositionFaultElem(DecodeData buffer) throws QuickletException
    {
        // Delegating first guarantees the static type description exists before decoding.
        this(dsElementInitializerObject);
        // Must precede decode, or the decoded values would be lost when the arrays are replaced.
        initArrays();
        decode(buffer);
    }


    /**
     * Creates an instance of IncidentWaitPositionFaultElem class and initializes all
     * properties and references.
     * 
     * @exception QuickletException If an exception occurs.
     */
    public IncidentWaitPositionFaultElem() throws QuickletException
    {
        // Results in an instance with empty property arrays.
        this(dsElementInitializerObject);
        initArrays();
    }



    /**
     * This method is called by the element to create
     * the static <CODE>ElementTypeDescription</CODE> instance.
     */

    private static void createElementTypeDescription()
    {

        /*
         * List (as integer array) of overwritten property
         */

        int[] overwrittenPropertyIndexList = {0, 1};

        /*
         * Create local property list
         */

        PropertyDescription propertyList[] =
            new PropertyDescription[2];

        // An exception here leaves elementTypeDescription null, so a later access repeats the
        // whole build.
        try
        {
            // Replaces inherited property 0 so that this type defaults its event category to
            // FAULT_PROTECTION_WAIT.
            propertyList[0] =
                elementServices.createPropertyDescription("eventCategory", 
                    ElementPropertyType.EVENTCATEGORY, 
                    FeatureCategory.CONFIG, 
                    false, false, 1, 1, false, 2, 6, EventCategory.class, elementServices.getFeatureCodecEventCategory(), EventCategory.FAULT_PROTECTION_WAIT);
            // Replaces inherited property 1 with the default text id
            // "incidents.WaitPositionFault".
            propertyList[1] =
                elementServices.createPropertyDescription("eventText", 
                    ElementPropertyType.TEXTID, 
                    FeatureCategory.CONFIG, 
                    false, true, 1, 1, false, 3, 7, String.class, elementServices.getFeatureCodecString(), "incidents.WaitPositionFault");
        }
        catch (RuntimeException e)
        {
            // The rethrown RuntimeException carries only this message, not the original exception.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                new String[]{"IncidentWaitPositionFaultElem"}, e);
            // Logged here because the failure surfaces inside static description building.
            log.logp(Level.ERROR, "IncidentWaitPositionFaultElem", "static()",
                msg.toString());
            throw new RuntimeException(msg);
        }


        /*
         * Create local reference list
         */

        ReferenceDescription referenceList[] = new ReferenceDescription[0];



        /*
         * Create local child group list
         */

        ChildGroupDescription childGroupList[] = new ChildGroupDescription[0];


        /*
         * Create local command info list
         */

        CommandInfo commandInfos[] = new CommandInfo[0];


        /*
         * List (as list of PropertyDescription) of all property:
         * - first: copy all inherited
         * - then add all from local 
         */

        List newPropertys = copyFeatureList(
            IncidentElem.elementTypeDescription().getPropertyList(), 
            propertyList, 
            overwrittenPropertyIndexList,
            (IncidentElem.elementTypeDescription().getPropertyList()).length + propertyList.length - overwrittenPropertyIndexList.length);


        // The exact target length is inherited count + 2 local - 2 overridden, which equals the
        // inherited count.
        PropertyDescription[] newPropertyList = 
            (PropertyDescription [])newPropertys.toArray(
                new PropertyDescription[(IncidentElem.elementTypeDescription().getPropertyList()).length + propertyList.length - overwrittenPropertyIndexList.length]);
        
        
        /*
         * Create the full list of references (inherited and local)
         */

        ReferenceDescription[] inheritedReferences = 
            IncidentElem.elementTypeDescription().getReferenceList();

        // The local reference list is empty, so the merged list holds only the inherited
        // references in their original order.
        ReferenceDescription[] newReferenceList = 
            new ReferenceDescription[inheritedReferences.length + referenceList.length];

        System.arraycopy(inheritedReferences, 0, newReferenceList, 0,
                inheritedReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, inheritedReferences.length,
                referenceList.length);


        /*
         * Create the full list of childgroups (inherited and local)
         */

        ChildGroupDescription[] inheritedChildGroups = 
            IncidentElem.elementTypeDescription().getChildGroupList();

        // The local child group list is empty, so the merged list equals the inherited child
        // groups.
        ChildGroupDescription[] newChildGroupList = 
            new ChildGroupDescription[inheritedChildGroups.length + childGroupList.length];

        System.arraycopy(inheritedChildGroups, 0, newChildGroupList, 0,
                inheritedChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, inheritedChildGroups.length,
                childGroupList.length);


        /*
         * Create the ElementTypeDescription instance
         */

        elementTypeDescription = 
            elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                com.siemens.fsp.epos.tl.Discipline.FIRE,
                com.siemens.fsp.epos.tl.ElementCategory.UNDEFINED,
                "IncidentWaitPositionFaultElem",
                true, 8);

    }

    /**
     * This method initializes the arrays for storing the properties 
     * of the extended element. 
     *
     */
    private void initArrays()
    {
        featureArray.booleanProperties =
            new boolean[BOOLEAN_PROPERTIES_COUNT];

        featureArray.objectProperties =
            new Object[OBJECT_PROPERTIES_COUNT];

        // Initialize arrays for derived properties
        initDerivedPropertiesArrays();


    }

    /**
     * Returns the <CODE>ElementTypeDescription</CODE> instance for this
     * element type.
     *
     * @return The element subtype description.
     */

    public ElementTypeDescription getElementTypeDescription()
    {

        // Returns the shared field directly. It is non-null here because every constructor path
        // builds it first.
        return elementTypeDescription;

    }


    /**
     * Returns the <CODE>ElementTypeDescription</CODE> instance for this
     * element type.
     *
     * @return The element type description.
     */

    public static ElementTypeDescription elementTypeDescription()
    {
        
        // Creates the description on first static access, even when no instance has been
        // constructed yet.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }

        return elementTypeDescription;
        
    }


    /**
     * Returns whether instances of this element type get
     * distributed to other applications.
     *
     * @return <CODE>true</CODE> if this element type gets
     *         distributed; <CODE>false</CODE> if this element type
     *         does not get distributed.
     */

    public boolean isShareable()
    {

        // This type is always distributed.
        return true;

    }

}
