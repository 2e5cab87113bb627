package com.ur.polyscope.calibration;

/**
 * The calibration that bindG5 binds.
 */
public class G5NewCalibration implements NewCalibration {
}
