package com.siemens.fsp.f20.fu20.common.ui.perspectives;

/**
 * A viewer that knows the perspective it is shown in.
 */
public interface IViewerPerspective
{
    /**
     * @return the perspective id
     */
    String getPerspectiveId();

    /**
     * @param perspectiveId the perspective id
     */
    void setPerspectiveId(String perspectiveId);
}
