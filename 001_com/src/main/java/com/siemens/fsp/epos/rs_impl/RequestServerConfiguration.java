/*
 * Holds the request server's settings and issues its request ids. Every field starts with a
 * hard-coded default, and readConfiguration overwrites the defaults from the QuickSTEP
 * configuration parameters. The same call then opens the counter storage and restores the id
 * counter. readConfiguration must run before getRequestId, because only it sets dataIO and the
 * counter fields. Id numbering survives a restart because a threshold ahead of the last issued id
 * is kept in storage, written as a 4-byte big-endian value by encode and read back by decode.
 */
package com.siemens.fsp.epos.rs_impl;

import com.siemens.fsp.epos.rs.RequestServer;
import com.siemens.fsp.quickstep.loader.Configuration;
import com.siemens.fsp.quickstep.loader.QuickSTEP;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.storage.DataIO;
import com.siemens.fsp.quickstep.storage.Storage;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * The class uses 'QuickSTEP.getConfiguration' to fill its configuration values,
 * which are readable from outside through getters.
 * 
 */
public final class RequestServerConfiguration {

    /**
     * The logger is named after RequestServer rather than this class, so these messages appear
     * under the request server's logger.
     */
    private static Logger log = Logging.getLogger(RequestServer.class.getName());

    /**
     * These initial values stay in effect whenever a parameter is absent, the configuration is
     * null, or reading it fails before the field is reached.
     */
    private int longExecutionDelay                  = 1800000;
    private int shortExecutionDelay                 = 300000;
    /**
     * actualRequestId is the last id handed out; requestIdThreshold is the value last written to
     * storage, and after restoreSequenceNbr actualRequestId never exceeds it.
     */
    private int actualRequestId;
    private int requestIdThreshold;
    private int ownHostId;
    /**
     * Storage is written once per sequenceNbrStep ids rather than once per id. Example with a step
     * of 1000: a restored value of 5000 stores 6000, and ids 5001 to 6000 are issued without any
     * write. At 6000, the threshold 7000 is written, then 6001 is returned. If a restart follows
     * id 5500, 6000 is read back and numbering resumes at 6001, so ids may be skipped but none is
     * issued twice.
     */
    private int sequenceNbrStep                     = 1000;
    private int requestDiscardTimeOut               = 3600000;

    private int limitCommandInfos                   = 50;
    private int limitElementMessages                = 50;
    private int limitEposElementInfosOneHost        = 1000;
    private int limitEposElementInfosAllHosts       = 1000;
    private int limitElementCategoryInfos           = 100;
    private int limitFeatureInfos                   = 60;
    private int limitChildList                      = 255;
    private int limitCommandParamsEnumArray         = 200;
    private int limitCommandParamsposObjIdArray     = 256;

    /**
     * This file name is used by the finally block in readConfiguration, so it applies even when
     * the configuration fails.
     */
    private String storageFileName                   = "var/storage/BackupRSStorage.bin";
    private boolean isCachableElementSearchRequest   = true;
    private boolean isCachableElementCategoryRequest = true;

    /**
     * storageId is the key under which the counter is read and written in dataIO; it stays 0
     * unless StorageId is configured.
     */
    private int storageId;
    private DataIO dataIO;

    /**
     * @return the long execution delay
     */
    public int getLongExecutionDelay() {
        return longExecutionDelay;
    }

    /**
     * @return the short execution delay
     */
    public int getShortExecutionDelay() {
        return shortExecutionDelay;
    }

    /**
     *
     * increases, stores and returns the request Id.
     * @return the attribute
     */
    public int getRequestId() {

        // The threshold is advanced and persisted before the new id is returned, so the stored
        // value is always at least the highest id issued.
        if (actualRequestId >= requestIdThreshold) {
            requestIdThreshold = requestIdThreshold + sequenceNbrStep;
            saveResistent(requestIdThreshold);
        }

        // The pre-increment returns the new value, so the first id after a restore is the stored
        // value plus one.
        return ++actualRequestId;

    }

    /**
     * @return the own host id
     */
    public int getHostId() {
        return ownHostId;
    }

