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
  * UFP configuration element with communication and connection fault states.
  *<p>
  * <table>
  * <tr><td colspan="3">Type has the simple name: ConfigUfpElem</td></tr>
  * <tr><td colspan="3">Superelements are ConfigComElem, ConfigElem, ConfigurationAppendixableInterface\
  *  , EposElement, FC20Element, ApplicationObjectInterface, ReferenceableInterface, BACnetIntrinsicReportingInterface\
  *  , BACnetLifeSafetyInterface, BACnetLifeSafetyZoneInterface, BACnetStructuredViewInterface.</td></tr>
  * <tr><td colspan="3">Subelements built from this type: ConfigUfpGenericElem.</td></tr>
  * <tr><td>------------------------------------------------------------------------------------------------</td>\
  *  <td>------------------------------------------------------------------------------------------------</td>\
  *  <td>------------------------------------------------------------------------------------------------</td></tr>
  * <tr><td>Properties:           </td><td>#defined  </td><td>Type        </td></tr>
  * <tr><td>                      </td><td>names     </td><td>             </td></tr>
  * <tr><td>hasCommunicationFault </td><td>BOOLEAN_hasCommunicationFault</td>\
  * <td>BOOLEAN</td></tr><tr><td>hasConnectionClosed </td><td>BOOLEAN_hasConnectionClosed</td>\
  * <td>BOOLEAN</td></tr><tr><td>hasConnectionFatalFault </td><td>BOOLEAN_hasConnectionFatalFault</td>\
  * <td>BOOLEAN</td></tr><tr><td>hasConnectionFault </td><td>BOOLEAN_hasConnectionFault</td>\
  * <td>BOOLEAN</td></tr>
  * <tr><td>------------------------------------------------------------------------------------------------</td>\
  *  <td>------------------------------------------------------------------------------------------------</td>\
  *  <td>------------------------------------------------------------------------------------------------</td></tr>
  * <tr><td>Child groups:         </td><td>#defined  </td><td>Type        </td></tr>
  * <tr><td>                      </td><td>names     </td><td>             </td></tr>
  * <tr><td>incidentFault         </td><td>childGroup_incidentFault         </td>\
  * <td>IncidentFaultElem</td></tr><tr><td>incidentFaultConfigurationMismatch </td>\
  * <td>childGroup_incidentFaultConfigurationMismatch</td><td>IncidentFaultConfigurationMismatchElem</td></tr>
  * <tr><td>------------------------------------------------------------------------------------------------</td>\
  *  <td>------------------------------------------------------------------------------------------------</td>\
  *  <td>------------------------------------------------------------------------------------------------</td></tr>
  * <tr><td>------------------------------------------------------------------------------------------------</td>\
  *  <td>------------------------------------------------------------------------------------------------</td>\
  *  <td>------------------------------------------------------------------------------------------------</td></tr>
  * <tr><td>Commands:        </td><td>Command name</td></tr>
  * <tr><td>                 </td><td>RQSETCUSTOMERTEXT</td></tr>
  * <tr><td>------------------------------------------------------------------------------------------------</td>\
  *  <td>------------------------------------------------------------------------------------------------</td>\
  *  <td>------------------------------------------------------------------------------------------------</td></tr>
  * </table>
  *
  */
public abstract class ConfigUfpElem extends ConfigComElem {

    /** 
      * The interface with the command types supported for ConfigUfpElem.
      */
    public interface Commands extends ConfigComElem.Commands {
    }


    /** The size of the integer property array of ConfigUfpElem. */
    private static final int INT_PROPERTIES_COUNT = 10;

    /** The size of the long property array of ConfigUfpElem. */
    private static final int LONG_PROPERTIES_COUNT = 4;

    /** The size of the boolean property array of ConfigUfpElem. */
    private static final int BOOLEAN_PROPERTIES_COUNT = 7;

