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

/**
 * Implementation of DS element ConfigFatWithFbf.
 */
public class ConfigFatWithFbfElem extends ConfigFatElem {

    //properties, child groups and references
     private static final int INT_PROPERTIES_COUNT =  10;
     private static final int LONG_PROPERTIES_COUNT =  4;
     private static final int BOOLEAN_PROPERTIES_COUNT =  7;
     private static final int OBJECT_PROPERTIES_COUNT =  10;
     private static final int CHILD_GROUPS_COUNT =  6;
    /**
     * Child groups 0 to 3 belong to the base element; configPartFat and configPartFbf take slots 4
     * and 5, matching the slot numbers passed to their child group descriptions and
     * CHILD_GROUPS_COUNT of 6.
     */
    protected static final int childGroup_configPartFat = 4;
    protected static final int childGroup_configPartFbf = 5;
     private static final int REFERENCES_COUNT =  1;

    // Super elements list
    private static final String[] superElements = { "ConfigFatWithFbfElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigComElem", "ConfigElem", "ConfigFatElem", "ConfigUfpElem", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface"};

    /**
     * Shared by all instances and built lazily on first use; creation is not synchronized, so two
     * threads can both build it and the last assignment wins.
     */
    private static ElementTypeDescription elementTypeDescription = null;


    /**
     * Constructor taking the DS element initializer object.
     */
    protected ConfigFatWithFbfElem(DsElementInitializerObject dsElementInitializerObject) {
        // The base constructor runs before this class's description exists, so base code must not
        // rely on this class's elementTypeDescription during construction.
        super(dsElementInitializerObject);

        // initialize element type description if required
        if (elementTypeDescription == null) {
            // Built here as well as in elementTypeDescription() so that
            // getElementTypeDescription(), which reads the field directly, never returns null once
            // an instance exists.
            createElementTypeDescription();
        }
    }


    /**
     * Constructor for properties or reference fields given as Map.
     */
    public ConfigFatWithFbfElem(Map propertiesAndReferences) throws QuickletException  {
        // The static dsElementInitializerObject is passed through; arrays are allocated before
        // setFields so that the values have slots to land in.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }


    /**
     * Decoding constructor. Constructs an instance by decoding data from the buffer.
     */
    public ConfigFatWithFbfElem(DecodeData buffer) throws QuickletException {
        // Arrays must be sized before decoding, because decode writes into featureArray by slot
        // index.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }


    /**
     * Empty constructor.
     */
    public ConfigFatWithFbfElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }


    /**
     * Element type description
     */
    private static void createElementTypeDescription() {

        // This element adds no properties or references of its own; both lists stay empty and only
        // the base lists are carried over.
        PropertyDescription[] propertyList = new PropertyDescription[] {
        };

        ReferenceDescription[] referenceList = new ReferenceDescription[] {
        };
        
        // Each group is mandatory with exactly one child (min 1, max 1); the slot numbers 4 and 5
        // must equal the childGroup_ constants.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {
                                                  elementServices.createChildGroupDescription("configPartFat"                   ,FeatureCategory.CONFIG, "ConfigPartFatElem", true,1,1, false, 4,35,classForName("com.siemens.fsp.epos.ds.DsElement"), elementServices.getFeatureCodecChildGroup()),
                                                  elementServices.createChildGroupDescription("configPartFbf"                   ,FeatureCategory.CONFIG, "ConfigPartFbfElem", true,1,1, false, 5,36,classForName("com.siemens.fsp.epos.ds.DsElement"), elementServices.getFeatureCodecChildGroup())
        };
        /*
         * Put together properties, references and child group elements and add properties & references from base element
         */
        CommandInfo[] commandInfos = new CommandInfo[] {
            CommandPoolImpl.rqSetCustomerText
        };


        // The base descriptions come first and the local ones are appended, so the base indexes
        // stay valid here. With an empty local list the result is a copy of the base list.
        PropertyDescription[] newPropertyList = new PropertyDescription[ConfigFatElem.elementTypeDescription().getPropertyList().length + propertyList.length];
        System.arraycopy(ConfigFatElem.elementTypeDescription().getPropertyList(), 0, newPropertyList, 0, ConfigFatElem.elementTypeDescription().getPropertyList().length);
        System.arraycopy(propertyList, 0, newPropertyList, ConfigFatElem.elementTypeDescription().getPropertyList().length, propertyList.length);

        ReferenceDescription[] newReferenceList = new ReferenceDescription[ConfigFatElem.elementTypeDescription().getReferenceList().length + referenceList.length];
        System.arraycopy(ConfigFatElem.elementTypeDescription().getReferenceList(), 0, newReferenceList, 0, ConfigFatElem.elementTypeDescription().getReferenceList().length);
        System.arraycopy(referenceList, 0, newReferenceList, ConfigFatElem.elementTypeDescription().getReferenceList().length, referenceList.length);

        // Base child groups fill slots 0 to 3 and the two local groups follow at 4 and 5, which is
        // the position the childGroup_ constants assume.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[ConfigFatElem.elementTypeDescription().getChildGroupList().length + childGroupList.length];
        System.arraycopy(ConfigFatElem.elementTypeDescription().getChildGroupList(), 0, newChildGroupList, 0, ConfigFatElem.elementTypeDescription().getChildGroupList().length);
        System.arraycopy(childGroupList, 0, newChildGroupList, ConfigFatElem.elementTypeDescription().getChildGroupList().length, childGroupList.length);

        elementTypeDescription = elementServices.createElementTypeDescription(
                                              newPropertyList,
                                              newReferenceList,
                                              newChildGroupList,
                                              commandInfos,
                                              Discipline.FIRE ,
                                              ElementCategory.FATFBF,
                                              "ConfigFatWithFbfElem",
                                              false,
                                              39);
    }


    /**
     * Initialize arrays used for properties, references and child groups
     */
    private void initArrays() {
        // initialize member arrays
        featureArray.intProperties        = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties       = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties    = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties     = new Object[OBJECT_PROPERTIES_COUNT];
        
        // CHILD_GROUPS_COUNT must cover the base groups plus the two added here; if it is too
        // small, getSingle or addChild at index 5 has no slot.
        featureArray.childGroupList       = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList        = createList(REFERENCES_COUNT);
        initDerivedPropertiesArrays();
    }


    /**
     * Returns the type description of the element.
     * @return the type description of the element.
     */
    @Override
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }


