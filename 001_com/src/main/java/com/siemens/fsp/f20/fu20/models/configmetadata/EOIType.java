/*
 * Structured type that owns features, split into properties, child groups and references, plus
 * commands and constraints, and it can extend other EOITypes. Each collection has a direct getter
 * and an All variant, and the single-entry lookups take a name.
 * Feature.isInheritedFromSuperEOIType marks features that come from a super type, and the subtype,
 * supertype and assignability queries navigate the extends links.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata;

import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.Constrainable;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.Constraint;

import org.eclipse.emf.common.util.EList;

public interface EOIType extends ConfigMetadataObjectBase, ValidFromUntil, Constrainable {

	String getTypeName();

	void setTypeName(String typeName1);

	/**
	 * A list, so one EOIType can name several types here, while ElementType and InterfaceType
	 * declare their own typed getExtends.
	 */
	EList<EOIType> getExtendsList();

	EList<Feature> getFeatures();

	EList<Feature> getAllFeatures();

	Feature getFeature(String name);

	EList<Property> getProperties();

	EList<Property> getAllProperties();

	Property getProperty(String name);

	EList<ChildGroup> getChildGroups();

	EList<ChildGroup> getAllChildGroups();

	ChildGroup getChildGroup(String name);

	/**
	 * Takes a child EOIType rather than a name, so the match is made by type.
	 */
	ChildGroup getChildGroupForChildType(EOIType childType);

	EList<Reference> getReferences();

	EList<Reference> getAllReferences();

	Reference getReference(String name);

	EList<Command> getCommands();

	EList<Command> getAllCommands();

	EList<Constraint> getConstraints();

	EList<Constraint> getAllConstraints();

	EList<EOIType> getSubTypes(); // direct child types

	EList<EOIType> getAllSubTypes(); // all child types (recursive)

	EList<EOIType> getAllSuperTypes();

	EList<ElementType> getAllAssignableElementTypes();

	/**
	 * isAssignableFrom and isSuperTypeOf take their argument in opposite roles: the first receives
	 * the source type and the second the candidate subtype.
	 */
	boolean isAssignableFrom(EOIType fromType);

	boolean isSuperTypeOf(EOIType subType);
}
