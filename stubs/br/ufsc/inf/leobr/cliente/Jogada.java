/*
 * Stand-in for the NetGames framework's Jogada (served by no registry):
 * a move sent to the other player, so it crosses the network serialized.
 */
package br.ufsc.inf.leobr.cliente;

import java.io.Serializable;

public interface Jogada extends Serializable {
}
