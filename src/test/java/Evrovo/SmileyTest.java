/*
 * Runs each job as a user would, through the program's windows. Before each test, a controller is
 * created, its main window is shown, and the nested views are reached by their field names. The
 * tests then press buttons and fill fields, checking the messages each press returns and the texts
 * the views show. The helpers chain the steps that later jobs build on: importing the two map
 * files, defining a meeting from town 0, simulating and opening the results. The window is
 * disposed after each test.
 */
package Evrovo;

import static Evrovo.Ui.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Each job from the program's start, through its windows. */
public class SmileyTest {

    // Towns A..D; D is reached by r0 (1 agent) and by A-B-D (2 agents); C only by r3 (4 agents).
    static final String V = "0:A\n1:B\n2:C\n3:D\n";
    /**
     * The roads are r0 0-3 (capacity 1, weights 10), r1 0-1 and r2 1-3 (capacity 2 each), and r3
     * 0-2 (capacity 4). At most 1 + 2 = 3 agents reach D, and 4 reach C.
     */
    static final String A = "0:r0:0:3:1:10:10:10\n1:r1:0:1:2:1:1:1\n2:r2:1:3:2:1:1:1\n3:r3:0:2:4:1:1:1\n";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    CtrlEvrovo c;
    VistaPrincipal vp;
    Object gm, nuevo, params, importar, ver, mod, reun, sim, res;

    @Before
    public void arrancar() throws Exception {
        edt(() -> c = new CtrlEvrovo());
        vp = campo(c, "vistaPrincipal");
        edt(() -> vp.setVisible(true));
        gm = campo(vp, "vistaGestionMapas");
        nuevo = campo(gm, "vistaMapaNuevo");
        params = campo(nuevo, "vistaMapaIntroducirParams");
        importar = campo(nuevo, "vistaImportarMapaFichero");
        ver = campo(gm, "vistaVerMapa");
        mod = campo(gm, "vistaModificarMapa");
        reun = campo(vp, "vistaGestionReuniones");
        sim = campo(vp, "vistaSimulacion");
        res = campo(vp, "vistaResultados");
    }

    @After
    public void cerrar() throws Exception {
        edt(vp::dispose);
    }

    /**
     * Each call writes into a new folder, so a second import does not overwrite the first one's
     * files. The map takes the name base, from the file names, and the messages of the final
     * import press are returned.
     */
    private List<String> importarMapa(String base, String v, String a) throws Exception {
        File dir = tmp.newFolder();
        Files.writeString(new File(dir, base + "V").toPath(), v);
        Files.writeString(new File(dir, base + "A").toPath(), a);
        pulsar(vp, "mapsButton");
        pulsar(gm, "crearButton");
        pulsar(nuevo, "importarButton");
        pulsar(importar, "verticesButton", new File(dir, base + "V"));
        pulsar(importar, "aristasButton", new File(dir, base + "A"));
        return pulsar(importar, "importarButton");
    }

    /**
     * The criterio and algoritmo arguments are the field names of the radio buttons to select. The
     * origin is always town 0.
     */
    private List<String> definirReunion(int n, int destino, String criterio, String algoritmo) throws Exception {
        pulsar(vp, "reunionButton");
        pulsar(reun, "nuevaReunion");
        escribir(reun, "fieldName", "cena");
        escribir(reun, "fieldN", n);
        escribir(reun, "fieldOrig", 0);
        escribir(reun, "fieldDest", destino);
        JRadioButton crit = campo(reun, criterio);
        JRadioButton alg = campo(reun, algoritmo);
        edt(() -> { crit.setSelected(true); alg.setSelected(true); });
        return pulsar(reun, "doneButton");
    }

    private List<String> simular() throws Exception {
        pulsar(vp, "simularButton");
        return pulsar(sim, "simularButton");
    }

    private String resultados() throws Exception {
        pulsar(vp, "resultadosButton");
        return texto(res, "resultTextArea");
    }

