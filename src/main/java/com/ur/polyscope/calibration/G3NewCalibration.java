package com.ur.polyscope.calibration;

/**
 * The calibration that bindG3 binds.
 */
public class G3NewCalibration implements NewCalibration {
}
