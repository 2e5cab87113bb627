package com.ur.polyscope.calibration.dualrobot;

import com.ur.swing.CardPanel;

import java.awt.BorderLayout;

import javax.inject.Inject;

/**
 * The dual robot calibration card that the host shows; it holds the routine card.
 */
public class DualRobotSlaveStatusCard extends CardPanel
{
    @Inject
    public DualRobotSlaveStatusCard(DualRobotCalibMain dualRobotCalibMain)
    {
        setLayout(new BorderLayout());
        add(dualRobotCalibMain.getRoutineCard(), BorderLayout.CENTER);
    }
}
