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
 * Element type whose eventCategory and eventText defaults replace the first two inherited
 * IncidentElem properties; all instances share one static type description built on first use.
 */
public class IncidentActiveExtinguishingFloodingElem extends IncidentElem
{

    //- constructor-service API
    protected IncidentActiveExtinguishingFloodingElem(DsElementInitializerObject dsElementInitializerObject)
    {
        // The base constructor runs first, so the shared type description is still null here on
        // the very first instance.
        super(dsElementInitializerObject);
        // create static metadata on demand 
        if (elementTypeDescription == null)
        {
            // The null check is unsynchronized, so two threads creating the first instance at once
            // may both build a description; the last assignment wins.
            createElementTypeDescription();
        }
    }

    /**
    * creates initialized instance with given properties and references
    * @param propertiesAndReferences hashmap with the property and reference values 
    * The values must have that type, which is returned by the getter method
    */
    public IncidentActiveExtinguishingFloodingElem(Map propertiesAndReferences) throws QuickletException
    {
        // The argument is the inherited static initializer object, not a caller value; this chain
        // ensures the type description exists before any fields are set.
        this(dsElementInitializerObject);
        // The arrays must exist before setFields writes into them.
        initArrays();
        setFields(propertiesAndReferences);
    }
    /**
    * creates element from bytes
    */
    public IncidentActiveExtinguishingFloodingElem(DecodeData buffer) throws QuickletException
    {
        // Same order as the map constructor: metadata, then storage arrays, then decoding into
        // them.
        this(dsElementInitializerObject);
        initArrays();
        // Decoding fills the arrays created just above, so initArrays cannot move after this call.
        decode(buffer);
    }

    /**
    * creates element with default values for properties and references
    * @throws QuickletException
    */
    public IncidentActiveExtinguishingFloodingElem() throws QuickletException
    {
    	this(dsElementInitializerObject);
    	initArrays();
    }

    //- internal Class part


    private static void createElementTypeDescription()
    {
        //- create property descriptions
        int overwrittenPropertyIndexList[] = {0, 1, };
        //- create new property descriptions
        PropertyDescription propertyList[] = new PropertyDescription[2];
        
        //- create reference descriptions
        ReferenceDescription referenceList[] = new ReferenceDescription[0];
        
        //- create child reference descriptions
        ChildGroupDescription childGroupList[] = new ChildGroupDescription[0];
        
        // A failure while building either property description is logged and rethrown as a plain
        // RuntimeException whose message is the formatted error, so the original exception type is
        // lost.
        try
        {
            // Overrides inherited property 0 with a fixed, non-editable flooding category; the
            // extra 6 is interpreted by createPropertyDescription.
            propertyList[0] =
                //- create the event category
                elementServices.createPropertyDescription(
                        "eventCategory",
                        ElementPropertyType.EVENTCATEGORY,
                        FeatureCategory.CONFIG,
						false, /*OCL deceribed*/ 		
                        false, //- isEditable
                        1, //- lowerBound
                        1, //- upperBound
                        false, //- isCacheable
                        2, // static codec index
                        6,
                        (eventCategoryClass == null) ? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass,
                        elementServices.getFeatureCodecEventCategory(),
                        EventCategory.ACTIVE_EXTINGUISHING_FLOODING
                );
            // Overrides inherited property 1; the text key is editable and defaults to this
            // element's resource key.
            propertyList[1] =
                //- create the event text
                elementServices.createPropertyDescription(
                        "eventText",
                        ElementPropertyType.TEXTID,
                        FeatureCategory.CONFIG,
						false, /*OCL deceribed*/ 		
                        true, //- isEditable
                        1, //- lowerBound
                        1, //- upperBound
                        false, //- isCacheable
                        3, // static codec index
                        7,
                        (stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass,
                        elementServices.getFeatureCodecString(),
                        "incidents.ActiveExtinguishingFlooding"
                );
        }
        catch (RuntimeException e)
        {
            // The class name is the only substitution argument for the error message template.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{ "IncidentActiveExtinguishingFloodingElem" }, e);
            log.logp(Level.ERROR, "IncidentActiveExtinguishingFloodingElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        
        //- create commands
        CommandInfo commandInfos[] = new CommandInfo[0];
        
        // merge all properties in one array
        // merge properties, base properties and overwrite properties by using same name and same property type
        PropertyDescription fatherProperties[] = IncidentElem.elementTypeDescription().getPropertyList();
        // Merged size is parent count plus new count minus overridden count; both new properties
        // override, so e.g. 5 + 2 - 2 = 5.
        List newPropertys = copyFeatureList(fatherProperties,
                propertyList, overwrittenPropertyIndexList, 
                fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        // The preallocated array has exactly the expected size, so toArray fills it in place.
        PropertyDescription newPropertyList[] = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        // merge references, base references and  refereces with same name are appended
        ReferenceDescription fatherReferences[] = IncidentElem.elementTypeDescription().getReferenceList();
        // create result array of accurate size
        ReferenceDescription newReferenceList[] = new ReferenceDescription[fatherReferences.length + referenceList.length];
        // Parent references come first; this class adds none, so the result equals the parent's
        // list.
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        // append child references
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // merge child groups, base child groups and  child groups with same name are appended
        ChildGroupDescription fatherChildGroups[] = IncidentElem.elementTypeDescription().getChildGroupList();
        // create result array of accurate size
        ChildGroupDescription newChildGroupList[] = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        // Child groups equal the parent's, since this class declares none.
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        // append child groups
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        
        //- create element type description
        elementTypeDescription =
            elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.UNDEFINED,
                "IncidentActiveExtinguishingFloodingElem",
                true /* shareable */, 8 /* static codec index */
            );
    }

    /** initialize the arrays for the properties */
    private void initArrays()
    {
        // Sizes come from the constants below and must match the storage layout the codec and
        // property indexes expect.
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }

    /** This method returns the element type description */
    public ElementTypeDescription getElementTypeDescription() 
    { 
        // Can be null only if no constructor or elementTypeDescription() call has run yet.
        return elementTypeDescription;
    }

    /**
     * Static access that builds the description lazily, as the constructor does.
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        
        return elementTypeDescription;
    }

    public boolean isShareable()
    {
        return true;
    }

    /**
     * Turns a missing class into an Error, which bypasses the RuntimeException handler in
     * createElementTypeDescription.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Cached on first use; a race may only repeat the lookup.
     */
    static Class eventCategoryClass;
    
    static Class stringClass;
    
    static private ElementTypeDescription elementTypeDescription = null;
    
    //- internal storage constants
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    /**
     * Four object slots versus two overridden properties; keep this in step with the parent's
     * storage layout.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    //- access to parents constants / commands
    public interface Commands extends IncidentElem.Commands
    {
    } // Commands interface for Incident
}
