/*
 * Describes an element type whose only own feature is an incidentSource reference, which takes the
 * place of the parent type's first reference, and builds instances of that type. One static
 * element-type description is built lazily from the parent's description. Parent properties and
 * child groups carry over unchanged, and the parent reference list is merged with the new
 * reference. Each public constructor makes sure the description exists, allocates this class's
 * feature arrays, and then fills them from a map or from decoded bytes, or leaves the defaults.
 * getSuperElements hands out a copy of a fixed list: this type's own name first, then its
 * ancestors and interfaces.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

/**
 * Generated DS element.
 *
 * Element 'CauseIncidentHvacExtractorElem'.
 */
public class CauseIncidentHvacExtractorElem extends CauseIncidentHvacElem
{
    /**
     * Sizes of the per-instance feature arrays that initArrays allocates; the two list counts are
     * passed to createList instead of sizing plain arrays.
     */
    private static final int INT_PROPERTIES_COUNT = 4;
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int OBJECT_PROPERTIES_COUNT = 8;
    private static final int CHILD_GROUPS_COUNT = 2;
    private static final int REFERENCES_COUNT = 1;

    /**
     * Holds the type's own name first, then ancestor types and interfaces in alphabetical order;
     * callers only ever see the copy made in getSuperElements.
     */
    private static final String[] superElements = {
            "CauseIncidentHvacExtractorElem",
            "ApplicationObjectInterface",
            "CauseIncidentElem",
            "CauseIncidentFireBaseElem",
            "CauseIncidentHvacElem",
            "ConfigurationAppendixableInterface",
            "EposElement",
            "FC20Element",
            "ReferenceableInterface"
    };

    /**
     * Shared by all instances; it stays null until the first constructor call or the first
     * elementTypeDescription() call builds it, and is reused after that.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    ///////////////////////////////////////////////////////////////
    // Constructors / initializers

    protected CauseIncidentHvacExtractorElem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);

        // Builds the shared description only when no earlier construction or static request has
        // done so.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

    public CauseIncidentHvacExtractorElem(Map propertiesAndReferences) throws QuickletException
    {
        // call the protected constructor
        this(AbstractDsElement.dsElementInitializerObject);

        // Allocation happens here and not in the protected constructor, so only the most derived
        // class's arrays are created. setFields must run after this, because initArrays replaces
        // the arrays and would discard any values written earlier.
        initArrays();

        // set standard properties and references
        setFields(propertiesAndReferences);
    }

    /**
     * Builds the instance from encoded bytes; decode runs after initArrays for the same reason
     * that the map constructor orders its steps.
     */
    public CauseIncidentHvacExtractorElem(DecodeData buffer) throws QuickletException
    {
        // call the protected constructor
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();

        // initialize from byte-data
        decode(buffer);
    }

