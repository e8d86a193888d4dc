package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * Element type that reuses every feature of IncidentLegacyElem and only replaces the default of
 * the inherited "eventCategory" property with TEST_ACTIVATION_OTHER. It adds no references, child
 * groups or commands.
 */
public class IncidentLegacyTestActivationOtherElem extends IncidentLegacyElem {
 // ----------------------------------------------------------------------
 // Constants
 // ----------------------------------------------------------------------

 /** Number of object properties */
 private static final int OBJECT_PROPERTIES_COUNT = 4;

 /** Number of boolean properties */
 private static final int BOOLEAN_PROPERTIES_COUNT = 2;

 /** The element type description of the element. */
 private static ElementTypeDescription elementTypeDescription = null;

 // ----------------------------------------------------------------------
 // Constructors
 // ----------------------------------------------------------------------

 /**
  * Construct a new element of the type IncidentLegacyTestActivationOtherElem
  *
   * @param  initObj  Element init object
  */
 protected IncidentLegacyTestActivationOtherElem(DsElementInitializerObject initObj) {
   super(initObj);

   // The static description is built lazily by the first constructed instance. The
   // check-then-create is not synchronized, so concurrent first constructions may each build it,
   // and the last assignment wins.
   if (elementTypeDescription == null) {
     createElementTypeDescription();
   }
 }

 /**
  * Create a IncidentLegacyTestActivationOtherElem element by enumerating properties and references
  *
   * @param  properties  Identifying properties and references
  */
 public IncidentLegacyTestActivationOtherElem(Map properties) throws QuickletException {
   // Every public constructor goes through the protected one first, so the type description exists
   // before any fields are set or decoded.
   this(dsElementInitializerObject);

   // The feature arrays must be sized before setFields, or the property values would have nowhere
   // to be stored.
   initArrays();

   setFields(properties);
 }

 /**
  * Create the IncidentLegacyTestActivationOtherElem from an encoded data stream
  *
   * @param  data  An encoded data stream to create this element from
  */
 public IncidentLegacyTestActivationOtherElem(DecodeData data) throws QuickletException {
   this(dsElementInitializerObject);

   initArrays();

   decode(data);
 }

 /**
  * Construct an element without initial values
  */
 public IncidentLegacyTestActivationOtherElem() throws QuickletException {
   this(dsElementInitializerObject);

   initArrays();
 }

 // ----------------------------------------------------------------------
 // Methods
 // ----------------------------------------------------------------------

 /**
  * Create type description for this element and derived elements.
  */
 private static void createElementTypeDescription() {

   // Position 0 of the father's property list is the slot that propertyList[0] replaces. If the
   // father's property order changes, this index must follow, or a different property gets
   // overwritten.
   final int[] overwrittenPropertyIndexList = {
    0 // index "eventCategory"
   };

   // newly defined or overwritten derived properties, references and child groups
   PropertyDescription[] propertyList = new PropertyDescription[1];
   ReferenceDescription[] referenceList = new ReferenceDescription[0];
   ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

   // If building the property description fails, the error is logged and rethrown unchecked. The
   // description stays null, and the next access tries to build it again.
   try {
     // overwrite eventCategory
     propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY,
                               FeatureCategory.CONFIG, false, false,
                               1, 1, false,
                               2, 6, EventCategory.class,
                               AbstractDsElement.elementServices.getFeatureCodecEventCategory(),
                               EventCategory.TEST_ACTIVATION_OTHER);
   } catch (RuntimeException e) {
     String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                               new String[] {"IncidentLegacyTestActivationOtherElem"}, e);
     AbstractDsElement.log.logp(Level.ERROR, "IncidentLegacyTestActivationOtherElem", "static()", msg.toString());
     throw new RuntimeException(msg);
   }

   CommandInfo[] commandInfos = new CommandInfo[0];

   // ----------------------------------------------------------------------------------
   // Get father type description and replace redefined properties
   // ----------------------------------------------------------------------------------

   PropertyDescription[] fatherProperties = IncidentLegacyElem.elementTypeDescription().getPropertyList();
   // Worked size: with N father properties, 1 new and 1 overwritten, the result holds N + 1 - 1 =
   // N entries. The replacement keeps the count unchanged.
   List newProperties = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
                               fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
   PropertyDescription[] newPropertyList = (PropertyDescription[]) newProperties.toArray(
                               new PropertyDescription[fatherProperties.length + propertyList.length
                               - overwrittenPropertyIndexList.length]);

   // append derived references to father references
   ReferenceDescription[] fatherReferences = IncidentLegacyElem.elementTypeDescription().getReferenceList();
   // referenceList is empty, so the copy holds exactly the father's references in their original
   // order.
   ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
   System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
   System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

   // append derived child groups to father child groups
   ChildGroupDescription[] fatherChildGroups = IncidentLegacyElem.elementTypeDescription().getChildGroupList();
   // childGroupList is empty, so the copy holds exactly the father's child groups.
   ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
   System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
   System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

   // The description is published only after all lists are complete, so lazy callers never see a
   // half-built one.
   elementTypeDescription =
     AbstractDsElement.elementServices.createElementTypeDescription(
                           newPropertyList,
                           newReferenceList,
                           newChildGroupList,
                           commandInfos,
                           Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentLegacyTestActivationOtherElem",
                           true, 10);
 }

 /**
  * Initialize primitive as well as object type members, which are no properties of the element type
  */
 private void initArrays() {

   // These sizes must match the property counts the rest of the element hierarchy expects. Here
   // that is 2 boolean slots and 4 object slots.
   featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
   featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

   initDerivedPropertiesArrays();
 }

 /**
  * Returns the element type description of this element.
  *
  * @return  ElementTypeDescription
  */
 public ElementTypeDescription getElementTypeDescription() {
   return elementTypeDescription;
 }

 /**
  * Return the element type description of this element.
  *
  * @return  ElementTypeDescription
  */
 public static ElementTypeDescription elementTypeDescription() {
   // This static accessor gives the description without an instance, with the same lazy creation
   // as the constructor.
   if (elementTypeDescription == null) {
     createElementTypeDescription();
   }
   return elementTypeDescription;
 }

 /**
  * Method to query whether the element is shareable. Returns <code>true</code>, if element is shareable. Returns <code>false</code>, if
  * element is not shareable.
  *
  * @return  isShareable-state of this element type
  */
 public boolean isShareable() {
   return true;
 }

 /**
  * Implementing inner interface Commands. This interface extends the Commands interface of the father element.
  */
 public interface Commands extends IncidentLegacyElem.Commands { }

}
