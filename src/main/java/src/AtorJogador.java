/*
 * Runs the Swing client of a two-player game on a 5x5 letter board: it builds the window, turns
 * clicks and menu choices into moves, and applies the moves that arrive from the other player.
 * Local moves may check the turn with AtorRede, then update the Partida, send the move with
 * enviarJogada, call verificaFimDeJogo and redraw. Received moves go through the same Partida
 * methods with the flag false, followed by the same end check and redraw. The fields partida,
 * palavraAtual and conectado are the shared state that atualizaInterfaceGrafica reads to enable
 * menu items, set the title and paint the buttons. constroiInterfaceGrafica must run before any
 * redraw, because the redraw uses the widgets it creates.
 */
package src;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Faz o controle e deve ser iniciada para iniciar o jogo O
 * principal metodo na classe é o constroiInterfaceGrafica()
 * que monta o visual da aplicação e faz as conexões das
 * classes paineis para criar a interface final.
 *
 */
public class AtorJogador {

    /**
     * Null while no match is running. It is set in iniciarPartida(boolean) and set back to null by
     * verificaFimDeJogo once a match ends.
     */
    private Partida partida;

    /**
     * Word being built from clicked letters. The same object is kept across turns and emptied
     * after a send or by the Limpar button.
     */
    private Palavra palavraAtual = new Palavra();

    /**
     * Holds whatever AtorRede.conectar or desconectar last returned, and decides which connection
     * menu item is enabled.
     */
    private boolean conectado = false;
    private AtorRede atorRede;
    private String euNome;
    /**
     * Filled from the network when a match starts, and shown only in the title.
     */
    private String eleNome;

    // Construção da interface gráfica
    private JFrame frame;
    private JButton enviarButton;
    private JButton limparButton;
    /**
     * The grid size matches the 5x5 board in Matriz. Each BotaoLetra keeps its own row and column,
     * so every button uses the same kind of listener.
     */
    private JButton letrasButton[][] = new JButton[5][5];
    private JMenuBar barraMenu;
    private JMenu menu;
    private JMenuItem verRegrasMenuItem;
    private JMenuItem verPalavrasJaJogadasMenuItem;
    private JMenuItem conectarMenuItem;
    private JMenuItem desconectarMenuItem;
    private JMenuItem iniciarMenuItem;
    private JMenuItem passarVezMenuItem;
    private JMenuItem desistirMenuItem;
    private JTextField palavraAtualTextField;

    /**
     * Hidden whenever partida is null, so the board and buttons only appear during a match.
     */
    JPanel painelPrincipal;

    // fonte para a palavra jogada e para as letras da matriz
    Font palavraAtualFont = new Font("Comic Sans MS", Font.BOLD, 32);
    Font letraButtonFont = new Font("Comic Sans MS", Font.BOLD, 20);

    /**
     * The interface must be built first: atualizaInterfaceGrafica reads the menu items and text
     * field, which are null until constroiInterfaceGrafica creates them.
     */
    public static void main(String[] args) {
        AtorJogador atorJogador = new AtorJogador();
        atorJogador.constroiInterfaceGrafica();
        atorJogador.atualizaInterfaceGrafica();
    }

    public AtorJogador() {
        // Hands itself to the network actor, so AtorRede can reach this object.
        atorRede = new AtorRede(this);
    }

