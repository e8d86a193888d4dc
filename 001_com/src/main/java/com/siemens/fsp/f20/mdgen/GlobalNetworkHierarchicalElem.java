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

public class GlobalNetworkHierarchicalElem extends FC20Element {

   /** the number of all int-based properties, necessary to determine the length of field intProperties;
     *  this count includes the number of int-based properties of the father element (recursive)
     **/
    private static final int INT_PROPERTIES_COUNT = 4;

    /** the index of the property mtuSize in the field intProperties **/
    protected static final int INT_mtuSize = 3;

   /** the number of all long-based properties, necessary to determine the length of field longProperties */
    private static final int LONG_PROPERTIES_COUNT = 1;

   /** the number of all references, necessary to determine the length of field objectProperties */
    private static final int OBJECT_PROPERTIES_COUNT = 6;

   /** the number of all child group objects, necessary to determine the length of field objectProperties */
    private static final int CHILD_GROUPS_COUNT = 3;

    /** the index of this child group in the array stored in the featureArray object **/
    protected static final int childGroup_subnetEthernet = 2;


    // static attributes
   /** a static list of the names of all super elements in the father/child hierarchy (recursive). */
    private static final String[] superElements = {"GlobalNetworkHierarchicalElem","ApplicationObjectInterface",
    "ConfigurationAppendixableInterface",
    "EposElement",
    "FC20Element",    "ReferenceableInterface", 
    };


   /** a static list containing a descriptor for each property of the element (recursive). */
    private static ElementTypeDescription elementTypeDescription = null;

