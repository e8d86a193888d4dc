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
 * Element type built on the ChannelPhysOutputP2BaseElem type description. It replaces father
 * properties 0 and 1 and adds inputUsedForMonitoring and outputMonitoring.
 */
public class ChannelPhysOutputP2MonitoredElem extends ChannelPhysOutputP2BaseElem {

    // count the number of Features
    private static final int INT_PROPERTIES_COUNT    = 14;
    /**
     * Last int slot (count 14). initDerivedPropertiesArrays sets it to 1 by default.
     */
    protected static final int INT_inputUsedForMonitoring =  13;
    private static final int LONG_PROPERTIES_COUNT   =  4;
    private static final int BOOLEAN_PROPERTIES_COUNT=  5;
    private static final int BYTE_PROPERTIES_COUNT   =  1;
    private static final int OBJECT_PROPERTIES_COUNT = 14;
    /**
     * Last object slot (count 14). It holds outputMonitoring.
     */
    protected static final int OBJECT_outputMonitoring = 13;
    private static final int CHILD_GROUPS_COUNT      =  2;
    private static final int REFERENCES_COUNT        =  1;

    /** A list containing the names of all Elements a type extends. */
    private static final String[] superElements = {
      "ChannelPhysOutputP2MonitoredElem",
      "ApplicationObjectInterface",
      "BACnetIntrinsicReportingInterface",
      "BACnetLifeSafetyInterface",
      "BACnetLifeSafetyZoneInterface",
      "BACnetStructuredViewInterface",
      "ChannelPhysElem",
      "ChannelPhysOutputElem",
      "ChannelPhysOutputP2BaseElem",
      "ChannelPhysWithProxyElem",
      "ConfigurationAppendixableInterface",
      "CustomerTextDerivableInterface",
      "EposElement",
      "FC20Element",
      "PhysicalElemInterface",
      "QbusInterface",
      "ReferencablePhysicalChannelInterface",
      "ReferenceableInterface"
    };

    /* The ElementTypeDescription for this Element. */
    private static ElementTypeDescription elementTypeDescription = null;


    /**
     * Enum class for outputMonitoring, loaded by name the first time a type description is built.
     */
    static Class outputMonitoringEnumClass;           // Class OutputMonitoringEnum;
    /**
     * All public constructors go through here. The shared static description is built once per
     * class if it is still null.
     */
    protected ChannelPhysOutputP2MonitoredElem(DsElementInitializerObject dsElementInitializerObject) {
      super(dsElementInitializerObject);

      // check, if elementTypeDescription-Object is instantiated; if not: create it
      if (this.elementTypeDescription == null) {
        createElementTypeDescription ();
      }
    }

    /**
     * The arrays must be allocated before setFields fills them from the map.
     */
    public ChannelPhysOutputP2MonitoredElem(Map propertiesAndReferences) throws QuickletException {
      this(dsElementInitializerObject);
      initArrays();
      setFields(propertiesAndReferences);
    }

    /**
     * The arrays must be allocated before decode fills them from the buffer.
     */
    public ChannelPhysOutputP2MonitoredElem(DecodeData buffer) throws QuickletException {
      this(dsElementInitializerObject);
      initArrays();
      decode(buffer);
    }

    /**
     * Leaves only the default values from initDerivedPropertiesArrays.
     */
    public ChannelPhysOutputP2MonitoredElem() throws QuickletException {
      this(dsElementInitializerObject);
      initArrays();
    }


              /**
   * Creates the ElementTypeDescription for this Element.
   */
      private static void createElementTypeDescription() {
        // indices of the father properties that are overwritten by this element
        int overwrittenPropertyIndexList[] =         {   0,   1 };
        // property list
        PropertyDescription[] propertyList = new PropertyDescription[4];
        // reference list
        ReferenceDescription referenceList[] = new ReferenceDescription[REFERENCES_COUNT - 1];
        // child group list
        ChildGroupDescription childGroupList[] = new ChildGroupDescription[CHILD_GROUPS_COUNT - 2];

        try {
          // hwCategory and hwType replace father entries 0 and 1, so the resulting list length is
          // father length + 4 - 2.
          propertyList[0] = elementServices.createPropertyDescription ("hwCategory", ElementPropertyType.INT, FeatureCategory.CONFIG, false,  true, 1, 1, false, 11, 34, int.class, elementServices.getFeatureCodecInt(), null);

          propertyList[1] = elementServices.createPropertyDescription ("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false,  true, 1, 1, false, 12, 35, int.class, elementServices.getFeatureCodecInt(), null);

          // The fifth argument is false here, while the other three entries pass true.
          propertyList[2] = elementServices.createPropertyDescription ("inputUsedForMonitoring", ElementPropertyType.INT, FeatureCategory.CONFIG, false,  false, 1, 1, false, 13, 36, int.class, elementServices.getFeatureCodecInt(), null);

          // Uses the enum class cached in outputMonitoringEnumClass and defaults to
          // JUMPER_POS2_MONITORED. It is stored at object index 13, matching
          // OBJECT_outputMonitoring.
          propertyList[3] = elementServices.createPropertyDescription ("outputMonitoring", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false,  true, 1, 1, false, 13, 37, outputMonitoringEnumClass==null? outputMonitoringEnumClass=loadClass("com.siemens.fsp.f20.mdgen.OutputMonitoringEnum"):outputMonitoringEnumClass, elementServices.getFeatureCodecEnum(), OutputMonitoringEnum.JUMPER_POS2_MONITORED);
        } catch (RuntimeException e) {
          // Failures are logged, then rethrown unchecked, which aborts the first construction or
          // static lookup.
          String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"ChannelPhysOutputP2MonitoredElem"}, e);
          log.logp(Level.ERROR, "ChannelPhysOutputP2MonitoredElem", "static()", msg.toString());
          throw new RuntimeException(msg.toString());
        }

