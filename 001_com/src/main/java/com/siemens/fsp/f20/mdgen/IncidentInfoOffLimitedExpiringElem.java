/*
 * Defines an IncidentElem subclass for the fire discipline that keeps the parent's features but
 * replaces inherited properties 0 and 1, the event category and event text. The class assembles
 * its type description once, on first construction or on a call to elementTypeDescription(). It
 * builds the two replacement descriptions, merges them into the parent's properties and appends
 * the parent's references and child groups to its own empty lists. The description is held in one
 * static field for all instances. Construction runs the protected constructor so the description
 * exists, then allocates feature arrays, then optionally fills them from a map or a decode buffer.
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
public class IncidentInfoOffLimitedExpiringElem extends IncidentElem {
	
  /**
   * Read only by initArrays; they reserve six slots while this class declares two properties, so
   * they are not computed from propertyList.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT =  2;
  private static final int OBJECT_PROPERTIES_COUNT  =  4;

  /**
   * Non-null only after a complete build, so an exception during the build leaves it null and a
   * later call repeats the build.
   */
  private static ElementTypeDescription elementTypeDescription = null;
	
  /**
   * Value-type classes resolved on first use in createElementTypeDescription and reused by later
   * builds.
   */
  static Class <?> eventCategoryClass;
	static Class <?> stringClass;
	
  /* ****************************************************************************
   *  constructors
   */

  protected IncidentInfoOffLimitedExpiringElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);	
    // Reached by every public constructor through this(...), so the description exists before the
    // instance is used.
    if(elementTypeDescription == null) {
      createElementTypeDescription();	
      }
  }
	
  /**
   * Applies map entries to properties and references once the arrays are allocated.
   */
  public IncidentInfoOffLimitedExpiringElem(Map propertiesAndReferences) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);	
    initArrays();
    setFields(propertiesAndReferences);
    }
    
  /**
   * Decodes feature values from the buffer into the arrays allocated just before.
   */
  public IncidentInfoOffLimitedExpiringElem(DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);	
    initArrays();
    decode(buffer);
    }
  
  /**
   * Yields an instance with allocated but empty feature arrays.
   */
  public IncidentInfoOffLimitedExpiringElem() throws QuickletException {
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

  // Both entries are set in the try block and correspond in order to the overridden indices 0 and
  // 1.
  PropertyDescription[] propertyList = {
  		
    /* [0] */ null, 	// eventCategory
    /* [1] */ null, 	// eventText
  };
 
  ReferenceDescription[] referenceList = { 
  };
  
  ChildGroupDescription[] childGroupList = { 
  };
  
  try {  	
    // Supplies EventCategory.INFO_REMINDER_OFFEXPIRES as the last argument; the ternary loads the
    // value class only while eventCategoryClass is null and caches it.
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
                        EventCategory.INFO_REMINDER_OFFEXPIRES); 		
    // A TEXTID property with key "incidents.InfoReminderOffexpires", with String cached the same
    // way.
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
                        "incidents.InfoReminderOffexpires");
    }
  catch (RuntimeException e) {
    // An exception from either description is reported with this class's name, logged at ERROR and
    // rethrown as a RuntimeException, which stops the build before the merge.
    String msg = AbstractDsElement.getErrorMessage(
					       AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					       new String[] {
                                                       "IncidentInfoOffLimitedExpiringElem"},
					       e);
    AbstractDsElement.log.logp(Level.ERROR, "IncidentInfoOffLimitedExpiringElem", "static()",
			       msg.toString());
    throw new RuntimeException(msg);
    }

  CommandInfo[] commandInfos = { 
        };

  // The parent's description is built on demand and supplies the inherited features.
  PropertyDescription []fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
  // Size = N parent + 2 own - 2 overridden = N, so replacing properties does not change the count.
  List <PropertyDescription> newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList,
                                                                              overwrittenPropertyIndexList, 
                                                                              (fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length));
  // toArray receives an array of exactly that size and fills it when the list matches.
  propertyList = newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);  

  // Parent references are placed first and none are added, so the length equals the parent's.
  ReferenceDescription []tmpReferenceList = IncidentElem.elementTypeDescription().getReferenceList();
  ReferenceDescription [] tmpList = new ReferenceDescription[tmpReferenceList.length + referenceList.length];
  System.arraycopy(tmpReferenceList, 0, tmpList, 0, tmpReferenceList.length); 
  System.arraycopy(referenceList, 0, tmpList, tmpReferenceList.length, referenceList.length); 
  referenceList = tmpList;

  // Child groups are joined the same way and keep the parent's count.
  ChildGroupDescription []tmpChildGroup = IncidentElem.elementTypeDescription().getChildGroupList();
  ChildGroupDescription [] tmpGroupList = new ChildGroupDescription[tmpChildGroup.length + childGroupList.length];
  System.arraycopy(tmpChildGroup, 0, tmpGroupList, 0, tmpChildGroup.length); 
  System.arraycopy(childGroupList, 0, tmpGroupList, tmpChildGroup.length, childGroupList.length); 
  childGroupList = tmpGroupList;

  // Publishing the field last keeps it null until every list is built; the name argument is the
  // class name.
  elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(propertyList, referenceList, childGroupList, commandInfos,                             
                             Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentInfoOffLimitedExpiringElem", true, 8); 
  }
   


  /**
   * Installs fresh inherited featureArray storage; it runs after this(...) and before setFields or
   * decode, so those use arrays of these sizes.
   */
  private void initArrays() { 
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

    initDerivedPropertiesArrays();
    }
  

  /**
   * Returns the shared field without building it, since the constructor already has.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
    }
  

  /**
   * Builds on demand, the same way this class reads IncidentElem's lists.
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
    // Shareable regardless of property values.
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
		
    // A missing class becomes NoClassDefFoundError, an Error that the RuntimeException handler in
    // createElementTypeDescription neither catches nor logs.
    try {
      return Class.forName(className);
      }
    catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
      }
    }
	

  } /* end of class definitions */
