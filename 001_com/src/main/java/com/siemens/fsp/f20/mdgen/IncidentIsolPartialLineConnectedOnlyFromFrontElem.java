/*
 * Models the incident element type tagged with EventCategory.ISOL_PARTIAL and the text key
 * "incidents.IsolPartialLineConnectedOnlyFromFront", built on the parent incident description. An
 * event-category description and an event-text description are merged over the parent's
 * properties, while references and child groups are copied from the parent with nothing added.
 * That merged description is built once, lazily, and stored in a static field, so all instances
 * and the static accessor return the same object. Every public constructor chains through the
 * protected constructor to guarantee the description, then allocates per-instance feature arrays
 * and optionally loads them from a property map or a decode buffer.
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

public class IncidentIsolPartialLineConnectedOnlyFromFrontElem extends IncidentElem {
    public interface Commands extends IncidentElem.Commands {
    }

    /**
     * Per-instance sizes: four object slots and two boolean slots, allocated in initArrays.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;


    /**
     * Static and shared; null only until the first call to createElementTypeDescription.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * Cached Class values; each is resolved on first need by classForName and reused afterward.
     */
    static Class stringClass;
    static Class eventCategoryClass;


    /**
     * Needs the parent description from IncidentElem.elementTypeDescription() for properties,
     * references and child groups alike.
     */
    private static void createElementTypeDescription() {
        // BOOLEAN_PROPERTIES_COUNT (2) merely sets the length of this two-entry list: event
        // category at 0, event text at 1.
        PropertyDescription[] propertyList = new PropertyDescription[BOOLEAN_PROPERTIES_COUNT];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        // If either description throws a RuntimeException, the failure is logged at ERROR with the
        // class name and a new RuntimeException with only the message is thrown;
        // NoClassDefFoundError from classForName is not a RuntimeException and propagates as is.
        try {
            propertyList[0] = elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6, eventCategoryClass == null ? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass, elementServices.getFeatureCodecEventCategory(), EventCategory.ISOL_PARTIAL);
            propertyList[1] = elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 7, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, elementServices.getFeatureCodecString(), "incidents.IsolPartialLineConnectedOnlyFromFront");
        } catch (RuntimeException re) {
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"IncidentIsolPartialLineConnectedOnlyFromFrontElem"}, re);
            log.logp(Level.ERROR, "IncidentIsolPartialLineConnectedOnlyFromFrontElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        
        // Target size is fatherProperties.length + 2 - 2, the parent's own count: with 7 parent
        // properties the merged array also holds 7.
        int[] overwrittenPropertyIndexList = new int[] {0, 1};
        CommandInfo[] commandInfos = new CommandInfo[0];
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = (PropertyDescription[]) copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length).toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        // No own references, so the new array holds the parent's entries and nothing more; 2
        // parent references give length 2.
        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];

        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // Child groups are merged the same way, the parent's first, then an empty own list.
        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];

        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Setting the static field here is what stops the constructor and accessor from rebuilding
        // on later calls.
        elementTypeDescription = elementServices.createElementTypeDescription(
        	newPropertyList, 
        	newReferenceList, 
        	newChildGroupList, 
        	commandInfos, 
        	Discipline.FIRE, 
        	ElementCategory.UNDEFINED, 
        	"IncidentIsolPartialLineConnectedOnlyFromFrontElem", 
        	true, 
        	8);
    }


    /**
     * Entry point for the public constructors; ensures the shared description before the instance
     * is set up further.
     */
    protected IncidentIsolPartialLineConnectedOnlyFromFrontElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);

        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Arrays are created first, then the map's properties and references are applied.
     */
    public IncidentIsolPartialLineConnectedOnlyFromFrontElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Arrays are created first, then filled by decoding the buffer.
     */
    public IncidentIsolPartialLineConnectedOnlyFromFrontElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public IncidentIsolPartialLineConnectedOnlyFromFrontElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Allocates this instance's boolean and object arrays and then the derived-property arrays via
     * initDerivedPropertiesArrays.
     */
    private void initArrays() {
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }

    /**
     * Returns the shared static description, already built by the time any constructor has
     * finished.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Lazily builds the description, so it can be read before any instance exists.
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
     * Rethrows a missing class as NoClassDefFoundError, an unchecked Error, so the inline lookups
     * in the static builder need no checked handling.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

}
