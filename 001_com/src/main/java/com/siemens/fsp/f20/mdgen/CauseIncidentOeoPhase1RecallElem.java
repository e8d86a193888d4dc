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
 * Element/Quicklet 'CauseIncidentOeoPhase1RecallElem'. 
 * 
 * Inherits properties, references,... from: 
 * <ul>
 *   <li><i>CauseIncidentOeoPhase1RecallElem</i></li>
 *   <li><i>ApplicationObjectInterface</i></li>
 *   <li><i>CauseIncidentElem</i></li>
 *   <li><i>ConfigurationAppendixableInterface</i></li>
 *   <li><i>EposElement</i></li>
 *   <li><i>FC20Element</i></li>
 *   <li><i>ReferenceableInterface</i></li>
 * </ul>
 */
public class CauseIncidentOeoPhase1RecallElem extends CauseIncidentElem {


    /** Number of int properties containted in this element. */
    private static final int INT_PROPERTIES_COUNT = 3;

    /** Number of long properties containted in this element. */
    private static final int LONG_PROPERTIES_COUNT = 1;

    /** Number of Object properties containted in this element. */
    private static final int OBJECT_PROPERTIES_COUNT = 7;

    /** Number of child groups containted in this element. */
    private static final int CHILD_GROUPS_COUNT = 2;

    /** Number of references containted in this element. */
    private static final int REFERENCES_COUNT = 1;

    /** Super elements. */
    private static final String[] superElements = {
        "CauseIncidentOeoPhase1RecallElem",
        "ApplicationObjectInterface",
        "CauseIncidentElem",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface"
    };

    /** The <i>ElementTypeDescription</i>. */
    private static ElementTypeDescription elementTypeDescription = null;

