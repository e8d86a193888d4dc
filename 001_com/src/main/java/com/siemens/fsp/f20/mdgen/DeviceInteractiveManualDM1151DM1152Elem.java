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

/**
 * Concrete manual interactive device. Its only change to DeviceInteractiveManualElem is its own
 * hwType description and default.
 */
public  class DeviceInteractiveManualDM1151DM1152Elem extends DeviceInteractiveManualElem
                                                          
{


                      /**
                      * Description of this element type, shared by all instances of this class.
                      * Created lazily by {@link #createElementTypeDescription()}.
                      */
                    
                      private static  ElementTypeDescription elementTypeDescription = null;


      //properties
    
      private  final  static  int INT_PROPERTIES_COUNT = 21;
    
      /**
       * The array counts repeat those of the interactive base; only the child group count differs.
       */
      private  final  static  int LONG_PROPERTIES_COUNT = 5;
    
      
      private  final  static  int BOOLEAN_PROPERTIES_COUNT = 4;
    
      private  final  static  int BYTE_PROPERTIES_COUNT = 1;
    
      private  final  static  int OBJECT_PROPERTIES_COUNT = 14;
    
      // child groups
      private  final  static  int CHILD_GROUPS_COUNT = 3;
    /**
     * Create a new <CODE>DeviceInteractiveManualDM1151DM1152Elem</CODE> and make sure the element type description exists.
     * @param dsElementInitializerObject the initializer used internally to construct the datastructure element
     */
    protected DeviceInteractiveManualDM1151DM1152Elem(DsElementInitializerObject dsElementInitializerObject)
    {
          // The parent chain runs first, so every ancestor description exists before this one is
          // derived from it.
          super(dsElementInitializerObject);
        // Built once for the class and shared by all instances.
        if(elementTypeDescription == null){
          createElementTypeDescription();
        }
        
      } // end of constructor for dsElementInitializerObject
    
    
    
    /**
     * Create a new <CODE>DeviceInteractiveManualDM1151DM1152Elem</CODE> from a map containing property settings.
     * @param propertiesAndReferences map of properties an references to set
     * @throws QuickletException if dataelement could not be created (possible reasons given as error codes)
     */
    public DeviceInteractiveManualDM1151DM1152Elem(Map propertiesAndReferences)
      throws QuickletException
    {
      // This ensures, that memory for all non static class variables is allocated 
      this(dsElementInitializerObject);
      // Arrays and defaults must exist before setFields writes into them; unset properties keep
      // their defaults.
      initArrays( );
      setFields(propertiesAndReferences);
      
    } // end of constructor from map
    
    
                      /**
                      * Create a new <CODE>DeviceInteractiveManualDM1151DM1152Elem</CODE> by decoding a buffer
                      * @param buffer the buffer to read data from
                      * @throws QuickletException if dataelement could not be created
                      */
                      public DeviceInteractiveManualDM1151DM1152Elem(DecodeData buffer)
                          throws QuickletException
                      {
                          // This ensures, that memory for all class variables is allocated 
                          this(dsElementInitializerObject);
                          // Arrays and defaults must exist before decode fills them.
                          initArrays();
                          decode(buffer);
                      }
                    
    
                      /**
                      * Create a new <CODE>DeviceInteractiveManualDM1151DM1152Elem</CODE>.
                      * @throws QuickletException if dataelement could not be created
                      */
                      public DeviceInteractiveManualDM1151DM1152Elem()
                          throws QuickletException
                      {
                          // This ensures, that memory for all class variables is allocated 
                          this(dsElementInitializerObject);
                          // Without input, the element keeps the defaults, including hwType 50.
                          initArrays();
                      }
                    
                    
      /**
       * Create the description of this type of data element.
       * The description may be accessed through {@link #getElementTypeDescription()}.
       */
      private static void createElementTypeDescription()
      {
        // The single new description replaces the inherited hwType description.
        int[] overwrittenPropertyIndexList = {0/*hwType*/};
                    
        // One override and no additions, so the merged list has exactly as many entries as the
        // parent's: parent + 1 - 1.
        PropertyDescription[] propertyList = new PropertyDescription[1];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        try
        {
          // Int slot 7 matches the slot set to 50 in initDerivedPropertiesArrays.
          propertyList[0] = elementServices.createPropertyDescription(
             "hwType",ElementPropertyType.INT,FeatureCategory.CONFIG,false,true,1,1,false,7,43,
                       int.class,AbstractDsElement.elementServices.getFeatureCodecInt(),null);
        }
        catch(RuntimeException e)
            {
          String[] args = new String[]{"DeviceInteractiveManualDM1151DM1152Elem"};
          String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,args,e);
          AbstractDsElement.log.logp(Level.ERROR, "DeviceInteractiveManualDM1151DM1152Elem"
                                         , "static()", msg.toString());
            
          // The error is rethrown after logging, so no instance is created without a description.
          throw new RuntimeException(msg);
        }
                    
