package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * <code>LegacyZoneVEAElem</code>, a fire zone element.
 */

public class LegacyZoneVEAElem extends LegacyZoneElem {

    /** The number of integer properties including derived properties associated to this element. */
    private static final int INT_PROPERTIES_COUNT = 4;

    /** The number of short integer properties including derived properties associated to this element. */
    private static final int SHORT_PROPERTIES_COUNT = 1;

    /** The number of long integer properties including derived properties associated to this element. */
    private static final int LONG_PROPERTIES_COUNT = 1;

    /** The number of object properties including derived properties associated to this element. */
    private static final int OBJECT_PROPERTIES_COUNT = 5;

    /** The count of childGroups associated to this element. */
    private static final int CHILD_GROUPS_COUNT = 3;

    /**
     * Array of the class names of this element and all its superelements.
     * Names exclude the package name.
     * @see #getSuperElements()
     */
    private static final String[] superElements = {
            "LegacyZoneVEAElem",
            "ApplicationObjectInterface",
            "EposElement",
            "HostedElement",
            "LegacyElement",
            "LegacyZoneElem",
            "ReferenceableInterface",
            "ZoneInterface"};

    /**
     * Reference to ElementTypeDescription for this Elementtype.
     */
    private static ElementTypeDescription elementTypeDescription = null;


    /**
     * Initializes an <code>LegacyZoneVEAElem</code> (DS element)
     * and calls the super constructor.
     * <p>
     * <b>Do not instantiate an element with this constructor!</b><br>
     * Instantiation of <code>ds</code> elements shall be performed
     * by the <b>model controller</b> only.
     * </p>
     * @param dsElementInitializerObject
     *            Carrier for LCS data required to instantiate a DS element in the application.
     */
    protected LegacyZoneVEAElem(DsElementInitializerObject dsElementInitializerObject) {
        // The parent's constructor first makes sure the LegacyZoneElem description exists; this
        // class's description is derived from it.
        super(dsElementInitializerObject);

        // the type description is created once, on first use
        if (elementTypeDescription == null) {
            // Built once per class; the static field is separate from the one in LegacyZoneElem.
            createElementTypeDescription();
        }
    } // LegacyZoneVEAElem (constructor with dsElementInitializerObject)


    /**
     * Initializes an <code>LegacyZoneVEAElem</code> (DS element) and sets its fields.
     * @param propertiesAndReferences The parameter values and reference IDs for the properties and references of this element, to be set at creation of this element.
     * @throws com.siemens.fsp.quickstep.loader.QuickletException
     *                thrown if the fields cannot be set
     */
    public LegacyZoneVEAElem(Map propertiesAndReferences)
    throws QuickletException
    {
        // The arrays must be created before setFields writes the values.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }  // LegacyZoneVEAElem (constructor with propertiesAndReferences)


    /**
     * Initializes an <code>LegacyZoneVEAElem</code> (DS element)
     * from a buffer with encoded data
     * @param buffer  buffer with encoded data
     * @throws com.siemens.fsp.quickstep.loader.QuickletException
     *                  thrown if the data cannot be decoded
     */
    public LegacyZoneVEAElem (DecodeData buffer)
    throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays must exist before decode fills them.
        initArrays();
        decode(buffer);
    } // ctor with DecodeData


    /**
     * Initializes an <code>LegacyZoneVEAElem</code> (DS element).
     * @throws com.siemens.fsp.quickstep.loader.QuickletException
     */
    public LegacyZoneVEAElem()
    throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    } // Constructor (default)


    /**
     * Creates the description of this element type from its own
     * descriptions and those of the super element.
     */
    private static void createElementTypeDescription() {
        // Properties: disjunct set
    	PropertyDescription[] propertyList = new PropertyDescription[0];
       
        // References: disjunct set
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
       
        // ChildGroups: disjunct set
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        // No commands are added here, so the list holds only what is inherited.
        CommandInfo[] commandInfos = new CommandInfo[0];

        // Create a new PropertyDescription[] from
        // inherited and own PropertyDescriptions
        PropertyDescription[] fatherProperties = LegacyZoneElem.elementTypeDescription().getPropertyList();
        // Nothing new is appended, so the result is a copy of the parent's list with the same
        // order and indices. The inherited setters' position numbers stay valid.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        // Create a new ReferenceDescription[] from
        // inherited and own ReferenceDescriptions
        ReferenceDescription[] fatherReferences = LegacyZoneElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);


        // Create a new ChildGroupDescription[] from
        // inherited and own ChildGroupDescriptions
        ChildGroupDescription[] fatherChildGroups = LegacyZoneElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // This differs from the parent's description only in its name and in being classified as
        // discipline FIRE and category ZONE.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList
                , newReferenceList
                , newChildGroupList
                , commandInfos
                , Discipline.FIRE 
                , ElementCategory.ZONE
                , "LegacyZoneVEAElem"
                , false
                , 14
        );

    } // createElementTypeDescription


    /**
     * Creates the feature arrays of this element.
     */
    private void initArrays() {
        // create arrays
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        // The counts repeat those of LegacyZoneElem, because this type adds no features.
        featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // Also resets the alarm delays through the inherited override.
        initDerivedPropertiesArrays();
    } // initArrays


    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.ds.DsElement#getElementTypeDescription()
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    } // getElementTypeDescription


    /**
     * Returns the description of this element type,
     * creating it on first use.
     * @return Reference to ElementTypeDescription for this Elementtype.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    } // elementTypeDescription


    /**
     * Returns a copy of the array of the class names of this element
     * and all its superelements, excluding the package name.
     * @return String array with the element names.
     */
    public String[] getSuperElements() {
        final String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    } // getSuperElements


    /**
     * Defines Commands of this element
     */
    public interface Commands extends LegacyZoneElem.Commands {
    } // Commands





}
