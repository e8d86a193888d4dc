package com.siemens.fsp.f20.fu20.panelcontentdownloader.services;

import com.siemens.fsp.f20.fu20.panelcontentdownloader.plugin.PanelContentDownloaderPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

/**
 * Feedback messages from panel about a firmware update or a software update.
 * Version 1 of the feedback protocol.
 * 
 */
public class FeedbackPacketVersion1 extends FeedbackPacket {

    /**
     * Log for this class.
     */
    private static final Log LOGGER =
        LogFactory.getLog(PanelContentDownloaderPlugin.getDefault(), FeedbackPacketVersion1.class);
    
    /**
     * Slash sign.
     */
    private static final String SLASH_SIGN = "/";
    
    /**
     * Log message prefix firmware update module.
     */
    private static final String LOG_MSG_FEEDBACK_PACKET_VERSION1_FIRMWARE_UPDATE = ".FeedbackPacketVersion1: firmware update module ";
    
    /**
     * Log message unexpected state.
     */
    private static final String LOG_MSG_FEEDBACK_PACKET_VERSION1_UNEXPECTED_STATE = ".FeedbackPacketVersion1: unexpected state";

    /**
     * Flag indicates if feedback is valid.
     */
    private boolean _validFeedback = false;

    /**
     * Data field updateProcess.
     * 
     * Position: 0
     * Size: 1 byte
     * Value:
     * <b>0: </b>software update <br>
     * <b>1: </b>firmware update <br>
     */
    private int _updateProcess = -1;
    
    /**
     * Position of update process.
     */
    private static final int UPDATE_PROCESS_POS = 0;
    
    /**
     * Data field swUpdateMessage.
     * 
     * Position: 1
     * Size: 1 byte
     * Value:
     * <b>0: </b>software update state <br>
     * <b>1: </b>software update progress
     */
    private int _swUpdateMessage = -1;
    
    /**
     * Position of sw update message.
     */
    private static final int SW_UPDATE_MESSAGE_POS = 1;
    
    /**
     * Data field swUpdateState.
     * 
     * Position: 2
     * Size: 1 byte
     * Value:
     * <b>0: </b>update started <br>
     * <b>1: </b>update well terminated <br>
     * <b>2: </b>update failed<br> 
     */
    private int _swUpdateState = -1;
    
    /**
     * Position of sw update state.
     */
    private static final int SW_UPDATE_STATE_POS = 2;
    
    /**
     * Data field swUpdateProgress.
     * 
     * Position: 3
     * Size: 1 byte
     */
    private int _swUpdateProgress = -1;
    
    /**
     * Position of sw update progress.
     */
    private static final int SW_UPDATE_PROGRESS_POS = 3;
    
    /**
     * Data field fwUpdateMessage.
     * Position: 1
     * Size: 1 byte
     * Value: 
     * <b>0: </b>status update started, update finished or update failed <br>
     * <b>1: </b>module status <br>
     */
    private int _fwUpdateMessage = -1;
    
    /**
     * Position of fw update message.
     */
    private static final int FW_UPDATE_MESSAGE_POS = 1;
    
    /**
     * Data field fwUpdateState.
     * Position: 2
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
    private static final int FW_UPDATE_STATE_POS = 2;
   
    /**
     * Data field fwUpdateModuleFamily.
     * Position: 2
     * Size: 1 byte
     */
    private int _fwUpdateModuleFamily = -1;
    
    /**
     * Position of fw update module family.
     */
    private static final int FW_UPDATE_MODULE_FAMILY_POS = 2;

    /**
     * Data field fwUpdateModuleType.
     * Position: 3
     * Size: 1 byte
     */
    private int _fwUpdateModuleType = -1;
    
    /**
     * Position of fw update module type.
     */
    private static final int FW_UPDATE_MODULE_TYPE_POS = 3;

    /**
     * Data field fwUpdateModuleAddress.
     * Position: 4
     * Size: 1 byte
     */
    private int _fwUpdateModuleAddress = -1;
    
    /**
     * Position of fw update module address.
     */
    private static final int FW_UPDATE_MODULE_ADDRESS_POS = 4;

    /**
     * Data field fwUpdateModuleState.
     * Position: 5
     * Size: 1 byte
     * Value:
     * <b>0: </b>module well started <br>
     * <b>1: </b>module implementation well terminated <br>   
     * <b>2: </b>module retried <br> 
     * <b>3: </b>module implementation failed <br>
     */
    private int _fwUpdateModuleState = -1;
    
