/*
 * Describes an incident-cause element type built on CauseIncidentElem that swaps out the inherited
 * eventCategory property and incidentSource reference for its own versions while keeping the
 * parent's child groups. Its type description lives in one static field, created on first need by
 * either the protected constructor or the static elementTypeDescription(), and that creation reads
 * CauseIncidentElem's description so the parent's property, reference and child-group lists can be
 * merged with this type's entries. All public constructors go through the protected one, then
 * allocate the instance's featureArray with initArrays, and only afterwards populate it from a map
 * or a decode buffer, or leave it at defaults.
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

import java.util.List;
import java.util.Map;

/**
 * Element/Quicklet 'CauseIncidentOeoUnavailableElem'. 
 * 
 * Inherits properties, references,... from: 
 * <ul>
 *   <li><i>CauseIncidentOeoUnavailableElem</i></li>
 *   <li><i>ApplicationObjectInterface</i></li>
 *   <li><i>CauseIncidentElem</i></li>
 *   <li><i>ConfigurationAppendixableInterface</i></li>
 *   <li><i>EposElement</i></li>
 *   <li><i>FC20Element</i></li>
 *   <li><i>ReferenceableInterface</i></li>
 * </ul>
 */
public class CauseIncidentOeoUnavailableElem extends CauseIncidentElem {


    /** Number of int properties containted in this element. */
    private static final int INT_PROPERTIES_COUNT = 3;

    /** Number of long properties containted in this element. */
    private static final int LONG_PROPERTIES_COUNT = 1;

    /** Number of Object properties containted in this element. */
    private static final int OBJECT_PROPERTIES_COUNT = 7;

    /** Number of child groups containted in this element. */
    private static final int CHILD_GROUPS_COUNT = 2;

    /** Number of references containted in this element. */
    private static final int REFERENCES_COUNT = 1;

    /** Super elements. */
    private static final String[] superElements = {
        "CauseIncidentOeoUnavailableElem",
        "ApplicationObjectInterface",
        "CauseIncidentElem",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface"
    };

    /** The <i>ElementTypeDescription</i>. */
    private static ElementTypeDescription elementTypeDescription = null;

