/*
 * Builds and caches, once per class, the element type description for this fire incident element
 * by starting from the parent IncidentElem description and substituting two of its properties with
 * local eventCategory and eventText definitions. All public constructors route through the
 * protected constructor, which creates the shared static description if the field is still null.
 * They then allocate fresh per-instance feature arrays and fill them from a property map or a
 * decode buffer, or leave them unfilled. The static accessor and the instance getter return the
 * same cached object. References and child groups are copied from the parent unchanged, and the
 * type adds no commands.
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

public class IncidentActiveExtinguishingActivatedMechanicalElem extends IncidentElem {

  // Number of properties for this element type
  private static final int BOOLEAN_PROPERTIES_COUNT  = 2;
  /**
   * Consumed only by initArrays, which gives each instance exactly 2 booleans and 4 object slots.
   */
  private static final int OBJECT_PROPERTIES_COUNT   = 4;

  //****************************************************************************
  // Static variables
  //****************************************************************************

  private static ElementTypeDescription elementTypeDescription = null;

  //**********************************************************************
  // Constructors
  //**********************************************************************
  protected IncidentActiveExtinguishingActivatedMechanicalElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);

    // Only the first construction builds the static description; later ones see it set. If the
    // build throws, the field stays null and the next construction retries.
    if(elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * The description is ensured first, then new arrays are allocated, and only then is the map
   * applied by setFields.
   */
  public IncidentActiveExtinguishingActivatedMechanicalElem(Map propertiesAndReferences) throws QuickletException {
    // dsElementInitializerObject is necessarily static, as arguments to this(...) cannot use
    // instance fields.
    this(dsElementInitializerObject);
    initArrays();
    this.setFields(propertiesAndReferences);
  }

  /**
   * Same steps as the map constructor, with decode doing the filling; any QuickletException raised
   * propagates to the caller.
   */
  public IncidentActiveExtinguishingActivatedMechanicalElem(DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    this.decode(buffer);
  }

  /**
   * The arrays keep their state from initArrays: booleans false and object slots null.
   */
  public IncidentActiveExtinguishingActivatedMechanicalElem() throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
  }

  //**********************************************************************
  // Property, Reference and ElementTypeDescription Creation Methods
  //**********************************************************************
  private static void createElementTypeDescription() {
	  // Indexes for overwritten properties
	  int[] overwrittenPropertyIndexList  = new int[]{ 
							0,
							1
	  };
    //-----------------------------------------
    //Property References
    //-----------------------------------------
    //intrinsic Properties
    PropertyDescription[] propertyList  = new PropertyDescription[2];

    //-----------------------------------------
    //Other References
    //-----------------------------------------
    ReferenceDescription[] referenceList = new ReferenceDescription[]{
    };

    //-----------------------------------------
    //Child Groups
    //-----------------------------------------
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[]{
    };

    //-----------------------------------------
    //Property/Feature Descriptions
    //-----------------------------------------
    try {
      //property static init
      {
        // Slot 0 overrides eventCategory as a mandatory single-valued config property (cardinality
        // 1 to 1), defaulting to ACTIVE_EXTINGUISHING_ACTIVATED; its data class is loaded once and
        // held in eventCategoryClass.
        propertyList[0] = elementServices.createPropertyDescription(
                                                /*name*/            "eventCategory",
                                                /*type*/            ElementPropertyType.EVENTCATEGORY,
                                                /*category*/        FeatureCategory.CONFIG,
                                                /*position*/        false,
                                                /*hasDefEvent*/     false,
                                                /*minCardinality*/  1,
                                                /*maxCardinality*/  1,
                                                /*derived*/         false,
                                                /*encodeSequence*/  2,
                                                /*encodeIndex*/     6,
                                                /*dataClass*/       (eventCategoryClass == null ? eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory") : eventCategoryClass),
                                                /*codec*/           elementServices.getFeatureCodecEventCategory(),
                                                /*default*/         com.siemens.fsp.epos.tl.EventCategory.ACTIVE_EXTINGUISHING_ACTIVATED);
      }
  
      {
        // Slot 1 overrides eventText as a mandatory single-valued text-id property with
        // hasDefEvent true. It is encoded right after eventCategory (sequence 3 versus 2, index 7
        // versus 6), and its default text id ends in Mechanical.
        propertyList[1] = elementServices.createPropertyDescription(
                                                /*name*/            "eventText",
                                                /*type*/            ElementPropertyType.TEXTID,
                                                /*category*/        FeatureCategory.CONFIG,
                                                /*position*/        false,
                                                /*hasDefEvent*/     true,
                                                /*minCardinality*/  1,
                                                /*maxCardinality*/  1,
                                                /*derived*/         false,
                                                /*encodeSequence*/  3,
                                                /*encodeIndex*/     7,
                                                /*dataClass*/       (stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass),
                                                /*codec*/           elementServices.getFeatureCodecString(),
                                                /*default*/         "incidents.ActiveExtinguishingActivatedMechanical");
      }
  
    } //end of try block
    catch(RuntimeException ex) {
      // A runtime failure in either description yields a message naming this class. The message is
      // logged at ERROR under "static()" and rethrown as a new RuntimeException, with the static
      // description still null.
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                 new String[]{ "IncidentActiveExtinguishingActivatedMechanicalElem" },
                                 ex);
      log.logp(Level.ERROR,
               "IncidentActiveExtinguishingActivatedMechanicalElem",
               "static()",
               msg.toString());
      throw new RuntimeException(msg);
    }

    //-----------------------------------------
    //Command Descriptions
    //-----------------------------------------

    CommandInfo[] commandInfos  = new CommandInfo[0];
    //-----------------------------------------
    //Create ePOS structure & init
    //-----------------------------------------
    final PropertyDescription[] fatherProperties  = IncidentElem.elementTypeDescription().getPropertyList();
    // The size passed is parent count + 2 local − 2 overwritten, so the result has as many entries
    // as the parent; for example, 8 + 2 − 2 = 8.
    List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
                                        fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    // The cast is needed because the raw List's toArray is typed as Object[]; the supplied array
    // has the computed size.
    PropertyDescription[] newPropertyList     = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length
                                                                                                                              - overwrittenPropertyIndexList.length]);
    final ReferenceDescription[] fatherReferences  = IncidentElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList;
    // Since referenceList is empty, the result has the parent's length and holds the parent's
    // references in unchanged order.
    newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);
    ChildGroupDescription[] newChildGroupList;
    final ChildGroupDescription[] fatherChildGroups  = IncidentElem.elementTypeDescription().getChildGroupList();
    // Parent child groups are placed first and local ones after, of which there are none, so the
    // result matches the parent's.
    newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
    System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);
    // The static field is assigned only after every preceding step has succeeded; this is what
    // stops constructors and elementTypeDescription() from building it again.
    elementTypeDescription = elementServices.createElementTypeDescription(
                                                /*propertyList*/     newPropertyList,
                                                /*referenceList*/    newReferenceList,
                                                /*childGroupList*/   newChildGroupList,
                                                /*commandList*/      commandInfos,
                                                /*discipline*/       Discipline.FIRE,
                                                /*elementCategory*/  ElementCategory.UNDEFINED,
                                                /*name*/             "IncidentActiveExtinguishingActivatedMechanicalElem",
                                                /*shareable*/        true,
                                                /*super*/            8);



  }

  //**************************************************
  // Private methods
  //**************************************************
  private void initArrays() {

    // Overwrites any arrays the instance already had; each public constructor calls this once,
    // ahead of filling.
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties  = new Object[OBJECT_PROPERTIES_COUNT];

    initDerivedPropertiesArrays();
  }

  /**
   * Non-null for any constructed instance, because every constructor passes through the protected
   * constructor's lazy build, which throws rather than leave it null.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return(elementTypeDescription);
  }

  /**
   * Works without an instance; it shares the null check with the protected constructor, so the
   * first caller of either triggers the build.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if(elementTypeDescription == null) {
    
      createElementTypeDescription();
    }
    return(elementTypeDescription);
  }

  //**********************************************************************
  // Interface for Commands of this Element type
  //**********************************************************************
  public interface Commands extends IncidentElem.Commands { 

  }

  /**
   * Always true, consistent with the shareable flag passed when the description is created.
   */
  public boolean isShareable() {
    return true;
  }



  //=================================== 
  // File private Methods
  //=================================== 
static Class eventCategoryClass;
/**
 * Cached Class objects for the two property data classes, set by loadClass the first time each is
 * needed and reused afterwards.
 */
static Class stringClass;

/**
 * Resolves a fully qualified class name through Class.forName, wrapping ClassNotFoundException as
 * a NoClassDefFoundError with the same message. Being an Error, it passes the RuntimeException
 * handler around the property descriptions uncaught.
 */
static Class loadClass(String cls) {
 try {
   return(Class.forName(cls));
 }
 catch(ClassNotFoundException ex) {
   throw(new NoClassDefFoundError(ex.getMessage()));
 }
}
}
//Class : IncidentActiveExtinguishingActivatedMechanicalElem
