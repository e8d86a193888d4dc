package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.epos.tl.IRIndication;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 *
 * CauseIncidentHvacElem has the following properties:<br>
 * eventCategory, sensorCriteria.<br>
 *
 */
public abstract class CauseIncidentHvacElem extends CauseIncidentFireBaseElem {

/**
 * PropertiesCount of the particular value type of the element.
 */
    private static final int INT_PROPERTIES_COUNT = 4;

    /**
     * One long slot; these counts size the arrays in initArrays.
     */
    private static final int LONG_PROPERTIES_COUNT = 1;

    private static final int BOOLEAN_PROPERTIES_COUNT = 3;

    /**
     * Eight object slots; OBJECT_IRIndicationArray_sensorCriteria at 7 must remain below this
     * count.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 8;

  /**
   * Variable indexes into the object array
   * and the list array.
   */

  protected static final int OBJECT_IRIndicationArray_sensorCriteria = 7;
  /**
   * Count of Group.
   */
  private static final int CHILD_GROUPS_COUNT = 2;

  /**
   * Count of properties with reference to other element.
   */
  private static final int REFERENCES_COUNT = 1;


  /** Names of this element and of the elements it derives from. */
  private static final String [] superElements = {"CauseIncidentHvacElem", "ApplicationObjectInterface", "CauseIncidentElem", "CauseIncidentFireBaseElem", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface"};

  /** The ElementTypeDescription of this element. The element type description is
  * lazily initialized and is null if the field was not requested yet. */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Class objects cached on first use by classForName.
   */
  static Class eventCategoryClass;
    static Class iRIndicationClass;

  /**
   * Constructor with dsElementInitializerObject.
   *
   * @param dsElementInitializerObject the initializer object passed to the super class
   */
  protected CauseIncidentHvacElem(final DsElementInitializerObject dsElementInitializerObject) {

    super(dsElementInitializerObject);
    // The static description is built once, on first construction, and then shared.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }

  }

    /**
     * Constructs an element from a set of parameters which describe the
value of the element.
     *
     * @param propertiesAndReferences is used to populate the element with configuration data.
     * <br>Reference format<br>
     * name: name of the refernece, <br>
     * referenceList: a List of InstanceIdentifier for a reactive reference<br>
             * OR<br>
             * key: name of parent, <br> value: a string representation of InstanceIdentifer for a stable reference<br>
     * Property format<br>
     * name: name of the property <br>
             * int      -      Integer.class   - intProperties<br>
             * long     -      Long.class      - longProperties<br>
             * boolean  -      Boolean.class   - booleanProperties<br>
             * number   -      Number.class    - objectProperties<br>
     * Object value: object property<br>
     *
     *
     * @exception QuickletException
     */

    public CauseIncidentHvacElem (final Map propertiesAndReferences) throws QuickletException {
        // Chaining first makes sure the description exists before the arrays and fields are set.
        this(AbstractDsElement.dsElementInitializerObject);
      initArrays();

        // The arrays must already be allocated.
        setFields(propertiesAndReferences);

    }

/**
 * Constructor initializing this element by a DecodeData.
 *
 * @param buffer containing the data.
 * @exception QuickletException
 */
    public CauseIncidentHvacElem (final DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();

        // decode writes into the freshly allocated arrays.
        decode(buffer);
    }

    /**
     * Default constructor. This constructor initializes the feature arrays
     * of this element.
     *
     * @exception QuickletException
     */
    public CauseIncidentHvacElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();

    }

