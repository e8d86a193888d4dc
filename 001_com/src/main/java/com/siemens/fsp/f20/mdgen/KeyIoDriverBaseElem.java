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

import java.util.Map;

/**
 * Base class of the KeyIoDriver elements.
 */
public abstract class KeyIoDriverBaseElem extends FC20Element {

    /* Constants  */
    /** count of integer properties */
    private final static int INT_PROPERTIES_COUNT = 3;
    
    /** count of long properties */
    private final static int LONG_PROPERTIES_COUNT = 1;
    
    /** count of object properties */
    private final static int OBJECT_PROPERTIES_COUNT = 7;
    
    // basic property ids
    protected final static int OBJECT_keyHwId = 6;

    // child groups count
    private final static int CHILD_GROUPS_COUNT = 4;
    
    // basic child group ids
    protected final static int childGroup_keyEffectActionIoDriver = 2;
    /**
     * Child group ids 2 and 3 follow the ids FC20Element already uses, so CHILD_GROUPS_COUNT of 4
     * leaves room for both slots in featureArray.childGroupList.
     */
    protected final static int childGroup_keyEffectRequestIoDriver = 3;

    /**
     * Names of this type and of every type and interface it derives from, handed out in copies by
     * getSuperElements.
     */
    private final static String[] superElements = {"KeyIoDriverBaseElem","ApplicationObjectInterface","ConfigurationAppendixableInterface","EposElement","FC20Element","ReferenceableInterface"};

    
    /** TypeDescription instance for this element type */
    private static ElementTypeDescription elementTypeDescription  = null;

	/* class handles */
    static Class keyHwIdEnumClass;
	/**
	 * Class handles are looked up on first use and then cached, so each class name goes through
	 * Class.forName only once.
	 */
	static Class dsElementClass;

    /* Constructors */

    /**
     * Constructor of this element for DsElementInitializerObject.
     */
    protected KeyIoDriverBaseElem(DsElementInitializerObject dsElementInitializerObject) {
        // The parent constructor runs first, so FC20Element's description exists before this one
        // is built from its lists.
        super(dsElementInitializerObject);
        
        // The description is built once per type and shared by every instance; later constructors
        // skip this step.
        if (elementTypeDescription == null) createElementTypeDescription();
    }

    /**
     * Constructs a dsObject.
     * @param propertiesAndReferences a map containing properties and references that 
     * have to be attached when constructing the element, the string key of the 
     * map entry has to be the name of the corresponding feature and as value the 
     * set value
     */
    public KeyIoDriverBaseElem(Map propertiesAndReferences) throws QuickletException {
        // Allocation must come before setFields, because the values are stored into the feature
        // arrays.
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();
        
        setFields(propertiesAndReferences);
    }

    /**
     * Constructor of this element for DecodeData and quicklet objects as buffers. 
     * @param buffer encoded data to fill this element
     */
    public KeyIoDriverBaseElem(DecodeData buffer) throws QuickletException {
        // The arrays must exist before decode fills them from the buffer.
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();

        decode(buffer);
    }
    
    /**
     * Constructs a dsObject.
     */
    public KeyIoDriverBaseElem() throws QuickletException {
        // Without a map or a buffer, the element keeps only the default values of its freshly
        // allocated arrays.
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
            propertyList = new PropertyDescription[1];

            try {
                // keyHwId uses object slot 6 and defaults to KeyHwIdEnum.UNDEFINED; a failure here
                // is logged and rethrown, so the type is never left half described.
                propertyList[0] = elementServices.createPropertyDescription("keyHwId", ElementPropertyType.ENUM, 
                    FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_keyHwId, 9, keyHwIdEnumClass == null ? keyHwIdEnumClass = classForName("com.siemens.fsp.f20.mdgen.KeyHwIdEnum") : keyHwIdEnumClass, elementServices.getFeatureCodecEnum(), KeyHwIdEnum.UNDEFINED);
            } catch(RuntimeException e) {
                String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"KeyIoDriverBaseElem"}, e);
                
