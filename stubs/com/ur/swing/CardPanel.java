// Stand-in for the host program's type.
package com.ur.swing;

import javax.swing.JPanel;

public class CardPanel extends JPanel {
    /**
     * Called each time the card is switched to, also when it is already shown.
     */
    public void openView() {
    }
}
