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

import java.util.List;
import java.util.Map;

/**
 * Implementation of DS element ConfigFbfAt.
 */
public class ConfigFbfAtElem extends ConfigUfpElem {

    //properties, child groups and references
     private static final int INT_PROPERTIES_COUNT =  10;
     private static final int LONG_PROPERTIES_COUNT =  4;
     private static final int BOOLEAN_PROPERTIES_COUNT =  7;
     private static final int OBJECT_PROPERTIES_COUNT =  10;
     private static final int CHILD_GROUPS_COUNT =  6;
    /**
     * Slots 0 to 3 come from the base child groups; visibilityFbf and visibleExt sit at 4 and 5,
     * matching their descriptions and CHILD_GROUPS_COUNT of 6.
     */
    protected static final int childGroup_visibilityFbf = 4;
    protected static final int childGroup_visibleExt = 5;
     /**
      * Stays at 1 because the local physicalElement reference replaces base reference 0 instead of
      * adding a new one.
      */
     private static final int REFERENCES_COUNT =  1;

    // Super elements 
    private static final String[] superElements = { "ConfigFbfAtElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigComElem", "ConfigElem", "ConfigUfpElem", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface"};

    /**
     * Shared lazily built description; creation is not synchronized, so concurrent first use may
     * build it more than once.
     */
    private static ElementTypeDescription elementTypeDescription = null;


    /**
     * Constructor taking the DS element initializer object.
     */
    protected ConfigFbfAtElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);

