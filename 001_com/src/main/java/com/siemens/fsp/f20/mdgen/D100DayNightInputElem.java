/*
 * Defines an element type under LegacySystemUnitElem that adds two child groups, incidentInfo
 * holding an IncidentLegacyInfoSystemElem and incidentTechnical holding an
 * IncidentLegacyTechnicalOtherElem, plus two commands. A single static ElementTypeDescription is
 * built on first use by the protected constructor or by elementTypeDescription(). It joins the
 * parent's property, reference and child group lists with this type's own. Every public
 * constructor chains to the protected one, sizes the instance feature arrays through initArrays(),
 * and then loads values from a map or from decode data, or loads none. Child access and changes go
 * through the two group index constants, 0 and 1.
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

public class D100DayNightInputElem extends LegacySystemUnitElem {

    /**
     * initArrays() uses these as the lengths of the int, short, long and object property arrays of
     * featureArray for each instance.
     */
    private static final int INT_PROPERTIES_COUNT = 2;

    private static final int SHORT_PROPERTIES_COUNT = 1;

    private static final int LONG_PROPERTIES_COUNT = 1;

    private static final int OBJECT_PROPERTIES_COUNT = 5;

    /**
     * Sizes both the local child group array in createElementTypeDescription and the instance
     * child list in initArrays(). It must cover both index constants, 0 and 1; a lower count would
     * make the second assignment below throw ArrayIndexOutOfBoundsException.
     */
    private static final int CHILD_GROUPS_COUNT = 2;

    /**
     * The child group index to access the "incidentInfo" feature.
     */
    protected static final int childGroup_incidentInfo = 0;

    /**
     * The child group index to access the "incidentTechnical" feature.
     */
    protected static final int childGroup_incidentTechnical = 1;

    /**
     * The own type name comes first, then the type names it also counts as, in alphabetical order;
     * getSuperElements() returns copies.
     */
    private static final String[] superElements = new String[] {
            "D100DayNightInputElem",
            "ApplicationObjectInterface",
            "EposElement",
            "HostedElement",
            "LegacyElement",
            "LegacySystemUnitElem",
            "ReferenceableInterface",
    };

    /**
     * Shared by all instances and null until createElementTypeDescription() sets it.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Instantiates the element type D100DayNightInputElem and makes sure the
     * type description exists.
     * 
     * @param dsElementInitializerObject The
     *        <code>dsElementInitializerObject</code> object.
     */
    protected D100DayNightInputElem(
            final DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // This check keeps the build to a single run; later instances reuse the stored
        // description.
        if (D100DayNightInputElem.elementTypeDescription == null) {
            D100DayNightInputElem.createElementTypeDescription();
        }
    }

    /**
     * Instantiates the element D100DayNightInputElem with the specified
     * values for the type.
     * 
     * @param propertiesAndReferences the properties and references mapped to their names.
     * @throws QuickletException
     */
    public D100DayNightInputElem(
            final Map propertiesAndReferences)
            throws QuickletException {
        // Chaining first makes sure the description exists before initArrays() and setFields run.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // setFields writes into the arrays that initArrays() created, so the order of these calls
        // matters.
        setFields(propertiesAndReferences);
    }

    /**
     * Instantiates the element D100DayNightInputElem loading its values from the decode data.
     * 
     * @param buffer the decode data to load the values from.
     * @throws QuickletException
     */
    public D100DayNightInputElem(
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
    public D100DayNightInputElem()
            throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Only empty arrays are made; no map or decode data is applied.
        initArrays();
    }

    /**
     * For properties, references and child groups, the method allocates parent length plus own
     * length and copies the parent entries first, then the own entries. With a parent holding 3
     * child groups, for example, incidentInfo would land at position 3 and incidentTechnical at
     * position 4 of newChildGroupList.
     */
    private static void createElementTypeDescription() {

        final PropertyDescription[] propertyList = new PropertyDescription[0];

        final ReferenceDescription[] referenceList = new ReferenceDescription[0];

        // Child list generation.

        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[D100DayNightInputElem.CHILD_GROUPS_COUNT];

        // The group index 0 is passed in along with the name, the CONFIG category and the held
        // type name. This first call loads the DsElement class through classForName if
        // dsElementClass is null, and caches it there.
        childGroupList[D100DayNightInputElem.childGroup_incidentInfo] = AbstractDsElement.elementServices.createChildGroupDescription(
                "incidentInfo",
                FeatureCategory.CONFIG,
                "IncidentLegacyInfoSystemElem",
                true,
                1, 1,
                false,
                D100DayNightInputElem.childGroup_incidentInfo,
                8,
                (D100DayNightInputElem.dsElementClass == null ? (D100DayNightInputElem.dsElementClass = D100DayNightInputElem.classForName("com.siemens.fsp.epos.ds.DsElement")) : D100DayNightInputElem.dsElementClass),
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Built the same way with index 1. By this point dsElementClass has just been filled, so
        // the conditional reuses the cached class instead of loading it again.
        childGroupList[D100DayNightInputElem.childGroup_incidentTechnical] = AbstractDsElement.elementServices.createChildGroupDescription(
                "incidentTechnical",
                FeatureCategory.CONFIG,
                "IncidentLegacyTechnicalOtherElem",
                true,
                1, 1,
                false,
                D100DayNightInputElem.childGroup_incidentTechnical,
                9,
                (D100DayNightInputElem.dsElementClass == null ? (D100DayNightInputElem.dsElementClass = D100DayNightInputElem.classForName("com.siemens.fsp.epos.ds.DsElement")) : D100DayNightInputElem.dsElementClass),
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // End of child generation

        final CommandInfo [] commandInfos =  {
            CommandPoolImpl.N_PHYSIK_AUS,
            CommandPoolImpl.N_RUECKSTELLEN,
        };

        // Filling property list to create the ElementTypeDescription
        final PropertyDescription[] fatherProperties = LegacySystemUnitElem.elementTypeDescription().getPropertyList();
        // propertyList is empty, so the combined list has the same entries as the parent's.
        final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        // Filling reference list to create the ElementTypeDescription
        final ReferenceDescription[] fatherReferences = LegacySystemUnitElem.elementTypeDescription().getReferenceList();
        // referenceList is empty too, so this yields the parent's references alone.
        final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length +
                referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // Filling child group list to create the ElementTypeDescription
        final ChildGroupDescription[] fatherChildGroups = LegacySystemUnitElem.elementTypeDescription().getChildGroupList();
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length +
                childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        // The two own groups follow the parent's, starting at index fatherChildGroups.length and
        // kept in index order 0 then 1.
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // The field is assigned last, so a failure above leaves it null and the next call retries
        // the whole build.
        D100DayNightInputElem.elementTypeDescription =
            AbstractDsElement.elementServices.createElementTypeDescription(
                    newPropertyList,
                    newReferenceList,
                    newChildGroupList,
                    commandInfos,
                    Discipline.SYSTEM,
                    ElementCategory.DAY_NIGHT_INPUT,
                    "D100DayNightInputElem",
                    false,
                    11);
    }

    /**
     * Creates the property arrays and the child group list of the
     * feature array with the sizes of this element type.
     */
    private void initArrays() {
        // Property arrays are created.
        this.featureArray.intProperties = new int[D100DayNightInputElem.INT_PROPERTIES_COUNT];

        this.featureArray.shortProperties = new short[D100DayNightInputElem.SHORT_PROPERTIES_COUNT];

        this.featureArray.longProperties = new long[D100DayNightInputElem.LONG_PROPERTIES_COUNT];

        this.featureArray.objectProperties = new Object[D100DayNightInputElem.OBJECT_PROPERTIES_COUNT];

        // Child group list is created.
        this.featureArray.childGroupList = createList(D100DayNightInputElem.CHILD_GROUPS_COUNT);

        // creating property set arrays
        initDerivedPropertiesArrays();
    }

    /**
     * No null check is needed for instances, since their construction already ran the build.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return D100DayNightInputElem.elementTypeDescription;
    }

    /**
     * Builds the description on demand without an instance; every addTo and removeFrom method here
     * goes through it.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (D100DayNightInputElem.elementTypeDescription == null) {
            D100DayNightInputElem.createElementTypeDescription();
        }
        return D100DayNightInputElem.elementTypeDescription;
    }

    public String[] getSuperElements() {

        // The copy keeps callers from altering the shared superElements array.
        final String[] arrayToReturn = new String[D100DayNightInputElem.superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0,  D100DayNightInputElem.superElements.length);
        return arrayToReturn;
    }

    public IncidentLegacyInfoSystemElem getIncidentInfo() {
        // Casts the single child at index 0; an object of another type stored there would throw
        // ClassCastException.
        return (IncidentLegacyInfoSystemElem) this.featureArray.childGroupList.getSingle(D100DayNightInputElem.childGroup_incidentInfo);
    }

    public IncidentLegacyTechnicalOtherElem getIncidentTechnical() {
        // Same lookup for index 1, cast to the technical element type.
        return (IncidentLegacyTechnicalOtherElem) this.featureArray.childGroupList.getSingle(D100DayNightInputElem.childGroup_incidentTechnical);
    }

    public int addToIncidentInfo(final IncidentLegacyInfoSystemElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The description is looked up by index 0, and the int result of addChild is passed
        // through unchanged.
        return this.addChild(
                child,
                D100DayNightInputElem.elementTypeDescription().getChildGroupDescription(D100DayNightInputElem.childGroup_incidentInfo));
    }

    public int removeFromIncidentInfo(final IncidentLegacyInfoSystemElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.removeChild(
                child,
                D100DayNightInputElem.elementTypeDescription().getChildGroupDescription(D100DayNightInputElem.childGroup_incidentInfo));
    }

    public int addToIncidentTechnical(final IncidentLegacyTechnicalOtherElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Adds under the index 1 description and returns addChild's int unchanged.
        return this.addChild(
                child,
                D100DayNightInputElem.elementTypeDescription().getChildGroupDescription(D100DayNightInputElem.childGroup_incidentTechnical));
    }

    public int removeFromIncidentTechnical(final IncidentLegacyTechnicalOtherElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.removeChild(
                child,
                D100DayNightInputElem.elementTypeDescription().getChildGroupDescription(D100DayNightInputElem.childGroup_incidentTechnical));
    }

    /**
     * Holds the cached DsElement class, filled during the first child group description.
     */
    static Class dsElementClass;

    /**
     * @see java.lang.Class#forName(java.lang.String)
     */
    static Class classForName(
            final String className) {
        try {
            // The checked ClassNotFoundException becomes NoClassDefFoundError, so the inline calls
            // above need no try block.
            return Class.forName(className);
        } catch (final ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Adds this type's two command constants to those inherited from the parent's Commands.
     */
    public interface Commands
            extends LegacySystemUnitElem.Commands {
        Command N_PHYSIK_AUS = Command.N_PHYSIK_AUS;
        Command N_RUECKSTELLEN = Command.N_RUECKSTELLEN;
    }

}
