/*
 * Runs one match: it holds the board Matriz, the words already played, the dictionary of valid
 * words and the reason the match ended. tratarPalavra colours the board for each played word, and
 * once 25 cells are coloured it decides the winner. validarPalavra refuses a word that was already
 * played and otherwise looks it up in the dictionary. The dictionary stays empty until one of the
 * inicializar methods loads a file, so until then validarPalavra returns false.
 */
package src;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

public class Partida {
	public enum AcabouPorque {
		Eu_Ganhei, Ele_Ganhou, Eu_Desisti, Ele_Desistiu, Deu_Empate, Os_Dois_Passaram
	};
	
	private Matriz matriz = new Matriz();
	public AcabouPorque acabou = null; //TODO: Encapsular
	private boolean ultimoPassou;
	private BancoDePalavras palavrasJaJogadas;
	private BancoDePalavras palavrasValidas;
	
	public Partida(){
		this(new Matriz());
	}
	
	void inicializarPalavrasValidas(){
		//VETOR DE PALAVRAS
		try {
			File in = new File("in.txt");
			FileReader fileReader = new FileReader(in);
			BufferedReader bufferedReader = new BufferedReader(fileReader);

			String line;
			// Each line of the file is added as one word.
			while((line = bufferedReader.readLine()) != null) {
				this.palavrasValidas.adicionaPalavra(line);
			}
			fileReader.close();

		} catch (IOException e) {
			// If reading fails, the words read so far stay in the dictionary.
			e.printStackTrace();
		}
	}
	
	void inicializarPalavrasValidas2(){
		//VETOR DE PALAVRAS
		try {
			File in = new File("in2.txt");
			FileReader fileReader = new FileReader(in);
			BufferedReader bufferedReader = new BufferedReader(fileReader);

			String line;
			while((line = bufferedReader.readLine()) != null) {
				this.palavrasValidas.adicionaPalavra(line);
			}
			fileReader.close();
			System.out.println("Contents of file:");

		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	

	/**
	 * Both banks start empty, and the dictionary is only filled by a later inicializar call.
	 */
	public Partida(Matriz matriz) {
		this.matriz = matriz;
		this.palavrasValidas = new BancoDePalavras();
		this.palavrasJaJogadas = new BancoDePalavras();
	}
	
	public AcabouPorque getAcabou() {
		return acabou;
	}

	public List<String> getPalavrasJaJogadas() {
		return this.palavrasJaJogadas.getPalavras();
	}

	public Matriz getMatriz() {
		return matriz;
	}
	
	public void setMatriz(Matriz matriz) {
		this.matriz = matriz;
	}
	
	public void tratarPalavra(Palavra palavra, boolean enviou) {
		// A played word breaks any run of passes, so pass, word, pass does not end the match.
		this.ultimoPassou = false;
		List<Letra> pal = palavra.retornaPalavra();
		
		this.palavrasJaJogadas.adicionaPalavra(palavra.toString());
		
		for(Letra letra: pal){
			int x = letra.getPosX();
			int y = letra.getPosY();
			Letra l = matriz.getLetra(x, y);
			
			// The word's owner sets the colour: the sender's letters turn blue and the opponent's
			// turn red, while defended letters are left as they are.
			if(enviou && (!l.isDefendida())){
				l.setAzul();
			}
			else if(!l.isDefendida()){
				l.setVermelha();
			}
		}
		

		palavra.marcarLetras();
		matriz.defenderLetras();
		
		// The winner is decided only when all 25 cells are coloured: for example, 13 red against
		// 12 blue gives Ele_Ganhou.
		if(matriz.getVermelhas() + matriz.getAzuis() == 25){
			if(matriz.getVermelhas() > matriz.getAzuis()){
				this.acabou = Partida.AcabouPorque.Ele_Ganhou;
			}
			else if(matriz.getVermelhas() == matriz.getAzuis()){
				this.acabou = Partida.AcabouPorque.Deu_Empate;
			}
			else{
				this.acabou = Partida.AcabouPorque.Eu_Ganhei;
			}
		}
	}

	public boolean validarPalavra(Palavra palavraAtual) {
		// Repetition is checked first, so a word already played is refused even if it is in the
		// dictionary.
		if(palavrasJaJogadas.contem(palavraAtual)){
			return false;
		}
		if(palavrasValidas.contem(palavraAtual)){
			return true;
		}
		return false;
	}

	public void tratarDesistencia(Desistencia desistencia, boolean eu) {
		if (eu) {
			this.acabou = AcabouPorque.Eu_Desisti;
		}
		else {
			this.acabou = AcabouPorque.Ele_Desistiu;
		}
				
	}

	public void tratarPasse(Passe passe) {
		// Only the second pass in a row ends the match.
		if (ultimoPassou) {
			this.acabou = AcabouPorque.Os_Dois_Passaram;
		}
		else{
			this.ultimoPassou = true;
		}
	}

}
