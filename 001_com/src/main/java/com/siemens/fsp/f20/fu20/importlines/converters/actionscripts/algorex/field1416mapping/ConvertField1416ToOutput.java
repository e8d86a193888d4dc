/*
 * Maps the Algorex typeword 1416 settings of the source element onto an output target. Every
 * accepted output gets the fail-safe-position mapper. P2 outputs, plain or monitored, add the P2
 * output-mode mapper, and interactive outputs add the interactive output-mode mapper. Other target
 * types are rejected, and a missing target leaves the action without effect.
 */
package com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.field1416mapping;

import com.siemens.fsp.f20.fu20.converter.scripts.ActionContext;
import com.siemens.fsp.f20.fu20.converter.scripts.ActionMethodDefinition;
import com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.PropertyMapper;
import com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.field1416mapping.helpers.FailSafePositionMapper;
import com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.field1416mapping.helpers.InteractiveOutputModeMapper;
import com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.field1416mapping.helpers.OutPutModeP2Mapper;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;

/**
 * This class implements the converter for Typeword 1416 of the source
 * (Algorex) to the output elements of the target (FU20).
 *
 */
public class ConvertField1416ToOutput extends ActionMethodDefinition {
	@Override
	public void invoke(final ActionContext context, final Map<String, String> params) {
		final ConfigElement sourceElement = context.getSourceElement();
		final ConfigElement destinationElement = context.getTargetElement();

		// no target element, nothing to map
		if (destinationElement == null) {
			return;
		}

		final Set<PropertyMapper> propertiesToBeSet = new HashSet<PropertyMapper>();
		// This mapper is added before the type check, but it only runs once the type is accepted,
		// because the else branch throws first.
		propertiesToBeSet.add(new FailSafePositionMapper(destinationElement));

		// Both P2 type names share one branch and so receive the same mapper.
		if (destinationElement.getElementType().getTypeName().equals("ChannelPhysOutputP2Elem")
				|| destinationElement.getElementType().getTypeName().equals("ChannelPhysOutputP2MonitoredElem")) {
			propertiesToBeSet.add(new OutPutModeP2Mapper(destinationElement));

		} else if (destinationElement.getElementType().getTypeName().equals("ChannelPhysOutputInteractiveElem")) {
			propertiesToBeSet.add(new InteractiveOutputModeMapper(destinationElement));

		} else {
			// isLegal(false, ...) throws an IllegalArgumentException, so a ChannelPhysInputP2Elem
			// target, for example, ends here with nothing set, not even the fail-safe position.
			Assert.isLegal(false, "Illegal type " + destinationElement.getElementType().getTypeName() + " for Mapping.");
		}

		// iterate through all property mappers and possibly set the according properties
		for (final PropertyMapper property : propertiesToBeSet) {
			// The two chosen mappers run in the HashSet's unspecified order.
			property.setProperty(sourceElement, destinationElement, context);
		}
	}
}