    @Test
    public void arrancaConLaImagenDeInicio() throws Exception {
        assertTrue(vp.isShowing());
        assertEquals("Smiley", vp.getTitle());
        assertTrue(visible(vp, "vistaInicio"));
        assertNotNull(((JLabel) campo(vp, "jLabel1")).getIcon());
        assertFalse(visible(vp, "vistaGestionMapas"));
    }

    @Test
    public void cadaBotonMuestraSuVista() throws Exception {
        String[][] pares = {{"mapsButton", "vistaGestionMapas"}, {"reunionButton", "vistaGestionReuniones"},
            {"simularButton", "vistaSimulacion"}, {"resultadosButton", "vistaResultados"}};
        for (String[] par : pares) {
            pulsar(vp, par[0]);
            // The arrays are compared by reference, so only the view paired with the pressed
            // button may be visible.
            for (String[] otro : pares) assertEquals(otro == par, visible(vp, otro[1]));
            assertFalse(visible(vp, "vistaInicio"));
        }
        pulsar(vp, "mapsButton");
        // The map view is the one VistaGestionMapas shows first.
        assertTrue(visible(gm, "vistaVerMapa"));
        String[][] mapas = {{"crearButton", "vistaMapaNuevo"}, {"modificarButton", "vistaModificarMapa"}, {"verButton", "vistaVerMapa"}};
        for (String[] par : mapas) {
            pulsar(gm, par[0]);
            for (String[] otro : mapas) assertEquals(otro == par, visible(gm, otro[1]));
        }
    }

    @Test
    public void creaUnMapaConElAsistente() throws Exception {
        pulsar(vp, "mapsButton");
        pulsar(gm, "crearButton");
        pulsar(nuevo, "definirButton");
        escribir(params, "textNombreMapa1", "valle");
        // Three towns are declared, then each name is sent on its own, in id order 0 to 2.
        escribir(params, "textNumeroCiudades1", 3);
        pulsar(params, "enviarDatosParametros1");
        for (String p : new String[] {"Uno", "Dos", "Tres"}) {
            escribir(params, "insertNomCiudad2", p);
            pulsar(params, "enviar2");
        }
        escribir(params, "textNCaminos3", 2);
        pulsar(params, "enviar3");
        // Each field stands under its label: tiempo, distancia, precio.
        edt(vp::validate);
        assertTrue(((JLabel) campo(params, "labelkilometros4")).getX() < ((JLabel) campo(params, "labelprecio4")).getX());
        assertTrue(((java.awt.Component) campo(params, "kilometros4")).getX() < ((java.awt.Component) campo(params, "precio4")).getX());
        List<String> msgs = null;
        for (int[] cam : new int[][] {{0, 1}, {1, 2}}) {
            java.awt.List o = campo(params, "listOrigen4");
            java.awt.List d = campo(params, "listDestino4");
            // Selects the origin and destination by list index, which matches the town ids 0 to 2
            // here.
            edt(() -> { o.select(cam[0]); d.select(cam[1]); });
            escribir(params, "tiempo4", 10);
            escribir(params, "kilometros4", 20);
            escribir(params, "precio4", 5);
            msgs = pulsar(params, "enviar4");
        }
        assertEquals(Arrays.asList("El mapa se ha creado correctamente"), msgs);
        assertTrue(visible(gm, "vistaVerMapa"));
        assertEquals("Nombre del mapa: valle", texto(ver, "nombreMapa"));
        assertEquals(" 0:Uno\n 1:Dos\n 2:Tres\n", texto(ver, "conjuntoVertices"));
        // Each row reads id:nombre:origen:destino:capacidad:flow:tiempo,kilometros,coste. The
        // wizard gave both roads capacity 1, and the flow is 0 before any simulation.
        assertEquals(" 0:camino0:0:1:1:0:10,20,5\n 1:camino1:1:2:1:0:10,20,5\n", texto(ver, "conjuntoAristas"));
    }

