package com.siemens.fsp.f20.fu20.panelcontentdownloader.services;

import com.siemens.fsp.f20.fu20.panelcontentdownloader.plugin.PanelContentDownloaderPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

/**
 * Feedback messages from panel about a firmware update or a software update.
 * Version 2 of the feedback protocol, starting with the protocol version byte.
 * 
 */
public class FeedbackPacketVersion2 extends FeedbackPacket {

    /**
     * Log for this class.
     */
    private static final Log LOGGER =
        LogFactory.getLog(PanelContentDownloaderPlugin.getDefault(),
            FeedbackPacketVersion2.class);

    /**
     * Maximal length of data in bytes.
     */
    private static final int MAX_DATA_LENGTH = 8;
    
    /**
     * Multiplicator for modul type high position.
     */
    private static final int MODUL_TYPE_HIGH_POS_MULTIPLICATOR = 256;
    
    /**
     * Data mask.
     */
    private static final int DATA_MASK = 0xFF;
    
    /**
     * Flag indicates if feedback is valid.
     */
    private boolean _validFeedback = false;
    
    /**
     * Protocol version.
     * 
     * Position: 0
     * Size: 1 byte
     */
    private final int _protocolVersion;
    
    /**
     * Expected protocol version.
     */
    private static final int PROTOCOL_VERSION = 2;
    
    /**
     * Position of protocol version.
     */
    private static final int PROTOCOL_VERSION_POS = 0;
    
    /**
     * Data field updateProcess.
     * 
     * Position: 1
     * Size: 1 byte
     * Value:
     * <b>0: </b>software update <br>
     * <b>1: </b>firmware update <br>
     */
    private int updateProcess = -1;
    
    /**
     * Position of update process.
     */
    private static final int UPDATE_PROCESS_POS = 1;

    /**
     * Data field swUpdateMessage.
     * 
     * Position: 2
     * Size: 1 byte
     * Value:
     * <b>0: </b>software update state <br>
     * <b>1: </b>software update progress
     */
    private int swUpdateMessage = -1;
    
    /**
     * Position of SW update message.
     */
    private static final int SW_UPDATE_MESSAGE_POS = 2;
    
    /**
     * Data field swUpdateState.
     * 
     * Position: 3
     * Size: 1 byte
     * Value:
     * <b>0: </b>update started <br>
     * <b>1: </b>update well terminated <br>
     * <b>2: </b>update failed<br> 
     */
    private int _swUpdateState = -1;
    
    /**
     * Position of SW update state.
     */
    private static final int SW_UPDATE_STATE_POS = 3;
    
    /**
     * Data field swUpdateProgress.
     * 
     * Position: 4
     * Size: 1 byte
     */
    private int _swUpdateProgress = -1;
    
    /**
     * Position of SW update progress.
     */
    private static final int SW_UPDATE_PROGRESS_POS = 4;
    
    /**
     * Data field fwUpdateMessage.
     * Position: 2
     * Size: 1 byte
     * Value: 
     * <b>0: </b>firmware update state <br>
     * <b>1: </b>module status <br>
     */
    private int _fwUpdateMessage = -1;
    
    /**
     * Position of FW update message.
     */
    private static final int FW_UPDATE_MESSAGE_POS = 2;

    /**
     * Data field fwUpdateState.
     * Position: 3
     * Size: 1 byte
     * Value: 
     * <b>0: </b>update started <br>
     * <b>1: </b>update well terminated <br>
     * <b>2: </b>update failed <br>
     */
    private int _fwUpdateState = -1;
    
    /**
     * Position of fw update state.
     */
    private static final int FW_UPDATE_STATE_POS = 3;
    
    /**
     * Data field fwUpdateModuleFamily.
     * Position: 3
     * Size: 1 byte
     */
    private int _fwUpdateModuleFamily = -1;
    
    /**
     * Postion of fwUpdateModuleFamily.
     */
    private static final int FW_UPDATE_MODULE_FAMILY_POS = 3;
    
    /**
     * Data field fwUpdateModuleType.
     * Position: 4,5
     * Size: 2 bytes
     */
    private int _fwUpdateModuleType = -1;
    
    /**
     * Postion high of fw update modul type.
     */
    private static final int FW_UPDATE_MODULE_TYPE_HIGH_POS = 4;

