/*
 * Describes a fire-discipline incident element type built on the parent legacy incident that
 * overrides two parent properties. eventCategory gets the value
 * EventCategory.INFO_OPMODE_UNMANNED, and eventText gets the text key
 * incidents.LegacyInfoOpmodeUnmanned. A single static type description is created lazily by the
 * first constructor or by the static elementTypeDescription() accessor. It merges the parent's
 * property, reference and child-group lists with these overrides. Each public constructor chains
 * through the protected one to ensure the description, allocates the instance property arrays,
 * then fills them from a map or a decode buffer or leaves them unset.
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

public class IncidentLegacyInfoOpmodeUnmannedElem extends IncidentLegacyElem {

    public static interface Commands extends IncidentLegacyElem.Commands {

    }

    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    /**
     * Null until createElementTypeDescription completes; if the build throws, it stays null and
     * the next caller retries the build.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    protected IncidentLegacyInfoOpmodeUnmannedElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Builds the shared description before the first instance, so getElementTypeDescription
        // can return it unchecked.
        if (elementTypeDescription==null) createElementTypeDescription();
    }

    public IncidentLegacyInfoOpmodeUnmannedElem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);

        // Must precede setFields so the property arrays exist when the map's values are stored.
        initArrays();

        setFields(propertiesAndReferences);
    }

    public IncidentLegacyInfoOpmodeUnmannedElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);

        initArrays();

        decode(buffer);
    }

    public IncidentLegacyInfoOpmodeUnmannedElem() throws QuickletException {
        this(dsElementInitializerObject);

        initArrays();
    }

    private static void createElementTypeDescription() {
        // Two parent slots, 0 and 1, are overridden, matching the two entries of propertyList.
        final int[] overwrittenPropertyIndexList = {0, 1};

        PropertyDescription[] propertyList = new PropertyDescription[2];
        ReferenceDescription[] referenceList = {};
        ChildGroupDescription[] childGroupList = {};

        // propertyList: eventCategory:EVENTCATEGORY
        try {
            // eventCategoryClass is filled on first use and reused afterwards.
            propertyList[0] = elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6, (eventCategoryClass != null ? eventCategoryClass : (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory"))), elementServices.getFeatureCodecEventCategory(), EventCategory.INFO_OPMODE_UNMANNED);
        } catch (RuntimeException e) {
            // Logged with this class name and rethrown; nothing is assigned to
            // elementTypeDescription on this path.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "IncidentLegacyInfoOpmodeUnmannedElem" }, e);
            log.logp(Level.ERROR, "IncidentLegacyInfoOpmodeUnmannedElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // propertyList: eventText:TEXTID
        try {
            // Second override, a TEXTID property typed as String whose last argument is the text
            // key; stringClass caches java.lang.String the same way eventCategoryClass caches
            // EventCategory.
            propertyList[1] = elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 7, (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), elementServices.getFeatureCodecString(), "incidents.LegacyInfoOpmodeUnmanned");
        } catch (RuntimeException e) {
            // Same handling as the first property: log, rethrow, leave the description unset.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "IncidentLegacyInfoOpmodeUnmannedElem" }, e);
            log.logp(Level.ERROR, "IncidentLegacyInfoOpmodeUnmannedElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        CommandInfo[] commandInfos = {};

        PropertyDescription[] fatherProperties = IncidentLegacyElem.elementTypeDescription().getPropertyList();
        // Merged length is parent count + 2 - 2: a parent with N properties still gives N entries,
        // with the first two replaced.
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, (fatherProperties.length + propertyList.length) - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[(fatherProperties.length + propertyList.length) - overwrittenPropertyIndexList.length]);

        ReferenceDescription[] fatherReferences = IncidentLegacyElem.elementTypeDescription().getReferenceList();
        // Own references and child groups are empty, so these merges reproduce the parent's lists
        // in order.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = IncidentLegacyElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        elementTypeDescription =
        elementServices.createElementTypeDescription(newPropertyList,newReferenceList,newChildGroupList,commandInfos,
            Discipline.FIRE, ElementCategory.UNDEFINED,"IncidentLegacyInfoOpmodeUnmannedElem",true,11);
    }

    private void initArrays() {
        // Fresh arrays of 2 boolean and 4 object slots; derived-property arrays are set up after
        // them.
        featureArray.booleanProperties=new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties=new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }

    /*
     * 2: code implementing the getter method
     */

    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Lets callers read this type's layout without an instance, building it first if needed.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription==null) createElementTypeDescription();
        return elementTypeDescription;
    }

    public boolean isShareable() {
        return true;
    }

    /*
     * 3: helping function for dynamic class access
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    static Class eventCategoryClass;
    static Class stringClass;

}
