/*
 * Builds and caches, once per class, the element type description for this fire incident element
 * by taking the parent IncidentElem description and replacing two of its properties with local
 * eventCategory and eventText definitions. Every public constructor first goes through the
 * protected constructor, which creates that shared static description if it is still null. Each
 * public constructor then allocates the per-instance feature arrays, and finally fills them from a
 * property map or a decode buffer, or leaves them unfilled. The static accessor and the instance
 * getter return the same cached description. Reference and child-group lists are copied from the
 * parent with nothing added, and no commands are defined.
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

public class IncidentActiveExtinguishingActivatedExternalElem extends IncidentElem {

  // Number of properties for this element type
  private static final int BOOLEAN_PROPERTIES_COUNT  = 2;
  /**
   * Used only by initArrays, which gives each new instance exactly 2 booleans and 4 object slots.
   */
  private static final int OBJECT_PROPERTIES_COUNT   = 4;

  //****************************************************************************
  // Static variables
  //****************************************************************************

  private static ElementTypeDescription elementTypeDescription = null;

  //**********************************************************************
  // Constructors
  //**********************************************************************
  protected IncidentActiveExtinguishingActivatedExternalElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);

    // Lazy one-time creation: the first instance built by any constructor fills the static field,
    // and later ones skip this. If creation throws, the field stays null and the next construction
    // tries again.
    if(elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * Order matters here: the description is ensured, then fresh arrays are allocated, and only then
   * does setFields apply the map.
   */
  public IncidentActiveExtinguishingActivatedExternalElem(Map propertiesAndReferences) throws QuickletException {
    // dsElementInitializerObject must be static, because arguments to this(...) cannot read
    // instance fields.
    this(dsElementInitializerObject);
    initArrays();
    this.setFields(propertiesAndReferences);
  }

  /**
   * Same order as the map constructor, with decode in place of setFields; any QuickletException
   * raised propagates to the caller.
   */
  public IncidentActiveExtinguishingActivatedExternalElem(DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    this.decode(buffer);
  }

  /**
   * Leaves the arrays as initArrays allocated them: false booleans and null object slots.
   */
  public IncidentActiveExtinguishingActivatedExternalElem() throws QuickletException {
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
        // Slot 0 redefines eventCategory as a mandatory single-valued config property (cardinality
        // 1 to 1), defaulting to ACTIVE_EXTINGUISHING_ACTIVATED; its data class is loaded once and
        // cached in eventCategoryClass.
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
        // Slot 1 redefines eventText as a mandatory single-valued text-id property with
        // hasDefEvent set. It is encoded right after eventCategory (sequence 3 versus 2, index 7
        // versus 6), and its default text id ends in External.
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
                                                /*default*/         "incidents.ActiveExtinguishingActivatedExternal");
      }
  
    } //end of try block
    catch(RuntimeException ex) {
      // A runtime failure in either description becomes a message naming this class. The message
      // is logged at ERROR under the label "static()" and rethrown as a new RuntimeException,
      // leaving the static description null.
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                 new String[]{ "IncidentActiveExtinguishingActivatedExternalElem" },
                                 ex);
      log.logp(Level.ERROR,
               "IncidentActiveExtinguishingActivatedExternalElem",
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
    // The size passed is parent count + 2 local − 2 overwritten, so the merged list matches the
    // parent's length; for example, 10 + 2 − 2 = 10.
    List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
                                        fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    // The cast is needed because the raw List's toArray is typed as returning Object[]; the
    // supplied array has the same computed size.
    PropertyDescription[] newPropertyList     = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length
                                                                                                                              - overwrittenPropertyIndexList.length]);
    final ReferenceDescription[] fatherReferences  = IncidentElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList;
    // referenceList is empty, so this array has the parent's length and holds the parent's
    // references in their original order.
    newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);
    ChildGroupDescription[] newChildGroupList;
    final ChildGroupDescription[] fatherChildGroups  = IncidentElem.elementTypeDescription().getChildGroupList();
    // Parent child groups come first, followed by the local ones, of which there are none, so the
    // result equals the parent's list.
    newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
    System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);
    // The static field is assigned only after every step above has succeeded; from then on,
    // constructors and elementTypeDescription() stop rebuilding it.
    elementTypeDescription = elementServices.createElementTypeDescription(
                                                /*propertyList*/     newPropertyList,
                                                /*referenceList*/    newReferenceList,
                                                /*childGroupList*/   newChildGroupList,
                                                /*commandList*/      commandInfos,
                                                /*discipline*/       Discipline.FIRE,
                                                /*elementCategory*/  ElementCategory.UNDEFINED,
                                                /*name*/             "IncidentActiveExtinguishingActivatedExternalElem",
                                                /*shareable*/        true,
                                                /*super*/            8);



  }

  //**************************************************
  // Private methods
  //**************************************************
  private void initArrays() {

    // Replaces any arrays the instance already holds; each public constructor calls this once,
    // before filling.
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties  = new Object[OBJECT_PROPERTIES_COUNT];

    initDerivedPropertiesArrays();
  }

  /**
   * Non-null on any constructed instance, because every constructor path passes through the
   * protected constructor's lazy creation, which throws rather than leave it null.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return(elementTypeDescription);
  }

  /**
   * Callable without an instance; it shares the null check with the protected constructor, so
   * whichever runs first builds the description.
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
   * Always true, matching the shareable flag passed when the description is created.
   */
  public boolean isShareable() {
    return true;
  }



  //=================================== 
  // File private Methods
  //=================================== 
static Class eventCategoryClass;
/**
 * Cached Class objects for the two property data classes, filled by loadClass the first time they
 * are needed and reused afterwards.
 */
static Class stringClass;

/**
 * Resolves a fully qualified class name through Class.forName. A ClassNotFoundException is turned
 * into a NoClassDefFoundError carrying the same message; being an Error, it escapes the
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
//Class : IncidentActiveExtinguishingActivatedExternalElem
