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
 * Legacy panel element of type SigmasysSOP.
 */
public class SigmasysSOPElem extends LegacyPanelElem {
    /**
     * The counts below size the per-instance feature arrays in initArrays, so each must cover
     * every slot of its kind that this type stores.
     */
    private static final int INT_PROPERTIES_COUNT = 4;

    private static final int SHORT_PROPERTIES_COUNT = 1;

    private static final int LONG_PROPERTIES_COUNT = 4;

    private static final int OBJECT_PROPERTIES_COUNT = 10;

    private static final int CHILD_GROUPS_COUNT = 6;

    private static final int REFERENCES_COUNT = 1;

    /**
     * The first entry is this type itself; the rest are its super types. Callers only ever get a
     * copy, so this shared static array stays unchanged.
     */
    private static final String[] superElements = {"SigmasysSOPElem", "ApplicationObjectInterface", "EposElement",
            "HostedElement", "LegacyElement", "LegacyPanelElem", "PanelInterface", "ReferenceableInterface"};

    /** description of the element */
    private static ElementTypeDescription elementTypeDescription = null;

    /** constructor specific to generated elements */
    protected SigmasysSOPElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The description is built lazily on first construction and then shared by all instances.
        // The null check keeps it from being rebuilt.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /** constructor to create a new element. Throws a <code>QuickletException</code> if field values do not fit. */
    public SigmasysSOPElem(Map propertiesAndReferences) throws QuickletException {
        // Chaining to the protected constructor first makes sure the type description exists
        // before the arrays are allocated.
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays must exist before setFields writes the given values into them.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /** constructor to decode an element from a buffer. Throws a <code>QuickletException</code> if data are not
     * decodeable. */
    public SigmasysSOPElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Decoding writes into the feature arrays, so they are allocated first.
        initArrays();
        decode(buffer);
    }

    /** the default constructor creates an Element with default values. */
    public SigmasysSOPElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds the type description once. The parent's lists come first and this type's empty own
     * lists follow, so all indices stay those of the parent.
     */
    private static void createElementTypeDescription() {
        // Create own Lists of description

        PropertyDescription[] propertyList = new PropertyDescription[0];

        ReferenceDescription[] referenceList = new ReferenceDescription[0];

        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        CommandInfo[] commandInfos = {CommandPoolImpl.N_REDUZIERBETR, CommandPoolImpl.N_VERSION,
                CommandPoolImpl.N_VOLLBETR, CommandPoolImpl.N_VPOOL_LOE, CommandPoolImpl.N_V_DATEN_PRUEF};

        // Add the lists of the super Element LegacyPanelElem

        PropertyDescription[] fatherProperties = LegacyPanelElem.elementTypeDescription().getPropertyList();

        // Sized parent plus own. Because the own list is empty, the result equals the parent list.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        ReferenceDescription[] fatherReferences = LegacyPanelElem.elementTypeDescription().getReferenceList();

        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = LegacyPanelElem.elementTypeDescription().getChildGroupList();

        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Only the command list, the discipline, the category and the name here differ from the
        // parent description.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
                newReferenceList, newChildGroupList, commandInfos, Discipline.SYSTEM, ElementCategory.PANEL,
                "SigmasysSOPElem", false, 27);
    }

    /**
     * Replaces the feature storage with arrays sized for this type. The derived-property arrays
     * are set up after the others.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        initDerivedPropertiesArrays();
    }

    /**
     * Description of the element.
     * This is to provide access to the read element description info for all elements.
     *
     * @return description of the element
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Description of the element.
     * This is to provide type safety.
     *
     * @return description of the element
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Static callers may come before any instance exists, so the description is created here
        // too.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }


    /** Returns a copy of the names of this element type and its super types. */
    public String[] getSuperElements() {
        // A copy is handed out so that callers cannot change the shared array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * This interface is a collection of all commands that can be send to elements of this type.
     */
    public interface Commands extends LegacyPanelElem.Commands {
    }

}
