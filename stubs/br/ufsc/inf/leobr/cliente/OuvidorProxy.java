/*
 * Stand-in for the NetGames framework's OuvidorProxy (served by no registry):
 * what the Proxy tells the game when the server starts a match, refuses one or relays a move.
 */
package br.ufsc.inf.leobr.cliente;

public interface OuvidorProxy {

    void iniciarNovaPartida(int posicao, String nomeAdversario);

    void tratarPartidaNaoIniciada(String motivo);

    void receberJogada(Jogada jogada);
}
