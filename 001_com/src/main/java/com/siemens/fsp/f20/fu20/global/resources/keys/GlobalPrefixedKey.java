/*
 * A PrefixedKey for global resources whose prefix and key are joined by a colon; the single-string
 * constructor fixes the prefix to "global".
 */
package com.siemens.fsp.f20.fu20.global.resources.keys;

import com.siemens.fsp.turia.i18n.builder.ParameterAccessor;
import com.siemens.fsp.turia.i18n.core.StringForm;
import com.siemens.fsp.turia.i18n.extensions.keys.PrefixedKey;

public class GlobalPrefixedKey extends PrefixedKey
{
    public static final String GLOBAL_RESOURCE_PREFIX = "global";

    public GlobalPrefixedKey(String key)
    {
        super(new StringForm(key), null);
        // Set after super returns, so it replaces whatever prefix the superclass constructor left.
        this._prefix = GLOBAL_RESOURCE_PREFIX;

    }

    public GlobalPrefixedKey(StringForm text, ParameterAccessor parameters)
    {
        super(text, null);
    }

    protected String obtainSeparator(ParameterAccessor parameters)
    {
        return ":";
    }
}
