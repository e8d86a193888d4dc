/*
 * Defines an incident element type whose event category defaults to TECHNICAL_OTHER and whose
 * event text defaults to "incidents.TechnicalFsdOpen". Its static ElementTypeDescription is built
 * once, on demand, from IncidentElem's description. The two new property descriptions are merged
 * in through copyFeatureList with indices 0 and 1, while parent references and child groups are
 * copied as they are. Every public constructor goes through the protected one to ensure the
 * description, then allocates the feature arrays, and then optionally fills them from a map or a
 * buffer.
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
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * Incident-Element. <br>
 * Technical FSD-open incident (event category TECHNICAL_OTHER).
 */
public class IncidentTechnicalFsdOpenElem extends IncidentElem {
  /**
   * Array lengths that initArrays uses for each instance's boolean and object properties.
   */
  private final static int BOOLEAN_PROPERTIES_COUNT = 2;
  private final static int OBJECT_PROPERTIES_COUNT = 4;

  /**
   * Common path for all public constructors; it builds the static description when it is still
   * null.
   */
  protected IncidentTechnicalFsdOpenElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);

    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }

  }
  
  /**
   * @return - true, references to these elements may be shared
   *           with other elements
   */
  public boolean isShareable() {
    return true;
  }

  /**
   * setFields comes after initArrays so the map's values go into arrays of the right size.
   */
  public IncidentTechnicalFsdOpenElem(Map propertiesAndReferences) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    this.initArrays();
    this.setFields(propertiesAndReferences);
  }

  /**
   * As with the map constructor, the arrays are sized first and then filled by decoding the
   * buffer.
   */
  public IncidentTechnicalFsdOpenElem(DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    this.initArrays();
    this.decode(buffer);
  }

  /**
   * The resulting element has allocated arrays and no values set.
   */
  public IncidentTechnicalFsdOpenElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    this.initArrays();
  }

  /**
   * Creates the static description; only the property-description calls are wrapped in the try
   * that logs and rethrows.
   */
  private static void createElementTypeDescription() {
    PropertyDescription[] propertyDescriptions;
    ReferenceDescription[] refs;
    CommandInfo[] commandInfo;

    int[] overwritePropertys;

    // Passed to copyFeatureList; subtracting their count from the sum keeps the merged size equal
    // to the parent's.
    overwritePropertys = new int[] { 0, 1 };

    // Properties
    propertyDescriptions = new PropertyDescription[2];
    // Empty own references and child groups mean the merged arrays below are copies of the
    // parent's.
    refs = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupDescriptions = new ChildGroupDescription[0];

    try {
      // The EventCategory class is loaded once via loadClass and cached in eventCategoryClass; the
      // default value is TECHNICAL_OTHER.
      propertyDescriptions[0] = AbstractDsElement.elementServices
          .createPropertyDescription("eventCategory",
                                      ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG,
                                      false, false, 1, 1, false, 2, 6, eventCategoryClass == null
                                      ? eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory")
                                      : eventCategoryClass, AbstractDsElement.elementServices.getFeatureCodecEventCategory(), EventCategory.TECHNICAL_OTHER);

      // TEXTID property with a String value class and default key "incidents.TechnicalFsdOpen";
      // its fifth argument is true, whereas eventCategory passes false.
      propertyDescriptions[1] = AbstractDsElement.elementServices.createPropertyDescription("eventText",
                                                                                          ElementPropertyType.TEXTID, FeatureCategory.CONFIG,
                                                                                          false, true, 1, 1, false, 3, 7, stringClass ==null
                                                                                          ? stringClass = loadClass("java.lang.String")
                                                                                          : stringClass, AbstractDsElement.elementServices.getFeatureCodecString(), "incidents.TechnicalFsdOpen");


    }
    catch (RuntimeException e) {
      String[] errorParameters = new String[1];
      errorParameters[0] = "IncidentTechnicalFsdOpenElem";
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, errorParameters, e);
      AbstractDsElement.log.logp(Level.ERROR, "IncidentTechnicalFsdOpenElem", "static()", msg.toString());
      // The rethrown exception holds the message but not e as its cause. The static field is left
      // null, so a later access retries the build.
      throw new RuntimeException(msg);
    }

    // Commands
    commandInfo = new CommandInfo[0];

    // Properties des Vaterelements 'IncidentElem'
    PropertyDescription[] propertys_Father = IncidentElem.elementTypeDescription().getPropertyList();

    // Target size is parent length plus 2 minus 2; for a parent with 4 properties, the merged list
    // and array are sized 4.
    List propertysHelp = AbstractDsElement.copyFeatureList(propertys_Father, propertyDescriptions, overwritePropertys , propertys_Father.length + propertyDescriptions.length - overwritePropertys.length);
    PropertyDescription[] propertys_new = (PropertyDescription[]) propertysHelp.toArray(new PropertyDescription[propertys_Father.length + propertyDescriptions.length - overwritePropertys.length]);

    // Referenzen des Vaterelements 'IncidentElem'
    ReferenceDescription[] references_Father = IncidentElem.elementTypeDescription().getReferenceList();

    // With no own references, the second arraycopy copies zero elements.
    ReferenceDescription[] references_new = new ReferenceDescription[references_Father.length + refs.length];
    System.arraycopy(references_Father, 0, references_new, 0, references_Father.length);
    System.arraycopy(refs, 0, references_new, references_Father.length, refs.length);

    // ChildGroups des Vaterelements 'IncidentElem'
    ChildGroupDescription[] childGroups_Father = IncidentElem.elementTypeDescription().getChildGroupList();

    // Parent child groups are copied first, and this type adds none after them.
    ChildGroupDescription[] childGroups_new = new ChildGroupDescription[childGroups_Father.length + childGroupDescriptions.length];
    System.arraycopy(childGroups_Father, 0, childGroups_new, 0, childGroups_Father.length);
    System.arraycopy(childGroupDescriptions, 0, childGroups_new, childGroups_Father.length, childGroupDescriptions.length);

    // Elementtype
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(propertys_new, references_new, childGroups_new, commandInfo, Discipline.FIRE,
                                                                                        ElementCategory.UNDEFINED, "IncidentTechnicalFsdOpenElem", true, 8);
  }

  /**
   * Each call replaces the arrays with new ones before initDerivedPropertiesArrays runs.
   */
  private void initArrays() {
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

    this.initDerivedPropertiesArrays();
  }

  /**
   * No lazy check is needed here, since the protected constructor has already set the field for
   * any instance.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return IncidentTechnicalFsdOpenElem.elementTypeDescription;
  }

  /**
   * Shared across instances; it stays null until a build completes successfully.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Static accessor that builds the description on first use and returns the cached one
   * afterwards.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (IncidentTechnicalFsdOpenElem.elementTypeDescription == null) {
      IncidentTechnicalFsdOpenElem.createElementTypeDescription();
    }
    return IncidentTechnicalFsdOpenElem.elementTypeDescription;
  }

  /**
   * Commands of <code>IncidentTechnicalFsdOpenElem</code>.
   */
  public static interface Commands extends IncidentElem.Commands {
  }

  /**
   * Rethrows a missing class as NoClassDefFoundError with the original message.
   */
  static Class loadClass(String className) {
      try {
          return Class.forName(className);
      } catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
      }
  }
  
  /**
   * Lazily filled class caches used by createElementTypeDescription.
   */
  static Class eventCategoryClass;
  static Class stringClass;
}