    /** Constructs a new element initialized with data from a {@link DsElementInitializerObject}.
     *  The element type description is created if it does not exist yet.
     */
    protected GlobalNetworkHierarchicalElem(DsElementInitializerObject dsElementInitializerObject) {
        // The type description is built lazily on the first construction; the null check is not
        // synchronized, so two threads may each build it, with the last assignment kept.
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /** Constructs an element with new data.
     *
     *  The data are passed via an associative array of properties, references and children
     *  for initialization.
     *  
     *  @param propertiesAndReferences a Map with key strings.
     *  @throws QuickletException if the passed data cannot be set
     */
    public GlobalNetworkHierarchicalElem(Map propertiesAndReferences) throws QuickletException {
        // The initializer constructor runs first, then the arrays are allocated, and only then are
        // the map values applied, because setFields needs the arrays to exist.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }


    /** Constructs the element by decoding a serialization byte stream
     *
     *  @param buffer a buffer containing a stream of bytes to be decoded for the configuration values of
     *                this element
     */
    public GlobalNetworkHierarchicalElem(DecodeData buffer) throws QuickletException {
        // Arrays must be allocated before decoding, since decode writes into them.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    
    /** Constructs a new element with default values. */
    public GlobalNetworkHierarchicalElem() throws QuickletException {
        // Leaves every property at the defaults set by initDerivedPropertiesArrays, including
        // mtuSize of 1500.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    

    /** construction of element type descriptor **/
    private static void createElementTypeDescription() {
        // create descriptors for the properties of this element
        PropertyDescription[] propertyList = new PropertyDescription[1];
        // create descriptors for all references  and populate them in the element type description's array
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // create descriptors for all child groups  and populate them in the element type description's array
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];


        // Only this descriptor creation is guarded; a RuntimeException here is logged and rethrown
        // with a message naming this element, so class initialisation fails visibly instead of
        // leaving a partial description.
        try {

                propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                     "mtuSize", ElementPropertyType.INT, FeatureCategory.CONFIG, 
                     false, true, 1, 1, false,
                     INT_mtuSize, 9,int.class,AbstractDsElement.elementServices.getFeatureCodecInt(), null
                );
        } catch (RuntimeException e) {
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                             new String[] {"GlobalNetworkHierarchicalElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "GlobalNetworkHierarchicalElem", "static()", msg);
            throw new RuntimeException(msg);
        }

        // child groups
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
         "subnetEthernet", FeatureCategory.CONFIG, "SubnetHierarchicalEthernetElem", 
         true, 1, 1, false,
         childGroup_subnetEthernet, 12,dsElementClass == null ? dsElementClass= classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,AbstractDsElement.elementServices.getFeatureCodecChildGroup() 
        );

        // element commands
        CommandInfo[] commandInfos = new CommandInfo[] {
            CommandPoolImpl.rqSetCustomerText
         };

        // append the descriptors of this element to those of the father element
        PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
        // Father descriptors come first and this element's are appended, so a father index stays
        // valid here; for example, with six father properties mtuSize lands at position 6.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties,   0, newPropertyList, 0,                      fatherProperties.length);
        System.arraycopy(    propertyList,   0, newPropertyList, fatherProperties.length,    propertyList.length);
        ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences,   0, newReferenceList, 0,                      fatherReferences.length);
        System.arraycopy(    referenceList,   0, newReferenceList, fatherReferences.length,    referenceList.length);
        ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups,   0, newChildGroupList, 0,                      fatherChildGroups.length);
        System.arraycopy(    childGroupList,   0, newChildGroupList, fatherChildGroups.length,    childGroupList.length);

        // all descriptors are completed; create the element type description as root element

        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
           newPropertyList, newReferenceList, newChildGroupList,
                    commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED,
                    "GlobalNetworkHierarchicalElem", 
                false, 14);
    }

    /** initialize the element data structures for properties and references, especially for lists. */
    private void initArrays() {
        // create the single property arrays and store it in the multi-value array
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = this.createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();

    }

    
     /**
      * Subclasses overriding this must call super first so the father's defaults are set before
      * their own.
      */
     protected void initDerivedPropertiesArrays () {
        super.initDerivedPropertiesArrays ();

                // Default MTU of 1500 is written after the father's derived defaults, so a father
                // value at this index cannot override it; the constructors taking a Map or a byte
                // stream overwrite it afterwards.
                featureArray.intProperties[INT_mtuSize] = (1500);
     }



    /** Returns the {@link ElementTypeDescription ElementTypeDescription} of this class and its current instance.
     * @return The ElementTypeDescription of this class.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /** Returns the {@link ElementTypeDescription ElementTypeDescription} of this class.
     * If the elementTypeDescription is <b>null</b>, it will be initialized.
     * @return The ElementTypeDescription of this class.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
           createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /** Returns a list of all super elements in the ancestor elements and the element itself up to the root of the hierarchy.
     */
    public String[] getSuperElements() {
        // A copy is returned so callers cannot change the shared static list.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Access the property <i>mtuSize</i>.
     * @return The property value.
     */
    public int getMtuSize() {
        return featureArray.intProperties[INT_mtuSize];
    }

    /**
     * Change the property <i>mtuSize</i>.
     * @param value The new value of the property.
     * @return <b>true</b> on success, <b>false</b> on error.
     */
    public final boolean setMtuSize(int value) {
        synchronized (this) {
            // Writing an unchanged value is skipped and reported as success, so watches are
            // neither persisted nor notified for no-op updates.
            if (value != featureArray.intProperties[INT_mtuSize]) {
                featureArray.intProperties[INT_mtuSize] = value;
                // persist
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[INT_mtuSize + 6],INT_mtuSize + 6)) {
                    // The new value stays in memory even when persisting fails, and watches are
                    // not notified in that case.
                    return false;
                }
                // Watches are notified only after a successful persist, while the lock on this
                // element is still held.
                notifyElementWatches();
                return true;
            }
        }
        return true;
    }


     /** Returns the single child of the child group <i>subnetEthernet</i>.
     * @return The element being member of this child group.
     */
    public SubnetHierarchicalEthernetElem getSubnetEthernet( ) {
        // The group is described with minimum and maximum of one, so it is read as a single child
        // rather than as an array.
        return (SubnetHierarchicalEthernetElem) featureArray.childGroupList.getSingle(childGroup_subnetEthernet);
    }

    /** Adds an element to the child group <i>subnetEthernet</i> of this element.
     * @param child The element to be added to the child group.
     * @return the result code of the operation
     * @throws NotInConfigurationModeException if the element is not in configuration mode
     */

    public int addToSubnetEthernet(SubnetHierarchicalEthernetElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Fetches the description through the static accessor, so it is created first if still
        // null.
        return  addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_subnetEthernet));
    }

    /** Removes an element from the child group <i>subnetEthernet</i> of this element.
     * @param child The element to be removed from the child group.
     * @return the result code of the operation
     * @throws NotInConfigurationModeException if the element is not in configuration mode
     */
    public int removeFromSubnetEthernet(SubnetHierarchicalEthernetElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_subnetEthernet));
    }

    /**
     * Return a Class object for a class name.
     * A <code>NoClassDefFoundError</code> is thrown when the class was not found.
     * @param className The name of the class
     * @return The Class object for the specified name
     * @throws NoClassDefFoundError  If the class was not found
     */
    static Class classForName(String className) {
        Class rt = null;
        try {
            // A missing class is turned into NoClassDefFoundError, an Error, so static description
            // setup cannot go on without it.
            rt = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
        return rt;
    }


	static Class dsElementClass;
    public static interface Commands extends FC20Element.Commands {}

}
