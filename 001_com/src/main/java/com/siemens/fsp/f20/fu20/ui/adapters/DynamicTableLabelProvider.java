package com.siemens.fsp.f20.fu20.ui.adapters;

import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.ui.adapters.TableColors;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.EOMElementLabelProvider;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.NonWritableElementDecorator;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PresentationFactory;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PresentationProblemManager;
import com.siemens.fsp.f20.fu20.services.presentation.descriptors.ElementPropertyDescriptor;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationFilteringUtils;

import java.util.Collections;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ILabelDecorator;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.custom.TableCursor;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

/**
 * This class creates a dynamic column label provider.
 * 
 */
public class DynamicTableLabelProvider extends ColumnLabelProvider {

    /**
     * Bit weights for the background colour index. Column cursor is 2, selected is 4 and row
     * cursor is 8, so the sum is between 0 and 14. Column cursor is only set together with row
     * cursor.
     */
    private static final int IS_ROW_CURSOR = 8;
    private static final int IS_SELECTED = 4;
    private static final int IS_COL_CURSOR = 2;
    private static final String EMPTY_STRING = ""; //$NON-NLS-1$
    public static final String THIS_FEATURE = "this";
    public static final String COMMON_LABEL_FEATURE = "commonLabelFeature";

    private final ILabelDecorator _thisDecorator = new NonWritableElementDecorator();

    private EOMElementLabelProvider _defaultLabelProvider = EOMElementLabelProvider.getInstance();
    private TableViewer _viewer;
    private TableCursor _tableCursor;

    /**
     * Constructor for DynamicTableLabelProvider.
     *
     * @param viewer
     *            TableViewer
     * @param tableCursor
     *            TableCursor
     */
    public DynamicTableLabelProvider(TableViewer viewer, TableCursor tableCursor) {
        super();
        _viewer = viewer;
        _tableCursor = tableCursor;
    }

    /**
     * Returns the text for the column indicated by columnIndex.
     *
     * @param object
     *            Object
     * @param columnIndex
     *            int
     * @return String
     */
    private String getColumnText(Object object, int columnIndex) {
        String columnText = EMPTY_STRING;
        if (_viewer != null) {
            Object[] cols = getColumnProperties();
            // Hidden columns of width 0 get an empty string, so no model lookups are made for
            // them.
            if (_viewer.getTable().getColumn(columnIndex).getWidth() > 0) {
                ModelHolder modelHolder = ModelHolder.getInstance();
                // The column property "this" shows the element's own decorated base text. Every
                // other property is treated as a feature name.
                if (THIS_FEATURE.equals(cols[columnIndex])) {
                    columnText = getDecoratedColumnText(object, modelHolder);
                } else {
                    columnText = getCommonFeatureColumnText(object, columnIndex, cols, modelHolder);
                }
            }
        }
        return columnText;
    }

    /**
     * @param object
     * @param columnIndex
     * @param cols
     * @param modelHolder
     * @return String
     */
    private String getCommonFeatureColumnText(Object object, int columnIndex, Object[] cols,
            ModelHolder modelHolder) {
        String columnText = EMPTY_STRING;
        if (COMMON_LABEL_FEATURE.equals(cols[columnIndex])) {
            if (object instanceof ConfigElement) {
                columnText = PresentationFilteringUtils.getCommonAddress((ConfigElement) object,
                        TypeConverterService.getInstance());
            }
        } else {
            if (object instanceof ConfigElement) {
                ConfigElement element = (ConfigElement) object;
                String featureName = String.valueOf(cols[columnIndex]);
                // Ignored features show the fill from the ignored-fill behaviour, not the model
                // value. Text stays empty if no descriptor exists.
                if (isIgnoredFeature(element, featureName)) {
                    ElementPropertyDescriptor descriptor =
                            modelHolder.getDescriptorFactory().getElementPropertyDescriptor(element,
                                    featureName);
                    if (descriptor != null) {
                        columnText =
                                PresentationFactory.getInstance()
                                        .getIgnoredFillBehavior(descriptor,
                                                Collections.singletonList(object)).getFill();
                    }
                } else {
                    String translatedValue =
                            modelHolder.getPresentationModelUtils().translateValue(element,
                                    featureName);
                    // A null translation leaves the cell empty.
                    if (translatedValue != null) {
                        columnText = translatedValue;
                    }
                }
            }
        }
        return columnText;
    }

    /**
     * @param object
     * @param modelHolder
     * @return String
     */
    private String getDecoratedColumnText(Object object, ModelHolder modelHolder) {
        String columnText = modelHolder.getPresentationModelUtils().getElementBaseText(object);
        // The decorator may return null, in which case the undecorated base text is kept.
        String decoratedColumnText = _thisDecorator.decorateText(columnText, object);
        if (decoratedColumnText != null) {
            columnText = decoratedColumnText;
        }
        return columnText;
    }

    /**
     * @param element
     * @param featureName
     * @return true if the feature is one of the element's ignored features
     */
    private boolean isIgnoredFeature(ConfigElement element, String featureName) {
        boolean isIgnoredFeature = false;
        for (Feature feature : PresentationProblemManager.getInstance().getIgnoredFeatures(element)) {
            if (featureName.equals(feature.getName())) {
                isIgnoredFeature = true;
                break;
            }
        }
        return isIgnoredFeature;
    }

