/*
 * Maps the Algorex typeword 1416 settings of the source element onto an input target, choosing the
 * property mappers by the target's type name. A ChannelPhysInputP2Elem gets the
 * short-circuit-monitoring and inverted mappers of the P2 family. A
 * ChannelPhysInputInteractiveElem gets the IsShortcutMonitored and IsInverted variants, and every
 * other type is rejected. The chosen mappers then run against the same source, target and context.
 */
package com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.field1416mapping;

import com.siemens.fsp.f20.fu20.converter.scripts.ActionContext;
import com.siemens.fsp.f20.fu20.converter.scripts.ActionMethodDefinition;
import com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.PropertyMapper;
import com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.field1416mapping.helpers.InputInvertedMapper;
import com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.field1416mapping.helpers.InputOutputShortCircuitMonitoredMapper;
import com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.field1416mapping.helpers.IsInvertedMapper;
import com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.field1416mapping.helpers.IsShortcutMonitoredMapper;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;

/**
 * Implements the converter for Typeword 1416 to inputs
 * (ChannelPhysInputInteractiveElem and ChannelPhysInputP2Elem).
 *
 */
public class ConvertField1416ToInput extends ActionMethodDefinition {

	@Override
	public void invoke(final ActionContext context, final Map<String, String> params) {
		final ConfigElement sourceElement = context.getSourceElement();
		final ConfigElement destinationElement = context.getTargetElement();

		// no target element, nothing to map
		if (destinationElement == null) {
			// Without a target there is nothing to map, so the action ends silently.
			return;
		}

		// The HashSet gives no fixed order, so the two mappers of a branch run in an order not
		// defined here.
		final Set<PropertyMapper> propertiesToBeSet = new HashSet<PropertyMapper>();

		// if destination element is of type ChannelPhysInputP2Elem
		if (destinationElement.getElementType().getTypeName().equals("ChannelPhysInputP2Elem")) {
			propertiesToBeSet.add(new InputOutputShortCircuitMonitoredMapper(destinationElement));
			propertiesToBeSet.add(new InputInvertedMapper(destinationElement));

			// if destination element is of type ChannelPhysInputInteractiveElem
		} else if (destinationElement.getElementType().getTypeName().equals("ChannelPhysInputInteractiveElem")) {
			propertiesToBeSet.add(new IsShortcutMonitoredMapper(destinationElement));
			propertiesToBeSet.add(new IsInvertedMapper(destinationElement));
		} else {
			// Assert.isLegal with false always throws an IllegalArgumentException, so an
			// unexpected target type stops the action before any property is set.
			Assert.isLegal(false, "Illegal type " + destinationElement.getElementType().getTypeName() + " for Mapping.");
		}

		// iterate through all property mappers and possibly set the according properties
		for (final PropertyMapper property : propertiesToBeSet) {
			// Each mapper reads from the source and writes to the target it was built with.
			property.setProperty(sourceElement, destinationElement, context);
		}
	}
}
