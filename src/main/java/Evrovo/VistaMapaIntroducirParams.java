/*
 * A step-by-step Swing form for building a new map: it collects a map name and a city count, then
 * each city's name, then a road count, and then each road's endpoints with its time, distance and
 * price. All the widgets sit in one fixed layout, and each step is shown or hidden with
 * setVisible, so the buttons only make sense in order. enviarDatosParametros1, enviar2, enviar3
 * and enviar4 each check their input, fill the shared arrays and counters, and show the next group
 * of widgets. Once the last road is accepted, the name and the three string tables go to the
 * controller, and initVisibles puts the form back at its first step.
 */
package Evrovo;

import javax.swing.JOptionPane;

public class VistaMapaIntroducirParams extends javax.swing.JPanel {
    
    /**
     * Controller that receives the finished map. It also decides whether a previous map must be
     * discarded first. It stays null when the no-argument constructor is used.
     */
    private CtrlEvrovo cPres;
    /**
     * Total number of cities chosen in the first step. It is always at least 3 once that step
     * succeeds, and it sizes mapCiudades.
     */
    private int nuevoCiudadesIntroducir = 0;
    private String nombreMapa;
    /**
     * One row per city: column 0 is the zero-based id as text and column 1 is the typed name. Row
     * i always has id i, which the road step relies on when it maps list positions to ids.
     */
    private String[][] mapCiudades;
    /**
     * One row per road: id, default name, origin city id, destination city id and a constant "1",
     * all stored as text. Only the first nCaminosActual rows are filled at any time.
     */
    private String[][] mapCaminos;
    /**
     * Weights parallel to mapCaminos by row: time in minutes, distance in km and price, kept as
     * the text the user typed.
     */
    private String[][] mapPesos;
    /**
     * Number of cities stored so far. It is also the index of the next free row in mapCiudades.
     */
    private int nCiudadActual = 0;
    /**
     * Number of roads the user asked for. It sizes mapCaminos and mapPesos and ends the last step
     * when reached.
     */
    private int nCaminosIntroducir = 0;
    /**
     * Number of roads accepted so far and the next free row in mapCaminos and mapPesos.
     */
    private int nCaminosActual = 0;
    
    /** Creates new form VistaMapaIntroducirParams */
    public VistaMapaIntroducirParams() {
        initComponents();
    }

    /**
     * initComponents must run before initVisibles, since initVisibles calls methods on the widgets
     * it creates and they would still be null otherwise.
     */
    public VistaMapaIntroducirParams(CtrlEvrovo cpres) {
        this.cPres = cpres;
        initComponents();
        initVisibles();
    }
    
