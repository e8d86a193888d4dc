/*
 * Defines an abstract fire-discipline element type whose one extra feature is a single
 * "generalSource" reference, layered on the type description inherited from FC20Element. A static
 * ElementTypeDescription is built lazily, on first construction or first call of
 * elementTypeDescription(). Each public constructor first runs the protected one so the
 * description exists, then sizes the per-instance feature arrays, and then fills them from a map,
 * from a decode buffer, or leaves them empty. Reads and writes of the reference go through
 * featureArray.referenceList at slot reference_generalSource.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public abstract class CauseElem extends FC20Element{

  //properties
  
  private static final int INT_PROPERTIES_COUNT = 3;
  
  private static final int LONG_PROPERTIES_COUNT = 1;
  
  private static final int OBJECT_PROPERTIES_COUNT = 6;
  
  //child groups
  
  private static final int CHILD_GROUPS_COUNT = 2;
    
    
  //refrences
  
  private static final int REFERENCES_COUNT = 1;

  
  /**
   * Slot index of the generalSource reference inside featureArray.referenceList; the only slot of
   * this type, since REFERENCES_COUNT is 1.
   */
  protected static final int reference_generalSource = 0;  
  
  
  
  public interface Commands extends FC20Element.Commands {
  
  }
    
  
  /**
   * Every public constructor delegates here, so the shared description is created before the
   * arrays are initialised or filled.
   */
  protected CauseElem(DsElementInitializerObject dsElementInitializerObject) {      
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }    
  }

  
  public CauseElem(Map propertiesAndReferences) throws QuickletException{
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }  
    

  
  
  

  public CauseElem(DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }
  
    
  public CauseElem() throws QuickletException{
    this(dsElementInitializerObject);
    initArrays();
  }
  
  
  /**
   * Names this element and the types it derives from; getSuperElements hands out copies of it.
   */
  private static final String[] superElements =
      new String[] { "CauseElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface",
                    "EposElement", "FC20Element", "ReferenceableInterface"};

     
  /**
   * Shared by all instances and built once, on the first null check.
   */
  private static ElementTypeDescription elementTypeDescription = null;
  

  /**
   * Appends this type's own lists after the parent's, keeping the parent's entries first in each
   * merged list. Example: if the parent lists 4 references, the merged list has 5, with
   * generalSource last. This type adds no properties or child groups, so those merged lists equal
   * the parent's.
   */
  private static void createElementTypeDescription() {
    PropertyDescription[] propertyList = new PropertyDescription[0];
    ReferenceDescription[] referenceList = new ReferenceDescription[REFERENCES_COUNT];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];    
  
    
    referenceList[0] =
        elementServices.createReferenceDescription("generalSource", 
            FeatureCategory.CONFIG, "ReferenceableInterface", true, 
            true, false, "SiteElem", 
            "generalCauses", true, 
            false, 1, 1, 
            false, 0, 9, elementServices.getFeatureCodecReference());
    
        
    // rqSetCustomerText is the only command listed for this type.
    CommandInfo commandInfos[] = new CommandInfo[] {
        CommandPoolImpl.rqSetCustomerText
    };
    
    
    PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];    
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
    
    ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];    
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    
    ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];    
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    
    elementTypeDescription = 
        elementServices.createElementTypeDescription(newPropertyList, newReferenceList, 
            newChildGroupList, commandInfos, Discipline.FIRE , ElementCategory.UNDEFINED , "CauseElem", 
            false, 13);   
  }
  

  /**
   * Must run before setFields or decode, which fill these arrays; the counts set how many slots of
   * each kind every instance holds.
   */
  private void initArrays() {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);  
    initDerivedPropertiesArrays();      
  }
  

  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }  
  
  
  
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }       
    return elementTypeDescription;
  }

  
  public String[] getSuperElements() {    
    // A copy is returned so callers cannot change the shared static array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }   
  
  
  
  
  public EposObjectId getGeneralSource() {    
    // Cast to EposObjectId because the reference list holds untyped entries.
    return (EposObjectId)featureArray.referenceList.getSingle(reference_generalSource);
  }
      

  /**
   * Returns true when the value is unchanged or was changed and stored. Returns false only when
   * storing the new value fails; the in-memory reference has then already changed and watchers are
   * not notified.
   */
  public final boolean setGeneralSource(EposObjectId referenceName) {    
    synchronized (this) {
      // A change exists when null is given while the slot holds a value, or when a non-null id is
      // given that the slot does not already contain; otherwise nothing is written or notified.
      if ((null == referenceName && 0 != featureArray.referenceList.size(reference_generalSource)) || 
          (null != referenceName && !featureArray.referenceList.contains(referenceName, reference_generalSource))) {
        if (referenceName != null) {
          featureArray.referenceList.setSingle(referenceName, reference_generalSource);
        } else {
          // Null clears the slot rather than storing a null entry.
          featureArray.referenceList.clear(reference_generalSource);
        }      
        
        if (!storePersistentValue(getElementTypeDescription().getReferenceList()[reference_generalSource], reference_generalSource)) {
          return false;
        } 
        // Runs only after a successful store, so watchers see persisted state.
        notifyElementWatches();
      }
      return true;
    }                
  }
  

  
}
