package com.siemens.fsp.turia.device.metainfo;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.devicemodel.base.State;
import com.siemens.fsp.turia.devicemodel.base.devicedata.BaseType;
import com.siemens.fsp.turia.devicemodel.base.devicedata.extensions.MetaInfoElement;
import com.siemens.fsp.turia.devicemodel.base.devicedata.extensions.MetaInfoExtendable;
import com.siemens.fsp.turia.devicemodel.base.devicedata.extensions.MetaInfoExtension;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Parses the meta info extension of a device model element for one operation: it finds the meta
 * info element for the operation in the current context (the device state) and lets the subclass
 * read its values.
 */
public abstract class BaseMetaInfoParser
{
    protected MetaInfoExtendable _extendable;

    protected String _metaInfoExtensionName;

    protected ExtensionValueProvider _extensionValueProvider;

    protected MetaInfoOperation _operation;

    protected MetaInfoElement _metaInfoElement;

    protected BaseDevice _device;

    protected List<Object> _values;

    protected List<BaseType> _dataTypes;

    protected Map<String, Object> _options;

    /**
     * Empty means every context qualifies; the setter keeps this never null.
     */
    private Collection<?> _requiredContexts = Collections.emptySet();

    protected BaseMetaInfoParser()
    {
    }

    protected BaseMetaInfoParser(final MetaInfoExtendable extendable, final String metaInfoExtensionName, final ExtensionValueProvider extensionValueProvider)
    {
        _extendable = extendable;
        _metaInfoExtensionName = metaInfoExtensionName;
        _extensionValueProvider = extensionValueProvider;
    }

    public void setMetaInfoExtendable(final MetaInfoExtendable extendable)
    {
        _extendable = extendable;
    }

    public void setMetaInfoExtensionName(final String metaInfoExtensionName)
    {
        _metaInfoExtensionName = metaInfoExtensionName;
    }

    public void setExtensionValueProvider(final ExtensionValueProvider extensionValueProvider)
    {
        _extensionValueProvider = extensionValueProvider;
    }

    protected String getMetaInfoExtensionName()
    {
        return _metaInfoExtensionName;
    }

    /**
     * @param requiredContexts
     *            the contexts (device states) meta info is looked up in; empty for all
     */
    public void setRequiredContexts(final Collection<?> requiredContexts)
    {
        _requiredContexts = requiredContexts != null ? requiredContexts : Collections.emptySet();
    }

    /**
     * @return true if no contexts are required or the context is (or lies below) a required one
     */
    protected boolean isRequiredContext(final Object context)
    {
        // An exact match (by equals) suffices; otherwise a required State also accepts every state
        // it is parent of, while other context types need an exact match.
        if (_requiredContexts.isEmpty() || _requiredContexts.contains(context))
        {
            return true;
        }
        for (final Object required : _requiredContexts)
        {
            if (required instanceof State && context instanceof State && ((State) required).isParentOf((State) context))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks up element "context.OPERATION", then "OPERATION", then "ANY".
     * 
     * @return the element or null
     */
    public MetaInfoElement lookupMetaInfoElement(final MetaInfoOperation operation, final Object context)
    {
        MetaInfoElement element = null;
        // Without an extendable, or outside the required contexts, no element is found, and parse
        // throws.
        final MetaInfoExtension extension = _extendable != null && isRequiredContext(context) ? _extendable.getMetaInfoExtension(getMetaInfoExtensionName()) : null;
        if (extension != null)
        {
            // With context C and operation O the keys are "C.O", then "O", then "ANY"; the first
            // key uses toString, the others name().
            element = extension.getMetaInfoElement(context + "." + operation);
            if (element == null)
            {
                element = extension.getMetaInfoElement(operation.name());
            }
            if (element == null)
            {
                element = extension.getMetaInfoElement(MetaInfoOperation.ANY.name());
            }
        }
        return element;
    }

    /**
     * Finds the meta info element of the operation for the current state of the device and
     * parses it.
     * 
     * @throws ToolBaseException
     *             if there is no meta info for the operation or it cannot be parsed
     */
    public void parse(final MetaInfoOperation operation, final BaseDevice device, final List<Object> values, final List<BaseType> dataTypes,
            final Map<String, Object> options) throws ToolBaseException
    {
        // Cleared first, so that when the lookup fails no element of the last parse stays visible
        // to getCodecName or valueByName.
        _metaInfoElement = null;
        // doReset runs after the element is cleared but while the other fields still hold the last
        // parse.
        doReset();
        _operation = operation;
        _device = device;
        // Subclasses never get null; the default lists are read-only, while the default options
        // map can be written.
        _values = values != null ? values : Collections.emptyList();
        _dataTypes = dataTypes != null ? dataTypes : Collections.<BaseType> emptyList();
        _options = options != null ? options : new HashMap<String, Object>();
        // The current state of the device is the context, so a null device throws
        // NullPointerException.
        _metaInfoElement = lookupMetaInfoElement(operation, device.getCurrentState());
        if (_metaInfoElement == null)
        {
            throw new ToolBaseException("no meta info <" + getMetaInfoExtensionName() + "> for " + operation + " in " + device.getCurrentState())
            {
                private static final long serialVersionUID = 1L;
            };
        }
        // doParse always sees a non-null element.
        doParse();
    }

    /**
     * Reads the values of {@link #_metaInfoElement}.
     */
    protected abstract void doParse() throws ToolBaseException;

    /**
     * Clears what the last parse read; nothing by default.
     */
    protected void doReset()
    {
        // no parsed values by default
    }

    /**
     * @return the codec the meta info names (value "codec") or null
     */
    public String getCodecName()
    {
        // A blank codec value counts as none.
        return _metaInfoElement != null ? trimmedStringIfNotNullAndNotEmpty(_metaInfoElement.getValue("codec")) : null;
    }

    /**
     * @return the address the meta info defines, -1 if none
     */
    public long getAddress()
    {
        return -1;
    }

    /**
     * @return the number of responses the meta info defines, -1 if not defined
     */
    public int getExpectedResponseCount()
    {
        return -1;
    }

    /**
     * @return the value of the given name of the parsed meta info element or null
     */
    public Object valueByName(final String valueName)
    {
        return _metaInfoElement != null ? _metaInfoElement.getValue(valueName) : null;
    }

    /**
     * @param extensionValue
     *            "extensionName.valueName"
     * @return the value given by the extension value provider
     */
    protected Object provideExtensionValue(final String extensionValue) throws ToolBaseException
    {
        // Splits at the first dot: "a.b.c" gives extension "a" and value name "b.c".
        final int separator = extensionValue.indexOf('.');
        if (_extensionValueProvider == null || separator < 0)
        {
            throw new ToolBaseException("cannot provide extension value " + extensionValue)
            {
                private static final long serialVersionUID = 1L;
            };
        }
        // Uses the operation, device, values, types and options of the last parse; before any
        // parse these fields are null.
        return _extensionValueProvider.provideValue(extensionValue.substring(0, separator), _extendable, extensionValue.substring(separator + 1), _operation, _device,
                _values, _dataTypes, _options);
    }

    /**
     * @return the trimmed text, or null for null or blank text
     */
    protected static String trimmedStringIfNotNullAndNotEmpty(final String text)
    {
        // Example: "  x " gives "x"; "   " and "" give null.
        return text == null || text.trim().isEmpty() ? null : text.trim();
    }
}
