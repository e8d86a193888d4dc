/*
 * Holds the element and attribute names of the XML configuration format as string constants, plus
 * one format version string. Fields of an interface are implicitly public static final, so
 * implementing classes and any caller read them directly. Several constants carry the same text,
 * such as "name", "type", "typeName" and "extends", so a change to one of those names in the
 * format has to be made in each constant separately.
 */
package com.siemens.fsp.epos.cft;

/**
 * The interface declares only constants and no methods, so implementing it just brings these names
 * into scope.
 */
public interface XMLTags {
  //Level 1
  public final String ConfigFileFormatVersion = "3.0.0";
  /**
   * ConfigFileFormatVersion above holds a version value; this constant and those after it hold
   * names as they appear in the XML.
   */
  public final String ConfigMetaDataTagName = "ConfigMetaData";

  //Level 2
  public final String ConfigDataTagName="ConfigData";
  public final String ElementTypeTagName ="ElementType";
  public final String ReferenceTypeTagName ="ReferenceType";
  public final String PropertyTypeTagName ="PropertyType";
  /**
   * EnumType and Enum are different tags, so a lookup with one of them never matches the other.
   */
  public final String EnumerationTypeTagName = "EnumType";
  public final String BaseTypeTagName = "BaseType";

  public final String EnumTagName = "Enum";
  
  //Level 3
  public final String ChildrenTagName = "Children";
  public final String ElementTagName="Element";
  public final String MetadataTagName="MetaData";
  public final String EntryTagName = "Entry";
 
  //Level 4
  public final String EnumerationAttributeName = "name";
  /**
   * Same text as EnumerationAttributeName, so either constant selects the same attribute.
   */
  public final String EnumAttributeName = "name";
  public final String EnumAttributeIndex = "index";
  public final String EnumTypeName = "typeName";

  //Level 5
  public final String PropertyTagName ="Property";
  public final String PropertyAttributeValue="value";

  public final String PropertyAttributeTypeName = "typeName";
  public final String PropertyAttributeName="name";
  public final String PropertyAttributeExtendsType = "extends";
  public final String PropertyAttributeDatatype = "dataType" ;
  public final String PropertyAttributeValidFrom = "validFrom";
  public final String PropertyAttributeValidUntil = "validUntil";
  public final String PropertyAttributeDefaultValue = "default";
  public final String PropertyAttributeIsConstant = "isConstant";
  public final String PropertyAttributeCategory = "category";
  public final String PropertyAttributeWriteAccess = "writeAccess";
  public final String PropertyAttributeConfigOverwrite = "configOverwrite";
  public final String PropertyAttributePersistentStorage = "persistentStorage";
  public final String PropertyAttributeMapSizeX = "mapSizeX";
  public final String PropertyAttributeMapSizeY = "mapSizeY";  
  
  /**
   * This holds "typeName", not "name", which is the same text as PropertyAttributeTypeName and
   * InterfaceTypeAttributeTypeName.
   */
  public final String ElementAttributeName = "typeName";
  public final String ElementType = "type";
  public final String ElementAttributeCategory = "category";
  public final String ElementAttributeDiscipline = "discipline";
  public final String ElementAttributeShareable = "shareable";
  public final String ChildGroupTagName = "ChildGroup";
  
  public final String ChildGroupTypeTagName = "ChildGroupType";
  public final String ChildGroupName = "name";
  public final String ChildGroupTypeName = "type";
  public final String ChildGroupExtends = "extends";
  public final String LowerBound = "lowerBound";
  public final String UpperBound = "upperBound";
  public final String ElementAttributeAbstract = "abstract";
  
  /**
   * Third constant with the text "extends", after PropertyAttributeExtendsType and
   * ChildGroupExtends; ReferenceExtends and InterafceTypeAttributeExtends below have the same
   * text.
   */
  public final String ElementAttributeExtends = "extends";
  
  public final String ReferenceTagName = "Reference";
  public final String ReferenceType = "type";
  public final String ReferenceExtends = "extends";
  
  public final String ReferenceTypeName = "name";
  public final String ReferenceTypeValue ="value";
  public final String ReferenceTypeGenerate="generate";
  public final String ReferenceTypePrimary="primary";
  
  public final String CommandTagName = "Command";
  
  public final String CommandAttributeName = "name";
  public final String CommandAttributeAccesslevel = "defAccessLevel";
	
  public final String ParameterTagName = "Parameter";
  
  public final String ParameterTypeAttributeName = "name";
  
  public final String ResultTagName = "Result";
  
  /**
   * Same text as PropertyAttributeDatatype, so a Result and a Property share the dataType
   * attribute name.
   */
  public final String ResultTypeAttributeName = "dataType";
    
  /**
   * MDLVersion below begins with the same md-version text, so only an exact string comparison
   * tells the two apart.
   */
  public final String CDVersion = "cd-version";
  public final String MDVersion = "md-version";
  
  public final String MDLVersion = "md-version-legacyDeExport";
  
  //Tags used in interface config file
  public final String InterfaceTypeTagName = "InterfaceType";
  /**
   * These mirror the element-type constants, with typeName for the name and extends for the parent
   * type, and add implements.
   */
  public final String InterfaceTypeAttributeTypeName = "typeName";
  public final String InterafceTypeAttributeExtends = "extends";
  public final String InterafceTypeAttributeImplements = "implements";
}
