package Evrovo;

/**
 * Map management: a button bar on top and a container where the new-map, map and modify views are
 * stacked. The buttons switch which one is visible.
 */
public class VistaGestionMapas extends javax.swing.JPanel {

    private CtrlEvrovo cPres;

    public VistaGestionMapas(CtrlEvrovo cpres) {
        // Must come before initComponents, which passes cPres to the three child views.
        this.cPres = cpres;
        this.initComponents();
        // The map view shows first.
        muestra(vistaVerMapa);
    }

    // Métodos de interfaz específicos de esta vista.
    void cierraCrearMapaAbreVistaMapa() {
        vistaMapaNuevo.escondeNuevoMapa();
        muestra(vistaVerMapa);
        vistaVerMapa.mostrarlo();
    }

    // Shows one of the three stacked views and hides the other two.
    private void muestra(javax.swing.JPanel vista) {
        vistaMapaNuevo.setVisible(vista == vistaMapaNuevo);
        vistaVerMapa.setVisible(vista == vistaVerMapa);
        vistaModificarMapa.setVisible(vista == vistaModificarMapa);
    }

    // Definición de variables del sistema.
    private javax.swing.JPanel butonPanel;
    private javax.swing.JPanel container;
    private javax.swing.JButton crearButton;
    private javax.swing.JButton verButton;
    private javax.swing.JButton modificarButton;
    private VistaMapaNuevo vistaMapaNuevo;
    private VistaVerMapa vistaVerMapa;
    private VistaModificarMapa vistaModificarMapa;
    // Fin definición de variables

    private void initComponents() {

        butonPanel = new javax.swing.JPanel();
        container = new javax.swing.JPanel();
        crearButton = new javax.swing.JButton("Crear Mapa");
        verButton = new javax.swing.JButton("Ver Mapa");
        modificarButton = new javax.swing.JButton("Modificar Mapa");
        vistaMapaNuevo = new VistaMapaNuevo(cPres);
        vistaVerMapa = new VistaVerMapa(cPres);
        vistaModificarMapa = new VistaModificarMapa(cPres);

        crearButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                muestra(vistaMapaNuevo);
            }
        });
        verButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                muestra(vistaVerMapa);
                vistaVerMapa.mostrarlo();
            }
        });
        modificarButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                muestra(vistaModificarMapa);
            }
        });

        butonPanel.add(crearButton);
        butonPanel.add(verButton);
        butonPanel.add(modificarButton);

        // OverlayLayout places every child in the same area, so which view shows depends only on
        // setVisible.
        container.setLayout(new javax.swing.OverlayLayout(container));
        container.add(vistaMapaNuevo);
        container.add(vistaVerMapa);
        container.add(vistaModificarMapa);

        setLayout(new java.awt.BorderLayout());
        add(butonPanel, java.awt.BorderLayout.NORTH);
        add(container, java.awt.BorderLayout.CENTER);
    }
}
