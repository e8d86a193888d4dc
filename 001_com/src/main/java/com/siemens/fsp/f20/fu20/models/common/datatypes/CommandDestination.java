package com.siemens.fsp.f20.fu20.models.common.datatypes;

import com.siemens.fsp.f20.fu20.models.common.proxyreferences.ReferenceDescriptor;
import com.siemens.fsp.f20.fu20.models.common.proxyreferences.XPathReference;

import java.util.regex.Pattern;

import org.eclipse.emf.common.util.URI;

/**
 * The destination of a command: a reference to the destination element, as element id or XPath, and the name of
 * its element type. Its text form is <code>&lt;reference&gt;:&lt;elementType&gt;</code>; the type may be left
 * out.
 */
public class CommandDestination
{
    private static final char SEPARATOR = ':';

    private static final Pattern TYPE_NAME = Pattern.compile("[A-Za-z_]\\w*");

    private final ReferenceDescriptor _reference;

    private final String _elementType;

    /**
     * @param value
     *            the text form
     * @throws IllegalArgumentException
     *             if the reference is neither an element id nor an XPath
     */
    public CommandDestination(String value)
    {
        if (value == null || value.isEmpty())
        {
            throw new IllegalArgumentException("command destination must not be empty");
        }
        // The split is at the last colon because the reference text may itself contain colons.
        int index = value.lastIndexOf(SEPARATOR);
        String type = index < 0 ? "" : value.substring(index + 1);
        // If the text after the last colon is not a type name, or there is no colon at all, the
        // whole text becomes the reference and the type stays empty.
        if (!TYPE_NAME.matcher(type).matches())
        {
            type = "";
            index = value.length();
        }
        _reference = createReference(value.substring(0, index));
        _elementType = type;
    }

    /**
     * @param reference
     *            the reference to the destination element
     * @param elementType
     *            the type name of the destination element
     */
    public CommandDestination(ReferenceDescriptor reference, String elementType)
    {
        _reference = reference;
        // A null type is stored as empty, so toString leaves out the separator.
        _elementType = elementType == null ? "" : elementType;
    }

    private static ReferenceDescriptor createReference(String reference)
    {
        try
        {
            // The element id is tried first; the text is read as an XPath URI only when ElementId
            // rejects it.
            return new ElementId(reference);
        }
        catch (IllegalArgumentException e)
        {
            try
            {
                return new XPathReference(URI.createURI(reference));
            }
            catch (IllegalArgumentException uriException)
            {
                // The cause attached here is the rejection from the element id attempt, not the
                // one from the URI.
                throw new IllegalArgumentException("neither an element id nor an XPath: '" + reference + "'", e);
            }
        }
    }

    public ReferenceDescriptor getReferenceDescriptor()
    {
        return _reference;
    }

    @Override
    public boolean equals(Object obj)
    {
        // Equality goes through the text form, so both the reference URI text and the type must
        // match.
        return obj instanceof CommandDestination && toString().equals(obj.toString());
    }

    @Override
    public int hashCode()
    {
        return toString().hashCode();
    }

    @Override
    public String toString()
    {
        String reference = _reference.toURI().toString();
        return _elementType.isEmpty() ? reference : reference + SEPARATOR + _elementType;
    }
}