    @Test
    public void importaUnMapaDeDosFicherosYLoVe() throws Exception {
        assertEquals(Arrays.asList("El mapa se ha importado correctamente"), importarMapa("ruta", V, A));
        pulsar(gm, "verButton");
        // The name "ruta" comes from the base name of the imported files.
        assertEquals("Nombre del mapa: ruta", texto(ver, "nombreMapa"));
        assertEquals(" 0:A\n 1:B\n 2:C\n 3:D\n", texto(ver, "conjuntoVertices"));
        assertTrue(texto(ver, "conjuntoAristas").contains(" 3:r3:0:2:4:0:1,1,1\n"));
        // A second import replaces the loaded map.
        assertEquals(Arrays.asList("Se ha eliminado el mapa que había cargado", "El mapa se ha importado correctamente"),
                importarMapa("otra", "0:X\n1:Y\n", "0:xy:0:1:1:1:1:1\n"));
        assertEquals(" 0:X\n 1:Y\n", texto(ver, "conjuntoVertices"));
    }

    @Test
    public void renombraUnPueblo() throws Exception {
        importarMapa("ruta", V, A);
        pulsar(gm, "modificarButton");
        // Only ids 0 to 3 exist, so id 4 is refused, and an empty id gives the message for missing
        // fields.
        escribir(mod, "idPuebloField", 4);
        escribir(mod, "nombrePuebloField", "Nuevo");
        assertEquals(Arrays.asList("El ID de pueblo que has introducido no es válido"), pulsar(mod, "actualizarPueblo"));
        escribir(mod, "idPuebloField", "");
        assertEquals(Arrays.asList("Por favor, rellena todos los campos"), pulsar(mod, "actualizarPueblo"));
        escribir(mod, "idPuebloField", 1);
        assertEquals(Arrays.asList("Se ha modificado el pueblo correctamente"), pulsar(mod, "actualizarPueblo"));
        pulsar(gm, "verButton");
        assertEquals(" 0:A\n 1:Nuevo\n 2:C\n 3:D\n", texto(ver, "conjuntoVertices"));
    }

    @Test
    public void cambiaUnTramo() throws Exception {
        importarMapa("ruta", V, A);
        pulsar(gm, "modificarButton");
        escribir(mod, "idTramoField", 4);
        escribir(mod, "nombreTramoField", "via");
        // The non-integer "2.5" is reported before the bad id 4, so the value check comes first.
        escribir(mod, "tiempoTramoField", "2.5");
        escribir(mod, "kilometrosTramoField", 8);
        escribir(mod, "costeBilleteTramoField", 9);
        assertEquals(Arrays.asList("Por favor, rellena todos los campos con un valor correcto"), pulsar(mod, "actualizarTramo"));
        escribir(mod, "tiempoTramoField", 7);
        assertEquals(Arrays.asList("El ID de tramo que has introducido no es válido"), pulsar(mod, "actualizarTramo"));
        escribir(mod, "idTramoField", 0);
        assertEquals(Arrays.asList("Se ha modificado el tramo correctamente"), pulsar(mod, "actualizarTramo"));
        pulsar(gm, "verButton");
        assertTrue(texto(ver, "conjuntoAristas").startsWith(" 0:via:0:3:1:0:7,8,9\n"));
    }

    @Test
    public void defineUnaReunion() throws Exception {
        importarMapa("ruta", V, A);
        // The Ford Fulkerson choice is refused. The FFD choice after it returns no messages, and
        // its full name is shown.
        assertEquals(Arrays.asList("Lo sentimos. La opción de Ford Fulkerson no está disponible"),
                definirReunion(2, 3, "radioTiempo", "radioFF"));
        assertTrue(definirReunion(2, 3, "radioKilometros", "radioFFD").isEmpty());
        assertEquals("cena", texto(reun, "currName"));
        assertEquals("2", texto(reun, "currN"));
        assertEquals("3", texto(reun, "currDest"));
        assertEquals("kilometros", texto(reun, "currCrit"));
        assertEquals("Ford Fulkerson + Dijkstra", texto(reun, "currAlg"));
    }

