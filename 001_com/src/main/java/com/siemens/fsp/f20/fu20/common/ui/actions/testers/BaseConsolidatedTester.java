package com.siemens.fsp.f20.fu20.common.ui.actions.testers;

import com.siemens.fsp.f20.fu20.common.ui.plugin.CommonUIPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import org.eclipse.core.expressions.PropertyTester;

/**
 * Base of the property testers enabling the commands. A failing test is logged and evaluates to false, so a
 * broken test disables its command instead of breaking the menu; the result is compared to the expected value of
 * the expression.
 */
public abstract class BaseConsolidatedTester extends PropertyTester
{
    private static final Log LOGGER = LogFactory.getLog(CommonUIPlugin.getDefault(), BaseConsolidatedTester.class);

    @Override
    public final boolean test(final Object receiver, final String property, final Object[] args,
        final Object expectedValue)
    {
        boolean result;
        try
        {
            // Only runtime exceptions are caught; errors still propagate.
            result = doTest(receiver, property, args, expectedValue);
        }
        catch (final RuntimeException exception)
        {
            LOGGER.error(".test: property <" + property + "> failed", exception); //$NON-NLS-1$ //$NON-NLS-2$
            result = false;
        }
        // A Boolean expected value is compared with the result. For example, expected false and a
        // result of false give true. Any other expected value, including null, returns the raw
        // result.
        if (expectedValue instanceof Boolean)
        {
            return result == ((Boolean)expectedValue).booleanValue();
        }
        return result;
    }

    /**
     * Tests the property.
     *
     * @param receiver the receiver of the expression (mostly the selection)
     * @param property the property to test
     * @param args the arguments of the expression
     * @param expectedValue the expected value of the expression
     * @return true if the property holds
     */
    protected abstract boolean doTest(Object receiver, String property, Object[] args, Object expectedValue);
}
