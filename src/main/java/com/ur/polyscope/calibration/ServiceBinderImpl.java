/*
 * Registers the calibration module's classes with an injection Binder, choosing part of that set
 * by the generation given to the constructor. bind first installs bindings for every generation:
 * the text resource, the program correction service, a dual-robot status card at the CardPanel
 * extension point, and static injection into CalibCommProtocol. It then adds either the G3 program
 * panel and tree footer extensions, or a ShowProgramCorrectionScreenAction binding. Along the way
 * it writes TreeRenderer keys into the global Swing UIManager defaults. The static bindG3 and
 * bindG5 helpers are not called by bind; a caller invokes one to pick the kinematic strategy and
 * NewCalibration implementation.
 */
package com.ur.polyscope.calibration;

import com.ur.injection.Binder;
import com.ur.injection.Builder;
import com.ur.injection.ServicesBinder;
import com.ur.polyscope.calibration.communication.CalibCommProtocol;
import com.ur.polyscope.calibration.dualrobot.DualRobotSlaveStatusCard;
import com.ur.polyscope.calibration.internal.TextResource;
import com.ur.polyscope.calibration.internal.impl.TextResourceImpl;
import com.ur.polyscope.calibration.programcorrection.G3ProgramTransPanel;
import com.ur.polyscope.calibration.programcorrection.G3ProgramTransTreeFooter;
import com.ur.polyscope.calibration.programcorrection.ToggleProgramCorrectionScreenAction;
import com.ur.polyscope.platform.api.GenerationService;
import com.ur.swing.CardPanel;
import com.ur.swing.ComponentView;
import com.ur.swing.extensible.FooterExtension;
import com.ur.view.action.ShowProgramCorrectionScreenAction;
import com.ur.view.polyscope.program.ProgramCorrectionService;

import gui.program.calibration.G3ProgramCorrectionKinematicStrategy;
import gui.program.calibration.G5ProgramCorrectionKinematicStrategy;
import gui.program.calibration.ProgramCorrectionKinematicStrategy;

import javax.swing.UIManager;

public class ServiceBinderImpl implements ServicesBinder {

    /**
     * Fixed at construction; bind reads it to choose between the two branches below.
     */
    private final GenerationService.Generation generation;

    public ServiceBinderImpl(GenerationService.Generation generation) {
        this.generation = generation;
    }

    @Override
    public void bind(Binder binder) {
        // Both branches below overwrite this key, so its final value is true for G3 and false for
        // any other generation.
        UIManager.put("TreeRenderer.useGray", true);
        binder.bindClass(TextResource.class, TextResourceImpl.class);
        binder.bindClass(ProgramCorrectionService.class, ProgramCorrectionServiceImpl.class);
        binder.bindToExtensionPoint(CardPanel.class, DualRobotSlaveStatusCard.class);
        binder.requestStaticBinding(CalibCommProtocol.class);
        // Enum identity check; any value other than G3, including null, takes the else branch.
        if (generation == GenerationService.Generation.G3) {
            UIManager.put("TreeRenderer.useGray", true);
            UIManager.put("TreeRenderer.brightFactor", 1.25f);
            binder.bindToExtensionPoint(ComponentView.class, G3ProgramTransPanel.class);
            binder.bindToExtensionPoint(FooterExtension.class, G3ProgramTransTreeFooter.class);
        } else {
            UIManager.put("TreeRenderer.useGray", false);
            UIManager.put("TreeRenderer.brightFactor", 3.00f);
            binder.bindClass(ShowProgramCorrectionScreenAction.class, ToggleProgramCorrectionScreenAction.class);
        }
    }

    /**
     * Nothing is built at load time; all registration happens in bind.
     */
    @Override
    public void load(Builder builder) {

    }
    
    /**
     * Static, so it needs no instance; it binds the same two interfaces as bindG5, and the two
     * calls each bind those interfaces to their own generation's classes.
     */
    public static void bindG3(Binder binder){
        binder.bindClass(ProgramCorrectionKinematicStrategy.class, G3ProgramCorrectionKinematicStrategy.class);
        binder.bindClass(NewCalibration.class, G3NewCalibration.class);
    }    
    
    public static void bindG5(Binder binder){
        binder.bindClass(ProgramCorrectionKinematicStrategy.class, G5ProgramCorrectionKinematicStrategy.class);
        binder.bindClass(NewCalibration.class, G5NewCalibration.class);
    }    
}
