/*
 * Describes and builds an element type in the fire discipline and the fire control category, as a
 * subclass of LegacyControlFireBaseElem. Its one static ElementTypeDescription is created lazily,
 * on the first constructor call or the first static lookup. It is made from copies of the parent's
 * property, reference and child-group lists plus seven command entries. Public constructors chain
 * to the protected one, which ensures the description exists. They then allocate this type's
 * feature arrays and either fill them from a map, decode them from a buffer, or leave them at
 * defaults.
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

public class LegacyControlExtinguishingElem extends LegacyControlFireBaseElem
{
  /**
   * Sizes used by initArrays for each instance: 2 int, 1 short, 1 long and 5 object property
   * slots, and 7 child groups.
   */
  private static final int INT_PROPERTIES_COUNT = 2;
  private static final int SHORT_PROPERTIES_COUNT = 1;
  private static final int LONG_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 5;
  private static final int CHILD_GROUPS_COUNT = 7;

  /**
   * getSuperElements hands out copies of this list; the type's own name comes first and the rest
   * follow in alphabetical order.
   */
  private static final String[] superElements =
  {
      "LegacyControlExtinguishingElem",
      "ApplicationObjectInterface",
      "ControlInterface",
      "EposElement",
      "HostedElement",
      "LegacyControlElem",
      "LegacyControlFireBaseElem",
      "LegacyElement",
      "ReferenceableInterface" 
  };

  /**
   * Static and shared across instances; null until createElementTypeDescription first runs.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Commands of LegacyControlExtinguishingElem
   */
  public static interface Commands
      extends LegacyControlFireBaseElem.Commands 
  {
  }

  /**
   * Creates a new instance of LegacyControlExtinguishingElem
   */
  protected LegacyControlExtinguishingElem(DsElementInitializerObject dsElementInitializerObject)
  {
    super( dsElementInitializerObject );
    // Reached by every constructor, so by the time any instance exists the shared description has
    // been built.
    if( elementTypeDescription == null )
    {
      createElementTypeDescription();
    }
  }

  /**
   * Creates a new instance of LegacyControlExtinguishingElem initialized with the <code>propertiesAndReferences</code>.
   * @param propertiesAndReferences  describes the properties and references of the new instance.
   */
  public LegacyControlExtinguishingElem( Map propertiesAndReferences ) throws QuickletException
  {
    // The chained call handles superclass and description setup. initArrays follows it and
    // precedes setFields, so the arrays have this type's sizes before any field is set.
    this( AbstractDsElement.dsElementInitializerObject );

    initArrays();
    setFields( propertiesAndReferences );
  }

  public LegacyControlExtinguishingElem( DecodeData buffer ) throws QuickletException
  {
    this( AbstractDsElement.dsElementInitializerObject );

    initArrays();
    decode( buffer ); // defined in superclass
  }

  public LegacyControlExtinguishingElem() throws QuickletException
  {
    this( AbstractDsElement.dsElementInitializerObject );

    // Without a map or buffer, the fresh arrays keep Java defaults: zeros in the numeric slots and
    // null in the object slots.
    initArrays();
  }

  private static void createElementTypeDescription()
  {
    // With no own properties, references or child groups, each merged list below is just a fresh
    // copy of the parent's; a parent list of 4 references, for example, yields 4 + 0 = 4 entries.
    PropertyDescription[] propertyList =
      new PropertyDescription[ 0 ];

    ReferenceDescription[] referenceList =
      new ReferenceDescription[ 0 ];

    ChildGroupDescription[] childGroupList =
      new ChildGroupDescription[ 0 ];

    // Although this type's Commands interface adds no constants, the description still lists these
    // seven command infos.
    CommandInfo[] commandInfos = { 
        CommandPoolImpl.N_ABSCHALTEN,
         CommandPoolImpl.N_PHYSIK_AUS,
         CommandPoolImpl.N_RUECKSTELLEN,
         CommandPoolImpl.N_RUHEWERT,
         CommandPoolImpl.N_STEUERN,
         CommandPoolImpl.N_ZUSCHALTEN,
         CommandPoolImpl.rqGetReleasingSources
      };


    // Parent entries go first at index 0, and this type's own entries would be appended from index
    // fatherProperties.length, so the parent's order is kept.
    PropertyDescription[] fatherProperties = LegacyControlFireBaseElem.elementTypeDescription().getPropertyList();
    PropertyDescription[] newPropertyList = new PropertyDescription[ fatherProperties.length + propertyList.length ];
    System.arraycopy( fatherProperties, 0, newPropertyList, 0, fatherProperties.length );
    System.arraycopy( propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

    ReferenceDescription[] fatherReferences = LegacyControlFireBaseElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[ fatherReferences.length + referenceList.length ];
    System.arraycopy( fatherReferences, 0, newReferenceList, 0, fatherReferences.length );
    System.arraycopy( referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups = LegacyControlFireBaseElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[ fatherChildGroups.length + childGroupList.length ];
    System.arraycopy( fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length );
    System.arraycopy( childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // Registers the merged lists with discipline FIRE and category CTRL_FIRE under this type's
    // name. The false flag is annotated as "can not create", and 16 as the version.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription( newPropertyList,
                                         newReferenceList,
                                         newChildGroupList,
                                         commandInfos,
                                         Discipline.FIRE,
                                         ElementCategory.CTRL_FIRE,
                                         "LegacyControlExtinguishingElem",
                                         false /* can not create */,
                                         16 /* version */);
  }

  /**
   * Swaps in new feature arrays of this type's sizes, then calls initDerivedPropertiesArrays. Each
   * public constructor runs it right after chaining.
   */
  private void initArrays()
  {
    featureArray.intProperties = new int[ INT_PROPERTIES_COUNT ];
    featureArray.shortProperties = new short[ SHORT_PROPERTIES_COUNT ];
    featureArray.longProperties = new long[ LONG_PROPERTIES_COUNT ];
    featureArray.objectProperties = new Object[ OBJECT_PROPERTIES_COUNT ];
    featureArray.childGroupList = createList( CHILD_GROUPS_COUNT );
    initDerivedPropertiesArrays();
  }


  public ElementTypeDescription getElementTypeDescription()
  {
    return elementTypeDescription;
  }

  /**
   * @return the ElementTypeDescription for LegacyControlExtinguishingElem
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    // The lazy build lets callers get the description without creating an instance.
    if( elementTypeDescription == null )
    {
      createElementTypeDescription();
    }

    return elementTypeDescription;
  }

  public String[] getSuperElements()
  {
    // Copying protects the static array: changes to the returned array do not affect later calls.
    String[] arrayToReturn = new String[ superElements.length ];
    System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length );
    return arrayToReturn;
  }

}
