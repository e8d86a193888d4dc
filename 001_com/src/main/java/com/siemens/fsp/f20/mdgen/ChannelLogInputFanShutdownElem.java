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
 * Fan Shutdown logic element.
 */
public class ChannelLogInputFanShutdownElem extends ChannelLogInputIndividualElem {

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
        "ChannelLogInputFanShutdownElem",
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
    protected ChannelLogInputFanShutdownElem(final DsElementInitializerObject abstractDsElementInitializerObject) {
        // The super constructor runs first, so the parent type description exists before this
        // class derives its own from it.
        super(abstractDsElementInitializerObject);

        // It is allowed to create the element type description only during the first element instantiation, next call has
        // to result in doing nothing.
        if (elementTypeDescription == null) {
            // The null check is not synchronized; concurrent first constructions may each build a
            // description, and the last assignment is kept.
            createElementTypeDescription();
        }
    }

    /**
     * Creates a new element and sets its fields from the given properties and references.
     */
    public ChannelLogInputFanShutdownElem(final Map propertiesAndReferences) throws QuickletException {
        // All public constructors start from the shared initializer object held by
        // AbstractDsElement.
        this(AbstractDsElement.dsElementInitializerObject);
        // Arrays must be allocated before setFields stores values into them.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Creates a new element decoded from the given buffer.
     */
    public ChannelLogInputFanShutdownElem(final DecodeData decodeData) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // Decoding writes into the arrays sized by initArrays, so the counts above must match what
        // the decoder reads for this type.
        decode(decodeData);
    }
    
    /**
     * Creates a new element with empty fields.
     */
    public ChannelLogInputFanShutdownElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Fields keep Java defaults: zero, false and null.
        initArrays();
    }

    /**
     * Creates {@link ElementTypeDescription} for this element.
     */
    @SuppressWarnings("unchecked")
    private static void createElementTypeDescription() {
        // No own properties, references or child groups, so each merged list below is a copy of
        // the parent's.
        final com.siemens.fsp.epos.ds.PropertyDescription[] propertyList = {
        };

        final com.siemens.fsp.epos.ds.ReferenceDescription[] referenceList = {
        };            

        final ChildGroupDescription[] childGroupList = {
        };

        final CommandInfo[] commandInfos = {
            CommandPoolImpl.rqSetCustomerText
        };

        
        // The parent's static accessor builds its description on demand, so no parent instance is
        // needed first.
        final com.siemens.fsp.epos.ds.PropertyDescription[] fatherProperties = ChannelLogInputIndividualElem.elementTypeDescription().getPropertyList();
        final com.siemens.fsp.epos.ds.PropertyDescription[] newPropertyList = new com.siemens.fsp.epos.ds.PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        // Parent entries stay at their original indices; local entries are appended after them.
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        
        final com.siemens.fsp.epos.ds.ReferenceDescription[] fatherReferences = ChannelLogInputIndividualElem.elementTypeDescription().getReferenceList();
        final com.siemens.fsp.epos.ds.ReferenceDescription[] newReferenceList = new com.siemens.fsp.epos.ds.ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        
        final ChildGroupDescription[] fatherChildGroups = ChannelLogInputIndividualElem.elementTypeDescription().getChildGroupList();
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);


        // Stored statically and shared by all instances of this type.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.INPUT_PROTECTION,
                "ChannelLogInputFanShutdownElem",
                false,
                20);
    }

    /**
     * Allocates memory for the property, child group and reference arrays.
     */
    private void initArrays() {
        // The counts include inherited properties and replace any arrays set by super
        // constructors; keep them in step with the whole hierarchy.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        // Called after allocation because it may rely on the arrays above.
        initDerivedPropertiesArrays();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ElementTypeDescription getElementTypeDescription() {
        // Null only if neither an instance nor the static accessor has built the description yet.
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
        // A copy is returned so the static array cannot be changed by callers.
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
