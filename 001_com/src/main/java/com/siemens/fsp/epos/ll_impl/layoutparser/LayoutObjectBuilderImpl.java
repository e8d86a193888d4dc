package com.siemens.fsp.epos.ll_impl.layoutparser;

import com.siemens.fsp.epos.ll.layoutparser.LayoutObjectBuilder;
import com.siemens.fsp.epos.ll.xmlparser.XmlElement;

import java.util.List;

/**
 * Simple implementation.
 */
public class LayoutObjectBuilderImpl implements LayoutObjectBuilder {

    /**
     * Holds null when the layout has no Global child.
     */
    private XmlElement globalSectionElement;
    /**
     * This list still contains the global node as well as the dialogs, because the parser passes
     * all root children.
     */
    private List       dialogElements;

    /**
     * Creates a builder holding the parsed layout elements.
     * @param globalSection
     *            the global XmlElement of the layout
     * @param rootElements
     *            the elements that represent the dialogs
     */
    public LayoutObjectBuilderImpl(final XmlElement globalSection, final List rootElements) {
        super();
        this.globalSectionElement = globalSection;
        this.dialogElements = rootElements;
    }

    /** {@inheritDoc} */
    public XmlElement getLayoutGlobalElement() {
        return this.globalSectionElement;
    }

    /** {@inheritDoc} */
    public List getElements() {
        return this.dialogElements;
    }
}
