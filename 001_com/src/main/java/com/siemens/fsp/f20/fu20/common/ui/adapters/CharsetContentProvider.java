package com.siemens.fsp.f20.fu20.common.ui.adapters;

import com.siemens.fsp.f20.fu20.services.utils.utils.CharsetProvider;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;

/**
 * The character sets to choose from for reading a file: optionally "detect automatically" (no charset) first,
 * then the default charset of the platform, then all others.
 */
public class CharsetContentProvider extends ArrayContentProvider
{
    private final Object[] _elements;

    /**
     * @param isAutoDetectOffered true to offer the automatic detection first
     */
    public CharsetContentProvider(final boolean isAutoDetectOffered)
    {
        final List<CharsetProvider> elements = new ArrayList<CharsetProvider>();
        if (isAutoDetectOffered)
        {
            // A null charset stands for automatic detection; the label provider names it.
            elements.add(provider(null));
        }
        final Charset defaultCharset = Charset.defaultCharset();
        elements.add(provider(defaultCharset));
        // The available charsets come in order of canonical name. The default one is skipped here
        // so that it is listed only once.
        for (final Charset charset : Charset.availableCharsets().values())
        {
            if (!charset.equals(defaultCharset))
            {
                elements.add(provider(charset));
            }
        }
        _elements = elements.toArray();
    }

    private static CharsetProvider provider(final Charset charset)
    {
        return new CharsetProvider()
        {
            @Override
            public Charset getCharset()
            {
                return charset;
            }
        };
    }

    @Override
    public Object[] getElements(final Object inputElement)
    {
        // A copy, so changes a viewer makes to the returned array leave the stored order intact.
        // The input is ignored.
        return _elements.clone();
    }
}
