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

/**
 * Effect group Technical CMSI Element.
 *
 *
 * derived from: {@link com.siemens.fsp.f20.mdgen.EffectGroupSuperordinateElem}
 * @see com.siemens.fsp.f20.mdgen.ChannelLogOutputProtectionNotSupervisedElem
 * @see com.siemens.fsp.f20.mdgen.ChannelLogOutputProtectionSupervisedElem
 */
public class  EffectGroupTechnicalCmsiElem extends EffectGroupSuperordinateElem {

  /**
   * This form supports two purposes:
   * <ul>
   *  <li>Accepts a elementDescription for creating user direct inherited elements("inheritance by interface" and "inheritance by element").</li>
   *  <li>Allows the initializing of superclass features from the call of superclass's most detailed constructor in a class that is derived from the class that is inherited.</li>
   * </ul>
   *
   * @param dsElementInitializerObject Describes the element to be created. See {@link com.siemens.fsp.f20.mdgen.AbstractDsElement}
   */
  protected EffectGroupTechnicalCmsiElem(DsElementInitializerObject dsElementInitializerObject) {
      // This class's static description is built on first construction. The superclass constructor
      // has already ensured that the parent description exists, and the merge below reads it.
      super(dsElementInitializerObject);
      if (elementTypeDescription == null) {
          createElementTypeDescription();
      }
  }

	/**
	 * Constructs an EffectGroupTechnicalCmsiElem element with property values depending on the parameter.
	 *
	 * @param propertiesAndReferences The given Map must contain the initial feature values, whereby a
	 * PropertyDescription or a ReferenceDescription is used as key and the corresponding feature value is given
	 * as value.
	 * @throws QuickletException Will be thrown if the given mapping could not be mapped to the properties
	 * or references of the parameterization group.
	 */
	public EffectGroupTechnicalCmsiElem(Map propertiesAndReferences) throws QuickletException {
        // The description is set up before initArrays and setFields use the feature layout.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
	}

	/**
	 * Constructs an EffectGroupTechnicalCmsiElem element.
	 * @param buffer The element data that should be used for initialization.
	 * @throws QuickletException Will be thrown if the given data could not be read correctly.
	 */
	public EffectGroupTechnicalCmsiElem(DecodeData buffer) throws QuickletException {
          this(AbstractDsElement.dsElementInitializerObject);
          //call codec
          initArrays();
          // The decoder writes into arrays that were just allocated, so initArrays must come
          // first.
          decode(buffer);
	}

	/**
	 * Constructs a EffectGroupTechnicalCmsiElem element.
     */
	public EffectGroupTechnicalCmsiElem() throws QuickletException {
          this(AbstractDsElement.dsElementInitializerObject);
          initArrays();
	}

