/*
 * Describes a fire-discipline sensor-input element type that reuses ChannelLogInputSubsystemElem's
 * properties, references and child groups unchanged and differs only in its type name and command
 * list. One static ElementTypeDescription is created lazily, either by the first constructor run
 * or by the first call to elementTypeDescription(). It is created by concatenating the parent's
 * lists, each with an empty local list, and handing them with five commands to elementServices.
 * Public constructors all go through the protected constructor, then allocate the featureArray
 * slots with initArrays, and only then fill them from a map or a decoded buffer.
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

public class ChannelLogInputSubsystemPrealarmElem extends ChannelLogInputSubsystemElem {
  /**
   * Sizes for the featureArray slots allocated in initArrays: 11 int, 6 long, 3 boolean, 1 byte
   * and 12 object properties.
   */
  private static final int INT_PROPERTIES_COUNT =  11;
  private static final int LONG_PROPERTIES_COUNT =  6;
  private static final int BOOLEAN_PROPERTIES_COUNT =  3;
  /**
   * The (byte) cast is widened back to int, leaving a count of 1.
   */
  private static final int BYTE_PROPERTIES_COUNT =  (byte) 1;
  private static final int OBJECT_PROPERTIES_COUNT =  12;
  
  private static final int CHILD_GROUPS_COUNT =  18;
  private static final int REFERENCES_COUNT =  1;
  /**
   * The type's own name first, then 16 inherited type names; only copies of this array leave the
   * class, through getSuperElements.
   */
  private static final String[] superElements =  new String[]{"ChannelLogInputSubsystemPrealarmElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyPointInterface", "BACnetStructuredViewInterface", "ChannelLogElem", "ChannelLogInputElem", "ChannelLogInputSubsystemElem", "ChannelLogInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "EposElement", "FC20Element", "ReferencableLogicalChannelInterface", "ReferenceableInterface", "TestReportInterface"};
  /**
   * One description per class, shared by all instances and null until createElementTypeDescription
   * completes.
   */
  private static ElementTypeDescription 	elementTypeDescription = null;
  
  protected ChannelLogInputSubsystemPrealarmElem(final DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    //call static block
    if(elementTypeDescription == null)
    {
	    createElementTypeDescription();
    }
  }
  
  public ChannelLogInputSubsystemPrealarmElem(final java.util.Map propertiesAndReferences)
          throws QuickletException
  {
    // The protected constructor runs first, so the static description is built before initArrays
    // and setFields touch the element.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }
  
  public ChannelLogInputSubsystemPrealarmElem(final DecodeData buffer)
	  throws QuickletException
  {
	// The buffer is decoded only after initArrays has replaced the feature arrays with ones sized
	// for this type.
	this(AbstractDsElement.dsElementInitializerObject);
	initArrays();
	decode(buffer);
  }

  public ChannelLogInputSubsystemPrealarmElem()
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
    // Parent entries are copied to the front and the empty local list is appended after them, so
    // for a parent with N entries the merged array holds exactly those N; the reference and
    // child-group lists below follow the same pattern.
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
    // Assignment happens only after every merge step succeeds; if an exception is thrown earlier
    // the field stays null and is rebuilt on the next access.
    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos,
				Discipline.FIRE, com.siemens.fsp.epos.tl.ElementCategory.SENSOR_INPUT, "ChannelLogInputSubsystemPrealarmElem", false, 54);
  }
  
  private void initArrays() 
  {
    //create feature lists with needed size
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT]; 
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT]; 
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT]; 
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT]; 
    // 18 child-group entries and 1 reference entry come from createList;
    // initDerivedPropertiesArrays then runs after all base arrays exist.
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);
    initDerivedPropertiesArrays(); 
    
  }
  

  public ElementTypeDescription getElementTypeDescription()
  {
    // No lazy check here, because constructing an instance has already run the protected
    // constructor that sets the field.
    return elementTypeDescription;
  }

  
  /**
   * returns the ElementTypeDescription for this ElementType.
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    // Static access path that builds the description on first use, mirroring the check in the
    // protected constructor.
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
    // A fresh 17-element copy is made on every call, so callers cannot alter the shared
    // superElements array.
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
