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

/**
 * INTERNAL  INTERNAL  INTERNAL  INTERNAL  INTERNAL
 *
 * This class should only be used/instantiated by generated code. In
 * normal Quickstep processing this class should be referenced and
 * instances accessed via the generic DsElement interface methods.
 *
 * GENERIC BASE CLASS DSELEMENT CHILD OF TYPE FecChannelInputElem
 *
 *
 * The element type description is shared by all instances of
 * this element type.
 */
public class FecChannelInputElem extends FecChannelElem
{
  //feature counters these are set to the number of property (features lists)
  private static final int INT_PROPERTIES_COUNT = 10;
  /**
   * Feature array sizes repeat the counts of FecChannelElem, since this type adds no properties of
   * its own; they must track the parent if its lists grow.
   */
  private static final int LONG_PROPERTIES_COUNT = 4;
  private static final int BOOLEAN_PROPERTIES_COUNT = 3;
  private static final int OBJECT_PROPERTIES_COUNT = 10;
  private static final int CHILD_GROUPS_COUNT = 15;

  /**
   * Own type name comes first, followed by every inherited type and interface name in alphabetical
   * order.
   */
  private static final String[] superElements = {"FecChannelInputElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "FecChannelElem", "FecElem", "ReferenceableInterface"};

  /**
   * Shared by all instances and built lazily on first use; the null check and assignment are not
   * synchronized, so two threads racing here may each build a description and the last write wins.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  public interface Commands
    extends FecChannelElem.Commands
  {
     Command RQOFF = Command.RQOFF;
     Command RQON = Command.RQON;

  }
  /**
   * Constructor called by generated code.
   *
   * @param dsElementInitializerObject a DsElementInitializerObject
   */
  protected FecChannelInputElem(DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    // Building the shared description here means it exists before any public constructor fills the
    // feature arrays.
    if (elementTypeDescription == null)
    {
      createElementTypeDescription();
    }
  }

  /**
   * Public constructor.
   *
   * @param propertiesAndReferences a Map containing the properties and references for the element.
   * @throws QuickletException thrown when there is a problem initializing the element.
   */
  public FecChannelInputElem(Map propertiesAndReferences)
    throws QuickletException
  {
    // Every public constructor funnels through the protected one so the type description is in
    // place before initArrays runs.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    // Fields are set only after initArrays, because setFields writes into the arrays that call
    // allocates.
    setFields(propertiesAndReferences);
  }


  /**
   * Public constructor.
   *
   * @param buffer a DecodeData containing the properties and references for the element.
   * @throws QuickletException thrown when there is a problem initializing the element.
   */
  public FecChannelInputElem(final DecodeData buffer)
    throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    // Decoding likewise needs the feature arrays allocated first.
    decode(buffer);
  }

  /**
   * Public constructor.
   *
   * @throws QuickletException thrown when there is a problem initializing the element.
   */
  public FecChannelInputElem()
    throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  private static void createElementTypeDescription()
  {
    // This type adds no properties, references or child groups, so the combined lists equal the
    // parent's, copied into new arrays.
    PropertyDescription[] propertyList = new PropertyDescription[0];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    // Commands listed here make up the full command set of this type.
    final CommandInfo[] commandInfos =
    {
      CommandPoolImpl.rqOff
        , CommandPoolImpl.rqOn
        ,         CommandPoolImpl.rqSetCustomerText
    };

    // Parent entries go first so that indexes valid in FecChannelElem stay valid here; own entries
    // are appended after them.
    PropertyDescription[] fatherProperties = FecChannelElem.elementTypeDescription().getPropertyList();
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
    ReferenceDescription[] fatherReferences = FecChannelElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    ChildGroupDescription[] fatherChildGroups = FecChannelElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    // Each list passed here is a fresh array, so the parent's description arrays are never shared
    // with this one.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList
      ,newReferenceList
        ,newChildGroupList
        ,commandInfos
        , Discipline.FIRE, ElementCategory.INPUT_FEC, "FecChannelInputElem", false,
        43);
  }

  /**
   * Initialize the arrays for the constant element properties.
   */
  private void initArrays()
  {

    // Each instance gets its own arrays; sizes follow the count constants above.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    // Runs last, after the base feature arrays exist.
    initDerivedPropertiesArrays();
  }

  /**
   * Retrieve the element type description associated with this element
   * instance.
   *
   * @return an ElementTypeDescription for this element
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    return elementTypeDescription;
  }

  /**
   * Retrieve the static element type description.
   *
   * @return an ElementTypeDescription for this element
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    if (elementTypeDescription == null)
    {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * IMPLEMENTATION OF GENERIC DSELEMENT INTERFACE
   *
   * Retrieve the list of super elements for this DsElement type.
   *
   * @return a copy of the super element names, starting with this type's own name
   */
  public String[] getSuperElements()
  {
    // Returns a copy so callers cannot alter the shared static array.
    final String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }



}
