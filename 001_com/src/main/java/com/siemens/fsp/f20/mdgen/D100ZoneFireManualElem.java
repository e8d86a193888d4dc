/*
 * Describes a concrete manual fire zone type that extends D100ZoneFireElem by one child group,
 * incidentAlarm, at index 8. Its own static description is built lazily like the parent's, by
 * appending that group to D100ZoneFireElem's merged description and registering the same command
 * list again. A public constructor chains through this class's protected constructor to the
 * parent's, so the parent's description and then this class's exist before the arrays are sized
 * for nine groups and filled from a map, a decode buffer or not at all.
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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class D100ZoneFireManualElem extends D100ZoneFireElem {
	/**
	 * Used by this class's initArrays in place of the parent's; they repeat the parent's counts
	 * except the child group count, raised from 8 to 9 to make room for index 8.
	 */
	private static final int INT_PROPERTIES_COUNT = 4;
	private static final int SHORT_PROPERTIES_COUNT = 1;
	private static final int LONG_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 5;
	private static final int CHILD_GROUPS_COUNT = 9;

	/**
	 * The index right after the parent's highest, 7; it is also passed into the group's
	 * description.
	 */
	protected static final int childGroup_incidentAlarm = 8;

	/**
	 * Adds D100ZoneFireElem to the names listed by the parent; getSuperElements below returns a
	 * copy of this array.
	 */
	private static final String[] superElements = {"D100ZoneFireManualElem", "ApplicationObjectInterface", "D100ZoneFireElem", "EposElement", "HostedElement", "LegacyElement", "LegacyZoneElem", "ReferenceableInterface", "ZoneInterface"};

	/**
	 * Hides the parent's private field of the same name, so both descriptions exist side by side.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Separate from the parent's cache; filled the first time this class builds its child group
	 * description.
	 */
	static Class dsElementClass ;

	/**
	 * super() runs D100ZoneFireElem's protected constructor, which builds the parent description
	 * if needed but allocates no arrays; this class then builds its own description.
	 */
	protected D100ZoneFireManualElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription() ;
		}
	}

	/**
	 * The arrays come from this class's private initArrays, with nine child group slots, since the
	 * D100ZoneFireElem constructor reached through this() allocates none.
	 */
	public D100ZoneFireManualElem(Map propertiesAndReferences) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	public D100ZoneFireManualElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	public D100ZoneFireManualElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	/**
	 * The parent lists come from D100ZoneFireElem.elementTypeDescription(), which builds that
	 * description first if needed; with N parent groups the merged child group list has N + 1
	 * entries, incidentAlarm last.
	 */
	private static void createElementTypeDescription() {

		// this type adds no own property or reference descriptions to the inherited ones

		PropertyDescription[] propertyList = {
        };
		ReferenceDescription[] referenceList = {
        };
		// The only group this class adds; dsElementClass here is this class's own field, filled
		// through its own loadClass.
		ChildGroupDescription[] childGroupList = {
				AbstractDsElement.elementServices.createChildGroupDescription("incidentAlarm", FeatureCategory.CONFIG, "IncidentLegacyAlarmFireManualElem", true, 1, 1, false, D100ZoneFireManualElem.childGroup_incidentAlarm, 18, dsElementClass == null ? (dsElementClass = D100ZoneFireManualElem.loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup())
        };
		// Repeated in full because the command list is not merged from the parent's description.
		CommandInfo[] commandInfos = {
				CommandPoolImpl.N_ABSCHALTEN,
				CommandPoolImpl.N_ALARM_AB,
				CommandPoolImpl.N_AL_ENTNEHM,
				CommandPoolImpl.N_AL_PROJ,
				CommandPoolImpl.N_AL_ZUORD,
				CommandPoolImpl.N_AUSK_EO,
				CommandPoolImpl.N_ERKZEIT_ABBR,
				CommandPoolImpl.N_MAN_AUSLOESEN,
				CommandPoolImpl.N_OEAL_ENTNEHM,
				CommandPoolImpl.N_OEAL_PROJ,
				CommandPoolImpl.N_OEAL_ZUORD,
				CommandPoolImpl.N_PHYSIK_AUS,
				CommandPoolImpl.N_RAL_ENTNEHM,
				CommandPoolImpl.N_RAL_PROJ,
				CommandPoolImpl.N_RAL_ZUORD,
				CommandPoolImpl.N_REV_AUS,
				CommandPoolImpl.N_REV_EIN,
				CommandPoolImpl.N_REV_LOE,
				CommandPoolImpl.N_RUECKSTELLEN,
				CommandPoolImpl.N_STOERUNG_AB,
				CommandPoolImpl.N_UE_ENTNEHM,
				CommandPoolImpl.N_UE_PROJ,
				CommandPoolImpl.N_UE_ZUORD,
				CommandPoolImpl.N_ZUSCHALTEN,
				CommandPoolImpl.N_ZU_INIT,
				CommandPoolImpl.rqGetActiveChannels
        };
		PropertyDescription[] fatherProperties = D100ZoneFireElem.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
		ReferenceDescription[] fatherReferences = D100ZoneFireElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		ChildGroupDescription[] fatherChildGroups = D100ZoneFireElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    		// Registers the merged lists under this class's name as a FIRE-discipline ZONE type.
    		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.ZONE, "D100ZoneFireManualElem", false, 20);
    }

	private void initArrays() {
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		initDerivedPropertiesArrays();
	}

	/**
	 * Overrides the parent's getter so instances of this class report this description rather than
	 * D100ZoneFireElem's.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return D100ZoneFireManualElem.elementTypeDescription;
	}

	/**
	 * Used by addToIncidentAlarm and removeFromIncidentAlarm; builds the description on first
	 * call.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (D100ZoneFireManualElem.elementTypeDescription == null) {
			D100ZoneFireManualElem.createElementTypeDescription();
		}
		return D100ZoneFireManualElem.elementTypeDescription;
	}

	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/**
	 * Reads slot 8, which exists because this class's initArrays allocated nine child group slots.
	 */
	public IncidentLegacyAlarmFireManualElem getIncidentAlarm() {
		return (IncidentLegacyAlarmFireManualElem) featureArray.childGroupList.getSingle(childGroup_incidentAlarm);
	}

	public int addToIncidentAlarm(IncidentLegacyAlarmFireManualElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAlarm));
	}

	public int removeFromIncidentAlarm(IncidentLegacyAlarmFireManualElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAlarm));
	}

	/**
	 * Same conversion as the parent's loadClass; createElementTypeDescription calls it by this
	 * class's name.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}


	/**
	 * Adds no constants; the inherited ones already cover every command registered in
	 * createElementTypeDescription.
	 */
	public interface Commands extends D100ZoneFireElem.Commands {
	}

}
