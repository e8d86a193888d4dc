package com.siemens.fsp.turia.devicemodel.base;

import com.siemens.fsp.turia.common.extensions.ExtensionService;
import com.siemens.fsp.turia.devicemodel.base.devicedata.DeviceData;
import com.siemens.fsp.turia.devicemodel.parsing.Parser;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * The loaded DSV: the device models of all DSV files (ending in ".dsv" or ".xml") of the archive
 * directory. The parser is the "parser" class of the first contribution to extension point
 * {@value #EXTENSION_POINT_DSV_MODULE}, else the plain {@link Parser}.
 */
public final class DSV
{
    /** Archive directory used while no other is set. */
    public static final String DEFAULT_ARCHIVE_DIRECTORY = "dsv";

    private static final String EXTENSION_POINT_DSV_MODULE = "com.siemens.fsp.turia.devicemodel.dsvModule";

    private static final Log logger = LogFactory.getLog(DSV.class);

    /**
     * Read only while loading; a new directory takes effect after unload().
     */
    private static String _archiveDirectory = DEFAULT_ARCHIVE_DIRECTORY;

    private static DSV _instance = null;

    private final DeviceData _deviceData;

    private DSV(final DeviceData deviceData)
    {
        _deviceData = deviceData;
    }

    public static synchronized void setArchiveDirectory(final String archiveDirectory)
    {
        _archiveDirectory = archiveDirectory;
    }

    public static synchronized boolean isLoaded()
    {
        return _instance != null;
    }

    public static synchronized void unload()
    {
        _instance = null;
    }

    /**
     * Returns the DSV, loading it from the archive directory if it is not loaded.
     * 
     * @throws IOException
     *             if a DSV file cannot be read or parsed
     */
    public static synchronized DSV getInstance() throws IOException
    {
        if (_instance == null)
        {
            final DeviceData deviceData = new DeviceData();
            // Matches the suffix case-sensitively. listFiles gives null for a missing directory or
            // one that is not a directory, and an empty directory gives an empty DSV.
            final File[] files = new File(_archiveDirectory).listFiles((dir, name) -> name.endsWith(".dsv") || name.endsWith(".xml"));
            if (files == null)
            {
                throw new IOException("DSV directory not found: " + _archiveDirectory);
            }
            // Files load in name order, and a later file replaces models of the same name or hash,
            // so "b.dsv" wins over "a.dsv".
            Arrays.sort(files);
            for (final File file : files)
            {
                try (InputStream in = new FileInputStream(file))
                {
                    // A new parser for each file. A failing file throws before _instance is set,
                    // so the next call loads everything again.
                    deviceData.addAll(createParser().parse(in));
                }
            }
            _instance = new DSV(deviceData);
        }
        return _instance;
    }

    private static Parser createParser()
    {
        // The first contribution with a "parser" attribute wins. One that cannot be created is
        // logged and the next one is tried.
        for (final IConfigurationElement element : ExtensionService.getInstance().getConfigurationElements(EXTENSION_POINT_DSV_MODULE))
        {
            try
            {
                if (element.getAttribute("parser") != null)
                {
                    return (Parser) element.createExecutableExtension("parser");
                }
            }
            catch (final CoreException e)
            {
                logger.error(".createParser: cannot create DSV parser", e);
            }
        }
        return new Parser();
    }

    public DeviceData getDeviceData()
    {
        return _deviceData;
    }
}
