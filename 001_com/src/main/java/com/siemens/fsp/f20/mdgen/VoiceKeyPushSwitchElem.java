/*
 * Defines a fire-discipline push-key element type with one boolean configuration flag, one
 * reference to a related LED and five groups of key-effect child elements. As in
 * VoiceControlReferenceElem, a static type description is built lazily by appending this type's
 * own descriptions to the FC20Element ones. Every public constructor first makes sure that
 * description exists, then sizes the featureArray slots, then fills them from a map or a decoded
 * buffer or leaves the defaults. Getters read typed slots of featureArray. The add and remove
 * methods look up the matching child-group description and delegate to the inherited addChild and
 * removeChild.
 */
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
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

public class VoiceKeyPushSwitchElem extends FC20Element implements KeyPushPmiInterface {
    /**
     * Per-instance slot counts; unlike VoiceControlReferenceElem, this type also allocates a
     * boolean array, whose single slot holds isUserConfigurable.
     */
    private static final int INT_PROPERTIES_COUNT = 3;
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int BOOLEAN_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 6;
    private static final int CHILD_GROUPS_COUNT = 7;
    private static final int REFERENCES_COUNT = 1;
    
    /**
     * Index into booleanProperties and into referenceList respectively; each is the only slot of
     * its one-slot array.
     */
    protected static final int BOOLEAN_isUserConfigurable = 0;
    protected static final int reference_relatedLed = 0;
    
    /**
     * Child-group slots start at 2, so this class's getters leave slots 0 and 1 of the seven-slot
     * childGroupList alone. For example, childGroup_keyEffectView is 6, the last valid slot when
     * CHILD_GROUPS_COUNT is 7.
     */
    protected static final int childGroup_keyEffectAction = 2;
    protected static final int childGroup_keyEffectFunction = 3;
    protected static final int childGroup_keyEffectRequest = 4;
    protected static final int childGroup_keyEffectRequestAndCategory = 5;
    protected static final int childGroup_keyEffectView = 6;
    
    /**
     * The type's own name comes first, then the inherited class and interface names;
     * getSuperElements returns copies of it.
     */
    private static final String[] superElements = {"VoiceKeyPushSwitchElem","ApplicationObjectInterface","ConfigurationAppendixableInterface","EposElement","FC20Element","KeyPmiInterface","KeyPushPmiInterface","ReferenceableInterface" };
    
