/*
 * Describes an element type that adds one configuration reference, pairedDevice, to what it
 * inherits from FC20Element. A single static ElementTypeDescription, merged from the parent's
 * lists plus this type's own entries, is built lazily by the first constructor or
 * elementTypeDescription() call and is then shared by all instances. Each public constructor runs
 * the protected one, sizes the per-instance feature arrays, then fills them from a map, from
 * encoded data, or leaves them as allocated.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class PairedDeviceElem extends com.siemens.fsp.f20.mdgen.FC20Element {

	/**
	 * Per-instance array sizes; initArrays allocates int, long and object arrays of 3, 1 and 6 as
	 * literals, so keep both in step when the counts change.
	 */
	private static final int INT_PROPERTIES_COUNT       = 3;        // all properties
	private static final int LONG_PROPERTIES_COUNT      = 1;        // all properties
	private static final int OBJECT_PROPERTIES_COUNT    = 6;        // all properties
	private static final int CHILD_GROUPS_COUNT         = 2;
	private static final int REFERENCES_COUNT           = 1;


	/**
	 * Slot of pairedDevice in this element's own reference list, read by getPairedDevice.
	 */
	protected static final int reference_pairedDevice = 0;

	/**
	 * Type names this element answers to, its own name first; getSuperElements hands out copies.
	 */
	private static final String[] superElements = {

		// this class
		"PairedDeviceElem"
	,
	// inherited list
		"ApplicationObjectInterface" ,
		"ConfigurationAppendixableInterface" ,
		"EposElement" ,
		"FC20Element" ,
		"ReferenceableInterface"

	};

	/**
	 * Shared by every instance; stays null until the first constructor or static accessor builds
	 * it.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	protected PairedDeviceElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * Constructor to create new DsElement with settings for properties
	 * and references.
	 *
	 * @param propertiesAndReferences  properties and references to set.
	 *
	 * @throws QuickletException
	 */
	public PairedDeviceElem(Map propertiesAndReferences) throws QuickletException {
		// Chains to the protected constructor so the type description exists, then allocates the
		// arrays before setFields stores the given values.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();

		setFields(propertiesAndReferences);
	}

	/**
	 * Contructor to decode element from buffer.
	 *
	 * @param buffer       Encoded data for this element
	 *
	 * @throws QuickletException
	 */
	public PairedDeviceElem(DecodeData buffer) throws QuickletException {

		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();

		// Decoding starts only after initArrays, so the element's arrays are already sized.
		decode(buffer);
	}

	public PairedDeviceElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();

 	}

	private static void createElementTypeDescription() {

		PropertyDescription[]  propertyList  = {
                        };

		// The one reference this type adds, pairedDevice, in the CONFIG category, built through
		// the shared element services with their reference codec.
		ReferenceDescription[] referenceList = {
						AbstractDsElement.elementServices.createReferenceDescription( // pairedDevice
								"pairedDevice",
								FeatureCategory.CONFIG, "PairedDeviceInterface", false, false, false,
								"PanelElem", "pairedCause",
								true, false, 0, 1,
								true, 0, 9,
								AbstractDsElement.elementServices.getFeatureCodecReference() )
						};

		ChildGroupDescription[] childGroupList = { };


		CommandInfo[] commandInfos = {
				CommandPoolImpl.rqSetCustomerText
		};

		// Build the list of properties, appending the own properties to those of the father
		PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
		// Parent entries come first and this type's follow; with no own properties the result is
		// just a copy of FC20Element's list.
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		// Build the list of references considering also the referenceList of all super classes
		ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
		// If the parent lists 4 references, this array has 5 and pairedDevice is at index 4,
		// whereas per-instance access uses reference_pairedDevice, which is 0.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		// Build the list of childGroups (for containers)
		ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
		// There are no own child groups, so only the parent's groups end up here.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
				newPropertyList,
				newReferenceList,
				newChildGroupList,
				commandInfos,
				Discipline.FIRE,
				ElementCategory.UNDEFINED ,
				"PairedDeviceElem",
				false, 13
		);
	}

	/**
	 * Allocates fresh storage for each instance; initDerivedPropertiesArrays runs last, after the
	 * base arrays exist.
	 */
	private void initArrays() {
		featureArray.intProperties = new int[3];
		featureArray.longProperties = new long[1];
		featureArray.objectProperties = new Object[6];

		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);

		initDerivedPropertiesArrays();
	}

	/**
	 * No null check here, because every constructor passes through the protected one, which builds
	 * the description first.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

	/**
	 * Returns a copy so callers cannot change the shared static array.
	 */
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}


	/**
	 * Returns the references held in slot reference_pairedDevice, cast to EposObjectId[].
	 */
	public EposObjectId[] getPairedDevice() {
		return (EposObjectId[])featureArray.referenceList.toArray(new EposObjectId[0], reference_pairedDevice);
	}

	public interface Commands extends com.siemens.fsp.f20.mdgen.FC20Element.Commands  {
	}


}
