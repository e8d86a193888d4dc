/*
 * Defines an element type that extends the common-input cause with one enum property, usageTc, and
 * describes it under Discipline.FIRE and ElementCategory.CAUSE_PROTECTION. All instances share one
 * static ElementTypeDescription, built on first need by merging the parent's property, reference
 * and child-group lists with this class's own and attaching one command. Each public constructor
 * first goes through the protected one, which makes sure the description exists. It then sizes the
 * instance's feature arrays and finally fills them from a map or a decode buffer, or leaves them
 * empty. getUsageTc reads the enum back from object slot 7.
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

import java.util.Map;

public class CauseReferencedCommonInputEvacIGHElem extends CauseReferencedCommonInputElem implements TcActivationDelayableCauseEvacInterface{

	/**
	 * These counts size the per-instance feature arrays in initArrays; eight object slots make
	 * room for index OBJECT_usageTc = 7.
	 */
	private static final int INT_PROPERTIES_COUNT = 3;
	
	private static final int LONG_PROPERTIES_COUNT = 1;
	
	private static final int OBJECT_PROPERTIES_COUNT = 8;
	
	private static final int CHILD_GROUPS_COUNT = 4;
	
	private static final int REFERENCES_COUNT = 1;
	
	/**
	 * Index 7 is the last slot of the eight-element objectProperties array, so the count and this
	 * index must change together.
	 */
	protected static final int OBJECT_usageTc = 7;
	
	/**
	 * The type's own name comes first, followed by the other type names in alphabetical order;
	 * callers only ever receive a copy.
	 */
	private static final String[] superElements = {
		"CauseReferencedCommonInputEvacIGHElem","ApplicationObjectInterface","CauseReferencedCommonInputElem","ConfigurationAppendixableInterface","EposElement","FC20Element","ReferenceableInterface","TcActivationDelayableCauseEvacInterface","TcActivationDelayableCauseInterface"};
	
	/**
	 * Shared by every instance; it stays null until the first constructor call or the first call
	 * to the static accessor.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	// Lazily resolved class object of CauseTcEnum
	static Class causeTcEnumClass;
	
	protected CauseReferencedCommonInputEvacIGHElem(DsElementInitializerObject dsElementInitializerObject)
	{
		super(dsElementInitializerObject);
		
		// The first instance built triggers the static description build; later instances skip it.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}
	
	public CauseReferencedCommonInputEvacIGHElem(Map propertiesAndReferences)
	throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		// The arrays must exist before setFields runs, because setFields writes values into them.
		initArrays();
		setFields(propertiesAndReferences);
	}

	public CauseReferencedCommonInputEvacIGHElem(DecodeData buffer)
	throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		// decode runs after initArrays for the same reason: it fills arrays that must already be
		// allocated.
		decode(buffer);
	}
	
	public CauseReferencedCommonInputEvacIGHElem()
	throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}
		
	// Builds the type description by appending this element's own descriptions to the parent's
	private static void createElementTypeDescription() {
		PropertyDescription[] propertyList;
		ReferenceDescription[] referenceList;
		ChildGroupDescription[] childGroupList;
		CommandInfo[] commandInfos;
		
		// Only the property creation is guarded: a RuntimeException is logged at ERROR and
		// rethrown wrapped. The NoClassDefFoundError from classForName is an Error, so it passes
		// through this catch.
		try {
		// The ternary loads CauseTcEnum once and caches it in causeTcEnumClass; the default value
		// is TC_USED_FOR_SOUNDERS_LIGHTS_EXITS.
		propertyList = new PropertyDescription[] {
			AbstractDsElement.elementServices.createPropertyDescription("usageTc",ElementPropertyType.ENUM,FeatureCategory.CONFIG,false,false,1,1,false,7,10,causeTcEnumClass==null?causeTcEnumClass=classForName("com.siemens.fsp.f20.mdgen.CauseTcEnum"):causeTcEnumClass,AbstractDsElement.elementServices.getFeatureCodecEnum(),CauseTcEnum.TC_USED_FOR_SOUNDERS_LIGHTS_EXITS)
			};
		}
		catch(RuntimeException exc){
			String msg = AbstractDsElement.getErrorMessage(
    					AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
    					new String [] {"CauseReferencedCommonInputEvacIGHElem"}, 
			            exc
			            );
			AbstractDsElement.log.logp(Level.ERROR,"CauseReferencedCommonInputEvacIGHElem","static()",msg.toString());
			throw new RuntimeException(msg);
    					
		}
		// With no own references or child groups, the merged reference and child-group lists equal
		// the parent's.
		referenceList = new ReferenceDescription[] {
			
			};
		childGroupList = new ChildGroupDescription[] {
			
			};
		commandInfos = new CommandInfo[] {
            CommandPoolImpl.rqSetCustomerText
			};
						
		// Parent entries come first so their positions stay fixed; with p parent properties the
		// new list has p+1 entries and usageTc sits at index p.
		PropertyDescription[] fatherProperties = 
			CauseReferencedCommonInputElem.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length+propertyList.length];
		System.arraycopy(fatherProperties,0,newPropertyList,0,fatherProperties.length);
		System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length,propertyList.length);
		  
		ReferenceDescription[] fatherReferences = 
			CauseReferencedCommonInputElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
		System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
		System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);
		  
		ChildGroupDescription[] fatherChildGroups = 
			CauseReferencedCommonInputElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
		System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
		System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);
		  
				
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
		        newPropertyList,
		        newReferenceList,
		        newChildGroupList,
		        commandInfos,
		        Discipline.FIRE,
		        ElementCategory.CAUSE_PROTECTION,
		        "CauseReferencedCommonInputEvacIGHElem",
		        false,
		        17);
	}
	/**
	 * initDerivedPropertiesArrays runs last, after the base arrays are in place.
	 */
	private void initArrays() {
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);
		initDerivedPropertiesArrays();
	}
	
		
	/**
	 * No null check here: the field was already built by the constructor that created this
	 * instance.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}
		
	/**
	 * Static entry point, usable before any instance exists, for example by a subclass merging its
	 * own lists onto these.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
			
		return elementTypeDescription;
	}
		
	/**
	 * Returns a fresh copy so callers cannot alter the shared static array.
	 */
	public String[] getSuperElements(){
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
		return arrayToReturn;
	}

	
	public com.siemens.fsp.f20.mdgen.CauseTcEnum getUsageTc(){
		// Returns null while the slot holds no value; any stored object that is not a CauseTcEnum
		// makes the cast throw ClassCastException.
		return (com.siemens.fsp.f20.mdgen.CauseTcEnum)featureArray.objectProperties[OBJECT_usageTc];
	}

		
	/**
	 * Combines the parent's command set with the one from TcActivationDelayableCauseEvacInterface.
	 */
	public static interface Commands
	extends CauseReferencedCommonInputElem.Commands,TcActivationDelayableCauseEvacInterface.Commands{
	}
	
	
	/**
	 * Converts the checked ClassNotFoundException into NoClassDefFoundError, so the static builder
	 * can use it without declaring a throws clause.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException exc) {
			throw new NoClassDefFoundError(exc.getMessage());
		}
	}
}
