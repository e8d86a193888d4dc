package com.siemens.fsp.turia.common.utils;

import com.siemens.fsp.turia.common.exceptions.BaseException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Encodes values into one CSV line and decodes such a line into its values. Values are separated by the
 * separator (';' by default); a value holding the separator, the quote ('"' by default) or a line break is
 * enclosed in quotes, with each quote in it doubled.
 */
public class CSVLineCoder
{
    private static final char DEFAULT_SEPARATOR = ';';
    private static final char DEFAULT_QUOTE     = '"';
    
    private final char        _separator;
    private final char        _quote;
    
    public CSVLineCoder()
    {
        this(CSVLineCoder.DEFAULT_SEPARATOR, CSVLineCoder.DEFAULT_QUOTE);
    }
    
    public CSVLineCoder(final char separator, final char quote)
    {
        this._separator = separator;
        this._quote = quote;
    }
    
    /**
     * @return the values of the line; an empty line gives one empty value
     * @throws BaseException if a quoted value is not closed
     */
    public List<String> decodeLine(final String line) throws BaseException
    {
        final List<String> values = new ArrayList<String>();
        final StringBuilder value = new StringBuilder();
        boolean quoted = false;
        for (int i = 0; i < line.length(); i++)
        {
            final char c = line.charAt(i);
            if (quoted)
            {
                if (c != this._quote)
                {
                    value.append(c);
                }
                else if ((i + 1 < line.length()) && (line.charAt(i + 1) == this._quote))
                {
                    // A doubled quote inside quotes stands for one quote; skipping the second
                    // keeps it from closing the value, so "a""b" gives a"b.
                    value.append(c);
                    i++;
                }
                else
                {
                    // A single quote only ends quoting; the value goes on until the next
                    // separator, so "ab"c gives abc.
                    quoted = false;
                }
            }
            else if (c == this._separator)
            {
                // A separator at the end of the line yields a final empty value: a; gives a and
                // "".
                values.add(value.toString());
                value.setLength(0);
            }
            else if (c == this._quote)
            {
                // A quote opens quoting anywhere in a value, not only at its start; the quote
                // itself is dropped.
                quoted = true;
            }
            else
            {
                value.append(c);
            }
        }
        if (quoted)
        {
            throw new BaseException("Unclosed quote in CSV line: " + line, (Throwable) null);
        }
        // The last value has no separator after it, so it is added here; this is why an empty line
        // gives one empty value.
        values.add(value.toString());
        return values;
    }
    
    /**
     * @return the values as one line, a null value as an empty one
     */
    public String encodeLine(final Collection<String> values)
    {
        final StringBuilder line = new StringBuilder();
        boolean first = true;
        for (final String value : values)
        {
            if (!first)
            {
                line.append(this._separator);
            }
            first = false;
            // A null value is written as empty, so decoding gives "" back, not null.
            line.append(this.encodeValue((null == value) ? "" : value));
        }
        return line.toString();
    }
    
    private String encodeValue(final String value)
    {
        // Both line-break characters force quoting, since either one would split the line when it
        // is read back.
        if ((value.indexOf(this._separator) < 0) && (value.indexOf(this._quote) < 0) && (value.indexOf('\n') < 0)
            && (value.indexOf('\r') < 0))
        {
            return value;
        }
        final String quote = String.valueOf(this._quote);
        // With the default quote, a"b is written as "a""b".
        return quote + value.replace(quote, quote + quote) + quote;
    }
}
