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
 * Incident legacy prealarm intrusion burglary element
 */
public class IncidentLegacyPrealarmIntrusionBurglaryElem extends IncidentLegacyElem
{
    /**
     * Shared by every instance of this type and built lazily on first need. The null check and
     * assignment are not synchronized, so two threads arriving together may each build a
     * description, and the later one replaces the earlier.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * Length of featureArray.booleanProperties allocated for every instance. It must match the
     * boolean properties in the merged property list, inherited ones included, since this type
     * adds none of its own.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    /**
     * Length of featureArray.objectProperties, covering non-boolean, non-array properties plus all
     * references. The override below replaces an inherited slot and adds none, so this count is
     * unchanged by it.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    /**
     * Do not instantiate this class. Use IncidentLegacyPrealarmIntrusionBurglaryElem(Map propertiesAndReferences)
     * to create a new instance of this element.
     */
    protected IncidentLegacyPrealarmIntrusionBurglaryElem( DsElementInitializerObject dsElementInitializerObject )
    {
        super( dsElementInitializerObject );

        // Builds the shared description before any public constructor sizes arrays or fills fields
        // that depend on it. Only the first construction pays this cost.
        if ( elementTypeDescription == null )
        {
            createElementTypeDescription();
        }
    }

    /**
     * public constructor; where property values are given in a map
     */
    public IncidentLegacyPrealarmIntrusionBurglaryElem( Map propertiesAndReferences ) throws QuickletException
    {
        // Passes the inherited dsElementInitializerObject on to the protected constructor, which
        // runs the superclass setup and makes sure the type description exists.
        this( dsElementInitializerObject );

        // Init arrays, depending on how many properties were defined
        initArrays();

        // Set the properties for the new Quicklet
        setFields( propertiesAndReferences );
    }

    /**
     * public constructor; where property values are given in a decode data
     */
    public IncidentLegacyPrealarmIntrusionBurglaryElem( DecodeData buffer ) throws QuickletException
    {
        // Arrays have to be allocated before decode writes values into them. Decoding into
        // unallocated arrays would fail.
        this( dsElementInitializerObject );

        // Init arrays, depending on how many properties were defined
        initArrays();

        // Fills the freshly sized arrays from the buffer, so the buffer must hold exactly the
        // fields this type describes.
        decode( buffer );
    }

    /**
     * public constructor; where all properties are initialized to default values
     */
    public IncidentLegacyPrealarmIntrusionBurglaryElem() throws QuickletException
    {
        // With no map and no buffer, properties keep whatever initArrays and
        // initDerivedPropertiesArrays set up.
        this( dsElementInitializerObject );

        // Init arrays, depending on how many properties were defined
        initArrays();
    }

    /**
     * Creates the element type description
     */
    private static void createElementTypeDescription()
    {

        // The following array indicates which of the inherited properties
        // will be overwritten (identified by the index of the property in it's
        // property array).
        int overwrittenPropertyIndexList[] = new int[]{ 0 };

        // Create this type's property descriptions
        PropertyDescription propertyList[] = new PropertyDescription[1];
        // Only RuntimeException is caught here. It is logged and rethrown, so a failing property
        // description stops the build and leaves elementTypeDescription null, and the next call
        // tries again.
        try
        {
            // Overrides inherited property index 0 with a fixed default of
            // EventCategory.PREALARM_INTRUSION_BURGLARY. This default is the only thing that tells
            // this type apart from its siblings, and the type is still registered under
            // Discipline.FIRE below.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription( "eventCategory",
                ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG,
                false, false, 1, 1, false, 2, 6,
                EventCategory.class,
                AbstractDsElement.elementServices.getFeatureCodecEventCategory(),
                EventCategory.PREALARM_INTRUSION_BURGLARY );
        }
        catch ( RuntimeException e )
        {
            // The message carries this type's name, so a failed static setup can be traced to the
            // class.
            String msg = AbstractDsElement.getErrorMessage( AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                new String[]{ "IncidentLegacyPrealarmIntrusionBurglaryElem" }, e );
            // "static()" is the method name recorded in the log.
            AbstractDsElement.log.logp( Level.ERROR, "IncidentLegacyPrealarmIntrusionBurglaryElem", "static()",
                msg.toString() );
            // Wraps the message in an unchecked exception so the constructors can stay free of a
            // checked throws clause for this failure.
            throw new RuntimeException( msg );
        }

