package com.siemens.fsp.f20.fu20.core.ui.handlers;

import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIResourceKeys;

import org.eclipse.core.runtime.IProduct;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.wizard.ProgressMonitorPart;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Layout;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.splash.BasicSplashHandler;

@SuppressWarnings("restriction")
public class SplashHandler extends BasicSplashHandler
{
	private static final String EMPTY_STRING = "";
	private static final int HEAD_TEXT_INDENT = 5;
	private static final int FONT_DATA_HEIGHT = 25;
	private static final int TOOL_MODE_MARGIN = 15;
	private static final int TOOL_MODE_SPACING = 15;
	private static final int IMAGE_INDENT = 1;
	private static final int TOP_PART_MARGINS = 0;
	private static final int TOP_PART_SPACING = 0;
	private static final int TOP_PART_COL_NUM = 2;
	private static final int SPLASH_SCREEN_MARGINS = 0;
	private static final int SPLASH_SCREEN_SPACING = 0;
	private static final int LONG_HEADTEXT_BOLD_LETTERS_COUNT = 14;
	private static final String LOGO_ICON = "global.resources.common.logo_231x84";
	/**
	 * Created at the end of init and disposed and cleared in dispose, so dispose relies on init
	 * having run first.
	 */
	private ProgressMonitorBar _monitor;

	/**
	 * A progress part whose task label is hidden and collapsed, and whose monitor calls are all
	 * passed to the splash shell's display thread before they reach the superclass.
	 */
	class ProgressMonitorBar extends ProgressMonitorPart
	{
		public ProgressMonitorBar(Composite parent, Layout layout)
		{
			super(parent, layout);
			init();
		}

		private void init()
		{
			// The label is hidden, and if it uses GridData it keeps its minimum width and width
			// hint but gets zero height, so it takes no vertical room on the splash.
			fLabel.setVisible(false);
			if (fLabel.getLayoutData() instanceof GridData)
			{
				GridData labelLayoutData = (GridData) fLabel.getLayoutData();
				GridDataFactory.createFrom(labelLayoutData).minSize(labelLayoutData.minimumWidth, 0)

				.hint(labelLayoutData.widthHint, 0).applyTo(fLabel);
			}
		}

		@Override
		public void beginTask(final String name, final int totalWork)
		{
			updateSplashUI(new Runnable()
			{
				@Override
				public void run()
				{
					// The check runs inside the runnable because a queued update may execute after
					// the bar has already been disposed.
					if (isDisposed())
					{
						return;
					}
					ProgressMonitorBar.super.beginTask(name, totalWork);
				}
			});
		}

		@Override
		public void done()
		{
			updateSplashUI(new Runnable()
			{
				@Override
				public void run()
				{
					if (isDisposed())
					{
						return;
					}
					ProgressMonitorBar.super.done();
				}
			});
		}

		@Override
		public void internalWorked(final double work)
		{
			updateSplashUI(new Runnable()
			{
				@Override
				public void run()
				{
					if (isDisposed())
					{
						return;
					}
					ProgressMonitorBar.super.internalWorked(work);

				}
			});
		}

		@Override
		public void setFont(final Font font)
		{
			updateSplashUI(new Runnable()
			{
				@Override
				public void run()
				{
					if (isDisposed())
					{
						return;
					}
					ProgressMonitorBar.super.setFont(font);
				}
			});
		}

		@Override
		protected void updateLabel()
		{
			updateSplashUI(new Runnable()
			{
				@Override
				public void run()
				{
					if (isDisposed())
					{
						return;
					}
					ProgressMonitorBar.super.updateLabel();
				}
			});
		}

		private void updateSplashUI(final Runnable runnable)
		{
			// Updates are dropped silently when there is no splash shell or it has been disposed.
			final Shell splashShell = getSplash();
			if (splashShell == null || splashShell.isDisposed())
			{
				return;
			}
			Display display = splashShell.getDisplay();
			// On a background thread asyncExec returns at once, so the caller does not wait;
			// queued updates run later on the display thread in the order they were queued.
			if (Thread.currentThread() == display.getThread())
			{
				runnable.run();
			} 
			else
			{
				Runnable startupRunnable = new Runnable()
				{
					@Override
					public void run()
					{
						runnable.run();
					}
				};
				display.asyncExec(startupRunnable);
			}
		}
	}

