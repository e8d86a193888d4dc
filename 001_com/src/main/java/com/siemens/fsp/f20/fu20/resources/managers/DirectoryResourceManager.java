package com.siemens.fsp.f20.fu20.resources.managers;

import com.siemens.fsp.f20.fu20.resources.properties.ImageProperty;
import com.siemens.fsp.f20.fu20.resources.properties.TextProperty;
import com.siemens.fsp.turia.common.localisation.Localizer;

/**
 * Manager responsible for reading resources.
 */
public interface DirectoryResourceManager extends ResourceManager, TextProperty, ImageProperty, Localizer {

    /**
     * The resource file extension.
     */
    String TMX_RESOURCES_EXTENSION = ".tmx";

    /**
     * The TMX resource files prefix for text.
     */
    String TMX_TEXT_RESOURCES_PREFIX = "text_";

    /**
     * The postfix for tooltips as a string constant.
     */
    String TOOLTIP_POSTFIX = "_tooltip";
}
