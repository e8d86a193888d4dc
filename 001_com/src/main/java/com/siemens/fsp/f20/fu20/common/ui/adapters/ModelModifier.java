package com.siemens.fsp.f20.fu20.common.ui.adapters;

import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Writes edited values into the model: converts the text of an editor to the type of the feature and sets it
 * through the set feature command (undoable). Failures are reported to the user.
 */
public final class ModelModifier
{
    private ModelModifier()
    {
    }

    /**
     * Converts a value (mostly the text of an editor) to the type of the feature of the elements.
     *
     * @param elements the elements the value is meant for (the first one gives the type)
     * @param feature the feature
     * @param value the value
     * @return the converted value; a value that is not a string, or a feature unknown to the element, is returned
     *         as it is
     * @throws ConvertException if the text does not fit the type
     */
    public static Object convertValue(final List<ConfigElement> elements, final Feature feature, final Object value)
        throws ConvertException
    {
        // Non-text values, an empty element list and a null feature pass through unconverted.
        if (!(value instanceof String) || elements.isEmpty() || feature == null)
        {
            return value;
        }
        // The first element's feature decides the target type, so all elements are taken to share
        // that type.
        final EStructuralFeature structuralFeature = BaseUtils.getEStructuralFeature(elements.get(0), feature);
        return structuralFeature == null ? value
            : TypeConverterService.getInstance().convertToType(value, structuralFeature.getEType(), structuralFeature);
    }

    /**
     * Sets one value to the feature of all elements.
     *
     * @param elements the elements
     * @param feature the feature
     * @param value the value (converted first)
     */
    public static void changeValueInModel(final List<ConfigElement> elements, final Feature feature,
        final Object value)
    {
        try
        {
            // Converting first means a text that does not fit the type is reported and no command
            // runs, leaving the model unchanged.
            final Object converted = convertValue(elements, feature, value);
            UIUtils.syncPerformMonitoredExecutor(AbstractCommandsExecutorFactory.getFactory()
                .getSetFeature(ModelHolder.getInstance().getBaseItem(), elements, feature, converted));
        }
        catch (final ConvertException exception)
        {
            // Failures are reported to the user here and not rethrown, so callers cannot tell
            // whether the value was set.
            ExceptionHandlerService.getInstance().handleException(exception);
        }
        catch (final ExecutorException exception)
        {
            ExceptionHandlerService.getInstance().handleException(exception);
        }
    }

    /**
     * Sets a value per element to the feature of the element type, in one command.
     *
     * @param elementValues the value for each element
     * @param featureName the feature name
     * @param elementType the element type of the elements
     */
    public static void changeValueInModel(final Map<ConfigElement, Object> elementValues, final String featureName,
        final ElementType elementType)
    {
        // Outside the try. If this is null, convertValue passes every value through unconverted.
        final Feature feature = elementType.getFeature(featureName);
        try
        {
            // Each value is converted with its own element's feature, and the linked map keeps the
            // caller's order. A single conversion failure aborts before the command, so no element
            // is changed.
            final Map<ConfigElement, Object> converted = new LinkedHashMap<ConfigElement, Object>();
            for (final Map.Entry<ConfigElement, Object> entry : elementValues.entrySet())
            {
                converted.put(entry.getKey(),
                    convertValue(Collections.singletonList(entry.getKey()), feature, entry.getValue()));
            }
            // One command for all elements, so the changes are applied together.
            UIUtils.syncPerformMonitoredExecutor(AbstractCommandsExecutorFactory.getFactory()
                .getSetFeature(ModelHolder.getInstance().getBaseItem(), converted, feature));
        }
        catch (final ConvertException exception)
        {
            ExceptionHandlerService.getInstance().handleException(exception);
        }
        catch (final ExecutorException exception)
        {
            ExceptionHandlerService.getInstance().handleException(exception);
        }
    }
}
