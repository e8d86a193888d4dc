package com.siemens.fsp.f20.fu20.quickstep;

import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.quickstep.loader.QuickSTEP;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.sl.LoadCerResult;
import com.siemens.fsp.quickstep.sl.MachineID;
import com.siemens.fsp.quickstep.sl.SecurityLibrary;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.security.core.NodeID;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * The work behind {@link QuickStepHandler}: the security library of the quickstep runtime (hardware
 * IDs of this computer, the licence key store), and the hardware IDs of an earlier installation,
 * kept in a file by algorithm version so licences stay valid when the hardware changes.
 */
final class a
{
    private static final Log LOG = LogFactory.getLog(a.class);

    /** The file of the earlier hardware IDs, in the shared technical root of the tool. */
    private static final String OLD_IDS_FILE = "hardwareids.properties";

    /** The tool's quicklets (a class path resource): the security library and the network stack to the panels. */
    private static final String START_LIST = "QuickSTEPTool.ini";

    private static boolean _booted;

    private a()
    {
    }

    /**
     * Boots the tool's QuickSTEP once (the security library runs only in a booted QuickSTEP).
     */
    static synchronized void c()
    {
        if (!_booted)
        {
            _booted = true;
            try
            {
                QuickSTEP.boot(START_LIST);
            }
            catch (final QuickletException e)
            {
                LOG.error(".c: the tool's QuickSTEP cannot be started", e);
            }
        }
    }

    /**
     * @return the hardware IDs of this computer, one for each identification algorithm
     */
    static List<NodeID> b()
    {
        c();
        final List<NodeID> ids = new ArrayList<NodeID>();
        for (final MachineID id : SecurityLibrary.getAllMachineIDs())
        {
            ids.add(new NodeID(id.getMachineId(), id.getAlgorithmIdentifier()));
        }
        return ids;
    }

    /**
     * @return the earlier hardware IDs by algorithm version, empty if none were kept
     */
    static Map<String, String> readOldIds()
    {
        final Map<String, String> ids = new HashMap<String, String>();
        final File file = oldIdsFile();
        if (file.isFile())
        {
            final Properties properties = new Properties();
            try (InputStream in = new FileInputStream(file))
            {
                properties.load(in);
            }
            catch (final IOException e)
            {
                LOG.error(".readOldIds: cannot read " + file, e);
            }
            for (final String version : properties.stringPropertyNames())
            {
                ids.put(version, properties.getProperty(version));
            }
        }
        return ids;
    }

    /**
     * Keeps the given hardware IDs as the earlier ones, replacing those kept before.
     * @param ids the hardware IDs
     */
    static void writeIdsToFile(final List<? extends NodeID> ids)
    {
        final Properties properties = new Properties();
        for (final NodeID id : ids)
        {
            properties.setProperty(String.valueOf(id.getAlgorithmVersion()), id.getId());
        }
        final File file = oldIdsFile();
        try (OutputStream out = new FileOutputStream(file))
        {
            properties.store(out, null);
        }
        catch (final IOException e)
        {
            LOG.error(".writeIdsToFile: cannot write " + file, e);
        }
    }

    /**
     * Hands the licence key store to the security library.
     * @param licenseFile the key store file
     * @param password its password
     */
    static void a(final File licenseFile, final String password)
    {
        c();
        final LoadCerResult result = SecurityLibrary.loadCertificate(licenseFile.getPath(), password);
        if (!result.isLoadSuccessfull())
        {
            LOG.error(".a: the security library refused the licence key store " + licenseFile);
        }
    }

    private static File oldIdsFile()
    {
        return new File(CommonUtils.getSharedTechnicalRootPath(), OLD_IDS_FILE);
    }
}
