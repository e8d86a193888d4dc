/*
 * Describes one kind of fire incident element whose type metadata is built once, lazily, and kept
 * in a static field that all instances share. Every public constructor chains to the protected
 * one, which builds that metadata if it is missing, then sizes the per-instance feature arrays and
 * fills them from a map, from a decode buffer, or not at all. The metadata starts from the
 * IncidentElem description and puts two configuration properties, eventCategory and eventText, in
 * place of inherited positions 0 and 1. References, child groups and commands are carried over
 * from the parent with nothing added.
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
 * Adds no instance fields; only the static type description and the sizes of the feature arrays
 * set it apart from IncidentElem.
 */
public class IncidentFaultSystemReducedFunctionsElem extends IncidentElem
{
    /**
     * Length of featureArray.booleanProperties, allocated fresh for each instance in initArrays.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;

    /**
     * Length of featureArray.objectProperties, allocated fresh for each instance in initArrays.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    /**
     * Null until the first construction or the first static elementTypeDescription() call builds
     * it; from then on every instance returns this same object.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Filled by the conditional assignment inside createElementTypeDescription, so a later build
     * reuses the cached Class instead of calling loadClass again.
     */
    static Class eventCategoryClass;

    static Class stringClass;

    /**
     * Because the build happens here, getElementTypeDescription returns a non-null value on any
     * instance whose construction completed.
     */
    protected IncidentFaultSystemReducedFunctionsElem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);

        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

    public IncidentFaultSystemReducedFunctionsElem(Map propertiesAndReferences) throws QuickletException
    {
        this(dsElementInitializerObject);

        // The arrays must exist before setFields writes the map's values into them.
        initArrays();

        setFields(propertiesAndReferences);
    }

    /**
     * Same chain as the map constructor, but decode fills the freshly sized arrays from the
     * buffer.
     */
    public IncidentFaultSystemReducedFunctionsElem(DecodeData buffer) throws QuickletException
    {
        this(dsElementInitializerObject);

        initArrays();

        decode(buffer);
    }

    /**
     * Leaves every slot at the Java default, false or null, until fields are set later.
     */
    public IncidentFaultSystemReducedFunctionsElem() throws QuickletException
    {
        this(dsElementInitializerObject);

        initArrays();
    }

    /**
     * The new property list has fatherProperties.length + 2 - 2 entries, so with six inherited
     * properties the result still has six, two of them replaced.
     */
    private static void createElementTypeDescription()
    {
        // indices of the inherited properties replaced by propertyList
        int overwrittenPropertyIndexList[] =
            {
                0,
                1};

        PropertyDescription[] propertyList = new PropertyDescription[2];

        ReferenceDescription[] referenceList = new ReferenceDescription[0];

        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        try
        {
            propertyList[0] = elementServices.createPropertyDescription
            (
                "eventCategory",
                ElementPropertyType.EVENTCATEGORY,
                FeatureCategory.CONFIG,
                false,
                false,
                1,
                1,
                false,
                2,
                6,
                (eventCategoryClass == null) ? eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory") : eventCategoryClass,
                elementServices.getFeatureCodecEventCategory(),
                EventCategory.FAULT_SYSTEM_OTHER
            );

            // Built like propertyList[0], with its Class argument served from the stringClass
            // cache.
            propertyList[1] = elementServices.createPropertyDescription
            (
                "eventText",
                ElementPropertyType.TEXTID,
                FeatureCategory.CONFIG,
                false,
                true,
                1,
                1,
                false,
                3,
                7,
                (stringClass == null) ? stringClass = loadClass("java.lang.String") : stringClass,
                elementServices.getFeatureCodecString(),
                "incidents.FaultSystemOtherReducedFunctions"
            );
        }
        catch(RuntimeException runtimeException)
        {
            // The caught exception feeds the message only; the rethrown RuntimeException carries
            // just that text, and elementTypeDescription stays null, so the next construction
            // tries the build again.
            String errMsg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "IncidentFaultSystemReducedFunctionsElem"}, runtimeException);
            log.logp(Level.ERROR, "IncidentFaultSystemReducedFunctionsElem", "static()", errMsg.toString());
            throw new RuntimeException(errMsg);
        }

        // Empty, which matches the Commands interface below declaring nothing of its own.
        CommandInfo[] commandInfos = new CommandInfo[0];

        //manage overwriting of properties:
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        List newPropertys = copyFeatureList(fatherProperties,propertyList,overwrittenPropertyIndexList,fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);

        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        // referenceList is empty, so the second arraycopy moves zero elements and the result is a
        // plain copy of the parent's references; the child groups below work the same way.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // The static field is assigned only here at the end, so a failure in any earlier step
        // leaves it null.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList,
                                                                commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED,
                                                                "IncidentFaultSystemReducedFunctionsElem", true,
                                                                8);
    }

    /**
     * Runs after the super constructor, which is what makes the inherited featureArray available
     * here; derived arrays are initialised only after the two plain arrays are sized.
     */
    private void initArrays()
    {
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        initDerivedPropertiesArrays();
    }

    /**
     * Needs no null check, since every constructor path has already built the description.
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }

    /**
     * Lets callers, and subclasses that merge this description into their own, obtain it without
     * creating an instance.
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
     * Turns the checked ClassNotFoundException into an Error, so it can be called inside the field
     * initialiser expressions; being an Error, it also passes through the RuntimeException handler
     * in createElementTypeDescription.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(java.lang.ClassNotFoundException e)
        {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Declares nothing, so the element exposes only the commands inherited from IncidentElem.
     */
    public interface Commands extends IncidentElem.Commands
    {
    }
}
