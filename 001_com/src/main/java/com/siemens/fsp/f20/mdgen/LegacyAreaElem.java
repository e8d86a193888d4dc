/*
 * Defines an abstract element type that adds one boolean configuration property, isAlorgRelevant,
 * on top of LegacyAreaBaseElem. One static ElementTypeDescription is built lazily, on the first
 * constructor run or the first elementTypeDescription() call, by appending this class's own
 * property description to copies of the parent's property, reference and child-group lists. Each
 * public constructor first runs the protected one, which makes sure that description exists. It
 * then allocates the per-type value arrays in initArrays, and only after that fills them from a
 * map or a decode buffer. The setter changes the value, persists it and notifies element watches
 * while holding the instance lock.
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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

public abstract class LegacyAreaElem extends LegacyAreaBaseElem {

    // number of property values of each type which will be stored in the array
    private static final int INT_PROPERTIES_COUNT = 2;

    /**
     * Each *_COUNT constant sets the length of one array allocated in initArrays; of all these
     * slots, the code here itself addresses only the single boolean slot, index 0.
     */
    private static final int SHORT_PROPERTIES_COUNT = 1;

    private static final int LONG_PROPERTIES_COUNT = 1;

    private static final int BOOLEAN_PROPERTIES_COUNT = 1;

    private static final int OBJECT_PROPERTIES_COUNT = 5;

    /**
     * createList(1) gives the child-group list one slot even though this type declares no child
     * groups of its own.
     */
    private static final int CHILD_GROUPS_COUNT = 1;


    // position of property values in array
    /** isAlorgRelevant */
    protected static final int BOOLEAN_isAlorgRelevant = 0;

    // element type access
    private static final String[] superElements = {"LegacyAreaElem",
                                                   "ApplicationObjectInterface",
                                                   "AreaInterface",
                                                   "EposElement",
                                                   "HostedElement",
                                                   "LegacyAreaBaseElem",
                                                   "LegacyElement",
                                                   "ReferenceableInterface"};
    
    /**
     * Shared by every instance; null until createElementTypeDescription runs, after which the null
     * checks in the protected constructor and in elementTypeDescription() skip rebuilding it.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    // constructors
    protected LegacyAreaElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Only the first construction builds the shared description; later constructions find the
        // field set and skip the work.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    public LegacyAreaElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // initArrays replaces the featureArray value arrays with fresh, default-filled ones, so it
        // has to run before setFields copies values in, or those values would be overwritten.
        initArrays();
        // set fields from map
        setFields(propertiesAndReferences);
    }

    public LegacyAreaElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Same order as the map constructor: fresh arrays first, then decode fills them from the
        // buffer.
        initArrays();
        // decode values from buffer
        decode(buffer);
    }

    public LegacyAreaElem() throws QuickletException {
        // default constructor
        this(AbstractDsElement.dsElementInitializerObject);
        // Leaves every value at its default, so isAlorgRelevant starts as false.
        initArrays();
    }


    // element type description
    private static void createElementTypeDescription() {

        // create descriptions
        PropertyDescription[] propertyList;
        // Sized for the one property this class adds, stored at slot BOOLEAN_isAlorgRelevant,
        // which is 0.
        propertyList = new PropertyDescription[1];

        ReferenceDescription[] referenceList;
        referenceList = new ReferenceDescription[0];

        ChildGroupDescription[] childGroupList;
        childGroupList = new ChildGroupDescription[0];


        /*
         * create properties
         */
        /** isAlorgRelevant */
        try {
            propertyList[BOOLEAN_isAlorgRelevant] = AbstractDsElement.elementServices.createPropertyDescription("isAlorgRelevant",
                                                                        ElementPropertyType.BOOLEAN,
                                                                        FeatureCategory.CONFIG,
                                                                        false,
                                                                        true,
                                                                        1,
                                                                        1,
                                                                        false,
                                                                        0,
                                                                        8,
                                                                        boolean.class,
                                                                        AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                                                                        null);
        } catch (RuntimeException e) {
            // Any RuntimeException while building the description is formatted with the class
            // name, logged at ERROR level and rethrown as a RuntimeException with that message, so
            // the constructor or static call that triggered the build fails.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                            new String[] {"LegacyAreaElem"},
                                            e);
            AbstractDsElement.log.logp(Level.ERROR, "LegacyAreaElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }


        /*
         * create command infos
         */
        CommandInfo[] commandInfos;
        commandInfos = new CommandInfo[0];


        /*
         * create element type description
         */
        PropertyDescription[] fatherProperties = LegacyAreaBaseElem.elementTypeDescription().getPropertyList();
        // The merged list puts the parent's entries first and this class's entry after them; with
        // a parent list of 3 entries the merged list has 4 and isAlorgRelevant sits at position 3.
        PropertyDescription[] newPropertyList;
        newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        // References and child groups get the same parent-first concatenation; this class adds
        // neither, so those merged arrays are new copies of the parent's lists.
        ReferenceDescription[] fatherReferences = LegacyAreaBaseElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList;
        newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = LegacyAreaBaseElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList;
        newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // The result becomes the shared static description returned by both
        // getElementTypeDescription and elementTypeDescription().
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, 
                                                  newReferenceList,    
                                                  newChildGroupList,
                                                  commandInfos,
                                                  Discipline.NONE,
                                                  ElementCategory.UNDEFINED,
                                                  "LegacyAreaElem",
                                                  false,
                                                  11);
    }


    // initialize knowledge base
    private void initArrays() {

        // Each call allocates new arrays, discarding any values featureArray held before.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        // Defaults are applied only after allocation, because initDerivedPropertiesArrays writes
        // into the arrays just created.
        initDerivedPropertiesArrays();
    }

    protected void initDerivedPropertiesArrays() {

        // Parent defaults are set first; this override then sets only its own boolean slot, so an
        // override further down should call super in the same way.
        super.initDerivedPropertiesArrays();
        /** isAlorgRelevant default */
        featureArray.booleanProperties[BOOLEAN_isAlorgRelevant] = false;

    }


    // element type access methods
    public ElementTypeDescription getElementTypeDescription() {
        // Reads the same static field as elementTypeDescription() but without the lazy build;
        // every constructor chain passes through the protected constructor, so the field is set
        // before any instance exists.
        return elementTypeDescription;
    }

    public static ElementTypeDescription elementTypeDescription() {
        // Builds the description if needed, so it can be read before any instance has been
        // constructed.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    public String[] getSuperElements() {
        // Returns a copy, so callers cannot alter the shared superElements array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }
    

    // property access methods
    /**
     * isAlorgRelevant
     */
    public boolean getIsAlorgRelevant() {
        return featureArray.booleanProperties[BOOLEAN_isAlorgRelevant];
    }

    /**
     * see isAlorgRelevant
     */
    public final boolean setIsAlorgRelevant(boolean value) {
        // Locks the instance so that the compare, write, store and notify steps of concurrent
        // setter calls do not interleave.
        synchronized (this) {
            // An unchanged value returns true without storing or notifying anything.
            if (value != featureArray.booleanProperties[BOOLEAN_isAlorgRelevant]) {
                featureArray.booleanProperties[BOOLEAN_isAlorgRelevant] = value;
                // store value
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[8], 8)) {
                    return false;
                } // END if
                // broadcast changes
                notifyElementWatches();
            } // END if
            return true;
        } // END synchronized
    }


    // interface for CommandInfos
    public interface Commands extends LegacyAreaBaseElem.Commands {
    }

}