        // create this type's reference descriptions
        ReferenceDescription referenceList[] = new ReferenceDescription [] {};

        // create this type's child group descriptions
        ChildGroupDescription childGroupList[] = new ChildGroupDescription [] {};

        // create this type's command infos
        CommandInfo commandInfos[] = new CommandInfo [] {};

        // Get the list of inherited Features
        PropertyDescription inheritedPropertyList[] = IncidentLegacyElem.elementTypeDescription().getPropertyList();

        // build list with overwritten properties
        List overwrittenPropertyList = copyFeatureList( 
                inheritedPropertyList, 
                propertyList, 
                overwrittenPropertyIndexList, 
                inheritedPropertyList.length + propertyList.length - overwrittenPropertyIndexList.length );

        // Create an array containg the specific and overwritten properties
        PropertyDescription[] newPropertyList = (PropertyDescription[]) overwrittenPropertyList.toArray( 
                new PropertyDescription[inheritedPropertyList.length + propertyList.length - overwrittenPropertyIndexList.length] );

        // Get the list of references from the parent element type description
        ReferenceDescription inheritedReferenceList[] = IncidentLegacyElem.elementTypeDescription().getReferenceList();

        // Create an array containg the specific and inherited references
        ReferenceDescription[] newReferenceList = new ReferenceDescription[inheritedReferenceList.length + referenceList.length];
        // Inherited references come first, so their indices stay the same as in the parent. Own
        // references follow, and there are none here.
        System.arraycopy( inheritedReferenceList, 0, newReferenceList, 0, inheritedReferenceList.length );
        // Copies zero elements, since referenceList is empty.
        System.arraycopy( referenceList, 0, newReferenceList, inheritedReferenceList.length, referenceList.length );

        // Get the list of child groups from the parent element type description
        ChildGroupDescription inheritedChildGroupList[] = IncidentLegacyElem.elementTypeDescription().getChildGroupList();

        // Create an array containg the specific and inherited childgroups
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[inheritedChildGroupList.length + childGroupList.length];
        // Inherited child groups keep their parent indices. This type adds none.
        System.arraycopy( inheritedChildGroupList, 0, newChildGroupList, 0, inheritedChildGroupList.length );
        // Copies zero elements, since childGroupList is empty.
        System.arraycopy( childGroupList, 0, newChildGroupList, inheritedChildGroupList.length, childGroupList.length );

        // The merged property count is inherited + 1 - 1, the same as the parent's, because the
        // one own property replaces index 0. For example, 6 inherited properties give 6 merged
        // properties.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.UNDEFINED,
                 "IncidentLegacyPrealarmIntrusionBurglaryElem",
                true,
                10 );
    }

    /**
     * Initializes the arrays in featureArray, in which the features are stored. The size of the arrays depends on
     * the amount of features of each type (Object, boolean, array).
     */
    private void initArrays()
    {
        // Init the array that holds all boolean properties
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        
        // Init the array that holds all non-boolean, non-array properties
        // plus all references
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        // Init arrays holding the derived properties/references
        initDerivedPropertiesArrays();
    }

    /**
     * Returns the element type description
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        // Returns the static field directly. It is non-null after any constructor has run, because
        // the protected constructor always builds it.
        return elementTypeDescription;
    }

    /**
     * Returns the element type description
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        // Lets callers such as subtypes read the description before any instance exists.
        if ( elementTypeDescription == null )
        {
            createElementTypeDescription();
        }

        return elementTypeDescription;
    }

    /**
     * Returns true if this element type is shareable, otherwise false
     */
    public boolean isShareable()
    {
        // The same fixed answer applies to every instance of this type.
        return true;
    }

    /**
     * Commands of this element type
     */
    public interface Commands
        extends IncidentLegacyElem.Commands
    {
    }
}
