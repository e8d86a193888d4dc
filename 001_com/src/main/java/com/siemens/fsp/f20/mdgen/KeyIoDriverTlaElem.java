/*
 * Describes a key I/O driver element type that takes everything from KeyIoDriverBaseElem and adds
 * one configuration reference, relatedLed. One ElementTypeDescription is shared by all instances
 * and built lazily, on the first construction or the first call to elementTypeDescription(). It is
 * built by appending this type's own descriptions after the parent's. Each public constructor runs
 * the protected one, then initArrays to size featureArray, and only then fills values from a map
 * or a buffer, or keeps the defaults. Accessors read featureArray, and getSuperElements hands out
 * a copy of the static name list.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Declares no properties and no child groups of its own. The array counts and the relatedLed
 * reference are the only features it adds.
 */
public class KeyIoDriverTlaElem extends KeyIoDriverBaseElem {
  // property type counter
  private final static int INT_PROPERTIES_COUNT    = 3;
  private final static int LONG_PROPERTIES_COUNT   = 1;
  private final static int OBJECT_PROPERTIES_COUNT = 7;
  /**
   * These counts only size featureArray's storage in initArrays. Nothing compares them with the
   * lengths of the merged description lists built below.
   */
  private final static int CHILD_GROUPS_COUNT      = 4;

  // references type counter
  private final static int REFERENCES_COUNT = 1;

  // internal positions of references in the reference-list, getter methods can be used from outside
  protected static final int reference_relatedLed    = 0;

  // static String representation of this elemType and all elemType-members it extends
  private static final String[] superElements = new String[] {"KeyIoDriverTlaElem", // this elemType-class
                                                              "ApplicationObjectInterface",
                                                              "ConfigurationAppendixableInterface",
                                                              "EposElement",
                                                              "FC20Element",
                                                              "KeyIoDriverBaseElem",
                                                              "ReferenceableInterface"
                                                              };
  
  // the static ElementTypeDescription for this Base
  private static ElementTypeDescription elementTypeDescription = null;
  
  // protected constructor
  protected KeyIoDriverTlaElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    // The description is static and shared by every instance, so only the first construction
    // builds it and later ones reuse the cached object.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }
  
  public KeyIoDriverTlaElem(Map propertiesAndReferences) throws QuickletException {
    // The argument to this(...) cannot touch instance state, so dsElementInitializerObject has to
    // be a static member visible here. The delegated constructor makes sure the type description
    // exists before any array is created.
    this(dsElementInitializerObject);
    // setFields writes into featureArray, so its arrays must be sized before the map is applied.
    initArrays();
    setFields(propertiesAndReferences);
  }
  public KeyIoDriverTlaElem(DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    // Decoding fills the arrays that initArrays just created, so the two calls must stay in this
    // order.
    decode(buffer);
  }
  public KeyIoDriverTlaElem() throws QuickletException {
    this(dsElementInitializerObject);
    // With no map or buffer, the element keeps whatever values initArrays and
    // initDerivedPropertiesArrays left in place.
    initArrays();
  }


