/*
 * Describes an abstract LED element type for the configuration data model. Its class-wide
 * ElementTypeDescription is built lazily and merges the FC20Element parent's properties,
 * references and child groups with one own int property, ledNr, and two own child groups of cause
 * elements. Each public constructor first runs the protected constructor, which builds that
 * description while it is still null. It then sizes featureArray through initArrays, and only
 * after that fills it from a map or a decode buffer. Accessors reach featureArray slots and child
 * groups by fixed indexes, which must agree with the order of the merged description lists.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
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

import java.util.Map;

public abstract class LedTlaBaseElem extends FC20Element {
   /**
    * These counts give the per-instance storage sizes, and initArrays repeats the same numbers as
    * literals, so a change to one has to be made to the other.
    */
   private static final int INT_PROPERTIES_COUNT = 4;
   /**
    * ledNr lives in slot 3 of featureArray.intProperties; getLedNr, setLedNr and
    * initDerivedPropertiesArrays all use this slot.
    */
   protected static final int INT_ledNr = 3;
   private static final int LONG_PROPERTIES_COUNT = 1;
   private static final int OBJECT_PROPERTIES_COUNT = 6;
   private static final int CHILD_GROUPS_COUNT = 4;
   /**
    * These are indexes into the merged child group list, where own groups are appended after the
    * parent's: 4 groups in all minus 2 own groups puts them at 2 and 3, matching
    * CHILD_GROUPS_COUNT.
    */
   protected static final int childGroup_ledCauseIncident = 2;
   protected static final int childGroup_ledCauses = 3;
   /**
    * Type names reported by getSuperElements, starting with this type itself; callers only ever
    * receive a copy.
    */
   private static final String[] superElements = new String[]{"LedTlaBaseElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface"};
   /**
    * Shared by all instances and built on first use; null means it has not been built yet, or the
    * last build attempt threw.
    */
   private static ElementTypeDescription elementTypeDescription = null;
   /**
    * Class object passed to both child group descriptions, looked up once through classForName and
    * then reused.
    */
   static Class dsElementClass;

   /**
    * Builds the shared type description if it is absent but leaves featureArray unsized; the
    * public constructors here and in subclasses size it right after.
    */
   protected LedTlaBaseElem(DsElementInitializerObject dsElementInitializerObject) {
      super(dsElementInitializerObject);
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }

   }

   public LedTlaBaseElem(Map propertiesAndReferences) throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      // The arrays must exist before setFields writes into them, so this order cannot be swapped.
      this.initArrays();
      this.setFields(propertiesAndReferences);
   }

   public LedTlaBaseElem(DecodeData buffer) throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      this.initArrays();
      // Decoding fills the arrays allocated just before, so these two calls must stay in this
      // order.
      this.decode(buffer);
   }

   public LedTlaBaseElem() throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      this.initArrays();
   }

   /**
    * Builds this type's own descriptions, then places the FC20Element lists in front of them, so
    * own entries are offset by the parent's counts; setLedNr's property index 9 and the child
    * group constants 2 and 3 depend on those counts.
    */
   private static void createElementTypeDescription() {
      PropertyDescription[] propertyList = new PropertyDescription[1];
      ReferenceDescription[] referenceList = new ReferenceDescription[0];
      ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];

      // A failure while describing ledNr is logged as an error and rethrown as a RuntimeException
      // carrying the formatted message; the field stays null, so a later call retries.
      try {
         propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("ledNr", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 9, Integer.TYPE, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      } catch (RuntimeException e) {
         String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"LedTlaBaseElem"}, e);
         AbstractDsElement.log.logp(Level.ERROR, "LedTlaBaseElem", "static()", msg.toString());
         throw new RuntimeException(msg);
      }

      childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("ledCauseIncident", FeatureCategory.CONFIG, "CauseIncidentLedTlaElem", true, 0, 12, true, 2, 12, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
      childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("ledCauses", FeatureCategory.CONFIG, "CauseLedTlaElem", true, 0, 12, true, 3, 13, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
      // The single command this type offers.
      CommandInfo[] commandInfos = new CommandInfo[]{CommandPoolImpl.rqSetCustomerText};
      // Each of the three merges below copies the parent entries to the front and own entries
      // after them; for example, 9 parent properties plus 1 own gives a 10-entry list with ledNr
      // at index 9.
      PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
      PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
      System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
      System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
      propertyList = newPropertyList;
      ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
      ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
      referenceList = newReferenceList;
      ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
      ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
      childGroupList = newChildGroupList;
      // The field is assigned only after every merge has succeeded.
      elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(propertyList, referenceList, childGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "LedTlaBaseElem", false, 15);
   }

   /**
    * Replaces any existing arrays, so it must run once per instance before values are set or
    * decoded; derived defaults come last because they write into the new arrays.
    */
   private void initArrays() {
      this.featureArray.intProperties = new int[4];
      this.featureArray.longProperties = new long[1];
      this.featureArray.objectProperties = new Object[6];
      this.featureArray.childGroupList = this.createList(4);
      this.initDerivedPropertiesArrays();
   }

   /**
    * Parent defaults are applied first, then ledNr defaults to 1, so a new element reports 1 until
    * it is set or decoded.
    */
   protected void initDerivedPropertiesArrays() {
      super.initDerivedPropertiesArrays();
      this.featureArray.intProperties[3] = 1;
   }

   /**
    * Returns this class's static field; subclasses declare their own field and override this
    * method to return theirs.
    */
   public ElementTypeDescription getElementTypeDescription() {
      return elementTypeDescription;
   }

   /**
    * Builds on first call and is what subclasses read when merging their own lists with this one.
    */
   public static ElementTypeDescription elementTypeDescription() {
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }

      return elementTypeDescription;
   }

   /**
    * Copies the static array so callers cannot change what later calls return.
    */
   public String[] getSuperElements() {
      String[] arrayToReturn = new String[superElements.length];
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
      return arrayToReturn;
   }

   public int getLedNr() {
      return this.featureArray.intProperties[INT_ledNr];
   }

   /**
    * Synchronized on the element, so the compare, write and store run as one step against other
    * synchronized calls. An unchanged value returns true without storing or notifying. A changed
    * value is written to slot 3 and persisted with property description 9, and watches are
    * notified only when that store succeeds.
    */
   public final boolean setLedNr(int value) {
      synchronized(this) {
         if (value == this.featureArray.intProperties[INT_ledNr]) {
            return true;
         } else {
            this.featureArray.intProperties[INT_ledNr] = value;
            if (!this.storePersistentValue(this.getElementTypeDescription().getPropertyList()[9], 9)) {
               return false;
            } else {
               this.notifyElementWatches();
               return true;
            }
         }
      }
   }

   /**
    * Copies the children of group 2 into an array whose runtime type comes from the empty array
    * passed to toArray, which lets the cast hold.
    */
   public CauseIncidentLedTlaElem[] getLedCauseIncident() {
      return (CauseIncidentLedTlaElem[])this.featureArray.childGroupList.toArray(new CauseIncidentLedTlaElem[0], childGroup_ledCauseIncident);
   }

   public CauseLedTlaElem[] getLedCauses() {
      return (CauseLedTlaElem[])this.featureArray.childGroupList.toArray(new CauseLedTlaElem[0], childGroup_ledCauses);
   }

   /**
    * The static elementTypeDescription called through this binds to LedTlaBaseElem, so even in a
    * subclass the group description comes from this class's merged list.
    */
   public int addToLedCauseIncident(CauseIncidentLedTlaElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return this.addChild(child, this.elementTypeDescription().getChildGroupDescription(childGroup_ledCauseIncident));
   }

   /**
    * Uses the same group lookup as addToLedCauseIncident; the int result and the exceptions come
    * from removeChild.
    */
   public int removeFromLedCauseIncident(CauseIncidentLedTlaElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return this.removeChild(child, this.elementTypeDescription().getChildGroupDescription(childGroup_ledCauseIncident));
   }

   public int addToLedCauses(CauseLedTlaElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return this.addChild(child, this.elementTypeDescription().getChildGroupDescription(childGroup_ledCauses));
   }

   public int removeFromLedCauses(CauseLedTlaElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return this.removeChild(child, this.elementTypeDescription().getChildGroupDescription(childGroup_ledCauses));
   }

   /**
    * Turns a missing class into NoClassDefFoundError, an Error, so the static setup that calls it
    * needs no checked exception.
    */
   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * Adds no commands beyond those of FC20Element.
    */
   public interface Commands extends FC20Element.Commands {
   }
}