    /***************************************************************************
    * Constructor.
    *
    * @param dsElementInitializerObject Init-Object used for element initialization 
    **************************************************************************/
    protected CauseIncidentOeoPhase1RecallElem(DsElementInitializerObject dsElementInitializerObject) {
        // The superclass constructor runs first, so anything it does cannot yet rely on this
        // class's type description.
        super(dsElementInitializerObject);
        // The description is built once per class and shared by every instance; the null check is
        // not synchronized, so two threads constructing the first instance at the same time may
        // each build one, and the last assignment wins.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /***************************************************************************
    * Constructor with fields.
    *
    * @param propertiesAndReferences Contains the field-values an references
    *
    * @exception QuickletException May be thrown by {@link AbstractDsElement#setFields}
    **************************************************************************/
    public CauseIncidentOeoPhase1RecallElem(Map propertiesAndReferences) throws QuickletException {
        // Every public constructor goes through the protected one first so the shared type
        // description exists before the field arrays are sized and filled.
        this(dsElementInitializerObject);
        // The arrays must be allocated before setFields writes into them; reversing these two
        // lines leaves setFields without storage for the values.
        initArrays();
        // Values from the map are stored into the arrays sized by the count constants, so each map
        // entry has to match a feature declared in the type description.
        setFields(propertiesAndReferences);
    }

    /***************************************************************************
     * Constructor with buffer.
     *
     * @param buffer DecodeData data from here to initialize the quicklet
     * @exception QuickletException May be thrown by {@link AbstractDsElement#decode}
     **************************************************************************/
    public CauseIncidentOeoPhase1RecallElem(DecodeData buffer) throws QuickletException {
        // The type description exists before decoding, so the buffer is read against this class's
        // feature layout.
        this(dsElementInitializerObject);
        initArrays();

        // Decoding happens only after initArrays, because it fills the freshly allocated arrays; a
        // failure here surfaces as QuickletException and leaves the object partly filled.
        decode(buffer);
    }

    /***************************************************************************
    * Constructor.
    **************************************************************************/
    public CauseIncidentOeoPhase1RecallElem() throws QuickletException {
        // Even the no-argument form allocates the arrays, so a fresh element never holds null
        // feature arrays.
        this(dsElementInitializerObject);
        initArrays();
    }

    /***************************************************************************
    * Create ElementTypeDescription.
    **************************************************************************/
    private static void createElementTypeDescription() {
        // CauseIncidentOeoPhase1RecallElem
        PropertyDescription[]   propertyList = new PropertyDescription [] {};
        // This class declares no properties, references or child groups of its own; the merge
        // below therefore only copies the parent's lists.
        ReferenceDescription[]  referenceList = new ReferenceDescription [] {};
        ChildGroupDescription[] childGroupList = new ChildGroupDescription [] {};
        // The only command this type lists is setting the customer text.
        CommandInfo [] commandInfos = new CommandInfo [] {CommandPoolImpl.rqSetCustomerText};

        // Merge with inherited fields.

        // ------------------------------ propertyList  -----------------------
        PropertyDescription [] fatherProperties = CauseIncidentElem.elementTypeDescription().getPropertyList();

        // The result is the parent's properties followed by this class's own; with an empty own
        // list it is an exact copy of the parent's properties, in the same order.
        PropertyDescription [] newPropertyList = new PropertyDescription [fatherProperties.length + propertyList.length];

        // Inherited entries keep their parent indices, so index-based access written for the
        // parent stays valid for this type.
        System.arraycopy (fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        // Own entries go after the inherited ones, starting at index fatherProperties.length.
        System.arraycopy (propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        // ------------------------------- referenceList ----------------------
        ReferenceDescription [] fatherReferences = CauseIncidentElem.elementTypeDescription().getReferenceList();
        // References are merged in the same way: parent first, own entries appended, length equal
        // to the sum of both.
        ReferenceDescription [] newReferenceList = new ReferenceDescription [fatherReferences.length + referenceList.length];

        System.arraycopy (fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy (referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        // ------------------------------- childGroupList ---------------------
        ChildGroupDescription [] fatherChildGroups = CauseIncidentElem.elementTypeDescription().getChildGroupList();
        // Child groups are merged the same way; the result is the parent's groups unchanged,
        // because this class adds none.
        ChildGroupDescription [] newChildGroupList = new ChildGroupDescription [fatherChildGroups.length + childGroupList.length];

        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // The last argument is a plain number passed straight through; this type passes 14.
        elementTypeDescription = elementServices.createElementTypeDescription (newPropertyList,
                                                                               newReferenceList,
                                                                               newChildGroupList,
                                                                               commandInfos,
                                                                               Discipline.FIRE,
                                                                               ElementCategory.CAUSE_OEO,
                                                                               "CauseIncidentOeoPhase1RecallElem",
                                                                               false,
                                                                               14);
    } // end createElementTypeDescription

    /**
     * Initialize field-arrays.
     */
    private void initArrays() {
        // These sizes must match the features in the merged type description, which come entirely
        // from CauseIncidentElem; if one of them is too small, filling the array from a map or
        // buffer fails on an index out of range.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Child groups and references get their own list objects, sized by the counts, for each
        // instance.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        // Derived property arrays are set up after the base arrays and may use them.
        initDerivedPropertiesArrays();
    } // end initArrays

    /***************************************************************************
     * Get the element's '<i>ElementTypeDescription</i>'.
     *
     * @return <i>ElementTypeDescription</i>
     **************************************************************************/
    @Override
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the shared description without a null check; the constructors build it first, so
        // every instance sees a non-null value.
        return elementTypeDescription;
    } // end getElementTypeDescription

    /***************************************************************************
     * Get the <i>ElementTypeDescription</i> object of this element type.
     *
     * @return the <i>ElementTypeDescription</i> object of this element type
     **************************************************************************/
    public static ElementTypeDescription elementTypeDescription() {
        // The type description is built lazily, so a subclass or another caller can fetch it
        // without an instance; this is not synchronized either.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }

        return elementTypeDescription;
    } // end elementTypeDescription

    /***************************************************************************
     * Get the superelements.
     *
     * @return String-array containing the superelemnts. Rootelement has no superelements
     **************************************************************************/
    @Override
    public String[] getSuperElements() {

        final String[] arrayToReturn;
        // A copy is returned so callers cannot change the shared static array; the first entry is
        // this class's own name.
        arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

        return arrayToReturn;
    } // end getSuperElements

    //==== Inner interface ========================================================
    /***************************************************************************
     * Summarize all commands of this element and its father elements.
     **************************************************************************/
    public interface Commands extends CauseIncidentElem.Commands {
        // commands have to be added individually when needed.

    } // InnerClass Commands

} // end class CauseIncidentOeoPhase1RecallElem