	public SplashHandler()
	{
		super();
	}

	/**
	 * Returns the progress monitor shown on the splash screen.
	 */
	public IProgressMonitor getBundleProgressMonitor()
	{
		return _monitor;
	}
	
	@Override
	public void init(Shell splash)
	{
		super.init(splash);
		// Zero margins and spacing keep the parts flush with the shell edges.
		GridLayoutFactory.swtDefaults().spacing(SPLASH_SCREEN_SPACING, SPLASH_SCREEN_SPACING).margins(SPLASH_SCREEN_MARGINS, SPLASH_SCREEN_MARGINS).applyTo(getSplash());
		// INHERIT_DEFAULT lets child controls draw over the shell's background instead of filling
		// their own.
		getSplash().setBackgroundMode(SWT.INHERIT_DEFAULT);

		Composite topPart = new Composite(getSplash(), SWT.NONE);
		// Two columns: the logo on the left and the mode text pushed to the right end.
		GridLayoutFactory.swtDefaults().numColumns(TOP_PART_COL_NUM).equalWidth(false).spacing(TOP_PART_SPACING, TOP_PART_SPACING).margins(TOP_PART_MARGINS, TOP_PART_MARGINS).applyTo(
				topPart);
		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.TOP).grab(true, false).applyTo(topPart);

		Label image = new Label(topPart, SWT.NONE);
		image.setImage(getLogo());
		GridDataFactory.swtDefaults().align(SWT.BEGINNING, SWT.TOP).grab(true, false).indent(IMAGE_INDENT, IMAGE_INDENT).applyTo(image);

		Composite toolModeComposite = new Composite(topPart, SWT.NONE);
		GridLayoutFactory.swtDefaults().spacing(TOOL_MODE_SPACING, TOOL_MODE_SPACING).margins(TOOL_MODE_MARGIN, TOOL_MODE_MARGIN).applyTo(toolModeComposite);
		GridDataFactory.swtDefaults().align(SWT.END, SWT.FILL).grab(true, true).applyTo(toolModeComposite);

		// Empty in this class, so the mode text shows nothing unless a subclass overrides
		// getApplicationMode.
		String applicationMode = getApplicationMode();

		StyledText toolModeText = new StyledText(toolModeComposite, SWT.MULTI);
		toolModeText.setBackgroundMode(SWT.NO_BACKGROUND);
		toolModeText.setEnabled(true);
		toolModeText.setEditable(false);

		GridDataFactory.swtDefaults().align(SWT.END, SWT.TOP).grab(true, false).applyTo(toolModeText);
		toolModeText.setText(applicationMode);
		toolModeText.setForeground(getSplash().getDisplay().getSystemColor(SWT.COLOR_DARK_RED));

		StyleRange toolModeStyleRange = new StyleRange();
		toolModeStyleRange.start = 0;
		// With an empty mode the range has length 0 and styles nothing.
		toolModeStyleRange.length = applicationMode.length();
		toolModeStyleRange.font = JFaceResources.getHeaderFont();

		// The header font's data is changed to height 25 and a new Font is built from it, so the
		// shared JFace header font itself is not resized.
		FontData[] fontData = toolModeStyleRange.font.getFontData();
		for (int i = 0; i < fontData.length; i++)
		{
			fontData[i].setHeight(FONT_DATA_HEIGHT);
		}
		final Font newFont = new Font(splash.getDisplay(), fontData);
		toolModeStyleRange.font = newFont;
		// This handler owns the new font and releases it when the mode text widget is disposed.
		toolModeText.addDisposeListener(new DisposeListener()
		{
			public void widgetDisposed(DisposeEvent e)
			{
				newFont.dispose();
			}
		});
		toolModeText.setStyleRange(toolModeStyleRange);

