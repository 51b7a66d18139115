/*
 * Lets the user pick a vertices file and an edges file for one map, then imports that map through
 * the controller. Each picker button opens a file chooser. It accepts a file only if its absolute
 * path ends in 'V' or 'A' respectively, and stores that path minus its last character in
 * pathVertices or pathAristas. The import button needs both stored prefixes to be set and equal.
 * It then clears any map the controller already holds and asks the controller to import from the
 * shared prefix. The two path fields are the only state the handlers share, so the pickers may be
 * used in either order and repeated before importing.
 */
package Evrovo;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class VistaImportarMapaFichero extends javax.swing.JPanel {

    /**
     * Controller that the import handler queries and drives; it is assigned only by the
     * one-argument constructor and read only in importarButtonActionPerformed.
     */
    private CtrlEvrovo cPres;
    /**
     * Absolute path of the chosen vertices file without its trailing 'V'; it stays null until a
     * file passes that check, and a rejected later choice leaves the earlier value in place.
     */
    private String pathVertices = null;
    /**
     * Absolute path of the chosen edges file without its trailing 'A', with the same null and
     * rejection behaviour as pathVertices.
     */
    private String pathAristas = null;
    /** Creates new form VistaImportarMapaFichero */
    public VistaImportarMapaFichero() {
        initComponents();
    }

    /**
     * The controller is stored before the components are built, though only the import handler
     * reads it.
     */
    public VistaImportarMapaFichero(CtrlEvrovo cpres) {
        cPres = cpres;
        initComponents();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        headerPanel = new javax.swing.JPanel();
        tituloImportar = new javax.swing.JLabel();
        displayPanel = new javax.swing.JPanel();
        labelVertices = new javax.swing.JLabel();
        verticesButton = new javax.swing.JButton();
        labelAristas = new javax.swing.JLabel();
        aristasButton = new javax.swing.JButton();
        instrucciones1 = new javax.swing.JLabel();
        instrucciones2 = new javax.swing.JLabel();
        seleccionVertices = new javax.swing.JLabel();
        seleccionAristas = new javax.swing.JLabel();
        importarButton = new javax.swing.JButton();

        setBackground(new java.awt.Color(255, 255, 255));
        setLayout(new java.awt.BorderLayout());

        headerPanel.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
            public void mouseDragged(java.awt.event.MouseEvent evt) {
                headerPanelMouseDragged(evt);
            }
        });

        tituloImportar.setFont(new java.awt.Font("Lucida Grande", 1, 13));
        tituloImportar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        tituloImportar.setText("Importar Mapa desde un fichero");
        tituloImportar.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);

        javax.swing.GroupLayout headerPanelLayout = new javax.swing.GroupLayout(headerPanel);
        headerPanel.setLayout(headerPanelLayout);
        headerPanelLayout.setHorizontalGroup(
            headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(headerPanelLayout.createSequentialGroup()
                .addGap(168, 168, 168)
                .addComponent(tituloImportar)
                .addContainerGap(176, Short.MAX_VALUE))
        );
        headerPanelLayout.setVerticalGroup(
            headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, headerPanelLayout.createSequentialGroup()
                .addContainerGap(30, Short.MAX_VALUE)
                .addComponent(tituloImportar)
                .addContainerGap())
        );

        add(headerPanel, java.awt.BorderLayout.PAGE_START);

        labelVertices.setText("Escoge el archivo de vértices");

        verticesButton.setText("Importar Vértices");
        verticesButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                verticesButtonActionPerformed(evt);
            }
        });

        labelAristas.setText("Ecoge el archivo de aristas");

        aristasButton.setText("Importar Aristas");
        aristasButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                aristasButtonActionPerformed(evt);
            }
        });

        instrucciones1.setText("Para importar un mapa de un fichero tienes que importar dos archivos.");

        instrucciones2.setText("Los dos archivos se llaman igual. Sólo cambia la última letra (V y A).");

        // Both selection labels start with this text and are replaced by the full chosen path once
        // a file is accepted.
        seleccionVertices.setText("Ningún archivo seleccionado");

        seleccionAristas.setText("Ningún archivo seleccionado");

        importarButton.setText("¡Importar Mapa!");
        importarButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                importarButtonActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout displayPanelLayout = new javax.swing.GroupLayout(displayPanel);
        displayPanel.setLayout(displayPanelLayout);
        displayPanelLayout.setHorizontalGroup(
            displayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(displayPanelLayout.createSequentialGroup()
                .addGap(58, 58, 58)
                .addGroup(displayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(instrucciones2)
                    .addComponent(instrucciones1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(displayPanelLayout.createSequentialGroup()
                        .addComponent(aristasButton, javax.swing.GroupLayout.PREFERRED_SIZE, 152, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(seleccionAristas))
                    .addComponent(labelAristas)
                    .addGroup(displayPanelLayout.createSequentialGroup()
                        .addComponent(verticesButton)
                        .addGap(18, 18, 18)
                        .addComponent(seleccionVertices))
                    .addComponent(labelVertices)
                    .addComponent(importarButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap(60, Short.MAX_VALUE))
        );
        displayPanelLayout.setVerticalGroup(
            displayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(displayPanelLayout.createSequentialGroup()
                .addGap(57, 57, 57)
                .addComponent(instrucciones1)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(instrucciones2)
                .addGap(58, 58, 58)
                .addComponent(labelVertices)
                .addGap(18, 18, 18)
                .addGroup(displayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(verticesButton)
                    .addComponent(seleccionVertices))
                .addGap(39, 39, 39)
                .addComponent(labelAristas)
                .addGap(18, 18, 18)
                .addGroup(displayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(aristasButton)
                    .addComponent(seleccionAristas))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 68, Short.MAX_VALUE)
                .addComponent(importarButton)
                .addGap(55, 55, 55))
        );

        add(displayPanel, java.awt.BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents

    private void headerPanelMouseDragged(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_headerPanelMouseDragged
    }//GEN-LAST:event_headerPanelMouseDragged

    private void verticesButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_verticesButtonActionPerformed
        JFileChooser fileVertices = new JFileChooser();
        fileVertices.setFileSelectionMode(JFileChooser.FILES_ONLY);
        // Cancelling or closing the dialog returns something other than APPROVE_OPTION, so the
        // stored path and label are left unchanged.
        if (fileVertices.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            File vertices = fileVertices.getSelectedFile();
            String pathV = vertices.getAbsolutePath();
            // The suffix test looks only at the last character of the full absolute path and is
            // case-sensitive, so a file named rutaV passes while rutav or rutaV.txt is rejected.
            int indiceLetra = pathV.length() - 1;
            char letra = pathV.charAt(indiceLetra);   
            if (letra == 'V') {
                // Dropping the 'V' gives the map prefix that is later compared with the edges
                // prefix; for example /mapas/rutaV is stored as /mapas/ruta, while the label shows
                // the full path so the user sees the file actually chosen.
                pathVertices = pathV.substring(0, pathV.length() - 1);
                seleccionVertices.setText(pathV);
            }
            else JOptionPane.showMessageDialog(null, "El fichero seleccionado no corresponde a uno de vértices");
        }
    }//GEN-LAST:event_verticesButtonActionPerformed

    private void importarButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_importarButtonActionPerformed
        // Both files must have been accepted first; if either path is still null, only a reminder
        // is shown.
        if (pathAristas != null && pathVertices != null) {
            // Pairing rule: the two stored prefixes must match exactly. For example /mapas/rutaV
            // and /mapas/rutaA both give /mapas/ruta and pass, while /mapas/rutaV with
            // /mapas/otraA fails.
            if (pathAristas.equals(pathVertices)) {
                // Any map already held is cleared through reinicioTotal before importing, and the
                // user is told so; the import call below runs in either case.
                if (cPres.hayMapaCargado()) {
                    cPres.reinicioTotal();
                    JOptionPane.showMessageDialog(null, "Se ha eliminado el mapa que había cargado");
                }
                // Only the shared prefix is passed, so the controller receives one string standing
                // for both files; its boolean result picks which message is shown.
                boolean creado = cPres.importarFichero(pathVertices);
                if (!creado)JOptionPane.showMessageDialog(null, "Ya hay un mapa cargado en el sistema");
                else {
                    JOptionPane.showMessageDialog(null, "El mapa se ha importado correctamente");
                    // The controller is notified only after the modal confirmation dialog is
                    // dismissed. The stored paths are not cleared, so pressing the button again
                    // repeats the import with the same files.
                    cPres.avisoMapaCreado();
                }
            }
            else JOptionPane.showMessageDialog(null, "Los archivos no corresponden al mismo mapa");
        }
        else JOptionPane.showMessageDialog(null, "Por favor, selecciona dos archivos");

    }//GEN-LAST:event_importarButtonActionPerformed

    /**
     * Mirrors the vertices handler with the same chooser setup and the same last-character test,
     * but requires 'A' and fills pathAristas and seleccionAristas.
     */
    private void aristasButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_aristasButtonActionPerformed
        JFileChooser fileAristas = new JFileChooser();
        fileAristas.setFileSelectionMode(JFileChooser.FILES_ONLY);
        if (fileAristas.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            File aristas = fileAristas.getSelectedFile();
            String pathA = aristas.getAbsolutePath();
            int indiceLetra = pathA.length() - 1;
            char letra = pathA.charAt(indiceLetra);
            if (letra == 'A') {
                // Trimming works as it does for vertices, so a matching pair yields identical
                // strings here and in pathVertices, which is what the import check compares.
                pathAristas = pathA.substring(0, pathA.length() - 1);
                seleccionAristas.setText(pathA);
            }
            else JOptionPane.showMessageDialog(null, "El fichero seleccionado no corresponde a uno de aristas");
        }
    }//GEN-LAST:event_aristasButtonActionPerformed


    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JButton aristasButton;
    private javax.swing.JPanel displayPanel;
    private javax.swing.JPanel headerPanel;
    private javax.swing.JButton importarButton;
    private javax.swing.JLabel instrucciones1;
    private javax.swing.JLabel instrucciones2;
    private javax.swing.JLabel labelAristas;
    private javax.swing.JLabel labelVertices;
    private javax.swing.JLabel seleccionAristas;
    private javax.swing.JLabel seleccionVertices;
    private javax.swing.JLabel tituloImportar;
    private javax.swing.JButton verticesButton;
    // End of variables declaration//GEN-END:variables

}
