/*
 * Models one generated incident element type in the fire discipline that changes IncidentElem only
 * by supplying its own descriptions for the event category and event text id properties. The
 * static ElementTypeDescription is assembled lazily by createElementTypeDescription out of copies
 * of the parent's lists and is then reused by every instance. Public constructors chain to the
 * protected constructor to make sure the description exists. They then allocate the per-instance
 * feature arrays and either set values from a map, decode a buffer, or leave everything unset.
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
 * <B>Class IncidentInfoExtinguishingPreactivateElem</B>:
 * <BR>
 * This class was generated for package f20.<BR>
 */
public class IncidentInfoExtinguishingPreactivateElem extends IncidentElem {

	/**
	 * Introduces no commands of its own beyond IncidentElem.Commands, which agrees with the empty
	 * commandInfos array passed to the type description.
	 */
	public static interface Commands extends IncidentElem.Commands {
	}
	
  /**
   * Array lengths that initArrays uses for the boolean and object values of each instance.
   */
  private final static int BOOLEAN_PROPERTIES_COUNT = 2;
  private final static int OBJECT_PROPERTIES_COUNT = 4;
  /**
   * A single description per class; null until the first constructor or static accessor call
   * creates it.
   */
  private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * The public constructors call this one first so that the shared description is in place
	 * before instance setup; the feature arrays are allocated by them afterwards.
	 */
	protected IncidentInfoExtinguishingPreactivateElem(DsElementInitializerObject dsElementInitializerObject)  {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null)
      createElementTypeDescription();
  }

  /**
   ** Constructor for a <i>IncidentInfoExtinguishingPreactivateElem</i> element with field initialization.<br>
   *
   * @param propertiesAndReferences A map containing the values of the properties and references configured to be
   * initialized with this configuration.
   *
   * @throws QuickletException If a non-recoverable error occurs.
   */
  public IncidentInfoExtinguishingPreactivateElem(final Map propertiesAndReferences)  throws QuickletException {
    this(dsElementInitializerObject);
    // Allocating first means setFields writes into fresh arrays of the sizes above; the decode
    // constructor follows the same order before calling decode.
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   ** Decode constructor for a <i>IncidentInfoExtinguishingPreactivateElem</i> element.<br>
   *
   * @param buffer A <code>DecodeData</code> managing a buffer with the
   * state and configuration data in encoded (serialized) form.
   *
   * @throws QuickletException If a non-recoverable error occurs.
   */
  public IncidentInfoExtinguishingPreactivateElem(final DecodeData buffer)  throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   ** No-parameters constructor for a <i>IncidentInfoExtinguishingPreactivateElem</i> element without field initialization.<br>
   *
   * <b>WARNING</b>If this constructor is used, you must set all
   * mandatory properties!.<br>
   *
   * @throws QuickletException If a non-recoverable error occurs.
   */
  public IncidentInfoExtinguishingPreactivateElem()   throws QuickletException {
    // No property gets a value here, so the mandatory ones must be set by the caller afterwards.
    this(dsElementInitializerObject);
    initArrays();
  }


  /**
   * Returns the ElementTypeDescription of the IncidentInfoExtinguishingPreactivateElem. Calling the method will create a new ElementTypeDescription
   * for class IncidentInfoExtinguishingPreactivateElem if it doesn't exist yet.
   * @return the ElementTypeDescription
   */
  public static ElementTypeDescription elementTypeDescription(){
    // Gives access to the description without an instance; the null check matches the one in the
    // protected constructor.
    if (elementTypeDescription == null)
      createElementTypeDescription();
    return elementTypeDescription; 

  }

  /**
   * The steps run in order: make the own property descriptions, merge them into copies of the
   * parent's property, reference and child-group lists, then create the description through
   * elementServices. It depends on IncidentElem.elementTypeDescription() being available, since
   * that is read three times.
   */
  private static void createElementTypeDescription(){

    // Parent property indices replaced by the two own descriptions, which keeps the merged list
    // from growing.
    int[] overwrittenPropertyIndexList = { 0,1 };
    PropertyDescription[] propertyList = new PropertyDescription[2];
    // No references or child groups of its own, so the merged arrays below hold just the parent's
    // entries.
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    //------ put properties -----
    try {
      // Event category: EVENTCATEGORY type in the CONFIG category, with the event-category codec
      // and EventCategory.INFO_OTHER given last.
      propertyList[0] = elementServices.createPropertyDescription("eventCategory",
                                                                  ElementPropertyType.EVENTCATEGORY,
                                                                  FeatureCategory.CONFIG,
                                                                  false,
                                                                  false,
                                                                  1,
                                                                  1,
                                                                  false,
                                                                  2,
                                                                  6,
                                                                  EventCategory.class,
                                                                  elementServices.getFeatureCodecEventCategory(),
                                                                  EventCategory.INFO_OTHER);
      // Event text: TEXTID type in the CONFIG category, with the String codec and this incident's
      // text id given last.
      propertyList[1] = elementServices.createPropertyDescription("eventText",
                                                                  ElementPropertyType.TEXTID,
                                                                  FeatureCategory.CONFIG,
                                                                  false,
                                                                  true,
                                                                  1,
                                                                  1,
                                                                  false,
                                                                  3,
                                                                  7,
                                                                  String.class,
                                                                  elementServices.getFeatureCodecString(),
                                                                  "incidents.InfoExtinguishingPreactivate");

    } catch (RuntimeException e) {
      // A RuntimeException raised while creating either description is turned into a message
      // naming this class, logged at ERROR and thrown again. The static field therefore remains
      // null and the constructor or accessor that began the build fails.
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                  new String[] { "IncidentInfoExtinguishingPreactivateElem" }, e);
      log.logp(Level.ERROR, "IncidentInfoExtinguishingPreactivateElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }

		CommandInfo[] commandInfos     = new CommandInfo[0];

    PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
		// The merged size is parent plus own minus replaced properties; for a parent with 6
		// properties that is 6 + 2 - 2 = 6, so the merged list matches the parent's length.
		List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
				fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length
				- overwrittenPropertyIndexList.length]);
		ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
		// Parent references are copied first, followed by the own ones; with none here, 2 parent
		// references produce a 2-slot array.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    /**
     * Create element type description...
     */
    elementTypeDescription =
        elementServices.createElementTypeDescription(newPropertyList,
                                                     newReferenceList,
                                                     newChildGroupList,
                                                     commandInfos,
                                                     Discipline.FIRE,
                                                     ElementCategory.UNDEFINED,
                                                     "IncidentInfoExtinguishingPreactivateElem",
                                                     true,
                                                     8);
  }

  /**
   * Initialize arrays for various ElementPropertyTypes
   */
  private void initArrays() {
    // Each instance is given new arrays of 2 booleans and 4 objects.
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    initDerivedPropertiesArrays();
  }


	/**
	 * Returns the static field without checking for null. This works because any instance was
	 * created through the protected constructor, which built the description beforehand.
	 */
	public ElementTypeDescription getElementTypeDescription(){
    return elementTypeDescription;
  }

	/**
	 * Always true, whatever the instance holds.
	 */
	public boolean isShareable() {
		return true;
  }

}
