/*
 * Defines an incident element type that reuses IncidentElem's schema but redefines its
 * eventCategory and eventText properties, with defaults EventCategory.FAULT_OTHER and the text id
 * "incidents.FaultRs485Port". The merged ElementTypeDescription lives in a static field that is
 * built lazily, either by the protected constructor or by the static elementTypeDescription()
 * accessor. The public constructors all chain to the protected one, then size the feature arrays
 * through initArrays, and then fill them from a map, fill them from a decoded buffer, or leave
 * them as they are.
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

public class IncidentFaultRs485PortElem extends IncidentElem {

	private static final int BOOLEAN_PROPERTIES_COUNT = 2;
	private static final int OBJECT_PROPERTIES_COUNT = 4;
	/**
	 * One description is shared by every instance; it is set only when
	 * createElementTypeDescription completes, so a failure in any step leaves it null and a later
	 * call builds it again.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	/**
	 * Class objects loaded through loadClass on first use and kept for later calls.
	 */
	static Class eventCategoryClass, stringClass;

	/**
	 * All public constructors pass through here, which ensures the description exists before any
	 * instance is finished.
	 */
	protected IncidentFaultRs485PortElem(final DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}
  
    public IncidentFaultRs485PortElem(final Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        // The arrays are sized before setFields runs, so the map's values are applied to them
        // rather than being replaced by them afterwards.
        initArrays();
        setFields(propertiesAndReferences);
    }
  
    public IncidentFaultRs485PortElem(final DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }


	public IncidentFaultRs485PortElem() throws QuickletException  {
		this(dsElementInitializerObject);
		initArrays();
	}
	
	private static void createElementTypeDescription() {
		// Indices 0 and 1 of the parent's properties are declared overwritten, so the two
		// definitions below take their places instead of being appended.
		final int[] overwrittenPropertyIndexList = { 0, 1, 
		};
		final PropertyDescription[] propertyList = new PropertyDescription[2];
		final ReferenceDescription[] referenceList = new ReferenceDescription[0];
		final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		try {
			// If the class lookup in this argument list fails, it throws NoClassDefFoundError,
			// which escapes the RuntimeException handler because it is an Error.
			propertyList[0] = elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false,
					false, 1, 1, false, 2, 6, (eventCategoryClass == null ? (eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass), elementServices.getFeatureCodecEventCategory(),
					EventCategory.FAULT_OTHER);
			propertyList[1] = elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true, 1,
					1, false, 3, 7, (stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass), elementServices.getFeatureCodecString(), "incidents.FaultRs485Port");
		} catch (RuntimeException e) {
			// Formats a message naming this class, logs it at ERROR, and rethrows it as a fresh
			// RuntimeException holding only the message.
			final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "IncidentFaultRs485PortElem" }, e);
			log.logp(Level.ERROR, "IncidentFaultRs485PortElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}
		
		final CommandInfo[] commandInfos = new CommandInfo[0];

		// merge the parent's properties, references and child groups with this element's own
		final PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
		// The merged count is the parent count plus 2 minus 2. A parent with 7 properties, for
		// example, yields 7 merged entries, two of them redefined here.
		final List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
				fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		// The cast holds because toArray returns an array of the supplied runtime type; giving it
		// the exact size lets it fill that same array.
		final PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

		final ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
		// No references are added, so this concatenation only copies the parent's list; the child
		// groups below work the same way.
		final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		final ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
		final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos,
				Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentFaultRs485PortElem", true, 8);
	}
	
	private void initArrays() {
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties  = new Object[OBJECT_PROPERTIES_COUNT];
		initDerivedPropertiesArrays();
	}

	/**
	 * Safe from null here, because the constructor already built the description.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}
	
	/**
	 * Builds the schema on first call, so it can be read without creating an instance, as done
	 * below for IncidentElem.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	public boolean isShareable() {
		return true;
	}
	
	public interface Commands extends IncidentElem.Commands {}
	
	// ** Static delayed class load support **
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (final ClassNotFoundException e) {
            // Rethrows as an Error, so neither createElementTypeDescription nor its callers have
            // to handle a checked exception.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
