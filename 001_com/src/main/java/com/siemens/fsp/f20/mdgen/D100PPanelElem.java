/*
 * Defines an element type under LegacyPanelElem that adds no properties, references or child
 * groups of its own to its type description, only five commands. Its static ElementTypeDescription
 * is built lazily, as in the sibling element types, by joining the parent's lists with empty own
 * lists, so the result carries exactly the parent's entries. Every public constructor chains to
 * the protected constructor to make sure the description exists. It then calls initArrays(), which
 * sizes the property arrays, a child list of 6 groups and a reference list of 1. Finally it fills
 * values from a map or from decode data, or leaves them unset.
 */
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

public class D100PPanelElem extends LegacyPanelElem {

    /**
     * initArrays() uses these as the lengths of the int, short, long and object property arrays
     * for each instance.
     */
    private static final int INT_PROPERTIES_COUNT = 4;

    private static final int SHORT_PROPERTIES_COUNT = 1;

    private static final int LONG_PROPERTIES_COUNT = 4;

    private static final int OBJECT_PROPERTIES_COUNT = 10;

    /**
     * Sizes the instance child list in initArrays() even though this type's own description adds
     * no child groups.
     */
    private static final int CHILD_GROUPS_COUNT = 6;

    /**
     * Sizes the instance reference list created in initArrays().
     */
    private static final int REFERENCES_COUNT = 1;

    private static final String[] superElements = new String[] {
            "D100PPanelElem",
            "ApplicationObjectInterface",
            "EposElement",
            "HostedElement",
            "LegacyElement",
            "LegacyPanelElem",
            "PanelInterface",
            "ReferenceableInterface",
    };

    /**
     * Shared by all instances and null until the first build.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Instantiates the element type D100PPanelElem and makes sure the
     * type description exists.
     * 
     * @param dsElementInitializerObject The
     *        <code>dsElementInitializerObject</code> object.
     */
    protected D100PPanelElem(
            final DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The build runs only once, and later instances reuse the stored description.
        if (D100PPanelElem.elementTypeDescription == null) {
            D100PPanelElem.createElementTypeDescription();
        }
    }

    /**
     * Instantiates the element D100PPanelElem with the specified
     * values for the type.
     * 
     * @param propertiesAndReferences the properties and references mapped to their names.
     * @throws QuickletException
     */
    public D100PPanelElem(
            final Map propertiesAndReferences)
            throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // setFields relies on the arrays from initArrays(), so the two calls must keep this order.
        setFields(propertiesAndReferences);
    }

    /**
     * Instantiates the element D100PPanelElem loading its values from the decode data.
     * 
     * @param buffer the decode data to load the values from.
     * @throws QuickletException
     */
    public D100PPanelElem(
            final DecodeData buffer)
            throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // Decoding likewise needs the arrays to exist first.
        decode(buffer);
    }

    /**
     * Default constructor.
     */
    public D100PPanelElem()
            throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Arrays are created, but no values are loaded into them.
        initArrays();
    }

    /**
     * All three own lists are empty, so each combined array has the parent's length and content.
     * For example, a parent with 5 properties yields a 5-entry newPropertyList.
     */
    private static void createElementTypeDescription() {

        final PropertyDescription[] propertyList = new PropertyDescription[0];

        final ReferenceDescription[] referenceList = new ReferenceDescription[0];

        // Child list generation.

        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        // The five commands are passed unchanged into the description.
        final CommandInfo [] commandInfos =  {
            CommandPoolImpl.N_REDUZIERBETR,
            CommandPoolImpl.N_VERSION,
            CommandPoolImpl.N_VOLLBETR,
            CommandPoolImpl.N_VPOOL_LOE,
            CommandPoolImpl.N_V_DATEN_PRUEF,
        };

        // Filling property list to create the ElementTypeDescription
        final PropertyDescription[] fatherProperties = LegacyPanelElem.elementTypeDescription().getPropertyList();
        final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        // Filling reference list to create the ElementTypeDescription
        final ReferenceDescription[] fatherReferences = LegacyPanelElem.elementTypeDescription().getReferenceList();
        final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length +
                referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // Filling child group list to create the ElementTypeDescription
        final ChildGroupDescription[] fatherChildGroups = LegacyPanelElem.elementTypeDescription().getChildGroupList();
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length +
                childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // The field is assigned last, so a failure above leaves it null and the next call retries.
        D100PPanelElem.elementTypeDescription =
            AbstractDsElement.elementServices.createElementTypeDescription(
                    newPropertyList,
                    newReferenceList,
                    newChildGroupList,
                    commandInfos,
                    Discipline.SYSTEM,
                    ElementCategory.PANEL,
                    "D100PPanelElem",
                    false,
                    27);
    }

    /**
     * Creates the property arrays, the child group list and the reference
     * list of the feature array with the sizes of this element type.
     */
    private void initArrays() {
        // Property arrays are created.
        this.featureArray.intProperties = new int[D100PPanelElem.INT_PROPERTIES_COUNT];

        this.featureArray.shortProperties = new short[D100PPanelElem.SHORT_PROPERTIES_COUNT];

        this.featureArray.longProperties = new long[D100PPanelElem.LONG_PROPERTIES_COUNT];

        this.featureArray.objectProperties = new Object[D100PPanelElem.OBJECT_PROPERTIES_COUNT];

        // Child group list is created.
        this.featureArray.childGroupList = createList(D100PPanelElem.CHILD_GROUPS_COUNT);

        // Reference list created.
        this.featureArray.referenceList = createList(D100PPanelElem.REFERENCES_COUNT);

        // creating property set arrays
        initDerivedPropertiesArrays();
    }

    /**
     * Instances can skip the null check because their construction already built the description.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return D100PPanelElem.elementTypeDescription;
    }

    /**
     * Builds on demand, so callers without an instance still get the description.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (D100PPanelElem.elementTypeDescription == null) {
            D100PPanelElem.createElementTypeDescription();
        }
        return D100PPanelElem.elementTypeDescription;
    }

    public String[] getSuperElements() {

        // The copy keeps the shared superElements array unchanged by callers.
        final String[] arrayToReturn = new String[D100PPanelElem.superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0,  D100PPanelElem.superElements.length);
        return arrayToReturn;
    }

    /**
     * Declares no constants of its own and only inherits those of the parent's Commands.
     */
    public interface Commands
            extends LegacyPanelElem.Commands {
    }

}
