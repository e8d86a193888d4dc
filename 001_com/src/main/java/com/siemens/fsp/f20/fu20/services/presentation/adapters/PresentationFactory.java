package com.siemens.fsp.f20.fu20.services.presentation.adapters;

import com.siemens.fsp.f20.fu20.core.presentation.adapters.LabelTranslator;
import com.siemens.fsp.f20.fu20.core.presentation.behaviors.BoxedOutIpAddressValue;
import com.siemens.fsp.f20.fu20.core.presentation.behaviors.BoxedOutTimeValue;
import com.siemens.fsp.f20.fu20.core.presentation.behaviors.EmptyStringValue;
import com.siemens.fsp.f20.fu20.core.presentation.behaviors.FillBehavior;
import com.siemens.fsp.f20.fu20.core.presentation.behaviors.NSmallBoxesValue;
import com.siemens.fsp.f20.fu20.core.presentation.validators.AbstractEditorValidator;
import com.siemens.fsp.f20.fu20.core.presentation.validators.ContainerValidator;
import com.siemens.fsp.f20.fu20.core.presentation.validators.DateValidator;
import com.siemens.fsp.f20.fu20.core.presentation.validators.IntervalFloatAsIntegerValidator;
import com.siemens.fsp.f20.fu20.core.presentation.validators.IntervalValidator;
import com.siemens.fsp.f20.fu20.core.presentation.validators.ListItemValidator;
import com.siemens.fsp.f20.fu20.core.presentation.validators.ResolutionValidator;
import com.siemens.fsp.f20.fu20.core.presentation.validators.TextLengthValidator;
import com.siemens.fsp.f20.fu20.core.presentation.validators.TimeValidator;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.common.datatypes.TimeType;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.DataType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.services.presentation.descriptors.ElementFeatureDescriptor;
import com.siemens.fsp.f20.fu20.services.presentation.descriptors.ElementPropertyDescriptor;
import com.siemens.fsp.f20.fu20.services.presentation.descriptors.ListBasedPropertyDescriptor;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.plugin.PresentationResourceKeys;
import com.siemens.fsp.f20.fu20.services.presentation.plugin.ServicesPresentationPlugin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;

/**
 * Makes the validators, label providers and ignored-value fills of the editors of the feature descriptors, from
 * the editor widget of the descriptor and the property the edited elements (or element types) hold under its name.
 */
public final class PresentationFactory
{
    /**
     * These ids are compared with the descriptor's editor widget.
     */
    private static final int TIME_EDITOR = 9;

    private static final int PARAMETER_SET_EDITOR = 12;

    private static final int DATE_EDITOR = 19;

    private static final int FLOAT_AS_INTEGER_EDITOR = 21;

    private static final int DATE_WITHOUT_TIME_EDITOR = 27;

    private static final String IP_ADDRESS = "ipaddress"; //$NON-NLS-1$

    private static final PresentationFactory INSTANCE = new PresentationFactory();

    private PresentationFactory()
    {
    }

    public static PresentationFactory getInstance()
    {
        return INSTANCE;
    }

