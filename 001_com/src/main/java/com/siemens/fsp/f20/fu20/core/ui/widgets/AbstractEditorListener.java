package com.siemens.fsp.f20.fu20.core.ui.widgets;

/**
 * Listener which is informed when an editor is applied or cancelled.
 */
public interface AbstractEditorListener
{
  /**
   * Should be called if the editor should be cancelled.
   * 
   * @param currentEditor The editor which should be cancelled. Must not be <b>null</b>.
   */
  public void cancelEditor(final AbstractEditor currentEditor);

  /**
   * Should be called if the changes done on the editor should be applied.
   * 
   * @param currentEditor The current editor. Must not be <b>null</b>.
   */
  public void applyEditorValue(final AbstractEditor currentEditor);
}
