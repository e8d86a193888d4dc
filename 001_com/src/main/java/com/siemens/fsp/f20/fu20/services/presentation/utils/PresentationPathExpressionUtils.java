package com.siemens.fsp.f20.fu20.services.presentation.utils;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression.PathExpressionTarget;
import com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression.PathExpressionUtils;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PathExpressionTargetWrapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Evaluates path expressions (e.g. the target paths of virtual properties) for the presentation.
 */
public final class PresentationPathExpressionUtils
{
    private PresentationPathExpressionUtils()
    {
        // static helpers only
    }

    /**
     * @param element the element the expression starts from
     * @param path a path expression or a feature name
     * @return one wrapper per feature the expression reaches (with its target elements and their common value, or a
     *         mixed value); empty if it reaches none
     */
    public static List<PathExpressionTargetWrapper> getPathExpressionTargetWrapperList(final ConfigElement element,
        final String path)
    {
        // The LinkedHashMap keeps features in the order their first target appears. Targets
        // without a feature are grouped under a null key.
        final Map<String, List<PathExpressionTarget>> targetsByFeature =
            new LinkedHashMap<String, List<PathExpressionTarget>>();
        for (final PathExpressionTarget target : PathExpressionUtils.getPathExpressionTargets(element, path))
        {
            final String featureName = target.getFeature() == null ? null : target.getFeature().getName();
            List<PathExpressionTarget> targets = targetsByFeature.get(featureName);
            if (targets == null)
            {
                targets = new ArrayList<PathExpressionTarget>();
                targetsByFeature.put(featureName, targets);
            }
            targets.add(target);
        }
        final List<PathExpressionTargetWrapper> result = new ArrayList<PathExpressionTargetWrapper>();
        for (final Map.Entry<String, List<PathExpressionTarget>> entry : targetsByFeature.entrySet())
        {
            result.add(toWrapper(entry.getKey(), entry.getValue()));
        }
        return result;
    }

    static PathExpressionTargetWrapper toWrapper(final String featureName, final List<PathExpressionTarget> targets)
    {
        final List<ConfigElement> elements = new ArrayList<ConfigElement>(targets.size());
        // The value is the first target's value while all targets agree, using equals, with null
        // equal only to null. For example, 5, 5 gives 5, and 5, 5, 7 gives a MixedValue.
        Object value = null;
        boolean first = true;
        for (final PathExpressionTarget target : targets)
        {
            elements.add(target.getElement());
            if (first)
            {
                value = target.getValue();
                first = false;
            }
            else if (!(value instanceof PresentationUtils.MixedValue)
                && (value == null ? target.getValue() != null : !value.equals(target.getValue())))
            {
                // Once the value is mixed, the check above keeps it mixed. A new anonymous
                // instance is made for each wrapper, so mixed values of different wrappers are not
                // the same object.
                value = new PresentationUtils.MixedValue()
                {
                };
            }
        }
        return new PathExpressionTargetWrapper(elements, featureName, value);
    }
}
