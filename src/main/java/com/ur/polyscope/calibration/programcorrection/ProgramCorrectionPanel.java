package com.ur.polyscope.calibration.programcorrection;

import com.ur.polyscope.calibration.CalibrationTreeContainer;
import com.ur.swing.CardPanel;

/**
 * The program correction screen. Each time it is shown it shows the current calibration tree.
 */
public class ProgramCorrectionPanel extends CardPanel {

    @Override
    public void openView() {
        removeAll();
        if (CalibrationTreeContainer.getCurrent() != null) {
            add(CalibrationTreeContainer.getCurrent());
        }
        revalidate();
        repaint();
    }
}
