/*
 * Checks what ServiceBinderImpl binds for each robot generation by building Guice injectors
 * through ServicesInjector and asking them for the bound types. The first test builds a G3
 * injector and then a G5 injector, and it reads the tree renderer settings from UIManager right
 * after each build. The second test runs bindG3 and bindG5 alone through an anonymous
 * ServicesBinder. The third expects two texts from the TextResource of a G5 injector.
 */
package com.ur.polyscope.calibration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.util.Types;
import com.ur.injection.Binder;
import com.ur.injection.Builder;
import com.ur.injection.ServicesBinder;
import com.ur.injection.ServicesInjector;
import com.ur.polyscope.calibration.dualrobot.DualRobotSlaveStatusCard;
import com.ur.polyscope.calibration.internal.TextResource;
import com.ur.polyscope.calibration.programcorrection.G3ProgramTransPanel;
import com.ur.polyscope.calibration.programcorrection.G3ProgramTransTreeFooter;
import com.ur.polyscope.calibration.programcorrection.ToggleProgramCorrectionScreenAction;
import com.ur.polyscope.platform.api.GenerationService.Generation;
import com.ur.swing.CardPanel;
import com.ur.swing.ComponentView;
import com.ur.swing.extensible.FooterExtension;
import com.ur.view.action.ShowProgramCorrectionScreenAction;
import com.ur.view.polyscope.program.ProgramCorrectionService;

import gui.program.calibration.G3ProgramCorrectionKinematicStrategy;
import gui.program.calibration.G5ProgramCorrectionKinematicStrategy;
import gui.program.calibration.ProgramCorrectionKinematicStrategy;

import java.util.function.Consumer;

import javax.swing.UIManager;

import org.junit.jupiter.api.Test;

class ServiceBinderImplTest {

    /**
     * Gets the set that Guice holds for an extension point, using the key that Types.setOf builds,
     * and returns its first element. Callers use it where exactly one class is bound to that
     * point; an empty set makes next() throw.
     */
    private static Object single(Injector injector, Class<?> extensionPoint) {
        return ((Iterable<?>) injector.getInstance(Key.get(Types.setOf(extensionPoint)))).iterator().next();
    }

    @Test
    void g3BindsItsPanelAndFooterAndG5TheAction() {
        Injector g3 = ServicesInjector.create(new ServiceBinderImpl(Generation.G3));
        // UIManager holds global defaults, so these reads must come after the G3 build and before
        // the G5 build, which leaves other values.
        assertEquals(true, UIManager.get("TreeRenderer.useGray"));
        assertEquals(1.25f, UIManager.get("TreeRenderer.brightFactor"));
        assertInstanceOf(G3ProgramTransPanel.class, single(g3, ComponentView.class));
        assertInstanceOf(G3ProgramTransTreeFooter.class, single(g3, FooterExtension.class));
        // getExistingBinding gives null when the key has no binding, either explicit or already
        // made just in time, so this asserts that G3 binds no screen action.
        assertNull(g3.getExistingBinding(Key.get(ShowProgramCorrectionScreenAction.class)));

        Injector g5 = ServicesInjector.create(new ServiceBinderImpl(Generation.G5));
        assertEquals(false, UIManager.get("TreeRenderer.useGray"));
        assertEquals(3.0f, UIManager.get("TreeRenderer.brightFactor"));
        // For G5 the whole set key is unbound rather than bound to an empty set, so nothing is
        // added to this extension point.
        assertNull(g5.getExistingBinding(Key.get(Types.setOf(ComponentView.class))));
        assertInstanceOf(ToggleProgramCorrectionScreenAction.class, g5.getInstance(ShowProgramCorrectionScreenAction.class));
        for (Injector injector : new Injector[] {g3, g5}) {
            assertInstanceOf(DualRobotSlaveStatusCard.class, single(injector, CardPanel.class));
            assertInstanceOf(ProgramCorrectionServiceImpl.class, injector.getInstance(ProgramCorrectionService.class));
        }
    }

    /**
     * Wraps one binding method as a ServicesBinder so that bindG3 or bindG5 runs apart from the
     * rest of the binder; load is empty, so nothing runs after the injector is made.
     */
    private static Injector load(Consumer<Binder> bind) {
        return ServicesInjector.create(new ServicesBinder() {
            @Override
            public void bind(Binder binder) {
                bind.accept(binder);
            }

            @Override
            public void load(Builder builder) {
            }
        });
    }

    @Test
    void bindG3AndBindG5BindTheirGenerationsClasses() {
        // The method reference fits Consumer<Binder>, so bindG3 and bindG5 are static methods that
        // take the binder.
        Injector g3 = load(ServiceBinderImpl::bindG3);
        assertInstanceOf(G3NewCalibration.class, g3.getInstance(NewCalibration.class));
        assertInstanceOf(G3ProgramCorrectionKinematicStrategy.class, g3.getInstance(ProgramCorrectionKinematicStrategy.class));
        Injector g5 = load(ServiceBinderImpl::bindG5);
        assertInstanceOf(G5NewCalibration.class, g5.getInstance(NewCalibration.class));
        assertInstanceOf(G5ProgramCorrectionKinematicStrategy.class, g5.getInstance(ProgramCorrectionKinematicStrategy.class));
    }

    @Test
    void textsComeFromTheBundle() {
        TextResource text = ServicesInjector.create(new ServiceBinderImpl(Generation.G5)).getInstance(TextResource.class);
        assertEquals("OK", text.ok());
        assertEquals("Cancel", text.cancel());
    }
}
