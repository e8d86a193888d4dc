package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DataStore;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * IdentifiedElement is an abstract data store element identified by its "elementId" property.
 *
 */
public abstract class IdentifiedElement extends AbstractDsElement{
   
   //Object with string values of super elements of this element. Used for introspection.
   private static final String[] superElements = new String[]{};
   
   //true if the static variables have been set, false otherwise
   private static boolean areStaticVariablesSet = false;
   
   //ElementTypeDescription of this element.
   private static ElementTypeDescription elementTypeDescription;
   
   /**
    * Lazily loaded class of EposObjectId, the type of the "elementId" property.
    */
   static Class eposObjectIdClass;
   
   
   
   
   /**
    * Creates a new IdentifiedElement with default values. This constructor is used internally to init fields.
    */
   protected IdentifiedElement(DsElementInitializerObject dsObject) {
      // The superclass constructor runs first, so anything it does cannot yet rely on this class's
      // static description being set.
      super(dsObject);

      //create elementTypeDescription if not already done
      if (!areStaticVariablesSet) {
         // Builds the shared static description once per class load; later instances reuse it. The
         // check and the build are not synchronized, so two first constructions on different
         // threads may each build it.
         createElementTypeDescription();
      }
   }

   /**
    * Creates a new IdentifiedElement with default values.
    *
    */
   public IdentifiedElement() throws QuickletException  {
      // Delegates with the inherited dsElementInitializerObject so the static description is
      // created before any field is touched.
      this(dsElementInitializerObject);
   }

   /**
    * Creates a new IdentifiedElement from the given Map.
    */
   public IdentifiedElement(Map propertiesAndReferences) throws QuickletException  {
      // The description must exist before setFields, which relies on it to map the entries of the
      // map onto features.
      this(dsElementInitializerObject);
      // Entries of the map overwrite the default values set by the delegated constructor.
      setFields(propertiesAndReferences);
   }
   
   /**
    * Creates the ElementTypeDescription of this element from its property descriptions.
    */
   private static void createElementTypeDescription() {

      //all property descriptions of this element
      PropertyDescription[] propertyList = new PropertyDescription[] {
            elementServices.createPropertyDescription(
                    "elementId",
                    ElementPropertyType.ELEMENTID,
                    FeatureCategory.CONFIG,
                    true,
                    true,
                    1,
                    1,
                    false,
                    0,
                    -1,
                    eposObjectIdClass == null ? (eposObjectIdClass = loadClass("com.siemens.fsp.epos.tl.EposObjectId")) : eposObjectIdClass,
                    elementServices.getFeatureCodecEposObjectId(),
                    null)
      };

      //create elementTypeDescription
      elementTypeDescription = elementServices.createElementTypeDescription(
                                    propertyList,
                                    new ReferenceDescription[0],
                                    new ChildGroupDescription[0],
                                    new CommandInfo[0],
                                    Discipline.FIRE,
                                    ElementCategory.UNDEFINED,
                                    "IdentifiedElement",
                                    false,
                                    1);
      // Set only after the description is assigned, so an exception inside
      // createElementTypeDescription leaves the flag false and the next call retries.
      areStaticVariablesSet=true;
   }

   /**
    * Returns the elementTypeDescription of this element. Used to get infotmations about this element using
    * introspection of the element.
    */
   @Override
   public ElementTypeDescription getElementTypeDescription(){
      // May return null if a subclass constructor path skipped the static setup; callers needing a
      // guaranteed value use the static elementTypeDescription().
      return elementTypeDescription;
   }

   /**
    * Returns the elementTypeDescription of this element, creating it if not already done.
    */
   public static ElementTypeDescription elementTypeDescription(){
      // The same lazy check as in the constructor, so the description can be read without creating
      // an instance.
      if(!areStaticVariablesSet){
         createElementTypeDescription();
      }
      return elementTypeDescription;
   }

   
   /**
    * Creates a clone of this element and sets the given properties and references on it.
    *
    * @param propertiesAndReferences Must contain a value for "elementId".
    * @throws CloneNotSupportedException if propertiesAndReferences is null or has no "elementId".
    */
   public DsElement cloneElement(Map propertiesAndReferences) throws CloneNotSupportedException{
      // Guarded so the log call is skipped entirely when TRACE is disabled.
      if(log.isLoggable(Level.TRACE)){
         log.logp(Level.TRACE, getClass().getName(), "cloneElement(Map)", ""); //$NON-NLS-1$
      }
      // A null map and a map without "elementId" are rejected alike, so a clone never keeps the
      // identifier of its source.
      if(propertiesAndReferences!=null){
         if(propertiesAndReferences.get("elementId") == null){
            throw new CloneNotSupportedException("elementId not set."); //$NON-NLS-1$
         }
      }
      else{
         throw new CloneNotSupportedException("elementId not set."); //$NON-NLS-1$
      }
      
      // The shallow clone shares the feature array contents until setFields replaces them.
      IdentifiedElement clonedElement = (IdentifiedElement)clone();
      // The null test is redundant after the checks above; the emptiness test can never be true
      // here since the map holds at least "elementId".
      if(propertiesAndReferences!=null && !propertiesAndReferences.isEmpty()){
         clonedElement.setFields(propertiesAndReferences);
      }
      return clonedElement;
      
   }
   /**
    * Always throws, because a clone needs an "elementId".
    */
   public DsElement cloneElement() throws CloneNotSupportedException{
      // Without a map there is no new "elementId", so cloning is refused in every case.
      throw new CloneNotSupportedException("elementId not set."); //$NON-NLS-1$
   }
   
   
   
   
   /**
    * Gets the value of the "elementId" feature of a IdentifiedElement element.
    *
    * @return The value of the "elementId" Feature.
    */
   public EposObjectId getEposObjectId() {
      // Index 0 of objectProperties holds "elementId", the only property this class describes.
      return (EposObjectId) featureArray.objectProperties[0];
   }
   /**
    * Sets the value of the "elementId" Feature. Only allowed in configuration mode.
    */
   public void setEposObjectId(EposObjectId elementId)  throws NotInConfigurationModeException  {
      // Writes are allowed only while the data store is in configuration mode; otherwise the value
      // stays unchanged.
      if(DataStore.getConfigurationManager().isConfigurationMode()){
         
         featureArray.objectProperties[0] = elementId;
      }else{
         throw new NotInConfigurationModeException(
            "DataStoreServer is not in configuration mode! Please enter first configuration mode before using UnidentifiedElement.setEposObjectId()!");
      }

   }
   
   
   
   /**
    * Returns the names of all elements this element is derived from. This method is used
    * for introspection.
    *
    */
   public String[] getSuperElements() {
      // The shared array itself is returned, so a caller that writes into it changes it for every
      // instance; it is empty here.
      return superElements;
   }

   /**
    * Returns a boolean telling if this element is shareable (true) or not (false). This method is used
    * for introspection.
    */
   @Override
   public boolean isShareable(){
      // Subclasses override this to report otherwise.
      return false;
   }
   
   
   

   
   
   /**
    * Commands of IdentifiedElement; it declares none.
    */
   public interface Commands {
   }
   
   
   /**
    * Helper method to load the given class.
    */
   static Class loadClass(String cl) {
      try {
         // Loading by name defers the class lookup until the description is first built.
         return Class.forName(cl);
      } catch (ClassNotFoundException ex) {
         // Turns the checked exception into an Error, so a missing class fails description
         // building without a throws clause.
         throw new NoClassDefFoundError(ex.getMessage());
      }
   }
}
