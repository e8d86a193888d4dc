/*
 * Defines an abstract element type that adds one int process property, presentValue, and one
 * command to the type description of FC20Element. The class shares one description, built lazily
 * by appending its own property list to copies of the parent's lists and registering the merged
 * result with the element services. Every public constructor goes through the protected one, which
 * makes sure the description exists. It then allocates the typed slot arrays and fills them from a
 * map or a decode buffer, or leaves the defaults. setPresentValue writes the slot under the
 * instance lock and notifies watches only when the value changes.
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

public abstract class CounterElem extends FC20Element implements BACnetPosIntValueInterface, BACnetStructuredViewInterface{

  private static final int INT_PROPERTIES_COUNT = 4;

  /**
   * Slot of presentValue in featureArray.intProperties, the last of the four int slots that
   * initArrays allocates. The same index goes into createPropertyDescription, so the description,
   * the getter and the setter all use one slot.
   */
  protected static final int INT_presentValue     = 3;

  private static final int LONG_PROPERTIES_COUNT = 1;

  private static final int OBJECT_PROPERTIES_COUNT = 6;

  private static final int CHILD_GROUPS_COUNT   = 2;


  /**
   * Lists this class's own name first, then its ancestor and interface names in alphabetical
   * order.
   */
  private static final String superElements[] = {
    "CounterElem", "ApplicationObjectInterface"
    , "BACnetPosIntValueInterface" 
    , "BACnetStructuredViewInterface" 
    , "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface"

    };

  /**
   * Shared by all instances. It is set only once the whole build succeeds, so it stays null after
   * a failed build and the next call tries again.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  protected CounterElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if (elementTypeDescription==null) {
      createElementTypeDescription();
    }
  }

  /**
   * Allocates and defaults the arrays before the map is applied. Calling initArrays after
   * setFields would replace the arrays with fresh defaulted ones.
   */
  public CounterElem(Map propertiesAndReferences) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  public CounterElem(DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    this.decode(buffer);
  }

  public CounterElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }
    
  /**
   * First forces the parent's lazy build through FC20Element.elementTypeDescription(), then adds
   * this class's one property.
   */
  static private void createElementTypeDescription() {
    PropertyDescription propertyList[] = 
      new PropertyDescription[1];
    ReferenceDescription referenceList[] = 
      new ReferenceDescription[0];
    ChildGroupDescription childGroupList[] =
      new ChildGroupDescription[0];

    try {
    propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("presentValue", ElementPropertyType.INT,
              FeatureCategory.PROCESS, false, true, 1, 1, false,INT_presentValue, 9, int.class, 
              AbstractDsElement.elementServices.getFeatureCodecInt(), null);
    } catch (RuntimeException exc) {
      // Logs the failure with the class name, then rethrows it as an unchecked exception with the
      // same message, which aborts the constructor or static call that started the build.
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
          new String[] {"CounterElem"}, exc);
      AbstractDsElement.log.logp(Level.ERROR,"CounterElem","static()", msg.toString());
      throw new RuntimeException(msg);
    }

    CommandInfo commandInfos[] = {
CommandPoolImpl.rqSetCustomerText
, };

    // Parent entries come first and local ones follow, so a local entry's merged index is the
    // parent's count plus its local index. For example, with 20 parent properties, presentValue
    // sits at position 20.
    PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

    // This class adds no references or child groups, so these merged arrays are plain copies of
    // the parent's.
    ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
              newChildGroupList,commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "CounterElem", false, 13);
  }

  
  
  private void initArrays() {
            
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT); 
    
    initDerivedPropertiesArrays();
  }
  
  
  /**
   * Runs the parent version first so inherited slots get their defaults, then sets presentValue to
   * 0.
   */
  protected void initDerivedPropertiesArrays() {

  super.initDerivedPropertiesArrays();
    //Initialisiere die Arrays entsprechend
      featureArray.intProperties[INT_presentValue] = 0;

  }
  
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  static public ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription==null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }
  
  /**
   * Returns a copy, so callers cannot change the shared static array.
   */
  public String[] getSuperElements() {
    String arrayToReturn[] = new String[superElements.length];
    System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
    return arrayToReturn;
  }
  
  //property getter and setter methods
  
  public int getPresentValue() {
    return (featureArray.intProperties[INT_presentValue]);
  }

  public final boolean setPresentValue(int value) {
    // Example: with presentValue at 5, setPresentValue(5) only returns true. setPresentValue(7)
    // stores 7, notifies watches and also returns true.
    synchronized (this) {
      if (value != featureArray.intProperties[INT_presentValue]) {
        featureArray.intProperties[INT_presentValue] = value;
        notifyElementWatches();
      }
        
      return true;
    }
  }

  //command names

  public interface Commands 
    extends BACnetPosIntValueInterface.Commands, BACnetStructuredViewInterface.Commands, FC20Element.Commands{
    
  
  }
}
