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
 * This is the class implementing the LegacyModule.
 *
 * @see com.siemens.fsp.f20.mdgen.LegacyModuleBaseElem
 */
public class LegacyModuleElem extends LegacyModuleBaseElem {
    //---- internal declarations
    /**
     * Amount of integer properties that have to be stored in this element.
     */
    private static final int INT_PROPERTIES_COUNT = 2;
    /**
     * Amount of short properties that have to be stored in this element.
     */
    private static final int SHORT_PROPERTIES_COUNT = 1;
    /**
     * Amount of long properties that have to be stored in this element.
     */
    private static final int LONG_PROPERTIES_COUNT = 1;
    /**
     * Amount of object properties that have to be stored in this element.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 5;
    /**
     * Amount of children groups of this element.
     */
    private static final int CHILD_GROUPS_COUNT = 5;
    /**
     * The names of all the supertypes of this element type.
     */
    private static final String[] superElements = { "LegacyModuleElem", "ApplicationObjectInterface",
                                                    "EposElement", "HostedElement", "LegacyElement",
                                                    "LegacyModuleBaseElem", "ModuleInterface",
                                                    "ReferenceableInterface" };
    /**
     * The description of this element type.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    //---- constructors
    /**
     * A protected constructor for initializing the superclass.
     *
     * @param dsElementInitializerObject Initializer object for the superclass.
     */
    protected LegacyModuleElem(final DsElementInitializerObject dsElementInitializerObject) {
        // The superclass is initialised first; the shared type description is built only
        // afterwards and only if no earlier instance has built it.
        super(dsElementInitializerObject);

        // Every constructor funnels through here, so the first instance also builds the static
        // description if elementTypeDescription() has not already done so.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Alternate constructor using pairs of fieldId -> value.
     *
     * @param propertiesAndReferences A map with pairs of fieldId -> value.
     * @throws QuickletException
     */
    public LegacyModuleElem(final Map propertiesAndReferences) throws QuickletException {
        // Chaining to the protected constructor ensures the type description exists before the
        // feature arrays are sized and filled.
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays must exist before setFields writes into them.
        initArrays();
        // Applies the fieldId -> value pairs to the freshly sized arrays.
        setFields(propertiesAndReferences);
    }

    /**
     * Alternate constructor that takes the persistent representation as parameter.
     *
     * @param buffer The buffer containing the persistent representation of this element.
     * @throws QuickletException
     */
    public LegacyModuleElem(final DecodeData buffer) throws QuickletException {
        // Same chaining as the map constructor: type description first, then arrays, then content.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // Decoding fills the arrays sized by initArrays, so it must come after it.
        decode(buffer);
    }

    /**
     * Alternate constructor that takes no parameters and just constructs this element.
     *
     * @throws QuickletException
     */
    public LegacyModuleElem() throws QuickletException {
        // Yields an element with empty, correctly sized feature arrays and no field values set.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * This type adds no properties, references or child groups of its own, only a command. The
     * inherited lists from LegacyModuleBaseElem therefore come through unchanged, with the parent
     * entries first.
     */
    private static void createElementTypeDescription() {
        PropertyDescription[] propertyList;
        ReferenceDescription[] referenceList;
        ChildGroupDescription[] childGroupList;
        CommandInfo[] commandInfos;
        PropertyDescription[] fatherProperties;
        PropertyDescription[] newPropertyList;
        ReferenceDescription[] fatherReferences;
        ReferenceDescription[] newReferenceList;
        ChildGroupDescription[] fatherChildGroups;
        ChildGroupDescription[] newChildGroupList;

        //build the various lists for getting the complete lists of all properties,
        //references and child groups
        //the lists will consist of the properties, references and child group of the father elements and the
        //additional properties, references and child groups that are part of this element
        propertyList = new PropertyDescription[0];
        // Empty on purpose: every reference is inherited.
        referenceList = new ReferenceDescription[0];
        // Empty on purpose: every child group is inherited.
        childGroupList = new ChildGroupDescription[0];

        // This list replaces rather than extends the command list; it is passed as is, without
        // being merged with the parent's.
        commandInfos = new CommandInfo[]{
                CommandPoolImpl.N_RUECKSTELLEN,
                };

        //START add the properties, references, etc. from the father elements
        fatherProperties = LegacyModuleBaseElem.elementTypeDescription().getPropertyList();
        // The merged length equals the father's length, since propertyList is empty. For example,
        // 7 inherited properties plus 0 own properties gives 7.
        newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        // References and child groups are merged in the same way: inherited entries first, this
        // type's entries appended after them.
        fatherReferences = LegacyModuleBaseElem.elementTypeDescription().getReferenceList();
        newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        fatherChildGroups = LegacyModuleBaseElem.elementTypeDescription().getChildGroupList();
        newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        //END add the properties, references, etc. from the father elements

        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription( newPropertyList, //property list
                                                  newReferenceList, //reference list
                                                  newChildGroupList, //child group list
                                                  commandInfos, //command info
                                                  Discipline.SYSTEM, //discipline
                                                  ElementCategory.MODULE, //category
                                                  "LegacyModuleElem", //name
                                                  false, //abstract
                                                  14); //featureClass
    }

    /**
     * Sizes the per-instance storage from the counts declared above. These counts must match the
     * number of features the description assigns to each storage kind, or index-based access will
     * overflow.
     */
    private void initArrays() {

        //Initialize the arrays of the FeatureArray with the sizes we know already.
        this.featureArray.intProperties = new int[INT_PROPERTIES_COUNT];

        this.featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];

        this.featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];

        this.featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        // Five child-group slots, all taken over from the parent description, since this type
        // declares none of its own.
        this.featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        // Runs after the plain arrays exist so that derived properties can be laid out alongside
        // them.
        initDerivedPropertiesArrays();
    }

    //---- abstract super class method implementations
    public ElementTypeDescription getElementTypeDescription() {
        // Instance access to the shared static description. The value is non-null once any
        // constructor has completed.
        return elementTypeDescription;
    }

    /**
     * Returns the description of the element type.
     *
     * @return The description of the element type.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // The description is built on first use, so static callers can obtain it before any
        // instance is created.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    //---- implementations of abstract methods needed for analyzing supertypes
    public String[] getSuperElements() {
        // Returns a copy so that callers cannot modify the shared supertype list.
        final String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
    * Interface for the commands of this element type. The implementations need to implement this interface
    * if they want to use the commands.
    */
    public static interface Commands extends LegacyModuleBaseElem.Commands {
        // --- no additional commands
    }
}
