/*
 * Defines an element type that adds no properties, references or child groups of its own to
 * LineAudioRiserElem, only one extra command. Its type description is built once into a static
 * field, by appending its empty own lists to the lists of the parent's description, and is shared
 * by every instance. Each public constructor chains to the protected one, which makes sure the
 * description exists. It then sizes the flat feature arrays and, depending on the constructor,
 * fills them from a map, fills them from a decode buffer, or leaves them unfilled.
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

public class LineAudioRiserStub1Stub2Elem extends LineAudioRiserElem {

  //----- KBB_List_flat_properties_codegen -----
  //----- KBB_Count_flat_properties_codegen -----
  private static final int INT_PROPERTIES_COUNT                                 =      13;
  private static final int LONG_PROPERTIES_COUNT                                =       4;
  private static final int BOOLEAN_PROPERTIES_COUNT                             =       3;
  private static final int OBJECT_PROPERTIES_COUNT                              =      11;
  private static final int CHILD_GROUPS_COUNT                                   =       5;
    
  /**
   * Lists the type names this element answers to, starting with its own name; getSuperElements
   * hands out copies of it.
   */
  private static final String superElements[] = {
     "LineAudioRiserStub1Stub2Elem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "LineAudioRiserElem", "LineInterface", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface"
  };

  //----- KBB_Element_Type_Description_Data_codegen -----

  //----- KBB_new_functions_codegen -----

  private static ElementTypeDescription elementTypeDescription           = null;    

  
  //----- KBB_When_public_add_this_codegen -----
  
  protected LineAudioRiserStub1Stub2Elem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    // Only the first construction builds the shared description; later instances reuse the static
    // value.
    if (elementTypeDescription == null) {
        createElementTypeDescription();
    }
  }

  public LineAudioRiserStub1Stub2Elem(Map propertiesAndReferences) throws QuickletException {
    // Chaining here guarantees the type description exists before the arrays are created or any
    // field is set.
    this(AbstractDsElement.dsElementInitializerObject);
    // The arrays are created before setFields runs, so the feature arrays exist when the map
    // values are applied.
    initArrays();
    setFields(propertiesAndReferences);
  }

  public LineAudioRiserStub1Stub2Elem (DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }
    
  /**
   * Leaves the primitive arrays at Java defaults (0, 0L, false) and the object slots null.
   */
  public LineAudioRiserStub1Stub2Elem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }
    
  //----- KBB_element_Type_Description_new_functions_codegen -----

  private static void createElementTypeDescription() {

    //own data
    PropertyDescription [] propertyList = new PropertyDescription[] {
    };  
    ReferenceDescription [] referenceList = new ReferenceDescription[] {
    };  
    ChildGroupDescription [] childGroupList = new ChildGroupDescription[] {
    };        
    // This command is the only entry the type adds beyond what it inherits.
    CommandInfo [] commandInfos = new CommandInfo [] {
        CommandPoolImpl.rqSetCustomerText,
    };        

    //add father properties
    PropertyDescription [] fatherProperties = LineAudioRiserElem.elementTypeDescription().getPropertyList();
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
    //add father references
    ReferenceDescription [] fatherReferences = LineAudioRiserElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    //add father childGroups
    ChildGroupDescription [] fatherChildGroups = LineAudioRiserElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // Fixes the discipline, the category, the type name, a flag and a byte code for this type; the
    // merged lists above supply its structure.
    elementTypeDescription =
      elementServices.createElementTypeDescription(
          newPropertyList,
          newReferenceList,
          newChildGroupList,
          commandInfos,
          Discipline.FIRE,
          ElementCategory.LINE,
          "LineAudioRiserStub1Stub2Elem",
          false,
          (byte)0x24);
  }
    


    
  //----- KBB_Array_Initialization_codegen -----

  private void initArrays() {
    //--------- KBB_Create_flat_arrays_codegen ---------
    featureArray.intProperties 		  = new int[13];
	featureArray.longProperties 	  = new long[4];
	featureArray.booleanProperties 	  = new boolean[3];
	featureArray.objectProperties 	  = new Object[11];
	// The child group list gets five groups, matching CHILD_GROUPS_COUNT.
	featureArray.childGroupList 	  = createList(5);

    // Runs after the flat arrays are assigned, so the derived arrays are set up last.
    initDerivedPropertiesArrays();
  }

  public ElementTypeDescription getElementTypeDescription () {
    // Not null for any constructed instance, because the protected constructor builds the
    // description first.
    return elementTypeDescription;
  }

  /**
   * Builds on demand, so callers can get the description before any instance exists, just as this
   * class reads LineAudioRiserElem's.
   */
  public static ElementTypeDescription elementTypeDescription () {
    if (elementTypeDescription == null) {
        createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  public String [] getSuperElements()
  {
    // Returning a copy keeps callers from changing the shared static array.
    String [] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  /**
   * Declares no commands of its own and only inherits the parent's Commands.
   */
  public interface Commands extends LineAudioRiserElem.Commands {
  }
    

}
