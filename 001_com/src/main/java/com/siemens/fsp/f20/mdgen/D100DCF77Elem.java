/*
 * Defines an element type under LegacySystemUnitElem that adds one child group, incidentFault,
 * holding an IncidentLegacyFaultOtherElem, plus one command. A single static
 * ElementTypeDescription is built on first use, either by the protected constructor or by
 * elementTypeDescription(). It is made by appending this type's own property, reference and child
 * group lists to the parent's lists. Each public constructor chains to the protected one so the
 * description exists, then calls initArrays() to size this instance's feature arrays, and then
 * fills them from a map, fills them from decode data, or leaves them as created.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class D100DCF77Elem extends LegacySystemUnitElem {

    /**
     * initArrays() allocates the int, short, long and object property arrays of featureArray with
     * these fixed lengths for every instance of this type.
     */
    private static final int INT_PROPERTIES_COUNT = 2;

    private static final int SHORT_PROPERTIES_COUNT = 1;

    private static final int LONG_PROPERTIES_COUNT = 1;

    private static final int OBJECT_PROPERTIES_COUNT = 5;

    /**
     * Sizes both the local child group array in createElementTypeDescription and the instance
     * child list in initArrays(), so it must match the childGroup_ index constants, here only
     * index 0.
     */
    private static final int CHILD_GROUPS_COUNT = 1;

    /**
     * The child group index to access the "incidentFault" feature.
     */
    protected static final int childGroup_incidentFault = 0;

    /**
     * This type comes first, then the other type names it counts as, in alphabetical order;
     * getSuperElements() hands out copies of this array.
     */
    private static final String[] superElements = new String[] {
            "D100DCF77Elem",
            "ApplicationObjectInterface",
            "EposElement",
            "HostedElement",
            "LegacyElement",
            "LegacySystemUnitElem",
            "ReferenceableInterface",
    };

    /**
     * Shared by all instances and null until createElementTypeDescription() assigns it.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Instantiates the element type D100DCF77Elem and makes sure the
     * type description exists.
     * 
     * @param dsElementInitializerObject The
     *        <code>dsElementInitializerObject</code> object.
     */
    protected D100DCF77Elem(
            final DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The null check means the description is built once, and every later instance reuses it.
        if (D100DCF77Elem.elementTypeDescription == null) {
            D100DCF77Elem.createElementTypeDescription();
        }
    }

    /**
     * Instantiates the element D100DCF77Elem with the specified
     * values for the type.
     * 
     * @param propertiesAndReferences the properties and references mapped to their names.
     * @throws QuickletException
     */
    public D100DCF77Elem(
            final Map propertiesAndReferences)
            throws QuickletException {
        // Chaining first guarantees the shared description exists before initArrays() and
        // setFields run.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // setFields needs the arrays that initArrays() just created, so these two calls must stay
        // in this order.
        setFields(propertiesAndReferences);
    }

    /**
     * Instantiates the element D100DCF77Elem loading its values from the decode data.
     * 
     * @param buffer the decode data to load the values from.
     * @throws QuickletException
     */
    public D100DCF77Elem(
            final DecodeData buffer)
            throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // Decoding likewise needs the arrays from initArrays() to exist first.
        decode(buffer);
    }

    /**
     * Default constructor.
     */
    public D100DCF77Elem()
            throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Only the arrays are created; nothing from a map or from decode data is written into
        // them.
        initArrays();
    }

    /**
     * For properties, references and child groups alike, the method makes a new array whose length
     * is the parent's length plus this type's own. Parent entries go first and own entries after
     * them. For example, if the parent had 3 child groups, incidentFault would sit at position 3
     * of newChildGroupList.
     */
    private static void createElementTypeDescription() {

        final PropertyDescription[] propertyList = new PropertyDescription[0];

        final ReferenceDescription[] referenceList = new ReferenceDescription[0];

        // Child list generation.

        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[D100DCF77Elem.CHILD_GROUPS_COUNT];

        // The group index is passed in along with the name, the CONFIG category and the held type
        // name. The DsElement class is loaded through classForName only when dsElementClass is
        // still null, and the result is cached there.
        childGroupList[D100DCF77Elem.childGroup_incidentFault] = AbstractDsElement.elementServices.createChildGroupDescription(
                "incidentFault",
                FeatureCategory.CONFIG,
                "IncidentLegacyFaultOtherElem",
                true,
                1, 1,
                false,
                D100DCF77Elem.childGroup_incidentFault,
                8,
                (D100DCF77Elem.dsElementClass == null ? (D100DCF77Elem.dsElementClass = D100DCF77Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : D100DCF77Elem.dsElementClass),
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // End of child generation

        final CommandInfo [] commandInfos =  {
            CommandPoolImpl.N_RUECKSTELLEN,
        };

        // Filling property list to create the ElementTypeDescription
        final PropertyDescription[] fatherProperties = LegacySystemUnitElem.elementTypeDescription().getPropertyList();
        // propertyList is empty, so the combined list holds exactly the parent's properties.
        final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        // Filling reference list to create the ElementTypeDescription
        final ReferenceDescription[] fatherReferences = LegacySystemUnitElem.elementTypeDescription().getReferenceList();
        final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length +
                referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // Filling child group list to create the ElementTypeDescription
        final ChildGroupDescription[] fatherChildGroups = LegacySystemUnitElem.elementTypeDescription().getChildGroupList();
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length +
                childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        // Own child groups start at index fatherChildGroups.length, after all parent groups.
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // The field is assigned last, so if any step above throws, it stays null and the next call
        // retries the build.
        D100DCF77Elem.elementTypeDescription =
            AbstractDsElement.elementServices.createElementTypeDescription(
                    newPropertyList,
                    newReferenceList,
                    newChildGroupList,
                    commandInfos,
                    Discipline.SYSTEM,
                    ElementCategory.DCF77,
                    "D100DCF77Elem",
                    false,
                    10);
    }

    /**
     * Creates the property arrays and the child group list of the
     * feature array with the sizes of this element type.
     */
    private void initArrays() {
        // Property arrays are created.
        this.featureArray.intProperties = new int[D100DCF77Elem.INT_PROPERTIES_COUNT];

        this.featureArray.shortProperties = new short[D100DCF77Elem.SHORT_PROPERTIES_COUNT];

        this.featureArray.longProperties = new long[D100DCF77Elem.LONG_PROPERTIES_COUNT];

        this.featureArray.objectProperties = new Object[D100DCF77Elem.OBJECT_PROPERTIES_COUNT];

        // Child group list is created.
        this.featureArray.childGroupList = createList(D100DCF77Elem.CHILD_GROUPS_COUNT);

        // creating property set arrays
        initDerivedPropertiesArrays();
    }

    /**
     * Reads the field without a null check; any instance already built it through the protected
     * constructor.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return D100DCF77Elem.elementTypeDescription;
    }

    /**
     * Builds the description on demand, so it works without an instance; addToIncidentFault and
     * removeFromIncidentFault use it.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (D100DCF77Elem.elementTypeDescription == null) {
            D100DCF77Elem.createElementTypeDescription();
        }
        return D100DCF77Elem.elementTypeDescription;
    }

    public String[] getSuperElements() {

        // The copy keeps callers from changing the shared superElements array.
        final String[] arrayToReturn = new String[D100DCF77Elem.superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0,  D100DCF77Elem.superElements.length);
        return arrayToReturn;
    }

    public IncidentLegacyFaultOtherElem getIncidentFault() {
        // Casts the single child at group index 0; a stored object of another type would raise
        // ClassCastException here.
        return (IncidentLegacyFaultOtherElem) this.featureArray.childGroupList.getSingle(D100DCF77Elem.childGroup_incidentFault);
    }

    public int addToIncidentFault(final IncidentLegacyFaultOtherElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The group description is looked up by index 0, and the int from addChild is returned
        // unchanged.
        return this.addChild(
                child,
                D100DCF77Elem.elementTypeDescription().getChildGroupDescription(D100DCF77Elem.childGroup_incidentFault));
    }

    public int removeFromIncidentFault(final IncidentLegacyFaultOtherElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.removeChild(
                child,
                D100DCF77Elem.elementTypeDescription().getChildGroupDescription(D100DCF77Elem.childGroup_incidentFault));
    }

    /**
     * Holds the cached DsElement class once createElementTypeDescription has loaded it.
     */
    static Class dsElementClass;

    /**
     * @see java.lang.Class#forName(java.lang.String)
     */
    static Class classForName(
            final String className) {
        try {
            // The checked ClassNotFoundException is rethrown as NoClassDefFoundError, an Error, so
            // the inline call in createElementTypeDescription needs no try block.
            return Class.forName(className);
        } catch (final ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Adds this type's command constant to those inherited from the parent's Commands.
     */
    public interface Commands
            extends LegacySystemUnitElem.Commands {
        Command N_RUECKSTELLEN = Command.N_RUECKSTELLEN;
    }

}
