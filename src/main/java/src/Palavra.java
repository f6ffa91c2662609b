package src;

import br.ufsc.inf.leobr.cliente.Jogada;

import java.util.ArrayList;
import java.util.List;

public class Palavra implements Jogada {

	// Essa lista e' ordenada: A primeira letra sera colocada no primeiro indice, a seguinte a era
	// no segundo e assim vai. 
	private List<Letra> letras = new ArrayList<Letra>(); 
	
	public void concatenarLetra(Letra letra){
		letras.add(letra);
	}
	
	/**
	 * Returns true when the given word is a prefix of this one, comparing characters only. An
	 * empty argument is always a prefix.
	 */
	public boolean ehPrefixo(Palavra palavra){
		//se a palavra que eu vou comparar for maior que eu, não eh prefixo
		if(palavra.getNumeroDeLetras() > this.letras.size()){
			return false;
		}		
		List<Letra> letrasOutra = palavra.retornaPalavra();
		
		for(int i = 0; i < palavra.getNumeroDeLetras(); i++){
			if(letrasOutra.get(i).toChar() != this.letras.get(i).toChar()){
				return false;
			}
		}
		return true;
		 
	}
	
	public Letra getLetra(int i){
		return this.letras.get(i);
	}
	
	/**
	 * Letters are unselected first because clearing the list drops the only references held here.
	 */
	public void limparPalavra() {
		for (Letra letra : this.letras) {
			letra.setSelecionada(false);
		}
		this.letras.clear();
	}
	
	/**
	 * An undefended letter that is not blue becomes red. Defended letters keep their colour.
	 */
	public void marcarLetras() {
		for(Letra letra: letras){
			if(!letra.isDefendida()){
				if(letra.isAzul()){
					letra.setAzul();
				}
				else{
					letra.setVermelha();
				}
			}
		}
	}
	
	public int getNumeroDeLetras(){
		return this.letras.size();
	}
	
	public List<Letra> retornaPalavra(){
		return letras;
	}
	
	/**
	 * Only position and character are passed to the new letters.
	 */
	public Palavra clone() {
		Palavra palavra = new Palavra();
		for(Letra letra: this.letras) {
			Letra l = new Letra(letra.getPosX(), letra.getPosY(), letra.toChar());
			palavra.concatenarLetra(l);
		}
		return palavra;
	}

	public String toString(){
		String pal = new String();
		for(Letra letra: letras){
			pal = pal + letra.toChar();
		}
		return pal;
	}
	
}
