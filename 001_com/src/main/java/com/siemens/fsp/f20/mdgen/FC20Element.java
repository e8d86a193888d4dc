package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * Abstract class for the DsElementBase "FC20Element".
 * <br/>Its functionality is only available via one of its derived classes.
 **/
public abstract class FC20Element extends EposElement
 implements ApplicationObjectInterface, ReferenceableInterface, ConfigurationAppendixableInterface 
{
    /**
     * Sizes the int feature array; index 2 holds templateId, so indices below it are left for the
     * ancestor classes' int properties.
     */
    private static final int INT_PROPERTIES_COUNT        = 3;
    // position of "templateId" property (index in feature array)
    protected static final int INT_templateId              = 2;

    // length of array for long properties 
    private static final int LONG_PROPERTIES_COUNT       = 1;


    /**
     * Sizes the object feature array; indices 3 to 5 are this class's, and lower indices are left
     * for the ancestor classes' object properties.
     */
    private static final int OBJECT_PROPERTIES_COUNT     = 6;
    // position of "applicationObject" property (index in feature array)
    protected static final int OBJECT_applicationObject    = 3;
    // position of "note" property (index in feature array)
    protected static final int OBJECT_note                 = 4;
    // position of "templateType" property (index in feature array)
    protected static final int OBJECT_templateType         = 5;

    /**
     * Sizes the child group list; the two groups sit at positions 0 and 1, matching the order of
     * childGroupList in createElementTypeDescription.
     */
    private static final int CHILD_GROUPS_COUNT          = 2;
    // Positions of childgroups in the feature array
    protected static final int childGroup_configurationAppendix   = 0; // "configurationAppendix"
    /**
     * The add and remove methods pass these same positions to getChildGroupDescription, so
     * renumbering here means renumbering those calls too.
     */
    protected static final int childGroup_legacyInfo   = 1; // "legacyInfo"

    /**
     * The first entry is this class's own name and the rest are the names of its supertypes;
     * getSuperElements hands out only copies, so this array never changes.
     */
    private static final String[] superElements = {"FC20Element", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "ReferenceableInterface"};

    /**
     * This is built once, on first use by a constructor or by elementTypeDescription(). The null
     * check and the assignment are not synchronized, so two threads starting at once can both
     * build it.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    // lazily loaded classes used in the property and child group descriptions
    static Class stringClass;
    /**
     * These are cached so that Class.forName runs at most once per class name, unless two threads
     * race on the first load.
     */
    static Class templateTypeEnumClass;
    static Class dsElementClass;
     
// ******************************************************************************************************************

  /**
   * Constructor used by the other constructors and by derived classes;
   * creates the element type description if it does not exist yet.
   */

 protected FC20Element(DsElementInitializerObject dsElementInitializerObject) {
     // The superclass constructor runs first, so the ancestors' type descriptions exist before
     // this one copies their lists.
     super(dsElementInitializerObject);
     if (elementTypeDescription == null) {
         // Only the first construction builds the shared description; later instances reuse it.
         createElementTypeDescription();
     }
 }
 /**
 * Constructor to create an object of this class
 * using a map containing the property and reference values.
 * @param propertiesAndReferences Contains the values of the properties and references, keyed by their names.
 * @throws QuickletException if the fields cannot be set from the given values
 */
 public FC20Element(Map propertiesAndReferences) throws QuickletException {
     // initArrays must run before setFields, or the values would be written into arrays that are
     // about to be replaced.
     this(AbstractDsElement.dsElementInitializerObject);
     initArrays();
     setFields(propertiesAndReferences);
 }
 /** Constructor to create objects of the class
 * using a given <code>byte</code> buffer.
 *@exception QuickletException if an error occurs during decoding of a <code>DsElement</code> or a subclass of
 **/

 public FC20Element(DecodeData buffer) throws QuickletException {
     // Decoding fills the arrays that initArrays has just sized, so these two calls must stay in
     // this order.
     this(AbstractDsElement.dsElementInitializerObject);
     initArrays();
     decode(buffer);
 }

 /** Constructor to create objects of the class
 * using default values.
 **/

 public FC20Element() throws QuickletException {
     // Leaves every field at its default, with templateId set to 1 by initDerivedPropertiesArrays.
     this(AbstractDsElement.dsElementInitializerObject);
     initArrays();
 }

// ******************************************************************************************************************

 private static void createElementTypeDescription() {
     // Three entries, sized by INT_PROPERTIES_COUNT, match the three local properties: note,
     // templateId and templateType.
     PropertyDescription[] propertyList = new PropertyDescription[INT_PROPERTIES_COUNT];
     // This class adds no references of its own; the ancestors' references are still copied in
     // below.
     ReferenceDescription[] referenceList = new ReferenceDescription[0];
     ChildGroupDescription[] childGroupList = new ChildGroupDescription[CHILD_GROUPS_COUNT];

         // A RuntimeException while building the descriptions is logged and rethrown, so the class
         // cannot be used with a half-built description.
         try {
             
 // The number 6 is this property's position in the merged property list, and setNote indexes
 // getPropertyList()[6] with it. Changing one without the other breaks persistence.
 propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("note", ElementPropertyType.STRING, FeatureCategory.CONFIG, false, true, 1, 1, false, OBJECT_note, 6, (stringClass==null ? (stringClass = loadClass("java.lang.String")) : stringClass), AbstractDsElement.elementServices.getFeatureCodecString(), "");
         
         
 // Position 7 must match the index that setTemplateId uses for storePersistentValue.
 propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("templateId", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, INT_templateId, 7, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
 
 
             // The default value is TemplateTypeEnum.NORMAL.
             propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("templateType", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_templateType, 8, (templateTypeEnumClass==null ? (templateTypeEnumClass = loadClass("com.siemens.fsp.f20.mdgen.TemplateTypeEnum")) : templateTypeEnumClass), AbstractDsElement.elementServices.getFeatureCodecEnum(), TemplateTypeEnum.NORMAL);
         
         
         }
         catch (RuntimeException e) {
             String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
                        new String[]{"FC20Element"}, e);
                     AbstractDsElement.log.logp(Level.ERROR, "FC20Element", "static()", msg.toString());
             throw new RuntimeException(msg);
         }
         
 // This group allows 0 to 1024 children and is stored at list position 0.
 childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("configurationAppendix", FeatureCategory.CONFIG, "ConfigurationAppendixElem", true, 0, 1024, true, 0, 9, (dsElementClass==null ?(dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
 // This group allows at most 1 child and is stored at list position 1, the same index that
 // getLegacyInfo reads.
 childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("legacyInfo", FeatureCategory.CONFIG, "LegacyInfoElem", true, 0, 1, true, 1, 10, (dsElementClass==null ?(dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
 
     
     // The only command this type exposes is rqSetCustomerText.
     CommandInfo[] commandInfos = {CommandPoolImpl.rqSetCustomerText};
     
     
     // The parent's properties come first in the merged list, so the local properties take the
     // positions just after them. The hard-coded 6 and 7 rely on that offset.
     PropertyDescription[] fatherProperties = EposElement.elementTypeDescription().getPropertyList();
     PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
     System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
     System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length,  propertyList.length);

     
     // The merged list is only the parent's references, because referenceList is empty.
     ReferenceDescription[] fatherReferences = EposElement.elementTypeDescription().getReferenceList();
     ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
     System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
     System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length,  referenceList.length);
     
     
     // The parent's child groups come first in the merged list, so the local groups follow them.
     ChildGroupDescription[] fatherChildGroups = EposElement.elementTypeDescription().getChildGroupList();
     ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
     System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
     System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
     
     
     // The flag false and the number 12 are passed to the element services unchanged.
     elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(  newPropertyList, 
                                                             newReferenceList,
                                                             newChildGroupList, 
                                                             commandInfos,                                                          
                                                             Discipline.ALL, 
                                                             ElementCategory.UNDEFINED,
                                                             "FC20Element", false, 12);

 }

 /**
  * Replaces whatever arrays the superclass set up with arrays sized for this class, then fills in
  * the derived defaults.
  */
 private void initArrays() {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    // Creates one slot for each child group, which gives 2 slots here.
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
     // This is a virtual call, so any subclass override must size its own arrays before it runs.
     initDerivedPropertiesArrays();
 }
 /**
 * Initializes the features' derived properties in the Feature Array;
 * the template id starts at 1.
 */
 protected void initDerivedPropertiesArrays() {
     // The parent sets its defaults first, then this class writes its own. A subclass override
     // should call super the same way.
     super.initDerivedPropertiesArrays();
     // Every new element starts with templateId 1, not 0.
     featureArray.intProperties[INT_templateId] = 1;
 }

 /** *
  * Accesses the Element Type Description of the class, which is object dependent.
  * @return The Element Type Description
  */
 public ElementTypeDescription getElementTypeDescription() {
     // Returns the same static description that every instance of this class shares.
     return elementTypeDescription;
 }

 /** *
  * Accesses the Element Type Description of the class, creating it if necessary.
  * @return The Element Type Description
  */
 public static ElementTypeDescription elementTypeDescription() {
     // This lets callers read the description before any instance exists, and subclasses use it
     // when they build their own merged lists.
     if (elementTypeDescription == null) {
         createElementTypeDescription();
     }
     return elementTypeDescription;
 }
/**
 * Returns a copy of the local name of the class and the names of its super elements.
 * @return The objects local name and the names of its super elements
 */
 public String[] getSuperElements() {
     // Returns a copy so that callers cannot change the shared array.
     String[] arrayToReturn = new String[superElements.length];
     System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
     return arrayToReturn;
 }

  /**
 * Gets the application program object.
 * <b>Note: This method is not synchronized. Synchronization must be ensured by the calling code</b>
 * @return The Application Program Object
 * @see #setApplicationObject setApplicationObject()
 */
  public Object getApplicationObject() {
      // Reads without locking, even though the setters lock on this.
      return featureArray.objectProperties[OBJECT_applicationObject];
  }

  /**
 * Gets the note related to this data object.
 * This field contains a user defined string related to the
 * data object.
 * <b>Note: This method is not synchronized. Synchronization must be ensured by the calling code</b>
 * @return The Note
 * @see #setNote setNote()
 */
  public String getNote() {
      // Returns null if the note has never been set.
      return (String) featureArray.objectProperties[OBJECT_note];
  }

  /**
 * Gets the index of the associated template table entry.
 * @return The Template Id
 * @see #setTemplateId setTemplateId()
 */
  public int getTemplateId() {
      // Holds 1 until it is set or decoded.
      return featureArray.intProperties[INT_templateId];
  }

  /**
 * Gets the templatetype of this data object.
 * <b>Note: This method is not synchronized. Synchronization must be ensured by the calling code</b>
 * @return The templatetype
 */
  public TemplateTypeEnum getTemplateType() {
      // This value is not stored through storePersistentValue in this class.
      return (TemplateTypeEnum) featureArray.objectProperties[OBJECT_templateType];
  }

  /**
 * Sets the application program object.
 * (see also {@link #getApplicationObject})
 * @param value application program object
 * @return always true
 */
  public final boolean setApplicationObject(Object value) {            
      // Both outcomes return true; watches are told only when a different reference is stored.
      synchronized (this) {            
          // The check compares references with != rather than equals, so an equal but different
          // object still counts as a change.
          if (value != featureArray.objectProperties[OBJECT_applicationObject]) {
              featureArray.objectProperties[OBJECT_applicationObject] = value;                
              notifyElementWatches();                
              return true;            
          }            
          return true;            
      }        
}

  /**
 * Sets the attributable note.
 * (see also {@link #getNote})
 * @param value attributable note
 * @return false, if the changed value could not be stored persistently, otherwise true
 */
  public final boolean setNote(String value) {            
      synchronized (this) {                
    // Passing null throws a NullPointerException here. A note equal to the current one changes
    // nothing and notifies no one.
    if (!value.equals(featureArray.objectProperties[OBJECT_note])) {                       
                  // The new value is stored before it is persisted. If persistence fails, the
                  // method returns false, the value stays in memory and no watches are told.
                  featureArray.objectProperties[OBJECT_note] = value;          
      if (!storePersistentValue(getElementTypeDescription().getPropertyList()[6],
       6))            
    return false;                
    
      // Watches are told only after the value has been stored persistently.
      notifyElementWatches();                
      return true;       
                }            
          
                return true;     
                
            }        
}

  /**
 * Sets the index of the associated template table entry.
 * (see also {@link #getTemplateId})
 * @param value index of the associated template table entry.
 * @return false, if the changed value could not be stored persistently, otherwise true
 */
  public final boolean setTemplateId(int value) {            
      synchronized (this) {                
                // Setting the same value returns true at once, without storing it or notifying
                // anyone.
                if (value != featureArray.intProperties[INT_templateId]) {                   
              featureArray.intProperties[INT_templateId] = value;          
   // If persistence fails, the new value stays in memory but no watches are told.
   if (!storePersistentValue(getElementTypeDescription().getPropertyList()[7],
           7))            
           return false;                
                      
          notifyElementWatches();                
                      return true;        
                          }          
                
                return true;            
            }        
  }





     
// ******************************************************************************************************************

     /**
 * Returns the child group "configurationAppendix" of the DsElementBase "FC20Element".
 *
 * @return The "configurationAppendix" child group of this FC20Element.
	 */
 public ConfigurationAppendixElem[] getConfigurationAppendix() {
 // Reads child group slot 0; the same slot is configurationAppendix.
 return (ConfigurationAppendixElem[]) featureArray.childGroupList.toArray(new ConfigurationAppendixElem[0], childGroup_configurationAppendix);
	 
 }
// ******************************************************************************************************************

     /**
 * Returns the child group "legacyInfo" of the DsElementBase "FC20Element".
 *
 * @return The "legacyInfo" child group of this FC20Element.
	 */
 public LegacyInfoElem[] getLegacyInfo() {
 // Reads child group slot 1; the group allows at most one element.
 return (LegacyInfoElem[]) featureArray.childGroupList.toArray(new LegacyInfoElem[0], childGroup_legacyInfo);
	 
 }



// ******************************************************************************************************************
 // Adding to and removing from the child groups
// ******************************************************************************************************************
 /**
* Adds a <code>ConfigurationAppendixElem</code> to the child group "configurationAppendix".
* @param child The <code>DsElement</code> to be added to the child group.
* @return The resulting size of the child group
* @exception ClassCastException if element does not relate to "configurationAppendix" child group
* of this FC20Element.
* @exception IllegalArgumentException if argument is invalid
* (i.e. element not created / already finally deleted / belongs to different worksheet /  has already parent)
* @exception NotInConfigurationModeException if this method is called but not in the configuration mode state
**/
public int addToConfigurationAppendix(ConfigurationAppendixElem child)
 throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
	 // Descriptor index 0 is an index into this class's own description, which begins with the
	 // parent's child groups. Check that it points at the intended group before changing it.
	 return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configurationAppendix));
 }
 /**
 * Removes a <code>ConfigurationAppendixElem</code> from the child group "configurationAppendix".
* @param child The <code>DsElement</code> to be removed from the child group.
* @return The resulting size of the child group
* @exception ClassCastException if element does not relate to "configurationAppendix" child group
* of this FC20Element.
* @exception IllegalArgumentException if argument is invalid
* (i.e. element not created / already finally deleted / belongs to different worksheet /  has already parent)
* @exception NotInConfigurationModeException if this method is called but not in the configuration mode state
**/
public int removeFromConfigurationAppendix(ConfigurationAppendixElem child)
 throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
	 // Uses the same descriptor index 0 as addToConfigurationAppendix, so both operate on the same
	 // group.
	 return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_configurationAppendix));
 }
