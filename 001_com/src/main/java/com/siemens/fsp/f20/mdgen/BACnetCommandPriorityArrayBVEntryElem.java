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
 * Element type holding one enum property, bacnetCommandBVEntry, on top of everything inherited
 * from FC20Element. The type description is built once and shared by every instance.
 */
public class BACnetCommandPriorityArrayBVEntryElem extends FC20Element {

  private static final int INT_PROPERTIES_COUNT = 3;
  private static final int LONG_PROPERTIES_COUNT = 1;
  /**
   * Slot counts are for the whole property arrays, inherited slots included, so they must be at
   * least one more than the highest index used here or by FC20Element.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 7;
  // Indexes of own features in the property arrays
  protected static final int OBJECT_bacnetCommandBVEntry = 6;

  // Own type description
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Passed to createList when each instance is built; no child groups of its own are added to the
   * type description.
   */
  private static final int CHILD_GROUPS_COUNT = 2;
  /**
   * Own type name first, then the inherited types and interfaces; getSuperElements hands out a
   * copy so callers cannot change this array.
   */
  private static final String[] superElements = new String[] {
        "BACnetCommandPriorityArrayBVEntryElem", 
        "ApplicationObjectInterface", 
        "ConfigurationAppendixableInterface", 
        "EposElement", 
        "FC20Element", 
        "ReferenceableInterface"
      };

  /** Element constructor. */
  protected BACnetCommandPriorityArrayBVEntryElem(
          DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    // Lazy creation of the shared description; the first instance built triggers it. The check and
    // the assignment are not synchronized.
    if(elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /** Creates an element from the given properties and references. */
  public BACnetCommandPriorityArrayBVEntryElem(
        Map propertiesAndReferences) throws QuickletException {
    // Each public constructor must allocate the arrays before filling them, so setFields, decode
    // and the default path all run after initArrays.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /** Decoding constructor */
  public BACnetCommandPriorityArrayBVEntryElem(DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
     initArrays();
    decode(buffer);
  }

  /** Creates an element with default values. */  
  public BACnetCommandPriorityArrayBVEntryElem() throws QuickletException {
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

// The second index is the slot position offset by the int count: 3 + 6 = 9. The enum class is
// loaded on first use and cached in bacnetCommandBVEnumClass, and EMPTY is the default.
propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("bacnetCommandBVEntry", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, OBJECT_bacnetCommandBVEntry, INT_PROPERTIES_COUNT + OBJECT_bacnetCommandBVEntry, (bacnetCommandBVEnumClass == null) ?  ( bacnetCommandBVEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetCommandBVEnum")) : bacnetCommandBVEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), BACnetCommandBVEnum.EMPTY);
    } catch(RuntimeException rex) {
      // A failure here is logged and rethrown as a RuntimeException. Because
      // elementTypeDescription then stays null, the next constructor or static call tries again.
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"BACnetCommandPriorityArrayBVEntryElem" }, rex);
      AbstractDsElement.log.logp(Level.ERROR, "BACnetCommandPriorityArrayBVEntryElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }

    CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText };

    // Merge and get father's properties
    PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
    // Inherited properties come first and own ones are appended, so own property positions follow
    // all of FC20Element's.
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
    propertyList = newPropertyList;
    // Merge and get father's references
    ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
    // There are no own references, so this copies only the father's list.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    referenceList = newReferenceList;

    // Merge and get father's child groups
    ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
    // There are no own child groups, so this copies only the father's child groups.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    childGroupList = newChildGroupList;

    // Assigned only after all merging succeeds, so a partial failure above never leaves a
    // half-built description published.
    elementTypeDescription = 
    // create own type description        
      AbstractDsElement.elementServices.createElementTypeDescription(
        propertyList, 
        referenceList, 
        childGroupList,
        commandInfos, 
        Discipline.FIRE, 
        ElementCategory.UNDEFINED, 
        "BACnetCommandPriorityArrayBVEntryElem",
        false, 
        13);
  }

  /**
   * Must run before initDerivedPropertiesArrays fills defaults, because that call writes into the
   * arrays allocated here.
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
        // EMPTY rather than null, so the getter and the equals test in the setter see a real enum
        // value from the start.
        featureArray.objectProperties[OBJECT_bacnetCommandBVEntry] = BACnetCommandBVEnum.EMPTY;
    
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
    String[] arrayToReturn = new String[BACnetCommandPriorityArrayBVEntryElem.superElements.length];
    System.arraycopy(BACnetCommandPriorityArrayBVEntryElem.superElements, 0, arrayToReturn, 0, BACnetCommandPriorityArrayBVEntryElem.superElements.length);
    return arrayToReturn;
  }

  public BACnetCommandBVEnum getBacnetCommandBVEntry() {
    return (BACnetCommandBVEnum) featureArray.objectProperties[OBJECT_bacnetCommandBVEntry];
  }  
  /**
   * Always returns true. The change notice goes to watchers only when the value differs. A null
   * value throws NullPointerException at the equals call.
   */
  public final boolean setBacnetCommandBVEntry(BACnetCommandBVEnum value) {
    synchronized(this) {
      if (!value.equals(featureArray.objectProperties[OBJECT_bacnetCommandBVEntry])) {

        featureArray.objectProperties[OBJECT_bacnetCommandBVEntry] = value;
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
  
  static Class bacnetCommandBVEnumClass;
  /**
   * Turns a checked lookup failure into an unchecked error, so it can be used inside the static
   * description initializer.
   */
  static Class loadClass(String className){
    try {
      return Class.forName(className);
    }
    catch(ClassNotFoundException ex){
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