        CommandInfo[] commandInfos;
                    
        // The command set is restated, not inherited, and lists the same two commands as the
        // interactive base.
        commandInfos = new CommandInfo[] { CommandPoolImpl.rqRemoveDevice, CommandPoolImpl.rqSetCustomerText };

        // copy old PropertyList
    
        PropertyDescription[] fatherProperties = DeviceInteractiveManualElem.elementTypeDescription().getPropertyList();
                    
        // The merged list keeps the parent's length, with hwType replaced in place.
        List newPropertys = copyFeatureList(
          fatherProperties,
          propertyList,
          overwrittenPropertyIndexList,
          fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    
        // The target array has the exact merged size, so toArray fills it directly.
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
                    
        // set the new referenceList
        ReferenceDescription[] fatherReferences = DeviceInteractiveManualElem.elementTypeDescription().getReferenceList();
        // No references are added, so this copies the parent's list.
        ReferenceDescription[] newReferenceList =
                         new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length,
                         referenceList.length);
    
        // set the new childgroups
        ChildGroupDescription[] fatherChildGroups = DeviceInteractiveManualElem.elementTypeDescription().getChildGroupList();
        // No child groups are described here, even though CHILD_GROUPS_COUNT allots three slots.
        ChildGroupDescription[] newChildGroupList =
                         new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length,
                         childGroupList.length);
                    
        // Publishes the shared description; until then the static field stays null.
        elementTypeDescription = elementServices.createElementTypeDescription(
                                     newPropertyList, 
                                     newReferenceList, 
                                     newChildGroupList,
                                     commandInfos,
                                     Discipline.FIRE,ElementCategory.DEVICE_OTHER,
                                     "DeviceInteractiveManualDM1151DM1152Elem", false,51);
      }
    
    
    
      /**
       * Fresh arrays replace any inherited ones, so any values set earlier are dropped.
       */
      private void initArrays()
      {
            featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
            featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
            featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
            featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
            featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
            featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
            // Defaults are set only after all arrays exist.
            initDerivedPropertiesArrays();
      } // end of initArrays
    
      protected void initDerivedPropertiesArrays()
      {
        // Ancestor defaults are applied first, so the hwType value below wins.
        super.initDerivedPropertiesArrays();
        // Slot 7 default for this type, matching the slot in the hwType description.
        featureArray.intProperties[7] = 50; // hwType
      } // end of initDerivedPropertiesArrays
        
    
                      /**
                      * Get the description of this type of data element.
                      */
                      public ElementTypeDescription getElementTypeDescription()
                      {
                          // Returns this class's static description, which shadows the parents'
                          // descriptions.
                          return elementTypeDescription;
                      }
                    
                      /**
                      * Get the description of this type of data element, creating it if necessary.
                      */
                      public static ElementTypeDescription elementTypeDescription()
                      {
                          // Lets callers obtain the description without creating an instance.
                          if (elementTypeDescription == null) {
                            createElementTypeDescription();
                          }
                          return elementTypeDescription;
                      }
                    
      /**
       * Table of strings representing all SuperElements (they are not fully implemented in Java).
       * The name of this element comes first, the others follow in ascending order.
       */
      private static final String[] superElements = {
                                                        "DeviceInteractiveManualDM1151DM1152Elem",
      "ApplicationObjectInterface",
      "BACnetIntrinsicReportingInterface",
      "BACnetLifeSafetyInterface",
      "BACnetLifeSafetyZoneInterface",
      "BACnetStructuredViewInterface",
      "ConfigurationAppendixableInterface",
      "CustomerTextDerivableInterface",
      "DeviceElem",
      "DeviceInteractiveElem",
      "DeviceInteractiveManualElem",
      "DeviceInterface",
      "EposElement",
      "ExchangeDateInterface",
      "FC20Element",
      "PhysicalElemInterface",
      "QbusInterface",
      "ReferenceableInterface",
    
                                                    };
                    
      /**
       * Get the names of implemented super elements.
       *
       * @return String[] Table of Strings containing the names of implemented super elements
       */
      public String[] getSuperElements()
      {
        // Returns a copy so the shared table stays unchanged.
        String[] arrayToReturn = new String[superElements.length];
                    
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
      }
                    
    
    // Commands
    
                      /**
                      * interface defining the codings of the commands
                      */
                      public interface Commands extends DeviceInteractiveManualElem.Commands
                      {
                      }
                    
                    
}
