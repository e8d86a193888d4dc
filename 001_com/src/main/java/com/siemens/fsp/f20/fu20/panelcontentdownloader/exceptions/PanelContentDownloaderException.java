/*
 * Checked exception type for the panel content downloader, adding no behaviour of its own; every
 * constructor forwards to the shared tool base exception, carrying a message key, a cause, or
 * both.
 */
package com.siemens.fsp.f20.fu20.panelcontentdownloader.exceptions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;

/**
 * Exceptions for the PanelContentDownloader
 */
public class PanelContentDownloaderException extends ToolBaseException {

    private static final long serialVersionUID = 1L;

    public PanelContentDownloaderException(final String internationalMessageKey) {
        super(internationalMessageKey);
    }

    public PanelContentDownloaderException(final Throwable cause) {
        super(cause);
    }

    /**
     * Combines a wrapped cause with the message key, so callers keep the underlying failure when
     * rethrowing.
     */
    public PanelContentDownloaderException(final Throwable cause, final String internationalMessageKey) {
        super(cause, internationalMessageKey);
    }

    public PanelContentDownloaderException(final String message, final Throwable cause, final String internationalMessageKey) {
        super(message, cause, internationalMessageKey);
    }
}