/**
* Adds a <code>LegacyInfoElem</code> to the child group "legacyInfo".
* @param child The <code>DsElement</code> to be added to the child group.
* @return The resulting size of the child group
* @exception ClassCastException if element does not relate to "legacyInfo" child group
* of this FC20Element.
* @exception IllegalArgumentException if argument is invalid
* (i.e. element not created / already finally deleted / belongs to different worksheet /  has already parent)
* @exception NotInConfigurationModeException if this method is called but not in the configuration mode state
**/
public int addToLegacyInfo(LegacyInfoElem child)
 throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
	 // Descriptor index 1 is taken from the merged list; see the note at
	 // addToConfigurationAppendix.
	 return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_legacyInfo));
 }
 /**
 * Removes a <code>LegacyInfoElem</code> from the child group "legacyInfo".
* @param child The <code>DsElement</code> to be removed from the child group.
* @return The resulting size of the child group
* @exception ClassCastException if element does not relate to "legacyInfo" child group
* of this FC20Element.
* @exception IllegalArgumentException if argument is invalid
* (i.e. element not created / already finally deleted / belongs to different worksheet /  has already parent)
* @exception NotInConfigurationModeException if this method is called but not in the configuration mode state
**/
public int removeFromLegacyInfo(LegacyInfoElem child)
 throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
	 // Uses the same descriptor index 1 as addToLegacyInfo.
	 return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_legacyInfo));
 }

// ******************************************************************************************************************

 /**
 * All available F20 Commands
 */
 public interface Commands extends  ApplicationObjectInterface.Commands, ConfigurationAppendixableInterface.Commands, EposElement.Commands, ReferenceableInterface.Commands{

 /**
  * This constant points to the shared Command constant, so no new command value is created.
  */
 Command RQSETCUSTOMERTEXT= Command.RQSETCUSTOMERTEXT;
 

 }

 /**
  * A missing class becomes a NoClassDefFoundError, which the RuntimeException handler above does
  * not catch.
  */
 static Class loadClass(String className) {
     try {
         // Loads and initializes the named class with the calling class's loader.
         return Class.forName(className);
     } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
     }
 }

 
}
