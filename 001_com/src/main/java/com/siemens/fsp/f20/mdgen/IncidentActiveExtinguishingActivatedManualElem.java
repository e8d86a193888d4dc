/*
 * Builds and caches, once per class, the element type description for this fire incident element
 * by taking the parent IncidentElem description and overriding two of its properties with local
 * eventCategory and eventText definitions. Each public constructor delegates to the protected
 * constructor, which creates the shared static description when it is still null. The public
 * constructor then allocates this instance's feature arrays and fills them from a property map or
 * a decode buffer, or leaves them unfilled. The static accessor and the instance getter hand out
 * the same cached description. References and child groups come from the parent unchanged, and no
 * commands are defined.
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

public class IncidentActiveExtinguishingActivatedManualElem extends IncidentElem {

  // Number of properties for this element type
  private static final int BOOLEAN_PROPERTIES_COUNT  = 2;
  /**
   * Read only by initArrays, which allocates 2 booleans and 4 object slots for each new instance.
   */
  private static final int OBJECT_PROPERTIES_COUNT   = 4;

  //****************************************************************************
  // Static variables
  //****************************************************************************

  private static ElementTypeDescription elementTypeDescription = null;

  //**********************************************************************
  // Constructors
  //**********************************************************************
  protected IncidentActiveExtinguishingActivatedManualElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);

    // One-time creation on first construction: later instances find the field set and skip this. A
    // failed build leaves the field null, so the next construction retries.
    if(elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * The description is ensured, then new arrays are allocated, and only after that does setFields
   * apply the map.
   */
  public IncidentActiveExtinguishingActivatedManualElem(Map propertiesAndReferences) throws QuickletException {
    // dsElementInitializerObject has to be static, since arguments to this(...) cannot reference
    // instance fields.
    this(dsElementInitializerObject);
    initArrays();
    this.setFields(propertiesAndReferences);
  }

  /**
   * Same sequence as the map constructor, but decode fills the element; a QuickletException raised
   * here reaches the caller.
   */
  public IncidentActiveExtinguishingActivatedManualElem(DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    this.decode(buffer);
  }

  /**
   * The arrays stay as initArrays created them, with false booleans and null object slots.
   */
  public IncidentActiveExtinguishingActivatedManualElem() throws QuickletException {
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
        // Slot 0 overrides eventCategory as a required single-valued config property (cardinality
        // 1 to 1), defaulting to ACTIVE_EXTINGUISHING_ACTIVATED; its data class is resolved once
        // and kept in eventCategoryClass.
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
        // Slot 1 overrides eventText as a required single-valued text-id property with hasDefEvent
        // true. It is encoded just after eventCategory (sequence 3 versus 2, index 7 versus 6),
        // and its default text id ends in Manual.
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
                                                /*default*/         "incidents.ActiveExtinguishingActivatedManual");
      }
  
    } //end of try block
    catch(RuntimeException ex) {
      // A runtime failure in either description is turned into a message naming this class. The
      // message is logged at ERROR under "static()" and rethrown as a new RuntimeException, so the
      // static description remains null.
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                 new String[]{ "IncidentActiveExtinguishingActivatedManualElem" },
                                 ex);
      log.logp(Level.ERROR,
               "IncidentActiveExtinguishingActivatedManualElem",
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
    // The expected size is parent count + 2 local − 2 overwritten, so the merged list is as long
    // as the parent's; for example, 12 + 2 − 2 = 12.
    List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
                                        fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    // The raw List's toArray is typed to return Object[], so the cast is required; the target
    // array has the same computed length.
    PropertyDescription[] newPropertyList     = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length
                                                                                                                              - overwrittenPropertyIndexList.length]);
    final ReferenceDescription[] fatherReferences  = IncidentElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList;
    // With referenceList empty, this array is the parent's length and carries the parent's
    // references in the same order.
    newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);
    ChildGroupDescription[] newChildGroupList;
    final ChildGroupDescription[] fatherChildGroups  = IncidentElem.elementTypeDescription().getChildGroupList();
    // Parent child groups first, then the local ones, which are none, so the content equals the
    // parent's list.
    newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
    System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);
    // The static field is set only once every step above has succeeded; after that, constructors
    // and elementTypeDescription() no longer rebuild it.
    elementTypeDescription = elementServices.createElementTypeDescription(
                                                /*propertyList*/     newPropertyList,
                                                /*referenceList*/    newReferenceList,
                                                /*childGroupList*/   newChildGroupList,
                                                /*commandList*/      commandInfos,
                                                /*discipline*/       Discipline.FIRE,
                                                /*elementCategory*/  ElementCategory.UNDEFINED,
                                                /*name*/             "IncidentActiveExtinguishingActivatedManualElem",
                                                /*shareable*/        true,
                                                /*super*/            8);



  }

  //**************************************************
  // Private methods
  //**************************************************
  private void initArrays() {

    // Discards any arrays the instance already has; each public constructor calls this exactly
    // once, before filling.
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties  = new Object[OBJECT_PROPERTIES_COUNT];

    initDerivedPropertiesArrays();
  }

  /**
   * Never null on a constructed instance, because every constructor runs through the protected
   * constructor's lazy creation, which throws rather than leave it unset.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return(elementTypeDescription);
  }

  /**
   * Usable without an instance; it shares the null check with the protected constructor, so
   * whichever runs first performs the build.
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
   * Always true, in line with the shareable flag passed when the description is built.
   */
  public boolean isShareable() {
    return true;
  }



  //=================================== 
  // File private Methods
  //=================================== 
static Class eventCategoryClass;
/**
 * Cached Class objects for the two property data classes, loaded via loadClass on first need and
 * reused on later builds.
 */
static Class stringClass;

/**
 * Looks a class up by fully qualified name with Class.forName and converts ClassNotFoundException
 * into a NoClassDefFoundError with the same message. As an Error, it is not caught by the
 * RuntimeException handler around the property descriptions.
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
//Class : IncidentActiveExtinguishingActivatedManualElem
