/*
 * Answers every shown permission check for editing operations on configuration elements with a
 * yes: the boolean checks return true and the child-count checks return Integer.MAX_VALUE. No
 * method reads the shared data, the model info provider or its arguments, so the answers never
 * depend on the document, the element types or the current tree. BDVConstraints, by contrast,
 * refuses create-and-assign and limits child creation outside the panels case.
 */
package com.siemens.fsp.f20.fu20.constraints.constraints.impl;

import com.siemens.fsp.f20.fu20.constraints.constraints.AbstractConstraints;
import com.siemens.fsp.f20.fu20.constraints.interfaces.ModelInfoProvider;
import com.siemens.fsp.f20.fu20.constraints.manager.interfaces.SharedData;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;

import java.util.Collection;

/**
 * 
 *         This class represents the AllAllowedModelConstraints class. The most
 *         of the methods return always true.
 */
public class AllAllowedConstraints extends AbstractConstraints {

	/**
	 * Constructor
	 * 
	 * @param sharedData
	 *            shared data instance. It is used to access the current document
	 *            and its configuration (e.g. global configuration). Note that the
	 *            information coming from the shared data instance may change.
	 * @param modelInfoProvider
	 *            ModelInfoProvider instance. It is used to provide the information
	 *            from the meta model
	 */
	public AllAllowedConstraints(SharedData sharedData, ModelInfoProvider modelInfoProvider) {
		// The superclass keeps both arguments; this class stores nothing itself and never reads
		// them, so either may be any value the superclass accepts.
		super(sharedData, modelInfoProvider);
	}

	/**
	 * Assignment is allowed whatever the reference or proposed destination types, even an empty
	 * collection.
	 */
	@Override
	public boolean isAssignAllowed(ConfigElement sourceElement, ConfigElement connectElement, Reference reference,
			Collection<EOIType> proposedDestinationElementTypes, ConfigElement destinationElement) {
		return true;
	}

	@Override
	public boolean isAssignCreateChildAllowed(ConfigElement childTemplate, ConfigElement parent, ChildGroup childGroup) {
		return true;
	}

	@Override
	public boolean isCopyElementAllowed(ConfigElement element) {
		return true;
	}

	/**
	 * Unlike BDVConstraints, which returns false here and in the next method, create-and-assign is
	 * always permitted.
	 */
	@Override
	public boolean isCreateAndAssignAllowed(ConfigElement sourceElement, ConfigElement sourceTemplate,
			Collection<EOIType> proposedDestinationElementTypes, ConfigElement destinationElement,
			ConfigElement destinationTemplate) {
		return true;
	}

	@Override
	public boolean isCreateAndAssignForDestinationAllowed(ConfigElement sourceElement, ConfigElement sourceTemplate,
			Collection<EOIType> proposedDestinationElementTypes, ConfigElement destinationElement,
			ConfigElement destinationNode) {
		return true;
	}

	@Override
	public boolean isCutElementAllowed(ConfigElement element) {
		return true;
	}

	/**
	 * Integer.MAX_VALUE is the count that means no limit. BDVConstraints returns it only for
	 * panels under the panel templates' site and otherwise asks canAddHowManyChildren; here all
	 * four overloads return it for any template, parent or parent collection.
	 */
	@Override
	public int isExplicitCreateChildAllowed(ConfigElement childTemplate, ConfigElement parent) {
		return Integer.MAX_VALUE;
	}

	@Override
	public int isExplicitCreateChildAllowed(ConfigElement childTemplate, Collection<ConfigElement> parent) {
		return Integer.MAX_VALUE;
	}

	@Override
	public int isExplicitCreateChildAllowed(ConfigElement childTemplate, ConfigElement parent, ChildGroup childGroup) {
		return Integer.MAX_VALUE;
	}

	@Override
	public int isExplicitCreateChildAllowed(ConfigElement childTemplate, Collection<ConfigElement> parent,
			ChildGroup childGroup) {
		return Integer.MAX_VALUE;
	}

	@Override
	public boolean isExplicitDeleteElementAllowed(ConfigElement element) {
		return true;
	}

	/**
	 * Every char passes, control characters included, so text is never rejected character by
	 * character.
	 */
	@Override
	public boolean isCharacterValid(char singleChar) {
		return true;
	}

	@Override
	public boolean isMoveElementAllowed(ConfigElement element, ConfigElement newParent, ChildGroup newChildGroup) {
		return true;
	}

	@Override
	public boolean isPasteElementAllowed(ConfigElement element, ConfigElement newParent, ChildGroup newChildGroup) {
		return true;
	}

	@Override
	public boolean isReplaceElementAllowed(ConfigElement element) {
		return true;
	}

	/**
	 * Any value is accepted, with no type, range or pattern check, such as the one
	 * EquipmentNumberConstraints applies.
	 */
	@Override
	public boolean isSetPropertyValueAllowed(ConfigElement element, Property property, Object value) {
		return true;
	}

	/**
	 * Any text length passes, whatever the element type or property name.
	 */
	@Override
	public boolean isTextLengthValid(ElementType elementType, String propertyName, String textToVerify) {
		return true;
	}

	@Override
	public boolean isUnassignAllowed(ConfigElement sourceElement) {
		return true;
	}

	/**
	 * Reassignment is allowed even when both source arguments are the same element.
	 */
	@Override
	public boolean isReassignAllowed(ConfigElement sourceElement, ConfigElement sourceElement2, Reference reference,
			Collection<EOIType> targetTypes, ConfigElement element) {
		return true;
	}
}
