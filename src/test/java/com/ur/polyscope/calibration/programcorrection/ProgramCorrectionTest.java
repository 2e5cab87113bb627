/*
 * Checks entering and leaving the program correction screen on a G5 injector whose controller
 * connection, program mode holder and password prompt are mocks. Each test starts from a RunTab
 * card and a plain program root. It then checks the current card, the program that DashBoard
 * holds, the action's name, the mode set on the holder and the commands sent. Entry is either
 * through the popup action, which goes through the password prompt when a password is set, or
 * directly, as the last test does.
 */
package com.ur.polyscope.calibration.programcorrection;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.verifyNoInteractions;

import com.google.inject.Injector;
import com.ur.comm.ControllerConnection;
import com.ur.injection.ServicesInjector;
import com.ur.polyscope.calibration.ProgramRootNodeProgramCorrection;
import com.ur.polyscope.calibration.ProgramTransSettingsAndOverviewNode;
import com.ur.polyscope.calibration.ServiceBinderImpl;
import com.ur.polyscope.calibration.communication.DualRobotCalibState;
import com.ur.polyscope.platform.api.GenerationService.Generation;
import com.ur.polyscope.program.ProgramModeHolder;
import com.ur.polyscope.program.ProgramModeHolder.ProgramMode;
import com.ur.polyscope.security.AccessControlStateListener;
import com.ur.polyscope.security.GoToEnterPassword;
import com.ur.polyscope.security.PasswordLoginListener;
import com.ur.polyscope.security.PasswordManager;
import com.ur.polyscope.security.UserAccessState;
import com.ur.swing.dialog.DialogReturnValue;
import com.ur.util.event.EventManager;
import com.ur.view.action.ShowProgramCorrectionScreenAction;
import com.ur.view.constants.dev.OperationalMode;

import gui.main.MainView;
import gui.polyscope.DashBoard;
import gui.polyscope.RunTab;
import gui.program.ProgramRootNode;
import gui.tools.URDialogCreator;

import java.awt.Container;

import javax.swing.Action;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;
import org.mockito.MockedStatic;

class ProgramCorrectionTest {
    private final ControllerConnection controller = mock(ControllerConnection.class, invocation -> DualRobotCalibState.IDLE);
    private final ProgramModeHolder modeHolder = mock(ProgramModeHolder.class);
    private final GoToEnterPassword enterPassword = mock(GoToEnterPassword.class);
    /**
     * Picks which listener call the stubbed password prompt makes.
     */
    private boolean loginSucceeds = true;
    /**
     * Decides whether popupAction sets a password before the action runs.
     */
    private boolean passwordDefined = true;
    private Injector injector;
    private MainView mainView;

    @BeforeEach
    void load() {
        // The stubbed prompt opens no dialog. It takes the listener from the second argument and
        // calls it before returning, so the whole login finishes inside actionPerformed.
        doAnswer(invocation -> {
            PasswordLoginListener listener = invocation.getArgument(1);
            if (loginSucceeds) {
                listener.onLoginSuccess();
            } else {
                listener.onLoginFailure();
            }
            return null;
        }).when(enterPassword).requestPassword(any(), any());
        injector = ServicesInjector.create(new ServiceBinderImpl(Generation.G5), binder -> {
            binder.bind(ControllerConnection.class).toInstance(controller);
            binder.bind(ProgramModeHolder.class).toInstance(modeHolder);
            binder.bind(GoToEnterPassword.class).toInstance(enterPassword);
        });
        mainView = injector.getInstance(MainView.class);
        mainView.addCard(new RunTab());
        // DashBoard is used through static methods, so without this reset its program would carry
        // over from the previous test. The plain root also lets a swap to the correction program
        // be seen.
        DashBoard.setProgram(new ProgramRootNode());
    }

    /**
     * PasswordManager is a singleton, so the password set here is the one the action sees. The
     * popup flag must be set before actionPerformed is called.
     */
    private ShowProgramCorrectionScreenAction popupAction() {
        if (passwordDefined) {
            injector.getInstance(PasswordManager.class).setPassword(PasswordManager.Lock.HARDCODED, "1234");
        }
        ShowProgramCorrectionScreenAction action = injector.getInstance(ShowProgramCorrectionScreenAction.class);
        action.setPopupMenuAction(true);
        return action;
    }

