// Example of the host program's part (the host is not here): it loads the module and shows it.
package example;

import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.TypeLiteral;
import com.ur.injection.ServicesInjector;
import com.ur.polyscope.calibration.ServiceBinderImpl;
import com.ur.polyscope.platform.api.GenerationService;
import com.ur.polyscope.security.AccessControlStateListener;
import com.ur.polyscope.security.PasswordManager;
import com.ur.polyscope.security.UserAccessState;
import com.ur.swing.CardPanel;
import com.ur.util.event.EventManager;
import com.ur.view.action.ShowProgramCorrectionScreenAction;
import com.ur.view.constants.dev.OperationalMode;

import gui.main.MainView;
import gui.polyscope.RunTab;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

/**
 * Arguments: the generation, G3 or G5 (default G5), and the password of the HARDCODED lock, if any.
 */
public class HostExample {

    public static void main(String[] args) {
        GenerationService.Generation generation = GenerationService.Generation.valueOf(args.length > 0 ? args[0] : "G5");
        Injector injector = ServicesInjector.create(new ServiceBinderImpl(generation));
        if (args.length > 1) {
            injector.getInstance(PasswordManager.class).setPassword(PasswordManager.Lock.HARDCODED, args[1]);
        }
        SwingUtilities.invokeLater(() -> show(injector));
    }

    private static void show(Injector injector) {
        MainView mainView = injector.getInstance(MainView.class);
        JPanel bar = new JPanel();
        List<CardPanel> cards = new ArrayList<>(List.of(new RunTab()));
        cards.addAll(injector.getInstance(Key.get(new TypeLiteral<Set<CardPanel>>() {
        })));
        for (CardPanel card : cards) {
            mainView.addCard(card);
            JButton button = new JButton(card.getClass().getSimpleName());
            button.addActionListener(e -> mainView.switchTo(card.getClass()));
            bar.add(button);
        }
        if (injector.getExistingBinding(Key.get(ShowProgramCorrectionScreenAction.class)) != null) {
            bar.add(new JButton(injector.getInstance(ShowProgramCorrectionScreenAction.class)));
            ShowProgramCorrectionScreenAction popupAction = injector.getInstance(ShowProgramCorrectionScreenAction.class);
            popupAction.setPopupMenuAction(true);
            JPopupMenu popupMenu = new JPopupMenu();
            popupMenu.add(popupAction);
            mainView.setComponentPopupMenu(popupMenu);
        }
        JCheckBox automatic = new JCheckBox("Automatic mode");
        automatic.addActionListener(e -> {
            OperationalMode mode = automatic.isSelected() ? OperationalMode.AUTOMATIC : OperationalMode.MANUAL;
            UserAccessState old = new UserAccessState(mode == OperationalMode.AUTOMATIC ? OperationalMode.MANUAL : OperationalMode.AUTOMATIC);
            for (AccessControlStateListener listener : injector.getInstance(EventManager.class).getListeners(AccessControlStateListener.class)) {
                listener.accessControlStateChanged(old, new UserAccessState(mode));
            }
        });
        bar.add(automatic);
        JFrame frame = new JFrame("Calibration module example");
        frame.add(bar, BorderLayout.NORTH);
        frame.add(mainView, BorderLayout.CENTER);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setSize(900, 500);
        frame.setVisible(true);
    }
}
