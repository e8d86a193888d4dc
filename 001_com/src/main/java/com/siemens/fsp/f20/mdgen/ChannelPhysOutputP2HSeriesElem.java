/*
 * Defines a fire-discipline physical output channel element type that inherits from
 * ChannelPhysOutputElem, adds the enum property degradeModeActivation and marks father properties
 * 1 to 3 as overwritten. One static ElementTypeDescription is built lazily, either by the first
 * constructor call or by the static accessor. It merges the father's property, reference and child
 * group lists with this type's own. Each public constructor first runs that check, then sizes the
 * instance feature arrays and fills fixed int values. It then either applies a property map,
 * decodes a buffer or keeps the defaults.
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

/**
 * Instances keep their values in the inherited featureArray, sized by the counts below, while the
 * type metadata is shared through the static description.
 */
public class ChannelPhysOutputP2HSeriesElem extends ChannelPhysOutputElem {

    // count the number of Features
    private static final int INT_PROPERTIES_COUNT    = 13;
    private static final int LONG_PROPERTIES_COUNT   =  4;
    private static final int BOOLEAN_PROPERTIES_COUNT=  4;
    private static final int BYTE_PROPERTIES_COUNT   =  1;
    private static final int OBJECT_PROPERTIES_COUNT = 12;
    /**
     * The last of the twelve object slots holds degradeModeActivation; getDegradeModeActivation
     * reads this slot.
     */
    protected static final int OBJECT_degradeModeActivation = 11;

    /**
     * createElementTypeDescription subtracts these counts to size its own lists, so 2 - 2 and 1 -
     * 1 give empty child group and reference lists and the father's lists pass through unchanged.
     */
    private static final int CHILD_GROUPS_COUNT      =  2;
    private static final int REFERENCES_COUNT        =  1;

