/*
 * Holds one board cell: its character, fixed row and column, a colour code, and flags for being
 * defended and for being picked into the word being built. It is Serializable so it can be
 * serialized with the board that holds it.
 */
package src;

import java.io.Serializable;

public class Letra implements Serializable {

    private static final long serialVersionUID = 1L;

    private char letra;
    /**
     * Colour code: 0 uncoloured, 1 blue through setAzul, 2 red through setVermelha. No method here
     * sets it back to 0.
     */
    private int cor = 0; //0 = branco
    private boolean defendida;
    private boolean selecionada;
    /**
     * posX is the row index and posY the column, as Matriz builds letters and reads them to find
     * neighbours.
     */
    private int posX;
    private int posY;

    public Letra(int posX, int posY, char letra) {
        this.letra = letra;
        this.posX = posX;
        this.posY = posY;
        defendida = false;
        selecionada = false;
    }

    public boolean isSelecionada() {
        return selecionada;
    }

    public void setSelecionada(boolean selecionada) {
        this.selecionada = selecionada;
    }

    public boolean isDefendida() {
        return defendida;
    }

    public void setAzul() {
        cor = 1;
    }

    public void setVermelha() {
        cor = 2;
    }

    public int getPosX() {
        return posX;
    }

    public int getPosY() {
        return posY;
    }

    public char toChar() {
        return letra;
    }

    public void setDefendida(boolean defendida) {
        this.defendida = defendida;
    }

    public boolean isAzul() {
        if (cor == 1) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isVermelha() {
        if (cor == 2) {
            return true;
        } else {
            return false;
        }
    }
}