    /**
     * Creates the ElementTypeDescription for this element.
     */
    private static void createElementTypeDescription() {

        // Parent property 0 is overwritten, so the merged list has one entry fewer than the sum.
        int[] overwrittenPropertyIndexList = {
          0,
};

        // Create the local property list
        PropertyDescription[] propertyList = new PropertyDescription[2];

          // Create the local reference list
          ReferenceDescription[] referenceList = new ReferenceDescription[0];

          // Create the child group list
          ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

          // An initialization failure is logged and rethrown unchecked, so the description is
          // never left half built.
          try {
            // eventCategory defaults to ALARM for the HVAC cause.
            propertyList[0] = elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, true, 1, 1, false, 6, 14, eventCategoryClass == null ? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass, elementServices.getFeatureCodecEventCategory(), EventCategory.ALARM);
// sensorCriteria accepts 0 to 3 entries and starts as an empty array, so the getter never sees
// null initially.
propertyList[1] = elementServices.createPropertyDescription("sensorCriteria", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 0, 3, true, 7, 15, iRIndicationClass == null ? (iRIndicationClass = classForName("com.siemens.fsp.epos.tl.IRIndication")) : iRIndicationClass, elementServices.getFeatureCodecEnum(), new IRIndication[0]);

          } catch (RuntimeException e) {
            final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"CauseIncidentHvacElem"}, e);
            log.logp(Level.ERROR, "CauseIncidentHvacElem", "static()", msg.toString());
            throw new RuntimeException(msg);
          }


          // Commands supported by this element
          CommandInfo[] commandInfos = {
          CommandPoolImpl.rqSetCustomerText,
};

          // Define the new property/reference/childgroup arrays
          PropertyDescription[] fatherProperties = CauseIncidentFireBaseElem.elementTypeDescription().getPropertyList();
          // Merged size: parent count plus 2 minus 1; a 14-entry parent gives 15.
          List newPropertys = copyFeatureList(fatherProperties, propertyList,  overwrittenPropertyIndexList, fatherProperties.length + propertyList.length -overwrittenPropertyIndexList.length);

          PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length -overwrittenPropertyIndexList.length]);

          ReferenceDescription[] fatherReferences = CauseIncidentFireBaseElem.elementTypeDescription().getReferenceList();
          // Parent references keep their positions, and local references follow.
          ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];

            System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
            System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

            ChildGroupDescription[] fatherChildGroups = CauseIncidentFireBaseElem.elementTypeDescription().getChildGroupList();
            ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];

            System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
            System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

            // The parent description is required first; it comes from the parent's lazy accessor.
            elementTypeDescription = elementServices.createElementTypeDescription(
                                        newPropertyList,
                                        newReferenceList,
                                        newChildGroupList,
                                        commandInfos,
                                      Discipline.FIRE,
          ElementCategory.CAUSE_HVAC,
                                        "CauseIncidentHvacElem",
                                        false,
                                        20
                                      );

    }


    /**
     * Sizes the feature arrays; it runs after the chained constructor and before data is applied.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];

        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];

        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];

        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        
                // Called last so derived arrays see the base arrays.
                initDerivedPropertiesArrays();

    }


    /**
     * Method to retrieve element type description.
     *
     * @return element type description
     */
    public ElementTypeDescription getElementTypeDescription() {
      return elementTypeDescription;
    }

    /**
     * Method to retrieve element type description.
     * @return the element type description.
     */
    public static ElementTypeDescription elementTypeDescription() {

      // Lazy creation serves static callers without an instance.
      if (elementTypeDescription == null) {
        createElementTypeDescription();
      }

      return elementTypeDescription;
    }

    /**
     * A copy protects the shared static array.
     */
    public String[] getSuperElements(){
      final String[] arrayToReturn = new String[superElements.length];
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

      return arrayToReturn;
    }


            /**
             * Returns a copy so callers cannot change stored state without persistence and
             * notification.
             */
            public IRIndication[] getSensorCriteria() {
              // return a copy of the stored value
            int arrayLength = ((IRIndication[])featureArray.objectProperties[OBJECT_IRIndicationArray_sensorCriteria]).length;

                  final IRIndication [] newArray = new IRIndication[arrayLength];

                  IRIndication [] lastArray = ((IRIndication[])featureArray.objectProperties[OBJECT_IRIndicationArray_sensorCriteria]);

                  System.arraycopy(lastArray, 0, newArray, 0, arrayLength);

                  return newArray;
               
            }

            
            
            /**
             * The compare, store, persist and notify steps run atomically under the element lock.
             */
            public final boolean setSensorCriteria(IRIndication [] value) {
                synchronized(this){

                  //compare the new object with the old one
                 if (Arrays.equals(value,  ((IRIndication[])featureArray.objectProperties[OBJECT_IRIndicationArray_sensorCriteria])) == false) {

            // A null value reaches this line when the stored array is non-null and throws a
            // NullPointerException.
            final int arrayLength = value.length;

                  // A defensive copy isolates the stored array from the caller.
                  IRIndication[] newArray = new IRIndication[arrayLength];
                  System.arraycopy(value, 0, newArray, 0, arrayLength);



                  // store it in the objectProperties array
            featureArray.objectProperties[OBJECT_IRIndicationArray_sensorCriteria] = newArray;

                    // Merged property index 14 is persisted; on failure false is returned, the
                    // in-memory value has already changed, and there is no notification.
                    if ( ! storePersistentValue(getElementTypeDescription().getPropertyList()[14], 14)) {
                      return false;
                    }
            this.notifyElementWatches();
              }}
            // An equal value returns true with no persistence and no notification.
            return true;
            }


            /**
             * A missing class becomes an Error because the type description cannot be built
             * without it.
             */
            static Class classForName(String className){
              try{
                return Class.forName(className);
              } catch(ClassNotFoundException exception){
                throw new NoClassDefFoundError(exception.getMessage());
              }
            }


    /**
     * Defines the Command provided by CauseIncidentHvacElem.
     */
     public interface Commands extends CauseIncidentFireBaseElem.Commands{
      
     }
}
