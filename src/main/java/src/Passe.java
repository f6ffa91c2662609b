package src;

import br.ufsc.inf.leobr.cliente.Jogada;

/*
 * Jogada de passe. o termo "Jogada", utilizado pelo framework, no significado do jogo de tabuleiro
 * pode ser melhor entendido como um "movimento" ou uma "acao" do usuario em relacao ao jogo.
 */
public class Passe implements Jogada {

}
