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
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Effect group that holds supervised and not supervised protection output effects and subordinate controls.
 * <p>
 * derived from: {@link com.siemens.fsp.f20.mdgen.EffectGroupProtectionElem}
 * @see com.siemens.fsp.f20.mdgen.ChannelLogOutputProtectionNotSupervisedElem
 * @see com.siemens.fsp.f20.mdgen.ChannelLogOutputProtectionSupervisedElem
 * @see com.siemens.fsp.f20.mdgen.EffectSubordinateControlElem
 */
public abstract  class EffectGroupSuperordinateElem extends EffectGroupProtectionElem {

  /**
   * This form supports two purposes:
   * <ul>
   *  <li>Accepts a elementDescription for creating user direct inherited elements("inheritance by interface" and "inheritance by element").</li>
   *  <li>Allows the initializing of superclass features from the call of superclass's most detailed constructor in a class that is derived from the class that is inherited.</li>
   * </ul>
   *
   * @param dsElementInitializerObject Describes the element to be created. See {@link com.siemens.fsp.f20.mdgen.AbstractDsElement}
   */
  protected EffectGroupSuperordinateElem(DsElementInitializerObject dsElementInitializerObject) {
      // The subclass constructor runs after the superclass has finished, so this builds this
      // class's own static description only on first use; later instances find it set and skip the
      // rebuild.
      super(dsElementInitializerObject);
      if (elementTypeDescription == null) {
          createElementTypeDescription();
      }
  }

	/**
	 * Constructs an EffectGroupSuperordinateElem element with property values depending on the parameter.
	 *
	 * @param propertiesAndReferences The given Map must contain the initial feature values, whereby a
	 * PropertyDescription or a ReferenceDescription is used as key and the corresponding feature value is given
	 * as value.
	 * @throws QuickletException Will be thrown if the given mapping could not be mapped to the properties
	 * or references of the parameterization group.
	 */
	public EffectGroupSuperordinateElem(Map propertiesAndReferences) throws QuickletException {
        // Every public constructor routes through the protected one with the shared initializer,
        // so the description exists before the feature arrays are sized and filled.
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays must be allocated before setFields writes into them; calling setFields first
        // would find no storage for the values.
        initArrays();
        setFields(propertiesAndReferences);
	}

	/**
	 * Constructs an EffectGroupSuperordinateElem element.
	 * @param buffer The element data that should be used for initialization.
	 * @throws QuickletException Will be thrown if the given data could not be read correctly.
	 */
	public EffectGroupSuperordinateElem(DecodeData buffer) throws QuickletException {
          this(AbstractDsElement.dsElementInitializerObject);
          //call codec
          initArrays();
          // Decoding fills the arrays that initArrays just created, so the two calls must stay in
          // this order.
          decode(buffer);
	}

	/**
	 * Constructs a EffectGroupSuperordinateElem element.
     */
	public EffectGroupSuperordinateElem() throws QuickletException {
          // A plain instance gets default-valued arrays and empty child groups and no feature
          // values.
          this(AbstractDsElement.dsElementInitializerObject);
          initArrays();
	}

