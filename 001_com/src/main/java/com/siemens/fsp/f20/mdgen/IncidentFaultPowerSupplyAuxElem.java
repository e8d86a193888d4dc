/*
 * Defines an incident element type that takes its structure from IncidentElem and overrides the
 * inherited eventCategory and eventText properties with its own defaults. On first need, a static
 * builder merges the parent's property, reference and child-group lists with these overrides and
 * stores one shared type description. The protected constructor triggers that build; each public
 * constructor chains to it, allocates fresh property arrays, and then either applies a map,
 * decodes a buffer or leaves the defaults.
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
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/** DS element for the incident FaultPowerSupplyAux
 */
public class IncidentFaultPowerSupplyAuxElem extends IncidentElem {

  /**
   * Lengths of the per-instance boolean and object arrays that initArrays creates in featureArray.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 2;
  private static final int OBJECT_PROPERTIES_COUNT = 4;

  /**
   * One description for all instances; it is null until the builder completes and is read by both
   * accessors.
   */
  private static ElementTypeDescription elementTypeDescription = null;

 /**
  * Class objects cached for the two override descriptions; each is loaded once through loadClass
  * and reused afterwards.
  */
 static Class eventCategoryClass;
 static Class stringClass;

   /**
    * Every public constructor runs this first, so the shared description is built before the
    * instance is set up; the null check means later instances reuse it.
    */
   protected IncidentFaultPowerSupplyAuxElem(DsElementInitializerObject dsElementInitializerObject) {
     super(dsElementInitializerObject);
     if (elementTypeDescription == null) {
        createElementTypeDescription();
     }
  }

  /**
   * Arrays are allocated before setFields, so the map's values land in this instance's fresh
   * arrays.
   */
  public IncidentFaultPowerSupplyAuxElem(Map propertiesAndReferences) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Allocates arrays first, then restores the state by decoding the buffer.
   */
  public IncidentFaultPowerSupplyAuxElem(DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * Produces an instance with newly allocated arrays and no values applied.
   */
  public IncidentFaultPowerSupplyAuxElem() throws QuickletException  {
    this(dsElementInitializerObject);
    initArrays();
  }

  /**
   * Builds the override descriptions, wraps any RuntimeException in a logged one, joins the
   * parent's lists with this class's, and registers the result. IncidentElem's description is
   * requested for each of the three joins, so the parent has to be able to produce it at this
   * point.
   */
  private static void createElementTypeDescription() {
    // Parent property indices that copyFeatureList treats as overridden; each corresponds to one
    // slot of propertyList.
    int[] overwrittenPropertyIndexList = new int[] {
        0,1 };

    // Filled in the try block: eventCategory defaults to EventCategory.FAULT_OTHER and eventText
    // to the text id incidents.FaultOtherPowerSupplyAux.
    PropertyDescription[] propertyList = new PropertyDescription[]{
       null,  // 0 overwritten: eventCategory
       null   // 1 overwritten: eventText
       };

    // Both own lists are empty, so the merged reference and child-group arrays end up the same
    // length as the parent's.
    ReferenceDescription[] referenceList = new ReferenceDescription[0];

    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    //
    // initialize the overwritten properties
    //
    try {
      // OVERWRITTEN INHERITED
      propertyList[0] =
        AbstractDsElement.elementServices.createPropertyDescription(
                                      "eventCategory",                       //  name
                                      ElementPropertyType.EVENTCATEGORY,            //  type
                                      FeatureCategory.CONFIG,            //  feature category
                                      false,
                                false,
                1,
                1,
                false,
                2,
                6,
                (eventCategoryClass!=null)?
                          eventCategoryClass :
                          (eventCategoryClass=loadClass("com.siemens.fsp.epos.tl.EventCategory")),
                          AbstractDsElement.elementServices.getFeatureCodecEventCategory(), //  encoding rule
                          EventCategory.FAULT_OTHER     //  default value
                          );
      // OVERWRITTEN INHERITED
      propertyList[1] =
        AbstractDsElement.elementServices.createPropertyDescription(
                                      "eventText",                       //  name
                                      ElementPropertyType.TEXTID,            //  type
                                      FeatureCategory.CONFIG,            //  feature category
                                      false,
                                true,
                1,
                1,
                false,
                3,
                7,
                (stringClass!=null)?
                          stringClass :
                          (stringClass=loadClass("java.lang.String")),
                          AbstractDsElement.elementServices.getFeatureCodecString(), //  encoding rule
                          "incidents.FaultOtherPowerSupplyAux"     //  default value
                          );
    }
    catch (RuntimeException e) {
      // Any RuntimeException raised while building the descriptions becomes a message naming this
      // class, is logged at ERROR and is rethrown, so the static field is never assigned.
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT
                                    , new String[] {"IncidentFaultPowerSupplyAuxElem"}
                                    , e);
      log.logp(Level.ERROR, "IncidentFaultPowerSupplyAuxElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }

    //
    // create array of CommandInfo objects
    //
    CommandInfo[] commandInfos = new CommandInfo[]{  };


    //
    // Join the inheritedProperties and the own ones
    //

    PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
    // Expected size is the parent count plus 2 minus 2, which is the parent count; e.g. 12
    // inherited properties give a merged list of 12.
    List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
                                        fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
    // The array passed in uses the same size, so a list of that length is copied into it by
    // List.toArray and returned.
    PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(
      new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);



    //
    // Join reference and childGroup list
    //

    // References
    ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
    // Parent references go first, then own ones; 4 parent references plus 0 own give an array of
    // 4.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
    System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
    System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);

    // ChildGroups
    ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
    // Child groups are joined the same way, keeping the parent's order.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
    System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
    System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);



    // Assigned only after all joins succeed, so a failure earlier leaves the field null for the
    // next attempt.
    elementTypeDescription =
      AbstractDsElement.elementServices.createElementTypeDescription(
                                                                     newPropertyList 	/* array of PropertyDescription */
        , newReferenceList
        , newChildGroupList  // array of ChildGroupDescription
        , commandInfos
        , Discipline.FIRE
        , ElementCategory.UNDEFINED
        , "IncidentFaultPowerSupplyAuxElem"
        , true
        ,  8
        );
  }

  /**
   * Fresh arrays for each instance, 2 booleans and 4 objects, followed by
   * initDerivedPropertiesArrays.
   */
  private void initArrays() {
    // initialize the property arrays in featureArray
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    initDerivedPropertiesArrays();
  }

  /**
   * Return the element type description for instances of this element.
   * @return current element type description
   */
  public ElementTypeDescription getElementTypeDescription() {
    // No null check is needed here, because constructing any instance has already built the
    // description.
    return elementTypeDescription;
  }

  /**
   * Get the element type description for created element instances
   * @return current element type description
   */
  public static ElementTypeDescription elementTypeDescription() {
    // The first caller without an instance triggers the build; later calls return the stored
    // value.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * This element is shareable.
   * @return true
   */
  public boolean isShareable() {
    return true;
  }

  /**
   * Declares no commands of its own, consistent with the empty commandInfos array.
   */
  public interface Commands extends IncidentElem.Commands {
  }

  // resolves a class by name; the result is cached in the static class fields
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    }
    catch(ClassNotFoundException ex) {
      // Turning the checked ClassNotFoundException into the unchecked NoClassDefFoundError allows
      // the call inside argument expressions. It is an Error, so it escapes the RuntimeException
      // handler in the builder.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

}
