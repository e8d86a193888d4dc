/*
 * Builds a shared, static type description for an element that adds an int threshold and a boolean
 * withSubtree on top of CauseIncidentElem. The description appends two property descriptions to
 * the parent's property list and reuses the parent's reference and child-group lists. Every
 * constructor goes through the protected one, which builds the description on first use. The
 * public ones then allocate the feature arrays and set defaults (threshold 1, withSubtree true)
 * before filling them from a map or a decode buffer. Each setter changes the in-memory slot,
 * persists it through the property description at its list index, and notifies watches only when
 * persisting succeeds.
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

import java.util.Map;

//class not instantiable, will be used as basic class
public abstract class CauseIncidentNacUniBaseElem extends CauseIncidentElem {

  /**
   * These counts size the featureArray slots. Threshold sits in int slot 3 and withSubtree in
   * boolean slot 0, so each count must stay above the slot it covers.
   */
  private static final int INT_PROPERTIES_COUNT = 4;
  protected static final int INT_threshold = 3;
  private static final int LONG_PROPERTIES_COUNT = 1;
  private static final int BOOLEAN_PROPERTIES_COUNT = 1;
  protected static final int BOOLEAN_withSubtree = 0;
  private static final int OBJECT_PROPERTIES_COUNT = 7;
  private static final int CHILD_GROUPS_COUNT = 2;
  private static final int REFERENCES_COUNT = 1;
  /**
   * Lists this type's name first, then the other names. getSuperElements hands out a copy, so
   * callers cannot change this array.
   */
  private static final String[] superElements = {
    "CauseIncidentNacUniBaseElem",
    "ApplicationObjectInterface",
    "CauseIncidentElem",
    "ConfigurationAppendixableInterface",
    "EposElement",
    "FC20Element",
    "ReferenceableInterface"
  };
  /**
   * Shared by all instances of this class. It stays null until the first constructor call or
   * elementTypeDescription() call builds it.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  protected CauseIncidentNacUniBaseElem(final DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * The arrays are allocated and given defaults before the map's entries are applied to them.
   */
  public CauseIncidentNacUniBaseElem(final Map propertiesAndReferences) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    this.initArrays();
    this.setFields(propertiesAndReferences);
  }

  /**
   * Arrays are set up before decode, as in the map constructor.
   */
  public CauseIncidentNacUniBaseElem(final DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    this.initArrays();
    this.decode(buffer);
  }

  public CauseIncidentNacUniBaseElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    this.initArrays();
  }
  
  /**
   * setThreshold and setWithSubtree read getPropertyList()[10] and [11]. Those are the entries
   * built here only when the parent contributes exactly ten properties ahead of them.
   */
  private static void createElementTypeDescription() {

    PropertyDescription propertyList[] = new PropertyDescription[2];
    ReferenceDescription referenceList[] = new ReferenceDescription[0];
    ChildGroupDescription childGroupList[] = new ChildGroupDescription[0];

    try {

      // propertyPosition 3 matches the INT_threshold slot, and propertyIndex 10 matches the index
      // setThreshold uses.
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
        "threshold",
        ElementPropertyType.INT,
        FeatureCategory.CONFIG,
        false,
        true,
        /*minCardinality*/1, /*maxCardinality*/1,
        /*isOrderedSequence*/false,
        /*propertyPosition*/3,
        /*propertyIndex*/10,
        java.lang.Integer.TYPE,
        AbstractDsElement.elementServices.getFeatureCodecInt(),
        null
      );
      
      // propertyPosition 0 matches BOOLEAN_withSubtree, and propertyIndex 11 matches the index
      // setWithSubtree uses.
      propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
        "withSubtree",
        ElementPropertyType.BOOLEAN,
        FeatureCategory.CONFIG,
        false,
        true,
        /*minCardinality*/1, /*maxCardinality*/1,
        /*isOrderedSequence*/false,
        /*propertyPosition*/0,
        /*propertyIndex*/11,
        java.lang.Boolean.TYPE,
        AbstractDsElement.elementServices.getFeatureCodecBoolean(),
        null
      );
    }
    catch (RuntimeException e) {
      // A failure here is logged under this type's name and rethrown. Because the assignment below
      // is never reached, elementTypeDescription stays null and the next call retries the build.
      String[] objectArray = {"CauseIncidentNacUniBaseElem"};
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, objectArray, e);
      AbstractDsElement.log.logp(Level.ERROR,
                   "CauseIncidentNacUniBaseElem",
                   "static()", msg.toString());
      throw new RuntimeException(msg);
    }

    CommandInfo[] commandInfos = {
      CommandPoolImpl.rqSetCustomerText
    };

    // Parent entries come first, then this type's two. With ten parent properties the merged list
    // has twelve, with threshold at 10 and withSubtree at 11.
    PropertyDescription fatherProperties[] = CauseIncidentElem.elementTypeDescription().getPropertyList();
    PropertyDescription newPropertyList[] = new PropertyDescription[fatherProperties.length+propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
    // This type adds no references or child groups, so these merged arrays hold exactly the
    // parent's entries.
    ReferenceDescription fatherReferences[] = CauseIncidentElem.elementTypeDescription().getReferenceList();
    ReferenceDescription newReferenceList[] = new ReferenceDescription[fatherReferences.length+referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    ChildGroupDescription fatherChildGroups[] = CauseIncidentElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription newChildGroupList[] = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // Registered under this type's name with type index 16.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
      /*ElementPropertyDescription[] propertyList*/newPropertyList,
      /*ElementReferenceDescription[] referenceList*/newReferenceList,
      /*ChildGroupDescription[] childGroupList*/newChildGroupList,
      /*CommandInfo[] commandList*/commandInfos,
      /*com.siemens.fsp.epos.tl.Discipline discipline*/Discipline.FIRE,
      /*com.siemens.fsp.epos.tl.ElementCategory elementCategory*/ElementCategory.CAUSE_SOUNDER,
      /*String name*/"CauseIncidentNacUniBaseElem",
      /*boolean abstractType*/false,
      /*int index*/16
    );
  }

  /**
   * Replaces any arrays featureArray already held with fresh ones sized by this class's counts. It
   * then fills in defaults through the overridable initDerivedPropertiesArrays, so a subclass
   * override also runs here.
   */
  private void initArrays() {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);
    initDerivedPropertiesArrays();
  }

  /**
   * The parent's defaults are applied first. Then this class sets threshold to 1 and withSubtree
   * to true.
   */
  protected void initDerivedPropertiesArrays() {
    super.initDerivedPropertiesArrays();
    this.featureArray.intProperties[INT_threshold] = 1;
    this.featureArray.booleanProperties[BOOLEAN_withSubtree] = true;
  }

  @Override
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }
  
  /**
   * Subclasses call this to obtain the parent lists they extend, which forces this description to
   * be built first.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }
  
  public String[] getSuperElements() {
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  public int getThreshold() {
    return this.featureArray.intProperties[INT_threshold];
  }

  public boolean getWithSubtree() {
    return this.featureArray.booleanProperties[BOOLEAN_withSubtree];
  }

  /**
   * Holds the instance lock. An unchanged value returns true without persisting or notifying.
   * Otherwise the new value is written before persisting. If persisting fails, the method returns
   * false with the new value still in the array and no watches notified.
   */
  public final boolean setThreshold(int value) {
    synchronized (this) {
      if (value == this.featureArray.intProperties[INT_threshold]) {
        return true;
      }
      this.featureArray.intProperties[INT_threshold] = value;
      if (!this.storePersistentValue(this.getElementTypeDescription().getPropertyList()[10], 10)) {
        return false;
      }
      this.notifyElementWatches();
      return true;
    }
  }
  
  /**
   * Follows the same steps as setThreshold, for boolean slot 0 and property list entry 11.
   */
  public final boolean setWithSubtree(boolean value) {
    synchronized (this) {
      if (value == this.featureArray.booleanProperties[BOOLEAN_withSubtree]) {
        return true;
      }
      this.featureArray.booleanProperties[BOOLEAN_withSubtree] = value;
      if (!this.storePersistentValue(this.getElementTypeDescription().getPropertyList()[11], 11)) {
        return false;
      }
      this.notifyElementWatches();
      return true;
    }
  }

  
  /**
   * Adds no commands beyond those of CauseIncidentElem.
   */
  public interface Commands extends CauseIncidentElem.Commands {
   
  }
}
