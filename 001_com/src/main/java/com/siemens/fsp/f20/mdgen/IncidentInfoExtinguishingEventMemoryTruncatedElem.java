/*
 * Defines a generated incident element type for the fire discipline whose only additions to
 * IncidentElem are replacement descriptions for an event category and an event text id. A single
 * static ElementTypeDescription, shared by all instances, is created on first need by
 * createElementTypeDescription from the parent's property, reference and child-group lists. Each
 * public constructor first chains to the protected constructor so the description exists. It then
 * allocates the instance's feature arrays and afterwards applies a map of values, decodes a
 * buffer, or sets nothing.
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
 * <B>Class IncidentInfoExtinguishingEventMemoryTruncatedElem</B>:
 * <BR>
 * This class was generated for package f20.<BR>
 */
public class IncidentInfoExtinguishingEventMemoryTruncatedElem extends IncidentElem {

	/**
	 * Adds no commands to those of IncidentElem.Commands, in line with the zero-length
	 * commandInfos array given to the type description.
	 */
	public static interface Commands extends IncidentElem.Commands {
	}
	
  /**
   * Sizes of the boolean and object value arrays that initArrays allocates for every instance.
   */
  private final static int BOOLEAN_PROPERTIES_COUNT = 2;
  private final static int OBJECT_PROPERTIES_COUNT = 4;
  /**
   * One description for the whole class; it remains null until a constructor or the static
   * accessor first creates it.
   */
  private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Only this constructor triggers creation of the shared description; the public constructors
	 * call it first and allocate the feature arrays themselves afterwards.
	 */
	protected IncidentInfoExtinguishingEventMemoryTruncatedElem(DsElementInitializerObject dsElementInitializerObject)  {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null)
      createElementTypeDescription();
  }

  /**
   ** Constructor for a <i>IncidentInfoExtinguishingEventMemoryTruncatedElem</i> element with field initialization.<br>
   *
   * @param propertiesAndReferences A map containing the values of the properties and references configured to be
   * initialized with this configuration.
   *
   * @throws QuickletException If a non-recoverable error occurs.
   */
  public IncidentInfoExtinguishingEventMemoryTruncatedElem(final Map propertiesAndReferences)  throws QuickletException {
    this(dsElementInitializerObject);
    // Allocation must come before setFields so the incoming map values land in fresh arrays of the
    // sizes above; decoding follows the same order.
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   ** Decode constructor for a <i>IncidentInfoExtinguishingEventMemoryTruncatedElem</i> element.<br>
   *
   * @param buffer A <code>DecodeData</code> managing a buffer with the
   * state and configuration data in encoded (serialized) form.
   *
   * @throws QuickletException If a non-recoverable error occurs.
   */
  public IncidentInfoExtinguishingEventMemoryTruncatedElem(final DecodeData buffer)  throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   ** No-parameters constructor for a <i>IncidentInfoExtinguishingEventMemoryTruncatedElem</i> element without field initialization.<br>
   *
   * <b>WARNING</b>If this constructor is used, you must set all
   * mandatory properties!.<br>
   *
   * @throws QuickletException If a non-recoverable error occurs.
   */
  public IncidentInfoExtinguishingEventMemoryTruncatedElem()   throws QuickletException {
    // After this no property has a value, so the caller is responsible for setting the mandatory
    // ones.
    this(dsElementInitializerObject);
    initArrays();
  }


  /**
   * Returns the ElementTypeDescription of the IncidentInfoExtinguishingEventMemoryTruncatedElem. Calling the method will create a new ElementTypeDescription
   * for class IncidentInfoExtinguishingEventMemoryTruncatedElem if it doesn't exist yet.
   * @return the ElementTypeDescription
   */
  public static ElementTypeDescription elementTypeDescription(){
    // Allows the description to be obtained without constructing an element; it uses the same null
    // check as the protected constructor.
    if (elementTypeDescription == null)
      createElementTypeDescription();
    return elementTypeDescription; 

  }

  /**
   * First builds the two own property descriptions, then merges them into copies of the parent's
   * lists, and finally asks elementServices for the finished description.
   * IncidentElem.elementTypeDescription() is read three times, so the parent's description must be
   * available when this runs.
   */
  private static void createElementTypeDescription(){

    // Parent property positions that are replaced by the two own descriptions, rather than
    // appended.
    int[] overwrittenPropertyIndexList = { 0,1 };
    PropertyDescription[] propertyList = new PropertyDescription[2];
    // Neither references nor child groups are added here, so the merged arrays below equal the
    // parent's.
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    //------ put properties -----
    try {
      // Event category description: EVENTCATEGORY type, CONFIG category, event-category codec, and
      // EventCategory.INFO_OTHER as the last argument.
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
      // Event text description: TEXTID type, CONFIG category, String codec, and the text id for
      // this incident as the last argument.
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
                                                                  "incidents.InfoExtinguishingEventMemoryTruncated");

    } catch (RuntimeException e) {
      // If building either description throws a RuntimeException, a message naming this class is
      // logged at ERROR and thrown again. The static field then stays null and the triggering
      // constructor or accessor call fails.
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                  new String[] { "IncidentInfoExtinguishingEventMemoryTruncatedElem" }, e);
      log.logp(Level.ERROR, "IncidentInfoExtinguishingEventMemoryTruncatedElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }

		CommandInfo[] commandInfos     = new CommandInfo[0];

    PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
		// The expected merged size is parent properties plus own properties minus replaced ones; a
		// parent with 7 properties gives 7 + 2 - 2 = 7, so the merged list has the parent's
		// length.
		List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
				fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length
				- overwrittenPropertyIndexList.length]);
		ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
		// The new array holds the parent references first and this type's own after them; since
		// there are none, 4 parent references yield a 4-slot copy.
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
                                                     "IncidentInfoExtinguishingEventMemoryTruncatedElem",
                                                     true,
                                                     8);
  }

  /**
   * Initialize arrays for various ElementPropertyTypes
   */
  private void initArrays() {
    // Every instance receives new arrays, 2 booleans and 4 objects, replacing whatever
    // featureArray held.
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    initDerivedPropertiesArrays();
  }


	/**
	 * Reads the static field directly with no null check. Any existing instance passed through the
	 * protected constructor, which has already created the description.
	 */
	public ElementTypeDescription getElementTypeDescription(){
    return elementTypeDescription;
  }

	/**
	 * Reports true for every instance, independent of its state.
	 */
	public boolean isShareable() {
		return true;
  }

}
