package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * FC20Element that holds the <code>ApplicationTemplateElem</code> children.
 * 
 * The container element is at once a ConfigurationAppendixableInterface to fit
 * within the hierarchical configuration structure.
 * <p>
 * The container is only a wrapper, it has no extra properties.
 * </p>
 * 
 * @see		ApplicationTemplateElem
 * @see		ConfigurationAppendixableInterface
 * @see		FC20Element
**/
public class ApplicationTemplateContainerElem extends FC20Element {

	// Information about the number of properties/references as well as super-elments 
	private static final int INT_PROPERTIES_COUNT = 3; 
	/**
	 * These counts size the feature arrays in initArrays, so they must match the slots the
	 * inherited and own descriptions address.
	 */
	private static final int LONG_PROPERTIES_COUNT = 1;  
	private static final int OBJECT_PROPERTIES_COUNT = 6; 
	/**
	 * Three child-group slots are allocated; the container's own group uses slot 2, so this count
	 * must stay above that index.
	 */
	private static final int CHILD_GROUPS_COUNT = 3;
	

	// Identification of the child groups
	protected static final int childGroup_applicationTemplates = 2;

	// A list of the generic elements from which this subtree is inherited
	private static final String[] superElements = {
	  	"ApplicationTemplateContainerElem", 
		"ApplicationObjectInterface", 
		"ConfigurationAppendixableInterface", 
		"EposElement", 
		"FC20Element", 
		"ReferenceableInterface",
		};

  /**
   * Built lazily by the first constructor or static accessor and then shared by every instance;
   * the null check is not synchronized.
   */
  private static ElementTypeDescription elementTypeDescription = null;
  // Cached DsElement class used for the child group description
  static Class dsElementClass;

  /**
   * Constructor.
   *
   * @param dsElementInitializerObject initializer object containing information about property map and child group map to build the element
   */
  protected ApplicationTemplateContainerElem (DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    // Builds the shared description once, before the other constructors size arrays or decode
    // fields.
    if (elementTypeDescription == null) {
    	createElementTypeDescription();
    }
  }


