package com.siemens.fsp.f20.fu20.core.ui.dialogs;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ExpandBar;
import org.eclipse.swt.widgets.ExpandItem;

/**
 * The details text of DetailMessageDialog. Headers are shown bold, and the text is read-only and
 * wraps.
 */
public class ErrorDetailsComposite extends Composite {

  
  
  /*
   * Margin around the text widget.
   */
  private static final int MARGIN = 15;
  /*
   * Text widget with details information.
   */
  private StyledText _styledText = null;

  /**
   * Listener for handling change of the composite size.
   */
  private ControlListener _controlListener;

  /**
   * Constructor.
   *
   * @param parent
   *        Composite that will be parent to this one.
   * @param item
   *        Expand Item that will be parent of the composite.
   */
  public ErrorDetailsComposite(final Composite parent, final ExpandItem item) {
    super(parent, SWT.NONE);
    initialize();
    // Making this the item's control lets the expand item show and hide it.
    item.setControl(this);
  }

  /**
   * Initialization of the composite.
   */
  private void initialize() {
    // get the parent's background color
    setBackground(getParent().getBackground());
    // 15 px margin on every side of the text.
    GridLayoutFactory.swtDefaults().margins(MARGIN, MARGIN).applyTo(this);
    // text that will contain detail information
    _styledText = new StyledText(this, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
    _styledText.setBackground(_styledText.getParent().getBackground());

    // multiline, scrollable and autowrappable
    GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(_styledText);

    _styledText.addControlListener(getControlListener());
  }

  /**
   * Adds BOLD style on the versionInfos headers of the message.
   *
   * @param messageDetails
   *        List of messages with details coming from the contributors.
   */
  public void setMessageDetails(final List<VersionTextContributor> messageDetails) {
    // collection of styles, for different parts of the message
    final ArrayList<StyleRange> styleRanges = new ArrayList<StyleRange>();
    final StringBuilder styledTextText = new StringBuilder("");
    // iterate through the versionTextContributors
    for (final VersionTextContributor versionTextContributor : messageDetails) {
      for (final TextWithHeaderProvider versionText : versionTextContributor.getVersionTexts()) {
        // each header ends and body begins on new line
        final String header = versionText.getHeader();
        final String headText = header != null ? header.trim() : null;
        final String body = versionText.getBody();

        // Texts with a null header are skipped completely, body included.
        if (headText != null) {
          // text can have body
          final String bodyText = (body != null && body.length() > 0) ? (AboutDialog.CR + body.trim()) : "";

          // if not first message from the TextVersionContributors
          if (!styleRanges.isEmpty()) {
            // append two lines after the previous body
            styledTextText.append("").append(AboutDialog.CR).append(AboutDialog.CR);
          }

          // start offset of this header in the built text, used for the bold range
          final int headerStart = styledTextText.length();
          // append text from header and body
          styledTextText.append(headText + bodyText);

          // style will be add on the headText part
          final StyleRange styleRange = new StyleRange();
          // The bold covers only the trimmed header, from where this entry starts.
          styleRange.start = headerStart;
          styleRange.length = headText.length();
          styleRange.fontStyle = SWT.BOLD;
          styleRanges.add(styleRange);
        }
      }
    }
    // set the text to styledContainer
    _styledText.setText(styledTextText.toString());

    _styledText.setStyleRanges(styleRanges.toArray(new StyleRange[styleRanges.size()]));

    // make the text read-only
    _styledText.setEnabled(true);
    _styledText.setEditable(false);

    // get value of average char width value
    final GC gc = new GC(_styledText);
    // The average char width in the current font gives the 70-char limit. For example, at 7 px the
    // hint is 490 px.
    final int avCharWidth = gc.getFontMetrics().getAverageCharWidth();
    gc.dispose();

    // if computed size of area bigger than 70 chars
    if (_styledText.computeSize(SWT.DEFAULT, SWT.DEFAULT).x > avCharWidth * 70) {
      // fix 70char width window area
      final GridData gridData = (GridData) _styledText.getLayoutData();
      // This relies on the layout data being the GridData set in initialize.
      gridData.widthHint = avCharWidth * 70;
      _styledText.setLayoutData(gridData);
      _styledText.getParent().layout();
    }
  }

  /**
   * Unselects the selected text in the text area.
   */
  public void deselectText() {
    _styledText.setSelection(0);
  }

  /**
   * Sets the correct value on the details item's height. Sets the height equals to expand bar height -
   * the header height wo the top margin.
   *
   * @param expandBar
   *        element located at the top of shell.
   * @param expandItem
   *        element of expand bar that is collapsible.
   */
  public static void setCorrectDetailsItemHeight(final ExpandBar expandBar, final ExpandItem expandItem) {
    final Rectangle area = expandBar.getClientArea();
    final int spacing = expandBar.getSpacing();
    final int header = expandItem.getHeaderHeight();
    // The height of the header and of two spacings is subtracted from the bar's client area. For
    // example, 300 − (2·4 + 24) = 268.
    area.height -= 2 * spacing + header;
    expandItem.setHeight(area.height);
  }

  /**
   * Generates or receives an instance of a control listener, in order to handle size changes of the widget and
   * eventually take action (e.g. to remove the vertical scrollbar if needed).
   *
   * @return the control listener
   */
  private ControlListener getControlListener() {
    if (_controlListener == null) {
      _controlListener = new ControlAdapter() {
        @Override
        public void controlResized(final ControlEvent e) {
          correctVBarVisibility();
        }
      };
    }
    return _controlListener;
  }

  /**
   * Corrects the visibility of the vertical scrollbar of the widget.
   */
  public void correctVBarVisibility() {
    // A thumb of 1 is taken to mean there is nothing to scroll, so the bar is hidden.
    _styledText.getVerticalBar().setVisible(_styledText.getVerticalBar().getThumb() != 1);
  }
}
