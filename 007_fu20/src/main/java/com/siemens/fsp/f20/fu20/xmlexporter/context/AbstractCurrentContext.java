/*
 * Mutable holder for the element currently being processed and an optional variable name, which
 * stays null when the one-argument constructor is used; copying hands instance creation to the
 * subclass.
 */
package com.siemens.fsp.f20.fu20.xmlexporter.context;

public abstract class AbstractCurrentContext<T> {

    private T _element = null;
    private String _variable = null;


    public AbstractCurrentContext(final T element) {
        this(element, null);
    }

    public AbstractCurrentContext(final T element, final String variable) {
        super();

        this._element = element;
        this._variable = variable;
    }

    public T getElement() {
        return this._element;
    }

    public void setElement(final T element) {
        this._element = element;
    }


    public String getVariable() {
        return this._variable;
    }

    public void setVariable(final String variable) {
        this._variable = variable;
    }

    /**
     * doCopy only has to create the subclass instance; copy then overwrites its element and
     * variable with this object's values, so original and copy share the same element reference.
     */
    public AbstractCurrentContext<T> copy() {

        final AbstractCurrentContext<T> result = doCopy();
        result.setElement(this._element);
        result.setVariable(this._variable);

        return result;
    }

    public abstract AbstractCurrentContext<T> doCopy();

}