    /**
      * The enumeration for indexes of private boolean properties declared in ConfigUfpElem.
      *
      * Defines the constant used to access private member property <code>hasCommunicationFault</code>.
      */
    protected static final int BOOLEAN_hasCommunicationFault = 3;

    /**
      * The enumeration for indexes of private boolean properties declared in ConfigUfpElem.
      *
      * Defines the constant used to access private member property <code>hasConnectionClosed</code>.
      */
    protected static final int BOOLEAN_hasConnectionClosed = 4;

    /**
      * The enumeration for indexes of private boolean properties declared in ConfigUfpElem.
      *
      * Defines the constant used to access private member property <code>hasConnectionFatalFault</code>.
      */
    protected static final int BOOLEAN_hasConnectionFatalFault = 5;

    /**
      * The enumeration for indexes of private boolean properties declared in ConfigUfpElem.
      *
      * Defines the constant used to access private member property <code>hasConnectionFault</code>.
      */
    protected static final int BOOLEAN_hasConnectionFault = 6;

    /** The size of the object property array of ConfigUfpElem. */
    private static final int OBJECT_PROPERTIES_COUNT = 10;

    /** The size of the child group list of ConfigUfpElem. */
    private static final int CHILD_GROUPS_COUNT = 4;

    /**
      * The enumeration for indexes of child groups declared in ConfigUfpElem.
      *
      * Defines the constant used to access child group <code>incidentFault</code>.
      */
    protected static final int childGroup_incidentFault = 2;

    /**
      * The enumeration for indexes of child groups declared in ConfigUfpElem.
      *
      * Defines the constant used to access child group <code>incidentFaultConfigurationMismatch</code>.
      */
    protected static final int childGroup_incidentFaultConfigurationMismatch = 3;

    /** The size of the reference list of ConfigUfpElem. */
    private static final int REFERENCES_COUNT = 1;

    /** The string array of the type names of all super elements including ConfigUfpElem itself. */
    private static final String[] superElements = { "ConfigUfpElem", "ApplicationObjectInterface",
                                                    "BACnetIntrinsicReportingInterface",
                                                    "BACnetLifeSafetyInterface",
                                                    "BACnetLifeSafetyZoneInterface",
                                                    "BACnetStructuredViewInterface", "ConfigComElem",
                                                    "ConfigElem", "ConfigurationAppendixableInterface",
                                                    "EposElement", "FC20Element",
                                                    "ReferenceableInterface" };

    /** 
      * The element type description.
      * It provides read access to all properties, child groups and references. 
      * It also describes the element type itself, all its commands and all the elements which can 
      * be built from this type.
      */
    private static ElementTypeDescription elementTypeDescription = null;

    /** Cached class object of DsElement, resolved on first use. */
    static Class dsElementClass;

