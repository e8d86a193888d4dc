/*
 * Defines the unsupervised sounder channel element type. It adds no properties, references or
 * child groups of its own. Its type description is a copy of the parent's lists, with a single
 * customer-text command and the output-protection category. The description is held in a static
 * field shared by all instances and built once, either on first construction or on the first
 * static accessor call. Each public constructor ensures the description exists, allocates and
 * defaults the feature arrays, and only then fills them from a map or a buffer.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class ChannelLogSounderNotSupervisedElem extends ChannelLogOutputNotSupervisedMEAorIOElem {

  private static final int INT_PROPERTIES_COUNT = 11;
  private static final int LONG_PROPERTIES_COUNT = 4;

  private static final int BOOLEAN_PROPERTIES_COUNT = 4;
  private static final int BYTE_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 11;

  private static final int CHILD_GROUPS_COUNT = 6;
  private static final int REFERENCES_COUNT = 1;

  /**
   * This type and every type and interface it counts as; copied out by getSuperElements so the
   * shared array stays unchanged.
   */
  private static final String[] superElements = {"ChannelLogSounderNotSupervisedElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyPointInterface", "BACnetStructuredViewInterface", "ChannelLogInterface", "ChannelLogOutputNotSupervisedMEAorIOElem", "ChannelLogOutputProtectionElem", "ChannelLogOutputProtectionNotSupervisedElem", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "EposElement", "FC20Element", "ReferencableLogicalChannelInterface", "ReferenceableInterface", "TcActivationDelayableChannelInterface"};

  /**
   * Assigned only at the end of createElementTypeDescription and reused by every instance
   * afterwards.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Adds no commands beyond those inherited from the parent's Commands.
   */
  public interface Commands extends ChannelLogOutputNotSupervisedMEAorIOElem.Commands {
  }

  /**
   * Initialization of element type properties
   */ 
  protected ChannelLogSounderNotSupervisedElem(final DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    // Builds the shared description on first construction only.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }
  
  
  /**
   * setFields needs the arrays from initArrays, so the order of these calls must be kept.
   */
  public ChannelLogSounderNotSupervisedElem(final Map propertiesAndReferences) throws QuickletException {
    this(dsElementInitializerObject);
    
    initArrays();

    setFields(propertiesAndReferences);
  }
  

  /**
   * Decoding overwrites the defaults written by initArrays.
   */
  public ChannelLogSounderNotSupervisedElem(final DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);
    
    initArrays();

    decode(buffer);
  }

  
  public ChannelLogSounderNotSupervisedElem() throws QuickletException {
    this(dsElementInitializerObject);
    
    initArrays();

  }
  
  private static void createElementTypeDescription() {

    // All three lists are empty, so each merged list below equals the parent's.
    final PropertyDescription[] propertyList = new PropertyDescription[0];
    final ReferenceDescription[] referenceList = new ReferenceDescription[0];
    final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    // Only the customer-text command is passed; the parent's commands are not merged in.
    final CommandInfo [] commandInfos = new CommandInfo[] {
      CommandPoolImpl.rqSetCustomerText
    };

    // Append Father Properties    
    final PropertyDescription[] fatherProperties = ChannelLogOutputNotSupervisedMEAorIOElem.elementTypeDescription().getPropertyList();       
    // Parent entries keep their positions; nothing is appended because the own list is empty.
    final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
    // Append Father References
    final ReferenceDescription[] fatherReferences = ChannelLogOutputNotSupervisedMEAorIOElem.elementTypeDescription().getReferenceList();       
    // Plain concatenation is used because no parent reference is overwritten here.
    final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    // Append Father ChildGroups    
    final ChildGroupDescription[] fatherChildGroups = ChannelLogOutputNotSupervisedMEAorIOElem.elementTypeDescription().getChildGroupList();       
    final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // Marks the type as a fire-discipline output-protection element with type codec id 40.
    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, 
        newReferenceList, 
        newChildGroupList, commandInfos, 
        
        Discipline.FIRE,        // discipline
        
        
        ElementCategory.OUTPUT_PROTECTION,
          
        
        "ChannelLogSounderNotSupervisedElem",  // elementtype 
        false,    // hazardProductElement
        40); // DsTypeCodecId

  } 
  

  /**
   * Sizes every array for all inherited slots before applying the inherited defaults.
   */
  private void initArrays() {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);

    
    initDerivedPropertiesArrays();
  }  
  
  

  /**
   * Returns the static description shared by every instance.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }


  /**
   * Lets subtypes obtain this description for merging, building it on demand.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    } 

    return elementTypeDescription;
  }

  
  /**
   * Returns a copy so callers cannot modify the shared array.
   */
  public String[] getSuperElements() {
    final String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

}
