/*
 * Drives the dual robot routine card through its buttons against a mocked controller connection,
 * and checks with Mockito which command lines reach it. Each test builds a fresh G5 injector with
 * the mock bound in and takes the routine card from the single status card. The confirm dialog is
 * a static call, so it is mocked only around each click.
 */
package com.ur.polyscope.calibration.dualrobot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.verifyNoInteractions;

import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.TypeLiteral;
import com.ur.comm.ControllerConnection;
import com.ur.injection.ServicesInjector;
import com.ur.polyscope.calibration.ServiceBinderImpl;
import com.ur.polyscope.calibration.communication.DualRobotCalibState;
import com.ur.polyscope.platform.api.GenerationService.Generation;
import com.ur.swing.CardPanel;
import com.ur.swing.dialog.DialogReturnValue;

import gui.tools.URDialogCreator;

import java.awt.Component;
import java.util.Arrays;
import java.util.Set;

import javax.swing.JButton;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.mockito.InOrder;
import org.mockito.MockedStatic;

class DualRobotCalibrationTest
{
    /**
     * Every call on the mock answers IDLE, so each reply leaves the card idle and its buttons
     * usable for the next click.
     */
    private final ControllerConnection controller = mock(ControllerConnection.class, invocation -> DualRobotCalibState.IDLE);
    private Injector injector;
    private DualRobotSelectRoutineCard card;

    @BeforeEach
    void load()
    {
        // The connection in CalibCommProtocol is a static field filled by static injection, so
        // each injector made here writes this test's mock into it.
        injector = ServicesInjector.create(new ServiceBinderImpl(Generation.G5),
                binder -> binder.bind(ControllerConnection.class).toInstance(controller));
        // DualRobotSlaveStatusCard adds only the routine card, so the routine card is component 0.
        CardPanel statusCard = injector.getInstance(Key.get(new TypeLiteral<Set<CardPanel>>() {})).iterator().next();
        card = (DualRobotSelectRoutineCard) statusCard.getComponent(0);
    }

    /**
     * Clicks the first component whose text matches, while confirmMessageDialog answers
     * zeroAnswer. Every component is cast to JButton, and orElseThrow fails the test when no
     * button has that text.
     */
    private void click(String text, DialogReturnValue zeroAnswer)
    {
        try (MockedStatic<URDialogCreator> dialog = mockStatic(URDialogCreator.class))
        {
            dialog.when(() -> URDialogCreator.confirmMessageDialog(any())).thenReturn(zeroAnswer);
            Arrays.stream(card.getComponents()).map(JButton.class::cast).filter(b -> b.getText().equals(text)).findFirst()
                    .orElseThrow().doClick();
        }
    }

    @Test
    void eachButtonSendsItsCommandAndAutomaticEndsItsSelection()
    {
        for (String text : new String[] {"Automatic", "Manual", "Disconnect", "Zero", "Verification", "3 point verification",
                "Save calibration to file"})
        {
            click(text, DialogReturnValue.OK);
        }
        InOrder order = inOrder(controller);
        for (String command : new String[] {"auto", "manual_next_step", "auto_disconnect", "zero", "verification NORMAL",
                "verification THREE_POINT", "save_calibration_to_file"})
        {
            order.verify(controller).send(command);
        }
        // After auto is sent, autoRoutineDone clears the selection before the recursive call, so
        // that call sees an idle answer but no selection and stops. Without the clearing, every
        // idle answer would send auto again.
        assertFalse(card.isAutoRoutineSelected());
    }

    @Test
    void zeroSendsNothingWithoutOk()
    {
        click("Zero", DialogReturnValue.CANCEL);
        verifyNoInteractions(controller);
    }

    @Test
    void aStateThatIsNotIdleDisablesTheButtonsAndStopsTheManualStep()
    {
        // DualRobotCalibMain is a singleton, so this is the same instance that sits behind the
        // card's buttons.
        DualRobotCalibMain main = injector.getInstance(DualRobotCalibMain.class);
        DualRobotCalibState busy = new DualRobotCalibState("BUSY");
        main.handleDualRobotCalibState(busy);
        assertEquals(0, Arrays.stream(card.getComponents()).filter(Component::isEnabled).count());
        // manNextStep tests the state passed in, not the last answer, so passing busy sends
        // nothing.
        main.manNextStep(busy);
        verifyNoInteractions(controller);
        main.handleDualRobotCalibState(new DualRobotCalibState(DualRobotCalibState.IDLE));
        assertEquals(7, Arrays.stream(card.getComponents()).filter(Component::isEnabled).count());
    }
}
