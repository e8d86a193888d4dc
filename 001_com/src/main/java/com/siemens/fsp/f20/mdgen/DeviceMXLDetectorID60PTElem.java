/*
 * Describes one kind of detector element in the element model and holds each instance's property
 * values. A lazily built static ElementTypeDescription merges the parent DeviceMXLDetectorElem's
 * properties, references and child groups with this type's own: a redeclared hwType, an added
 * sensitivityPercentagePerFoot property and a one-element sensor child group. Every constructor
 * passes through the protected one, which builds that description if it is still null. The public
 * constructors then size the feature arrays and write defaults before filling values from a map or
 * a decode buffer. Accessors reach the int slot and the sensor group by fixed indexes that must
 * match the indexes given in the description.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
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

public class DeviceMXLDetectorID60PTElem
        extends DeviceMXLDetectorElem
        implements DiagnosticDetectorSensitivityInterface
{
    /**
     * Sixteen int slots, the parent's fifteen plus one added here, so index 15 is the new
     * sensitivity slot and must equal the slot index 15 passed to its property description.
     */
    private static final int INT_PROPERTIES_COUNT = 15 + 1;
    protected static final int INT_sensitivityPercentagePerFoot = 15;
    /**
     * These counts size the other feature arrays in initArrays; they are fixed numbers, not
     * derived from the parent, so they must be kept in step with the merged description by hand.
     */
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 5;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 12 + 1;
    /**
     * Four child group slots; the sensor group takes index 3, the same index passed to its
     * ChildGroupDescription and used by getSensor, addToSensor and removeFromSensor.
     */
    private static final int CHILD_GROUPS_COUNT = 3 + 1;
    protected static final int childGroup_sensor = 3;

    /**
     * This type's own name followed by the names of its ancestor types and interfaces;
     * getSuperElements hands out copies, so callers never alter this shared array.
     */
    private static final String[] superElements = new String[]
            {
                    "DeviceMXLDetectorID60PTElem",
                    "ApplicationObjectInterface",
                    "BACnetIntrinsicReportingInterface",
                    "BACnetLifeSafetyInterface",
                    "BACnetLifeSafetyZoneInterface",
                    "BACnetStructuredViewInterface",
                    "ConfigurationAppendixableInterface",
                    "CustomerTextDerivableInterface",
                    "DeviceElem",
                    "DeviceInterface",
                    "DeviceMXLDetectorElem",
                    "DeviceMXLElem",
                    "DiagnosticDetectorSensitivityInterface",
                    "EposElement",
                    "ExternalAiOrBaseSounderMXLInterface",
                    "FC20Element",
                    "PhysicalElemInterface",
                    "QbusInterface",
                    "ReferenceableInterface"
            };
    /**
     * Shared by all instances and null until the first construction or the first
     * elementTypeDescription() call builds it.
     */
    private static ElementTypeDescription elementTypeDescription = null;


    /**
     * Constructs an empty element of this type.
     */
    protected DeviceMXLDetectorID60PTElem(final DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);
        // Every other constructor chains here, so no instance exists without the static
        // description having been built; getElementTypeDescription depends on this because it
        // returns the field with no null check.
        if (DeviceMXLDetectorID60PTElem.elementTypeDescription == null)
        {
            DeviceMXLDetectorID60PTElem.createElementTypeDescription();
        }
    }


    public DeviceMXLDetectorID60PTElem(final Map propertiesAndReferences)
            throws QuickletException
    {
        // Chains to the protected constructor, then sizes the arrays and writes defaults before
        // setFields, so values taken from the map are applied after the defaults rather than being
        // reset by them.
        this(
                dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }


    public DeviceMXLDetectorID60PTElem(final DecodeData buffer)
            throws QuickletException
    {
        // Same order as the map constructor: arrays and defaults are in place before decode fills
        // the element from the buffer.
        this(
                dsElementInitializerObject);
        initArrays();
        decode(buffer);

    }


    public DeviceMXLDetectorID60PTElem()
            throws QuickletException
    {
        this(
                dsElementInitializerObject);
        // Leaves the element holding only the defaults written by initDerivedPropertiesArrays.
        initArrays();
    }


    private static void createElementTypeDescription()
    {
        // Marks propertyList entries that stand in for inherited ones, which is why each merged
        // size below subtracts this array's length: with a parent holding N properties the result
        // has N + 2 - 1 = N + 1 entries.
        final int[] overwrittenPropertyIndexList = new int[]
                {
                    0
                };
        final PropertyDescription[] propertyList = new PropertyDescription[2];
        final ReferenceDescription[] referenceList = new ReferenceDescription[0];
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
        //property hwType
        try
        {
            // hwType is redeclared as a read-only, persistent config int kept in int slot 7 (the
            // argument after isBitString), the same slot initDerivedPropertiesArrays writes.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                    "hwType", //name of property
                    ElementPropertyType.INT, //propertyType
                    FeatureCategory.CONFIG, //category
                    false, //isWritable
                    true, //isPersistent
                    1, //minSize
                    1, //maxSize
                    false, //isBitString
                    7,
                    36, //propertyId
                    int.class, //typeOfCodedProperty
                    AbstractDsElement.elementServices.getFeatureCodecInt(), //featureCodecGeneral
                    null); //featureCodecBitString
            //property sensitivityPercentagePerFoot
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
                    "sensitivityPercentagePerFoot", //name of property
                    ElementPropertyType.FLOATTHREEDECIMALPLACESASINT, //propertyType
                    FeatureCategory.PROCESS, //category
                    false, //isWritable
                    true, //isPersistent
                    1, //minSize
                    1, //maxSize
                    false, //isBitString
                    15,
                    37, //propertyId
                    int.class, //typeOfCodedProperty
                    AbstractDsElement.elementServices.getFeatureCodecInt(), //featureCodecGeneral
                    null); //featureCodecBitString
        }
        catch (final RuntimeException e)
        {
            // A failure while building either property description is logged at error level and
            // rethrown unchecked with the same message; the static field stays null, so the
            // triggering constructor or accessor fails and the next call tries the build again.
            final String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                                                 new String[]
                                                                         {
                                                                             "DeviceMXLDetectorID60PTElem"
                                                                         },
                                                                 e);
            AbstractDsElement.log.logp(Level.ERROR, "DeviceMXLDetectorID60PTElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }


        // Exactly one read-only child of the named sensor type, stored at child group index 3; the
        // element class handed to the group is loaded once and cached in dsElementClass.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("sensor",
                                                                                          FeatureCategory.CONFIG,
                                                                                          "ChannelPhysSensorMXLAutomaticOpticalElem",
                                                                                          true, //isReadOnly
                                                                                          1, //minNumberOfElements
                                                                                          1, //maxNumberOfElements - not used, if isUnbounded is set
                                                                                          false, //isUnbounded
                                                                                          DeviceMXLDetectorID60PTElem.childGroup_sensor,
                                                                                          41,
                                                                                          DeviceMXLDetectorID60PTElem.dsElementClass == null ? (DeviceMXLDetectorID60PTElem.dsElementClass = loadClass(
                                                                                                  "com.siemens.fsp.epos.ds.DsElement")) : DeviceMXLDetectorID60PTElem.dsElementClass,
                                                                                          AbstractDsElement.elementServices.getFeatureCodecChildGroup());


        // The three commands this type offers, passed with the merged lists to the new
        // description.
        final CommandInfo[] commandInfos = {
                CommandPoolImpl.rqReportParameterSet, CommandPoolImpl.rqReportSensitivity,
                CommandPoolImpl.rqSetCustomerText};

        final PropertyDescription[] fatherProperties = DeviceMXLDetectorElem.elementTypeDescription().getPropertyList();
        // The expected size is passed both here and to toArray, so the resulting array is sized
        // exactly.
        final List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties,
                                                                    propertyList,
                                                                    overwrittenPropertyIndexList,
                                                                    fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        final PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
        final ReferenceDescription[] fatherReferences = DeviceMXLDetectorElem.elementTypeDescription().getReferenceList();
        // References and child groups are plain concatenations with parent entries first, so
        // inherited indexes keep their positions and the sensor group follows them.
        final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length +
                referenceList.length];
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
        final ChildGroupDescription[] fatherChildGroups = DeviceMXLDetectorElem.elementTypeDescription().getChildGroupList();
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length +
                childGroupList.length];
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
        // Assigned last, after every list is complete, so the field becomes non-null only once the
        // whole build has succeeded.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
                                                                                                newReferenceList,
                                                                                                newChildGroupList,
                                                                                                commandInfos,
                                                                                                Discipline.FIRE,
                                                                                                ElementCategory.DEVICE_OTHER,
                                                                                                "DeviceMXLDetectorID60PTElem",
                                                                                                false, //isAbstract
                                                                                                47);
    }


    private void initArrays()
    {
        featureArray.intProperties = new int[DeviceMXLDetectorID60PTElem.INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[DeviceMXLDetectorID60PTElem.LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[DeviceMXLDetectorID60PTElem.BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[DeviceMXLDetectorID60PTElem.BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[DeviceMXLDetectorID60PTElem.OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(DeviceMXLDetectorID60PTElem.CHILD_GROUPS_COUNT);
        // Runs after the arrays above exist because it writes defaults into them.
        initDerivedPropertiesArrays();
    }


    protected void initDerivedPropertiesArrays()
    {
        // Parent defaults go first so the two writes below win over anything the parent puts in
        // the same slots.
        super.initDerivedPropertiesArrays();
        // The sensitivity slot starts at 0xFFFF (65535) until a value is set or decoded.
        featureArray.intProperties[DeviceMXLDetectorID60PTElem.INT_sensitivityPercentagePerFoot] = 0xFFFF;
        // hwType
        featureArray.intProperties[7] = 0x08;
    }


    public ElementTypeDescription getElementTypeDescription()
    {
        // Returns the field without the lazy check; any constructor call has already built it.
        return DeviceMXLDetectorID60PTElem.elementTypeDescription;
    }


    public static ElementTypeDescription elementTypeDescription()
    {
        // Lets callers, including addToSensor and removeFromSensor, get the description even
        // before any instance exists.
        if (DeviceMXLDetectorID60PTElem.elementTypeDescription == null)
        {
            DeviceMXLDetectorID60PTElem.createElementTypeDescription();
        }
        return DeviceMXLDetectorID60PTElem.elementTypeDescription;
    }


    public String[] getSuperElements()
    {
        // A fresh copy on every call, so callers cannot change the shared list.
        final String[] arrayToReturn = new String[DeviceMXLDetectorID60PTElem.superElements.length];
        System.arraycopy(DeviceMXLDetectorID60PTElem.superElements,
                         0,
                         arrayToReturn,
                         0,
                         DeviceMXLDetectorID60PTElem.superElements.length);
        return arrayToReturn;
    }


    public int getSensitivityPercentagePerFoot()
    {
        return featureArray.intProperties[DeviceMXLDetectorID60PTElem.INT_sensitivityPercentagePerFoot];
    }


    public final boolean setSensitivityPercentagePerFoot(final int value)
    {
        // modify property "sensitivityPercentagePerFoot"
        synchronized (this)
        {
            // The compare and the write happen under the lock on this element; watches are
            // notified only when the stored value actually changes, while both paths return true.
            if (value != featureArray.intProperties[DeviceMXLDetectorID60PTElem.INT_sensitivityPercentagePerFoot])
            {

                featureArray.intProperties[DeviceMXLDetectorID60PTElem.INT_sensitivityPercentagePerFoot] = value;
                this.notifyElementWatches();
                return true;
            }
            return true;
        }
    }


    /**
     * returns the child element of child group with index childGroup_sensor.
     */
    public ChannelPhysSensorMXLAutomaticOpticalElem getSensor()
    {
        // Reads the single element of group index 3 and casts it to the sensor type declared in
        // the group description.
        return (ChannelPhysSensorMXLAutomaticOpticalElem) featureArray.childGroupList.getSingle(DeviceMXLDetectorID60PTElem.childGroup_sensor);
    }


    /**
     * adds a child element to child group with index childGroup_sensor.
     */
    public int addToSensor(final ChannelPhysSensorMXLAutomaticOpticalElem child)
            throws ClassCastException,
                   IllegalArgumentException,
                   NotInConfigurationModeException
    {
        // Hands addChild the sensor group description, with its one-element limit and read-only
        // flag, and returns whatever int addChild produces.
        return addChild(child, elementTypeDescription().getChildGroupDescription(DeviceMXLDetectorID60PTElem.childGroup_sensor));
    }


    /**
     * removes a child element from child group with index childGroup_sensor.
     */
    public int removeFromSensor(final ChannelPhysSensorMXLAutomaticOpticalElem child)
            throws ClassCastException,
                   IllegalArgumentException,
                   NotInConfigurationModeException
    {
        // Mirror of addToSensor using the same group description.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(DeviceMXLDetectorID60PTElem.childGroup_sensor));
    }


    /**
     * Combines the parent's commands with those of the sensitivity interface and declares none of
     * its own.
     */
    public interface Commands
            extends DeviceMXLDetectorElem.Commands,
                    DiagnosticDetectorSensitivityInterface.Commands
    {
    }


    /**
     * Filled on first use while building the sensor group and reused afterwards.
     */
    static Class dsElementClass;


    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the load can sit
     * inside an expression in the static build.
     */
    static Class loadClass(final String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (final ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
