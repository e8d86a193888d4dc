/*
 * Defines an abstract incident element type whose metadata is an ElementTypeDescription built once
 * per class from IncidentElem's description, with the eventCategory and eventText properties
 * replaced. Every constructor chains to the protected one, which runs the parent constructor and
 * then builds the description if the static field is still empty. The public constructors then
 * size featureArray and fill it from a map, from a decode buffer, or not at all. Subclass builders
 * read the cached description through the static accessor to derive their own lists.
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
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

public abstract class IncidentIsolBaseElem extends IncidentElem
{

    //--------------------------------------------------------------
    // Constants
    //--------------------------------------------------------------

    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    /**
     * initArrays uses these two counts to size featureArray, giving each instance two boolean
     * slots and four object slots.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;

    //--------------------------------------------------------------
    // Private static fields
    //--------------------------------------------------------------

    private static ElementTypeDescription elementTypeDescription = null;

    //--------------------------------------------------------------
    // Constructors
    //--------------------------------------------------------------

    protected IncidentIsolBaseElem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);

        // Only the first construction builds the shared description, and later instances of this
        // class reuse it.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

    public IncidentIsolBaseElem(Map propertiesAndReferences)
        throws QuickletException
    {
        // Chaining to the protected constructor sets up the parent and the type description before
        // the arrays. dsElementInitializerObject has to be static to be usable in this call.
        this(dsElementInitializerObject);
        // featureArray is sized here, before setFields is given the property map.
        initArrays();
        setFields(propertiesAndReferences);
    } // IncidentIsolBaseElem(Map)

    public IncidentIsolBaseElem(DecodeData buffer)
        throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
        // Decoding runs only after initArrays has sized the arrays.
        decode(buffer);
    } // IncidentIsolBaseElem(DecodeData buffer)

    public IncidentIsolBaseElem()
        throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
  } // IncidentIsolBaseElem()


  //--------------------------------------------------------------
  // Public Commands interface
  //--------------------------------------------------------------

    public interface Commands extends IncidentElem.Commands
    {
  } // interface Commands


    //--------------------------------------------------------------
    // Private helpers
    //--------------------------------------------------------------

    // Class objects of the property value types, resolved on first use.
    static Class eventCategoryClass;
    static Class stringClass;

    /**
     * The checked ClassNotFoundException is wrapped in a NoClassDefFoundError, which is an Error,
     * so the RuntimeException handler in createElementTypeDescription does not catch it.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex)
        {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * The static field is assigned only in the last statement. If any step throws, the field stays
     * null and the next constructor or accessor call runs the whole build again.
     */
    private static void createElementTypeDescription()
    {
        // Properties
        final int[] overwrittenPropertyIndexList = new int[]
        {
          0,1 // eventCategory, eventText
        };

        // There is one replacement description per overwritten index, so this array has length two
        // and the size sums below cancel it out.
        final PropertyDescription[] propertyList =
            new PropertyDescription[overwrittenPropertyIndexList.length];

        // References
        final ReferenceDescription[] referenceList = new ReferenceDescription[0];

        // Child Groups
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        try
        {
            // Describes eventCategory as a config property holding EventCategory values with the
            // matching codec, and passes EventCategory.ISOL_OTHER last. The Class object is looked
            // up only while its cache field is null.
            propertyList[0] = elementServices.createPropertyDescription("eventCategory",
                ElementPropertyType.EVENTCATEGORY,
                FeatureCategory.CONFIG,
                false, false, 1, 1, false,
                2,
                6,
                eventCategoryClass == null? (eventCategoryClass = IncidentIsolBaseElem.classForName("com.siemens.fsp.epos.tl.EventCategory")): eventCategoryClass,
                elementServices.getFeatureCodecEventCategory(),
                EventCategory.ISOL_OTHER);
            // eventText uses the same layout, typed TEXTID with the String class and string codec.
            // It differs from eventCategory in the second boolean and its two numbers, and it
            // passes the text id incidents.IsolOther last.
            propertyList[1] = elementServices.createPropertyDescription("eventText",
                ElementPropertyType.TEXTID,
                FeatureCategory.CONFIG,
                false, true, 1, 1, false,
                3,
                7,
                stringClass == null? (stringClass = IncidentIsolBaseElem.classForName("java.lang.String")): stringClass,
                elementServices.getFeatureCodecString(),
                "incidents.IsolOther");
        }
        catch (RuntimeException e)
        {
            // The message is built from the static-init error key, this class name and the caught
            // exception.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                new String[] { "IncidentIsolBaseElem" }, e);
            log.logp(Level.ERROR, "IncidentIsolBaseElem", "static()", msg.toString());
            // Only the message is carried forward, because the caught exception is not passed as
            // the cause.
            throw new RuntimeException(msg);
        }

        // Commands
        final CommandInfo[] commandInfos = new CommandInfo[0];

        /*Derived from the basic element*/

        final PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        // The expected size is the parent count plus two new descriptions minus two overwritten
        // indices. With five parent properties that gives 5 + 2 - 2 = 5, so the merged list keeps
        // the parent's length.
        List newPropertys = copyFeatureList(fatherProperties,propertyList,overwrittenPropertyIndexList, (fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length));
        final PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);
        final ReferenceDescription[] fatherReferences=IncidentElem.elementTypeDescription().getReferenceList();
        // This class adds no references, so this array is a same-length copy of IncidentElem's
        // reference list.
        final ReferenceDescription[] newReferenceList=new ReferenceDescription[fatherReferences.length+referenceList.length];
        System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
        System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);
        final ChildGroupDescription[] fatherChildGroups=IncidentElem.elementTypeDescription().getChildGroupList();
        // Child groups also come over from IncidentElem with nothing appended.
        final ChildGroupDescription[] newChildGroupList=new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
        System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
        System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length) ;
        // The result is stored in this class's own private static field, which hides
        // IncidentElem's field of the same name.
        elementTypeDescription = elementServices.createElementTypeDescription(
            newPropertyList, newReferenceList, newChildGroupList, commandInfos,
            Discipline.FIRE,
            ElementCategory.UNDEFINED,
            "IncidentIsolBaseElem",
            true,
            8
            );

    } // createElementTypeDescription()


    //--------------------------------------------------------------
    // Private helpers
    //--------------------------------------------------------------

    private void initArrays()
    {
        // Replaces the arrays featureArray held with fresh ones of this class's sizes, then hands
        // over to initDerivedPropertiesArrays.
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }

  //--------------------------------------------------------------
  // Other public methods
  //--------------------------------------------------------------

      public ElementTypeDescription getElementTypeDescription()
      {
        // There is no null check here, because every constructor has already built the description
        // or thrown.
        return(elementTypeDescription);
    } // getElementTypeDescription()


      public static ElementTypeDescription elementTypeDescription()
      {
        // This is the lazy path for callers with no instance, such as IncidentIsolElem when it
        // derives its own lists.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }

        return(elementTypeDescription);
    } // elementTypeDescription()


      public boolean isShareable()
      {
        // Returns true for every instance of this type.
        return(true);
    } // isShareable()


} // class IncidentIsolBaseElem
