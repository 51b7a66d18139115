/*
 * Swing panel that shows the outcome of a simulated meeting and lets the user save it or reopen a
 * saved one. mostrarResultados asks the controller whether the meeting has been run and has a
 * solution. If so, it formats the controller's result matrix into the text area and keeps that
 * matrix in a field, so the save button can hand it back to the controller for export. Saved files
 * are named after the meeting plus a trailing R, and the import button accepts only paths ending
 * in that letter. eliminaResultados and borrarTituloReunion hide the save button again.
 */
package Evrovo;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class VistaResultados extends JPanel {

    // El controlador de la capa correspondiente
    private CtrlEvrovo cPres;
    
    /**
     * Matrix last shown by mostrarResultados, and the one the save button exports. The first cell
     * of each row is printed as a heading and the rest are joined with arrows. It is assigned
     * nowhere else, so it stays null until a solution has been displayed.
     */
    private String result[][];

    // Constructor que ejecuta el método initComponents()
    public VistaResultados() {
        // Builds the widgets only; cPres stays null and the save button keeps its default
        // visibility.
        initComponents();
    }

    // Constructor alternativo. Recive una referencia al controlador de presentación
    public VistaResultados(CtrlEvrovo cpres) {
        cPres = cpres;
        initComponents();
        // Hidden until mostrarResultados has a solution to show, so nothing can be exported before
        // a result exists.
        guardarButton.setVisible(false);
    }

    // Crea los componentes de la vista y los coloca en el panel
    private void initComponents() {

        opcionesPanel = new JPanel();
        guardarButton = new JButton();
        importarButton = new JButton();
        displayPanel = new JPanel();
        nombreReunion = new JLabel();
        resultScroll = new JScrollPane();
        resultTextArea = new JTextArea();

        // The button column goes on the left edge and the result display fills the centre.
        setLayout(new BorderLayout());

        guardarButton.setText("Guardar Resultados");
        guardarButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                guardarButtonActionPerformed(evt);
            }
        });

        importarButton.setText("Resultados Guardados");
        importarButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                importarButtonActionPerformed(evt);
            }
        });

        // Both buttons sit in one column, pushed right by a flexible leading gap; the import
        // button is fixed at 166 pixels wide.
        GroupLayout opcionesPanelLayout = new GroupLayout(opcionesPanel);
        opcionesPanel.setLayout(opcionesPanelLayout);
        opcionesPanelLayout.setHorizontalGroup(
                opcionesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(opcionesPanelLayout.createSequentialGroup()
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGroup(opcionesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(guardarButton)
                                        .addComponent(importarButton, GroupLayout.PREFERRED_SIZE, 166, GroupLayout.PREFERRED_SIZE))));
        // There are 83 pixels above the save button and 18 between the two buttons; a stretchable
        // gap of at least 387 below keeps them near the top.
        opcionesPanelLayout.setVerticalGroup(
                opcionesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(opcionesPanelLayout.createSequentialGroup()
                                .addGap(83, 83, 83)
                                .addComponent(guardarButton)
                                .addGap(18, 18, 18)
                                .addComponent(importarButton)
                                .addContainerGap(387, Short.MAX_VALUE)));

        add(opcionesPanel, BorderLayout.LINE_START);

        nombreReunion.setText("Nombre de la reunión");

        resultTextArea.setColumns(20);
        resultTextArea.setRows(5);
        // Keyboard focus cannot reach the area, so the user cannot type into it; its text comes
        // only from setText calls.
        resultTextArea.setFocusable(false);
        resultScroll.setViewportView(resultTextArea);

        GroupLayout displayPanelLayout = new GroupLayout(displayPanel);
        displayPanel.setLayout(displayPanelLayout);
        // The scroll pane takes all spare width from a preferred 826 pixels, with the meeting-name
        // label above it.
        displayPanelLayout.setHorizontalGroup(
                displayPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(displayPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(displayPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(resultScroll, GroupLayout.DEFAULT_SIZE, 826, Short.MAX_VALUE)
                                        .addGroup(displayPanelLayout.createSequentialGroup()
                                                .addComponent(nombreReunion)
                                                .addGap(0, 0, Short.MAX_VALUE)))
                                .addContainerGap()));
        displayPanelLayout.setVerticalGroup(
                displayPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(displayPanelLayout.createSequentialGroup()
                                .addGap(29, 29, 29)
                                .addComponent(nombreReunion)
                                .addGap(18, 18, 18)
                                .addComponent(resultScroll, GroupLayout.DEFAULT_SIZE, 477, Short.MAX_VALUE)
                                .addContainerGap()));

        add(displayPanel, BorderLayout.CENTER);
    }

    private void guardarButtonActionPerformed(ActionEvent evt) {
        // Utilizado para exportar el resultado
        try {
            JFileChooser chooser = new JFileChooser();
            // Only directories can be picked; the file name comes from the meeting name, so the
            // user chooses just the folder.
            chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            chooser.setAcceptAllFileFilterUsed(false);
            if (chooser.showOpenDialog(VistaResultados.this) == JFileChooser.APPROVE_OPTION) {
                String dir = chooser.getSelectedFile().getAbsolutePath();
                // The path is the chosen directory, a slash, the meeting name and an R, so
                // directory /tmp and meeting Cena give /tmp/CenaR. That trailing R is what the
                // import handler checks for.
                cPres.exportarResultados(dir + "/" + cPres.getNombreReunion() + "R", result);
                JOptionPane.showMessageDialog(null, "El resultado se ha exportado correctamente en el fichero " + cPres.getNombreReunion() + "R");
            }
        } catch (IOException ex) {
            // A failed export is logged and told to the user.
            Logger.getLogger(VistaResultados.class.getName()).log(Level.SEVERE, null, ex);
            // The dialog repeats the intended file name so the user can tell which export failed.
            JOptionPane.showMessageDialog(null, "No se ha podido exportar el resultado en el fichero " + cPres.getNombreReunion() + "R");
        }
    }

    private void importarButtonActionPerformed(ActionEvent evt) {
        // Utilizado para importar resultados anteriores
        try {

            // Any file may be chosen here; the name check happens only after selection.
            JFileChooser fileResult = new JFileChooser();
            if (fileResult.showOpenDialog(VistaResultados.this) == JFileChooser.APPROVE_OPTION) {
                File resultF = fileResult.getSelectedFile();
                String pathR = resultF.getAbsolutePath();
                String txt = "";
                
		// Only the last character of the full absolute path is tested. Any path ending in R, such
		// as /tmp/CenaR, is passed to the controller as a saved result.
		final int indiceLetra = pathR.length()-1;
		final char letra = pathR.charAt(indiceLetra);
                
		if (letra == 'R') {
                    // Drops the trailing R to form the dialog title, so /tmp/CenaR is shown under
                    // the title /tmp/Cena.
                    String nombreR = pathR.substring(0, pathR.length()-1);
                    // The controller reads the file back into the same row layout that
                    // mostrarResultados uses. An IOException here skips the dialog entirely.
                    String[][] resultMatrix = cPres.importarMatrizResultados(pathR);
                    // Each row becomes a space, the first cell, a colon, then the remaining cells
                    // separated by arrows, plus a blank line. The first flag stops an arrow from
                    // preceding the first step. Row {A, 1, 2, 3} yields " A: 1 --> 2 --> 3 ", and
                    // a row holding only A yields " A: ".
                    for (int i = 0; i < resultMatrix.length; ++i) {
                        boolean first = true;
                        txt = txt + " ";
                        txt = txt + resultMatrix[i][0];
                        txt = txt + ": ";
                        for (int j = 1; j < resultMatrix[i].length; ++j) {
                            if (!first) txt = txt + "--> ";
                            txt = txt + resultMatrix[i][j];
                            txt = txt + " ";
                            first = false;
                        }
                        txt = txt + "\n\n";
                    }
                    // PLAIN_MESSAGE shows the text without an icon, under the path-minus-R title.
                    JOptionPane.showMessageDialog(null, txt, nombreR, JOptionPane.PLAIN_MESSAGE);
                } else {
                    // Muestra error en caso de que se seleccione el fichero incorrecto
                    JOptionPane.showMessageDialog(null, "El fichero seleccionado no corresponde al resultado de una simulación");
                }
            }
        } catch (IOException ex) {
            // A read failure is only logged; the user gets no dialog.
            Logger.getLogger(VistaResultados.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    // Muestra el resultado grácias al metodo "cPres.consultarResultados()"
    public void mostrarResultados() {
        // Nothing changes unless the controller reports that the meeting was simulated and found a
        // solution; otherwise the label and text area keep what they held.
        boolean reunionHecha = cPres.getReunionHecha();
        if (reunionHecha) {
            boolean haySolucion = cPres.haySolucion();
            if (haySolucion) {
                // Muestra el boton de "Guardar Resultados" si hay resultados que mostrar
                guardarButton.setVisible(true);
                nombreReunion.setText(cPres.getNombreReunion());
                // The leading newline puts the first row one line below the top of the area.
                String txt = "\n";
                String[][] sResult = cPres.consultarResultados();
                // Keeping the matrix here gives the save button something to export.
                result = sResult;
                // The row format is the same as in the import dialog, so a saved result reopens
                // looking as it did here.
                for (int i = 0; i < sResult.length; ++i) {
                    boolean first = true;
                    txt = txt + " ";
                    txt = txt + sResult[i][0];
                    txt = txt + ": ";
                    for (int j = 1; j < sResult[i].length; ++j) {
                        if (!first) txt = txt + "--> ";
                        txt = txt + sResult[i][j];
                        txt = txt + " ";
                        first = false;
                    }
                    txt = txt + "\n\n";
                }
                resultTextArea.setText(txt);
            }
        }
    }

    /**
     * Clears the shown text and hides the save button. The stored matrix and the meeting-name
     * label are left as they are.
     */
    void eliminaResultados() {
        resultTextArea.setText("");
        guardarButton.setVisible(false);
    }

    /**
     * Clears only the meeting-name label and hides the save button; the text area keeps its
     * content.
     */
    void borrarTituloReunion() {
        nombreReunion.setText("");
        guardarButton.setVisible(false);
    }

    // Componentes de la vista
    private JPanel displayPanel;
    /**
     * Shown by mostrarResultados when a solution is displayed. It is hidden by the
     * controller-taking constructor, eliminaResultados and borrarTituloReunion.
     */
    private JButton guardarButton;
    private JButton importarButton;
    private JLabel nombreReunion;
    private JPanel opcionesPanel;
    private JScrollPane resultScroll;
    private JTextArea resultTextArea;
}
