package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Models the role of the Panels as slaves of  CCCF Master. This link is used to transmit data between the  CCCF Master CCCF and the panels.
 */
public class GlobalCCCFMasterElem extends FC20Element {

    // int properties
    private final static int INT_PROPERTIES_COUNT = 3; // number of int properties

    // long properties
    private final static int LONG_PROPERTIES_COUNT = 1; // number of long properties

    // object properties
    private final static int OBJECT_PROPERTIES_COUNT = 6; // number of object properties

    // child groups
    private final static int CHILD_GROUPS_COUNT = 2; // number of child groups

    // references
    private final static int REFERENCES_COUNT = 1; // number of references

    /** reference to the CCCF master */
    protected final static int reference_cccfMaster = 0; // “cccfMaster”


    /**
     * Type names reported by getSuperElements. Callers only ever receive a copy.
     */
    private static final String[] superElements = {"GlobalCCCFMasterElem","ApplicationObjectInterface","ConfigurationAppendixableInterface","EposElement","FC20Element","ReferenceableInterface"};
    /**
     * Built lazily and shared by all instances, without synchronization.
     */
    private static ElementTypeDescription elementTypeDescription = null;



    /**
     * Constructor called by clone and the element ctors.
     * @param dsElementInitializerObject
     */
    protected GlobalCCCFMasterElem(DsElementInitializerObject dsElementInitializerObject) {
        // The parent part of the element is set up before this class's description is checked.
        super(dsElementInitializerObject);
        // if there is no element type description yet, create it
        if(elementTypeDescription == null) {
            // Ensures setCccfMaster can index getReferenceList().
            createElementTypeDescription();
        }
    }

    /**
     * Constructs an EposElement using the given key-value pairs.
     * @param propertiesAndReferences The key-value pairs to initialize the feature arrays. The key is composed as follows:
     * the feature category number (1..4) followed by a character (P=Property, C=Child Group, R=Reference)
     * followed by the element type property index, child group index or reference index.
     * @throws QuickletException
     */
    public GlobalCCCFMasterElem(Map propertiesAndReferences) throws QuickletException {
        // Allocation follows immediately, because setFields writes into the arrays.
        this(AbstractDsElement.dsElementInitializerObject);
        // The reference list must exist before setFields can fill reference 0.
        initArrays();
        // Keys use the category, P/C/R and index scheme from the Javadoc.
        setFields(propertiesAndReferences);
    }

    /**
     * Construct an EposElement using an existing buffer.
     * @param buffer The buffer containing an encoded EposElement
     * @throws QuickletException
     */
    public GlobalCCCFMasterElem(DecodeData buffer) throws QuickletException {
        // Same start as the map constructor.
        this(AbstractDsElement.dsElementInitializerObject);
        // decode fills the arrays in place, so they must be allocated first.
        initArrays();
        // A malformed buffer raises QuickletException.
        decode(buffer);
    }

    /**
     * create empty element
     * @throws QuickletException
     */
    public GlobalCCCFMasterElem() throws QuickletException {
        // Produces an element with an empty cccfMaster reference and the inherited defaults.
        this(AbstractDsElement.dsElementInitializerObject);
        // Without this call, every accessor would fail on null arrays.
        initArrays();
    }

