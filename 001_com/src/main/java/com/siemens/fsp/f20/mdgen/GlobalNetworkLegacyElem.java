package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class GlobalNetworkLegacyElem extends FC20Element {

   /** the number of all int-based properties, necessary to determine the length of field intProperties;
     *  this count includes the number of int-based properties of the father element (recursive)
     **/
    private static final int INT_PROPERTIES_COUNT = 3;

   /** the number of all long-based properties, necessary to determine the length of field longProperties */
    private static final int LONG_PROPERTIES_COUNT = 1;

   /** the number of all references, necessary to determine the length of field objectProperties */
    private static final int OBJECT_PROPERTIES_COUNT = 6;

   /** the number of all child group objects, necessary to determine the length of field objectProperties */
    private static final int CHILD_GROUPS_COUNT = 3;

    /** the index of this child group in the array stored in the featureArray object **/
    protected static final int childGroup_subnetLegacy = 2;


    // static attributes
   /** a static list of the names of all super elements in the father/child hierarchy (recursive). */
    private static final String[] superElements = {"GlobalNetworkLegacyElem","ApplicationObjectInterface",
    "ConfigurationAppendixableInterface",
    "EposElement",
    "FC20Element",    "ReferenceableInterface", 
    };


   /** a static list containing a descriptor for each property of the element (recursive). */
    private static ElementTypeDescription elementTypeDescription = null;

    /** Constructs a new element initialized with data from a {@link DsElementInitializerObject}.
     *  The element type description is created if it does not exist yet.
     */
    protected GlobalNetworkLegacyElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The description is built on first construction; the null check is unsynchronized, so
        // concurrent first use may build it twice.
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
    public GlobalNetworkLegacyElem(Map propertiesAndReferences) throws QuickletException {
        // The arrays are allocated before setFields, which writes into them.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }


    /** Constructs the element by decoding a serialization byte stream
     *
     *  @param buffer a buffer containing a stream of bytes to be decoded for the configuration values of
     *                this element
     */
    public GlobalNetworkLegacyElem(DecodeData buffer) throws QuickletException {
        // The arrays must exist before decode fills them.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    
    /** Constructs a new element with default values. */
    public GlobalNetworkLegacyElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    

    /** construction of element type descriptor **/
    private static void createElementTypeDescription() {
        // this element adds no properties of its own
        PropertyDescription[] propertyList = new PropertyDescription[0];
        // create descriptors for all references  and populate them in the element type description's array
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // create descriptors for all child groups  and populate them in the element type description's array
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];



        // child groups
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
         "subnetLegacy", FeatureCategory.CONFIG, "SubnetLegacyElem", 
         true, 0, 1, true,
         childGroup_subnetLegacy, 11,dsElementClass == null ? dsElementClass= classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,AbstractDsElement.elementServices.getFeatureCodecChildGroup() 
        );

        // element commands
        CommandInfo[] commandInfos = new CommandInfo[] {
            CommandPoolImpl.rqSetCustomerText
         };

        // append the descriptors of this element to those of the father element
        PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
        // Father descriptors come first; this element appends none of its own, so the list equals
        // the father's.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties,   0, newPropertyList, 0,                      fatherProperties.length);
        System.arraycopy(    propertyList,   0, newPropertyList, fatherProperties.length,    propertyList.length);
        ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences,   0, newReferenceList, 0,                      fatherReferences.length);
        System.arraycopy(    referenceList,   0, newReferenceList, fatherReferences.length,    referenceList.length);
        ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
        // The subnetLegacy group follows the father groups, matching childGroup_subnetLegacy at
        // index 2 when the father supplies two.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups,   0, newChildGroupList, 0,                      fatherChildGroups.length);
        System.arraycopy(    childGroupList,   0, newChildGroupList, fatherChildGroups.length,    childGroupList.length);

        // all descriptors are completed; create the element type description as root element

        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
           newPropertyList, newReferenceList, newChildGroupList,
                    commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED,
                    "GlobalNetworkLegacyElem", 
                false, 13);
    }

    /** initialize the element data structures for properties and references, especially for lists. */
    private void initArrays() {
        // create the single property arrays and store it in the multi-value array
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = this.createList(CHILD_GROUPS_COUNT);
        // No override exists here, so only the father's derived defaults are applied.
        initDerivedPropertiesArrays();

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
        // A copy is returned so the shared static array stays unchanged.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }



     /** Returns the current settings of the child group <i>subnetLegacy</i>.
     *  Returns an array, containing all children of the given type.
     * @return Array of all elements being member of this child group.
     */
    public SubnetLegacyElem[] getSubnetLegacy() {
        // An empty array is returned when the group has no children, which this group permits.
        return (SubnetLegacyElem[])featureArray.childGroupList.toArray(new SubnetLegacyElem[0], childGroup_subnetLegacy);
    }

    /** Adds an element to the child group <i>subnetLegacy</i> of this element.
     * @param child The element to be added to the child group.
     * @return the result code of the operation
     * @throws NotInConfigurationModeException if the element is not in configuration mode
     */

    public int addToSubnetLegacy(SubnetLegacyElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Uses the static accessor so the description is built before it is looked up.
        return  addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_subnetLegacy));
    }

    /** Removes an element from the child group <i>subnetLegacy</i> of this element.
     * @param child The element to be removed from the child group.
     * @return the result code of the operation
     * @throws NotInConfigurationModeException if the element is not in configuration mode
     */
    public int removeFromSubnetLegacy(SubnetLegacyElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_subnetLegacy));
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
            // ClassNotFoundException is rethrown as NoClassDefFoundError so callers during static
            // setup need no checked handling.
            rt = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
        return rt;
    }


	static Class dsElementClass;
    public static interface Commands extends FC20Element.Commands {}

}
