/*
 * Defines a fire-discipline, output-protection channel element type that takes its type metadata
 * unchanged from ChannelLogOutputNotSupervisedMEAorIOElem. Every public constructor first goes
 * through the protected one, which builds the class-wide ElementTypeDescription on first use. It
 * then sizes the per-instance feature arrays, and only afterwards fills them from a property map
 * or a decode buffer. The type description is one static value, shared by all instances and by the
 * static accessor.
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

public class ChannelLogSignNotSupervisedElem extends ChannelLogOutputNotSupervisedMEAorIOElem
{
    /**
     * Sizes of the per-instance feature arrays allocated in initArrays, one count per value kind;
     * for example, each instance gets an int array of 11 slots and a child group list made by
     * createList(6).
     */
    private static final int INT_PROPERTIES_COUNT = 11;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 11;
    private static final int CHILD_GROUPS_COUNT = 6;
    private static final int REFERENCES_COUNT = 1;
    /**
     * Names returned by getSuperElements: 17 entries, with the class's own name first and the rest
     * in alphabetical order.
     */
    private static final String[] superElements =
        { "ChannelLogSignNotSupervisedElem",
          "ApplicationObjectInterface",
          "BACnetIntrinsicReportingInterface",
          "BACnetLifeSafetyInterface",
          "BACnetLifeSafetyPointInterface",
          "BACnetStructuredViewInterface",
          "ChannelLogInterface",
          "ChannelLogOutputNotSupervisedMEAorIOElem",
          "ChannelLogOutputProtectionElem",
          "ChannelLogOutputProtectionNotSupervisedElem",
          "ConfigurationAppendixableInterface",
          "CustomerTextDerivableInterface",
          "EposElement",
          "FC20Element",
          "ReferencableLogicalChannelInterface",
          "ReferenceableInterface",
          "TcActivationDelayableChannelInterface" 
     };    

    /**
     * Shared by all instances; it stays null until the protected constructor or
     * elementTypeDescription() first calls createElementTypeDescription, and neither path rebuilds
     * it after that.
     */
    private static ElementTypeDescription elementTypeDescription = null;

/**
 * Every public constructor chains here, so the static type description already exists before any
 * instance does; the null check limits the build to the first construction.
 */
protected ChannelLogSignNotSupervisedElem (DsElementInitializerObject dsElementInitializerObject)
    {
        super( dsElementInitializerObject );

        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

/**
 * The arrays are allocated before setFields runs, so the map is applied to arrays already sized by
 * the count constants.
 */
public ChannelLogSignNotSupervisedElem (Map propertiesAndReferences) throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

/**
 * Same order as the map constructor, with decode taking the contents from the buffer once the
 * arrays are sized.
 */
public ChannelLogSignNotSupervisedElem (DecodeData buffer) throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode( buffer );
    }

/**
 * The int, long, boolean, byte and object arrays keep Java defaults: zero, false and null.
 */
public ChannelLogSignNotSupervisedElem () throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }


private static void createElementTypeDescription()
    {
        // This type adds no properties, references or child groups of its own, so the three local
        // lists are empty; the only command declared is the set-customer-text request.
        PropertyDescription []propertyList = new PropertyDescription[ 0 ];
        ReferenceDescription []referenceList = new ReferenceDescription[ 0 ];
        ChildGroupDescription []childGroupList = new ChildGroupDescription[ 0 ];
        CommandInfo []commandInfos = new CommandInfo[ 1 ];
        commandInfos[ 0 ] = CommandPoolImpl.rqSetCustomerText;

        // Each merge puts the parent's entries first and this type's after them; with an empty
        // local list the result is a copy of the parent's list, e.g. 20 parent properties give an
        // array of 20 + 0 = 20.
        PropertyDescription[] fatherProperties = ChannelLogOutputNotSupervisedMEAorIOElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy( fatherProperties, 0, newPropertyList, 0, fatherProperties.length );
        System.arraycopy( propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length );
        
        ReferenceDescription[] fatherReferences = ChannelLogOutputNotSupervisedMEAorIOElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy( fatherReferences, 0, newReferenceList, 0, fatherReferences.length );
        System.arraycopy( referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length );

        ChildGroupDescription[] fatherChildGroups = ChannelLogOutputNotSupervisedMEAorIOElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy( fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length );
        System.arraycopy( childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length );
        
        // Registers the merged lists under the fire discipline, the output-protection category and
        // this type name; the result becomes the shared static description.
        elementTypeDescription = elementServices.createElementTypeDescription( newPropertyList,
                                                                               newReferenceList,
                                                                               newChildGroupList,
                                                                               commandInfos,
                                                                               Discipline.FIRE,
                                                                               ElementCategory.OUTPUT_PROTECTION,
                                                                               "ChannelLogSignNotSupervisedElem",
                                                                               false,
                                                                               40 );
    }

    /**
     * Runs once in each public constructor, right after the protected constructor; each call
     * replaces the feature arrays with new ones of the counted sizes.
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
 * Returns the static field without a null check, which is enough because every instance was built
 * through the protected constructor that creates it.
 */
public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }
/**
 * Usable before any instance exists; the first call builds the description.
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
     * Returns a new copy on each call, so a caller that changes the array does not alter the
     * static list.
     */
    public String[] getSuperElements()
    {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length );
        return arrayToReturn;
    }


/**
 * Empty, so this type offers the same command interface as its parent.
 */
public static interface Commands extends ChannelLogOutputNotSupervisedMEAorIOElem.Commands
    {
    }
}
