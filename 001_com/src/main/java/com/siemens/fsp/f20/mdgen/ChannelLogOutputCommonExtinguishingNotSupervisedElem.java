/*
 * Describes an extinguishing output channel type and creates its instances. A single type
 * description is shared by all instances and built lazily. It copies the parent's property,
 * reference and child-group lists, adds this class's own lists, which are empty, and attaches four
 * commands. Construction runs in a fixed order: the protected constructor ensures the description
 * exists, initArrays sizes the feature arrays, and then setFields or decode fills them, unless the
 * no-argument form leaves defaults.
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

public class ChannelLogOutputCommonExtinguishingNotSupervisedElem extends ChannelLogOutputExtinguishingBaseElem  {

  private static final int INT_PROPERTIES_COUNT = 11;

  private static final int LONG_PROPERTIES_COUNT = 5;

  private static final int BOOLEAN_PROPERTIES_COUNT = 3;

  private static final int BYTE_PROPERTIES_COUNT = 1;

  private static final int OBJECT_PROPERTIES_COUNT = 14;

  /**
   * Sixteen child-group slots, so createList in initArrays starts each instance with room for 16
   * groups.
   */
  private static final int CHILD_GROUPS_COUNT = 16;

  private static final int REFERENCES_COUNT = 1;

  /**
   * Begins with this class's own name; the remaining 16 names follow in alphabetical order.
   */
  private static final String[] superElements = {
      "ChannelLogOutputCommonExtinguishingNotSupervisedElem",
      "ApplicationObjectInterface",
      "BACnetIntrinsicReportingInterface",
      "BACnetLifeSafetyInterface",
      "BACnetLifeSafetyPointInterface",
      "BACnetStructuredViewInterface",
      "ChannelLogElem",
      "ChannelLogInterface",
      "ChannelLogOutputElem",
      "ChannelLogOutputExtinguishingBaseElem",
      "ConfigurationAppendixableInterface",
      "CustomerTextDerivableInterface",
      "EposElement",
      "FC20Element",
      "ReferencableLogicalChannelInterface",
      "ReferenceableInterface",
      "ReportControlEffectActivationInterface"};

  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Reached by every public constructor; after the superclass constructor it builds the shared
   * description if no earlier call has.
   */
  protected ChannelLogOutputCommonExtinguishingNotSupervisedElem (DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

  /**
   * Builds an instance from a map of property and reference values, applied only after the arrays
   * exist.
   */
  public ChannelLogOutputCommonExtinguishingNotSupervisedElem (Map propertiesAndReferences)  throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

  /**
   * Builds an instance by decoding its values from a buffer once the arrays are sized.
   */
  public ChannelLogOutputCommonExtinguishingNotSupervisedElem (DecodeData buffer)  throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

  public ChannelLogOutputCommonExtinguishingNotSupervisedElem () throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

  /**
   * Each merged array has the parent's length plus this class's, here plus zero, so it mirrors the
   * parent's entries in order; 12 parent child groups would give 12 merged ones.
   */
  private static void createElementTypeDescription() {
        PropertyDescription[] propertyList = {/*START_PROPERTY_LIST*/

        }; /*END_PROPERTY_LIST*/
        ReferenceDescription[] referenceList = {/*START_REFERENCE_LIST*/

        }; /*END_REFERENCE_LIST*/
        ChildGroupDescription[] childGroupList = {/*START_CHILD_GROUP_LIST*/

        }; /*END_CHILD_GROUP_LIST*/
        // Four commands, including rqActivate and rqDeactivate, are attached as given rather than
        // merged with the parent's.
        CommandInfo[] commandInfos = {/*START_COMMAND_LIST*/
            CommandPoolImpl.rqActivate, CommandPoolImpl.rqDeactivate,
            CommandPoolImpl.rqRemoveDevice, CommandPoolImpl.rqSetCustomerText}; /*END_COMMAND_LIST*/
       // Reads the parent's description through its static accessor, so this class's description
       // depends on the parent's.
       PropertyDescription[] fatherProperties = ChannelLogOutputExtinguishingBaseElem.elementTypeDescription().getPropertyList();
       PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
       System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
       System.arraycopy( propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
       ReferenceDescription[] fatherReferences = ChannelLogOutputExtinguishingBaseElem.elementTypeDescription().getReferenceList();
       ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
       System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
       System.arraycopy( referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
       ChildGroupDescription[] fatherChildGroups = ChannelLogOutputExtinguishingBaseElem.elementTypeDescription().getChildGroupList();
       ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
       System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
       System.arraycopy( childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
       // Stores the result with the fire discipline and the OUTPUT_EXTINGUISHING category; the
       // name string, false and 53 are passed through unchanged.
       elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
                newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.OUTPUT_EXTINGUISHING,
                "ChannelLogOutputCommonExtinguishingNotSupervisedElem", false, 53);
  }

  /**
   * Each array's length comes from the counts above, for example 14 object slots at indexes 0 to
   * 13; initDerivedPropertiesArrays runs last.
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
   * Reads the field directly; it is non-null here because every instance went through the
   * protected constructor.
   */
  public ElementTypeDescription getElementTypeDescription() {
       return elementTypeDescription;
  }

  public static ElementTypeDescription elementTypeDescription() {
      if (elementTypeDescription == null) {
          createElementTypeDescription();
      }
      return elementTypeDescription;
  }

  /**
   * Returns a fresh copy, so callers cannot alter the shared array.
   */
  public String[] getSuperElements() {
       String[] arrayToReturn = new String[superElements.length];
       System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
       return arrayToReturn;
  }

    /**
     * Empty, so it carries only the commands declared by the parent's interface.
     */
    public interface Commands extends ChannelLogOutputExtinguishingBaseElem.Commands {
    }
}