    /**
     * Creates every widget of all four steps and wires each button and list to its handler method.
     * Which ones appear is decided later by setVisible calls, not here.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        popupMenu1 = new java.awt.PopupMenu();
        popupMenu2 = new java.awt.PopupMenu();
        popupMenu3 = new java.awt.PopupMenu();
        labelNumeroCiudades1 = new javax.swing.JLabel();
        textNumeroCiudades1 = new javax.swing.JTextField();
        enviarDatosParametros1 = new javax.swing.JButton();
        textNomMapa1 = new javax.swing.JLabel();
        textNombreMapa1 = new javax.swing.JTextField();
        textNombreCiudad2 = new javax.swing.JLabel();
        idCiudadActual2 = new javax.swing.JLabel();
        insertNomCiudad2 = new javax.swing.JTextField();
        enviar2 = new javax.swing.JButton();
        labelInfoCaminos34 = new javax.swing.JLabel();
        enviar3 = new javax.swing.JButton();
        textNCaminos3 = new javax.swing.JTextField();
        labelNCaminos3 = new javax.swing.JLabel();
        idCamino4 = new javax.swing.JLabel();
        enviar4 = new javax.swing.JButton();
        listOrigen4 = new java.awt.List();
        listDestino4 = new java.awt.List();
        seleccionadoOrigen4 = new javax.swing.JLabel();
        seleccionadoDestino4 = new javax.swing.JLabel();
        labeltiempo4 = new javax.swing.JLabel();
        tiempo4 = new javax.swing.JTextField();
        labelkilometros4 = new javax.swing.JLabel();
        kilometros4 = new javax.swing.JTextField();
        labelprecio4 = new javax.swing.JLabel();
        precio4 = new javax.swing.JTextField();

        popupMenu1.setLabel("popupMenu1");

        popupMenu2.setLabel("popupMenu2");

        popupMenu3.setLabel("popupMenu3");

        labelNumeroCiudades1.setText("¿Cuantás ciudades quieres introducir?");

        textNumeroCiudades1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textNumeroCiudades1ActionPerformed(evt);
            }
        });

        enviarDatosParametros1.setText("Enviar");
        enviarDatosParametros1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                enviarDatosParametros1ActionPerformed(evt);
            }
        });

        textNomMapa1.setText("Nombre del Mapa:");

        textNombreCiudad2.setText("Nombre Pueblo:  ");

        // The counter labels show one-based numbers to the user, while the stored ids are
        // zero-based.
        idCiudadActual2.setText("1");

        insertNomCiudad2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                insertNomCiudad2ActionPerformed(evt);
            }
        });

        enviar2.setText("Enviar");
        enviar2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                enviar2ActionPerformed(evt);
            }
        });

        labelInfoCaminos34.setText("Informacion Caminos");

        enviar3.setText("Enviar");
        enviar3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                enviar3ActionPerformed(evt);
            }
        });

        labelNCaminos3.setText("Nº Caminos:");

        idCamino4.setText("1");

        enviar4.setText("Enviar");
        enviar4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                enviar4ActionPerformed(evt);
            }
        });

        listOrigen4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                listOrigen4ActionPerformed(evt);
            }
        });

        listDestino4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                listDestino4ActionPerformed(evt);
            }
        });

        labeltiempo4.setText("Tiepo (min)");

        labelkilometros4.setText("Distancia (km)");

        labelprecio4.setText("Precio (euros)");

        // A single GroupLayout holds the widgets of every step in fixed places. Moving between
        // steps only toggles visibility, so nothing is added to or removed from the panel.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(tiempo4, javax.swing.GroupLayout.PREFERRED_SIZE, 82, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(kilometros4, javax.swing.GroupLayout.PREFERRED_SIZE, 82, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(precio4, javax.swing.GroupLayout.PREFERRED_SIZE, 82, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(28, 28, 28)
                        .addComponent(enviar4)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addGroup(layout.createSequentialGroup()
                                .addGap(0, 0, Short.MAX_VALUE)
                                .addComponent(textNCaminos3, javax.swing.GroupLayout.PREFERRED_SIZE, 61, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(javax.swing.GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                        .addComponent(seleccionadoOrigen4)
                                        .addComponent(listOrigen4, javax.swing.GroupLayout.PREFERRED_SIZE, 144, javax.swing.GroupLayout.PREFERRED_SIZE))
                                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                                        .addComponent(labeltiempo4)
                                        .addGap(29, 29, 29)
                                        .addComponent(labelkilometros4)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(labelprecio4)))
                                .addGap(0, 0, Short.MAX_VALUE)))
                        .addGap(18, 18, 18)
                        .addComponent(enviar3)
                        .addGap(22, 22, 22))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(textNumeroCiudades1, javax.swing.GroupLayout.PREFERRED_SIZE, 91, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(enviarDatosParametros1))
                            .addGroup(javax.swing.GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                                            .addComponent(insertNomCiudad2, javax.swing.GroupLayout.Alignment.LEADING)
                                            .addGroup(javax.swing.GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                                                .addComponent(textNombreCiudad2)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(idCiudadActual2)))
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(enviar2))
                                    .addComponent(textNomMapa1, javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(labelNumeroCiudades1, javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(textNombreMapa1, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap(0, 0, Short.MAX_VALUE)))
                        .addGap(24, 24, 24))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(seleccionadoDestino4)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(labelInfoCaminos34)
                                .addGap(12, 12, 12)
                                .addComponent(idCamino4, javax.swing.GroupLayout.PREFERRED_SIZE, 9, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(listDestino4, javax.swing.GroupLayout.PREFERRED_SIZE, 144, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(labelNCaminos3))))
                        .addContainerGap(178, Short.MAX_VALUE))))
        );
        // Vertically the rows run top to bottom in step order: map name, city count, city name,
        // road count, the origin and destination lists, and then the weight fields with their send
        // button.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(textNomMapa1)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(textNombreMapa1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(labelNumeroCiudades1, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(textNumeroCiudades1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(enviarDatosParametros1))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(idCiudadActual2)
                    .addComponent(textNombreCiudad2, javax.swing.GroupLayout.Alignment.TRAILING))
                .addGap(19, 19, 19)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(insertNomCiudad2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(enviar2))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(labelInfoCaminos34)
                    .addComponent(enviar3)
                    .addComponent(textNCaminos3, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(labelNCaminos3)
                    .addComponent(idCamino4))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 64, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(seleccionadoOrigen4)
                    .addComponent(seleccionadoDestino4))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING,false)
                    .addComponent(listDestino4, javax.swing.GroupLayout.DEFAULT_SIZE, 193, Short.MAX_VALUE)
                    .addComponent(listOrigen4, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 72, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(labeltiempo4)
                    .addComponent(labelkilometros4)
                    .addComponent(labelprecio4))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(tiempo4, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(precio4, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(kilometros4, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(enviar4))
                .addGap(75, 75, 75))
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Pressing Enter in the city-count field does nothing. The value is only read when
     * enviarDatosParametros1 is clicked.
     */
    private void textNumeroCiudades1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_textNumeroCiudades1ActionPerformed
    }//GEN-LAST:event_textNumeroCiudades1ActionPerformed

    /**
     * First step. It validates the map name and city count, discards any loaded map, allocates the
     * city table and moves the form to city entry. On invalid input it shows a message and keeps
     * the step.
     */
    private void enviarDatosParametros1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_enviarDatosParametros1ActionPerformed
        boolean nomMapaV = !textNombreMapa1.getText().equals("");
        // The short-circuit && order matters: parseInt only runs after isNumeric has accepted the
        // text, so text such as "abc" yields false instead of a NumberFormatException. A count of
        // 2 or any negative number fails the >= 3 test.
        boolean numCiudadesV = !textNumeroCiudades1.getText().equals("") && isNumeric(textNumeroCiudades1.getText()) && Integer.parseInt(textNumeroCiudades1.getText()) >= 3;

        if(nomMapaV) { //si se comprueba que nombre es válido
            if (numCiudadesV) { //si se comprueba que numeroCiudades es válido
                if(cPres.hayMapaCargado()) { //si estabamos tocando otro mapa existente lo eliminaremos
                    cPres.reinicioTotal();
                    JOptionPane.showMessageDialog(null,"Se ha eliminado el mapa que había cargado");
                }
                // Parsing again here cannot fail, because numCiudadesV already proved that the
                // text is an integer.
                nuevoCiudadesIntroducir = Integer.parseInt(textNumeroCiudades1.getText());
                // Two columns per city, id and name. For example, a count of 4 gives a 4x2 table
                // that enviar2 fills row by row.
                mapCiudades = new String[nuevoCiudadesIntroducir][2];
                nombreMapa = textNombreMapa1.getText();
                
                // Hides the first step's widgets and shows the city-name row. From now on only
                // enviar2 is reachable.
                labelNumeroCiudades1.setVisible(false);
                textNumeroCiudades1.setVisible(false);
                textNombreMapa1.setVisible(false);
                textNomMapa1.setVisible(false);

                textNumeroCiudades1.setVisible(false);
                enviarDatosParametros1.setVisible(false);

                textNombreCiudad2.setVisible(true);
                idCiudadActual2.setVisible(true);
                insertNomCiudad2.setVisible(true);
                enviar2.setVisible(true);
            } else {
                JOptionPane.showMessageDialog(null,"Introduce un número de pueblos válido. Tiene que haber 3 como mínimo");
            }
        } else {
            JOptionPane.showMessageDialog(null,"Introduce el Nombre del Mapa");
        }

    }//GEN-LAST:event_enviarDatosParametros1ActionPerformed

    /**
     * Second step, run once per city. Each click with a non-empty name stores one row, and the
     * last one moves the form to the road-count step.
     */
    private void enviar2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_enviar2ActionPerformed
        // nCiudadActual starts at 0 and rises by one per accepted name. The step's widgets are
        // hidden as soon as it equals nuevoCiudadesIntroducir.
        if (nCiudadActual <= nuevoCiudadesIntroducir) {
            if(insertNomCiudad2.getText().length()>0) {
                // The id is the row index. With 3 cities the rows become ids "0", "1" and "2" in
                // the order the names were typed.
                mapCiudades[nCiudadActual][0] = Integer.toString(nCiudadActual);
                mapCiudades[nCiudadActual][1] = insertNomCiudad2.getText();
                nCiudadActual++;
                
                // The count has just been incremented, so equality means the row just written was
                // the last one. For example, with 3 cities this is true on the third accepted
                // name.
                if (nCiudadActual == nuevoCiudadesIntroducir) {
                    JOptionPane.showMessageDialog(null,"Has introducido los pueblos correctamente");
                    
                    textNombreCiudad2.setVisible(false);
                    idCiudadActual2.setVisible(false);
                    insertNomCiudad2.setVisible(false);
                    enviar2.setVisible(false);
                    
                    labelInfoCaminos34.setVisible(true);
                    labelNCaminos3.setVisible(true);
                    enviar3.setVisible(true);
                    textNCaminos3.setVisible(true);
                    
                    // Debug dump of the city table to standard output, one "id name " line per
                    // city.
                    for (int i =0; i < mapCiudades.length; i++) {
                        for (int j =0; j < mapCiudades[0].length; j++) {
                            System.out.print(mapCiudades[i][j]+ " ");
                        }
                        System.out.println("");
                    }
                    System.out.println("");
                } else {
                    // Shows the next one-based city number. After the first name is stored
                    // nCiudadActual is 1, so the label reads "2".
                    idCiudadActual2.setText(Integer.toString(nCiudadActual+1));
                }
                // The name field is cleared after every accepted name, including the last, so
                // stale text never carries over.
                insertNomCiudad2.setText("");
            } else {
                JOptionPane.showMessageDialog(null,"Escribe el nombre del pueblo");
            }
           
        }
    }//GEN-LAST:event_enviar2ActionPerformed

    /**
     * Pressing Enter in the city-name field does nothing. Names are only taken by the enviar2
     * button.
     */
    private void insertNomCiudad2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_insertNomCiudad2ActionPerformed
    }//GEN-LAST:event_insertNomCiudad2ActionPerformed

    /**
     * Third step. It reads how many roads to enter, checks the count against the city count,
     * allocates the road and weight tables, and fills both city lists for the last step.
     */
    private void enviar3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_enviar3ActionPerformed
       // isNumeric runs before parseInt, so non-numeric text never reaches the parse. Counts of 0
       // or below show the minimum-of-one message.
       if (textNCaminos3.getText() != null && isNumeric(textNCaminos3.getText()) && Integer.parseInt(textNCaminos3.getText()) >= 1) {
           int vertices = mapCiudades.length;
           
           // Most roads possible between distinct pairs when each pair is linked at most once in
           // either direction, which compruebaPosibleCamino enforces. For example, 4 cities give
           // 4*3/2 = 6 roads.
           int nAristasPosibles = (vertices*(vertices-1))/2;
           // Debug output of the requested count against the limit, for example "5<=6".
           System.out.println(Integer.parseInt(textNCaminos3.getText()) + "<=" + nAristasPosibles);
           if (Integer.parseInt(textNCaminos3.getText()) <= nAristasPosibles) { //si se comprueba que nCaminos es válido
               nCaminosIntroducir = Integer.parseInt(textNCaminos3.getText());
               // Both tables get one row per road. Their widths, 5 and 3, match the columns that
               // enviar4 writes.
               mapCaminos = new String[nCaminosIntroducir][5];
               mapPesos = new String[nCaminosIntroducir][3];

               // Hides the road-count widgets and shows the road-entry widgets: the counter, both
               // lists, their selection labels and the three weight fields.
               idCamino4.setVisible(true);
               enviar4.setVisible(true);

               labelNCaminos3.setVisible(false);
               textNCaminos3.setVisible(false);
               enviar3.setVisible(false);

               listOrigen4.setVisible(true);
               listDestino4.setVisible(true);

               seleccionadoDestino4.setVisible(true);
               seleccionadoOrigen4.setVisible(true);

               labeltiempo4.setVisible(true);
               labelkilometros4.setVisible(true);
               labelprecio4.setVisible(true);

               tiempo4.setVisible(true);
               kilometros4.setVisible(true);
               precio4.setVisible(true);


               //cargar pueblos disponibles
               for (int i = 0;i < nuevoCiudadesIntroducir; i++) {
                   // Each city is inserted at the position equal to its id. Because ids run 0..n-1
                   // in row order, a list's selected index equals the chosen city's id, which
                   // enviar4 stores directly.
                   listOrigen4.add(mapCiudades[i][1],Integer.parseInt(mapCiudades[i][0]));
                   listDestino4.add(mapCiudades[i][1],Integer.parseInt(mapCiudades[i][0]));
               }

           } else { 
               JOptionPane.showMessageDialog(null,"Con el número de pueblos seleccionado no pueden haber tantos caminos");
           }
       } else {
           JOptionPane.showMessageDialog(null,"Escribe un número de caminos válido. Tiene que haber como mínimo 1");
       }
    }//GEN-LAST:event_enviar3ActionPerformed

    /**
     * Fourth step, run once per road. It validates the weights and the selection, rejects
     * self-loops and repeated pairs, and stores one row. After the last road it builds the map
     * through the controller.
     */
    private void enviar4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_enviar4ActionPerformed 
        
        // Debug print of the number of roads still expected in total.
        System.out.println(nCaminosIntroducir);
        // Once every road is stored, further clicks only show a message and change nothing.
        if (nCaminosActual < nCaminosIntroducir) { 
            
            // Each isNumeric check comes before its parseInt, so non-integer text fails without
            // throwing. isNumeric accepts a leading minus, so the >= 0 tests are what reject
            // negative values, while 0 itself is allowed.
            if (isNumeric(tiempo4.getText()) && isNumeric(kilometros4.getText()) && isNumeric(precio4.getText()) && Integer.parseInt(tiempo4.getText()) >= 0 && Integer.parseInt(kilometros4.getText()) >= 0 && Integer.parseInt(precio4.getText()) >= 0) {
                // getSelectedItem returns null when nothing is selected in that list, so both an
                // origin and a destination must be chosen.
                if (listOrigen4.getSelectedItem() != null && listDestino4.getSelectedItem() != null) {
                    System.out.println("origen: " + listOrigen4.getSelectedIndex() + " destino: " + listDestino4.getSelectedIndex());
                    
                    // Passes the selected indices as text, which equal city ids because of how
                    // enviar3 filled the lists.
                    if(compruebaPosibleCamino(nCaminosActual, Integer.toString(listOrigen4.getSelectedIndex()) , Integer.toString(listDestino4.getSelectedIndex()))) {
                        // The road's id is its zero-based row. Its default name comes from the
                        // same counter, for example "camino0" for the first road.
                        mapCaminos[nCaminosActual][0] = Integer.toString(nCaminosActual); //idCamino
                        mapCaminos[nCaminosActual][1] = "camino"+nCaminosActual; //nombreCamino (por defecto camino+i)
                        mapCaminos[nCaminosActual][2] = Integer.toString(listOrigen4.getSelectedIndex());
                        mapCaminos[nCaminosActual][3] = Integer.toString(listDestino4.getSelectedIndex());
                        mapCaminos[nCaminosActual][4] = "1";

                        // Weights are stored exactly as typed, without being normalised to parsed
                        // numbers.
                        mapPesos[nCaminosActual][0] = tiempo4.getText();
                        mapPesos[nCaminosActual][1] = kilometros4.getText();
                        mapPesos[nCaminosActual][2] = precio4.getText();
                        
                        // Clears both selections, so the next road needs a fresh choice. Otherwise
                        // the null check above would pass with the previous road's endpoints.
                        listOrigen4.deselect(listOrigen4.getSelectedIndex());
                        listDestino4.deselect(listDestino4.getSelectedIndex());

                        nCaminosActual++;
                        // Shows the next one-based road number. After the first road the counter
                        // is 1 and the label reads "2".
                        idCamino4.setText(Integer.toString(nCaminosActual+1));

                        // True on the click that stores the last requested road, since the counter
                        // was just incremented.
                        if (nCaminosActual == nCaminosIntroducir) {
                            // Hands over the name and all three tables. Every row is filled at
                            // this point, because one row is written per accepted click.
                            cPres.crearMapaConTodosParametros(nombreMapa, mapCiudades, mapCaminos, mapPesos);
                            JOptionPane.showMessageDialog(null,"El mapa se ha creado correctamente");

                            // Hides every widget of all four steps. The form stays blank until
                            // initVisibles is called again.
                            labelNumeroCiudades1.setVisible(false);
                            textNumeroCiudades1.setVisible(false);
                            textNombreMapa1.setVisible(false);
                            textNomMapa1.setVisible(false);

                            textNumeroCiudades1.setVisible(false);
                            enviarDatosParametros1.setVisible(false);

                            textNombreCiudad2.setVisible(false);
                            idCiudadActual2.setVisible(false);
                            insertNomCiudad2.setVisible(false);
                            enviar2.setVisible(false);

                            labelInfoCaminos34.setVisible(false);
                            labelNCaminos3.setVisible(false);
                            enviar3.setVisible(false);
                            textNCaminos3.setVisible(false);

                            idCamino4.setVisible(false);
                            enviar4.setVisible(false);
                            listOrigen4.setVisible(false);
                            listDestino4.setVisible(false);

                            seleccionadoDestino4.setVisible(false);
                            seleccionadoOrigen4.setVisible(false);
                            labeltiempo4.setVisible(false);
                            labelkilometros4.setVisible(false);
                            labelprecio4.setVisible(false);
                            tiempo4.setVisible(false);
                            kilometros4.setVisible(false);
                            precio4.setVisible(false);
                            
                            // Notifies the controller after the widgets are hidden and the
                            // confirmation dialog has been closed.
                            cPres.avisoMapaCreado();
                        }
                    } else {
                        JOptionPane.showMessageDialog(null,"No pueden haber 2 caminos entre 2 pueblos ni caminos que salen y llegan al mismo pueblo");
                    }
                } else {
                    JOptionPane.showMessageDialog(null,"Por favor, escoge un origen y un destino");
                }
            } else {
                JOptionPane.showMessageDialog(null,"Introduce el tiempo, los kilometros y el coste del billete correctamente. Tienen que ser positivos");
            }
        } else {
            JOptionPane.showMessageDialog(null,"Ya tienes todos los caminos introducidos. No intentes introducir mas");
        }
    }//GEN-LAST:event_enviar4ActionPerformed

    /**
     * java.awt.List fires an ActionEvent when an item is double-clicked or Enter is pressed, not
     * on a single click. The label echoes the chosen name only then, while enviar4 reads the list
     * selection directly.
     */
    private void listOrigen4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_listOrigen4ActionPerformed
       seleccionadoOrigen4.setText(listOrigen4.getSelectedItem());
    }//GEN-LAST:event_listOrigen4ActionPerformed

    /**
     * Same as the origin handler: the destination label is updated on double-click or Enter, and
     * enviar4 does not read this label.
     */
    private void listDestino4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_listDestino4ActionPerformed
       seleccionadoDestino4.setText(listDestino4.getSelectedItem());
    }//GEN-LAST:event_listDestino4ActionPerformed
    
    // only whole numbers, since every caller parses the text with Integer.parseInt
    private boolean isNumeric(String cadena){
	// The pattern allows one optional sign followed by digits, so "-3" and "+7" pass and "3.5", "
	// 3" and "" fail. Callers add their own range checks.
	return (cadena.matches("[+-]?\\d+") && !cadena.equals(""));
    }
    
    /**
     * Decides whether a road between two city ids may be added, given the first nCaminosActual
     * stored roads. The parameter shadows the field of the same name, and enviar4 passes the
     * field's value.
     */
    private boolean compruebaPosibleCamino(int nCaminosActual, String origen, String destino) {
        boolean posible = true;
        // A road whose origin and destination are the same city is always rejected.
        if (origen.equals(destino)) {
            posible = false;
        } else {
            // Only filled rows are scanned, since later rows of mapCaminos are still null. For
            // example, if road 0 is "0"->"2", then both "0"->"2" and "2"->"0" are rejected, which
            // makes roads undirected for this check.
            for (int i = 0; i < nCaminosActual; i++) {
                if (mapCaminos[i][2].equals(origen) && mapCaminos[i][3].equals(destino)) {
                    posible = false;
                }
                if (mapCaminos[i][2].equals(destino) && mapCaminos[i][3].equals(origen)) {
                    posible = false;
                }
            }
        }
        
        return posible;
    }

	/**
	 * Restores the first step and clears every field, counter and table, so a new map can be
	 * entered from scratch. It is public, and the controller-based constructor calls it once after
	 * initComponents.
	 */
	public void initVisibles() { //poner todo invisible menos lo primero y reiniciar variables
	    labelNumeroCiudades1.setVisible(true);
	    textNumeroCiudades1.setVisible(true);
	    textNombreMapa1.setVisible(true);
	    textNomMapa1.setVisible(true);

	    textNumeroCiudades1.setVisible(true);
	    enviarDatosParametros1.setVisible(true);

	    textNombreCiudad2.setVisible(false);
	    idCiudadActual2.setVisible(false);
	    insertNomCiudad2.setVisible(false);
	    enviar2.setVisible(false);

	    labelInfoCaminos34.setVisible(false);
	    labelNCaminos3.setVisible(false);
	    enviar3.setVisible(false);
	    textNCaminos3.setVisible(false);

	    idCamino4.setVisible(false);
	    enviar4.setVisible(false);
	    listOrigen4.setVisible(false);
	    listDestino4.setVisible(false);

	    seleccionadoDestino4.setVisible(false);
	    seleccionadoOrigen4.setVisible(false);
	    labeltiempo4.setVisible(false);
	    labelkilometros4.setVisible(false);
	    labelprecio4.setVisible(false);
	    tiempo4.setVisible(false);
	    kilometros4.setVisible(false);
	    precio4.setVisible(false);
	    
	    //reinicia variables globales
	    idCamino4.setText("1");
	    idCiudadActual2.setText("1");
	    insertNomCiudad2.setText("");
	    kilometros4.setText("");
	    tiempo4.setText("");
	    precio4.setText("");
	    textNCaminos3.setText("");
	    textNombreMapa1.setText("");
	    textNumeroCiudades1.setText("");
	    // Nulling the tables means any step reached out of order would fail on them, while the
	    // visibility settings above keep only the first step reachable.
	    nuevoCiudadesIntroducir = 0;
	    nombreMapa = "";
	    mapCiudades = null;
	    mapCaminos = null;
	    mapPesos = null;
	    nCiudadActual = 0;
	    nCaminosIntroducir = 0;
	    nCaminosActual = 0;
	    
	    //reinicio de listas
	    listDestino4.removeAll();
	    // Both lists must be emptied. Otherwise enviar3 would insert the new cities among the old
	    // entries, and the selected indices would no longer match city ids.
	    listOrigen4.removeAll();
		
	}
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton enviar2;
    /**
     * The digit at the end of each widget's name matches the step that shows it: 1 for name and
     * count, 2 for cities, 3 for the road count and 4 for road entry. labelInfoCaminos34 stays
     * visible through steps 3 and 4.
     */
    private javax.swing.JButton enviar3;
    private javax.swing.JButton enviar4;
    private javax.swing.JButton enviarDatosParametros1;
    private javax.swing.JLabel idCamino4;
    private javax.swing.JLabel idCiudadActual2;
    private javax.swing.JTextField insertNomCiudad2;
    private javax.swing.JTextField kilometros4;
    private javax.swing.JLabel labelInfoCaminos34;
    private javax.swing.JLabel labelNCaminos3;
    private javax.swing.JLabel labelNumeroCiudades1;
    private javax.swing.JLabel labelkilometros4;
    private javax.swing.JLabel labelprecio4;
    private javax.swing.JLabel labeltiempo4;
    private java.awt.List listDestino4;
    private java.awt.List listOrigen4;
    private java.awt.PopupMenu popupMenu1;
    private java.awt.PopupMenu popupMenu2;
    private java.awt.PopupMenu popupMenu3;
    private javax.swing.JTextField precio4;
    private javax.swing.JLabel seleccionadoDestino4;
    private javax.swing.JLabel seleccionadoOrigen4;
    private javax.swing.JTextField textNCaminos3;
    private javax.swing.JLabel textNomMapa1;
    private javax.swing.JLabel textNombreCiudad2;
    private javax.swing.JTextField textNombreMapa1;
    private javax.swing.JTextField textNumeroCiudades1;
    private javax.swing.JTextField tiempo4;
    // End of variables declaration//GEN-END:variables
    
}
