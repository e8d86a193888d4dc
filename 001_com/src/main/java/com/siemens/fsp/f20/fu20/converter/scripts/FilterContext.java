package com.siemens.fsp.f20.fu20.converter.scripts;

import com.siemens.fsp.f20.fu20.converter.base.ConverterContext;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression.PathExpressionTarget;
import com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression.PathExpressionUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroupOrReference;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;

/**
 * The context provides access to the context of performing the source filter
 * and some related information.
 */
public final class FilterContext extends ScriptContext {

	public FilterContext(ConfigElement aSource, ConverterContext context) {
		super(aSource, context);
	}

	/**
	 * @return the descriptive string for the type corresponding to
	 *         <code>target</code>, <b>null</b> if it is not defined or not a type.
	 */
	public String getTargetAsString(PathExpressionTarget target) {

		// Returns a property's value as a string, the type name for a child group, a referenced
		// element's type for a reference, or the element's own type when there is no feature.
		if (target == null) {
			return null;
		}

		Feature f = target.getFeature();
		if (f == null) {
			return target.getElement().getElementType().getTypeName();
		}

		if (f instanceof Property) {
			final Object value = target.getValue();
			return value == null ? null : value.toString();
		}
		else if (f instanceof ChildGroup) {
			return ((ChildGroupOrReference) f).getType().getTypeName();
		}
		else if (f instanceof Reference) {
			// A reference that is unset or not a ConfigElement gives null.
			final Object o = target.getElement().get(f.getName());
			if (o instanceof ConfigElement) {
				return ((ConfigElement) o).getElementType().getTypeName();
			}
		}

		return null;
	}

	/**
	 * @return the descriptive string or type corresponding to the feature
	 *         denoted by the <code>partnerPath</code> expression relative to the
	 *         partner of the <code>sourceElemet</code>
	 *
	 * @see FilterContext#getTargetAsString(PathExpressionTarget)
	 */
	public String queryTargetAsString(ConfigElement sourceElement, String partnerPath) {
		return getTargetAsString(queryTargetValue(sourceElement, partnerPath));
	}

	protected PathExpressionTarget queryTargetValue(ConfigElement sourceElement, String partnerPath) {
		if (sourceElement == null) {
			return null;
		}
		// The target is found through the source-to-target element map, so a source element that
		// is not yet copied gives null.
		ConfigElement targetElement = getConverterContext().getPostProcessingData().getElementMap()
				.get(sourceElement);
		if (targetElement == null) {
			return null;
		}
		return PathExpressionUtils.getPathExpressionTarget(targetElement, partnerPath);
	}
}
