/*
 * Defines an incident element type derived from IncidentElem whose event category and event text
 * properties are replaced by defaults for this access level. The static ElementTypeDescription
 * shared by all instances is built lazily, either by the first constructor call or by the static
 * accessor. Building it merges the parent's properties with two new descriptions, marking parent
 * indices 0 and 1 as overwritten, and copies the parent's references and child groups unchanged.
 * Public constructors chain to the protected one, allocate feature arrays, and then optionally
 * fill them from a map or a decode buffer.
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

public class IncidentInfoAccessLevel21Elem extends IncidentElem {

    /**
     * Size of the per-instance boolean feature array set in initArrays.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    /**
     * Size of the per-instance object feature array set in initArrays.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    /**
     * Description of the element type.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * Class objects cached on first use by the javaDataType arguments in
     * createElementTypeDescription.
     */
    static Class eventCategoryClass;
    static Class stringClass;

    /**
     * All public constructors pass through here, so the shared description exists before any
     * instance arrays are set up.
     */
    protected IncidentInfoAccessLevel21Elem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (IncidentInfoAccessLevel21Elem.elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * The static field is written only after every step succeeds, so a failure leaves it null and
     * the next caller rebuilds it from scratch.
     */
    private static void createElementTypeDescription() {
        int[] overwrittenPropertyIndexList;
        PropertyDescription[] propertyList;
        ReferenceDescription[] referenceList;
        ChildGroupDescription[] childGroupList;
        CommandInfo[] commandInfos = null;

        // Two new descriptions replace two parent entries, so the merged size equals the parent's:
        // for example 8 + 2 - 2 = 8.
        overwrittenPropertyIndexList = new int[] {0, 1}; //0-eventCategory, 1-eventText
        propertyList = new PropertyDescription[2];
        referenceList = new ReferenceDescription[0];
        childGroupList = new ChildGroupDescription[0];

        try {
            // Loads EventCategory once and reuses the cached Class afterwards. The default
            // category is the access-level-21 constant.
            propertyList[0] = elementServices.createPropertyDescription(
                    "eventCategory", //propertyName
                    ElementPropertyType.EVENTCATEGORY, //elementPropertyType
                    FeatureCategory.CONFIG, //featureCategory
                    false, //mandatoryProperty
                    false, //hideInDelivery
                    1, //presentation
                    1,//rank
                    false, //shareable
                    2,//booleanPropId
                    6,//objectPropId
                    IncidentInfoAccessLevel21Elem.eventCategoryClass ==null?(IncidentInfoAccessLevel21Elem.eventCategoryClass = IncidentInfoAccessLevel21Elem.loadClass("com.siemens.fsp.epos.tl.EventCategory")):(IncidentInfoAccessLevel21Elem.eventCategoryClass), //javaDataType
                    elementServices.getFeatureCodecEventCategory(), //codec
                    EventCategory.INFO_ACCESS_LEVEL21 //defaultEventCategory
            );
            // Describes the text id property, which is hidden in delivery and defaults to this
            // level's text key.
            propertyList[1] = elementServices.createPropertyDescription(
                    "eventText", //propertyName
                    ElementPropertyType.TEXTID, //elementPropertyType
                    FeatureCategory.CONFIG, //featureCategory
                    false, //mandatoryProperty
                    true, //hideInDelivery
                    1, //presentation
                    1, //rank
                    false, //shareable
                    3, //booleanPropId
                    7, //objectPropId
                    IncidentInfoAccessLevel21Elem.stringClass == null?(IncidentInfoAccessLevel21Elem.stringClass = IncidentInfoAccessLevel21Elem.loadClass("java.lang.String")):(IncidentInfoAccessLevel21Elem.stringClass), //javaDataType
                    elementServices.getFeatureCodecString(), //codec
                    "incidents.InfoAccessLevel21" //alarmText
            );
        }
        catch (RuntimeException e) {
            // A RuntimeException while building descriptions is logged at ERROR and rethrown with
            // a formatted message that names this type.
            String msg = getErrorMessage(
                    AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] {"IncidentInfoAccessLevel21Elem"},e
            );
            log.logp(Level.ERROR, "IncidentInfoAccessLevel21Elem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // handle commands
        commandInfos = new CommandInfo[0];

        // parent's references and child groups, followed by this element's own
        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        // The parent's references are placed first, then this type's own. With an empty own list,
        // the result equals the parent's list.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        // Child groups are combined in the same parent-first order as references.
        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        
        // The array passed to toArray has the same computed length as the copyFeatureList result,
        // and the description is registered with a fixed parent property count of 8.
        elementTypeDescription = elementServices.createElementTypeDescription(
                (PropertyDescription[]) copyFeatureList(IncidentElem.elementTypeDescription().getPropertyList(),
                propertyList,
                overwrittenPropertyIndexList,
                IncidentElem.elementTypeDescription().getPropertyList().length + propertyList.length -
                        overwrittenPropertyIndexList.length).toArray(
                        new PropertyDescription[IncidentElem.elementTypeDescription().
                                getPropertyList().length + propertyList.length -
                                overwrittenPropertyIndexList.length]),
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE, //discipline
                ElementCategory.UNDEFINED, //elementCategory
                "IncidentInfoAccessLevel21Elem", //shortTypeDesription
                true, //isControllerElement
                8//nParentPropertyCount
        );
    }

    /**
     * setFields depends on the arrays that initArrays has just allocated.
     */
    public IncidentInfoAccessLevel21Elem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * decode writes into the arrays allocated on the previous line.
     */
    public IncidentInfoAccessLevel21Elem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Yields an instance with empty feature arrays of this type's sizes.
     */
    public IncidentInfoAccessLevel21Elem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

   /**
    * Installs arrays sized for this type on the inherited featureArray, then asks the parent to
    * prepare its derived arrays.
    */
   private void initArrays() {
       featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
       featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
       initDerivedPropertiesArrays();
    }

    /**
     * getElementTypeDescription()
     *
     * @return elementTypeDescription of this Element type
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the static description; once any constructor has run, it is non-null.
        return elementTypeDescription;
    }

    /**
     * elementTypeDescription()
     *
     * @return elementTypeDescription of this Element type
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Creates the description lazily on the first static lookup.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }

        return elementTypeDescription;
    }

    /**
     * isShareable()
     *
     * @return true
     */
    public boolean isShareable() {
        // Every instance of this type reports itself as shareable.
        return true;
    }

    /**
     * Commands
     *     This interface gives the user access to the commands of the parent element and derived element
     */
    public interface Commands extends IncidentElem.Commands {
    }

    /**
     * Any missing class surfaces as NoClassDefFoundError, which the RuntimeException handler above
     * does not intercept.
     */
    static Class loadClass(String className)
    {
      try
     {
           return Class.forName(className);
      }
      catch(ClassNotFoundException e)
     {
           throw new NoClassDefFoundError(e.getMessage());
      }
    }
}
