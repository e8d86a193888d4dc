package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/** 
  * UFP Configuration Generic Element.
  *<p>
  * <table>
  * <tr><td colspan="3">Type has the simple name: ConfigUfpGenericElem</td></tr>
  * <tr><td colspan="3">Superelements are ConfigUfpElem, ConfigComElem, ConfigElem\
  * , ConfigurationAppendixableInterface, EposElement, FC20Element, BACnetIntrinsicReportingInterface\
  * , ApplicationObjectInterface, BACnetStructuredViewInterface, ReferenceableInterface\
  * , BACnetLifeSafetyInterface, BACnetLifeSafetyZoneInterface.</td></tr>
  * <tr><td>------------------------------------------------------------------------------------------------</td>\
  *  <td>------------------------------------------------------------------------------------------------</td>\
  *  <td>------------------------------------------------------------------------------------------------</td></tr>
  * <tr><td>Properties:           </td><td>#defined  </td><td>Type        </td></tr>
  * <tr><td>                      </td><td>names     </td><td>             </td></tr>
  * <tr><td>mode                  </td><td>OBJECT_mode  </td>\
  * <td>ModeEnum</td></tr>
  * <tr><td>------------------------------------------------------------------------------------------------</td>\
  *  <td>------------------------------------------------------------------------------------------------</td>\
  *  <td>------------------------------------------------------------------------------------------------</td></tr>
  * <tr><td>Child groups:         </td><td>#defined  </td><td>Type        </td></tr>
  * <tr><td>                      </td><td>names     </td><td>             </td></tr>
  * <tr><td>incidentIsol          </td><td>childGroup_incidentIsol          </td>\
  * <td>IncidentIsolElem</td></tr><tr><td>visibilities        </td>\
  * <td>childGroup_visibilities   </td><td>VisibilityUnitPmiElem</td></tr>
  * <tr><td>------------------------------------------------------------------------------------------------</td>\
  *  <td>------------------------------------------------------------------------------------------------</td>\
  *  <td>------------------------------------------------------------------------------------------------</td></tr>
  * <tr><td>Reference properties: </td><td>Type        </td></tr>
  * <tr><td>physicalElement       </td><td>PhysicalInterface/PanelElem</td></tr>
  * <tr><td>------------------------------------------------------------------------------------------------</td>\
  *  <td>------------------------------------------------------------------------------------------------</td>\
  *  <td>------------------------------------------------------------------------------------------------</td></tr>
  * <tr><td>Commands:        </td><td>Command name</td></tr>
  * <tr><td>                 </td><td>RQOFF</td></tr><tr><td>                 </td><td>RQON</td></tr><tr>\
  * <td>                 </td><td>RQSETCUSTOMERTEXT</td></tr>
  * <tr><td>------------------------------------------------------------------------------------------------</td>\
  *  <td>------------------------------------------------------------------------------------------------</td>\
  *  <td>------------------------------------------------------------------------------------------------</td></tr>
  * </table>
  *
  */
public abstract class ConfigUfpGenericElem extends ConfigUfpElem {

    /** 
      * The interface with the command types supported for ConfigUfpGenericElem.
      */
    public interface Commands extends ConfigUfpElem.Commands {
        /** Command type switch off. */
        Command RQOFF = Command.RQOFF;
        /** Command type switch on. */
        Command RQON = Command.RQON;
    }


    /** The size of the integer property array of ConfigUfpGenericElem. */
    private static final int INT_PROPERTIES_COUNT = 10;

    /** The size of the long property array of ConfigUfpGenericElem. */
    private static final int LONG_PROPERTIES_COUNT = 4;

    /** The size of the boolean property array of ConfigUfpGenericElem. */
    private static final int BOOLEAN_PROPERTIES_COUNT = 7;

    /** The size of the object property array of ConfigUfpGenericElem. */
    private static final int OBJECT_PROPERTIES_COUNT = 11;

    /**
      * The enumeration for indexes of private object properties declared in ConfigUfpGenericElem.
      *
      * Defines the constant used to access private member property <code>mode</code>.
      */
    protected static final int OBJECT_mode = 10;

    /** The size of the child group list of ConfigUfpGenericElem. */
    private static final int CHILD_GROUPS_COUNT = 6;

    /**
      * The enumeration for indexes of child groups declared in ConfigUfpGenericElem.
      *
      * Defines the constant used to access child group <code>incidentIsol</code>.
      */
    protected static final int childGroup_incidentIsol = 4;