    /**
     * @param descriptor the descriptor of the edited feature
     * @param editedElements the edited elements or element types; may be null
     * @return the validator of the values: the allowed values of a list, the range of a time, the date format, the
     *         interval (and resolution) of a number, the length of a text; null if values are not checked
     */
    public AbstractEditorValidator getValidator(final ElementFeatureDescriptor descriptor,
        final List<?> editedElements)
    {
        // List-based descriptors are checked only against their allowed values, before any widget
        // or property rule applies. The validator gets a copy of the values.
        if (descriptor instanceof ListBasedPropertyDescriptor)
        {
            return new ListItemValidator(new ArrayList<String>(((ListBasedPropertyDescriptor) descriptor)
                .getAllowedValues()));
        }
        final Property property = getProperty(descriptor, editedElements);
        final int widget = descriptor.getEditorWidget();
        // Date editors need no property, since the format comes from the resources; this is why
        // this check comes before the null check on the property.
        if (widget == DATE_EDITOR || widget == DATE_WITHOUT_TIME_EDITOR)
        {
            final String format = ServicesPresentationPlugin.getDefault().getResourceString(widget == DATE_EDITOR
                ? PresentationResourceKeys.KEY_WIDGETS_ADAPTERS_DATETIMEFORMAT
                : PresentationResourceKeys.KEY_WIDGETS_ADAPTERS_DATEFORMAT);
            // Each validator gets its own SimpleDateFormat, because instances of that class hold
            // state while formatting or parsing.
            return new DateValidator(Locale.getDefault(), new SimpleDateFormat(format));
        }
        if (property == null)
        {
            return null;
        }
        final Long min = property.getMinValueObj();
        final Long max = property.getMaxValueObj();
        // Times are always checked: a missing minimum becomes 0 and a missing maximum becomes
        // TimeType.MAX_TIME_IN_SECONDS.
        if (widget == TIME_EDITOR)
        {
            return new TimeValidator(min == null ? 0 : min, max == null ? TimeType.MAX_TIME_IN_SECONDS : max);
        }
        // Other values without any bound are not checked at all.
        if (min == null && max == null)
        {
            return null;
        }
        final DataType type = property.getDataType();
        // For text, min and max bound the length; a missing bound becomes 0 or Integer.MAX_VALUE.
        if (type != null && String.class.equals(type.getInstanceClass()))
        {
            return new TextLengthValidator(min == null ? 0 : min.intValue(),
                max == null ? Integer.MAX_VALUE : max.intValue());
        }
        // A missing bound becomes the extreme long. For example, only max 100 gives the interval
        // Long.MIN_VALUE to 100.
        final long low = min == null ? Long.MIN_VALUE : min;
        final long high = max == null ? Long.MAX_VALUE : max;
        final IntervalValidator interval = widget == FLOAT_AS_INTEGER_EDITOR
            ? new IntervalFloatAsIntegerValidator(low, high) : new IntervalValidator(low, high);
        // A resolution of 1 or less allows every value in the interval. Above 1 the steps are
        // checked as well, and both validators go into one container.
        if (property.getResolution() <= 1)
        {
            return interval;
        }
        final ContainerValidator container = new ContainerValidator();
        container.addValidator(interval);
        container.addValidator(new ResolutionValidator(property.getResolution()));
        return container;
    }

    /**
     * @param descriptor the descriptor of the edited feature
     * @param editedElements the edited elements or element types; may be null
     * @return the label provider of the values: dates and times in the display format, parameter sets and values of
     *         enumerations by their localized texts (translating the texts back to values), other values as they are
     */
    public ILabelProvider getLabelProvider(final ElementFeatureDescriptor descriptor, final List<?> editedElements)
    {
        // Date and time widgets get a date label provider whatever the type of the descriptor.
        switch (descriptor.getEditorWidget())
        {
            case TIME_EDITOR:
                return new DateTimeLabelProvider(DateTimeLabelProvider.DateTimeLabelType.TIME);
            case DATE_EDITOR:
                return new DateTimeLabelProvider(DateTimeLabelProvider.DateTimeLabelType.DATE_TIME);
            case DATE_WITHOUT_TIME_EDITOR:
                return new DateTimeLabelProvider(DateTimeLabelProvider.DateTimeLabelType.DATE);
            default:
                break;
        }
        // Only list-based descriptors get a provider that can translate shown texts back to
        // values.
        if (!(descriptor instanceof ListBasedPropertyDescriptor))
        {
            return new LabelProvider();
        }
        final Collection<String> values = ((ListBasedPropertyDescriptor) descriptor).getAllowedValues();
        // Parameter set texts come from the held BDV, so no property is needed.
        if (descriptor.getEditorWidget() == PARAMETER_SET_EDITOR)
        {
            return new ListLabelProvider(new ParameterSetLabelProvider(), values);
        }
        final Property property = getProperty(descriptor, editedElements);
        // Enumeration values are shown by the texts of their enum type. Lists of other types show
        // their values unchanged.
        if (property != null && property.getDataType() instanceof EnumType)
        {
            return new ListLabelProvider(new EnumLabelProvider(property.getDataType().getTypeName()), values);
        }
        return new LabelProvider();
    }

