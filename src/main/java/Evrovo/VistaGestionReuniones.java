/*
 * A Swing panel that shows the current meeting's parameters and lets the user enter a new meeting.
 * The top section (reunActualPanel) shows label/value pairs and a button. When the controller
 * reports a loaded map, that button copies the shown values into the form fields and reveals the
 * form (nuevaReunPanel). The form's "¡Hecho!" button validates the input against the controller's
 * town count and passes a six-string array to cPres.altaReunion. It then rereads the stored
 * meeting through mostrarReunion, hides the form and calls cPres.resetResultados. Every action
 * that reads or changes a meeting goes through the shared controller field cPres.
 */
package Evrovo;

import javax.swing.JOptionPane;

public class VistaGestionReuniones extends javax.swing.JPanel {
   
    /**
     * Presentation controller that supplies the map and meeting state, and that receives new
     * meetings. Only the one-argument constructor sets it; the button handlers and mostrarReunion
     * call it directly, so they need a panel built with that constructor.
     */
    private CtrlEvrovo cPres;
    /**
     * Creates new form VistaGestionReuniones
     */
    public VistaGestionReuniones() {
        
        // Builds only the components. cPres stays null, and the form panel stays visible because
        // nothing hides it here.
        initComponents();
        
    }

    /**
     * Creates new form VistaGestionReuniones
     * @param cpres controlador de la capa de presentación
     */
    public VistaGestionReuniones(CtrlEvrovo cpres) {
        // cPres is assigned before the components are built so that it is available before any
        // listener can fire.
        cPres = cpres; initComponents();
        // The form starts hidden, so the user sees only the current-meeting summary and the create
        // button until nuevaReunionActionPerformed reveals the form.
        nuevaReunPanel.setVisible(false);
    }
    
    
    

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Each ButtonGroup keeps at most one radio selected within its own set. Both groups start
        // with nothing selected, which is why doneButtonActionPerformed checks critValido and
        // algValido separately.
        groupCriterio = new javax.swing.ButtonGroup();
        groupAlgoritmo = new javax.swing.ButtonGroup();
        // Summary section whose curr* labels are filled by mostrarReunion and blanked by
        // borrarParamsReunion.
        reunActualPanel = new javax.swing.JPanel();
        nuevaReunion = new javax.swing.JButton();
        labelCurrName = new javax.swing.JLabel();
        labelCurrN = new javax.swing.JLabel();
        labelCurrOrig = new javax.swing.JLabel();
        labelCurrDest = new javax.swing.JLabel();
        labelCurrCrit = new javax.swing.JLabel();
        labelCurrAlg = new javax.swing.JLabel();
        currName = new javax.swing.JLabel();
        currOrig = new javax.swing.JLabel();
        currCrit = new javax.swing.JLabel();
        currN = new javax.swing.JLabel();
        currDest = new javax.swing.JLabel();
        currAlg = new javax.swing.JLabel();
        // Entry form for a new meeting, shown and hidden by the two button handlers.
        nuevaReunPanel = new javax.swing.JPanel();
        labelNewName = new javax.swing.JLabel();
        labelNewOrig = new javax.swing.JLabel();
        labelNewN = new javax.swing.JLabel();
        labelNewDest = new javax.swing.JLabel();
        labelNewCrit = new javax.swing.JLabel();
        labelNewAlg = new javax.swing.JLabel();
        fieldName = new javax.swing.JTextField();
        fieldOrig = new javax.swing.JTextField();
        fieldN = new javax.swing.JTextField();
        fieldDest = new javax.swing.JTextField();
        radioTiempo = new javax.swing.JRadioButton();
        radioKilometros = new javax.swing.JRadioButton();
        radioCosteBillete = new javax.swing.JRadioButton();
        radioFF = new javax.swing.JRadioButton();
        radioEK = new javax.swing.JRadioButton();
        radioFFD = new javax.swing.JRadioButton();
        doneButton = new javax.swing.JButton();