    @Test
    public void simulaYVeUnaRutaPorAgente() throws Exception {
        importarMapa("ruta", V, A);
        // Three agents fill D's capacity. EK takes the one-road r0 first, then two agents along
        // 0-1-3, which gives the route order shown.
        definirReunion(3, 3, "radioTiempo", "radioEK");
        assertTrue(simular().isEmpty());
        assertEquals("Simulación hecha. Ya puedes consultar los resultados", texto(sim, "resultLabel"));
        // Pressing again with unchanged parameters is refused rather than simulated anew.
        assertEquals(Arrays.asList("La reunión ya se ha simulado con estos parametros"), pulsar(sim, "simularButton"));
        assertEquals("\n Agente 1: 0 --> 3 \n\n Agente 2: 0 --> 1 --> 3 \n\n Agente 3: 0 --> 1 --> 3 \n\n", resultados());
        assertEquals("cena", texto(res, "nombreReunion"));
    }

    @Test
    public void sinSolucionCambiaElDestino() throws Exception {
        importarMapa("ruta", V, A);
        // Four agents to D exceed its capacity of 3, so there is no solution and the results text
        // is empty.
        definirReunion(4, 3, "radioTiempo", "radioEK");
        simular();
        assertEquals("Simulación hecha. Sin solución", texto(sim, "resultLabel"));
        assertTrue(visible(sim, "noSolucionPanel"));
        assertEquals("", resultados());
        pulsar(vp, "simularButton");
        pulsar(sim, "cambiarDest");
        escribir(sim, "newDestField", 2);
        assertEquals(Arrays.asList("Destino cambiado, ya puedes volver a hacer la simulación"), pulsar(sim, "newDest"));
        simular();
        assertEquals("Simulación hecha. Ya puedes consultar los resultados", texto(sim, "resultLabel"));
        // Road r3 takes all 4 agents to C, and splitting at "0 --> 2 " counts the four routes.
        assertEquals(4, resultados().split("0 --> 2 ").length - 1);
    }

    @Test
    public void sinSolucionHaceUnaSubreunion() throws Exception {
        importarMapa("ruta", V, A);
        definirReunion(4, 3, "radioTiempo", "radioEK");
        simular();
        pulsar(sim, "subreunion");
        escribir(sim, "newDestSubreunionField", 2);
        // The one agent left without a route goes to C over r3. It is added as Agente 4, after the
        // three routes to D.
        assertTrue(pulsar(sim, "newSubreunion").isEmpty());
        assertEquals("Simulación hecha. Ya puedes consultar los resultados", texto(sim, "resultLabel"));
        assertTrue(resultados().endsWith(" Agente 3: 0 --> 1 --> 3 \n\n Agente 4: 0 --> 2 \n\n"));
    }

    @Test
    public void guardaYAbreLosResultados() throws Exception {
        importarMapa("ruta", V, A);
        definirReunion(1, 3, "radioTiempo", "radioEK");
        simular();
        String mostrado = resultados();
        File dir = tmp.newFolder();
        // The file is named after the meeting plus "R". Each row is written with ':' between its
        // values, so one agent's route becomes "Agente 1:0:3".
        assertEquals(Arrays.asList("El resultado se ha exportado correctamente en el fichero cenaR"), pulsar(res, "guardarButton", dir));
        assertEquals(Arrays.asList("Agente 1:0:3"), Files.readAllLines(new File(dir, "cenaR").toPath()));
        // Reopening the file gives back the text that was shown, without its leading newline.
        assertEquals(Arrays.asList(mostrado.substring(1)), pulsar(res, "importarButton", new File(dir, "cenaR")));
        File otro = tmp.newFile("cena.txt");
        // A file that does not hold a simulation's results is refused with its own message.
        assertEquals(Arrays.asList("El fichero seleccionado no corresponde al resultado de una simulación"), pulsar(res, "importarButton", otro));
    }
}
