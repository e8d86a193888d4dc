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
 * Fault logic element.
 */
public class ChannelLogInputFaultElem extends ChannelLogInputXC10Elem {

    /**
     * Number of properties of int type, including properties derived from super-elements and super-interfaces.
     */
    private static final int INT_PROPERTIES_COUNT = 11;

    /**
     * Number of properties of long type, including properties derived from super-elements and super-interfaces.
     */
    private static final int LONG_PROPERTIES_COUNT = 6;

    /**
     * Number of properties of boolean type, including properties derived from super-elements and super-interfaces.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;

    /**
     * Number of properties of byte type, including properties derived from super-elements and super-interfaces.
     */
    private static final int BYTE_PROPERTIES_COUNT = 1;

    /**
     * Number of properties of Object type, including properties derived from super-elements and super-interfaces.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 12;

    /**
     * Number of child groups, including child groups derived from super-elements and super-interfaces.
     */
    private static final int CHILD_GROUPS_COUNT = 13;

    /**
     * Number of references, including references derived from super-elements and super-interfaces.
     */
    private static final int REFERENCES_COUNT = 1;

    /**
     * Element inheritance array.
     */
    private static final String[] superElements = {
        "ChannelLogInputFaultElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyPointInterface",
        "BACnetStructuredViewInterface",
        "ChannelLogElem",
        "ChannelLogInputElem",
        "ChannelLogInputXC10Elem",
        "ChannelLogInterface",
        "ConfigurationAppendixableInterface",
        "CustomerTextDerivableInterface",
        "EposElement",
        "FC20Element",
        "ReferencableLogicalChannelInterface",
        "ReferenceableInterface",
        "TestReportInterface",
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
    protected ChannelLogInputFaultElem(final DsElementInitializerObject abstractDsElementInitializerObject) {
        // The super constructor runs first, so the parent XC10 description is in place before this
        // one is derived from it.
        super(abstractDsElementInitializerObject);

        // It is allowed to create the element type description only during the first element instantiation, next call has
        // to result in doing nothing.
        if (elementTypeDescription == null) {
            // Not synchronized; two threads creating the first instances at once may each build a
            // description, and the last one written is kept.
            createElementTypeDescription();
        }
    }

    /**
     * Creates a new element and sets its fields from the given properties and references.
     */
    public ChannelLogInputFaultElem(final Map propertiesAndReferences) throws QuickletException {
        // Every public constructor uses the shared initializer object from AbstractDsElement.
        this(AbstractDsElement.dsElementInitializerObject);
        // Storage must exist before setFields fills it.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Creates a new element decoded from the given buffer.
     */
    public ChannelLogInputFaultElem(final DecodeData decodeData) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // The decoder writes into arrays sized by the counts above, so those counts must cover
        // every field of this type.
        decode(decodeData);
    }
    
    /**
     * Creates a new element with empty fields.
     */
    public ChannelLogInputFaultElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Fields keep Java defaults: zero, false and null.
        initArrays();
    }

    /**
     * Creates {@link ElementTypeDescription} for this element.
     */
    @SuppressWarnings("unchecked")
    private static void createElementTypeDescription() {
        // No own properties, references or child groups; the merged lists below equal the
        // parent's.
        final com.siemens.fsp.epos.ds.PropertyDescription[] propertyList = {
        };

        final com.siemens.fsp.epos.ds.ReferenceDescription[] referenceList = {
        };            

        final ChildGroupDescription[] childGroupList = {
        };

        // Two commands are listed here, where the sibling individual elements list one.
        final CommandInfo[] commandInfos = {
            CommandPoolImpl.rqRemoveDevice,
            CommandPoolImpl.rqSetCustomerText
        };

        
        // The parent here is ChannelLogInputXC10Elem, not the individual element, so the inherited
        // lists and counts differ from the sibling classes.
        final com.siemens.fsp.epos.ds.PropertyDescription[] fatherProperties = ChannelLogInputXC10Elem.elementTypeDescription().getPropertyList();
        final com.siemens.fsp.epos.ds.PropertyDescription[] newPropertyList = new com.siemens.fsp.epos.ds.PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        // Parent entries keep their indices; local entries, none here, would follow.
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        
        final com.siemens.fsp.epos.ds.ReferenceDescription[] fatherReferences = ChannelLogInputXC10Elem.elementTypeDescription().getReferenceList();
        final com.siemens.fsp.epos.ds.ReferenceDescription[] newReferenceList = new com.siemens.fsp.epos.ds.ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        
        final ChildGroupDescription[] fatherChildGroups = ChannelLogInputXC10Elem.elementTypeDescription().getChildGroupList();
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);


        // Category and final number differ from the individual-input siblings; the description is
        // held statically and shared by all instances.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.INPUT_EXT,
                "ChannelLogInputFaultElem",
                false,
                49);
    }

    /**
     * Allocates memory for the property, child group and reference arrays.
     */
    private void initArrays() {
        // Totals include everything inherited through the XC10 chain, e.g. 11 ints and 13 child
        // groups; they replace arrays from super constructors.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        // Runs after allocation because it may depend on these arrays.
        initDerivedPropertiesArrays();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ElementTypeDescription getElementTypeDescription() {
        // Null only until an instance or the static accessor has built the description.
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
        // A copy protects the shared static array; index 0 holds this class's own name.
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
    public interface Commands extends ChannelLogInputXC10Elem.Commands {
    }
}
