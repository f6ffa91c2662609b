package src;

import br.ufsc.inf.leobr.cliente.Jogada;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * A 5x5 letter grid. It is a Jogada so the starting player can send it to the opponent.
 */
public class Matriz implements Jogada {
	// Estado do jogo no modelo, as variáveis de controle de alguns algoritmos
	private Letra letras[][] = new Letra[5][5];
	private int vogais;

	/**
	 * Método para o algoritmo de sorteio das letras, várias condições são juntas no
	 * mesmo método para evitar percorridas desnecessárias na matriz.
	 * 
	 * Foram excluídas aqui as letras K, W e Y e foi garantido que sempre terão
	 * pelo menos 10 vogais.
	 */
	public Matriz() {
		// A cell draw rejects K, W and Y, so each of the other 23 letters is equally likely. The
		// whole grid is redrawn until it has at least 10 vowels. With 5/23 vowels per cell the
		// average is about 5.4, and only about 3% of grids pass, so roughly 30 redraws are
		// typical.
		Random random = new Random();


		do {
			// Reset on every pass so a rejected grid's vowels are not counted twice.
			vogais = 0;
			for (int i = 0; i < 5; i++)
				for (int j = 0; j < 5; j++) {
					char c;
					do
						c = (char) (random.nextInt(26) + 'A');
					while (c == 'K' || c == 'W' || c == 'Y');
					Letra letra = new Letra(i, j, c);
					if (c == 'A' || c == 'E' || c == 'I' || c == 'O' || c == 'U')
						vogais++;
					letras[i][j] = letra;
				}
		} while (vogais < 10);
	}

	/**
	 * Construtor que monta a matriz a partir de uma string
	 */
	public Matriz(String configuracao) {
		for (int i = 0; i < 5; i++)
			for (int j = 0; j < 5; j++) {
				letras[i][j] = new Letra(i, j, configuracao.charAt(i * 5 + j));
			}
	}

	/**
	 * Método que marca como defendidas as letras coloridas cujas letras
	 * adjacentes têm todas a mesma cor delas.
	 */
	public void defenderLetras() {
		// Recomputed from scratch on every call, so a letter stops being defended as soon as any
		// neighbour changes color. Uncolored letters keep their previous flag.
		for (int i = 0; i < 5; i++)
			for (int j = 0; j < 5; j++) {
				Letra letra = letras[i][j];
				if (letra.isAzul() || letra.isVermelha()) {
					// Corners have 2 neighbours, edges 3 and inner cells 4. All of them must share
					// the letter's color.
					List<Letra> adjacentes = retornaLetrasAdjacentes(letra);
					boolean defendida = true;
					if (letra.isAzul())
						for (Letra adjacente : adjacentes) {
							if (!adjacente.isAzul())
								defendida = false;
						}
					else if (letra.isVermelha())
						for (Letra adjacente : adjacentes) {
							if (!adjacente.isVermelha())
								defendida = false;
						}
					letra.setDefendida(defendida);
				}
			}
	}

	/**
	 * Método para retornar letras da matriz por posição.
	 * @param i
	 * @param j
	 * @return letra
	 */
	public Letra getLetra(int i, int j) {
		// Indices must be 0..4, otherwise the array access throws.
		return letras[i][j];
	}

	/**
	 * Método para retornar a quantidade de letras vermelhas.
	 * @return quantidade de letras vermelhas
	 */
	public int getVermelhas() {
		int pontuacao = 0;
		for (int i = 0; i < 5; i++)
			for (int j = 0; j < 5; j++) {
				// Results range from 0 to 25. Red plus blue never exceeds 25, and the rest are
				// white.
				pontuacao += letras[i][j].isVermelha() ? 1 : 0;
			}
		return pontuacao;
	}

	/**
	 * Método para retornar a quantidade de letras azuis.
	 * @return quantidade de letras azuis
	 */
	public int getAzuis() {
		int pontuacao = 0;
		for (int i = 0; i < 5; i++)
			for (int j = 0; j < 5; j++) {
				pontuacao += letras[i][j].isAzul() ? 1 : 0;
			}

		return pontuacao;
	}

	/**
	 * Método para montar uma lista com as letras vizinhas (acima, abaixo,
	 * à esquerda e à direita) da letra dada
	 */
	private List<Letra> retornaLetrasAdjacentes(Letra letra) {
		List<Letra> adjacentes = new ArrayList<Letra>();
		int i = letra.getPosX();
		int j = letra.getPosY();

		// Out-of-grid neighbours are skipped by catching the array exception.
		// ArrayIndexOutOfBoundsException is a subclass of IndexOutOfBoundsException. Example:
		// (0,0) yields only (1,0) and (0,1).
		try {
			adjacentes.add(letras[i-1][j]);
		} catch (IndexOutOfBoundsException e)
		{
		}
		try {
			adjacentes.add(letras[i+1][j]);
		} catch (IndexOutOfBoundsException e) {
		}
		try {
			adjacentes.add(letras[i][j-1]);
		} catch (IndexOutOfBoundsException e) {
		}
		try {
			adjacentes.add(letras[i][j+1]);
		} catch (IndexOutOfBoundsException e) {
		}
		return adjacentes;
	}

	/**
	 * Método para caso seja necessário imprimir uma matriz na tela
	 */
	@Override
	public String toString() {
		// Produces the 25 letters in the same row-major order that Matriz(String) reads. Colors
		// and defense are not included.
		String texto = "";
		for (int i = 0; i < 5; i++)
			for (int j = 0; j < 5; j++) {
				texto += letras[i][j].toChar();
			}
		return texto;
	}
}
