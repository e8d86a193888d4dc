package com.siemens.fsp.turia.jobsfw;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.SubProgressMonitor;

/**
 * The specification of the class SubProgressMonitor is not complete. The
 * IProgressMonitor should be set to a state which is unknown from the
 * standpoint of the wrapped IProgressMonitor. This class extends an
 * org.eclipse.core.runtime.SubProgressMonitor and delegates the
 * interface-methods of IToolProgressMonitor.
 *
 */
public class JobsFWSubProgressMonitor extends SubProgressMonitor implements IToolProgressMonitor {

  /**
   * @param monitor
   *          the parent progress monitor
   * @param ticks
   *          number of parent work ticks allocated for the sub-progress
   */
  public JobsFWSubProgressMonitor(final IProgressMonitor monitor, final int ticks) {
    // The parent label is prepended to sub-task names, so the parent's task name stays visible.
    super(monitor, ticks, SubProgressMonitor.PREPEND_MAIN_LABEL_TO_SUBTASK);
  }

  public void pause()
  {
    final IProgressMonitor wrapper = getWrappedProgressMonitor();
    if (wrapper instanceof IToolProgressMonitor)
    {
      ((IToolProgressMonitor) wrapper).pause();
    }
  }

  public void resume()
  {
    final IProgressMonitor wrapper = getWrappedProgressMonitor();
    if (wrapper instanceof IToolProgressMonitor)
    {
      ((IToolProgressMonitor) wrapper).resume();
    }
  }

  public void setCancelable(boolean cancelable)
  {
    final IProgressMonitor wrapper = getWrappedProgressMonitor();
    if (wrapper instanceof IToolProgressMonitor)
    {
      ((IToolProgressMonitor) wrapper).setCancelable(cancelable);
    }
  }

  public String getSubWorkName() {
    return _subWorkName;
  }

  /**
   * Null is stored as an empty string so getSubWorkName never returns null once set.
   */
  public void setSubWorkName(String name) {
    _subWorkName = ((name == null)? "" : name);
    setSubWorkNameInternal(_subWorkName);
  }

  /**
   * Walks down nested wrappers so the name reaches the outermost real monitor exactly once.
   */
  protected void setSubWorkNameInternal(String name)
  {
    final IProgressMonitor wrapper = getWrappedProgressMonitor();
    if (wrapper instanceof JobsFWSubProgressMonitor)
    {
      ((JobsFWSubProgressMonitor) wrapper).setSubWorkNameInternal(name);
    }
    else
    {
      wrapper.subTask(name);
    }
  }

  /**
   * Left empty so names set by the parent monitor do not override the name managed through
   * setSubWorkName.
   */
  public void subTask(String name) { }

  public int getWorkedTicks()
  {
    return _workedTicks;
  }

  /**
   * Counts ticks locally before forwarding, because the parent monitor does not expose how much of
   * this share was used.
   */
  public void worked(int work) {
    _workedTicks += work;
    super.worked(work);
  }

  private String _subWorkName = null;
  private int _workedTicks = 0;
}