    /**
     * @param descriptor the descriptor of an ignored feature
     * @param editedElements the shown elements; may be null
     * @return what is shown instead of the value: a boxed-out address or time, boxes for the digits of a number,
     *         else nothing
     */
    public FillBehavior getIgnoredFillBehavior(final ElementPropertyDescriptor descriptor,
        final List<?> editedElements)
    {
        final Property property = getProperty(descriptor, editedElements);
        final DataType type = property == null ? null : property.getDataType();
        // The type name is matched by substring, ignoring case; Locale.ROOT keeps the lower-casing
        // independent of the default locale.
        if (type != null && type.getTypeName() != null && type.getTypeName().toLowerCase(Locale.ROOT).contains(
            IP_ADDRESS))
        {
            return new BoxedOutIpAddressValue();
        }
        // The address check comes first, so an address property edited with a time widget is boxed
        // as an address.
        if (descriptor.getEditorWidget() == TIME_EDITOR)
        {
            return new BoxedOutTimeValue();
        }
        if (property != null && property.getMaxValueObj() != null && isNumber(type))
        {
            // There is one box per digit of the maximum, and the sign is not counted. For example,
            // max 65535 gives 5 boxes and max -300 gives 3.
            return new NSmallBoxesValue(Long.toString(Math.abs(property.getMaxValue())).length());
        }
        return new EmptyStringValue();
    }

    private static boolean isNumber(final DataType type)
    {
        final Class<?> instanceClass = type == null ? null : type.getInstanceClass();
        // Primitive types count as numbers, except boolean and char.
        return instanceClass != null && (Number.class.isAssignableFrom(instanceClass)
            || instanceClass.isPrimitive() && instanceClass != boolean.class && instanceClass != char.class);
    }

    /**
     * @return the property named by the descriptor in the type of the first edited element (or in the first element
     *         type of the held metadata holding it, without edited elements); null if none
     */
    private static Property getProperty(final ElementFeatureDescriptor descriptor, final List<?> editedElements)
    {
        // Only the first edited element is looked at; the types of the others are not consulted.
        final Object first = editedElements == null || editedElements.isEmpty() ? null : editedElements.get(0);
        if (first instanceof ConfigElement || first instanceof EOIType)
        {
            final EOIType type = first instanceof ConfigElement ? ((ConfigElement) first).getElementType()
                : (EOIType) first;
            // If the first element's type has no property of that name, null is returned without
            // falling back to the metadata.
            final Feature feature = type.getFeature(descriptor.getName());
            return feature instanceof Property ? (Property) feature : null;
        }
        // Without edited elements, the first element type in metadata order that holds a property
        // of that name supplies it for all.
        final ConfigMetadata metadata = ModelHolder.getInstance().getCurrentConfigMetadata();
        if (metadata != null)
        {
            for (final ElementType type : metadata.getElementTypes())
            {
                final Feature feature = type.getFeature(descriptor.getName());
                if (feature instanceof Property)
                {
                    return (Property) feature;
                }
            }
        }
        return null;
    }

    /**
     * Shows parameter set ids by their texts from the held BDV.
     */
    private static final class ParameterSetLabelProvider extends LabelProvider
    {
        @Override
        public String getText(final Object element)
        {
            // A null id is shown as an empty string. Without a held BDV the id itself is shown.
            final String value = element == null ? "" : element.toString(); //$NON-NLS-1$
            final BDV bdv = ModelHolder.getInstance().getCurrentBDV();
            return bdv == null ? value : bdv.getResourceManager().getParameterSetText(value, value);
        }
    }

    /**
     * Shows the allowed values of a list by the texts of another provider and translates a shown text back to its
     * value.
     */
    private static final class ListLabelProvider extends LabelProvider implements LabelTranslator
    {
        private final ILabelProvider _labelProvider;

        private final Collection<String> _values;

        ListLabelProvider(final ILabelProvider labelProvider, final Collection<String> values)
        {
            _labelProvider = labelProvider;
            _values = values;
        }

        @Override
        public String getText(final Object element)
        {
            return _labelProvider.getText(element);
        }

        @Override
        public String getValue(final String key)
        {
            for (final String value : _values)
            {
                // Either the raw value or its shown text is accepted, and the first match in the
                // order of the allowed values wins. An unknown text is returned unchanged.
                if (value.equals(key) || _labelProvider.getText(value).equals(key))
                {
                    return value;
                }
            }
            return key;
        }
    }
}
