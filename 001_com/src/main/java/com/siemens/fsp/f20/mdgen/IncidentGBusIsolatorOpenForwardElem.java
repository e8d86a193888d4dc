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
 * Incident element that overrides the first two inherited property slots with an event category
 * and an event text id. It defaults to FAULT_PROTECTION_OTHER and
 * "incidents.GBusIsolatorOpenForward".
 */
public class IncidentGBusIsolatorOpenForwardElem extends IncidentElem
{
    /**
     * The size of the array used for Boolean properties
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    /**
     * The size of the array used for object properties (Boolean properties are not included)
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;
    /**
     * The ElementTypeDescription needs static instantiation
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * Class object for EventCategory, cached after the first lookup by name in
     * createElementTypeDescription.
     */
    static Class eventCategoryClass;
    /**
     * Class object for String, cached in the same way. It is not synchronized, but a repeated
     * lookup yields the same Class.
     */
    static Class stringClass;

    /**
     * Constructor. This is called from subclasses only (i.e. the real elements). Arrays for properties
     * have to be initialized within each real element's constructor so that constructor is called first
     * @param dsElementInitializerObject Object containing initialization elements of the DS
     */
    protected IncidentGBusIsolatorOpenForwardElem(final DsElementInitializerObject dsElementInitializerObject)
    {
        // The super constructor runs first. The shared static type description is then built on
        // first use.
        super(dsElementInitializerObject);
        // Unsynchronized lazy init. Concurrent first constructions may each build the description,
        // and the last assignment wins.
        if (IncidentGBusIsolatorOpenForwardElem.elementTypeDescription == null)
        {
            IncidentGBusIsolatorOpenForwardElem.createElementTypeDescription();
        }
    }

    /**
     * Constructor using a map containing properties and references as input
     * @param propertiesAndReferences map containing an object for each property and reference
     * @throws QuickletException
     */
    public IncidentGBusIsolatorOpenForwardElem (final Map propertiesAndReferences) throws QuickletException
    {
        // Chains to the protected constructor so the description exists before the arrays are
        // allocated and filled from the map.
        this(AbstractDsElement.dsElementInitializerObject);
        // Arrays must be allocated before setFields stores values into them.
        initArrays();
        this.setFields(propertiesAndReferences);
    }

