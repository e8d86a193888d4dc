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
 * <code>LineAudioRiserLoop1Elem</code>, a fire line element
 * supporting the command to set the customer text.
 */

public class LineAudioRiserLoop1Elem extends LineAudioRiserElem {

    /** The number of integer properties including derived properties associated to this element. */
    private static final int INT_PROPERTIES_COUNT = 13;

    /** The number of long integer properties including derived properties associated to this element. */
    private static final int LONG_PROPERTIES_COUNT = 4;

    /** The number of booleans including derived properties associated to this element. */
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;

    /** The number of object properties including derived properties associated to this element. */
    private static final int OBJECT_PROPERTIES_COUNT = 11;

    /** The count of childGroups associated to this element. */
    private static final int CHILD_GROUPS_COUNT = 5;

    /**
     * Array of the class names of this element and all its superelements.
     * Names exclude the package name.
     * @see #getSuperElements()
     */
    private static final String[] superElements = {"LineAudioRiserLoop1Elem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "LineAudioRiserElem", "LineInterface", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface"};

    /**
     * Reference to ElementTypeDescription for this Elementtype.
     */
    private static ElementTypeDescription elementTypeDescription = null;


    /**
     * Initializes an <code>LineAudioRiserLoop1Elem</code> (DS element)
     * and calls the super constructor.
     * <p>
     * <b>Do not instantiate an element with this constructor!</b><br>
     * Instantiation of <code>ds</code> elements shall be performed
     * by the <b>model controller</b> only.
     * </p>
     * @param dsElementInitializerObject
     *            Carrier for LCS data required to instantiate a DS element in the application.
     */
    protected LineAudioRiserLoop1Elem(DsElementInitializerObject dsElementInitializerObject) {
        // The super constructor builds the LineAudioRiserElem description first, and this class's
        // description copies it.
        super(dsElementInitializerObject);
        
        // the type description is created once, on first use
        if (elementTypeDescription == null) {
            // Created once per class; this check is not synchronized.
            createElementTypeDescription();
        }
    } // LineAudioRiserLoop1Elem (constructor with dsElementInitializerObject)


    /**
     * Initializes an <code>LineAudioRiserLoop1Elem</code> (DS element) and sets its fields.
     * @param propertiesAndReferences The parameter values and reference IDs for the properties and references of this element, to be set at creation of this element.
     * @throws com.siemens.fsp.quickstep.loader.QuickletException
     *                thrown if the fields cannot be set
     */
    public LineAudioRiserLoop1Elem(Map propertiesAndReferences)
    throws QuickletException
    {
        // The arrays must exist before setFields.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }  // LineAudioRiserLoop1Elem (constructor with propertiesAndReferences)


    /**
     * Initializes an <code>LineAudioRiserLoop1Elem</code> (DS element)
     * from a buffer with encoded data
     * @param buffer  buffer with encoded data
     * @throws com.siemens.fsp.quickstep.loader.QuickletException
     *                  thrown if the data cannot be decoded
     */
    public LineAudioRiserLoop1Elem (DecodeData buffer)
    throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays must exist before decode fills them.
        initArrays();
        decode(buffer);
    } // ctor with DecodeData


    /**
     * Initializes an <code>LineAudioRiserLoop1Elem</code> (DS element).
     * @throws com.siemens.fsp.quickstep.loader.QuickletException
     */
    public LineAudioRiserLoop1Elem()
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

        // Commands of this element type
        CommandInfo[] commandInfos = new CommandInfo[1];
        // This is the only command list entry, so this type's commands are replaced by it rather
        // than added to the inherited ones.
        commandInfos[0] = CommandPoolImpl.rqSetCustomerText;

        // Create a new PropertyDescription[] from
        // inherited and own PropertyDescriptions
        PropertyDescription[] fatherProperties = LineAudioRiserElem.elementTypeDescription().getPropertyList();
        // No own properties, so the inherited order and indices are kept unchanged.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        // Create a new ReferenceDescription[] from
        // inherited and own ReferenceDescriptions
        ReferenceDescription[] fatherReferences = LineAudioRiserElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);


        // Create a new ChildGroupDescription[] from
        // inherited and own ChildGroupDescriptions
        ChildGroupDescription[] fatherChildGroups = LineAudioRiserElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Only the name, the command list, and discipline FIRE with category LINE differ from the
        // parent description.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList
                , newReferenceList
                , newChildGroupList
                , commandInfos
                , Discipline.FIRE
                , ElementCategory.LINE
                , "LineAudioRiserLoop1Elem"
                , false
                , 36
        );

    } // createElementTypeDescription


    /**
     * Creates the feature arrays of this element.
     */
    private void initArrays() {
        // create arrays
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        // There is no short array here, unlike the zone elements, but a boolean array sized 3 is
        // created.
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
// Resets the derived slots after all arrays have been created.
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
    public interface Commands extends LineAudioRiserElem.Commands {
    } // Commands





} // LineAudioRiserLoop1Elem
