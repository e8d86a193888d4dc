/*
 * Describes and stores one kind of protection cause element, adding a single enum-valued "usageTc"
 * setting to what CauseIncidentProtectionElem already defines. The first construction, or the
 * first call to elementTypeDescription(), builds a class-wide ElementTypeDescription. It puts the
 * parent's property, reference and child-group descriptions first and this class's own
 * descriptions after them. Each public constructor sizes the instance's featureArray through
 * initArrays. It then fills the element from a property map, from an encoded buffer, or leaves it
 * empty. getUsageTc reads the stored enum back from slot OBJECT_usageTc of the object properties.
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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

public class CauseIncidentTechnicalElem extends CauseIncidentProtectionElem implements TcActivationDelayableCauseNonEvacInterface
{
    private final static int INT_PROPERTIES_COUNT = 3;

    private final static int LONG_PROPERTIES_COUNT = 1;

    private final static int OBJECT_PROPERTIES_COUNT = 8;

    /**
     * Index of the usageTc value inside featureArray.objectProperties; it is the last of the
     * OBJECT_PROPERTIES_COUNT (8) slots.
     */
    protected final static int OBJECT_usageTc = 7;
    private final static int CHILD_GROUPS_COUNT = 2;

    private final static int REFERENCES_COUNT = 1;

    /**
     * This class's own name followed by its ancestor classes and interfaces; getSuperElements
     * hands out copies so this shared array is never exposed.
     */
    private final static String[] superElements = {"CauseIncidentTechnicalElem","ApplicationObjectInterface","CauseIncidentElem","CauseIncidentProtectionElem","ConfigurationAppendixableInterface","EposElement","FC20Element","ReferenceableInterface","TcActivationDelayableCauseInterface","TcActivationDelayableCauseNonEvacInterface"};

    /**
     * One description shared by all instances of this class; it stays null until
     * createElementTypeDescription first runs.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Every public constructor goes through here, so the shared type description exists before any
     * instance is filled.
     */
    protected CauseIncidentTechnicalElem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);

        if (elementTypeDescription == null)
            createElementTypeDescription();
    }

    /**
     * The arrays must be sized before setFields runs, because setFields fills them from the map.
     */
    public CauseIncidentTechnicalElem(Map propertiesAndReferences) throws QuickletException
    {
        this(dsElementInitializerObject);

        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Same order as the map constructor: initArrays first, then decode fills the fresh arrays from
     * the buffer.
     */
    public CauseIncidentTechnicalElem(DecodeData buffer) throws QuickletException
    {
        this(dsElementInitializerObject);

        initArrays();
        this.decode(buffer);
    }

    public CauseIncidentTechnicalElem() throws QuickletException
    {
        this(dsElementInitializerObject);

        initArrays();
    }

    /**
     * Builds the type description once: it creates this class's own property, then appends it
     * after the parent's lists. For example, if the parent describes 9 properties, the merged list
     * has 10, and usageTc sits at position 9.
     */
    private static void createElementTypeDescription()
    {
        int ii = 0;
        PropertyDescription[] propertyList = new PropertyDescription[1];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        try
        {
            // Declares usageTc as a config enum of type CauseTcEnum with default TC_USED;
            // causeTcEnumClass is looked up on first use and cached for later calls.
            propertyList[ii++] = elementServices.createPropertyDescription ("usageTc", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, 7, 10, causeTcEnumClass == null ? (causeTcEnumClass = classForName("com.siemens.fsp.f20.mdgen.CauseTcEnum")) : causeTcEnumClass, elementServices.getFeatureCodecEnum (), CauseTcEnum.TC_USED);
        }
        catch(RuntimeException e)
        {
            // Any runtime failure while describing the property is logged under this class name
            // and rethrown, so the class never ends up with a half-built description.
            String[] args = {"CauseIncidentTechnicalElem"};

            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, args, e);

            log.logp(Level.ERROR, "CauseIncidentTechnicalElem", "static()", (msg).toString ());

            throw new RuntimeException(msg);
        }

        CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText };

        // merge PropertyDescription arrays
        PropertyDescription[] fatherProperties = CauseIncidentProtectionElem.elementTypeDescription().getPropertyList();
        // The parent's descriptions keep their positions and this class's descriptions go after
        // them, so indexes valid for the parent stay valid here.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length+propertyList.length];

        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        // merge ReferenceDescription arrays
        ReferenceDescription[] fatherReferences = CauseIncidentProtectionElem.elementTypeDescription().getReferenceList();
        // No references or child groups are added here, so these two merges only copy the parent's
        // lists.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];

        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // merge ChildGroupDescription arrays
        ChildGroupDescription[] fatherChildGroups = CauseIncidentProtectionElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];

        System.arraycopy(fatherChildGroups,0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Publishes the finished description; later null checks then skip the rebuild.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CAUSE_PROTECTION, "CauseIncidentTechnicalElem", false, 0x000F);
    }

    /**
     * Sizes the per-instance storage: 3 ints, 1 long, 8 objects, 2 child groups and 1 reference
     * list.
     */
    private void initArrays()
    {
        featureArray.intProperties = new int [INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long [LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        // create the childgroup list
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        // create the reference list
        featureArray.referenceList = createList(REFERENCES_COUNT);

        initDerivedPropertiesArrays();
    }

    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }

    public static ElementTypeDescription elementTypeDescription()
    {
        if (elementTypeDescription == null)
            createElementTypeDescription();

        return elementTypeDescription;
    }

    /**
     * Returns a fresh copy so callers cannot change the shared superElements array.
     */
    public String[] getSuperElements()
    {
        String[] arrayToReturn = new String[superElements.length];

        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

        return arrayToReturn;
    }

    /**
     * Cached CauseTcEnum class, filled on first use inside createElementTypeDescription.
     */
    static  java.lang.Class causeTcEnumClass;

    public CauseTcEnum getUsageTc()
    {

        // The value is whatever was stored in object slot 7; the cast expects it to be a
        // CauseTcEnum.
        return (com.siemens.fsp.f20.mdgen.CauseTcEnum)  this.featureArray.objectProperties[OBJECT_usageTc];

    }

    /**
     * Adds no commands of its own; it only joins the parent's command set with the interface's.
     */
    public interface Commands extends CauseIncidentProtectionElem.Commands, TcActivationDelayableCauseNonEvacInterface.Commands
    {
        
    }
   
    /**
     * Turns a checked ClassNotFoundException into a NoClassDefFoundError so the lookup can be used
     * inside an expression without a try block.
     */
    static java.lang.Class classForName(String className)
    {
        try
        {
            return java.lang.Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
           throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