    /**
     * @return the request discard time out
     */
    public int getRequestDiscardTimeOut() {
        return requestDiscardTimeOut;
    }

    /**
     * reads the configuration and restores the request id counter from storage.
     * @throws FileNotFoundException the Exception
     */
    public void readConfiguration() throws FileNotFoundException {

        Configuration requestServerConfig;
        try {
            // The configuration is looked up by the RequestServerImpl class, not by this class.
            requestServerConfig = QuickSTEP.getConfiguration(RequestServerImpl.class);
            String longEx = null;
            String shortEx = null;
            String hostId = null;
            String strId = null;
            String strFileName = null;
            String seqNbr = null;
            String strLimitCommandInfos = null;
            String strLimitElementMessages = null;
            String strLimitEposElementInfosOneHost = null;
            String strLimitEposElementInfosAllHosts = null;
            String strLimitElementCategoryInfos = null;
            String strLimitFeatureInfos = null;
            String strLimitChildList = null;
            String strLimitCommandParamsEnumArray = null;
            String strLimitCommandParamsEposObjIdsArray = null;
            String reqDiscardTimeOut = null;
            String bolIsCachableElementSearchRequest = null;
            String bolIsCachableElementCategoryRequest = null;

            // With no configuration object, every field keeps its default, but storage is still
            // opened in the finally block.
            if (requestServerConfig != null) {

                // immediately evaluate the Strings and set the fields
                longEx = requestServerConfig.getParameter("LongExecutionDelay");
                if (longEx != null) {
                    // Integer.parseInt throws NumberFormatException on a malformed value. Fields
                    // assigned before the failing parameter keep their new values, and later ones
                    // keep their defaults.
                    longExecutionDelay = Integer.parseInt(longEx);
                }

                shortEx = requestServerConfig.getParameter("ShortExecutionDelay");
                if (shortEx != null) {
                    shortExecutionDelay = Integer.parseInt(shortEx);
                }

                hostId = requestServerConfig.getParameter("HostId");
                if (hostId != null) {
                    ownHostId = Integer.parseInt(hostId);
                }

                strId = requestServerConfig.getParameter("StorageId");
                if (strId != null) {
                    storageId = Integer.parseInt(strId);
                }

                strFileName = requestServerConfig.getParameter("StorageFileName");
                if (strFileName != null) {
                    storageFileName = strFileName;
                }

                seqNbr = requestServerConfig.getParameter("SequenceNbrStep");
                if (seqNbr != null) {
                    sequenceNbrStep = Integer.parseInt(seqNbr);
                }

                strLimitCommandInfos = requestServerConfig.getParameter("LimitCommandInfos");
                if (strLimitCommandInfos != null) {
                    limitCommandInfos = Integer.parseInt(strLimitCommandInfos);
                }

                strLimitElementMessages = requestServerConfig.getParameter("LimitElementMessages");
                if (strLimitElementMessages != null) {
                    limitElementMessages = Integer.parseInt(strLimitElementMessages);
                }

                // The parameter name LimitEposElementInfos sets the one-host limit field.
                strLimitEposElementInfosOneHost = requestServerConfig.getParameter("LimitEposElementInfos");
                if (strLimitEposElementInfosOneHost != null) {
                    limitEposElementInfosOneHost = Integer.parseInt(strLimitEposElementInfosOneHost);
                }

                strLimitEposElementInfosAllHosts = requestServerConfig.getParameter("LimitEposElementInfosAllHosts");
                if (strLimitEposElementInfosAllHosts != null) {
                    limitEposElementInfosAllHosts = Integer.parseInt(strLimitEposElementInfosAllHosts);
                }

                strLimitElementCategoryInfos = requestServerConfig.getParameter("LimitElementCategoryInfos");
                if (strLimitElementCategoryInfos != null) {
                    limitElementCategoryInfos = Integer.parseInt(strLimitElementCategoryInfos);
                }

                strLimitFeatureInfos = requestServerConfig.getParameter("LimitFeatureInfos");
                if (strLimitFeatureInfos != null) {
                    limitFeatureInfos = Integer.parseInt(strLimitFeatureInfos);
                }

                strLimitChildList = requestServerConfig.getParameter("LimitChildList");
                if (strLimitChildList != null) {
                    limitChildList = Integer.parseInt(strLimitChildList);
                }

                strLimitCommandParamsEnumArray = requestServerConfig.getParameter("LimitCommandParamsEnumArray");
                if (strLimitCommandParamsEnumArray != null) {
                    limitCommandParamsEnumArray = Integer.parseInt(strLimitCommandParamsEnumArray);
                }

                // The parameter name LimitCommandParamsEposObjIdsArray sets the field spelled
                // limitCommandParamsposObjIdArray.
                strLimitCommandParamsEposObjIdsArray = requestServerConfig.getParameter("LimitCommandParamsEposObjIdsArray");
                if (strLimitCommandParamsEposObjIdsArray != null) {
                    limitCommandParamsposObjIdArray = Integer.parseInt(strLimitCommandParamsEposObjIdsArray);
                }

                reqDiscardTimeOut = requestServerConfig.getParameter("RequestDiscardTimeOut");
                if (reqDiscardTimeOut != null) {
                    requestDiscardTimeOut = Integer.parseInt(reqDiscardTimeOut);
                }

                bolIsCachableElementSearchRequest = requestServerConfig.getParameter("IsCachableElementSearchRequest");
                if (bolIsCachableElementSearchRequest != null) {
                    // Boolean.valueOf yields true only for "true" in any letter case; any other
                    // text disables caching.
                    isCachableElementSearchRequest = Boolean.valueOf(bolIsCachableElementSearchRequest);
                }

                bolIsCachableElementCategoryRequest = requestServerConfig.getParameter("IsCachableElementCategoryRequest");
                if (bolIsCachableElementCategoryRequest != null) {
                    isCachableElementCategoryRequest = Boolean.valueOf(bolIsCachableElementCategoryRequest);
                }

            }

        } catch (QuickletException e) {
            // The QuickletException is logged only at INFO level when that level is enabled.
            if (log.isLoggable(Level.INFO)) {
                log.logp(Level.INFO, this.getClass().getName(), "readConfiguration",
                         "RequestServer configuration failed! RS starts with hard coded default values.", e);
            }
            // Even though this returns early, the finally block still runs, so storage is opened
            // and the counter restored with whatever settings were read so far.
            return; // if problems: continue with hard coded de-fault values

        } catch (NumberFormatException ne) {

            if (log.isLoggable(Level.INFO)) {
                log.logp(Level.INFO, this.getClass().getName(), "readConfiguration",
                         "RequestServer configuration failed! A parameter in the ini file might be missing. "
                         + " RS starts with hard coded default values.", ne);
            }
            return; // if problems: continue with hard coded de-fault values
        } finally {

            // open storage for counter
            dataIO = Storage.getDataIO(storageFileName);

            // get last counter from storage
            restoreSequenceNbr();
        }

    }

