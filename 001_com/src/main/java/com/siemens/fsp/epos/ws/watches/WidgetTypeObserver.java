/*
 * Returned by WidgetObserver's factory methods; each void method requests one property observer.
 */
package com.siemens.fsp.epos.ws.watches;

public interface WidgetTypeObserver {

    public void createTextObserver();

    public void createText2Observer();

    public void createVisibilityObserver();

    public void createFocusObserver();

    public void createSelectionFrameObserver();
}
