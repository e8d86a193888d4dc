/*
 * Defines the incident element type whose event category is INFO_SILENCED_SOUNDER and whose event
 * text key is "incidents.IsolPartialAreaSounderDeactivated", layered on the parent incident
 * description. Its two property descriptions are merged over the parent's, while the parent's
 * references and child groups are carried over unchanged because this type adds none. The merged
 * description is created lazily, by the first constructor or the first static accessor call, and
 * stored in a static field that all instances share. Public constructors go through the protected
 * one so the description exists, then allocate fresh feature arrays and optionally fill them from
 * a map or a decode buffer.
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

public class IncidentIsolPartialAreaSounderDeactivatedElem extends IncidentElem {
    public interface Commands extends IncidentElem.Commands {
    }

    /**
     * Sizes of the per-instance object and boolean arrays allocated in initArrays.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;


    /**
     * Null until the first build; after that every instance and the static accessor return this
     * same object.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * Looked up through classForName on the first build only; later builds reuse the stored Class.
     */
    static Class stringClass;
    static Class eventCategoryClass;


    /**
     * Depends on IncidentElem.elementTypeDescription() for the parent property, reference and
     * child-group lists.
     */
    private static void createElementTypeDescription() {
        // Two slots, reusing BOOLEAN_PROPERTIES_COUNT as the size: index 0 is the event category,
        // index 1 the event text.
        PropertyDescription[] propertyList = new PropertyDescription[BOOLEAN_PROPERTIES_COUNT];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        // A RuntimeException from either description is logged at ERROR under this class name and
        // rethrown as a new RuntimeException holding just the message; NoClassDefFoundError is an
        // Error and escapes this catch.
        try {
            propertyList[0] = elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6, eventCategoryClass == null ? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass, elementServices.getFeatureCodecEventCategory(), EventCategory.INFO_SILENCED_SOUNDER);
            propertyList[1] = elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 7, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, elementServices.getFeatureCodecString(), "incidents.IsolPartialAreaSounderDeactivated");
        } catch (RuntimeException re) {
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"IncidentIsolPartialAreaSounderDeactivatedElem"}, re);
            log.logp(Level.ERROR, "IncidentIsolPartialAreaSounderDeactivatedElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        
        // Two new descriptions with two overwritten indices leave the size unchanged:
        // fatherProperties.length + 2 - 2, so 6 parent properties give 6 merged ones.
        int[] overwrittenPropertyIndexList = new int[] {0, 1};
        CommandInfo[] commandInfos = new CommandInfo[0];
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = (PropertyDescription[]) copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length).toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        // With an empty own list, the result is a same-length copy of the parent's references,
        // e.g. 4 in, 4 out.
        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];

        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // Child groups follow the same pattern: the parent's entries first, then zero entries of
        // this type.
        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];

        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Once stored, this static value makes the null checks elsewhere skip rebuilding.
        elementTypeDescription = elementServices.createElementTypeDescription(
        	newPropertyList, 
        	newReferenceList, 
        	newChildGroupList, 
        	commandInfos, 
        	Discipline.FIRE, 
        	ElementCategory.UNDEFINED, 
        	"IncidentIsolPartialAreaSounderDeactivatedElem", 
        	true, 
        	8);
    }


    /**
     * The constructor all others delegate to; it builds the shared description before any instance
     * state is used.
     */
    protected IncidentIsolPartialAreaSounderDeactivatedElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);

        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Arrays are allocated before the map's values are applied.
     */
    public IncidentIsolPartialAreaSounderDeactivatedElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Arrays are allocated before the buffer is decoded into them.
     */
    public IncidentIsolPartialAreaSounderDeactivatedElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public IncidentIsolPartialAreaSounderDeactivatedElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Gives this instance its own boolean and object arrays, then calls
     * initDerivedPropertiesArrays for the derived ones.
     */
    private void initArrays() {
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }

    /**
     * Always non-null here, since construction builds the description first.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Builds on first call, so callers can get the description without creating an instance.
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
     * Wraps the checked ClassNotFoundException as NoClassDefFoundError for use inside the inline
     * Class lookups in createElementTypeDescription.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

}
