/*
 * Builds a text label widget from a parsed tag, or records a label child in a list's element
 * template. createWidget parses the tag, then reuses the label already stored under the parsed
 * name in the parent's child map, or creates and stores one. It sets the label's dialog name and
 * attribute values, and shows it when it is visible and its visibility may change. addChildLabel
 * parses with the template's Width reported as the parent width and passes the values to the
 * template instead of building a widget.
 */
package com.siemens.fsp.epos.ws_impl.parser;

import com.siemens.fsp.epos.ws.EnColorGroupStrategy;
import com.siemens.fsp.epos.ws.XwBase;
import com.siemens.fsp.epos.ws_impl.ListElementTemplate;
import com.siemens.fsp.epos.ws_impl.XwLabelImpl;
import com.siemens.fsp.epos.ws_impl.XwListImpl;
import com.siemens.fsp.epos.ws_impl.wla.Autosize;
import com.siemens.fsp.epos.ws_impl.wla.AutosizeText;
import com.siemens.fsp.epos.ws_impl.wla.ColorFgBlinkOff;
import com.siemens.fsp.epos.ws_impl.wla.ColorFgBlinkOn;
import com.siemens.fsp.epos.ws_impl.wla.Font2Name;
import com.siemens.fsp.epos.ws_impl.wla.Font2Size;
import com.siemens.fsp.epos.ws_impl.wla.FontName;
import com.siemens.fsp.epos.ws_impl.wla.FontSize;
import com.siemens.fsp.epos.ws_impl.wla.HAlignment;
import com.siemens.fsp.epos.ws_impl.wla.HOffset;
import com.siemens.fsp.epos.ws_impl.wla.MasterLabel;
import com.siemens.fsp.epos.ws_impl.wla.RollingText;
import com.siemens.fsp.epos.ws_impl.wla.TextFlow;
import com.siemens.fsp.epos.ws_impl.wla.Transparent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LabelParser
    extends XWParser {

    /**
     * Set only around the parse in addChildLabel; getParentWidgetWidth reads it to choose the
     * template width.
     */
    private boolean useTemplateWidth;

    private static final List createLayoutAttributes() {
        final List attributes = new ArrayList();

        attributes.add(new FontSize());
        attributes.add(new Font2Size());
        attributes.add(new FontName());
        attributes.add(new Font2Name());
        attributes.add(new TextFlow());
        attributes.add(new HAlignment());
        attributes.add(new HOffset());
        attributes.add(new Transparent());
        attributes.add(new ColorFgBlinkOn());
        attributes.add(new ColorFgBlinkOff());
        attributes.add(new Autosize());
        attributes.add(new AutosizeText());
        attributes.add(new RollingText());
        attributes.add(new MasterLabel());

        return attributes;
    }

    public LabelParser() {
        final List attributes = new ArrayList();
        attributes.addAll(
            createBaseLayoutAttributes(
                EnColorGroupStrategy.COLOR_GROUP_PARSING_STRATEGY_NO_CG_INHERITANCE));
        attributes.addAll(createLayoutAttributes());

        setAttributes(attributes);
    }

    public XwBase createWidget() {
        parse();

        final Map childMap = parentWidget.getChildMap();
        // Reusing the stored label lets a repeated parse update it in place rather than add a
        // second widget.
        XwLabelImpl processedLabel = (XwLabelImpl) childMap.get(nameOfParsedWidget);
        if (processedLabel == null) {
            processedLabel = new XwLabelImpl(nameOfParsedWidget, nameWithMarker, parentWidget);
            childMap.put(nameOfParsedWidget, processedLabel);
        }

        processedLabel.setDialogName(recentDialog.getName());
        setWidgetAttributeValues(processedLabel);

        // Labels whose visibility cannot change are not shown here.
        if (processedLabel.isVisibilityChangeable() && processedLabel.isVisible()) {
            processedLabel.show();
        }

        return processedLabel;
    }

    /**
     * Parent must be an XwListImpl, as getTemplate casts it; no widget is created.
     */
    public void addChildLabel() {
        useTemplateWidth = true;
        parse();
        useTemplateWidth = false;

        getTemplate().addChildLabel(nameOfParsedWidget, getAttributeValues());
    }

    public int getParentWidgetWidth() {
        // Expects the template's Width entry to be an Integer.
        if (useTemplateWidth) {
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
