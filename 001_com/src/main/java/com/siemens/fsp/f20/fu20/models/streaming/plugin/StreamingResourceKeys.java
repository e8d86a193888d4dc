/*
 * Builds exception message keys by prefixing each short name with "exception." and passing it
 * through the plug-in's getFullKey, fixing all values when the interface is first initialized.
 */
package com.siemens.fsp.f20.fu20.models.streaming.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;

public interface StreamingResourceKeys {

    /**
     * Read once at initialization, so a StreamingPlugin must already be constructed; otherwise
     * this is null and every getFullKey call below fails.
     */
    ToolBasePlugin PLUGIN = StreamingPlugin.getDefault();

    String _EXCEPTION_ = "exception.";
    String AMBIGUOUS_ELEMENT_ID = PLUGIN.getFullKey( _EXCEPTION_ + "ambiguousElementId" );
    String XML_TAG_MISMATCH = PLUGIN.getFullKey( _EXCEPTION_ + "xmlTagMismatch" );
    String NUMBER_FORMAT_ERROR = PLUGIN.getFullKey( _EXCEPTION_ + "numberFormatError" );

    String PARSER_CONFIGRUATION_ERROR = PLUGIN.getFullKey( _EXCEPTION_ + "parserConfigurationError" );
    String XML_PARSING_ERROR = PLUGIN.getFullKey( _EXCEPTION_ + "xmlParsingError" );
    String STREAMING_ERROR = PLUGIN.getFullKey( _EXCEPTION_ + "streamingError" );
}
