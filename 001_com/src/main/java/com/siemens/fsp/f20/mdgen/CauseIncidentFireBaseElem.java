/*
 * Abstract fire cause element that adds four configuration properties to the inherited set:
 * activeWhileSourceOffline, stopOnAckn, threshold and withSubtree. Their values live in
 * per-instance featureArray slots named by the protected index constants, which subclasses reuse.
 * initDerivedPropertiesArrays gives them their defaults. The shared type description is built
 * lazily by appending the four local property descriptions to the parent's merged list. Each
 * setter changes its slot under the instance lock, persists it and notifies element watches, but
 * only when the value differs and the store succeeds.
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

import java.util.Map;

abstract public class CauseIncidentFireBaseElem extends CauseIncidentElem {

  // Property Counts
  private static final int INT_PROPERTIES_COUNT = 4;

  /**
   * Slot 3, the last of the four int slots (0 to 3).
   */
  protected static final int INT_threshold = 3;

  private static final int LONG_PROPERTIES_COUNT = 1;

  private static final int BOOLEAN_PROPERTIES_COUNT = 3;

  /**
   * Boolean slots 0, 1 and 2 fill the three-slot boolean array exactly; CauseIncidentFireElem
   * keeps the count at 3 and reuses them.
   */
  protected static final int BOOLEAN_activeWhileSourceOffline = 0;

  protected static final int BOOLEAN_stopOnAckn = 1;

  protected static final int BOOLEAN_withSubtree = 2;

  /**
   * Seven object slots, 0 to 6; CauseIncidentFireElem raises this to 8 to add its own slot 7.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 7;

  // ChildGroup Counts
  private static final int CHILD_GROUPS_COUNT = 2;

  // Reference Counts
  private static final int REFERENCES_COUNT = 1;

  // List of super element which ClassName are stored as String Array
  private static final String[] superElements = { "CauseIncidentFireBaseElem",
		                                  "ApplicationObjectInterface","CauseIncidentElem","ConfigurationAppendixableInterface","EposElement","FC20Element","ReferenceableInterface" };

  /**
   * Shared by all instances; assigned once by createElementTypeDescription.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Every other constructor delegates here, so the description exists before the arrays are sized
   * and filled.
   */
  protected CauseIncidentFireBaseElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * initArrays must allocate and default the arrays before setFields writes into them.
   */
  public CauseIncidentFireBaseElem(Map propertiesAndReferences) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Same order as the map constructor, with values decoded from the buffer.
   */
  public CauseIncidentFireBaseElem(DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  public CauseIncidentFireBaseElem() throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
  }
  
  /**
   * No properties are overridden here, so merging is plain concatenation: a parent list of N
   * entries yields N + 4, and the local four follow in declaration order.
   */
  private static void createElementTypeDescription() {



    // Local Property Description
    final PropertyDescription[] propertyList = new PropertyDescription[4];
    // Local Reference Description
    final ReferenceDescription[] referenceList = new ReferenceDescription[0];
    // Local ChildGroup Description
    final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    try {
      // Each property names its storage slot through an index constant and gets a numeric position
      // from 10 to 13. The setters below use that same number both as the list position and as the
      // storePersistentValue argument.
      propertyList[0] = elementServices.createPropertyDescription("activeWhileSourceOffline",ElementPropertyType.BOOLEAN,FeatureCategory.CONFIG,false,true,1,1,false, BOOLEAN_activeWhileSourceOffline,10,boolean.class,elementServices.getFeatureCodecBoolean(),null);
      propertyList[1] = elementServices.createPropertyDescription("stopOnAckn",ElementPropertyType.BOOLEAN,FeatureCategory.CONFIG,false,false,1,1,false, BOOLEAN_stopOnAckn,11,boolean.class,elementServices.getFeatureCodecBoolean(),null);
      propertyList[2] = elementServices.createPropertyDescription("threshold",ElementPropertyType.INT,FeatureCategory.CONFIG,false,true,1,1,false, INT_threshold,12,int.class,elementServices.getFeatureCodecInt(),null);
      propertyList[3] = elementServices.createPropertyDescription("withSubtree",ElementPropertyType.BOOLEAN,FeatureCategory.CONFIG,false,true,1,1,false, BOOLEAN_withSubtree,13,boolean.class,elementServices.getFeatureCodecBoolean(),null);
    }
    catch (RuntimeException e) {
      // Any runtime failure is logged at ERROR level and rethrown as a new RuntimeException
      // carrying the formatted message, so no partial description is assigned.
      final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,new String[] {"CauseIncidentFireBaseElem"}, e);
      log.logp(Level.ERROR, "CauseIncidentFireBaseElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }

    // *** commands ***
    final CommandInfo[] commandInfos= new CommandInfo[] {  // commands for this ELEMENT
      CommandPoolImpl.rqSetCustomerText
    };

      // *** Merge Feature Lists ***
      // Peroperties
      final PropertyDescription[] fatherProperties = CauseIncidentElem.elementTypeDescription().getPropertyList();
      // The parent's descriptions keep their positions and the local ones are appended after them.
      final PropertyDescription []newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
      System.arraycopy(fatherProperties,0,newPropertyList,0,fatherProperties.length);
      System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length,propertyList.length);
      // References
      final ReferenceDescription[] fatherReferences = CauseIncidentElem.elementTypeDescription().getReferenceList();
      final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
      System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);
      // ChildGroups
      final ChildGroupDescription[] fatherChildGroups = CauseIncidentElem.elementTypeDescription().getChildGroupList();
      final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
      System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);

    elementTypeDescription = elementServices.createElementTypeDescription(
      newPropertyList,  // Propertys
      newReferenceList, // References
      newChildGroupList,// ChildGroups
      commandInfos,     // commands for this ELEMENT
      Discipline.FIRE,
      ElementCategory.CAUSE_FIRE,
      "CauseIncidentFireBaseElem", // ElementName
      false,
      18 );
  }

  /**
   * Allocates arrays sized by this class's counts, then writes defaults into them; the defaults
   * must come after allocation.
   */
  private void initArrays() {
    featureArray.intProperties =new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties =new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties =new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties =new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);
    initDerivedPropertiesArrays();
  }
  /**
   * Chains to the parent first so the inherited slots get their defaults. It then sets
   * activeWhileSourceOffline and stopOnAckn to false, threshold to 1 and withSubtree to true. A
   * subclass override that skipped the super call would leave these slots at Java's zero values,
   * e.g. threshold 0 and withSubtree false.
   */
  protected void initDerivedPropertiesArrays() {
    super.initDerivedPropertiesArrays();
    featureArray.booleanProperties[BOOLEAN_activeWhileSourceOffline]=false;
    featureArray.booleanProperties[BOOLEAN_stopOnAckn]=false;
    featureArray.intProperties[INT_threshold]=1;
    featureArray.booleanProperties[BOOLEAN_withSubtree]=true;
  }

  /**
   * Because subclasses override this, the setters below read the runtime class's merged property
   * list, not necessarily this class's.
   */
  public  ElementTypeDescription getElementTypeDescription() { return elementTypeDescription; }
  /**
   * CauseIncidentFireElem calls this while building its own description, which forces this one to
   * exist first.
   */
  public  static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) createElementTypeDescription();
    return elementTypeDescription;
  }
  
  /**
   * Returns a copy so the shared static array cannot be changed by callers.
   */
  public  String[] getSuperElements() {
    final String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
    return arrayToReturn;
  }

  /**
   * @return Returns the activeWhileSourceOffline.
   */
  public boolean getActiveWhileSourceOffline() {
    // Reads the slot directly; false after construction unless changed.
    return featureArray.booleanProperties[BOOLEAN_activeWhileSourceOffline];
  }

  /**
   * @return Returns the stopOnAckn.
   */
  public boolean getStopOnAckn() {
    return featureArray.booleanProperties[BOOLEAN_stopOnAckn];
  }

  /**
   * @return Returns the threshold.
   */
  public int getThreshold() {
    // 1 after construction unless changed.
    return featureArray.intProperties[INT_threshold];
  }

  /**
   * @return Returns the withSubtree.
   */
  public boolean getWithSubtree() {
    // true after construction unless changed.
    return featureArray.booleanProperties[BOOLEAN_withSubtree];
  }

  /**
   * @param value Set the activeWhileSourceOffline property. 
   * @return Returns true if no changes occured or if changes are stored persistent.
   */
  final public boolean setActiveWhileSourceOffline(boolean value) {
    // Locking on the instance makes the compare, write, store and notify one step for other
    // synchronized callers. An unchanged value returns true without storing or notifying. If
    // storePersistentValue fails, the method returns false and skips notification, though the slot
    // already holds the new value.
    synchronized (this) {
      if (value != featureArray.booleanProperties[BOOLEAN_activeWhileSourceOffline]) {
        featureArray.booleanProperties[BOOLEAN_activeWhileSourceOffline]=value;
        // store persistent value
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[10],10)) {
          return false;
        }
        notifyElementWatches();
      }
      return true;
    }
  }

  /**
   * @param value Set the threshold property.
   * @return Returns true if no changes occured or if changes are stored persistent.
   */
  final public boolean setThreshold(int value) {
    // Same pattern for the int slot: changing threshold from 1 to 5 writes 5, stores position 12
    // and notifies, while setting 1 again returns true at once.
    synchronized (this) {
      if (value != featureArray.intProperties[INT_threshold]) {
        featureArray.intProperties[INT_threshold]=value;
        // store persistent value
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[12],12)) {
          return false;
        }
        notifyElementWatches();
      }
      return true;
    }
  }

  /**
   * @param value Set the withSubtree property. 
   * @return Returns true if no changes occured or if changes are stored persistent.
   */
  final public boolean setWithSubtree(boolean value) {
    // Same pattern for withSubtree, stored with position 13.
    synchronized (this) {
      if (value != featureArray.booleanProperties[BOOLEAN_withSubtree]) {
        featureArray.booleanProperties[BOOLEAN_withSubtree]=value;
        // store persistent value
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[13],13)) {
          return false;
        }
        notifyElementWatches();
      }
      return true;
    }
  }

  /**
    Commands inner Interface
*/
   public static interface  Commands extends CauseIncidentElem.Commands {
   }
}