                log.logp(Level.ERROR, "KeyIoDriverBaseElem", "static()", msg.toString());
                // The RuntimeException is rethrown with the built message, so the cause reaches
                // the caller as well as the log.
                throw new RuntimeException(msg);
            }
    
            // This type adds no references of its own, so the parent's reference list is passed on
            // unchanged.
            referenceList = new ReferenceDescription[0];
    
            // setup childgroup descriptions
            childGroupList = new ChildGroupDescription[2];

                // The ids passed here must match childGroup_keyEffectActionIoDriver and
                // childGroup_keyEffectRequestIoDriver, because the getters and the add and remove
                // methods find their slots through these same ids.
                childGroupList[0] = elementServices.createChildGroupDescription("keyEffectActionIoDriver", FeatureCategory.CONFIG, "KeyEffectActionIoDriverElem", true, 0, 1, true, childGroup_keyEffectActionIoDriver, 12, dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, elementServices.getFeatureCodecChildGroup());

                childGroupList[1] = elementServices.createChildGroupDescription("keyEffectRequestIoDriver", FeatureCategory.CONFIG, "EffectRequestRemoteKeyElem", true, 0, 1, true, childGroup_keyEffectRequestIoDriver, 13, dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, elementServices.getFeatureCodecChildGroup());

                // command infos
                CommandInfo[] commandInfos = {CommandPoolImpl.rqSetCustomerText    };
        
    
            // calculate parent's properties and references
            PropertyDescription[] fp = FC20Element.elementTypeDescription().getPropertyList();
            // The parent's properties come first and local ones are appended, so inherited
            // positions stay the same; for example 6 parent entries plus 1 local entry give 7.
            PropertyDescription[] np = new PropertyDescription[fp.length + propertyList.length];
            System.arraycopy(fp, 0, np, 0, fp.length);
            System.arraycopy(propertyList, 0, np, fp.length, propertyList.length);
            
            ReferenceDescription[] fr = FC20Element.elementTypeDescription().getReferenceList();
            // Appending keeps inherited references in their parent order; here the local list is
            // empty, so nr is a plain copy of fr.
            ReferenceDescription[] nr = new ReferenceDescription[fr.length + referenceList.length];
            System.arraycopy(fr, 0, nr, 0, fr.length);
            System.arraycopy(referenceList, 0, nr, fr.length, referenceList.length);
    
            ChildGroupDescription[] fcg = FC20Element.elementTypeDescription().getChildGroupList();
            // The parent's child groups are followed by the two groups declared here.
            ChildGroupDescription[] ncg = new ChildGroupDescription[fcg.length + childGroupList.length];
            System.arraycopy(fcg, 0, ncg, 0, fcg.length);
            System.arraycopy(childGroupList, 0, ncg, fcg.length, childGroupList.length);
    
            // The type is recorded under the name "KeyIoDriverBaseElem", which is also the first
            // entry of superElements.
            elementTypeDescription = elementServices.createElementTypeDescription(np, nr, ncg, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "KeyIoDriverBaseElem", false, 15);
    }

    
    /**
     * Allocates arrays to hold feature values.
     */
    private void initArrays() {
        // The counts size the slot arrays; OBJECT_keyHwId at 6 needs OBJECT_PROPERTIES_COUNT of at
        // least 7.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];

        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];

        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        // we use all childgroups in reality
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        // there are no references

        initDerivedPropertiesArrays();
    }
    
    /* DSElement interface methods */
    
    /**
     * This method returns an instance of <code>ElementTypeDescription</code> 
     * with which the object is described.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * This method returns an instance of <code>ElementTypeDescription</code> 
     * with which the object is described.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Static callers such as subclasses may get here before any instance exists, so the
        // description is built on demand.
        if (elementTypeDescription == null) createElementTypeDescription();

        return elementTypeDescription;
    }

    /**
     * Returns a copy, so callers cannot change the shared superElements array.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /* Properties */

    /**
     * Property getter which represents keyHwId.
     */ 
    public KeyHwIdEnum getKeyHwId() {
        // The cast holds as long as only KeyHwIdEnum values are stored in slot 6, which is how the
        // property is described as an enum.
        return (KeyHwIdEnum)featureArray.objectProperties[OBJECT_keyHwId];	
    }
    
    /* Childgroups */

    /**
     * Childgroup getter which represents keyEffectActionIoDriver.
     */
    public KeyEffectActionIoDriverElem[] getKeyEffectActionIoDriver() {
        // toArray is given the group id so it returns only the members of that child group.
        return (KeyEffectActionIoDriverElem[])featureArray.childGroupList.toArray(new KeyEffectActionIoDriverElem[0], childGroup_keyEffectActionIoDriver);	
	}

	/**
     * Add method for keyEffectActionIoDriver childgroup.
     */
    public int addToKeyEffectActionIoDriver(KeyEffectActionIoDriverElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The child group description carries the rules, such as 0 to 1 members, that addChild
        // applies.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_keyEffectActionIoDriver));
    }

    /**
     * Remove method for keyEffectActionIoDriver childgroup.
     */
    public int removeFromKeyEffectActionIoDriver(KeyEffectActionIoDriverElem child) 
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // removeChild is checked against the same description as addChild.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_keyEffectActionIoDriver));
    }

    /**
     * Childgroup getter which represents keyEffectRequestIoDriver.
     */
    public EffectRequestRemoteKeyElem[] getKeyEffectRequestIoDriver() {
        return (EffectRequestRemoteKeyElem[])featureArray.childGroupList.toArray(new EffectRequestRemoteKeyElem[0], childGroup_keyEffectRequestIoDriver);	
	}

	/**
     * Add method for keyEffectRequestIoDriver childgroup.
     */
    public int addToKeyEffectRequestIoDriver(EffectRequestRemoteKeyElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // At most one member is allowed, according to the description.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_keyEffectRequestIoDriver));
    }

    /**
     * Remove method for keyEffectRequestIoDriver childgroup.
     */
    public int removeFromKeyEffectRequestIoDriver(EffectRequestRemoteKeyElem child) 
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Mirrors addToKeyEffectRequestIoDriver for the same group.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_keyEffectRequestIoDriver));
    }

    /* commands */

	/**
     * Interface for commands of this element.
     */
	public interface Commands extends FC20Element.Commands {
    }
    
    /**
     * Allows to get a Class instance from a class name. 
     * @return instance of class <code>Class</code> for the class, whose
     * name was passed.
     */
    static Class classForName(String nameSpacedClassName) {
		try {
		    // A missing class is turned into NoClassDefFoundError, so callers need no checked
		    // exception.
		    return Class.forName(nameSpacedClassName);
		} catch (ClassNotFoundException e) {
		    throw new NoClassDefFoundError(e.getMessage());
		}
    }
}
