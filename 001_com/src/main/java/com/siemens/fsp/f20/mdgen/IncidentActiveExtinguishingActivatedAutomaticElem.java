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
 * Element type for an incident where extinguishing was activated automatically. It keeps the
 * IncidentElem layout and replaces only the defaults of the first two inherited properties.
 */
public class IncidentActiveExtinguishingActivatedAutomaticElem extends IncidentElem {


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
    protected IncidentActiveExtinguishingActivatedAutomaticElem(DsElementInitializerObject dsElementInitializerObject) {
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
    public IncidentActiveExtinguishingActivatedAutomaticElem(Map propertiesAndReferences) throws QuickletException {
        // The protected constructor builds the type description before the arrays are allocated
        // and filled from the map.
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
    public IncidentActiveExtinguishingActivatedAutomaticElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        // decode writes into the arrays, so they are allocated just before it runs.
        decode(buffer);
    }

    /**
     * Creator to allow subclasses to produce an element without further init.
     *
     * @throws QuickletException
     *             Occurs when creation of the arrays throws an exception.
     */
    public IncidentActiveExtinguishingActivatedAutomaticElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }



    static private void createElementTypeDescription() {
        // Indexes of the inherited properties that are replaced. Each index pairs, in order, with
        // an entry of propertyList, so both must keep the same length.
        int[] overwrittenPropertyIndexList =  {0,1};
        final PropertyDescription[] propertyList;
        final ReferenceDescription[] referenceList;
        final ChildGroupDescription[] childGroupList;
        try {
            // The category default is ACTIVE_EXTINGUISHING_ACTIVATED and the text default is the
            // automatic-extinguishing message id. The rest matches the inherited entries, and the
            // Class lookups are cached statically.
            propertyList = new PropertyDescription[] {
                    elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6, (eventCategoryClass == null) ? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass, elementServices.getFeatureCodecEventCategory(), (Object) EventCategory.ACTIVE_EXTINGUISHING_ACTIVATED /* default value */), 
                    elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 7, (stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass, elementServices.getFeatureCodecString(), (Object) "incidents.ActiveExtinguishingActivatedAutomatic" /* default value */)
            };
            referenceList =  new ReferenceDescription[] {

            };
            childGroupList =  new ChildGroupDescription[] {

            };
        } catch (RuntimeException e) {
            // Any runtime failure is logged under this class name and rethrown, leaving no partial
            // description behind.
            final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                      new String[]{ IncidentActiveExtinguishingActivatedAutomaticElem.class.getSimpleName() }, e);
             log.logp(Level.ERROR, "IncidentActiveExtinguishingActivatedAutomaticElem", "static()", msg.toString());
             throw new RuntimeException(msg.toString());
        }

        final CommandInfo[] commandInfos = new CommandInfo[] {

        };

        PropertyDescription[] superPropertyList = IncidentElem.elementTypeDescription().getPropertyList();
        // The merged length is super plus own minus replaced. For example, with 4 inherited and 2
        // replaced, the result is 4 + 2 - 2 = 4.
        List newPropertys = copyFeatureList(superPropertyList, propertyList, overwrittenPropertyIndexList, superPropertyList.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[superPropertyList.length + propertyList.length - overwrittenPropertyIndexList.length]);

        ReferenceDescription[] superReferenceList = IncidentElem.elementTypeDescription().getReferenceList();
        // The references are appended after the inherited ones. The own list is empty, so the
        // inherited references carry over unchanged.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[superReferenceList.length + referenceList.length];
        System.arraycopy(superReferenceList, 0, newReferenceList, 0, superReferenceList.length);
        System.arraycopy(referenceList, 0, newReferenceList, superReferenceList.length, referenceList.length);

        ChildGroupDescription[] superChildGroupList = IncidentElem.elementTypeDescription().getChildGroupList();
        // The child groups are merged the same way. The own list is empty, so the inherited groups
        // are kept as they are.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[superChildGroupList.length + childGroupList.length];
        System.arraycopy(superChildGroupList, 0, newChildGroupList, 0, superChildGroupList.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, superChildGroupList.length, childGroupList.length);

        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList,
                                             commandInfos, Discipline.FIRE,
                                             ElementCategory.UNDEFINED,
                                             "IncidentActiveExtinguishingActivatedAutomaticElem",
                                             true, 8);
    }
    
    /**
     * Initializes arrays that hold primitive and object props.
     */
    private void initArrays() {
        // The array sizes must match the slots that the merged properties use. Decode and
        // setFields index into these arrays.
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
        // The description is created lazily. Without synchronization, two threads calling for the
        // first time may both build it.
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
     * A missing class surfaces as an Error, so it can be thrown from within the array initializer
     * without a checked exception.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