    /**
      * The enumeration for indexes of child groups declared in ConfigUfpGenericElem.
      *
      * Defines the constant used to access child group <code>visibilities</code>.
      */
    protected static final int childGroup_visibilities = 5;

    /** The size of the reference list of ConfigUfpGenericElem. */
    private static final int REFERENCES_COUNT = 1;

    /** The string array of the type names of all super elements including ConfigUfpGenericElem itself. */
    private static final String[] superElements = { "ConfigUfpGenericElem", "ApplicationObjectInterface",
                                                    "BACnetIntrinsicReportingInterface",
                                                    "BACnetLifeSafetyInterface",
                                                    "BACnetLifeSafetyZoneInterface",
                                                    "BACnetStructuredViewInterface", "ConfigComElem",
                                                    "ConfigElem", "ConfigUfpElem",
                                                    "ConfigurationAppendixableInterface", "EposElement",
                                                    "FC20Element", "ReferenceableInterface" };

    /** 
      * The element type description.
      * It provides read access to all properties, child groups and references. 
      * It also describes the element type itself, all its commands and all the elements which can 
      * be built from this type.
      */
    private static ElementTypeDescription elementTypeDescription = null;

    /** Cached class object of ModeEnum, resolved on first use. */
    static Class modeEnumClass;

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
    protected ConfigUfpGenericElem(DsElementInitializerObject dsElementInitializerObject) {
        // The ConfigUfpElem constructor runs first and builds that type's description, which this
        // type's description merges from.
        super(dsElementInitializerObject);
        // This lazily builds a single shared description, with the same unsynchronized null check
        // as the parent.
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
    public ConfigUfpGenericElem(Map propertiesAndReferences) throws QuickletException {
        // The description exists before the map is applied through the delegation.
        this(AbstractDsElement.dsElementInitializerObject);;
        // This replaces the arrays sized by ConfigUfpElem with larger ones, for example 11 object
        // slots instead of 10 to hold OBJECT_mode = 10.
        initArrays();
        // Values from the map override the defaults, including mode = ON.
        setFields(propertiesAndReferences);
    }

    /**
      * Constructor that decodes the element from the given buffer.
      *
      * @param buffer  the data to decode
      * @exception QuickletException    if data is invalid
      */
    public ConfigUfpGenericElem(DecodeData buffer) throws QuickletException {
        // The description exists before decoding through the delegation.
        this(AbstractDsElement.dsElementInitializerObject);;
        // Defaults are set before decode, so a field that is absent in the buffer keeps its
        // default.
        initArrays();
        decode(buffer);
    }

    /**
      * Simple constructor with no parameters.
      *
      * Only callable from subtypes.
      */
    public ConfigUfpGenericElem() throws QuickletException {
        // Only the defaults are set.
        this(AbstractDsElement.dsElementInitializerObject);;
        initArrays();
    }



    /** Creates the element type description. */
    private static void createElementTypeDescription() {
        // Index 0 of the parent's reference list is the entry that the physicalElement reference
        // replaces.
        int[] overwrittenReferenceIndexList = { 0 };
        // The single enum property mode is stored as an object property in slot OBJECT_mode = 10.
        PropertyDescription[] propertyList = new PropertyDescription[1];
        ReferenceDescription[] referenceList = new ReferenceDescription[1];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];
        // Only property creation is guarded and logged. Failures in reference or child group
        // creation propagate without this log line.
        try {
            // ModeEnum.ON is passed as the declared default, and initDerivedPropertiesArrays
            // writes the same value, so the two must be kept in agreement.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("mode",
                                                               ElementPropertyType.ENUM,
                                                               FeatureCategory.PROCESS, true, true, 1, 1, false,
                                                               OBJECT_mode, 30, (modeEnumClass != null)
                                                                                   ? modeEnumClass : (modeEnumClass = classForName("com.siemens.fsp.f20.mdgen.ModeEnum")),
                                                               AbstractDsElement.elementServices.
                                                                  getFeatureCodecEnum(), ModeEnum.ON);
        } catch (RuntimeException e) {
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "ConfigUfpGenericElem" }, e);
            AbstractDsElement.log.logp(Level.ERROR, "ConfigUfpGenericElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        // The reference replaces the inherited reference at index 0, so the reference count stays
        // at REFERENCES_COUNT = 1.
        referenceList[0] = AbstractDsElement.elementServices.
                              createReferenceDescription("physicalElement", FeatureCategory.CONFIG,
                                                         "PhysicalInterface", false, false, false, "PanelElem",
                                                         "logicalConfig", true, false, 0, 1, true, 0, 32,
                                                         AbstractDsElement.elementServices.
                                                            getFeatureCodecReference());
        // The incidentIsol group takes index 4, after the four inherited groups.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("incidentIsol",
                                                                                          FeatureCategory.CONFIG,
                                                                                          "IncidentIsolElem",
                                                                                          true, 1, 1, false,
                                                                                          childGroup_incidentIsol,
                                                                                          37, (dsElementClass != null)
                                                                                                ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
                                                                                          AbstractDsElement.
                                                                                             elementServices.
                                                                                             getFeatureCodecChildGroup());
        // The visibilities group allows 0 to 1024 children, unlike the single-valued groups, and
        // it is read as an array in getVisibilities.
        childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("visibilities", 
                                                                                          FeatureCategory.CONFIG,
                                                                                          "VisibilityUnitPmiElem", 
                                                                                          true, 0, 1024, true,
                                                                                          childGroup_visibilities,
                                                                                          38, (dsElementClass != null)
                                                                                                ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
                                                                                          AbstractDsElement.
                                                                                           elementServices.
                                                                                           getFeatureCodecChildGroup());
        // This type's full command set: RQOFF and RQON from Commands, plus RQSETCUSTOMERTEXT,
        // which the parent also lists.
        CommandInfo[] commandInfos = new CommandInfo[3];
        commandInfos[0] = CommandPoolImpl.rqOff;
        commandInfos[1] = CommandPoolImpl.rqOn;
        commandInfos[2] = CommandPoolImpl.rqSetCustomerText;

        // Calling ConfigUfpElem's static accessor builds its description on demand, so the parent
        // is never null here.
        PropertyDescription[] fatherProperties = ConfigUfpElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length +
                                                                        propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        // The own physicalElement reference replaces the inherited reference at index 0.
        ReferenceDescription[] fatherReferences = ConfigUfpElem.elementTypeDescription().getReferenceList();
        // The expected length is the parent count plus this type's count minus the overwritten
        // count. For example, 1 + 1 - 1 = 1.
        List newReferences = AbstractDsElement.copyFeatureList(fatherReferences, referenceList,
                                                               overwrittenReferenceIndexList, fatherReferences.length +
                                                                                              referenceList.length -
                                                                                              overwrittenReferenceIndexList.length);
        // When the list size equals the length of the preallocated array, toArray fills that array
        // in place.
        ReferenceDescription[] newReferenceList = (ReferenceDescription[])newReferences.
                                                     toArray(new ReferenceDescription[fatherReferences.length +
                                                                                      referenceList.length -
                                                                                      overwrittenReferenceIndexList.length]);

        // With 4 inherited groups plus 2 here, the list has 6 entries, which matches
        // CHILD_GROUPS_COUNT = 6 and the indexes 4 and 5.
        ChildGroupDescription[] fatherChildGroups = ConfigUfpElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length +
                                                                              childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // This field is assigned last, so a failure in this method leaves it null and a later call
        // retries the build.
        elementTypeDescription = AbstractDsElement.elementServices.
                                    createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList,
                                                                 commandInfos, Discipline.FIRE,
                                                                 ElementCategory.UNDEFINED,
                                                                 "ConfigUfpGenericElem", false, 40);
    }

    /** Method used in constructors to initialize the instance variables. */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        // There are 11 slots, so that OBJECT_mode = 10 is valid. A smaller size would make getMode
        // and setMode throw.
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // There are 6 child group slots: 4 inherited and this type's groups at indexes 4 and 5.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        initDerivedPropertiesArrays();
    }

    /** 
      * Assigns the default values of the properties declared in this type,
      * after those of the super type.
      */
    protected void initDerivedPropertiesArrays() {
        // The supertype defaults are set first, and then mode starts as ON.
        super.initDerivedPropertiesArrays();
        featureArray.objectProperties[OBJECT_mode] = ModeEnum.ON;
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
        // This reads the field directly. It is non-null because every constructor path creates the
        // description.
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
     * including ConfigUfpGenericElem itself.
     *
     * @return array with the names of all the super elements
     */
    public String[] getSuperElements() {
        // A copy is returned, so callers cannot alter the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }




    // Property: mode
    /**
     * Returns the value of the <code>mode</code> property of ConfigUfpGenericElem element type.
     *
     * @return  the value of the <code>mode</code> property 
     */
    public ModeEnum getMode() {
        // The cast holds because only setMode, decoding and map initialization write this slot,
        // and the descriptor declares ModeEnum.
        return (ModeEnum)featureArray.objectProperties[OBJECT_mode];
    }




    /** 
     * Sets the value of the <code>mode</code> property of ConfigUfpGenericElem element type.
     *  A changed value is stored persistently and the element watches are notified.
     *
     * @param value the new property value
     * @return <code>boolean</code> false if the changed value could not be stored persistently, otherwise true.
     */
    public final boolean setMode(ModeEnum value) {
        synchronized (this) {
            // A null value throws NullPointerException here, before anything is written.
            if (!value.equals(featureArray.objectProperties[OBJECT_mode])) {
                // The new value is written before it is stored persistently. If storing fails, the
                // in-memory value stays changed and no watches are notified.
                featureArray.objectProperties[OBJECT_mode] = value;
                // 30 is used both as the index into the merged property list and as the value
                // passed to storePersistentValue. It only works while the merged list places mode
                // at that index.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[30],
                                          30)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
        }
        // An unchanged value returns true without storing it or notifying watches.
        return true;
    }

    /**
     * Returns the element of the <code>incidentIsol</code> child group of ConfigUfpGenericElem element type.
     *
     * @return  the element of the <code>incidentIsol</code> child group.
     */
    public IncidentIsolElem getIncidentIsol() {
        return (IncidentIsolElem)featureArray.childGroupList.getSingle(childGroup_incidentIsol);
    }

    /**
     * Returns the elements of the <code>visibilities</code> child group of ConfigUfpGenericElem element type.
     *
     * @return  the elements of the <code>visibilities</code> child group.
     */
    public VisibilityUnitPmiElem[] getVisibilities() {
        // The typed empty array makes toArray return a VisibilityUnitPmiElem array sized to the
        // current children, which is empty when there are none.
        return (VisibilityUnitPmiElem[]) featureArray.childGroupList.toArray(new VisibilityUnitPmiElem[0],
                                                                      childGroup_visibilities);
    }


    /**
      * Adds a child element to the <code>incidentIsol</code> child group of ConfigUfpGenericElem element.
      *
      * @param child the new child
      * @return the result of the add operation
      * @exception ClassCastException  if the specified child has a wrong type
      * @exception IllegalArgumentException if the specified child is invalid
      * @exception NotInConfigurationModeException if the element is not in configuration mode
      */
    public int addToIncidentIsol(IncidentIsolElem child) 
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // This adds to a single-valued group. Limits are enforced by addChild from the group
        // description, and adding fails outside configuration mode.
        return addChild(child, elementTypeDescription().getChildGroupDescription(ConfigUfpGenericElem.childGroup_incidentIsol));
    }

    /**
      * Removes a child element from the <code>incidentIsol</code> child group of ConfigUfpGenericElem element.
      *
      * @param child the child to remove
      * @return the result of the remove operation
      * @exception ClassCastException  if the specified child has a wrong type
      * @exception IllegalArgumentException if the specified child is invalid
      * @exception NotInConfigurationModeException if the element is not in configuration mode
      */
    public int removeFromIncidentIsol(IncidentIsolElem child) 
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(ConfigUfpGenericElem.childGroup_incidentIsol));
    }

    /**
      * Adds a child element to the <code>visibilities</code> child group of ConfigUfpGenericElem element.
      *
      * @param child the new child
      * @return the result of the add operation
      * @exception ClassCastException  if the specified child has a wrong type
      * @exception IllegalArgumentException if the specified child is invalid
      * @exception NotInConfigurationModeException if the element is not in configuration mode
      */
    public int addToVisibilities(VisibilityUnitPmiElem child) 
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The group description allows up to 1024 children.
        return addChild(child, elementTypeDescription().getChildGroupDescription(ConfigUfpGenericElem.childGroup_visibilities));
    }

    /**
      * Removes a child element from the <code>visibilities</code> child group of ConfigUfpGenericElem element.
      *
      * @param child the child to remove
      * @return the result of the remove operation
      * @exception ClassCastException  if the specified child has a wrong type
      * @exception IllegalArgumentException if the specified child is invalid
      * @exception NotInConfigurationModeException if the element is not in configuration mode
      */
    public int removeFromVisibilities(VisibilityUnitPmiElem child) 
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(ConfigUfpGenericElem.childGroup_visibilities));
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
            // Each class declares its own static classForName and dsElementClass. This class's
            // fields hide the parent's fields, so the caches are separate.
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // The checked exception becomes an Error, so it can be thrown from inside expressions.
            // Only the message is kept.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