        CommandInfo[] commandInfos = new CommandInfo[] {
          CommandPoolImpl.rqSetCustomerText
        };
        // if there is at least one property, reference, ..., that must be overwritten:
        // manually overwrite the whole property list, reference list and so on in the
        // elementTypeDescription of the father element
        PropertyDescription[] fatherProperties = ChannelPhysOutputP2BaseElem.elementTypeDescription().getPropertyList();
        // The list length must agree with the toArray size below. Both use father + 4 - 2.
        List newPropertys = copyFeatureList(fatherProperties,propertyList,overwrittenPropertyIndexList,fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);

        // No references or child groups of its own (lengths 0), so both lists copy the father's
        // unchanged.
        ReferenceDescription[] fatherReferences = ChannelPhysOutputP2BaseElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
        System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
        System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);

        ChildGroupDescription[] fatherChildGroups = ChannelPhysOutputP2BaseElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
        System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
        System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);
        elementTypeDescription = elementServices.createElementTypeDescription (newPropertyList,
                                                                                newReferenceList,
                                                                                newChildGroupList,
                                                                                commandInfos,
                                                                                Discipline.FIRE,
                                                                                ElementCategory.CHANNEL_PHYS,
                                                                                "ChannelPhysOutputP2MonitoredElem",
                                                                                 false,
                                                                                 46);
      }



    /**
     * Replaces the arrays with ones sized for this type. It must run before setFields, decode or
     * any getter.
     */
    private void initArrays() {
      featureArray.intProperties     = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties    = new long[LONG_PROPERTIES_COUNT];
      featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
      featureArray.byteProperties    = new byte[BYTE_PROPERTIES_COUNT];
      featureArray.objectProperties  = new Object[OBJECT_PROPERTIES_COUNT];

      featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
      featureArray.referenceList = createList(REFERENCES_COUNT);

      // Calling the initDerivedPropertiesArrays-method
      initDerivedPropertiesArrays();

     }

    /**
     * Runs after the superclass defaults so that its own values take precedence. Slots 11, 12 and
     * 13 get 30, 415 and 1.
     */
    protected void initDerivedPropertiesArrays() {
      super.initDerivedPropertiesArrays();
            featureArray.intProperties[13] = 1;
            featureArray.intProperties[11] = 30;
            featureArray.intProperties[12] = 415;

    }

    /**
    * Get the ElementTypeDescription for this Element that contains all
    * information concerning this Element type.
    *
    * @return  the ElementTypeDescription for this Element
    *
    * @see ElementTypeDescription
    */
      public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
      }

    /**
    * Get the ElementTypeDescription for this Element that contains all
    * information concerning this Element type.
    *
    * @return  the ElementTypeDescription for this Element
    *
    * @see ElementTypeDescription
    */
      public static ElementTypeDescription elementTypeDescription() {
        // Unsynchronized lazy build. Concurrent first calls may each create a description, and one
        // of them is kept.
        if (elementTypeDescription == null) {
          createElementTypeDescription();
        }
        return elementTypeDescription;
      }

    /**
    * Returns a copy of the list containing the name of this element
    * and the names of all elements it extends.
    *
    * @return a String array containing the names of this element and its super-elements
    */
    public String[] getSuperElements() {
      // Returns a copy, so the shared superElements array is never exposed.
      String[] arrayToReturn=new String[superElements.length];
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
      return arrayToReturn;
    }

        /**
         * Reads the value of the int property inputUsedForMonitoring.
         *
         * @return the value of this int property
         */
        public int getInputUsedForMonitoring() {
          // Index 13 is INT_inputUsedForMonitoring, with a default of 1.
          return featureArray.intProperties[INT_inputUsedForMonitoring];
        }

        /**
         * Reads the value of the enum property outputMonitoring.
         *
         * @return the value of this enum property
         */
        public OutputMonitoringEnum getOutputMonitoring() {
          return (OutputMonitoringEnum)featureArray.objectProperties[OBJECT_outputMonitoring];
        }

        /**
         * Writes the value of the enum property outputMonitoring.
         *
         * @param data value to be written to this enum property, it is the responsibility of the caller to set the value to a value of the list of allowed values
         *
         * @return false if the changed value could not be stored persistently, true otherwise
        */
      public final boolean setOutputMonitoring(OutputMonitoringEnum data) {
        // Compare, store, persist and notify all run under the instance lock, so concurrent
        // setters are serialized.
        synchronized (this) {
          // Calls equals on data, so a null argument throws NullPointerException. An equal value
          // skips persistence and watch notification and returns true.
          if (!data.equals(featureArray.objectProperties[OBJECT_outputMonitoring])) {
            featureArray.objectProperties[OBJECT_outputMonitoring] = data;

            // Persists the description found at property list index 13 + 22 = 35. The in-memory
            // value has already changed, so a false result leaves it set but not persisted, and
            // watches are not notified.
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[INT_inputUsedForMonitoring+22], INT_inputUsedForMonitoring+22)) {
              return false;
            }

            notifyElementWatches();
            return true;
          } else { // dont send data
            return true;
          }
        }
      }

        /***************************************** LOCAL METHODS ******************************************/


      static Class loadClass(String className){
        try{
          return Class.forName(className);
        }catch(java.lang.ClassNotFoundException e){
          throw new NoClassDefFoundError(e.getMessage());
        }
      }

    /***************************************** INTERFACES for all commands **********************************/

    public interface Commands extends ChannelPhysOutputP2BaseElem.Commands {
    }

  }
