// Stand-in for the host program's type.
package gui.program.calibration;

public class G5ProgramCorrectionKinematicStrategy implements ProgramCorrectionKinematicStrategy {
}
