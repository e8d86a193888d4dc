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
* This class implements the Element IncidentTestActivationEvacElem which extends
* the Element IncidentElem.
* @stereotype epos:Element
*/

public class IncidentTestActivationEvacElem extends IncidentElem
{

    /**
     * Represents the number of <code>boolean</code> feature and derived
     * feature fields in this type.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    /**
     * Represents the number of <code>Object</code> feature and derived
     * feature fields in this type.
     */
    private static final int OBJECT_PROPERTIES_COUNT  = 4;

    /**
     * Holds the shared type description, which is built lazily, once per class, and is null until
     * the first construction or the first call to elementTypeDescription().
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Creates a new instance of IncidentTestActivationEvacElem.
     * @param dsElementInitializerObject A facility to for an enhanced
     * feedback of occured problems
     */
    protected IncidentTestActivationEvacElem (final DsElementInitializerObject dsElementInitializerObject)
    {
        super (dsElementInitializerObject);

        // Every public constructor chains through here, so the type description exists before
        // initArrays or setFields/decode runs. The null check is unsynchronized, so two threads
        // that race on first use can each build a description, and the last one written wins.
        if (IncidentTestActivationEvacElem.elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

    /**
     * Creates a new instance of IncidentTestActivationEvacElem.
     * with the given properties.
     * @param propertiesAndReferences The features of the new instance.
     * @throws QuickletException The feature or the wrong number of features
     *                            remained unset for an unexpected class
     *                            cast exception.
     */
    public IncidentTestActivationEvacElem (final Map propertiesAndReferences) throws QuickletException
    {
        // The chained constructor has to run first because Java requires this(...) as the first
        // statement. It also makes sure the static type description is built before the feature
        // arrays are sized and filled.
        this (AbstractDsElement.dsElementInitializerObject);

        // The arrays must be allocated before setFields writes into them. Otherwise the feature
        // slots would not exist when the map values are stored.
        initArrays();

        this.setFields (propertiesAndReferences);
    }

    /**
     * Creates a new instance of IncidentTestActivationEvacElem.
     * with the given DecodeData buffer.
     * @param buffer The DecodeData buffer.
     * @throws QuickletException The data contained in the given
     *                           DecodeData buffer is inconsistent
     *                           to the defined node structure.
     */
    public IncidentTestActivationEvacElem (final DecodeData buffer) throws QuickletException
    {
        this (AbstractDsElement.dsElementInitializerObject);

        initArrays();

        // Decoding fills the arrays that initArrays just created, so the two calls must stay in
        // this order.
        this.decode (buffer);
    }

    /**
     * Creates a new instance of IncidentTestActivationEvacElem.
     * with the default properties.
     * @throws QuickletException The feature or the wrong number of features
     *                            remained unset for an unexpected class
     *                            cast exception.
     */
    public IncidentTestActivationEvacElem () throws QuickletException
    {
        this (AbstractDsElement.dsElementInitializerObject);

        // With no map or buffer, the features keep the defaults that initArrays and
        // initDerivedPropertiesArrays leave in place.
        initArrays();
    }

    /**
     * Creates the ObjectModel statics for this type.
     */
    private static void createElementTypeDescription()
    {
        // These are the positions in the parent property list that the two local descriptions
        // replace, not append to. Index 0 is eventCategory and index 1 is eventText, matching the
        // order of propertyList.
        final int[] overwrittenPropertyIndexList =
        {
            0,
            1
        };

        // This has one slot per overridden property and is filled in the try block below. Its
        // length must equal overwrittenPropertyIndexList.length for the size arithmetic further
        // down to hold.
        final PropertyDescription[] propertyList =
        {
            null, null
        };

        final ReferenceDescription[] referenceList = {};

        final ChildGroupDescription[] childGroupList = {};

        try
        {
            // Redefines eventCategory with the fixed default TEST_ACTIVATION_EVAC, which sets this
            // subtype apart from its siblings. The class object is resolved once and then cached
            // in eventCategoryClass.
            propertyList[0] = AbstractDsElement.elementServices
                .createPropertyDescription ("eventCategory",
                                                     ElementPropertyType.EVENTCATEGORY,
                                                     FeatureCategory.CONFIG,
                                                     false,
                                                     false,
                                                     1,
                                                     1,
                                                     false,
                                                     2,
                                                     6,
                                                     IncidentTestActivationEvacElem.eventCategoryClass == null ? (IncidentTestActivationEvacElem.eventCategoryClass = IncidentTestActivationEvacElem
                                                         .loadClass ("com.siemens.fsp.epos.tl.EventCategory")) : IncidentTestActivationEvacElem.eventCategoryClass,
                                                     AbstractDsElement.elementServices
                                                         .getFeatureCodecEventCategory(),
                                                     EventCategory.TEST_ACTIVATION_EVAC);

            // Redefines eventText with the text id "incidents.TestActivationEvac" as its default.
            // Unlike eventCategory, the fifth argument here is true.
            propertyList[1] = AbstractDsElement.elementServices
                .createPropertyDescription ("eventText",
                                                     ElementPropertyType.TEXTID,
                                                     FeatureCategory.CONFIG,
                                                     false,
                                                     true,
                                                     1,
                                                     1,
                                                     false,
                                                     3,
                                                     7,
                                                     IncidentTestActivationEvacElem.stringClass == null ? (IncidentTestActivationEvacElem.stringClass = IncidentTestActivationEvacElem
                                                         .loadClass ("java.lang.String"))
                                                                                                               : IncidentTestActivationEvacElem.stringClass,
                                                     AbstractDsElement.elementServices
                                                         .getFeatureCodecString(),
                                                     "incidents.TestActivationEvac");
        }
        catch (final RuntimeException e)
        {
            // Any runtime failure while building the property descriptions is logged and rethrown
            // as a plain RuntimeException carrying only the message. The original exception is
            // passed only to getErrorMessage.
            final String msg = AbstractDsElement
                .getErrorMessage (AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                          new String[]
                                              {
                                                  "IncidentTestActivationEvacElem"
                                              },
                                          e);
            AbstractDsElement.log.logp (Level.ERROR, "IncidentTestActivationEvacElem", "static()", msg
                .toString());
            // Because elementTypeDescription stays null, the next construction will attempt the
            // build again.
            throw new RuntimeException (msg);
        }

        final CommandInfo[] commandInfos = {};
        
        // The parent's type description is forced to exist first, since the combined lists are
        // built from it.
        PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
        // The merged size is the parent count plus the local count minus the replaced count. For
        // example, 6 parent properties + 2 local − 2 overwritten = 6, so overrides keep the
        // parent's length.
        List newPropertys=AbstractDsElement.copyFeatureList (fatherProperties, propertyList, overwrittenPropertyIndexList,
            fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList=new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length];
        // toArray reuses the presized array when the list fits, otherwise it returns a new one.
        // That is why the result is assigned back.
        newPropertyList = (PropertyDescription[]) newPropertys.toArray (newPropertyList);
        
        
        ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        // Parent references come first and local ones are appended after them. The local list is
        // empty here, so the result equals the parent's references.
        ReferenceDescription newReferenceList[] = new ReferenceDescription[fatherReferences.length+referenceList.length];
        System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
        System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);
        
        ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        // Uses the same parent-then-local layout as the references, and child groups are likewise
        // unchanged, since the local list is empty.
        ChildGroupDescription newChildGroupList[] = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
        System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
        System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);
        
        IncidentTestActivationEvacElem.elementTypeDescription = AbstractDsElement.elementServices
            .createElementTypeDescription (newPropertyList,
                                      newReferenceList,
                                      newChildGroupList,
                                      commandInfos,
                                      Discipline.FIRE,
                                      ElementCategory.UNDEFINED,
                                      "IncidentTestActivationEvacElem",
                                      true,
                                      8);
    }

