/*
 * Runs a full two-client exchange through a Servidor started in this JVM on localhost. Both
 * players connect, the first asks for a match, and the test checks who starts, the opponent names,
 * that a Matriz and Palavra reach the second player, and how the turn flag moves. Jogador swaps
 * the window callbacks for a queue so deliveries from the listener thread can be awaited.
 */
package src;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import br.ufsc.inf.leobr.servidor.Servidor;

public class AtorRedeTest {

    /** Jogador sem janela: guarda o que a rede lhe entrega. */
    static class Jogador extends AtorJogador {
        /**
         * Filled by the listener thread and read by the test thread; the blocking queue lets each
         * assertion wait for its delivery.
         */
        final BlockingQueue<Object> recebido = new LinkedBlockingQueue<>();
        final AtorRede rede = new AtorRede(this);

        @Override
        public void iniciarPartida(boolean comecaJogando) {
            recebido.add(comecaJogando);
        }

        @Override
        public void receberMatriz(Matriz matriz) {
            recebido.add(matriz.toString());
        }

        @Override
        public void receberPalavra(Palavra palavra) {
            recebido.add(palavra.toString());
        }

        Object proximo() throws InterruptedException {
            // Gives null after five seconds without a message, so a lost delivery fails the
            // assertion instead of hanging the test.
            return recebido.poll(5, TimeUnit.SECONDS);
        }
    }

    @Test
    public void doisJogadoresJogamPeloServidor() throws Exception {
        // Binds Proxy.PORTA in this JVM, so that port must be free when the test runs.
        Servidor.main(new String[0]);
        Jogador primeiro = new Jogador();
        Jogador segundo = new Jogador();
        assertTrue(primeiro.rede.conectar("Ana", "localhost"));
        assertTrue(segundo.rede.conectar("Bia", "localhost"));

        primeiro.rede.iniciarPartidaRede();
        // The player that asked for the match starts (true); the other gets false.
        assertEquals(true, primeiro.proximo());
        assertEquals(false, segundo.proximo());
        assertEquals("Bia", primeiro.rede.obterNomeAdversario());
        assertEquals("Ana", segundo.rede.obterNomeAdversario());

        Matriz matriz = new Matriz();
        primeiro.rede.enviarJogada(matriz);
        assertEquals(matriz.toString(), segundo.proximo());

        Palavra palavra = new Palavra();
        palavra.concatenarLetra(matriz.getLetra(0, 0));
        palavra.concatenarLetra(matriz.getLetra(0, 1));
        assertTrue(primeiro.rede.ehMinhaVez());
        primeiro.rede.enviarJogada(palavra);
        assertEquals(palavra.toString(), segundo.proximo());
        assertFalse(primeiro.rede.ehMinhaVez());
        assertTrue(segundo.rede.ehMinhaVez());

        // The same Palavra object is changed and sent again; the second player must see the new
        // content, and the send goes through even though the first player's turn flag is false.
        palavra.limparPalavra();
        palavra.concatenarLetra(matriz.getLetra(4, 4));
        primeiro.rede.enviarJogada(palavra);
        assertEquals(palavra.toString(), segundo.proximo());
    }
}
