/*
 * Main window that switches between five panels stacked in one display area: a start picture,
 * VistaGestionMapas, VistaGestionReuniones, VistaSimulacion and VistaResultados. The constructor
 * builds everything through initComponents and then shows only the start panel. Each top-bar
 * button hides the other four panels and shows its own; three of them also ask their panel to
 * refresh. The four functional panels all receive the same controller, and three methods forward
 * calls from outside into those panels.
 */
package Evrovo;

public class VistaPrincipal extends javax.swing.JFrame {

    /**
     * Creates new form VistaPrincipal
     */   
    
    private CtrlEvrovo cPres;
    
    /**
     * Builds the window with a null controller, which initComponents hands to every child panel.
     * This constructor sets no visibilities, so all five panels keep Swing's default of visible.
     */
    public VistaPrincipal() {
        this.initComponents();
    }
    
    /**
     * cPres must be set before initComponents runs, because initComponents passes it to the four
     * child panel constructors; swapping these lines would give them null.
     */
    public VistaPrincipal(CtrlEvrovo cpres) {
        this.cPres = cpres;
        this.initComponents();
        
        this.setResizable(false);
        
        // The display area stacks all five panels in the same space, so exactly one is made
        // visible. The start panel comes first.
        vistaInicio.setVisible(true);
        vistaGestionMapas.setVisible(false);
        vistaGestionReuniones.setVisible(false);
        vistaSimulacion.setVisible(false);
        vistaResultados.setVisible(false);
    }
    
    // Métodos de interfaz específicos de esta vista.
    public void cierraCrearMapaAbreVistaMapa() {
        // Forwards to the maps panel, since the child panel field itself is private to this
        // window.
        vistaGestionMapas.cierraCrearMapaAbreVistaMapa();
    }
    
    void eliminaResultados() {
        // Forwards to the results panel; other classes in the package reach it only through this
        // window.
        this.vistaResultados.eliminaResultados();
    }
    
    void borrarParamsReunion() {
        // Clears the reunion panel's parameters and the results panel's reunion title in the same
        // call.
        this.vistaGestionReuniones.borrarParamsReunion();
        this.vistaResultados.borrarTituloReunion();
    }
    
    // Definición de variables del sistema.
    private javax.swing.JPanel butonPanel;
    /**
     * Holds all five content panels. Once the controller constructor has run, exactly one of them
     * is visible.
     */
    private javax.swing.JPanel displayPanel;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JButton mapsButton;
    private javax.swing.JButton resultadosButton;
    private javax.swing.JButton reunionButton;
    private javax.swing.JButton salirButton;
    private javax.swing.JButton simularButton;
    private javax.swing.JLabel titSmiley;
    private VistaGestionMapas vistaGestionMapas;
    private VistaGestionReuniones vistaGestionReuniones;
    private javax.swing.JPanel vistaInicio;
    private VistaResultados vistaResultados;
    private VistaSimulacion vistaSimulacion;
    // Fin definición de variables
    
