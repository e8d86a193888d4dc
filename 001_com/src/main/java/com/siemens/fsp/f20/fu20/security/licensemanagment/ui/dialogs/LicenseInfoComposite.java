package com.siemens.fsp.f20.fu20.security.licensemanagment.ui.dialogs;

import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.security.licensemanagment.ui.plugin.LicenseManagmentUIPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class LicenseInfoComposite
    extends Composite
{
    private static final Log log = LogFactory.getLog( LicenseManagmentUIPlugin.getDefault(), LicenseInfoComposite.class );
    private ArrayList<LicenseTableColumnDescriptor> columns = null;
    private Table table = null;
    private TableViewer viewer;
    private ViewerSorter sorter = null;
    private SelectionListener selectionListener = null;
	private static final String[] strings;
    static {
    	String[] decoded = new String[11];
    	int i = 0;
    	String s = "";
    	char[] data = s.toCharArray();
    	for(int j = 0; j < data.length; j++)
    		data[j] = (char) (data[j] ^ "\u0011l\u000e\u000b<".charAt(j % 5));
    	decoded[i] = new String(data).intern();
    	i++;
    	s = "";
    	data = s.toCharArray();
    	for(int j = 0; j < data.length; j++)
    		data[j] = (char) (data[j] ^ "\u0011l\u000e\u000b<".charAt(j % 5));
    	decoded[i] = new String(data).intern();
    	i++;
    	s = "";
    	data = s.toCharArray();
    	for(int j = 0; j < data.length; j++)
    		data[j] = (char) (data[j] ^ "\u0011l\u000e\u000b<".charAt(j % 5));
    	decoded[i] = new String(data).intern();
    	i++;
    	s = "";
    	data = s.toCharArray();
    	for(int j = 0; j < data.length; j++)
    		data[j] = (char) (data[j] ^ "\u0011l\u000e\u000b<".charAt(j % 5));
    	decoded[i] = new String(data).intern();
    	i++;
    	s = "";
    	data = s.toCharArray();
    	for(int j = 0; j < data.length; j++)
    		data[j] = (char) (data[j] ^ "\u0011l\u000e\u000b<".charAt(j % 5));
    	decoded[i] = new String(data).intern();
    	i++;
    	s = "";
    	data = s.toCharArray();
    	for(int j = 0; j < data.length; j++)
    		data[j] = (char) (data[j] ^ "\u0011l\u000e\u000b<".charAt(j % 5));
    	decoded[i] = new String(data).intern();
    	i++;
    	s = "";
    	data = s.toCharArray();
    	for(int j = 0; j < data.length; j++)
    		data[j] = (char) (data[j] ^ "\u0011l\u000e\u000b<".charAt(j % 5));
    	decoded[i] = new String(data).intern();
    	i++;
    	s = "";
    	data = s.toCharArray();
    	for(int j = 0; j < data.length; j++)
    		data[j] = (char) (data[j] ^ "\u0011l\u000e\u000b<".charAt(j % 5));
    	decoded[i] = new String(data).intern();
    	i++;
    	s = "";
    	data = s.toCharArray();
    	for(int j = 0; j < data.length; j++)
    		data[j] = (char) (data[j] ^ "\u0011l\u000e\u000b<".charAt(j % 5));
    	decoded[i] = new String(data).intern();
    	i++;
    	s = "";
    	data = s.toCharArray();
    	for(int j = 0; j < data.length; j++)
    		data[j] = (char) (data[j] ^ "\u0011l\u000e\u000b<".charAt(j % 5));
    	decoded[i] = new String(data).intern();
    	i++;
    	s = "";
    	data = s.toCharArray();
    	for(int j = 0; j < data.length; j++)
    		data[j] = (char) (data[j] ^ "\u0011l\u000e\u000b<".charAt(j % 5));
    	decoded[i] = new String(data).intern();
    	strings = decoded;
	}

    public LicenseInfoComposite( Composite parent, int style )
    {
        super( parent, style );
        columns = new ArrayList<LicenseTableColumnDescriptor>();
        populateColumns();
        setupTable();
    }

    private void populateColumns()
    {
        columns.clear();

        columns.add( new LicenseTableColumnDescriptor() );

        columns.add( new LicenseTableColumnDescriptor( SWT.CENTER, true, 100, strings[2] ) );
        columns.add( new LicenseTableColumnDescriptor( SWT.CENTER, true, 100, strings[1] ) );
        columns.add( new LicenseTableColumnDescriptor( SWT.CENTER, true, 100, strings[5] ) );
        columns.add( new LicenseTableColumnDescriptor( SWT.CENTER, true, 100, strings[8] ) );
        columns.add( new LicenseTableColumnDescriptor( SWT.CENTER, true, 100, strings[7] ) );
        columns.add( new LicenseTableColumnDescriptor( SWT.CENTER, true, 100, strings[6] ) );
        columns.add( new LicenseTableColumnDescriptor( SWT.CENTER, true, 100, strings[0] ) );
        columns.add( new LicenseTableColumnDescriptor( SWT.CENTER, true, 100, strings[3] ) );
        columns.add( new LicenseTableColumnDescriptor( SWT.CENTER, true, 100, strings[4] ) );
    }

    private void setupTable()
    {
        boolean tmp = LicenseMainPage.flag;
        Assert.isNotNull( columns, strings[10] );
        if(!tmp)
        {
	        if( columns.isEmpty() )
	        {
	            return;
	        }
        	this.setLayout( new FillLayout() );

	        table = new Table( this, SWT.SINGLE | SWT.READ_ONLY | SWT.BORDER | SWT.HIDE_SELECTION | SWT.FULL_SELECTION );
	        table.setHeaderVisible( true );
	        table.setLinesVisible( true );
        }

        for( int i = 0; i < columns.size(); )
        {
            TableColumn column = new TableColumn( table, columns.get( i ).getAlignment() );
            column.setText( columns.get( i ).getTitle() );
            column.setWidth( columns.get( i ).getWidth() );
        	i++;
        }

        viewer = new TableViewer( table );

        sorter = new LicenceTableSorter( viewer, columns );
        if(!tmp){
	        if( sorter instanceof SelectionListener )
	        {
	            selectionListener = (SelectionListener)sorter;
	        }
	
	        viewer.setContentProvider( new LicenseContentProvider() );
		
		    viewer.setLabelProvider( new LicenseLabelProvider( columns ) );
		    viewer.setSorter( sorter );
	        viewer.setInput( this );
        }
        
        TableColumn[] tableColumns = table.getColumns();

        for( int i = 0; i < columns.size(); i++ )
        {
            if( selectionListener != null )
            {
                tableColumns[i].addSelectionListener( selectionListener );
            }
        }
        if(!tmp)
        	this.getShell().layout();
    }

    public void refresh()
    {
        viewer.refresh();
    }

    @Override
    public Point computeSize( int wHint, int hHint, boolean changed )
    {
        boolean tmp = LicenseMainPage.flag;
        Point point = super.computeSize( wHint, hHint, changed ); 
        int headerHeight = 2 * getBorderWidth();
        if( tmp )
        {
            headerHeight = CoreUIUtils.isWidgetAvailable( table ) ? 1 : 0;
        }
        else if( CoreUIUtils.isWidgetAvailable( table ) )
        {
            headerHeight += table.getItemHeight() + table.getHeaderHeight();
        } else {
            log.error( strings[9] );
            headerHeight = 100;
        }

        point.y = Math.max( point.y, headerHeight );
        return point;

    }

}
