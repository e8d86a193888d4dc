/*
 * Describes an element type derived directly from FC20Element that keeps a child group named
 * visibilities holding VisibilityVoiceElem children. The static ElementTypeDescription, built on
 * first need, repeats the parent's properties and references and appends one child group after the
 * parent's groups instead of replacing any. Constructors build the description, size the feature
 * arrays, and then load values from a map or a DecodeData buffer. getVisibilities,
 * addToVisibilities and removeFromVisibilities reach that group through the
 * childGroup_visibilities index.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;

public class VoiceStationVisibilityElem extends FC20Element
{

    // Child Group Index Enumeration
    protected static final int childGroup_visibilities = 2;

    /**
     * Sizes of the per-instance arrays created in initArrays; this type declares no boolean count,
     * and initArrays allocates no boolean array.
     */
    private static final int INT_PROPERTIES_COUNT = 3;
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 6;
    private static final int CHILD_GROUPS_COUNT = 3;

    /**
     * Returned as a copy by getSuperElements: this type's name, then the ancestor and interface
     * names in alphabetical order.
     */
    private static final String[] superElements = { "VoiceStationVisibilityElem",
            "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element",
            "ReferenceableInterface"};
    /**
     * Built once for the class by the protected constructor or elementTypeDescription(), and null
     * before that.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    static Class dsElementClass;
    /**
     * Chained to by every public constructor, so the description exists before storage is
     * allocated and filled.
     */
    protected VoiceStationVisibilityElem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

    public VoiceStationVisibilityElem(java.util.Map propertiesAndReferences)
            throws com.siemens.fsp.quickstep.loader.QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        // setFields writes into the arrays, so they are created before it runs.
        initArrays();

        // fill properties and references
        setFields(propertiesAndReferences);
    }

    public VoiceStationVisibilityElem(DecodeData buffer)
            throws com.siemens.fsp.quickstep.loader.QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // The buffer is decoded into the arrays that initArrays has just sized.
        decode(buffer);
    }

    public VoiceStationVisibilityElem()
            throws com.siemens.fsp.quickstep.loader.QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();

    }

    /**
     * No parent child groups are overwritten here, so this type's group is simply appended to
     * FC20Element's list.
     */
    private static void createElementTypeDescription()
    {
        PropertyDescription[] propertyList;

        propertyList = new PropertyDescription []
    	{
    	};

        ReferenceDescription[] referenceList = new ReferenceDescription [] {};

        ChildGroupDescription[] childGroupList = new ChildGroupDescription[]
    	{
        /*2*/    	    elementServices.createChildGroupDescription("visibilities", FeatureCategory.CONFIG
    					, "VisibilityVoiceElem", true, 0, 1024
    					, true, 2, 11
    					, (dsElementClass == null ? (dsElementClass =classForName("com.siemens.fsp.epos.ds.DsElement")) :dsElementClass)
    					, elementServices.getFeatureCodecChildGroup())
    	};

        CommandInfo[] commandInfos = new CommandInfo[]{ CommandPoolImpl.rqSetCustomerText};

        // Parent properties stay at the front so their indices are unchanged; the own list is
        // empty, so the result matches FC20Element's.
        PropertyDescription[] fatherProperties = (FC20Element.elementTypeDescription()).getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        ReferenceDescription [] fatherReferences = (FC20Element.elementTypeDescription()).getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = (FC20Element.elementTypeDescription()).getChildGroupList();
        // Plain concatenation: with 2 parent groups and 1 new one the merged array has 3 entries,
        // the same as CHILD_GROUPS_COUNT.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        Discipline discipline = Discipline.FIRE;

        // Assigned only after all lists are complete, so a non-null field always holds a fully
        // built description.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, discipline, ElementCategory.STANDARD_VISIBILITY, "VoiceStationVisibilityElem", false, 13);
    }

    /**
     * Allocates storage sized by the count constants, then initDerivedPropertiesArrays once the
     * primary arrays exist.
     */
    private void initArrays()
    {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        initDerivedPropertiesArrays();
    }

    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }

    /**
     * Builds the description on demand, so the child group accessors below work even if no
     * constructor has run yet.
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }

        return elementTypeDescription;
    }

    public String[] getSuperElements()
    {
        // Callers get a copy, so the shared static array cannot be changed through the result.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

	public VisibilityVoiceElem[] getVisibilities() {
		// Reads only the entries of child group 2; the typed empty array sets the element type of
		// the returned array.
		return (VisibilityVoiceElem[])featureArray.childGroupList.toArray( new VisibilityVoiceElem[0], childGroup_visibilities);
	}

public int addToVisibilities( final VisibilityVoiceElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The group description is fetched through the static accessor, which builds it if needed;
        // addChild then receives the child together with that group's description.
        return addChild (child, elementTypeDescription().getChildGroupDescription(childGroup_visibilities));
	}

public int removeFromVisibilities( final VisibilityVoiceElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Mirrors addToVisibilities, passing the same group description to removeChild.
        return removeChild (child, elementTypeDescription().getChildGroupDescription(childGroup_visibilities));
	}

    /**
     * Turns ClassNotFoundException into the unchecked NoClassDefFoundError, so it can be called
     * from the child group initializer expression.
     */
    static Class classForName(java.lang.String className)
    {
        try
        {
            return (Class.forName(className));
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public interface Commands extends FC20Element.Commands
    {

    }


}