    private void initComponents() {

        butonPanel = new javax.swing.JPanel();
        titSmiley = new javax.swing.JLabel();
        mapsButton = new javax.swing.JButton();
        reunionButton = new javax.swing.JButton();
        simularButton = new javax.swing.JButton();
        resultadosButton = new javax.swing.JButton();
        salirButton = new javax.swing.JButton();
        displayPanel = new javax.swing.JPanel();
        vistaInicio = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        // Each functional panel gets the same cPres, so it must already be set when this line
        // runs.
        vistaGestionMapas = new VistaGestionMapas(cPres);
        vistaGestionReuniones = new VistaGestionReuniones(cPres);
        vistaSimulacion = new VistaSimulacion(cPres);
        vistaResultados = new VistaResultados(cPres);

        // Closing the window ends the whole program, the same as the Salir button.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Smiley");

        butonPanel.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));

        titSmiley.setFont(new java.awt.Font("Optima", 1, 36)); // NOI18N
        titSmiley.setText("Smiley");

        mapsButton.setText("Gestionar Mapas");
        // The four navigation buttons share one preferred size, 157 by 29, so they line up at
        // equal width in the top bar.
        mapsButton.setPreferredSize(new java.awt.Dimension(157, 29));
        // Clicking this button does not request keyboard focus. The reunion and results buttons do
        // the same; simularButton does not.
        mapsButton.setRequestFocusEnabled(false);
        mapsButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mapsButtonActionPerformed(evt);
            }
        });

        reunionButton.setText("Gestionar Reuniones");
        reunionButton.setPreferredSize(new java.awt.Dimension(157, 29));
        reunionButton.setRequestFocusEnabled(false);
        reunionButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                reunionButtonActionPerformed(evt);
            }
        });

        simularButton.setText("Simular Reunión");
        simularButton.setPreferredSize(new java.awt.Dimension(157, 29));
        simularButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                simularButtonActionPerformed(evt);
            }
        });

        resultadosButton.setText("Ver Resultados");
        resultadosButton.setToolTipText("");
        resultadosButton.setPreferredSize(new java.awt.Dimension(157, 29));
        resultadosButton.setRequestFocusEnabled(false);
        resultadosButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                resultadosButtonActionPerformed(evt);
            }
        });

        salirButton.setText("Salir");
        salirButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                salirButtonActionPerformed(evt);
            }
        });

        // One row holds the title, then the four navigation buttons, then a gap that can stretch
        // without limit, which pushes Salir against the right edge.
        javax.swing.GroupLayout butonPanelLayout = new javax.swing.GroupLayout(butonPanel);
        butonPanel.setLayout(butonPanelLayout);
        butonPanelLayout.setHorizontalGroup(
            butonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(butonPanelLayout.createSequentialGroup()
                .addGap(23, 23, 23)
                .addComponent(titSmiley)
                .addGap(28, 28, 28)
                .addComponent(mapsButton, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(12, 12, 12)
                .addComponent(reunionButton, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(simularButton, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(12, 12, 12)
                .addComponent(resultadosButton, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 23, Short.MAX_VALUE)
                .addComponent(salirButton, javax.swing.GroupLayout.PREFERRED_SIZE, 92, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(22, 22, 22))
        );
        butonPanelLayout.setVerticalGroup(
            butonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(butonPanelLayout.createSequentialGroup()
                .addGap(13, 13, 13)
                .addGroup(butonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(resultadosButton, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(salirButton)
                    .addComponent(simularButton, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(reunionButton, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(mapsButton, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(8, 8, 8))
            .addComponent(titSmiley, javax.swing.GroupLayout.Alignment.TRAILING)
        );

        // The button bar is fixed at the top of the window, and the display area takes the center.
        getContentPane().add(butonPanel, java.awt.BorderLayout.NORTH);

        displayPanel.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        // OverlayLayout puts every added panel in the same area, so visibility alone decides which
        // one the user sees.
        displayPanel.setLayout(new javax.swing.OverlayLayout(displayPanel));

        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // The image must be on the classpath at this path. Otherwise getResource returns null, the
        // ImageIcon constructor throws, and building the window stops.
        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Evrovo/resources/soldados.png"))); // NOI18N
        jLabel1.setToolTipText("");
        jLabel1.setAutoscrolls(true);
        // Fixing minimum, preferred and maximum to the same size keeps the start picture from
        // being scaled by the layout.
        jLabel1.setMaximumSize(new java.awt.Dimension(877, 546));
        jLabel1.setMinimumSize(new java.awt.Dimension(877, 546));
        jLabel1.setPreferredSize(new java.awt.Dimension(877, 546));

        javax.swing.GroupLayout vistaInicioLayout = new javax.swing.GroupLayout(vistaInicio);
        vistaInicio.setLayout(vistaInicioLayout);
        vistaInicioLayout.setHorizontalGroup(
            vistaInicioLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 956, Short.MAX_VALUE)
        );
        vistaInicioLayout.setVerticalGroup(
            vistaInicioLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 576, Short.MAX_VALUE)
        );

        // All five panels go into the one overlay area; the navigation handlers choose which one
        // is shown.
        displayPanel.add(vistaInicio);
        displayPanel.add(vistaGestionMapas);
        displayPanel.add(vistaGestionReuniones);
        displayPanel.add(vistaSimulacion);
        displayPanel.add(vistaResultados);

        getContentPane().add(displayPanel, java.awt.BorderLayout.CENTER);

        // Sets a fixed window size and centers it on screen with setLocationRelativeTo(null). The
        // controller constructor also turns off resizing afterwards.
        this.setSize(new java.awt.Dimension(958, 652));
        this.setLocationRelativeTo(null);
    }

        
    /**
     * Every navigation handler sets all five visibilities, so the result does not depend on which
     * panel was showing before. This handler only switches panels; it asks the maps panel to
     * refresh nothing.
     */
    private void mapsButtonActionPerformed(java.awt.event.ActionEvent evt) {                                              
        vistaInicio.setVisible(false);
        vistaGestionMapas.setVisible(true);
        vistaGestionReuniones.setVisible(false);
        vistaSimulacion.setVisible(false);
        vistaResultados.setVisible(false);
    }                                    

    private void salirButtonActionPerformed(java.awt.event.ActionEvent evt) {                                             
        // Ends the JVM at once with status 0. No save or controller call happens first.
        System.exit(0);
    }                                            

    private void reunionButtonActionPerformed(java.awt.event.ActionEvent evt) {                                              
        vistaInicio.setVisible(false);
        vistaGestionMapas.setVisible(false);
        vistaGestionReuniones.setVisible(true);
        vistaSimulacion.setVisible(false);
        vistaResultados.setVisible(false);
        // Called after the panel has become visible, so its reunion data is reloaded every time
        // the panel is opened.
        this.vistaGestionReuniones.mostrarReunion();
    }                                     

    private void simularButtonActionPerformed(java.awt.event.ActionEvent evt) {                                              
        vistaInicio.setVisible(false);
        vistaGestionMapas.setVisible(false);
        vistaGestionReuniones.setVisible(false);
        vistaSimulacion.setVisible(true);
        vistaResultados.setVisible(false);
        // Hides the simulation panel's no-solution area every time the panel is opened.
        this.vistaSimulacion.esconderNoSolucionPanel();
    }                                     

    private void resultadosButtonActionPerformed(java.awt.event.ActionEvent evt) {                                                 
        vistaInicio.setVisible(false);
        vistaGestionMapas.setVisible(false);
        vistaGestionReuniones.setVisible(false);
        vistaSimulacion.setVisible(false);
        vistaResultados.setVisible(true);
        // Reloads the results every time the panel is opened, after it has become visible.
        this.vistaResultados.mostrarResultados();
    }                                                
}
