/*
 * Describes a data element type with three string configuration properties and one list-valued
 * child group of ExternalReferenceInformationElem children. The type description is built once and
 * stored in a static field. It is built either by the first constructor run or by the static
 * elementTypeDescription() accessor, and it appends this type's lists after those of
 * UnidentifiedElement. Each public constructor first chains to the protected one, then allocates
 * per-instance storage with initArrays, then optionally fills it from a map or an encoded buffer.
 * The getters and the child add/remove methods all work on featureArray, using the index constants
 * declared below.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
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

public class LegacyInfoElem extends UnidentifiedElement
{
    // property declarations 

    private static final int OBJECT_PROPERTIES_COUNT = 3;
    /**
     * These indices address both featureArray.objectProperties and this type's own propertyList,
     * so each must stay below OBJECT_PROPERTIES_COUNT (3), which sizes both arrays.
     */
    protected static final int OBJECT_humanReadableMigrationId = 0;
    protected static final int OBJECT_legacyId = 1;
    protected static final int OBJECT_migrationInfo = 2;

    // childGroups declarations
    
    private static final int CHILD_GROUPS_COUNT = 1;
    /**
     * The only own child group, so index 0 here and CHILD_GROUPS_COUNT of 1 must change together
     * if a group is added.
     */
    protected static final int childGroup_externalReferenceInfos = 0;

    /**
     * Shared by every instance and hides the parent's field of the same name; it stays null until
     * the first constructor run or the first elementTypeDescription() call builds it, and is
     * reused from then on.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    // class objects, resolved lazily by name
    static Class stringClass;
    /**
     * Filled the first time the child group description needs it, then reused on every later
     * build.
     */
    static Class dsElementClass;

    /**
     * Every public constructor chains here; it runs the superclass setup and builds the shared
     * description only if it is still null, but allocates no per-instance arrays.
     */
    protected LegacyInfoElem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

    
    /**
     * dsElementInitializerObject is not a parameter; Java allows it inside this(...) only as a
     * static member, here inherited from a supertype. initArrays sizes the arrays before setFields
     * receives the map.
     */
    public LegacyInfoElem(Map propertiesAndReferences) throws QuickletException
    {
        this(dsElementInitializerObject);
        this.initArrays();
        this.setFields(propertiesAndReferences);
    }


    /**
     * Same chain as the map constructor, except the freshly sized arrays are handed to decode with
     * the buffer.
     */
    public LegacyInfoElem(DecodeData buffer)  throws QuickletException
    {
        this(dsElementInitializerObject);
        this.initArrays();
        this.decode(buffer);
    }


    /**
     * Leaves the three object property slots null until they are set later.
     */
    public LegacyInfoElem()  throws QuickletException
    {
        this(dsElementInitializerObject);
        this.initArrays();
    }


    /**
     * Builds three string properties in CONFIG category, no own references, one child group and no
     * commands. Each own list is then appended after the matching parent list. Example: if
     * UnidentifiedElement has N properties, humanReadableMigrationId lands at N, legacyId at N+1
     * and migrationInfo at N+2 in the combined list.
     */
    private static void createElementTypeDescription()
    {
        PropertyDescription []propertyList = new PropertyDescription[OBJECT_PROPERTIES_COUNT];
        ReferenceDescription []referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[CHILD_GROUPS_COUNT];

        try

        {
            // The first of these three expressions resolves java.lang.String and caches it in
            // stringClass; the other two reuse the cached class.
            propertyList[OBJECT_humanReadableMigrationId]
                         = AbstractDsElement.elementServices.createPropertyDescription("humanReadableMigrationId", ElementPropertyType.STRING, FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_humanReadableMigrationId, OBJECT_humanReadableMigrationId, (stringClass == null
                ? (stringClass = classForName("java.lang.String"))
                : stringClass), AbstractDsElement.elementServices.getFeatureCodecString(), "");
            propertyList[OBJECT_legacyId]
                         = AbstractDsElement.elementServices.createPropertyDescription("legacyId", ElementPropertyType.STRING, FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_legacyId, OBJECT_legacyId, (stringClass == null
                ? (stringClass = classForName("java.lang.String"))
                : stringClass), AbstractDsElement.elementServices.getFeatureCodecString(), "");
            propertyList[OBJECT_migrationInfo]
                         = AbstractDsElement.elementServices.createPropertyDescription("migrationInfo", ElementPropertyType.STRING, FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_migrationInfo, OBJECT_migrationInfo, (stringClass == null
                ? (stringClass = classForName("java.lang.String"))
                : stringClass), AbstractDsElement.elementServices.getFeatureCodecString(), "");
        }
        catch (RuntimeException pe)
        {
            // A RuntimeException from any of the three property descriptions is logged at ERROR
            // under the method name "static()" and rethrown as a new RuntimeException carrying
            // only the message. The NoClassDefFoundError from classForName is an Error, so it
            // passes through uncaught, and the child group built below lies outside the try, so
            // its failures are not wrapped either.
            String _msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"LegacyInfoElem"}, pe);
            AbstractDsElement.log.logp(Level.ERROR, "LegacyInfoElem", "static()", _msg.toString());
            throw new RuntimeException(_msg);
        }

        // childGroups initialisation

        childGroupList[childGroup_externalReferenceInfos]
                     = AbstractDsElement.elementServices.createChildGroupDescription("externalReferenceInfos", FeatureCategory.CONFIG, "ExternalReferenceInformationElem", true, 0, 1024, true, childGroup_externalReferenceInfos, 3, (dsElementClass == null
                ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        CommandInfo[] commandInfos = new CommandInfo[0];

        // Parent entries come first and own entries after them, so the parent's positions in the
        // combined arrays are unchanged.
        PropertyDescription[] fatherProperties = UnidentifiedElement.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        ReferenceDescription[] fatherReferences = UnidentifiedElement.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = UnidentifiedElement.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Once stored here, the null checks in the constructor and the static accessor skip this
        // method for every later instance.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.ALL, ElementCategory.UNDEFINED, "LegacyInfoElem", false, 4);


    }

    /**
     * Getters index straight into these arrays, so this must run before any property or child
     * access; only object slots are allocated because all three properties are strings.
     */
    private void initArrays()
    {
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        initDerivedPropertiesArrays();
    }

    /**
     * Returns the static field; it is non-null for any constructed instance because the protected
     * constructor builds it.
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }

    /**
     * Lets callers without an instance, and the add/remove methods below, reach the description,
     * building it on first use.
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    
    /**
     * Hard-coded false for every instance of this type.
     */
    public boolean isShareable()
    {
        return false;
    }    

    // ------------------------------------------------------------------------------ 
    // property getters
    // ------------------------------------------------------------------------------ 


    /** 
     * @return String 
     */ 
    public String getHumanReadableMigrationId()
    {
        // Returns null until a value is stored; a non-String in the slot raises ClassCastException
        // here.
        return (String)featureArray.objectProperties[OBJECT_humanReadableMigrationId];
    }

    /** 
     * @return String 
     */ 
    public String getLegacyId()
    {
        return (String)featureArray.objectProperties[OBJECT_legacyId];
    }

    /** 
     * @return String 
     */ 
    public String getMigrationInfo()
    {
        return (String)featureArray.objectProperties[OBJECT_migrationInfo];
    }


    // ------------------------------------------------------------------------------ 
    // child group getters, adder and removers
    // ------------------------------------------------------------------------------ 

    /**
     * @return ExternalReferenceInformationElem[] 
     */
    public ExternalReferenceInformationElem[] getExternalReferenceInfos()
    {
        // The typed empty array makes toArray return an ExternalReferenceInformationElem[], which
        // the cast relies on.
        return 
        (ExternalReferenceInformationElem[])featureArray.childGroupList.toArray(
        new ExternalReferenceInformationElem[0], childGroup_externalReferenceInfos);
    }
     
    /** 
     * @param _child 
     * @return int 
     * @throws ClassCastException 
     * @throws IllegalArgumentException 
     * @throws NotInConfigurationModeException 
     */
    public int addToExternalReferenceInfos(ExternalReferenceInformationElem _child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Goes through the static accessor rather than the field, so the description is built even
        // if this runs first; the int comes straight from addChild.
        return addChild(_child, elementTypeDescription().getChildGroupDescription(childGroup_externalReferenceInfos));
    }

    /** 
     * @param _child 
     * @return int 
     * @throws ClassCastException 
     * @throws IllegalArgumentException 
     * @throws NotInConfigurationModeException 
     */
    public int removeFromExternalReferenceInfos(ExternalReferenceInformationElem _child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Mirrors addToExternalReferenceInfos and returns whatever removeChild reports.
        return removeChild(_child, elementTypeDescription().getChildGroupDescription(childGroup_externalReferenceInfos));
    }

    /**
     * Declares no commands beyond those of DsElement.Commands.
     */
    public static interface Commands extends DsElement.Commands
    {
    }


    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the class lookups
     * inside the description expressions need no try or throws clause.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException cnfe)
        {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

}
