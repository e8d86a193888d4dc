package com.siemens.fsp.f20.fu20.bdvgmdeditor.model;

import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdRoot;

/**
 * Information about an opened GMD, including a dirty flag.
 * 
 */
public interface GMDInfo 
{
  /**
   * get the GmdRoot element for the perspective.
   * @return
   */
  public GmdRoot getGmdRoot();
  
  /**
   * get the perspective ID of the GMDRoot element.
   * @return
   */
  public String getPerspectiveId();

  /**
   * Reports whether the GMD has unsaved changes.
   */
  public boolean isDirtyFlag();

  void setDirtyFlag( boolean flag );

  /**
   * Name of the file the GMD was loaded from or is saved to.
   */
  public String getFileName();

}
