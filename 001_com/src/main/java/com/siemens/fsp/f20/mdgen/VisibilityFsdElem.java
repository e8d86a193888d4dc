/*
 * Defines the type description for an element that takes over VisibilityElem's properties and
 * child groups unchanged and replaces only the inherited reference at index 0 with a "visible"
 * reference whose target is SiteElem. The description lives in a static field, built lazily and
 * then reused by every instance. Each public constructor first chains to the protected one, which
 * triggers the lazy build. It then allocates feature arrays of fixed sizes through initArrays and
 * finally fills them from a map or a buffer, or leaves them as initialised.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

public class  VisibilityFsdElem
    extends  VisibilityElem
{

    /**
     * Fixed lengths for the feature arrays that initArrays creates for each instance.
     */
    private static final int INT_PROPERTIES_COUNT       = 3;

    private static final int LONG_PROPERTIES_COUNT      = 1;

    private static final int OBJECT_PROPERTIES_COUNT    = 6;

    private static final int CHILD_GROUPS_COUNT         = 2;

    private static final int REFERENCES_COUNT           = 1;

    /**
     * Type names handed out by getSuperElements, starting with this class's name and continuing
     * alphabetically through the inherited ones.
     */
    private static final String[] superElements =
    {
            "VisibilityFsdElem",
            "ApplicationObjectInterface",
            "ConfigurationAppendixableInterface",
            "EposElement",
            "FC20Element",
            "ReferenceableInterface",
            "VisibilityElem"
    };

    /**
     * One description for all instances, null until createElementTypeDescription first runs.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Reached from every public constructor, which guarantees the description is built before
     * per-instance storage is allocated.
     */
    protected VisibilityFsdElem( DsElementInitializerObject dsElementInitializerObject)
    {
        super( dsElementInitializerObject);
        if( elementTypeDescription == null)
               createElementTypeDescription();
    }

    /**
     * setFields has to follow initArrays, since initArrays installs new arrays in featureArray and
     * would otherwise replace what setFields had written.
     */
    public VisibilityFsdElem( Map propertiesAndReferences)
        throws
            QuickletException
    {
        this( AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields( propertiesAndReferences);
    }

    /**
     * decode reads into arrays that initArrays has just sized, in the same order as the map
     * constructor.
     */
    public VisibilityFsdElem( DecodeData buffer)
        throws
            QuickletException
    {
        this( AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode( buffer);
    }

    /**
     * Neither map nor buffer input; the slots stay at the values from initArrays and
     * initDerivedPropertiesArrays.
     */
    public VisibilityFsdElem()
        throws
            QuickletException
    {
        this( AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds the description from the parent's lists. Properties and child groups are appended,
     * but both own lists are empty. The single own reference replaces the parent's reference at
     * index 0 through copyFeatureList.
     */
    private static void createElementTypeDescription()
    {
        // inherited references at these indices are overwritten by referenceList
        int[] overwrittenReferenceIndexList = new int[] {0};
        PropertyDescription[] propertyList = new PropertyDescription[] { };
        ReferenceDescription[] referenceList = new ReferenceDescription[1];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[] { };
        // Describes the one reference this type adds, with literal arguments naming it "visible"
        // and pointing at SiteElem, encoded by the services' reference codec.
        referenceList[0] = AbstractDsElement.elementServices.createReferenceDescription( "visible", 
                                                                         FeatureCategory.CONFIG, 
                                                                         "ReferenceableInterface", 
                                                                         true, 
                                                                         true, 
                                                                         false, 
                                                                         "SiteElem", 
                                                                         "visibility", 
                                                                         true, 
                                                                         false,
                                                                         1, 
                                                                         1, 
                                                                         true, 
                                                                         0, 
                                                                         10, 
                                                                         AbstractDsElement.elementServices.getFeatureCodecReference()); 
        
        
        // The command list holds only rqSetCustomerText; the parent's commands are not copied into
        // it.
        CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText };
        // Going through the parent's static accessor makes sure the parent description has been
        // built before its lists are read.
        PropertyDescription[] fatherProperties = VisibilityElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        ReferenceDescription [] fatherReferences = VisibilityElem.elementTypeDescription().getReferenceList();
        // The size passed is parent references + 1 - 1, so with 4 inherited references the result
        // still has 4 entries, the first one now being "visible".
        List newReferences = AbstractDsElement.copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, fatherReferences.length+referenceList.length-overwrittenReferenceIndexList.length); 
        ReferenceDescription[] newReferenceList = (ReferenceDescription[]) newReferences.toArray(new ReferenceDescription[fatherReferences.length+referenceList.length-overwrittenReferenceIndexList.length]);
        // With no own child groups, this yields an unchanged copy of the parent's child groups.
        ChildGroupDescription[] fatherChildGroups = VisibilityElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription [] newChildGroupList = new ChildGroupDescription [fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.UNDEFINED,
                "VisibilityFsdElem",
                false, 14);        
    } // createElementTypeDescription()

    /**
     * Creates storage for this instance from the count constants, then runs the overridable
     * initDerivedPropertiesArrays hook on the new arrays.
     */
    private void initArrays()
    {
        featureArray.intProperties    = new int  [INT_PROPERTIES_COUNT];
        featureArray.longProperties   = new long [LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object [OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList   = createList( CHILD_GROUPS_COUNT);
        featureArray.referenceList    = createList( REFERENCES_COUNT);

        initDerivedPropertiesArrays();
    } // initArrays()

    /**
     * Reads the static field directly; the protected constructor has already ensured it is
     * non-null.
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    } // getElementTypeDescription()

    /**
     * Builds the description on the first call, for code that needs it without an instance.
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        if( elementTypeDescription == null)

            createElementTypeDescription();

        return elementTypeDescription;
    } // elementTypeDescription()

    /**
     * Copies the array, so the shared static list stays unchanged by callers.
     */
    public String[] getSuperElements()
    {
        String[] arrayToReturn = new String[ superElements.length];
        System.arraycopy( superElements, 0, arrayToReturn, 0,  superElements.length);
        return arrayToReturn;
    } // getSuperElements() 

    /**
     * Declares no commands beyond VisibilityElem.Commands.
     */
    public interface Commands extends VisibilityElem.Commands
    {
    }
} // class VisibilityFsdElem
