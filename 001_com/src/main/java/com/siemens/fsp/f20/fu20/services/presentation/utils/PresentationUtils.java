package com.siemens.fsp.f20.fu20.services.presentation.utils;

import com.siemens.fsp.epos.tl.AddressLabel;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;
import com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression.PathExpressionTarget;
import com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression.PathExpressionUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PathExpressionTargetWrapper;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.UIElement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Helpers of the presentation: the config element a tree node stands for, the targets and values of (virtual)
 * properties, and readable values.
 */
public final class PresentationUtils
{
    /** Separates the expressions of a virtual property computed from several expressions. */
    private static final String EXPRESSION_SEPARATOR = "||"; //$NON-NLS-1$

    /**
     * Joins the items of a multi-valued property in getReadableValueForPresenting; it is never
     * placed before the first item.
     */
    private static final String VALUE_SEPARATOR = ", "; //$NON-NLS-1$

    private PresentationUtils()
    {
        // static helpers only
    }

    /**
     * Stands for the value of a property that differs among the elements shown together.
     */
    public interface MixedValue
    {
        // marker
    }

    /**
     * Labels templates with their text; if wanted, the text of their element type comes first (unless the text
     * already starts with it).
     */
    public static class CombinedTemplateLabelProvider extends LabelProvider
    {
        private final boolean _withTypeText;

        /**
         * @param withTypeText <code>true</code> to show the text of the element type before the template text
         */
        public CombinedTemplateLabelProvider(final boolean withTypeText)
        {
            _withTypeText = withTypeText;
        }

        @Override
        public String getText(final Object element)
        {
            // Objects other than config elements get the default JFace label: their toString, or
            // empty text for null.
            if (!(element instanceof ConfigElement))
            {
                return super.getText(element);
            }
            final ConfigElement template = (ConfigElement) element;
            final String text = ModelHolder.getInstance().getPresentationModelUtils().getElementBaseText(template);
            if (!_withTypeText)
            {
                return text;
            }
            final String typeText = PresentationFilteringUtils.getElementTypeText(
                template.getElementType().getTypeName());
            // With no template text, the type text stands alone rather than as "Type ()".
            if (text == null || text.isEmpty())
            {
                return typeText;
            }
            // Example: type text "Detector" and text "Detector 3" stay "Detector 3"; text "Hall"
            // becomes "Detector (Hall)".
            return text.startsWith(typeText) ? text : typeText + " (" + text + ')'; //$NON-NLS-1$
        }
    }

    /**
     * @param element a config element or a node of the presentation tree
     * @return the element, or the config element the node stands below; <code>null</code> if there is none
     */
    public static ConfigElement getRealElement(final Object element)
    {
        Object current = element;
        // Nodes may hang below other nodes, so this climbs until it leaves the tree nodes. A chain
        // ending in null or in a non-config object gives null.
        while (current instanceof UIElement)
        {
            current = ((UIElement) current).getParent();
        }
        return current instanceof ConfigElement ? (ConfigElement) current : null;
    }

    /**
     * @param object a config element, its id or a node of the presentation tree
     * @return the valid config element of the loaded model it stands for, <code>null</code> if there is none
     */
    public static ConfigElement convertToConfigElement(final Object object)
    {
        // An id is looked up in the loaded model; every other object is resolved through the tree.
        if (object instanceof ConfigElementID)
        {
            return ConfigDataUtils.getConfigElement((ConfigElementID) object);
        }
        return getRealElement(object);
    }

    /**
     * @return <code>true</code> if an element in the status still belongs to the model
     */
    public static boolean isValidStatus(final ConfigElement.Status status)
    {
        return status != null && status != ConfigElement.Status.INVALID;
    }

    /**
     * @param element the element the path starts from
     * @param path a feature name or a path expression
     * @return the elements the path reaches, the name of their feature and their common value (a {@link MixedValue}
     *         if the values differ)
     */
    public static PathExpressionTargetWrapper getPathExpressionTargetWrapper(final ConfigElement element,
        final String path)
    {
        // Copied into a list so that the first target can be read by index.
        final List<PathExpressionTarget> targets =
            new ArrayList<PathExpressionTarget>(PathExpressionUtils.getPathExpressionTargets(element, path));
        // With no targets, or a first target without a feature, the name is the text after the
        // last PATH_SEPARATOR, or the whole path if it has none.
        final String featureName = targets.isEmpty() || targets.get(0).getFeature() == null ? getLastSegment(path)
            : targets.get(0).getFeature().getName();
        return PresentationPathExpressionUtils.toWrapper(featureName, targets);
    }

