/*
 * Lets the user edit the loaded map through the CtrlEvrovo controller. One form renames a pueblo
 * by ID, and the other replaces a tramo's name, tiempo, kilometros and coste by ID. Each button
 * handler takes the same path: it asks the controller whether a map is loaded, then checks its own
 * fields, then reads the current pueblo or tramo count to bound the ID, and calls the controller's
 * modify method only after every check passes. The handlers share the controller reference kept in
 * cPres and the text fields built in initComponents. A successful update clears that form, while a
 * failed check leaves the typed values in place so the user can correct them.
 */
package Evrovo;

import javax.swing.JOptionPane;

/**
 * Panel for changing the name of a pueblo and the data of a tramo in the loaded map. All input
 * checks happen here before CtrlEvrovo is called, and each button reports its outcome in a
 * dialog.
 */
public class VistaModificarMapa extends javax.swing.JPanel {

    /**
     * Creates new form VistaModificarMapa
     */
    
    private CtrlEvrovo cPres;
    
    /**
     * Builds the widgets without a controller and leaves cPres null; both update handlers call a
     * method on cPres as their very first step.
     */
    public VistaModificarMapa() {
        initComponents();
    }
    
    /**
     * Keeps the controller that every handler consults for the map state, the pueblo and tramo
     * counts and the updates, then builds the widgets and wires their listeners.
     */
    public VistaModificarMapa(CtrlEvrovo cpres) {
        this.cPres = cpres;
        initComponents();
    }
    
    
    // Métodos de interfaz específicos de esta vista.
    private void idPuebloFieldActionPerformed(java.awt.event.ActionEvent evt) {
        
    }
    
    /**
     * Runs on the Actualizar Pueblo button. The checks run in a fixed order (map loaded, both
     * fields filled, ID in range), and the first one that fails picks the single dialog shown for
     * that click.
     */
    private void actualizarPuebloActionPerformed(java.awt.event.ActionEvent evt) {                                                 
        // Without a loaded map, no field check runs and nothing reaches the controller; the fields
        // keep whatever was typed.
        if (cPres.hayMapaCargado()) {
            // Compares against the exact empty string, so a name made only of spaces counts as
            // filled in. An ID made of spaces also passes here but is refused in the next step,
            // because parseInt does not accept it.
            if (!idPuebloField.getText().equals("") && !nombrePuebloField.getText().equals("")) {
                
                // Read again on every click, so the upper bound always follows the map that is
                // loaded now rather than one captured earlier.
                int numPueblos = cPres.getNumPueblos();
                // The ID must index an existing pueblo: 0 <= id < numPueblos. With 5 pueblos, "0"
                // to "4" pass and "5" or "-1" fail. isNumeric runs first, so && keeps parseInt
                // from seeing text that isNumeric refuses.
                boolean idValido = isNumeric(idPuebloField.getText()) && Integer.parseInt(idPuebloField.getText()) >= 0 && Integer.parseInt(idPuebloField.getText()) < numPueblos;
                
                if (idValido) {
                    // Passes the raw field text, not the parsed int, so the controller receives
                    // exactly what was typed. "+3" passes parseInt here and is sent as "+3", not
                    // as "3".
                    cPres.modificarPueblo(idPuebloField.getText(), nombrePuebloField.getText());
                    // Shown before the fields are cleared. JOptionPane with a null parent uses a
                    // default frame rather than this panel as its owner.
                    JOptionPane.showMessageDialog(null, "Se ha modificado el pueblo correctamente");
                    // Clearing happens only in this success branch; every failure branch below
                    // leaves both fields untouched.
                    idPuebloField.setText("");
                    nombrePuebloField.setText("");
                } else {
                    JOptionPane.showMessageDialog(null,"El ID de pueblo que has introducido no es válido");
                }
            } else {
                JOptionPane.showMessageDialog(null,"Por favor, rellena todos los campos");
            }
        } else {
            JOptionPane.showMessageDialog(null, "No hay ningún mapa cargado en el sistema");
        }
    }                                                
    
