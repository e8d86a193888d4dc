package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * Erklärung:
 * <br>
 *       Base element type for a NAC control.
 * 
 * </p> 
 */
public abstract class ControlNacElem extends ControlNacBaseElem {

    /** Number of properties with type "int" */
    private static final int INT_PROPERTIES_COUNT = 10;

    /** Number of properties with type "long" */
    private static final int LONG_PROPERTIES_COUNT = 5;

    /** Number of properties with type "boolean" */
    private static final int BOOLEAN_PROPERTIES_COUNT = 13;

    /** Number of properties with type "object" (incl. boolean arrays and enums) */
    private static final int OBJECT_PROPERTIES_COUNT = 20;

    /** Number of child groups */
    private static final int CHILD_GROUPS_COUNT = 12;

    /** Index of child group "causeGroupNacPrio1" */
    protected static final int childGroup_causeGroupNacPrio1 = 8;

    /** Index of child group "causeGroupNacPrio2" */
    protected static final int childGroup_causeGroupNacPrio2 = 9;

    /** Index of child group "causeGroupNacPrio3" */
    protected static final int childGroup_causeGroupNacPrio3 = 10;

    /** Index of child group "effectGroupNac" */
    protected static final int childGroup_effectGroupNac = 11;

    /** List of name and class of all directly and indirectly inherited abstract element types */
    private final static String[] superElements =
        { "ControlNacElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
          "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "ControlBaseElem",
          "ControlInterface", "ControlNacBaseElem", "ControlNoFormulaElem", "ControlOutputModeDependentInterface", "EposElement",
          "FC20Element", "ReferenceableInterface", "ReportControlActivationInterface", "ReportControlEffectActivationInterface" };

    /** Element type description (singleton). <code>null</code> if not initialized. */
    private static ElementTypeDescription elementTypeDescription = null;
    
