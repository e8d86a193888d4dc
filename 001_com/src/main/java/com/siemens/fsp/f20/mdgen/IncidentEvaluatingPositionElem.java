/*
 * Defines an incident element type whose type description is the parent incident description with
 * two properties, event category and event text, given their own settings and defaults. The
 * description is built once per class by createElementTypeDescription, on first use through the
 * protected constructor or the static elementTypeDescription accessor. It is kept in a static
 * field that every instance returns. Each public constructor first runs the protected one, then
 * sizes the per-instance property arrays, then fills them from a map or a decode buffer, or leaves
 * them unfilled. Here the event category defaults to INFO_OTHER and the read-only event text to
 * the key incidents.EvaluatingPosition.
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
 * Contributes only the two property descriptions; its local reference and child group lists are
 * empty, so those merged lists hold just the parent's entries.
 */
public class IncidentEvaluatingPositionElem
    extends IncidentElem
{
    /**
     * Length of the boolean array each instance allocates in initArrays; it is a fixed constant,
     * not derived from the property list.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    /**
     * Length of the object array each instance allocates in initArrays.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;
    /**
     * Shared by all instances; null until createElementTypeDescription completes, and left null if
     * that method throws, so the next request runs the whole build again.
     */
    static private ElementTypeDescription elementTypeDescription = null;
    /**
     * Cached Class objects for the value types of the two properties; loadClass fills them on the
     * first build and later builds reuse them.
     */
    static Class eventCategoryClass;
    static Class stringClass;


    /**
     * Every other constructor passes through here, so the type description exists, or its build
     * has thrown, before any instance finishes construction.
     */
    protected IncidentEvaluatingPositionElem(DsElementInitializerObject dsElementInitializerObject)
    {
        super( dsElementInitializerObject);
        if(elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }
    public IncidentEvaluatingPositionElem( java.util.Map propertiesAndReferences) throws QuickletException
    {
        // dsElementInitializerObject has to be a static field, because Java allows only static
        // members to be read before the superclass constructor runs.
        this(dsElementInitializerObject);
        // The arrays are allocated after the superclass constructor and before setFields is called
        // with the map.
        initArrays();
        setFields(propertiesAndReferences);
    }

    public IncidentEvaluatingPositionElem( com.siemens.fsp.quickstep.codec.DecodeData buffer) throws com.siemens.fsp.quickstep.loader.QuickletException
    {
        // decode is called only after initArrays, in the same order as the map constructor.
        this(dsElementInitializerObject);
        initArrays();
        decode( buffer);
    }

    public IncidentEvaluatingPositionElem() throws QuickletException
    {
        // Nothing is filled in after the arrays are allocated.
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Creates the two local property descriptions, merges them with the parent's properties
     * through copyFeatureList, appends the empty local reference and child group lists to the
     * parent's, and stores the result in the static field as the very last step.
     */
    private static void createElementTypeDescription()
    {
        PropertyDescription newPropertyList[];
        ReferenceDescription newReferenceList[];
        ChildGroupDescription newChildGroupList[];

            // Each listed index lowers the expected merged length by one, so with two indices and
            // two local properties the merged list has as many entries as the parent's.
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
            // Editable, exactly one value, default INFO_OTHER; the value class is loaded only
            // while the cache field is still null.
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
                EventCategory.INFO_OTHER);   // default value
            // Read-only, exactly one value, defaulting to the text key
            // incidents.EvaluatingPosition.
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
                "incidents.EvaluatingPosition");   // default value
        }
        catch(RuntimeException e)
        {
            // A runtime failure from either property build is logged at ERROR and rethrown as a
            // new RuntimeException with the built message; the static field is not assigned.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String [] {"IncidentEvaluatingPositionElem"}, e);
            log.logp(Level.ERROR, "IncidentEvaluatingPositionElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

    	// No commands of its own; the empty array is passed into the description.
    	CommandInfo commandInfos[] = new CommandInfo [0] ;

        PropertyDescription fatherProperties[] = IncidentElem.elementTypeDescription().getPropertyList();
        List newPropertys = copyFeatureList( fatherProperties,  propertyList, overwrittenPropertyIndexList,
                                            fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        // toArray fills the pre-sized array when the list fits it; for a parent with 5 properties
        // the array length is 5 + 2 - 2 = 5.
        newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length +
                                                                            propertyList.length -
                                                                            overwrittenPropertyIndexList.length]);

        ReferenceDescription fatherReferences[] = IncidentElem.elementTypeDescription().getReferenceList();
        // Parent references come first, then the local ones; with no local references, 3 parent
        // references give a length-3 array holding the same entries.
        newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription fatherChildGroups[] = IncidentElem.elementTypeDescription().getChildGroupList();
        // Same layout for child groups: parent entries first, then the empty local list.
        newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Assigned only after every part is built, so the field never holds a half-made
        // description.
        elementTypeDescription = elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE, // discipline
            ElementCategory.UNDEFINED, // element subcategory
            "IncidentEvaluatingPositionElem", // elementName
            true,
            8);
        }

    /**
     * Gives each instance fresh arrays of the fixed sizes above, then calls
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
     * Returns the shared static field without building it; any constructor has already built it,
     * so on a constructed instance it is not null.
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }

    /**
     * Builds the description on the first call, so callers can obtain it without creating an
     * instance.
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
     * Returns a constant true; no instance state affects it.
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
     * Declares no commands beyond the parent's, matching the empty commandInfos array.
     */
    public static interface Commands extends IncidentElem.Commands
        {
        }
 }