  //<static>
	private static void createElementTypeDescription() {
		//Determines the ChildGroups that get overridden
		int overwrittenChildGroupIndexList[] = { 0,
			1 };
    	// The list holds positions in childGroupList whose groups replace inherited groups of the
    	// same index rather than being appended. Entries 0 and 1 redefine effectsNotSupervised and
    	// effectsSupervised.
    	PropertyDescription[] propertyList =
    		new PropertyDescription[0];
		// Referenzen zwischen diesem Feature und anderen DS-Elementen
    	ReferenceDescription[] referenceList =
       		new ReferenceDescription[0];
		// ChildGroups, die direkt in diesem Feature definiert werden.
    	ChildGroupDescription[] childGroupList =
      		new ChildGroupDescription[2];
		// The inherited index constant keeps this override in the parent's slot 3, so
		// getEffectsNotSupervised and the add/remove methods keep working. Only the fifth numeric
		// argument differs from the parent's.
		childGroupList[0] =
		AbstractDsElement.elementServices.createChildGroupDescription("effectsNotSupervised",
			FeatureCategory.CONFIG,
			"ChannelLogOutputProtectionNotSupervisedElem",
	        true,
			0,
			1024,
			true,
			childGroup_effectsNotSupervised,
			32,
			dsElementClass==null ? dsElementClass=loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

		// This overrides slot 4, using the same index constant as the parent's effectsSupervised
		// group.
		childGroupList[1] =
		AbstractDsElement.elementServices.createChildGroupDescription("effectsSupervised",
			FeatureCategory.CONFIG,
			"ChannelLogOutputProtectionSupervisedElem",
	        true,
			0,
			1024,
			true,
			childGroup_effectsSupervised,
			33,
			dsElementClass==null ? dsElementClass=loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

		// Commands, für die das Element der Container ist.
		CommandInfo[] commandInfos =
		{ CommandPoolImpl.rqSetCustomerText };
		//add Properties from superior elements
		PropertyDescription existingProperties[] = EffectGroupSuperordinateElem.elementTypeDescription().getPropertyList();
      	// No own properties are added, so the merged list is the parent's list in the same order.
      	PropertyDescription mergedProperties[] = new PropertyDescription[existingProperties.length + propertyList.length];

        //append hierarchical superior properties
        System.arraycopy(existingProperties,0,mergedProperties,0,
                         existingProperties.length);
        //append properties of element itself
      	System.arraycopy(propertyList,0,mergedProperties,existingProperties.length,
                         propertyList.length);
        //add References from superior elements
		ReferenceDescription existingReferences[] = EffectGroupSuperordinateElem.elementTypeDescription().getReferenceList();
        // No own references are added, so the parent's references carry over unchanged.
        ReferenceDescription mergedReferences[] = new ReferenceDescription[existingReferences.length + referenceList.length];
        //append hierarchical superior references
        System.arraycopy(existingReferences,0,mergedReferences,0,
                         existingReferences.length);
        //append references of element itself
      	System.arraycopy(referenceList,0,mergedReferences,existingReferences.length,
                         referenceList.length);

        //add ChildGroups from superior elements
		ChildGroupDescription existingChildGroups[] = EffectGroupSuperordinateElem.elementTypeDescription().getChildGroupList();
  	    // The expected size subtracts the overrides. With 6 inherited groups: 6 + 2 - 2 = 6. That
  	    // still matches CHILD_GROUPS_COUNT, and subordinateControls stays at index 5.
  	    List mergedChildGroups = AbstractDsElement.copyFeatureList(
            existingChildGroups,
            childGroupList,
	        overwrittenChildGroupIndexList,
            existingChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length
        );

      	// The target array is sized to the same count passed to copyFeatureList, 6 in the case
      	// above, so the result keeps the same length.
      	ChildGroupDescription mergedChildGroupArray[] = (ChildGroupDescription[])
      		mergedChildGroups.toArray(new ChildGroupDescription[existingChildGroups.length + childGroupList.length -
                      									    overwrittenChildGroupIndexList.length]);
        // The description is assigned only after the merge succeeds, so a failed build leaves it
        // null for a later retry.
        elementTypeDescription =
		AbstractDsElement.elementServices.createElementTypeDescription(
                                mergedProperties,
                                mergedReferences,
                                mergedChildGroupArray,
			    commandInfos,
	                Discipline.FIRE,
                                ElementCategory.EFFECT_GROUP,
                                "EffectGroupTechnicalCmsiElem",
                                false,
			35);
    }
    //</static>

    //<concrete>
	/**
	 * May be called only internally, not by the user.
	 */
	private void initArrays() {
		// The sizes equal the parent's, because overriding two child groups adds no new slots.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		initDerivedPropertiesArrays();
	}

	/**
	 * Returns the ElementTypeDescription for this element type. It contains the features of the element.
	 * <br>
	 * (see static elementTypeDescription()!)
	 * @return ElementTypeDescription specific to "this" type of element.
	 * @see #elementTypeDescription()
	 */
	public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
	}
	/**
	 * Returns the static ElementTypeDescription for this element type. It contains the features of the element.
	 * <br>
	 * (see getElementTypeDescription()!)
	 * @return ElementTypeDescription specific to "this" type of element.
	 * @see #getElementTypeDescription()
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// The description is built lazily without locking. A concurrent first access may build it
		// twice, and the last assignment wins.
		if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
	}

	private static final int INT_PROPERTIES_COUNT = 10;
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
	private static final int OBJECT_PROPERTIES_COUNT = 10;
	private static final int CHILD_GROUPS_COUNT = 6;
	private static ElementTypeDescription elementTypeDescription = null;

    /**
     * The list includes EffectGroupSuperordinateElem, unlike the parent's list, because that class
     * is now an ancestor.
     */
    private static final String[] superElements = {
                                                      "EffectGroupTechnicalCmsiElem",
                                                      "ApplicationObjectInterface",
                                                      "BACnetIntrinsicReportingInterface",
                                                      "BACnetLifeSafetyInterface",
                                                      "BACnetLifeSafetyZoneInterface",
                                                      "BACnetStructuredViewInterface",
                                                      "ConfigurationAppendixableInterface",
                                                      "EffectGroupProtectionElem",
                                                      "EffectGroupSuperordinateElem",
                                                      "EposElement",
                                                      "FC20Element",
                                                      "ReferenceableInterface",
                                                      };

	/**
	 * Returns the DS elements from which this DS element is derived.
	 *
	 * @return A copy of all element types from which this element type is derived.
	 */
    public String[] getSuperElements() {
		// The caller gets a new array, so changes to it leave the shared list unchanged.
		String arrayToReturn[] = new String[ superElements.length ];
 	    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}
  //</concrete>

  /**
   * Requests that can be sent to the {@link com.siemens.fsp.f20.mdgen.EffectGroupTechnicalCmsiElem} element.
   */
  public interface Commands  extends EffectGroupSuperordinateElem.Commands {
  }// interface Commands

  // Lazily loaded DsElement class used for the child group descriptions
  static Class dsElementClass;

  /**
   * A missing class becomes an Error, because the child group descriptions cannot be built without
   * it.
   */
  static Class loadClass(String className) {
      try {
          return Class.forName(className);
      } catch(ClassNotFoundException cnfe) {
          throw new NoClassDefFoundError(cnfe.getMessage());
      }
  }

}
