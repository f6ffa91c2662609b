/*
 * Carries no data; its type alone marks a surrender sent through enviarJogada.
 */
package src;

import br.ufsc.inf.leobr.cliente.Jogada;

public class Desistencia implements Jogada {

}
