package com.siemens.fsp.f20.fu20.assign.ui.ad.externalinput;

/**
 * // #TICS -POR#
 */
public interface ExternalInputActionSelectorConstants {

    /**
     * Action id for opening the external input in standard mode
     */
    public static final int OPEN_STANDARD_INPUT_ID = 0x401;
    /**
     * Action id for opening the external input in batch mode
     */
    public static final int OPEN_BATCH_INPUT_ID = 0x402;
    /**
     * Action id for closing the external input
     */
    public static final int CLOSE_EXTERNAL_INPUT_ID = 0x403;

}
