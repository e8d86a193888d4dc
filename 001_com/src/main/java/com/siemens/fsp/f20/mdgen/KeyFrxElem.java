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
 * Element type that adds the keyIdFrx property and three child groups (keyEffectFunction,
 * keyEffectList, keyEffectRequest) to the FC20Element description. The per-instance slot counts
 * below must cover every slot index used here and by subclasses.
 */
public abstract class KeyFrxElem extends FC20Element {
    private static final int INT_PROPERTIES_COUNT = 3;

    private static final int LONG_PROPERTIES_COUNT = 1;

    private static final int OBJECT_PROPERTIES_COUNT = 7;

    /**
     * Slot of keyIdFrx in featureArray.objectProperties; it must stay below
     * OBJECT_PROPERTIES_COUNT (7), so 6 is the last valid slot.
     */
    protected static final int OBJECT_keyIdFrx = 6;

    private static final int CHILD_GROUPS_COUNT = 5;

    /**
     * Child group slots 2..4 sit inside CHILD_GROUPS_COUNT (5); slots 0 and 1 are left to the
     * inherited groups.
     */
    protected static final  int childGroup_keyEffectFunction = 2;
    protected static final  int childGroup_keyEffectList = 3;
    protected static final  int childGroup_keyEffectRequest = 4;
    /**
     * Names returned by getSuperElements; only copies leave the class, so callers cannot change
     * this array.
     */
    private static final String[] superElements = { "KeyFrxElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface"};

    /**
     * Built lazily on first use and then shared by every instance; the null check is not
     * synchronized, so two threads can build it at the same time, and the last assignment wins.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * Cached Class objects, loaded by name on first use and reused after that.
     */
    static Class keyIdFrxEnumClass;
    static Class dsElementClass;

