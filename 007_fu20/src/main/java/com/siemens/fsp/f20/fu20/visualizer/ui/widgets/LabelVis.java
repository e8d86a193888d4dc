package com.siemens.fsp.f20.fu20.visualizer.ui.widgets;

import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.visualizer.layout.LabelInfo;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;

/**
 * A widget which displays a layout label.
 * 
 */
public class LabelVis extends Composite
{

//---------------------------------------------------------------------------
// Constants
//---------------------------------------------------------------------------
	private static final int LEFT_OFFSET_LAYOUT_DATA = 5;
	private static final String EMPTY_STRING = "";

	// ---------------------------------------------------------------------------
	// Members
	// ---------------------------------------------------------------------------
	private Label _textLabel;
	private int _textLabelWidth;
	private FormData _labelLayoutData;	
	private Font _font = null;
	private LabelInfo _labelInfo;
	private Color _backgroundColor = null;
	private Color _foregroundColor = null;

	// ---------------------------------------------------------------------------
	// Constructor	
	// ---------------------------------------------------------------------------
	public LabelVis(Composite parent, LabelInfo aLabelInfo)
	{
		super(parent, SWT.NONE);
		_labelInfo = aLabelInfo;
		// The two colors are created here and owned by this widget; its dispose event releases them,
		// so callers must not dispose them.
		_backgroundColor = new Color(getDisplay(),
				                     aLabelInfo.getBackgroundColor().getRed(), 
				                     aLabelInfo.getBackgroundColor().getGreen(), 
				                     aLabelInfo.getBackgroundColor().getBlue());

		_foregroundColor = new Color(getDisplay(), 
				                     aLabelInfo.getForegroundColor().getRed(),
				                     aLabelInfo.getForegroundColor().getGreen(), 
				                     aLabelInfo.getForegroundColor().getBlue());
		// The label is a child of this composite and is positioned by FormData, so the parent
		// layout of this composite must be a FormLayout for the attachments to apply.
		_textLabel = new Label(this, SWT.SHADOW_NONE);
		final  Composite main    = this;
		final  Label     display = _textLabel;
		setBackground(_backgroundColor);
		setForeground(_foregroundColor);
		_textLabel.setBackground(_backgroundColor);
		_textLabel.setForeground(_foregroundColor);
		_textLabel.setAlignment(SWT.LEFT);
		_labelLayoutData = new FormData();
		_labelLayoutData.top = new FormAttachment(main, 0, SWT.CENTER);
		_labelLayoutData.left = new FormAttachment(main, LEFT_OFFSET_LAYOUT_DATA);
		display.setLayoutData(_labelLayoutData);	
				
		// Disposing the parent does not call dispose() on this widget, so the owned resources are
		// released on the dispose event; fields are nulled so the checks hold on a second call.
		addListener(SWT.Dispose, new Listener()
		{
			public void handleEvent(Event event)
			{
				if (CoreUIUtils.isResourceAvailable(_font))
				{
					_font.dispose();
					_font = null;
				}

				if (CoreUIUtils.isResourceAvailable(_backgroundColor))
				{
					_backgroundColor.dispose();
					_backgroundColor  = null;
				}

				if (CoreUIUtils.isResourceAvailable(_foregroundColor))
				{
					_foregroundColor.dispose();
					_foregroundColor = null;
				}
			}
		});
	}

	/**
	 * Set layout label text
	 *
	 * @param text
	 */
	public void setText(String text)
	{
        final Composite parent   = this;
		final Label     display  = _textLabel;

		// Null and empty text both hide the whole widget; the label still gets an empty string so
		// getText() never returns null.
		if (text == null || EMPTY_STRING.equals(text))
		{
			display.setText(EMPTY_STRING);
			this.setVisible(false);
		}
		else
		{
			display.setText(text);
			this.setVisible(true);
		}
		
		// The size is taken after the text is set, since it is measured from the new text.
		Point tmpLabelSize = display.computeSize(SWT.DEFAULT, SWT.DEFAULT, true);
		// Requires setLayoutData(FormData) to have run first; otherwise the cast or the height
		// read fails.
		FormData tmpLayoutData = (FormData)parent.getLayoutData();
		// Centers the label vertically, e.g. height 30 and text height 14 give an offset of 8.
		int yOffset = (tmpLayoutData.height - tmpLabelSize.y) / 2;
		// Text wider than the available width falls back to an offset of 1, pinning it near the
		// top instead of centering.
		if (tmpLabelSize.x > _textLabelWidth)
		{
			yOffset = 1;
		}
		
		// The top is moved one pixel up from the computed offset, and the bottom is placed one
		// label height below the offset.
		_labelLayoutData.top = new FormAttachment(parent, yOffset - 1, SWT.TOP);
		_labelLayoutData.bottom = new FormAttachment(parent, yOffset + 
				tmpLabelSize.y, SWT.TOP);
		_labelLayoutData.width = _textLabelWidth;
		
		display.setLayoutData(_labelLayoutData);
		// layout() is needed so the new attachments take effect; redraw() repaints the changed
		// text.
		parent.layout();
		parent.redraw();
	}

