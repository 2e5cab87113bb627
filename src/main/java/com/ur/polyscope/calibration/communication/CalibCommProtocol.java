package com.ur.polyscope.calibration.communication;

import com.ur.comm.ControllerConnection;

import javax.inject.Inject;

/**
 * The module's link to the robot controller and the command words it sends. The connection is
 * injected statically by the binding that ServiceBinderImpl requests.
 */
public final class CalibCommProtocol {
    public static final String START_BACKEND = "start_backend";
    public static final String AUTO = "auto";
    public static final String MANUAL_NEXT_STEP = "manual_next_step";
    public static final String ZERO = "zero";
    public static final String AUTO_DISCONNECT = "auto_disconnect";
    public static final String VERIFICATION = "verification";
    public static final String SAVE_CALIBRATION_TO_FILE = "save_calibration_to_file";

    @Inject
    private static ControllerConnection connection;

    private CalibCommProtocol() {
    }

    /**
     * Sends one command line; the controller's answer becomes the last state and is returned.
     */
    public static DualRobotCalibState sendCommand(String command) {
        DualRobotCalibState.lastState = new DualRobotCalibState(connection.send(command));
        return DualRobotCalibState.lastState;
    }
}
