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
 * Element holding an audio library with custom and factory voice messages.
 */

public class GlobalVoiceAudioLibraryElem extends FC20Element{

/*------------------------------------------------------------ statics ---*/

    /** Number of int properties: {@value} */
    private static final int INT_PROPERTIES_COUNT = 3;

    /** Number of long properties: {@value} */
    private static final int LONG_PROPERTIES_COUNT = 2;

    /** Index of property checksum: {@value} */
    protected static final int LONG_checksum = 1;

    /** Number of object properties: {@value} */
    private static final int OBJECT_PROPERTIES_COUNT = 7;

    /** Index of property audioLibraryName: {@value} */
    protected static final int OBJECT_audioLibraryName = 6;

    /** Number of child groups: {@value} */
    private static final int CHILD_GROUPS_COUNT = 4;

    /** Index of child group customVoiceMessages: {@value} */
    protected static final int childGroup_customVoiceMessages = 2;

    /** Index of child group factoryVoiceMessages: {@value} */
    protected static final int childGroup_factoryVoiceMessages = 3;

    /**
     * The names of all supertypes of this element type *
     */
    private static final String[] superElements = {
        "GlobalVoiceAudioLibraryElem",
        "ApplicationObjectInterface",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface"
    };

    /**
     * The element type description.
     * This contains a list of PropertyDescription objects
     * describing the meta information of all properties. *
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /** Cached class object of java.lang.String */
    static Class stringClass;

    /** Cached class object of com.siemens.fsp.epos.ds.DsElement */
    static Class dsElementClass;

/*-------------------------------------------------------- constructor ---*/

    /**
        * Constructor for internal use
        * 
        * @param dsElementInitializerObject
        */
    protected GlobalVoiceAudioLibraryElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);

        // The description is built lazily and shared by every instance. The null check is not
        // synchronized, so two threads that construct the first instance at the same time may each
        // build it, and the later assignment wins.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
        * Constructor for constructing the element from a map of properties
        * 
        * @param propertiesAndReferences a map of property definitions and initializers
        * @throws QuickletException
        */
    public GlobalVoiceAudioLibraryElem(Map propertiesAndReferences) throws QuickletException {
        // Every public constructor goes through this one, so the type description exists before
        // initArrays, setFields or decode runs.
        this(AbstractDsElement.dsElementInitializerObject);

        // setting up structures
        initArrays();

        // setFields needs the arrays from initArrays to be allocated first, because it writes into
        // the property slots.
        setFields(propertiesAndReferences);
    }

    /**
        * Constructor for constructing the element from binary form
        * 
        * @param buffer buffer with the binary representation of the element
        * @throws QuickletException
        */
    public GlobalVoiceAudioLibraryElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);

        // setting up structures
        initArrays();

        // decode also needs the property arrays to be allocated already, so initArrays has to run
        // before it.
        decode(buffer);
    }

    /**
        * Constructor for constructing the element with default values
        * 
        * @throws QuickletException
        */
    public GlobalVoiceAudioLibraryElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);

        // setting up structures
        initArrays();

    }

