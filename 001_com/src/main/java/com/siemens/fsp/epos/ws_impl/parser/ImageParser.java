/*
 * Builds an image widget, or an image that decorates another widget, from a parsed layout tag, and
 * also records image children of a list's element template. createWidget parses the tag and picks
 * a bitmap: a GIF banner from the configured banner folder when enabled and loadable, otherwise
 * the icon named by the tag. It then reuses or creates the widget under the parsed name in the
 * parent's child map, applies the attribute values and attaches it to the widget named by the
 * decorated id. addChildImage parses with the list template's Width as the parent width and hands
 * the values to the template.
 */
package com.siemens.fsp.epos.ws_impl.parser;

import com.ibm.ive.bmg.BmgImage;
import com.siemens.fsp.epos.ws.EnColorGroupStrategy;
import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.XwBase;
import com.siemens.fsp.epos.ws_impl.ListElementTemplate;
import com.siemens.fsp.epos.ws_impl.WidgetsImpl;
import com.siemens.fsp.epos.ws_impl.XwButtonImpl;
import com.siemens.fsp.epos.ws_impl.XwDecoratorImage;
import com.siemens.fsp.epos.ws_impl.XwImageImpl;
import com.siemens.fsp.epos.ws_impl.XwListImpl;
import com.siemens.fsp.epos.ws_impl.wla.Autosize;
import com.siemens.fsp.epos.ws_impl.wla.Icon;
import com.siemens.fsp.epos.ws_impl.wla.IdDecorated;
import com.siemens.fsp.epos.ws_impl.wla.Transparent;
import com.siemens.fsp.epos.ws_impl.wla.UseBanner;
import com.siemens.fsp.quickstep.logging.Level;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ImageParser
    extends XWParser {

    private static final String BANNER_IMAGE_ID = "banner-image";
    private static final UseBanner USE_BANNER = new UseBanner();

    private static final IdDecorated ID_DECORATED = new IdDecorated();

    private static final Icon ICON = new Icon();

    /**
     * True only while addChildImage runs parse, so getParentWidgetWidth reports the list
     * template's Width instead of the real parent's.
     */
    private boolean useTemplateWidth;

    /**
     * The banner, decorated-id and icon objects are static, so every ImageParser gets these same
     * three instances and each parse overwrites them, while Autosize and Transparent are new per
     * parser.
     */
    private static final List createLayoutAttributes() {
        final List attributes = new ArrayList();

        attributes.add(USE_BANNER);
        attributes.add(ID_DECORATED);
        attributes.add(ICON);

        attributes.add(new Autosize());
        attributes.add(new Transparent());

        return attributes;
    }

    public ImageParser() {
        final List attributes = new ArrayList();
        attributes.addAll(
            createBaseLayoutAttributes(
                EnColorGroupStrategy.COLOR_GROUP_PARSING_STRATEGY_NO_CG_INHERITANCE));
        attributes.addAll(createLayoutAttributes());

        setAttributes(attributes);
    }

    public XwBase createWidget() {
        parse();

        // The shared icon may have been disabled by an earlier banner load, so it is re-enabled
        // before every build.
        ICON.setEnableIcon(true);

        XwDecoratorImage decorator;
        final WidgetsImpl ws = ((WidgetsImpl) Widgets.getWidgetFactory());
        BmgImage bmg = null;
        String imageId = null;
        if (USE_BANNER.getValue()) {
            final String path = Widgets.getWidgetFactory().getConfigurator().getPathBanner();
            final File f = new File(path);
            // listFiles gives null if the path is not a readable directory; only the first entry
            // is tried, and the listing order is not fixed.
            final File[] files = f.listFiles();
            // The extension match ignores case, e.g. "LOGO.GIF" passes.
            if (files != null && files.length > 0 &&
                files[0].getName().toLowerCase().endsWith("gif")) {

                imageId = BANNER_IMAGE_ID;
                bmg = ws.getBanner(files[0], imageId);
                if (bmg != null) {
                    // A loaded banner disables the icon.
                    ICON.setEnableIcon(false);
                } else {
                    // Cleared so the banner id is not applied as bitmap at the end.
                    imageId = null;
                    Widgets.LOGGER.logp(
                        Level.ERROR,
                        getClass().getName(),
                        "processImageElement",
                        "Invalid GIF file: " + files[0].getAbsolutePath() +
                        ". Using default banner.");
                }
            } else {
                if (Widgets.LOGGER.isLoggable(Level.INFO)) {
                    Widgets.LOGGER.logp(
                        Level.INFO,
                        getClass().getName(),
                        "processImageElement",
                        "No bannerfile found in " + path + ". Using default banner.");
                }
            }
        }

        if (bmg == null) {
            // Reached when the banner is off, missing or failed to load.
            bmg = ws.getImage(ICON.getValue());
        }

        final Map childMap = parentWidget.getChildMap();
        final XwImageImpl processedImage =
            (XwImageImpl) childMap.get(nameOfParsedWidget);

        final String idDecoratedWidget = ID_DECORATED.getValue();
        XwImageImpl decoratedImage = null;
        // An empty decorated id builds a plain image; any other value builds a decorator stored
        // under the parsed name.
        if (idDecoratedWidget.equals("")) {

            decoratedImage = processedImage;
            if (decoratedImage == null) {
                // bmg only reaches a newly built widget; an existing one is reused and updated by
                // the attribute values.
                decoratedImage = new XwImageImpl(nameWithMarker, parentWidget, bmg);
                childMap.put(nameOfParsedWidget, decoratedImage);
                decoratedImage.setDialogName(recentDialog.getName());
            }
        } else {
            decorator = (XwDecoratorImage) childMap.get(nameOfParsedWidget);
            if (decorator == null) {
                decorator = new XwDecoratorImage(nameWithMarker, parentWidget, bmg);
                childMap.put(nameOfParsedWidget, decorator);
                decorator.setDialogName(recentDialog.getName());
            }
            decoratedImage = decorator;
        }

        setWidgetAttributeValues(decoratedImage);

        if (!idDecoratedWidget.equals("")) {
            // The target is looked up in the same parent's child map, so it must already be stored
            // there; buttons take one decorator, images can collect several, and other types are
            // left unchanged.
            final XwBase widget = (XwBase) childMap.get(idDecoratedWidget);
            if (widget != null) {
                if (widget instanceof XwButtonImpl) {
                    final XwButtonImpl button = (XwButtonImpl) widget;
                    button.setDecorator(decoratedImage);
                } else if (widget instanceof XwImageImpl) {
                    final XwImageImpl image = (XwImageImpl) widget;
                    image.addDecorator(decoratedImage);
                }
            } else {
                Widgets.LOGGER.logp(
                    Level.ERROR,
                    getClass().getName(),
                    "processImageElement",
                    "no decorated Widget " + idDecoratedWidget + " found");
            }

        }

        if (imageId != null) {
            // Runs after the attribute values are applied, so the banner id is the last bitmap
            // setting this method makes.
            decoratedImage.setBitmap(imageId);
        }

        return decoratedImage;
    }

    /**
     * Parent must be an XwListImpl; the parsed values go to its element template and no widget is
     * created.
     */
    public void addChildImage() {
        useTemplateWidth = true;
        parse();
        useTemplateWidth = false;

        getTemplate().addChildImage(nameOfParsedWidget, getAttributeValues());
    }

    public int getParentWidgetWidth() {
        if (useTemplateWidth) {
            // Expects the template's Width entry to be an Integer.
            final Map templateAttributes = getTemplate().getAttributes();
            return ((Integer) templateAttributes.get("Width"))
                .intValue();
        }
        return super.getParentWidgetWidth();
    }

    private ListElementTemplate getTemplate() {
        return ((XwListImpl) parentWidget).getListElementTemplate();
    }
}
