package com.siemens.fsp.f20.fu20.services.configappendix;

import com.siemens.fsp.f20.fu20.common.archive.KeyArrayProvider;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Iterator;

/**
 * Fills the appendix data of a BDV with the configuration appendix elements its templates hold.
 */
public final class AppendixDataLoader
{
    /** The element type of configuration appendix elements. */
    private static final String APPENDIX_ELEMENT_TYPE = "ConfigurationAppendixElem"; //$NON-NLS-1$

    private static final AppendixDataLoader INSTANCE = new AppendixDataLoader();

    private AppendixDataLoader()
    {
        // singleton
    }

    public static AppendixDataLoader getInstance()
    {
        return INSTANCE;
    }

    /**
     * @param keyProvider the key of the item's archive (the elements are read from the loaded, decrypted item)
     * @param root the root element of the BDV (site information element with the templates)
     * @param data the appendix data to fill
     */
    public void load(final KeyArrayProvider keyProvider, final ConfigElement root, final AppendixData data)
    {
        // Without a root the data is left as it is.
        if (root == null)
        {
            return;
        }
        // Every contained element is checked at any depth; an element found later replaces an
        // earlier one with the same type name.
        for (final Iterator<ConfigElement> it = root.getAllContents(); it.hasNext();)
        {
            final ConfigElement element = it.next();
            if (element.isInstanceOf(APPENDIX_ELEMENT_TYPE))
            {
                data.put(element);
            }
        }
    }
}
