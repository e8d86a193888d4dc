/*
 * Describes one module-periphery element type: a lazily built type description shared by every
 * instance, plus per-instance feature arrays sized for this type. Each public constructor first
 * runs the protected constructor, which builds the shared description if it is still null. It then
 * allocates the feature arrays, and finally fills them from a map, decodes them from a buffer, or
 * leaves the defaults. The description copies the parent type's properties, references and child
 * groups, replaces the inherited hwType property, and adds five commands.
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

import java.util.List;
import java.util.Map;

@SuppressWarnings( { "all" } )
public class ModulePeripheryFci2017Elem extends ModulePeripheryUlElem {

  // These counts size the per-instance arrays in initArrays; intProperties needs at least 14 slots
  // because initDerivedPropertiesArrays writes index 13.
  private static final int INT_PROPERTIES_COUNT = 15;
  private static final int LONG_PROPERTIES_COUNT = 4;
  private static final int BOOLEAN_PROPERTIES_COUNT = 5;
  private static final int OBJECT_PROPERTIES_COUNT = 17;
  private static final int CHILD_GROUPS_COUNT = 16;

  // The type's own name comes first, followed by the names returned by getSuperElements.
  private static final String[] superElements = {
    "ModulePeripheryFci2017Elem",
    "ApplicationObjectInterface",
    "BACnetIntrinsicReportingInterface",
    "BACnetLifeSafetyInterface",
    "BACnetLifeSafetyZoneInterface",
    "BACnetStructuredViewInterface",
    "ConfigurationAppendixableInterface",
    "EposElement",
    "FC20Element",
    "FirmwareUpdateInterface",
    "FirmwareVersionInterface",
    "ModuleElem",
    "ModuleInterface",
    "ModulePeripheryElem",
    "ModulePeripheryUlElem",
    "PhysicalElemInterface",
    "QbusInterface",
    "ReferenceableInterface"
  };

  // Shared by all instances, and null until the first successful createElementTypeDescription
  // call.
  private static ElementTypeDescription elementTypeDescription = null;

  // Only ensures the shared description exists; the feature arrays are allocated by the public
  // constructors that chain here.
  protected ModulePeripheryFci2017Elem( DsElementInitializerObject dsElementInitializerObject ) {
    super( dsElementInitializerObject );

    if ( elementTypeDescription == null ) {
      createElementTypeDescription();
    }
  }

  // The arrays must be allocated before setFields writes into them.
  public ModulePeripheryFci2017Elem( Map propertiesAndReferences ) throws QuickletException {
    this( AbstractDsElement.dsElementInitializerObject );
    initArrays();
    setFields( propertiesAndReferences );
  }

  // Allocation happens before decode for the same reason: decoding fills the freshly sized arrays.
  public ModulePeripheryFci2017Elem( DecodeData buffer ) throws QuickletException {
    this( AbstractDsElement.dsElementInitializerObject );
    initArrays();
    decode( buffer );
  }

  // Leaves every feature at the defaults set by initArrays.
  public ModulePeripheryFci2017Elem() throws QuickletException {
    this( AbstractDsElement.dsElementInitializerObject );
    initArrays();
  }

  private static void createElementTypeDescription() {
    int overwrittenPropertyIndexList[] = { 0 };
    PropertyDescription[] propertyList = new PropertyDescription[1];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    // If building the property fails, the error is logged under "static()" and rethrown. The field
    // stays null, so the next construction tries again.
    try {
      // overrides the inherited hwType property
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
        "hwType",
        ElementPropertyType.INT,
        FeatureCategory.CONFIG,
        false,
        true,
        1,
        1,
        false,
        13,
        37,
        int.class,
        AbstractDsElement.elementServices.getFeatureCodecInt(),
        null );
    }
    catch ( RuntimeException e ) {
      String msg = AbstractDsElement.getErrorMessage( AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "ModulePeripheryFci2017Elem" }, e );
      AbstractDsElement.log.logp( Level.ERROR, "ModulePeripheryFci2017Elem", "static()", msg.toString() );
      throw new RuntimeException( msg );
    }

    // These five commands are the full command list given to the new description.
    CommandInfo[] commandInfos = new CommandInfo[] { 
      CommandPoolImpl.rqReportHwVersion, 
      CommandPoolImpl.rqReportSwVersion, 
      CommandPoolImpl.rqResetModule, 
      CommandPoolImpl.rqSetCustomerText, 
      CommandPoolImpl.rqUpdateIncompatibleFirmware
    };

    // The target size is the parent's count plus one new property minus one overwritten slot. With
    // 20 parent properties, the list holds 20 + 1 - 1 = 20.
    PropertyDescription[] fatherProperties = ModulePeripheryUlElem.elementTypeDescription().getPropertyList();

    List newPropertys = AbstractDsElement.copyFeatureList( fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length );
    PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray( new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length] );

    // referenceList is empty, so this concatenation yields a copy of the parent's references.
    ReferenceDescription[] fatherReferences = ModulePeripheryUlElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy( fatherReferences, 0, newReferenceList, 0, fatherReferences.length );
    System.arraycopy( referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length );

    // childGroupList is also empty, so the child groups equal the parent's.
    ChildGroupDescription[] fatherChildGroups = ModulePeripheryUlElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy( fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length );
    System.arraycopy( childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length );

    // Assigned only after every list is built, so a failure above never leaves a partial
    // description.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
      newPropertyList,
      newReferenceList,
      newChildGroupList,
      commandInfos,
      Discipline.FIRE,
      ElementCategory.MODULE,
      "ModulePeripheryFci2017Elem",
      false,
      58 );
  }

  // Each call replaces the instance's arrays with new ones, then applies the derived defaults,
  // which index into intProperties.
  private void initArrays() {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList( CHILD_GROUPS_COUNT );

    initDerivedPropertiesArrays();
  }

  // The parent's defaults are applied first, so this value overrides anything the parent put at
  // index 13.
  protected void initDerivedPropertiesArrays() {
    super.initDerivedPropertiesArrays();

    featureArray.intProperties[13] = 14;
  }

  // After any successful construction this is non-null, because the protected constructor built
  // it.
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  // Lets callers, such as subtype builders, read the description without creating an instance.
  public static ElementTypeDescription elementTypeDescription() {
    if ( elementTypeDescription == null ) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  // Returns a copy, so callers cannot change the shared static array.
  public String[] getSuperElements() {
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length );
    return arrayToReturn;
  }

  // Adds no commands beyond those of the parent interface.
  public static interface Commands extends ModulePeripheryUlElem.Commands {
  }
}