  /**
   * Constructor.
   * This constructor instantiates this element and sets all property values as contained in the parameter map.
   *
   * @param    propertiesAndReferences contains the property values and references for the new element
   * @exception QuickletException in case the setting of the map fails
   **/
  	public ApplicationTemplateContainerElem (Map propertiesAndReferences) 
    	throws QuickletException 
  	{
    	// The arrays must exist before setFields writes values into them.
    	this(AbstractDsElement.dsElementInitializerObject);
    	initArrays();
    	setFields(propertiesAndReferences);
  	}

	
  /**
   * Constructor.
   * Creates and builds element based on a populated DecodeData structure.
   * @param buffer the code/decode buffer that shall be decoden into this element
   * @exception QuickletException if decoding goes wrong
   */
  public ApplicationTemplateContainerElem (DecodeData buffer)
    throws QuickletException  
  {
    // The arrays must exist before decode fills them from the buffer.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

	
  public ApplicationTemplateContainerElem () throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /**
   * Combines the inherited FC20Element description with this element's single child group. The
   * inherited entries come first, so indices already used by the parent stay valid.
   */
  private static void createElementTypeDescription (
  )
  {
    // The properties specific for this element
    PropertyDescription[] propertyList = new PropertyDescription[0];

    // The references specific for this element
    ReferenceDescription[] referenceList = new ReferenceDescription[0];

    // The child groups specific for this element
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
    // Allows 0 to 1024 ApplicationTemplateElem children in indexed slot 2. The class reference is
    // loaded once and cached in dsElementClass.
    childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription (
        "applicationTemplates",
        com.siemens.fsp.epos.tl.FeatureCategory.CONFIG,
        "ApplicationTemplateElem",
        true /* isFeatureChildGroup */, 0 /* minNbrOfMembers */, 1024 /* maxNbrOfMembers */,
        true /* isIndexedGroup */,
        2 /* index */, 11,
        dsElementClass == null ? (dsElementClass = loadClass ("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
        , AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // Compile command info
    CommandInfo[] commandInfos = new CommandInfo[] {
          CommandPoolImpl.rqSetCustomerText};

    // Fetch all inherated information and merge this with the features specific information (derived class extended)

    // Properties
    PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
    // With no properties of its own, the merged list is just a copy of the parent list, for
    // example 5 parent entries give 5 entries here.
    PropertyDescription[] newPropertyList = new PropertyDescription [fatherProperties.length + propertyList.length];
    System.arraycopy (fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy (propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

    // References
    ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription [fatherReferences.length + referenceList.length];
    System.arraycopy (fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy (referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    // Child groups
    ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
    // The parent groups come first, so the applicationTemplates group is appended after them.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription [fatherChildGroups.length + childGroupList.length];
    System.arraycopy (fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy (childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // The result is shared for the whole class, using Discipline.ALL and top-level element id 13.
    elementTypeDescription =
    AbstractDsElement.elementServices.createElementTypeDescription(
      newPropertyList,
      newReferenceList,
      newChildGroupList,
      commandInfos,
      com.siemens.fsp.epos.tl.Discipline.ALL,
      com.siemens.fsp.epos.tl.ElementCategory.UNDEFINED,
      "ApplicationTemplateContainerElem",
      false /* isFeatureParent */,
      13 /* topLevelElementId */);
  }

  /**
   * Allocates the per-instance storage that the element's descriptions index into. It must run
   * before any field is set or decoded.
   */
  private void initArrays ()
  {
    this.featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    this.featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    this.featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    // initDerivedPropertiesArrays relies on the arrays allocated above, so it has to stay last.
    this.featureArray.childGroupList = super.createList (CHILD_GROUPS_COUNT);

    // Must be called at last!
    this.initDerivedPropertiesArrays();
  }
	
  /**
   * Returns information about the element type. 
   * @return element type description
  **/
  public ElementTypeDescription getElementTypeDescription()
  {
    // This can return null only if no instance has been built and the static accessor has not yet
    // been called; every constructor builds the description first.
    return elementTypeDescription;
  }
	
  /**
   * Returns information about the element type. 
   * @return element type description
  **/
  public static ElementTypeDescription elementTypeDescription()
  {
    // The static accessor may be reached before any instance exists, so it builds the description
    // on demand.
    if (elementTypeDescription == null) {
    	createElementTypeDescription();
    }
    return elementTypeDescription;
  }
	
  /**
   * Tells the super elements (base classes)
   * @return a list of names of super elements (the declaration information is given in MDT)
   */
  public String[]	getSuperElements() 
  {
    // Returns a copy so callers cannot change the shared static list.
    String[] arrayToReturn = new String [ApplicationTemplateContainerElem.superElements.length];
    System.arraycopy (ApplicationTemplateContainerElem.superElements, 0, arrayToReturn, 0, ApplicationTemplateContainerElem.superElements.length);
    return arrayToReturn;
  }

  /**
   * @return array of all application templates (<code>ApplicationTemplateElem (0..n)</code>)
   */
  public ApplicationTemplateElem[]	getApplicationTemplates() 
  {
    // Reads child-group slot 2; the empty typed array sets the element type of the array that is
    // returned.
    return (ApplicationTemplateElem[])this.featureArray.childGroupList.toArray (new ApplicationTemplateElem[0], childGroup_applicationTemplates);
  }

  /**
   * adds to the applicationTemplates list
   * @param   applicationTemplate new applicationTemplate for this container. 
   * @return  index where applicationTemplate got added
   * @exception ClassCastException if value does not correspond to the type that is specified in MDT
   * @exception IllegalArgumentException 
   * @exception NotInConfigurationModeException 
   */
  public int addToApplicationTemplates(ApplicationTemplateElem applicationTemplate) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
  {
    // Uses the static accessor, so the description is built even if none existed yet.
    return addChild (applicationTemplate, elementTypeDescription().getChildGroupDescription (ApplicationTemplateContainerElem.childGroup_applicationTemplates));
  }

  /**
   * removes from the applicationTemplates list
   * @param   applicationTemplate applicationTemplate to be removed from the applicationTemplates list
   * @return  index where applicationTemplate got removed
   * @exception ClassCastException if value does not correspond to the type that is specified in MDT
   * @exception IllegalArgumentException 
   * @exception NotInConfigurationModeException 
   **/
  public int removeFromApplicationTemplates(com.siemens.fsp.f20.mdgen.ApplicationTemplateElem applicationTemplate)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
  {
    return removeChild (applicationTemplate, elementTypeDescription().getChildGroupDescription(ApplicationTemplateContainerElem.childGroup_applicationTemplates));
  }

  /**
   * Turns a missing class into an Error, because the description cannot be built without it.
   */
  static Class loadClass (String p_className) 
  {
    try {
        return Class.forName (p_className);
    } 
    catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
    }
  }
	
  /**
   * The commands of this element
   */
   public interface Commands extends com.siemens.fsp.f20.mdgen.FC20Element.Commands
   {
   }
}
