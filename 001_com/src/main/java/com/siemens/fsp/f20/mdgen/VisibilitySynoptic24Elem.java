/*
 * Builds the type description for an element derived from VisibilitySynopticElem that changes only
 * its property list: the inherited property at index 0 is replaced by an INT property named
 * "ledGroupNr", while references and child groups are taken over unchanged. The description is
 * built lazily into a static field shared by all instances, and the protected constructor ensures
 * it exists before any per-instance arrays are allocated. initArrays allocates those arrays, and
 * the overridden initDerivedPropertiesArrays then presets int slot 3 to 1. After that, the map or
 * buffer overload fills the fields.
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

import java.util.List;
import java.util.Map;

public class  VisibilitySynoptic24Elem
    extends  VisibilitySynopticElem
{

    /**
     * intProperties gets four slots here; initDerivedPropertiesArrays presets the last of them,
     * index 3, to 1.
     */
    private static final int INT_PROPERTIES_COUNT       = 4;

    private static final int LONG_PROPERTIES_COUNT      = 1;

    private static final int OBJECT_PROPERTIES_COUNT    = 6;

    private static final int CHILD_GROUPS_COUNT         = 2;

    private static final int REFERENCES_COUNT           = 1;

    /**
     * Returned as a copy by getSuperElements; after this class's own name, the inherited names run
     * alphabetically, including both VisibilityElem and VisibilitySynopticElem.
     */
    private static final String[] superElements =
    {
            "VisibilitySynoptic24Elem",
            "ApplicationObjectInterface",
            "ConfigurationAppendixableInterface",
            "EposElement",
            "FC20Element",
            "ReferenceableInterface",
            "VisibilityElem",
            "VisibilitySynopticElem"
    };

    /**
     * Shared by all instances and stays null until createElementTypeDescription succeeds; a
     * failure before the final assignment leaves it null.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Every public constructor chains here, so the description is built before initArrays runs.
     */
    protected VisibilitySynoptic24Elem( DsElementInitializerObject dsElementInitializerObject)
    {
        super( dsElementInitializerObject);
        if( elementTypeDescription == null)
               createElementTypeDescription();
    }

    /**
     * initArrays installs new arrays in featureArray and sets slot 3, so it runs before setFields;
     * in the reverse order the supplied values would be replaced.
     */
    public VisibilitySynoptic24Elem( Map propertiesAndReferences)
        throws
            QuickletException
    {
        this( AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields( propertiesAndReferences);
    }

    /**
     * decode reads field values from the buffer into arrays that have just been allocated and
     * preset.
     */
    public VisibilitySynoptic24Elem( DecodeData buffer)
        throws
            QuickletException
    {
        this( AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode( buffer);
    }

    /**
     * Leaves the slots as allocated, with int slot 3 preset to 1.
     */
    public VisibilitySynoptic24Elem()
        throws
            QuickletException
    {
        this( AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Merges the parent's description with this type's additions. The single own property replaces
     * the parent property at index 0 through copyFeatureList. References and child groups are
     * appended, and this type's own lists for both are empty.
     */
    private static void createElementTypeDescription()
    {
        // inherited properties at these indices are overwritten by propertyList
        int[] overwrittenPropertyIndexList = new int[] {0};
        PropertyDescription[] propertyList = new PropertyDescription[1];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        // Any RuntimeException from building the property is logged at ERROR under this class name
        // and rethrown with a formatted message. The assignment to elementTypeDescription is then
        // never reached.
        try
        {
            // Defines "ledGroupNr" as an INT config property with Java type Integer.TYPE and the
            // services' int codec; the remaining flags and numbers are passed through as literals.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription( "ledGroupNr",
                                                                           ElementPropertyType.INT, 
                                                                           FeatureCategory.CONFIG, 
                                                                           false, 
                                                                           true, 
                                                                           1, 
                                                                           1, 
                                                                           false, 
                                                                           3, 
                                                                           10, 
                                                                           Integer.TYPE, 
                                                                           AbstractDsElement.elementServices.getFeatureCodecInt(), 
                                                                           null); 
        }
        catch( RuntimeException e)
        {
            String msg = AbstractDsElement.getErrorMessage( AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
                                                                 new String[] { "VisibilitySynoptic24Elem"}, e);
            AbstractDsElement.log.logp( Level.ERROR, "VisibilitySynoptic24Elem", "static()", msg.toString());
            throw new RuntimeException( msg);
        }
                                                                
                                                                
        // rqSetCustomerText is the only command; the parent's commands are not merged in here.
        CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText };
        // Reading through VisibilitySynopticElem's static accessor builds the parent description
        // first if it does not exist yet.
        PropertyDescription[] fatherProperties = VisibilitySynopticElem.elementTypeDescription().getPropertyList();
        // Expected size = parent properties + 1 - 1; with 5 inherited properties the result has 5,
        // index 0 now being ledGroupNr.
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length); 
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);
        ReferenceDescription [] fatherReferences = VisibilitySynopticElem.elementTypeDescription().getReferenceList();
        // With no own references, this is a plain copy of the parent's reference list.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = VisibilitySynopticElem.elementTypeDescription().getChildGroupList();
        // The same plain-copy step for child groups, whose own list is also empty.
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
                "VisibilitySynoptic24Elem",
                false, 16);        
    } // createElementTypeDescription()

    /**
     * Sizes the arrays from the count constants, then calls the overridden
     * initDerivedPropertiesArrays, which needs intProperties to exist.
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
     * Runs the parent's presets first, then writes int slot 3; that index is valid only because
     * INT_PROPERTIES_COUNT is 4, so shrinking the count would make this write fail.
     */
    protected void initDerivedPropertiesArrays()
    {
        super.initDerivedPropertiesArrays();
        featureArray.intProperties[3] = 1;
    } // initDerivedPropertiesArrays()

    /**
     * Returns the static field directly; constructing the instance has already built it.
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    } // getElementTypeDescription()

    /**
     * Static access that builds the description on the first call.
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        if( elementTypeDescription == null)

            createElementTypeDescription();

        return elementTypeDescription;
    } // elementTypeDescription()

    /**
     * Returns a copy, so the shared static array cannot be modified by callers.
     */
    public String[] getSuperElements()
    {
        String[] arrayToReturn = new String[ superElements.length];
        System.arraycopy( superElements, 0, arrayToReturn, 0,  superElements.length);
        return arrayToReturn;
    } // getSuperElements() 

    /**
     * Declares nothing beyond VisibilitySynopticElem.Commands.
     */
    public interface Commands extends VisibilitySynopticElem.Commands
    {
    }
} // class VisibilitySynoptic24Elem
