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
 * Incident elem for verification incidents
 */

public class IncidentVerificationElem extends IncidentElem 
{

    /**
     * Size of the boolean array that initArrays gives each instance; changing it changes the
     * boolean property storage of every instance of this type.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;

    /**
     * Size of the object array that initArrays gives each instance; changing it changes the object
     * property storage of every instance of this type.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    /**
     * The <CODE>ElementTypeDescription</CODE> instance for this
     * element type, created lazily and shared by all instances.
     */

    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Adds no commands, so this type offers exactly the commands of IncidentElem.
     */
    public interface Commands extends IncidentElem.Commands
    {
    }

    /**
     * Protected constructor called by derived classes.
     */
    protected IncidentVerificationElem(DsElementInitializerObject
        dsElementInitializerObject)
    {
        super(dsElementInitializerObject);

        // The type description is built once, by the first instance or the first call to
        // elementTypeDescription(). Every later instance shares it.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }

    }


    /**
     * Creates an instance of IncidentVerificationElem class and initializes all
     * properties and references with the values in the given map.
     * 
     * @param propertiesAndReferences map of property and reference values
     * @exception QuickletException If an exception occurs.
     */
    public IncidentVerificationElem(Map propertiesAndReferences) throws QuickletException
    {
        // This runs first, so the type description exists before any property arrays or values are
        // set.
        this(dsElementInitializerObject);
        // initArrays assigns new arrays to featureArray. It must run before setFields, or it would
        // discard the values just set.
        initArrays();
        setFields(propertiesAndReferences);    
    }


    /**
     * Creates an instance of IncidentVerificationElem class from decode buffer.
     * 
     * @param buffer a decode buffer containing data
     * @exception QuickletException If an exception occurs.
     */
    public IncidentVerificationElem(DecodeData buffer) throws QuickletException
    {
        // This runs first, so the type description exists before the buffer is decoded.
        this(dsElementInitializerObject);
        // The arrays must be allocated before decode. Calling initArrays afterwards would replace
        // the decoded values with fresh arrays.
        initArrays();
        decode(buffer);
    }


    /**
     * Creates an instance of IncidentVerificationElem class and initializes all
     * properties and references.
     * 
     * @exception QuickletException If an exception occurs.
     */
    public IncidentVerificationElem() throws QuickletException
    {
        // Leaves an element with freshly allocated, unset property arrays.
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

        // If either property description fails, nothing is assigned to elementTypeDescription. It
        // stays null, and the next constructor or elementTypeDescription() call tries the build
        // again.
        try
        {
            // Overrides inherited property index 0 (listed in overwrittenPropertyIndexList) so
            // that this type defaults its event category to VERIFICATION.
            propertyList[0] =
                elementServices.createPropertyDescription("eventCategory", 
                    ElementPropertyType.EVENTCATEGORY, 
                    FeatureCategory.CONFIG, 
                    false, false, 1, 1, false, 2, 6, EventCategory.class, elementServices.getFeatureCodecEventCategory(), EventCategory.VERIFICATION);
            // Overrides inherited property index 1 with this type's own default text id
            // "incidents.Verification".
            propertyList[1] =
                elementServices.createPropertyDescription("eventText", 
                    ElementPropertyType.TEXTID, 
                    FeatureCategory.CONFIG, 
                    false, true, 1, 1, false, 3, 7, String.class, elementServices.getFeatureCodecString(), "incidents.Verification");
        }
        catch (RuntimeException e)
        {
            // Only the message text goes into the new exception, so callers see a RuntimeException
            // without the original exception type.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                new String[]{"IncidentVerificationElem"}, e);
            // The failure is logged before rethrowing, because the exception escapes from static
            // initialisation code that callers may not report.
            log.logp(Level.ERROR, "IncidentVerificationElem", "static()",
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


        // The target array has the exact merged size. Both local properties replace inherited
        // ones, so with N inherited properties the size is N + 2 - 2 = N.
        PropertyDescription[] newPropertyList = 
            (PropertyDescription [])newPropertys.toArray(
                new PropertyDescription[(IncidentElem.elementTypeDescription().getPropertyList()).length + propertyList.length - overwrittenPropertyIndexList.length]);
        
        
        /*
         * Create the full list of references (inherited and local)
         */

        ReferenceDescription[] inheritedReferences = 
            IncidentElem.elementTypeDescription().getReferenceList();

        // No local references are declared, so this is a copy of the inherited reference list with
        // inherited entries first.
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

        // No local child groups are declared, so this is a copy of the inherited child group list
        // with inherited entries first.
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
                "IncidentVerificationElem",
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

        // There is no lazy check here. Every constructor path has already built the description,
        // so it is non-null once an instance exists.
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
        
        // The static accessor builds the description on demand, so it works before any instance
        // has been created.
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

        // Every instance of this type is always reported as shareable.
        return true;

    }




}