    /** 
      * Constructor with the common initializer object.
      * Creates the element type description if it does not exist yet.
      *
      * Only callable from subtypes.
      *
      * @param dsElementInitializerObject  initializer object with all common constructor parameters grouped together
      */
    protected ConfigUfpElem(DsElementInitializerObject dsElementInitializerObject) {
        // The super constructor runs first, so the parent type description exists before this
        // type's description copies the parent's feature lists.
        super(dsElementInitializerObject);
        // The description is lazily created once and shared by all instances. The null check is
        // not synchronized, so two threads constructing the first instances at the same time may
        // each build a description, and the later assignment wins.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
      *  Constructor that initializes the element properties, child groups and references
      *  from entries in a <code>Map</code>.  
      *
      * @param propertiesAndReferences  map with properties to be set
      * @exception QuickletException    if the fields cannot be set from the map
      *
      */
    public ConfigUfpElem(Map propertiesAndReferences) throws QuickletException {
        // Delegates to the initializer constructor so that the type description exists before the
        // arrays are sized and the map is applied.
        this(AbstractDsElement.dsElementInitializerObject);;
        // The arrays must be allocated before setFields, because setFields writes into them. Any
        // arrays a super constructor allocated are replaced here with arrays sized for this type.
        initArrays();
        // The map is applied last, over the defaults set by initArrays, so that values from the
        // map take precedence.
        setFields(propertiesAndReferences);
    }

    /**
      * Constructor that decodes the element from the given buffer.
      *
      * @param buffer  the data to decode
      * @exception QuickletException    if data is invalid
      */
    public ConfigUfpElem(DecodeData buffer) throws QuickletException {
        // Delegates to the initializer constructor so that the type description exists before
        // decoding.
        this(AbstractDsElement.dsElementInitializerObject);;
        // The decoder writes into the feature arrays, so they must exist and hold defaults before
        // decode runs.
        initArrays();
        decode(buffer);
    }

    /**
      * Simple constructor with no parameters.
      *
      * Only callable from subtypes.
      */
    public ConfigUfpElem() throws QuickletException {
        // Only the defaults are set, and no map or buffer is applied.
        this(AbstractDsElement.dsElementInitializerObject);;
        initArrays();
    }



    /** Creates the element type description. */
    private static void createElementTypeDescription() {
        // The four boolean properties declared in this type. They are later appended after the
        // parent's properties, never inserted among them.
        PropertyDescription[] propertyList = new PropertyDescription[4];
        // This type declares no references of its own. The empty array keeps the merge below
        // uniform, and the result equals the parent's references.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // The two single-valued child groups declared in this type go to indexes 2 and 3, after
        // the parent's groups.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];
        // Only property creation is guarded. A failure is logged and rethrown as a
        // RuntimeException carrying the built message, so a class with a half-built description
        // never comes into use.
        try {
            // The slot index BOOLEAN_hasCommunicationFault (3) must match the position in the
            // boolean array that the getters and setters use. The four properties take consecutive
            // slots 3 to 6 of an array of size 7.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("hasCommunicationFault",
                                                               ElementPropertyType.BOOLEAN,
                                                               FeatureCategory.PROCESS, false, true, 1, 1, false,
                                                               BOOLEAN_hasCommunicationFault, 26, boolean.class,
                                                               AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                                                               null);
            // The slot index is 4, and the feature number is one above the previous property's.
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("hasConnectionClosed",
                                                               ElementPropertyType.BOOLEAN,
                                                               FeatureCategory.PROCESS, false, true, 1, 1, false,
                                                               BOOLEAN_hasConnectionClosed, 27, boolean.class,
                                                               AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                                                               null);
            // The slot index is 5.
            propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("hasConnectionFatalFault",
                                                               ElementPropertyType.BOOLEAN,
                                                               FeatureCategory.PROCESS, false, true, 1, 1, false,
                                                               BOOLEAN_hasConnectionFatalFault, 28, boolean.class,
                                                               AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                                                               null);
            // The slot index is 6, the last slot of BOOLEAN_PROPERTIES_COUNT = 7.
            propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("hasConnectionFault",
                                                               ElementPropertyType.BOOLEAN,
                                                               FeatureCategory.PROCESS, false, true, 1, 1, false,
                                                               BOOLEAN_hasConnectionFault, 29, boolean.class,
                                                               AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                                                               null);
        } catch (RuntimeException e) {
            // The type name fills the message template, so the log line names the class whose
            // static setup failed.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "ConfigUfpElem" }, e);
            AbstractDsElement.log.logp(Level.ERROR, "ConfigUfpElem", "static()", msg.toString());
            // The original exception appears only inside the message and is not chained as a
            // cause.
            throw new RuntimeException(msg);
        }
        // The DsElement class is resolved through classForName once and cached in dsElementClass.
        // The second child group reuses the cached value. A missing class surfaces as
        // NoClassDefFoundError.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFault",
                                                                                          FeatureCategory.CONFIG,
                                                                                          "IncidentFaultElem",
                                                                                          true, 1, 1, false,
                                                                                          childGroup_incidentFault,
                                                                                          33, (dsElementClass != null)
                                                                                             ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
                                                                                          AbstractDsElement.
                                                                                             elementServices.
                                                                                             getFeatureCodecChildGroup());
        // The group index childGroup_incidentFaultConfigurationMismatch (3) is the last slot of
        // CHILD_GROUPS_COUNT = 4.
        childGroupList[1] = AbstractDsElement.elementServices.
                               createChildGroupDescription("incidentFaultConfigurationMismatch", FeatureCategory.CONFIG,
                                                           "IncidentFaultConfigurationMismatchElem", true, 1, 1, false,
                                                           childGroup_incidentFaultConfigurationMismatch, 34,
                                                           (dsElementClass != null) ? dsElementClass
                                                                                    : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
                                                           AbstractDsElement.elementServices.
                                                              getFeatureCodecChildGroup());
        // The command list is not merged with the parent's. It names every command this type
        // accepts.
        CommandInfo[] commandInfos = new CommandInfo[1];
        commandInfos[0] = CommandPoolImpl.rqSetCustomerText;

