/*
 * Stand-in for the NetGames server (served by no registry): keeps the connected players and
 * their names, pairs the player who asks for a match with a free one (positions 1 and 2),
 * relays each move to the other player of the match, and frees a player when it says its
 * match is over or disconnects.
 */
package br.ufsc.inf.leobr.servidor;

import br.ufsc.inf.leobr.cliente.Proxy;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public class Servidor {

    private static class Jogador {
        String nome;
        ObjectOutputStream saida;
        Jogador adversario;
    }

    private static final List<Jogador> jogadores = new ArrayList<>();

    /** Abre a porta e atende os jogadores numa thread própria. */
    public static void main(String[] args) throws IOException {
        ServerSocket servidor = new ServerSocket(Proxy.PORTA);
        new Thread(() -> {
            try {
                while (true) {
                    Socket socket = servidor.accept();
                    new Thread(() -> atender(socket)).start();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
        System.out.println("Servidor NetGames na porta " + Proxy.PORTA);
    }

    private static void atender(Socket socket) {
        Jogador jogador = new Jogador();
        try {
            jogador.saida = new ObjectOutputStream(socket.getOutputStream());
            jogador.saida.flush();
            ObjectInputStream entrada = new ObjectInputStream(socket.getInputStream());
            jogador.nome = (String) entrada.readObject();
            synchronized (jogadores) {
                jogadores.add(jogador);
            }
            while (true) {
                Object mensagem = entrada.readObject();
                synchronized (jogadores) {
                    if ("INICIAR".equals(mensagem)) {
                        iniciar(jogador);
                    } else if ("FINALIZAR".equals(mensagem)) {
                        jogador.adversario = null;
                    } else if (jogador.adversario != null) {
                        enviar(jogador.adversario, mensagem);
                    }
                }
            }
        } catch (IOException | ClassNotFoundException e) {
            // jogador desconectou
        }
        synchronized (jogadores) {
            jogadores.remove(jogador);
        }
    }

    private static void iniciar(Jogador jogador) {
        for (Jogador outro : jogadores) {
            if (outro != jogador && outro.adversario == null) {
                jogador.adversario = outro;
                outro.adversario = jogador;
                enviar(jogador, new Object[] {1, outro.nome});
                enviar(outro, new Object[] {2, jogador.nome});
                return;
            }
        }
        enviar(jogador, "Não há outro jogador livre conectado para iniciar a partida.");
    }

    private static void enviar(Jogador jogador, Object mensagem) {
        try {
            jogador.saida.writeObject(mensagem);
            jogador.saida.flush();
        } catch (IOException e) {
            // o outro jogador desconectou
        }
    }
}
