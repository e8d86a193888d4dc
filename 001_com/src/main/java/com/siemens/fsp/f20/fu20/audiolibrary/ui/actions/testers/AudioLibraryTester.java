package com.siemens.fsp.f20.fu20.audiolibrary.ui.actions.testers;

import com.siemens.fsp.f20.fu20.common.ui.actions.testers.BaseConsolidatedTester;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationFilteringUtils;

import java.util.List;

import org.eclipse.ui.PlatformUI;

/**
 * <p>
 * Tester for all audio library related commands.
 * </p>
 * <p>
 * Those command require a selection of a single element.
 * </p>
 */
public class AudioLibraryTester extends BaseConsolidatedTester {

    /* action ids for the expression markers */
    public static final String GLOBAL_VOICE_CONFIG_ELEM_SELECTED = "isGlobalVoiceConfigElem";
    public static final String AUDIO_LIBRARY_ELEM_SELECTED = "isAudioLibraryElem";
    public static final String AUDIO_LIBRARY_ATTACHED = "isAudioLibraryAttached";

    /**
     * Answers true only when the workbench has an active window and page, a base item is loaded,
     * exactly one tree element is selected and the load limit is not exceeded; every other case,
     * including an unknown property, yields false.
     */
    @Override
    public boolean doTest(final Object receiver, final String property, final Object[] args, final Object expectedValue) {
        boolean shouldPass = false;
        ModelHolder modelHolder = ModelHolder.getInstance();
        if (PlatformUI.getWorkbench().getActiveWorkbenchWindow() != null &&
            PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage() != null &&
            modelHolder.getBaseItem() != null) {
            List<?> selectedElements =
                UIUtils.getSelectedTreeElements(CoreUIUtils.getActivePerspectiveId());
            // The load limit is checked before the size so an oversized selection is rejected
            // without further inspection; a selection of zero or several elements fails the size
            // check.
            if (!PresentationFilteringUtils.isMaxLoadCountExceeded(selectedElements) && selectedElements.size() == 1) {
                // The checks run only when the current metadata defines the
                // "GlobalVoiceAudioLibraryElem" type, so with no such type every property tests
                // false.
                if (modelHolder.getCurrentBDV().getConfigMetadata().getElementType("GlobalVoiceAudioLibraryElem") != null) {
                    if (GLOBAL_VOICE_CONFIG_ELEM_SELECTED.equals(property)) {
                        shouldPass = isGlobalVoiceConfigElemSelected(selectedElements.get(0));
                    } else if (AUDIO_LIBRARY_ELEM_SELECTED.equals(property)) {
                        shouldPass = isAudioLibraryElemSelected(selectedElements.get(0));
                    } else if (AUDIO_LIBRARY_ATTACHED.equals(property)) {
                        shouldPass = isAudioLibraryAttached(selectedElements.get(0));
                    }
                }
            }
        }
        return shouldPass;
    }

    /**
    * Checks whether the seleted element is an element root config element for the Global Voice audio library.
    *
    * @param selectedElement
    * @return true, if the given paramater is a config element with type "GlobalVoiceConfigElem".
    */
    private boolean isGlobalVoiceConfigElemSelected(final Object selectedElement) {
        boolean isElementSelected = false;
        if (selectedElement instanceof ConfigElement) {
            ConfigElement selectedConfigElement = (ConfigElement) selectedElement;
            if (selectedConfigElement.isInstanceOf("GlobalVoiceConfigElem")) {
                isElementSelected = true;
            }
        }
        return isElementSelected;
    }

    /**
    * Checks whether the seleted element is an element for the Global Voice audio library.
    *
    * @param selectedElement
    * @return true, if the given paramater is a config element with type "GlobalVoiceAudioLibraryElem".
    */
    private boolean isAudioLibraryElemSelected(final Object selectedElement) {
        boolean isElementSelected = false;
        if (selectedElement instanceof ConfigElement) {
            ConfigElement selectedConfigElement = (ConfigElement) selectedElement;
            if (selectedConfigElement.isInstanceOf("GlobalVoiceAudioLibraryElem")) {
                isElementSelected = true;
            }
        }
        return isElementSelected;
    }

    /**
    * Checks whether an audio library is attached (defined) to the seleted element.
    *
    * @param selectedElement
    * @return true if there is an audio library attached to the parent element, false in all others cases.
    */
    private boolean isAudioLibraryAttached(final Object selectedElement) {
        boolean isAttached = false;
        // A selected library element counts as attached in itself; otherwise only a Global Voice
        // root element is searched, and only its direct children are checked.
        if (isAudioLibraryElemSelected(selectedElement)) {
            isAttached = true;
        } else {
            if (isGlobalVoiceConfigElemSelected(selectedElement)) {
                // The cast holds because isGlobalVoiceConfigElemSelected returned true only for a
                // ConfigElement.
                for (ConfigElement child: ((ConfigElement) selectedElement).getChildren()) {
                    if (isAudioLibraryElemSelected(child)) {
                        isAttached = true;
                        break;
                    }
                }
            }
        }
        return isAttached;
    }
}
