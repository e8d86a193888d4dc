/*
 * Describes one kind of incident element by extending the parent incident type's description. Two
 * property descriptions, event category and event text, are built and merged over the parent's
 * property list, while references and child groups are copied from the parent unchanged. The
 * merged description is built once, by the first constructor call or the first call to the static
 * accessor, then kept in a static field shared by every instance. Each public constructor chains
 * to the protected one, which makes sure the description exists, then allocates this instance's
 * feature arrays and fills them from a map or a decode buffer, or leaves them empty.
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

import java.util.Map;

public class IncidentIsolPartialAreaRtElem extends IncidentElem {
    public interface Commands extends IncidentElem.Commands {
    }

    /**
     * Per-instance array sizes used by initArrays: four object slots and two boolean slots.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;


    /**
     * Shared by all instances; null until createElementTypeDescription first runs, then reused.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * Resolved by classForName the first time a description is built and reused on any later
     * build.
     */
    static Class stringClass;
    static Class eventCategoryClass;


    /**
     * Reads IncidentElem.elementTypeDescription() three times, so the parent description must be
     * obtainable whenever this runs.
     */
    private static void createElementTypeDescription() {
        // BOOLEAN_PROPERTIES_COUNT (2) only sizes this list to its two entries, the event category
        // and the event text.
        PropertyDescription[] propertyList = new PropertyDescription[BOOLEAN_PROPERTIES_COUNT];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        // Any RuntimeException while building the two descriptions is logged at ERROR with the
        // class name and rethrown as a new RuntimeException that carries only the message; a
        // NoClassDefFoundError from classForName is an Error and is not caught here.
        try {
            propertyList[0] = elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6, eventCategoryClass == null ? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass, elementServices.getFeatureCodecEventCategory(), EventCategory.ISOL_RTFIRERELATED);
            propertyList[1] = elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 7, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, elementServices.getFeatureCodecString(), "incidents.IsolPartialAreaRt");
        } catch (RuntimeException re) {
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"IncidentIsolPartialAreaRtElem"}, re);
            log.logp(Level.ERROR, "IncidentIsolPartialAreaRtElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        
        // With indices 0 and 1 marked as overwritten, the target size fatherProperties.length + 2
        // - 2 equals the parent's count: a parent with 5 properties gives a merged list of 5.
        int[] overwrittenPropertyIndexList = new int[] {0, 1};
        CommandInfo[] commandInfos = new CommandInfo[0];
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = (PropertyDescription[]) copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length).toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        // This type adds no references, so the new array is the parent's references plus zero
        // entries; 3 parent references give an array of 3.
        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];

        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // Same merge as the references: parent child groups first, then this type's empty list.
        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];

        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Assigning the static field makes the later null checks in the constructor and the
        // accessor skip rebuilding.
        elementTypeDescription = elementServices.createElementTypeDescription(
        	newPropertyList, 
        	newReferenceList, 
        	newChildGroupList, 
        	commandInfos, 
        	Discipline.FIRE, 
        	ElementCategory.UNDEFINED, 
        	"IncidentIsolPartialAreaRtElem", 
        	true, 
        	8);
    }


    /**
     * Every public constructor chains here, so the shared description exists before any instance
     * is used.
     */
    protected IncidentIsolPartialAreaRtElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);

        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Allocates fresh feature arrays first, then applies the given map to them.
     */
    public IncidentIsolPartialAreaRtElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Same order as the map constructor, but the values come from decoding the buffer.
     */
    public IncidentIsolPartialAreaRtElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public IncidentIsolPartialAreaRtElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Replaces this instance's arrays in featureArray, then lets initDerivedPropertiesArrays set
     * up the derived ones.
     */
    private void initArrays() {
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }

    /**
     * Non-null for any constructed instance, because the protected constructor builds the
     * description first.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Static counterpart usable without an instance; builds the description on its first call.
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

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError so it can be raised from
     * the inline lookups in the static builder.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

}
