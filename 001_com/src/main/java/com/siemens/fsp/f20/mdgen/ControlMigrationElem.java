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
 * <p>
 * Erklärung:
 * <br>
 *       Element type for a control for migration of elements to an EPOS station.
 * 
 * </p> 
 * <p>
 * Beschreibung:
 * <br> 
 *       This element type can be used to migrate elements to an upgraded F20loop.
 *       In a first step the elements are migrated from the old F20loop to this
 * control.
 *       In a second step the elements are migrated from this control to the upgraded
 * F20loop.
 * 
 * </p> 
 */
public class ControlMigrationElem extends ControlNoFormulaElem {

    /** Number of properties with type "int" */
    private static final int INT_PROPERTIES_COUNT = 10;

    /** Number of properties with type "long" */
    private static final int LONG_PROPERTIES_COUNT = 5;

    /** Number of properties with type "boolean" */
    private static final int BOOLEAN_PROPERTIES_COUNT = 5;

    /** Number of properties with type "object" (incl. boolean arrays and enums) */
    private static final int OBJECT_PROPERTIES_COUNT = 13;

    /** Number of child groups */
    private static final int CHILD_GROUPS_COUNT = 7;

    /** Index of child group "causeGroupMigration" */
    protected static final int childGroup_causeGroupMigration = 4;

    /** Index of child group "effectGroup" */
    protected static final int childGroup_effectGroup = 5;

    /** Index of child group "effectGroupMigration" */
    protected static final int childGroup_effectGroupMigration = 6;

    /** List of name and class of all directly and indirectly inherited abstract element types */
    private final static String[] superElements =
        { "ControlMigrationElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
          "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "ControlBaseElem",
          "ControlInterface", "ControlNoFormulaElem", "ControlOutputModeDependentInterface", "EposElement", "FC20Element",
          "ReferenceableInterface", "ReportControlActivationInterface", "ReportControlEffectActivationInterface" };

    /** Element type description (singleton). <code>null</code> if not initialized. */
    private static ElementTypeDescription elementTypeDescription = null;
    
