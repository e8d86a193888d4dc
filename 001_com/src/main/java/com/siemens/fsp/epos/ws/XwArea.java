package com.siemens.fsp.epos.ws;

/**
 * XwArea Widget (similar to a frame)
 * 
 */
public interface XwArea extends XwContainer {

    /**
     * This method selects the area and all its children
     */
    public void selectWithChildren();


    /**
     * This method unselects the area and all its children
     */
    public void normalWithChildren();

    /**
     * This method disables the area and all its children
     */
    public void disableWithChildren();
}