    /**
     * Método usado para atualizar a visão, as dicas estão nas formulações
     * dos if´s. As letras são pintadas de azul ou vermelho considerando
     * se esta ou não defendida.
     */
    public void atualizaInterfaceGrafica() {

        palavraAtualTextField.setText(palavraAtual.toString());

        conectarMenuItem.setEnabled(!conectado);
        desconectarMenuItem.setEnabled(conectado);
        // Iniciar is enabled only while connected and with no match running.
        iniciarMenuItem.setEnabled(conectado && partida == null); // poderia ser só conectado se indicarmos a existência de partida antes
        verPalavrasJaJogadasMenuItem.setEnabled(partida != null);
        passarVezMenuItem.setEnabled(partida != null);
        // Desistir is offered only while a match exists and has no end result yet.
        desistirMenuItem.setEnabled(partida != null && partida.getAcabou() == null);

        painelPrincipal.setVisible(partida != null);

        //Muda o título do frame em função do conectado/partida
        if (!conectado)
            frame.setTitle("Olá " + euNome + "! Para se conectar clique em \"Opções > Conectar\"");
        else if (partida != null) {
            // A match whose getAcabou is set gets a farewell title. Otherwise the title shows the
            // score as blue count for the local player and red count for the opponent. For
            // example, with 3 blue and 5 red letters it reads "<euNome>(3) x <eleNome>(5)".
            if (partida.getAcabou() != null)
                frame.setTitle("Obrigado por jogar " + euNome + "!");
            else
                frame.setTitle(euNome + "("+partida.getMatriz().getAzuis()+") x " + eleNome + "("+partida.getMatriz().getVermelhas()+")");
        } else
            frame.setTitle("Para iniciar uma partida clique em \"Opções > Iniciar\"");

        /**
         * Atualizando a matriz gráfica de botões de acordo com o jogo atual.(com as devidas cores)
         */
        if (partida != null && partida.getAcabou() == null) {
            // Buttons are repainted only during an unfinished match. Otherwise they keep their
            // last look, and the panel holding them is hidden if partida is null.
            Matriz matriz = partida.getMatriz();

            for (int i = 0; i < 5; i++)
                for (int j = 0; j < 5; j++) {
                    JButton button = letrasButton[i][j];
                    if (partida != null) {
                        //Essa parte é uma lei de afetação para colorir os botões.
                        Letra letra = matriz.getLetra(i, j);
                        button.setText("" + letra.toChar());
                        // Blue and red letters get white text. Defended letters use the darker
                        // shade (value 127 instead of 255). Uncoloured letters are black on white.
                        // A letter already picked into the current word has its button hidden, so
                        // it cannot be clicked twice in one word.
                        if (letra.isAzul()) {
                            button.setForeground(new Color(255, 255, 255));
                            if (letra.isDefendida())
                                button.setBackground(new Color(0, 0, 127));
                            else
                                button.setBackground(new Color(0, 0, 255));
                        } else if (letra.isVermelha()) {
                            button.setForeground(new Color(255, 255, 255));
                            if (letra.isDefendida())
                                button.setBackground(new Color(127, 0, 0));
                            else
                                button.setBackground(new Color(255, 0, 0));
                        } else {
                            button.setForeground(new Color(0, 0, 0));
                            button.setBackground(new Color(255, 255, 255));
                        }
                        // esconde a letra que já foi selecionada para a palavra atual.
                        button.setVisible(!letra.isSelecionada());
                    } else {
                        button.setText("*");
                    }
                }
        }

    }


    /**
     * Marks the cell as selected, appends it to palavraAtual and redraws, which hides its button.
     * No turn check happens here; the turn is checked when the word is sent.
     */
    public void clicouLetra(int i, int j) {
        Letra letra = partida.getMatriz().getLetra(i, j);
        letra.setSelecionada(true);
        palavraAtual.concatenarLetra(letra);
        atualizaInterfaceGrafica();
    }

    protected void conectar() {
        // conectado takes the result of AtorRede.conectar with the chosen name and the local host.
        conectado = atorRede.conectar(euNome, "localhost");
        atualizaInterfaceGrafica();
    }