    /** Describes an element which this control migration element will specialize. */
    protected ControlMigrationElem(DsElementInitializerObject dsElementInitializerObject) {
        // The type description is built lazily by the first instance; the static field is shared
        // by all instances, so later constructors skip the build. Nothing here synchronizes the
        // check, so two threads constructing the first instance at once could each build a
        // description.
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            // create tye type description
            createElementTypeDescription();
        }
    }

    /** Creates an instance of an element specializing this control migration element. */
    public ControlMigrationElem(Map propertiesAndReferences) throws QuickletException {
        // Delegating to the protected constructor first guarantees the type description exists
        // before initArrays and setFields, which read feature layouts from it.
        this(AbstractDsElement.dsElementInitializerObject);
        // create arrays for properties and child elements
        initArrays();
        // setFields runs only after initArrays, because it writes into the typed property arrays
        // and the child group list that initArrays allocates.
        setFields(propertiesAndReferences);
    }

    /**
     * Creates an instance of an element specializing this control migration element
     * and decodes the parameters from a buffer.
     */
    public ControlMigrationElem(DecodeData buffer) throws QuickletException {
        // Same order as the map constructor: type description, then arrays, then decoding, so
        // decode has sized arrays to fill.
        this(AbstractDsElement.dsElementInitializerObject);
        // create arrays for properties and child elements
        initArrays();
        // The buffer is decoded into the freshly created arrays; any QuickletException from
        // decoding leaves a partly filled instance that is not returned to the caller.
        decode(buffer);
    }

    /** Creates an instance of an element specializing this control migration element. */
    public ControlMigrationElem() throws QuickletException {
        // Leaves every property at its array default (0, false or null) and allocates the child
        // group list with CHILD_GROUPS_COUNT slots.
        this(AbstractDsElement.dsElementInitializerObject);
        // create arrays for properties and child elements
        initArrays();
    }
  
    /**
     * Builds the type description as the parent's features followed by this type's own; the parent
     * lists are copied first so inherited indices stay valid. Child groups 4, 5 and 6 sit after
     * the parent's groups, which only holds if the parent has exactly four (CHILD_GROUPS_COUNT 7
     * minus 3 new).
     */
    private static void createElementTypeDescription() {
        // properties not in inherited
        PropertyDescription[]      propertyList    = new PropertyDescription[] {
                                                     };

        // references not in inherited
        ReferenceDescription[]     referenceList               = new ReferenceDescription[] {
                                                     };


        /** child groups not in inherited */
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {
                elementServices.createChildGroupDescription("causeGroupMigration", FeatureCategory.CONFIG, "CauseGroupMigrationElem", true, 1, 1, false, 4 /* childGroup_causeGroupMigration */, 36, dsElementClass==null?(dsElementClass=loadClass("com.siemens.fsp.epos.ds.DsElement")):dsElementClass, elementServices.getFeatureCodecChildGroup()),
                elementServices.createChildGroupDescription("effectGroup", FeatureCategory.CONFIG, "EffectGroupCaElem", true, 1, 1, false, 5 /* childGroup_effectGroup */, 37, dsElementClass==null?(dsElementClass=loadClass("com.siemens.fsp.epos.ds.DsElement")):dsElementClass, elementServices.getFeatureCodecChildGroup()),
                elementServices.createChildGroupDescription("effectGroupMigration", FeatureCategory.CONFIG, "EffectGroupMigrationElem", true, 1, 1, false, 6 /* childGroup_effectGroupMigration */, 38, dsElementClass==null?(dsElementClass=loadClass("com.siemens.fsp.epos.ds.DsElement")):dsElementClass, elementServices.getFeatureCodecChildGroup()),
        };
        // commands not in inherited
        CommandInfo[]              commandInfos                 = new CommandInfo[] {
                CommandPoolImpl.rqSetCustomerText
                                                     };
        
        // specific element type
        
        // complete property list - in the correct array layout!
        PropertyDescription[] fatherProperties = ControlNoFormulaElem.elementTypeDescription().getPropertyList();
        // Property and reference lists declared here are empty, so the combined lists equal the
        // parent's; the copies still keep the layout rule if entries are added later.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length+propertyList.length];
        System.arraycopy(fatherProperties,0,newPropertyList,0,fatherProperties.length);
        System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length,
                         propertyList.length);
        // complete reference list - in the correct array layout
        ReferenceDescription[] fatherReferences = ControlNoFormulaElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
        System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
        System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,
                         referenceList.length);
        // complete child group list - in the correct array layout
        ChildGroupDescription[] fatherChildGroups = ControlNoFormulaElem.elementTypeDescription().getChildGroupList();
        // Example: four parent groups plus three new ones give an array of 7, with the new groups
        // at positions 4, 5 and 6, matching childGroup_causeGroupMigration through
        // childGroup_effectGroupMigration.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
        System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
        System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,
                         childGroupList.length);

        // Assigned last, so a failure while building leaves the field null and the next access
        // tries again.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
                                                                              newChildGroupList, commandInfos,
                                                                              Discipline.FIRE, ElementCategory.CTRL_FIRE,
                                                                              "ControlMigrationElem",
                                                                              false, 40);
    }

    /** Creates the special arrays for this ElementType */
    private void initArrays() {
        // create arrays for properties and child elements
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        // These sizes must equal the counts of each feature type in the full description including
        // inherited ones; a smaller array makes decode or setFields index past the end.
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // The list must have a slot for every child group index, 0 through 6 here.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // Called after the base arrays exist, since derived arrays depend on this layout.
        initDerivedPropertiesArrays();
    }

    /**
     *  The element type data object describing the element specialized by this control migration element
     *  @return the description of this control migration element type
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Reads the field directly; it is non-null here because every constructor builds it first.
        return elementTypeDescription;
    }

    /**
     * The element type data object describing the element specialized by this control migration element
     * @return the description of this control migration element type
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Static access path for callers without an instance, such as subclass descriptions that
        // copy this type's lists.
        if (elementTypeDescription == null) {
            // create tye type description
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * An array with all the direct and indirect super element names of an element.
     * @return A array  with direct and indirect super element names, sorted by name without duplicates
     */
    public String[] getSuperElements() {
        // Returns a copy so callers cannot change the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
        return arrayToReturn;
    }

    /*
     * Child groups:
     */

     // childgroup causeGroupMigration - only 1 instance
    /**
     * <p>
     * Erklärung:
     * <br>
     *       Cause group information for the migration functionality.
     * 
     * </p> 
     * <p>
     * Beschreibung:
     * <br>
     *       
     * CauseGroup information to be displayed during control migration on the old
     * F20loop.
     * 
     * </p>
     * @see CauseGroupMigrationElem
     * @return child element from childgroup "causeGroupMigration"
     */
    public CauseGroupMigrationElem getCauseGroupMigration() {
        // getSingle is used because this group is declared with exactly one instance (min and max
        // 1); the cast relies on the group holding only CauseGroupMigrationElem.
        return (CauseGroupMigrationElem) featureArray.childGroupList.getSingle(childGroup_causeGroupMigration);
    }

     // childgroup effectGroup - only 1 instance
    /**
     * <p>
     * Erklärung:
     * <br>
     *       Effect group for the control.
     * 
     * </p> 
     * <p>
     * Beschreibung:
     * <br>
     *       Effectgroup to be activate the horn/strobe outputs.
     * 
     * </p>
     * @see EffectGroupCaElem
     * @return child element from childgroup "effectGroup"
     */
    public EffectGroupCaElem getEffectGroup() {
        return (EffectGroupCaElem) featureArray.childGroupList.getSingle(childGroup_effectGroup);
    }

     // childgroup effectGroupMigration - only 1 instance
    /**
     * <p>
     * Erklärung:
     * <br>
     *       Effect group information for the migration functionality.
     * 
     * </p> 
     * <p>
     * Beschreibung:
     * <br>
     *       
     * EffectGroup information to be assigned during control migration on the new
     * F20loop.
     * 
     * </p>
     * @see EffectGroupMigrationElem
     * @return child element from childgroup "effectGroupMigration"
     */
    public EffectGroupMigrationElem getEffectGroupMigration() {
        return (EffectGroupMigrationElem) featureArray.childGroupList.getSingle(childGroup_effectGroupMigration);
    }

    /*
     * add/remove of childs:
     */

    /** Add to childgroup causeGroupMigration  */
    public int addToCauseGroupMigration(CauseGroupMigrationElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
            // The description is fetched through the lazy accessor, so the add works even if no
            // instance constructor has run in this class yet.
            return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causeGroupMigration));
    }

    /** Remove from childgroup causeGroupMigration  */
    public int removeFromCauseGroupMigration(CauseGroupMigrationElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
            return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causeGroupMigration));
    }

    /** Add to childgroup effectGroup  */
    public int addToEffectGroup(EffectGroupCaElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
            return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_effectGroup));
    }

    /** Remove from childgroup effectGroup  */
    public int removeFromEffectGroup(EffectGroupCaElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
            return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_effectGroup));
    }

    /** Add to childgroup effectGroupMigration  */
    public int addToEffectGroupMigration(EffectGroupMigrationElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
            return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_effectGroupMigration));
    }

    /** Remove from childgroup effectGroupMigration  */
    public int removeFromEffectGroupMigration(EffectGroupMigrationElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
            return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_effectGroupMigration));
    }

    /*
     * Commands
     */

    /** 
     * <p>
     * Erklärung:
     * <br>
     *       Defines the commands that control migration provides.
     * 
     * </p> 
     * <p>
     * Beschreibung:
     * <br>
     *       
     * The commands that are available for control migration are set customer text.
     * 
     * </p> 
     *           
     * @see ControlNoFormulaElem.Commands
     */
    public interface Commands extends ControlNoFormulaElem.Commands {}

    /**
     * Turns the checked ClassNotFoundException into an Error, so a missing class during static
     * description building is not silently caught by callers handling ordinary exceptions.
     */
    static Class loadClass(String className) {
      try {
        return Class.forName(className);
      } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
    /**
     * Cached class reference filled lazily by the ternaries in createElementTypeDescription, so
     * Class.forName runs at most once per successful lookup.
     */
    static Class dsElementClass;
}
