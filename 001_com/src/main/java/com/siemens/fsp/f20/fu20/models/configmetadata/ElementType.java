/*
 * Concrete EOIType for elements, with a single ElementType as its extends link, a category, a
 * discipline, implemented InterfaceTypes and several boolean flags. The three constants give two
 * child groups and one element type by their string names.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata;

import org.eclipse.emf.common.util.EList;

public interface ElementType extends EOIType {

	public static final String TOOL_ELEMENT_TEMPLATES_CHILDGROUP = "toolElementTemplates";
   public static final String EMBEDDED_ELEMENT_TEMPLATES_CHILDGROUP = "embeddedElementTemplates";
   public static final String SITE_ELEMENT_TYPE = "SiteElem";

	ElementCategory getCategory();

	void setCategory(ElementCategory category1);

	/**
	 * No setter is declared here, unlike getCategory.
	 */
	ElementCategory getAddressRelevantCategory();

	/**
	 * Discipline of elements of this type.
	 */
	EnumValue getDiscipline();
	
	void setDiscipline(EnumValue discipline);

	/**
	 * Narrows the extends link to one ElementType, while EOIType.getExtendsList still offers a
	 * list.
	 */
	ElementType getExtends();

	void setExtends(ElementType extends1);

	EList<InterfaceType> getImplements();

	/**
	 * getImplements and getAllImplements follow the same direct-versus-All split as EOIType's
	 * collections.
	 */
	EList<InterfaceType> getAllImplements();

	/**
	 * Redeclares ConfigMetadataObject.isAbstract and adds a setter for it.
	 */
	boolean isAbstract();
	
	void setAbstract(boolean value);
	
	boolean isSystemDefinition();
	
	void setSystemDefinition(boolean value);

	boolean isShareable();

	void setShareable(boolean shareable1);

	boolean isSystemElement();

	void setSystemElement(boolean systemElement1);
}
