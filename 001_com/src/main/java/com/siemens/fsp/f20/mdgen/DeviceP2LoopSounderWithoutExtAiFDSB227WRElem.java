/*
 * Describes one sounder device element type and stores its per-instance feature values. On first
 * construction or first call to elementTypeDescription(), createElementTypeDescription builds one
 * shared type description: it takes the parent type's property, reference and child-group lists,
 * replaces two parent properties, appends new ones and adds a beaconvoice child group. Every
 * public constructor chains to the protected one, which builds that description if missing, and
 * then sizes the feature arrays through initArrays before fields are filled from a map or decoded
 * from a buffer. Setters change one slot under the instance lock, persist it and notify element
 * watches only when the value actually changed.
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

public class DeviceP2LoopSounderWithoutExtAiFDSB227WRElem extends DeviceP2LoopSounderWithoutExtAiElem
   implements DiagnosticLoadDeviceInterface,AudioLibraryIdInterface,FixPointP2Interface,MaxCurrentCapabilityInterface
{
   /**
    * Joins the command sets of the parent element and of each implemented interface into one type;
    * it declares nothing of its own.
    */
   public interface Commands extends AudioLibraryIdInterface.Commands,DeviceP2LoopSounderWithoutExtAiElem.Commands,DiagnosticLoadDeviceInterface.Commands,FixPointP2Interface.Commands,MaxCurrentCapabilityInterface.Commands
   {

   }

   /**
    * The counts below size the feature arrays in initArrays; every index constant must stay below
    * its count, so index 21 is the last int slot and index 6 the last boolean slot.
    */
   private static final int INT_PROPERTIES_COUNT = 22;

   protected final static int INT_customAudioLibraryId = 20;
   protected final static int INT_voltageLineMinimal = 21;
   private static final int LONG_PROPERTIES_COUNT = 5;
   private static final int BOOLEAN_PROPERTIES_COUNT = 7;
   protected final static int BOOLEAN_is1500mASupported = 6;
   private static final int BYTE_PROPERTIES_COUNT = 1;
   private static final int OBJECT_PROPERTIES_COUNT = 13;
   private static final int CHILD_GROUPS_COUNT = 5;
   /**
    * Index 4 is the last slot of the five child groups, matching the 4 passed when the beaconvoice
    * group description is created.
    */
   protected final static int childGroup_beaconvoice = 4;
   private static final int REFERENCES_COUNT = 1;
   /**
    * Type names this element reports as its own and as its ancestors; getSuperElements hands out
    * copies of this array.
    */
   private static final String[] superElements = { "DeviceP2LoopSounderWithoutExtAiFDSB227WRElem",
      "ApplicationObjectInterface",
      "AudioLibraryIdInterface",
      "AutoConfigurationInterface",
      "BACnetIntrinsicReportingInterface",
      "BACnetLifeSafetyInterface",
      "BACnetLifeSafetyZoneInterface",
      "BACnetStructuredViewInterface",
      "ConfigurationAppendixableInterface",
      "CustomerTextDerivableInterface",
      "DeviceElem",
      "DeviceInterface",
      "DeviceP2Elem",
      "DeviceP2LoopSounderElem",
      "DeviceP2LoopSounderWithoutExtAiElem",
      "DiagnosticLoadDeviceInterface",
      "EposElement",
      "ExchangeDateInterface",
      "FC20Element",
      "FixPointP2Interface",
      "MaxCurrentCapabilityInterface",
      "PairedDeviceInterface",
      "PhysicalElemInterface",
      "QbusInterface",
      "ReferenceableInterface",
      "SintesoVersionInterface" };

   /**
    * Shared by all instances and built lazily; it stays null if building fails, so the next
    * constructor or elementTypeDescription() call tries again.
    */
   private static ElementTypeDescription elementTypeDescription = null;

   protected DeviceP2LoopSounderWithoutExtAiFDSB227WRElem( DsElementInitializerObject dsElementInitializerObject )
   {
      super( dsElementInitializerObject );
      // Only the first instance pays for building the type description; later instances reuse the
      // static one.
      if (elementTypeDescription == null)
      {
         createElementTypeDescription();
      }
   }

   public DeviceP2LoopSounderWithoutExtAiFDSB227WRElem( Map propertiesAndReferences )
      throws QuickletException
   {
      this(dsElementInitializerObject);
      // The arrays must exist before setFields writes values into them.
      initArrays();
      setFields(propertiesAndReferences);
   }

   public DeviceP2LoopSounderWithoutExtAiFDSB227WRElem( DecodeData buffer )
      throws QuickletException
   {
      this(dsElementInitializerObject);
      // Arrays are sized and filled with defaults first, so decode overwrites the defaults rather
      // than writing into missing arrays.
      initArrays();
      decode(buffer);
   }

   public DeviceP2LoopSounderWithoutExtAiFDSB227WRElem()
      throws QuickletException
   {
      this(dsElementInitializerObject);
      initArrays();
   }

    /**
     * Local property descriptions either replace entries of the parent list, at the indices in
     * overwrittenPropertyIndexList, or are appended after them; the merged list has parent length
     * + 5 - 2 entries, so a parent list of 40 would yield 43.
     */
    private static void createElementTypeDescription()
    {
        // indices of the father's properties that are overwritten here
        int[] overwrittenPropertyIndexList =                 {1,
                2};

        PropertyDescription[] propertyList = new PropertyDescription[5];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

        try
        {
            // The int argument after the flags (20, 16, 7, 6, 21) matches the slot each value uses
            // in its feature array, as INT_customAudioLibraryId, the hwSubType and hwType slots,
            // BOOLEAN_is1500mASupported and INT_voltageLineMinimal show.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("customAudioLibraryId", ElementPropertyType.INT,
                        FeatureCategory.CONFIG, false, true, 1, 1, false, 20, 43, int.class,
                        AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("hwSubType", ElementPropertyType.INT,
                        FeatureCategory.CONFIG, false, true, 1, 1, false, 16, 44, int.class,
                        AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("hwType", ElementPropertyType.INT,
                        FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 45, int.class,
                        AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("is1500mASupported", ElementPropertyType.BOOLEAN,
                        FeatureCategory.CONFIG, false, true, 1, 1, false, 6, 46, boolean.class,
                        AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
            propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription("voltageLineMinimal", ElementPropertyType.FLOATTHREEDECIMALPLACESASINT,
                        FeatureCategory.PROCESS, true, true, 1, 1, false, 21, 47, int.class,
                        AbstractDsElement.elementServices.getFeatureCodecInt(), null);
        }
        catch (RuntimeException e)
        {
            // A failure here is logged and rethrown with only the formatted message, so the caller
            // of the constructor or of elementTypeDescription() receives it, and
            // elementTypeDescription is left null.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "DeviceP2LoopSounderWithoutExtAiFDSB227WRElem" }, e);
            AbstractDsElement.log.logp(Level.ERROR, "DeviceP2LoopSounderWithoutExtAiFDSB227WRElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // The element class is looked up once and cached in dsElementClass, so later builds reuse
        // it.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("beaconvoice", FeatureCategory.CONFIG, "ChannelPhysSounderP2LoopAd18BeaconVoiceElem", true, 1, 1, false, 4, 53, dsElementClass==null?(dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,
                        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // commands supported by this element
        CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqDisableRawDataLogging,
                                                         CommandPoolImpl.rqEnableRawDataSet1Logging,
                                                         CommandPoolImpl.rqEnableRawDataSet2Logging,
                                                         CommandPoolImpl.rqEnableRawDataSet3Logging,
                                                         CommandPoolImpl.rqRemoveDevice,
                                                         CommandPoolImpl.rqSetCustomerText
        };

        // create the complete list of PropertyDescriptions. So overwritten PropertyDescriptions may be overwritten and new ones added.
        PropertyDescription[] fatherProperties = DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getPropertyList();
        // The merged size is computed twice, for the copy and for toArray, and both must stay
        // equal.
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties,propertyList,
            overwrittenPropertyIndexList,
            fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList 
            = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);

        // create the complete list of ReferenceDescriptions
        ReferenceDescription[] fatherReferences = DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getReferenceList();
        // This type adds no references, so the result is a copy of the parent's list.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        
        // create the complete list of ChildGroupDescriptions
        ChildGroupDescription[] fatherChildGroups = DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getChildGroupList();
        // The new group goes after all parent groups, so the parent's group indices stay valid in
        // this type.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Assigning the field last means a failed build leaves it null instead of half-built.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
                newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.DEVICE_P2_EN,
                "DeviceP2LoopSounderWithoutExtAiFDSB227WRElem", false, 60);
    }

    /**
     * Allocates fresh per-instance storage for every feature kind, then fills in default values.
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

    /**
     * The parent's defaults are set first so the assignments below win where slots overlap, as for
     * hwSubType at int slot 16 and hwType at int slot 7, which this type overrides.
     */
    protected void initDerivedPropertiesArrays()
    {
        super.initDerivedPropertiesArrays();
        featureArray.intProperties[INT_customAudioLibraryId] = 0;
        featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
        featureArray.intProperties[INT_voltageLineMinimal] = 0;
        featureArray.intProperties[16] = 1; // hwSubType
        featureArray.intProperties[7] = 0x79; // hwType
    }

    /**
     * Returns the static field without building it; this is safe to call on an instance because
     * the constructor has already built the description.
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }

    /**
     * Lets callers get the type description before any instance exists, building it on first use.
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public String[] getSuperElements()
    {
        // Returns a copy, so a caller that edits the result cannot change the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    // customAudioLibraryId
    public int getCustomAudioLibraryId()
    {
        return featureArray.intProperties[INT_customAudioLibraryId];
    }

    // is1500mASupported
    public boolean getIs1500mASupported()
    {
        return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
    }

    // voltageLineMinimal
    public int getVoltageLineMinimal()
    {
        return featureArray.intProperties[INT_voltageLineMinimal];
    }

    // customAudioLibraryId
    public final boolean setCustomAudioLibraryId(int value)
    {
        synchronized(this)
        {
            // An unchanged value returns true straight away, with no store and no watch
            // notification.
            if (!(value == featureArray.intProperties[INT_customAudioLibraryId]))
            {
                featureArray.intProperties[INT_customAudioLibraryId] = value;
                // If persisting fails, the method returns false without notifying watches, but the
                // new value is already in the array.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[43], 43))
                {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    // is1500mASupported
    public final boolean setIs1500mASupported(boolean value)
    {
        synchronized(this)
        {
            // Same flow as setCustomAudioLibraryId: only a real change is stored and announced,
            // and a failed store returns false after the slot has been written.
            if (!(value == featureArray.booleanProperties[BOOLEAN_is1500mASupported]))
            {
                featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[44], 44))
                {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    // voltageLineMinimal
    public final boolean setVoltageLineMinimal(int value)
    {
        synchronized(this)
        {
            // Same change check as the other setters; the whole read-compare-write-store sequence
            // runs under the instance lock, so concurrent setters on one element are serialized.
            if (!(value == featureArray.intProperties[INT_voltageLineMinimal]))
            {
                featureArray.intProperties[INT_voltageLineMinimal] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[45], 45))
                {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    public ChannelPhysSounderP2LoopAd18BeaconVoiceElem getBeaconvoice()
    {
        // The group holds a single child, which is read with getSingle and cast to the beaconvoice
        // element type.
        return (ChannelPhysSounderP2LoopAd18BeaconVoiceElem)featureArray.childGroupList.getSingle(childGroup_beaconvoice);
    }

    public int addToBeaconvoice(ChannelPhysSounderP2LoopAd18BeaconVoiceElem child)
        throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException
    {
        // Uses the static accessor so the group description exists even if this type has not yet
        // built it; the checked and runtime exceptions declared here come from the add path.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_beaconvoice));
    }

    public int removeFromBeaconvoice(ChannelPhysSounderP2LoopAd18BeaconVoiceElem child)
        throws ClassCastException,IllegalArgumentException,NotInConfigurationModeException
    {
        // Mirrors addToBeaconvoice, using the same group description at index 4.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_beaconvoice));
    }


    /**
     * Lazily filled cache for the class object passed into the beaconvoice child-group
     * description.
     */
    static Class dsElementClass;

    static Class classForName(String className){
        try{
            return Class.forName(className);
        }catch(ClassNotFoundException e){
            // Turns the checked lookup failure into an Error, so the static description builder
            // can call this without declaring exceptions.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
