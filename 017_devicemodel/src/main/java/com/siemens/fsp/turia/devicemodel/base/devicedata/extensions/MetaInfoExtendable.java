package com.siemens.fsp.turia.devicemodel.base.devicedata.extensions;

import java.util.Collection;

/**
 * A device model element that carries meta info extensions, e.g. how a property is read over RPC.
 */
public interface MetaInfoExtendable
{
    /**
     * @return the extension of the given name or null
     */
    MetaInfoExtension getMetaInfoExtension(String name);

    Collection<MetaInfoExtension> getMetaInfoExtensions();

    /**
     * The parser calls this for each MetaInfoExtension tag nested in the implementing element.
     */
    void addMetaInfoExtension(MetaInfoExtension extension);
}