    /**
     * Position of fw upate module state.
     */
    private static final int FW_UPDATE_MODULE_STATE_POS = 5;

    /**
     * Standard constructor.
     * 
     * @param data
     *            feedback data from panel
     */
    FeedbackPacketVersion1(final byte[] data) {
        // The first byte selects the decoder. It is read as a signed byte, so values 128 to 255
        // arrive negative and fall to the default branch. An empty array throws
        // ArrayIndexOutOfBoundsException here, before any field is set.
        _updateProcess = data[UPDATE_PROCESS_POS];
        switch (_updateProcess) {
            case 0: // software update
                decodeSoftwareUpdateMessage(data);
                break;
            case 1: // firmware update
                decodeFirmwareUpdateMessage(data);
                break;
            // On an unknown process byte, every data field keeps its -1 initial value and all the
            // is...Message checks return false.
            default:
                LOGGER.error(".FeedbackPacketVersion1: unexpected message");
                _validFeedback = false;
                break;
        }
        // This trace logs every field, including the ones this message type never decodes. Those
        // fields still show -1.
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(new StringBuilder(" Data from panel Version1: ")
            .append(" updateProcess:").append(_updateProcess)
            .append(" fwUpdateMessage:").append(_fwUpdateMessage)
            .append(" swUpdateMessage:").append(_swUpdateMessage)
            .append(" fwUpdateModuleFamily:").append(_fwUpdateModuleFamily)
            .append(" fwUpdateModuleType:").append(_fwUpdateModuleType)
            .append(" fwUpdateModuleAddress:").append(_fwUpdateModuleAddress)
            .append(" fwUpdateModuleState:").append(_fwUpdateModuleState).toString());

        }
    }
    
    /**
     * Decode firmware update process.
     * 
     * @param data
     *            feedback data from panel
     */
    protected void decodeFirmwareUpdateMessage(final byte[] data) {
        // Version 1 puts the message selector right after the process byte, at position 1, with no
        // protocol version byte in front. Every byte is taken signed, with no mask, unlike version
        // 2.
        _fwUpdateMessage = data[FW_UPDATE_MESSAGE_POS];
        switch (_fwUpdateMessage) {
            case 0: // firmware update state
                // Position 2 is read here as the overall state, but module messages read the same
                // position as the module family. Which meaning applies depends only on the
                // selector at position 1.
                _fwUpdateState = data[FW_UPDATE_STATE_POS];
                switch (_fwUpdateState) {
                    case 0:
                        LOGGER.debug(".decodeFirmwareUpdateMessage: firmware update started");
                        _validFeedback = true;
                        break;
                    case 1:
                        LOGGER.debug(".decodeFirmwareUpdateMessage: firmware update well terminated");
                        _validFeedback = true;
                        break;
                    case 2:
                        LOGGER.debug(".decodeFirmwareUpdateMessage: firmware update failed");
                        _validFeedback = true;
                        break;
                    default:
                        LOGGER.error(LOG_MSG_FEEDBACK_PACKET_VERSION1_UNEXPECTED_STATE);
                        _validFeedback = false;
                        break;
                }
                break;
            // A module message reads positions 2 to 5, so the array must have at least 6 bytes. A
            // shorter one throws ArrayIndexOutOfBoundsException from the constructor.
            case 1: // module state
                // Family, type and address are stored and logged whatever their values. Only the
                // module state byte decides _validFeedback.
                _fwUpdateModuleFamily = data[FW_UPDATE_MODULE_FAMILY_POS];
                _fwUpdateModuleType = data[FW_UPDATE_MODULE_TYPE_POS];
                // A byte of 128 or more comes back negative here, for example 0xC8 gives -56.
                // Callers comparing addresses must allow for that.
                _fwUpdateModuleAddress = data[FW_UPDATE_MODULE_ADDRESS_POS];
                _fwUpdateModuleState = data[FW_UPDATE_MODULE_STATE_POS];
                // Only module states 0 to 3 count as valid feedback. Any other value still leaves
                // family, type and address set, so getters return data while isValidFeedback is
                // false.
                switch (_fwUpdateModuleState) {
                    case 0:
                        LOGGER.debug(new StringBuilder(LOG_MSG_FEEDBACK_PACKET_VERSION1_FIRMWARE_UPDATE)
                        .append(_fwUpdateModuleFamily).append(SLASH_SIGN)
                        .append(_fwUpdateModuleType).append(SLASH_SIGN)
                        .append(_fwUpdateModuleAddress)
                        .append(" started").toString());
                        _validFeedback = true;
                        break;
                    case 1:
                        LOGGER.debug(new StringBuilder(LOG_MSG_FEEDBACK_PACKET_VERSION1_FIRMWARE_UPDATE)
                        .append(_fwUpdateModuleFamily).append(SLASH_SIGN)
                        .append(_fwUpdateModuleType).append(SLASH_SIGN)
                        .append(_fwUpdateModuleAddress)
                        .append(" well _terminated").toString());
                        _validFeedback = true;
                        break;
                    case 2:
                        LOGGER.debug(new StringBuilder(LOG_MSG_FEEDBACK_PACKET_VERSION1_FIRMWARE_UPDATE)
                        .append(_fwUpdateModuleFamily).append(SLASH_SIGN)
                        .append(_fwUpdateModuleType).append(SLASH_SIGN)
                        .append(_fwUpdateModuleAddress)
                        .append(" retried").toString());
                        _validFeedback = true;
                        break;
                    case 3:
                        LOGGER.debug(new StringBuilder(LOG_MSG_FEEDBACK_PACKET_VERSION1_FIRMWARE_UPDATE)
                        .append(_fwUpdateModuleFamily).append(SLASH_SIGN)
                        .append(_fwUpdateModuleType).append(SLASH_SIGN)
                        .append(_fwUpdateModuleAddress)
                        .append(" failed").toString());
                        _validFeedback = true;
                        break;
                    default:
                        LOGGER.error(LOG_MSG_FEEDBACK_PACKET_VERSION1_UNEXPECTED_STATE);
                        _validFeedback = false;
                        break;
                }
                break;
            default:
                LOGGER.error(".decodeFirmwareUpdateMessage: unexpected fw update message");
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
        // The software path needs at least 3 bytes for a state message and 4 for a progress
        // message. A shorter array throws from the constructor.
        _swUpdateMessage = data[SW_UPDATE_MESSAGE_POS];
        switch (_swUpdateMessage) {
            case 0: // software update state
                _swUpdateState = data[SW_UPDATE_STATE_POS];
                switch (_swUpdateState) {
                    case 0:
                        LOGGER.debug(".decodeSoftwareUpdateMessage: software update started");
                        _validFeedback = true;
                        break;
                    case 1:
                        LOGGER.debug(".decodeSoftwareUpdateMessage: software update well terminated");
                        _validFeedback = true;
                        break;
                    case 2:
                        LOGGER.debug(".decodeSoftwareUpdateMessage: software update failed");
                        _validFeedback = true;
                        break;
                    default:
                        LOGGER.error(LOG_MSG_FEEDBACK_PACKET_VERSION1_UNEXPECTED_STATE);
                        _validFeedback = false;
                        break;
                }
                break;
            case 1: // software update progress
                // Progress is taken signed, so a raw value above 127 reads as negative. 200
                // (0xC8), for example, becomes -56.
                _swUpdateProgress = data[SW_UPDATE_PROGRESS_POS];
                LOGGER.debug(".decodeSoftwareUpdateMessage: software update progress = "
                    + _swUpdateProgress);
                // Every progress value is accepted as valid. No range check is made.
                _validFeedback = true;
                break;
            default:
                LOGGER.error(".decodeSoftwareUpdateMessage: unexpected sw update message");
                _validFeedback = false;
                break;
        }
    }

    
    @Override
    public final boolean isValidFeedback() {
        // This is true only after a recognised process, message and state combination. Until then
        // it stays false.
        return _validFeedback;
    }
    
    @Override
    public final boolean isSwUpdateStateMessage() {
        // These checks look only at the selector bytes, not at validity. A state message with an
        // out-of-range state still returns true, so callers should also test isValidFeedback.
        if (_updateProcess == 0
            && _swUpdateMessage == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean isSwUpdateProgressMessage() {
        if (_updateProcess == 0
            && _swUpdateMessage == 1) {
            return true;
        }
        return false;
    }
    
    @Override
    public final boolean isFwUpdateStateMessage() {
        // _fwUpdateMessage stays -1 on the software path, so the firmware checks are false there.
        // The same holds the other way round.
        if (_updateProcess == 1
            && _fwUpdateMessage == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean isFwUpdateModuleStateMessage() {
        if (_updateProcess == 1
            && _fwUpdateMessage == 1) {
            return true;
        }
        return false;
    }

    @Override
    public final int getSwUpdateState() {
        // Each getter returns -1 when its field was not decoded for this message type.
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
