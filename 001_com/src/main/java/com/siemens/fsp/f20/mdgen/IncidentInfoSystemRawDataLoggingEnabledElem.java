/*
 * Defines an incident element type whose type description is built once, lazily, and shared by all
 * its instances. The description merges the parent incident description with two local properties,
 * eventCategory and eventText, which take over the parent's property slots 0 and 1 and default to
 * the info-system category and a fixed text id. References and child groups come from the parent
 * unchanged. Every public constructor goes through the protected one, which makes sure the
 * description exists. It then allocates the value arrays and applies a property map, a decode
 * buffer or nothing.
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

public class IncidentInfoSystemRawDataLoggingEnabledElem extends IncidentElem{
    /**
     * Every public constructor runs this first, so once any instance exists the description has
     * been built and getElementTypeDescription can return it without a null check.
     */
    protected IncidentInfoSystemRawDataLoggingEnabledElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
        if ( elementTypeDescription == null){ createElementTypeDescription(); }
	}

	/**
	 * The arrays are allocated before setFields runs, so the map is applied to storage of the
	 * declared sizes.
	 */
	public IncidentInfoSystemRawDataLoggingEnabledElem(Map propertiesAndReferences) throws QuickletException {

		this(AbstractDsElement.dsElementInitializerObject);

        initArrays();
        setFields(propertiesAndReferences);
	}

	public IncidentInfoSystemRawDataLoggingEnabledElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);

        initArrays();
		decode(buffer);
	}

	public IncidentInfoSystemRawDataLoggingEnabledElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
	}

	static Class  stringClass;
	static Class  eventCategoryClass;
	/**
	 * Stays null until the first constructor call or the first call to elementTypeDescription(),
	 * and is assigned only after the whole merge has succeeded.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
    private static void createElementTypeDescription() {
    	// These are the parent property positions the two local descriptions take over; two local
    	// entries minus two overwritten indices means the merged list keeps the parent's length.
    	int[] overwrittenPropertyIndexList = {
			0, 1,
      	};

		PropertyDescription[] propertyList = new PropertyDescription[2];
      	ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		// A RuntimeException here is logged at ERROR under this class name and rethrown with the
		// formatted message, leaving elementTypeDescription null so a later call retries the
		// build.
		try {
			// property: eventCategory
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
				"eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6, eventCategoryClass != null ? eventCategoryClass : (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")), AbstractDsElement.elementServices.getFeatureCodecEventCategory(), EventCategory.INFO_SYSTEM);
			// property: eventText
			propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
				"eventText", ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 7, stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")), AbstractDsElement.elementServices.getFeatureCodecString(), "incidents.InfoSystemRawDataLoggingEnabled");
		} catch (RuntimeException e) {
		     String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"IncidentInfoSystemRawDataLoggingEnabledElem"}, e);
			 AbstractDsElement.log.logp(Level.ERROR,
					"IncidentInfoSystemRawDataLoggingEnabledElem", "static()", msg.toString());
			 throw new java.lang.RuntimeException(msg);
		}
  		CommandInfo[] commandInfos = new CommandInfo[0];

		PropertyDescription[] fatherProperties =
			IncidentElem.elementTypeDescription().getPropertyList();
		// The size is worked out as parent length + 2 - 2; for example, a parent with 5 properties
		// gives 5 merged entries.
		List<PropertyDescription> newPropertys = AbstractDsElement.copyFeatureList(
			fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length );
		PropertyDescription[] newPropertyList = newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
		ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[]  newReferenceList =
			new ReferenceDescription[fatherReferences.length +referenceList.length];
		// Parent references come first and the local ones after them; the local array is empty, so
		// the result holds the parent's references in their order.
		System.arraycopy( fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy( referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[]  newChildGroupList =
			new ChildGroupDescription[fatherChildGroups.length +childGroupList.length];
		System.arraycopy( fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy( childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// The field is published only here, after all three merged lists exist, so a failure at
		// any earlier step leaves it null.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
			newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentInfoSystemRawDataLoggingEnabledElem",
			true, 8);
    }

    /**
     * initializes all arrays needed to store the feature values
     */
    private void initArrays() {

	    featureArray.booleanProperties = new boolean[booleanPropertiesCount];
	    featureArray.objectProperties = new Object[objectPropertiesCount];
        initDerivedPropertiesArrays();

    }

	/**
	 *  The number of object-properties inherited by IncidentInfoSystemRawDataLoggingEnabledElem
	 */
 	private static final int objectPropertiesCount = 4;
 	private static final int booleanPropertiesCount = 2;

    /**
     * Unlike the static accessor, this skips the lazy check and relies on the protected
     * constructor having built the description.
     */
    public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
    }
    public static ElementTypeDescription elementTypeDescription() {
		if ( elementTypeDescription == null ) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public boolean isShareable() {
        return true;
    }

	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError so the
	 * lookups can sit inside expressions; that error is not a RuntimeException and so passes
	 * through the catch in createElementTypeDescription.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	public static interface Commands extends IncidentElem.Commands {
	}
}
