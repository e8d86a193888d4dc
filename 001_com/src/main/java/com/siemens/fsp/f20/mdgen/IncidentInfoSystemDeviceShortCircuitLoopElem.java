/*
 * Defines an incident element type whose metadata reuses the IncidentElem description but replaces
 * its first two properties with an event category of EventCategory.INFO_SYSTEM and the text id
 * "incidents.InfoSystemDeviceShortCircuitLoop". That metadata is static and created once,
 * triggered by whichever comes first: constructing an instance or calling
 * elementTypeDescription(). Construction always goes through the protected constructor to ensure
 * the metadata. It then allocates fresh feature arrays and, depending on the public constructor
 * used, populates them from a map or a decode buffer, or leaves them unset.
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
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

public class IncidentInfoSystemDeviceShortCircuitLoopElem extends IncidentElem
{
    /**
     * Doubles as the boolean array length for instances and as the number of property descriptions
     * this type defines itself (two).
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    /**
     * Object array length used for each instance's feature storage.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 4;
    /**
     * Remains null until a build finishes, and is then returned to every caller and instance.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * Filled on first need by loadClass and reused afterwards.
     */
    static Class eventCategoryClass;
    static Class stringClass;

    /**
     * Common path for the public constructors; it triggers the metadata build only while the
     * static field is still null.
     */
    protected IncidentInfoSystemDeviceShortCircuitLoopElem( DsElementInitializerObject dsElementInitializerObject ) {
        super( dsElementInitializerObject );

        if( elementTypeDescription == null ) {
            createElementTypeDescription();
        }
    }
     
    public IncidentInfoSystemDeviceShortCircuitLoopElem( Map propertiesAndReferences ) throws QuickletException {
        this( AbstractDsElement.dsElementInitializerObject );

        // Allocation must come first, so setFields has arrays to write into.
        initArrays();
        setFields( propertiesAndReferences );
    }

    public IncidentInfoSystemDeviceShortCircuitLoopElem( DecodeData buffer ) throws QuickletException {
        this( AbstractDsElement.dsElementInitializerObject );

        // Storage is prepared before decode consumes the buffer.
        initArrays();
        decode( buffer );
    }

    public IncidentInfoSystemDeviceShortCircuitLoopElem() throws QuickletException {
        this( AbstractDsElement.dsElementInitializerObject );

        initArrays();
    }

    /**
     * The static field is set only after every merge step succeeds, so any exception leaves it
     * null and the build is attempted again later.
     */
    private static void createElementTypeDescription() {
       // Inherited properties at these indices are replaced by this element's own definitions
       int[] overwrittenPropertyIndexList = {
       0,
       1};
                
       PropertyDescription[] propertyList = new PropertyDescription[BOOLEAN_PROPERTIES_COUNT];
       ReferenceDescription[] referenceList = new ReferenceDescription[0];
       ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
       
       // Only RuntimeExceptions are intercepted here; the NoClassDefFoundError that loadClass can
       // throw propagates unchanged.
       try {
           propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription( "eventCategory",
                ElementPropertyType.EVENTCATEGORY ,
                FeatureCategory.CONFIG ,
                false ,
                false ,
                1 ,
                1 ,
                false ,
                2,
                6,
                (eventCategoryClass == null ? eventCategoryClass = loadClass( "com.siemens.fsp.epos.tl.EventCategory" )
                                                : eventCategoryClass),
                AbstractDsElement.elementServices.getFeatureCodecEventCategory(),
                EventCategory.INFO_SYSTEM );
                
           propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription( "eventText",
                ElementPropertyType.TEXTID ,
                FeatureCategory.CONFIG ,
                false ,
                true ,
                1 ,
                1 ,
                false ,
                3,
                7,
                (stringClass == null ? stringClass = loadClass( "java.lang.String" )
                                                : stringClass),
                AbstractDsElement.elementServices.getFeatureCodecString(),
                 "incidents.InfoSystemDeviceShortCircuitLoop"
              );
       } catch( RuntimeException e ) {
            // Logs the composed message at ERROR under this class name before throwing it as a new
            // RuntimeException.
            String msg = AbstractDsElement.getErrorMessage( AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                                          new String[] {"IncidentInfoSystemDeviceShortCircuitLoopElem"}, e );
            AbstractDsElement.log.logp( Level.ERROR, "IncidentInfoSystemDeviceShortCircuitLoopElem", "static()",
                            msg.toString() );
            throw new java.lang.RuntimeException( msg );
      }

      CommandInfo[] commandInfos = new CommandInfo[0];
      
      // With a parent of N properties the target size is N + 2 - 2 = N; for N = 12 the merged list
      // has 12 entries.
      PropertyDescription[] _fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
      List _newPropertys = AbstractDsElement.copyFeatureList( _fatherProperties ,
                                                        propertyList ,
                                                        overwrittenPropertyIndexList ,
                                                        _fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length
                                                    );
   
       PropertyDescription[] newPropertyList = (PropertyDescription[])_newPropertys.toArray( new PropertyDescription[_fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
       
        ReferenceDescription[] _fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
        // Own references are empty, so this copy holds just the parent's references in their
        // original order.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[_fatherReferences.length + referenceList.length];
        System.arraycopy( _fatherReferences , 0 , newReferenceList , 0 , _fatherReferences.length );
        System.arraycopy( referenceList , 0, newReferenceList , _fatherReferences.length , referenceList.length );

        ChildGroupDescription[] _fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
        // Same concatenation for child groups; with no own groups the parent's count is kept
        // unchanged.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[_fatherChildGroups.length + childGroupList.length];
        System.arraycopy( _fatherChildGroups , 0 , newChildGroupList , 0 , _fatherChildGroups.length );
        System.arraycopy( childGroupList , 0 , newChildGroupList , _fatherChildGroups.length , childGroupList.length );
        
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.UNDEFINED,
            "IncidentInfoSystemDeviceShortCircuitLoopElem",
            true,
            8
        );
    }

    private void initArrays() {
        // A new array is created each time, dropping any earlier values.
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }


    /**
     * Instance view of the shared description that construction already ensured.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Lets callers obtain the metadata without creating an instance, building it if needed.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if ( elementTypeDescription == null ) {
            createElementTypeDescription();
        }
        
        return elementTypeDescription;
    }

    public boolean isShareable() {
        return true;
    }

    /**
     * A missing class surfaces as NoClassDefFoundError carrying the original message.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }

    /**
     * Adds no commands beyond those of IncidentElem, consistent with the empty commandInfos.
     */
    public interface Commands extends IncidentElem.Commands {
    }
}