    /**
     * Postion low of fw update modul type.
     */
    private static final int FW_UPDATE_MODULE_TYPE_LOW_POS = 5;
    
    /**
     * Data field fwUpdateModuleAddress.
     * Position: 6
     * Size: 1 byte
     */
    private int _fwUpdateModuleAddress = -1;
    
    /**
     * Postion of field _fwUpdateModuleAddress.
     */
    private static final int FW_UPDATE_MODULE_ADDRESS_POS = 6;
    
    /**
     * Data field fwUpdateModuleState.
     * Position: 7
     * Size: 1 byte
     * Value:
     * <b>0: </b>module well started <br>
     * <b>1: </b>module implementation well terminated <br>   
     * <b>2: </b>module retried <br> 
     * <b>3: </b>module implementation failed <br>
     */
    private int _fwUpdateModuleState = -1;
    
    /**
     * Position of fw update module state.
     */
    private static final int FW_UPDATE_MODULE_STATE_POS = 7;

    /**
     * Standard constructor.
     * 
     * @param data
     *            feedback data from panel
     */
    FeedbackPacketVersion2(final byte[] data) {
        // Byte 0 must be the protocol version 2. On a mismatch the constructor returns early,
        // leaving every field at -1 and _validFeedback false. An empty array throws here.
        _protocolVersion = getInt(data, PROTOCOL_VERSION_POS);
        if (_protocolVersion != PROTOCOL_VERSION) {
            StringBuffer stringBuffer = new StringBuffer("wrong protocol version ");
            // The dump covers at most MAX_DATA_LENGTH (8) bytes, so an oversized packet cannot
            // flood the log. It stops early on a shorter array. The bytes are appended signed, not
            // masked.
            for (int i = 0; i < MAX_DATA_LENGTH && i < data.length; i++) {
                stringBuffer.append(data[i]);
                stringBuffer.append(" ");
            }
            LOGGER.warn(".FeedbackPacketVersion2: wrong protocol version "
                + stringBuffer);
            return;
        }
        // Every field goes through getInt, which masks to 0 to 255. Unlike version 1, no decoded
        // value is ever negative, so -1 in a field always means it was not decoded.
        updateProcess = getInt(data, UPDATE_PROCESS_POS);
        switch (updateProcess) {
            case 0: // software update
                decodeSoftwareUpdateMessage(data);
                break;
            case 1: // firmware update
                decodeFirmwareUpdateMessage(data);
                break;
            // An unknown process value is dropped without any log entry. Version 1 logs an error
            // in this case.
            default:
                _validFeedback = false;
                break;
        }
        // toString is not overridden in this class, so its output depends on the base class.
        LOGGER.debug(".FeedbackPacketVersion2: " + toString());
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(new StringBuilder(" Data from panel Version2: ")
            .append(" protocolVersion:").append(_protocolVersion)
            .append(" updateProcess:").append(updateProcess)
            .append(" fwUpdateMessage:").append(_fwUpdateMessage).toString());

        }
    }
    
    /**
     * Decode firmware update process.
     * 
     * @param data
     *            feedback data from panel
     */
    protected void decodeFirmwareUpdateMessage(final byte[] data) {
        // Every position here is one higher than in version 1, because the version byte comes
        // first.
        _fwUpdateMessage = getInt(data, FW_UPDATE_MESSAGE_POS);
        switch (_fwUpdateMessage) {
            case 0: // firmware update state
                // As in version 1, position 3 is the overall state for selector 0 and the module
                // family for selector 1.
                _fwUpdateState = getInt(data, FW_UPDATE_STATE_POS);
                switch (_fwUpdateState) {
                    case 0:
                        _validFeedback = true;
                        break;
                    case 1:
                        _validFeedback = true;
                        break;
                    case 2:
                        _validFeedback = true;
                        break;
                    default:
                        _validFeedback = false;
                        break;
                }
                break;
            case 1: // module state
                // A module message reads up to position 7, so the array must be at least 8 bytes
                // long (MAX_DATA_LENGTH). A shorter one throws from the constructor.
                _fwUpdateModuleFamily = getInt(data, FW_UPDATE_MODULE_FAMILY_POS);
                // Module type is a big-endian 16-bit value in positions 4 and 5. For example,
                // bytes 0x01 and 0x2C give 1*256 + 44 = 300, in the range 0 to 65535. Both bytes
                // are masked first, so a low byte of 0x80 or more adds 128 to 255 instead of
                // subtracting.
                _fwUpdateModuleType =
                    getInt(data, FW_UPDATE_MODULE_TYPE_HIGH_POS) *
                    MODUL_TYPE_HIGH_POS_MULTIPLICATOR +
                    getInt(data, FW_UPDATE_MODULE_TYPE_LOW_POS);
                _fwUpdateModuleAddress = getInt(data, FW_UPDATE_MODULE_ADDRESS_POS);
                _fwUpdateModuleState = getInt(data, FW_UPDATE_MODULE_STATE_POS);
                // Only module states 0 to 3 make the feedback valid. The other module fields stay
                // populated even when it is invalid.
                switch (_fwUpdateModuleState) {
                    case 0:
                        _validFeedback = true;
                        break;
                    case 1:
                        _validFeedback = true;
                        break;
                    case 2:
                        _validFeedback = true;
                        break;
                    case 3:
                        _validFeedback = true;
                        break;
                    default:
                        _validFeedback = false;
                        break;
                }
                break;
            default:
                _validFeedback = false;
                break;
        }
    }

    /**
     * Decode software update process. 
     * 
     * @param data
     *            feedback data from panel
     */
    protected void decodeSoftwareUpdateMessage(final byte[] data) {
        swUpdateMessage = getInt(data, SW_UPDATE_MESSAGE_POS);
        switch (swUpdateMessage) {
            case 0: // software update state
                _swUpdateState = getInt(data, SW_UPDATE_STATE_POS);
                switch (_swUpdateState) {
                    case 0:
                        _validFeedback = true;
                        break;
                    case 1:
                        _validFeedback = true;
                        break;
                    case 2:
                        _validFeedback = true;
                        break;
                    default:
                        _validFeedback = false;
                        break;
                }
                break;
            case 1: // software update progress
                // Progress is masked to 0 to 255 and accepted without any range check.
                _swUpdateProgress = getInt(data, SW_UPDATE_PROGRESS_POS);
                _validFeedback = true;
                break;
            default:
                _validFeedback = false;
                break;
        }
    }
    
    /**
     * Returns the int value from the data at position index.
     *
     * @param data
     *            byte array data from panel
     * @param index
     *            the index
     * @return the int value
     */
    private int getInt(final byte[] data, final int index) {
        // The mask turns the signed Java byte into 0 to 255. For example, (byte) 0xC8, which is
        // -56, becomes 200. Without it, values of 128 or more would be negative and miss the 0, 1,
        // 2 case labels. An index past the end of the array throws ArrayIndexOutOfBoundsException.
        return DATA_MASK & data[index];
    }
    
    @Override
    public final boolean isValidFeedback() {
        return _validFeedback;
    }
    
    @Override
    public final boolean isSwUpdateStateMessage() {
        // These checks test only the selectors, not validity. Combine them with isValidFeedback
        // before trusting the state getters.
        if (updateProcess == 0
            && swUpdateMessage == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean isSwUpdateProgressMessage() {
        if (updateProcess == 0
            && swUpdateMessage == 1) {
            return true;
        }
        return false;
    }
    
    @Override
    public final boolean isFwUpdateStateMessage() {
        if (updateProcess == 1
            && _fwUpdateMessage == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean isFwUpdateModuleStateMessage() {
        if (updateProcess == 1
            && _fwUpdateMessage == 1) {
            return true;
        }
        return false;
    }

    /**
     * Getters return -1 for any field not decoded in this packet, including every field after a
     * protocol version mismatch.
     */
    @Override
    public final int getSwUpdateState() {
        return _swUpdateState;
    }

    @Override
    public final int getSwUpdateProgress() {
        return _swUpdateProgress;
    }

    @Override
    public final int getFwUpdateState() {
        return _fwUpdateState;
    }

    @Override
    public final int getFwUpdateModuleFamily() {
        return _fwUpdateModuleFamily;
    }

    @Override
    public final int getFwUpdateModuleType() {
        return _fwUpdateModuleType;
    }

    @Override
    public final int getFwUpdateModuleAddress() {
        return _fwUpdateModuleAddress;
    }

    @Override
    public final int getFwUpdateModuleState() {
        return _fwUpdateModuleState;
    }
}