    /**
     * Leaves the instance with freshly allocated arrays and with whatever defaults
     * initDerivedPropertiesArrays writes into them.
     */
    public CauseIncidentHvacExtractorElem() throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Gets the parent's lists through CauseIncidentHvacElem.elementTypeDescription(), so the
     * parent's description is built first if it does not exist yet.
     */
    private static void createElementTypeDescription()
    {
        // declare variables
        PropertyDescription[] _propertyList = null;
        ReferenceDescription[] _referenceList = null;
        ChildGroupDescription[] _childGroupList = null;

        // indices of the father element's references replaced by this element
        int[] overwrittenReferenceIndexList =  {
                0
        };
        // With no own properties or child groups, the merged property and child-group lists are
        // element-for-element copies of the parent's.
        _propertyList = new PropertyDescription[0];

        // This reference must point to exactly one SiteElem, since its min and max counts are both
        // 1, and it names incidentCauses as its inverse. The featureId and the remaining flags go
        // to the element services unchanged.
        _referenceList = new ReferenceDescription[1];
        (_referenceList)[0] = AbstractDsElement.elementServices.createReferenceDescription("incidentSource", // name
                FeatureCategory.CONFIG, // category
                "ReferenceableInterface", // sourceTypeList
                true, // singleElement
                true, // singleSource
                false, // containerSource
                "SiteElem", // targetTypeList
                "incidentCauses", // inverseRefName
                true, // isInverse
                false, // outlinkStored
                1, // minCount
                1, // maxCount
                false, // needsChildOwnerCheck
                0, // backInlinkId
                16, // featureId
                AbstractDsElement.elementServices.getFeatureCodecReference());

        _childGroupList = new ChildGroupDescription[0];

        // CommandInfos of this element
        final CommandInfo[] _commandInfos =  {
                CommandPoolImpl.rqSetCustomerText    // 0
        };

        // super-properties
        PropertyDescription[] fatherProperties = CauseIncidentHvacElem.elementTypeDescription().getPropertyList();
        // Properties are concatenated with the parent's entries first; with zero own entries this
        // is a plain copy.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + _propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(_propertyList, 0, newPropertyList, fatherProperties.length, _propertyList.length);

        // super-references
        ReferenceDescription[] fatherReferences = CauseIncidentHvacElem.elementTypeDescription().getReferenceList();
        // Parent reference index 0 is taken over by incidentSource, so the expected size is the
        // parent length plus one new entry minus one overwritten entry. For example, four parent
        // references give four merged ones.
        List newReferences = AbstractDsElement.copyFeatureList(fatherReferences,
                _referenceList, overwrittenReferenceIndexList, (fatherReferences.length + _referenceList.length) - overwrittenReferenceIndexList.length);
        // The preset array length matches the size passed to copyFeatureList, so toArray can fill
        // that array in place.
        ReferenceDescription[] newReferenceList = (ReferenceDescription[]) newReferences.toArray(new ReferenceDescription[fatherReferences.length + _referenceList.length
          - overwrittenReferenceIndexList.length]);

        // super-childgroups
        ChildGroupDescription[] fatherChildGroups = CauseIncidentHvacElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + _childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(_childGroupList, 0, newChildGroupList, fatherChildGroups.length, _childGroupList.length);

        // Registers the merged lists under the fire discipline and the HVAC cause category; the
        // last literals are passed to the element services as given.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList, newReferenceList, newChildGroupList, _commandInfos, Discipline.FIRE, ElementCategory.CAUSE_HVAC,
                "CauseIncidentHvacExtractorElem", false, 21);
    }

    /**
     * Initialize the array itself
     */
    private void initArrays()
    {
        // Allocates fresh arrays sized by this class's own counts, so the instance layout does not
        // depend on any arrays set up earlier in the chain.
        this.featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        this.featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        this.featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        this.featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        this.featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        this.featureArray.referenceList = createList(REFERENCES_COUNT);

        // Runs last so that overridden default-setting code finds every array already allocated.
        initDerivedPropertiesArrays();
    }

    ///////////////////////////////////////////////////////////////
    // Interface to FC20Element

    /**
     * Returns the Element-Type-Description
     * @return the element-type - description
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        // Instance view of the shared description; it is already built, because the constructor
        // chain guarantees it.
        return elementTypeDescription;
    }

    /**
     * Returns the Element-Type-Description
     * @return the element-type - description
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        // Lets callers, including subclasses building their own descriptions, obtain the
        // description before any instance exists.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }

        return elementTypeDescription;
    }

    ///////////////////////////////////////////////////////////////
    // Interface to ReferenceableInterface

    /**
     * Returns the list of super-elements
     * @return the list of super-elements
     */
    public String[] getSuperElements()
    {
        // copy to avoid abuse
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(CauseIncidentHvacExtractorElem.superElements, 0, arrayToReturn, 0,
                CauseIncidentHvacExtractorElem.superElements.length);
        return arrayToReturn;
    }

    /// Commands from interface Commands
    public interface Commands extends CauseIncidentHvacElem.Commands
    {

    }
    ///////////////////////////////////////////////////////////////
}