    /**
     * Constructor using a DecodeData object as input
     * @param buffer DecodeData object containing encoded element
     * @throws QuickletException
     */
    public IncidentGBusIsolatorOpenForwardElem (final DecodeData buffer) throws QuickletException
    {
        // The description and arrays are prepared before decode, because decoding stores values in
        // these arrays.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }


    /**
     * Default constructor
     * @throws QuickletException
     */
    public IncidentGBusIsolatorOpenForwardElem() throws QuickletException
    {
        // A default instance still gets allocated arrays and the parent's default values.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * This method creates and assigns the ElementTypeDescription
     */
    private static void createElementTypeDescription()
    {
        //if a property needs to be overwritten in this element
        //the corresponding entry in overwrittenPropertyIndexList
        //has to be set to the index of the entry in the father's propertyList
        //which shall be overwritten

        //Init property index list
        final int[] overwrittenPropertyIndexList = new int[]{0, 1};
        //No additional references
        final ReferenceDescription[] referenceList = new ReferenceDescription[0];
        //No additional child groups
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        //Init property description array
        final PropertyDescription[] propertyList = new PropertyDescription[2];


        // These entries replace parent slots 0 and 1, per overwrittenPropertyIndexList. The two
        // arrays must stay equal in length and matching in order.
        try
        {
            //Init property: eventCategory
            //to associate events created for an incident element
            propertyList[0]=AbstractDsElement.elementServices.createPropertyDescription("eventCategory",
                ElementPropertyType.EVENTCATEGORY,
                FeatureCategory.CONFIG,
                false,
                false,
                1,
                1,
                false,
                2,
                6,
                (eventCategoryClass == null) ? (eventCategoryClass = IncidentGBusIsolatorOpenForwardElem.classForName(
                    "com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass,
                AbstractDsElement.elementServices.getFeatureCodecEventCategory(),
                EventCategory.FAULT_PROTECTION_OTHER);

            //Init property: eventText
            propertyList[1]=AbstractDsElement.elementServices.createPropertyDescription("eventText",
                ElementPropertyType.TEXTID,
                FeatureCategory.CONFIG,
                false,
                true,
                1,
                1,
                false,
                3,
                7,
                (stringClass == null) ? (stringClass = IncidentGBusIsolatorOpenForwardElem.classForName(
                    "java.lang.String")) : stringClass,
                AbstractDsElement.elementServices.getFeatureCodecString(),
                "incidents.GBusIsolatorOpenForward");
        }
        catch(final RuntimeException e)                   // If something fails leave a log entry and throw RuntimeException
        {
            // A runtime failure while creating a descriptor is logged under this class name and
            // rethrown as a RuntimeException.
            final String msg = AbstractDsElement.getErrorMessage(
                AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"IncidentGBusIsolatorOpenForwardElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "IncidentGBusIsolatorOpenForwardElem", "static()", msg.toString());
            // The static field stays null, so the next constructor or accessor call retries the
            // build.
            throw new RuntimeException(msg);
        }

        //No commands
        final CommandInfo[]  commandInfos     = new CommandInfo[0];

        //Take over parents features
        final PropertyDescription[] fatherProperties=IncidentElem.elementTypeDescription().getPropertyList();
        //Copy property lists
        final List newPropertys=AbstractDsElement.copyFeatureList(
            fatherProperties, propertyList, overwrittenPropertyIndexList, (fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length));
        //Create new property list
        final PropertyDescription[] newPropertyList=(PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);

        //Adding not yet overwritten references to parents references
        final ReferenceDescription[] fatherReferences=IncidentElem.elementTypeDescription().getReferenceList();

        //Create new reference list. Size is size of parents list plus size of added list
        final ReferenceDescription[] newReferenceList=
            new ReferenceDescription[fatherReferences.length+referenceList.length];

        //Copy parents references to newReferenceList
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);

        //Add not overwritten references
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        //Adding child groups to parents child groups
        final ChildGroupDescription[] fatherChildGroups=IncidentElem.elementTypeDescription().getChildGroupList();

        //Create new child group list. Size is size of parents list plus size of added list
        final ChildGroupDescription[] newChildGroupList=
            new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];

        //Adding parents group list
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);

        //Adding additional child groups to parents child groups
        System.arraycopy(childGroupList,0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        //create ElementTypeDescription
        IncidentGBusIsolatorOpenForwardElem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.UNDEFINED,
            "IncidentGBusIsolatorOpenForwardElem",
            true,
            8 );
    }

    /**
     * Allocates memory for arrays holding property values
     */
    private void initArrays()
    {
        // Two boolean and four object slots hold this element's property values together with its
        // parent's.
        featureArray.booleanProperties = new boolean[IncidentGBusIsolatorOpenForwardElem.BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[IncidentGBusIsolatorOpenForwardElem.OBJECT_PROPERTIES_COUNT];
        // Defaults come from the parent's initDerivedPropertiesArrays. This class sets no extra
        // boolean defaults.
        this.initDerivedPropertiesArrays();
    }

    @Override
    public ElementTypeDescription getElementTypeDescription()
    {
        // Null until a constructor or elementTypeDescription() has triggered the lazy build.
        return IncidentGBusIsolatorOpenForwardElem.elementTypeDescription;
    }

    /**
     * Method used by QuickStEP services to get the ElementTypeDescription in order to communicate
     * the description of this element to the UI. This method is checking if the elementTypeDescription
     * has been intialized and if not, will do so.
     * @return the ElementTypeDescription of this Element
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        // Lets UI services fetch the description without an instance, sharing the constructor's
        // lazy build.
        if (IncidentGBusIsolatorOpenForwardElem.elementTypeDescription == null)
        {
            IncidentGBusIsolatorOpenForwardElem.createElementTypeDescription();
        }
        return IncidentGBusIsolatorOpenForwardElem.elementTypeDescription;
    }

    /**
     * Returns true, so the element may be referenced from several collections.
     */
    public boolean isShareable()
    {
        // This flag determines, whether it is allowed to share an (i.e. reference) element in several
        // collections. In case the flag is set to false, the element must not be referenced by the QL models
        // i.e. stored in more than one cache list.
        return true;
    }

    /**
     * DS Elements TMCommands interface
     */
    public static interface Commands extends IncidentElem.Commands
    {
        // Empty interface
    }

    /**
     * Loads a class by name, failing with NoClassDefFoundError if it is missing
     */
    static Class classForName(final String className)
    {
        // Resolves the value type of a property by class name for the descriptors.
        try
        {
            return Class.forName(className);
        }
        catch (final ClassNotFoundException e)
        {
            // A lookup failure surfaces as an Error, which the RuntimeException catch in
            // createElementTypeDescription does not log.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
