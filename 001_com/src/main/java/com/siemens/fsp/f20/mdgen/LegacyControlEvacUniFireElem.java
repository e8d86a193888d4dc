/*
 * Describes and builds one element type in the fire discipline and the evacuation control
 * category, as a subclass of LegacyControlEvacElem. A single static ElementTypeDescription is
 * built lazily, either on the first constructor call or on the first call to the static accessor.
 * It is built by copying the parent type's property, reference and child-group lists and adding
 * seven command entries. Each public constructor chains to the protected one, which builds that
 * description if needed. It then sizes the per-instance feature arrays and fills them from a map,
 * decodes them from a buffer, or leaves them at defaults.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class LegacyControlEvacUniFireElem extends LegacyControlEvacElem
{
  /**
   * Slot counts for the per-instance feature arrays allocated in initArrays: 2 int, 1 short, 1
   * long and 5 object property slots, plus 7 child groups.
   */
  private static final int INT_PROPERTIES_COUNT = 2;
  private static final int SHORT_PROPERTIES_COUNT = 1;
  private static final int LONG_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 5;
  private static final int CHILD_GROUPS_COUNT = 7;

  /**
   * Names reported by getSuperElements: this type's own name comes first, then the types and
   * interfaces it counts as, in alphabetical order.
   */
  private static final String[] superElements =
  {
      "LegacyControlEvacUniFireElem",
      "ApplicationObjectInterface",
      "ControlInterface",
      "EposElement",
      "HostedElement",
      "LegacyControlElem",
      "LegacyControlEvacElem",
      "LegacyElement",
      "ReferenceableInterface" 
  };

  /**
   * Shared by all instances and built by createElementTypeDescription; stays null until the first
   * constructor call or the first call to elementTypeDescription().
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Commands of LegacyControlEvacUniFireElem
   */
  public static interface Commands
      extends LegacyControlEvacElem.Commands 
  {
    /**
     * Re-exposes seven shared Command constants under this type's Commands name, alongside those
     * inherited from LegacyControlEvacElem.Commands; createElementTypeDescription registers the
     * matching seven CommandInfo entries.
     */
    Command N_ABSCHALTEN = Command.N_ABSCHALTEN;

    Command N_PHYSIK_AUS = Command.N_PHYSIK_AUS;

    Command N_RUECKSTELLEN = Command.N_RUECKSTELLEN;

    Command N_RUHEWERT = Command.N_RUHEWERT;

    Command N_STEUERN = Command.N_STEUERN;

    Command N_ZUSCHALTEN = Command.N_ZUSCHALTEN;

    Command RQGETRELEASINGSOURCES = Command.RQGETRELEASINGSOURCES;

  }

  /**
   * Creates a new instance of LegacyControlEvacUniFireElem
   */
  protected LegacyControlEvacUniFireElem(DsElementInitializerObject dsElementInitializerObject)
  {
    super( dsElementInitializerObject );
    // Every constructor passes through here, so the shared description has been built by the time
    // any instance exists, and getElementTypeDescription can return it.
    if( elementTypeDescription == null )
    {
      createElementTypeDescription();
    }
  }

  /**
   * Creates a new instance of LegacyControlEvacUniFireElem initialized with the <code>propertiesAndReferences</code>.
   * @param propertiesAndReferences  describes the properties and references of the new instance.
   */
  public LegacyControlEvacUniFireElem( Map propertiesAndReferences ) throws QuickletException
  {
    // Chaining first runs the superclass constructor and the description check. initArrays then
    // allocates arrays of this type's sizes, and only after that does setFields apply the given
    // properties and references.
    this( AbstractDsElement.dsElementInitializerObject );

    initArrays();
    setFields( propertiesAndReferences );
  }

  public LegacyControlEvacUniFireElem( DecodeData buffer ) throws QuickletException
  {
    this( AbstractDsElement.dsElementInitializerObject );

    initArrays();
    decode( buffer ); // defined in superclass
  }

  public LegacyControlEvacUniFireElem() throws QuickletException
  {
    this( AbstractDsElement.dsElementInitializerObject );

    // With no map or buffer, the new arrays keep Java defaults: zeros in the numeric slots and
    // null in the object slots.
    initArrays();
  }

  private static void createElementTypeDescription()
  {
    // This type adds no properties, references or child groups of its own, so each merged list
    // below is a new array holding only the parent's entries; a parent with 10 properties gives a
    // list of length 10 + 0 = 10.
    PropertyDescription[] propertyList =
      new PropertyDescription[ 0 ];

    ReferenceDescription[] referenceList =
      new ReferenceDescription[ 0 ];

    ChildGroupDescription[] childGroupList =
      new ChildGroupDescription[ 0 ];

    CommandInfo[] commandInfos = { 
        CommandPoolImpl.N_ABSCHALTEN,
         CommandPoolImpl.N_PHYSIK_AUS,
         CommandPoolImpl.N_RUECKSTELLEN,
         CommandPoolImpl.N_RUHEWERT,
         CommandPoolImpl.N_STEUERN,
         CommandPoolImpl.N_ZUSCHALTEN,
         CommandPoolImpl.rqGetReleasingSources
      };


    // Parent entries are copied first, starting at index 0, and this type's own entries (none
    // here) would follow from index fatherProperties.length, so the parent's order is kept.
    PropertyDescription[] fatherProperties = LegacyControlEvacElem.elementTypeDescription().getPropertyList();
    PropertyDescription[] newPropertyList = new PropertyDescription[ fatherProperties.length + propertyList.length ];
    System.arraycopy( fatherProperties, 0, newPropertyList, 0, fatherProperties.length );
    System.arraycopy( propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

    ReferenceDescription[] fatherReferences = LegacyControlEvacElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[ fatherReferences.length + referenceList.length ];
    System.arraycopy( fatherReferences, 0, newReferenceList, 0, fatherReferences.length );
    System.arraycopy( referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups = LegacyControlEvacElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[ fatherChildGroups.length + childGroupList.length ];
    System.arraycopy( fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length );
    System.arraycopy( childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // Combines the merged lists and commands with the FIRE discipline, the CTRL_EVAC_UNI category
    // and the type name. The false flag is annotated as "can not create", and 16 as the version.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription( newPropertyList,
                                         newReferenceList,
                                         newChildGroupList,
                                         commandInfos,
                                         Discipline.FIRE,
                                         ElementCategory.CTRL_EVAC_UNI,
                                         "LegacyControlEvacUniFireElem",
                                         false /* can not create */,
                                         16 /* version */);
  }

  /**
   * Replaces the feature arrays with fresh ones sized by the count constants, then calls
   * initDerivedPropertiesArrays. Each public constructor runs it right after chaining and before
   * any field is set or decoded.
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
   * @return the ElementTypeDescription for LegacyControlEvacUniFireElem
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    // The lazy check lets callers obtain the description without creating an instance.
    if( elementTypeDescription == null )
    {
      createElementTypeDescription();
    }

    return elementTypeDescription;
  }

  public String[] getSuperElements()
  {
    // Returns a copy, so a caller that changes the result leaves the shared static superElements
    // array untouched.
    String[] arrayToReturn = new String[ superElements.length ];
    System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length );
    return arrayToReturn;
  }

}
