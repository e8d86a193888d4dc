package com.siemens.fsp.f20.fu20.panelcontentdownloader.plugin;

/**
 * Collects message private keys used to display notifications.
 */
public class NotificationResourceKeys {
    /**
     * Both fields hold the full resource keys passed to the constructor, not resolved text; no
     * lookup happens in this class.
     */
    private final String _titleFullKey;
    private final String _messageFullKey;

    public NotificationResourceKeys(String titleKey, String messageKey) {
        this._titleFullKey = titleKey;
        this._messageFullKey = messageKey;
    }

    /**
     * Returns the title.
     *
     * @return the title
     */
    public String getTitle() {
        // Returns the key as given, which may be null if the constructor was given null.
        return this._titleFullKey;
    }

    /**
     * Returns the message.
     *
     * @return the message
     */
    public String getMessage() {
        return this._messageFullKey;
    }
}
