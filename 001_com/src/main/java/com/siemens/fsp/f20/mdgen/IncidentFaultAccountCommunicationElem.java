/*
 * Defines an incident element type whose type description takes the parent incident description
 * and gives its event category and event text properties their own settings and defaults.
 * createElementTypeDescription builds that description once per class, on first use through the
 * protected constructor or the static elementTypeDescription accessor. It keeps the result in a
 * static field that every instance returns. Each public constructor runs the protected one, sizes
 * the per-instance property arrays, and then fills them from a map or a decode buffer, or leaves
 * them unfilled. Here the event category defaults to FAULT_OTHER and the read-only event text to
 * the key incidents.FaultAccountCommunication.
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
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;


/**
 * Adds only the two property descriptions; the local reference and child group lists are empty, so
 * those merged lists contain just the parent's entries.
 */
public class IncidentFaultAccountCommunicationElem
    extends IncidentElem
{
    /**
     * Fixed length of the boolean array allocated per instance in initArrays.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    /**
     * Fixed length of the object array allocated per instance in initArrays.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;
    /**
     * Shared by all instances; stays null until createElementTypeDescription completes and remains
     * null if it throws, so a later request rebuilds from scratch.
     */
    static private ElementTypeDescription elementTypeDescription = null;
    /**
     * Cached Class objects for the two property value types; filled by loadClass on the first
     * build and reused afterwards.
     */
    static Class eventCategoryClass;
    static Class stringClass;


    /**
     * All other constructors chain here, so the type description is built, or its build has
     * thrown, before any instance is complete.
     */
    protected IncidentFaultAccountCommunicationElem(DsElementInitializerObject dsElementInitializerObject)
    {
        super( dsElementInitializerObject);
        if(elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }
    public IncidentFaultAccountCommunicationElem( java.util.Map propertiesAndReferences) throws QuickletException
    {
        // dsElementInitializerObject must be static, since only static members may be read before
        // the superclass constructor has run.
        this(dsElementInitializerObject);
        // Arrays are allocated after the superclass constructor and before setFields is called
        // with the map.
        initArrays();
        setFields(propertiesAndReferences);
    }

    public IncidentFaultAccountCommunicationElem( com.siemens.fsp.quickstep.codec.DecodeData buffer) throws com.siemens.fsp.quickstep.loader.QuickletException
    {
        // decode follows initArrays, the same order the map constructor uses.
        this(dsElementInitializerObject);
        initArrays();
        decode( buffer);
    }

    public IncidentFaultAccountCommunicationElem() throws QuickletException
    {
        // The arrays are allocated and left unfilled.
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Creates the two local property descriptions, merges them with the parent's properties via
     * copyFeatureList, appends the empty local reference and child group lists to the parent's
     * lists, and assigns the static field only at the end.
     */
    private static void createElementTypeDescription()
    {
        PropertyDescription newPropertyList[];
        ReferenceDescription newReferenceList[];
        ChildGroupDescription newChildGroupList[];

            // Each listed index subtracts one from the expected merged length, so two indices
            // against two local properties keep the merged list at the parent's size.
            int[] overwrittenPropertyIndexList = 
                {
                0,   // eventCategoryIdx
                1,   // eventTextIdx
                    
                };
        PropertyDescription []propertyList = new PropertyDescription[2];
        ReferenceDescription []referenceList = new ReferenceDescription[0];
        ChildGroupDescription []childGroupList = new ChildGroupDescription[0];
        try
        {
            // Editable, exactly one value, default FAULT_OTHER; the value class is loaded only
            // when the cache field is still null.
            propertyList[0] = elementServices.createPropertyDescription(
                "eventCategory",
                ElementPropertyType.EVENTCATEGORY,
                FeatureCategory.CONFIG, // category
                false,   // acquired
                false,   // read only
                1,   // minimal number of values
                1,   // max number of values
                false,   // is valueSelection available ?
                2,   // page index
                6,   // user interface index
                eventCategoryClass == null ?
                (eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass,   // class of value
                elementServices.getFeatureCodecEventCategory(),   // feature Codec
                EventCategory.FAULT_OTHER);   // default value
            // Read-only, exactly one value, defaulting to the text key
            // incidents.FaultAccountCommunication.
            propertyList[1] = elementServices.createPropertyDescription(
                "eventText",
                ElementPropertyType.TEXTID,
                FeatureCategory.CONFIG, // category
                false,   // acquired
                true,   // read only
                1,   // minimal number of values
                1,   // max number of values
                false,   // is valueSelection available ?
                3,   // page index
                7,   // user interface index
                stringClass == null ?
                (stringClass = loadClass("java.lang.String")) : stringClass,   // class of value
                elementServices.getFeatureCodecString(),   // feature Codec
                "incidents.FaultAccountCommunication");   // default value
        }
        catch(RuntimeException e)
        {
            // A runtime failure in either property build is logged at ERROR and rethrown with the
            // built message, and the static field stays unassigned.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String [] {"IncidentFaultAccountCommunicationElem"}, e);
            log.logp(Level.ERROR, "IncidentFaultAccountCommunicationElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

    	// This type defines no commands; the empty array goes into the description.
    	CommandInfo commandInfos[] = new CommandInfo [0] ;

        PropertyDescription fatherProperties[] = IncidentElem.elementTypeDescription().getPropertyList();
        List newPropertys = copyFeatureList( fatherProperties,  propertyList, overwrittenPropertyIndexList,
                                            fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        // toArray reuses the pre-sized array when the list fits; with a parent of 4 properties the
        // array length is 4 + 2 - 2 = 4.
        newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length +
                                                                            propertyList.length -
                                                                            overwrittenPropertyIndexList.length]);

        ReferenceDescription fatherReferences[] = IncidentElem.elementTypeDescription().getReferenceList();
        // Parent references first, then local ones; with no local references, 2 parent references
        // give a length-2 array of the same entries.
        newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription fatherChildGroups[] = IncidentElem.elementTypeDescription().getChildGroupList();
        // Child groups follow the same layout, parent entries first and then the empty local list.
        newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // The field is set only after all parts exist, so it never holds a partial description.
        elementTypeDescription = elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE, // discipline
            ElementCategory.UNDEFINED, // element subcategory
            "IncidentFaultAccountCommunicationElem", // elementName
            true,
            8);
        }

    /**
     * Allocates fresh arrays of the fixed sizes for this instance, then calls
     * initDerivedPropertiesArrays.
     */
    private void initArrays()
    {
        // init booleanProperties and objectProperties arrays
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // create derived properties arrays
        initDerivedPropertiesArrays();
    }



    /**
     * Returns the static field without building it; a constructed instance has already triggered
     * the build, so the value is not null there.
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }

    /**
     * Builds the description on the first call, letting callers obtain it without an instance.
     */
    static public ElementTypeDescription elementTypeDescription()
    {
        if(elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    /**
     * Returns a constant true, independent of instance state.
     */
    public boolean isShareable()
    {
        return true;
    }
    /**
     * Loads a class by name; a missing class is reported as NoClassDefFoundError.
     */
     static Class loadClass(String className)
     {
         try
         {
             return Class.forName(className);
         }
         catch( ClassNotFoundException e )
         {
             throw new NoClassDefFoundError(e.getMessage());
         }
     }



    /**
     * Adds no commands to the parent's set, in line with the empty commandInfos array.
     */
    public static interface Commands extends IncidentElem.Commands
        {
        }
 }
