package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Evacuation control group: adds one child group, legacyControls, which holds
 * LegacyControlEvacElem children on top of the lists it inherits.
 */
public class LegacyControlGroupEvacElem extends LegacyControlGroupElem {



    // ------------------------------------------------------------
    // properties count data for memory allocation
    // ------------------------------------------------------------

    private static final int INT_PROPERTIES_COUNT = 2;

    /**
     * Same counts as the parent. Since initArrays replaces the parent's arrays, these must cover
     * every slot the inherited properties use.
     */
    private static final int SHORT_PROPERTIES_COUNT = 1;

    private static final int LONG_PROPERTIES_COUNT = 1;

    private static final int OBJECT_PROPERTIES_COUNT = 5;


    // ------------------------------------------------------------
    // child group data for memory allocation
    // ------------------------------------------------------------

    private static final int CHILD_GROUPS_COUNT = 1;

    /**
     * Index of legacyControls both in the local childGroupList and in featureArray.childGroupList.
     * It is 0 because it is the only own child group.
     */
    protected static final int childGroup_legacyControls = 0;


    // ------------------------------------------------------------
    // The names of the super elements
    // ------------------------------------------------------------

    private static final String[] superElements = new String[] {"LegacyControlGroupEvacElem", //$NON-NLS-1$
            "ApplicationObjectInterface", //$NON-NLS-1$
            "ControlGroupInterface", //$NON-NLS-1$
            "EposElement", //$NON-NLS-1$
            "HostedElement", //$NON-NLS-1$
            "LegacyControlGroupElem", //$NON-NLS-1$
            "LegacyElement", //$NON-NLS-1$
            "ReferenceableInterface", //$NON-NLS-1$
    };



    // ------------------------------------------------------------
    // ElementTypeDescription
    // ------------------------------------------------------------

    /**
     * The ElementTypeDescription of this element (internal representation).
     */
    private static ElementTypeDescription elementTypeDescription = null;


    // ------------------------------------------------------------
    // creates the ElementTypeDescription
    // ------------------------------------------------------------

