/*
 * Stand-in for the NetGames framework's Proxy (served by no registry): one TCP connection
 * to the NetGames server stand-in (br.ufsc.inf.leobr.servidor.Servidor), at a fixed port.
 * Each move is serialized when sent, so it arrives as it was then.
 */
package br.ufsc.inf.leobr.cliente;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;
import java.net.Socket;

public class Proxy {

    public static final int PORTA = 7654;

    private final OuvidorProxy ouvidor;
    private Socket socket;
    private ObjectOutputStream saida;

    public Proxy(OuvidorProxy ouvidor) {
        this.ouvidor = ouvidor;
    }

    public void conectar(String servidor, String nome) throws IOException {
        socket = new Socket(servidor, PORTA);
        saida = new ObjectOutputStream(socket.getOutputStream());
        enviar(nome);
        ObjectInputStream entrada = new ObjectInputStream(socket.getInputStream());
        Thread ouvinte = new Thread(() -> ouvir(entrada));
        ouvinte.setDaemon(true);
        ouvinte.start();
    }

    public void desconectar() {
        try {
            socket.close();
        } catch (IOException e) {
        }
    }

    public void iniciarPartida() {
        enviar("INICIAR");
    }

    public void finalizarPartida() {
        enviar("FINALIZAR");
    }

    public void enviaJogada(Jogada jogada) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream objeto = new ObjectOutputStream(bytes)) {
            objeto.writeObject(jogada);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        enviar(bytes.toByteArray());
    }

    private synchronized void enviar(Object mensagem) {
        try {
            saida.writeObject(mensagem);
            saida.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void ouvir(ObjectInputStream entrada) {
        try {
            while (true) {
                Object mensagem = entrada.readObject();
                if (mensagem instanceof byte[]) {
                    ObjectInputStream jogada = new ObjectInputStream(new ByteArrayInputStream((byte[]) mensagem));
                    ouvidor.receberJogada((Jogada) jogada.readObject());
                } else if (mensagem instanceof Object[]) {
                    Object[] inicio = (Object[]) mensagem;
                    ouvidor.iniciarNovaPartida((Integer) inicio[0], (String) inicio[1]);
                } else {
                    ouvidor.tratarPartidaNaoIniciada((String) mensagem);
                }
            }
        } catch (IOException | ClassNotFoundException e) {
            // conexão fechada
        }
    }
}
