/*
 * Defines an element type derived from ChannelPhysWithProxyElem whose hwAddress, hwCategory and
 * hwType int properties are redeclared. Each instance gets fixed values for them in
 * initDerivedPropertiesArrays. The shared ElementTypeDescription is built lazily, either by the
 * first constructor or by the static elementTypeDescription(). The three new property descriptions
 * are merged into the parent's list at the positions named in overwrittenPropertyIndexList, while
 * the parent's references and child groups are taken over unchanged. Public constructors delegate
 * to the protected one, then allocate the feature arrays, then optionally fill them from a map or
 * a decode buffer.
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

public class ChannelPhysFbaChElem extends ChannelPhysWithProxyElem {
 	
	private static final int INT_PROPERTIES_COUNT = 13;
	
	private static final int LONG_PROPERTIES_COUNT = 4;
	
	private static final int BOOLEAN_PROPERTIES_COUNT = 4;
	
	private static final int BYTE_PROPERTIES_COUNT = 1;
	
	private static final int OBJECT_PROPERTIES_COUNT = 11;
	
	private static final int CHILD_GROUPS_COUNT = 2;

	/**
	 * Per-instance slot counts; intProperties gets 13 entries, so indices 10 to 12 used below are
	 * the last three.
	 */
	private static final int REFERENCES_COUNT = 1;
	
	private static final String[] superElements = new String[]{
						"ChannelPhysFbaChElem",
						"ApplicationObjectInterface",
						"BACnetIntrinsicReportingInterface",
						"BACnetLifeSafetyInterface",
						"BACnetLifeSafetyZoneInterface",
						"BACnetStructuredViewInterface",
						"ChannelPhysElem",
						"ChannelPhysWithProxyElem",
						"ConfigurationAppendixableInterface",
						"CustomerTextDerivableInterface",
						"EposElement",
						"FC20Element",
						"PhysicalElemInterface",
						"QbusInterface",
						"ReferencablePhysicalChannelInterface",
						"ReferenceableInterface"
			};

	/**
	 * Null until first built and then shared by all instances.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	
	
	protected ChannelPhysFbaChElem(
			DsElementInitializerObject dsElementInitializerObject
	) {
		super(dsElementInitializerObject);
		// Only the first construction triggers the build; later instances reuse the stored
		// description.
		if (null == elementTypeDescription ) {
			createElementTypeDescription();
		}
	}
	
	public ChannelPhysFbaChElem(Map propertiesAndReferences) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}
	
	public ChannelPhysFbaChElem(DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * Creates a new instance of this class
	 * 
	 * @throws QuickletException
	 */
	public ChannelPhysFbaChElem()
	                       throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}
	
	private static void createElementTypeDescription() {

		
		// Positions in the parent's property list taken by the three descriptions below, so those
		// parent entries are not added again.
		final int[] overwrittenPropertyIndexList = new int[] {
			0, 1, 2
		};

		// Each description passes 10, 11 or 12 as its third-from-last argument, matching the
		// intProperties slots set in initDerivedPropertiesArrays.
		PropertyDescription[] propertyList = new PropertyDescription[3];
		try {

			propertyList[0] =
				elementServices.createPropertyDescription(
									"hwAddress",
									ElementPropertyType.INT,
									FeatureCategory.CONFIG,
									false,
									true,
									1,
									1,
									false,
									10,
									31,
									int.class,
									elementServices.getFeatureCodecInt(),
									null);
			propertyList[1] =
				elementServices.createPropertyDescription(
									"hwCategory",
									ElementPropertyType.INT,
									FeatureCategory.CONFIG,
									false,
									true,
									1,
									1,
									false,
									11,
									32,
									int.class,
									elementServices.getFeatureCodecInt(),
									null);
			propertyList[2] =
				elementServices.createPropertyDescription(
									"hwType",
									ElementPropertyType.INT,
									FeatureCategory.CONFIG,
									false,
									true,
									1,
									1,
									false,
									12,
									33,
									int.class,
									elementServices.getFeatureCodecInt(),
									null);
		}
		catch (
			final RuntimeException e
		) {
			// Any RuntimeException from building the descriptions ends up here, with the class
			// name inserted into the message.
			final String msg =
				getErrorMessage(
						ERR_MSG_ELEM_STATIC_PROPERTYINIT,
						new String[] { "ChannelPhysFbaChElem" },
						e);

			// The error is logged under the method name "static()" before the method is left.
			log.logp(
				Level.ERROR,
				"ChannelPhysFbaChElem",
				"static()",
				msg.toString());
			// Rethrowing leaves elementTypeDescription null and propagates out of the constructor
			// or the elementTypeDescription() call.
			throw new RuntimeException(msg);
		}
		
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
		
		CommandInfo[] commandInfos = new CommandInfo[] {
			CommandPoolImpl.rqSetCustomerText
		};
		
		// start copy properties
		
		PropertyDescription[] fatherProperties = ChannelPhysWithProxyElem.elementTypeDescription().getPropertyList();		
		// The expected size is the parent count plus 3 new entries minus 3 overwritten ones: a
		// parent list of 20 yields 20 entries.
		List newPropertys = copyFeatureList(
				fatherProperties,
				propertyList,
				overwrittenPropertyIndexList,
				fatherProperties.length + propertyList.length
				- overwrittenPropertyIndexList.length);
		// The array passed to toArray is sized with the same arithmetic, so a list of that length
		// fills it.
		PropertyDescription[] newPropertyList =  (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length
		                                                  + propertyList.length
		                                                  - overwrittenPropertyIndexList.length]);
			
		// end copy properties
		
		// start copy references
		
		ReferenceDescription[] fatherReferences = ChannelPhysWithProxyElem.elementTypeDescription().getReferenceList();	
		ReferenceDescription[] newReferenceList =
			new ReferenceDescription[fatherReferences.length + referenceList.length];
		
		// This type adds no references of its own, so the merged list equals the parent's and the
		// second copy moves zero elements.
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList,0, newReferenceList, fatherReferences.length, referenceList.length);

		// end copy references 
		
		// start copy childgroups
		
		ChildGroupDescription[] fatherChildGroups = ChannelPhysWithProxyElem.elementTypeDescription().getChildGroupList();	
		ChildGroupDescription[] newChildGroupList =
			new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		
		// Child groups are handled the same way: the parent's entries are kept and nothing is
		// appended.
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList,0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// end copy childgroups
		
		elementTypeDescription =
				elementServices.createElementTypeDescription( 
								 newPropertyList,
								 newReferenceList,
								 newChildGroupList,
								 commandInfos,
								 Discipline.FIRE,
								 ElementCategory.CHANNEL_PHYS,
								 "ChannelPhysFbaChElem",
								 false,
								 39);
	}
	
	private void initArrays() {
		// Arrays are replaced with defaults first, and initDerivedPropertiesArrays runs after them
		// so it can write the fixed values.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);
		initDerivedPropertiesArrays();
	}
	
	
	protected void initDerivedPropertiesArrays() {

		// The superclass defaults are applied first, so the three assignments below take
		// precedence over anything it writes to those slots.
		super.initDerivedPropertiesArrays();
		
		// fixed hwAddress, hwCategory and hwType for this channel type
		featureArray.intProperties[10] = 1;
		featureArray.intProperties[11] = 7;
		featureArray.intProperties[12] = 1;
	}
	
	public ElementTypeDescription getElementTypeDescription() {
		return ChannelPhysFbaChElem.elementTypeDescription;
	}
	
	/**
	 * Builds the description on demand, so it can be called before any instance exists.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (null == elementTypeDescription)
			createElementTypeDescription();
		return ChannelPhysFbaChElem.elementTypeDescription;
	}

	public String[] getSuperElements() {
		// Callers get a copy of the name list, so the static array stays unchanged.
		String[] arrayToReturn = new String[ChannelPhysFbaChElem.superElements.length];
		System.arraycopy(ChannelPhysFbaChElem.superElements,
						 0,
						 arrayToReturn,
						 0,
						 ChannelPhysFbaChElem.superElements.length);
		return arrayToReturn;
	}
		
	/**
	 * Adds no commands to those of ChannelPhysWithProxyElem.Commands.
	 */
	public interface Commands extends ChannelPhysWithProxyElem.Commands {
		
	}

}
