/*
 * Forms the common abstract base for the extinguishing-signal trigger elements. It adds no
 * properties, references or child groups of its own, so its description carries FC20Element's
 * lists plus its own command list and settings. The description is static, built lazily, and read
 * by both shown subclasses when they merge their own entries after it. Its feature arrays end at
 * object slot 5, which is why the subclasses' own object slots start at index 6.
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

public abstract class ExtinguishingSignalTriggerElem extends FC20Element {

    /** number of integer properties */
    private static final int INT_PROPERTIES_COUNT = 3;

    /** number of long properties */
    private static final int LONG_PROPERTIES_COUNT = 1;

    /** number of object properties */
    private static final int OBJECT_PROPERTIES_COUNT = 6;

    /** number of child groups */
    private static final int CHILD_GROUPS_COUNT = 2;

    /** The names of the element type and of its super types */
    private static final String [] superElements = {"ExtinguishingSignalTriggerElem", "ApplicationObjectInterface",
                                                        "ConfigurationAppendixableInterface", "EposElement",
                                                        "FC20Element", "ReferenceableInterface"};

    /**
     * Interface that should denote commands that may be exchanged with an element of type (or with children of type)
     * ExtinguishingSignalTriggerElem.
     */
    public interface Commands extends FC20Element.Commands {}

    /**
     * The ElementTypeDescription, created lazily on first use.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Builds this type's description after FC20Element's constructor has run. It allocates no
     * arrays; the shown subclasses call this constructor through super and then allocate their own
     * larger arrays.
     */
    protected ExtinguishingSignalTriggerElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Allocates this type's arrays and then hands the map to setFields.
     */
    public ExtinguishingSignalTriggerElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Allocates this type's arrays and then decodes the buffer.
     */
    public ExtinguishingSignalTriggerElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public ExtinguishingSignalTriggerElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * All three own lists are empty, so each merge below yields the FC20Element list unchanged.
     * Only the command list, the name and the trailing arguments distinguish this description from
     * FC20Element's.
     */
    private static void createElementTypeDescription() {
        PropertyDescription[] propertyList = new PropertyDescription[0];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        CommandInfo[] commandInfos = new CommandInfo[] {
CommandPoolImpl.rqSetCustomerText,
};


        // join property descriptions of fathers with own property descriptions
        PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
        // With zero own properties the merged array has exactly the parent's length.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        // join reference descriptions of fathers with own reference descriptions
        ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // join child group description of fathers with own child group descriptions
        ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);


        // Stored last, so a failure in any lookup above leaves the field null and a later call
        // retries.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList, newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.UNDEFINED,
                "ExtinguishingSignalTriggerElem",
                false,
                12
                );
    }
    
    /**
     * Allocates 3 ints, 1 long, 6 objects and a child-group list of 2. Subclasses that call only
     * the protected constructor replace these arrays with their own sizes.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }

    public com.siemens.fsp.epos.ds.ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Both shown subclasses call this three times while merging. Only the first call builds the
     * description; later calls return the stored one.
     */
    public static com.siemens.fsp.epos.ds.ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns a new copy of the six type names, own name first, so the shared static array cannot
     * be changed through it.
     */
    public String[] getSuperElements () {
        String[] arrayToReturn = new String[this.superElements.length];
        System.arraycopy(this.superElements, 0, arrayToReturn, 0, this.superElements.length);
        return arrayToReturn;
    }
}
