/*
 * Stores words as strings in insertion order, accepting either a Palavra through its toString or a
 * plain string. Lookups compare that string form exactly.
 */
package src;

import java.util.ArrayList;
import java.util.List;

public class BancoDePalavras{
	
	private List<String> palavras;
	
	public BancoDePalavras(){
		palavras = new ArrayList<String>();		
	}
	
	public void adicionaPalavra(Palavra palavra){
		palavras.add(palavra.toString());
	}

	public void adicionaPalavra(String palavra) {
		palavras.add(palavra);
	}

        public boolean contem(Palavra palavra){
            if (palavras.contains(palavra.toString())) {
                return true;
            }
            return false;
        }
    
	/**
	 * Returns the same result as contem for the same word.
	 */
	public boolean contemOuPrefixo(Palavra palavra){
            if(contem(palavra)){
                return true;
            }
        return false;

	}

	/**
	 * Returns the stored list itself, so changes made by callers affect the bank.
	 */
	public List<String> getPalavras(){
		return palavras;
	}
}
