package com.siemens.fsp.f20.fu20.core.ui.dialogs;

import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.turia.security.licensemanagement.LicensesProblem;

import java.util.Collection;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Shows list of license problems. Please Note that this componsite
 * content is not put in a scrollable area!
 *
 */
public class LicenseProblemsComposite extends Composite {
  /**
   * The default spacing.
   */
  private static final int DEFAULT_SPACING = 5;

  /**
   * The horrizontal spacing.
   */
  private static final int HORRIZONTAL_SPACING = 20;

  /**
   * Instantiates a new license problems composite.
   *
   * @param parent
   *        the parent
   * @param style
   *        the style
   */
  public LicenseProblemsComposite(final Composite parent, final int style) {
    super(parent, style);

    initialize();
  }

  /**
   * Initializes the composite.
   */
  private void initialize() {
    GridLayoutFactory.swtDefaults().numColumns(2).equalWidth(false).spacing(HORRIZONTAL_SPACING, DEFAULT_SPACING).applyTo(this);

    this.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
  }

  /**
   * To show problems.
   *
   * @param problems
   *        the problems
   */
  public void showProblems(final Collection<LicensesProblem> problems) {
    // A null collection fails the assert. An empty one adds nothing, and null entries are skipped.
    Assert.isNotNull(problems, "problems collection cannot be null");

    if (problems.isEmpty()) {
      // do nothing
      return;
    }

    for (final LicensesProblem licensesProblem : problems) {
      if (licensesProblem == null) {
        // proceed with next problem
        continue;
      }

      // add severity label
      final Label problemSeverityLabel = new Label(this, SWT.NONE);
      // Each problem fills one row of the two-column grid, with the severity on the left and the
      // message on the right.
      problemSeverityLabel.setText(CoreUIUtils.getI18NSeverity(licensesProblem.getSeverity()));
      problemSeverityLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.BEGINNING, false, false));

      // add problem message label
      final Label problemMessageLabel = new Label(this, SWT.NONE);
      // Assumes each problem has a non-null message.
      problemMessageLabel.setText(licensesProblem.getMessage().toString());
      problemMessageLabel.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, false));
    }

    // Lays out again so labels added after creation are shown.
    this.layout();
  }
}