    /**
     * Runs on the Actualizar Tramo button. Unlike the pueblo handler, the value checks come before
     * the ID range check. A tramo with a bad tiempo and an out-of-range ID therefore reports the
     * fields message, not the ID message.
     */
    private void actualizarTramoActionPerformed(java.awt.event.ActionEvent evt) {    
        // The same loaded-map guard as for pueblos: without a map, none of the five fields is
        // read.
        if (cPres.hayMapaCargado()) {
            
            // One combined check: ID and name must be non-empty, and tiempo, kilometros and coste
            // must each be numeric and strictly above zero. Each isNumeric call comes before its
            // parseInt, so the && chain stops on text that isNumeric refuses before it is parsed.
            // A tiempo of "0" is refused and "15" is accepted. Any failure gives the same message.
            if ((!idTramoField.getText().equals("")) && (!nombreTramoField.getText().equals("")) && (isNumeric(tiempoTramoField.getText())) && (isNumeric(kilometrosTramoField.getText())) && (isNumeric(costeBilleteTramoField.getText())) && (Integer.parseInt(tiempoTramoField.getText()) > 0) && (Integer.parseInt(kilometrosTramoField.getText()) > 0) && (Integer.parseInt(costeBilleteTramoField.getText()) > 0)) {
                
                // Compruebo si el ID que me han pasado existe en el sistema.
                int numTramos = cPres.getNumTramos();
                // Same bound as for pueblos, 0 <= id < numTramos. With 8 tramos, "7" passes and
                // "8" fails. An empty ID never gets this far, because the combined check above
                // already refused it.
                boolean idValido = isNumeric(idTramoField.getText()) && Integer.parseInt(idTramoField.getText()) >= 0 && Integer.parseInt(idTramoField.getText()) < numTramos;
                
                if (idValido) {
                    // All five values go on as their original strings. The positivity checks above
                    // only gate the call; they do not change what is sent.
                    cPres.modificarTramo(idTramoField.getText(), nombreTramoField.getText(), tiempoTramoField.getText(), kilometrosTramoField.getText(), costeBilleteTramoField.getText());
                    JOptionPane.showMessageDialog(null, "Se ha modificado el tramo correctamente");
                    // As with pueblos, the five tramo fields are cleared only after the controller
                    // call returns.
                    idTramoField.setText("");
                    nombreTramoField.setText("");
                    tiempoTramoField.setText("");
                    kilometrosTramoField.setText("");
                    costeBilleteTramoField.setText("");
                } else {
                    // Reached only when every value is valid and the ID alone is out of range or
                    // not an int.
                    JOptionPane.showMessageDialog(null, "El ID de tramo que has introducido no es válido");
                }
            } else {
                // Covers every failure of the combined check, for example an empty name, a
                // kilometros of 0, a coste of -5 or a tiempo of "2.5", which parseInt refuses.
                JOptionPane.showMessageDialog(null, "Por favor, rellena todos los campos con un valor correcto");
            }
        } else {
            JOptionPane.showMessageDialog(null, "No hay ningún mapa cargado en el sistema");
        }
    }                                                   

    /**
     * Accepts exactly the text that Integer.parseInt accepts, since every caller parses it: an
     * optional sign and digits within the int range. A blank field is rejected.
     */
    private boolean isNumeric(String str) {
        // Parsing is the test itself. The parsed value is thrown away, and only whether parseInt
        // threw decides the result: "12" gives true, "12a" gives false.
        try {
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
    
    // Definición de variables del sistema
    private javax.swing.JButton actualizarPueblo;
    /**
     * Every widget below is created in initComponents. The handlers read the text fields and clear
     * them after a successful update.
     */
    private javax.swing.JButton actualizarTramo;
    private javax.swing.JTextField costeBilleteTramoField;
    private javax.swing.JLabel costeBilleteTramoLabel;
    private javax.swing.JTextField idPuebloField;
    private javax.swing.JLabel idPuebloLabel;
    private javax.swing.JTextField idTramoField;
    private javax.swing.JLabel idTramoLabel;
    private javax.swing.JTextField kilometrosTramoField;
    private javax.swing.JLabel kilometrosTramoLabel;
    private javax.swing.JLabel labelPueblo;
    private javax.swing.JLabel labelTramo;
    private javax.swing.JTextField nombrePuebloField;
    private javax.swing.JLabel nombrePuebloLabel;
    private javax.swing.JTextField nombreTramoField;
    private javax.swing.JLabel nombreTramoLabel;
    private javax.swing.JTextField tiempoTramoField;
    private javax.swing.JLabel tiempoTramoLabel;
    private javax.swing.JLabel titulo;
    // Fin definición de variables

    private void initComponents() {

        // All widgets are created before any text, listener or layout is set, because the
        // GroupLayout calls below refer to each one.
        titulo = new javax.swing.JLabel();
        labelPueblo = new javax.swing.JLabel();
        labelTramo = new javax.swing.JLabel();
        idPuebloLabel = new javax.swing.JLabel();
        idPuebloField = new javax.swing.JTextField();
        nombrePuebloLabel = new javax.swing.JLabel();
        nombrePuebloField = new javax.swing.JTextField();
        idTramoField = new javax.swing.JTextField();
        nombreTramoField = new javax.swing.JTextField();
        idTramoLabel = new javax.swing.JLabel();
        nombreTramoLabel = new javax.swing.JLabel();
        tiempoTramoField = new javax.swing.JTextField();
        kilometrosTramoField = new javax.swing.JTextField();
        costeBilleteTramoField = new javax.swing.JTextField();
        tiempoTramoLabel = new javax.swing.JLabel();
        kilometrosTramoLabel = new javax.swing.JLabel();
        costeBilleteTramoLabel = new javax.swing.JLabel();
        actualizarPueblo = new javax.swing.JButton();
        actualizarTramo = new javax.swing.JButton();

        titulo.setText("Modificar el mapa del sistema");

        labelPueblo.setText("Modificar Pueblo");

        labelTramo.setText("Modificar Tramo");

        idPuebloLabel.setText("ID:");

        idPuebloField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                idPuebloFieldActionPerformed(evt);
            }
        });

