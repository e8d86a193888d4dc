package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * Abstract element type that adds one boolean property (isLatchingVoiceInput) and one reference
 * (assignedPhysicalDigitalInput) to the FC20Element features.
 */
public abstract class GlobalVoiceDigitalInputBaseElem extends FC20Element {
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
     * Index into the boolean property array and into this class's own property list; both have a
     * single slot.
     */
    protected static final int BOOLEAN_isLatchingVoiceInput = 0;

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
     * Index of the assigned input reference within this class's own reference list and its
     * reference storage.
     */
    protected static final int reference_assignedPhysicalDigitalInput = 0;

    /**
     * Names of this element and its super elements.
     */
    private static final String[] superElements = { "GlobalVoiceDigitalInputBaseElem", "ApplicationObjectInterface",
            "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface" };

    /**
     * Lazily built and shared by all instances of this class; subclasses keep their own separate
     * field.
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
    protected GlobalVoiceDigitalInputBaseElem(final DsElementInitializerObject dsElementInitializerObject) {
        // FC20Element's constructor runs first, so its description exists before this class
        // appends to it.
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            // The unlocked null check lets concurrent first constructions each build the
            // description; the result is replaced, not merged.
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
    public GlobalVoiceDigitalInputBaseElem(final Map propertiesAndReferences) throws QuickletException {
        // Initialize the object using the static
        // dsElementInitializerObject
        this(AbstractDsElement.dsElementInitializerObject);
        // Storage is allocated only after delegation, since the initializer constructor leaves the
        // arrays unset.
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
    public GlobalVoiceDigitalInputBaseElem(final DecodeData buffer) throws QuickletException {
        // Initialize the object using the static
        // dsElementInitializerObject
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // The decoder writes into the arrays sized just above, so the counts must match the
        // encoded layout.
        decode(buffer);
    }

    /**
     * Default constructor.
     * 
     * @throws QuickletException
     *             Thrown if instance cannot be created.
     */
    public GlobalVoiceDigitalInputBaseElem() throws QuickletException {
        // Initialize the object using the static
        // dsElementInitializerObject
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Create the elements description.
     */
    private static void createElementTypeDescription() {

        // The own property list is sized by the boolean count because the only own property is the
        // single boolean.
        PropertyDescription[] ownPropertyList = new PropertyDescription[BOOLEAN_PROPERTIES_COUNT];

        ReferenceDescription[] ownReferenceList = new ReferenceDescription[REFERENCES_COUNT];

        ChildGroupDescription[] ownChildGroupList = new ChildGroupDescription[0];

        try {
            // The 9 passed here is the same index the setter uses to look up this property in the
            // combined property list.
            ownPropertyList[BOOLEAN_isLatchingVoiceInput] = AbstractDsElement.elementServices.createPropertyDescription("isLatchingVoiceInput",
                    ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 0,
                    9, boolean.class, AbstractDsElement.elementServices
                            .getFeatureCodecBoolean(),
                    null);

        } catch (RuntimeException e) {
            // Any failure in building the description is logged and rethrown as an unchecked
            // exception, so creating the type fails instead of continuing with a partial list.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "GlobalVoiceDigitalInputBaseElem" }, e);
            AbstractDsElement.log.logp(Level.ERROR, "GlobalVoiceDigitalInputBaseElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // With REFERENCES_COUNT equal to 1, each REFERENCES_COUNT - 1 argument evaluates to 0.
        ownReferenceList[reference_assignedPhysicalDigitalInput] = AbstractDsElement.elementServices.createReferenceDescription("assignedPhysicalDigitalInput",
                FeatureCategory.CONFIG, "ChannelPhysInputDigitalElem", false, false, false, "SiteElem", "referredPhysicalDigitalInput", true, false,
                REFERENCES_COUNT - 1, 1, true, REFERENCES_COUNT - 1, 10, AbstractDsElement.elementServices.getFeatureCodecReference());

        CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText };

        // Append the property list
        PropertyDescription[] propertyListFather = FC20Element.elementTypeDescription().getPropertyList();
        // The father properties come first, so the own boolean ends up at index
        // propertyListFather.length; the setter relies on this being 9.
        PropertyDescription[] propertyList = new PropertyDescription[propertyListFather.length + ownPropertyList.length];
        System.arraycopy(propertyListFather, 0, propertyList, 0, propertyListFather.length);
        System.arraycopy(ownPropertyList, 0, propertyList, propertyListFather.length, ownPropertyList.length);

        // Append the reference list
        ReferenceDescription[] referenceListFather = FC20Element.elementTypeDescription().getReferenceList();
        ReferenceDescription[] referenceList = new ReferenceDescription[referenceListFather.length + ownReferenceList.length];
        System.arraycopy(referenceListFather, 0, referenceList, 0, referenceListFather.length);
        System.arraycopy(ownReferenceList, 0, referenceList, referenceListFather.length, ownReferenceList.length);

        // Append the child list
        ChildGroupDescription[] childListFather = FC20Element.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[childListFather.length + ownChildGroupList.length];
        System.arraycopy(childListFather, 0, childGroupList, 0, childListFather.length);
        System.arraycopy(ownChildGroupList, 0, childGroupList, childListFather.length, ownChildGroupList.length);

        // The description is stored only after all three combined lists are complete.
        GlobalVoiceDigitalInputBaseElem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(propertyList,
                referenceList, childGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "GlobalVoiceDigitalInputBaseElem", false, 14);

    }

    /**
     * Initialize all needed arrays.
     */
    private void initArrays() {
        // Own counts are used, not the parent's; subclasses that add features replace these arrays
        // with larger ones.
        featureArray.intProperties = new int[GlobalVoiceDigitalInputBaseElem.INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[GlobalVoiceDigitalInputBaseElem.LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[GlobalVoiceDigitalInputBaseElem.BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[GlobalVoiceDigitalInputBaseElem.OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(GlobalVoiceDigitalInputBaseElem.CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(GlobalVoiceDigitalInputBaseElem.REFERENCES_COUNT);

        initDerivedPropertiesArrays();
    }

    /**
     * Initialize arrays with derived properties.
     */
    protected void initDerivedPropertiesArrays() {
        // The parent defaults are applied first, then this class's own defaults.
        super.initDerivedPropertiesArrays();
        // default: input is not latching
        featureArray.booleanProperties[BOOLEAN_isLatchingVoiceInput] = false;
    }

    /**
     * Get the element type description.
     * 
     * @return ElementTypeDescription of this element
     */
    @Override
    public ElementTypeDescription getElementTypeDescription() {
        return GlobalVoiceDigitalInputBaseElem.elementTypeDescription;
    }

    /**
     * Get the element type description of this class, creating it on
     * first use.
     * 
     * @return ElementTypeDescription of this element type
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (GlobalVoiceDigitalInputBaseElem.elementTypeDescription == null) {
            // create on first use
            createElementTypeDescription();
        }
        return GlobalVoiceDigitalInputBaseElem.elementTypeDescription;
    }

    /**
     * Get the names of this element and its super elements.
     * 
     * @return Copy of the super element names
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /****************************************************************************
     *
     * Property methods
     *
     ****************************************************************************/

    /**
     * True if voice message input is latching.
     * 
     * @return The isLatchingVoiceInput property
     */
    public boolean getIsLatchingVoiceInput() {
        return featureArray.booleanProperties[BOOLEAN_isLatchingVoiceInput];
    }

    /**
     * True if voice message input is latching.
     * 
     * @param value
     *            Property's new value
     * @return False if the value could not be stored, true otherwise
     */

    public final boolean setIsLatchingVoiceInput(final boolean value) {
        synchronized (this) {
            // Storage and notification happen only when the value changes, so setting the same
            // value does nothing and returns true.
            if (value != featureArray.booleanProperties[BOOLEAN_isLatchingVoiceInput]) {
                featureArray.booleanProperties[BOOLEAN_isLatchingVoiceInput] = value;
                // The new value is already in memory before it is persisted; if storing fails, the
                // method returns false without restoring the old value and without notifying
                // watchers.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[9],
                        9)) {
                    return false;
                }

                // Watchers are notified inside the lock, after a successful store.
                notifyElementWatches();
            }
        }
        return true;
    }

    /****************************************************************************
     *
     * Reference methods
     *
     ****************************************************************************/

    /**
     * The physical digital input channels assigned to this element.
     * 
     * @return The references as an array
     */
    public EposObjectId[] getAssignedPhysicalDigitalInput() {
        // Returns a new array of the current references; an empty list gives an empty array.
        return (EposObjectId[]) featureArray.referenceList.toArray(new EposObjectId[0], reference_assignedPhysicalDigitalInput);
    }

    /**
     * Commands proxy of this element.
     */
    public interface Commands extends FC20Element.Commands {
        // no elements commands
    }

} // end of GlobalVoiceDigitalInputBaseElem
