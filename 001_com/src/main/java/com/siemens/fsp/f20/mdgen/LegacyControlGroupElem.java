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
 * Abstract base for the legacy control group elements; it adds no properties, references, child
 * groups or commands of its own and passes on those of LegacyElement unchanged.
 */
public abstract class LegacyControlGroupElem extends LegacyElement implements ControlGroupInterface {



    // ------------------------------------------------------------
    // properties count data for memory allocation
    // ------------------------------------------------------------

    private static final int INT_PROPERTIES_COUNT = 2;

    /**
     * These counts size the feature arrays in initArrays; each array index used by a property must
     * stay below its count, or an access fails with ArrayIndexOutOfBoundsException.
     */
    private static final int SHORT_PROPERTIES_COUNT = 1;

    private static final int LONG_PROPERTIES_COUNT = 1;

    private static final int OBJECT_PROPERTIES_COUNT = 5;


    // ------------------------------------------------------------
    // The names of the super elements
    // ------------------------------------------------------------

    private static final String[] superElements = new String[] {"LegacyControlGroupElem", //$NON-NLS-1$
            "ApplicationObjectInterface", //$NON-NLS-1$
            "ControlGroupInterface", //$NON-NLS-1$
            "EposElement", //$NON-NLS-1$
            "HostedElement", //$NON-NLS-1$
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
                ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        // get the command list
                CommandInfo[] commandInfos = new CommandInfo[0];

        // get the property list of this element
        // and the SuperElements
        PropertyDescription[] fatherProperties = LegacyElement.elementTypeDescription().getPropertyList();
        // The merged list keeps the father's entries first, so indices given out by LegacyElement
        // still point to the same descriptions here. With an empty own list the merged list is a
        // copy of the father's.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        // get the reference list of this element
        // and the SuperElements
        ReferenceDescription[] fatherReferences = LegacyElement.elementTypeDescription().getReferenceList();
        // Same merge for references: father's entries first, then this element's, which are none
        // here.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        // get the child group list of this element
        // and the SuperElements
        ChildGroupDescription[] fatherChildGroups = LegacyElement.elementTypeDescription().getChildGroupList();
        // Same merge for child groups; with no own child groups the result equals the father's
        // list in length and order.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // create the element type description
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
                newChildGroupList, commandInfos, Discipline.NONE, ElementCategory.UNDEFINED, "LegacyControlGroupElem", //$NON-NLS-1$
                false, 9);
    }


    // ------------------------------------------------------------
    // initializes the arrays for the features
    // ------------------------------------------------------------
    private void initArrays() {
        // Each array is replaced with a fresh one, so any values written by a super constructor
        // into featureArray are dropped at this point.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Runs after the plain arrays exist, in case the derived arrays depend on them.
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
    protected LegacyControlGroupElem(DsElementInitializerObject dsElementInitializerObject) {
        // The super constructor runs first, so LegacyElement's description can already exist when
        // createElementTypeDescription asks for it.
        super(dsElementInitializerObject);
        // Lazy, unsynchronized creation: two threads constructing the first instance at the same
        // time may both build the description, and the last one written wins.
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
    public LegacyControlGroupElem(Map propertiesAndReferences) throws QuickletException {
        // Passes the inherited static initializer object, so the type description exists before
        // the arrays are sized and the fields are set.
        this(dsElementInitializerObject);
        // The arrays must exist before setFields, because the values are stored in them.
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
    public LegacyControlGroupElem(DecodeData buffer) throws QuickletException {

        // Runs the description and array setup before decode, so decode fills arrays that already
        // have their full size.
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
    public LegacyControlGroupElem() throws QuickletException {
        // Gives empty arrays only; the fields keep the Java defaults until set.
        this(dsElementInitializerObject);
        initArrays();
    }


    /**
     * Returns the element type description of this element.
     * 
     * @see DsElement#getElementTypeDescription()
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the static field directly. Before the first constructor or static accessor call
        // it is null.
        return elementTypeDescription;
    }

    /**
     * Static accessor used by subclasses to merge their lists onto this element's lists. It builds
     * the description on first use.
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
        // The copy keeps the shared static array from being changed through the returned
        // reference.
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;

    }

    /**
     * Adds no commands; it only joins the command sets of both parents.
     */
    public interface Commands extends ControlGroupInterface.Commands, LegacyElement.Commands {

    }



}
