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
 * CauseIncidentFireVerificationElem is a derivative class and represents the
 * cause element for fire verification alarms.
 *
 * CauseIncidentFireVerificationElem has the following properties:<br>
 * eventCategory, indications.<br>
 *
 */
public class CauseIncidentFireVerificationElem extends CauseIncidentFireBaseElem {

/**
 * PropertiesCount of the particular value type of the element.
 */
    private static final int INT_PROPERTIES_COUNT = 4;

    /**
     * One long slot per element; together with the int, boolean and object counts this sizes the
     * feature arrays allocated in initArrays.
     */
    private static final int LONG_PROPERTIES_COUNT = 1;

    private static final int BOOLEAN_PROPERTIES_COUNT = 3;

    /**
     * Eight object slots cover indexes 0 to 7, so OBJECT_IRIndicationArray_indications at 7 is the
     * last slot; lowering this count would make the indications getter and setter index past the
     * array.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 8;

  /**
   * Variable indexes into the object array
   * and the list array.
   */

  protected static final int OBJECT_IRIndicationArray_indications = 7;
  /**
   * Count of Group.
   */
  private static final int CHILD_GROUPS_COUNT = 2;

  /**
   * Count of properties with reference to other element.
   */
  private static final int REFERENCES_COUNT = 1;


