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
 * KeyIoDriver element of type Ft2007.
 */
public class KeyIoDriverFt2007Elem extends KeyIoDriverBaseElem {

    /* Constants  */
    /** count of integer properties */
    private final static int INT_PROPERTIES_COUNT = 3;
    
    /** count of long properties */
    private final static int LONG_PROPERTIES_COUNT = 1;
    
    /** count of object properties */
    private final static int OBJECT_PROPERTIES_COUNT = 7;
    
    // references
    protected final static int reference_relatedLed = 0;


    // child groups count
    private final static int CHILD_GROUPS_COUNT = 4;
    
    /**
     * One slot, for relatedLed at reference index 0.
     */
    private final static int REFERENCES_COUNT = 1;

    /**
     * The parent's name appears here, so type checks by name see this as a KeyIoDriverBaseElem.
     */
    private final static String[] superElements = {"KeyIoDriverFt2007Elem","ApplicationObjectInterface","ConfigurationAppendixableInterface","EposElement","FC20Element","KeyIoDriverBaseElem","ReferenceableInterface"};

    
    /** TypeDescription instance for this element type */
    private static ElementTypeDescription elementTypeDescription  = null;

    /* Constructors */

    /**
     * Constructor of this element for DsElementInitializerObject.
     */
    protected KeyIoDriverFt2007Elem(DsElementInitializerObject dsElementInitializerObject) {
        // The base description is built inside the super call, before this type's description is
        // built from it.
        super(dsElementInitializerObject);
        
        if (elementTypeDescription == null) createElementTypeDescription();
    }

    /**
     * Constructs a dsObject.
     * @param propertiesAndReferences a map containing properties and references that 
     * have to be attached when constructing the element, the string key of the 
     * map entry has to be the name of the corresponding feature and as value the 
     * set value
     */
    public KeyIoDriverFt2007Elem(Map propertiesAndReferences) throws QuickletException {
        // This type's initArrays replaces the arrays with ones that also contain a reference list,
        // before setFields runs.
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();
        
        setFields(propertiesAndReferences);
    }

    /**
     * Constructor of this element for DecodeData and quicklet objects as buffers. 
     * @param buffer encoded data to fill this element
     */
    public KeyIoDriverFt2007Elem(DecodeData buffer) throws QuickletException {
        // Decoding needs the reference list slot, which only this class allocates.
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();

        decode(buffer);
    }
    
    /**
     * Constructs a dsObject.
     */
    public KeyIoDriverFt2007Elem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();
    }


    /* static methods */

    /**
     * Creates <code>TypeDescription</code> for this element type.
     */
    private static void createElementTypeDescription() { 
        ReferenceDescription[] referenceList;
        ChildGroupDescription[] childGroupList;
        PropertyDescription[] propertyList;
        
        // create local only properties
            // setup property descriptions
            propertyList = new PropertyDescription[0];

            // One reference, relatedLed, is added to the empty list inherited from the base.
            referenceList = new ReferenceDescription[1];

                // relatedLed allows 0 to 1 targets of type LedIoDriverFt2007BaseElem, and its
                // index must match reference_relatedLed.
                referenceList[0] = elementServices.createReferenceDescription("relatedLed", FeatureCategory.CONFIG, "LedIoDriverFt2007BaseElem", false, false, false, "ConfigLedAnnunciatorGraphicElem", "toggleKey", true, false, 0, 1, true, reference_relatedLed, 10, elementServices.getFeatureCodecReference());
    
            // setup childgroup descriptions
            childGroupList = new ChildGroupDescription[0];

                // command infos
                CommandInfo[] commandInfos = {CommandPoolImpl.rqSetCustomerText    };
        
    
            // calculate parent's properties and references
            PropertyDescription[] fp = KeyIoDriverBaseElem.elementTypeDescription().getPropertyList();
            // Properties are inherited unchanged, since no local property is added.
            PropertyDescription[] np = new PropertyDescription[fp.length + propertyList.length];
            System.arraycopy(fp, 0, np, 0, fp.length);
            System.arraycopy(propertyList, 0, np, fp.length, propertyList.length);
            
            ReferenceDescription[] fr = KeyIoDriverBaseElem.elementTypeDescription().getReferenceList();
            // A base with no references gives relatedLed index 0 in nr, the same as
            // reference_relatedLed.
            ReferenceDescription[] nr = new ReferenceDescription[fr.length + referenceList.length];
            System.arraycopy(fr, 0, nr, 0, fr.length);
            System.arraycopy(referenceList, 0, nr, fr.length, referenceList.length);
    
            ChildGroupDescription[] fcg = KeyIoDriverBaseElem.elementTypeDescription().getChildGroupList();
            ChildGroupDescription[] ncg = new ChildGroupDescription[fcg.length + childGroupList.length];
            System.arraycopy(fcg, 0, ncg, 0, fcg.length);
            System.arraycopy(childGroupList, 0, ncg, fcg.length, childGroupList.length);
    
            // Registered under this class's name.
            elementTypeDescription = elementServices.createElementTypeDescription(np, nr, ncg, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "KeyIoDriverFt2007Elem", false, 16);
    }

    
    /**
     * Allocates arrays to hold feature values.
     */
    private void initArrays() {
        // These counts must match those of the base, since the inherited slot ids index into these
        // arrays.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];

        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];

        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        // we use all childgroups in reality
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        // we use all referencess in reality
        featureArray.referenceList = createList(REFERENCES_COUNT);

        // Called last, once all base arrays are in place.
        initDerivedPropertiesArrays();
    }
    
    /* DSElement interface methods */
    
    /**
     * This method returns an instance of <code>ElementTypeDescription</code> 
     * with which the object is described.
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Returns this type's own static field, which hides the base type's field.
        return elementTypeDescription;
    }

    /**
     * This method returns an instance of <code>ElementTypeDescription</code> 
     * with which the object is described.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Built on demand for static callers.
        if (elementTypeDescription == null) createElementTypeDescription();

        return elementTypeDescription;
    }

    /**
     * Returns a copy of the shared array.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /* References */

    /**
     * Reference getter which represents relatedLed.
     */
    public EposObjectId[] getRelatedLed() {
        // The array is empty when no LED is referenced.
        return (EposObjectId[])featureArray.referenceList.toArray(new EposObjectId[0], reference_relatedLed);
    }

    /* commands */

	/**
     * Interface for commands of this element.
     */
	public interface Commands extends KeyIoDriverBaseElem.Commands {
    }
    
}