		String applicationNameAndVersion = getApplicationNameAndVersion();
		StyledText headText = new StyledText(getSplash(), SWT.MULTI);
		headText.setBackgroundMode(SWT.NO_BACKGROUND);
		headText.setEnabled(true);
		headText.setEditable(false);
		GridDataFactory.swtDefaults().align(SWT.BEGINNING, SWT.TOP).grab(false, true).indent(HEAD_TEXT_INDENT, HEAD_TEXT_INDENT).applyTo(headText);
		headText.setText(applicationNameAndVersion);
		headText.setForeground(getSplash().getDisplay().getSystemColor(SWT.COLOR_DARK_BLUE));
		StyleRange applicationNameAndVersionStyleRange = new StyleRange();
		// Example: a heading 300 pixels wide next to a 200-pixel logo gives a range of 14
		// characters, while a 150-pixel heading gets the header font on its whole text.
		applicationNameAndVersionStyleRange.start = 0;
		// only the leading letters are bold when the head text is wider than the logo
		applicationNameAndVersionStyleRange.length = headText.computeSize(SWT.DEFAULT, SWT.DEFAULT).x > image.computeSize(SWT.DEFAULT, SWT.DEFAULT).x ? LONG_HEADTEXT_BOLD_LETTERS_COUNT
				: applicationNameAndVersion.length();
		applicationNameAndVersionStyleRange.font = JFaceResources.getHeaderFont();
		
		headText.setStyleRange(applicationNameAndVersionStyleRange);
		
		String copyright = getCopyright();
		StyledText styledText = new StyledText(getSplash(), SWT.MULTI);
		styledText.setBackgroundMode(SWT.NO_BACKGROUND);
		GridDataFactory.swtDefaults().align(SWT.CENTER, SWT.BOTTOM).grab(true, false).applyTo(styledText);
		styledText.setText(copyright);
		StyleRange copyrightStyleRange = new StyleRange();
		copyrightStyleRange.start = 0;
		copyrightStyleRange.length = copyright.length();
		copyrightStyleRange.fontStyle = SWT.BOLD;
		styledText.setStyleRange(copyrightStyleRange);
		styledText.setEnabled(true);
		styledText.setEditable(false);

		// Created last so its grid row falls below all the text; its own layout has no margins or
		// spacing.
		_monitor = new ProgressMonitorBar(getSplash(), GridLayoutFactory.swtDefaults().spacing(0, 0).margins(0, 0).create());

		GridDataFactory.swtDefaults().align(SWT.FILL, SWT.BOTTOM).grab(true, false).applyTo(_monitor);

		// Lays out the shell again so the controls added here get their sizes and positions.
		getSplash().layout();
	}

	private Image getLogo()
	{
		return CoreUIPlugin.getDefault().getResourceImage(LOGO_ICON);
	}
	
	protected String getApplicationMode()
	{
		return EMPTY_STRING;
	}
	
	private String getApplicationNameAndVersion()
	{
		// The name, a space, then the version; with no product defined the version is empty and
		// the text ends in a space.
		return new StringBuilder().append(getApplicationName()).append(" ").append(getApplicationVersion()).toString();
	}

	private String getApplicationName()
	{
		return Platform.getProduct().getName();
	}
	
	private String getApplicationVersion()
	{
		IProduct product = Platform.getProduct();
		String version = EMPTY_STRING;
		// The version is looked up only when a product is defined; otherwise it stays empty.
		if (product != null)
		{
			version = CommonUtils.getProductVersion();
		}

		return version;
	}

	private String getCopyright()
	{
		return CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.COPYRIGHT_RESOURCE_KEY);
	}

	@Override
	public void dispose()
	{
		// The bar is disposed before the superclass dispose, and afterwards
		// getBundleProgressMonitor returns null.
		_monitor.dispose();
		_monitor= null;
		super.dispose();
	}


}