    /**
     * Returns the type description of the element.
     * @return the type description of the element.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }


     /**
     * Returns the names of super elements (i.e. the element itself and its base elements )
     */
    public String[] getSuperElements() {
        // A copy is returned so that callers cannot change the shared static list.
        String[] arrayToReturn = new  String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

        return arrayToReturn;
    }


                   /**
     * Getter for property {@code configPartFat}.
     * <br><b>type:</b> ConfigPartFatElem
     * <br><b>category:</b> config
     * <br><b>winDs-Type:</b> ConfigPartFatElem
     */
    public ConfigPartFatElem getConfigPartFat() {
        // The group holds exactly one child, so getSingle is used; the cast relies on the group's
        // element type being ConfigPartFatElem.
        return (ConfigPartFatElem) featureArray.childGroupList.getSingle(childGroup_configPartFat);
    }

                   /**
     * Getter for property {@code configPartFbf}.
     * <br><b>type:</b> ConfigPartFbfElem
     * <br><b>category:</b> config
     * <br><b>winDs-Type:</b> ConfigPartFbfElem
     */
    public ConfigPartFbfElem getConfigPartFbf() {
        return (ConfigPartFbfElem) featureArray.childGroupList.getSingle(childGroup_configPartFbf);
    }

    /**
     * Method for adding a new element to the configPartFat child group.
     * @param child the element that is added to the child group.
     * @return the child index of the added element
     */
    public int addToConfigPartFat(ConfigPartFatElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
       // The static accessor is used so that the description is created even if the field has not
       // yet been set.
       return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configPartFat));
    }
    
    /**
     * Method for removing an element from the configPartFat child group.
     * @param child the element that is removed from the child group.
     * @return the former index of the removed element
     */
    public int removeFromConfigPartFat(ConfigPartFatElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
       return removeChild(child,  elementTypeDescription().getChildGroupDescription(childGroup_configPartFat));
    }

    /**
     * Method for adding a new element to the configPartFbf child group.
     * @param child the element that is added to the child group.
     * @return the child index of the added element
     */
    public int addToConfigPartFbf(ConfigPartFbfElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
       return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configPartFbf));
    }
    
    /**
     * Method for removing an element from the configPartFbf child group.
     * @param child the element that is removed from the child group.
     * @return the former index of the removed element
     */
    public int removeFromConfigPartFbf(ConfigPartFbfElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
       return removeChild(child,  elementTypeDescription().getChildGroupDescription(childGroup_configPartFbf));
    }

    // Loads a class by name; a missing class is reported as NoClassDefFoundError
    static Class classForName(String className) {
        try {
            // A missing class is a deployment error and is rethrown as an Error, so description
            // builders need not declare a checked exception.
            return Class.forName(className);
        }
        catch ( ClassNotFoundException e ) {
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }

    public interface Commands extends ConfigFatElem.Commands {

    }
}
