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
 * Element type that inherits every property, reference and child group of its base unchanged and
 * adds none of its own; it differs from the base only in its type name and super element list.
 */
public class GlobalVoiceDigitalInput2Elem extends GlobalVoiceDigitalInputBaseElem {
    /**
     * Number of int properties.
     */
    private static final int INT_PROPERTIES_COUNT = 3;

    /**
     * Number of long properties.
     */
    private static final int LONG_PROPERTIES_COUNT = 1;

    /**
     * Number of boolean properties.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 1;

    /**
     * Number of object properties.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 6;

    /**
     * Number of child groups.
     */
    private static final int CHILD_GROUPS_COUNT = 2;

    /**
     * Number of references.
     */
    private static final int REFERENCES_COUNT = 1;

    /**
     * Names of this element and its super elements.
     */
    private static final String[] superElements = { "GlobalVoiceDigitalInput2Elem", "ApplicationObjectInterface",
            "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "GlobalVoiceDigitalInputBaseElem",
            "ReferenceableInterface" };

    /**
     * Shared by all instances and filled lazily; it is separate from the base class's field of the
     * same name, so each class holds its own description.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /****************************************************************************
     *
     * Construction.
     *
     ****************************************************************************/

    /**
     * Constructor using an initializer object.
     * 
     * @param dsElementInitializerObject
     *            Initializer object
     */
    protected GlobalVoiceDigitalInput2Elem(final DsElementInitializerObject dsElementInitializerObject) {
        // The base constructor runs first and builds the base description, so this class can later
        // read the base lists from it.
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            // The null check has no lock, so two threads constructing the first instances at the
            // same time may both build the description; the last assignment wins.
            createElementTypeDescription();
        }
    }

    /**
     * Constructor from a map of property and reference values.
     * 
     * @param propertiesAndReferences
     *            Map with property and references values
     * @throws QuickletException
     *             Thrown if instance cannot be created.
     */
    public GlobalVoiceDigitalInput2Elem(final Map propertiesAndReferences) throws QuickletException {
        // Initialize the object using the static
        // dsElementInitializerObject
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays are built only after this(...) returns, because the initializer constructor
        // does not allocate feature storage itself.
        initArrays();
        // Property values are applied after the arrays exist; setting them earlier would write
        // into unallocated storage.
        setFields(propertiesAndReferences);
    }

    /**
     * Constructor decoding the element from a buffer.
     * 
     * @param buffer
     *            Object's data stream
     * @throws QuickletException
     *             Thrown if problems occurred
     */
    public GlobalVoiceDigitalInput2Elem(final DecodeData buffer) throws QuickletException {
        // Initialize the object using the static
        // dsElementInitializerObject
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // Decoding fills the arrays that initArrays has just sized, so the counts here must match
        // the layout in the encoded data.
        decode(buffer);
    }

    /**
     * Default constructor.
     * 
     * @throws QuickletException
     *             Thrown if instance cannot be created.
     */
    public GlobalVoiceDigitalInput2Elem() throws QuickletException {
        // Initialize the object using the static
        // dsElementInitializerObject
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Create the elements description.
     */
    private static void createElementTypeDescription() {

        // All three own lists are empty, so each combined list below is just a copy of the base
        // list with nothing appended.
        PropertyDescription[] ownPropertyList = new PropertyDescription[0];
        ReferenceDescription[] ownReferenceList = new ReferenceDescription[0];
        ChildGroupDescription[] ownChildGroupList = new ChildGroupDescription[0];

        // This is the same single command the base type declares; no element specific command is
        // added.
        CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText };

        // Append the property list
        PropertyDescription[] propertyListFather = GlobalVoiceDigitalInputBaseElem.elementTypeDescription()
                .getPropertyList();
        // The own entries go after the father's, so the inherited feature indices stay valid in
        // this type.
        PropertyDescription[] propertyList = new PropertyDescription[propertyListFather.length + ownPropertyList.length];
        System.arraycopy(propertyListFather, 0, propertyList, 0, propertyListFather.length);
        System.arraycopy(ownPropertyList, 0, propertyList, propertyListFather.length, ownPropertyList.length);

        // Append the reference list
        ReferenceDescription[] referenceListFather = GlobalVoiceDigitalInputBaseElem.elementTypeDescription()
                .getReferenceList();
        ReferenceDescription[] referenceList = new ReferenceDescription[referenceListFather.length + ownReferenceList.length];
        System.arraycopy(referenceListFather, 0, referenceList, 0, referenceListFather.length);
        System.arraycopy(ownReferenceList, 0, referenceList, referenceListFather.length, ownReferenceList.length);

        // Append the child list
        ChildGroupDescription[] childListFather = GlobalVoiceDigitalInputBaseElem.elementTypeDescription()
                .getChildGroupList();
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[childListFather.length + ownChildGroupList.length];
        System.arraycopy(childListFather, 0, childGroupList, 0, childListFather.length);
        System.arraycopy(ownChildGroupList, 0, childGroupList, childListFather.length, ownChildGroupList.length);

        // The trailing 14 matches the value the base type passes, which fits the identical
        // property layout.
        GlobalVoiceDigitalInput2Elem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(propertyList,
                referenceList, childGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "GlobalVoiceDigitalInput2Elem",
                false, 14);

    }

    /**
     * Initialize all needed arrays.
     */
    private void initArrays() {
        // The counts equal the base class's counts, because this type adds no features; a feature
        // added here would need larger counts.
        featureArray.intProperties = new int[GlobalVoiceDigitalInput2Elem.INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[GlobalVoiceDigitalInput2Elem.LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[GlobalVoiceDigitalInput2Elem.BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[GlobalVoiceDigitalInput2Elem.OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(GlobalVoiceDigitalInput2Elem.CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(GlobalVoiceDigitalInput2Elem.REFERENCES_COUNT);

        // This virtual call runs the base override, which sets the latching flag default in the
        // boolean array just allocated.
        initDerivedPropertiesArrays();
    }

    /**
     * Get the element type description.
     * 
     * @return ElementTypeDescription of this element
     */
    @Override
    public ElementTypeDescription getElementTypeDescription() {
        // This reads the field directly and returns null if the description has not been built
        // yet; the static accessor below builds it first.
        return GlobalVoiceDigitalInput2Elem.elementTypeDescription;
    }

    /**
     * Get the element type description of this class, creating it on
     * first use.
     * 
     * @return ElementTypeDescription of this element type
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (GlobalVoiceDigitalInput2Elem.elementTypeDescription == null) {
            // create on first use
            createElementTypeDescription();
        }
        return GlobalVoiceDigitalInput2Elem.elementTypeDescription;
    }

    /**
     * Get the names of this element and its super elements.
     * 
     * @return Copy of the super element names
     */
    public String[] getSuperElements() {
        // A copy is returned so callers cannot change the shared static name list.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Commands proxy of this element.
     */
    public interface Commands extends GlobalVoiceDigitalInputBaseElem.Commands {
        // no elements commands
    }

} // end of GlobalVoiceDigitalInput2Elem
