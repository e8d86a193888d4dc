/*
 * Defines a fire-discipline, output-protection channel element type that inherits its type
 * metadata from ChannelLogOutputSupervisedMEAonlyElem. It has one more child group slot than the
 * not-supervised variants. Each public constructor chains to the protected one, which builds the
 * static ElementTypeDescription on first need, then sizes the feature arrays, and then fills them
 * from a property map or a decode buffer. The single static description is shared by every
 * instance and by the static accessor.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class ChannelLogSmokeVentSupervisedElem extends ChannelLogOutputSupervisedMEAonlyElem
{
    /**
     * Sizes of the per-instance feature arrays built in initArrays; here the child group list is
     * created with createList(7), and the int and object arrays get 11 slots each.
     */
    private static final int INT_PROPERTIES_COUNT = 11;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 11;
    private static final int CHILD_GROUPS_COUNT = 7;
    private static final int REFERENCES_COUNT = 1;
    /**
     * The 17 names returned by getSuperElements, with this class's own name first and the others
     * alphabetical.
     */
    private static final String[] superElements =
        { "ChannelLogSmokeVentSupervisedElem",
          "ApplicationObjectInterface",
          "BACnetIntrinsicReportingInterface",
          "BACnetLifeSafetyInterface",
          "BACnetLifeSafetyPointInterface",
          "BACnetStructuredViewInterface",
          "ChannelLogInterface",
          "ChannelLogOutputProtectionElem",
          "ChannelLogOutputProtectionSupervisedElem",
          "ChannelLogOutputSupervisedMEAonlyElem",
          "ConfigurationAppendixableInterface",
          "CustomerTextDerivableInterface",
          "EposElement",
          "FC20Element",
          "ReferencableLogicalChannelInterface",
          "ReferenceableInterface",
          "TcActivationDelayableChannelInterface" 
     };    

    /**
     * One description for all instances; it is null until the protected constructor or
     * elementTypeDescription() first builds it, and it is not rebuilt afterwards.
     */
    private static ElementTypeDescription elementTypeDescription = null;

/**
 * Every public constructor passes through here, so the description exists before any instance
 * does; the null check means only the first construction builds it.
 */
protected ChannelLogSmokeVentSupervisedElem (DsElementInitializerObject dsElementInitializerObject)
    {
        super( dsElementInitializerObject );

        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

/**
 * Arrays are allocated before setFields, so the map is applied to arrays already sized by the
 * count constants.
 */
public ChannelLogSmokeVentSupervisedElem (Map propertiesAndReferences) throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

/**
 * Same order as the map constructor, but decode provides the values from the buffer.
 */
public ChannelLogSmokeVentSupervisedElem (DecodeData buffer) throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode( buffer );
    }

/**
 * The primitive and object arrays are left at Java defaults: zero, false and null.
 */
public ChannelLogSmokeVentSupervisedElem () throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }


private static void createElementTypeDescription()
    {
        // This type adds nothing to the parent's lists, so the local lists are empty; the
        // set-customer-text request is its only declared command.
        PropertyDescription []propertyList = new PropertyDescription[ 0 ];
        ReferenceDescription []referenceList = new ReferenceDescription[ 0 ];
        ChildGroupDescription []childGroupList = new ChildGroupDescription[ 0 ];
        CommandInfo []commandInfos = new CommandInfo[ 1 ];
        commandInfos[ 0 ] = CommandPoolImpl.rqSetCustomerText;

        // The parent's entries are placed first and the local ones after; with empty local lists
        // this copies the parent's list, e.g. 20 parent properties give 20 + 0 = 20 merged
        // entries.
        PropertyDescription[] fatherProperties = ChannelLogOutputSupervisedMEAonlyElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy( fatherProperties, 0, newPropertyList, 0, fatherProperties.length );
        System.arraycopy( propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length );
        
        ReferenceDescription[] fatherReferences = ChannelLogOutputSupervisedMEAonlyElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy( fatherReferences, 0, newReferenceList, 0, fatherReferences.length );
        System.arraycopy( referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length );

        ChildGroupDescription[] fatherChildGroups = ChannelLogOutputSupervisedMEAonlyElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy( fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length );
        System.arraycopy( childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length );
        
        // Builds the description from the merged lists, the fire discipline, the output-protection
        // category and the type name, and stores it in the shared static field.
        elementTypeDescription = elementServices.createElementTypeDescription( newPropertyList,
                                                                               newReferenceList,
                                                                               newChildGroupList,
                                                                               commandInfos,
                                                                               Discipline.FIRE,
                                                                               ElementCategory.OUTPUT_PROTECTION,
                                                                               "ChannelLogSmokeVentSupervisedElem",
                                                                               false,
                                                                               41 );
    }

    /**
     * Runs once per public constructor, straight after the protected constructor; each call
     * replaces the feature arrays with new ones sized by the counts.
     */
    private void initArrays()
    {
        this.featureArray.intProperties    = new int[    INT_PROPERTIES_COUNT ];
        this.featureArray.longProperties   = new long[   LONG_PROPERTIES_COUNT ];
        this.featureArray.booleanProperties= new boolean[    BOOLEAN_PROPERTIES_COUNT];
        this.featureArray.byteProperties   = new byte[    BYTE_PROPERTIES_COUNT ];
        this.featureArray.objectProperties =                             new Object[ OBJECT_PROPERTIES_COUNT ];
        this.featureArray.childGroupList   = createList( CHILD_GROUPS_COUNT );
        this.featureArray.referenceList    = createList( REFERENCES_COUNT );
        initDerivedPropertiesArrays();
    }

/**
 * Reads the static field directly; every instance was created through the protected constructor,
 * which already built it.
 */
public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }
/**
 * Callable before any instance exists; it builds the description on the first call.
 */
public static ElementTypeDescription elementTypeDescription()
    {
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns a fresh copy each time, so changing the result leaves the static list as it is.
     */
    public String[] getSuperElements()
    {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length );
        return arrayToReturn;
    }


/**
 * Empty, so this type exposes the same command interface as its parent.
 */
public static interface Commands extends ChannelLogOutputSupervisedMEAonlyElem.Commands
    {
    }
}
