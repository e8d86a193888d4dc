/*
 * Describes a second detector element kind in the element model, differing from its parent
 * DeviceMXLDetectorElem only by a redeclared hwType and a single-element sensor child group of a
 * thermal sensor type. A lazily built static ElementTypeDescription merges the parent's lists with
 * these additions and is shared by all instances. Each constructor passes through the protected
 * one, which builds the description when it is still null; the public ones then size the feature
 * arrays and write defaults before filling values from a map or a decode buffer. The sensor
 * accessors reach the child group by the fixed index 3.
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

public class DeviceMXLDetectorID60TElem
        extends DeviceMXLDetectorElem
{
    /**
     * Fifteen int slots; no int property is added here, only hwType at slot 7 is redeclared.
     */
    private static final int INT_PROPERTIES_COUNT = 14 + 1;
    /**
     * Fixed counts for the remaining feature arrays, kept in step with the merged description by
     * hand.
     */
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 5;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 12 + 1;
    /**
     * Four child group slots, the sensor group taking index 3 as given in its description.
     */
    private static final int CHILD_GROUPS_COUNT = 3 + 1;
    protected static final int childGroup_sensor = 3;

    /**
     * This type's name, then its ancestor types and interfaces; callers receive copies from
     * getSuperElements.
     */
    private static final String[] superElements = new String[]
        {
            "DeviceMXLDetectorID60TElem",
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
            "EposElement",
            "ExternalAiOrBaseSounderMXLInterface",
            "FC20Element",
            "PhysicalElemInterface",
            "QbusInterface",
            "ReferenceableInterface"
        };
    /**
     * Shared by all instances; null until first construction or the first elementTypeDescription()
     * call.
     */
    private static ElementTypeDescription elementTypeDescription = null;


    /**
     * Constructs an empty element of this type.
     */
    protected DeviceMXLDetectorID60TElem(final DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);
        // Because all public constructors chain here, any existing instance implies the
        // description was built, which getElementTypeDescription relies on.
        if (DeviceMXLDetectorID60TElem.elementTypeDescription == null)
        {
            DeviceMXLDetectorID60TElem.createElementTypeDescription();
        }
    }


    public DeviceMXLDetectorID60TElem(final Map propertiesAndReferences)
        throws QuickletException
    {
        // Arrays and defaults are created before setFields, so map values are applied after the
        // defaults.
        this(
            dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }


    public DeviceMXLDetectorID60TElem(final DecodeData buffer)
        throws QuickletException
    {
        // Arrays and defaults must exist before decode fills the element from the buffer.
        this(
            dsElementInitializerObject);
        initArrays();
        decode(buffer);

    }


    public DeviceMXLDetectorID60TElem()
        throws QuickletException
    {
        this(
            dsElementInitializerObject);
        // The element keeps only the defaults from initDerivedPropertiesArrays.
        initArrays();
    }


    private static void createElementTypeDescription()
    {
        // Index 0 of propertyList replaces an inherited entry, so the merged size subtracts one: a
        // parent with N properties gives N + 1 - 1 = N entries.
        final int[] overwrittenPropertyIndexList = new int[]
            {
                0
            };
        final PropertyDescription[] propertyList = new PropertyDescription[1];
        final ReferenceDescription[] referenceList = new ReferenceDescription[0];
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
        //property hwType
        try
        {
            // Read-only, persistent config int in int slot 7, matching the slot written in
            // initDerivedPropertiesArrays.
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
        }
        catch (final RuntimeException e)
        {
            // A failure here is logged at error level and rethrown unchecked; the static field
            // stays null, so later calls retry the build.
            final String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                                                 new String[]
                                                                     {
                                                                         "DeviceMXLDetectorID60TElem"
                                                                     },
                                                                 e);
            AbstractDsElement.log.logp(Level.ERROR, "DeviceMXLDetectorID60TElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }


        // One read-only thermal sensor child at group index 3; the element class is loaded once
        // and cached in dsElementClass.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("sensor",
                                                                                          FeatureCategory.CONFIG,
                                                                                          "ChannelPhysSensorMXLAutomaticThermalElem",
                                                                                          true, //isReadOnly
                                                                                          1, //minNumberOfElements
                                                                                          1, //maxNumberOfElements - not used, if isUnbounded is set
                                                                                          false, //isUnbounded
                                                                                          DeviceMXLDetectorID60TElem.childGroup_sensor,
                                                                                          40,
                                                                                          DeviceMXLDetectorID60TElem.dsElementClass == null ? (DeviceMXLDetectorID60TElem.dsElementClass = loadClass(
                                                                                              "com.siemens.fsp.epos.ds.DsElement")) : DeviceMXLDetectorID60TElem.dsElementClass,
                                                                                          AbstractDsElement.elementServices.getFeatureCodecChildGroup());


        // The only command this type offers.
        final CommandInfo[] commandInfos = {
            CommandPoolImpl.rqSetCustomerText};

        final PropertyDescription[] fatherProperties = DeviceMXLDetectorElem.elementTypeDescription().getPropertyList();
        // The same expected size is given here and to toArray so the array fits exactly.
        final List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties,
                                                                    propertyList,
                                                                    overwrittenPropertyIndexList,
                                                                    fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        final PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
        final ReferenceDescription[] fatherReferences = DeviceMXLDetectorElem.elementTypeDescription().getReferenceList();
        // Parent references and child groups come first, so inherited indexes stay put and the
        // sensor group follows.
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
        // Set only after every list is built, so a non-null field means a complete description.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
                                                                                                newReferenceList,
                                                                                                newChildGroupList,
                                                                                                commandInfos,
                                                                                                Discipline.FIRE,
                                                                                                ElementCategory.DEVICE_OTHER,
                                                                                                "DeviceMXLDetectorID60TElem",
                                                                                                false, //isAbstract
                                                                                                46);
    }


    private void initArrays()
    {
        featureArray.intProperties = new int[DeviceMXLDetectorID60TElem.INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[DeviceMXLDetectorID60TElem.LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[DeviceMXLDetectorID60TElem.BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[DeviceMXLDetectorID60TElem.BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[DeviceMXLDetectorID60TElem.OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(DeviceMXLDetectorID60TElem.CHILD_GROUPS_COUNT);
        // Called last because it writes defaults into the arrays just created.
        initDerivedPropertiesArrays();
    }


    protected void initDerivedPropertiesArrays()
    {
        // Parent defaults first, so the hwType write below overrides any parent value in slot 7.
        super.initDerivedPropertiesArrays();
        // hwType
        featureArray.intProperties[7] = 11;
    }


    public ElementTypeDescription getElementTypeDescription()
    {
        // No lazy check here; a constructed instance has already built the field.
        return DeviceMXLDetectorID60TElem.elementTypeDescription;
    }


    public static ElementTypeDescription elementTypeDescription()
    {
        // Builds the description on demand, so addToSensor and removeFromSensor can use it
        // directly.
        if (DeviceMXLDetectorID60TElem.elementTypeDescription == null)
        {
            DeviceMXLDetectorID60TElem.createElementTypeDescription();
        }
        return DeviceMXLDetectorID60TElem.elementTypeDescription;
    }


    public String[] getSuperElements()
    {
        // Copies the shared array so callers cannot modify it.
        final String[] arrayToReturn = new String[DeviceMXLDetectorID60TElem.superElements.length];
        System.arraycopy(DeviceMXLDetectorID60TElem.superElements,
                         0,
                         arrayToReturn,
                         0,
                         DeviceMXLDetectorID60TElem.superElements.length);
        return arrayToReturn;
    }


    /**
     * returns the child element of child group with index childGroup_sensor.
     */
    public ChannelPhysSensorMXLAutomaticThermalElem getSensor()
    {
        // Single element of group index 3, cast to the thermal sensor type declared for the group.
        return (ChannelPhysSensorMXLAutomaticThermalElem) featureArray.childGroupList.getSingle(DeviceMXLDetectorID60TElem.childGroup_sensor);
    }


    /**
     * adds a child element to child group with index childGroup_sensor.
     */
    public int addToSensor(final ChannelPhysSensorMXLAutomaticThermalElem child)
        throws ClassCastException,
            IllegalArgumentException,
            NotInConfigurationModeException
    {
        // Passes the one-element, read-only sensor group description to addChild and returns its
        // result.
        return addChild(child, elementTypeDescription().getChildGroupDescription(DeviceMXLDetectorID60TElem.childGroup_sensor));
    }


    /**
     * removes a child element from child group with index childGroup_sensor.
     */
    public int removeFromSensor(final ChannelPhysSensorMXLAutomaticThermalElem child)
        throws ClassCastException,
            IllegalArgumentException,
            NotInConfigurationModeException
    {
        // Uses the same group description as addToSensor.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(DeviceMXLDetectorID60TElem.childGroup_sensor));
    }


    /**
     * Inherits the parent's commands and adds none.
     */
    public interface Commands
        extends DeviceMXLDetectorElem.Commands
    {
    }


    /**
     * Cached on first use while building the sensor group.
     */
    static Class dsElementClass;


    /**
     * Wraps the checked ClassNotFoundException in NoClassDefFoundError so the call fits inside the
     * static build's expression.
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
