/*
 * Looks at the element's unlinked references and adds a WARNING problem for each one whose name is
 * among five fixed names and which is either primary or held by an element that is an instance of
 * ChannelPhysElem or PhysicalInterfaceElem. The result is false whenever any reference is
 * unlinked, even if none of them produced a problem.
 */
package com.siemens.fsp.f20.fu20.constraints.checkers.fs20.custom.impl;

import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsPlugin;
import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsResourceKeys;
import com.siemens.fsp.f20.fu20.constraints.problems.data.ConstraintsProblem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.services.utils.base.ModelLocalizationHelper;
import com.siemens.fsp.turia.common.localisation.LocalizableText;
import com.siemens.fsp.turia.common.localisation.Localizer;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * The {@link CommonElementStateChecker} checks if there are any unassigned references on the element.
 *
 */
public class CommonElementStateChecker extends CustomChecker {
	/**
	 * {@inheritDoc}
	 */
	public boolean check( ConfigElement element, List<ConstraintsProblem> problems,
			Map<ParameterTypes, ?> optionalParameters ) {
		boolean returnValue = true;

		// Assert.isLegal throws when no localizer is supplied, before any reference is examined.
		Assert.isLegal(optionalParameters.containsKey(ParameterTypes.LOCALIZER));
        Localizer localizer = (Localizer) optionalParameters.get(ParameterTypes.LOCALIZER);

        List<Reference> unlinkedReferences = element.getUnlinkedReferences();
        if(!unlinkedReferences.isEmpty()) {
        	// The flag drops for any unlinked reference. For example, an element whose only
        	// unlinked reference is non-primary, on an element of another type, returns false with
        	// problems unchanged.
        	returnValue = false;
        	for(Reference reference : unlinkedReferences) {
		        if(isLogical(reference) && isPhysical(element, reference)) {
		        	// problem "unassigned reference"
		        	Map<String, LocalizableText> messageProps = new HashMap<String, LocalizableText>(1);

		        	// The message names the reference through its localization key, tied to the
		        	// caller's localizer.
		        	messageProps.put("REFERENCE_NAME", ConstraintsPlugin.getDefault().createLocalizableText(
	                        localizer.getLocalizerId(),
	                        ModelLocalizationHelper.getLocalizationKeyForFeature(reference), null));

		        	// These findings are warnings, unlike the ERROR problems raised by the command
		        	// and charset checks.
		        	problems.add(new ConstraintsProblem(element,
		        			reference, 
		        			Severity.WARNING,
		        			null, 
		        			ConstraintsResourceKeys.UNASSIGNED_REFERENCE_CONFLICT,
		        			messageProps, 
		        			null));
		        }
        	}
        }

		return returnValue;
	}

	/**
	 * Primary references always pass; any other reference passes only when the element is an
	 * instance of one of the two named types.
	 */
	private boolean isPhysical(ConfigElement element, Reference reference) {
		if(!reference.isPrimary()) {
			if(!element.isInstanceOf("ChannelPhysElem") && !element.isInstanceOf("PhysicalInterfaceElem")) {
				return false;
			}
		}

		return true;
	}

	private boolean isLogical(Reference reference) {
		// Names are compared exactly and case-sensitively against the five fixed names.
		if(!reference.getName().equals("logicalChannel") && 
				!reference.getName().equals("logicalMimicConfig") &&
				!reference.getName().equals("frxConfig") &&
				!reference.getName().equals("logicalConfig") &&
				!reference.getName().equals("fsdConfig")) {
			return false;
		}

		return true;
	}

}
