package com.ur.polyscope.calibration.dualrobot;

import com.ur.polyscope.calibration.communication.CalibCommProtocol;
import com.ur.polyscope.calibration.communication.DualRobotCalibState;
import com.ur.polyscope.calibration.internal.TextResource;
import com.ur.view.constants.comm.CalibrationVerificationType;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Runs the dual robot calibration routines on the controller. Every answer goes through
 * handleDualRobotCalibState, which updates the routine card with it.
 */
@Singleton
public class DualRobotCalibMain
{
    private final DualRobotSelectRoutineCard routineCard;

    @Inject
    public DualRobotCalibMain(TextResource textResource)
    {
        routineCard = new DualRobotSelectRoutineCard(this, textResource);
    }

    public DualRobotSelectRoutineCard getRoutineCard()
    {
        return routineCard;
    }

    /**
     * While the automatic routine is selected and the state is idle, the automatic routine is sent,
     * and its answer ends the selection.
     */
    public void handleDualRobotCalibState(DualRobotCalibState state)
    {
        routineCard.updateCard(state);
        if (routineCard.isAutoRoutineSelected() && state.isMainStateInIdle())
        {
            DualRobotCalibState answer = CalibCommProtocol.sendCommand(CalibCommProtocol.AUTO);
            routineCard.autoRoutineDone();
            handleDualRobotCalibState(answer);
        }
    }

    /**
     * Sends the next manual step only when the state is idle.
     */
    public void manNextStep(DualRobotCalibState state)
    {
        if (state.isMainStateInIdle())
        {
            DualRobotCalibState answer = CalibCommProtocol.sendCommand(CalibCommProtocol.MANUAL_NEXT_STEP);
            routineCard.manualRoutineDone();
            handleDualRobotCalibState(answer);
        }
    }

    public void sendCommandVerification(CalibrationVerificationType type)
    {
        handleDualRobotCalibState(CalibCommProtocol.sendCommand(CalibCommProtocol.VERIFICATION + " " + type));
    }

    public void sendCommandSaveCalibrationToFile()
    {
        handleDualRobotCalibState(CalibCommProtocol.sendCommand(CalibCommProtocol.SAVE_CALIBRATION_TO_FILE));
    }

    public void sendCommandZero()
    {
        handleDualRobotCalibState(CalibCommProtocol.sendCommand(CalibCommProtocol.ZERO));
    }

    public void sendCommandAutoDisconnect()
    {
        handleDualRobotCalibState(CalibCommProtocol.sendCommand(CalibCommProtocol.AUTO_DISCONNECT));
    }
}
