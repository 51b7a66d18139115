/*
 * Hosts the new-map screen: two buttons on the left and, on the right, a container whose
 * OverlayLayout stacks a default message panel, the parameter-entry view and the file-import view
 * in the same space. Each button shows one child view and hides the other two panels, so only one
 * layer is seen at a time. escondeNuevoMapa returns the screen to the default message. The
 * controller given to the constructor is passed down to both child views.
 */
package Evrovo;

public class VistaMapaNuevo extends javax.swing.JPanel {

    private CtrlEvrovo cPres;
    
    /** Creates new form VistaMapaNuevo */
    public VistaMapaNuevo() {
        initComponents();
    }
    
    /**
     * cPres must be set before initComponents, because that method constructs both child views
     * with it; swapping these lines would hand them null. Swing panels start visible, so hiding
     * the two child views afterwards leaves only the default message showing.
     */
    public VistaMapaNuevo(CtrlEvrovo cpres) {
        cPres = cpres;
        initComponents();
        vistaMapaIntroducirParams.setVisible(false);
        vistaImportarMapaFichero.setVisible(false);
    }   

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        definirButton = new javax.swing.JButton();
        importarButton = new javax.swing.JButton();
        container = new javax.swing.JPanel();
        nuevoMapaDefault = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        // Both child views receive whatever cPres holds at this moment, so they get the controller
        // only when the one-argument constructor assigned it first.
        vistaMapaIntroducirParams = new VistaMapaIntroducirParams(cPres);
        vistaImportarMapaFichero = new VistaImportarMapaFichero(cPres);

        definirButton.setText("Definir Parámetros");
        definirButton.setMaximumSize(new java.awt.Dimension(157, 29));
        definirButton.setMinimumSize(new java.awt.Dimension(157, 29));
        definirButton.setPreferredSize(new java.awt.Dimension(157, 29));
        definirButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                definirButtonActionPerformed(evt);
            }
        });

        importarButton.setText("Importar Fichero");
        importarButton.setMaximumSize(new java.awt.Dimension(157, 29));
        importarButton.setMinimumSize(new java.awt.Dimension(157, 29));
        importarButton.setPreferredSize(new java.awt.Dimension(157, 29));
        importarButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                importarButtonActionPerformed(evt);
            }
        });

        // OverlayLayout places every added panel over the same area, so which panel the user sees
        // is controlled by the visibility flags set in the handlers below.
        container.setLayout(new javax.swing.OverlayLayout(container));

        jLabel1.setText("Vamos a crear un nuevo mapa");

        javax.swing.GroupLayout nuevoMapaDefaultLayout = new javax.swing.GroupLayout(nuevoMapaDefault);
        nuevoMapaDefault.setLayout(nuevoMapaDefaultLayout);
        nuevoMapaDefaultLayout.setHorizontalGroup(
            nuevoMapaDefaultLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(nuevoMapaDefaultLayout.createSequentialGroup()
                .addGap(139, 139, 139)
                .addComponent(jLabel1)
                .addContainerGap(185, Short.MAX_VALUE))
        );
        nuevoMapaDefaultLayout.setVerticalGroup(
            nuevoMapaDefaultLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(nuevoMapaDefaultLayout.createSequentialGroup()
                .addGap(238, 238, 238)
                .addComponent(jLabel1)
                .addContainerGap(268, Short.MAX_VALUE))
        );

        // All three layers are added to the same container; the handlers keep exactly one of them
        // visible after each button press.
        container.add(nuevoMapaDefault);
        container.add(vistaMapaIntroducirParams);
        container.add(vistaImportarMapaFichero);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(importarButton, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(definirButton, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(container, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(35, 35, 35)
                .addComponent(definirButton, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(importarButton, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(container, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    private void definirButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_definirButtonActionPerformed
        nuevoMapaDefault.setVisible(false);
        vistaMapaIntroducirParams.setVisible(true);
        vistaImportarMapaFichero.setVisible(false);
        // initVisibles runs each time this button is pressed, after the parameter view has been
        // made visible.
        vistaMapaIntroducirParams.initVisibles();
    }//GEN-LAST:event_definirButtonActionPerformed

    private void importarButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_importarButtonActionPerformed
        nuevoMapaDefault.setVisible(false);
        vistaMapaIntroducirParams.setVisible(false);
        // Nothing here resets the import view, so file paths chosen on an earlier visit are still
        // stored when it is shown again.
        vistaImportarMapaFichero.setVisible(true);
    }//GEN-LAST:event_importarButtonActionPerformed

    /**
     * Package-private, so other classes in Evrovo can return this screen to the state the
     * one-argument constructor leaves it in: default message shown and both child views hidden.
     */
    void escondeNuevoMapa() {
        nuevoMapaDefault.setVisible(true);
        vistaMapaIntroducirParams.setVisible(false);
        vistaImportarMapaFichero.setVisible(false);
    }

    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JPanel container;
    private javax.swing.JButton definirButton;
    private javax.swing.JButton importarButton;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel nuevoMapaDefault;
    private VistaImportarMapaFichero vistaImportarMapaFichero;
    private VistaMapaIntroducirParams vistaMapaIntroducirParams;
    // End of variables declaration//GEN-END:variables

}
