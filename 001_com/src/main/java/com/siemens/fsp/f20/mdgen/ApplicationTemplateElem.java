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
 * Element for an ApplTemplate body: the items of an ApplTemplate body hang below ApplTemplateElem.
 * <p>
 * Contains all the items which belong to a template.
 * </p>
 * 
 * @see			ConfigurationAppendixableInterface
 * @see			ReferenceableInterface
 * @see			FC20Element

**/
public class ApplicationTemplateElem extends FC20Element {

	// Information about the number of properties/references as well as super-elments 
 	private static final int INT_PROPERTIES_COUNT = 3; 
	/**
	 * These counts size the feature arrays in initArrays and must match the slots the inherited
	 * and own descriptions address.
	 */
	private static final int LONG_PROPERTIES_COUNT = 1;  
	private static final int OBJECT_PROPERTIES_COUNT = 6; 
    /**
     * Three child-group slots are allocated; the items group uses slot 2, so this count must stay
     * above that index.
     */
    private static final int CHILD_GROUPS_COUNT = 3;
    
	// Identification of the child groups
	protected static final int childGroup_applicationTemplateItems = 2;


	// A list of the generic elements from which this subtree is inherited
	private static final String[] superElements = {
	  	"ApplicationTemplateElem", 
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
  protected ApplicationTemplateElem (DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    // Builds the shared description once, before the other constructors size arrays or set values.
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
  	public ApplicationTemplateElem (Map propertiesAndReferences) 
    	throws QuickletException 
  	{
    	// The arrays must exist before setFields writes into them.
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
  public ApplicationTemplateElem (DecodeData buffer)
    throws QuickletException  
  {
    // The arrays must exist before decode fills them.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

	
  public ApplicationTemplateElem () throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /**
   * Appends one child group to the inherited FC20Element description and keeps the parent entries
   * first so their indices do not move.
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
    // Members may be any FC20Element, from 0 to 1024 of them, in indexed slot 2.
    childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription (
        "applicationTemplateItems",
        com.siemens.fsp.epos.tl.FeatureCategory.CONFIG,
        "FC20Element",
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
    // With no properties of its own, the merged list is a copy of the parent list.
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
    // The parent groups stay first, and the items group is appended after them.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription [fatherChildGroups.length + childGroupList.length];
    System.arraycopy (fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy (childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // Unlike the container, this description uses Discipline.FIRE; it also uses top-level element
    // id 13.
    elementTypeDescription =
    AbstractDsElement.elementServices.createElementTypeDescription(
      newPropertyList,
      newReferenceList,
      newChildGroupList,
      commandInfos,
      com.siemens.fsp.epos.tl.Discipline.FIRE,
      com.siemens.fsp.epos.tl.ElementCategory.UNDEFINED,
      "ApplicationTemplateElem",
      false /* isFeatureParent */,
      13 /* topLevelElementId */);
  }

  /**
   * Allocates per-instance storage that must exist before any field is set or decoded.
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
    return elementTypeDescription;
  }
	
  /**
   * Returns information about the element type. 
   * @return element type description
  **/
  public static ElementTypeDescription elementTypeDescription()
  {
    // The static accessor may be called before any instance exists, so it builds the description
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
    // Returns a copy so the shared static list stays unchanged.
    String[] arrayToReturn = new String [ApplicationTemplateElem.superElements.length];
    System.arraycopy (ApplicationTemplateElem.superElements, 0, arrayToReturn, 0, ApplicationTemplateElem.superElements.length);
    return arrayToReturn;
  }

  /**
   * @return array of all application template items <code>FC20Element (0..n)</code>
   */
  public FC20Element[] getApplicationTemplateItems() 
  {
    // Reads child-group slot 2 into an FC20Element array.
    return (FC20Element[])this.featureArray.childGroupList.toArray (new FC20Element[0], childGroup_applicationTemplateItems);
  }


  /**
   * adds to the application template items list
   * @param   applicationTemplateItem new application template item for this template 
   * @return  index where applicationTemplateItem got added
   * @exception ClassCastException if value does not correspond to the type that is specified in MDT
   * @exception IllegalArgumentException 
   * @exception NotInConfigurationModeException 
   */
  public int addToApplicationTemplateItems(FC20Element applicationTemplateItem) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
  {
    return addChild (applicationTemplateItem, elementTypeDescription().getChildGroupDescription (ApplicationTemplateElem.childGroup_applicationTemplateItems));
  }

  /**
   * removes from the application template items list
   * @param   applicationTemplateItem item to be removed from the application template items list
   * @return  index where applicationTemplateItem got removed
   * @exception ClassCastException if value does not correspond to the type that is specified in MDT
   * @exception IllegalArgumentException 
   * @exception NotInConfigurationModeException 
   **/
  public int removeFromApplicationTemplateItems(FC20Element applicationTemplateItem)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
  {
    return removeChild (applicationTemplateItem, elementTypeDescription().getChildGroupDescription (ApplicationTemplateElem.childGroup_applicationTemplateItems));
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