  /**
   * Builds the merged description. The parent's property, reference and child-group lists come
   * first and this type's entries are appended, so every parent position stays unchanged. This
   * type has no own properties or child groups, so those two merged arrays are plain copies of the
   * parent's; only the reference list grows by one. Example: if the parent lists 2 references,
   * relatedLed ends up at index 2 of the merged list, while reference_relatedLed (0) is its slot
   * in the local array.
   */
  private static void createElementTypeDescription() {
    // this baseType has no properties!
    PropertyDescription[] propertyDescriptions = new PropertyDescription[] {};
    // this baseType has one reference
    ReferenceDescription[] referenceDescriptions = new ReferenceDescription[1];
    // this baseType has no child-groups!
    ChildGroupDescription[] childGroupDescriptions = new ChildGroupDescription[] {};
    // static initializer for reference descriptions
    referenceDescriptions[reference_relatedLed] = elementServices.createReferenceDescription("relatedLed",
                                                                                      FeatureCategory.CONFIG,
                                                                                      "LedTlaBaseElem",
                                                                                      false,
                                                                                      false,
                                                                                      false,
                                                                                      "ConfigLedAnnunciatorTabularElem",
                                                                                      "toggleKey",
                                                                                      true,
                                                                                      false,
                                                                                      0,
                                                                                      1,
                                                                                      true,
                                                                                      0,
                                                                                      10,
                                                                                      elementServices.getFeatureCodecReference());

    // Offers just the one command, rqSetCustomerText. Commands are not merged from the parent
    // here.
    CommandInfo[] commandInfos = new CommandInfo[] {CommandPoolImpl.rqSetCustomerText};
    // now we add all features from our base to our featureDescriptions
    // we add now the property-objects from our base
    PropertyDescription[] fatherPropertyDescriptions = KeyIoDriverBaseElem.elementTypeDescription().getPropertyList();
    // The length is the parent count plus 0 own properties, so the copy below just reproduces the
    // parent list.
    PropertyDescription[] newPropertyDescriptions = new PropertyDescription[fatherPropertyDescriptions.length + propertyDescriptions.length];
    System.arraycopy(fatherPropertyDescriptions, 0, newPropertyDescriptions, 0, fatherPropertyDescriptions.length);
    System.arraycopy(propertyDescriptions, 0, newPropertyDescriptions, fatherPropertyDescriptions.length, propertyDescriptions.length);

    // adding of child- and reference-features from our father
    ReferenceDescription[] fatherReferenceDescriptions = KeyIoDriverBaseElem.elementTypeDescription().getReferenceList();
    // Parent references fill slots 0..n-1 and relatedLed takes slot n of the new array.
    ReferenceDescription[] newReferenceDescriptions = new ReferenceDescription[fatherReferenceDescriptions.length + referenceDescriptions.length];
    System.arraycopy(fatherReferenceDescriptions, 0, newReferenceDescriptions, 0, fatherReferenceDescriptions.length);
    System.arraycopy(referenceDescriptions, 0, newReferenceDescriptions, fatherReferenceDescriptions.length, referenceDescriptions.length);

    // adding of child-groups from father
    ChildGroupDescription[] fatherChildGroupDescriptions = KeyIoDriverBaseElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupDescriptions = new ChildGroupDescription[fatherChildGroupDescriptions.length + childGroupDescriptions.length];
    System.arraycopy(fatherChildGroupDescriptions, 0, newChildGroupDescriptions, 0, fatherChildGroupDescriptions.length);
    System.arraycopy(childGroupDescriptions, 0, newChildGroupDescriptions, fatherChildGroupDescriptions.length, childGroupDescriptions.length);

    // Assigning the static field here is what stops the null checks in the constructor and in
    // elementTypeDescription() from building the description again.
    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyDescriptions,
                                                                          newReferenceDescriptions,
                                                                          newChildGroupDescriptions,
                                                                          commandInfos,
                                                                          Discipline.FIRE,
                                                                          ElementCategory.UNDEFINED,
                                                                          "KeyIoDriverTlaElem",
                                                                          false,
                                                                          16);
  }

  /**
   * Replaces featureArray's storage with freshly sized arrays and lists, dropping any earlier
   * contents. Each constructor therefore runs it exactly once, before any value is set.
   */
  private void initArrays() {
    featureArray.intProperties    = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties   = new long[LONG_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList   = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList    = createList(REFERENCES_COUNT);

    // Runs last, so any defaults it writes land in the arrays just created rather than in missing
    // or stale ones.
    initDerivedPropertiesArrays();
  }

  /**
   * Instance access to the shared description, which any constructor has already built.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * Static access builds the description on demand, so it works before any instance exists. A
   * subclass builder uses it that way, just as this class calls
   * KeyIoDriverBaseElem.elementTypeDescription().
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  public String[] getSuperElements() {
    // The copy keeps callers from changing the shared static name list through the returned array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  
  // **********************************************
  // reference accessors

  public EposObjectId[] getRelatedLed() {
    // Converts the reference slot into object ids. The cast holds only if toArray builds its
    // result with the runtime type of the array passed in.
    return (EposObjectId[])featureArray.referenceList.toArray(new EposObjectId[]{}, reference_relatedLed);
  }

  // ******************************************
  // command-id's this element has to offer

  public interface Commands extends KeyIoDriverBaseElem.Commands 
  {
  }
}
