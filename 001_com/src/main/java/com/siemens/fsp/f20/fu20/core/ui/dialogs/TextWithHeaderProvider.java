package com.siemens.fsp.f20.fu20.core.ui.dialogs;

/**
 * provides access to a header and a body text which are shown in a dialog
 */
public interface TextWithHeaderProvider {
    
    /**
     * returns the header of this TextWithHeaderProvider. 
     * @return a raw text containing the header. This may also be the empty string but not <code>null</code>
     */
    public abstract String getHeader();
    
    /**
     * returns the body of this TextWithHeaderProvider. 
     * @return a raw text. This may also be the empty string but not <code>null</code>
     */
    public abstract String getBody();
}
