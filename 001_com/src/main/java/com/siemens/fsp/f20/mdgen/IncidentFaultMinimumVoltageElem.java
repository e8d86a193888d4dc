/*
 * Defines one incident element type derived from IncidentElem, overriding the parent's event
 * category and event text properties with this type's own defaults. A single static description is
 * built lazily, the first time an instance is constructed or elementTypeDescription() is called.
 * It merges the parent's properties, references and child groups with this type's entries and is
 * shared by all instances afterwards. The public constructors first delegate to the protected one,
 * which guarantees the description, then allocate the feature arrays. After that they optionally
 * load values from a map or a decode buffer.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * Adds no references, child groups or commands; only the type name and the two overriding property
 * descriptions distinguish it from the parent.
 */
public class IncidentFaultMinimumVoltageElem
    extends IncidentElem
{

//*************************************************************************************************
// DEFINE AND INITIALIZE ATTRIBUTS

    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    /**
     * With the boolean count above, this sets the lengths of the boolean and object arrays that
     * initArrays creates for each instance.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;
    /**
     * One description for all instances. It stays null until the build completes, because the
     * assignment is the last step, so a failed build is retried on the next construction or static
     * call.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Class objects for the property value types, filled by findClass on the first build and
     * reused after that.
     */
    static Class eventCategoryClass, stringClass;

//*************************************************************************************************
// CONSTRUCTORS (incl. protected CTOR with dsElementInitializerObject as parameter)

    protected IncidentFaultMinimumVoltageElem(DsElementInitializerObject dsElementInitializerObject)
    {
        // The parent constructor runs before the lazy build. Because each public constructor
        // passes through here, the description is in place before any instance method can read it.
        super(dsElementInitializerObject);
        if(elementTypeDescription==null) {
            createElementTypeDescription();
        }
    }

    public IncidentFaultMinimumVoltageElem(Map propertiesAndReferences) throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays are created before setFields, so the map's values are applied to arrays sized
        // for this type.
        initArrays();
        setFields(propertiesAndReferences);
    }

    public IncidentFaultMinimumVoltageElem(DecodeData buffer) throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        // Arrays are created first here too, and decode then reads the element's values from the
        // buffer.
        initArrays();
        decode(buffer);
    }

    public IncidentFaultMinimumVoltageElem() throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        // With nothing applied afterwards, the new boolean and object arrays hold false and null
        // until they are set.
        initArrays();
    }

//*************************************************************************************************
// private helper methods

    private static void createElementTypeDescription()
    {

        // Parent property indexes 0 and 1 are overridden. Two overrides for two own descriptions
        // keeps the merged count equal to the parent's.
        final int[] overwrittenPropertyIndexList =
        {
            0
            ,1
        };

        final PropertyDescription[] propertyList =
            new PropertyDescription[2];
        final ReferenceDescription[] referenceList =
            new ReferenceDescription[0];
        final ChildGroupDescription[] childGroupList =
            new ChildGroupDescription[0];
            
        try {
            // Single valued, neither settable nor persistent, defaulting to FAULT_OTHER. The
            // ternary resolves the EventCategory class only when the cache is still null.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                            "eventCategory",                                                 // propertyName
                            ElementPropertyType.EVENTCATEGORY,                               // type
                            FeatureCategory.CONFIG,                                          // category
                            false,                                                           // isSetable
                            false,                                                           // isPersistent
                            1,                                                           // dimension
                            1,                                                               // size
                            false,                                                           // isIntern
                            2,                                                               // indexBooleanlist
                            6,                                                               // indexObjectlist
                            eventCategoryClass == null ? eventCategoryClass = findClass("com.siemens.fsp.epos.tl.EventCategory") : eventCategoryClass,
                            AbstractDsElement.elementServices.getFeatureCodecEventCategory(),// featureCodec
                            EventCategory.FAULT_OTHER                                    // defaultValue
            );
            // Unlike eventCategory this one is persistent, and it defaults to a text id string
            // specific to this type.
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
                            "eventText",                                                 // propertyName
                            ElementPropertyType.TEXTID,                               // type
                            FeatureCategory.CONFIG,                                          // category
                            false,                                                           // isSetable
                            true,                                                           // isPersistent
                            1,                                                           // dimension
                            1,                                                               // size
                            false,                                                               // isIntern
                            3,                                                               // indexBooleanlist
                            7,                                                               // indexObjectlist
                             stringClass == null ? stringClass = findClass("java.lang.String") : stringClass,
                            AbstractDsElement.elementServices.getFeatureCodecString(),// featureCodec
                            "incidents.FaultMinimumVoltage"                            // defaultValue
            );
        } catch (RuntimeException e) {
            // A missing class surfaces from findClass as NoClassDefFoundError, an Error this
            // handler does not catch; other runtime failures end up here.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"IncidentFaultMinimumVoltageElem"}, e);
            String className = "IncidentFaultMinimumVoltageElem";
            // The message is logged at ERROR with the label static() and rethrown as a fresh
            // RuntimeException holding only the text. Any constructor that triggered the build
            // fails with it.
            AbstractDsElement.log.logp(Level.ERROR, className, "static()", msg.toString());
            throw new RuntimeException(msg.toString());
        }
        
        final CommandInfo[] commandInfos = new CommandInfo[0];
        // Base lists come from the parent's description, which is fetched separately for
        // properties, references and child groups.
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        // Expected size is parent count plus own count minus overrides. For example 12 + 2 − 2 =
        // 12, so both own descriptions count as replacements of parent entries, not additions.
        List newPropertys =
            AbstractDsElement.copyFeatureList(fatherProperties, propertyList,
                                                    overwrittenPropertyIndexList,
                                                    fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        // The cast is needed for the raw list. An array of exactly the expected size is filled and
        // returned by List.toArray itself.
        PropertyDescription[] newPropertyList =
            (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length
                                                                              - overwrittenPropertyIndexList.length ]);
        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        // The parent's references are placed first, then this type's own. With none of its own,
        // for example 4 parent references give a 4-element copy.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                                                                          + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        // Child groups follow the same order: parent entries first, then own entries, here zero.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                                                                             + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // Builds the shared description from the merged lists, named after this class; the null
        // checks elsewhere test this field.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                        newPropertyList,                                             // list property
                        newReferenceList,                                            // list of references
                        newChildGroupList,                                           // list of children groups
                        commandInfos,                                                // commands
                           Discipline.FIRE,                                            // discipline
                        ElementCategory.UNDEFINED,                                   // elementCategory
                           "IncidentFaultMinimumVoltageElem",                               // elementTypeName
                           true,                                                        // extensionMode
                        8                                                            // complexity
        );
    }

//*************************************************************************************************
// override methods

    private void initArrays()
    {
        // Lengths come from the constants above; the inherited initDerivedPropertiesArrays then
        // prepares the derived arrays.
        this.featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        this.featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        this.initDerivedPropertiesArrays();
    }

    /**
     * No null check: it relies on the constructor path having already built the field.
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }

    /**
     * Builds on demand, so the description is available through the class alone, before any
     * instance is created.
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        if(elementTypeDescription==null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Always true for this type, independent of instance state.
     */
    public boolean isShareable()
        {
              return true;
        }

    /**
     * Rethrows ClassNotFoundException as NoClassDefFoundError with the same message, so the
     * property setup can call it inside expressions without declaring a checked exception.
     */
    static Class findClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

//*************************************************************************************************
// SUB INTERFACES

    public interface Commands
        extends IncidentElem.Commands
    {
    }
}
