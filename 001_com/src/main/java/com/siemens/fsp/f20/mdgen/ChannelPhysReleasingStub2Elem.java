/*
 * Defines an element type whose type description is the parent's with inherited property 0
 * replaced by an int "hwAddress" config property, and with the parent's references and child
 * groups kept unchanged. The description is built lazily, once, into a static field from the
 * parent's description, either by the protected constructor or by the static accessor. Each public
 * constructor first runs the protected one. It then calls initArrays to allocate this instance's
 * feature arrays and apply derived defaults, and only after that fills values from a map or a
 * buffer.
 */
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

public class ChannelPhysReleasingStub2Elem extends ChannelPhysReleasingElem {
    /**
     * These counts size the per-instance arrays in initArrays. They must cover every slot written
     * by this class or its parents; for example, writing intProperties[10] needs at least 11 ints,
     * and 13 are allocated.
     */
    private static final int INT_PROPERTIES_COUNT = 13;
    private static final int LONG_PROPERTIES_COUNT = 5;
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 11;
    private static final int CHILD_GROUPS_COUNT = 2;
    private static final int REFERENCES_COUNT = 1;


    /**
     * Lists this type's own name first, followed by its ancestor element and interface names.
     * getSuperElements hands out a copy.
     */
    private static final String[] superElements = {"ChannelPhysReleasingStub2Elem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ChannelPhysElem",
        "ChannelPhysReleasingElem",
        "ChannelPhysWithProxyElem",
        "ConfigurationAppendixableInterface",
        "CustomerTextDerivableInterface",
        "EposElement",
        "FC20Element",
        "PhysicalElemInterface",
        "QbusInterface",
        "ReferencablePhysicalChannelInterface",
        "ReferenceableInterface"
    };


    /**
     * Shared by all instances and null until the first construction or the first call to
     * elementTypeDescription().
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * 
     * Creates an instance of element ChannelPhysReleasingStub2Elem with the given parameters.
     * 
     * @param propertiesAndReferences java.util.Map containing named properties and references to set
     * 
     * @throws QuickletException Thrown if creation failed.
     */
    public ChannelPhysReleasingStub2Elem (Map propertiesAndReferences) throws QuickletException {
        // setFields writes into the feature arrays, so initArrays must run before it.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * 
     * Creates an instance of element ChannelPhysReleasingStub2Elem from binary data stored in the given data buffer.
     * 
     * @param buffer The data buffer containing binary data.
     * @throws QuickletException Thrown if creation failed.
     */
    public ChannelPhysReleasingStub2Elem(DecodeData buffer) throws QuickletException  {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * 
     * Creates an instance of element ChannelPhysReleasingStub2Elem. This constructor is for internal use only and should not
     * be invoked by user supplied code.
     * 
     * @param dsElementInitializerObject An object supplied by the framework. This object ensures that the element
     * data arrays can be initialized.
     */
    protected ChannelPhysReleasingStub2Elem (DsElementInitializerObject dsElementInitializerObject) { 
        super (dsElementInitializerObject);
        // Only the first instance builds the description; later instances reuse the stored one.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }  
    }
    /**
     * 
     * Creates an instance of element ChannelPhysReleasingStub2Elem with default values overwriting their inherited
     * counterparts if available.
     *
     * @throws QuickletException Thrown if creation failed.
     */
    public ChannelPhysReleasingStub2Elem () throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    private static void createElementTypeDescription() {
        // inherited property 0 is replaced by the property defined below
        int[] overwrittenPropertyIndexList = {0};

        // define new properties
        PropertyDescription[] propertyList = new PropertyDescription[1];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        // A failure while creating the property description is logged at ERROR and rethrown. The
        // field assignment at the end is then never reached, so the field stays null and the next
        // call tries again.
        try {
            propertyList[0] = elementServices.createPropertyDescription("hwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 10, 32, int.class, elementServices.getFeatureCodecInt(), null);
        } catch (RuntimeException e) {
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "ChannelPhysReleasingStub2Elem" }, e);
            log.logp(Level.ERROR, "ChannelPhysReleasingStub2Elem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        
        CommandInfo[] commandInfos = new CommandInfo[1];
        commandInfos[0] = (CommandPoolImpl.rqSetCustomerText);

        PropertyDescription[] fatherProperties = ChannelPhysReleasingElem.elementTypeDescription().getPropertyList();
        // Target size is parent count plus new properties minus overwritten ones; with one new
        // property and one replaced index, a parent with N properties gives N entries.
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
        
        ReferenceDescription[] fatherReferences = ChannelPhysReleasingElem.elementTypeDescription().getReferenceList();
        // referenceList is empty, so this array is just the parent's references in their original
        // order.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // Child groups are likewise only inherited, since childGroupList is empty.
        ChildGroupDescription[] fatherChildGroups = ChannelPhysReleasingElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Assigned only after every merged list is complete, so a non-null field always holds a
        // finished description.
        elementTypeDescription = elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE, ElementCategory.CHANNEL_PHYS, "ChannelPhysReleasingStub2Elem", false, 41 );
    }

    /**
     * Runs on every construction and replaces any arrays set by the parent constructors with
     * arrays sized for this type. Derived defaults are applied last because they write into these
     * new arrays.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        initDerivedPropertiesArrays();
    }

    protected void initDerivedPropertiesArrays() {
        // The parent's defaults are applied first, so this class's value for int slot 10 overrides
        // any inherited one.
        super.initDerivedPropertiesArrays();
        featureArray.intProperties[10] = 2;
    }
    
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Lets callers, such as subclasses building their own description, get this type's description
     * without an instance; the first call builds it.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public String[] getSuperElements() {
        // Returns a copy, so callers cannot change the shared static array.
        String [] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Adds no commands of its own beyond those inherited from the parent's Commands.
     */
    public interface Commands extends ChannelPhysReleasingElem.Commands {
    
    }
}