    /**
     * Instantiates and initializes the <code>Object[]</code> rsp.
     * <code>boolean[]</code> arrays for holding all <code>boolean</code> and
     * <code>Object</code> feature fields and derived features.
     */
    private void initArrays()
    {
        // Sizes 2 and 4 must cover every boolean and Object feature, including derived ones, of
        // the merged type. They must change whenever the property list changes.
        this.featureArray.booleanProperties = new boolean[IncidentTestActivationEvacElem.BOOLEAN_PROPERTIES_COUNT];
        this.featureArray.objectProperties = new Object[IncidentTestActivationEvacElem.OBJECT_PROPERTIES_COUNT];

        // Runs after the base arrays exist, so derived feature storage can be set up alongside
        // them.
        this.initDerivedPropertiesArrays();
    }

    /**
     * Gets the Type description of this element type.
     * @return The Type description of this element type.
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        // Returns null only if static construction has not completed. The constructors normally
        // guarantee that it has.
        return IncidentTestActivationEvacElem.elementTypeDescription;
    }

    /**
     * Gets the Type description of this concrete element type,
     * creating it on first use.
     * @return The Type description of this element type.
     */
    public static ElementTypeDescription elementTypeDescription()
    {
       // Same lazy, unsynchronized initialization as in the constructor. This lets subtypes fetch
       // the description without creating an instance.
       if (IncidentTestActivationEvacElem.elementTypeDescription == null)
       {
           createElementTypeDescription();
       }
       return IncidentTestActivationEvacElem.elementTypeDescription;
    }
    
    /**
     * Gets the flag if the Element is shareable.
     * @return True if the Element is shareable.
     */
    public boolean isShareable()
    {
        return true;
    }

    /**
     * Public nested interface for the command identifiers of this element.
     */
    public interface Commands extends IncidentElem.Commands
    {
    }

    /**
     * These are cached Class objects, filled on first use by createElementTypeDescription.
     */
    static Class eventCategoryClass;
    static Class stringClass;

    /**
     * Loads a class by name, turning a missing class into an error.
     */
    static Class loadClass (final String className)
    {
        try
        {
            return Class.forName (className);
        }
        catch (final ClassNotFoundException e)
        {
            // A missing class is turned into an Error, so it escapes the RuntimeException handler
            // in createElementTypeDescription. It is neither logged nor wrapped there.
            throw new NoClassDefFoundError (e.getMessage());
        }
    }
}
