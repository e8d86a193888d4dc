package com.siemens.fsp.f20.fu20.commissioning.siteservices;

import com.siemens.fsp.f20.fu20.common.streaming.BufferedZipOutOutputStream;
import com.siemens.fsp.f20.fu20.configappendix.commissioning.AppendixDataExtractor;
import com.siemens.fsp.f20.fu20.item.exceptions.EmptySiteException;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.streaming.EomWriter;
import com.siemens.fsp.f20.fu20.models.streaming.EomWriterFactory;
import com.siemens.fsp.f20.fu20.models.streaming.EomWriterPolicy;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

/**
 * This class creates a stream for the appendix data, written as cfg into a {@link BufferedZipOutOutputStream}, and
 * reads the appendix configuration from a zip file.
 */
public final class AppendixDataAdapter
{
    public static final String APPENDIX_ZIP_FILE_NAME = "cfgHostAppendix.zip";

    private AppendixDataAdapter()
    {
    }

    /**
     * Prepare the appendix data output stream.
     *
     * @param configMetadata
     *            config metadata, may be <code>null</code>.
     *
     * @param dataExtractor
     *            appendix extractor. It provides the appendix data to get a cfg output for transfer.
     *
     *
     * @return appendix data output stream.
     *
     * @throws IOException
     *             writing the data failed.
     */
    public static BufferedZipOutOutputStream prepareAppendixDataOutputStream(
        final ConfigMetadata configMetadata, final AppendixDataExtractor dataExtractor) throws IOException
    {
        final BufferedZipOutOutputStream appendixDataOutputStream = new BufferedZipOutOutputStream();
        // The default policy is built before the null check, so it must accept null metadata.
        final EomWriterPolicy writerPolicy = EomWriterPolicy.createDefaultEomWriterPolicy(configMetadata);
        final EomWriter writer =
            EomWriterFactory.getInstance().createEomCffWriter(appendixDataOutputStream, "UTF-8");

        // Feature category processing is added only when metadata is present.
        if (configMetadata != null) {
            EomWriterPolicy.addFeatureCategoryProcess(writerPolicy, configMetadata);
        }
        writer.write(dataExtractor.getAppendixData(), writerPolicy);

        return appendixDataOutputStream;
    }

    /**
     * Get the appendix configuration from zip file.
     *
     * @param zipFile
     *            zip file, may be <code>null</code>
     * @param siteConfig
     *            site config
     * @return appendix configuration, maybe <code>null</code>.
     *
     * @throws EmptySiteException
     *             reading config failed.
     * @throws IOException
     *             reading config failed.
     */
    public static ConfigElement getAppendixRootElementFromFile(final File zipFile, final Site siteConfig)
        throws EmptySiteException, IOException
    {
        ConfigElement appendix = null;
        // An unusable file yields null instead of an exception.
        if (checkAppendixFile(zipFile)) {
            // get data from stream
            try (final InputStream inputStream = new GZIPInputStream(new FileInputStream(zipFile));) {
                appendix = siteConfig.getCommissioning().getAppendixHost(inputStream);
            }
        }
        return appendix;
    }

    /**
     * Check if the appendix file given exists correctly.
     *
     * @param file
     *            the file to check
     *
     * @return <code>true</code> if the appendix file given exists correctly else <code>false</code>.
     */
    private static boolean checkAppendixFile(final File file)
    {
        boolean ok = false;
        // The name only has to contain the expected file name, so prefixed or suffixed names also
        // pass; empty files are rejected.
        if (file != null && file.canRead() && file.isFile() && file.length() > 0
            && file.getName().contains(APPENDIX_ZIP_FILE_NAME)) {
            ok = true;
        }
        return ok;
    }

}
