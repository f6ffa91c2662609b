package src;

import javax.swing.JButton;

/**
 * Botão da matriz de letras, que sabe a sua linha (i) e a sua coluna (j).
 */
public class BotaoLetra extends JButton {

    private int i;
    private int j;

    /**
     * No text is set here, so whoever creates the button labels it.
     */
    public BotaoLetra(int i, int j) {
        this.i = i;
        this.j = j;
    }

    public int getI() {
        return i;
    }

    public int getJ() {
        return j;
    }
}
