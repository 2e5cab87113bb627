package com.ur.polyscope.calibration;

import com.ur.polyscope.calibration.communication.CalibCommProtocol;

/**
 * Starts the calibration backend on the robot controller.
 */
public class MainCalibration {

    public void startBackend() {
        CalibCommProtocol.sendCommand(CalibCommProtocol.START_BACKEND);
    }
}