/*---------------------------------------------------------- creation ---*/

    /** create the static ElementTypeDescriptions */
    private static void createElementTypeDescription() {

        // Only the properties declared by this type; the inherited ones are taken from
        // FC20Element's description and placed in front of these when the arrays are merged below.
        PropertyDescription[] propertyList = new PropertyDescription[2];

        ReferenceDescription[] referenceList = new ReferenceDescription[0];

        ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];
        

        // Only the two property descriptions are inside this try. A failure here is logged and
        // rethrown as a RuntimeException, so the type description stays null and the next call
        // tries to build it again.
        try {
        // OBJECT_audioLibraryName (6) is this property's slot in the objectProperties array. That
        // array has OBJECT_PROPERTIES_COUNT (7) entries, and slots 0 to 5 belong to the supertype,
        // so changing the count or the index means changing both.
        propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("audioLibraryName", // property name
            ElementPropertyType.STRING, // property type
            FeatureCategory.CONFIG, // property category
            false, // changeable in execution
            false, // controllable
            1, // low limit
            1, // high limit
            false, // modePropagation
            OBJECT_audioLibraryName, // offset for index in prop array
            9, // offset for final index
            stringClass == null ? stringClass = classForName("java.lang.String") : stringClass, // property class
            AbstractDsElement.elementServices.getFeatureCodecString(), // property codec
            ""); // default value


        // LONG_checksum (1) points into longProperties, which has LONG_PROPERTIES_COUNT (2)
        // entries, so slot 0 is left for the supertype. The default value is null here, and
        // initDerivedPropertiesArrays sets the slot to 0.
        propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("checksum", // property name
            ElementPropertyType.LONG, // property type
            FeatureCategory.CONFIG, // property category
            false, // changeable in execution
            false, // controllable
            1, // low limit
            1, // high limit
            false, // modePropagation
            LONG_checksum, // offset for index in prop array
            10, // offset for final index
            long.class, // property class
            AbstractDsElement.elementServices.getFeatureCodecLong(), // property codec
            null); // default value

        } catch (RuntimeException e) {
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[]{"GlobalVoiceAudioLibraryElem"}, e);

            AbstractDsElement.log.logp(Level.ERROR, "GlobalVoiceAudioLibraryElem", "static()",
                msg.toString());

            throw new RuntimeException(msg);
        }

        // childGroup_customVoiceMessages (2) and childGroup_factoryVoiceMessages (3) index a list
        // created with CHILD_GROUPS_COUNT (4) groups, so groups 0 and 1 come from the supertype.
        // Each group accepts between 0 and 300 children.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("customVoiceMessages", // Name of the child group
                    FeatureCategory.CONFIG, // Category of the child group
                    "GlobalVoiceMessageCustomElem", // Name of the element type
                    true, // Resource
                    0,    // Minimum number of children
                    300, // Maximum number of children
                    true, // Is a containment
                    childGroup_customVoiceMessages, // Index in child group list
                    13, // offset for final index
                    dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // Type of the child group
                    AbstractDsElement.elementServices.getFeatureCodecChildGroup()); // Codec of the child group

        childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("factoryVoiceMessages", // Name of the child group
                    FeatureCategory.CONFIG, // Category of the child group
                    "GlobalVoiceMessageFactoryElem", // Name of the element type
                    true, // Resource
                    0,    // Minimum number of children
                    300, // Maximum number of children
                    true, // Is a containment
                    childGroup_factoryVoiceMessages, // Index in child group list
                    14, // offset for final index
                    dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // Type of the child group
                    AbstractDsElement.elementServices.getFeatureCodecChildGroup()); // Codec of the child group

        // rqSetCustomerText is the only command listed for this element type.
        CommandInfo[] commandInfos = {
            CommandPoolImpl.rqSetCustomerText};

        // Inherited descriptions come first and local ones after them, so a local description ends
        // up at index father.length + i. Putting the local list first would shift every inherited
        // description to a different slot.
        PropertyDescription[] propertyListFather = FC20Element.elementTypeDescription().getPropertyList();
        PropertyDescription[] propDescsSon = new PropertyDescription[propertyListFather.length + propertyList.length];
        System.arraycopy(propertyListFather, 0, propDescsSon, 0, propertyListFather.length);
        System.arraycopy(propertyList, 0, propDescsSon, propertyListFather.length, propertyList.length);

        ReferenceDescription[] referenceListFather = FC20Element.elementTypeDescription().getReferenceList();
        ReferenceDescription[] referenceDescsSon = new ReferenceDescription[referenceListFather.length + referenceList.length];
        System.arraycopy( referenceListFather, 0, referenceDescsSon, 0, referenceListFather.length);
        System.arraycopy( referenceList, 0, referenceDescsSon, referenceListFather.length, referenceList.length);
        
        ChildGroupDescription[] childGroupListFather = FC20Element.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] childGroupDescsSon = new ChildGroupDescription[childGroupListFather.length + childGroupList.length];
        System.arraycopy( childGroupListFather, 0, childGroupDescsSon, 0, childGroupListFather.length);
        System.arraycopy( childGroupList, 0, childGroupDescsSon, childGroupListFather.length, childGroupList.length);
        
        // The last argument, 16, is the maxProperties count. The final indices used above (9, 10,
        // 13, 14) must stay within it.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
               propDescsSon,
               referenceDescsSon,
               childGroupDescsSon,
               commandInfos,                           // array of ElementCommandIds 
               Discipline.FIRE,                // discipline ID
               ElementCategory.UNDEFINED,      // Category Id
               "GlobalVoiceAudioLibraryElem",// TypeName
               false,                        // isEmbeddable
               16);  // maxProperties
        }   
        

    /**
 * initialize all Arrays including Properties (local Properties + Props of SuperType).
 */
private void initArrays(){
        // set up the arrays for the properties of the element  + superElement:
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
                    
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
                    
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
                    
        // The child group list is sized for the inherited groups as well as this type's two,
        // because the group indices are absolute positions in the list.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);


    // This runs after the arrays are allocated, so the supertype can write its defaults into its
    // own slots.
    initDerivedPropertiesArrays();
    }

    /**
     * Initialisation and set defaultvalues for inherited Properties
     */
    protected void initDerivedPropertiesArrays(){
        // The supertype sets its defaults first, and then this type sets the default for its own
        // slot.
        super.initDerivedPropertiesArrays();

        featureArray.longProperties[LONG_checksum] = 0;

    }