        // BorderLayout places the summary at PAGE_START and the form in CENTER, so hiding the form
        // leaves only the summary visible.
        setLayout(new java.awt.BorderLayout());

        nuevaReunion.setText("Crear una nueva reunión");
        // Pressing the create button runs nuevaReunionActionPerformed, which decides whether to
        // open the form.
        nuevaReunion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                nuevaReunionActionPerformed(evt);
            }
        });

        labelCurrName.setText("Nombre de la reunión:");

        labelCurrN.setText("Número de agentes:");

        labelCurrOrig.setText("Pueblo origen (ID, nombre):");

        labelCurrDest.setText("Pueblo destino (ID, nombre):");

        labelCurrCrit.setText("Criterio de obtención de rutas:");

        labelCurrAlg.setText("Algoritmo:");

        // The summary uses a GroupLayout with two label/value column pairs. The left pair holds
        // name, origin and criterion; the right pair holds destination, algorithm and agent count.
        javax.swing.GroupLayout reunActualPanelLayout = new javax.swing.GroupLayout(reunActualPanel);
        reunActualPanel.setLayout(reunActualPanelLayout);
        // In the horizontal layout, labels are trailing-aligned so their colons line up and values
        // are leading-aligned. The gap between the two pairs (280 up to Short.MAX_VALUE) absorbs
        // extra width. A second sequential group places the create button 354 px from the left
        // edge.
        reunActualPanelLayout.setHorizontalGroup(
            reunActualPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, reunActualPanelLayout.createSequentialGroup()
                .addGap(58, 58, 58)
                .addGroup(reunActualPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(labelCurrOrig)
                    .addComponent(labelCurrName)
                    .addComponent(labelCurrCrit))
                .addGap(18, 18, 18)
                .addGroup(reunActualPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(currName)
                    .addComponent(currOrig)
                    .addComponent(currCrit))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 280, Short.MAX_VALUE)
                .addGroup(reunActualPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(labelCurrDest)
                    .addComponent(labelCurrAlg)
                    .addComponent(labelCurrN))
                .addGap(18, 18, 18)
                .addGroup(reunActualPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(currDest)
                    .addComponent(currN)
                    .addComponent(currAlg))
                .addGap(175, 175, 175))
            .addGroup(reunActualPanelLayout.createSequentialGroup()
                .addGap(354, 354, 354)
                .addComponent(nuevaReunion)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // In the vertical layout, each row is baseline-aligned. Name sits beside agent count,
        // origin beside destination, and criterion beside algorithm. A stretchable gap pushes the
        // create button toward the bottom.
        reunActualPanelLayout.setVerticalGroup(
            reunActualPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, reunActualPanelLayout.createSequentialGroup()
                .addGap(42, 42, 42)
                .addGroup(reunActualPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(labelCurrName)
                    .addComponent(labelCurrN)
                    .addComponent(currName)
                    .addComponent(currN))
                .addGap(18, 18, 18)
                .addGroup(reunActualPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(labelCurrDest)
                    .addComponent(labelCurrOrig)
                    .addComponent(currOrig)
                    .addComponent(currDest))
                .addGap(50, 50, 50)
                .addGroup(reunActualPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(labelCurrCrit)
                    .addComponent(labelCurrAlg)
                    .addComponent(currCrit)
                    .addComponent(currAlg))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 80, Short.MAX_VALUE)
                .addComponent(nuevaReunion)
                .addGap(18, 18, 18))
        );

        // The summary is added at the top of the BorderLayout.
        add(reunActualPanel, java.awt.BorderLayout.PAGE_START);

        labelNewName.setText("Nombre de la reunión:");

        labelNewOrig.setText("ID pueblo origen:");

        labelNewN.setText("Número de agentes:");

        labelNewDest.setText("ID pueblo destino:");

        labelNewCrit.setText("Criterio de obtención de rutas:");

        labelNewAlg.setText("Algoritmo:");

        // Pressing Enter in the name field runs an empty handler, so it has no effect. Input is
        // only read when doneButton is pressed.
        fieldName.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                fieldNameActionPerformed(evt);
            }
        });

        // Pressing Enter in the agent-count field also runs an empty handler.
        fieldN.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                fieldNActionPerformed(evt);
            }
        });

        // The three criterion radios share groupCriterio. Their selection maps to the codes
        // "tiempo", "kilometros" and "costeBillete" in doneButtonActionPerformed.
        groupCriterio.add(radioTiempo);
        radioTiempo.setText("Tiempo");
        radioTiempo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                radioTiempoActionPerformed(evt);
            }
        });

        groupCriterio.add(radioKilometros);
        radioKilometros.setText("Distancia");
        radioKilometros.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                radioKilometrosActionPerformed(evt);
            }
        });

        // radioCosteBillete has no listener. Its state is only read through isSelected when the
        // form is submitted.
        groupCriterio.add(radioCosteBillete);
        radioCosteBillete.setText("Coste del Billete");

        // The three algorithm radios share groupAlgoritmo. Their selection maps to "FF", "EK" or
        // "FFD".
        groupAlgoritmo.add(radioFF);
        radioFF.setText("Ford Fulkerson");

        groupAlgoritmo.add(radioEK);
        radioEK.setText("Edmonds Karp");

        groupAlgoritmo.add(radioFFD);
        radioFFD.setText("Ford Fulkerson + Dijkstra");

        doneButton.setText("¡Hecho!");
        // doneButton runs all validation and, when every check passes, creates the meeting.
        doneButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                doneButtonActionPerformed(evt);
            }
        });

        // The form's GroupLayout places name/origin beside agent count/destination, with the
        // criterion radios and algorithm radios in two columns below.
        javax.swing.GroupLayout nuevaReunPanelLayout = new javax.swing.GroupLayout(nuevaReunPanel);
        nuevaReunPanel.setLayout(nuevaReunPanelLayout);
        // In the horizontal layout, the left field column and the right field column each have a
        // preferred width of 129 that can grow. doneButton shares the last row with radioFFD.
        nuevaReunPanelLayout.setHorizontalGroup(
            nuevaReunPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(nuevaReunPanelLayout.createSequentialGroup()
                .addGap(101, 101, 101)
                .addGroup(nuevaReunPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(nuevaReunPanelLayout.createSequentialGroup()
                        .addGroup(nuevaReunPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(radioCosteBillete)
                            .addComponent(radioKilometros))
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(nuevaReunPanelLayout.createSequentialGroup()
                        .addGroup(nuevaReunPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(labelNewCrit)
                            .addComponent(labelNewOrig)
                            .addComponent(labelNewName))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(nuevaReunPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(fieldOrig, javax.swing.GroupLayout.DEFAULT_SIZE, 129, Short.MAX_VALUE)
                            .addComponent(fieldName))
                        .addGap(76, 76, 76)
                        .addGroup(nuevaReunPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addGroup(javax.swing.GroupLayout.Alignment.LEADING, nuevaReunPanelLayout.createSequentialGroup()
                                .addComponent(radioFFD)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(doneButton)
                                .addGap(29, 29, 29))
                            .addGroup(javax.swing.GroupLayout.Alignment.LEADING, nuevaReunPanelLayout.createSequentialGroup()
                                .addGroup(nuevaReunPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                    .addComponent(labelNewAlg, javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(radioEK, javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(radioFF, javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, nuevaReunPanelLayout.createSequentialGroup()
                                        .addGroup(nuevaReunPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                            .addComponent(labelNewDest)
                                            .addComponent(labelNewN))
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addGroup(nuevaReunPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                            .addComponent(fieldN, javax.swing.GroupLayout.DEFAULT_SIZE, 129, Short.MAX_VALUE)
                                            .addComponent(fieldDest))))
                                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))))
                    .addGroup(nuevaReunPanelLayout.createSequentialGroup()
                        .addComponent(radioTiempo)
                        .addContainerGap(740, Short.MAX_VALUE)))
        );
        // In the vertical layout, rows are baseline-aligned. Each criterion radio pairs with one
        // algorithm radio, and the last row also holds doneButton.
        nuevaReunPanelLayout.setVerticalGroup(
            nuevaReunPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(nuevaReunPanelLayout.createSequentialGroup()
                .addGap(23, 23, 23)
                .addGroup(nuevaReunPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(labelNewName)
                    .addComponent(labelNewN)
                    .addComponent(fieldName, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(fieldN, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(nuevaReunPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(labelNewOrig)
                    .addComponent(labelNewDest)
                    .addComponent(fieldOrig, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(fieldDest, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(45, 45, 45)
                .addGroup(nuevaReunPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(labelNewCrit)
                    .addComponent(labelNewAlg))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(nuevaReunPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(radioTiempo)
                    .addComponent(radioFF))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(nuevaReunPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(radioKilometros)
                    .addComponent(radioEK))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(nuevaReunPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(radioCosteBillete)
                    .addComponent(radioFFD)
                    .addComponent(doneButton))
                .addContainerGap(23, Short.MAX_VALUE))
        );

        // The form takes the CENTER region below the summary.
        add(nuevaReunPanel, java.awt.BorderLayout.CENTER);
    }

    /**
     * Empty handler wired to Enter in fieldName.
     */
    private void fieldNameActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Empty handler for radioTiempo. The selection is read at submit time, not here.
     */
    private void radioTiempoActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Opens the form only when a map is loaded. The text fields are prefilled from the summary
     * labels, so a new meeting starts from the current one's values. If no meeting has been shown
     * yet, or borrarParamsReunion ran, those labels are empty and the fields come out empty. Radio
     * selections are not touched, so earlier choices stay selected.
     */
    private void nuevaReunionActionPerformed(java.awt.event.ActionEvent evt) {
        boolean hayMapa = cPres.hayMapaCargado();
        if (hayMapa) {
            fieldName.setText(currName.getText());
            fieldN.setText(currN.getText());
            fieldOrig.setText(currOrig.getText());
            fieldDest.setText(currDest.getText());
            nuevaReunPanel.setVisible(true);
        }
        else{
            // A null parent centres the dialog on the screen rather than on this panel.
            JOptionPane.showMessageDialog(null, "Antes de crear una reunión tienes que crear un mapa");
        }
    }

    private void doneButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // numPueblos is the exclusive upper bound for town IDs. For example, with 5 towns, IDs "0"
        // to "4" pass and "5" or "-1" fail.
        int numPueblos = cPres.getNumPueblos();
        // isEmpty checks only the length, so a name made only of spaces is accepted.
        boolean nomValido = fieldName.getText() != null && !fieldName.getText().isEmpty();
        // Thanks to short-circuit evaluation, parseInt only runs on text that isNumeric accepted.
        // "0" and "-2" fail the positive check, while "3" and "+3" pass. " 3" fails because
        // parseInt does not trim spaces.
        boolean Nvalido = isNumeric(fieldN.getText()) && Integer.parseInt(fieldN.getText()) > 0;
        // Origin must parse and lie in [0, numPueblos). The same parsing rules as the agent count
        // apply.
        boolean origValido = isNumeric(fieldOrig.getText()) && Integer.parseInt(fieldOrig.getText()) >= 0 && Integer.parseInt(fieldOrig.getText()) < numPueblos;
        // The destination uses the same range rule as the origin.
        boolean destValido = isNumeric(fieldDest.getText()) && Integer.parseInt(fieldDest.getText()) >= 0 && Integer.parseInt(fieldDest.getText()) < numPueblos;
        boolean critValido = radioTiempo.isSelected() || radioKilometros.isSelected() || radioCosteBillete.isSelected();
        boolean algValido = radioFF.isSelected() || radioEK.isSelected() || radioFFD.isSelected();
        // The Ford Fulkerson choice is rejected before any field is checked. With FF selected, the
        // user always sees that message, whatever else is wrong.
        boolean algFF = radioFF.isSelected();
        // The nested checks run in a fixed order: algorithm FF, origin, destination, origin equal
        // to destination, name, agent count, criterion, algorithm chosen. Only the first failing
        // check's message is shown, and nothing is sent to the controller.
        if (!algFF) {
            if (origValido) {
                if (destValido) {
                    // Both IDs are already known to be in range here. This check only rejects a
                    // route whose origin and destination coincide, compared as numbers so "03"
                    // and "3" name the same town.
                    if (Integer.parseInt(fieldOrig.getText()) != Integer.parseInt(fieldDest.getText())) {
                        if (nomValido) {
                            if (Nvalido) {
                                if (critValido) {
                                    if (algValido) {
                                        // The array layout is [name, agent count, origin ID,
                                        // destination ID, criterion code, algorithm code].
                                        // mostrarReunion reads the array returned by
                                        // getParamsReunion with the same slot order.
                                        String[] paramsNew = new String[6];
                                        paramsNew[0] = fieldName.getText();
                                        // Texts are passed exactly as typed, not normalised. For
                                        // example, "007" agents reach the controller as "007", not
                                        // "7".
                                        paramsNew[1] = fieldN.getText();
                                        paramsNew[2] = fieldOrig.getText();
                                        paramsNew[3] = fieldDest.getText();
                                        // The criterion code is chosen from whichever radio is
                                        // selected. critValido was already true on this path.
                                        if (radioTiempo.isSelected()) {
                                            paramsNew[4] = "tiempo";
                                        } else if (radioKilometros.isSelected()) {
                                            paramsNew[4] = "kilometros";
                                        } else if (radioCosteBillete.isSelected()) {
                                            paramsNew[4] = "costeBillete";
                                        } else {
                                            System.out.println("Error amb els radiobuttoms de criterio");
                                        }
                                        // The algorithm code is chosen from whichever radio is
                                        // selected. algValido was already true on this path.
                                        if (radioFF.isSelected()) {
                                            paramsNew[5] = "FF";
                                        } else if (radioEK.isSelected()) {
                                            paramsNew[5] = "EK";
                                        } else if (radioFFD.isSelected()) {
                                            paramsNew[5] = "FFD";
                                        } else {
                                            System.out.println("Error amb els radiobuttoms de algoritme");
                                        }
                                        // The meeting is created first so that mostrarReunion then
                                        // finds hayReunion true and shows what the controller
                                        // stored. The form is hidden after that, and earlier
                                        // results are reset last.
                                        cPres.altaReunion(paramsNew);
                                        mostrarReunion();
                                        nuevaReunPanel.setVisible(false);
                                        cPres.resetResultados();
                                    } else {
                                        JOptionPane.showMessageDialog(null, "Por favor, escoge un algoritmo");
                                    }
                                } else {
                                    JOptionPane.showMessageDialog(null, "Por favor, escoge un criterio");
                                }
                            } else {
                                JOptionPane.showMessageDialog(null, "El número de agentes tiene que ser un entero positivo");
                            }
                        } else {
                            JOptionPane.showMessageDialog(null, "Por favor, introduce nombre para la reunión");
                        }
                    } else {
                        JOptionPane.showMessageDialog(null, "El pueblo origen y el de destino no pueden ser el mismo");
                    }
                } else {
                    JOptionPane.showMessageDialog(null, "Por favor, introduce un pueblo de destino válido");
                }
            } else {
                JOptionPane.showMessageDialog(null, "Por favor, introduce un pueblo de origen válido");
            }
        } else {
            // This message is reached whenever the Ford Fulkerson radio is selected at submit
            // time.
            JOptionPane.showMessageDialog(null, "Lo sentimos. La opción de Ford Fulkerson no está disponible");
        }
    }

    private void fieldNActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void radioKilometrosActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Refreshes the summary labels from the controller. When there is no meeting, the labels keep
     * whatever text they had. The returned array must have at least six entries, because slots 0
     * to 5 are read.
     */
    public void mostrarReunion(){
        boolean hayReunion = cPres.hayReunion();
        if (hayReunion) {
            String[] paramsR = cPres.getParamsReunion();
            // Slots 0 to 3 go straight to the name, agent-count, origin and destination labels.
            // nuevaReunionActionPerformed later copies them back into the form.
            currName.setText(paramsR[0]);
            currN.setText(paramsR[1]);
            currOrig.setText(paramsR[2]);
            currDest.setText(paramsR[3]);
            // This switch expects one of the codes "FF", "EK" or "FFD" in slot 5. Any other value
            // is shown as the literal text "Error".
            switch(paramsR[5]){
                // The algorithm label shows the radio button's text rather than the short code
                // stored in the array.
                case "FF": currAlg.setText("Ford Fulkerson");break;
                case "EK": currAlg.setText("Edmonds Karp");break;
                case "FFD": currAlg.setText("Ford Fulkerson + Dijkstra");break;
                default: currAlg.setText("Error");break;
            }
            // Slot 4 is copied to the label as raw text, with no translation to a display name.
            currCrit.setText(paramsR[4]);
        }
    }
    // Only values that Integer.parseInt accepts count as numeric
    private boolean isNumeric(String str)
    {
        // Integer.parseInt decides the answer. A null string also throws NumberFormatException and
        // so gives false. Text outside the int range, such as "99999999999", gives false. Signed
        // text such as "-3" gives true and is then rejected by the callers' range checks.
        try {
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Blanks every summary label. The form fields, radio selections and controller state are left
     * as they are, so the next form opened by nuevaReunionActionPerformed starts empty.
     */
    void borrarParamsReunion() {
        currAlg.setText("");
        currCrit.setText("");
        currDest.setText("");
        currN.setText("");
        currName.setText("");
        currOrig.setText("");
    }
    
    
    
    /**
     * The curr* labels hold the shown meeting. They are written by mostrarReunion and
     * borrarParamsReunion, and read back as defaults when the form is opened.
     */
    private javax.swing.JLabel currAlg;
    private javax.swing.JLabel currCrit;
    private javax.swing.JLabel currDest;
    private javax.swing.JLabel currN;
    private javax.swing.JLabel currName;
    private javax.swing.JLabel currOrig;
    private javax.swing.JButton doneButton;
    /**
     * The four text fields are validated and sent, as typed, by doneButtonActionPerformed.
     */
    private javax.swing.JTextField fieldDest;
    private javax.swing.JTextField fieldN;
    private javax.swing.JTextField fieldName;
    private javax.swing.JTextField fieldOrig;
    /**
     * These groups make each row of radios exclusive. They never clear a selection, so a choice
     * persists between forms.
     */
    private javax.swing.ButtonGroup groupAlgoritmo;
    private javax.swing.ButtonGroup groupCriterio;
    private javax.swing.JLabel labelCurrAlg;
    private javax.swing.JLabel labelCurrCrit;
    private javax.swing.JLabel labelCurrDest;
    private javax.swing.JLabel labelCurrN;
    private javax.swing.JLabel labelCurrName;
    private javax.swing.JLabel labelCurrOrig;
    private javax.swing.JLabel labelNewAlg;
    private javax.swing.JLabel labelNewCrit;
    private javax.swing.JLabel labelNewDest;
    private javax.swing.JLabel labelNewN;
    private javax.swing.JLabel labelNewName;
    private javax.swing.JLabel labelNewOrig;
    /**
     * Form panel whose visibility switches between the create button handler and a successful
     * submit.
     */
    private javax.swing.JPanel nuevaReunPanel;
    private javax.swing.JButton nuevaReunion;
    private javax.swing.JRadioButton radioCosteBillete;
    private javax.swing.JRadioButton radioEK;
    private javax.swing.JRadioButton radioFF;
    private javax.swing.JRadioButton radioFFD;
    private javax.swing.JRadioButton radioKilometros;
    private javax.swing.JRadioButton radioTiempo;
    /**
     * Summary panel, always visible at the top of the layout.
     */
    private javax.swing.JPanel reunActualPanel;
}
