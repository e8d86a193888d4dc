package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * Abstract element that replaces the first two inherited property slots with two boolean config
 * properties. Its type description is built once, lazily, and kept in a static field shared by all
 * instances.
 */
public abstract class IncidentForeignSystemElem extends IncidentElem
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
     * Constructor. This is called from subclasses only (i.e. the real elements). Arrays for properties
     * have to be initialized within each real element's constructor so that constructor is called first
     * @param dsElementInitializerObject Object containing initialization elements of the DS
     */
    protected IncidentForeignSystemElem(final DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);
        // Lazy one-time build. The check and assignment are not synchronized, so two threads
        // constructing at once can each build a description; the last assignment wins.
        if (IncidentForeignSystemElem.elementTypeDescription == null)
        {
            IncidentForeignSystemElem.createElementTypeDescription();
        }
    }

    /**
     * Constructor using a map containing properties and references as input
     * @param propertiesAndReferences map containing an object for each property and reference
     * @throws QuickletException
     */
    public IncidentForeignSystemElem (final Map propertiesAndReferences) throws QuickletException
    {
        // Chains to the protected constructor so that the type description exists before the
        // arrays are sized and filled.
        this(AbstractDsElement.dsElementInitializerObject);
        // Arrays must be allocated before setFields writes into them. Otherwise the writes hit the
        // arrays left by the super constructor chain.
        initArrays();
        this.setFields(propertiesAndReferences);
    }

    /**
     * Constructor using a DecodeData object as input
     * @param buffer DecodeData object containing encoded element
     * @throws QuickletException
     */
    public IncidentForeignSystemElem (final DecodeData buffer) throws QuickletException
    {
        // Same order as the map constructor: description first, then arrays, then decode. Decoding
        // needs the allocated arrays to store values.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }


    /**
     * Default constructor
     * @throws QuickletException
     */
    public IncidentForeignSystemElem() throws QuickletException
    {
        // Even the default instance gets its arrays allocated and defaults applied, with
        // enableCustomEventText false and enabled true.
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


        // Both entries go into parent slots 0 and 1, as given by overwrittenPropertyIndexList. The
        // two arrays must stay the same length and in matching order.
        try
        {
            //Init boolean property: enableCustomEventText
            propertyList[0]=AbstractDsElement.elementServices.createPropertyDescription("enableCustomEventText",
                ElementPropertyType.BOOLEAN,
                FeatureCategory.CONFIG,
                false,
                false,
                1,
                1,
                false,
                0,
                6,
                boolean.class,
                AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                null);

            //Init boolean property: enabled
            //used for disabling a DS element
            propertyList[1]=AbstractDsElement.elementServices.createPropertyDescription("enabled",
                ElementPropertyType.BOOLEAN,
                FeatureCategory.CONFIG,
                false,
                false,
                1,
                1,
                false,
                1,
                7,
                boolean.class,
                AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                null);
        }
        catch(final RuntimeException e)                   // If something fails leave a log entry and throw RuntimeException
        {
            // Any runtime failure while building the descriptions is logged under this class name
            // and rethrown. Construction therefore fails rather than leaving a partly filled
            // propertyList.
            final String msg = AbstractDsElement.getErrorMessage(
                AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"IncidentForeignSystemElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "IncidentForeignSystemElem", "static()", msg.toString());
            // The static field stays null after this throw, so the next constructor or
            // elementTypeDescription() call tries the build again.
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
        IncidentForeignSystemElem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.UNDEFINED,
            "IncidentForeignSystemElem",
            true,
            8 );
    }

    /**
     * Allocates memory for arrays holding property values
     */
    private void initArrays()
    {
        // Two booleans hold enableCustomEventText and enabled, which the descriptors above place
        // at indexes 0 and 1. The four object slots are sized for the inherited object properties.
        featureArray.booleanProperties = new boolean[IncidentForeignSystemElem.BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[IncidentForeignSystemElem.OBJECT_PROPERTIES_COUNT];
        // Called through this, so a subclass override of initDerivedPropertiesArrays runs against
        // the freshly allocated arrays.
        this.initDerivedPropertiesArrays();
    }

    /**
     * Initializes Property arrays of derived class
     */
    protected void initDerivedPropertiesArrays()
    {
        // The parent fills its defaults first, and the two writes below then override booleans 0
        // and 1 with this element's defaults.
        super.initDerivedPropertiesArrays();
        featureArray.booleanProperties[0] = false;
        // A new element starts enabled; the "enabled" property exists so that it can be switched
        // off.
        featureArray.booleanProperties[1] = true;
    }


    @Override
    public ElementTypeDescription getElementTypeDescription()
    {
        // Returns null if no constructor or static accessor has run the lazy build yet.
        return IncidentForeignSystemElem.elementTypeDescription;
    }

    /**
     * Method used by QuickStEP services to get the ElementTypeDescription in order to communicate
     * the description of this element to the UI. This method is checking if the elementTypeDescription
     * has been intialized and if not, will do so.
     * @return the ElementTypeDescription of this Element
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        // Lets callers get the description without creating an instance, using the same lazy build
        // as the constructor.
        if (IncidentForeignSystemElem.elementTypeDescription == null)
        {
            IncidentForeignSystemElem.createElementTypeDescription();
        }
        return IncidentForeignSystemElem.elementTypeDescription;
    }

    /**
     * Returns true, so the element may be referenced from more than one collection.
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
}
