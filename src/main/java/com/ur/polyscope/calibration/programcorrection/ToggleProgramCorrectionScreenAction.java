/*
 * Switches the UI into and out of program correction mode, in which the dashboard program is
 * replaced by a correction placeholder and the program mode becomes Calibration. Entering through
 * the popup first makes a save request, then records the current card and asks for the
 * hardcoded-lock password when one is defined before enabling the mode and showing the screen.
 * Non-popup use only shows the screen and leaves the mode unchanged. Leaving restores the
 * provider's program if the placeholder is loaded, sets read-only mode and flips to the recorded
 * card, or to the Run tab once automatic mode is entered.
 */
package com.ur.polyscope.calibration.programcorrection;

import com.ur.polyscope.calibration.CalibrationTreeContainer;
import com.ur.polyscope.calibration.MainCalibration;
import com.ur.polyscope.calibration.ProgramRootNodeProgramCorrection;
import com.ur.polyscope.calibration.ProgramTransSettingsAndOverviewNode;
import com.ur.polyscope.calibration.internal.TextResource;
import com.ur.polyscope.program.ProgramModeHolder;
import com.ur.polyscope.security.AccessControlStateListener;
import com.ur.polyscope.security.GoToEnterPassword;
import com.ur.polyscope.security.PasswordLoginListener;
import com.ur.polyscope.security.PasswordManager;
import com.ur.polyscope.security.UserAccessState;
import com.ur.swing.CardPanel;
import com.ur.swing.ShowScreenActionImpl;
import com.ur.swing.SwingUtil;
import com.ur.swing.dialog.ConfirmationMessage;
import com.ur.swing.dialog.DialogReturnValue;
import com.ur.util.event.EventManager;
import com.ur.view.action.ShowProgramCorrectionScreenAction;
import com.ur.view.constants.dev.OperationalMode;
import com.ur.view.polyscope.persistence.program.ProgramRootNodePersistence;

import gui.main.MainView;
import gui.polyscope.DashBoard;
import gui.polyscope.RunTab;
import gui.program.ProgramRootNode;
import gui.tools.URDialogCreator;

import java.awt.event.ActionEvent;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Enters or leaves program correction mode and shows the program correction screen. Leaving is only offered when the action is used
 * from a popup menu; switching to automatic operational mode always leaves to the Run tab.
 */
public class ToggleProgramCorrectionScreenAction extends ShowScreenActionImpl implements ShowProgramCorrectionScreenAction {
    /**
     * Set only by enableProgramCorrectionMode and cleared by doLeave; together with
     * isPopupMenuAction it decides whether actionPerformed leaves or enters.
     */
    private boolean isInProgramCorrectionMode = false;
    private final Provider<ProgramRootNode> programProvider;
    private Provider<ProgramRootNodeProgramCorrection> programCorrectionProvider;
    private final PasswordManager passwordManager;
    private GoToEnterPassword enterPassword;
    private final MainCalibration mainCalibration;
    private final ProgramModeHolder programModeHolder;
    /**
     * Selects the save, login and exit-label path when entering; otherwise the action only shows
     * the screen.
     */
    private boolean isPopupMenuAction;
    /**
     * The card that was showing when login was requested; doLeave() with no argument flips back to
     * its class.
     */
    private CardPanel returnCard;
    private final TextResource textResource;
    private ProgramRootNodePersistence programRootNodePersistence;

