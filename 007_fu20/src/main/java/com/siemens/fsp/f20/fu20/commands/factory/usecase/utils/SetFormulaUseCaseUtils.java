package com.siemens.fsp.f20.fu20.commands.factory.usecase.utils;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * Utility class for SetFormulaUseCaseFactory
 */
public abstract class SetFormulaUseCaseUtils {

    private SetFormulaUseCaseUtils() {
        // Hide constructor
    }

    /**
     * Return element - formula map.
     * @param formulaParent
     *            {@link ConfigElement} that gets formula set
     * @param formula
     *            formula to be set
     * @return Map with formula parent as key and its formula as value
     */
    public static Map<ConfigElement, String> getElementFormulaMap(final ConfigElement formulaParent,
            final String formula) {
        // Copied into a HashMap so the result is mutable; the singletonMap itself would reject
        // changes.
        return new HashMap<>(Collections.singletonMap(formulaParent, formula));
    }

    /**
     * Checks the validity of the given parameters.
     *
     * @param formulaParent2Formula
     *            mapping from an ConfigElement to the formula it should get set
     */
    public static void checkParameters(final Map<ConfigElement, String> formulaParent2Formula) {
        Assert.isNotNull(formulaParent2Formula);
        Assert.isLegal(!formulaParent2Formula.isEmpty());
        // Neither null keys nor null formulas are allowed; to clear a formula, another value must
        // be used rather than null.
        Assert.isLegal(!formulaParent2Formula.containsKey(null));
        Assert.isLegal(!formulaParent2Formula.containsValue(null));
    }
}