    /** A list containing the names of all Elements a type extends. */
    private static final String[] superElements = {
      "ChannelPhysOutputP2HSeriesElem",
      "ApplicationObjectInterface",
      "BACnetIntrinsicReportingInterface",
      "BACnetLifeSafetyInterface",
      "BACnetLifeSafetyZoneInterface",
      "BACnetStructuredViewInterface",
      "ChannelPhysElem",
      "ChannelPhysOutputElem",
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
     * Cached enum Class, filled the first time createElementTypeDescription builds the
     * degradeModeActivation description.
     */
    static Class degradeModeActivationEnumClass;

    /**
     * Every public constructor chains here, so the shared description exists before any instance
     * is used.
     */
    protected ChannelPhysOutputP2HSeriesElem(DsElementInitializerObject dsElementInitializerObject) {
      super(dsElementInitializerObject);

      // check, if elementTypeDescription-Object is instantiated; if not: create it
      if (this.elementTypeDescription == null) {
        // elementTypeDescription is static, so this instance-qualified check reads the same field
        // for every instance.
        createElementTypeDescription ();
      }
    }

    public ChannelPhysOutputP2HSeriesElem(Map propertiesAndReferences) throws QuickletException {
      // initArrays must run after the chained constructor and before setFields, so the values from
      // the map land in arrays of this type's sizes.
      this(dsElementInitializerObject);
      initArrays();
      setFields(propertiesAndReferences);
    }

    /**
     * Same order as the map constructor, with decode filling the freshly sized arrays from the
     * buffer.
     */
    public ChannelPhysOutputP2HSeriesElem(DecodeData buffer) throws QuickletException {
      this(dsElementInitializerObject);
      initArrays();
      decode(buffer);
    }

    /**
     * Leaves only the defaults set by initArrays and initDerivedPropertiesArrays.
     */
    public ChannelPhysOutputP2HSeriesElem() throws QuickletException {
      this(dsElementInitializerObject);
      initArrays();
    }


              /**
   * Creates the ElementTypeDescription for this Element.
   */
      private static void createElementTypeDescription() {
        // indices of the father properties that are overwritten by this element
        int overwrittenPropertyIndexList[] =         {   1,   2,   3 };
        // property list
        PropertyDescription[] propertyList = new PropertyDescription[4];

        // reference list
        ReferenceDescription referenceList[] = new ReferenceDescription[REFERENCES_COUNT - 1];
        // child group list
        ChildGroupDescription childGroupList[] = new ChildGroupDescription[CHILD_GROUPS_COUNT - 2];
        // A RuntimeException from any of the four property descriptions is logged and rethrown, so
        // a failed build never stores a partial description.
        try {

          // The ternary assigns degradeModeActivationEnumClass on first use and reuses it after
          // that; the default value is NONE, and the 11 equals OBJECT_degradeModeActivation.
          propertyList[0] = elementServices.createPropertyDescription ("degradeModeActivation", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false,  11, 31, degradeModeActivationEnumClass==null? degradeModeActivationEnumClass=loadClass("com.siemens.fsp.f20.mdgen.DegradeModeActivationEnum"):degradeModeActivationEnumClass, elementServices.getFeatureCodecEnum(), DegradeModeActivationEnum.NONE);

          // The index arguments 10, 11 and 12 of hwAddress, hwCategory and hwType match the int
          // slots that initDerivedPropertiesArrays fills.
          propertyList[1] = elementServices.createPropertyDescription ("hwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG, false,  true, 1, 1, false, 10, 32, int.class, elementServices.getFeatureCodecInt(), null);

          propertyList[2] = elementServices.createPropertyDescription ("hwCategory", ElementPropertyType.INT, FeatureCategory.CONFIG, false,  true, 1, 1, false, 11, 33, int.class, elementServices.getFeatureCodecInt(), null);

          propertyList[3] = elementServices.createPropertyDescription ("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false,  true, 1, 1, false, 12, 34, int.class, elementServices.getFeatureCodecInt(), null);


        } catch (RuntimeException e) {
          // Only the message text goes into the new RuntimeException; the caught exception is not
          // attached as its cause.
          String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"ChannelPhysOutputP2HSeriesElem"}, e);
          log.logp(Level.ERROR, "ChannelPhysOutputP2HSeriesElem", "static()", msg.toString());
          throw new RuntimeException(msg.toString());
        }

        CommandInfo[] commandInfos = new CommandInfo[] {
          CommandPoolImpl.rqSetCustomerText
        };
        // if there is at least one property, reference, ..., that must be overwritten:
        // manually overwrite the whole property list, reference list and so on in the
        // elementTypeDescription of the father element
        PropertyDescription[] fatherProperties = ChannelPhysOutputElem.elementTypeDescription().getPropertyList();
        // The result size is the father count plus this type's four descriptions minus the three
        // overwritten ones; for example, 30 father properties give 30 + 4 - 3 = 31 entries.
        List newPropertys = copyFeatureList(fatherProperties,propertyList,overwrittenPropertyIndexList,fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
        // The array passed to toArray already has the exact target length, so the list's entries
        // are copied into it rather than into a new array.
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);

        ReferenceDescription[] fatherReferences = ChannelPhysOutputElem.elementTypeDescription().getReferenceList();
        // Father references come first, then this type's own; with an empty own list the result
        // equals the father's references.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
        System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
        System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);

        ChildGroupDescription[] fatherChildGroups = ChannelPhysOutputElem.elementTypeDescription().getChildGroupList();
        // Father child groups are concatenated the same way as references.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
        System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
        System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);
        // The built description is stored in the static field; later constructor checks and calls
        // to elementTypeDescription() return this same object.
        elementTypeDescription = elementServices.createElementTypeDescription (newPropertyList,
                                                                                newReferenceList,
                                                                                newChildGroupList,
                                                                                commandInfos,
                                                                                Discipline.FIRE,
                                                                                ElementCategory.CHANNEL_PHYS,
                                                                                "ChannelPhysOutputP2HSeriesElem",
                                                                                 false,
                                                                                 40);
      }


    /**
     * Replaces all featureArray arrays with ones sized for this type, then fills fixed values;
     * featureArray must already exist from the superclass constructor.
     */
    private void initArrays() {
      featureArray.intProperties     = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties    = new long[LONG_PROPERTIES_COUNT];
      featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
      featureArray.byteProperties    = new byte[BYTE_PROPERTIES_COUNT];
      featureArray.objectProperties  = new Object[OBJECT_PROPERTIES_COUNT];

      // The list sizes come from CHILD_GROUPS_COUNT and REFERENCES_COUNT.
      featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
      featureArray.referenceList = createList(REFERENCES_COUNT);

      // Calling the initDerivedPropertiesArrays-method
      initDerivedPropertiesArrays();

    }

    protected void initDerivedPropertiesArrays() {
      // Calling super first lets this override replace any value the father wrote into slots 10 to
      // 12.
      super.initDerivedPropertiesArrays();
        // Fixed values 21, 30 and 404 go into int slots 10 to 12 after every initArrays call.
        featureArray.intProperties[10] = 21;
        featureArray.intProperties[11] = 30;
        featureArray.intProperties[12] = 404;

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
        // Instances see a non-null value because their constructor ran the build check.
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
        // Lets code without an instance obtain the description; a subclass's own build reaches it
        // through this accessor.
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
      // A fresh array is returned each time, so callers cannot change the static superElements
      // list.
      String[] arrayToReturn=new String[superElements.length];
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
      return arrayToReturn;
    }

    /**
     * Reads the value of the enum property degradeModeActivation.
     *
     * @return the value of this enum property
     */
    public DegradeModeActivationEnum getDegradeModeActivation() {
      // The cast requires that slot 11 holds a DegradeModeActivationEnum or null.
      return (DegradeModeActivationEnum)featureArray.objectProperties[OBJECT_degradeModeActivation];
    }

    /***************************************** LOCAL METHODS ******************************************/

    static Class loadClass(String className){
      // Called from the property description build to resolve the enum class by name.
      try{
        return Class.forName(className);
      }catch(java.lang.ClassNotFoundException e){
        // NoClassDefFoundError is an Error, so it is not caught by the RuntimeException handler in
        // createElementTypeDescription and escapes unlogged.
        throw new NoClassDefFoundError(e.getMessage());
      }
    }

    /***************************************** INTERFACES for all commands **********************************/

    public interface Commands extends ChannelPhysOutputElem.Commands {
    }

  }
