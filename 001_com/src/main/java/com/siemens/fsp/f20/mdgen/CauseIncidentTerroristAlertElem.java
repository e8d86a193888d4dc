/*
 * Describes and stores a terrorist-alert kind of protection cause element, adding one enum
 * "usageTc" setting to the CauseIncidentProtectionElem features. The class-wide
 * ElementTypeDescription is created lazily, on the first construction or the first call to the
 * static elementTypeDescription(). It is made by appending this class's property description to
 * copies of the parent's property, reference and child-group lists. The public constructors share
 * the protected initializer constructor, size featureArray through initArrays, and then fill the
 * element from a map, from a decode buffer, or not at all. getUsageTc returns the enum kept in
 * object slot OBJECT_usageTc.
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

public class CauseIncidentTerroristAlertElem extends CauseIncidentProtectionElem implements TcActivationDelayableCauseNonEvacInterface
{
    private final static int INT_PROPERTIES_COUNT = 3;

    private final static int LONG_PROPERTIES_COUNT = 1;

    private final static int OBJECT_PROPERTIES_COUNT = 8;

    /**
     * Slot of the usageTc value inside featureArray.objectProperties; it is the last of the 8
     * object slots that initArrays allocates.
     */
    protected final static int OBJECT_usageTc = 7;
    private final static int CHILD_GROUPS_COUNT = 2;

    private final static int REFERENCES_COUNT = 1;

    /**
     * The class name comes first, then the ancestor classes and interfaces; only copies leave the
     * class, through getSuperElements.
     */
    private final static String[] superElements = {"CauseIncidentTerroristAlertElem","ApplicationObjectInterface","CauseIncidentElem","CauseIncidentProtectionElem","ConfigurationAppendixableInterface","EposElement","FC20Element","ReferenceableInterface","TcActivationDelayableCauseInterface","TcActivationDelayableCauseNonEvacInterface"};

    /**
     * Shared by all instances and null until createElementTypeDescription has built it.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * All public constructors route through this one, so the shared description is in place before
     * any instance data is set.
     */
    protected CauseIncidentTerroristAlertElem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);

        if (elementTypeDescription == null)
            createElementTypeDescription();
    }

    /**
     * initArrays has to come before setFields, because setFields fills the arrays from the given
     * map.
     */
    public CauseIncidentTerroristAlertElem(Map propertiesAndReferences) throws QuickletException
    {
        this(dsElementInitializerObject);

        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * As in the map constructor, the arrays are sized first and then decode fills them from the
     * buffer.
     */
    public CauseIncidentTerroristAlertElem(DecodeData buffer) throws QuickletException
    {
        this(dsElementInitializerObject);

        initArrays();
        this.decode(buffer);
    }

    public CauseIncidentTerroristAlertElem() throws QuickletException
    {
        this(dsElementInitializerObject);

        initArrays();
    }

    /**
     * Creates this class's one property description and appends it to the parent's lists. For
     * example, a parent with 9 property descriptions gives a merged list of 10, with usageTc at
     * position 9.
     */
    private static void createElementTypeDescription()
    {
        int ii = 0;
        PropertyDescription[] propertyList = new PropertyDescription[1];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        try
        {
            // Declares usageTc as a config enum of class CauseTcEnum with default TC_USED; the
            // enum class is looked up only when causeTcEnumClass is still null.
            propertyList[ii++] = elementServices.createPropertyDescription ("usageTc", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, 7, 10, causeTcEnumClass == null ? (causeTcEnumClass = classForName("com.siemens.fsp.f20.mdgen.CauseTcEnum")) : causeTcEnumClass, elementServices.getFeatureCodecEnum (), CauseTcEnum.TC_USED);
        }
        catch(RuntimeException e)
        {
            // A runtime failure while describing the property is logged under this class name and
            // rethrown as a RuntimeException, and elementTypeDescription stays null.
            String[] args = {"CauseIncidentTerroristAlertElem"};

            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, args, e);

            log.logp(Level.ERROR, "CauseIncidentTerroristAlertElem", "static()", (msg).toString ());

            throw new RuntimeException(msg);
        }

        CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText };

        // merge PropertyDescription arrays
        PropertyDescription[] fatherProperties = CauseIncidentProtectionElem.elementTypeDescription().getPropertyList();
        // The parent's entries keep their positions, so parent indexes still point at the same
        // descriptions in the merged list.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length+propertyList.length];

        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        // merge ReferenceDescription arrays
        ReferenceDescription[] fatherReferences = CauseIncidentProtectionElem.elementTypeDescription().getReferenceList();
        // referenceList and childGroupList are empty here, so the reference and child-group merges
        // just copy the parent's entries.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];

        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // merge ChildGroupDescription arrays
        ChildGroupDescription[] fatherChildGroups = CauseIncidentProtectionElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];

        System.arraycopy(fatherChildGroups,0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Assigning the finished description is the last step, so null checks only pass once every
        // list has been merged.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CAUSE_PROTECTION, "CauseIncidentTerroristAlertElem", false, 0x000F);
    }

    /**
     * Allocates the per-instance storage: 3 ints, 1 long, 8 objects, 2 child groups and 1
     * reference list.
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
     * Returns a copy, so changes made by a caller do not reach the shared superElements array.
     */
    public String[] getSuperElements()
    {
        String[] arrayToReturn = new String[superElements.length];

        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

        return arrayToReturn;
    }

    /**
     * Caches the CauseTcEnum class after its first lookup.
     */
    static  java.lang.Class causeTcEnumClass;

    public CauseTcEnum getUsageTc()
    {

        // Reads object slot 7 and casts it; this works only if that slot holds a CauseTcEnum or
        // null.
        return (com.siemens.fsp.f20.mdgen.CauseTcEnum)  this.featureArray.objectProperties[OBJECT_usageTc];

    }

    /**
     * Adds no commands; it only combines the parent's commands with those of
     * TcActivationDelayableCauseNonEvacInterface.
     */
    public interface Commands extends CauseIncidentProtectionElem.Commands, TcActivationDelayableCauseNonEvacInterface.Commands
    {
        
    }
   
    /**
     * Rethrows a missing class as NoClassDefFoundError, an unchecked error, so callers need no
     * checked-exception handling.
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
