package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.epos.tl.InteractiveSerialNumber;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * Abstract base for interactive devices. It adds six base ids, a detector base, a device id, a
 * device type mapping and an exchange date to the features inherited from DeviceElem, and
 * overrides the inherited address and hwCategory descriptions.
 */
public  abstract  class DeviceInteractiveElem extends DeviceElem
                                                  implements 
                                                            ExchangeDateInterface 
{


                      /**
                      * Description of this element type, shared by all instances of this class.
                      * Created lazily by {@link #createElementTypeDescription()}.
                      */
                    
                      private static  ElementTypeDescription elementTypeDescription = null;
                    


      //properties
    
      private  final  static  int INT_PROPERTIES_COUNT = 21;
      
      /**
       * Slots in featureArray.intProperties for baseId0 to baseId5. They are contiguous (15 to
       * 20), and 20 is the last slot that INT_PROPERTIES_COUNT = 21 allows.
       */
      protected final static  int INT_baseId0 = 15;
      protected final static  int INT_baseId1 = 16;
      protected final static  int INT_baseId2 = 17;
      protected final static  int INT_baseId3 = 18;
      protected final static  int INT_baseId4 = 19;
      protected final static  int INT_baseId5 = 20;
    
                      /**
                      * Number of the property "exchangeDate"
                      */
                      protected final static int LONG_exchangeDate = 4;
                      
                      /**
                       * The long array holds five slots; exchangeDate uses the last one, index 4.
                       */
                      private final static int LONG_PROPERTIES_COUNT = 5;
                      
    
      
      /**
       * The boolean, byte and object counts size the arrays in initArrays. A subclass that
       * allocates its own arrays must use counts at least this large.
       */
      private  final  static  int BOOLEAN_PROPERTIES_COUNT = 4;
    
      private  final  static  int BYTE_PROPERTIES_COUNT = 1;
    
      private  final  static  int OBJECT_PROPERTIES_COUNT = 14;
      
      /**
       * Slots in featureArray.objectProperties. Index 13 is the last slot that
       * OBJECT_PROPERTIES_COUNT = 14 allows.
       */
      protected final static  int OBJECT_detectorBaseInteractive = 11;
      protected final static  int OBJECT_deviceId = 12;
      protected final static  int OBJECT_deviceTypeMappingInteractive = 13;
    
      // child groups
      private  final  static  int CHILD_GROUPS_COUNT = 2;
    /**
     * Create a new <CODE>DeviceInteractiveElem</CODE> and make sure the element type description exists.
     * @param dsElementInitializerObject the initializer used internally to construct the datastructure element
     */
    protected DeviceInteractiveElem(DsElementInitializerObject dsElementInitializerObject)
    {
          // The parent constructor runs first, so the parent's type description exists before this
          // class builds its own from it.
          super(dsElementInitializerObject);
        // The description is static and shared, so only the first instance builds it; later
        // instances reuse it.
        if(elementTypeDescription == null){
          createElementTypeDescription();
        }
        
      } // end of constructor for dsElementInitializerObject
    
    
    
    /**
     * Create a new <CODE>DeviceInteractiveElem</CODE> from a map containing property settings.
     * @param propertiesAndReferences map of properties an references to set
     * @throws QuickletException if dataelement could not be created (possible reasons given as error codes)
     */
    public DeviceInteractiveElem(Map propertiesAndReferences)
      throws QuickletException
    {
      // This ensures, that memory for all non static class variables is allocated 
      this(dsElementInitializerObject);
      // The arrays must exist before setFields writes into them. They are filled with defaults
      // first, so any property missing from the map keeps its default.
      initArrays( );
      setFields(propertiesAndReferences);
      
    } // end of constructor from map
    
    
                      /**
                      * Create a new <CODE>DeviceInteractiveElem</CODE> by decoding a buffer
                      * @param buffer the buffer to read data from
                      * @throws QuickletException if dataelement could not be created
                      */
                      public DeviceInteractiveElem(DecodeData buffer)
                          throws QuickletException
                      {
                          // This ensures, that memory for all class variables is allocated 
                          this(dsElementInitializerObject);
                          // Arrays and defaults must exist before decode fills them from the
                          // buffer.
                          initArrays();
                          decode(buffer);
                      }
                    
    
                      /**
                      * Create a new <CODE>DeviceInteractiveElem</CODE>.
                      * @throws QuickletException if dataelement could not be created
                      */
                      public DeviceInteractiveElem()
                          throws QuickletException
                      {
                          // This ensures, that memory for all class variables is allocated 
                          this(dsElementInitializerObject);
                          // Without a map or buffer, the element keeps the defaults set by
                          // initDerivedPropertiesArrays.
                          initArrays();
                      }
                    
                    
      /**
       * Create the description of this type of data element.
       * The description may be accessed through {@link #getElementTypeDescription()}.
       */
      private static void createElementTypeDescription()
      {
        // Positions in propertyList below that replace inherited descriptions of the same name
        // instead of being appended. Here entries 0 (address) and 11 (hwCategory) are
        // replacements.
        int[] overwrittenPropertyIndexList = {0/*address*/,11/*hwCategory*/};
                    
        // Twelve descriptions, kept in name order. Ten are new features and two are overrides, so
        // the merged list grows by 12 - 2 = 10 entries over the parent's.
        PropertyDescription[] propertyList = new PropertyDescription[12];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        // Any RuntimeException while building a description is logged and rethrown with a
        // formatted message. The type description is then not created, and the next access tries
        // again.
        try
        {
          // For the int features below, the number after the flags matches the featureArray slot,
          // for example 15 for baseId0 = INT_baseId0. Changing a slot constant without changing it
          // here desynchronises description and storage.
          propertyList[0] = elementServices.createPropertyDescription(
             "address",ElementPropertyType.INT,FeatureCategory.CONFIG,false,true,1,1,false,0,33,
              int.class,AbstractDsElement.elementServices.getFeatureCodecInt(),null);
          propertyList[1] = elementServices.createPropertyDescription(
             "baseId0",ElementPropertyType.INT,FeatureCategory.CONFIG,false,true,1,1,false,15,34,
                       int.class,AbstractDsElement.elementServices.getFeatureCodecInt(),null);
          propertyList[2] = elementServices.createPropertyDescription(
             "baseId1",ElementPropertyType.INT,FeatureCategory.CONFIG,false,true,1,1,false,16,35,
                       int.class,AbstractDsElement.elementServices.getFeatureCodecInt(),null);
          propertyList[3] = elementServices.createPropertyDescription(
             "baseId2",ElementPropertyType.INT,FeatureCategory.CONFIG,false,true,1,1,false,17,36,
                       int.class,AbstractDsElement.elementServices.getFeatureCodecInt(),null);
          propertyList[4] = elementServices.createPropertyDescription(
             "baseId3",ElementPropertyType.INT,FeatureCategory.CONFIG,false,true,1,1,false,18,37,
                       int.class,AbstractDsElement.elementServices.getFeatureCodecInt(),null);
          propertyList[5] = elementServices.createPropertyDescription(
             "baseId4",ElementPropertyType.INT,FeatureCategory.CONFIG,false,true,1,1,false,19,38,
                       int.class,AbstractDsElement.elementServices.getFeatureCodecInt(),null);
          propertyList[6] = elementServices.createPropertyDescription(
             "baseId5",ElementPropertyType.INT,FeatureCategory.CONFIG,false,true,1,1,false,20,39,
                       int.class,AbstractDsElement.elementServices.getFeatureCodecInt(),null);
          // The enum class is resolved once by name and cached in the static field; DB1151A_SO820
          // is the default value passed with the description.
          propertyList[7] = elementServices.createPropertyDescription(
             "detectorBaseInteractive",ElementPropertyType.ENUM,FeatureCategory.CONFIG,false,false,1,1,false,11,40,
                  (detectorBaseInteractiveEnumClass == null ? (detectorBaseInteractiveEnumClass = classForName("com.siemens.fsp.f20.mdgen.DetectorBaseInteractiveEnum")) : detectorBaseInteractiveEnumClass),AbstractDsElement.elementServices.getFeatureCodecEnum(), DetectorBaseInteractiveEnum.DB1151A_SO820);
          // The default device id is the serial number built from 0L.
          propertyList[8] = elementServices.createPropertyDescription(
             "deviceId",ElementPropertyType.INTERACTIVESERIALNUMBER,FeatureCategory.CONFIG,false,true,1,1,false,12,41,
                  (interactiveSerialNumberClass == null ? (interactiveSerialNumberClass = classForName("com.siemens.fsp.epos.tl.InteractiveSerialNumber")) : interactiveSerialNumberClass),AbstractDsElement.elementServices.getFeatureCodecInteractiveSerialNumber(), TypeLibrary.createInteractiveSerialNumber(0L));
          propertyList[9] = elementServices.createPropertyDescription(
             "deviceTypeMappingInteractive",ElementPropertyType.ENUM,FeatureCategory.CONFIG,false,false,1,1,false,13,42,
                  (deviceTypeMappingInteractiveEnumClass == null ? (deviceTypeMappingInteractiveEnumClass = classForName("com.siemens.fsp.f20.mdgen.DeviceTypeMappingInteractiveEnum")) : deviceTypeMappingInteractiveEnumClass),AbstractDsElement.elementServices.getFeatureCodecEnum(), DeviceTypeMappingInteractiveEnum.NONE);
          // Slot 4 matches LONG_exchangeDate.
          propertyList[10] = elementServices.createPropertyDescription(
             "exchangeDate",ElementPropertyType.DATE,FeatureCategory.CONFIG,false,true,1,1,false,4,43,
                       long.class,AbstractDsElement.elementServices.getFeatureCodecDate(),null);
          // Overrides the inherited hwCategory description; it keeps int slot 6, which
          // initDerivedPropertiesArrays sets to 45.
          propertyList[11] = elementServices.createPropertyDescription(
             "hwCategory",ElementPropertyType.INT,FeatureCategory.CONFIG,false,true,1,1,false,6,44,
                       int.class,AbstractDsElement.elementServices.getFeatureCodecInt(),null);
        }
        catch(RuntimeException e)
            {
          String[] args = new String[]{"DeviceInteractiveElem"};
          String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,args,e);
          AbstractDsElement.log.logp(Level.ERROR, "DeviceInteractiveElem"
                                         , "static()", msg.toString());
            
          // Failing here propagates out of the constructor or elementTypeDescription(), so no
          // instance is created with a half-built description.
          throw new RuntimeException(msg);
        }
                    
        CommandInfo[] commandInfos;
                    
        // The commands this element type accepts.
        commandInfos = new CommandInfo[] { CommandPoolImpl.rqRemoveDevice, CommandPoolImpl.rqSetCustomerText };

        // copy old PropertyList
    
        PropertyDescription[] fatherProperties = DeviceElem.elementTypeDescription().getPropertyList();
                    
        // Merged size = parent count + 12 - 2. For example, a parent with 35 descriptions gives
        // 45.
        List newPropertys = copyFeatureList(
          fatherProperties,
          propertyList,
          overwrittenPropertyIndexList,
          fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    
        // The array is created with the exact merged size, so toArray fills it in place.
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
                    
        // set the new referenceList
        ReferenceDescription[] fatherReferences = DeviceElem.elementTypeDescription().getReferenceList();
        // Parent references come first and this class adds none, so the result equals the parent's
        // list.
        ReferenceDescription[] newReferenceList =
                         new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length,
                         referenceList.length);
    
        // set the new childgroups
        ChildGroupDescription[] fatherChildGroups = DeviceElem.elementTypeDescription().getChildGroupList();
        // Child groups are built the same way: parent entries first, then this class's, which are
        // none.
        ChildGroupDescription[] newChildGroupList =
                         new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length,
                         childGroupList.length);
                    
        // This assignment publishes the description. Until it runs, elementTypeDescription stays
        // null and callers will build it again.
        elementTypeDescription = elementServices.createElementTypeDescription(
                                     newPropertyList, 
                                     newReferenceList, 
                                     newChildGroupList,
                                     commandInfos,
                                     Discipline.FIRE,ElementCategory.DEVICE_OTHER,
                                     "DeviceInteractiveElem", false,49);
      }
    
    
    
      /**
       * Replaces all feature arrays with fresh ones sized for this class, then fills in defaults.
       * Any values stored before the call are lost.
       */
      private void initArrays()
      {
            featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
            featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
            featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
            featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
            featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
            featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
            // Defaults are applied only after every array exists, because the overrides index into
            // them.
            initDerivedPropertiesArrays();
      } // end of initArrays
        
      protected void initDerivedPropertiesArrays()
      {

          // Parent defaults are set first so the assignments below override them, not the other
          // way round.
          super.initDerivedPropertiesArrays();

          featureArray.intProperties[INT_baseId0] = 0;
          featureArray.intProperties[INT_baseId1] = 0;
          featureArray.intProperties[INT_baseId2] = 0;
          featureArray.intProperties[INT_baseId3] = 0;
          featureArray.intProperties[INT_baseId4] = 0;
          featureArray.intProperties[INT_baseId5] = 0;
          
          
          // Default exchange date: 24*60*60*1000 = 86,400,000 ms, one day after the epoch. The 60L
          // operands make the product long.
          featureArray.longProperties[LONG_exchangeDate] = 24*60L*60L*1000L;
          // Overrides the parent default for the address slot, the same slot the address
          // description replaces.
          featureArray.intProperties[0] = 1; // address
          // hwCategory default for this type. Subclasses may override it again after calling
          // super.
          featureArray.intProperties[6] = 45; // hwCategory
          
          
          
      } // end of initDerivedPropertiesArrays
     
                      /**
                      * Get the description of this type of data element.
                      */
                      public ElementTypeDescription getElementTypeDescription()
                      {
                          // Returns the shared static description, not one owned by the instance.
                          // The constructor makes sure it is set.
                          return elementTypeDescription;
                      }
                    
                      /**
                      * Get the description of this type of data element, creating it if necessary.
                      */
                      public static ElementTypeDescription elementTypeDescription()
                      {
                          // Lets callers, including subclass descriptions, get this type's
                          // description without creating an instance.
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
                                                        "DeviceInteractiveElem",
      "ApplicationObjectInterface",
      "BACnetIntrinsicReportingInterface",
      "BACnetLifeSafetyInterface",
      "BACnetLifeSafetyZoneInterface",
      "BACnetStructuredViewInterface",
      "ConfigurationAppendixableInterface",
      "CustomerTextDerivableInterface",
      "DeviceElem",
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
        // Returns a copy so callers cannot change the shared static table.
        String[] arrayToReturn = new String[superElements.length];
                    
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
      }
                    
    

      // getter for serialized properties
    
                      /**
                      * Get the property <code>baseId0</code>.
                      * @return int the value to return
                      */
                      public int getBaseId0()
                      {
                          return featureArray.intProperties[INT_baseId0];
                      }
                    
    
                      /**
                      * Get the property <code>baseId1</code>.
                      * @return int the value to return
                      */
                      public int getBaseId1()
                      {
                          return featureArray.intProperties[INT_baseId1];
                      }
                    
    
                      /**
                      * Get the property <code>baseId2</code>.
                      * @return int the value to return
                      */
                      public int getBaseId2()
                      {
                          return featureArray.intProperties[INT_baseId2];
                      }
                    
    
                      /**
                      * Get the property <code>baseId3</code>.
                      * @return int the value to return
                      */
                      public int getBaseId3()
                      {
                          return featureArray.intProperties[INT_baseId3];
                      }
                    
    
                      /**
                      * Get the property <code>baseId4</code>.
                      * @return int the value to return
                      */
                      public int getBaseId4()
                      {
                          return featureArray.intProperties[INT_baseId4];
                      }
                    
    
                      /**
                      * Get the property <code>baseId5</code>.
                      * @return int the value to return
                      */
                      public int getBaseId5()
                      {
                          return featureArray.intProperties[INT_baseId5];
                      }
                    
    
                      /**
                      * Get the property <code>detectorBaseInteractive</code>.
                      * @return DetectorBaseInteractiveEnum the value to return
                      */
                      public DetectorBaseInteractiveEnum getDetectorBaseInteractive()
                      {
                          return (DetectorBaseInteractiveEnum) featureArray.objectProperties[OBJECT_detectorBaseInteractive];
                      }
                    
    
                      /**
                      * Get the property <code>deviceId</code>.
                      * @return InteractiveSerialNumber the value to return
                      */
                      public InteractiveSerialNumber getDeviceId()
                      {
                          return (InteractiveSerialNumber) featureArray.objectProperties[OBJECT_deviceId];
                      }
                    
    
                      /**
                      * Get the property <code>deviceTypeMappingInteractive</code>.
                      * @return DeviceTypeMappingInteractiveEnum the value to return
                      */
                      public DeviceTypeMappingInteractiveEnum getDeviceTypeMappingInteractive()
                      {
                          return (DeviceTypeMappingInteractiveEnum) featureArray.objectProperties[OBJECT_deviceTypeMappingInteractive];
                      }
                    
    
                      /**
                      * Get the property <code>exchangeDate</code>.
                      * @return the exchange date, i.e. the date of the last exchange of the device in ms since <br>
                      *        jan 1st, 1970 (compatible to java.util.Date)
                      */
                       public long getExchangeDate()
                       {
                          return featureArray.longProperties[LONG_exchangeDate];
                       }
                    
    

    
      // setters for serialized properties
    
    /**
     * Set the property <code>baseId0</code>.<BR>
     * This method stores the value persistently and notifies the element watches.
     * @param value The value to set.
     * @return boolean <code>true</code> if the new value was set successful; <code>false</code> otherwise
     */
    public final  boolean setBaseId0(int value)
    {
        // The compare, write, store and notify sequence runs under the element's lock, so
        // concurrent setters cannot interleave.
        synchronized (this)
        {
            // An unchanged value is neither stored nor notified, yet the call still returns true.
            if (value != featureArray.intProperties[INT_baseId0])
            {
                // The field is written before storing. If storing fails, the new value stays in
                // memory and watches are not notified.
                featureArray.intProperties[INT_baseId0] = value;
                // Property 33 of the merged list is this property's position. The index and
                // argument must track any change in the merged order.
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[33],33))
                  return false;
                notifyElementWatches();
                return true;
            }
        }
        // if the value doesn't change nothing is stored, but no error is returned
        return true;
    }
                    
                    
      //----------------  set baseId1-------------
    
    /**
     * Set the property <code>baseId1</code>.<BR>
     * This method stores the value persistently and notifies the element watches.
     * @param value The value to set.
     * @return boolean <code>true</code> if the new value was set successful; <code>false</code> otherwise
     */
    public final  boolean setBaseId1(int value)
    {
        synchronized (this)
        {
            if (value != featureArray.intProperties[INT_baseId1])
            {
                featureArray.intProperties[INT_baseId1] = value;
                // Merged-list position 34. If storing fails, the new in-memory value is kept and
                // no notification is sent.
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[34],34))
                  return false;
                notifyElementWatches();
                return true;
            }
        }
        // if the value doesn't change nothing is stored, but no error is returned
        return true;
    }
                    
                    
      //----------------  set baseId2-------------
    
    /**
     * Set the property <code>baseId2</code>.<BR>
     * This method stores the value persistently and notifies the element watches.
     * @param value The value to set.
     * @return boolean <code>true</code> if the new value was set successful; <code>false</code> otherwise
     */
    public final  boolean setBaseId2(int value)
    {
        synchronized (this)
        {
            if (value != featureArray.intProperties[INT_baseId2])
            {
                featureArray.intProperties[INT_baseId2] = value;
                // Merged-list position 35. The same store-then-notify rule applies.
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[35],35))
                  return false;
                notifyElementWatches();
                return true;
            }
        }
        // if the value doesn't change nothing is stored, but no error is returned
        return true;
    }
                    
                    
      //----------------  set baseId3-------------
    
    /**
     * Set the property <code>baseId3</code>.<BR>
     * This method stores the value persistently and notifies the element watches.
     * @param value The value to set.
     * @return boolean <code>true</code> if the new value was set successful; <code>false</code> otherwise
     */
    public final  boolean setBaseId3(int value)
    {
        synchronized (this)
        {
            if (value != featureArray.intProperties[INT_baseId3])
            {
                featureArray.intProperties[INT_baseId3] = value;
                // Merged-list position 36.
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[36],36))
                  return false;
                notifyElementWatches();
                return true;
            }
        }
        // if the value doesn't change nothing is stored, but no error is returned
        return true;
    }
                    
                    
      //----------------  set baseId4-------------
    
    /**
     * Set the property <code>baseId4</code>.<BR>
     * This method stores the value persistently and notifies the element watches.
     * @param value The value to set.
     * @return boolean <code>true</code> if the new value was set successful; <code>false</code> otherwise
     */
    public final  boolean setBaseId4(int value)
    {
        synchronized (this)
        {
            if (value != featureArray.intProperties[INT_baseId4])
            {
                featureArray.intProperties[INT_baseId4] = value;
                // Merged-list position 37.
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[37],37))
                  return false;
                notifyElementWatches();
                return true;
            }
        }
        // if the value doesn't change nothing is stored, but no error is returned
        return true;
    }
                    
                    
      //----------------  set baseId5-------------
    
    /**
     * Set the property <code>baseId5</code>.<BR>
     * This method stores the value persistently and notifies the element watches.
     * @param value The value to set.
     * @return boolean <code>true</code> if the new value was set successful; <code>false</code> otherwise
     */
    public final  boolean setBaseId5(int value)
    {
        synchronized (this)
        {
            if (value != featureArray.intProperties[INT_baseId5])
            {
                featureArray.intProperties[INT_baseId5] = value;
                // Merged-list position 38.
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[38],38))
                  return false;
                notifyElementWatches();
                return true;
            }
        }
        // if the value doesn't change nothing is stored, but no error is returned
        return true;
    }
                    
                    
    /**
     * Set the property <code>deviceId</code>.<BR>
     * This method stores the value persistently and notifies the element watches.
     * @param value The value to set.
     * @return boolean <code>true</code> if the new value was set successful; <code>false</code> otherwise
     */
    public final  boolean setDeviceId(InteractiveSerialNumber value)
    {
        synchronized (this)
        {
            // A null value throws NullPointerException here. Equality uses equals, so an equal but
            // distinct object is not stored.
            if (!value.equals(featureArray.objectProperties[OBJECT_deviceId]))
            {
                featureArray.objectProperties[OBJECT_deviceId] = value;
                // Merged-list position 40.
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[40],40))
                  return false;
                notifyElementWatches();
                return true;
            }
        }
        // if the value doesn't change nothing is stored, but no error is returned
        return true;
    }
                    
                    
                      /**
                      * Set the property <code>exchangeDate</code>.<BR>
                      * This method stores the value persistently and notifies the element watches.
                      * @param value The value to set.
                      * @return boolean <code>true</code> if the new value was set successful; <code>false</code> otherwise
                      */
                      public final  boolean setExchangeDate(long value)
                      {
                          synchronized (this)
                          {
                              // An unchanged date is not stored but still returns true.
                              if( value != featureArray.longProperties[LONG_exchangeDate] )
                              {
                                  featureArray.longProperties[LONG_exchangeDate] = value;
                                  // Merged-list position 42. If storing fails, the new date stays
                                  // in memory without notification.
                                  if(!storePersistentValue(getElementTypeDescription().getPropertyList()[42],42))
                                    return false;
                                  notifyElementWatches();
                                  return true;
                              }
                              else return true;
                          }
                      }
                    
                    
    // Commands
    
                      /**
                      * interface defining the codings of the commands
                      */
                      public interface Commands extends DeviceElem.Commands,
                                                        ExchangeDateInterface.Commands
                      {
                          /**
                           * Exposes the remove-device command coding under this element's Commands
                           * interface.
                           */
                          Command RQREMOVEDEVICE = Command.RQREMOVEDEVICE;
                        
                      }
                    
    
    
    /**
     * Classes used in the descriptions, resolved lazily by classForName and cached here.
     */
    static Class detectorBaseInteractiveEnumClass;
    static Class interactiveSerialNumberClass;
    static Class deviceTypeMappingInteractiveEnumClass;

    /**
     * Load a class by name, turning a missing class into a NoClassDefFoundError.
     */
    static Class classForName(String className)
    {
        try
        {
            // Loads and initialises the class through the default class loader.
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            // A missing class becomes an Error, so it is not caught by the RuntimeException
            // handler in createElementTypeDescription.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


}