    /**
     * Shared description; stays null until createElementTypeDescription runs to the end without
     * throwing.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    // Zwischengespeicherte Klasse DsElement, wird beim ersten Zugriff geladen
    static Class dsElementClass;
    
    /**
     * The constructor every public one chains to; it guarantees the shared description exists
     * before any instance setup.
     */
    protected VoiceKeyPushSwitchElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Erzeugt ein DsElement mit den Attributen (Properties, Referenzen und Child-Groups) gemäß Array propertiesAndReferences
     * Legt die Bereiche für die Attribute an und fuellt diese.
     */
    public VoiceKeyPushSwitchElem(Map propertiesAndReferences) throws QuickletException {
        // Slots are allocated before setFields writes the map's attributes into them.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }
    
    /**
     * Erzeugt ein DsElement anhand der Daten, die im Telegrammbuffer enthalten sind.
     */
    public VoiceKeyPushSwitchElem(DecodeData buffer) throws QuickletException {
        // Allocation comes before decode for the same reason: the buffer's data needs slots to
        // land in.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Legt nur die Bereiche für die Attribute an und initialisiert diese.
     */
    public VoiceKeyPushSwitchElem() throws QuickletException {
        // Leaves every slot at the defaults set by initArrays, with isUserConfigurable false.
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * The own lists hold one property, one reference and five child groups. When merged with the
     * base lists, each list grows by exactly that many entries, appended after the base entries.
     */
    private static void createElementTypeDescription() {
        PropertyDescription[] propertyList = new PropertyDescription[1];
        
        ReferenceDescription[] referenceList = new ReferenceDescription[1];
        
        // The five child groups are filled in below, in the same order as the childGroup_
        // constants, from keyEffectAction to keyEffectView.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[5];
        
        // Only the property creation is wrapped. A RuntimeException here is logged at ERROR with a
        // message naming this class, then rethrown as a new RuntimeException carrying that
        // message. Failures in the reference and child-group calls below propagate unchanged.
        try {
            propertyList[0] = elementServices.createPropertyDescription("isUserConfigurable", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, false, 1, 1, false, 0, 9, Boolean.TYPE, elementServices.getFeatureCodecBoolean(), null);
        } catch (RuntimeException e) {
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"VoiceKeyPushSwitchElem"}, e);
            log.logp(Level.ERROR, "VoiceKeyPushSwitchElem", "static()", msg.toString());
            throw new RuntimeException(msg);
               }
        // Declares the relatedLed reference to elements implementing LedPmiInterface, in the
        // CONFIG category; the remaining arguments are handed to elementServices as given.
        referenceList[0] = elementServices.createReferenceDescription("relatedLed", FeatureCategory.CONFIG, "LedPmiInterface", false, false, false, "PanelElem", "toggleKey", true, false, 0, 1, true, 0, 10, elementServices.getFeatureCodecReference());
        // Each child-group description receives the DsElement class. On first use the conditional
        // loads that class through classForName and stores it in dsElementClass, so the four later
        // calls reuse the cached Class object.
        childGroupList[0] = elementServices.createChildGroupDescription("keyEffectAction", FeatureCategory.CONFIG, "KeyEffectActionElem", true, 0, 1, true, 2, 13, (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[1] = elementServices.createChildGroupDescription("keyEffectFunction", FeatureCategory.CONFIG, "KeyEffectFunctionElem", true, 0, 0, true, 3, 14, (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[2] = elementServices.createChildGroupDescription("keyEffectRequest", FeatureCategory.CONFIG, "EffectRequestKeyElem", true, 0, 1, true, 4, 15, (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[3] = elementServices.createChildGroupDescription("keyEffectRequestAndCategory", FeatureCategory.CONFIG, "KeyEffectRequestAndCategoryElem", true, 0, 1, true, 5, 16, (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[4] = elementServices.createChildGroupDescription("keyEffectView", FeatureCategory.CONFIG, "KeyEffectViewElem", true, 0, 1, true, 6, 17, (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());

        // rqSetCustomerText is the only command listed for this type.
        CommandInfo[] commandInfos = {CommandPoolImpl.rqSetCustomerText};
        
        // Base entries come first and own entries after, for properties, references and child
        // groups alike; with B base properties, isUserConfigurable lands at index B of the merged
        // property list.
        PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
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

        // The static field is set only after every step above has succeeded, so an exception
        // leaves it null and a later call retries the whole build.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "VoiceKeyPushSwitchElem", false, 19);
    }
    
    /**
     * Allocates fresh storage sized by the counts above and only then runs
     * initDerivedPropertiesArrays. The override below writes into booleanProperties, so that array
     * must already exist at that point.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        // Must be allocated before the call at the end of this method, or the write to
        // BOOLEAN_isUserConfigurable would hit a null array.
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        
        initDerivedPropertiesArrays();
    }

    /**
     * Initialisiert die Property-Arrays der Oberklasse und setzt anschliessend
     * die eigenen Properties auf ihre Vorgabewerte.
     */
    protected  void initDerivedPropertiesArrays() {
        // The base defaults are applied first and this type's own flag after them, so a later base
        // default cannot overwrite the flag.
        super.initDerivedPropertiesArrays();
        // Starting value of the flag for every newly allocated instance.
        featureArray.booleanProperties[BOOLEAN_isUserConfigurable] = false;
    }

    /**
     * Liefert die Descriptor-Klasse zurueck, in der alle statischen Elementeigenschaften zusammengefasst sind.
     */
    public ElementTypeDescription getElementTypeDescription(){
        return elementTypeDescription;
    }

    /**
     * Liefert die Descriptor-Klasse zurueck, in der alle statischen Elementeigenschaften zusammengefasst sind.
     * Hinweis: Die Methode "static DsElement.elementTypeDescription" ist nicht vererbbar; d.h. containerabhaengig zu implementieren.
     */
    public static ElementTypeDescription elementTypeDescription(){
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Liefert eine Kopie der Namen der Elementklasse sowie aller Parent-Elementklassen und Interfaces.
     * In superElements[0] steht die Elementklasse selbst.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }
    
    /**
     * Reads the flag directly from its boolean slot; it stays false until something writes that
     * slot.
     */
    public boolean getIsUserConfigurable() {
        return featureArray.booleanProperties[BOOLEAN_isUserConfigurable];
    }


    /**
     * Returns the ids held in reference slot 0, cast to an EposObjectId array.
     */
    public EposObjectId[] getRelatedLed() {
        return (EposObjectId[]) featureArray.referenceList.toArray(new EposObjectId[0], reference_relatedLed);
    }

    /**
     * Each child-group getter reads its own slot of childGroupList, from 2 here up to 6 for
     * keyEffectView, and casts the result to that group's element type.
     */
    public KeyEffectActionElem[] getKeyEffectAction() {
        return (KeyEffectActionElem[]) featureArray.childGroupList.toArray(new KeyEffectActionElem[0], childGroup_keyEffectAction);

    }


    public KeyEffectFunctionElem[] getKeyEffectFunction() {
        return (KeyEffectFunctionElem[]) featureArray.childGroupList.toArray(new KeyEffectFunctionElem[0], childGroup_keyEffectFunction);

    }


    public EffectRequestKeyElem[] getKeyEffectRequest() {
        return (EffectRequestKeyElem[]) featureArray.childGroupList.toArray(new EffectRequestKeyElem[0], childGroup_keyEffectRequest);

    }


    public KeyEffectRequestAndCategoryElem[] getKeyEffectRequestAndCategory() {
        return (KeyEffectRequestAndCategoryElem[]) featureArray.childGroupList.toArray(new KeyEffectRequestAndCategoryElem[0], childGroup_keyEffectRequestAndCategory);

    }


    public KeyEffectViewElem[] getKeyEffectView() {
        return (KeyEffectViewElem[]) featureArray.childGroupList.toArray(new KeyEffectViewElem[0], childGroup_keyEffectView);

    }


    /**
     * Each add and remove method fetches the group's description through the static
     * elementTypeDescription(), which builds the description if needed. It passes that description
     * and the child to the inherited addChild or removeChild and returns that method's int result.
     * Those calls may throw the declared exceptions, including NotInConfigurationModeException.
     */
    public int addToKeyEffectAction(KeyEffectActionElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_keyEffectAction));
    }

    /**
     * The counterpart of addToKeyEffectAction, addressing the same group description.
     */
    public int removeFromKeyEffectAction(KeyEffectActionElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_keyEffectAction));
    }


    public int addToKeyEffectFunction(KeyEffectFunctionElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_keyEffectFunction));
    }

    public int removeFromKeyEffectFunction(KeyEffectFunctionElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_keyEffectFunction));
    }


    public int addToKeyEffectRequest(EffectRequestKeyElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_keyEffectRequest));
    }

    public int removeFromKeyEffectRequest(EffectRequestKeyElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_keyEffectRequest));
    }


    public int addToKeyEffectRequestAndCategory(KeyEffectRequestAndCategoryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_keyEffectRequestAndCategory));
    }

    public int removeFromKeyEffectRequestAndCategory(KeyEffectRequestAndCategoryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_keyEffectRequestAndCategory));
    }


    /**
     * Same delegation for the keyEffectView group, slot 6.
     */
    public int addToKeyEffectView(KeyEffectViewElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_keyEffectView));
    }

    public int removeFromKeyEffectView(KeyEffectViewElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_keyEffectView));
    }

    /**
     * Converts the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the
     * lookup can sit inside the argument expressions of createElementTypeDescription, which
     * declares no checked exceptions.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Only the exception's message is carried over into the error.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Joins the command sets of the base element and KeyPushPmiInterface under this type.
     */
    public interface Commands extends FC20Element.Commands, KeyPushPmiInterface.Commands {
    }

}
