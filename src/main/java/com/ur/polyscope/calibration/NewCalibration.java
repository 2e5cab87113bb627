package com.ur.polyscope.calibration;

/**
 * The calibration of one robot generation; bindG3 and bindG5 each bind their own.
 */
public interface NewCalibration {
}
