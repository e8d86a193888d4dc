/*
 * Describes a voice message element type for the fire discipline by extending VoiceMessageBaseElem
 * with one reference, assignedGlobalMessage, whose target type is GlobalVoiceMessageElem. A single
 * static ElementTypeDescription is built lazily, by the first constructor call or the first call
 * to elementTypeDescription(). It merges the parent's property, reference and child-group lists
 * with this type's own entries. Each public constructor first runs the protected one so that this
 * description exists, then sizes the instance's feature arrays with initArrays, and only then
 * fills them from a map, decodes them from a buffer, or leaves them unset.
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

public class VoiceMessageElem
	extends VoiceMessageBaseElem
{
	private static final int INT_PROPERTIES_COUNT = 3;
	private static final int LONG_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 6;
	private static final int CHILD_GROUPS_COUNT = 2;
	private static final int REFERENCES_COUNT = 1;

	/**
	 * Type names this element counts as: its own name first, then the rest in alphabetical order;
	 * getSuperElements hands out copies, so callers cannot change this shared array through the
	 * result.
	 */
	private static final String[] superElements = { "VoiceMessageElem", "ApplicationObjectInterface" , "ConfigurationAppendixableInterface" , "EposElement" , "FC20Element" , "ReferenceableInterface" , "VoiceMessageBaseElem" 	};

	/**
	 * Shared by all instances and null until createElementTypeDescription runs;
	 * getElementTypeDescription relies on a constructor having filled it already.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Declares no commands of its own; all of them come from the parent's Commands.
	 */
	public interface Commands extends com.siemens.fsp.f20.mdgen.VoiceMessageBaseElem.Commands
	{
	}

	protected VoiceMessageElem( DsElementInitializerObject dsElementInitializerObject )
	{
		super( dsElementInitializerObject );

		// Builds the shared description on the first construction, so getElementTypeDescription on
		// any existing instance does not see null.
		if ( elementTypeDescription == null )
			createElementTypeDescription();
	}

	public VoiceMessageElem( Map propertiesAndReferences )
		throws QuickletException
	{
		this( dsElementInitializerObject );
		// Allocates the arrays before setFields runs; in the reverse order initArrays would
		// replace featureArray's arrays after the map had been applied.
		initArrays();
		setFields( propertiesAndReferences );
	}

	public VoiceMessageElem( DecodeData buffer )
		throws QuickletException
	{
		this( dsElementInitializerObject );
		initArrays();
		// Same order as the map constructor: first arrays sized for this type, then decode reads
		// the buffer.
		decode( buffer );
	}

	public VoiceMessageElem()
		throws QuickletException
	{
		this( dsElementInitializerObject );
		initArrays();
	}

	private static void createElementTypeDescription() 
	{
        // Parent reference positions that this type's own references take over; each listed index
        // takes one slot off the merged size computed below.
        int[] overwrittenReferenceIndexList = { 0 } ;

		PropertyDescription[] propertyList = new PropertyDescription[0];
		ReferenceDescription[] referenceList = new ReferenceDescription[1];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
		// The only own feature: a CONFIG-category reference named assignedGlobalMessage, typed
		// GlobalVoiceMessageElem; the remaining literals go to elementServices unchanged.
		referenceList[0] = elementServices.createReferenceDescription( "assignedGlobalMessage",
															FeatureCategory.CONFIG,
															"GlobalVoiceMessageElem",
															false, false, false,
															"SiteElem",
															"referredGlobalMessage",
															true, false,
															1, 1,
															false, 0, 10,
															elementServices.getFeatureCodecReference() );

		CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText };

		// Properties and child groups are plain concatenations of the parent's list and an empty
		// own list, so both come out as copies of the parent's arrays in the same order.
		PropertyDescription[] fatherProperties = VoiceMessageBaseElem.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
	    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
	    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		ReferenceDescription[] fatherReferences = VoiceMessageBaseElem.elementTypeDescription().getReferenceList();
		// Merged size is parent count plus own count minus overwritten count: with, say, 5 parent
		// references, 5 + 1 - 1 = 5, so the own reference takes a parent slot instead of adding
		// one. toArray fills the presized array when the list fits and allocates a new one
		// otherwise.
		List newReferences = copyFeatureList( fatherReferences, referenceList, overwrittenReferenceIndexList, fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length );
		ReferenceDescription[] newReferenceList = (ReferenceDescription[]) newReferences.toArray( new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length] );

		ChildGroupDescription[] fatherChildGroups = VoiceMessageBaseElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
	    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
	    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// Registers the merged lists with rqSetCustomerText as the only command, under
		// Discipline.FIRE, ElementCategory.UNDEFINED and the name VoiceMessageElem.
		elementTypeDescription = elementServices.createElementTypeDescription( newPropertyList, newReferenceList,
                                                               newChildGroupList, commandInfos,
                                                               Discipline.FIRE, ElementCategory.UNDEFINED,
                                                               "VoiceMessageElem", false, 14 );
	}

	private void initArrays()
	{
		// Sizes this instance's storage at 3 int, 1 long and 6 object slots, 2 child groups and 1
		// reference, with no boolean array; any feature index at or past these counts would be out
		// of range.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);
		initDerivedPropertiesArrays();
	}

        public ElementTypeDescription getElementTypeDescription()
        {
            // Skips the lazy check because the protected constructor has already built the
            // description before any instance exists.
            return elementTypeDescription;
        }
        public static ElementTypeDescription elementTypeDescription()
        {
            // Entry point for callers without an instance; it builds the description on first use.
            if ( elementTypeDescription == null )
                createElementTypeDescription();
            return elementTypeDescription;
        }
        public String[] getSuperElements()
        {
            // Returns a fresh array each call, so edits by the caller never reach superElements.
            String[] arrayToReturn = new String[superElements.length];
            System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length );
            return arrayToReturn;
        }
}
