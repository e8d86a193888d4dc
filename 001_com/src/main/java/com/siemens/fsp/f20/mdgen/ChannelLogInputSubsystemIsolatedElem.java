/*
 * Describes a fire-discipline sensor-input element type that adds no properties, references or
 * child groups of its own to ChannelLogInputSubsystemElem, only its own type name and command set.
 * One static ElementTypeDescription is built lazily, on the first construction or the first call
 * to elementTypeDescription(). It is built by copying the parent's property, reference and
 * child-group lists into new arrays and passing them, with five commands, to elementServices. Each
 * public constructor first runs the protected one, which makes sure the description exists, then
 * sizes the featureArray slots with initArrays, and only then applies a property map or decodes a
 * buffer.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

public class ChannelLogInputSubsystemIsolatedElem extends ChannelLogInputSubsystemElem {
  /**
   * Slot counts per feature kind that initArrays uses to size featureArray: 11 int, 6 long, 3
   * boolean, 1 byte and 12 object slots.
   */
  private static final int INT_PROPERTIES_COUNT =  11;
  private static final int LONG_PROPERTIES_COUNT =  6;
  private static final int BOOLEAN_PROPERTIES_COUNT =  3;
  /**
   * The (byte) cast is widened back to int, so the count is simply 1.
   */
  private static final int BYTE_PROPERTIES_COUNT =  (byte) 1;
  private static final int OBJECT_PROPERTIES_COUNT =  12;
  
  private static final int CHILD_GROUPS_COUNT =  18;
  private static final int REFERENCES_COUNT =  1;
  /**
   * This type's own name comes first, followed by the 16 inherited type names in alphabetical
   * order; getSuperElements hands out copies, so this shared array is never passed to callers.
   */
  private static final String[] superElements =  new String[]{"ChannelLogInputSubsystemIsolatedElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyPointInterface", "BACnetStructuredViewInterface", "ChannelLogElem", "ChannelLogInputElem", "ChannelLogInputSubsystemElem", "ChannelLogInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "EposElement", "FC20Element", "ReferencableLogicalChannelInterface", "ReferenceableInterface", "TestReportInterface"};
  /**
   * Shared by every instance of this class; it stays null until createElementTypeDescription
   * finishes and assigns it.
   */
  private static ElementTypeDescription 	elementTypeDescription = null;
  
  protected ChannelLogInputSubsystemIsolatedElem(final DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    //call static block
    if(elementTypeDescription == null)
    {
	    createElementTypeDescription();
    }
  }
  
  public ChannelLogInputSubsystemIsolatedElem(final java.util.Map propertiesAndReferences)
          throws QuickletException
  {
    // Chains to the protected constructor with the shared initializer object, so the type
    // description exists before the arrays are sized and the map is applied.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }
  
  public ChannelLogInputSubsystemIsolatedElem(final DecodeData buffer)
	  throws QuickletException
  {
	// Same order as the map constructor: description, then sized arrays, then decoding of the
	// buffer into them.
	this(AbstractDsElement.dsElementInitializerObject);
	initArrays();
	decode(buffer);
  }

  public ChannelLogInputSubsystemIsolatedElem()
		throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }
  private static void createElementTypeDescription() {
    
    PropertyDescription[] propertyList = new PropertyDescription[] {
    };
    ReferenceDescription[] referenceList = new ReferenceDescription[] {
    };
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {
    };
    CommandInfo[] commandInfos = new CommandInfo[] {
				CommandPoolImpl.rqDetectorTestEndChannel,
				CommandPoolImpl.rqRemoveDevice,
				CommandPoolImpl.rqReplaceAndTestDeviceOffStationary,
				CommandPoolImpl.rqReplaceAndTestDeviceOnStationary,
				CommandPoolImpl.rqSetCustomerText,
	};
    // Parent entries go first and this type's empty list is appended, so a parent holding N
    // properties yields a new array of N + 0 = N entries in the parent's order; references and
    // child groups follow the same pattern.
    PropertyDescription[] fatherProperties = ChannelLogInputSubsystemElem.elementTypeDescription().getPropertyList();
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);    
    ReferenceDescription[] fatherReferences = ChannelLogInputSubsystemElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    ChildGroupDescription[] fatherChildGroups = ChannelLogInputSubsystemElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    // The shared field is assigned only after all three merged lists exist, so an exception while
    // copying leaves it null and the next construction or static call tries again.
    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos,
				Discipline.FIRE, com.siemens.fsp.epos.tl.ElementCategory.SENSOR_INPUT, "ChannelLogInputSubsystemIsolatedElem", false, 54);
  }
  
  private void initArrays() 
  {
    //create feature lists with needed size
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT]; 
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT]; 
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT]; 
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT]; 
    // Child-group and reference lists come from createList with 18 and 1 entries;
    // initDerivedPropertiesArrays runs last, once the base arrays are in place.
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);
    initDerivedPropertiesArrays(); 
    
  }
  

  public ElementTypeDescription getElementTypeDescription()
  {
    // Returns the static field without a null check; every instance has passed through the
    // protected constructor, which created it.
    return elementTypeDescription;
  }

  
  /**
   * returns the ElementTypeDescription for this ElementType.
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    // Lets callers get the description without an instance, building it on first use with the same
    // check the protected constructor performs.
    if(elementTypeDescription == null)
    {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }


  
  /**
   * returns list of super element types
   */
  public String[] getSuperElements(){
    // Each call returns a new 17-entry copy, so a caller that edits the result does not change
    // superElements.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }
  /**
   * Interface definition containing all commands of the element.
   */
  public interface Commands extends ChannelLogInputSubsystemElem.Commands{
  }
  }
