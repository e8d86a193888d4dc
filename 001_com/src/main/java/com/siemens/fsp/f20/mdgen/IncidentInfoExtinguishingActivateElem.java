/*
 * Describes one incident element type of the fire discipline that adds nothing to IncidentElem
 * except new descriptions for its first two configuration properties, an event category and an
 * event text id. One static ElementTypeDescription is built lazily by createElementTypeDescription
 * from the parent's lists and is shared by all instances. Each public constructor passes through
 * the protected one, which triggers that build. It then sizes the instance's feature arrays and
 * either fills them from a map, decodes them from a buffer, or leaves them unset.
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
 * <B>Class IncidentInfoExtinguishingActivateElem</B>:
 * <BR>
 * This class was generated for package f20.<BR>
 */
public class IncidentInfoExtinguishingActivateElem extends IncidentElem {

	/**
	 * No commands are added beyond IncidentElem.Commands, which matches the empty commandInfos
	 * array used when the type description is built.
	 */
	public static interface Commands extends IncidentElem.Commands {
	}
	
  /**
   * Slot counts for featureArray.booleanProperties and, below, featureArray.objectProperties,
   * applied to each instance by initArrays.
   */
  private final static int BOOLEAN_PROPERTIES_COUNT = 2;
  private final static int OBJECT_PROPERTIES_COUNT = 4;
  /**
   * Shared by all instances; it stays null until the first construction or the first call of the
   * static accessor builds it.
   */
  private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Every public constructor chains here first, so the shared description exists before any
	 * instance state is set; sizing the feature arrays is left to the callers.
	 */
	protected IncidentInfoExtinguishingActivateElem(DsElementInitializerObject dsElementInitializerObject)  {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null)
      createElementTypeDescription();
  }

  /**
   ** Constructor for a <i>IncidentInfoExtinguishingActivateElem</i> element with field initialization.<br>
   *
   * @param propertiesAndReferences A map containing the values of the properties and references configured to be
   * initialized with this configuration.
   *
   * @throws QuickletException If a non-recoverable error occurs.
   */
  public IncidentInfoExtinguishingActivateElem(final Map propertiesAndReferences)  throws QuickletException {
    this(dsElementInitializerObject);
    // Arrays are sized before setFields, so the map values are applied to fresh arrays of the
    // counts above; the decode constructor keeps the same order.
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   ** Decode constructor for a <i>IncidentInfoExtinguishingActivateElem</i> element.<br>
   *
   * @param buffer A <code>DecodeData</code> managing a buffer with the
   * state and configuration data in encoded (serialized) form.
   *
   * @throws QuickletException If a non-recoverable error occurs.
   */
  public IncidentInfoExtinguishingActivateElem(final DecodeData buffer)  throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   ** No-parameters constructor for a <i>IncidentInfoExtinguishingActivateElem</i> element without field initialization.<br>
   *
   * <b>WARNING</b>If this constructor is used, you must set all
   * mandatory properties!.<br>
   *
   * @throws QuickletException If a non-recoverable error occurs.
   */
  public IncidentInfoExtinguishingActivateElem()   throws QuickletException {
    // Leaves all properties unset, which is why callers must set the mandatory ones themselves.
    this(dsElementInitializerObject);
    initArrays();
  }


  /**
   * Returns the ElementTypeDescription of the IncidentInfoExtinguishingActivateElem. Calling the method will create a new ElementTypeDescription
   * for class IncidentInfoExtinguishingActivateElem if it doesn't exist yet.
   * @return the ElementTypeDescription
   */
  public static ElementTypeDescription elementTypeDescription(){
    // Lets callers get the description before any instance exists, using the same null check as
    // the protected constructor.
    if (elementTypeDescription == null)
      createElementTypeDescription();
    return elementTypeDescription; 

  }

  /**
   * Works in three steps: create this class's own property descriptions, merge them with the
   * parent's lists, then pass the merged arrays to elementServices. The parent description must be
   * obtainable here, because it is read three times.
   */
  private static void createElementTypeDescription(){

    // Positions in the parent's property list that the two own descriptions take over.
    int[] overwrittenPropertyIndexList = { 0,1 };
    PropertyDescription[] propertyList = new PropertyDescription[2];
    // The empty reference and child-group lists mean this type adds neither, so the merges below
    // only copy the parent's entries.
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    //------ put properties -----
    try {
      // Event category of type EVENTCATEGORY in the CONFIG category, coded with the event-category
      // codec, with EventCategory.INFO_OTHER passed last.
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
      // Event text of type TEXTID in the CONFIG category, coded as a String, with the text id for
      // this incident passed last.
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
                                                                  "incidents.InfoExtinguishingActivate");

    } catch (RuntimeException e) {
      // A RuntimeException from either description becomes a message naming this class, is logged
      // at ERROR and is rethrown. As a result elementTypeDescription stays null and the
      // constructor or accessor that started the build fails.
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                  new String[] { "IncidentInfoExtinguishingActivateElem" }, e);
      log.logp(Level.ERROR, "IncidentInfoExtinguishingActivateElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }

		CommandInfo[] commandInfos     = new CommandInfo[0];

    PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
		// The merged size is the parent count plus the own count minus the overwritten count, so
		// with a parent of 5 properties the list holds 5 + 2 - 2 = 5 entries, the parent's length.
		List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
				fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length
				- overwrittenPropertyIndexList.length]);
		ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
		// Parent references come first, then the own ones; with none of its own, 3 parent
		// references give a 3-slot array.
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
                                                     "IncidentInfoExtinguishingActivateElem",
                                                     true,
                                                     8);
  }

  /**
   * Initialize arrays for various ElementPropertyTypes
   */
  private void initArrays() {
    // Each instance gets fresh arrays of 2 booleans and 4 objects.
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    initDerivedPropertiesArrays();
  }


	/**
	 * Returns the static field without a null check. This holds because every instance was built
	 * through the protected constructor, which creates the description first.
	 */
	public ElementTypeDescription getElementTypeDescription(){
    return elementTypeDescription;
  }

	/**
	 * Always reports the element as shareable.
	 */
	public boolean isShareable() {
		return true;
  }

}