    /** Describes an element which this NAC control element will specialize. */
    protected ControlNacElem(DsElementInitializerObject dsElementInitializerObject) {
        // First construction builds the shared type description, which in turn forces the
        // ControlNacBaseElem description to exist.
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            // create tye type description
            createElementTypeDescription();
        }
    }

    /** Creates an instance of an element specializing this NAC control element. */
    public ControlNacElem(Map propertiesAndReferences) throws QuickletException {
        // Delegation ensures the type description is present before the arrays are sized and
        // fields are set.
        this(AbstractDsElement.dsElementInitializerObject);
        // create arrays for properties and child elements
        initArrays();
        // Requires initArrays to have run so the typed arrays and child group list exist.
        setFields(propertiesAndReferences);
    }

    /**
     * Creates an instance of an element specializing this NAC control element
     * and decodes the parameters from a buffer.
     */
    public ControlNacElem(DecodeData buffer) throws QuickletException {
        // Type description, then arrays, then decode; decode writes into the arrays allocated just
        // above.
        this(AbstractDsElement.dsElementInitializerObject);
        // create arrays for properties and child elements
        initArrays();
        // A decode failure propagates as QuickletException and the instance is not returned.
        decode(buffer);
    }

    /** Creates an instance of an element specializing this NAC control element. */
    public ControlNacElem() throws QuickletException {
        // Leaves all properties at array defaults; the enum defaults in the description are not
        // applied here.
        this(AbstractDsElement.dsElementInitializerObject);
        // create arrays for properties and child elements
        initArrays();
    }
  
    /**
     * Builds the full description: parent properties with three of them replaced, parent
     * references, parent child groups followed by four new ones, and this type's command list.
     */
    private static void createElementTypeDescription() {
        // Raw list returned by copyFeatureList and converted to an array below.
        List newPropertys;
        // properties not in inherited
        PropertyDescription[]      propertyList;
        // Property descriptions are built inside try so a runtime failure, such as an unresolvable
        // enum class, is logged with this type's name before propagating.
        try {
            // The three NAC priority properties replace inherited entries at indices 16, 17 and 18
            // rather than extending the list; each defaults to HORN_STROBE.
            propertyList                = new PropertyDescription[] {
                                                            // properties with index in inherited
                                                            elementServices.createPropertyDescription("nacPrio1", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, 16 /* Index of nacPrio1 */, 47, nacOutputModeEnumClass==null?(nacOutputModeEnumClass=loadClass("com.siemens.fsp.f20.mdgen.NacOutputModeEnum")):nacOutputModeEnumClass, elementServices.getFeatureCodecEnum(), NacOutputModeEnum.HORN_STROBE),   
                                                            elementServices.createPropertyDescription("nacPrio2", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, 17 /* Index of nacPrio2 */, 48, nacOutputModeEnumClass==null?(nacOutputModeEnumClass=loadClass("com.siemens.fsp.f20.mdgen.NacOutputModeEnum")):nacOutputModeEnumClass, elementServices.getFeatureCodecEnum(), NacOutputModeEnum.HORN_STROBE),   
                                                            elementServices.createPropertyDescription("nacPrio3", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, 18 /* Index of nacPrio3 */, 49, nacOutputModeEnumClass==null?(nacOutputModeEnumClass=loadClass("com.siemens.fsp.f20.mdgen.NacOutputModeEnum")):nacOutputModeEnumClass, elementServices.getFeatureCodecEnum(), NacOutputModeEnum.HORN_STROBE),   
                                                        };
        } catch (RuntimeException e) {
            // The RuntimeException is rethrown with only the message, so the original stack trace
            // is not kept in the new exception.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"ControlNacElem"}, e);
            // Logged before throwing because the failure occurs during lazy static setup, where
            // the caller may only see the rethrown message.
            log.logp(Level.ERROR, "ControlNacElem", "static()", msg);
            // elementTypeDescription stays null, so a later access repeats the build and fails
            // again the same way.
            throw new RuntimeException(msg);
        }

        // property list indices of properties that are overwritten
        int[]                      overwrittenPropertyIndexList = new int[] {
                                                                     0, // overwritten property with index in inherited
                                                                     1, // overwritten property with index in inherited
                                                                     2, // overwritten property with index in inherited
                                                                         };

        // references not in inherited
        ReferenceDescription[]     referenceList               = new ReferenceDescription[] {
                                                     };


        /** child groups not in inherited */
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {
                elementServices.createChildGroupDescription("causeGroupNacPrio1", FeatureCategory.CONFIG, "CauseGroupNacPrio1Elem", true, 1, 1, false, 8 /* childGroup_causeGroupNacPrio1 */, 58, dsElementClass==null?(dsElementClass=loadClass("com.siemens.fsp.epos.ds.DsElement")):dsElementClass, elementServices.getFeatureCodecChildGroup()),
                elementServices.createChildGroupDescription("causeGroupNacPrio2", FeatureCategory.CONFIG, "CauseGroupNacPrio2Elem", true, 1, 1, false, 9 /* childGroup_causeGroupNacPrio2 */, 59, dsElementClass==null?(dsElementClass=loadClass("com.siemens.fsp.epos.ds.DsElement")):dsElementClass, elementServices.getFeatureCodecChildGroup()),
                elementServices.createChildGroupDescription("causeGroupNacPrio3", FeatureCategory.CONFIG, "CauseGroupNacPrio3Elem", true, 1, 1, false, 10 /* childGroup_causeGroupNacPrio3 */, 60, dsElementClass==null?(dsElementClass=loadClass("com.siemens.fsp.epos.ds.DsElement")):dsElementClass, elementServices.getFeatureCodecChildGroup()),
                elementServices.createChildGroupDescription("effectGroupNac", FeatureCategory.CONFIG, "EffectGroupNacElem", true, 1, 1, false, 11 /* childGroup_effectGroupNac */, 61, dsElementClass==null?(dsElementClass=loadClass("com.siemens.fsp.epos.ds.DsElement")):dsElementClass, elementServices.getFeatureCodecChildGroup()),
        };
        // commands not in inherited
        CommandInfo[]              commandInfos                 = new CommandInfo[] {
                CommandPoolImpl.rqActivatePrio1,
                CommandPoolImpl.rqActivatePrio2,
                CommandPoolImpl.rqActivatePrio3,
                CommandPoolImpl.rqActivatePrio321,
                CommandPoolImpl.rqBeginControlTest,
                CommandPoolImpl.rqDeactivate,
                CommandPoolImpl.rqEndControlTest,
                CommandPoolImpl.rqOff,
                CommandPoolImpl.rqOn,
                CommandPoolImpl.rqSetCustomerText
                                                     };
        
        // specific element type
        
        // complete property list - in the correct array layout!
        PropertyDescription[] fatherProperties = ControlNacBaseElem.elementTypeDescription().getPropertyList();
        // Overwritten entries replace parent entries instead of being appended. Example: with P
        // parent properties, 3 new and 3 overwritten, the result has P+3-3 = P entries.
        newPropertys = copyFeatureList(fatherProperties,
                                       propertyList, overwrittenPropertyIndexList,
                                       fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
        // The array size passed to toArray must match the list length; if copyFeatureList returned
        // a different count, toArray would return a new array of the right length instead of this
        // one.
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);
        // complete reference list - in the correct array layout
        ReferenceDescription[] fatherReferences = ControlNacBaseElem.elementTypeDescription().getReferenceList();
        // No new references here, so the copy equals the parent's reference list.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
        System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
        System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,
                         referenceList.length);
        // complete child group list - in the correct array layout
        ChildGroupDescription[] fatherChildGroups = ControlNacBaseElem.elementTypeDescription().getChildGroupList();
        // Eight parent groups plus four new ones give 12, matching CHILD_GROUPS_COUNT and the
        // indices 8 through 11.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
        System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
        System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,
                         childGroupList.length);

        // ElementCategory.UNDEFINED marks this as an abstract base type; the class itself is
        // abstract.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
                                                                              newChildGroupList, commandInfos,
                                                                              Discipline.FIRE, ElementCategory.UNDEFINED,
                                                                              "ControlNacElem",
                                                                              false, 63);
    }

    /** Creates the special arrays for this ElementType */
    private void initArrays() {
        // create arrays for properties and child elements
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        // Sizes must cover every feature of each type in the full combined description; mismatches
        // break decode and setFields.
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Twelve slots, one per child group index 0 through 11.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // Depends on the base arrays allocated just above.
        initDerivedPropertiesArrays();
    }

    /**
     *  The element type data object describing the element specialized by this NAC control element
     *  @return the description of this NAC control element type
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Non-null on any instance, since all constructors build the description first.
        return elementTypeDescription;
    }

    /**
     * The element type data object describing the element specialized by this NAC control element
     * @return the description of this NAC control element type
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Lets subclasses copy this description before any instance exists.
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
        // A copy is returned so the shared static array cannot be altered by callers.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
        return arrayToReturn;
    }

    /*
     * Child groups:
     */

     // childgroup causeGroupNacPrio1 - only 1 instance
    /**
     * <p>
     * Erklärung:
     * <br>
     *       Cause group for the output device priority 1.
     * 
     * </p> 
     * <p>
     * Beschreibung:
     * <br>
     *       
     * The CauseGroup for the output device that is associated with NAC priority 1.
     * 
     * </p>
     * @see CauseGroupNacPrio1Elem
     * @return child element from childgroup "causeGroupNacPrio1"
     */
    public CauseGroupNacPrio1Elem getCauseGroupNacPrio1() {
        // Single-instance group (min and max 1), so getSingle is used; the cast assumes only
        // CauseGroupNacPrio1Elem is stored there.
        return (CauseGroupNacPrio1Elem) featureArray.childGroupList.getSingle(childGroup_causeGroupNacPrio1);
    }

     // childgroup causeGroupNacPrio2 - only 1 instance
    /**
     * <p>
     * Erklärung:
     * <br>
     *       Cause group for the output device priority 2.
     * 
     * </p> 
     * <p>
     * Beschreibung:
     * <br>
     *       
     * The CauseGroup for the output device that is associated with NAC priority 2.
     * 
     * </p>
     * @see CauseGroupNacPrio2Elem
     * @return child element from childgroup "causeGroupNacPrio2"
     */
    public CauseGroupNacPrio2Elem getCauseGroupNacPrio2() {
        return (CauseGroupNacPrio2Elem) featureArray.childGroupList.getSingle(childGroup_causeGroupNacPrio2);
    }

     // childgroup causeGroupNacPrio3 - only 1 instance
    /**
     * <p>
     * Erklärung:
     * <br>
     *       Cause group for the output device priority 3.
     * 
     * </p> 
     * <p>
     * Beschreibung:
     * <br>
     *       
     * The CauseGroup for the output device that is associated with NAC priority 3.
     * 
     * </p>
     * @see CauseGroupNacPrio3Elem
     * @return child element from childgroup "causeGroupNacPrio3"
     */
    public CauseGroupNacPrio3Elem getCauseGroupNacPrio3() {
        return (CauseGroupNacPrio3Elem) featureArray.childGroupList.getSingle(childGroup_causeGroupNacPrio3);
    }

     // childgroup effectGroupNac - only 1 instance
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
     *       Effectgroup to be activate the output modules.
     * 
     * </p>
     * @see EffectGroupNacElem
     * @return child element from childgroup "effectGroupNac"
     */
    public EffectGroupNacElem getEffectGroupNac() {
        // Group 11 is the last slot of the list sized by CHILD_GROUPS_COUNT 12.
        return (EffectGroupNacElem) featureArray.childGroupList.getSingle(childGroup_effectGroupNac);
    }

    /*
     * add/remove of childs:
     */

    /** Add to childgroup causeGroupNacPrio1  */
    public int addToCauseGroupNacPrio1(CauseGroupNacPrio1Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
            // Uses the lazy static accessor, so the group description is available even before any
            // constructor of this class runs.
            return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causeGroupNacPrio1));
    }

    /** Remove from childgroup causeGroupNacPrio1  */
    public int removeFromCauseGroupNacPrio1(CauseGroupNacPrio1Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
            return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causeGroupNacPrio1));
    }

    /** Add to childgroup causeGroupNacPrio2  */
    public int addToCauseGroupNacPrio2(CauseGroupNacPrio2Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
            return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causeGroupNacPrio2));
    }

    /** Remove from childgroup causeGroupNacPrio2  */
    public int removeFromCauseGroupNacPrio2(CauseGroupNacPrio2Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
            return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causeGroupNacPrio2));
    }

    /** Add to childgroup causeGroupNacPrio3  */
    public int addToCauseGroupNacPrio3(CauseGroupNacPrio3Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
            return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causeGroupNacPrio3));
    }

    /** Remove from childgroup causeGroupNacPrio3  */
    public int removeFromCauseGroupNacPrio3(CauseGroupNacPrio3Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
            return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causeGroupNacPrio3));
    }

    /** Add to childgroup effectGroupNac  */
    public int addToEffectGroupNac(EffectGroupNacElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
            return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_effectGroupNac));
    }

    /** Remove from childgroup effectGroupNac  */
    public int removeFromEffectGroupNac(EffectGroupNacElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
            return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_effectGroupNac));
    }

    /*
     * Commands
     */

    /** 
     * <p>
     * Erklärung:
     * <br>
     *       Defines the commands that a NAC control provides.
     * 
     * </p> 
     * <p>
     * Beschreibung:
     * <br>
     *       The commands that NAC controls can perform are:
     * <li>Set customer text
     * <li>Activate priority n
     * <li>Activate prio n-m and p
     * <li>Deactivate
     * <li>Begin/End control test
     * <li>Turn all/no outputs on
     * 
     * </p> 
     *           
     * @see ControlNacBaseElem.Commands
     */
    public interface Commands extends ControlNacBaseElem.Commands {}

    /**
     * Converts ClassNotFoundException into NoClassDefFoundError, an Error outside the
     * RuntimeException catch in createElementTypeDescription, so a missing class there is not
     * logged by it.
     */
    static Class loadClass(String className) {
      try {
        return Class.forName(className);
      } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
    /**
     * Filled on first use by the property builder so the enum class is looked up once.
     */
    static Class nacOutputModeEnumClass;
    static Class dsElementClass;
}