    private void restoreSequenceNbr() throws FileNotFoundException {

        // If the stored bytes are null or not 1 to 4 long, decode yields 0. The threshold is then
        // rewritten one step ahead at once, so a crash before any id is issued still moves the
        // stored value forward.
        actualRequestId = decode(dataIO.read(storageId));
        requestIdThreshold = actualRequestId + sequenceNbrStep;
        saveResistent(requestIdThreshold);

    }

    /**
     * decodes a big-endian byte array of 1 to 4 bytes to an integer value.
     * @param b byte array
     * @return integer value
     */
    static final int decode(final byte[] b) {
        // Bytes are read as unsigned by adding 256 to negative values and combined most
        // significant first. For example, {0x00, 0x00, 0x13, 0x88} gives 5000. With 4 bytes, a
        // first byte of 0x80 or more gives a negative int, matching what encode produces for
        // negative values.
        int i0, i1, i2, i3;
        int val = 0;
        if (b != null) {
            if (b.length == 4) {
                i0 = (b[0] < 0 ? b[0] + 256 : b[0]);
                i1 = (b[1] < 0 ? b[1] + 256 : b[1]);
                i2 = (b[2] < 0 ? b[2] + 256 : b[2]);
                i3 = (b[3] < 0 ? b[3] + 256 : b[3]);
                val = ((i0 << 24) + (i1 << 16) + (i2 << 8) + (i3 << 0));
            } else if (b.length == 3) {
                i0 = (b[0] < 0 ? b[0] + 256 : b[0]);
                i1 = (b[1] < 0 ? b[1] + 256 : b[1]);
                i2 = (b[2] < 0 ? b[2] + 256 : b[2]);
                val = ((i0 << 16) + (i1 << 8) + (i2 << 0));
            } else if (b.length == 2) {
                i0 = (b[0] < 0 ? b[0] + 256 : b[0]);
                i1 = (b[1] < 0 ? b[1] + 256 : b[1]);
                val = ((i0 << 8) + (i1 << 0));
            } else if (b.length == 1) {
                val = (b[0] < 0 ? b[0] + 256 : b[0]);
            }
        }
        return val;
    }

