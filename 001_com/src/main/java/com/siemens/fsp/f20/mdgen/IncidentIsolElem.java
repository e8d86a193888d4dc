/*
 * Defines a concrete incident element type that adds nothing to IncidentIsolBaseElem's metadata.
 * Its description is the base class's properties, references and child groups, each concatenated
 * with an empty local list. Construction runs the base protected constructor, which makes sure the
 * base description exists. It then builds this class's description on first use, sizes
 * featureArray and optionally fills it from a map or a decode buffer. Because its private static
 * field hides the base one, both accessors here return this class's own description.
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

public class IncidentIsolElem extends IncidentIsolBaseElem
{

    //--------------------------------------------------------------
    // Constants
    //--------------------------------------------------------------

    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    /**
     * These are the same sizes as in the base class, two boolean and four object slots, and this
     * class's initArrays applies them.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    //--------------------------------------------------------------
    // Private static fields
    //--------------------------------------------------------------

    private static ElementTypeDescription elementTypeDescription = null;

    //--------------------------------------------------------------
    // Constructors
    //--------------------------------------------------------------

    protected IncidentIsolElem(DsElementInitializerObject dsElementInitializerObject)
    {
        // The base protected constructor builds IncidentIsolBaseElem's description if needed but
        // does not call initArrays, so the arrays are sized only once, below.
        super(dsElementInitializerObject);

        if (elementTypeDescription == null)
        {
            // The description is built once for this class, and the build reads the base
            // description through the static accessor.
            createElementTypeDescription();
        }
    }

    public IncidentIsolElem(Map propertiesAndReferences)
        throws QuickletException
    {
        // Chains through the protected constructor before sizing the arrays and passing on the
        // property map.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    } // IncidentIsolElem(Map)

    public IncidentIsolElem(DecodeData buffer)
        throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
        // Decoding starts only once initArrays has run.
        decode(buffer);
    } // IncidentIsolElem(DecodeData buffer)

    public IncidentIsolElem()
        throws QuickletException
    {
        this(dsElementInitializerObject);
        // Values stay as initArrays and initDerivedPropertiesArrays left them.
        initArrays();
  } // IncidentIsolElem


  //--------------------------------------------------------------
  // Public Commands interface
  //--------------------------------------------------------------

    public interface Commands extends IncidentIsolBaseElem.Commands
    {
  } // interface Commands


    //--------------------------------------------------------------
    // Private helpers
    //--------------------------------------------------------------

    private static void createElementTypeDescription()
    {
        // Properties
        final PropertyDescription[] propertyList = new PropertyDescription[]
        {
        };
        // References
        final ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // Child Groups
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        // Commands
        final CommandInfo[] commandInfos = new CommandInfo[0];
        /*Derived from the basic element*/
        final PropertyDescription[] fatherProperties= IncidentIsolBaseElem.elementTypeDescription().getPropertyList();
        // Nothing is overwritten here, so the new list is the base list followed by the empty
        // local one, and its length equals the base count.
        final PropertyDescription[] newPropertyList=new PropertyDescription[fatherProperties.length+propertyList.length];
        System.arraycopy(fatherProperties,0,newPropertyList,0,fatherProperties.length);
        System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length,propertyList.length);
        // The base accessor is called once for each list. After the first call it only returns the
        // cached description.
        final ReferenceDescription[] fatherReferences=IncidentIsolBaseElem.elementTypeDescription().getReferenceList();
        final ReferenceDescription[] newReferenceList=new ReferenceDescription[fatherReferences.length+referenceList.length];
        System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
        System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);
        final ChildGroupDescription[] fatherChildGroups=IncidentIsolBaseElem.elementTypeDescription().getChildGroupList();
        final ChildGroupDescription[] newChildGroupList=new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
        System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
        System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length) ;
        // The field is assigned last, so a failure anywhere above leaves it null and the next call
        // retries the build.
        elementTypeDescription = elementServices.createElementTypeDescription(
        newPropertyList, newReferenceList, newChildGroupList, commandInfos,
        Discipline.FIRE,
        ElementCategory.UNDEFINED,
        "IncidentIsolElem",
        true,
        8
        );
    } // createElementTypeDescription()


    //--------------------------------------------------------------
    // Private helpers
    //--------------------------------------------------------------

    private void initArrays()
    {
        // This method is private to this class, and the base class's initArrays is not reached for
        // these instances because only the base's public constructors call it.
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }

  //--------------------------------------------------------------
  // Other public methods
  //--------------------------------------------------------------

      public ElementTypeDescription getElementTypeDescription()
      {
        // Returns this class's field rather than the base one, because both this override and the
        // private static field shadow the base class's.
        return(elementTypeDescription);
    } // getElementTypeDescription()


      public static ElementTypeDescription elementTypeDescription()
      {
        // Builds on demand when no instance has been constructed yet.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }

        return(elementTypeDescription);
    } // elementTypeDescription()


      public boolean isShareable()
      {
        // Returns true, the same answer as the base class.
        return(true);
    } // isShareable()


} // class IncidentIsolElem
