package com.siemens.fsp.turia.i18n.extensions.keys;

import com.siemens.fsp.turia.i18n.builder.ParameterAccessor;
import com.siemens.fsp.turia.i18n.core.KeyImpl;
import com.siemens.fsp.turia.i18n.core.StringForm;

/**
 * Simplest key type: String are mapped one to one onto keys.
 */
public class SimpleStringKey extends KeyImpl {

    /** Parameters of standard constructor ((String)). */
    public static final Class<?>[] CONSTUCTOR = { String.class };


    /**
     * Creates a new <code>SimpleStringKey</code>.
     *
     * @param key key of key
     */
    public SimpleStringKey(final String key) {
        super(key);
    }

    @Override
    public void initialize(final ParameterAccessor parameters) {
        /* Nothing to do yet. */
    }

    /**
     * Creates a new <code>SimpleStringKey</code>.
     *
     * @param stringForm string form
     * @param parameters parameters
     */
    public SimpleStringKey(final StringForm stringForm, final ParameterAccessor parameters) {
        super(stringForm, parameters);
    }


    @Override
    protected void parseStringForm(final StringForm stringForm, final ParameterAccessor parameters) {
        // The key is taken unchanged from the string form, with no splitting or trimming.
        _key = stringForm.getData();
    }
}
