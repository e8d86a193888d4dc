/*
 * Builds and shares the type metadata for an element registered under Discipline.FIRE and
 * ElementCategory.CHANNEL_PHYS, and allocates the per-instance feature arrays for each new
 * element. The metadata takes the ChannelPhysOutputPbElem description, merges a new hwAddress
 * property in at parent index 0, and keeps the parent's references and child groups as they are.
 * The description is built once into a static field, by the first constructor call or by
 * elementTypeDescription(), and then shared. Each public constructor runs the protected
 * constructor, allocates arrays and derived defaults, and then applies a property map or decodes a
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

public class ChannelPhysOutputPbRtFireElem
    extends ChannelPhysOutputPbElem
{

    /**
     * Sizes of the arrays allocated per instance. Derived slots written later must stay below
     * these, so int slot 10 fits within the count of 13.
     */
    private static final int INT_PROPERTIES_COUNT = 13;

    private static final int LONG_PROPERTIES_COUNT = 4;

    private static final int BOOLEAN_PROPERTIES_COUNT = 4;

    private static final int BYTE_PROPERTIES_COUNT = 1;

    private static final int OBJECT_PROPERTIES_COUNT = 12;

    private static final int CHILD_GROUPS_COUNT = 2;

    private static final int REFERENCES_COUNT = 1;

    /**
     * Names of the types this element counts as: its own name first, then the rest sorted
     * alphabetically, 18 in all. It is only exposed through copies made in getSuperElements.
     */
    private static final String[] superElements = new String[] {
        "ChannelPhysOutputPbRtFireElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ChannelPhysElem",
        "ChannelPhysOutputElem",
        "ChannelPhysOutputPbElem",
        "ChannelPhysWithProxyElem",
        "ConfigurationAppendixableInterface",
        "CustomerTextDerivableInterface",
        "EposElement",
        "FC20Element",
        "PhysicalElemInterface",
        "QbusInterface",
        "ReferencablePhysicalChannelInterface",
        "ReferenceableInterface",
    };

    /**
     * Null until the private builder runs once; from then on it is shared by all instances.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * All public constructors chain through here, so the description is built before the first
     * instance is set up. The this-qualified call reaches this class's own private static method.
     */
    protected ChannelPhysOutputPbRtFireElem(final DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (this.elementTypeDescription == null) {
            this.createElementTypeDescription();
        }
    }

    /**
     * Creates the element and sets its fields from the given properties and references map.
     */
    public ChannelPhysOutputPbRtFireElem(final Map propertiesAndReferences) throws QuickletException{
        // Arrays and derived defaults are set up before setFields, so the map's values are applied
        // on top of them.
        this(dsElementInitializerObject);
        this.initArrays();
        this.setFields(propertiesAndReferences);
    }

    public ChannelPhysOutputPbRtFireElem(final DecodeData buffer) throws QuickletException{
        // decode runs only after initArrays, so it finds this instance's freshly allocated arrays.
        this(dsElementInitializerObject);
        this.initArrays();
        this.decode(buffer);
    }

    public ChannelPhysOutputPbRtFireElem() throws QuickletException {
        // Leaves only the derived defaults set; every other slot keeps the Java default of its new
        // array.
        this(dsElementInitializerObject);
        this.initArrays();
    }

    // Create element type description
    private static void createElementTypeDescription() {
        // Parent indices named as overwritten. Their count is subtracted when sizing the merged
        // property list.
        final int[] overwrittenPropertyIndexList = new int[] {
            0,
        };

        PropertyDescription[] propertyList = new PropertyDescription[1];

        ReferenceDescription[] referenceList = new ReferenceDescription[0];

        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        try {
            // A RuntimeException here is logged at ERROR, then replaced by a new RuntimeException
            // holding only the formatted message. The static field is left null.
            propertyList[0] = elementServices.createPropertyDescription("hwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 10, 32, int.class, elementServices.getFeatureCodecInt(), null);
        }
        catch (RuntimeException re) {
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String [] {"ChannelPhysOutputPbRtFireElem"}, re);
            AbstractDsElement.log.logp(Level.ERROR, "ChannelPhysOutputPbRtFireElem", "static()", msg.toString() );
            throw new RuntimeException(msg);
        }

        final CommandInfo[] commandInfos = new CommandInfo[] {
            CommandPoolImpl.rqSetCustomerText,
        };
// The merged length is father + own - overwritten. For F parent properties this is F + 1 - 1 = F.
final PropertyDescription[] fatherProperties = ChannelPhysOutputPbElem.elementTypeDescription().getPropertyList();
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
        // No references or child groups are added here, so both merged arrays match the parent's.
        // The second arraycopy of each pair moves nothing.
        ReferenceDescription[] fatherReferences = ChannelPhysOutputPbElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = ChannelPhysOutputPbElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // The only assignment to the shared static field, made with the merged lists and the
        // rqSetCustomerText command.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CHANNEL_PHYS, "ChannelPhysOutputPbRtFireElem", false, 40);

    }

    /**
     * Allocates the per-instance arrays, then fills defaults through the overridable
     * initDerivedPropertiesArrays, which runs the most derived override.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);

        this.initDerivedPropertiesArrays();
    }

    /**
     * initializes the fields of derived properties
     **/
    protected void initDerivedPropertiesArrays() {
        // The parent runs first, so the assignment below replaces whatever the parent left in int
        // slot 10.
        super.initDerivedPropertiesArrays();
        // Same slot as in ChannelPhysOutputPbRtFaultElem, but this type stores 2 there instead of
        // 4.
        featureArray.intProperties[10] = 2;
    }

    /**
     * Returns the shared field as is; the constructors already ensured it is built.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Builds on the first call and then returns the cached object. The builder obtains the
     * parent's description through the same kind of accessor, so the parent is built first.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Copies on every call, so callers cannot change the shared static list.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[this.superElements.length];
        System.arraycopy(this.superElements, 0, arrayToReturn, 0, this.superElements.length);
        return arrayToReturn;
    }

    /**
     * Declares nothing new, so the commands are exactly those of the parent's interface.
     */
    public static interface Commands extends ChannelPhysOutputPbElem.Commands {
    }

}