        // Calling the parent's static accessor builds the parent description on demand, so the
        // merge never sees a null parent.
        PropertyDescription[] fatherProperties = ConfigComElem.elementTypeDescription().getPropertyList();
        // The combined property list holds the parent's entries first and this type's entries
        // after them. For example, with 3 parent properties and these 4, the result has 7 entries
        // and this type's entries start at index 3.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length +
                                                                        propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        // References are merged the same way. Because this type adds none, the result has the
        // parent's length.
        ReferenceDescription[] fatherReferences = ConfigComElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length +
                                                                           referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // With 2 parent groups and these 2, the list has 4 entries, matching CHILD_GROUPS_COUNT
        // and the indexes 2 and 3 above.
        ChildGroupDescription[] fatherChildGroups = ConfigComElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length +
                                                                              childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Assigning the field last means a failure earlier in the method leaves it null, so the
        // next constructor call or static accessor call retries the build.
        elementTypeDescription = AbstractDsElement.elementServices.
                                    createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList,
                                                                 commandInfos, Discipline.FIRE,
                                                                 ElementCategory.UNDEFINED,
                                                                 "ConfigUfpElem", false, 36);
    }

    /** Method used in constructors to initialize the instance variables. */
    private void initArrays() {
        // The array sizes cover every slot of this type and its supertypes. An index constant at
        // or above a size throws ArrayIndexOutOfBoundsException.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // There are 4 child group slots: 2 from supertypes and this type's groups at indexes 2 and
        // 3.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        // This call is polymorphic, so in a subclass the subclass override runs and fills its own
        // defaults as well.
        initDerivedPropertiesArrays();
    }

    /** 
      * Assigns the default values of the properties declared in this type,
      * after those of the super type.
      */
    protected void initDerivedPropertiesArrays() {
        // The super call must come first, so that the supertype defaults are set before this
        // type's values are written.
        super.initDerivedPropertiesArrays();
        // These assignments repeat the zero value of a new boolean array, but they also reset the
        // values if this method runs again on existing arrays.
        featureArray.booleanProperties[BOOLEAN_hasCommunicationFault] = false;
        featureArray.booleanProperties[BOOLEAN_hasConnectionClosed] = false;
        featureArray.booleanProperties[BOOLEAN_hasConnectionFatalFault] = false;
        featureArray.booleanProperties[BOOLEAN_hasConnectionFault] = false;
    }


    /**
     * The element type description.
     * It gives read access to all properties, child groups and references. 
     * It also describes the element type itself, all its commands and all the elements which can 
     * be built from this type.
     *
     * @return element type description
     */
    public ElementTypeDescription getElementTypeDescription() {
        // This reads the field without lazily creating it. It is non-null here because every
        // constructor path builds the description.
        return elementTypeDescription;
    }

    /**
     * The element type description.
     * It gives read access to all properties, child groups and references. 
     * It also describes the element type itself, all its commands and all the elements which can 
     * be built from this type.
     *
     * @return element type description
     */
    public static ElementTypeDescription elementTypeDescription() {
        // This lazy creation has the same unsynchronized check as the constructor.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * The string array with the names of all super element types of this type element 
     * including ConfigUfpElem itself.
     *
     * @return array with the names of all the super elements
     */
    public String[] getSuperElements() {
        // A copy is returned, so callers cannot alter the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }


    // Property: hasCommunicationFault
    /**
     * Returns the value of the <code>hasCommunicationFault</code> property of ConfigUfpElem element type.
     *
     * @return  the value of the <code>hasCommunicationFault</code> property 
     */
    public boolean getHasCommunicationFault() {
        return featureArray.booleanProperties[BOOLEAN_hasCommunicationFault];
    }

    // Property: hasConnectionClosed
    /**
     * Returns the value of the <code>hasConnectionClosed</code> property of ConfigUfpElem element type.
     *
     * @return  the value of the <code>hasConnectionClosed</code> property 
     */
    public boolean getHasConnectionClosed() {
        return featureArray.booleanProperties[BOOLEAN_hasConnectionClosed];
    }

    // Property: hasConnectionFatalFault
    /**
     * Returns the value of the <code>hasConnectionFatalFault</code> property of ConfigUfpElem element type.
     *
     * @return  the value of the <code>hasConnectionFatalFault</code> property 
     */
    public boolean getHasConnectionFatalFault() {
        return featureArray.booleanProperties[BOOLEAN_hasConnectionFatalFault];
    }

    // Property: hasConnectionFault
    /**
     * Returns the value of the <code>hasConnectionFault</code> property of ConfigUfpElem element type.
     *
     * @return  the value of the <code>hasConnectionFault</code> property 
     */
    public boolean getHasConnectionFault() {
        return featureArray.booleanProperties[BOOLEAN_hasConnectionFault];
    }



    /** 
     * Sets the value of the <code>hasCommunicationFault</code> property of ConfigUfpElem element type.
     *  The element watches are notified if the value changed.
     *
     * @param value the new property value
     * @return <code>boolean</code> always true
     */
    public final boolean setHasCommunicationFault(boolean value) {
        // The compare and the write happen under the instance lock, so concurrent setters cannot
        // both see the old value.
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_hasCommunicationFault]) {
                featureArray.booleanProperties[BOOLEAN_hasCommunicationFault] = value;
                // Watches are notified only on a real change. Notification runs while the lock is
                // still held.
                notifyElementWatches();
                return true;
            }
        }
        // Setting an unchanged value also returns true, so the return value never reports whether
        // anything changed.
        return true;
    }

    /** 
     * Sets the value of the <code>hasConnectionClosed</code> property of ConfigUfpElem element type.
     *  The element watches are notified if the value changed.
     *
     * @param value the new property value
     * @return <code>boolean</code> always true
     */
    public final boolean setHasConnectionClosed(boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_hasConnectionClosed]) {
                featureArray.booleanProperties[BOOLEAN_hasConnectionClosed] = value;
                notifyElementWatches();
                return true;
            }
        }
        return true;
    }

    /** 
     * Sets the value of the <code>hasConnectionFatalFault</code> property of ConfigUfpElem element type.
     *  The element watches are notified if the value changed.
     *
     * @param value the new property value
     * @return <code>boolean</code> always true
     */
    public final boolean setHasConnectionFatalFault(boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_hasConnectionFatalFault]) {
                featureArray.booleanProperties[BOOLEAN_hasConnectionFatalFault] = value;
                notifyElementWatches();
                return true;
            }
        }
        return true;
    }

    /** 
     * Sets the value of the <code>hasConnectionFault</code> property of ConfigUfpElem element type.
     *  The element watches are notified if the value changed.
     *
     * @param value the new property value
     * @return <code>boolean</code> always true
     */
    public final boolean setHasConnectionFault(boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_hasConnectionFault]) {
                featureArray.booleanProperties[BOOLEAN_hasConnectionFault] = value;
                notifyElementWatches();
                return true;
            }
        }
        return true;
    }

    /**
     * Returns the element of the <code>incidentFault</code> child group of ConfigUfpElem element type.
     *
     * @return  the element of the <code>incidentFault</code> child group.
     */
    public IncidentFaultElem getIncidentFault() {
        // getSingle reads the single element of a group that has a cardinality of 1..1.
        return (IncidentFaultElem)featureArray.childGroupList.getSingle(childGroup_incidentFault);
    }

    /**
     * Returns the element of the <code>incidentFaultConfigurationMismatch</code> child group of ConfigUfpElem element type.
     *
     * @return  the element of the <code>incidentFaultConfigurationMismatch</code> child group.
     */
    public IncidentFaultConfigurationMismatchElem getIncidentFaultConfigurationMismatch() {
        return (IncidentFaultConfigurationMismatchElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultConfigurationMismatch);
    }


    /**
      * Adds a child element to the <code>incidentFault</code> child group of ConfigUfpElem element.
      *
      * @param child the new child
      * @return the result of the add operation
      * @exception ClassCastException  if the specified child has a wrong type
      * @exception IllegalArgumentException if the specified child is invalid
      * @exception NotInConfigurationModeException if the element is not in configuration mode
      */
    public int addToIncidentFault(IncidentFaultElem child) 
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The static accessor is used instead of the field, so the description is guaranteed to
        // exist. Adding fails outside configuration mode.
        return addChild(child, elementTypeDescription().getChildGroupDescription(ConfigUfpElem.childGroup_incidentFault));
    }

    /**
      * Removes a child element from the <code>incidentFault</code> child group of ConfigUfpElem element.
      *
      * @param child the child to remove
      * @return the result of the remove operation
      * @exception ClassCastException  if the specified child has a wrong type
      * @exception IllegalArgumentException if the specified child is invalid
      * @exception NotInConfigurationModeException if the element is not in configuration mode
      */
    public int removeFromIncidentFault(IncidentFaultElem child) 
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Removal is validated against the same group description as add.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(ConfigUfpElem.childGroup_incidentFault));
    }

    /**
      * Adds a child element to the <code>incidentFaultConfigurationMismatch</code> child group of ConfigUfpElem element.
      *
      * @param child the new child
      * @return the result of the add operation
      * @exception ClassCastException  if the specified child has a wrong type
      * @exception IllegalArgumentException if the specified child is invalid
      * @exception NotInConfigurationModeException if the element is not in configuration mode
      */
    public int addToIncidentFaultConfigurationMismatch(IncidentFaultConfigurationMismatchElem child) 
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // This uses the description of this type, whose child group list contains the group at
        // index 3.
        return addChild(child, elementTypeDescription().getChildGroupDescription(ConfigUfpElem.childGroup_incidentFaultConfigurationMismatch));
    }

    /**
      * Removes a child element from the <code>incidentFaultConfigurationMismatch</code> child group of ConfigUfpElem element.
      *
      * @param child the child to remove
      * @return the result of the remove operation
      * @exception ClassCastException  if the specified child has a wrong type
      * @exception IllegalArgumentException if the specified child is invalid
      * @exception NotInConfigurationModeException if the element is not in configuration mode
      */
    public int removeFromIncidentFaultConfigurationMismatch(IncidentFaultConfigurationMismatchElem child) 
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(ConfigUfpElem.childGroup_incidentFaultConfigurationMismatch));
    }

    /**
      * Loads the class with the given name.
      *
      * @param name the name of the requested class
      * @return the requested class
      * @exception NoClassDefFoundError if the requested class is not found
      */
    static Class classForName(String name) {
        try {
            // This uses the caller's class loader through Class.forName.
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // The checked exception is converted to an Error so that it can be thrown from
            // field-initializing expressions. Only the message is kept, not the cause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
