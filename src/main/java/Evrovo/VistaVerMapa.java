/*
 * Builds a Swing panel with a title bar on top and, below it, a map name label and two scrollable
 * text areas, one for towns and one for sections. mostrarlo first asks the controller whether a
 * map is loaded. Only then does it fetch the name and the two string lists, join each list into
 * one line per entry, and put the results into the label and text areas. The controller is the
 * only state the panel shares, and the panel only reads from it. Until a map is found, the
 * placeholder text set during construction stays visible.
 */
package Evrovo;

import java.util.Vector;

/**
 * Panel that shows the name, towns and sections of the map held by CtrlEvrovo; its content is
 * only filled in when mostrarlo is called.
 */
public class VistaVerMapa extends javax.swing.JPanel {

    /**
     * Read only inside mostrarlo and compruebaExisteMapa, and assigned only by the one-argument
     * constructor.
     */
    private CtrlEvrovo cPres;
    
    /**
     * Leaves cPres null, so mostrarlo may only be called on panels built with the CtrlEvrovo
     * constructor; otherwise the map check dereferences null.
     */
    public VistaVerMapa() {
        initComponents();
    }

    
    /**
     * initComponents does not read cPres, so the assignment order does not matter for building the
     * components, only for later calls to mostrarlo.
     */
    public VistaVerMapa(CtrlEvrovo cpres){
        cPres = cpres;
        initComponents();
    }
    
    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
        private void initComponents() {

                titlePanel = new javax.swing.JPanel();
                titulo = new javax.swing.JLabel();
                displayPanel = new javax.swing.JPanel();
                nombreMapa = new javax.swing.JLabel();
                verticesLabel = new javax.swing.JLabel();
                aristasLabel = new javax.swing.JLabel();
                scrollVertices = new javax.swing.JScrollPane();
                conjuntoVertices = new javax.swing.JTextArea();
                scrollAristas = new javax.swing.JScrollPane();
                conjuntoAristas = new javax.swing.JTextArea();

                // BorderLayout puts the title panel in PAGE_START and gives all remaining space to
                // displayPanel in CENTER.
                setLayout(new java.awt.BorderLayout());

                titulo.setText("Mapa cargado en el sistema actualmente");
                titlePanel.add(titulo);

                add(titlePanel, java.awt.BorderLayout.PAGE_START);

                // This placeholder is replaced only when mostrarlo finds a loaded map; otherwise
                // it, or a previously shown name, stays.
                nombreMapa.setText("No hay ningún mapa cargado en el sistema");

                verticesLabel.setText("Vértices (id:nombre):");

                // The label describes the expected field order, but mostrarlo never parses section
                // strings; it shows them exactly as getTramosMapa returns them.
                aristasLabel.setText("Aristas (id:nombre:id pueblo origen:id pueblo destino:capacidad:flow:peso):");

                conjuntoVertices.setColumns(20);
                conjuntoVertices.setRows(5);
                // A mouse click on the area does not request keyboard focus for it.
                conjuntoVertices.setRequestFocusEnabled(false);
                scrollVertices.setViewportView(conjuntoVertices);

                conjuntoAristas.setColumns(20);
                conjuntoAristas.setRows(5);
                conjuntoAristas.setRequestFocusEnabled(false);
                scrollAristas.setViewportView(conjuntoAristas);

                javax.swing.GroupLayout displayPanelLayout = new javax.swing.GroupLayout(displayPanel);
                displayPanel.setLayout(displayPanelLayout);
                // Both scroll panes stretch to the full width, while the labels stay left-aligned
                // and the trailing gap (preferred 189, unbounded maximum) absorbs any extra width.
                displayPanelLayout.setHorizontalGroup(
                    displayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, displayPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(displayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(scrollVertices)
                            .addComponent(scrollAristas)
                            .addGroup(javax.swing.GroupLayout.Alignment.LEADING, displayPanelLayout.createSequentialGroup()
                                .addGroup(displayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(nombreMapa)
                                    .addComponent(verticesLabel)
                                    .addComponent(aristasLabel))
                                .addGap(0, 189, Short.MAX_VALUE)))
                        .addContainerGap())
                );
                // The scroll panes keep fixed heights of 164 and 179, and the top gaps are fixed
                // at 33 and 34. Only the gap above aristasLabel (preferred 32) can grow, so extra
                // height goes there.
                displayPanelLayout.setVerticalGroup(
                    displayPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(displayPanelLayout.createSequentialGroup()
                        .addGap(33, 33, 33)
                        .addComponent(nombreMapa)
                        .addGap(34, 34, 34)
                        .addComponent(verticesLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(scrollVertices, javax.swing.GroupLayout.PREFERRED_SIZE, 164, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 32, Short.MAX_VALUE)
                        .addComponent(aristasLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(scrollAristas, javax.swing.GroupLayout.PREFERRED_SIZE, 179, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())
                );

                add(displayPanel, java.awt.BorderLayout.CENTER);
            }// </editor-fold>//GEN-END:initComponents
    
        
        /**
         * Safe to call repeatedly: both strings are rebuilt from empty each time, so the text
         * areas are replaced rather than appended to. When no map is loaded the method returns
         * without touching any component.
         */
        public void mostrarlo(){
            boolean hayMapa = compruebaExisteMapa();
            
            if(hayMapa){
                //Obtener nombre del mapa
                String nombre = cPres.getNombreMapa();
                nombreMapa.setText("Nombre del mapa: " + nombre);
                
                //Obtener pueblos y tramos
                Vector<String> pueblos = cPres.getPueblosMapa();
                Vector<String> tramos = cPres.getTramosMapa();
                
                //Escribir pueblos y tramos en un string
                String strPMapa = "";
                // Each entry becomes a space, the entry and a newline. For example, towns ["1:A",
                // "2:B"] give " 1:A\n 2:B\n". An empty vector yields an empty string, which clears
                // the area.
                for(int i = 0; i < pueblos.size(); ++i){
                    strPMapa = strPMapa + " ";
                    strPMapa = strPMapa + pueblos.get(i);
                    strPMapa = strPMapa + '\n';
                }
                // Echoes the built text to standard output; what the panel shows does not depend
                // on this.
                System.out.println(strPMapa);
                
                String strTMapa = "";
                // Same one-entry-per-line format as the town list.
                for(int i = 0; i < tramos.size(); ++i){
                    strTMapa = strTMapa + " ";
                    strTMapa = strTMapa + tramos.get(i);
                    strTMapa = strTMapa + '\n';
                }
                System.out.println(strTMapa);
                
                //Setear el texto de los panels
                conjuntoVertices.setText(strPMapa);
                conjuntoAristas.setText(strTMapa);
            }
        }
        
        /**
         * Holds the single controller query that decides whether mostrarlo reads the map name and
         * lists at all.
         */
        private boolean compruebaExisteMapa(){
            return cPres.hayMapaCargado();
        }
        
    // Variables declaration - do not modify//GEN-BEGIN:variables
        private javax.swing.JLabel aristasLabel;
        /**
         * Created in initComponents, so these components exist only after one of the constructors
         * has run.
         */
        private javax.swing.JTextArea conjuntoAristas;
        private javax.swing.JTextArea conjuntoVertices;
        private javax.swing.JPanel displayPanel;
        private javax.swing.JLabel nombreMapa;
        private javax.swing.JScrollPane scrollAristas;
        private javax.swing.JScrollPane scrollVertices;
        private javax.swing.JPanel titlePanel;
        private javax.swing.JLabel titulo;
        private javax.swing.JLabel verticesLabel;
        // End of variables declaration//GEN-END:variables
}