        nombrePuebloLabel.setText("Nombre:");

        idTramoLabel.setText("ID:");

        nombreTramoLabel.setText("Nombre:");

        tiempoTramoLabel.setText("Tiempo:");

        kilometrosTramoLabel.setText("Distancia:");

        costeBilleteTramoLabel.setText("Coste del billete:");

        actualizarPueblo.setText("Actualizar Pueblo");
        // The two update buttons are this panel's only paths into the controller: cPres is used
        // nowhere but in their handlers.
        actualizarPueblo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                actualizarPuebloActionPerformed(evt);
            }
        });

        actualizarTramo.setText("Actualizar Tramo");
        actualizarTramo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                actualizarTramoActionPerformed(evt);
            }
        });

        // Horizontally, all sections share one leading edge. The tramo form is a single row of
        // five label-over-field columns, 18 pixels apart, with the ID fields 71 wide and the
        // others 133.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(titulo)
                    .addComponent(labelPueblo)
                    .addComponent(labelTramo)
                    .addComponent(actualizarPueblo)
                    .addComponent(actualizarTramo)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(idTramoField, javax.swing.GroupLayout.PREFERRED_SIZE, 71, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(idTramoLabel))
                        .addGap(18, 18, 18)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(nombreTramoField, javax.swing.GroupLayout.PREFERRED_SIZE, 133, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(nombreTramoLabel))
                        .addGap(18, 18, 18)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(tiempoTramoField, javax.swing.GroupLayout.PREFERRED_SIZE, 133, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(tiempoTramoLabel))
                        .addGap(18, 18, 18)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(kilometrosTramoField, javax.swing.GroupLayout.PREFERRED_SIZE, 133, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(kilometrosTramoLabel))
                        .addGap(18, 18, 18)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(costeBilleteTramoLabel)
                            .addComponent(costeBilleteTramoField, javax.swing.GroupLayout.PREFERRED_SIZE, 133, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(idPuebloField, javax.swing.GroupLayout.PREFERRED_SIZE, 71, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(nombrePuebloLabel)
                            .addComponent(nombrePuebloField, javax.swing.GroupLayout.PREFERRED_SIZE, 133, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addComponent(idPuebloLabel))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Vertically, the pueblo section sits above the tramo section with a 66-pixel gap between
        // them. In each section the labels share a baseline row above their fields, and the button
        // follows 18 pixels lower.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(titulo)
                .addGap(47, 47, 47)
                .addComponent(labelPueblo)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(idPuebloLabel)
                    .addComponent(nombrePuebloLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(nombrePuebloField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(idPuebloField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(actualizarPueblo)
                .addGap(66, 66, 66)
                .addComponent(labelTramo)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(costeBilleteTramoLabel)
                    .addComponent(kilometrosTramoLabel)
                    .addComponent(tiempoTramoLabel)
                    .addComponent(nombreTramoLabel)
                    .addComponent(idTramoLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(idTramoField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(nombreTramoField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(tiempoTramoField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(kilometrosTramoField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(costeBilleteTramoField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(actualizarTramo)
                .addContainerGap(149, Short.MAX_VALUE))
        );
    }                      

}