    private static void createElementTypeDescription() {
        // get the property list
                PropertyDescription[] propertyList = new PropertyDescription[0];
        // get the reference list
                ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // get the child group list
                ChildGroupDescription[] childGroupList = new ChildGroupDescription[CHILD_GROUPS_COUNT];
        // The arguments after the name are the config category, the child type name, the flag
        // value true, this group's index, 1024, the flag value true, 0 and 8, then the DsElement
        // class, which is loaded once and cached in dsElementClass, and the child-group codec.
        childGroupList[childGroup_legacyControls] = elementServices.createChildGroupDescription("legacyControls", //$NON-NLS-1$
                FeatureCategory.CONFIG, "LegacyControlEvacElem", //$NON-NLS-1$
                true, childGroup_legacyControls, 1024, true, 0, 8,
                (dsElementClass == null)
                        ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) 
                        : dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        // get the command list
                CommandInfo[] commandInfos = new CommandInfo[0];

        // get the property list of this element
        // and the SuperElements
        PropertyDescription[] fatherProperties = LegacyControlGroupElem.elementTypeDescription().getPropertyList();
        // The father's properties come first so inherited indices stay valid; no own properties
        // are added.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        // get the reference list of this element
        // and the SuperElements
        ReferenceDescription[] fatherReferences = LegacyControlGroupElem.elementTypeDescription().getReferenceList();
        // Only the father's references, in the same order, since the own list is empty.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        // get the child group list of this element
        // and the SuperElements
        ChildGroupDescription[] fatherChildGroups = LegacyControlGroupElem.elementTypeDescription().getChildGroupList();
        // The father's groups go first, then legacyControls. If the father ever gets child groups,
        // legacyControls is no longer at position 0 in the merged list, while
        // childGroup_legacyControls stays 0.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // create the element type description
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
                newChildGroupList, commandInfos, Discipline.SYSTEM, ElementCategory.GROUP_EVAC, "LegacyControlGroupEvacElem", //$NON-NLS-1$
                false, 10);
    }


    // ------------------------------------------------------------
    // initializes the arrays for the features
    // ------------------------------------------------------------
    private void initArrays() {
        // New arrays replace the ones LegacyControlGroupElem.initArrays already made, since that
        // method is private and runs for its own constructors only.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // The list of child group contents gets one slot, one per own child group.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // Called after all arrays, including the child group list, are in place.
        initDerivedPropertiesArrays();
    }


    // ------------------------------------------------------------
    // constructors
    // ------------------------------------------------------------

    /**
     * The protected constructor.
     * 
     * @param dsElementInitializerObject
     *            The initializer object.
     */
    protected LegacyControlGroupEvacElem(DsElementInitializerObject dsElementInitializerObject) {
        // The parent constructor first makes sure LegacyControlGroupElem's description exists, and
        // this class then merges onto it.
        super(dsElementInitializerObject);
        // Not synchronized; a race on the first instance can build the description twice, with the
        // last write kept.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }


    /**
     * The constructor, which is used when the instance of this DsElement is created dynamic.
     * 
     * @param propertiesAndReferences
     *            The properties and references with a <code>Feature</code> object as key and the value associated with it.
     * @exception QuickletException
     *                Something went wrong, setting the incoming fields.
     */
    public LegacyControlGroupEvacElem(Map propertiesAndReferences) throws QuickletException {
        // Description and arrays are set up before setFields, because the values go into those
        // arrays.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }


    /**
     * The constructor, which is used when the instance of this DsElement is created with a DecodeBuffer.
     * 
     * @param buffer
     *            The buffer for decoding this element.
     * @exception QuickletException
     *                The quicklet exception
     */
    public LegacyControlGroupEvacElem(DecodeData buffer) throws QuickletException {

        // The arrays, including the child group list, must exist before decode fills them.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }


    /**
     * The constructor, which is used by the quicklet.
     * 
     * @exception QuickletException
     *                The Quicklet Exception
     */
    public LegacyControlGroupEvacElem() throws QuickletException {
        // Leaves all feature values at their defaults and the child group empty.
        this(dsElementInitializerObject);
        initArrays();
    }


    /**
     * Returns the element type description of this element.
     * 
     * @see DsElement#getElementTypeDescription()
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Null until a constructor or elementTypeDescription() has run once.
        return elementTypeDescription;
    }

    /**
     * Builds on first call. The add and remove methods use this accessor, so they never see a null
     * description.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    // ------------------------------------------------------------
    // interface methods
    // ------------------------------------------------------------


    // *** interface LegacyElement ***


    /**
     * {@inheritDoc}
     */
    public String[] getSuperElements() {
        // make a clone out of superElements to prevent the caller from changing the internal values
        String[] arrayToReturn = new String[superElements.length];
        // A copy, so callers cannot change the shared static array.
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;

    }


    // ------------------------------------------------------------
    // methods for sub elements
    // ------------------------------------------------------------

    /**
     * Returns all sub elements of this element, which are included in the child group legacyControls.
     * 
     * @return The array with child group children of this element.
     */
    public LegacyControlEvacElem[] getLegacyControls() {
        // The typed empty array fixes the runtime type of the result, so the cast to
        // LegacyControlEvacElem[] works. With no children the result is an empty array, not null.
        return (LegacyControlEvacElem[]) featureArray.childGroupList.toArray(
                new LegacyControlEvacElem[0], 0);
    }


    /**
     * Adds an element to the child group legacyControls.
     * 
     * @param child
     *            The child element to add.
     * @return The index of the added element.
     * @exception ClassCastException
     *                Thrown, if the type of the child is not compatible with this child group. I.e. if the child group is of type
     *                DERIVED.
     * @exception IllegalArgumentException
     *                Thrown, if the child does not exist or if the child is already in a hierarchy.
     * @exception NotInConfigurationModeException
     *                Thrown, if it is not possible to add the child in its current state.
     */
    public int addToLegacyControls(LegacyControlEvacElem child) throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        // The group is looked up by childGroup_legacyControls in the merged description, so that
        // index has to match the group's position there.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_legacyControls));
    }


    /**
     * Removes an element from the child group legacyControls.
     * 
     * @param child
     *            The child to remove.
     * @return The former index of the element which will be removed.
     * @exception ClassCastException
     *                Thrown, if the type of the child is not compatible with this child group. I.e. if the child group is of type
     *                DERIVED.
     * @exception IllegalArgumentException
     *                Thrown, if the child does not exist.
     * @exception NotInConfigurationModeException
     *                Thrown, if it is not possible to remove the child in its current state.
     */
    public int removeFromLegacyControls(LegacyControlEvacElem child) throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        // Uses the same description lookup as addToLegacyControls, so add and remove refer to the
        // same group.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_legacyControls));
    }

    /**
     * Adds no commands of its own.
     */
    public interface Commands extends LegacyControlGroupElem.Commands {

    }

    // See JLS 2nd edition, 12.14.1 "Interim Implementation of Class Literals"
    static Class dsElementClass;

    /**
     * Turns a missing class into a NoClassDefFoundError. This is an Error, not a checked
     * exception, so it can be thrown from the static description setup.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Only the message is kept; the ClassNotFoundException is not attached as the cause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