    @Inject
    ToggleProgramCorrectionScreenAction(Provider<ProgramRootNode> programProvider,
            Provider<ProgramRootNodeProgramCorrection> programCorrectionProvider, MainView mainPanel, PasswordManager passwordManager,
            GoToEnterPassword enterPassword, MainCalibration mainCalibration, ProgramModeHolder programModeHolder, EventManager eventManager,
            TextResource textResource, ProgramRootNodePersistence programRootNodePersistence) {
        // ProgramCorrectionPanel is the card the base action shows when
        // doSwitchToProgramCorrectionScreen calls super.actionPerformed.
        super(ProgramCorrectionPanel.class, mainPanel, false);
        this.programProvider = programProvider;
        this.programCorrectionProvider = programCorrectionProvider;
        this.passwordManager = passwordManager;
        this.enterPassword = enterPassword;
        this.mainCalibration = mainCalibration;
        this.programModeHolder = programModeHolder;
        this.textResource = textResource;
        putValue(NAME, textResource.tabProgramCorrection());
        this.programRootNodePersistence = programRootNodePersistence;

        // Any change to automatic operational mode forces a leave to the Run tab, even when
        // correction mode is not active; the leave is deferred through SwingUtil.invokeLater
        // rather than run inside the callback.
        eventManager.addStrongListener(AccessControlStateListener.class, new AccessControlStateListener() {
            public void accessControlStateChanged(UserAccessState oldState, UserAccessState currentState) {
                if (currentState.getOperationalMode() == OperationalMode.AUTOMATIC) {
                    SwingUtil.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            doLeave(RunTab.class);
                        }
                    });

                }
            }
        });
    }

    /**
     * If already in program correction, leave program correction if isPopupMenuAction. else enter program correction
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // For example, a popup click while in the mode asks to leave, while a non-popup click in
        // the mode just shows the screen again.
        if (isInProgramCorrectionMode && isPopupMenuAction) {
            leaveProgramCorrectionMode();
        } else {
            enterProgramCorrectionMode();
        }
    }

    public void setPopupMenuAction(boolean popupMenuAction) {
        this.isPopupMenuAction = popupMenuAction;
    }

    private void leaveProgramCorrectionMode() {
        ConfirmationMessage confirmationMessage = new ConfirmationMessage(textResource.exitProgramCorrection(),
                textResource.exitProgramCorrectionDescription(), textResource.ok(), textResource.cancel());

        // Only OK leaves; any other return value keeps the mode and the current screen.
        DialogReturnValue returnValue = URDialogCreator.confirmMessageDialog(confirmationMessage);
        if (returnValue == DialogReturnValue.OK) {
            doLeave();
        }
    }

    private void doLeave() {
        // Only requestLogin sets returnCard. Leaving via the popup needs
        // isInProgramCorrectionMode, which becomes true only in requestLogin, so returnCard is
        // set by then.
        doLeave(returnCard.getClass());
    }

    /**
     * The flag is cleared first, and the program is replaced only when the placeholder is loaded,
     * so a real program on the dashboard is kept.
     */
    private void doLeave(Class<? extends CardPanel> cardPanel) {
        isInProgramCorrectionMode = false;

        if (isCurrentProgramProgramCorrectionPlaceholder()) {
            resetProgram();
        }
        programModeHolder.setMode(ProgramModeHolder.ProgramMode.ReadOnly);
        putValue(NAME, textResource.tabProgramCorrection());

        // Switch support is reset before the switch to the target card.
        getFlipManager().getSwitchSupport().resetAll();
        getFlipManager().switchTo(cardPanel);
    }

    private void resetProgram() {
        DashBoard.setProgram(programProvider.get());
    }

    private boolean isCurrentProgramProgramCorrectionPlaceholder() {
        return ProgramRootNode.get(DashBoard.getProgram()) instanceof ProgramRootNodeProgramCorrection;
    }

    private void enterProgramCorrectionMode() {

        if (isPopupMenuAction) {
            Runnable okAction = new Runnable() {
                @Override
                public void run() {
                    requestLogin();
                }
            };
            // requestLogin is passed as the callback of the save request, so login only happens if
            // that request runs it.
            programRootNodePersistence.requestToSaveUnsavedProgramChanges(okAction);
        } else {
            doSwitchToProgramCorrectionScreen();
        }

    }

    private void requestLogin() {
        // Captured before any password prompt, so a failed login still overwrites returnCard.
        returnCard = getFlipManager().getCurrentCard();

        if (passwordManager.isPasswordDefined(PasswordManager.Lock.HARDCODED)) {
            enterPassword.requestPassword(PasswordManager.Lock.HARDCODED, new PasswordLoginListener() {
                public void onLoginSuccess() {
                    enableProgramCorrectionMode();
                    doSwitchToProgramCorrectionScreen();
                }

                // A failed login leaves the mode, program and screen unchanged.
                public void onLoginFailure() {
                }

            });
        } else {
            enableProgramCorrectionMode();
            doSwitchToProgramCorrectionScreen();
        }

    }

    private void doSwitchToProgramCorrectionScreen() {
        super.actionPerformed(null);

    }

    private void enableProgramCorrectionMode() {
        isInProgramCorrectionMode = true;
        // The placeholder set here is what isCurrentProgramProgramCorrectionPlaceholder later
        // detects when leaving.
        DashBoard.setProgram(programCorrectionProvider.get());

        if (isPopupMenuAction) {
            // Only popup use relabels the action to exit, matching that only popup clicks can
            // leave.
            putValue(NAME, textResource.exit());
        }
        programModeHolder.setMode(ProgramModeHolder.ProgramMode.Calibration);

        // The backend is started before a new calibration tree is built around a fresh root node.
        mainCalibration.startBackend();
        ProgramTransSettingsAndOverviewNode rootNode = new ProgramTransSettingsAndOverviewNode();
        CalibrationTreeContainer.newInstance(rootNode, "Program correction");
    }

}