    /**
     * Builds the menu, the word field, the 5x5 button grid and the Limpar/Enviar bar, then wires
     * each control to its handler method.
     */
    public void constroiInterfaceGrafica() {
        frame = new JFrame("Letterpress");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        // Cancelling this dialog leaves euNome null, and that value is used as-is in titles and
        // when connecting.
        euNome = JOptionPane.showInputDialog(frame, "Escolha um nome:");

        // Construindo o menu-------------------------------------------
        barraMenu = new JMenuBar();
        menu = new JMenu("Opcoes");
        conectarMenuItem = new JMenuItem("Conectar");
        desconectarMenuItem = new JMenuItem("Desconectar");
        iniciarMenuItem = new JMenuItem("Iniciar");
        passarVezMenuItem = new JMenuItem("Passar a vez");
        desistirMenuItem = new JMenuItem("Desistir");
        verRegrasMenuItem = new JMenuItem("Ver regras");
        verPalavrasJaJogadasMenuItem = new JMenuItem("Palavras já jogadas");
        barraMenu.add(this.menu);
        menu.add(conectarMenuItem);
        menu.add(desconectarMenuItem);
        menu.addSeparator();
        menu.add(iniciarMenuItem);
        menu.add(passarVezMenuItem);
        menu.add(desistirMenuItem);
        menu.addSeparator();
        menu.add(verRegrasMenuItem);
        menu.add(verPalavrasJaJogadasMenuItem);
        frame.setJMenuBar(barraMenu);

        // Construindo o painel principal-------------------------------
        painelPrincipal = new JPanel();
        painelPrincipal.setLayout(new BorderLayout());
        palavraAtualTextField = new JTextField("");
        // The field is disabled so the word can only change through letter clicks. The disabled
        // text colour is set to black so it still reads clearly.
        palavraAtualTextField.setEnabled(false);
        palavraAtualTextField.setHorizontalAlignment(JTextField.CENTER);
        palavraAtualTextField.setFont(palavraAtualFont);
        palavraAtualTextField.setDisabledTextColor(new Color(0, 0, 0));
        palavraAtualTextField.setBackground(new Color(255, 255, 255));
        painelPrincipal.add(palavraAtualTextField, BorderLayout.NORTH);

        // Construindo o painel central--------------------------------
        JPanel painelMatriz = new JPanel();
        painelMatriz.setLayout(new GridLayout(5, 5));
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 5; j++) {
                // Each button is created with its row and column, which the listener below reads
                // back to call clicouLetra.
                letrasButton[i][j] = new BotaoLetra(i, j);
                letrasButton[i][j].setFont(letraButtonFont);
                painelMatriz.add(letrasButton[i][j]);
                letrasButton[i][j].addActionListener(new ActionListener() {

                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // The cast holds because only BotaoLetra buttons register this listener.
                        BotaoLetra b = (BotaoLetra) e.getSource();
                        clicouLetra(b.getI(), b.getJ());

                    }
                });
            }
        }
        painelPrincipal.add(painelMatriz, BorderLayout.CENTER);

        // Construindo o painel inferior-------------------------------
        JPanel painelAcoes = new JPanel();
        limparButton = new JButton("Limpar");
        enviarButton = new JButton("Enviar");
        painelAcoes.setLayout(new FlowLayout());
        painelAcoes.add(limparButton);
        painelAcoes.add(enviarButton);
        painelPrincipal.add(painelAcoes, BorderLayout.SOUTH);

        // Colocando o painel principal no frame principal
        frame.setContentPane(painelPrincipal);

        // Adicionando tratadores de ações
        conectarMenuItem.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                conectar();
            }

        });
        desconectarMenuItem.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                desconectar();
            }

        });
        iniciarMenuItem.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                iniciarPartida();
            }

        });
        passarVezMenuItem.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                passarVez();
            }

        });
        desistirMenuItem.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                desistir();
            }

        });
        verRegrasMenuItem.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                verRegras();
            }

        });
        verPalavrasJaJogadasMenuItem.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                verPalavrasJaJogadas();
            }

        });

        enviarButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                enviarPalavra();
            }
        });
        limparButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                limparPalavra();
            }
        });

        // Configurações finais e exibição da janela
        frame.getContentPane().setPreferredSize(new Dimension(600, 600));
        frame.setVisible(true);
        frame.setResizable(false);
        // pack sizes the frame around the 600x600 preferred size set on the content pane.
        frame.pack();

    }

    /**
     * Esse método pergunta ao usuario se ele deseja desconectar
     * dando opções para ele no mesmo painel.
     */
    protected void desconectar() {
        // Only an explicit Yes disconnects. No, or closing the dialog, leaves the connection as it
        // is.
        if (JOptionPane.showConfirmDialog(getFrame(), "Tem certeza que quer desconectar(Essa operação não tem volta).", null, JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            conectado = atorRede.desconectar();
            atualizaInterfaceGrafica();
        }
    }

    /**
     * Método para desistir da partida, pedindo confirmação antes.
     */
    protected void desistir() {
        if (JOptionPane.showConfirmDialog(getFrame(), "Tem certeza que quer desistir(Essa operação não tem volta).", null, JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            // The surrender is sent first and then applied locally with true. verificaFimDeJogo
            // then clears partida if the match is reported over.
            atorRede.enviarJogada(new Desistencia());
            partida.tratarDesistencia(new Desistencia(), true);
            verificaFimDeJogo();
            atualizaInterfaceGrafica();
        }
    }
    /**
     * Método para enviar a palavra digitada se for válida e ainda não
     * foi jogada
     */
    protected void enviarPalavra() {
        // Words are refused outside the player's turn, and refused when Partida.validarPalavra
        // rejects them. Either case shows a message and changes nothing.
        if (atorRede.ehMinhaVez()) {
            if (partida.validarPalavra(palavraAtual)) {
                partida.tratarPalavra(palavraAtual, true);
                atorRede.enviarJogada(palavraAtual);
                // The word is cleared only after it has been applied locally and handed to
                // enviarJogada.
                palavraAtual.limparPalavra();
                verificaFimDeJogo();
                atualizaInterfaceGrafica();
            } else {
                JOptionPane.showMessageDialog(getFrame(), "Palavra inválida ou já jogada.");
            }
        } else {
            JOptionPane.showMessageDialog(getFrame(), "Não é sua vez.");
        }
    }
    public JFrame getFrame() {
        return frame;
    }
    public String getNome() {
        return euNome;
    }
    private void iniciarPartida() {
        // Only asks the network to start a match. The Partida itself is created later in
        // iniciarPartida(boolean), so the redraw here still sees no match.
        atorRede.iniciarPartidaRede();
        atualizaInterfaceGrafica();
    }
    /**
     * The player who starts sends the board from the new Partida to the other side. The other
     * player keeps a board until receberMatriz replaces it. Each side calls a different
     * initializer for the valid-word list.
     */
    public void iniciarPartida(boolean comecaJogando) {
        eleNome = atorRede.obterNomeAdversario();
        partida = new Partida();
        if (comecaJogando) {
            atorRede.enviarJogada(partida.getMatriz());
            partida.inicializarPalavrasValidas();
        } else {
            partida.inicializarPalavrasValidas2();
        }
        atualizaInterfaceGrafica();
    }
    protected void limparPalavra() {
        palavraAtual.limparPalavra();
        atualizaInterfaceGrafica();
    }
    protected void passarVez() {
        if (atorRede.ehMinhaVez()) {
            Passe passe = new Passe();
            // The pass is sent before it is applied locally, and the end check runs before the
            // confirmation dialog.
            atorRede.enviarJogada(passe);
            partida.tratarPasse(passe);
            verificaFimDeJogo();
            atualizaInterfaceGrafica();
            JOptionPane.showMessageDialog(getFrame(), "Passou a vez!");
        } else
            JOptionPane.showMessageDialog(getFrame(), "Não é sua vez!");
    }

    /**
     * Applies a surrender from the other side with the flag false, then checks for the end and
     * redraws.
     */
    public void receberDesistencia(Desistencia desistencia) {
        partida.tratarDesistencia(desistencia, false);
        verificaFimDeJogo();
        atualizaInterfaceGrafica();
    }
    /**
     * Does nothing while getAcabou is null. Otherwise it shows the message for the result, drops
     * the match and tells the network it is over. Callers redraw afterwards, so the interface then
     * shows the no-match state.
     */
    public void verificaFimDeJogo() {
        if (partida.getAcabou() != null) {
            switch (partida.getAcabou()) {
                case Eu_Ganhei:
                    JOptionPane.showMessageDialog(frame, "O jogo acabou porque você venceu. Parabéns!");
                    break;
                case Ele_Ganhou:
                    JOptionPane.showMessageDialog(frame, "O jogo acabou porque ele venceu.");
                    break;
                case Eu_Desisti:
                    JOptionPane.showMessageDialog(frame, "O jogo acabou porque você desistiu.");
                    break;
                case Ele_Desistiu:
                    JOptionPane.showMessageDialog(frame, "O jogo acabou porque ele desistiu.");
                    break;
                case Deu_Empate:
                    JOptionPane.showMessageDialog(frame, "O jogo acabou porque deu empate.");
                    break;
                case Os_Dois_Passaram:
                    JOptionPane.showMessageDialog(frame, "O jogo acabou porquê os dois passaram.");
                    break;
            }
            partida = null;
            atorRede.finalizarPartidaRede();
        }
    }
    /**
     * Replaces the board of the current match. Here partida must already exist.
     */
    public void receberMatriz(Matriz matriz) {
        partida.setMatriz(matriz);
        atualizaInterfaceGrafica();
    }
    /**
     * The opponent's word is applied and announced before the end check, so the final message
     * comes after it.
     */
    public void receberPalavra(Palavra palavra) {
        partida.tratarPalavra(palavra, false);
        JOptionPane.showMessageDialog(frame, "O outro jogador jogou " + palavra.toString());
        verificaFimDeJogo();
        atualizaInterfaceGrafica();
    }
    public void receberPasse(Passe passe) {
        partida.tratarPasse(passe);
        verificaFimDeJogo();
        atualizaInterfaceGrafica();
    }
    protected void verPalavrasJaJogadas() {
        // Joins the played words one per line. With an empty list the dialog shows an empty
        // message.
        List<String> palavrasJaJogadas = partida.getPalavrasJaJogadas();
        String palavrasJaJogadasString = "";
        for (String palavraJaJogada : palavrasJaJogadas) {
            palavrasJaJogadasString += palavraJaJogada + "\n";
        }
        JOptionPane.showMessageDialog(getFrame(), palavrasJaJogadasString);
    }
    private void verRegras() {
                // Shows the rules text unchanged. Its line breaks and spacing are kept in the
                // dialog.
                JOptionPane.showMessageDialog(getFrame(), "O básico\r\n"
                + "  ~~~~~~~~\r\n"
                + "\r\n"
                + "  2 Jogadores formam palavras com letras de uma matriz quadrada de ordem 5 em\r\n"
                + "  turnos. Clique em uma letra de qualquer posição da matriz e clique em \"Enviar\"\r\n"
                + "  para colorir essas posições com a sua cor. Cada posição colorida vale 1 ponto.\r\n"
                + "  O vencedor será quem tiver a maior pontuação no final do jogo.\r\n"
                + "\r\n"
                + "  Formação de palavras\r\n"
                + "  ~~~~~~~~~~~~~~~~~~~~\r\n"
                + "\r\n"
                + "  As palavras que satisfazerem as seguintes condições serão aceitas:\r\n"
                + "  ~ possuir mais do que 2 letras.\r\n"
                + "  ~ não ter sido jogada ainda.\r\n"
                + "  ~ não ser parte inicial de\r\n"
                + "  ~ uma palavras já jogada.\r\n"
                + "  ~ não ser um pronome, abreviação ou acrônimo.\r\n"
                + "\r\n"
                + "  Defendendo letras\r\n"
                + "  ~~~~~~~~~~~~~~~~~\r\n"
                + "\r\n"
                + "  Para defender uma letra, um jogador deve ter colorido todas as letras\r\n"
                + "  adjacentes a ela. O outro jogador ainda pode usar a letra, mas não colori-la.\r\n"
                + "  Nota: letras defendidas deixaram de ser defendidas assim que o outro jogador\r\n"
                + "  colorir alguma das letras adjacentes.\r\n"
                + "\r\n"
                + "  Terminando o jogo\r\n" + "  ~~~~~~~~~~~~~~~~~\r\n" + "\r\n"
                + "  O jogo termina quando todas as letras forem coloridas. O jogador com mais\r\n"
                + "  letras vence.");
    }
}
