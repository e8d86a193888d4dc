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
 * "incidents.GBusIsolatorOpenBackward".
 */
public class IncidentGBusIsolatorOpenBackwardElem extends IncidentElem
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
    protected IncidentGBusIsolatorOpenBackwardElem(final DsElementInitializerObject dsElementInitializerObject)
    {
        // The super constructor runs first. The type description is then built once and shared by
        // all instances of this class.
        super(dsElementInitializerObject);
        // Unsynchronized lazy init. A concurrent first construction may build the description
        // twice, and the last assignment is kept.
        if (IncidentGBusIsolatorOpenBackwardElem.elementTypeDescription == null)
        {
            IncidentGBusIsolatorOpenBackwardElem.createElementTypeDescription();
        }
    }

    /**
     * Constructor using a map containing properties and references as input
     * @param propertiesAndReferences map containing an object for each property and reference
     * @throws QuickletException
     */
    public IncidentGBusIsolatorOpenBackwardElem (final Map propertiesAndReferences) throws QuickletException
    {
        // Chains to the protected constructor so the static description exists before the arrays
        // are sized and the fields are set.
        this(AbstractDsElement.dsElementInitializerObject);
        // Arrays must exist before setFields stores the values from the map into them.
        initArrays();
        this.setFields(propertiesAndReferences);
    }

    /**
     * Constructor using a DecodeData object as input
     * @param buffer DecodeData object containing encoded element
     * @throws QuickletException
     */
    public IncidentGBusIsolatorOpenBackwardElem (final DecodeData buffer) throws QuickletException
    {
        // The description and arrays are prepared before decode, because decoding writes into
        // these arrays.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }


    /**
     * Default constructor
     * @throws QuickletException
     */
    public IncidentGBusIsolatorOpenBackwardElem() throws QuickletException
    {
        // A default instance still needs allocated arrays and the parent's default values.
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


        // The two descriptors replace parent slots 0 and 1, as listed in
        // overwrittenPropertyIndexList. Any change needs both arrays kept aligned by position.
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
                (eventCategoryClass == null) ? (eventCategoryClass = IncidentGBusIsolatorOpenBackwardElem.classForName(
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
                (stringClass == null) ? (stringClass = IncidentGBusIsolatorOpenBackwardElem.classForName(
                    "java.lang.String")) : stringClass,
                AbstractDsElement.elementServices.getFeatureCodecString(),
                "incidents.GBusIsolatorOpenBackward");
        }
        catch(final RuntimeException e)                   // If something fails leave a log entry and throw RuntimeException
        {
            // Any runtime failure while creating a descriptor is logged under this class name and
            // turned into a RuntimeException.
            final String msg = AbstractDsElement.getErrorMessage(
                AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"IncidentGBusIsolatorOpenBackwardElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "IncidentGBusIsolatorOpenBackwardElem", "static()", msg.toString());
            // The static field is still null after this, so a later call attempts the build again.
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
        IncidentGBusIsolatorOpenBackwardElem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.UNDEFINED,
            "IncidentGBusIsolatorOpenBackwardElem",
            true,
            8 );
    }

    /**
     * Allocates memory for arrays holding property values
     */
    private void initArrays()
    {
        // Two boolean and four object slots, matching the feature arrays this element holds for
        // itself and its parent.
        featureArray.booleanProperties = new boolean[IncidentGBusIsolatorOpenBackwardElem.BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[IncidentGBusIsolatorOpenBackwardElem.OBJECT_PROPERTIES_COUNT];
        // Defaults come from the parent's initDerivedPropertiesArrays. This class adds no boolean
        // defaults of its own.
        this.initDerivedPropertiesArrays();
    }

    @Override
    public ElementTypeDescription getElementTypeDescription()
    {
        // May return null until the constructor or the static accessor has built the description.
        return IncidentGBusIsolatorOpenBackwardElem.elementTypeDescription;
    }

    /**
     * Method used by QuickStEP services to get the ElementTypeDescription in order to communicate
     * the description of this element to the UI. This method is checking if the elementTypeDescription
     * has been intialized and if not, will do so.
     * @return the ElementTypeDescription of this Element
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        // Allows the UI services to obtain the description before any instance is created.
        if (IncidentGBusIsolatorOpenBackwardElem.elementTypeDescription == null)
        {
            IncidentGBusIsolatorOpenBackwardElem.createElementTypeDescription();
        }
        return IncidentGBusIsolatorOpenBackwardElem.elementTypeDescription;
    }

    /**
     * Returns true, so one instance may be held in several collections at once.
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
        // Used to resolve property value types by name for the descriptors.
        try
        {
            return Class.forName(className);
        }
        catch (final ClassNotFoundException e)
        {
            // The checked lookup failure becomes an Error. It passes through the RuntimeException
            // catch in createElementTypeDescription without being logged there.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