    protected KeyFrxElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Builds the shared description before any subclass constructor or initArrays runs, so
        // instances never see a null description.
        if (elementTypeDescription == null) { // called just once
            createElementTypeDescription();
        } // end if
    } // end of constructor

    /**
     * Constructor to create an instance from the given properties and references
     * 
     * @param propertiesAndReferences
     *            Values used to set the fields of the new element
     * @throws QuickletException
     */
    public KeyFrxElem(Map propertiesAndReferences) throws QuickletException {
        // Initializer first, then initArrays, then setFields: setFields writes into the arrays, so
        // the arrays must exist before it runs.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Constructor to create a new instance from encoded data
     * 
     * @param buffer
     *            Buffer with the encoded element data
     * @throws QuickletException
     */
    public KeyFrxElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // Decoding fills featureArray, so it must run after initArrays.
        decode(buffer);
    } // end of constructor

    public KeyFrxElem()  throws QuickletException  {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    } // end of constructor


    /**
     * This method is called once to initialize the Element TypeDescription
     */
    private static void createElementTypeDescription() {

        // Create Object arrays for this TypeDescription with properties added at this level
        PropertyDescription propertyList[] = new PropertyDescription[1];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[3];

        // Prepare class Instance table entry (for all class properties)
        try {
            // Arguments 6 and 9 are the storage slot and the feature index; setKeyIdFrx persists
            // through index 9 and reads getPropertyList()[9], so both places must change together.
            // Any RuntimeException raised here is logged, then rethrown wrapped.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("keyIdFrx", 
                    ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 1, 
                    1, false, OBJECT_keyIdFrx, 9, (keyIdFrxEnumClass == null) ? (keyIdFrxEnumClass = loadClass("com.siemens.fsp.f20.mdgen.KeyIdFrxEnum")) : keyIdFrxEnumClass, 
                    AbstractDsElement.elementServices.getFeatureCodecEnum(), 
                    KeyIdFrxEnum.UNDEFINED);
        }

        // Handle errors
        catch (RuntimeException exception) {
            String msg = AbstractDsElement.getErrorMessage(
                                    AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                    new String[] { "KeyFrxElem" },
                                    exception);
            AbstractDsElement.log.logp(Level.ERROR, "KeyFrxElem", "static()",
                              msg.toString());
            // Rethrows as unchecked, so the failure reaches whatever triggered the lazy
            // initialisation; elementTypeDescription stays null, and the next access tries to
            // build it again.
            throw new RuntimeException(msg);
        } // end of catch

        // Child group feature indices 12, 13 and 14 follow on from property index 9. The child
        // multiplicity is 0..1 here and for keyEffectList, and 0..10 for keyEffectRequest.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("keyEffectFunction", FeatureCategory.CONFIG, "KeyFrxEffectFunctionElem", true, 0, 1, true, childGroup_keyEffectFunction, 12, (dsElementClass == null) ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("keyEffectList", FeatureCategory.CONFIG, "KeyFrxEffectListElem", true, 0, 1, true, childGroup_keyEffectList, 13, (dsElementClass == null) ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription("keyEffectRequest", FeatureCategory.CONFIG, "EffectRequestKeyFrxElem", true, 0, 10, true, childGroup_keyEffectRequest, 14, (dsElementClass == null) ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // Prepare the Array of supported commands
        CommandInfo[] commandInfos = {
                CommandPoolImpl.rqSetCustomerText
        };

        // Create Elementtype description adding new properties to the sub class
        PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
        // The parent's features come first and this level's features are appended, so inherited
        // positions stay the same. For example, with 9 parent properties plus 1 new one, keyIdFrx
        // ends up at index 9.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];

        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];

        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];

        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Create Element TypeDescription
        elementTypeDescription = AbstractDsElement.elementServices
                        .createElementTypeDescription(newPropertyList,
                                        newReferenceList,
                                        newChildGroupList,
                                        commandInfos,
                                        Discipline.FIRE,
                                        ElementCategory.UNDEFINED, 
                                        "KeyFrxElem",
                                        false,
                                        16);

    } // end of createElementTypeDescription()


    /**
     * This method intializes the arrays containing all features (properties and child groups).
     */
    private void initArrays() {
        // Array sizes fix how many property slots exist per instance; an index at or above these
        // counts throws ArrayIndexOutOfBoundsException.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // Runs last, after all primary arrays exist.
        initDerivedPropertiesArrays();
    } // end of initArrays()


    /**
     * This method is responsible for returning TypDescription for this Element.
     * 
     * @return TypeDescription for this Element.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    } // end of getElementTypeDescription


    /**
     * This method is responsible for returning the Element TypeDescription to the upper levels without any associated object instance.
     * 
     * @return Element TypeDescription.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Static access path that also triggers lazy creation when no instance exists yet;
        // subclasses call it to get the parent's feature lists.
        if (elementTypeDescription == null) { // called as the first operation on type description level
            createElementTypeDescription(); // initialize the type description
        } // end if
        return elementTypeDescription;
    } // end of elementTypeDescription()


    /**
     * Returns a copy of the names of this element and its super elements.
     */ 
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    } // end of getSuperElements()

    public KeyIdFrxEnum getKeyIdFrx() {
        // Returns null until a value has been set or decoded, because the slot starts as null.
        return (KeyIdFrxEnum) featureArray.objectProperties[OBJECT_keyIdFrx];
    } //getKeyIdFrx

    /**
     * Returns false only when persisting fails; the in-memory value is already replaced by then
     * and stays that way. A null value throws NullPointerException.
     */
    public final boolean setKeyIdFrx(KeyIdFrxEnum value)  {
        synchronized (this) {
            // Skips the write, the store and the notifications when the value is unchanged.
            if (!value.equals(featureArray.objectProperties[OBJECT_keyIdFrx])) {
                featureArray.objectProperties[OBJECT_keyIdFrx] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[9], 9)) 
                    return false;
                // Watchers are notified only after the value has been stored successfully.
                notifyElementWatches();
            }
            return true;
        }
    } // setKeyIdFrx


    public KeyFrxEffectFunctionElem[] getKeyEffectFunction() {
    return (KeyFrxEffectFunctionElem[])featureArray.childGroupList.toArray(new KeyFrxEffectFunctionElem[0], childGroup_keyEffectFunction);
    }
    public KeyFrxEffectListElem[] getKeyEffectList() {
    return (KeyFrxEffectListElem[])featureArray.childGroupList.toArray(new KeyFrxEffectListElem[0], childGroup_keyEffectList);
    }
    public EffectRequestKeyFrxElem[] getKeyEffectRequest() {
    return (EffectRequestKeyFrxElem[])featureArray.childGroupList.toArray(new EffectRequestKeyFrxElem[0], childGroup_keyEffectRequest);
    } 


    /**
     * Adds a child to the keyEffectFunction child group (multiplicity '0..1').
     * @param child the child to add
     * @return the value returned by addChild
     */
    public int addToKeyEffectFunction(KeyFrxEffectFunctionElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The limits of the child group description, such as 0..1, apply through the description
        // passed here.
        return addChild(child, elementTypeDescription()
                .getChildGroupDescription(childGroup_keyEffectFunction));
    }

    /**
     * Removes a child from the keyEffectFunction child group (multiplicity '0..1').
     * @param child the child to remove
     * @return the value returned by removeChild
     */
    public int removeFromKeyEffectFunction(KeyFrxEffectFunctionElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription()
                .getChildGroupDescription(childGroup_keyEffectFunction));
    }


    /**
     * Adds a child to the keyEffectList child group (multiplicity '0..1').
     * @param child the child to add
     * @return the value returned by addChild
     */
    public int addToKeyEffectList(KeyFrxEffectListElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription()
                .getChildGroupDescription(childGroup_keyEffectList));
    }

    /**
     * Removes a child from the keyEffectList child group (multiplicity '0..1').
     * @param child the child to remove
     * @return the value returned by removeChild
     */
    public int removeFromKeyEffectList(KeyFrxEffectListElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription()
                .getChildGroupDescription(childGroup_keyEffectList));
    }


    /**
     * Adds a child to the keyEffectRequest child group (multiplicity '0..10').
     * @param child the child to add
     * @return the value returned by addChild
     */
    public int addToKeyEffectRequest(EffectRequestKeyFrxElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription()
                .getChildGroupDescription(childGroup_keyEffectRequest));
    }

    /**
     * Removes a child from the keyEffectRequest child group (multiplicity '0..10').
     * @param child the child to remove
     * @return the value returned by removeChild
     */
    public int removeFromKeyEffectRequest(EffectRequestKeyFrxElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription()
                .getChildGroupDescription(childGroup_keyEffectRequest));
    }

public interface Commands extends FC20Element.Commands {
        // no new commands
}
    /**
     * Turns a missing class into an Error, so a failed lookup stops type initialisation instead of
     * being caught as a RuntimeException.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }



} // END OF CLASS
