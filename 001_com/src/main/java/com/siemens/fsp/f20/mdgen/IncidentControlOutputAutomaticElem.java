package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * Element type whose type description reuses IncidentElem's properties, overriding the first two
 * with eventCategory default INFO_OPMODE_AUTOMATIC and eventText default
 * "incidents.InfoControlOutputAutomatic".
 */
public class IncidentControlOutputAutomaticElem extends IncidentElem {
    /** count of properties (of all inheritances) hold as basic type (boolean etc.) in an easy access array */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    /** count of properties (of all inheritances) hold as Object in an easy access array */
    private static final int OBJECT_PROPERTIES_COUNT = 4;

  static Class eventCategoryClass;
  static Class stringClass;

    private static ElementTypeDescription elementTypeDescription = null;

  protected IncidentControlOutputAutomaticElem(DsElementInitializerObject dsElementInitializerObject)
  {
        super(dsElementInitializerObject);
        // The description is built on first construction and cached in a static field; it is not
        // synchronized, so a race may build it twice.
        if (elementTypeDescription == null) {
             createElementTypeDescription();
         }
    }

    /**
    * Constructs the element and sets its fields from the given map.
    * @param propertiesAndReferences the property and reference values of the element
      * @throws QuickletException if the fields cannot be set from the map.
     */
    public IncidentControlOutputAutomaticElem(Map propertiesAndReferences) throws QuickletException {
        // Run the shared initializer before the arrays are sized and filled from the map.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Constructs a new instance of the quicklet class and decodes its data from the specified buffer.
     * @param buffer the decode buffer to decode the data from.
     * @throws QuickletException if a decode error occurs
     */
    public IncidentControlOutputAutomaticElem(DecodeData buffer) 	throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
      decode(buffer);
  }

  /**
   * Constructs a new instance of the quicklet class with empty values
   */
  public IncidentControlOutputAutomaticElem() throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      initArrays();
  }

  /**
   * Creates the element's type description.
   */
  private static void createElementTypeDescription()
  {
      
          // Positions in the father's property list replaced by propertyList entries, in order;
          // both arrays must have the same length for the size arithmetic to hold.
          int[] overwrittenPropertyIndexList = new int[] {0,1};
          PropertyDescription[]propertyList = new PropertyDescription[2];
          
 
          ReferenceDescription[] referenceList = new ReferenceDescription[0];
          

          ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
          
          
          
          
          try {
              
  propertyList[0]= AbstractDsElement.elementServices.createPropertyDescription(
  "eventCategory", 

  ElementPropertyType.EVENTCATEGORY, 

  FeatureCategory.CONFIG


,false   ,false,1, 1, false, 2, 6
, eventCategoryClass==null? eventCategoryClass= loadClass("com.siemens.fsp.epos.tl.EventCategory"):eventCategoryClass

, AbstractDsElement.elementServices.getFeatureCodecEventCategory(), EventCategory.INFO_OPMODE_AUTOMATIC
);

  propertyList[1]= AbstractDsElement.elementServices.createPropertyDescription(
  "eventText", 

  ElementPropertyType.TEXTID, 

  FeatureCategory.CONFIG


,false,   true,1, 1, false, 3, 7
, stringClass==null ? stringClass=loadClass("java.lang.String"):stringClass

, AbstractDsElement.elementServices.getFeatureCodecString()
, "incidents.InfoControlOutputAutomatic"
);

          }
          catch (RuntimeException e) {
              String[] args;
              String msg;
              
              args = new String[]{"IncidentControlOutputAutomaticElem"};
              msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, args, e);
              AbstractDsElement.log.logp(Level.ERROR,"IncidentControlOutputAutomaticElem","static()",msg.toString());
              // The error is logged and rethrown; the static field stays null, so the next
              // construction tries to build it again.
              throw new RuntimeException(msg);
          }

          // command execution rights
          CommandInfo[] commandInfos = new CommandInfo[0];
          
          
          
          
          
          // Needs IncidentElem's description; the father's references and child groups come first,
          // and none are added here.
          PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
          // The merged length is father plus own minus overridden; here two properties replace
          // indices 0 and 1, so the result keeps the father's length.
          List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties,propertyList,overwrittenPropertyIndexList,
                  fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
          PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length+
                  propertyList.length-overwrittenPropertyIndexList.length]);
          
          
          ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
          ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
          System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
          System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
          
          ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
          ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
          System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
          System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
          
          
          elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                  newPropertyList,
                  newReferenceList,
                  newChildGroupList,
                  commandInfos,
              Discipline.FIRE,
              ElementCategory.UNDEFINED,
              "IncidentControlOutputAutomaticElem", 
              true, 8);
 
 
      }

    /**
     * initialize arrays for easier access of features and derived features
     */
    private void initArrays() {
    	featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    	featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    	initDerivedPropertiesArrays();
    }
    
    
/**
 * getElementTypeDescription
 * @return ElementTypeDescription
 */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }


    /** This method is equivalent to getElementTypeDescription(). It avoids an instantiation
        of an element to get the description and can be used without any problems because it simply uses a static field.
        @return ElementTypeDescription
    */
    public static ElementTypeDescription elementTypeDescription() {
        // Lazy build lets callers read the type description without an instance.
        if (elementTypeDescription == null)
            createElementTypeDescription();
        return elementTypeDescription;
    }

    public boolean isShareable() {
        return true;
    }
    

    /**
     * Converts ClassNotFoundException into NoClassDefFoundError, which escapes the
     * RuntimeException handler in the description setup.
     */
    static Class loadClass(String className) {
      try {
        return Class.forName(className);
      }
      catch (ClassNotFoundException ce) {
        throw new NoClassDefFoundError(ce.getMessage());
      }
    }

/************************************************************************

command declarations

************************************************************************/
public interface Commands extends IncidentElem.Commands {
        
}

}