    //***********************************************************************
    // Static Constructor to define elementTypeDescription
    //***********************************************************************
    private static void createElementTypeDescription() {
        // create property descriptions for 'this' element only
        PropertyDescription[] propertyList = new PropertyDescription[0];

        // create reference descriptions for 'this' element only
        ReferenceDescription[] referenceList = new ReferenceDescription[1];

        // create child group descriptions for 'this' element only
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        // create all reference descriptions
        referenceList[0] = elementServices.createReferenceDescription(
                "cccfMaster",						// name
                FeatureCategory.CONFIG,					// feature category
                "PanelElem", 									// (element) type of id1
                true, 									// id1 is n:m
                true, 									// multiple ids1
                false, 									// credit
                "SiteElem", 									// (element) type of id2
                "cccfMasterBack", 									// back reference in id2
                true, 									// id2 is n:m
                false, 									// multiple ids2
                0, 										// id1Min
                1, 										// id1Max
                true, 									// link integrity
                0, 										// link type
                9, 										// EposProperty ident number
                elementServices.getFeatureCodecReference()	// feature codec
        );

        /** supported command infos */
        CommandInfo[] commandInfos = {
                CommandPoolImpl.rqSetCustomerText,
        };

        // ---------------------------------
        // create the static element type description including all inherited features
        // go recursively up the inheritance (now only one next level to FC20Element.elementTypeDescription())
        PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
        // No local properties, so this is a copy of the parent's list.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        // Copies the inherited properties into the new array.
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        // Copies zero local properties.
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        // The local cccfMaster reference is appended after the inherited references.
        ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
        // Sized as parent plus one local reference.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        // Inherited references come first.
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        // Local index 0 goes after them. setCccfMaster reads combined index 0, which matches only
        // while the parent contributes no references.
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // No local child groups, so the combined list equals the parent's.
        ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
        // Sized as parent plus zero local groups.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        // Copies the inherited child groups.
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        // Copies zero local groups.
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // The last argument, 13, and the reference ident number 9 are passed through as given.
        elementTypeDescription = elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.UNDEFINED,
                "GlobalCCCFMasterElem",
                false,
                13);

    }   // static()


    // **********************************************************
    // allocate arrays for properties
    // **********************************************************
    private void initArrays() {
        // Only inherited int slots; this element adds none.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        // The single long slot belongs to the inherited layout.
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        // Only inherited object slots.
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Two inherited child groups; none are added here.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // One slot, for cccfMaster at reference index 0.
        featureArray.referenceList = createList(REFERENCES_COUNT);
        // Must follow allocation, so the parent's defaults land in the new arrays.
        initDerivedPropertiesArrays();
    } // initArrays()

    /**
     * Returns the shared static description, which is non-null after construction unless the build
     * threw.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Get static ElementTypeDescription of this class.
     * @return
     */
    public static ElementTypeDescription elementTypeDescription() {
        // if there is no element type description yet, create it
        if(elementTypeDescription == null) {
            // Lazy build on first static access.
            createElementTypeDescription();
        }
        // Null only if the build threw.
        return elementTypeDescription;
    }


    public String[] getSuperElements() {
        // Returns a copy so callers cannot change the shared array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    //***********************************************************************
    // reference accessor methods
    //***********************************************************************

    /** Getter for the CCCF master reference <br>
     * @return as an array representing the reference may have several entries */
    public EposObjectId[] getCccfMaster() {
        // Reference slot 0. The result is an empty array when no master is set.
        return (EposObjectId[])featureArray.referenceList.toArray(new EposObjectId[0], 0);
    }


    //***********************************************************************
    // reference mutator methods
    //***********************************************************************

    /**
     * Setter for the CCCF master reference.
     * @param referenceName as an array representing the reference
     * @return whether storing in the element repository was successful
     */
    public final boolean setCccfMaster(EposObjectId[] referenceName) {
        // The object lock makes the compare, replace, store and notify steps one unit relative to
        // the other synchronized setters.
        synchronized (this) {
            // A null argument counts as a change only if slot 0 is non-empty. A non-null argument
            // is compared entry by entry with the stored ids.
            if (  // if both references are not null and not equal or if one is null and the other not
                    ( (null == referenceName) && (0 != featureArray.referenceList.size(0)) ) ||
                    ( (null != referenceName) && (!featureArray.referenceList.equals(referenceName, 0)) )
                    ) {

                // the reference has changed
                // clear old objects
                featureArray.referenceList.clear(0);
                // Null clears the reference. An empty array has the same stored result.
                if (null != referenceName) {
                    // Copies the given ids into slot 0. The array passed in is not kept as the
                    // slot.
                    featureArray.referenceList.addAll(referenceName, 0);
                }
                // Index 0 is the combined reference position; it matches slot 0 only because the
                // parent adds no references. If the store fails, the new ids stay in memory
                // without notification.
                if (!storePersistentValue(this.getElementTypeDescription().getReferenceList()[0], 0)) {
                    // The old ids are already gone at this point.
                    return false;
                }
                // Watchers are notified only after a successful store.
                notifyElementWatches();
            }
            // Returns true also when nothing changed.
            return true;
        }
    }


    /************************************************************
     * Command Interface
     ************************************************************/
    public interface Commands extends FC20Element.Commands { }

}
