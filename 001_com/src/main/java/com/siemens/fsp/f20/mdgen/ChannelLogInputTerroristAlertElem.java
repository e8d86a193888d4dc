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

import java.util.Map;

/**
* @generated
*/
public class ChannelLogInputTerroristAlertElem extends ChannelLogInputIndividualElem implements TcActivationDelayableCauseNonEvacInterface

{
   
// ----------------------------------------------------------
   // Static properties defining region boundaries
   // ----------------------------------------------------------
   
   private static final int INT_PROPERTIES_COUNT = 3;
   private static final   int LONG_PROPERTIES_COUNT = 1;
   private static final   int BOOLEAN_PROPERTIES_COUNT = 1;
   private static final   int BYTE_PROPERTIES_COUNT = 1;
   private static final   int OBJECT_PROPERTIES_COUNT = 8;
   protected static final int OBJECT_usageTc=7;
   private static final   int CHILD_GROUPS_COUNT = 5;
   private static final   int REFERENCES_COUNT = 1;

   
   /**
    * Names of this element type and of all its super types.
    */
   private static final String[] superElements = {"ChannelLogInputTerroristAlertElem","ApplicationObjectInterface","BACnetStructuredViewInterface","ChannelLogInputIndividualElem","ChannelLogInputProtectionElem","ChannelLogInterface","ConfigurationAppendixableInterface","CustomerTextDerivableInterface","EposElement","FC20Element","ReferencableLogicalChannelInterface","ReferenceableInterface","TcActivationDelayableCauseInterface","TcActivationDelayableCauseNonEvacInterface"};
   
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
   protected ChannelLogInputTerroristAlertElem(DsElementInitializerObject dsElementInitializerObject)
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
   public ChannelLogInputTerroristAlertElem(Map propertiesAndReferences) throws QuickletException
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
   public ChannelLogInputTerroristAlertElem(DecodeData buffer) throws QuickletException
   {
      this(AbstractDsElement.dsElementInitializerObject);

      initArrays();

      decode(buffer);
   }


    /**
    * Constructor creating an object with empty feature arrays.
    * @exception QuickletException NOT really thrown
    */
   public ChannelLogInputTerroristAlertElem() throws QuickletException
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
      PropertyDescription[] propertyList = new PropertyDescription[1];
      ReferenceDescription[] referenceList = new ReferenceDescription[0];
      ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    try
      {

      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("usageTc", ElementPropertyType.ENUM, FeatureCategory.CONFIG , false, false, 1, 1 , false ,ChannelLogInputTerroristAlertElem.OBJECT_usageTc,  12, CauseTcEnum.class,AbstractDsElement.elementServices.getFeatureCodecEnum(), CauseTcEnum.TC_USED   );

                  }
      catch (RuntimeException e)
      {
          String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"ChannelLogInputTerroristAlertElem"}, e );
          AbstractDsElement.log.logp(Level.ERROR, "ChannelLogInputTerroristAlertElem", "static()", msg.toString());
          throw new RuntimeException(msg);
      }
      CommandInfo[] commandInfos = {CommandPoolImpl.rqSetCustomerText};


      PropertyDescription[] fatherProperties = ChannelLogInputIndividualElem.elementTypeDescription().getPropertyList();
      PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
      System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
      System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

      ReferenceDescription[] fatherReferences = ChannelLogInputIndividualElem.elementTypeDescription().getReferenceList();
      ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

      ChildGroupDescription[] fatherChildGroups = ChannelLogInputIndividualElem.elementTypeDescription().getChildGroupList();
      ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);


      elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.INPUT_PROTECTION, "ChannelLogInputTerroristAlertElem", false, 21);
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


  //-------------------------------------------------------
   //	PROPERTIES
   //-------------------------------------------------------

   public CauseTcEnum getUsageTc()
   {
      return (CauseTcEnum) featureArray.objectProperties[OBJECT_usageTc];
   }



  //------------------------------------------------------------
   //	command declaration
   //------------------------------------------------------------
   /**
    * This is only a namespace for the commands supported by this element type.
    * @generated
    */
   public interface Commands extends ChannelLogInputIndividualElem.Commands, TcActivationDelayableCauseNonEvacInterface.Commands
   {
   }

   
   
}
