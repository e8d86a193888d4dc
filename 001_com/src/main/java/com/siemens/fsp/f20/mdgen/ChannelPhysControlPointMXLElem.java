/*
 * Defines one kind of physical channel element and gives each instance its value storage. The type
 * description is static and is built lazily, on the first construction or the first
 * elementTypeDescription() call. It merges the ChannelPhysWithProxyElem description with five
 * property descriptions of this type, and every instance then shares the result. Each public
 * constructor chains to the protected one, which makes sure the description exists, then allocates
 * the feature arrays and seeds three int slots before filling values from a map or a decode
 * buffer. Two getters read enum values from object slots 11 and 12.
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

public class ChannelPhysControlPointMXLElem extends ChannelPhysWithProxyElem {
    /**
     * Per-instance array sizes used by initArrays. Every slot number used below must stay under
     * its matching count, so object slots 11 and 12 are the last two of 13, and int slots 10 to 12
     * are the last three of 13.
     */
    private static final int INT_PROPERTIES_COUNT = 13;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 13;
    // degradeModeActivation: [Class: DegradeModeActivationEnum|TypeInfo: ENUM]
    protected static final int OBJECT_degradeModeActivation = 11;
    // hcpUsage: [Class: HcpUsageEnum|TypeInfo: ENUM]
    protected static final int OBJECT_hcpUsage = 12;

    private static final int CHILD_GROUPS_COUNT = 2;
    private static final int REFERENCES_COUNT = 1;
    /**
     * Type names returned by getSuperElements, with this type's own name first; callers receive a
     * copy, never this array.
     */
    private static final String[] superElements = {
        "ChannelPhysControlPointMXLElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ChannelPhysElem",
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
     * Shared by all instances and null until createElementTypeDescription completes. It stays null
     * if that method throws, so the next null check retries the build.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Enum classes loaded by name while the property descriptions are built; each is loaded on
     * first need and then reused from these fields.
     */
    static Class degradeModeActivationEnumClass;
    static Class hcpUsageEnumClass;

    /**
     * Every public constructor passes through here, so the description exists before initArrays or
     * decoding runs. This constructor does not allocate the feature arrays; the public
     * constructors do that through initArrays.
     */
    protected ChannelPhysControlPointMXLElem(DsElementInitializerObject dsElementInitializerObject)  {
        super(dsElementInitializerObject);
        if(elementTypeDescription == null)
            createElementTypeDescription();
    }
    
    /**
     * The argument to this(...) is a static field inherited from the parent chain, not a
     * parameter. initArrays has to come before setFields so that setFields works on freshly
     * allocated and seeded arrays.
     */
    public ChannelPhysControlPointMXLElem(final Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        this.setFields(propertiesAndReferences);
    }
    
    /**
     * Same order as the map constructor: storage is allocated and seeded first, then decode reads
     * values from the buffer into this instance.
     */
    public ChannelPhysControlPointMXLElem( final DecodeData buffer) throws QuickletException  {
        this(dsElementInitializerObject);
        initArrays();
        this.decode(buffer);
    }
    
    /**
     * Produces an instance with fresh arrays and the seeded int slots. Slots that
     * initDerivedPropertiesArrays does not write keep Java defaults of 0, false or null.
     */
    public ChannelPhysControlPointMXLElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }
    
    private static void createElementTypeDescription() {
    
        // Positions in propertyList of hwAddress, hwCategory and hwType, which are counted as
        // replacing parent properties rather than adding new ones. With 5 own entries and 3
        // overwritten, the merged list is sized at the parent's length plus 2; for example, 30
        // parent properties give 32.
        final int[]   overwrittenPropertyIndexList = {2,3,4};
    
        PropertyDescription[] propertyList = new PropertyDescription[5];
    
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
    
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    
        // In each call the ninth argument is the slot in the per-type value array. It is 11 and 12
        // for the enums, matching the OBJECT_ constants, and 10 to 12 for the hw int properties,
        // matching the slots seeded in initDerivedPropertiesArrays. The enum class arguments go
        // through classForName only while the cached field is null, so a later build reuses the
        // loaded class.
        try {
            // degradeModeActivation
            propertyList[0] =
                elementServices.createPropertyDescription("degradeModeActivation",
                                                     ElementPropertyType.ENUM,
                                                     FeatureCategory.CONFIG,
                                                     false,
                                                     false,
                                                     1,
                                                     1,
                                                     false,
                                                     11,
                                                     31,
                                                     degradeModeActivationEnumClass == null ? (degradeModeActivationEnumClass = classForName("com.siemens.fsp.f20.mdgen.DegradeModeActivationEnum")) : degradeModeActivationEnumClass,
                                                     elementServices.getFeatureCodecEnum(),
                                                     DegradeModeActivationEnum.UPON_HORN_SIGNAL_SILENCEABLE
                                                     );
            // hcpUsage
            propertyList[1] =
                elementServices.createPropertyDescription("hcpUsage",
                                                     ElementPropertyType.ENUM,
                                                     FeatureCategory.CONFIG,
                                                     false,
                                                     false,
                                                     1,
                                                     1,
                                                     false,
                                                     12,
                                                     32,
                                                     hcpUsageEnumClass == null ? (hcpUsageEnumClass = classForName("com.siemens.fsp.f20.mdgen.HcpUsageEnum")) : hcpUsageEnumClass,
                                                     elementServices.getFeatureCodecEnum(),
                                                     HcpUsageEnum.NAC_STROBE_UNSYNCED
                                                     );
            // hwAddress
            propertyList[2] =
                elementServices.createPropertyDescription("hwAddress",
                                                     ElementPropertyType.INT,
                                                     FeatureCategory.CONFIG,
                                                     false,
                                                     true,
                                                     1,
                                                     1,
                                                     false,
                                                     10,
                                                     33,
                                                     int.class,
                                                     elementServices.getFeatureCodecInt(),
                                                     null
                                                     );
            // hwCategory
            propertyList[3] =
                elementServices.createPropertyDescription("hwCategory",
                                                     ElementPropertyType.INT,
                                                     FeatureCategory.CONFIG,
                                                     false,
                                                     true,
                                                     1,
                                                     1,
                                                     false,
                                                     11,
                                                     34,
                                                     int.class,
                                                     elementServices.getFeatureCodecInt(),
                                                     null
                                                     );
            // hwType
            propertyList[4] =
                elementServices.createPropertyDescription("hwType",
                                                     ElementPropertyType.INT,
                                                     FeatureCategory.CONFIG,
                                                     false,
                                                     true,
                                                     1,
                                                     1,
                                                     false,
                                                     12,
                                                     35,
                                                     int.class,
                                                     elementServices.getFeatureCodecInt(),
                                                     null
                                                     );
        } catch(RuntimeException e) {
            // Only RuntimeExceptions reach this handler; a NoClassDefFoundError from classForName
            // is an Error and passes straight through. The failure is logged at ERROR and rethrown
            // as a new RuntimeException that carries only the message text, and
            // elementTypeDescription stays null.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"ChannelPhysControlPointMXLElem"}, e);
            log.logp(Level.ERROR, "ChannelPhysControlPointMXLElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
    
        CommandInfo[] commandInfos =
        {
            // rqSetCustomerText
            CommandPoolImpl.rqSetCustomerText,
        };
    
        //get father's features
        PropertyDescription[] fatherProperties = ChannelPhysWithProxyElem.elementTypeDescription().getPropertyList();
        // The parent's static elementTypeDescription() builds the parent description on demand, so
        // the parent is complete before this merge. The size passed follows the arithmetic noted
        // at the index list.
        List newPropertys  = copyFeatureList(fatherProperties,
                                             propertyList,
                                             overwrittenPropertyIndexList,
                                             fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    
        // The cast is needed because toArray on the raw List is typed as returning Object[].
        // Passing an array of the expected length lets toArray fill that array directly when the
        // list fits in it.
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
    
        // References are the parent's entries followed by this type's own. referenceList is empty,
        // so the new array holds exactly the parent's entries.
        ReferenceDescription[] fatherReferences = ChannelPhysWithProxyElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences,
                         0,
                         newReferenceList,
                         0,
                         fatherReferences.length);
        System.arraycopy(referenceList,
                         0,
                         newReferenceList,
                         fatherReferences.length,
                         referenceList.length);
    
        // Child groups are joined the same way, and childGroupList is empty too, so only the
        // parent's groups appear.
        ChildGroupDescription[] fatherChildGroups = ChannelPhysWithProxyElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups,
                         0,
                         newChildGroupList,
                         0,
                         fatherChildGroups.length);
        System.arraycopy(childGroupList,
                         0,
                         newChildGroupList,
                         fatherChildGroups.length,
                         childGroupList.length);
    
        // The shared field is assigned as the last step, so an exception thrown above never leaves
        // a half-built description visible. The command list passed here holds only
        // rqSetCustomerText.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList,
                                                                              newReferenceList,
                                                                              newChildGroupList,
                                                                              commandInfos,
                                                                              Discipline.FIRE,
                                                                              ElementCategory.CHANNEL_PHYS,
                                                                              "ChannelPhysControlPointMXLElem",
                                                                              false,
                                                                              41
                                                                              );
    }
    
    /**
     * Allocates fresh per-instance storage from the counts above, then seeds derived values. It
     * must run before setFields or decode, and each call replaces any earlier arrays.
     */
    private void initArrays() {
        featureArray.intProperties    = new int    [INT_PROPERTIES_COUNT];
        featureArray.longProperties   = new long   [LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties= new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties   = new byte   [BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object [OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList   = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList    = createList(REFERENCES_COUNT);
    
        // Called last because it writes into intProperties, which exists only after the allocation
        // above.
        initDerivedPropertiesArrays();
    }
    
    
    /**
     * Runs the parent's seeding first, then writes 22, 90 and 405 into int slots 10, 11 and 12,
     * the slots given to the hwAddress, hwCategory and hwType descriptions. Any value the parent
     * put in those slots is replaced.
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();
        featureArray.intProperties[10] = 22;
        featureArray.intProperties[11] = 90;
        featureArray.intProperties[12] = 405;
    
    }
    
    
    /**
     * Instance view of the shared static description. It is non-null once any constructor
     * completes, because every path goes through the protected constructor.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }
    
    /**
     * Static access that works before any instance exists and builds the description on the first
     * call. This type calls the parent's counterpart the same way when merging.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if(elementTypeDescription == null)
            createElementTypeDescription();
        return elementTypeDescription;
    }
    
    /**
     * Returns a new copy on each call, so changes made by the caller never reach the shared array.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }
    
    
    
    /**
     * Reads object slot 11; the cast requires that whatever filled the slot stored a
     * DegradeModeActivationEnum or null.
     */
    public com.siemens.fsp.f20.mdgen.DegradeModeActivationEnum getDegradeModeActivation() {
        return (com.siemens.fsp.f20.mdgen.DegradeModeActivationEnum)featureArray.objectProperties[OBJECT_degradeModeActivation];
    }
    
    
    
    
    public com.siemens.fsp.f20.mdgen.HcpUsageEnum getHcpUsage() {
        return (com.siemens.fsp.f20.mdgen.HcpUsageEnum)featureArray.objectProperties[OBJECT_hcpUsage];
    }
    
    
    
    
    /**
     * Turns a missing class into NoClassDefFoundError, an unchecked Error, so the lookup can sit
     * inside the argument expressions above without a throws clause.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    
    /**
     * Declares no commands beyond those inherited from the parent's Commands interface.
     */
    public interface Commands extends ChannelPhysWithProxyElem.Commands {
    }
    
}
