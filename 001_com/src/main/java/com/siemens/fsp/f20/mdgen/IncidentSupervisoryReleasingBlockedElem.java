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
 * Incident element type that inherits everything from IncidentElem and only overrides
 * eventCategory and eventText. Here eventCategory defaults to EventCategory.SUPERVISORY_OTHER and
 * eventText to "incidents.SupervisoryReleasingBlocked". It adds no references, child groups or
 * commands.
 */
public class IncidentSupervisoryReleasingBlockedElem extends IncidentElem {

    /**
     * constructor method for initialization
     *
     * @param dsElementInitializerObject parameter object
     */
    protected IncidentSupervisoryReleasingBlockedElem(DsElementInitializerObject dsElementInitializerObject) {
        // The parent constructor runs first, so featureArray exists before initArrays replaces its
        // property arrays.
        super(dsElementInitializerObject);

        // The type description is static and shared by all instances. The first instance built, or
        // the first call to elementTypeDescription(), creates it, and later instances reuse it.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }

    }


    /**
     * constructor method for init attributes
     * 
     * @param propertiesAndReferences Map containing ElementProperty + ElementReference Objects
     * @exception QuickletException throws QuickletException if an Exception occurs
     */
    public IncidentSupervisoryReleasingBlockedElem(Map propertiesAndReferences)
            throws QuickletException {

        // Chaining to the protected constructor guarantees the type description exists before any
        // fields are set.
        this(AbstractDsElement.dsElementInitializerObject);
        // The property arrays must be allocated before setFields writes into them.
        initArrays();
        setFields(propertiesAndReferences);

    }


    /**
     * constructor method for initialization of attributes (decoding)
     * 
     * @param buffer DecodeData
     * @exception QuickletException Exception to be thrown in case of error
     */
    public IncidentSupervisoryReleasingBlockedElem(DecodeData buffer) throws QuickletException {

        // Same order as the map constructor: the description first, then the arrays, then the
        // decode that fills them.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // Decoding reads into featureArray, so initArrays must stay above this call.
        this.decode(buffer);
    }


    /**
     * standard constructor method
     * 
     * @exception QuickletException Exception to be thrown in case of error
     */
    public IncidentSupervisoryReleasingBlockedElem() throws QuickletException {
        // Leaves every property at its freshly allocated array default.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }


    /**
     * Method for creating Element type description
     */
    private static void createElementTypeDescription() {

        // Both own properties replace inherited entries at father indexes 0 and 1 rather than
        // being appended. The merged count is father + 2 - 2; with 5 father properties the result
        // has 5.
        int[] overwrittenPropertyIndexList = new int[] {0, 1 };
        PropertyDescription[] propertyList = new PropertyDescription[2];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        // Only RuntimeException is caught. A NoClassDefFoundError from loadClass is an Error and
        // passes through.
        try {
            // Overrides the inherited eventCategory so that this type defaults to
            // SUPERVISORY_OTHER, with exactly one value.
            propertyList[0] =
                    AbstractDsElement.elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY, // property
                                                                                                                                                 // type
                            FeatureCategory.CONFIG, // config category
                            false, // don't supply flag
                            false, // not needed in process mode
                            1, // min occurrences
                            1, // max occurrences
                            false, // not derived
                            2, // smart appl. profile optional mask
                            6, // smart appl. profile mandatory mask
                            eventCategoryClass == null ? (eventCategoryClass =
                                    loadClass("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass, // smart
                                                                                                              // attr
                                                                                                              // type
                            AbstractDsElement.elementServices.getFeatureCodecEventCategory(), // codec
                            EventCategory.SUPERVISORY_OTHER // default value

            );

            // Overrides eventText. It is needed in process mode, and its default is this incident
            // type's text id.
            propertyList[1] =
                    AbstractDsElement.elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID, // property
                                                                                                                                   // type
                            FeatureCategory.CONFIG, // config category
                            false, // don't supply flag
                            true, // needed in process mode
                            1, // min occurrences
                            1, // max occurrences
                            false, // not derived
                            3, // smart appl. profile optional mask
                            7, // smart appl. profile mandatory mask
                            stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, // smart
                                                                                                               // attr
                                                                                                               // type
                            AbstractDsElement.elementServices.getFeatureCodecString(), // codec
                            "incidents.SupervisoryReleasingBlocked" // default value

            );

        } catch (RuntimeException e) {
            // The message names this class so that a failed static set-up can be traced to this
            // element type.
            String msg =
                    AbstractDsElement
                            .getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                             new String[] {"IncidentSupervisoryReleasingBlockedElem"},
                                             e);
            AbstractDsElement.log.logp(Level.ERROR,
                                       "IncidentSupervisoryReleasingBlockedElem",
                                       "static()",
                                       msg.toString());
            // Rethrowing leaves elementTypeDescription null, so the next access tries the build
            // again.
            throw new RuntimeException(msg);

        }

        // This type defines no commands of its own.
        CommandInfo[] commandInfos = new CommandInfo[0];

        // Append own property descriptions to property descriptions inherited from the father
        // element type.
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        // The father's description is built first if needed, because
        // IncidentElem.elementTypeDescription() creates it lazily.
        int fatherPropertyDescriptionCount = fatherProperties.length;

        // The expected size equals the father's count, since both own properties overwrite
        // existing indexes.
        List newPropertys = AbstractDsElement.copyFeatureList(
                fatherProperties,
                propertyList,
                overwrittenPropertyIndexList,
                fatherPropertyDescriptionCount + propertyList.length
                        - overwrittenPropertyIndexList.length);

        // The array is given the exact expected size, so toArray fills it in place when the list
        // length matches.
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
                .toArray(new PropertyDescription[fatherPropertyDescriptionCount
                        + propertyList.length - overwrittenPropertyIndexList.length]);

        // Append own reference descriptions to reference descriptions inherited from the father
        // element type.
        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        int fatherReferenceCount = fatherReferences.length;
        // With no own references the merged list is a copy of the father's references in the same
        // order.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferenceCount
                + referenceList.length];

