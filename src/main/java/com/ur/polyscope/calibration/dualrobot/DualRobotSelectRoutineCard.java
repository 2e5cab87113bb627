/*
 * Shows a grid of buttons that let the operator start a dual-robot calibration routine or send
 * one-off commands through the DualRobotCalibMain passed in. Each button handler forwards to a
 * method on that object. Automatic and Manual also raise a flag, which callers read with
 * isAutoRoutineSelected or isManualRoutineSelected and clear with autoRoutineDone or
 * manualRoutineDone. updateCard gives all seven buttons the same enabled state, taken from whether
 * the given state is idle. Zero alone asks for confirmation before sending its command.
 */
package com.ur.polyscope.calibration.dualrobot;

import com.ur.polyscope.calibration.communication.DualRobotCalibState;
import com.ur.polyscope.calibration.internal.TextResource;
import com.ur.swing.CardPanel;
import com.ur.swing.dialog.ConfirmationMessage;
import com.ur.swing.dialog.DialogReturnValue;
import com.ur.view.constants.comm.CalibrationVerificationType;

import gui.tools.URDialogCreator;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class DualRobotSelectRoutineCard extends CardPanel
{
    private final TextResource textResource;
    /**
     * Assigned after initComponents, which is fine because the listeners read it only when a
     * button is clicked.
     */
    private DualRobotCalibMain dualRobotCalibMain = null;
    /**
     * Only stored and returned through its accessors; none of the button handlers consult it.
     */
    private boolean enableRoutineSelection = false;
    /**
     * Set by the Automatic button and cleared only by autoRoutineDone, so it stays true until the
     * caller reports the routine finished.
     */
    private boolean autoRoutineSelected = false;
    private boolean manualRoutineSelected = false;

    // <editor-fold defaultstate="collapsed" desc="Variables declaration">//GEN-BEGIN:variables
    private JButton jButtonAuto;
    private JButton jButtonDisconnect;
    private JButton jButtonMan;
    private JButton jButtonVerificationNormal;
    private JButton jButtonVerification3Point;
    private JButton jButtonZero;
    private JButton jButtonSaveCalibToFile;
    // End of variables declaration//GEN-END:variables

    /**
     * Creates new form DualRobotSelectRoutineCard
     */
    public DualRobotSelectRoutineCard(DualRobotCalibMain dc, TextResource textResource)
    {
        this.textResource = textResource;
        initComponents();
        // Must be set before any button can be clicked; every handler dereferences it.
        dualRobotCalibMain = dc;
    }

    
    public void updateCard(DualRobotCalibState calibmainState)
    {
        // For example, a state that is not idle disables every button, including Disconnect and
        // Save.
        final boolean enableAllButtons = calibmainState.isMainStateInIdle();
        jButtonAuto.setEnabled(enableAllButtons);
        jButtonDisconnect.setEnabled(enableAllButtons);
        jButtonMan.setEnabled(enableAllButtons);
        jButtonVerificationNormal.setEnabled(enableAllButtons);
        jButtonVerification3Point.setEnabled(enableAllButtons);
        jButtonZero.setEnabled(enableAllButtons);
        jButtonSaveCalibToFile.setEnabled(enableAllButtons);
    }
    
    public boolean isRoutineSelectionEnabled()
    {
        return enableRoutineSelection;
    }
    
    /**
     * Has no effect on button enablement, which updateCard alone controls.
     */
    public void setRoutineSelectionEnabled(boolean b)
    {
        enableRoutineSelection = b;
    }
    
    public boolean isAutoRoutineSelected()
    {
        return autoRoutineSelected;
    }
    
    public boolean isManualRoutineSelected()
    {
        return manualRoutineSelected;
    }
    
    /**
     * Only clears the flag; it sends nothing to the main object.
     */
    public void manualRoutineDone()
    {
        manualRoutineSelected = false;
    }
    
    public void autoRoutineDone()
    {
        autoRoutineSelected = false;
    }

    /**
     * Shared by both verification buttons; the button pressed decides whether NORMAL or
     * THREE_POINT is sent.
     */
    private void jButtonVerificationActionPerformed(CalibrationVerificationType type)
    {
        dualRobotCalibMain.sendCommandVerification(type);
    }

    private void jButtonSaveCalibrationToFile()
    {
        dualRobotCalibMain.sendCommandSaveCalibrationToFile();
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents()
    {

        jButtonAuto = new JButton();
        jButtonMan = new JButton();
        jButtonDisconnect = new JButton();
        jButtonZero = new JButton();
        jButtonVerificationNormal = new JButton();
        jButtonVerification3Point = new JButton();
        jButtonSaveCalibToFile = new JButton();

        // Seven buttons in four rows yields two columns, filled row by row in add order, so the
        // eighth cell stays empty.
        setLayout(new GridLayout(4, 2));

        jButtonAuto.setText("Automatic"); // NOI18N
        // GridLayout gives every cell the same size, taken from the largest preferred or minimum
        // size among the buttons; the maximum sizes play no part in it.
        jButtonAuto.setMaximumSize(new Dimension(1000, 29));
        jButtonAuto.setMinimumSize(new Dimension(110, 29));
        jButtonAuto.setPreferredSize(new Dimension(110, 41));
        jButtonAuto.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                jButtonAutoActionPerformed();
            }
        });
        add(jButtonAuto);

        jButtonMan.setText("Manual"); // NOI18N
        jButtonMan.setMaximumSize(new Dimension(1000, 20));
        jButtonMan.setMinimumSize(new Dimension(119, 20));
        jButtonMan.setPreferredSize(new Dimension(110, 41));
        jButtonMan.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                jButtonManActionPerformed();
            }
        });
        add(jButtonMan);

        jButtonDisconnect.setText("Disconnect"); // NOI18N
        jButtonDisconnect.setMaximumSize(new Dimension(1000, 20));
        jButtonDisconnect.setMinimumSize(new Dimension(147, 20));
        jButtonDisconnect.setPreferredSize(new Dimension(110, 41));
        jButtonDisconnect.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                jButtonDisconnectActionPerformed();
            }
        });
        add(jButtonDisconnect);

        jButtonZero.setText("Zero"); // NOI18N
        jButtonZero.setMaximumSize(new Dimension(1000, 20));
        jButtonZero.setMinimumSize(new Dimension(112, 20));
        jButtonZero.setPreferredSize(new Dimension(110, 41));
        jButtonZero.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                jButtonZeroActionPerformed();
            }
        });
        add(jButtonZero);

        jButtonVerificationNormal.setText("Verification"); // NOI18N
        jButtonVerificationNormal.setMaximumSize(new Dimension(1000, 20));
        jButtonVerificationNormal.setMinimumSize(new Dimension(147, 20));
        jButtonVerificationNormal.setPreferredSize(new Dimension(110, 41));
        jButtonVerificationNormal.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                // The button labelled Verification sends the NORMAL type.
                jButtonVerificationActionPerformed(CalibrationVerificationType.NORMAL);
            }
        });
        add(jButtonVerificationNormal);

        jButtonVerification3Point.setText("3 point verification"); // NOI18N
        jButtonVerification3Point.setMaximumSize(new Dimension(1000, 20));
        jButtonVerification3Point.setMinimumSize(new Dimension(147, 20));
        jButtonVerification3Point.setPreferredSize(new Dimension(110, 41));
        jButtonVerification3Point.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                // The 3 point button sends THREE_POINT to the same handler.
                jButtonVerificationActionPerformed(CalibrationVerificationType.THREE_POINT);
            }
        });
        add(jButtonVerification3Point);

        jButtonSaveCalibToFile.setText("Save calibration to file"); // NOI18N
        jButtonSaveCalibToFile.setMaximumSize(new Dimension(1000, 20));
        jButtonSaveCalibToFile.setMinimumSize(new Dimension(147, 20));
        jButtonSaveCalibToFile.setPreferredSize(new Dimension(110, 41));
        jButtonSaveCalibToFile.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                jButtonSaveCalibrationToFile();
            }
        });
        add(jButtonSaveCalibToFile);
    }// </editor-fold>//GEN-END:initComponents

    private void jButtonManActionPerformed()
    {
        // The flag is raised before the call, so the main object already sees it set while it
        // handles the step.
        manualRoutineSelected = true;
        // Manual mode advances one step from the last recorded state, read from the static
        // accessor.
        dualRobotCalibMain.manNextStep(DualRobotCalibState.getLastState());
    }

    private void jButtonAutoActionPerformed()
    {
        autoRoutineSelected = true;
        // Automatic mode hands the last recorded state to the main state handler rather than a
        // step method.
        dualRobotCalibMain.handleDualRobotCalibState(DualRobotCalibState.getLastState());
    }

    private ConfirmationMessage confirmZeroAllRobotsAtThisPosition()
    {
        // Only the final argument comes from the text resource; the title and message texts are
        // fixed English strings.
        return new ConfirmationMessage("Warning",
                "Zero all robot to this position",
                "Zero all robot to this position",
                textResource.cancel());
    }

    private void jButtonZeroActionPerformed()
    {
        // Any result other than OK, such as cancelling, sends nothing.
        DialogReturnValue val = URDialogCreator.confirmMessageDialog(confirmZeroAllRobotsAtThisPosition());
        if(val == DialogReturnValue.OK)
        {
            dualRobotCalibMain.sendCommandZero();
        }
    }

    private void jButtonDisconnectActionPerformed()
    {
        // Unlike Zero, this sends at once with no confirmation.
        dualRobotCalibMain.sendCommandAutoDisconnect();
    }
}
