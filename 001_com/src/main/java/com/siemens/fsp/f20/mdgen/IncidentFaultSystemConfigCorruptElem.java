/*
 * Describes a fire-discipline incident element for a corrupt system configuration. It builds a
 * class-wide type description lazily and shares it across instances. The build reuses the parent
 * incident type's properties, references and child groups, and overrides two parent properties: an
 * event category defaulting to FAULT_SYSTEM_OTHER and a text id for this incident. References and
 * child groups are only copied from the parent. Instances come from no data, a map or a decode
 * buffer. Each constructor first ensures the description exists, then allocates the feature
 * arrays, then loads values.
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

public class IncidentFaultSystemConfigCorruptElem
    extends IncidentElem
{
    /**
     * Boolean slot count used when initArrays allocates instance storage.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;

    /**
     * Object slot count used when initArrays allocates instance storage.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    /**
     * One description for the whole class. It is null until a build succeeds, so a failed build is
     * repeated on the next request.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Target of every public constructor's chain. After the parent setup, the shared description
     * is built only if it is still null.
     */
    protected IncidentFaultSystemConfigCorruptElem(DsElementInitializerObject dsElemInit)
    {
        super(dsElemInit);

        if (elementTypeDescription == null)
            createElementTypeDescription();
    }

    /**
     * Arrays of lengths 2 and 4 are allocated first, so that setFields writes into storage owned
     * by this instance.
     */
    public IncidentFaultSystemConfigCorruptElem(Map propertiesAndReferences) throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Buffer construction keeps the same order and calls decode only after initArrays.
     */
    public IncidentFaultSystemConfigCorruptElem(DecodeData buffer) throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public IncidentFaultSystemConfigCorruptElem() throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Creates two override properties, then merges them with the parent's properties, references
     * and child groups. This type adds no references, child groups or commands. A RuntimeException
     * during property creation is logged and rethrown.
     */
    private static void createElementTypeDescription()
    {
        

    // define overwritten properties
    final int[] overwrittenPropertyIndexList = { 0, 1, };

         //define new properties
    PropertyDescription[] propertyList = new PropertyDescription[2];

         //define new references
    ReferenceDescription[] referenceList = new ReferenceDescription[0];

         //define new child groups
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    // static propertiy initialization code
    try
    {
    // Unlike the other incident types in this package, this one defaults its event category to
    // FAULT_SYSTEM_OTHER instead of FAULT_OTHER.
    propertyList[0] = 
        elementServices.createPropertyDescription(
            "eventCategory",
            ElementPropertyType.EVENTCATEGORY, 
            FeatureCategory.CONFIG, 
            false, 
            false, 
            1, /* number of array elements is from config data always 1 */ 
            1, /* stringLength of props is from config data always 1 */ 
            false, 
            2, 
            6, 
            (eventCategoryClass==null?(eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory")):eventCategoryClass),
            elementServices.getFeatureCodecEventCategory(),
            EventCategory.FAULT_SYSTEM_OTHER);

    // Text id property whose default is this incident's text key. The String class is fetched once
    // and kept in stringClass.
    propertyList[1] = 
        elementServices.createPropertyDescription(
            "eventText",
            ElementPropertyType.TEXTID, 
            FeatureCategory.CONFIG, 
            false, 
            true, 
            1, /* number of array elements is from config data always 1 */ 
            1, /* stringLength of props is from config data always 1 */ 
            false, 
            3, 
            7, 
            (stringClass==null?(stringClass = loadClass("java.lang.String")):stringClass),
            elementServices.getFeatureCodecString(),
            "incidents.FaultSystemOtherConfigCorrupt");
    }
    catch(RuntimeException e)
    {
        // The error template is formatted with this element's name for the log entry.
        String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,new String[]{"IncidentFaultSystemConfigCorruptElem"},e);

        log.logp(
            Level.ERROR,
            "IncidentFaultSystemConfigCorruptElem", 
            "static()",
            msg.toString());
            
        // The throw ends the build early, so elementTypeDescription keeps its null value.
        throw new RuntimeException(msg);
    }

         //define command set
    CommandInfo[] commandInfos = new CommandInfo[0];

    // add father's property list

    PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();

    // Two overrides replace two parent entries, so the merged count equals the parent count; for
    // example, 12 parent properties give 12.
    List newPropertys =
        copyFeatureList(fatherProperties,
            propertyList,
            overwrittenPropertyIndexList,
            fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);

    // The receiving array has exactly the computed length, so toArray copies into it without
    // creating a second array.
    PropertyDescription[] newPropertyList =
        (PropertyDescription[]) newPropertys
            .toArray(new PropertyDescription[
                  fatherProperties.length
                + propertyList.length
                - overwrittenPropertyIndexList.length]);

    // add father's reference list

    ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();

    // Holds the parent references followed by the zero new references, so its contents match the
    // parent's list.
    ReferenceDescription[] newReferenceList =
        new ReferenceDescription[fatherReferences.length + referenceList.length];

    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);



    // add father's child group list

    ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();

    ChildGroupDescription[] newChildGroupList =
        new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];

    // Parent child groups fill the array from the start. The empty list appended after them
    // changes nothing.
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Final step of the build. Only a completed build reaches this assignment.
        elementTypeDescription =
        elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.UNDEFINED,  
            "IncidentFaultSystemConfigCorruptElem",
            true,
            8);

    }

    // init array only from this class
    private void initArrays()
    {
                  // Gives each instance its own arrays sized by the constants, then initializes
                  // the derived-property arrays.
                  featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
            featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        initDerivedPropertiesArrays();
    }

    /**
      * @inheritDoc
      */
    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }

    /**
      * @inheritDoc
      */
    public static ElementTypeDescription elementTypeDescription()
    {
        // Lazily builds the shared description on demand, so it can be read without an instance.
        if (elementTypeDescription == null)
            createElementTypeDescription();
        return elementTypeDescription;
    }

    /**
      * @inheritDoc
      */

    public boolean isShareable()
    {
        return true;
    }

    /**
     * Adds no commands beyond those of IncidentElem.Commands, consistent with the empty command
     * array.
     */
    public interface Commands extends IncidentElem.Commands
    {
    }

    /**
     * Cached class handles that loadClass fills on first use.
     */
    static Class eventCategoryClass;
    static Class stringClass;

    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            // The wrapping Error bypasses the RuntimeException handler above, so a missing class
            // is not logged there.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
