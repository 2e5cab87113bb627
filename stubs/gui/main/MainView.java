// Stand-in for the host program's type.
package gui.main;

import com.ur.swing.CardPanel;

import java.awt.CardLayout;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Singleton;
import javax.swing.JPanel;

/**
 * The main window's card area, one card a screen. A screen that is not yet a card is made with its
 * no-argument constructor the first time it is switched to.
 */
@Singleton
public class MainView extends JPanel {
    private final CardLayout cardLayout = new CardLayout();
    private final Map<Class<?>, CardPanel> cards = new HashMap<>();
    private final SwitchSupport switchSupport = new SwitchSupport();
    private CardPanel currentCard;

    public MainView() {
        setLayout(cardLayout);
    }

    public void addCard(CardPanel card) {
        cards.put(card.getClass(), card);
        card.setInheritsPopupMenu(true);
        add(card, card.getClass().getName());
        if (currentCard == null) {
            currentCard = card;
        }
    }

    public void switchTo(Class<? extends CardPanel> screen) {
        if (!cards.containsKey(screen)) {
            try {
                addCard(screen.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        currentCard = cards.get(screen);
        cardLayout.show(this, screen.getName());
        currentCard.openView();
    }

    public CardPanel getCurrentCard() {
        return currentCard;
    }

    public SwitchSupport getSwitchSupport() {
        return switchSupport;
    }

    /**
     * The host keeps the listeners of a pending card switch here; the stand-in has none to reset.
     */
    public static class SwitchSupport {
        public void resetAll() {
        }
    }
}
