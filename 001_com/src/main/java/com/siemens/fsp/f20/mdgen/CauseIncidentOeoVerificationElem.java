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
import com.siemens.fsp.epos.tl.IRIndication;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class CauseIncidentOeoVerificationElem 
    extends CauseIncidentOeoBaseElem
{
//  CHECKSTYLE:OFF
    private static final int INT_PROPERTIES_COUNT = 3;
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 8;
    protected static final int OBJECT_IRIndicationArray_indications = 7;
    private static final int CHILD_GROUPS_COUNT = 2;
    private static final int REFERENCES_COUNT = 1;
//  CHECKSTYLE:ON

    /**
     *     @generated
     */
    private static final String[] superElements = { "CauseIncidentOeoVerificationElem",
        "ApplicationObjectInterface",
        "CauseIncidentElem",
        "CauseIncidentOeoBaseElem",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface" };
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     *     @generated
     */
    protected CauseIncidentOeoVerificationElem(final DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null)
            createElementTypeDescription();
    }

    /**
     *     @generated
     */
    public CauseIncidentOeoVerificationElem(final Map propertiesAndReferences)
        throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     *     @generated
     */
    public CauseIncidentOeoVerificationElem(final DecodeData buffer)
        throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     *     @generated
     */
    public CauseIncidentOeoVerificationElem()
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
                                                   0
                                                   };
        final PropertyDescription[] propertyList = new PropertyDescription[2];
        final ReferenceDescription[] referenceList = new ReferenceDescription[0];
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        try
        {
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("eventCategory",
                                                                                          ElementPropertyType.EVENTCATEGORY,
                                                                                          FeatureCategory.CONFIG,
                                                                                          false, // abstractProperty
                                                                                          true, // derivedProperty
                                                                                          1, // lowerBound
                                                                                          1, // upperBound
                                                                                          false,
                                                                                          // subKeyProperty
                                                                                          6, // objectIndex
                                                                                          10, // index
                                                                                          eventCategoryClass ==
                                                                                          null ? (eventCategoryClass =
                                                                                              classForName("com.siemens.fsp.epos.tl.EventCategory")) :
                                                                                              eventCategoryClass,
                                                                                          AbstractDsElement.elementServices.getFeatureCodecEventCategory(),
                                                                                          EventCategory.VERIFICATION_ALARM_FIRE);

            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("indications",
                                                                                          ElementPropertyType.ENUM,
                                                                                          FeatureCategory.CONFIG,
                                                                                          false, // abstractProperty
                                                                                          true, // derivedProperty
                                                                                          0, // lowerBound
                                                                                          6, // upperBound
                                                                                          true, // subKeyProperty
                                                                                          OBJECT_IRIndicationArray_indications, // objectIndex
                                                                                          11, // index
                                                                                          irIndicationClass ==
                                                                                          null ? (irIndicationClass =
                                                                                              classForName("com.siemens.fsp.epos.tl.IRIndication")) :
                                                                                              irIndicationClass,
                                                                                          AbstractDsElement.elementServices.getFeatureCodecEnum(),
                                                                                          new IRIndication[0]);
        }
        catch (RuntimeException e)
        {
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                                           new String[]
                                                           { // CHECKSTYLE:OFF
                                                             "CauseIncidentOeoVerificationElem"
                                                           // CHECKSTYLE:ON
                                                           }, e); // $JL-EXC$
            AbstractDsElement.log.logp(Level.ERROR, "CauseIncidentOeoVerificationElem", "static()", msg.toString());
            throw new RuntimeException(msg); // $JL-EXC$
        }
        // No references

        final CommandInfo[] commandInfos =
                                           { CommandPoolImpl.rqSetCustomerText };
        PropertyDescription[] fatherProperties = CauseIncidentOeoBaseElem.elementTypeDescription().getPropertyList();
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
                                      fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList =
            (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length +
                                                                                 propertyList.length -
                                                                                 overwrittenPropertyIndexList.length]);

        ReferenceDescription[] fatherReferences = CauseIncidentOeoBaseElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length +
                                                                           referenceList.length]; //$JL-ARR_DIM$
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = CauseIncidentOeoBaseElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length +
                                                                              childGroupList.length]; //$JL-ARR_DIM$
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        elementTypeDescription =
            AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos,
                                                           Discipline.FIRE, // Discipline
                                                           ElementCategory.CAUSE_OEO, // elementCategory
                                                             "CauseIncidentOeoVerificationElem", // typeName
                                                           false, // finalType
                                                           16);// modelVersion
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
    public IRIndication[] getIndications()
    {
        int arrayLength = ((IRIndication[]) featureArray.objectProperties[OBJECT_IRIndicationArray_indications]).length;
        IRIndication[] newArray = new IRIndication[arrayLength];//$JL-ARR_DIM$
        System.arraycopy(featureArray.objectProperties[OBJECT_IRIndicationArray_indications], 0, newArray, 0, arrayLength);
        return newArray;
    }

    /**
     *     @generated
     */
    public final boolean setIndications(final IRIndication[] value)
    {
        synchronized (this)
        {
            if (!Arrays.equals(value,
                               (IRIndication[]) featureArray.objectProperties[OBJECT_IRIndicationArray_indications]))
            {
                int arrayLength = value.length;
                IRIndication[] newArray = new IRIndication[arrayLength]; //$JL-ARR_DIM$
                System.arraycopy(value, 0, newArray, 0, arrayLength);
                featureArray.objectProperties[OBJECT_IRIndicationArray_indications] = newArray;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[10], // if changes, than adapt index
                                          10))
                    return false;
                notifyElementWatches();
            }
        }
        return true;
    }

    /**
     *     @generated
     */
    public interface Commands
        extends CauseIncidentOeoBaseElem.Commands
    {
        // No own commands
    }

    /**
     *     @generated
     */
    static Class eventCategoryClass;

    /**
     *     @generated
     */
    static Class irIndicationClass;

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
