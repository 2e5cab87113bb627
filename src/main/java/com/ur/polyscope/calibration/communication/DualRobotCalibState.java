package com.ur.polyscope.calibration.communication;

/**
 * One state the controller answered with. Until the controller has answered, the last state is idle.
 */
public class DualRobotCalibState {
    public static final String IDLE = "IDLE";

    static DualRobotCalibState lastState = new DualRobotCalibState(IDLE);

    private final String mainState;

    public DualRobotCalibState(String mainState) {
        this.mainState = mainState;
    }

    public static DualRobotCalibState getLastState() {
        return lastState;
    }

    public boolean isMainStateInIdle() {
        return IDLE.equals(mainState);
    }
}
