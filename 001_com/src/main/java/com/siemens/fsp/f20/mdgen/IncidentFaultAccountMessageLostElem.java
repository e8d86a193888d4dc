/*
 * Defines an incident element type whose type description is the parent incident description with
 * the event category and event text properties given their own settings and defaults. The
 * description is created once per class by createElementTypeDescription, on first use through
 * either the protected constructor or the static elementTypeDescription accessor. It is held in a
 * static field returned by every instance. Each public constructor runs the protected one,
 * allocates the per-instance property arrays, and then fills them from a map or a decode buffer,
 * or leaves them unfilled. Here the event category defaults to FAULT_OTHER and the read-only event
 * text to the key incidents.FaultAccountMessageLost.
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
 * Brings only the two property descriptions; its local reference and child group lists are empty,
 * so those merged lists are the parent's entries alone.
 */
public class IncidentFaultAccountMessageLostElem
    extends IncidentElem
{
    /**
     * Fixed length of the boolean array that initArrays allocates for each instance.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    /**
     * Fixed length of the object array that initArrays allocates for each instance.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;
    /**
     * One description for all instances; null until createElementTypeDescription finishes, and
     * still null after a failed build, so the next request tries the full build again.
     */
    static private ElementTypeDescription elementTypeDescription = null;
    /**
     * Cached Class objects for the value types of both properties; loadClass sets them during the
     * first build and later builds reuse them.
     */
    static Class eventCategoryClass;
    static Class stringClass;


    /**
     * Every other constructor chains here, so the description is built, or its build has thrown,
     * before any instance is finished.
     */
    protected IncidentFaultAccountMessageLostElem(DsElementInitializerObject dsElementInitializerObject)
    {
        super( dsElementInitializerObject);
        if(elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }
    public IncidentFaultAccountMessageLostElem( java.util.Map propertiesAndReferences) throws QuickletException
    {
        // dsElementInitializerObject is necessarily static, since Java permits only static members
        // before the superclass constructor runs.
        this(dsElementInitializerObject);
        // Arrays are allocated after the superclass constructor and before setFields is called
        // with the map.
        initArrays();
        setFields(propertiesAndReferences);
    }

    public IncidentFaultAccountMessageLostElem( com.siemens.fsp.quickstep.codec.DecodeData buffer) throws com.siemens.fsp.quickstep.loader.QuickletException
    {
        // decode runs after initArrays, matching the order in the map constructor.
        this(dsElementInitializerObject);
        initArrays();
        decode( buffer);
    }

    public IncidentFaultAccountMessageLostElem() throws QuickletException
    {
        // Allocates the arrays and fills in nothing further.
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Creates the two local property descriptions, merges them with the parent's properties via
     * copyFeatureList, appends the empty local reference and child group lists to the parent's,
     * and assigns the static field as the final step.
     */
    private static void createElementTypeDescription()
    {
        PropertyDescription newPropertyList[];
        ReferenceDescription newReferenceList[];
        ChildGroupDescription newChildGroupList[];

            // Every listed index lowers the expected merged length by one, so two indices and two
            // local properties leave the merged list at the parent's length.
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
            // while the cache field is null.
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
            // incidents.FaultAccountMessageLost.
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
                "incidents.FaultAccountMessageLost");   // default value
        }
        catch(RuntimeException e)
        {
            // A runtime failure in either property build is logged at ERROR and rethrown carrying
            // the built message; the static field is never assigned on this path.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String [] {"IncidentFaultAccountMessageLostElem"}, e);
            log.logp(Level.ERROR, "IncidentFaultAccountMessageLostElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

    	// No commands are defined here; the empty array is handed to the description.
    	CommandInfo commandInfos[] = new CommandInfo [0] ;

        PropertyDescription fatherProperties[] = IncidentElem.elementTypeDescription().getPropertyList();
        List newPropertys = copyFeatureList( fatherProperties,  propertyList, overwrittenPropertyIndexList,
                                            fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        // toArray fills the given array when the list fits it; a parent with 6 properties yields
        // an array of length 6 + 2 - 2 = 6.
        newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length +
                                                                            propertyList.length -
                                                                            overwrittenPropertyIndexList.length]);

        ReferenceDescription fatherReferences[] = IncidentElem.elementTypeDescription().getReferenceList();
        // Parent references come first, followed by the local ones; with none local, 1 parent
        // reference gives a length-1 array with the same entry.
        newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription fatherChildGroups[] = IncidentElem.elementTypeDescription().getChildGroupList();
        // Child groups use the same layout: parent entries, then the empty local list.
        newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Set only once every part is built, so the field never holds an incomplete description.
        elementTypeDescription = elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE, // discipline
            ElementCategory.UNDEFINED, // element subcategory
            "IncidentFaultAccountMessageLostElem", // elementName
            true,
            8);
        }

    /**
     * Allocates new arrays of the fixed sizes for this instance, then calls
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
     * Returns the static field without triggering a build; constructing an instance has already
     * built it, so it is not null on an instance.
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }

    /**
     * Builds the description on its first call, so it can be read without creating an instance.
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
     * Always answers true; instance state plays no part.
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
     * Adds nothing to the parent's commands, consistent with the empty commandInfos array.
     */
    public static interface Commands extends IncidentElem.Commands
        {
        }
 }
