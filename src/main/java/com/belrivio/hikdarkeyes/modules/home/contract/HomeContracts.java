package com.belrivio.hikdarkeyes.modules.home.contract;

import com.belrivio.hikdarkeyes.component.player.PreviewManager;

/**
 * The contract of the preview screen.
 */
public interface HomeContracts {
    /** Gets the results of the live preview (PreviewManager's listener). */
    interface ResultListener extends PreviewManager.ResultListener {
    }
}
