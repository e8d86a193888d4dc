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

/**
 * Element type holding one int property, bacnetCommandMVEntry, on top of FC20Element's features.
 * The property is persistent, and its type description is shared by every instance.
 */
public class BACnetCommandPriorityArrayMVEntryElem extends FC20Element {

  private static final int INT_PROPERTIES_COUNT = 4;
  private static final int LONG_PROPERTIES_COUNT = 1;
  /**
   * Slot counts cover inherited slots as well; INT_PROPERTIES_COUNT of 4 leaves room for index 3.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 6;
  // Indexes of own features in the property arrays
  protected static final int INT_bacnetCommandMVEntry = 3;

  // Own type description
  private static ElementTypeDescription elementTypeDescription = null;

  private static final int CHILD_GROUPS_COUNT = 2;
  private static final String[] superElements = new String[] {
        "BACnetCommandPriorityArrayMVEntryElem", 
        "ApplicationObjectInterface", 
        "ConfigurationAppendixableInterface", 
        "EposElement", 
        "FC20Element", 
        "ReferenceableInterface"
      };

  /** Element constructor. */
  protected BACnetCommandPriorityArrayMVEntryElem(
          DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    // Lazy, unsynchronized creation of the shared description on first construction.
    if(elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /** Creates an element from the given properties and references. */
  public BACnetCommandPriorityArrayMVEntryElem(
        Map propertiesAndReferences) throws QuickletException {
    // Arrays are allocated before setFields, decode or defaults touch them.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /** Decoding constructor */
  public BACnetCommandPriorityArrayMVEntryElem(DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
     initArrays();
    decode(buffer);
  }

  /** Creates an element with default values. */  
  public BACnetCommandPriorityArrayMVEntryElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }  
  
  /**
   * Creates the type description of this element type, merged with the father's descriptions.
   */
  private static void createElementTypeDescription() {

    PropertyDescription[] propertyList = new PropertyDescription[1];

    ReferenceDescription[] referenceList = new ReferenceDescription[0];

    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    
    // create all properties for this element type
    try {

// Declared as INT with a null default. 9 is the position that setBacnetCommandMVEntry uses to look
// up the entry in the merged property list when storing, so it must equal this property's place
// after the father's properties.
propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("bacnetCommandMVEntry", ElementPropertyType.INT, FeatureCategory.PROCESS, true, true, 1, 1, false, INT_bacnetCommandMVEntry, 9, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
    } catch(RuntimeException rex) {
      // A failure is logged and rethrown; the description stays null, so the next use tries again.
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"BACnetCommandPriorityArrayMVEntryElem" }, rex);
      AbstractDsElement.log.logp(Level.ERROR, "BACnetCommandPriorityArrayMVEntryElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }

    CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText };

    // Merge and get father's properties
    PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
    // Father's properties are copied first, then this one is appended at the end. That is why the
    // list position 9 depends on FC20Element's property count.
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
    propertyList = newPropertyList;
    // Merge and get father's references
    ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    referenceList = newReferenceList;

    // Merge and get father's child groups
    ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    childGroupList = newChildGroupList;

    // Published only after the merging has completed.
    elementTypeDescription = 
    // create own type description        
      AbstractDsElement.elementServices.createElementTypeDescription(
        propertyList, 
        referenceList, 
        childGroupList,
        commandInfos, 
        Discipline.FIRE, 
        ElementCategory.UNDEFINED, 
        "BACnetCommandPriorityArrayMVEntryElem",
        false, 
        13);
  }

  /**
   * Allocates every feature slot before defaults are written.
   */
  private void initArrays() {
      // Just allocate long enough arrays
  
    // Allocate properties arrays
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
  
    // Allocate children arrays
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

    initDerivedPropertiesArrays();
  }

  /** Init the derived properties arrays with initial/default values */
  protected void initDerivedPropertiesArrays() {
    super.initDerivedPropertiesArrays();
      // The default is 0, matching a freshly allocated int array, but it is set explicitly.
      featureArray.intProperties[INT_bacnetCommandMVEntry] = 0;
  }

  /**
   * Returns an ElementTypeDescription which describes this ElementType.
   * 
   * @return the ElementTypeDescription for this Element
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * Returns an ElementTypeDescription which describes this ElementType.
   * This method will return always the same ElementTypeDescription, even if
   * the descendant has a different. So don't use it if you are not knowing
   * what you are doing!!
   * 
   * @return the ElementTypeDescription for this Element
   */
  public static ElementTypeDescription elementTypeDescription() {
    if(elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * Gets a List of all super {@link ElementType ElementTypes} from which
   * this {@link ElementType ElementType} was derived.
   * If the list is empty, this {@link ElementType ElementType} is not
   * derived from other {@link ElementType ElementTypes}
   * 
   * @return an Array containing all super {@link ElementType ElementTypes}
   * from which this {@link ElementType ElementType} was derived
   */
  public String[] getSuperElements() {
    String[] arrayToReturn = new String[BACnetCommandPriorityArrayMVEntryElem.superElements.length];
    System.arraycopy(BACnetCommandPriorityArrayMVEntryElem.superElements, 0, arrayToReturn, 0, BACnetCommandPriorityArrayMVEntryElem.superElements.length);
    return arrayToReturn;
  }

  public int getBacnetCommandMVEntry() {
    return featureArray.intProperties[INT_bacnetCommandMVEntry];
  }  
  /**
   * Returns true when the value is unchanged or was stored. Returns false if persisting fails, yet
   * the new value stays in memory and watchers are not notified. Runs under the instance lock.
   */
  public final boolean setBacnetCommandMVEntry(int value) {
    synchronized(this) {
      if (value != featureArray.intProperties[INT_bacnetCommandMVEntry]) {

        featureArray.intProperties[INT_bacnetCommandMVEntry] = value;
        // Hard-coded 9 must keep matching the property index given at its creation.
        if (!(storePersistentValue(getElementTypeDescription().getPropertyList()[9], 9))) {
          return false;
        }
        notifyElementWatches();          
        return true;
      } else {
        return true;
      }
    }
  }  
  
  
    /**
   * Interface for the commands
   */ 
  public interface Commands extends FC20Element.Commands {
  }
  
  
}