        // initialize element type description if required
        if (elementTypeDescription == null) {
            // Ensures the field is set before any instance method reads it directly.
            createElementTypeDescription();
        }
    }


    /**
     * Constructor for properties or reference fields given as Map.
     */
    public ConfigFbfAtElem(Map propertiesAndReferences) throws QuickletException  {
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }


    /**
     * Decoding constructor. Constructs an instance by decoding data from the buffer.
     */
    public ConfigFbfAtElem(DecodeData buffer) throws QuickletException {
        // Arrays are allocated before decoding, since decode fills featureArray slots by index.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }


    /**
     * Empty constructor.
     */
    public ConfigFbfAtElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }


    /**
     * Element type description
     */
    private static void createElementTypeDescription() {

        // Index 0 of the base reference list is dropped and replaced by the local physicalElement
        // reference, which keeps slot 0.
        int[] overwrittenReferenceIndexList = new int[] {0}; //base reference at index 0 is overwritten

        PropertyDescription[] propertyList = new PropertyDescription[] {
        };
        
        // physicalElement is declared at slot 0 so that it takes the place of the base reference
        // it overrides.
        ReferenceDescription[] referenceList = new ReferenceDescription[] {
                                                  elementServices.createReferenceDescription("physicalElement"                ,FeatureCategory.CONFIG, "PhysicalInterface",false,false,false,"PanelElem","logicalConfig",true,false,0,1,true,0,31, elementServices.getFeatureCodecReference())
        };

        // Each group is optional with 0 to 1024 children; the slot numbers 4 and 5 must equal the
        // childGroup_ constants.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {
                                                  elementServices.createChildGroupDescription("visibilityFbf"                   ,FeatureCategory.CONFIG, "VisibilityUnitPmiElem", true,0,1024, true, 4,36,classForName("com.siemens.fsp.epos.ds.DsElement"), elementServices.getFeatureCodecChildGroup()),
                                                  elementServices.createChildGroupDescription("visibleExt"                      ,FeatureCategory.CONFIG, "VisibilityFbfOnExtElem", true,0,1024, true, 5,37,classForName("com.siemens.fsp.epos.ds.DsElement"), elementServices.getFeatureCodecChildGroup())
        };
        /*
           Put together properties, references and child group elements and add
           properties & references from base element
        */

        CommandInfo[] commandInfos = new CommandInfo[] {
            CommandPoolImpl.rqSetCustomerText
        };


        // The properties simply append: base first, then the empty local list, giving a copy of
        // the base properties.
        PropertyDescription[] newPropertyList = new PropertyDescription[ConfigUfpElem.elementTypeDescription().getPropertyList().length + propertyList.length];
        System.arraycopy(ConfigUfpElem.elementTypeDescription().getPropertyList(), 0, newPropertyList, 0, ConfigUfpElem.elementTypeDescription().getPropertyList().length);
        System.arraycopy(propertyList, 0, newPropertyList, ConfigUfpElem.elementTypeDescription().getPropertyList().length, propertyList.length);

        // The size is base plus local minus overridden. With one base reference, one local
        // reference and one overridden index, that is 1 + 1 - 1 = 1, which is REFERENCES_COUNT.
        List newReferences = copyFeatureList(ConfigUfpElem.elementTypeDescription().getReferenceList(), referenceList, overwrittenReferenceIndexList, ConfigUfpElem.elementTypeDescription().getReferenceList().length + referenceList.length - overwrittenReferenceIndexList.length);
        // The array is presized with the same count, so toArray fills it in place when the list
        // matches that size.
        ReferenceDescription[] newReferenceList = (ReferenceDescription[]) newReferences.toArray(new ReferenceDescription[ConfigUfpElem.elementTypeDescription().getReferenceList().length + referenceList.length - overwrittenReferenceIndexList.length]);

        // Child groups are appended after the base ones so that local groups land at 4 and 5.
        ChildGroupDescription [] newChildGroupList = new ChildGroupDescription[ConfigUfpElem.elementTypeDescription().getChildGroupList().length + childGroupList.length];
        System.arraycopy(ConfigUfpElem.elementTypeDescription().getChildGroupList(), 0, newChildGroupList, 0, ConfigUfpElem.elementTypeDescription().getChildGroupList().length);
        System.arraycopy(childGroupList, 0, newChildGroupList, ConfigUfpElem.elementTypeDescription().getChildGroupList().length, childGroupList.length);

        elementTypeDescription = elementServices.createElementTypeDescription(
                                              newPropertyList,
                                              newReferenceList,
                                              newChildGroupList,
                                              commandInfos,
                                              Discipline.FIRE ,
                                              ElementCategory.FATFBF,
                                              "ConfigFbfAtElem",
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
        
        featureArray.childGroupList       = createList(CHILD_GROUPS_COUNT);
        // One reference slot matches the merged reference list of length 1.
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
        // A copy is returned so that the shared static list cannot be altered by callers.
        String[] arrayToReturn = new  String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

        return arrayToReturn;
    }


                   /**
     * Getter for property {@code visibilityFbf}.
     * <br><b>type:</b> list of VisibilityUnitPmiElem
     * <br><b>category:</b> config
     * <br><b>winDs-Type:</b> VisibilityUnitPmiElem
     */
    public VisibilityUnitPmiElem[] getVisibilityFbf() {
        // The zero-length array only fixes the runtime element type; an empty group yields an
        // empty array.
        return (VisibilityUnitPmiElem[]) featureArray.childGroupList.toArray(new VisibilityUnitPmiElem[0], childGroup_visibilityFbf);
    }
                   /**
     * Getter for property {@code visibleExt}.
     * <br><b>type:</b> list of VisibilityFbfOnExtElem
     * <br><b>category:</b> config
     * <br><b>winDs-Type:</b> VisibilityFbfOnExtElem
     */
    public VisibilityFbfOnExtElem[] getVisibleExt() {
        return (VisibilityFbfOnExtElem[]) featureArray.childGroupList.toArray(new VisibilityFbfOnExtElem[0], childGroup_visibleExt);
    }

    /**
     * Method for adding a new element to the visibilityFbf child group.
     * @param child the element that is added to the child group.
     * @return the child index of the added element
     */
    public int addToVisibilityFbf(VisibilityUnitPmiElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
       // The static accessor guarantees the description exists before the group description is
       // looked up.
       return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_visibilityFbf));
    }
    
    /**
     * Method for removing an element from the visibilityFbf child group.
     * @param child the element that is removed from the child group.
     * @return the former index of the removed element
     */
    public int removeFromVisibilityFbf(VisibilityUnitPmiElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
       return removeChild(child,  elementTypeDescription().getChildGroupDescription(childGroup_visibilityFbf));
    }

    /**
     * Method for adding a new element to the visibleExt child group.
     * @param child the element that is added to the child group.
     * @return the child index of the added element
     */
    public int addToVisibleExt(VisibilityFbfOnExtElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
       return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_visibleExt));
    }
    
    /**
     * Method for removing an element from the visibleExt child group.
     * @param child the element that is removed from the child group.
     * @return the former index of the removed element
     */
    public int removeFromVisibleExt(VisibilityFbfOnExtElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
       return removeChild(child,  elementTypeDescription().getChildGroupDescription(childGroup_visibleExt));
    }

    // Loads a class by name; a missing class is reported as NoClassDefFoundError
    static Class classForName(String className) {
        try {
            // A ClassNotFoundException is turned into NoClassDefFoundError so that static
            // description code need not declare it.
            return Class.forName(className);
        }
        catch ( ClassNotFoundException e ) {
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }

    public interface Commands extends ConfigUfpElem.Commands {

    }
}
