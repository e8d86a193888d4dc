package com.siemens.fsp.turia.device.plugin;

import com.siemens.fsp.turia.common.extensions.ExtensionService;
import com.siemens.fsp.turia.device.metainfo.BaseMetaInfoParser;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * Creates the meta info parsers contributed to extension point {@value #EXTENSION_POINT} ("name"
 * of the meta info extension, parser "class").
 */
public final class MetaInfoParserExtensionProcessor
{
    private static final String EXTENSION_POINT = "com.siemens.fsp.turia.device.metaInfoParser";

    private static final Log logger = LogFactory.getLog(MetaInfoParserExtensionProcessor.class);

    private MetaInfoParserExtensionProcessor()
    {
    }

    /**
     * @return a new parser for the meta info extension of the given name
     * @throws IllegalArgumentException
     *             if no parser is contributed for the name
     */
    public static BaseMetaInfoParser getMetaInfoParserByExtensionName(final String extensionName)
    {
        // Each call creates a new parser instance. The name is matched case-sensitively, unlike
        // the file type of the serializers.
        for (final IConfigurationElement element : ExtensionService.getInstance().getConfigurationElements(EXTENSION_POINT))
        {
            if (extensionName.equals(element.getAttribute("name")))
            {
                try
                {
                    return (BaseMetaInfoParser) element.createExecutableExtension("class");
                }
                catch (final CoreException e)
                {
                    // A contribution that cannot be created is logged and skipped, so another one
                    // with the same name may still be used. Otherwise the call ends in the
                    // exception below.
                    logger.error(".getMetaInfoParserByExtensionName: cannot create parser <" + extensionName + ">", e);
                }
            }
        }
        throw new IllegalArgumentException("no meta info parser for " + extensionName);
    }
}