    /***************************************************************************
    * Constructor.
    *
    * @param dsElementInitializerObject Init-Object used for element initialization 
    **************************************************************************/
    protected CauseIncidentOeoUnavailableElem(DsElementInitializerObject dsElementInitializerObject) {
        // The superclass constructor is called first; only the first instance finds the static
        // description null and builds it, and later instances reuse it.
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /***************************************************************************
    * Constructor with fields.
    *
    * @param propertiesAndReferences Contains the field-values an references
    *
    * @exception QuickletException May be thrown by {@link AbstractDsElement#setFields}
    **************************************************************************/
    public CauseIncidentOeoUnavailableElem(Map propertiesAndReferences) throws QuickletException {
        // Going through the protected constructor guarantees the description exists; initArrays
        // must precede setFields so the incoming values find arrays sized for this element.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /***************************************************************************
     * Constructor with buffer.
     *
     * @param buffer DecodeData data from here to initialize the quicklet
     * @exception QuickletException May be thrown by {@link AbstractDsElement#decode}
     **************************************************************************/
    public CauseIncidentOeoUnavailableElem(DecodeData buffer) throws QuickletException {
        // Mirrors the map constructor; if initArrays ran after decode, it would replace the arrays
        // decode had filled.
        this(dsElementInitializerObject);
        initArrays();

        decode(buffer);
    }

    /***************************************************************************
    * Constructor.
    **************************************************************************/
    public CauseIncidentOeoUnavailableElem() throws QuickletException {
        // The resulting element keeps default array contents: zeros for ints and longs, nulls for
        // objects.
        this(dsElementInitializerObject);
        initArrays();
    }

    /***************************************************************************
    * Create ElementTypeDescription.
    **************************************************************************/
    private static void createElementTypeDescription() {
        // CauseIncidentOeoUnavailableElem
        int[]                   overwrittenPropertyIndexList = new int[] {0};
        // Index 0 in both lists means the single own entry takes the place of the inherited one at
        // that position instead of being added; the merge sizes subtract these counts, so P
        // inherited references plus 1 own minus 1 replaced stays P.
        int[]                   overwrittenReferenceIndexList = new int[] {0};
        // Single-slot arrays, filled by the property and reference descriptions created below.
        PropertyDescription[]   propertyList = new PropertyDescription [1];
        ReferenceDescription[]  referenceList = new ReferenceDescription [1];
        // Empty, so this type contributes no child groups of its own and the merge further down
        // only copies the parent's groups.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription [] {};

        //==== Properties ====
        try {
            // Creates the overriding eventCategory property, limited to byte values 6 through 10
            // with EventCategory.ALARM as default; classForName runs only while eventCategoryClass
            // is still null, and its result is stored there for later builds.
            propertyList[0] = elementServices.createPropertyDescription (
                "eventCategory"/*localName*/,
                ElementPropertyType.EVENTCATEGORY,
                 FeatureCategory.CONFIG,
                false/*mandatory*/,
                true/*configurable*/,
                1/*minCount*/,
                1/*maxCount*/,
                false/*finalHint*/,
                (byte)6/*lowLimit*/,
                (byte)10/*highLimit*/,
                   eventCategoryClass == null ?
                      (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory"))
                   :   eventCategoryClass,
                   elementServices.getFeatureCodecEventCategory(),
                   EventCategory.ALARM
                );
        }
        catch (RuntimeException e) {
            // A RuntimeException thrown while building the property is converted into a formatted
            // message naming this type and including the caught exception.
            String msg = getErrorMessage (ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                new String[] {"CauseIncidentOeoUnavailableElem"}, e); // unpredictable exc.
            // The message is written to the log at ERROR level, labelled with "static()", before
            // being rethrown.
            log.logp(Level.ERROR, "CauseIncidentOeoUnavailableElem", "static()", msg.toString());
            // Throwing here stops the build before the static field is set, so it remains null and
            // the next constructor or elementTypeDescription() call repeats the attempt; the
            // thrown exception holds the message text only, with no cause attached.
            throw new RuntimeException(msg);
        }

        //==== References ====
        
            referenceList[0] = elementServices.createReferenceDescription (
                "incidentSource"/*localName*/,
                FeatureCategory.CONFIG,
                "ReferenceableInterface"/*node*/,
                true/*mandatory*/,
                true/*configurable*/,
                false/*toBeRead*/,
                "SiteElem"/*linkRefClass*/,
/*linkRef*/ "incidentCauses",
                true/*configDep*/,
                false/*backLink*/,
                1/*maxCount*/,
                1/*minCount*/,
                false/*compulsory*/,
                (byte)0/*accessMode*/,
                (byte)12/*usage*/,
                elementServices.getFeatureCodecReference());

        // The customer-text command is the only command attached to this type.
        CommandInfo [] commandInfos = new CommandInfo [] {CommandPoolImpl.rqSetCustomerText};

        // Merge with inherited fields.

        // ------------------------------ propertyList  -----------------------
        PropertyDescription [] fatherProperties = CauseIncidentElem.elementTypeDescription().getPropertyList();

        // copyFeatureList is given the parent's properties, the one own property, the indexes it
        // replaces and the expected length, which equals the parent's length since one addition
        // and one replacement cancel.
        List newPropertys = copyFeatureList(fatherProperties,
                                            propertyList,
                                            overwrittenPropertyIndexList,
                                            fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);

        // The target array passed to toArray already has the expected length; per the List
        // contract it is filled when the list fits and a new array is allocated when the list is
        // longer.
        PropertyDescription [] newPropertyList = (PropertyDescription [])newPropertys.toArray (
                           new PropertyDescription [fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        // ------------------------------- referenceList ----------------------
        ReferenceDescription [] fatherReferences = CauseIncidentElem.elementTypeDescription().getReferenceList();

        // The reference merge follows the same pattern, with incidentSource taking the parent's
        // index-0 slot and the total staying at the parent's count.
        List newReferences = copyFeatureList(fatherReferences,
                                             referenceList,
                                             overwrittenReferenceIndexList,
                                             fatherReferences.length+referenceList.length-overwrittenReferenceIndexList.length);

        // Yields the typed reference array used for the type description below.
        ReferenceDescription [] newReferenceList = (ReferenceDescription [])newReferences.toArray (
                          new ReferenceDescription [fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);

        // ------------------------------- childGroupList ---------------------
        ChildGroupDescription [] fatherChildGroups = CauseIncidentElem.elementTypeDescription().getChildGroupList();
        // No own groups are added, so the array length equals the parent's, for example 4
        // inherited groups give 4 slots.
        ChildGroupDescription [] newChildGroupList = new ChildGroupDescription [fatherChildGroups.length + childGroupList.length];

        // The parent's child groups go into the front of the new array unchanged.
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        // Copies zero elements, since childGroupList is empty.
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Assigned as the final step, so the static field becomes non-null only after all lists
        // were built without an exception, and every instance then shares this object.
        elementTypeDescription = elementServices.createElementTypeDescription (newPropertyList,
                                                                               newReferenceList,
                                                                               newChildGroupList,
                                                                               commandInfos,
                                                                               Discipline.FIRE,
                                                                               ElementCategory.CAUSE_OEO,
                                                                               "CauseIncidentOeoUnavailableElem",
                                                                               false,
                                                                               16);
    } // end createElementTypeDescription

    /**
     * Initialize field-arrays.
     */
    private void initArrays() {
        // Each call allocates new arrays (3 ints, 1 long, 7 objects), so instances never share
        // property storage.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Child-group and reference lists get capacities from the constants declared above.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        // Derived-property arrays are initialised after the base arrays exist.
        initDerivedPropertiesArrays();
    } // end initArrays

    /***************************************************************************
     * Get the element's '<i>ElementTypeDescription</i>'.
     *
     * @return <i>ElementTypeDescription</i>
     **************************************************************************/
    @Override
    public ElementTypeDescription getElementTypeDescription() {
        // Hands back the shared static description, which any constructed instance already has
        // because the protected constructor creates it.
        return elementTypeDescription;
    } // end getElementTypeDescription

    /***************************************************************************
     * Get the <i>ElementTypeDescription</i> object of this element type.
     *
     * @return the <i>ElementTypeDescription</i> object of this element type
     **************************************************************************/
    public static ElementTypeDescription elementTypeDescription() {
        // Building on demand lets code obtain the description without creating an instance, in the
        // way this class's own builder calls CauseIncidentElem.elementTypeDescription().
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }

        // After a successful build every call yields the same object.
        return elementTypeDescription;
    } // end elementTypeDescription

    /***************************************************************************
     * Get the superelements.
     *
     * @return String-array containing the superelemnts. Rootelement has no superelements
     **************************************************************************/
    @Override
    public String[] getSuperElements() {

        // A copy is returned so a caller changing it cannot touch the static array of seven names,
        // the first of which is this type's own name.
        final String[] arrayToReturn;
        arrayToReturn = new String[superElements.length];
        // Copies every entry, starting at index 0.
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

        return arrayToReturn;
    } // end getSuperElements

    //==== Inner interface ========================================================
    /***************************************************************************
     * Summarize all commands of this element and its father elements.
     **************************************************************************/
    public interface Commands extends CauseIncidentElem.Commands {
        // commands have to be added individually when needed.

    } // InnerClass Commands

    // For class literals
   static Class  eventCategoryClass;
   /**
    * Looks up a class by name and rethrows ClassNotFoundException as NoClassDefFoundError; being
    * an Error, it passes through the RuntimeException catch in the property build without being
    * logged or wrapped.
    */
   static Class  classForName(String className) {
      try {
          return Class.forName (className);
      } catch (ClassNotFoundException e) {
          // Keeps only the message of the original ClassNotFoundException.
          throw new NoClassDefFoundError(e.getMessage());
      }
    }
} // end class CauseIncidentOeoUnavailableElem
