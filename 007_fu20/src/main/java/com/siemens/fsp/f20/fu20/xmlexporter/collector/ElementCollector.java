/*
 * Abstract export filter that keeps the root element given at construction and leaves subclasses
 * to decide, element by element, what shouldExport returns.
 */
package com.siemens.fsp.f20.fu20.xmlexporter.collector;

import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

public abstract class ElementCollector<T> {

    private T _rootElement = null;

    public ElementCollector(final T rootElement) {
        super();

        this._rootElement = rootElement;
    }

    public abstract boolean shouldExport(final T element) throws XMLExporterException;

    protected T getRootElement() {
        return this._rootElement;
    }

}
