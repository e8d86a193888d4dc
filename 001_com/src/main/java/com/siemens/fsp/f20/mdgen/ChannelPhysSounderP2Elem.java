/*
 * Defines an abstract sounder channel element type that adds one enumerated setting,
 * sounderVolume, to what ChannelPhysSounderElem provides. A single static type description is
 * built lazily and shared by every instance. It is made by appending this class's one property
 * descriptor to the parent's property list and copying the parent's references and child groups
 * unchanged. Public constructors first allocate feature arrays sized for this class and only then
 * fill them from a map or a decode buffer. The volume lives in object slot OBJECT_sounderVolume,
 * and a changed value is passed to storePersistentValue before watches are notified.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

public abstract class ChannelPhysSounderP2Elem
    extends ChannelPhysSounderElem
{

    /**
     * Sizes of the per-instance feature arrays allocated in initArrays; index constants below are
     * derived from these counts, so changing a count moves those slots.
     */
    private final static int INT_PROPERTIES_COUNT = 13;
    private final static int LONG_PROPERTIES_COUNT = 4;
    private final static int BOOLEAN_PROPERTIES_COUNT = 4;
    private final static int BYTE_PROPERTIES_COUNT = 1;
    private final static int OBJECT_PROPERTIES_COUNT = 12;
    /**
     * Resolves to 12 - 1 = 11, the last object slot, where the descriptor places sounderVolume and
     * where the getter and setter read and write it.
     */
    protected final static int OBJECT_sounderVolume = OBJECT_PROPERTIES_COUNT-1;

    /**
     * Sizes only the instance lists; the type description adds CHILD_GROUPS_COUNT-2, which is
     * zero, new child group descriptors.
     */
    private final static int CHILD_GROUPS_COUNT = 2;

    private final static int REFERENCES_COUNT = 1;

    /**
     * Type names reported by getSuperElements, beginning with this class itself; callers only ever
     * receive a copy.
     */
    private final static String[] superElements = {
        "ChannelPhysSounderP2Elem", "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface",
        "ChannelPhysElem", "ChannelPhysSounderElem",
        "ChannelPhysWithProxyElem", "ConfigurationAppendixableInterface",
        "CustomerTextDerivableInterface", "EposElement", "FC20Element",
        "PhysicalElemInterface", "QbusInterface",
        "ReferencablePhysicalChannelInterface", "ReferenceableInterface"};

    /**
     * Private to this class, so getElementTypeDescription returns this level's description rather
     * than the parent's.
     */
    private static com.siemens.fsp.epos.ds.ElementTypeDescription elementTypeDescription =
        null;

    /**
     * Holds the SounderVolumeEnum class once createElementTypeDescription has loaded it through
     * loadClass; later builds reuse it.
     */
    static Class
        sounderVolumeEnumClass;

    /**
     * Ensures the static description exists but allocates no feature arrays, so the public
     * constructors and subclasses must run their own array setup after it.
     */
    protected ChannelPhysSounderP2Elem(
        DsElementInitializerObject dsElementInitializerObject)
    
    {
        super(dsElementInitializerObject);

        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

    /**
     * initArrays must run before setFields so the map's values are written into arrays sized for
     * this class.
     */
    public ChannelPhysSounderP2Elem(Map propertiesAndReferences)
        throws QuickletException
    {
        this (dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Same order as the map constructor, but the values come from decoding the buffer.
     */
    public ChannelPhysSounderP2Elem(DecodeData buffer)
        throws QuickletException
    {
        this (dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Leaves the instance with only the values placed by initArrays and
     * initDerivedPropertiesArrays.
     */
    public ChannelPhysSounderP2Elem()
        throws QuickletException
    {
        this (dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds the shared description from one new property, no new references or child groups, and
     * rqSetCustomerText as the only command. A RuntimeException while creating the property
     * descriptor is logged and rethrown as a new RuntimeException carrying the formatted message.
     */
    private static void createElementTypeDescription()
    {
        Boolean isStatic = true;
        com.siemens.fsp.epos.ds.PropertyDescription[] propertyList =
            new com.siemens.fsp.epos.ds.PropertyDescription[1];
        // REFERENCES_COUNT-1 and CHILD_GROUPS_COUNT-2 both evaluate to 0, so the copies below
        // reproduce the parent's reference and child group lists unchanged.
        com.siemens.fsp.epos.ds.ReferenceDescription[] referenceList =
            new com.siemens.fsp.epos.ds.ReferenceDescription[REFERENCES_COUNT-1];
        com.siemens.fsp.epos.ds.ChildGroupDescription[] childGroupList =
            new com.siemens.fsp.epos.ds.ChildGroupDescription[CHILD_GROUPS_COUNT-2];

        try
        {
            // sounderVolume uses object slot 11, feature index 31 and default HIGH; the enum class
            // is loaded only when the cache field is still null.
            propertyList[0] =
                elementServices.createPropertyDescription(
                    "sounderVolume",
                    com.siemens.fsp.epos.tl.ElementPropertyType.ENUM,
                    com.siemens.fsp.epos.tl.FeatureCategory.CONFIG,
                    false,
                    isStatic,
                    (byte) 1,
                    (byte) 1,
                    false,
                    OBJECT_sounderVolume,
                    31,
                    (sounderVolumeEnumClass != null) ? sounderVolumeEnumClass : (sounderVolumeEnumClass = loadClass("com.siemens.fsp.f20.mdgen.SounderVolumeEnum")),
                    elementServices.getFeatureCodecEnum(),
                    SounderVolumeEnum.HIGH                    );
        }
        catch (RuntimeException rte)
        {
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                         new String[] {"ChannelPhysSounderP2Elem"},
                                         rte);
            log.logp(Level.ERROR, "ChannelPhysSounderP2Elem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        CommandInfo[] commandInfos =
            new CommandInfo[] {
                CommandPoolImpl.rqSetCustomerText
            };

        // Parent properties keep their positions and the new one is appended at index
        // fatherProperties.length; the setter's fixed index 31 matches only while the parent
        // contributes exactly 31 properties.
        PropertyDescription[] fatherProperties =
            ChannelPhysSounderElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList =
             new PropertyDescription[fatherProperties.length+propertyList.length];
        System.arraycopy(fatherProperties, 0,
                         newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0,
                         newPropertyList, fatherProperties.length, propertyList.length);

        ReferenceDescription[] fatherReferences =
            ChannelPhysSounderElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList =
             new ReferenceDescription[fatherReferences.length+referenceList.length];
        System.arraycopy(fatherReferences, 0,
                         newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0,
                         newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups =
            ChannelPhysSounderElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList =
             new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
        System.arraycopy(fatherChildGroups, 0,
                         newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0,
                         newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Assigned last, so if any step above throws, the field stays null and the next
        // constructor or elementTypeDescription call tries again.
        elementTypeDescription  =
            elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.CHANNEL_PHYS,
                "ChannelPhysSounderP2Elem",
                false,
             0x25);
    }

    /**
     * Replaces this instance's arrays and lists with fresh ones of this class's sizes, then lets
     * initDerivedPropertiesArrays, which subclasses override, fill in fixed values.
     */
    private void initArrays()
    {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);

        initDerivedPropertiesArrays();
    }

    @Override
    public com.siemens.fsp.epos.ds.ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }

    public static com.siemens.fsp.epos.ds.ElementTypeDescription elementTypeDescription()
    {
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    @Override
    public String[] getSuperElements()
    {
        // Returns a copy so callers cannot alter the shared static array.
        final String[] arrayToReturn =
            new String[superElements.length];
        System.arraycopy(superElements, 0,
                         arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }


	public SounderVolumeEnum getSounderVolume()
	{
			return (com.siemens.fsp.f20.mdgen.SounderVolumeEnum) featureArray.objectProperties[OBJECT_sounderVolume];
	}

	/**
	 * Returns false only when the value changed and storePersistentValue failed; by then the new
	 * value is already in the array and watches are not notified. An unchanged value returns true
	 * without storing or notifying. A null argument throws NullPointerException from equals.
	 */
	public final boolean setSounderVolume(com.siemens.fsp.f20.mdgen.SounderVolumeEnum value)
    {
        {
            synchronized (this)
            {
                // nothing to store if the value is unchanged
                if (!value.equals(featureArray.objectProperties[OBJECT_sounderVolume]))
                {
                    featureArray.objectProperties[OBJECT_sounderVolume] = value;

                    // store the property value if it is a persistent one
                    final PropertyDescription pd =
                             getElementTypeDescription().getPropertyList()[31];
                    if (!storePersistentValue(pd, 31))
                    {
                        return false;
                    }
                    notifyElementWatches();
                }
                return true;
            }
        }
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so it can be
     * called inside the descriptor expression; that Error is not caught by the RuntimeException
     * handler there.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Declares nothing of its own and only extends ChannelPhysSounderElem.Commands.
     */
    public static interface Commands
        extends com.siemens.fsp.f20.mdgen.ChannelPhysSounderElem.Commands
    {

    }

}