/*------------------------------------------------- type description ---*/

    /**
     * @return Returns the elementTypeDescription.
     */
    public ElementTypeDescription getElementTypeDescription() {
         // This can return null if no constructor or elementTypeDescription() call has built the
         // description yet. Within this class, every constructor builds it before returning.
         return elementTypeDescription;
    
    }

    /**
     * @return Returns the elementTypeDescription.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Any caller, including the add and remove methods, can use this accessor without creating
        // an instance first, because it builds the description on demand.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
         return elementTypeDescription;
        }

    /** 
     * @return the array of element type names
     */
    public String[] getSuperElements() {
        // The method returns a copy, so a caller that changes the returned array cannot change the
        // shared static list.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length );
        return arrayToReturn;
    }

/*-------------------------------------------------- getters/setters ---*/

    /** 
     * getter for property audioLibraryName 
    * @return audioLibraryName 
     */    
    public String getAudioLibraryName() {

            // This returns whatever is stored in the slot. After the default constructor that is
            // the initial array content, because only setFields or decode fill it.
            return (String)featureArray.objectProperties[OBJECT_audioLibraryName];
        }

    /** 
     * getter for property checksum 
    * @return property checksum 
     */    
    public long getChecksum() {

            return featureArray.longProperties[LONG_checksum];
    }

    /** 
     * getter for childgroup customVoiceMessages 
     * @return childgroup customVoiceMessages 
    */    
    public GlobalVoiceMessageCustomElem[] getCustomVoiceMessages() {

            // The typed empty array sets the runtime type of the array that comes back, and that
            // is what makes the cast valid.
            return (GlobalVoiceMessageCustomElem[])
            featureArray.childGroupList.toArray(new GlobalVoiceMessageCustomElem[0], childGroup_customVoiceMessages);
    }

    /** 
     * getter for childgroup factoryVoiceMessages 
     * @return childgroup factoryVoiceMessages 
    */    
    public GlobalVoiceMessageFactoryElem[] getFactoryVoiceMessages() {

            return (GlobalVoiceMessageFactoryElem[])
            featureArray.childGroupList.toArray(new GlobalVoiceMessageFactoryElem[0], childGroup_factoryVoiceMessages);
    }

/*--------------------------------------------------------- methods ---*/

    /**
     * addChild method for child group customVoiceMessages
     * @param child the child to add 
     * @return index of added child 
     * @throws IllegalArgumentException (configuration phase only)
     * @throws NotInConfigurationModeException (configuration phase only)
     */
    public int addToCustomVoiceMessages(GlobalVoiceMessageCustomElem child) 
                throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        // The group description carries the 0 to 300 limits and the expected element type that
        // addChild checks against.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_customVoiceMessages));
    }

    /** 
     * removeChild method for child group customVoiceMessages 
     * @param child the child that will be removed
     * @return index of removed child 
     * @throws IllegalArgumentException (configuration phase only)
     * @throws NotInConfigurationModeException (configuration phase only)
    */    
    public int removeFromCustomVoiceMessages(GlobalVoiceMessageCustomElem child) 
                throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_customVoiceMessages));
    }

    /**
     * addChild method for child group factoryVoiceMessages
     * @param child the child to add 
     * @return index of added child 
     * @throws IllegalArgumentException (configuration phase only)
     * @throws NotInConfigurationModeException (configuration phase only)
     */
    public int addToFactoryVoiceMessages(GlobalVoiceMessageFactoryElem child) 
                throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_factoryVoiceMessages));
    }

    /** 
     * removeChild method for child group factoryVoiceMessages 
     * @param child the child that will be removed
     * @return index of removed child 
     * @throws IllegalArgumentException (configuration phase only)
     * @throws NotInConfigurationModeException (configuration phase only)
    */    
    public int removeFromFactoryVoiceMessages(GlobalVoiceMessageFactoryElem child) 
                throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_factoryVoiceMessages));
    }
    
/*--------------------------------------------------------- interfaces ---*/

    /**
     * Interface for command constants of this element
     */
    public interface Commands extends FC20Element.Commands{
    }

/*------------------------------------------------------------ helpers ---*/

static Class classForName(String className) {
        try {
            // A missing class here means the runtime itself is broken, so the checked exception is
            // turned into NoClassDefFoundError.
            return  Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
