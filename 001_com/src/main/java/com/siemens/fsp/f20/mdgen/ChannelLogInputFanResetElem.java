package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Fan Reset logic element.
 */
public class ChannelLogInputFanResetElem extends ChannelLogInputIndividualElem {

    /**
     * Number of properties of int type, including properties derived from super-elements and super-interfaces.
     */
    private static final int INT_PROPERTIES_COUNT = 3;

    /**
     * Number of properties of long type, including properties derived from super-elements and super-interfaces.
     */
    private static final int LONG_PROPERTIES_COUNT = 1;

    /**
     * Number of properties of boolean type, including properties derived from super-elements and super-interfaces.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 1;

    /**
     * Number of properties of byte type, including properties derived from super-elements and super-interfaces.
     */
    private static final int BYTE_PROPERTIES_COUNT = 1;

    /**
     * Number of properties of Object type, including properties derived from super-elements and super-interfaces.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 7;

    /**
     * Number of child groups, including child groups derived from super-elements and super-interfaces.
     */
    private static final int CHILD_GROUPS_COUNT = 5;

    /**
     * Number of references, including references derived from super-elements and super-interfaces.
     */
    private static final int REFERENCES_COUNT = 1;

    /**
     * Element inheritance array.
     */
    private static final String[] superElements = {
        "ChannelLogInputFanResetElem",
        "ApplicationObjectInterface",
        "BACnetStructuredViewInterface",
        "ChannelLogInputIndividualElem",
        "ChannelLogInputProtectionElem",
        "ChannelLogInterface",
        "ConfigurationAppendixableInterface",
        "CustomerTextDerivableInterface",
        "EposElement",
        "FC20Element",
        "ReferencableLogicalChannelInterface",
        "ReferenceableInterface",
    };

    /**
     * Object that describes this element's properties, references, child groups and commands.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    //
    // Constructors
    //

    /**
     * Creates a new object instance based on the given arguments.
     * 
     * @param abstractDsElementInitializerObject
     *        Initializer object passed on to the super-element.
     * 
     */
    protected ChannelLogInputFanResetElem(final DsElementInitializerObject abstractDsElementInitializerObject) {
        // The super constructor runs first, so the parent type description is ready before this
        // class builds its own from it.
        super(abstractDsElementInitializerObject);

        // It is allowed to create the element type description only during the first element instantiation, next call has
        // to result in doing nothing.
        if (elementTypeDescription == null) {
            // The null check is not synchronized, so two threads constructing the first instances
            // at once may both build a description; the last assignment wins.
            createElementTypeDescription();
        }
    }

    /**
     * Creates a new element and sets its fields from the given properties and references.
     */
    public ChannelLogInputFanResetElem(final Map propertiesAndReferences) throws QuickletException {
        // Every public constructor passes the shared initializer object from AbstractDsElement, so
        // all instances start from the same base state.
        this(AbstractDsElement.dsElementInitializerObject);
        // Arrays must exist before setFields writes into them; reversing these two calls would
        // leave setFields with no storage to fill.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Creates a new element decoded from the given buffer.
     */
    public ChannelLogInputFanResetElem(final DecodeData decodeData) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // Decoding fills the arrays that initArrays has just sized, so the counts above must cover
        // every field the decoder reads for this type.
        decode(decodeData);
    }
    
    /**
     * Creates a new element with empty fields.
     */
    public ChannelLogInputFanResetElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Fields stay at Java defaults: zero, false and null in the property arrays.
        initArrays();
    }

    /**
     * Creates {@link ElementTypeDescription} for this element.
     */
    @SuppressWarnings("unchecked")
    private static void createElementTypeDescription() {
        // This element adds no properties, references or child groups of its own, so each merged
        // list below equals the parent's list.
        final com.siemens.fsp.epos.ds.PropertyDescription[] propertyList = {
        };

        final com.siemens.fsp.epos.ds.ReferenceDescription[] referenceList = {
        };            

        final ChildGroupDescription[] childGroupList = {
        };

        // Only this command is listed for this type; whether parent commands also apply depends on
        // createElementTypeDescription in elementServices.
        final CommandInfo[] commandInfos = {
            CommandPoolImpl.rqSetCustomerText
        };

        
        // Calling the parent's static accessor builds the parent description on demand, so this
        // works even before any parent instance exists.
        final com.siemens.fsp.epos.ds.PropertyDescription[] fatherProperties = ChannelLogInputIndividualElem.elementTypeDescription().getPropertyList();
        final com.siemens.fsp.epos.ds.PropertyDescription[] newPropertyList = new com.siemens.fsp.epos.ds.PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        // Parent entries come first and local entries follow, keeping parent indices unchanged;
        // with an empty local list the copy is a no-op.
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        
        final com.siemens.fsp.epos.ds.ReferenceDescription[] fatherReferences = ChannelLogInputIndividualElem.elementTypeDescription().getReferenceList();
        final com.siemens.fsp.epos.ds.ReferenceDescription[] newReferenceList = new com.siemens.fsp.epos.ds.ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        
        final ChildGroupDescription[] fatherChildGroups = ChannelLogInputIndividualElem.elementTypeDescription().getChildGroupList();
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);


        // The result is stored in the static field, so every later instance and the static
        // accessor share one description object.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.INPUT_PROTECTION,
                "ChannelLogInputFanResetElem",
                false,
                20);
    }

    /**
     * Allocates memory for the property, child group and reference arrays.
     */
    private void initArrays() {
        // The sizes are totals that include inherited properties, so they replace any arrays a
        // super constructor allocated; adding a property anywhere in the hierarchy means updating
        // these counts.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        // Runs last because it may depend on the arrays allocated just above.
        initDerivedPropertiesArrays();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ElementTypeDescription getElementTypeDescription() {
        // Can return null only if no instance was built and the static accessor was never called.
        return elementTypeDescription;
    }

    /**
     * Returns the element type description, creating it on first use.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }

        return elementTypeDescription;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String[] getSuperElements() {
        // Returns a copy so callers cannot alter the shared static array. The first entry is this
        // class's own name.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    } 

    //
    // Public inner interfaces and classes
    //

    /**
     * Commands of the element.
     */
    public interface Commands extends ChannelLogInputIndividualElem.Commands {
    }
}
