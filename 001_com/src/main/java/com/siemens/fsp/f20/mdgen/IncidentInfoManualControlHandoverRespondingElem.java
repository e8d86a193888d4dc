/*
 * Defines a fire incident element that takes IncidentElem's type description and replaces its
 * first two properties, the event category and the event text, with its own. One static type
 * description serves all instances and is built on first need. To build it, the code makes the two
 * overriding property descriptions, merges them into the parent's property list, appends the
 * parent's references and child groups to this class's empty lists, and stores the result. Each
 * public constructor first runs the protected one so that the description exists, then sizes the
 * per-instance feature arrays, then fills them from a map, from encoded data, or not at all.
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
public class IncidentInfoManualControlHandoverRespondingElem extends IncidentElem {
	
  /**
   * Used only by initArrays to size each instance's arrays; this class declares two properties but
   * reserves six slots, so these counts are not derived from propertyList here.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT =  2;
  private static final int OBJECT_PROPERTIES_COUNT  =  4;

  /**
   * Stays null until createElementTypeDescription reaches its last step, so a failed build leaves
   * it null and the next constructor or elementTypeDescription() call tries again.
   */
  private static ElementTypeDescription elementTypeDescription = null;
	
  /**
   * Cached value-type classes, set on first use by the ternaries in createElementTypeDescription
   * so that later builds reuse the resolved class.
   */
  static Class <?> eventCategoryClass;
	static Class <?> stringClass;
	
  /* ****************************************************************************
   *  constructors
   */

  protected IncidentInfoManualControlHandoverRespondingElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);	
    // Every public constructor reaches this point through this(...), so the static description is
    // in place before any instance is used.
    if(elementTypeDescription == null) {
      createElementTypeDescription();	
      }
  }
	
  /**
   * Fills properties and references from the map only after the feature arrays have been sized.
   */
  public IncidentInfoManualControlHandoverRespondingElem(Map propertiesAndReferences) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);	
    initArrays();
    setFields(propertiesAndReferences);
    }
    
  /**
   * Decodes the feature values from the buffer into the freshly sized arrays.
   */
  public IncidentInfoManualControlHandoverRespondingElem(DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);	
    initArrays();
    decode(buffer);
    }
  
  /**
   * Leaves the sized feature arrays unset.
   */
  public IncidentInfoManualControlHandoverRespondingElem() throws QuickletException {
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

  // Both slots are filled in the try block below and line up in order with the overridden indices
  // 0 and 1.
  PropertyDescription[] propertyList = {
  		
    /* [0] */ null, 	// eventCategory
    /* [1] */ null, 	// eventText
  };
 
  ReferenceDescription[] referenceList = { 
  };
  
  ChildGroupDescription[] childGroupList = { 
  };
  
  try {  	
    // Passes EventCategory.INFO_MANUALCONTROL_HANDOVERRESPONDING as the last argument; the ternary
    // loads the value class only when eventCategoryClass is still null and caches it in the same
    // expression.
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
                        EventCategory.INFO_MANUALCONTROL_HANDOVERRESPONDING); 		
    // A TEXTID property keyed "incidents.IncidentInfoManualControlHandoverResponding", resolving
    // java.lang.String through the same cache-on-first-use pattern.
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
                        "incidents.IncidentInfoManualControlHandoverResponding");
    }
  catch (RuntimeException e) {
    // A RuntimeException from either description is turned into a formatted message naming this
    // class, logged at ERROR and rethrown with that message, so class setup stops before any lists
    // are merged.
    String msg = AbstractDsElement.getErrorMessage(
					       AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					       new String[] {
                                                       "IncidentInfoManualControlHandoverRespondingElem"},
					       e);
    AbstractDsElement.log.logp(Level.ERROR, "IncidentInfoManualControlHandoverRespondingElem", "static()",
			       msg.toString());
    throw new RuntimeException(msg);
    }

  CommandInfo[] commandInfos = { 
        };

  // The parent description is itself built on demand by IncidentElem.elementTypeDescription() and
  // supplies every inherited feature merged below.
  PropertyDescription []fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
  // The target size is parent count plus own count minus overridden count; for a parent with N
  // properties that is N + 2 - 2 = N, so overriding does not lengthen the list.
  List <PropertyDescription> newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList,
                                                                              overwrittenPropertyIndexList, 
                                                                              (fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length));
  // When the list holds that many entries, toArray fills and returns this exactly sized array.
  propertyList = newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);  

  // References are concatenated with the parent's first; with none of its own, the result is a
  // copy of the parent's list of equal length.
  ReferenceDescription []tmpReferenceList = IncidentElem.elementTypeDescription().getReferenceList();
  ReferenceDescription [] tmpList = new ReferenceDescription[tmpReferenceList.length + referenceList.length];
  System.arraycopy(tmpReferenceList, 0, tmpList, 0, tmpReferenceList.length); 
  System.arraycopy(referenceList, 0, tmpList, tmpReferenceList.length, referenceList.length); 
  referenceList = tmpList;

  // Child groups are concatenated the same way, giving a copy of the parent's groups.
  ChildGroupDescription []tmpChildGroup = IncidentElem.elementTypeDescription().getChildGroupList();
  ChildGroupDescription [] tmpGroupList = new ChildGroupDescription[tmpChildGroup.length + childGroupList.length];
  System.arraycopy(tmpChildGroup, 0, tmpGroupList, 0, tmpChildGroup.length); 
  System.arraycopy(childGroupList, 0, tmpGroupList, tmpChildGroup.length, childGroupList.length); 
  childGroupList = tmpGroupList;

  // Assigning the field last means it becomes non-null only after every list is complete; the type
  // name string repeats the class name.
  elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(propertyList, referenceList, childGroupList, commandInfos,                             
                             Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentInfoManualControlHandoverRespondingElem", true, 8); 
  }
   


  /**
   * Replaces the inherited featureArray storage with fresh arrays; the public constructors call it
   * after this(...) and before setFields or decode, so those run against arrays of the sizes
   * above.
   */
  private void initArrays() { 
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

    initDerivedPropertiesArrays();
    }
  

  /**
   * Returns the shared description without building it, relying on the constructor having done so.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
    }
  

  /**
   * Builds the description on demand, the same way this class calls
   * IncidentElem.elementTypeDescription() to read its parent's lists.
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
    // Every instance reports itself shareable, whatever its property values.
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
		
    // A missing class becomes NoClassDefFoundError, which is an Error rather than a
    // RuntimeException, so it passes through the handler in createElementTypeDescription without
    // being logged there.
    try {
      return Class.forName(className);
      }
    catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
      }
    }
	

  } /* end of class definitions */
