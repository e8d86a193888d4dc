package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * Element type that inherits from GlobalVoiceMessageElem and replaces the parent's first property
 * with its own voiceMessageId definition.
 */
public class GlobalVoiceMessageCustomElem extends GlobalVoiceMessageElem {
    /**
     * Number of int properties.
     */
    private static final int INT_PROPERTIES_COUNT = 4;

    /**
     * Number of long properties.
     */
    private static final int LONG_PROPERTIES_COUNT = 1;

    /**
     * Number of object properties.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 7;

    /**
     * Number of child groups.
     */
    private static final int CHILD_GROUPS_COUNT = 2;

    /**
     * Names of this element and its super elements.
     */
    private static final String[] superElements = { "GlobalVoiceMessageCustomElem", "ApplicationObjectInterface",
            "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "GlobalVoiceMessageElem",
            "ReferenceableInterface" };

    /**
     * Built on first use and shared by all instances of this class.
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
    protected GlobalVoiceMessageCustomElem(final DsElementInitializerObject dsElementInitializerObject) {
        // The parent constructor runs first, so the parent description exists before this class
        // builds its own from it.
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            // The unlocked null check allows two concurrent first constructions to build the
            // description twice.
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
    public GlobalVoiceMessageCustomElem(final Map propertiesAndReferences) throws QuickletException {
        // Initialize the object using the static
        // dsElementInitializerObject
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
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
    public GlobalVoiceMessageCustomElem(final DecodeData buffer) throws QuickletException {
        // Initialize the object using the static
        // dsElementInitializerObject
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Default constructor.
     * 
     * @throws QuickletException
     *             Thrown if instance cannot be created.
     */
    public GlobalVoiceMessageCustomElem() throws QuickletException {
        // Initialize the object using the static
        // dsElementInitializerObject
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Create the elements description.
     */
    private static void createElementTypeDescription() {

        // father property at index 0 is replaced by the own one
        final int[] overwrittenPropertyIndexList = { 0 };
        // Holds one property, which replaces the father's entry at index 0 instead of being
        // appended.
        PropertyDescription[] ownPropertyList = new PropertyDescription[1];

        ReferenceDescription[] ownReferenceList = new ReferenceDescription[0];

        ChildGroupDescription[] ownChildGroupList = new ChildGroupDescription[0];

        try {
            // INT_PROPERTIES_COUNT - 1 evaluates to 3, the last int slot;
            // initDerivedPropertiesArrays sets that slot's default to 1.
            ownPropertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("voiceMessageId", ElementPropertyType.INT,
                    FeatureCategory.CONFIG, false, false, 1, 1, false, INT_PROPERTIES_COUNT - 1, 11,
                    int.class, AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);

        } catch (RuntimeException e) {
            // Failures are logged and rethrown unchecked, so type setup stops rather than using a
            // list with an empty slot.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "GlobalVoiceMessageCustomElem" }, e);
            AbstractDsElement.log.logp(Level.ERROR, "GlobalVoiceMessageCustomElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText };

        // Append the property list
        final PropertyDescription[] propertyListFather = GlobalVoiceMessageElem.elementTypeDescription().getPropertyList();
        // The merged length is father + own - overwritten; for example, with a father of 12
        // entries the result has 12 + 1 - 1 = 12.
        final List newPropertys = AbstractDsElement.copyFeatureList(propertyListFather, ownPropertyList, overwrittenPropertyIndexList, propertyListFather.length
                + ownPropertyList.length - overwrittenPropertyIndexList.length);
        // The target array has exactly the merged size, so toArray fills it without leaving any
        // trailing null entries.
        final PropertyDescription[] propertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[propertyListFather.length
                + ownPropertyList.length - overwrittenPropertyIndexList.length]);

        // Append the reference list
        ReferenceDescription[] referenceListFather = GlobalVoiceMessageElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] referenceList = new ReferenceDescription[referenceListFather.length + ownReferenceList.length];
        System.arraycopy(referenceListFather, 0, referenceList, 0, referenceListFather.length);
        System.arraycopy(ownReferenceList, 0, referenceList, referenceListFather.length, ownReferenceList.length);

        // Append the child list
        ChildGroupDescription[] childListFather = GlobalVoiceMessageElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[childListFather.length + ownChildGroupList.length];
        System.arraycopy(childListFather, 0, childGroupList, 0, childListFather.length);
        System.arraycopy(ownChildGroupList, 0, childGroupList, childListFather.length, ownChildGroupList.length);

        // The 15 given here differs from the 14 the digital input types pass.
        GlobalVoiceMessageCustomElem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(propertyList,
                referenceList, childGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "GlobalVoiceMessageCustomElem", false, 15);

    }

    /**
     * Initialize all needed arrays.
     */
    private void initArrays() {
        // There are 4 int slots, one more than the three of the digital input types, so int index
        // 3 exists.
        featureArray.intProperties = new int[GlobalVoiceMessageCustomElem.INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[GlobalVoiceMessageCustomElem.LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[GlobalVoiceMessageCustomElem.OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(GlobalVoiceMessageCustomElem.CHILD_GROUPS_COUNT);

        // This runs the override below, which calls the parent's defaults before setting slot 3.
        initDerivedPropertiesArrays();
    }

    /**
     * Initialize arrays with derived properties.
     */
    @Override
    protected void initDerivedPropertiesArrays() {
        // The parent defaults run first, so this value of 1 for slot 3 is the final one.
        super.initDerivedPropertiesArrays();
        // default value of int property 3
        featureArray.intProperties[3] = 1;
    }

    /**
     * Get the element type description.
     * 
     * @return ElementTypeDescription of this element
     */
    @Override
    public ElementTypeDescription getElementTypeDescription() {
        return GlobalVoiceMessageCustomElem.elementTypeDescription;
    }

    /**
     * Get the element type description of this class, creating it on
     * first use.
     * 
     * @return ElementTypeDescription of this element type
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (GlobalVoiceMessageCustomElem.elementTypeDescription == null) {
            // create on first use
            createElementTypeDescription();
        }
        return GlobalVoiceMessageCustomElem.elementTypeDescription;
    }

    /**
     * Get the names of this element and its super elements.
     * 
     * @return Copy of the super element names
     */
    public String[] getSuperElements() {
        // A copy is returned so the shared static name list stays unchanged.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Commands proxy of this element.
     */
    public interface Commands extends GlobalVoiceMessageElem.Commands {
        // no elements commands
    }

} // end of GlobalVoiceMessageCustomElem