    /**
     * transforms an integer to the byte array.
     * @param val value to transform
     * @return transformed value
     */
    static final byte[] encode(final int val) {
        // The result is always 4 bytes, most significant first, so decode reads it back to the
        // same value. For example, 6000 becomes {0x00, 0x00, 0x17, 0x70}.
        final byte[] buffer = new byte[4];

        buffer[0] = (byte) ((val >> 24) & 0xFF);
        buffer[1] = (byte) ((val >> 16) & 0xFF);
        buffer[2] = (byte) ((val >> 8) & 0xFF);
        buffer[3] = (byte) ((val >> 0) & 0xFF);

        return buffer;
    }

    /**
     * @param i the value to store
     */
    private void saveResistent(int i) {
        // On an IOException, the failure is logged as FATAL and rethrown as an unchecked
        // RequestServerException. getRequestId and readConfiguration therefore fail rather than
        // issue ids that storage does not cover.
        try {
            dataIO.write(storageId, encode(i));
        } catch (IOException e) {
            log.logp(Level.FATAL, this.getClass().getName(), "dataIO.write()", "write failed: " + e.getMessage());
            throw new RequestServerException("Writing to memory failed!");
        }
    }

    /**
     * @param hostId the hostId of the request server
     */
    public void setHostId(int hostId) {
        // setHostId replaces whatever HostId the configuration supplied, or the default of 0.
        ownHostId = hostId;
    }

    /**
     * @return limitCommandInfos
     */
    int getLimitCommandInfos() {
        return limitCommandInfos;
    }

    /**
     * @return limitElementCategoryInfos
     */
    int getLimitElementCategoryInfos() {
        return limitElementCategoryInfos;
    }

    /**
     * @return limitElementMessages
     */
    int getLimitElementMessages() {
        return limitElementMessages;
    }

    /**
     * @return limitEposElementInfos
     */
    int getLimitEposElementInfos() {
        // The getter name omits OneHost but returns the single-host limit.
        return limitEposElementInfosOneHost;
    }

    /**
    * @return limitEposElementInfosAllHosts
    */
    int getLimitEposElementInfosAllHosts() {
        return limitEposElementInfosAllHosts;
    }

    /**
     * @return limitFeatureInfos
     */
    int getLimitFeatureInfos() {
        return limitFeatureInfos;
    }

    /**
     * @return limitChildList
     */
    int getLimitChildList() {
        return limitChildList;
    }

    /**
    * @return limitCommandParamsEnumArray
    */
    public int getLimitCommandParamsEnumArray() {
        return limitCommandParamsEnumArray;
    }

    /**
    * @return limitCommandParamsEposObjIdsArray
    */
    public int getLimitCommandParamsEposObjIdsArray() {
        return limitCommandParamsposObjIdArray;
    }

    /**
     * @return isCachableElementSearchRequest
     */
    boolean getIsCachableElementSearchRequest() {
        // This flag and the category flag below hold true unless the configuration supplies text
        // other than "true".
        return isCachableElementSearchRequest;
    }

    /**
     * @return isCachableElementCategoryRequest
     */
    boolean getIsCachableElementCategoryRequest() {
        return isCachableElementCategoryRequest;
    }
}
