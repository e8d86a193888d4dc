package com.siemens.fsp.f20.fu20.constraints.constraints.impl;

import com.siemens.fsp.f20.fu20.constraints.constraints.AbstractConstraints;
import com.siemens.fsp.f20.fu20.constraints.interfaces.ModelInfoProvider;
import com.siemens.fsp.f20.fu20.constraints.manager.interfaces.SharedData;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;

import java.util.Collection;

import org.eclipse.core.runtime.Assert;

/**
 * 
 *         Model specific constraints. Property values may always be set.
 *         Moving, pasting and cutting of elements is always allowed.
 */
public class BDVConstraints extends AbstractConstraints {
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
	public BDVConstraints(SharedData sharedData, ModelInfoProvider modelInfoProvider) {
		super(sharedData, modelInfoProvider);
	}

	@Override
	public boolean isAssignCreateChildAllowed(ConfigElement childTemplate, ConfigElement parent, ChildGroup childGroup) {
		return true;
	}

	@Override
	public boolean isCopyElementAllowed(ConfigElement element) {
		return true;
	}

	@Override
	public boolean isCreateAndAssignAllowed(ConfigElement sourceElement, ConfigElement sourceTemplate,
			Collection<EOIType> proposedDestinationElementTypes, ConfigElement destinationElement,
			ConfigElement destinationTemplate) {
		// Unlike the other operations in this class, create-and-assign is always refused.
		return false;
	}

	@Override
	public boolean isCreateAndAssignForDestinationAllowed(ConfigElement sourceElement, ConfigElement sourceTemplate,
			Collection<EOIType> proposedDestinationElementTypes, ConfigElement destinationElement,
			ConfigElement destinationNode) {
		// Create-and-assign for a destination is refused as well, matching the method above.
		return false;
	}

	@Override
	public boolean isCutElementAllowed(ConfigElement element) {
		return true;
	}

	@Override
	public int isExplicitCreateChildAllowed(ConfigElement childTemplate, ConfigElement parent, ChildGroup childGroup) {
		// Unlike the permissive checks, this method rejects null arguments outright through
		// assertions.
		Assert.isNotNull(childTemplate);
		Assert.isNotNull(parent);
		Assert.isNotNull(childGroup);
		// Panels may be added without limit when the panel templates are the parent's site
		int numberOfAllowedElements = 0;
		// equals is called on the panel templates result, so getPanelTemplates must not return
		// null; a parent without a SiteElem ancestor simply fails the comparison and falls through
		// to the model limit.
		if (childGroup.getName().equals("panels")
				&& getModelInfoProvider().getPanelTemplates().equals(parent.getAncestor("SiteElem"))) {
			// MAX_VALUE marks panels as unlimited in this case; callers must not add to it.
			numberOfAllowedElements = Integer.MAX_VALUE;
		} else {
			// Every other child group, or panels under a different site, is limited by whatever
			// count the model constraints allow.
			numberOfAllowedElements = getModelConstraints().canAddHowManyChildren(childTemplate, parent, childGroup);
		}
		return numberOfAllowedElements;
	}

	@Override
	public boolean isExplicitDeleteElementAllowed(ConfigElement element) {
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

	@Override
	public boolean isSetPropertyValueAllowed(ConfigElement element, Property property, Object value) {
		return true;
	}

	@Override
	public boolean isUnassignAllowed(ConfigElement sourceElement) {
		return true;
	}

	@Override
	public boolean isReassignAllowed(ConfigElement sourceElement, ConfigElement sourceElement2, Reference reference,
			Collection<EOIType> targetTypes, ConfigElement element) {
		return true;
	}
}