  //<static>
	private static void createElementTypeDescription() {
		// Properties dieses Elements
    	PropertyDescription[] propertyList =
    		new PropertyDescription[0];
		// Referenzen zwischen diesem Feature und anderen DS-Elementen
    	ReferenceDescription[] referenceList =
       		new ReferenceDescription[0];
		// ChildGroups, die direkt in diesem Feature definiert werden.
    	ChildGroupDescription[] childGroupList =
      		new ChildGroupDescription[3];
		// The index argument 3 has to match childGroup_effectsNotSupervised, because the accessors
		// and add/remove methods look the group up by that constant. Indices 0 to 2 are left to
		// the child groups inherited from EffectGroupProtectionElem. Each group here allows from 0
		// to 1024 children.
		childGroupList[0] =
		AbstractDsElement.elementServices.createChildGroupDescription("effectsNotSupervised",
			FeatureCategory.CONFIG,
			"ChannelLogOutputProtectionNotSupervisedElem",
	        true,
			0,
			1024,
			true,
			3,
			29,
			dsElementClass==null ? dsElementClass=loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

		// The index 4 matches childGroup_effectsSupervised. It follows directly after the
		// not-supervised group so that the merged list stays dense.
		childGroupList[1] =
		AbstractDsElement.elementServices.createChildGroupDescription("effectsSupervised",
			FeatureCategory.CONFIG,
			"ChannelLogOutputProtectionSupervisedElem",
	        true,
			0,
			1024,
			true,
			4,
			30,
			dsElementClass==null ? dsElementClass=loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

		// The index 5 matches childGroup_subordinateControls and is the last slot counted by
		// CHILD_GROUPS_COUNT = 6.
		childGroupList[2] =
		AbstractDsElement.elementServices.createChildGroupDescription("subordinateControls",
			FeatureCategory.CONFIG,
			"EffectSubordinateControlElem",
	        true,
			0,
			1024,
			true,
			5,
			31,
			dsElementClass==null ? dsElementClass=loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

		// Commands, für die das Element der Container ist.
		CommandInfo[] commandInfos =
		{ CommandPoolImpl.rqSetCustomerText };
		//add Properties from superior elements
		PropertyDescription existingProperties[] = EffectGroupProtectionElem.elementTypeDescription().getPropertyList();
      	// The parent's features come first, so the positions that inherited code relies on stay
      	// unchanged. This element adds no properties, so the merged array is a plain copy of the
      	// parent's list.
      	PropertyDescription mergedProperties[] = new PropertyDescription[existingProperties.length + propertyList.length];

        //append hierarchical superior properties
        System.arraycopy(existingProperties,0,mergedProperties,0,
                         existingProperties.length);
        //append properties of element itself
      	System.arraycopy(propertyList,0,mergedProperties,existingProperties.length,
                         propertyList.length);
        //add References from superior elements
		ReferenceDescription existingReferences[] = EffectGroupProtectionElem.elementTypeDescription().getReferenceList();
        // References are merged the same way. With no local references, the result has the same
        // length as the parent's list.
        ReferenceDescription mergedReferences[] = new ReferenceDescription[existingReferences.length + referenceList.length];
        //append hierarchical superior references
        System.arraycopy(existingReferences,0,mergedReferences,0,
                         existingReferences.length);
        //append references of element itself
      	System.arraycopy(referenceList,0,mergedReferences,existingReferences.length,
                         referenceList.length);

        //add ChildGroups from superior elements
		ChildGroupDescription existingChildGroups[] = EffectGroupProtectionElem.elementTypeDescription().getChildGroupList();
      	// This is a pure append with no overrides. If the parent has 3 groups, 3 + 3 = 6, which
      	// matches CHILD_GROUPS_COUNT, and the local groups land at indices 3, 4 and 5.
      	ChildGroupDescription mergedChildGroups[] = new ChildGroupDescription[existingChildGroups.length + childGroupList.length];
        //append hierarchical superior ChildGroups
      	System.arraycopy(existingChildGroups,0,mergedChildGroups,0,
                         existingChildGroups.length);
        //append ChildGroups of element itself
      	System.arraycopy(childGroupList,0,mergedChildGroups,existingChildGroups.length,
                         childGroupList.length);

        // The description is assigned only once the whole merge has finished. Any failure before
        // this point leaves the field null, so the next caller tries the build again.
        elementTypeDescription =
		AbstractDsElement.elementServices.createElementTypeDescription(
                                mergedProperties,
                                mergedReferences,
                                mergedChildGroups,
			    commandInfos,
	                Discipline.FIRE,
                                ElementCategory.EFFECT_GROUP,
                                "EffectGroupSuperordinateElem",
                                false,
			33);
    }
    //</static>

    //<concrete>
	/**
	 * May be called only internally, not by the user.
	 */
	private void initArrays() {
		// The array sizes are fixed per type and must cover every feature index used by this type
		// and its ancestors. Too small a size causes index errors during setFields or decode.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		// Six slots are reserved, three inherited and three declared here, and they are addressed
		// by the childGroup_* index constants.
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
        // This returns the static field without building it. A constructor always fills that field
        // first, so it is set on any existing instance.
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
		// The description is built lazily on first static access. There is no synchronization, so
		// concurrent first calls may each build it, and the last assignment wins.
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
     * The element's own type name is listed first, followed by its ancestors and interfaces in
     * alphabetical order.
     */
    private static final String[] superElements = {
                                                      "EffectGroupSuperordinateElem",
                                                      "ApplicationObjectInterface",
                                                      "BACnetIntrinsicReportingInterface",
                                                      "BACnetLifeSafetyInterface",
                                                      "BACnetLifeSafetyZoneInterface",
                                                      "BACnetStructuredViewInterface",
                                                      "ConfigurationAppendixableInterface",
                                                      "EffectGroupProtectionElem",
                                                      "EposElement",
                                                      "FC20Element",
                                                      "ReferenceableInterface",
                                                      };
    /**
     * These values have to stay in step with the index arguments passed in
     * createElementTypeDescription and with any subclass that overrides these groups.
     */
    protected static final int childGroup_effectsNotSupervised = 3;
    protected static final int childGroup_effectsSupervised = 4;
    protected static final int childGroup_subordinateControls = 5;

	/**
	 * Returns the DS elements from which this DS element is derived.
	 *
	 * @return A copy of all element types from which this element type is derived.
	 */
    public String[] getSuperElements() {
		// The caller gets a new array, so changes to it cannot alter the shared static list.
		String arrayToReturn[] = new String[ superElements.length ];
 	    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/**
	 * Returns all {@link com.siemens.fsp.f20.mdgen.ChannelLogOutputProtectionNotSupervisedElem} elements, that are linked to this element.
	 *
	 * @return The array of linked {@link com.siemens.fsp.f20.mdgen.ChannelLogOutputProtectionNotSupervisedElem} elements.
	*/
    public ChannelLogOutputProtectionNotSupervisedElem[] getEffectsNotSupervised() {
		// The empty typed array only sets the element type of the result. An empty group gives a
		// zero-length array.
		return (ChannelLogOutputProtectionNotSupervisedElem[])featureArray.childGroupList.toArray(
			new ChannelLogOutputProtectionNotSupervisedElem[0], childGroup_effectsNotSupervised);
    }

	/**
	 * Returns all {@link com.siemens.fsp.f20.mdgen.ChannelLogOutputProtectionSupervisedElem} elements, that are linked to this element.
	 *
	 * @return The array of linked {@link com.siemens.fsp.f20.mdgen.ChannelLogOutputProtectionSupervisedElem} elements.
	*/
    public ChannelLogOutputProtectionSupervisedElem[] getEffectsSupervised() {
		return (ChannelLogOutputProtectionSupervisedElem[])featureArray.childGroupList.toArray(
			new ChannelLogOutputProtectionSupervisedElem[0], childGroup_effectsSupervised);
    }

	/**
	 * Returns all {@link com.siemens.fsp.f20.mdgen.EffectSubordinateControlElem} elements, that are linked to this element.
	 *
	 * @return The array of linked {@link com.siemens.fsp.f20.mdgen.EffectSubordinateControlElem} elements.
	*/
    public EffectSubordinateControlElem[] getSubordinateControls() {
		return (EffectSubordinateControlElem[])featureArray.childGroupList.toArray(
			new EffectSubordinateControlElem[0], childGroup_subordinateControls);
    }
  //</concrete>

    //<implementations>

    /**
     * Links the given element as child of this element in the effectsNotSupervised child group.
     * @param child DS element which is to be linked as child of this element.
     * @return The result of adding <code>child</code> to the child group.
     * @throws ClassCastException if <code>child</code> is not allowed to be added to this child group.
     * @throws IllegalArgumentException if <code>child</code> is not accepted.
     * @throws NotInConfigurationModeException if this element is not in configuration mode.
     * @see #removeFromEffectsNotSupervised
     */
    public int addToEffectsNotSupervised(ChannelLogOutputProtectionNotSupervisedElem child)
                         throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The static accessor builds the description if needed, so the lookup also works during a
        // partly finished static setup.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_effectsNotSupervised));
    }

	/**
	 * Unlinks a {@link com.siemens.fsp.f20.mdgen.ChannelLogOutputProtectionNotSupervisedElem} from the effectsNotSupervised child group of this element.
	 * <br><strong>Please note:</strong> Consider {@link #getEffectsNotSupervised()} for an overview of all existing links.
	 *
	 * @param child The {@link com.siemens.fsp.f20.mdgen.ChannelLogOutputProtectionNotSupervisedElem} that is linked to this element.
  	 * @return The result of removing <code>child</code> from the child group.
	 * @throws ClassCastException if <code>child</code> does not fit this child group.
	 * @throws IllegalArgumentException if <code>child</code> is not accepted.
     * @throws NotInConfigurationModeException if this element is not in configuration mode.
	 */
    public int removeFromEffectsNotSupervised(ChannelLogOutputProtectionNotSupervisedElem child)
                         throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Removal uses the same group description as adding does, so both checks enforce the same
        // child type and configuration-mode rule.
        return  removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_effectsNotSupervised));
    }

    /**
     * Links the given element as child of this element in the effectsSupervised child group.
     * @param child DS element which is to be linked as child of this element.
     * @return The result of adding <code>child</code> to the child group.
     * @throws ClassCastException if <code>child</code> is not allowed to be added to this child group.
     * @throws IllegalArgumentException if <code>child</code> is not accepted.
     * @throws NotInConfigurationModeException if this element is not in configuration mode.
     * @see #removeFromEffectsSupervised
     */
    public int addToEffectsSupervised(ChannelLogOutputProtectionSupervisedElem child)
                         throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_effectsSupervised));
    }

	/**
	 * Unlinks a {@link com.siemens.fsp.f20.mdgen.ChannelLogOutputProtectionSupervisedElem} from the effectsSupervised child group of this element.
	 * <br><strong>Please note:</strong> Consider {@link #getEffectsSupervised()} for an overview of all existing links.
	 *
	 * @param child The {@link com.siemens.fsp.f20.mdgen.ChannelLogOutputProtectionSupervisedElem} that is linked to this element.
  	 * @return The result of removing <code>child</code> from the child group.
	 * @throws ClassCastException if <code>child</code> does not fit this child group.
	 * @throws IllegalArgumentException if <code>child</code> is not accepted.
     * @throws NotInConfigurationModeException if this element is not in configuration mode.
	 */
    public int removeFromEffectsSupervised(ChannelLogOutputProtectionSupervisedElem child)
                         throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return  removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_effectsSupervised));
    }

    /**
     * Links the given element as child of this element in the subordinateControls child group.
     * @param child DS element which is to be linked as child of this element.
     * @return The result of adding <code>child</code> to the child group.
     * @throws ClassCastException if <code>child</code> is not allowed to be added to this child group.
     * @throws IllegalArgumentException if <code>child</code> is not accepted.
     * @throws NotInConfigurationModeException if this element is not in configuration mode.
     * @see #removeFromSubordinateControls
     */
    public int addToSubordinateControls(EffectSubordinateControlElem child)
                         throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_subordinateControls));
    }

	/**
	 * Unlinks a {@link com.siemens.fsp.f20.mdgen.EffectSubordinateControlElem} from the subordinateControls child group of this element.
	 * <br><strong>Please note:</strong> Consider {@link #getSubordinateControls()} for an overview of all existing links.
	 *
	 * @param child The {@link com.siemens.fsp.f20.mdgen.EffectSubordinateControlElem} that is linked to this element.
  	 * @return The result of removing <code>child</code> from the child group.
	 * @throws ClassCastException if <code>child</code> does not fit this child group.
	 * @throws IllegalArgumentException if <code>child</code> is not accepted.
     * @throws NotInConfigurationModeException if this element is not in configuration mode.
	 */
    public int removeFromSubordinateControls(EffectSubordinateControlElem child)
                         throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return  removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_subordinateControls));
    }
    //</implementations>

  /**
   * Requests that can be sent to the {@link com.siemens.fsp.f20.mdgen.EffectGroupSuperordinateElem} element.
   */
  public interface Commands  extends EffectGroupProtectionElem.Commands {
  }// interface Commands

  // Lazily loaded DsElement class used for the child group descriptions
  static Class dsElementClass;

  /**
   * A missing class is rethrown as an Error, because the description cannot be built without it
   * and the callers declare no checked exception.
   */
  static Class loadClass(String className) {
      try {
          return Class.forName(className);
      } catch(ClassNotFoundException cnfe) {
          throw new NoClassDefFoundError(cnfe.getMessage());
      }
  }
}
