/*
 * Describes one kind of logical output channel and creates its instances. One shared type
 * description is built on first need. It appends this class's own property, reference and
 * child-group lists, all empty here, to the parent's lists and attaches two commands. Each public
 * constructor chains through the protected one, which makes sure that description exists. It then
 * sizes the per-instance feature arrays and finally fills them from a map or a decode buffer, or
 * leaves them at their defaults.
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

public class ChannelLogOutputBlockAutoManElem extends ChannelLogOutputXC10Elem  {

  /**
   * Length of the int array made by initArrays, so int slots run from index 0 to 10; the counts
   * below size their own arrays the same way.
   */
  private static final int INT_PROPERTIES_COUNT = 11;

  private static final int LONG_PROPERTIES_COUNT = 5;

  private static final int BOOLEAN_PROPERTIES_COUNT = 3;

  private static final int BYTE_PROPERTIES_COUNT = 1;

  private static final int OBJECT_PROPERTIES_COUNT = 14;

  private static final int CHILD_GROUPS_COUNT = 13;

  private static final int REFERENCES_COUNT = 1;

  /**
   * This class's own name, followed by 16 other type names in alphabetical order.
   */
  private static final String[] superElements = {
      "ChannelLogOutputBlockAutoManElem",
      "ApplicationObjectInterface",
      "BACnetIntrinsicReportingInterface",
      "BACnetLifeSafetyInterface",
      "BACnetLifeSafetyPointInterface",
      "BACnetStructuredViewInterface",
      "ChannelLogElem",
      "ChannelLogInterface",
      "ChannelLogOutputElem",
      "ChannelLogOutputXC10Elem",
      "ConfigurationAppendixableInterface",
      "CustomerTextDerivableInterface",
      "EposElement",
      "FC20Element",
      "ReferencableLogicalChannelInterface",
      "ReferenceableInterface",
      "ReportControlEffectActivationInterface"};

  /**
   * Shared by all instances, and null only until the first constructor call or static lookup
   * builds it.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  protected ChannelLogOutputBlockAutoManElem (DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

  public ChannelLogOutputBlockAutoManElem (Map propertiesAndReferences)  throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Replaces whatever arrays the superclass constructor left in featureArray, so it must run
        // before setFields or the values set there would be discarded.
        initArrays();
        setFields(propertiesAndReferences);
    }

  public ChannelLogOutputBlockAutoManElem (DecodeData buffer)  throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

  /**
   * Leaves every slot at its Java default of zero, false or null.
   */
  public ChannelLogOutputBlockAutoManElem () throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

  /**
   * Because the own lists are empty, each merged array holds just the parent's entries in their
   * original order; a parent with 20 properties gives a 20-entry list.
   */
  private static void createElementTypeDescription() {
        PropertyDescription[] propertyList = {/*START_PROPERTY_LIST*/

        }; /*END_PROPERTY_LIST*/
        ReferenceDescription[] referenceList = {/*START_REFERENCE_LIST*/

        }; /*END_REFERENCE_LIST*/
        ChildGroupDescription[] childGroupList = {/*START_CHILD_GROUP_LIST*/

        }; /*END_CHILD_GROUP_LIST*/
        // Only these two commands are attached; the parent's commands are not merged in.
        CommandInfo[] commandInfos = {/*START_COMMAND_LIST*/
            CommandPoolImpl.rqRemoveDevice, CommandPoolImpl.rqSetCustomerText}; /*END_COMMAND_LIST*/
       PropertyDescription[] fatherProperties = ChannelLogOutputXC10Elem.elementTypeDescription().getPropertyList();
       PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
       System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
       // Own entries start at index fatherProperties.length, right after the parent's.
       System.arraycopy( propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
       ReferenceDescription[] fatherReferences = ChannelLogOutputXC10Elem.elementTypeDescription().getReferenceList();
       ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
       System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
       System.arraycopy( referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
       ChildGroupDescription[] fatherChildGroups = ChannelLogOutputXC10Elem.elementTypeDescription().getChildGroupList();
       ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
       System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
       System.arraycopy( childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
       // Tags the type with the fire discipline and the OUTPUT_EXT category; the last two
       // arguments are passed through as given.
       elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
                newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.OUTPUT_EXT,
                "ChannelLogOutputBlockAutoManElem", false, 50);
  }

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
   * Needs no null check, since every instance has passed through the protected constructor.
   */
  public ElementTypeDescription getElementTypeDescription() {
       return elementTypeDescription;
  }

  /**
   * Gives access without an instance, the way createElementTypeDescription reads its parent's
   * description, and builds the description on the first call.
   */
  public static ElementTypeDescription elementTypeDescription() {
      if (elementTypeDescription == null) {
          createElementTypeDescription();
      }
      return elementTypeDescription;
  }

  /**
   * Hands out a new copy each time, so callers can change it without touching the shared list.
   */
  public String[] getSuperElements() {
       String[] arrayToReturn = new String[superElements.length];
       System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
       return arrayToReturn;
  }

    /**
     * Declares nothing of its own, so it offers exactly the parent's command set.
     */
    public interface Commands extends ChannelLogOutputXC10Elem.Commands {
    }
}
