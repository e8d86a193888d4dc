package com.siemens.fsp.f20.fu20.models.common.datatypes;

/**
 * A message text of an element; properties of this data type are edited as text fields.
 */
public class MessageText
{
    private final String _text;

    public MessageText(String text)
    {
        // A null text is stored as an empty text, so equals, hashCode and toString never see null
        // and a null text equals an empty one.
        _text = text == null ? "" : text;
    }

    @Override
    public boolean equals(Object obj)
    {
        return obj instanceof MessageText && _text.equals(((MessageText) obj)._text);
    }

    @Override
    public int hashCode()
    {
        return _text.hashCode();
    }

    @Override
    public String toString()
    {
        return _text;
    }
}
