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
 *
 * The IncidentLegacyAlarmIntrusionBurglaryElem class represents a DS element extending the AbstractDsElement.
 *
 */
public class IncidentLegacyAlarmIntrusionBurglaryElem extends IncidentLegacyElem {

    /* Definitions for the extendable attributes */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    /**
     * The boolean and object slots are sized from these counts, so a property added to the
     * description needs its count raised here too.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    /**
     * Built lazily and shared by all instances; kept apart from the base class field so each
     * subclass has its own description.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    protected IncidentLegacyAlarmIntrusionBurglaryElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);

        // The first instance builds the description if the static accessor has not already done
        // so; the null check is not synchronized.
        if (elementTypeDescription == null)
            createElementTypeDescription();

        }

        /**
	 * Creates a new instance of the IncidentLegacyAlarmIntrusionBurglaryElem class.
	 *
	 * @param prop the hash map with the decoded values to initialize the new instance
     * @throws QuickletException if an error occurred
	 */
	public IncidentLegacyAlarmIntrusionBurglaryElem(Map prop) throws QuickletException {
		// The base class is set up first; setFields then needs the arrays from initArrays.
		this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(prop);
	}

	/**
	 * Creates a new instance of the IncidentLegacyAlarmIntrusionBurglaryElem class.
	 *
	 * @param buffer the buffer to decode the values from
     * @throws QuickletException if an error occurred
	 */
	public IncidentLegacyAlarmIntrusionBurglaryElem(DecodeData buffer) throws QuickletException {
		// Decoding writes into the feature arrays, so initArrays must run before decode.
		this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    	decode(buffer);
	}

	/**
      * Creates a new instance of the IncidentLegacyAlarmIntrusionBurglaryElem class.
      *
      * @throws QuickletException if an error occurred
      */
  public IncidentLegacyAlarmIntrusionBurglaryElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
      	  initArrays();
  }

  static Class eventCategoryClass;

  private static void createElementTypeDescription() {
                                {
    // Replaces base property 0 with eventCategory, so the list length stays that of the base list:
    // base + 1 - 1.
    int overwriteProperties[] = {0};
    PropertyDescription subClassAttributes[] = new PropertyDescription[1];

	ReferenceDescription subClassReferences[] = new ReferenceDescription[0];

    ChildGroupDescription subClassChildGroups[] = new ChildGroupDescription[0];

    // definition of sub class attributes
	try{
	  // A fixed eventCategory value of ALARM_INTRUSION_BURGLARY marks this subclass, while the
	  // discipline passed below is FIRE.
	  subClassAttributes[0]=elementServices.createPropertyDescription("eventCategory",
                                        ElementPropertyType.EVENTCATEGORY,
                                        FeatureCategory.CONFIG,
                                        false, false, 1, 1, false, 2, 6,
                                        eventCategoryClass == null ? eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory") : eventCategoryClass,
                                        elementServices.getFeatureCodecEventCategory(),
                                        EventCategory.ALARM_INTRUSION_BURGLARY);
	}catch(RuntimeException e)
	{
		// Any failure building the property is logged and rethrown, so the type description is
		// never left half built.
		String errInsert = getErrorMessage( ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"IncidentLegacyAlarmIntrusionBurglaryElem"}, e);
		log.logp(Level.ERROR, "IncidentLegacyAlarmIntrusionBurglaryElem", "static()", errInsert.toString());
		throw new RuntimeException(errInsert);
	}// end catch

    // definition of sub class commands
    CommandInfo subClassCommands[] = new CommandInfo[0];

    // get copied subset of base class properties out of the propertyList
    PropertyDescription baseClassPropertyList[] =
        IncidentLegacyElem.elementTypeDescription().getPropertyList();

    // copy base class properties, excluding the overridden ones,
    // all features of this class will be appended
    List copiedBaseClassProperties = copyFeatureList(baseClassPropertyList,
                                                                         subClassAttributes,
                     overwriteProperties,
		     baseClassPropertyList.length+subClassAttributes.length-overwriteProperties.length);

    // Sized as base + sub - overwritten; with a base of n entries this gives n + 1 - 1 = n.
    PropertyDescription propertyList[] = (PropertyDescription[])(copiedBaseClassProperties.toArray(new PropertyDescription[baseClassPropertyList.length+subClassAttributes.length-overwriteProperties.length]));

    // append base class references
    ReferenceDescription baseClassReferenceList[] = IncidentLegacyElem.elementTypeDescription().getReferenceList();
    // Base references come first and are followed by the subclass ones, none here.
    ReferenceDescription referenceDescriptionList[] = new ReferenceDescription[baseClassReferenceList.length+subClassReferences.length];
    System.arraycopy(baseClassReferenceList, 0, referenceDescriptionList,
	     0, baseClassReferenceList.length);
    System.arraycopy(subClassReferences, 0, referenceDescriptionList,
             baseClassReferenceList.length, subClassReferences.length);


    // append base class child groups
    ChildGroupDescription baseClassChildGroupList[] =
              IncidentLegacyElem.elementTypeDescription().getChildGroupList();
    // Child groups are joined the same way: base groups first, then the empty subclass groups.
    ChildGroupDescription childGroupList[] = new ChildGroupDescription[baseClassChildGroupList.length+subClassChildGroups.length];
    System.arraycopy(baseClassChildGroupList, 0, childGroupList,
	     0, baseClassChildGroupList.length);
    System.arraycopy(subClassChildGroups, 0, childGroupList,
             baseClassChildGroupList.length, subClassChildGroups.length);

    // create the descriptions for the sub class
    elementTypeDescription = elementServices.createElementTypeDescription(
      propertyList,
      referenceDescriptionList,
      childGroupList,
      subClassCommands,
      Discipline.FIRE,
      ElementCategory.UNDEFINED,
      "IncidentLegacyAlarmIntrusionBurglaryElem",
      true, 10);
  }
}

  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * Static access builds the description on demand, before any instance exists.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null)
      createElementTypeDescription();
    return elementTypeDescription;
  }

  public boolean isShareable() {
    return true;
  }

      private void initArrays() {
        //init attributes
      featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
      // Replaces any arrays the base constructor set, at the sizes this class declares.
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        initDerivedPropertiesArrays();

        }

  static Class classForName(String s) {
    try {
      return Class.forName(s);
    } catch (ClassNotFoundException e) {
      // A missing class is turned into an Error, which the RuntimeException handler above does not
      // catch.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

public interface Commands extends IncidentLegacyElem.Commands {
	}

}