        System.arraycopy(fatherReferences,
                         0,
                         newReferenceList,
                         0,
                         fatherReferenceCount);
        System.arraycopy(referenceList,
                         0,
                         newReferenceList,
                         fatherReferenceCount,
                         referenceList.length);

        // Append own child group descriptions to child group descriptions inherited from the father
        // element type.
        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        int fatherGroupCount = fatherChildGroups.length;
        // With no own child groups the merged list is a copy of the father's child groups.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherGroupCount
                + childGroupList.length];

        System.arraycopy(fatherChildGroups,
                         0,
                         newChildGroupList,
                         0,
                         fatherGroupCount);
        System.arraycopy(childGroupList,
                         0,
                         newChildGroupList,
                         fatherGroupCount,
                         childGroupList.length);

        // This is assigned only after every step succeeded, so a failed build never leaves a
        // partial description.
        elementTypeDescription = AbstractDsElement.elementServices
                .createElementTypeDescription(newPropertyList,
                                              newReferenceList,
                                              newChildGroupList,
                                              commandInfos,
                                              Discipline.FIRE,
                                              ElementCategory.UNDEFINED,
                                              "IncidentSupervisoryReleasingBlockedElem", // class
                                                                                         // name
                                              true, // isInheritable
                                              8);

    }


    /**
     * Init arrays for friend features
     */
    private void initArrays() {

        // These arrays are sized by this class's constants, 2 booleans and 4 objects, and must
        // match the slots the inherited properties use.
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();

    }


    /**
     * Gets the element type description of this element.
     * 
     * @return element type description. Must not be null.
     */
    public ElementTypeDescription getElementTypeDescription() {

        // This returns the shared static description, which is non-null once any constructor has
        // completed.
        return elementTypeDescription;
    }


    /**
     * Gets the element type description of this element.
     * 
     * @return element type description. Must not be null.
     */
    public static ElementTypeDescription elementTypeDescription() {

        // This lets callers get the description without an instance; the subclass builders call it
        // for the father type.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }

        return elementTypeDescription;
    }


    // ----------------------------------------------------------------------------
    // Commands
    // ----------------------------------------------------------------------------
    /**
     * Commands defined in this class.
     */
    public interface Commands extends IncidentElem.Commands {

    }


    /**
     * Instances of this type report themselves as shareable.
     */
    public boolean isShareable() {
        return true;
    }


    // ----------------------------------------------------------------------------
    // Cache of Class objects
    // ----------------------------------------------------------------------------
    static Class eventCategoryClass;
    /**
     * Class objects are looked up on first use and cached for later builds.
     */
    static Class stringClass;


    /**
     * A missing class becomes NoClassDefFoundError, so it escapes the RuntimeException handler in
     * the description build.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);

        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // ----------------------------------------------------------------------------
    // Constants and variables
    // ----------------------------------------------------------------------------

    private static final int BOOLEAN_PROPERTIES_COUNT = 2;

    /**
     * Object slot count for featureArray.objectProperties; changing it shifts the layout the
     * inherited properties rely on.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    /**
     * Element type description of this class. Set by createElementTypeDescription.
     */
    private static ElementTypeDescription elementTypeDescription = null;


}
