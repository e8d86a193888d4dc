/*
 * Defines an incident element type that adds no new properties. Instead it replaces two of
 * IncidentElem's property descriptions with its own eventCategory and eventText, which have fixed
 * defaults. The static ElementTypeDescription is built on the first construction or the first
 * static lookup, and the parent's list is merged through copyFeatureList. Instances keep values in
 * featureArray's boolean and object arrays, which initArrays allocates before a map or a decoded
 * buffer is applied.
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

public class IncidentBACnetDccDisabledElem extends com.siemens.fsp.f20.mdgen.IncidentElem
{

    /**
     * Two boolean slots are allocated. Because no long count exists here, initArrays creates no
     * long array.
     */
    private final static int BOOLEAN_PROPERTIES_COUNT = 2;

    /**
     * Four object slots are allocated. The eventCategory and eventText descriptions use indices 2
     * and 3.
     */
    private final static int OBJECT_PROPERTIES_COUNT = 4;

    /**
     * Shared by all instances. It is built lazily by the constructor or by
     * elementTypeDescription().
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Runs the super constructor, then makes sure the shared schema exists before any public
     * constructor continues.
     */
    protected IncidentBACnetDccDisabledElem(DsElementInitializerObject init)
    {
        super(init);
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

    /**
     * Arrays are allocated and defaulted before setFields runs, so map values are not wiped by a
     * later initArrays.
     */
    public IncidentBACnetDccDisabledElem(Map propertiesAndReferences) throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Arrays are allocated before decode fills them from the buffer.
     */
    public IncidentBACnetDccDisabledElem(DecodeData buffer) throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public IncidentBACnetDccDisabledElem() throws QuickletException
    {
        this(dsElementInitializerObject);

        initArrays();
    }

    /**
     * Builds the two replacing descriptions and the overwrite positions, then merges them into the
     * parent's lists. References and child groups are copied unchanged, because this class adds
     * none.
     */
    private static void createElementTypeDescription()
    {
        /* Create all Properties */
        PropertyDescription[] propertyList = new PropertyDescription[2];
        /* Create all Child References */
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        /* Create all Child Groups */
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        /* Overwrites */
        int[] overwriteList = new int [2];

        try
        {
            // eventCategory defaults to ISOL_OTHER and uses object slot 2 with ordinal 6.
            // eventText is a text-id string in slot 3 with ordinal 7, and it is the only one of
            // the two with true as its second flag.
            propertyList[0] = elementServices.createPropertyDescription("eventCategory",
                                                                        ElementPropertyType.EVENTCATEGORY,
                                                                        FeatureCategory.CONFIG,
                                                                        false,  false,   1,   1,   false,  2,       6,       eventCategoryClass==null?eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory"):eventCategoryClass, elementServices.getFeatureCodecEventCategory(),    EventCategory.ISOL_OTHER );
            propertyList[1] = elementServices.createPropertyDescription("eventText",
                                                                        ElementPropertyType.TEXTID,
                                                                        FeatureCategory.CONFIG,
                                                                        false,  true,   1,   1,   false,  3,       7,      stringClass==null?stringClass = loadClass("java.lang.String"):stringClass, elementServices.getFeatureCodecString(),    "incidents.BACnetDccDisabled" );
        }
        catch (RuntimeException ex)
        {
            // A failure while building a description is logged at ERROR level and rethrown as a
            // RuntimeException carrying the message. The static field then stays null.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{ "IncidentBACnetDccDisabledElem" }, ex);
            log.logp(Level.ERROR, "IncidentBACnetDccDisabledElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        
        // Gives copyFeatureList one overwrite position, 0 or 1, for each replacing description in
        // propertyList.
        overwriteList[0] = 0;
        overwriteList[1] = 1;
        
        final CommandInfo[] commandInfos = new CommandInfo[0];
                    
        // Return elementTypeDescription with the father properties, of which the overwritten ones are replaced by propertyList.
        PropertyDescription[] father_propertyList = IncidentElem.elementTypeDescription().getPropertyList();
        // The result size is the parent's length plus 2 minus 2, so the merged list is exactly as
        // long as the parent's. For example, a parent with 10 entries still yields 10 entries.
        List<PropertyDescription> resultPropertyList = copyFeatureList(father_propertyList, propertyList, overwriteList, (father_propertyList.length + propertyList.length - overwriteList.length));
        PropertyDescription[] newPropertyList = resultPropertyList.toArray(new PropertyDescription[(father_propertyList.length + propertyList.length - overwriteList.length)]);

        ReferenceDescription[] father_referenceList = IncidentElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[father_referenceList.length + referenceList.length];
        System.arraycopy(father_referenceList, 0, newReferenceList, 0, father_referenceList.length);
        System.arraycopy(referenceList, 0, newReferenceList, father_referenceList.length, referenceList.length);

        ChildGroupDescription[] father_childGroupList = IncidentElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[father_childGroupList.length + childGroupList.length];
        System.arraycopy(father_childGroupList, 0, newChildGroupList, 0, father_childGroupList.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, father_childGroupList.length, childGroupList.length);

        // The count 8 is one more than the highest ordinal, 7, given to the two descriptions.
        elementTypeDescription = elementServices.createElementTypeDescription(
                                                                              newPropertyList,
                                                                              newReferenceList,
                                                                              newChildGroupList,
                                                                              commandInfos,
                                                                              Discipline.FIRE,
                                                                              ElementCategory.UNDEFINED,
                                                                              "IncidentBACnetDccDisabledElem",
                                                                              true,
                                                                              8);
    }

    /**
     * Replaces the boolean and object arrays with ones sized for this class. Because this class
     * does not override initDerivedPropertiesArrays, only the inherited defaults are written.
     */
    private void initArrays()
    {
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }
    
    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }

    public static ElementTypeDescription elementTypeDescription()
    {
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     *  Gets the information whether an element is shareable between the projects of a multiproject system.
     *  This method always returns true.
     */
    public boolean isShareable()
    {
        return true;
    }

    /**
     * Declares no commands beyond IncidentElem's, which matches the empty commandInfos array.
     */
    public interface Commands extends IncidentElem.Commands
    {
    }

    /**
     * Filled on first use by the ternaries in createElementTypeDescription, then reused.
     */
    static Class eventCategoryClass;
    static Class stringClass;
    
    //------------------ Methods for the loading------------------
    static Class loadClass(String clName) {
        try {
          // A missing class surfaces as NoClassDefFoundError instead of the checked
          // ClassNotFoundException.
          return Class.forName(clName);
        }
        catch (ClassNotFoundException x) {
          throw new NoClassDefFoundError(x.getMessage());
        }
    }

}