    /**
     * @param featureName the name of a feature or of a virtual property
     * @return for a virtual property computed from several expressions, its first expression; else the name
     */
    public static String resolveFeaturePathIfVirtualProperty(final String featureName)
    {
        // Example: "a || b" gives "a", trimmed. Null stays null.
        final int index = featureName == null ? -1 : featureName.indexOf(EXPRESSION_SEPARATOR);
        return index < 0 ? featureName : featureName.substring(0, index).trim();
    }

    /**
     * @return <code>true</code> if the name is no feature of the element but a virtual property: a path expression
     *         or several expressions
     */
    public static boolean isVirtualProperty(final ConfigElement element, final String featureName)
    {
        // A real feature of that name wins, even if the name contains the separator. The element
        // must not be null when the name is not null.
        return featureName != null && element.getElementType().getFeature(featureName) == null
            && (featureName.contains(EXPRESSION_SEPARATOR) || PathExpressionUtils.isPathExpression(featureName));
    }

    /**
     * @return <code>true</code> if the element has neither the feature nor a virtual property of the name
     */
    public static boolean isIgnoredFeature(final ConfigElement element, final String featureName)
    {
        // A null name is always ignored, and the element is not touched then.
        return featureName == null
            || element.getElementType().getFeature(featureName) == null && !isVirtualProperty(element, featureName);
    }

    /**
     * Compares two address labels; a missing label sorts first.
     */
    @SuppressWarnings("unchecked")
    public static int compareAddressLabels(final AddressLabel label1, final AddressLabel label2)
    {
        // Nulls sort first: (null, null) gives 0, (null, x) gives -1, (x, null) gives 1.
        if (label1 == null || label2 == null)
        {
            return label1 == null ? (label2 == null ? 0 : -1) : 1;
        }
        return label1.compareTo(label2);
    }

    /**
     * @param property a property
     * @param value a value of the property
     * @return the value as text, the values of a multi-valued property separated by commas; empty for none
     */
    public static String getReadableValueForPresenting(final Property property, final Object value)
    {
        // A collection given for a single-valued property is converted as one value. Example:
        // items "a", null, "b" give "a, , b", because null becomes empty text.
        if (value instanceof Collection && property.isMany())
        {
            final StringBuilder text = new StringBuilder();
            for (final Object item : (Collection<?>) value)
            {
                if (text.length() > 0)
                {
                    text.append(VALUE_SEPARATOR);
                }
                text.append(toText(item));
            }
            return text.toString();
        }
        return toText(value);
    }

    /**
     * @param values values of any type
     * @return the values converted to texts, in their order
     * @throws ConvertException if a value cannot be converted
     */
    public static List<String> convertToListOfStrings(final List<?> values) throws ConvertException
    {
        final List<String> texts = new ArrayList<String>(values.size());
        for (final Object value : values)
        {
            // Unlike toText, a failure is not caught: it aborts the whole list. A null result of
            // the converter stays a null entry.
            final Object text = TypeConverterService.getInstance().convertToType(value, ""); //$NON-NLS-1$
            texts.add(text == null ? null : text.toString());
        }
        return texts;
    }

    /**
     * Conversion failure never escapes; the value's String.valueOf is used instead.
     */
    private static String toText(final Object value)
    {
        if (value == null)
        {
            return ""; //$NON-NLS-1$
        }
        try
        {
            final Object text = TypeConverterService.getInstance().convertToType(value, ""); //$NON-NLS-1$
            return text == null ? String.valueOf(value) : text.toString();
        }
        catch (final ConvertException exception)
        {
            return String.valueOf(value);
        }
    }

    private static String getLastSegment(final String path)
    {
        // The path must not be null.
        final int index = path.lastIndexOf(PathExpressionUtils.PATH_SEPARATOR);
        return index < 0 ? path : path.substring(index + 1);
    }
}