    /**
     * Returns the image for the column indicated by columnIndex.
     *
     * @param object
     *            Object
     * @param columnIndex
     *            int
     * @return Image
     */
    private Image getColumnImage(Object object, int columnIndex) {
        Object[] cols = getColumnProperties();

        // Only the "this" column carries an image.
        if (THIS_FEATURE.equals(cols[columnIndex])) {
            return _defaultLabelProvider.getImage(object);
        } else {
            return null;
        }
    }

    /**
     * Returns the viewer's column properties, or only the "this" property when there is no
     * viewer.
     *
     * @return Object[]
     */
    private Object[] getColumnProperties() {
        // Without a viewer, only the "this" column exists, so any columnIndex other than 0
        // overflows this array.
        Object[] cols = {THIS_FEATURE};
        if (_viewer != null) {
            cols = _viewer.getColumnProperties();
        }
        return cols;
    }

    /**
     * Returns the complete label text of an element (contains all column values separated by
     * newline).
     *
     * @param element
     *            Object
     * @return String
     */
    public String getText(Object element) {
        StringBuilder finalText = new StringBuilder();
        // Requires a viewer, unlike getColumnText. Each column's text, including empty ones, is
        // followed by a newline.
        int columnCount = _viewer.getTable().getColumnCount();
        for (int cellNr = 0; cellNr < columnCount; cellNr++) {
            finalText.append(getColumnText(element, cellNr));
            finalText.append(CoreUIUtils.NL);
        }
        return finalText.toString();
    }

    /**
     * Returns the viewer.
     *
     * @return TableViewer
     */
    public TableViewer getViewer() {
        return _viewer;
    }

    /**
     * Sets the viewer.
     *
     * @param viewer
     *            TableViewer
     */
    public void setViewer(TableViewer viewer) {
        _viewer = viewer;
    }

    /**
     * Returns the foreground color for the cell indicated by element, columnIndex.
     *
     * @param element
     *            Object
     * @param columnIndex
     *            int
     * @return Color
     */
    private Color getForeground(Object element, int columnIndex) {
        boolean readOnly = true;
        Object[] cols = getColumnProperties();
        // Cells count as read-only unless a cell modifier exists and accepts the column's
        // property. Read-only picks foreground index 1, editable picks 0.
        if (cols.length != 0 && _viewer.getCellModifier() != null) {
            readOnly = !_viewer.getCellModifier().canModify(element, cols[columnIndex].toString());
        }

        return TableColors.getInstance().getForeground((readOnly) ? 1 : 0);
    }

    /**
     * Returns the background color for the cell indicated by element, columnIndex.
     *
     * @param element
     *            Object
     * @param columnIndex
     *            int
     * @return Color
     */
    private Color getBackground(Object element, int columnIndex) {
        boolean selected = false;
        boolean rowCursor = false;
        boolean colCursor = false;
        // Assumes the viewer's selection is an IStructuredSelection.
        selected = ((IStructuredSelection) _viewer.getSelection()).toList().contains(element);
        // The row cursor matches only when the cursor row's data equals this element. The column
        // cursor additionally needs the same column index.
        if (_tableCursor != null && element != null && _tableCursor.getRow() != null
                && _tableCursor.getRow().getData() != null
                && _tableCursor.getRow().getData().equals(element)) {
            rowCursor = true;
            if (_tableCursor.getColumn() == columnIndex) {
                colCursor = true;
            }
        }
        int index =
                ((colCursor ? IS_COL_CURSOR : 0)) +
                        (selected ? IS_SELECTED : 0) +
                        (rowCursor ? IS_ROW_CURSOR : 0);
        return TableColors.getInstance().getBackground(index);
    }

    /**
     * Returns the font for the cell indicated by element, columnIndex.
     *
     * @param element
     *            Object
     * @param columnIndex
     *            int
     * @return Font
     */
    private Font getFont(Object element, int columnIndex) {
        Font font = null;
        Object[] cols = getColumnProperties();
        boolean isMultiExpressionVirtualProperty = false;

        if (THIS_FEATURE.equals(cols[columnIndex])) {
            font = _defaultLabelProvider.getFont(element);
        } else {
            if (!COMMON_LABEL_FEATURE.equals(cols[columnIndex])) {
                if (element instanceof ConfigElement) {
                    ConfigElement configElement = (ConfigElement) element;
                    String featureName = String.valueOf(cols[columnIndex]);
                    isMultiExpressionVirtualProperty =
                            ModelHolder.getInstance().getPresentationModelUtils()
                                    .isMultiExpressionVirtualProperty(configElement, featureName);
                }
            }
        }
        // Multi-expression virtual properties always use the "Arial" font from the JFace registry.
        // Other cells use the default provider's font for "this", otherwise null.
        return isMultiExpressionVirtualProperty ? JFaceResources.getFont("Arial") : font;
    }

    /**
     * This method makes the label provider ready for update. It uses the getXXX methods (text, font
     * etc.) to get the requested attributes.
     * 
     * @param cell
     */
    public void update(ViewerCell cell) {
        Object element = cell.getElement();
        int columnIndex = cell.getColumnIndex();

        // Every attribute is recomputed from the element and column index on each update. Nothing
        // is cached per cell.
        cell.setText(getColumnText(element, columnIndex));
        cell.setImage(getColumnImage(element, columnIndex));
        cell.setBackground(getBackground(element, columnIndex));
        cell.setForeground(getForeground(element, columnIndex));
        cell.setFont(getFont(element, columnIndex));
    }

}
