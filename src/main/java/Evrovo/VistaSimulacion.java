/*
 * Swing panel that starts the simulation of the current meeting and, when it finds no solution,
 * offers two ways to retry. The user can change the destination town or run a sub-meeting toward
 * an alternative town. The simulate button checks with the controller that a meeting exists and
 * has not yet been run, runs it, then shows either a picture or the no-solution panel depending on
 * haySolucion. Both retry forms accept a town number only if it parses as an int from 0 to the
 * controller's town count minus one. The lower area stacks its panels with OverlayLayout, so
 * setVisible calls decide what is seen.
 */
package Evrovo;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.OverlayLayout;

public class VistaSimulacion extends JPanel {

    // El controlador de la capa correspondiente
    private CtrlEvrovo cPres;

    // Constructor que ejecuta el método initComponents()
    public VistaSimulacion() {
        // Builds the widgets only; cPres stays null and the overlay panels keep their default
        // visibility.
        initComponents();
    }

    // Constructor alternativo. Recive una referencia al controlador de presentación
    public VistaSimulacion(CtrlEvrovo cpres) {
        cPres = cpres;
        initComponents();
        // Starts with the picture showing and the no-solution options hidden, the same state the
        // other handlers return to.
        fotoPanel.setVisible(true);
        noSolucionPanel.setVisible(false);
    }

