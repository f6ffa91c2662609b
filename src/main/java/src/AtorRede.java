/*
 * Connects AtorJogador to the network Proxy. Outgoing moves and match commands go out through the
 * proxy, and the proxy's callbacks pass incoming moves back to AtorJogador according to their
 * type. The minhaVez flag holds the only turn state. It is true at the start only for position 1,
 * is cleared when this side sends a Palavra or Passe, and is set again when one arrives; Matriz
 * and Desistencia never change it.
 */
package src;

import java.io.IOException;

import javax.swing.JOptionPane;

import br.ufsc.inf.leobr.cliente.Jogada;
import br.ufsc.inf.leobr.cliente.OuvidorProxy;
import br.ufsc.inf.leobr.cliente.Proxy;

/**
 * Liga o AtorJogador ao outro jogador pelo framework NetGames: envia as
 * jogadas, entrega as recebidas e controla de quem é a vez.
 */
public class AtorRede implements OuvidorProxy {

    private AtorJogador atorJogador;
    private Proxy proxy;
    private boolean minhaVez = false;
    private String nomeAdversario;

    public AtorRede(AtorJogador atorJogador) {
        this.atorJogador = atorJogador;
        // The proxy keeps this object as its listener, so its callbacks below run on whatever
        // thread the proxy delivers on.
        this.proxy = new Proxy(this);
    }

    public boolean conectar(String nome, String servidor) {
        try {
            proxy.conectar(servidor, nome);
            return true;
        } catch (IOException e) {
            // A failed connection is reported in a dialog and returned as false; the exception
            // does not reach the caller.
            JOptionPane.showMessageDialog(atorJogador.getFrame(), "Não foi possível conectar a " + servidor + ": " + e.getMessage());
            return false;
        }
    }

    public boolean desconectar() {
        proxy.desconectar();
        // Returns false whether or not the proxy disconnected.
        return false;
    }

    public void iniciarPartidaRede() {
        proxy.iniciarPartida();
    }

    public void finalizarPartidaRede() {
        proxy.finalizarPartida();
    }

    public void enviarJogada(Jogada jogada) {
        // Only turn-ending moves clear the flag, so a Matriz sent by the starting player keeps its
        // turn; the flag is not checked before sending.
        if (jogada instanceof Palavra || jogada instanceof Passe)
            minhaVez = false;
        proxy.enviaJogada(jogada);
    }

    public boolean ehMinhaVez() {
        return minhaVez;
    }

    public String obterNomeAdversario() {
        return nomeAdversario;
    }

    @Override
    public void iniciarNovaPartida(int posicao, String nomeAdversario) {
        this.nomeAdversario = nomeAdversario;
        // Position 1 moves first; any other position waits for the opponent's move.
        minhaVez = posicao == 1;
        atorJogador.iniciarPartida(minhaVez);
    }

    @Override
    public void tratarPartidaNaoIniciada(String motivo) {
        JOptionPane.showMessageDialog(atorJogador.getFrame(), motivo);
    }

    @Override
    public void receberJogada(Jogada jogada) {
        // Any other Jogada type is ignored.
        if (jogada instanceof Matriz) {
            atorJogador.receberMatriz((Matriz) jogada);
        } else if (jogada instanceof Palavra) {
            minhaVez = true;
            atorJogador.receberPalavra((Palavra) jogada);
        } else if (jogada instanceof Passe) {
            minhaVez = true;
            atorJogador.receberPasse((Passe) jogada);
        } else if (jogada instanceof Desistencia) {
            atorJogador.receberDesistencia((Desistencia) jogada);
        }
    }
}
