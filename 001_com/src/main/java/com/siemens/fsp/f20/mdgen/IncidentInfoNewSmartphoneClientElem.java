/*
 * Defines a fire incident element derived from IncidentElem whose type description overrides the
 * two leading inherited properties, event category and event text. On the first construction or
 * the first elementTypeDescription() call, it creates those two descriptions, merges them over the
 * parent's property list and combines the parent's references and child groups with its own empty
 * ones. The resulting description is stored in a static field that all instances share. The public
 * constructors chain to the protected one so that the description exists, then allocate
 * per-instance feature arrays, and then optionally load values from a map or a decode buffer.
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

/**
 * <p>super element: IncidentElem<br>
 * sub-ds elements: none<br>
 */
public class IncidentInfoNewSmartphoneClientElem extends IncidentElem {
	
  /**
   * These sizes feed initArrays alone; six slots are reserved although only two properties are
   * declared in this class, so they do not follow from propertyList here.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT =  2;
  private static final int OBJECT_PROPERTIES_COUNT  =  4;

  /**
   * Assigned only at the end of createElementTypeDescription, so after a failed build it is still
   * null and the next caller retries the build.
   */
  private static ElementTypeDescription elementTypeDescription = null;
	
  /**
   * Resolved on first use inside createElementTypeDescription and reused by later builds.
   */
  static Class <?> eventCategoryClass;
	static Class <?> stringClass;
	
  /* ****************************************************************************
   *  constructors
   */

  protected IncidentInfoNewSmartphoneClientElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);	
    // All public constructors pass through here via this(...), which guarantees the description
    // before an instance is used.
    if(elementTypeDescription == null) {
      createElementTypeDescription();	
      }
  }
	
  /**
   * Copies properties and references from the map into arrays sized just before.
   */
  public IncidentInfoNewSmartphoneClientElem(Map propertiesAndReferences) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);	
    initArrays();
    setFields(propertiesAndReferences);
    }
    
  /**
   * Reads feature values from the buffer into the newly allocated arrays.
   */
  public IncidentInfoNewSmartphoneClientElem(DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);	
    initArrays();
    decode(buffer);
    }
  
  /**
   * Produces an instance whose feature arrays are allocated but hold no values.
   */
  public IncidentInfoNewSmartphoneClientElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);	
    initArrays();
    }
 
  /* **************************************************************************
   *  Element and ProperyDescription definition
   */
  
@SuppressWarnings("unchecked")
private static void createElementTypeDescription() { 
		
  // indices of the inherited properties replaced by the ones below
  int[] overwrittenPropertyIndexList = { 0, 1};

  // Left null here and set in the try block; the two entries correspond in order to the overridden
  // indices 0 and 1.
  PropertyDescription[] propertyList = {
  		
    /* [0] */ null, 	// eventCategory
    /* [1] */ null, 	// eventText
  };
 
  ReferenceDescription[] referenceList = { 
  };
  
  ChildGroupDescription[] childGroupList = { 
  };
  
  try {  	
    // The last argument is EventCategory.INFO_SYSTEM; the conditional expression resolves the
    // value class once and stores it in eventCategoryClass for reuse.
    propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
			"eventCategory", 
                        ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, 
                        false, false, 
                        1, 1, 
                        false, 
                        2, 6,
			eventCategoryClass == null ? (eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory")) 
                                                   : eventCategoryClass, 
                        AbstractDsElement.elementServices.getFeatureCodecEventCategory(), 
                        EventCategory.INFO_SYSTEM); 		
    // A TEXTID property keyed "incidents.InfoNewSmartphoneClient", with String loaded and cached
    // as above.
    propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
			"eventText", 
                        ElementPropertyType.TEXTID, FeatureCategory.CONFIG,
                        false, true, 
                        1, 1,
                        false, 
                        3, 7,                         
			stringClass == null ? (stringClass = loadClass("java.lang.String")) 
                                            : stringClass, 
                        AbstractDsElement.elementServices.getFeatureCodecString(),
                        "incidents.InfoNewSmartphoneClient");
    }
  catch (RuntimeException e) {
    // Failure in either description yields a message naming this class, which is logged at ERROR
    // and rethrown as a RuntimeException, so no merging happens.
    String msg = AbstractDsElement.getErrorMessage(
					       AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					       new String[] {
                                                       "IncidentInfoNewSmartphoneClientElem"},
					       e);
    AbstractDsElement.log.logp(Level.ERROR, "IncidentInfoNewSmartphoneClientElem", "static()",
			       msg.toString());
    throw new RuntimeException(msg);
    }

  CommandInfo[] commandInfos = { 
        };

  // The parent's own description is created on demand and provides the inherited features for the
  // merge.
  PropertyDescription []fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
  // Size = parent count + 2 own - 2 overridden; a parent of N properties gives N + 2 - 2 = N
  // entries, so overriding keeps the count.
  List <PropertyDescription> newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList,
                                                                              overwrittenPropertyIndexList, 
                                                                              (fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length));
  // An array of that exact size is passed, so toArray fills it directly when the list holds that
  // many entries.
  propertyList = newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);  

  // The parent's references come first and this class adds none, so the result has the parent's
  // length.
  ReferenceDescription []tmpReferenceList = IncidentElem.elementTypeDescription().getReferenceList();
  ReferenceDescription [] tmpList = new ReferenceDescription[tmpReferenceList.length + referenceList.length];
  System.arraycopy(tmpReferenceList, 0, tmpList, 0, tmpReferenceList.length); 
  System.arraycopy(referenceList, 0, tmpList, tmpReferenceList.length, referenceList.length); 
  referenceList = tmpList;

  // Child groups are combined in the same order, again leaving the parent's count.
  ChildGroupDescription []tmpChildGroup = IncidentElem.elementTypeDescription().getChildGroupList();
  ChildGroupDescription [] tmpGroupList = new ChildGroupDescription[tmpChildGroup.length + childGroupList.length];
  System.arraycopy(tmpChildGroup, 0, tmpGroupList, 0, tmpChildGroup.length); 
  System.arraycopy(childGroupList, 0, tmpGroupList, tmpChildGroup.length, childGroupList.length); 
  childGroupList = tmpGroupList;

  // Setting the static field last keeps it null until all lists are ready; the name string is the
  // class name.
  elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(propertyList, referenceList, childGroupList, commandInfos,                             
                             Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentInfoNewSmartphoneClientElem", true, 8); 
  }
   


  /**
   * Allocates new inherited featureArray storage; the constructors run it between this(...) and
   * setFields or decode, so both see arrays of these sizes.
   */
  private void initArrays() { 
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

    initDerivedPropertiesArrays();
    }
  

  /**
   * Does not build on demand; it relies on the constructor having done so.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
    }
  

  /**
   * On-demand static access, mirroring how this class reads IncidentElem's lists.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
      }
    return elementTypeDescription;
    }



  /* ****************************************************************************
   *  info for sharability
   */

  public boolean isShareable() {
    // Shareability is fixed at true for every instance.
    return true;
    };

  
  
  /* **************************************************************************
   *  command interface
   */

  public static interface Commands extends IncidentElem.Commands
    {
    };



  /* **************************************************************************
   *  support section
   */

  static Class <?>  loadClass(String className) {
		
    // A missing class surfaces as NoClassDefFoundError, an Error, so the RuntimeException handler
    // in createElementTypeDescription does not log it.
    try {
      return Class.forName(className);
      }
    catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
      }
    }
	

  } /* end of class definitions */
