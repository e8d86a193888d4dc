package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.AccessLevel;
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

public class CauseIncidentOffAccessLevelElem 
    extends CauseIncidentElem
{
//  CHECKSTYLE:OFF
    private static final int INT_PROPERTIES_COUNT = 3;
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 8;
    protected static final int OBJECT_accessLevelThreshold = 7;
    private static final int CHILD_GROUPS_COUNT = 2;
    private static final int REFERENCES_COUNT = 1;
//  CHECKSTYLE:ON

    /**
     *     @generated
     */
    private static final String[] superElements = { "CauseIncidentOffAccessLevelElem",
        "ApplicationObjectInterface",
        "CauseIncidentElem",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface" };
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     *     @generated
     */
    protected CauseIncidentOffAccessLevelElem(final DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null)
            createElementTypeDescription();
    }

    /**
     *     @generated
     */
    public CauseIncidentOffAccessLevelElem(final Map propertiesAndReferences)
        throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     *     @generated
     */
    public CauseIncidentOffAccessLevelElem(final DecodeData buffer)
        throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     *     @generated
     */
    public CauseIncidentOffAccessLevelElem()
        throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     *     @generated
     */
    private static void createElementTypeDescription()
    {
        final int[] overwrittenPropertyIndexList =
                                                   {
                                                   1
                                                   };
        final int[] overwrittenReferenceIndexList =
                                                    {
                                                    0
                                                    };
        final PropertyDescription[] propertyList = new PropertyDescription[2];
        final ReferenceDescription[] referenceList = new ReferenceDescription[1];
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        try
        {
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("accessLevelThreshold",
                                                                                          ElementPropertyType.ENUM,
                                                                                          FeatureCategory.CONFIG,
                                                                                          false, // abstractProperty
                                                                                          false, // derivedProperty
                                                                                          1, // lowerBound
                                                                                          1, // upperBound
                                                                                          false,
                                                                                          // subKeyProperty
                                                                                          OBJECT_accessLevelThreshold, // objectIndex
                                                                                          10, // index
                                                                                          accessLevelClass ==
                                                                                          null ? (accessLevelClass =
                                                                                              classForName("com.siemens.fsp.epos.tl.AccessLevel")) :
                                                                                              accessLevelClass,
                                                                                          AbstractDsElement.elementServices.getFeatureCodecEnum(),
                                                                                          AccessLevel.LEVEL3);

            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("eventCategory",
                                                                                          ElementPropertyType.EVENTCATEGORY,
                                                                                          FeatureCategory.CONFIG,
                                                                                          false, // abstractProperty
                                                                                          true, // derivedProperty
                                                                                          1, // lowerBound
                                                                                          1, // upperBound
                                                                                          false,
                                                                                          // subKeyProperty
                                                                                          6, // objectIndex
                                                                                          11, // index
                                                                                          eventCategoryClass ==
                                                                                          null ? (eventCategoryClass =
                                                                                              classForName("com.siemens.fsp.epos.tl.EventCategory")) :
                                                                                              eventCategoryClass,
                                                                                          AbstractDsElement.elementServices.getFeatureCodecEventCategory(),
                                                                                          EventCategory.ALARM);

        }
        catch (RuntimeException e)
        {
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                                           new String[]
                                                           { // CHECKSTYLE:OFF
                                                             "CauseIncidentOffAccessLevelElem"
                                                           // CHECKSTYLE:ON
                                                           }, e); // $JL-EXC$
            AbstractDsElement.log.logp(Level.ERROR, "CauseIncidentOffAccessLevelElem", "static()", msg.toString());
            throw new RuntimeException(msg); // $JL-EXC$
        }
        referenceList[0] = AbstractDsElement.elementServices.createReferenceDescription("incidentSource",
                                                                                          FeatureCategory.CONFIG, //category
                                                                                          "ReferenceableInterface", //superType
                                                                                          true, //concreteParentClass
                                                                                          true, //owner
                                                                                          false, //multipleIncomingNoOwner
                                                                                          "SiteElem", //parentElement
                                                                                          "incidentCauses", //parentGroup
                                                                                          true, //ownerParent
                                                                                          false, //optionalParent
                                                                                          1, // lowerBound
                                                                                          1, // upperBound
                                                                                          false,
                                                                                          // subKeyReference
                                                                                          0, // index
                                                                                          13,
                                                                                          AbstractDsElement.elementServices.getFeatureCodecReference());

        final CommandInfo[] commandInfos =
                                           { CommandPoolImpl.rqSetCustomerText }; 
        PropertyDescription[] fatherProperties = CauseIncidentElem.elementTypeDescription().getPropertyList();
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
                                      fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList =
            (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length +
                                                                                 propertyList.length -
                                                                                 overwrittenPropertyIndexList.length]);

        ReferenceDescription[] fatherReferences = CauseIncidentElem.elementTypeDescription().getReferenceList();
        List newReferences = AbstractDsElement.copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList,
                                        fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
        // CHECKSTYLE:OFF
        ReferenceDescription[] newReferenceList =
            (ReferenceDescription[]) newReferences.toArray(new ReferenceDescription[fatherReferences.length +
                                                                                    referenceList.length -
                                                                                    overwrittenReferenceIndexList.length]);
        // CHECKSTYLE:ON

        ChildGroupDescription[] fatherChildGroups = CauseIncidentElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length +
                                                                              childGroupList.length]; //$JL-ARR_DIM$
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        elementTypeDescription =
            AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos,
                                                           Discipline.FIRE, // Discipline
                                                           ElementCategory.CAUSE_RT, // elementCategory
                                                           "CauseIncidentOffAccessLevelElem", // typeName
                                                           false, // finalType
                                                           17);// modelVersion
    }

    /**
     *     @generated
     */
    private void initArrays()
    {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        initDerivedPropertiesArrays();

    }

    /**
     *     @generated
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }

    /**
     *     @generated
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        if (elementTypeDescription == null)
            createElementTypeDescription();
        return elementTypeDescription;
    }

    /**
     *     @generated
     */
    public String[] getSuperElements()
    {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     *     @generated
     */
    public AccessLevel getAccessLevelThreshold()
    {
        return (AccessLevel) featureArray.objectProperties[OBJECT_accessLevelThreshold];
    }

    /**
     *     @generated
     */
    public interface Commands
        extends CauseIncidentElem.Commands
    {
        // No own commands
    }

    /**
     *     @generated
     */
    static Class accessLevelClass;

    /**
     *     @generated
     */
    static Class eventCategoryClass;

    /**
     *         @generated
     */
    static Class classForName(final String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
