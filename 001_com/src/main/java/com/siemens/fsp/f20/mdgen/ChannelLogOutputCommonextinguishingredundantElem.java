/*
 * Describes another extinguishing output channel type and creates its instances. The shared type
 * description is built once, on first need, from the parent's lists plus this class's empty lists
 * and four commands. Each public constructor first passes through the protected one, which
 * guarantees that description. It then allocates the feature arrays with initArrays and only after
 * that applies a map, decodes a buffer, or stops with defaults.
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

public class ChannelLogOutputCommonextinguishingredundantElem extends ChannelLogOutputExtinguishingBaseElem  {

  /**
   * Length of the int property array, giving indexes 0 to 10; each count below fixes the length of
   * its own array in initArrays the same way.
   */
  private static final int INT_PROPERTIES_COUNT = 11;

  private static final int LONG_PROPERTIES_COUNT = 5;

  private static final int BOOLEAN_PROPERTIES_COUNT = 3;

  private static final int BYTE_PROPERTIES_COUNT = 1;

  private static final int OBJECT_PROPERTIES_COUNT = 14;

  private static final int CHILD_GROUPS_COUNT = 16;

  /**
   * One reference slot, allocated through createList in initArrays.
   */
  private static final int REFERENCES_COUNT = 1;

  /**
   * Its own name comes first, then 16 further type names sorted alphabetically; only copies of
   * this array leave the class.
   */
  private static final String[] superElements = {
      "ChannelLogOutputCommonextinguishingredundantElem",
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

  /**
   * Holds the one description all instances share; it stays null until the protected constructor
   * or the static accessor builds it.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  protected ChannelLogOutputCommonextinguishingredundantElem (DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

  /**
   * Takes property and reference values from a map; they are applied after initArrays, which
   * replaces the arrays and would otherwise drop them.
   */
  public ChannelLogOutputCommonextinguishingredundantElem (Map propertiesAndReferences)  throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

  public ChannelLogOutputCommonextinguishingredundantElem (DecodeData buffer)  throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

  /**
   * Yields an instance whose slots hold Java defaults: zero, false or null.
   */
  public ChannelLogOutputCommonextinguishingredundantElem () throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

  /**
   * Merging only appends: the parent's entries keep their indexes, and this class's own entries,
   * none here, would follow them. For example, 8 parent references plus 0 own gives 8 merged
   * references at the same positions.
   */
  private static void createElementTypeDescription() {
        PropertyDescription[] propertyList = {/*START_PROPERTY_LIST*/

        }; /*END_PROPERTY_LIST*/
        ReferenceDescription[] referenceList = {/*START_REFERENCE_LIST*/

        }; /*END_REFERENCE_LIST*/
        ChildGroupDescription[] childGroupList = {/*START_CHILD_GROUP_LIST*/

        }; /*END_CHILD_GROUP_LIST*/
        // These four commands form the type's whole command list; the parent's list is not
        // consulted.
        CommandInfo[] commandInfos = {/*START_COMMAND_LIST*/
            CommandPoolImpl.rqActivate, CommandPoolImpl.rqDeactivate,
            CommandPoolImpl.rqRemoveDevice, CommandPoolImpl.rqSetCustomerText}; /*END_COMMAND_LIST*/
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
       // Publishes the merged lists as the shared description, filed under the fire discipline and
       // the OUTPUT_EXTINGUISHING category with this class's name.
       elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
                newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.OUTPUT_EXTINGUISHING,
                "ChannelLogOutputCommonextinguishingredundantElem", false, 53);
  }

  /**
   * Replaces all the per-instance arrays with new ones sized by the constants, such as 16
   * child-group lists, then lets initDerivedPropertiesArrays do its part.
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

  public ElementTypeDescription getElementTypeDescription() {
       return elementTypeDescription;
  }

  /**
   * Builds the description on the first call if no instance has been made yet, so callers without
   * an instance get the same shared object.
   */
  public static ElementTypeDescription elementTypeDescription() {
      if (elementTypeDescription == null) {
          createElementTypeDescription();
      }
      return elementTypeDescription;
  }

  /**
   * Copies the shared array, so a caller's changes never reach it.
   */
  public String[] getSuperElements() {
       String[] arrayToReturn = new String[superElements.length];
       System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
       return arrayToReturn;
  }

    /**
     * Declares no members and so exposes just the parent's commands.
     */
    public interface Commands extends ChannelLogOutputExtinguishingBaseElem.Commands {
    }
}