    @ParameterizedTest
    @ValueSource(booleans = {true, false})
    void popupEntersWithThePasswordOrWhenNoneIsDefined(boolean passwordDefined) {
        // The parameter shadows the field, and this assignment is what popupAction reads.
        this.passwordDefined = passwordDefined;
        ShowProgramCorrectionScreenAction action = popupAction();
        action.actionPerformed(null);
        // With a password set, the prompt is asked once; with none set, the action enters without
        // asking.
        verify(enterPassword, times(passwordDefined ? 1 : 0)).requestPassword(any(), any());
        verify(modeHolder).setMode(ProgramMode.Calibration);
        assertInstanceOf(ProgramRootNodeProgramCorrection.class, DashBoard.getProgram());
        assertEquals("Exit", action.getValue(Action.NAME));
        verify(controller).send("start_backend");
        // The current card holds the tree container, whose children are the title label and then
        // the scroll pane. So index 1 is the scroll pane, and its viewport holds the JTree.
        Container tree = (Container) mainView.getCurrentCard().getComponent(0);
        JTree shown = (JTree) ((JScrollPane) tree.getComponent(1)).getViewport().getView();
        assertInstanceOf(ProgramTransSettingsAndOverviewNode.class, shown.getModel().getRoot());
    }

    @Test
    void failedLoginChangesNothing() {
        // passwordDefined stays true, so the action reaches the prompt, which now reports failure.
        loginSucceeds = false;
        ShowProgramCorrectionScreenAction action = popupAction();
        action.actionPerformed(null);
        assertInstanceOf(RunTab.class, mainView.getCurrentCard());
        assertFalse(DashBoard.getProgram() instanceof ProgramRootNodeProgramCorrection);
        assertEquals("Program correction", action.getValue(Action.NAME));
        verifyNoInteractions(modeHolder, controller);
    }

    @Test
    void leaveStaysOnCancelAndReturnsToTheRememberedCardOnOk() {
        ShowProgramCorrectionScreenAction action = popupAction();
        action.actionPerformed(null);
        try (MockedStatic<URDialogCreator> dialog = mockStatic(URDialogCreator.class)) {
            dialog.when(() -> URDialogCreator.confirmMessageDialog(any())).thenReturn(DialogReturnValue.CANCEL);
            // The action's name is now Exit, so this second call leaves the screen, and the mocked
            // confirmation answers Cancel first.
            action.actionPerformed(null);
            assertInstanceOf(ProgramCorrectionPanel.class, mainView.getCurrentCard());
            verify(modeHolder, never()).setMode(ProgramMode.ReadOnly);
            dialog.when(() -> URDialogCreator.confirmMessageDialog(any())).thenReturn(DialogReturnValue.OK);
            action.actionPerformed(null);
        }
        // After OK, the RunTab shown before entry comes back and the mode returns to ReadOnly.
        assertInstanceOf(RunTab.class, mainView.getCurrentCard());
        assertFalse(DashBoard.getProgram() instanceof ProgramRootNodeProgramCorrection);
        verify(modeHolder).setMode(ProgramMode.ReadOnly);
        assertEquals("Program correction", action.getValue(Action.NAME));
    }

    @Test
    void tabShowsTheScreenAndOnlyAutomaticModeLeavesToRunTab() throws Exception {
        // No password and no popup flag are set here, so the prompt must stay untouched.
        injector.getInstance(ShowProgramCorrectionScreenAction.class).actionPerformed(null);
        assertInstanceOf(ProgramCorrectionPanel.class, mainView.getCurrentCard());
        verifyNoInteractions(enterPassword);
        UserAccessState manual = new UserAccessState(OperationalMode.MANUAL);
        UserAccessState automatic = new UserAccessState(OperationalMode.AUTOMATIC);
        // Each registered AccessControlStateListener gets a switch from automatic to manual and
        // then back. The arguments are the old state first and the current state second.
        for (AccessControlStateListener listener : injector.getInstance(EventManager.class).getListeners(AccessControlStateListener.class)) {
            listener.accessControlStateChanged(automatic, manual);
            // invokeAndWait with an empty task returns only after everything already queued on the
            // Swing event thread has run, so the check sees any card switch the listener posted.
            SwingUtilities.invokeAndWait(() -> { });
            assertInstanceOf(ProgramCorrectionPanel.class, mainView.getCurrentCard());
            listener.accessControlStateChanged(manual, automatic);
            SwingUtilities.invokeAndWait(() -> { });
            // Only the change into automatic leaves the screen for RunTab; the change into manual
            // kept it.
            assertInstanceOf(RunTab.class, mainView.getCurrentCard());
        }
    }
}