  /** Names of this element and of the elements it derives from. */
  private static final String [] superElements = {"CauseIncidentFireVerificationElem", "ApplicationObjectInterface", "CauseIncidentElem", "CauseIncidentFireBaseElem", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface"};

  /** The ElementTypeDescription of this element. The element type description is
  * lazily initialized and is null if the field was not requested yet. */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Cached Class objects for the property descriptions, filled on first use by classForName so the
   * lookup runs once per class.
   */
  static Class eventCategoryClass;
    static Class iRIndicationClass;

  /**
   * Constructor with dsElementInitializerObject.
   *
   * @param dsElementInitializerObject the initializer object passed to the super class
   */
  protected CauseIncidentFireVerificationElem(final DsElementInitializerObject dsElementInitializerObject) {

    super(dsElementInitializerObject);
    // The static description is built once on the first construction; later instances reuse it
    // through the null check.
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

    public CauseIncidentFireVerificationElem (final Map propertiesAndReferences) throws QuickletException {
        // Chaining to the protected constructor first ensures the shared type description exists
        // before the arrays are sized and the map is applied.
        this(AbstractDsElement.dsElementInitializerObject);
      // The arrays must be allocated before setFields writes into them.
      initArrays();

        setFields(propertiesAndReferences);

    }

/**
 * Constructor initializing this element by a DecodeData.
 *
 * @param buffer containing the data.
 * @exception QuickletException
 */
    public CauseIncidentFireVerificationElem (final DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Arrays are allocated before decode, which fills them from the buffer.
        initArrays();

        decode(buffer);
    }

    /**
     * Default constructor. This constructor initializes the feature arrays
     * of this element.
     *
     * @exception QuickletException
     */
    public CauseIncidentFireVerificationElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();

    }

    /**
     * Creates the ElementTypeDescription for this element.
     */
    private static void createElementTypeDescription() {

        // Index 0 of the parent property list is replaced rather than appended, so the merged list
        // holds one entry fewer than parent plus local properties.
        int[] overwrittenPropertyIndexList = {
          0,
};

        // Create the local property list
        PropertyDescription[] propertyList = new PropertyDescription[2];

          // Create the local reference list
          ReferenceDescription[] referenceList = new ReferenceDescription[0];

          // Create the child group list
          ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

          // A failure while describing the properties is logged and rethrown as a
          // RuntimeException, which stops type initialization rather than leaving a partial
          // description.
          try {
            // eventCategory defaults to VERIFICATION_ALARM_FIRE here, which sets this class apart
            // from other cause elements.
            propertyList[0] = elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, true, 1, 1, false, 6, 14, eventCategoryClass == null ? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass, elementServices.getFeatureCodecEventCategory(), EventCategory.VERIFICATION_ALARM_FIRE);
// indications accepts between 0 and 6 entries and starts as an empty array, so the getter never
// sees null on a fresh element.
propertyList[1] = elementServices.createPropertyDescription("indications", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 0, 6, true, 7, 15, iRIndicationClass == null ? (iRIndicationClass = classForName("com.siemens.fsp.epos.tl.IRIndication")) : iRIndicationClass, elementServices.getFeatureCodecEnum(), new IRIndication[0]);

          } catch (RuntimeException e) {
            final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"CauseIncidentFireVerificationElem"}, e);
            log.logp(Level.ERROR, "CauseIncidentFireVerificationElem", "static()", msg.toString());
            throw new RuntimeException(msg);
          }


          // Commands supported by this element
          CommandInfo[] commandInfos = {
          CommandPoolImpl.rqSetCustomerText,
};

          // Define the new property/reference/childgroup arrays
          PropertyDescription[] fatherProperties = CauseIncidentFireBaseElem.elementTypeDescription().getPropertyList();
          // Merged size is parent count plus 2 local properties minus 1 overwritten; with a parent
          // of 14 properties that gives 15 entries.
          List newPropertys = copyFeatureList(fatherProperties, propertyList,  overwrittenPropertyIndexList, fatherProperties.length + propertyList.length -overwrittenPropertyIndexList.length);

          PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length -overwrittenPropertyIndexList.length]);

          ReferenceDescription[] fatherReferences = CauseIncidentFireBaseElem.elementTypeDescription().getReferenceList();
          ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];

            // Parent references come first and local ones follow, so inherited reference indexes
            // stay unchanged.
            System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
            System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

            ChildGroupDescription[] fatherChildGroups = CauseIncidentFireBaseElem.elementTypeDescription().getChildGroupList();
            ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];

            System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
            System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

            // The parent description must already exist; it is fetched through the parent's lazy
            // accessor above.
            elementTypeDescription = elementServices.createElementTypeDescription(
                                        newPropertyList,
                                        newReferenceList,
                                        newChildGroupList,
                                        commandInfos,
                                      Discipline.FIRE,
          ElementCategory.CAUSE_FIRE,
                                        "CauseIncidentFireVerificationElem",
                                        false,
                                        20
                                      );

    }


    /**
     * Resizes every feature array to this element's counts; it runs after the chained constructor
     * and before any data is applied.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];

        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];

        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];

        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        
                // Runs last so derived arrays are set up after the base arrays exist.
                initDerivedPropertiesArrays();

    }


    /**
     * Method to retrieve element type description.
     *
     * @return element type description
     */
    public ElementTypeDescription getElementTypeDescription() {
      // Instance access goes straight to the static field, which the constructor has already
      // filled.
      return elementTypeDescription;
    }

    /**
     * Method to retrieve element type description.
     * @return the element type description.
     */
    public static ElementTypeDescription elementTypeDescription() {

      // Lazy creation lets a caller obtain the description without building an instance.
      if (elementTypeDescription == null) {
        createElementTypeDescription();
      }

      return elementTypeDescription;
    }

    /**
     * Returns a copy so callers cannot alter the shared static array.
     */
    public String[] getSuperElements(){
      final String[] arrayToReturn = new String[superElements.length];
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

      return arrayToReturn;
    }


            /**
             * A copy is returned so that changes by the caller do not reach the stored value
             * without persistence or notification.
             */
            public IRIndication[] getIndications() {
              // return a copy of the stored value
            int arrayLength = ((IRIndication[])featureArray.objectProperties[OBJECT_IRIndicationArray_indications]).length;

                  final IRIndication [] newArray = new IRIndication[arrayLength];

                  IRIndication [] lastArray = ((IRIndication[])featureArray.objectProperties[OBJECT_IRIndicationArray_indications]);

                  System.arraycopy(lastArray, 0, newArray, 0, arrayLength);

                  return newArray;
               
            }

            
            
            /**
             * The comparison, store, persistence and notification happen under the element lock,
             * so concurrent setters do not interleave.
             */
            public final boolean setIndications(IRIndication [] value) {
                synchronized(this){

                  //compare the new object with the old one
                 if (Arrays.equals(value,  ((IRIndication[])featureArray.objectProperties[OBJECT_IRIndicationArray_indications])) == false) {

            // A null value passes the comparison when the stored array is non-null and then fails
            // here with a NullPointerException.
            final int arrayLength = value.length;

                  // The caller's array is copied so later changes by the caller do not alter the
                  // stored state.
                  IRIndication[] newArray = new IRIndication[arrayLength];
                  System.arraycopy(value, 0, newArray, 0, arrayLength);



                  // store it in the objectProperties array
            featureArray.objectProperties[OBJECT_IRIndicationArray_indications] = newArray;

                    // Position 14 in the merged property list is used for persisting this value;
                    // if persistence fails, false is returned and watchers are not notified,
                    // although the new array is already in memory.
                    if ( ! storePersistentValue(getElementTypeDescription().getPropertyList()[14], 14)) {
                      return false;
                    }
            this.notifyElementWatches();
              }}
            // An unchanged value returns true without persisting or notifying.
            return true;
            }


            /**
             * Turns a missing class into an Error, since the type description cannot be built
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
     * Defines the Command provided by CauseIncidentFireVerificationElem.
     */
     public interface Commands extends CauseIncidentFireBaseElem.Commands{
      
     }
}