    // Crea los componentes de la vista y los coloca en el panel
    private void initComponents() {

        simularPanel = new JPanel();
        simularButton = new JButton();
        resultLabel = new JLabel();
        displayPanel = new JPanel();
        noSolucionPanel = new JPanel();
        explicacionNoResult = new JLabel();
        queQuiereLabel = new JLabel();
        cambiarDest = new JButton();
        subreunion = new JButton();
        ocultarNoResult = new JButton();
        optionNoSolutionPanel = new JPanel();
        newDestPanel = new JPanel();
        newDestLabel = new JLabel();
        newDestField = new JTextField();
        newDest = new JButton();
        newSubreunionPanel = new JPanel();
        newSubreunion = new JButton();
        newDestSubreunionField = new JTextField();
        newDestSubreunion = new JLabel();
        jLabel1 = new JLabel();
        fotoPanel = new JPanel();
        fotoLabel = new JLabel();

        setLayout(new BorderLayout());

        simularButton.setText("¡Hacer la simulación!");
        simularButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                simularButtonActionPerformed(evt);
            }
        });

        // The simulate button and the status label share the top strip; the label's placeholder
        // text is replaced after each simulation or retry.
        simularPanel.add(simularButton);

        resultLabel.setText("result");

        simularPanel.add(resultLabel);

        add(simularPanel, BorderLayout.PAGE_START);

        // OverlayLayout stacks noSolucionPanel and fotoPanel in the same spot, so their visibility
        // flags decide which one the user sees.
        displayPanel.setLayout(new OverlayLayout(displayPanel));

        explicacionNoResult.setText("                La simulación no ha obtendio una ruta para cada agente. Hay algunos que no pueden llegar al pueblo de destino");

        queQuiereLabel.setText("¿Qué desea hacer?");

        cambiarDest.setText("Cambiar la ciudad de destino");
        cambiarDest.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cambiarDestActionPerformed(evt);
            }
        });

        subreunion.setText("Hacer una subreunión");
        subreunion.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                subreunionActionPerformed(evt);
            }
        });

        ocultarNoResult.setText("Nada");
        ocultarNoResult.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ocultarNoResultActionPerformed(evt);
            }
        });

        // The destination form and the sub-meeting form are stacked in one spot too; cambiarDest
        // and subreunion each show one form and hide the other.
        optionNoSolutionPanel.setLayout(new OverlayLayout(optionNoSolutionPanel));

        newDestLabel.setText("Nuevo destino:");

        // Pressing Enter in this field reaches an empty handler; only the newDest button applies
        // the typed value.
        newDestField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                newDestFieldActionPerformed(evt);
            }
        });

        newDest.setText("Actualizar destino");
        newDest.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                newDestActionPerformed(evt);
            }
        });

        // Fixed gaps of 368 and 315 pixels place the label and the 203-pixel field and button
        // inside the 847-pixel option area.
        GroupLayout newDestPanelLayout = new GroupLayout(newDestPanel);
        newDestPanel.setLayout(newDestPanelLayout);
        newDestPanelLayout.setHorizontalGroup(
                newDestPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(newDestPanelLayout.createSequentialGroup()
                                .addGroup(newDestPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(newDestPanelLayout.createSequentialGroup()
                                                .addGap(368, 368, 368)
                                                .addComponent(newDestLabel))
                                        .addGroup(newDestPanelLayout.createSequentialGroup()
                                                .addGap(315, 315, 315)
                                                .addGroup(newDestPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(newDest, GroupLayout.PREFERRED_SIZE, 203, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(newDestField, GroupLayout.PREFERRED_SIZE, 203, GroupLayout.PREFERRED_SIZE))))
                                .addContainerGap(329, Short.MAX_VALUE)));
        newDestPanelLayout.setVerticalGroup(
                newDestPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(newDestPanelLayout.createSequentialGroup()
                                .addGap(115, 115, 115)
                                .addComponent(newDestLabel, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(newDestField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(newDest)
                                .addContainerGap(44, Short.MAX_VALUE)));

        optionNoSolutionPanel.add(newDestPanel);

        // The caption matches the destination button's, but this button runs
        // newSubreunionActionPerformed and so starts a sub-meeting.
        newSubreunion.setText("Actualizar destino");
        newSubreunion.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                newSubreunionActionPerformed(evt);
            }
        });

        // As with the destination field, Enter here reaches an empty handler; the button does the
        // work.
        newDestSubreunionField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                newDestSubreunionFieldActionPerformed(evt);
            }
        });

        newDestSubreunion.setText("Destino alternativo para la subreunión:");

        jLabel1.setText("Los agentes que no hayan podido llegar al destino principal intentaran llegar a este.");

        // Same placement as the destination form, with an extra explanatory label 18 pixels below
        // the button.
        GroupLayout newSubreunionPanelLayout = new GroupLayout(newSubreunionPanel);
        newSubreunionPanel.setLayout(newSubreunionPanelLayout);
        newSubreunionPanelLayout.setHorizontalGroup(
                newSubreunionPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(newSubreunionPanelLayout.createSequentialGroup()
                                .addGroup(newSubreunionPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(newSubreunionPanelLayout.createSequentialGroup()
                                                .addGap(315, 315, 315)
                                                .addGroup(newSubreunionPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(newSubreunion, GroupLayout.PREFERRED_SIZE, 203, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(newDestSubreunionField, GroupLayout.PREFERRED_SIZE, 203, GroupLayout.PREFERRED_SIZE)))
                                        .addGroup(newSubreunionPanelLayout.createSequentialGroup()
                                                .addGap(297, 297, 297)
                                                .addComponent(newDestSubreunion))
                                        .addGroup(newSubreunionPanelLayout.createSequentialGroup()
                                                .addGap(152, 152, 152)
                                                .addComponent(jLabel1)))
                                .addContainerGap(168, Short.MAX_VALUE)));
        newSubreunionPanelLayout.setVerticalGroup(
                newSubreunionPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(newSubreunionPanelLayout.createSequentialGroup()
                                .addGap(115, 115, 115)
                                .addComponent(newDestSubreunion, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(newDestSubreunionField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(newSubreunion)
                                .addGap(18, 18, 18)
                                .addComponent(jLabel1)
                                .addContainerGap(10, Short.MAX_VALUE)));

        optionNoSolutionPanel.add(newSubreunionPanel);

        // The three 209-pixel buttons form a row with flexible gaps on both sides. The explanation
        // and question labels sit above that row, and the 847-by-256 option area sits below it.
        GroupLayout noSolucionPanelLayout = new GroupLayout(noSolucionPanel);
        noSolucionPanel.setLayout(noSolucionPanelLayout);
        noSolucionPanelLayout.setHorizontalGroup(
                noSolucionPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(noSolucionPanelLayout.createSequentialGroup()
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(cambiarDest, GroupLayout.PREFERRED_SIZE, 209, GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addComponent(subreunion, GroupLayout.PREFERRED_SIZE, 209, GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addComponent(ocultarNoResult, GroupLayout.PREFERRED_SIZE, 209, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGroup(noSolucionPanelLayout.createSequentialGroup()
                                .addGap(98, 98, 98)
                                .addComponent(explicacionNoResult)
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGroup(noSolucionPanelLayout.createSequentialGroup()
                                .addGap(436, 436, 436)
                                .addComponent(queQuiereLabel)
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGroup(noSolucionPanelLayout.createSequentialGroup()
                                .addGap(65, 65, 65)
                                .addComponent(optionNoSolutionPanel, GroupLayout.PREFERRED_SIZE, 847, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(74, Short.MAX_VALUE)));
        noSolucionPanelLayout.setVerticalGroup(
                noSolucionPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(noSolucionPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(explicacionNoResult)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(queQuiereLabel)
                                .addGap(18, 18, 18)
                                .addGroup(noSolucionPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(cambiarDest)
                                        .addComponent(subreunion)
                                        .addComponent(ocultarNoResult))
                                .addGap(18, 18, 18)
                                .addComponent(optionNoSolutionPanel, GroupLayout.PREFERRED_SIZE, 256, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(167, Short.MAX_VALUE)));

        displayPanel.add(noSolucionPanel);

        // The icon is built from the URL that getResource returns for this classpath path, so the
        // image must be packaged under /Evrovo/resources.
        fotoLabel.setIcon(new ImageIcon(getClass().getResource("/Evrovo/resources/World-War-Two-Soldiers-Training.jpg")));

        fotoPanel.add(fotoLabel);

        // Added after noSolucionPanel into the same overlay; the handlers keep exactly one of the
        // two visible.
        displayPanel.add(fotoPanel);

        // The whole overlay sits at the bottom of the view, below the simulate strip.
        add(displayPanel, BorderLayout.PAGE_END);
    }

    private void simularButtonActionPerformed(ActionEvent evt) {
        // Ejecuta el metodo "cPres.cHacerReunion()" para hacer la simulación
        boolean hayReunion = cPres.hayReunion();
        // A meeting must exist and must not already have been simulated. Each failed check shows
        // its own dialog and runs nothing.
        if (hayReunion) {
            if (!cPres.getReunionHecha()) {
                // Runs the simulation first; haySolucion is read only afterwards to choose which
                // panel to show.
                cPres.cHacerReunion();
                boolean haySol = cPres.haySolucion();
                if (haySol) {
                    resultLabel.setText("Simulación hecha. Ya puedes consultar los resultados");
                    noSolucionPanel.setVisible(false);
                    fotoPanel.setVisible(true);
                    // resetMapa is called only on the success path; the no-solution branch skips
                    // it.
                    cPres.resetMapa();
                } else {
                    resultLabel.setText("Simulación hecha. Sin solución");
                    // Shows the three choices but keeps both forms hidden until the user presses
                    // cambiarDest or subreunion.
                    fotoPanel.setVisible(false);
                    noSolucionPanel.setVisible(true);
                    optionNoSolutionPanel.setVisible(false);
                }
            } else {
                JOptionPane.showMessageDialog(null, "La reunión ya se ha simulado con estos parametros");
            }
        } else {
            JOptionPane.showMessageDialog(null, "No puedes hacer una simulación si no hay una reunión definida");
        }
    }

    private void subreunionActionPerformed(ActionEvent evt) {
        // Hace visible la opción de crear una subreunión
        optionNoSolutionPanel.setVisible(true);
        newDestPanel.setVisible(false);
        newSubreunionPanel.setVisible(true);
    }

    private void ocultarNoResultActionPerformed(ActionEvent evt) {
        // Oculta el panel con la opciones a hacer cuando no hay ruta válida para todos los agentes
        noSolucionPanel.setVisible(false);
        fotoPanel.setVisible(true);
    }

    private void cambiarDestActionPerformed(ActionEvent evt) {
        // Hace visible la opción de cambiar el pueblo de destino
        optionNoSolutionPanel.setVisible(true);
        newSubreunionPanel.setVisible(false);
        newDestPanel.setVisible(true);
    }

    private void newDestFieldActionPerformed(ActionEvent evt) {
    }

    private void newDestActionPerformed(ActionEvent evt) {
        // Uitiliza el metodo "cPres.cambiarDestinoReunion()" para modificar el pueblo de destino
        int numPueblos = cPres.getNumPueblos();
        boolean destValido = isNumeric(newDestField.getText()) && Integer.parseInt(newDestField.getText()) >= 0 && Integer.parseInt(newDestField.getText()) < numPueblos;
        if (destValido) {
            // The controller receives the raw text, not the parsed int. The view then returns to
            // the picture and clears the status, leaving the user to press simulate again.
            cPres.cambiarDestinoReunion(newDestField.getText());
            noSolucionPanel.setVisible(false);
            fotoPanel.setVisible(true);
            resultLabel.setText("");
            JOptionPane.showMessageDialog(null, "Destino cambiado, ya puedes volver a hacer la simulación");
        } else {
            JOptionPane.showMessageDialog(null, "Por favor, introduce un pueblo de destino válido");
        }
    }

    private void newSubreunionActionPerformed(ActionEvent evt) {
        // Utiliza el metodo "cPres.cHacerSubreunion()" para crear una subreunion
        String puebloDestino = newDestSubreunionField.getText();
        // Same rule as for a new destination: an integer from 0 to the town count minus one,
        // checked before anything reaches the controller.
        int numPueblos = cPres.getNumPueblos();
        boolean destValido = isNumeric(puebloDestino) && Integer.parseInt(puebloDestino) >= 0 && Integer.parseInt(puebloDestino) < numPueblos;
        if (destValido) {
            // The sub-meeting runs inside the controller; haySolucion is queried right after it to
            // report the outcome.
            cPres.cHacerSubreunion(puebloDestino);
            boolean haySol = cPres.haySolucion();
            if (haySol) {
                noSolucionPanel.setVisible(false);
                fotoPanel.setVisible(true);
                resultLabel.setText("Simulación hecha. Ya puedes consultar los resultados");
                // As after a normal successful simulation, resetMapa follows only when a solution
                // was found.
                cPres.resetMapa();
            } else {
                resultLabel.setText("Sigue sin haber solución. Lo sentimos Smiley");
                // Even without a solution the options are hidden and the picture returns; only the
                // status label reports that the retry failed.
                noSolucionPanel.setVisible(false);
                fotoPanel.setVisible(true);
            }

        } else {
            JOptionPane.showMessageDialog(null, "Por favor, introduce un pueblo de destino válido");
        }

    }

    private void newDestSubreunionFieldActionPerformed(ActionEvent evt) {
    }

    // Metodo para comprobar si un numero por introducido por teclado es un entero válido o no
    private boolean isNumeric(String str) {
        try {
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    // Oculta el panel sin solución y borra el mensaje del resultado
    void esconderNoSolucionPanel() {
        // Package-private, so other classes in Evrovo can return this view to its resting state.
        // Showing the picture matters because the overlay displays whichever panel is visible.
        noSolucionPanel.setVisible(false);
        fotoPanel.setVisible(true);
        resultLabel.setText("");
    }

    // Componentes de la vista
    private JButton cambiarDest;
    private JPanel displayPanel;
    private JLabel explicacionNoResult;
    private JLabel fotoLabel;
    private JPanel fotoPanel;
    private JLabel jLabel1;
    private JButton newDest;
    private JTextField newDestField;
    private JLabel newDestLabel;
    private JPanel newDestPanel;
    private JLabel newDestSubreunion;
    private JTextField newDestSubreunionField;
    private JButton newSubreunion;
    private JPanel newSubreunionPanel;
    /**
     * Hidden by the controller-taking constructor and by every handler except the no-solution
     * branch of the simulate button, which is the only place it is shown.
     */
    private JPanel noSolucionPanel;
    private JButton ocultarNoResult;
    /**
     * Hidden each time the no-solution panel is shown, until cambiarDest or subreunion reveals one
     * of its two forms.
     */
    private JPanel optionNoSolutionPanel;
    private JLabel queQuiereLabel;
    /**
     * Starts with placeholder text and then reports the last simulation outcome; a destination
     * change or esconderNoSolucionPanel clears it.
     */
    private JLabel resultLabel;
    private JButton simularButton;
    private JPanel simularPanel;
    private JButton subreunion;
}
