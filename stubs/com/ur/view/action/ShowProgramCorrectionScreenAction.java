// Stand-in for the host program's type.
package com.ur.view.action;

import javax.swing.Action;

public interface ShowProgramCorrectionScreenAction extends Action {
    void setPopupMenuAction(boolean popupMenuAction);
}