	/**
	 * Get layout label text
	 * 
	 * @return text
	 */
	public String getText()
	{
		return _textLabel.getText();
	}

	/**
	 * Set layout data
	 * 
	 * @param layout
	 */
	public void setLayoutData(FormData layout)
	{
		super.setLayoutData(layout);

		// get label size
		Point tmpLabelSize = _textLabel.computeSize(SWT.DEFAULT, SWT.DEFAULT, true);
		// Same centering as in setText; the layout height must already be set, or a default value
		// yields a negative offset.
		int yOffset = (layout.height - tmpLabelSize.y) / 2;
		FormData layoutData = new FormData();
		layoutData.top = new FormAttachment(this, yOffset - 1);		
		layoutData.left = new FormAttachment(this, LEFT_OFFSET_LAYOUT_DATA);
		// The label width is the widget width minus the left inset, e.g. 100 gives 95; setText
		// reuses this stored width.
		_textLabelWidth = layout.width - LEFT_OFFSET_LAYOUT_DATA;
		layoutData.width = _textLabelWidth;
		_textLabel.setLayoutData(layoutData);
	}

	/**
	 * Set current label text font to BOLD or normal
	 * 
	 * @param bold
	 */
	public void setBold(boolean bold)
	{
		FontData fData[] = _textLabel.getFont().getFontData();
		int style = bold ? SWT.BOLD : SWT.NONE;
		// Falls back to the current font name when the label info gives none; the size always
		// comes from the label info.
		String fontName = _labelInfo.getFontName() == null ? fData[0].getName() : _labelInfo.getFontName();
		FontData myFData = new FontData(fontName, _labelInfo.getFontSize(), style);
		final Font updatedFont = new Font(this.getDisplay(), myFData);
        // The new font is set only on a live label, and the previous owned font is disposed only
        // after it has been replaced.
        if (CoreUIUtils.isWidgetAvailable(_textLabel))
        {
		_textLabel.setFont(updatedFont);
		if (CoreUIUtils.isResourceAvailable(_font))
		{
			_font.dispose();
		}
        _font = updatedFont;
    }
	}

	/**
	 * Return label info
	 * 
	 * @return label info
	 */
	public LabelInfo getLabelInfo()
	{
		return _labelInfo;
	}

	/**
	 * set background color of label
	 *
	 * @param newBackgroundColor the new color
	 */
	public void setLabelBackgroundColor(Color newBackgroundColor)
	{
        // The passed color is not owned here and is never disposed by this widget; a null color is
        // ignored.
        if (CoreUIUtils.isWidgetAvailable(_textLabel) && newBackgroundColor != null)
        {
			_textLabel.setBackground(newBackgroundColor);
            // The label's parent is this widget, so the whole area takes the new color.
            _textLabel.getParent().setBackground(newBackgroundColor);
        }
	}

	/**
	 * reset background color of label
	 */
    public void resetLabelBackgroundColor()
    {
        if (CoreUIUtils.isWidgetAvailable(_textLabel) && _backgroundColor != null)
        {
            _textLabel.setBackground(_backgroundColor);
            _textLabel.getParent().setBackground(_backgroundColor);
        }
    }

    /**
     * check if color of label is default(from label info)
     *
     * @return true = default
     */
    public boolean isDefaultLabelBackgroundColor()
    {
        // Compares against the color from the label info, so it is true only while no other color
        // is set.
        return  _textLabel.getBackground().equals(_backgroundColor);
    }
}
