/*
 * Wraps another JFace label provider and, for String elements, turns bracketed comma-separated
 * text such as a printed list into a real List before handing it on. Listener, disposal,
 * label-property and image calls go straight to the wrapped provider, so this class adds behaviour
 * only in getText.
 */
package com.siemens.fsp.f20.fu20.itemcomparator.ui.providers;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Image;

public class StringToListLabelProvider
        implements ILabelProvider {

    private static final String EMPTY_STRING = "";

    /**
     * Wrapped provider set once by the constructor and used by every method.
     */
    private ILabelProvider _labelProvider = null;

    public void addListener(final ILabelProviderListener listener) {
        _labelProvider.addListener(listener);
    }

    public void dispose() {
        _labelProvider.dispose();
    }

    public boolean isLabelProperty(final Object element, final String property) {
        return _labelProvider.isLabelProperty(element, property);
    }

    public void removeListener(final ILabelProviderListener listener) {
        _labelProvider.removeListener(listener);
    }

    public StringToListLabelProvider(final ILabelProvider labelProvider) {
        // Rejects null up front, because every delegating method dereferences the wrapped provider
        // without checking.
        Assert.isNotNull(labelProvider);
        _labelProvider = labelProvider;
    }

    public Image getImage(final Object element) {
        return _labelProvider.getImage(element);
    }

    public String getText(final Object element) {
        Object result = null;
        // A null element fails this test, so it falls to the else branch, leaves result null and
        // yields the empty string.
        if (element instanceof String) {
            String string = (String) element;
            // Every bracket is removed, not only leading and trailing ones, so "[a, [b]]" becomes
            // "a, b".
            string = string.replace("[", "");
            string = string.replace("]", "");
            string = string.trim();
            // Text that is empty after stripping, such as "[]" or "  ", leaves result null so the
            // wrapped provider is never called.
            if (string.length() > 0) {
                List<String> enumListOfStrings = new ArrayList<String>();
                // Example: "[red, green]" becomes "red, green", splits into "red" and " green",
                // and is trimmed to the list [red, green].
                String[] splittedString = string.split(",");
                for (int i = 0; i < splittedString.length; i++) {
                    enumListOfStrings.add(splittedString[i].trim());
                }
                result = enumListOfStrings;
            }
        } else {
            result = element;
        }
        // Non-string elements reach the wrapped provider unchanged.
        return (result != null) ? _labelProvider.getText(result) : EMPTY_STRING;
    }
}
