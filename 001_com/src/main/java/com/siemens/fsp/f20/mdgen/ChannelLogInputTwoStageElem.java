package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

/**
 * @generated
 */
public abstract class ChannelLogInputTwoStageElem extends ChannelLogInputAlarmElem 

{
   
// ----------------------------------------------------------
   // Static properties defining region boundaries
   // ----------------------------------------------------------
   
   private static final int INT_PROPERTIES_COUNT = 11;
   private static final   int LONG_PROPERTIES_COUNT = 6;
   private static final   int BOOLEAN_PROPERTIES_COUNT = 3;
   private static final   int BYTE_PROPERTIES_COUNT = 1;
   private static final   int OBJECT_PROPERTIES_COUNT = 12;
   private static final   int CHILD_GROUPS_COUNT = 21;
   private static final   int REFERENCES_COUNT = 1;

   
   /**
    * Names of this element type and of all its super types.
    */
   private static final String[] superElements = {"ChannelLogInputTwoStageElem","ApplicationObjectInterface","BACnetIntrinsicReportingInterface","BACnetLifeSafetyInterface","BACnetLifeSafetyPointInterface","BACnetStructuredViewInterface","ChannelLogElem","ChannelLogInputAlarmElem","ChannelLogInputElem","ChannelLogInterface","ConfigurationAppendixableInterface","CustomerTextDerivableInterface","EposElement","FC20Element","ReferencableLogicalChannelInterface","ReferenceableInterface"};
   
   /**
    * This field provides information about the element type.
    *
    * It consists of a list of property descriptions, references,
    * child groups and command descriptions. It is created lazily
    * on first use.
    */
   private static ElementTypeDescription elementTypeDescription = null;


    /**
    * Constructor used by the factory to create an object of this type.
    * @param dsElementInitializerObject object filled by the factory needed to
    *        initialize the related super elements.
    */
   protected ChannelLogInputTwoStageElem(DsElementInitializerObject dsElementInitializerObject)
   {
      super(dsElementInitializerObject);

      if ( elementTypeDescription == null )
      {
         createElementTypeDescription();
      }
   }


    /**
    * Constructor used by the tool to create an object of this type.
    * @param propertiesAndReferences mapping the field name onto the related values.
    * @exception QuickletException caused by invalid property or reference or child group
    * value.
    */
   public ChannelLogInputTwoStageElem(Map propertiesAndReferences) throws QuickletException
   {
      this(AbstractDsElement.dsElementInitializerObject);

      initArrays();

      setFields(propertiesAndReferences);
   }


    /**
    * Constructor used by the decoder to create an object of this type
    * out of the decode data.
    * @param buffer containing the encoded data of this object
    * @exception QuickletException caused by invalid decode data
    */
   public ChannelLogInputTwoStageElem(DecodeData buffer) throws QuickletException
   {
      this(AbstractDsElement.dsElementInitializerObject);

      initArrays();

      decode(buffer);
   }


    /**
    * Constructor creating an object with empty feature arrays.
    * @exception QuickletException NOT really thrown
    */
   public ChannelLogInputTwoStageElem() throws QuickletException
   {
      this(AbstractDsElement.dsElementInitializerObject);

      initArrays();
   }

   /**
    * Create ElementTypeDescription.
    * Static list of all elementTypeDescription of current element.
    */
   private static void createElementTypeDescription()
   {
      int[] overwrittenReferenceIndexList = {0 };

      PropertyDescription[] propertyList = new PropertyDescription[0];
      ReferenceDescription[] referenceList = new ReferenceDescription[1];
      ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

      referenceList[0] = AbstractDsElement.elementServices.createReferenceDescription("physicalChannel", FeatureCategory.CONFIG , "ReferencablePhysicalChannelInterface", true, true, false, "PanelElem", "logicalChannel",  true, false , 0 , 1  , true ,   0  ,  33, AbstractDsElement.elementServices.getFeatureCodecReference()   );
      CommandInfo[] commandInfos = {CommandPoolImpl.rqDetectorTestEndChannel,CommandPoolImpl.rqGetOffTime,CommandPoolImpl.rqOff,CommandPoolImpl.rqOffLimitedDuration,CommandPoolImpl.rqOn,CommandPoolImpl.rqRemoveDevice,CommandPoolImpl.rqReplaceAndTestDeviceOffStationary,CommandPoolImpl.rqReplaceAndTestDeviceOnStationary,CommandPoolImpl.rqSetCustomerText};


      PropertyDescription[] fatherProperties = ChannelLogInputAlarmElem.elementTypeDescription().getPropertyList();
      PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
      System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
      System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

      ReferenceDescription[] fatherReferences = ChannelLogInputAlarmElem.elementTypeDescription().getReferenceList();
      // The own references replace the father references at the overwritten indexes
      List newReferences = AbstractDsElement.copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, (fatherReferences.length + referenceList.length) - overwrittenReferenceIndexList.length);
      ReferenceDescription[] newReferenceList = (ReferenceDescription[]) newReferences.toArray(new ReferenceDescription[(fatherReferences.length + referenceList.length) - overwrittenReferenceIndexList.length]);

      ChildGroupDescription[] fatherChildGroups = ChannelLogInputAlarmElem.elementTypeDescription().getChildGroupList();
      ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

      elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.SENSOR_INPUT, "ChannelLogInputTwoStageElem", false, 58);
   }


    /**
    * Initialize the feature arrays of the super class.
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

   ///////////////////////// DERIVED FEATURES ////////////////////////////
   initDerivedPropertiesArrays();
   ///////////////////////// DERIVED FEATURES End ////////////////////////
   }


   /**
    * Delivers the related type description.
    */
  public ElementTypeDescription getElementTypeDescription()
   {
      return elementTypeDescription;
   }


   /**
   * Delivers the general element type description, which is linked
   * to all sub types of this element type.
   */
  public static ElementTypeDescription elementTypeDescription()
   {
      if ( elementTypeDescription == null )
      {
         createElementTypeDescription();
      }
      return elementTypeDescription;
   }


   /**
    * @return IDs of base classes
    */
    public String[] getSuperElements()
    {
       String[] arrayToReturn = new String[ superElements.length ];
       System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length );
       return arrayToReturn;
    }


  
   //------------------------------------------------------------
   //	command declaration
   //------------------------------------------------------------
   /**
    * This is only a namespace for the commands supported by this element type.
    * @generated
    */
   public interface Commands extends ChannelLogInputAlarmElem.Commands
   {
     Command RQDETECTORTESTENDCHANNEL = Command.RQDETECTORTESTENDCHANNEL;
     Command RQREPLACEANDTESTDEVICEOFFSTATIONARY = Command.RQREPLACEANDTESTDEVICEOFFSTATIONARY;
     Command RQREPLACEANDTESTDEVICEONSTATIONARY = Command.RQREPLACEANDTESTDEVICEONSTATIONARY;
   }

   
   
}
