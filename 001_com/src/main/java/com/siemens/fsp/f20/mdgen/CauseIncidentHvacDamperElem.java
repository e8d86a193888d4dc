package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

/**
 *
 * CauseIncidentHvacDamperElem is the HVAC cause element for dampers.
 *
 * It overrides the following reference:<br>
 * incidentSource<br>
 *
 */
public class CauseIncidentHvacDamperElem extends CauseIncidentHvacElem {

/**
 * PropertiesCount of the particular value type of the element.
 */
    private static final int INT_PROPERTIES_COUNT = 4;

    /**
     * Slot counts match the parent layout; this class adds no properties, only an overriding
     * reference.
     */
    private static final int LONG_PROPERTIES_COUNT = 1;

    private static final int BOOLEAN_PROPERTIES_COUNT = 3;

    private static final int OBJECT_PROPERTIES_COUNT = 8;

  /**
   * Count of Group.
   */
  private static final int CHILD_GROUPS_COUNT = 2;

  /**
   * Count of properties with reference to other element.
   */
  private static final int REFERENCES_COUNT = 1;


  /** Names of this element and of the elements it derives from. */
  private static final String [] superElements = {"CauseIncidentHvacDamperElem", "ApplicationObjectInterface", "CauseIncidentElem", "CauseIncidentFireBaseElem", "CauseIncidentHvacElem", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface"};

  /** The ElementTypeDescription of this element. The element type description is
  * lazily initialized and is null if the field was not requested yet. */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Constructor with dsElementInitializerObject.
   *
   * @param dsElementInitializerObject the initializer object passed to the super class
   */
  protected CauseIncidentHvacDamperElem(final DsElementInitializerObject dsElementInitializerObject) {

    super(dsElementInitializerObject);
    // The shared static description is built once, on first construction.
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

    public CauseIncidentHvacDamperElem (final Map propertiesAndReferences) throws QuickletException {
        // Chaining first guarantees the type description exists before the arrays are sized and
        // fields are set.
        this(AbstractDsElement.dsElementInitializerObject);
      initArrays();

        // setFields requires the arrays allocated just above.
        setFields(propertiesAndReferences);

    }

/**
 * Constructor initializing this element by a DecodeData.
 *
 * @param buffer containing the data.
 * @exception QuickletException
 */
    public CauseIncidentHvacDamperElem (final DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();

        // decode fills the arrays that initArrays just allocated.
        decode(buffer);
    }

    /**
     * Default constructor. This constructor initializes the feature arrays
     * of this element.
     *
     * @exception QuickletException
     */
    public CauseIncidentHvacDamperElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();

    }

    /**
     * Creates the ElementTypeDescription for this element.
     */
    private static void createElementTypeDescription() {

        // Reference 0 of the parent is replaced by the local incidentSource reference, not
        // appended.
        int[] overwrittenReferenceIndexList = {
          0,
};

        // Create the local property list
        PropertyDescription[] propertyList = new PropertyDescription[0];

          // Create the local reference list
          ReferenceDescription[] referenceList = new ReferenceDescription[1];

          // Create the child group list
          ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

          // incidentSource is narrowed to exactly one SiteElem target, with the back reference
          // named incidentCauses.
          referenceList[0] = elementServices.createReferenceDescription("incidentSource", FeatureCategory.CONFIG, "ReferenceableInterface", true, true, false, "SiteElem", "incidentCauses", true, false, 1, 1, false, 0, 16, elementServices.getFeatureCodecReference());


          // Commands supported by this element
          CommandInfo[] commandInfos = {
          CommandPoolImpl.rqSetCustomerText,
};

          // Define the new property/reference/childgroup arrays


    PropertyDescription[] fatherProperties = CauseIncidentHvacElem.elementTypeDescription().getPropertyList();
    // No local properties, so the parent list is copied unchanged.
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];

    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

    ReferenceDescription[] fatherReferences = CauseIncidentHvacElem.elementTypeDescription().getReferenceList();
         // Merged size is parent references plus 1 local minus 1 overwritten; with one parent
         // reference that stays 1.
         List newReferences = copyFeatureList(fatherReferences, referenceList,  overwrittenReferenceIndexList, fatherReferences.length + referenceList.length -overwrittenReferenceIndexList.length);

         ReferenceDescription[] newReferenceList = (ReferenceDescription[])newReferences.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length -overwrittenReferenceIndexList.length]);

         ChildGroupDescription[] fatherChildGroups = CauseIncidentHvacElem.elementTypeDescription().getChildGroupList();
         ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];

         System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
         System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

         // The parent description must exist first; CauseIncidentHvacElem's accessor creates it if
         // needed.
         elementTypeDescription = elementServices.createElementTypeDescription(
                                        newPropertyList,
                                        newReferenceList,
                                        newChildGroupList,
                                        commandInfos,
                                      Discipline.FIRE,
          ElementCategory.CAUSE_HVAC,
                                        "CauseIncidentHvacDamperElem",
                                        false,
                                        21
                                      );

    }


    /**
     * Allocates storage to this element's counts; it must run before setFields or decode.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];

        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];

        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];

        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        
                // Runs after the base arrays are allocated.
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

      // Lazy creation lets callers obtain the description with no instance.
      if (elementTypeDescription == null) {
        createElementTypeDescription();
      }

      return elementTypeDescription;
    }

    /**
     * A defensive copy keeps the shared static array unchanged.
     */
    public String[] getSuperElements(){
      final String[] arrayToReturn = new String[superElements.length];
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

      return arrayToReturn;
    }

            /**
     * Defines the Command provided by CauseIncidentHvacDamperElem.
     */
     public interface Commands extends CauseIncidentHvacElem.Commands{
      
     }
}
