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
 * Element type for an active emergency exit incident. It reuses the IncidentElem layout and
 * replaces only the defaults of the first two inherited properties.
 */
public class IncidentActiveEmergencyExitElem extends IncidentElem {


    final private static int BOOLEAN_PROPERTIES_COUNT = 2;
    final private static int OBJECT_PROPERTIES_COUNT = 4;
    static Class eventCategoryClass;
    static Class stringClass;

    //--------------------- ElementTypeDescription ----------------------------
    private static ElementTypeDescription elementTypeDescription = null;


    /**
     * Standard initialization of ElementBase.
     *
     * @param dsElementInitializerObject
     *            The initializer object used for this element.
     */
    protected IncidentActiveEmergencyExitElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Constructor with a Map of properties.
     *
     * @throws QuickletException
     *             as thrown from "setFields".
     *
     * @param propertiesAndReferences
     *            Map of properties to be assigned to the new object.
     */
    public IncidentActiveEmergencyExitElem(Map propertiesAndReferences) throws QuickletException {
        // The protected constructor runs first, so the type description exists before the arrays
        // are sized and the fields are set from the map.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Decoding constructor. Initializes the element from a given binary
     * representation of this element in the DecodeData.
     *
     * @param buffer
     *            A DecodeData containing the binary representation.
     * @throws QuickletException
     *             There was a problem from the decode call.
     */
    public IncidentActiveEmergencyExitElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        // Decoding fills the arrays, so they must be allocated before this call.
        decode(buffer);
    }

    /**
     * Creator to allow subclasses to produce an element without further init.
     *
     * @throws QuickletException
     *             Occurs when creation of the arrays throws an exception.
     */
    public IncidentActiveEmergencyExitElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }



    static private void createElementTypeDescription() {
        // Indexes of inherited properties that are replaced by the entries of propertyList. The
        // two lists must stay the same length, and each entry pairs with its index in order.
        int[] overwrittenPropertyIndexList =  {0,1};
        final PropertyDescription[] propertyList;
        final ReferenceDescription[] referenceList;
        final ChildGroupDescription[] childGroupList;
        try {
            // Only the defaults differ from the inherited entries: the category is ACTIVE_OTHER
            // and the text id names the active-other emergency exit message. The Class objects are
            // looked up once and kept in the static fields.
            propertyList = new PropertyDescription[] {
                    elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6, (eventCategoryClass == null) ? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass, elementServices.getFeatureCodecEventCategory(), (Object) EventCategory.ACTIVE_OTHER /* default value */), 
                    elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 7, (stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass, elementServices.getFeatureCodecString(), (Object) "incidents.ActiveOtherEmergencyExit" /* default value */)
            };
            referenceList =  new ReferenceDescription[] {

            };
            childGroupList =  new ChildGroupDescription[] {

            };
        } catch (RuntimeException e) {
            // Any runtime failure while building the descriptions is logged and rethrown, so the
            // type never ends up with a partial description.
            final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                      new String[]{ IncidentActiveEmergencyExitElem.class.getSimpleName() }, e);
             log.logp(Level.ERROR, "IncidentActiveEmergencyExitElem", "static()", msg.toString());
             throw new RuntimeException(msg.toString());
        }

        final CommandInfo[] commandInfos = new CommandInfo[] {

        };

        PropertyDescription[] superPropertyList = IncidentElem.elementTypeDescription().getPropertyList();
        // The merged length is super plus own minus replaced. For example, with 4 inherited
        // properties and 2 replacements at 0 and 1, the result is 4 + 2 - 2 = 4.
        List newPropertys = copyFeatureList(superPropertyList, propertyList, overwrittenPropertyIndexList, superPropertyList.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[superPropertyList.length + propertyList.length - overwrittenPropertyIndexList.length]);

        ReferenceDescription[] superReferenceList = IncidentElem.elementTypeDescription().getReferenceList();
        // The references are appended after the inherited ones. The own list is empty, so the
        // result is a copy of the inherited list.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[superReferenceList.length + referenceList.length];
        System.arraycopy(superReferenceList, 0, newReferenceList, 0, superReferenceList.length);
        System.arraycopy(referenceList, 0, newReferenceList, superReferenceList.length, referenceList.length);

        ChildGroupDescription[] superChildGroupList = IncidentElem.elementTypeDescription().getChildGroupList();
        // The child groups are appended in the same way as the references. The own list is empty,
        // so the inherited groups are copied unchanged.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[superChildGroupList.length + childGroupList.length];
        System.arraycopy(superChildGroupList, 0, newChildGroupList, 0, superChildGroupList.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, superChildGroupList.length, childGroupList.length);

        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList,
                                             commandInfos, Discipline.FIRE,
                                             ElementCategory.UNDEFINED,
                                             "IncidentActiveEmergencyExitElem",
                                             true, 8);
    }
    
    /**
     * Initializes arrays that hold primitive and object props.
     */
    private void initArrays() {
        // These counts must match the storage that the merged property list expects. If they do
        // not, decode and setFields can index past the end.
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }
    
    /**
    *
    * Returns the ElementTypeDescription of this Element.
    *
    * @return the ElementTypeDescription of this Element.
    *
    */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Returns the ElementTypeDescription of this element type, creating it on first use.
     *
     * @return the ElementTypeDescription of this element type.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // The description is created lazily. The null check is not synchronized, so two first
        // callers may each build it.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
    * This method indicates if these element global to a zone or not, and can
    * be shared between zones. Typically, only communication devices are not
    * shareable, all other elements are.
    *
    * @return true if the an element can be shared, false otherwise.
    */

    public boolean isShareable() {
        return true;
    }

    /**
     * Allows for interface extensions.
     */
    public interface Commands extends IncidentElem.Commands {
    }

    /**
     * A missing class becomes an Error rather than a checked exception, so the lookup can be used
     * inside the array initializer.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
