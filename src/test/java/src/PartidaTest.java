/*
 * Tests Partida's rules on a fixed 5x5 board built from TABULEIRO. It checks which words
 * validarPalavra accepts, how tratarPalavra colors and defends letters for each side, and the
 * three ways a match ends: a full board, a desistência, or two passes in a row. Words are built
 * from squares numbered 5 * row + column, read row by row from the string.
 */
package src;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.stream.IntStream;

import org.junit.Test;

public class PartidaTest {

    /**
     * Read row by row, so squares 0-3 hold C, A, S, A and square 4 holds X.
     */
    private static final String TABULEIRO = "CASAXGATOLMARESPAOUILUAVE";

    private static Partida partida() {
        Partida partida = new Partida();
        partida.inicializarPalavrasValidas();
        partida.setMatriz(new Matriz(TABULEIRO));
        return partida;
    }

    /** Palavra com as letras das casas dadas (casa = 5 * linha + coluna), como AtorJogador.clicouLetra a forma. */
    private static Palavra palavra(Partida partida, int... casas) {
        Palavra palavra = new Palavra();
        for (int casa : casas)
            palavra.concatenarLetra(letra(partida, casa));
        return palavra;
    }

    private static Letra letra(Partida partida, int casa) {
        // For example, square 7 gives row 1, column 2.
        return partida.getMatriz().getLetra(casa / 5, casa % 5);
    }

    @Test
    public void aceitaPalavraDaListaAindaNaoJogada() {
        Partida partida = partida();
        // Squares 0-3 spell CASA and are accepted; adding square 4 is rejected; once played, CASA
        // is rejected again; a fresh Partida built by the other constructor accepts it, so played
        // words are remembered per instance.
        Palavra casa = palavra(partida, 0, 1, 2, 3);
        assertTrue(partida.validarPalavra(casa));
        assertFalse(partida.validarPalavra(palavra(partida, 0, 1, 2, 3, 4)));
        partida.tratarPalavra(casa, true);
        assertFalse(partida.validarPalavra(palavra(partida, 0, 1, 2, 3)));

        partida = new Partida(new Matriz(TABULEIRO));
        partida.inicializarPalavrasValidas();
        assertTrue(partida.validarPalavra(palavra(partida, 0, 1, 2, 3)));
    }

    @Test
    public void coloreEDefendeLetras() {
        Partida partida = partida();
        // Square 0 ends up with both neighbours, 1 and 5, blue and is expected to be defended;
        // square 1 still borders uncolored squares 2 and 6 and is not.
        partida.tratarPalavra(palavra(partida, 0, 1, 5), true);
        assertTrue(letra(partida, 0).isAzul() && letra(partida, 1).isAzul() && letra(partida, 5).isAzul());
        assertTrue(letra(partida, 0).isDefendida());
        assertFalse(letra(partida, 1).isDefendida());

        // The defended square 0 stays blue though the opponent's word uses it, while uncolored
        // square 6 turns red.
        partida.tratarPalavra(palavra(partida, 0, 6), false);
        assertTrue(letra(partida, 0).isAzul());
        assertTrue(letra(partida, 6).isVermelha());

        // Undefended 1 and 5 turn red, so square 6 now has all four neighbours (1, 5, 7, 11) red
        // and is defended, and square 0 loses its defence.
        partida.tratarPalavra(palavra(partida, 1, 5, 7, 11), false);
        assertTrue(letra(partida, 1).isVermelha());
        assertTrue(letra(partida, 6).isDefendida());
        assertFalse(letra(partida, 0).isDefendida());
    }

    @Test
    public void acabaQuandoTodasAsLetrasSaoColoridas() {
        Partida partida = partida();
        // After 13 blue squares, 12 remain uncolored, so the match goes on; then 12 red fill the
        // board with 13 blue against 12, and this side wins.
        partida.tratarPalavra(palavra(partida, IntStream.range(0, 13).toArray()), true);
        assertNull(partida.getAcabou());
        partida.tratarPalavra(palavra(partida, IntStream.range(13, 25).toArray()), false);
        assertEquals(Partida.AcabouPorque.Eu_Ganhei, partida.getAcabou());

        partida = partida();
        partida.tratarPalavra(palavra(partida, IntStream.range(0, 12).toArray()), true);
        // Here 12 blue against 13 red, so the opponent wins.
        partida.tratarPalavra(palavra(partida, IntStream.range(12, 25).toArray()), false);
        assertEquals(Partida.AcabouPorque.Ele_Ganhou, partida.getAcabou());
    }

    @Test
    public void desistenciaAcabaAPartida() {
        Partida partida = partida();
        // The boolean tells whose desistência it is: true means this side gave up.
        partida.tratarDesistencia(new Desistencia(), true);
        assertEquals(Partida.AcabouPorque.Eu_Desisti, partida.getAcabou());
        partida = partida();
        partida.tratarDesistencia(new Desistencia(), false);
        assertEquals(Partida.AcabouPorque.Ele_Desistiu, partida.getAcabou());
    }

    @Test
    public void doisPassesSeguidosAcabamAPartida() {
        Partida partida = partida();
        partida.tratarPasse(new Passe());
        // A word between passes resets the count, so the following pass is only the first in a row
        // and the match continues until the next one.
        partida.tratarPalavra(palavra(partida, 0, 1, 2, 3), false);
        partida.tratarPasse(new Passe());
        assertNull(partida.getAcabou());
        partida.tratarPasse(new Passe());
        assertEquals(Partida.AcabouPorque.Os_Dois_Passaram, partida.getAcabou());
    }
}
