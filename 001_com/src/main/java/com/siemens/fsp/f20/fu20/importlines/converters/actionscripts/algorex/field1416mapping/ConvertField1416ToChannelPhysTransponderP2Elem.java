/*
 * Maps the Algorex typeword 1416 settings of the context's source element onto an existing
 * ChannelPhysTransponderP2Elem target. The action checks the target's type, builds three property
 * mappers bound to that target, and lets each one set its property from the source. It creates no
 * element; the target comes from the context, and a missing target ends the action without
 * changes.
 */
package com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.field1416mapping;

import com.siemens.fsp.f20.fu20.converter.scripts.ActionContext;
import com.siemens.fsp.f20.fu20.converter.scripts.ActionMethodDefinition;
import com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.PropertyMapper;
import com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.field1416mapping.helpers.FailSafePositionMapper;
import com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.field1416mapping.helpers.InputInvertedMapper;
import com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.field1416mapping.helpers.InputMonitoringMapper;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;

/**
 * Converter from Typeword 1416 (Algorex) to ChannelPhysTransponderP2Elem.
 */
public class ConvertField1416ToChannelPhysTransponderP2Elem extends ActionMethodDefinition {
	@Override
	public void invoke(final ActionContext context, final Map<String, String> params) {
		final ConfigElement sourceElement = context.getSourceElement();
		final ConfigElement destinationElement = context.getTargetElement();

		// no target element, nothing to map
		if (destinationElement == null) {
			// A null target is not an error: the action returns without mapping and without
			// logging.
			return;
		}

		// Any other target type stops the conversion with an AssertionFailedException that carries
		// both the actual and the expected type name.
		Assert.isTrue(destinationElement.getElementType().getTypeName().equals(
				"ChannelPhysTransponderP2Elem"), "Illegal type <" + destinationElement.getElementType().getTypeName()
						+ "> for Mapping. Expected <" + "ChannelPhysTransponderP2Elem" + ">");

		// Each mapper receives the target when it is built; the HashSet gives no fixed order in
		// which the three mappers run.
		final Set<PropertyMapper> propertiesToBeSet = new HashSet<PropertyMapper>();
		propertiesToBeSet.add(new FailSafePositionMapper(destinationElement));
		propertiesToBeSet.add(new InputInvertedMapper(destinationElement));
		propertiesToBeSet.add(new InputMonitoringMapper(destinationElement));

		// iterate through all property mappers and possibly set the according properties
		for (final PropertyMapper property : propertiesToBeSet) {
			// Each mapper decides for itself whether and how to set its property from the source
			// element.
			property.setProperty(sourceElement, destinationElement, context);
		}

	}
}
